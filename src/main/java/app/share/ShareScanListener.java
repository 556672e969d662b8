/*
 * When the scan of the video finishes, builds a send intent that carries the returned content Uri
 * as its stream and the message as subject, title and text, then opens a chooser from the player
 * activity.
 */
package app.share;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.video.creation.share.Player;

public final class ShareScanListener implements MediaScannerConnection.OnScanCompletedListener {
	
	public final String message;
	public final Player player;

	public ShareScanListener(Player player,String message){
		this.player=player;
		this.message=message;
	}

	@Override
	public void onScanCompleted(String path, Uri uri) {
		Intent intent = new Intent(android.content.Intent.ACTION_SEND);
		intent.setType("video/*;text/plain");
		intent.putExtra(android.content.Intent.EXTRA_SUBJECT, message);
		intent.putExtra(android.content.Intent.EXTRA_TITLE, message);
		intent.putExtra(android.content.Intent.EXTRA_TEXT, message);
		intent.putExtra(android.content.Intent.EXTRA_STREAM, uri);
		// FLAG_ACTIVITY_NEW_DOCUMENT lets the chosen share target open as a separate entry in the
		// recents list.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
		Intent chooserIntent = android.content.Intent.createChooser(intent,
				"Share video to");
		player.startActivity(chooserIntent);
	}
}
