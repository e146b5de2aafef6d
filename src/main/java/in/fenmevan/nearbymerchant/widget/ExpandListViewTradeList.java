/*
 * ExpandableListView that builds a footer from the more_view layout when created and keeps it
 * attached but hidden. Callers show or hide it with showFooterView and can reach it through
 * getFooterView.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;

import in.fenmevan.nearbymerchant.R;

public class ExpandListViewTradeList extends ExpandableListView {

    public Context context;
    public LayoutInflater inflater;

    public View footerView;

    public ExpandListViewTradeList(Context context) {
        super(context);
        // context must be set before initFooterView, which builds its inflater from this field.
        this.context = context;
        initFooterView();
    }

    // Must override this default constructor for any custom XML element.
    // 必须重载这个默认构造函数!
    public ExpandListViewTradeList(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initFooterView();
    }

    public ExpandListViewTradeList(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initFooterView();
    }

    /**
     * The footer is added first and then hidden, so its slot stays in the list while nothing is
     * drawn; showFooterView(true) only changes its visibility.
     */
    public final void attachFooter() {
        this.addFooterView(footerView);
        footerView.setVisibility(View.GONE);
    }

    public final void initFooterView() {
        inflater = LayoutInflater.from(this.context);
        // With no parent given, the layout's root layout_ attributes are not applied at inflation.
        footerView = inflater.inflate(R.layout.more_view, null);
        attachFooter();
    }

    public View getFooterView() {
        return this.footerView;
    }

    public void showFooterView(boolean isShow) {
        if (isShow) {
            footerView.setVisibility(View.VISIBLE);
        } else {
            footerView.setVisibility(View.GONE);
        }
    }

}
