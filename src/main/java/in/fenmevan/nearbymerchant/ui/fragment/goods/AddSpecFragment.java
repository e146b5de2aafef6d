/*
 * Shows the spec-adding screen. A factory packs a goods id into the fragment's arguments,
 * onCreateView inflates the layout and binds views, and onActivityCreated attaches a right-button
 * listener to the app bar.
 */
package in.fenmevan.nearbymerchant.ui.fragment.goods;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseFragment;

public class AddSpecFragment extends BaseFragment {
    /**
     * Key under which newInstance stores the goods id in the arguments Bundle.
     */
    public static final String ARG_GOODS_ID = "goods_id";

    /**
     * Use this instead of the constructor so the id survives re-creation, because the system
     * restores the arguments Bundle when it rebuilds the fragment.
     */
    public static AddSpecFragment newInstance(String goodsId){
        AddSpecFragment fragment = new AddSpecFragment();
        Bundle args = new Bundle();
        args.putString(ARG_GOODS_ID, goodsId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,@Nullable ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_add_spec, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        appBar.setRightClickListener(new AppBar.OnRightClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }
}
