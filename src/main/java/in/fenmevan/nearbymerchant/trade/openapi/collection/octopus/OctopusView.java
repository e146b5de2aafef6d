/*
 * The view contract the Octopus presenter needs: the host activity for launching the card trade,
 * and the title.
 */
package in.fenmevan.nearbymerchant.trade.openapi.collection.octopus;

import android.app.Activity;

import in.fenmevan.nearbymerchant.view.BaseLogicView;

/**
 *@desc 八达通刷卡(for OpenApi)
 *@用于代收模块
 */
public interface OctopusView extends BaseLogicView {

    Activity getHostActivity();

    void setTitle(String title);
}
