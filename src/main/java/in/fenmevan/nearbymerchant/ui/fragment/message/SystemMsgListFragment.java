/*
 * Shows the system-message list by reusing MsgListFragment with its own presenter type; the only
 * work here is wiring that presenter to this fragment when it attaches.
 */
package in.fenmevan.nearbymerchant.ui.fragment.message;

import android.content.Context;

import in.fenmevan.nearbymerchant.di.components.MainComponent;
import in.fenmevan.nearbymerchant.presenter.message.SystemMsgListPresenterImpl;
import in.fenmevan.nearbymerchant.ui.fragment.MsgListFragment;

/**
 * The system message list of the message centre.
 */
public class SystemMsgListFragment extends MsgListFragment<SystemMsgListPresenterImpl> {

    public static SystemMsgListFragment newInstance() {
        return new SystemMsgListFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection and setView happen only while an activity is present; otherwise the presenter
        // is left unwired. Injection runs first so presenter is in place when setView is called.
        if (getActivity() != null) {
            getComponent(MainComponent.class).inject(this);
            presenter.setView(this);
        }
    }
}
