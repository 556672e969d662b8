/*
 * Keeps an in-memory SQLite table of the media files under external storage and answers content
 * requests from it. Query, delete and the scan_file call first run sync, which drops rows whose
 * file is gone and walks the storage folders to add or refresh rows, so answers follow the disk.
 * The where method turns a uri's media kind and numeric id into a selection that query and delete
 * share.
 */
package media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

/**
 * Stand-in for the host's media store (authority "media"), which Robolectric lacks. Registered by
 * the tests and the launcher, not by the manifest: Robolectric.setupContentProvider(
 * MediaStoreProvider.class, MediaStore.AUTHORITY). Its rows are the audio, video and image files on
 * external storage, re-read before each request; ids stay fixed per path. It answers queries,
 * deletes rows with their files and scans a path ("scan_file" call).
 */
public class MediaStoreProvider extends ContentProvider {
    public SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // The table lives only in memory, so rows are not kept across processes as the platform's
        // media store keeps them.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT UNIQUE,"
                + " _display_name TEXT, mime_type TEXT, _size INTEGER, date_modified INTEGER)");
        return true;
    }

    // The host's own list of media file types, by extension.
    public static String mimeOf(File file) {
        String name = file.getName().toLowerCase();
        String extension = name.substring(name.lastIndexOf('.') + 1);
        if (java.util.Arrays.asList("mp4", "3gp", "mkv", "avi", "webm").contains(extension)) {
            return "video/" + extension;
        }
        if (java.util.Arrays.asList("mp3", "m4a", "aac", "wav", "ogg").contains(extension)) {
            return "audio/" + extension;
        }
        if (java.util.Arrays.asList("jpg", "jpeg", "png").contains(extension)) {
            return "image/" + extension;
        }
        return "";
    }

    // Adds rows for new media files and drops rows whose file is gone.
    public synchronized void sync() {
        Cursor rows = db.query("files", new String[]{"_data"}, null, null, null, null, null);
        while (rows.moveToNext()) {
            if (!new File(rows.getString(0)).exists()) {
                db.delete("files", "_data = ?", new String[]{rows.getString(0)});
            }
        }
        rows.close();
        File root = Environment.getExternalStorageDirectory();
        add(root);
        // Robolectric keeps the public folders (Movies, Music...) apart from that root.
        File publicRoot = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getParentFile();
        if (!publicRoot.equals(root)) {
            add(publicRoot);
        }
    }

    public void add(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                add(child);
            }
            return;
        }
        String mime = mimeOf(file);
        if (mime.isEmpty()) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("_data", file.getAbsolutePath());
        values.put("_display_name", file.getName());
        values.put("mime_type", mime);
        values.put("_size", file.length());
        values.put("date_modified", file.lastModified() / 1000);
        if (db.update("files", values, "_data = ?", new String[]{file.getAbsolutePath()}) == 0) {
            db.insert("files", null, values);
        }
    }

    // The rows a uri addresses: its kind of media ("video", "audio" or "images" in the path) and its id.
    public String[] where(Uri uri, String selection, String[] args, StringBuilder sql) {
        java.util.ArrayList<String> all = new java.util.ArrayList<>();
        sql.append("1");
        for (String kind : new String[]{"video", "audio", "images"}) {
            if (uri.getPathSegments().contains(kind)) {
                sql.append(" AND mime_type LIKE ?");
                all.add(kind.replace("images", "image") + "/%");
            }
        }
        String last = uri.getLastPathSegment();
        if (last != null && last.matches("\\d+")) {
            sql.append(" AND _id = ?");
            all.add(last);
        }
        if (selection != null) {
            sql.append(" AND (").append(selection).append(")");
            if (args != null) {
                java.util.Collections.addAll(all, args);
            }
        }
        return all.toArray(new String[0]);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        sync();
        StringBuilder sql = new StringBuilder();
        String[] args = where(uri, selection, selectionArgs, sql);
        return db.query("files", projection, sql.toString(), args, null, null, sortOrder);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        sync();
        StringBuilder sql = new StringBuilder();
        String[] args = where(uri, selection, selectionArgs, sql);
        Cursor rows = db.query("files", new String[]{"_data"}, sql.toString(), args, null, null, null);
        while (rows.moveToNext()) {
            new File(rows.getString(0)).delete();
        }
        rows.close();
        return db.delete("files", sql.toString(), args);
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Bundle out = new Bundle();
        if ("scan_file".equals(method)) {
            sync();
            Cursor row = db.query("files", new String[]{"_id", "mime_type"}, "_data = ?", new String[]{arg}, null, null, null);
            if (row.moveToFirst()) {
                Uri base = row.getString(1).startsWith("video/") ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        : row.getString(1).startsWith("image/") ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                out.putParcelable(Intent.EXTRA_STREAM, ContentUris.withAppendedId(base, row.getLong(0)));
            }
            row.close();
        }
        return out;
    }

    @Override
    public String getType(Uri uri) {
        // This always gives null, whereas the platform's media store reports a MIME type for its
        // uris.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Inserting throws here, whereas the platform's media store accepts new rows.
        throw new UnsupportedOperationException("insert");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("update");
    }
}
