/*
 * A notice bar holding a close icon and a scrolling text line, both bound by ButterKnife after the
 * layout is inflated into the bar. Taps on either view are forwarded to an optional listener.
 * setNotifyText gives the marquee view a formatter that colors each occurrence of the
 * common_click_check string, then sets the text.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import in.fenmevan.nearbymerchant.R;

/**
 * 交易记录顶部通知文案
 */
public class TradeListNotifyBar extends RelativeLayout {

    @BindView(R.id.iv_notify_close)
    public ImageView ivNotifyClose;
    @BindView(R.id.tv_notify)
    public MarqueeTextView tvNotify;

    public OnNotifyClickListener listener;

    public interface OnNotifyClickListener {
        void onClickNotifyClose();

        void onClickNotify();
    }

    public TradeListNotifyBar(Context context) {
        super(context);
        initView(context, null);
    }

    public TradeListNotifyBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public TradeListNotifyBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private Object buildNotifyText(String notifyString) {
        return highlight(notifyString, getContext().getString(R.string.common_click_check));
    }

    public final SpannableStringBuilder highlight(String source, String anchor) {
        SpannableStringBuilder builder = new SpannableStringBuilder(source);
        int length = anchor.length();
        // This counts pieces, not matches. String.split reads the anchor as a regular expression,
        // and limit -1 keeps trailing empty pieces so an anchor at the very end still counts. For
        // "Tap X now X" with anchor "X" the count is 3, which means two matches.
        int find = source.split(anchor, -1).length;
        if (find <= 1) {
            return builder;
        }
        int point = source.indexOf(anchor, 0);
        // Each pass colors one literal match found by indexOf and then searches past it. The loop
        // stops after find passes or when indexOf returns -1.
        for (int i = 1; i <= find; ++i) {
            // no further occurrence of the anchor
            if (point < 0) {
                break;
            }
            ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.palette_orange));
            // EXCLUSIVE_EXCLUSIVE keeps the color from spreading onto text inserted at either edge
            // of the match.
            builder.setSpan(span, point, point + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            point = source.indexOf(anchor, point + length);
        }
        return builder;
    }

    public final void initView(Context context, AttributeSet attrs) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_custom_notify,
                this, true);
        ButterKnife.bind(this, inflate);
    }

    public void setNotifyText(String notifyText) {
        // The formatter is installed before the text is handed over.
        tvNotify.setOperateInterface(s -> buildNotifyText(s));
        tvNotify.setMarqueeText(notifyText);
    }

    @OnClick(R.id.iv_notify_close)
    public void onClickClose() {
        // Taps that come before a listener is set are ignored.
        if (null != listener) {
            listener.onClickNotifyClose();
        }
    }

    @OnClick(R.id.tv_notify)
    public void onClickNotifyText() {
        if (null != listener) {
            listener.onClickNotify();
        }
    }

    public void setClickListener(OnNotifyClickListener l) {
        this.listener = l;
    }
}
