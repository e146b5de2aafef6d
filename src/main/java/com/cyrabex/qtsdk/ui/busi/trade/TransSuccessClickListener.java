/*
 * Debounced butterknife click handler for the success screen: clicks that pass
 * DebouncingOnClickListener's repeat filter reach doClick, which calls the fragment's
 * onClickCompleteBtn.
 */
package com.cyrabex.qtsdk.ui.busi.trade;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public class TransSuccessClickListener extends DebouncingOnClickListener {
    public final TransSuccessFragment_ViewBinding binding;
    public final TransSuccessFragment fragment;

    public TransSuccessClickListener(TransSuccessFragment_ViewBinding binding, TransSuccessFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is not used.
        fragment.onClickCompleteBtn();
    }
}
