/*
 * Binds the login screen's views to the fields of a LoginFragment and routes touch, focus, check
 * and click events from those views to the fragment's handler methods. The constructor looks up
 * each view in the given source view, assigns it to the fragment and attaches a listener where the
 * view has a handler. It also keeps its own reference to each view that got a listener. unbind
 * reverses this: it clears the fragment's view fields, then detaches every listener through those
 * kept references. It may run only once per binding.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class LoginFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; it becomes null in unbind, which is how a second unbind call is
     * detected.
     */
    public LoginFragment target;

    /**
     * Views that received listeners are kept here because unbind nulls the fragment's fields first
     * and still needs these views to detach their listeners.
     */
    public View viewLoginHeadBear;
    public View viewUserName;
    public View viewLoginButton;
    public View viewRememberPasswd;
    public View viewRegister;
    public View viewForgetPwd;
    public View viewOperatorLogin;
    public View viewMerchantLogin;
    public View viewDelPhone;

    /**
     * The lint suppression covers the touch listener set below on a view that does not override
     * performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    @UiThread
    public LoginFragment_ViewBinding(final LoginFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException if the id is missing from source, and
        // the description string is used only in that error message; castView then throws if the
        // view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_login_head_bear, "field 'ivLoginHeadBear' and method 'onTouchLogo'");
        target.ivLoginHeadBear = Utils.castView(view, R.id.iv_login_head_bear, "field 'ivLoginHeadBear'", ImageView.class);
        viewLoginHeadBear = view;
        // The touch result comes from onTouchLogo: returning true consumes the event, so the
        // view's own touch handling does not run for it.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.onTouchLogo(v, event);
            }
        });
        // Views without handlers are looked up and type-checked in one call and get no listener.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.et_phoneNum, "field 'etUserName' and method 'onUserNameFocus'");
        target.etUserName = Utils.castView(view, R.id.et_phoneNum, "field 'etUserName'", EditText.class);
        viewUserName = view;
        // Only the focus flag reaches the fragment; the view argument is dropped.
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onUserNameFocus(hasFocus);
            }
        });
        target.etPassWord = Utils.findRequiredViewAsType(source, R.id.password, "field 'etPassWord'", EditText.class);
        target.etOperatorId = Utils.findRequiredViewAsType(source, R.id.et_operator_id, "field 'etOperatorId'", EditText.class);
        view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onClickLogin'");
        target.button = Utils.castView(view, R.id.button, "field 'button'", TextView.class);
        viewLoginButton = view;
        // The debouncing listener filters rapid repeat clicks, so a fast double tap on login calls
        // onClickLogin once instead of twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickLogin();
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_remember_passwd, "field 'cbRememberPasswd' and method 'onCheckedRememberPass'");
        target.cbRememberPasswd = Utils.castView(view, R.id.cb_remember_passwd, "field 'cbRememberPasswd'", CheckBox.class);
        viewRememberPasswd = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onCheckedRememberPass(isChecked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login_register, "field 'registerView' and method 'onRegisterClick'");
        // registerView is stored as a plain View with no cast, so the layout can use any view type
        // for this id.
        target.registerView = view;
        viewRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRegisterClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'clickForgetPwd'");
        target.tvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
        viewForgetPwd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickForgetPwd();
            }
        });
        target.tvQianfang = Utils.findRequiredViewAsType(source, R.id.login_tv_qianfang, "field 'tvQianfang'", TextView.class);
        target.llLoginWayContainer = Utils.findRequiredViewAsType(source, R.id.ll_login_way_container, "field 'llLoginWayContainer'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_operator, "field 'tvOperatorLogin' and method 'onClickOperatorLogin'");
        target.tvOperatorLogin = Utils.castView(view, R.id.tv_operator, "field 'tvOperatorLogin'", TextView.class);
        viewOperatorLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickOperatorLogin();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_merchant, "field 'tvMerchantLogin' and method 'onClickMerchantLogin'");
        target.tvMerchantLogin = Utils.castView(view, R.id.tv_merchant, "field 'tvMerchantLogin'", TextView.class);
        viewMerchantLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickMerchantLogin();
            }
        });
        target.llOpLogin = Utils.findRequiredViewAsType(source, R.id.ll_op_login, "field 'llOpLogin'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_del_phone, "field 'ivDelPhone' and method 'onClickClearUserName'");
        target.ivDelPhone = Utils.castView(view, R.id.iv_del_phone, "field 'ivDelPhone'", ImageView.class);
        viewDelPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickClearUserName();
            }
        });
        target.tvVersionAndBrand = Utils.findRequiredViewAsType(source, R.id.login_tv_version_and_brand, "field 'tvVersionAndBrand'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Calling unbind a second time throws, because target is null after the first call.
        LoginFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLoginHeadBear = null;
        target.scrollView = null;
        target.etUserName = null;
        target.etPassWord = null;
        target.etOperatorId = null;
        target.button = null;
        target.cbRememberPasswd = null;
        target.registerView = null;
        target.tvForgetPwd = null;
        target.tvQianfang = null;
        target.llLoginWayContainer = null;
        target.tvOperatorLogin = null;
        target.tvMerchantLogin = null;
        target.llOpLogin = null;
        target.ivDelPhone = null;
        target.tvVersionAndBrand = null;

        // Listeners are removed through the kept references because the target's fields are
        // already null. Each anonymous listener holds the fragment, so detaching them stops the
        // views from keeping it reachable.
        viewLoginHeadBear.setOnTouchListener(null);
        viewLoginHeadBear = null;
        viewUserName.setOnFocusChangeListener(null);
        viewUserName = null;
        viewLoginButton.setOnClickListener(null);
        viewLoginButton = null;
        ((CompoundButton) viewRememberPasswd).setOnCheckedChangeListener(null);
        viewRememberPasswd = null;
        viewRegister.setOnClickListener(null);
        viewRegister = null;
        viewForgetPwd.setOnClickListener(null);
        viewForgetPwd = null;
        viewOperatorLogin.setOnClickListener(null);
        viewOperatorLogin = null;
        viewMerchantLogin.setOnClickListener(null);
        viewMerchantLogin = null;
        viewDelPhone.setOnClickListener(null);
        viewDelPhone = null;
    }
}
