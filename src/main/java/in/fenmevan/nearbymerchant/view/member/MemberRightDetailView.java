/*
 * Extends DownloadPromotionView with one call that renders a whole MemberRightDetailModel.
 */
package in.fenmevan.nearbymerchant.view.member;

import in.fenmevan.nearbymerchant.model.member.MemberRightDetailModel;
import in.fenmevan.nearbymerchant.view.DownloadPromotionView;

public interface MemberRightDetailView extends DownloadPromotionView {
    void renderView(MemberRightDetailModel data);
}
