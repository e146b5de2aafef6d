/*
 * Adds a 10dp gap above every home card except the first, so the list starts flush and the cards
 * are evenly spaced.
 */
package in.fenmevan.nearbymerchant.ui.custom;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrabex.essential.utils.ScreenUtil;

/**
 * Spacing of the home page cards: 10dp between consecutive cards.
 */
public class HomeRvDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public HomeRvDecoration(Context context) {
        // Converted once from dp to pixels for the device density.
        space = ScreenUtil.dip2px(context, 10);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Position 0 gets no offset. A view with no adapter position (-1) gets none either.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = space;
        }
    }
}
