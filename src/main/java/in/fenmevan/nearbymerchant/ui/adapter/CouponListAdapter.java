/*
 * Shows coupons in a RecyclerView, one row per CouponModel, and passes taps on a row or on its two
 * buttons to a listener by position. onBindViewHolder fills the row's texts, picks a red theme for
 * coupon type "20" and orange for any other, then switches between an under-way layout and an
 * ended layout. Under-way rows show an expire tip: the model's own, or, once setLoseCustomerCount
 * has set a count other than -1, one built by buildExpireTip. setViewModels swaps the list and
 * redraws every row, and setOnRecycleViewListener must be called before rows are bound for their
 * click handlers to be attached.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrabex.essential.utils.ApkUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.coupon.CouponModel;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;
import in.fenmevan.nearbymerchant.widget.StrokeSpan;

import java.util.List;

public class CouponListAdapter extends RecyclerView.Adapter<CouponListAdapter.ViewHolder> {

    /**
     * Held by reference, not copied; null counts as an empty list because getItemCount returns 0
     * for it.
     */
    public List<CouponModel> coupons;
    public OnRecycleViewListener clickListener;
    /**
     * -1 means no count has been set; any other value makes every under-way row show a tip built
     * from this count instead of the model's own tip.
     */
    public int loseCustomerCount = -1;
    public Context context;

    public CouponListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params, but attachToRoot is false because RecyclerView adds
        // the row view itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.viewholder_coupon_manager, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Stops coupons.get from reading past the list; with a null list the count is 0, so every
        // position returns here too.
        if (position >= getItemCount()) {
            return;
        }
        CouponModel model = coupons.get(position);

        holder.tvCouponName.setText(model.getCouponName());
        holder.tvUsedCouponCount.setText(model.getUsedCouponCount());
        holder.tvUsedCouponCount0.setText(model.getUsedCouponCount());
        holder.tvCouponActivityStartAndEndDate.setText(model.getActivityDate());
        holder.tvReceivedCouponCount.setText(model.getCouponReceiveCount());
        holder.tvCouponTotalCount.setText(model.getCouponTotalCount());
        holder.rlCouponMoney.setBackgroundResource(model.getCouponImgResId());
        // The two theme branches below read this visibility back, so it must be set first; a
        // hidden tag skips the recolouring and keeps whatever colours its recycled view last had.
        holder.tvBigMchtCreate.setVisibility(model.isBigMerchantCreate()? View.VISIBLE: View.GONE);

        // Putting the constant first means a null coupon type falls into the orange branch instead
        // of throwing.
        if ("20".equals(model.getCouponType())) {
            holder.tvCouponCategory.setImageResource(R.drawable.ic_re_type1);
            holder.tvCouponName.setTextColor(ResourceUtil.getColor(context.getResources(), R.color.palette_hb_red));
            holder.btnCouponDownloadMaterial.setBackgroundResource(R.drawable.shape_hb_red_corner_edge);
            holder.btnCouponDownloadMaterial.setTextColor(ResourceUtil.getColor(context.getResources(), R.color.palette_hb_red));
            holder.btnCouponDataDetail.setBackgroundResource(R.drawable.shape_hb_red_corner_edge);
            holder.btnCouponDataDetail.setTextColor(ResourceUtil.getColor(context.getResources(), R.color.palette_hb_red));
            if (holder.tvBigMchtCreate.getVisibility() == View.VISIBLE) {
                holder.tvBigMchtCreate.setTextColor(ResourceUtil.getColor(context.getResources(), R.color.palette_hb_red));
                holder.tvBigMchtCreate.setBackgroundResource(R.drawable.shape_corner_big_merchant_tag_consume);
            }
        } else {
            holder.tvCouponCategory.setImageResource(R.drawable.ic_re_type2);
            holder.tvCouponName.setTextColor(ResourceUtil.getColor(context.getResources(), R.color.palette_hb_orange));
            holder.btnCouponDownloadMaterial.setBackgroundResource(R.drawable.shape_orange_corner_edge);
            holder.btnCouponDownloadMaterial.setTextColor(ResourceUtil.getColor(context.getResources(), R.color.palette_hb_orange));
            holder.btnCouponDataDetail.setBackgroundResource(R.drawable.shape_orange_corner_edge);
            holder.btnCouponDataDetail.setTextColor(ResourceUtil.getColor(context.getResources(), R.color.palette_hb_orange));
            if (holder.tvBigMchtCreate.getVisibility() == View.VISIBLE) {
                holder.tvBigMchtCreate.setTextColor(ResourceUtil.getColor(context.getResources(), R.color.palette_hb_orange));
                holder.tvBigMchtCreate.setBackgroundResource(R.drawable.shape_corner_big_merchant_tag_share);
            }
        }

        // Both branches set the same nine views, so a recycled row never keeps visibility left
        // over from the other state. Under-way rows show the "0" used-count pair, totals, divider
        // and tip; ended rows show only the plain used-count pair.
        if (model.isUnderWay()) {
            holder.tvUsedCouponCount.setVisibility(View.GONE);
            holder.tvUsedCoupon.setVisibility(View.GONE);
            holder.tvCouponTotal.setVisibility(View.VISIBLE);
            holder.tvCouponTotalCount.setVisibility(View.VISIBLE);
            holder.tvUsedCouponCount0.setVisibility(View.VISIBLE);
            holder.tvUsedCoupon0.setVisibility(View.VISIBLE);
            // The operate buttons appear only when ApkUtil.isPackageMain(context) returns true;
            // otherwise under-way rows hide them too.
            if (ApkUtil.isPackageMain(context)) {
                holder.llCouponOperate.setVisibility(View.VISIBLE);
            } else {
                holder.llCouponOperate.setVisibility(View.GONE);
            }
            holder.viewLine1.setVisibility(View.VISIBLE);

            SpannableStringBuilder expireTip = model.getCouponExpireTip();
            // For example, after setLoseCustomerCount(0) every under-way row shows the "no
            // members" text from buildExpireTip, and the model's tip is ignored.
            if (loseCustomerCount != -1) {
                expireTip = buildExpireTip(loseCustomerCount, model.getCouponType());
            }
            // TextUtils.isEmpty treats null and zero-length tips alike and hides the whole tip
            // container for both.
            if (!TextUtils.isEmpty(expireTip)) {
                holder.tvExpireTip.setText(expireTip);
                holder.vExpireTip.setVisibility(View.VISIBLE);
            } else {
                holder.vExpireTip.setVisibility(View.GONE);
            }
        } else {
            holder.tvUsedCouponCount.setVisibility(View.VISIBLE);
            holder.tvUsedCoupon.setVisibility(View.VISIBLE);
            holder.vExpireTip.setVisibility(View.GONE);
            holder.tvCouponTotal.setVisibility(View.GONE);
            holder.tvCouponTotalCount.setVisibility(View.GONE);
            holder.tvUsedCouponCount0.setVisibility(View.GONE);
            holder.tvUsedCoupon0.setVisibility(View.GONE);
            holder.llCouponOperate.setVisibility(View.GONE);
            holder.viewLine1.setVisibility(View.GONE);
        }

        // Handlers are attached only if a listener exists when the row is bound, and each lambda
        // captures the position the row was bound at.
        if (clickListener != null) {
            holder.rlItem.setOnClickListener(view -> handleItemClick(position, view));
            holder.btnCouponDataDetail.setOnClickListener(view -> handleCheckDetailClick(position, view));
            holder.btnCouponDownloadMaterial.setOnClickListener(view -> handleDownloadMaterialClick(position, view));
        }
    }

    /**
     * This handler and the two below pass only the captured position on to the listener; the
     * tapped view is not forwarded.
     */
    private void handleItemClick(int position, View view) {
        clickListener.onItemClicked(position);
    }

    private void handleCheckDetailClick(int position, View view) {
        clickListener.onCheckDetailBtnClicked(position);
    }

    private void handleDownloadMaterialClick(int position, View view) {
        clickListener.onDownLoadMaterialBtnClicked(position);
    }

    /**
     * Builds "prefix number+unit suffix" and colours and strokes only the number and unit. Zero
     * returns the plain "no members" string with no spans. Worked example: a 2-char prefix, "12"
     * plus a 1-char unit and a 10-char suffix give 15 chars in total, so the spans cover 2 to 5.
     * A null couponType gets the orange palette.
     */
    public final SpannableStringBuilder buildExpireTip(int loseCustomers, String couponType) {
        // The plain text is built first, because its total length gives the end of the span range.
        StringBuilder spannedString = new StringBuilder();
        if (loseCustomers == 0) {
            spannedString.append(context.getString(R.string.member_can_not_get_coupon_without_pay));
            return new SpannableStringBuilder(spannedString);
        }

        String prefix = context.getString(R.string.have) + " ";
        // The count and its unit form one string, so the coloured and stroked range covers both,
        // e.g. 12 becomes "12" followed by the unit text.
        String numberStr = loseCustomers + context.getString(R.string.count_unit);
        String suffix = " " + context.getString(R.string.count_member_cannot_get_coupon_without_pay);

        spannedString.append(prefix);
        spannedString.append(numberStr);
        spannedString.append(suffix);
        SpannableStringBuilder spannableString = new SpannableStringBuilder(spannedString);
        // Both branches add the same StrokeSpan over the same range and differ only in colour; the
        // end index, total length minus suffix length, is where the number and unit stop.
        if ("20".equals(couponType)) {
            spannableString.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(context.getResources(), R.color.palette_hb_red)),
                    prefix.length(), spannedString.length() - suffix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StrokeSpan(context),
                    prefix.length(), spannedString.length() - suffix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannableString.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(context.getResources(), R.color.palette_hb_orange)),
                    prefix.length(), spannedString.length() - suffix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StrokeSpan(context),
                    prefix.length(), spannedString.length() - suffix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    @Override
    public int getItemCount() {
        // A null list gives 0, which also makes the position guard in onBindViewHolder skip every
        // bind.
        return coupons == null ? 0 : coupons.size();
    }

    /**
     * Pass -1 to return to the models' own tips. No redraw is triggered here, so rows already on
     * screen keep their old tip until they are bound again.
     */
    public void setLoseCustomerCount(int loseCustomerCount) {
        this.loseCustomerCount = loseCustomerCount;
    }

    public void setOnRecycleViewListener(OnRecycleViewListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnRecycleViewListener {
        void onItemClicked(int position);

        void onCheckDetailBtnClicked(int position);

        void onDownLoadMaterialBtnClicked(int position);
    }

    /**
     * notifyDataSetChanged rebinds every row, so the theme, layout and tip choices are all made
     * again for the new list.
     */
    public void setViewModels(List<CouponModel> coupons) {
        this.coupons = coupons;
        notifyDataSetChanged();
    }

    /**
     * ButterKnife.bind in the constructor fills each annotated field from the row view, so every
     * id below must exist in viewholder_coupon_manager or binding fails.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_coupon_category)
        public ImageView tvCouponCategory;
        @BindView(R.id.tv_coupon_category)
        public TextView tvCouponName;
        @BindView(R.id.tv_received_coupon_count)
        public TextView tvReceivedCouponCount;
        @BindView(R.id.tv_used_coupon0)
        public TextView tvUsedCoupon0;
        @BindView(R.id.tv_used_coupon_count0)
        public TextView tvUsedCouponCount0;
        @BindView(R.id.tv_used_coupon)
        public TextView tvUsedCoupon;
        @BindView(R.id.tv_used_coupon_count)
        public TextView tvUsedCouponCount;
        @BindView(R.id.tv_coupon_activity_start_and_end_date)
        public TextView tvCouponActivityStartAndEndDate;
        @BindView(R.id.rl_coupon_money)
        public RelativeLayout rlCouponMoney;
        @BindView(R.id.tv_coupon_total_count)
        public TextView tvCouponTotalCount;
        @BindView(R.id.tv_coupon_total)
        public TextView tvCouponTotal;
        @BindView(R.id.rl_item)
        public RelativeLayout rlItem;
        @BindView(R.id.ll_coupon_operate)
        public LinearLayout llCouponOperate;
        @BindView(R.id.btn_coupon_download_material)
        public Button btnCouponDownloadMaterial;
        @BindView(R.id.btn_coupon_data_detail)
        public Button btnCouponDataDetail;
        @BindView(R.id.view_line1)
        public View viewLine1;
        @BindView(R.id.tv_act_expire_tip)
        public TextView tvExpireTip;
        @BindView(R.id.expire_ll_act_tip)
        public View vExpireTip;
        @BindView(R.id.tv_big_merchant_create)
        public TextView tvBigMchtCreate;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
