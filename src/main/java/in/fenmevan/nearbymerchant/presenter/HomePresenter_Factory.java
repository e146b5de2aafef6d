/*
 * Supplies HomePresenter instances through Dagger's Factory interface. It holds one Provider per
 * constructor argument of HomePresenter. Each call to get pulls a value from every provider and
 * passes them, in constructor order, to newInstance, so every call builds a new presenter. The
 * static create method builds the factory from providers, and newInstance builds a presenter
 * directly from plain values.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.cache.MchtServiceTipCache;
import in.fenmevan.nearbymerchant.data.repository.EnvironmentDataRepo;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.model.AppConfigModelMapper;
import in.fenmevan.nearbymerchant.model.home.HomeConfigModelMapper;
import in.fenmevan.nearbymerchant.model.home.HomeDataCardMapper;
import in.fenmevan.nearbymerchant.model.home.MchtAdviceModelMapper;
import in.fenmevan.nearbymerchant.model.home.ServiceGroupModelMapper;

import javax.inject.Provider;

@DaggerGenerated
public final class HomePresenter_Factory implements Factory<HomePresenter> {
    /**
     * One final provider per HomePresenter constructor argument. None is resolved until get is
     * called.
     */
    public final Provider<Context> contextProvider;

    public final Provider<UserDataRepository> userRepositoryProvider;

    public final Provider<EnvironmentDataRepo> environmentRepositoryProvider;

    public final Provider<HomeConfigModelMapper> homeConfigMapperProvider;

    public final Provider<HomeDataCardMapper> homeDataCardMapperProvider;

    public final Provider<ServiceGroupModelMapper> serviceGroupMapperProvider;

    public final Provider<MchtAdviceModelMapper> mchtAdviceMapperProvider;

    /**
     * Supplies the mchtServiceTipCache argument.
     */
    public final Provider<MchtServiceTipCache> tipCacheProvider;

    /**
     * Supplies the executorTransformer argument.
     */
    public final Provider<ExecutorTransformer> transformerProvider;

    public final Provider<SpManager> spManagerProvider;

    public final Provider<AppConfigModelMapper> appConfigMapperProvider;

    /**
     * Only stores the providers, so building the factory neither creates dependencies nor touches
     * the Context.
     */
    public HomePresenter_Factory(Provider<Context> contextProvider, Provider<UserDataRepository> userRepositoryProvider, Provider<EnvironmentDataRepo> environmentRepositoryProvider, Provider<HomeConfigModelMapper> homeConfigMapperProvider, Provider<HomeDataCardMapper> homeDataCardMapperProvider, Provider<ServiceGroupModelMapper> serviceGroupMapperProvider, Provider<MchtAdviceModelMapper> mchtAdviceMapperProvider, Provider<MchtServiceTipCache> tipCacheProvider, Provider<ExecutorTransformer> transformerProvider, Provider<SpManager> spManagerProvider, Provider<AppConfigModelMapper> appConfigMapperProvider) {
        this.contextProvider = contextProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.environmentRepositoryProvider = environmentRepositoryProvider;
        this.homeConfigMapperProvider = homeConfigMapperProvider;
        this.homeDataCardMapperProvider = homeDataCardMapperProvider;
        this.serviceGroupMapperProvider = serviceGroupMapperProvider;
        this.mchtAdviceMapperProvider = mchtAdviceMapperProvider;
        this.tipCacheProvider = tipCacheProvider;
        this.transformerProvider = transformerProvider;
        this.spManagerProvider = spManagerProvider;
        this.appConfigMapperProvider = appConfigMapperProvider;
    }

    @Override
    public HomePresenter get() {
        // Resolves every provider on each call, so whether dependencies are shared depends on each
        // provider. The argument order must match the HomePresenter constructor.
        return newInstance(contextProvider.get(), userRepositoryProvider.get(), environmentRepositoryProvider.get(), homeConfigMapperProvider.get(), homeDataCardMapperProvider.get(), serviceGroupMapperProvider.get(), mchtAdviceMapperProvider.get(), tipCacheProvider.get(), transformerProvider.get(), spManagerProvider.get(), appConfigMapperProvider.get());
    }

    /**
     * Static entry point that takes the same eleven providers in the same order as the
     * constructor.
     */
    public static HomePresenter_Factory create(Provider<Context> contextProvider, Provider<UserDataRepository> userRepositoryProvider, Provider<EnvironmentDataRepo> environmentRepositoryProvider, Provider<HomeConfigModelMapper> homeConfigMapperProvider, Provider<HomeDataCardMapper> homeDataCardMapperProvider, Provider<ServiceGroupModelMapper> serviceGroupMapperProvider, Provider<MchtAdviceModelMapper> mchtAdviceMapperProvider, Provider<MchtServiceTipCache> tipCacheProvider, Provider<ExecutorTransformer> transformerProvider, Provider<SpManager> spManagerProvider, Provider<AppConfigModelMapper> appConfigMapperProvider) {
        return new HomePresenter_Factory(contextProvider, userRepositoryProvider, environmentRepositoryProvider, homeConfigMapperProvider, homeDataCardMapperProvider, serviceGroupMapperProvider, mchtAdviceMapperProvider, tipCacheProvider, transformerProvider, spManagerProvider, appConfigMapperProvider);
    }

    /**
     * Builds a presenter from values already resolved, bypassing the providers. It is also the
     * path that get uses.
     */
    public static HomePresenter newInstance(Context context, UserDataRepository userRepository, EnvironmentDataRepo environmentRepository, HomeConfigModelMapper homeConfigMapper, HomeDataCardMapper homeDataCardMapper, ServiceGroupModelMapper serviceGroupMapper, MchtAdviceModelMapper mchtAdviceMapper, MchtServiceTipCache mchtServiceTipCache, ExecutorTransformer executorTransformer, SpManager spManager, AppConfigModelMapper appConfigMapper) {
        return new HomePresenter(context, userRepository, environmentRepository, homeConfigMapper, homeDataCardMapper, serviceGroupMapper, mchtAdviceMapper, mchtServiceTipCache, executorTransformer, spManager, appConfigMapper);
    }
}
