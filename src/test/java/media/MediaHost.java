package media;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.VideoView;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;

import teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app.MyApplication;

/**
 * Stand-in for the host's media services under Robolectric, for tests and the launcher: call
 * install() once the application exists; robolectric.properties names its shadows. It keeps
 * external storage where the app resolved its folders, registers MediaStoreProvider, scans files
 * through it (Robolectric's own scanner never calls back), lets MediaPlayer open the files that
 * ffprobe reads, with their real length, takes video frames (thumbnails), sizes and rotation with
 * ffmpeg, and has a VideoView report a readable clip ready.
 */
@Implements(MediaScannerConnection.class)
public class MediaHost {

    public static void install() {
        // MyApplication fixed its folders once per run; the storage root stays there for every test.
        File root = MyApplication.moviesFolder.getParentFile().getParentFile();
        root.mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(root.toPath());
        ShadowEnvironment.setExternalStoragePublicDirectory(root.toPath());
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            int duration = durationMs(pathOf(source));
            return duration < 0 ? null : new ShadowMediaPlayer.MediaInfo(duration, 0);
        });
    }

    public static String pathOf(DataSource source) {
        try {
            Field field = DataSource.class.getDeclaredField("dataSource");
            field.setAccessible(true);
            return (String) field.get(source);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    // The first line ffprobe prints for the entry, or null.
    public static String probe(String path, String stream, String entry) {
        try {
            Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", stream, "-show_entries", entry,
                    "-of", "default=nw=1:nk=1", path).start();
            String line = new BufferedReader(new InputStreamReader(probe.getInputStream())).readLine();
            return probe.waitFor() == 0 && line != null && !line.equals("N/A") ? line : null;
        } catch (Exception e) {
            return null;
        }
    }

    // The media length in ms as ffprobe reads it, or -1 when the file is no media file.
    public static int durationMs(String path) {
        String seconds = probe(path, "0", "format=duration");
        return seconds == null ? -1 : (int) (Double.parseDouble(seconds) * 1000);
    }

    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
            MediaScannerConnection.OnScanCompletedListener callback) {
        for (String path : paths) {
            Bundle out = context.getContentResolver().call(MediaStore.AUTHORITY, "scan_file", path, null);
            Uri uri = out == null ? null : out.getParcelable(Intent.EXTRA_STREAM);
            if (callback != null) {
                callback.onScanCompleted(path, uri);
            }
        }
    }

    @Implements(MediaMetadataRetriever.class)
    public static class Retriever {
        public String path;

        @Implementation
        protected void setDataSource(String path) {
            this.path = path;
        }

        @Implementation
        protected byte[] getEmbeddedPicture() {
            return null;
        }

        @Implementation
        protected String extractMetadata(int key) {
            if (key == MediaMetadataRetriever.METADATA_KEY_DURATION) {
                int duration = durationMs(path);
                return duration < 0 ? null : "" + duration;
            }
            if (key == MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH) {
                return probe(path, "v:0", "stream=width");
            }
            if (key == MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION) {
                // ffprobe gives the display matrix's counterclockwise angle; a device gives the clockwise one, 0 without one.
                String ccw = probe(path, "v:0", "stream_side_data=rotation");
                return "" + (ccw == null ? 0 : (720 - (int) Double.parseDouble(ccw)) % 360);
            }
            return key == MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT ? probe(path, "v:0", "stream=height") : null;
        }

        // Every getFrameAtTime and getScaledFrameAtTime form ends here (timeUs -1: any frame, width -1: unscaled).
        @Implementation
        protected Bitmap _getFrameAtTime(long timeUs, int option, int width, int height, MediaMetadataRetriever.BitmapParams params) {
            return frame(path, Math.max(timeUs, 0), width, height);
        }
    }

    // The frame at timeUs, scaled when width > 0, or null.
    public static Bitmap frame(String path, long timeUs, int width, int height) {
        try {
            File frame = File.createTempFile("frame", ".png");
            Process ffmpeg = new ProcessBuilder("ffmpeg", "-y", "-v", "error", "-ss", "" + timeUs / 1e6, "-i", path,
                    "-frames:v", "1", "-vf", width > 0 ? "scale=" + width + ":" + height : "null", frame.getPath()).start();
            Bitmap bitmap = ffmpeg.waitFor() == 0 ? BitmapFactory.decodeFile(frame.getPath()) : null;
            frame.delete();
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    // A device's VideoView prepares the clip in the background and reports it ready on the main thread.
    @Implements(VideoView.class)
    public static class Video extends ShadowVideoView {
        @Implementation
        protected void setVideoPath(String path) {
            super.setVideoPath(path);
            new Handler(Looper.getMainLooper()).post(() -> {
                MediaPlayer player = new MediaPlayer();
                try {
                    player.setDataSource(path);
                    player.prepare();
                } catch (Exception e) {
                    return;
                }
                if (getOnPreparedListener() != null) {
                    getOnPreparedListener().onPrepared(player);
                }
            });
        }
    }

    // The media store's video thumbnails: the first frame of the row's file.
    @Implements(MediaStore.Video.Thumbnails.class)
    public static class Thumbnails {
        @Implementation
        protected static Bitmap getThumbnail(ContentResolver resolver, long id, int kind, BitmapFactory.Options options) {
            Cursor row = resolver.query(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id),
                    new String[]{MediaStore.Video.Media.DATA}, null, null, null);
            String path = row.moveToFirst() ? row.getString(0) : null;
            row.close();
            return path == null ? null : frame(path, 0, 0, 0);
        }
    }
}
