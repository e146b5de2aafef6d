package in.fenmevan.nearbymerchant.ui.anim;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrabex.essential.ui.anim.SlideInRightAnimator;

public class MsgListItemAnimator extends SlideInRightAnimator {
    
    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder,
            RecyclerView.ViewHolder newHolder, int fromLeft,
            int fromTop, int toLeft, int toTop) {
        // No change animation is scheduled: each holder is finished at once, so changed rows update
        // in place without sliding.
        dispatchChangeFinished(oldHolder, true);
        if (newHolder != oldHolder) {
            dispatchChangeFinished(newHolder, false);
        }
        return false;
    }
}
