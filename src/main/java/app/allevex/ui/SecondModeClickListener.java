/*
 * Click handler for SecondActivity: apart from index 14, each index sets selectedSlot to a fixed
 * value and then shows the popup anchored at the clicked view. Here the values run from 1 to 5.
 * The index given at construction picks the value: 0 to 28 have their own case, and other values
 * select slot 1.
 */
package app.allevex.ui;

import android.view.View;

import teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app.SecondActivity;

public final class SecondModeClickListener implements View.OnClickListener {
    /**
     * Any value outside 0 to 28, negative ones included, takes the default branch and selects slot
     * 1.
     */
    public final int index;
    /**
     * Activity whose selectedSlot each slot click overwrites and whose adHelper serves index 14.
     */
    public final SecondActivity secondActivity;

    public SecondModeClickListener(SecondActivity secondActivity, int index) {
        this.index = index;
        this.secondActivity = secondActivity;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (index) {
            // selectedSlot is written first, so showAnchoredPopup sees this click's value. Indices
            // 0 to 4 run 4, 5, 1, 2, 3.
            case 0: {
                this.secondActivity.selectedSlot = 4;
                this.secondActivity.showAnchoredPopup(view);
                return;
            }
            case 1: {
                this.secondActivity.selectedSlot = 5;
                this.secondActivity.showAnchoredPopup(view);
                return;
            }
            case 2: {
                this.secondActivity.selectedSlot = 1;
                this.secondActivity.showAnchoredPopup(view);
                return;
            }
            case 3: {
                this.secondActivity.selectedSlot = 2;
                this.secondActivity.showAnchoredPopup(view);
                return;
            }
            case 4: {
                this.secondActivity.selectedSlot = 3;
                this.secondActivity.showAnchoredPopup(view);
                return;
            }
            // Index 5 repeats slot 3 from index 4; indices 6 to 13 then cycle 4, 5, 1, 2, 3, 4, 5,
            // 1.
            case 5: {
                this.secondActivity.selectedSlot = 3;
                this.secondActivity.showAnchoredPopup(view);
                return;
            }
            case 6: {
                this.secondActivity.selectedSlot = 4;
                this.secondActivity.showAnchoredPopup(view);
                return;
            }
            case 7: {
                this.secondActivity.selectedSlot = 5;
                this.secondActivity.showAnchoredPopup(view);
                return;
            }
            case 8: {
                this.secondActivity.selectedSlot = 1;
                this.secondActivity.showAnchoredPopup(view);
                return;
            }
            case 9: {
                this.secondActivity.selectedSlot = 2;
                this.secondActivity.showAnchoredPopup(view);
                return;
            }
            case 10: {
                this.secondActivity.selectedSlot = 3;
                this.secondActivity.showAnchoredPopup(view);
                return;
            }
            case 11: {
                this.secondActivity.selectedSlot = 4;
                this.secondActivity.showAnchoredPopup(view);
                return;
            }
            case 12: {
                this.secondActivity.selectedSlot = 5;
                this.secondActivity.showAnchoredPopup(view);
                return;
            }
            case 13: {
                this.secondActivity.selectedSlot = 1;
                this.secondActivity.showAnchoredPopup(view);
                return;
            }
            // Index 14 is the only branch that leaves selectedSlot unchanged and shows no popup.
            // It only calls adHelper.toggleMenu().
            case 14: {
                this.secondActivity.adHelper.toggleMenu();
                return;
            }
            // Indices 15 and 16 carry on after index 13's slot 1 with 2 and 3, so the sequence
            // skips over 14.
            case 15: {
                this.secondActivity.selectedSlot = 2;
                this.secondActivity.showAnchoredPopup(view);
                return;
            }
            case 16: {
                this.secondActivity.selectedSlot = 3;
                this.secondActivity.showAnchoredPopup(view);
                return;
            }
            // From index 17 on, only slots 1 to 3 occur: 17 and 18 give 1 and 2, and 19 repeats 2.
            case 17: {
                this.secondActivity.selectedSlot = 1;
                this.secondActivity.showAnchoredPopup(view);
                return;
            }
            case 18: {
                this.secondActivity.selectedSlot = 2;
                this.secondActivity.showAnchoredPopup(view);
                return;
            }
            case 19: {
                this.secondActivity.selectedSlot = 2;
                this.secondActivity.showAnchoredPopup(view);
                return;
            }
            // Indices 20 to 28 cycle 3, 1, 2 three times.
            case 20: {
                this.secondActivity.selectedSlot = 3;
                this.secondActivity.showAnchoredPopup(view);
                return;
            }
            case 21: {
                this.secondActivity.selectedSlot = 1;
                this.secondActivity.showAnchoredPopup(view);
                return;
            }
            case 22: {
                this.secondActivity.selectedSlot = 2;
                this.secondActivity.showAnchoredPopup(view);
                return;
            }
            case 23: {
                this.secondActivity.selectedSlot = 3;
                this.secondActivity.showAnchoredPopup(view);
                return;
            }
            case 24: {
                this.secondActivity.selectedSlot = 1;
                this.secondActivity.showAnchoredPopup(view);
                return;
            }
            case 25: {
                this.secondActivity.selectedSlot = 2;
                this.secondActivity.showAnchoredPopup(view);
                return;
            }
            case 26: {
                this.secondActivity.selectedSlot = 3;
                this.secondActivity.showAnchoredPopup(view);
                return;
            }
            case 27: {
                this.secondActivity.selectedSlot = 1;
                this.secondActivity.showAnchoredPopup(view);
                return;
            }
            case 28: {
                this.secondActivity.selectedSlot = 2;
                this.secondActivity.showAnchoredPopup(view);
                return;
            }
            // Unknown indices such as 29 or -1 select slot 1 and show the popup, never the ad
            // menu.
            default: {
                this.secondActivity.selectedSlot = 1;
                this.secondActivity.showAnchoredPopup(view);
            }
        }
    }
}
