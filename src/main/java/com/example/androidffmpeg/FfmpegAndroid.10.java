package com.example.androidffmpeg;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

// Builds ffmpeg argument lists that lay several video clips out in a grid, a stack or a panel,
// with crop, scale and border filters.
public class FfmpegAndroid extends Activity {
    public LinkedList ffmpegArgs;
    /**
     * Each method sets every filter string it uses before reading it, so values left by an earlier
     * call never reach the output.
     */
    public String scaleFilter0;
    public String cropFilter0;
    public String scaleFilter1;
    public String cropFilter1;
    public String scaleFilter2;
    public String cropFilter2;
    public String scaleFilter3;
    public String cropFilter3;
    public String scaleFilter4;
    public String cropFilter4;
    // Crop values of the input read last; the crop arrays hold x, y, angle, width and height.
    public float cropX;
    public float cropY;
    public float cropAngle;
    public float cropWidth;
    public float cropHeight;

    // Three videos: two squares side by side on top, one wide clip below.
    public final List buildThreeVideoLayoutArgs( int level, String paramVideoArg0, String paramVideoArg1, String paramVideoArg2, float[] paramCropVideoArg0, float[] paramCropVideoArg1, float[] paramCropVideoArg2,  int borderThickness, String borderColor, float borderThresh, String[] videoRotationDegrees,  String outputVideoPath ){
        // Every call builds a new list, so a list returned earlier is not changed by later calls.
        ffmpegArgs = new LinkedList();
        // -y lets ffmpeg overwrite an existing output file without asking.
        ffmpegArgs.add("-y");

        // Input the video.
        ffmpegArgs.add("-i");
        // Inputs are numbered in the order of their -i options, and the filter graph names them
        // [0:v], [1:v] and so on. Reordering these adds changes which clip lands in which tile.
        ffmpegArgs.add(paramVideoArg0);
        // Input the video Crop.
        if(paramCropVideoArg0 != null){
            // The crop array must hold at least five values.
            cropX = Math.abs(paramCropVideoArg0[0]);
            cropY = Math.abs(paramCropVideoArg0[1]);
            cropAngle = Math.abs(paramCropVideoArg0[2]);
            cropWidth = Math.abs(paramCropVideoArg0[3]);
            cropHeight = Math.abs(paramCropVideoArg0[4]);

            // A crop step always sits just before this scale in the chain, so the scale needs a
            // leading comma here.
            scaleFilter0 = "," + "scale=" + (level/2) +"x"+ (level/2);
            // Width and height are used as given, but the x and y offsets are doubled. All five
            // values lose their sign and are truncated, so {-10.4, 20, 0, 300.9, 200} gives
            // crop=300:200:20:40.
            cropFilter0 = "crop=" + (int)cropWidth + ":" + (int)cropHeight + ":" + (int)(cropX*2) + ":" + (int)(cropY*2) + "" ;

        }else{
            // With no crop, the scale follows the rotation string directly and takes no comma.
            scaleFilter0 = "scale=" + (level/2) +"x"+ (level/2);
            cropFilter0 = "";
        }

        // Input the video.
        ffmpegArgs.add("-i");
        ffmpegArgs.add(paramVideoArg1);
        // Input the video Crop.
        if(paramCropVideoArg1 != null){
            cropX = Math.abs(paramCropVideoArg1[0]);
            cropY = Math.abs(paramCropVideoArg1[1]);
            cropAngle = Math.abs(paramCropVideoArg1[2]);
            cropWidth = Math.abs(paramCropVideoArg1[3]);
            cropHeight = Math.abs(paramCropVideoArg1[4]);

            scaleFilter1 = "," + "scale=" + (level/2) +"x"+ (level/2);
            cropFilter1 = "crop=" + (int)cropWidth + ":" + (int)cropHeight + ":" + (int)(cropX*2) + ":" + (int)(cropY*2) + "" ;

        }else{
            scaleFilter1 = "scale=" + (level/2) +"x"+ (level/2);
            cropFilter1 = "";
        }

        // Input the video.
        ffmpegArgs.add("-i");
        ffmpegArgs.add(paramVideoArg2);
        // Input the video Crop.
        if(paramCropVideoArg2 != null){
            cropX = Math.abs(paramCropVideoArg2[0]);
            cropY = Math.abs(paramCropVideoArg2[1]);
            cropAngle = Math.abs(paramCropVideoArg2[2]);
            cropWidth = Math.abs(paramCropVideoArg2[3]);
            cropHeight = Math.abs(paramCropVideoArg2[4]);

            // The lower clip spans the full width, level by level/2.
            scaleFilter2 = "," + "scale=" + level +"x"+ (level/2);
            cropFilter2 = "crop=" + (int)cropWidth + ":" + (int)cropHeight + ":" + (int)(cropX*2) + ":" + (int)(cropY*2) + "" ;

        }else{
            scaleFilter2 = "scale=" + level +"x"+ (level/2);
            cropFilter2 = "";
        }

        // Specify the length of the output
        ffmpegArgs.add("-t");
        // nullsrc has no end of its own, so this limit is what stops the output at 15 seconds.
        ffmpegArgs.add("00:00:15");

        ffmpegArgs.add("-filter_complex");

        // Each chain runs setpts, then the rotation string as given, then crop and scale, then
        // drawbox. The rotation string is pasted in with no separator, so it must be empty or end
        // with a comma. videoRotationDegrees needs one entry per input. setpts=PTS-STARTPTS starts
        // every clip at time zero so the tiles play in step. The right-hand tile's box starts
        // borderThickness left of its own frame, so its left border falls outside and only one
        // border shows on the shared edge. For level 720 and thickness 4 the box is x=-4 with
        // width (8+720)/2 = 364, spanning -4 to 360. The colour is written as color@alpha, so
        // borderThresh sets the border opacity.
        String complexFilter =
                "nullsrc=" + "size=" + level +"x"+ level + "[base];" +
                        "[0:v]" + "setpts=PTS-STARTPTS," + videoRotationDegrees[0] + cropFilter0 + scaleFilter0 +  ",drawbox=x=0:y=0" + ":width=" + (level/2) + ":height=" + (level/2) + ":thickness=" + borderThickness + ":color=" + borderColor+ "@" + borderThresh + "[upperleft];" +
                        "[1:v]" + "setpts=PTS-STARTPTS," + videoRotationDegrees[1] + cropFilter1 + scaleFilter1 +  ",drawbox=x=" + (-borderThickness) + ":y=0" + ":width=" + ((2*borderThickness + level)/2) + ":height=" + (level/2)+ ":thickness=" + borderThickness + ":color=" + borderColor+ "@" + borderThresh + "[upperright];" +
                        "[2:v]" + "setpts=PTS-STARTPTS," + videoRotationDegrees[2] + cropFilter2 + scaleFilter2 +  ",drawbox=x=0:y=" +(-borderThickness) + ":width=" + level + ":height=" +((2*borderThickness + level)/2) +":thickness=" + borderThickness + ":color=" + borderColor+ "@" + borderThresh + "[lowerleft];" +
                        "[base][upperleft]overlay" +
                        "[tmp1];[tmp1][upperright]overlay=x=" + (level/2) +
                        "[tmp2];[tmp2][lowerleft]overlay=y=" + (level/2) +
                        "";

        ffmpegArgs.add(complexFilter);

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
        // -strict -2 lets ffmpeg use encoders it marks experimental.
        ffmpegArgs.add("-2");
        // Output options such as -c:v apply to the file named after them, so the output path must
        // stay last.
        ffmpegArgs.add(outputVideoPath);
        return ffmpegArgs;
    }
    // Five videos: three clips in the upper row, two squares in the lower row.
    public final List buildFiveVideoGridArgs( int level, String paramVideoArg0, String paramVideoArg1, String paramVideoArg2, String paramVideoArg3, String paramVideoArg4, float[] paramCropVideoArg0, float[] paramCropVideoArg1, float[] paramCropVideoArg2, float[] paramCropVideoArg3, float[] paramCropVideoArg4,  int borderThickness, String borderColor, float borderThresh, String[] videoRotationDegrees,  String outputVideoPath ){
        ffmpegArgs = new LinkedList();
        ffmpegArgs.add("-y");

        // Input the video.
        ffmpegArgs.add("-i");
        ffmpegArgs.add(paramVideoArg0);
        // Input the video Crop.
        if(paramCropVideoArg0 != null){
            cropX = Math.abs(paramCropVideoArg0[0]);
            cropY = Math.abs(paramCropVideoArg0[1]);
            cropAngle = Math.abs(paramCropVideoArg0[2]);
            cropWidth = Math.abs(paramCropVideoArg0[3]);
            cropHeight = Math.abs(paramCropVideoArg0[4]);

            // Upper-row tiles are a third of the width by half the height, 240 by 360 for level
            // 720.
            scaleFilter0 = "," + "scale=" + (level/3) +"x"+ (level/2);
            cropFilter0 = "crop=" + (int)cropWidth + ":" + (int)cropHeight + ":" + (int)(cropX*2) + ":" + (int)(cropY*2) + "" ;

        }else{
            scaleFilter0 = "scale=" + (level/3) +"x"+ (level/2);
            cropFilter0 = "";
        }

        // Input the video.
        ffmpegArgs.add("-i");
        ffmpegArgs.add(paramVideoArg1);
        // Input the video Crop.
        if(paramCropVideoArg1 != null){
            cropX = Math.abs(paramCropVideoArg1[0]);
            cropY = Math.abs(paramCropVideoArg1[1]);
            cropAngle = Math.abs(paramCropVideoArg1[2]);
            cropWidth = Math.abs(paramCropVideoArg1[3]);
            cropHeight = Math.abs(paramCropVideoArg1[4]);

            scaleFilter1 = "," + "scale=" + (level/3) +"x"+ (level/2);
            cropFilter1 = "crop=" + (int)cropWidth + ":" + (int)cropHeight + ":" + (int)(cropX*2) + ":" + (int)(cropY*2) + "" ;

        }else{
            scaleFilter1 = "scale=" + (level/3) +"x"+ (level/2);
            cropFilter1 = "";
        }

        // Input the video.
        ffmpegArgs.add("-i");
        ffmpegArgs.add(paramVideoArg2);
        // Input the video Crop.
        if(paramCropVideoArg2 != null){
            cropX = Math.abs(paramCropVideoArg2[0]);
            cropY = Math.abs(paramCropVideoArg2[1]);
            cropAngle = Math.abs(paramCropVideoArg2[2]);
            cropWidth = Math.abs(paramCropVideoArg2[3]);
            cropHeight = Math.abs(paramCropVideoArg2[4]);

            scaleFilter2 = "," + "scale=" + (level/3) +"x"+ (level/2);
            cropFilter2 = "crop=" + (int)cropWidth + ":" + (int)cropHeight + ":" + (int)(cropX*2) + ":" + (int)(cropY*2) + "" ;

        }else{
            scaleFilter2 = "scale=" + (level/3) +"x"+ (level/2);
            cropFilter2 = "";
        }


        // Input the video.
        ffmpegArgs.add("-i");
        ffmpegArgs.add(paramVideoArg3);
        // Input the video Crop.
        if(paramCropVideoArg3 != null){
            cropX = Math.abs(paramCropVideoArg3[0]);
            cropY = Math.abs(paramCropVideoArg3[1]);
            cropAngle = Math.abs(paramCropVideoArg3[2]);
            cropWidth = Math.abs(paramCropVideoArg3[3]);
            cropHeight = Math.abs(paramCropVideoArg3[4]);

            // Lower-row tiles are half-size squares, 360 by 360 for level 720.
            scaleFilter3 = "," + "scale=" + (level/2) +"x"+ (level/2);
            cropFilter3 = "crop=" + (int)cropWidth + ":" + (int)cropHeight + ":" + (int)(cropX*2) + ":" + (int)(cropY*2) + "" ;

        }else{
            scaleFilter3 = "scale=" + (level/2) +"x"+ (level/2);
            cropFilter3 = "";
        }


        // Input the video.
        ffmpegArgs.add("-i");
        ffmpegArgs.add(paramVideoArg4);
        // Input the video Crop.
        if(paramCropVideoArg4 != null){
            cropX = Math.abs(paramCropVideoArg4[0]);
            cropY = Math.abs(paramCropVideoArg4[1]);
            cropAngle = Math.abs(paramCropVideoArg4[2]);
            cropWidth = Math.abs(paramCropVideoArg4[3]);
            cropHeight = Math.abs(paramCropVideoArg4[4]);

            scaleFilter4 = "," + "scale=" + (level/2) +"x"+ (level/2);
            cropFilter4 = "crop=" + (int)cropWidth + ":" + (int)cropHeight + ":" + (int)(cropX*2) + ":" + (int)(cropY*2) + "" ;

        }else{
            scaleFilter4 = "scale=" + (level/2) +"x"+ (level/2);
            cropFilter4 = "";
        }


        // Specify the length of the output
        ffmpegArgs.add("-t");
        ffmpegArgs.add("00:00:15");

        ffmpegArgs.add("-filter_complex");

        // The top row is cut in thirds. With level 720 the tiles are 240 wide and sit at x 0, 240
        // and 480. For thickness 4 the second and third boxes are x=-4 with width (12+720)/3 =
        // 244, which hides their left border. Integer division leaves base uncovered when level is
        // not a multiple of 6; with level 1000 the top row ends at x 999.
        String complexFilter =
                "nullsrc=" + "size=" + level +"x"+ level + "[base];" +
                        "[0:v]" + "setpts=PTS-STARTPTS," + videoRotationDegrees[0] + cropFilter0 + scaleFilter0 +  ",drawbox=x=0:y=0" + ":width=" + (level/3) + ":height=" + (level/2) + ":thickness=" + borderThickness + ":color=" + borderColor+ "@" + borderThresh + "[upperleft];" +
                        "[1:v]" + "setpts=PTS-STARTPTS," + videoRotationDegrees[1] + cropFilter1 + scaleFilter1 +  ",drawbox=x=" + (-borderThickness) + ":y=0" + ":width=" + ((3*borderThickness + level)/3) + ":height=" + (level/2)+ ":thickness=" + borderThickness + ":color=" + borderColor+ "@" + borderThresh + "[middleright];" +
                        "[2:v]" + "setpts=PTS-STARTPTS," + videoRotationDegrees[2] + cropFilter2 + scaleFilter2 +  ",drawbox=x=" + (-borderThickness) + ":y=0" + ":width=" + ((3*borderThickness + level)/3) + ":height=" + (level/2)+ ":thickness=" + borderThickness + ":color=" + borderColor+ "@" + borderThresh + "[upperright];" +
                        "[3:v]" + "setpts=PTS-STARTPTS," + videoRotationDegrees[3] + cropFilter3 + scaleFilter3 +  ",drawbox=x=0:y=" + (-borderThickness) + ":width=" + (level/2) + ":height=" + ((2*borderThickness + level)/2)+ ":thickness=" + borderThickness + ":color=" + borderColor+ "@" + borderThresh + "[lowerleft];" +
                        "[4:v]" + "setpts=PTS-STARTPTS," + videoRotationDegrees[4] + cropFilter4 + scaleFilter4 +  ",drawbox=x=" + (-borderThickness) + ":y=" + (-borderThickness) + ":width=" + ((2*borderThickness + level)/2) + ":height=" + ((2*borderThickness + level)/2)+ ":thickness=" + borderThickness + ":color=" + borderColor+ "@" + borderThresh + "[lowerright];" +
                        "[base][upperleft]overlay" +
                        "[tmp1];[tmp1][middleright]overlay=x=" + (level/3) +
                        "[tmp2];[tmp2][upperright]overlay=x=" + (level * 2 / 3) +
                        "[tmp3];[tmp3][lowerleft]overlay=y=" + (level/2) +
                        "[tmp4];[tmp4][lowerright]overlay=x=" + (level/2) + ":y=" + (level/2) + "" +
                "";

        ffmpegArgs.add(complexFilter);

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
        ffmpegArgs.add(outputVideoPath);
        return ffmpegArgs;
    }
    // Four videos: three clips stacked on the left, one tall clip on the right.
    public final List buildFourVideoGridArgs( int level, String paramVideoArg0, String paramVideoArg1, String paramVideoArg2, String paramVideoArg3, float[] paramCropVideoArg0, float[] paramCropVideoArg1, float[] paramCropVideoArg2, float[] paramCropVideoArg3,  int borderThickness, String borderColor, float borderThresh, String[] videoRotationDegrees,  String outputVideoPath ){
        ffmpegArgs = new LinkedList();
        ffmpegArgs.add("-y");

        // Input the video.
        ffmpegArgs.add("-i");
        ffmpegArgs.add(paramVideoArg0);
        // Input the video Crop.
        if(paramCropVideoArg0 != null){
            cropX = Math.abs(paramCropVideoArg0[0]);
            cropY = Math.abs(paramCropVideoArg0[1]);
            cropAngle = Math.abs(paramCropVideoArg0[2]);
            cropWidth = Math.abs(paramCropVideoArg0[3]);
            cropHeight = Math.abs(paramCropVideoArg0[4]);

            // Left-column tiles are half the width by a third of the height, 360 by 240 for level
            // 720.
            scaleFilter0 = "," + "scale=" + (level/2) +"x"+ (level/3);
            cropFilter0 = "crop=" + (int)cropWidth + ":" + (int)cropHeight + ":" + (int)(cropX*2) + ":" + (int)(cropY*2) + "" ;

        }else{
            scaleFilter0 = "scale=" + (level/2) +"x"+ (level/3);
            cropFilter0 = "";
        }

        // Input the video.
        ffmpegArgs.add("-i");
        ffmpegArgs.add(paramVideoArg1);
        // Input the video Crop.
        if(paramCropVideoArg1 != null){
            cropX = Math.abs(paramCropVideoArg1[0]);
            cropY = Math.abs(paramCropVideoArg1[1]);
            cropAngle = Math.abs(paramCropVideoArg1[2]);
            cropWidth = Math.abs(paramCropVideoArg1[3]);
            cropHeight = Math.abs(paramCropVideoArg1[4]);

            scaleFilter1 = "," + "scale=" + (level/2) +"x"+ (level/3);
            cropFilter1 = "crop=" + (int)cropWidth + ":" + (int)cropHeight + ":" + (int)(cropX*2) + ":" + (int)(cropY*2) + "" ;

        }else{
            scaleFilter1 = "scale=" + (level/2) +"x"+ (level/3);
            cropFilter1 = "";
        }

        // Input the video.
        ffmpegArgs.add("-i");
        ffmpegArgs.add(paramVideoArg2);
        // Input the video Crop.
        if(paramCropVideoArg2 != null){
            cropX = Math.abs(paramCropVideoArg2[0]);
            cropY = Math.abs(paramCropVideoArg2[1]);
            cropAngle = Math.abs(paramCropVideoArg2[2]);
            cropWidth = Math.abs(paramCropVideoArg2[3]);
            cropHeight = Math.abs(paramCropVideoArg2[4]);

            scaleFilter2 = "," + "scale=" + (level/2) +"x"+ (level/3);
            cropFilter2 = "crop=" + (int)cropWidth + ":" + (int)cropHeight + ":" + (int)(cropX*2) + ":" + (int)(cropY*2) + "" ;

        }else{
            scaleFilter2 = "scale=" + (level/2) +"x"+ (level/3);
            cropFilter2 = "";
        }


        // Input the video.
        ffmpegArgs.add("-i");
        ffmpegArgs.add(paramVideoArg3);
        // Input the video Crop.
        if(paramCropVideoArg3 != null){
            cropX = Math.abs(paramCropVideoArg3[0]);
            cropY = Math.abs(paramCropVideoArg3[1]);
            cropAngle = Math.abs(paramCropVideoArg3[2]);
            cropWidth = Math.abs(paramCropVideoArg3[3]);
            cropHeight = Math.abs(paramCropVideoArg3[4]);

            // The last clip fills the right-hand column, half wide and full height.
            scaleFilter3 = "," + "scale=" + (level/2) +"x"+ level;
            cropFilter3 = "crop=" + (int)cropWidth + ":" + (int)cropHeight + ":" + (int)(cropX*2) + ":" + (int)(cropY*2) + "" ;

        }else{
            scaleFilter3 = "scale=" + (level/2) +"x"+ level;
            cropFilter3 = "";
        }

        // Specify the length of the output
        ffmpegArgs.add("-t");
        ffmpegArgs.add("00:00:15");

        ffmpegArgs.add("-filter_complex");

        // Three left tiles of level/2 by level/3 sit at y 0, level/3 and 2*level/3. The right tile
        // is level/2 by level at x=level/2. The lower two left tiles shift their box up by
        // borderThickness, so each seam shows only the border of the tile above. Pad names such as
        // [upperright] only join a chain to its overlay; position comes from the overlay x and y
        // alone.
        String complexFilter =
                "nullsrc=" + "size=" + level +"x"+ level + "[base];" +
                        "[0:v]" + "setpts=PTS-STARTPTS," + videoRotationDegrees[0] + cropFilter0 + scaleFilter0 +  ",drawbox=x=0:y=0" + ":width=" + (level/2)  + ":height=" + (level/3) + ":thickness=" + borderThickness + ":color=" + borderColor+ "@" + borderThresh + "[upperleft];" +
                        "[1:v]" + "setpts=PTS-STARTPTS," + videoRotationDegrees[1] + cropFilter1 + scaleFilter1 +  ",drawbox=x=0:y=" + (-borderThickness) + ":width=" + (level/2)+ ":height=" + ((3*borderThickness + level)/3)+ ":thickness=" + borderThickness + ":color=" + borderColor+ "@" + borderThresh + "[upperright];" +
                        "[2:v]" + "setpts=PTS-STARTPTS," + videoRotationDegrees[2] + cropFilter2 + scaleFilter2 +  ",drawbox=x=0:y=" +(-borderThickness) + ":width=" + (level/2) + ":height=" +((3*borderThickness + level)/3)   +":thickness=" + borderThickness + ":color=" + borderColor+ "@" + borderThresh + "[lowerleft];" +
                        "[3:v]" + "setpts=PTS-STARTPTS," + videoRotationDegrees[3] + cropFilter3 + scaleFilter3 +  ",drawbox=x=" + (-borderThickness) + ":y=0" + ":width=" + ((2*borderThickness + level)/2) + ":height=" + level + ":thickness=" + borderThickness + ":color=" + borderColor+ "@" + borderThresh + "[lowerright];" +
                        "[base][upperleft]overlay" +
                        "[tmp1];[tmp1][upperright]overlay=y=" + (level/3) +
                         "[tmp2];[tmp2][lowerleft]overlay=y=" + (2 * level/3) +
                         "[tmp3];[tmp3][lowerright]overlay=x=" + (level/2) +
                        ""
                ;

        ffmpegArgs.add(complexFilter);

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
        ffmpegArgs.add(outputVideoPath);
        return ffmpegArgs;
    }

