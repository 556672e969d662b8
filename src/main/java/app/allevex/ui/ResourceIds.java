/*
 * Holds two constant int arrays, primaryIds and secondaryIds, with fixed values.
 */
package app.allevex.ui;

public abstract class ResourceIds {
    public static final int[] primaryIds = {2130903111, 2130903112, 2130903549, 2130903605, 2130903645};
    public static final int[] secondaryIds = {2130903362, 2130903971, 2130904073};
}
