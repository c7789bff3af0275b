/*
 * Maps integer keys to weakly referenced views, which may still be garbage collected.
 */
package com.branelia.kingdoms.BD.config;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class ViewCache {
    private HashMap<Integer, WeakReference<View>> viewCache = new HashMap<Integer, WeakReference<View>>();

}
