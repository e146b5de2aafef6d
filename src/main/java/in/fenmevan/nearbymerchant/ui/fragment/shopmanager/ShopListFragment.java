/*
 * Lists the merchant's shops in the RecyclerView supplied by BaseListFragment, with
 * pull-to-refresh and an empty-state view. Injection in onAttach supplies the presenter.
 * onActivityCreated builds the views first and then starts the presenter, which drives the screen
 * through setData and setEmptyPageVisible. Item clicks, refresh, the app bar help button, the
 * contact-service button and activity results are all forwarded to the presenter.
 */
package in.fenmevan.nearbymerchant.ui.fragment.shopmanager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.model.shopmanager.ShopModel;
import in.fenmevan.nearbymerchant.presenter.shopmanager.ShopListPresenter;
import in.fenmevan.nearbymerchant.ui.BaseListFragment;
import in.fenmevan.nearbymerchant.ui.adapter.ShopListAdapter;
import in.fenmevan.nearbymerchant.ui.custom.CommonRvItemDecoration;
import in.fenmevan.nearbymerchant.view.shopmanager.ShopListView;

import java.util.List;

public class ShopListFragment extends BaseListFragment<ShopListPresenter> implements ShopListView, ShopListAdapter.OnItemClickListener {
    /**
     * Inflated once in initView, then added to or removed from flContentRoot as the presenter
     * requests.
     */
    public View emptyView;
    public ShopListAdapter shopListAdapter;

    public static ShopListFragment newInstance(){
        return new ShopListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout comes entirely from BaseListFragment; this override adds nothing.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView runs before initPresenter, so the adapter and emptyView exist before
        // presenter.init can call setData or setEmptyPageVisible.
        initView();
        initPresenter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on unfiltered, with its request code, after the superclass call.
        presenter.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        getComponent(ManageComponent.class).inject(this);
    }

    public final void initPresenter() {
        presenter.setView(this);
        presenter.init();
    }

    @Override
    public void onClickItem(int position) {
        presenter.clickItem(position);
    }

    @Override
    public void setData(List<ShopModel> shopModelList) {
        // The adapter created once in initView takes each new list, so rows are replaced rather
        // than a new adapter being built.
        shopListAdapter.setData(shopModelList);
    }

    @Override
    public void setEmptyPageVisible(boolean isVisible) {
        // Adding a view that already has a parent throws IllegalStateException, so two true calls
        // in a row would fail. Removing a view that is not a child does nothing, so repeated false
        // calls are harmless.
        if(isVisible){
            flContentRoot.addView(emptyView);
        }else{
            flContentRoot.removeView(emptyView);
        }
    }

    public final void initView() {
        appBar.setRightNavigation(R.drawable.ic_question_orange, this::onQuestionBtnClick);
        // Inflating with flContentRoot as parent but without attaching gives the view proper
        // layout params while keeping it off screen until setEmptyPageVisible(true).
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.include_shop_manager_list_empty, flContentRoot, false);
        Button btnContactService = emptyView.findViewById(R.id.btn_contact_service);
        // The contact-service button lives inside the empty view, so it is reachable only while
        // that view is shown.
        btnContactService.setOnClickListener(this::onContactServiceBtnClick);

        shopListAdapter = new ShopListAdapter(getContext());
        shopListAdapter.setClickListener(this);
        rvBaseListFragment.setAdapter(shopListAdapter);
        rvBaseListFragment.setLayoutManager(new LinearLayoutManager(getContext()));
        rvBaseListFragment.setItemAnimator(new DefaultItemAnimator());
        rvBaseListFragment.addItemDecoration(new CommonRvItemDecoration(getContext()));
        // A pull-to-refresh gesture only calls presenter.refresh; this fragment does not stop the
        // spinner itself.
        srlBaseListFragment.setOnRefreshListener(this::onRefreshRequested);
    }

    private void onRefreshRequested() {
        presenter.refresh();
    }

    private void onContactServiceBtnClick(View view) {
        presenter.clickContactServiceBtn();
    }

    private void onQuestionBtnClick(View view) {
        presenter.clickQuestionBtn();
    }
}
