/*
 * Shows one named group of services as a colored tag, a title and a four-column grid, and forwards
 * a tap on a grid item as the matching service model. setData stores the group model and passes
 * its service list to the adapter. The adapter calls back onItemClick, which looks the position up
 * in that same stored model.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.home.MchtServiceModel;
import in.fenmevan.nearbymerchant.model.home.ServiceGroupModel;
import in.fenmevan.nearbymerchant.ui.adapter.MchtServiceAdapter;

import java.util.List;

public class ServiceGroupView extends LinearLayout implements MchtServiceAdapter.MchtServiceClickListener {
    public ServiceGroupModel model;
    public MchtServiceAdapter adapter;
    public OnServiceClickListener clickListener;
    @BindView(R.id.iv_tag)
    public ModuleTagView tagView;
    @BindView(R.id.tv_group_name)
    public BoldTextView tvGroupName;
    @BindView(R.id.rv_service)
    public RecyclerView rvService;
    @BindView(R.id.view_group_line)
    public View viewGroupLine;
    @BindView(R.id.ll_group_root)
    public LinearLayout llGroupRoot;

    public ServiceGroupView(Context context) {
        this(context, null);
    }

    public ServiceGroupView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ServiceGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        // attachToRoot true places the layout's views inside this LinearLayout. Binding must
        // follow inflation because it finds the views by id.
        View view = LayoutInflater.from(context).inflate(R.layout.view_service_group, this, true);
        ButterKnife.bind(this, view);

        adapter = new MchtServiceAdapter(getContext());
        // Registering this view lets onItemClick turn adapter positions into service models.
        adapter.setClickListener(this);
        rvService.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvService.setAdapter(adapter);
        rvService.setHasFixedSize(true);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onItemClick(int position, View view) {
        if (clickListener != null) {
            // model is read without a null check, so setData must run before any item tap reaches
            // here. Positions past the end of the service list are ignored.
            List<MchtServiceModel> serviceModels = model.getServices();

            if (position < serviceModels.size()) {
                clickListener.onClickService(serviceModels.get(position));
            }
        }
    }

    /**
     * Replaces the whole group. The adapter gets this model's service list, so the positions in
     * onItemClick index into it.
     */
    public void setData(ServiceGroupModel model) {
        this.model = model;

        tvGroupName.setText(model.getName());
        tagView.setColor(model.getColor());

        // 更新列表
        adapter.notifyDataChanged(model.getServices());
    }

    /**
     * Uses GONE rather than INVISIBLE, so the hidden divider takes no space.
     */
    public void setHasGroupLine(boolean isHas) {
        if (isHas) {
            viewGroupLine.setVisibility(View.VISIBLE);
        } else {
            viewGroupLine.setVisibility(View.GONE);
        }
    }

    public void setOnServiceClickListener(OnServiceClickListener serviceClickListener) {
        this.clickListener = serviceClickListener;
    }

    public interface OnServiceClickListener {
        void onClickService(MchtServiceModel model);
    }
}
