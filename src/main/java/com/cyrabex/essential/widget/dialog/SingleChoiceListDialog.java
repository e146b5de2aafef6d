package com.cyrabex.essential.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.cyrabex.essential.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of choices of which one is picked; confirm hands on the picked index (-1 for none).
 */
public class SingleChoiceListDialog extends Dialog {

    public interface SingleChoiceListBtnClickListener {

        void onCancel();

        void onConfirm(int index);
    }

    public SingleChoiceListDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private String title;
        private String cancel;
        private String confirm;
        private boolean canceledOnTouchOutside = true;
        private List<String> dataList = new ArrayList<>();
        private SingleChoiceListBtnClickListener listener;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setCancel(String cancel) {
            this.cancel = cancel;
            return this;
        }

        public Builder setConfirm(String confirm) {
            this.confirm = confirm;
            return this;
        }

        public Builder setCanceledOnTouchOutsize(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setDataList(List<String> dataList) {
            this.dataList = dataList == null ? new ArrayList<>() : dataList;
            return this;
        }

        public Builder setSingleChoiceListBtnClickListener(SingleChoiceListBtnClickListener listener) {
            this.listener = listener;
            return this;
        }

        public SingleChoiceListDialog build(Context context) {
            SingleChoiceListDialog dialog = new SingleChoiceListDialog(context);
            LinearLayout root = DialogViews.column(context);
            root.addView(DialogViews.text(context, R.id.essential_dialog_title, title, 18, true));
            RadioGroup group = new RadioGroup(context);
            group.setId(R.id.essential_dialog_list);
            for (int i = 0; i < dataList.size(); i++) {
                RadioButton rb = new RadioButton(context);
                rb.setId(i + 1);
                rb.setText(dataList.get(i));
                group.addView(rb);
            }
            root.addView(group);
            String cancelText = android.text.TextUtils.isEmpty(cancel) ? context.getString(R.string.essential_dialog_cancel) : cancel;
            String confirmText = android.text.TextUtils.isEmpty(confirm) ? context.getString(R.string.essential_dialog_ok) : confirm;
            root.addView(DialogViews.row(context,
                    DialogViews.button(context, R.id.essential_dialog_cancel, cancelText, v -> {
                        dialog.dismiss();
                        if (listener != null) {
                            listener.onCancel();
                        }
                    }),
                    DialogViews.button(context, R.id.essential_dialog_confirm, confirmText, v -> {
                        dialog.dismiss();
                        if (listener != null) {
                            listener.onConfirm(group.getCheckedRadioButtonId() == -1 ? -1 : group.getCheckedRadioButtonId() - 1);
                        }
                    })));
            DialogViews.show(dialog, root, canceledOnTouchOutside);
            return dialog;
        }
    }
}
