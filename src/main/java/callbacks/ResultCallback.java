/*
 * Closes the caller's progress dialog, then branches on success, which is only a return code of 0.
 * owner is cast by code, so each code must be built with the matching activity. Any code other
 * than 22 and 23 is handled as a trim.
 */
package callbacks;

import android.content.Intent;
import android.widget.Toast;

import com.video.creation.share.Player;

import java.io.File;

import app.allevex.ui.MediaScanClient;
import scanner.FileScanner;
import teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app.AddAudio;
import teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app.SecondActivity;
import teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app.TrimAudio;

/**
 * Hears how an ffmpeg run ended, on the main thread. The code picks the caller: 22 music merged
 * into the video (AddAudio), 23 collage exported (SecondActivity), 24 audio trimmed (TrimAudio).
 */
public final class ResultCallback implements FileScanner.Callback {
    public final int code;
    public final Object owner;

    public ResultCallback(int code, Object owner) {
        this.code = code;
        this.owner = owner;
    }

    @Override
    public final void apply(int returnCode) {
        boolean ok = returnCode == 0;
        switch (this.code) {
            case 22: {
                AddAudio audio = (AddAudio) this.owner;
                // Dismissed before either outcome, so the dialog never outlives the run.
                audio.loadingDialog.dismiss();
                if (!ok) {
                    // Clearing it lets "Done" start the merge again.
                    AddAudio.mergedVideoPath = null;
                    Toast.makeText(audio, "Could not add the music, please try again", Toast.LENGTH_LONG).show();
                    return;
                }
                // My Videos lists only what the media store holds.
                new MediaScanClient(audio, new File(AddAudio.mergedVideoPath));
                // The merged file is passed by its static path, the same one the failure branch
                // clears.
                Intent intent = new Intent(audio, Player.class);
                intent.putExtra("videoPath", AddAudio.mergedVideoPath);
                // AddAudio finishes after starting the player, so back from the player skips it.
                audio.startActivity(intent);
                audio.finish();
                Toast.makeText(audio, "Saved Video Collage in your gallery..", Toast.LENGTH_SHORT).show();
                return;
            }
            case 23: {
                SecondActivity second = (SecondActivity) this.owner;
                second.createVideoDialog.dismiss();
                if (!ok) {
                    SecondActivity.clearVideoOutputPath(second);
                    Toast.makeText(second, "Could not create the video, please try again", Toast.LENGTH_LONG).show();
                    return;
                }
                // As in case 22, the export is handed to MediaScanClient first.
                new MediaScanClient(second, new File(second.videoOutputPath));
                Intent intent = new Intent(second, AddAudio.class);
                intent.putExtra("filepath", second.videoOutputPath);
                // Unlike AddAudio, SecondActivity stays open, so back from AddAudio returns to the
                // collage.
                second.startActivity(intent);
                return;
            }
            default: {
                // TrimAudioTask has already put the trimmed file's path in audioPath.
                TrimAudio trim = (TrimAudio) this.owner;
                trim.createDialog.dismiss();
                if (!ok) {
                    Toast.makeText(trim, "Could not trim the music", Toast.LENGTH_LONG).show();
                    // The caller learns of the failure through RESULT_CANCELED and gets no
                    // audioPath extra.
                    trim.setResult(TrimAudio.RESULT_CANCELED);
                } else {
                    trim.setResult(TrimAudio.RESULT_OK, new Intent().putExtra("audioPath", trim.audioPath));
                }
                // finish comes after setResult in both branches, so the result set here is the one
                // the caller receives.
                trim.finish();
            }
        }
    }
}
