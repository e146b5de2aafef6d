/*
 * Holds the app's configuration reply as nested plain objects that Gson fills by field name, as
 * AppConfigEntityCache does when it reads the cached JSON back. The top class groups sections such
 * as the resource package, pay order, start page, banner, notice, header services and update info.
 * Each section is a static nested class with private fields and getters only. Nothing here sets a
 * field, so every value comes from deserialization, and a key missing from the JSON leaves null
 * for objects and lists, 0 for ints and false for booleans.
 */
package in.fenmevan.nearbymerchant.data.entity;

import java.util.List;

/**
 * 应用配置（/mchnt/user/v1/conf）
 */
public class AppConfigEntity {
    /**
     * Gson matches JSON keys to these field names, and AppConfigEntityCache writes this same
     * object back as JSON, so renaming a field stops both the reply and any already cached config
     * from filling it.
     */
    private ZipConfEntity zip_conf;
    private List<String> pay_sequence;
    private ActivityInfo activity_info;
    private List<TradeConfigEntity> trade_config;
    /**
     * Ints read 0 when the key is absent, so a missing value cannot be told apart from an explicit
     * 0.
     */
    private int show_create_notify;
    private String trade_statistics;
    private ClientLogBean client_log;
    private String trade_rate;
    private int is_refund;
    private PayConfigBean pay_config;
    private StartPageBean start_page;
    /**
     * Typed Object, so Gson builds whatever the JSON holds: maps, lists, strings, doubles or
     * booleans. Callers must check the type before casting, and a JSON integer arrives as a
     * Double.
     */
    private Object app_share_conf;
    private String coupon_notice_video_url;
    private HomeBannerBean home_banner;
    private ImportantNoticeBean important_notice;
    private List<HeadServiceBean> head_service;
    /**
     * Reuses the update shape of AppInitEntity, so a change to AndroidUpdate alters both replies
     * and the cached config.
     */
    private AppInitEntity.AndroidUpdate update_info;

    public ZipConfEntity getZip_conf() {
        return zip_conf;
    }

    public List<String> getPay_sequence() {
        return pay_sequence;
    }

    public ActivityInfo getActivity_info() {
        return activity_info;
    }

    public List<TradeConfigEntity> getTrade_config() {
        return trade_config;
    }

    public int getShow_create_notify() {
        return show_create_notify;
    }

    public String getTrade_statistics() {
        return trade_statistics;
    }

    public ClientLogBean getClient_log() {
        return client_log;
    }

    public String getTrade_rate() {
        return trade_rate;
    }

    public int getIs_refund() {
        return is_refund;
    }

    public PayConfigBean getPay_config() {
        return pay_config;
    }

    public StartPageBean getStart_page() {
        return start_page;
    }

    public Object getApp_share_conf() {
        return app_share_conf;
    }

    public String getCoupon_notice_video_url() {
        return coupon_notice_video_url;
    }

    public HomeBannerBean getHome_banner() {
        return home_banner;
    }

    public ImportantNoticeBean getImportant_notice() {
        return important_notice;
    }

    public AppInitEntity.AndroidUpdate getUpdate_info() {
        return update_info;
    }

    public List<HeadServiceBean> getHead_service() {
        return head_service;
    }

    /**
     * Every field is a String, including pages, so any structure inside them is left for the
     * caller to parse.
     */
    public static class ZipConfEntity {
        private String tag;
        private String zip_url;
        private String pages;

        public String getTag() {
            return tag;
        }

        public String getZip_url() {
            return zip_url;
        }

        public String getPages() {
            return pages;
        }
    }

    public static class ActivityInfo {
        private int limit_expire_time;
        private int limit_sponsor_num;
        private int limit_share_num;

        public int getLimit_expire_time() {
            return limit_expire_time;
        }

        public int getLimit_sponsor_num() {
            return limit_sponsor_num;
        }

        public int getLimit_share_num() {
            return limit_share_num;
        }
    }

    public static class ClientLogBean {
        private boolean is_upload;

        /**
         * The section itself may be null when the key is missing, so check getClient_log before
         * calling this.
         */
        public boolean getIs_upload() {
            return is_upload;
        }
    }

    public static class PayConfigBean {
        private List<String> wx;
        private List<String> alipay;

        public List<String> getWx() {
            return wx;
        }

        public List<String> getAlipay() {
            return alipay;
        }
    }

    public static class StartPageBean {
        private String img_url;
        /**
         * The time is kept as raw text and is not parsed here.
         */
        private String time;
        private String click_url;

        public String getImg_url() {
            return img_url;
        }

        public String getTime() {
            return time;
        }

        public String getClick_url() {
            return click_url;
        }
    }

    public static class HomeBannerBean {
        private String title;
        private String color;
        private String time;
        private List<ImgsBean> imgs;

        public String getTitle() {
            return title;
        }

        public String getColor() {
            return color;
        }

        public String getTime() {
            return time;
        }

        public List<ImgsBean> getImgs() {
            return imgs;
        }

        public static class ImgsBean {
            private String img;
            private String click_url;

            public String getImg() {
                return img;
            }

            public String getClick_url() {
                return click_url;
            }
        }
    }

    public static class ImportantNoticeBean {
        private String id;
        private String start_time;
        private String end_time;
        private String content;
        private TargetBean target;

        public String getId() {
            return id;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getContent() {
            return content;
        }

        public TargetBean getTarget() {
            return target;
        }

        public static class TargetBean {
            private String click_url;

            public String getClick_url() {
                return click_url;
            }
        }
    }

    /**
     * Header services keep the order of the list in the reply, as Gson fills lists in order.
     */
    public static class HeadServiceBean {
        private String name;
        private String icon;
        private String link;

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getLink() {
            return link;
        }
    }
}
