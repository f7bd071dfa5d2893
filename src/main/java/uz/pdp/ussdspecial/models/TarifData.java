/*
 * Holds an entry's img, ussd and order strings and three text groups (name, description,
 * batafsil), each in a base, Ru and Kr variant. The three ByLang methods choose a variant from a
 * language code with one shared mapping. It is not Parcelable, and the nine-argument constructor
 * leaves the three batafsil fields null, so they are filled only through their setters.
 */
package uz.pdp.ussdspecial.models;

public class TarifData {
    private String img;
    private String name;
    private String description;
    private String ussd;

    private String descriptionRu;
    private String descriptionKr;
    private String nameRu;
    private String nameKr;
    private String batafsil;
    private String batafsilRu;
    private String batafsilKr;
    private String order;

    /**
     * Leaves every field null until setters run.
     */
    public TarifData() {
    }

    public String getBatafsil() {
        return batafsil;
    }

    public void setBatafsil(String batafsil) {
        this.batafsil = batafsil;
    }

    public String getBatafsilRu() {
        return batafsilRu;
    }

    public void setBatafsilRu(String batafsilRu) {
        this.batafsilRu = batafsilRu;
    }

    public String getBatafsilKr() {
        return batafsilKr;
    }

    public void setBatafsilKr(String batafsilKr) {
        this.batafsilKr = batafsilKr;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    /**
     * Sets every field except batafsil, batafsilRu and batafsilKr; all nine parameters are
     * strings, so argument order is checked only by position, and here names come before
     * descriptions.
     */
    public TarifData(String img, String name, String nameRu, String nameKr, String description, String descriptionRu, String descriptionKr, String ussd, String order) {
        this.img = img;
        this.name = name;
        this.nameRu = nameRu;
        this.nameKr = nameKr;
        this.description = description;
        this.descriptionRu = descriptionRu;
        this.descriptionKr = descriptionKr;
        this.ussd = ussd;
        this.order = order;

    }

    /**
     * "ru" selects descriptionRu, "uz" selects descriptionKr, and "en" or any unrecognised code
     * falls back to description; lang must not be null, since switching on a null String throws
     * NullPointerException.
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
     * Mapping as in getDescByLang, e.g. "uz" returns nameKr.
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


    /**
     * Same mapping for the batafsil group; after the nine-argument constructor alone, every branch
     * returns null.
     */
    public String getBatafsilByLang(String lang) {
        switch (lang) {
            case "ru":
                return batafsilRu;
            case "uz":
                return batafsilKr;
            case "en":
                return batafsil;
            default:
                return batafsil;
        }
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

    public String getUssd() {
        return ussd;
    }

    public void setUssd(String ussd) {
        this.ussd = ussd;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

}
