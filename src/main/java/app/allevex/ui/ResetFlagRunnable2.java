/*
 * Clears the audio screen's trimInProgress flag when run; both switch branches assign false, so
 * the mode value passed in never changes the outcome.
 */
package app.allevex.ui;

import teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app.TrimAudio;

public final class ResetFlagRunnable2 implements Runnable {
   public final int mode;
   public final TrimAudio audio;

   public ResetFlagRunnable2(TrimAudio audio, int mode) {
      this.mode = mode;
      this.audio = audio;
   }

   public final void run() {
      switch(this.mode) {
      case 0:
         this.audio.trimInProgress = false;
         return;
      default:
         this.audio.trimInProgress = false;
      }
   }
}
