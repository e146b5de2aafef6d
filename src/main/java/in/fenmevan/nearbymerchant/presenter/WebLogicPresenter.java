/*
 * Turns WebView and JavaScript-bridge events into native actions for an in-app web page:
 * navigation, dialogs, image downloads saved to the gallery, pay checkout, login redirects and
 * page-state rendering. Callers must set the view with setView and the listener with
 * setInteraction before events arrive, because nearly every handler dereferences them. Bridge
 * messages enter through handleH5Data and are routed by scheme. Async work (offline data requests
 * and gallery saves) runs as Rx subscriptions handed to addSubscription. A checkout's answer comes
 * back through onActivityResult to the callback stored in pendingCallback.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;
import android.webkit.WebView;

import com.cyrabex.essential.exception.NearLogger;
import com.cyrabex.essential.hybrid.HybridUpdateValue;
import com.cyrabex.essential.hybrid.WVJBWebViewClient;
import com.cyrabex.essential.hybrid.entity.HybridUpdateEntity;
import com.cyrabex.essential.hybrid.model.HybridUpdateEntityMapper;
import com.cyrabex.essential.manager.FileDownLoader;
import com.cyrabex.essential.model.ListIconTextModel;
import com.cyrabex.essential.mvp.NearWebLogicView;
import com.cyrabex.essential.mvp.NearWebViewPresenterIml;
import com.cyrabex.essential.reactive.ReactiveExecutor;
import com.cyrabex.essential.utils.ImageUtils;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;
import com.zhy.http.okhttp.request.RequestCall;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.repository.HybridUpdateDataRepo;
import in.fenmevan.nearbymerchant.data.utils.CachePathUtil;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.pay.PaySdkActivity;
import in.fenmevan.nearbymerchant.ui.activity.TakeOutManageListActivity;
import in.fenmevan.nearbymerchant.ui.activity.WebActivity;
import in.fenmevan.nearbymerchant.ui.activity.goods.GoodsListActivity;
import in.fenmevan.nearbymerchant.utils.CommonUtils;
import in.fenmevan.nearbymerchant.utils.HybridUtil;
import in.fenmevan.nearbymerchant.view.WebLogicView;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

import timber.log.Timber;

public class WebLogicPresenter extends NearWebViewPresenterIml {

    /**
     * Download directory; writeImageToGallery reads the saved image back from this same path, so
     * both must stay in step.
     */
    public static final String DOWNLOAD_IMG_FILE_PATH = CachePathUtil.getImageCacheDir() + File.separator + "merchantqrcode";
    public HybridUpdateDataRepo hybridUpdateRepo;
    public WebLogicView view;
    public NearWebLogicView.WebLogicListener listener;
    /**
     * Set only by the native-scheme branch of handleH5Data and answered from onActivityResult; it
     * is not cleared after use.
     */
    public WVJBWebViewClient.WVJBResponseCallback pendingCallback;
    public Context mContext;
    public UserCache userCache;
    public FileDownLoader fileDownLoader;
    /**
     * Last URL passed to rememberUrl, used by refresh when the WebView history has no current
     * item.
     */
    public String curUrl;
    public RequestCall requestCall;


    @Inject
    public WebLogicPresenter(Context context, HybridUpdateDataRepo hybridUpdateRepo, FileDownLoader downLoader) {
        super(downLoader,context);
        this.hybridUpdateRepo = hybridUpdateRepo;
        this.mContext = context;
        this.userCache = UserCache.getInstance(context);
        this.fileDownLoader = downLoader;
    }

    @Override
    public boolean clickErrorView() {
        super.clickErrorView();
        this.view.setEmptyPageVisible(false);
        this.view.reloadWebView();
        return true;
    }

    @Override
    public void clickMoreMenuItem(ListIconTextModel model) {
        Intent intent = HybridUtil.getIntent(mContext, model.getClickUri(), "", false);
        this.listener.startNearActivity(intent);
    }

    @Override
    public void clickTitleRight(String rightUrl) {
        Intent intent = HybridUtil.getIntent(mContext, rightUrl, "", false);
        this.listener.startNearActivity(intent);
    }

    @Override
    public void destroy() {
        // Cancels any in-flight request and nulls the field, so a second destroy call does nothing
        // more.
        super.destroy();
        if (requestCall != null) {
            requestCall.cancel();
            requestCall = null;
        }
    }

    public void handleBack(boolean canBack) {
        // Reads the login state from the UserCache singleton at each call rather than from the
        // cached userCache field.
        super.handleBack(canBack,UserCache.getInstance(mContext).hasLogin());
    }

    @Deprecated
    public void handleH5Data(JSONObject data, final WVJBWebViewClient.WVJBResponseCallback callback) {
        HybridUpdateEntity entity = HybridUpdateEntityMapper.transfer(data);
        // Schemes are matched case-insensitively; a scheme matching none of the four branches is
        // ignored and the callback is never invoked.
        if ("near-merchant-offlineAPIJS://".equalsIgnoreCase(entity.getScheme())) {
            // 离线数据
            this.fetchHybridData(entity, callback);
        } else if ("near-merchant-h5://".equalsIgnoreCase(entity.getScheme())) {
            JSONObject json = entity.getJsonParams();
            // The parameters are stored with setJsonParam and also passed on as JSON text to
            // openNativeFunction.
            setJsonParam(json);
            openNativeFunction(entity.getPath(), json.toString());
        } else if ("near-merchant-offlineParamsJS://".equalsIgnoreCase(entity.getScheme())) {
            callback.callback(provideJsonParam());
        } else if ("near-merchant-native://".equalsIgnoreCase(entity.getScheme())) {
            // Stored before handling, so a checkout started by the entity can answer this callback
            // later from onActivityResult.
            pendingCallback = callback;
            this.handleEntityAction(entity);
        }
    }

    public final void handleEntityAction(HybridUpdateEntity entity) {
        if ("toast".equalsIgnoreCase(entity.getAction())) {
            // Toast
            view.showToast(entity.getContent());
        } else if ("alert".equalsIgnoreCase(entity.getAction())) {
            view.showAlert(entity.getTitle(), entity.getContent());
        } else if ("download".equalsIgnoreCase(entity.getAction())) {
            // images are downloaded, other urls open in the browser
            final String imgUrl = entity.getUrl();
            if (ImageUtils.urlIsImage(imgUrl)) {
                downloadImage(imgUrl);
            } else if (!TextUtils.isEmpty(imgUrl)) {
                goToBrowser(imgUrl);
            }
        } else if ("back".equalsIgnoreCase(entity.getAction())) {
            listener.finishActivity();
        } else if ("checkout".equalsIgnoreCase(entity.getAction())) {
            startPayCheckout(entity);
        } else if ("native-page".equalsIgnoreCase(entity.getAction())) {
            Intent intent = HybridUtil.getIntent(mContext, entity.getPath(), "", false);
            listener.startNearActivity(intent);
        } else if ("logout".equalsIgnoreCase(entity.getAction())) {
            // Passes false, whereas forceLogin passes true for the same relogin call.
            CommonUtils.reLogin(mContext,false);
        }
    }

    public final void downloadImage(final String imgUrl) {
        // The loading indicator is hidden by every callback except onProgress.
        view.showLoading(mContext.getString(R.string.downloading_pic_please_wait));
        final String fileName = HybridUpdateValue.getDownloadImageName();
        // Configures the shared injected downloader; the URL, path, name and listener must all be
        // set before downLoad starts it.
        fileDownLoader.url(imgUrl).filePath(DOWNLOAD_IMG_FILE_PATH).fileName(fileName).setListener(new FileDownLoader.DownLoadProgressCallBack() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onSuccess(File file) {
                // The save is asynchronous, so hideLoading runs before the gallery write finishes;
                // its outcome is reported by SavePicSubscriber.
                saveImageToGallery(fileName);
                view.hideLoading();
            }

            @Override
            public void onFailure(Exception e) {
                view.hideLoading();
                view.showToast(mContext.getString(R.string.download_pic_err));

            }

            @Override
            public void onCancel() {
                view.hideLoading();
            }


        });
        fileDownLoader.downLoad();
    }

    public final void saveImageToGallery(String filename) {
        // Wraps the blocking gallery write in an Observable, applies ReactiveExecutor's
        // asycTransformer, and registers the subscription with addSubscription.
        Subscription subscription = Observable.unsafeCreate(
                new Observable.OnSubscribe<Boolean>() {
                    @Override
                    public void call(Subscriber<? super Boolean> subscriber) {
                        writeImageToGallery(filename, subscriber);
                    }
                })
                .compose(ReactiveExecutor.<Boolean>asycTransformer())
                .subscribe(new SavePicSubscriber(mContext));
        addSubscription(subscription);

    }

    public final void startPayCheckout(HybridUpdateEntity entity) {
        JSONObject json = entity.getJsonParams();
        // The entity's JSON parameters and the cached user id are handed to the pay screen; its
        // result returns through onActivityResult.
        Intent intent = PaySdkActivity.getCallingIntent(mContext, json.toString(), userCache.getUserId());
        listener.startNearActivityForResult(intent, 0);
    }

    public final void fetchHybridData(HybridUpdateEntity updateEntity, final WVJBWebViewClient.WVJBResponseCallback callback) {
        // On success the response string goes straight to the JavaScript callback; on error a
        // toast is shown and the callback is not called.
        Subscription subscription = hybridUpdateRepo.doRequest(updateEntity)
                .compose(ReactiveExecutor.<String>asycTransformer())
                .subscribe(new JsCallbackSubscriber(callback));
        addSubscription(subscription);
    }

    private void writeImageToGallery(String imageName, Subscriber<? super Boolean> subscriber) {
        boolean isSuccess = false;
        try {
            // Copies the file named imageName from DOWNLOAD_IMG_FILE_PATH into the gallery; the
            // resulting flag is emitted to the subscriber.
            isSuccess = ImageUtils.saveImage2Gallery(mContext, DOWNLOAD_IMG_FILE_PATH, imageName);
        } catch (IOException e) {
            e.printStackTrace();
            subscriber.onError(new Throwable(e));
        }
        subscriber.onNext(isSuccess);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The requestCode is not checked, so any result that carries data answers the stored
        // callback.
        if (data != null && pendingCallback != null) {
            String resp = "{\"respcd\":\"%s\",\"syssn\":\"%s\"}";
            String respcd = data.getStringExtra("respcd");
            String syssn = data.getStringExtra("syssn");
            // For example, respcd "00" and syssn "123" give {"respcd":"00","syssn":"123"}; a
            // missing extra is formatted as the text null.
            String dataString = String.format(resp, respcd, syssn);
            String callbackString = "callback-----" + dataString;
            Timber.v(callbackString);
            pendingCallback.callback(dataString);
        }
    }

    @Override
    public NearWebLogicView.WebLogicListener onGetInteraction() {
        return listener;
    }

    @Override
    public NearWebLogicView onGetLogicView() {
        return view;
    }

    public void openNativeFunction(String cls, String val) {
        if (cls.startsWith("hjsh://")) {
            if ("hjsh://ppay/guide".equals(cls)) {
                view.showPpayGuide();
            }
        } else {
            Intent intent = HybridUtil.getIntent(mContext, cls, "", false, val);
            listener.startNearActivity(intent);
        }

    }

    public void clickPpayGuide() {
        Intent intent = WebActivity.getIntent(mContext, "http://www.paysite.example",
                "", true);
        listener.startNearActivity(intent);
    }

    public boolean overrideUrlLoading(WebView view, String url) {
        if (url.contains("near-merchant://")) {
            return this.handleNearMerchantUrl(view, url);
        } else if (url.startsWith("tel") && listener != null) {
            return callPhone(url);
        } else if (url.startsWith("message")) {
            return handleMessageUrl(url);
        } else {
            return rememberUrl(url);
        }
    }

    public class JsCallbackSubscriber extends DefaultSubscriber<String> {

        /**
         * Kept so onNext can pass the response string to the JavaScript side; an inner class, so
         * it also uses the outer view and mContext.
         */
        public WVJBWebViewClient.WVJBResponseCallback callback;

        public JsCallbackSubscriber(WVJBWebViewClient.WVJBResponseCallback callback) {
            super(mContext);
            this.callback = callback;
        }

        @Override
        public void onNext(String s) {
            super.onNext(s);
            this.callback.callback(s);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.showToast(mContext.getString(R.string.data_error_please_retry));
        }
    }

    public class SavePicSubscriber extends DefaultSubscriber<Boolean> {

        public SavePicSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.showToast(mContext.getString(R.string.save_pic_err));
        }

        @Override
        public void onNext(Boolean aBoolean) {
            // A false result shows nothing; only a true result shows the success toast.
            if (aBoolean) {
                Timber.v("图片保存成功");
                view.showToast(mContext.getString(R.string.save_pic_to_gallary));
            }

        }
    }

    public void handlePageStart(String url) {
        Timber.d("onPageStart----" + url);
        view.showProgress();
    }

    public void handlePageFinished(String url) {
        Timber.d("onPageFinished---" + url);
        view.hideProgress();
        view.stopRefresh();
    }

    public void handleHtmlLoadProgress(int newProgress) {
        this.view.renderWebViewLoadProgress(newProgress);
    }

    public void handlePageError(int errorCode, String description, String failingUrl) {
        Timber.e("onReceivedError----errorCode=" + errorCode + ",des=" + description);
        // The error code and description are only logged; the view shows a generic network-error
        // message.
        this.view.setErrorPageVisible(true,mContext.getString(R.string.common_net_error_retry));
        this.view.stopRefresh();
    }

    public void handleHtmlPageTitle(String title) {
        Timber.d("web page title--" + title);
        // A null or empty title falls back to the app name.
        if (!TextUtils.isEmpty(title)) {
            view.renderTitle(title);
        } else {
            view.renderTitle(mContext.getString(R.string.app_name));
        }
    }

    public void setInteraction(NearWebLogicView.WebLogicListener interaction) {
        listener = interaction;
    }

    public void setView(WebLogicView view) {
        this.view = view;
    }

    public final void forceLogin() {
        CommonUtils.reLogin(mContext,true);
    }

    public final boolean callPhone(final String url) {
        // The hint shows the number without the tel: prefix, but the dial intent uses the full
        // URL.
        final String tel = url.replace("tel:", "");
        DoubleBtnConfirmDialog.DoubleBtnClickListener listener = new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
            @Override
            public void onConfirm() {
                WebLogicPresenter.this.listener.startOutsideActivity(new Intent(
                        Intent.ACTION_DIAL, Uri.parse(url)));
            }

            @Override
            public void onCancel() {

            }
        };
        String hint = mContext.getString(R.string.sure_call_service) + tel + "?";
        view.showConfirmDialog(hint, listener);
        return true;
    }

    public final boolean handleMessageUrl(String url) {

        try {
            int begin = url.indexOf("message");
            // Skips "message" plus one separator character, so "message:{\"sm\":{}}" leaves
            // {"sm":{}} as the JSON text.
            String json = url.substring(begin + 8);
            JSONObject jsonObject = new JSONObject(json);
            JSONObject sm = jsonObject.optJSONObject("sm");
            if (sm == null) {
                return true;
            }
            String callback = sm.optString("callback");
            String module = sm.optString("module");
            // Only the forget_pwd module with the finish_current_page callback closes the screen;
            // every other message is consumed without action.
            if ("forget_pwd".equals(module)) {
                if ("finish_current_page".equals(callback)) {
                    listener.finishActivity();
                }
            }
        } catch (JSONException e) {
            NearLogger.log(e);
        }
        // Returns true whether or not parsing succeeds, so a message URL is always treated as
        // handled.
        return true;
    }

    public final boolean handleNearMerchantUrl(WebView view, String url) {
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        // Hosts are compared case-insensitively; an unknown host does nothing but still returns
        // true.
        if ("login".equalsIgnoreCase(host)) {
            forceLogin();
        } else if ("food-manage".equalsIgnoreCase(host)) {
            listener.startNearActivity(GoodsListActivity.getCallingIntent(mContext));
        } else if ("takeout-manage".equalsIgnoreCase(host)) {
            listener.startNearActivity(TakeOutManageListActivity.getCallingIntent(mContext));
        }
        return true;
    }

    public final boolean rememberUrl(String url) {

        if (url.startsWith("http://m.zbj.com/task/")) {
            NearStatistic.onEvent(mContext, "ZBJ_ORDER_COUNT");
        }
        curUrl = url;

        // Returning false is the only path in overrideUrlLoading that reports the URL as not
        // handled here.
        return false;
    }


    public void refresh(WebBackForwardList currentList) {
        // Prefers the WebView's current history item; if it has none, the URL last recorded by
        // rememberUrl is loaded, which is null if none was recorded.
        WebHistoryItem item = currentList.getCurrentItem();
        if (item != null) {
            // 重新刷新
            view.loadUrl(item.getUrl());
        } else {
            view.loadUrl(curUrl);
        }
    }
}
