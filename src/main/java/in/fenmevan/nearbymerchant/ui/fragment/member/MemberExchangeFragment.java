/*
 * Lists exchange records for one activity and redeems a code, either typed into etExchange or
 * returned by a scan screen. onActivityCreated reads the activity id from the arguments, gives it
 * to the presenter, sets up the adapter and sticky header decoration, and starts the first load
 * through reload. Presenter callbacks drive the UI: onExchangeStart and onExchangeEnd toggle
 * loading, and onExchangeError shows a toast. Both onExchangeSuccess and a RESULT_OK from the scan
 * screen under REQUEST_CODE go to handleExchangeSuccess, which sets exchanged, clears the input
 * and reloads. When the screen is left, exchanged decides whether the host activity reports
 * RESULT_OK.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrabex.essential.utils.ScreenUtil;
import com.cyrabex.essential.utils.StatusBarUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.model.member.MemberExchangeModel;
import in.fenmevan.nearbymerchant.presenter.member.MemberExchangePresenter;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseListFragment;
import in.fenmevan.nearbymerchant.ui.adapter.MemberExchangeAdapter;
import in.fenmevan.nearbymerchant.ui.custom.StickyHeaderDecoration;
import in.fenmevan.nearbymerchant.view.member.MemberExchangeView;

import java.util.List;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

public class MemberExchangeFragment extends BaseListFragment<MemberExchangePresenter> implements MemberExchangeAdapter.OnRecycleViewListener, MemberExchangeView {
    /**
     * Request code for the scan screen; onActivityResult acts only on this code together with
     * RESULT_OK.
     */
    public static final int REQUEST_CODE = 1;

    @BindView(R.id.tv_exchange)
    public TextView tvExchange;
    @BindView(R.id.et_exchange)
    public EditText etExchange;

    /**
     * Stays null until onActivityCreated builds it; renderList relies on it being set by then.
     */
    public MemberExchangeAdapter adapter = null;
    /**
     * Its header cache is cleared before every reload and before each new list is set.
     */
    public StickyHeaderDecoration stickyDecoration;

    /**
     * Set to true by the first successful redemption and never reset; onFragmentBackPressed reads
     * it.
     */
    public boolean exchanged = false;

    public String activityId;

    public static MemberExchangeFragment newInstance(String activityId) {
        MemberExchangeFragment fragment = new MemberExchangeFragment();
        Bundle args = new Bundle();
        args.putString("activityId", activityId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Assumes arguments are present, as newInstance provides; getArguments() returning null
        // would throw here.
        this.activityId = getArguments().getString("activityId");

        initAppBar();
        presenter.setActivityId(this.activityId);
        adapter = new MemberExchangeAdapter(getActivity());
        rvBaseListFragment.setAdapter(adapter);
        rvBaseListFragment.setItemAnimator(new SlideInUpAnimator());
        stickyDecoration = new StickyHeaderDecoration(adapter);
        // Index 0 places the sticky header first in the RecyclerView's decoration list.
        rvBaseListFragment.addItemDecoration(stickyDecoration, 0);
        adapter.setOnRecycleViewListener(this);

        reload();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored whatever the request code.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE:
                handleExchangeSuccess();
                break;
            default:
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection must precede setView, because presenter is the injected field.
        getComponent(ManageComponent.class).inject(this);
        presenter.setView(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_member_exchange, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick(R.id.et_exchange)
    public void onExchangeInputClick() {
        presenter.onExchangeInputClick();
    }

    @OnClick(R.id.tv_exchange)
    public void onExchangeClick() {
        // The text goes to the presenter exactly as typed, with no trimming or empty check here.
        presenter.clickExchangeButton(etExchange.getText().toString());
    }

    @Override
    public void onExchangeEnd() {
        hideLoading();
    }

    @Override
    public void onExchangeError(String error) {
        // A null or empty error message falls back to the generic member_code_error string.
        showToast(TextUtils.isEmpty(error)
                ? getString(R.string.member_code_error)
                : error);
    }

    @Override
    public void onExchangeStart() {
        showLoading();
    }

    @Override
    public void onExchangeSuccess() {
        handleExchangeSuccess();
    }

    @Override
    public boolean onFragmentBackPressed() {
        // RESULT_OK is set only after at least one successful redemption; otherwise no result is
        // set before finishing.
        if (exchanged) {
            getActivity().setResult(Activity.RESULT_OK);
        }
        // Finishes the whole host activity before deferring to the base class for the return
        // value.
        getActivity().finish();
        return super.onFragmentBackPressed();
    }

    @Override
    public void onItemClicked(int position) {
        presenter.onListItemClick(position);
    }

    @OnClick(R.id.ll_exchange)
    public void onScanExchangeClick() {
        // The presenter builds the Intent for the scan screen from activityId, and its result
        // comes back through onActivityResult with REQUEST_CODE.
        startActivityForResult(presenter.onScanExchangeClick(activityId), REQUEST_CODE);
    }

    @Override
    public void renderList(List<MemberExchangeModel> modelList) {
        // The header cache is cleared before the adapter receives the new models.
        clearHeader();
        adapter.setViewModels(modelList);
    }

    public final void clearHeader() {
        if (stickyDecoration != null) {
            stickyDecoration.clearHeaderCache();
        }
    }

    public final void handleExchangeSuccess() {
        showToast(getString(R.string.member_code_success));
        // Shared by the direct exchange callback and the scan screen's RESULT_OK, so both paths
        // mark the change, clear the input and reload.
        exchanged = true;

        etExchange.setText("");
        reload();
    }

    public final void initAppBar() {
        // Uses the host's AppBar, so the host activity must be a BaseActivity or the cast throws.
        appBar = ((BaseActivity) getActivity()).getAppBar();

        appBar.setTitle(getString(R.string.title_member_redeem));
        appBar.setTitleColor(getResources().getColor(R.color.palette_black));
        appBar.setLeftNavigation(R.drawable.btn_back_purple, view -> onBackClick(view));
        appBar.setShowRight(false);
        appBar.setBackgroundResourceX(R.color.palette_white);

        StatusBarUtil.setColor(getActivity(), getResources().getColor(R.color.palette_white));

        setEmptyText(getString(R.string.member_card_exchange_list_empty_tip));

        // shift the empty and error views up
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) emptyView.getLayoutParams();
        // Both casts require the parents of emptyView and errorView to be RelativeLayouts; each
        // view gets a top margin of minus 70dp.
        layoutParams.topMargin = -ScreenUtil.dip2px(getContext(), 70.0f);
        emptyView.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) errorView.getLayoutParams();
        layoutParams1.topMargin = -ScreenUtil.dip2px(getContext(), 70.0f);
        errorView.setLayoutParams(layoutParams1);
    }

    private void onBackClick(View view) {
        onFragmentBackPressed();
    }

    /**
     * Clears the header cache, asks the presenter to refresh, then shows the refresh indicator, in
     * that order.
     */
    public final void reload() {
        clearHeader();

        presenter.refresh();

        startRefresh();
    }
}
