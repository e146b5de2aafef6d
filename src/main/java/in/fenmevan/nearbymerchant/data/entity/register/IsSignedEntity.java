/*
 * Carries a user id with two integer flags, is_signup and is_saleman, each 0 until set. The class
 * has only plain getters and setters.
 */
package in.fenmevan.nearbymerchant.data.entity.register;

public class IsSignedEntity {

    private String userid;
    /**
     * Stored as an int rather than a boolean, so any value can be held here, not just 0 or 1.
     */
    private int is_signup;
    private int is_saleman;


    public int getIs_saleman() {
        return is_saleman;
    }

    public int getIs_signup() {
        return is_signup;
    }

    public String getUserid() {
        return userid;
    }


    public void setIs_saleman(int is_saleman) {
        this.is_saleman = is_saleman;
    }

    public void setIs_signup(int is_signup) {
        this.is_signup = is_signup;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
