/*
 * Hosts the shop-info editing screen and swaps in a text editor for single fields.
 * goToInputAddressFragment and goToInputShopNameFragment hide the info fragment and add a
 * DescriptionFragment tagged with a type code. onCompleteDescription writes the edited text into
 * the info fragment's presenter by that code. onDescriptionFragmentPopBack shows the info fragment
 * again, reapplies its app bar and marks it selected. Activity results are passed on to the same
 * presenter, and fragments get their dependencies from the UserComponent built in getComponent.
 */
package in.fenmevan.nearbymerchant.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;

import in.fenmevan.nearbymerchant.di.components.DaggerUserComponent;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.UserModule;
import in.fenmevan.nearbymerchant.ui.BaseActivity;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.DescriptionFragment;
import in.fenmevan.nearbymerchant.ui.fragment.ShopInfoUpdateFragment;
import in.fenmevan.nearbymerchant.view.ShopInfoUpdateView;

/**
 *  此类是商家信息Activity
 */

public class ShopInfoUpdateActivity extends BaseActivity implements HasComponent<UserComponent>,
		ShopInfoUpdateView.InteractionListener, DescriptionFragment.InteractionListener {

	/**
	 * 跳转到这个类
	 */
	public static Intent getCallingIntent(Context context) {
		return new Intent(context, ShopInfoUpdateActivity.class);
	}

	/**
	 * Kept so the description callbacks and onActivityResult can reach the info fragment's
	 * presenter; it is null until onCreate runs.
	 */
	public ShopInfoUpdateFragment shopInfoFragment;

	@Override public BaseFragment onCreateFragment() {
		return null;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The fragment is created and added here rather than through onCreateFragment, so the
		// activity keeps its own reference.
		shopInfoFragment = new ShopInfoUpdateFragment();
		addFragment(shopInfoFragment);

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The presenter is checked too, since a result can arrive before the fragment has one.
		if (null != shopInfoFragment && null != shopInfoFragment.getPresenter()) {
			shopInfoFragment.getPresenter().handleActivityResult(requestCode, resultCode, data);
		}
	}

	@Override public UserComponent getComponent() {
		return DaggerUserComponent.builder()
				.applicationComponent(getApplicationComponent())
				.activityModule(new ActivityModule(this))
				.userModule(new UserModule())
				.build();
	}

	// description type 1: shop address
	@Override public void goToInputAddressFragment(String oldContent,boolean showDesAsHint) {
		if(shopInfoFragment != null) {
			hideFragment(shopInfoFragment);
		}
		// The caller's showDesAsHint flag is passed through for the address editor.
		addFragment(in.fenmevan.nearbymerchant.ui.fragment.DescriptionFragment.createFragment(oldContent,
				1,showDesAsHint));
	}

	// description type 2: shop name
	@Override public void goToInputShopNameFragment(String oldContent) {
		if(shopInfoFragment != null) {
			hideFragment(shopInfoFragment);
		}
		// The name editor always passes false for the hint flag.
		addFragment(in.fenmevan.nearbymerchant.ui.fragment.DescriptionFragment.createFragment(oldContent,
				2,false));
	}

	/**
	 * Only types 1 and 2 are handled, and other types are ignored.
	 */
	@Override public void onCompleteDescription(String description,int type) {
		if(shopInfoFragment != null && type == 1) {
			shopInfoFragment.presenter.setShopDetailAddress(description);
		}
		if(shopInfoFragment != null && type == 2) {
			shopInfoFragment.presenter.setShopName(description);
		}
	}

	@Override public void onDescriptionFragmentPopBack() {
		if(shopInfoFragment != null){
			showFragment(shopInfoFragment);
			// The info fragment's app bar setup is reapplied and it is made the selected fragment
			// again, so it is current once more after the editor is gone.
			shopInfoFragment.onInitAppBar(this.getAppBar());
			this.setSelectedFragment(shopInfoFragment);
		}
	}
}
