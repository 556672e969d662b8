/*
 * Plays a chosen video in a square area sized to the screen width and lets the user pick an audio
 * track to add to it. The video path arrives as the "filepath" intent extra, and its thumbnail
 * stays as the view background while playback is stopped. A picked track comes back through
 * onActivityResult, which turns its URI into a file path by string parsing or content queries,
 * chosen by API level. It then copies the file into the music folder with spaces removed from its
 * name, checks that a MediaPlayer can prepare it in openTrimmer, and starts TrimAudio with request
 * code 5; the path that TrimAudio returns under "audioPath" becomes the selected track. A side
 * menu set up in setupViews sends rate, share, more-apps, privacy and promo clicks through
 * onClick.
 */
package teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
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

import app.share.InstallClickListener;
import app.share.MediaErrorListener;

import com.airbnb.lottie.LottieAnimationView;
import com.example.androidffmpeg.FfmpegAndroid;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;

import app.allevex.ui.AudioAddClickListener;
import app.allevex.ui.DialogCloseListener;
import app.allevex.ui.AudioMergeTask;
import app.allevex.ui.AdManager;
import app.allevex.ui.NetworkAwareApplication;
import app.allevex.ui.RequestCodes;

/**
 * Acts as the VideoView's completion listener and as the click listener for every side-menu entry;
 * the video, play, next and music buttons use separate AudioAddClickListener instances instead.
 */
public class AddAudio extends Activity implements MediaPlayer.OnCompletionListener, View.OnClickListener
{
    /**
     * Set to this in onCreate so listeners and dialogs created later can reach the activity
     * through a field.
     */
    public AddAudio activity;
    /**
     * audioPath holds the selection state: it is cleared at the start of every pick and keeps a
     * value only after the trimmer returns one; videoPath is read from the launching intent.
     */
    public String mergeVideoPath=null,videoPath=null,audioPath=null,mergeAudioPath=null;
    /**
     * Ends with a slash so a file name can be appended directly; picked tracks are copied into
     * this folder.
     */
    public final String audioDir=MyApplication.musicFolder.getAbsolutePath()+"/";
    public final String videoDir=MyApplication.moviesFolder.getAbsolutePath()+"/";
    public Button playButton;
    /**
     * Becomes true only when the launching intent carries a "filepath" extra.
     */
    public Boolean hasVideo=false;
    public FfmpegAndroid ffmpeg=null;
    public VideoView videoView;
    /**
     * Cached once; 16 decides between setBackground and setBackgroundDrawable, and 19 decides
     * which URI resolution branch runs.
     */
    public int sdkVersion;
    /**
     * Kept so resetPlayer can put the thumbnail back whenever playback is not running.
     */
    public BitmapDrawable thumbnailDrawable=null;
    
    public MediaController mediaController;
    
    /**
     * Used as both the width and the height of the parent layout, which makes the video area
     * square.
     */
    public int screenWidth=0;
    public boolean clickLocked = false;
    public static String mergedVideoPath;
    
    public Dialog loadingDialog;

    public LottieAnimationView loadingAnimation;

    /**
     * Null means no task; onBackPressed and onDestroy cancel it when it is set.
     */
    public AudioMergeTask mergeTask=null;
    
    public String audioFileName;
    public File audioFolder;
    public String[] mergeArgs;
   
    public Dialog noMusicDialog;

//promo dialog
    public LinearLayout linRateApp, linShareApp, linMoreApp, linPrivacyPolicy, linShapeCollage, linTextCollage, lin3DCube, linAudioVideo, linPoster, linBirthday;
    /**
     * Each menu entry has a layout, an image and a text view, and onClick treats a click on any of
     * the three as the same action.
     */
    public ImageView imgRateApp, imgMoreApp, imgPrivacyPolicy, imgShareApp, imgShapeCollage, imgTextCollage, img3DCube, imgAudioVideo, imgPoster, imgBirthday;
    public TextView txtRateApp, txtShareApp, txtMoreApp, txtPrivacyPolicy, txtShapeCollage, txtTextCollage, txt3DCube, txtAudioVideo, txtPoster, txtBirthday;

    //ads
    public AdManager adManager;

    /**
     * Made visible together with the privacy entry at the end of setupViews.
     */
    public View dividerPrivacy;


