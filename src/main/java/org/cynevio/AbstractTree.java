/*
 * Keeps a branch's own entries in one Vector, where an entry's index is its insertion position;
 * getCount, copyFieldsTo and sameAs all read entries by that index, and adding only appends, so
 * indexes already handed out stay valid.
 */
package org.cynevio;

import java.util.Vector;

/**
 * A tree branch's own entries, held apart from its children, in the order they were added.
 */
public abstract class AbstractTree {
	protected Vector entries = new Vector();

	/**
	 * Number of the branch's own entries.
	 */
	public int getCount() {
		return entries.size();
	}

	public void addEntry(TreeEntryImpl entry) {
		entries.addElement(entry);
	}

	/**
	 * Copies the fields of the own entry at i into out; out shares value and options with it.
	 */
	public void copyFieldsTo(int i, TreeEntryImpl out) {
		// elementAt throws ArrayIndexOutOfBoundsException for i outside 0 to getCount()-1, and the
		// cast assumes only TreeEntryImpl objects were ever added.
		TreeEntryImpl field = (TreeEntryImpl) entries.elementAt(i);
		out.name = field.name;
		out.id = field.id;
		out.parentId = field.parentId;
		out.valueClass = field.valueClass;
		out.extra = field.extra;
		out.value = field.value;
		out.options = field.options;
	}

	/**
	 * True when both branches hold own entries of equal names and values, in the same order.
	 */
	public boolean sameAs(AbstractTree other) {
		// Differing counts answer false before any entry is read; with equal counts, entries are
		// paired by index and compared through the null-tolerant equal, so [a=1, b=2] against
		// [b=2, a=1] is false while two null names match.
		if (getCount() != other.getCount()) {
			return false;
		}
		for (int i = 0; i < getCount(); i++) {
			TreeEntry field = (TreeEntry) entries.elementAt(i);
			TreeEntry field2 = (TreeEntry) other.entries.elementAt(i);
			if (!equal(field.getName(), field2.getName()) || !equal(field.getValue(), field2.getValue())) {
				return false;
			}
		}
		return true;
	}

	static boolean equal(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}
}
