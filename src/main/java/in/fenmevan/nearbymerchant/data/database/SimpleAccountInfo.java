/*
 * Row object for SIMPLE_ACCOUNT_INFO that holds a remembered login. id stays null until
 * SimpleAccountInfoDao inserts the row and writes the new row number back into it.
 */
package in.fenmevan.nearbymerchant.data.database;

/**
 * 缓存的登录账号（商户或操作员），密码为Base64。
 */
public class SimpleAccountInfo {

    private Long id;
    private String userName;
    /** 商户账号为空串 */
    private String operatorId;
    private String passWord;

    public SimpleAccountInfo() {
    }

    public SimpleAccountInfo(Long id, String userName, String operatorId, String passWord) {
        this.id = id;
        this.userName = userName;
        this.operatorId = operatorId;
        this.passWord = passWord;
    }

    /**
     * Returns an account with a null id and empty strings for every text field, so callers can
     * read the fields without null checks.
     */
    public static SimpleAccountInfo getEmtptyAccount() {
        return new SimpleAccountInfo(null, "", "", "");
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    /**
     * passWord is left out, so printing or logging this object does not show it.
     */
    @Override
    public String toString() {
        return "SimpleAccountInfo{id=" + id + ", userName='" + userName + "', operatorId='" + operatorId + "'}";
    }
}
