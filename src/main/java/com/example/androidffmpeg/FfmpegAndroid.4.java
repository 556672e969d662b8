package com.example.androidffmpeg;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

/**
 * Builds ffmpeg command lines that place four inputs as tiles of one square video. The crop and
 * scale fields are overwritten on every call, so one instance should not build two commands at the
 * same time.
 */
public class FfmpegAndroid extends Activity
{
    // Values of the crop rectangle of the input handled last
    public float cropX;
    public float cropY;
    public float cropZ;
    public float cropWidth;
    public float cropHeight;

    public LinkedList ffmpegArgs;

    // Scale filter strings for each of the four inputs
    public String scaleFilter0;
    public String scaleFilter1;
    public String scaleFilter2;
    public String scaleFilter3;

    // Crop filter strings applied before scaling; empty when no crop rectangle is given
    public String cropFilter0;
    public String cropFilter1;
    public String cropFilter2;
    public String cropFilter3;

    /**
     * Tile layout for side D: inputs 0 and 1 stack in the left column (D/3 above 2D/3), inputs 2
     * and 3 stack in the right column (2D/3 above D/3). Every non-null rect array needs at least
     * five entries, and filters needs at least four.
     */
    public final List buildCornerGridArgs(int dimension, String sas_left, String sas_right, String sas_down, String sas_up,
                                     float[] rectLeftCoordinates, float[] rectRightCoordinates, float[] rectDownCoordinates, float[] rectUpCoordinates,
                                     int borderSize, String borderColor, float borderAlpha,
                                     String[] filters, String outname)
    {
        // Example with dimension 900: 450, 300 and 600. The tiles cover the square exactly only
        // when dimension is a multiple of 6. With 1000 the left column is 333 + 666 high, so one
        // row stays uncovered.
        int quadrant_dimension = dimension / 2;
        int one_third_of_dimension = dimension / 3;
        int two_thirds_of_dimension = two_thirds_of_dimension = dimension * 2 / 3;
        // These widen the frame boxes of the later tiles by one border so that their shared edges
        // fall outside the frame. Each seam between tiles is then drawn once, at borderSize
        // thickness, not twice.
        int border2 = 2 * borderSize;
        int border3 = 3 * borderSize;

        // A new list is made on every call. The returned list is this same field object, so
        // changing it also changes ffmpegArgs.
        ffmpegArgs = new LinkedList();
        ffmpegArgs.add("-y"); // Overwrite output files

        // left_sas
        ffmpegArgs.add("-i");
        ffmpegArgs.add(sas_left);
        // Only indices 0, 1, 3 and 4 reach the crop string. Math.abs turns negative entries
        // positive before they are used.
        if (rectLeftCoordinates != null) {
            cropX = Math.abs(rectLeftCoordinates[0]);
            cropY = Math.abs(rectLeftCoordinates[1]);
            cropZ = Math.abs(rectLeftCoordinates[2]);
            cropWidth = Math.abs(rectLeftCoordinates[3]);
            cropHeight = Math.abs(rectLeftCoordinates[4]);

            // The leading comma joins scale onto the crop filter. It is needed only when a crop
            // precedes it.
            scaleFilter0 = ",scale=" + quadrant_dimension + "x" + one_third_of_dimension;

            // Offsets are doubled and all values are truncated toward zero. For example, {10.4,
            // -5, 0, 300.9, 200} gives crop=300:200:20:10.
            cropFilter0 = "crop=" + (int)cropWidth + ":" + (int)cropHeight + ":" + (int)(cropX *2) + ":" + (int)(cropY *2) +"";
        } else {
            // With no crop, the scale filter directly follows setpts and filters[0], so it must
            // not start with a comma.
            cropFilter0 = "";

            scaleFilter0 = "scale=" + quadrant_dimension + "x" + one_third_of_dimension;
        }

        // right_sas
        ffmpegArgs.add("-i");
        ffmpegArgs.add(sas_right);
        if (rectRightCoordinates != null) {
            cropX = Math.abs(rectRightCoordinates[0]);
            cropY = Math.abs(rectRightCoordinates[1]);
            cropZ = Math.abs(rectRightCoordinates[2]);
            cropWidth = Math.abs(rectRightCoordinates[3]);
            cropHeight = Math.abs(rectRightCoordinates[4]);

            scaleFilter1 = ",scale=" + quadrant_dimension + "x" + two_thirds_of_dimension;

            cropFilter1 = "crop=" + (int)cropWidth + ":" + (int)cropHeight + ":" + (int)(cropX *2) + ":" + (int)(cropY *2) +"";
        } else {
            cropFilter1 = "";

            scaleFilter1 = "scale=" + quadrant_dimension + "x" + two_thirds_of_dimension;
        }

        // down_sas
        ffmpegArgs.add("-i");
        ffmpegArgs.add(sas_down);
        if (rectDownCoordinates != null) {
            cropX = Math.abs(rectDownCoordinates[0]);
            cropY = Math.abs(rectDownCoordinates[1]);
            cropZ = Math.abs(rectDownCoordinates[2]);
            cropWidth = Math.abs(rectDownCoordinates[3]);
            cropHeight = Math.abs(rectDownCoordinates[4]);

            scaleFilter2 = ",scale=" + quadrant_dimension + "x" + two_thirds_of_dimension;
            cropFilter2 = "crop=" + (int)cropWidth + ":" + (int)cropHeight + ":" + (int)(cropX *2) + ":" + (int)(cropY *2) +"";
        } else {
            cropFilter2 = "";
            scaleFilter2 = "scale=" + quadrant_dimension + "x" + two_thirds_of_dimension;
        }

        // up_sas
        ffmpegArgs.add("-i");
        ffmpegArgs.add(sas_up);
        if (rectUpCoordinates != null) {
            cropX = Math.abs(rectUpCoordinates[0]);
            cropY = Math.abs(rectUpCoordinates[1]);
            cropZ = Math.abs(rectUpCoordinates[2]);
            cropWidth = Math.abs(rectUpCoordinates[3]);
            cropHeight = Math.abs(rectUpCoordinates[4]);


            scaleFilter3 = ",scale=" + quadrant_dimension + "x" + one_third_of_dimension;
            cropFilter3 = "crop=" + (int)cropWidth + ":" + (int)cropHeight + ":" + (int)(cropX *2) + ":" + (int)(cropY *2) +"";
        } else {
            cropFilter3 = "";
            scaleFilter3 = "scale=" + quadrant_dimension + "x" + one_third_of_dimension;
        }

        // Placed after every -i, this limits the output to 15 s. nullsrc never ends, so this is
        // what stops the encode.
        ffmpegArgs.add("-t");
        ffmpegArgs.add("00:00:15");

        ffmpegArgs.add("-filter_complex");
        String filter_complex_content;

        // Each input is filtered, cropped, scaled and framed with a drawbox, then overlaid on a blank base
        StringBuilder fc = new StringBuilder();

        // A blank D x D canvas that all four tiles are overlaid on. It sets the size of the output
        // frame.
        fc.append("nullsrc=size=").append(dimension).append('x').append(dimension).append("[base]");

        fc.append(";");
        // setpts makes each input start at time zero, so all tiles begin together. filters[i] is
        // inserted as given, so it must be empty or end with a comma. This first box matches the
        // tile exactly, so all four of its edges are drawn.
        fc.append("[0:v]setpts=PTS-STARTPTS,").append(filters[0]).append(cropFilter0).append(scaleFilter0)
                .append(",drawbox=x=0:y=0:width=").append(quadrant_dimension).append(":height=").append(one_third_of_dimension)
                .append(":thickness=").append(borderSize).append(":color=").append(borderColor).append("@").append(borderAlpha)
                .append("[upperleft]");

        fc.append(";");
        // Example with D=900 and border 6: y=-6 and height 606. The top edge lies off-frame, and
        // the bottom edge of the tile above serves as the seam.
        fc.append("[1:v]setpts=PTS-STARTPTS,").append(filters[1]).append(cropFilter1).append(scaleFilter1)
                .append(",drawbox=x=0:y=").append(-borderSize).append(":width=").append(quadrant_dimension)
                .append(":height=").append((dimension * 2 + border3) / 3)
                .append(":thickness=").append(borderSize).append(":color=").append(borderColor).append("@").append(borderAlpha)
                .append("[upperright]");

        fc.append(";");
        // Example with D=900 and border 6: x=-6 and width 456. The left edge lies off-frame,
        // because the tiles to the left already draw that seam.
        fc.append("[2:v]setpts=PTS-STARTPTS,").append(filters[2]).append(cropFilter2).append(scaleFilter2)
                .append(",drawbox=x=").append(-borderSize).append(":y=0:width=").append((dimension+border2)/2)
                .append(":height=").append(two_thirds_of_dimension).append(":thickness=").append(borderSize)
                .append(":color=").append(borderColor).append("@").append(borderAlpha)
                .append("[lowerleft]");

        fc.append(";");
        // Both the left and top edges are pushed off-frame. For D=900 and border 6 the box is
        // 456x306 from (-6,-6).
        fc.append("[3:v]setpts=PTS-STARTPTS,").append(filters[3]).append(cropFilter3).append(scaleFilter3)
                .append(",drawbox=x=").append(-borderSize).append(":y=").append(-borderSize).append(":width=")
                .append((dimension+border2)/2).append(":height=").append((dimension + border3) / 3)
                .append(":thickness=").append((borderSize))
                .append(":color=").append(borderColor).append("@").append(borderAlpha)
                .append("[lowerright]");

        // Positions for D=900: input 0 at (0,0), input 1 at (0,300), input 2 at (450,0), input 3
        // at (450,600). The overlay order decides which tile is drawn on top where tiles meet.
        fc.append(";[base][upperleft]overlay[tmp1];[tmp1][upperright]overlay=y=").append(one_third_of_dimension)
                .append("[tmp2];[tmp2][lowerleft]overlay=x=").append(quadrant_dimension)
                .append("[tmp3];[tmp3][lowerright]overlay=x=").append(quadrant_dimension).append(":y=").append(two_thirds_of_dimension).append("");

        filter_complex_content = fc.toString();

        ffmpegArgs.add(filter_complex_content);

        // Output encoding arguments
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

        // Lets ffmpeg use encoders marked experimental.
        ffmpegArgs.add("-strict");
        ffmpegArgs.add("-2");

        ffmpegArgs.add(outname);

        return ffmpegArgs;
    }
    /**
     * Same scheme as buildCornerGridArgs with the column heights swapped. Inputs 0 and 1 stack in
     * the left column (2D/3 above D/3), and inputs 2 and 3 stack in the right column (D/3 above
     * 2D/3).
     */
    public final List buildMirroredGridArgs(int dimension, String sas_left, String sas_right, String sas_down, String sas_up,
                                       float[] rectLeftCoordinates, float[] rectRightCoordinates, float[] rectDownCoordinates, float[] rectUpCoordinates,
                                       int borderSize, String borderColor,
                                       float borderAlpha, String[] filters, String outname) {
        // Example with dimension 900: tiles are 450x600 and 450x300. Full coverage again needs
        // dimension to be a multiple of 6.
        int quadrant_dimension = dimension / 2;
        int one_third_of_dimension = dimension / 3;
        int two_thirds_of_dimension = dimension * 2 / 3;
        int border2 = 2*borderSize;
        int border3 = 3*borderSize;

        ffmpegArgs = new LinkedList();
        ffmpegArgs.add("-y"); // Overwrite output files

        // left_sas
        ffmpegArgs.add("-i");
        ffmpegArgs.add(sas_left);
        if (rectLeftCoordinates != null) {
            cropX = Math.abs(rectLeftCoordinates[0]);
            cropY = Math.abs(rectLeftCoordinates[1]);
            cropZ = Math.abs(rectLeftCoordinates[2]);
            cropWidth = Math.abs(rectLeftCoordinates[3]);
            cropHeight = Math.abs(rectLeftCoordinates[4]);

            scaleFilter0 = ",scale=" + quadrant_dimension + "x" + two_thirds_of_dimension;
            cropFilter0 = "crop=" + (int)cropWidth + ":" + (int)cropHeight + ":" + (int)(cropX *2) + ":" + (int)(cropY *2) +"";
        } else {
            cropFilter0 = "";
            scaleFilter0 = "scale=" + quadrant_dimension + "x" + two_thirds_of_dimension;
        }

        // right_sas
        ffmpegArgs.add("-i");
        ffmpegArgs.add(sas_right);
        if (rectRightCoordinates != null) {
            cropX = Math.abs(rectRightCoordinates[0]);
            cropY = Math.abs(rectRightCoordinates[1]);
            cropZ = Math.abs(rectRightCoordinates[2]);
            cropWidth = Math.abs(rectRightCoordinates[3]);
            cropHeight = Math.abs(rectRightCoordinates[4]);

            scaleFilter1 = ",scale=" + quadrant_dimension + "x" + one_third_of_dimension;
            cropFilter1 = "crop=" + (int)cropWidth + ":" + (int)cropHeight + ":" + (int)(cropX *2) + ":" + (int)(cropY *2) +"";
        } else {
            cropFilter1 = "";

            scaleFilter1 = "scale=" + quadrant_dimension + "x" + one_third_of_dimension;
        }

        // down_sas
        ffmpegArgs.add("-i");
        ffmpegArgs.add(sas_down);
        if (rectDownCoordinates != null) {
            cropX = Math.abs(rectDownCoordinates[0]);
            cropY = Math.abs(rectDownCoordinates[1]);
            cropZ = Math.abs(rectDownCoordinates[2]);
            cropWidth = Math.abs(rectDownCoordinates[3]);
            cropHeight = Math.abs(rectDownCoordinates[4]);

            scaleFilter2 = ",scale=" + quadrant_dimension + "x" + one_third_of_dimension;
            cropFilter2 = "crop=" + (int)cropWidth + ":" + (int)cropHeight + ":" + (int)(cropX *2) + ":" + (int)(cropY *2) +"";
        } else {
            cropFilter2 = "";

            scaleFilter2 = "scale=" + quadrant_dimension + "x" + one_third_of_dimension;
        }

        // up_sas
        ffmpegArgs.add("-i");
        ffmpegArgs.add(sas_up);
        if (rectUpCoordinates != null) {
            cropX = Math.abs(rectUpCoordinates[0]);
            cropY = Math.abs(rectUpCoordinates[1]);
            cropZ = Math.abs(rectUpCoordinates[2]);
            cropWidth = Math.abs(rectUpCoordinates[3]);
            cropHeight = Math.abs(rectUpCoordinates[4]);


            scaleFilter3 = ",scale=" + quadrant_dimension + "x" + two_thirds_of_dimension;
            cropFilter3 = "crop=" + (int)cropWidth + ":" + (int)cropHeight + ":" + (int)(cropX *2) + ":" + (int)(cropY *2) +"";
        } else {
            cropFilter3 = "";
            scaleFilter3 = "scale=" + quadrant_dimension + "x" + two_thirds_of_dimension;
        }

        ffmpegArgs.add("-t");
        ffmpegArgs.add("00:00:15");

        ffmpegArgs.add("-filter_complex");
        String filter_complex_content;

        // Each input is filtered, cropped, scaled and framed with a drawbox, then overlaid on a blank base
        StringBuilder fc = new StringBuilder();

        fc.append("nullsrc=size=").append(dimension).append('x').append(dimension).append("[base]");

        fc.append(";");
        fc.append("[0:v]setpts=PTS-STARTPTS,").append(filters[0]).append(cropFilter0).append(scaleFilter0)
                .append(",drawbox=x=0:y=0:width=").append(quadrant_dimension).append(":height=").append(two_thirds_of_dimension)
                .append(":thickness=").append(borderSize).append(":color=").append(borderColor).append("@").append(borderAlpha)
                .append("[upperleft]");

        fc.append(";");
        // The top edge is pushed off-frame. For D=900 and border 6 the box is 450x306 from y=-6.
        fc.append("[1:v]setpts=PTS-STARTPTS,").append(filters[1]).append(cropFilter1).append(scaleFilter1)
                .append(",drawbox=x=0:y=").append(-borderSize).append(":width=").append(quadrant_dimension)
                .append(":height=").append((dimension+border3)/3)
                .append(":thickness=").append(borderSize).append(":color=").append(borderColor).append("@").append(borderAlpha)
                .append("[upperright]");

        fc.append(";");
        // The left edge is pushed off-frame. For D=900 and border 6 the box is 456x300 from x=-6.
        fc.append("[2:v]setpts=PTS-STARTPTS,").append(filters[2]).append(cropFilter2).append(scaleFilter2)
                .append(",drawbox=x=").append(-borderSize).append(":y=0:width=").append((dimension+border2)/2)
                .append(":height=").append(one_third_of_dimension).append(":thickness=").append(borderSize)
                .append(":color=").append(borderColor).append("@").append(borderAlpha)
                .append("[lowerleft]");

        fc.append(";");
        // Left and top edges are hidden. For D=900 and border 6 the box is 456x606 from (-6,-6).
        fc.append("[3:v]setpts=PTS-STARTPTS,").append(filters[3]).append(cropFilter3).append(scaleFilter3)
                .append(",drawbox=x=").append(-borderSize).append(":y=").append(-borderSize).append(":width=")
                .append((dimension+border2)/2).append(":height=").append((dimension * 2 + border3) / 3)
                .append(":thickness=").append((borderSize))
                .append(":color=").append(borderColor).append("@").append(borderAlpha)
                .append("[lowerright]");

        // Positions for D=900: input 0 at (0,0), input 1 at (0,600), input 2 at (450,0), input 3
        // at (450,300).
        fc.append(";[base][upperleft]overlay[tmp1];[tmp1][upperright]overlay=y=").append(two_thirds_of_dimension)
                .append("[tmp2];[tmp2][lowerleft]overlay=x=").append(quadrant_dimension)
                .append("[tmp3];[tmp3][lowerright]overlay=x=").append(quadrant_dimension).append(":y=").append(one_third_of_dimension).append("");

        filter_complex_content = fc.toString();

        ffmpegArgs.add(filter_complex_content);

        // Output encoding arguments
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

        ffmpegArgs.add(outname);

        return ffmpegArgs;
    }

