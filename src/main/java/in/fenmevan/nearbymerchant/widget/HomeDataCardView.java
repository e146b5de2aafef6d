/*
 * A card with a drop shadow that shows a coloured tag, a title and up to four statistic cells.
 * init inflates the layout, binds the views and sets the shadow colour, radius and padding.
 * setData copies a HomeDataCardModel into those views: the tag colour and the title only when they
 * are non-empty, then each list item into the cell with the same index. When a non-empty
 * explanation is present, the cell's description gets an icon that opens a one-button dialog
 * showing that text.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrabex.essential.utils.ScreenUtil;
import com.cyrabex.essential.widget.ShadowLayout;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.home.HomeDataCardModel;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;

import java.util.List;

public class HomeDataCardView extends ShadowLayout{
    @BindView(R.id.iv_tag) public ModuleTagView tagView;
    @BindView(R.id.tv_act_title) public BoldTextView tvActTitle;
    @BindView(R.id.statistics_data_1) public HomeCardStatisticsDataView statisticsData1;
    @BindView(R.id.statistics_data_2) public HomeCardStatisticsDataView statisticsData2;
    @BindView(R.id.statistics_data_3) public HomeCardStatisticsDataView statisticsData3;
    @BindView(R.id.statistics_data_4) public HomeCardStatisticsDataView statisticsData4;

    public HomeDataCardView(Context context) {
        super(context);
        init(context);
    }

    public final void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.home_data_card, this, true);
        ButterKnife.bind(this, view);

        setShadowColor(ResourceUtil.getColor(getResources(), R.color.palette_black_10_home_card));
        int px04 = ScreenUtil.dip2px(context, 4.0F);
        setShadowRadius(px04);

        int px02 = ScreenUtil.dip2px(context, 2.0F);
        // The padding is the shadow radius plus another 2dp, both converted by the same helper;
        // for example, if the helper returns 8 for 4dp and 4 for 2dp, each side gets 12px.
        int padding = px02 + px04;
        setPadding(padding, padding, padding, padding);
    }

    /**
     * A new dialog is built and shown on every tap, with explain as the message and a single
     * confirm button labelled from resources.
     */
    private void showExplainDialog(String explain, View view) {
        DialogFactory.getSingleBtnDialogBuilder()
                .setMsg(explain)
                .setConfirmBtnText(getResources().getString(R.string.i_know_it))
                .setEnhanceConfirm(1)
                .build(getContext())
                .show();
    }

    /**
     * When explain is null or empty, the cell is left untouched, so an icon and listener set by an
     * earlier call stay in place.
     */
    public final void bindExplain(HomeCardStatisticsDataView homeCardStatisticsDataView, String explain) {
        if (!TextUtils.isEmpty(explain)){
            homeCardStatisticsDataView.setDataDescDrawable(R.drawable.ic_home_explain,
                    v -> showExplainDialog(explain, v));
        }
    }

    /**
     * An empty tag colour or title keeps whatever the view showed before, and getData must return
     * a non-null list because size() is called on it directly.
     */
    public void setData(HomeDataCardModel homeDataCardModel) {
        String tagColor = homeDataCardModel.getCardColor();
        String actTitle = homeDataCardModel.getCardTitle();
        if (!TextUtils.isEmpty(tagColor)) {
            tagView.setColor(tagColor);
        }

        if (!TextUtils.isEmpty(actTitle)) {
            tvActTitle.setText(actTitle);
        }

        List<HomeDataCardModel.CardData> dataList = homeDataCardModel.getData();
        int dataListSize = dataList.size();
        for (int i = 0; i < dataListSize; i++) {
            HomeDataCardModel.CardData cardData = dataList.get(i);
            String data = cardData.getData();
            String dataDesc = cardData.getDataDesc();
            String dataUnit = cardData.getDataUnit();
            String dataExplain = cardData.getDataExplain();
            // The loop stops at the first item with a null value, description or unit, so that
            // cell and every later cell keep their old contents; for example, if the second of
            // three items has a null unit, only the first cell is filled.
            if (data == null || dataDesc == null || dataUnit == null) {
                break;
            }
            // Indexes above 3 match no case, so a fifth or later item is read but never shown.
            switch (i) {
                case 0:
                    statisticsData1.setData(data);
                    statisticsData1.setDataDesc(dataDesc);
                    statisticsData1.setUnit(dataUnit);
                    if (!TextUtils.isEmpty(dataExplain))
                        bindExplain(statisticsData1, dataExplain);
                    break;
                case 1:
                    statisticsData2.setData(data);
                    statisticsData2.setDataDesc(dataDesc);
                    statisticsData2.setUnit(dataUnit);
                    bindExplain(statisticsData2, dataExplain);
                    break;
                case 2:
                    statisticsData3.setData(data);
                    statisticsData3.setDataDesc(dataDesc);
                    statisticsData3.setUnit(cardData.getDataUnit());
                    bindExplain(statisticsData3, dataExplain);
                    break;
                case 3:
                    statisticsData4.setData(data);
                    statisticsData4.setDataDesc(dataDesc);
                    statisticsData4.setUnit(dataUnit);
                    bindExplain(statisticsData4, dataExplain);
                    break;
            }

        }

    }
}
