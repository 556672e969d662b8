/*
 * Hosts a crop screen: it reads an image path and an aspect ratio from the launching intent,
 * decodes the image downsampled and scaled to fit the display width, turns it by its EXIF
 * rotation, and shows it in a fixed-ratio crop view. onCreate sets the call order: rotation and
 * the target size are stored in fields before loadScaledBitmap reads them. Back saves the current
 * bitmap through saveBitmap and returns the path with a cancel result. Separately, setupViews
 * wires a slide menu whose rate, share, more-apps, privacy and six promotion entries all land in
 * onClick, and each promotion opens a full-screen dialog through showAppDialog.
 */
package teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.share.InstallClickListener;

import com.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import app.allevex.ui.ImageCropActionListener;
import app.allevex.ui.DialogCloseClickListener;
import app.allevex.ui.AdManager;
import app.allevex.ui.NetworkAwareApplication;

public class ImageCropper extends Activity implements View.OnClickListener{

	/**
	 * Receives sourceBitmap in onCreate, with the fixed aspect ratio taken from aspectX and
	 * aspectY.
	 */
	public CropImageView cropImageView;
	public Bitmap sourceBitmap = null;
	/**
	 * Set by computeTargetSize from the image bounds and displayWidth, then read by
	 * loadScaledBitmap. Both must be set before decoding.
	 */
	public int targetWidth, targetHeight;
	public Bitmap resultBitmap = null;
	/**
	 * Both hold the display width in pixels, set together in onCreate before any sizing is done.
	 */
	public int screenWidth, displayWidth;
	public AdManager mAdManager;
	/**
	 * Read from the intent extras, defaulting to 1 each (a square crop) when the caller passes
	 * nothing.
	 */
	public int aspectX;
	public int aspectY;
	/**
	 * Degrees taken from the EXIF orientation (0, 90, 180 or 270). loadScaledBitmap applies it
	 * after scaling.
	 */
	public float rotation;
	public final int defaultRotation = 90;
	public LinearLayout rateAppLayout , shareAppLayout ,moreAppLayout ,ppLayout ; 
	public TextView rateAppText , shareAppText  ,moreAppText  ,ppText ; 
	public ImageView rateAppIcon , shareAppIcon  ,moreAppIcon  ,ppIcon ;
	
	public LinearLayout layout1 , layout2 ,layout3 ,layout4 ,layout5 ,layout6; 
	public TextView text1  , text2 ,  text3 ,  text4 , text5 , text6 ; 
	public ImageView icon1  , icon2 , icon3 ,  icon4 , icon5 , icon6 ;
	
	public View viewpp;
	/**
	 * Writes the bitmap as a JPEG at quality 100 to a fixed name under picturesFolder/Public.
	 * Every call overwrites the same cropImage.jpg file. A failed write returns null, not the path
	 * of a missing or stale file.
	 */
	public static String saveBitmap(Bitmap source) {
		// If mkdirs fails, the FileOutputStream constructor throws, the catch runs, and null is
		// returned.
		File SAVE_PATH = new File(MyApplication.picturesFolder.getAbsolutePath() + File.separator + "Public");
		if (!SAVE_PATH.exists())
		{
			SAVE_PATH.mkdirs(); 
		}

		String path1 = SAVE_PATH + File.separator + "cropImage"+".jpg";
		// A null source throws inside the try, so it also ends in the catch and returns null.
		// onBackPressed relies on this when no image was loaded.
		try (OutputStream fOut = new FileOutputStream(path1)) {
			source.compress(Bitmap.CompressFormat.JPEG, 100,fOut);
			fOut.flush();
		}catch(Exception e){
			e.printStackTrace();
			return null;
		}
		return path1;
	}

