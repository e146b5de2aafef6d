package in.fenmevan.nearbymerchant.app;

/**
 * The setup one process of the app runs when the application is created; AppInitFactory picks it
 * by process name.
 */
public abstract class AppInitialization {

    public abstract void onAppCreate(MerchantApplication application);
}
