package in.fenmevan.nearbymerchant.view;

import in.fenmevan.nearbymerchant.data.entity.manage.ActivityInfo;
import in.fenmevan.nearbymerchant.data.entity.manage.FoodInfo;

public interface ActivityEditView extends BaseUiLogicView {

    void popBack();

    void renderActivityInfo(ActivityInfo.Info activityInfo);

    void renderAvailableTime(String startTime, String endTime);

    void renderFoodInfo(FoodInfo.Info foodInfo);

    void renderGoodsTypeName(String name);

    void showFoodTypeChooseDialog(String[] goodsTypeNameStrings, Integer[] goodsTypeNames);

    void showTimePickDialog(int startHour, int startMinute, int endHour, int endMinute);

    interface InteractionListener {
        void finishActivity();

        void onEditFinish();
    }
}
