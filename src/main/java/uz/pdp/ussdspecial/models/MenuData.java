package uz.pdp.ussdspecial.models;

/**
 * One "bok_panel" entry of the drawer: a link, an address or a text, in plain, Ru and Kr variants.
 */
public class MenuData {
    private String url;
    private String urlRu;
    private String urlKr;

    public MenuData() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrlRu() {
        return urlRu;
    }

    public void setUrlRu(String urlRu) {
        this.urlRu = urlRu;
    }

    public String getUrlKr() {
        return urlKr;
    }

    public void setUrlKr(String urlKr) {
        this.urlKr = urlKr;
    }
}
