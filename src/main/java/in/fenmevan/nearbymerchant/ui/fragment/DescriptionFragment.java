/*
 * Lets the user edit a free-text description and hands the result back to the hosting activity
 * when the screen is left. A factory method stores the starting text, a request code, and whether
 * that text appears as a hint or as editable content. onActivityCreated reads these values, wires
 * a character counter and opens the keyboard after a short delay. Both the system back button and
 * the app bar's back arrow go through onFragmentBackPressed, which reports the text and request
 * code to the activity, closes the keyboard and pops the back stack. onAttach must store the
 * listener before any back press, since the listener is used without a null check.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrabex.essential.utils.InputTypeUtil;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.widget.NearTextWatcher;

import timber.log.Timber;

public class DescriptionFragment extends BaseFragment {
    public static final String ARG_DESCR = "descr";
    public static final String ARG_REQUEST_CODE = "request_code";
    public static final String ARG_SHOW_DES_AS_HINT = "show_des_as_hint";
    @BindView(R.id.et_description)
    public EditText etDescription;
    @BindView(R.id.tv_words_num)
    public TextView tvWordsNum;
    /**
     * The starting text from the arguments; it is null when the one-argument factory was used.
     */
    public String description;
    /**
     * Read from the arguments and passed back unchanged with the result.
     */
    public int requestCode;

    public InteractionListener interactionListener;

    public static DescriptionFragment createFragment(String descr, int requestCode, boolean showDesAsHint) {
        Bundle b = new Bundle();
        b.putString(ARG_DESCR, descr);
        b.putInt(ARG_REQUEST_CODE, requestCode);
        b.putBoolean(ARG_SHOW_DES_AS_HINT, showDesAsHint);

        DescriptionFragment fragment = new DescriptionFragment();
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * Sets only the request code, so there is no starting text and showDesAsHint reads as false.
     */
    public static DescriptionFragment createFragment(int requestCode) {
        Bundle b = new Bundle();
        b.putInt(ARG_REQUEST_CODE, requestCode);

        DescriptionFragment fragment = new DescriptionFragment();
        fragment.setArguments(b);
        return fragment;
    }

    private void showKeyboard() {
        // Returns without doing anything if the field has not been bound.
        if (null == etDescription) {
            return;
        }
        String desc = etDescription.getText().toString();
        etDescription.setFocusableInTouchMode(true);
        etDescription.requestFocus();
        // Moves the cursor to the end of any existing text, so for "abc" it sits at index 3 and
        // typing appends.
        if (!TextUtils.isEmpty(desc)) {
            etDescription.setSelection(desc.length());
        }
        InputTypeUtil.openSoftKeyBoard(getActivity(), etDescription);
    }

    private void onBackClick(View v) {
        onFragmentBackPressed();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Timber.v("onActivityCreated");

        etDescription.addTextChangedListener(new NearTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The count is the length of the whole text, read again on every change, so
                // pasting or deleting updates it. It counts characters, not words.
                tvWordsNum.setText(getString(R.string.description_word_num, etDescription.getText().toString().length()));
            }
        });
        // Stays false when the fragment has no arguments.
        boolean showDesAsHint = false;
        if (null != getArguments()) {
            description = getArguments().getString(ARG_DESCR);
            requestCode = getArguments().getInt(ARG_REQUEST_CODE);
            showDesAsHint = getArguments().getBoolean(ARG_SHOW_DES_AS_HINT);
        }
        if (!TextUtils.isEmpty(description)) {
            // As a hint, the text shows only while the field is empty and is not returned on exit.
            // As content, it can be edited and is returned.
            if (showDesAsHint) {
                etDescription.setHint(description);
            } else {
                etDescription.setText(description);
            }
        }

        // showKeyboard runs 100 ms later on the looper of the thread that created this Handler.
        new Handler().postDelayed(() -> showKeyboard(), 100);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (null != activity) {
            // The activity must implement InteractionListener, or this cast throws
            // ClassCastException.
            interactionListener = (InteractionListener) activity;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Timber.v("onCreateView");
        View v = inflater.inflate(R.layout.fragment_desription, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public boolean onFragmentBackPressed() {
        super.onFragmentBackPressed();
        // Falls back to an empty string, never null, so the listener always receives a String.
        String desc = "";
        if (null != etDescription && null != etDescription.getText()) {
            desc = etDescription.getText().toString();
        }
        // The result is reported before the back stack is popped, so the activity gets the text
        // while this fragment is still on top.
        interactionListener.onCompleteDescription(desc, requestCode);
        InputTypeUtil.closeSoftKeyBoard(getActivity(), appBar);
        interactionListener.onDescriptionFragmentPopBack();
        getActivity().getSupportFragmentManager().popBackStack();
        return true;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        // The parameter is replaced with the activity's own bar, so the title and back arrow go
        // onto BaseActivity's app bar, and the host must be a BaseActivity.
        appBar = ((BaseActivity) getActivity()).getAppBar();
        appBar.setTitle(getString(R.string.description));
        appBar.setShowRight(false);
        appBar.setLeftNavigation(R.drawable.btn_back_orange, (v) -> onBackClick(v));
    }

    /**
     * The host activity implements this: onCompleteDescription delivers the text and request code,
     * and onDescriptionFragmentPopBack fires just before the fragment is popped.
     */
    public interface InteractionListener {
        void onCompleteDescription(String description, int requestCode);

        void onDescriptionFragmentPopBack();
    }
}
