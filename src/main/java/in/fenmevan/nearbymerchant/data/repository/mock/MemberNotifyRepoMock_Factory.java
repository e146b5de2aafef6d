/*
 * Lets Dagger obtain MemberNotifyRepoMock objects. create() returns one shared factory, and each
 * get() on it builds a new mock, so no mock instance is cached or reused.
 */
package in.fenmevan.nearbymerchant.data.repository.mock;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class MemberNotifyRepoMock_Factory implements Factory<MemberNotifyRepoMock> {
    @Override
    public MemberNotifyRepoMock get() {
        return newInstance();
    }

    public static MemberNotifyRepoMock_Factory create() {
        return InstanceHolder.getInstance();
    }

    public static MemberNotifyRepoMock newInstance() {
        return new MemberNotifyRepoMock();
    }

    /**
     * The holder class builds the shared factory only when create() first touches it. Class
     * initialization guarantees this happens once, even if threads race on first use.
     */
    public static final class InstanceHolder {
        public static final MemberNotifyRepoMock_Factory INSTANCE = new MemberNotifyRepoMock_Factory();

        public static MemberNotifyRepoMock_Factory getInstance() {
            return INSTANCE;
        }
    }
}
