/*
 * Shows a two-column choice screen with a group list and a child list, and leaves all selection
 * logic to a presenter. Each factory method packs a header title and a numeric type of 1, 2 or 3
 * into the arguments, and type 3 also carries a parcelable model. onActivityCreated builds both
 * adapters, attaches the click listeners and hands those arguments to presenter.init. Clicks go to
 * the presenter, which fills the screen through renderGroupDataList, renderChildDataList and
 * renderHeaderTitle. onAttach must run first, since it injects the presenter and gives it this
 * view and the activity as its listener.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.model.ShopTypeCollectionModel;
import in.fenmevan.nearbymerchant.presenter.CascadeChoosePresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.adapter.CustomArrayAdapter;
import in.fenmevan.nearbymerchant.view.CascadeChooseView;

import java.util.List;

public class CascadeChooseFragment extends BaseFragment<CascadeChoosePresenter> implements CascadeChooseView {
    public static final String ARG_DATA_MAP = "data_map";
    public static final String ARG_FRAGMENT_TYPE = "fragment_type";
    public static final String ARG_HEADER_TITLE = "header_title";
    @BindView(R.id.lv_citychooose_provice)
    public ListView lvGroup;
    @BindView(R.id.lv_citychooose_city)
    public ListView lvChild;
    /**
     * Position of the last clicked group row. It starts at 0, so a child click made before any
     * group click is reported against group 0.
     */
    public int selectedGroupIndex;
    public CustomArrayAdapter groupAdapter;
    public CustomArrayAdapter childAdapter;

    /**
     * Packs only the title and type 2, with no ARG_DATA_MAP, so reading that key from these
     * arguments gives null.
     */
    public static CascadeChooseFragment createCityChooseFragment(String title) {
        Bundle b = new Bundle();
        b.putString(ARG_HEADER_TITLE, title);
        b.putInt(ARG_FRAGMENT_TYPE, 2);

        CascadeChooseFragment fragment = new CascadeChooseFragment();
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * This is the only factory that sets ARG_DATA_MAP, and it pairs the model with type 3.
     */
    public static CascadeChooseFragment createFragment(String title, ShopTypeCollectionModel shopTypeCollectionModel) {
        Bundle b = new Bundle();
        b.putString(ARG_HEADER_TITLE, title);
        b.putInt(ARG_FRAGMENT_TYPE, 3);
        b.putParcelable(ARG_DATA_MAP, shopTypeCollectionModel);

        CascadeChooseFragment fragment = new CascadeChooseFragment();
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * Reads its title from string resources, so it needs a Context; it sets type 1 and no data
     * model.
     */
    public static CascadeChooseFragment createMerchantTypeFragment(Context context) {
        Bundle b = new Bundle();
        b.putString(ARG_HEADER_TITLE, context.getString(R.string.shop_type_choose));
        b.putInt(ARG_FRAGMENT_TYPE, 1);

        CascadeChooseFragment fragment = new CascadeChooseFragment();
        fragment.setArguments(b);
        return fragment;
    }


    /**
     * The position is stored before the presenter is told, so a later child click is paired with
     * this group.
     */
    private void onGroupItemClick(AdapterView<?> parent, View view, int position, long id) {
        selectedGroupIndex = position;
        presenter.clickGroup(position);
    }

    private void onChildItemClick(AdapterView<?> parent, View view, int position, long id) {
        presenter.clickChild(selectedGroupIndex, position);
    }

    private void onBackClick(View v) {
        presenter.handleBack();
    }

    /**
     * Returning true marks the back press as handled, which leaves the presenter's handleBack to
     * decide what happens next.
     */
    @Override
    public boolean onFragmentBackPressed() {
        presenter.handleBack();
        return true;
    }

    @Override
    public void renderHeaderTitle(String title) {
        // The title is skipped when appBar is null, so a render call that arrives without an app
        // bar does nothing instead of crashing.
        if (null != appBar)
            appBar.setTitle(title);
    }

    @Override
    public void renderGroupDataList(List<String> data) {
        groupAdapter.setData(data);
        groupAdapter.notifyDataSetChanged();
    }

    @Override
    public void renderChildDataList(List<String> data, int currentGroupIndex) {
        childAdapter.setData(data);
        // Both adapters are notified because this one call changes the child data and the group
        // adapter's enabled index together.
        groupAdapter.setEnable(currentGroupIndex);
        groupAdapter.notifyDataSetChanged();
        childAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapters are created after onCreateView has bound the lists and before
        // presenter.init receives the arguments, because every render method writes into these
        // adapters.
        groupAdapter = new CustomArrayAdapter(getActivity(), 0);
        childAdapter = new CustomArrayAdapter(getActivity(), 1);
        lvGroup.setAdapter(groupAdapter);
        lvGroup.setOnItemClickListener((parent, view, position, id) -> onGroupItemClick(parent, view, position, id));
        lvChild.setAdapter(childAdapter);
        lvChild.setOnItemClickListener((parent, view, position, id) -> onChildItemClick(parent, view, position, id));

        // getArguments() is null if the fragment was created without one of the factory methods.
        presenter.init(getArguments());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        getComponent(UserComponent.class).inject(this);
        if (null != activity){
            presenter.setView(this);
            // The hosting activity must implement InteractionListener, or this cast throws
            // ClassCastException.
            presenter.setInteractionListener((InteractionListener)activity);
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout is inflated with a null parent, so the root's layout attributes in the XML
        // are not resolved against the container.
        View v = inflater.inflate(R.layout.fragment_register_area_choose, null);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        // This sets a fixed city-choose title, so the title from the factory reaches the bar only
        // if the presenter later calls renderHeaderTitle.
        appBar.setTitle(getString(R.string.city_choose));
        appBar.setLeftNavigation(R.drawable.btn_back_orange, (v) -> onBackClick(v));
        appBar.setShowRight(false);
    }
}
