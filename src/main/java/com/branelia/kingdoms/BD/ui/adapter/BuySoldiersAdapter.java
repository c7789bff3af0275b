/*
 * Shows a grid of hidden and revealed unit cards for a siege and lets the player pay to reveal
 * hidden ones. bindView picks each card's face from the campaign count and the item's record flag.
 * A tap compares the player's currency with the price. BuySoldierTask then requests the unit from
 * the server, records it in the city and campaign data, flips the card and rebinds the grid.
 * cityInfo feeds every price and is reread after each purchase.
 */
package com.branelia.kingdoms.BD.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.battle.BattleUnitInfoResponse;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.animation.CardFlipAnimator;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.invoker.BackgroundTask;
import com.branelia.kingdoms.BD.model.Army;
import com.branelia.kingdoms.BD.model.GarrisonUnit;
import com.branelia.kingdoms.BD.model.GridCell;
import com.branelia.kingdoms.BD.model.SiegeInfo;
import com.branelia.kingdoms.BD.model.TrainingQueue;
import com.branelia.kingdoms.BD.model.TroopRecord;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.sound.SoundEffects;
import com.branelia.kingdoms.BD.sync.Callback;
import com.branelia.kingdoms.BD.sync.ImageLoader2;
import com.branelia.kingdoms.BD.ui.dialog.BattleDialog2;
import com.branelia.kingdoms.BD.ui.dialog.ResourceBuyDialog;

public class BuySoldiersAdapter extends BaseListAdapter {
	private SiegeInfo city;
	/**
	 * Notified through onCancel after every successful purchase; it may be null.
	 */
	private Callback listener;
	/**
	 * The last unit bought, set by BuySoldierTask and read through getArmy. It is null until a
	 * purchase succeeds.
	 */
	private Army army;
	private GridCell cityInfo;

	public BuySoldiersAdapter(SiegeInfo city, Callback listener) {
		this.city = city;
		this.listener = listener;
		cityInfo = city.getUpgradeInfo();
	}

	@Override
	public int getLayoutId() {
		return R.layout.buy_soldires_grid;
	}
	
	private void bindArmyItem(View v, SoldierViewHolder holder, TrainingQueue item){
		holder.armNameView.setText(item.item.getName());
		new ImageLoader2(item.item.getIconName(), holder.armIconView);
		holder.frontView.setBackgroundResource(GameContext.getInstance().getResourceId(item.item.getIconName(),"drawable"));
		holder.armCountView.setText("x"+item.item.getValue());
		// Clearing the listener stops a revealed card, or a recycled view that was a hidden card
		// before, from starting another purchase.
		v.setOnClickListener(null);
	}
	
	/**
	 * true shows the front with the revealed unit and hides the back; false does the opposite.
	 */
	private void setFlipped(boolean isFlipped, SoldierViewHolder holder){
		if(isFlipped){
			ViewUtil.hide(holder.reverseView);
			ViewUtil.show(holder.frontView);
		}else{
			ViewUtil.show(holder.reverseView);
			ViewUtil.hide(holder.frontView);
		}
	}
	
	private void bindPrice(View v, SoldierViewHolder holder, TrainingQueue item){
		// The price comes from cityInfo, so it changes once a purchase refreshes that field.
		holder.priceView.setText(city.calcRate(cityInfo)+"");
		v.setOnClickListener(new SoldierClickListener(item));
	}

