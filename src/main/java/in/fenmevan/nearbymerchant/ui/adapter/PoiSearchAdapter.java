/*
 * Shows place-search results in a RecyclerView. Each row has an optional location icon, a shop
 * name and an address line built from province, city and street. setViewModels swaps the list and
 * refreshes everything. A row tap reports its bound position to OnRecycleViewListener. A null
 * entry produces a hidden row.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.PoiSearchModel;

import java.util.List;

public class PoiSearchAdapter extends
        RecyclerView.Adapter<PoiSearchAdapter.ViewHolder> {
    public Context context;
    /**
     * Null until setViewModels, and getItemCount counts that as 0. The list may hold null entries,
     * which onBindViewHolder hides.
     */
    public List<PoiSearchModel> models;
    public OnRecycleViewListener onRecycleViewListener;

    public PoiSearchAdapter(Context context) {
        this.context = context;
    }

    @Override
    public PoiSearchAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.viewholder_poi_searchitem, null);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return models == null ? 0 : models.size();
    }

    public void setOnRecycleViewListener(
            OnRecycleViewListener onRecycleViewListener) {
        this.onRecycleViewListener = onRecycleViewListener;
    }

    public void setViewModels(List<PoiSearchModel> viewModels) {
        this.models = viewModels;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int i) {
        // Hides the row when the position lies beyond the item count.
        if (i > getItemCount()) {
            holder.rootView.setVisibility(View.GONE);
            return;
        }
        PoiSearchModel model = models.get(i);
        // A null model leaves its row GONE rather than showing stale text from a recycled holder.
        if (model == null) {
            holder.rootView.setVisibility(View.GONE);
            return;
        }
        // Visibility is reset to VISIBLE because a recycled holder may have been hidden by one of
        // the earlier branches.
        holder.rootView.setVisibility(View.VISIBLE);
        if (model.isLocation()) {
            holder.imgLocation.setVisibility(View.VISIBLE);
            holder.imgLocation.setBackgroundResource(R.drawable.icon_location_gray);
        } else {
            // The icon is set as a background, so clearing the background removes any icon left
            // over from a recycled location row.
            holder.imgLocation.setVisibility(View.GONE);
            holder.imgLocation.setBackgroundDrawable(null);
        }
        String shopName = model.getShopName();
        if (!TextUtils.isEmpty(shopName)) {
            holder.tvShopName.setText(shopName);
        } else {
            // An empty name is written explicitly so a recycled row never keeps the previous
            // shop's name.
            holder.tvShopName.setText("");
        }
        StringBuilder sb = new StringBuilder("");
        String province = model.getProvince();
        if (!TextUtils.isEmpty(province)) {
            sb.append(province);
        }
        String city = model.getCity();
        // The city is compared with the whole builder, which at this point holds only the
        // province, so the city is skipped when it repeats it. Province "A", city "A" and address
        // "5 Road" give "A5 Road". City "B" would give "AB5 Road". With no province, the city is
        // always added.
        if (!TextUtils.isEmpty(city)
                && !sb.toString().equals(city)) {
            sb.append(city);
        }
        String address = model.getShopAddress();
        if (!TextUtils.isEmpty(address)) {
            sb.append(address);
        }

        holder.tvShopAddress.setText(sb.toString());
        // The lambda captures the bind-time index i and reports that value when the row is tapped.
        holder.rootView.setOnClickListener((view) -> {
            onItemClick(i, view);
        });
    }

    /**
     * Taps are ignored while no listener is set.
     */
    private void onItemClick(int position, View v) {
        if (onRecycleViewListener != null) {
            onRecycleViewListener.onItemClicked(position);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(in.fenmevan.nearbymerchant.R.id.img_location)
        public ImageView imgLocation;
        @BindView(in.fenmevan.nearbymerchant.R.id.tv_shop_name)
        public TextView tvShopName;
        @BindView(in.fenmevan.nearbymerchant.R.id.tv_shop_address)
        public TextView tvShopAddress;
        @BindView(in.fenmevan.nearbymerchant.R.id.v_divider)
        public View vDivider;
        @BindView(in.fenmevan.nearbymerchant.R.id.root_view)
        public LinearLayout rootView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    // 定义下item监听
    public static interface OnRecycleViewListener {

        /**
         * Receives the bound position of the tapped row, which indexes the list last passed to
         * setViewModels.
         */
        void onItemClicked(int position);
    }
}
