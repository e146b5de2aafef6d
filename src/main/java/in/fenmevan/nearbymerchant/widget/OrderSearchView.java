/*
 * A search bar whose layout is inflated and then bound by ButterKnife to the order-id field and
 * two click handlers. Results go to one listener. The scan button asks the listener to start a
 * scan with a request code. The host must then forward onActivityResult here, where the scan
 * result is extracted through ScanFragment and passed to onResult. The search button passes the
 * typed text to the same onResult.
 */
package in.fenmevan.nearbymerchant.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.fragment.ScanFragment;

public class OrderSearchView extends RelativeLayout {
    @BindView(R.id.group_et_orderid)
    public EditText groupEtOrderid;

    /**
     * The same field is passed to onStartScan and checked in onActivityResult, which keeps the two
     * sides matched.
     */
    public int SCAN_REQUESET_CODE = 7;
    public SearchResultListener searchResultListener;

    public interface SearchResultListener {
        void onStartScan(int requestCode);

        void onResult(String code);
    }

    public OrderSearchView(Context context) {
        this(context, null);
    }

    public OrderSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public OrderSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {

        // The layout is inflated unattached and then added. Binding must come after inflation so
        // that the annotated field and the click targets can be found.
        View view = LayoutInflater.from(context).inflate(R.layout.view_order_search, this, false);

        addView(view);

        ButterKnife.bind(this, view);

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results pass only when the request code matches and the result is RESULT_OK. A null scan
        // result or a missing listener drops them silently.
        if (requestCode == SCAN_REQUESET_CODE && resultCode == Activity.RESULT_OK) {
            String result = ScanFragment.getScanResultFromIntent(data);
            if (result != null && searchResultListener != null) {
                searchResultListener.onResult(result);
            }
        }
    }

    @OnClick(R.id.view_title_complete)
    public void onClickScanBtn() {
        if (searchResultListener != null) {
            searchResultListener.onStartScan(SCAN_REQUESET_CODE);
        }
    }

    @OnClick(R.id.view_bt_search_onclick)
    public void onClickSearchBtn() {
        if (searchResultListener != null) {
            // The text is passed as typed, untrimmed, and can be an empty string.
            String id = groupEtOrderid.getText().toString();
            searchResultListener.onResult(id);
        }
    }

    public void setSearchResultListener(SearchResultListener searchResultListener) {
        this.searchResultListener = searchResultListener;
    }
}
