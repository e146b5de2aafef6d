/*
 * Offers the print plans: the terminal printer and the network printer only when PrinterManager
 * reports a built-in printer, and Bluetooth always. Each item starts its own setup screen and then
 * finishes the host activity.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.PrinterComponent;
import in.fenmevan.nearbymerchant.presenter.PrinterChoosePresenter;
import in.fenmevan.nearbymerchant.print.PrinterManager;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.activity.print.PrinterBluetoothActivity;
import in.fenmevan.nearbymerchant.ui.activity.print.PrinterEthernetSetActivity;
import in.fenmevan.nearbymerchant.ui.activity.print.PrinterSunmiActivity;
import in.fenmevan.nearbymerchant.view.PrinterChooseView;

/**
 * Lets the merchant pick a print plan. The terminal's own printer and the network printer are
 * offered only on terminals with a built-in printer; a Bluetooth printer always. Each choice opens
 * the screen that binds that plan, which saves it.
 */
public class PrinterChooseFragment extends BaseFragment<PrinterChoosePresenter> implements PrinterChooseView {

    public static PrinterChooseFragment createFragment() {
        return new PrinterChooseFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Injection and view wiring are skipped when no activity is passed.
        if (activity != null) {
            getComponent(PrinterComponent.class).inject(this);
            presenter.setView(this);
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_printer_choose, container, false);
        // Checked once while the view is built; both built-in printer and network plans share this
        // one flag.
        boolean aio = PrinterManager.getInstance().isAioPrinter();
        View aioItem = contentView.findViewById(R.id.ll_printer_plan_aio);
        View ethernetItem = contentView.findViewById(R.id.ll_printer_plan_ethernet);
        aioItem.setVisibility(aio ? View.VISIBLE : View.GONE);
        ethernetItem.setVisibility(aio ? View.VISIBLE : View.GONE);
        aioItem.setOnClickListener(v -> open(PrinterSunmiActivity.getCallingIntent(getActivity())));
        ethernetItem.setOnClickListener(v -> open(PrinterEthernetSetActivity.getCallingIntent(getActivity())));
        contentView.findViewById(R.id.ll_printer_plan_bluetooth)
                .setOnClickListener(v -> open(PrinterBluetoothActivity.getCallingIntent(getActivity())));
        return contentView;
    }

    /**
     * The host activity is finished right after the next screen starts, so going back from that
     * screen does not return to this list.
     */
    private void open(Intent intent) {
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setTitle(getString(R.string.printer));
        // The back arrow closes the host activity, as choosing a plan does.
        appBar.setLeftNavigation(R.drawable.btn_back_orange, view -> getActivity().finish());
    }
}