    /**
     * Streams src into dst through a 1024-byte buffer; a 2500-byte file is written as 1024, 1024
     * and 452 bytes, and read then returns -1, which ends the loop. Opening dst truncates any
     * existing file, try-with-resources closes both streams even when a read or write fails, and
     * the IOException reaches the caller.
     */
    public static void copyFile(File src, File dst) throws IOException
    {
        try (InputStream in = new FileInputStream(src))
        {
            try (OutputStream out = new FileOutputStream(dst))
            {
                byte[] buf = new byte[1024];
                int len;
                while ((len = in.read(buf)) > 0)
                {
                    out.write(buf, 0, len);
                }
            }
        }
    }
    /**
     * Window features are requested before setContentView because Android rejects
     * requestWindowFeature once content has been set.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Keeps the display on while the screen is open so playback is not interrupted by the
        // screen timeout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
        setContentView(R.layout.audioscreen);

        try
        {
            // Builds a non-cancelable fullscreen loading dialog that is not shown here; if
            // building it fails, the exception is swallowed and loadingDialog or loadingAnimation
            // stays null.
            loadingDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.setContentView(R.layout.dialog_create_video);
            loadingDialog.setCancelable(false);
            loadingAnimation = loadingDialog.findViewById(R.id.circleView);
        }
        catch (Exception e)
        {

        }
        sdkVersion=Build.VERSION.SDK_INT;
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        screenWidth=outMetrics.widthPixels;
        audioPath=null;
        activity=this;
        ffmpeg=new FfmpegAndroid();
        videoView=(VideoView)findViewById(R.id.videoplay);
        videoView.setOnCompletionListener(this);
        playButton=(Button)findViewById(R.id.play);
        LinearLayout nextButton=(LinearLayout)findViewById(R.id.nextbtn);
        LinearLayout audioButton=(LinearLayout)findViewById(R.id.audiobtn);
       
        RelativeLayout parentLayout=(RelativeLayout)findViewById(R.id.parent);
        
        // Reuses the parent's existing layout params; on a display 1080 pixels wide the parent
        // becomes 1080 by 1080.
        RelativeLayout.LayoutParams params=(RelativeLayout.LayoutParams)parentLayout.getLayoutParams();
        params.width=screenWidth;params.height=screenWidth;
        parentLayout.setLayoutParams(params);
        
        // A null extra means the screen has no video to work with, and it is closed below.
        videoPath=getIntent().getStringExtra("filepath");
        if(videoPath!=null)
        {
            hasVideo=true;
        }
        else
        {
            Toast.makeText(this,"No video selected to share.", Toast.LENGTH_LONG).show();
            // finish only schedules the close, so the rest of onCreate still runs after the toast.
            finish();
        }
        
        File file=new File(audioDir);
        // Creates the music folder up front so copies into it have a target.
        if(!file.exists())file.mkdirs();
        
        // MINI_KIND asks for the smaller thumbnail size, which is enough for a background.
        thumbnailDrawable=new BitmapDrawable(getResources(),ThumbnailUtils.createVideoThumbnail(videoPath,MediaStore.Images.Thumbnails.MINI_KIND));
        if(sdkVersion >= 16)videoView.setBackground(thumbnailDrawable);
        else videoView.setBackgroundDrawable(thumbnailDrawable);
        
        // mergedVideoPath is static, so it is shared by every instance and cleared on each creation.
        mergedVideoPath=null;
        // The controller is anchored to the video view and drives it; onCompletion and resetPlayer
        // hide it again.
        mediaController=new MediaController(this);
        mediaController.setAnchorView(videoView);
        mediaController.setMediaPlayer(videoView);
        // Each view gets its own listener instance tagged with a distinct code, 1 to 4 here and 0
        // for the menu image, so one listener class serves several buttons.
        videoView.setOnClickListener(new AudioAddClickListener(this, 1));
        
        nextButton.setOnClickListener(new AudioAddClickListener(this, 2)); // click event of next button
        
        videoView.setOnErrorListener(new MediaErrorListener());

        playButton.setOnClickListener(new AudioAddClickListener(this, 3));

        audioButton.setOnClickListener(new AudioAddClickListener(this, 4)); //click event of select music button
        // Any exception from setupViews is swallowed, so a failure there leaves some menu fields
        // null while the video screen stays usable.
        try
        {
            setupViews();
        }
        catch (Exception e)
        {
            
        }
    }

    /**
     * Handles two results: the audio picker under RequestCodes.AUDIO_REQUEST, and the trimmer
     * under code 5, which openTrimmer uses.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RequestCodes.AUDIO_REQUEST && resultCode == RESULT_OK) // call back event of select music button
        {
            // Clears the earlier track and the static merge output, so a new pick never reuses a
            // previous selection or merged file.
            audioPath = mergedVideoPath = null;
            if (data != null)
            {
                Uri uri = data.getData();
                // From API 19 the picker may return document URIs, so this branch tries path
                // parsing, then a media query, then a document-id lookup.
                if (sdkVersion >= 19)
                {
                    // The test runs on the raw URI string; the first test has no dot, so any URI
                    // ending in the letters mp3 passes, while the other formats need the dot.
                    if (uri.toString().endsWith("mp3") || uri.toString().endsWith(".m4a") || uri.toString().endsWith(".aac") || uri.toString().endsWith(".wav") || uri.toString().endsWith(".MP3") || uri.toString().endsWith(".M4A") || uri.toString().endsWith(".AAC") || uri.toString().endsWith(".WAV"))
                    {
                        try
                        {
                            String uriStr = URLDecoder.decode(uri.toString());
                            String[] dividedPath = uriStr.split("//");
                            if (dividedPath[1].startsWith("com.android.externalstorage.documents"))
                            {
                                String[] fileName = dividedPath[1].split(":");
                                audioPath = Environment.getExternalStorageDirectory() + "/" + fileName[1];
                            } else
                            {
                                audioPath = "/" + dividedPath[1].substring(dividedPath[1].indexOf("/") + 1);
                            }
                        }
                        catch (Exception e)
                        {
                            // A URI without "//" or without a colon throws an index error here,
                            // which leaves audioPath null so the fallback below runs.
                            audioPath = null;
                        }
                    } else
                    {
                        try
                        {
                            // Asks the URI's provider for its data column; any failure is
                            // swallowed and leaves audioPath null from the reset above, so the
                            // document-id lookup runs next.
                            Cursor cursor = managedQuery(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                            cursor.moveToFirst();
                            audioPath = cursor.getString(column_index);
                        }
                        catch (Exception e)
                        {

                        }

                    }
                    if (audioPath == null)
                    {
                        // A link that is no document, such as a media-store track with no path,
                        // throws here and ends in the "unsupported" toast.
                        try
                        {
                            String id = DocumentsContract.getDocumentId(uri);
                            // A document id such as "audio:42" is split at its colon, and "42" is
                            // used as the row id in the audio table.
                            id = id.split(":")[1];
                            String[] column = {MediaStore.Images.Media.DATA};
                            String sel = MediaStore.Images.Media._ID + "=?";
                            Cursor cursor = activity.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, column, sel, new String[]{id}, null);
                            // When no row matches, filePath stays an empty string rather than
                            // null, so it passes the null test and ends in the format toast
                            // instead of the unsupported one.
                            String filePath = "";
                            int columnIndex = cursor.getColumnIndex(column[0]);
                            if (cursor.moveToFirst())
                            {
                                filePath = cursor.getString(columnIndex);
                            }
                            cursor.close();
                            audioPath = filePath;
                        }
                        catch (Exception e)
                        {
                            audioPath = null;
                        }
                    }


                    // Three outcomes follow: no path gives the unsupported toast, a supported
                    // extension is copied and sent to the trimmer, and any other path gives the
                    // format toast.
                    if (audioPath == null)
                    {
                        Toast.makeText(activity, "unsupported media file", Toast.LENGTH_LONG).show();
                        audioPath = null;
                    } else if (audioPath.endsWith(".mp3") || audioPath.endsWith(".m4a") || audioPath.endsWith(".aac") || audioPath.endsWith(".wav") || audioPath.endsWith(".MP3") || audioPath.endsWith(".M4A") || audioPath.endsWith(".AAC") || audioPath.endsWith(".WAV"))
                    {
                        audioFolder = new File(audioDir);
                        if (!audioFolder.exists()) audioFolder.mkdirs();
                        // Keeps only the name after the last slash and strips spaces: "/sdcard/My
                        // Song.mp3" becomes "MySong.mp3" inside the music folder.
                        audioFileName = audioPath.substring(audioPath.lastIndexOf("/") + 1);
                        audioFileName = audioFileName.replace(" ", "");
                        try
                        {
                            // A failed copy is only logged; the path below still points at the
                            // intended copy, and if that file cannot be opened, openTrimmer shows
                            // its own toast instead of starting the trimmer.
                            copyFile(new File(audioPath), new File(audioFolder.getAbsolutePath() + "/" + audioFileName));
                        } catch (IOException e)
                        {
                            e.printStackTrace();
                        }

                        // The trimmer always gets the copy in the music folder, never the picked
                        // source file.
                        audioPath = audioFolder.getAbsolutePath() + "/" + audioFileName;
                        openTrimmer(audioPath);
                    } else
                    {
                        Toast.makeText(activity, "Audio format not supported,supports only MP3,M4A,AAC,WAV files", Toast.LENGTH_LONG).show();
                        audioPath = null;
                    }
                } else
                {
                    // Below API 19 only content and file schemes are handled; any other scheme
                    // leaves audioPath null and produces the unsupported toast.
                    if (uri.toString().startsWith("content") || uri.toString().startsWith("file"))
                    {
                        // Media-store URIs are resolved through the content resolver's data
                        // column.
                        if (uri.toString().startsWith("content://media"))
                        {
                            try
                            {
                                String[] proj = {MediaStore.Images.Media.DATA};
                                Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
                                try
                                {
                                    // Opens and closes a stream on the URI before the path is
                                    // read; an IOException here is only logged and the query
                                    // result is still used.
                                    getContentResolver().openInputStream(uri).close();
                                }
                                catch (IOException e)
                                {
                                    e.printStackTrace();
                                }
                                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                                cursor.moveToFirst();
                                audioPath = cursor.getString(column_index);
                                cursor.close();
                            }
                            catch (Exception e)
                            {
                                audioPath = null;
                            }
                        } else if (uri.toString().endsWith("mp3") || uri.toString().endsWith(".m4a") || uri.toString().endsWith(".aac") || uri.toString().endsWith(".wav") || uri.toString().endsWith(".MP3") || uri.toString().endsWith(".M4A") || uri.toString().endsWith(".AAC") || uri.toString().endsWith(".WAV"))
                        {
                            try
                            {
                                // Same parsing as in the API 19 branch: decode, split at "//",
                                // then either an external-storage colon path or the text after the
                                // first slash.
                                String[] dividedPath = URLDecoder.decode(uri.toString()).split("//");
                                if (dividedPath[1].startsWith("com.android.externalstorage.documents"))
                                {
                                    String[] fileName = dividedPath[1].split(":");
                                    audioPath = Environment.getExternalStorageDirectory() + "/" + fileName[1];
                                } else
                                {
                                    audioPath = "/" + dividedPath[1].substring(dividedPath[1].indexOf("/") + 1);
                                }
                            }
                            catch (Exception e)
                            {
                                audioPath = null;
                            }
                        }
                    }
                    // Same three outcomes as in the API 19 branch: unsupported toast, copy and
                    // trim, or format toast.
                    if (audioPath == null)
                    {
                        Toast.makeText(activity, "unsupported media file", Toast.LENGTH_LONG).show();
                        audioPath = null;
                    } else if (audioPath.endsWith(".mp3") || audioPath.endsWith(".m4a") || audioPath.endsWith(".aac") || audioPath.endsWith(".wav") || audioPath.endsWith(".MP3") || audioPath.endsWith(".M4A") || audioPath.endsWith(".AAC") || audioPath.endsWith(".WAV"))
                    {
                        audioFolder = new File(audioDir);
                        if (!audioFolder.exists()) audioFolder.mkdirs();
                        audioFileName = audioPath.substring(audioPath.lastIndexOf("/") + 1);
                        audioFileName = audioFileName.replace(" ", "");
                        try
                        {
                            copyFile(new File(audioPath), new File(audioFolder.getAbsolutePath() + "/" + audioFileName));
                        } catch (IOException e)
                        {
                            e.printStackTrace();
                        }

                        audioPath = audioFolder.getAbsolutePath() + "/" + audioFileName;
                        openTrimmer(audioPath);

                    } else
                    {
                        Toast.makeText(activity, "Audio format not supported,supports only MP3,M4A,AAC,WAV files", Toast.LENGTH_LONG).show();
                        audioPath = null;
                    }
                }
            }
            // the chosen track is only kept once the trimmer returns it
            audioPath = null;
        }
        else if(requestCode==5 && resultCode==RESULT_OK)//for music trimming
        {
            // The trimmer returns the path under "audioPath"; if data is null, the resulting
            // exception is caught and audioPath is cleared.
            try
            {
                Toast.makeText(getApplicationContext(), "Please Click Done Button to Add Your Music to Final Video", Toast.LENGTH_LONG).show();
                audioPath = data.getStringExtra("audioPath");
            }
            catch (Exception e)
            {
                audioPath = null;
            }
        }
        else if(requestCode==5 && resultCode==RESULT_CANCELED)//for music trimming
        {
            // A cancelled trim reads the same extra, so whatever path the trimmer sent back is
            // still kept as the selection.
            try
            {
                Toast.makeText(getApplicationContext(), "Please Click Done Button to Add Your Music to Final Video", Toast.LENGTH_LONG).show();
                audioPath = data.getStringExtra("audioPath");
            }
            catch (Exception e)
            {
                audioPath = null;
            }
        }
    }

    /**
     * When the video ends, the play button comes back and the controller is hidden, which matches
     * the state resetPlayer restores.
     */
    @Override
    public final void onCompletion(MediaPlayer mp) //player completion listener
    {
        playButton.setVisibility(View.VISIBLE);
        mediaController.setVisibility(View.GONE);
    }

