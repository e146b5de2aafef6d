package in.fenmevan.nearbymerchant.data.entity.notify;

/**
 * Preview samples of how members see a notify: each a title (HTML) and an image url.
 */
public class NotifyCouponPreEntity {

    public static class PreShow {
        private String title;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
