/*
 * Drives the operator detail screen: init reads the operator passed in the Bundle,
 * loadOperatorDetail fetches fresh details together with whether the current user may manage
 * remote pay, and bindOperator pushes the result into the view. Saving the QR code chains four
 * asynchronous steps, each handing off to the next: fetch the QR config, download its background
 * image to a cache file, compose the QR bitmap over it, then write that bitmap into the gallery.
 * setView and setInteraction must be called before init, since init and the callbacks use both.
 * The loading indicator stays up across the QR chain, and each failing step hides it. destroy
 * cancels any download and deletes the cached background.
 */
package in.fenmevan.nearbymerchant.presenter.operator;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.essential.manager.FileDownLoader;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.reactive.ReactiveExecutor;
import com.cyrabex.essential.utils.FileUtil;
import com.cyrabex.essential.utils.ImageUtils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.UserQrcodeEntity;
import in.fenmevan.nearbymerchant.data.entity.operatror.Operator;
import in.fenmevan.nearbymerchant.data.repository.OperatorDataRepo;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.data.utils.CachePathUtil;
import in.fenmevan.nearbymerchant.manager.MerchantQrcodeGenerator;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.model.operator.OperatorModel;
import in.fenmevan.nearbymerchant.model.operator.OperatorModelMapper;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.view.operator.OpDetailView;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func2;

import timber.log.Timber;

public class OpDetailPresenter extends BasePresenter {

    /**
     * Current operator; set by init from the Bundle and replaced by updateOp, and its id keys
     * every repository call made here.
     */
    public OperatorModel operatorModel;

    public OpDetailView view;
    public Context context;
    public OperatorDataRepo operatorRepo;
    public UserDataRepository userRepo;

    public ExecutorTransformer executorTransformer;

    public OpDetailView.OpDetailInteraction interaction;

    public FileDownLoader downLoader;
    public OperatorModelMapper modelMapper;
    /**
     * QR configuration kept between clickSaveQrcodeBtn and the download callback, which reads it
     * when the background file arrives.
     */
    public UserQrcodeEntity qrcodeEntity;

    /**
     * Whether the signed-in user may see remote-pay status; written inside the zip in
     * loadOperatorDetail before bindOperator reads it, so a bind before any load leaves the
     * remote-pay control untouched.
     */
    public boolean remotePayPerm = false;

    @Inject
    public OpDetailPresenter(final Context context,
                             OperatorModelMapper modelMapper,
                             final UserDataRepository userRepo,
                             final OperatorDataRepo operatorRepo,
                             final ExecutorTransformer executorTransformer) {
        this.context = context;
        this.userRepo = userRepo;
        this.operatorRepo = operatorRepo;
        this.executorTransformer = executorTransformer;
        this.modelMapper = modelMapper;
        // One downloader per presenter, reused by every QR save and cancelled in destroy.
        downLoader = FileDownLoader.newInstance(context);
    }

    @Override
    public void destroy() {
        super.destroy();
        if (downLoader != null) {
            // Cancels any background download still in progress when the screen goes away.
            downLoader.cancelDownload();
        }

        // The file name must match the one downloadBgFile writes, or the temporary background
        // stays in the cache.
        FileUtil.deleteFile(new File(CachePathUtil.getImageCacheDir(), "temp_qrcode_bg.png"));
    }

    public void setView(OpDetailView view) {
        this.view = view;
    }

    public void init(Bundle bundle) {
        operatorModel = bundle.getParcelable("operator");
        // A missing "operator" extra shows a parameter error and closes the page without loading
        // anything.
        if (operatorModel == null) {
            view.showToast(context.getString(R.string.param_error));
            interaction.closePage();
            return;
        }

        loadOperatorDetail(operatorModel.getId());
    }

