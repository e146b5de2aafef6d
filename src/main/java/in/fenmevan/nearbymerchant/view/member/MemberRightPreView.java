/*
 * Declares one call that renders a preview from an image URL, title and text.
 */
package in.fenmevan.nearbymerchant.view.member;

import in.fenmevan.nearbymerchant.view.BaseUiLogicView;

public interface MemberRightPreView extends BaseUiLogicView {
    void renderPreData(String imgUrl, String title, String context);
}
