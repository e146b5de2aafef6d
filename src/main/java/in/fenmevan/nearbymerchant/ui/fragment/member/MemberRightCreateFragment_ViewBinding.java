/*
 * Connects MemberRightCreateFragment to its layout. It fills the three bound fields, forwards
 * every text change in the content field to onContentTextChanged, and forwards taps on the preview
 * view to clickPreview. It keeps the content view, the watcher and the preview view so that unbind
 * can detach exactly those listeners after nulling the fields; a second unbind throws.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class MemberRightCreateFragment_ViewBinding implements Unbinder {
  public MemberRightCreateFragment target;

  public View contentView;
  public TextWatcher contentWatcher;
  public View previewView;

  @UiThread
  public MemberRightCreateFragment_ViewBinding(final MemberRightCreateFragment target, View source) {
    this.target = target;

    // The content view is looked up once, then used both as the etContent field and as the source
    // of text events.
    View etView = Utils.findRequiredView(source, R.id.create_et_content, "field 'etContent' and method 'onContentTextChanged'");
    target.etContent = Utils.castView(etView, R.id.create_et_content, "field 'etContent'", EditText.class);
    contentView = etView;
    contentWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onContentTextChanged();
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) etView).addTextChangedListener(contentWatcher);
    target.tvContentLimit = Utils.findRequiredViewAsType(source, R.id.create_tv_limit, "field 'tvContentLimit'", TextView.class);
    target.llRule = Utils.findRequiredViewAsType(source, R.id.create_ll_rule, "field 'llRule'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.create_tv_preview, "method 'clickPreview'");
    previewView = view;
    // DebouncingOnClickListener ignores taps that follow one another in quick succession, so a
    // fast double tap calls clickPreview only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPreview();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberRightCreateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.tvContentLimit = null;
    target.llRule = null;

    ((TextView) contentView).removeTextChangedListener(contentWatcher);
    // The watcher has already been detached from contentView; dropping both references means this
    // binding no longer holds them.
    contentWatcher = null;
    contentView = null;

    // Clearing the click listener keeps taps on the old view from reaching a fragment whose fields
    // are now null.
    previewView.setOnClickListener(null);
    previewView = null;
  }
}
