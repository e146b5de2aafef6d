/*
 * Draws a left-hand drawable level with the first line of text, instead of centred on the whole
 * text block. setLeftDrawables installs a fixed resource as the real compound left drawable, so
 * the text is laid out to its right, and keeps the given drawable in leftDrawable. onDraw paints
 * that drawable itself at the left padding, after the normal text drawing. Compound drawables are
 * sized to their minimum width and height before the superclass gets them.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;

public class DraTextView extends TextView {
    /**
     * 左图
     */
    public Drawable leftDrawable = null;

    public DraTextView(Context context) {
        super(context);
    }

    public DraTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DraTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 设置图片大小
     */
    public final Drawable prepareDrawable(Drawable drawable) {
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            return drawable;
        } else {
            return null;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //左边的Drawable绘制在第一行文字处

        // 获取compoundPaddingTop
        int compoundPaddingTop = getCompoundPaddingTop();

        if (leftDrawable != null) {
            // 计算单行文字的高度
            Rect bounds = new Rect();
            // Measures the height of one sample character in the current paint, which stands for
            // the height of one line of text.
            getPaint().getTextBounds("啊", 0, 1, bounds);
            int textHeight = bounds.height();
            // Places the drawable's bottom at the bottom of the first line: a top padding of 10, a
            // text height of 30 and a drawable height of 16 give a top of 24.
            int drawableTop = compoundPaddingTop + textHeight
                    - leftDrawable.getIntrinsicHeight();
            // save and restore undo the translation, so later drawing is not shifted.
            canvas.save();
            canvas.translate(getPaddingLeft(), drawableTop);
            leftDrawable.draw(canvas);
            canvas.restore();
        }
    }

    /**
     * 设置水平方向上TextView的图片之间的间距
     */
    @Override
    public void setCompoundDrawablePadding(int pad) {
        super.setCompoundDrawablePadding(pad);
    }

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top,
                                     Drawable right, Drawable bottom) {
        super.setCompoundDrawables(prepareDrawable(left),
                prepareDrawable(top), prepareDrawable(right),
                prepareDrawable(bottom));
    }

    public void setLeftDrawables(Drawable drawable) {
        setCompoundDrawables(ResourceUtil.getDrawable(getResources(), R.drawable.shape_circle_transparent_dot_small), null, null, null);
        leftDrawable = prepareDrawable(drawable);
    }

}
