package in.fenmevan.nearbymerchant.data.entity.home;

import com.google.gson.annotations.SerializedName;

/**
 * One advice of the home page's advice banner: its text, colour, button and link, and its index
 * among the advices.
 */
public class MerchantAdviceEntity {

    private String title;
    @SerializedName("button_desc")
    private String button;
    private String color;
    private String desc;
    private String link;
    private int index;

    public String getTitle() {
        return title;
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

    public String getLink() {
        return link;
    }

    public int getIndex() {
        return index;
    }
}
