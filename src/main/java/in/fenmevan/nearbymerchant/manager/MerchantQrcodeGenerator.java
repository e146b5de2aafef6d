/*
 * Builds a poster bitmap in four layers: a white canvas, the background file stretched over it,
 * the QR code of the entity's url, and the shop and operator names centred below it. Each size,
 * position and colour comes from img_conf when that value is positive or parseable. Otherwise it
 * falls back to a default worked out from the canvas size. startGenAsync runs startGenSync on a
 * new thread and posts the bitmap or the error message to the listener on the main looper.
 * DefaultProcessListener only logs errors.
 */
package in.fenmevan.nearbymerchant.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import in.fenmevan.nearbymerchant.data.entity.UserQrcodeEntity;
import in.fenmevan.nearbymerchant.utils.QrcodeUtil;

import java.io.File;

import timber.log.Timber;

/**
 * Draws a merchant's (or an operator's) collection QR code onto its poster background, as the
 * server's image config places it: the code at qr_posx/qr_posy with size qr_size, the shop name
 * and the operator name below at fnt_posy.
 */
public class MerchantQrcodeGenerator {

    public Context context;
    public UserQrcodeEntity qrcodeEntity;
    public File bgFile;

    public MerchantQrcodeGenerator(Context context, UserQrcodeEntity qrcodeEntity, File bgFile) {
        this.context = context;
        this.qrcodeEntity = qrcodeEntity;
        this.bgFile = bgFile;
    }

    public interface ProcessListener {
        void onError(String error);

        void onFinish(Bitmap bitmap);
    }

    public static class DefaultProcessListener implements ProcessListener {
        @Override
        public void onError(String error) {
            Timber.e("generate merchant qrcode fail: %s", error);
        }

        @Override
        public void onFinish(Bitmap bitmap) {
        }
    }

    /** Generates on a worker thread and reports on the main thread. */
    public void startGenAsync(final ProcessListener listener) {
        // The Handler is bound to the main looper here, so both callbacks run on the main thread
        // whichever thread calls this.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                final Bitmap bitmap = startGenSync();
                handler.post(() -> listener.onFinish(bitmap));
            } catch (Exception | OutOfMemoryError e) {
                handler.post(() -> listener.onError(String.valueOf(e.getMessage())));
            }
        }).start();
    }

    public Bitmap startGenSync() {
        UserQrcodeEntity.ImgConfEntity conf = qrcodeEntity.getImg_conf();
        Bitmap bg = null;
        // A null or missing file leaves bg null, and BitmapFactory.decodeFile also returns null
        // for a file it cannot decode; both cases draw on plain white.
        if (bgFile != null && bgFile.exists()) {
            bg = BitmapFactory.decodeFile(bgFile.getAbsolutePath());
        }
        // Size order is config, then background, then 600x800; with no conf and no background the
        // poster is 600 by 800.
        int width = conf != null && conf.getBg_width() > 0 ? conf.getBg_width() : (bg != null ? bg.getWidth() : 600);
        int height = conf != null && conf.getBg_height() > 0 ? conf.getBg_height() : (bg != null ? bg.getHeight() : 800);
        Bitmap poster = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(poster);
        canvas.drawColor(Color.WHITE);
        if (bg != null) {
            // The background is stretched to the poster size, so its aspect ratio is not kept.
            canvas.drawBitmap(Bitmap.createScaledBitmap(bg, width, height, true), 0, 0, null);
        }
        // A configured value of 0 counts as unset. For a 600x800 poster the defaults are qrSize
        // 400, qrX (600-400)/2 = 100 and qrY (800-400)/3 = 133.
        int qrSize = conf != null && conf.getQr_size() > 0 ? conf.getQr_size() : width * 2 / 3;
        int qrX = conf != null && conf.getQr_posx() > 0 ? conf.getQr_posx() : (width - qrSize) / 2;
        int qrY = conf != null && conf.getQr_posy() > 0 ? conf.getQr_posy() : (height - qrSize) / 3;
        try {
            Bitmap qrcode = QrcodeUtil.createBitmap(qrSize, qrSize, qrcodeEntity.getUrl(), 1);
            canvas.drawBitmap(qrcode, qrX, qrY, null);
        } catch (Exception e) {
            // Wrapping the failure prefixes the message with "qrcode: ", which is the text
            // startGenAsync hands to onError.
            throw new IllegalStateException("qrcode: " + e.getMessage(), e);
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(conf != null && conf.getFnt_size() > 0 ? conf.getFnt_size() : 32);
        paint.setColor(parseColor(conf == null ? null : conf.getFnt_color(), Color.BLACK));
        // The default baseline sits 1.5 text sizes under the code: 133 + 400 + 32 * 1.5 = 581 with
        // the defaults above.
        float textY = conf != null && conf.getFnt_posy() > 0 ? conf.getFnt_posy() : qrY + qrSize + paint.getTextSize() * 1.5f;
        String name = qrcodeEntity.getMchnt_name();
        if (!TextUtils.isEmpty(name)) {
            // Align.CENTER makes width / 2 the middle of the text, and textY is its baseline.
            canvas.drawText(name, width / 2f, textY, paint);
        }
        String opName = qrcodeEntity.getOpname();
        if (!TextUtils.isEmpty(opName)) {
            paint.setColor(parseColor(conf == null ? null : conf.getFnt_op_color(), Color.DKGRAY));
            // The operator line stays one line height below textY even when the shop name is
            // empty; the default is 1.4 times the text size, 44.8 for size 32.
            float lineHeight = conf != null && conf.getFnt_line_height() > 0 ? conf.getFnt_line_height() : paint.getTextSize() * 1.4f;
            canvas.drawText(opName, width / 2f, textY + lineHeight, paint);
        }
        return poster;
    }

    private static int parseColor(String color, int def) {
        if (TextUtils.isEmpty(color)) {
            return def;
        }
        try {
            // A missing '#' is added, so "ff0000" and "#ff0000" parse alike; text that
            // Color.parseColor rejects falls back to def.
            return Color.parseColor(color.startsWith("#") ? color : "#" + color);
        } catch (IllegalArgumentException e) {
            return def;
        }
    }
}
