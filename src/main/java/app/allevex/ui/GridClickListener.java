/*
 * Click handler for SecondActivity's grid screen, with the int given at construction choosing the
 * action. Most indices set selectedSlot to a fixed value from 1 to 4 and show the popup anchored
 * at the clicked view. Index 17 shows or hides the colour panel and sets up the line colour
 * picker, 18 opens the save dialog once every slot is filled, and other indices show or hide the
 * border panel and set up the border seek bar. In those three, the setup runs only when the
 * activity's isBusy flag is false; that click sets the flag and posts a runnable 1000 ms later.
 */
package app.allevex.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import com.collage.linecolorpicker.LineColorPicker;

import border.BorderSeekListener;
import common.DelayedRunnable;
import palette.ColorPalette;
import teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app.R;
import teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app.SecondActivity;

public final class GridClickListener implements View.OnClickListener {
    /**
     * Action selector: 0 to 16, 19 and 20 pick a slot, 17 is the colour panel and 18 is save, and
     * any other value, such as 29 or -1, opens the border panel.
     */
    public final int index;

    public final SecondActivity activity ;

    public GridClickListener(SecondActivity secondActivity, int index) {
        this.index = index;
        this.activity = secondActivity;
    }

    @Override
    public final void onClick(View view) {
        View viewToHide;
        switch (this.index) {
            // selectedSlot is written before showAnchoredPopup, so that call sees this click's
            // slot. Indices 0 to 3 give 2, 3, 4, 1.
            case 0: {
                this.activity.selectedSlot = 2;
                this.activity.showAnchoredPopup(view);
                return;
            }
            case 1: {
                this.activity.selectedSlot = 3;
                this.activity.showAnchoredPopup(view);
                return;
            }
            case 2: {
                this.activity.selectedSlot = 4;
                this.activity.showAnchoredPopup(view);
                return;
            }
            case 3: {
                this.activity.selectedSlot = 1;
                this.activity.showAnchoredPopup(view);
                return;
            }
            case 4: {
                this.activity.selectedSlot = 2;
                this.activity.showAnchoredPopup(view);
                return;
            }
            // Index 5 repeats slot 2 from index 4; indices 5 to 15 then run 2, 3, 4, 1 in turn,
            // ending at slot 4 on index 15.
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
                this.activity.selectedSlot = 4;
                this.activity.showAnchoredPopup(view);
                return;
            }
            case 8: {
                this.activity.selectedSlot = 1;
                this.activity.showAnchoredPopup(view);
                return;
            }
            case 9: {
                this.activity.selectedSlot = 2;
                this.activity.showAnchoredPopup(view);
                return;
            }
            case 10: {
                this.activity.selectedSlot = 3;
                this.activity.showAnchoredPopup(view);
                return;
            }
            case 11: {
                this.activity.selectedSlot = 4;
                this.activity.showAnchoredPopup(view);
                return;
            }
            case 12: {
                this.activity.selectedSlot = 1;
                this.activity.showAnchoredPopup(view);
                return;
            }
            case 13: {
                this.activity.selectedSlot = 2;
                this.activity.showAnchoredPopup(view);
                return;
            }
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
            // Index 16 gives slot 3, breaking the 2, 3, 4, 1 run.
            case 16: {
                this.activity.selectedSlot = 3;
                this.activity.showAnchoredPopup(view);
                return;
            }
            case 17: {
                // If the colour panel is showing, it is hidden; otherwise it is shown and the
                // border panel hidden, so this path never leaves both visible. This toggle runs
                // even when isBusy blocks the picker setup.
                if (this.activity.colorLayout.getVisibility() == View.VISIBLE) {
                    viewToHide = this.activity.colorLayout;
                } else {
                    this.activity.colorLayout.setVisibility(View.VISIBLE);
                    viewToHide = this.activity.borderLayout;
                }
                viewToHide.setVisibility(View.GONE);
                // The picker is set up again on each accepted click: palette from
                // ColorPalette.COLORS, white preselected, then a ColorChangeListener that stores
                // and paints the chosen colour. The white is set before the new listener is
                // attached, so that listener does not receive it.
                if (!this.activity.isBusy) {
                    this.activity.isBusy = true;
                    view.postDelayed(new DelayedRunnable(28, this), 1000);
                    this.activity.colorPicker = (LineColorPicker) this.activity.findViewById(R.id.line_color_picker);
                    this.activity.colorPicker.setColors(ColorPalette.COLORS);
                    this.activity.colorPicker.setSelectedColor(Color.WHITE);
                    this.activity.colorPicker.setOnColorChangedListener(new ColorChangeListener(this.activity));
                    return;
                }
                return;
            }
            case 18: {
                // Save is reached only when allSlotsFilled passes; otherwise a short toast asks
                // the user to fill the grids. Any exception from the check or the dialog ends the
                // click without a message.
                if (!this.activity.isBusy) {
                    this.activity.isBusy = true;
                    view.postDelayed(new ResetFlagRunnable(this, 1), 1000);
                    try {
                        if (SecondActivity.allSlotsFilled(this.activity)) {
                            this.activity.showSaveDialog();
                            return;
                        }
                        Toast.makeText(this.activity.context, "Please fill all the grids..", Toast.LENGTH_SHORT).show();
                        return;
                    } catch (Exception unused) {
                        return;
                    }
                } else {
                    return;
                }
            }
            // Indices 19 and 20 both select slot 1.
            case 19: {
                this.activity.selectedSlot = 1;
                this.activity.showAnchoredPopup(view);
                return;
            }
            case 20: {
                this.activity.selectedSlot = 1;
                this.activity.showAnchoredPopup(view);
                return;
            }
            default: {
                // A visible border panel is hidden. A hidden one is shown, with the colour panel
                // hidden, only when every slot is filled, so with empty slots it stays hidden.
                if (this.activity.borderLayout.getVisibility() == View.VISIBLE) {
                    this.activity.borderLayout.setVisibility(View.GONE);
                }else if(SecondActivity.allSlotsFilled(this.activity)){

                    this.activity.borderLayout.setVisibility(View.VISIBLE);
                    this.activity.colorLayout.setVisibility(View.GONE);

                }
                if (!this.activity.isBusy) {
                    this.activity.isBusy = true;
                    view.postDelayed(new ResetFlagRunnable(this, 0), 1000);
                    // The fill check is repeated under the guard; with empty slots, only a long
                    // toast is shown and the seek bar is left untouched.
                    if (SecondActivity.allSlotsFilled(this.activity)) {
                        SeekBar seekBar = (SeekBar) this.activity.findViewById(R.id.seekBar1);
                        // The range depends on screenWidth: below 480 it is 0 to 15, otherwise 0
                        // to 20. A scaleFactor above the max sets the progress to 1 rather than to
                        // the max. Example: width 720 with scaleFactor 25 gives max 20 and
                        // progress 1; scaleFactor 8 gives progress 8.
                        if (this.activity.screenWidth < 480) {
                            seekBar.setMax(15);
                            if (this.activity.scaleFactor > 15) {
                                seekBar.setProgress(1);
                            } else {
                                seekBar.setProgress(this.activity.scaleFactor);
                            }
                        } else {
                            seekBar.setMax(20);
                            if (this.activity.scaleFactor > 20) {
                                seekBar.setProgress(1);
                            } else {
                                seekBar.setProgress(this.activity.scaleFactor);
                            }
                        }
                        // Each accepted click attaches a new BorderSeekListener for the activity,
                        // replacing the seek bar's previous listener.
                        seekBar.setOnSeekBarChangeListener(new BorderSeekListener(this.activity));
                    } else {
                        Toast.makeText(this.activity.context, "Please fill all the grids to adjust borders..", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }
}
