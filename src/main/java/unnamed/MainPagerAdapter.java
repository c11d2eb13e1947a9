/*
 * Supplies the three pager pages, building a new fragment for position 0, 1 or 2 on each getItem
 * call, while the caching base class keeps the instantiated ones by position.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * Provides the three pages of the main ViewPager.
 */
public class MainPagerAdapter extends FragmentCachingPagerAdapter {

    public MainPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        switch(position) {
            case 0:
                fragment = new NearbyUsersFragment();
                break;
            case 1:
                fragment = new FavoriteUsersFragment();
                break;
            case 2:
                fragment = new GroupListFragment();
                break;
            // Not reached while getCount returns 3, since positions then run only from 0 to 2.
            default:
                fragment = new RelevantUsersFragment();
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 3;
    }
}
