package org.litepal.crud;

/**
 * Stand-in for LitePal's model base class (LitePal is not served): a subclass is a row of the
 * table named by its lower-cased class name, its fields the lower-cased columns.
 */
public class LitePalSupport {
}
