/*
 * Dagger-generated factory that builds MainPresenter. It holds one Provider per constructor
 * argument. get() pulls a value from each provider and passes them to newInstance, which calls the
 * @Inject constructor. Nothing is scoped or cached here, so every get() call returns a new
 * presenter. The public constructor and the static create method are two equivalent ways to obtain
 * the factory.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.EnvironmentDataRepo;
import in.fenmevan.nearbymerchant.data.repository.MessageDataRepository;
import in.fenmevan.nearbymerchant.data.repository.PrinterDataRepository;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.model.AppConfigModelMapper;
import in.fenmevan.nearbymerchant.model.ReceiptLogoModelMapper;
import in.fenmevan.nearbymerchant.model.TabCache;
import in.fenmevan.nearbymerchant.model.TabModelMapper;

import javax.inject.Provider;

@DaggerGenerated
public final class MainPresenter_Factory implements Factory<MainPresenter> {
    /**
     * One provider per MainPresenter constructor parameter, listed in the same order as that
     * constructor.
     */
    public final Provider<Context> contextProvider;
    public final Provider<ExecutorTransformer> executorTransformerProvider;
    public final Provider<EnvironmentDataRepo> environmentDataRepoProvider;
    public final Provider<MessageDataRepository> messageDataRepositoryProvider;
    public final Provider<PrinterDataRepository> printerDataRepositoryProvider;
    public final Provider<TabModelMapper> tabModelMapperProvider;
    public final Provider<TabCache> tabCacheProvider;
    public final Provider<SpManager> spManagerProvider;
    public final Provider<AppConfigModelMapper> appConfigModelMapperProvider;
    public final Provider<UserDataRepository> userDataRepositoryProvider;
    public final Provider<ReceiptLogoModelMapper> receiptLogoModelMapperProvider;

    /**
     * Only stores the providers. No provider is queried until get() runs, so building the factory
     * creates no dependencies.
     */
    public MainPresenter_Factory(
            Provider<Context> contextProvider,
            Provider<ExecutorTransformer> executorTransformerProvider,
            Provider<EnvironmentDataRepo> environmentDataRepoProvider,
            Provider<MessageDataRepository> messageDataRepositoryProvider,
            Provider<PrinterDataRepository> printerDataRepositoryProvider,
            Provider<TabModelMapper> tabModelMapperProvider,
            Provider<TabCache> tabCacheProvider,
            Provider<SpManager> spManagerProvider,
            Provider<AppConfigModelMapper> appConfigModelMapperProvider,
            Provider<UserDataRepository> userDataRepositoryProvider,
            Provider<ReceiptLogoModelMapper> receiptLogoModelMapperProvider) {
        this.contextProvider = contextProvider;
        this.executorTransformerProvider = executorTransformerProvider;
        this.environmentDataRepoProvider = environmentDataRepoProvider;
        this.messageDataRepositoryProvider = messageDataRepositoryProvider;
        this.printerDataRepositoryProvider = printerDataRepositoryProvider;
        this.tabModelMapperProvider = tabModelMapperProvider;
        this.tabCacheProvider = tabCacheProvider;
        this.spManagerProvider = spManagerProvider;
        this.appConfigModelMapperProvider = appConfigModelMapperProvider;
        this.userDataRepositoryProvider = userDataRepositoryProvider;
        this.receiptLogoModelMapperProvider = receiptLogoModelMapperProvider;
    }

    @Override
    public MainPresenter get() {
        return newInstance(
                contextProvider.get(),
                executorTransformerProvider.get(),
                environmentDataRepoProvider.get(),
                messageDataRepositoryProvider.get(),
                printerDataRepositoryProvider.get(),
                tabModelMapperProvider.get(),
                tabCacheProvider.get(),
                spManagerProvider.get(),
                appConfigModelMapperProvider.get(),
                userDataRepositoryProvider.get(),
                receiptLogoModelMapperProvider.get());
    }

    /**
     * Static counterpart of the constructor. It takes the providers in the same order and wraps
     * them in a new factory.
     */
    public static MainPresenter_Factory create(
            Provider<Context> contextProvider,
            Provider<ExecutorTransformer> executorTransformerProvider,
            Provider<EnvironmentDataRepo> environmentDataRepoProvider,
            Provider<MessageDataRepository> messageDataRepositoryProvider,
            Provider<PrinterDataRepository> printerDataRepositoryProvider,
            Provider<TabModelMapper> tabModelMapperProvider,
            Provider<TabCache> tabCacheProvider,
            Provider<SpManager> spManagerProvider,
            Provider<AppConfigModelMapper> appConfigModelMapperProvider,
            Provider<UserDataRepository> userDataRepositoryProvider,
            Provider<ReceiptLogoModelMapper> receiptLogoModelMapperProvider) {
        return new MainPresenter_Factory(
                contextProvider,
                executorTransformerProvider,
                environmentDataRepoProvider,
                messageDataRepositoryProvider,
                printerDataRepositoryProvider,
                tabModelMapperProvider,
                tabCacheProvider,
                spManagerProvider,
                appConfigModelMapperProvider,
                userDataRepositoryProvider,
                receiptLogoModelMapperProvider);
    }

    /**
     * Builds a presenter from ready values, with no providers involved. The argument order mirrors
     * MainPresenter's constructor exactly.
     */
    public static MainPresenter newInstance(
            Context context,
            ExecutorTransformer executorTransformer,
            EnvironmentDataRepo environmentDataRepo,
            MessageDataRepository messageDataRepository,
            PrinterDataRepository printerDataRepository,
            TabModelMapper tabModelMapper,
            TabCache tabCache,
            SpManager spManager,
            AppConfigModelMapper appConfigModelMapper,
            UserDataRepository userDataRepository,
            ReceiptLogoModelMapper receiptLogoModelMapper) {
        // Passes the values straight to the @Inject constructor. Adding a constructor parameter
        // needs a matching provider field, constructor argument, create argument and get() entry
        // here.
        return new MainPresenter(
                context,
                executorTransformer,
                environmentDataRepo,
                messageDataRepository,
                printerDataRepository,
                tabModelMapper,
                tabCache,
                spManager,
                appConfigModelMapper,
                userDataRepository,
                receiptLogoModelMapper);
    }
}
