package listeners;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;

import com.video.creation.share.GridVideoActivity;
import com.video.creation.share.Player;

/**
 * Code 1: a tap on a My Videos cell opens Player on that video's file.
 */
public final class VideoItemClickListener implements AdapterView.OnItemClickListener {
    public final GridVideoActivity activity;
    public final int code;

    public VideoItemClickListener(GridVideoActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter's item id is the position, so the MediaStore id comes from videosId.
        Cursor cursor = activity.getContentResolver().query(ContentUris.withAppendedId(GridVideoActivity.sourceUri, activity.videosId[position]),
                new String[]{MediaStore.Video.Media.DATA}, null, null, null);
        if (cursor == null) {
            return;
        }
        if (cursor.moveToFirst()) {
            activity.videoPath = cursor.getString(0);
            Intent intent = new Intent(activity, Player.class);
            intent.putExtra("videoPath", activity.videoPath);
            activity.startActivity(intent);
        }
        cursor.close();
    }
}
