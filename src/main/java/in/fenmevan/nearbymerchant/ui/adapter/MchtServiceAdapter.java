/*
 * Shows a list of merchant service entries in a RecyclerView, each as an icon, a name and an
 * optional tip, and passes row taps to a listener. notifyDataChanged swaps in the whole list and
 * tells the view to redraw every row; until it is first called the adapter reports zero rows.
 * Binding reads the model for each row. Tapping a row hides its tip, then tells the listener, if
 * one is set, the position and the tapped view.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.home.MchtServiceModel;

import java.util.List;

public class MchtServiceAdapter extends RecyclerView.Adapter<MchtServiceAdapter.ServiceViewHolder> {
    public List<MchtServiceModel> models;
    public Context context;
    public MchtServiceClickListener clickListener;

    public MchtServiceAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only the tip view on the tapped row is hidden; the model's recommend flag is unchanged, so a
     * later rebind of that position shows the tip again if the model still asks for it.
     */
    private void handleItemClick(ServiceViewHolder viewHolder, int position, View view) {
        viewHolder.tvTip.setVisibility(View.GONE);
        if (clickListener != null) {
            clickListener.onItemClick(position, view);
        }
    }

    @Override
    public int getItemCount() {
        // A null list, as before the first notifyDataChanged call, counts as empty instead of
        // failing.
        if(models == null) {
            return 0;
        } else {
            return models.size();
        }
    }

    public void notifyDataChanged(List<MchtServiceModel> models) {
        this.models = models;
        notifyDataSetChanged();
    }

    public void setClickListener(MchtServiceClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ServiceViewHolder serviceViewHolder, @SuppressLint("RecyclerView") int i) {
        if (i < models.size()) {
            // The model is fetched by the holder's adapter position, while the click handler below
            // captures the bind index i.
            MchtServiceModel model = models.get(serviceViewHolder.getAdapterPosition());
            serviceViewHolder.dvServiceIcon.setImageURI(Uri.parse(model.getIcon()));
            serviceViewHolder.tvServiceName.setText(model.getName());
            // The tip appears only when the model asks for it and its text is non-empty. Both
            // other cases hide it, so a recycled holder does not keep an earlier row's tip.
            if(model.isHasRecommendView()) {
                String desc = model.getRecommendText();
                if(!TextUtils.isEmpty(desc)) {
                    serviceViewHolder.tvTip.setText(desc);
                    serviceViewHolder.tvTip.setVisibility(View.VISIBLE);
                } else {
                    serviceViewHolder.tvTip.setVisibility(View.GONE);
                }
            } else {
                serviceViewHolder.tvTip.setVisibility(View.GONE);
            }
            // Each bind replaces the listener, so the captured i is the index from this holder's
            // latest bind.
            serviceViewHolder.llRoot.setOnClickListener((View v) -> {
                handleItemClick(serviceViewHolder, i, v);
            });
        }
    }

    @NonNull
    @Override
    public ServiceViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.viewholder_service, viewGroup, false);
        return new ServiceViewHolder(view);
    }

    public static class ServiceViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.dv_service_icon)
        public SimpleDraweeView dvServiceIcon;
        @BindView(R.id.tv_service_name)
        public TextView tvServiceName;
        @BindView(R.id.tv_tip)
        public TextView tvTip;
        @BindView(R.id.ll_root)
        public RelativeLayout llRoot;

        public ServiceViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    public interface MchtServiceClickListener {
        void onItemClick(int position, View view);
    }
}
