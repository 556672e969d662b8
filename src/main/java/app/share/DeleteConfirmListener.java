/*
 * Answers the delete-confirmation dialog: kind 0 deletes the file at the player's videoPath, and
 * any other kind cancels the dialog.
 */
package app.share;

import android.content.DialogInterface;
import android.media.MediaScannerConnection;

import java.io.File;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
	
	public final PlayerControlListener owner;
	public final int kind;
	
	public DeleteConfirmListener(PlayerControlListener a,int kind){
		this.kind=kind;
		owner=a;
	}

	public void onClick(DialogInterface dialog, int which) {
		switch(kind){
			case 0:
				PlayerControlListener a=owner;
				File f=new File(a.player.videoPath);
				if (f.delete()) {
					// Rescanning after a successful delete lets ScanCompletedHandler kind 0 finish
					// the player once the scan ends; a failed delete skips both steps.
					MediaScannerConnection.scanFile(a.player, new String[] { a.player.videoPath }, null,new ScanCompletedHandler(0,this));
				}
				break;
			default:
				dialog.cancel();
				break;
		}

	}
}
