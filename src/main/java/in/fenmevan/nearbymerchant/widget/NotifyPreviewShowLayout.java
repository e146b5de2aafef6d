/*
 * Builds a vertical white panel with a 20dp top padding. It can start with a title row taken from
 * an XML attribute, and then gets one example row per preview entry, each showing HTML-formatted
 * text above a remotely loaded image. Every constructor routes to init, which sets up the layout
 * and the optional title. setPreviewData is called later and only appends rows, so calling it
 * twice shows the entries twice instead of replacing them.
 */
package in.fenmevan.nearbymerchant.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.essential.utils.ScreenUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.notify.NotifyCouponPreEntity;

import java.util.List;

public class NotifyPreviewShowLayout extends LinearLayout {

    public Context context;

    public NotifyPreviewShowLayout(Context context) {
        super(context);
        init(context, null);
    }

    public NotifyPreviewShowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public NotifyPreviewShowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public NotifyPreviewShowLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * The one-argument constructor passes null attrs, so a view created in code never gets a title
     * row.
     */
    public final void init(Context context, AttributeSet attrs) {
        this.context = context;
        setPadding(0, ScreenUtil.dip2px(context, 20.0f), 0, 0);
        setBackgroundResource(R.color.palette_white);
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NotifyPreviewShowLayout);
            // Index 0 is the first attribute of the NotifyPreviewShowLayout styleable. A missing
            // or empty value skips the title entirely.
            String titleText = typedArray.getString(0);
            if (!TextUtils.isEmpty(titleText)) {
                // Inflating with this as root attaches the title at once, ahead of any rows added
                // later, so it always stays on top.
                View titleView = LayoutInflater.from(context).inflate(R.layout.view_notify_preview_example_title, this);
                TextView titleTextView = (TextView) titleView.findViewById(R.id.tv_title);
                titleTextView.setText(titleText);
            }
            // Recycle only after the string has been read, because the TypedArray must not be used
            // after it is returned.
            typedArray.recycle();
        }
    }

    /**
     * A null list does nothing and an empty list adds nothing. Existing children are never
     * removed.
     */
    public void setPreviewData(List<NotifyCouponPreEntity.PreShow> preShowList) {
        if (preShowList != null) {
            for (NotifyCouponPreEntity.PreShow preShow : preShowList) {
                // Inflating with attachToRoot false lets the layout params resolve against this
                // parent, while the row is attached explicitly by the addView call at the end of
                // the loop.
                View exampleView = LayoutInflater.from(context).inflate(R.layout.include_notify_preview_show_example, this, false);
                TextView textView = (TextView) exampleView.findViewById(R.id.tv_text);
                SimpleDraweeView dvImage = (SimpleDraweeView) exampleView.findViewById(R.id.dv_image);

                textView.setText(Html.fromHtml(preShow.getTitle()));

                // The ratio is width over height, so an image view 300px wide becomes about 429px
                // tall (300 / 0.7).
                dvImage.setAspectRatio(0.7f);
                // Each row builds its own hierarchy because a Fresco drawee hierarchy cannot be
                // shared between views. CENTER_INSIDE scales the image down without cropping, and
                // the 300ms fade softens the load.
                GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources())
                        .setFadeDuration(300)
                        .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_INSIDE)
                        .build();
                dvImage.setHierarchy(hierarchy);
                dvImage.setImageURI(preShow.getUrl());

                addView(exampleView);
            }
        }
    }

}
