/*
 * Builds a vertical list of rows in code and shows it as a popup. setSimpleContent replaces every
 * row. A tap on a row dismisses the popup and reports the row's index to the listener. The
 * listener is read at click time, so it can be set before or after the content.
 */
package com.cyrabex.essential.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyrabex.essential.model.ListIconTextModel;
import com.cyrabex.essential.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A drop-down menu of icon-and-text rows; a tap closes it and tells the listener the row.
 */
public class SimplePopWindow extends PopupWindow {

    public interface PopWindowItemClickListener {
        void onItemClick(View v, int position, long id);
    }

    /**
     * Kept so setSimpleContent can create the row views later.
     */
    private final Context context;
    private final LinearLayout list;
    private PopWindowItemClickListener listener;

    public SimplePopWindow(Context context) {
        super(context);
        this.context = context;
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        setContentView(list);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable together with outside touch lets a tap outside close the popup;
        // being focusable makes it receive key events such as back.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void setSimpleContent(List<? extends ListIconTextModel> items) {
        list.removeAllViews();
        // Null items count as an empty list, and the rows are built from a copy.
        List<ListIconTextModel> rows = new ArrayList<>(items == null ? new ArrayList<>() : items);
        int pad = ScreenUtil.dip2px(context, 12);
        int icon = ScreenUtil.dip2px(context, 20);
        for (int i = 0; i < rows.size(); i++) {
            ListIconTextModel model = rows.get(i);
            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(pad, pad, pad * 2, pad);
            if (model.getIconUri() != null) {
                ImageView iv = new ImageView(context);
                // A "res" scheme URI carries a drawable resource id as its last path segment,
                // which is parsed as an int; any other URI is loaded by the image view itself.
                if ("res".equals(model.getIconUri().getScheme())) {
                    iv.setImageResource(Integer.parseInt(model.getIconUri().getLastPathSegment()));
                } else {
                    iv.setImageURI(model.getIconUri());
                }
                row.addView(iv, new LinearLayout.LayoutParams(icon, icon));
            }
            TextView tv = new TextView(context);
            tv.setText(model.getText());
            tv.setPadding(pad, 0, 0, 0);
            row.addView(tv);
            // Copied to a final local so each row's lambda keeps its own index.
            final int position = i;
            row.setOnClickListener(v -> {
                // The popup closes before the listener runs; the index is passed as both the
                // position and the id.
                dismiss();
                if (listener != null) {
                    listener.onItemClick(v, position, position);
                }
            });
            list.addView(row);
        }
    }

    /**
     * Space between the menu's right edge and the arrow that points at the anchor.
     */
    public void setArrowRightMargin(int margin) {
        // Only the right padding is set; any earlier left, top or bottom padding is reset to 0.
        list.setPadding(0, 0, margin, 0);
    }

    public void setListener(PopWindowItemClickListener listener) {
        this.listener = listener;
    }
}
