/*
 * A DialogFragment whose text and listeners come from a Builder given through setBuilder and read
 * back through getBuilder. Each Builder setter returns the concrete builder type T, so calls chain
 * on a subclass builder without casts, and build produces the matching dialog type D. The cancel
 * and dismiss callbacks run DialogFragment's own handling first and then the builder's listeners.
 */
package com.cyrabex.qtsdk.ui.widget.dialog;

import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * Base of the SDK's dialogs: a DialogFragment set up from its Builder's values.
 */
public abstract class QFBaseDialog<B extends QFBaseDialog.Builder> extends DialogFragment {

    /**
     * Null until setBuilder is called; the callbacks below check for that, so a dialog without a
     * builder behaves as a plain DialogFragment.
     */
    private B builder;

    public void setBuilder(B builder) {
        this.builder = builder;
    }

    public B getBuilder() {
        return builder;
    }

    /** The builder's cancel and dismiss listeners, which DialogFragment's own ones would replace. */
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // super runs first, so DialogFragment finishes its own cancel handling before the
        // builder's listener is told.
        super.onCancel(dialog);
        if (builder != null && builder.getOnCancelListener() != null) {
            builder.getOnCancelListener().onCancel(dialog);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // DialogFragment's own dismissal handling runs before the builder's listener is told.
        super.onDismiss(dialog);
        if (builder != null && builder.getOnDismissListener() != null) {
            builder.getOnDismissListener().onDismiss(dialog);
        }
    }

    /**
     * The dialog is passed back with each click, so a listener can dismiss it or read its builder.
     */
    public interface OnDialogButtonClickListener {
        void onPositive(QFBaseDialog dialog);

        void onNegative(QFBaseDialog dialog);
    }

    /**
     * The unchecked cast to T in each setter holds only when a subclass names itself as T, as in
     * class MyBuilder extends Builder<MyBuilder, MyDialog>.
     */
    @SuppressWarnings("unchecked")
    public abstract static class Builder<T extends Builder, D extends QFBaseDialog> {
        private String title;
        private String content;
        private String positiveBtnText;
        private String negativeBtnText;
        /**
         * Defaults to true; the other fields start as null, meaning not set.
         */
        private boolean cancelOnTouchOutside = true;
        private DialogInterface.OnCancelListener onCancelListener;
        private DialogInterface.OnDismissListener onDismissListener;
        private OnDialogButtonClickListener onDialogButtonClickListener;

        /**
         * Makes the concrete dialog. setBuilder must be called on it with this builder, or its
         * getBuilder and callbacks will not see these values.
         */
        public abstract D build();

        public T setTitle(String title) {
            this.title = title;
            // Returning this as T keeps a chain on the subclass's type: new
            // MyBuilder().setTitle("A").setContent("B").build().
            return (T) this;
        }

        public T setContent(String content) {
            this.content = content;
            return (T) this;
        }

        public T setPositiveBtnText(String text) {
            this.positiveBtnText = text;
            return (T) this;
        }

        public T setNegativeBtnText(String text) {
            this.negativeBtnText = text;
            return (T) this;
        }

        public T setCancelOnTouchOutside(boolean cancel) {
            this.cancelOnTouchOutside = cancel;
            return (T) this;
        }

        public T setOnCancelListener(DialogInterface.OnCancelListener listener) {
            this.onCancelListener = listener;
            return (T) this;
        }

        public T setOnDismissListener(DialogInterface.OnDismissListener listener) {
            this.onDismissListener = listener;
            return (T) this;
        }

        public T setOnDialogButtonClickListener(OnDialogButtonClickListener listener) {
            this.onDialogButtonClickListener = listener;
            return (T) this;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getPositiveBtnText() {
            return positiveBtnText;
        }

        public String getNegativeBtnText() {
            return negativeBtnText;
        }

        /**
         * True unless setCancelOnTouchOutside(false) was called.
         */
        public boolean getCancelOnTouchOutside() {
            return cancelOnTouchOutside;
        }

        public DialogInterface.OnCancelListener getOnCancelListener() {
            return onCancelListener;
        }

        public DialogInterface.OnDismissListener getOnDismissListener() {
            return onDismissListener;
        }

        public OnDialogButtonClickListener getOnDialogButtonClickListener() {
            return onDialogButtonClickListener;
        }
    }
}
