/*
 * Holds two summary display strings: on the left the transaction count, on the right the converted
 * payment total, as SpecialSaleModelMapper.transfer sets them.
 */
package in.fenmevan.nearbymerchant.model.specialsale;

public class SpecialSaleSummaryModel {
    public String leftText;
    public String rightText;

    public String getLeftText() {
        return leftText;
    }

    public void setLeftText(String leftText) {
        this.leftText = leftText;
    }

    public String getRightText() {
        return rightText;
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
    }
}
