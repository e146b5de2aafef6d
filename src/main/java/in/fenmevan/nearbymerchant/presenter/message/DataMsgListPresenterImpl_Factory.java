/*
 * Dagger factory for DataMsgListPresenterImpl. create stores the providers for the repository,
 * Context and SpManager. get resolves them in constructor order and calls newInstance, so each
 * call builds a new presenter.
 */
package in.fenmevan.nearbymerchant.presenter.message;

import android.content.Context;

import com.cyrabex.essential.manager.SpManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.MessageDataRepository;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DataMsgListPresenterImpl_Factory implements Factory<DataMsgListPresenterImpl> {
    public final Provider<MessageDataRepository> repositoryProvider;
    public final Provider<Context> contextProvider;
    public final Provider<SpManager> spManagerProvider;

    public DataMsgListPresenterImpl_Factory(Provider<MessageDataRepository> repositoryProvider, Provider<Context> contextProvider, Provider<SpManager> spManagerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.contextProvider = contextProvider;
        this.spManagerProvider = spManagerProvider;
    }

    // Each provider is read once per call. Shared or new dependencies depend on their bindings,
    // but the presenter itself is always new.
    @Override
    public DataMsgListPresenterImpl get() {
        return newInstance(repositoryProvider.get(), contextProvider.get(), spManagerProvider.get());
    }

    public static DataMsgListPresenterImpl_Factory create(Provider<MessageDataRepository> repositoryProvider, Provider<Context> contextProvider, Provider<SpManager> spManagerProvider) {
        return new DataMsgListPresenterImpl_Factory(repositoryProvider, contextProvider, spManagerProvider);
    }

    // Plain constructor call with the same argument order (repository, context, preferences),
    // usable without providers.
    public static DataMsgListPresenterImpl newInstance(MessageDataRepository messageDataRepository, Context context, SpManager spManager) {
        return new DataMsgListPresenterImpl(messageDataRepository, context, spManager);
    }
}
