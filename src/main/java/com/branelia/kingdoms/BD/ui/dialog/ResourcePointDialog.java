/*
 * Shows a list of the resource points loaded by AttrGroup.loadAll, under a header line built from
 * a CacheMgr.dict value. Tapping a row closes this dialog and opens a ProvinceDetailDialog for
 * that entry. The list is filled once in the constructor. The adapter reuses row views and keeps
 * each row's current AttrGroup in a view holder stored as the view's tag.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.branelia.kingdoms.BD.widget.CustomDialog;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.ui.adapter.BaseListAdapter;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.model.AttrGroup;
import com.branelia.kingdoms.BD.R;

public class ResourcePointDialog extends CustomDialog
{
	private ListView listView;
	private ProvinceAdapter adapter;
	
	public ResourcePointDialog()
	{
		super("高级资源点", 2);
		// The number in the header comes from CacheMgr.dict.getInt(1419, 2) and is read once, when
		// the dialog is built.
		ViewUtil.setText((View) dialogView, R.id.mode, (Object) ("展示全世界" + CacheMgr.dict.getInt(1419, 2) + "级以上的资源点"));
		bindCloseButton();
		listView = (ListView) dialogView.findViewById(R.id.listView);
		adapter = new ProvinceAdapter();
		adapter.addItems(AttrGroup.loadAll());
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

	class ProvinceAdapter extends BaseListAdapter implements View.OnClickListener
	{
		@Override
		public int getLayoutId()
		{
			return R.layout.province_item;
		}

		@Override
		public void bindView(View view, Object data, int position)
		{
			AttrGroup attrGroup = (AttrGroup) getItem(position);
			ProvinceViewHolder drawHelp1ViewHolder = (ProvinceViewHolder) view.getTag();
			// Rows are recycled, so the holder's province must be rewritten on every bind, or a
			// tap would open the item the view showed before.
			drawHelp1ViewHolder.province = attrGroup;
			ViewUtil.setText(drawHelp1ViewHolder.provinceName, attrGroup.getName());
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			if(null == convertView)
			{
				convertView = GameContext.getInstance().inflate(getLayoutId());
				ProvinceViewHolder drawHelp1ViewHolder = new ProvinceViewHolder();
				drawHelp1ViewHolder.provinceName = (TextView) convertView.findViewById(R.id.province);
				convertView.setTag(drawHelp1ViewHolder);
				// The holder and the click listener are attached only when a new row is inflated;
				// recycled rows keep both.
				convertView.setOnClickListener(this);
			}
			bindView(convertView, getItem(position), position);
			return convertView;
		}

		@Override
		public void onClick(View v)
		{
			// This dialog is closed before the detail dialog opens, so the two are not shown
			// together.
			ResourcePointDialog.this.close();
			ProvinceViewHolder drawHelp1ViewHolder = (ProvinceViewHolder) v.getTag();
			new ProvinceDetailDialog(drawHelp1ViewHolder.province).showDialog();
		}

		class ProvinceViewHolder
		{
			public TextView provinceName;
			public AttrGroup province;
		}
	}

	@Override
	protected View createContentView()
	{
		return GameContext.getInstance().inflate(R.layout.alert_search_city);
	}
}
