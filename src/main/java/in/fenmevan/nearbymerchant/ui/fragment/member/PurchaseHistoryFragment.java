/*
 * Lists the merchant's member service orders in the RecyclerView from BaseListFragment. onAttach
 * injects the presenter and gives it this view and the host activity; onActivityCreated sets the
 * adapter and then calls presenter.refresh. initRenderList replaces the adapter's list, while
 * notifyListDataChange only redraws, so rows added later must already be in the list object the
 * adapter holds.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.model.member.PurchaseHistoryModel;
import in.fenmevan.nearbymerchant.presenter.member.PurchaseHistoryPresenter;
import in.fenmevan.nearbymerchant.ui.BaseListFragment;
import in.fenmevan.nearbymerchant.view.member.PurchaseHistoryView;

import java.util.ArrayList;
import java.util.List;

/**
 * The merchant's member service orders, newest first, a page at a time.
 */
public class PurchaseHistoryFragment extends BaseListFragment<PurchaseHistoryPresenter> implements PurchaseHistoryView {

    public HistoryAdapter adapter;

    public static PurchaseHistoryFragment createFragment() {
        return new PurchaseHistoryFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        getComponent(MemberComponent.class).inject(this);
        presenter.setView(this);
        // The host activity must implement InteractionListener, or the cast throws
        // ClassCastException.
        presenter.setInteractionListener((InteractionListener) activity);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter is set before refresh, because the presenter's render callbacks use it.
        adapter = new HistoryAdapter();
        rvBaseListFragment.setAdapter(adapter);
        presenter.refresh();
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setTitle(getString(R.string.purchase_history_title));
        appBar.setLeftNavigation(R.drawable.btn_back_purple, view -> presenter.handleBack());
    }

    @Override
    public boolean onFragmentBackPressed() {
        presenter.handleBack();
        return true;
    }

    @Override
    public void initRenderList(List<PurchaseHistoryModel> history) {
        // The list reference is stored, not copied, so later changes to that same list appear
        // after notifyListDataChange.
        adapter.history = history;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void notifyListDataChange() {
        adapter.notifyDataSetChanged();
    }

    public static class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {
        /**
         * Starts as an empty list, so zero rows show before the first render.
         */
        public List<PurchaseHistoryModel> history = new ArrayList<>();

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_purchase_history, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Each row shows the model's strings as given: goods name, pay status text, time,
            // price and original price.
            PurchaseHistoryModel model = history.get(position);
            holder.tvGoodsName.setText(model.getGoodsName());
            holder.tvStatus.setText(model.getPayStatusText());
            holder.tvTime.setText(model.getTime());
            holder.tvPrice.setText(model.getPriceMoney());
            holder.tvOriginPrice.setText(model.getOriginPriceMoney());
        }

        @Override
        public int getItemCount() {
            // A null list gives zero rows, for example after initRenderList(null).
            return history == null ? 0 : history.size();
        }

        public static class ViewHolder extends RecyclerView.ViewHolder {
            public TextView tvGoodsName;
            public TextView tvStatus;
            public TextView tvTime;
            public TextView tvPrice;
            public TextView tvOriginPrice;

            public ViewHolder(View itemView) {
                super(itemView);
                tvGoodsName = (TextView) itemView.findViewById(R.id.tv_purchase_history_goods_name);
                tvStatus = (TextView) itemView.findViewById(R.id.tv_purchase_history_status);
                tvTime = (TextView) itemView.findViewById(R.id.tv_purchase_history_time);
                tvPrice = (TextView) itemView.findViewById(R.id.tv_purchase_history_price);
                tvOriginPrice = (TextView) itemView.findViewById(R.id.tv_purchase_history_origin_price);
            }
        }
    }
}
