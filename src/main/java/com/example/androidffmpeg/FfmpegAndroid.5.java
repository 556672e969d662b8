package com.example.androidffmpeg;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

/*
 * Fields that store crop and scale settings for up to four inputs, and the builders that assemble
 * ffmpeg argument lists for four-clip collage layouts.
 */
public class FfmpegAndroid extends Activity {
    /**
     * Replaced on every build call; it holds the last argument list built.
     */
    public LinkedList ffmpegArgs;
    public float cropZ, cropHeight, cropWidth, cropX, cropY;
    public String scaleFilter0, scaleFilter1, scaleFilter2, scaleFilter3;
    public String cropFilter0, cropFilter1, cropFilter2, cropFilter3;

    // Layout: a full-height left column, a tall middle clip above a small one, and a full-height right column.
    public final List<String> buildMiddleCollageCommand(int videoSize,
            String video0, String video1, String video2, String video3,
            float[] crop_rectangle0, float[] crop_rectangle1, float[] crop_rectangle2, float[] crop_rectangle3,
            int border, String color, float opacity, String[] speeds, String output) {
        String x10, x11, x20, x21, x22, x23, x30, x31;
        // A fresh list is made on each call. The returned list is the same object as this field,
        // so changes a caller makes show here until the next build.
        ffmpegArgs = new LinkedList<>();
        // -y lets ffmpeg overwrite an existing output file without asking.
        ffmpegArgs.add("-y");
        ffmpegArgs.add("-i");
        ffmpegArgs.add(video0);
        if(crop_rectangle0 != null){
            // The array needs at least five entries, read as x, y, z, width and height, with signs
            // dropped. These fields keep the values of the last non-null rectangle, because a null
            // one leaves them unchanged.
            cropX = Math.abs(crop_rectangle0[0]);
            cropY = Math.abs(crop_rectangle0[1]);
            cropZ = Math.abs(crop_rectangle0[2]);
            cropWidth = Math.abs(crop_rectangle0[3]);
            cropHeight = Math.abs(crop_rectangle0[4]);
            // With a crop, the scale step needs a leading comma to join the crop. Without one, the
            // scale step follows setpts directly, so the comma must be left off.
            scaleFilter0 = ",scale=" + videoSize / 3 + "x" + videoSize;
            // Only the x and y offsets are doubled; width and height go in as given, and every
            // value is truncated toward zero, so a cropX of 10.7 gives an x offset of 21.
            x10 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (2 * cropX) + ":";
            x11 = (int) (2 * cropY) + "";
            cropFilter0 = x10 + x11;
        }
        else{
            cropFilter0 = "";
            scaleFilter0 = "scale=" + videoSize / 3 + "x" + videoSize;
        }
        ffmpegArgs.add("-i");
        ffmpegArgs.add(video1);

        if(crop_rectangle1 != null){
            cropX = Math.abs(crop_rectangle1[0]);
            cropY = Math.abs(crop_rectangle1[1]);
            cropZ = Math.abs(crop_rectangle1[2]);
            cropWidth = Math.abs(crop_rectangle1[3]);
            cropHeight = Math.abs(crop_rectangle1[4]);
            scaleFilter1 = ",scale=" + videoSize / 3 + "x"
                    + videoSize * 2/ 3;
            x10 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (2 * cropX) + ":";
            x11 = (int) (2 * cropY) + "";
            cropFilter1 = x10 + x11;
        }
        else{
            cropFilter1 = "";
            scaleFilter1 = "scale=" + videoSize / 3 + "x"
                    + videoSize * 2/ 3;
        }

        ffmpegArgs.add("-i");
        ffmpegArgs.add(video2);
        if(crop_rectangle2 != null){
            cropX = Math.abs(crop_rectangle2[0]);
            cropY = Math.abs(crop_rectangle2[1]);
            cropZ = Math.abs(crop_rectangle2[2]);
            cropWidth = Math.abs(crop_rectangle2[3]);
            cropHeight = Math.abs(crop_rectangle2[4]);
            scaleFilter2 = ",scale=" + videoSize / 3 + "x"
                    + videoSize / 3;
            x10 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (2 * cropX) + ":";
            x11 = (int) (2 * cropY) + "";
            cropFilter2 = x10 + x11;
        }
        else{
            cropFilter2 = "";
            scaleFilter2 = "scale=" + videoSize / 3 + "x"
                    + videoSize / 3;

        }

        ffmpegArgs.add("-i");
        ffmpegArgs.add(video3);

        if(crop_rectangle3 != null){
            cropX = Math.abs(crop_rectangle3[0]);
            cropY = Math.abs(crop_rectangle3[1]);
            cropZ = Math.abs(crop_rectangle3[2]);
            cropWidth = Math.abs(crop_rectangle3[3]);
            cropHeight = Math.abs(crop_rectangle3[4]);
            scaleFilter3 = ",scale=" + videoSize / 3 + "x" + videoSize;
            x10 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (2 * cropX) + ":";
            x11 = (int) (2 * cropY) + "";
            cropFilter3 = x10 + x11;
        }
        else{
            cropFilter3 = "";
            scaleFilter3 = "scale=" + videoSize / 3 + "x" + videoSize;
        }

        // This is one border wider than a third: for videoSize 720 and border 6 it is (18 + 720) /
        // 3 = 246. Drawn from x = -border, the box's left stroke falls outside the clip, so
        // adjoining clips don't show a doubled line.
        int middleW = (border * 3 + videoSize) / 3;
        // Multiplying before dividing keeps the rounding to one step: for 1001 this gives 667,
        // where 2 * (1001 / 3) would give 666.
        int middleH = videoSize * 2 / 3;
        // nullsrc has no end of its own, so this limit is what stops the encode at 15 seconds. It
        // sits after the last input so that it applies to the output.
        ffmpegArgs.add("-t");
        ffmpegArgs.add("00:00:15");
        ffmpegArgs.add("-filter_complex");
        // Each speeds entry goes straight before the crop or scale step. So speeds must hold four
        // entries, and a non-empty entry must end with its own comma. The nullsrc canvas is
        // videoSize square. Because thirds round down, a size not divisible by 3 leaves a strip
        // uncovered: 1000 gives columns of 333 that end at 999.
        x20 = "nullsrc=size="+videoSize+"x"+videoSize+"[base];[0:v]" + "setpts=PTS-STARTPTS," + speeds[0]+cropFilter0+scaleFilter0;
        // The left column box starts at 0,0 and matches the clip size exactly, so all four strokes
        // are drawn inside it.
        x21 = ",drawbox=x=0:y=0:width="+(videoSize/3)+":height="+videoSize+":thickness="+border+":color="+color+"@"+opacity+"[upperleft];";
        x22 = "[1:v]setpts=PTS-STARTPTS,"+speeds[1]+cropFilter1+scaleFilter1;
        // y stays 0 so the top stroke is drawn, while x = -border hides the left one.
        x23 = ",drawbox=x="+(-border)+":y=0:width="+middleW+":height="+middleH+":thickness="+border+":color="+color +"@"+opacity+"[middleright];";
        String x24 = "[2:v]setpts=PTS-STARTPTS," +speeds[2]+cropFilter2+scaleFilter2;
        // Both offsets are negative, which hides the left and top strokes where this clip meets
        // its neighbours.
        String x25 = ",drawbox=x="+(-border)+":y="+(-border)+":width="+middleW+":height="+middleW+":thickness="+border+":color="+color+"@"+opacity+"[lowerleft];";
        x30 = "[3:v]setpts=PTS-STARTPTS," + speeds[3]+cropFilter3+scaleFilter3;
        // Overlays run in order on the nullsrc canvas, each writing a tmp label that the next one
        // reads. The left column goes at x 0, the middle clips at x = videoSize / 3, and the lower
        // middle one at y = middleH.
        x31 = ",drawbox=x="+(-border)+":y=0:width="+middleW+":height="+videoSize+":thickness="+border+":color="+color+"@"+opacity+"[upperright];[base][upperleft]overlay[tmp1];[tmp1][middleright]overlay=x="+(videoSize/3)+"[tmp2];[tmp2][lowerleft]overlay=x="+(videoSize/3)+":y="+middleH;
        // middleH equals two thirds of videoSize here, so it also serves as the x of the right
        // column. Changing middleH moves that column too.
        String x32 = "[tmp3];[tmp3][upperright]overlay=x=" + middleH;

        ffmpegArgs.add(x20+x21+x22+x23+x24+x25+x30+x31+x32);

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
        // Lets ffmpeg use encoders it marks as experimental.
        ffmpegArgs.add("-strict");
        ffmpegArgs.add("-2");
        ffmpegArgs.add(output);

        return ffmpegArgs;
    }

