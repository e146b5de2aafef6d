/*
 * Shows active and inactive counts with animated rings and a list of notify types, filled by
 * NotifyPresenter through renderSummary and renderTypeList. onAttach injects the presenter and
 * StateChangeListenerManager, then gives the presenter this view and the host activity as
 * Interaction. onActivityCreated sets up the expiry tip, asks for the first load, builds the list,
 * and registers for local broadcasts and market changes; onDestroyView undoes both registrations.
 * A payment or free-trial broadcast and a market creation or deletion each reload with
 * initData(true), while first load and error retry use initData(false).
 */
package in.fenmevan.nearbymerchant.ui.fragment.notify;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.model.notify.NotifySummaryModel;
import in.fenmevan.nearbymerchant.model.notify.NotifyTypeModel;
import in.fenmevan.nearbymerchant.presenter.StateChangeListenerManager;
import in.fenmevan.nearbymerchant.presenter.member.NotifyPresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.adapter.NotifyAdapter;
import in.fenmevan.nearbymerchant.ui.custom.ServiceExpireTipView;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.view.Interaction;
import in.fenmevan.nearbymerchant.view.member.NotifyView;
import in.fenmevan.nearbymerchant.widget.CircleProgress;
import in.fenmevan.nearbymerchant.widget.RiseNumberTextView;

import java.util.List;

import javax.inject.Inject;

