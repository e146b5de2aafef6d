/*
 * Fills the presenter field of a NearFragment from a Provider. create or the constructor stores
 * the provider, and injectMembers calls get() on it and passes the result to injectPresenter,
 * which writes the public field directly.
 */
package com.cyrabex.essential.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NearFragment_MembersInjector<T> implements MembersInjector<NearFragment<T>> {
  public final Provider<T> presenterProvider;

  public NearFragment_MembersInjector(Provider<T> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <T> MembersInjector<NearFragment<T>> create(Provider<T> presenterProvider) {
    return new NearFragment_MembersInjector<T>(presenterProvider);
  }

  @Override
  public void injectMembers(NearFragment<T> instance) {
    // The provider is asked once per call, so each injected fragment gets whatever get() returns
    // at that moment.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.cyrabex.essential.ui.NearFragment.presenter")
  public static <T> void injectPresenter(NearFragment<T> instance, T presenter) {
    instance.presenter = presenter;
  }
}
