package in.fenmevan.nearbymerchant.widget.scancode;

/**
 * Callback for the text of a successfully recognized code.
 */
public interface ScanRecognizeCallback {

    /**
     * 识别成功
     * @param resultText 扫码结果
     */
    void onSuccess(String resultText);
}
