/*
 * Plain holder that pairs a ptype string with a logo string for receipt printing. It has getters,
 * setters and a toString that shows both values.
 */
package in.fenmevan.nearbymerchant.model;

/*************************************************
 ** 说明：RECEIPT_LOGO model
 **
 *************************************************/

public class ReceiptLogoModel {
    /**
     * Filled from one logo configuration entry by ReceiptLogoModelMapper, together with the logo
     * string.
     */
    public String ptype;
    public String logo;

    //get

    public String getLogo() {
        return logo;
    }

    public String getPtype() {
        return ptype;
    }

    //set

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setPtype(String ptype) {
        this.ptype = ptype;
    }

    @Override
    public String toString() {
        return "ReceiptLogoModel{" +
                "ptype='" + ptype + '\'' +
                ", logo='" + logo + '\'' +
                '}';
    }
}
