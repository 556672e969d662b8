/*
 * Builds a square collage of up to five photo or video slots and prepares it for export as an MP4.
 * onCreate reads the "gridNum" extra and sizes the screen area to the display width.
 * setupGridLayout then inflates one of 45 layouts and binds its slot views, and applyGridMargins
 * spaces them. A photo pick runs through ImageChooser (request 291), onImageChosen and a
 * CropLaunchTask, and the crop result (request 300) reaches loadSlotImage, which scales and
 * rotates the image into a ZoomRotateView and records the path for the slot in selectedSlot. A
 * video pick (request 200) is resolved to a file path and handed to VideoImportTask, and
 * showSaveDialog snapshots each image slot to PNG, names videoOutputPath and asks for
 * confirmation, while static accessors expose views, paths and the ffmpeg builder to helper
 * classes such as ExportTask.
 */
package teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.collage.linecolorpicker.LineColorPicker;
import com.example.androidffmpeg.FfmpegAndroid;
import com.google.android.gms.internal.ads.TimeFormat;

import g2.PopupActivityHolder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.util.ArrayList;

import k.PopupTouchInterceptor;

import n2.PathUtils;

import x2.SaveConfirmListener;
import x2.SaveCancelListener;

import app.imaging.ImagingCallback;
import app.imaging.ImageChooser;

import app.share.InstallClickListener;
import app.share.ScanCompletedHandler;

import b5.ImageTask;

import app.allevex.ui.ThemeItem;
import app.allevex.ui.ColorChangeListener;
import app.allevex.ui.CropLaunchTask;
import app.allevex.ui.DismissOnClickListener;
import app.allevex.ui.SecondModeClickListener;
import app.allevex.ui.GridClickListener;
import app.allevex.ui.FilterModeClickListener;
import app.allevex.ui.GridModeClickListener;
import app.allevex.ui.GridClickListener;
import app.allevex.ui.ExportTask;
import app.allevex.ui.VideoImportTask;
import app.allevex.ui.AdManager;
import app.allevex.ui.NetworkAwareApplication;
import app.allevex.ui.ActionPopup;
import app.allevex.ui.ZoomRotateView;
import app.allevex.ui.ClickViewBinder;
import app.allevex.ui.PhaseClickListener;
import app.allevex.ui.StepClickListener;

/**
 * Receives image-chooser results through ImagingCallback and taps on the side-menu entries through
 * onClick. Every other tap target gets its own listener object that holds this activity. The
 * fields are public, so those listener and task classes can read and write them directly.
 */
public class SecondActivity extends Activity implements ImagingCallback, View.OnClickListener {

    public static final int initialValue;

    static {
        initialValue = 0;
    }

    /**
     * Ids for the two popup menu entries built in onCreate: the photo entry uses 1 and the video
     * entry uses 2.
     */
    public final int photoItemId = 1;
    public final int videoItemId = 2;

    /**
     * Read here only by onBackPressed and onDestroy, which call cancel(true) on it when it is
     * non-null; it starts out null.
     */
    public ExportTask exportTask = null;

    /**
     * Each showProgressDialog call replaces this reference without dismissing the earlier dialog,
     * so only the most recent dialog can be closed through this field. onImageChosen, onError,
     * onBackPressed and onDestroy each dismiss it after a null check.
     */
    public ProgressDialog progressDialog;
    /**
     * Created lazily in onActivityResult for request 291 and reused afterwards. chooserPath is
     * copied into it only at creation, so a later change to chooserPath does not reach an existing
     * chooser.
     */
    public ImageChooser imageChooser;
    public File tempFile;
    public String[] tempPath;
    public String chooserPath;
    /**
     * Packed ARGB colour of which showSaveDialog keeps only the low 24 bits. The start value
     * -525574 is 0xFFF7FAFA, which becomes the string "#F7FAFA".
     */
    public int backgroundColor = -525574;
    public int scaleFactor = 1;
    /**
     * Number of slot views the current grid has: 1 to 5 after setupGridLayout. It stays 0 when
     * gridNumber matches no layout, and allSlotsFilled then always answers false.
     */
    public int slotCount = 0;
    /**
     * 1-based slot that the next loaded image goes into; loadSlotImage reads it and ignores any
     * value outside 1 to 5.
     */
    public int selectedSlot;

    /**
     * onBackPressed checks both panels first and hides a visible one instead of leaving the
     * screen, border panel before colour panel.
     */
    public LinearLayout borderLayout;
    public LinearLayout colorLayout;
    /**
     * Square host for the inflated grid. onCreate sets its width and height to screenWidth before
     * setupGridLayout copies that size into the grid's own layout parameters, so that order must
     * hold.
     */
    public RelativeLayout screenLayout;
    public LineColorPicker colorPicker;
    /**
     * Built inside a try in onCreate, so it stays null if building the dialog throws;
     * loadingAnimation is looked up from this dialog and stays null along with it.
     */
    public Dialog createVideoDialog;
    public LottieAnimationView loadingAnimation;

    /**
     * Set to this in onCreate. showProgressDialog, the toasts and deleteMediaRecursively all use
     * it, so they need onCreate to have reached that assignment first.
     */
    public SecondActivity context;
    public FfmpegAndroid ffmpeg = null;
    /**
     * Platform API level, compared with 18 in deleteMediaRecursively to choose which media-scan
     * broadcast is sent.
     */
    public int sdkVersion;
    /**
     * Assigned at the start of setupMenuViews; onClick and showAppPromoDialog call its toggleMenu,
     * so they depend on setupMenuViews having started.
     */
    public AdManager adHelper;
    /**
     * Hand-built popup menu holding the video and photo entries. onCreate fills its fields one by
     * one, and showAnchoredPopup sizes, positions and shows it next to a tapped view.
     */
    public ActionPopup menuPopup;
    /**
     * Height and width of the last anchor view passed to showAnchoredPopup; both start at 1 and
     * are overwritten after every show.
     */
    public int anchorHeight = 1;
    public int anchorWidth = 1;
    /**
     * Path handed over by the chooser in onImageChosen. It is written before the crop task is
     * posted, so that task sees the new value.
     */
    public String savePath;
    public String musicPath;
    /**
     * Name of the last imported video's temp copy (its file name without spaces), set by
     * VideoImportTask.
     */
    public String outputName;

    /**
     * These menu rows, icons and labels are all found in setupMenuViews and all use this
     * activity's onClick, so a tap on a row, its icon or its text reaches the same branch.
     */
    public TextView moreAppText;
    public TextView shareAppText;
    public TextView rateAppText;
    public TextView ppText;

    public TextView tile1Text;
    public TextView tile2Text;
    public TextView tile3Text;
    public TextView tile4Text;
    public TextView tile5Text;
    public TextView tile6Text;

    public LinearLayout moreAppLayout;
    public LinearLayout shareAppLayout;
    public LinearLayout rateAppLayout;
    public LinearLayout ppLayout;
    public LinearLayout tile1Layout;
    public LinearLayout tile2Layout;
    public LinearLayout tile3Layout;
    public LinearLayout tile4Layout;
    public LinearLayout tile5Layout;
    public LinearLayout tile6Layout;

    public ImageView moreAppImage;
    public ImageView shareAppImage;
    public ImageView rateAppImage;
    public ImageView ppImage;

    public ImageView tile1Image;
    public ImageView tile2Image;
    public ImageView tile3Image;
    public ImageView tile4Image;
    public ImageView tile5Image;
    public ImageView tile6Image;

    /**
     * Divider line for the privacy entry, made visible together with ppLayout at the end of
     * setupMenuViews.
     */
    public View linePpView;

    /**
     * Request codes checked in onActivityResult: 300 for the crop result and 200 for a picked
     * video. The chooser result is matched against the literal 291 instead of a field.
     */
    public final int cropRequestCode = 300;
    public final int videoRequestCode = 200;
    /**
     * Null until showSaveDialog names the next output file; onCreate and clearVideoOutputPath set
     * it back to null.
     */
    public String videoOutputPath = null;
    /**
     * Most recent ZoomRotateView built by loadSlotImage. Each load replaces this reference, while
     * the views built earlier stay attached to their slots.
     */
    public ZoomRotateView slotView;
    /**
     * Taken from the "gridNum" intent extra, with 0 when the extra is missing. Only values 1 to 45
     * select a layout; any other value leaves every slot layout null, slotCount at 0, and makes
     * applyGridMargins do nothing.
     */
    public int gridNumber;
    /**
     * Display width in pixels, read in onCreate. It is both the side of the square screenLayout
     * and the longest side an image gets in loadSlotImage.
     */
    public int screenWidth;

    /**
     * These are instance initialisers, so MyApplication.moviesFolder and picturesFolder must
     * already be set when the activity object is constructed; a null folder throws before onCreate
     * runs. The temp folder for PNG snapshots sits under the pictures folder, the one created in
     * onCreate under the movies folder.
     */
    public final String internalTempDir = MyApplication.moviesFolder.getAbsolutePath() + "/temp/";
    public final String externalTempDir = MyApplication.picturesFolder.getAbsolutePath() + "/temp/";
    /**
     * Finished videos are named here as the millisecond clock value followed by ".mp4";
     * showSaveDialog creates the directory when it is missing.
     */
    public final String baseDir = MyApplication.moviesFolder.getAbsolutePath() + "/";
    /**
     * Always five entries; onCreate fills them with empty strings. getSelectedPaths returns this
     * same array, so anything written through that accessor changes the activity's own entries.
     */
    public final String[] selectedPaths = new String[5];
    /**
     * Each stays null until loadSlotImage fills that slot. showSaveDialog swaps an image path for
     * the path of a PNG snapshot of the slot, so after a save these no longer name the files the
     * user picked.
     */
    public String slot1Path = null,
            slot2Path = null,
            slot3Path = null,
            slot4Path = null,
            slot5Path = null;

    /**
     * showRotateHint lets the zoom-and-rotate toast appear once: the first successful crop load
     * clears it, and nothing in this activity sets it back to true.
     */
    public boolean isBusy = false, showRotateHint = true;

    /**
     * Filled by setupGridLayout for the current grid. Slots past slotCount stay null, so code that
     * touches slot4Layout or slot5Layout has to know the grid has that many slots.
     */
    public LinearLayout slot1Layout;
    public LinearLayout slot2Layout;
    public LinearLayout slot3Layout;
    public LinearLayout slot4Layout;
    public LinearLayout slot5Layout;

    /**
     * Checks only the first slotCount paths. Example: grid 16 has slotCount 4, so slot5Path is
     * ignored and the answer is true once slots 1 to 4 hold paths. A slotCount of 0 or above 5
     * gives false.
     */
    public static boolean allSlotsFilled(SecondActivity activity) {
        boolean allFilled;
        if (activity.slotCount == 1) {
            allFilled = activity.slot1Path != null;
        } else if (activity.slotCount == 2) {
            allFilled = (activity.slot1Path != null) && (activity.slot2Path != null);
        } else if (activity.slotCount == 3) {
            allFilled = (activity.slot1Path != null) && (activity.slot2Path != null) && (activity.slot3Path != null);
        } else if (activity.slotCount == 4) {
            allFilled = (activity.slot1Path != null) && (activity.slot2Path != null) && (activity.slot3Path != null)
                    && (activity.slot4Path != null);
        } else if (activity.slotCount == 5) {
            allFilled = (activity.slot1Path != null) && (activity.slot2Path != null) && (activity.slot3Path != null)
                    && (activity.slot4Path != null) && (activity.slot5Path != null);
        } else {
            allFilled = false;
        }
        return allFilled;
    }

    /**
     * Returns the context field, which is null until onCreate assigns it.
     */
    public static SecondActivity contextOf(SecondActivity activity) {
        return activity.context;
    }

    /**
     * Matches only the all-lowercase and all-uppercase forms of the four suffixes, so "clip.mp4"
     * and "CLIP.MP4" pass while "clip.Mp4" does not. A null path throws NullPointerException.
     */
    public static boolean isVideoFile(String pathUrl) {
        return (pathUrl.endsWith(".mp4") || pathUrl.endsWith(".avi") || pathUrl.endsWith(".3gp") || pathUrl.endsWith(".mkv"))
                || (pathUrl.endsWith(".MP4") || pathUrl.endsWith(".AVI") || pathUrl.endsWith(".3GP") || pathUrl.endsWith(".MKV"));
    }

    /**
     * Sets left, bottom and right to the same value and leaves the top margin as it was.
     */
    public static void setLeftBottomRightMargins(LinearLayout.LayoutParams params, int margin) {
        params.leftMargin = margin;
        params.bottomMargin = margin;
        params.rightMargin = margin;
    }

    /**
     * Sets top, bottom and right to the same value and leaves the left margin as it was.
     */
    public static void setTopBottomRightMargins(LinearLayout.LayoutParams params, int margin) {
        params.topMargin = margin;
        params.bottomMargin = margin;
        params.rightMargin = margin;
    }

