/*
 * A RelativeLayout that inflates its own layout and shows one statistic as a value, a unit and a
 * description line. Callers fill each text with its own setter. The description can also get a
 * trailing icon that responds to taps. The views are bound during construction, so every setter
 * relies on the constructor having finished.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;

public class HomeCardStatisticsDataView extends RelativeLayout{
    @BindView(R.id.tv_data) public BoldMoreTextView tvData;
    @BindView(R.id.tv_unit) public TextView tvUnit;
    @BindView(R.id.tv_data_desc) public TextView tvDataDesc;

    public HomeCardStatisticsDataView(Context context) {
        this(context, null);
    }

    public HomeCardStatisticsDataView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The two shorter constructors delegate here, so init runs once per instance whichever
     * constructor is used.
     */
    public HomeCardStatisticsDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true, the layout's children are added under this view and the returned
        // view is this view, so the bind below searches this view's own subtree.
        View view = inflater.inflate(R.layout.include_home_card_statistics_data, this, true);
        ButterKnife.bind(this, view);
    }

    public void setData(String data) {
        tvData.setText(data);
    }

    public void setDataDesc(String desc) {
        tvDataDesc.setText(desc);
    }

    public void setDataDescDrawable(int resId, View.OnClickListener listener) {
        Drawable drawable = ResourceUtil.getDrawable(getResources(), resId);
        // setCompoundDrawables draws nothing useful unless bounds are set first; the drawable's
        // minimum size is used as those bounds.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // The icon goes on the right of the description, and the other three sides are set to
        // null, which replaces any icons put there before.
        tvDataDesc.setCompoundDrawables(null, null, drawable, null);
        tvDataDesc.setOnClickListener(listener);
    }

    public void setUnit(String unit) {
        tvUnit.setText(unit);
    }

}
