/*
 * Builds an on-screen PIN keypad whose ten digit keys show a random permutation of 0 to 9, so key
 * positions differ each time the view is created. init binds the views, shuffles randomNums, then
 * writes the labels; the order matters because setNumberLabels reads both the shuffled array and
 * the bound TextViews. Each digit key appends the digit at its position in randomNums to
 * selectedDigits, capped at six, and updatePasswordText rebuilds password and the display from
 * that list. Done hands password to OnPasswordButtonListener only when exactly six digits are
 * held, while Cancel is forwarded whenever a listener is set.
 */
package com.cyrabex.easeui.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrabex.easeui.R;

import java.util.ArrayList;
import java.util.Random;

public class PasswordView extends RelativeLayout implements View.OnClickListener {



    /**
     * Click targets for most keys: key 10 hides the keypad, key 12 deletes the last digit, and the
     * rest enter digits.
     */
    public RelativeLayout rlBtn1, rlBtn2, rlBtn4, rlBtn5, rlBtn7, rlBtn8, rlBtn10, rlBtn11, rlBtn12;
    public Button btnCancel, btnDone;

    /**
     * Digit labels for the ten number keys: tvBtnN shows randomNums[N-1] for N up to 9, and
     * tvBtn11 shows randomNums[9].
     */
    public TextView tvBtn1, tvBtn2, tvBtn3, tvBtn4, tvBtn5, tvBtn6, tvBtn7, tvBtn8, tvBtn9, tvBtn11;

    public LinearLayout keywordLayout;

    /**
     * Digits entered so far as one-character strings in tap order; the click handler only appends
     * while fewer than six are held.
     */
    public ArrayList<String> selectedDigits = new ArrayList<>();
    public PasswordInputView passwordInput;
    /**
     * Concatenation of selectedDigits, kept equal to the displayed text by updatePasswordText;
     * empty until the first digit.
     */
    public String password;
    /**
     * Shuffled digits where slot k is both the label and the value entered for the k-th digit key,
     * so what a key shows and what it enters come from the same slot.
     */
    public int[] randomNums;

    public OnPasswordButtonListener passwordButtonListener;

    /**
     * All three constructors do the same setup: clear password, then inflate and wire the keypad
     * through init.
     */
    public PasswordView(Context context) {
        super(context);
        this.password = "";
        init(context);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.password = "";
        init(context);
    }