    /**
     * Calls this when the activity is about to be destroyed.
     */
    @Override
    public final void onDestroy()
    {
        // The base class is torn down first; errors from cancelling the task or releasing views
        // are swallowed so destruction always finishes.
        super.onDestroy();
        try
        {
            // Cancels the task with true; a null field means there is nothing to cancel.
            if(mergeTask!=null) mergeTask.cancel(true);
            // Detaches drawable callbacks and empties every view group under the root layout; a
            // missing root throws here and is caught.
            releaseViews(findViewById(R.id.audioScreenLayout));
            System.gc();
        }
        catch (Exception e)
        {

        }
    }

    /**
     * Called when the activity has detected the user's press of the back key. The default implementation simply finishes the current activity, but you can override this to do whatever you want.
     */
    @Override
    public final void onBackPressed()
    {
        // The base call finishes the activity first, and any running merge task is cancelled
        // afterwards.
        super.onBackPressed();
        try
        {
            if(mergeTask!=null) mergeTask.cancel(true);
        }
        catch (Exception e)
        {

        }
    }




    /**
     * Prepares the file synchronously in a throwaway MediaPlayer as a playability check; if
     * setDataSource or prepare throws, a toast is shown and the trimmer is not started. The player
     * is released after the try, so it is freed on both paths, and request code 5 matches the
     * trimmer branch of onActivityResult.
     */
    public final void openTrimmer(String path)
    {
        MediaPlayer mp = new MediaPlayer();
        try
        {
            mp.setDataSource(path);
            mp.prepare();
            Intent intent=new Intent(activity,TrimAudio.class);
            intent.putExtra("audioPath",path);
            startActivityForResult(intent,5);
        } catch (Exception e)
       {
            e.printStackTrace();
            Toast.makeText(activity, "Unsupported audio file..", Toast.LENGTH_SHORT).show();
        }
        mp.release();
    }

