package uz.pdp.ussdspecial.adapters;

import android.os.Parcel;

import java.util.ArrayList;

import uz.pdp.ussdspecial.models.ServicePagerData;

/**
 * The rows of NetworkPagerAdapter, for a services, SMS, minutes or codes list; it also holds the
 * tab position and the url of the list it came from.
 */
public class ServicePagerAdapter extends NetworkPagerAdapter {
    private final Integer position;
    private final String url;

    public ServicePagerAdapter(ArrayList<ServicePagerData> data, Integer color, Integer position, String url) {
        super(data, color);
        this.position = position;
        this.url = url;
    }

    protected ServicePagerAdapter(Parcel in) {
        super(in);
        position = in.readInt();
        url = in.readString();
    }

    public static final Creator<ServicePagerAdapter> CREATOR = new Creator<ServicePagerAdapter>() {
        @Override
        public ServicePagerAdapter createFromParcel(Parcel in) {
            return new ServicePagerAdapter(in);
        }

        @Override
        public ServicePagerAdapter[] newArray(int size) {
            return new ServicePagerAdapter[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(position);
        dest.writeString(url);
    }
}