    /**
     * Splits the square into two rows of height D/2. The top row holds input 0 (2D/3 wide) then
     * input 1 (D/3 wide). The bottom row holds input 2 (D/3 wide) then input 3 (2D/3 wide).
     */
    public final List buildScaledGridArgs(int dimension, String sas_left, String sas_right, String sas_down, String sas_up,
                                     float[] rectLeftCoordinates, float[] rectRightCoordinates, float[] rectDownCoordinates, float[] rectUpCoordinates,
                                     int borderSize, String borderColor,
                                     float borderAlpha, String[] filters, String outname)
    {
        // Example with dimension 900: 300, 600 and a row height of 450. Tiles cover the square
        // exactly only when dimension is a multiple of 6.
        int one_third_of_dimension = dimension / 3;
        int two_thirds_of_dimension = two_thirds_of_dimension = dimension * 2 / 3;
        int border2 = 2 * borderSize;
        int border3 = 3 * borderSize;

        ffmpegArgs = new LinkedList();
        ffmpegArgs.add("-y"); // Overwrite output files

        // left_sas
        ffmpegArgs.add("-i");
        ffmpegArgs.add(sas_left);
        if (rectLeftCoordinates != null) {
            cropX = Math.abs(rectLeftCoordinates[0]);
            cropY = Math.abs(rectLeftCoordinates[1]);
            cropZ = Math.abs(rectLeftCoordinates[2]);
            cropWidth = Math.abs(rectLeftCoordinates[3]);
            cropHeight = Math.abs(rectLeftCoordinates[4]);

            scaleFilter0 = ",scale=" + two_thirds_of_dimension + "x" + dimension/2; //divides scale by 2

            cropFilter0 = "crop=" + (int)cropWidth + ":" + (int)cropHeight + ":" + (int)(cropX *2) + ":" + (int)(cropY *2) +"";
        } else {
            cropFilter0 = "";

            scaleFilter0 = "scale=" + two_thirds_of_dimension + "x" + dimension/2; //divides scale by 2
        }

        // right_sas
        ffmpegArgs.add("-i");
        ffmpegArgs.add(sas_right);
        if (rectRightCoordinates != null) {
            cropX = Math.abs(rectRightCoordinates[0]);
            cropY = Math.abs(rectRightCoordinates[1]);
            cropZ = Math.abs(rectRightCoordinates[2]);
            cropWidth = Math.abs(rectRightCoordinates[3]);
            cropHeight = Math.abs(rectRightCoordinates[4]);

            scaleFilter1 = ",scale=" + one_third_of_dimension + "x" + dimension/2;

            cropFilter1 = "crop=" + (int)cropWidth + ":" + (int)cropHeight + ":" + (int)(cropX *2) + ":" + (int)(cropY *2) +"";
        } else {
            cropFilter1 = "";

            scaleFilter1 = "scale=" + one_third_of_dimension + "x" + dimension/2;
        }

        // down_sas
        ffmpegArgs.add("-i");
        ffmpegArgs.add(sas_down);
        if (rectDownCoordinates != null) {
            cropX = Math.abs(rectDownCoordinates[0]);
            cropY = Math.abs(rectDownCoordinates[1]);
            cropZ = Math.abs(rectDownCoordinates[2]);
            cropWidth = Math.abs(rectDownCoordinates[3]);
            cropHeight = Math.abs(rectDownCoordinates[4]);

            scaleFilter2 = ",scale=" + one_third_of_dimension + "x" + dimension/2;
            cropFilter2 = "crop=" + (int)cropWidth + ":" + (int)cropHeight + ":" + (int)(cropX *2) + ":" + (int)(cropY *2) +"";
        } else {
            cropFilter2 = "";
            scaleFilter2 = "scale=" + one_third_of_dimension + "x" + dimension/2;
        }

        // up_sas
        ffmpegArgs.add("-i");
        ffmpegArgs.add(sas_up);
        if (rectUpCoordinates != null) {
            cropX = Math.abs(rectUpCoordinates[0]);
            cropY = Math.abs(rectUpCoordinates[1]);
            cropZ = Math.abs(rectUpCoordinates[2]);
            cropWidth = Math.abs(rectUpCoordinates[3]);
            cropHeight = Math.abs(rectUpCoordinates[4]);


            scaleFilter3 = ",scale=" + two_thirds_of_dimension + "x" + dimension/2;
            cropFilter3 = "crop=" + (int)cropWidth + ":" + (int)cropHeight + ":" + (int)(cropX *2) + ":" + (int)(cropY *2) +"";
        } else {
            cropFilter3 = "";
            scaleFilter3 = "scale=" + two_thirds_of_dimension + "x" + dimension/2;
        }

        ffmpegArgs.add("-t");
        ffmpegArgs.add("00:00:15");

        ffmpegArgs.add("-filter_complex");
        String filter_complex_content;

        // Each input is filtered, cropped, scaled and framed with a drawbox, then overlaid on a blank base
        StringBuilder fc = new StringBuilder();

        fc.append("nullsrc=size=").append(dimension).append('x').append(dimension).append("[base]");

        fc.append(";");
        fc.append("[0:v]setpts=PTS-STARTPTS,").append(filters[0]).append(cropFilter0).append(scaleFilter0)
                .append(",drawbox=x=0:y=0:width=").append(two_thirds_of_dimension).append(":height=").append(dimension/2)
                .append(":thickness=").append(borderSize).append(":color=").append(borderColor).append("@").append(borderAlpha)
                .append("[upperleft]");

        fc.append(";");
        // The left edge is pushed off-frame, because input 0 draws that seam. For D=900 and border
        // 6 the box is 306x450 from x=-6.
        fc.append("[1:v]setpts=PTS-STARTPTS,").append(filters[1]).append(cropFilter1).append(scaleFilter1)
                .append(",drawbox=x=").append(-borderSize).append(":y=0:width=").append((dimension+border3)/3)
                .append(":height=").append(dimension/2)
                .append(":thickness=").append(borderSize).append(":color=").append(borderColor).append("@").append(borderAlpha)
                .append("[upperright]");

        fc.append(";");
        // The top edge is pushed off-frame, because the row above draws that seam. For D=900 and
        // border 6 the box is 300x456 from y=-6.
        fc.append("[2:v]setpts=PTS-STARTPTS,").append(filters[2]).append(cropFilter2).append(scaleFilter2)
                .append(",drawbox=x=0:y=").append(-borderSize).append(":width=").append(dimension/3).append(":height=")
                .append((dimension+border2)/2).append(":thickness=").append(borderSize)
                .append(":color=").append(borderColor).append("@").append(borderAlpha)
                .append("[lowerleft]");

        fc.append(";");
        // Left and top edges are hidden. For D=900 and border 6 the box is 606x456 from (-6,-6).
        fc.append("[3:v]setpts=PTS-STARTPTS,").append(filters[3]).append(cropFilter3).append(scaleFilter3)
                .append(",drawbox=x=").append(-borderSize).append(":y=").append(-borderSize).append(":width=")
                .append((dimension * 2 + border3) / 3).append(":height=").append((dimension+border2)/2)
                .append(":thickness=").append((borderSize))
                .append(":color=").append(borderColor).append("@").append(borderAlpha)
                .append("[lowerright]");

        // Positions for D=900: input 0 at (0,0), input 1 at (600,0), input 2 at (0,450), input 3
        // at (300,450).
        fc.append(";[base][upperleft]overlay[tmp1];[tmp1][upperright]overlay=x=").append(two_thirds_of_dimension)
                .append("[tmp2];[tmp2][lowerleft]overlay=y=").append(dimension/2)
                .append("[tmp3];[tmp3][lowerright]overlay=x=").append(dimension/3).append(":y=").append(dimension/2).append("");

        filter_complex_content = fc.toString();

        ffmpegArgs.add(filter_complex_content);

        // Output encoding arguments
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

        ffmpegArgs.add(outname);

        return ffmpegArgs;
    }
}
