/*
 * Callback for media scans whose kind picks the action: kind 0 expects owner to be a
 * DeleteConfirmListener and finishes its player once the scan of the deleted file ends, while
 * other kinds only log the path and Uri.
 */
package app.share;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

public final class ScanCompletedHandler implements MediaScannerConnection.OnScanCompletedListener {

	public final Object owner;
	public final int kind;

	public ScanCompletedHandler(int kind,Object owner){
		this.owner=owner;
		this.kind=kind;
	}

	@Override
	public void onScanCompleted(String path, Uri uri) {
		switch(kind){
			case 0://DeleteConfirmListener
				((DeleteConfirmListener)owner).owner.player.finish();
				break;
			default:
				Log.i("ExternalStorage", "Scanned " + path + ":");
				Log.i("ExternalStorage", "-> uri=" + uri);
				break;
		}
	}
}