    // Layout: a full-height left column, a small middle clip above a tall one, and a full-height right column.
    public final List<String> buildFourInputMiddleArgs(int videoSize,
            String video0, String video1, String video2, String video3,
            float[] crop_rectangle0, float[] crop_rectangle1, float[] crop_rectangle2, float[] crop_rectangle3,
            int border, String color, float opacity, String[] speeds, String output) {
        String x10, x11, x20, x21, x22, x23, x30, x31;
        ffmpegArgs = new LinkedList<>();
        ffmpegArgs.add("-y");
        ffmpegArgs.add("-i");
        ffmpegArgs.add(video0);
        if(crop_rectangle0 != null){
            cropX = Math.abs(crop_rectangle0[0]);
            cropY = Math.abs(crop_rectangle0[1]);
            cropZ = Math.abs(crop_rectangle0[2]);
            cropWidth = Math.abs(crop_rectangle0[3]);
            cropHeight = Math.abs(crop_rectangle0[4]);
            scaleFilter0 = ",scale=" + videoSize / 3 + "x" + videoSize;
            x10 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (2 * cropX) + ":";
            x11 = (int) (2 * cropY) + "";
            cropFilter0 = x10 + x11;
        }
        else{
            cropFilter0 = "";
            scaleFilter0 = "scale=" + videoSize / 3 + "x" + videoSize;
        }
        ffmpegArgs.add("-i");
        ffmpegArgs.add(video1);

        if(crop_rectangle1 != null){
            cropX = Math.abs(crop_rectangle1[0]);
            cropY = Math.abs(crop_rectangle1[1]);
            cropZ = Math.abs(crop_rectangle1[2]);
            cropWidth = Math.abs(crop_rectangle1[3]);
            cropHeight = Math.abs(crop_rectangle1[4]);
            scaleFilter1 = ",scale=" + videoSize / 3 + "x" + videoSize/3;
            x10 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (2 * cropX) + ":";
            x11 = (int) (2 * cropY) + "";
            cropFilter1 = x10 + x11;
        }
        else{
            cropFilter1 = "";
            scaleFilter1 = "scale=" + videoSize / 3 + "x" + videoSize/3;
        }

        ffmpegArgs.add("-i");
        ffmpegArgs.add(video2);
        if(crop_rectangle2 != null){
            cropX = Math.abs(crop_rectangle2[0]);
            cropY = Math.abs(crop_rectangle2[1]);
            cropZ = Math.abs(crop_rectangle2[2]);
            cropWidth = Math.abs(crop_rectangle2[3]);
            cropHeight = Math.abs(crop_rectangle2[4]);
            scaleFilter2 = ",scale=" + videoSize / 3 + "x" + videoSize * 2 / 3;
            x10 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (2 * cropX) + ":";
            x11 = (int) (2 * cropY) + "";
            cropFilter2 = x10 + x11;
        }
        else{
            cropFilter2 = "";
            scaleFilter2 = "scale=" + videoSize / 3 + "x" + videoSize * 2 / 3;
        }

        ffmpegArgs.add("-i");
        ffmpegArgs.add(video3);

        if(crop_rectangle3 != null){
            cropX = Math.abs(crop_rectangle3[0]);
            cropY = Math.abs(crop_rectangle3[1]);
            cropZ = Math.abs(crop_rectangle3[2]);
            cropWidth = Math.abs(crop_rectangle3[3]);
            cropHeight = Math.abs(crop_rectangle3[4]);
            scaleFilter3 = ",scale=" + videoSize / 3 + "x" + videoSize;
            x10 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (2 * cropX) + ":";
            x11 = (int) (2 * cropY) + "";
            cropFilter3 = x10 + x11;
        }
        else{
            cropFilter3 = "";
            scaleFilter3 = "scale=" + videoSize / 3 + "x" + videoSize;
        }

        int middleW = (border * 3 + videoSize) / 3;
        int middleH = videoSize/3;
        ffmpegArgs.add("-t");
        ffmpegArgs.add("00:00:15");
        ffmpegArgs.add("-filter_complex");
        x20 = "nullsrc=size="+videoSize+"x"+videoSize+"[base];[0:v]" + "setpts=PTS-STARTPTS," + speeds[0]+cropFilter0+scaleFilter0;
        x21 = ",drawbox=x=0:y=0:width="+(videoSize/3)+":height="+videoSize+":thickness="+border+":color="+color+"@"+opacity+"[upperleft];";
        x22 = "[1:v]setpts=PTS-STARTPTS,"+speeds[1]+cropFilter1+scaleFilter1;
        x23 = ",drawbox=x="+(-border)+":y=0:width="+middleW+":height="+middleH+":thickness="+border+":color="+color+"@"+opacity+"[middleright];";
        String x24 = "[2:v]setpts=PTS-STARTPTS," +speeds[2]+cropFilter2+scaleFilter2;
        // This is two thirds of the height plus one border, drawn from y = -border. For 720 and 6
        // it is (1440 + 18) / 3 = 486, so the top stroke sits above the clip.
        String x25 = ",drawbox=x="+(-border)+":y="+(-border)+":width="+middleW+":height="+((videoSize * 2 + border * 3) / 3)+":thickness="+border+":color="+color+"@"+opacity+"[lowerleft];";
        x30 = "[3:v]setpts=PTS-STARTPTS," + speeds[3]+cropFilter3+scaleFilter3;
        // The right column is placed at 2 * videoSize / 3, which is 480 for 720.
        x31 = ",drawbox=x="+(-border)+":y=0:width="+middleW+":height="+videoSize+":thickness="+border+":color="+color+"@"+opacity+"[upperright];[base][upperleft]overlay[tmp1];[tmp1][middleright]overlay=x="+(videoSize/3)+"[tmp2];[tmp2][lowerleft]overlay=x="+(videoSize/3)+":y="+(videoSize/3)+"[tmp3];[tmp3][upperright]overlay=x="+(2*videoSize/3)+"";

        ffmpegArgs.add(x20+x21+x22+x23+x24+x25+x30+x31);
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

    // Layout: two rows; the top row splits one third / two thirds, the bottom row two thirds / one third.
    public final List<String> buildGridCollageCommand(int videoSize,
            String video0, String video1, String video2, String video3,
            float[] crop_rectangle0, float[] crop_rectangle1, float[] crop_rectangle2, float[] crop_rectangle3,
            int border, String color, float opacity, String[] speeds, String output) {
        String x10, x11, x20, x21, x22, x23, x30, x31;
        ffmpegArgs = new LinkedList<String>();
        ffmpegArgs.add("-y");
        ffmpegArgs.add("-i");
        ffmpegArgs.add(video0);

        if(crop_rectangle0 != null){
            cropX = Math.abs(crop_rectangle0[0]);
            cropY = Math.abs(crop_rectangle0[1]);
            cropZ = Math.abs(crop_rectangle0[2]);
            cropWidth = Math.abs(crop_rectangle0[3]);
            cropHeight = Math.abs(crop_rectangle0[4]);
            scaleFilter0 = ",scale=" + videoSize / 3 + "x" + videoSize / 2;
            x10 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (2 * cropX) + ":";
            x11 = (int) (2 * cropY) + "";
            cropFilter0 = x10 + x11;
        }
        else{
            cropFilter0 = "";
            scaleFilter0 = "scale=" + videoSize / 3 + "x" + videoSize / 2;
        }
        ffmpegArgs.add("-i");
        ffmpegArgs.add(video1);

        if(crop_rectangle1 != null){
            cropX = Math.abs(crop_rectangle1[0]);
            cropY = Math.abs(crop_rectangle1[1]);
            cropZ = Math.abs(crop_rectangle1[2]);
            cropWidth = Math.abs(crop_rectangle1[3]);
            cropHeight = Math.abs(crop_rectangle1[4]);
            x10 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (2 * cropX) + ":";
            x11 = (int) (2 * cropY) + "";
            cropFilter1 = x10 + x11;
            scaleFilter1 = ",scale=" + videoSize * 2/ 3 + "x" + videoSize / 2;
        }
        else{
            cropFilter1 = "";
            scaleFilter1 = "scale=" + videoSize * 2/ 3 + "x" + videoSize / 2;
        }
        ffmpegArgs.add("-i");
        ffmpegArgs.add(video2);

        if(crop_rectangle2 != null){
            cropX = Math.abs(crop_rectangle2[0]);
            cropY = Math.abs(crop_rectangle2[1]);
            cropZ = Math.abs(crop_rectangle2[2]);
            cropWidth = Math.abs(crop_rectangle2[3]);
            cropHeight = Math.abs(crop_rectangle2[4]);
            x10 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (2 * cropX) + ":";
            x11 = (int) (2 * cropY) + "";
            cropFilter2 = x10 + x11;
            scaleFilter2 = ",scale=" + videoSize * 2/ 3 + "x" + videoSize / 2;
        }
        else{
            cropFilter2 = "";
            scaleFilter2 = "scale=" + videoSize * 2/ 3 + "x" + videoSize / 2;
        }

        ffmpegArgs.add("-i");
        ffmpegArgs.add(video3);
        if(crop_rectangle3  != null){
            cropX = Math.abs(crop_rectangle3[0]);
            cropY = Math.abs(crop_rectangle3[1]);
            cropZ = Math.abs(crop_rectangle3[2]);
            cropWidth = Math.abs(crop_rectangle3[3]);
            cropHeight = Math.abs(crop_rectangle3[4]);
            scaleFilter3 = ",scale=" + videoSize / 3 + "x" + videoSize / 2;
            x10 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (2 * cropX) + ":";
            x11 = (int) (2 * cropY) + "";
            cropFilter3 = x10 + x11;
        }
        else{
            cropFilter3 = "";

            scaleFilter3 = "scale=" + videoSize / 3 + "x" + videoSize / 2;
        }

        int middleW = videoSize/3;
        int middleH = videoSize/2;
        // This is half the height plus one border: (12 + 720) / 2 = 366 for 720 and 6. With y =
        // -border, the top stroke of each lower box falls outside its clip.
        int lowerH = (border * 2 + videoSize) / 2;
        ffmpegArgs.add("-t");
        ffmpegArgs.add("00:00:15");
        ffmpegArgs.add("-filter_complex");
        x20 = "nullsrc=size="+videoSize+"x"+videoSize+"[base];[0:v]" + "setpts=PTS-STARTPTS," + speeds[0]+cropFilter0+scaleFilter0;
        x21 = ",drawbox=x=0:y=0:width="+middleW+":height="+middleH+":thickness="+border+":color="+color+"@"+opacity+"[upperleft];";
        x22 = "[1:v]setpts=PTS-STARTPTS,"+speeds[1]+cropFilter1+scaleFilter1;
        // The upper-right box is one border wider than its two-thirds clip: (1440 + 18) / 3 = 486
        // for 720 and 6. Drawn from x = -border, its left stroke lies off the clip.
        x23 = ",drawbox=x="+(-border)+":y=0:width="+((videoSize * 2 + border * 3) / 3)+":height="+(middleH)+":thickness="+border+":color="+color +"@"+opacity+"[upperright];";
        String x24 = "[2:v]setpts=PTS-STARTPTS," +speeds[2]+cropFilter2+scaleFilter2;
        String x25 = ",drawbox=x=0:y="+(-border)+":width="+(2 * videoSize / 3)+":height="+lowerH+":thickness="+border+":color="+color+"@"+opacity+"[lowerleft];";
        x30 = "[3:v]setpts=PTS-STARTPTS," + speeds[3]+cropFilter3+scaleFilter3;
        // Top clips sit at y 0 and bottom clips at y = middleH. The wide lower-left clip starts at
        // x 0 and the narrow lower-right one at 2 * videoSize / 3.
        x31 = ",drawbox=x="+(-border)+":y="+(-border)+":width="+((border * 3 + videoSize) / 3)+":height="+lowerH+":thickness="+border+":color="+color+"@"+opacity+"[lowerright];[base][upperleft]overlay[tmp1];[tmp1][upperright]overlay=x=" + (videoSize/3) + "[tmp2];[tmp2][lowerleft]overlay=y=" + (middleH) + "[tmp3];[tmp3][lowerright]overlay=x="+(2 * videoSize / 3)+":y="+(middleH)+"";

        ffmpegArgs.add(x20+x21+x22+x23+x24+x25+x30+x31);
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
