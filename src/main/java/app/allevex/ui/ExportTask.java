/*
 * Turns up to five clip paths and the on-screen pan and zoom of each video slot into the argument
 * list of one of 45 grid-specific FfmpegAndroid builders. buildCommand measures each video slot's
 * ZoomImageView, reads the grid number from SecondActivity and calls the matching builder. The
 * grid decides how many of the five slots are passed on. A failure anywhere in measuring or
 * building clears the output path and posts a runnable to the UI thread, and onPostExecute still
 * calls FileScanner with whatever ended up in tempPath.
 */
package app.allevex.ui;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.widget.LinearLayout;

import com.example.androidffmpeg.FfmpegAndroid;

import java.util.List;

import common.DelayedRunnable;
import callbacks.ResultCallback;
import scanner.FileScanner;
import teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app.R;
import teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app.SecondActivity;

/**
 * Builds the FFmpeg argument list for the collage grid selected in SecondActivity. It runs the
 * build off the UI thread and then hands the argument list to FileScanner. The activity
 * fields tempPath and the video output path carry state between the background and UI-thread
 * steps.
 */
public final class ExportTask extends AsyncTask<String, Integer, String> {
    /**
     * Stays null until a grid builder succeeds. If no builder runs, the copy in buildCommand
     * throws and activity.tempPath stays null.
     */
    public List commands = null;
    /**
     * Path for the first slot. Any of the five slot paths may be null, and then no geometry is
     * measured for that slot.
     */
    public String inputPath = null;
    /**
     * Read by buildCommand for layouts, grid number, screen width and output path, and written
     * back through tempPath, which onPostExecute then reads.
     */
    public final SecondActivity activity;

    /**
     * Fixed at 1.0 by the constructor and passed unchanged to every builder.
     */
    public final Float borderOpacity;
    /**
     * Copied from the activity's scaleFactor once, at construction, so a later change on the
     * activity does not reach this task.
     */
    public final int borderThickness;
    /**
     * Passed as given to every builder; nothing here parses or checks it.
     */
    public final String borderColor;
    /**
     * Slots two to five. A grid passes only as many of them as its builder takes, so extra paths
     * are ignored.
     */
    public String secondPath = null;
    public String thirdPath = null;
    public String fourthPath = null;
    public String fifthPath = null;

    /**
     * Takes the clip paths in slot order and checks none of them, so a bad path only shows up when
     * buildCommand runs.
     */
    public ExportTask(SecondActivity second, String path, String secondPath, String third, String fourth, String fifth, String borderColor) {
        this.activity = second;
        this.borderThickness = second.scaleFactor;
        this.borderOpacity = 1.0f;
        this.inputPath = path;
        this.secondPath = secondPath;
        this.thirdPath = third;
        this.fourthPath = fourth;
        this.fifthPath = fifth;
        this.borderColor = borderColor;
    }

