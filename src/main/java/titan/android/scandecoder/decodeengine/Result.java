package titan.android.scandecoder.decodeengine;

/**
 * <p>Encapsulates the result of decoding a barcode within an image.</p>
 *
 */
public class Result {

  public int type;
  public String text;
  public byte[] bytes;

  public int getType() {
    return type;
  }

  /**
   * Returns the stored array itself, so changes made by the caller show here.
   */
  public byte[] getBytes() {
    return bytes;
  }

  public String getText() {
    return text;
  }
}
