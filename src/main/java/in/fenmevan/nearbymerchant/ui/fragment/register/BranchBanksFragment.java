/*
 * Shows a searchable list of branch banks for a given city and head bank, driven by
 * BranchBanksPresenter. newInstance packs cityId, headBankId and headBankName into the arguments.
 * onAttach injects dependencies and registers the fragment as the presenter's view.
 * onActivityCreated passes the arguments and any saved state to presenter.init. The presenter then
 * calls initAdapter to create the list and notifyDataChange to replace its rows. Search edits and
 * item taps go back to the presenter, and the presenter's state is written out in
 * onSaveInstanceState.
 */
package in.fenmevan.nearbymerchant.ui.fragment.register;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.BranchBankInfo;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.presenter.BranchBanksPresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.adapter.BranchBanksAdapter;
import in.fenmevan.nearbymerchant.view.BranchBanksView;
import in.fenmevan.nearbymerchant.widget.NearTextWatcher;

import java.util.List;

/**
 * @desction:选择支行列表
 */
public class BranchBanksFragment extends BaseFragment<BranchBanksPresenter> implements BranchBanksView{

    @BindView(R.id.mListView)
    public ListView mListView;
    @BindView(R.id.et_search_content)
    public EditText et_search_content;

    public BranchBanksAdapter adapter;

    /**
     * The bundle built here reaches presenter.init unchanged in onActivityCreated under the keys
     * "cityId", "headBankId" and "headBankName".
     */
    public static BranchBanksFragment newInstance(int cityId,int headBankId,String headBankName) {
        BranchBanksFragment fragment = new BranchBanksFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("cityId",cityId);
        bundle.putInt("headBankId",headBankId);
        bundle.putString("headBankName",headBankName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection and setView are skipped when no activity is attached, because the component is
        // obtained through the hosting activity.
        if (getActivity() != null) {
            getComponent(UserComponent.class).inject(this);
            presenter.setView(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_branchbanks, container, false);
        ButterKnife.bind(this, view);

        // Fires after every edit, including clearing the box, and hands the whole Editable to the
        // presenter, which does the filtering.
        et_search_content.addTextChangedListener(new NearTextWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                presenter.searchTextChange(s);
            }
        });

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        presenter.init(bundle,savedInstanceState);
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setTitle(getString(R.string.text_bank_name));
        appBar.setLeftNavigation(R.drawable.btn_back_orange, view -> onBackClick(view));
    }

    /**
     * Pops the hosting activity's fragment back stack to return to the previous screen.
     */
    private void onBackClick(View view){
        getActivity().getSupportFragmentManager().popBackStack();
    }

    @Override
    public void notifyDataChange(List<BranchBankInfo.RecordsEntity> datas) {
        // Updates that arrive before initAdapter has run are ignored because adapter is still
        // null.
        if(adapter != null){
            adapter.setData(datas);
        }
    }

    @Override
    public void renderSearchHint(String searchHint) {
        et_search_content.setHint(searchHint);
    }

    @Override
    public void initAdapter(List<BranchBankInfo.RecordsEntity> datas) {
        adapter = new BranchBanksAdapter(datas, getActivity().getApplicationContext());
        mListView.setAdapter(adapter);
        // Each tap is resolved to a record through the adapter using the tapped position.
        mListView.setOnItemClickListener((adapterView, view, position, l) -> handleItemClick(adapterView, view, position, l));
    }

    private void handleItemClick(AdapterView<?> adapterView, View view, int position, long l){
        BranchBankInfo.RecordsEntity item = adapter.getItem(position);
        // Only a non-null record is forwarded, so clickChooseBranchBank never receives null.
        if( null != item ){
            presenter.clickChooseBranchBank(item);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The presenter writes its state into outState. When the fragment is recreated, that
        // bundle returns as savedInstanceState and is passed to presenter.init.
        presenter.saveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
