/*
 * A view contract that adds nothing to BaseUiLogicView; its InteractionListener lets the logic
 * return a result code with a MemberCheapCodePcl and close the screen after a delay.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import in.fenmevan.nearbymerchant.parcelable.member.MemberCheapCodePcl;
import in.fenmevan.nearbymerchant.view.BaseUiLogicView;
import in.fenmevan.nearbymerchant.view.Interaction;

public interface MemberCheapCodeView extends BaseUiLogicView {
    interface InteractionListener extends Interaction {
        void setResult(int resultCode, MemberCheapCodePcl pcl);
        void finishActivityDelay(long delay);
    }
}
