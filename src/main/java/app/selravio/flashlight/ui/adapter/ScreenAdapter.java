/*
 * Pages ScreenStyleFragment instances. The page count is fixed when the adapter is built, and each
 * position gets a fragment from ScreenStyleFragment.newInstance(position). FragmentPagerAdapter
 * calls getItem only when it holds no fragment for that position yet.
 */
package app.selravio.flashlight.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import app.selravio.flashlight.ui.fragment.ScreenStyleFragment;

public class ScreenAdapter extends FragmentPagerAdapter {
    private int pageCount;

    public ScreenAdapter(FragmentManager fm,int pageCount){
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions run from 0 to pageCount - 1, so with 5 pages the fragments receive 0 to 4.
        return ScreenStyleFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return pageCount;
    }
}
