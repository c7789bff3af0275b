/*
 * Lists soul items from the bag, and each row offers an exchange and sometimes a conversion.
 * getView looks up an exchange record and a hero template by the slot's order in
 * CacheMgr.soulPropTable; if the item, the record or the template is missing, every part of the
 * row is hidden. The record's fourth field is the quantity an exchange needs, its fifth the
 * quantity a conversion needs, and its sixth is sent with the conversion request. Exchange starts
 * a UseItemTask directly. Conversion goes through ConfirmConvertListener, which may first ask for
 * confirmation, and then ConvertTask, which calls the server and shows the reward.
 */
package com.branelia.kingdoms.BD.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.kingdoms.BD.battle.ItemUseResponse;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.invoker.BackgroundTask;
import com.branelia.kingdoms.BD.invoker.UseItemTask;
import com.branelia.kingdoms.BD.config.PlayerState;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.sync.Callback;
import com.branelia.kingdoms.BD.ui.dialog.CustomAlertDialog;
import com.branelia.kingdoms.BD.ui.dialog.HeroDetailDialog;
import com.branelia.kingdoms.BD.ui.dialog.ItemDialog;
import com.branelia.kingdoms.BD.ui.dialog.RewardTipDialog;
import com.branelia.kingdoms.BD.widget.CardBinder;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.BagSlot;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.model.OwnedTerritory;
import com.branelia.kingdoms.BD.model.SixValueRecord;
import com.branelia.kingdoms.BD.R;

