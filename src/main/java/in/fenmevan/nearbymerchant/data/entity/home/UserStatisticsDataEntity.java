/*
 * Holds one statistics block: display mode, title, color, link, an ActInfo and a list of
 * StatisticsData rows. The nested classes are plain value holders with setters and toString, and
 * the outer toString folds in their output, so printing the block prints every row and the
 * ActInfo. Every field is a String or a nested object, so no number is parsed or checked here.
 */
package in.fenmevan.nearbymerchant.data.entity.home;

import java.util.List;

public class UserStatisticsDataEntity{
    private String dismode;
    private String title;
    private String color;
    private ActInfo actv_info;
    private String link;
    private List<StatisticsData> datas;

    /**
     * One row of the block; count is kept as text, so callers that need a number must parse it
     * themselves.
     */
    public static class StatisticsData{
        private String desc;
        private String count;
        private String unit;
        private String more;

        public String getCount() {
            return count;
        }

        public String getDesc() {
            return desc;
        }

        public String getMore() {
            return more;
        }

        public String getUnit() {
            return unit;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setMore(String more) {
            this.more = more;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        /**
         * Quotes each field, so a null field shows as 'null'.
         */
        @Override
        public String toString() {
            return "StatisticsData{" +
                    "desc='" + desc + '\'' +
                    ", count='" + count + '\'' +
                    ", unit='" + unit + '\'' +
                    ", more='" + more + '\'' +
                    '}';
        }
    }

    /**
     * Title, icon and description for the block's actv_info entry; all three stay null until set.
     */
    public static class ActInfo{
        private String title;
        private String icon;
        private String desc;

        public String getDesc() {
            return desc;
        }

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public String toString() {
            return "ActInfo{" +
                    "title='" + title + '\'' +
                    ", icon='" + icon + '\'' +
                    ", desc='" + desc + '\'' +
                    '}';
        }
    }

    public ActInfo getActv_info() {
        return actv_info;
    }

    public String getColor() {
        return color;
    }

    public List<StatisticsData> getDatas() {
        return datas;
    }

    public String getDismode() {
        return dismode;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }

    public void setActv_info(ActInfo actv_info) {
        this.actv_info = actv_info;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setDatas(List<StatisticsData> datas) {
        this.datas = datas;
    }

    public void setDismode(String dismode) {
        this.dismode = dismode;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The nested actv_info and datas print without quotes through their own toString; a null for
     * either prints as null.
     */
    @Override
    public String toString() {
        return "UserStatisticsDataEntity{" +
                "dismode='" + dismode + '\'' +
                ", title='" + title + '\'' +
                ", color='" + color + '\'' +
                ", actv_info=" + actv_info +
                ", link='" + link + '\'' +
                ", datas=" + datas +
                '}';
    }
}
