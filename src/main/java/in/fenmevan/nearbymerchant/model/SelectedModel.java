/*
 * Holds one mutable selected flag, set in the constructor and changed later through setSelected.
 */
package in.fenmevan.nearbymerchant.model;

//区分是否被checked

public class SelectedModel {

    public boolean selected;

    public SelectedModel(boolean selected) {

        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }


    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
