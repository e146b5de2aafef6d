/*
 * Binds the member-right detail screen's views into fields of MemberRightDetailFragment. It also
 * routes taps on the status, download, modify and back controls to the fragment's click methods.
 * The constructor looks up each required view in the inflated source tree and casts it to the
 * field's type. For each clickable view, it keeps the view in a field of this class so that unbind
 * can later detach the listener. unbind clears the fragment's fields and the listeners, and a
 * second call throws instead of clearing again.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;

public class MemberRightDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  public MemberRightDetailFragment fragment;

  /**
   * Kept only so unbind can remove this button's listener; statusView, modifyView and backView
   * follow the same pattern.
   */
  public View downloadView;

  public View statusView;

  public View modifyView;

  public View backView;

  @UiThread
  public MemberRightDetailFragment_ViewBinding(final MemberRightDetailFragment fragment,
      View source) {
    this.fragment = fragment;

    // findRequiredViewAsType fails with an error naming the field when the id is missing from the
    // layout or the view has another type, so a layout mismatch shows up at bind time rather than
    // as a later null.
    fragment.sdvLogo = Utils.findRequiredViewAsType(source, R.id.detail_sdv_logo, "field 'sdvLogo'", SimpleDraweeView.class);
    fragment.tvName = Utils.findRequiredViewAsType(source, R.id.detail_tv_name, "field 'tvName'", TextView.class);
    fragment.tvContent = Utils.findRequiredViewAsType(source, R.id.detail_tv_content, "field 'tvContent'", TextView.class);
    View view;
    // One lookup serves both the field and the click handler; the description names both so that a
    // missing id reports everything that depended on it.
    view = Utils.findRequiredView(source, R.id.detail_btn_status, "field 'btnStatus' and method 'clickStatus'");
    fragment.btnStatus = Utils.castView(view, R.id.detail_btn_status, "field 'btnStatus'", Button.class);
    statusView = view;
    // The debouncing listener drops clicks that arrive before the current one has been handled, so
    // a quick double tap calls clickStatus once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.clickStatus();
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_btn_download, "field 'btnDownload' and method 'clickDownload'");
    fragment.btnDownload = Utils.castView(view, R.id.detail_btn_download, "field 'btnDownload'", Button.class);
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.clickDownload();
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_btn_modify, "field 'btnModify' and method 'clickModify'");
    fragment.btnModify = Utils.castView(view, R.id.detail_btn_modify, "field 'btnModify'", Button.class);
    modifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.clickModify();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'clickBack'");
    fragment.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.clickBack();
      }
    });
    fragment.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberRightDetailFragment fragment = this.fragment;
    // A second unbind stops here; without the check it would call setOnClickListener on listener
    // views that are already null.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.sdvLogo = null;
    fragment.tvName = null;
    fragment.tvContent = null;
    fragment.btnStatus = null;
    fragment.btnDownload = null;
    fragment.btnModify = null;
    fragment.ivBack = null;
    fragment.tvTitle = null;

    // Removing the listeners drops the anonymous listener objects, each of which holds the
    // fragment, so the detached view tree no longer references it.
    statusView.setOnClickListener(null);
    statusView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
    modifyView.setOnClickListener(null);
    modifyView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
