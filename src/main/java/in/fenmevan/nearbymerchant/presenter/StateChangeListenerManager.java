/*
 * Keeps a list of StateChangeListener callbacks and calls one of the three methods on each when a
 * notify method runs; callbacks run on the caller's thread, in the order they were registered.
 */
package in.fenmevan.nearbymerchant.presenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells the registered marketing screens that an activity (notice, notify, special sale) was
 * created, modified or deleted elsewhere, so that they reload.
 */
public class StateChangeListenerManager {

    public interface StateChangeListener {
        void onMarketCreated();

        void onMarketModified();

        void onMarketDeleted();
    }

    private final List<StateChangeListener> listeners = new ArrayList<>();

    public void registerChangeListener(StateChangeListener listener) {
        // A null listener is ignored, and so is one that is already registered, so a listener is
        // never called twice for one event.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterChangeListener(StateChangeListener listener) {
        listeners.remove(listener);
    }

    public void notifyActCreated() {
        // The loop runs over a copy, so a listener may unregister itself or others during the call
        // without a ConcurrentModificationException.
        for (StateChangeListener listener : new ArrayList<>(listeners)) {
            listener.onMarketCreated();
        }
    }

    public void notifyActModified() {
        for (StateChangeListener listener : new ArrayList<>(listeners)) {
            listener.onMarketModified();
        }
    }

    public void notifyActDeleted() {
        for (StateChangeListener listener : new ArrayList<>(listeners)) {
            listener.onMarketDeleted();
        }
    }
}
