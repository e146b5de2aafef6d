/*
 * Holds one merchant advice entry: title, description, button text, colour, link and an integer
 * index. MchtAdviceModelMapper fills it field by field from the server entity. isEmpty tells
 * whether any text field is still missing.
 */
package in.fenmevan.nearbymerchant.model.home;

public class MchtAdviceModel {
    public String title;
    public String desc;
    public String button;
    public String color;
    public String link;
    /**
     * Left at 0 unless set.
     */
    public int index;

    public MchtAdviceModel() {
    }

    public void setButton(String button) {
        this.button = button;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getButton() {
        return button;
    }

    public String getColor() {
        return color;
    }

    public String getDesc() {
        return desc;
    }

    public int getIndex() {
        return index;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }

    /**
     * True when any one of the five text fields is null, for example a missing link alone is
     * enough. Empty strings count as present, and index is not checked.
     */
    public boolean isEmpty() {
        return title == null || desc == null || button == null || color == null || link == null;
    }

    @Override
    public String toString() {
        return "MchtAdviceModel{" +
                "title='" + title + '\'' +
                ", desc='" + desc + '\'' +
                ", button_desc='" + button + '\'' +
                ", color='" + color + '\'' +
                ", link='" + link + '\'' +
                ", index=" + index +
                '}';
    }
}
