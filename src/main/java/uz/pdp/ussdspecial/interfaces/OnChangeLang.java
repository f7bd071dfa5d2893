/*
 * Declares one callback: an implementer reports the slider's current position as an int.
 */
package uz.pdp.ussdspecial.interfaces;

public interface OnChangeLang {
    int getSliderPosition();
}
