package org.cynevio;

/**
 * The kind of entry a branch holds as its own, apart from its children (see AbstractTree).
 */
public class TreeEntryImpl extends TreeEntry {
}