	public final void showAppDialog(String appname , String des  ,String id , int bannerid  ,int iconid ,Boolean show){
		// When show is true, the menu is toggled first so it does not stay open behind the dialog.
		// Every call from onClick passes true.
		if(show)
		mAdManager.toggleMenu();
		final Dialog d = new Dialog(ImageCropper.this,android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		d.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Colour 0 is fully transparent, so only the inflated layout is visible over the
		// full-screen theme.
		d.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		d.setContentView(R.layout.k7531_37);
		d.setCancelable(true);
		d.show();

		final RelativeLayout main = (RelativeLayout) d.findViewById(R.id.main);
		final LinearLayout lintop = (LinearLayout) d.findViewById(R.id.lintop);
		final LinearLayout linbottom = (LinearLayout) d.findViewById(R.id.linbottom);

		Button btninstall = (Button) d.findViewById(R.id.btninstall);
		int resolutionHeight = NetworkAwareApplication.defaultHeight;

		// The root height comes from NetworkAwareApplication.defaultHeight rather than from the
		// dialog's measured size.
		main.getLayoutParams().height = resolutionHeight;

		ImageView imgbanner = (ImageView) d.findViewById(R.id.imgbanner);
		ImageView imgicon = (ImageView) d.findViewById(R.id.icons);
		TextView txtappname = (TextView) d.findViewById(R.id.txt_appname);

		TextView txtdes = (TextView) d.findViewById(R.id.txt_dis);

		imgbanner.setImageResource(bannerid);
		imgicon.setImageResource(iconid);

		txtappname.setText(appname);

		txtdes.setText(des);

		// Banner takes 55% of the dialog height
		int mheight = 55;

		// Multiplying before dividing keeps integer math exact enough: a height of 1000 gives
		// 1000*55/100 = 550, whereas 55/100 alone would truncate to 0.
		imgbanner.getLayoutParams().height = resolutionHeight * mheight / 100;

		// The top and bottom strips each get a DialogCloseClickListener on the same dialog, told
		// apart only by the integer passed in.
		linbottom.setOnClickListener(new  DialogCloseClickListener(d, 0));

		lintop.setOnClickListener(new DialogCloseClickListener(d, 1));

		// The store package id from the caller goes to InstallClickListener together with this
		// activity and the dialog.
		btninstall.setOnClickListener(new  InstallClickListener(ImageCropper.this, d, id, 3));

	}
	
	/**
	 * Must run after setContentView, because every findViewById here looks in the activity layout.
	 * It also creates mAdManager, which onClick and showAppDialog use later.
	 */
	public final void setupViews() {
		mAdManager = new AdManager(this);
		mAdManager.attachMenu();

		ImageView menuIcon = (ImageView) findViewById(R.id.Img_menu);

		menuIcon.setOnClickListener(new ImageCropActionListener(this, 0));

		rateAppLayout = (LinearLayout)findViewById(R.id.lin_rateapp);
		shareAppLayout = (LinearLayout)findViewById(R.id.lin_shareapp);
		moreAppLayout = (LinearLayout)findViewById(R.id.lin_moreapp);
		ppLayout = (LinearLayout)findViewById(R.id.lin_pp);
		viewpp = (View)findViewById(R.id.view_linepp);

		layout1 = (LinearLayout)findViewById(R.id.lin_1);
		layout2 = (LinearLayout)findViewById(R.id.lin_2);
		layout3 = (LinearLayout)findViewById(R.id.lin_3);
		layout4 = (LinearLayout)findViewById(R.id.lin_4);
		layout5 = (LinearLayout)findViewById(R.id.lin_5);
		layout6 = (LinearLayout)findViewById(R.id.lin_6);
		
		
		rateAppIcon = (ImageView)findViewById(R.id.img_rateapp);
		moreAppIcon = (ImageView)findViewById(R.id.img_moreapp);
		ppIcon = (ImageView)findViewById(R.id.img_pp);
		shareAppIcon = (ImageView)findViewById(R.id.img_shareapp);

		icon1 = (ImageView)findViewById(R.id.img_1);
		icon2 = (ImageView)findViewById(R.id.img_2);
		icon3 = (ImageView)findViewById(R.id.img_3);
		icon4 = (ImageView)findViewById(R.id.img_4);
		icon5 = (ImageView)findViewById(R.id.img_5);
		icon6 = (ImageView)findViewById(R.id.img_6);
		

		icon1.setImageResource(R.drawable.iconphotocollageshapemixer);
		icon2.setImageResource(R.drawable.icontextcollage);
		icon3.setImageResource(R.drawable.icon3dcube);
		icon4.setImageResource(R.drawable.iconaudiovideo);
		icon5.setImageResource(R.drawable.iconposter);
		icon6.setImageResource(R.drawable.iconbirthday);
		
		moreAppText = (TextView)findViewById(R.id.txt_moreapp);
		ppText = (TextView)findViewById(R.id.txt_pp);
		shareAppText = (TextView)findViewById(R.id.txt_shareapp);
		rateAppText = (TextView)findViewById(R.id.txt_rateapp);

		text1 = (TextView)findViewById(R.id.txt_1);
		text2 = (TextView)findViewById(R.id.txt_2);
		text3 = (TextView)findViewById(R.id.txt_3);
		text4 = (TextView)findViewById(R.id.txt_4);
		text5 = (TextView)findViewById(R.id.txt_5);
		text6 = (TextView)findViewById(R.id.txt_6);

		TextView txt_accoutname = (TextView)findViewById(R.id.txtacoutname);
		
		txt_accoutname.setText("");

		text1.setText("Photo Collage Shape Mixer");
		text2.setText("Text Photo Collage");
		text3.setText("3D Photo Live Wallpaper");
		text4.setText("Audio Video Cutter");
		text5.setText("Poster Maker with Photo");
		text6.setText("Birthday Photo Collage");
		
		// The layout, icon and text of each entry all get this activity as their listener, so a
		// tap on any of the three reaches the same branch in onClick.
		shareAppLayout.setOnClickListener(this);
		rateAppLayout.setOnClickListener(this);
		moreAppLayout.setOnClickListener(this);
		ppLayout.setOnClickListener(this);

		layout1.setOnClickListener(this);
		layout2.setOnClickListener(this);
		layout3.setOnClickListener(this);
		layout4.setOnClickListener(this);
		layout5.setOnClickListener(this);
		layout6.setOnClickListener(this);
		
		rateAppIcon.setOnClickListener(this);
		moreAppIcon.setOnClickListener(this);
		ppIcon.setOnClickListener(this);
		shareAppIcon.setOnClickListener(this);

		icon1.setOnClickListener(this);
		icon2.setOnClickListener(this);
		icon3.setOnClickListener(this);
		icon4.setOnClickListener(this);
		icon5.setOnClickListener(this);
		icon6.setOnClickListener(this);
		moreAppText.setOnClickListener(this);
		ppText.setOnClickListener(this);
		shareAppText.setOnClickListener(this);
		rateAppText.setOnClickListener(this);

		text1.setOnClickListener(this);
		text2.setOnClickListener(this);
		text3.setOnClickListener(this);
		text4.setOnClickListener(this);
		text5.setOnClickListener(this);
		text6.setOnClickListener(this);
		
		// The privacy entry and its divider line are forced visible here, whatever the layout
		// declares.
		viewpp.setVisibility(View.VISIBLE);
		
		ppLayout.setVisibility(View.VISIBLE);
	}

	// Fits the image's aspect ratio into a square of the display width
	public final void computeTargetSize(String imagePath) {
		// Reads only the bounds: with inJustDecodeBounds set, no pixels are allocated, and only
		// outWidth and outHeight are filled in.
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(imagePath, opts);
		float screenWidthByHeight = (float) opts.outWidth / (float) opts.outHeight;
		// Landscape example with displayWidth 1080: a 4000x3000 image gives a ratio of 1.333, so
		// the size is 1080x810. A 3000x4000 portrait gives a ratio of 0.75, so the size is
		// 810x1080. An exact square takes the else branch and gets 1080x1080.
		if ( screenWidthByHeight > 1.0f ) {
			targetWidth = displayWidth;
			targetHeight = (int) ((float) targetWidth / screenWidthByHeight);
		} else {
			targetHeight = displayWidth;
			targetWidth = (int) ((float) targetHeight * screenWidthByHeight);
		}
	}

	/**
	 * Decodes in two passes over fresh streams, first for the bounds and then for the pixels. A
	 * matrix then scales the result to exactly targetWidth by targetHeight and rotates it. An
	 * IOException yields null, which onCreate reports as an unsupported format.
	 */
	public final Bitmap loadScaledBitmap(String imagePath) {
		try {
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inJustDecodeBounds = true;
			FileInputStream boundsStream = new FileInputStream(imagePath);
			BitmapFactory.decodeStream(boundsStream, null, opts);
			boundsStream.close();
			int scale = 1;
			int w2 = opts.outWidth;
			int h2 = opts.outHeight;
			// Largest power-of-two sample size that keeps the width above the target
			while ( w2 / 2 > targetWidth ) {
				w2 = w2 / 2;
				h2 = h2 / 2;
				scale *= 2;
			}
			opts.inJustDecodeBounds = false;
			opts.inDither = false;
			opts.inSampleSize = scale;
			// inScaled false keeps density scaling from changing the decoded size, so the matrix
			// below can work from the sampled dimensions.
			opts.inScaled = false;
			opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
			FileInputStream imageStream = new FileInputStream(imagePath);
			Bitmap decodedBitmap = BitmapFactory.decodeStream(imageStream, null, opts);
			imageStream.close();
			Matrix matrix = new Matrix();
			// The factors use the halved w2 and h2 computed above, not the decoded bitmap's own
			// size. In the example, 1080/2000 = 0.54.
			matrix.postScale((float) targetWidth / w2, (float) targetHeight / h2);
			// Rotation is applied after scaling, so with 90 or 270 degrees the returned bitmap is
			// targetHeight wide and targetWidth tall.
			matrix.postRotate(rotation);
			// This local variable shadows the resultBitmap field. The field is never assigned
			// here, so onDestroy does not recycle this bitmap through that field.
			Bitmap resultBitmap = Bitmap.createBitmap(decodedBitmap, 0, 0, decodedBitmap.getWidth(), decodedBitmap.getHeight(), matrix, true);  
			return resultBitmap;
		} catch (IOException e) {
			return null;
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_crop);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		cropImageView = (CropImageView) findViewById(R.id.CropImageView);

		LinearLayout done_c = (LinearLayout) findViewById(R.id.cropDone);

		LinearLayout cancel_c = (LinearLayout) findViewById(R.id.cropCancel);

		LinearLayout rotate_c = (LinearLayout) findViewById(R.id.cropRotate);

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Must be set before computeTargetSize, which reads displayWidth.
		displayWidth = screenWidth = dm.widthPixels;

		try {
			Intent intent = getIntent();
			String imagePath = intent.getStringExtra("imagePath");
			aspectX = getIntent().getIntExtra("aspectX", 1);
			aspectY = getIntent().getIntExtra("aspectY", 1);
			if (imagePath != null) {
				// A local copy that is copied into the field only after the EXIF read. Orientation
				// values other than the three rotations, and any IOException while reading EXIF,
				// leave it at 0.
				float rotation = 0;
				try{
					ExifInterface exif = new ExifInterface(imagePath);
					int exifOrientation = exif.getAttributeInt(
							ExifInterface.TAG_ORIENTATION,
							ExifInterface.ORIENTATION_NORMAL);
					switch (exifOrientation) {
					case ExifInterface.ORIENTATION_ROTATE_90:
						rotation = 90;
						break;
					case ExifInterface.ORIENTATION_ROTATE_180:
						rotation = 180;
						break;
					case ExifInterface.ORIENTATION_ROTATE_270:
						rotation = 270;
						break;
					}
				}catch(IOException e){
					e.printStackTrace();
				}
				this.rotation = rotation;
				// Order matters: the rotation field and the target size must be in place before
				// loadScaledBitmap reads them.
				computeTargetSize(imagePath);
				sourceBitmap = loadScaledBitmap(imagePath);
				// The return skips the crop view setup and setupViews, because the activity is
				// already finishing.
				if ( sourceBitmap == null ) {
					Toast toast = Toast.makeText(getApplicationContext(), "Image format not supported", Toast.LENGTH_LONG);
					toast.show();
					finish();
					return;
				}
			} 

			// With no imagePath extra, sourceBitmap stays null and the crop view is given null.
			cropImageView.setVisibility(View.VISIBLE);
			cropImageView.setImageBitmap(sourceBitmap);
			cropImageView.setGuidelines(2);
			// The crop frame is locked to aspectX:aspectY, which defaults to a square when the
			// intent has no values.
			cropImageView.setFixedAspectRatio(true);
			cropImageView.setAspectRatio(aspectX, aspectY);

			// Rotate, done and cancel each get their own ImageCropActionListener on this activity,
			// told apart by the integer passed in.
			rotate_c.setOnClickListener(new ImageCropActionListener(this, 1));

			done_c.setOnClickListener(new ImageCropActionListener(this, 2));

			cancel_c.setOnClickListener(new ImageCropActionListener(this, 3));
		} catch (OutOfMemoryError e) {
			Toast toast = Toast.makeText(getApplicationContext(), "Insufficient memory, please free some memory space", Toast.LENGTH_LONG);
			toast.show();
			finish();
		}
		catch(Exception e){
			Toast toast = Toast.makeText(getApplicationContext(), "Image format not supported", Toast.LENGTH_LONG);
			toast.show();
			finish();
		}
		
		// Runs after the catch blocks, even when a catch has already called finish(). Any
		// exception is swallowed, so a menu setup failure does not stop the activity.
		try{
			setupViews();
		}
		catch(Exception e){

		}
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		try {
			// The isRecycled checks keep a second recycle from running on a bitmap that has
			// already been released. Exceptions are swallowed so that teardown always completes.
			if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
				sourceBitmap.recycle();
				System.gc();	
			}
			if (resultBitmap != null && !resultBitmap.isRecycled()) {
				resultBitmap.recycle();
				System.gc();
			}
		} catch (Exception e) {

		}
	}

	
	@Override
	public final void onBackPressed() {
		// Back still saves the current sourceBitmap and hands its path to the caller, but with
		// RESULT_CANCELED. The caller gets a file path on cancel as well as on done, or null when
		// the save failed.
		String imgPath = ImageCropper.saveBitmap(sourceBitmap);
		Intent retData = new Intent();
		retData.putExtra("imagePath", imgPath);
		setResult(RESULT_CANCELED, retData);
		// finish() already ends the activity. super.onBackPressed() then runs the default back
		// handling on an activity that is already finishing.
		finish();
		super.onBackPressed();
	}


