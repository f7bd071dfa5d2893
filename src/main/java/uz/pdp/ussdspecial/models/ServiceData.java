package uz.pdp.ussdspecial.models;

/**
 * A services, SMS or minutes tab: the same title and info as an internet packages tab.
 */
public class ServiceData extends NetworkData {
}
