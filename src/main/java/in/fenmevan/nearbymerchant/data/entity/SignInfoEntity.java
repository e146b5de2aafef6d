/*
 * Lists the signed rates, each a name, a link and the ratio kept as text, so nothing here parses
 * or rounds it.
 */
package in.fenmevan.nearbymerchant.data.entity;

import java.util.List;

/**
 * 签约费率（/mchnt/user/v1/ratio）
 */
public class SignInfoEntity {
    private List<RatiosBean> ratios;

    public List<RatiosBean> getRatios() {
        return ratios;
    }

    public static class RatiosBean {
        private String name;
        private String ratio;
        private String url;

        public String getName() {
            return name;
        }

        public String getRatio() {
            return ratio;
        }

        public String getUrl() {
            return url;
        }
    }
}
