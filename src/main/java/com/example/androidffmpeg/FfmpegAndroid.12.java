package com.example.androidffmpeg;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

/**
 * Builds ffmpeg argument lists that tile several input videos into one square frame. Each list
 * holds only the arguments, with no program name, and is returned as the same object that
 * ffmpegArgs points to.
 */
public class FfmpegAndroid extends Activity {

    /**
     * Every build call replaces this with a new list, so a list returned by an earlier call is not
     * touched by a later one.
     */
    public LinkedList ffmpegArgs;
    /**
     * Index i is panel i. When a crop is given, the scale part starts with a comma so it chains
     * after the crop. When there is no crop, the crop part is empty and the scale part has no
     * comma. Each pair must be set together.
     */
    public String scaleFilter0, scaleFilter1, scaleFilter2, scaleFilter3, scaleFilter4;
    public String cropFilter0, cropFilter1, cropFilter2, cropFilter3, cropFilter4;
    /**
     * Every cropped panel overwrites these. After a call they hold the values of the last panel
     * that had a crop array.
     */
    public float cropX, cropY, cropZ, cropWidth, cropHeight;

    // Three panels: one tall panel on the left, two square panels stacked on the right.
    public final List buildThreePanelCommand(int outputResolution, String video0, String video1, String video2, float[] cropDims0, float[] cropDims1, float[] cropDims2, int borderWidth, String borderColor, float borderAlpha, String[] filters, String output) {
        ffmpegArgs = new LinkedList();

        ffmpegArgs.add("-y");
        ffmpegArgs.add("-i");
        ffmpegArgs.add(video0);
        // A non-null crop array needs at least five elements: 0 and 1 are the offsets, 3 and 4 the
        // width and height. Math.abs turns negative values positive.
        if (cropDims0 != null) {
            cropX = Math.abs(cropDims0[0]);
            cropY = Math.abs(cropDims0[1]);
            cropZ = Math.abs(cropDims0[2]);
            cropWidth = Math.abs(cropDims0[3]);
            cropHeight = Math.abs(cropDims0[4]);
            // The leading comma is only correct because cropFilter0 is non-empty in this branch.
            scaleFilter0 = ",scale=" + outputResolution / 2 + "x" + outputResolution;
            // The offsets are doubled but the size is not, and the int casts truncate. For
            // example, {10.6, 5, 0, 320.9, 240} gives "crop=320:240:21:10".
            cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }
        else {
            // The filter chain then goes straight from filters[0] to the scale, so the scale part
            // must not start with a comma.
            cropFilter0 = "";
            scaleFilter0 = "scale=" + outputResolution / 2 + "x" + outputResolution;
        }

        ffmpegArgs.add("-i");
        ffmpegArgs.add(video1);
        if (cropDims1 != null) {
            cropX = Math.abs(cropDims1[0]);
            cropY = Math.abs(cropDims1[1]);
            cropZ = Math.abs(cropDims1[2]);
            cropWidth = Math.abs(cropDims1[3]);
            cropHeight = Math.abs(cropDims1[4]);
            scaleFilter1 = ",scale=" + outputResolution / 2 + "x" + outputResolution / 2;
            cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }
        else {
            cropFilter1 = "";
            scaleFilter1 = "scale=" + outputResolution / 2 + "x" + outputResolution / 2;
        }

        ffmpegArgs.add("-i");
        ffmpegArgs.add(video2);
        if (cropDims2 != null) {
            cropX = Math.abs(cropDims2[0]);
            cropY = Math.abs(cropDims2[1]);
            cropZ = Math.abs(cropDims2[2]);
            cropWidth = Math.abs(cropDims2[3]);
            cropHeight = Math.abs(cropDims2[4]);
            scaleFilter2 = ",scale=" + outputResolution / 2 + "x" + outputResolution / 2;
            cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }
        else {
            cropFilter2 = "";
            scaleFilter2 = "scale=" + outputResolution / 2 + "x" + outputResolution / 2;
        }

        // This comes after every -i, so it acts as an output option that caps the result at 15
        // seconds. Placed before an -i, it would limit only that input.
        ffmpegArgs.add("-t");
        ffmpegArgs.add("00:00:15");
        ffmpegArgs.add("-filter_complex");
        // Each input's timestamps are reset to zero so the panels start together. filters[i]
        // follows a comma directly, so it must be empty or end with a comma. The array needs at
        // least three entries, and a null entry is joined in as the text "null". The panels are
        // overlaid in order onto the nullsrc canvas, so later panels cover earlier ones. A
        // negative drawbox x or y pushes that border line outside the panel, which keeps a shared
        // seam from getting two borders. With 1080 and a border of 10, the left panel is 540x1080.
        // The right panels are 540x540 at x=540, with boxes at x=-10 and 545 wide.
        ffmpegArgs.add("nullsrc=size=" + outputResolution + "x" + outputResolution + "[base];[0:v]setpts=PTS-STARTPTS," + filters[0] + cropFilter0 + scaleFilter0 + ",drawbox=x=0:y=0:width=" + outputResolution / 2 + ":height=" + outputResolution + ":thickness=" + borderWidth + ":color=" + borderColor + "@" + borderAlpha + "[upperleft];[1:v]setpts=PTS-STARTPTS," + filters[1] + cropFilter1 + scaleFilter1 + ",drawbox=x=" + (-borderWidth) + ":y=0:width=" + ((borderWidth / 2) + (outputResolution / 2)) + ":height=" + (outputResolution / 2) + ":thickness=" + borderWidth + ":color=" + borderColor + "@" + borderAlpha + "[upperright];[2:v]setpts=PTS-STARTPTS," + filters[2] + cropFilter2 + scaleFilter2 + ",drawbox=x=" + (-borderWidth) + ":y=" + (-borderWidth) + ":width=" + ((borderWidth / 2) + (outputResolution / 2)) + ":height=" + ((borderWidth / 2) + (outputResolution / 2)) + ":thickness=" + borderWidth + ":color=" + borderColor + "@" + borderAlpha + "[lowerright];[base][upperleft]overlay[tmp1];[tmp1][upperright]overlay=x=" + (outputResolution / 2) + "[tmp2];[tmp2][lowerright]overlay=x=" + (outputResolution / 2) + ":y=" +  (outputResolution / 2) );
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
        // This lets ffmpeg use encoders marked experimental.
        ffmpegArgs.add("-2");
        // The output file must come last, because ffmpeg applies the preceding options to the next
        // file named.
        ffmpegArgs.add(output);

        return ffmpegArgs;
    }

