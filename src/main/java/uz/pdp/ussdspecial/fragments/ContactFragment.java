/*
 * Reuses UssdFragment's loading, toolbar handling and ServicePagerAdapter rows, and changes only
 * the database child and the toolbar title.
 */
package uz.pdp.ussdspecial.fragments;

import uz.pdp.ussdspecial.R;

/**
 * The list of UssdFragment for "operators/<operatorKey>/contact".
 */
public class ContactFragment extends UssdFragment {

    @Override
    protected String path() {
        return "contact";
    }

    @Override
    protected int title() {
        return R.string.boglanish;
    }
}
