/*
 * Bluetooth printer setup screen with two modes. When a printer is already bound, it shows the
 * bound-printer panel with a push switch, test print and reconnect. Otherwise it shows the
 * Bluetooth switch with lists of paired and newly discovered devices. onAttach injects and binds
 * the presenter, and onViewCreated picks the mode from the stored printer plan. User actions go to
 * the presenter, which reports state back through callbacks such as bluetoothTurnOn,
 * addPairedDevicesModel, addNewDeviceModel and discoveryFinish.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrabex.essential.widget.AppBar;
import com.rey.material.widget.Switch;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.PrinterComponent;
import in.fenmevan.nearbymerchant.model.PrinterBluetoothModel;
import in.fenmevan.nearbymerchant.presenter.PrinterBluetoothSetPresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.activity.print.PrinterChooseActivity;
import in.fenmevan.nearbymerchant.ui.adapter.PrinterBluetoothAdapter;
import in.fenmevan.nearbymerchant.ui.adapter.PrinterBluetoothNewAdapter;
import in.fenmevan.nearbymerchant.ui.custom.NoScrollListView;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.utils.SettingConfigUtils;
import in.fenmevan.nearbymerchant.view.PrinterBluetoothView;

import java.util.List;

public class PrinterBluetoothFragment extends BaseFragment<PrinterBluetoothSetPresenter> implements PrinterBluetoothView {

    @BindView(R.id.rl_bluetooth_list)
    public RelativeLayout rlBluetoothList;

    @BindView(R.id.ll_push_switch)
    public LinearLayout llPushSwitch;

    @BindView(R.id.switch_bluetooth)
    public Switch switchBluetooth;

    @BindView(R.id.lv_paired_devices)
    public NoScrollListView lvPairedDevices;

    @BindView(R.id.rl_new_devices)
    public RelativeLayout rlNewDevices;


    @BindView(R.id.lv_new_devices)
    public NoScrollListView lvNewDevices;

    @BindView(R.id.layout_bind_printer_view)
    public LinearLayout layoutBindPrinterView;

    @BindView(R.id.tv_printer_name)
    public TextView tvPrinterName;

    @BindView(R.id.btn_set_again)
    public TextView btnSetAgain;

    @BindView(R.id.btn_print_test)
    public TextView btnPrintTest;

    @BindView(R.id.scan_progress_bar)
    public ProgressBar scanProgressBar;

    @BindView(R.id.bluetooth_progress_bar)
    public ProgressBar bluetoothProgressBar;

    @BindView(R.id.line_item)
    public View lineItem;

    @BindView(R.id.tv_bluetooth_scan)
    public TextView tvBluetoothScan;

    @BindView(R.id.switch_printer_push)
    public Switch switchPrinterPush;

    @BindView(R.id.tv_push_status)
    public TextView tvPushStatus;

    /**
     * Adapters for paired and discovered devices. Both stay null until initAdapter runs, which
     * happens only through showNotBindPrinterView.
     */
    public PrinterBluetoothAdapter pairedAdapter;
    public PrinterBluetoothNewAdapter newAdapter;

    public PrinterBluetoothFragment() {
    }

    public static PrinterBluetoothFragment createFragment() {
        return new PrinterBluetoothFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Injection and presenter binding happen only with a non-null activity.
        if (activity == null) {
            return;
        }

        getComponent(PrinterComponent.class).inject(this);
        presenter.setView(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_printer_bluetooth, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        int printerPlan = SettingConfigUtils.getPrinterPlan(getContext());
        // Printer plans 3 and 4 mean a bluetooth printer is already bound
        boolean isBind = printerPlan == 3 || printerPlan == 4;
        if (isBind) {
            showBindSuccessView();
        } else {
            showNotBindPrinterView();
        }

        // A touch listener is used instead of a check listener, and it consumes every event, so
        // the switch never flips by itself; its state is set only through bluetoothTurnOn and
        // bluetoothTurnOff.
        switchBluetooth.setOnTouchListener(this::onBluetoothSwitchTouch);
    }

    private void onPairedItemClick(int position) {
        PrinterBluetoothModel printerBluetoothModel = pairedAdapter.getItem(position);
        // The second argument is true here and false in onNewItemClick; that is the only
        // difference between the two click paths.
        presenter.onItemClick(printerBluetoothModel, true, false);
    }

    private void onNewItemClick(final PrinterBluetoothModel printerBluetoothModel) {
        presenter.onItemClick(printerBluetoothModel, false, false);
    }

    private void onBackClick(View view) {
        getActivity().finish();
    }

    private boolean onAppBarTouch(View view, MotionEvent motionEvent) {
        // Every app bar touch event is passed to the presenter and then consumed.
        presenter.clickAppBar(motionEvent);
        return true;
    }

    private boolean onBluetoothSwitchTouch(View view, MotionEvent event) {
        // Only the finger-up event triggers a toggle, so one tap calls the presenter once even
        // though down and move events also arrive.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            presenter.toggleBluetoothChanged();
        }
        return true;
    }

    private void onPushSwitchChanged(Switch view, boolean checked) {
        // The label changes immediately, and the presenter is then told the new state.
        tvPushStatus.setText(checked ? R.string.push_open : R.string.push_close);
        presenter.onPushCheckedChanged(checked);
    }

    private void onRightNavigationClick(View view) {
        startActivity(PrinterChooseActivity.getCallingIntent(getActivity()));
        // Finishing after starting the chooser replaces this screen rather than stacking the
        // chooser on top of it.
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setLeftNavigation(R.drawable.btn_back_orange, this::onBackClick);
        appBar.setOnTouchListener(this::onAppBarTouch);
        // The right button stays hidden until the presenter calls showRightView.
        appBar.setShowRight(false);

        appBar.setTitle(R.string.title_bluetooth_printer);
    }

    @Override
    public void addNewDeviceModel(PrinterBluetoothModel model) {
        newAdapter.addModel(model);
    }

    @Override
    public void bluetoothTurnOn() {
        bluetoothProgressBar.setVisibility(View.GONE);
        switchBluetooth.setChecked(true);
        // Once Bluetooth is on, the paired devices are requested and the scan entry becomes
        // available.
        presenter.getBonedDevices();
        tvBluetoothScan.setVisibility(View.VISIBLE);
    }

    @Override
    public void bluetoothTurnOff() {
        bluetoothProgressBar.setVisibility(View.GONE);
        switchBluetooth.setChecked(false);
        // Clears both adapters and hides every device list and the scan entry, so stale devices
        // are gone when Bluetooth comes back on.
        newAdapter.clearData();
        pairedAdapter.clearData();
        tvBluetoothScan.setVisibility(View.GONE);
        lvPairedDevices.setVisibility(View.GONE);
        rlNewDevices.setVisibility(View.GONE);
        lvNewDevices.setVisibility(View.GONE);
    }

    @Override
    public void bluetoothTurningOn() {
        bluetoothProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void bluetoothTurningOff() {
        bluetoothProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void notifyConnectPrinterSuccess(PrinterBluetoothModel printerBluetoothModel) {
        pairedAdapter.notifyModel(printerBluetoothModel);
    }

    @OnClick(R.id.tv_bluetooth_scan)
    public void clickScanDevice() {
        tvBluetoothScan.setVisibility(View.GONE);
        // The discovered list is emptied before each scan, so repeated scans do not duplicate
        // devices. The scan entry stays hidden until discoveryFinish shows it again.
        newAdapter.clearData();
        rlNewDevices.setVisibility(View.VISIBLE);
        lvNewDevices.setVisibility(View.VISIBLE);
        scanProgressBar.setVisibility(View.VISIBLE);
        presenter.discoveryDevice();
    }

    @OnClick(R.id.btn_set_again)
    public void clickSetPrintAgain() {
        // Switches to the unbound mode before telling the presenter, so the adapters already exist
        // when the presenter fills the device lists.
        showNotBindPrinterView();
        presenter.clickSetPrinterButton();
    }

    @OnClick(R.id.btn_print_test)
    public void clickPrintTest() {
        presenter.clickPrinterTestButton();
    }

    @Override
    public void discoveryFinish() {
        scanProgressBar.setVisibility(View.GONE);
        tvBluetoothScan.setVisibility(View.VISIBLE);
    }

    @Override
    public void showGetDeviceIdError() {

    }

    @OnClick(R.id.reconnect)
    public void clickReConnect() {
        presenter.clickReconnectPrinter();
    }

    @Override
    public void showRightView() {
        appBar.setRightNavigation(R.drawable.ic_change_profile, this::onRightNavigationClick);
        appBar.setShowRight(true);
    }

    @Override
    public void showBindSuccessView() {
        rlBluetoothList.setVisibility(View.GONE);
        layoutBindPrinterView.setVisibility(View.VISIBLE);

        // The push switch starts from the saved setting. The listener is attached after
        // setChecked, so restoring the state does not fire onPushSwitchChanged; the presenter is
        // told the current state directly instead.
        switchPrinterPush.setChecked(SettingConfigUtils.isBluetoothPrinterPushOpen(getActivity()));
        switchPrinterPush.setOnCheckedChangeListener(this::onPushSwitchChanged);
        tvPushStatus.setText(switchPrinterPush.isChecked() ? R.string.push_open : R.string.push_close);
        presenter.onPushCheckedChanged(switchPrinterPush.isChecked());
    }

    @Override
    public void showNotBindPrinterView() {
        // The adapters are created only on the first call, while presenter.initBluetoothAdapter
        // runs every time this mode is shown.
        initAdapter();
        presenter.initBluetoothAdapter();
        newAdapter.clearData();
        rlBluetoothList.setVisibility(View.VISIBLE);
        layoutBindPrinterView.setVisibility(View.GONE);
        rlNewDevices.setVisibility(View.GONE);
        lvNewDevices.setVisibility(View.GONE);
    }

    @Override
    public void addPairedDevicesModel(List<PrinterBluetoothModel> models) {
        // The divider is shown together with the paired list; showNoPairedDevicesModel hides both.
        lineItem.setVisibility(View.VISIBLE);
        lvPairedDevices.setVisibility(View.VISIBLE);
        pairedAdapter.setData(models);
    }

    @Override
    public void showNoPairedDevicesModel() {
        lvPairedDevices.setVisibility(View.GONE);
        lineItem.setVisibility(View.GONE);
    }

    public void initAdapter() {
        // Checks only pairedAdapter because both adapters are always created together.
        if (pairedAdapter == null) {
            pairedAdapter = new PrinterBluetoothAdapter(getContext());
            newAdapter = new PrinterBluetoothNewAdapter(getContext());
            lvPairedDevices.setAdapter(pairedAdapter);
            pairedAdapter.setItemClickListener(position -> onPairedItemClick(position));
            lvNewDevices.setAdapter(newAdapter);
            newAdapter.setItemClickListener(model -> onNewItemClick(model));
        }
    }

    @Override
    public void showDialog(String msg) {
        // Builds and shows a new single-button dialog on each call; no reference to it is kept.
        DialogFactory.getSingleBtnDialogBuilder()
                .setConfirmBtnText(getString(R.string.text_ok))
                .setMsg(msg)
                .build(getActivity()).show();
    }
}