    public PasswordView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.password = "";
        init(context);
    }

    public final void init(Context context) {
        // Passing this as root attaches the inflated layout to this RelativeLayout, so
        // findViewById on the returned view finds the keypad children.
        View view = LayoutInflater.from(context).inflate(R.layout.qf_sdk_layout_password_view, this);
        initKeyPad(view);
        initButtons(view);
        getRandomNum();
        setNumberLabels();
    }

    public final void initKeyPad(View view) {
        keywordLayout = (LinearLayout) view.findViewById(R.id.ll_keyword);

        tvBtn1 = (TextView) view.findViewById(R.id.tv_btn_1);
        tvBtn2 = (TextView) view.findViewById(R.id.tv_btn_2);
        tvBtn3 = (TextView) view.findViewById(R.id.tv_btn_3);
        tvBtn4 = (TextView) view.findViewById(R.id.tv_btn_4);
        tvBtn5 = (TextView) view.findViewById(R.id.tv_btn_5);
        tvBtn6 = (TextView) view.findViewById(R.id.tv_btn_6);
        tvBtn7 = (TextView) view.findViewById(R.id.tv_btn_7);
        tvBtn8 = (TextView) view.findViewById(R.id.tv_btn_8);
        tvBtn9 = (TextView) view.findViewById(R.id.tv_btn_9);
        TextView tvBtn10 = (TextView) view.findViewById(R.id.tv_btn_10);
        tvBtn11 = (TextView) view.findViewById(R.id.tv_btn_11);
        TextView tvBtn12 = (TextView) view.findViewById(R.id.tv_btn_12);

        rlBtn1 = (RelativeLayout) view.findViewById(R.id.rl_btn_1);
        rlBtn2 = (RelativeLayout) view.findViewById(R.id.rl_btn_2);

        rlBtn4 = (RelativeLayout) view.findViewById(R.id.rl_btn_4);
        rlBtn5 = (RelativeLayout) view.findViewById(R.id.rl_btn_5);

        rlBtn7 = (RelativeLayout) view.findViewById(R.id.rl_btn_7);
        rlBtn8 = (RelativeLayout) view.findViewById(R.id.rl_btn_8);

        rlBtn10 = (RelativeLayout) view.findViewById(R.id.rl_btn_10);
        rlBtn11 = (RelativeLayout) view.findViewById(R.id.rl_btn_11);
        rlBtn12 = (RelativeLayout) view.findViewById(R.id.rl_btn_12);

        // Keys 3, 6 and 9 get their listener on the TextView rather than a RelativeLayout, so
        // onClick must match tv_btn_3, tv_btn_6 and tv_btn_9 for those keys.
        rlBtn1.setOnClickListener(this);
        rlBtn2.setOnClickListener(this);
        tvBtn3.setOnClickListener(this);

        rlBtn4.setOnClickListener(this);
        rlBtn5.setOnClickListener(this);
        tvBtn6.setOnClickListener(this);

        rlBtn7.setOnClickListener(this);
        rlBtn8.setOnClickListener(this);
        tvBtn9.setOnClickListener(this);

        rlBtn10.setOnClickListener(this);
        rlBtn11.setOnClickListener(this);
        rlBtn12.setOnClickListener(this);
    }

    public final void initButtons(View view) {
        passwordInput = (PasswordInputView) view.findViewById(R.id.pwd_input);
        btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        btnDone = (Button) view.findViewById(R.id.btn_done);

        // TYPE_NULL stops the field from acting as a normal text input, leaving updatePasswordText
        // to set its content from the keypad.
        passwordInput.setInputType(InputType.TYPE_NULL);
        passwordInput.setBorderWidth(0.5f);

        // Tapping the field shows the keypad again after key 10 has hidden it.
        passwordInput.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnDone.setOnClickListener(this);
    }

    /**
     * 初始化随机0-9数字
     */
    private void getRandomNum() {
        // Starts from the identity 0..9, then swaps slot i with a random slot; swaps only exchange
        // values, so the result is a permutation holding each digit once. Example: drawing index 4
        // for i=0 makes the array begin 4,1,2,3,0.
        randomNums = new int[10];
        for(int i=0; i<10;i++){
            randomNums[i] = i;
        }

        Random rd = new Random();
        for (int i = 0; i < 10; i++) {
            int index = rd.nextInt(10);
            int tmp = randomNums[index];
            randomNums[index] = randomNums[i];
            randomNums[i] = tmp;
        }
    }

    /**
     * 设置数字标签
     */
    public final void setNumberLabels() {
        // Key 10 gets no digit: index 9 goes to tvBtn11, matching the rl_btn_11 branch in onClick.
        tvBtn1.setText(randomNums[0] + "");
        tvBtn2.setText(randomNums[1] + "");
        tvBtn3.setText(randomNums[2] + "");
        tvBtn4.setText(randomNums[3] + "");
        tvBtn5.setText(randomNums[4] + "");
        tvBtn6.setText(randomNums[5] + "");
        tvBtn7.setText(randomNums[6] + "");
        tvBtn8.setText(randomNums[7] + "");
        tvBtn9.setText(randomNums[8] + "");
        tvBtn11.setText(randomNums[9] + "");
    }

    public final void updatePasswordText() {
        // Rebuilds from the whole list each time rather than appending, so both additions and
        // deletions leave password and the display in step. Example: ["3","8"] gives 38; an empty
        // list gives an empty string for both.
        String pwd = "";

        password = "";

        if(selectedDigits != null && selectedDigits.size() > 0){
            for(int index=0; index<selectedDigits.size(); index++){
                pwd += selectedDigits.get(index);
            }
            password = pwd;
        }
        passwordInput.setText(pwd);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Each digit branch appends randomNums at that key's position, e.g. with randomNums[0] = 7
        // a tap on key 1 adds 7; taps once six digits are held are ignored.
        if(id == R.id.rl_btn_1){
            if(selectedDigits.size() >= 0 && selectedDigits.size() < 6){
                selectedDigits.add(randomNums[0] + "");
                updatePasswordText();
            }
        } else if (id == R.id.rl_btn_2){

            if(selectedDigits.size() >= 0 && selectedDigits.size() < 6){
                selectedDigits.add(randomNums[1] + "");
                updatePasswordText();
            }

        } else if(id == R.id.tv_btn_3){

            if(selectedDigits.size() >= 0 && selectedDigits.size() < 6){
                selectedDigits.add(randomNums[2] + "");
                updatePasswordText();
            }

        } else if(id == R.id.rl_btn_4){

            if(selectedDigits.size() >= 0 && selectedDigits.size() < 6){
                selectedDigits.add(randomNums[3] + "");
                updatePasswordText();
            }

        } else if(id == R.id.rl_btn_5){

            if(selectedDigits.size() >= 0 && selectedDigits.size() < 6){
                selectedDigits.add(randomNums[4] + "");
                updatePasswordText();
            }

        } else if(id == R.id.tv_btn_6){

            if(selectedDigits.size() >= 0 && selectedDigits.size() < 6){
                selectedDigits.add(randomNums[5] + "");
                updatePasswordText();
            }

        } else if(id == R.id.rl_btn_7){

            if(selectedDigits.size() >= 0 && selectedDigits.size() < 6){
                selectedDigits.add(randomNums[6] + "");
                updatePasswordText();
            }

        } else if(id == R.id.rl_btn_8){

            if(selectedDigits.size() >= 0 && selectedDigits.size() < 6){
                selectedDigits.add(randomNums[7] + "");
                updatePasswordText();
            }

        } else if(id == R.id.tv_btn_9){
            if(selectedDigits.size() >= 0 && selectedDigits.size() < 6){
                selectedDigits.add(randomNums[8] + "");
                updatePasswordText();
            }
        } else if(id == R.id.rl_btn_10){
            // Hides the digit grid only; digits already collected are kept.
            keywordLayout.setVisibility(GONE);
        } else if(id == R.id.rl_btn_11){

            if(selectedDigits.size() >= 0 && selectedDigits.size() < 6){
                selectedDigits.add(randomNums[9] + "");
                updatePasswordText();
            }

        } else if(id == R.id.rl_btn_12){

            // Deletes the last digit if there is one; the refresh still runs on an empty list and
            // just redraws empty text.
            if(selectedDigits.size() > 0){
                selectedDigits.remove(selectedDigits.size() - 1);
            }

            updatePasswordText();

        } else if(id == R.id.pwd_input){
            keywordLayout.setVisibility(VISIBLE);
        } else if(id == R.id.btn_cancel){
            if(passwordButtonListener != null)
                passwordButtonListener.onCancel();
        } else if(id == R.id.btn_done){
            // With fewer than six digits Done does nothing and the listener is not told.
            if(selectedDigits != null && selectedDigits.size() == 6){
                if(passwordButtonListener != null)
                    passwordButtonListener.onDone(password);
            }
        }
    }

    /**
     * Only one listener is held; a later call replaces it and null turns both callbacks off.
     */
    public void setPasswordButtonListener(OnPasswordButtonListener passwordButtonListener) {
        this.passwordButtonListener = passwordButtonListener;
    }

    /**
     * onDone receives the six-digit string from password; onCancel carries no data.
     */
    public interface OnPasswordButtonListener {
        void onCancel();
        void onDone(String password);
    }

}
