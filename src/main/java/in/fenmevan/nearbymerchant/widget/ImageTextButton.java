/*
 * Vertical button that shows a 25dp image above a small text label and switches the image between
 * two stored URIs as its selected state changes. setData, setImageNormal and setImagePressed only
 * record the URIs, and setTextColor installs a color selector on the label. Nothing is loaded
 * until setSelected runs: it passes the state on to both children and loads the matching URI
 * through setImage. Callers therefore set the URIs before the first setSelected call.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.essential.utils.ImageUtils;
import com.cyrabex.essential.utils.ScreenUtil;

import in.fenmevan.nearbymerchant.R;


public class ImageTextButton extends LinearLayout {
    public SimpleDraweeView imageView;
    public TextView textView;

    /**
     * Loaded by setSelected(false), while pressedImageUri is loaded by setSelected(true).
     */
    public Uri normalImageUri;
    public Uri pressedImageUri;

    public ImageTextButton(Context context) {
        super(context);
        init(context);
    }

    public ImageTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    // Remote images are loaded by URL, anything else is taken as a drawable resource id
    private void setImage(Uri uri){
        // "https" URLs match as well, since they share this prefix. Any other string must be a
        // decimal resource id, such as the text of Uri.parse(String.valueOf(id)); a non-numeric
        // string throws NumberFormatException.
        if(uri.toString().startsWith("http")){
            imageView.setImageURI(uri);
        }else {
            imageView.setImageResource(Integer.valueOf(uri.toString()));
        }
    }

    public void init(Context context) {
        imageView = new SimpleDraweeView(context);
        LayoutParams lp_imageview = new LayoutParams(ScreenUtil.dip2px(context, 25), ScreenUtil.dip2px(context, 25));
        lp_imageview.gravity = Gravity.CENTER;
        GenericDraweeHierarchy hierarchy = imageView.getHierarchy();
        hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_INSIDE);
        // The placeholder stays until the first setImage call, and while a remote image is still
        // loading.
        hierarchy.setPlaceholderImage(R.drawable.ic_home_tab_my);
        imageView.setHierarchy(hierarchy);
        imageView.setLayoutParams(lp_imageview);
        // The 4dp bottom padding separates the icon from the label below it.
        imageView.setPadding(0, 0, 0, ScreenUtil.dip2px(context, 4));

        textView = new TextView(context);
        textView.setTextSize(10f);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);

        this.setOrientation(VERTICAL);
        this.addView(imageView);
        this.addView(textView);
        this.setGravity(Gravity.CENTER);
    }

    /**
     * Only stores the URIs and installs the colors; the image appears at the next setSelected
     * call.
     */
    public void setData(Uri normal, Uri pressed, String color1, String color2, String text){
        setImageNormal(normal);
        setImagePressed(pressed);
        setTextColor(color1, color2);
        setText(text);
    }

    public void setImageNormal(Uri uri) {
        this.normalImageUri = uri;
    }

    public void setImagePressed(Uri uri){
        this.pressedImageUri = uri;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // The children are marked selected too, so state-dependent drawables and the text color
        // selector switch together with the button.
        if(selected){
            imageView.setSelected(true);
            textView.setSelected(true);
            setImage(pressedImageUri);
        }else {
            imageView.setSelected(false);
            textView.setSelected(false);
            setImage(normalImageUri);
        }
    }

    public void setText(String text) {
        if (textView != null)
            textView.setText(text);
    }

    public void setTextColor(String color1, String color2){
        // Only color2 decides the format. With a '#' both strings go to generateColorSelector as
        // color strings; otherwise both are parsed with Integer.valueOf, so color1 must use the
        // same format.
        if(color2.contains("#")){
            textView.setTextColor(ImageUtils.generateColorSelector(color2, color1));
        }else {
            textView.setTextColor(ImageUtils.generateColorSelector(Integer.valueOf(color2), Integer.valueOf(color1)));
        }
    }
}
