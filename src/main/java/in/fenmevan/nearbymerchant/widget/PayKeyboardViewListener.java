/*
 * Callbacks from the pay keypad: digit taps, point taps, a delete press, and the deletes
 * themselves, which can repeat while the key is held.
 */
package in.fenmevan.nearbymerchant.widget;

public interface PayKeyboardViewListener {
  /** 点击数字 */
  void clickNum(String num);
  /** 点击删除 */
  void clickDel();
  /** 点击小数点 */
  void clickPoint();
  /** 清除数字 */
  void delNum();
}
