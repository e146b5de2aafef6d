/*
 * ButterKnife binding for the create fragment. The constructor finds each annotated view in the
 * inflated root, stores it in the fragment's fields and attaches listeners. Clicks go to
 * onStartTimeClick, onEndTimeClick and clickPreview, and text edits go to onContentTextChanged. It
 * keeps references to every view that got a listener so unbind can remove those listeners again.
 * unbind clears the fragment's fields and the stored references, and it can only be called once.
 */
package in.fenmevan.nearbymerchant.ui.fragment.shopnotice;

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

public class ShopNoticeCreateFragment_ViewBinding implements Unbinder {
  public ShopNoticeCreateFragment target;

  /**
   * These view and watcher references exist only so unbind can detach the same listeners later.
   */
  public View startTimeView;

  public View endTimeView;

  public View contentView;

  public TextWatcher contentTextWatcher;

  public View previewView;

  @UiThread
  public ShopNoticeCreateFragment_ViewBinding(final ShopNoticeCreateFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the text names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.create_tv_start_time, "field 'tvStartTime' and method 'onStartTimeClick'");
    target.tvStartTime = Utils.castView(view, R.id.create_tv_start_time, "field 'tvStartTime'", TextView.class);
    startTimeView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap opens the date flow
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStartTimeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.create_tv_end_time, "field 'tvEndTime' and method 'onEndTimeClick'");
    target.tvEndTime = Utils.castView(view, R.id.create_tv_end_time, "field 'tvEndTime'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEndTimeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.create_et_content, "field 'etContent' and method 'onContentTextChanged'");
    target.etContent = Utils.castView(view, R.id.create_et_content, "field 'etContent'", EditText.class);
    contentView = view;
    // Only onTextChanged forwards. It fires on every change, including the fragment's own setText
    // calls when it truncates or restores content.
    contentTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onContentTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(contentTextWatcher);
    target.tvContentLimit = Utils.findRequiredViewAsType(source, R.id.create_tv_limit, "field 'tvContentLimit'", TextView.class);
    target.llRule = Utils.findRequiredViewAsType(source, R.id.create_ll_rule, "field 'llRule'", LinearLayout.class);
    // The preview view is needed only for its click, so no fragment field is assigned.
    view = Utils.findRequiredView(source, R.id.create_tv_preview, "method 'clickPreview'");
    previewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickPreview();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopNoticeCreateFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStartTime = null;
    target.tvEndTime = null;
    target.etContent = null;
    target.tvContentLimit = null;
    target.llRule = null;

    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    ((TextView) contentView).removeTextChangedListener(contentTextWatcher);
    contentTextWatcher = null;
    contentView = null;
    previewView.setOnClickListener(null);
    previewView = null;
  }
}
