/*
 * Lists crypto coins as tappable rows with an icon, a short name and a formatted full name, and
 * passes the chosen coin with its position to an OnItemChooseListener. The adapter keeps its own
 * ArrayList, created empty in the constructor. setData copies the caller's coins into it and
 * refreshes, so later changes to the caller's list do not appear until setData runs again.
 */
package in.fenmevan.nearbymerchant.trade.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.trade.model.CryptoAcqPayModel;
import in.fenmevan.nearbymerchant.ui.adapter.BaseRvAdapter;
import in.fenmevan.nearbymerchant.widget.BoldTextView;

import java.util.ArrayList;
import java.util.List;

public class CryptoCoinListAdapter extends BaseRvAdapter<CryptoCoinListAdapter.CoinViewHolder> {

    /**
     * Filled in place by setData, so the constructor's list instance stays in use.
     */
    public List<CryptoAcqPayModel.CryptoCoin> coins;
    public Context context;
    public OnItemChooseListener<CryptoAcqPayModel.CryptoCoin> onItemChooseListener;

    public CryptoCoinListAdapter(Context context) {
        this.context = context;
        coins = new ArrayList<>();
    }

    /**
     * The view argument is not forwarded, and with no listener set the tap does nothing.
     */
    private void dispatchCoinClick(final int position, final CryptoAcqPayModel.CryptoCoin coin, View v) {
        if (onItemChooseListener != null) {
            onItemChooseListener.onClick(position, coin);
        }
    }

    @Override
    public int getItemCount() {
        // No null check is needed while coins keeps the list created in the constructor.
        return coins.size();
    }

    /**
     * A null argument is ignored, keeping the current coins without a refresh, while an empty list
     * clears every row.
     */
    public void setData(List<CryptoAcqPayModel.CryptoCoin> coins){
        if (coins != null) {
            this.coins.clear();
            this.coins.addAll(coins);
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemChooseListener<CryptoAcqPayModel.CryptoCoin> listener){
        this.onItemChooseListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull CoinViewHolder holder, final int position) {
        // A position past the list end returns early and leaves the row unchanged.
        if (position >= coins.size()) {
            return;
        }
        CryptoAcqPayModel.CryptoCoin coin = coins.get(position);
        Uri logoUri = coin.getIcon();
        // A null icon clears the image left from a previously bound coin.
        if (logoUri != null) {
            holder.sdvIcon.setImageURI(logoUri);
        } else {
            holder.sdvIcon.setImageURI((Uri) null);
        }
        holder.tvShortName.setText(coin.getShortName());
        // The full name is inserted into the crypto_coin_name string resource rather than shown as
        // is.
        holder.tvName.setText(context.getString(R.string.crypto_coin_name,coin.getName()));
        // Position and coin are both captured at bind time, so the listener gets the coin object
        // directly instead of looking it up by index.
        holder.clRoot.setOnClickListener(v -> dispatchCoinClick(position,coin,v));
    }

    @NonNull
    @Override
    public CoinViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.viewholder_crypto_coin_list, parent, false);
        return new CoinViewHolder(view);
    }

    public static class CoinViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.sdv_icon)
        public SimpleDraweeView sdvIcon;
        @BindView(R.id.tv_short_name)
        public BoldTextView tvShortName;
        @BindView(R.id.tv_name)
        public TextView tvName;
        @BindView(R.id.cl_root)
        public ConstraintLayout clRoot;

        public CoinViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
