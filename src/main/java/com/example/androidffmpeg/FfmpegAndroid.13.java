package com.example.androidffmpeg;

import android.app.Activity;
import android.os.Bundle;

import java.util.LinkedList;
import java.util.List;

import teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app.R;

/**
 * Builds ffmpeg argument lists that tile several clips into one square frame with drawn borders.
 */
public class FfmpegAndroid extends Activity {
    public String cropFilter0, cropFilter1, cropFilter2, cropFilter3, cropFilter4;
    public String scaleFilter0, scaleFilter1, scaleFilter2, scaleFilter3, scaleFilter4;
    public float cropX, cropY, cropZ, cropWidth, cropHeight;
    public LinkedList ffmpegArgs;

    /**
     * Four-clip collage: full-height left and right columns with two stacked tiles between them.
     * Input i uses coords i and effects[i-1]; effects needs at least four entries.
     */
    public final List buildFourClipCommand(int frameSize, String input1, String input2, String input3, String input4,
                                      float[] coords1, float[] coords2, float[] coords3, float[] coords4,
                                      int borderWidth, String borderColor, float transparency,
                                      String[] effects, String outputPath) {

        // A new list on every call, so a list returned earlier is never changed by a later call.
        // The crop and scale fields keep only the most recent call's values.
        ffmpegArgs = new LinkedList();
        // Overwrite the output file without prompting.
        ffmpegArgs.add("-y");

        // args: add the first input
        ffmpegArgs.add("-i");
        ffmpegArgs.add(input1);

        // add crop and scaling filters for the correct aspect ratio
        if (coords1 != null) {
            cropX = Math.abs(coords1[0]);
            cropY = Math.abs(coords1[1]);
            cropZ = Math.abs(coords1[2]);
            cropWidth = Math.abs(coords1[3]);
            cropHeight = Math.abs(coords1[4]);

            // The leading comma joins scale onto the crop that follows it in the chain. The tile
            // is one third wide and full height; with integer division, frameSize 600 gives
            // 200x600.
            scaleFilter0 = ",scale=" + frameSize / 3 + "x" + frameSize;
            // Crop size is taken from indices 3 and 4, and the offsets are the doubled indices 0
            // and 1, all made non-negative and truncated: {10, 20, z, 300, 400} gives
            // crop=300:400:20:40. The array needs at least five elements.
            cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (2 * cropX) + ":" + (int) (2 * cropY) + "";
        } else {
            // Without coords there is no crop, so the scale filter has no leading comma and
            // follows the effect text directly.
            cropFilter0 = "";
            scaleFilter0 = "scale=" + frameSize / 3 + "x" + frameSize;
        }

        // args: add the second input
        ffmpegArgs.add("-i");
        ffmpegArgs.add(input2);

        // add crop and scaling filters for the correct aspect ratio
        if (coords2 != null) {
            cropX = Math.abs(coords2[0]);
            cropY = Math.abs(coords2[1]);
            cropZ = Math.abs(coords2[2]);
            cropWidth = Math.abs(coords2[3]);
            cropHeight = Math.abs(coords2[4]);

            scaleFilter1 = ",scale=" + frameSize / 3 + "x" + frameSize / 2;
            cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (2 * cropX) + ":" + (int) (2 * cropY) + "";
        } else {
            cropFilter1 = "";
            scaleFilter1 = "scale=" + frameSize / 3 + "x" + frameSize / 2;
        }

        // args: add the third input
        ffmpegArgs.add("-i");
        ffmpegArgs.add(input3);

        // add crop and scaling filters for the correct aspect ratio
        if (coords3 != null) {
            cropX = Math.abs(coords3[0]);
            cropY = Math.abs(coords3[1]);
            cropZ = Math.abs(coords3[2]);
            cropWidth = Math.abs(coords3[3]);
            cropHeight = Math.abs(coords3[4]);

            scaleFilter2 = ",scale=" + frameSize / 3 + "x" + frameSize / 2;
            cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (2 * cropX) + ":" + (int) (2 * cropY) + "";
        } else {
            cropFilter2 = "";
            scaleFilter2 = "scale=" + frameSize / 3 + "x" + frameSize / 2;
        }

        // args: add the fourth input
        ffmpegArgs.add("-i");
        ffmpegArgs.add(input4);

        // add crop and scaling filters for the correct aspect ratio
        if (coords4 != null) {
            cropX = Math.abs(coords4[0]);
            cropY = Math.abs(coords4[1]);
            cropZ = Math.abs(coords4[2]);
            cropWidth = Math.abs(coords4[3]);
            cropHeight = Math.abs(coords4[4]);

            scaleFilter3 = ",scale=" + frameSize / 3 + "x" + frameSize;
            cropFilter3 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (2 * cropX) + ":" + (int) (2 * cropY) + "";
        } else {
            cropFilter3 = "";
            scaleFilter3 = "scale=" + frameSize / 3 + "x" + frameSize;
        }

        // specify video length
        ffmpegArgs.add("-t");
        // This is an output option because it comes after the inputs. nullsrc has no end, so this
        // limit is what stops the output at 15 seconds.
        ffmpegArgs.add("00:00:15");

        // args: specify the filter complex (scale to size and add border)
        ffmpegArgs.add("-filter_complex");
        // Each tile's box starts at -borderWidth and is widened by the same amount, so its left
        // (and for some tiles top) edge falls outside the tile and is not drawn; where tiles meet,
        // only one border shows. Layout for frameSize 600: a 200x600 left column, two 200x300
        // tiles in the middle column at x=200, and a 200x600 right column at x=400. effects[0..3]
        // are spliced in front of the crop, so each must be empty or end with a comma.
        ffmpegArgs.add("nullsrc=size=" + frameSize + "x" + frameSize + "[base];"
                + "[0:v]setpts=PTS-STARTPTS," + effects[0] + cropFilter0 + scaleFilter0 + ",drawbox=x=0:y=0:width=" + frameSize / 3 + ":height=" + frameSize + ":thickness=" + borderWidth + ":color=" + borderColor + "@" + transparency + "[upperleft];"
                + "[1:v]setpts=PTS-STARTPTS," + effects[1] + cropFilter1 + scaleFilter1 + ",drawbox=x=" + -borderWidth + ":y=0:width=" + (frameSize / 3 + borderWidth) + ":height=" + frameSize / 2 + ":thickness=" + borderWidth + ":color=" + borderColor + "@" + transparency + "[upperright];"
                + "[2:v]setpts=PTS-STARTPTS," + effects[2] + cropFilter2 + scaleFilter2 + ",drawbox=x=" + -borderWidth + ":y=" + -borderWidth + ":width=" + (frameSize / 3 + borderWidth) + ":height=" + (frameSize / 2 + borderWidth) + ":thickness=" + borderWidth + ":color=" + borderColor + "@" + transparency + "[lowerleft];"
                + "[3:v]setpts=PTS-STARTPTS," + effects[3] + cropFilter3 + scaleFilter3 + ",drawbox=x=" + -borderWidth + ":y=0:width=" + (frameSize / 3 + borderWidth) + ":height=" + frameSize + ":thickness=" + borderWidth + ":color=" + borderColor + "@" + transparency + "[lowerright];"
                + "[base][upperleft]overlay[tmp1];"
                + "[tmp1][upperright]overlay=x=" + frameSize / 3 + "[tmp2];"
                + "[tmp2][lowerleft]overlay=x=" + frameSize / 3 + ":y=" + frameSize / 2 + "[tmp3];"
                + "[tmp3][lowerright]overlay=x=" + frameSize * 2 / 3 + "");

        // args: set the video codec and encoder preset
        ffmpegArgs.add("-c:v");
        ffmpegArgs.add("libx264");
        ffmpegArgs.add("-preset");

        // args: use the fastest encoder preset to speed up conversion
        ffmpegArgs.add("ultrafast");

        // args: set the audio rate to CD quality 44.1kHz and stereo
        ffmpegArgs.add("-ar");
        ffmpegArgs.add("44100");
        ffmpegArgs.add("-ac");
        ffmpegArgs.add("2");
        ffmpegArgs.add("-ab");
        ffmpegArgs.add("128k");

        // args: allow experimental codecs
        ffmpegArgs.add("-strict");
        ffmpegArgs.add("-2");

        // output path
        ffmpegArgs.add(outputPath);

        return ffmpegArgs;
    }

