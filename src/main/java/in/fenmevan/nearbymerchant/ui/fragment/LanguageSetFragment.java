/*
 * Language picker screen backed by a RecyclerView. onAttach injects and registers the view,
 * onViewCreated builds the list and adapter, and onActivityCreated calls presenter.init(). The
 * presenter answers through initRender with the language list. Item taps (by position), back and
 * save are all passed to the presenter. initRender relies on the adapter, which exists only once
 * onViewCreated has run.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrabex.essential.model.LanguageModel;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.presenter.LanguageSetPresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.adapter.LanguageAdapter;

import java.util.List;

public class LanguageSetFragment extends BaseFragment<LanguageSetPresenter> implements LanguageSetPresenter.View, LanguageAdapter.OnItemClickListener {

    @BindView(R.id.rv_language_set)
    public RecyclerView rvLanguageSet;

    /**
     * Created in onViewCreated with this fragment as its click listener; null before that.
     */
    public LanguageAdapter adapter;


    @Override
    public void clickItem(int position) {
        presenter.clickItem(position);
    }

    @Override
    public void initRender(List<LanguageModel> languages) {
        // The whole list is replaced, so the full data set is marked changed rather than single
        // items.
        adapter.setData(languages);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Called here because onViewCreated has already built the adapter that initRender fills.
        presenter.init();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection and view registration are skipped when the context is null, leaving the
        // presenter unset.
        if (context != null) {
            getComponent(UserComponent.class).inject(this);
            presenter.setView(this);
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_language_set, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        // Claims the app bar, then wires back and save buttons that only forward to the presenter.
        setHasAppBar(true);
        appBar.setLeftNavigation(R.drawable.btn_back_orange, this::onBackClick);
        appBar.setTitle(getString(R.string.multi_language));
        appBar.setRightNavigation(getString(R.string.save), this::onSaveClick);
    }

    private void onBackClick(View view) {
        presenter.handleBack();
    }

    private void onSaveClick(View view) {
        presenter.clickSave();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Vertical list; the adapter gets its data later through initRender.
        rvLanguageSet.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new LanguageAdapter(getContext());
        adapter.setItemClickListener(this);
        rvLanguageSet.setAdapter(adapter);
    }



}
