package com.cyrabex.qtsdk.ui.mvp.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.cyrabex.qtsdk.ui.mvp.view.QFBaseView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of the SDK's presenters: holds the bound view, receives the screen's lifecycle and runs
 * requests on a worker thread, answering on the main thread. Requests still running are disposed
 * of when the screen is destroyed.
 */
public abstract class QFBasePresenter<V extends QFBaseView> {

    private static final Scheduler MAIN = Schedulers.from(new Handler(Looper.getMainLooper())::post);

    public V mView;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public void setView(V view) {
        mView = view;
    }

    public abstract void onCreate(Bundle bundle);

    public void onEnterAnimEnd() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        disposables.clear();
    }

    /** True when the presenter handled the back action. */
    public boolean onClickBack() {
        return false;
    }

    public void onClickEmptyView() {
    }

    public void onClickErrorView() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public Scheduler getExeScheduler() {
        return Schedulers.io();
    }

    public Scheduler getPostExeScheduler() {
        return MAIN;
    }

    public <T> void execute(Observable<T> observable, Observer<T> observer) {
        observable.subscribeOn(getExeScheduler()).observeOn(getPostExeScheduler())
                .doOnSubscribe(this::keep).subscribe(observer);
    }

    private void keep(Disposable disposable) {
        disposables.add(disposable);
    }
}
