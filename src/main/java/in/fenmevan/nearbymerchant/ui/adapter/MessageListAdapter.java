/*
 * Shows messages in a RecyclerView with sticky headers: through StickyHeaderAdapter, each position
 * reports its header id and header text from its MessageModel. Content rows show the sender's
 * icon, a new-message tag, an optional referenced title and the text. Data arrives through
 * setData, which redraws every row. A tap on a row goes to the OnItemClickListener set with
 * setItemClickListener, if one is set, and refreshItem redraws a single row after its model
 * changes in place.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.MessageModel;

import java.util.List;

import timber.log.Timber;

public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.ViewHolder> implements
        StickyHeaderAdapter<MessageListAdapter.HeaderHolder> {
    public Context context;
    /**
     * Built once from context in the constructor and reused for header and content rows.
     */
    public LayoutInflater inflater;
    public List<MessageModel> data;
    public OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public MessageListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public long getHeaderId(int position) {
        // Expects data to be set and position to be in range; List.get throws otherwise.
        return data.get(position).getHeaderId();
    }

    @Override
    public HeaderHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // Inflated against parent with attachToRoot false, so the layout's params apply without
        // the view being added yet.
        View itemView = inflater.inflate(R.layout.viewholder_messagelist_header, parent, false);
        return new HeaderHolder(itemView);
    }

    @Override
    public void onBindHeaderViewHolder(HeaderHolder viewholder, int position) {
        viewholder.header.setText(data.get(position).getHeaderContent());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.viewholder_messagelist_content, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Both branches write the margin, so a recycled row never keeps the value from its
        // previous bind.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.ivLine.getLayoutParams();
        // When the next row has a different header id, this row ends its group and its divider
        // runs full width (left margin 0). Otherwise, including on the last row, the divider is
        // indented by spacing_s67. For example, header ids [1,1,2] give: position 0 indented, 1
        // full width, 2 indented.
        if (data.size() > (position + 1) && (data.get(position).getHeaderId() != data.get(position + 1).getHeaderId())) {
            params.leftMargin = 0;
            holder.ivLine.setLayoutParams(params);
        } else {
            params.leftMargin = (int) context.getResources().getDimension(R.dimen.spacing_s67);
            holder.ivLine.setLayoutParams(params);
        }

        MessageModel model = data.get(position);
        bindMessage(holder, model);
        // The click reports the position this row was bound at.
        holder.itemView.setOnClickListener(view -> dispatchItemClick(position, view));
    }

    private void dispatchItemClick(int position, View view) {
        if (null != itemClickListener) {
            itemClickListener.onItemClick(position);
        }
    }

    /**
     * Without a head image URL the icon view is cleared.
     */
    public final void bindMessage(ViewHolder holder, MessageModel message) {
        Timber.d("head img url--" + message.getHeadImageUrl());
        if (!TextUtils.isEmpty(message.getHeadImageUrl())) {
            holder.ivMsg.setImageURI(Uri.parse(message.getHeadImageUrl()));
        } else {
            // The cast picks the Uri overload of setImageURI, so the icon is cleared.
            holder.ivMsg.setImageURI((Uri) null);
        }

        // GONE rather than INVISIBLE, so a hidden tag takes no space.
        holder.tvNewMsgTag.setVisibility(message.isNew() ? View.VISIBLE : View.GONE);

        if (!TextUtils.isEmpty(message.getRef_title())) {
            holder.tvAction.setVisibility(View.VISIBLE);
            // The referenced title is formatted into sharp_sign_placeholder. The view is hidden
            // when there is no title, so a recycled row does not show a stale one.
            holder.tvAction.setText(context.getString(R.string.sharp_sign_placeholder, message.getRef_title()));
        } else {
            holder.tvAction.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(message.getContent())) {
            holder.tvContent.setText(message.getContent());
        } else {
            holder.tvContent.setText("");
        }
    }

    @Override
    public int getItemCount() {
        if (null != data) {
            return data.size();
        }

        return 0;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Redraws only the row at position; call it after changing that MessageModel in place.
     */
    public void refreshItem(int position) {
        Timber.d("List item %d changed", position);
        notifyItemChanged(position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.message_iv_icon)
        public SimpleDraweeView ivMsg;
        @BindView(R.id.message_tv_content)
        public TextView tvContent;
        @BindView(R.id.message_tv_action)
        public TextView tvAction;
        @BindView(R.id.message_iv_line)
        public ImageView ivLine;
        @BindView(R.id.iv_new_msg_tag)
        public ImageView tvNewMsgTag;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class HeaderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.message_tv_header)
        public TextView header;

        public HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setData(List<MessageModel> msgs) {
        // Stores the caller's list itself, so later edits to it show only after a notify call.
        data = msgs;
        notifyDataSetChanged();
    }

}
