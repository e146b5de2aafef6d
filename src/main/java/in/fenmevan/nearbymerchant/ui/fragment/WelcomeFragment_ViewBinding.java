/*
 * Wires WelcomeFragment's seven view fields to its layout and attaches debounced click listeners
 * for login, register and the start image. unbind clears every field and detaches the three
 * listeners, and calling it twice throws.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;

public class WelcomeFragment_ViewBinding implements Unbinder {
  public WelcomeFragment target;

  /**
   * These three fields keep the click-target views so that unbind can remove their listeners after
   * the fragment's fields are nulled.
   */
  public View viewLoginGuideLogin;

  public View viewLoginGuideRegister;

  public View viewStartImage;

  @UiThread
  public WelcomeFragment_ViewBinding(final WelcomeFragment target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is looked up once and then cast to its
    // declared type; a missing id or a wrong type throws, and the message names the quoted field.
    view = Utils.findRequiredView(source, R.id.tv_login_guide_login, "field 'tvLoginGuideLogin' and method 'onLoginClick'");
    target.tvLoginGuideLogin = Utils.castView(view, R.id.tv_login_guide_login, "field 'tvLoginGuideLogin'", TextView.class);
    viewLoginGuideLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick();
      }
    });
    // Views that are only fields use the combined find-and-cast call.
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_login_guide_register, "field 'tvLoginGuideRegister' and method 'onLoginGuideRegister'");
    target.tvLoginGuideRegister = Utils.castView(view, R.id.tv_login_guide_register, "field 'tvLoginGuideRegister'", TextView.class);
    viewLoginGuideRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginGuideRegister();
      }
    });
    target.rlRegisterGuide = Utils.findRequiredViewAsType(source, R.id.rl_register_guide, "field 'rlRegisterGuide'", RelativeLayout.class);
    target.rlStartPageLayout = Utils.findRequiredViewAsType(source, R.id.rl_start_page_layout, "field 'rlStartPageLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.sdv_start_image, "field 'sdvStartImage' and method 'onImageClick'");
    target.sdvStartImage = Utils.castView(view, R.id.sdv_start_image, "field 'sdvStartImage'", SimpleDraweeView.class);
    viewStartImage = view;
    // The listener passes no tag; onImageClick reads the tag from sdvStartImage itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageClick();
      }
    });
    target.tvRegisterHint = Utils.findRequiredViewAsType(source, R.id.tv_register_hint, "field 'tvRegisterHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeFragment target = this.target;
    // The target is cleared first, so a repeated unbind fails this check.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Fields are nulled so the fragment no longer holds views from the old layout.
    target.tvLoginGuideLogin = null;
    target.llLogin = null;
    target.tvLoginGuideRegister = null;
    target.rlRegisterGuide = null;
    target.rlStartPageLayout = null;
    target.sdvStartImage = null;
    target.tvRegisterHint = null;

    // Listeners are detached so these views no longer call back into the fragment.
    viewLoginGuideLogin.setOnClickListener(null);
    viewLoginGuideLogin = null;
    viewLoginGuideRegister.setOnClickListener(null);
    viewLoginGuideRegister = null;
    viewStartImage.setOnClickListener(null);
    viewStartImage = null;
  }
}
