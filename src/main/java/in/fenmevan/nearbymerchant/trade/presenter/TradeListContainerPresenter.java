/*
 * Drives the title bar of the trade list container screen. It shows the current-month label,
 * decides whether the back and statistic entries appear, and opens the filter or statistic screens
 * on click. setView must be called before intData, because initTitleBar writes to the view
 * straight away. A filter result coming back through handleActivityResult only replaces the title
 * with the chosen time label.
 */
package in.fenmevan.nearbymerchant.trade.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.essential.manager.SpManager;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.common.IntentRequestCode;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.trade.activity.TradeFilterActivity;
import in.fenmevan.nearbymerchant.trade.model.TradeFilterCondition;
import in.fenmevan.nearbymerchant.trade.view.TradeListContainerView;
import in.fenmevan.nearbymerchant.ui.activity.WebActivity;

import javax.inject.Inject;

import timber.log.Timber;

public class TradeListContainerPresenter extends BasePresenter {
    public Context context;
    /**
     * Null until setView runs. Every method that touches the title dereferences it.
     */
    public TradeListContainerView view;
    public SpManager spManager;
    /**
     * Read from SpManager in initTitleBar. An empty string hides the statistic entry in the title
     * bar.
     */
    public String statisticUrl;

    @Inject
    public TradeListContainerPresenter(Context context, SpManager spManager) {
        this.context = context;
        this.spManager = spManager;
    }

    public void intData(Bundle param) {
        initTitleBar(param);
    }

    public final void initTitleBar(Bundle param) {
        // A bundle without the hasBack key yields false, so the title is set up as if there were
        // no back entry. A null bundle would fail here.
        boolean hasBack = param.getBoolean("hasBack");
        this.statisticUrl = spManager.getString("is_show_tradelist_statistic", "");
        this.view.setTitle(context.getString(R.string.curr_month));
        this.view.initTitle(!TextUtils.isEmpty(statisticUrl), hasBack);
    }

    public void setView(TradeListContainerView view) {
        this.view = view;
    }

    public void clickBack() {
        interaction.finishActivity();
    }

    public void clickFilter() {
        NearStatistic.onSdkEvent(context, "ORDERLIST_FILTER_COUNT");
        interaction.startNearActivityForResult(TradeFilterActivity.getCallingIntent(context), IntentRequestCode.REQUEST_CODE_FILTER);
    }

    public void clickStatistic() {
        NearStatistic.onSdkEvent(context, "ORDERLIST_STATISTICS_COUNT");
        interaction.startNearActivity(WebActivity.getIntent(context, statisticUrl, "", true));
    }


    /**
     * Only the filter request code is handled. A cancelled result, a null intent or any other
     * request code leaves the title unchanged.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case IntentRequestCode.REQUEST_CODE_FILTER:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    TradeFilterCondition filterCondition = data.getParcelableExtra("filter_condition");
                    if (filterCondition == null) {
                        Timber.e("trade filter condition is null.");
                        return;
                    }
                    // The title follows the time label chosen in the filter screen instead of
                    // always showing the current month.
                    view.setTitle(filterCondition.getFilterTimeModel().getTimeUiShow());
                }
                break;
        }
    }
}
