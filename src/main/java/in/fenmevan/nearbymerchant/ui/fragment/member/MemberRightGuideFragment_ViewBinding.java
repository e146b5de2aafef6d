/*
 * Connects MemberRightGuideFragment's back icon, title and content fields to views in the inflated
 * layout. It wires the back icon and the two guide links to clickBack, clickOtherCase and
 * clickCreateNow through debouncing listeners. Each clickable view is stored here so that unbind
 * can remove its listener. unbind also nulls the fragment's fields and throws if it is called a
 * second time.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class MemberRightGuideFragment_ViewBinding implements Unbinder {
  public MemberRightGuideFragment fragment;

  public View backView;

  public View otherCaseView;

  public View createView;

  @UiThread
  public MemberRightGuideFragment_ViewBinding(final MemberRightGuideFragment fragment,
      View source) {
    this.fragment = fragment;

    View view;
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
    // vContent is declared as a plain View, so it is looked up without a cast.
    fragment.vContent = Utils.findRequiredView(source, R.id.guide_sv_content, "field 'vContent'");
    // The two links have no field in the fragment; only their click handlers are bound, and
    // otherCaseView and createView exist just so unbind can undo that.
    view = Utils.findRequiredView(source, R.id.guide_tv_othercase, "method 'clickOtherCase'");
    otherCaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.clickOtherCase();
      }
    });
    view = Utils.findRequiredView(source, R.id.guide_tv_create, "method 'clickCreateNow'");
    createView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.clickCreateNow();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberRightGuideFragment fragment = this.fragment;
    // A null fragment means unbind already ran; going on would dereference listener views that
    // were already nulled.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.ivBack = null;
    fragment.tvTitle = null;
    fragment.vContent = null;

    backView.setOnClickListener(null);
    backView = null;
    otherCaseView.setOnClickListener(null);
    otherCaseView = null;
    createView.setOnClickListener(null);
    createView = null;
  }
}
