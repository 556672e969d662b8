/*
 * Click handler for SecondActivity: for every index it sets selectedSlot to a fixed value from 1
 * to 4 and then shows the popup anchored at the clicked view. The index given at construction only
 * chooses that value: 0 to 28 have their own case, and any other value selects slot 1.
 */
package app.allevex.ui;

import android.view.View;

import teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app.SecondActivity;

public final class FilterModeClickListener implements View.OnClickListener {
    /**
     * Any value outside 0 to 28, negative ones included, reaches the default branch and selects
     * slot 1.
     */
    public final int index;

    /**
     * Activity whose selectedSlot each click overwrites; nothing here resets it afterwards.
     */
    public final SecondActivity activity ;

    public FilterModeClickListener(SecondActivity secondActivity, int index) {
        this.index = index;
        this.activity = secondActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            // selectedSlot is written before showAnchoredPopup, so that call sees this click's
            // slot. Indices 0 and 1 give 3 and 4, then 2 and 3 give 2 and 1.
            case 0: {
                this.activity.selectedSlot = 3;
                this.activity.showAnchoredPopup(view);
                return;
            }
            case 1: {
                this.activity.selectedSlot = 4;
                this.activity.showAnchoredPopup(view);
                return;
            }
            case 2: {
                this.activity.selectedSlot = 2;
                this.activity.showAnchoredPopup(view);
                return;
            }
            case 3: {
                this.activity.selectedSlot = 1;
                this.activity.showAnchoredPopup(view);
                return;
            }
            // From index 4 to 13 the slots cycle 2, 3, 4, 1, ending with slot 3 on index 13.
            case 4: {
                this.activity.selectedSlot = 2;
                this.activity.showAnchoredPopup(view);
                return;
            }
            case 5: {
                this.activity.selectedSlot = 3;
                this.activity.showAnchoredPopup(view);
                return;
            }
            case 6: {
                this.activity.selectedSlot = 4;
                this.activity.showAnchoredPopup(view);
                return;
            }
            case 7: {
                this.activity.selectedSlot = 1;
                this.activity.showAnchoredPopup(view);
                return;
            }
            case 8: {
                this.activity.selectedSlot = 2;
                this.activity.showAnchoredPopup(view);
                return;
            }
            case 9: {
                this.activity.selectedSlot = 3;
                this.activity.showAnchoredPopup(view);
                return;
            }
            case 10: {
                this.activity.selectedSlot = 4;
                this.activity.showAnchoredPopup(view);
                return;
            }
            case 11: {
                this.activity.selectedSlot = 1;
                this.activity.showAnchoredPopup(view);
                return;
            }
            case 12: {
                this.activity.selectedSlot = 2;
                this.activity.showAnchoredPopup(view);
                return;
            }
            case 13: {
                this.activity.selectedSlot = 3;
                this.activity.showAnchoredPopup(view);
                return;
            }
            // Index 14 repeats slot 3 from index 13; indices 15 to 24 then cycle 4, 1, 2, 3,
            // ending at slot 1.
            case 14: {
                this.activity.selectedSlot = 3;
                this.activity.showAnchoredPopup(view);
                return;
            }
            case 15: {
                this.activity.selectedSlot = 4;
                this.activity.showAnchoredPopup(view);
                return;
            }
            case 16: {
                this.activity.selectedSlot = 1;
                this.activity.showAnchoredPopup(view);
                return;
            }
            case 17: {
                this.activity.selectedSlot = 2;
                this.activity.showAnchoredPopup(view);
                return;
            }
            case 18: {
                this.activity.selectedSlot = 3;
                this.activity.showAnchoredPopup(view);
                return;
            }
            case 19: {
                this.activity.selectedSlot = 4;
                this.activity.showAnchoredPopup(view);
                return;
            }
            case 20: {
                this.activity.selectedSlot = 1;
                this.activity.showAnchoredPopup(view);
                return;
            }
            case 21: {
                this.activity.selectedSlot = 2;
                this.activity.showAnchoredPopup(view);
                return;
            }
            case 22: {
                this.activity.selectedSlot = 3;
                this.activity.showAnchoredPopup(view);
                return;
            }
            case 23: {
                this.activity.selectedSlot = 4;
                this.activity.showAnchoredPopup(view);
                return;
            }
            case 24: {
                this.activity.selectedSlot = 1;
                this.activity.showAnchoredPopup(view);
                return;
            }
            // Index 25 repeats slot 1 from index 24, and indices 26 to 28 finish with 2, 3 and 4.
            case 25: {
                this.activity.selectedSlot = 1;
                this.activity.showAnchoredPopup(view);
                return;
            }
            case 26: {
                this.activity.selectedSlot = 2;
                this.activity.showAnchoredPopup(view);
                return;
            }
            case 27: {
                this.activity.selectedSlot = 3;
                this.activity.showAnchoredPopup(view);
                return;
            }
            case 28: {
                this.activity.selectedSlot = 4;
                this.activity.showAnchoredPopup(view);
                return;
            }
            // Unknown indices, for example 29 or -1, land here and select slot 1, the same as
            // index 3.
            default: {
                this.activity.selectedSlot = 1;
                this.activity.showAnchoredPopup(view);
            }
        }
    }
}
