/*
 * Binds the "me" page's views to the fields of a MeFragment and sends clicks on the shop header
 * container to its clickEdit method. The constructor finds each required view by id, checks its
 * type and assigns it, keeping one extra reference to the clickable header. unbind clears every
 * field and then detaches that click listener, and it may run only once.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;

public class MeFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; it becomes null in unbind, so a second unbind throws.
     */
    public MeFragment fragment;

    /**
     * Kept so unbind can remove the click listener after fragment.editView has been nulled.
     */
    public View editViewRef;

    @UiThread
    public MeFragment_ViewBinding(MeFragment fragment, View source) {
        this.fragment = fragment;


        fragment.tvShopName = Utils.findRequiredViewAsType(source, R.id.shop_tv_name, "field 'tvShopName'", TextView.class);
        fragment.tvShopAccount = Utils.findRequiredViewAsType(source, R.id.shop_tv_account, "field 'tvShopAccount'", TextView.class);
        fragment.sdvShopHead = Utils.findRequiredViewAsType(source, R.id.shop_sdv_head, "field 'sdvShopHead'", SimpleDraweeView.class);
        fragment.sdvShopLogo = Utils.findRequiredViewAsType(source, R.id.shop_sdv_logo, "field 'sdvShopLogo'", SimpleDraweeView.class);
        fragment.srlMeItem = Utils.findRequiredViewAsType(source, R.id.srl_base_list_fragment, "field 'srlMeItem'", SwipeRefreshLayout.class);
        fragment.rlMine = Utils.findRequiredViewAsType(source, R.id.rv_base_list_fragment, "field 'rlMine'", RecyclerView.class);
        fragment.llOpInfo = Utils.findRequiredViewAsType(source, R.id.ll_op_info, "field 'llOpInfo'", LinearLayout.class);
        fragment.tvOpName = Utils.findRequiredViewAsType(source, R.id.tv_op_name, "field 'tvOpName'", TextView.class);
        fragment.tvOpid = Utils.findRequiredViewAsType(source, R.id.tv_op_id, "field 'tvOpid'", TextView.class);
        fragment.ivEdit = Utils.findRequiredViewAsType(source, R.id.shop_iv_edit, "field 'ivEdit'", ImageView.class);
        // The header is bound as a plain View, with no type check, so any view type with this id
        // works.
        View editView = Utils.findRequiredView(source, R.id.shop_fl_content, "field 'editView' and method 'clickEdit'");
        fragment.editView = editView;
        editViewRef = editView;
        // The debounced listener keeps a fast double tap from opening the shop edit flow twice.
        editView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.clickEdit();
            }
        });
        fragment.tvUserRole = Utils.findRequiredViewAsType(source, R.id.tv_user_role, "field 'tvUserRole'", TextView.class);
        fragment.ivBrand = Utils.findRequiredViewAsType(source, R.id.login_iv_brand, "field 'ivBrand'", ImageView.class);
        fragment.tvMerchantRole = Utils.findRequiredViewAsType(source, R.id.tv_merchant_role, "field 'tvMerchantRole'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MeFragment fragment = this.fragment;
        // The field is read and cleared before the views are released, so repeat calls fail fast
        // with an IllegalStateException.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;


        fragment.tvShopName = null;
        fragment.tvShopAccount = null;
        fragment.sdvShopHead = null;
        fragment.sdvShopLogo = null;
        fragment.srlMeItem = null;
        fragment.rlMine = null;
        fragment.llOpInfo = null;
        fragment.tvOpName = null;
        fragment.tvOpid = null;
        fragment.ivEdit = null;
        fragment.editView = null;
        fragment.tvUserRole = null;
        fragment.ivBrand = null;
        fragment.tvMerchantRole = null;

        // The listener holds the fragment, so detaching it stops the header view from keeping the
        // fragment reachable.
        editViewRef.setOnClickListener(null);
        editViewRef = null;
    }
}
