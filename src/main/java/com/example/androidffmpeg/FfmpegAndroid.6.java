package com.example.androidffmpeg;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

/**
 * Builds ffmpeg argument lists that tile four videos into one square frame. The three layouts
 * differ only in the size and position of each tile.
 */
public class FfmpegAndroid extends Activity {

    /**
     * Holds the list returned by the most recent build call. Each call assigns a new list, so
     * lists returned by earlier calls stay as they were.
     */
    public LinkedList ffmpegArgs;
    /**
     * Holds the values from the last non-null crop array read by the most recent call.
     */
    public float cropX, cropY, cropZ, cropWidth, cropHeight;
    /**
     * The crop strings are empty when the matching crop array is null. In that case the scale
     * string starts without a comma.
     */
    public String scaleFilter0, cropFilter0, scaleFilter1, cropFilter1, scaleFilter2, cropFilter2, scaleFilter3,
            cropFilter3;

    /**
     * Returns the argument list for a frameSize-square canvas made of four tiles. effects needs at
     * least four entries, and each crop array that is not null needs at least five. lineColorAlpha
     * is printed with Java float formatting, so 1 becomes "1.0" and values below 0.001 switch to E
     * notation, such as "1.0E-4". The returned list is the same object as ffmpegArgs. Each call
     * assigns a new list and overwrites the crop and filter fields, so these fields show only the
     * latest call.
     */
    public final List buildLayoutCommandOne(int videoSize, String video0Path, String video1Path,
                                            String video2Path, String video3Path, float[] crop0, float[] crop1,
                                            float[] crop2, float[] crop3, int lineThickness, String lineColorCode,
                                            float lineColorAlpha, String[] effects, String outputPath){
        // layout: upperleft spans the full width on top, lowerleft below it on the left,
        // middleright and lowerright stacked on the right half
        ffmpegArgs = new LinkedList<String>();
        // A frameSize divisible by 6 keeps every half and third exact. At 640 the thirds add up to
        // 639, so the bottom row lies outside every tile.
        int frameSize = videoSize;

        ffmpegArgs.add("-y");//overwrite, so if the output_file already exists, it will be overwritten.
        // The order of the inputs fixes their stream numbers: video0Path is [0:v] in the filter
        // graph, video1Path is [1:v], and so on.
        ffmpegArgs.add("-i");
        ffmpegArgs.add(video0Path);//input
        if (crop0 != null) {
            cropX = Math.abs(crop0[0]);
            cropY = Math.abs(crop0[1]);
            cropZ = Math.abs(crop0[2]);
            cropWidth = Math.abs(crop0[3]);
            cropHeight = Math.abs(crop0[4]);
            // The leading comma joins scale onto the crop filter. With no crop the chain goes
            // straight to scale, so effects[i] must be empty or end with a comma.
            scaleFilter0 = ",scale=" + frameSize + "x" + (frameSize / 3);
            // Crop arguments come out as width:height:x:y. All four are made non-negative and
            // truncated to int, and x and y are doubled. For example, {10.4, 5, 0, 320, 240} gives
            // "crop=320:240:20:10".
            cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2f) + ":" + (int) (cropY * 2f) + "";
        } else {
            cropFilter0 = "";
            scaleFilter0 = "scale=" + frameSize + "x" + (frameSize / 3);
        }


