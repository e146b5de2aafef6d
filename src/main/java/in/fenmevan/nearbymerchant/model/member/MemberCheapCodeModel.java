/*
 * Model that holds one cheapMoney string, readable only through its getter.
 */
package in.fenmevan.nearbymerchant.model.member;

public class MemberCheapCodeModel {
    private String cheapMoney;

    public String getCheapMoney() {
        return cheapMoney;
    }

    public MemberCheapCodeModel() {
    }

}
