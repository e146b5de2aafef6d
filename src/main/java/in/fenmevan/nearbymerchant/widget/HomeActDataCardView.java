/*
 * Builds a home-screen card with a shadow that shows a coloured tag, card title, activity icon,
 * title and description, plus up to three figure blocks. The constructor inflates home_act_card,
 * binds the child views and sets the shadow colour, radius and padding. setData then copies a
 * model into those views, skipping empty strings so existing content stays, and fills the figure
 * blocks in list order.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.essential.utils.ScreenUtil;
import com.cyrabex.essential.widget.ShadowLayout;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.home.HomeActDataCardModelModel;
import in.fenmevan.nearbymerchant.model.home.HomeDataCardModel;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;

import java.util.List;

public class HomeActDataCardView extends ShadowLayout {

    @BindView(R.id.iv_tag)
    public ModuleTagView tagView;
    @BindView(R.id.tv_card_title)
    public BoldTextView tvCardTitle;
    @BindView(R.id.dv_act_icon)
    public SimpleDraweeView dvActIcon;
    @BindView(R.id.tv_act_title)
    public TextView     tvActTitle;
    @BindView(R.id.tv_act_desc)
    public TextView     tvActDesc;
    @BindView(R.id.act_data_1)
    public HomeCardActDataView actData1;
    @BindView(R.id.act_data_2)
    public HomeCardActDataView actData2;
    @BindView(R.id.act_data_3)
    public HomeCardActDataView actData3;

    public HomeActDataCardView(Context context) {
        super(context);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        ButterKnife.bind(this, inflater.inflate(R.layout.home_act_card, this, true));
        setShadowColor(ResourceUtil.getColor(getResources(), R.color.palette_black_10_home_card));
        // The same radius value is used for the shadow and as the base of the padding below.
        final int radius = ScreenUtil.dip2px(context, 4f);
        setShadowRadius(radius);
        // Padding on each side is the shadow radius plus dip2px of 2f; if those gave 8 and 4, all
        // four sides would get 12.
        int padding = ScreenUtil.dip2px(context, 2f) + radius;
        setPadding(padding, padding, padding, padding);
    }


    /**
     * dataCardModel and its getData list must be non-null, since both are dereferenced without
     * checks.
     */
    public void setData(HomeActDataCardModelModel dataCardModel) {
        String tagColor = dataCardModel.getCardColor();
        String TitleName = dataCardModel.getCardTitle();
        String actTitle = dataCardModel.getActName();
        String dvActIconUrl = dataCardModel.getActIcon();
        String actDesc = dataCardModel.getActDesc();

        // An empty or null field leaves that view as it was, so a reused card keeps values from an
        // earlier call.
        if (! TextUtils.isEmpty(tagColor)) tagView.setColor(tagColor);

        if (! TextUtils.isEmpty(TitleName)) tvCardTitle.setText(TitleName);

        if (! TextUtils.isEmpty(actTitle)) tvActTitle.setText(actTitle);

        if (! TextUtils.isEmpty(dvActIconUrl)) dvActIcon.setImageURI(Uri.parse(dvActIconUrl));

        // The description is parsed as HTML, so markup in it is rendered.
        if (! TextUtils.isEmpty(actDesc)) tvActDesc.setText(Html.fromHtml(actDesc));


        // Only entries 0 to 2 reach a view; later ones pass through the loop and hit the default
        // branch.
        List<HomeDataCardModel.CardData> datas = dataCardModel.getData();
        int        size  = datas.size();
        for (int i    = 0; i < size; i ++) {
            HomeDataCardModel.CardData itm     = datas.get(i);
            String                     data    = itm.getData();
            String                     desc    = itm.getDataDesc();
            String                     unit    = itm.getDataUnit();
            // This break leaves the loop, not the switch. The first entry with any null field
            // stops filling: with item 1 missing its unit, only actData1 changes and actData2 and
            // actData3 keep their old values.
            if (data == null || desc == null || unit == null) break;
            switch (i) {
                case 0: {
                    actData1.setData(data);
                    actData1.setDataDesc(desc);
                    actData1.setUnit(itm.getDataUnit());
                }
                break;
                case 1: {
                    actData2.setData(data);
                    actData2.setDataDesc(desc);
                    actData2.setUnit(unit);
                }
                break;
                case 2: {
                    actData3.setData(data);
                    actData3.setDataDesc(desc);
                    actData3.setUnit(unit);
                }
                break;
                default:
                    break;
            }
        }
    }
}
