package com.cyrabex.qtsdk.ui;

import android.content.Context;

import com.cyrabex.qtsdk.core.interactor.BaseObserver;
import com.cyrabex.qtsdk.ui.mvp.view.QFBaseView;

/**
 * Request observer bound to a screen: a failure closes the loading dialog and is passed to
 * handleError, whose default hands it to onOtherError, which shows its message.
 */
public class UIObserver<T> extends BaseObserver<T> {

    protected final Context context;
    protected final QFBaseView view;

    public UIObserver(Context context, QFBaseView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void onError(Throwable e) {
        handleError(e);
        super.onError(e);
    }

    public void handleError(Throwable throwable) {
        if (view != null) {
            view.hideLoading();
        }
        onOtherError(throwable);
    }

    public void onOtherError(Throwable throwable) {
        if (view != null && throwable.getMessage() != null) {
            view.showCommonErrorTip(throwable.getMessage());
        }
    }
}
