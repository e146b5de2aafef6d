/*
 * A list view whose measured width is the widest of its attached child rows. That width never
 * drops below the largest width seen earlier or set through setListWidth, while the height comes
 * from the parent class's normal measurement.
 */
package in.fenmevan.nearbymerchant.ui.activity.secretconfig;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.cyrabex.essential.widget.NeverOverScrollListView;

public class WrapListView extends NeverOverScrollListView {
    public int listWidth = 0;

    public WrapListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WrapListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, children measuring 120, 200 and 80 give 200. A later pass whose widest
        // child is 150 still reports 200, because listWidth only grows. The width spec's limit is
        // not applied to the result.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int height = getMeasuredHeight();

        measureChildren(widthMeasureSpec, heightMeasureSpec);

        int childCnt = getChildCount();
        for (int i = 0; i < childCnt; i++) {
            View view = getChildAt(i);
            int measuredwidth = view.getMeasuredWidth();
            listWidth = Math.max(listWidth, measuredwidth);
        }

        setMeasuredDimension(listWidth, height);
    }

    /**
     * Sets the floor for the next measure pass and writes a line to standard output.
     */
    public void setListWidth(int width) {
        listWidth = width;
        System.out.println("setWidth");
    }
}
