/*
 * Drives an Ethernet printer setup screen as the view side of a presenter: the presenter calls the
 * PrinterSettingView methods here, and several of them switch the screen to one of seven panels
 * (not added, searching, result list, manual IP entry, connecting, connect failed, bound). Click
 * handlers pass user actions such as search, manual IP connect, bind, print test, push toggle and
 * back on to the presenter. Printer IP, port, name and device id are read from preferences whose
 * keys end in the cached user id, so each user id sees its own saved printer. The presenter is
 * wired in onAttach, the views are bound in onCreateView, and onViewCreated picks the starting
 * panel.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrabex.essential.manager.SpManager;
import com.cyrabex.essential.widget.AppBar;
import com.rey.material.widget.Switch;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.di.components.PrinterComponent;
import in.fenmevan.nearbymerchant.model.PrinterSearchModel;
import in.fenmevan.nearbymerchant.presenter.PrinterEthernetSettPresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.activity.print.PrinterChooseActivity;
import in.fenmevan.nearbymerchant.ui.adapter.PrinterSelectAdapter;
import in.fenmevan.nearbymerchant.utils.SettingConfigUtils;
import in.fenmevan.nearbymerchant.view.PrinterSettingView;
import in.fenmevan.nearbymerchant.widget.IPEditText;

import java.util.Vector;

public class PrinterEthernetSetFragment extends BaseFragment<PrinterEthernetSettPresenter> implements PrinterSettingView {

    /**
     * Seven panels. Each panel-switching method below leaves exactly one of them visible, so a new
     * panel must be set in every one of those methods or it will overlap the others.
     */
    @BindView(R.id.layout_printer_not_add)
    public LinearLayout layoutPrinterNotAdd;
    @BindView(R.id.layout_printer_searching)
    public LinearLayout layoutPrinterSearching;
    @BindView(R.id.layout_printer_search_list)
    public View layoutPrinterSearchList;
    @BindView(R.id.layout_printer_set_ip)
    public View layoutPrinterSetIp;
    @BindView(R.id.layout_printer_connecting)
    public View layoutPrinterConnecting;
    @BindView(R.id.layout_printer_connect_failed)
    public View layoutPrinterConnectFailed;
    @BindView(R.id.layout_bind_printer_view)
    public LinearLayout layoutBindPrinterView;

    @BindView(R.id.tv_set_ip_search)
    public TextView tvSetIpSearch;
    @BindView(R.id.tv_input_ip)
    public TextView tvInputIp;
    @BindView(R.id.tv_search_again)
    public TextView tvSearchAgain;
    @BindView(R.id.tv_search_by_hand)
    public TextView tvSearchByHand;
    @BindView(R.id.tv_count_down)
    public TextView tvCountDown;
    @BindView(R.id.tv_connect_ip)
    public TextView tvConnectIp;
    @BindView(R.id.tv_connecting_ip)
    public TextView tvConnectingIp;

    @BindView(R.id.button_bind)
    public TextView buttonBind;
    @BindView(R.id.button_bind_select)
    public TextView buttonBindSelect;

    @BindView(R.id.tv_printer_name)
    public TextView tvPrinterName;
    @BindView(R.id.tv_printer_address)
    public TextView tvPrinterAddress;
    @BindView(R.id.tv_printer_uuid)
    public TextView tvPrinterUuid;
    @BindView(R.id.switch_printer_push)
    public Switch switchPrinterPush;
    @BindView(R.id.ll_push_switch)
    public LinearLayout llPushSwitch;
    @BindView(R.id.btn_print_test)
    public TextView btnPrintTest;

    @BindView(R.id.btn_set_again)
    public TextView btnSetAgain;

    @BindView(R.id.tv_search)
    public TextView tvSearch;
    @BindView(R.id.recycler_view_printer)
    public RecyclerView printerRecyclerView;
    @BindView(R.id.line_search_list)
    public View lineSearchList;
    @BindView(R.id.ip_edit_text)
    public IPEditText ipEditText;
    @BindView(R.id.tv_push_status)
    public TextView tvPushStatus;

    @BindView(R.id.tv_view_printer_ip)
    public TextView tvViewPrinterIp;

    /**
     * Created by the first hasFoundPrinter call and reused after that. It stays null until a
     * search has returned results, and clickBindPrinter checks for this.
     */
    public PrinterSelectAdapter printerSelectAdapter;
    /**
     * Created in onCreateView. The print test, manual IP and bound-printer views read it for keys
     * that end in the user id.
     */
    public SpManager spManager;

    public static PrinterEthernetSetFragment createFragment() {
        return new PrinterEthernetSetFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity != null) {
            // The presenter gets this fragment as its view right after injection, so its later
            // callbacks, such as searchingPrinter or connectPrinterFailed, arrive here.
            PrinterComponent component = getComponent(PrinterComponent.class);
            component.inject(this);
            presenter.setView(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_printer_setting, container, false);
        errorView = view.findViewById(R.id.common_v_error);
        spManager = new SpManager(getActivity());
        spManager.setCommitMode(false);
        // The @BindView fields stay null until this bind runs after inflation, so nothing may
        // touch them earlier.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public boolean onFragmentBackPressed() {
        // The presenter reacts to back first, and the base class still decides whether the press
        // is consumed.
        presenter.handleBack();
        return super.onFragmentBackPressed();
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        // Unlike the system back key, the toolbar arrow finishes the activity without calling
        // presenter.handleBack.
        appBar.setLeftNavigation(R.drawable.btn_back_orange, this::finishActivity);
        appBar.setOnTouchListener((v, event) -> onAppBarTouch(v, event));
        appBar.setShowRight(false);
        appBar.setTitle(R.string.printer_setting_fragment_title);
    }

    @OnClick(R.id.button_bind)
    public void clickBindPrinterId() {
        presenter.startBindPrinterId(getActivity());
    }

    @OnClick(R.id.tv_search_again)
    public void clickSearchAgain() {
        searchingPrinter();
    }

    @Override
    public void clickErrorView() {
        // Retrying from the error view restarts the flow at the printer id lookup, the same as the
        // set-again button.
        presenter.getPrinterId();
    }

    @OnClick(R.id.btn_set_again)
    public void clickSetPrintAgain() {
        presenter.getPrinterId();
    }

    @OnClick(2131298078)
    public void clickSetPrinterI() {
        presenter.searchByHand();
    }

    @OnClick(2131296381)
    public void clickReconnection() {
        presenter.clickReconnection();
    }

    @OnClick(R.id.button_bind_select)
    public void clickBindPrinter() {
        // The adapter exists only after a search has produced results, so a bind before that shows
        // a prompt instead of reaching the presenter.
        if (printerSelectAdapter == null) {
            showToast(getString(R.string.please_select_printer));
            return;
        }
        presenter.startBindPrinterId(getActivity(), printerSelectAdapter.getCurrSelectPrinterModel());
    }

    @OnClick(2131298094)
    public void clickConnectingPrinter() {
        // The IP typed into the entry widget goes straight to the presenter for the connection
        // attempt.
        String ip = ipEditText.getIpText();
        presenter.connectingPrinter(ip);
    }

    @OnClick(R.id.tv_search_by_hand)
    public void clickSearchByHandAgain() {
        presenter.searchByHand();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The switch takes the stored setting before its listener is attached, so this first state
        // does not run onPushSwitchChanged or reach the presenter.
        switchPrinterPush.setChecked(SettingConfigUtils.isPrinterPushOpen(getActivity()));
        tvPushStatus.setText(switchPrinterPush.isChecked() ? R.string.push_open : R.string.push_close);
        switchPrinterPush.setOnCheckedChangeListener((switchView, isChecked) -> onPushSwitchChanged(switchView, isChecked));
        // When the stored printer plan equals 2, the bound panel is filled from saved preferences
        // without contacting the presenter. Any other value starts with presenter.getPrinterId.
        boolean hasPrinter = SettingConfigUtils.getPrinterPlan(getContext()) == 2;
        if (hasPrinter) {
            showBindSuccessView();
        } else {
            presenter.getPrinterId();
        }
    }

    @OnClick(R.id.ll_push_switch)
    public void clickPushSwitch() {
        // Tapping the row inverts the switch's checked state, and the status text and presenter
        // update are left to the switch's change listener.
        switchPrinterPush.setChecked(!switchPrinterPush.isChecked());
    }

    @OnClick(R.id.btn_print_test)
    public void clickPrintTest() {
        // Keys join a fixed prefix and the user id: user id 42 reads printer_ip42 and
        // printer_port42. The port falls back to 9100 when none was saved.
        String mid = UserCache.getInstance(getActivity()).getUserId();
        String ip = spManager.getString("printer_ip" + mid, "");
        String port = spManager.getString("printer_port" + mid, "9100");
        presenter.clickPrinterTestButton(ip, port);
    }

    @Override
    public void connectPrinterFailed(String ip) {
        layoutPrinterNotAdd.setVisibility(View.GONE);
        layoutPrinterSearching.setVisibility(View.GONE);
        layoutPrinterSearchList.setVisibility(View.GONE);
        layoutPrinterSetIp.setVisibility(View.GONE);
        layoutPrinterConnecting.setVisibility(View.GONE);
        layoutPrinterConnectFailed.setVisibility(View.VISIBLE);
        layoutBindPrinterView.setVisibility(View.GONE);
        // The failed IP is placed into the connect_printer_failed format string.
        tvConnectIp.setText(String.format(getString(R.string.connect_printer_failed), ip));
    }

    @Override
    public void connectPrinterSuccess(String ip) {
        // Success reuses the connecting panel with different text instead of a panel of its own.
        // The bind button shown here is hidden again by connectingPrinter, so a new attempt
        // removes it until that attempt succeeds.
        showConnectingLayout();
        tvConnectingIp.setText(String.format(getString(R.string.connect_printer_success), ip));
        //添加绑定
        buttonBind.setVisibility(View.VISIBLE);//显示 绑定或设置其他IP 按钮
    }

    @Override
    public void connectingPrinter(String ip) {
        //连接的时候收起输入框
        hideSoftKeyBoard();
        showConnectingLayout();
        // Hides the bind button so a bind cannot start before this attempt has succeeded.
        buttonBind.setVisibility(View.GONE);
        tvConnectingIp.setText(String.format(getString(R.string.connecting_printer), ip));
    }

    @Override
    public void hasFoundPrinter(Vector<PrinterSearchModel> printerSearchModels) {
        // Only the list and its divider are shown here. Which panel is visible is left to
        // printerSearchList.
        printerRecyclerView.setVisibility(View.VISIBLE);
        lineSearchList.setVisibility(View.VISIBLE);
        // The adapter, its print-test callback and the RecyclerView setup are built once. Later
        // results only replace the adapter's data and keep the same instance that clickBindPrinter
        // reads the selection from.
        if (printerSelectAdapter == null) {
            printerSelectAdapter = new PrinterSelectAdapter(getActivity());
            printerSelectAdapter.setPrintTestListener((printerModel) -> {
                testPrinterModel(printerModel);
            });

            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            printerRecyclerView.setLayoutManager(layoutManager);
            printerRecyclerView.setHasFixedSize(true);
            printerRecyclerView.setAdapter(printerSelectAdapter);
        }
        printerSelectAdapter.setData(printerSearchModels);
    }

    @Override
    public void hasNotAddPrinter() {
        layoutPrinterNotAdd.setVisibility(View.VISIBLE);
        layoutPrinterSearching.setVisibility(View.GONE);
        layoutPrinterSearchList.setVisibility(View.GONE);
        layoutPrinterSetIp.setVisibility(View.GONE);
        layoutPrinterConnecting.setVisibility(View.GONE);
        layoutPrinterConnectFailed.setVisibility(View.GONE);
        layoutBindPrinterView.setVisibility(View.GONE);
    }

    @Override
    public void hasNotFoundPrinter() {
        // Hides just the list and its divider and leaves the current panel as it is.
        printerRecyclerView.setVisibility(View.GONE);
        lineSearchList.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_view_printer_ip)
    public void clickViewPrinterIp() {
        // The presenter builds the intent and this fragment only launches it.
        startActivity(presenter.viewPrinterIp());
    }

    private void finishActivity(View view) {
        getActivity().finish();
    }

    private boolean onAppBarTouch(View v, MotionEvent event) {
        // Every app bar touch event goes to the presenter. Returning true marks it handled, so
        // after ACTION_DOWN the rest of the gesture is delivered here as well.
        presenter.clickAppBar(event);

        return true;
    }

    private void onPushSwitchChanged(Switch view, boolean isChecked) {
        // Keeps the status label in step with the switch before reporting the new state to the
        // presenter.
        tvPushStatus.setText(isChecked ? R.string.push_open : R.string.push_close);
        presenter.onPushCheckedChanged(isChecked);
    }

    public final void showConnectingLayout() {
        layoutPrinterNotAdd.setVisibility(View.GONE);
        layoutPrinterSearching.setVisibility(View.GONE);
        layoutPrinterSearchList.setVisibility(View.GONE);
        layoutPrinterSetIp.setVisibility(View.GONE);
        layoutPrinterConnecting.setVisibility(View.VISIBLE);
        layoutPrinterConnectFailed.setVisibility(View.GONE);
        layoutBindPrinterView.setVisibility(View.GONE);
    }

    @Override
    public void searchByHand() {
        layoutPrinterNotAdd.setVisibility(View.GONE);
        layoutPrinterSearching.setVisibility(View.GONE);
        layoutPrinterSearchList.setVisibility(View.GONE);
        layoutPrinterSetIp.setVisibility(View.VISIBLE);
        layoutPrinterConnecting.setVisibility(View.GONE);
        layoutPrinterConnectFailed.setVisibility(View.GONE);
        layoutBindPrinterView.setVisibility(View.GONE);
        // Fills the entry with the IP saved for this user id when one is stored. Otherwise the
        // widget keeps what it already shows.
        String mid = UserCache.getInstance(getActivity()).getUserId();
        String ip = spManager.getString("printer_ip" + mid, "");
        if (!TextUtils.isEmpty(ip)) {
            ipEditText.setIpText(ip);
        }
    }

    @Override
    public void searchingPrinter() {
        layoutPrinterNotAdd.setVisibility(View.GONE);
        layoutPrinterSearching.setVisibility(View.VISIBLE);
        layoutPrinterSearchList.setVisibility(View.GONE);
        layoutPrinterSetIp.setVisibility(View.GONE);
        layoutPrinterConnecting.setVisibility(View.GONE);
        layoutPrinterConnectFailed.setVisibility(View.GONE);
        layoutBindPrinterView.setVisibility(View.GONE);
        // The searching panel is shown first, then the presenter starts the search. The
        // search-again link also comes through here.
        presenter.startSearch();
    }

    @Override
    public void printerSearchList() {
        layoutPrinterNotAdd.setVisibility(View.GONE);
        layoutPrinterSearching.setVisibility(View.GONE);
        layoutPrinterSearchList.setVisibility(View.VISIBLE);
        layoutPrinterSetIp.setVisibility(View.GONE);
        layoutPrinterConnecting.setVisibility(View.GONE);
        layoutPrinterConnectFailed.setVisibility(View.GONE);
        layoutBindPrinterView.setVisibility(View.GONE);
    }

    @Override
    public void showBindSuccessView() {
        layoutPrinterNotAdd.setVisibility(View.GONE);
        layoutPrinterSearching.setVisibility(View.GONE);
        layoutPrinterSearchList.setVisibility(View.GONE);
        layoutPrinterSetIp.setVisibility(View.GONE);
        layoutPrinterConnecting.setVisibility(View.GONE);
        layoutPrinterConnectFailed.setVisibility(View.GONE);
        layoutBindPrinterView.setVisibility(View.VISIBLE);
        // Fills the panel from keys that end in the user id, such as printer_device_name followed
        // by the id for the name.
        String mid = UserCache.getInstance(getActivity()).getUserId();
        String ip = spManager.getString("printer_ip" + mid, "");
        String name = spManager.getString("printer_device_name" + mid, "");
        String uuid = spManager.getString("printer_device_id" + mid, "");
        tvPrinterName.setText(name);
        tvPrinterAddress.setText(ip);
        tvPrinterUuid.setText(uuid);
        // Re-reads the stored push setting and reports it to the presenter directly, so the
        // presenter gets the current state even when the switch value did not change.
        switchPrinterPush.setChecked(SettingConfigUtils.isPrinterPushOpen(getActivity()));
        tvPushStatus.setText(switchPrinterPush.isChecked() ? R.string.push_open : R.string.push_close);
        presenter.onPushCheckedChanged(switchPrinterPush.isChecked());
    }

    @Override
    public void setTextView(String text) {
        // The text from the presenter, such as a countdown value, goes into the searching_printer
        // format string.
        tvCountDown.setText(String.format(getString(R.string.searching_printer), text));
    }

    @Override
    public void showLoadingListener(String msg) {
        super.showLoading(msg);
        // The key listener is set after showLoading, so it applies to the dialog that call shows.
        loadingDialog.setOnKeyListener((dialog, keyCode, event) -> onLoadingKeyDown(dialog, keyCode, event));
    }

    private boolean onLoadingKeyDown(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Back stops the search. Returning false leaves the key to the dialog's normal handling,
        // so a cancelable dialog still closes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //返回键停止搜索
            presenter.stopSearch();
        }
        return false;
    }

    @Override
    public void showRightView() {
        // The right-hand button is hidden in onInitAppBar, and this presenter callback is what
        // shows it.
        appBar.setRightNavigation(R.drawable.ic_change_profile, this::openPrinterChooser);
        appBar.setShowRight(true);
    }

    private void openPrinterChooser(View view) {
        startActivity(PrinterChooseActivity.getCallingIntent(getActivity()));
        // The current activity finishes after it starts the chooser, so back from the chooser does
        // not return to this screen.
        getActivity().finish();
    }

    private void testPrinterModel(PrinterSearchModel printerModel) {
        // Tests a printer from the search list using that model's own IP and port, not the saved
        // ones. A null model is ignored.
        if (printerModel != null) {
            presenter.clickPrinterTestButton(printerModel.getIp(), printerModel.getPort());
        }
    }
}
