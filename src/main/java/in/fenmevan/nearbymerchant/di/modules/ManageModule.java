package in.fenmevan.nearbymerchant.di.modules;

/**
 * Listed by its component for grouping; provides nothing, since the presenters it serves are
 * built from their @Inject constructors.
 */
@dagger.Module
public class ManageModule {
}
