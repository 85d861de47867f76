/*
 * Serves an explanation list's rows from a List of Example. ArrayAdapter keeps the records and
 * answers count and items, while getView fills each row's two text views.
 */
package com.wellatix.common.english.mistakes.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.wellatix.common.english.mistakes.R;
import com.wellatix.common.english.mistakes.model.Example;

import java.util.List;

/**
 * One row an Example: the wrong sentence above the right one, each in its own colour.
 */
public class ExplainAdapter
	extends ArrayAdapter<Example>
{
	public ExplainAdapter(Context context, List<Example> records)
	{
		super(context, R.layout.explain_list_item, records);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// A recycled row keeps its inflated views and gets fresh texts, so both fields must be set
		// on every call or old text would show through.
		if (convertView == null)
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.explain_list_item, parent, false);

		Example example = getItem(position);
		((TextView)convertView.findViewById(R.id.wrong)).setText(example.getWrong());
		((TextView)convertView.findViewById(R.id.right)).setText(example.getRight());
		return convertView;
	}
}
