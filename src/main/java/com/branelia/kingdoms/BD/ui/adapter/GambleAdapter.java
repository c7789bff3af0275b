/*
 * Wheel adapter that shows a list of GambleInfo cards, each as an icon and an amount. The card id
 * picks the icon's source. Id 2 uses the card's reward icon, and id 1 looks up a drop entry in the
 * cached prop weight table by the card's level. A null list counts as empty.
 */
package com.branelia.kingdoms.BD.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.GambleInfo;
import com.branelia.kingdoms.BD.model.ItemDrop;
import com.branelia.kingdoms.BD.sync.ImageLoader2;
import com.branelia.kingdoms.BD.ui.wheel.BaseWheelAdapter;

import java.util.List;

public class GambleAdapter extends BaseWheelAdapter{

	private List<GambleInfo> cards;

	public GambleAdapter(List<GambleInfo> cards){
		this.cards = cards;
	}

	@Override
	public int getCount() {
		// A null list yields zero, so the wheel shows nothing instead of failing.
		return cards != null ? cards.size() : 0;
	}

	@Override
	public View getItemView(int index, View convertView, ViewGroup parent) {
		// The holder is made once per inflated view and reused from the tag afterwards.
		if(convertView == null){
			convertView = GameContext.getInstance().inflate(R.layout.gamble_content);
			GambleHolder holder = new GambleHolder();
			holder.icon = (ImageView)convertView.findViewById(R.id.img);
			holder.count = (TextView)convertView.findViewById(R.id.cnt);
			convertView.setTag(holder);
		}

		GambleHolder holder = (GambleHolder)convertView.getTag();
		GambleInfo card = cards.get(index);

		// Id 2 needs a non-null reward. An id-2 card without one, and any id other than 1 or 2,
		// loads no new image, so a recycled view keeps its old icon.
		if(2 == card.getId() && card.getReward() != null )
			new ImageLoader2(card.getReward().getIcon(), holder.icon);
		else if(1 == card.getId()){
			try {
				// The table entry found for the card's level is cast to ItemDrop, and its text is
				// used as the image source.
				ItemDrop drop = (ItemDrop) CacheMgr.propWeightTable.getEntry( card.getLevel());
				new ImageLoader2(drop.getText(), holder.icon);
			} catch (GameException e) {
				// On a lookup failure the icon stays unchanged, but the amount below is still set.
				e.printStackTrace();
			}
		}

		// Amount is shown after a multiplication sign. For example, 3 becomes "×3".
		ViewUtil.setText((View) holder.count, (Object) ("×" + card.getAmount()) );

		return convertView;
	}

	class GambleHolder{
		ImageView icon;
		TextView count;
	}
}