    // Three videos in a stack: one wide clip on top, two squares side by side below.
    public final List buildThreeVideoStackArgs( int level, String paramVideoArg0, String paramVideoArg1, String paramVideoArg2, float[] paramCropVideoArg0, float[] paramCropVideoArg1, float[] paramCropVideoArg2,  int borderThickness, String borderColor, float borderThresh, String[] videoRotationDegrees,  String outputVideoPath ){
        ffmpegArgs = new LinkedList();
        ffmpegArgs.add("-y");

        // Input the video.
        ffmpegArgs.add("-i");
        ffmpegArgs.add(paramVideoArg0);
        // Input the video Crop.
        if(paramCropVideoArg0 != null){
            cropX = Math.abs(paramCropVideoArg0[0]);
            cropY = Math.abs(paramCropVideoArg0[1]);
            cropAngle = Math.abs(paramCropVideoArg0[2]);
            cropWidth = Math.abs(paramCropVideoArg0[3]);
            cropHeight = Math.abs(paramCropVideoArg0[4]);

            // The top tile spans the full width, level by level/2.
            scaleFilter0 = "," + "scale=" + (int)(level ) +"x"+ (int)(level/2);
            cropFilter0 = "crop=" + (int)cropWidth + ":" + (int)cropHeight + ":" + (int)(cropX*2) + ":" + (int)(cropY*2) + "" ;

        }else{
            scaleFilter0 = "scale=" + (int)(level) +"x"+ (int)(level/2);
            cropFilter0 = "";
        }

        // Input the video.
        ffmpegArgs.add("-i");
        ffmpegArgs.add(paramVideoArg1);
        // Input the video Crop.
        if(paramCropVideoArg1 != null){
            cropX = Math.abs(paramCropVideoArg1[0]);
            cropY = Math.abs(paramCropVideoArg1[1]);
            cropAngle = Math.abs(paramCropVideoArg1[2]);
            cropWidth = Math.abs(paramCropVideoArg1[3]);
            cropHeight = Math.abs(paramCropVideoArg1[4]);

            scaleFilter1 = "," + "scale=" + (level/2) +"x"+ (level/2);
            cropFilter1 = "crop=" + (int)cropWidth + ":" + (int)cropHeight + ":" + (int)(cropX*2) + ":" + (int)(cropY*2) + "" ;

        }else{
            scaleFilter1 = "scale=" + (level/2) +"x"+ (level/2);
            cropFilter1 = "";
        }

        // Input the video.
        ffmpegArgs.add("-i");
        ffmpegArgs.add(paramVideoArg2);
        // Input the video Crop.
        if(paramCropVideoArg2 != null){
            cropX = Math.abs(paramCropVideoArg2[0]);
            cropY = Math.abs(paramCropVideoArg2[1]);
            cropAngle = Math.abs(paramCropVideoArg2[2]);
            cropWidth = Math.abs(paramCropVideoArg2[3]);
            cropHeight = Math.abs(paramCropVideoArg2[4]);

            scaleFilter2 = "," + "scale=" + (level/2) +"x"+ (level/2);
            cropFilter2 = "crop=" + (int)cropWidth + ":" + (int)cropHeight + ":" + (int)(cropX*2) + ":" + (int)(cropY*2) + "" ;

        }else{
            scaleFilter2 = "scale=" + (level/2) +"x"+ (level/2);
            cropFilter2 = "";
        }


        // Specify the length of the output
        ffmpegArgs.add("-t");
        ffmpegArgs.add("00:00:15");

        ffmpegArgs.add("-filter_complex");

        // The top tile fills level by level/2, and the lower pair are level/2 squares at
        // y=level/2. The lower-right box is shifted up and left by borderThickness, so only its
        // right and bottom borders show. For level 720 and thickness 4 that is a 364 by 364 box
        // from (-4,-4).
        String complexFilter =
                "nullsrc=" + "size=" + level +"x"+ level + "[base];" +
                        "[0:v]" + "setpts=PTS-STARTPTS," + videoRotationDegrees[0] + cropFilter0 + scaleFilter0 +  ",drawbox=x=0:y=0" + ":width=" + (level )  + ":height=" + (level/2) + ":thickness=" + borderThickness + ":color=" + borderColor+ "@" + borderThresh + "[upperleft];" +
                        "[1:v]" + "setpts=PTS-STARTPTS," + videoRotationDegrees[1] + cropFilter1 + scaleFilter1 +  ",drawbox=x=0:y=" + (-borderThickness) + ":width=" + (level/2)+ ":height=" + ((2*borderThickness + level)/2)+ ":thickness=" + borderThickness + ":color=" + borderColor+ "@" + borderThresh + "[lowerleft];" +
                        "[2:v]" + "setpts=PTS-STARTPTS," + videoRotationDegrees[2] + cropFilter2 + scaleFilter2 +  ",drawbox=x=" +(-borderThickness) + ":y=" + (-borderThickness) + ":width=" + ((2*borderThickness + level)/2) + ":height=" + ((2*borderThickness + level)/2) + ":thickness=" + borderThickness + ":color=" + borderColor+ "@" + borderThresh + "[lowerright];" +
                        "[base][upperleft]overlay" +
                        "[tmp1];[tmp1][lowerleft]overlay=y=" + (level/2) +
                        "[tmp2];[tmp2][lowerright]overlay=x=" + (level/2) + ":y=" + (level/2)+
                        ""
                ;

        ffmpegArgs.add(complexFilter);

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
        ffmpegArgs.add(outputVideoPath);
        return ffmpegArgs;
    }

}
