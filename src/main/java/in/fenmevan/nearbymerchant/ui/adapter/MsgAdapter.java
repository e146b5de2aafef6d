/*
 * Backs a fragment pager with a fixed set of fragments and their tab titles. The page count is
 * taken once in the constructor as the smaller of the two list sizes, so a fragment without a
 * title, or a title without a fragment, is not shown. Entries added to the lists later are not
 * counted.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import in.fenmevan.nearbymerchant.ui.BaseFragment;

import java.util.List;

public class MsgAdapter extends FragmentPagerAdapter{
    public List<BaseFragment> fragments;
    public List<String> titles;
    public int count = 0;

    public MsgAdapter(FragmentManager fm, List<BaseFragment> fragments, List<String> titles) {
        super(fm);
        // For example, 3 fragments and 2 titles give 2 pages. A null list throws here.
        this.count = Math.min(fragments.size(), titles.size());
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Fragment getItem(int position) {
        return (position >= 0 && position < fragments.size()) ? fragments.get(position) : fragments.get(0);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Returns an empty title when titles is null or too short for position.
        return titles != null && titles.size() > position ? titles.get(position) : "";
    }
}
