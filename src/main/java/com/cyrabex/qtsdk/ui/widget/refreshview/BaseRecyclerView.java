/*
 * Only the two-argument constructor is declared, so the view is built either from a layout file or
 * in code with a null attribute set.
 */
package com.cyrabex.qtsdk.ui.widget.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical RecyclerView; BaseViewHolder is the holder the SDK's lists extend.
 */
public class BaseRecyclerView extends RecyclerView {

    public BaseRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Set in the constructor, so every instance already has a LinearLayoutManager. A later
        // setLayoutManager call replaces it.
        setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * Adds nothing to RecyclerView.ViewHolder.
     */
    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
