/*
 * Runs a trade filter screen as a passive view: the user's actions, app bar back, confirm, item
 * clicks, custom time query and date picks all go to the presenter. The presenter drives the
 * screen back through renderFilterView, showDateChooseDialog and setErrorPageVisible. onAttach
 * injects the presenter and hands it the host activity as a TradeFilterInteraction.
 * onActivityCreated builds the list and then starts the presenter. The items are laid out on a
 * 6-column grid whose column spans depend on each item's view type.
 */
package in.fenmevan.nearbymerchant.trade.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.model.shopmanager.ShopModel;
import in.fenmevan.nearbymerchant.trade.presenter.TradeFilterPresenter;
import in.fenmevan.nearbymerchant.trade.view.TradeFilterView;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.adapter.base.BaseViewHolderModel;
import in.fenmevan.nearbymerchant.ui.adapter.base.CommonListAdapter;
import in.fenmevan.nearbymerchant.ui.adapter.filter.FilterViewHolderFactory;
import in.fenmevan.nearbymerchant.widget.DateChooseDialog;

import java.util.List;

public class TradeFilterFragment extends BaseFragment<TradeFilterPresenter> implements TradeFilterView,DateChooseDialog.DialogOkListener,
        CommonListAdapter.OnRecycleViewListener {

    /**
     * Created on the first showDateChooseDialog call and reused by later calls.
     */
    public DateChooseDialog dateDialog;
    @BindView(R.id.appbar)
    public AppBar appBar;
    @BindView(R.id.filter_rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.btn_confirm)
    public Button btnConfirm;

    public CommonListAdapter adapter;

    public static TradeFilterFragment getInstance() {
        return new TradeFilterFragment();
    }

    private void onBackButtonClicked(View v) {
        presenter.clickBackBtn();
    }

    public void chooseShop(ShopModel shopModel) {
        presenter.chooseShop(shopModel);
    }

    @Override
    public void clickCustomQuery(String title, String key) {
        presenter.clickCustomTimeQuery();
    }

    @Override
    public void clickOk(String selectedDate,String key, boolean needSupplyStartTime) {
        // Hands the date picked in the dialog, its key and the start-time flag straight to the
        // presenter.
        presenter.chooseQueryDate(selectedDate,key,needSupplyStartTime);
    }

    public final void initPresenter() {
        // setView runs before init so that init can already call back into this view.
        presenter.setView(this);
        presenter.init();
    }

    public final void initView() {
        appBar.setLeftNavigation(R.drawable.btn_back_orange, this::onBackButtonClicked);
        appBar.setTitle(getString(R.string.pipeline_filter_page_choose_nav_title));
        adapter = new CommonListAdapter(getContext(), new FilterViewHolderFactory());
        // Item clicks come back through onItemClicked with a position and click type.
        adapter.setOnClickListener(this);
        rvContent.setAdapter(adapter);
        rvContent.setItemAnimator(new DefaultItemAnimator());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 6);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                // 6-column grid: view types 4 and 5 take half a row, 6 a third, others a full row
                int viewType = adapter.getItemViewType(i);
                // With 6 columns, a type 4 item and a type 5 item fill one row together (3 + 3),
                // and three type 6 items fill one row (2 + 2 + 2).
                switch (viewType) {
                    case 4:
                        return 3;
                    case 5:
                        return 3;
                    case 6:
                        return 2;
                    default:
                        return 6;
                }
            }
        });
        rvContent.setLayoutManager(gridLayoutManager);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter must exist before the presenter starts, because renderFilterView writes into
        // it.
        initView();
        initPresenter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getActivity() != null) {
            ((UserComponent) getComponent(UserComponent.class)).inject(this);
        }
        // A null activity also fails this check, so attaching without a host implementing
        // TradeFilterInteraction always throws.
        if (!(getActivity() instanceof TradeFilterInteraction)) {
            throw new IllegalArgumentException("the host activity must be implement TradeFilterInteraction");
        }
        presenter.setInteraction((TradeFilterInteraction) getActivity());
    }

    @OnClick(R.id.btn_confirm)
    public void onClickConfirmBtn() {
        presenter.clickConfirmBtn();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trade_filter, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public boolean onFragmentBackPressed() {
        // The system back key does the same thing as the app bar back arrow and is always reported
        // as handled.
        presenter.clickBackBtn();
        return true;
    }

    @Override
    public void onItemClicked(int position, int clickType) {
        presenter.clickItem(position, clickType);
    }

    @Override
    public void renderFilterView(List<BaseViewHolderModel> models) {
        adapter.setDataList(models);
        // The confirm button is shown only once there is data to confirm.
        btnConfirm.setVisibility(View.VISIBLE);
    }

    @Override
    public void setErrorPageVisible(boolean visible, String errMsg) {
        super.setErrorPageVisible(visible, errMsg);
        // btnConfirm is null when no view is bound, so the error page can be shown without one.
        if (btnConfirm != null) {
            btnConfirm.setVisibility(View.GONE);
        }
    }

    @Override
    public void showDateChooseDialog(String startTime,String endTime) {
        if (dateDialog == null) {
            // The start and end times are applied only when the dialog is created, so later calls
            // show the dialog with its first times.
            dateDialog = new DateChooseDialog(getContext(),R.style.publish_dialog);
            dateDialog.setStartTime(startTime,endTime);
            dateDialog.setDialogOkListener(this);
        }
        dateDialog.show();
    }

}
