/*
 * Lottie callback that switches one activity's animation view to software rendering once a
 * composition has loaded. activityIndex chooses the cast: 0 for AddAudio, 1 for SecondActivity, 2
 * for SplashActivity, and any other value for TrimAudio. The composition argument is not used.
 */
package app.allevex.ui;

import android.app.Activity;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import com.airbnb.lottie.RenderMode;

import teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app.AddAudio;
import teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app.SecondActivity;
import teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app.SplashActivity;
import teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app.TrimAudio;

public final class RenderModeListener implements LottieOnCompositionLoadedListener {
    public final int activityIndex;

    public final Activity activity;

    /**
     * The index must match the real type of the activity passed in; a mismatch throws
     * ClassCastException when the composition loads.
     */
    public RenderModeListener(Activity activity, int index) {
        this.activityIndex = index;
        this.activity = activity;
    }

    @Override
    public final void onCompositionLoaded(LottieComposition composition) {
        switch (this.activityIndex) {
            case 0:
                ((AddAudio) this.activity).loadingAnimation.setRenderMode(RenderMode.SOFTWARE);
                return;
            case 1:
                ((SecondActivity) this.activity).loadingAnimation.setRenderMode(RenderMode.SOFTWARE);
                return;
            case 2:
                ((SplashActivity) this.activity).animationView.setRenderMode(RenderMode.SOFTWARE);
                return;
            default:
                ((TrimAudio) this.activity).progressAnimation.setRenderMode(RenderMode.SOFTWARE);
        }
    }
}
