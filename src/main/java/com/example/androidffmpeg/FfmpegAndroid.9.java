package com.example.androidffmpeg;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

// Builds the ffmpeg argument lists for multi-input video layouts.
public class FfmpegAndroid extends Activity {

    public float cropX;
    public float cropY;
    public float cropZ;
    public float cropWidth;
    public float cropHeight;

    public LinkedList ffmpegArgs;
    public String cropFilter0;
    public String cropFilter1;
    public String cropFilter2;
    public String cropFilter3;
    public String cropFilter4;

    public String scaleFilter0;
    public String scaleFilter1;
    public String scaleFilter2;
    public String scaleFilter3;
    public String scaleFilter4;


    /**
     * Lays out three inputs as side-by-side columns on a square canvas. A null cropCoord skips
     * cropping for that input, and videoParamsEn needs at least three entries.
     */
    public final List buildThreeInputArgs(int width, String video0, String video1, String video2, float[] cropCoord0, float[] cropCoord1, float[] cropCoord2, int panelSeparation, String panelColor, float opacity, String[] videoParamsEn, String destFile) {
        ffmpegArgs = new LinkedList();

        // first video to add
        ffmpegArgs.add ("-y");
        ffmpegArgs.add ("-i");
        ffmpegArgs.add (video0);
        // build chunk of ffmpeg processing commands, for scale and crop
        if (cropCoord0 != null) {
            // Each cropCoord array needs at least five elements, or these reads throw
            // ArrayIndexOutOfBoundsException. The fields are overwritten for every cropped input,
            // so after the call they hold the last cropped input's values.
            cropX = Math.abs(cropCoord0[0]);
            cropY = Math.abs(cropCoord0[1]);
            cropZ = Math.abs(cropCoord0[2]);
            cropWidth = Math.abs(cropCoord0[3]);
            cropHeight = Math.abs(cropCoord0[4]);

            // With a crop present, the scale filter starts with a comma so it chains after the
            // crop; in the else branch it stands alone. Panels here are width/3 square. Example:
            // width 1000 gives 333x333, and the three columns cover 999 pixels, leaving the last
            // canvas column uncovered.
            scaleFilter0 = ",scale=" + width/3 +"x"+width/3;

            // ffmpeg's crop order is width:height:x:y. The x and y offsets are twice the given
            // coordinates. All four values are made positive by Math.abs and truncated by the int
            // cast. Example: {-10.6, 20.2, 0, 300.9, 200.4} gives crop=300:200:21:40.
            cropFilter0 = "crop=" + (int)cropWidth   + ":"
                    + (int)cropHeight  + ":"
                    + (int)(cropX*2)   + ":"
                    + (int)(cropY*2)   + "" ;
        } else {
            cropFilter0 = "";
            scaleFilter0 = "scale=" + width/3 +"x"+width/3;
        }

        // second video to add
        ffmpegArgs.add ("-i");
        ffmpegArgs.add (video1);
        // build chunk of ffmpeg processing commands, for scale and crop
        if (cropCoord1 != null) {
            cropX = Math.abs(cropCoord1[0]);
            cropY = Math.abs(cropCoord1[1]);
            cropZ = Math.abs(cropCoord1[2]);
            cropWidth = Math.abs(cropCoord1[3]);
            cropHeight = Math.abs(cropCoord1[4]);

            scaleFilter1 = ",scale=" + width/3 +"x"+width/3;

            cropFilter1 = "crop=" + (int)cropWidth    + ":"
                    + (int)cropHeight   + ":"
                    + (int)(cropX*2)    + ":"
                    + (int)(cropY*2)    + "" ;
        } else {
            cropFilter1 = "";
            scaleFilter1 = "scale=" + width/3  +"x"+width/3;
        }

        // third video to add
        ffmpegArgs.add ("-i");
        ffmpegArgs.add (video2);
        // build chunk of ffmpeg processing commands, for scale and crop
        if (cropCoord2 != null) {
            cropX = Math.abs(cropCoord2[0]);
            cropY = Math.abs(cropCoord2[1]);
            cropZ = Math.abs(cropCoord2[2]);
            cropWidth = Math.abs(cropCoord2[3]);
            cropHeight = Math.abs(cropCoord2[4]);

            scaleFilter2 = ",scale=" + width/3 +"x"+width/3;

            cropFilter2 = "crop=" + (int)cropWidth    + ":"
                    + (int)cropHeight   + ":"
                    + (int)(cropX*2)    + ":"
                    + (int)(cropY*2)    + "" ;
        } else {
            cropFilter2 = "";
            scaleFilter2 = "scale=" + width/3  +"x"+width/3;
        }

        // fixed duration
        ffmpegArgs.add ("-t");
        // -t comes after every -i, so it caps the output at 15 seconds; if placed before an -i, it
        // would limit only that input.
        ffmpegArgs.add ("00:00:15");

        // video filters
        ffmpegArgs.add ("-filter_complex");
        // The graph starts from a blank width x width canvas. Each input has its timestamps reset
        // to start at zero, then is cropped, scaled to its panel size, and framed by drawbox. The
        // panels are then laid onto the canvas by chained overlays, and an overlay with no x or y
        // places its panel at 0,0. The last overlay has no output label, so ffmpeg takes it as the
        // encoded video stream. Each videoParamsEn entry is pasted between "setpts=PTS-STARTPTS,"
        // and the crop or scale filter with no separator, so a non-empty entry must end with a
        // comma.
        ffmpegArgs.add ("nullsrc=size="+width+"x"+width+"[base];" +
                "[0:v]setpts=PTS-STARTPTS," + videoParamsEn[0] + cropFilter0 + scaleFilter0 + ",drawbox=x=0:y=0:width=" + width/3 + ":height=" + width + ":thickness=" + panelSeparation + ":color=" + panelColor + "@" + opacity  + "[upperleft];" +
                "[1:v]setpts=PTS-STARTPTS," + videoParamsEn[1] + cropFilter1 + scaleFilter1 + ",drawbox=x=" +(-panelSeparation) + ":y=0:width=" + (panelSeparation/3 + width/3) + ":height=" + width + ":thickness=" + panelSeparation + ":color=" + panelColor + "@" + opacity  + "[middleright];" +
                "[2:v]setpts=PTS-STARTPTS," + videoParamsEn[2] + cropFilter2 + scaleFilter2 + ",drawbox=x=" +(-panelSeparation) + ":y=0:width=" + (panelSeparation/3 + width/3) + ":height=" + width + ":thickness=" + panelSeparation + ":color=" + panelColor + "@" + opacity  + "[upperright];" +
                "[base][upperleft]overlay[tmp1];" +
                "[tmp1][middleright]overlay=x="+width/3 + "[tmp2];" +
                "[tmp2][upperright]overlay=x="+(width/3*2) +"");

        // H.264 with the ultrafast preset favours encoding speed over output size.
        ffmpegArgs.add ("-c:v");
        ffmpegArgs.add ("libx264");
        ffmpegArgs.add ("-preset");
        ffmpegArgs.add ("ultrafast");

        ffmpegArgs.add ("-ar");
        ffmpegArgs.add ("44100");

        ffmpegArgs.add ("-ac");
        ffmpegArgs.add ("2");

        ffmpegArgs.add ("-ab");
        ffmpegArgs.add ("128k");

        // This lets ffmpeg use encoders marked experimental.
        ffmpegArgs.add ("-strict");
        ffmpegArgs.add ("-2"); // i.e. "-strict -2"

        // The output path must be the final argument, because every option before it applies to
        // this output.
        ffmpegArgs.add (destFile);

        // Each call builds a new list, so a list returned earlier is not changed by a later call;
        // the field only refers to the most recent one.
        return ffmpegArgs;
    }



