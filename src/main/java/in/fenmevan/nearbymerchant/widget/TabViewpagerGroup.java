/*
 * A vertical LinearLayout that inflates a TabLayout above a ViewPager, links the two, and lets the
 * caller fill the pager with either fragments or plain views. Every constructor runs init, which
 * inflates the layout, applies any styled attributes and calls setupWithViewPager last. Because of
 * that link, the tabs follow whichever adapter addPager later installs and take their labels from
 * its getPageTitle. Each addPager overload creates its adapter on first use and afterwards only
 * pushes new lists. The setters restyle the tabs or the pager at any time after construction.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public final class TabViewpagerGroup extends LinearLayout {

    public ViewPager viewPager;
    public TabLayout tabLayout;
    public FragmentListPagerAdapter fragmentAdapter;
    public ViewListPagerAdapter viewAdapter;

    public TabViewpagerGroup(@NonNull Context context) {
        this(context, null);
    }

    public TabViewpagerGroup(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public TabViewpagerGroup(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public TabViewpagerGroup(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    public final void init (Context context, AttributeSet attributeSet) {
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // attachToRoot is true, so the returned view is this group itself and the lookups below
        // search its inflated children.
        View topView = LayoutInflater.from(context).inflate(R.layout.view_tab_viewpager_group, this, true);
        tabLayout = topView.findViewById(R.id.tab_layout);
        viewPager = topView.findViewById(R.id.view_pager);

        if(attributeSet != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.TabViewpagerGroup);
            // Values are read by raw index in the TabViewpagerGroup styleable: 0 background, 1 tab
            // height, 2 tab mode, 3 selected color, 4 normal color. For the first four, 0 means
            // "not set", so a fully transparent color or a zero height can't be applied from XML.
            int tabHeight = typedArray.getDimensionPixelSize(1, 0);
            int tabSelectedColor = typedArray.getColor(3, 0);
            int backgroundColor = typedArray.getColor(0, 0);
            int tabNormalColor = typedArray.getColor(4, 0);
            // The default 1 is TabLayout.MODE_FIXED, and it is applied whenever attributes are
            // present.
            int tabMode = typedArray.getInt(2, 1);

            if(backgroundColor != 0) {
                this.setTabBackgroundColor(backgroundColor);
            }
            // Text colors change only when both are given, because setTabTextColors takes the
            // pair.
            if(tabNormalColor != 0 && tabSelectedColor != 0) {
                this.setTabColor(tabNormalColor, tabSelectedColor);
            }
            if(tabHeight != 0) {
                this.setTabHeight(tabHeight);
            }
            this.setTabMode(tabMode);

            typedArray.recycle();

        }

        // With the default auto-refresh, the TabLayout also tracks adapters set later and rebuilds
        // its tabs on each notifyDataSetChanged.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * 添加Fragment
     */
    public void addPager(FragmentManager fragmentManager, List<Fragment> fragmentList, List<String> titleList) {
        // The adapter is made once, so later calls keep the first FragmentManager and only swap
        // data. If the view overload ran earlier, this setAdapter replaces that adapter on the
        // pager.
        if(null == fragmentAdapter) {
            fragmentAdapter = new FragmentListPagerAdapter(fragmentManager);
            viewPager.setAdapter(fragmentAdapter);
        }

        // Null, empty or unequal lists are dropped inside setData, and the current pages stay as
        // they were.
        fragmentAdapter.setData(fragmentList, titleList);
    }

    /**
     * 添加View
     */
    public void addPager(List<View> viewList, List<String> titleList) {
        if(null == viewAdapter) {
            viewAdapter = new ViewListPagerAdapter();
            viewAdapter.setChildPagerWidthRatio(1.0F);
            viewPager.setAdapter(viewAdapter);
        }

        viewAdapter.update(viewList, titleList);
    }

    public void setMidMargin(int topMargin) {
        // The cast needs LinearLayout params on the pager, or it throws ClassCastException. Only
        // the top margin changes.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
        layoutParams.topMargin = topMargin;

        viewPager.setLayoutParams(layoutParams);
    }

    public void setTabBackgroundColor(@ColorInt int backgroundColor) {
        tabLayout.setBackgroundColor(backgroundColor);
    }

    public void setTabColor(@ColorInt int normalColor, @ColorInt int selectedColor) {
        tabLayout.setTabTextColors(normalColor, selectedColor);
    }

    public void setTabHeight(int height) {
        // Fresh params drop any margin or weight the tab layout had, and the width always becomes
        // MATCH_PARENT.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);

        tabLayout.setLayoutParams(lp);
    }

    public void setTabMode(final int mode) {
        tabLayout.setTabMode(mode);
    }

    /**
     * A FragmentPagerAdapter over a replaceable fragment list with parallel titles. Stable
     * per-fragment ids and index-based positions let notifyDataSetChanged move, keep or drop
     * pages.
     */
    public static class FragmentListPagerAdapter extends FragmentPagerAdapter {

        public List<Fragment> fragments;
        public List<String> titles;
        // Each fragment keeps the id it first got, so the first list has ids 0, 1, ... (its pages
        // are found again by tag after a restore) and a fragment of a later list gets a new one.
        public Map<Fragment, Long> ids = new HashMap<>();

        public FragmentListPagerAdapter(FragmentManager fm) {
            super(fm);
            fragments = new ArrayList<>(2);
            titles = new ArrayList<>(2);
        }

        public void setData(List<Fragment> fragmentList, List<String> titleList) {
            // Each check logs and returns before anything is cleared, so a bad call keeps the old
            // pages and titles.
            if(null == fragmentList || fragmentList.size() == 0) {
                Timber.e("the fragments is empty.");
                return;
            }
            if(null == titleList || titleList.size() == 0) {
                Timber.e("the titles is empty.");
                return;
            }
            if(fragmentList.size() != titleList.size()) {
                Timber.e("please confirm the consistency of the list's size.");
                return;
            }

            fragments.clear();
            fragments.addAll(fragmentList);
            // ids only grows, so a fragment that leaves and comes back keeps its old id. Example:
            // [A,B] gives A=0 and B=1; then [B,C] keeps B=1 and gives C=2, the map size at that
            // moment.
            for (Fragment fragment : fragments) {
                if (!ids.containsKey(fragment)) {
                    ids.put(fragment, (long) ids.size());
                }
            }
            titles.clear();
            titles.addAll(titleList);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Past the end of the list, a new blank Fragment is returned instead of throwing.
            if(position >= fragments.size()) {
                Timber.e("maybe something wrong, here have to return an empty fragment.");
                return new Fragment();
            }
            return fragments.get(position);
        }

        @Override
        public long getItemId(int position) {
            if(position >= fragments.size()) {
                return position;
            }
            // FragmentPagerAdapter builds each page's fragment tag from this id, so a fragment
            // that changes position is found again under its own tag.
            return ids.get(fragments.get(position));
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // After [A,B] becomes [B,C], B reports 0 and moves, while A reports POSITION_NONE and
            // its page is destroyed.
            int index = fragments.indexOf(object);
            return index >= 0 ? index : POSITION_NONE;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            if(position >= titles.size()) {
                return "";
            }
            return titles.get(position);
        }
    }

    /**
     * A pager adapter for plain views. The titles sit beside the view list that ViewPagerAdapter
     * handles.
     */
    public static class ViewListPagerAdapter extends ViewPagerAdapter {
        public List<String> titles;

        public ViewListPagerAdapter() {
            super();
        }

        public void update(List<View> viewList, List<String> titleList) {
            updateViewPagerViews(viewList);
            // The caller's list itself is kept, so later edits to that list show at the next title
            // lookup.
            titles = titleList;
            notifyDataSetChanged();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            if(null != titles && position < titles.size()) {
                return titles.get(position);
            }
            return "";
        }
    }
}
