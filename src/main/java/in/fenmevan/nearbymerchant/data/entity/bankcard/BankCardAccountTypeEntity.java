/*
 * Holds an int banktype and a String name behind plain getters and setters; fields start at 0 and
 * null until set.
 */
package in.fenmevan.nearbymerchant.data.entity.bankcard;

public class BankCardAccountTypeEntity {
    private int banktype;
    private String name;

    public int getBanktype() {
        return banktype;
    }

    public String getName() {
        return name;
    }

    public void setBanktype(int banktype) {
        this.banktype = banktype;
    }

    public void setName(String name) {
        this.name = name;
    }
}