    /**
     * Acts only while the video is not playing, putting back the thumbnail and play button and
     * hiding the controller; any exception is swallowed so lifecycle callbacks never fail here.
     */
    public final void resetPlayer()
    {
        try
        {
            if(!videoView.isPlaying())
            {
                if (sdkVersion >= 16) videoView.setBackground(thumbnailDrawable);
                else videoView.setBackgroundDrawable(thumbnailDrawable);
                playButton.setVisibility(View.VISIBLE);
                mediaController.setVisibility(View.GONE);

            }
        } catch (Exception e)
        {

        }
    }

    @Override
    public final void onPause()
    {
        // Runs before the base call in onPause, onStop and onResume alike, so the idle state is
        // restored on every visibility change.
        resetPlayer();
        super.onPause();
    }

    @Override
    public final void onStop()
    {
        resetPlayer();
        super.onStop();
    }

    @Override
    public final void onResume()
    {
        resetPlayer();
        super.onResume();
    }

    /**
     * Walks the tree depth first: each view's background callback is cleared, each child is
     * handled, and only then is a group emptied. A null argument throws a NullPointerException.
     * For a root holding two groups, each with one image, both images and groups are cleared
     * before the root is emptied.
     */
    public static void releaseViews(View v)
    {
        if(v.getBackground() != null)
        {
            v.getBackground().setCallback(null);
        }

        if(v instanceof ViewGroup)
        {
            // The child count stays fixed during the loop because children are removed only after
            // it ends.
            for(int i = 0; i < ((ViewGroup)v).getChildCount(); i++)
            {
                releaseViews(((ViewGroup)v).getChildAt(i));
            }

            ((ViewGroup)v).removeAllViews();
        }
    }

