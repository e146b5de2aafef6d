/*
 * Lets the user pick a head bank from a sectioned list with a letter strip for jumping and an
 * optional suggested-bank row, all driven by HeadBanksPresenter. onAttach injects dependencies and
 * registers the fragment as the presenter's view and the hosting activity as its interaction
 * listener. onActivityCreated wires the letter strip and calls presenter.init with the arguments.
 * The presenter renders through the view methods: renderBankListView builds the adapter and shows
 * the strip, setBankListSelection jumps the list, and the advice row is shown or hidden. Bank
 * taps, advice taps and back presses all go to the presenter.
 */
package in.fenmevan.nearbymerchant.ui.fragment.register;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.HeadBankInfo;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.presenter.HeadBanksPresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.adapter.HeaderBanksAdapter;
import in.fenmevan.nearbymerchant.view.HeadBanksView;
import in.fenmevan.nearbymerchant.widget.BladeView;
import in.fenmevan.nearbymerchant.widget.BoldTextView;
import in.fenmevan.nearbymerchant.widget.PinnedHeaderListView;

import java.util.List;

/**
 * @desction:选择银行列表
 */
public class HeadBanksFragment extends BaseFragment<HeadBanksPresenter> implements HeadBanksView {

    @BindView(R.id.mListView)
    public PinnedHeaderListView mListView;
    @BindView(R.id.mLetterListView)
    public BladeView mLetterListView;
    @BindView(R.id.tv_advice_bank)
    public BoldTextView tvAdviceBank;
    @BindView(R.id.ll_advice_bank_info)
    public LinearLayout llAdviceBankInfo;

    public HeaderBanksAdapter adapter;

    public static HeadBanksFragment newInstance() {
        return new HeadBanksFragment();
    }

    /**
     * "bank_id" and "bank_name" carry an existing choice into presenter.init. The no-argument
     * factory leaves the arguments null, so init then receives null.
     */
    public static HeadBanksFragment newInstance(int hintId, String bankName) {
        HeadBanksFragment fragment = new HeadBanksFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("bank_id", hintId);
        bundle.putString("bank_name", bankName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (null != activity) {
            getComponent(UserComponent.class).inject(this);
            presenter.setView(this);
            // The cast throws ClassCastException unless the hosting activity implements
            // HeadBanksView.InteractionListener, so only such activities can host this fragment.
            presenter.setListener((HeadBanksView.InteractionListener) activity);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_headbanks, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        // The letter listener is set before init, so it is already in place when the presenter
        // renders the list.
        mLetterListView.setOnItemClickListener(new BladeView.OnItemClickListener() {
            @Override
            public void onItemClick(String s) {
                presenter.chooseLetter(s);
            }
        });
        presenter.init(bundle);
    }


    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setTitle(getString(R.string.title_headerbanks));
        appBar.setLeftNavigation(R.drawable.btn_back_orange, view -> onBackClick(view));
        appBar.setShowRight(false);
    }

    private void onBackClick(View view) {
        presenter.handleBack();
    }

    @OnClick(R.id.ll_advice_bank_info)
    public void onClickBankAdvice() {
        presenter.clickAdviceBank();
    }

    @Override
    public void renderBankListView(List<HeadBankInfo.RecordsEntity> headBankInfoList, HeaderBanksAdapter.MySectionIndexer sectionIndexer) {
        // The letter strip is made visible even when setupListView returns early without an
        // activity.
        setupListView(headBankInfoList, sectionIndexer);
        mLetterListView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLetterListView() {
        mLetterListView.setVisibility(View.GONE);
    }

    @Override
    public void showAdviceBankInfo(String adviceText) {
        llAdviceBankInfo.setVisibility(View.VISIBLE);
        tvAdviceBank.setText(adviceText);
    }

    @Override
    public void hideAdviceBankInfo() {
        llAdviceBankInfo.setVisibility(View.GONE);
    }

    @Override
    public void setBankListSelection(int position) {
        mListView.setSelection(position);
    }

    public final void setupListView(List<HeadBankInfo.RecordsEntity> dataset, HeaderBanksAdapter.MySectionIndexer indexer) {
        // Without an activity nothing is built, and both the previous adapter and the list
        // contents stay as they were.
        if (getActivity() == null || getActivity().getApplicationContext() == null) {
            return;
        }

        adapter = new HeaderBanksAdapter(dataset, indexer, getActivity().getApplicationContext());

        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position is mapped back to a record through the adapter, and a null
                // record is not forwarded.
                HeadBankInfo.RecordsEntity item = adapter.getItem(position);
                if (null != item) {
                    presenter.clickChooseBank(item);
                }
            }
        });
        // The adapter is also the scroll listener, so the object that holds the section indexer
        // receives scroll events.
        mListView.setOnScrollListener(adapter);

        // The header is inflated with mListView as parent only to get layout parameters, since
        // attach is false. It is then handed to the list as its pinned header.
        View view = LayoutInflater.from(getActivity().getApplicationContext()).inflate(R.layout.list_group_item, mListView, false);
        mListView.setPinnedHeaderView(view);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

}
