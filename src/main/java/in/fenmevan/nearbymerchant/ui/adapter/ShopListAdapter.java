/*
 * Lists shops as cards showing the logo, name, account line, audit status badge and an optional
 * error reason. setData keeps the given list by reference and redraws all rows. Tapping a card
 * sends its position to the OnItemClickListener. Each bind restyles the status badge from the
 * shop's audit status code through applyStatusStyle.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.shopmanager.ShopModel;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;

import java.util.List;

public class ShopListAdapter extends RecyclerView.Adapter<ShopListAdapter.ViewHolder> {
    public Context context;

    public OnItemClickListener itemClickListener;

    public List<ShopModel> shops;

    public ShopListAdapter(Context context) {
        this.context = context;
    }

    /**
     * The listener receives only the position captured at bind time; with no listener set, the tap
     * is ignored.
     */
    private void onItemClick(int position, View v) {
        if (itemClickListener != null) {
            itemClickListener.onClickItem(position);
        }
    }

    /**
     * Maps audit status codes to the badge style: "1" is orange, "2" is the 71D321 green and "3"
     * is red, each with a matching rounded background. Any other code hides the badge.
     */
    public final void applyStatusStyle(TextView textView, String status) {
        // recycled views may have been hidden by an unknown status
        textView.setVisibility(View.VISIBLE);
        switch (status) {
            case "2":
                textView.setTextColor(ResourceUtil.getColor(context.getResources(), R.color.palette_71D321));
                textView.setBackgroundResource(R.drawable.shape_71d321_corner_edge);
                break;
            case "3":
                textView.setTextColor(ResourceUtil.getColor(context.getResources(), R.color.palette_red));
                textView.setBackgroundResource(R.drawable.shape_red_corner_edge);
                break;
            case "1":
                textView.setTextColor(ResourceUtil.getColor(context.getResources(), R.color.palette_orange));
                textView.setBackgroundResource(R.drawable.shape_orange_corner_edge);
                break;
            default:
                textView.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        return shops == null ? 0 : shops.size();
    }

    public void setClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setData(List<ShopModel> datas) {
        this.shops = datas;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The adapter position can be -1 (RecyclerView.NO_POSITION) when the holder is not tied to
        // an item. The check below skips binding then, and also when the list is null or the index
        // lies beyond it.
        final int currPosition = holder.getAdapterPosition();
        if (shops != null && shops.size() > currPosition && currPosition >= 0) {
            ShopModel shopModel = shops.get(currPosition);
            Uri uri = shopModel.getShopLogoUri();
            if (uri != null) {
                holder.sdvShopLogo.setImageURI(uri);
            }
            holder.tvShopName.setText(shopModel.getShopName());
            // The account value is formatted into a string resource, so only the account itself
            // comes from the model.
            holder.tvLoginAccount.setText(context.getString(R.string.shop_manager_shop_account_colon, shopModel.getShopAccount()));
            holder.tvStatus.setText(shopModel.getAuditStatusDesc());
            // The badge text comes from the status description, while its color and visibility
            // come from the separate status code.
            applyStatusStyle(holder.tvStatus, shopModel.getAuditStatus());
            // The reason row is shown only for a non-empty reason and hidden otherwise, so a
            // reused card does not keep an old reason.
            if (!TextUtils.isEmpty(shopModel.getErrorReason())) {
                holder.tvReason.setVisibility(View.VISIBLE);
                holder.tvReason.setText(shopModel.getErrorReason());
            } else {
                holder.tvReason.setVisibility(View.GONE);
            }
            holder.cardView.setOnClickListener(v -> onItemClick(currPosition, v));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.viewholder_shop_list_item, parent, false);
        return new ViewHolder(v);
    }

    /**
     * Unlike the other holders here, this one is an inner class, not a static nested one, so each
     * holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.sdv_shop_logo)
        public SimpleDraweeView sdvShopLogo;
        @BindView(R.id.tv_shop_name)
        public TextView tvShopName;
        @BindView(R.id.tv_login_account)
        public TextView tvLoginAccount;
        @BindView(R.id.tv_status)
        public TextView tvStatus;
        @BindView(R.id.tv_reason)
        public TextView tvReason;
        @BindView(R.id.cv_root)
        public CardView cardView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onClickItem(int position);
    }
}
