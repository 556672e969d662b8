/*
 * Runs the app's home screen. onCreate creates the movies, pictures and music folders and deletes
 * a cached "ffmpeg" file when a stored counter is negative. It then copies the display's x size
 * into the static NetworkAwareApplication.defaultHeight and calls initViews, which creates the
 * AdManager and makes this activity the click listener for every tile and menu row. onClick routes
 * each click by view id: the rate, more-apps and share rows fire market or share intents, the six
 * tiles open promo dialogs through showAppDialog, and the privacy row opens its activity only when
 * the network is up. The public methods that take a View launch other screens or intents, and
 * Collage also clears the temporary media folder.
 */
package teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.share.InstallClickListener;

import com.example.androidffmpeg.FfmpegAndroid;
import com.video.creation.share.GridVideoActivity;

import java.io.File;

import menu.MenuClickListener;

import prefs.PrefsHelper;

import app.allevex.ui.MediaScanClient;
import app.allevex.ui.AdManager;
import app.allevex.ui.ExitDialogListener2;
import app.allevex.ui.CancelDialogListener;
import app.allevex.ui.NetworkAwareApplication;

public class StartScreen extends Activity implements View.OnClickListener {

    /**
     * Set to this in onCreate before the counter check, which uses it for getCacheDir.
     */
    public StartScreen activity;
    /**
     * Null until initViews runs. onClick and showAppDialog dereference it, so a click that arrives
     * after initViews failed before this assignment would throw.
     */
    public AdManager adManager;
    public ImageView cubeImage;
    public LinearLayout layout1;
    public LinearLayout layout2;
    public LinearLayout layout3;
    public LinearLayout layout4;
    public LinearLayout layout5;
    public LinearLayout layout6;
    public ImageView image1;
    public ImageView image2;
    public ImageView audioVideoImage;
    public ImageView posterImage;
    public ImageView birthdayImage;
    public TextView text1;
    public TextView text2;
    public TextView text3;
    public TextView text4;
    public TextView text5;
    public TextView text6;
    public LinearLayout moreAppLayout;
    public LinearLayout shareAppLayout;
    public LinearLayout privacyLayout;
    public LinearLayout rateAppLayout;
    public TextView moreAppText;
    public TextView privacyText;
    public TextView rateAppText;
    public TextView shareAppText;
    public ImageView moreAppImage;
    public ImageView privacyImage;
    public View privacyLine;
    public ImageView rateAppImage;
    public ImageView shareAppImage;

    /**
     * Shows a full-screen promo dialog for another app. closeMenu is a boxed Boolean, so a null value
     * would throw on unboxing. Every caller in this class passes true.
     */
    public final void showAppDialog(String title, String description, String packageName, int imageRes, int iconRes, Boolean closeMenu) {
        if (closeMenu) {
            adManager.toggleMenu();
        }
        // The dialog is shown before its views are sized. The height changes below apply on the
        // next layout pass.
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.k7531_37);
        dialog.setCancelable(true);
        dialog.show();
        RelativeLayout main = dialog.findViewById(R.id.main);
        LinearLayout linout = dialog.findViewById(R.id.lintop);
        LinearLayout linbelow = dialog.findViewById(R.id.linbottom);
        Button install = dialog.findViewById(R.id.btninstall);
        // defaultHeight holds the display's x size, written in onCreate. The banner gets 55
        // percent of it: with 1080 the root is 1080 and the banner is 1080 * 55 / 100 = 594, using
        // integer division.
        main.getLayoutParams().height = NetworkAwareApplication.defaultHeight;
        ImageView banner = dialog.findViewById(R.id.imgbanner);
        ImageView image = dialog.findViewById(R.id.icons);
        TextView appname = dialog.findViewById(R.id.txt_appname);
        banner.setImageResource(imageRes);
        image.setImageResource(iconRes);
        TextView desc = dialog.findViewById(R.id.txt_dis);
        appname.setText(title);
        desc.setText(description);
        banner.getLayoutParams().height = NetworkAwareApplication.defaultHeight * 55 / 100;

