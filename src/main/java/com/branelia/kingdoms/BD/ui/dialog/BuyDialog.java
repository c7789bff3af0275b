/*
 * Lets the player buy a chosen quantity of a shop item. It shows the price, marked down when a
 * ShopEntry countdown supplies a discount, and keeps the cost label in step with the typed
 * quantity. On confirm it either runs a BackgroundTask that calls the game server, opens a
 * ResourceBuyDialog, or shows a message. The percent field is set once in the constructor and
 * drives the cost, which price labels show and whether the countdown refreshes. For that reason
 * loadPercent must run before applyDiscount and onRefresh.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.invoker.BackgroundTask;
import com.branelia.kingdoms.BD.model.Item;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.model.ShopEntry;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.sound.SoundEffects;
import com.branelia.kingdoms.BD.sync.IconLoader;
import com.branelia.kingdoms.BD.widget.CustomDialog;

public class BuyDialog extends CustomDialog implements TextWatcher{
	/**
	 * Share of the full price to charge; 100 means no discount.
	 */
	private int percent = 100;
	private Item item;
	private ShopEntry countDown;
	private EditText amountField;

	public BuyDialog(final Item item, ShopEntry countDown) {
		super(item.getName(), 1);
		
		this.item = item;
		this.countDown = countDown;
		this.amountField = (EditText) contentView.findViewById(R.id.amount);
		amountField.addTextChangedListener(this);
		loadPercent();
		applyDiscount();
		onRefresh();
		addButton(0, "购买", new View.OnClickListener() {
			public void onClick(View view) {
				confirmPurchase();
			}
		});
		addButton(1, "取消", closeListener);
	}
	
	private int initLayout(int amount) {
		// Total cost is the unit cost from item.percentOf(percent) multiplied by amount.
		return item.percentOf(percent) * amount;
	}

	private int calcAmount(Item shopItem) {
		// Items flagged as rmb are paid from gold, all others from money.
		int balance = shopItem.isRmb() ? CityState.player.getGold() : CityState.player.getMoney();
		int isEnough = balance / initLayout(1);
		// When not even one unit is affordable the result is 1, never 0. For example, a balance of
		// 250 and a unit cost of 80 give 3.
		if (isEnough == 0) {
			return 1;
		}
		return isEnough;
	}

	private void showCost(int amount) {
		ViewUtil.setText(contentView, R.id.cost, item.getCurrencyCode() + initLayout(amount), true);
	}

	private void fillDetails() {
		new IconLoader(item.getIcon(), contentView.findViewById(R.id.icon), GameContext.density * 81.0F, GameContext.density * 81.0F);

		// When discounted, the normal price label is hidden, newPrice shows the currency price and
		// the discount label shows the discounted unit cost.
		if (100 != percent) {
			ViewUtil.hide(contentView, R.id.price);
			ViewUtil.show(contentView, R.id.newPrice);
			ViewUtil.setText(contentView, R.id.newPrice, item.getCurrencyCode() + "" + item.getCurrencyPrice(), true);
			ViewUtil.setText(contentView, R.id.discount, item.getCurrencyCode() + "" + initLayout(1), true);
		} else {
			ViewUtil.setText(contentView, R.id.price, item.getCurrencyCode() + "" + item.getCurrencyPrice(), true);
			ViewUtil.hide(contentView, R.id.discount);
		}

		ViewUtil.setText(contentView, R.id.type, (Object) (item.getHint() + ""));
		ViewUtil.setText(contentView, R.id.desc, item.getImage());
		// The quantity field starts at 1 and the cost is shown for one unit.
		ViewUtil.setText(amountField, "1");
		showCost(1);

	}

	private int readAmount() {
		String text = amountField.getText().toString();
		int amount = TextUtil.parseAmount(text);
		return amount;
	}

	private class BuyTask extends BackgroundTask {
		private Item2 result;

		protected void execute() throws GameException {
			int amount = readAmount();
			// The amount is read again on the task's thread. The price sent is rmb times percent /
			// 100 times amount, truncated; for example, 30, 80 and 2 give 48.
			result = GameServerApi.getInstance().requestBuildingUpgrade(item.getId(), amount, (int) (item.getRmb() * percent / 100f * amount));
		}

		protected void onSuccess() {
			// An empty item list only shows a message, and the dialog stays open.
			if (null == result.getItems() || result.getItems().size() == 0) {
				game.showMessage("");
				return;
			}
			result.setMessage("");
			activity.showResult(result, true);
			SoundEffects.playResource(R.raw.sfx_buy);
			
			close();
		}

		protected String getLoadingMsg() {
			return "" + item.getName() + "";
		}

		protected String getFailMsg() {
			return "" + item.getName();
		}
	}

	private void confirmPurchase() {
		int amount = readAmount();
		// Quantities of zero or below are refused before any affordability check.
		if (amount <= 0) {
			game.showMessage("");
			return;
		}
		if (!item.canAfford(percent, amount)) {
			// When rmb items are unaffordable, this dialog is swapped for a ResourceBuyDialog
			// carrying the total cost; other currencies just show a message and keep this dialog
			// open.
			if (item.isRmb()) {
				new ResourceBuyDialog(initLayout(amount)).showDialog();
				close();
			} else {
				game.showMessage("\u4f60\u7684\u91d1\u94b1\u4e0d\u8db3");
			}
			return;
		}
		new BuyTask().start();
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	protected View createContentView() {
		return game.inflate(R.layout.alert_buy, (ViewGroup) dialogView.findViewById(R.id.content), false);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	protected void applyDiscount() {
		// The inherited refresh runs every 1000 ms only while a discount applies, which keeps the
		// countdown text ticking.
		if (100 != percent)
			refreshInterval = 1000;
	}
	
	@Override
	public void showDialog() {
		fillDetails();
		super.showDialog();
	}
	
	@Override
	protected void onRefresh() {
		// Without a countdown entry or its template there is nothing to show.
		if (countDown == null || countDown.getTemplate() == null)
			return;

		if (100 != percent) {
			// The countdown view is revealed on the first refresh and updated on every later one.
			if (ViewUtil.isGone(dialogView.findViewById(R.id.countDown)))
				ViewUtil.show((View) dialogView, R.id.countDown);
			ViewUtil.setText(dialogView, R.id.countDown, countDown.getTimeText());
		}
	}
	
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		String text = amountField.getText().toString().trim();

		if (text.length() == 0) {
			// An empty field shows a cost of 0 rather than parsing.
			showCost(0);
		} else {
			int amount = Integer.valueOf(text);
			// An unaffordable quantity other than 1 is rewritten to the most the player can
			// afford; typing 10 with only 3 affordable resets it to 3. A lone 1 is kept so that
			// confirmPurchase can handle it.
			if (!item.canAfford(percent, amount) && amount != 1) {
				ViewUtil.setText(amountField, String.valueOf(calcAmount(item)));
				showCost(calcAmount(item));
			} else {
				showCost(amount);
			}
		}
	}
	
	public void loadPercent(){
		// The discount comes from the countdown entry only when it has a template; otherwise the
		// full price applies.
		if(countDown == null || countDown.getTemplate() == null){
			percent = 100;
		} else {
			percent = countDown.resolveDiscount();
		}
	}
}
