/*
 * Click handler for SecondActivity: for every index it sets selectedSlot to a fixed value from 1
 * to 4 and then shows the popup anchored at the clicked view. The index given at construction only
 * chooses that value: 0 to 28 have their own case, and any other value selects slot 2.
 */
package app.allevex.ui;

import android.view.View;

import teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app.SecondActivity;

public final class GridModeClickListener implements View.OnClickListener {
    /**
     * Values outside 0 to 28, negative ones included, reach the default branch and select slot 2.
     */
    public final int index;

    /**
     * Activity whose selectedSlot each click overwrites; nothing here resets it afterwards.
     */
    public final SecondActivity activity ;

    public GridModeClickListener(SecondActivity secondActivity, int index) {
        this.index = index;
        this.activity = secondActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            // selectedSlot is written before showAnchoredPopup, so that call sees this click's
            // slot. Index 0 gives 3, then indices 1 to 9 cycle 1, 2, 3 three times.
            case 0: {
                this.activity.selectedSlot = 3;
                this.activity.showAnchoredPopup(view);
                return;
            }
            case 1: {
                this.activity.selectedSlot = 1;
                this.activity.showAnchoredPopup(view);
                return;
            }
            case 2: {
                this.activity.selectedSlot = 2;
                this.activity.showAnchoredPopup(view);
                return;
            }
            case 3: {
                this.activity.selectedSlot = 3;
                this.activity.showAnchoredPopup(view);
                return;
            }
            case 4: {
                this.activity.selectedSlot = 1;
                this.activity.showAnchoredPopup(view);
                return;
            }
            case 5: {
                this.activity.selectedSlot = 2;
                this.activity.showAnchoredPopup(view);
                return;
            }
            case 6: {
                this.activity.selectedSlot = 3;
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
            // Index 10 gives slot 2 on its own, between the 1, 2, 3 run and the next one.
            case 10: {
                this.activity.selectedSlot = 2;
                this.activity.showAnchoredPopup(view);
                return;
            }
            // Indices 11 to 20 cycle 1, 2, 3, 4, so 14 is the first index in this listener to
            // reach slot 4.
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
            case 14: {
                this.activity.selectedSlot = 4;
                this.activity.showAnchoredPopup(view);
                return;
            }
            case 15: {
                this.activity.selectedSlot = 1;
                this.activity.showAnchoredPopup(view);
                return;
            }
            case 16: {
                this.activity.selectedSlot = 2;
                this.activity.showAnchoredPopup(view);
                return;
            }
            case 17: {
                this.activity.selectedSlot = 3;
                this.activity.showAnchoredPopup(view);
                return;
            }
            case 18: {
                this.activity.selectedSlot = 4;
                this.activity.showAnchoredPopup(view);
                return;
            }
            case 19: {
                this.activity.selectedSlot = 1;
                this.activity.showAnchoredPopup(view);
                return;
            }
            case 20: {
                this.activity.selectedSlot = 2;
                this.activity.showAnchoredPopup(view);
                return;
            }
            // Index 21 gives slot 1, and 22 jumps to 3, skipping slot 2; indices 23 to 28 then run
            // 4, 1, 2, 3, 4, 1.
            case 21: {
                this.activity.selectedSlot = 1;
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
            case 25: {
                this.activity.selectedSlot = 2;
                this.activity.showAnchoredPopup(view);
                return;
            }
            case 26: {
                this.activity.selectedSlot = 3;
                this.activity.showAnchoredPopup(view);
                return;
            }
            case 27: {
                this.activity.selectedSlot = 4;
                this.activity.showAnchoredPopup(view);
                return;
            }
            case 28: {
                this.activity.selectedSlot = 1;
                this.activity.showAnchoredPopup(view);
                return;
            }
            // Any index outside 0 to 28 ends here with slot 2; a value such as 29 or -1 acts like
            // index 2.
            default: {
                this.activity.selectedSlot = 2;
                this.activity.showAnchoredPopup(view);
            }
        }
    }
}