    public final void loadOperatorDetail(String opUid) {
        view.showLoading();

        // zip waits for both the detail request and the permission check and pairs their items;
        // the combining function stores the permission flag as a side effect and passes the mapped
        // model through, so onNext binds with the flag from the same load.
        addSubscription(Observable.zip(operatorRepo.getOpDetail(opUid)
                        .map((operator) -> mapOperator(operator)),
                userRepo.hasRemotePayPerm(), new Func2<OperatorModel, Boolean, OperatorModel>() {
                    @Override
                    public OperatorModel call(OperatorModel operatorModel, Boolean aBoolean) {
                        remotePayPerm = aBoolean;
                        return operatorModel;
                    }
                })
                .compose(executorTransformer.<OperatorModel>transformer())
                .subscribe(new DefaultSubscriber<OperatorModel>(context) {
                    @Override
                    public void onNext(OperatorModel operatorModel) {
                        super.onNext(operatorModel);
                        bindOperator(operatorModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Load failures go to the view's error state rather than a toast.
                        view.showError(e.getMessage());
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                    }
                }));

    }


    private OperatorModel mapOperator(Operator operator) {
        return modelMapper.transfer(operator);
    }

    public final void bindOperator(OperatorModel operatorModel) {
        view.setOpName(operatorModel.getName());
        view.setOpMobile(operatorModel.getMobile());
        view.setMainAccountMobile(operatorModel.getBelongAccountMobile());
        view.setOpUid(operatorModel.getId());
        // The real password is never shown; a fixed six-asterisk mask is displayed, the same text
        // the edit screen treats as unchanged.
        view.setPasswd("******");
        view.setStatusDesc(operatorModel.getStatusDesc());

        // The operator's own remote-pay flag is only shown when the current user holds the
        // permission; otherwise the view keeps whatever state it had.
        if (remotePayPerm) {
            view.setRemotePayStatus(operatorModel.isHasRemotePayPerm());
        }
        // Only active operators get the QR download button.
        view.setQrcodeDownloadBtnVisible(operatorModel.isActive());
    }

    public void setInteraction(OpDetailView.OpDetailInteraction interaction) {
        this.interaction = interaction;
    }

    /**
     * Success changes nothing in the view; on an error or a false result the view is set back to
     * !perm, e.g. enabling (perm = true) and getting false resets the switch to off and shows a
     * toast.
     */
    public void changeOpRemotePayPerm(final boolean perm) {
        view.showLoading();
        addSubscription(operatorRepo.changeRemotePayPerm(operatorModel.getId(), perm)
                .compose(executorTransformer.<Boolean>transformer())
                .subscribe(new DefaultSubscriber<Boolean>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showToast(e.getMessage());
                        view.setRemotePayStatus(!perm);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        super.onNext(aBoolean);
                        if (!aBoolean) {
                            view.setRemotePayStatus(!perm);
                            view.showToast("Edit failed, please try again.");
                        }
                    }
                }));
    }

    /**
     * Starts the QR save chain; the loading shown here is hidden only at the end of the chain or
     * at a failing step, not when this request completes.
     */
    public void clickSaveQrcodeBtn() {
        NearStatistic.onSdkEvent(context, "CASHIER_QRCODE");
        view.showLoading();

        addSubscription(userRepo.getOperatorQrcode(operatorModel.getId()).compose(executorTransformer.<UserQrcodeEntity>transformer())
                .subscribe(new DefaultSubscriber<UserQrcodeEntity>(context) {
                    @Override
                    public void onNext(UserQrcodeEntity entity) {
                        super.onNext(entity);
                        // Kept in a field because the download callback needs it later.
                        qrcodeEntity = entity;

                        String bgUrl = qrcodeEntity.getImg_conf().getBg_url();
                        // Without a background URL nothing can be drawn, so the chain stops here
                        // with a toast.
                        if (TextUtils.isEmpty(bgUrl)) {
                            view.hideLoading();
                            view.showToast(context.getString(R.string.qrcode_url_invalid));
                            return;
                        }

                        downloadBgFile(bgUrl);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.hideLoading();
                        view.showToast(e.getMessage());
                    }

                    @Override
                    public void onFinally() {
                        // No hideLoading here: a successful response still has the download and
                        // composition ahead.
                        super.onFinally();
                    }
                }));
    }

    /**
     * Downloads to a fixed name in the image cache dir, the same file destroy deletes; onSuccess
     * continues with the qrcodeEntity field, so this must run after clickSaveQrcodeBtn has stored
     * it.
     */
    public final void downloadBgFile(String url) {
        Timber.d("start download background file, the url is %s", url);
        downLoader.url(url)
                .filePath(CachePathUtil.getImageCacheDir())
                .fileName("temp_qrcode_bg.png")
                .setListener(new FileDownLoader.DownLoadProgressCallBack() {
                    @Override
                    public void onProgress(int progress) {

                    }

                    @Override
                    public void onSuccess(File file) {
                        generateQrcode(qrcodeEntity, file);
                    }

                    @Override
                    public void onFailure(Exception e) {
                        view.showToast(e.getMessage());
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
     * Composition runs through startGenAsync; onError hides loading without a message, and
     * onFinish hides the first loading before showQrcodeBitmap shows a new one with a save
     * message.
     */
    public final void generateQrcode(final UserQrcodeEntity qrcodeEntity, File bgFile) {

        MerchantQrcodeGenerator qrcodeGenerator = new MerchantQrcodeGenerator(context, qrcodeEntity, bgFile);
        qrcodeGenerator.startGenAsync(new MerchantQrcodeGenerator.DefaultProcessListener() {
            @Override
            public void onError(String error) {
                super.onError(error);
                view.hideLoading();
            }

            @Override
            public void onFinish(Bitmap bitmap) {
                super.onFinish(bitmap);
                view.hideLoading();
                showQrcodeBitmap(bitmap);
            }
        });
    }


    public final void showQrcodeBitmap(final Bitmap bitmap) {
        // A null bitmap from the generator is reported as a generation error and nothing is saved.
        if (bitmap == null) {
            view.showError(context.getString(R.string.generate_qrcode_err));
            return;
        }

        view.showLoading(context.getString(R.string.save_qrcode_please_wait));
        // The gallery write is wrapped in an Observable so it runs through ReactiveExecutor's
        // static transformer instead of the injected executorTransformer.
        Observable.OnSubscribe<Boolean> dataObservable = new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                saveBitmapToGallery(bitmap, subscriber);
            }
        };
        addSubscription(Observable.create(dataObservable).compose(ReactiveExecutor.<Boolean>asycTransformer())
                .subscribe(new DefaultSubscriber<Boolean>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.hideLoading();
                        view.showToast(context.getString(R.string.save_err_please_try));
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        super.onNext(aBoolean);
                        view.hideLoading();
                        // A false result only hides loading; the success toast appears only when
                        // both the file write and the gallery insert succeed.
                        if (aBoolean) {
                            view.showToast(context.getString(R.string.save_success));
                        }
                    }
                }));
    }


    /**
     * Writes the bitmap to a file under the merchant QR cache path, then registers that file with
     * the gallery by its directory and name; a null file leaves result false. An IOException goes
     * to onError and returns, so onNext and onCompleted are skipped on that path.
     */
    private void saveBitmapToGallery(final Bitmap bitmap, Subscriber<? super Boolean> subscriber) {
        boolean result = false;
        try {
            File tempImgFile = ImageUtils.saveBitmap2File(bitmap,
                    CachePathUtil.getMerchantQrcodeImageCachePath(), "");

            if (tempImgFile != null) {
                result = ImageUtils.saveImage2Gallery(context, tempImgFile.getParent(), tempImgFile.getName());
            }
        } catch (IOException e) {
            e.printStackTrace();
            subscriber.onError(new Throwable(e));
            return;
        }
        subscriber.onNext(result);
        subscriber.onCompleted();
    }


    /**
     * Replaces the held model and rebinds it; remotePayPerm keeps its last loaded value.
     */
    public void updateOp(OperatorModel operatorModel) {
        this.operatorModel = operatorModel;
        bindOperator(operatorModel);
    }

    /**
     * Hands the current model, including any update from updateOp, to the edit page.
     */
    public void onClickOpEditBtn() {
        interaction.gotoOpEditPage(operatorModel);
    }
}
