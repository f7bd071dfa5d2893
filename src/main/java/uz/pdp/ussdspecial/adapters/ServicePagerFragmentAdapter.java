/*
 * Keeps the parent's page count and titles but makes each page a ServiceListFragment. The
 * constructor only accepts ServicePagerAdapter lists and the inherited field is final, which is
 * what the cast in getItem relies on.
 */
package uz.pdp.ussdspecial.adapters;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import uz.pdp.ussdspecial.fragments.ServiceListFragment;
import uz.pdp.ussdspecial.models.ServiceData;

public class ServicePagerFragmentAdapter extends NetworkPagerFragmentAdapter {

    public ServicePagerFragmentAdapter(Context context, FragmentManager fm, ArrayList<ServicePagerAdapter> adapters, ArrayList<ServiceData> titles) {
        super(context, fm, adapters, titles);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return ServiceListFragment.getInstance((ServicePagerAdapter) adapters.get(position));
    }
}
