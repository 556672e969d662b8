/*
 * Routes clicks on the player screen to one of five actions chosen by kind: 0 asks to confirm
 * deletion, 1 shares the video, 2 calls toggleMenu on the ad manager, 3 starts playback or shows
 * the play button, and any other kind toggles between pause and play. All state is read from and
 * written to the Player it holds, such as videoPath, videoView, playButton and mediaController.
 */
package app.share;

import android.app.AlertDialog;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.view.View;

import com.video.creation.share.Player;

import teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app.R;

public final class PlayerControlListener implements View.OnClickListener {
	
	public final Player player;
	public final int kind;
	
	public PlayerControlListener(Player player,int kind){
		this.kind=kind;
		this.player=player;
	}

	public void onClick(View v) {
		switch(kind){
			case 0:
				try {
					AlertDialog.Builder builder1 = new AlertDialog.Builder(player);
					builder1.setMessage("Are you sure want to Delete Video ?");
					builder1.setCancelable(true);
					// Both buttons use DeleteConfirmListener: kind 0 deletes the video, and kind 1
					// only cancels the dialog.
					builder1.setPositiveButton("Yes",
							new DeleteConfirmListener(this,0));
					builder1.setNegativeButton("No",
							new DeleteConfirmListener(this,1));
					AlertDialog alert11 = builder1.create();
					alert11.show();
				} catch (Exception ex) {
				}

				break;
			case 1:
				String shareBody = player.getResources().getString(R.string.app_name)
						+ ":-\nCreate Cool Video Collage & add music you want with this awesome app. Please download via below link. \nhttps://play.google.com/store/apps/details?id="
						+ player.getPackageName();
				
				String videoPath=player.videoPath;
				// The share intent is sent from ShareScanListener only once the scan of videoPath
				// ends, because it needs the content Uri that the scan returns.
				MediaScannerConnection.scanFile(player, new String[] { videoPath }, null,
						new ShareScanListener(player,shareBody));
				break;
			case 2:
				player.adManager.toggleMenu();
				break;
			case 3:
				if (player.hasVideoPath) {
					player.videoView.start();
					player.playButton.setVisibility(View.INVISIBLE);
					// v is reused to pick the view that becomes visible: the media controller when
					// a video path exists, otherwise the play button.
					v = player.mediaController;
				} else {
					v = player.playButton;
				}
				v.setVisibility(View.VISIBLE);
				break;
			default:
				// While playing, a tap pauses the video and shows the play icon.
				if (player.videoView.isPlaying()) {
					player.videoView.pause();
					player.playButton.setVisibility(View.VISIBLE);
					player.mediaController.setVisibility(View.GONE);
				} else {
					player.videoView.setBackgroundColor(Color.TRANSPARENT);

					player.videoView.setVideoPath(player.videoPath);
					player.videoView.setMediaController(player.mediaController);
					player.videoView.start();
					player.playButton.setVisibility(View.INVISIBLE);
					player.mediaController.setVisibility(View.VISIBLE);
				}
				break;
		}

	}
}
