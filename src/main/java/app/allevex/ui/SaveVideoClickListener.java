/*
 * Handles the two buttons of AddAudio's no-music dialog and reaches the activity through the
 * AudioAddClickListener that created this listener. Both actions dismiss noMusicDialog before
 * anything else, so the dialog closes whichever button is pressed.
 */
package app.allevex.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.video.creation.share.Player;

import teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app.AddAudio;

/**
 * Action 0 opens Player on the current videoPath, closes AddAudio and shows the saved toast. Any
 * other action only closes the no-music dialog and asks for audio.
 */
public final class SaveVideoClickListener implements View.OnClickListener {
    public final int action;
    public final AudioAddClickListener owner;

    public SaveVideoClickListener(AudioAddClickListener audioAddClickListener, int action) {
        this.action = action;
        this.owner = audioAddClickListener;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                AddAudio addAudio = this.owner.activity;
                addAudio.noMusicDialog.dismiss();
                // An exception from building the intent, starting Player, finishing or showing the
                // toast is swallowed. If it comes before finish, AddAudio stays open with the
                // dialog already gone.
                try {
                    Intent intent = new Intent(addAudio, Player.class);
                    intent.putExtra("videoPath", addAudio.videoPath);
                    addAudio.startActivity(intent);
                    addAudio.finish();
                    // The toast's context is addAudio.activity, not addAudio, and it is shown
                    // after finish has been called.
                    Toast.makeText(addAudio.activity, "Saved Video Collage in your gallery..", Toast.LENGTH_SHORT).show();
                    return;
                } catch (Exception e) {
                    return;
                }
            default:
                this.owner.activity.noMusicDialog.dismiss();
                Toast.makeText(this.owner.activity, "Please Ad audio firest!", Toast.LENGTH_LONG).show();
                return;
        }
    }
}
