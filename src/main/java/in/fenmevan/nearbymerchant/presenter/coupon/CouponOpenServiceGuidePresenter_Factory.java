/*
 * Supplies CouponOpenServiceGuidePresenter to Dagger. Each get() reads a Context, a
 * MemberManagerDataRepo and an ExecutorTransformer from their providers and passes them to the
 * constructor. The presenter has no injected fields, so construction is the whole job.
 */
package in.fenmevan.nearbymerchant.presenter.coupon;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;

import javax.inject.Provider;

@DaggerGenerated
public final class CouponOpenServiceGuidePresenter_Factory implements Factory<CouponOpenServiceGuidePresenter> {
  public final Provider<Context> contextProvider;

  public final Provider<MemberManagerDataRepo> memberManagerDataRepoProvider;

  /**
   * The transformer is injected rather than built here, so the presenter's threading follows the
   * ExecutorTransformer binding.
   */
  public final Provider<ExecutorTransformer> executorTransformerProvider;

  public CouponOpenServiceGuidePresenter_Factory(Provider<Context> contextProvider,
      Provider<MemberManagerDataRepo> memberManagerDataRepoProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    this.contextProvider = contextProvider;
    this.memberManagerDataRepoProvider = memberManagerDataRepoProvider;
    this.executorTransformerProvider = executorTransformerProvider;
  }

  @Override
  public CouponOpenServiceGuidePresenter get() {
    // Builds a new presenter on each call, asking each provider once.
    return newInstance(contextProvider.get(), memberManagerDataRepoProvider.get(), executorTransformerProvider.get());
  }

  public static CouponOpenServiceGuidePresenter_Factory create(Provider<Context> contextProvider,
      Provider<MemberManagerDataRepo> memberManagerDataRepoProvider,
      Provider<ExecutorTransformer> executorTransformerProvider) {
    return new CouponOpenServiceGuidePresenter_Factory(contextProvider, memberManagerDataRepoProvider, executorTransformerProvider);
  }

  /**
   * The same construction without providers, for callers that already hold resolved values.
   */
  public static CouponOpenServiceGuidePresenter newInstance(Context context,
      MemberManagerDataRepo memberManagerDataRepo, ExecutorTransformer executorTransformer) {
    return new CouponOpenServiceGuidePresenter(context, memberManagerDataRepo, executorTransformer);
  }
}
