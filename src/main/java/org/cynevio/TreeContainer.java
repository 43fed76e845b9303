/*
 * Describes index-based reading, counting, replacing and field-copying of an ordered set of
 * values.
 */
package org.cynevio;

import java.util.Hashtable;

/**
 * An ordered container of values, read and set by index.
 */
public interface TreeContainer {
	Object getValueAt(int i);

	int size();

	void setValue(int i, Object value);

	/**
	 * Copies the fields of the entry at i into out.
	 */
	void copyFieldsTo(int i, Hashtable symbolTable, TreeEntry out);
}
