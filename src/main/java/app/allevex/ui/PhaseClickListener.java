/*
 * Click handler that maps a fixed index, given at construction, to a slot number from 1 to 4,
 * stores it in the activity's selectedSlot and then opens the activity's anchored popup at the
 * clicked view. The slot is written before the popup call, so the activity already holds the new
 * value when the popup is shown. The mapping is a lookup table, not a formula: indices 0 to 7
 * cycle through 1 to 4, while later indices repeat or skip values.
 */
package app.allevex.ui;

import android.view.View;

import teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app.SecondActivity;

public final class PhaseClickListener implements android.view.View.OnClickListener {
   /**
    * Chosen per listener instance and never changed; selects a switch case on each click.
    */
   public final int index;
   public final SecondActivity activity;

   /**
    * Holds the activity whose selectedSlot field each click overwrites.
    */
   public PhaseClickListener(SecondActivity activity, int index) {
      this.index = index;
      this.activity = activity;
   }

   /**
    * Every branch, including default, calls showAnchoredPopup with the clicked view, so only the
    * slot value differs between indices.
    */
   public final void onClick(View view) {
      switch(this.index) {
      case 0:
         this.activity.selectedSlot = 1;
         this.activity.showAnchoredPopup(view);
         return;
      case 1:
         this.activity.selectedSlot = 2;
         this.activity.showAnchoredPopup(view);
         return;
      case 2:
         this.activity.selectedSlot = 3;
         this.activity.showAnchoredPopup(view);
         return;
      case 3:
         this.activity.selectedSlot = 4;
         this.activity.showAnchoredPopup(view);
         return;
      case 4:
         this.activity.selectedSlot = 1;
         this.activity.showAnchoredPopup(view);
         return;
      case 5:
         this.activity.selectedSlot = 2;
         this.activity.showAnchoredPopup(view);
         return;
      case 6:
         this.activity.selectedSlot = 3;
         this.activity.showAnchoredPopup(view);
         return;
      case 7:
         this.activity.selectedSlot = 4;
         this.activity.showAnchoredPopup(view);
         return;
      // From here the cycle breaks: 8 gives 1 and 9 gives 2, then 10 restarts at 1 and 11 jumps to
      // 3.
      case 8:
         this.activity.selectedSlot = 1;
         this.activity.showAnchoredPopup(view);
         return;
      case 9:
         this.activity.selectedSlot = 2;
         this.activity.showAnchoredPopup(view);
         return;
      case 10:
         this.activity.selectedSlot = 1;
         this.activity.showAnchoredPopup(view);
         return;
      case 11:
         this.activity.selectedSlot = 3;
         this.activity.showAnchoredPopup(view);
         return;
      case 12:
         this.activity.selectedSlot = 4;
         this.activity.showAnchoredPopup(view);
         return;
      case 13:
         this.activity.selectedSlot = 1;
         this.activity.showAnchoredPopup(view);
         return;
      case 14:
         this.activity.selectedSlot = 2;
         this.activity.showAnchoredPopup(view);
         return;
      case 15:
         this.activity.selectedSlot = 3;
         this.activity.showAnchoredPopup(view);
         return;
      case 16:
         this.activity.selectedSlot = 4;
         this.activity.showAnchoredPopup(view);
         return;
      case 17:
         this.activity.selectedSlot = 1;
         this.activity.showAnchoredPopup(view);
         return;
      case 18:
         this.activity.selectedSlot = 2;
         this.activity.showAnchoredPopup(view);
         return;
      case 19:
         this.activity.selectedSlot = 3;
         this.activity.showAnchoredPopup(view);
         return;
      case 20:
         this.activity.selectedSlot = 4;
         this.activity.showAnchoredPopup(view);
         return;
      // Index 21 gives 2 and 22 gives 1, so consecutive indices do not simply rotate through the
      // slots here.
      case 21:
         this.activity.selectedSlot = 2;
         this.activity.showAnchoredPopup(view);
         return;
      case 22:
         this.activity.selectedSlot = 1;
         this.activity.showAnchoredPopup(view);
         return;
      case 23:
         this.activity.selectedSlot = 2;
         this.activity.showAnchoredPopup(view);
         return;
      case 24:
         this.activity.selectedSlot = 3;
         this.activity.showAnchoredPopup(view);
         return;
      case 25:
         this.activity.selectedSlot = 4;
         this.activity.showAnchoredPopup(view);
         return;
      case 26:
         this.activity.selectedSlot = 1;
         this.activity.showAnchoredPopup(view);
         return;
      case 27:
         this.activity.selectedSlot = 2;
         this.activity.showAnchoredPopup(view);
         return;
      case 28:
         this.activity.selectedSlot = 3;
         this.activity.showAnchoredPopup(view);
         return;
      // Any index above 28, and any negative index, falls through to slot 4; for example index 29
      // and index -1 both select slot 4.
      default:
         this.activity.selectedSlot = 4;
         this.activity.showAnchoredPopup(view);
      }
   }
}
