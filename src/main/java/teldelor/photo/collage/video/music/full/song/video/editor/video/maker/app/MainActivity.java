/*
 * Runs the app's home screen: a full-screen grid of 45 numbered buttons, a five-dot indicator, a
 * side menu with rate, share, more-apps and privacy entries, and six promoted-app tiles. onCreate
 * inflates the layout, decodes the two indicator bitmaps, binds the grid, sets its row padding
 * from the screen width, builds the fling detector and calls initViews last for the menu and
 * tiles. Taps on registered views land in onClick, which picks a branch by view id: a store or
 * share intent, a promo dialog built by dialog, the privacy screen, or a launch of SecondActivity
 * guarded by the pending flag. Both touch overrides feed gestureDetector, so onCreate must run
 * before any touch arrives.
 */
package teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import app.share.InstallClickListener;

import menu.MenuClickListener;

import util.PathUtils;

import app.allevex.ui.AdManager;
import app.allevex.ui.DialogDismissClickListener;
import app.allevex.ui.FlingGestureListener;
import app.allevex.ui.NetworkAwareApplication;

public class MainActivity extends Activity implements View.OnClickListener {
	/**
	 * Indicator states: greenBitmap marks the current dot and whiteBitmap the others. Both are
	 * decoded once in onCreate and must exist before onFlippedNext or onFlippedPrevious runs, or
	 * those methods pass a null bitmap.
	 */
	public Bitmap greenBitmap, whiteBitmap;
	/**
	 * Icons of promo tiles four to six. Together with Image1..Image3 they are bound to
	 * img_1..img_6 in initViews, not to the grid buttons, whose ids are R.id.Image1..Image45.
	 */
	public ImageView Image4, Image5, Image6;
	/**
	 * Side-menu rows. Each row, its icon and its label are all registered, so a tap anywhere on a
	 * row reaches the same onClick branch.
	 */
	public LinearLayout LL_Moreapp, LL_Privacy, LL_Rateapp, LL_Shareapp;
	public ImageView Img_Moreapp, Img_Privacy, Img_Rateapp, Img_Shareapp,
			Image1, Image2, Image3;
	/**
	 * Set to this in onCreate and used as the GestureDetector's context.
	 */
	public MainActivity activity;
	/**
	 * Created first in initViews, before any listener that calls toggleMenu on it is registered.
	 */
	public AdManager adLoader;

	/**
	 * firstImage to fifthImage are the five indicator dots found in onCreate. onFlippedNext and
	 * onFlippedPrevious each paint exactly one of them green.
	 */
	public ImageView firstImage;
	public ImageView thirdImage;
	
	public ImageView fourthImage;
	public ViewFlipper flipper = null;
	
	/**
	 * Layouts of the six promo tiles, lin_1..lin_6. Each opens the same dialog as its icon and
	 * title.
	 */
	public LinearLayout gpslay;
	public LinearLayout gpslay2;
	public LinearLayout gpslay3;
	public LinearLayout gpslay4;
	public LinearLayout gpslay5;
	public LinearLayout gpslay6;

	/**
	 * Built in onCreate with a FlingGestureListener and null until then. Both touch overrides
	 * dereference it.
	 */
	public GestureDetector gestureDetector = null;

	public ImageView fifthImage;

	/**
	 * Fifteen rows, three for each of five grid rows. onCreate sets their bottom padding from
	 * screenWidth.
	 */
	public TableRow row1Col1;
	public TableRow row1Col2;
	public TableRow row1Col3;
	public TableRow row2Col1;
	public TableRow row2Col2;
	public TableRow row2Col3;
	public TableRow row3Col1;
	public TableRow row3Col2;
	public TableRow row3Col3;
	public TableRow row4Col1;
	public TableRow row4Col2;
	public TableRow row4Col3;
	
	public TableRow row5Col1;
	public TableRow row5Col2;
	public TableRow row5Col3;

	/**
	 * Width of the default display in pixels, read once in onCreate. Only the padding choice uses
	 * it.
	 */
	public int screenWidth;
	/**
	 * Grid number of the last tapped grid button, 1..45, or 0 before any tap. It is written even
	 * when pending blocks the tap.
	 */
	public int selectedIndex = 0;
	public ImageView secondImage;
	/**
	 * Becomes true once a grid tap is accepted; DelayedRunnable 26 clears it a second later, so
	 * grid taps in between return early.
	 */
	public boolean pending = false;


	/**
	 * Labels for the menu rows and promo tiles. title1..title6 get fixed text in initViews and
	 * also act as tap targets.
	 */
	public TextView txt_Rateapp, txt_Moreapp, txt_Share, txt_Privacy, title1, title2, title3,
	title4, title5,  title6;
	/**
	 * Divider above the privacy row. initViews makes it visible together with LL_Privacy.
	 */
	public View view;

	// Releases background callbacks and detaches child views recursively.
	public static void unbindViews(View view2) {
		// Clearing the callback stops the drawable from holding a reference back to the view. A
		// null view2 throws here, and onDestroy's catch absorbs that.
		if (view2.getBackground() != null)
			view2.getBackground().setCallback(null);
		// Only groups recurse. A leaf view stops once its background is handled.
		if ((view2 instanceof ViewGroup)) {
			int i = 0;
			// Depth-first: each child is unbound before this group empties itself. Unbinding a
			// child removes only that child's own children, so getChildCount stays fixed through
			// the loop and i visits each child once.
			while (true) {
				ViewGroup group = (ViewGroup) view2;
				if (i >= group.getChildCount())
					break;
				unbindViews(group.getChildAt(i));
				i++;
			}
			((ViewGroup) view2).removeAllViews();
			return;
		}
	}

