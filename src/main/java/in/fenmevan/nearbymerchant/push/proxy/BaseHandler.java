/*
 * A Handler base that keeps its owner only through a WeakReference and hands each message to
 * onHandleMessage with that owner, dropping the message once the owner has been collected.
 */
package in.fenmevan.nearbymerchant.push.proxy;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public abstract class BaseHandler<T> extends Handler {
  public WeakReference<T> ownerRef;
  
  public BaseHandler(T object) {
    super();
    ownerRef = new WeakReference<T>(object);
  }
  
  public BaseHandler(Looper looper, T mWrapper) {
    super(looper);
    ownerRef = new WeakReference<T>(mWrapper);
  }
  
  @Override
  public final void handleMessage(Message msg) {
    if (ownerRef == null) {
      return;
    }
    final T wrapper = ownerRef.get();
    if (wrapper == null) {
      return;
    }
    // The strong local keeps the owner reachable for the whole callback.
    onHandleMessage(msg, wrapper);
  }
  
  public abstract void onHandleMessage(Message msg, T wrapper);
}
