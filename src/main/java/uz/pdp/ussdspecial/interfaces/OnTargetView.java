/*
 * Declares a marker interface with no methods, so any class can implement it without adding code.
 */
package uz.pdp.ussdspecial.interfaces;

public interface OnTargetView {
}
