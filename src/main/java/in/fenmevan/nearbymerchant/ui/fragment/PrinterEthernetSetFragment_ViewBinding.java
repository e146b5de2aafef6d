/*
 * Binds the views of PrinterEthernetSetFragment's layout to the fragment's fields and routes taps
 * on ten of them to the fragment's click methods. The constructor looks up each view in the
 * inflated source tree, casts it where the field needs a specific type, stores it on the fragment,
 * and attaches a debouncing click listener that calls one target method. Every clickable view is
 * also kept in a field here, because the fragment's own field is not enough: one clickable view
 * has no fragment field at all. unbind() reverses all of this once, clearing the fragment's fields
 * and detaching every listener; a second call throws.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.Switch;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.widget.IPEditText;

public class PrinterEthernetSetFragment_ViewBinding implements Unbinder {
  public PrinterEthernetSetFragment target;

  /**
   * Each view* field holds a clickable view only so that unbind() can detach its listener later;
   * the matching fragment field is cleared separately.
   */
  public View viewTvSearch;

  public View viewTvSearchAgain;

  public View viewTvSetIpSearch;

  public View viewTvViewPrinterIp;

  /**
   * Unlike the other clickable views, btn_con_again has no field on the fragment, so this
   * reference is the only handle unbind() has for removing its listener.
   */
  public View viewBtnConAgain;

  public View viewBtnPrintTest;

  public View viewButtonBind;

  public View viewBtnSetAgain;

  public View viewTvSearchByHand;

  public View viewButtonBindSelect;

  public View viewLlPushSwitch;

  /**
   * Must run on the UI thread. A failure partway through leaves the fragment fields assigned so
   * far still set and this object not returned.
   */
  @UiThread
  public PrinterEthernetSetFragment_ViewBinding(final PrinterEthernetSetFragment target,
      View source) {
    this.target = target;

    // Reused for each clickable view: it is found untyped, then cast, stored and given a listener.
    View view;
    target.layoutPrinterNotAdd = Utils.findRequiredViewAsType(source, R.id.layout_printer_not_add, "field 'layoutPrinterNotAdd'", LinearLayout.class);
    // findRequiredView throws if the id is absent from source; the description string names the
    // field and method that needed it and only feeds that error message.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'clickSetPrinterI'");
    // castView checks that the found view is a TextView and fails with the same kind of described
    // error if it is not.
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
    // ButterKnife's DebouncingOnClickListener drops repeat clicks that arrive before its reset
    // runs on the main thread, so a fast double tap calls clickSetPrinterI once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSetPrinterI();
      }
    });
    target.layoutPrinterSearching = Utils.findRequiredViewAsType(source, R.id.layout_printer_searching, "field 'layoutPrinterSearching'", LinearLayout.class);
    target.printerRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_printer, "field 'printerRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_search_again, "field 'tvSearchAgain' and method 'clickSearchAgain'");
    target.tvSearchAgain = Utils.castView(view, R.id.tv_search_again, "field 'tvSearchAgain'", TextView.class);
    viewTvSearchAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSearchAgain();
      }
    });
    // Looked up without a type, so any view class is accepted for this field and the two similar
    // ones below.
    target.layoutPrinterSearchList = Utils.findRequiredView(source, R.id.layout_printer_search_list, "field 'layoutPrinterSearchList'");
    target.tvInputIp = Utils.findRequiredViewAsType(source, R.id.tv_input_ip, "field 'tvInputIp'", TextView.class);
    target.ipEditText = Utils.findRequiredViewAsType(source, R.id.ip_edit_text, "field 'ipEditText'", IPEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_set_ip_search, "field 'tvSetIpSearch' and method 'clickConnectingPrinter'");
    target.tvSetIpSearch = Utils.castView(view, R.id.tv_set_ip_search, "field 'tvSetIpSearch'", TextView.class);
    viewTvSetIpSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickConnectingPrinter();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_view_printer_ip, "field 'tvViewPrinterIp' and method 'clickViewPrinterIp'");
    target.tvViewPrinterIp = Utils.castView(view, R.id.tv_view_printer_ip, "field 'tvViewPrinterIp'", TextView.class);
    viewTvViewPrinterIp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickViewPrinterIp();
      }
    });
    target.layoutPrinterSetIp = Utils.findRequiredView(source, R.id.layout_printer_set_ip, "field 'layoutPrinterSetIp'");
    target.tvConnectingIp = Utils.findRequiredViewAsType(source, R.id.tv_connecting_ip, "field 'tvConnectingIp'", TextView.class);
    target.layoutPrinterConnecting = Utils.findRequiredView(source, R.id.layout_printer_connecting, "field 'layoutPrinterConnecting'");
    target.tvConnectIp = Utils.findRequiredViewAsType(source, R.id.tv_connect_ip, "field 'tvConnectIp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_search_by_hand, "field 'tvSearchByHand' and method 'clickSearchByHandAgain'");
    target.tvSearchByHand = Utils.castView(view, R.id.tv_search_by_hand, "field 'tvSearchByHand'", TextView.class);
    viewTvSearchByHand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSearchByHandAgain();
      }
    });
    target.layoutPrinterConnectFailed = Utils.findRequiredView(source, R.id.layout_printer_connect_failed, "field 'layoutPrinterConnectFailed'");
    // The listener is set inside the constructor, so this button can fire clickBindPrinter as soon
    // as the binding exists, even before the fragment finishes its own setup.
    view = Utils.findRequiredView(source, R.id.button_bind_select, "field 'buttonBindSelect' and method 'clickBindPrinter'");
    target.buttonBindSelect = Utils.castView(view, R.id.button_bind_select, "field 'buttonBindSelect'", TextView.class);
    viewButtonBindSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBindPrinter();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_bind, "field 'buttonBind' and method 'clickBindPrinterId'");
    target.buttonBind = Utils.castView(view, R.id.button_bind, "field 'buttonBind'", TextView.class);
    viewButtonBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBindPrinterId();
      }
    });
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
    target.lineSearchList = Utils.findRequiredView(source, R.id.line_search_list, "field 'lineSearchList'");
    target.tvPrinterName = Utils.findRequiredViewAsType(source, R.id.tv_printer_name, "field 'tvPrinterName'", TextView.class);
    target.tvPrinterAddress = Utils.findRequiredViewAsType(source, R.id.tv_printer_address, "field 'tvPrinterAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_print_test, "field 'btnPrintTest' and method 'clickPrintTest'");
    target.btnPrintTest = Utils.castView(view, R.id.btn_print_test, "field 'btnPrintTest'", TextView.class);
    viewBtnPrintTest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPrintTest();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_again, "field 'btnSetAgain' and method 'clickSetPrintAgain'");
    target.btnSetAgain = Utils.castView(view, R.id.btn_set_again, "field 'btnSetAgain'", TextView.class);
    viewBtnSetAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSetPrintAgain();
      }
    });
    target.layoutBindPrinterView = Utils.findRequiredViewAsType(source, R.id.layout_bind_printer_view, "field 'layoutBindPrinterView'", LinearLayout.class);
    target.switchPrinterPush = Utils.findRequiredViewAsType(source, R.id.switch_printer_push, "field 'switchPrinterPush'", Switch.class);
    target.tvPrinterUuid = Utils.findRequiredViewAsType(source, R.id.tv_printer_uuid, "field 'tvPrinterUuid'", TextView.class);
    target.tvPushStatus = Utils.findRequiredViewAsType(source, R.id.tv_push_status, "field 'tvPushStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_push_switch, "field 'llPushSwitch' and method 'clickPushSwitch'");
    target.llPushSwitch = Utils.castView(view, R.id.ll_push_switch, "field 'llPushSwitch'", LinearLayout.class);
    viewLlPushSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPushSwitch();
      }
    });
    // This button only gets a click handler; no fragment field is assigned, so the description
    // mentions the method alone.
    view = Utils.findRequiredView(source, R.id.btn_con_again, "method 'clickReconnection'");
    viewBtnConAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickReconnection();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrinterEthernetSetFragment target = this.target;
    // A null target marks bindings already cleared, so calling unbind() twice fails fast here
    // instead of hitting null view fields further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the per-field work so the guard above holds even for a caller that re-enters.
    this.target = null;

    // Dropping the fragment's view references lets the view tree be collected while the fragment
    // instance lives on.
    target.layoutPrinterNotAdd = null;
    target.tvSearch = null;
    target.layoutPrinterSearching = null;
    target.printerRecyclerView = null;
    target.tvSearchAgain = null;
    target.layoutPrinterSearchList = null;
    target.tvInputIp = null;
    target.ipEditText = null;
    target.tvSetIpSearch = null;
    target.tvViewPrinterIp = null;
    target.layoutPrinterSetIp = null;
    target.tvConnectingIp = null;
    target.layoutPrinterConnecting = null;
    target.tvConnectIp = null;
    target.tvSearchByHand = null;
    target.layoutPrinterConnectFailed = null;
    target.buttonBindSelect = null;
    target.buttonBind = null;
    target.tvCountDown = null;
    target.lineSearchList = null;
    target.tvPrinterName = null;
    target.tvPrinterAddress = null;
    target.btnPrintTest = null;
    target.btnSetAgain = null;
    target.layoutBindPrinterView = null;
    target.switchPrinterPush = null;
    target.tvPrinterUuid = null;
    target.tvPushStatus = null;
    target.llPushSwitch = null;

    // Each listener captures target, so it is removed before the view reference is dropped;
    // otherwise a surviving view would still call into the fragment.
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewTvSearchAgain.setOnClickListener(null);
    viewTvSearchAgain = null;
    viewTvSetIpSearch.setOnClickListener(null);
    viewTvSetIpSearch = null;
    viewTvViewPrinterIp.setOnClickListener(null);
    viewTvViewPrinterIp = null;
    viewTvSearchByHand.setOnClickListener(null);
    viewTvSearchByHand = null;
    viewButtonBindSelect.setOnClickListener(null);
    viewButtonBindSelect = null;
    viewButtonBind.setOnClickListener(null);
    viewButtonBind = null;
    viewBtnPrintTest.setOnClickListener(null);
    viewBtnPrintTest = null;
    viewBtnSetAgain.setOnClickListener(null);
    viewBtnSetAgain = null;
    viewLlPushSwitch.setOnClickListener(null);
    viewLlPushSwitch = null;
    viewBtnConAgain.setOnClickListener(null);
    viewBtnConAgain = null;
  }
}
