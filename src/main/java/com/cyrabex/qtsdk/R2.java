/*
 * Gives each view id of the library's screens a second name whose value is taken straight from
 * R.id. All of them sit in the nested class id, one constant per id.
 */
package com.cyrabex.qtsdk;

/**
 * ButterKnife's R2 for this library: the ids its @BindView/@OnClick annotations name, as the
 * constants of R.
 */
public final class R2 {
    /**
     * Mirrors only view ids. Layouts, strings or drawables have no constants here, so they cannot
     * be named through R2.
     */
    public static final class id {
        /**
         * Each value is assigned from R.id, so renaming or removing an id in R breaks compilation
         * here. A new id needs its own line before it can be named through R2.
         */
        public static final int bi_qrCode = R.id.bi_qrCode;
        public static final int btn_changeToScan = R.id.btn_changeToScan;
        public static final int btn_complete = R.id.btn_complete;
        public static final int capture_scan_line = R.id.capture_scan_line;
        public static final int fl_change_scan_pay = R.id.fl_change_scan_pay;
        public static final int iv_logo = R.id.iv_logo;
        public static final int ll_qrCode_loading = R.id.ll_qrCode_loading;
        public static final int ll_root = R.id.ll_root;
        public static final int rv_list = R.id.rv_list;
        public static final int scan_surface = R.id.scan_surface;
        public static final int tv_currency = R.id.tv_currency;
        public static final int tv_failed_reason = R.id.tv_failed_reason;
        public static final int tv_guide = R.id.tv_guide;
        public static final int tv_loadFailed = R.id.tv_loadFailed;
        public static final int tv_money = R.id.tv_money;
        public static final int tv_name = R.id.tv_name;
        public static final int tv_trans_channel = R.id.tv_trans_channel;
        public static final int tv_trans_id = R.id.tv_trans_id;
        public static final int tv_trans_money = R.id.tv_trans_money;
        public static final int tv_trans_time = R.id.tv_trans_time;
        public static final int view_divider = R.id.view_divider;
    }
}
