/*
 * Binds the print test screen's views to its activity. The constructor looks up each required view
 * under the source view and stores the text button and content image into the activity's own
 * fields. It attaches debounced click listeners that forward to the activity's matching handler
 * methods, and keeps each clicked view in a field here so unbind can detach its listener later.
 * unbind clears the target reference first, so a second call throws instead of running twice.
 */
package in.fenmevan.nearbymerchant.ui.activity.secretconfig;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class PrintTest2Activity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views and click callbacks; unbind sets it to null, and that null is
   * how a repeated unbind is detected.
   */
  public PrintTest2Activity target;

  /**
   * Holds the same view as target.btnText, so unbind can still remove its listener after it has
   * already nulled the activity's field.
   */
  public View btnTextView;

  public View btnTwoColumnText;

  public View btnThreeColumnText;

  public View btnBlankLine;

  public View btnPartitionLine;

  public View btnImageLine;

  public View btnQrcode;

  public View btnBarcode;

  public View btnDashLine;

  public View btnCombine;

  public View btnPrint;

  @UiThread
  public PrintTest2Activity_ViewBinding(PrintTest2Activity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrintTest2Activity_ViewBinding(final PrintTest2Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if btn_text is not in the hierarchy; the description string names
    // the field and method for that error.
    view = Utils.findRequiredView(source, R.id.btn_text, "field 'btnText' and method 'onClickPrintText'");
    // castView checks that the found view really is a Button before it is assigned to the
    // activity's field.
    target.btnText = Utils.castView(view, R.id.btn_text, "field 'btnText'", Button.class);
    btnTextView = view;
    // The debouncing listener drops rapid repeated taps, so one quick double tap does not start
    // two print actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPrintText();
      }
    });
    // The image view gets an activity field but no listener, so there is no local View field for
    // it and unbind only nulls the activity's reference.
    target.ivPrintContent = Utils.findRequiredViewAsType(source, R.id.iv_print_content, "field 'ivPrintContent'", ImageView.class);
    // This and the buttons after it have no activity field; they are only found, kept here and
    // given a listener that calls the named handler.
    view = Utils.findRequiredView(source, R.id.btn_two_column_text, "method 'onClickTwoColumnText'");
    btnTwoColumnText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTwoColumnText();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_three_column_text, "method 'onClickThreeColumnText'");
    btnThreeColumnText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickThreeColumnText();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_blank_line, "method 'onClickBlankLine'");
    btnBlankLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBlankLine();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_partition_line, "method 'onClickPartitionLine'");
    btnPartitionLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPartitionLine();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_image_line, "method 'onClickImageLine'");
    btnImageLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickImageLine();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_qrcode, "method 'onClickQrcodeLine'");
    btnQrcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickQrcodeLine();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_barcode, "method 'onClickBarcodeLine'");
    btnBarcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBarcodeLine();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dash_line, "method 'onClickDashLine'");
    btnDashLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDashLine();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_combine, "method 'onClickCombine'");
    btnCombine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCombine();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_print, "method 'onClickPrint'");
    btnPrint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPrint();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrintTest2Activity target = this.target;
    // A second call finds target already null from the first and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnText = null;
    target.ivPrintContent = null;

    // Each anonymous listener captures the activity, so removing them stops a view that outlives
    // the binding from keeping the activity reachable.
    btnTextView.setOnClickListener(null);
    btnTextView = null;
    btnTwoColumnText.setOnClickListener(null);
    btnTwoColumnText = null;
    btnThreeColumnText.setOnClickListener(null);
    btnThreeColumnText = null;
    btnBlankLine.setOnClickListener(null);
    btnBlankLine = null;
    btnPartitionLine.setOnClickListener(null);
    btnPartitionLine = null;
    btnImageLine.setOnClickListener(null);
    btnImageLine = null;
    btnQrcode.setOnClickListener(null);
    btnQrcode = null;
    btnBarcode.setOnClickListener(null);
    btnBarcode = null;
    btnDashLine.setOnClickListener(null);
    btnDashLine = null;
    btnCombine.setOnClickListener(null);
    btnCombine = null;
    btnPrint.setOnClickListener(null);
    btnPrint = null;
  }
}
