/*
 * Builds one NetworkListFragment page for each list adapter. The page count comes from adapters
 * and each title is looked up at the same index, so titles must hold at least as many entries as
 * adapters. The title language is read once in the constructor, so tabs keep their old titles
 * until a new pager adapter is made. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible
 * page resumed.
 */
package uz.pdp.ussdspecial.adapters;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import uz.pdp.ussdspecial.fragments.NetworkListFragment;
import uz.pdp.ussdspecial.models.NetworkData;
import uz.pdp.ussdspecial.utils.SharePreference;

/**
 * One page for each list adapter; titles gives the pages' titles in the saved language.
 */
public class NetworkPagerFragmentAdapter extends FragmentStatePagerAdapter {
    public ArrayList<? extends NetworkData> titles;
    protected final ArrayList<? extends NetworkPagerAdapter> adapters;
    private final String lang;

    public NetworkPagerFragmentAdapter(Context context, FragmentManager fm, ArrayList<? extends NetworkPagerAdapter> adapters, ArrayList<? extends NetworkData> titles) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.adapters = adapters;
        this.titles = titles;
        lang = SharePreference.getInstance(context).getLang();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return NetworkListFragment.getInstance(adapters.get(position));
    }

    @Override
    public int getCount() {
        return adapters.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position).getNameByLang(lang);
    }
}
