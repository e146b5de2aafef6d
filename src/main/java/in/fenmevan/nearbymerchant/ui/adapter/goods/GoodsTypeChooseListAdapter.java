/*
 * Presents goods types as a single-choice list. The row at selectedPosition is highlighted in
 * orange on white, and the other rows are coloured by availability. A row tap calls the
 * GoodsTypeListener and then records the tapped position as selected. The adapter never redraws
 * rows itself, so a moved highlight appears only after the caller notifies RecyclerView. types
 * must be set with setData before layout, because getItemCount reads it directly.
 */
package in.fenmevan.nearbymerchant.ui.adapter.goods;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.goods.GoodsTypeModel;

import java.util.List;

public class GoodsTypeChooseListAdapter extends RecyclerView.Adapter<GoodsTypeChooseListAdapter.ViewHolder> {
    public List<GoodsTypeModel> types;

    /**
     * Index of the highlighted row; defaults to the first row.
     */
    public int selectedPosition = 0;

    public Context context;

    public interface GoodsTypeListener {
        void onClickItem(View view, int position);
    }

    public GoodsTypeListener listener;

    public GoodsTypeChooseListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    /**
     * Only stores the index; rows already on screen keep their old colours until they are rebound.
     */
    public void setCurrentChoosedPositon(int currentChoosedPositon){
        this.selectedPosition = currentChoosedPositon;
    }

    public void setData(List<GoodsTypeModel> types) {
        this.types = types;
    }

    public void setGoodsTypeListener(GoodsTypeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        // The holder's adapter position is used in place of the argument, and the click lambda
        // captures this value from bind time.
        int position = holder.getAdapterPosition();
        GoodsTypeModel type = types.get(position);
        if (null == type) {
            return;
        }
        holder.tvTypeTitle.setText(type.getTypeName());
        holder.llGoodsTypeRoot.setOnClickListener(view -> handleClick(position, view));

        // Selection takes priority over availability, so a selected unavailable type is still
        // shown in orange.
        if (selectedPosition == position) {
            // 设置选中时的样式
            holder.tvTypeTitle.setTextColor(context.getResources().getColor(R.color.palette_orange));
            holder.llGoodsTypeRoot.setBackgroundColor(context.getResources().getColor(R.color.palette_white));
        } else {
            if (type.isAvailable()) {
                holder.tvTypeTitle.setTextColor(context.getResources().getColor(R.color.palette_black));
            } else {
                holder.tvTypeTitle.setTextColor(context.getResources().getColor(R.color.palette_gray_mid));
            }
            holder.llGoodsTypeRoot.setBackgroundColor(context.getResources().getColor(R.color.common_background_color));
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.viewholder_goods_type_choose_item, viewGroup, false);
        return new ViewHolder(itemView);
    }

    /**
     * The listener runs before selectedPosition changes, so inside onClickItem the field still
     * holds the old selection. For example, tapping row 3 while row 1 is selected lets the
     * listener see 1, and the field becomes 3 afterwards. No null check here, so
     * setGoodsTypeListener must come before any tap.
     */
    private void handleClick(int position, View view) {
        listener.onClickItem(view, position);
        selectedPosition = position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_type_title)
        public TextView tvTypeTitle;

        @BindView(R.id.ll_goods_type_root)
        public RelativeLayout llGoodsTypeRoot;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills tvTypeTitle and llGoodsTypeRoot from the inflated row; throws if either id is
            // missing.
            ButterKnife.bind(this, itemView);
        }
    }
}
