/*
 * Has the system media scanner index one file and then releases the service. Each constructor
 * stores the file's absolute path, builds a MediaScannerConnection with this object as client and
 * connects at once. When the service binds, onMediaScannerConnected scans the path, and
 * onScanCompleted then disconnects. The four constructors differ only in the mode they record, 0
 * to 3, picked by the type of the extra argument, which is not kept. Every branch of both switches
 * runs the same call.
 */
package app.allevex.ui;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

import n2.PathUtils;

public final class MediaScanClient implements MediaScannerConnection.MediaScannerConnectionClient {
    public final int mode;
    public final String path;
    public final MediaScannerConnection connection;

    public MediaScanClient(Context context, File file) {
        this.mode = 0;
        this.path = file.getAbsolutePath();
        this.connection = new MediaScannerConnection(context, this);
        this.connection.connect();
    }

    @Override
    public final void onMediaScannerConnected() {
        switch (this.mode) {
            case 0:
                // A null MIME type lets the scanner infer the type from the file extension.
                this.connection.scanFile(this.path, null);
                return;
            case 1:
                this.connection.scanFile(this.path, null);
                return;
            case 2:
                this.connection.scanFile(this.path, null);
                return;
            default:
                this.connection.scanFile(this.path, null);
                return;
        }
    }

    @Override
    public final void onScanCompleted(String scannedPath, Uri uri) {
        switch (this.mode) {
            case 0:
                // Disconnecting here releases the binding after the one scan this object makes.
                this.connection.disconnect();
                return;
            case 1:
                this.connection.disconnect();
                return;
            case 2:
                this.connection.disconnect();
                return;
            default:
                this.connection.disconnect();
                return;
        }
    }

    public MediaScanClient(Context context, File file, int i) {
        this.mode = 1;
        this.path = file.getAbsolutePath();
        this.connection = new MediaScannerConnection(context, this);
        this.connection.connect();
    }

    public MediaScanClient(Context context, File file, Object obj) {
        this.mode = 2;
        this.path = file.getAbsolutePath();
        this.connection = new MediaScannerConnection(context, this);
        this.connection.connect();
    }

    public MediaScanClient(Context context, File file, PathUtils pathUtils) {
        this.mode = 3;
        this.path = file.getAbsolutePath();
        this.connection = new MediaScannerConnection(context, this);
        this.connection.connect();
    }
}
