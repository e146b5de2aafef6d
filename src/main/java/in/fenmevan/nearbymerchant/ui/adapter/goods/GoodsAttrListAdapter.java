/*
 * Shows a list of goods attributes, one row per attribute. Each row holds the attribute's name and
 * a joined text of its available values. Taps on a row or on its delete icon go to an
 * AttrListener, identified by adapter position. The caller passes in the list through setData and
 * the callbacks through setListener. The adapter keeps the reference it is given and does not copy
 * it. onCreateViewHolder inflates the rows, and onBindViewHolder fills them and attaches new click
 * handlers on every bind.
 */
package in.fenmevan.nearbymerchant.ui.adapter.goods;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.goods.GoodsAttrModel;

import java.util.ArrayList;
import java.util.List;

public class GoodsAttrListAdapter extends RecyclerView.Adapter<GoodsAttrListAdapter.ViewHolder> {

    /**
     * The list starts empty, so getItemCount reports zero rows until setData is called.
     */
    public List<GoodsAttrModel> attrs = new ArrayList<>(0);

    public Context context;

    public AttrListener listener;

    public GoodsAttrListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return attrs.size();
    }

    public void setData(List<GoodsAttrModel> data) {
        this.attrs = data;
    }

    public void setListener(AttrListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View derivedView = layoutInflater.inflate(R.layout.viewholder_goods_edit_attr_new, parent, false);
        return new ViewHolder(derivedView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The item is read through getAdapterPosition() rather than the position argument. A null
        // entry leaves the recycled row showing whatever it held from its previous bind.
        final GoodsAttrModel model = attrs.get(holder.getAdapterPosition());
        if (model != null) {
            if (!TextUtils.isEmpty(model.getName())) {
                holder.tvAttrName.setText(model.getName());
            } else {
                holder.tvAttrName.setText("");
            }

            StringBuilder builder = new StringBuilder();
            // getValues() must not be null here, or the loop throws. A value is joined only if its
            // text is non-empty and its available flag equals "1", ignoring case. Each joined
            // value is followed by a full-width comma. For example, A (available "1"), B ("0") and
            // C ("1") build "A，C，", which becomes "A，C" once the last character is removed.
            for (GoodsAttrModel.AttrValueModel value : model.getValues()) {
                String available = value.getAvailable();
                if (!TextUtils.isEmpty(value.getValue()) && !TextUtils.isEmpty(available) && available.equalsIgnoreCase("1")) {
                    builder.append(value.getValue());
                    builder.append("，");
                }
            }

            String attrValues = builder.toString();
            // drop the trailing separator, if any value was appended
            holder.tvAttrValues.setText(attrValues.isEmpty() ? "" : attrValues.substring(0, attrValues.length() - 1));

            // 事件处理
            holder.ivAttrDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The position is read when the tap happens, not when the row was bound.
                        // It is RecyclerView.NO_POSITION if the holder no longer maps to an item,
                        // and that value is passed on unchanged.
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
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_attr_name)
        public TextView tvAttrName;
        @BindView(R.id.tv_attr_values)
        public TextView tvAttrValues;
        @BindView(R.id.iv_attr_del)
        public ImageView ivAttrDel;
        @BindView(R.id.rl_root)
        public RelativeLayout rlRoot;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind looks up the class named after this holder's binary name plus
            // _ViewBinding, which is GoodsAttrListAdapter$ViewHolder_ViewBinding, and runs it to
            // fill the four fields above.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Both callbacks receive the adapter position of the tapped row.
     */
    public interface AttrListener {

        void onDelete(int pos);

        void onClickItem(int pos);

    }
}
