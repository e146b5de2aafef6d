/*
 * Describes one merchant service as five strings plus a Subscript value, all set and read through
 * unchecked accessors. The Subscript is stored in the field tip but exposed as getSubscript and
 * setSubscript.
 */
package in.fenmevan.nearbymerchant.data.entity;

public class MerchantServiceEntity {
    private String code;
    private String name;
    private String link;
    private String icon;
    private String note;
    private Subscript tip;

    public String getCode() {
        return code;
    }

    public String getIcon() {
        return icon;
    }

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    /**
     * Reads the tip field; because the property name differs from the field name, reflection over
     * fields sees tip while bean accessors see subscript.
     */
    public Subscript getSubscript() {
        return tip;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setSubscript(Subscript tip) {
        this.tip = tip;
    }

    /**
     * Prints each string field between quotes, except the Subscript, which is appended through its
     * own toString, or as null when unset.
     */
    @Override
    public String toString() {
        return "MerchantServiceEntity{" +
                "code='" + code + '\'' +
                ", name='" + name + '\'' +
                ", link='" + link + '\'' +
                ", icon='" + icon + '\'' +
                ", note='" + note + '\'' +
                ", subscript=" + tip +
                '}';
    }
}
