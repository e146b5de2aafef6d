/*
 * Lists the merchant's special-sale items with a summary header, a create button and a
 * guide/exchange toolbar. onAttach injects the list presenter and the state-change manager, then
 * gives the presenter this view and the host activity. onActivityCreated attaches the adapter to
 * the base class's recycler view, asks the presenter for the first load, and registers for change
 * events until onDestroyView. The presenter reports results through the render and show methods.
 * Create, delete and modify events feed back into the presenter or reload the list with a
 * different reloadCase.
 */
package in.fenmevan.nearbymerchant.ui.fragment.specialsale;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.model.specialsale.SpecialSaleItemModel;
import in.fenmevan.nearbymerchant.presenter.StateChangeListenerManager;
import in.fenmevan.nearbymerchant.presenter.specialsale.SpecialSaleListPresenter;
import in.fenmevan.nearbymerchant.ui.BaseListFragment;
import in.fenmevan.nearbymerchant.ui.adapter.SpecialSaleListAdapter;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.view.Interaction;
import in.fenmevan.nearbymerchant.view.specialsale.SpecialSaleListView;
import in.fenmevan.nearbymerchant.widget.NotifyListHeaderView;

import java.util.List;

import javax.inject.Inject;

public class SpecialSaleListFragment
        extends BaseListFragment<SpecialSaleListPresenter>
        implements SpecialSaleListView, SpecialSaleListAdapter.OnItemClickListener, StateChangeListenerManager.StateChangeListener {

    /**
     * Source of the create, delete and modify callbacks below; it holds this fragment from
     * onActivityCreated until onDestroyView.
     */
    @Inject
    public StateChangeListenerManager changeListenerManager;

    /**
     * Created in onActivityCreated, so it is null until then.
     */
    public SpecialSaleListAdapter adapter;

    @BindView(R.id.list_v_header)
    public NotifyListHeaderView headerView;

    @BindView(R.id.list_tv_create)
    public TextView tvCreate;

    @BindView(R.id.specialsale_v_content)
    public View vContent;

    @BindView(R.id.specialsale_v_progress)
    public View vProgress;

    @BindView(R.id.iv_question)
    public ImageView ivQuestion;

    @BindView(R.id.tv_right)
    public TextView tvExchange;

    public static SpecialSaleListFragment newInstance() {
        return new SpecialSaleListFragment();
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        // The app bar is turned off after the parent setup because this layout has its own back
        // button (iv_back) and right-hand text button.
        setHasAppBar(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_specialsale_list, container, false);
        ButterKnife.bind(this, view);
        // The question icon and exchange text are shown here rather than by the layout.
        ivQuestion.setVisibility(View.VISIBLE);
        tvExchange.setVisibility(View.VISIBLE);
        tvExchange.setText(getString(R.string.notify_special_sale_list_exchange));
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter reports item taps back to this fragment, which forwards them to the
        // presenter by position.
        adapter = new SpecialSaleListAdapter(getContext());
        adapter.setListener(this);
        rvBaseListFragment.setAdapter(adapter);

        // The first load uses case 0; delete and modify use cases 2 and 3, and the presenter
        // decides what each case means.
        reloadList(0);

        changeListenerManager.registerChangeListener(this);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The injection is skipped when no activity is attached. In that case presenter and
        // changeListenerManager stay unset, and later calls on them will fail. The cast also
        // requires the host activity to implement Interaction.
        if (getActivity() != null) {
            getComponent(ManageComponent.class).inject(this);
            presenter.setView(this);
            presenter.setListener((Interaction) getActivity());
        }
    }


    @Override
    public void setErrorPageVisible(boolean visible) {
        super.setErrorPageVisible(visible);
        // The create button is hidden whenever the error page shows and reappears when it goes
        // away.
        if (visible) {
            tvCreate.setVisibility(View.GONE);
        } else {
            tvCreate.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        vProgress.setVisibility(View.GONE);
        vContent.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.iv_back)
    public void clickBack() {
        presenter.handleBack();
    }


    @OnClick(R.id.list_tv_create)
    public void clickCreate() {
        presenter.createNotify();
    }

    @OnClick(R.id.tv_right)
    public void clickExchange() {
        presenter.clickExchange();
    }

    @OnClick(R.id.iv_question)
    public void clickQuestion() {
        // Opens the guide with two false flags, whose meaning the presenter defines.
        presenter.enterGuide(false, false);
    }

    /**
     * 点击详情
     *
     * @param position
     */
    @Override
    public void clickDetail(int position) {
        presenter.clickItem(position);
    }

    @Override
    public void clickSeeStatistic(int position) {
        presenter.clickItemSeeStatistic(position);
    }


    @Override
    public void showTipDialog(String error) {

        // Single-button dialog with an empty title, so only the message and the acknowledge button
        // appear.
        DialogFactory.getSingleBtnDialogBuilder()
                .setTitle("")
                .setMsg(error)
                .setConfirmBtnText(getString(R.string.i_know_it))
                .build(getActivity())
                .show();
    }

    /**
     * 刷新列表
     *
     * @param reloadCase
     */
    public final void reloadList(int reloadCase) {
        // Does nothing itself; the presenter reloads the data and answers through renderList and
        // renderSummary.
        presenter.reloadListData(reloadCase);
    }

    @Override
    public void renderCreateBtnState(boolean enableCreate) {
        // Only the background colour changes; the button stays clickable, and the presenter
        // decides what a tap does.
        if (enableCreate) {
            tvCreate.setBackgroundColor(getResources().getColor(R.color.palette_orange));
        } else {
            tvCreate.setBackgroundColor(getResources().getColor(R.color.palette_gray));
        }
    }

    @Override
    public void renderList(List<SpecialSaleItemModel> specialSaleItems) {
        // The whole adapter data is replaced with the presenter's list.
        adapter.setData(specialSaleItems);
    }

    @Override
    public void renderSummary(String page, String count) {
        // The two header slots show the strings the presenter already formatted.
        headerView.setLeftText(page);
        headerView.setRightText(count);
    }


    /**
     * 特价商品创建成功
     */
    @Override
    public void onMarketCreated() {
        // Creation is delegated to the presenter rather than reloading here, which can lead to
        // addSingleMarketModel instead of a full reload.
        presenter.onMarketCreate();
    }

    @Override
    public void onMarketDeleted() {
        // The local broadcast reaches only receivers registered with LocalBroadcastManager in this
        // app process. It is sent before the reload starts.
        Intent intent = new Intent();
        intent.setAction("in.fenmevan.action.tm_create");
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
        reloadList(2);
    }

    @Override
    public void onMarketModified() {
        reloadList(3);
    }

    /**
     * 插入最上面，用rv在ScrollToPosition(0)
     */
    private void insertItemAtTop(SpecialSaleItemModel item) {
        // A null recycler view means the view has already been torn down, so the item is dropped.
        if (null != rvBaseListFragment) {
            adapter.addData(item);
            rvBaseListFragment.scrollToPosition(0);
        }
    }

    @Override
    public void addSingleMarketModel(SpecialSaleItemModel item) {
        // The Handler uses the calling thread's looper and runs the insert 500 ms later. The
        // fragment may have lost its view by then, which is why insertItemAtTop checks the
        // recycler view first.
        new Handler().postDelayed(() -> insertItemAtTop(item), 500);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters the listener that onActivityCreated registered, so no change events arrive
        // for a view that no longer exists.
        changeListenerManager.unregisterChangeListener(this);
    }

}
