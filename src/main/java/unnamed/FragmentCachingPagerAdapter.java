package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

/**
 * Pager adapter that keeps a reference to every instantiated fragment, indexed by position.
 */
public abstract class FragmentCachingPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Holds only fragments between instantiateItem and destroyItem, keyed by pager position.
     */
    private SparseArray<Fragment> fragmentCache;

    public FragmentCachingPagerAdapter(FragmentManager fm) {
        super(fm);
        fragmentCache = new SparseArray<>();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // get the fragment from the superclass
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // store a reference in our local cache, indexed by its position in the pager
        fragmentCache.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // when the fragment is removed, remove the only reference we had
        fragmentCache.remove(position);
        super.destroyItem(container, position, object);
    }

    /**
     * For a given position in the view pager, return the fragment that has been instantiated,
     * or null if there is none.
     */
    public Fragment getFragment(int position) {
        // Returns null for pages the pager has not created or has already destroyed. A page is
        // cached again only when instantiateItem runs for it.
        return fragmentCache.get(position);
    }
}
