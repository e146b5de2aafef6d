/*
 * Shows the registration result screen: it inflates its layout, binds the confirm button through
 * ButterKnife and forwards confirm and back actions to an injected RegisterResultPresenter.
 * Injection and presenter.setView happen in onAttach. That runs before onCreateView, so the
 * presenter already holds this view by the time the layout is bound and the button can be clicked.
 */
package in.fenmevan.nearbymerchant.ui.fragment.register;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.presenter.register.RegisterResultPresenter;
import in.fenmevan.nearbymerchant.ui.BaseFragment;
import in.fenmevan.nearbymerchant.view.register.RegisterResultView;

/**
 * Use the {@link RegisterResultFragment#createFragment} factory method to
 * create an instance of this fragment.
 */
public class RegisterResultFragment extends BaseFragment<RegisterResultPresenter> implements RegisterResultView {

  /**
   * Use this factory method to create a new instance of
   * this fragment using the provided parameters.
   *
   * @return A new instance of fragment RegisterResultFragment.
   */
  public static RegisterResultFragment createFragment() {
    return new RegisterResultFragment();
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Injection and view registration are skipped when no activity is attached. Every presenter
    // call further down relies on both having run.
    if (getActivity() != null) {
      getComponent(UserComponent.class).inject(this);
      presenter.setView(this);
    }
  }

  @Override
  @Nullable
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View contentView = inflater.inflate(R.layout.fragment_register_result, container, false);
    // Binding goes through RegisterResultFragment_ViewBinding, which connects the tv_confirm view
    // to onClickConfirm.
    ButterKnife.bind(this, contentView);
    return contentView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public boolean onFragmentBackPressed() {
    // The presenter hears about the back press first. Whether the event counts as consumed still
    // comes from the superclass return value.
    presenter.handleBack();
    return super.onFragmentBackPressed();
  }

  @Override
  public void onInitAppBar(AppBar appbar) {
    super.onInitAppBar(appbar);
    appbar.setTitle(R.string.register_result_fragment_title);
  }

  @OnClick(R.id.tv_confirm)
  public void onClickConfirm() {
    presenter.clickConfirm();
  }
}
