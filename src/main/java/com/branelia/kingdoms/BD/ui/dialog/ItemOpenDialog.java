package com.branelia.kingdoms.BD.ui.dialog;

import com.branelia.kingdoms.BD.model.BagSlot;

/** A bag item that is opened (a box or a pack): using one opens it. */
public class ItemOpenDialog extends ItemUseDialog {

	public ItemOpenDialog(BagSlot slot) {
		super(slot, "打开");
	}
}
