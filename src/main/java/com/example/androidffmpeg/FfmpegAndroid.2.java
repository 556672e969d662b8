package com.example.androidffmpeg;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

/**
 * Builds ffmpeg argument lists that tile several clips onto one square canvas. The public fields
 * hold the values of the last clip processed. Every builder overwrites them, so they are scratch
 * state, not per-call results.
 */
public class FfmpegAndroid extends Activity {
    public LinkedList ffmpegArgs;
    public float cropX, cropY, cropZ, cropWidth, cropHeight;
    public String cropFilter0, cropFilter1, cropFilter2, cropFilter3;
    public String scaleFilter0, scaleFilter1, scaleFilter2, scaleFilter3;

    /**
     * Tiles three clips: stream 0 at the top left, stream 1 at the top right, stream 2 across the
     * bottom. Each non-null trim array needs at least five entries and speedFilters at least
     * three, or an ArrayIndexOutOfBoundsException is thrown.
     */
    public final List buildThreeClipOverlayArgs(int squareSize, String video0Path, String video1Path, String video2Path,
                                           float[] trim0, float[] trim1, float[] trim2,
                                           int border, String colour, float opacity, String[] speedFilters,
                                           String outPath) {
        // A fresh list per call; the returned object is the same one stored in the field.
        ffmpegArgs = new LinkedList();

        // -y lets ffmpeg overwrite outPath without prompting.
        ffmpegArgs.add("-y");

        ffmpegArgs.add("-i");
        ffmpegArgs.add(video0Path);
        if(trim0!=null) {
            // Math.abs drops any sign, so negative trim values act as positive ones.
            cropX = Math.abs(trim0[0]);
            cropY = Math.abs(trim0[1]);
            cropZ = Math.abs(trim0[2]);
            cropWidth = Math.abs(trim0[3]);
            cropHeight = Math.abs(trim0[4]);
            // The leading comma chains scale after the crop. The else branch has no crop, so its
            // scale has no comma. Example squareSize 600: scale=200x300.
            scaleFilter0 = ",scale="+squareSize/3+"x"+squareSize/2;
            // crop takes width:height:x:y. Offsets are twice the given values and every value is
            // truncated toward zero. Example trim {10.7, 20, _, 300, 400} gives
            // crop=300:400:21:40.
            cropFilter0 = "crop="+(int) cropWidth+":"+(int) cropHeight+":"+(int) (cropX * 2)+":"+(int) (cropY * 2 )+"";
        }
        else {
            cropFilter0 = "";
            scaleFilter0 = "scale="+squareSize/3+"x"+squareSize/2;
        }


        ffmpegArgs.add("-i");
        ffmpegArgs.add(video1Path);
        if(trim1!=null) {
            cropX = Math.abs(trim1[0]);
            cropY = Math.abs(trim1[1]);
            cropZ = Math.abs(trim1[2]);
            cropWidth = Math.abs(trim1[3]);
            cropHeight = Math.abs(trim1[4]);
            scaleFilter1 = ",scale="+squareSize*2/3+"x"+squareSize/2;
            // This tile derives its crop from trim1 differently: two thirds of the width, half the
            // height, and offsets divided by the third entry. Example {30, 60, 1.5, 600, 400}
            // gives crop=400:200:20:40.
            cropFilter1 = "crop="+(int) (cropWidth*2/3)+":"+(int) (cropHeight/2)+":"+(int) (cropX / cropZ)+":"+(int) (cropY / cropZ)+"";
        }
        else {
            cropFilter1 = "";
            scaleFilter1 = "scale="+squareSize*2/3+"x"+squareSize/2;
        }


        ffmpegArgs.add("-i");
        ffmpegArgs.add(video2Path);
        if(trim2!=null) {
            cropX = Math.abs(trim2[0]);
            cropY = Math.abs(trim2[1]);
            cropZ = Math.abs(trim2[2]);
            cropWidth = Math.abs(trim2[3]);
            cropHeight = Math.abs(trim2[4]);
            scaleFilter2 = ",scale="+squareSize+"x"+squareSize/2;
            cropFilter2 = "crop="+(int) cropWidth+":"+(int) cropHeight+":"+(int) (cropX * 2)+":"+(int) (cropY * 2)+"";
        }
        else{
            cropFilter2 = "";
            scaleFilter2 = "scale="+squareSize+"x"+squareSize/2;
        }

        // Placed after the inputs, -t is an output option and caps the result at 15 seconds.
        ffmpegArgs.add("-t");
        ffmpegArgs.add("00:00:15");
        // Each stream restarts its timestamps at zero so the clips line up. It then runs its speed
        // filter, crop and scale before the drawbox frame. speedFilters[i] is pasted straight in
        // front of the crop or scale text, so a non-empty entry must end with a comma. A box
        // starting at x=-border (or y=-border) and one border wider pushes that edge off the tile,
        // so shared seams get one frame line, not two. Example squareSize 600, border 6: the right
        // tile's box is 406 wide from x=-6, and the bottom box is 306 high from y=-6. Integer
        // division can leave a gap: squareSize 1000 gives tiles 333 and 666 wide, leaving column
        // 999 uncovered.
        ffmpegArgs.add("-filter_complex");
        // Construct filter argument with trim/scaling per stream.
        ffmpegArgs.add("nullsrc=size="+squareSize+"x"+squareSize+"[base];[0:v]setpts=PTS-STARTPTS,"+
                                speedFilters[0]+cropFilter0+scaleFilter0+",drawbox=x=0:y=0:width="+squareSize/3+":height="+
                                squareSize/2+":thickness="+border+":color="+colour+"@"+opacity+"[upperleft];[1:v]setpts=PTS-STARTPTS,"+
                                speedFilters[1]+cropFilter1+scaleFilter1+",drawbox=x="+(-border)+":y=0:width="+((squareSize*2+border*3)/3)+":height="+
                                squareSize/2+":thickness="+border+":color="+colour+"@"+opacity+"[upperright];[2:v]setpts=PTS-STARTPTS,"+speedFilters[2]+cropFilter2+
                                scaleFilter2+",drawbox=x=0:y="+(-border)+":width="+
                                squareSize+":height="+(squareSize+border*2)/2+":thickness="+border+":color="+colour+"@"+opacity+
                                "[lowerleft];[base][upperleft]overlay[tmp1];[tmp1][upperright]overlay=x="+squareSize/3+"[tmp2];"+
                                "[tmp2][lowerleft]overlay=y="+(squareSize/2)+"");
        ffmpegArgs.add("-c:v");
        ffmpegArgs.add("libx264");
        // encoder speed
        ffmpegArgs.add("-preset");
        ffmpegArgs.add("ultrafast");
        // audio settings
        ffmpegArgs.add("-ar");
        ffmpegArgs.add("44100");
        ffmpegArgs.add("-ac");
        ffmpegArgs.add("2");
        ffmpegArgs.add("-ab");
        ffmpegArgs.add("128k");
        // -strict -2 lets ffmpeg use encoders marked experimental.
        ffmpegArgs.add("-strict");
        ffmpegArgs.add("-2");
        ffmpegArgs.add(outPath);

        return ffmpegArgs;
    }

