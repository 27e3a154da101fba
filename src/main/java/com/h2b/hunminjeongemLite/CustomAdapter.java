/*
 * Turns a list of MyCustomDTO items into list rows. The constructor keeps the row layout id. For
 * each position, getView inflates that layout only when the list has no recycled row to offer. It
 * then writes the item's title text, chapter number text and picture resource id into the row's
 * three views.
 */
package com.h2b.hunminjeongemLite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Binds each MyCustomDTO to a row of the given layout: title, chapter number and picture.
 */
public class CustomAdapter extends ArrayAdapter<MyCustomDTO> {
	private int rowLayout;

	public CustomAdapter(Context context, int rowLayout, ArrayList<MyCustomDTO> list) {
		super(context, rowLayout, list);
		this.rowLayout = rowLayout;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		// A non-null convertView is a row that has scrolled off screen, so it is reused and only
		// refilled; inflating every time would also work but would create a new view per call.
		if (row == null) {
			row = LayoutInflater.from(getContext()).inflate(rowLayout, parent, false);
		}
		MyCustomDTO item = getItem(position);
		((TextView) row.findViewById(R.id.row_title)).setText(item.getTitle());
		((TextView) row.findViewById(R.id.row_chapter)).setText(item.getChapter());
		((ImageView) row.findViewById(R.id.row_chapterImage)).setImageResource(item.getchapterImage());
		return row;
	}
}
