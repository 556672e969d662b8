/*
 * Lets the user mark a segment of the audio file named by the launching intent's "audioPath"
 * extra, plays that audio over a looping backdrop video, and hands the chosen bounds to a
 * background TrimAudioTask. onCreate prepares the shared mediaPlayer, copies a bundled video to
 * storage for the VideoView, binds the trim, cancel and play controls, and then builds a side menu
 * of rate, share, more-apps, privacy and six promotional entries through setupViews. Touches on
 * the video or the play button toggle the audio and the video together, and onPause, onResume and
 * onDestroy pause, restart or release the same player. Trim and cancel taps are gated by
 * trimInProgress, which each sets before posting a ResetFlagRunnable2 to run one second later.
 * Every menu click lands in onClick, which picks the action from the clicked view's id.
 */
package teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import app.allevex.ui.AdManager;
import app.allevex.ui.RangeSeekBar;
import app.allevex.ui.DismissDialogListener;
import app.allevex.ui.LoopCompletionListener;
import app.allevex.ui.NetworkAwareApplication;
import app.allevex.ui.ResetFlagRunnable2;
import app.allevex.ui.TrimAudioPreparedListener;
import app.allevex.ui.TrimAudioTask;

import app.share.InstallClickListener;

import com.airbnb.lottie.LottieAnimationView;
import com.example.androidffmpeg.FfmpegAndroid;
import com.google.android.gms.internal.ads.TimeFormat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import menu.MenuClickListener;

import util.PathUtils;

public class TrimAudio extends Activity implements View.OnClickListener, View.OnTouchListener {
    /**
     * Set to 0 once, in the static initializer below.
     */
    public static final int DEFAULT_FLAG;
    public AdManager adHelper;
    public ImageView moreAppIcon, privacyIcon, collageIcon1, collageIcon2, collageIcon3, collageIcon4, collageIcon5, collageIcon6;
    public ImageView rateAppIcon, shareAppIcon;
    public LinearLayout moreAppLayout, privacyLayout, collageLayout1, collageLayout2, collageLayout3, collageLayout4, collageLayout5, collageLayout6;
    public LinearLayout rateAppLayout, shareAppLayout;
    public TextView moreAppText, privacyText,shareAppText, rateAppText;
    public TextView collageText1, collageText2, collageText3, collageText4, collageText5, collageText6;
    public FfmpegAndroid ffmpeg;

    /**
     * Source audio path from the intent, or null when the extra is missing or the player cannot
     * open it; it is sent back unchanged in the result intent on back and cancel.
     */
    public String audioPath;
    public String[] trimArgs;
    public LinearLayout cancelButton;
    /**
     * Full-screen, non-cancelable progress dialog built in onCreate; if building it throws, it and
     * progressAnimation stay null.
     */
    public Dialog createDialog;
    public TextView endTimeInput;
    public TextView endTimeView;
    /**
     * Becomes true only when onCreate sets a backdrop video path on the VideoView, and stays false
     * otherwise.
     */
    public boolean rangeBarPending;
    public LottieAnimationView progressAnimation;
    public View privacyDivider;
    public Button playButton;
    public int audioDurationMs;
    public int audioStartMs;
    /**
     * Absolute path of the stored placeholder video, or null when copying it failed.
     */
    public String backdropVideoPath;
    public RangeSeekBar rangeBar;
    public LinearLayout trimButton;
    /**
     * A "temp" folder under the app music folder; onCreate creates it if missing.
     */
    public final String tempDirPath;
    public TextView startTimeInput;
    public TextView startTimeView;
    public VideoView videoView;
    /**
     * While true, further trim and cancel taps in onClick are ignored.
     */
    public boolean trimInProgress;
    public MediaPlayer mediaPlayer;
    public TimeFormat timeFormatter;
    /**
     * Refers to this activity and is used as the Context for the bound TextViews built in
     * onCreate.
     */
    public TrimAudio trimActivity;
    /**
     * Set by onPause only when the audio was playing; onResume reads it and clears it.
     */
    public boolean wasPlayingBeforePause;

    static {
        DEFAULT_FLAG = 0;
    }

