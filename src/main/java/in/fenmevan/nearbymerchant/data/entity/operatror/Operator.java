/*
 * Holds one operator's account fields and answers two permission checks from the JSON text in
 * perms. On first use, either check parses perms with Gson into the inner Permissions type and
 * keeps the result in opPerms, so later checks of either kind reuse it. A null perms always yields
 * false. toString masks the password, and the nested OpUid carries only an id.
 */
package in.fenmevan.nearbymerchant.data.entity.operatror;

import com.google.gson.Gson;

public class Operator {
    /**
     * 操作员Id
     */
    private String opuid;

    /**
     * 操作员昵称
     */
    private String opname;

    /**
     * 操作员手机号
     */
    private String mobile;

    /**
     * 操作员状态
     */
    private int status;

    /**
     * 操作员密码
     */
    private String passwd;

    /**
     * 操作员权限（JSON），含退款与远程支付权限
     */
    private String perms;

    /**
     * Parsed form of perms, filled lazily by the first permission check. It stays null until then,
     * and also whenever Gson returns null, in which case the next check parses again.
     */
    private Permissions opPerms;

    public String getMobile() {
        return mobile;
    }

    public String getOpname() {
        return opname;
    }

    public String getOpuid() {
        return opuid;
    }

    public String getPasswd() {
        return passwd;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Grants refund only when the parsed refund flag is exactly 1. Malformed perms JSON makes Gson
     * throw, and nothing here catches it, so the exception reaches the caller.
     */
    public boolean hasRefundPerm() {
        if (perms == null) {
            return false;
        }

        if (opPerms == null) {
            opPerms = new Gson().fromJson(perms, Permissions.class);
        }
        return opPerms != null && opPerms.isAllowRefund();
    }

    public boolean hasRemotePayPerm() {
        if (perms == null) {
            return false;
        }
        if (opPerms == null) {
            opPerms = new Gson().fromJson(perms, Permissions.class);
        }
        return opPerms != null && opPerms.isAllowRemotePay();
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOpname(String opname) {
        this.opname = opname;
    }

    public void setOpuid(String opuid) {
        this.opuid = opuid;
    }

    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Prints **** in place of a set password and null when none is set, so logging an operator
        // never shows the password text.
        return "Operator{" +
                "opuid='" + opuid + '\'' +
                ", opname='" + opname + '\'' +
                ", mobile='" + mobile + '\'' +
                ", status='" + status + '\'' +
                ", passwd='" + (passwd == null ? null : "****") + '\'' +
                '}';
    }

    /**
     * Both flags are ints where only 1 grants the permission. Any other number, or a key absent
     * from perms (which leaves the default 0), denies it.
     */
    public class Permissions {
        private int refund;
        private int remotepay;

        private Permissions() {}

        public boolean isAllowRefund() {
            return refund == 1;
        }

        public boolean isAllowRemotePay() {
            return remotepay == 1;
        }
    }

    public static class OpUid {
        private String opuid;

        public String getOpuid() {
            return opuid;
        }

        @Override
        public String toString() {
            return "OpUid{" +
                    "opuid='" + opuid + '\'' +
                    '}';
        }
    }
}
