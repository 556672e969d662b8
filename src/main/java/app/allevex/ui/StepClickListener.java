/*
 * Click handler that turns a fixed index into a slot number from 1 to 5, writes it to the
 * activity's selectedSlot and then shows the activity's anchored popup at the clicked view. The
 * mapping is a lookup table rather than arithmetic, with repeats and gaps, so each index needs its
 * own case. It uses the same activity field and popup call as the four-slot listener, but its
 * values reach 5.
 */
package app.allevex.ui;

import android.view.View;

import teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app.SecondActivity;

public final class StepClickListener implements android.view.View.OnClickListener {
   /**
    * Fixed at construction; picks the switch case on every click.
    */
   public final int index;
   public final SecondActivity activity;

   /**
    * Keeps the activity whose selectedSlot each click overwrites.
    */
   public StepClickListener(SecondActivity activity, int index) {
      this.index = index;
      this.activity = activity;
   }

   /**
    * The slot is set before showAnchoredPopup in every branch, so the activity already holds the
    * new value when the popup opens.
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
      // Indices 2 and 3 both give slot 3, so slot 4 first appears at index 4 and slot 5 at index
      // 9.
      case 3:
         this.activity.selectedSlot = 3;
         this.activity.showAnchoredPopup(view);
         return;
      case 4:
         this.activity.selectedSlot = 4;
         this.activity.showAnchoredPopup(view);
         return;
      case 5:
         this.activity.selectedSlot = 1;
         this.activity.showAnchoredPopup(view);
         return;
      case 6:
         this.activity.selectedSlot = 2;
         this.activity.showAnchoredPopup(view);
         return;
      case 7:
         this.activity.selectedSlot = 3;
         this.activity.showAnchoredPopup(view);
         return;
      case 8:
         this.activity.selectedSlot = 4;
         this.activity.showAnchoredPopup(view);
         return;
      case 9:
         this.activity.selectedSlot = 5;
         this.activity.showAnchoredPopup(view);
         return;
      case 10:
         this.activity.selectedSlot = 1;
         this.activity.showAnchoredPopup(view);
         return;
      case 11:
         this.activity.selectedSlot = 2;
         this.activity.showAnchoredPopup(view);
         return;
      case 12:
         this.activity.selectedSlot = 3;
         this.activity.showAnchoredPopup(view);
         return;
      // Index 13 gives 1 and index 14 gives 4, skipping 2 and 3 before 15 gives 5.
      case 13:
         this.activity.selectedSlot = 1;
         this.activity.showAnchoredPopup(view);
         return;
      case 14:
         this.activity.selectedSlot = 4;
         this.activity.showAnchoredPopup(view);
         return;
      case 15:
         this.activity.selectedSlot = 5;
         this.activity.showAnchoredPopup(view);
         return;
      case 16:
         this.activity.selectedSlot = 1;
         this.activity.showAnchoredPopup(view);
         return;
      case 17:
         this.activity.selectedSlot = 2;
         this.activity.showAnchoredPopup(view);
         return;
      case 18:
         this.activity.selectedSlot = 3;
         this.activity.showAnchoredPopup(view);
         return;
      case 19:
         this.activity.selectedSlot = 4;
         this.activity.showAnchoredPopup(view);
         return;
      case 20:
         this.activity.selectedSlot = 5;
         this.activity.showAnchoredPopup(view);
         return;
      case 21:
         this.activity.selectedSlot = 1;
         this.activity.showAnchoredPopup(view);
         return;
      case 22:
         this.activity.selectedSlot = 2;
         this.activity.showAnchoredPopup(view);
         return;
      case 23:
         this.activity.selectedSlot = 3;
         this.activity.showAnchoredPopup(view);
         return;
      // Index 24 gives 2, between 23 giving 3 and 25 giving 4.
      case 24:
         this.activity.selectedSlot = 2;
         this.activity.showAnchoredPopup(view);
         return;
      case 25:
         this.activity.selectedSlot = 4;
         this.activity.showAnchoredPopup(view);
         return;
      case 26:
         this.activity.selectedSlot = 5;
         this.activity.showAnchoredPopup(view);
         return;
      case 27:
         this.activity.selectedSlot = 1;
         this.activity.showAnchoredPopup(view);
         return;
      case 28:
         this.activity.selectedSlot = 2;
         this.activity.showAnchoredPopup(view);
         return;
      // Index 29 and above, and any negative index, select slot 3; for example index -1 gives 3.
      default:
         this.activity.selectedSlot = 3;
         this.activity.showAnchoredPopup(view);
      }
   }
}
