/*
 * Displays a coupon activity's total, received and used counts, next to a show/hide detail toggle
 * made of a label and an arrow. Each constructor inflates the layout into this view and binds its
 * children. setData or setDataV2 stores the activity type, fills the counts, picks red or orange
 * colors and resets the toggle to its closed state. isOpenCouponDetail then switches the label and
 * the arrow direction, reading the stored type to pick the color. setDataV2 differs only in also
 * tinting the three counts.
 */
package in.fenmevan.nearbymerchant.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;

public class CouponActivityDetailFloatView extends LinearLayout {

    @BindView(R.id.tv_coupon_total_count)
    public TextView tvCouponTotalCount;
    @BindView(R.id.tv_coupon_receive_count)
    public TextView tvCouponReceiveCount;

    @BindView(R.id.tv_coupon_used_count)
    public TextView tvCouponUsedCount;

    @BindView(R.id.tv_check_coupon_detail)
    public TextView tvCheckCouponDetail;

    @BindView(R.id.iv_check_coupon_detail)
    public ImageView ivCheckCouponDetail;

    /**
     * Written by setData and setDataV2 and read by isOpenCouponDetail; the value "20" selects the
     * red resources, and anything else, including null, selects the orange ones.
     */
    public String activityType;

    public Context context;

    public CouponActivityDetailFloatView(Context context) {
        super(context);
        init(context);
    }


    public CouponActivityDetailFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CouponActivityDetailFloatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CouponActivityDetailFloatView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * With a non-null root, inflate attaches the layout to this view and returns this view, so
     * binding searches the inflated children.
     */
    public final void init(Context context) {
        this.context = context;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.view_coupon_activity_apart, this);
        ButterKnife.bind(this, view);
    }

    /**
     * true shows the hide label with an up arrow, and false shows the show label with a down
     * arrow. The arrow color follows activityType, so this gives the right color only after the
     * data has been set.
     */
    public void isOpenCouponDetail(boolean isOpen) {
        if (isOpen) {
            tvCheckCouponDetail.setText(R.string.coupon_detail_tv_hide_coupon_detail);
            if ("20".equals(activityType)) {
                ivCheckCouponDetail.setImageResource(R.drawable.ic_arrow_up_red);
            } else {
                ivCheckCouponDetail.setImageResource(R.drawable.ic_arrow_up_orange);
            }
        } else {
            tvCheckCouponDetail.setText(R.string.coupon_detail_tv_show_coupon_detail);
            if ("20".equals(activityType)) {
                ivCheckCouponDetail.setImageResource(R.drawable.ic_arrow_down_red);
            } else {
                ivCheckCouponDetail.setImageResource(R.drawable.ic_arrow_down_orange);
            }
        }
    }

    public void setData(final String totalCount, String receiveCount, String usedCount, String activityType) {
        // Stored before anything is drawn, because isOpenCouponDetail, called at the end, reads
        // it.
        this.activityType = activityType;

        tvCouponTotalCount.setText(totalCount);
        tvCouponReceiveCount.setText(receiveCount);
        tvCouponUsedCount.setText(usedCount);

        if ("20".equals(activityType)) {
            tvCheckCouponDetail.setTextColor(getResources().getColor(R.color.palette_hb_red));
        } else {
            tvCheckCouponDetail.setTextColor(getResources().getColor(R.color.palette_hb_orange));
        }

        // Every data load starts with the detail closed.
        isOpenCouponDetail(false);
    }

    /**
     * Same flow as setData, except that the counts are tinted too: with activityType "20", the
     * toggle label and all three counts turn palette_hb_red, otherwise palette_hb_orange.
     */
    public void setDataV2(final String totalCount, String receiveCount, String usedCount, String activityType) {
        this.activityType = activityType;

        tvCouponTotalCount.setText(totalCount);
        tvCouponReceiveCount.setText(receiveCount);
        tvCouponUsedCount.setText(usedCount);

        if ("20".equals(activityType)) {
            tvCheckCouponDetail.setTextColor(getResources().getColor(R.color.palette_hb_red));
            tvCouponTotalCount.setTextColor(getResources().getColor(R.color.palette_hb_red));
            tvCouponReceiveCount.setTextColor(getResources().getColor(R.color.palette_hb_red));
            tvCouponUsedCount.setTextColor(getResources().getColor(R.color.palette_hb_red));
        } else {
            tvCheckCouponDetail.setTextColor(getResources().getColor(R.color.palette_hb_orange));
            tvCouponTotalCount.setTextColor(getResources().getColor(R.color.palette_hb_orange));
            tvCouponReceiveCount.setTextColor(getResources().getColor(R.color.palette_hb_orange));
            tvCouponUsedCount.setTextColor(getResources().getColor(R.color.palette_hb_orange));
        }

        isOpenCouponDetail(false);
    }

}
