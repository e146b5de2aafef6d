/*
 * Lays text out around the child views of a RelativeLayout, filling the free horizontal gaps
 * beside the children line by line. Measuring derives a line height from the paint. Layout records
 * the height mode and snaps every visible child to that line grid to get band boundaries. Drawing
 * turns each band into free rects, measures the text in a dry run, then draws it into those rects
 * before the children. If the dry run finds that the text needs more height than was measured, it
 * forces an exact height and requests a relayout instead of drawing that frame; without text the
 * view behaves as a plain RelativeLayout.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import in.fenmevan.nearbymerchant.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MixtureTextView extends RelativeLayout {
    public int textColor = 0xff000000;
    public int textSize = sp2px(14);
    public String text;
    public boolean firstLayout = true;
    public boolean hasText;
    /**
     * Read by readAttributes through indexes 0 to 3 in this order, so the array order and those
     * indexes must change together.
     */
    public static int[] textAttrs = {
        android.R.attr.textSize,
        android.R.attr.textColor,
        android.R.attr.text,
        android.R.attr.lineSpacingExtra
    };

    /**
     * Height of one text line in pixels, extra spacing included; set in onMeasure and used as the
     * grid step both for snapping children and for splitting bands into single lines.
     */
    public int lineHeight;
    public TextPaint textPaint;
    public Layout layout = null;
    /**
     * One entry per vertical band, each holding that band's free rects; after layoutLineRects
     * every entry holds zero or one rect.
     */
    public List<List<Rect>> lineRects = new ArrayList<>();
    /**
     * Sorted, distinct band boundaries built by getAllYCors: the top padding, the snapped child
     * tops and bottoms, and a bottom limit.
     */
    public List<Integer> yCoordinates = null;
    public HashSet<Integer> yCoordinateSet = new HashSet<>();
    /**
     * Maps a child index to its snapped band, with x holding the snapped top and y the snapped
     * bottom; gone children get no entry.
     */
    public Map<Integer, Point> childCorners = new HashMap<>();

    /**
     * Recorded on the first layout only; EXACTLY stops the view from growing and caps the last
     * band at the view height.
     */
    public int heightMode;
    /**
     * Vertical padding plus the text height found by the dry run; rebuilt on every dispatchDraw.
     */
    public int contentHeight;
    public int lineSpacingExtra;
    /**
     * Nothing clears this once it is set, so every later measure uses forcedHeightSpec instead of
     * the parent's height spec.
     */
    public boolean remeasureNeeded;
    public int forcedHeightSpec;
    /**
     * Measured height at the first layout; text that fits within it never forces a remeasure.
     */
    public int initialHeight;
    public int heightMeasureSpec;

    public MixtureTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);

        // Without a text attribute the string resource is used; if that is empty too, the view
        // acts as a plain RelativeLayout until text is set.
        if (text == null) {
            text = getResources().getString(R.string.common_blank);
        }

        if (!TextUtils.isEmpty(text)) {
            hasText = true;
        }

        textPaint = new TextPaint();
        textPaint.setDither(true);
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
    }

    /**
     * Reads the children's current bounds, so it needs a finished layout pass. Tops round down and
     * bottoms round up to the line grid, which starts at the top padding: with lineHeight 40 and
     * padding 10, a child from 95 to 175 snaps to 90 and 210. The set drops boundaries that
     * several children share.
     */
    private void getAllYCors() {
        int lineHeight = this.lineHeight;
        Set<Integer> yCoordinateSet = this.yCoordinateSet;
        yCoordinateSet.clear();
        childCorners.clear();

        for (int i = 0, count = getChildCount(); i < count; i++) {
            View child = getChildAt(i);

            if (child.getVisibility() == GONE) {
                continue;
            }

            // snap child bounds to the text line grid
            int top = (child.getTop() - getPaddingTop()) / lineHeight * lineHeight + getPaddingTop();
            yCoordinateSet.add(top);
            int bottomRelative = child.getBottom() - getPaddingTop();
            int remainder = bottomRelative % lineHeight;

            if (remainder != 0) {
                bottomRelative = (bottomRelative / lineHeight + 1) * lineHeight;
            }

            int bottom = bottomRelative + getPaddingTop();
            yCoordinateSet.add(bottom);
            childCorners.put(i, new Point(top, bottom));
        }

        // The top padding opens the first band and the last value closes the last band; without an
        // exact height, Integer.MAX_VALUE leaves that band open, so the text below the children is
        // limited only by its own line count.
        yCoordinateSet.add(getPaddingTop());

        if (heightMode == MeasureSpec.EXACTLY) {
            yCoordinateSet.add(getHeight());
        } else {
            yCoordinateSet.add(Integer.MAX_VALUE);
        }

        List<Integer> orderedCoordinate = new ArrayList<>(yCoordinateSet);
        Collections.sort(orderedCoordinate);
        this.yCoordinates = orderedCoordinate;
    }

    /**
     * Lays out a fixed string resource at width 0 and takes its first line's height plus
     * lineSpacingExtra, so the result follows the paint's current text size and has to run after
     * that size is applied.
     */
    public final void updateLineHeight() {
        String notice = getContext().getString(R.string.privilege_preview_notice);
        layout = new StaticLayout(notice, textPaint, 0, Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
        //noinspection SuspiciousNameCombination
        lineHeight = layout.getLineBottom(0) - layout.getLineTop(0) + lineSpacingExtra;
    }

    /**
     * Returns the horizontal spans of the children whose snapped band covers all of [top, bottom],
     * sorted by left, with overlapping spans merged. Because the bands come from the children's
     * own snapped edges, a child covers a band either fully or not at all. Example: spans 0–50 and
     * 40–90 merge into 0–90, while 100–120 stays separate.
     */
    public final List<Rect> getRowRects(int top, int bottom) {
        List<Rect> rowRects = new ArrayList<>();

        for (int i = 0, count = getChildCount(); i < count; i++) {
            View child = getChildAt(i);
            Point childCorner = childCorners.get(i);

            if (childCorner == null) {
                continue;
            }

            int ytop = childCorner.x;
            int ybottom = childCorner.y;

            if (ytop > top || ybottom < bottom) {
                continue;
            }

            rowRects.add(new Rect(child.getLeft(), top, child.getRight(), bottom));
        }

        Collections.sort(rowRects, (lRect, rRect) -> compareByLeft(lRect, rRect));

        if (rowRects.size() < 2) {
            return rowRects;
        }

        // merge overlapping child rects
        List<Rect> allRects = new ArrayList<>();
        Rect first = rowRects.get(0);

        for (int i = 1, count = rowRects.size(); i < count; i++) {
            Rect second = rowRects.get(i);

            // Only spans that truly overlap are merged; spans that merely touch stay separate, and
            // layoutLineRects finds no gap between them.
            if (Rect.intersects(first, second)) {
                int left = Math.min(first.left, second.left);
                int right = Math.max(first.right, second.right);
                first = new Rect(left, top, right, bottom);
            } else {
                allRects.add(first);
                first = second;
            }
        }

        allRects.add(first);
        return allRects;
    }

    /**
     * Called once for each free rect while drawing; the layout adds no line spacing of its own.
     */
    public final StaticLayout createLayout(String source, int width) {
        return new StaticLayout(source, textPaint, width, Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        if (!hasText) {
            super.dispatchDraw(canvas);
            return;
        }

        // Starts at the padding because drawTextLines adds the measured text lines to it.
        contentHeight = getPaddingBottom() + getPaddingTop();

        layoutLineRects();

        // The dry run and the real draw share the rects computed just above; when the dry run
        // requests a relayout, this frame draws nothing, not even the children.
        if (drawTextLines(null)) {
            return;
        }

        drawTextLines(canvas);
        super.dispatchDraw(canvas);
    }

    public static int compareByLeft(Rect rect1, Rect rect2) {
        return rect1.left > rect2.left ? 1 : -1;
    }

    public int dp2px(int dpVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal,
            getResources().getDisplayMetrics());
    }

    /**
     * Adds the free span between the row's left limit and the first child span, when there is room
     * for one.
     */
    public final void addLeftGap(Rect first, List<Rect> rowRects, int top, int bottom, int left) {
        if (first.left > left) {
            rowRects.add(new Rect(left, top, first.left, bottom));
        }
    }

    /**
     * Adds the free span between the last child span and the row's right limit, when there is room
     * for one.
     */
    public final void addRightGap(Rect last, List<Rect> rowRects, int top, int bottom, int right) {
        if (last.right < right) {
            rowRects.add(new Rect(last.right, top, right, bottom));
        }
    }

    /**
     * Turns each band between consecutive yCoordinates into free rects. A band no child covers
     * gets the full width; otherwise it gets the gaps left of, between and right of the child
     * spans. It depends on yCoordinates from the last layout and on lineHeight from measuring.
     */
    public final void layoutLineRects() {
        int lineHeight = this.lineHeight;

        List<List<Rect>> lineRects = this.lineRects;
        List<Integer> yCors = this.yCoordinates;

        lineRects.clear();

        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();

        for (int i = 0; i < yCors.size() - 1; i++) {
            int top = yCors.get(i);
            int bottom = yCors.get(i + 1);
            List<Rect> rowRects = new ArrayList<>();
            List<Rect> childRects = getRowRects(top, bottom);
            int count = childRects.size();

            switch (count) {
                case 0:
                    rowRects.add(new Rect(left, top, right, bottom));
                    break;
                case 1:
                    Rect rect = childRects.get(0);
                    addLeftGap(rect, rowRects, top, bottom, left);
                    addRightGap(rect, rowRects, top, bottom, right);
                    break;
                default:
                    addLeftGap(childRects.get(0), rowRects, top, bottom, left);

                    for (int j = 0; j < childRects.size() - 1; j++) {
                        Rect first = childRects.get(j);
                        Rect second = childRects.get(j + 1);

                        if (first.right < second.left) {
                            rowRects.add(new Rect(first.right, top, second.left, bottom));
                        }
                    }

                    addRightGap(childRects.get(childRects.size() - 1), rowRects, top, bottom, right);
                    break;
            }

            lineRects.add(rowRects);
        }

        // split rows with several gaps into single-line rects, one per gap and line
        List<List<Rect>> overallRects = new ArrayList<>(lineRects);
        int overallIndex = 0;

        for (int i = 0, count = lineRects.size(); i < count; i++) {
            List<Rect> rowRects = lineRects.get(i);

            if (rowRects.size() <= 1) {
                continue;
            }

            // overallIndex holds how far earlier splits have shifted the later rows, so
            // insertIndex is this row's current position in overallRects. Example: splitting row 1
            // into four rects moves overallIndex to 3, so row 3 then sits at index 6.
            int insertIndex = overallIndex + i;
            overallRects.remove(rowRects);
            overallIndex--;

            Rect firstRect = rowRects.get(0);
            int rowCount = firstRect.height() / lineHeight;
            // drawTextLines counts each line of a split band once per gap, so the lines of the
            // extra gaps are taken off here. Example: three lines with two gaps give six rects,
            // and when all of them receive text the net count is three lines.
            contentHeight -= (rowRects.size() - 1) * rowCount * lineHeight;

            // Line-major order: all the gaps of one line come before the next line, so the text
            // reads across the children before it moves down.
            for (int index = 0; index < rowCount; index++) {
                for (int j = 0; j < rowRects.size(); j++) {
                    overallIndex++;
                    Rect newRect = new Rect(
                        rowRects.get(j).left,
                        firstRect.top + index * lineHeight,
                        rowRects.get(j).right,
                        firstRect.top + index * lineHeight + lineHeight);

                    overallRects.add(insertIndex++, Arrays.asList(newRect));
                }
            }
        }
        this.lineRects = overallRects;
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, textAttrs);
        textSize = a.getDimensionPixelSize(0, textSize);
        textColor = a.getColor(1, textColor);
        // Null when the attribute is absent; the constructor then falls back to the string
        // resource.
        text = a.getString(2);
        lineSpacingExtra = a.getDimensionPixelSize(3, lineSpacingExtra);
        a.recycle();
    }

    public String getText() {
        return text;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getTextSize() {
        return textSize;
    }

    /**
     * Draws the text into the free rects; with a null canvas it only measures
     * and returns true when a relayout with a larger height was requested.
     */
    public final boolean drawTextLines(Canvas canvas) {
        boolean dryRun = canvas == null;

        int lineHeight = this.lineHeight;
        List<List<Rect>> rectagnles = this.lineRects;
        String text = this.text;

        int charCount = text.length();
        int drawnCharCount = 0;
        int lineCount = 0;

        for (int i = 0; i < rectagnles.size(); i++) {
            List<Rect> rowRects = rectagnles.get(i);

            if (rowRects.isEmpty()) {
                continue;
            }

            // After layoutLineRects each band holds at most one rect, so the first rect is the
            // whole band.
            Rect rect = rowRects.get(0);

            int width = rect.width();
            int height = rect.height();
            // Each rect gets a fresh layout of the remaining text, so the line breaks follow that
            // rect's own width.
            String subText = text.substring(drawnCharCount);

            layout = createLayout(subText, width);
            // The rect's line capacity, capped by the number of lines the remaining text needs; in
            // the open last band the capacity is huge, so the text's line count decides.
            int rows = height / lineHeight;

            if (layout.getLineCount() < rows) {
                rows = layout.getLineCount();
            }

            if (!dryRun) {
                canvas.save();
                canvas.translate(rect.left, rect.top);
                // The clip hides whatever the layout wraps beyond the kept rows; that text is laid
                // out again from its start in the next rect.
                canvas.clipRect(0, 0, rect.width(), layout.getLineBottom(rows - 1) - layout.getLineTop(0));
                layout.draw(canvas);
                canvas.restore();
            }

            // getLineEnd gives an offset into subText, so adding it to the running count keeps
            // drawnCharCount indexed into the full text.
            int lineEnd = layout.getLineEnd(rows - 1);
            drawnCharCount += lineEnd;
            lineCount += rows;

            if (drawnCharCount >= charCount) {
                break;
            }
        }

        if (dryRun) {
            contentHeight += lineHeight * lineCount;

            // No growth when the text fits the first measured height, the view already has this
            // height, or the height is exact. Example: an initial height of 200, padding 20 and
            // six 40-pixel lines give 260, so the view is remeasured at exactly 260.
            if (contentHeight <= initialHeight ||
                getHeight() == contentHeight ||
                heightMode == MeasureSpec.EXACTLY) {
                return false;
            }

            forcedHeightSpec = MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY);
            remeasureNeeded = true;
            requestLayout();
            return true;
        }

        return false;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (firstLayout) {
            // Taken from the spec stored by the first onMeasure, so later forced exact specs leave
            // heightMode unchanged.
            heightMode = MeasureSpec.getMode(heightMeasureSpec);
            firstLayout = false;
            initialHeight = getMeasuredHeight();
        }

        super.onLayout(changed, l, t, r, b);

        if (!hasText) {
            return;
        }

        // Uses the child positions that super.onLayout has just set.
        getAllYCors();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!hasText) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        // Stored for onLayout, which reads its mode on the first layout.
        this.heightMeasureSpec = heightMeasureSpec;

        textPaint.setTextSize(textSize);
        updateLineHeight();

        // A height forced by an earlier dry run replaces the parent's height spec.
        if (remeasureNeeded) {
            super.onMeasure(widthMeasureSpec, forcedHeightSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setText(String text) {
        // Empty or null text switches the view to plain RelativeLayout behaviour but keeps the
        // previous string in text.
        if (TextUtils.isEmpty(text)) {
            hasText = false;
            requestLayout();
            return;
        }

        hasText = true;
        this.text = text;
        requestLayout();
        invalidate();
    }

    public void setTextColor(int textColor) {
        textPaint.setColor(textColor);
        this.textColor = textColor;
        invalidate();
    }

    public void setTextSize(int size) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public void setTextSize(int unit, int size) {
        // Units other than pixels, dip and sp leave textSize unchanged, though the paint is still
        // updated and a relayout is still requested.
        switch (unit) {
            case TypedValue.COMPLEX_UNIT_PX:
                textSize = size;
                break;
            case TypedValue.COMPLEX_UNIT_DIP:
                textSize = dp2px(size);
                break;
            case TypedValue.COMPLEX_UNIT_SP:
                textSize = sp2px(size);
                break;
            default:
                break;
        }

        textPaint.setTextSize(textSize);
        requestLayout();
        invalidate();
    }

    public int sp2px(int spVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spVal,
            getResources().getDisplayMetrics());
    }
}
