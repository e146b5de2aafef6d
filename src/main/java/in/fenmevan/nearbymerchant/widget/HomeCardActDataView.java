/*
 * LinearLayout that shows one figure as three texts: a value, a description and a unit. Every
 * constructor ends in the three-argument one, which inflates include_home_card_act_data into this
 * view and binds the texts. The setters then write straight to them.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;

public class HomeCardActDataView extends LinearLayout {

    @BindView(R.id.tv_data_desc)
    public TextView tvDataDesc;
    @BindView(R.id.tv_data)
    public BoldMoreTextView tvData;
    @BindView(R.id.tv_unit)
    public TextView tvUnit;

    public HomeCardActDataView(Context context) {
        this(context, null);
    }

    public HomeCardActDataView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeCardActDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        // With attachToRoot true, inflate returns this view, so binding searches the whole
        // inserted layout.
        final View root = LayoutInflater.from(context).inflate(R.layout.include_home_card_act_data, this, true);
        ButterKnife.bind(this, root);
    }

    /**
     * Accepts any string as given; HomeActDataCardView only calls these setters when all three
     * values are non-null.
     */
    public void setData(String text) {
        tvData.setText(text);
    }

    public void setDataDesc(String text) {
        tvDataDesc.setText(text);
    }

    public void setUnit(String text) {
        tvUnit.setText(text);
    }
}
