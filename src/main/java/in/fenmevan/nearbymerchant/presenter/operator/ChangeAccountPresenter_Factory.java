/*
 * Dagger factory for ChangeAccountPresenter, holding one provider per constructor dependency:
 * context, user repository, login presenter, operator repository, model mapper and executor
 * transformer. get asks every provider for a value on each call and forwards them to newInstance,
 * so each call builds a new presenter from whatever instances the providers return at that moment.
 * create wraps the six providers without resolving any. newInstance constructs from values already
 * resolved.
 */
package in.fenmevan.nearbymerchant.presenter.operator;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import in.fenmevan.nearbymerchant.data.repository.OperatorDataRepo;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.model.operator.OperatorModelMapper;
import in.fenmevan.nearbymerchant.presenter.login.LoginLogicPresenter;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ChangeAccountPresenter_Factory implements Factory<ChangeAccountPresenter> {
  public final Provider<Context> contextProvider;

  public final Provider<UserDataRepository> userRepoProvider;

  public final Provider<LoginLogicPresenter> loginPresenterProvider;

  public final Provider<OperatorDataRepo> operatorRepoProvider;

  // Supplies the OperatorModelMapper that the presenter uses to turn fetched operator lists into
  // models.
  public final Provider<OperatorModelMapper> mapperProvider;

  public final Provider<ExecutorTransformer> transformerProvider;

  public ChangeAccountPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<UserDataRepository> userRepoProvider,
      Provider<LoginLogicPresenter> loginPresenterProvider,
      Provider<OperatorDataRepo> operatorRepoProvider,
      Provider<OperatorModelMapper> mapperProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    this.contextProvider = contextProvider;
    this.userRepoProvider = userRepoProvider;
    this.loginPresenterProvider = loginPresenterProvider;
    this.operatorRepoProvider = operatorRepoProvider;
    this.mapperProvider = mapperProvider;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public ChangeAccountPresenter get() {
    // The login presenter is drawn from its provider on every get. The built presenter forwards
    // create and destroy to it and uses it for the final login step of an account switch.
    return newInstance(
        contextProvider.get(),
        userRepoProvider.get(),
        loginPresenterProvider.get(),
        operatorRepoProvider.get(),
        mapperProvider.get(),
        transformerProvider.get());
  }

  public static ChangeAccountPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<UserDataRepository> userRepoProvider,
      Provider<LoginLogicPresenter> loginPresenterProvider,
      Provider<OperatorDataRepo> operatorRepoProvider,
      Provider<OperatorModelMapper> mapperProvider,
      Provider<ExecutorTransformer> transformerProvider) {
    return new ChangeAccountPresenter_Factory(
        contextProvider,
        userRepoProvider,
        loginPresenterProvider,
        operatorRepoProvider,
        mapperProvider,
        transformerProvider);
  }

  // Parameters follow the presenter constructor's order: context, user repository, login
  // presenter, operator repository, mapper, transformer.
  public static ChangeAccountPresenter newInstance(
      Context context,
      UserDataRepository userRepo,
      LoginLogicPresenter loginPresenter,
      OperatorDataRepo operatorRepo,
      OperatorModelMapper operatorModelMapper,
      ExecutorTransformer transformer) {
    return new ChangeAccountPresenter(
        context,
        userRepo,
        loginPresenter,
        operatorRepo,
        operatorModelMapper,
        transformer);
  }
}