    // Four panels: two full-width rows on top, two half-width panels in the bottom row.
    public final List buildFourPanelCommand(int outputResolution, String video0, String video1, String video2, String video3, float[] cropDims0, float[] cropDims1, float[] cropDims2, float[] cropDims3, int borderWidth, String borderColor, float borderAlpha, String[] filters, String output) {
        ffmpegArgs = new LinkedList();

        // This overwrites an existing output file without asking.
        ffmpegArgs.add("-y");
        ffmpegArgs.add("-i");
        ffmpegArgs.add(video0);
        if (cropDims0 != null) {
            cropX = Math.abs(cropDims0[0]);
            cropY = Math.abs(cropDims0[1]);
            cropZ = Math.abs(cropDims0[2]);
            cropWidth = Math.abs(cropDims0[3]);
            cropHeight = Math.abs(cropDims0[4]);
            // Rows are a third of the frame, so with 1080 each row is 360 tall.
            scaleFilter0 = ",scale=" + outputResolution + "x" + outputResolution / 3;
            cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }
        else {
            cropFilter0 = "";
            scaleFilter0 = "scale=" + outputResolution + "x" + outputResolution / 3;
        }

        ffmpegArgs.add("-i");
        ffmpegArgs.add(video1);
        if (cropDims1 != null) {
            cropX = Math.abs(cropDims1[0]);
            cropY = Math.abs(cropDims1[1]);
            cropZ = Math.abs(cropDims1[2]);
            cropWidth = Math.abs(cropDims1[3]);
            cropHeight = Math.abs(cropDims1[4]);
            scaleFilter1 = ",scale=" + outputResolution + "x" + outputResolution / 3;
            cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }
        else {
            cropFilter1 = "";
            scaleFilter1 = "scale=" + outputResolution + "x" + outputResolution / 3;
        }

        ffmpegArgs.add("-i");
        ffmpegArgs.add(video2);
        if (cropDims2 != null) {
            cropX = Math.abs(cropDims2[0]);
            cropY = Math.abs(cropDims2[1]);
            cropZ = Math.abs(cropDims2[2]);
            cropWidth = Math.abs(cropDims2[3]);
            cropHeight = Math.abs(cropDims2[4]);
            scaleFilter2 = ",scale=" + outputResolution / 2 + "x" + outputResolution / 3;
            cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }
        else {
            cropFilter2 = "";
            scaleFilter2 = "scale=" + outputResolution / 2 + "x" + outputResolution / 3;
        }

        ffmpegArgs.add("-i");
        ffmpegArgs.add(video3);
        if (cropDims3 != null) {
            cropX = Math.abs(cropDims3[0]);
            cropY = Math.abs(cropDims3[1]);
            cropZ = Math.abs(cropDims3[2]);
            cropWidth = Math.abs(cropDims3[3]);
            cropHeight = Math.abs(cropDims3[4]);
            scaleFilter3 = ",scale=" + outputResolution / 2 + "x" + outputResolution / 3;
            cropFilter3 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }
        else {
            cropFilter3 = "";
            scaleFilter3 = "scale=" + outputResolution / 2 + "x" + outputResolution / 3;
        }

        ffmpegArgs.add("-t");
        ffmpegArgs.add("00:00:15");
        ffmpegArgs.add("-filter_complex");
        // With 1080, the rows are overlaid at y=0, 360 and 720, and the lower right panel at
        // x=540. borderWidth / 3 is integer division, so a border of 10 makes the lower boxes
        // 3+360=363 tall. The final overlay has no output label, so ffmpeg maps it to the output
        // file.
        ffmpegArgs.add("nullsrc=size=" + outputResolution + "x" + outputResolution + "[base];[0:v]setpts=PTS-STARTPTS," + filters[0] + cropFilter0 + scaleFilter0 + ",drawbox=x=0:y=0:width=" + outputResolution + ":height=" + outputResolution / 3 + ":thickness=" + borderWidth + ":color=" + borderColor + "@" + borderAlpha + "[upperleft];[1:v]setpts=PTS-STARTPTS," + filters[1] + cropFilter1 + scaleFilter1 + ",drawbox=x=0:y=" + (-borderWidth) + ":width=" + outputResolution + ":height=" + (borderWidth / 3 + outputResolution / 3) + ":thickness=" + borderWidth + ":color=" + borderColor + "@" + borderAlpha + "[upperright];[2:v]setpts=PTS-STARTPTS," + filters[2] + cropFilter2 + scaleFilter2 + ",drawbox=x=0:y=" + (-borderWidth) + ":width=" + outputResolution / 2 + ":height=" + (borderWidth / 3 + outputResolution / 3) + ":thickness=" + borderWidth + ":color=" + borderColor + "@" + borderAlpha + "[lowerleft];[3:v]setpts=PTS-STARTPTS," + filters[3] + cropFilter3 + scaleFilter3 + ",drawbox=x=" + (-borderWidth) + ":y=" + (-borderWidth) + ":width=" + (borderWidth / 2 + outputResolution / 2) + ":height=" + (borderWidth / 3 + outputResolution / 3) + ":thickness=" + borderWidth + ":color=" + borderColor + "@" + borderAlpha + "[lowerright];[base][upperleft]overlay[tmp1];[tmp1][upperright]overlay=y=" + outputResolution / 3 + "[tmp2];[tmp2][lowerleft]overlay=y=" + outputResolution * 2 / 3 + "[tmp3];[tmp3][lowerright]overlay=x=" + outputResolution / 2 + ":y=" + outputResolution * 2 / 3);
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
        ffmpegArgs.add(output);

        return ffmpegArgs;
    }

