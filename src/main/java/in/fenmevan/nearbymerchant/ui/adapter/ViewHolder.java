/*
 * Holds one language row: a name label and a check image. ButterKnife.bind fills both fields from
 * the row view in the constructor.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;

public class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_language_name)
    public TextView tvLanguageName;
    @BindView(R.id.iv_language_check)
    public ImageView ivLanguageCheck;

    public ViewHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
    }
}
