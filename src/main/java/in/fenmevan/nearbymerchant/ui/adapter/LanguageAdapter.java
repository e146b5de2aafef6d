/*
 * Lists languages in a RecyclerView for single selection. Tapping a row marks that language
 * checked and all others unchecked, tells OnItemClickListener the tapped position, and then
 * redraws every row so the check marks follow the new state.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrabex.essential.model.LanguageModel;

import in.fenmevan.nearbymerchant.R;

import java.util.ArrayList;
import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter<ViewHolder> {

    public Context context;
    public OnItemClickListener listener;


    public interface OnItemClickListener {
        void clickItem(int pos);
    }

    public List<LanguageModel> languages = new ArrayList<>(0);


    public LanguageAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the entries into the adapter's own list but does not notify, so callers refresh the
     * view themselves.
     */
    public void setData(List<LanguageModel> list) {
        languages.clear();
        languages.addAll(list);
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.viewholder_language_set, parent, false);
        return new ViewHolder(view);
    }

    private void handleItemClick(int position, View view) {
        checkItem(position);
        // Called without a null check, so the listener must be set before any row is tapped.
        listener.clickItem(position);
        notifyDataSetChanged();
    }

    public final void checkItem(int position) {
        // A position outside the list leaves every language unchecked.
        for (int i = 0; i < languages.size(); i++) {
            final LanguageModel language = languages.get(i);
            if(position == i) {
                language.setChecked(true);
            } else {
                language.setChecked(false);
            }
        }
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int pos) {
        // The holder's adapter position, not pos, picks the language and is the position the click
        // reports.
        final int position = holder.getAdapterPosition();
        final LanguageModel model = languages.get(position);
        holder.tvLanguageName.setText(model.getName());
        final boolean checked = model.isChecked();
        // The check icon shows the checked state through its selected state.
        holder.ivLanguageCheck.setSelected(checked);
        holder.itemView.setOnClickListener((v) -> {
            handleItemClick(position, v);
        });
    }
}
