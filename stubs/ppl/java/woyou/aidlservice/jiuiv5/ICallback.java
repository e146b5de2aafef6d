/*
 * Stand-in of the Sunmi print service's result callback (a device AIDL, not served), for
 * print/aio/sumi; the app passes null.
 */
package woyou.aidlservice.jiuiv5;

public interface ICallback {
    void onRunResult(boolean isSuccess);
}
