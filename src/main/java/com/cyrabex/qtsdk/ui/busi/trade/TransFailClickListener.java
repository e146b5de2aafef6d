/*
 * Debounced butterknife click handler for the failure screen: clicks that pass
 * DebouncingOnClickListener's repeat filter reach doClick, which calls the fragment's
 * onClickCompleteBtn.
 */
package com.cyrabex.qtsdk.ui.busi.trade;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public class TransFailClickListener extends DebouncingOnClickListener {
    public final TransFailFragment_ViewBinding binding;
    public final TransFailFragment fragment;

    public TransFailClickListener(TransFailFragment_ViewBinding binding, TransFailFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is not used.
        fragment.onClickCompleteBtn();
    }
}
