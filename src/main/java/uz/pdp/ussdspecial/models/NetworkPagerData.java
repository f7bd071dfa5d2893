package uz.pdp.ussdspecial.models;

/**
 * One internet package: the same fields, and the same parcel form, as ServicePagerData.
 */
public class NetworkPagerData extends ServicePagerData {

    public NetworkPagerData() {
    }
}
