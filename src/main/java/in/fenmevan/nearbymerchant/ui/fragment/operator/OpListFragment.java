/*
 * Lists operators in the RecyclerView inherited from BaseListFragment and passes list taps, status
 * toggles and the add button to an OpListPresenter. The presenter owns the rows. It hands over the
 * whole list through refreshList, then reports inserts and changes by position through the notify
 * methods, which only tell the adapter which rows changed. onCreateNewSuc and updateOpSuc pass a
 * created or updated operator to the presenter. Setup runs in order: inject and wire in onAttach,
 * bind in onCreateView, then build the views before the presenter starts in onActivityCreated.
 */
package in.fenmevan.nearbymerchant.ui.fragment.operator;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrabex.essential.ui.anim.SlideInRightAnimator;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.model.operator.OperatorModel;
import in.fenmevan.nearbymerchant.presenter.operator.OpListPresenter;
import in.fenmevan.nearbymerchant.ui.BaseListFragment;
import in.fenmevan.nearbymerchant.ui.adapter.OperatorListAdapter;
import in.fenmevan.nearbymerchant.ui.custom.CommonRvItemDecoration;
import in.fenmevan.nearbymerchant.view.operator.OpListView;

import java.util.List;

public class OpListFragment extends BaseListFragment<OpListPresenter> implements OpListView, OperatorListAdapter.ClickListener {
    @BindView(R.id.appbar)
    public AppBar appBar;

    /**
     * Created in initView, so it is null for any presenter callback that arrives before
     * onActivityCreated.
     */
    public OperatorListAdapter adapter;

    public static OpListFragment getInstance() {
        return new OpListFragment();
    }

    public void onCreateNewSuc(OperatorModel operatorModel) {
        presenter.notifyCreateSuc(operatorModel);
    }

    public void updateOpSuc(OperatorModel operatorModel) {
        presenter.notifyUpdateSuc(operatorModel);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_operator_list, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // initView must run first so the adapter exists before the presenter starts pushing rows
        // to it.
        initView();
        initData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        getComponent(ManageComponent.class).inject(this);
        presenter.setView(this);
        if (getActivity() instanceof OpListView.OpListInteraction) {
            presenter.setInteraction((OpListView.OpListInteraction) getActivity());
        }
    }

    public final void initView(){
        // Back finishes the whole host activity, unlike the edit screen, which pops a single
        // fragment.
        appBar.setLeftNavigation(R.drawable.btn_back_orange, this::closePage);
        appBar.setTitle(getString(R.string.operator_list));
        appBar.setRightNavigation(R.drawable.ic_add_64x64, this::onAddClick);

        adapter = new OperatorListAdapter(getContext());
        adapter.setClickListener(this);
        // rvBaseListFragment comes from BaseListFragment; this fragment only sets its adapter,
        // layout manager, animator and divider.
        rvBaseListFragment.setAdapter(adapter);
        rvBaseListFragment.setLayoutManager(new LinearLayoutManager(getContext()));
        rvBaseListFragment.setItemAnimator(new SlideInRightAnimator());
        rvBaseListFragment.addItemDecoration(new CommonRvItemDecoration(getContext()));
    }

    public final void initData() {
        presenter.init();
    }

    @Override
    public void onClick(int position) {
        presenter.clickListItem(position);
    }

    private void closePage(final View view) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    private void onAddClick(final View view) {
        presenter.clickAddOp();
    }

    @Override
    public void refreshList(List<OperatorModel> operatorModels) {
        // Replaces the adapter's data wholesale. The notify methods below pass only positions to
        // the adapter, never the rows themselves.
        adapter.setData(operatorModels);
    }

    @Override
    public void notifyAddList(List<OperatorModel> rows, int positionStart, int itemCount) {
        // The inserted count is itemCount minus positionStart, so itemCount is treated as the end
        // index. For example, start 10 with itemCount 15 announces five rows at positions 10 to
        // 14.
        adapter.notifyItemRangeInserted(positionStart, itemCount - positionStart);
    }

    @Override
    public void notifyAddOne(List<OperatorModel> rows, int position) {
        // Announces exactly one inserted row at position.
        adapter.notifyItemRangeInserted(position, 1);
    }

    @Override
    public void notifyChangeOne(List<OperatorModel> rows, int position) {
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onChangeOpStatus(int opPos, boolean isEnable) {
        // Adapter callback for a status toggle. Only the position and the wanted state are passed
        // on; the presenter looks up the operator.
        presenter.changeOpStatus(opPos, isEnable);
    }
}
