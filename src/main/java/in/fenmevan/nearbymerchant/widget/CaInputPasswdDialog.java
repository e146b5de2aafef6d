/*
 * Dialog with two name labels, an optional message, a text input and two buttons, configured
 * through a Builder. Builder.build passes itself to the dialog constructor, which stores it and
 * then sets the content layout. The overridden setContentView calls initViews, which finds the
 * views, copies each builder value that is set onto them and wires the buttons. The left button
 * closes the dialog and the right one does not; both pass the trimmed input to the
 * OnBtnClickListener. The window asks for the soft keyboard to be shown.
 */
package in.fenmevan.nearbymerchant.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import in.fenmevan.nearbymerchant.R;

public class CaInputPasswdDialog extends Dialog {

    public com.cyrabex.essential.widget.BoldTextView sourceNameView;
    public com.cyrabex.essential.widget.BoldTextView destNameView;
    public TextView leftButton;
    public TextView rightButton;
    public TextView contentText;
    public EditText editText;
    /**
     * Receives both button clicks; initViews takes it from the builder, or setOnBtnClickListener
     * replaces it.
     */
    public Builder.OnBtnClickListener btnClickListener;
    public Builder builder;

    public CaInputPasswdDialog(Context context, Builder builder) {
        this(context, R.style.publish_dialog);
        // The builder must be stored before setContentView, because the override passes it to
        // initViews; in the other order initViews would see null and skip all configuration.
        this.builder = builder;
        setContentView(R.layout.view_dialog_ca_input_passwd);

    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * A null name leaves the layout's text in place.
     */
    public void setSourceName(String soureName) {
        if (null == soureName) {
            return;
        }
        this.sourceNameView.setText(soureName);
    }

    public void setDestName(String destName) {
        if (null == destName) {
            return;
        }
        this.destNameView.setText(destName);
    }

    public void setOnBtnClickListener(Builder.OnBtnClickListener onBtnClickListener) {
        this.btnClickListener = onBtnClickListener;
    }

    /**
     * Both overrides run initViews after the layout is set, so the view fields are filled only
     * once a content view exists.
     */
    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        initViews(getContext(), builder);
    }

    @Override
    public void setContentView(@NonNull View view) {
        super.setContentView(view);
        initViews(getContext(), builder);
    }

