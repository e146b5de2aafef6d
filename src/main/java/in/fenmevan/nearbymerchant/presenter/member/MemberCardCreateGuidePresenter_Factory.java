/*
 * Builds MemberCardCreateGuidePresenter for Dagger from providers of context, repository and
 * executor transformer. get resolves all three on each call and passes them to newInstance, so
 * each call yields a new presenter. create builds the factory from the three providers, and
 * newInstance builds a presenter from values already in hand.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;

import javax.inject.Provider;

@DaggerGenerated
public final class MemberCardCreateGuidePresenter_Factory implements Factory<MemberCardCreateGuidePresenter> {
    public final Provider<Context> contextProvider;

    public final Provider<MemberManagerDataRepo> repoProvider;

    public final Provider<ExecutorTransformer> transformerProvider;

    public MemberCardCreateGuidePresenter_Factory(Provider<Context> contextProvider,
                                                  Provider<MemberManagerDataRepo> repoProvider,
                                                  Provider<ExecutorTransformer> transformerProvider) {
        this.contextProvider = contextProvider;
        this.repoProvider = repoProvider;
        this.transformerProvider = transformerProvider;
    }

    @Override
    public MemberCardCreateGuidePresenter get() {
        // Argument order must match the presenter constructor, which takes context first, unlike
        // MemberActHistoryPresenter, which takes it last.
        return newInstance(
                contextProvider.get(), repoProvider.get(), transformerProvider.get());
    }

    public static MemberCardCreateGuidePresenter_Factory create(Provider<Context> contextProvider,
                                                                Provider<MemberManagerDataRepo> repoProvider,
                                                                Provider<ExecutorTransformer> transformerProvider) {
        return new MemberCardCreateGuidePresenter_Factory(contextProvider, repoProvider, transformerProvider);
    }

    public static MemberCardCreateGuidePresenter newInstance(Context contextProvider, MemberManagerDataRepo repoProvider, ExecutorTransformer transformerProvider) {
        return new MemberCardCreateGuidePresenter(contextProvider, repoProvider, transformerProvider);
    }
}
