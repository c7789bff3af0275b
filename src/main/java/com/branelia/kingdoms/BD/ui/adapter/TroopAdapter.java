/*
 * Builds the rows for choosing troops to send out, each row a LimitedSlot that wraps a troop
 * source and an amount in use. A row that is not full shows a fixed count and the effect name. A
 * full row shows a seek bar from 0 to the source count, and moving it writes the amount back into
 * the slot and fires changeCallback, so the caller can react. setItems carries chosen amounts from
 * the old rows to the new ones, and getSelectedTroops and getTotalCount read those amounts back.
 * How the icon is bound depends on which source is set: the general first, then the army, else
 * neither.
 */
package com.branelia.kingdoms.BD.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.sync.Callback;
import com.branelia.kingdoms.BD.ui.dialog.NumberInputDialog;
import com.branelia.kingdoms.BD.widget.CardBinder;
import com.branelia.kingdoms.BD.model.CampaignStage;
import com.branelia.kingdoms.BD.model.GarrisonUnit;
import com.branelia.kingdoms.BD.model.ItemTemplate;
import com.branelia.kingdoms.BD.model.LimitedSlot;
import com.branelia.kingdoms.BD.model.Officer;
import com.branelia.kingdoms.BD.model.TroopEntry;
import com.branelia.kingdoms.BD.protocol.ArmyGroup;
import com.branelia.kingdoms.BD.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of troops to send out. super.items holds LimitedSlot entries. The items list, taken from the
 * general or army source, is used only to decide whether the arm-type image is shown.
 */
public class TroopAdapter extends BaseListAdapter{

	/**
	 * This list is replaced by the setters and is only checked, by type, to decide whether to show
	 * the arm-type image.
	 */
	private List<TroopEntry> items = new ArrayList<TroopEntry>();
	private Callback changeCallback;
    private Officer generalSource;
    private CampaignStage armySource;
    private ArmyGroup troopSelector;
    private boolean selectedOnly;

	public TroopAdapter(Callback changeCallback) {
		this.changeCallback = changeCallback;
	}

	@Override
	public int getLayoutId() {
		return R.layout.setoff_troop_item;
	}

    @Override
    public void bindView(View view, Object data, int position) {
        TroopViewHolder holder = (TroopViewHolder) view.getTag();
        LimitedSlot slot = (LimitedSlot)getItem(position);
        ItemTemplate type = slot.getSource().getTroopInfo();
        int count = slot.getSource().getCount();
        
		// If both a general and an army source are set, the general wins.
		if (generalSource != null) {
			CardBinder.bindUnitStackWithBuilding(holder.iconView, slot
					.getSource(), troopSelector, generalSource);
		} else if (armySource != null){
			CardBinder.bindUnitStackWithScene(holder.iconView, slot
					.getSource(), troopSelector, armySource);
        } else {
            CardBinder.bindUnitStackWithBuilding(holder.iconView,
                    slot.getSource(), troopSelector, (Officer) null);
        }
        
		ViewUtil.setText(holder.nameView, type.getName());
        
        // Not-full rows are read-only. The lock frame appears on them only in selected-only mode.
        if (!slot.isFull()) {
            ViewUtil.setText(holder.countView, "#arm#" + String.valueOf(count));
            ViewUtil.hide(holder.leftCountView);
            ViewUtil.hide(holder.selectedCountView);
            ViewUtil.hide(holder.moveSeekBar);
            ViewUtil.show(holder.descView);
            ViewUtil.setText(holder.descView, type.getEffectName());
            ViewUtil.show(holder.sysTroopView);
            if (selectedOnly) {
                ViewUtil.show(holder.lockFrameView);
            } else {
                ViewUtil.hide(holder.lockFrameView);
            }
        } else {
            // The listener is detached before the max and progress are set. Otherwise setting the
            // progress on a recycled bar would fire onProgressChanged and write that value into
            // the slot still held in the bar's tag.
            holder.moveSeekBar.setOnSeekBarChangeListener(null);
            
            ViewUtil.setText(holder.countView, "调动数量");
            ViewUtil.show(holder.leftCountView);
            ViewUtil.show(holder.selectedCountView);
            ViewUtil.show(holder.moveSeekBar);
            // The bar runs from zero to the whole source count, and it starts at the amount
            // already used.
            holder.moveSeekBar.setMax(slot.getSource().getCount());
            holder.moveSeekBar.setProgress(slot.getUsed());

            ViewUtil.setText(holder.leftCountView, slot.getRemaining());
            ViewUtil.setText(holder.selectedCountView, slot.getUsed());

            ViewUtil.hide(holder.descView);

            // The slot is stored on the bar so that both the seek listener and the count dialog
            // act on this row's current slot.
            holder.moveSeekBar.setTag(slot);
            holder.moveSeekBar.setOnSeekBarChangeListener(holder.seekListener);
            holder.selectedCountView.setOnClickListener(holder.clickListener);

            ViewUtil.hide(holder.sysTroopView);
            ViewUtil.hide(holder.lockFrameView);
        }
        
        // The image is shown only when the current source list has a troop entry of this type.
        if (TroopEntry.hasType(items, type)) {
            ViewUtil.show(holder.armTypeView);
            ViewUtil.setImage(holder.armTypeView, type.getSoundName());
        } else {
            ViewUtil.hide(holder.armTypeView);
        }
		
    }

