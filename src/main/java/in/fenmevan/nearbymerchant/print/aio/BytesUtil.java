package in.fenmevan.nearbymerchant.print.aio;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;

/**
 * Byte helpers of the terminal printers.
 */
public class BytesUtil {

    /**
     * The ESC/POS raster image command (GS v 0) of a solid black block, height dots high and
     * width dots wide.
     */
    public static byte[] initGrayBlock(int height, int width) {
        int widthBytes = (width + 7) / 8;
        byte[] data = new byte[8 + widthBytes * height];
        data[0] = 0x1D;
        data[1] = 0x76;
        data[2] = 0x30;
        data[3] = 0x00;
        data[4] = (byte) (widthBytes & 0xFF);
        data[5] = (byte) ((widthBytes >> 8) & 0xFF);
        data[6] = (byte) (height & 0xFF);
        data[7] = (byte) ((height >> 8) & 0xFF);
        for (int i = 8; i < data.length; i++) {
            data[i] = (byte) 0xFF;
        }
        return data;
    }

    /**
     * The Java serialized form of an object; an empty array when it can't be serialized.
     */
    public static byte[] objectToByte(Object obj) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(obj);
        } catch (Exception e) {
            e.printStackTrace();
            return new byte[0];
        }
        return bytes.toByteArray();
    }
}
