package com.branelia.kingdoms.BD.calc;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ListUtil {

	public static boolean isEmpty(Collection<?> list) {
		return list == null || list.isEmpty();
	}

	/** Sorts in place; a null or one-element list is left as it is. */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static void sort(List list, Comparator comparator) {
		if (list != null && list.size() > 1)
			Collections.sort(list, comparator);
	}

	/** Appends to target the items of source that target does not hold yet. */
	public static <T> void merge(List<T> source, List<T> target) {
		if (target == null || source == null)
			return;
		for (T t : source) {
			if (!target.contains(t))
				target.add(t);
		}
	}

	/** A new list with the same items; an empty one for null. */
	public static <T> List<T> copy(List<T> list) {
		return list == null ? new ArrayList<T>() : new ArrayList<T>(list);
	}
}
