/*
 * A LinearLayout whose only addition is a stored reference to the AdManager it was created for.
 */
package app.allevex.ui;

import android.content.Context;
import android.widget.LinearLayout;

public final class ScrollHostLayout extends LinearLayout {
    public final AdManager owner;

    public ScrollHostLayout(AdManager adManager, Context context) {
        super(context);
        this.owner = adManager;
    }
}
