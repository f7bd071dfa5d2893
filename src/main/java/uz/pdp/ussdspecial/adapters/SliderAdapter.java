/*
 * Declares a class with no members of its own, only Java's implicit no-argument constructor.
 */
package uz.pdp.ussdspecial.adapters;

public class SliderAdapter {
}
