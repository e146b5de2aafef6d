/*
 * Lists the values of one goods attribute as editable text rows. Each row has a delete icon, and a
 * tap on it is passed to an AttrValueListener by adapter position. setData swaps in the caller's
 * list without copying it, and setListener sets the only callback. onBindViewHolder fills the text
 * and attaches the delete handler again each time a row is bound.
 */
package in.fenmevan.nearbymerchant.ui.adapter.goods;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.goods.GoodsAttrModel;

import java.util.ArrayList;
import java.util.List;

public class GoodsAttrValuesListAdapter extends RecyclerView.Adapter<GoodsAttrValuesListAdapter.ViewHolder> {

    /**
     * The list is empty until setData is called, so no rows are shown by default.
     */
    public List<GoodsAttrModel.AttrValueModel> values = new ArrayList<>(0);

    public Context context;

    public AttrValueListener listener;

    public GoodsAttrValuesListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return values.size();
    }

    public void setData(List<GoodsAttrModel.AttrValueModel> values) {
        this.values = values;
    }

    public void setListener(AttrValueListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View derivedView = layoutInflater.inflate(R.layout.viewholder_goods_manager_attr_value, parent, false);
        return new ViewHolder(derivedView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The item is read by getAdapterPosition() rather than the position argument. A null entry
        // still binds, and its row gets empty text.
        GoodsAttrModel.AttrValueModel value = values.get(holder.getAdapterPosition());

        // Value text is shown only for values whose available is "1" (any case); other rows are
        // cleared. For a non-null value, getAvailable() must not be null, or equalsIgnoreCase throws.
        if (value != null && value.getAvailable().equalsIgnoreCase("1")) {
            holder.etAttrValue.setText(value.getValue());
        } else {
            holder.etAttrValue.setText("");
        }

        // Each bind replaces the previous click listener, so a recycled row keeps exactly one
        // delete handler.
        holder.ivDel.setOnClickListener(view -> onDeleteClick(holder, view));
    }

    private void onDeleteClick(final ViewHolder holder, View v) {
        if (listener != null) {
            // The position is taken when the tap happens. It can be RecyclerView.NO_POSITION while
            // the row is being removed, and it is forwarded as is.
            listener.onDelete(holder.getAdapterPosition());
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.et_attr_value)
        public EditText etAttrValue;
        @BindView(R.id.iv_del)
        public ImageView ivDel;

        public ViewHolder(View itemView) {
            super(itemView);
            // Runs GoodsAttrValuesListAdapter$ViewHolder_ViewBinding to fill etAttrValue and ivDel
            // before the holder is used.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface AttrValueListener {

        void onDelete(int pos);

    }
}
