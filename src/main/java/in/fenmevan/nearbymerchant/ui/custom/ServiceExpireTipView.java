package in.fenmevan.nearbymerchant.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;

/**
 * The banner over the member screens that tells the paid member service has expired or will
 * expire soon, with a button that opens the buy page. ServiceExpireTipPresenter shows and hides it.
 */
public class ServiceExpireTipView extends RelativeLayout {

    public TextView tvBuyTip;
    public TextView tvBuyNow;

    public ExpireTipViewListener listener;

    public interface ExpireTipViewListener {
        void onExpireTipShow(int tipHeight);

        void onExpireTipHide();

        void onClickBuyBtn();
    }

    public ServiceExpireTipView(Context context) {
        super(context);
        init(context);
    }

    public ServiceExpireTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ServiceExpireTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_service_expire_tip, this);
        ButterKnife.bind(this);
    }

    public void setOnExpireTipViewListener(ExpireTipViewListener listener) {
        this.listener = listener;
    }

    public void setText(CharSequence text) {
        tvBuyTip.setText(text);
    }

    public void setPayBtnText(String text) {
        tvBuyNow.setText(text);
    }

    public void showAccountExpireTip(CharSequence tip) {
        setText(tip);
        setVisibility(View.VISIBLE);
        // The height is known only after layout; the listener moves the content below the tip.
        post(() -> {
            if (listener != null && getVisibility() == View.VISIBLE) {
                listener.onExpireTipShow(getHeight());
            }
        });
    }

    public void hideAccountExpireTip() {
        setVisibility(View.GONE);
        if (listener != null) {
            listener.onExpireTipHide();
        }
    }

    public void clickButNowBtn() {
        if (listener != null) {
            listener.onClickBuyBtn();
        }
    }
}
