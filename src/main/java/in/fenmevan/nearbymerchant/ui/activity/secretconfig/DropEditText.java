/*
 * Implements an edit box with a drop-down icon; tapping the icon shows a popup list, and picking
 * an entry copies its text into the box. The constructor inflates the layout and the list view and
 * reads the styled attributes. onFinishInflate then wires the children using those values.
 * setAdapter fills the list and creates the popup that onClick and onItemClick show and dismiss.
 */
package in.fenmevan.nearbymerchant.ui.activity.secretconfig;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import in.fenmevan.nearbymerchant.R;

public class DropEditText extends FrameLayout implements View.OnClickListener, AdapterView.OnItemClickListener {
    public EditText editText;
    public ImageView dropImage;
    public PopupWindow popupWindow;
    public WrapListView listView;
    public int iconResId;
    public int widthMode;
    public String hint;

    public DropEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        LayoutInflater.from(context).inflate(R.layout.layout_drop_edit, this);

        // Inflated without a parent because it becomes the content view of the PopupWindow that
        // setAdapter creates.
        listView = (WrapListView) LayoutInflater.from(context).inflate(R.layout.popup_dropedit_view, null);

        // Attributes are read by position. Index 0 is the icon, defaulting to the launcher icon;
        // index 1 is the width mode, defaulting to 0; index 2 is the hint, which may be null.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DropEditText, defStyle, 0);
        iconResId = ta.getResourceId(0,
                R.mipmap.ic_launcher);
        widthMode = ta.getInt(1, 0);
        hint = ta.getString(2);
        ta.recycle();


    }

    public EditText getEditText() {
        return editText;
    }

    public String getText() {
        return editText.getText().toString();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dropview_image) {
            // popupWindow is created only by setAdapter; this toggle relies on it already
            // existing. The popup opens below this view, offset 5 px down.
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                popupWindow.showAsDropDown(this, 0, 5);
            }
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        editText = (EditText) findViewById(R.id.dropview_edit);
        dropImage = (ImageView) findViewById(R.id.dropview_image);
        editText.setSelectAllOnFocus(true);
        dropImage.setImageResource(iconResId);
        if (!TextUtils.isEmpty(hint)) {
            editText.setHint(hint);
        }
        dropImage.setOnClickListener(this);
        listView.setOnItemClickListener(this);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The chosen entry's toString() becomes the edit text, so the adapter's items must render
        // as the text to insert.
        editText.setText(listView.getAdapter().getItem(position).toString());
        popupWindow.dismiss();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // When the width mode is 0, the list width follows this view's measured width each time
        // the layout changes.
        if (changed && widthMode == 0) {
            listView.setListWidth(getMeasuredWidth());
        }
    }

    /**
     * 设置数据列表
     */
    public void setAdapter(BaseAdapter adapter) {
        listView.setAdapter(adapter);

        // Each call replaces the popup with a new one around the same list view. A focusable popup
        // takes input focus while it is shown.
        popupWindow = new PopupWindow(listView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setFocusable(true);
    }

    /**
     * 设置编辑框内容
     */
    public void setText(String text) {
        editText.setText(text);
    }
}
