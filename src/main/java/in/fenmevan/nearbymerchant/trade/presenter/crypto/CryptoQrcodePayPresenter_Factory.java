/*
 * Dagger factory that builds CryptoQrcodePayPresenter from five Providers, one for each
 * constructor argument. get asks every Provider for a value on each call and passes the values to
 * newInstance, so each call to get yields a new presenter. create builds a factory from the
 * Providers, and newInstance calls the constructor directly in the same argument order, with
 * SpManager before ExecutorTransformer.
 */
package in.fenmevan.nearbymerchant.trade.presenter.crypto;

import android.content.Context;

import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.trade.model.TradeDetailModelMapper;

import javax.inject.Provider;

@DaggerGenerated
public final class CryptoQrcodePayPresenter_Factory implements Factory<CryptoQrcodePayPresenter> {
    /**
     * Each Provider is held without being resolved and is queried only inside get.
     */
    public final Provider<Context> contextProvider;

    public final Provider<PayDataRepository> repositoryProvider;

    public final Provider<TradeDetailModelMapper> mapperProvider;

    public final Provider<SpManager> spManagerProvider;

    public final Provider<ExecutorTransformer> transformerProvider;

    public CryptoQrcodePayPresenter_Factory(Provider<Context> contextProvider,
                                            Provider<PayDataRepository> repositoryProvider,
                                            Provider<TradeDetailModelMapper> mapperProvider,
                                            Provider<SpManager> spManagerProvider,
                                            Provider<ExecutorTransformer> transformerProvider) {
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
        this.mapperProvider = mapperProvider;
        this.spManagerProvider = spManagerProvider;
        this.transformerProvider = transformerProvider;
    }

    @Override
    public CryptoQrcodePayPresenter get() {
        // Arguments are pulled in constructor order, so a change to the presenter constructor
        // means changing this call, create and newInstance together.
        return newInstance(contextProvider.get(), repositoryProvider.get(),
                mapperProvider.get(), spManagerProvider.get(), transformerProvider.get());
    }

    public static CryptoQrcodePayPresenter_Factory create(
            Provider<Context> contextProvider, Provider<PayDataRepository> repositoryProvider,
            Provider<TradeDetailModelMapper> mapperProvider,
            Provider<SpManager> spManagerProvider,
            Provider<ExecutorTransformer> transformerProvider) {
        return new CryptoQrcodePayPresenter_Factory(contextProvider, repositoryProvider,
                mapperProvider, spManagerProvider, transformerProvider);
    }

    public static CryptoQrcodePayPresenter newInstance(Context context,
                                                       PayDataRepository repository, TradeDetailModelMapper mapper,
                                                       SpManager spManager,
                                                       ExecutorTransformer transformer) {
        return new CryptoQrcodePayPresenter(context, repository, mapper, spManager, transformer);
    }
}
