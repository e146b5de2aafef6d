/*
 * Binds the attribute screen's name field, value list and scroll view to the activity's public
 * fields and wires the add-row view to onClickAddAttr. The one-argument constructor looks views up
 * in the window's decor view. The add-row view is kept in a field so unbind can remove its
 * listener and drop the reference.
 */
package in.fenmevan.nearbymerchant.ui.activity.goods;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.widget.BaseEditText;

public class AddOrUpdateAttrActivity_ViewBinding implements Unbinder {
  public AddOrUpdateAttrActivity target;

  public View addAttrView;

  @UiThread
  public AddOrUpdateAttrActivity_ViewBinding(AddOrUpdateAttrActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOrUpdateAttrActivity_ViewBinding(final AddOrUpdateAttrActivity target, View source) {
    this.target = target;

    View view;
    target.etAttrName = Utils.findRequiredViewAsType(source, R.id.et_attr_name, "field 'etAttrName'", BaseEditText.class);
    target.rvAttrValues = Utils.findRequiredViewAsType(source, R.id.rv_attr_values, "field 'rvAttrValues'", RecyclerView.class);
    target.svRoot = Utils.findRequiredViewAsType(source, R.id.sv_root, "field 'svRoot'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_attr, "method 'onClickAddAttr'");
    addAttrView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, so rapid taps do not add several rows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickAddAttr();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOrUpdateAttrActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAttrName = null;
    target.rvAttrValues = null;
    target.svRoot = null;

    addAttrView.setOnClickListener(null);
    addAttrView = null;
  }
}
