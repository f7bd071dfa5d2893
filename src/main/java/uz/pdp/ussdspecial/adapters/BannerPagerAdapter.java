/*
 * Declares an empty class with no fields, methods or supertype beyond Object.
 */
package uz.pdp.ussdspecial.adapters;

public class BannerPagerAdapter {
}
