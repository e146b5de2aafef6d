/*
 * Prepares a merchant QR code image for a scan page and exports it. getMerchantQrcodePic decides
 * whether the cached background file can be reused or must be downloaded first. Both paths end in
 * loadQrcodeBitmap, which renders the bitmap through MerchantQrcodeGenerator and hands it to
 * QrcodeBitmapSubscriber. That subscriber stores qrcodeBitmap, sizes the image view and draws it.
 * saveMerchantQrcode2Gallery and shareMerchantQrcode both read that shared bitmap, so they only
 * work after a successful draw. initParameter must run before getMerchantQrcodePic, which reads
 * userQrcodeEntity immediately, and destroy cancels the download, drops the view and recycles the
 * bitmap.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.cyrabex.essential.exception.NearLogger;
import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.reactive.ReactiveExecutor;
import com.cyrabex.essential.utils.FileUtil;
import com.cyrabex.essential.utils.ImageUtils;
import com.cyrabex.essential.utils.MathUtil;
import com.cyrabex.essential.utils.ScreenUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallback;
import com.zhy.http.okhttp.request.RequestCall;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.UserQrcodeEntity;
import in.fenmevan.nearbymerchant.data.utils.CachePathUtil;
import in.fenmevan.nearbymerchant.exceptions.OutOfMemoryException;
import in.fenmevan.nearbymerchant.manager.MerchantQrcodeGenerator;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.view.MerchantQrcodeScanView;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Call;
import okhttp3.Request;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

/**
 * description:商户二维码扫描presenter
 */
public class MerchantQrcodeScanPresenter extends BasePresenter {
    public MerchantQrcodeScanView view = null;
    public Context context;  //容易引起内存泄漏

    public UserQrcodeEntity userQrcodeEntity;
    public Bitmap qrcodeBitmap = null;  //二维码位图

    /**
     * Held so destroy can cancel a background download that is still running.
     */
    public RequestCall requestCall;

    @Inject
    public MerchantQrcodeScanPresenter(Context context){
         this.context = context;
    }

    public void setView(MerchantQrcodeScanView view) {
        this.view = view;
    }

    public void initParameter(UserQrcodeEntity userQrcodeEntity) {
        this.userQrcodeEntity = userQrcodeEntity;
    }

    /**
     * 加载二维码背景图等
     */
    public void getMerchantQrcodePic(){
        // The cache file lives in the app-specific external files directory and is named from the
        // merchant name plus "qrcodebg.png". downloadQrcodeBackground and generateQrcode build the
        // same path, so all three must change together.
        File qrcodePicFile = new File(context.getExternalFilesDir(""), userQrcodeEntity.getName() + "qrcodebg.png");
        // This is the last background URL whose download completed while a view was attached; it
        // is empty when nothing has been recorded yet.
        String remoteImgUrl = SpManager.getInstance(context).getString("user_qrcode_bg_url", "");
        String currentImgUrl = userQrcodeEntity.getImg_conf().getBg_url();
        // The file is reused only when it exists and the stored URL equals the one the entity
        // currently names; a changed URL deletes the stale file first. A null current URL also
        // counts as changed, and the download then stops at its empty-URL check.
        if (qrcodePicFile.exists()) {
            if (!remoteImgUrl.equals(currentImgUrl)){
                qrcodePicFile.delete();
                downloadQrcodeBackground(currentImgUrl);
            }else {
                loadQrcodeBitmap();
            }
        } else {
            downloadQrcodeBackground(currentImgUrl);
        }

    }

    /**
     * 下载二维码背景图
     */
    public final void downloadQrcodeBackground(final String imgUrl) {
        // An empty or null URL ends the flow here with a toast and hidden loading, and no bitmap
        // is generated.
        if (TextUtils.isEmpty(imgUrl)) {
            view.showToast(context.getString(R.string.qrcode_url_invalid));
            view.hideLoading();
            return;
        }

        // From Android 10 the image cache directory is resolved through the Context; older
        // versions use the context-free path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            FileUtil.createDirIfNotExist(CachePathUtil.getImageCacheDir(context));
        } else {
            FileUtil.createDirIfNotExist(CachePathUtil.getImageCacheDir());
        }

