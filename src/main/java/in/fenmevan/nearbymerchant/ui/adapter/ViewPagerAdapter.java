/*
 * Serves a list of ready-made views as ViewPager pages, each one a fraction of the pager's width.
 * updateViewPagerViews swaps the list but does not redraw, so callers must then call
 * notifyDataSetChanged. Because getItemPosition always reports POSITION_NONE, each refresh removes
 * and re-adds every page.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

    public ArrayList<View> mViews;

    /**
     * 每页宽度占 ViewPager 宽度的比例值
     */
    public float childPagerWidthRatio = 0.98f;

    public ViewPagerAdapter() {
    }

    public ViewPagerAdapter(List<View> viewList) {
        updateViewPagerViews(viewList);
    }

    public void updateViewPagerViews(List<View> views) {
        // A null or empty list is ignored, so the earlier pages stay in place.
        if (views != null && views.size() > 0) {
            if (mViews == null) {
                mViews = new ArrayList<>(views.size());
            }
            // The caller's views are copied into this adapter's own list, so later changes to the
            // caller's list do not change the pages.
            mViews.clear();
            mViews.addAll(views);
        }
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page object is the view that instantiateItem added, even after the list is replaced.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The page object is the view itself, which isViewFromObject checks by identity.
        View v = mViews.get(position);
        container.addView(v, 0);
        return v;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        return mViews != null ? mViews.size() : 0;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes the pager destroy and rebuild all pages after a
        // refresh, so a replaced view list appears.
        return POSITION_NONE;
    }

    @Override
    public float getPageWidth(int position) {
        // Each page takes this fraction of the pager's width; at 0.98 about 2% of the next page
        // shows beside the current one.
        return childPagerWidthRatio;
    }

    public void setChildPagerWidthRatio(float childPagerWidthRatio) {
        this.childPagerWidthRatio = childPagerWidthRatio;
    }

}
