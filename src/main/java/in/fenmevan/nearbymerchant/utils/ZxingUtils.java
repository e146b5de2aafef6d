/*
 * Decodes QR codes and barcodes from an image file or a Bitmap with the ZXing MultiFormatReader.
 * prepareHint builds the hint map that both decode methods pass to the reader, selecting formats
 * from a scan-type code. The file variant first downsamples the image to screen size, then hands
 * the Bitmap to the Bitmap variant. That variant tries two binarizers in turn and reports failure
 * by returning null.
 */
package in.fenmevan.nearbymerchant.utils;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;
import com.cyrabex.essential.utils.ImageCompressUtil;
import com.cyrabex.essential.utils.ScreenUtil;

import in.fenmevan.nearbymerchant.app.MerchantApplication;
import in.fenmevan.nearbymerchant.zxing.decode.DecodeFormatManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

public class ZxingUtils {

    public static  Map<DecodeHintType, Object> prepareHint(int scanType){
        Map<DecodeHintType,Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        Collection<BarcodeFormat>  decode_format = new ArrayList<BarcodeFormat>() ;
        // AZTEC and PDF_417 are always allowed, so an unrecognized scan type still decodes those
        // two.
        decode_format.addAll(EnumSet.of(BarcodeFormat.AZTEC));
        decode_format.addAll(EnumSet.of(BarcodeFormat.PDF_417));
        switch (scanType){
            case 512://QR_CODE
                decode_format.addAll(DecodeFormatManager.getQrCodeFormats());
                break;
            case 256://BAR_CODE
                decode_format.addAll(DecodeFormatManager.getBarCodeFormats());
                break;
            // 768 is 512 plus 256, so this case allows both the QR and the barcode format sets.
            case 768:
                decode_format.addAll(DecodeFormatManager.getBarCodeFormats());
                decode_format.addAll(DecodeFormatManager.getQrCodeFormats());
                break;
        }
        hints.put(DecodeHintType.POSSIBLE_FORMATS,decode_format);
        hints.put(DecodeHintType.CHARACTER_SET,"utf-8");

        return hints;
    }

    public static String syncDecodeQRCode(final String filePath,final Map<DecodeHintType,Object> hints) throws IOException {
        // Screen height and width from the application singleton cap the sampled bitmap size,
        // which limits memory before the pixel copy.
        float snapFactorHeight=ScreenUtil.getScreenHeight(MerchantApplication.getInstance());
        float snapFactorWidth = ScreenUtil.getScreenWidth(MerchantApplication.getInstance());

        Bitmap bitmap=ImageCompressUtil.decodeSampledBitmapFromFile(new File(filePath),snapFactorWidth,snapFactorHeight);
        return syncDecodeQRCode(bitmap,hints);
    }

    public static String syncDecodeQRCode(final Bitmap bitmap,final Map<DecodeHintType,Object> hints) {
        RGBLuminanceSource source =null;
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // One int per pixel in ARGB form, with the row stride equal to width so rows pack
            // without gaps.
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            source = new RGBLuminanceSource(width, height, pixels);

            Result result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(source)), hints);
            return result.getText();
        }catch (Exception e){
            e.printStackTrace();
            // Source is null only if the failure came before it was built, and then there is
            // nothing to retry.
            if(source!=null){
                try {
                    // GlobalHistogramBinarizer uses a single global threshold and can read some
                    // images that HybridBinarizer's local thresholds miss.
                    Result result = new MultiFormatReader().decode(
                            new BinaryBitmap(new GlobalHistogramBinarizer(source)), hints);
                    return result.getText();
                } catch (Throwable e1) {
                    e1.printStackTrace();
                }
            }
        }
        return null;
    }


}