        requestCall = OkHttpUtils.get().url(imgUrl).build();
        requestCall.execute(new FileCallback(context.getExternalFilesDir("").getAbsolutePath(), userQrcodeEntity.getName() + "qrcodebg.png") {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void inProgress(float progress) {

            }

            @Override
            public void onError(Call call, Exception e) {
                // After destroy the view is null, so a late failure is dropped without touching
                // the page.
                if (view != null) {
                    view.showToast(context.getString(R.string.download_qrcode_failed));
                    view.hideLoading();
                }
            }

            @Override
            public void onResponse(File response) {
                // When the view is gone the URL is not recorded, so the stored URL keeps its
                // previous value.
                if (view == null) return;
                loadQrcodeBitmap();
                //保存当前二维码背景图的地址,供下次进入二维码页面时做比对使用
                SpManager.getInstance(context).save("user_qrcode_bg_url", imgUrl);
            }
        });
    }

    /**
     * 异步生成二维码位图
     */
    public final void loadQrcodeBitmap() {
        // Generation is composed with ReactiveExecutor.asycTransformer, and the subscription is
        // registered through addSubscription alongside the presenter's other subscriptions.
        Subscription subscription = generateQrcodeObservable().compose(ReactiveExecutor.asycTransformer())
                .subscribe(new QrcodeBitmapSubscriber(context));
        addSubscription(subscription);
    }

    /**
     * 生产二维码位图
     */
    public final Observable<Bitmap> generateQrcodeObservable() {
        // Each subscription builds a new generator and renders again; no result is cached between
        // calls.
        return Observable.unsafeCreate(subscriber -> generateQrcode(subscriber));
    }

    private void generateQrcode(rx.Subscriber<? super Bitmap> subscriber) {
        // The generator combines the merchant entity with the background file at the shared cache
        // path.
        MerchantQrcodeGenerator generator = new MerchantQrcodeGenerator(context, userQrcodeEntity,
                new File(context.getExternalFilesDir(""), userQrcodeEntity.getName() + "qrcodebg.png"));
        try {
            subscriber.onNext(generator.startGenSync());
            subscriber.onCompleted();
        } catch (OutOfMemoryError error) {
            throw new OutOfMemoryException(context.getString(R.string.outofmemory_exception));
        }
    }

    /**
     * 二维码subscriber
     */
    public class QrcodeBitmapSubscriber extends DefaultSubscriber<Bitmap> {

        public QrcodeBitmapSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(Bitmap bitmap) {
            super.onNext(bitmap);
            // Skip drawing for a null bitmap or a destroyed view. qrcodeBitmap keeps its old value, so save
            // and share still report a generate error if nothing was drawn before.
            if (view == null) return;
            if (bitmap == null) {
                view.hideLoading();
                view.showToast(context.getString(R.string.generate_qrcode_err));
                return;
            }
            // The bitmap is stored before drawing, so save and share use the most recently
            // rendered bitmap.
            qrcodeBitmap = bitmap;
            // The view height follows the bitmap's aspect ratio, scaled to the available screen
            // width.
            computeQrcodeImageHeight(qrcodeBitmap.getWidth(), qrcodeBitmap.getHeight());
            view.onDrawQrcodeView(bitmap);
            view.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // The toast text comes straight from the throwable's message.
            if (view != null) {
                view.hideLoading();
                view.showToast(e.getMessage());
            }
        }
    }

    /**
     * 计算背景图实际高度
     */
    public final void computeQrcodeImageHeight(int width, int height) {
        // Available width is the screen width minus 25dp on each side. The height is height/width,
        // with scale 10 passed to MathUtil.divide, times that width, cut off at the decimal point.
        // For a 750x1334 bitmap on a 1080px screen where 25dp is 75px: width 930, ratio
        // 1.7786666667, product 1654.16…, height 1654. Any exception in this arithmetic or parsing
        // falls back to the full screen height.
        int imageRealHeight = 0;
        try {
            int screenWidth = ScreenUtil.getScreenWidth(context) - ScreenUtil.dip2px(context, 25) * 2;
            String imageHeight = MathUtil.divide(String.valueOf(height), String.valueOf(width), 10);
            imageHeight = MathUtil.multiply(imageHeight, String.valueOf(screenWidth));
            if (imageHeight.contains(".")) {
                imageHeight = imageHeight.substring(0, imageHeight.indexOf("."));
            }
            imageRealHeight = Integer.parseInt(imageHeight);
        } catch (Exception e) {
            NearLogger.log(e);
            imageRealHeight = ScreenUtil.getScreenHeight(context);
        }
        view.setQrcodeImageViewHeight(imageRealHeight);

    }

    @Override
    public void destroy() {
        // Base cleanup runs first; then the pending download is cancelled and its handle cleared.
        super.destroy();
        if (requestCall != null) {
            requestCall.cancel();
            requestCall = null;
        }
        if (view != null) {
            // With the view null, the download and rendering callbacks fall through their null
            // checks instead of touching the page.
            view = null;
        }
        // The bitmap is recycled here, so it must not be drawn, saved or shared after destroy.
        if (qrcodeBitmap != null && !qrcodeBitmap.isRecycled()) {
            qrcodeBitmap.recycle();
        }
    }

    /**
     * 保存商户二维码到相册
     */
    public void saveMerchantQrcode2Gallery() {
        // A missing bitmap means rendering never succeeded. It is reported as a QR_download_fail
        // event and an error on the page.
        if (qrcodeBitmap == null) {
            NearStatistic.onSdkEvent(context, "QR_download_fail");
            view.showError(context.getString(R.string.generate_qrcode_err));
            return;
        }
        view.showLoading(context.getString(R.string.save_qrcode_please_wait));
        Subscription subscribe = rx.Observable.create(new rx.Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                boolean saveSuccess = false;
                try {//Android 10兼容

                    File qrcodeImage;
                    // The bitmap is first written to a cache file, with the directory resolved
                    // through the Context from Android 10. That file's parent directory and name
                    // are then handed to ImageUtils.saveImage2Gallery.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                        qrcodeImage = ImageUtils.saveBitmap2File(qrcodeBitmap, CachePathUtil.getMerchantQrcodeImageCachePath(context), "");
                    } else {
                        qrcodeImage = ImageUtils.saveBitmap2File(qrcodeBitmap, CachePathUtil.getMerchantQrcodeImageCachePath(), "");
                    }

                    if (qrcodeImage != null) {
                        saveSuccess = ImageUtils.saveImage2Gallery(context,
                                qrcodeImage.getParent(), qrcodeImage.getName());
                    }
                } catch (IOException e) {
                    // An IOException becomes onError, which shows the retry toast and logs the
                    // failure event.
                    e.printStackTrace();
                    subscriber.onError(new Throwable(e));
                    return;
                }
                subscriber.onNext(saveSuccess);
            }
        }).compose(ReactiveExecutor.asycTransformer())
                .subscribe(new DefaultSubscriber<Boolean>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.hideLoading();
                        view.showToast(context.getString(R.string.save_err_please_try));
                        NearStatistic.onSdkEvent(context, "QR_download_fail");
                    }

                    @Override
                    public void onNext(Boolean saveSuccess) {
                        super.onNext(saveSuccess);
                        view.hideLoading();
                        // A false result, including a null cache file, logs the failure event but
                        // shows the user no message.
                        if (saveSuccess) {
                            view.showToast(context.getString(R.string.save_success));
                        } else {
                            NearStatistic.onSdkEvent(context, "QR_download_fail");
                        }
                    }
                });
        addSubscription(subscribe);

    }

    /**
     * 分享二维码
     */
    public void shareMerchantQrcode() {
        // Same precondition as saving: a bitmap must have been drawn first.
        if (qrcodeBitmap == null) {
            NearStatistic.onSdkEvent(context, "QR_download_fail");
            view.showError(context.getString(R.string.generate_qrcode_err));
            return;
        }
        view.showLoading(context.getString(R.string.save_qrcode_please_wait));
        // The bitmap is wrapped so that file writing and intent building run inside the chain that
        // asycTransformer schedules.
        Subscription subscribe = Observable.just(qrcodeBitmap)
                .flatMap(bitmap -> createShareObservable(bitmap))
                .compose(ReactiveExecutor.asycTransformer())
                .subscribe(new DefaultSubscriber<Intent>(context) {
                    @Override
                    public void onNext(Intent intent) {
                        super.onNext(intent);
                        // The chooser is started through the base presenter's interaction object.
                        interaction.startOutsideActivity(intent);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showToast(e.getMessage());
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();

                        view.hideLoading();
                    }
                });
        addSubscription(subscribe);
    }

    /**
     * Returns a raw Observable whose item is the chooser Intent built by createShareIntent.
     */
    private Observable createShareObservable(Bitmap bitmap) {
        return Observable.unsafeCreate(subscriber -> createShareIntent(bitmap, subscriber));
    }

    private void createShareIntent(Bitmap bitmap, rx.Subscriber<? super Intent> subscriber) {
        try {
            // Unlike saving, sharing always resolves the cache path through the Context, whatever
            // the Android version.
            File qrcodeImg = ImageUtils.saveBitmap2File(bitmap, CachePathUtil.getMerchantQrcodeImageCachePath(context), "");
            Uri uri;

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                uri = Uri.fromFile(qrcodeImg);
            } else {
                uri = FileProvider.getUriForFile(context, (context).getPackageName() + ".fileprovider", qrcodeImg);
            }

            // A null Uri becomes an exception whose message includes the file path, and it reaches
            // the user through onError's toast.
            if (uri == null) {
                throw new IllegalAccessException(String.format("Can't generate uri from file(%s)", qrcodeImg.getAbsolutePath()));
            }

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, uri);

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The read grant lets the receiving app open the content Uri built above.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            subscriber.onNext(Intent.createChooser(intent, "Share"));
            subscriber.onCompleted();
        } catch (Exception e) {
            e.printStackTrace();
            subscriber.onError(e);
        }
    }
}
