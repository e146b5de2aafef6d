/*
 * Dagger factory for SystemMsgListPresenterImpl. create stores the providers for the message
 * repository, Context and SpManager. Each get call resolves all three in constructor order and
 * builds a fresh presenter through newInstance.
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
public final class SystemMsgListPresenterImpl_Factory implements Factory<SystemMsgListPresenterImpl> {
    public final Provider<MessageDataRepository> repositoryProvider;
    public final Provider<Context> contextProvider;
    public final Provider<SpManager> spManagerProvider;

    public SystemMsgListPresenterImpl_Factory(Provider<MessageDataRepository> repositoryProvider, Provider<Context> contextProvider, Provider<SpManager> spManagerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.contextProvider = contextProvider;
        this.spManagerProvider = spManagerProvider;
    }

    // Reads each provider once per call. Whether the dependencies are shared depends on their
    // bindings, but the presenter is always new.
    @Override
    public SystemMsgListPresenterImpl get() {
        return newInstance(repositoryProvider.get(), contextProvider.get(), spManagerProvider.get());
    }

    public static SystemMsgListPresenterImpl_Factory create(Provider<MessageDataRepository> repositoryProvider, Provider<Context> contextProvider, Provider<SpManager> spManagerProvider) {
        return new SystemMsgListPresenterImpl_Factory(repositoryProvider, contextProvider, spManagerProvider);
    }

    // Constructor proxy taking repository, context and preferences, in that order, for callers
    // that already hold them.
    public static SystemMsgListPresenterImpl newInstance(MessageDataRepository messageDataRepository, Context context, SpManager spManager) {
        return new SystemMsgListPresenterImpl(messageDataRepository, context, spManager);
    }
}
