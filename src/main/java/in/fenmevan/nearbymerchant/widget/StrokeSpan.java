/*
 * Makes spanned text look bolder by drawing glyphs with fill plus a stroke of fixed width.
 * updateDrawState and updateMeasureState apply the same paint changes, so measuring and drawing
 * agree on the widened glyphs. The width can also pass through a Parcel as one float.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.ParcelableSpan;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.util.DisplayMetrics;

public class StrokeSpan extends MetricAffectingSpan implements ParcelableSpan {
    /**
     * Rebuilds spans through the Parcel constructor, which matches what writeToParcel writes.
     */
    public static final Parcelable.Creator<StrokeSpan> CREATOR = new Parcelable.Creator<StrokeSpan>() {
        public StrokeSpan createFromParcel(Parcel source) {
            return new StrokeSpan(source);
        }

        public StrokeSpan[] newArray(int size) {
            return new StrokeSpan[size];
        }
    };

    public float strokeWidth = 0f;

    /**
     * The value is used directly as a pixel stroke width, with no density scaling.
     */
    public StrokeSpan(int dip) {
        strokeWidth = dip;
    }

    public StrokeSpan(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float density = metrics.density;

        // Example: density 2.0 gives 0.13 * 2 + 0.5 = 0.76 px. The result stays a float, so the
        // added 0.5 does no rounding.
        strokeWidth = (float) (0.13 * density + 0.5);
    }

    public StrokeSpan(Parcel source) {
        // Reads exactly the one float that writeToParcel writes, so the two must stay in step.
        strokeWidth = source.readFloat();
    }

    public int getSpanTypeId() {
        return getSpanTypeIdInternal();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flag) {
        dest.writeFloat(strokeWidth);
    }

    public void writeToParcelInternal(Parcel dest, int flags) {
        writeToParcel(dest, flags);
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void updateDrawState(TextPaint ds) {
        ds.setStyle(Paint.Style.FILL_AND_STROKE);
        ds.setStrokeWidth(strokeWidth);
    }

    public int getSpanTypeIdInternal() {
        return 0;
    }

    /**
     * Applying the stroke during measurement keeps width calculations consistent with the drawn
     * text.
     */
    public void updateMeasureState(TextPaint paint) {
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(strokeWidth);
    }
}
