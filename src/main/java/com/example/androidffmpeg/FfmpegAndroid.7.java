package com.example.androidffmpeg;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

/**
 * Builds ffmpeg argument lists that tile several input videos into one square output with a border
 * around each tile. Every build call overwrites the public fields below, so the instance keeps no
 * state across calls that a caller should rely on.
 */
public class FfmpegAndroid extends Activity {

    /**
     * Overwritten by each non-null crop array in turn, so after a build call these hold the values
     * of the last cropped input.
     */
    public float cropX, cropY, cropZ, cropWidth, cropHeight;

    public LinkedList ffmpegArgs;

    /**
     * Per-tile filter fragments. A call sets only the indices for its own inputs, so a four-input
     * call leaves index 4 as an earlier five-input call set it.
     */
    public String cropFilter0, cropFilter1, cropFilter2, cropFilter3, cropFilter4;
    public String scaleFilter0, scaleFilter1, scaleFilter2, scaleFilter3, scaleFilter4;


    // Four inputs: a full-width strip on top, two stacked on the left below it and one on the right half.
    public final List buildFourInputSplitArgs(int panelSize,
                                  String inputPath0, String inputPath1, String inputPath2, String inputPath3,
                                  float[] cropParameter0, float[] cropParameter1, float[] cropParameter2, float[] cropParameter3,
                                  int thickness, String color, float opacity,
                                  String[] effects,
                                  String outputPath) {

        // A new list on every call, so a list returned earlier is not changed by a later call. The
        // field is repointed, though.
        ffmpegArgs = new LinkedList();

        // Without -y, an existing file at outputPath would stop the run at ffmpeg's overwrite
        // prompt.
        ffmpegArgs.add("-y");
        ffmpegArgs.add("-i");
        ffmpegArgs.add(inputPath0);

        if(cropParameter0 != null) {

            // Each crop array needs at least five elements, or this throws
            // ArrayIndexOutOfBoundsException. Math.abs drops any sign, so negative values act as
            // their positive counterparts.
            cropX = Math.abs(cropParameter0[0]);
            cropY = Math.abs(cropParameter0[1]);
            cropZ = Math.abs(cropParameter0[2]);
            cropWidth = Math.abs(cropParameter0[3]);
            cropHeight = Math.abs(cropParameter0[4]);

            // Only the offsets are doubled. Width and height are just truncated. Example: {40.5,
            // 10, 0, 300.9, 200} gives crop=300:200:81:20.
            int OFFSET_X = (int) (cropX * 2);
            int OFFSET_Y = (int) (cropY * 2);

            // The leading comma is needed because scale follows the crop filter in the same chain.
            // The crop region is stretched to exactly panelSize x panelSize/3, ignoring its aspect
            // ratio.
            scaleFilter0 = ",scale=" + panelSize +"x" + panelSize / 3;
            cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + OFFSET_X
                    + ":" + OFFSET_Y;
        }
        else{
            // No comma here because cropFilter0 is empty, and "setpts=PTS-STARTPTS," before it
            // already ends with one.
            scaleFilter0 = "scale=" + panelSize + "x" + panelSize / 3;
            cropFilter0 = "";
        }

        // Stream indices in the filter ("[1:v]" and so on) follow the order of the -i options.
        // Reordering these adds would feed the wrong clip into each tile.
        ffmpegArgs.add("-i");
        ffmpegArgs.add(inputPath1);

        if(cropParameter1 != null) {

            cropX = Math.abs(cropParameter1[0]);
            cropY = Math.abs(cropParameter1[1]);
            cropZ = Math.abs(cropParameter1[2]);
            cropWidth = Math.abs(cropParameter1[3]);
            cropHeight = Math.abs(cropParameter1[4]);

            int OFFSET_X = (int) (cropX * 2);
            int OFFSET_Y = (int) (cropY * 2);

            scaleFilter1 = ",scale=" + panelSize / 2 + "x" + panelSize / 3;
            cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + OFFSET_X
                    + ":" + OFFSET_Y;
        }
        else{
            scaleFilter1 = "scale=" + panelSize / 2 + "x" + panelSize / 3;
            cropFilter1 = "";
        }

        ffmpegArgs.add("-i");
        ffmpegArgs.add(inputPath2);

        if(cropParameter2 != null) {

            cropX = Math.abs(cropParameter2[0]);
            cropY = Math.abs(cropParameter2[1]);
            cropZ = Math.abs(cropParameter2[2]);
            cropWidth = Math.abs(cropParameter2[3]);
            cropHeight = Math.abs(cropParameter2[4]);

            int OFFSET_X = (int) (cropX * 2);
            int OFFSET_Y = (int) (cropY * 2);

            scaleFilter2 = ",scale=" + panelSize / 2 + "x" + panelSize / 3;
            cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + OFFSET_X
                    + ":" + OFFSET_Y;
        }
        else{
            scaleFilter2 = "scale=" + panelSize / 2 + "x" + panelSize / 3;
            cropFilter2 = "";
        }

        ffmpegArgs.add("-i");
        ffmpegArgs.add(inputPath3);

        if(cropParameter3 != null) {

            cropX = Math.abs(cropParameter3[0]);
            cropY = Math.abs(cropParameter3[1]);
            cropZ = Math.abs(cropParameter3[2]);
            cropWidth = Math.abs(cropParameter3[3]);
            cropHeight = Math.abs(cropParameter3[4]);

            int OFFSET_X = (int) (cropX * 2);
            int OFFSET_Y = (int) (cropY * 2);

            scaleFilter3 = ",scale=" + panelSize / 2 + "x" + panelSize * 2 / 3;
            cropFilter3 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + OFFSET_X
                    + ":" + OFFSET_Y;
        }
        else{
            scaleFilter3 = "scale=" + panelSize / 2 + "x" + panelSize * 2 / 3;
            cropFilter3 = "";
        }

        // Placed before the output path, -t applies to the output and cuts it at 15 seconds. No
        // duration is given to nullsrc, so this limit is what ends the output.
        ffmpegArgs.add("-t");
        ffmpegArgs.add("00:00:15");
        ffmpegArgs.add("-filter_complex");

        // effects must have one entry per input, or indexing throws. Each entry goes straight in
        // front of the crop or scale filter, so a non-empty entry must end with a comma. A null
        // entry becomes the text "null". color must not contain ':', ',' or ';', which the
        // filtergraph parses as separators. setpts=PTS-STARTPTS restarts every input's timestamps
        // at zero so the tiles play in step.
        String upperleft = (
                "nullsrc=size="
                        + panelSize
                        + "x"
                        + panelSize
                        + "[base];"
                        + "[0:v]setpts=PTS-STARTPTS,"
                        + effects[0] + ""
                        + cropFilter0 + ""
                        + scaleFilter0 + ""
                        + ",drawbox=" + "x=0:y=0" + ":width=" + panelSize + ":height=" + panelSize / 3 + ":thickness=" + thickness + ":color=" + color + "@" + opacity
                        + "[upperleft];"
        );

        // The box starts thickness pixels above the frame and is taller by the same amount. This
        // pushes its top edge out of view, so the border shared with the strip above is drawn
        // once. Example: panelSize 720, thickness 6 gives y=-6, height 246 on a 240-pixel-high
        // tile.
        String middleleft = (
                "[1:v]setpts=PTS-STARTPTS,"
                        + effects[1] + ""
                        + cropFilter1 + ""
                        + scaleFilter1 + ""
                        + ",drawbox=" + "x=0:y=" + -thickness + ":width=" + panelSize / 2 + ":height=" + (panelSize + thickness * 3) / 3 + ":thickness=" + thickness + ":color=" + color + "@" + opacity
                        + "[middleleft];"
        );

        String lowerleft = (
                "[2:v]setpts=PTS-STARTPTS,"
                        + effects[2] + ""
                        + cropFilter2 + ""
                        + scaleFilter2 + ""
                        + ",drawbox=" + "x=0:y=" + -thickness + ":width=" + panelSize / 2 + ":height=" + (panelSize + thickness * 3) / 3 + ":thickness=" + thickness + ":color=" + color + "@" + opacity
                        + "[lowerleft];"
        );

        // Left and top edges are pushed out of view for the same reason. Example: panelSize 720,
        // thickness 6 gives width 366 from x=-6 and height 486 from y=-6 on a 360x480 tile.
        String upperright = (
                "[3:v]setpts=PTS-STARTPTS,"
                        + effects[3] + ""
                        + cropFilter3 + ""
                        + scaleFilter3 + ""
                        + ",drawbox=" + "x=" + -thickness + ":y=" + -thickness + ":width=" + (panelSize + thickness * 2) / 2 + ":height=" + (panelSize * 2 + thickness * 3)  / 3 + ":thickness=" + thickness + ":color=" + color + "@" + opacity
                                + "[upperright];"
        );

        // Overlays run in order, with each later tile drawn over the result so far. The last
        // overlay has no output label, so ffmpeg takes it as the graph's output. Tile sizes and
        // positions use integer division, so a panelSize divisible by 6 keeps the tiles flush.
        // Example: 720 gives rows at 240 and 480 and a right column at 360.
        String filter = (
                upperleft + middleleft + lowerleft + upperright
                + "[base][upperleft]overlay[tmp1];"
                + "[tmp1][middleleft]overlay=y=" + (panelSize / 3) + "[tmp2];"
                + "[tmp2][lowerleft]overlay=y=" + (panelSize * 2 / 3) + "[tmp3];"
                + "[tmp3][upperright]overlay=x=" + (panelSize / 2) + ":y=" + (panelSize / 3)
        );

        ffmpegArgs.add(filter);
        // H.264 with the fastest preset. The audio options that follow set 44.1 kHz, stereo, 128
        // kbit/s.
        ffmpegArgs.add("-c:v");
        ffmpegArgs.add("libx264");
        ffmpegArgs.add("-preset");
        ffmpegArgs.add("ultrafast");
        ffmpegArgs.add("-ar");
        ffmpegArgs.add("44100");
        ffmpegArgs.add("-ac");
        ffmpegArgs.add("2");
        ffmpegArgs.add("-ab");
        ffmpegArgs.add("128k");
        // -strict -2 lets ffmpeg use encoders it marks as experimental.
        ffmpegArgs.add("-strict");
        ffmpegArgs.add("-2");
        ffmpegArgs.add(outputPath);

        // The returned list is the object held in ffmpegArgs at return time.
        return ffmpegArgs;
    }