        // Tapping the top area or the bottom area of the dialog goes to the same listener class,
        // each with its own int argument.
        linbelow.setOnClickListener(new CancelDialogListener(dialog, 0));
        linout.setOnClickListener(new CancelDialogListener(dialog, 1));
        // The install button gets this activity, the dialog and the target package name, so the
        // listener can act on that package and on the open dialog.
        install.setOnClickListener(new InstallClickListener(this, dialog, packageName, 6));
    }

    /**
     * The ad manager is created first because onClick calls adManager.toggleMenu() for most targets.
     * Each tile's layout, image and text are all bound to this listener, so onClick matches any of
     * the three ids.
     */
    public final void initViews() {
        (adManager = new AdManager(this)).attachMenu();
        ImageView menu = findViewById(R.id.Img_menu);
        // The menu icon has its own listener. It is not routed through onClick.
        menu.setOnClickListener(new MenuClickListener(7, this));

        rateAppLayout = findViewById(R.id.lin_rateapp);
        shareAppLayout = findViewById(R.id.lin_shareapp);
        moreAppLayout = findViewById(R.id.lin_moreapp);
        privacyLayout = findViewById(R.id.lin_pp);
        privacyLine = findViewById(R.id.view_linepp);
        layout1 = findViewById(R.id.lin_1);
        layout2 = findViewById(R.id.lin_2);
        layout3 = findViewById(R.id.lin_3);
        layout4 = findViewById(R.id.lin_4);
        layout5 = findViewById(R.id.lin_5);
        layout6 = findViewById(R.id.lin_6);

        rateAppImage = findViewById(R.id.img_rateapp);
        moreAppImage = findViewById(R.id.img_moreapp);
        privacyImage = findViewById(R.id.img_pp);
        shareAppImage = findViewById(R.id.img_shareapp);
        image1 = findViewById(R.id.img_1);
        image2 = findViewById(R.id.img_2);
        cubeImage = findViewById(R.id.img_3);
        audioVideoImage = findViewById(R.id.img_4);
        posterImage = findViewById(R.id.img_5);
        birthdayImage = findViewById(R.id.img_6);

        image1.setImageResource(R.drawable.iconphotocollageshapemixer);
        image2.setImageResource(R.drawable.icontextcollage);
        cubeImage.setImageResource(R.drawable.icon3dcube);
        audioVideoImage.setImageResource(R.drawable.iconaudiovideo);
        posterImage.setImageResource(R.drawable.iconposter);
        birthdayImage.setImageResource(R.drawable.iconbirthday);


        moreAppText = findViewById(R.id.txt_moreapp);
        privacyText = findViewById(R.id.txt_pp);
        shareAppText = findViewById(R.id.txt_shareapp);
        rateAppText = findViewById(R.id.txt_rateapp);


        text1 = findViewById(R.id.txt_1);
        text2 = findViewById(R.id.txt_2);
        text3 = findViewById(R.id.txt_3);
        text4 = findViewById(R.id.txt_4);
        text5 = findViewById(R.id.txt_5);
        text6 = findViewById(R.id.txt_6);
        TextView acoutName = findViewById(R.id.txtacoutname);

        acoutName.setText("");
        text1.setText("Photo Collage Shape Mixer");
        text2.setText("Text Photo Collage");
        text3.setText("3D Photo Live Wallpaper");
        text4.setText("Audio Video Cutter");
        text5.setText("Poster Maker with Photo");
        text6.setText("Birthday Photo Collage");
        shareAppLayout.setOnClickListener(this);
        rateAppLayout.setOnClickListener(this);
        moreAppLayout.setOnClickListener(this);
        privacyLayout.setOnClickListener(this);

        layout1.setOnClickListener(this);
        layout2.setOnClickListener(this);
        layout3.setOnClickListener(this);
        layout4.setOnClickListener(this);
        layout5.setOnClickListener(this);
        layout6.setOnClickListener(this);


        rateAppImage.setOnClickListener(this);
        moreAppImage.setOnClickListener(this);
        privacyImage.setOnClickListener(this);
        shareAppImage.setOnClickListener(this);
        image1.setOnClickListener(this);
        image2.setOnClickListener(this);
        cubeImage.setOnClickListener(this);
        audioVideoImage.setOnClickListener(this);
        posterImage.setOnClickListener(this);
        birthdayImage.setOnClickListener(this);

        moreAppText.setOnClickListener(this);
        privacyText.setOnClickListener(this);
        shareAppText.setOnClickListener(this);
        rateAppText.setOnClickListener(this);


        text1.setOnClickListener(this);
        text2.setOnClickListener(this);
        text3.setOnClickListener(this);
        text4.setOnClickListener(this);
        text5.setOnClickListener(this);
        text6.setOnClickListener(this);

        // The privacy row and its divider are made visible whatever their state in the layout.
        privacyLine.setVisibility(View.VISIBLE);
        privacyLayout.setVisibility(View.VISIBLE);

    }

    /**
     * Deletes the contents of moviesFolder/temp, then the folder itself. Each child is sorted by
     * how its path ends. A name ending in mp3, aac, m4a or wav is deleted straight away. The match
     * has no dot, so both "a.mp3" and "clipmp3" count. Any other file is treated as video: it is
     * looked up in the media store by its DATA path, deleted through the resolver if a row exists,
     * and deleted from disk otherwise. A media scan is requested after each deletion.
     */
    public final void clearTempFiles() {
        String folder_main = MyApplication.moviesFolder.getAbsolutePath() + "/temp/";
        File f = new File(folder_main);
        if (f.exists()) {
            if (f.isDirectory()) {
                String[] children = f.list();
                // Runs only after exists and isDirectory both hold. An empty folder gives an empty
                // array, so the loop is skipped and the folder itself is deleted.
                for (String aChildren : children) {
                    File myFile = new File(f, aChildren);
                    String path = myFile.getAbsolutePath().toString();

                    if (path.endsWith("mp3") || path.endsWith("aac") || path.endsWith("m4a") || path.endsWith("wav")) {
                        // delete audio files
                        myFile.delete();
                        try {
                            // The scan of the removed path is wrapped so that a failure to start
                            // it never stops the loop over the remaining children.
                            new MediaScanClient(getApplicationContext(), myFile, null);
                        } catch (Exception e) {
                        }
                    } else {
                        // remove video files through the media store so the gallery index stays in sync
                        final String[] selectionArgs = {path};
                        final String selection = MediaStore.Video.Media.DATA + " = ?";
                        Uri filesUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                        final ContentResolver resolver = getContentResolver();
                        final String[] projection = {MediaStore.Images.ImageColumns._ID};
                        // Selects the row whose stored DATA path equals this exact absolute path.
                        // The only column read back is _ID, which is used to build the content
                        // URI.
                        final Cursor c = resolver.query(filesUri, projection, selection, selectionArgs, null);
                        if (c.moveToFirst()) {
                            long rowId = c.getLong(c.getColumnIndexOrThrow(projection[0]));
                            final Uri uri = ContentUris.withAppendedId(filesUri, rowId);
                            // Deleting through the resolver removes the media-store row. The
                            // provider normally removes the file on disk as well.
                            resolver.delete(uri, null, null);
                        } else {
                            final File file = new File(path);
                            file.delete();

                            try {
                                new MediaScanClient(getApplicationContext(), new File(path), null);
                            } catch (Exception e) {

                            }
                        }
                        // The cursor is closed after both branches, so it is released whether or
                        // not a row matched.
                        c.close();
                        try {
                            // This scan runs for every non-audio file. In the branch without a
                            // row, it comes after the scan already requested above.
                            new MediaScanClient(getApplicationContext(), new File(path), null);
                        } catch (Exception e) {

                        }
                    }
                }
            }

            // File.delete on a directory only succeeds when it is empty. Any child that could not
            // be removed leaves the folder in place, and the result is not checked.
            f.delete();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.k7531_0);

        // The folders are created first, because clearTempFiles and other screens build paths
        // under moviesFolder and its siblings.
        MyApplication.createFolder(MyApplication.moviesFolder.getAbsolutePath());
        MyApplication.createFolder(MyApplication.picturesFolder.getAbsolutePath());
        MyApplication.createFolder(MyApplication.musicFolder.getAbsolutePath());

        activity = this;
        FfmpegAndroid ffmpegAndroid = new FfmpegAndroid();

        try {
            // drop the cached ffmpeg binary and reset the counter when it went negative
            SharedPreferences sp1 = PrefsHelper.getPreferences(this);
            // A missing key reads as 0. Only a strictly negative stored value leads to the cache
            // file being deleted and the counter being written back as 0.
            int sp_counter = sp1.getInt("counter", 0);
            if (sp_counter != 0 && sp_counter < 0) {
                File out = new File(activity.getCacheDir(), "ffmpeg");
                if (out.exists()) {
                    out.delete();
                }
                SharedPreferences.Editor ed = sp1.edit();
                ed.putInt("counter", 0);
                // commit writes synchronously, so the reset counter is stored before the screen
                // continues setting up.
                ed.commit();
            }
        } catch (Exception ignored) {
        }

        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getSize(point);
        // Point.x is the display width for the current orientation. It is the value showAppDialog
        // later uses to size the promo dialog.
        NetworkAwareApplication.defaultHeight = point.x;
        getResources().getDisplayMetrics();
        try {
            // Any exception from initViews is swallowed. Binding stops at the failing step, and
            // every later view is left without a listener.
            initViews();
        } catch (Exception ex) {
        }
    }

    /**
     * Starts MainActivity and finishes this screen, then clears the temp folder. finish() only
     * requests the close, so clearTempFiles still runs on this thread afterwards. An exception in
     * the middle leaves the folder partly cleaned.
     */
    public void Collage(View v) {
        try {
            Intent i = new Intent(StartScreen.this, MainActivity.class);
            startActivity(i);
            finish();

            clearTempFiles();
        } catch (Exception e) {

        }
    }

    /**
     * Opens the saved-videos grid and closes this screen.
     */
    public void MyVideo(View v) {
        try {
            Intent i = new Intent(StartScreen.this, GridVideoActivity.class);
            startActivity(i);
            finish();
        } catch (Exception e) {

        }
    }

    /**
     * Unlike the privacy branch of onClick, this opens the policy screen without a network check
     * and finishes this activity.
     */
    public void onPrivacyPolicy(View view) {
        try {
            Intent intent = new Intent(this, PrivacyPocilyActivity.class);
            startActivity(intent);
            finish();
        } catch (Exception ignored) {
        }
    }

    /**
     * Opens the store page for this package through the market scheme. If no app handles the
     * scheme, startActivity throws and nothing is shown.
     */
    public void onRateUS(View view) {
        try {
            Intent intent1 = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + getPackageName()));

            startActivity(intent1);
        } catch (Exception ignored) {
        }
    }

    /**
     * Sends plain text made of the app name, a fixed message and a web store link built from
     * getPackageName(). Any failure shows a short toast instead.
     */
    public void onShareApps(View view) {
        try {
            Intent intent1 = new Intent("android.intent.action.SEND");
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent1.setType("text/plain");
            intent1.putExtra("android.intent.extra.TEXT", getResources().getString(R.string.app_name) + ":-\n" + "Create Cool Video Collage & add music you want with this awesome app. Please download via below link. " + "\n" + "https://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(intent1);
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Error , Please try Again", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Replaces the default back action with a cancelable yes/no dialog. Both buttons use
     * ExitDialogListener2 with this activity, Yes with 0 and No with 1.
     */
    @Override
    public final void onBackPressed() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(StartScreen.this);

            builder.setMessage("Are you sure want to Exit ?");
            builder.setCancelable(true);

            builder.setPositiveButton("Yes", new ExitDialogListener2(this, 0));
            builder.setNegativeButton("No", new ExitDialogListener2(this, 1));
            AlertDialog alert = builder.create();
            alert.show();
        } catch (Exception e) {
        }
    }

    /**
     * Each target is matched by three ids, for its layout, image and text, because initViews
     * registered all three. An id that matches no group does nothing.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        Uri uri;
        if ((v.getId() == R.id.lin_rateapp) || (v.getId() == R.id.img_rateapp) || (v.getId() == R.id.txt_rateapp)) {
            // The rate, more-apps and share branches call toggleMenu themselves. The tile branches
            // leave it to showAppDialog through its closeMenu argument.
            adManager.toggleMenu();
            try {
                uri = Uri.parse("market://details?id=" + getPackageName());
                intent = new Intent("android.intent.action.VIEW", uri);
                startActivity(intent);
            } catch (Exception ignored) {
            }
        } else if ((v.getId() == R.id.lin_moreapp) || (v.getId() == R.id.img_moreapp) || (v.getId() == R.id.txt_moreapp)) {
            adManager.toggleMenu();
            try {
                // Runs the store search by publisher through the market scheme. If no handler
                // exists, the exception is swallowed.
                uri = Uri.parse("market://search?q=pub:Example+Studio");
                intent = new Intent("android.intent.action.VIEW", uri);
                startActivity(intent);
            } catch (Exception ignored) {
            }
        } else if ((v.getId() == R.id.lin_shareapp) || (v.getId() == R.id.img_shareapp) || (v.getId() == R.id.txt_shareapp)) {
            adManager.toggleMenu();
            try {
                intent = new Intent("android.intent.action.SEND");
                // FLAG_ACTIVITY_NEW_TASK is set as in onShareApps, so both share paths build the
                // same intent.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", getResources().getString(R.string.app_name) + ":-\n" + "Create Cool Video Collage & add music you want with this awesome app. Please download via below link. " + "\n" + "https://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(intent);
            } catch (Exception ignored) {
                Toast.makeText(getApplicationContext(), "Error , Please try Again", Toast.LENGTH_SHORT).show();
            }

        } else if ((v.getId() == R.id.lin_1) || (v.getId() == R.id.img_1) || (v.getId() == R.id.txt_1)) {
            // Each tile passes its title, description, target package, banner and icon, with
            // closeMenu true so the menu is toggled before the dialog opens.
            showAppDialog("Photo Collage Shape Mixer", "Shape Collage Photo Mixer is the best Photo Collages when you have a central subject and blocks of photos for theme you want to create photo collage.", "shape.collage.maker.photo.frame.editor.pics.art.pic.mixer.app", R.drawable.bannershapecollage, R.drawable.iconphotocollageshapemixer, true);
        } else if ((v.getId() == R.id.lin_2) || (v.getId() == R.id.img_2) || (v.getId() == R.id.txt_2)) {
            showAppDialog("Text Photo Collage", "Create Picture Text, Fancy Name Text, Shape Collages, Cascading Photo Effect and PIP Photo Frame.", "collage.text.photo.collage.maker.editing.photocollage.text.photo.editor", R.drawable.bannertextcollage, R.drawable.icontextcollage, true);
        } else if ((v.getId() == R.id.lin_3) || (v.getId() == R.id.img_3) || (v.getId() == R.id.txt_3)) {
            showAppDialog("3D Photo Live Wallpaper", "3D Photo Cube Live Wallpaper provides the different photo cube live wallpaper. You set your own photo in the cube and also give your photo to different effect.", "photo.cube.live.wallpaper.collage.frame", R.drawable.bannercube3d, R.drawable.icon3dcube, true);
        } else if ((v.getId() == R.id.lin_4) || (v.getId() == R.id.img_4) || (v.getId() == R.id.txt_4)) {
            showAppDialog("Audio Video Cutter", "Audio video Mixer is one type of video editor app, using this app you can add or mix your favorite audio files to video files.", "audio.video.mixer.video.editor", R.drawable.bannneraudiovideo, R.drawable.iconaudiovideo, true);
        } else if ((v.getId() == R.id.lin_5) || (v.getId() == R.id.img_5) || (v.getId() == R.id.txt_5)) {
            showAppDialog("Poster Maker with Photo", "Poster maker lets you chose any category of Poster and select the poster style. Create the poster by editing the Text of predesigned posters.", "poster.maker.with.photo.poster.pip.collage.editor.magazine.mixer", R.drawable.bannerpostercollage, R.drawable.iconposter, true);
        } else if ((v.getId() == R.id.lin_6) || (v.getId() == R.id.img_6) || (v.getId() == R.id.txt_6)) {
            showAppDialog("Birthday Photo Collage", "Capture your special birthday moments with HAPPY BIRTHDAY PHOTO COLLAGE. You can combine ordinary photos into worth-share photo collages with perfect design layout for Social media.", "happy.birthday.collage.birthday.photo.editor.collages.maker.pro", R.drawable.bannnerbirthdaypro, R.drawable.iconbirthday, true);
        } else {
            if ((v.getId() == R.id.lin_pp) || (v.getId() == R.id.img_pp) || (v.getId() == R.id.txt_pp)) {
                // The menu is toggled only when the network is available. When offline, the menu
                // stays as it was and only the toast appears.
                boolean isNetworkAvailable = NetworkAwareApplication.isNetworkAvailable(getApplicationContext());
                if (isNetworkAvailable) {
                    adManager.toggleMenu();
                    startActivity(new Intent(this, PrivacyPocilyActivity.class));
                } else {
                    Toast.makeText(getApplicationContext(), "Please check your internet connection !!!", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

}
