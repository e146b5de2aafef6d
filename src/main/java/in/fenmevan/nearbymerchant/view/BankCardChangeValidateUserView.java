/*
 * View contract extending BaseLogicView with a single setter that takes an account string.
 */
package in.fenmevan.nearbymerchant.view;

public interface BankCardChangeValidateUserView extends BaseLogicView {
    void setAccount(String account);
}
