/*
 * Spaces RecyclerView rows: every row gets viewMargin on left and right, the first row also gets
 * it on top, the last row gets it at the bottom, and every other row gets itemMargin below it as
 * the gap to the next.
 */
package in.fenmevan.nearbymerchant.ui.custom;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrabex.essential.utils.ScreenUtil;

public class CommonRvItemDecoration extends RecyclerView.ItemDecoration {
    private int viewMargin = 0;
    private int itemMargin = 0;
    private Context context;

    public CommonRvItemDecoration(Context context) {
        this.context = context;
        // Defaults come from the two getters, 15 dp and 10 dp converted to pixels; the setters
        // replace them for later layout passes.
        viewMargin = getViewMargin();
        itemMargin = getItemMargin();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int itemPosition = parent.getChildAdapterPosition(view);
        int itemCount = parent.getAdapter().getItemCount();

        // set margin
        outRect.set(viewMargin, itemPosition == 0 ? viewMargin : 0, viewMargin,
                itemPosition == itemCount - 1 ? viewMargin : itemMargin);
    }

    public void setItemMargin(int itemMargin) {
        this.itemMargin = itemMargin;
    }

    public void setViewMargin(int viewMargin) {
        this.viewMargin = viewMargin;
    }

    public int getViewMargin() {
        return ScreenUtil.dip2px(context, 15);
    }

    public int getItemMargin() {
        return ScreenUtil.dip2px(context, 10);
    }
}
