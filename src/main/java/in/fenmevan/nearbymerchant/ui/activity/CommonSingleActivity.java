package in.fenmevan.nearbymerchant.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.di.components.DaggerMainComponent;
import in.fenmevan.nearbymerchant.di.components.DaggerUserComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.MainModule;
import in.fenmevan.nearbymerchant.di.modules.UserModule;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.ContactUsFragment;
import in.fenmevan.nearbymerchant.ui.fragment.LanguageSetFragment;
import in.fenmevan.nearbymerchant.ui.fragment.SettingFragment;

/**
 * Hosts one account screen fragment, named by class, under a title (shop and rate info, the
 * protocols), and the settings, language and contact screens of nearmcht://view-mine-set,
 * nearmcht://view-setting-language and nearmcht://view-contact-us.
 */
public class CommonSingleActivity extends BaseActivity implements HasComponent<Object> {

    public static final String ARG_TITLE = "title";
    public static final String ARG_FRAGMENT_CLASS = "fragment_class";

    /**
     * fragmentClassName must name a BaseFragment subclass with a no-argument constructor, because
     * onCreateFragment creates it by name and casts the result.
     */
    public static Intent getCallingIntent(Context context, String title, String fragmentClassName) {
        Intent intent = new Intent(context, CommonSingleActivity.class);
        intent.putExtra(ARG_TITLE, title);
        intent.putExtra(ARG_FRAGMENT_CLASS, fragmentClassName);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra(ARG_TITLE);
        // With no title extra, or no app bar, the title is left unchanged.
        if (title != null && getAppBar() != null) {
            getAppBar().setTitle(title);
        }
    }

    /** The hosted screen's class: named by the caller, or by the nearmcht:// link that opened it. */
    public String fragmentName() {
        String name = getIntent().getStringExtra(ARG_FRAGMENT_CLASS);
        Uri link = getIntent().getData();
        // An explicit class extra wins over the link. For example, host "view-contact-us" gives
        // ContactUsFragment, while any other host, such as "view-mine-set", gives SettingFragment.
        // With neither an extra nor a link the result is null.
        if (name == null && link != null) {
            name = "view-setting-language".equals(link.getHost()) ? LanguageSetFragment.class.getName()
                    : "view-contact-us".equals(link.getHost()) ? ContactUsFragment.class.getName()
                    : SettingFragment.class.getName();
        }
        return name;
    }

    @Override
    public BaseFragment onCreateFragment() {
        String name = fragmentName();
        // The FragmentFactory creates the class by name through its no-argument constructor; a
        // class that is unknown or has no such constructor makes it throw.
        Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                .instantiate(getClassLoader(), name);
        // All extras are passed on as arguments, the title and class name included; a link launch
        // may have none.
        fragment.setArguments(getIntent().getExtras());
        // A fragment that is not a BaseFragment fails here with a ClassCastException.
        return (BaseFragment) fragment;
    }

    /** The contact screen is injected by the main graph, the other screens by the user graph. */
    @Override
    public Object getComponent() {
        // Only the contact screen gets the main graph. Every other name, including the settings
        // and language screens chosen from a link, falls through to the user graph.
        if (ContactUsFragment.class.getName().equals(fragmentName())) {
            return DaggerMainComponent.builder()
                    .applicationComponent(getApplicationComponent())
                    .activityModule(new ActivityModule(this))
                    .mainModule(new MainModule())
                    .build();
        }
        return DaggerUserComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .userModule(new UserModule())
                .build();
    }
}
