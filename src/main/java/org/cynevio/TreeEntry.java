/*
 * Holds one tree value as public fields that other code reads and writes directly; the getters and
 * setter touch only name and value.
 */
package org.cynevio;

import java.util.Vector;

/**
 * A named value of a tree branch, with the class of its value, its ids and its options.
 */
public class TreeEntry {
	/**
	 * The valueClass of an entry whose value is null.
	 */
	public static final Class NULL_CLASS = Void.class;

	public String name;

	public int id, parentId;

	public Class valueClass;

	public Object extra, value;

	public Vector options;

	public String getName() {
		return name;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}
}