    // Five inputs in columns a third of the panel wide: three on the top row, two on the bottom half.
    public final List buildFiveInputSplitArgs(int panelSize,
                                  String inputPath0, String inputPath1, String inputPath2, String inputPath3, String inputPath4,
                                  float[] cropParameter0, float[] cropParameter1, float[] cropParameter2, float[] cropParameter3, float[] cropParameter4,
                                  int thickness, String color, float opacity,
                                  String[] effects,
                                  String outputPath) {

        // Same argument layout as the four-input split. Only the number of inputs and the tile
        // geometry differ.
        ffmpegArgs = new LinkedList();

        ffmpegArgs.add("-y");
        ffmpegArgs.add("-i");
        ffmpegArgs.add(inputPath0);

        if(cropParameter0 != null) {

            cropX = Math.abs(cropParameter0[0]);
            cropY = Math.abs(cropParameter0[1]);
            cropZ = Math.abs(cropParameter0[2]);
            cropWidth = Math.abs(cropParameter0[3]);
            cropHeight = Math.abs(cropParameter0[4]);

            int OFFSET_X = (int) (cropX * 2);
            int OFFSET_Y = (int) (cropY * 2);

            // Example: panelSize 720 scales this tile to 240x360.
            scaleFilter0 = ",scale=" + panelSize / 3 + "x" + (panelSize / 2);
            cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + OFFSET_X
                    + ":" + OFFSET_Y;
        }
        else{
            scaleFilter0 = "scale=" + panelSize / 3 + "x" + (panelSize / 2);
            cropFilter0 = "";
        }

        ffmpegArgs.add("-i");
        ffmpegArgs.add(inputPath1);

        if(cropParameter1 != null) {

            cropX = Math.abs(cropParameter1[0]);
            cropY = Math.abs(cropParameter1[1]);
            cropZ = Math.abs(cropParameter1[2]);
            cropWidth = Math.abs(cropParameter1[3]);
            cropHeight = Math.abs(cropParameter1[4]);

            int OFFSET_X = (int) (cropX * 2);
            int OFFSET_Y = (int) (cropY * 2);

            scaleFilter1 = ",scale=" + panelSize / 3 + "x" + (panelSize / 2);
            cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + OFFSET_X
                    + ":" + OFFSET_Y;
        }
        else{
            scaleFilter1 = "scale=" + panelSize / 3 + "x" + (panelSize / 2);
            cropFilter1 = "";
        }

        ffmpegArgs.add("-i");
        ffmpegArgs.add(inputPath2);

        if(cropParameter2 != null) {

            cropX = Math.abs(cropParameter2[0]);
            cropY = Math.abs(cropParameter2[1]);
            cropZ = Math.abs(cropParameter2[2]);
            cropWidth = Math.abs(cropParameter2[3]);
            cropHeight = Math.abs(cropParameter2[4]);

            int OFFSET_X = (int) (cropX * 2);
            int OFFSET_Y = (int) (cropY * 2);

            scaleFilter2 = ",scale=" + panelSize / 3 + "x" + (panelSize / 3);
            cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + OFFSET_X
                    + ":" + OFFSET_Y;
        }
        else{
            scaleFilter2 = "scale=" + panelSize / 3 + "x" + (panelSize / 3);
            cropFilter2 = "";
        }

        ffmpegArgs.add("-i");
        ffmpegArgs.add(inputPath3);

        if(cropParameter3 != null) {

            cropX = Math.abs(cropParameter3[0]);
            cropY = Math.abs(cropParameter3[1]);
            cropZ = Math.abs(cropParameter3[2]);
            cropWidth = Math.abs(cropParameter3[3]);
            cropHeight = Math.abs(cropParameter3[4]);

            int OFFSET_X = (int) (cropX * 2);
            int OFFSET_Y = (int) (cropY * 2);

            scaleFilter3 = ",scale=" + panelSize / 3 + "x" + (panelSize / 2);;
            cropFilter3 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + OFFSET_X
                    + ":" + OFFSET_Y;
        }
        else{
            scaleFilter3 = "scale=" + panelSize / 3 + "x" + (panelSize / 2);
            cropFilter3 = "";
        }

        ffmpegArgs.add("-i");
        ffmpegArgs.add(inputPath4);

        if(cropParameter4 != null) {

            cropX = Math.abs(cropParameter4[0]);
            cropY = Math.abs(cropParameter4[1]);
            cropZ = Math.abs(cropParameter4[2]);
            cropWidth = Math.abs(cropParameter4[3]);
            cropHeight = Math.abs(cropParameter4[4]);

            int OFFSET_X = (int) (cropX * 2);
            int OFFSET_Y = (int) (cropY * 2);

            scaleFilter4 = ",scale=" + panelSize / 3 + "x" + (panelSize / 2);
            cropFilter4 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + OFFSET_X
                    + ":" + OFFSET_Y;
        }
        else{
            scaleFilter4 = "scale=" + panelSize / 3 + "x" + (panelSize / 2);
            cropFilter4 = "";
        }

        ffmpegArgs.add("-t");
        ffmpegArgs.add("00:00:15");
        ffmpegArgs.add("-filter_complex");

        String upperleft = (
                "nullsrc=size="
                        + panelSize
                        + "x"
                        + panelSize
                        + "[base];"
                        + "[0:v]setpts=PTS-STARTPTS,"
                        + effects[0] + ""
                        + cropFilter0 + ""
                        + scaleFilter0 + ""
                        + ",drawbox=" + "x=0:y=0" + ":width=" + panelSize / 3 + ":height=" + panelSize / 2 + ":thickness=" + thickness + ":color=" + color + "@" + opacity
                        + "[upperleft];"
        );

        // Left and top border edges start thickness pixels outside the tile, so they are hidden
        // and only the right and bottom edges show. Example: panelSize 720, thickness 6 gives
        // width 246 from x=-6 and height 366 from y=-6.
        String middleright = (
                "[1:v]setpts=PTS-STARTPTS,"
                        + effects[1] + ""
                        + cropFilter1 + ""
                        + scaleFilter1 + ""
                        + ",drawbox=" + "x=" + -thickness + ":y=" + -thickness + ":width=" + (panelSize + 3 * thickness) / 3  + ":height=" + (panelSize + thickness * 2) / 2 + ":thickness=" + thickness + ":color=" + color + "@" + opacity
                        + "[middleright];"
        );

        String upperright = (
                "[2:v]setpts=PTS-STARTPTS,"
                        + effects[2] + ""
                        + cropFilter2 + ""
                        + scaleFilter2 + ""
                        + ",drawbox=" + "x=" + -thickness + ":y=" + "0" + ":width=" + (panelSize + 3 * thickness) / 3  + ":height=" + panelSize + ":thickness=" + thickness + ":color=" + color + "@" + opacity
                        + "[upperright];"
        );

        String lowerleft = (
                "[3:v]setpts=PTS-STARTPTS,"
                        + effects[3] + ""
                        + cropFilter3 + ""
                        + scaleFilter3 + ""
                        + ",drawbox=" + "x=0" + ":y=" + -thickness + ":width=" + panelSize / 3  + ":height=" + (panelSize + thickness * 2) / 2 + ":thickness=" + thickness + ":color=" + color + "@" + opacity
                        + "[lowerleft];"
        );

        String lowerright = (
                "[4:v]setpts=PTS-STARTPTS,"
                        + effects[4] + ""
                        + cropFilter4 + ""
                        + scaleFilter4 + ""
                        + ",drawbox=" + "x=" + -thickness + ":y=" + "0" + ":width=" + (panelSize + 3 * thickness) / 3  + ":height=" + panelSize / 2 + ":thickness=" + thickness + ":color=" + color + "@" + opacity
                        + "[middleright];"
        );


        // Example: panelSize 720 places the columns at x=240 and x=480 and the lower row at y=360.
        String filter = (
                upperleft + middleright + upperright + lowerleft + lowerright
                        + "[base][upperleft]overlay[tmp1];"
                        + "[tmp1][middleright]overlay=x=" + (panelSize / 3) + "[tmp2];"
                        + "[tmp2][upperright]overlay=x=" + (panelSize / 3 * 2) + "[tmp3];"
                        + "[tmp3][lowerleft]overlay=y=" + (panelSize / 2) + "[tmp4];"
                        + "[tmp4][middleright]overlay=x=" + (panelSize / 3) + ":y=" + (panelSize / 2)
        );

        ffmpegArgs.add(filter);
        ffmpegArgs.add("-c:v");
        ffmpegArgs.add("libx264");
        ffmpegArgs.add("-preset");
        ffmpegArgs.add("ultrafast");
        ffmpegArgs.add("-ar");
        ffmpegArgs.add("44100");
        ffmpegArgs.add("-ac");
        ffmpegArgs.add("2");
        ffmpegArgs.add("-ab");
        ffmpegArgs.add("128k");
        ffmpegArgs.add("-strict");
        ffmpegArgs.add("-2");
        ffmpegArgs.add(outputPath);

        return ffmpegArgs;
    }