    /**
     * Tiles four clips: streams 0 and 1 as full-height columns, streams 2 and 3 stacked in the
     * right-hand third. Non-null trim arrays need five entries and speedFilters four.
     */
    public final List buildFourClipOverlayArgs(int squareSize, String video0Path, String video1Path, String video2Path, String video3Path,
                                          float[] trim0, float[] trim1, float[] trim2,float[] trim3,
                                          int border, String colour, float opacity, String[] speedFilters,
                                          String outPath) {
        ffmpegArgs = new LinkedList();

        ffmpegArgs.add("-y");

        ffmpegArgs.add("-i");
        ffmpegArgs.add(video0Path);
        if(trim0!=null) {
            cropX = Math.abs(trim0[0]);
            cropY = Math.abs(trim0[1]);
            cropZ = Math.abs(trim0[2]);
            cropWidth = Math.abs(trim0[3]);
            cropHeight = Math.abs(trim0[4]);
            scaleFilter0 =",scale="+squareSize/3 + "x" + squareSize;
            cropFilter0 = "crop="+(int) cropWidth+":"+(int) cropHeight+":"+(int) (cropX * 2)+":"+(int) (cropY * 2 )+"";
        }
        else {
            cropFilter0 = "";
            scaleFilter0 = "scale="+squareSize/3 + "x" + squareSize;
        }


        ffmpegArgs.add("-i");
        ffmpegArgs.add(video1Path);
        if(trim1!=null) {
            cropX = Math.abs(trim1[0]);
            cropY = Math.abs(trim1[1]);
            cropZ = Math.abs(trim1[2]);
            cropWidth = Math.abs(trim1[3]);
            cropHeight = Math.abs(trim1[4]);
            scaleFilter1 =",scale="+squareSize/3 + "x" + squareSize;
            cropFilter1 = "crop="+(int) cropWidth+":"+(int) cropHeight+":"+(int) (cropX * 2)+":"+(int) (cropY * 2 )+"";
        }
        else {
            cropFilter1 = "";
            scaleFilter1 = "scale="+squareSize/3 + "x" + squareSize;
        }


        ffmpegArgs.add("-i");
        ffmpegArgs.add(video2Path);
        if(trim2!=null) {
            cropX = Math.abs(trim2[0]);
            cropY = Math.abs(trim2[1]);
            cropZ = Math.abs(trim2[2]);
            cropWidth = Math.abs(trim2[3]);
            cropHeight = Math.abs(trim2[4]);
            scaleFilter2 = ",scale="+squareSize/3+"x"+squareSize/2;
            cropFilter2 = "crop="+(int) cropWidth+":"+(int) cropHeight+":"+(int) (cropX * 2)+":"+(int) (cropY * 2 )+"";
        }
        else{
            cropFilter2 = "";
            scaleFilter2 = "scale="+squareSize/3 + "x" + squareSize/2;
        }
        ffmpegArgs.add("-i");
        ffmpegArgs.add(video3Path);
        if(trim3!=null) {
            cropX = Math.abs(trim3[0]);
            cropY = Math.abs(trim3[1]);
            cropZ = Math.abs(trim3[2]);
            cropWidth = Math.abs(trim3[3]);
            cropHeight = Math.abs(trim3[4]);
            scaleFilter3 =",scale="+squareSize/3 + "x" + squareSize/2;
            cropFilter3 = "crop="+(int) cropWidth+":"+(int) cropHeight+":"+(int) (cropX * 2)+":"+(int) (cropY * 2 )+"";
        }
        else {
            cropFilter3 = "";
            scaleFilter3 = "scale="+squareSize/3 + "x" + squareSize/2;
        }

        ffmpegArgs.add("-t");
        ffmpegArgs.add("00:00:15");
        // Example squareSize 600: streams 0 and 1 are 200x600 at x=0 and x=200. Stream 2 is
        // 200x300 at x=400, y=0, and stream 3 is 200x300 at x=400, y=300. Every box but the first
        // starts at x=-border, so its left line falls outside its tile.
        ffmpegArgs.add("-filter_complex");
        // Construct filter argument with trim/scaling per stream.
        ffmpegArgs.add("nullsrc=size="+squareSize+"x"+squareSize+"[base];[0:v]setpts=PTS-STARTPTS,"+
                                    speedFilters[0]+cropFilter0+scaleFilter0+",drawbox=x=0:y=0:width="+squareSize/3+":height="+
                                    squareSize+":thickness="+border+":color="+colour+"@"+opacity+
                                    "[upperleft];[1:v]setpts=PTS-STARTPTS,"+speedFilters[1]+cropFilter1+scaleFilter1+",drawbox=x="+(-border)+":y=0:width="+
                                    (squareSize+border*3)/3+":height="+squareSize+":thickness="+border+":color="+colour+"@"+opacity+
                                    "[upperright];[2:v]setpts=PTS-STARTPTS,"+speedFilters[2]+cropFilter2+scaleFilter2+",drawbox=x="+(-border)+":y=0:width="+
                                    (squareSize+border*3)/3+":height="+squareSize/2+":thickness="+border+":color="+colour+"@"+opacity+
                                    "[lowerleft];[3:v]setpts=PTS-STARTPTS,"+speedFilters[3]+cropFilter3+scaleFilter3+",drawbox=x="+(-border)+":y="+(-border)+":width="+
                                    (squareSize+border*3)/3+":height="+(squareSize+border*2)/2+":thickness="+border+":color="+colour+"@"+opacity+
                                    "[lowerright];[base][upperleft]overlay[tmp1];[tmp1][upperright]overlay=x="+squareSize/3+"[tmp2];"+
                                    "[tmp2][lowerleft]overlay=x="+squareSize*2/3+"[tmp3];[tmp3][lowerright]overlay=x="+
                                    (squareSize*2/3)+":y="+squareSize/2+"");
        ffmpegArgs.add("-c:v");
        ffmpegArgs.add("libx264");
        // encoder speed
        ffmpegArgs.add("-preset");
        ffmpegArgs.add("ultrafast");
        // audio settings
        ffmpegArgs.add("-ar");
        ffmpegArgs.add("44100");
        ffmpegArgs.add("-ac");
        ffmpegArgs.add("2");
        ffmpegArgs.add("-ab");
        ffmpegArgs.add("128k");
        ffmpegArgs.add("-strict");
        ffmpegArgs.add("-2");
        ffmpegArgs.add(outPath);

        return ffmpegArgs;
    }