    //promo dialog  creation

    public final void showPromoDialog(String appName, String appDesc, String appPackage, int bannerId, int iconId, Boolean closeMenu) {
        // When closeMenu is true the side menu is toggled first; every caller in onClick passes
        // true.
        if (closeMenu) {
            adManager.toggleMenu();
        }
        // A cancelable fullscreen dialog with a transparent window background, shown before its
        // views are filled in.
        final Dialog dialog = new Dialog(AddAudio.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.k7531_37);
        dialog.setCancelable(true);
        dialog.show();
        RelativeLayout main = (RelativeLayout) dialog.findViewById(R.id.main);
        LinearLayout lintop = (LinearLayout) dialog.findViewById(R.id.lintop);
        LinearLayout linbottom = (LinearLayout) dialog.findViewById(R.id.linbottom);
        Button btninstall = (Button) dialog.findViewById(R.id.btninstall);
        ViewGroup.LayoutParams param = main.getLayoutParams();
        // The dialog's main area takes NetworkAwareApplication.defaultHeight as its height.
        param.height = NetworkAwareApplication.defaultHeight;
        ImageView imgbanner = (ImageView) dialog.findViewById(R.id.imgbanner);
        ImageView icons = (ImageView) dialog.findViewById(R.id.icons);
        TextView txt_appname = (TextView) dialog.findViewById(R.id.txt_appname);
        TextView txt_dis = (TextView) dialog.findViewById(R.id.txt_dis);

        imgbanner.setImageResource(bannerId);
        icons.setImageResource(iconId);
        txt_appname.setText(appName);
        txt_dis.setText(appDesc);
        ViewGroup.LayoutParams param2 = imgbanner.getLayoutParams();
        // Integer math multiplies before dividing, so a defaultHeight of 999 gives 54945 / 100 =
        // 549 pixels for the banner.
        param2.height = 55 * NetworkAwareApplication.defaultHeight / 100;

        // The bottom and top areas each get a close listener with distinct codes, and the install
        // button gets the promoted package name.
        linbottom.setOnClickListener(new DialogCloseListener(dialog, 0));
        lintop.setOnClickListener(new DialogCloseListener(dialog, 1));
        btninstall.setOnClickListener(new InstallClickListener(activity, dialog, appPackage, 2));

    }


