/*
 * Wraps a single text view in a RelativeLayout so that callers can set its text. Every constructor
 * inflates the layout into this view and binds tvCurrPoint, so setTextView works as soon as the
 * view is constructed.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;

public class CurrPointView extends RelativeLayout {
    @BindView(R.id.tv_curr_point)
    public TextView tvCurrPoint;
    public Context mContext;

    public CurrPointView(Context context) {
        super(context);

        initView(context);
    }

    public CurrPointView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public CurrPointView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    public final void initView(Context context) {
        mContext = context;

        // Inflating with this as root attaches the layout directly, so the bind call finds
        // tv_curr_point among this view's children.
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_curr_point, this);
        ButterKnife.bind(this, contentView);
    }

    public void setTextView(String txt) {
        tvCurrPoint.setText(txt);
    }
}
