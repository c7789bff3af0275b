package com.branelia.kingdoms.BD.ui.wheel;

import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies the cells of a turning wheel: how many there are and the view of each, reusing
 * convertView when it is given.
 */
public abstract class BaseWheelAdapter {

	public abstract int getCount();

	public abstract View getItemView(int index, View convertView, ViewGroup parent);
}
