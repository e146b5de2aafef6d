/*
 * Callback type whose single method signals a successful pre-authorisation print.
 */
package in.fenmevan.nearbymerchant.trade.presenter;

public interface PrintPreAuthListener {
  void printSuccess();
}
