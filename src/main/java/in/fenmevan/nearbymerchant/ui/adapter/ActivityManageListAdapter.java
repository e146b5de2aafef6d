/*
 * RecyclerView adapter listing sale items for management. Each row shows name, prices, remaining
 * quantity, sale time, image and sales count, plus a hidden action menu. dataType decides which
 * menu actions appear. Clicks on put down, put on, delete, edit and the row go to private handlers
 * that pass the bound position to an OnRecycleViewListener. A row click also toggles its menu
 * unless dataType is 1. setData only swaps the list reference and calls no notify method.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.essential.exception.NearLogger;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.manage.ActivityInfo;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;

import java.util.ArrayList;
import java.util.List;

public class ActivityManageListAdapter extends RecyclerView.Adapter<ActivityManageListAdapter.ViewHolder> {

    /**
     * Must be non-null whenever the RecyclerView asks for a count; the context-only constructor
     * starts with an empty list.
     */
    public List<ActivityInfo.Info> items;
    /**
     * Must be set before any click, because every handler calls it directly.
     */
    public OnRecycleViewListener listener;
    /**
     * onBindViewHolder and handleItemClick check for 1, 2 and 3. The default 0 matches none of
     * them, so the more icon and put down button keep whatever state the layout or an earlier bind
     * gave them.
     */
    public int dataType;
    public Context context;

    public ActivityManageListAdapter(List<ActivityInfo.Info> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public ActivityManageListAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setData(List<ActivityInfo.Info> items) {
        this.items = items;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setOnRecycleViewListener(OnRecycleViewListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        try {
            // If the list has shrunk below this position, binding is skipped and the recycled row
            // keeps its old content.
            if(items.size() <= position){
                return;
            }

            final ActivityInfo.Info info = items.get(position);

            // data type 2 offers taking the item off sale, 3 putting it on sale, 1 hides the menu
            if (dataType == 2) {
                ((View) holder.ivViewHolderMore.getParent()).setVisibility(View.VISIBLE);
                holder.tvActivityPutDown.setEnabled(true);
                holder.tvActivityPutDown.setText(context.getString(R.string.sale_out));
                // The lambda captures the position at bind time, so a click reports the index the
                // row had when it was last bound.
                holder.tvActivityPutDown.setOnClickListener(view -> handlePutDown(position, view));
            } else if (dataType == 3) {
                ((View) holder.ivViewHolderMore.getParent()).setVisibility(View.VISIBLE);
                holder.tvActivityPutDown.setEnabled(true);
                holder.tvActivityPutDown.setText(R.string.sale_on);
                holder.tvActivityPutDown.setOnClickListener(view -> handlePutOn(position, view));
            } else if (dataType == 1) {
                ((View) holder.ivViewHolderMore.getParent()).setVisibility(View.GONE);
                holder.rlActivityItemMenu.setVisibility(View.GONE);
            }


            holder.tvActivityDelete.setOnClickListener(view -> handleDelete(position, view));
            holder.tvActivityEdit.setOnClickListener(view -> handleEdit(position, view));

            // Every bind starts with the menu closed, so a recycled row never shows another item's
            // open menu.
            holder.rlActivityItemMenu.setVisibility(View.GONE);

            holder.llActivityManage.setOnClickListener(view -> handleItemClick(position, holder, view));

            holder.tvTakeoutFoodName.setText(info.title);

            // Shown as the currency symbol followed by the price's plain string form, with no
            // number formatting; for example, 12.5 shows as the symbol then 12.5.
            String price = MoneyUtil.getCurrencySymbol(context) + info.price;
            holder.tvTakeoutCheapPrice.setText(price);

            //原价
            holder.tvTakeoutOriginPrice.setPaintFlags(holder.tvTakeoutOriginPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // The strike-through bit is added to the view's current paint flags, so its other
            // flags stay set.
            String originPrice = MoneyUtil.getCurrencySymbol(context) + info.origin_price;

            holder.tvTakeoutOriginPrice.setText(originPrice);

            //剩余
            if (info.quantity == 0) {
                // A quantity of 0 means no limit: the label changes and the count is hidden but
                // keeps its space. Any other value, negative ones included, is shown as the
                // remaining count.
                holder.tvTextSurplus.setText(R.string.available_no_limit);
                holder.tvTakeoutSurplus.setVisibility(View.INVISIBLE);
            } else {
                holder.tvTextSurplus.setText(R.string.today_surplus);
                holder.tvTakeoutSurplus.setVisibility(View.VISIBLE);
                holder.tvTakeoutSurplus.setText(String.valueOf(info.quantity));
            }

            // The first two entries of available_time fill the placeholder. A null or shorter
            // array throws, is caught below, and leaves the image and sales count unbound.
            holder.tvSaleTime.setText(context.getString(R.string.avaliable_time_placeholder, info.available_time[0], info.available_time[1]));

            //图片
            holder.dvFoodImg.setImageURI(Uri.parse(info.image + "_320"));

            holder.tvFoodSaled.setText(String.valueOf(info.sales));
        } catch (IndexOutOfBoundsException | NullPointerException e){
            // Only index and null errors are caught and logged, so a bad item leaves its row
            // partly filled instead of crashing the list; other exceptions still propagate.
            NearLogger.log(e);
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated without attaching to the parent, because the RecyclerView attaches rows itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.viewholder_activity_manage, viewGroup, false);
        return new ViewHolder(view);
    }

    private void handlePutDown(int position, View view) {
        listener.onPutDownClicked(position, view);
    }

    private void handlePutOn(int position, View view) {
        listener.onPutOnClicked(position, view);
    }

    private void handleDelete(int position, View view) {
        listener.onDeleteClicked(position, view);
    }

    private void handleEdit(int position, View view) {
        listener.onEditClicked(position, view);
    }

    private void handleItemClick(int position, ViewHolder holder, View view) {
        // The listener gets the row's inner item layout, not the clicked view, and is called
        // before the toggle, even when dataType is 1.
        listener.onItemClicked(position, holder.rlActivityManageItem);
        if (dataType == 1) {
            return;
        }
        // isShown is true only when the menu and all its ancestors are visible, so a menu inside a
        // hidden parent counts as closed and this click opens it.
        if (holder.rlActivityItemMenu.isShown()) {
            holder.rlActivityItemMenu.setVisibility(View.GONE);
        } else {
            holder.rlActivityItemMenu.setVisibility(View.VISIBLE);
        }
    }

    /**
     * ButterKnife binds the annotated views in the constructor, and every annotated id must exist
     * in the row layout.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_takeout_food_name)
        public TextView tvTakeoutFoodName;
        @BindView(R.id.tv_takeout_origin_price)
        public TextView tvTakeoutOriginPrice;
        @BindView(R.id.tv_takeout_cheap_price)
        public TextView tvTakeoutCheapPrice;
        @BindView(R.id.dv_food_img)
        public SimpleDraweeView dvFoodImg;
        @BindView(R.id.tv_takeout_surplus)
        public TextView tvTakeoutSurplus;
        @BindView(R.id.tv_food_saled)
        public TextView tvFoodSaled;
        @BindView(R.id.tv_sale_time)
        public TextView tvSaleTime;
        @BindView(R.id.tv_activtiy_status)
        public TextView tvActivityStatus;
        @BindView(R.id.tv_activity_edit)
        public TextView tvActivityEdit;
        @BindView(R.id.tv_activity_preview)
        public TextView tvActivityPreview;
        @BindView(R.id.tv_activity_delete)
        public TextView tvActivityDelete;
        @BindView(R.id.iv_status_icon)
        public ImageView ivStatusIcon;
        @BindView(R.id.tv_activity_put_down)
        public TextView tvActivityPutDown;
        @BindView(R.id.rl_activity_item_menu)
        public RelativeLayout rlActivityItemMenu;
        @BindView(R.id.rl_activity_manage_item)
        public RelativeLayout rlActivityManageItem;
        @BindView(R.id.ll_viewholder_activity_manage)
        public LinearLayout llActivityManage;
        @BindView(R.id.tv_text_surplus)
        public TextView tvTextSurplus;
        @BindView(R.id.iv_view_holder_more)
        public ImageView ivViewHolderMore;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Each callback receives the position captured at bind time; onItemClicked gets the row's item
     * layout and the others get the clicked view.
     */
    public interface OnRecycleViewListener {
        void onItemClicked(int position, View view);

        void onPutOnClicked(int position, View v);

        void onPutDownClicked(int position, View view);

        void onDeleteClicked(int position, View view);

        void onEditClicked(int position, View view);
    }
}
