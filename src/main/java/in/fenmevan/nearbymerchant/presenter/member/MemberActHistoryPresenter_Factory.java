/*
 * Builds MemberActHistoryPresenter for Dagger from three providers. get reads each provider and
 * calls newInstance, so every call constructs a new presenter. create and newInstance let callers
 * build the factory or the presenter without the graph. The provider order matches the presenter
 * constructor: repository, mapper, context.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.model.member.MemberActListHistoryModelMapper;

import javax.inject.Provider;

@DaggerGenerated
public final class MemberActHistoryPresenter_Factory implements Factory<MemberActHistoryPresenter> {
    public final Provider<MemberManagerDataRepo> repoProvider;

    public final Provider<MemberActListHistoryModelMapper> mapperProvider;

    public final Provider<Context> contextProvider;

    public MemberActHistoryPresenter_Factory(Provider<MemberManagerDataRepo> repoProvider,
                                             Provider<MemberActListHistoryModelMapper> mapperProvider,
                                             Provider<Context> contextProvider) {
        this.repoProvider = repoProvider;
        this.mapperProvider = mapperProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public MemberActHistoryPresenter get() {
        // Each provider is queried here, at request time, not when the factory is built.
        return newInstance(repoProvider.get(), mapperProvider.get(), contextProvider.get());
    }

    public static MemberActHistoryPresenter_Factory create(Provider<MemberManagerDataRepo> repoProvider,
                                                           Provider<MemberActListHistoryModelMapper> mapperProvider,
                                                           Provider<Context> contextProvider) {
        return new MemberActHistoryPresenter_Factory(repoProvider, mapperProvider, contextProvider);
    }

    /**
     * Despite the Provider names, these parameters are the resolved dependencies, passed straight
     * to the constructor.
     */
    public static MemberActHistoryPresenter newInstance(MemberManagerDataRepo repoProvider, MemberActListHistoryModelMapper mapperProvider, Context contextProvider) {
        return new MemberActHistoryPresenter(repoProvider, mapperProvider, contextProvider);
    }
}
