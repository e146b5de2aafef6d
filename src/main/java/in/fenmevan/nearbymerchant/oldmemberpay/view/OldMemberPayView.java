package in.fenmevan.nearbymerchant.oldmemberpay.view;

import in.fenmevan.nearbymerchant.oldmemberpay.model.OldMemberPayModel;
import in.fenmevan.nearbymerchant.oldmemberpay.model.OldMemberPayPriceModel;
import in.fenmevan.nearbymerchant.oldmemberpay.pcl.OldMemberPayPcl;
import in.fenmevan.nearbymerchant.view.BaseUiLogicView;
import in.fenmevan.nearbymerchant.view.Interaction;
import java.util.List;

public interface OldMemberPayView extends BaseUiLogicView {
    void renderDescriptionList(List<OldMemberPayModel.DescriptionModel> data);
    void renderHint(String title);
    void renderPriceInfoList(List<OldMemberPayPriceModel> data);

    interface InteractionListener extends Interaction {
        void goToPayResultActivity(OldMemberPayPcl payPcl);
        void goToPaySdkActivity(String sdkToken, String orderId);
    }
}
