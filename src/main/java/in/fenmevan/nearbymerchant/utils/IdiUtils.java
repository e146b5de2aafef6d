/*
 * Hands out view ids from a shared atomic counter that starts at 1 and wraps back to 1 after
 * 0xffffff, so ids stay positive.
 */
package in.fenmevan.nearbymerchant.utils;

import java.util.concurrent.atomic.AtomicInteger;

public class IdiUtils {

    public static final AtomicInteger viewIdCounter = new AtomicInteger(1);

    public static int generateViewId() {
        while (true) {
            int viewId = viewIdCounter.get();
            int uniqueCcounter = viewId + 1;
            if ((uniqueCcounter) > 0xffffff) {
                uniqueCcounter = 1;
            }
            // If another thread moved the counter first, the compare-and-set fails and the loop
            // retries; at 0xffffff that value is returned and the counter resets to 1.
            if (viewIdCounter.compareAndSet(viewId, uniqueCcounter)) {
                return viewId;
            }
        }
    }
}
