/*
 * Holds one theme entry: an id, name and icon fixed at construction, plus a mutable selected flag
 * that starts false.
 */
package app.allevex.ui;

import android.graphics.drawable.Drawable;

public final class ThemeItem {
    public final  String name;
    public final  Drawable icon;

    public final  int id;
    public boolean selected;

    public ThemeItem(int id, String name, Drawable icon) {
        this.name = name;
        this.icon = icon;
        this.id = id;
    }
}