    public TrimAudio() {
        this.trimInProgress = false;
        // MyApplication.musicFolder must already be set when the activity is constructed, because
        // the path is built here rather than in onCreate.
        this.tempDirPath = MyApplication.musicFolder.getAbsolutePath() + "/temp";
        this.backdropVideoPath = null;
        this.rangeBarPending = false;
    }

    // Copies the bundled placeholder video to storage unless a non-empty copy already exists.
    public static String extractRawVideo(Context context) throws IOException {
        // The target is a fixed "equalizer.mp4" inside the movies folder, so every call checks and
        // reuses the same file.
        File file = new File(PathUtils.appendAll(new StringBuilder().append(MyApplication.moviesFolder.getAbsolutePath()), File.separator, "equalizer.mp4"));
        if (!file.exists() || file.length() == 0) {
            // The output is opened first, so a folder that cannot take the file leaves no input
            // stream open.
            OutputStream output = new FileOutputStream(file);
            InputStream input = context.getResources().openRawResource(R.raw.removeaudiovideo);
            // Copies in 1024-byte chunks; read returns -1 at end of stream, and any shorter read
            // writes only the bytes actually read.
            byte[] buffer = new byte[1024];
            try {
                while (true) {
                    int read = input.read(buffer, 0, buffer.length);
                    if (read == -1) {
                        break;
                    }
                    output.write(buffer, 0, read);
                }
            } finally {
                // The finally block closes both streams whether or not a read or write throws, and
                // the IOException still reaches the caller.
                input.close();
                output.close();
            }
        }
        // Returns the path even when the file was already there, so callers cannot tell a fresh
        // copy from a reused one.
        return file.getAbsolutePath();
    }