	/**
	 * Shows a full-screen promo dialog for another app. banner_title and name fill the title and
	 * description, banner and icon are drawable ids, and package_name goes to the install button's
	 * listener. When addID is true, toggleMenu runs first; every caller in onClick passes
	 * Boolean.TRUE. addID is unboxed, so a null Boolean throws.
	 */
	public final void dialog(String banner_title, String name, String package_name,
			int banner, int icon, Boolean addID) {
		if (addID)
			this.adLoader.toggleMenu();
		final Dialog dialog = new Dialog(MainActivity.this,
				android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// A zero ARGB color is fully transparent, so only the inflated layout shows over the
		// full-screen theme.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		dialog.setContentView(R.layout.k7531_37);
		dialog.setCancelable(true);
		dialog.show();
		RelativeLayout main = (RelativeLayout) dialog.findViewById(R.id.main);
		LinearLayout lintop = (LinearLayout) dialog.findViewById(R.id.lintop);
		LinearLayout linbottom = (LinearLayout) dialog
				.findViewById(R.id.linbottom);
		Button btninstall = (Button) dialog.findViewById(R.id.btninstall);
		// The root takes the height held in NetworkAwareApplication.defaultHeight, and the banner
		// below is sized from the same value.
		main.getLayoutParams().height = NetworkAwareApplication.defaultHeight;
		ImageView img_banner = (ImageView) dialog
				.findViewById(R.id.imgbanner);
		ImageView img_icons = (ImageView) dialog.findViewById(R.id.icons);
		TextView txt_appname = (TextView) dialog.findViewById(R.id.txt_appname);
		TextView txt_dis = (TextView) dialog.findViewById(R.id.txt_dis);
		img_banner.setImageResource(banner);
		img_icons.setImageResource(icon);
		txt_appname.setText(banner_title);
		txt_dis.setText(name);
		// Multiplying before dividing keeps the integer result. With defaultHeight 1000 the banner
		// is 1000 * 55 / 100 = 550 px, while 55 / 100 alone would be 0.
		img_banner.getLayoutParams().height = NetworkAwareApplication.defaultHeight * 55 / 100;
		// The top and bottom areas both close the dialog through DialogDismissClickListener, each
		// with its own int argument.
		linbottom.setOnClickListener(new DialogDismissClickListener(dialog, 0));
		lintop.setOnClickListener(new DialogDismissClickListener(dialog, 1));
		btninstall.setOnClickListener(new InstallClickListener(this,
				dialog, package_name, 4));
	}

	/**
	 * Wires the side menu and the six promo tiles. onCreate calls it last, inside a try, so an
	 * exception here silently stops the remaining wiring while the grid, set up earlier, keeps
	 * working.
	 */
	public final void initViews() {
		// The ad is loaded here so that later toggleMenu calls in the click handlers have one to show.
		adLoader = new AdManager(this);
		adLoader.attachMenu();
		
		((ImageView) findViewById(R.id.Img_menu)).setOnClickListener(new MenuClickListener(5, this));
		LL_Rateapp = (LinearLayout) findViewById(R.id.lin_rateapp);
		LL_Shareapp = (LinearLayout) findViewById(R.id.lin_shareapp);
		LL_Moreapp = (LinearLayout) findViewById(R.id.lin_moreapp);
		LL_Privacy = (LinearLayout) findViewById(R.id.lin_pp);
		view = (View) findViewById(R.id.view_linepp);
		gpslay = (LinearLayout) findViewById(R.id.lin_1);
		gpslay2 = (LinearLayout) findViewById(R.id.lin_2);
		gpslay3 = (LinearLayout) findViewById(R.id.lin_3);
		gpslay4 = (LinearLayout) findViewById(R.id.lin_4);
		gpslay5 = (LinearLayout) findViewById(R.id.lin_5);
		gpslay6 = (LinearLayout) findViewById(R.id.lin_6);
		Img_Rateapp = (ImageView) findViewById(R.id.img_rateapp);
		Img_Moreapp = (ImageView) findViewById(R.id.img_moreapp);
		Img_Privacy = (ImageView) findViewById(R.id.img_pp);
		Img_Shareapp = (ImageView) findViewById(R.id.img_shareapp);
		Image1 = (ImageView) findViewById(R.id.img_1);
		Image2 = (ImageView) findViewById(R.id.img_2);
		Image3 = (ImageView) findViewById(R.id.img_3);
		Image4 = (ImageView) findViewById(R.id.img_4);
		Image5 = (ImageView) findViewById(R.id.img_5);
		Image6 = (ImageView) findViewById(R.id.img_6);

		// Each tile gets a fixed icon here and a fixed title below. Each icon matches the drawable
		// that onClick passes to dialog for the same tile.
		Image1.setImageResource(R.drawable.iconphotocollageshapemixer);
		Image2.setImageResource(R.drawable.icontextcollage);
		Image3.setImageResource(R.drawable.icon3dcube);
		Image4.setImageResource(R.drawable.iconaudiovideo);
		Image5.setImageResource(R.drawable.iconposter);
		Image6.setImageResource(R.drawable.iconbirthday);

		txt_Moreapp = (TextView) findViewById(R.id.txt_moreapp);
		txt_Privacy = (TextView) findViewById(R.id.txt_pp);
		txt_Share = (TextView) findViewById(R.id.txt_shareapp);
		txt_Rateapp = (TextView) findViewById(R.id.txt_rateapp);
		title1 = (TextView) findViewById(R.id.txt_1);
		title2 = (TextView) findViewById(R.id.txt_2);
		title3 = (TextView) findViewById(R.id.txt_3);
		title4 = (TextView) findViewById(R.id.txt_4);
		title5 = (TextView) findViewById(R.id.txt_5);
		title6 = (TextView) findViewById(R.id.txt_6);
		TextView txtacoutname = (TextView) findViewById(R.id.txtacoutname);

		// The account-name label is always emptied.
		txtacoutname.setText("");
		title1.setText("Photo Collage Shape Mixer");
		title2.setText("Text Photo Collage");
		title3.setText("3D Photo Live Wallpaper");
		title4.setText("Audio Video Cutter");
		title5.setText("Poster Maker with Photo");
		title6.setText("Birthday Photo Collage");

		// Every tile and menu row registers its layout, icon and text as separate targets, so
		// onClick checks three ids per entry.
		LL_Shareapp.setOnClickListener(this);
		LL_Rateapp.setOnClickListener(this);
		LL_Moreapp.setOnClickListener(this);
		LL_Privacy.setOnClickListener(this);
		gpslay.setOnClickListener(this);
		gpslay2.setOnClickListener(this);
		gpslay3.setOnClickListener(this);
		gpslay4.setOnClickListener(this);
		gpslay5.setOnClickListener(this);
		gpslay6.setOnClickListener(this);
		Img_Rateapp.setOnClickListener(this);
		Img_Moreapp.setOnClickListener(this);
		Img_Privacy.setOnClickListener(this);
		Img_Shareapp.setOnClickListener(this);
		Image1.setOnClickListener(this);
		Image2.setOnClickListener(this);
		Image3.setOnClickListener(this);
		Image4.setOnClickListener(this);
		Image5.setOnClickListener(this);
		Image6.setOnClickListener(this);
		txt_Moreapp.setOnClickListener(this);
		txt_Privacy.setOnClickListener(this);
		txt_Share.setOnClickListener(this);
		txt_Rateapp.setOnClickListener(this);
		title1.setOnClickListener(this);
		title2.setOnClickListener(this);
		title3.setOnClickListener(this);
		title4.setOnClickListener(this);
		title5.setOnClickListener(this);
		title6.setOnClickListener(this);
		// The privacy row and its divider are made visible whatever the layout declares.
		view.setVisibility(View.VISIBLE);
		LL_Privacy.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Lights the dot one place after i, counting firstImage as place 0: i = 0 turns secondImage
	 * green, 3 turns fifthImage green, and 4 wraps to firstImage. Each case paints one dot green
	 * and the other four white, so exactly one dot is green afterwards. Values outside 0..4 change
	 * nothing.
	 */
	public final void onFlippedNext(int i) {
		switch (i) {
			case 0:
				this.secondImage .setImageBitmap(greenBitmap);
				fifthImage .setImageBitmap(whiteBitmap);
				this.thirdImage.setImageBitmap(whiteBitmap);
				fourthImage .setImageBitmap(whiteBitmap);
				firstImage .setImageBitmap(whiteBitmap);
				break;
			case 1:
				this.thirdImage .setImageBitmap(greenBitmap);
				fifthImage .setImageBitmap(whiteBitmap);
				this.secondImage .setImageBitmap(whiteBitmap);
				fourthImage .setImageBitmap(whiteBitmap);
				firstImage .setImageBitmap(whiteBitmap);
				break;
			case 2:
				fourthImage .setImageBitmap(greenBitmap);
				fifthImage .setImageBitmap(whiteBitmap);
				this.secondImage .setImageBitmap(whiteBitmap);
				this.thirdImage .setImageBitmap(whiteBitmap);
				firstImage .setImageBitmap(whiteBitmap);
				break;
			case 3:
				fifthImage .setImageBitmap(greenBitmap);
				firstImage .setImageBitmap(whiteBitmap);
				this.secondImage .setImageBitmap(whiteBitmap);
				this.thirdImage .setImageBitmap(whiteBitmap);
				fourthImage .setImageBitmap(whiteBitmap);
				break;
			case 4:
				firstImage .setImageBitmap(greenBitmap);
				fifthImage .setImageBitmap(whiteBitmap);
				this.secondImage .setImageBitmap(whiteBitmap);
				this.thirdImage .setImageBitmap(whiteBitmap);
				fourthImage .setImageBitmap(whiteBitmap);
				break;
		}
	
	}
	
	/**
	 * Same as onFlippedNext but shifted by three. onFlippedPrevious(i) equals onFlippedNext((i + 3)
	 * % 5), so 0 lights fifth, as onFlippedNext(3) does. Values outside 0..4 change nothing.
	 */
	public final void onFlippedPrevious(int i) {
		switch (i) {
			case 0:
				fifthImage .setImageBitmap(greenBitmap);
				fourthImage .setImageBitmap(whiteBitmap);
				firstImage .setImageBitmap(whiteBitmap);
				this.secondImage .setImageBitmap(whiteBitmap);
				this.thirdImage.setImageBitmap(whiteBitmap);
				break;
			case 1:
				firstImage .setImageBitmap(greenBitmap);
				fourthImage .setImageBitmap(whiteBitmap);
				this.secondImage .setImageBitmap(whiteBitmap);
				this.thirdImage .setImageBitmap(whiteBitmap);
				fifthImage .setImageBitmap(whiteBitmap);
				break;
			case 2:
				this.secondImage .setImageBitmap(greenBitmap);
				fifthImage .setImageBitmap(whiteBitmap);
				firstImage .setImageBitmap(whiteBitmap);
				fourthImage .setImageBitmap(whiteBitmap);
				this.thirdImage .setImageBitmap(whiteBitmap);
				break;
			case 3:
				this.thirdImage .setImageBitmap(greenBitmap);
				fifthImage .setImageBitmap(whiteBitmap);
				firstImage .setImageBitmap(whiteBitmap);
				this.secondImage .setImageBitmap(whiteBitmap);
				fourthImage .setImageBitmap(whiteBitmap);
				break;
			case 4:
				fourthImage .setImageBitmap(greenBitmap);
				this.thirdImage .setImageBitmap(whiteBitmap);
				fifthImage .setImageBitmap(whiteBitmap);
				firstImage .setImageBitmap(whiteBitmap);
				this.secondImage .setImageBitmap(whiteBitmap);
				break;
		}
	
	}

	/**
	 * Opens SecondActivity for grid number selectedIndex, passed as the int extra gridNum. Both
	 * bichooser folders, under the movies and pictures folders, are requested before the launch so
	 * the next screen can use them.
	 */
	public final void openSecondActivity(int selectedIndex) {
		MyApplication.createFolder(MyApplication.moviesFolder.getAbsolutePath() + "/bichooser");
		MyApplication.createFolder(MyApplication.picturesFolder.getAbsolutePath() + "/bichooser");
		Intent intent =new Intent(this, SecondActivity.class);
		intent.putExtra("gridNum", selectedIndex);
		startActivity(intent);
		// finish follows startActivity, so this screen leaves the back stack and returning to it
		// needs a new launch.
		this.finish();
	}

	/**
	 * Routes every registered tap by view id in this order: rate, more apps, share, the six promo
	 * tiles, privacy, then the 45 grid buttons. The first matching branch wins, and an id that
	 * matches none returns without effect.
	 */
	@Override
	public void onClick(View v) {
		Intent intent;
		if (v.getId() == R.id.lin_rateapp || v.getId() == R.id.img_rateapp || v.getId() == R.id.txt_rateapp) {
			// The ad menu is toggled before the intent is built, so it runs even when the launch
			// fails.
			this.adLoader.toggleMenu();
			try {
				intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + getPackageName()));
				try {
					startActivity(intent);
				} catch (Exception e) {
				}
			} catch (Exception e2) {
			}
		} else if (v.getId() == R.id.lin_moreapp || v.getId() == R.id.img_moreapp || v.getId() == R.id.txt_moreapp) {
			this.adLoader.toggleMenu();
			try {
				// Opens a store search by publisher. Failures are ignored the same way as in the
				// rate branch.
				intent = new Intent("android.intent.action.VIEW", Uri.parse("market://search?q=pub:Example+Studio"));
				try {
					startActivity(intent);
				} catch (Exception e3) {
				}
			} catch (Exception e4) {
			}
		} else {
			if (v.getId() == R.id.lin_shareapp || v.getId() == R.id.img_shareapp || v.getId() == R.id.txt_shareapp) {
				this.adLoader.toggleMenu();
				try {
					// Builds a plain-text share from the app name, a fixed message and a store
					// link made from getPackageName(). Unlike the two store branches, a failure
					// here shows a toast.
					Intent sendIntent = new Intent("android.intent.action.SEND");
					sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					sendIntent.setType("text/plain");
					sendIntent.putExtra("android.intent.extra.TEXT", getResources().getString(R.string.app_name) + ":-\n" + "Create Cool Video Collage & add music you want with this awesome app. Please download via below link. \nhttps://play.google.com/store/apps/details?id=" + getPackageName());
					startActivity(sendIntent);
					return;
				} catch (Exception e5) {
					Toast.makeText(getApplicationContext(), "Error , Please try Again", Toast.LENGTH_SHORT).show();
					return;
				}
			}
			if (v.getId() == R.id.lin_1 || v.getId() == R.id.img_1 || v.getId() == R.id.txt_1) {
				// Each promo tile passes its title, description, target package and drawables to
				// dialog with Boolean.TRUE, so toggleMenu also runs. The first tile's branch needs
				// no return because nothing follows the if chain.
				dialog("Photo Collage Shape Mixer", "Shape Collage Photo Mixer is the best Photo Collages when you have a central subject and blocks of photos for theme you want to create photo collage.", "shape.collage.maker.photo.frame.editor.pics.art.pic.mixer.app", R.drawable.bannershapecollage, R.drawable.iconphotocollageshapemixer, Boolean.TRUE);
			} else {
				if (v.getId() == R.id.lin_2 || v.getId() == R.id.img_2 || v.getId() == R.id.txt_2) {
					dialog("Text Photo Collage", "Create Picture Text, Fancy Name Text, Shape Collages, Cascading Photo Effect and PIP Photo Frame.", "collage.text.photo.collage.maker.editing.photocollage.text.photo.editor", R.drawable.bannertextcollage, R.drawable.icontextcollage, Boolean.TRUE);
					return;
				}
				if (v.getId() == R.id.lin_3 || v.getId() == R.id.img_3 || v.getId() == R.id.txt_3) {
					dialog("3D Photo Live Wallpaper", "3D Photo Cube Live Wallpaper provides the different photo cube live wallpaper. You set your own photo in the cube and also give your photo to different effect.", "photo.cube.live.wallpaper.collage.frame", R.drawable.bannercube3d, R.drawable.icon3dcube, Boolean.TRUE);
					return;
				}
				if (v.getId() == R.id.lin_4 || v.getId() == R.id.img_4 || v.getId() == R.id.txt_4) {
					dialog("Audio Video Cutter", "Audio video Mixer is one type of video editor app, using this app you can add or mix your favorite audio files to video files.", "audio.video.mixer.video.editor", R.drawable.bannneraudiovideo, R.drawable.iconaudiovideo, Boolean.TRUE);
					return;
				} else {
					if (v.getId() == R.id.lin_5 || v.getId() == R.id.img_5 || v.getId() == R.id.txt_5) {
						dialog("Poster Maker with Photo", "Poster maker lets you chose any category of Poster and select the poster style. Create the poster by editing the Text of predesigned posters.", "poster.maker.with.photo.poster.pip.collage.editor.magazine.mixer", R.drawable.bannerpostercollage, R.drawable.iconposter, Boolean.TRUE);
						return;
					}
					if (v.getId() == R.id.lin_6 || v.getId() == R.id.img_6 || v.getId() == R.id.txt_6) {
						dialog("Birthday Photo Collage", "Capture your special birthday moments with HAPPY BIRTHDAY PHOTO COLLAGE. You can combine ordinary photos into worth-share photo collages with perfect design layout for Social media.", "happy.birthday.collage.birthday.photo.editor.collages.maker.pro", R.drawable.bannnerbirthdaypro, R.drawable.iconbirthday, Boolean.TRUE);
						return;
					} else if (v.getId() == R.id.lin_pp || v.getId() == R.id.img_pp || v.getId() == R.id.txt_pp) {
						// The privacy screen opens only when NetworkAwareApplication reports a
						// connection. Otherwise a toast asks the user to check the connection, and
						// toggleMenu is skipped.
						if (NetworkAwareApplication.isNetworkAvailable(getApplicationContext())) {
							this.adLoader.toggleMenu();
							startActivity(new Intent(this, PrivacyPocilyActivity.class));
							return;
						}
						Toast.makeText(getApplicationContext(), "Please check your internet connection !!!", Toast.LENGTH_SHORT).show();
						return;
					} else {
						// Grid buttons Image1..Image45 map to selectedIndex 1..45. The index is
						// stored before the pending check, so a tap refused while pending still
						// overwrites selectedIndex but opens nothing.
						if (v.getId() == R.id.Image1) {
							this.selectedIndex = 1;
							if (this.pending) {
								return;
							}
							// The shared tail below repeats this assignment, so Image1 ends the
							// same way as the other 44 buttons.
							this.pending = true;
						} else if (v.getId() == R.id.Image2) {
							this.selectedIndex = 2;
							if (this.pending) {
								return;
							}
						} else if (v.getId() == R.id.Image3) {
							this.selectedIndex = 3;
							if (this.pending) {
								return;
							}
						} else if (v.getId() == R.id.Image4) {
							this.selectedIndex = 4;
							if (this.pending) {
								return;
							}
						} else if (v.getId() == R.id.Image5) {
							this.selectedIndex = 5;
							if (this.pending) {
								return;
							}
						} else if (v.getId() == R.id.Image6) {
							this.selectedIndex = 6;
							if (this.pending) {
								return;
							}
						} else if (v.getId() == R.id.Image7) {
							this.selectedIndex = 7;
							if (this.pending) {
								return;
							}
						} else if (v.getId() == R.id.Image8) {
							this.selectedIndex = 8;
							if (this.pending) {
								return;
							}
						} else if (v.getId() == R.id.Image9) {
							this.selectedIndex = 9;
							if (this.pending) {
								return;
							}
						} else if (v.getId() == R.id.Image10) {
							this.selectedIndex = 10;
							if (this.pending) {
								return;
							}
						} else if (v.getId() == R.id.Image11) {
							this.selectedIndex = 11;
							if (this.pending) {
								return;
							}
						} else if (v.getId() == R.id.Image12) {
							this.selectedIndex = 12;
							if (this.pending) {
								return;
							}
						} else if (v.getId() == R.id.Image13) {
							this.selectedIndex = 13;
							if (this.pending) {
								return;
							}
						} else if (v.getId() == R.id.Image14) {
							this.selectedIndex = 14;
							if (this.pending) {
								return;
							}
						} else if (v.getId() == R.id.Image15) {
							this.selectedIndex = 15;
							if (this.pending) {
								return;
							}
						} else if (v.getId() == R.id.Image16) {
							this.selectedIndex = 16;
							if (this.pending) {
								return;
							}
						} else if (v.getId() == R.id.Image17) {
							this.selectedIndex = 17;
							if (this.pending) {
								return;
							}
						} else if (v.getId() == R.id.Image18) {
							this.selectedIndex = 18;
							if (this.pending) {
								return;
							}
						} else if (v.getId() == R.id.Image19) {
							this.selectedIndex = 19;
							if (this.pending) {
								return;
							}
						} else if (v.getId() == R.id.Image20) {
							this.selectedIndex = 20;
							if (this.pending) {
								return;
							}
						} else if (v.getId() == R.id.Image21) {
							this.selectedIndex = 21;
							if (this.pending) {
								return;
							}
						} else if (v.getId() == R.id.Image22) {
							this.selectedIndex = 22;
							if (this.pending) {
								return;
							}
						} else if (v.getId() == R.id.Image23) {
							this.selectedIndex = 23;
							if (this.pending) {
								return;
							}
						} else if (v.getId() == R.id.Image24) {
							this.selectedIndex = 24;
							if (this.pending) {
								return;
							}
						} else if (v.getId() == R.id.Image25) {
							this.selectedIndex = 25;
							if (this.pending) {
								return;
							}
						} else if (v.getId() == R.id.Image26) {
							this.selectedIndex = 26;
							if (this.pending) {
								return;
							}
						} else if (v.getId() == R.id.Image27) {
							this.selectedIndex = 27;
							if (this.pending) {
								return;
							}
						} else if (v.getId() == R.id.Image28) {
							this.selectedIndex = 28;
							if (this.pending) {
								return;
							}
						} else if (v.getId() == R.id.Image29) {
							this.selectedIndex = 29;
							if (this.pending) {
								return;
							}
						} else if (v.getId() == R.id.Image30) {
							this.selectedIndex = 30;
							if (this.pending) {
								return;
							}
						} else if (v.getId() == R.id.Image31) {
							this.selectedIndex = 31;
							if (this.pending) {
								return;
							}
						} else if (v.getId() == R.id.Image32) {
							this.selectedIndex = 32;
							if (this.pending) {
								return;
							}
						} else if (v.getId() == R.id.Image33) {
							this.selectedIndex = 33;
							if (this.pending) {
								return;
							}
						} else if (v.getId() == R.id.Image34) {
							this.selectedIndex = 34;
							if (this.pending) {
								return;
							}
						} else if (v.getId() == R.id.Image35) {
							this.selectedIndex = 35;
							if (this.pending) {
								return;
							}
						} else if (v.getId() == R.id.Image36) {
							this.selectedIndex = 36;
							if (this.pending) {
								return;
							}
						} else if (v.getId() == R.id.Image37) {
							this.selectedIndex = 37;
							if (this.pending) {
								return;
							}
						} else if (v.getId() == R.id.Image38) {
							this.selectedIndex = 38;
							if (this.pending) {
								return;
							}
						} else if (v.getId() == R.id.Image39) {
							this.selectedIndex = 39;
							if (this.pending) {
								return;
							}
						} else if (v.getId() == R.id.Image40) {
							this.selectedIndex = 40;
							if (this.pending) {
								return;
							}
						} else if (v.getId() == R.id.Image41) {
							this.selectedIndex = 41;
							if (this.pending) {
								return;
							}
						} else if (v.getId() == R.id.Image42) {
							this.selectedIndex = 42;
							if (this.pending) {
								return;
							}
						} else if (v.getId() == R.id.Image43) {
							this.selectedIndex = 43;
							if (this.pending) {
								return;
							}
						} else if (v.getId() == R.id.Image44) {
							this.selectedIndex = 44;
							if (this.pending) {
								return;
							}
						} else if (v.getId() == R.id.Image45) {
							this.selectedIndex = 45;
							if (this.pending) {
								return;
							}
						} else {
							// An id outside every branch leaves pending and selectedIndex
							// untouched.
							return;
						}
						// The flag goes up before preventDoubleClick is scheduled and before the
						// launch, so any grid tap handled in the meantime returns at its pending
						// check.
						this.pending = true;
						PathUtils.preventDoubleClick(26, this, v, 1000L);
						// Example: tapping Image12 sets selectedIndex to 12, raises pending and
						// starts SecondActivity with gridNum 12.
						openSecondActivity(this.selectedIndex);
						return;
					}
				}
			}
		}
	}

