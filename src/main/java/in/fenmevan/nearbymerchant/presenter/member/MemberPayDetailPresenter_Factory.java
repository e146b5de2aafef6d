/*
 * Dagger factory that builds MemberPayDetailPresenter from six providers. It holds the providers,
 * and each get call reads one value from every provider and passes them to the presenter's
 * injected constructor through newInstance. The static create and newInstance methods let
 * generated component code wire it up either from providers or from values it already has.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.model.member.MemberPayDetailModelMapper;
import in.fenmevan.nearbymerchant.model.member.MemberPayOrderStatusMapper;
import in.fenmevan.nearbymerchant.model.member.MemberPayTakeOrderMapper;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class MemberPayDetailPresenter_Factory implements Factory<MemberPayDetailPresenter> {
  // Each provider is stored unread and queried only when get runs, so the binding scope decides
  // whether values are shared.
  private final Provider<Context> contextProvider;

  private final Provider<MemberPayDetailModelMapper> detailMapperProvider;

  private final Provider<MemberPayTakeOrderMapper> takeOrderMapperProvider;

  private final Provider<MemberPayOrderStatusMapper> statusMapperProvider;

  private final Provider<MemberManagerDataRepo> repoProvider;

  private final Provider<ExecutorTransformer> transformerProvider;

  public MemberPayDetailPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<MemberPayDetailModelMapper> detailMapperProvider,
      Provider<MemberPayTakeOrderMapper> takeOrderMapperProvider,
      Provider<MemberPayOrderStatusMapper> statusMapperProvider,
      Provider<MemberManagerDataRepo> repoProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    this.contextProvider = contextProvider;
    this.detailMapperProvider = detailMapperProvider;
    this.takeOrderMapperProvider = takeOrderMapperProvider;
    this.statusMapperProvider = statusMapperProvider;
    this.repoProvider = repoProvider;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public MemberPayDetailPresenter get() {
    // Arguments follow the constructor order: context, detail mapper, take-order mapper, status
    // mapper, repository, transformer.
    return newInstance(
        contextProvider.get(),
        detailMapperProvider.get(),
        takeOrderMapperProvider.get(),
        statusMapperProvider.get(),
        repoProvider.get(),
        transformerProvider.get());
  }

  // Only wraps the providers; no dependency is resolved at creation time.
  public static MemberPayDetailPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<MemberPayDetailModelMapper> detailMapperProvider,
      Provider<MemberPayTakeOrderMapper> takeOrderMapperProvider,
      Provider<MemberPayOrderStatusMapper> statusMapperProvider,
      Provider<MemberManagerDataRepo> repoProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    return new MemberPayDetailPresenter_Factory(
        contextProvider,
        detailMapperProvider,
        takeOrderMapperProvider,
        statusMapperProvider,
        repoProvider,
        transformerProvider);
  }

  // Calls the injected constructor directly with resolved values, bypassing the providers.
  public static MemberPayDetailPresenter newInstance(
      Context context,
      MemberPayDetailModelMapper detailModelMapper,
      MemberPayTakeOrderMapper tkodMapper,
      MemberPayOrderStatusMapper stsMapper,
      MemberManagerDataRepo memberDataRepo,
      ExecutorTransformer transformer) {
    return new MemberPayDetailPresenter(
        context,
        detailModelMapper,
        tkodMapper,
        stsMapper,
        memberDataRepo,
        transformer);
  }
}
