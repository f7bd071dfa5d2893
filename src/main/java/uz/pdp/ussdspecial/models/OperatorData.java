/*
 * Holds one operator's four dial codes and a description in three variants as plain properties.
 * Unlike NetworkData it has no language picker, so callers choose the description variant
 * themselves. The empty constructor and paired getters and setters let Firebase fill it from a
 * database record by property name.
 */
package uz.pdp.ussdspecial.models;

/**
 * One operator's balance codes (balans, networkUssd, smsQoldiq, daqiqaQoldiq) and its description
 * in plain, Ru and Kr variants.
 */
public class OperatorData {
    private String balans;
    private String networkUssd;
    private String smsQoldiq;
    private String daqiqaQoldiq;
    private String description;
    private String descriptionRu;
    private String descriptionKr;

    /**
     * Needed by Firebase, which creates the object first and then sets each property.
     */
    public OperatorData() {
    }

    public String getBalans() {
        return balans;
    }

    public void setBalans(String balans) {
        this.balans = balans;
    }

    public String getNetworkUssd() {
        return networkUssd;
    }

    public void setNetworkUssd(String networkUssd) {
        this.networkUssd = networkUssd;
    }

    public String getSmsQoldiq() {
        return smsQoldiq;
    }

    public void setSmsQoldiq(String smsQoldiq) {
        this.smsQoldiq = smsQoldiq;
    }

    public String getDaqiqaQoldiq() {
        return daqiqaQoldiq;
    }

    public void setDaqiqaQoldiq(String daqiqaQoldiq) {
        this.daqiqaQoldiq = daqiqaQoldiq;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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
}
