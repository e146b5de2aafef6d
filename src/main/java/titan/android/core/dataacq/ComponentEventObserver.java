/*
 * Receives the value string of each event for its registered tag and factor.
 */
package titan.android.core.dataacq;

public interface ComponentEventObserver {
	
	public void onEvent(String cause);
}
