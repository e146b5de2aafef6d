/*
 * Wires an advice card's views into HomeAdapter.AdviceViewHolder. The constructor finds each
 * required view in the inflated source by id, casts it, and stores it on the holder. It also
 * attaches debounced click listeners that forward taps on the operate button and the next-tip text
 * to the holder's clickAdvice and clickNextAdvice. Those two clickable views are also kept in
 * fields of their own, so unbind can detach their listeners after the holder's fields are cleared.
 * unbind may run only once.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrabex.essential.widget.ShadowLayout;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.widget.BoldTextView;
import in.fenmevan.nearbymerchant.widget.ModuleTagView;

public class HomeAdapter$AdviceViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter.AdviceViewHolder target;

  /**
   * Kept apart from target.btnOperate so that unbind can still reach the view and drop its
   * listener after the holder field has been nulled.
   */
  private View btnOperateView;

  private View tvNextTipView;

  @UiThread
  public HomeAdapter$AdviceViewHolder_ViewBinding(HomeAdapter.AdviceViewHolder target,
                                                  View source) {
    this.target = target;

    View view;
    target.ivAdviceTag = Utils.findRequiredViewAsType(source, R.id.iv_advice_tag, "field 'ivAdviceTag'", ModuleTagView.class);
    target.tvAdviceTitle = Utils.findRequiredViewAsType(source, R.id.tv_advice_title, "field 'tvAdviceTitle'", BoldTextView.class);
    target.tvAdviceContent = Utils.findRequiredViewAsType(source, R.id.tv_advice_content, "field 'tvAdviceContent'", TextView.class);
    // Found as a plain View first because the same view fills the field and also gets the click
    // listener. If the id is missing this throws, with a message that names both uses.
    view = Utils.findRequiredView(source, R.id.btn_operate, "field 'btnOperate' and method 'clickAdvice'");
    target.btnOperate = Utils.castView(view, R.id.btn_operate, "field 'btnOperate'", TextView.class);
    btnOperateView = view;
    // DebouncingOnClickListener ignores further clicks until the pending one has been handled, so
    // a rapid double tap does not run clickAdvice twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAdvice();
      }
    });
    target.shadowLayout = Utils.findRequiredViewAsType(source, R.id.shadow_operate, "field 'shadowLayout'", ShadowLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_next_tip, "field 'tvNextTip' and method 'clickNextAdvice'");
    target.tvNextTip = Utils.castView(view, R.id.tv_next_tip, "field 'tvNextTip'", TextView.class);
    tvNextTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNextAdvice();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.AdviceViewHolder target = this.target;
    // target is nulled before the fields, so a second unbind fails here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAdviceTag = null;
    target.tvAdviceTitle = null;
    target.tvAdviceContent = null;
    target.btnOperate = null;
    target.shadowLayout = null;
    target.tvNextTip = null;

    // Removing the listeners stops the views from keeping a callback into the released holder.
    btnOperateView.setOnClickListener(null);
    btnOperateView = null;
    tvNextTipView.setOnClickListener(null);
    tvNextTipView = null;
  }
}
