/*
 * Shows goods types as a simple selectable list. Each row shows its name: the row at
 * selectedPosition is orange on white, and the others are black or mid-gray by availability over
 * the common background. A tap calls the GoodsTypeListener and then moves selectedPosition to that
 * row. Nothing is redrawn from inside the adapter, so the caller must notify RecyclerView for
 * colours to change. setData must run before layout, because getItemCount dereferences types.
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

public class GoodsTypeSimpleListAdapter extends RecyclerView.Adapter<GoodsTypeSimpleListAdapter.ViewHolder> {

    public List<GoodsTypeModel> types;

    /**
     * Highlighted row index; 0 until setCurrentChoosedPositon or a tap changes it.
     */
    public int selectedPosition = 0;

    public Context context;

    public interface GoodsTypeListener {
        void onClickItem(View view, int position);
    }

    public GoodsTypeListener listener;

    public GoodsTypeSimpleListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    /**
     * Stores the index only; no rows are rebound here.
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
        // The click lambda captures this adapter position from bind time, not the index argument.
        int position = holder.getAdapterPosition();
        GoodsTypeModel type = types.get(position);
        if (null == type) {
            return;
        }
        holder.tvTypeTitle.setText(type.getTypeName());
        holder.llGoodsTypeRoot.setOnClickListener(view -> handleClick(position, view));

        // When the selected type is unavailable, the selected colours still win over the gray
        // title.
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
        View itemView = LayoutInflater.from(context).inflate(R.layout.viewholder_goods_type_simple_list_item, viewGroup, false);
        return new ViewHolder(itemView);
    }

    /**
     * Reports the tap before updating the selection, so the listener still sees the previous
     * selectedPosition. The listener must be set beforehand, since it is called without a check.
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
            // Binds the two annotated views from the row, failing if the layout lacks either id.
            ButterKnife.bind(this, itemView);
        }
    }
}
