/*
 * Full-screen dialog introducing the member service, with a close button and an acknowledge button
 * that ButterKnife binds in onCreate. The Builder and each dialog it builds share one
 * ClickListenerHolder, and the listener is read from that holder at click time.
 */
package in.fenmevan.nearbymerchant.ui.custom.diaog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrabex.essential.utils.ScreenUtil;

import in.fenmevan.nearbymerchant.R;

/**
 * 会员服务介绍Dialog
 */

public class MemberServiceIntroDialog extends Dialog {

    public Context context;
    /**
     * This is the same holder object as the Builder's, so calling setClickListener after build
     * still changes what this dialog notifies.
     */
    public ClickListenerHolder clickHolder;

    public static class Builder {
        public ClickListenerHolder holder;

        public Builder() {
            holder = new ClickListenerHolder();
        }

        public MemberServiceIntroDialog build(Context context) {
            // Every build receives the builder's single holder, so dialogs built from one builder
            // share a listener.
            return new MemberServiceIntroDialog(context, R.style.publish_dialog, holder);
        }

        public Builder setClickListener(MemberServiceIntroDialogClickListener listener) {
            holder.listener = listener;
            return this;
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    public MemberServiceIntroDialog(Context context, int themeResId, ClickListenerHolder clickHolder) {
        super(context, themeResId);
        this.context = context;
        this.clickHolder = clickHolder;
    }

    @OnClick(R.id.iv_close)
    public void onClickClose() {
        dismiss();
    }

    /**
     * Dismisses before notifying, and only this button calls the listener; the close button only
     * dismisses.
     */
    @OnClick(R.id.tv_ms_dialog_intro_iknow)
    public void onClickIKnown() {
        dismiss();
        if (clickHolder.listener != null) {
            clickHolder.listener.onClickKnownBtn();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_member_service_intro, null);
        setContentView(view);
        // Binds the @OnClick methods to views in the inflated layout, so the click handlers work
        // only after onCreate has run on the first show.
        ButterKnife.bind(this, view);
        // set full window
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Takes the width from ScreenUtil's screen width and sets the height to match parent, so
        // the dialog fills the screen.
        lp.width = ScreenUtil.getScreenWidth(context);
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;

        getWindow().setAttributes(lp);
    }

    public interface MemberServiceIntroDialogClickListener {
        void onClickKnownBtn();
    }

    public static class ClickListenerHolder {
        public MemberServiceIntroDialogClickListener listener;
    }
}
