/*
 * Imports one video into the selected collage slot of a SecondActivity. onPreExecute shows a
 * blocking progress dialog. doInBackground copies the file into the activity's internal temp
 * folder, grabs a first frame with MediaMetadataRetriever and, for the slot given by selectedSlot
 * (1 to 5), stores the copy's path and a rotation filter string in selectedPaths. onPostExecute
 * closes the dialog and shows the frame in that slot's layout, or a toast when the result is null.
 * The background work writes the activity's fields directly, so those fields are shared with the
 * UI thread while it runs.
 */
package app.allevex.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

import teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app.MyApplication;
import teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app.SecondActivity;

/**
 * String parameters are accepted but not read, no progress is published, and the result is the
 * slot's preview frame.
 */
public final class VideoImportTask extends AsyncTask<String, Integer, Bitmap> {
    public final Context context;
    /**
     * Starts as the source path from the constructor. doInBackground replaces it with the path of
     * the copy, and every later read uses the copy.
     */
    public String filePath;
    /**
     * Target whose tempFile, outputName, slot path fields and selectedPaths entries the task
     * writes.
     */
    public final SecondActivity activity;
    /**
     * Created in onPreExecute and dismissed in onPostExecute; both run on the UI thread.
     */
    public ProgressDialog progressDialog;

    /**
     * The first argument becomes the activity whose fields are written. The third is used only as
     * the Context for the dialog and the ZoomImageView.
     */
    public VideoImportTask(SecondActivity activity, String path, SecondActivity secondActivity) {
        this.activity = activity;
        this.filePath = path;
        this.context = secondActivity;
    }

