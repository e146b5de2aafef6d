/*
 * Connects the fields of a manage list row holder to the views in its layout, and can later
 * release them. The constructor finds each view by id inside the row's root view and casts it to
 * the field's type. unbind clears the holder reference and every field, and it can succeed only
 * once for each binding.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;

public class ActivityManageListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which lets it detect a repeated call.
   */
  public ActivityManageListAdapter.ViewHolder target;

  @UiThread
  public ActivityManageListAdapter$ViewHolder_ViewBinding(ActivityManageListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is not in the layout or the view has a different type; the
    // quoted text names the field in that error.
    target.tvTakeoutFoodName = Utils.findRequiredViewAsType(source, R.id.tv_takeout_food_name, "field 'tvTakeoutFoodName'", TextView.class);
    target.tvTakeoutOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_takeout_origin_price, "field 'tvTakeoutOriginPrice'", TextView.class);
    target.tvTakeoutCheapPrice = Utils.findRequiredViewAsType(source, R.id.tv_takeout_cheap_price, "field 'tvTakeoutCheapPrice'", TextView.class);
    target.dvFoodImg = Utils.findRequiredViewAsType(source, R.id.dv_food_img, "field 'dvFoodImg'", SimpleDraweeView.class);
    target.tvTakeoutSurplus = Utils.findRequiredViewAsType(source, R.id.tv_takeout_surplus, "field 'tvTakeoutSurplus'", TextView.class);
    target.tvFoodSaled = Utils.findRequiredViewAsType(source, R.id.tv_food_saled, "field 'tvFoodSaled'", TextView.class);
    target.tvSaleTime = Utils.findRequiredViewAsType(source, R.id.tv_sale_time, "field 'tvSaleTime'", TextView.class);
    target.tvActivityStatus = Utils.findRequiredViewAsType(source, R.id.tv_activtiy_status, "field 'tvActivityStatus'", TextView.class);
    target.tvActivityEdit = Utils.findRequiredViewAsType(source, R.id.tv_activity_edit, "field 'tvActivityEdit'", TextView.class);
    target.tvActivityPreview = Utils.findRequiredViewAsType(source, R.id.tv_activity_preview, "field 'tvActivityPreview'", TextView.class);
    target.tvActivityDelete = Utils.findRequiredViewAsType(source, R.id.tv_activity_delete, "field 'tvActivityDelete'", TextView.class);
    target.ivStatusIcon = Utils.findRequiredViewAsType(source, R.id.iv_status_icon, "field 'ivStatusIcon'", ImageView.class);
    target.tvActivityPutDown = Utils.findRequiredViewAsType(source, R.id.tv_activity_put_down, "field 'tvActivityPutDown'", TextView.class);
    target.rlActivityItemMenu = Utils.findRequiredViewAsType(source, R.id.rl_activity_item_menu, "field 'rlActivityItemMenu'", RelativeLayout.class);
    target.rlActivityManageItem = Utils.findRequiredViewAsType(source, R.id.rl_activity_manage_item, "field 'rlActivityManageItem'", RelativeLayout.class);
    // The adapter puts its row click listener on this container.
    target.llActivityManage = Utils.findRequiredViewAsType(source, R.id.ll_viewholder_activity_manage, "field 'llActivityManage'", LinearLayout.class);
    target.tvTextSurplus = Utils.findRequiredViewAsType(source, R.id.tv_text_surplus, "field 'tvTextSurplus'", TextView.class);
    // The adapter shows or hides this icon's parent according to the data type.
    target.ivViewHolderMore = Utils.findRequiredViewAsType(source, R.id.iv_view_holder_more, "field 'ivViewHolderMore'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityManageListAdapter.ViewHolder target = this.target;
    // A second unbind fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call hits the check above.
    this.target = null;

    // Nulling each field drops the holder's references to the views, so a detached row view is not
    // kept alive through the holder.
    target.tvTakeoutFoodName = null;
    target.tvTakeoutOriginPrice = null;
    target.tvTakeoutCheapPrice = null;
    target.dvFoodImg = null;
    target.tvTakeoutSurplus = null;
    target.tvFoodSaled = null;
    target.tvSaleTime = null;
    target.tvActivityStatus = null;
    target.tvActivityEdit = null;
    target.tvActivityPreview = null;
    target.tvActivityDelete = null;
    target.ivStatusIcon = null;
    target.tvActivityPutDown = null;
    target.rlActivityItemMenu = null;
    target.rlActivityManageItem = null;
    target.llActivityManage = null;
    target.tvTextSurplus = null;
    target.ivViewHolderMore = null;
  }
}