	@Override
	public void onClick(View v) {
		Intent intent = null;
		// Each branch matches the layout, icon or text id of one menu entry, since all three share
		// this listener.
		if(v.getId()== R.id.lin_rateapp || v.getId() == R.id.img_rateapp || v.getId() == R.id.txt_rateapp ){
			mAdManager.toggleMenu();
				try{			 
					// Opens this package's store page through the market scheme. If no app handles
					// the intent, the exception is swallowed and nothing happens.
					Uri uri = Uri.parse("market://details?id="+getPackageName());
					intent=new Intent(Intent.ACTION_VIEW,uri);
					startActivity(intent);				
				}catch (Exception ex){
							
				}
			}
			else if(v.getId()== R.id.lin_moreapp || v.getId() == R.id.img_moreapp|| v.getId() == R.id.txt_moreapp){
				mAdManager.toggleMenu();

					try{
						// A store search through the market scheme. Failures are swallowed
						// silently, as in the rate branch.
						Uri uri = Uri.parse("market://search?q=pub:Example+Studio");
					   intent=new Intent(Intent.ACTION_VIEW,uri);
	                    startActivity(intent);			 
					}catch (Exception ex){
										}
			}
			else if(v.getId()== R.id.lin_shareapp || v.getId() == R.id.img_shareapp|| v.getId() == R.id.txt_shareapp){
				mAdManager.toggleMenu();
					try{
						// Shares plain text with the app name and a web store link built from the
						// package name. Unlike the other branches, a failure here shows a toast.
						Intent i = new Intent(Intent.ACTION_SEND);			
						i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						i.setType("text/plain");
						i.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name)+ ":-\nCreate your cool photo collage with this awesome app. Please download via below link. \nhttps://play.google.com/store/apps/details?id="+getPackageName());
						startActivity(i);
						
		            }catch(Exception e){
									Toast.makeText(getApplicationContext(), "Error , Please try Again", Toast.LENGTH_SHORT).show();
									
		            }
					
			}else if(v.getId()== R.id.lin_1 || v.getId() == R.id.img_1|| v.getId() == R.id.txt_1){
				
				String appname = "Photo Collage Shape Mixer";
				 String des ="Shape Collage Photo Mixer is the best Photo Collages"
	                			+" when you have a central subject and blocks of photos"
	                			+" for theme you want to create photo collage.";
				
				int img = R.drawable.bannershapecollage;
				int icon = R.drawable.iconphotocollageshapemixer;
				
				String id = "shape.collage.maker.photo.frame.editor.pics.art.pic.mixer.app";
				
				// Each promotion branch passes its own title, description, banner, icon and store
				// package id. The last argument, true, closes the menu before the dialog opens.
				showAppDialog(appname, des, id , img , icon,true);
	                
			}else if(v.getId()== R.id.lin_2 || v.getId() == R.id.img_2 || v.getId() == R.id.txt_2){

				 String appname = "Text Photo Collage";
				 String des = "Create Picture Text, Fancy Name Text, Shape Collages,"+
				 		" Cascading Photo Effect and PIP Photo Frame.";
				 
				 int img = R.drawable.bannertextcollage;
				 int icon = R.drawable.icontextcollage;
				 
				 String id = "collage.text.photo.collage.maker.editing.photocollage.text.photo.editor";
				 
				 showAppDialog(appname, des, id , img , icon,true);
					}else if(v.getId()== R.id.lin_3 || v.getId() == R.id.img_3|| v.getId() == R.id.txt_3){
						
						 String appname = "3D Photo Live Wallpaper";
						 String des ="3D Photo Cube Live Wallpaper provides the different " +
						 		"photo cube live wallpaper. You set your own photo in the cube and also" +
						 		" give your photo to different effect.";
					
					 int img = R.drawable.bannercube3d;
					 int icon = R.drawable.icon3dcube;
					 
					 String id = "photo.cube.live.wallpaper.collage.frame";
					
					 showAppDialog(appname, des, id , img , icon,true);
					}else if(v.getId()== R.id.lin_4 || v.getId() == R.id.img_4|| v.getId() == R.id.txt_4){
						
						 String appname = "Audio Video Cutter";
						 String des ="Audio video Mixer is one type of video editor app," +
						 		" using this app you can add or mix your favorite audio files" +
						 		" to video files.";
					 int img = R.drawable.bannneraudiovideo;
					 int icon = R.drawable.iconaudiovideo;
					 
					 String id = "audio.video.mixer.video.editor";
					
					showAppDialog(appname, des, id , img , icon,true);
					
					}else if(v.getId()== R.id.lin_5 || v.getId() == R.id.img_5|| v.getId() == R.id.txt_5){
						
						 String appname = "Poster Maker with Photo";
						 String des ="Poster maker lets you chose any category of Poster" +
						 		" and select the poster style. Create the poster by editing " +
						 		"the Text of predesigned posters.";
					
					 int img = R.drawable.bannerpostercollage;
					 int icon = R.drawable.iconposter;
					 
					 String id = "poster.maker.with.photo.poster.pip.collage.editor.magazine.mixer";
				
					showAppDialog(appname, des, id , img , icon,true);
					
					}else if(v.getId()== R.id.lin_6 || v.getId() == R.id.img_6|| v.getId() == R.id.txt_6){
						
						 String appname = "Birthday Photo Collage";
						 String des ="Capture your special birthday moments with HAPPY BIRTHDAY" +
						 		" PHOTO COLLAGE. You can combine ordinary photos into worth-share" +
						 		" photo collages with perfect design layout for Social media.";
					
						 int img = R.drawable.bannnerbirthdaypro;
						 int icon = R.drawable.iconbirthday;
						 
						 String id = "happy.birthday.collage.birthday.photo.editor.collages.maker.pro";
						showAppDialog(appname, des, id , img , icon,true);
					
					
					}
					

					else if(v.getId()== R.id.lin_pp || v.getId() == R.id.img_pp|| v.getId() == R.id.txt_pp){

						// The menu is toggled only when a network is available. Without one, only
						// the toast appears and the menu stays as it was.
						if(NetworkAwareApplication.isNetworkAvailable(getApplicationContext()))
						{
							mAdManager.toggleMenu();
							intent = new Intent(ImageCropper.this,PrivacyPocilyActivity.class);
							startActivity(intent);
						}
						else
						{
							Toast.makeText(getApplicationContext(), "Please check your internet connection !!!", Toast.LENGTH_SHORT).show();
							
						}
				}

	}

}