    public final void setupViews() {
        // The AdManager is created and its menu attached before the menu image gets its listener,
        // since onClick and showPromoDialog call adManager.toggleMenu.
        adManager = new AdManager(activity);
        adManager.attachMenu();
        ImageView menuImg = (ImageView) findViewById(R.id.Img_menu);

        // Code 0 marks the menu image for the shared AudioAddClickListener class.
        menuImg.setOnClickListener(new AudioAddClickListener(activity, 0));

//        initializing layouts
        linRateApp = (LinearLayout) findViewById(R.id.lin_rateapp);
        // The lin_1 to lin_6 ids are the six promo entries; the other four lin_ ids are the rate,
        // share, more-apps and privacy entries.
        linShareApp = (LinearLayout) findViewById(R.id.lin_shareapp);
        linMoreApp = (LinearLayout) findViewById(R.id.lin_moreapp);
        linPrivacyPolicy = (LinearLayout) findViewById(R.id.lin_pp);
        dividerPrivacy = findViewById(R.id.view_linepp);
        linShapeCollage = (LinearLayout) findViewById(R.id.lin_1);
        linTextCollage = (LinearLayout) findViewById(R.id.lin_2);
        lin3DCube = (LinearLayout) findViewById(R.id.lin_3);
        linAudioVideo = (LinearLayout) findViewById(R.id.lin_4);
        linPoster = (LinearLayout) findViewById(R.id.lin_5);
        linBirthday = (LinearLayout) findViewById(R.id.lin_6);

//        initializing imageviews
        imgRateApp = (ImageView) findViewById(R.id.img_rateapp);
        imgMoreApp = (ImageView) findViewById(R.id.img_moreapp);
        imgPrivacyPolicy = (ImageView) findViewById(R.id.img_pp);
        imgShareApp = (ImageView) findViewById(R.id.img_shareapp);
        imgShapeCollage = (ImageView) findViewById(R.id.img_1);
        imgTextCollage = (ImageView) findViewById(R.id.img_2);
        img3DCube = (ImageView) findViewById(R.id.img_3);
        imgAudioVideo = (ImageView) findViewById(R.id.img_4);
        imgPoster = (ImageView) findViewById(R.id.img_5);
        imgBirthday = (ImageView) findViewById(R.id.img_6);

//        setting images to imageviews
        imgShapeCollage.setImageResource(R.drawable.iconphotocollageshapemixer);
        imgTextCollage.setImageResource(R.drawable.icontextcollage);
        img3DCube.setImageResource(R.drawable.icon3dcube);
        imgAudioVideo.setImageResource(R.drawable.iconaudiovideo);
        imgPoster.setImageResource(R.drawable.iconposter);
        imgBirthday.setImageResource(R.drawable.iconbirthday);

//        initializing textviews
        txtMoreApp = (TextView) findViewById(R.id.txt_moreapp);
        txtPrivacyPolicy = (TextView) findViewById(R.id.txt_pp);
        txtShareApp = (TextView) findViewById(R.id.txt_shareapp);
        txtRateApp = (TextView) findViewById(R.id.txt_rateapp);
        txtShapeCollage = (TextView) findViewById(R.id.txt_1);
        txtTextCollage = (TextView) findViewById(R.id.txt_2);
        txt3DCube = (TextView) findViewById(R.id.txt_3);
        txtAudioVideo = (TextView) findViewById(R.id.txt_4);
        txtPoster = (TextView) findViewById(R.id.txt_5);
        txtBirthday = (TextView) findViewById(R.id.txt_6);
        TextView txtacount = (TextView) findViewById(R.id.txtacoutname);


//        setting name to textviews
        txtacount.setText("");
        // Labels for the six promo entries are set in code; the account name is set to an empty
        // string.
        txtShapeCollage.setText("Photo Collage Shape Mixer");
        txtTextCollage.setText("Text Photo Collage");
        txt3DCube.setText("3D Photo Live Wallpaper");
        txtAudioVideo.setText("Audio Video Cutter");
        txtPoster.setText("Poster Maker with Photo");
        txtBirthday.setText("Birthday Photo Collage");

//        set click listeners to imageviews and textviews
        linShareApp.setOnClickListener(this);
        // All thirty layout, image and text views share this activity as their listener, and
        // onClick tells them apart by id.
        linRateApp.setOnClickListener(this);
        linMoreApp.setOnClickListener(this);
        linPrivacyPolicy.setOnClickListener(this);
        linShapeCollage.setOnClickListener(this);
        linTextCollage.setOnClickListener(this);
        lin3DCube.setOnClickListener(this);
        linAudioVideo.setOnClickListener(this);
        linPoster.setOnClickListener(this);
        linBirthday.setOnClickListener(this);

        imgRateApp.setOnClickListener(this);
        imgMoreApp.setOnClickListener(this);
        imgPrivacyPolicy.setOnClickListener(this);
        imgShareApp.setOnClickListener(this);
        imgShapeCollage.setOnClickListener(this);
        imgTextCollage.setOnClickListener(this);
        img3DCube.setOnClickListener(this);
        imgAudioVideo.setOnClickListener(this);
        imgPoster.setOnClickListener(this);
        imgBirthday.setOnClickListener(this);

        txtMoreApp.setOnClickListener(this);
        txtPrivacyPolicy.setOnClickListener(this);
        txtShareApp.setOnClickListener(this);
        txtRateApp.setOnClickListener(this);
        txtShapeCollage.setOnClickListener(this);
        txtTextCollage.setOnClickListener(this);
        txt3DCube.setOnClickListener(this);
        txtAudioVideo.setOnClickListener(this);
        txtPoster.setOnClickListener(this);
        txtBirthday.setOnClickListener(this);

        // The privacy entry and its divider are always shown here.
        dividerPrivacy.setVisibility(View.VISIBLE);
        linPrivacyPolicy.setVisibility(View.VISIBLE);


    }


