/*
 * Declares two display calls: render a list of rule strings, and set content text.
 */
package in.fenmevan.nearbymerchant.view.member;

import in.fenmevan.nearbymerchant.view.BaseUiLogicView;
import java.util.List;

public interface MemberRightCreateView extends BaseUiLogicView {
    void renderRule(List<String> dataList);
    void setContent(String content);
}
