/*
 * Plain holder for one banner entry, pairing the image to show with the address opened when the
 * banner is tapped.
 */
package in.fenmevan.nearbymerchant.model.home;

public class Banner {
    public String clickUrl;
    public String imageUrl;

    public String getClickUrl() {
        return clickUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
