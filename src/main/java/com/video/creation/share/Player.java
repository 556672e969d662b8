/*
 * Plays one saved video, whose path comes from the launching Intent's "videoPath" extra, inside a
 * square VideoView sized to the screen width, with a thumbnail of the video as background until
 * playback starts. onCreate builds the player, hands each control its own PlayerControlListener,
 * then calls initViews, which creates adManager and wires a menu of rate, share, more-apps,
 * privacy and six promotion rows to onClick. onClick and showAdDialog both call
 * adManager.toggleMenu, so they depend on initViews having run first. The pause, resume and stop
 * callbacks go through resetPlaybackUi to bring back the thumbnail and play button, and Back
 * returns to StartScreen.
 */
package com.video.creation.share;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import app.share.DialogDismissListener;
import app.share.InstallClickListener;
import app.share.MediaErrorListener;
import app.share.PlayerControlListener;

import java.io.File;

import app.allevex.ui.AdManager;
import app.allevex.ui.NetworkAwareApplication;

import teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app.MyApplication;
import teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app.PrivacyPocilyActivity;
import teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app.R;
import teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app.StartScreen;

/**
 * Serves as the VideoView's completion listener and as the single click listener for every menu
 * row, icon and label set up in initViews.
 */
public class Player extends Activity implements OnClickListener,
OnCompletionListener {
	/**
	 * Read once in onCreate; when it is null the activity finishes before any thumbnail work is
	 * done.
	 */
	public String videoPath = null;
	/**
	 * Set to true only in onCreate after videoPath is found non-null; otherwise the activity
	 * finishes and it stays false.
	 */
	public Boolean hasVideoPath = false;
	public VideoView videoView;
	public MediaController mediaController;
	public Button playButton;

	public AdManager adManager;
	public LinearLayout lin_1, lin_2, lin_3, lin_4, lin_5, lin_6, lin_rateapp,
			lin_pp, lin_moreapp, lin_shareapp;
	public ImageView img_1, img_2, img_3, img_4, img_5, img_6, img_rateapp, img_pp,
	img_moreapp, img_shareapp;
	public TextView txt_1, txt_2, txt_3, txt_4, txt_5, txt_6, txt_rateapp, txt_pp,
	txt_moreapp, txt_shareapp;
	public View view_linepp;

	/**
	 * Evaluated when the activity object is constructed, before onCreate runs, and ends with a
	 * slash so file names can be appended directly.
	 */
	public final String outputDirPath = MyApplication.moviesFolder.getAbsolutePath()
			+ "/";
	/**
	 * Compared with 16 to choose between setBackground and the older setBackgroundDrawable.
	 */
	public int sdkVersion;

	/**
	 * Used as both width and height, so the player area is a square whose side is the screen
	 * width.
	 */
	public int screenWidth = 0;
	/**
	 * Kept so resetPlaybackUi can put the same thumbnail back without decoding the video again.
	 */
	public BitmapDrawable thumbnailDrawable = null;

	@SuppressLint({ "MissingInflatedId", "SdCardPath", "NewApi" })
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Window features must be requested before setContentView, so these calls have to stay
		// above it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.player);
		sdkVersion = android.os.Build.VERSION.SDK_INT;

		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		// For example, a width of 1080 pixels gives a 1080 by 1080 player area.
		screenWidth = displaymetrics.widthPixels;

		videoView = (VideoView) findViewById(R.id.videoplay);
		// Completion only re-shows the play button and hides the controller; it does not restart
		// playback.
		videoView.setOnCompletionListener(this);
		playButton = (Button) findViewById(R.id.play);
		LinearLayout nextBtn = (LinearLayout) findViewById(R.id.nextbtn);

		LinearLayout audioBtn = (LinearLayout) findViewById(R.id.audiobtn);
		RelativeLayout parent = (RelativeLayout) findViewById(R.id.parent);

		RelativeLayout.LayoutParams parentParams = (android.widget.RelativeLayout.LayoutParams) parent
				.getLayoutParams();
		// The parent's params are edited and then set back, which makes the parent request a new
		// layout.
		parentParams.width = screenWidth;
		parentParams.height = screenWidth;

		RelativeLayout.LayoutParams videoParams = (android.widget.RelativeLayout.LayoutParams) videoView
				.getLayoutParams();
		// The video's params object is edited in place; because this runs in onCreate, before the
		// first layout pass, the new size is used without a separate setLayoutParams call.
		videoParams.width = screenWidth;
		videoParams.height = screenWidth;

		parent.setLayoutParams(parentParams);

		Intent intent = getIntent();
		videoPath = intent.getStringExtra("videoPath");
		// A missing extra means there is nothing to play, so the user gets a toast and the
		// activity closes.
		if (videoPath != null) {
			hasVideoPath = true;
		} else {
			Toast.makeText(this, "No video selected to share.",
					Toast.LENGTH_SHORT).show();
			finish();
			// The return is needed because finish does not stop onCreate; without it the code
			// below would run with a null path.
			return;
		}

		File destDir = new File(outputDirPath);
		// The output folder and any missing parents are created; an existing folder is left
		// unchanged.
		if (!destDir.exists()) {
			destDir.mkdirs();
		}

		// The MINI_KIND frame is wrapped once and stored, so the same drawable serves here and in
		// resetPlaybackUi.
		Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Video.Thumbnails.MINI_KIND);
		BitmapDrawable bd = new BitmapDrawable(getResources(), bitmap);
		thumbnailDrawable = bd;
		// setBackground exists from API 16; older devices take the deprecated setter, which has
		// the same effect.
		if (sdkVersion >= 16) {
			videoView.setBackground(bd);
		} else {
			videoView.setBackgroundDrawable(bd);
		}

		// The controller is anchored to videoView and drives it; onCompletion and resetPlaybackUi
		// hide it while the play button is visible.
		mediaController = new MediaController(this);
		mediaController.setAnchorView(videoView);
		mediaController.setMediaPlayer(videoView);
		// Each control gets its own PlayerControlListener with a distinct int: 3 for tapping the
		// video, 4 for the play button, 0 for the audio button, 1 for next, and 2 for the menu
		// icon in initViews.
		videoView.setOnClickListener(new PlayerControlListener(this, 3));
		videoView.setOnErrorListener(new MediaErrorListener());

		playButton.setOnClickListener(new PlayerControlListener(this, 4));

		audioBtn.setOnClickListener(new PlayerControlListener(this, 0));
		nextBtn.setOnClickListener(new PlayerControlListener(this, 1));
		// Any exception thrown inside initViews is swallowed here; fields it had not reached stay
		// null, including adManager if the failure comes before it is assigned.
		try {
			initViews();
		} catch (Exception e) {
		}
	}

	@Override
	public final void onBackPressed() {
		// Back does not pop to the previous screen but starts StartScreen and closes this
		// activity.
		startActivity(new Intent(this, StartScreen.class));
		finish();
	}

	@Override
	public final void onCompletion(MediaPlayer mp) {
		// Playback has ended, so the play button comes back and the controller is hidden.
		playButton.setVisibility(View.VISIBLE);
		mediaController.setVisibility(View.GONE);
	}

	// Shows the thumbnail and the play button again while the video is not playing
	public final void resetPlaybackUi() {
		try {
			// While the video is playing nothing is changed, so the lifecycle callbacks that call
			// this leave an active player alone.
			if (!videoView.isPlaying()) {
				if (sdkVersion >= 16) {
					videoView.setBackground(thumbnailDrawable);
				} else {
					videoView.setBackgroundDrawable(thumbnailDrawable);
				}
				playButton.setVisibility(View.VISIBLE);
				mediaController.setVisibility(View.GONE);

			}
		} catch (Exception e) {
		}

	}

	@Override
	public final void onPause() {
		// Called before super in onPause, onResume and onStop, so the thumbnail and play button
		// are restored whenever the activity leaves or returns to the foreground.
		resetPlaybackUi();
		super.onPause();
	}

	@Override
	public final void onResume() {
		resetPlaybackUi();
		super.onResume();
	}

	@Override
	public final void onStop() {
		resetPlaybackUi();
		super.onStop();
	}

	/**
	 * Walks the tree depth-first and clears each background drawable's callback so drawables no
	 * longer refer back to their views; a null argument throws on getBackground.
	 */
	public static void releaseViewTree(View topLevelView) {
		Drawable bgd = topLevelView.getBackground();
		if (bgd != null)
			bgd.setCallback(null);
		// Only ViewGroups have children, so the recursion stops at leaf views.
		if (topLevelView instanceof android.view.ViewGroup) {
			int childs = ((android.view.ViewGroup) topLevelView).getChildCount();
			// The children are released before removeAllViews runs, because afterwards getChildAt
			// no longer reaches them.
			for (int i = 0; i < childs; ++i)
				releaseViewTree(
						((android.view.ViewGroup) topLevelView).getChildAt(i));
			((android.view.ViewGroup) topLevelView).removeAllViews();
		}
	}

	@Override
	public final void onDestroy() {
		// The view tree under audioScreenLayout is released after super.onDestroy, and any
		// exception from the lookup or the walk is caught.
		super.onDestroy();
		try {
			releaseViewTree(findViewById(R.id.audioScreenLayout));
			// System.gc is only a request; the VM may ignore it.
			System.gc();
		} catch (Exception e) {

		}
	}

	/**
	 * Precondition: adManager is set, which only happens in initViews. closeMenu is a boxed Boolean,
	 * so passing null would throw on unboxing.
	 */
	public final void showAdDialog(final String app_name, String description,
			final String package_name, final int drawable, int iconpath,Boolean closeMenu) {
		// Every caller in onClick passes true, so the menu is toggled before the dialog opens.
		if(closeMenu)
			adManager.toggleMenu();
		// The dialog uses a full-screen, no-title theme with a transparent window background, so
		// only the inflated layout is drawn.
		final Dialog dialog = new Dialog(this,
				android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow()
		.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialog.setContentView(R.layout.k7531_37);

		// Cancelable means the Back key dismisses the dialog as well as the click listeners below.
		dialog.setCancelable(true);
		dialog.show();

		RelativeLayout mainlay = (RelativeLayout) dialog
				.findViewById(R.id.main);
		LinearLayout main = (LinearLayout) dialog.findViewById(R.id.lintop);
		LinearLayout bodylay = (LinearLayout) dialog
				.findViewById(R.id.linbottom);
		Button button = (Button) dialog.findViewById(R.id.btninstall);

		ViewGroup.LayoutParams main_params = mainlay.getLayoutParams();
		// The main layout takes its height from NetworkAwareApplication.defaultHeight; the banner
		// below is derived from the same value.
		main_params.height = NetworkAwareApplication.defaultHeight;
		ImageView imgbanner = (ImageView) dialog.findViewById(R.id.imgbanner);
		ImageView icon = (ImageView) dialog.findViewById(R.id.icons);

		TextView txt_appname = (TextView) dialog
				.findViewById(R.id.txt_appname);

		TextView txt_dis = (TextView) dialog.findViewById(R.id.txt_dis);

		imgbanner.setImageResource(drawable);
		icon.setImageResource(iconpath);
		txt_appname.setText(app_name);
		txt_dis.setText(description);
		ViewGroup.LayoutParams parm_Banner = imgbanner.getLayoutParams();
		// Multiplying before dividing keeps integer precision: with defaultHeight 1001, 1001 * 55
		// = 55055 and 55055 / 100 = 550 pixels.
		parm_Banner.height = (NetworkAwareApplication.defaultHeight * 55) / 100;

		// The body and top areas each get a DialogDismissListener tied to this dialog, with
		// indexes 0 and 1.
		bodylay.setOnClickListener(new DialogDismissListener(dialog, 0));
		main.setOnClickListener(new DialogDismissListener(dialog, 1));
		// The install button receives the promoted package name along with this activity and the
		// dialog.
		button.setOnClickListener(new InstallClickListener(this, dialog,
				package_name, 1));
	}

	public final void initViews() {
		// adManager is created here and nowhere else, so onClick and showAdDialog can only use it
		// after this line has run.
		adManager=new AdManager(this);
		adManager.attachMenu();
		ImageView Img_menu = (ImageView) findViewById(R.id.Img_menu);
		Img_menu.setOnClickListener(new PlayerControlListener(this, 2));

		TextView txtacoutname = (TextView) findViewById(R.id.txtacoutname);

		lin_rateapp = (LinearLayout) findViewById(R.id.lin_rateapp);
		lin_shareapp = (LinearLayout) findViewById(R.id.lin_shareapp);
		lin_moreapp = (LinearLayout) findViewById(R.id.lin_moreapp);
		lin_pp = (LinearLayout) findViewById(R.id.lin_pp);
		view_linepp = findViewById(R.id.view_linepp);

		lin_1 = (LinearLayout) findViewById(R.id.lin_1);
		lin_2 = (LinearLayout) findViewById(R.id.lin_2);
		lin_3 = (LinearLayout) findViewById(R.id.lin_3);
		lin_4 = (LinearLayout) findViewById(R.id.lin_4);
		lin_5 = (LinearLayout) findViewById(R.id.lin_5);
		lin_6 = (LinearLayout) findViewById(R.id.lin_6);

		img_rateapp = (ImageView) findViewById(R.id.img_rateapp);
		img_moreapp = (ImageView) findViewById(R.id.img_moreapp);
		img_pp = (ImageView) findViewById(R.id.img_pp);
		img_shareapp = (ImageView) findViewById(R.id.img_shareapp);

		img_1 = (ImageView) findViewById(R.id.img_1);
		img_2 = (ImageView) findViewById(R.id.img_2);
		img_3 = (ImageView) findViewById(R.id.img_3);
		img_4 = (ImageView) findViewById(R.id.img_4);
		img_5 = (ImageView) findViewById(R.id.img_5);
		img_6 = (ImageView) findViewById(R.id.img_6);

		// Rows 1 to 6 are the promotion entries; their icons here match the icon resources that
		// onClick passes to showAdDialog.
		img_1.setImageResource(R.drawable.iconphotocollageshapemixer);
		img_2.setImageResource(R.drawable.icontextcollage);
		img_3.setImageResource(R.drawable.icon3dcube);
		img_4.setImageResource(R.drawable.iconaudiovideo);
		img_5.setImageResource(R.drawable.iconposter);
		img_6.setImageResource(R.drawable.iconbirthday);

		txt_moreapp = (TextView) findViewById(R.id.txt_moreapp);
		txt_pp = (TextView) findViewById(R.id.txt_pp);

		txt_shareapp = (TextView) findViewById(R.id.txt_shareapp);
		txt_rateapp = (TextView) findViewById(R.id.txt_rateapp);

		txt_1 = (TextView) findViewById(R.id.txt_1);
		txt_2 = (TextView) findViewById(R.id.txt_2);
		txt_3 = (TextView) findViewById(R.id.txt_3);
		txt_4 = (TextView) findViewById(R.id.txt_4);
		txt_5 = (TextView) findViewById(R.id.txt_5);
		txt_6 = (TextView) findViewById(R.id.txt_6);

		// The account name is cleared, and the six row labels are fixed strings set in code.
		txtacoutname.setText("");
		txt_1.setText("Photo Collage Shape Mixer");
		txt_2.setText("Text Photo Collage");
		txt_3.setText("3D Photo Live Wallpaper");
		txt_4.setText("Audio Video Cutter");
		txt_5.setText("Poster Maker with Photo");
		txt_6.setText("Birthday Photo Collage");

		// The container, icon and label of each row all use this activity as listener, so a tap
		// anywhere on a row reaches onClick.
		lin_shareapp.setOnClickListener(this);
		lin_rateapp.setOnClickListener(this);

		lin_moreapp.setOnClickListener(this);
		lin_pp.setOnClickListener(this);

		lin_1.setOnClickListener(this);
		lin_2.setOnClickListener(this);
		lin_3.setOnClickListener(this);
		lin_4.setOnClickListener(this);
		lin_5.setOnClickListener(this);
		lin_6.setOnClickListener(this);

		img_rateapp.setOnClickListener(this);
		img_moreapp.setOnClickListener(this);
		img_pp.setOnClickListener(this);
		img_shareapp.setOnClickListener(this);

		img_1.setOnClickListener(this);
		img_2.setOnClickListener(this);
		img_3.setOnClickListener(this);
		img_4.setOnClickListener(this);
		img_5.setOnClickListener(this);
		img_6.setOnClickListener(this);

		txt_moreapp.setOnClickListener(this);
		txt_pp.setOnClickListener(this);
		txt_shareapp.setOnClickListener(this);
		txt_rateapp.setOnClickListener(this);

		txt_1.setOnClickListener(this);
		txt_2.setOnClickListener(this);
		txt_3.setOnClickListener(this);
		txt_4.setOnClickListener(this);
		txt_5.setOnClickListener(this);
		txt_6.setOnClickListener(this);
		// The privacy row and its divider are made visible whatever visibility the layout gave
		// them.
		view_linepp.setVisibility(View.VISIBLE);
		lin_pp.setVisibility(View.VISIBLE);

	}

	@Override
	public void onClick(View v) {

		// Each branch accepts any of the three view ids of one row, and the first branch that
		// matches handles the tap.
		if (v.getId() == R.id.lin_rateapp || v.getId() == R.id.img_rateapp
				|| v.getId() == R.id.txt_rateapp) {
			// The menu is toggled before the store intent is started, so it changes even when the
			// intent fails.
			adManager.toggleMenu();

			try {
				// The market scheme opens this app's own store page; if no activity can handle it,
				// startActivity throws and the catch ignores it.
				Uri uri = Uri.parse("market://details?id="
						+ this.getPackageName());
				Intent rateAppIntent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(rateAppIntent);
			} catch (Exception e) {

			}

		} else if (v.getId() == R.id.lin_moreapp
				|| v.getId() == R.id.img_moreapp
				|| v.getId() == R.id.txt_moreapp) {
			adManager.toggleMenu();

			try {

				 // Opens a market search for one publisher; as above, a failed launch is ignored.
				 String searchUrl="market://search?q=pub:Sample+Apps+Studio";
				Intent startMarket = new Intent(Intent.ACTION_VIEW,Uri.parse(searchUrl));
				startActivity(startMarket);
			} catch (Exception e) {

			}

		} else if (v.getId() == R.id.lin_shareapp
				|| v.getId() == R.id.img_shareapp
				|| v.getId() == R.id.txt_shareapp) {
			adManager.toggleMenu();
			try {
				Intent shareAppIntent = new Intent(Intent.ACTION_SEND);
				// FLAG_ACTIVITY_NEW_TASK starts the chooser target in a new task; the shared text
				// is plain and ends with a store link built from this app's package name.
				shareAppIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				shareAppIntent.setType("text/plain");
				String app_name = getResources().getString(R.string.app_name);

				shareAppIntent.putExtra(
						Intent.EXTRA_TEXT,
						app_name
						+ ":-"
						+ "\n"
						+ "Create Cool Video Collage & add music you want with this awesome app. Please download via below link. \n"
						+ "https://play.google.com/store/apps/details?id="
						+ getPackageName());
				startActivity(shareAppIntent);
			} catch (Exception e) {
				// Unlike the rate and more-apps branches, a failure here is shown to the user as a
				// toast.
				Toast.makeText(getApplicationContext(),
						"Error , Please try Again", Toast.LENGTH_SHORT).show();
			}

		} else if (v.getId() == R.id.lin_pp || v.getId() == R.id.img_pp
				|| v.getId() == R.id.txt_pp) {
			// The menu is toggled only when the network is available; without a connection a toast
			// is shown and the menu stays as it was.
			if (NetworkAwareApplication
					.isNetworkAvailable(this.getApplicationContext())) {
				adManager.toggleMenu();
				startActivity(new Intent(this, PrivacyPocilyActivity.class));
			} else {
				Toast.makeText(getApplicationContext(),
						"Please check your internet connection !!!",
						Toast.LENGTH_SHORT).show();
			}

		} else if (v.getId() == R.id.lin_1 || v.getId() == R.id.img_1
				|| v.getId() == R.id.txt_1) {
			// Each promotion row passes its name, description, package, banner and icon to
			// showAdDialog with closeMenu set to true.
			showAdDialog("Photo Collage Shape Mixer", "Shape Collage Photo "
					+ "Mixer is the best Photo Collages when you have a "
					+ "central subject and blocks of photos for theme you "
					+ "want to create photo collage.",
					"shape.collage.maker.photo.frame.editor.pics.art.pic.mixer.app",
					R.drawable.bannershapecollage,
					R.drawable.iconphotocollageshapemixer,true);
		} else if (v.getId() == R.id.lin_2 || v.getId() == R.id.img_2
				|| v.getId() == R.id.txt_2) {
			showAdDialog("Text Photo Collage", "Create Picture Text, "
					+ "Fancy Name Text, Shape Collages, Cascading Photo "
					+ "Effect and PIP Photo Frame.",
					"collage.text.photo.collage.maker.editing.photocollage.text.photo.editor",
					R.drawable.bannertextcollage, R.drawable.icontextcollage,true);

		} else if (v.getId() == R.id.lin_3 || v.getId() == R.id.img_3
				|| v.getId() == R.id.txt_3) {
			showAdDialog("3D Photo Live Wallpaper", "3D Photo Cube Live "
					+ "Wallpaper provides the different photo cube live "
					+ "wallpaper. You set your own photo in the cube and "
					+ "also give your photo to different effect.",
					"photo.cube.live.wallpaper.collage.frame",
					R.drawable.bannercube3d, R.drawable.icon3dcube,true);

		} else if (v.getId() == R.id.lin_4 || v.getId() == R.id.img_4
				|| v.getId() == R.id.txt_4) {
			showAdDialog("Audio Video Cutter", "Audio video Mixer is one"
					+ " type of video editor app, using this app you can add "
					+ "or mix your favorite audio files to video files.",
					"audio.video.mixer.video.editor",
					R.drawable.bannneraudiovideo, R.drawable.iconaudiovideo,true);

		} else if (v.getId() == R.id.lin_5 || v.getId() == R.id.img_5
				|| v.getId() == R.id.txt_5) {
			showAdDialog(
					"Poster Maker with Photo",
					"Poster maker lets you chose any category of Poster and select the poster style. "
							+ "Create the poster by editing the Text of predesigned posters.",
							"poster.maker.with.photo.poster.pip.collage.editor.magazine.mixer",
							R.drawable.bannerpostercollage, R.drawable.iconposter,true);

		} else if (v.getId() == R.id.lin_6 || v.getId() == R.id.img_6
				|| v.getId() == R.id.txt_6) {
			showAdDialog("Birthday Photo Collage", "Capture"
					+ " your special birthday moments with HAPPY BIRTHDAY PHOTO "
					+ "COLLAGE. You can combine ordinary photos into worth-share "
					+ "photo collages with perfect design layout for Social media.",
					"happy.birthday.collage.birthday.photo.editor.collages.maker.pro",
					R.drawable.bannnerbirthdaypro, R.drawable.iconbirthday,true);

		} 
	}
}