    /**
     * Five-clip collage: two stacked half-size tiles on the left and three third-height tiles on
     * the right. effects needs at least five entries.
     */
    public final List buildFiveClipCommand(int frameSize, String input1, String input2, String input3, String input4, String input5,
                                      float[] coords1, float[] coords2, float[] coords3, float[] coords4, float[] coords5,
                                      int borderWidth, String borderColor, float transparency,
                                      String[] effects, String outputPath) {

        ffmpegArgs = new LinkedList();
        ffmpegArgs.add("-y");

        // args: add the first input
        ffmpegArgs.add("-i");
        ffmpegArgs.add(input1);

        // add crop and scaling filters for the correct aspect ratio
        if (coords1 != null) {
            cropX = Math.abs(coords1[0]);
            cropY = Math.abs(coords1[1]);
            cropZ = Math.abs(coords1[2]);
            cropWidth = Math.abs(coords1[3]);
            cropHeight = Math.abs(coords1[4]);

            // Half by half tile; frameSize 600 gives 300x300.
            scaleFilter0 = ",scale=" + frameSize / 2 + "x" + frameSize / 2;
            cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (2 * cropX) + ":" + (int) (2 * cropY) + "";
        } else {
            cropFilter0 = "";
            scaleFilter0 = "scale=" + frameSize / 2 + "x" + frameSize / 2;
        }

        // args: add the second input
        ffmpegArgs.add("-i");
        ffmpegArgs.add(input2);

        // add crop and scaling filters for the correct aspect ratio
        if (coords2 != null) {
            cropX = Math.abs(coords2[0]);
            cropY = Math.abs(coords2[1]);
            cropZ = Math.abs(coords2[2]);
            cropWidth = Math.abs(coords2[3]);
            cropHeight = Math.abs(coords2[4]);

            scaleFilter1 = ",scale=" + frameSize / 2 + "x" + frameSize / 2;
            cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (2 * cropX) + ":" + (int) (2 * cropY) + "";
        } else {
            cropFilter1 = "";
            scaleFilter1 = "scale=" + frameSize / 2 + "x" + frameSize / 2;
        }

        // args: add the third input
        ffmpegArgs.add("-i");
        ffmpegArgs.add(input3);

        // add crop and scaling filters for the correct aspect ratio
        if (coords3 != null) {
            cropX = Math.abs(coords3[0]);
            cropY = Math.abs(coords3[1]);
            cropZ = Math.abs(coords3[2]);
            cropWidth = Math.abs(coords3[3]);
            cropHeight = Math.abs(coords3[4]);

            // Right-column tile, half wide and a third high; frameSize 600 gives 300x200.
            scaleFilter2 = ",scale=" + frameSize / 2 + "x" + frameSize / 3;
            cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (2 * cropX) + ":" + (int) (2 * cropY) + "";
        } else {
            cropFilter2 = "";
            scaleFilter2 = "scale=" + frameSize / 2 + "x" + frameSize / 3;
        }

        // args: add the fourth input
        ffmpegArgs.add("-i");
        ffmpegArgs.add(input4);

        // add crop and scaling filters for the correct aspect ratio
        if (coords4 != null) {
            cropX = Math.abs(coords4[0]);
            cropY = Math.abs(coords4[1]);
            cropZ = Math.abs(coords4[2]);
            cropWidth = Math.abs(coords4[3]);
            cropHeight = Math.abs(coords4[4]);

            scaleFilter3 = ",scale=" + frameSize / 2 + "x" + frameSize / 3;
            cropFilter3 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (2 * cropX) + ":" + (int) (2 * cropY) + "";
        } else {
            cropFilter3 = "";
            scaleFilter3 = "scale=" + frameSize / 2 + "x" + frameSize / 3;
        }

        // args: add the fifth input
        ffmpegArgs.add("-i");
        ffmpegArgs.add(input5);

        // add crop and scaling filters for the correct aspect ratio
        if (coords5 != null) {
            cropX = Math.abs(coords5[0]);
            cropY = Math.abs(coords5[1]);
            cropZ = Math.abs(coords5[2]);
            cropWidth = Math.abs(coords5[3]);
            cropHeight = Math.abs(coords5[4]);

            scaleFilter4 = ",scale=" + frameSize / 2 + "x" + frameSize / 3;
            cropFilter4 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (2 * cropX) + ":" + (int) (2 * cropY) + "";
        } else {
            cropFilter4 = "";
            scaleFilter4 = "scale=" + frameSize / 2 + "x" + frameSize / 3;
        }

        // specify video length
        ffmpegArgs.add("-t");
        ffmpegArgs.add("00:00:15");

        // args: specify the filter complex (scale to size and add border)
        ffmpegArgs.add("-filter_complex");
        // Layout for frameSize 600: two 300x300 tiles on the left at y=0 and y=300, and three
        // 300x200 tiles on the right at x=300, y=0, 200 and 400. Negative box offsets keep shared
        // edges from getting a doubled border. effects[0..4] must each be empty or end with a
        // comma.
        ffmpegArgs.add("nullsrc=size=" + frameSize + "x" + frameSize + "[base];"
                + "[0:v]setpts=PTS-STARTPTS," + effects[0] + cropFilter0 + scaleFilter0 + ",drawbox=x=0:y=0:width=" + frameSize / 2 + ":height=" + frameSize / 2 + ":thickness=" + borderWidth + ":color=" + borderColor + "@" + transparency + "[upperleft];"
                + "[1:v]setpts=PTS-STARTPTS," + effects[1] + cropFilter1 + scaleFilter1 + ",drawbox=x=0:y=" + -borderWidth + ":width=" + frameSize / 2 + ":height=" + (frameSize / 2 + borderWidth) + ":thickness=" + borderWidth + ":color=" + borderColor + "@" + transparency + "[lowerleft];"
                + "[2:v]setpts=PTS-STARTPTS," + effects[2] + cropFilter2 + scaleFilter2 + ",drawbox=x=" + -borderWidth + ":y=0:width=" + (frameSize / 2 + borderWidth) + ":height=" + frameSize / 3 + ":thickness=" + borderWidth + ":color=" + borderColor + "@" + transparency + "[upperright];"
                + "[3:v]setpts=PTS-STARTPTS," + effects[3] + cropFilter3 + scaleFilter3 + ",drawbox=x=" + -borderWidth + ":y=" + -borderWidth + ":width=" + (frameSize / 2 + borderWidth) + ":height=" + (frameSize / 3 + borderWidth) + ":thickness=" + borderWidth + ":color=" + borderColor + "@" + transparency + "[middleright];"
                + "[4:v]setpts=PTS-STARTPTS," + effects[4] + cropFilter4 + scaleFilter4 + ",drawbox=x=" + -borderWidth + ":y=" + -borderWidth + ":width=" + (frameSize / 2 + borderWidth) + ":height=" + (frameSize / 3 + borderWidth) + ":thickness=" + borderWidth + ":color=" + borderColor + "@" + transparency + "[lowerright];"
                + "[base][upperleft]overlay[tmp1];"
                + "[tmp1][lowerleft]overlay=y=" + frameSize / 2 + "[tmp2];"
                + "[tmp2][upperright]overlay=x=" + frameSize / 2 + "[tmp3];"
                + "[tmp3][middleright]overlay=x=" + frameSize / 2 + ":y=" + frameSize / 3 + "[tmp4];"
                + "[tmp4][lowerright]overlay=x=" + frameSize / 2 + ":y=" + frameSize * 2 / 3 + "");

        // args: set the video codec and encoder preset
        ffmpegArgs.add("-c:v");
        ffmpegArgs.add("libx264");
        ffmpegArgs.add("-preset");

        // args: use the fastest encoder preset to speed up conversion
        ffmpegArgs.add("ultrafast");

        // args: set the audio rate to CD quality 44.1kHz and stereo
        ffmpegArgs.add("-ar");
        ffmpegArgs.add("44100");
        ffmpegArgs.add("-ac");
        ffmpegArgs.add("2");
        ffmpegArgs.add("-ab");
        ffmpegArgs.add("128k");

        // args: allow experimental codecs
        ffmpegArgs.add("-strict");
        ffmpegArgs.add("-2");

        // output path
        ffmpegArgs.add(outputPath);

        return ffmpegArgs;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
