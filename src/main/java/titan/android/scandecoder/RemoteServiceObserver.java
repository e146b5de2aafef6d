/*
 * Declares a single callback, onServiceDeath, for observers of the remote service.
 */
package titan.android.scandecoder;

public interface RemoteServiceObserver {

    public void onServiceDeath();
}
