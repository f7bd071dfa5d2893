/*
 * Plain holder for one slide: a company string, an int image value and a text in three variants
 * (text, textRu, textKr). It has no by-language lookup like the other models, so callers pick the
 * text getter themselves, and it has no no-argument constructor.
 */
package uz.pdp.ussdspecial.models;

public class SliderData {
    private String company;
    private int img;
    private String text, textRu, textKr;

    public SliderData(String company, int img, String text, String textRu, String textKr) {
        this.company = company;
        this.img = img;
        this.text = text;
        this.textRu = textRu;
        this.textKr = textKr;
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

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
