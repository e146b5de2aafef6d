/*
 * Connects GoodsChooseFragment's view fields and click handlers to its inflated layout, and undoes
 * this on unbind. The constructor looks up each id in the source view, casts the view to the
 * field's type and assigns it. It also attaches debounced click listeners that call
 * onAddFoodClicked and onEmptyCardAddClick. The two clickable views are kept in fields so that
 * unbind can remove their listeners after it has nulled the fragment's fields.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.ProgressView;

import in.fenmevan.nearbymerchant.R;

public class GoodsChooseFragment_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; a null value marks the binding as already cleared.
     */
    public GoodsChooseFragment target;

    public View addFoodView;
    public View emptyAddView;

    @UiThread
    public GoodsChooseFragment_ViewBinding(final GoodsChooseFragment target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has another type; the quoted text names the
        // field in that error.
        target.rvFoodManage = Utils.findRequiredViewAsType(source, R.id.rv_food_manage, "field 'rvFoodManage'", RecyclerView.class);
        target.srlFoodManage = Utils.findRequiredViewAsType(source, R.id.srl_food_manage, "field 'srlFoodManage'", SwipeRefreshLayout.class);
        target.cvNoFoodHint = Utils.findRequiredViewAsType(source, R.id.cv_empty_hint, "field 'cvNoFoodHint'", CardView.class);
        target.pvLoadMore = Utils.findRequiredViewAsType(source, R.id.pv_loadmore, "field 'pvLoadMore'", ProgressView.class);
        // The bottom bar is both a field and a click target, so it is looked up once and then
        // cast.
        View view = Utils.findRequiredView(source, R.id.ll_bottom_add_food, "field 'llBottomAddFood' and method 'onAddFoodClicked'");
        target.llBottomAddFood = Utils.castView(view, R.id.ll_bottom_add_food, "field 'llBottomAddFood'", LinearLayout.class);
        addFoodView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onAddFoodClicked();
            }
        });
        target.tvEmptyHintMsg = Utils.findRequiredViewAsType(source, R.id.tv_empty_hint_msg, "field 'tvEmptyHintMsg'", TextView.class);
        target.tvEmptyBtnMsg = Utils.findRequiredViewAsType(source, R.id.tv_empty_btn_msg, "field 'tvEmptyBtnMsg'", TextView.class);
        // The empty-card button has no field, only a click handler.
        View emptyBtnView = Utils.findRequiredView(source, R.id.ll_empty_btn_click, "method 'onEmptyCardAddClick'");
        emptyAddView = emptyBtnView;
        emptyBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onEmptyCardAddClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsChooseFragment target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvFoodManage = null;
        target.srlFoodManage = null;
        target.cvNoFoodHint = null;
        target.pvLoadMore = null;
        target.llBottomAddFood = null;
        target.tvEmptyHintMsg = null;
        target.tvEmptyBtnMsg = null;

        // Removing the listeners drops the views' references to the anonymous listeners, which
        // hold the fragment.
        addFoodView.setOnClickListener(null);
        addFoodView = null;
        emptyAddView.setOnClickListener(null);
        emptyAddView = null;
    }
}