    /**
     * Stacks two inputs vertically on a square canvas. A null cropCoord skips cropping for that
     * input, and videoParamsEn needs at least two entries.
     */
    public final List buildTwoInputArgs(int width, String video0, String video1, float[] cropCoord0, float[] cropCoord1, int panelSeparation, String panelColor, float opacity, String[] videoParamsEn, String destFile) {
        ffmpegArgs = new LinkedList();

        // first video to add
        ffmpegArgs.add ("-y");
        ffmpegArgs.add ("-i");
        ffmpegArgs.add (video0);
        // build chunk of ffmpeg processing commands, for scale and crop
        if (cropCoord0 != null) {
            cropX = Math.abs(cropCoord0[0]);
            cropY = Math.abs(cropCoord0[1]);
            cropZ = Math.abs(cropCoord0[2]);
            cropWidth = Math.abs(cropCoord0[3]);
            cropHeight = Math.abs(cropCoord0[4]);

            // Each panel is full width and half height. Example: width 720 gives 720x360.
            scaleFilter0 = ",scale=" + width +"x"+width/2;

            cropFilter0 = "crop=" + (int)cropWidth   + ":"
                    + (int)cropHeight  + ":"
                    + (int)(cropX*2)   + ":"
                    + (int)(cropY*2)   + "" ;
        } else {
            cropFilter0 = "";
            scaleFilter0 = "scale=" + width +"x"+width/2;
        }

        // second video to add
        ffmpegArgs.add ("-i");
        ffmpegArgs.add (video1);
        // build chunk of ffmpeg processing commands, for scale and crop
        if (cropCoord1 != null) {
            cropX = Math.abs(cropCoord1[0]);
            cropY = Math.abs(cropCoord1[1]);
            cropZ = Math.abs(cropCoord1[2]);
            cropWidth = Math.abs(cropCoord1[3]);
            cropHeight = Math.abs(cropCoord1[4]);

            scaleFilter1 = ",scale=" + width +"x"+width/2;

            cropFilter1 = "crop=" + (int)cropWidth    + ":"
                    + (int)cropHeight   + ":"
                    + (int)(cropX*2)    + ":"
                    + (int)(cropY*2)    + "" ;
        } else {
            cropFilter1 = "";
            scaleFilter1 = "scale=" + width  +"x"+width/2;
        }

        // fixed duration
        ffmpegArgs.add ("-t");
        ffmpegArgs.add ("00:00:15");

        // video filters
        ffmpegArgs.add ("-filter_complex");
        // The lower panel is overlaid at y=width/2. Its box starts at y=-panelSeparation, so the
        // top border, where it meets the upper panel, falls outside the frame.
        ffmpegArgs.add ("nullsrc=size="+width+"x"+width+"[base];" +
                "[0:v]setpts=PTS-STARTPTS," + videoParamsEn[0] + cropFilter0 + scaleFilter0 + ",drawbox=x=0:y=0:width=" + width + ":height=" + width/2 + ":thickness=" + panelSeparation + ":color=" + panelColor + "@" + opacity  + "[upperleft];" +
                "[1:v]setpts=PTS-STARTPTS," + videoParamsEn[1] + cropFilter1 + scaleFilter1 + ",drawbox=x=0:y=" +(-panelSeparation) + ":width=" + width + ":height=" + (panelSeparation/2 + width/2) + ":thickness=" + panelSeparation + ":color=" + panelColor + "@" + opacity  + "[lowerleft];" +
                "[base][upperleft]overlay[tmp1];" +
                "[tmp1][lowerleft]overlay=y="+width/2 + "");

        ffmpegArgs.add ("-c:v");
        ffmpegArgs.add ("libx264");
        ffmpegArgs.add ("-preset");
        ffmpegArgs.add ("ultrafast");

        ffmpegArgs.add ("-ar");
        ffmpegArgs.add ("44100");

        ffmpegArgs.add ("-ac");
        ffmpegArgs.add ("2");

        ffmpegArgs.add ("-ab");
        ffmpegArgs.add ("128k");

        ffmpegArgs.add ("-strict");
        ffmpegArgs.add ("-2"); // i.e. "-strict -2"

        ffmpegArgs.add (destFile);

        return ffmpegArgs;
    }



