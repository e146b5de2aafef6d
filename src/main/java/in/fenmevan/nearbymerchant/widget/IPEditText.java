/*
 * A RelativeLayout that holds four text fields for the four dot-separated parts of an address.
 * init binds the fields, stores them in a fixed order and gives each one a watcher. The watcher
 * moves focus forward when a field reaches three characters and back when a field becomes empty.
 * getIpText joins the four fields with dots, and setIpText splits a string and fills the fields
 * only when it has exactly four parts.
 */
package in.fenmevan.nearbymerchant.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;

public class IPEditText extends RelativeLayout{
    @BindView(R.id.ip_edit_one) public EditText ipEditOne;
    @BindView(R.id.ip_edit_two) public EditText ipEditTwo;
    @BindView(R.id.ip_edit_three) public EditText ipEditThree;
    @BindView(R.id.ip_edit_four) public EditText ipEditFour;

    /**
     * Holds the fields in order 0 to 3, and the watchers and both text methods index into it, so
     * its order sets the order of the address parts.
     */
    public EditText[] ipEditTexts;

    public final void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The two-argument inflate with a non-null root attaches the layout to this view, so the
        // binding searches this view's children.
        View view = inflater.inflate(R.layout.ip_edit_text, this);

        ButterKnife.bind(this, view);
        ipEditTexts = new EditText[4];
        ipEditTexts[0] = ipEditOne;
        ipEditTexts[1] = ipEditTwo;
        ipEditTexts[2] = ipEditThree;
        ipEditTexts[3] = ipEditFour;

        SegmentTextWatcher[] segmentTextWatcher = new SegmentTextWatcher[4];

        // Each watcher keeps a reference to its own field, so afterTextChanged can tell which of
        // the four fields changed.
        for (int i = 0; i < ipEditTexts.length; i++) {
            segmentTextWatcher[i] = new SegmentTextWatcher(ipEditTexts[i]);
            ipEditTexts[i].addTextChangedListener(segmentTextWatcher[i]);
        }
    }

    /**
     * Empty fields give empty segments; for example, fields "192", "", "1" and "" give "192..1.".
     */
    public String getIpText() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < ipEditTexts.length; i++) {
            sb.append(ipEditTexts[i].getText().toString());
            if (i != ipEditTexts.length-1)  sb.append(".");
        }
        return sb.toString();
    }

    public void setIpText(String text) {
        // The dot is escaped because split takes a regular expression. String.split drops trailing
        // empty strings, so "1.2.3." yields three parts and is ignored, while "1..2.3" yields four
        // parts with an empty second. text must not be null.
        String[] segmentsText = text.split("\\.");
        if (segmentsText.length != 4) {
            return ;
        }

        for (int i = 0; i < ipEditTexts.length; i++) {
            // Each setText runs that field's watcher, which can move focus as parts of length
            // three arrive; the request below then leaves focus in the last field.
            ipEditTexts[i].setText(segmentsText[i]);
        }

        ipEditTexts[3].requestFocus();
    }

    public static EditText[] getEditTexts(IPEditText ipEditText) {
        return ipEditText.ipEditTexts;
    }

    public IPEditText(Context context) {
        super(context);
        init(context);
    }

    public IPEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public IPEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The four-argument RelativeLayout constructor exists only from API 21, hence the target
     * annotation.
     */
    @TargetApi(21)
    public IPEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public class SegmentTextWatcher extends NearTextWatcher {

        public EditText editText;
        public SegmentTextWatcher(EditText editText) {
            this.editText = editText;
        }
        @Override
        public void afterTextChanged(Editable editable) {
            // The threshold is the array length minus one, which is 3; for example, typing the
            // third character into the first field moves focus to the second field with the cursor
            // at its end. The last field has no field after it, so reaching three characters there
            // moves nothing.
            if (editable.length() == getEditTexts(IPEditText.this).length-1) {
                if (editText == getEditTexts(IPEditText.this)[0]) {
                    getEditTexts(IPEditText.this)[1].requestFocus();
                    getEditTexts(IPEditText.this)[1].setSelection(getEditTexts(IPEditText.this)[1].getText().length());
                }else if (editText == getEditTexts(IPEditText.this)[1]) {
                    getEditTexts(IPEditText.this)[2].requestFocus();
                    getEditTexts(IPEditText.this)[2].setSelection(getEditTexts(IPEditText.this)[2].getText().length());
                } else if (editText == getEditTexts(IPEditText.this)[2]) {
                    getEditTexts(IPEditText.this)[3].requestFocus();
                    getEditTexts(IPEditText.this)[3].setSelection(getEditTexts(IPEditText.this)[3].getText().length());
                }
            } else if(editable.length() == 0) {
                if (editText == getEditTexts(IPEditText.this)[3]) {
                    getEditTexts(IPEditText.this)[2].requestFocus();
                    getEditTexts(IPEditText.this)[2].setSelection(getEditTexts(IPEditText.this)[2].getText().length());
                }else if (editText == getEditTexts(IPEditText.this)[2]) {
                    getEditTexts(IPEditText.this)[1].requestFocus();
                    getEditTexts(IPEditText.this)[1].setSelection(getEditTexts(IPEditText.this)[1].getText().length());
                } else if (editText == getEditTexts(IPEditText.this)[1]) {
                    getEditTexts(IPEditText.this)[0].requestFocus();
                    getEditTexts(IPEditText.this)[0].setSelection(getEditTexts(IPEditText.this)[0].getText().length());
                }
            }
        }
    }


}