    // Five panels: a full-width top row, three panels in the middle row and a full-width bottom row.
    public final List buildFivePanelCommand(int outputResolution, String video0, String video1, String video2, String video3, String video4, float[] cropDims0, float[] cropDims1, float[] cropDims2, float[] cropDims3, float[] cropDims4, int borderWidth, String borderColor, float borderAlpha, String[] filters, String output) {
        ffmpegArgs = new LinkedList();

        ffmpegArgs.add("-y");
        ffmpegArgs.add("-i");
        ffmpegArgs.add(video0);
        if (cropDims0 != null) {
            cropX = Math.abs(cropDims0[0]);
            cropY = Math.abs(cropDims0[1]);
            cropZ = Math.abs(cropDims0[2]);
            cropWidth = Math.abs(cropDims0[3]);
            cropHeight = Math.abs(cropDims0[4]);
            scaleFilter0 = ",scale=" + outputResolution + "x" + outputResolution / 3;
            cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }
        else {
            cropFilter0 = "";
            scaleFilter0 = "scale=" + outputResolution + "x" + outputResolution / 3;
        }

        ffmpegArgs.add("-i");
        ffmpegArgs.add(video1);
        if (cropDims1 != null) {
            cropX = Math.abs(cropDims1[0]);
            cropY = Math.abs(cropDims1[1]);
            cropZ = Math.abs(cropDims1[2]);
            cropWidth = Math.abs(cropDims1[3]);
            cropHeight = Math.abs(cropDims1[4]);
            scaleFilter1 = ",scale=" + outputResolution / 3 + "x" + outputResolution / 3;
            cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }
        else {
            cropFilter1 = "";
            scaleFilter1 = "scale=" + outputResolution / 3 + "x" + outputResolution / 3;
        }

        ffmpegArgs.add("-i");
        ffmpegArgs.add(video2);
        if (cropDims2 != null) {
            cropX = Math.abs(cropDims2[0]);
            cropY = Math.abs(cropDims2[1]);
            cropZ = Math.abs(cropDims2[2]);
            cropWidth = Math.abs(cropDims2[3]);
            cropHeight = Math.abs(cropDims2[4]);
            scaleFilter2 = ",scale=" + outputResolution / 3 + "x" + outputResolution / 3;
            cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }
        else {
            cropFilter2 = "";
            scaleFilter2 = "scale=" + outputResolution / 3 + "x" + outputResolution / 3;
        }

        ffmpegArgs.add("-i");
        ffmpegArgs.add(video3);
        if (cropDims3 != null) {
            cropX = Math.abs(cropDims3[0]);
            cropY = Math.abs(cropDims3[1]);
            cropZ = Math.abs(cropDims3[2]);
            cropWidth = Math.abs(cropDims3[3]);
            cropHeight = Math.abs(cropDims3[4]);
            // The multiplication comes before the division so that it truncates only once: 1001 *
            // 2 / 3 = 667, whereas (1001 / 3) * 2 = 666.
            scaleFilter3 = ",scale=" + outputResolution * 2 / 3 + "x" + outputResolution / 3;
            cropFilter3 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }
        else {
            cropFilter3 = "";
            scaleFilter3 = "scale=" + outputResolution * 2 / 3 + "x" + outputResolution / 3;
        }

        ffmpegArgs.add("-i");
        ffmpegArgs.add(video4);
        if (cropDims4 != null) {
            cropX = Math.abs(cropDims4[0]);
            cropY = Math.abs(cropDims4[1]);
            cropZ = Math.abs(cropDims4[2]);
            cropWidth = Math.abs(cropDims4[3]);
            cropHeight = Math.abs(cropDims4[4]);
            scaleFilter4 = ",scale=" + outputResolution + "x" + outputResolution / 3;
            cropFilter4 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }
        else {
            cropFilter4 = "";
            scaleFilter4 = "scale=" + outputResolution + "x" + outputResolution / 3;
        }

        ffmpegArgs.add("-t");
        ffmpegArgs.add("00:00:15");
        ffmpegArgs.add("-filter_complex");
        // With 1080, the middle row sits at y=360, its panels at x=0, 360 and 720, and the bottom
        // row at y=720. Each overlay stacks on the previous label, so the order of tmp1 through
        // tmp4 decides which panel is drawn on top where they overlap. filters must hold at least
        // five entries.
        ffmpegArgs.add("nullsrc=size=" + outputResolution + "x" + outputResolution + "[base];[0:v]setpts=PTS-STARTPTS," + filters[0] + cropFilter0 + scaleFilter0 + ",drawbox=x=0:y=0:width=" + outputResolution + ":height=" + outputResolution / 3 + ":thickness=" + borderWidth + ":color=" + borderColor + "@" + borderAlpha + "[upperleft];[1:v]setpts=PTS-STARTPTS," + filters[1] + cropFilter1 + scaleFilter1 + ",drawbox=x=0:y=" + (-borderWidth) + ":width=" + outputResolution / 3 + ":height=" + (borderWidth / 3 + outputResolution / 3) + ":thickness=" + borderWidth + ":color=" + borderColor + "@" + borderAlpha + "[middleleft];[2:v]setpts=PTS-STARTPTS," + filters[2] + cropFilter2 + scaleFilter2 + ",drawbox=x=" + (-borderWidth) + ":y=" + (-borderWidth) + ":width=" + (borderWidth / 3 + outputResolution / 3) + ":height=" + (borderWidth / 3 + outputResolution / 3) + ":thickness=" + borderWidth + ":color=" + borderColor + "@" + borderAlpha + "[center];[3:v]setpts=PTS-STARTPTS," + filters[3] + cropFilter3 + scaleFilter3 + ",drawbox=x=" + (-borderWidth) + ":y=" + (-borderWidth) + ":width=" + (borderWidth / 3 + outputResolution / 3) + ":height=" + (borderWidth / 3 + outputResolution / 3) + ":thickness=" + borderWidth + ":color=" + borderColor + "@" + borderAlpha + "[middleright];[4:v]setpts=PTS-STARTPTS," + filters[4] + cropFilter4 + scaleFilter4 + ",drawbox=x=0:y=" + (-borderWidth) + ":width=" + outputResolution + ":height=" + (borderWidth / 3 + outputResolution / 3) + ":thickness=" + borderWidth + ":color=" + borderColor + "@" + borderAlpha + "[lowerleft];[base][upperleft]overlay[tmp1];[tmp1][middleleft]overlay=y=" + outputResolution / 3 + "[tmp2];[tmp2][center]overlay=x=" + outputResolution / 3 + ":y=" + outputResolution / 3 + "[tmp3];[tmp3][middleright]overlay=x=" + outputResolution * 2 / 3 + ":y=" + outputResolution / 3 + "[tmp4];[tmp4][lowerleft]overlay=y=" + outputResolution * 2 / 3);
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
        ffmpegArgs.add(output);

        return ffmpegArgs;
    }
}
