/*
 * Manages the merchant's goods types: loading, pull-to-refresh, adding a type through an edit
 * dialog, renaming, marking sold out, and reordering by drag. The presenter drives the screen by
 * calling the show and hide methods here for the list, bottom menus and empty image. The fragment
 * owns the adapter, drag helper and dialog. Setup order matters: onAttach injects and links the
 * presenter, onCreateView binds the views, and onActivityCreated calls presenter.init. The first
 * render builds the adapter and drag helper. Later renders reuse them and always return the list
 * to normal, non-sorting mode.
 */
package in.fenmevan.nearbymerchant.ui.fragment.goods;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyrabex.essential.widget.dialog.SimpleEditDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.model.goods.GoodsTypeModel;
import in.fenmevan.nearbymerchant.presenter.goods.GoodsTypePresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.adapter.goods.GoodsTypeDetailAdapter;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.ui.custom.drag.OnStartDragListener;
import in.fenmevan.nearbymerchant.ui.custom.drag.SimpleItemTouchHelperCallback;
import in.fenmevan.nearbymerchant.view.goods.GoodsTypeView;

import java.util.List;

public class GoodsTypeFragment extends BaseFragment<GoodsTypePresenter>
        implements GoodsTypeView, OnStartDragListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv_goods_type_list)
    public RecyclerView rvGoodsTypeList;

    @BindView(R.id.ll_goods_type_add_new)
    public LinearLayout llGoodsTypeAddNew;

    @BindView(R.id.ll_goods_type_sort)
    public LinearLayout llGoodsTypeSort;

    @BindView(R.id.ll_goods_type_bottom)
    public LinearLayout llGoodsTypeBottom;

    @BindView(R.id.tv_goods_type_sort_menu_done)
    public TextView tvGoodsTypeSortMenuDone;

    @BindView(R.id.rl_goods_type_sort_bottom)
    public RelativeLayout rlGoodsTypeSortBottom;

    @BindView(R.id.iv_goods_type_error)
    public ImageView ivGoodsTypeError;

    @BindView(R.id.srl_goods_type_list)
    public SwipeRefreshLayout srlGoodsTypeList;

    /**
     * Null until the first renderGoodsTypeList. That null check decides whether the list is built
     * or only refreshed, and sort-mode changes are ignored before it is set.
     */
    public GoodsTypeDetailAdapter adapter;
    /**
     * Holds the drag switch: setCanDrag(true) only in sort layout, false on normal layout and on
     * every data refresh.
     */
    public SimpleItemTouchHelperCallback touchHelperCallback;
    public ItemTouchHelper itemTouchHelper;
    /**
     * Built on first use and reused for each later showing; cleared in onDestroyView so a new view
     * builds a new dialog.
     */
    public SimpleEditDialog createTypeDialog;
    /**
     * Returned by ButterKnife.bind in onCreateView and used to null the bound view fields in
     * onDestroyView.
     */
    private Unbinder unbinder;

    public static GoodsTypeFragment createFragment() {
        return new GoodsTypeFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.init();
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // The host activity must implement GoodsTypeView.InteractionListener, or this cast throws
        // ClassCastException.
        if (context != null) {
            getComponent(ManageComponent.class).inject(this);
            presenter.setView(this);
            presenter.setInteractionListener((GoodsTypeView.InteractionListener) context);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_goods_type, container, false);
        // The bound fields stay null until this call, so the refresh layout can only be set up
        // after it.
        unbinder = ButterKnife.bind(this, rootView);
        srlGoodsTypeList.setColorSchemeResources(R.color.palette_orange);
        srlGoodsTypeList.setOnRefreshListener(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The dialog is dismissed when the view goes away so it is not left showing. Nulling it
        // makes the next showCreateNewTypeDialog build a new one against the current activity.
        if (createTypeDialog != null) {
            createTypeDialog.dismiss();
            createTypeDialog = null;
        }
        // After this, the bound view fields are null, which is why stopRefreshLayoutProgress
        // checks for null before use.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh reruns the full init; the spinner keeps turning until the presenter
        // calls stopRefreshLayoutProgress.
        presenter.init();
    }

    @OnClick(R.id.ll_goods_type_add_new)
    public void onClickAddNewGoodsType() {
        presenter.clickAddNewGoodsType();
    }

    @OnClick(R.id.ll_goods_type_sort)
    public void onClickSortGoodsType() {
        presenter.clickSortGoodsType();
    }

    @OnClick(R.id.tv_goods_type_sort_menu_done)
    public void onClickTypeSortDone() {
        presenter.clickGoodsTypeSortDone();
    }

    @Override
    public void showTypeList() {
        rvGoodsTypeList.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideTypeList() {
        rvGoodsTypeList.setVisibility(View.GONE);
    }

    @Override
    public void showBottomMenu() {
        llGoodsTypeBottom.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBottomMenu() {
        llGoodsTypeBottom.setVisibility(View.GONE);
    }

    @Override
    public void showSortBottomMenu() {
        rlGoodsTypeSortBottom.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSortBottomMenu() {
        rlGoodsTypeSortBottom.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyLayout() {
        ivGoodsTypeError.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmptyLayout() {
        ivGoodsTypeError.setVisibility(View.GONE);
    }

    @Override
    public void clickErrorView() {
        super.clickErrorView();
        // Retrying from the error view reloads the same way as the first load and as
        // pull-to-refresh.
        presenter.init();
    }

    @Override
    public void renderGoodsTypeList(List<GoodsTypeModel> goodsTypeModelList) {
        // First render: wire the edit and sold-out callbacks, attach the drag helper to the list,
        // then set data, layout manager and adapter.
        if (adapter == null) {
            adapter = new GoodsTypeDetailAdapter(getContext());
            adapter.setItemClickListener(new GoodsTypeDetailAdapter.GoodsItemClickListener() {
                @Override
                public void onEdit(View v, int pos) {
                    // pos is the adapter position of the tapped row; the presenter resolves it
                    // against its own list.
                    presenter.editGoodsTypeName(pos);
                }

                @Override
                public void onSoldOut(View v, int pos) {
                    presenter.editGoodsTypeAsSoldOut(pos);
                }
            });
            // The callback wraps the adapter so drag moves reach it; its canDrag flag is what sort
            // mode toggles.
            touchHelperCallback = new SimpleItemTouchHelperCallback(adapter);
            itemTouchHelper = new ItemTouchHelper(touchHelperCallback);
            itemTouchHelper.attachToRecyclerView(rvGoodsTypeList);
            adapter.setData(goodsTypeModelList);
            rvGoodsTypeList.setLayoutManager(new LinearLayoutManager(getContext()));
            rvGoodsTypeList.setAdapter(adapter);
        } else {
            // Fresh data always arrives in normal mode: the sort layout is turned off and dragging
            // disabled before the new list is shown.
            adapter.renderAsSortTypeLayout(false);
            touchHelperCallback.setCanDrag(false);
            adapter.setData(goodsTypeModelList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showSortSaveDialog() {
        // Hands the request back to the presenter's method of the same name; no dialog is built in
        // this fragment.
        presenter.showSortSaveDialog();
    }

    @Override
    public void renderGoodsTypeListAsSortLayout(boolean asSortLayout) {
        // Before the first render there is no adapter or callback, so a sort-mode request is
        // ignored then.
        if (adapter != null) {
            if (asSortLayout) {
                touchHelperCallback.setCanDrag(true);
                adapter.renderAsSortTypeLayout(true);
            } else {
                touchHelperCallback.setCanDrag(false);
                adapter.renderAsSortTypeLayout(false);
            }
            // The whole list is redrawn so every row switches between the normal and sort layouts
            // together.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // The helper exists only after the first render; drag requests before then are ignored.
        if (itemTouchHelper != null) {
            itemTouchHelper.startDrag(viewHolder);
        }
    }

    @Override
    public void showCreateNewTypeDialog(String content, String title) {
        if (createTypeDialog == null) {
            // The dialog limits input to 100 characters and closes on an outside touch. Its button
            // listener is set only once, so all later showings confirm through the same
            // presenter.confirmAddNewType call.
            createTypeDialog = DialogFactory.getSimpleEditDialogBuilder()
                    .setEditInputMaxLength(100)
                    .setEditHint(getString(R.string.goods_type_dialog_input_hint))
                    .setConfirmClickListener(new SimpleEditDialog.Builder.OnBtnClickListener() {
                        @Override
                        public void onLeftBtnClick(SimpleEditDialog dialog, String editStr) {
                            // The left button only closes the dialog; nothing is sent to the
                            // presenter.
                            dialog.dismiss();
                        }

                        @Override
                        public void onRightBtnClick(SimpleEditDialog dialog, String editStr) {
                            // Right (OK) is confirm. The dialog is not closed here; it stays open
                            // until hideCreateNewTypeDialog is called.
                            presenter.confirmAddNewType(editStr);
                        }
                    })
                    .setTouchOutDismiss(true)
                    .build(getActivity());
        }
        // Title and text are set on every call, so the reused dialog shows what this request
        // passed, not text left from an earlier use.
        createTypeDialog.setDialogTitlle(title);
        createTypeDialog.setEditMsg(content);
        createTypeDialog.show();
    }

    @Override
    public void hideCreateNewTypeDialog() {
        if (createTypeDialog != null) {
            // hide keeps the dialog object for reuse; only onDestroyView dismisses it and drops
            // the reference.
            createTypeDialog.hide();
        }
    }

    @Override
    public void stopRefreshLayoutProgress() {
        // The presenter may finish a load after the view is gone and the binding cleared, so the
        // null check avoids a crash.
        if (srlGoodsTypeList != null) {
            srlGoodsTypeList.setRefreshing(false);
        }
    }

    public void handleBack() {
        // presenter is set only by injection in onAttach, so a back call before then is ignored.
        if (presenter != null) {
            presenter.handleBack();
        }
    }
}
