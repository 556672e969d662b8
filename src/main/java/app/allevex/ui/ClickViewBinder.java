/*
 * Two static helpers each set a click listener, built from the activity and mode, on the given
 * container and then return the activity's view with the given id; only the listener class differs
 * between them.
 */
package app.allevex.ui;

import android.view.View;
import android.widget.LinearLayout;

import teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app.SecondActivity;

public abstract class ClickViewBinder {
   public static View setupOptionView(SecondActivity activity, int mode, LinearLayout container, int viewId) {
      container.setOnClickListener(new GridModeClickListener(activity, mode));
      return activity.findViewById(viewId);
   }

   public static View setupOptionViewAlt(SecondActivity activity, int mode, LinearLayout container, int viewId) {
      container.setOnClickListener(new FilterModeClickListener(activity, mode));
      return activity.findViewById(viewId);
   }
}
