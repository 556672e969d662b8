package n2;

import android.view.View;
import android.widget.LinearLayout;

import app.allevex.ui.PhaseClickListener;
import app.allevex.ui.SecondModeClickListener;
import app.allevex.ui.StepClickListener;
import teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app.SecondActivity;

/**
 * Like ClickViewBinder: each method gives the container the slot listener for mode and returns the
 * activity's view with viewId, the next slot.
 */
public final class PathUtils {
    public static View bindModeClick(SecondActivity activity, int mode, LinearLayout container, int viewId) {
        container.setOnClickListener(new SecondModeClickListener(activity, mode));
        return activity.findViewById(viewId);
    }

    public static View bindPhaseClick(SecondActivity activity, int mode, LinearLayout container, int viewId) {
        container.setOnClickListener(new PhaseClickListener(activity, mode));
        return activity.findViewById(viewId);
    }

    public static View bindStepClick(SecondActivity activity, int mode, LinearLayout container, int viewId) {
        container.setOnClickListener(new StepClickListener(activity, mode));
        return activity.findViewById(viewId);
    }
}
