/*
 * Settings screen that shows a refreshable list of setting items and passes every user action to
 * SettingPresenter, which drives the screen back through the SettingLogicView callbacks. onAttach
 * injects the presenter through the user component and sets this fragment as its view.
 * onActivityCreated then builds the list and calls presenter.init, and a pull-to-refresh calls
 * init again. The presenter answers with renderClickItems, the refresh indicator methods, the
 * stay-lit screen setting, a confirm dialog for turning voice off and an app update prompt.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrabex.essential.utils.DeviceUtil;
import com.cyrabex.essential.utils.ScreenUtil;
import com.cyrabex.essential.widget.AppBar;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.manager.NearStatistic;
import in.fenmevan.nearbymerchant.manager.UpdateManager;
import in.fenmevan.nearbymerchant.model.UpdateInfoModel;
import in.fenmevan.nearbymerchant.model.me.MeModel;
import in.fenmevan.nearbymerchant.model.me.MeTabModel;
import in.fenmevan.nearbymerchant.presenter.SettingPresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.adapter.MeAndSetListAdapter;
import in.fenmevan.nearbymerchant.ui.custom.MeTabListItemDecoration;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.ui.custom.diaog.UpdateDialog;
import in.fenmevan.nearbymerchant.view.SettingLogicView;
import in.fenmevan.nearbymerchant.widget.MeTabView;

public class SettingFragment extends BaseFragment<SettingPresenter> implements SettingLogicView {

    @BindView(R.id.srl_base_list_fragment)
    public SwipeRefreshLayout srlSetting;
    @BindView(R.id.rv_base_list_fragment)
    public RecyclerView rvSetting;

    /**
     * Created in onActivityCreated; renderClickItems uses it, so that callback must not arrive
     * earlier.
     */
    public MeAndSetListAdapter listAdapter;

    public static SettingFragment createFragment(){
        return new SettingFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_setting,container,false);
        ButterKnife.bind(this,root);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        srlSetting.setColorSchemeColors(getResources().getColor(R.color.palette_orange));
        srlSetting.setOnRefreshListener(this::loadData);
        listAdapter = new MeAndSetListAdapter(getContext());
        // Item taps and switch toggles both go straight to the presenter with the tapped view and
        // its model, so the adapter holds no setting logic.
        listAdapter.setMeTabClickListener(new MeAndSetListAdapter.MeTabClickListener() {
            @Override
            public void onClick(MeTabView tabView, MeTabModel tabModel) {
                presenter.clickItem(tabView,tabModel);
            }

            @Override
            public void onSwitchChanged(MeTabView tabView, MeTabModel tabModel, boolean isSelect) {
                presenter.itemSwitchChanged(tabView, tabModel, isSelect);
            }
        });
        rvSetting.setLayoutManager(new LinearLayoutManager(getContext()));
        rvSetting.setItemAnimator(new DefaultItemAnimator());
        // Bottom padding of 70dp is converted to pixels. With clipToPadding off, rows draw into
        // that padding while scrolling, so the last row can scroll clear of the bottom edge.
        rvSetting.setPadding(0,0,0,ScreenUtil.dip2px(getContext(),70.0F));
        rvSetting.setClipToPadding(false);
        rvSetting.addItemDecoration(new MeTabListItemDecoration(getContext()));
        rvSetting.setAdapter(listAdapter);

        // First load, the same call a pull-to-refresh makes.
        presenter.init();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection and view registration run only when a host activity exists; every click and
        // refresh handler calls presenter, so it relies on this step.
        if (getActivity() == null)
            return;
        getComponent(UserComponent.class).inject(this);
        presenter.setView(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setLeftNavigation(R.drawable.btn_back_orange, this::onBackClick);
        // Every touch on the app bar goes to the presenter as a raw MotionEvent. Returning true
        // consumes it, so the app bar's own touch handling never sees it.
        appBar.setOnTouchListener(this::onAppBarTouch);
        appBar.setShowRight(false);
        appBar.setTitle(getString(R.string.setting_title));
    }

    private void onBackClick(View view) {
        getActivity().finish();
    }

    private boolean onAppBarTouch(View v, MotionEvent event) {
        presenter.clickAppBar(event);
        return true;
    }

    private void loadData() {
        presenter.init();
    }

    @Override
    public void hideSwipeRefresh() {
        // The null check covers calls that arrive while the refresh layout is not bound.
        if (srlSetting != null)
            srlSetting.setRefreshing(false);
    }

    @Override
    public void showSwipeRefresh() {
        // Turns refreshing on only when it is off, so a refresh the user started by pulling is
        // left as it is.
        if (srlSetting != null && !srlSetting.isRefreshing())
            srlSetting.setRefreshing(true);
    }

    @Override
    public void renderClickItems(MeModel meModel) {
        listAdapter.refreshData(meModel);
    }

    @Override
    public void setScreenStayLitTabStatus(boolean isStayLit) {
        // Passes the flag on to keep the host activity's screen lit or to let it turn off again.
        DeviceUtil.setIsScreenStayLight(getActivity(), isStayLit);
    }

    @Override
    public void showVoiceCloseAlertDialog() {
        // Both buttons report back to the presenter, cancel with false and confirm with true; the
        // decision about the voice setting stays with the presenter.
        DialogFactory.getDoubleBtnDialogBuilder()
                .setMsg(getContext().getString(R.string.voice_close_msg))
                .setConfirmBtnText(getString(R.string.confirm_close))
                .setDoubleBtnClickListener(new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
                    @Override
                    public void onCancel() {
                        presenter.clickVoiceCloseAlert(false);
                    }

                    @Override
                    public void onConfirm() {
                        presenter.clickVoiceCloseAlert(true);
                    }
                }).build(getActivity()).show();
    }

    @Override
    public void updateApp(final UpdateInfoModel updateInfo) {
        // Only the confirm tap is recorded, as a statistics event; cancel does nothing here.
        UpdateDialog.Builder.UpdateBtnClickListener updateBtnClickListener = new UpdateDialog.Builder.UpdateBtnClickListener() {

            @Override
            public void onConfirm() {
                NearStatistic.onSdkEvent(getContext(), "MYPAGE_SETTING_UPDATE_CONFIRM_COUNT");
            }

            @Override
            public void onCancel() {
            }
        };

        // UpdateManager runs the update flow on the host activity with the given info and these
        // callbacks.
        UpdateManager.getUpdateManager().normalUpdateApp(getActivity(), updateInfo, updateBtnClickListener);

    }
}