    /**
     * Tiles three clips: stream 0 across the top half, stream 1 in the lower-left two thirds,
     * stream 2 in the lower-right third. Non-null trim arrays need five entries and speedFilters
     * three.
     */
    public final List buildThreeClipDiagonalArgs(int squareSize, String video0Path, String video1Path, String video2Path,
                                            float[] trim0, float[] trim1, float[] trim2,
                                            int border, String colour, float opacity, String[] speedFilters,
                                            String outPath) {
        ffmpegArgs = new LinkedList();

        ffmpegArgs.add("-y");

        ffmpegArgs.add("-i");
        ffmpegArgs.add(video0Path);

        if(trim0!=null) {
            cropX = Math.abs(trim0[0]);
            cropY = Math.abs(trim0[1]);
            cropZ = Math.abs(trim0[2]);
            cropWidth = Math.abs(trim0[3]);
            cropHeight = Math.abs(trim0[4]);
            scaleFilter0 = ",scale="+squareSize+"x"+squareSize/2;
            cropFilter0 = "crop="+(int) cropWidth+":"+(int) cropHeight+":"+(int) (cropX * 2)+":"+(int) (cropY * 2 )+"";
        }
        else {
            cropFilter0 = "";
            scaleFilter0 = "scale="+squareSize+"x"+squareSize/2;
        }

        ffmpegArgs.add("-i");
        ffmpegArgs.add(video1Path);

        if(trim1!=null) {
            cropX = Math.abs(trim1[0]);
            cropY = Math.abs(trim1[1]);
            cropZ = Math.abs(trim1[2]);
            cropWidth = Math.abs(trim1[3]);
            cropHeight = Math.abs(trim1[4]);
            scaleFilter1 = ",scale="+squareSize*2/3+"x"+squareSize/2;
            cropFilter1 = "crop="+(int) cropWidth+":"+(int) cropHeight+":"+(int) (cropX * 2)+":"+(int) (cropY * 2 )+"";
        }
        else {
            cropFilter1 = "";
            scaleFilter1 = "scale="+squareSize*2/3+"x"+squareSize/2;
        }

        ffmpegArgs.add("-i");
        ffmpegArgs.add(video2Path);

        if(trim2!=null) {
            cropX = Math.abs(trim2[0]);
            cropY = Math.abs(trim2[1]);
            cropZ = Math.abs(trim2[2]);
            cropWidth = Math.abs(trim2[3]);
            cropHeight = Math.abs(trim2[4]);
            scaleFilter2 = ",scale="+squareSize/3+"x"+squareSize/2;
            cropFilter2 = "crop="+(int) cropWidth+":"+(int) cropHeight+":"+(int) (cropX * 2)+":"+(int) (cropY * 2 )+"";
        }
        else {
            cropFilter2 = "";
            scaleFilter2 = "scale="+squareSize/3+"x"+squareSize/2;
        }

        ffmpegArgs.add("-t");
        ffmpegArgs.add("00:00:15");
        // Example squareSize 600, border 6: stream 0 is 600x300 at the origin. Stream 1 is 400x300
        // at y=300, with its box 306 high from y=-6. Stream 2 is 200x300 at x=400, y=300, with its
        // box 206x306 from (-6,-6).
        ffmpegArgs.add("-filter_complex");
        // Construct filter argument with trim/scaling/drawbox per stream.
        ffmpegArgs.add("nullsrc=size="+squareSize+"x"+squareSize+"[base];[0:v]setpts=PTS-STARTPTS,"+
                                    speedFilters[0]+cropFilter0+scaleFilter0+",drawbox=x=0:y=0:width="+squareSize+":height="+
                                    squareSize/2+":thickness="+border+":color="+colour+"@"+opacity+
                                    "[upperleft];[1:v]setpts=PTS-STARTPTS,"+speedFilters[1]+cropFilter1+scaleFilter1+",drawbox=x=0:y="+(-border)+":width="+
                                    (squareSize*2/3)+":height="+(squareSize+border*2)/2+":thickness="+border+":color="+colour+"@"+opacity+
                                    "[lowerleft];[2:v]setpts=PTS-STARTPTS,"+speedFilters[2]+cropFilter2+scaleFilter2+",drawbox=x="+(-border)+":y="+(-border)+":width="+
                                    (squareSize+border*3)/3+":height="+(squareSize+border*2)/2+":thickness="+border+":color="+colour+"@"+opacity+
                                    "[lowerright];[base][upperleft]overlay[tmp1];[tmp1][lowerleft]overlay=y="+squareSize/2+
                                    "[tmp2];[tmp2][lowerright]overlay=x="+(squareSize*2/3)+":y="+squareSize/2+"");
        ffmpegArgs.add("-c:v");
        ffmpegArgs.add("libx264");
        // encoder speed
        ffmpegArgs.add("-preset");
        ffmpegArgs.add("ultrafast");
        // audio settings
        ffmpegArgs.add("-ar");
        ffmpegArgs.add("44100");
        ffmpegArgs.add("-ac");
        ffmpegArgs.add("2");
        ffmpegArgs.add("-ab");
        ffmpegArgs.add("128k");
        ffmpegArgs.add("-strict");
        ffmpegArgs.add("-2");
        ffmpegArgs.add(outPath);

        return ffmpegArgs;
    }