    /**
     * Writes a full-size PNG; the quality value 100 has no effect because PNG is lossless. Any
     * failure, including a null bitmap, is only printed, so the caller gets no signal and may be
     * left with an empty or partial file.
     */
    public static void saveBitmapPng(final String outPut, final Bitmap imageToSave) {
        try (OutputStream fileOutputStream = new FileOutputStream(outPut)) {
            imageToSave.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets all four margins to the same value.
     */
    public static void setAllMargins(LinearLayout.LayoutParams params, int margin) {
        params.topMargin = margin;
        params.bottomMargin = margin;
        params.leftMargin = margin;
        params.rightMargin = margin;
    }

    // Drops background callbacks and detaches all children of the view tree
    public static void recycleViewTree(View view) {
        if (view.getBackground() != null) {
            // Clears the drawable's callback, which otherwise refers back to this view.
            view.getBackground().setCallback(null);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Recursion runs before removeAllViews, so each child's subtree is cleared while the
            // child is still reachable from this group.
            for (int i = 0; i < group.getChildCount(); i++) {
                recycleViewTree(group.getChildAt(i));
            }
            group.removeAllViews();
        }
    }

    /**
     * Overwrites the destination if it exists and copies in 1 KB chunks. try-with-resources closes
     * both streams even when a read or write throws, and the IOException then reaches the caller.
     */
    public static void copyFile(File source, File destination) throws IOException {
        try (InputStream inputStream = new FileInputStream(source);
             OutputStream outputStream = new FileOutputStream(destination)) {
            byte[] buffer = new byte[1024];
            while (true) {
                int length = inputStream.read(buffer);
                // read returns -1 at end of file; the check also stops on 0, which a read into
                // this non-empty buffer does not return.
                if (length <= 0) {
                    break;
                }
                outputStream.write(buffer, 0, length);
            }
        }
    }

    /**
     * These static accessors take the activity explicitly and return its fields as they are, with
     * no copies, so helper classes work on the same live views, array and ffmpeg builder.
     */
    public static LinearLayout getSlot1Layout(SecondActivity activity) {
        return activity.slot1Layout;
    }

    public static LinearLayout getSlot2Layout(SecondActivity activity) {
        return activity.slot2Layout;
    }

    public static LinearLayout getSlot3Layout(SecondActivity activity) {
        return activity.slot3Layout;
    }

    public static LinearLayout getSlot4Layout(SecondActivity activity) {
        return activity.slot4Layout;
    }

    public static LinearLayout getSlot5Layout(SecondActivity activity) {
        return activity.slot5Layout;
    }

    public static int getGridNumber(SecondActivity activity) {
        return activity.gridNumber;
    }

    public static int getScreenWidth(SecondActivity activity) {
        return activity.screenWidth;
    }

    public static String[] getSelectedPaths(SecondActivity activity) {
        return activity.selectedPaths;
    }

    /**
     * Null before showSaveDialog has run, and again after clearVideoOutputPath.
     */
    public static String getVideoOutputPath(SecondActivity activity) {
        return activity.videoOutputPath;
    }

    /**
     * Sets the output path back to null, the same state onCreate leaves it in.
     */
    public static void clearVideoOutputPath(SecondActivity activity) {
        activity.videoOutputPath = null;
    }

    public static FfmpegAndroid getFfmpeg(SecondActivity activity) {
        return activity.ffmpeg;
    }

    /**
     * ExportTask calls this before each grid builder. Builders reset their own argument list, so
     * the builder is handed back as it is.
     */
    public static FfmpegAndroid prepareFfmpeg(SecondActivity activity) {
        return activity.ffmpeg;
    }

    /**
     * The chooser has copied the picked image into its folder (called from its worker thread).
     * The path goes to the cropper; a missing path only shows the toast.
     */
    @Override
    public void onImageChosen(String imagePath) {
        // Dismissed before the null check, so the dialog closes whether or not a path came back.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (imagePath == null) {
            // Returns without touching savePath, so it keeps any earlier value.
            runOnUiThread(new CropLaunchTask(this, 0));
            return;
        }
        // savePath is written before the task is posted, so the task reads the new path when it
        // runs on the UI thread.
        savePath = imagePath;
        runOnUiThread(new CropLaunchTask(this, 2));
    }

    @Override
    public void onError(String reason) {
        // The reason text is not used here; the dialog is closed and a CropLaunchTask with the
        // value 1 is posted to the UI thread.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        runOnUiThread(new CropLaunchTask(this, 1));
    }

    public final void loadSlotImage(final String path) {
        // The application context, not the activity, is given to the ZoomRotateView built below.
        Context applicationContext = getApplicationContext();
        final float width;
        final float height;
        final float[] sizes = new float[2];
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode reads the image size without allocating pixels. If the file cannot
        // be decoded both sizes are -1, the ratio works out to 1, and the bitmap step below
        // throws.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        // The longer side gets screenWidth and the shorter follows the ratio. Example with
        // screenWidth 1080: a 4000x3000 image gives ratio 1.333 and a 1080x810 box; a 3000x4000
        // image gives ratio 0.75 and an 810x1080 box; a square image takes the else branch and
        // gets 1080x1080.
        final float aspectRatio = (float) options.outWidth / options.outHeight;
        if (aspectRatio > 1.0f) {
            width = (float) screenWidth;
            height = width / aspectRatio;
        } else {
            height = (float) screenWidth;
            width = aspectRatio * height;
        }
        sizes[0] = width;
        sizes[1] = height;

        float orientRotation = 0.0f;
        try {
            // Only the three rotation tags are mapped. Normal, mirrored and transposed
            // orientations keep 0, and an unreadable EXIF block also leaves 0 after printing the
            // error.
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                orientRotation = 90.0f;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                orientRotation = 180.0f;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                orientRotation = 270.0f;
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        Bitmap decodedImage = null;
        try {
            final BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
            decodeOptions.inJustDecodeBounds = true;
            InputStream boundsStream = new FileInputStream(path);
            // A second bounds pass, this time through a stream, gives the width and height used by
            // the sample-size loop.
            BitmapFactory.decodeStream(boundsStream, null, decodeOptions);
            boundsStream.close();
            int imageWidth = decodeOptions.outWidth;
            int imageHeight = decodeOptions.outHeight;
            final int targetWidth = (int) sizes[0];
            final int targetHeight = (int) sizes[1];
            int inDimension = 1;
            // Halves while half the width still exceeds the target width, giving a power-of-two
            // sample size. Example: width 4000 and target 1080: 2000 exceeds 1080, so width
            // becomes 2000 and the size 2; 1000 does not, so decoding uses 2 and yields about
            // 2000x1500. Only the width is compared, even for portrait images.
            while (imageWidth / 2 > targetWidth) {
                imageWidth /= 2;
                imageHeight /= 2;
                inDimension *= 2;
            }
            decodeOptions.inJustDecodeBounds = false;
            decodeOptions.inDither = false;
            decodeOptions.inSampleSize = inDimension;
            // inScaled false avoids density scaling and ARGB_8888 keeps full colour, so the
            // decoded size depends only on inSampleSize.
            decodeOptions.inScaled = false;
            decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            InputStream imageStream = new FileInputStream(path);
            Bitmap decodeStream = BitmapFactory.decodeStream(imageStream, null, decodeOptions);
            imageStream.close();
            Matrix matrix = new Matrix();
            // The scale uses the halved estimate rather than the decoded bitmap's own size.
            // Example: a 1080x810 target over an estimated 2000x1500 gives 0.54 on both axes, so
            // the result is 1080x810; a 90-degree EXIF tag then turns it into 810x1080.
            matrix.postScale(((float) targetWidth) / imageWidth, ((float) targetHeight) / imageHeight);
            matrix.postRotate(orientRotation);
            // Rotation is applied after scaling, and createBitmap sizes the output to the rotated
            // bounds; filter true smooths the downscaled pixels.
            decodedImage = Bitmap.createBitmap(decodeStream, 0, 0, decodeStream.getWidth(), decodeStream.getHeight(), matrix, true);
        } catch (Exception ex) {
            // The caller reports the failure; no view goes into the slot and no path is recorded.
            throw new RuntimeException(ex);
        }

        // The view is built before the slot is chosen, so slotView is replaced even when
        // selectedSlot matches no slot.
        slotView = new ZoomRotateView(applicationContext, decodedImage);
        // selectedSlot is 1-based, from 1 to 5. Any other value builds the view but attaches it
        // nowhere and records no path. The recorded path is what allSlotsFilled and
        // showSaveDialog look at.
        if (selectedSlot == 1) {
            // The slot turns white before the image view is added, and the path is recorded only
            // after the view is attached.
            getSlot1Layout(SecondActivity.this).setBackgroundColor(0xFFFFFFFF);
            getSlot1Layout(SecondActivity.this).addView(slotView);
            slot1Path = path;
        } else if (selectedSlot == 2) {
            getSlot2Layout(SecondActivity.this).setBackgroundColor(0xFFFFFFFF);
            getSlot2Layout(SecondActivity.this).addView(slotView);
            slot2Path = path;
        } else if (selectedSlot == 3) {
            getSlot3Layout(SecondActivity.this).setBackgroundColor(0xFFFFFFFF);
            getSlot3Layout(SecondActivity.this).addView(slotView);
            slot3Path = path;
        } else if (selectedSlot == 4) {
            getSlot4Layout(SecondActivity.this).setBackgroundColor(0xFFFFFFFF);
            getSlot4Layout(SecondActivity.this).addView(slotView);
            slot4Path = path;
        } else if (selectedSlot == 5) {
            getSlot5Layout(SecondActivity.this).setBackgroundColor(0xFFFFFFFF);
            getSlot5Layout(SecondActivity.this).addView(slotView);
            slot5Path = path;
        }
    }

    /**
     * Inflates the layout for gridNumber into screenLayout, records how many slots it has and
     * binds slot1Layout onwards. Nothing clears screenLayout first, and onCreate calls this once,
     * so a second call would add a second grid on top. All 45 branches share one shape; a new grid
     * needs a layout whose slot views are LinearLayouts, a matching slotCount and a matching
     * branch in applyGridMargins.
     */
    public final void setupGridLayout() {
        LayoutInflater inflater = null;
        View inflatedView = null;
        RelativeLayout.LayoutParams layoutParams = null;
        int gridNum = gridNumber;
        // Slot counts by grid: 1 has one slot, 2 and 3 have two, 4 to 15 have three, 16 to 38 have
        // four and 39 to 45 have five.
        if (gridNum == 1) {
            slotCount = 1;
            inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            inflatedView = inflater.inflate(R.layout.one, null);
            // The grid copies screenLayout's width and height, which onCreate has already set to
            // screenWidth, so each grid fills the square exactly.
            layoutParams = new RelativeLayout.LayoutParams(screenLayout.getLayoutParams().width, screenLayout.getLayoutParams().height);
            // The inflated view is attached before the lookups below. findViewById on the activity
            // only searches views already in its window, so a lookup before this line would return
            // null.
            screenLayout.addView(inflatedView, layoutParams);
            slot1Layout = (LinearLayout) findViewById(R.id.imageone);
            // Each slot gets a listener object holding this activity and an integer; the integer
            // is passed to the listener as given.
            slot1Layout.setOnClickListener(new GridClickListener(SecondActivity.this, 19));

        } else if (gridNum == 2) {
            slotCount = 2;
            inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            inflatedView = inflater.inflate(R.layout.two, null);
            layoutParams = new RelativeLayout.LayoutParams(screenLayout.getLayoutParams().width, screenLayout.getLayoutParams().height);
            screenLayout.addView(inflatedView, layoutParams);
            slot1Layout = (LinearLayout) findViewById(R.id.two_one);
            slot1Layout.setOnClickListener(new GridClickListener(SecondActivity.this, 20));
            slot2Layout = (LinearLayout) findViewById(R.id.two_two);
            slot2Layout.setOnClickListener(new SecondModeClickListener(SecondActivity.this, 18));

        } else if (gridNum == 3) {
            // Grid 3 has two slots, like grid 2. slotCount must match the number of slot views the
            // layout supplies, because allSlotsFilled checks exactly that many paths.
            slotCount = 2;
            inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            inflatedView = inflater.inflate(R.layout.three, null);
            layoutParams = new RelativeLayout.LayoutParams(screenLayout.getLayoutParams().width, screenLayout.getLayoutParams().height);
            screenLayout.addView(inflatedView, layoutParams);
            slot1Layout = (LinearLayout) findViewById(R.id.three_one);
            // The helper receives the previous slot view and the next view id and returns the next
            // slot, so each call in a chain needs the slot returned just before it and the chain
            // has to run in slot order.
            slot2Layout = (LinearLayout) PathUtils.bindModeClick(SecondActivity.this, 29, slot1Layout, R.id.three_two);
            // The last slot of a chain gets its listener directly here rather than through a
            // helper.
            slot2Layout.setOnClickListener(new GridModeClickListener(SecondActivity.this, 10));

        } else if (gridNum == 4) {
            slotCount = 3;
            inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            inflatedView = inflater.inflate(R.layout.four, null);
            layoutParams = new RelativeLayout.LayoutParams(screenLayout.getLayoutParams().width, screenLayout.getLayoutParams().height);
            screenLayout.addView(inflatedView, layoutParams);
            slot1Layout = (LinearLayout) findViewById(R.id.four_one);
            // Grids 4, 5 and 13 to 27 use ClickViewBinder for at least one link instead of
            // PathUtils; setupOptionView and setupOptionViewAlt take the same arguments and also
            // return the next slot.
            slot2Layout = (LinearLayout) ClickViewBinder.setupOptionView(SecondActivity.this, 21, slot1Layout, R.id.four_two);
            slot3Layout = (LinearLayout) ClickViewBinder.setupOptionViewAlt(SecondActivity.this, 2, slot2Layout, R.id.four_three);
            slot3Layout.setOnClickListener(new FilterModeClickListener(SecondActivity.this, 13));

        } else if (gridNum == 5) {
            slotCount = 3;
            inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            inflatedView = inflater.inflate(R.layout.five, null);

            layoutParams = new RelativeLayout.LayoutParams(screenLayout.getLayoutParams().width, screenLayout.getLayoutParams().height);
            screenLayout.addView(inflatedView, layoutParams);
            slot1Layout = (LinearLayout) findViewById(R.id.five_one);
            slot2Layout = (LinearLayout) ClickViewBinder.setupOptionViewAlt(SecondActivity.this, 24, slot1Layout, R.id.five_two);
            slot2Layout.setOnClickListener(new GridClickListener(SecondActivity.this, 5));

            // In grid 5 only slot 2 comes from the helper; slot 3 is looked up directly and gets
            // its own listener.
            slot3Layout = (LinearLayout) findViewById(R.id.five_three);
            slot3Layout.setOnClickListener(new GridClickListener(SecondActivity.this, 16));

        } else if (gridNum == 6) {
            slotCount = 3;
            inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            inflatedView = inflater.inflate(R.layout.six, null);
            layoutParams = new RelativeLayout.LayoutParams(screenLayout.getLayoutParams().width, screenLayout.getLayoutParams().height);
            screenLayout.addView(inflatedView, layoutParams);
            slot1Layout = (LinearLayout) findViewById(R.id.six_one);
            slot2Layout = (LinearLayout) PathUtils.bindPhaseClick(SecondActivity.this, 10, slot1Layout, R.id.six_two);
            slot3Layout = (LinearLayout) PathUtils.bindPhaseClick(SecondActivity.this, 21, slot2Layout, R.id.six_three);
            slot3Layout.setOnClickListener(new StepClickListener(SecondActivity.this, 2));

        } else if (gridNum == 7) {
            slotCount = 3;
            inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            inflatedView = inflater.inflate(R.layout.seven, null);
            layoutParams = new RelativeLayout.LayoutParams(screenLayout.getLayoutParams().width, screenLayout.getLayoutParams().height);
            screenLayout.addView(inflatedView, layoutParams);
            slot1Layout = (LinearLayout) findViewById(R.id.seven_one);
            slot2Layout = (LinearLayout) PathUtils.bindStepClick(SecondActivity.this, 13, slot1Layout, R.id.seven_two);
            slot3Layout = (LinearLayout) PathUtils.bindStepClick(SecondActivity.this, 24, slot2Layout, R.id.seven_three);
            slot3Layout.setOnClickListener(new SecondModeClickListener(SecondActivity.this, 5));

        } else if (gridNum == 8) {
            slotCount = 3;
            inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            inflatedView = inflater.inflate(R.layout.eight, null);

            layoutParams = new RelativeLayout.LayoutParams(screenLayout.getLayoutParams().width, screenLayout.getLayoutParams().height);
            screenLayout.addView(inflatedView, layoutParams);
            slot1Layout = (LinearLayout) findViewById(R.id.eight_one);
            slot2Layout = (LinearLayout) PathUtils.bindModeClick(SecondActivity.this, 13, slot1Layout, R.id.eight_two);
            slot3Layout = (LinearLayout) PathUtils.bindModeClick(SecondActivity.this, 15, slot2Layout, R.id.eight_three);
            slot3Layout.setOnClickListener(new SecondModeClickListener(SecondActivity.this, 16));

        } else if (gridNum == 9) {
            slotCount = 3;
            inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            inflatedView = inflater.inflate(R.layout.nine, null);
            layoutParams = new RelativeLayout.LayoutParams(screenLayout.getLayoutParams().width, screenLayout.getLayoutParams().height);
            screenLayout.addView(inflatedView, layoutParams);
            slot1Layout = (LinearLayout) findViewById(R.id.nine_one);
            slot2Layout = (LinearLayout) PathUtils.bindModeClick(SecondActivity.this, 17, slot1Layout, R.id.nine_two);
            slot3Layout = (LinearLayout) PathUtils.bindModeClick(SecondActivity.this, 19, slot2Layout, R.id.nine_three);
            slot3Layout.setOnClickListener(new SecondModeClickListener(SecondActivity.this, 20));

        } else if (gridNum == 10) {
            slotCount = 3;
            inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            inflatedView = inflater.inflate(R.layout.ten, null);

            layoutParams = new RelativeLayout.LayoutParams(screenLayout.getLayoutParams().width, screenLayout.getLayoutParams().height);
            screenLayout.addView(inflatedView, layoutParams);
            slot1Layout = (LinearLayout) findViewById(R.id.ten_one);
            slot2Layout = (LinearLayout) PathUtils.bindModeClick(SecondActivity.this, 21, slot1Layout, R.id.ten_two);
            slot3Layout = (LinearLayout) PathUtils.bindModeClick(SecondActivity.this, 22, slot2Layout, R.id.ten_three);
            slot3Layout.setOnClickListener(new SecondModeClickListener(SecondActivity.this, 23));

        } else if (gridNum == 11) {
            slotCount = 3;
            inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            inflatedView = inflater.inflate(R.layout.eleven, null);

            layoutParams = new RelativeLayout.LayoutParams(screenLayout.getLayoutParams().width, screenLayout.getLayoutParams().height);
            screenLayout.addView(inflatedView, layoutParams);
            slot1Layout = (LinearLayout) findViewById(R.id.eleven_one);
            slot2Layout = (LinearLayout) PathUtils.bindModeClick(SecondActivity.this, 24, slot1Layout, R.id.eleven_two);
            slot3Layout = (LinearLayout) PathUtils.bindModeClick(SecondActivity.this, 25, slot2Layout, R.id.eleven_three);
            slot3Layout.setOnClickListener(new SecondModeClickListener(SecondActivity.this, 26));

        } else if (gridNum == 12) {
            slotCount = 3;
            inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            inflatedView = inflater.inflate(R.layout.twelve, null);

            layoutParams = new RelativeLayout.LayoutParams(screenLayout.getLayoutParams().width, screenLayout.getLayoutParams().height);
            screenLayout.addView(inflatedView, layoutParams);
            slot1Layout = (LinearLayout) findViewById(R.id.twelve_one);
            slot2Layout = (LinearLayout) PathUtils.bindModeClick(SecondActivity.this, 27, slot1Layout, R.id.twelve_two);
            slot3Layout = (LinearLayout) PathUtils.bindModeClick(SecondActivity.this, 28, slot2Layout, R.id.twelve_three);
            slot3Layout.setOnClickListener(new GridModeClickListener(SecondActivity.this, 0));

        } else if (gridNum == 13) {
            slotCount = 3;
            inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            inflatedView = inflater.inflate(R.layout.thirteen, null);

            layoutParams = new RelativeLayout.LayoutParams(screenLayout.getLayoutParams().width, screenLayout.getLayoutParams().height);
            screenLayout.addView(inflatedView, layoutParams);
            slot1Layout = (LinearLayout) findViewById(R.id.thirteen_one);
            slot2Layout = (LinearLayout) ClickViewBinder.setupOptionView(SecondActivity.this, 1, slot1Layout, R.id.thirteen_two);
            slot3Layout = (LinearLayout) ClickViewBinder.setupOptionView(SecondActivity.this, 2, slot2Layout, R.id.thirteen_three);
            slot3Layout.setOnClickListener(new GridModeClickListener(SecondActivity.this, 3));

        } else if (gridNum == 14) {
            slotCount = 3;
            inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            inflatedView = inflater.inflate(R.layout.fourteen, null);

            layoutParams = new RelativeLayout.LayoutParams(screenLayout.getLayoutParams().width, screenLayout.getLayoutParams().height);
            screenLayout.addView(inflatedView, layoutParams);
            slot1Layout = (LinearLayout) findViewById(R.id.fourteen_one);
            slot2Layout = (LinearLayout) ClickViewBinder.setupOptionView(SecondActivity.this, 4, slot1Layout, R.id.fourteen_two);
            slot3Layout = (LinearLayout) ClickViewBinder.setupOptionView(SecondActivity.this, 5, slot2Layout, R.id.fourteen_three);
            slot3Layout.setOnClickListener(new GridModeClickListener(SecondActivity.this, 6));

        } else if (gridNum == 15) {
            slotCount = 3;
            inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            inflatedView = inflater.inflate(R.layout.fifteen, null);
            layoutParams = new RelativeLayout.LayoutParams(screenLayout.getLayoutParams().width, screenLayout.getLayoutParams().height);
            screenLayout.addView(inflatedView, layoutParams);
            slot1Layout = (LinearLayout) findViewById(R.id.fifteen_one);
            slot2Layout = (LinearLayout) ClickViewBinder.setupOptionView(SecondActivity.this, 7, slot1Layout, R.id.fifteen_two);
            slot3Layout = (LinearLayout) ClickViewBinder.setupOptionView(SecondActivity.this, 8, slot2Layout, R.id.fifteen_three);
            slot3Layout.setOnClickListener(new GridModeClickListener(SecondActivity.this, 9));

        } else if (gridNum == 16) {
            // First of the four-slot grids. From here to grid 38 slot4Layout is set, while
            // slot5Layout is only set by grids 39 to 45.
            slotCount = 4;
            inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            inflatedView = inflater.inflate(R.layout.sixteen, null);

            layoutParams = new RelativeLayout.LayoutParams(screenLayout.getLayoutParams().width, screenLayout.getLayoutParams().height);
            screenLayout.addView(inflatedView, layoutParams);
            slot1Layout = (LinearLayout) findViewById(R.id.sixteen_one);
            slot2Layout = (LinearLayout) ClickViewBinder.setupOptionView(SecondActivity.this, 11, slot1Layout, R.id.sixteen_two);
            slot3Layout = (LinearLayout) ClickViewBinder.setupOptionView(SecondActivity.this, 12, slot2Layout, R.id.sixteen_three);
            slot4Layout = (LinearLayout) ClickViewBinder.setupOptionView(SecondActivity.this, 13, slot3Layout, R.id.sixteen_four);
            slot4Layout.setOnClickListener(new GridModeClickListener(SecondActivity.this, 14));

        } else if (gridNum == 17) {
            slotCount = 4;
            inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            inflatedView = inflater.inflate(R.layout.seventeen, null);
            layoutParams = new RelativeLayout.LayoutParams(screenLayout.getLayoutParams().width, screenLayout.getLayoutParams().height);

            screenLayout.addView(inflatedView, layoutParams);
            slot1Layout = (LinearLayout) findViewById(R.id.seventeen_one);
            slot2Layout = (LinearLayout) ClickViewBinder.setupOptionView(SecondActivity.this, 15, slot1Layout, R.id.seventeen_two);
            slot3Layout = (LinearLayout) ClickViewBinder.setupOptionView(SecondActivity.this, 16, slot2Layout, R.id.seventeen_three);
            slot4Layout = (LinearLayout) ClickViewBinder.setupOptionView(SecondActivity.this, 17, slot3Layout, R.id.seventeen_four);
            slot4Layout.setOnClickListener(new GridModeClickListener(SecondActivity.this, 18));

        } else if (gridNum == 18) {
            slotCount = 4;
            inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            inflatedView = inflater.inflate(R.layout.eightteen, null);

            layoutParams = new RelativeLayout.LayoutParams(screenLayout.getLayoutParams().width, screenLayout.getLayoutParams().height);
            screenLayout.addView(inflatedView, layoutParams);
            slot1Layout = (LinearLayout) findViewById(R.id.eightteen_one);
            slot2Layout = (LinearLayout) ClickViewBinder.setupOptionView(SecondActivity.this, 19, slot1Layout, R.id.eightteen_two);
            slot3Layout = (LinearLayout) ClickViewBinder.setupOptionView(SecondActivity.this, 20, slot2Layout, R.id.eightteen_three);
            slot4Layout = (LinearLayout) ClickViewBinder.setupOptionView(SecondActivity.this, 22, slot3Layout, R.id.eightteen_four);
            slot4Layout.setOnClickListener(new GridModeClickListener(SecondActivity.this, 23));

        } else if (gridNum == 19) {
            slotCount = 4;
            inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            inflatedView = inflater.inflate(R.layout.nineteen, null);

            layoutParams = new RelativeLayout.LayoutParams(screenLayout.getLayoutParams().width, screenLayout.getLayoutParams().height);
            screenLayout.addView(inflatedView, layoutParams);

            slot1Layout = (LinearLayout) findViewById(R.id.nineteen_one);
            slot2Layout = (LinearLayout) ClickViewBinder.setupOptionView(SecondActivity.this, 24, slot1Layout, R.id.nineteen_two);
            slot3Layout = (LinearLayout) ClickViewBinder.setupOptionView(SecondActivity.this, 25, slot2Layout, R.id.nineteen_three);
            slot4Layout = (LinearLayout) ClickViewBinder.setupOptionView(SecondActivity.this, 26, slot3Layout, R.id.nineteen_four);
            slot4Layout.setOnClickListener(new GridModeClickListener(SecondActivity.this, 27));

        } else if (gridNum == 20) {
            slotCount = 4;
            inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            inflatedView = inflater.inflate(R.layout.twenty, null);

            layoutParams = new RelativeLayout.LayoutParams(screenLayout.getLayoutParams().width, screenLayout.getLayoutParams().height);
            screenLayout.addView(inflatedView, layoutParams);

            slot1Layout = (LinearLayout) findViewById(R.id.twenty_one);
            slot2Layout = (LinearLayout) ClickViewBinder.setupOptionView(SecondActivity.this, 28, slot1Layout, R.id.twenty_two);
            slot3Layout = (LinearLayout) ClickViewBinder.setupOptionView(SecondActivity.this, 29, slot2Layout, R.id.twenty_three);
            slot4Layout = (LinearLayout) ClickViewBinder.setupOptionViewAlt(SecondActivity.this, 0, slot3Layout, R.id.twenty_four);
            slot4Layout.setOnClickListener(new FilterModeClickListener(SecondActivity.this, 1));

        } else if (gridNum == 21) {
            slotCount = 4;
            inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            inflatedView = inflater.inflate(R.layout.twenty_one, null);
            layoutParams = new RelativeLayout.LayoutParams(screenLayout.getLayoutParams().width, screenLayout.getLayoutParams().height);
            screenLayout.addView(inflatedView, layoutParams);
            slot1Layout = (LinearLayout) findViewById(R.id.twentyone_one);
            slot2Layout = (LinearLayout) ClickViewBinder.setupOptionViewAlt(SecondActivity.this, 3, slot1Layout, R.id.twentyone_two);
            slot3Layout = (LinearLayout) ClickViewBinder.setupOptionViewAlt(SecondActivity.this, 4, slot2Layout, R.id.twentyone_three);
            slot4Layout = (LinearLayout) ClickViewBinder.setupOptionViewAlt(SecondActivity.this, 5, slot3Layout, R.id.twentyone_four);
            slot4Layout.setOnClickListener(new FilterModeClickListener(SecondActivity.this, 6));

        } else if (gridNum == 22) {
            slotCount = 4;
            inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            inflatedView = inflater.inflate(R.layout.twenty_two, null);

            layoutParams = new RelativeLayout.LayoutParams(screenLayout.getLayoutParams().width, screenLayout.getLayoutParams().height);
            screenLayout.addView(inflatedView, layoutParams);
            slot1Layout = (LinearLayout) findViewById(R.id.twentytwo_one);
            slot2Layout = (LinearLayout) ClickViewBinder.setupOptionViewAlt(SecondActivity.this, 7, slot1Layout, R.id.twentytwo_two);
            slot3Layout = (LinearLayout) ClickViewBinder.setupOptionViewAlt(SecondActivity.this, 8, slot2Layout, R.id.twentytwo_three);
            slot4Layout = (LinearLayout) ClickViewBinder.setupOptionViewAlt(SecondActivity.this, 9, slot3Layout, R.id.twentytwo_four);
            slot4Layout.setOnClickListener(new FilterModeClickListener(SecondActivity.this, 10));

        } else if (gridNum == 23) {
            slotCount = 4;
            inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            inflatedView = inflater.inflate(R.layout.twenty_three, null);

            layoutParams = new RelativeLayout.LayoutParams(screenLayout.getLayoutParams().width, screenLayout.getLayoutParams().height);
            screenLayout.addView(inflatedView, layoutParams);
            slot1Layout = (LinearLayout) findViewById(R.id.twentythree_one);
            slot2Layout = (LinearLayout) ClickViewBinder.setupOptionViewAlt(SecondActivity.this, 11, slot1Layout, R.id.twentythree_two);
            slot3Layout = (LinearLayout) ClickViewBinder.setupOptionViewAlt(SecondActivity.this, 12, slot2Layout, R.id.twentythree_three);
            slot4Layout = (LinearLayout) ClickViewBinder.setupOptionViewAlt(SecondActivity.this, 14, slot3Layout, R.id.twentythree_four);
            slot4Layout.setOnClickListener(new FilterModeClickListener(SecondActivity.this, 15));

        } else if (gridNum == 24) {
            slotCount = 4;
            inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            inflatedView = inflater.inflate(R.layout.twentyfour, null);

            layoutParams = new RelativeLayout.LayoutParams(screenLayout.getLayoutParams().width, screenLayout.getLayoutParams().height);
            screenLayout.addView(inflatedView, layoutParams);
            slot1Layout = (LinearLayout) findViewById(R.id.twentyfour_one);
            slot2Layout = (LinearLayout) ClickViewBinder.setupOptionViewAlt(SecondActivity.this, 16, slot1Layout, R.id.twentyfour_two);
            slot3Layout = (LinearLayout) ClickViewBinder.setupOptionViewAlt(SecondActivity.this, 17, slot2Layout, R.id.twentyfour_three);
            slot4Layout = (LinearLayout) ClickViewBinder.setupOptionViewAlt(SecondActivity.this, 18, slot3Layout, R.id.twentyfour_four);
            slot4Layout.setOnClickListener(new FilterModeClickListener(SecondActivity.this, 19));

        } else if (gridNum == 25) {
            slotCount = 4;
            inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            inflatedView = inflater.inflate(R.layout.twentyfive, null);

            layoutParams = new RelativeLayout.LayoutParams(screenLayout.getLayoutParams().width, screenLayout.getLayoutParams().height);
            screenLayout.addView(inflatedView, layoutParams);

            slot1Layout = (LinearLayout) findViewById(R.id.twentyfive_one);
            slot2Layout = (LinearLayout) ClickViewBinder.setupOptionViewAlt(SecondActivity.this, 20, slot1Layout, R.id.twentyfive_two);
            slot3Layout = (LinearLayout) ClickViewBinder.setupOptionViewAlt(SecondActivity.this, 21, slot2Layout, R.id.twentyfive_three);
            slot4Layout = (LinearLayout) ClickViewBinder.setupOptionViewAlt(SecondActivity.this, 22, slot3Layout, R.id.twentyfive_four);
            slot4Layout.setOnClickListener(new FilterModeClickListener(SecondActivity.this, 23));

        } else if (gridNum == 26) {
            slotCount = 4;
            inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            inflatedView = inflater.inflate(R.layout.twentysix, null);

            layoutParams = new RelativeLayout.LayoutParams(screenLayout.getLayoutParams().width, screenLayout.getLayoutParams().height);
            screenLayout.addView(inflatedView, layoutParams);

            slot1Layout = (LinearLayout) findViewById(R.id.twentysix_one);
            slot2Layout = (LinearLayout) ClickViewBinder.setupOptionViewAlt(SecondActivity.this, 25, slot1Layout, R.id.twentysix_two);
            slot3Layout = (LinearLayout) ClickViewBinder.setupOptionViewAlt(SecondActivity.this, 26, slot2Layout, R.id.twentysix_three);
            slot4Layout = (LinearLayout) ClickViewBinder.setupOptionViewAlt(SecondActivity.this, 27, slot3Layout, R.id.twentysix_four);
            slot4Layout.setOnClickListener(new FilterModeClickListener(SecondActivity.this, 28));

        } else if (gridNum == 27) {
            slotCount = 4;
            inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            inflatedView = inflater.inflate(R.layout.twentyseven, null);

            layoutParams = new RelativeLayout.LayoutParams(screenLayout.getLayoutParams().width, screenLayout.getLayoutParams().height);
            screenLayout.addView(inflatedView, layoutParams);

            slot1Layout = (LinearLayout) findViewById(R.id.twentyseven_one);
            slot2Layout = (LinearLayout) ClickViewBinder.setupOptionViewAlt(SecondActivity.this, 29, slot1Layout, R.id.twentyseven_two);
            // Grid 27 uses the helper only for slot 2; slots 3 and 4 are looked up directly, each
            // with its own GridClickListener.
            slot2Layout.setOnClickListener(new GridClickListener(SecondActivity.this, 0));

            slot3Layout = (LinearLayout) findViewById(R.id.twentyseven_three);
            slot3Layout.setOnClickListener(new GridClickListener(SecondActivity.this, 1));

            slot4Layout = (LinearLayout) findViewById(R.id.twentyseven_four);
            slot4Layout.setOnClickListener(new GridClickListener(SecondActivity.this, 2));

        } else if (gridNum == 28) {
            slotCount = 4;
            inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            inflatedView = inflater.inflate(R.layout.twentyeight, null);
            layoutParams = new RelativeLayout.LayoutParams(screenLayout.getLayoutParams().width, screenLayout.getLayoutParams().height);
            screenLayout.addView(inflatedView, layoutParams);
            slot1Layout = (LinearLayout) findViewById(R.id.twentyeight_one);
            // Grids 28 to 30 bind every slot directly with a GridClickListener and use no chaining
            // helper at all.
            slot1Layout.setOnClickListener(new GridClickListener(SecondActivity.this, 3));
            slot2Layout = (LinearLayout) findViewById(R.id.twentyeight_two);
            slot2Layout.setOnClickListener(new GridClickListener(SecondActivity.this, 4));
            slot3Layout = (LinearLayout) findViewById(R.id.twentyeight_three);
            slot3Layout.setOnClickListener(new GridClickListener(SecondActivity.this, 6));
            slot4Layout = (LinearLayout) findViewById(R.id.twentyeight_four);
            slot4Layout.setOnClickListener(new GridClickListener(SecondActivity.this, 7));

        } else if (gridNum == 29) {
            slotCount = 4;
            inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            inflatedView = inflater.inflate(R.layout.twentynine, null);

            layoutParams = new RelativeLayout.LayoutParams(screenLayout.getLayoutParams().width, screenLayout.getLayoutParams().height);
            screenLayout.addView(inflatedView, layoutParams);
            slot1Layout = (LinearLayout) findViewById(R.id.twentynine_one);
            slot1Layout.setOnClickListener(new GridClickListener(SecondActivity.this, 8));
            slot2Layout = (LinearLayout) findViewById(R.id.twentynine_two);
            slot2Layout.setOnClickListener(new GridClickListener(SecondActivity.this, 9));
            slot3Layout = (LinearLayout) findViewById(R.id.twentynine_three);
            slot3Layout.setOnClickListener(new GridClickListener(SecondActivity.this, 10));
            slot4Layout = (LinearLayout) findViewById(R.id.twentynine_four);
            slot4Layout.setOnClickListener(new GridClickListener(SecondActivity.this, 11));

        } else if (gridNum == 30) {
            slotCount = 4;
            inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            inflatedView = inflater.inflate(R.layout.thirty, null);
            layoutParams = new RelativeLayout.LayoutParams(screenLayout.getLayoutParams().width, screenLayout.getLayoutParams().height);
            screenLayout.addView(inflatedView, layoutParams);

            slot1Layout = (LinearLayout) findViewById(R.id.thirty_one);
            slot1Layout.setOnClickListener(new GridClickListener(SecondActivity.this, 12));
            slot2Layout = (LinearLayout) findViewById(R.id.thirty_two);
            slot2Layout.setOnClickListener(new GridClickListener(SecondActivity.this, 13));
            slot3Layout = (LinearLayout) findViewById(R.id.thirty_three);
            slot3Layout.setOnClickListener(new GridClickListener(SecondActivity.this, 14));
            slot4Layout = (LinearLayout) findViewById(R.id.thirty_four);
            slot4Layout.setOnClickListener(new GridClickListener(SecondActivity.this, 15));

        } else if (gridNum == 31) {
            slotCount = 4;
            inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            inflatedView = inflater.inflate(R.layout.thirtyone, null);
            layoutParams = new RelativeLayout.LayoutParams(screenLayout.getLayoutParams().width, screenLayout.getLayoutParams().height);
            screenLayout.addView(inflatedView, layoutParams);

            slot1Layout = (LinearLayout) findViewById(R.id.thirtyone_one);
            slot2Layout = (LinearLayout) PathUtils.bindPhaseClick(SecondActivity.this, 0, slot1Layout, R.id.thirtyone_two);
            slot3Layout = (LinearLayout) PathUtils.bindPhaseClick(SecondActivity.this, 1, slot2Layout, R.id.thirtyone_three);
            slot4Layout = (LinearLayout) PathUtils.bindPhaseClick(SecondActivity.this, 2, slot3Layout, R.id.thirtyone_four);
            slot4Layout.setOnClickListener(new PhaseClickListener(SecondActivity.this, 3));

        } else if (gridNum == 32) {
            slotCount = 4;
            inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            inflatedView = inflater.inflate(R.layout.thirtytwo, null);

            layoutParams = new RelativeLayout.LayoutParams(screenLayout.getLayoutParams().width, screenLayout.getLayoutParams().height);
            screenLayout.addView(inflatedView, layoutParams);

            slot1Layout = (LinearLayout) findViewById(R.id.thirtytwo_one);
            slot2Layout = (LinearLayout) PathUtils.bindPhaseClick(SecondActivity.this, 4, slot1Layout, R.id.thirtytwo_two);
            slot3Layout = (LinearLayout) PathUtils.bindPhaseClick(SecondActivity.this, 5, slot2Layout, R.id.thirtytwo_three);
            slot4Layout = (LinearLayout) PathUtils.bindPhaseClick(SecondActivity.this, 6, slot3Layout, R.id.thirtytwo_four);
            slot4Layout.setOnClickListener(new PhaseClickListener(SecondActivity.this, 7));

        } else if (gridNum == 33) {
            slotCount = 4;
            inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            inflatedView = inflater.inflate(R.layout.thirtythree, null);

            layoutParams = new RelativeLayout.LayoutParams(screenLayout.getLayoutParams().width, screenLayout.getLayoutParams().height);
            screenLayout.addView(inflatedView, layoutParams);
            slot1Layout = (LinearLayout) findViewById(R.id.thirtythree_one);
            slot2Layout = (LinearLayout) PathUtils.bindPhaseClick(SecondActivity.this, 8, slot1Layout, R.id.thirtythree_two);
            slot3Layout = (LinearLayout) PathUtils.bindPhaseClick(SecondActivity.this, 9, slot2Layout, R.id.thirtythree_three);
            slot4Layout = (LinearLayout) PathUtils.bindPhaseClick(SecondActivity.this, 11, slot3Layout, R.id.thirtythree_four);
            slot4Layout.setOnClickListener(new PhaseClickListener(SecondActivity.this, 12));

        } else if (gridNum == 34) {
            slotCount = 4;
            inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            inflatedView = inflater.inflate(R.layout.thirtyfour, null);
            layoutParams = new RelativeLayout.LayoutParams(screenLayout.getLayoutParams().width, screenLayout.getLayoutParams().height);
            screenLayout.addView(inflatedView, layoutParams);

            slot1Layout = (LinearLayout) findViewById(R.id.thirtyfour_one);
            slot2Layout = (LinearLayout) PathUtils.bindPhaseClick(SecondActivity.this, 13, slot1Layout, R.id.thirtyfour_two);
            slot3Layout = (LinearLayout) PathUtils.bindPhaseClick(SecondActivity.this, 14, slot2Layout, R.id.thirtyfour_three);
            slot4Layout = (LinearLayout) PathUtils.bindPhaseClick(SecondActivity.this, 15, slot3Layout, R.id.thirtyfour_four);
            slot4Layout.setOnClickListener(new PhaseClickListener(SecondActivity.this, 16));

        } else if (gridNum == 35) {
            slotCount = 4;
            inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            inflatedView = inflater.inflate(R.layout.thirtyfive, null);
            layoutParams = new RelativeLayout.LayoutParams(screenLayout.getLayoutParams().width, screenLayout.getLayoutParams().height);
            screenLayout.addView(inflatedView, layoutParams);

            slot1Layout = (LinearLayout) findViewById(R.id.thirtyfive_one);
            slot2Layout = (LinearLayout) PathUtils.bindPhaseClick(SecondActivity.this, 17, slot1Layout, R.id.thirtyfive_two);
            slot3Layout = (LinearLayout) PathUtils.bindPhaseClick(SecondActivity.this, 18, slot2Layout, R.id.thirtyfive_three);
            slot4Layout = (LinearLayout) PathUtils.bindPhaseClick(SecondActivity.this, 19, slot3Layout, R.id.thirtyfive_four);
            slot4Layout.setOnClickListener(new PhaseClickListener(SecondActivity.this, 20));

        } else if (gridNum == 36) {
            slotCount = 4;
            inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            inflatedView = inflater.inflate(R.layout.thirtysix, null);
            layoutParams = new RelativeLayout.LayoutParams(screenLayout.getLayoutParams().width, screenLayout.getLayoutParams().height);
            screenLayout.addView(inflatedView, layoutParams);

            slot1Layout = (LinearLayout) findViewById(R.id.thirtysix_one);
            slot2Layout = (LinearLayout) PathUtils.bindPhaseClick(SecondActivity.this, 22, slot1Layout, R.id.thirtysix_two);
            slot3Layout = (LinearLayout) PathUtils.bindPhaseClick(SecondActivity.this, 23, slot2Layout, R.id.thirtysix_three);
            slot4Layout = (LinearLayout) PathUtils.bindPhaseClick(SecondActivity.this, 24, slot3Layout, R.id.thirtysix_four);
            slot4Layout.setOnClickListener(new PhaseClickListener(SecondActivity.this, 25));

        } else if (gridNum == 37) {
            slotCount = 4;
            inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            inflatedView = inflater.inflate(R.layout.thirtyseven, null);
            layoutParams = new RelativeLayout.LayoutParams(screenLayout.getLayoutParams().width, screenLayout.getLayoutParams().height);
            screenLayout.addView(inflatedView, layoutParams);

            slot1Layout = (LinearLayout) findViewById(R.id.thirtyseven_one);
            slot2Layout = (LinearLayout) PathUtils.bindPhaseClick(SecondActivity.this, 26, slot1Layout, R.id.thirtyseven_two);
            slot3Layout = (LinearLayout) PathUtils.bindPhaseClick(SecondActivity.this, 27, slot2Layout, R.id.thirtyseven_three);
            slot4Layout = (LinearLayout) PathUtils.bindPhaseClick(SecondActivity.this, 28, slot3Layout, R.id.thirtyseven_four);
            slot4Layout.setOnClickListener(new PhaseClickListener(SecondActivity.this, 29));

        } else if (gridNum == 38) {
            slotCount = 4;
            inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            inflatedView = inflater.inflate(R.layout.thirtyeight, null);
            layoutParams = new RelativeLayout.LayoutParams(screenLayout.getLayoutParams().width, screenLayout.getLayoutParams().height);
            screenLayout.addView(inflatedView, layoutParams);

            slot1Layout = (LinearLayout) findViewById(R.id.thirtyeight_one);
            slot2Layout = (LinearLayout) PathUtils.bindStepClick(SecondActivity.this, 0, slot1Layout, R.id.thirtyeight_two);
            slot3Layout = (LinearLayout) PathUtils.bindStepClick(SecondActivity.this, 1, slot2Layout, R.id.thirtyeight_three);
            slot4Layout = (LinearLayout) PathUtils.bindStepClick(SecondActivity.this, 3, slot3Layout, R.id.thirtyeight_four);
            slot4Layout.setOnClickListener(new StepClickListener(SecondActivity.this, 4));

        } else if (gridNum == 39) {
            // Five-slot grids start here; allSlotsFilled then also requires slot5Path.
            slotCount = 5;
            inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            inflatedView = inflater.inflate(R.layout.thirtynine, null);
            layoutParams = new RelativeLayout.LayoutParams(screenLayout.getLayoutParams().width, screenLayout.getLayoutParams().height);
            screenLayout.addView(inflatedView, layoutParams);

            slot1Layout = (LinearLayout) findViewById(R.id.thirtynine_one);
            slot2Layout = (LinearLayout) PathUtils.bindStepClick(SecondActivity.this, 5, slot1Layout, R.id.thirtynine_two);
            slot3Layout = (LinearLayout) PathUtils.bindStepClick(SecondActivity.this, 6, slot2Layout, R.id.thirtynine_three);
            slot4Layout = (LinearLayout) PathUtils.bindStepClick(SecondActivity.this, 7, slot3Layout, R.id.thirtynine_four);
            slot5Layout = (LinearLayout) PathUtils.bindStepClick(SecondActivity.this, 8, slot4Layout, R.id.thirtynine_five);
            slot5Layout.setOnClickListener(new StepClickListener(SecondActivity.this, 9));

        } else if (gridNum == 40) {
            slotCount = 5;
            inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            inflatedView = inflater.inflate(R.layout.fourty, null);
            layoutParams = new RelativeLayout.LayoutParams(screenLayout.getLayoutParams().width, screenLayout.getLayoutParams().height);
            screenLayout.addView(inflatedView, layoutParams);
            slot1Layout = (LinearLayout) findViewById(R.id.fourty_one);
            slot2Layout = (LinearLayout) PathUtils.bindStepClick(SecondActivity.this, 10, slot1Layout, R.id.fourty_two);
            slot3Layout = (LinearLayout) PathUtils.bindStepClick(SecondActivity.this, 11, slot2Layout, R.id.fourty_three);
            slot4Layout = (LinearLayout) PathUtils.bindStepClick(SecondActivity.this, 12, slot3Layout, R.id.fourty_four);
            slot5Layout = (LinearLayout) PathUtils.bindStepClick(SecondActivity.this, 14, slot4Layout, R.id.fourty_five);
            slot5Layout.setOnClickListener(new StepClickListener(SecondActivity.this, 15));

        } else if (gridNum == 41) {
            slotCount = 5;
            inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            inflatedView = inflater.inflate(R.layout.fourtyone, null);
            layoutParams = new RelativeLayout.LayoutParams(screenLayout.getLayoutParams().width, screenLayout.getLayoutParams().height);
            screenLayout.addView(inflatedView, layoutParams);

            slot1Layout = (LinearLayout) findViewById(R.id.fourtyone_one);
            slot2Layout = (LinearLayout) PathUtils.bindStepClick(SecondActivity.this, 16, slot1Layout, R.id.fourtyone_two);
            slot3Layout = (LinearLayout) PathUtils.bindStepClick(SecondActivity.this, 17, slot2Layout, R.id.fourtyone_three);
            slot4Layout = (LinearLayout) PathUtils.bindStepClick(SecondActivity.this, 18, slot3Layout, R.id.fourtyone_four);
            slot5Layout = (LinearLayout) PathUtils.bindStepClick(SecondActivity.this, 19, slot4Layout, R.id.fourtyone_five);
            slot5Layout.setOnClickListener(new StepClickListener(SecondActivity.this, 20));

        } else if (gridNum == 42) {
            slotCount = 5;
            inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

            inflatedView = inflater.inflate(R.layout.fourtytwo, null);
            layoutParams = new RelativeLayout.LayoutParams(screenLayout.getLayoutParams().width, screenLayout.getLayoutParams().height);
            screenLayout.addView(inflatedView, layoutParams);
            slot1Layout = (LinearLayout) findViewById(R.id.fourtytwo_one);
            slot2Layout = (LinearLayout) PathUtils.bindStepClick(SecondActivity.this, 21, slot1Layout, R.id.fourtytwo_two);
            slot3Layout = (LinearLayout) PathUtils.bindStepClick(SecondActivity.this, 22, slot2Layout, R.id.fourtytwo_three);
            slot4Layout = (LinearLayout) PathUtils.bindStepClick(SecondActivity.this, 23, slot3Layout, R.id.fourtytwo_four);
            slot5Layout = (LinearLayout) PathUtils.bindStepClick(SecondActivity.this, 25, slot4Layout, R.id.fourtytwo_five);
            slot5Layout.setOnClickListener(new StepClickListener(SecondActivity.this, 26));

        } else if (gridNum == 43) {
            slotCount = 5;
            inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            inflatedView = inflater.inflate(R.layout.fourtythree, null);

            layoutParams = new RelativeLayout.LayoutParams(screenLayout.getLayoutParams().width, screenLayout.getLayoutParams().height);
            screenLayout.addView(inflatedView, layoutParams);

            slot1Layout = (LinearLayout) findViewById(R.id.fourtythree_one);
            slot2Layout = (LinearLayout) PathUtils.bindStepClick(SecondActivity.this, 27, slot1Layout, R.id.fourtythree_two);
            slot3Layout = (LinearLayout) PathUtils.bindStepClick(SecondActivity.this, 28, slot2Layout, R.id.fourtythree_three);
            slot4Layout = (LinearLayout) PathUtils.bindStepClick(SecondActivity.this, 29, slot3Layout, R.id.fourtythree_four);
            // Grid 43 switches helpers for the last link: slots 2 to 4 come from bindStepClick and
            // slot 5 from bindModeClick.
            slot5Layout = (LinearLayout) PathUtils.bindModeClick(SecondActivity.this, 0, slot4Layout, R.id.fourtythree_five);
            slot5Layout.setOnClickListener(new SecondModeClickListener(SecondActivity.this, 1));

        } else if (gridNum == 44) {
            slotCount = 5;
            inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            inflatedView = inflater.inflate(R.layout.fourtyfour, null);
            layoutParams = new RelativeLayout.LayoutParams(screenLayout.getLayoutParams().width, screenLayout.getLayoutParams().height);
            screenLayout.addView(inflatedView, layoutParams);
            slot1Layout = (LinearLayout) findViewById(R.id.fourtyfour_one);
            slot2Layout = (LinearLayout) PathUtils.bindModeClick(SecondActivity.this, 2, slot1Layout, R.id.fourtyfour_two);
            slot3Layout = (LinearLayout) PathUtils.bindModeClick(SecondActivity.this, 3, slot2Layout, R.id.fourtyfour_three);
            slot4Layout = (LinearLayout) PathUtils.bindModeClick(SecondActivity.this, 4, slot3Layout, R.id.fourtyfour_four);
            slot5Layout = (LinearLayout) PathUtils.bindModeClick(SecondActivity.this, 6, slot4Layout, R.id.fourtyfour_five);
            slot5Layout.setOnClickListener(new SecondModeClickListener(SecondActivity.this, 7));

        } else if (gridNum == 45) {
            slotCount = 5;
            inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            inflatedView = inflater.inflate(R.layout.fourtyfive, null);

            layoutParams = new RelativeLayout.LayoutParams(screenLayout.getLayoutParams().width, screenLayout.getLayoutParams().height);
            screenLayout.addView(inflatedView, layoutParams);

            slot1Layout = (LinearLayout) findViewById(R.id.fourtyfive_one);
            slot2Layout = (LinearLayout) PathUtils.bindModeClick(SecondActivity.this, 8, slot1Layout, R.id.fourtyfive_two);
            slot3Layout = (LinearLayout) PathUtils.bindModeClick(SecondActivity.this, 9, slot2Layout, R.id.fourtyfive_three);
            slot4Layout = (LinearLayout) PathUtils.bindModeClick(SecondActivity.this, 10, slot3Layout, R.id.fourtyfive_four);
            slot5Layout = (LinearLayout) PathUtils.bindModeClick(SecondActivity.this, 11, slot4Layout, R.id.fourtyfive_five);
            slot5Layout.setOnClickListener(new SecondModeClickListener(SecondActivity.this, 12));

        }
    }

    /**
     * Apply margin to all grid slots
     *
     * @param margin Margin value in pixels
     */
    public final void applyGridMargins(int margin) {
        // Every branch expects setupGridLayout to have run for the same gridNumber, since it
        // dereferences each slot it touches. The cast also requires each slot's parent to be a
        // LinearLayout, or it throws ClassCastException.
        LinearLayout.LayoutParams params;
        int gridNum = gridNumber;
        // Slot 1 gets all four sides in every grid except 7; later slots get three or two sides,
        // and any side not set keeps its value from the layout file. Example with margin 1 in grid
        // 2: slot 1 gets 1 px on every side, slot 2 gets 1 px on top, bottom and right and keeps
        // its layout's left margin.
        if (gridNum == 1) {
            params = (LinearLayout.LayoutParams) slot1Layout.getLayoutParams();
            setAllMargins(params, margin);
            // Writing the params back requests a new layout pass; changing the fields alone does
            // not ask the view to be measured again.
            slot1Layout.setLayoutParams(params);
        } else if (gridNum == 2) {
            params = (LinearLayout.LayoutParams) slot1Layout.getLayoutParams();
            setAllMargins(params, margin);
            slot1Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot2Layout.getLayoutParams();
            setTopBottomRightMargins(params, margin);
            slot2Layout.setLayoutParams(params);
        } else if (gridNum == 3) {
            params = (LinearLayout.LayoutParams) slot1Layout.getLayoutParams();
            setAllMargins(params, margin);
            slot1Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot2Layout.getLayoutParams();
            setLeftBottomRightMargins(params, margin);
            slot2Layout.setLayoutParams(params);
        } else if (gridNum == 4) {
            params = (LinearLayout.LayoutParams) slot1Layout.getLayoutParams();
            setAllMargins(params, margin);
            slot1Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot2Layout.getLayoutParams();
            setLeftBottomRightMargins(params, margin);
            slot2Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot3Layout.getLayoutParams();
            setLeftBottomRightMargins(params, margin);
            slot3Layout.setLayoutParams(params);
        } else if (gridNum == 5) {
            params = (LinearLayout.LayoutParams) slot1Layout.getLayoutParams();
            setAllMargins(params, margin);
            slot1Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot2Layout.getLayoutParams();
            setTopBottomRightMargins(params, margin);
            slot2Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot3Layout.getLayoutParams();
            setTopBottomRightMargins(params, margin);
            slot3Layout.setLayoutParams(params);
        } else if (gridNum == 6) {
            params = (LinearLayout.LayoutParams) slot1Layout.getLayoutParams();
            setAllMargins(params, margin);
            slot1Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot2Layout.getLayoutParams();
            setTopBottomRightMargins(params, margin);
            slot2Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot3Layout.getLayoutParams();
            setLeftBottomRightMargins(params, margin);
            slot3Layout.setLayoutParams(params);
        } else if (gridNum == 7) {
            // Grid 7 is the only branch where slot 1 gets no bottom margin: just left, top and
            // right.
            params = (LinearLayout.LayoutParams) slot1Layout.getLayoutParams();
            params.leftMargin = margin;
            params.topMargin = margin;
            params.rightMargin = margin;
            slot1Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot2Layout.getLayoutParams();
            setAllMargins(params, margin);
            slot2Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot3Layout.getLayoutParams();
            setTopBottomRightMargins(params, margin);
            slot3Layout.setLayoutParams(params);
        } else if (gridNum == 8) {
            params = (LinearLayout.LayoutParams) slot1Layout.getLayoutParams();
            setAllMargins(params, margin);
            slot1Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot2Layout.getLayoutParams();
            setLeftBottomRightMargins(params, margin);
            slot2Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot3Layout.getLayoutParams();
            setTopBottomRightMargins(params, margin);
            slot3Layout.setLayoutParams(params);
        } else if (gridNum == 9) {
            params = (LinearLayout.LayoutParams) slot1Layout.getLayoutParams();
            setAllMargins(params, margin);
            slot1Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot2Layout.getLayoutParams();
            setTopBottomRightMargins(params, margin);
            slot2Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot3Layout.getLayoutParams();
            // Here and in many other grids the last slot gets only bottom and right, keeping its
            // top and left margins from the layout.
            params.bottomMargin = margin;
            params.rightMargin = margin;
            slot3Layout.setLayoutParams(params);
        } else if (gridNum == 10) {
            params = (LinearLayout.LayoutParams) slot1Layout.getLayoutParams();
            setAllMargins(params, margin);
            slot1Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot2Layout.getLayoutParams();
            setLeftBottomRightMargins(params, margin);
            slot2Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot3Layout.getLayoutParams();
            setTopBottomRightMargins(params, margin);
            slot3Layout.setLayoutParams(params);
        } else if (gridNum == 11) {
            params = (LinearLayout.LayoutParams) slot1Layout.getLayoutParams();
            setAllMargins(params, margin);
            slot1Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot2Layout.getLayoutParams();
            setTopBottomRightMargins(params, margin);
            slot2Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot3Layout.getLayoutParams();
            params.bottomMargin = margin;
            params.rightMargin = margin;
            slot3Layout.setLayoutParams(params);
        } else if (gridNum == 12) {
            params = (LinearLayout.LayoutParams) slot1Layout.getLayoutParams();
            setAllMargins(params, margin);
            slot1Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot2Layout.getLayoutParams();
            setTopBottomRightMargins(params, margin);
            slot2Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot3Layout.getLayoutParams();
            setLeftBottomRightMargins(params, margin);
            slot3Layout.setLayoutParams(params);
        } else if (gridNum == 13) {
            params = (LinearLayout.LayoutParams) slot1Layout.getLayoutParams();
            setAllMargins(params, margin);
            slot1Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot2Layout.getLayoutParams();
            setLeftBottomRightMargins(params, margin);
            slot2Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot3Layout.getLayoutParams();
            params.bottomMargin = margin;
            params.rightMargin = margin;
            slot3Layout.setLayoutParams(params);
        } else if (gridNum == 14) {
            params = (LinearLayout.LayoutParams) slot1Layout.getLayoutParams();
            setAllMargins(params, margin);
            slot1Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot2Layout.getLayoutParams();
            setTopBottomRightMargins(params, margin);
            slot2Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot3Layout.getLayoutParams();
            params.bottomMargin = margin;
            params.rightMargin = margin;
            slot3Layout.setLayoutParams(params);
        } else if (gridNum == 15) {
            params = (LinearLayout.LayoutParams) slot1Layout.getLayoutParams();
            setAllMargins(params, margin);
            slot1Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot2Layout.getLayoutParams();
            setLeftBottomRightMargins(params, margin);
            slot2Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot3Layout.getLayoutParams();
            setTopBottomRightMargins(params, margin);
            slot3Layout.setLayoutParams(params);
        } else if (gridNum == 16) {
            params = (LinearLayout.LayoutParams) slot1Layout.getLayoutParams();
            setAllMargins(params, margin);
            slot1Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot2Layout.getLayoutParams();
            setTopBottomRightMargins(params, margin);
            slot2Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot3Layout.getLayoutParams();
            setLeftBottomRightMargins(params, margin);
            slot3Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot4Layout.getLayoutParams();
            params.bottomMargin = margin;
            params.rightMargin = margin;
            slot4Layout.setLayoutParams(params);
        } else if (gridNum == 17) {
            params = (LinearLayout.LayoutParams) slot1Layout.getLayoutParams();
            setAllMargins(params, margin);
            slot1Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot2Layout.getLayoutParams();
            setLeftBottomRightMargins(params, margin);
            slot2Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot3Layout.getLayoutParams();
            params.bottomMargin = margin;
            params.rightMargin = margin;
            slot3Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot4Layout.getLayoutParams();
            setLeftBottomRightMargins(params, margin);
            slot4Layout.setLayoutParams(params);
        } else if (gridNum == 18) {
            params = (LinearLayout.LayoutParams) slot1Layout.getLayoutParams();
            setAllMargins(params, margin);
            slot1Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot2Layout.getLayoutParams();
            setTopBottomRightMargins(params, margin);
            slot2Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot3Layout.getLayoutParams();
            setLeftBottomRightMargins(params, margin);
            slot3Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot4Layout.getLayoutParams();
            setLeftBottomRightMargins(params, margin);
            slot4Layout.setLayoutParams(params);
        } else if (gridNum == 19) {
            params = (LinearLayout.LayoutParams) slot1Layout.getLayoutParams();
            setAllMargins(params, margin);
            slot1Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot2Layout.getLayoutParams();
            setLeftBottomRightMargins(params, margin);
            slot2Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot3Layout.getLayoutParams();
            setLeftBottomRightMargins(params, margin);
            slot3Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot4Layout.getLayoutParams();
            setTopBottomRightMargins(params, margin);
            slot4Layout.setLayoutParams(params);
        } else if (gridNum == 20) {
            params = (LinearLayout.LayoutParams) slot1Layout.getLayoutParams();
            setAllMargins(params, margin);
            slot1Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot2Layout.getLayoutParams();
            setTopBottomRightMargins(params, margin);
            slot2Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot3Layout.getLayoutParams();
            setTopBottomRightMargins(params, margin);
            slot3Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot4Layout.getLayoutParams();
            setLeftBottomRightMargins(params, margin);
            slot4Layout.setLayoutParams(params);
        } else if (gridNum == 21) {
            params = (LinearLayout.LayoutParams) slot1Layout.getLayoutParams();
            setAllMargins(params, margin);
            slot1Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot2Layout.getLayoutParams();
            setLeftBottomRightMargins(params, margin);
            slot2Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot3Layout.getLayoutParams();
            setLeftBottomRightMargins(params, margin);
            slot3Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot4Layout.getLayoutParams();
            params.bottomMargin = margin;
            params.rightMargin = margin;
            slot4Layout.setLayoutParams(params);
        } else if (gridNum == 22) {
            params = (LinearLayout.LayoutParams) slot1Layout.getLayoutParams();
            setAllMargins(params, margin);
            slot1Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot2Layout.getLayoutParams();
            setTopBottomRightMargins(params, margin);
            slot2Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot3Layout.getLayoutParams();
            params.bottomMargin = margin;
            params.rightMargin = margin;
            slot3Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot4Layout.getLayoutParams();
            setTopBottomRightMargins(params, margin);
            slot4Layout.setLayoutParams(params);
        } else if (gridNum == 23) {
            params = (LinearLayout.LayoutParams) slot1Layout.getLayoutParams();
            setAllMargins(params, margin);
            slot1Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot2Layout.getLayoutParams();
            setTopBottomRightMargins(params, margin);
            slot2Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot3Layout.getLayoutParams();
            params.bottomMargin = margin;
            params.rightMargin = margin;
            slot3Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot4Layout.getLayoutParams();
            params.bottomMargin = margin;
            params.rightMargin = margin;
            slot4Layout.setLayoutParams(params);
        } else if (gridNum == 24) {
            params = (LinearLayout.LayoutParams) slot1Layout.getLayoutParams();
            setAllMargins(params, margin);
            slot1Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot2Layout.getLayoutParams();
            setLeftBottomRightMargins(params, margin);
            slot2Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot3Layout.getLayoutParams();
            setTopBottomRightMargins(params, margin);
            slot3Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot4Layout.getLayoutParams();
            setTopBottomRightMargins(params, margin);
            slot4Layout.setLayoutParams(params);
        } else if (gridNum == 25) {
            params = (LinearLayout.LayoutParams) slot1Layout.getLayoutParams();
            setAllMargins(params, margin);
            slot1Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot2Layout.getLayoutParams();
            setTopBottomRightMargins(params, margin);
            slot2Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot3Layout.getLayoutParams();
            setTopBottomRightMargins(params, margin);
            slot3Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot4Layout.getLayoutParams();
            params.bottomMargin = margin;
            params.rightMargin = margin;
            slot4Layout.setLayoutParams(params);
        } else if (gridNum == 26) {
            params = (LinearLayout.LayoutParams) slot1Layout.getLayoutParams();
            setAllMargins(params, margin);
            slot1Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot2Layout.getLayoutParams();
            setTopBottomRightMargins(params, margin);
            slot2Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot3Layout.getLayoutParams();
            setTopBottomRightMargins(params, margin);
            slot3Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot4Layout.getLayoutParams();
            setTopBottomRightMargins(params, margin);
            slot4Layout.setLayoutParams(params);
        } else if (gridNum == 27) {
            params = (LinearLayout.LayoutParams) slot1Layout.getLayoutParams();
            setAllMargins(params, margin);
            slot1Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot2Layout.getLayoutParams();
            setLeftBottomRightMargins(params, margin);
            slot2Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot3Layout.getLayoutParams();
            setLeftBottomRightMargins(params, margin);
            slot3Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot4Layout.getLayoutParams();
            setLeftBottomRightMargins(params, margin);
            slot4Layout.setLayoutParams(params);
        } else if (gridNum == 28) {
            params = (LinearLayout.LayoutParams) slot1Layout.getLayoutParams();
            setAllMargins(params, margin);
            slot1Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot2Layout.getLayoutParams();
            setLeftBottomRightMargins(params, margin);
            slot2Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot3Layout.getLayoutParams();
            params.bottomMargin = margin;
            params.rightMargin = margin;
            slot3Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot4Layout.getLayoutParams();
            params.bottomMargin = margin;
            params.rightMargin = margin;
            slot4Layout.setLayoutParams(params);
        } else if (gridNum == 29) {
            params = (LinearLayout.LayoutParams) slot1Layout.getLayoutParams();
            setAllMargins(params, margin);
            slot1Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot2Layout.getLayoutParams();
            setLeftBottomRightMargins(params, margin);
            slot2Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot3Layout.getLayoutParams();
            setTopBottomRightMargins(params, margin);
            slot3Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot4Layout.getLayoutParams();
            params.bottomMargin = margin;
            params.rightMargin = margin;
            slot4Layout.setLayoutParams(params);
        } else if (gridNum == 30) {
            params = (LinearLayout.LayoutParams) slot1Layout.getLayoutParams();
            setAllMargins(params, margin);
            slot1Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot2Layout.getLayoutParams();
            setLeftBottomRightMargins(params, margin);
            slot2Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot3Layout.getLayoutParams();
            setTopBottomRightMargins(params, margin);
            slot3Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot4Layout.getLayoutParams();
            params.bottomMargin = margin;
            params.rightMargin = margin;
            slot4Layout.setLayoutParams(params);
        } else if (gridNum == 31) {
            params = (LinearLayout.LayoutParams) slot1Layout.getLayoutParams();
            setAllMargins(params, margin);
            slot1Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot2Layout.getLayoutParams();
            setTopBottomRightMargins(params, margin);
            slot2Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot3Layout.getLayoutParams();
            setLeftBottomRightMargins(params, margin);
            slot3Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot4Layout.getLayoutParams();
            params.bottomMargin = margin;
            params.rightMargin = margin;
            slot4Layout.setLayoutParams(params);
        } else if (gridNum == 32) {
            params = (LinearLayout.LayoutParams) slot1Layout.getLayoutParams();
            setAllMargins(params, margin);
            slot1Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot2Layout.getLayoutParams();
            setTopBottomRightMargins(params, margin);
            slot2Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot3Layout.getLayoutParams();
            setLeftBottomRightMargins(params, margin);
            slot3Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot4Layout.getLayoutParams();
            params.bottomMargin = margin;
            params.rightMargin = margin;
            slot4Layout.setLayoutParams(params);
        } else if (gridNum == 33) {
            params = (LinearLayout.LayoutParams) slot1Layout.getLayoutParams();
            setAllMargins(params, margin);
            slot1Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot2Layout.getLayoutParams();
            setTopBottomRightMargins(params, margin);
            slot2Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot3Layout.getLayoutParams();
            params.bottomMargin = margin;
            params.rightMargin = margin;
            slot3Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot4Layout.getLayoutParams();
            setTopBottomRightMargins(params, margin);
            slot4Layout.setLayoutParams(params);
        } else if (gridNum == 34) {
            params = (LinearLayout.LayoutParams) slot1Layout.getLayoutParams();
            setAllMargins(params, margin);
            slot1Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot2Layout.getLayoutParams();
            setTopBottomRightMargins(params, margin);
            slot2Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot3Layout.getLayoutParams();
            params.bottomMargin = margin;
            params.rightMargin = margin;
            slot3Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot4Layout.getLayoutParams();
            setTopBottomRightMargins(params, margin);
            slot4Layout.setLayoutParams(params);
        } else if (gridNum == 35) {
            params = (LinearLayout.LayoutParams) slot1Layout.getLayoutParams();
            setAllMargins(params, margin);
            slot1Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot2Layout.getLayoutParams();
            setLeftBottomRightMargins(params, margin);
            slot2Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot3Layout.getLayoutParams();
            params.bottomMargin = margin;
            params.rightMargin = margin;
            slot3Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot4Layout.getLayoutParams();
            params.bottomMargin = margin;
            params.rightMargin = margin;
            slot4Layout.setLayoutParams(params);
        } else if (gridNum == 36) {
            params = (LinearLayout.LayoutParams) slot1Layout.getLayoutParams();
            setAllMargins(params, margin);
            slot1Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot2Layout.getLayoutParams();
            setTopBottomRightMargins(params, margin);
            slot2Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot3Layout.getLayoutParams();
            params.bottomMargin = margin;
            params.rightMargin = margin;
            slot3Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot4Layout.getLayoutParams();
            setLeftBottomRightMargins(params, margin);
            slot4Layout.setLayoutParams(params);
        } else if (gridNum == 37) {
            params = (LinearLayout.LayoutParams) slot1Layout.getLayoutParams();
            setAllMargins(params, margin);
            slot1Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot2Layout.getLayoutParams();
            setLeftBottomRightMargins(params, margin);
            slot2Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot3Layout.getLayoutParams();
            setLeftBottomRightMargins(params, margin);
            slot3Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot4Layout.getLayoutParams();
            setTopBottomRightMargins(params, margin);
            slot4Layout.setLayoutParams(params);
        } else if (gridNum == 38) {
            params = (LinearLayout.LayoutParams) slot1Layout.getLayoutParams();
            setAllMargins(params, margin);
            slot1Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot2Layout.getLayoutParams();
            setLeftBottomRightMargins(params, margin);
            slot2Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot3Layout.getLayoutParams();
            setLeftBottomRightMargins(params, margin);
            slot3Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot4Layout.getLayoutParams();
            params.bottomMargin = margin;
            params.rightMargin = margin;
            slot4Layout.setLayoutParams(params);
        } else if (gridNum == 39) {
            params = (LinearLayout.LayoutParams) slot1Layout.getLayoutParams();
            setAllMargins(params, margin);
            slot1Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot2Layout.getLayoutParams();
            setTopBottomRightMargins(params, margin);
            slot2Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot3Layout.getLayoutParams();
            setTopBottomRightMargins(params, margin);
            slot3Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot4Layout.getLayoutParams();
            setLeftBottomRightMargins(params, margin);
            slot4Layout.setLayoutParams(params);
            // Five-slot branches also set slot5Layout, which only grids 39 to 45 assign.
            params = (LinearLayout.LayoutParams) slot5Layout.getLayoutParams();
            params.bottomMargin = margin;
            params.rightMargin = margin;
            slot5Layout.setLayoutParams(params);
        } else if (gridNum == 40) {
            params = (LinearLayout.LayoutParams) slot1Layout.getLayoutParams();
            setAllMargins(params, margin);
            slot1Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot2Layout.getLayoutParams();
            setLeftBottomRightMargins(params, margin);
            slot2Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot3Layout.getLayoutParams();
            setLeftBottomRightMargins(params, margin);
            slot3Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot4Layout.getLayoutParams();
            setTopBottomRightMargins(params, margin);
            slot4Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot5Layout.getLayoutParams();
            params.bottomMargin = margin;
            params.rightMargin = margin;
            slot5Layout.setLayoutParams(params);
        } else if (gridNum == 41) {
            params = (LinearLayout.LayoutParams) slot1Layout.getLayoutParams();
            setAllMargins(params, margin);
            slot1Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot2Layout.getLayoutParams();
            setTopBottomRightMargins(params, margin);
            slot2Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot3Layout.getLayoutParams();
            setLeftBottomRightMargins(params, margin);
            slot3Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot4Layout.getLayoutParams();
            params.bottomMargin = margin;
            params.rightMargin = margin;
            slot4Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot5Layout.getLayoutParams();
            params.bottomMargin = margin;
            params.rightMargin = margin;
            slot5Layout.setLayoutParams(params);
        } else if (gridNum == 42) {
            params = (LinearLayout.LayoutParams) slot1Layout.getLayoutParams();
            setAllMargins(params, margin);
            slot1Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot2Layout.getLayoutParams();
            setTopBottomRightMargins(params, margin);
            slot2Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot3Layout.getLayoutParams();
            setTopBottomRightMargins(params, margin);
            slot3Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot4Layout.getLayoutParams();
            setLeftBottomRightMargins(params, margin);
            slot4Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot5Layout.getLayoutParams();
            params.bottomMargin = margin;
            params.rightMargin = margin;
            slot5Layout.setLayoutParams(params);
        } else if (gridNum == 43) {
            params = (LinearLayout.LayoutParams) slot1Layout.getLayoutParams();
            setAllMargins(params, margin);
            slot1Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot2Layout.getLayoutParams();
            setTopBottomRightMargins(params, margin);
            slot2Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot3Layout.getLayoutParams();
            setLeftBottomRightMargins(params, margin);
            slot3Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot4Layout.getLayoutParams();
            setLeftBottomRightMargins(params, margin);
            slot4Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot5Layout.getLayoutParams();
            params.bottomMargin = margin;
            params.rightMargin = margin;
            slot5Layout.setLayoutParams(params);
        } else if (gridNum == 44) {
            params = (LinearLayout.LayoutParams) slot1Layout.getLayoutParams();
            setAllMargins(params, margin);
            slot1Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot2Layout.getLayoutParams();
            setLeftBottomRightMargins(params, margin);
            slot2Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot3Layout.getLayoutParams();
            params.bottomMargin = margin;
            params.rightMargin = margin;
            slot3Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot4Layout.getLayoutParams();
            params.bottomMargin = margin;
            params.rightMargin = margin;
            slot4Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot5Layout.getLayoutParams();
            setLeftBottomRightMargins(params, margin);
            slot5Layout.setLayoutParams(params);
        } else if (gridNum == 45) {
            params = (LinearLayout.LayoutParams) slot1Layout.getLayoutParams();
            setAllMargins(params, margin);
            slot1Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot2Layout.getLayoutParams();
            setLeftBottomRightMargins(params, margin);
            slot2Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot3Layout.getLayoutParams();
            setTopBottomRightMargins(params, margin);
            slot3Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot4Layout.getLayoutParams();
            params.bottomMargin = margin;
            params.rightMargin = margin;
            slot4Layout.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) slot5Layout.getLayoutParams();
            params.bottomMargin = margin;
            params.rightMargin = margin;
            slot5Layout.setLayoutParams(params);
        }
    }

    /**
     * Prepares the export rather than running it: it creates the output and temp folders, names
     * the output file, renders each image slot as it looks on screen to a PNG and shows a Yes/No
     * dialog. SaveConfirmListener receives the colour string, while the slot paths and
     * videoOutputPath stay in the activity's fields.
     */
    public final void showSaveDialog() {
        File dir;
        // Ensure directories exist
        dir = new File(baseDir);
        // mkdirs results are not checked; if a folder cannot be created the PNG writes below fail
        // and saveBitmapPng only prints the error.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        dir = new File(externalTempDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Generate output video path
        videoOutputPath = (baseDir + System.currentTimeMillis()) + ".mp4";
        // Convert background color to hex string
        final int colorWithoutAlpha = backgroundColor & 0xFFFFFF;
        // Example: backgroundColor 0xFFF7FAFA masked with 0xFFFFFF gives 0xF7FAFA, and the format
        // pads to six upper-case hex digits, so the value is "#F7FAFA"; pure blue would give
        // "#0000FF".
        final String value = String.format("#%06X", colorWithoutAlpha);
        // Process slot1 if it's an image
        if (slot1Path != null && (slot1Path.endsWith(".png") || slot1Path.endsWith(".jpg") || slot1Path.endsWith(".jpeg") || slot1Path.endsWith(".bmp") || slot1Path.endsWith(".PNG") || slot1Path.endsWith(".JPG") || slot1Path.endsWith(".JPEG") || slot1Path.endsWith(".BMP"))) {
            // Only paths ending in one of the listed image suffixes are rendered; video paths and
            // any other suffix pass through unchanged. The drawing cache captures the slot with
            // the user's zoom, rotation and position applied, over the white slot background.
            slot1Layout.setDrawingCacheEnabled(true);
            // getDrawingCache can return null, for example when the view has no size yet;
            // saveBitmapPng then only prints the error and the slot path still moves to the
            // snapshot name.
            Bitmap drawingCache = slot1Layout.getDrawingCache();
            // The snapshot names s1.png to s5.png are fixed, so each save overwrites the previous
            // snapshots. Because the new path ends in ".png", a later call renders the slot again
            // from the screen.
            String savePath1 = externalTempDir + "s1.png";
            saveBitmapPng(savePath1, drawingCache);
            slot1Path = savePath1;
            // The cache bitmap is dropped once its PNG is written; drawing-cache mode itself stays
            // enabled on the view.
            slot1Layout.destroyDrawingCache();
            System.gc();
        }

        // Process slot2 if it's an image
        if (slot2Path != null && (slot2Path.endsWith(".png") || slot2Path.endsWith(".jpg") || slot2Path.endsWith(".jpeg") || slot2Path.endsWith(".bmp") || slot2Path.endsWith(".PNG") || slot2Path.endsWith(".JPG") || slot2Path.endsWith(".JPEG") || slot2Path.endsWith(".BMP"))) {
            slot2Layout.setDrawingCacheEnabled(true);
            Bitmap drawingCache = slot2Layout.getDrawingCache();
            String savePath2 = externalTempDir + "s2.png";
            saveBitmapPng(savePath2, drawingCache);
            slot2Path = savePath2;
            slot2Layout.destroyDrawingCache();
            System.gc();
        }

        // Process slot3 if it's an image
        if (slot3Path != null && (slot3Path.endsWith(".png") || slot3Path.endsWith(".jpg") || slot3Path.endsWith(".jpeg") || slot3Path.endsWith(".bmp") || slot3Path.endsWith(".PNG") || slot3Path.endsWith(".JPG") || slot3Path.endsWith(".JPEG") || slot3Path.endsWith(".BMP"))) {
            slot3Layout.setDrawingCacheEnabled(true);
            Bitmap drawingCache = slot3Layout.getDrawingCache();
            String savePath3 = externalTempDir + "s3.png";
            saveBitmapPng(savePath3, drawingCache);
            slot3Path = savePath3;
            slot3Layout.destroyDrawingCache();
            System.gc();
        }

        // Process slot4 if it's an image
        if (slot4Path != null && (slot4Path.endsWith(".png") || slot4Path.endsWith(".jpg") || slot4Path.endsWith(".jpeg") || slot4Path.endsWith(".bmp") || slot4Path.endsWith(".PNG") || slot4Path.endsWith(".JPG") || slot4Path.endsWith(".JPEG") || slot4Path.endsWith(".BMP"))) {
            slot4Layout.setDrawingCacheEnabled(true);
            Bitmap drawingCache = slot4Layout.getDrawingCache();
            String savePath4 = externalTempDir + "s4.png";
            saveBitmapPng(savePath4, drawingCache);
            slot4Path = savePath4;
            slot4Layout.destroyDrawingCache();
            System.gc();
        }

        // Process slot5 if it's an image
        if (slot5Path != null && (slot5Path.endsWith(".png") || slot5Path.endsWith(".jpg") || slot5Path.endsWith(".jpeg") || slot5Path.endsWith(".bmp") || slot5Path.endsWith(".PNG") || slot5Path.endsWith(".JPG") || slot5Path.endsWith(".JPEG") || slot5Path.endsWith(".BMP"))) {
            slot5Layout.setDrawingCacheEnabled(true);
            Bitmap drawingCache = slot5Layout.getDrawingCache();
            final String savePath5 = externalTempDir + "s5.png";
            saveBitmapPng(savePath5, drawingCache);
            slot5Path = savePath5;
            slot5Layout.destroyDrawingCache();
            System.gc();
        }
        // Show confirmation dialog
        try {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SecondActivity.this);
            alertDialogBuilder.setMessage("Are you sure want to Save Video ?");
            alertDialogBuilder.setCancelable(true);

            // Only the Yes button gets the colour string; the integer arguments of both listeners
            // are passed as given.
            alertDialogBuilder.setPositiveButton("Yes", new SaveConfirmListener(1, SecondActivity.this, value));
            alertDialogBuilder.setNegativeButton("No", new SaveCancelListener(3, SecondActivity.this));
            // create alert dialog
            AlertDialog alertDialog = alertDialogBuilder.create();
            // If building or showing the dialog throws, the catch below drops it, while the
            // snapshots and the new videoOutputPath already written remain.
            alertDialog.show();
        } catch (Exception e) {
        }
    }