    /**
     * Runs on the UI thread before doInBackground. With both cancel options off, back presses and
     * outside taps leave the dialog up, so only onPostExecute closes it.
     */
    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        this.progressDialog = new ProgressDialog(this.context);
        this.progressDialog.setTitle("Importing  Video");
        this.progressDialog.setMessage("please wait...");
        this.progressDialog.setCanceledOnTouchOutside(false);
        this.progressDialog.setIndeterminate(false);
        this.progressDialog.setCancelable(false);
        this.progressDialog.show();
    }

    /**
     * Opens a fresh retriever on path and returns the rotation metadata as text, such as "90", or
     * null when the file has none. The key exists from API 17, and callers use it only when
     * sdkVersion is 17 or more.
     */
    public static String getVideoRotation(String path) {
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        mediaMetadataRetriever.setDataSource(path);
        String rotation = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        releaseRetriever(mediaMetadataRetriever);
        return rotation;
    }

    // Frees the retriever's native decoder and file; a failure to do so changes nothing.
    public static void releaseRetriever(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (IOException e) {
        }
    }

    /**
     * Runs on a worker thread and takes the source from filePath rather than params. It returns
     * the first usable frame of the copied video. It returns null when the copy fails, when no
     * frame can be read, or when selectedSlot is not 1 to 5. Each slot branch runs the same steps
     * against its own index and path field.
     */
    @Override
    public final Bitmap doInBackground(String... params) {
        // collageEditor and this.activity are the same object, so writes through either name reach
        // one activity.
        final SecondActivity collageEditor = this.activity;
        Bitmap bitmap;
        int width;
        int height;
        Bitmap frame1;
        Bitmap frame2;
        Bitmap frame3;
        Bitmap frame4;
        Bitmap frame5;
        // internalTempDir names the folder for copies, and mkdirs creates it and any missing
        // parents.
        collageEditor.tempFile = new File(collageEditor.internalTempDir);
        if (!collageEditor.tempFile.exists()) {
            collageEditor.tempFile.mkdirs();
        }
        // The copy is named after the source file with spaces removed, so "/videos/My Clip.mp4"
        // gives outputName "MyClip.mp4".
        this.activity.outputName = this.filePath.substring(this.filePath.lastIndexOf("/") + 1);
        this.activity.outputName = this.activity.outputName.replace(" ", "");
        // A failed copy ends the import with no frame, before any slot field changes.
        try {
            SecondActivity.copyFile(new File(this.filePath), new File(this.activity.tempFile.getAbsolutePath() + "/" + this.activity.outputName));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        // From here on the slot works on the copy, so its path field points inside tempFile, not
        // at the source.
        this.filePath = this.activity.tempFile.getAbsolutePath() + "/" + this.activity.outputName;
        // Slot n uses index n-1 of selectedPaths and the field slotNPath; slot 1 uses
        // selectedPaths[0] and slot1Path.
        if (collageEditor.selectedSlot == 1) {
            // The entry is cleared first, so a video whose rotation matches no case below keeps an
            // empty string rather than a value from an earlier import.
            collageEditor.selectedPaths[0] = "";
            collageEditor.slot1Path = this.filePath;
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(collageEditor.slot1Path);
            try {
                // If no frame can be read, getFrameAtTime returns null and getHeight throws, which
                // sends control to the retry at 1500 microseconds. If the retry also yields null,
                // the import ends with no frame.
                frame1 = retriever.getFrameAtTime();
                height = frame1.getHeight();
                width = frame1.getWidth();
            } catch (Exception e) {
                // On the retry path only a null frame ends the task; any other frame is measured
                // as above.
                frame1 = retriever.getFrameAtTime(1500L);
                if (frame1 == null) {
                    return null;
                }
                width = frame1.getWidth();
                height = frame1.getHeight();
            }
            // Released before any rotation check, because getVideoRotation opens its own retriever
            // for each lookup.
            releaseRetriever(retriever);
            // Frames taller than wide get a rotation check here; landscape frames are handled by
            // the test after this block.
            if (height > width) {
                // The rotation key is readable only from API 17, so older systems take the
                // frame-size comparison in the else branch instead.
                if (collageEditor.sdkVersion >= 17) {
                    // The metadata is read again from the copy's path, through a second retriever.
                    String rotation = getVideoRotation(collageEditor.slot1Path);
                    try {
                        // Values map to ffmpeg transpose filters, where transpose=1 turns 90
                        // degrees clockwise and transpose=2 turns 90 degrees counterclockwise. So
                        // 90 becomes one transpose=1, 180 becomes two transpose=2, and 270 becomes
                        // three transpose=1. A rotation of 0 or any other number leaves the empty
                        // entry, and each string ends in a comma.
                        if (Integer.parseInt(rotation) == 90) {
                            collageEditor.selectedPaths[0] = "transpose=1,";
                        } else if (Integer.parseInt(rotation) == 180) {
                            collageEditor.selectedPaths[0] = "transpose=2,transpose=2,";
                        } else if (Integer.parseInt(rotation) == 270) {
                            collageEditor.selectedPaths[0] = "transpose=1,transpose=1,transpose=1,";
                        }
                    } catch (Exception e) {
                        // parseInt throws NumberFormatException on null or non-numeric text, and
                        // for a portrait frame that falls back to a single transpose=1.
                        collageEditor.selectedPaths[0] = "transpose=1,";
                    }
                } else {
                    // Without the rotation key, collageEditor.ffmpeg.extractFrame is given the
                    // copy and framePath, and only the bounds of the file at framePath are
                    // decoded: inJustDecodeBounds reads the size without pixels. Every slot uses
                    // the same file name under MyApplication.picturesFolder.
                    try {
                        String framePath = MyApplication.picturesFolder.getAbsolutePath() + "/videoFrame.png";
                        collageEditor.ffmpeg.extractFrame(collageEditor.slot1Path, framePath);
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(framePath, options);
                        // If that width matches the retriever's frame width, no filter is set;
                        // otherwise one transpose=1 is used. A 720x1280 retriever frame against a
                        // 1280x720 file differs in width and gets transpose=1.
                        if (width == options.outWidth) {
                            collageEditor.selectedPaths[0] = "";
                        } else {
                            collageEditor.selectedPaths[0] = "transpose=1,";
                        }
                        // The frame file is deleted once its size is read.
                        new File(framePath).delete();
                    } catch (Exception e) {
                        // Any exception in this comparison, including one from extractFrame, gives
                        // one transpose=1.
                        collageEditor.selectedPaths[0] = "transpose=1,";
                    }
                }
            }
            // This handles landscape frames on API 17 or later. It cannot overlap the branch
            // above, since height > width and width > height exclude each other, and equal sides
            // skip both. Here, as in the portrait branch, 180 maps to two transpose=2.
            if (collageEditor.sdkVersion >= 17 && width > height) {
                String rotation = getVideoRotation(collageEditor.slot1Path);
                // Landscape frames read the same metadata, and 90 or 270 on a landscape frame
                // still maps to the transposes above.
                try {
                    if (Integer.parseInt(rotation) == 90) {
                        collageEditor.selectedPaths[0] = "transpose=1,";
                    } else if (Integer.parseInt(rotation) == 180) {
                        collageEditor.selectedPaths[0] = "transpose=2,transpose=2,";
                    } else if (Integer.parseInt(rotation) == 270) {
                        collageEditor.selectedPaths[0] = "transpose=1,transpose=1,transpose=1,";
                    }
                } catch (Exception e) {
                    // Unlike the portrait case, an unreadable or missing rotation here leaves no
                    // filter.
                    collageEditor.selectedPaths[0] = "";
                }
            }
            // The frame returned is the one read from the retriever; the transposes in
            // selectedPaths are only strings and leave it unchanged.
            bitmap = frame1;
        } else if (collageEditor.selectedSlot == 2) {
            // Slot 2 repeats slot 1's steps against selectedPaths[1] and slot2Path.
            collageEditor.selectedPaths[1] = "";
            collageEditor.slot2Path = this.filePath;
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(collageEditor.slot2Path);
            try {
                frame2 = retriever.getFrameAtTime();
                height = frame2.getHeight();
                width = frame2.getWidth();
            } catch (Exception e) {
                // The int 1500 widens to the same long value as 1500L in slot 1.
                frame2 = retriever.getFrameAtTime(1500);
                if (frame2 == null) {
                    return null;
                }
                width = frame2.getWidth();
                height = frame2.getHeight();
            }
            releaseRetriever(retriever);
            // As in slot 1, an unreadable rotation gives transpose=1 here, while the landscape
            // test below leaves the entry empty.
            if (height > width) {
                if (collageEditor.sdkVersion >= 17) {
                    String rotation = getVideoRotation(collageEditor.slot2Path);
                    try {
                        if (Integer.parseInt(rotation) == 90) {
                            collageEditor.selectedPaths[1] = "transpose=1,";
                        } else if (Integer.parseInt(rotation) == 180) {
                            collageEditor.selectedPaths[1] = "transpose=2,transpose=2,";
                        } else if (Integer.parseInt(rotation) == 270) {
                            collageEditor.selectedPaths[1] = "transpose=1,transpose=1,transpose=1,";
                        }
                    } catch (Exception e) {
                        collageEditor.selectedPaths[1] = "transpose=1,";
                    }
                } else {
                    try {
                        String framePath = MyApplication.picturesFolder.getAbsolutePath() + "/videoFrame.png";
                        collageEditor.ffmpeg.extractFrame(collageEditor.slot2Path, framePath);
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(framePath, options);
                        if (width == options.outWidth) {
                            collageEditor.selectedPaths[1] = "";
                        } else {
                            collageEditor.selectedPaths[1] = "transpose=1,";
                        }
                        new File(framePath).delete();
                    } catch (Exception e) {
                        collageEditor.selectedPaths[1] = "transpose=1,";
                    }
                }
            }
            // Landscape check for slot 2 on API 17 or later; it never runs for a frame that took
            // the portrait branch.
            if (collageEditor.sdkVersion >= 17 && width > height) {
                String rotation = getVideoRotation(collageEditor.slot2Path);
                try {
                    if (Integer.parseInt(rotation) == 90) {
                        collageEditor.selectedPaths[1] = "transpose=1,";
                    } else if (Integer.parseInt(rotation) == 180) {
                        collageEditor.selectedPaths[1] = "transpose=2,transpose=2,";
                    } else if (Integer.parseInt(rotation) == 270) {
                        collageEditor.selectedPaths[1] = "transpose=1,transpose=1,transpose=1,";
                    }
                } catch (Exception e) {
                    collageEditor.selectedPaths[1] = "";
                }
            }
            bitmap = frame2;
        } else if (collageEditor.selectedSlot == 3) {
            // Slot 3 runs the same steps with selectedPaths[2] and slot3Path.
            collageEditor.selectedPaths[2] = "";
            collageEditor.slot3Path = this.filePath;
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(collageEditor.slot3Path);
            try {
                frame3 = retriever.getFrameAtTime();
                height = frame3.getHeight();
                width = frame3.getWidth();
            } catch (Exception e) {
                frame3 = retriever.getFrameAtTime(1500);
                if (frame3 == null) {
                    return null;
                }
                width = frame3.getWidth();
                height = frame3.getHeight();
            }
            releaseRetriever(retriever);
            // As in slots 1 and 2, this test and the landscape one below cannot both run for one
            // frame.
            if (height > width) {
                if (collageEditor.sdkVersion >= 17) {
                    String rotation = getVideoRotation(collageEditor.slot3Path);
                    try {
                        if (Integer.parseInt(rotation) == 90) {
                            collageEditor.selectedPaths[2] = "transpose=1,";
                        } else if (Integer.parseInt(rotation) == 180) {
                            collageEditor.selectedPaths[2] = "transpose=2,transpose=2,";
                        } else if (Integer.parseInt(rotation) == 270) {
                            collageEditor.selectedPaths[2] = "transpose=1,transpose=1,transpose=1,";
                        }
                    } catch (Exception e) {
                        collageEditor.selectedPaths[2] = "transpose=1,";
                    }
                } else {
                    try {
                        String framePath = MyApplication.picturesFolder.getAbsolutePath() + "/videoFrame.png";
                        collageEditor.ffmpeg.extractFrame(collageEditor.slot3Path, framePath);
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(framePath, options);
                        if (width == options.outWidth) {
                            collageEditor.selectedPaths[2] = "";
                        } else {
                            collageEditor.selectedPaths[2] = "transpose=1,";
                        }
                        new File(framePath).delete();
                    } catch (Exception e) {
                        collageEditor.selectedPaths[2] = "transpose=1,";
                    }
                }
            }
            if (collageEditor.sdkVersion >= 17 && width > height) {
                String rotation = getVideoRotation(collageEditor.slot3Path);
                try {
                    if (Integer.parseInt(rotation) == 90) {
                        collageEditor.selectedPaths[2] = "transpose=1,";
                    } else if (Integer.parseInt(rotation) == 180) {
                        collageEditor.selectedPaths[2] = "transpose=2,transpose=2,";
                    } else if (Integer.parseInt(rotation) == 270) {
                        collageEditor.selectedPaths[2] = "transpose=1,transpose=1,transpose=1,";
                    }
                } catch (Exception e) {
                    collageEditor.selectedPaths[2] = "";
                }
            }
            bitmap = frame3;
        } else if (collageEditor.selectedSlot == 4) {
            // Slot 4 uses selectedPaths[3] and slot4Path.
            collageEditor.selectedPaths[3] = "";
            collageEditor.slot4Path = this.filePath;
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(collageEditor.slot4Path);
            try {
                frame4 = retriever.getFrameAtTime();
                height = frame4.getHeight();
                width = frame4.getWidth();
            } catch (Exception e) {
                frame4 = retriever.getFrameAtTime(1500);
                if (frame4 == null) {
                    return null;
                }
                width = frame4.getWidth();
                height = frame4.getHeight();
            }
            releaseRetriever(retriever);
            // Portrait check for slot 4, writing only selectedPaths[3].
            if (height > width) {
                if (collageEditor.sdkVersion >= 17) {
                    String rotation = getVideoRotation(collageEditor.slot4Path);
                    try {
                        if (Integer.parseInt(rotation) == 90) {
                            collageEditor.selectedPaths[3] = "transpose=1,";
                        } else if (Integer.parseInt(rotation) == 180) {
                            collageEditor.selectedPaths[3] = "transpose=2,transpose=2,";
                        } else if (Integer.parseInt(rotation) == 270) {
                            collageEditor.selectedPaths[3] = "transpose=1,transpose=1,transpose=1,";
                        }
                    } catch (Exception e) {
                        collageEditor.selectedPaths[3] = "transpose=1,";
                    }
                } else {
                    try {
                        String framePath = MyApplication.picturesFolder.getAbsolutePath() + "/videoFrame.png";
                        collageEditor.ffmpeg.extractFrame(collageEditor.slot4Path, framePath);
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(framePath, options);
                        if (width == options.outWidth) {
                            collageEditor.selectedPaths[3] = "";
                        } else {
                            collageEditor.selectedPaths[3] = "transpose=1,";
                        }
                        new File(framePath).delete();
                    } catch (Exception e) {
                        collageEditor.selectedPaths[3] = "transpose=1,";
                    }
                }
            }
            if (collageEditor.sdkVersion >= 17 && width > height) {
                String rotation = getVideoRotation(collageEditor.slot4Path);
                try {
                    if (Integer.parseInt(rotation) == 90) {
                        collageEditor.selectedPaths[3] = "transpose=1,";
                    } else if (Integer.parseInt(rotation) == 180) {
                        collageEditor.selectedPaths[3] = "transpose=2,transpose=2,";
                    } else if (Integer.parseInt(rotation) == 270) {
                        collageEditor.selectedPaths[3] = "transpose=1,transpose=1,transpose=1,";
                    }
                } catch (Exception e) {
                    collageEditor.selectedPaths[3] = "";
                }
            }
            bitmap = frame4;
        } else if (collageEditor.selectedSlot == 5) {
            // Slot 5 uses selectedPaths[4] and slot5Path, the last index any slot uses.
            collageEditor.selectedPaths[4] = "";
            collageEditor.slot5Path = this.filePath;
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(collageEditor.slot5Path);
            try {
                frame5 = retriever.getFrameAtTime();
                height = frame5.getHeight();
                width = frame5.getWidth();
            } catch (Exception e) {
                frame5 = retriever.getFrameAtTime(1500);
                if (frame5 == null) {
                    return null;
                }
                width = frame5.getWidth();
                height = frame5.getHeight();
            }
            releaseRetriever(retriever);
            // Portrait check for slot 5, where every branch writes only selectedPaths[4].
            if (height > width) {
                if (collageEditor.sdkVersion >= 17) {
                    String rotation = getVideoRotation(collageEditor.slot5Path);
                    try {
                        if (Integer.parseInt(rotation) == 90) {
                            collageEditor.selectedPaths[4] = "transpose=1,";
                        } else if (Integer.parseInt(rotation) == 180) {
                            collageEditor.selectedPaths[4] = "transpose=2,transpose=2,";
                        } else if (Integer.parseInt(rotation) == 270) {
                            collageEditor.selectedPaths[4] = "transpose=1,transpose=1,transpose=1,";
                        }
                    } catch (Exception e) {
                        collageEditor.selectedPaths[4] = "transpose=1,";
                    }
                } else {
                    try {
                        String framePath = MyApplication.picturesFolder.getAbsolutePath() + "/videoFrame.png";
                        collageEditor.ffmpeg.extractFrame(collageEditor.slot5Path, framePath);
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(framePath, options);
                        if (width == options.outWidth) {
                            collageEditor.selectedPaths[4] = "";
                        } else {
                            collageEditor.selectedPaths[4] = "transpose=1,";
                        }
                        // Removes the frame file, whose fixed name every slot shares.
                        new File(framePath).delete();
                    } catch (Exception e) {
                        collageEditor.selectedPaths[4] = "transpose=1,";
                    }
                }
            }
            if (collageEditor.sdkVersion >= 17 && width > height) {
                String rotation = getVideoRotation(collageEditor.slot5Path);
                try {
                    if (Integer.parseInt(rotation) == 90) {
                        collageEditor.selectedPaths[4] = "transpose=1,";
                    } else if (Integer.parseInt(rotation) == 180) {
                        collageEditor.selectedPaths[4] = "transpose=2,transpose=2,";
                    } else if (Integer.parseInt(rotation) == 270) {
                        collageEditor.selectedPaths[4] = "transpose=1,transpose=1,transpose=1,";
                    }
                } catch (Exception e) {
                    collageEditor.selectedPaths[4] = "";
                }
            }
            bitmap = frame5;
        } else {
            // Any other selectedSlot still leaves the copy in tempFile and outputName set, but
            // returns null so onPostExecute shows the failure toast.
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * Runs on the UI thread with doInBackground's result. The dialog is dismissed first, so it
     * closes on success and failure alike.
     */
    @Override
    public final void onPostExecute(Bitmap bitmap) {
        ZoomImageView stickerView;
        super.onPostExecute(bitmap);
        this.progressDialog.dismiss();
        // null covers each failure path of doInBackground as well as an unknown slot.
        if (bitmap == null) {
            Toast.makeText(this.context, "Could not import the video, please try again", Toast.LENGTH_LONG).show();
            return;
        }
        // selectedSlot is read again here, so the frame goes into whichever slot is selected when
        // the task finishes; a value outside 1 to 5 adds nothing.
        if (this.activity.selectedSlot == 1) {
            // Each import adds one more ZoomImageView on top of
            // earlier ones, and none are removed here.
            this.activity.slot1Layout.setBackgroundColor(Color.WHITE);
            // The view is built with context, the third constructor argument, while the layout
            // comes from activity.
            stickerView = new ZoomImageView(this.context);
            stickerView.setImageBitmap(bitmap);
            this.activity.slot1Layout.addView(stickerView);
        } else if (this.activity.selectedSlot == 2) {
            this.activity.slot2Layout.setBackgroundColor(Color.WHITE);
            stickerView = new ZoomImageView(this.context);
            stickerView.setImageBitmap(bitmap);
            this.activity.slot2Layout.addView(stickerView);
        } else if (this.activity.selectedSlot == 3) {
            this.activity.slot3Layout.setBackgroundColor(Color.WHITE);
            stickerView = new ZoomImageView(this.context);
            stickerView.setImageBitmap(bitmap);
            this.activity.slot3Layout.addView(stickerView);
        } else if (this.activity.selectedSlot == 4) {
            // Slots 4 and 5 set the background after creating the view, which gives the same
            // result as the order used in slots 1 to 3.
            stickerView = new ZoomImageView(this.context);
            stickerView.setImageBitmap(bitmap);
            this.activity.slot4Layout.setBackgroundColor(Color.WHITE);
            this.activity.slot4Layout.addView(stickerView);
        } else if (this.activity.selectedSlot == 5) {
            stickerView = new ZoomImageView(this.context);
            stickerView.setImageBitmap(bitmap);
            this.activity.slot5Layout.setBackgroundColor(Color.WHITE);
            // Adding the view puts the frame on screen for slot 5, and the task keeps no reference
            // to it.
            this.activity.slot5Layout.addView(stickerView);
        }
    }
}
