/*
 * Shows the list of pay channels in a refreshable recycler view and hands the tapped position to
 * PayChannelPresenter. The presenter is created against the shared trade API and bound to this
 * fragment in initView. It then calls renderList, setErrorViewVisible or setEmptyViewVisible, and
 * renderList builds a fresh adapter each time instead of updating the current one. A row click
 * travels from the row's root view through the adapter's click listener to onItemClick and on to
 * chooseChannel.
 */
package com.cyrabex.qtsdk.ui.busi.trade;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cyrabex.qtsdk.R;
import com.cyrabex.qtsdk.R2;
import com.cyrabex.qtsdk.domain.repository.model.PayChannel;
import com.cyrabex.qtsdk.openapi.CyraBexTradeManager;
import com.cyrabex.qtsdk.ui.QFBaseListFragment;
import com.cyrabex.qtsdk.ui.widget.QFBaseImageView;
import com.cyrabex.qtsdk.ui.widget.QFBaseTextView;
import com.cyrabex.qtsdk.ui.widget.refreshview.BaseRecyclerView;
import com.cyrabex.qtsdk.ui.widget.refreshview.RecyclerViewWithRefresh;

import java.util.List;

public class PayChannelListFragment extends QFBaseListFragment<PayChannelPresenter, List<PayChannel>> {

    /**
     * The bundle is attached unchanged; QFCashActivity passes its whole intent extras here.
     */
    public static PayChannelListFragment newInstance(Bundle bundle) {
        PayChannelListFragment fragment = new PayChannelListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R2.id.rv_list)
    public RecyclerViewWithRefresh rvPayChannelList;

    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.qf_default_list, container, false);
    }

    @Override
    public PayChannelPresenter createPresenter() {
        return new PayChannelPresenter(getContext(), CyraBexTradeManager.getInstance(getContext()).getQFApi());
    }

    @Override
    public void initView(Toolbar toolbar) {
        toolbar.setTitle(getString(R.string.qf_choose_pay_channel));
        mPresenter.setView(this);
        // Pull-down refresh is switched off for this list.
        rvPayChannelList.setPullDownRefresh(false);
    }

    @Override
    public void setErrorViewVisible(boolean visible, String errorTitle, int errorImage) {
        rvPayChannelList.setErrorPageVisible(visible, errorTitle, errorImage);
    }

    @Override
    public void setEmptyViewVisible(boolean visible, String emptyTitle, int emptyImageId) {
        rvPayChannelList.setEmptyPageVisible(visible, emptyTitle, emptyImageId);
    }

    @Override
    public void renderList(List<PayChannel> channels) {
        // Each call replaces the adapter with one that holds the given list, so the recycler view
        // shows exactly the channels passed in.
        PayChannelListAdapter adapter = new PayChannelListAdapter(getContext(), channels);
        adapter.setOnClickListener(this::onItemClick);
        rvPayChannelList.setAdapter(adapter);
    }

    /**
     * The position indexes the channel list most recently passed to renderList.
     */
    private void onItemClick(int position) {
        mPresenter.chooseChannel(position);
    }

    /**
     * Adapter over a single list of channels, with one row layout and one view type; row clicks
     * are reported by position through mClickListener.
     */
    public static class PayChannelListAdapter extends RecyclerViewWithRefresh.LoadMoreAdapter<PayChannelListAdapter.ViewHolder, List<PayChannel>> {
        private List<PayChannel> channels;
        private Context mCxt;

        public PayChannelListAdapter(Context cxt, List<PayChannel> channels) {
            super(cxt);
            this.mCxt = cxt;
            this.channels = channels;
        }

        @Override
        public void updateData(List<PayChannel> data) {

        }

        @Override
        public int getChildItemCount() {
            // A null list counts as empty, so no rows are drawn.
            return channels == null ? 0 : channels.size();
        }

        @Override
        public int getChildItemViewType(int position) {
            return 0;
        }

        @NonNull
        @Override
        public ViewHolder onCreateChildViewHolder(LayoutInflater inflater, @NonNull ViewGroup parent, int childViewType) {
            // Inflates with the context stored in the adapter rather than the inflater passed in,
            // attaching to the parent only for layout params.
            return new ViewHolder(LayoutInflater.from(mCxt).inflate(R.layout.qf_viewholder_paychannel_item, parent, false));
        }

        @Override
        public void onBindChildViewHolder(@NonNull ViewHolder holder, int childPosition) {
            // Positions at or beyond getItemCount are skipped; lower positions are read directly
            // from channels.
            if (childPosition >= getItemCount()) {
                return;
            }
            PayChannel channel = channels.get(childPosition);
            holder.tvName.setText(channel.getDesc());
            // Glide loads the icon from the channel's UI config and shows the background colour
            // until the image arrives.
            Glide.with(mCxt).load(channel.getUiConfig().getIcon()).placeholder(R.color.qfColorBackground).into(holder.ivLogo);
            // The lambda captures childPosition at bind time, so a tap reports the position the
            // row had when it was last bound.
            holder.rootView.setOnClickListener((view) -> onRowClick(childPosition, view));
        }

        private void onRowClick(int position, View v) {
            // Taps are ignored while no click listener is set.
            if (mClickListener != null) {
                mClickListener.onItemClick(position);
            }
        }


        public static class ViewHolder extends BaseRecyclerView.BaseViewHolder {
            @BindView(R2.id.iv_logo)
            public QFBaseImageView ivLogo;
            @BindView(R2.id.tv_name)
            public QFBaseTextView tvName;
            @BindView(R2.id.view_divider)
            public View viewDivider;
            @BindView(R2.id.ll_root)
            public View rootView;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                // Fills the four view fields by id from the row's view, and fails if the layout
                // lacks any of them.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