	/**
	 * A non-null general replaces the list with its skill list; null clears the current list in
	 * place. The army source is left as it is.
	 */
	public void setGeneralSource(Officer general) {
		if (general != null) {
			generalSource = general;
			items = general.toSkillList();
		} else {
			generalSource = null;
			items.clear();
		}
	}

	public void setArmySource(CampaignStage armySource) {
		this.armySource = armySource;
		if (armySource != null) {
			items = armySource.getSlotDetails();
		} else {
			items.clear();
		}
	}

	public void setTroopSelector(ArmyGroup troopSelector) {
		this.troopSelector = troopSelector;
	}

    public void setSelectedOnly(boolean selectedOnly) {
        this.selectedOnly = selectedOnly;
    }

    /**
     * Only full slots with a positive amount become garrison units, made from the type id and the
     * amount used.
     */
    public List<GarrisonUnit> getSelectedTroops() {
        List<GarrisonUnit> rst = new ArrayList<GarrisonUnit>();
        // The cast assumes that the base list holds LimitedSlot entries, as setItems stores them.
        List<LimitedSlot> entries = (List<LimitedSlot>) super.items;
        for (LimitedSlot entry : entries) {
            if (entry.getUsed() > 0 && entry.isFull()) {
                rst.add(new GarrisonUnit(entry.getSource().getTypeId(), entry
                        .getUsed()));
            }
        }

        return rst;
    }

	/**
	 * Only full slots take part. If the old list holds several full slots of the same type, the
	 * one met last sets the amount. For example, an old type-3 slot with 40 used gives 40 to a new
	 * full type-3 slot.
	 */
	public void setItems(List rows) {
		List<LimitedSlot> l = (List<LimitedSlot>) rows;
		List<LimitedSlot> old = (List<LimitedSlot>) super.items;
		super.items = l;

		// Keep the amounts already chosen for troops of the same type
		for (LimitedSlot e : l) {
			if (e.isFull()) {
				for (LimitedSlot o : old) {
                    if (o.isFull() && o.getSource().getTypeId() == e.getSource().getTypeId()) {
						e.setUsed(o.getUsed());
					}
				}
			}
		}
	}
    
    /**
     * In selected-only mode only full slots count. For example, slots using 10 (full) and 5 (not
     * full) give 10 in that mode and 15 otherwise.
     */
    public int getTotalCount() {
        int r = 0;
        for (LimitedSlot item : (List<LimitedSlot>)super.items) {
            if (selectedOnly) {
                if (item.isFull()) {
                    r += item.getUsed();
                }
            } else {
                r += item.getUsed();
            }
        }
        
        return r;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder is built once per inflated row; after that, recycled rows are rebound through
        // bindView.
        if (convertView == null) {
            convertView = GameContext.getInstance().inflate(getLayoutId());

            TroopViewHolder holder = new TroopViewHolder();
            holder.iconView = (ImageView) convertView.findViewById(R.id.icon);
            holder.countView = (TextView) convertView.findViewById(R.id.count);
            holder.nameView = (TextView) convertView.findViewById(R.id.name);
            holder.leftCountView = (TextView) convertView.findViewById(R.id.leftCnt);
            holder.selectedCountView = (TextView) convertView.findViewById(R.id.selCnt);
            holder.moveSeekBar = (SeekBar)convertView.findViewById(R.id.moveCnt);
            holder.descView = (TextView)convertView.findViewById(R.id.desc);
            holder.sysTroopView = convertView.findViewById(R.id.sysTroop);
            holder.lockFrameView = convertView.findViewById(R.id.lockFrame);
            holder.armTypeView = convertView.findViewById(R.id.armType);
            
            convertView.setTag(holder);
        }

        bindView(convertView, getItem(position), position);

        return convertView;
    }
    
    private class TroopViewHolder {
        public ImageView iconView;
        public TextView nameView;
        public TextView countView;
        public TextView leftCountView;
        public TextView selectedCountView;
        public SeekBar moveSeekBar;
        public TextView descView;
        public View sysTroopView;
        public View armTypeView;
        public View lockFrameView;
        
        /**
         * Each holder has its own listeners, which refer to that holder's views, so updates reach
         * the right row's labels.
         */
        public MoveSeekListener seekListener = new MoveSeekListener();
        public View.OnClickListener clickListener = new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // The dialog gets the slot from the bar's tag, so it edits whichever slot the row
                // shows now, and it reports through changeCallback.
                NumberInputDialog dialog = new NumberInputDialog((LimitedSlot)moveSeekBar.getTag(), changeCallback);
                dialog.showDialog();
            }
        };

        class MoveSeekListener implements SeekBar.OnSeekBarChangeListener {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (changeCallback != null) {
                    changeCallback.onCancel();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                    boolean fromUser) {
                // For example, a max of 100 with progress 30 shows 70 left and 30 selected. The
                // values are read from the bar, not from the progress argument.
                int max = seekBar.getMax();
                int moveProgress = seekBar.getProgress();
                ViewUtil.setText(leftCountView, String.valueOf(max - moveProgress));
                ViewUtil.setText(selectedCountView, String.valueOf(moveProgress));
                ((LimitedSlot)seekBar.getTag()).setUsed(moveProgress);
                
                if (changeCallback != null) {
                    changeCallback.onCancel();
                }    
            }
            
        }
    }
}
