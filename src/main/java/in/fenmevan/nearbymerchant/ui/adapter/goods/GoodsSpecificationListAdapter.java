/*
 * Shows goods specifications, one row for each GoodsSpecificationModel with its title and its
 * prices. Delete taps and row taps go to a SpecListener along with the holder's adapter position.
 * setData replaces the list reference without notifying RecyclerView, so the caller has to trigger
 * a refresh. The listener is read at click time, so setListener may be called after rows are
 * bound.
 */
package in.fenmevan.nearbymerchant.ui.adapter.goods;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.goods.GoodsSpecificationModel;

import java.util.ArrayList;
import java.util.List;

public class GoodsSpecificationListAdapter extends RecyclerView.Adapter<GoodsSpecificationListAdapter.ViewHolder> {

    /**
     * Starts as an empty list, so getItemCount returns 0 before setData is called; setData keeps
     * the caller's list object itself.
     */
    public List<GoodsSpecificationModel> specs = new ArrayList<>(0);

    public Context context;

    public GoodsSpecificationListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return specs.size();
    }

    public void setData(List<GoodsSpecificationModel> specs) {
        this.specs = specs;
    }

    /**
     * Row callbacks; both receive the adapter position read when the click happens.
     */
    public interface SpecListener {
        void onDelete(int index);

        void onClickItem(int index);
    }

    public SpecListener listener;

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int index) {
        // The model is picked by the holder's current adapter position, not by the index argument.
        int position = holder.getAdapterPosition();
        GoodsSpecificationModel model = specs.get(position);
        // A null entry returns early, and the recycled row keeps whatever text and listeners it
        // already had.
        if (null == model) {
            return;
        }
        if (!TextUtils.isEmpty(model.getTitle())) {
            holder.etSpecName.setText(model.getTitle());
        } else {
            holder.etSpecName.setText("");
        }
        String cheapPrice = model.getCheapPrice();
        String originPrice = model.getOriginPrice();
        // With no cheap price, the original price moves into the cheap-price view and the
        // original-price view is emptied. For example, originPrice "20" with an empty cheapPrice
        // puts the formatted "20" in tvCheapPrice. Otherwise both prices are shown and the
        // original price is struck through.
        if (TextUtils.isEmpty(cheapPrice)) {
            holder.tvCheapPrice.setText(context.getString(R.string.common_money_sign_placeholder, originPrice));
            holder.tvOriginPrice.setText("");
        } else {
            holder.tvOriginPrice.setText(context.getString(R.string.common_money_sign_placeholder, model.getOriginPrice()));
            // setFlags replaces every paint flag with strike-through alone, which is why
            // anti-aliasing is switched back on in the next step.
            holder.tvOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tvOriginPrice.getPaint().setAntiAlias(true);
            holder.tvCheapPrice.setText(context.getString(R.string.common_money_sign_placeholder, model.getCheapPrice()));
        }

        holder.ivSpecDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read again at click time, so it reflects moves or removals
                    // made since binding.
                    listener.onDelete(holder.getAdapterPosition());
                }
            }
        });

        holder.rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickItem(holder.getAdapterPosition());
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row view itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.viewholder_goods_edit_spec_new, parent, false);
        return new ViewHolder(itemView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_spec_name)
        public TextView etSpecName;

        @BindView(R.id.tv_origin_price)
        public TextView tvOriginPrice;

        @BindView(R.id.tv_cheap_price)
        public TextView tvCheapPrice;

        @BindView(R.id.iv_spec_del)
        public ImageView ivSpecDel;

        @BindView(R.id.rl_root)
        public RelativeLayout rlRoot;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView through the matching ViewBinding class, and
            // fails if the layout lacks any of them.
            ButterKnife.bind(this, itemView);
        }
    }

    public void setListener(SpecListener listener) {
        this.listener = listener;
    }
}
