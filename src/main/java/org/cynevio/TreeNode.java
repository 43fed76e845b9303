package org.cynevio;

import java.util.Hashtable;
import java.util.Vector;

/**
 * A labelled branch holding an ordered mix of TreeEntry values and nested TreeNode branches.
 * Index-based methods refer to that order.
 */
public class TreeNode extends AbstractTree implements TreeContainer {
	protected Vector children = new Vector();

	protected String name, label;

	/**
	 * Constructor.
	 * 
	 * @param name
	 *                The name of the tree branch
	 * @param label
	 *                The label of the tree branch.
	 */
	public TreeNode(String name, String label) {
		this.name = name;
		this.label = label;
	}

	public TreeNode addEntry(TreeEntry entry) {
		children.addElement(entry);
		return this;
	}

	public TreeNode addGroup(TreeNode group) {
		children.addElement(group);
		return this;
	}


	@Override
	public void setValue(int i, Object value) {
		// An index outside the children throws from Vector. A branch at i is left unchanged.
		Object obj = children.elementAt(i);
		if (obj instanceof TreeEntry) {
			((TreeEntry) obj).setValue(value);
		}
	}

	@Override
	public void copyFieldsTo(int i, Hashtable symbolTable, TreeEntry out) {
		copyFieldsTo(i,out);
	}

	public void copyFieldsTo(int i, /* out */ TreeEntry out) {
		// Throws ClassCastException if the child at i is a branch. References are copied, so out
		// shares value and options with the child.
		TreeEntry field = (TreeEntry) children.elementAt(i);
		out.name = field.name;
		out.id = field.id;
		out.parentId = field.parentId;
		out.valueClass = field.valueClass;
		out.extra = field.extra;
		out.value = field.value;
		out.options = field.options;
	}

	/**
	 * Entries match by name and value, and branches by equals. Mixed kinds, or i past the end,
	 * never match.
	 */
	public boolean matchesAt(Object other, int i) {
		if (i >= size()) {
			return false;
		}
		Object obj = children.elementAt(i);
		if ((other instanceof TreeEntry) && (obj instanceof TreeEntry)) {
			TreeEntry field = (TreeEntry) other;
			TreeEntry field2 = (TreeEntry) obj;
			return (field.getName().equals(field2.getName()))
					&& equal(field.getValue(), field2.getValue());
		} else if ((other instanceof TreeNode) && (obj instanceof TreeNode)) {
			return ((TreeNode) other).equals(obj);
		}
		return false;
	}

	@Override
	public Object getValueAt(int i) {
		Object obj = children.elementAt(i);
		// Entries yield their value, and any other child is cast to TreeNode and returned itself.
		return obj instanceof TreeEntry ? ((TreeEntry) obj).getValue() : (TreeNode) obj;
	}

	public String getLabel() {
		return label;
	}

	/**
	 * Add a value to the branch tree.
	 * 
	 * @param name
	 *                The name of the value added to the branch.
	 * @param value
	 *                The value.
	 */
	public TreeNode addValue(String name, Object value) {
		TreeEntry field = new TreeEntry();
		field.name = name;
		// A null value has no class of its own, so it is tagged with TreeEntry.NULL_CLASS.
		field.valueClass = value == null ? TreeEntry.NULL_CLASS : value.getClass();
		field.value = value;
		return addEntry(field);
	}

	public String getName() {
		return this.name;
	}

	/**
	 * Returns a copy of this tree branch. Nested branches are copied
	 * recursively; entries are shared with this branch.
	 */
	public TreeNode deepCopy() {
		TreeNode copy = new TreeNode(name, label);
		for (int i = 0; i < this.children.size(); i++) {
			Object obj = children.elementAt(i);
			if (obj instanceof TreeEntry) {
				copy.addEntry((TreeEntry) children.elementAt(i));
			} else if (obj instanceof TreeNode) {
				copy.addGroup(((TreeNode) obj).deepCopy());
			}
		}
		for (int i = 0; i < this.getCount(); i++) {
			TreeEntryImpl copyField = new TreeEntryImpl();
			copyFieldsTo(i, copyField);
			copy.addEntry(copyField);
		}
		return copy;
	}

	/**
	 * Compare this tree branch to an object. The object must be a tree
	 * branch. Its values are compared to the current tree branch.
	 * 
	 * @param other
	 *                The object to be compared to the current tree branch.
	 * @return boolean Return true if the current tree branch is the same to
	 *         the other object.
	 */
	@Override
	public boolean equals(Object other) {
		if (!(other instanceof TreeNode)) {
			return false;
		}
		TreeNode br = (TreeNode) other;
		// Throws NullPointerException if this node's label or name is null.
		if (!label.equals(br.label) || !name.equals(br.name)) {
			return false;
		}
		// Children are compared position by position, so the same children in a different order
		// are not equal.
		int c = children.size();
		if (c != br.children.size()) {
			return false;
		}
		for (int i = 0; i < c; i++) {
			if (!br.matchesAt(children.elementAt(i), i)) {
				return false;
			}
		}
		// Matching children are not enough; sameAs(br) must also hold.
		return sameAs(br);
	}

	/**
	 * Number of children (entries and branches) this node has.
	 */
	@Override
	public int size() {
		return children.size();
	}

	/**
	 * A branch in a tree is represented as label{name_1=value_1;
	 * name_2=value_2; ... }
	 * 
	 * @return String textual representation of this tree branch.
	 */
	@Override
	public String toString() {
		// Nested branches print inline with their own label and braces, e.g. a{x=1; b{y=2; }}.
		StringBuffer ret = new StringBuffer(label + "{");
		for (int i = 0; i < this.size(); i++) {
			Object obj = children.elementAt(i);
			if (obj instanceof TreeEntry) {
				ret.append(((TreeEntry) obj).getName() + "=" +getValueAt(i)
							+ "; ");
			} else {
				ret.append(((TreeNode) obj).toString());
			}
		}
		return ret.append("}").toString();
	}


}
