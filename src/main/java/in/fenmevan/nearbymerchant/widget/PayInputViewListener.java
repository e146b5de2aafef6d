/*
 * Receives the raw amount text, without commas, each time the pay input changes or is reset.
 */
package in.fenmevan.nearbymerchant.widget;

public interface PayInputViewListener {
  /** 设置金额 */
  void setNum(String num);
}
