/*
 * A small pop-up menu for the member card screen with three entries: common questions, card
 * teaching and activity history. The constructor inflates the menu layout, binds its text views
 * and sets the window's size and touch behaviour. Each tap closes the window and then forwards to
 * an optional MemberCardMoreOperationListener registered through setOperationListener. The
 * common-questions entry is shown only when ApkUtil.isPackageMain returns true for the context.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrabex.essential.utils.ApkUtil;
import com.cyrabex.essential.utils.ScreenUtil;

import in.fenmevan.nearbymerchant.R;

public class MemberCardMorePopWindow extends PopupWindow {

    @BindView(R.id.tv_question)
    public TextView tvQuestion;
    @BindView(R.id.tv_teach)
    public TextView tvTeach;
    @BindView(R.id.tv_act_history)
    public TextView tvActHistory;

    /**
     * Optional receiver of menu taps. While it is null, a tap still closes the window and does
     * nothing else.
     */
    public MemberCardMoreOperationListener listener;

    public MemberCardMorePopWindow(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Called from the constructor. It is final so a subclass cannot override it and have it run
     * before the subclass's own fields are set.
     */
    public final void initView(Context context) {
        // Inflated with no parent, since the PopupWindow supplies its own container.
        View rootView = LayoutInflater.from(context).inflate(R.layout.popwindow_member_card_more, null);
        ButterKnife.bind(this, rootView);
        setContentView(rootView);
        // 150 is in dp and is converted to pixels for the current screen density.
        setWidth(ScreenUtil.dip2px(context, 150.0F));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Together with the focusable flag, this lets a tap outside the window or the back key
        // dismiss it.
        setOutsideTouchable(true);
        setFocusable(true);
        // A colour is not a bitmap file: the transparent background is a colour drawable.
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));

        if (ApkUtil.isPackageMain(context)) {
            // 仅主包显示常见问题
            tvQuestion.setVisibility(View.VISIBLE);
        } else {
            tvQuestion.setVisibility(View.GONE);
        }
    }

    public void setOperationListener(MemberCardMoreOperationListener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.tv_question)
    public void clickCommonQuestion() {
        // The window is dismissed before the listener runs, so it closes even with no listener and
        // whatever the listener then shows.
        dismiss();
        if (listener != null) {
            listener.onClickCommonQuestion();
        }
    }

    @OnClick(R.id.tv_teach)
    public void clickCardTeach() {
        dismiss();
        if (listener != null) {
            listener.onClickCardTeach();
        }
    }

    @OnClick(R.id.tv_act_history)
    public void clickActHistory() {
        dismiss();
        if (listener != null) {
            listener.onClickActHistory();
        }
    }

    /**
     * Implemented by whoever shows the menu, with one method per entry.
     */
    public interface MemberCardMoreOperationListener {
        void onClickCommonQuestion();
        void onClickCardTeach();
        void onClickActHistory();
    }
}
