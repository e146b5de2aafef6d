package in.fenmevan.nearbymerchant.provider;

import android.net.Uri;

public class MerchantUri {
    /**
     * Code that the provider's UriMatcher returns for SHARE_INFO_URI.
     */
    public final static int ID_SHARE_DATA_INFO = 1;


    public static class URI {

        public static final String AUTHORITY = "in.fenmevan.nearbymerchant.oversea";

        public static final Uri SHARE_INFO_URI = Uri.parse("content://" + URI.AUTHORITY + "/" + Table.SHARE_INFO_TABLE);

    }

    /**
     * 表名定义
     */
    public static class Table {
        public static final String SHARE_INFO_TABLE = "share_data";
    }


}
