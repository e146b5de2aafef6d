/*
 * One of the message centre's lists, built on MsgListFragment; this class only injects its
 * presenter through MainComponent and wires it to the view.
 */
package in.fenmevan.nearbymerchant.ui.fragment.message;

import android.content.Context;

import in.fenmevan.nearbymerchant.di.components.MainComponent;
import in.fenmevan.nearbymerchant.presenter.message.DataMsgListPresenterImpl;
import in.fenmevan.nearbymerchant.ui.fragment.MsgListFragment;

/**
 * The data (trade statistics) message list of the message centre.
 */
public class DataMsgListFragment extends MsgListFragment<DataMsgListPresenterImpl> {

    public static DataMsgListFragment newInstance() {
        return new DataMsgListFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection and wiring are skipped when there is no host activity.
        if (getActivity() != null) {
            getComponent(MainComponent.class).inject(this);
            presenter.setView(this);
        }
    }
}