        ffmpegArgs.add("-i");
        ffmpegArgs.add(video1Path);//input
        if (crop1 != null) {
            cropX = Math.abs(crop1[0]);
            cropY = Math.abs(crop1[1]);
            cropZ = Math.abs(crop1[2]);
            cropWidth = Math.abs(crop1[3]);
            cropHeight = Math.abs(crop1[4]);
            scaleFilter1 = ",scale=" + (frameSize * 2 / 3) + "x" + (frameSize * 2 / 3);
            cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2f) + ":" + (int) (cropY * 2f) + "";
        } else {
            cropFilter1 = "";
            scaleFilter1 = "scale=" + (frameSize * 2 / 3) + "x" + (frameSize * 2 / 3);
        }

        ffmpegArgs.add("-i");
        ffmpegArgs.add(video2Path);//input
        if (crop2 != null) {
            cropX = Math.abs(crop2[0]);
            cropY = Math.abs(crop2[1]);
            cropZ = Math.abs(crop2[2]);
            cropWidth = Math.abs(crop2[3]);
            cropHeight = Math.abs(crop2[4]);
            scaleFilter2 = ",scale=" + (frameSize / 2) + "x" + (frameSize / 3);
            cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2f) + ":" + (int) (cropY * 2f) + "";
        } else {
            cropFilter2 = "";
            scaleFilter2 = "scale=" + (frameSize / 2) + "x" + (frameSize / 3);
        }

        ffmpegArgs.add("-i");
        ffmpegArgs.add(video3Path);//input
        if (crop3 != null) {
            cropX = Math.abs(crop3[0]);
            cropY = Math.abs(crop3[1]);
            cropZ = Math.abs(crop3[2]);
            cropWidth = Math.abs(crop3[3]);
            cropHeight = Math.abs(crop3[4]);
            scaleFilter3 = ",scale=" + (frameSize / 2) + "x" + (frameSize / 3);
            cropFilter3 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2f) + ":" + (int) (cropY * 2f) + "";
        } else {
            cropFilter3 = "";
            scaleFilter3 = "scale=" + (frameSize / 2) + "x" + (frameSize / 3);
        }

        // Because -t comes after all inputs, it limits the output rather than any single input.
        ffmpegArgs.add("-t");
        ffmpegArgs.add("00:00:15");//transcode video to 15 seconds time duration
        ffmpegArgs.add("-filter_complex");
        // The whole command uses integer division. At frameSize 640 the thirds are 213 and 426 and
        // the halves are 320. setpts=PTS-STARTPTS starts each input at time zero so that all four
        // tiles begin together. Lower tiles shift their drawbox up by lineThickness and make it
        // taller by the same amount, e.g. (1280+12)/3 = 430 for thickness 4. Their top border then
        // falls outside the tile, and the seam with the tile above shows only that tile's bottom
        // border. Overlays are applied in order and later ones sit on top. lowerleft is two thirds
        // wide, so middleright and lowerright, placed after it at x = frameSize/2, cover its right
        // strip.
        ffmpegArgs.add("nullsrc=size=" + frameSize + "x" + frameSize + "[base];[0:v]setpts=PTS-STARTPTS," + effects[0] + "" + cropFilter0 + "" + scaleFilter0 + ",drawbox=x=0:y=0:width=" + frameSize + ":height=" + (frameSize / 3) + ":thickness=" + lineThickness + ":color=" + lineColorCode + "@" + lineColorAlpha + "[upperleft];[1:v]setpts=PTS-STARTPTS," + effects[1] + "" + cropFilter1 + "" + scaleFilter1 + ",drawbox=x=0:y=" + -(lineThickness)
                + ":width=" + (frameSize * 2 / 3) + ":height=" + ((frameSize * 2 + lineThickness * 3) / 3) + ":thickness=" + lineThickness + ":color=" + lineColorCode + "@" + lineColorAlpha + "[lowerleft];[2:v]setpts=PTS-STARTPTS," + effects[2] + "" + cropFilter2 + "" + scaleFilter2 + ",drawbox=x=0:y=" + -(lineThickness) + ":width=" + (frameSize / 2) + ":height=" + (int) ((frameSize + lineThickness * 3) / 3) + ":thickness=" + lineThickness + ":color=" + lineColorCode + "@" + lineColorAlpha + "[middleright];[3:v]setpts=PTS-STARTPTS," + effects[3] + "" + cropFilter3 + "" + scaleFilter3 + ",drawbox=x=0:y=" + -(lineThickness) + ":width=" + (frameSize / 2) + ":height=" + (int) ((frameSize + lineThickness * 3) / 3) + ":thickness=" + lineThickness + ":color=" + lineColorCode + "@" + lineColorAlpha + "[lowerright];[base][upperleft]overlay[tmp1];[tmp1][lowerleft]overlay=y=" + (frameSize / 3) + "[tmp2];[tmp2][middleright]overlay=x=" + (frameSize / 2) + ":y=" + (frameSize / 3) + "[tmp3];[tmp3][lowerright]overlay=x=" + (frameSize / 2) + ":y=" + (frameSize * 2 / 3) + "");
        ffmpegArgs.add("-c:v");
        ffmpegArgs.add("libx264");
        ffmpegArgs.add("-preset");
        ffmpegArgs.add("ultrafast");
        ffmpegArgs.add("-ar");//audio
        ffmpegArgs.add("44100");//audio
        ffmpegArgs.add("-ac");//audio
        ffmpegArgs.add("2");//audio
        ffmpegArgs.add("-ab");//audio
        ffmpegArgs.add("128k");//audio
        // -strict -2 lets ffmpeg use encoders that are marked experimental.
        ffmpegArgs.add("-strict");
        ffmpegArgs.add("-2");
        ffmpegArgs.add(outputPath);//output

        return ffmpegArgs;
    }

    /**
     * Follows the same argument rules and field overwriting as buildLayoutCommandOne. Only the
     * tile sizes and positions differ.
     */
    public final List buildLayoutCommandTwo(int videoSize, String video0Path, String video1Path,
                                            String video2Path, String video3Path, float[] crop0, float[] crop1,
                                            float[] crop2, float[] crop3, int lineThickness, String lineColorCode,
                                            float lineColorAlpha, String[] effects, String outputPath){

        // layout: upperleft on the left two thirds of the height, upperright and middleright
        // stacked on the right half, lowerleft spans the full width at the bottom
        ffmpegArgs = new LinkedList<>();
        int frameSize = videoSize;
        ffmpegArgs.add("-y");//overwrite, so if the output_file already exists, it will be overwritten.

        ffmpegArgs.add("-i");
        ffmpegArgs.add(video0Path);//input
        if (crop0 != null) {
            cropX = Math.abs(crop0[0]);
            cropY = Math.abs(crop0[1]);
            cropZ = Math.abs(crop0[2]);
            cropWidth = Math.abs(crop0[3]);
            cropHeight = Math.abs(crop0[4]);
            scaleFilter0 = ",scale=" + (frameSize / 2) + "x" + (frameSize * 2 / 3);
            cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2f) + ":" + (int) (cropY * 2f) + "";
        } else {
            cropFilter0 = "";
            scaleFilter0 = "scale=" + (frameSize / 2) + "x" + (frameSize * 2 / 3);
        }


        ffmpegArgs.add("-i");
        ffmpegArgs.add(video1Path);//input
        if (crop1 != null) {
            cropX = Math.abs(crop1[0]);
            cropY = Math.abs(crop1[1]);
            cropZ = Math.abs(crop1[2]);
            cropWidth = Math.abs(crop1[3]);
            cropHeight = Math.abs(crop1[4]);
            scaleFilter1 = ",scale=" + (frameSize / 2) + "x" + (frameSize / 3);
            cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2f) + ":" + (int) (cropY * 2f) + "";
        } else {
            cropFilter1 = "";
            scaleFilter1 = "scale=" + (frameSize / 2) + "x" + (frameSize / 3);
        }

        ffmpegArgs.add("-i");
        ffmpegArgs.add(video2Path);//input
        if (crop2 != null) {
            cropX = Math.abs(crop2[0]);
            cropY = Math.abs(crop2[1]);
            cropZ = Math.abs(crop2[2]);
            cropWidth = Math.abs(crop2[3]);
            cropHeight = Math.abs(crop2[4]);
            scaleFilter2 = ",scale=" + (frameSize / 2) + "x" + (frameSize / 3);
            cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2f) + ":" + (int) (cropY * 2f) + "";
        } else {
            cropFilter2 = "";
            scaleFilter2 = "scale=" + (frameSize / 2) + "x" + (frameSize / 3);
        }

        ffmpegArgs.add("-i");
        ffmpegArgs.add(video3Path);//input
        if (crop3 != null) {
            cropX = Math.abs(crop3[0]);
            cropY = Math.abs(crop3[1]);
            cropZ = Math.abs(crop3[2]);
            cropWidth = Math.abs(crop3[3]);
            cropHeight = Math.abs(crop3[4]);
            scaleFilter3 = ",scale=" + frameSize + "x" + (frameSize / 3);
            cropFilter3 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2f) + ":" + (int) (cropY * 2f) + "";
        } else {
            cropFilter3 = "";
            scaleFilter3 = "scale=" + frameSize + "x" + (frameSize / 3);
        }

        ffmpegArgs.add("-t");
        ffmpegArgs.add("00:00:15");//transcode video to 15 seconds time duration
        ffmpegArgs.add("-filter_complex");
        // Right-hand tiles push their left border out the same way, with x = -lineThickness and
        // width frameSize/2 + lineThickness. For example, (8+640)/2 = 324 for thickness 4.
        ffmpegArgs.add("nullsrc=size=" + frameSize + "x" + frameSize + "[base];[0:v]setpts=PTS-STARTPTS," + effects[0] + "" + cropFilter0 + "" + scaleFilter0 + ",drawbox=x=0:y=0:width=" + (frameSize / 2) + ":height=" + (frameSize * 2 / 3) + ":thickness=" + lineThickness + ":color=" + lineColorCode + "@" + lineColorAlpha + "[upperleft];[1:v]setpts=PTS-STARTPTS," + effects[1] + "" + cropFilter1 + "" + scaleFilter1 + ",drawbox=x=" + -(lineThickness) + ":y=0:width=" + ((lineThickness * 2 + frameSize) / 2) + ":height=" + (frameSize / 3) + ":thickness=" + lineThickness + ":color=" + lineColorCode + "@" + lineColorAlpha + "[upperright];[2:v]setpts=PTS-STARTPTS," + effects[2] + "" + cropFilter2 + "" + scaleFilter2 + ",drawbox=x=" + -(lineThickness) + ":y=" + -(lineThickness) + ":width=" + ((lineThickness * 2 + frameSize) / 2) + ":height=" + ((lineThickness * 3 + frameSize) / 3) + ":thickness=" + lineThickness + ":color=" + lineColorCode + "@" + lineColorAlpha + "[middleright];[3:v]setpts=PTS-STARTPTS," + effects[3] + "" + cropFilter3 + "" + scaleFilter3 + ",drawbox=x=0:y=" + -(lineThickness) + ":width=" + frameSize + ":height=" + ((lineThickness * 3 + frameSize) / 3) + ":thickness=" + lineThickness + ":color=" + lineColorCode + "@" + lineColorAlpha + "[lowerleft];[base][upperleft]overlay[tmp1];[tmp1][upperright]overlay=x=" + (frameSize / 2) + "[tmp2];[tmp2][middleright]overlay=x=" + (frameSize / 2) + ":y=" + (frameSize / 3) + "[tmp3];[tmp3][lowerleft]overlay=y=" + (frameSize * 2 / 3) + "");
        ffmpegArgs.add("-c:v");
        ffmpegArgs.add("libx264");
        ffmpegArgs.add("-preset");
        ffmpegArgs.add("ultrafast");
        ffmpegArgs.add("-ar");//audio
        ffmpegArgs.add("44100");//audio
        ffmpegArgs.add("-ac");//audio
        ffmpegArgs.add("2");//audio
        ffmpegArgs.add("-ab");//audio
        ffmpegArgs.add("128k");//audio
        ffmpegArgs.add("-strict");
        ffmpegArgs.add("-2");
        ffmpegArgs.add(outputPath);//output
        return ffmpegArgs;
    }

    /**
     * Follows the same argument rules and field overwriting as buildLayoutCommandOne. Only the
     * tile sizes and positions differ.
     */
    public final List buildLayoutCommandThree(int videoSize, String video0Path, String video1Path,
                                              String video2Path, String video3Path, float[] crop0, float[] crop1,
                                              float[] crop2, float[] crop3, int lineThickness, String lineColorCode,
                                              float lineColorAlpha, String[] effects, String outputPath){

        // layout: upperleft and middleleft stacked on the left half, upperright on the right
        // two thirds of the height, lowerleft spans the full width at the bottom
        ffmpegArgs = new LinkedList<>();
        int frameSize = videoSize;
        ffmpegArgs.add("-y");//overwrite, so if the output_file already exists, it will be overwritten.

        ffmpegArgs.add("-i");
        ffmpegArgs.add(video0Path);//input
        if (crop0 != null) {
            cropX = Math.abs(crop0[0]);
            cropY = Math.abs(crop0[1]);
            cropZ = Math.abs(crop0[2]);
            cropWidth = Math.abs(crop0[3]);
            cropHeight = Math.abs(crop0[4]);
            scaleFilter0 = ",scale=" + (frameSize / 2) + "x" + (frameSize / 3);
            cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2f) + ":" + (int) (cropY * 2f) + "";
        } else {
            cropFilter0 = "";
            scaleFilter0 = "scale=" + (frameSize / 2) + "x" + (frameSize / 3);
        }


        ffmpegArgs.add("-i");
        ffmpegArgs.add(video1Path);//input
        if (crop1 != null) {
            cropX = Math.abs(crop1[0]);
            cropY = Math.abs(crop1[1]);
            cropZ = Math.abs(crop1[2]);
            cropWidth = Math.abs(crop1[3]);
            cropHeight = Math.abs(crop1[4]);
            scaleFilter1 = ",scale=" + (frameSize / 2) + "x" + (frameSize / 3);
            cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2f) + ":" + (int) (cropY * 2f) + "";
        } else {
            cropFilter1 = "";
            scaleFilter1 = "scale=" + (frameSize / 2) + "x" + (frameSize / 3);
        }

        ffmpegArgs.add("-i");
        ffmpegArgs.add(video2Path);//input
        if (crop2 != null) {
            cropX = Math.abs(crop2[0]);
            cropY = Math.abs(crop2[1]);
            cropZ = Math.abs(crop2[2]);
            cropWidth = Math.abs(crop2[3]);
            cropHeight = Math.abs(crop2[4]);
            scaleFilter2 = ",scale=" + frameSize + "x" + (frameSize / 3);
            cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2f) + ":" + (int) (cropY * 2f) + "";
        } else {
            cropFilter2 = "";
            scaleFilter2 = "scale=" + frameSize + "x" + (frameSize / 3);
        }

        ffmpegArgs.add("-i");
        ffmpegArgs.add(video3Path);//input
        if (crop3 != null) {
            cropX = Math.abs(crop3[0]);
            cropY = Math.abs(crop3[1]);
            cropZ = Math.abs(crop3[2]);
            cropWidth = Math.abs(crop3[3]);
            cropHeight = Math.abs(crop3[4]);
            scaleFilter3 = ",scale=" + (frameSize / 2) + "x" + (frameSize * 2 / 3);
            cropFilter3 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2f) + ":" + (int) (cropY * 2f) + "";
        } else {
            cropFilter3 = "";
            scaleFilter3 = "scale=" + (frameSize / 2) + "x" + (frameSize * 2 / 3);
        }

        ffmpegArgs.add("-t");
        ffmpegArgs.add("00:00:15");//transcode video to 15 seconds time duration
        ffmpegArgs.add("-filter_complex");
        // upperright is overlaid last at x = frameSize/2 and is two thirds tall. It fills the
        // right half above lowerleft without touching the left column.
        ffmpegArgs.add("nullsrc=size=" + frameSize + "x" + frameSize + "[base];[0:v]setpts=PTS-STARTPTS," + effects[0] + "" + cropFilter0 + "" + scaleFilter0 + ",drawbox=x=0:y=0:width=" + (frameSize / 2) + ":height=" + (frameSize / 3) + ":thickness=" + lineThickness + ":color=" + lineColorCode + "@" + lineColorAlpha + "[upperleft];[1:v]setpts=PTS-STARTPTS," + effects[1] + "" + cropFilter1 + "" + scaleFilter1 + ",drawbox=x=0:y=" + -(lineThickness) + ":width=" + (frameSize / 2) + ":height=" + (int) ((frameSize + lineThickness * 3) / 3) + ":thickness=" + lineThickness + ":color=" + lineColorCode + "@" + lineColorAlpha + "[middleleft];[2:v]setpts=PTS-STARTPTS," + effects[2] + "" + cropFilter2 + "" + scaleFilter2 + ",drawbox=x=0:y=" + -(lineThickness) + ":width=" + frameSize + ":height=" + (int) ((frameSize + lineThickness * 3) / 3) + ":thickness=" + lineThickness + ":color=" + lineColorCode + "@" + lineColorAlpha + "[lowerleft];[3:v]setpts=PTS-STARTPTS," + effects[3] + "" + cropFilter3 + "" + scaleFilter3 + ",drawbox=x=" + -(lineThickness) + ":y=0:width=" + (int) ((frameSize + lineThickness * 2) / 2) + ":height=" + (frameSize * 2 / 3) + ":thickness=" + lineThickness + ":color=" + lineColorCode + "@" + lineColorAlpha + "[upperright];[base][upperleft]overlay[tmp1];[tmp1][middleleft]overlay=y=" + (frameSize / 3) + "[tmp2];[tmp2][lowerleft]overlay=y=" + (frameSize * 2 / 3) + "[tmp3];[tmp3][upperright]overlay=x=" + (frameSize / 2) + "");
        ffmpegArgs.add("-c:v");
        ffmpegArgs.add("libx264");
        ffmpegArgs.add("-preset");
        ffmpegArgs.add("ultrafast");
        ffmpegArgs.add("-ar");//audio
        ffmpegArgs.add("44100");//audio
        ffmpegArgs.add("-ac");//audio
        ffmpegArgs.add("2");//audio
        ffmpegArgs.add("-ab");//audio
        ffmpegArgs.add("128k");//audio
        ffmpegArgs.add("-strict");
        ffmpegArgs.add("-2");
        ffmpegArgs.add(outputPath);//output
        return ffmpegArgs;
    }

}
