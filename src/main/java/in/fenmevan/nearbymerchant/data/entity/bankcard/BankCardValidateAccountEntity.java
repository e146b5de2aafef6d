/*
 * Holds two Strings, code and codeDesc, behind plain getters and setters; both stay null until
 * set, and nothing checks their values.
 */
package in.fenmevan.nearbymerchant.data.entity.bankcard;

public class BankCardValidateAccountEntity {
    private String code;
    private String codeDesc;

    public String getCode() {
        return code;
    }

    public String getCodeDesc() {
        return codeDesc;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCodeDesc(String codeDesc) {
        this.codeDesc = codeDesc;
    }
}
