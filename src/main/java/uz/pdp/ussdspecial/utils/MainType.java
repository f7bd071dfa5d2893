/*
 * Three constants, TARIF, AKSIYA and XIZMAT, with no fields or methods.
 */
package uz.pdp.ussdspecial.utils;

public enum MainType {
    TARIF, AKSIYA, XIZMAT
}
