/*
 * Lists the redemption records of one member card activity in a refreshable list. newInstance
 * stores the activity id in the arguments. onActivityCreated reads the id back, sets up the host's
 * app bar and empty page, gives the id to the presenter, attaches a MemberRedeemAdapter and starts
 * the first load. The presenter returns rows through renderList and switches the empty and error
 * pages through the two visibility callbacks.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import com.cyrabex.essential.utils.StatusBarUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.model.member.MemberRedeemModel;
import in.fenmevan.nearbymerchant.presenter.member.MemberRedeemPresenter;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseListFragment;
import in.fenmevan.nearbymerchant.ui.adapter.MemberRedeemAdapter;
import in.fenmevan.nearbymerchant.view.member.MemberRedeemView;

import java.util.List;

public class MemberRedeemFragment extends BaseListFragment<MemberRedeemPresenter> implements MemberRedeemAdapter.OnRecycleViewListener
        , MemberRedeemView{

    public MemberRedeemAdapter mAdapter = null;


    /**
     * The "activityId" key must match the one read in onActivityCreated; a fragment built without
     * this factory has no arguments, so getArguments() there returns null.
     */
    public static MemberRedeemFragment newInstance(String activityId) {
        MemberRedeemFragment memberRedeemFragment = new MemberRedeemFragment();
        Bundle bundle = new Bundle();

        // member card activity id
        bundle.putString("activityId", activityId);

        memberRedeemFragment.setArguments(bundle);

        return memberRedeemFragment;
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        String activityId = getArguments().getString("activityId");

        setupAppBar();

        // The id has to reach the presenter before reload() calls presenter.refresh.
        presenter.setActivityId(activityId);

        // The adapter is created only here, so renderList depends on onActivityCreated having run
        // first.
        mAdapter = new MemberRedeemAdapter(getActivity());
        rvBaseListFragment.setAdapter(mAdapter);
        rvBaseListFragment.setBackgroundResource(R.color.palette_hb_bg);
        reload();
    }

    public final void setupAppBar(){
        // Borrows the app bar owned by the host, so the host must be a BaseActivity or this cast
        // fails.
        appBar = ((BaseActivity)getActivity()).getAppBar();
        appBar.setTitle(getString(R.string.title_member_redeem));

        appBar.setTitleColor(getResources().getColor(R.color.palette_black));
        appBar.setLeftNavigation(R.drawable.btn_back_purple, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackNavClick(view);
            }
        });
        appBar.setBackgroundResourceX(R.color.palette_white);
        StatusBarUtil.setColor(getActivity(),getResources().getColor(R.color.palette_white));

        // The empty page uses a shared layout but carries this screen's own tip text.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.include_common_empty_page, null);
        setEmptyView(emptyView);
        setEmptyText(getString(R.string.member_card_redeem_list_empty_tip));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ManageComponent manageComponent = getComponent(ManageComponent.class);
        manageComponent.inject(this);
        // Only the view is handed to the presenter here; the activity id follows later, in
        // onActivityCreated.
        presenter.setView(this);
    }

    private void onBackNavClick(View view) {
        getActivity().onBackPressed();
    }

    @Override
    public void onItemClicked(int position) {
        // The presenter is told only that a row was clicked; the position is not passed on.
        presenter.onListItemClick();
    }

    @Override
    public void renderList(List<MemberRedeemModel> modelList) {
        mAdapter.setViewModels(modelList);
    }

    /**
     * Asks the presenter for fresh data and shows the refresh indicator straight away, so the
     * spinner is visible while the load runs.
     */
    public final void reload(){
        presenter.refresh();
        startRefresh();
    }

    @Override
    public void setEmptyPageVisible(boolean visibility) {
        // GONE rather than INVISIBLE, so a hidden page takes up no layout space.
        if(visibility){
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setErrorPageVisible(boolean visibility){
        if(visibility){
            errorView.setVisibility(View.VISIBLE);
        } else {
            errorView.setVisibility(View.GONE);
        }
    }
}
