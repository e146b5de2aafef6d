/*
 * Per-request settings: a timeout in milliseconds, 90000 by default, and the handler invoked when
 * that timeout fires.
 */
package in.fenmevan.nearbymerchant.push.request;

public class RequestParam {

  public int timeout = 90 * 1000;
  public ITimerHandler timeHandler;

  public ITimerHandler getTimeHandler() {
    return timeHandler;
  }

  public int getTimeout() {
    return timeout;
  }

  public void setTimeHandler(ITimerHandler timeHandler) {
    this.timeHandler = timeHandler;
  }

  public void setTimeout(int timeout) {
    this.timeout = timeout;
  }

}
