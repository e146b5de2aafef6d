package com.cyrabex.essential.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.cyrabex.essential.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A titled list; a tap on a row tells the listener the row and the dialog (which stays open).
 */
public class ListDialog extends Dialog {

    public interface OnItemClickListener {
        void onItemClick(int position, DialogInterface dialog);
    }

    public ListDialog(Context context) {
        super(context);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private String title;
        private List<String> data = new ArrayList<>();
        private ListAdapter adapter;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setData(List<String> data) {
            this.data = data == null ? new ArrayList<>() : data;
            return this;
        }

        public Builder setData(String[] data) {
            return setData(data == null ? null : Arrays.asList(data));
        }

        /**
         * Rows drawn by this adapter instead of the plain text of the data.
         */
        public Builder setAdapter(ListAdapter adapter) {
            this.adapter = adapter;
            return this;
        }

        public ListDialog build(Context context, OnItemClickListener listener) {
            ListDialog dialog = new ListDialog(context);
            LinearLayout root = DialogViews.column(context);
            root.addView(DialogViews.text(context, R.id.essential_dialog_title, title, 18, true));
            ListView listView = new ListView(context);
            listView.setId(R.id.essential_dialog_list);
            listView.setAdapter(adapter != null ? adapter
                    : new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, data));
            listView.setOnItemClickListener((parent, view, position, id) -> {
                if (listener != null) {
                    listener.onItemClick(position, dialog);
                }
            });
            root.addView(listView);
            DialogViews.show(dialog, root, true);
            return dialog;
        }
    }
}
