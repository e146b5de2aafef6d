/*
 * Callback that a list owner implements so a row can start a drag for its holder.
 */
package in.fenmevan.nearbymerchant.ui.custom.drag;

import androidx.recyclerview.widget.RecyclerView;

public interface OnStartDragListener {

	/**
	 * 当ItemTouchHelper检测到用户按住一个View时，开始拖动
	 */
	public void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
