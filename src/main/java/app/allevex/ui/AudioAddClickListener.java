/*
 * Runs the click actions of the audio-editing screen, reading and writing the AddAudio activity's
 * public fields directly, with the int given at construction choosing the action. Index 0 toggles
 * the ad manager's menu, and 1 and 3 start or swap the preview controls. Index 2 resets the
 * preview and starts merging the chosen audio into the video, and any other index resets the
 * preview and opens a system audio picker. Index 2 and the default share the activity's
 * clickLocked flag: each sets it and posts a DelayedRunnable 1000 ms later, and nothing in this
 * class clears it.
 */
package app.allevex.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import common.DelayedRunnable;
import teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app.AddAudio;
import teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app.R;

public final class AudioAddClickListener implements View.OnClickListener {
    /**
     * Chooses the branch of onClick: 0 to 3 have their own case, and every other value, negative
     * ones included, takes the default branch.
     */
    public final int index;

    /**
     * Activity whose views, paths and flags every branch reads and writes; it is held for as long
     * as the listener lives.
     */
    public final AddAudio activity;

    public AudioAddClickListener(AddAudio activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0: {
                this.activity.adManager.toggleMenu();
                return;
            }
            case 1: {
                // hasVideo decides the branch. With a video, playback starts and the play button
                // gives way to the media controller; without one, the play button is only made
                // visible and nothing starts.
                if (this.activity.hasVideo) {
                    this.activity.videoView.start();
                    this.activity.playButton.setVisibility(View.INVISIBLE);
                    this.activity.mediaController.setVisibility(View.VISIBLE);
                    return;
                }
                this.activity.playButton.setVisibility(View.VISIBLE);
                return;
            }
            case 2: {
                // The first click sets clickLocked and posts a DelayedRunnable for 1000 ms later. Any
                // click while clickLocked is still true builds the no-music dialog instead.
                if (!this.activity.clickLocked) {
                    this.activity.clickLocked = true;
                    view.postDelayed(new DelayedRunnable(24, this), 1000);
                    // Resets the preview: playback stops, the thumbnail becomes the VideoView
                    // background and videoPath is loaded again, leaving the play button showing.
                    try {
                        this.activity.videoView.stopPlayback();
                        // View.setBackground exists only from API 16, so older releases use the
                        // deprecated setBackgroundDrawable, and sdkVersion picks the call.
                        if (this.activity.sdkVersion >= 16) {
                            this.activity.videoView.setBackground(this.activity.thumbnailDrawable);
                        } else {
                            this.activity.videoView.setBackgroundDrawable(this.activity.thumbnailDrawable);
                        }
                        this.activity.videoView.setVideoPath(this.activity.videoPath);
                        this.activity.playButton.setVisibility(View.VISIBLE);
                        // The merge runs only when audioPath is set and the static
                        // AddAudio.mergedVideoPath is still null; if either check fails, the click
                        // ends with just the preview reset.
                        if (this.activity.audioPath == null) {
                            return;
                        }
                        if (AddAudio.mergedVideoPath != null) {
                            return;
                        }
                    } catch (Exception e) {
                    }
                    // An exception in the reset steps above is swallowed and control reaches this
                    // point, so the merge task is still created; an exception from creating or
                    // starting it is swallowed as well.
                    try {
                        // The task is stored on the activity before execute, so the activity keeps
                        // a reference to the running merge; execute gets an empty String array
                        // because both paths go in through the constructor.
                        this.activity.mergeTask = new AudioMergeTask(this.activity, this.activity.audioPath, this.activity.videoPath);
                        this.activity.mergeTask.execute(new String[0]);
                    } catch (Exception e) {
                    }
                } else {
                    // A new dialog is built on each locked click: full-screen translucent theme,
                    // no title, and not cancelable, so the back key does not close it and only its
                    // buttons act.
                    this.activity.noMusicDialog = new Dialog(this.activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

                    this.activity.noMusicDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    this.activity.noMusicDialog.setContentView(R.layout.dialog_ad_aduio);
                    this.activity.noMusicDialog.setCancelable(false);

                    final TextView yesButton = (TextView) this.activity.noMusicDialog.findViewById(R.id.txtyes);
                    final TextView noButton = (TextView) this.activity.noMusicDialog.findViewById(R.id.txtNo);
                    // Both buttons get a SaveVideoClickListener built from this listener, with 0
                    // for the yes button and 1 for the no button.
                    yesButton.setOnClickListener(new SaveVideoClickListener(this, 0));
                    noButton.setOnClickListener(new SaveVideoClickListener(this, 1));
                    this.activity.noMusicDialog.show();
                }
                return;
            }
            case 3: {
                // While the video is playing, a click only brings back the play button and hides
                // the controller, and playback keeps running. Otherwise the background is cleared
                // to transparent (color 0) so the thumbnail no longer covers the video, the path
                // and controller are set again, and playback starts.
                if (this.activity.videoView.isPlaying()) {
                    this.activity.playButton.setVisibility(View.VISIBLE);
                    this.activity.mediaController.setVisibility(View.GONE);
                    return;
                }
                this.activity.videoView.setBackgroundColor(0);
                this.activity.videoView.setVideoPath(this.activity.videoPath);
                this.activity.videoView.setMediaController(this.activity.mediaController);
                this.activity.videoView.start();
                this.activity.playButton.setVisibility(View.INVISIBLE);
                this.activity.mediaController.setVisibility(View.VISIBLE);
                return;
            }
            default: {
                // Same 1000 ms guard as index 2, but a click while clickLocked does nothing at all.
                if (!this.activity.clickLocked) {
                    this.activity.clickLocked = true;
                    view.postDelayed(new DelayedRunnable(25, this), 1000);
                    this.activity.videoView.stopPlayback();
                    if (this.activity.sdkVersion >= 16) {
                        this.activity.videoView.setBackground(this.activity.thumbnailDrawable);
                    } else {
                        this.activity.videoView.setBackgroundDrawable(this.activity.thumbnailDrawable);
                    }
                    this.activity.videoView.setVideoPath(this.activity.videoPath);
                    this.activity.playButton.setVisibility(View.VISIBLE);
                    Intent galleryIntent;
                    if (this.activity.sdkVersion < 19) {
                        galleryIntent = new Intent("android.intent.action.GET_CONTENT");
                        galleryIntent.setType("audio/*");
                        if (this.activity.sdkVersion >= 11) {
                            galleryIntent.putExtra("android.intent.extra.LOCAL_ONLY", true);
                        }
                    } else {
                        galleryIntent = new Intent("android.intent.action.OPEN_DOCUMENT");
                        galleryIntent.addCategory("android.intent.category.OPENABLE");
                        galleryIntent.setType("audio/*");
                        galleryIntent.putExtra("android.intent.extra.LOCAL_ONLY", true);
                    }
                    // The chosen audio comes back to the activity's onActivityResult under
                    // RequestCodes.AUDIO_REQUEST.
                    this.activity.startActivityForResult(galleryIntent, RequestCodes.AUDIO_REQUEST);
                }
            }
        }
    }
}
