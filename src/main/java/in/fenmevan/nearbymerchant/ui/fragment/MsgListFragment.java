/*
 * Abstract base for message-list screens. It inflates the shared list layout. Once the activity
 * exists, it wires a message adapter, an item animator and a sticky-header decoration onto the
 * inherited recycler view, then asks the presenter for a first load. The presenter drives
 * rendering back through the view callbacks: initialRenderList replaces the adapter's data, and
 * onMoreDataRender redraws it after more items arrive. Subclasses supply the concrete presenter
 * type.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.MessageModel;
import in.fenmevan.nearbymerchant.presenter.MsgListPresenterImpl;
import in.fenmevan.nearbymerchant.ui.BaseListFragment;
import in.fenmevan.nearbymerchant.ui.adapter.MessageListAdapter;
import in.fenmevan.nearbymerchant.ui.anim.MsgListItemAnimator;
import in.fenmevan.nearbymerchant.ui.custom.StickyHeaderDecoration;
import in.fenmevan.nearbymerchant.view.MessageListView;

import java.util.List;

public abstract class MsgListFragment<T extends MsgListPresenterImpl> extends BaseListFragment<T> implements MessageListView, MessageListAdapter.OnItemClickListener {

    public MessageListAdapter adapter;

    public StickyHeaderDecoration stickyHeaderDecoration;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The adapter exists only from this point until onDestroy clears it, so presenter
        // callbacks that touch it must arrive within that window.
        adapter = new MessageListAdapter(getActivity());
        adapter.setItemClickListener(this);
        MsgListItemAnimator animator = new MsgListItemAnimator();
        rvBaseListFragment.setItemAnimator(animator);
        // The decoration is given the adapter so it can read header data from it, and it is
        // inserted at index 0 so it comes before any other decorations.
        stickyHeaderDecoration = new StickyHeaderDecoration(adapter);
        rvBaseListFragment.setAdapter(adapter);
        rvBaseListFragment.addItemDecoration(stickyHeaderDecoration,0);
        reload();
    }

    @Override
    public void onItemClick(int position) {
        presenter.clickOneMsg(position);
    }

    @Override
    public void refreshItem(int position) {
        adapter.refreshItem(position);
    }

    @Override
    public void reload() {
        // Returns without starting the refresh indicator or the presenter load when the fragment
        // is not attached to an activity.
        if(!isAdded()){
            return;
        }
        startRefresh();
        presenter.refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        adapter = null;
    }

    @Override
    public void clearHeader(){
        // clearHeader can be called before onActivityCreated has built the decoration, hence the
        // null check.
        if(stickyHeaderDecoration!=null){
            stickyHeaderDecoration.clearHeaderCache();
        }
    }

    @Override
    public void initialRenderList(List<MessageModel> models) {
        // Replaces the whole list and redraws every row; no per-item change notifications are
        // sent.
        adapter.setData(models);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onMoreDataRender() {
        adapter.notifyDataSetChanged();
    }
}
