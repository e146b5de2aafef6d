/*
 * Adds 10dp above each row whose MeAndSetListAdapter.ItemViewHolder flags mark it as the first of
 * a group. The very first row of the list is skipped, and views with any other holder type get no
 * spacing.
 */
package in.fenmevan.nearbymerchant.ui.custom;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrabex.essential.utils.ScreenUtil;

import in.fenmevan.nearbymerchant.ui.adapter.MeAndSetListAdapter;

/**
 * Separates the groups of a settings list: 10dp above each row that starts a group (except the
 * first row).
 */
public class MeTabListItemDecoration extends RecyclerView.ItemDecoration {

    private final int groupSpace;

    public MeTabListItemDecoration(Context context) {
        groupSpace = ScreenUtil.dip2px(context, 10);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
        // Other holder types are left at zero offset because only this holder carries the group
        // flags.
        if (holder instanceof MeAndSetListAdapter.ItemViewHolder) {
            MeAndSetListAdapter.ItemViewHolder item = (MeAndSetListAdapter.ItemViewHolder) holder;
            // Skipping the first row overall keeps the top of the list flush while still
            // separating later groups.
            if (item.isFirstOfGroup && !item.isFirstOfAllItem) {
                outRect.top = groupSpace;
            }
        }
    }
}