    /**
     * Shows a full-screen promotion dialog for another app; isBanner is unboxed, so it must not be
     * null, and when true the side menu is toggled first.
     */
    public final void showPromoDialog(String appTitle, String description, final String packageName, int bannerResId, int iconResId, Boolean isBanner) {
        if (isBanner) {
            this.adHelper.toggleMenu();
        }
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.k7531_37);
        dialog.setCancelable(true);
        dialog.show();
        // Views are looked up after show, from the dialog's own content view rather than from the
        // activity layout.
        final RelativeLayout rootLayout = (RelativeLayout) dialog.findViewById(R.id.main);
        LinearLayout topLayout = (LinearLayout) dialog.findViewById(R.id.lintop);
        LinearLayout bottomLayout = (LinearLayout) dialog.findViewById(R.id.linbottom);
        Button installButton = (Button) dialog.findViewById(R.id.btninstall);
        // The root takes NetworkAwareApplication.defaultHeight and the banner takes 55 percent of
        // it with integer division, for example 1001 gives 55055 / 100 = 550 pixels.
        rootLayout.getLayoutParams().height = NetworkAwareApplication.defaultHeight;
        ImageView bannerImage = (ImageView) dialog.findViewById(R.id.imgbanner);
        ImageView iconImage = (ImageView) dialog.findViewById(R.id.icons);
        TextView appNameText = (TextView) dialog.findViewById(R.id.txt_appname);
        TextView descriptionText = (TextView) dialog.findViewById(R.id.txt_dis);
        bannerImage.setImageResource(bannerResId);
        iconImage.setImageResource(iconResId);
        appNameText.setText(appTitle);
        descriptionText.setText(description);
        bannerImage.getLayoutParams().height = (NetworkAwareApplication.defaultHeight * 55) / 100;
        // Both the top and bottom areas get a DismissDialogListener holding this dialog, each with
        // its own int argument.
        bottomLayout.setOnClickListener(new DismissDialogListener(dialog, 0));
        topLayout.setOnClickListener(new DismissDialogListener(dialog, 1));
        // The install button gets this activity, the dialog and the target package name.
        installButton.setOnClickListener(new InstallClickListener(this, dialog, packageName, 7));

    }

    public final void setupViews() {
        // The AdManager is created and its menu attached before any menu view is looked up;
        // onClick and showPromoDialog later call toggleMenu on this same instance.
        this.adHelper = new AdManager(this);
        this.adHelper.attachMenu();
        ((ImageView) findViewById(R.id.Img_menu)).setOnClickListener(new MenuClickListener(8, this));
        this.rateAppLayout = (LinearLayout) findViewById(R.id.lin_rateapp);
        this.shareAppLayout = (LinearLayout) findViewById(R.id.lin_shareapp);
        this.moreAppLayout = (LinearLayout) findViewById(R.id.lin_moreapp);
        this.privacyLayout = (LinearLayout) findViewById(R.id.lin_pp);
        this.privacyDivider = findViewById(R.id.view_linepp);
        this.collageLayout1 = (LinearLayout) findViewById(R.id.lin_1);
        this.collageLayout2 = (LinearLayout) findViewById(R.id.lin_2);
        this.collageLayout3 = (LinearLayout) findViewById(R.id.lin_3);
        this.collageLayout4 = (LinearLayout) findViewById(R.id.lin_4);
        this.collageLayout5 = (LinearLayout) findViewById(R.id.lin_5);
        this.collageLayout6 = (LinearLayout) findViewById(R.id.lin_6);
        this.rateAppIcon = (ImageView) findViewById(R.id.img_rateapp);
        this.moreAppIcon = (ImageView) findViewById(R.id.img_moreapp);
        this.privacyIcon = (ImageView) findViewById(R.id.img_pp);
        this.shareAppIcon = (ImageView) findViewById(R.id.img_shareapp);
        this.collageIcon1 = (ImageView) findViewById(R.id.img_1);
        this.collageIcon2 = (ImageView) findViewById(R.id.img_2);
        this.collageIcon3 = (ImageView) findViewById(R.id.img_3);
        this.collageIcon4 = (ImageView) findViewById(R.id.img_4);
        this.collageIcon5 = (ImageView) findViewById(R.id.img_5);
        this.collageIcon6 = (ImageView) findViewById(R.id.img_6);
        this.collageIcon1.setImageResource(R.drawable.iconphotocollageshapemixer);
        this.collageIcon2.setImageResource(R.drawable.icontextcollage);
        this.collageIcon3.setImageResource(R.drawable.icon3dcube);
        this.collageIcon4.setImageResource(R.drawable.iconaudiovideo);
        this.collageIcon5.setImageResource(R.drawable.iconposter);
        this.collageIcon6.setImageResource(R.drawable.iconbirthday);
        this.moreAppText = (TextView) findViewById(R.id.txt_moreapp);
        this.privacyText = (TextView) findViewById(R.id.txt_pp);
        this.shareAppText = (TextView) findViewById(R.id.txt_shareapp);
        this.rateAppText = (TextView) findViewById(R.id.txt_rateapp);
        this.collageText1 = (TextView) findViewById(R.id.txt_1);
        this.collageText2 = (TextView) findViewById(R.id.txt_2);
        this.collageText3 = (TextView) findViewById(R.id.txt_3);
        this.collageText4 = (TextView) findViewById(R.id.txt_4);
        this.collageText5 = (TextView) findViewById(R.id.txt_5);
        this.collageText6 = (TextView) findViewById(R.id.txt_6);
        ((TextView) findViewById(R.id.txtacoutname)).setText("");
        this.collageText1.setText("Photo Collage Shape Mixer");
        this.collageText2.setText("Text Photo Collage");
        this.collageText3.setText("3D Photo Live Wallpaper");
        this.collageText4.setText("Audio Video Cutter");
        this.collageText5.setText("Poster Maker with Photo");
        this.collageText6.setText("Birthday Photo Collage");
        // The layout, icon and label of every entry all route to onClick, which tests all three
        // ids of an entry, so a tap anywhere on a row acts the same.
        this.shareAppLayout.setOnClickListener(this);
        this.rateAppLayout.setOnClickListener(this);
        this.moreAppLayout.setOnClickListener(this);
        this.privacyLayout.setOnClickListener(this);
        this.collageLayout1.setOnClickListener(this);
        this.collageLayout2.setOnClickListener(this);
        this.collageLayout3.setOnClickListener(this);
        this.collageLayout4.setOnClickListener(this);
        this.collageLayout5.setOnClickListener(this);
        this.collageLayout6.setOnClickListener(this);
        this.rateAppIcon.setOnClickListener(this);
        this.moreAppIcon.setOnClickListener(this);
        this.privacyIcon.setOnClickListener(this);
        this.shareAppIcon.setOnClickListener(this);
        this.collageIcon1.setOnClickListener(this);
        this.collageIcon2.setOnClickListener(this);
        this.collageIcon3.setOnClickListener(this);
        this.collageIcon4.setOnClickListener(this);
        this.collageIcon5.setOnClickListener(this);
        this.collageIcon6.setOnClickListener(this);
        this.moreAppText.setOnClickListener(this);
        this.privacyText.setOnClickListener(this);
        this.shareAppText.setOnClickListener(this);
        this.rateAppText.setOnClickListener(this);
        this.collageText1.setOnClickListener(this);
        this.collageText2.setOnClickListener(this);
        this.collageText3.setOnClickListener(this);
        this.collageText4.setOnClickListener(this);
        this.collageText5.setOnClickListener(this);
        this.collageText6.setOnClickListener(this);
        // The privacy entry and its divider always show.
        this.privacyDivider.setVisibility(View.VISIBLE);
        this.privacyLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Any exception from stop or release is ignored; a player that cannot stop is still released.
     * mediaPlayer is set to null only when release succeeds.
     */
    public final void releasePlayer() {
        try {
            // When mediaPlayer is already null, both calls throw NullPointerException and are
            // swallowed, so calling this again after cancel does nothing.
            this.mediaPlayer.stop();
        } catch (Exception ignored) {
        }
        try {
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Keeps the screen on and hides the status bar for the whole trimming screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.trimrange);
        try {
            // The progress dialog is prepared up front but not shown here.
            this.createDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            this.createDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            this.createDialog.setContentView(R.layout.dialog_create_video);
            this.createDialog.setCancelable(false);
            this.progressAnimation = (LottieAnimationView) this.createDialog.findViewById(R.id.circleView);
        } catch (Exception ignored) {
        }
        this.trimActivity = this;
        this.ffmpeg = new FfmpegAndroid();
        // The player and helpers are created before the intent is read, so the fields exist even
        // when the activity then finishes.
        this.mediaPlayer = new MediaPlayer();
        this.timeFormatter = new TimeFormat(13);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        Intent intent = getIntent();
        // The player is created and prepared before audioPath is checked; a failed setDataSource
        // or prepare clears audioPath, so the check below closes the screen.
        if (intent != null) {
            try {
                // getStringExtra returns null when the extra is absent, and the check below then
                // closes the screen.
                this.audioPath = intent.getStringExtra("audioPath");
                try {
                    this.mediaPlayer.setDataSource(this.audioPath);
                    this.mediaPlayer.prepare();
                    // Audio completion is handled by LoopCompletionListener with argument 1; the
                    // video gets the same class with argument 0.
                    this.mediaPlayer.setOnCompletionListener(new LoopCompletionListener(1));
                } catch (IllegalArgumentException | SecurityException | IllegalStateException | IOException e) {
                    e.printStackTrace();
                    this.audioPath = null;
                }
            } catch (Exception ignored) {
            }
        }
        // Without an "audioPath" extra, or with one the player cannot open, the activity shows a
        // long toast and finishes before any views are bound.
        if (this.audioPath == null) {
            Toast.makeText(this, "Invalid audio file.", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        // The result of mkdirs is not checked, so a folder that cannot be created does not stop
        // the screen.
        File file = new File(this.tempDirPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        this.trimButton = (LinearLayout) findViewById(R.id.trimButton);
        this.cancelButton = (LinearLayout) findViewById(R.id.cancelButton);
        this.playButton = (Button) findViewById(R.id.btnPlay);
        // The play button starts hidden because nothing plays yet; pausing through onTouch or trim
        // shows it.
        this.playButton.setVisibility(View.GONE);
        this.startTimeInput = (TextView) findViewById(R.id.editText1);
        this.endTimeInput = (TextView) findViewById(R.id.editText2);
        // startTimeView and endTimeView are new TextViews that are not found in the layout;
        // onClick reads their text as the trim bounds.
        this.startTimeView = new TextView(this.trimActivity);
        this.endTimeView = new TextView(this.trimActivity);
        this.videoView = (VideoView) findViewById(R.id.videoView);
        this.trimButton.setOnClickListener(this);
        this.cancelButton.setOnClickListener(this);
        // Touches on the play button and on the video both go to onTouch, which toggles playback.
        this.playButton.setOnTouchListener(this);
        try {
            // If extraction throws, backdropVideoPath stays null and rangeBarPending stays false.
            this.backdropVideoPath = extractRawVideo(this);
        } catch (IOException e2) {
            e2.printStackTrace();
        }
        // Without the placeholder copy the screen shows no backdrop video.
        if (this.backdropVideoPath != null) {
            this.rangeBarPending = true;
            this.videoView.setVideoPath(this.backdropVideoPath);
        }
        // TrimAudioPreparedListener receives this activity, so it can reach the fields above once
        // the video is prepared.
        this.videoView.setOnPreparedListener(new TrimAudioPreparedListener(this));
        this.videoView.setOnTouchListener(this);
        this.videoView.setOnCompletionListener(new LoopCompletionListener(0));
        // If setupViews throws partway through, the menu fields assigned before the failure stay
        // set and the rest stay null.
        try {
            setupViews();
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onBackPressed() {
        // Stops the video, releases the player and returns RESULT_CANCELED with the original path;
        // if any step throws, for example on an already released player, the rest of the block is
        // skipped.
        try {
            this.videoView.stopPlayback();
            this.mediaPlayer.stop();
            this.mediaPlayer.release();
            this.mediaPlayer = null;
            Intent intent = new Intent();
            intent.putExtra("audioPath", this.audioPath);
            setResult(RESULT_CANCELED, intent);
            finish();
        } catch (Exception ignored) {
        }
        // Runs even after finish, and Activity.onBackPressed by default finishes the activity, so
        // the screen closes either way.
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // The trim, play and cancel checks are independent ifs, so after one matches, control
        // still reaches the menu id checks below, which end at the return when the id matches no
        // menu entry.
        if (view == this.trimButton) {
            if (this.trimInProgress) {
                return;
            }
            this.trimInProgress = true;
            // The flag is set before the delayed ResetFlagRunnable2 is posted, so a second tap
            // within that window returns at once.
            view.postDelayed(new ResetFlagRunnable2(this, 0), 1000);
            try {
                // Playback is paused and the play button shown before the task starts, so the user
                // can resume afterwards.
                this.mediaPlayer.pause();
                this.videoView.pause();
                this.playButton.setVisibility(View.VISIBLE);
                String startTime = this.startTimeView.getText().toString();
                String endTime = this.endTimeView.getText().toString();
                String path = this.audioPath;
                // Whole seconds since the epoch as a string, for example 12345678 ms gives
                // "12345".
                String timestamp = "" + (System.currentTimeMillis() / 1000);
                // The task receives this activity, the start and end text, the source path and the
                // timestamp, and is executed with an empty argument array.
                new TrimAudioTask(this, startTime, endTime, path, timestamp).execute(new String[0]);
            } catch (Exception ignored) {
                // Fall back to the first 15 seconds
                String path = this.audioPath;
                String timestamp = "" + (System.currentTimeMillis() / 1000);
                new TrimAudioTask(this, "0", "15", path, timestamp).execute(new String[0]);
            }
        }
        // Play restarts both the audio and the background video and hides the button again.
        if (view == this.playButton) {
            this.mediaPlayer.start();
            this.videoView.start();
            this.playButton.setVisibility(View.GONE);
        }
        // Cancel is ignored while trimInProgress is true; otherwise it sets the flag, releases the
        // player and returns RESULT_CANCELED with the original path.
        if (view == this.cancelButton && !this.trimInProgress) {
            this.trimInProgress = true;
            view.postDelayed(new ResetFlagRunnable2(this, 1), 1000);
            releasePlayer();
            Intent intent = new Intent();
            intent.putExtra("audioPath", this.audioPath);
            setResult(RESULT_CANCELED, intent);
            finish();
        }
        // The nested checks test the rate entry first, then more apps, then share; each deeper
        // level runs only when the view is none of the earlier entries, and each entry's handler
        // follows its nested block, so the rate handler is the last code in the method.
        if (view.getId() != R.id.lin_rateapp && view.getId() != R.id.img_rateapp && view.getId() != R.id.txt_rateapp) {
            if (view.getId() != R.id.lin_moreapp && view.getId() != R.id.img_moreapp && view.getId() != R.id.txt_moreapp) {
                if (view.getId() != R.id.lin_shareapp && view.getId() != R.id.img_shareapp && view.getId() != R.id.txt_shareapp) {
                    String title;
                    String description;
                    String packageName;
                    int bannerResId;
                    int iconResId;
                    // Each of the six promotional entries fills in the title, description, package
                    // and two drawables for one shared showPromoDialog call; entry one is the
                    // outermost else and entry six the innermost branch.
                    if (view.getId() != R.id.lin_1 && view.getId() != R.id.img_1 && view.getId() != R.id.txt_1) {
                        if (view.getId() != R.id.lin_2 && view.getId() != R.id.img_2 && view.getId() != R.id.txt_2) {
                            if (view.getId() != R.id.lin_3 && view.getId() != R.id.img_3 && view.getId() != R.id.txt_3) {
                                if (view.getId() != R.id.lin_4 && view.getId() != R.id.img_4 && view.getId() != R.id.txt_4) {
                                    if (view.getId() != R.id.lin_5 && view.getId() != R.id.img_5 && view.getId() != R.id.txt_5) {
                                        if (view.getId() != R.id.lin_6 && view.getId() != R.id.img_6 && view.getId() != R.id.txt_6) {
                                            // Any view that matches no menu id, including trim,
                                            // cancel and play, returns here.
                                            if (view.getId() != R.id.lin_pp && view.getId() != R.id.img_pp && view.getId() != R.id.txt_pp) {
                                                return;
                                            }
                                            // The privacy screen opens only when the network check
                                            // passes, after toggling the menu; otherwise a short
                                            // toast is shown and the menu stays as it is.
                                            if (NetworkAwareApplication.isNetworkAvailable(getApplicationContext())) {
                                                this.adHelper.toggleMenu();
                                                startActivity(new Intent(this, PrivacyPocilyActivity.class));
                                                return;
                                            }
                                            Toast.makeText(getApplicationContext(), "Please check your internet connection !!!", Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                        title = "Birthday Photo Collage";
                                        description = "Capture your special birthday moments with HAPPY BIRTHDAY PHOTO COLLAGE. You can combine ordinary photos into worth-share photo collages with perfect design layout for Social media.";
                                        packageName = "happy.birthday.collage.birthday.photo.editor.collages.maker.pro";
                                        bannerResId = R.drawable.bannnerbirthdaypro;
                                        iconResId = R.drawable.iconbirthday;
                                    } else {
                                        title = "Poster Maker with Photo";
                                        description = "Poster maker lets you chose any category of Poster and select the poster style. Create the poster by editing the Text of predesigned posters.";
                                        packageName = "poster.maker.with.photo.poster.pip.collage.editor.magazine.mixer";
                                        bannerResId = R.drawable.bannerpostercollage;
                                        iconResId = R.drawable.iconposter;
                                    }
                                } else {
                                    title = "Audio Video Cutter";
                                    description = "Audio video Mixer is one type of video editor app, using this app you can add or mix your favorite audio files to video files.";
                                    packageName = "audio.video.mixer.video.editor";
                                    bannerResId = R.drawable.bannneraudiovideo;
                                    iconResId = R.drawable.iconaudiovideo;
                                }
                            } else {
                                title = "3D Photo Live Wallpaper";
                                description = "3D Photo Cube Live Wallpaper provides the different photo cube live wallpaper. You set your own photo in the cube and also give your photo to different effect.";
                                packageName = "photo.cube.live.wallpaper.collage.frame";
                                bannerResId = R.drawable.bannercube3d;
                                iconResId = R.drawable.icon3dcube;
                            }
                        } else {
                            title = "Text Photo Collage";
                            description = "Create Picture Text, Fancy Name Text, Shape Collages, Cascading Photo Effect and PIP Photo Frame.";
                            packageName = "collage.text.photo.collage.maker.editing.photocollage.text.photo.editor";
                            bannerResId = R.drawable.bannertextcollage;
                            iconResId = R.drawable.icontextcollage;
                        }
                    } else {
                        title = "Photo Collage Shape Mixer";
                        description = "Shape Collage Photo Mixer is the best Photo Collages when you have a central subject and blocks of photos for theme you want to create photo collage.";
                        packageName = "shape.collage.maker.photo.frame.editor.pics.art.pic.mixer.app";
                        bannerResId = R.drawable.bannershapecollage;
                        iconResId = R.drawable.iconphotocollageshapemixer;
                    }
                    // Passing TRUE makes showPromoDialog toggle the side menu before the dialog
                    // appears.
                    showPromoDialog(title, description, packageName, bannerResId, iconResId, Boolean.TRUE);
                    return;
                }
                // Share sends plain text made of the app name and a store link built from this
                // package name; if starting it throws, a short error toast is shown.
                this.adHelper.toggleMenu();
                try {
                    Intent shareIntent = new Intent("android.intent.action.SEND");
                    shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    shareIntent.setType("text/plain");
                    String string = getResources().getString(R.string.app_name);
                    shareIntent.putExtra("android.intent.extra.TEXT", string + ":-\nCreate Cool Video Collage & add music you want with this awesome app. Please download via below link. \nhttps://play.google.com/store/apps/details?id=" + getPackageName());
                    startActivity(shareIntent);
                    return;
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "Error , Please try Again", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // More-apps opens a market search; if no activity can handle it, the exception is
            // swallowed without any message.
            this.adHelper.toggleMenu();
            try {
                Uri searchUri = Uri.parse("market://search?q=pub:Example+Publisher");
                startActivity(new Intent("android.intent.action.VIEW", searchUri));
                return;
            } catch (Exception ignored) {
                return;
            }
        }
        // Rate opens the market details page for this package, and a failure is swallowed
        // silently.
        this.adHelper.toggleMenu();
        try {
            Uri detailsUri = Uri.parse("market://details?id=" + getPackageName());
            startActivity(new Intent("android.intent.action.VIEW", detailsUri));
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases the player after the framework teardown; if back or cancel already released it,
        // this call does nothing.
        releasePlayer();
    }

    @Override
    public final void onPause() {
        super.onPause();
        try {
            // Only the audio is paused here; if mediaPlayer is null, the NullPointerException is
            // caught and the flag stays as it was.
            if (this.mediaPlayer.isPlaying()) {
                this.mediaPlayer.pause();
                this.wasPlayingBeforePause = true;
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // Audio that was playing before the pause restarts from where it stopped, and the flag
            // is cleared so a later resume does not restart it.
            if (this.wasPlayingBeforePause) {
                this.mediaPlayer.start();
                this.wasPlayingBeforePause = false;
                return;
            }
            // Otherwise prepare is called again; an IllegalStateException or IOException from it
            // is printed and not rethrown.
            this.mediaPlayer.prepare();
        } catch (IllegalStateException | IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Only ACTION_DOWN toggles playback; other actions return false, so they are not consumed.
        if (motionEvent.getAction() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        // Toggle playback of both the audio and the background video
        if (this.mediaPlayer.isPlaying()) {
            this.videoView.pause();
            this.mediaPlayer.pause();
            this.playButton.setVisibility(View.VISIBLE);
        } else {
            // Setting the path again restarts the video from its beginning, while the audio
            // resumes from where it was paused. Without the placeholder copy there is no video.
            if (this.backdropVideoPath != null) {
                this.videoView.setVideoPath(this.backdropVideoPath);
            }
            // Clearing the background color to transparent lets the video frames show through the
            // view.
            this.videoView.setBackgroundColor(0);
            this.videoView.start();
            this.mediaPlayer.start();
            this.playButton.setVisibility(View.GONE);
        }
        // Returning true consumes the down event that caused the toggle.
        return true;
    }
}
