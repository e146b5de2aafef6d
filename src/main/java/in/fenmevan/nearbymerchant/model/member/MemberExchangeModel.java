/*
 * View model for one exchange entry. It holds the full timestamp, a header group model with a
 * formatted date and a count, and the customer details. getHeaderId turns the date part of the
 * timestamp into a numeric key, so items on the same day share one key. The nested group model
 * formats its date when it is set, and the customer info keeps only the time part of the exchange
 * time and maps gender to a sex code.
 */
package in.fenmevan.nearbymerchant.model.member;

import android.content.Context;
import android.text.TextUtils;

import com.cyrabex.essential.utils.DateUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.BaseModel;

public class MemberExchangeModel extends BaseModel {

    private MemberExchangeGroupModel groupViewModel;
    private CustomerInfoEntity customerInfo;
    private String txdtm;

    /**
     * Returns the text before the first space, so a "yyyy-MM-dd HH:mm" value yields the yyyy-MM-dd
     * part. txdtm must be non-null and contain a space; otherwise indexOf returns -1 and substring
     * throws.
     */
    private String getTxdate() {
        return txdtm.substring(0, txdtm.indexOf(" "));
    }

    public void setCustomerInfo(CustomerInfoEntity customerInfo) {
        this.customerInfo = customerInfo;
    }

    public void setGroupViewModel(MemberExchangeGroupModel groupViewModel) {
        this.groupViewModel = groupViewModel;
    }


    public void setTxdtm(String txdtm) {
        this.txdtm = txdtm;
    }

    public CustomerInfoEntity getCustomerInfo() {
        return customerInfo;
    }

    public MemberExchangeGroupModel getGroupViewModel() {
        return groupViewModel;
    }

    /**
     * Removes the dashes from the date part and parses the rest as a long, so yyyy-MM-dd becomes
     * the number yyyyMMdd. Items of one day share an id, and later days get larger ids. Any
     * non-digit left in the date makes parseLong throw NumberFormatException.
     */
    public long getHeaderId() {
        return Long.parseLong(getTxdate().replace("-", ""));
    }

    public String getTxdtm() {
        return txdtm;
    }


    public static class MemberExchangeGroupModel {

        private String date;// 时间
        private String total;//  次数

        public void setTotal(String total) {
            this.total = total;
        }

        /**
         * A null or empty date is stored as "". Text that already contains the localized today or
         * yesterday word is kept as is. Anything else is parsed as yyyy-MM-dd, rewritten as
         * yyyy/MM/dd plus the weekday, and the week word is replaced by the common_zhou string.
         */
        private void formatDate(Context context, String date) {
            if (null == date || date.equals("")) {
                this.date = "";
                return;
            }
            if (date.contains(context.getString(R.string.today))
                    || date.contains(context.getString(R.string.yesterday))) {
                this.date = date;
                return;
            }

            this.date = DateUtil.transferFormat(date, "yyyy-MM-dd", "yyyy/MM/dd E")
                    .replaceAll(context.getString(R.string.week), context.getString(R.string.common_zhou));
        }

        public String getDate() {
            return date;
        }

        public String getTotal() {
            return total;
        }

        public void setDate(Context context, String date) {
            // The raw value is assigned first, and formatDate then overwrites it on every path.
            this.date = date;
            formatDate(context, date);
        }
    }

    public static class CustomerInfoEntity {
        private String customerId;
        private String avatar;
        private String nickname;
        private String exchangeTime;
        private String code;
        private int gender;
        private int sex;

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public void setExchangeTime(String exchangeTime) {
            this.exchangeTime = exchangeTime;
            // Keeps the second space-separated piece, so a "date time" value becomes "time".
            // Values without a space are stored unchanged.
            if (!TextUtils.isEmpty(exchangeTime)) {
                String[] time = exchangeTime.split(" ");
                if (time != null && time.length >= 2) {
                    this.exchangeTime = time[1];
                }
            }
        }

        public void setGender(int gender) {
            this.gender = gender;
            // Genders 0, 1 and 2 are copied to sex, and any other value becomes 0.
            switch (gender) {
                case 0:
                    setSex(0);
                    break;
                case 1:
                    setSex(1);
                    break;
                case 2:
                    setSex(2);
                    break;
                default:
                    setSex(0);
                    break;
            }
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCode() {
            return code;
        }

        public String getCustomerId() {
            return customerId;
        }

        public String getExchangeTime() {
            return exchangeTime;
        }

        public int getGender() {
            return gender;
        }

        public String getNickname() {
            return nickname;
        }

        public int getSex() {
            return sex;
        }
    }
}
