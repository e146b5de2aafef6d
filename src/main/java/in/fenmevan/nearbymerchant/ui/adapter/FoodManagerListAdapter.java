/*
 * Fills a RecyclerView with food items, each row showing an image, title, price and id, plus an
 * edit/delete menu that starts hidden. onBindViewHolder wires row taps, edit and delete to the
 * OnRecycleViewListener with the row's position. When haveSubItem is true, a row tap also toggles
 * the menu and the more icon is shown; otherwise both stay hidden. The list is replaced through
 * the constructor or setData, and neither notifies the RecyclerView, so callers must call a notify
 * method themselves.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.essential.exception.NearLogger;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.manage.FoodInfo;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;

import java.util.ArrayList;
import java.util.List;

public class FoodManagerListAdapter extends RecyclerView.Adapter<FoodManagerListAdapter.ViewHolder> {

    public List<FoodInfo.Info> data = new ArrayList<>();
    public Context context;
    /**
     * Controls both the more icon and whether a row tap opens the edit/delete menu; it is read at
     * bind time and again at click time.
     */
    public boolean haveSubItem = true;
    /**
     * Every click handler calls this without a null check, so it has to be set before rows can be
     * tapped.
     */
    public OnRecycleViewListener listener;

    public interface OnRecycleViewListener {
        void onItemClicked(int position, View view);

        void onEditClicked(int position);

        void onDeleteClicked(int position);
    }


    public FoodManagerListAdapter(Context context) {
        this.context = context;
    }

    public FoodManagerListAdapter(List<FoodInfo.Info> detail, Context context) {
        this.data = detail;
        this.context = context;
    }

    public void setData(List<FoodInfo.Info> data) {
        this.data = data;
    }

    public void setHaveSubItem(boolean bool) {
        haveSubItem = bool;
    }

    public void setOnRecycleViewListener(OnRecycleViewListener l) {
        listener = l;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take layout params from the
        // RecyclerView without being added to it; the RecyclerView adds the row itself.
        View v = LayoutInflater.from(context).inflate(R.layout.viewholder_food_manage, parent, false);
        return new ViewHolder(v);
    }

    private void deleteItem(int position, View view) {
        listener.onDeleteClicked(position);
    }

    private void editItem(int position, View view) {
        listener.onEditClicked(position);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        try {
            // A position past the end of the list leaves the row showing whatever it held before.
            if (data.size() <= position) {
                return;
            }

            // Captured at bind time, so the click handlers report this index until the row is
            // bound again.
            final int pos = position;
            FoodInfo.Info info = data.get(position);

            // thumbnail variant of the head image
            String foodImgUrl = info.head_image + "_320";
            holder.dvFoodImg.setImageURI(Uri.parse(foodImgUrl));
            holder.tvFoodDescription.setText(info.title);
            // The currency symbol from MoneyUtil is placed directly in front of the price value,
            // with no separator.
            String price = MoneyUtil.getCurrencySymbol(context) + info.price;
            holder.tvPrice.setText(price);

            String foodId = context.getString(R.string.shop_num, String.valueOf(info.id));
            holder.tvFoodId.setText(foodId);

            holder.tvDeleteFood.setOnClickListener(v -> deleteItem(pos, v));
            holder.tvEditFood.setOnClickListener(v -> editItem(pos, v));

            // Collapse the menu on every bind so that a recycled row never shows it open for a
            // different item.
            holder.rlFoodItemMenu.setVisibility(View.GONE);

            holder.rlFoodListItem.setOnClickListener(view -> {
                // The listener hears every row tap, even when haveSubItem is false and the menu is
                // not toggled.
                listener.onItemClicked(pos, holder.rlFoodListItem);
                if (!haveSubItem) {
                    return;
                }
                if (holder.rlFoodItemMenu.isShown()) {
                    holder.rlFoodItemMenu.setVisibility(View.GONE);
                } else {
                    holder.rlFoodItemMenu.setVisibility(View.VISIBLE);
                }
            });

            if (haveSubItem) {
                holder.ivMoreBtn.setVisibility(View.VISIBLE);
            } else {
                holder.ivMoreBtn.setVisibility(View.GONE);
            }

        } catch (IndexOutOfBoundsException | NullPointerException e) {
            // A null field or a list that shrinks during the bind is logged here instead of
            // crashing, and the row may then be only partly filled.
            NearLogger.log(e);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_food_list_item)
        public RelativeLayout rlFoodListItem;
        @BindView(R.id.dv_food_img)
        public SimpleDraweeView dvFoodImg;
        @BindView(R.id.tv_food_description)
        public TextView tvFoodDescription;
        @BindView(R.id.tv_price)
        public TextView tvPrice;

        @BindView(R.id.tv_food_id)
        public TextView tvFoodId;

        @BindView(R.id.tv_edit_food)
        public TextView tvEditFood;
        @BindView(R.id.tv_delete_food)
        public TextView tvDeleteFood;
        @BindView(R.id.rl_food_item_menu)
        public RelativeLayout rlFoodItemMenu;
        @BindView(R.id.iv_more_btn)
        public ImageView ivMoreBtn;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
