/*
 * Adapts a list of Caipu records to a list view, one row per record showing its name field. The
 * row id reported to the view is the record's _id, so item-click listeners receive the database id
 * rather than the row position. setList only replaces the reference, so a caller that swaps the
 * list must call notifyDataSetChanged itself before the view redraws.
 */
package com.solnorex.android.ribenliaoli;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * 菜谱列表适配器，每行显示菜谱名称
 */
public class ListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<Caipu> list;

	public ListAdapter(Context context, List<Caipu> list) {
		this.inflater = LayoutInflater.from(context);
		this.list = list;
	}

	/**
	 * 设置数据集
	 * 
	 * @param list
	 *            数据集
	 */
	public void setList(List<Caipu> list) {
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return list.get(position)._id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as is and only its text is rewritten, so every row gets its
		// name set below whether new or reused.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_item, parent, false);
		}
		TextView text1 = (TextView) convertView.findViewById(R.id.text1);
		text1.setText(list.get(position).name);
		return convertView;
	}
}
