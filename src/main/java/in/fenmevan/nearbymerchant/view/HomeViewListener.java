/*
 * Single-callback contract whose method signature also appears on HomeView.
 */
package in.fenmevan.nearbymerchant.view;

public interface HomeViewListener {

    void gotoAllServicePage();
}
