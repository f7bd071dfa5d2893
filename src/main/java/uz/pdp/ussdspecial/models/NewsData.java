package uz.pdp.ussdspecial.models;

/**
 * A news item of one company (an operator name such as "UZMOBILE"), its text in plain, Ru and Kr
 * variants as SliderData holds them.
 */
public class NewsData {
    private String company;
    private String text, textRu, textKr;

    public NewsData() {
    }

    public String getTextByLang(String lang) {
        switch (lang) {
            case "ru":
                return textRu;
            case "uz":
                return textKr;
            default:
                return text;
        }
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTextRu() {
        return textRu;
    }

    public void setTextRu(String textRu) {
        this.textRu = textRu;
    }

    public String getTextKr() {
        return textKr;
    }

    public void setTextKr(String textKr) {
        this.textKr = textKr;
    }
}