	/**
	 * Order matters here: the title feature and window flags come before setContentView, every
	 * findViewById comes after it, and gestureDetector exists before the first touch. initViews
	 * runs last, and its failures are swallowed.
	 */
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// FEATURE_NO_TITLE has to come before setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Keeps the display awake while this screen is shown, and hides the status bar.
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.setContentView(R.layout.activity_main);
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		// Raw pixel width, compared with the padding thresholds below. For example, a
		// 1080-pixel-wide screen falls in the over-720 case.
		screenWidth = displayMetrics.widthPixels ;

		this.activity = this;

		flipper = (ViewFlipper) this.findViewById(R.id.flipper);
		// Both indicator bitmaps are decoded once here and shared by onFlippedNext and
		// onFlippedPrevious.
		whiteBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.white);
		greenBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.green);
		firstImage = (ImageView) this.findViewById(R.id.firstimage);
		secondImage = (ImageView) this.findViewById(R.id.secondimage);
		fourthImage = (ImageView) this.findViewById(R.id.fourthimage);
		thirdImage = (ImageView) this.findViewById(R.id.thirdimage);
		fifthImage = (ImageView) this.findViewById(R.id.fifthimage);
		row5Col1 = (TableRow) findViewById(R.id.tableRow5_1);
		row5Col2 = (TableRow) findViewById(R.id.tableRow5_2);
		row5Col3 = (TableRow) findViewById(R.id.tableRow5_3);
		
		row1Col1 = (TableRow) findViewById(R.id.tableRow1_1);
		row1Col2 = (TableRow) findViewById(R.id.tableRow1_2);
		row1Col3 = (TableRow) findViewById(R.id.tableRow1_3);
		row2Col1 = (TableRow) findViewById(R.id.tableRow2_1);
		row2Col2 = (TableRow) findViewById(R.id.tableRow2_2);
		row2Col3 = (TableRow) findViewById(R.id.tableRow2_3);
		row3Col1 = (TableRow) findViewById(R.id.tableRow3_1);
		row3Col2 = (TableRow) findViewById(R.id.tableRow3_2);
		row3Col3 = (TableRow) findViewById(R.id.tableRow3_3);
		row4Col1 = (TableRow) findViewById(R.id.tableRow4_1);
		row4Col2 = (TableRow) findViewById(R.id.tableRow4_2);
		row4Col3 = (TableRow) findViewById(R.id.tableRow4_3);
		
		((Button) this.findViewById(R.id.Image1)).setOnClickListener(this);
		((Button) this.findViewById(R.id.Image2)).setOnClickListener(this);
		((Button) this.findViewById(R.id.Image3)).setOnClickListener(this);
		((Button) this.findViewById(R.id.Image4)).setOnClickListener(this);
		((Button) this.findViewById(R.id.Image5)).setOnClickListener(this);
		((Button) this.findViewById(R.id.Image6)).setOnClickListener(this);
		((Button) this.findViewById(R.id.Image7)).setOnClickListener(this);
		((Button) this.findViewById(R.id.Image8)).setOnClickListener(this);
		((Button) this.findViewById(R.id.Image9)).setOnClickListener(this);
		((Button) this.findViewById(R.id.Image10)).setOnClickListener(this);
		((Button) this.findViewById(R.id.Image11)).setOnClickListener(this);
		((Button) this.findViewById(R.id.Image12)).setOnClickListener(this);
		((Button) this.findViewById(R.id.Image13)).setOnClickListener(this);
		((Button) this.findViewById(R.id.Image14)).setOnClickListener(this);
		((Button) this.findViewById(R.id.Image15)).setOnClickListener(this);
		((Button) this.findViewById(R.id.Image16)).setOnClickListener(this);
		((Button) this.findViewById(R.id.Image17)).setOnClickListener(this);
		((Button) this.findViewById(R.id.Image18)).setOnClickListener(this);
		((Button) this.findViewById(R.id.Image19)).setOnClickListener(this);
		((Button) this.findViewById(R.id.Image20)).setOnClickListener(this);
		((Button) this.findViewById(R.id.Image21)).setOnClickListener(this);
		((Button) this.findViewById(R.id.Image22)).setOnClickListener(this);
		((Button) this.findViewById(R.id.Image23)).setOnClickListener(this);
		((Button) this.findViewById(R.id.Image24)).setOnClickListener(this);
		((Button) this.findViewById(R.id.Image25)).setOnClickListener(this);
		((Button) this.findViewById(R.id.Image26)).setOnClickListener(this);
		((Button) this.findViewById(R.id.Image27)).setOnClickListener(this);
		((Button) this.findViewById(R.id.Image28)).setOnClickListener(this);
		((Button) this.findViewById(R.id.Image29)).setOnClickListener(this);
		((Button) this.findViewById(R.id.Image30)).setOnClickListener(this);
		((Button) this.findViewById(R.id.Image31)).setOnClickListener(this);
		((Button) this.findViewById(R.id.Image32)).setOnClickListener(this);
		((Button) this.findViewById(R.id.Image33)).setOnClickListener(this);
		((Button) this.findViewById(R.id.Image34)).setOnClickListener(this);
		((Button) this.findViewById(R.id.Image35)).setOnClickListener(this);
		((Button) this.findViewById(R.id.Image36)).setOnClickListener(this);
		((Button) this.findViewById(R.id.Image37)).setOnClickListener(this);
		((Button) this.findViewById(R.id.Image38)).setOnClickListener(this);
		((Button) this.findViewById(R.id.Image39)).setOnClickListener(this);
		((Button) this.findViewById(R.id.Image40)).setOnClickListener(this);
		((Button) this.findViewById(R.id.Image41)).setOnClickListener(this);
		((Button) this.findViewById(R.id.Image42)).setOnClickListener(this);
		((Button) this.findViewById(R.id.Image43)).setOnClickListener(this);
		((Button) this.findViewById(R.id.Image44)).setOnClickListener(this);
		((Button) this.findViewById(R.id.Image45)).setOnClickListener(this);
		
		// Bottom padding of the grid rows grows with the screen width; widths up to 240 keep the layout's padding.
		if( screenWidth > 240 && screenWidth <= 320){
			// Rows get 20 px of bottom padding for widths 241..320, including 320 itself. Each
			// wider band below adds 5 px.
			row5Col1.setPadding(0, 0, 0, 20);
			row5Col2.setPadding(0, 0, 0, 20);
			row5Col3.setPadding(0, 0, 0, 20);
			row4Col1.setPadding(0, 0, 0, 20);
			row4Col2.setPadding(0, 0, 0, 20);
			row4Col3.setPadding(0, 0, 0, 20);
			row3Col1.setPadding(0, 0, 0, 20);
			row3Col2.setPadding(0, 0, 0, 20);
			row3Col3.setPadding(0, 0, 0, 20);
			row2Col1.setPadding(0, 0, 0, 20);
			row2Col2.setPadding(0, 0, 0, 20);
			row2Col3.setPadding(0, 0, 0, 20);
			row1Col1.setPadding(0, 0, 0, 20);
			row1Col2.setPadding(0, 0, 0, 20);
			row1Col3.setPadding(0, 0, 0, 20);
		}else if (screenWidth > 320 && screenWidth <= 480) {
			
			// Widths 321..480, such as 480, get 25 px.
			row5Col1.setPadding(0, 0, 0, 25);
			row5Col2.setPadding(0, 0, 0, 25);
			row5Col3.setPadding(0, 0, 0, 25);			
			row4Col1.setPadding(0, 0, 0, 25);
			row4Col2.setPadding(0, 0, 0, 25);
			row4Col3.setPadding(0, 0, 0, 25);
			row3Col1.setPadding(0, 0, 0, 25);
			row3Col2.setPadding(0, 0, 0, 25);
			row3Col3.setPadding(0, 0, 0, 25);
			row2Col1.setPadding(0, 0, 0, 25);
			row2Col2.setPadding(0, 0, 0, 25);
			row2Col3.setPadding(0, 0, 0, 25);
			row1Col1.setPadding(0, 0, 0, 25);
			row1Col2.setPadding(0, 0, 0, 25);
			row1Col3.setPadding(0, 0, 0, 25);
		} else if (screenWidth > 480 && screenWidth <= 720) {
			// Widths 481..720, such as 720, get 30 px.
			row5Col1.setPadding(0, 0, 0, 30);
			row5Col2.setPadding(0, 0, 0, 30);
			row5Col3.setPadding(0, 0, 0, 30);
			row4Col1.setPadding(0, 0, 0, 30);
			row4Col2.setPadding(0, 0, 0, 30);
			row4Col3.setPadding(0, 0, 0, 30);
			row3Col1.setPadding(0, 0, 0, 30);
			row3Col2.setPadding(0, 0, 0, 30);
			row3Col3.setPadding(0, 0, 0, 30);
			row2Col1.setPadding(0, 0, 0, 30);
			row2Col2.setPadding(0, 0, 0, 30);
			row2Col3.setPadding(0, 0, 0, 30);
			row1Col1.setPadding(0, 0, 0, 30);
			row1Col2.setPadding(0, 0, 0, 30);
			row1Col3.setPadding(0, 0, 0, 30);
		} else if (screenWidth > 720) {

			// Any width above 720, such as 1080, gets 35 px. All fifteen rows get the same value
			// in each band, and setPadding takes pixels, so the gap is not scaled by density.
			row5Col1.setPadding(0, 0, 0, 35);
			row5Col2.setPadding(0, 0, 0, 35);
			row5Col3.setPadding(0, 0, 0, 35);
			row4Col1.setPadding(0, 0, 0, 35);
			row4Col2.setPadding(0, 0, 0, 35);
			row4Col3.setPadding(0, 0, 0, 35);
			row3Col1.setPadding(0, 0, 0, 35);
			row3Col2.setPadding(0, 0, 0, 35);
			row3Col3.setPadding(0, 0, 0, 35);
			row2Col1.setPadding(0, 0, 0, 35);
			row2Col2.setPadding(0, 0, 0, 35);
			row2Col3.setPadding(0, 0, 0, 35);
			row1Col1.setPadding(0, 0, 0, 35);
			row1Col2.setPadding(0, 0, 0, 35);
			row1Col3.setPadding(0, 0, 0, 35);
		}
		// The fling listener receives this activity. From here on, both touch overrides can use
		// the detector.
		gestureDetector = new GestureDetector(activity, new FlingGestureListener(this));

		// initViews runs last and inside a try, so a failure there leaves the grid and gestures
		// working and is not reported.
		try {
			initViews();
		} catch (Exception e2) {
		}
	}

	/**
	 * Normal dispatch delivers the event to child views first. The same event then goes to the
	 * fling detector, and the method returns the detector's result rather than the children's.
	 */
	@Override
	public final boolean dispatchTouchEvent(MotionEvent event) {
		super.dispatchTouchEvent(event);
		return gestureDetector.onTouchEvent(event);
	}

	/**
	 * Back starts StartScreen as a fresh launch and closes this screen instead of using the
	 * default back behavior.
	 */
	@Override
	public final void onBackPressed() {
		startActivity(new Intent(this, StartScreen.class));
		finish();
	}

	/**
	 * After the base teardown, unbinds the whole view tree from parentLayout123 and requests a
	 * garbage collection. Any exception, such as a missing root view, is ignored.
	 */
	@Override
	public final void onDestroy() {
		super.onDestroy();
		try {
			unbindViews(findViewById(R.id.parentLayout123));
			System.gc();
		} catch (Exception e) {
		}
	}

	/**
	 * Touches that no view consumed reach the fling detector here too, so gestureDetector must
	 * already exist.
	 */
	@Override
	public final boolean onTouchEvent(MotionEvent touchevent) {
		return gestureDetector.onTouchEvent(touchevent);
	}
}