	@Override
	public void bindView(View v, Object item, int position) {
		SoldierViewHolder holder = (SoldierViewHolder) v.getTag();
		TrainingQueue tq = (TrainingQueue) getItem(position);
		// When the current count is zero, every card is shown revealed and none can be bought.
		if(city.getBattleData().getCampaignData().getCurrentCount()>0){
			if(!tq.isRecord()){//隐藏部队
				setFlipped(false, holder);
				bindPrice(v, holder, tq);
			}else{
				setFlipped(true, holder);
				bindArmyItem(v, holder, tq);
			}
		}else{
			setFlipped(true, holder);
			bindArmyItem(v, holder, tq);
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = GameContext.getInstance().inflate(getLayoutId());
			SoldierViewHolder holder = new SoldierViewHolder();
			holder.frontView=convertView.findViewById(R.id.front);
			holder.reverseView = convertView.findViewById(R.id.reverse);
			holder.armCountView=(TextView)convertView.findViewById(R.id.armCount);
			holder.armIconView=(ImageView)convertView.findViewById(R.id.armIcon);
			holder.armNameView=(TextView)convertView.findViewById(R.id.armName);
			holder.priceView=(TextView)convertView.findViewById(R.id.price);
			convertView.setTag(holder);
		}
		bindView(convertView, getItem(position), position);
		return convertView;
	}
	
	static class SoldierViewHolder {
		View frontView;
		View reverseView;
		TextView armCountView;
		ImageView armIconView;
		TextView armNameView;
		TextView priceView;
	}

	class SoldierClickListener implements View.OnClickListener {
		private TrainingQueue item;

		public SoldierClickListener(TrainingQueue item) {
			this.item = item;
		}

		@Override
		public void onClick(View v) {
			// The price is recomputed at tap time instead of read from the label, so it uses the
			// current cityInfo.
			int price = city.calcRate(cityInfo);
			if (CityState.player.getCurrency() < price) {
				new ResourceBuyDialog(price).showDialog();
			} else
				new BuySoldierTask(v, item).start();
		}
	}

	private class BuySoldierTask extends BackgroundTask {
		private TrainingQueue item;
		private View view;
		private BattleUnitInfoResponse request;

		public BuySoldierTask(View view, TrainingQueue item) {
			this.view = view;
			this.item = item;
		}
		@Override
		protected void execute() throws GameException {
			// The first item of the returned unit is read as a GarrisonUnit to get the amount. The
			// record stores the slot as its id and the response count as its cost id. It is added
			// to the current teams only when that list does not already contain it.
			request = GameServerApi.getInstance().requestBattleBuyUnit(city.getSiegeId(),
					item.getSlot());
			army = request.getUnit();
			army.setLocation(CityState.player.toSnapshot());
			city.addTroopEntry(army);
			GarrisonUnit g=(GarrisonUnit)army.getItems().get(0);
			TroopRecord record = new TroopRecord();
			record.setId(item.getSlot());
			record.setCostId(request.getCount());
			record.setAmount(g.getCount());
			item.addRecord(item.getSlot(),record);
			if(!city.getBattleData().getCampaignData().getCurrentTeams().contains(record)){
				city.getBattleData().getCampaignData().getCurrentTeams().add(record);
			}
		}
		@Override
		protected void onError(GameException exception) {
			// Error code 1028 goes back two screens and opens BattleDialog2 with the city's action
			// type and the campaign start time. Any other error gets the default handling.
			if(exception.getErrorCode() == 1028){
				GameContext.getInstance().goBack();
				GameContext.getInstance().goBack();
				new BattleDialog2(city
						.getActionType(),city.getBattleData().getCampaignData().getStartTime()).showDialog();
			}else
				super.onError(exception);
		}
		@Override
		protected void onSuccess() {
			SoundEffects.playResource(R.raw.sfx_buy);
			// cityInfo is reread before the card is rebound, so the next price uses the updated
			// data.
			cityInfo = city.getUpgradeInfo();
			bindArmyItem(view,(SoldierViewHolder) view.getTag(), item);
			// The card flips in place (no move); the rows are rebound once it has turned.
			new CardFlipAnimator(view, new int[2], new int[2], new Callback() {
				@Override
				public void onCancel() {
					notifyDataSetChanged();
				}
			}).startFlip();
			// The outer listener is notified right after the flip is started, not from the flip's
			// own callback.
			if(listener != null)
				listener.onCancel();
		}
		@Override
		protected String getFailMsg() {
			return "获取数据失败";
		}
		
		@Override
		protected String getLoadingMsg() {
			return "正在揭牌";
		}
	}
	

	public Army getArmy() {
		return army;
	}
}
