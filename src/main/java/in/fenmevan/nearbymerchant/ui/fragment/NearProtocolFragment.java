/*
 * Shows a pull-to-refresh list of protocol titles. After injection in onAttach, the presenter is
 * bound to this view. onActivityCreated configures the refresh control and triggers the first
 * getProtocol call, and the presenter reports back through showLoading, showProtocol and
 * hideLoading. Each row is inflated by hand into a linear layout rather than through an adapter,
 * and a tap passes the row's index back to the presenter via clickItem.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.NearProtocolListEntity;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.presenter.NearProtocolPresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.view.NearProtocolView;

import java.util.List;

public class NearProtocolFragment extends BaseFragment<NearProtocolPresenter> implements NearProtocolView {

    @BindView(R.id.protocol_ll_content)
    public LinearLayout contentView;
    @BindView(R.id.refresh_layout)
    public SwipeRefreshLayout vRefresh;

    public NearProtocolFragment() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Injection and binding to the presenter happen only when a host activity is present.
        if(getActivity() == null){
            return;
        }

        getComponent(UserComponent.class).inject(this);
        presenter.setView(this);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_near_protocol, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void showProtocol(List<NearProtocolListEntity.ProtocolBean> protocolList) {
        // Clears previous rows first, so each result rebuilds the list instead of appending to it;
        // an empty list leaves the layout empty.
        contentView.removeAllViews();
        for (int i = 0; i < protocolList.size(); i++) {
            NearProtocolListEntity.ProtocolBean protocolBean = protocolList.get(i);
            View view = LayoutInflater.from(getContext()).inflate(R.layout.view_protocol_item, contentView, false);
            TextView tvInfo = view.findViewById(R.id.metab_tv_info);
            SimpleDraweeView icon = view.findViewById(R.id.metab_sdv_icon);
            ImageView imvDivide = view.findViewById(R.id.metab_iv_divide);
            tvInfo.setText(protocolBean.getTitle());
            // The icon is always hidden, so only the title text shows in each row.
            icon.setVisibility(View.GONE);
            // The last item has no divider below it
            if (protocolBean.equals(protocolList.get(protocolList.size() - 1))) {
                imvDivide.setVisibility(View.GONE);
            } else {
                imvDivide.setVisibility(View.VISIBLE);
            }
            // Copy of the loop index captured by the click lambda, so each row reports its own
            // position; for example, the third row calls clickItem(2).
            int finalIndex = i;
            view.setOnClickListener(v -> handleItemClick(finalIndex, v));
            contentView.addView(view);
        }

    }

    private void handleItemClick(int i, View v) {
        presenter.clickItem(i);
    }

    @Override
    public void hideLoading() {
        vRefresh.setRefreshing(false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        vRefresh.setColorSchemeResources(R.color.palette_orange);
        // A swipe gesture reruns the same load as the initial call below.
        vRefresh.setOnRefreshListener(this::loadProtocol);
        loadProtocol();
    }

    private void loadProtocol() {
        presenter.getProtocol();
    }

    @Override
    public void showLoading() {
        // Posting defers setRefreshing until the view's message queue runs it. Because that
        // happens later, showRefreshing re-checks vRefresh before using it.
        vRefresh.post(this::showRefreshing);
    }

    private void showRefreshing() {
        if (vRefresh != null) {
            vRefresh.setRefreshing(true);
        }
    }
}
