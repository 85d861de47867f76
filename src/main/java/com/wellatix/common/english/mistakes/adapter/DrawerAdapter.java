/*
 * Serves the drawer list's rows from an ArrayList of Category. ArrayAdapter keeps the list and
 * answers count and getItem, while getView binds each row's icon and title.
 */
package com.wellatix.common.english.mistakes.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellatix.common.english.mistakes.R;
import com.wellatix.common.english.mistakes.model.Category;

import java.util.ArrayList;

/**
 * One drawer row a Category: its id is the icon's drawable, its name the title.
 */
public class DrawerAdapter
	extends ArrayAdapter<Category>
{
	public DrawerAdapter(Context context, ArrayList<Category> items)
	{
		super(context, R.layout.drawer_list_item, items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// Only a null convertView is inflated. A recycled row already has the layout, so both
		// views are simply rebound. Passing the parent with attachToRoot false gives the row the
		// list's layout params without adding it twice.
		if (convertView == null)
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.drawer_list_item, parent, false);

		Category item = getItem(position);
		((ImageView)convertView.findViewById(R.id.icon)).setImageResource(item.getId());
		((TextView)convertView.findViewById(R.id.title)).setText(item.getName());
		return convertView;
	}
}
