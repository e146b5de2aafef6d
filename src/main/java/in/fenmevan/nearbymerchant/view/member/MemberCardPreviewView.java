/*
 * Contract of the member-card preview: it renders a MemberCardPreviewMode, the point-type logo
 * from a count, and hint views.
 */
package in.fenmevan.nearbymerchant.view.member;

import in.fenmevan.nearbymerchant.model.member.MemberCardPreviewMode;
import in.fenmevan.nearbymerchant.view.BaseUiLogicView;
import in.fenmevan.nearbymerchant.view.Interaction;

public interface MemberCardPreviewView extends BaseUiLogicView {
    void hideGatherMorePointsHint();
    void renderModifyOldHintView(String startHint, String confirmText);
    void renderPointTypeLogo(int pointsCount);
    void renderPreView(MemberCardPreviewMode mode);
    void showGatherMorePointsHint();

    /**
     * Calls the host handles: finishing after a delay and setting the activity result, OK when
     * true.
     */
    interface InteractionListener extends Interaction {
        void delayFinishActivity(long delay);
        void setActivityResult(boolean isSetResultOk);
    }
}
