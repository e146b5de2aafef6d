/*
 * Downloads a background image for a merchant QR code, draws the code onto it and saves the result
 * into the device gallery, reporting progress through the view. Control runs from downloadAndGen
 * to downloadBackground, then to the download listener's onSuccess and generateQrcodeAsync, then
 * to the generator's onFinish and saveQrcodeImage, whose gallery write runs through the async
 * transformer of ReactiveExecutor. The entity passed to downloadAndGen is kept in a field because
 * the download callback reads it later. setView must be called before a download starts, since the
 * steps after downloadAndGen report to the view. destroy cancels the download and removes the
 * temporary background file.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.cyrabex.essential.manager.FileDownLoader;
import com.cyrabex.essential.reactive.ReactiveExecutor;
import com.cyrabex.essential.utils.FileUtil;
import com.cyrabex.essential.utils.ImageUtils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.UserQrcodeEntity;
import in.fenmevan.nearbymerchant.data.utils.CachePathUtil;
import in.fenmevan.nearbymerchant.manager.MerchantQrcodeGenerator;
import in.fenmevan.nearbymerchant.view.BaseLogicView;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

import timber.log.Timber;

public class DownloadQrcodePresenter extends BasePresenter {

    public Context context;
    public FileDownLoader fileDownLoader;
    public UserQrcodeEntity userQrcodeEntity;//记录传入的二维码数据
    /**
     * Receives toasts and loading state; it is assigned only through setView, so it is null until
     * then.
     */
    public BaseLogicView view;

    @Inject
    public DownloadQrcodePresenter(Context context, FileDownLoader fileDownLoader) {
        this.context = context;
        this.fileDownLoader = fileDownLoader;
    }

    @Override
    public void destroy() {
        super.destroy();
        // A download still running is stopped, so it writes no background after the delete below.
        fileDownLoader.cancelDownload();
        //删除在存储中临时下载的图片
        FileUtil.deleteFile(new File(CachePathUtil.getImageCacheDir(), "temp_qrcode_bg.png"));
    }

    /**
     * 下载背景，然后动态生成二维码
     *
     * @param userQrcodeEntity 生成二维码的数据
     */
    public void downloadAndGen(UserQrcodeEntity userQrcodeEntity) {
        // A null entity only logs and returns, so no loading indicator is shown and the view is
        // not touched.
        if (userQrcodeEntity == null) {
            Timber.e("param error, the userQrcodeEntity is null.");
            return;
        }
        this.userQrcodeEntity = userQrcodeEntity;
        Timber.d("start download background file, the data is %s", userQrcodeEntity.toString());
        downloadBackground(userQrcodeEntity.getImg_conf().getBg_url());
    }

    /**
     * 下载背景
     */
    public final void downloadBackground(String url) {
        // An empty or null URL stops here with a toast before the loading indicator is shown, so
        // no hideLoading is needed on this path.
        if (TextUtils.isEmpty(url)) {
            view.showToast(context.getString(R.string.qrcode_url_invalid));
            return;
        }
        view.showLoading(context.getString(R.string.common_downloading_please_waite));

        // Saves into the image cache directory under the fixed name temp_qrcode_bg.png, the same
        // file that destroy deletes.
        fileDownLoader.url(url)
                .filePath(CachePathUtil.getImageCacheDir())
                .fileName("temp_qrcode_bg.png")
                .setListener(new FileDownLoader.DownLoadProgressCallBack() {
                    // Progress is not passed to the view; only the loading message shown above is
                    // visible during the download.
                    @Override
                    public void onProgress(int progress) {

                    }

                    // Reads the userQrcodeEntity field rather than a parameter, so it uses
                    // whichever entity downloadAndGen stored last.
                    @Override
                    public void onSuccess(File file) {
                        //生成二维码
                        generateQrcodeAsync(userQrcodeEntity, file);
                    }

                    // The loading indicator is closed here because no later step runs after a
                    // failed download.
                    @Override
                    public void onFailure(Exception error) {
                        view.showToast(error.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onCancel() {
                        view.hideLoading();
                    }

                })
                .downLoad();

    }

    /**
     * 生成二维码
     */
    public final void generateQrcodeAsync(UserQrcodeEntity userQrcodeEntity, File bg_file) {
        // A new generator is built for each call from the entity and the downloaded background
        // file.
        MerchantQrcodeGenerator qrcodeGenerator = new MerchantQrcodeGenerator(context, userQrcodeEntity, bg_file);
        qrcodeGenerator.startGenAsync(new MerchantQrcodeGenerator.DefaultProcessListener() {
            @Override
            public void onFinish(Bitmap bitmap) {
                super.onFinish(bitmap);
                // The loading indicator stays up through saving; saveQrcodeImage closes it in
                // onFinally.
                saveQrcodeImage(bitmap);
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                view.hideLoading();
            }
        });
    }


    /**
     * 保存二维码到本地
     *
     * @param bitmap 二维码内容
     */
    public final void saveQrcodeImage(Bitmap bitmap) {
        // A null bitmap is reported as a generation error and nothing is saved.
        if (bitmap == null) {
            view.showError(context.getString(R.string.generate_qrcode_err));
            return;
        }
        // The gallery write runs inside Observable.create through the async transformer, and the
        // subscription is registered with addSubscription.
        addSubscription(Observable.<Boolean>create(subscriber -> saveBitmapToGallery(bitmap, subscriber))
                .compose(ReactiveExecutor.<Boolean>asycTransformer())
                .subscribe(new DefaultSubscriber<Boolean>(context) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        super.onNext(aBoolean);
                        // Only true shows the gallery hint; false means saveBitmap2File returned
                        // null or saveImage2Gallery returned false.
                        if (aBoolean) {
                            view.showToast(context.getString(R.string.common_download_suc_check_in_gallery));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showToast(context.getString(R.string.save_err_please_try));
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                    }
                }));
    }

    /**
     * Writes the bitmap under the merchant QR code cache path, then passes that file's directory
     * and name to saveImage2Gallery; bsuc starts false and becomes true only when both steps
     * succeed.
     */
    private void saveBitmapToGallery(Bitmap bitmap, Subscriber subscriber) {
        boolean bsuc = false;
        File file;
        try {
            file = ImageUtils.saveBitmap2File(bitmap, CachePathUtil.getMerchantQrcodeImageCachePath(), "");
            // A null file skips the gallery step and leaves bsuc false.
            if (file != null) {
                bsuc = ImageUtils.saveImage2Gallery(context, file.getParent(), file.getName());
            }
        } catch (IOException e) {
            e.printStackTrace();
            subscriber.onError(new Throwable(e));
        }
        subscriber.onNext(bsuc);
        subscriber.onCompleted();
    }

    public void setView(BaseLogicView view) {
        this.view = view;
    }
}
