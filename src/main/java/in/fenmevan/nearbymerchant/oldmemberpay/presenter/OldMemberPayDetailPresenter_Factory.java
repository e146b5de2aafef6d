/*
 * Creates OldMemberPayDetailPresenter for dependency injection. It holds one provider for each
 * constructor argument and asks each of them for a value whenever a presenter is requested, so
 * every get builds a new presenter. The static helpers let callers wrap providers or construct a
 * presenter directly.
 */
package in.fenmevan.nearbymerchant.oldmemberpay.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.model.member.MemberPayOrderStatusMapper;
import in.fenmevan.nearbymerchant.model.member.MemberPayTakeOrderMapper;
import in.fenmevan.nearbymerchant.oldmemberpay.model.OldMemberPayDetailModelMapper;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OldMemberPayDetailPresenter_Factory implements Factory<OldMemberPayDetailPresenter> {
  // The six providers are kept in the order the presenter constructor takes them; get and
  // newInstance depend on that order.
  public final Provider<Context> contextProvider;

  public final Provider<OldMemberPayDetailModelMapper> modelMapperProvider;

  public final Provider<MemberPayTakeOrderMapper> takeOrderMapperProvider;

  public final Provider<MemberPayOrderStatusMapper> orderStatusMapperProvider;

  public final Provider<MemberManagerDataRepo> repoProvider;

  public final Provider<ExecutorTransformer> transformerProvider;

  public OldMemberPayDetailPresenter_Factory(Provider<Context> contextProvider,
      Provider<OldMemberPayDetailModelMapper> modelMapperProvider,
      Provider<MemberPayTakeOrderMapper> takeOrderMapperProvider,
      Provider<MemberPayOrderStatusMapper> orderStatusMapperProvider,
      Provider<MemberManagerDataRepo> repoProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    this.contextProvider = contextProvider;
    this.modelMapperProvider = modelMapperProvider;
    this.takeOrderMapperProvider = takeOrderMapperProvider;
    this.orderStatusMapperProvider = orderStatusMapperProvider;
    this.repoProvider = repoProvider;
    this.transformerProvider = transformerProvider;
  }

  // Calls every provider once and passes the values to newInstance, which returns a new presenter
  // each time.
  @Override
  public OldMemberPayDetailPresenter get() {
    return newInstance(contextProvider.get(), modelMapperProvider.get(), takeOrderMapperProvider.get(), orderStatusMapperProvider.get(), repoProvider.get(), transformerProvider.get());
  }

  // Wraps the six providers in a new factory without calling any of them.
  public static OldMemberPayDetailPresenter_Factory create(Provider<Context> contextProvider,
      Provider<OldMemberPayDetailModelMapper> modelMapperProvider,
      Provider<MemberPayTakeOrderMapper> takeOrderMapperProvider,
      Provider<MemberPayOrderStatusMapper> orderStatusMapperProvider,
      Provider<MemberManagerDataRepo> repoProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    return new OldMemberPayDetailPresenter_Factory(contextProvider, modelMapperProvider, takeOrderMapperProvider, orderStatusMapperProvider, repoProvider, transformerProvider);
  }

  // Builds a presenter straight from ready values, with the same argument order as the injected
  // constructor.
  public static OldMemberPayDetailPresenter newInstance(Context context,
      OldMemberPayDetailModelMapper modelMapper, MemberPayTakeOrderMapper takeOrderMapper,
      MemberPayOrderStatusMapper orderStatusMapper, MemberManagerDataRepo dataRepo,
      ExecutorTransformer transformer) {
    return new OldMemberPayDetailPresenter(context, modelMapper, takeOrderMapper, orderStatusMapper, dataRepo, transformer);
  }
}