public class SoulItemAdapter extends BaseListAdapter {
    /**
     * One listener is shared by all rows; it reads the hero template from the icon layout's tag,
     * which getView sets.
     */
    private View.OnClickListener iconClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            new HeroDetailDialog((OwnedTerritory)v.getTag()).showDialog();
        }

    };
    
	@Override
	public int getLayoutId() {
		return R.layout.store_soul_item;
	}

    /**
     * This is left empty because getView does all binding itself.
     */
    @Override
    public void bindView(View view, Object data, int position) {
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SoulViewHolder holder = null;
        if (convertView == null) {
            convertView = GameContext.getInstance().inflate(getLayoutId());
            holder = new SoulViewHolder();
            
            holder.nameView = convertView.findViewById(R.id.soulName);
            holder.countView = convertView.findViewById(R.id.soulCount);
            holder.iconLayout = (ViewGroup) convertView.findViewById(R.id.iconLayout);
            holder.exchangeButton = convertView.findViewById(R.id.soulbt);
            holder.convertButton = convertView.findViewById(R.id.convertbt);
            holder.convertDescView = convertView.findViewById(R.id.convertDesc);
            holder.typeView = convertView.findViewById(R.id.typeName);
            
            convertView.setTag(holder);
        } else {
            holder = (SoulViewHolder)convertView.getTag();
        }
        
        BagSlot item = (BagSlot)getItem(position);
        // The record and the template are both keyed by the slot's order, and either may be null.
        SixValueRecord info = CacheMgr.soulPropTable.getExchangeRecord(item.getOrder());
        OwnedTerritory template = CacheMgr.soulPropTable.getHeroTemplate(item.getOrder());
        if (item.getItem() != null && info != null && template != null) {
            ViewUtil.show(holder.nameView);
            ViewUtil.show(holder.countView);
            ViewUtil.show(holder.iconLayout);
            ViewUtil.show(holder.exchangeButton);
            ViewUtil.show(holder.typeView);
            
            CardBinder.bindMission(holder.iconLayout, template);

            ViewUtil.setText(holder.typeView, TextUtil.typeName(template.getTemplate(), template.getType()));
            ViewUtil.setText(holder.nameView, TextUtil.formatItemName(item.getItem(), template));
            ViewUtil.setText(holder.countView, "x" + item.getQuantity());
            // For example, a quantity of 5 against a requirement of 10 gives grey text and a
            // disabled button. Both branches reset the listener, so a recycled row never keeps the
            // listener of another slot.
            if (item.getQuantity() >= info.getFourth()) {
                ViewUtil.setText(holder.exchangeButton, TextUtil.colorText("兑换:需" + info.getFourth(), R.color.k7_color1));
                ViewUtil.enable(holder.exchangeButton);
                holder.exchangeButton.setOnClickListener(new ExchangeClickListener(item));
            } else {
                ViewUtil.setText(holder.exchangeButton, TextUtil.colorText("兑换:需" + info.getFourth(), R.color.k7_color8));
                ViewUtil.disable(holder.exchangeButton);
                holder.exchangeButton.setOnClickListener(null);
            }
            
            // A fifth field of zero or less means the item cannot be converted, so the description
            // shows in place of the button.
            if (info.getFifth() > 0) {
                ViewUtil.hide(holder.convertDescView);
                ViewUtil.show(holder.convertButton);
                if (item.getQuantity() >= info.getFifth()) {
                    ViewUtil.setText(holder.convertButton, TextUtil.colorText("转化:需" + info.getFifth(), R.color.k7_color1));
                    ViewUtil.enable(holder.convertButton);
                    holder.convertButton.setOnClickListener(new ConfirmConvertListener(item, info));
                } else {
                    ViewUtil.setText(holder.convertButton, TextUtil.colorText("转化:需" + info.getFifth(), R.color.k7_color8));
                    ViewUtil.disable(holder.convertButton);
                    holder.convertButton.setOnClickListener(null);
                }
            } else {
                ViewUtil.show(holder.convertDescView);
                ViewUtil.hide(holder.convertButton);
            }

            // The template is stored on the icon layout for iconClickListener to read when the
            // icon is tapped.
            holder.iconLayout.setTag(template);
            holder.iconLayout.setOnClickListener(iconClickListener);
        } else {
            ViewUtil.hide(holder.nameView);
            ViewUtil.hide(holder.countView);
            ViewUtil.hide(holder.iconLayout);
            ViewUtil.hide(holder.exchangeButton);
            ViewUtil.hide(holder.convertButton);
            ViewUtil.hide(holder.convertDescView);
            ViewUtil.hide(holder.typeView);
            // This clears the row's own listener; the icon layout is hidden, but it keeps its
            // listener.
            convertView.setOnClickListener(null);
        }

        return convertView;
    }

    static class SoulViewHolder {
        View nameView;
        View countView;
        View exchangeButton;
        View convertButton;
        View convertDescView;
        View typeView;
        ViewGroup iconLayout;
    }
    
    private class ExchangeClickListener implements View.OnClickListener {

		private BagSlot item;
        public ExchangeClickListener(BagSlot item) {
			this.item = item;
		}

		@Override
        public void onClick(View v) {
			if (item != null && item.getItem() != null) {
				// Exchanges one unit against the player's current snapshot, using the exchange
				// label as the action text.
				new UseItemTask(item, CityState.player.toSnapshot(), 1, "兑换").start();
			}
        }
    }
    
    private class ConfirmConvertListener implements View.OnClickListener {

        private BagSlot item;
        private SixValueRecord info;

        public ConfirmConvertListener(BagSlot item, SixValueRecord info) {
            this.item = item;
            this.info = info;
        }

        @Override
        public void onClick(View v) {
            // The count is stored in PlayerState, so it carries across uses of this adapter.
            int count = PlayerState.getConvertConfirmCount();
            // Ask for confirmation only until it has been shown the configured number of times
            if (count < CacheMgr.dict.getInt(1409, 28)) {
                // The conversion starts in the callback's onCancel, which is wired to the
                // "convert" button; the "close" button is given no callback.
                new CustomAlertDialog("转化确认", 0, false,
                        info.getFifth() + "个" + item.getItem().getName() + "可转化为1个同品质的其他将魂(有几率获得1个更高品质将魂),是否现在就转化？", "转化",
                        new Callback() {

                            @Override
                            public void onCancel() {
                                new ConvertTask(info, item).start();
                            }

                        }, "", null, "关闭", true).showDialog();
                // The counter goes up as soon as the dialog is shown, whatever the player then
                // picks.
                PlayerState.setConvertConfirmCount(count + 1);
            } else {
                new ConvertTask(info, item).start();
            }
        }

    }
    
    
    /**
     * execute sends the request and stores the reward; onSuccess then reads that stored reward to
     * show it.
     */
    private class ConvertTask extends BackgroundTask {
        private ItemUseResponse response;
        private Item2 result;
        private SixValueRecord info;
        private BagSlot item;

        public ConvertTask(SixValueRecord info, BagSlot item) {
            this.info = info;
            this.item = item;
        }

        @Override
        protected void execute() throws GameException {
            // Sends the city, slot id, slot order and the record's sixth field, asking for one
            // conversion.
            response = GameServerApi.getInstance().requestResourceCollect(CityState.player.getCityId(),
                    item.getId(), item.getOrder(), info.getSixth(), 1);
            result = response.getReward();
        }

        @Override
        protected void onSuccess() {
            // When the reward tip is closed, an item dialog follows only if the result holds at
            // least one item.
            new RewardTipDialog("转化成功", result.getDisplayList(true, false), true, true, new Callback() {

                @Override
                public void onCancel() {
                    if (result.getItemCount() > 0) {
                        new ItemDialog(result).showDialog();
                    }
                }

            }).showDialog();
            // The activity's item dialog is also shown for the same result, straight after the
            // reward tip.
            activity.showItemDialog(result, true, false, false);
        }

        @Override
        protected String getFailMsg() {
            // The base task uses this text when the request fails, and the next method's text
            // while the request runs.
            return "转化失败";
        }

        @Override
        protected String getLoadingMsg() {
            return "转化...";
        }

    }

}
