/*
 * Adapts ItemTouchHelper gestures for a RecyclerView. Moves are forwarded to an
 * ItemTouchHelperListener by adapter position, and swipes ask it to dismiss the row. Holders that
 * implement ItemTouchHelperViewHolder are told when they become active and when they return to
 * idle. Long-press dragging stays off until setCanDrag(true), and isItemViewSwipeEnabled returns
 * false, so touch swipes are not started by this helper.
 */
package in.fenmevan.nearbymerchant.ui.custom.drag;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {

	/**
	 * 正常状态下的alpha值
	 */
	public static final float ALPHA_FULL = 1.0f;
	public final ItemTouchHelperListener listener;
	/**
	 * Read by ItemTouchHelper on each long press, so toggling it through setCanDrag takes effect
	 * on the next gesture.
	 */
	public boolean longPressDragEnabled = false;

	public SimpleItemTouchHelperCallback(ItemTouchHelperListener listener) {
		this.listener = listener;
	}

	@Override
	public boolean isLongPressDragEnabled() {
		return longPressDragEnabled;
	}

	@Override
	public boolean isItemViewSwipeEnabled() {
		return false;
	}

	@Override
	public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
		// Set movement flags based on the layout manager
		if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
			// Grids allow dragging in all four directions with no swiping. Other layouts allow
			// vertical drag plus start/end swipe.
			final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
			final int swipeFlags = 0;
			return makeMovementFlags(dragFlags, swipeFlags);
		} else {
			final int dragFlags =  ItemTouchHelper.DOWN | ItemTouchHelper.UP;
			final int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
			return makeMovementFlags(dragFlags, swipeFlags);
		}
	}

	@Override
	public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
		// Only rows of the same view type may trade places; returning false leaves the list
		// unchanged.
		if (source.getItemViewType() != target.getItemViewType()) {
			return false;
		}
		// Positions are adapter positions at the moment of the move, and the listener is expected
		// to update the adapter to match.
		listener.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
		return true;
	}

	@Override
	public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
		listener.onItemDismiss(viewHolder.getAdapterPosition());
	}

	@Override
	public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
		// We only want the active item
		if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
			if (viewHolder instanceof ItemTouchHelperViewHolder) {
				ItemTouchHelperViewHolder itemViewHolder =
						(ItemTouchHelperViewHolder) viewHolder;
				itemViewHolder.onItemSelected();
			}
		}

		super.onSelectedChanged(viewHolder, actionState);
	}

	@Override
	public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
		super.clearView(recyclerView, viewHolder);

		// Restores the opacity that onChildDraw lowers during a swipe, so a reused row does not
		// stay faded.
		viewHolder.itemView.setAlpha(ALPHA_FULL);

		if (viewHolder instanceof ItemTouchHelperViewHolder) {
			// Tell the view holder it's time to restore the idle state
			ItemTouchHelperViewHolder itemViewHolder = (ItemTouchHelperViewHolder) viewHolder;
			itemViewHolder.onItemClear();
		}
	}

	@Override
	public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
		if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
			// Fade out the view as it is swiped out of the parent's bounds
			final float alpha = ALPHA_FULL - Math.abs(dX) / (float) viewHolder.itemView.getWidth();
			viewHolder.itemView.setAlpha(alpha);
			viewHolder.itemView.setTranslationX(dX);
		} else {
			// Drags and idle states use the default translation drawing.
			super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
		}
	}


	/**
	 * Enables or disables long-press dragging for later gestures.
	 */
	public void setCanDrag(boolean canDrag) {
		longPressDragEnabled = canDrag;
	}
}