    // Four inputs in a two-by-two grid.
    public final List buildFourInputGridArgs(int panelSize,
                                  String inputPath0, String inputPath1, String inputPath2, String inputPath3,
                                  float[] cropParameter0, float[] cropParameter1, float[] cropParameter2, float[] cropParameter3,
                                  int thickness, String color, float opacity,
                                  String[] effects,
                                  String outputPath) {

        // Same argument layout as the other builders, with all four tiles scaled to panelSize/2
        // square.
        ffmpegArgs = new LinkedList();

        ffmpegArgs.add("-y");
        ffmpegArgs.add("-i");
        ffmpegArgs.add(inputPath0);

        if(cropParameter0 != null) {

            cropX = Math.abs(cropParameter0[0]);
            cropY = Math.abs(cropParameter0[1]);
            cropZ = Math.abs(cropParameter0[2]);
            cropWidth = Math.abs(cropParameter0[3]);
            cropHeight = Math.abs(cropParameter0[4]);

            int OFFSET_X = (int) (cropX * 2);
            int OFFSET_Y = (int) (cropY * 2);

            scaleFilter0 = ",scale=" + panelSize / 2 + "x" + panelSize / 2;
            cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + OFFSET_X
                    + ":" + OFFSET_Y;
        }
        else{
            cropFilter0 = "";
            scaleFilter0 = "scale=" + panelSize / 2 + "x" + panelSize / 2;
        }

        ffmpegArgs.add("-i");
        ffmpegArgs.add(inputPath1);

        if(cropParameter1 != null) {

            cropX = Math.abs(cropParameter1[0]);
            cropY = Math.abs(cropParameter1[1]);
            cropZ = Math.abs(cropParameter1[2]);
            cropWidth = Math.abs(cropParameter1[3]);
            cropHeight = Math.abs(cropParameter1[4]);

            int OFFSET_X = (int) (cropX * 2);
            int OFFSET_Y = (int) (cropY * 2);

            scaleFilter1 = ",scale=" + panelSize / 2 + "x" + panelSize / 2;
            cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + OFFSET_X
                    + ":" + OFFSET_Y;
        }
        else{
            cropFilter1 = "";
            scaleFilter1 = "scale=" + panelSize / 2 + "x" + panelSize / 2;
        }

        ffmpegArgs.add("-i");
        ffmpegArgs.add(inputPath2);

        if(cropParameter2 != null) {

            cropX = Math.abs(cropParameter2[0]);
            cropY = Math.abs(cropParameter2[1]);
            cropZ = Math.abs(cropParameter2[2]);
            cropWidth = Math.abs(cropParameter2[3]);
            cropHeight = Math.abs(cropParameter2[4]);

            int OFFSET_X = (int) (cropX * 2);
            int OFFSET_Y = (int) (cropY * 2);

            scaleFilter2 = ",scale=" + panelSize / 2 + "x" + panelSize / 2;;
            cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + OFFSET_X
                    + ":" + OFFSET_Y;
        }
        else{
            cropFilter2 = "";
            scaleFilter2 = "scale=" + panelSize / 2 + "x" + panelSize / 2;
        }

        ffmpegArgs.add("-i");
        ffmpegArgs.add(inputPath3);

        if(cropParameter3 != null) {

            cropX = Math.abs(cropParameter3[0]);
            cropY = Math.abs(cropParameter3[1]);
            cropZ = Math.abs(cropParameter3[2]);
            cropWidth = Math.abs(cropParameter3[3]);
            cropHeight = Math.abs(cropParameter3[4]);

            int OFFSET_X = (int) (cropX * 2);
            int OFFSET_Y = (int) (cropY * 2);

            scaleFilter3 = ",scale=" + panelSize / 2 + "x" + panelSize / 2;
            cropFilter3 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + OFFSET_X
                    + ":" + OFFSET_Y;
        }
        else{
            cropFilter3 = "";
            scaleFilter3 = "scale=" + panelSize / 2 + "x" + panelSize / 2;
        }

        ffmpegArgs.add("-t");
        ffmpegArgs.add("00:00:15");
        ffmpegArgs.add("-filter_complex");

        String upperleft = (
                "nullsrc=size="
                        + panelSize
                        + "x"
                        + panelSize
                        + "[base];"
                        + "[0:v]setpts=PTS-STARTPTS,"
                        + effects[0] + ""
                        + cropFilter0 + ""
                        + scaleFilter0 + ""
                        + ",drawbox=" + "x=0:y=0" + ":width=" + panelSize / 2 + ":height=" + panelSize / 2 + ":thickness=" + thickness + ":color=" + color + "@" + opacity
                        + "[upperleft];"
        );

        // Only the left edge is pushed out of view here. Its border is drawn by the upper-left
        // tile's right edge. Example: panelSize 720, thickness 6 gives x=-6, width 366 on a
        // 360-wide tile.
        String upperright = (
                "[1:v]setpts=PTS-STARTPTS,"
                        + effects[1] + ""
                        + cropFilter1 + ""
                        + scaleFilter1 + ""
                        + ",drawbox=" + "x=" + -thickness + ":y=0" + ":width=" + (panelSize + thickness * 2) / 2 + ":height=" + panelSize / 2 + ":thickness=" + thickness + ":color=" + color + "@" + opacity
                        + "[upperright];"
        );

        String lowerleft = (
                "[2:v]setpts=PTS-STARTPTS,"
                        + effects[2] + ""
                        + cropFilter2 + ""
                        + scaleFilter2 + ""
                        + ",drawbox=" + "x=0:y=" + -thickness + ":width=" + panelSize / 2 + ":height=" + (panelSize + thickness * 2) / 2 + ":thickness=" + thickness + ":color=" + color + "@" + opacity
                        + "[lowerleft];"
        );

        // Both the left and top edges are pushed out of view, since the neighbours to the left and
        // above already draw them.
        String lowerright = (
                "[3:v]setpts=PTS-STARTPTS,"
                        + effects[3] + ""
                        + cropFilter3 + ""
                        + scaleFilter3 + ""
                        + ",drawbox=" + "x=" + -thickness + ":y=" + -thickness + ":width=" + (panelSize + thickness * 2) / 2 + ":height=" + (panelSize + thickness * 2) / 2 + ":thickness=" + thickness + ":color=" + color + "@" + opacity
                                + "[lowerright];"
        );

        // Example: panelSize 720 puts the right column and the lower row at 360. An odd panelSize
        // leaves a one-pixel strip of the base uncovered on the right and bottom.
        String filter = (
                upperleft + upperright + lowerleft + lowerright
                        + "[base][upperleft]overlay[tmp1];"
                        + "[tmp1][upperright]overlay=x=" + (panelSize / 2) + "[tmp2];"
                        + "[tmp2][lowerleft]overlay=y=" + (panelSize / 2) + "[tmp3];"
                        + "[tmp3][lowerright]overlay=x=" + (panelSize / 2) + ":y=" + (panelSize / 2)
        );

        ffmpegArgs.add(filter);
        ffmpegArgs.add("-c:v");
        ffmpegArgs.add("libx264");
        ffmpegArgs.add("-preset");
        ffmpegArgs.add("ultrafast");
        ffmpegArgs.add("-ar");
        ffmpegArgs.add("44100");
        ffmpegArgs.add("-ac");
        ffmpegArgs.add("2");
        ffmpegArgs.add("-ab");
        ffmpegArgs.add("128k");
        ffmpegArgs.add("-strict");
        ffmpegArgs.add("-2");
        ffmpegArgs.add(outputPath);

        return ffmpegArgs;
    }

}
