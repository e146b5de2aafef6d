package in.fenmevan.nearbymerchant.data.entity.register;

/**
 * The answer to a pre-signup (phone, password and SMS code checked): the new user's id.
 */
public class PreSignupEntity {

    private String userid;

    public String getUserid() {
        return userid;
    }
}
