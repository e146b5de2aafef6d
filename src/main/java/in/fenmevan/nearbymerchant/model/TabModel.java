/*
 * Mutable holder for one home tab as shown on screen: the icon and selected icon as Uri, a link, a
 * name, normal and selected colour strings, and an ImageTextButton reference. Instances are filled
 * through the setters, mostly by TabModelMapper.transfer(). Two models compare equal when their
 * display fields match.
 */
package in.fenmevan.nearbymerchant.model;

import android.net.Uri;

import java.util.Objects;

import in.fenmevan.nearbymerchant.widget.ImageTextButton;

public class TabModel {

  public Uri icon;

  public Uri iconSelected;

  public String link;

  public String name;

  /**
   * Not set by TabModelMapper.transfer(); it stays null until a caller assigns it.
   */
  public ImageTextButton imageTextButton;

  public String color;

  public String colorSelected;

  public String getColor() {
    return color;
  }

  public String getColor_selected() {
    return colorSelected;
  }

  public Uri getIcon() {
    return icon;
  }

  public Uri getIcon_selected() {
    return iconSelected;
  }

  public ImageTextButton getImageTextButton() {
    return imageTextButton;
  }

  public String getLink() {
    return link;
  }

  public String getName() {
    return name;
  }

  public void setColor(String color) {
    this.color = color;
  }

  public void setColor_selected(String colorSelected) {
    this.colorSelected = colorSelected;
  }

  public void setIcon(Uri icon) {
    this.icon = icon;
  }

  public void setIcon_selected(Uri iconSelected) {
    this.iconSelected = iconSelected;
  }

  public void setImageTextButton(ImageTextButton imageTextButton) {
    this.imageTextButton = imageTextButton;
  }

  public void setLink(String link) {
    this.link = link;
  }

  public void setName(String name) {
    this.name = name;
  }

  /** Equal when shown alike: the bound button is left out, as in toString(). */
  @Override
  public boolean equals(Object o) {
    if (!(o instanceof TabModel)) {
      return false;
    }
    TabModel other = (TabModel) o;
    return Objects.equals(icon, other.icon) && Objects.equals(iconSelected, other.iconSelected)
        && Objects.equals(link, other.link) && Objects.equals(name, other.name)
        && Objects.equals(color, other.color) && Objects.equals(colorSelected, other.colorSelected);
  }

  /**
   * Hashes the same six fields that equals() compares, so equal models share a hash. Changing any
   * of them while the model is a key in a HashMap or HashSet makes it unfindable there.
   */
  @Override
  public int hashCode() {
    return Objects.hash(icon, iconSelected, link, name, color, colorSelected);
  }

  /**
   * The keys use the underscore spellings of the getters rather than the field names.
   */
  @Override
  public String toString() {
    return "TabModel{"
        + "icon="
        + icon
        + ", icon_selected="
        + iconSelected
        + ", link='"
        + link
        + '\''
        + ", name='"
        + name
        + '\''
        + ", color='"
        + color
        + '\''
        + ", color_selected='"
        + colorSelected
        + '\''
        + '}';
  }
}
