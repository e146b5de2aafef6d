/*
 * Stand-in of the MaterialNumberPicker library (not served by Maven Central), for the coupon
 * form's valid-days picker: a platform NumberPicker set up by the builder's calls.
 */
package biz.kasual.materialnumberpicker;

import android.content.Context;
import android.widget.NumberPicker;

public class MaterialNumberPicker extends NumberPicker {

    public MaterialNumberPicker(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private int minValue;
        private int maxValue;
        private int defaultValue;
        private Integer backgroundColor;
        private boolean focusability = true;
        private boolean wrapSelectorWheel = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder minValue(int value) {
            minValue = value;
            return this;
        }

        public Builder maxValue(int value) {
            maxValue = value;
            return this;
        }

        public Builder defaultValue(int value) {
            defaultValue = value;
            return this;
        }

        public Builder backgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        /**
         * separatorColor, textColor and textSize ignore their argument in this stub and only
         * return the builder, while the library applies them to the picker's divider and text.
         */
        public Builder separatorColor(int color) {
            return this;
        }

        public Builder textColor(int color) {
            return this;
        }

        public Builder textSize(float size) {
            return this;
        }

        public Builder enableFocusability(boolean enable) {
            focusability = enable;
            return this;
        }

        public Builder wrapSelectorWheel(boolean wrap) {
            wrapSelectorWheel = wrap;
            return this;
        }

        public MaterialNumberPicker build() {
            MaterialNumberPicker picker = new MaterialNumberPicker(context);
            picker.setMinValue(minValue);
            picker.setMaxValue(maxValue);
            picker.setValue(defaultValue);
            picker.setWrapSelectorWheel(wrapSelectorWheel);
            if (backgroundColor != null) {
                picker.setBackgroundColor(backgroundColor);
            }
            if (!focusability) {
                picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
            }
            return picker;
        }
    }
}
