/*
 * Supplies MemberCardCreatePresenter to Dagger from a single context provider. get resolves the
 * context and constructs a new presenter on every call, while create and newInstance build the
 * factory or the presenter directly.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class MemberCardCreatePresenter_Factory implements Factory<MemberCardCreatePresenter> {
    public final Provider<Context> contextProvider;

    public MemberCardCreatePresenter_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public MemberCardCreatePresenter get() {
        return newInstance(contextProvider.get());
    }

    public static MemberCardCreatePresenter_Factory create(Provider<Context> contextProvider) {
        return new MemberCardCreatePresenter_Factory(contextProvider);
    }

    public static MemberCardCreatePresenter newInstance(Context contextProvider) {
        return new MemberCardCreatePresenter(contextProvider);
    }
}
