/*
 * Holds a title and an info text in three variants and picks one by language code: "ru" returns
 * the Ru field, "uz" the Kr field, and any other code the plain field. The empty constructor and
 * paired getters and setters let Firebase fill it from a record by property name.
 */
package uz.pdp.ussdspecial.models;

/**
 * A tab's title and info, in plain, Ru and Kr variants, with the language rule of TarifData.
 */
public class NetworkData {
    private String name;
    private String nameRu;
    private String nameKr;
    private String info;
    private String infoRu;
    private String infoKr;

    public NetworkData() {
    }

    public String getNameByLang(String lang) {
        // lang must not be null, because a switch on a null String throws NullPointerException.
        // For example, "en" falls through to default and returns name.
        switch (lang) {
            case "ru":
                return nameRu;
            case "uz":
                return nameKr;
            default:
                return name;
        }
    }

    public String getInfoByLang(String lang) {
        switch (lang) {
            case "ru":
                return infoRu;
            case "uz":
                return infoKr;
            default:
                return info;
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getInfoRu() {
        return infoRu;
    }

    public void setInfoRu(String infoRu) {
        this.infoRu = infoRu;
    }

    public String getInfoKr() {
        return infoKr;
    }

    public void setInfoKr(String infoKr) {
        this.infoKr = infoKr;
    }
}
