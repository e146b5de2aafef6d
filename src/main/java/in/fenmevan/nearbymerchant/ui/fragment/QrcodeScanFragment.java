/*
 * Base scanning screen that turns a QR code into text, either from the live camera view or from a
 * picture picked in the gallery, and hands that text to the subclass through onScanResult. Views
 * are bound in onCreateView. onActivityCreated then styles the scan view, registers this fragment
 * as its success listener and creates the picture helper, so the album path works only after that
 * step. A gallery pick comes back in onActivityResult, where an RxJava chain reads the image path,
 * drops an empty path, decodes the image and delivers the text. Each such subscription goes into a
 * shared CompositeSubscription, which onDestroy cancels along with the scan view.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrabex.essential.reactive.AsyncExecutorTransformer;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.trade.view.QrcodeScanView;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.upload.takepicUtils.PicChooseHelper;
import in.fenmevan.nearbymerchant.utils.ZxingUtils;
import in.fenmevan.nearbymerchant.widget.ScanSurfaceView;

import java.io.FileNotFoundException;
import java.io.IOException;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.exceptions.Exceptions;
import rx.subscriptions.CompositeSubscription;

/**
 * Subclasses supply the presenter type and onScanResult; camera results arrive through
 * ScanSuccessListener and redeem outcomes through QrcodeScanView.
 */
public abstract class QrcodeScanFragment<M extends BasePresenter> extends BaseFragment<M> implements ScanSurfaceView.ScanSuccessListener, QrcodeScanView {

    @BindView(R.id.scan_surface)
    public ScanSurfaceView scanSurface;
    @BindView(R.id.tv_open_album)
    public TextView tvOpenAlbum;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        View root = inflater.inflate(R.layout.common_qrcode_scan, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    /**
     * Null until onActivityCreated creates it, so openAlbum and receiveAlbumPic rely on that step
     * having run.
     */
    public PicChooseHelper picChooseHelper;
    /**
     * Collects every album-decode subscription so that onDestroy can cancel them all with one
     * call.
     */
    public CompositeSubscription compositeSubscription = new CompositeSubscription();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The indicator is shown for any activity result, before the result is read; the chain
        // below hides it on a value, on an error or on completion.
        showLoading(getString(R.string.in_scan));
        // The source emits the picked image's path. filter stops an empty path, so the stream only
        // completes and doOnCompleted hides the indicator. map decodes the file into the code
        // text, and the shared AsyncExecutorTransformer is applied before the subscriber sees the
        // result.
        final Subscription subscription =  Observable.unsafeCreate((Subscriber<? super String> subscriber) ->receiveAlbumPic(requestCode,resultCode,data,subscriber))
                .filter(QrcodeScanFragment::isNotEmpty)
                .map(QrcodeScanFragment::decodeQrCode)
                .compose(new AsyncExecutorTransformer<String>().transformer())
                .doOnCompleted(this::hideLoading)
                .subscribe(new DefaultSubscriber<String>(getContext()) {
                    @Override
                    public void onNext(String codeUrl) {
                        super.onNext(codeUrl);
                        // The subclass receives the decoded text, for example a URL that was
                        // stored in the code.
                        onScanResult(codeUrl);
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both a FileNotFoundException from the picker and a decode IOException
                        // rethrown by decodeQrCode end here with a toast.
                        super.onError(e);
                        hideLoading();
                        showToast(getString(R.string.scan_alubm_error));
                    }
                });
        compositeSubscription.add(subscription);
    }
    
    /**
     * Decodes the image at path synchronously. Exceptions.propagate wraps the checked IOException
     * in an unchecked one so it can leave the map step and reach onError.
     */
    private static String decodeQrCode(String path) {
        try {
            return ZxingUtils.syncDecodeQRCode(path, ZxingUtils.prepareHint(768));
        } catch (IOException e) {
            throw Exceptions.propagate(e);
        }
    }

    /**
     * Returns Boolean so it can serve as the filter predicate; true only for a non-null, non-empty
     * path.
     */
    private static Boolean isNotEmpty(String s){
        return !TextUtils.isEmpty(s);
    }

    /**
     * Bridges the picture helper into the stream: asks it for the picked image's original path and
     * emits that path. A FileNotFoundException from the helper is handed to the subscriber as an
     * error.
     */
    private void receiveAlbumPic(int requestCode, int resultCode, Intent data, Subscriber<? super String> subscriber) {
        try {
            subscriber.onNext(picChooseHelper.receivePics(requestCode, resultCode, data).getOriginImgPath());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            subscriber.onError(e);
        }
        finally {
            subscriber.onCompleted();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Needs the views bound in onCreateView, so it must follow that call.
        initScanView();
        scanSurface.setScanSuccessListener(this);
        picChooseHelper = PicChooseHelper.createInstance(this, 2);
        if (tvOpenAlbum != null)
            tvOpenAlbum.setOnClickListener(this::openAlbum);
    }

    @SuppressWarnings("unused")
    private void openAlbum(View view) {
        picChooseHelper.chooseFromGallery();
    }

    public final void initScanView() {
        scanSurface.setScanBackgroundResource(R.drawable.qr_scaner);
        scanSurface.setScanLineSource(R.drawable.qr_scan_line);
    }

    /**
     * One of two overloads that forward a hint to the scan view; this one takes an int and the
     * other a String.
     */
    public void setScanHint(final int hint) {
        scanSurface.setScanHint(hint);
    }

    public abstract void onScanResult(String result);

    public void setScanHint(final String hint) {
        scanSurface.setScanHint(hint);
    }

    @Override
    public void onScanSuccess(final Message message) {
        if (message.obj != null) {
            onScanResult(message.obj.toString());
        } else if (scanSurface != null) {
            scanSurface.restartPreviewAfterDelay();
        }
    }

    /**
     * When the presenter reports a failed redeem, scanning resumes after a delay; redeemSuc does
     * nothing, so the preview stays stopped.
     */
    @Override
    public void redeemFail() {
        if (scanSurface != null) {
            scanSurface.restartPreviewAfterDelay();
        }
    }

    @Override
    public void redeemSuc() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (scanSurface != null) {
            scanSurface.onDestroy();
        }
        // Cancels any album decode still in flight so its callbacks don't run against a destroyed
        // fragment.
        compositeSubscription.unsubscribe();
    }

}
