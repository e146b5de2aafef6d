/*
 * Serves a list of fragments as pager pages, in the order they were added through addFragment.
 * getItem and getCount read that list directly.
 */
package in.fenmevan.nearbymerchant.ui.adapter.goods;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class GoodsPagerAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments = new ArrayList<>();


    public GoodsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    public boolean addFragment(Fragment fragment){
        // Returns the result of List.add, which is always true for this ArrayList.
        return fragments.add(fragment);
    }
}
