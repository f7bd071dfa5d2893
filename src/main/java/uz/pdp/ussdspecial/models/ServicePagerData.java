/*
 * Holds one service entry's name and description, each in a base, Ru and Kr variant, plus a ussd
 * string and an order string, and lets Android pass it between components as a Parcelable.
 * getNameByLang and getDescByLang pick a variant from a language code. writeToParcel and the
 * Parcel constructor, reached through CREATOR, must walk the eight fields in the same sequence,
 * which differs from the field declaration order.
 */
package uz.pdp.ussdspecial.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ServicePagerData implements Parcelable {
    private String order;
    private String descriptionRu;
    private String descriptionKr;
    private String nameRu;
    private String nameKr;
    private String description;
    private String name;
    private String ussd;

    public ServicePagerData() {
    }

    /**
     * Reads the fields in exactly the sequence writeToParcel writes them: description,
     * descriptionRu, descriptionKr, name, nameRu, nameKr, ussd, order. Parcel strings carry no
     * keys, so changing one method without the other shifts every later value into the wrong
     * field.
     */
    protected ServicePagerData(Parcel in) {
        description = in.readString();
        descriptionRu = in.readString();
        descriptionKr = in.readString();
        name = in.readString();
        nameRu = in.readString();
        nameKr = in.readString();
        ussd = in.readString();
        order = in.readString();
    }

    /**
     * Android uses this to rebuild instances, and arrays of them, from a Parcel.
     */
    public static final Creator<ServicePagerData> CREATOR = new Creator<ServicePagerData>() {
        @Override
        public ServicePagerData createFromParcel(Parcel in) {
            return new ServicePagerData(in);
        }

        @Override
        public ServicePagerData[] newArray(int size) {
            return new ServicePagerData[size];
        }
    };

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    /**
     * Parameters follow the parcel order, not the field order; all eight are strings, so swapped
     * arguments still compile.
     */
    public ServicePagerData(String description, String descriptionRu, String descriptionKr, String name, String nameRu, String nameKr, String ussd, String order) {
        this.description = description;
        this.descriptionRu = descriptionRu;
        this.descriptionKr = descriptionKr;
        this.name = name;
        this.nameRu = nameRu;
        this.nameKr = nameKr;
        this.ussd = ussd;
        this.order = order;
    }

    /**
     * Maps "ru" to descriptionRu, "uz" to descriptionKr, and "en" or any other code to
     * description; a null lang throws NullPointerException from the String switch.
     */
    public String getDescByLang(String lang) {
        switch (lang) {
            case "ru":
                return descriptionRu;
            case "uz":
                return descriptionKr;
            case "en":
                return description;
            default:
                return description;
        }
    }

    /**
     * Same mapping applied to the name fields; for example "de" returns name.
     */
    public String getNameByLang(String lang) {
        switch (lang) {
            case "ru":
                return nameRu;
            case "uz":
                return nameKr;
            case "en":
                return name;
            default:
                return name;
        }
    }

    public String getDescriptionRu() {
        return descriptionRu;
    }

    public void setDescriptionRu(String descriptionRu) {
        this.descriptionRu = descriptionRu;
    }

    public String getDescriptionKr() {
        return descriptionKr;
    }

    public void setDescriptionKr(String descriptionKr) {
        this.descriptionKr = descriptionKr;
    }

    public String getNameRu() {
        return nameRu;
    }

    public void setNameRu(String nameRu) {
        this.nameRu = nameRu;
    }

    public String getNameKr() {
        return nameKr;
    }

    public void setNameKr(String nameKr) {
        this.nameKr = nameKr;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUssd() {
        return ussd;
    }

    public void setUssd(String ussd) {
        this.ussd = ussd;
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(description);
        dest.writeString(descriptionRu);
        dest.writeString(descriptionKr);
        dest.writeString(name);
        dest.writeString(nameRu);
        dest.writeString(nameKr);
        dest.writeString(ussd);
        dest.writeString(order);
    }
}
