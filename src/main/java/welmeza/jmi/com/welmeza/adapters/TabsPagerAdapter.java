/*
 * Supplies the three tab pages to a view pager, building a new fragment for a page each time the
 * pager asks for one.
 */
package welmeza.jmi.com.welmeza.adapters;

import welmeza.jmi.com.welmeza.fragment.ContentPreference;
import welmeza.jmi.com.welmeza.fragment.Profile;
import welmeza.jmi.com.welmeza.fragment.Winner;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * The TabActivity pages, in tab order: profile, content preferences, winners.
 */
public class TabsPagerAdapter extends FragmentPagerAdapter {

    public TabsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int index) {
        switch (index) {
            case 0:
                return new Profile();
            case 1:
                return new ContentPreference();
            // Any index other than 0 or 1 falls through to Winner; with getCount at 3, only index
            // 2 reaches it.
            default:
                return new Winner();
        }
    }

    @Override
    public int getCount() {
        return 3;
    }
}
