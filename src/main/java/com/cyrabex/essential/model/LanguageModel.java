package com.cyrabex.essential.model;

/**
 * A language offered to choose: its shown name, its tag (I18Language) and whether it is the
 * current one.
 */
public class LanguageModel {

    private String name;
    private String tag;
    private boolean checked;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
