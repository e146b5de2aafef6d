/*
 * Binds GoodsActivity's pager and tab fields by id under a root view and attaches debouncing click
 * listeners that call the activity's tab and back handlers. It keeps each clicked view so that
 * unbind can detach the listeners and clear the activity's fields. A second call to unbind throws
 * IllegalStateException.
 */
package in.fenmevan.nearbymerchant.ui.activity.goods;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class GoodsActivity_ViewBinding implements Unbinder {
  public GoodsActivity target;

  public View viewGoodsManage;

  public View viewGoodsManageClassify;

  public View viewBtnBack;

  @UiThread
  public GoodsActivity_ViewBinding(GoodsActivity target) {
    // Uses the window's decor view as the root, so the activity's content must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsActivity_ViewBinding(final GoodsActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails with the given description if the id is missing from the layout or the view
    // has the wrong type.
    target.vpGoodsManage = Utils.findRequiredViewAsType(source, R.id.vp_goods_manage, "field 'vpGoodsManage'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_goods_manage, "field 'tvGoodsManage' and method 'onClickGoodsManageTab'");
    target.tvGoodsManage = Utils.castView(view, R.id.tv_goods_manage, "field 'tvGoodsManage'", TextView.class);
    viewGoodsManage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickGoodsManageTab();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods_manage_classify, "field 'tvGoodsManageClassify' and method 'onClickManageClassifyTab'");
    target.tvGoodsManageClassify = Utils.castView(view, R.id.tv_goods_manage_classify, "field 'tvGoodsManageClassify'", TextView.class);
    viewGoodsManageClassify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickManageClassifyTab();
      }
    });
    // The back button has no field in the activity; it is kept here only so its listener can be
    // removed later.
    view = Utils.findRequiredView(source, R.id.ll_goods_btn_back, "method 'onClickBtnBack'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBtnBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the views are released, so any later unbind call fails at the guard
    // above.
    this.target = null;

    target.vpGoodsManage = null;
    target.tvGoodsManage = null;
    target.tvGoodsManageClassify = null;

    viewGoodsManage.setOnClickListener(null);
    viewGoodsManage = null;
    viewGoodsManageClassify.setOnClickListener(null);
    viewGoodsManageClassify = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