    public final void initViews(Context context, Builder builder) {
        sourceNameView = findViewById(R.id.btv_source_name);
        destNameView = findViewById(R.id.btv_dest_name);
        contentText = findViewById(R.id.tv_content);
        leftButton = findViewById(R.id.tv_dialog_simple_edit_left_btn);
        rightButton = findViewById(R.id.tv_dialog_simple_edit_right_btn);
        editText = findViewById(R.id.et_dialog_simple_edit_content);


        // Without a builder, only the view lookups, the click wiring and the soft-input mode
        // apply.
        if (builder != null) {

            btnClickListener = Builder.getConfirmClickListener(builder);

            if (Builder.getSourceName(builder) != null) {
                setSourceName(Builder.getSourceName(builder));
            }

            if (Builder.getDestName(builder) != null) {
                setDestName(Builder.getDestName(builder));
            }

            // editHint and both button texts default to an empty string, not null, so they pass
            // these checks and replace the layout's text with empty text unless the builder was
            // given null.
            if (Builder.getEditHint(builder) != null) {
                editText.setHint(Builder.getEditHint(builder));
            }

            // content also defaults to an empty string, so the message view is made visible even
            // when no content was set; only null keeps the layout's visibility.
            if (Builder.getContent(builder) != null) {
                contentText.setVisibility(View.VISIBLE);
                contentText.setText(Builder.getContent(builder));
            }

            if (Builder.getLeftBtnText(builder) != null) {
                leftButton.setText(Builder.getLeftBtnText(builder));
            }

            if (Builder.getRightBtnText(builder) != null) {
                rightButton.setText(Builder.getRightBtnText(builder));
            }

            // -1 is the builder's default and keeps the layout's input type.
            if (Builder.getInputType(builder) != -1) {
                editText.setInputType(Builder.getInputType(builder));
            }

            // 0 (the default) or less skips this. The value goes to setMaxEms, which caps the
            // field width in ems, and to a length filter that limits how many characters can be typed.
            if (Builder.getMaxInputLength(builder) > 0) {
                editText.setMaxEms(Builder.getMaxInputLength(builder));
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Builder.getMaxInputLength(builder))});
            }

            btnClickListener = Builder.getConfirmClickListener(builder);

            // The builder's default is false, so touches outside do not cancel the dialog unless
            // it is enabled.
            setCanceledOnTouchOutside(Builder.isTouchOutDismiss(builder));

        }

        leftButton.setOnClickListener(view -> onLeftButtonClicked(view));
        rightButton.setOnClickListener(view -> onRightButtonClicked(view));


        // Asks for the soft keyboard to be shown whenever this window gains focus.
        Window window = getWindow();
        if (null != window) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }


    }

    public EditText getEtView() {
        return editText;
    }

    /**
     * Sets the field's text, not its hint, and moves the cursor to the end. A length filter from
     * setEditInputMaxLength can shorten the text below the selection: with max length 6, an
     * 8-character string is cut to 6, and setSelection(8) throws the IndexOutOfBoundsException
     * caught here.
     */
    public void setEditMsg(String hint) {
        try {
            if (null != editText) {
                if (!TextUtils.isEmpty(hint)) {
                    editText.setText(hint);
                    editText.setSelection(hint.length());
                } else {
                    editText.setText("");
                }
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    /**
     * Trimmed, so input made only of spaces reaches the listener as an empty string.
     */
    public String getEditMsg() {
        return editText.getText().toString().trim();
    }

    /**
     * Dismisses before notifying, so the listener runs after the dialog has closed.
     */
    private void onLeftButtonClicked(View view) {
        dismiss();
        if (null != btnClickListener) {
            btnClickListener.onLeftBtnClick(getEditMsg());
        }
    }

    /**
     * The dialog stays open; something else has to call dismiss.
     */
    private void onRightButtonClicked(View view) {
        if (null != btnClickListener) {
            btnClickListener.onRightBtnClick(getEditMsg());
        }
    }


    /**
     * Sets only the theme. With no builder and no content view, the view fields stay null until
     * setContentView is called.
     */
    public CaInputPasswdDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    /**
     * Holds the settings for one dialog. initViews reads them when the content view is set, so
     * changes made after build apply only if setContentView is called again.
     */
    public static class Builder {
        public String sourceName;
        public String destName;
        public String content = "";
        public String editHint = "";
        public String leftBtnText = "";
        public String rightBtnText = "";
        public int inputType = -1;
        /**
         * 0 by default, which initViews treats as no limit.
         */
        public int maxInputLength;
        public OnBtnClickListener confirmClickListener;
        public boolean touchOutDismiss;


        public CaInputPasswdDialog build(Context context) {
            return new CaInputPasswdDialog(context, this);
        }

        public Builder setDestName(String destName) {
            this.destName = destName;
            return this;
        }

        public Builder setSourrceName(String sourceName) {
            this.sourceName = sourceName;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setEditHint(String editHint) {
            this.editHint = editHint;
            return this;
        }

        public Builder setLeftBtnText(String leftBtnText) {
            this.leftBtnText = leftBtnText;
            return this;
        }

        public Builder setRightBtnText(String rightBtnText) {
            this.rightBtnText = rightBtnText;
            return this;
        }

        public Builder setEditInputType(int type) {
            this.inputType = type;
            return this;
        }

        public Builder setEditInputMaxLength(int maxLength) {
            this.maxInputLength = maxLength;
            return this;
        }

        public Builder setConfirmClickListener(OnBtnClickListener clickListener) {
            this.confirmClickListener = clickListener;
            return this;
        }

        public Builder setTouchOutDismiss(boolean dismiss) {
            this.touchOutDismiss = dismiss;
            return this;
        }

        public interface OnBtnClickListener {
            void onLeftBtnClick(String msg);

            void onRightBtnClick(String msg);
        }

        /**
         * Static accessors used by initViews; each one returns a field of the given builder
         * directly.
         */
        public static OnBtnClickListener getConfirmClickListener(Builder builder) {
            return builder.confirmClickListener;
        }

        public static String getSourceName(Builder builder) {
            return builder.sourceName;
        }

        public static String getDestName(Builder builder) {
            return builder.destName;
        }

        public static String getEditHint(Builder builder) {
            return builder.editHint;
        }

        public static String getContent(Builder builder) {
            return builder.content;
        }

        public static String getLeftBtnText(Builder builder) {
            return builder.leftBtnText;
        }

        public static String getRightBtnText(Builder builder) {
            return builder.rightBtnText;
        }

        public static int getInputType(Builder builder) {
            return builder.inputType;
        }

        public static int getMaxInputLength(Builder builder) {
            return builder.maxInputLength;
        }

        public static boolean isTouchOutDismiss(Builder builder) {
            return builder.touchOutDismiss;
        }


    }


}
