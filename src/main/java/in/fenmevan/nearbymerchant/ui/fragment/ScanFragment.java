/*
 * Concrete scan screen that returns the scanned text to the calling activity as a result and then
 * closes it. newInstance stores the title and hint both in fields and in the arguments bundle.
 * restoreArguments refills from that bundle only the fields that are still null, which covers a
 * fragment re-created with nothing but its arguments. Callers read the result back with
 * getScanResultFromIntent.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.common.IntentResultCode;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;

import timber.log.Timber;

public class ScanFragment<T extends BasePresenter> extends QrcodeScanFragment<T> {

    /**
     * Key shared by onScanResult, which writes the result, and getScanResultFromIntent, which
     * reads it.
     */
    public static final String ARG_SCAN_RESULT = "scan_result";
    private static final String ARG_TITLE = "title";
    private static final String ARG_SCAN_TEXT = "scan_text";

    public String title;
    public String scanText;


    /**
     * Returns null and logs an error when the intent is null; also returns null when the extra is
     * missing.
     */
    @Nullable
    public static String getScanResultFromIntent(Intent data) {
        if (data == null) {
            Timber.e("the intent is null.");
            return null;
        }
        return data.getStringExtra(ARG_SCAN_RESULT);
    }

    /**
     * The public no-argument constructor lets the framework re-create the fragment; setup goes
     * through the arguments bundle instead.
     */
    public ScanFragment() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        restoreArguments();
        setScanHint(scanText);

    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        // Also called from onActivityCreated, so the title is available whichever runs first; the
        // null checks make the later call change nothing.
        restoreArguments();
        appBar.setTitle(title);
        appBar.setTitleColor(getResources().getColor(R.color.palette_black));
        appBar.setLeftNavigation(R.drawable.btn_back_orange,this::finishActivity);
        appBar.setBackgroundResourceX(R.color.palette_white);
    }

    private void restoreArguments() {
        Bundle args = getArguments();
        if (args == null) return;
        if (title == null) title = args.getString(ARG_TITLE);
        if (scanText == null) scanText = args.getString(ARG_SCAN_TEXT);
    }

    private void finishActivity(View v) {
        if (getActivity() != null)
            getActivity().finish();
    }

    /**
     * @param title title shown in the app bar
     * @param scanText hint text shown on the scan view
     */
    public static ScanFragment newInstance(String title, String scanText){
        ScanFragment fragment = new ScanFragment();
        fragment.setTitle(title);
        fragment.setScanText(scanText);
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_SCAN_TEXT, scanText);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onScanResult(String result) {
        Intent intent = new Intent();
        intent.putExtra(ARG_SCAN_RESULT, result);
        if (getActivity() != null) {
            // Sends the text under ARG_SCAN_RESULT with the SCAN_RESULT code; without an activity
            // nothing is sent and nothing closes.
            getActivity().setResult(IntentResultCode.SCAN_RESULT, intent);
            getActivity().finish();
        }
    }

    public void setScanText(String scanText) {
        this.scanText = scanText;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