    /**
     * Checks the view id against each entry's trio of layout, image and text ids. Rate, more-apps
     * and share toggle the menu and start an external activity, and a failure such as a missing
     * handler is swallowed. The six promo entries pass their name, description, package and
     * drawables to showPromoDialog. Privacy opens only when the network is available.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.lin_rateapp || view.getId() == R.id.img_rateapp || view.getId() == R.id.txt_rateapp) {
            adManager.toggleMenu();
            try {
                // Opens the store details page for this app's own package name.
                Intent rate = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                startActivity(rate);
            } catch (Exception e) {

            }
        } else if (view.getId() == R.id.lin_moreapp || view.getId() == R.id.img_moreapp || view.getId() == R.id.txt_moreapp) {
            adManager.toggleMenu();
            try {
                Intent rate = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Photo+Collage+Maker"));
                startActivity(rate);
            } catch (Exception e) {

            }

        } else if (view.getId() == R.id.lin_shareapp || view.getId() == R.id.img_shareapp || view.getId() == R.id.txt_shareapp) {
            adManager.toggleMenu();
            try {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                // The share chooser is started as a new task with plain text that combines the app
                // name and a store link.
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                shareIntent.setType("text/plain");
                String shareappname = getResources().getString(R.string.app_name);
                String shareapplink = "\nCreate Cool Video Collage & add music you want with this awesome app. Please download via below link. " + "\nhttps://play.google.com/store/apps/details?id=" + getPackageName();
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareappname + ":-" + shareapplink);
                startActivity(shareIntent);
            } catch (Exception e) {
                Toast toast = Toast.makeText(getApplicationContext(), "Error , Please try Again", Toast.LENGTH_SHORT);
                toast.show();
            }
        } else if (view.getId() == R.id.lin_1 || view.getId() == R.id.img_1 || view.getId() == R.id.txt_1) {
            String appName = "Photo Collage Shape Mixer";
            String appDis = "Shape Collage Photo Mixer is the best Photo Collages when you have a central subject and blocks of photos for theme you want to create photo collage.";
            String appPackage = "shape.collage.maker.photo.frame.editor.pics.art.pic.mixer.app";
            int bannerId = R.drawable.bannershapecollage;
            int iconId = R.drawable.iconphotocollageshapemixer;
            // The promo dialog closes the side menu itself, because closeMenu is true, so this
            // branch does not call toggleMenu.
            showPromoDialog(appName, appDis, appPackage, bannerId, iconId, true);


        } else if (view.getId() == R.id.lin_2 || view.getId() == R.id.img_2 || view.getId() == R.id.txt_2) {
            String appName = "Text Photo Collage";
            String appDis = "Create Picture Text, Fancy Name Text, Shape Collages, Cascading Photo Effect and PIP Photo Frame.";
            String appPackage = "collage.text.photo.collage.maker.editing.photocollage.text.photo.editor";
            int bannerId = R.drawable.bannertextcollage;
            int iconId = R.drawable.icontextcollage;
            showPromoDialog(appName, appDis, appPackage, bannerId, iconId, true);

        } else if (view.getId() == R.id.lin_3 || view.getId() == R.id.img_3 || view.getId() == R.id.txt_3) {
            String appName = "3D Photo Live Wallpaper";
            String appDis = "" + "3D Photo Cube Live Wallpaper provides the different photo cube live wallpaper. You set your own photo in the cube and also give your photo to different effect.";
            String appPackage = "photo.cube.live.wallpaper.collage.frame";
            int bannerId = R.drawable.bannercube3d;
            int iconId = R.drawable.icon3dcube;
            showPromoDialog(appName, appDis, appPackage, bannerId, iconId, true);
        } else if (view.getId() == R.id.lin_4 || view.getId() == R.id.img_4 || view.getId() == R.id.txt_4) {
            String appName = "Audio Video Cutter";
            String appDis = "" + "Audio video Mixer is one type of video editor app, using this app you can add or mix your favorite audio files to video files.";
            String appPackage = "audio.video.mixer.video.editor";
            int bannerId = R.drawable.bannneraudiovideo;
            int iconId = R.drawable.iconaudiovideo;
            showPromoDialog(appName, appDis, appPackage, bannerId, iconId, true);

        } else if (view.getId() == R.id.lin_5 || view.getId() == R.id.img_5 || view.getId() == R.id.txt_5) {
            String appName = "Poster Maker with Photo";
            String appDis = "" + "Poster maker lets you chose any category of Poster and select the poster style. Create the poster by editing the Text of predesigned posters.";
            String appPackage = "poster.maker.with.photo.poster.pip.collage.editor.magazine.mixer";
            int bannerId = R.drawable.bannerpostercollage;
            int iconId = R.drawable.iconposter;
            showPromoDialog(appName, appDis, appPackage, bannerId, iconId, true);

        } else if (view.getId() == R.id.lin_6 || view.getId() == R.id.img_6 || view.getId() == R.id.txt_6) {
            String appName = "Birthday Photo Collage";
            String appDis = "" + "Capture your special birthday moments with HAPPY BIRTHDAY PHOTO COLLAGE. You can combine ordinary photos into worth-share photo collages with perfect design layout for Social media.";
            String appPackage = "happy.birthday.collage.birthday.photo.editor.collages.maker.pro";
            int bannerId = R.drawable.bannnerbirthdaypro;
            int iconId = R.drawable.iconbirthday;
            showPromoDialog(appName, appDis, appPackage, bannerId, iconId, true);

        } else if (view.getId() == R.id.lin_pp || view.getId() == R.id.img_pp || view.getId() == R.id.txt_pp) {
            // The menu is toggled and the privacy screen opened only when a network is available;
            // otherwise a toast is shown and the menu stays as it is.
            if (NetworkAwareApplication.isNetworkAvailable(getApplicationContext())) {
                adManager.toggleMenu();
                Intent rateapp = new Intent(AddAudio.this, PrivacyPocilyActivity.class);
                startActivity(rateapp);
            } else {
                Toast.makeText(getApplicationContext(), "Please check your internet connection !!!", Toast.LENGTH_SHORT).show();
            }

        }
    }
}
