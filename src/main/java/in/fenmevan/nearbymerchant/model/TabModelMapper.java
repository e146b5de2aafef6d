/*
 * Turns the tab list of a MainTabsEntity into TabModel objects ready for display. transfer() walks
 * the entries in order and picks a branch by comparing each link, ignoring case, with six known
 * links. A match fills the icons and name from local drawables and strings through one apply
 * method; anything else keeps the entity's own icon strings. Each model then gets the same colour
 * for both states, plus the entity's link.
 */
package in.fenmevan.nearbymerchant.model;

import android.content.Context;
import android.net.Uri;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.MainTabsEntity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TabModelMapper {

    public Context context;

    @Inject
    public TabModelMapper(Context context) {
        this.context = context;
    }

    /**
     * Each apply method sets the icon, selected icon and name only; transfer() sets the colour and
     * link afterwards.
     */
    public final void applyCollectMoneyTab(TabModel tabModel) {
        tabModel.setIcon(Uri.parse(resourceIdToString(R.drawable.icn_home_tab_scan)));
        tabModel.setIcon_selected(Uri.parse(resourceIdToString(R.drawable.icn_home_tab_scan_selected)));
        tabModel.setName(context.getString(R.string.home_accquire));
    }

    public final void applyHomeTab(TabModel tabModel) {
        tabModel.setIcon(Uri.parse(resourceIdToString(R.drawable.ic_home_tab_home)));
        tabModel.setIcon_selected(Uri.parse(resourceIdToString(R.drawable.ic_home_tab_home_selected)));
        tabModel.setName(context.getString(R.string.home_page));
    }

    public final void applyMineTab(TabModel tabModel) {
        tabModel.setIcon(Uri.parse(resourceIdToString(R.drawable.ic_home_tab_my)));
        tabModel.setIcon_selected(Uri.parse(resourceIdToString(R.drawable.ic_home_tab_my_selected)));
        tabModel.setName(context.getString(R.string.mine));
    }

    public final void applyMessageTab(TabModel tabModel) {
        tabModel.setIcon(Uri.parse(resourceIdToString(R.drawable.ic_home_tab_news_white_bg)));
        tabModel.setIcon_selected(Uri.parse(resourceIdToString(R.drawable.ic_home_tab_news_selected)));
        tabModel.setName(context.getString(R.string.message));
    }

    public final void applyServiceTab(TabModel tabModel) {
        tabModel.setIcon(Uri.parse(resourceIdToString(R.drawable.ic_home_tab_function)));
        tabModel.setIcon_selected(Uri.parse(resourceIdToString(R.drawable.ic_home_tab_function_selected)));
        tabModel.setName(context.getString(R.string.home_service));
    }

    public final void applyTradeListTab(TabModel tabModel) {
        tabModel.setIcon(Uri.parse(resourceIdToString(R.drawable.icn_home_tab_transactions)));
        tabModel.setIcon_selected(Uri.parse(resourceIdToString(R.drawable.icn_home_tab_transactions_selected)));
        tabModel.setName(context.getString(R.string.home_tradelist));
    }

    /**
     * Gives the packed ARGB colour int as decimal text, the same form that defaultTabsJson() in
     * TabCache writes.
     */
    public final String resolveColorString(int colorResId) {
        return String.valueOf(context.getResources().getColor(colorResId));
    }

    /**
     * Icon Uris built from this text are bare decimal ids with no scheme, not content or file
     * Uris.
     */
    public final String resourceIdToString(int resourceId) {
        return String.valueOf(resourceId);
    }

    public List<TabModel> transfer(MainTabsEntity tabsEntity) {
        // A null entity or a null tab list yields null rather than an empty list, so callers must
        // check.
        if (tabsEntity == null || tabsEntity.getTabs() == null) {
            return null;
        }

        List<TabModel> result = new ArrayList<>();
        // The result keeps the order of the entity's tabs, and duplicate links give duplicate
        // models.
        for (MainTabsEntity.TabsEntity tabEntity : tabsEntity.getTabs()) {
            TabModel tabModel = new TabModel();
            if ("nearmcht://view-home-module".equalsIgnoreCase(tabEntity.getLink())) {
                applyHomeTab(tabModel);
            } else if ("nearmcht://view-more-module".equalsIgnoreCase(tabEntity.getLink())) {
                applyServiceTab(tabModel);
            } else if ("nearmcht://view-message-module".equalsIgnoreCase(tabEntity.getLink())) {
                applyMessageTab(tabModel);
            } else if ("nearmcht://view-mine-module".equalsIgnoreCase(tabEntity.getLink())) {
                applyMineTab(tabModel);
            } else if ("nearmcht://view-collect-money".equalsIgnoreCase(tabEntity.getLink())) {
                applyCollectMoneyTab(tabModel);
            } else if ("nearmcht://view-trade-list".equalsIgnoreCase(tabEntity.getLink())) {
                applyTradeListTab(tabModel);
            } else {
                // For an unknown link the name is never set, so it stays null.
                tabModel.setIcon(Uri.parse(tabEntity.getIcon()));
                tabModel.setIcon_selected(Uri.parse(tabEntity.getIcon_selected()));
                //返回不可用默认规则的值，则使用接口返回的数据
            }

            // Both states get this one colour; the entity's colour values are not read here.
            tabModel.setColor(resolveColorString(R.color.palette_black));
            //放入color
            tabModel.setColor_selected(resolveColorString(R.color.palette_black));
            tabModel.setLink(tabEntity.getLink());
            result.add(tabModel);
        }
        return result;
    }
}
