/*
 * Looks up the nine views of a food row by id inside the row view and stores them in the matching
 * fields of FoodManagerListAdapter.ViewHolder; unbind later sets those fields back to null. The
 * constructor runs once per holder, from ButterKnife.bind in the holder's constructor, and unbind
 * may run only once after it.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;

public class FoodManagerListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  public FoodManagerListAdapter.ViewHolder target;

  @UiThread
  public FoodManagerListAdapter$ViewHolder_ViewBinding(FoodManagerListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view has another type,
    // and the quoted field name goes into that error message.
    target.rlFoodListItem = Utils.findRequiredViewAsType(source, R.id.rl_food_list_item, "field 'rlFoodListItem'", RelativeLayout.class);
    target.dvFoodImg = Utils.findRequiredViewAsType(source, R.id.dv_food_img, "field 'dvFoodImg'", SimpleDraweeView.class);
    target.tvFoodDescription = Utils.findRequiredViewAsType(source, R.id.tv_food_description, "field 'tvFoodDescription'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvFoodId = Utils.findRequiredViewAsType(source, R.id.tv_food_id, "field 'tvFoodId'", TextView.class);
    target.tvEditFood = Utils.findRequiredViewAsType(source, R.id.tv_edit_food, "field 'tvEditFood'", TextView.class);
    target.tvDeleteFood = Utils.findRequiredViewAsType(source, R.id.tv_delete_food, "field 'tvDeleteFood'", TextView.class);
    target.rlFoodItemMenu = Utils.findRequiredViewAsType(source, R.id.rl_food_item_menu, "field 'rlFoodItemMenu'", RelativeLayout.class);
    target.ivMoreBtn = Utils.findRequiredViewAsType(source, R.id.iv_more_btn, "field 'ivMoreBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodManagerListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call fails at the check above.
    this.target = null;

    target.rlFoodListItem = null;
    target.dvFoodImg = null;
    target.tvFoodDescription = null;
    target.tvPrice = null;
    target.tvFoodId = null;
    target.tvEditFood = null;
    target.tvDeleteFood = null;
    target.rlFoodItemMenu = null;
    target.ivMoreBtn = null;
  }
}
