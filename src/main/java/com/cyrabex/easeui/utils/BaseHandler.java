/*
 * Handler that holds its target only through a WeakReference, so queued messages do not keep it
 * alive; a message is dropped once the target is gone, otherwise passed with it to
 * onHandleMessage.
 */
package com.cyrabex.easeui.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public abstract class BaseHandler<T> extends Handler {
    public WeakReference<T> reference;

    /**
     * Binds to the calling thread's Looper, so this must run on a thread that has one.
     */
    public BaseHandler(T t) {
        super();
        this.reference = new WeakReference<T>(t);
    }

    public BaseHandler(Looper looper, T t) {
        super(looper);
        this.reference = new WeakReference<T>(t);
    }

    @Override
    public final void handleMessage(Message msg) {
        if (this.reference == null) {
            return;
        }

        final T t = reference.get();

        if (t == null) {
            return;
        }

        onHandleMessage(msg, t);
    }

    public abstract void onHandleMessage(Message msg, T t);
}
