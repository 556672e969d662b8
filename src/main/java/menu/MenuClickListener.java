/*
 * Sends one click either to an activity's side-menu toggle or to a media-permission request,
 * choosing the branch from the code fixed at construction. Each menu branch casts the owner to one
 * activity type, so a listener must be built with the owner that its code implies.
 */
package menu;

import android.app.Activity;
import android.os.Build;
import android.view.View;

import com.video.creation.share.GridVideoActivity;

import teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app.MainActivity;
import teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app.StartScreen;
import teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app.TrimAudio;

/**
 * Menu icon and start button listener; the code picks the owner. 3 GridVideoActivity, 5
 * MainActivity, 7 StartScreen and 8 TrimAudio open or close the side menu; 4 (ActPermission) asks
 * for the media permissions that the splash checks.
 */
public final class MenuClickListener implements View.OnClickListener {
    public final int code;
    public final Activity owner;

    public MenuClickListener(int code, Activity owner) {
        this.code = code;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Codes other than 3, 4, 5 and 7 all fall to the default branch, which treats the owner as
        // TrimAudio.
        switch (this.code) {
            case 3:
                ((GridVideoActivity) this.owner).adManager.toggleMenu();
                return;
            case 4:
                // API 33 and later split media reading into one permission per kind, so images,
                // video and audio are asked for separately. API 23 to 32 asks for the older
                // storage pair, and below 23 nothing is asked, since permissions are granted at
                // install.
                if (Build.VERSION.SDK_INT >= 33) {
                    this.owner.requestPermissions(new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO"}, 1);
                } else if (Build.VERSION.SDK_INT >= 23) {
                    this.owner.requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                }
                return;
            case 5:
                ((MainActivity) this.owner).adLoader.toggleMenu();
                return;
            case 7:
                ((StartScreen) this.owner).adManager.toggleMenu();
                return;
            default:
                ((TrimAudio) this.owner).adHelper.toggleMenu();
                return;
        }
    }
}
