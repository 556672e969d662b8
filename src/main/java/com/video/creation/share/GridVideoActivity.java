/*
 * Runs a screen that lists device videos in a grid and hosts a side menu. onCreate scales the play
 * icon to a sixth of the screen width, fills videosId through loadVideos, then attaches a
 * GridVideoAdapter and the shared item listener before initViews builds the menu. onRestart
 * repeats the query and installs a new adapter, so the grid reflects the media store each time the
 * screen comes back. Menu clicks all reach onClick, which dispatches by view id to a store intent,
 * a share intent, the promotion dialog in showAppDialog or the privacy screen; the adManager
 * created in initViews is shared by those paths.
 */
package com.video.creation.share;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.share.DismissClickListener;
import app.share.GridVideoAdapter;
import app.share.InstallClickListener;

import menu.MenuClickListener;
import listeners.VideoItemClickListener;

import app.allevex.ui.AdManager;
import app.allevex.ui.NetworkAwareApplication;

import teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app.PrivacyPocilyActivity;
import teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app.R;
import teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app.StartScreen;

/**
 * Shows a grid of the videos in MediaStore whose file path contains "TeldeLor", plus a side
 * menu (rate, share, more apps, privacy policy and six promoted apps) that all route through
 * onClick.
 */
public class GridVideoActivity extends Activity implements View.OnClickListener {

	/**
	 * Decoded from a drawable in onCreate and then replaced by a square copy sized from
	 * screenWidth; it is public and nothing in this class draws it.
	 */
	public Bitmap playIcon;
	public Context appContext;
	/**
	 * Set by loadVideos together with idColumn; uri must already hold the content URI before that
	 * call, which onCreate and onRestart both ensure.
	 */
	public Cursor cur;
	public Uri uri;

	public int screenWidth;

	/**
	 * One entry per matching video, in cursor order; each load replaces it, and a query with no
	 * matches leaves it as an empty array rather than null.
	 */
	public int[] videosId;
	public GridView videoGrid;
	public int idColumn;
	/**
	 * The external-storage video table; copied into uri before each load.
	 */
	public static final Uri sourceUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
	public String videoPath;

	public AdManager adManager;

	/**
	 * Created once with the activity and attached to the grid in both onCreate and onRestart, so
	 * the same instance serves each new adapter.
	 */
	public final VideoItemClickListener itemClickListener = new VideoItemClickListener(this, 1);

	// Menu
	public LinearLayout lin_rateapp, lin_shareapp, lin_moreapp, lin_pp;
	public View privacyDivider;
	public TextView txt_rateapp, txt_shareapp, txt_moreapp, txt_pp;
	public ImageView img_rateapp, img_shareapp, img_moreapp, img_pp;

	public LinearLayout lin_1, lin_2, lin_3, lin_4, lin_5, lin_6;
	public ImageView img_1, img_2, img_3, img_4, img_5, img_6;
	public TextView txt_1, txt_2, txt_3, txt_4, txt_5, txt_6;

