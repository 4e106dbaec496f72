/*
 * Hands each vertical drag step to the adapter's moveSong, which reorders and saves the list; no
 * swipe directions are allowed.
 */
package com.ixraRix.SortableList;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

// Lets a row be dragged up or down to reorder its list.
public class SwipeAndDragHelper extends ItemTouchHelper.Callback {
	private final SongListAdapter adapter;

	public SwipeAndDragHelper(SongListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
		return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
	}

	@Override
	public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
		adapter.moveSong(viewHolder.getAdapterPosition(), target.getAdapterPosition());
		// Returning true tells ItemTouchHelper the move took place, so the drag carries on from
		// the new position.
		return true;
	}

	@Override
	public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
	}
}
