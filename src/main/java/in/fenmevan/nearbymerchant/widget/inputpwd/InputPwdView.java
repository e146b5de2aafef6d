/*
 * A six-digit PIN entry panel. It inflates its own layout and holds it as its only child. A
 * twelve-cell key grid appends a digit to inputPwd on each tap, or removes the last one, and shows
 * each entered digit as an asterisk in one of six boxes. The close and confirm buttons forward to
 * OnInputWindowClickListener, and confirm passes the entry on only when it has exactly six
 * characters. Each constructor must run initView before addView, because initView creates
 * rootView.
 */
package in.fenmevan.nearbymerchant.widget.inputpwd;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;

import java.util.LinkedList;

public class InputPwdView extends RelativeLayout {

    public    Context             context;
    public    ImageView           closeView;
    public    AppCompatTextView   confirmView;
    public    GridView            keyGrid;
    /**
     * Digits entered so far, at most six. Its length picks which box gets or loses an asterisk.
     */
    public    String              inputPwd      = "";
    /**
     * One box per digit, filled in by initView. Index i shows the digit at position i of inputPwd.
     */
    public    TextView[]          pwdTextViews  = new TextView[6];
    /**
     * Labels for keyAdapter, one per grid cell in order. getView and the click handlers rely on
     * fixed indexes 9 and 11 (see resetKeys).
     */
    public    LinkedList<String>  keys          = new LinkedList<>();
    /**
     * May stay null. Every call site checks it before use.
     */
    public    OnInputWindowClickListener payClickListener;
    public    View                rootView;

    public InputPwdView(Context context) {
        super(context);
        initView(context);
        // rootView is inflated without a parent, so it appears only once it is added here.
        addView(rootView);
    }

    public InputPwdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        addView(rootView);
    }

    public InputPwdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        addView(rootView);
    }

    /*
     * 关闭按钮事件
     */
    public void clickClose() {
        if (null != payClickListener) {
            payClickListener.onPassClose();
        }
    }

    /*
     * 确认按钮事件
     */
    public void clickConfirm() {

        // An entry whose length is not six, an empty one included, is rejected here. The listener
        // gets the error text and onPassFinish is skipped.
        if (TextUtils.isEmpty(inputPwd) || inputPwd.length() != 6) {
            if (null != payClickListener) {
                payClickListener.onShowErrorInfo(context.getString(R.string.str_please_input_pay_pwd));
            }
            return;
        }

        if (null != payClickListener) {
            payClickListener.onPassFinish(inputPwd);
        }
    }

    /**
     * 重置键盘数值
     */
    public final void resetKeys() {
        keys.clear();
        inputPwd = "";
        // Indexes 0 to 8 get "1" to "9". The inserts below put a blank cell at 9, "0" at 10 and
        // "delete" at 11, for twelve entries.
        for (int i = 1; i < 10; i++) {
            keys.add(String.valueOf(i));
        }
        keys.add(9, "");
        keys.add(10, "0");
        keys.add(11, "delete");
        // Setting the adapter again makes the grid rebuild its cells from the new list.
        keyGrid.setAdapter(keyAdapter);
    }

    /**
     * 初始化View
     */
    public final void initView(Context context) {
        this.context = context;
        // Inflated with a null root and attached by each constructor through addView.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_input_pwd, null);
        ButterKnife.bind(rootView);

        closeView = rootView.findViewById(R.id.pwd_close);
        AppCompatTextView textView = rootView.findViewById(R.id.tv_pwd_title);
        confirmView = rootView.findViewById(R.id.pwd_confirm);
        keyGrid = rootView.findViewById(R.id.gv_pass);
        pwdTextViews[0] = rootView.findViewById(R.id.tv_pass1);
        pwdTextViews[1] = rootView.findViewById(R.id.tv_pass2);
        pwdTextViews[2] = rootView.findViewById(R.id.tv_pass3);
        pwdTextViews[3] = rootView.findViewById(R.id.tv_pass4);
        pwdTextViews[4] = rootView.findViewById(R.id.tv_pass5);
        pwdTextViews[5] = rootView.findViewById(R.id.tv_pass6);

        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                clickClose();
            }
        });
        confirmView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                clickConfirm();
            }
        });

        // Runs last, because it needs the keyGrid found above.
        resetKeys();
    }

    public void setPayClickListener(OnInputWindowClickListener payClickListener) {
        this.payClickListener = payClickListener;
    }

    /**
     * Each cell's meaning comes from its index in keys. Index 9 is the blank cell, 11 is delete,
     * and all other indexes append their label.
     */
    public BaseAdapter keyAdapter = new BaseAdapter() {

        @Override
        public int getCount() {
            return keys.size();
        }

        @Override
        public Object getItem(int i) {
            return keys.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            // A recycled cell keeps its child views in a ViewHolder tag, so findViewById runs only
            // when a cell is first inflated.
            if (view == null) {
                view = View.inflate(context, R.layout.view_input_pwd_gridview_item, null);
                viewHolder = new ViewHolder();
                viewHolder.numberButton = (AppCompatButton) view.findViewById(R.id.btNumber);
                viewHolder.deleteImage = (AppCompatImageView) view.findViewById(R.id.iv_delete_pwd);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }


            viewHolder.numberButton.setText(keys.get(position));
            // The blank cell at index 9 gets its own text colour, no background and text size 16.
            if (position == 9) {
                viewHolder.numberButton.setTextColor(context.getResources().getColor(R.color.coupon_service_title_bg));
                viewHolder.numberButton.setBackgroundDrawable(null);
                viewHolder.numberButton.setTextSize(16);
            }
            // Only index 11 shows the backspace image instead of the button. The else branch
            // resets visibility, because a recycled cell may have been the delete cell before.
            if (position == 11) {
                viewHolder.numberButton.setVisibility(GONE);
                viewHolder.deleteImage.setVisibility(View.VISIBLE);
                viewHolder.deleteImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_backspace));
            } else {
                viewHolder.numberButton.setVisibility(View.VISIBLE);
                viewHolder.deleteImage.setVisibility(GONE);
            }

            // A new listener is set on every bind. It replaces the one a recycled cell had for its
            // old position.
            viewHolder.numberButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position < 11 && position != 9) { //点击0~9按钮
                        if (inputPwd.length() == 6) { //已经输入满了直接返回
                            return;
                        }

                        // Example: with inputPwd "12", tapping index 10 gives "120" and sets "*"
                        // in pwdTextViews[2]. The length check above keeps the index at 5 or
                        // lower.
                        inputPwd = inputPwd + keys.get(position);
                        pwdTextViews[inputPwd.length() - 1].setText("*");
                    }
                }
            });
            if (position == 11) {
                viewHolder.deleteImage.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The box is cleared before the entry is shortened, because the index
                        // comes from the current length. "120" clears pwdTextViews[2] and becomes
                        // "12". An empty entry is left alone.
                        if (inputPwd.length() > 0) {
                            pwdTextViews[inputPwd.length() - 1].setText("");
                            inputPwd = inputPwd.substring(0, inputPwd.length() - 1);
                        }

                    }
                });
            }

            return view;
        }

    };

    /**
     * onPassFinish gets the six-character entry, onPassClose is called when close is tapped, and
     * onShowErrorInfo gets the prompt text when confirm is tapped too early.
     */
    public interface OnInputWindowClickListener {

        void onPassFinish(String inputPwd);

        void onPassClose();

        void onShowErrorInfo(String info);
    }

    public static class ViewHolder {
        public AppCompatButton numberButton;
        public AppCompatImageView deleteImage;
    }

}