    // Position, scale and unscaled size of the last child view in the layout.
    public static float[] getLayoutGeometry(LinearLayout linearLayout) {
        // Result layout: [0] x, [1] y, [2] scale, [3] view width divided by scale, [4] view height
        // divided by scale. A view 800 wide and 600 high at scale 2.0 gives 400 and 300 in entries
        // 3 and 4.
        float[] geometry = new float[5];
        ZoomImageView zoomImageView = null;
        // Casts every child to ZoomImageView and keeps the last one. A child of another type
        // throws ClassCastException, and an empty layout leaves zoomImageView null so the next
        // line throws; both end in buildCommand's catch.
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            zoomImageView = (ZoomImageView) linearLayout.getChildAt(i);
        }
        // Takes the view's values at the moment buildCommand runs, not those from when the task
        // was created.
        geometry[0] = zoomImageView.getPosX();
        geometry[1] = zoomImageView.getPosY();
        geometry[2] = zoomImageView.getScaleFactor();
        // The division is done in float, so a scale of 0 yields infinity or NaN instead of an
        // exception.
        geometry[3] = zoomImageView.getViewWidth() / geometry[2];
        geometry[4] = zoomImageView.getViewHeight() / geometry[2];
        return geometry;
    }

    /**
     * Called from doInBackground on the worker thread. It measures each slot that holds a video,
     * builds the list for the current grid into commands, copies it into activity.tempPath and
     * returns the activity's output path. Exceptions from measuring, building and copying are all
     * caught, so the method returns normally in every case.
     */
    public final String buildCommand() {
        // Each stays null unless its slot holds a video file, and builders get null for photo or
        // empty slots.
        float[] firstGeometry = null, secondGeometry = null, thirdGeometry = null, fourthGeometry = null, fifthGeometry = null;
        try {
            // Slot N's path is paired with slot N's layout, for example secondPath with
            // getSlot2Layout. A video path whose layout has no ZoomImageView child jumps to the
            // catch before any builder runs.
            if (this.inputPath != null && SecondActivity.isVideoFile(this.inputPath)) {
                firstGeometry = getLayoutGeometry(SecondActivity.getSlot1Layout(activity));
            }
            if (this.secondPath != null && SecondActivity.isVideoFile(this.secondPath)) {
                secondGeometry = getLayoutGeometry(SecondActivity.getSlot2Layout(activity));
            }
            if (this.thirdPath != null && SecondActivity.isVideoFile(this.thirdPath)) {
                thirdGeometry = getLayoutGeometry(SecondActivity.getSlot3Layout(activity));
            }
            if (this.fourthPath != null && SecondActivity.isVideoFile(this.fourthPath)) {
                fourthGeometry = getLayoutGeometry(SecondActivity.getSlot4Layout(activity));
            }
            if (this.fifthPath != null && SecondActivity.isVideoFile(this.fifthPath)) {
                fifthGeometry = getLayoutGeometry(SecondActivity.getSlot5Layout(activity));
            }


            // Only the first test uses layoutNumber. Each later branch calls getGridNumber again,
            // so every comparison reads the activity's current value.
            int layoutNumber = SecondActivity.getGridNumber(activity);

            //Condition to build particular Layout
            if (layoutNumber == 1) {
                // Grid 1 takes one slot: only inputPath and firstGeometry go to the builder.
                FfmpegAndroid ffmpeg = SecondActivity.getFfmpeg(activity);
                // In every branch prepareFfmpeg runs after the FfmpegAndroid is fetched and before
                // its builder is called; a new grid should keep that order.
                SecondActivity.prepareFfmpeg(activity);
                // All builders take screen width, the slot paths, their geometries, border
                // thickness, color and opacity, the selected paths and the output path, in that
                // order. The returned list is kept in commands, and a null return makes the copy
                // into tempPath fail.
                this.commands = ffmpeg.buildSingleOverlayArgs(SecondActivity.getScreenWidth(activity),
                        this.inputPath, firstGeometry, this.borderThickness, borderColor, this.borderOpacity, SecondActivity.getSelectedPaths(activity), SecondActivity.getVideoOutputPath(activity));
            } else if (SecondActivity.getGridNumber(activity) == 2) {
                // Grids 2 and 3 take two slots with identical arguments and differ only in the
                // builder called.
                FfmpegAndroid ffmpeg = SecondActivity.getFfmpeg(activity);
                SecondActivity.prepareFfmpeg(activity);
                this.commands = ffmpeg.buildSideBySideArgs(SecondActivity.getScreenWidth(activity),
                        this.inputPath, this.secondPath, firstGeometry, secondGeometry, this.borderThickness, borderColor, this.borderOpacity, SecondActivity.getSelectedPaths(activity), SecondActivity.getVideoOutputPath(activity));
            } else if (SecondActivity.getGridNumber(activity) == 3) {
                FfmpegAndroid ffmpeg = SecondActivity.getFfmpeg(activity);
                SecondActivity.prepareFfmpeg(activity);
                this.commands = ffmpeg.buildTwoInputArgs(SecondActivity.getScreenWidth(activity),
                        this.inputPath, this.secondPath, firstGeometry, secondGeometry, this.borderThickness, borderColor, this.borderOpacity, SecondActivity.getSelectedPaths(activity), SecondActivity.getVideoOutputPath(activity));
            } else if (SecondActivity.getGridNumber(activity) == 4) {
                // Grids 4 to 15 take three slots; fourthPath, fifthPath and their geometries are
                // not passed.
                FfmpegAndroid ffmpeg = SecondActivity.getFfmpeg(activity);
                SecondActivity.prepareFfmpeg(activity);
                this.commands = ffmpeg.buildTripleOverlayArgs(SecondActivity.getScreenWidth(activity),
                        this.inputPath, this.secondPath, this.thirdPath, firstGeometry, secondGeometry, thirdGeometry, this.borderThickness, borderColor, this.borderOpacity, SecondActivity.getSelectedPaths(activity), SecondActivity.getVideoOutputPath(activity));
            } else if (SecondActivity.getGridNumber(activity) == 5) {
                // From grid 5 on, each test repeats the getGridNumber call rather than reusing
                // layoutNumber; a changed grid value between tests could skip every branch.
                FfmpegAndroid ffmpeg = SecondActivity.getFfmpeg(activity);
                SecondActivity.prepareFfmpeg(activity);
                this.commands = ffmpeg.buildThreeInputArgs(SecondActivity.getScreenWidth(activity),
                        this.inputPath, this.secondPath, this.thirdPath, firstGeometry, secondGeometry, thirdGeometry, this.borderThickness, borderColor, this.borderOpacity, SecondActivity.getSelectedPaths(activity), SecondActivity.getVideoOutputPath(activity));
            } else if (SecondActivity.getGridNumber(activity) == 6) {
                FfmpegAndroid ffmpeg = SecondActivity.getFfmpeg(activity);
                SecondActivity.prepareFfmpeg(activity);
                this.commands = ffmpeg.buildThreeVideoLayoutArgs(SecondActivity.getScreenWidth(activity),
                        this.inputPath, this.secondPath, this.thirdPath, firstGeometry, secondGeometry, thirdGeometry, this.borderThickness, borderColor, this.borderOpacity, SecondActivity.getSelectedPaths(activity), SecondActivity.getVideoOutputPath(activity));
            } else if (SecondActivity.getGridNumber(activity) == 7) {
                FfmpegAndroid ffmpeg = SecondActivity.getFfmpeg(activity);
                SecondActivity.prepareFfmpeg(activity);
                this.commands = ffmpeg.buildThreeVideoStackArgs(SecondActivity.getScreenWidth(activity),
                        this.inputPath, this.secondPath, this.thirdPath, firstGeometry, secondGeometry, thirdGeometry, this.borderThickness, borderColor, this.borderOpacity, SecondActivity.getSelectedPaths(activity), SecondActivity.getVideoOutputPath(activity));
            } else if (SecondActivity.getGridNumber(activity) == 8) {
                FfmpegAndroid ffmpeg = SecondActivity.getFfmpeg(activity);
                SecondActivity.prepareFfmpeg(activity);
                this.commands = ffmpeg.buildThreeVideoCommand(SecondActivity.getScreenWidth(activity),
                        this.inputPath, this.secondPath, this.thirdPath, firstGeometry, secondGeometry, thirdGeometry, this.borderThickness, borderColor, this.borderOpacity, SecondActivity.getSelectedPaths(activity), SecondActivity.getVideoOutputPath(activity));
            } else if (SecondActivity.getGridNumber(activity) == 9) {
                FfmpegAndroid ffmpeg = SecondActivity.getFfmpeg(activity);
                SecondActivity.prepareFfmpeg(activity);
                this.commands = ffmpeg.buildThreePanelCommand(SecondActivity.getScreenWidth(activity),
                        this.inputPath, this.secondPath, this.thirdPath, firstGeometry, secondGeometry, thirdGeometry, this.borderThickness, borderColor, this.borderOpacity, SecondActivity.getSelectedPaths(activity), SecondActivity.getVideoOutputPath(activity));
            } else if (SecondActivity.getGridNumber(activity) == 10) {
                FfmpegAndroid ffmpeg = SecondActivity.getFfmpeg(activity);
                SecondActivity.prepareFfmpeg(activity);
                this.commands = ffmpeg.buildThreeInputCommand(SecondActivity.getScreenWidth(activity),
                        this.inputPath, this.secondPath, this.thirdPath, firstGeometry, secondGeometry, thirdGeometry, this.borderThickness, borderColor, this.borderOpacity, SecondActivity.getSelectedPaths(activity), SecondActivity.getVideoOutputPath(activity));
            } else if (SecondActivity.getGridNumber(activity) == 11) {
                FfmpegAndroid ffmpeg = SecondActivity.getFfmpeg(activity);
                SecondActivity.prepareFfmpeg(activity);
                this.commands = ffmpeg.buildThreeInputGridCommand(SecondActivity.getScreenWidth(activity),
                        this.inputPath, this.secondPath, this.thirdPath, firstGeometry, secondGeometry, thirdGeometry, this.borderThickness, borderColor, this.borderOpacity, SecondActivity.getSelectedPaths(activity), SecondActivity.getVideoOutputPath(activity));
            } else if (SecondActivity.getGridNumber(activity) == 12) {
                FfmpegAndroid ffmpeg = SecondActivity.getFfmpeg(activity);
                SecondActivity.prepareFfmpeg(activity);
                this.commands = ffmpeg.buildThreeClipOverlayArgs(SecondActivity.getScreenWidth(activity),
                        this.inputPath, this.secondPath, this.thirdPath, firstGeometry, secondGeometry, thirdGeometry, this.borderThickness, borderColor, this.borderOpacity, SecondActivity.getSelectedPaths(activity), SecondActivity.getVideoOutputPath(activity));
            } else if (SecondActivity.getGridNumber(activity) == 13) {
                FfmpegAndroid ffmpeg = SecondActivity.getFfmpeg(activity);
                SecondActivity.prepareFfmpeg(activity);
                this.commands = ffmpeg.buildThreeClipDiagonalArgs(SecondActivity.getScreenWidth(activity),
                        this.inputPath, this.secondPath, this.thirdPath, firstGeometry, secondGeometry, thirdGeometry, this.borderThickness, borderColor, this.borderOpacity, SecondActivity.getSelectedPaths(activity), SecondActivity.getVideoOutputPath(activity));
            } else if (SecondActivity.getGridNumber(activity) == 14) {
                FfmpegAndroid ffmpeg = SecondActivity.getFfmpeg(activity);
                SecondActivity.prepareFfmpeg(activity);
                this.commands = ffmpeg.buildThreeCornerCommand(SecondActivity.getScreenWidth(activity),
                        this.inputPath, this.secondPath, this.thirdPath, firstGeometry, secondGeometry, thirdGeometry, this.borderThickness, borderColor, this.borderOpacity, SecondActivity.getSelectedPaths(activity), SecondActivity.getVideoOutputPath(activity));
            } else if (SecondActivity.getGridNumber(activity) == 15) {
                FfmpegAndroid ffmpeg = SecondActivity.getFfmpeg(activity);
                SecondActivity.prepareFfmpeg(activity);
                this.commands = ffmpeg.buildThreeStackedCommand(SecondActivity.getScreenWidth(activity),
                        this.inputPath, this.secondPath, this.thirdPath, firstGeometry, secondGeometry, thirdGeometry, this.borderThickness, borderColor, this.borderOpacity, SecondActivity.getSelectedPaths(activity), SecondActivity.getVideoOutputPath(activity));
            } else if (SecondActivity.getGridNumber(activity) == 16) {
                // Grids 16 to 38 use four slots. fifthPath and fifthGeometry are not passed even
                // when set.
                FfmpegAndroid ffmpeg = SecondActivity.getFfmpeg(activity);
                SecondActivity.prepareFfmpeg(activity);
                this.commands = ffmpeg.buildFourInputGridArgs(SecondActivity.getScreenWidth(activity),
                        this.inputPath, this.secondPath, this.thirdPath, this.fourthPath, firstGeometry, secondGeometry, thirdGeometry, fourthGeometry, this.borderThickness, borderColor, this.borderOpacity, SecondActivity.getSelectedPaths(activity), SecondActivity.getVideoOutputPath(activity));
            } else if (SecondActivity.getGridNumber(activity) == 17) {
                FfmpegAndroid ffmpeg = SecondActivity.getFfmpeg(activity);
                SecondActivity.prepareFfmpeg(activity);
                // Grids 17 and 18 receive the same values and call separate builders,
                // buildFourInputArgs and buildFourInputArgs2.
                this.commands = ffmpeg.buildFourInputArgs(SecondActivity.getScreenWidth(activity),
                        this.inputPath, this.secondPath, this.thirdPath, this.fourthPath, firstGeometry, secondGeometry, thirdGeometry, fourthGeometry, this.borderThickness, borderColor, this.borderOpacity, SecondActivity.getSelectedPaths(activity), SecondActivity.getVideoOutputPath(activity));
            } else if (SecondActivity.getGridNumber(activity) == 18) {
                FfmpegAndroid ffmpeg = SecondActivity.getFfmpeg(activity);
                SecondActivity.prepareFfmpeg(activity);
                this.commands = ffmpeg.buildFourInputArgs2(SecondActivity.getScreenWidth(activity),
                        this.inputPath, this.secondPath, this.thirdPath, this.fourthPath, firstGeometry, secondGeometry, thirdGeometry, fourthGeometry, this.borderThickness, borderColor, this.borderOpacity, SecondActivity.getSelectedPaths(activity), SecondActivity.getVideoOutputPath(activity));
            } else if (SecondActivity.getGridNumber(activity) == 19) {
                FfmpegAndroid ffmpeg = SecondActivity.getFfmpeg(activity);
                SecondActivity.prepareFfmpeg(activity);
                this.commands = ffmpeg.buildFourVideoGridArgs(SecondActivity.getScreenWidth(activity),
                        this.inputPath, this.secondPath, this.thirdPath, this.fourthPath, firstGeometry, secondGeometry, thirdGeometry, fourthGeometry, this.borderThickness, borderColor, this.borderOpacity, SecondActivity.getSelectedPaths(activity), SecondActivity.getVideoOutputPath(activity));
            } else if (SecondActivity.getGridNumber(activity) == 20) {
                FfmpegAndroid ffmpeg = SecondActivity.getFfmpeg(activity);
                SecondActivity.prepareFfmpeg(activity);
                this.commands = ffmpeg.buildFourVideoCommand(SecondActivity.getScreenWidth(activity),
                        this.inputPath, this.secondPath, this.thirdPath, this.fourthPath, firstGeometry, secondGeometry, thirdGeometry, fourthGeometry, this.borderThickness, borderColor, this.borderOpacity, SecondActivity.getSelectedPaths(activity), SecondActivity.getVideoOutputPath(activity));
            } else if (SecondActivity.getGridNumber(activity) == 21) {
                FfmpegAndroid ffmpeg = SecondActivity.getFfmpeg(activity);
                SecondActivity.prepareFfmpeg(activity);
                this.commands = ffmpeg.buildFourPanelCommand(SecondActivity.getScreenWidth(activity),
                        this.inputPath, this.secondPath, this.thirdPath, this.fourthPath, firstGeometry, secondGeometry, thirdGeometry, fourthGeometry, this.borderThickness, borderColor, this.borderOpacity, SecondActivity.getSelectedPaths(activity), SecondActivity.getVideoOutputPath(activity));
            } else if (SecondActivity.getGridNumber(activity) == 22) {
                FfmpegAndroid ffmpeg = SecondActivity.getFfmpeg(activity);
                SecondActivity.prepareFfmpeg(activity);
                this.commands = ffmpeg.buildFourClipCommand(SecondActivity.getScreenWidth(activity),
                        this.inputPath, this.secondPath, this.thirdPath, this.fourthPath, firstGeometry, secondGeometry, thirdGeometry, fourthGeometry, this.borderThickness, borderColor, this.borderOpacity, SecondActivity.getSelectedPaths(activity), SecondActivity.getVideoOutputPath(activity));
            } else if (SecondActivity.getGridNumber(activity) == 23) {
                FfmpegAndroid ffmpeg = SecondActivity.getFfmpeg(activity);
                SecondActivity.prepareFfmpeg(activity);
                this.commands = ffmpeg.buildFourInputCommand(SecondActivity.getScreenWidth(activity),
                        this.inputPath, this.secondPath, this.thirdPath, this.fourthPath, firstGeometry, secondGeometry, thirdGeometry, fourthGeometry, this.borderThickness, borderColor, this.borderOpacity, SecondActivity.getSelectedPaths(activity), SecondActivity.getVideoOutputPath(activity));
            } else if (SecondActivity.getGridNumber(activity) == 24) {
                FfmpegAndroid ffmpeg = SecondActivity.getFfmpeg(activity);
                SecondActivity.prepareFfmpeg(activity);
                this.commands = ffmpeg.buildFourInputGridCommand(SecondActivity.getScreenWidth(activity),
                        this.inputPath, this.secondPath, this.thirdPath, this.fourthPath, firstGeometry, secondGeometry, thirdGeometry, fourthGeometry, this.borderThickness, borderColor, this.borderOpacity, SecondActivity.getSelectedPaths(activity), SecondActivity.getVideoOutputPath(activity));
            } else if (SecondActivity.getGridNumber(activity) == 25) {
                FfmpegAndroid ffmpeg = SecondActivity.getFfmpeg(activity);
                SecondActivity.prepareFfmpeg(activity);
                this.commands = ffmpeg.buildFourClipOverlayArgs(SecondActivity.getScreenWidth(activity),
                        this.inputPath, this.secondPath, this.thirdPath, this.fourthPath, firstGeometry, secondGeometry, thirdGeometry, fourthGeometry, this.borderThickness, borderColor, this.borderOpacity, SecondActivity.getSelectedPaths(activity), SecondActivity.getVideoOutputPath(activity));
            } else if (SecondActivity.getGridNumber(activity) == 26) {
                FfmpegAndroid ffmpeg = SecondActivity.getFfmpeg(activity);
                SecondActivity.prepareFfmpeg(activity);
                this.commands = ffmpeg.buildFourClipQuadArgs(SecondActivity.getScreenWidth(activity),
                        this.inputPath, this.secondPath, this.thirdPath, this.fourthPath, firstGeometry, secondGeometry, thirdGeometry, fourthGeometry, this.borderThickness, borderColor, this.borderOpacity, SecondActivity.getSelectedPaths(activity), SecondActivity.getVideoOutputPath(activity));
            } else if (SecondActivity.getGridNumber(activity) == 27) {
                FfmpegAndroid ffmpeg = SecondActivity.getFfmpeg(activity);
                SecondActivity.prepareFfmpeg(activity);
                this.commands = ffmpeg.buildFourRowCommand(SecondActivity.getScreenWidth(activity),
                        this.inputPath, this.secondPath, this.thirdPath, this.fourthPath, firstGeometry, secondGeometry, thirdGeometry, fourthGeometry, this.borderThickness, borderColor, this.borderOpacity, SecondActivity.getSelectedPaths(activity), SecondActivity.getVideoOutputPath(activity));
            } else if (SecondActivity.getGridNumber(activity) == 28) {
                FfmpegAndroid ffmpeg = SecondActivity.getFfmpeg(activity);
                SecondActivity.prepareFfmpeg(activity);
                this.commands = ffmpeg.buildFourColumnCommand(SecondActivity.getScreenWidth(activity),
                        this.inputPath, this.secondPath, this.thirdPath, this.fourthPath, firstGeometry, secondGeometry, thirdGeometry, fourthGeometry, this.borderThickness, borderColor, this.borderOpacity, SecondActivity.getSelectedPaths(activity), SecondActivity.getVideoOutputPath(activity));
            } else if (SecondActivity.getGridNumber(activity) == 29) {
                FfmpegAndroid ffmpeg = SecondActivity.getFfmpeg(activity);
                SecondActivity.prepareFfmpeg(activity);
                this.commands = ffmpeg.buildCornerGridArgs(SecondActivity.getScreenWidth(activity),
                        this.inputPath, this.secondPath, this.thirdPath, this.fourthPath, firstGeometry, secondGeometry, thirdGeometry, fourthGeometry, this.borderThickness, borderColor, this.borderOpacity, SecondActivity.getSelectedPaths(activity), SecondActivity.getVideoOutputPath(activity));
            } else if (SecondActivity.getGridNumber(activity) == 30) {
                FfmpegAndroid ffmpeg = SecondActivity.getFfmpeg(activity);
                SecondActivity.prepareFfmpeg(activity);
                this.commands = ffmpeg.buildMirroredGridArgs(SecondActivity.getScreenWidth(activity),
                        this.inputPath, this.secondPath, this.thirdPath, this.fourthPath, firstGeometry, secondGeometry, thirdGeometry, fourthGeometry, this.borderThickness, borderColor, this.borderOpacity, SecondActivity.getSelectedPaths(activity), SecondActivity.getVideoOutputPath(activity));
            } else if (SecondActivity.getGridNumber(activity) == 31) {
                FfmpegAndroid ffmpeg = SecondActivity.getFfmpeg(activity);
                SecondActivity.prepareFfmpeg(activity);
                this.commands = ffmpeg.buildScaledGridArgs(SecondActivity.getScreenWidth(activity),
                        this.inputPath, this.secondPath, this.thirdPath, this.fourthPath, firstGeometry, secondGeometry, thirdGeometry, fourthGeometry, this.borderThickness, borderColor, this.borderOpacity, SecondActivity.getSelectedPaths(activity), SecondActivity.getVideoOutputPath(activity));
            } else if (SecondActivity.getGridNumber(activity) == 32) {
                FfmpegAndroid ffmpeg = SecondActivity.getFfmpeg(activity);
                SecondActivity.prepareFfmpeg(activity);
                this.commands = ffmpeg.buildGridCollageCommand(SecondActivity.getScreenWidth(activity),
                        this.inputPath, this.secondPath, this.thirdPath, this.fourthPath, firstGeometry, secondGeometry, thirdGeometry, fourthGeometry, this.borderThickness, borderColor, this.borderOpacity, SecondActivity.getSelectedPaths(activity), SecondActivity.getVideoOutputPath(activity));
            } else if (SecondActivity.getGridNumber(activity) == 33) {
                FfmpegAndroid ffmpeg = SecondActivity.getFfmpeg(activity);
                SecondActivity.prepareFfmpeg(activity);
                this.commands = ffmpeg.buildMiddleCollageCommand(SecondActivity.getScreenWidth(activity),
                        this.inputPath, this.secondPath, this.thirdPath, this.fourthPath, firstGeometry, secondGeometry, thirdGeometry, fourthGeometry, this.borderThickness, borderColor, this.borderOpacity, SecondActivity.getSelectedPaths(activity), SecondActivity.getVideoOutputPath(activity));
            } else if (SecondActivity.getGridNumber(activity) == 34) {
                FfmpegAndroid ffmpeg = SecondActivity.getFfmpeg(activity);
                SecondActivity.prepareFfmpeg(activity);
                this.commands = ffmpeg.buildFourTileCommand(SecondActivity.getScreenWidth(activity),
                        this.inputPath, this.secondPath, this.thirdPath, this.fourthPath, firstGeometry, secondGeometry, thirdGeometry, fourthGeometry, this.borderThickness, borderColor, this.borderOpacity, SecondActivity.getSelectedPaths(activity), SecondActivity.getVideoOutputPath(activity));
            } else if (SecondActivity.getGridNumber(activity) == 35) {
                FfmpegAndroid ffmpeg = SecondActivity.getFfmpeg(activity);
                SecondActivity.prepareFfmpeg(activity);
                this.commands = ffmpeg.buildLayoutCommandOne(SecondActivity.getScreenWidth(activity),
                        this.inputPath, this.secondPath, this.thirdPath, this.fourthPath, firstGeometry, secondGeometry, thirdGeometry, fourthGeometry, this.borderThickness, borderColor, this.borderOpacity, SecondActivity.getSelectedPaths(activity), SecondActivity.getVideoOutputPath(activity));
            } else if (SecondActivity.getGridNumber(activity) == 36) {
                FfmpegAndroid ffmpeg = SecondActivity.getFfmpeg(activity);
                SecondActivity.prepareFfmpeg(activity);
                this.commands = ffmpeg.buildLayoutCommandTwo(SecondActivity.getScreenWidth(activity),
                        this.inputPath, this.secondPath, this.thirdPath, this.fourthPath, firstGeometry, secondGeometry, thirdGeometry, fourthGeometry, this.borderThickness, borderColor, this.borderOpacity, SecondActivity.getSelectedPaths(activity), SecondActivity.getVideoOutputPath(activity));
            } else if (SecondActivity.getGridNumber(activity) == 37) {
                FfmpegAndroid ffmpeg = SecondActivity.getFfmpeg(activity);
                SecondActivity.prepareFfmpeg(activity);
                this.commands = ffmpeg.buildLayoutCommandThree(SecondActivity.getScreenWidth(activity),
                        this.inputPath, this.secondPath, this.thirdPath, this.fourthPath, firstGeometry, secondGeometry, thirdGeometry, fourthGeometry, this.borderThickness, borderColor, this.borderOpacity, SecondActivity.getSelectedPaths(activity), SecondActivity.getVideoOutputPath(activity));
            } else if (SecondActivity.getGridNumber(activity) == 38) {
                FfmpegAndroid ffmpeg = SecondActivity.getFfmpeg(activity);
                SecondActivity.prepareFfmpeg(activity);
                this.commands = ffmpeg.buildFourInputSplitArgs(SecondActivity.getScreenWidth(activity),
                        this.inputPath, this.secondPath, this.thirdPath, this.fourthPath, firstGeometry, secondGeometry, thirdGeometry, fourthGeometry, this.borderThickness, borderColor, this.borderOpacity, SecondActivity.getSelectedPaths(activity), SecondActivity.getVideoOutputPath(activity));
            } else if (SecondActivity.getGridNumber(activity) == 39) {
                // Grids 39 to 45 are the only ones that pass fifthPath and fifthGeometry, so only
                // they use all five slots.
                FfmpegAndroid ffmpeg = SecondActivity.getFfmpeg(activity);
                SecondActivity.prepareFfmpeg(activity);
                this.commands = ffmpeg.buildFiveInputSplitArgs(SecondActivity.getScreenWidth(activity),
                        this.inputPath, this.secondPath, this.thirdPath, this.fourthPath, this.fifthPath, firstGeometry, secondGeometry, thirdGeometry, fourthGeometry, fifthGeometry, this.borderThickness, borderColor, this.borderOpacity, SecondActivity.getSelectedPaths(activity), SecondActivity.getVideoOutputPath(activity));
            } else if (SecondActivity.getGridNumber(activity) == 40) {
                FfmpegAndroid ffmpeg = SecondActivity.getFfmpeg(activity);
                SecondActivity.prepareFfmpeg(activity);
                this.commands = ffmpeg.buildFiveInputArgs(SecondActivity.getScreenWidth(activity),
                        this.inputPath, this.secondPath, this.thirdPath, this.fourthPath, this.fifthPath, firstGeometry, secondGeometry, thirdGeometry, fourthGeometry, fifthGeometry, this.borderThickness, borderColor, this.borderOpacity, SecondActivity.getSelectedPaths(activity), SecondActivity.getVideoOutputPath(activity));
            } else if (SecondActivity.getGridNumber(activity) == 41) {
                FfmpegAndroid ffmpeg = SecondActivity.getFfmpeg(activity);
                SecondActivity.prepareFfmpeg(activity);
                // Like grids 17 and 18, grids 40 and 41 get identical arguments and differ only in
                // the builder.
                this.commands = ffmpeg.buildFiveInputArgs2(SecondActivity.getScreenWidth(activity),
                        this.inputPath, this.secondPath, this.thirdPath, this.fourthPath, this.fifthPath, firstGeometry, secondGeometry, thirdGeometry, fourthGeometry, fifthGeometry, this.borderThickness, borderColor, this.borderOpacity, SecondActivity.getSelectedPaths(activity), SecondActivity.getVideoOutputPath(activity));
            } else if (SecondActivity.getGridNumber(activity) == 42) {
                FfmpegAndroid ffmpeg = SecondActivity.getFfmpeg(activity);
                SecondActivity.prepareFfmpeg(activity);
                this.commands = ffmpeg.buildFiveVideoGridArgs(SecondActivity.getScreenWidth(activity),
                        this.inputPath, this.secondPath, this.thirdPath, this.fourthPath, this.fifthPath, firstGeometry, secondGeometry, thirdGeometry, fourthGeometry, fifthGeometry, this.borderThickness, borderColor, this.borderOpacity, SecondActivity.getSelectedPaths(activity), SecondActivity.getVideoOutputPath(activity));
            } else if (SecondActivity.getGridNumber(activity) == 43) {
                FfmpegAndroid ffmpeg = SecondActivity.getFfmpeg(activity);
                SecondActivity.prepareFfmpeg(activity);
                this.commands = ffmpeg.buildFiveVideoCommand(SecondActivity.getScreenWidth(activity),
                        this.inputPath, this.secondPath, this.thirdPath, this.fourthPath, this.fifthPath, firstGeometry, secondGeometry, thirdGeometry, fourthGeometry, fifthGeometry, this.borderThickness, borderColor, this.borderOpacity, SecondActivity.getSelectedPaths(activity), SecondActivity.getVideoOutputPath(activity));
            } else if (SecondActivity.getGridNumber(activity) == 44) {
                FfmpegAndroid ffmpeg = SecondActivity.getFfmpeg(activity);
                SecondActivity.prepareFfmpeg(activity);
                this.commands = ffmpeg.buildFivePanelCommand(SecondActivity.getScreenWidth(activity),
                        this.inputPath, this.secondPath, this.thirdPath, this.fourthPath, this.fifthPath, firstGeometry, secondGeometry, thirdGeometry, fourthGeometry, fifthGeometry, this.borderThickness, borderColor, this.borderOpacity, SecondActivity.getSelectedPaths(activity), SecondActivity.getVideoOutputPath(activity));
            } else if (SecondActivity.getGridNumber(activity) == 45) {
                FfmpegAndroid ffmpeg = SecondActivity.getFfmpeg(activity);
                SecondActivity.prepareFfmpeg(activity);
                // A grid number outside 1 to 45, such as 0 or 46, matches no branch and throws
                // nothing here. commands stays null on a task that has not built before, and the
                // failure shows up in the copy below instead.
                this.commands = ffmpeg.buildFiveClipCommand(SecondActivity.getScreenWidth(activity),
                        this.inputPath, this.secondPath, this.thirdPath, this.fourthPath, this.fifthPath, firstGeometry, secondGeometry, thirdGeometry, fourthGeometry, fifthGeometry, this.borderThickness, borderColor, this.borderOpacity, SecondActivity.getSelectedPaths(activity), SecondActivity.getVideoOutputPath(activity));
            }
        } catch (Exception e) {

            // Reached when measuring or building throws. The output path is cleared first, so the
            // value returned at the end is whatever clearVideoOutputPath left, not the path that
            // was set before.
            SecondActivity.clearVideoOutputPath(activity);
            // runOnUiThread is needed because this runs on the AsyncTask worker thread. The
            // runnable with code 27 is only posted here; buildCommand goes on to the copy below
            // without waiting for it.
            this.activity.runOnUiThread(new DelayedRunnable(27, this));
        }
        try {
            // Cleared first: if commands is null, the copy below throws, the exception is only
            // printed, and no earlier command runs again.
            activity.tempPath = null;
            // The arguments go to ffmpeg one by one, so a path with spaces stays one argument.
            activity.tempPath = (String[]) this.commands.toArray(new String[0]);
            // TextUtils.join puts one space between elements, so a path containing spaces looks
            // split in this log line even though the array keeps it as one element.
            Log.e("cmd_user", "cmd_user" + TextUtils.join(" ", activity.tempPath));
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        // Becomes onPostExecute's filePath, which that method does not read.
        return SecondActivity.getVideoOutputPath(activity);
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        // Any exception while setting up the animation or dialog is caught, and the task still
        // goes on to doInBackground, just without the dialog.
        try {
            activity.loadingAnimation.enableMergePathsForKitKatAndAbove(true);
            activity.loadingAnimation.setAnimation(R.raw.splash_screen);
            // A repeat count of -1 makes the Lottie animation loop indefinitely.
            activity.loadingAnimation.setRepeatCount(-1);
            // Same setup as in AudioMergeTask, except that the listener gets 1 and the dialog
            // shown is createVideoDialog.
            activity.loadingAnimation.addLottieOnCompositionLoadedListener(new RenderModeListener(activity, 1));
            activity.loadingAnimation.playAnimation();
            activity.loadingAnimation.addAnimatorListener(new AnimatorEndListener());
            activity.createVideoDialog.show();
        } catch (Exception e) {
        }
    }

    @Override

    public final void onProgressUpdate(Integer... progress) {
        super.onProgressUpdate(progress);
    }

    @Override
    public final String doInBackground(String... ignored) {
        // Ignores its arguments. Every input comes from the constructor fields and the activity,
        // so execute needs no parameters.
        return buildCommand();
    }

    @Override
    public final void onPostExecute(String filePath) {
        super.onPostExecute(filePath);
        try {
            // Uses activity.tempPath, the arguments from buildCommand, not the returned
            // filePath. Result code 23 identifies this caller to ResultCallback. Exceptions here
            // are swallowed, so no callback runs when this call throws.
            FileScanner.execute(this.activity.tempPath, new ResultCallback(23, this.activity));
        } catch (Exception e) {
        }
    }
}
