package x2;

import android.content.DialogInterface;

import app.allevex.ui.ExportTask;
import teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app.SecondActivity;

/**
 * Code 1 is the "Yes" of the save dialog: it exports the slots with the chosen border colour.
 */
public final class SaveConfirmListener implements DialogInterface.OnClickListener {
    public final int code;
    public final SecondActivity activity;
    public final String colorHex;

    public SaveConfirmListener(int code, SecondActivity activity, String colorHex) {
        this.code = code;
        this.activity = activity;
        this.colorHex = colorHex;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SecondActivity a = this.activity;
        a.exportTask = new ExportTask(a, a.slot1Path, a.slot2Path, a.slot3Path, a.slot4Path, a.slot5Path, this.colorHex);
        a.exportTask.execute();
    }
}
