/*
 * Shows a list of AcquirePayModel entries as icon-and-label rows in a RecyclerView and reports
 * taps by position to an ItemClickListener. setPayModels stores the list and one activated flag
 * that applies to every row. It does not call notifyDataSetChanged, so the caller has to refresh
 * the adapter after setting data. onBindViewHolder reads payModels directly, so binding depends on
 * setPayModels having given a non-null list whenever getItemCount is above zero.
 */
package in.fenmevan.nearbymerchant.trade.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.trade.model.AcquirePayModel;

import java.util.List;

public class AcquireMultiPayMethodListAdapter extends
        RecyclerView.Adapter<AcquireMultiPayMethodListAdapter.ViewHolder> {

    public Context context;
    public List<AcquirePayModel> payModels;
    /**
     * A single flag for the whole list, so every bound row gets the same activated state.
     */
    public boolean activated;

    public ItemClickListener itemClickListener;

    public AcquireMultiPayMethodListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.viewholder_acquire_pay_more, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Only the position reaches the listener; the view argument is not passed on, and a tap is
     * dropped while no listener is set.
     */
    private void dispatchItemClick(int position, View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound before setPayModels is called.
        return payModels == null ? 0 : payModels.size();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        public SimpleDraweeView ivIcon;
        @BindView(R.id.tv_text)
        public TextView tvText;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setPayModels(List<AcquirePayModel> models, boolean activated) {
        this.payModels = models;
        this.activated = activated;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A position past the current list end returns early and leaves the row with whatever it
        // showed before.
        if (position >= payModels.size()) {
            return;
        }
        AcquirePayModel payModel = payModels.get(position);
        // The click lambda captures this bind-time index, so the listener receives the position
        // the row had when it was last bound.
        final int pPosition = position;
        holder.ivIcon.setImageURI(payModel.getPayIconNormal());
        holder.tvText.setText(payModel.getPayText());
        holder.itemView.setActivated(activated);
        holder.itemView.setOnClickListener(v -> dispatchItemClick(pPosition, v));
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }
}