    /**
     * Places two inputs in a top row and three in a bottom row on a square canvas. A null
     * cropCoord skips cropping, and videoParamsEn needs at least five entries.
     */
    public final List buildFiveInputArgs2(int width, String video0, String video1, String video2, String video3, String video4, float[] cropCoord0, float[] cropCoord1, float[] cropCoord2, float[] cropCoord3, float[] cropCoord4, int panelSeparation, String panelColor, float opacity, String[] videoParamsEn, String destFile) {
        ffmpegArgs = new LinkedList();

        // first video to add
        ffmpegArgs.add ("-y");
        ffmpegArgs.add ("-i");
        ffmpegArgs.add (video0);
        // build chunk of ffmpeg processing commands, for scale and crop
        if (cropCoord0 != null) {
            cropX = Math.abs(cropCoord0[0]);
            cropY = Math.abs(cropCoord0[1]);
            cropZ = Math.abs(cropCoord0[2]);
            cropWidth = Math.abs(cropCoord0[3]);
            cropHeight = Math.abs(cropCoord0[4]);

            scaleFilter0 = ",scale=" + width/2 +"x"+width/2;

            cropFilter0 = "crop=" + (int)cropWidth   + ":"
                    + (int)cropHeight  + ":"
                    + (int)(cropX*2)   + ":"
                    + (int)(cropY*2)   + "" ;
        } else {
            cropFilter0 = "";
            scaleFilter0 = "scale=" + width/2 +"x"+width/2;
        }

        // second video to add
        ffmpegArgs.add ("-i");
        ffmpegArgs.add (video1);
        // build chunk of ffmpeg processing commands, for scale and crop
        if (cropCoord1 != null) {
            cropX = Math.abs(cropCoord1[0]);
            cropY = Math.abs(cropCoord1[1]);
            cropZ = Math.abs(cropCoord1[2]);
            cropWidth = Math.abs(cropCoord1[3]);
            cropHeight = Math.abs(cropCoord1[4]);

            scaleFilter1 = ",scale=" + width/2 +"x"+width/2;

            cropFilter1 = "crop=" + (int)cropWidth    + ":"
                    + (int)cropHeight   + ":"
                    + (int)(cropX*2)    + ":"
                    + (int)(cropY*2)    + "" ;
        } else {
            cropFilter1 = "";
            scaleFilter1 = "scale=" + width/2  +"x"+width/2;
        }

        // third video to add
        ffmpegArgs.add ("-i");
        ffmpegArgs.add (video2);
        // build chunk of ffmpeg processing commands, for scale and crop
        if (cropCoord2 != null) {
            cropX = Math.abs(cropCoord2[0]);
            cropY = Math.abs(cropCoord2[1]);
            cropZ = Math.abs(cropCoord2[2]);
            cropWidth = Math.abs(cropCoord2[3]);
            cropHeight = Math.abs(cropCoord2[4]);

            // Bottom-row panels, inputs 2 to 4, are width/3 wide and width/2 tall, unlike the
            // width/2 squares on top.
            scaleFilter2 = ",scale=" + width/3 +"x"+width/2;

            cropFilter2 = "crop=" + (int)cropWidth    + ":"
                    + (int)cropHeight   + ":"
                    + (int)(cropX*2)    + ":"
                    + (int)(cropY*2)    + "" ;
        } else {
            cropFilter2 = "";
            scaleFilter2 = "scale=" + width/3  +"x"+width/2;
        }

        // 4th video to add
        ffmpegArgs.add ("-i");
        ffmpegArgs.add (video3);
        // build chunk of ffmpeg processing commands, for scale and crop
        if (cropCoord3 != null) {
            cropX = Math.abs(cropCoord3[0]);
            cropY = Math.abs(cropCoord3[1]);
            cropZ = Math.abs(cropCoord3[2]);
            cropWidth = Math.abs(cropCoord3[3]);
            cropHeight = Math.abs(cropCoord3[4]);

            scaleFilter3 = ",scale=" + width/3 +"x"+width/2;

            cropFilter3 = "crop=" + (int)cropWidth    + ":"
                    + (int)cropHeight   + ":"
                    + (int)(cropX*2)    + ":"
                    + (int)(cropY*2)    + "" ;
        } else {
            cropFilter3 = "";
            scaleFilter3 = "scale=" + width/3  +"x"+width/2;
        }

        // 5th video to add
        ffmpegArgs.add ("-i");
        ffmpegArgs.add (video4);
        // build chunk of ffmpeg processing commands, for scale and crop
        if (cropCoord4 != null) {
            cropX = Math.abs(cropCoord4[0]);
            cropY = Math.abs(cropCoord4[1]);
            cropZ = Math.abs(cropCoord4[2]);
            cropWidth = Math.abs(cropCoord4[3]);
            cropHeight = Math.abs(cropCoord4[4]);

            scaleFilter4 = ",scale=" + width/3 +"x"+width/2;

            cropFilter4 = "crop=" + (int)cropWidth    + ":"
                    + (int)cropHeight   + ":"
                    + (int)(cropX*2)    + ":"
                    + (int)(cropY*2)    + "" ;
        } else {
            cropFilter4 = "";
            scaleFilter4 = "scale=" + width/3  +"x"+width/2;
        }

        // fixed duration
        ffmpegArgs.add ("-t");
        ffmpegArgs.add ("00:00:15");

        // video filters
        ffmpegArgs.add ("-filter_complex");

        // Two panels sit on top at x=0 and x=width/2, and three sit underneath at y=width/2. The
        // last x is (2*width)/3, which can differ by one from width/3*2: width 1001 gives 667
        // here, against 666 for width/3*2.
        ffmpegArgs.add ( "nullsrc=size="+width+"x"+width+"[base];" +
                "[0:v]setpts=PTS-STARTPTS," + videoParamsEn[0] + cropFilter0 + scaleFilter0 + ",drawbox=x=0:y=0:width=" + width/2   + ":height=" + width/2 + ":thickness=" + panelSeparation + ":color=" + panelColor + "@" + opacity + "[upperleft];"          +
                "[1:v]setpts=PTS-STARTPTS," + videoParamsEn[1] + cropFilter1 + scaleFilter1 + ",drawbox=x=" +(-panelSeparation) + ":y=0:width=" + (panelSeparation/2 + width/2) + ":height=" + width/2   + ":thickness=" + panelSeparation + ":color=" + panelColor + "@" + opacity + "[upperright];"         +
                "[2:v]setpts=PTS-STARTPTS," + videoParamsEn[2] + cropFilter2 + scaleFilter2 + ",drawbox=x=0:y="   +(-panelSeparation) + ":width="+width/3 		+ ":height=" + (panelSeparation/2 + width/2) +":thickness=" + panelSeparation + ":color=" + panelColor + "@" + opacity + "[lowerleft];"          +
                "[3:v]setpts=PTS-STARTPTS," + videoParamsEn[3] + cropFilter3 + scaleFilter3 + ",drawbox=x=" +(-panelSeparation) + ":y="+(-panelSeparation) + ":width=" + (panelSeparation/3 + width/3) + ":height=" + (panelSeparation/2 + width/2) +":thickness=" + panelSeparation + ":color=" + panelColor + "@" +opacity + "[middleright];"          +
                "[4:v]setpts=PTS-STARTPTS," + videoParamsEn[4] + cropFilter4 + scaleFilter4 + ",drawbox=x=" +(-panelSeparation) + ":y="+(-panelSeparation) + ":width=" + (panelSeparation/3 + width/3) + ":height=" + (panelSeparation/2 + width/2) + ":thickness=" + panelSeparation + ":color=" + panelColor + "@" +opacity + "[lowerright];"        +
                "[base][upperleft]overlay[tmp1];"      +
                "[tmp1][upperright]overlay=x="+width/2 + "[tmp2];"                +
                "[tmp2][lowerleft]overlay=y="+width/2 + "[tmp3];"                +
                "[tmp3][middleright]overlay=x="+width/3+ ":y="+width/2 + "[tmp4];"                +
                "[tmp4][lowerright]overlay=x="+(2*width)/3+ ":y="+width/2 + "");


        ffmpegArgs.add ("-c:v");
        ffmpegArgs.add ("libx264");
        ffmpegArgs.add ("-preset");
        ffmpegArgs.add ("ultrafast");

        ffmpegArgs.add ("-ar");
        ffmpegArgs.add ("44100");

        ffmpegArgs.add ("-ac");
        ffmpegArgs.add ("2");

        ffmpegArgs.add ("-ab");
        ffmpegArgs.add ("128k");

        ffmpegArgs.add ("-strict");
        ffmpegArgs.add ("-2"); // i.e. "-strict -2"

        ffmpegArgs.add (destFile);

        return ffmpegArgs;
    }



