/*
 * Dagger factory for SocketTimeoutListener. get() pulls a Context and a LoginLogicPresenter from
 * the providers on each call and passes them to newInstance, so each call builds a new listener.
 * Each new listener registers its own ReLoginListener on the presenter it receives. create and
 * newInstance let callers build either the factory or a listener directly.
 */
package in.fenmevan.nearbymerchant.network;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.presenter.login.LoginLogicPresenter;

import javax.inject.Provider;

@DaggerGenerated
public final class SocketTimeoutListener_Factory implements Factory<SocketTimeoutListener> {
  public final Provider<Context> contextProvider;

  public final Provider<LoginLogicPresenter> presenterProvider;

  public SocketTimeoutListener_Factory(
      Provider<Context> contextProvider, Provider<LoginLogicPresenter> presenterProvider) {
    this.contextProvider = contextProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SocketTimeoutListener get() {
    // The providers are queried on every call, so nothing is cached here.
    return newInstance(contextProvider.get(), presenterProvider.get());
  }

  public static SocketTimeoutListener_Factory create(
      Provider<Context> contextProvider, Provider<LoginLogicPresenter> presenterProvider) {
    return new SocketTimeoutListener_Factory(contextProvider, presenterProvider);
  }

  public static SocketTimeoutListener newInstance(Context context, LoginLogicPresenter presenter) {
    return new SocketTimeoutListener(context, presenter);
  }
}
