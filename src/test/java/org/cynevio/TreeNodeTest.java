/*
 * Tests TreeNode trees built from a labelled root that holds a value and a nested group: deep
 * copies, equality, value updates and copying fields into entry objects. Every test builds fresh
 * trees with tree(), so a change made in one assertion never reaches another. ownEntry builds a
 * TreeEntryImpl so the tests can check that entries added through addEntry survive copying and
 * count in equality.
 */
package org.cynevio;

import org.junit.Test;

import java.util.Hashtable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class TreeNodeTest {

    static TreeNode tree() {
        // Children in order: index 0 is the value x=1 and index 1 is the group labelled b, which
        // prints as a{x=1; b{y=2; }}.
        return new TreeNode("root", "a").addValue("x", 1).addGroup(new TreeNode("inner", "b").addValue("y", "2"));
    }

    static TreeEntryImpl ownEntry(String name, Object value) {
        TreeEntryImpl entry = new TreeEntryImpl();
        entry.name = name;
        entry.value = value;
        return entry;
    }

    @Test
    public void deepCopyIsEqualAndPrintsTheSame() {
        TreeNode tree = tree();
        tree.addEntry(ownEntry("own", 7));
        TreeNode copy = tree.deepCopy();
        assertEquals(tree, copy);
        assertEquals(tree.size(), copy.size());
        TreeEntryImpl own = new TreeEntryImpl();
        // Index 0 here reads back the entry added through addEntry. toString and getValueAt still
        // show only x and the b group.
        copy.copyFieldsTo(0, own);
        assertEquals("own", own.getName());
        assertEquals(7, own.getValue());
        assertEquals("a{x=1; b{y=2; }}", copy.toString());
        assertEquals("2", ((TreeNode) copy.getValueAt(1)).getValueAt(0));
        // Reference inequality shows that the nested group was copied, not shared.
        assertTrue(copy.getValueAt(1) != tree.getValueAt(1));
    }

    @Test
    public void differentLabelsOrderOrOwnEntriesAreNotEqual() {
        // This tree differs only in the root label. The next two differ in child order and by one
        // extra child.
        assertNotEquals(tree(), new TreeNode("root", "c").addValue("x", 1).addGroup(new TreeNode("inner", "b").addValue("y", "2")));
        assertNotEquals(tree(), new TreeNode("root", "a").addGroup(new TreeNode("inner", "b").addValue("y", "2")).addValue("x", 1));
        assertNotEquals(tree(), tree().addValue("z", 3));
        TreeNode withOwn = tree();
        withOwn.addEntry(ownEntry("own", 7));
        // An addEntry entry alone makes two trees unequal, and its value (7 against 8) is compared
        // too.
        assertNotEquals(tree(), withOwn);
        TreeNode otherOwn = tree();
        otherOwn.addEntry(ownEntry("own", 8));
        assertNotEquals(withOwn, otherOwn);
        assertFalse(tree().equals("a{x=1; b{y=2; }}"));
    }

    @Test
    public void entriesWithNullValuesCompareWithoutThrowing() {
        assertEquals(tree().addValue("none", null), tree().addValue("none", null));
        // A null value does not equal 0.
        assertNotEquals(tree().addValue("none", null), tree().addValue("none", 0));
    }

    @Test
    public void setValueChangesEntriesAndLeavesBranches() {
        TreeNode tree = tree();
        tree.setValue(0, 5);
        // Index 1 is the b group, and setValue leaves it unchanged, as the printed form shows.
        tree.setValue(1, 6);
        assertEquals("a{x=5; b{y=2; }}", tree.toString());
        // A null value is recorded with the NULL_CLASS marker as its valueClass.
        TreeEntry nothing = (TreeEntry) new TreeNode("n", "l").addValue("v", null).children.elementAt(0);
        assertSame(TreeEntry.NULL_CLASS, nothing.valueClass);
    }

    @Test
    public void copyFieldsToCopiesAnEntryAndRejectsABranch() {
        TreeNode tree = tree();
        TreeEntry out = new TreeEntry();
        // With an empty Hashtable, this form copies the name, the value and the value's runtime
        // class.
        tree.copyFieldsTo(0, new Hashtable(), out);
        assertEquals("x", out.getName());
        assertEquals(1, out.getValue());
        assertSame(Integer.class, out.valueClass);
        try {
            tree.copyFieldsTo(1, out);
            throw new AssertionError("a branch has no fields to copy");
        } catch (ClassCastException expected) {
            // the child at 1 is a branch
        }
    }
}