	// Method to Show Banner View and Related
	public final void showAppDialog(String appName, String des, String packgeName,
			int bId, int iId, Boolean closeMenu) {

		// closeMenu is a boxed Boolean, so it must not be null or unboxing throws. Every caller
		// in onClick passes true.
		if (closeMenu) {
			adManager.toggleMenu();
		}

		// A full-screen theme is used, so the dialog covers the whole activity instead of floating
		// as a small window.
		Dialog dialog = new Dialog(GridVideoActivity.this,
				android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		// Android requires window features to be requested before content is set, so this call has
		// to stay ahead of setContentView.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Colour 0 is fully transparent, so only the layout's own views are drawn over the screen
		// behind.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		dialog.setContentView(R.layout.k7531_37);
		dialog.setCancelable(true);
		dialog.show();

		RelativeLayout dialogRoot = (RelativeLayout) dialog
				.findViewById(R.id.main);
		View topArea = dialog.findViewById(R.id.lintop);
		View bottomArea = dialog.findViewById(R.id.linbottom);
		Button install = (Button) dialog.findViewById(R.id.btninstall);
		// The root is sized from the application-wide defaultHeight instead of the layout's own
		// value.
		dialogRoot.getLayoutParams().height = NetworkAwareApplication.defaultHeight;

		ImageView bannerimg = (ImageView) dialog.findViewById(R.id.imgbanner);
		ImageView iconimg = (ImageView) dialog.findViewById(R.id.icons);
		TextView appname = (TextView) dialog.findViewById(R.id.txt_appname);
		TextView dis = (TextView) dialog.findViewById(R.id.txt_dis);

		bannerimg.setImageResource(bId);
		iconimg.setImageResource(iId);
		appname.setText(appName);
		dis.setText(des);
		// Multiplying before dividing keeps precision in integer maths: with defaultHeight 1920,
		// 1920 * 55 = 105600 and / 100 gives 1056, whereas dividing first would give 19 * 55 =
		// 1045.
		bannerimg.getLayoutParams().height = (NetworkAwareApplication.defaultHeight * 55) / 100;

		// Both areas get a DismissClickListener bound to this dialog; the two differ only in their
		// last argument.
		topArea.setOnClickListener(new DismissClickListener(this, dialog, 1));
		bottomArea.setOnClickListener(new DismissClickListener(this, dialog, 0));
		// The install button carries the package name passed in, so each promoted entry opens its
		// own target from the same dialog layout.
		install.setOnClickListener(new InstallClickListener(this, dialog,
				packgeName, 0));
	}

	/**
	 * Runs once, from onCreate; onRestart does not call it again, so the menu and adManager built
	 * here last for the life of the activity.
	 */
	public final void initViews() {
		// adManager is assigned first because onClick and showAppDialog call toggleMenu on it for
		// most menu entries.
		adManager = new AdManager(this);
		adManager.attachMenu();
		ImageView menu = (ImageView) findViewById(R.id.Img_menu);
		menu.setOnClickListener(new MenuClickListener(3, this));

		lin_rateapp = (LinearLayout) findViewById(R.id.lin_rateapp);
		lin_shareapp = (LinearLayout) findViewById(R.id.lin_shareapp);
		lin_moreapp = (LinearLayout) findViewById(R.id.lin_moreapp);
		lin_pp = (LinearLayout) findViewById(R.id.lin_pp);
		privacyDivider = findViewById(R.id.view_linepp);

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

		// Icons are set in code and each matches the iId that onClick later passes to
		// showAppDialog for the same entry.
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
		TextView txtacoutname = (TextView) findViewById(R.id.txtacoutname);
		// The account label is always cleared here.
		txtacoutname.setText("");
		txt_1.setText("Photo Collage Shape Mixer");
		txt_2.setText("Text Photo Collage");
		txt_3.setText("3D Photo Live Wallpaper");
		txt_4.setText("Audio Video Cutter");
		txt_5.setText("Poster Maker with Photo");
		txt_6.setText("Birthday Photo Collage");

		// Every row, icon and label registers this activity as its listener, so a tap on any of
		// the three parts of an entry reaches the same branch in onClick.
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
		// The privacy row and its divider are forced visible after wiring, whatever visibility the
		// layout gives them.
		privacyDivider.setVisibility(View.VISIBLE);
		lin_pp.setVisibility(View.VISIBLE);
	}

	// Method to Load the Videos
	public final void loadVideos() {

		try {
			String[] proj = { MediaStore.Video.Media._ID };
			// Only the _ID column is fetched, and the LIKE argument is bound as a parameter, so
			// any video whose path contains "TeldeLor" anywhere matches. managedQuery leaves
			// the cursor's lifecycle to the activity.
			cur = managedQuery(uri, proj, MediaStore.Video.Media.DATA + " like ? ", new String[] { "%TeldeLor%" }, null); // Get the videos
			// The count sizes the array exactly; with 3 matches, videosId gets length 3 and the
			// loop reads ids at positions 0, 1 and 2.
			int count = cur.getCount();
			idColumn = cur.getColumnIndex(MediaStore.Video.Media._ID);
			videosId = new int[count];
			// On an empty result moveToFirst fails, but count is 0 so the loop never reads the
			// cursor.
			cur.moveToFirst();
			for (int i = 0; i < count; i++) {
				videosId[i] = cur.getInt(idColumn);
				cur.moveToNext();
			}
		} catch (Exception e) {
			// On failure the exception's text is shown as a toast and videosId keeps whatever it held
			// before, which is null on the first load.
			String exe = e.toString();
			Toast.makeText(appContext, exe, Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		appContext = getApplicationContext();
		// The content view must be set before findViewById below, or the grid lookup finds
		// nothing.
		setContentView(R.layout.d06);
		playIcon = BitmapFactory.decodeResource(getResources(),
				R.drawable.playiconcreation);

		// Only the width is read; it drives the play icon size.
		DisplayMetrics displaymetrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay()
				.getMetrics(displaymetrics);
		screenWidth = displaymetrics.widthPixels;

		// Scales to a square of one sixth of the width: on a 1080-pixel-wide screen the icon
		// becomes 180 by 180 pixels, with filtering turned off.
		playIcon = Bitmap.createScaledBitmap(playIcon, screenWidth / 6, screenWidth / 6, false);

		videoGrid = (GridView) findViewById(R.id.CreatonGridView);
		uri = sourceUri;
		// Videos are loaded before the adapter is built, so videosId is already filled when the
		// adapter receives this activity.
		loadVideos();
		GridVideoAdapter grid =new GridVideoAdapter(this, appContext);
		videoGrid.setAdapter(grid);
		videoGrid.setOnItemClickListener(itemClickListener);

		// Any exception from menu setup is discarded, so the grid above stays usable even if a
		// menu view cannot be set up.
		try {
			initViews();
		} catch (Exception e) {
		}
	}

	/**
	 * Re-runs the same query and replaces the adapter, so videos added while the screen was
	 * stopped appear on return.
	 */
	@Override
	public final void onRestart() {
		super.onRestart();
		videoGrid = (GridView) findViewById(R.id.CreatonGridView);
		uri = sourceUri;
		loadVideos();
		videoGrid.setAdapter(new GridVideoAdapter(this, appContext));
		videoGrid.setOnItemClickListener(itemClickListener);
	}

	/**
	 * Back always leads to StartScreen and closes this activity, instead of returning to whatever
	 * screen came before.
	 */
	@Override
	public final void onBackPressed() {
		startActivity(new Intent(GridVideoActivity.this, StartScreen.class));
		GridVideoActivity.this.finish();
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		// Each branch compares the clicked id against the row, icon and label ids of one entry; an
		// id matching no branch does nothing.
		Intent intent = null;
		if (v.getId() == R.id.lin_rateapp || v.getId() == R.id.img_rateapp
				|| v.getId() == R.id.txt_rateapp) {
			adManager.toggleMenu();
			try {
				// The market scheme opens the store's page for this app's own package; if no app
				// handles it, the exception is dropped and the tap has no visible effect.
				Uri uri = Uri.parse("market://details?id="
						+ this.getPackageName());
				intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			} catch (Exception e) {
			}
		} else if (v.getId() == R.id.lin_moreapp || v.getId() == R.id.img_moreapp
				|| v.getId() == R.id.txt_moreapp) {
			adManager.toggleMenu();
			try {
				 // Opens a store search for the publisher's listing; failures are ignored the same
				 // way as the rate entry.
				 Uri u = Uri
						.parse("market://search?q=pub:" + "Example+Publisher");
				Intent i = new Intent(Intent.ACTION_VIEW, u);
				startActivity(i);
			} catch (Exception e) {
			}
		} else if (v.getId() == R.id.lin_shareapp || v.getId() == R.id.img_shareapp
				|| v.getId() == R.id.txt_shareapp) {
			adManager.toggleMenu();
			try {
				Intent shareAppIntent = new Intent(Intent.ACTION_SEND);
				// Adds the new-task flag to the share intent before it is started.
				shareAppIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				shareAppIntent.setType("text/plain");
				// The message joins the app name, a fixed sentence and a store link built from
				// this package name, so the link follows the package the app runs as.
				String shareMessage = getResources().getString(R.string.app_name)
						+ ":-"
						+ "\nCreate Cool Video Collage & add music you want with this awesome app. Please download via below link. \n"
						+ "https://play.google.com/store/apps/details?id="
						+ this.getPackageName();
				shareAppIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
				startActivity(shareAppIntent);
			} catch (Exception e) {
				Toast.makeText(getApplicationContext(),
						"Error , Please try Again", Toast.LENGTH_SHORT)
						.show();
			}
		} else if (v.getId() == R.id.lin_1 || v.getId() == R.id.img_1
				|| v.getId() == R.id.txt_1) {
			String appName = "Photo Collage Shape Mixer";
			String dis = "Shape Collage Photo Mixer is the best Photo Collages when you have a central subject and blocks of photos for theme you want to create photo collage.";
			String pkgname = "shape.collage.maker.photo.frame.editor.pics.art.pic.mixer.app";
			int bId = R.drawable.bannershapecollage;
			int iId = R.drawable.iconphotocollageshapemixer;
			// Each promoted entry passes true, so showAppDialog closes the menu before the dialog
			// opens; the six branches differ only in text, package and drawables.
			showAppDialog(appName, dis, pkgname, bId, iId, true);
		} else if (v.getId() == R.id.lin_2 || v.getId() == R.id.img_2
				|| v.getId() == R.id.txt_2) {
			String appName = "Text Photo Collage";
			String dis = "Create Picture Text, Fancy Name Text, Shape Collages, Cascading Photo Effect and PIP Photo Frame.";
			String pkgName = "collage.text.photo.collage.maker.editing.photocollage.text.photo.editor";
			int bId = R.drawable.bannertextcollage;
			int iId = R.drawable.icontextcollage;
			showAppDialog(appName, dis, pkgName, bId, iId, true);
		} else if (v.getId() == R.id.lin_3 || v.getId() == R.id.img_3
				|| v.getId() == R.id.txt_3) {
			String appName = "3D Photo Live Wallpaper";
			String dis = "3D Photo Cube Live Wallpaper provides the different photo cube live wallpaper. You set your own photo in the cube and also give your photo to different effect.";
			String pkgName = "photo.cube.live.wallpaper.collage.frame";
			int bId = R.drawable.bannercube3d;
			int iId = R.drawable.icon3dcube;
			showAppDialog(appName, dis, pkgName, bId, iId, true);
		} else if (v.getId() == R.id.lin_4 || v.getId() == R.id.img_4
				|| v.getId() == R.id.txt_4) {
			String appName = "Audio Video Cutter";
			String dis = "Audio video Mixer is one type of video editor app, using this app you can add or mix your favorite audio files to video files.";
			String pkgName = "audio.video.mixer.video.editor";
			int bId = R.drawable.bannneraudiovideo;
			int iId = R.drawable.iconaudiovideo;
			showAppDialog(appName, dis, pkgName, bId, iId, true);
		} else if (v.getId() == R.id.lin_5 || v.getId() == R.id.img_5
				|| v.getId() == R.id.txt_5) {
			String appName = "Poster Maker with Photo";
			String dis = "Poster maker lets you chose any category of Poster and select the poster style. Create the poster by editing the Text of predesigned posters.";
			String pkgName = "poster.maker.with.photo.poster.pip.collage.editor.magazine.mixer";
			int bId = R.drawable.bannerpostercollage;
			int iId = R.drawable.iconposter;
			showAppDialog(appName, dis, pkgName, bId, iId, true);
		} else if (v.getId() == R.id.lin_6 || v.getId() == R.id.img_6
				|| v.getId() == R.id.txt_6) {
			String appName = "Birthday Photo Collage";
			String dis = "Capture your special birthday moments with HAPPY BIRTHDAY PHOTO COLLAGE. You can combine ordinary photos into worth-share photo collages with perfect design layout for Social media.";
			String pkgName = "happy.birthday.collage.birthday.photo.editor.collages.maker.pro";
			int bId = R.drawable.bannnerbirthdaypro;
			int iId = R.drawable.iconbirthday;
			showAppDialog(appName, dis, pkgName, bId, iId, true);
		} else if (v.getId() == R.id.lin_pp || v.getId() == R.id.img_pp
				|| v.getId() == R.id.txt_pp) {
			// The menu is toggled and the privacy screen opened only when a network is available;
			// otherwise a toast appears and the menu is left as it is.
			if (NetworkAwareApplication.isNetworkAvailable(getApplicationContext())) {
				adManager.toggleMenu();
				Intent i = new Intent(this, PrivacyPocilyActivity.class);
				startActivity(i);
			} else {
				Toast.makeText(getApplicationContext(),
						"Please check your internet connection !!!",
						Toast.LENGTH_SHORT).show();
			}
		}
	}
}