    /**
     * Places two inputs in a top row and one full-width input in each of two rows below it. A null
     * cropCoord skips cropping, and videoParamsEn needs at least four entries.
     */
    public final List buildFourInputArgs2(int width, String video0, String video1, String video2, String video3, float[] cropCoord0, float[] cropCoord1, float[] cropCoord2, float[] cropCoord3, int panelSeparation, String panelColor, float opacity, String[] videoParamsEn, String destFile) {
        ffmpegArgs = new LinkedList();

        // first video to add
        ffmpegArgs.add ("-y");
        ffmpegArgs.add ("-i");
        ffmpegArgs.add (video0);
        // build chunk of ffmpeg processing commands, for scale and crop
        if (cropCoord0 != null) {
            cropX = Math.abs(cropCoord0[0]);
            cropY = Math.abs(cropCoord0[1]);
            cropZ = Math.abs(cropCoord0[2]);
            cropWidth = Math.abs(cropCoord0[3]);
            cropHeight = Math.abs(cropCoord0[4]);

            // The top two panels are width/2 by width/3. Inputs 2 and 3 below are scaled to the
            // full width.
            scaleFilter0 = ",scale=" + width/2 +"x"+width/3;

            cropFilter0 = "crop=" + (int)cropWidth   + ":"
                    + (int)cropHeight  + ":"
                    + (int)(cropX*2)   + ":"
                    + (int)(cropY*2)   + "" ;
        } else {
            cropFilter0 = "";
            scaleFilter0 = "scale=" + width/2 +"x"+width/3;
        }

        // second video to add
        ffmpegArgs.add ("-i");
        ffmpegArgs.add (video1);
        // build chunk of ffmpeg processing commands, for scale and crop
        if (cropCoord1 != null) {
            cropX = Math.abs(cropCoord1[0]);
            cropY = Math.abs(cropCoord1[1]);
            cropZ = Math.abs(cropCoord1[2]);
            cropWidth = Math.abs(cropCoord1[3]);
            cropHeight = Math.abs(cropCoord1[4]);

            scaleFilter1 = ",scale=" + width/2 +"x"+width/3;

            cropFilter1 = "crop=" + (int)cropWidth    + ":"
                    + (int)cropHeight   + ":"
                    + (int)(cropX*2)    + ":"
                    + (int)(cropY*2)    + "" ;
        } else {
            cropFilter1 = "";
            scaleFilter1 = "scale=" + width/2  +"x"+width/3;
        }

        // third video to add
        ffmpegArgs.add ("-i");
        ffmpegArgs.add (video2);
        // build chunk of ffmpeg processing commands, for scale and crop
        if (cropCoord2 != null) {
            cropX = Math.abs(cropCoord2[0]);
            cropY = Math.abs(cropCoord2[1]);
            cropZ = Math.abs(cropCoord2[2]);
            cropWidth = Math.abs(cropCoord2[3]);
            cropHeight = Math.abs(cropCoord2[4]);

            scaleFilter2 = ",scale=" + width +"x"+width/3;

            cropFilter2 = "crop=" + (int)cropWidth    + ":"
                    + (int)cropHeight   + ":"
                    + (int)(cropX*2)    + ":"
                    + (int)(cropY*2)    + "" ;
        } else {
            cropFilter2 = "";
            scaleFilter2 = "scale=" + width  +"x"+width/3;
        }

        // 4th video to add
        ffmpegArgs.add ("-i");
        ffmpegArgs.add (video3);
        // build chunk of ffmpeg processing commands, for scale and crop
        if (cropCoord3 != null) {
            cropX = Math.abs(cropCoord3[0]);
            cropY = Math.abs(cropCoord3[1]);
            cropZ = Math.abs(cropCoord3[2]);
            cropWidth = Math.abs(cropCoord3[3]);
            cropHeight = Math.abs(cropCoord3[4]);

            scaleFilter3 = ",scale=" + width +"x"+width/3;

            cropFilter3 = "crop=" + (int)cropWidth    + ":"
                    + (int)cropHeight   + ":"
                    + (int)(cropX*2)    + ":"
                    + (int)(cropY*2)    + "" ;
        } else {
            cropFilter3 = "";
            scaleFilter3 = "scale=" + width  +"x"+width/3;
        }

        // fixed duration
        ffmpegArgs.add ("-t");
        ffmpegArgs.add ("00:00:15");

        // video filters
        ffmpegArgs.add ("-filter_complex");

        // Rows sit at y=0, width/3 and width/3*2. The two lower panels span the full width, so
        // their boxes shift only y, hiding the top border where they meet the row above.
        ffmpegArgs.add ( "nullsrc=size="+width+"x"+width+"[base];" +
                "[0:v]setpts=PTS-STARTPTS," + videoParamsEn[0] + cropFilter0 + scaleFilter0 + ",drawbox=x=0:y=0:width="+width/2  +":height=" + width/3 + ":thickness=" + panelSeparation + ":color=" + panelColor + "@" + opacity + "[upperleft];"          +
                "[1:v]setpts=PTS-STARTPTS," + videoParamsEn[1] + cropFilter1 + scaleFilter1 + ",drawbox=x=" +(-panelSeparation) + ":y=0:width=" + (panelSeparation/2 + width/2) +       ":height=" + width/3 + ":thickness=" + panelSeparation + ":color=" + panelColor + "@" + opacity + "[upperright];" +
                "[2:v]setpts=PTS-STARTPTS," + videoParamsEn[2] + cropFilter2 + scaleFilter2 + ",drawbox=x=0:y="+(-panelSeparation) +":width=" + width               +":height=" + (panelSeparation/3 + width/3) +    ":thickness=" + panelSeparation + ":color=" + panelColor + "@" + opacity + "[lowerleft];"            +
                "[3:v]setpts=PTS-STARTPTS," + videoParamsEn[3] + cropFilter3 + scaleFilter3 + ",drawbox=x=0:y="+(-panelSeparation) +":width=" + width + ":height=" + (panelSeparation/3 + width/3)  +    ":thickness=" + panelSeparation + ":color=" + panelColor + "@" + opacity + "[lowerright];"          +
                "[base][upperleft]overlay[tmp1];" +
                "[tmp1][upperright]overlay=x="+width/2 + "[tmp2];" +
                "[tmp2][lowerleft]overlay=y="+width/3 + "[tmp3];" +
                "[tmp3][lowerright]overlay=y="+(width/3*2) + "");

        ffmpegArgs.add ("-c:v");
        ffmpegArgs.add ("libx264");
        ffmpegArgs.add ("-preset");
        ffmpegArgs.add ("ultrafast");

        ffmpegArgs.add ("-ar");
        ffmpegArgs.add ("44100");

        ffmpegArgs.add ("-ac");
        ffmpegArgs.add ("2");

        ffmpegArgs.add ("-ab");
        ffmpegArgs.add ("128k");

        ffmpegArgs.add ("-strict");
        ffmpegArgs.add ("-2"); // i.e. "-strict -2"

        ffmpegArgs.add (destFile);

        return ffmpegArgs;
    }

}
