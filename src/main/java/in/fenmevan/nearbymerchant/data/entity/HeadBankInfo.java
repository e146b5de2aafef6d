/*
 * Holds a list of head-bank records and also acts as the Comparator for those records, so one
 * instance can supply both the data and its sort order, for example
 * Collections.sort(info.getRecords(), info). Ordering uses a Collator for Locale.CHINA, preferring
 * each record's firstLetter and falling back to headbankname. The records are plain beans with no
 * checks, and their ints read 0 when never set.
 */
package in.fenmevan.nearbymerchant.data.entity;

import android.text.TextUtils;

import java.text.Collator;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class HeadBankInfo implements Comparator<HeadBankInfo.RecordsEntity> {

    private List<RecordsEntity> records;

    public List<RecordsEntity> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsEntity> records) {
        this.records = records;
    }

    /**
     * Falls back to comparing full bank names when either record's firstLetter is null or empty,
     * since TextUtils.isEmpty treats both alike. For example, "A" against "B" sorts A first, while
     * "" against "B" compares the two names instead. A Collator is fetched again on every call.
     */
    @Override
    public int compare(RecordsEntity o1, RecordsEntity o2) {
        Collator collator = Collator.getInstance(Locale.CHINA);
        if (TextUtils.isEmpty(o1.getFirstLetter()) || TextUtils.isEmpty(o2.getFirstLetter())) {
            return collator.compare(o1.getHeadbankname(), o2.getHeadbankname());
        }
        return collator.compare(o1.getFirstLetter(), o2.getFirstLetter());
    }

    public static class RecordsEntity {

        private String csphone;
        private String firstLetter;
        private int headbankid;
        private String headbankname;
        private int iscommon;

        public String getCsphone() {
            return csphone;
        }

        public String getFirstLetter() {
            return firstLetter;
        }

        public int getHeadbankid() {
            return headbankid;
        }

        public String getHeadbankname() {
            return headbankname;
        }

        public int getIscommon() {
            return iscommon;
        }

        public void setCsphone(String csphone) {
            this.csphone = csphone;
        }

        public void setFirstLetter(String firstLetter) {
            this.firstLetter = firstLetter;
        }

        public void setHeadbankid(int headbankid) {
            this.headbankid = headbankid;
        }

        public void setHeadbankname(String headbankname) {
            this.headbankname = headbankname;
        }

        public void setIscommon(int iscommon) {
            this.iscommon = iscommon;
        }

        /**
         * Renders only the name, in the form , headbankname='X'} for a bank named X; the other
         * four fields are not included.
         */
        @Override
        public String toString() {
            return ", headbankname='" + headbankname + '\'' +
                    '}';
        }
    }
}
