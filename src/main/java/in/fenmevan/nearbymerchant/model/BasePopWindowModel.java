/*
 * Pairs a display text with a selected flag; the no-argument constructor leaves text null and the
 * flag false, and toString prints both.
 */
package in.fenmevan.nearbymerchant.model;

public class BasePopWindowModel {

    private String   text;
    private boolean isSelected;

    public BasePopWindowModel() {

    }

    /**
     * Sets both fields at once, so an entry can be built already marked as selected or not.
     */
    public BasePopWindowModel(String text, boolean isSelected) {
        this.text = text;
        this.isSelected = isSelected;
    }

    public String getText() {
        return text;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return "BasePopWindowModel{" +
                "text='" + text + '\'' +
                ", isSelected=" + isSelected +
                '}';
    }

}
