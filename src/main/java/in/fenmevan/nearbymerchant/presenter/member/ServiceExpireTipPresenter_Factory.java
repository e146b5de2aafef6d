/*
 * Dagger factory for ServiceExpireTipPresenter. The static create method stores three providers: a
 * Context, a user repository and a pay-state mapper. Each get call resolves all three and passes
 * them through newInstance to the constructor, so every call yields a new presenter.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.model.account.AccountPayStateModelMapper;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ServiceExpireTipPresenter_Factory implements Factory<ServiceExpireTipPresenter> {
    public final Provider<Context> contextProvider;
    public final Provider<UserDataRepository> userDataRepoProvider;
    public final Provider<AccountPayStateModelMapper> accountPayStateMapperProvider;

    // The mapper parameter is named accountPayStateModelMapperProvider but is stored in the field
    // accountPayStateMapperProvider. Anyone searching for it should look under both names.
    public ServiceExpireTipPresenter_Factory(Provider<Context> contextProvider, Provider<UserDataRepository> userDataRepoProvider, Provider<AccountPayStateModelMapper> accountPayStateModelMapperProvider) {
        this.contextProvider = contextProvider;
        this.userDataRepoProvider = userDataRepoProvider;
        this.accountPayStateMapperProvider = accountPayStateModelMapperProvider;
    }

    @Override
    public ServiceExpireTipPresenter get() {
        // The arguments follow the constructor's order: context, repository, then mapper. The
        // presenter's own parameters are named in the same order.
        return newInstance(contextProvider.get(), userDataRepoProvider.get(), accountPayStateMapperProvider.get());
    }

    public static ServiceExpireTipPresenter_Factory create(Provider<Context> contextProvider, Provider<UserDataRepository> userDataRepoProvider, Provider<AccountPayStateModelMapper> accountPayStateModelMapperProvider) {
        return new ServiceExpireTipPresenter_Factory(contextProvider, userDataRepoProvider, accountPayStateModelMapperProvider);
    }

    // Direct constructor proxy. It is usable without providers when the three dependencies are
    // already in hand.
    public static ServiceExpireTipPresenter newInstance(Context context, UserDataRepository userDataRepository, AccountPayStateModelMapper accountPayStateModelMapper) {
        return new ServiceExpireTipPresenter(context, userDataRepository, accountPayStateModelMapper);
    }
}