    public final void showProgressDialog() {
        // Uses the context field, so it must run after onCreate. Back presses and outside taps
        // cannot cancel this dialog, so it stays until code dismisses it through progressDialog.
        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle("Downloading file");
        progressDialog.setMessage("please wait.");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * closeMenu is unboxed, so a null value throws. Views are looked up after show(), which works
     * because setContentView has already inflated them. The banner height is 55% of
     * NetworkAwareApplication.defaultHeight, so a value of 1920 gives 1056.
     */
    public final void showAppPromoDialog(String title, String description, String promoPackage, int bannerRes, int iconRes, Boolean closeMenu) {
        if (closeMenu) {
            adHelper.toggleMenu();
        }
        // A full-screen, no-title theme whose window background is then made transparent, so only
        // the views of the promo layout are drawn.
        Dialog dialog = new Dialog(SecondActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ColorDrawable transparentDrawable = new ColorDrawable(Color.TRANSPARENT);
        dialog.getWindow().setBackgroundDrawable(transparentDrawable);
        dialog.setContentView(R.layout.k7531_37);
        dialog.setCancelable(true);
        dialog.show();

        View dialog_main = dialog.findViewById(R.id.main);
        View dialogtop = dialog.findViewById(R.id.lintop);
        View dialogbottom = dialog.findViewById(R.id.linbottom);
        View btninstall = dialog.findViewById(R.id.btninstall);
        // The root view takes the full NetworkAwareApplication.defaultHeight; the banner's share
        // of it is set further down.
        dialog_main.getLayoutParams().height = NetworkAwareApplication.defaultHeight;
        ImageView imgbnr = (ImageView) dialog.findViewById(R.id.imgbanner);
        ImageView icn = (ImageView) dialog.findViewById(R.id.icons);
        TextView txt_appname = (TextView) dialog.findViewById(R.id.txt_appname);
        TextView txt_dis = (TextView) dialog.findViewById(R.id.txt_dis);

        imgbnr.setImageResource(bannerRes);
        icn.setImageResource(iconRes);
        txt_appname.setText(title);
        txt_dis.setText(description);
        imgbnr.getLayoutParams().height = NetworkAwareApplication.defaultHeight * 55 / 100;
        // Taps on the top and bottom areas both close the dialog; DismissOnClickListener receives
        // 0 and 1 for them.
        dialogbottom.setOnClickListener(new DismissOnClickListener(dialog, 0));
        dialogtop.setOnClickListener(new DismissOnClickListener(dialog, 1));
        // promoPackage is passed unchanged to the install handler along with the dialog.
        btninstall.setOnClickListener(new InstallClickListener(SecondActivity.this, dialog, promoPackage, 5));
    }

    /**
     * Removes a folder tree depth-first. Each child is emptied first, then looked up in the
     * external video table by its path: an indexed file is deleted through the content resolver,
     * anything else is deleted directly and a media scan is requested for it. The root is deleted
     * last with File.delete, which only removes a directory once it is empty; a plain-file root
     * skips the loop.
     */
    public final void deleteMediaRecursively(File rootFile) {
        if (rootFile.isDirectory()) {
            // listFiles returns null for a directory that cannot be listed, and the length read
            // then throws; onDestroy's catch absorbs that.
            File[] children = rootFile.listFiles();
            int childCount = children.length;
            for (int index = 0; index < childCount; index++) {
                String[] selectionArgs = new String[1];
                File child = children[index];
                deleteMediaRecursively(child);
                String filePath = child.getPath();
                selectionArgs[0] = filePath;
                String[] projection = new String[]{"_id"};
                Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                ContentResolver contentResolver = getContentResolver();
                // The path is bound through "?" rather than placed in the selection text, so
                // quotes or other characters in file names do not break the query.
                Cursor cursor = contentResolver.query(uri, projection, "_data = ?", selectionArgs, null);
                if (cursor.moveToFirst()) {
                    // Only the first matching row is read and deleted.
                    long id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                    contentResolver.delete(ContentUris.withAppendedId(uri, id), null, null);
                } else {
                    // Folders reach this branch too, since they have no row in the video table; by
                    // now the recursive call has emptied them, so the direct delete removes them.
                    new File(filePath).delete();
                    TimeFormat scanCallbackHolder = new TimeFormat(12);

                    Context ctx = context;
                    int androidVersion = sdkVersion;
                    File file = new File(filePath);

                    // This runs only if the delete above left the path in place; a successful
                    // delete skips the scan entirely.
                    if (file.exists()) {
                        Intent intent;
                        // Above API 18 a direct scan of the path and a MEDIA_SCANNER_SCAN_FILE
                        // broadcast are both sent; up to 18 only a MEDIA_MOUNTED broadcast for the
                        // whole movies folder. The two checks cover disjoint ranges, so exactly
                        // one of them runs.
                        if (androidVersion > 18) {
                            MediaScannerConnection.scanFile(ctx, new String[]{file.toString()}, null,
                                    new ScanCompletedHandler(1, scanCallbackHolder));
                            intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                            intent.setData(Uri.fromFile(file));
                            ctx.sendBroadcast(intent);
                        }

                        if (androidVersion <= 18) {
                            intent = new Intent("android.intent.action.MEDIA_MOUNTED", Uri.parse("file://" + MyApplication.moviesFolder.getAbsolutePath()));
                            ctx.sendBroadcast(intent);
                        }
                    }
                }
                // The cursor is closed after each child in both branches, so at most one cursor is
                // open at a time.
                cursor.close();
            }
        }
        rootFile.delete();
    }

    // Positions the action popup above or below the anchor and picks its animation
    public final void showAnchoredPopup(View anchorView) {
        // WRAP_CONTENT sizes the popup window and is also the
        // value handed to measure() below.
        int wrapContent = ViewGroup.LayoutParams.WRAP_CONTENT;

        // menuPopup.rootView is the popup's content view set in onCreate, not the tapped view.
        // Without it the window has nothing to show, so this fails before any sizing.
        if (menuPopup.rootView == null)
            throw new IllegalStateException(
                    "setContentView was not called with a view to display.");

        // A non-null background together with setOutsideTouchable(true) below lets a tap outside
        // the window dismiss it.
        menuPopup.popupWindow.setBackgroundDrawable(new BitmapDrawable());
        menuPopup.popupWindow.setWidth(wrapContent);
        menuPopup.popupWindow.setHeight(wrapContent);
        menuPopup.popupWindow.setTouchable(true);
        menuPopup.popupWindow.setFocusable(true);
        menuPopup.popupWindow.setOutsideTouchable(true);
        // The content view is set again on every show, so a rootView assigned after onCreate is
        // picked up here.
        menuPopup.popupWindow.setContentView(menuPopup.rootView);
        menuPopup.skipDismiss = false;

        int[] location = new int[2];

        // The rectangle holds the anchor's bounds in screen coordinates, and all later placement
        // compares it against the full display size.
        anchorView.getLocationOnScreen(location);
        Rect anchorRect = new Rect(location[0],
                location[1],
                location[0] + anchorView.getWidth(),
                location[1] + anchorView.getHeight());
        menuPopup.contentLayout.measure(wrapContent, wrapContent);

        // menuHeight comes from the measure pass above and decides whether the scroll area has to
        // shrink.
        int menuHeight = menuPopup.contentLayout.getMeasuredHeight();
        // menuPopup.rootWidth holds the content width. It is measured once
        // while it is 0, as onCreate sets it, and then reused on every later show. Items added
        // after the first show therefore do not change the width estimate.
        if (menuPopup.rootWidth == 0)
            menuPopup.rootWidth = menuPopup.contentLayout
                    .getMeasuredWidth();
        // The full display width and height in pixels, read on every show.
        int currentScreenWidth = menuPopup.windowManager.getDefaultDisplay()
                .getWidth();
        int currentScreenHeight = menuPopup.windowManager
                .getDefaultDisplay().getHeight();
        int estimatedMenuWidth = menuPopup.rootWidth;

        int x;
        // Example: display width 1080, anchor left 900 and width 100, menu width 300: 900 + 300
        // exceeds 1080, so x = 900 - (300 - 100) = 700 and the popup's right edge lines up with
        // the anchor's; a negative result is clamped to 0.
        if (anchorRect.left + estimatedMenuWidth > currentScreenWidth) {
            // Popup is too wide: move it to the left
            x = anchorRect.left
                    - (estimatedMenuWidth - anchorView.getWidth());
            if (x < 0)
                x = 0;
        } else {
            // A menu narrower than the anchor is centred on it. Example: anchor left 100 and width
            // 500, menu 300: centerX is 350 and x = 350 - 150 = 200; otherwise x is the anchor's
            // left edge.
            if (anchorView.getWidth() > menuPopup.rootWidth)
                x = anchorRect.centerX() - menuPopup.rootWidth / 2;
            else
                x = anchorRect.left;
        }
        // Arrow offset inside the popup: in the first example centerX 950 minus x 700 gives 250,
        // and the arrow's left margin becomes 250 minus half its width.
        int arrowPos = anchorRect.centerX() - x;
        // Room above is the anchor's top edge and room below is the display height minus its
        // bottom edge. Example: display height 1920, anchor top 1500 and bottom 1600: 1500 above
        // against 320 below.
        int spaceAbove = anchorRect.top;
        int spaceBelow = currentScreenHeight - anchorRect.bottom;
        // Ties go below the anchor, since onTop needs strictly more room above.
        boolean onTop = spaceAbove > spaceBelow;
        // Default y for a menu below the anchor is the anchor's bottom edge.
        int y = anchorRect.bottom;

        // Below the anchor, a menu taller than the room left has its scroll area cut to that room,
        // so it scrolls instead of running off the screen.
        if (!onTop) {
            // On bottom
            if (menuHeight > spaceBelow) {
                // Not enough space. Reduce size of scrollview
                menuPopup.scrollView.getLayoutParams().height = spaceBelow;
            }
        } else {
            // On top
            if (menuHeight > spaceAbove) {
                // Not enough space: Reduce size of scrollview
                menuPopup.scrollView.getLayoutParams().height = spaceAbove - anchorView.getHeight();
                // A menu too tall for the room above is pinned 15 px from the top of the screen.
                y = 15;
            } else {
                // When it fits, the menu's bottom meets the anchor's top: anchor top 1500 and menu
                // height 400 give y = 1100.
                y = spaceAbove - menuHeight;
            }
        }

        // onCreate stores the R.id.arrow_down view in arrowDown and the R.id.arrow_up view in
        // arrowUp. A menu above the anchor therefore shows arrow_down, and a menu below shows
        // arrow_up.
        int visibleArrow = onTop ? R.id.arrow_down : R.id.arrow_up;
        // Now show the correct arrow
        View arrowShow = visibleArrow == R.id.arrow_up ? menuPopup.arrowUp
                : menuPopup.arrowDown;
        View arrowHide = visibleArrow == R.id.arrow_up ? menuPopup.arrowDown
                : menuPopup.arrowUp;
        // Both arrows are taken to share arrowUp's measured width.
        int arrowWidth = menuPopup.arrowUp.getMeasuredWidth();
        arrowShow.setVisibility(View.VISIBLE);
        ViewGroup.MarginLayoutParams arrowParams = (ViewGroup.MarginLayoutParams) arrowShow
                .getLayoutParams();
        arrowParams.leftMargin = arrowPos - arrowWidth / 2;
        // The unused arrow is made invisible rather than gone, so it keeps its space in the popup
        // layout.
        arrowHide.setVisibility(View.INVISIBLE);
        // Horizontal point used only to pick the animation: the anchor's centre minus half the
        // arrow width.
        int left = anchorRect.centerX()
                - (menuPopup.arrowUp.getMeasuredWidth() / 2);

        // Choose the animation style
        boolean positionBased = true;
        // Each case calls setAnimationStyle several times, and only the last call before
        // showAtLocation counts. positionBased stays true for 1 to 5, so the block after the
        // switch overrides every style set here. Only an animStyle outside 1 to 5 skips the
        // position-based choice and leaves the window's current style.
        switch (menuPopup.animStyle) {
            case 1:
                menuPopup.popupWindow.setAnimationStyle(onTop ? R.style.Animations_PopUpMenu_Left
                        : R.style.Animations_PopDownMenu_Left);
                menuPopup.popupWindow.setAnimationStyle(onTop ? R.style.Animations_PopUpMenu_Right
                        : R.style.Animations_PopDownMenu_Right);
                menuPopup.popupWindow.setAnimationStyle(onTop ? R.style.Animations_PopUpMenu_Center
                        : R.style.Animations_PopDownMenu_Center);
                menuPopup.popupWindow.setAnimationStyle(onTop ? R.style.Animations_PopUpMenu_Reflect
                        : R.style.Animations_PopDownMenu_Reflect);
                break;
            case 2:
                menuPopup.popupWindow.setAnimationStyle(onTop ? R.style.Animations_PopUpMenu_Right
                        : R.style.Animations_PopDownMenu_Right);
                menuPopup.popupWindow.setAnimationStyle(onTop ? R.style.Animations_PopUpMenu_Center
                        : R.style.Animations_PopDownMenu_Center);
                menuPopup.popupWindow.setAnimationStyle(onTop ? R.style.Animations_PopUpMenu_Reflect
                        : R.style.Animations_PopDownMenu_Reflect);
                break;
            case 3:
                menuPopup.popupWindow.setAnimationStyle(onTop ? R.style.Animations_PopUpMenu_Center
                        : R.style.Animations_PopDownMenu_Center);
                menuPopup.popupWindow.setAnimationStyle(onTop ? R.style.Animations_PopUpMenu_Reflect
                        : R.style.Animations_PopDownMenu_Reflect);
                break;
            case 4:
                menuPopup.popupWindow.setAnimationStyle(onTop ? R.style.Animations_PopUpMenu_Reflect
                        : R.style.Animations_PopDownMenu_Reflect);
                break;
            case 5:
                break;
            default:
                positionBased = false;
                break;
        }
        if (positionBased) {
            // The display is split into quarters: with width 1080 the limit is 270, so left up to
            // 270 gives the Left style, 271 to 809 the Center style and 810 or more the Right
            // style.
            int quarterWidth = currentScreenWidth / 4;
            if (left <= quarterWidth)
                menuPopup.popupWindow.setAnimationStyle(onTop ? R.style.Animations_PopUpMenu_Left
                        : R.style.Animations_PopDownMenu_Left);
            else if (left > quarterWidth && left < quarterWidth * 3)
                menuPopup.popupWindow.setAnimationStyle(onTop ? R.style.Animations_PopUpMenu_Center
                        : R.style.Animations_PopDownMenu_Center);
            else
                menuPopup.popupWindow.setAnimationStyle(onTop ? R.style.Animations_PopUpMenu_Right
                        : R.style.Animations_PopDownMenu_Right);
        }
        // NO_GRAVITY makes x and y offsets from the screen's top-left corner, matching the
        // coordinates computed above.
        menuPopup.popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, x, y);

        // After the first show, animStyle changes from the 5 set in onCreate to 4. Both values
        // fall in the position-based range.
        menuPopup.animStyle = 4;
        // The activity records the last anchor size in its own fields, separate from
        // menuPopup.rootWidth.
        anchorHeight = anchorView.getHeight();
        anchorWidth = anchorView.getWidth();
    }

    public final void setupMenuViews() {
        // AdManager is created and attached before any lookup, so adHelper is set even if a later
        // lookup throws inside onCreate's try.
        adHelper = new AdManager(SecondActivity.this);
        adHelper.attachMenu();

        ImageView menuIcon = (ImageView) findViewById(R.id.Img_menu);
        // The menu icon gets its own SecondModeClickListener with the value 14; the entries below
        // all use onClick instead.
        menuIcon.setOnClickListener(new SecondModeClickListener(SecondActivity.this, 14));

        rateAppLayout = (LinearLayout) findViewById(R.id.lin_rateapp);
        shareAppLayout = (LinearLayout) findViewById(R.id.lin_shareapp);
        moreAppLayout = (LinearLayout) findViewById(R.id.lin_moreapp);
        ppLayout = (LinearLayout) findViewById(R.id.lin_pp);
        linePpView = findViewById(R.id.view_linepp);
        tile1Layout = (LinearLayout) findViewById(R.id.lin_1);
        tile2Layout = (LinearLayout) findViewById(R.id.lin_2);
        tile3Layout = (LinearLayout) findViewById(R.id.lin_3);
        tile4Layout = (LinearLayout) findViewById(R.id.lin_4);
        tile5Layout = (LinearLayout) findViewById(R.id.lin_5);
        tile6Layout = (LinearLayout) findViewById(R.id.lin_6);

        rateAppImage = (ImageView) findViewById(R.id.img_rateapp);
        moreAppImage = (ImageView) findViewById(R.id.img_moreapp);
        ppImage = (ImageView) findViewById(R.id.img_pp);
        shareAppImage = (ImageView) findViewById(R.id.img_shareapp);
        tile1Image = (ImageView) findViewById(R.id.img_1);
        tile2Image = (ImageView) findViewById(R.id.img_2);
        tile3Image = (ImageView) findViewById(R.id.img_3);
        tile4Image = (ImageView) findViewById(R.id.img_4);
        tile5Image = (ImageView) findViewById(R.id.img_5);
        tile6Image = (ImageView) findViewById(R.id.img_6);

        // Tile icons and labels are set in code; each tile's icon, label and promo text in onClick
        // belong together, so changing one tile means changing all three places.
        tile1Image.setImageResource(R.drawable.iconphotocollageshapemixer);
        tile2Image.setImageResource(R.drawable.icontextcollage);
        tile3Image.setImageResource(R.drawable.icon3dcube);
        tile4Image.setImageResource(R.drawable.iconaudiovideo);
        tile5Image.setImageResource(R.drawable.iconposter);
        tile6Image.setImageResource(R.drawable.iconbirthday);

        moreAppText = (TextView) findViewById(R.id.txt_moreapp);
        ppText = (TextView) findViewById(R.id.txt_pp);
        shareAppText = (TextView) findViewById(R.id.txt_shareapp);
        rateAppText = (TextView) findViewById(R.id.txt_rateapp);
        tile1Text = (TextView) findViewById(R.id.txt_1);
        tile2Text = (TextView) findViewById(R.id.txt_2);
        tile3Text = (TextView) findViewById(R.id.txt_3);
        tile4Text = (TextView) findViewById(R.id.txt_4);
        tile5Text = (TextView) findViewById(R.id.txt_5);
        tile6Text = (TextView) findViewById(R.id.txt_6);

        TextView accountName = (TextView) findViewById(R.id.txtacoutname);
        // The account name label is cleared to an empty string.
        accountName.setText("");

        tile1Text.setText("Photo Collage Shape Mixer");
        tile2Text.setText("Text Photo Collage");
        tile3Text.setText("3D Photo Live Wallpaper");
        tile4Text.setText("Audio Video Cutter");
        tile5Text.setText("Poster Maker with Photo");
        tile6Text.setText("Birthday Photo Collage");

        // Rows, icons and labels all register this activity, so onClick receives one of three ids
        // per entry and maps all three to the same branch.
        shareAppLayout.setOnClickListener(SecondActivity.this);
        rateAppLayout.setOnClickListener(SecondActivity.this);
        moreAppLayout.setOnClickListener(SecondActivity.this);
        ppLayout.setOnClickListener(SecondActivity.this);

        tile1Layout.setOnClickListener(SecondActivity.this);
        tile2Layout.setOnClickListener(SecondActivity.this);
        tile3Layout.setOnClickListener(SecondActivity.this);
        tile4Layout.setOnClickListener(SecondActivity.this);
        tile5Layout.setOnClickListener(SecondActivity.this);
        tile6Layout.setOnClickListener(SecondActivity.this);

        rateAppImage.setOnClickListener(SecondActivity.this);
        moreAppImage.setOnClickListener(SecondActivity.this);
        ppImage.setOnClickListener(SecondActivity.this);
        shareAppImage.setOnClickListener(SecondActivity.this);

        tile1Image.setOnClickListener(SecondActivity.this);
        tile2Image.setOnClickListener(SecondActivity.this);
        tile3Image.setOnClickListener(SecondActivity.this);
        tile4Image.setOnClickListener(SecondActivity.this);
        tile5Image.setOnClickListener(SecondActivity.this);
        tile6Image.setOnClickListener(SecondActivity.this);

        moreAppText.setOnClickListener(SecondActivity.this);
        ppText.setOnClickListener(SecondActivity.this);
        shareAppText.setOnClickListener(SecondActivity.this);
        rateAppText.setOnClickListener(SecondActivity.this);

        tile1Text.setOnClickListener(SecondActivity.this);
        tile2Text.setOnClickListener(SecondActivity.this);
        tile3Text.setOnClickListener(SecondActivity.this);
        tile4Text.setOnClickListener(SecondActivity.this);
        tile5Text.setOnClickListener(SecondActivity.this);
        tile6Text.setOnClickListener(SecondActivity.this);

        // The privacy row and its divider are made visible last, so an exception in an earlier
        // step leaves them as the layout file defines them.
        linePpView.setVisibility(View.VISIBLE);
        ppLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The four blocks below are separate if statements. The request codes 200, 291 and 300
        // differ, so at most one of the first three runs, and a cancelled crop is handled by the
        // last block.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == videoRequestCode && resultCode == Activity.RESULT_OK) {
            // Without a result intent there is no URI to resolve, so the import stops with a
            // toast.
            if (data == null) {
                Toast.makeText(context, "unsupported media file", Toast.LENGTH_SHORT).show();
                return;
            }
            Uri videoFilePath = data.getData();
            String pathVideoFile = null;
            if (videoFilePath.toString().endsWith(".mp4") || videoFilePath.toString().endsWith(".avi") || videoFilePath.toString().endsWith(".3gp") || videoFilePath.toString().endsWith(".mkv")
                    || videoFilePath.toString().endsWith(".MP4") || videoFilePath.toString().endsWith(".AVI") || videoFilePath.toString().endsWith(".3GP") || videoFilePath.toString().endsWith(".MKV")) {
                try {
                    // URLDecoder turns escapes such as %3A and %2F back into ":" and "/", which
                    // the splits below depend on.
                    String str = URLDecoder.decode(videoFilePath.toString());
                    String[] uriParts = str.split("//");
                    // External-storage document URIs keep the part after the colon, relative to
                    // the storage root. Example: a decoded ".../document/primary:Movies/a.mp4"
                    // yields "Movies/a.mp4", and the path becomes the external storage directory
                    // plus "/Movies/a.mp4".
                    if (uriParts[1].startsWith("com.android.externalstorage.documents")) {
                        pathVideoFile = Environment.getExternalStorageDirectory() + "/" + uriParts[1].split(":")[1];
                    } else {
                        int indexSlash = uriParts[1].indexOf("/") + 1;
                        pathVideoFile = "/" + uriParts[1].substring(indexSlash);
                    }
                } catch (Exception e) {
                }
            } else {
                // Other URIs, such as content URIs without a suffix, are resolved through the DATA
                // column; any failure leaves the path null, which the check below reports.
                String[] dataProjection = {MediaStore.Video.Media.DATA};
                try (Cursor dataCursor = getContentResolver().query(videoFilePath, dataProjection, null, null, null)) {
                    // The first row is read; an empty result or a failed query throws and is
                    // caught, leaving the path null.
                    dataCursor.moveToFirst();
                    int dataColumn = dataCursor.getColumnIndex(dataProjection[0]);
                    pathVideoFile = dataCursor.getString(dataColumn); // Gets the String that is the path
                } catch (Exception e) {
                }
            }
            // Covers both a path that could not be resolved and one that resolved but has no
            // supported suffix.
            if (pathVideoFile == null || !(pathVideoFile.endsWith(".mp4") || pathVideoFile.endsWith(".avi") || pathVideoFile.endsWith(".3gp") || pathVideoFile.endsWith(".mkv")
                    || pathVideoFile.endsWith(".MP4") || pathVideoFile.endsWith(".AVI") || pathVideoFile.endsWith(".3GP") || pathVideoFile.endsWith(".MKV"))) {
                Toast.makeText(context, "Supports only mp4,3gp,mkv and avi formats..", Toast.LENGTH_SHORT).show();
                return;
            }
            // The frame probe only checks that the file can be decoded; the frame itself is
            // recycled once the import has been started.
            MediaMetadataRetriever mediaInfo = new MediaMetadataRetriever();
            Bitmap thumbVideo;
            try {
                mediaInfo.setDataSource(pathVideoFile);
                thumbVideo = mediaInfo.getFrameAtTime();
                // Width and height are read only to dereference the frame: a null frame throws
                // here and sends control to the retry.
                thumbVideo.getWidth();
                thumbVideo.getHeight();
            } catch (Exception e) {
                try {
                    // The retry asks for the frame at 1500 microseconds; a null frame there shows
                    // the toast and ends the import.
                    thumbVideo = mediaInfo.getFrameAtTime(1500L);
                    thumbVideo.getWidth();
                    thumbVideo.getHeight();
                } catch (NullPointerException on) {
                    Toast.makeText(context, "unsupported media file..", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // The retriever goes to VideoImportTask.releaseRetriever once the probe is done and is
            // not used again here.
            VideoImportTask.releaseRetriever(mediaInfo);
            try {
                // The task receives the resolved path through its constructor and starts with an
                // empty argument array; an exception while starting it is dropped.
                new VideoImportTask(SecondActivity.this, pathVideoFile, context).execute(new String[0]);
            } catch (Exception e) {
            }
            try {
                // The probe frame is recycled only if it is not already; any error here is
                // dropped.
                if (!thumbVideo.isRecycled()) {
                    thumbVideo.recycle();
                    System.gc();
                }
            } catch (Exception e) {
            }
        }
        if (resultCode == Activity.RESULT_OK && requestCode == 291) {
            try {
                // Created once; callback and path are wired at creation so onImageChosen and
                // onError reach this activity.
                if (imageChooser == null) {
                    imageChooser = new ImageChooser(this);
                    imageChooser.callback = this;
                    imageChooser.path = chooserPath;
                }
                // Shown before processing starts; onImageChosen and onError close it.
                showProgressDialog();

                try {
                    // Only requestCode 291 gets this far, so processing runs only when the
                    // chooser's type is also 291. Any other type is reported through
                    // onError.
                    if (requestCode != imageChooser.type) {
                        imageChooser.onError("onActivityResult requestCode is different from the type the chooser was initialized with.");
                    } else if (requestCode != 291) {
                        if (requestCode == 294) {
                            ImageTask imageTask = new ImageTask(imageChooser.path, imageChooser.directory, imageChooser.enabled);
                            imageTask.listener = imageChooser;
                            imageTask.start();
                        }
                    } else {
                        // The picked data goes to the chooser, which copies the image and reports
                        // back through onImageChosen or onError.
                        imageChooser.processImageData(data);
                    }
                } catch (Exception e) {
                    // A throw during processing is passed to the chooser's onError with the
                    // exception message, which may be null.
                    imageChooser.onError(e.getMessage());
                }
            } catch (Exception e) {
                Toast.makeText(context, "image path not found..", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        if (resultCode == Activity.RESULT_OK && requestCode == cropRequestCode) {
            try {
                String path = data.getStringExtra("imagePath");
                // A missing "imagePath" extra stops with a toast and leaves every slot as it was;
                // a null data intent throws before this and is dropped silently by the outer
                // catch.
                if (path == null) {
                    Toast.makeText(context, "image path is empty..", Toast.LENGTH_SHORT).show();
                    return;
                }

                try {
                    // loadSlotImage wraps decode failures in a RuntimeException, which the catch
                    // turns into a toast; on success the path is already recorded for its slot.
                    loadSlotImage(path);
                    // The hint appears after the first successful load only.
                    if (showRotateHint) {
                        Toast.makeText(context, "Rotate,Zoom and Position your image by using finger touch.", Toast.LENGTH_LONG).show();
                        showRotateHint = false;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, "problem while loading cropped image file.", Toast.LENGTH_SHORT).show();
                    return;
                }

            } catch (Exception e) {
                return;
            }
        }
        // A cancelled crop still loads an "imagePath" extra if one comes back, without the hint
        // toast; a null intent throws inside the outer try and is dropped silently.
        if (requestCode == cropRequestCode && resultCode == Activity.RESULT_CANCELED) {
            try {
                String path = data.getStringExtra("imagePath");
                if (path == null) {
                    Toast.makeText(context, "image path is empty..", Toast.LENGTH_SHORT).show();
                    return;
                }

                try {
                    loadSlotImage(path);

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, "problem while loading cropped image file.", Toast.LENGTH_SHORT).show();
                }

            } catch (Exception e) {
            }
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must come before setContentView, which throws if the order is
        // reversed; the two flags keep the screen on and hide the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.second);

        // Initialize loading dialog
        try {
            // The dialog is only built here, not shown; a failure leaves it and loadingAnimation
            // null.
            createVideoDialog = new Dialog(SecondActivity.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

            createVideoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            createVideoDialog.setContentView(R.layout.dialog_create_video);
            createVideoDialog.setCancelable(false);

            loadingAnimation = (LottieAnimationView) createVideoDialog.findViewById(R.id.circleView);

        } catch (Exception e) {
        }

        // Initialize UI elements
        borderLayout = (LinearLayout) findViewById(R.id.lin_border);
        colorLayout = (LinearLayout) findViewById(R.id.lin_color);

        // Initialize selected paths array
        selectedPaths[0] = "";
        selectedPaths[1] = "";
        selectedPaths[2] = "";
        selectedPaths[3] = "";
        selectedPaths[4] = "";

        // Get screen dimensions
        DisplayMetrics displaymetrics = new DisplayMetrics();
        // Fills widthPixels for the default display; this width drives the square screen area and
        // the image sizes in loadSlotImage.
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        screenWidth = displaymetrics.widthPixels;

        // Set context and SDK version
        context = this;
        // context was assigned on the line above; from here on showProgressDialog, the toasts and
        // deleteMediaRecursively can use it. The API level is read once and kept for
        // deleteMediaRecursively.
        sdkVersion = Build.VERSION.SDK_INT;

        // Initialize FFmpeg
        ffmpeg = new FfmpegAndroid();

        // Create video and photo items for popup menu

        ThemeItem videoItem = new ThemeItem(videoItemId, "Select Video",
                getResources().getDrawable(R.drawable.addvideomain));

        // Both entries are marked selected, and addItem below is called for the video entry before
        // the photo entry.
        ThemeItem photoItem = new ThemeItem(photoItemId, "Select Photo",
                getResources().getDrawable(R.drawable.addmorephotos));

        setTitle(R.string.instructions);
        photoItem.selected = true;
        videoItem.selected = true;

        // The popup is assembled field by field. rootWidth starts at 0 so the first
        // showAnchoredPopup measures it, and animStyle starts at 5, which showAnchoredPopup later
        // changes to 4.
        menuPopup = new ActionPopup();
        menuPopup.popupWindow = new PopupWindow(SecondActivity.this);
        // The touch interceptor gets the value 2 and the popup itself.
        menuPopup.popupWindow.setTouchInterceptor(new PopupTouchInterceptor(2, menuPopup));
        menuPopup.windowManager = (WindowManager) SecondActivity.this.getSystemService(WINDOW_SERVICE);
        menuPopup.items = new ArrayList<>();
        menuPopup.rootWidth = 0;
        menuPopup.orientation = 1;
        menuPopup.inflater = (LayoutInflater) SecondActivity.this.getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, which leaves the root without layout params; the WRAP_CONTENT
        // params are therefore set explicitly below.
        menuPopup.contentLayout = (ViewGroup) menuPopup.inflater.inflate(R.layout.popup_vertical, null);
        menuPopup.itemContainer = (ViewGroup) menuPopup.contentLayout.findViewById(R.id.tracks);
        // showAnchoredPopup relies on this pairing: arrowDown is the arrow_down view and
        // arrowUp the arrow_up view.
        menuPopup.arrowDown = (ImageView) menuPopup.contentLayout.findViewById(R.id.arrow_down);
        menuPopup.arrowUp = (ImageView) menuPopup.contentLayout.findViewById(R.id.arrow_up);
        menuPopup.scrollView = (ScrollView) menuPopup.contentLayout.findViewById(R.id.scroller);
        menuPopup.contentLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // rootView is the popup's content view. showAnchoredPopup refuses to show while it is
        // null.
        menuPopup.rootView = menuPopup.contentLayout;
        menuPopup.popupWindow.setContentView(menuPopup.rootView);
        menuPopup.animStyle = 5;
        menuPopup.itemIndex = 0;
        // The two entries are added after every other popup field is set, video first and photo
        // second.
        menuPopup.addItem(videoItem);
        menuPopup.addItem(photoItem);
        menuPopup.host = new ColorChangeListener(SecondActivity.this);
        PopupActivityHolder popupHolder = new PopupActivityHolder(22, SecondActivity.this);
        // menuPopup itself is the window's dismiss listener. The PopupActivityHolder is stored on
        // menuPopup, not registered with the window.
        menuPopup.popupWindow.setOnDismissListener(menuPopup);
        menuPopup.activityHolder = popupHolder;

        // Setup main screen layout
        screenLayout = (RelativeLayout) findViewById(R.id.screen);
        // The square must be set before setupGridLayout, which copies these width and height
        // values into the grid's own params.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) screenLayout.getLayoutParams();
        layoutParams.width = screenWidth;
        layoutParams.height = screenWidth;
        screenLayout.setLayoutParams(layoutParams);

        // Create temp directory if it doesn't exist
        File tempDir = new File(internalTempDir);
        // The temp folder under the movies folder is created if missing; the mkdirs result is not
        // checked.
        if (!tempDir.exists()) {
            tempDir.mkdirs();
        }

        // Get grid number from intent and setup layout
        gridNumber = getIntent().getIntExtra("gridNum", 0);
        // A missing extra gives 0, which matches no grid: no layout is inflated, slotCount stays 0
        // and applyGridMargins does nothing.
        setupGridLayout();
        // Every slot starts with 1-pixel margins on the sides its grid branch sets.
        applyGridMargins(1);

        // Reset output path
        videoOutputPath = null;

        // Set up button click listeners
        LinearLayout colorButton = (LinearLayout) findViewById(R.id.color_btn);
        // The three bottom buttons all use GridClickListener, with the values 17, 18 and 21.
        colorButton.setOnClickListener(new GridClickListener(SecondActivity.this, 17));

        LinearLayout nextButton = (LinearLayout) findViewById(R.id.Next_btn);
        nextButton.setOnClickListener(new GridClickListener(SecondActivity.this, 18));

        LinearLayout borderButton = (LinearLayout) findViewById(R.id.border_btn);
        borderButton.setOnClickListener(new GridClickListener(SecondActivity.this, 21));

        // A failure inside setupMenuViews is swallowed, leaving the later menu fields null; the
        // grid and buttons above are already working by then.
        try {
            setupMenuViews();
        } catch (Exception e) {
        }
    }

    @Override
    public final void onBackPressed() {
        // Back first closes an open border panel, then an open colour panel; only with both hidden
        // does it leave, starting MainActivity and finishing instead of calling
        // super.onBackPressed.
        if (borderLayout.getVisibility() == View.VISIBLE) {
            borderLayout.setVisibility(View.GONE);
        } else if (colorLayout.getVisibility() == View.VISIBLE) {
            colorLayout.setVisibility(View.GONE);
        } else {
            try {
                // The dialog and export task are stopped before leaving; an exception here is
                // dropped and the activity still leaves.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                if (exportTask != null) {
                    exportTask.cancel(true);
                }
            } catch (Exception e) {
            }
            startActivity(new Intent(SecondActivity.this, MainActivity.class));
            finish();
        }
    }

    @Override
    public void onClick(View v) {

        // Each entry matches its row, icon and label ids. The rate, more-apps and share entries
        // close the side menu first and then start an external intent, dropping any exception,
        // such as no app being able to handle it.
        if (v.getId() == R.id.lin_rateapp || v.getId() == R.id.img_rateapp
                || v.getId() == R.id.txt_rateapp) {
            adHelper.toggleMenu();
            try {
                // The market URI names this app's own package, so it opens this app's listing.
                Uri uri = Uri
                        .parse("market://details?id=" + getPackageName());
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(myAppLinkToMarket);
            } catch (Exception e) {
            }
        } else if (v.getId() == R.id.lin_moreapp
                || v.getId() == R.id.img_moreapp
                || v.getId() == R.id.txt_moreapp) {
            adHelper.toggleMenu();
            try {
                Uri uri = Uri
                        .parse("market://search?q=pub:Example+Apps");
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(myAppLinkToMarket);
            } catch (Exception e) {
            }
        } else if (v.getId() == R.id.lin_shareapp
                || v.getId() == R.id.img_shareapp
                || v.getId() == R.id.txt_shareapp) {
            adHelper.toggleMenu();
            try {
                Intent intent = new Intent(Intent.ACTION_SEND);
                // The share intent carries plain text built from the app name and package name; if
                // starting it fails, a toast asks the user to try again.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setType("text/plain");
                String appName = getResources().getString(R.string.app_name);
                String shareText = appName
                        + ":-\nCreate Cool Video Collage & add music you want with this awesome app. Please download via below link. \nhttps://play.google.com/store/apps/details?id="
                        + getPackageName();
                intent.putExtra(Intent.EXTRA_TEXT, shareText);
                startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "Error , Please try Again", Toast.LENGTH_SHORT).show();
            }

        } else if (v.getId() == R.id.lin_pp
                || v.getId() == R.id.img_pp
                || v.getId() == R.id.txt_pp) {
            // The privacy entry needs a network connection; without one only a toast appears and
            // the side menu stays as it is.
            if (NetworkAwareApplication.isNetworkAvailable(getApplicationContext())) {
                adHelper.toggleMenu();
                Intent intent = new Intent(SecondActivity.this, PrivacyPocilyActivity.class);
                startActivity(intent);
            } else {
                Toast.makeText(getApplicationContext(), "Please check your internet connection !!!",
                        Toast.LENGTH_SHORT).show();
            }
        } else if (v.getId() == R.id.lin_1 || v.getId() == R.id.img_1
                || v.getId() == R.id.txt_1) {
            // Each tile opens the promo dialog with its own title, text, package name and images;
            // Boolean.TRUE makes the dialog close the side menu first.
            showAppPromoDialog("Photo Collage Shape Mixer",
                    "Shape Collage Photo Mixer is the best Photo Collages when you have a central subject and blocks of photos for theme you want to create photo collage.",
                    "shape.collage.maker.photo.frame.editor.pics.art.pic.mixer.app",
                    R.drawable.bannershapecollage, R.drawable.iconphotocollageshapemixer, Boolean.TRUE);

        } else if (v.getId() == R.id.lin_2 || v.getId() == R.id.img_2
                || v.getId() == R.id.txt_2) {
            showAppPromoDialog("Text Photo Collage",
                    "Create Picture Text, Fancy Name Text, Shape Collages, Cascading Photo Effect and PIP Photo Frame.",
                    "collage.text.photo.collage.maker.editing.photocollage.text.photo.editor",
                    R.drawable.bannertextcollage, R.drawable.icontextcollage, Boolean.TRUE);

        } else if (v.getId() == R.id.lin_3 || v.getId() == R.id.img_3
                || v.getId() == R.id.txt_3) {
            showAppPromoDialog("3D Photo Live Wallpaper",
                    "3D Photo Cube Live Wallpaper provides the different photo cube live wallpaper. You set your own photo in the cube and also give your photo to different effect.",
                    "photo.cube.live.wallpaper.collage.frame",
                    R.drawable.bannercube3d, R.drawable.icon3dcube, Boolean.TRUE);

        } else if (v.getId() == R.id.lin_4 || v.getId() == R.id.img_4
                || v.getId() == R.id.txt_4) {
            showAppPromoDialog("Audio Video Cutter",
                    "Audio video Mixer is one type of video editor app, using this app you can add or mix your favorite audio files to video files.",
                    "audio.video.mixer.video.editor",
                    R.drawable.bannneraudiovideo, R.drawable.iconaudiovideo, Boolean.TRUE);

        } else if (v.getId() == R.id.lin_5 || v.getId() == R.id.img_5
                || v.getId() == R.id.txt_5) {
            showAppPromoDialog("Poster Maker with Photo",
                    "Poster maker lets you chose any category of Poster and select the poster style. Create the poster by editing the Text of predesigned posters.",
                    "poster.maker.with.photo.poster.pip.collage.editor.magazine.mixer",
                    R.drawable.bannerpostercollage, R.drawable.iconposter, Boolean.TRUE);

        } else if (v.getId() == R.id.lin_6 || v.getId() == R.id.img_6
                || v.getId() == R.id.txt_6) {
            showAppPromoDialog("Birthday Photo Collage",
                    "Capture your special birthday moments with HAPPY BIRTHDAY PHOTO COLLAGE. You can combine ordinary photos into worth-share photo collages with perfect design layout for Social media.",
                    "happy.birthday.collage.birthday.photo.editor.collages.maker.pro",
                    R.drawable.bannnerbirthdaypro, R.drawable.iconbirthday, Boolean.TRUE);

        }
    }

    @Override
    public final void onDestroy() {
        // super runs first; the cleanup below does not depend on it.
        super.onDestroy();
        try {
            // The view tree under RelativeLayout1 is cleared first; if that throws, the dismiss
            // and cancel in the same try are skipped.
            recycleViewTree(findViewById(R.id.RelativeLayout1));
            System.gc();
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            if (exportTask != null) {
                exportTask.cancel(true);
            }
        } catch (Exception e) {
        }
        try {
            // The two chooser folders are deleted in a separate try, so they go even when the
            // cleanup above failed, while a failure on the first folder skips the second.
            deleteMediaRecursively(new File(MyApplication.moviesFolder.getAbsolutePath() + "/bichooser"));
            deleteMediaRecursively(new File(MyApplication.picturesFolder.getAbsolutePath() + "/bichooser"));
        } catch (Exception e) {
        }
    }

    @Override
    public final void onPause() {
        // These lifecycle overrides only call super.
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }
}
