/*
 * Connects the fragment's fields and click methods to views in its inflated layout. The
 * constructor looks up each required id, casts it to the field's type and assigns it to the
 * fragment. For five ids it also sets a debouncing click listener that calls the matching fragment
 * method. unbind undoes all of this: it clears target, nulls each bound field and removes each
 * listener. It may run only once after construction, since a second call throws.
 */
package in.fenmevan.nearbymerchant.ui.fragment.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.custom.CommonUploadImageView;

public class NewGoodsEditFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null is how unbind detects that the bindings are
   * already cleared.
   */
  public NewGoodsEditFragment target;

  // Clickable views kept so unbind() can detach their listeners.
  public View viewTypeChoose;

  public View viewSave;

  public View viewDelGoods;

  public View viewAddSpec;

  /**
   * viewAddSpec and viewAddAttr have no field on the fragment, so these are the only references
   * unbind can use to remove their listeners.
   */
  public View viewAddAttr;

  @UiThread
  public NewGoodsEditFragment_ViewBinding(final NewGoodsEditFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or is the wrong type,
    // and the quoted text names the field in that error.
    target.uploadIvGoodsHeadImage = Utils.findRequiredViewAsType(source, R.id.uploadIv_goods_head_image, "field 'uploadIvGoodsHeadImage'", CommonUploadImageView.class);
    target.rlGoodsImg = Utils.findRequiredViewAsType(source, R.id.rl_goods_img, "field 'rlGoodsImg'", RelativeLayout.class);
    target.etGoodsTitle = Utils.findRequiredViewAsType(source, R.id.et_goods_title, "field 'etGoodsTitle'", EditText.class);
    target.rlGoodsTitle = Utils.findRequiredViewAsType(source, R.id.rl_goods_title, "field 'rlGoodsTitle'", RelativeLayout.class);
    target.tvGoodsTypeName = Utils.findRequiredViewAsType(source, R.id.tv_goods_type_name, "field 'tvGoodsTypeName'", TextView.class);
    // A view that is both a field and a click target is found once, cast for the field and kept in
    // viewTypeChoose, so the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.rl_goods_type_choose, "field 'rlGoodsTypeChoose' and method 'onClickTypeChoose'");
    target.rlGoodsTypeChoose = Utils.castView(view, R.id.rl_goods_type_choose, "field 'rlGoodsTypeChoose'", RelativeLayout.class);
    viewTypeChoose = view;
    // DebouncingOnClickListener ignores further clicks until a task it posts re-enables clicks, so
    // a fast double tap reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTypeChoose();
      }
    });
    target.etGoodsDescription = Utils.findRequiredViewAsType(source, R.id.et_goods_description, "field 'etGoodsDescription'", EditText.class);
    target.rlGoodsDescription = Utils.findRequiredViewAsType(source, R.id.rl_goods_description, "field 'rlGoodsDescription'", RelativeLayout.class);
    target.tvGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodPrice'", TextView.class);
    target.etGoodsPrice = Utils.findRequiredViewAsType(source, R.id.et_goods_price, "field 'etGoodsPrice'", EditText.class);
    target.rlGoodsPrice = Utils.findRequiredViewAsType(source, R.id.rl_goods_price, "field 'rlGoodsPrice'", RelativeLayout.class);
    target.tvGoodsCheapPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_cheap_price, "field 'tvGoodsCheapPrice'", TextView.class);
    target.etGoodsCheapPrice = Utils.findRequiredViewAsType(source, R.id.et_goods_cheap_price, "field 'etGoodsCheapPrice'", EditText.class);
    target.rlGoodsCheapPrice = Utils.findRequiredViewAsType(source, R.id.rl_goods_cheap_price, "field 'rlGoodsCheapPrice'", RelativeLayout.class);
    target.llPartGoodsBaseInfo = Utils.findRequiredViewAsType(source, R.id.ll_part_goods_base_info, "field 'llPartGoodsBaseInfo'", LinearLayout.class);
    target.rvGoodsSpecification = Utils.findRequiredViewAsType(source, R.id.rv_goods_specification, "field 'rvGoodsSpecification'", RecyclerView.class);
    target.rvGoodsAttr = Utils.findRequiredViewAsType(source, R.id.rv_goods_attr, "field 'rvGoodsAttr'", RecyclerView.class);
    target.llGoodsAddNewSpecification = Utils.findRequiredViewAsType(source, R.id.ll_goods_add_new_specification, "field 'llGoodsAddNewSpecification'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_goods_edit_save, "field 'tvSaveBtn' and method 'onClickSave'");
    target.tvSaveBtn = Utils.castView(view, R.id.tv_goods_edit_save, "field 'tvSaveBtn'", TextView.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSave();
      }
    });
    target.nsvGoodsEditContent = Utils.findRequiredViewAsType(source, R.id.nsv_goods_edit_content, "field 'nsvGoodsEditContent'", NestedScrollView.class);
    // viewDescLine is a plain View, so no cast is needed.
    target.viewDescLine = Utils.findRequiredView(source, R.id.iv_line_desc, "field 'viewDescLine'");
    view = Utils.findRequiredView(source, R.id.tv_del_goods, "field 'tvDel' and method 'onClickDelGoods'");
    target.tvDel = Utils.castView(view, R.id.tv_del_goods, "field 'tvDel'", TextView.class);
    viewDelGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDelGoods();
      }
    });
    // These two ids are looked up only to attach click listeners; the fragment keeps no field for
    // them.
    view = Utils.findRequiredView(source, R.id.iv_add_spec, "method 'onClickAddNewSpec'");
    viewAddSpec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAddNewSpec();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_attr, "method 'onClickAddNewAttr'");
    viewAddAttr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAddNewAttr();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewGoodsEditFragment target = this.target;
    // A second unbind call fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind call sees null and throws.
    this.target = null;

    target.uploadIvGoodsHeadImage = null;
    target.rlGoodsImg = null;
    target.etGoodsTitle = null;
    target.rlGoodsTitle = null;
    target.tvGoodsTypeName = null;
    target.rlGoodsTypeChoose = null;
    target.etGoodsDescription = null;
    target.rlGoodsDescription = null;
    target.tvGoodPrice = null;
    target.etGoodsPrice = null;
    target.rlGoodsPrice = null;
    target.tvGoodsCheapPrice = null;
    target.etGoodsCheapPrice = null;
    target.rlGoodsCheapPrice = null;
    target.llPartGoodsBaseInfo = null;
    target.rvGoodsSpecification = null;
    target.rvGoodsAttr = null;
    target.llGoodsAddNewSpecification = null;
    target.tvSaveBtn = null;
    target.nsvGoodsEditContent = null;
    target.viewDescLine = null;
    target.tvDel = null;

    // Removing the listeners stops the views holding the anonymous listeners, which capture the
    // fragment as target.
    viewTypeChoose.setOnClickListener(null);
    viewTypeChoose = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewDelGoods.setOnClickListener(null);
    viewDelGoods = null;
    viewAddSpec.setOnClickListener(null);
    viewAddSpec = null;
    viewAddAttr.setOnClickListener(null);
    viewAddAttr = null;
  }
}
