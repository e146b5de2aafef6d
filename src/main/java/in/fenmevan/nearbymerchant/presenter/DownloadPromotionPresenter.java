/*
 * Downloads a promotion image into the image cache directory, then copies it into the gallery.
 * downloadPromotion checks the URL, shows loading, configures the shared downloader with the URL,
 * the directory and a timestamp file name, and starts it. The downloader's onSuccess hands the
 * file to saveFileAsync. That method runs saveToGallery inside an Observable through the
 * transformer and reports the outcome on the view. destroy detaches the downloader's listener and
 * cancels the download.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.cyrabex.essential.manager.FileDownLoader;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.utils.FileUtil;
import com.cyrabex.essential.utils.ImageUtils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.utils.CachePathUtil;
import in.fenmevan.nearbymerchant.view.DownloadPromotionView;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class DownloadPromotionPresenter extends BasePresenter {

	public Context context;
	public ExecutorTransformer transformer;
	public FileDownLoader downloader;

	@Inject
	public DownloadPromotionPresenter(Context context, ExecutorTransformer transformer, FileDownLoader downloader){
		super();

		this.context = context;
		this.transformer = transformer;
		this.downloader = downloader;
	}

	@Override
	public void destroy() {
		super.destroy();

		// The listener captures promotionView, so it is cleared before the download is cancelled.
		if (downloader != null) {
			downloader.setListener(null);
			downloader.cancelDownload();
		}
	}

	public final void saveFileAsync(final File file, final DownloadPromotionView promotionView){
		addSubscription(Observable.<Boolean>create(subscriber -> {
			saveToGallery(file, subscriber);
		}).compose(transformer.transformer())
				.subscribe(new DefaultSubscriber<Boolean>(context){
					@Override
					public void onError(Throwable e) {
						super.onError(e);
						if (promotionView != null){
							promotionView.hideLoading();
							promotionView.showToast(context.getString(R.string.common_save_fail_please_retry));
						}
					}

					@Override
					public void onNext(Boolean aBoolean) {
						super.onNext(aBoolean);
						// On the download path promotionView is never null here, because onSuccess
						// returns early for a null view.
						promotionView.hideLoading();
						// A false result hides loading but shows no toast.
						if (aBoolean){
							promotionView.showToast(context.getString(R.string.coupon_manager_save_success_check_in_gallery));
						}
					}
				}));
	}

	private void saveToGallery(File file, Subscriber subscriber){
		boolean isSuccess = false;
		try {
			// The gallery save takes the directory and the file name separately. An IOException
			// reaches onError wrapped in a new Throwable.
			isSuccess = ImageUtils.saveImage2Gallery(context, file.getParent(), file.getName());
		} catch (IOException e) {
			e.printStackTrace();
			subscriber.onError(new Throwable(e));
		}
		subscriber.onNext(isSuccess);
	}

	public void downloadPromotion(final DownloadPromotionView promotionView, String promotionUrl){

		// TextUtils.isEmpty covers both null and an empty string, so a missing URL never brings up
		// the loading dialog.
		if(TextUtils.isEmpty(promotionUrl)){
			promotionView.showToast(context.getString(R.string.common_url_is_empty_please_retry));
			return;
		}
		promotionView.showLoading(context.getString(R.string.common_download_material_please_waite));

		FileUtil.createDirIfNotExist(CachePathUtil.getImageCacheDir());

		downloader.url(promotionUrl)
				.filePath(CachePathUtil.getImageCacheDir())
				.fileName(System.currentTimeMillis()+".jpg")
				.setListener(new FileDownLoader.DownLoadProgressCallBack() {
					@Override
					public void onCancel() {
						if(promotionView != null){
							promotionView.hideLoading();
						}
					}

					@Override
					public void onFailure(Exception e) {
						if(promotionView != null){
							promotionView.hideLoading();
							promotionView.showToast(e.getMessage());
						}
					}

					@Override
					public void onProgress(int progress) {

					}

					@Override
					public void onSuccess(File file) {
						if(promotionView == null){
							return;
						}

						saveFileAsync(file, promotionView);
					}
				});

		downloader.downLoad();
	}
}
