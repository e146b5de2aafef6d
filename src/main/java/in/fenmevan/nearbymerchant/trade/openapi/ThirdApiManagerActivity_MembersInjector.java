/*
 * Dagger-generated member injector that sets ThirdApiManagerActivity's mPresenter field.
 * injectMembers asks the stored provider for a presenter on each call, so whether that instance is
 * new or shared depends on how the provider is scoped.
 */
package in.fenmevan.nearbymerchant.trade.openapi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ThirdApiManagerActivity_MembersInjector implements MembersInjector<ThirdApiManagerActivity> {
  public final Provider<ThirdApiManagerPresenter> presenterProvider;

  public ThirdApiManagerActivity_MembersInjector(Provider<ThirdApiManagerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ThirdApiManagerActivity> create(
      Provider<ThirdApiManagerPresenter> presenterProvider) {
    return new ThirdApiManagerActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ThirdApiManagerActivity instance) {
    injectMPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("in.fenmevan.nearbymerchant.trade.openapi.ThirdApiManagerActivity.mPresenter")
  public static void injectMPresenter(ThirdApiManagerActivity instance,
      ThirdApiManagerPresenter mPresenter) {
    // Direct assignment works only because the field is not private.
    instance.mPresenter = mPresenter;
  }
}
