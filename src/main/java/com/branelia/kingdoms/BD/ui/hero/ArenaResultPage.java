/*
 * Shows the outcome of one arena battle on its own screen: a list of rounds, attacker and defender
 * panels with avatar, name, win or lose icon, rank number and hero slot icons, and a button that
 * leaves the screen. setBattle stores the battle and then calls open; prepare inflates the layout
 * and fills every part from that battle, so the battle must be set first. prepare also pops a
 * result dialog, and cancelling it opens a detailed battle dialog. activate locks game input and
 * hideView unlocks it again.
 */
package com.branelia.kingdoms.BD.ui.hero;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.branelia.kingdoms.BD.Constants;
import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.ui.adapter.BattleDetailAdapter;
import com.branelia.kingdoms.BD.ui.dialog.BattleDetailDialog;
import com.branelia.kingdoms.BD.ui.dialog.BattleResultDialog2;
import com.branelia.kingdoms.BD.widget.CardBinder;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.sync.AsyncImageLoader;
import com.branelia.kingdoms.BD.sync.Callback;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.model.ArenaBattle;
import com.branelia.kingdoms.BD.model.PlotSlot;
import com.branelia.kingdoms.BD.model.RecordWrapper;

import java.util.List;

public class ArenaResultPage extends ActivatingScreen implements View.OnClickListener {
	
	private ArenaBattle battle;
	private ViewGroup container;
	private ListView listView;
	private BattleDetailAdapter adapter;
	
	private Button belowButton;
	
	private boolean repeatAction = false;

	// Non-left sides are filled in reverse slot order
	private void fillIcons(int root, List<PlotSlot> slots, boolean left) {
		ViewGroup parent = (ViewGroup)findView(root);
		for(int i=0; i<parent.getChildCount(); i++) {
			View child = parent.getChildAt(i);
			if(i >= slots.size()) {
				ViewUtil.hide(child);
				continue;
			}
			int index = left ? i : slots.size() - i - 1;
			PlotSlot slot =  slots.get(index);
			CardBinder.bindMissionSized(child.findViewById(R.id.iconLayout), 
					slot.getPlace(), (int) Constants.ICON_WIDTH, (int) Constants.ICON_HEIGHT);
			ViewUtil.show(child.findViewById(R.id.iconLayout), R.id.arenaNo);
			ViewUtil.setText(child.findViewById(R.id.iconLayout), 
					R.id.arenaNo, "#vip_" + (index+1) + "#");
			// Only occupied slots get the die icon, sized to the die constant; every other slot
			// has it hidden.
			if(slot.isOccupied()) {
				ViewUtil.setSize(child.findViewById(R.id.die), Constants.dieIconSize, Constants.dieIconSize);
			}else{
				ViewUtil.hide(child.findViewById(R.id.die));
			}
		}
	}


	private void initList() {
		listView = (ListView) findView(R.id.listView);
		// The adapter is given the whole battle as well as its rounds, and it is attached to the
		// list before the change is announced.
		adapter = new BattleDetailAdapter(battle);
		adapter.setItems(battle.getRounds());
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

	private void fillAttacker() {
		final RecordWrapper attacker = battle.getAttackerRecord();
		ViewGroup ico = (ViewGroup)findView(R.id.atkIcon).findViewById(R.id.iconLayout);
		// With a null record, the avatar, name and click handler stay unset, but the result icon,
		// number and slots are still filled.
		if(attacker != null) {
			new AsyncImageLoader(attacker, ico, 81 * GameContext.scale, 81 * GameContext.scale);
			ViewUtil.setText(container, R.id.atkName, (Object) attacker.getTitle());
			// Avatars open the player view only when the record's id differs from the current
			// player's city id, so the player's own avatar does not respond to taps.
			if(CityState.player.getCityId() != attacker.getId().intValue())
				ico.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						game.openPlayer(attacker);
					}
				});
		}
		ViewUtil.setImage(container, R.id.atkResult, Integer.valueOf(getAttackResultIcon()));
		ViewUtil.setText(container, R.id.atkNo, (Object) ("No." + battle.getAttackerNumber()));
		fillIcons(R.id.atkHeros, battle.getAttackerSlots(), true);
	}
	
	/**
	 * Mirrors getDefendResultIcon, so exactly one side shows the win icon.
	 */
	private int getAttackResultIcon() {
		return battle.isAttackerWin() ? R.drawable.btl_tri_icon : R.drawable.btl_fail_icon; 
	}
	
	private void fillDefender() {
		final RecordWrapper defender = battle.getDefenderRecord();
		ViewGroup ico = (ViewGroup)findView(R.id.defIcon).findViewById(R.id.iconLayout);
		if(defender != null) {
			new AsyncImageLoader(defender, ico, 81 * GameContext.scale, 81 * GameContext.scale);
			ViewUtil.setText(container, R.id.defName, (Object) defender.getTitle());
			if(CityState.player.getCityId() != defender.getId().intValue())
				ico.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						game.openPlayer(defender);
					}
				});
		}
		ViewUtil.setImage(container, R.id.defResult, Integer.valueOf(getDefendResultIcon()));
		ViewUtil.setText(container, R.id.defNo, (Object) ("No." + battle.getDefenderNumber()));
		fillIcons(R.id.defHeros, battle.getDefenderSlots(), false);
	}
	
	private int getDefendResultIcon() {
		return battle.isAttackerWin() ? R.drawable.btl_fail_icon : R.drawable.btl_tri_icon; 
	}

	private void initBelowButton() {
		belowButton = (Button)container.findViewById(R.id.belowBtn);
		belowButton.setOnClickListener(this);
	}
	
	public void setBattle(ArenaBattle battle) {
		this.battle = battle;
		open();
	}
	
	/**
	 * With repeatAction true, the below button leaves two screens instead of one.
	 */
	public void setBattle(ArenaBattle battle, boolean repeatAction) {
		this.battle = battle;
		this.repeatAction = repeatAction;
		open();
	}
	
	@Override
	protected View getContentView() {
		return container;
	}
	@Override
	public void activate() {
		super.activate();
		game.lockInput();
	}
	@Override
	protected void prepare() {
		// The container must be inflated first, because fillAttacker, fillDefender and
		// initBelowButton all read from it.
		container = (ViewGroup)game.inflate(R.layout.arena_result);
		initList();
		fillAttacker();
		fillDefender();
		initBelowButton();
		game.addToScreen(container);
		// The dialog is shown only after the screen is added. Cancelling it is the only path shown
		// here that opens the detail dialog.
		new BattleResultDialog2(battle.isAttackerWin(), new Callback(){
			@Override
			public void onCancel() {
				new BattleDetailDialog(battle).showDialog();
			}
		}).show();
	}

	@Override
	protected void release() {
		// Removes the view that prepare added, so each prepare needs a matching release.
		game.removeView(container);
	}

	@Override
	public void onClick(View v) {
		// Any other view routed to this listener is ignored.
		if(v == belowButton){
			game.goBack();
			if(repeatAction)
				game.goBack();
		}
	}

	@Override
	public void hideView() {
		super.hideView();
		// Undoes the lockInput from activate. Without it, input would stay locked after this
		// screen is hidden.
		game.unlockInput();
	}
}
