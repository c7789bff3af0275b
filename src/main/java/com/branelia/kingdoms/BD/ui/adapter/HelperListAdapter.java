/*
 * Shows each FamilyEvent as a row: the begin time goes in the date field, the end time in the time
 * field, and the reward text in the description field. When no recycled view is passed in, getView
 * inflates the row and caches its TextViews in a holder stored as the tag. Otherwise it reads that
 * holder back from the tag. Either way it then binds the event at the position. bindView is left
 * empty, so getView does all of the binding.
 */
package com.branelia.kingdoms.BD.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.model.FamilyEvent;
import com.branelia.kingdoms.BD.R;

/**
 * 帮助列表适配器
 * Helper list adapter
 */
public class HelperListAdapter extends BaseListAdapter {

    @Override
    public int getLayoutId() {
        //布局ID - Layout ID
        return R.layout.helper_list_item;
    }

    @Override
    public void bindView(View view, Object item, int position) {

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HelperListHolder holder;
        if (convertView == null) {
            convertView = GameContext.getInstance().inflate(getLayoutId());

            holder = new HelperListHolder();
            //日期文本
            //Date text
            holder.dateText = (TextView) convertView.findViewById(R.id.date);
            //时间文本
            //Time text
            holder.timeText = (TextView) convertView.findViewById(R.id.time);
            //描述文本
            //Description text
            holder.descText = (TextView) convertView.findViewById(R.id.desc);
            //行文本
            //Line text
            holder.lineText = (TextView) convertView.findViewById(R.id.line);

            convertView.setTag(holder);
        } else {
            // A recycled row keeps its old holder, so the bindings below must overwrite every
            // field the previous event set.
            holder = (HelperListHolder) convertView.getTag();
        }

        //获取帮助事件条目
        //Get help event entry
        FamilyEvent familyEvent = (FamilyEvent)getItem(position);

        // The casts select the (View, Object) overload of ViewUtil.setText for the begin time. The
        // end time on the next line is bound the same way.
        ViewUtil.setText((View) holder.dateText, (Object) familyEvent.getBeginTime());

        ViewUtil.setText((View) holder.timeText, (Object) familyEvent.getEndTime());

        ViewUtil.setText(holder.descText, familyEvent.getRewardText());

        return convertView;
    }

    private static class HelperListHolder {
        //日期文本
        //Date text
        TextView dateText;
        //时间文本
        //Time text
        TextView timeText;
        //描述文本
        //Description text
        TextView descText;
        //行文本
        //Line text
        TextView lineText;
    }
}
