package com.branelia.kingdoms.BD.ui.dialog;

import com.branelia.kingdoms.BD.model.BagSlot;

/** A bag item whose use lets the player choose what it gives. */
public class ItemSelectDialog extends ItemUseDialog {

	public ItemSelectDialog(BagSlot slot) {
		super(slot, "选择");
	}
}
