/*
 * Drag state for one side: last touch x, a direction flag, and whether dragging applies.
 */
package app.allevex.ui;

public abstract class ScrollState {
    public float lastX;
    public boolean movingLeft;
    public boolean canScroll;
}