    /**
     * Tiles four clips as equal full-height columns in input order. Non-null trim arrays need five
     * entries and speedFilters four.
     */
    public final List buildFourClipQuadArgs(int squareSize, String video0Path, String video1Path, String video2Path, String video3Path,
                                       float[] trim0, float[] trim1, float[] trim2, float[] trim3,
                                       int border, String colour, float opacity, String[] speedFilters,
                                       String outPath) {

        ffmpegArgs = new LinkedList();

        ffmpegArgs.add("-y");

        ffmpegArgs.add("-i");
        ffmpegArgs.add(video0Path);
        if(trim0!=null) {
            cropX = Math.abs(trim0[0]);
            cropY = Math.abs(trim0[1]);
            cropZ = Math.abs(trim0[2]);
            cropWidth = Math.abs(trim0[3]);
            cropHeight = Math.abs(trim0[4]);
            scaleFilter0 =",scale="+squareSize/4 + "x" + squareSize;
            cropFilter0 = "crop="+(int) cropWidth+":"+(int) cropHeight+":"+(int) (cropX * 2)+":"+(int) (cropY * 2 )+"";
        }
        else {
            cropFilter0 = "";
            scaleFilter0 = "scale="+squareSize/4 + "x" + squareSize;
        }


        ffmpegArgs.add("-i");
        ffmpegArgs.add(video1Path);
        if(trim1!=null) {
            cropX = Math.abs(trim1[0]);
            cropY = Math.abs(trim1[1]);
            cropZ = Math.abs(trim1[2]);
            cropWidth = Math.abs(trim1[3]);
            cropHeight = Math.abs(trim1[4]);
            scaleFilter1 =",scale="+squareSize/4 + "x" + squareSize;
            cropFilter1 = "crop="+(int) cropWidth+":"+(int) cropHeight+":"+(int) (cropX * 2)+":"+(int) (cropY * 2 )+"";
        }
        else {
            cropFilter1 = "";
            scaleFilter1 = "scale="+squareSize/4 + "x" + squareSize;
        }


        ffmpegArgs.add("-i");
        ffmpegArgs.add(video2Path);
        if(trim2!=null) {
            cropX = Math.abs(trim2[0]);
            cropY = Math.abs(trim2[1]);
            cropZ = Math.abs(trim2[2]);
            cropWidth = Math.abs(trim2[3]);
            cropHeight = Math.abs(trim2[4]);
            scaleFilter2 = ",scale="+squareSize/4+"x"+squareSize;
            cropFilter2 = "crop="+(int) cropWidth+":"+(int) cropHeight+":"+(int) (cropX * 2)+":"+(int) (cropY * 2 )+"";
        }
        else{
            cropFilter2 = "";
            scaleFilter2 = "scale="+squareSize/4 + "x" + squareSize;
        }

        ffmpegArgs.add("-i");
        ffmpegArgs.add(video3Path);
        if(trim3!=null) {
            cropX = Math.abs(trim3[0]);
            cropY = Math.abs(trim3[1]);
            cropZ = Math.abs(trim3[2]);
            cropWidth = Math.abs(trim3[3]);
            cropHeight = Math.abs(trim3[4]);
            scaleFilter3 =",scale="+squareSize/4 + "x" + squareSize;
            cropFilter3 = "crop="+(int) cropWidth+":"+(int) cropHeight+":"+(int) (cropX * 2)+":"+(int) (cropY * 2 )+"";
        }
        else {
            cropFilter3 = "";
            scaleFilter3 = "scale="+squareSize/4 + "x" + squareSize;
        }

        ffmpegArgs.add("-t");
        ffmpegArgs.add("00:00:15");
        // Example squareSize 600, border 6: columns are 150x600 at x=0, 150, 300 and 450, and
        // every box after the first is 156 wide from x=-6. When the size is not divisible by four,
        // truncation leaves gaps. For example, 1002 gives 250-wide columns at x=0, 250, 501 and
        // 751, leaving x=500 and x=1001 uncovered.
        ffmpegArgs.add("-filter_complex");
        // Construct filter argument with trim/scaling per stream.
        ffmpegArgs.add("nullsrc=size="+squareSize+"x"+squareSize+"[base];[0:v]setpts=PTS-STARTPTS,"+
                                    speedFilters[0]+cropFilter0+scaleFilter0+",drawbox=x=0:y=0:width="+squareSize/4+":height="+
                                    squareSize+":thickness="+border+":color="+colour+"@"+opacity+
                                    "[upperleft];[1:v]setpts=PTS-STARTPTS,"+speedFilters[1]+cropFilter1+scaleFilter1+",drawbox=x="+(-border)+":y=0:width="+
                                    (squareSize+border*4)/4+":height="+squareSize+":thickness="+border+":color="+colour+"@"+opacity+
                                    "[upperright];[2:v]setpts=PTS-STARTPTS,"+speedFilters[2]+cropFilter2+scaleFilter2+",drawbox=x="+(-border)+":y=0:width="+
                                    (squareSize+border*4)/4+":height="+squareSize+":thickness="+border+":color="+colour+"@"+opacity+
                                    "[lowerleft];[3:v]setpts=PTS-STARTPTS,"+speedFilters[3]+cropFilter3+scaleFilter3+",drawbox=x="+(-border)+":y=0:width="+
                                    (squareSize+border*4)/4+":height="+squareSize+":thickness="+border+":color="+colour+"@"+opacity+
                                    "[lowerright];[base][upperleft]overlay[tmp1];[tmp1][upperright]overlay=x="+squareSize/4+"[tmp2];"+
                                    "[tmp2][lowerleft]overlay=x="+squareSize*2/4+"[tmp3];[tmp3][lowerright]overlay=x="+
                                    (squareSize*3/4));
        ffmpegArgs.add("-c:v");
        ffmpegArgs.add("libx264");
        // encoder speed
        ffmpegArgs.add("-preset");
        ffmpegArgs.add("ultrafast");
        // audio settings
        ffmpegArgs.add("-ar");
        ffmpegArgs.add("44100");
        ffmpegArgs.add("-ac");
        ffmpegArgs.add("2");
        ffmpegArgs.add("-ab");
        ffmpegArgs.add("128k");
        ffmpegArgs.add("-strict");
        ffmpegArgs.add("-2");
        ffmpegArgs.add(outPath);

        return ffmpegArgs;
    }
}
