/*
 * Finds the four views of a song row once, when the row is created, so each bind can set the
 * title, checkbox, play button tags and drag handle without searching the layout again.
 */
package com.ixraRix.SortableList;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixraRix.R;

public class SongViewHolder extends RecyclerView.ViewHolder {
	final ImageView reorderImage;
	final TextView name;
	final ImageButton playBtn;
	final CheckBox switchEnable;

	public SongViewHolder(View itemView) {
		super(itemView);
		reorderImage = itemView.findViewById(R.id.imageview_reorder);
		name = itemView.findViewById(R.id.textview_name);
		playBtn = itemView.findViewById(R.id.playBtn);
		switchEnable = itemView.findViewById(R.id.switch_enable);
	}
}
