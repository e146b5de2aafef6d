/*
 * Contract of the goods edit screen: it renders a goods item's title, type, image, description and
 * prices, keeps attribute and specification lists that grow, shrink and update by position, and
 * toggles the save and delete buttons.
 */
package in.fenmevan.nearbymerchant.view.goods;

import in.fenmevan.nearbymerchant.model.goods.GoodsAttrModel;
import in.fenmevan.nearbymerchant.model.goods.GoodsSpecificationModel;
import in.fenmevan.nearbymerchant.view.BaseUiLogicView;
import java.util.List;

public interface NewGoodsEditView extends BaseUiLogicView {
    /**
     * enableSaveBtn and unableSaveBtn are a pair with no shared state here, so the last call
     * decides the button's state.
     */
    void enableSaveBtn();

    void hidePricePartLayout();

    void rendAttrList(List<GoodsAttrModel> data);

    void renderAttrListAddNewItem(List<GoodsAttrModel> items);

    void renderGoodsTypeName(String typeName);

    /**
     * Both prices arrive as strings, so any formatting is done before the call.
     */
    void renderPriceLayoutInfo(String price, String cheapPrice);

    void renderRemoveAttrListItem(List<GoodsAttrModel> items, int position);

    void renderRemoveSpecListItem(List<GoodsSpecificationModel> data, int position);

    void renderSpecList(List<GoodsSpecificationModel> data);

    void renderSpecListAddNewItem(List<GoodsSpecificationModel> data);

    void renderTitle(String title);

    void renderUpdateAttr(int position);

    void renderUpdateOldLayout(String imgUrl, String descp, String title, String typeName);

    void renderUpdateSpec(int position);

    void setDelBtnVisible(boolean visible);

    void showPricePartLayout();

    void unableSaveBtn();
}
