/*
 * A full-width popup that inflates pop_member_manage and adds one TextView row per
 * BasePopWindowModel, carrying that model's text and selected state. Row taps and dismissal go to
 * the OperationListener. The listener can be set after construction, because each lambda reads the
 * field only when it fires. setArrowX moves the arrow image sideways through its left margin.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.BasePopWindowModel;

import java.util.List;

/**
 * The filter or sort choices of the member list, dropped below the app bar with an arrow over the
 * control that opened it.
 */
public class MemberManagePopWindow extends PopupWindow {

    public View arrowView;
    public OperationListener operationListener;

    public interface OperationListener {
        void onDismiss();

        void clickItem(int position);
    }

    public MemberManagePopWindow(Context context, List<BasePopWindowModel> items) {
        // The final true makes the popup focusable.
        super(LayoutInflater.from(context).inflate(R.layout.pop_member_manage, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View content = getContentView();
        arrowView = content.findViewById(R.id.iv_member_manage_pop_arrow);
        LinearLayout llItems = (LinearLayout) content.findViewById(R.id.ll_member_manage_pop_items);
        for (int i = 0; i < items.size(); i++) {
            // Copied into a final local so that each click lambda reports its own row index.
            final int position = i;
            // Inflated with llItems as parent to get fitting layout params but not attached;
            // addView below attaches it.
            TextView item = (TextView) LayoutInflater.from(context).inflate(R.layout.item_member_manage_pop, llItems, false);
            item.setText(items.get(i).getText());
            item.setSelected(items.get(i).isSelected());
            item.setOnClickListener(v -> {
                if (operationListener != null) {
                    operationListener.clickItem(position);
                }
            });
            llItems.addView(item);
        }
        // A transparent background is set, and outside touches are allowed to dismiss the popup;
        // either kind of dismissal reaches onDismiss.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        setOnDismissListener(() -> {
            if (operationListener != null) {
                operationListener.onDismiss();
            }
        });
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    /**
     * Centres the arrow on x, in pixels from the left edge.
     */
    public void setArrowX(int x) {
        // Measured without constraints so a width is known even before layout. For example, a 20
        // px wide arrow with x of 100 gets a left margin of 90.
        arrowView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // The cast requires the arrow's parent in pop_member_manage to be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) arrowView.getLayoutParams();
        params.leftMargin = x - arrowView.getMeasuredWidth() / 2;
        arrowView.setLayoutParams(params);
    }
}
