/*
 * Shows a member's activity history as a list inside the shared list fragment layout.
 * onActivityCreated first runs setup, which injects the presenter from the member component,
 * creates the adapter and registers this fragment as the presenter's view. It then runs initView,
 * which attaches the adapter and asks the presenter to refresh; the presenter returns rows through
 * renderView, which hands them to the adapter.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.model.member.MemberActListHistoryModel;
import in.fenmevan.nearbymerchant.presenter.member.MemberActHistoryPresenter;
import in.fenmevan.nearbymerchant.ui.BaseListFragment;
import in.fenmevan.nearbymerchant.ui.adapter.MemberHistoryActAdapter;
import in.fenmevan.nearbymerchant.view.member.MemberActHistoryView;

import java.util.List;

public class MemberHistoryActFragment extends BaseListFragment<MemberActHistoryPresenter> implements MemberActHistoryView {

    public MemberHistoryActAdapter adapter;

    public static MemberHistoryActFragment newInstance() {
        return new MemberHistoryActFragment();
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);

        appBar.setTitle(getString(R.string.title_history_act));
        appBar.setLeftNavigation(R.drawable.btn_back_purple, this::goBack);
    }

    /**
     * Needs setup to have run first, because the adapter and the presenter it uses are created or
     * injected there.
     */
    public final void initView() {
        rvBaseListFragment.setAdapter(adapter);
        presenter.refresh();
    }

    public final void setup() {
        getComponent(MemberComponent.class).inject(this);
        adapter = new MemberHistoryActAdapter(getContext());
        presenter.setView(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setup();
        initView();
    }

    @Override
    public void renderView(List<MemberActListHistoryModel.MemberActHistoryModel> models) {
        adapter.setData(models);
    }

    /**
     * Closes the whole host activity rather than popping a back stack.
     */
    private void goBack(View view) {
        getActivity().finish();
    }
}