public class NotifyFragment extends BaseFragment<NotifyPresenter>
    implements NotifyView, StateChangeListenerManager.StateChangeListener, ServiceExpireTipView.ExpireTipViewListener,
    NotifyAdapter.OnItemClickListener {
    @BindView(R.id.tv_title) public TextView tvTitle;
    @BindView(R.id.notify_tv_active) public TextView tvActive;
    @BindView(R.id.notify_tv_inactive) public RiseNumberTextView rnTvInActive;
    @BindView(R.id.notify_tv_inactive_des) public TextView tvInActiveDes;
    @BindView(R.id.view_service_expire_tip) public ServiceExpireTipView expireTipView;
    @BindView(R.id.notify_cp_progress) public CircleProgress cpProgress;
    @BindView(R.id.notify_cp_progress_small) public CircleProgress cpProgressSmall;
    @BindView(R.id.notify_ll_header) public View headerView;
    @BindView(R.id.notify_rv) public RecyclerView rvList;
    /**
     * Injected in onAttach and used to receive market callbacks between onActivityCreated and
     * onDestroyView.
     */
    @Inject public StateChangeListenerManager changeListenerManager;
    /**
     * Created in onActivityCreated; renderTypeList calls it without a null check.
     */
    public NotifyAdapter adapter;
    /**
     * Reacts to two local broadcast actions, either of which reloads data. A null intent, or one
     * arriving before the presenter is set, is ignored.
     */
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override public void onReceive(Context context, Intent intent) {
            if (intent != null && presenter != null) {
                if ("in.fenmevan.action.member_pay_success".equals(intent.getAction())
                    || "in.fenmevan.action.member_free_trail".equals(intent.getAction())) {
                    presenter.initData(true);
                }
            }
        }
    };

    public static NotifyFragment createFragment() {
        return new NotifyFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        expireTipView.setOnExpireTipViewListener(this);
        // The presenter drives the expiry tip view directly, while this fragment gets the tip's
        // show, hide and buy callbacks through the listener set just above.
        presenter.setServiceExpireView(expireTipView);
        presenter.initData(false);
        adapter = new NotifyAdapter(getContext());
        adapter.setListener(this);
        // Tells RecyclerView that item changes don't change its own size, so it can skip
        // re-measuring itself.
        rvList.setHasFixedSize(true);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setAdapter(adapter);

        IntentFilter filter = new IntentFilter();
        filter.addAction("in.fenmevan.action.member_pay_success");
        filter.addAction("in.fenmevan.action.member_free_trail");
        // Because it goes through LocalBroadcastManager, only broadcasts sent through that same
        // manager inside this app reach receiver.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(receiver, filter);
        changeListenerManager.registerChangeListener(this);
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (presenter != null) {
            presenter.onActivityResult(requestCode, resultCode, data);
        } else {
            showToast(getString(R.string.page_has_destroyed));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection and presenter setup are skipped when no activity is attached. Otherwise the
        // activity must implement Interaction, or the cast throws ClassCastException.
        if (getActivity() != null) {
            getComponent(UserComponent.class).inject(this);
            presenter.setView(this);
            presenter.setListener((Interaction) getActivity());
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_notify, container, false);
        ButterKnife.bind(this, v);
        // The title is set here because the shared app bar is turned off in onInitAppBar.
        tvTitle.setText(getString(R.string.notify_fragment_title));
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes both registrations from onActivityCreated, so neither the receiver nor this
        // listener outlives the view.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);
        changeListenerManager.unregisterChangeListener(this);
    }

    @Override public void onInitAppBar(AppBar mAppBar) {
        super.onInitAppBar(mAppBar);
        setHasAppBar(false);
    }

    @Override public void onMarketCreated() {
        presenter.initData(true);
    }

    /**
     * Editing a market doesn't reload; only creation and deletion do.
     */
    @Override public void onMarketModified() {
    }

    @Override public void onMarketDeleted() {
        presenter.initData(true);
    }

    @OnClick(R.id.iv_back) public void clickBack() {
        presenter.handleBack();
    }

    /**
     * Fills one ring with the inactive share of the total as a percentage: 3 inactive of 12 gives
     * 3 * 100 / 12 = 25. A total of 0 leaves the ring untouched, which also avoids dividing by
     * zero. With no inactive entries, the ring only gets the total as text and is not animated.
     */
    public final void updateProgress(CircleProgress progress, NotifySummaryModel summaryModel) {
        if (summaryModel.getTotalCountL() != 0) {
            if (summaryModel.getInActiveCountL() != 0) {
                progress.setAnimDuration(1000);
                progress.setInterpolator(new AccelerateDecelerateInterpolator());
                progress.setSweepValue(
                    (summaryModel.getInActiveCountL() * 100) / summaryModel.getTotalCountL());
                progress.setValueText(summaryModel.getTotalCount());
                progress.anim();
            } else {
                progress.setValueText(summaryModel.getTotalCount());
            }
        }
    }

    @Override public void renderSummary(NotifySummaryModel summaryModel) {
        tvActive.setText(summaryModel.getActiveCount());
        tvInActiveDes.setText(summaryModel.getInActiveDes());
        // A nonzero inactive count counts up from 0 over one second; zero shows the zero_people
        // string instead.
        if (summaryModel.getInActiveCountL() != 0) {
            rnTvInActive.withNumber(0, summaryModel.getInActiveCountL());
            rnTvInActive.setDuration(1000L);
            rnTvInActive.start();
        } else {
            rnTvInActive.setText(R.string.zero_people);
        }
        // Both rings get the same summary, so they always show the same share and total.
        updateProgress(cpProgress, summaryModel);
        updateProgress(cpProgressSmall, summaryModel);
    }

    @Override public void renderTypeList(List<NotifyTypeModel> typeList) {
        adapter.setData(typeList);
    }

    @Override public void onExpireTipShow(int tipHeight) {
        // headerView can be null when no view is bound, in which case the background stays
        // unchanged.
        if (headerView != null) {
            // The header background switches between two layer drawables depending on whether the
            // expiry tip is showing.
            headerView.setBackgroundResource(R.drawable.layer_member_notify_bg2);
        }
    }

    @Override public void onExpireTipHide() {
        if (headerView != null) {
            headerView.setBackgroundResource(R.drawable.layer_member_notify_bg);
        }
    }

    @Override public void showDialog(String message) {
        // Empty title and a single confirm button labelled with i_know_it.
        DialogFactory.getSingleBtnDialogBuilder().setTitle("").setMsg(message).setConfirmBtnText(
            getString(R.string.i_know_it)).build(getActivity())
            .show();
    }

    @Override public void onClickBuyBtn() {
        presenter.clickBuyBtn();
    }

    @Override public void clickErrorView() {
        // Retrying from the error view uses initData(false), like the first load, unlike the
        // event-driven reloads.
        presenter.initData(false);
    }

    @Override public void clickItem(int position) {
        presenter.clickItem(position);
    }
}
