/*
 * Picks the login strategy named by a tag and builds a new one on every call, handing it the
 * shared context and user repository.
 */
package in.fenmevan.nearbymerchant.presenter.login;

import android.content.Context;

import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;

import javax.inject.Inject;

public class LoginStrategyFactory {

    public Context context;
    public UserDataRepository repository;

    @Inject
    public LoginStrategyFactory(Context context, UserDataRepository userDataRepository) {

        this.context = context;
        repository = userDataRepository;
    }

    public LoginStrategy createStrategy(String strategyTag) {

        switch (strategyTag) {

            case "dynamic":
                return new DynamicDomainLogin(context, repository);

            case "fixed":
                return new FixedDomainLogin(context, repository);

            // Any tag other than "dynamic" or "fixed" falls back to the dynamic strategy.
            default:
                return new DynamicDomainLogin(context, repository);
        }
    }
}
