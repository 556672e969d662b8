package com.example.androidffmpeg;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

/**
 * Builds ffmpeg argument lists that tile one to five inputs onto a width×width canvas and put a
 * border around each tile. Output is H.264 video with stereo 44.1 kHz 128k audio, capped at 15
 * seconds. Results and intermediate values are kept in public fields between calls.
 */
public class FfmpegAndroid extends Activity {

	public LinkedList ffmpegCommand;
	// Crop values taken from the 5-element crop arrays: x, y, z, width, height
	public float cropX, cropY, cropZ, cropWidth, cropHeight;
	/**
	 * These hold the filter fragments of the most recent build. Each build overwrites only the
	 * slots it uses, so a slot such as scaleFilter4 can keep text from an earlier five-input
	 * build.
	 */
	public String cropFilter0, cropFilter1, cropFilter2, cropFilter3, cropFilter4, scaleFilter0, scaleFilter1, scaleFilter2, scaleFilter3, scaleFilter4; 

	
	// Stacks three inputs vertically on a square canvas
	public final List buildThreeInputFFmpegCommand(int width, String input0, String input1, String input2, 
                                               float[] crop0, float[] crop1, float[] crop2, int thickness, 
                                               String color, float alpha, String[] transposeValues, String output) {
        // Each call makes a fresh list, so a list returned earlier is not changed by later builds.
        // Entries are arguments only, starting with -y, which overwrites the output without
        // asking.
        ffmpegCommand = new LinkedList();
        ffmpegCommand.add("-y");
        
        // The order of the -i options sets the [0:v], [1:v] and [2:v] labels, so input N must
        // match crop N and transposeValues[N].
        ffmpegCommand.add("-i");
        ffmpegCommand.add(input0);

        if (crop0 != null) {
            // Reads indices 0 to 4, so a non-null crop array needs at least five elements. Every
            // non-null array overwrites the shared crop fields, so after a call they hold the last
            // one processed.
            cropX = Math.abs(crop0[0]);
            cropY = Math.abs(crop0[1]);
            cropZ = Math.abs(crop0[2]);
            cropWidth = Math.abs(crop0[3]);
            cropHeight = Math.abs(crop0[4]);
            // With a crop present, the scale step starts with a comma so it chains after the crop.
            // Without one, the crop text is empty and scale follows the transpose text directly.
            // Either branch yields a single filter chain.
            scaleFilter0 = ",scale=" + width + "x" + (width/3);
            // The offsets are doubled but the size is used as given. Every value is made positive
            // and truncated toward zero, so {10.6, -5, 0, 320.9, 240} gives "crop=320:240:21:10".
            cropFilter0 = "crop=" + ((int) cropWidth) + ":" + ((int) cropHeight) + ":"
                + ((int) (cropX*2f)) + ":" + ((int) (cropY*2f));

        } else {
            cropFilter0 = "";
            scaleFilter0 = "scale=" + width + "x" + (width/3);
        }
        
        ffmpegCommand.add("-i");
        ffmpegCommand.add(input1);

        if (crop1 != null) {
            cropX = Math.abs(crop1[0]);
            cropY = Math.abs(crop1[1]);
            cropZ = Math.abs(crop1[2]);
            cropWidth = Math.abs(crop1[3]);
            cropHeight = Math.abs(crop1[4]);
            scaleFilter1 = ",scale=" + width + "x" + (width/3);
            cropFilter1 = "crop=" + ((int) cropWidth) + ":" + ((int) cropHeight) + ":"
                + ((int) (cropX*2f)) + ":" + ((int) (cropY*2f));

        } else {
            cropFilter1 = "";
            scaleFilter1 = "scale=" + width + "x" + (width/3);
        }
        
        ffmpegCommand.add("-i");
        ffmpegCommand.add(input2);

        if (crop2 != null) {
            cropX = Math.abs(crop2[0]);
            cropY = Math.abs(crop2[1]);
            cropZ = Math.abs(crop2[2]);
            cropWidth = Math.abs(crop2[3]);
            cropHeight = Math.abs(crop2[4]);
            scaleFilter2 = ",scale=" + width + "x" + (width/3);
            cropFilter2 = "crop=" + ((int) cropWidth) + ":" + ((int) cropHeight) + ":"
                + ((int) (cropX*2f)) + ":" + ((int) (cropY*2f));

        } else {
            cropFilter2 = "";
            scaleFilter2 = "scale=" + width + "x" + (width/3);
        }
        
        // This comes after every -i, so ffmpeg applies it to the output rather than to one input.
        // nullsrc has no end of its own, so this 15-second limit is what stops the encode.
        ffmpegCommand.add("-t");
        ffmpegCommand.add("00:00:15");
        
        ffmpegCommand.add("-filter_complex");
        ffmpegCommand.add("nullsrc=size=" + width + "x" + width + "[base];" +
                 "[0:v]setpts=PTS-STARTPTS," + transposeValues[0] + cropFilter0 + scaleFilter0 + ",drawbox=x=0:y=0:width="+width+":height="+(width/3)+":thickness=" + thickness +":color="+color+"@"+alpha+"[upperleft];" +
                 "[1:v]setpts=PTS-STARTPTS," + transposeValues[1] + cropFilter1 + scaleFilter1 + ",drawbox=x=0:y="+(-thickness)+":width="+width+":height="+((width+3*thickness)/3)+":thickness=" + thickness +":color="+color+"@"+alpha+"[middleleft];" +
                 "[2:v]setpts=PTS-STARTPTS," + transposeValues[2] + cropFilter2 + scaleFilter2 + ",drawbox=x=0:y="+(-thickness)+":width="+width+":height="+((width+3*thickness)/3)+":thickness="+thickness+":color="+color+"@"+alpha+"[lowerleft];" +
                 "[base][upperleft]overlay[tmp1];[tmp1][middleleft]overlay=y=" + (width/3) + "[tmp2];[tmp2][lowerleft]overlay=y=" + (2*(width/3)) + ""
             );
        
        // The ultrafast preset gives up compression for encoding speed.
        ffmpegCommand.add("-c:v");
        ffmpegCommand.add("libx264");
        ffmpegCommand.add("-preset");
        ffmpegCommand.add("ultrafast");
        
        ffmpegCommand.add("-ar");
        ffmpegCommand.add("44100");
        
        ffmpegCommand.add("-ac");
        ffmpegCommand.add("2");
        
        ffmpegCommand.add("-ab");
        ffmpegCommand.add("128k");
        
        // Lets ffmpeg use encoders marked experimental.
        ffmpegCommand.add("-strict");
        ffmpegCommand.add("-2");

        // The output path must come last, after all output options, or ffmpeg ignores the options
        // that follow it.
        ffmpegCommand.add(output);

        return ffmpegCommand;
    }
	
	// Places two inputs side by side on a square canvas
	public final List buildTwoInputFFmpegCommand(int width, String input0, String input1, float[] crop0, float[] crop1, 
			int thickness, String color, float alpha, String[] transposeValues, String output) {
		
		ffmpegCommand = new LinkedList();
		ffmpegCommand.add("-y");

		ffmpegCommand.add("-i");
		ffmpegCommand.add(input0);

		if (crop0!=null) {
			cropX = Math.abs(crop0[0]);
			cropY = Math.abs(crop0[1]);
			cropZ = Math.abs(crop0[2]);
			cropWidth = Math.abs(crop0[3]);
			cropHeight = Math .abs(crop0[4]);
			scaleFilter0 = ",scale=" + (width/2) + "x" + width;
			cropFilter0 = "crop=" + ((int) cropWidth) + ":" + ((int) cropHeight) + ":"
					+ ((int) (cropX*2f)) + ":" + ((int) (cropY*2f));

		} else {
			cropFilter0 = "";
			scaleFilter0 = "scale=" + (width/2) + "x" + width;
		}

		ffmpegCommand.add("-i");
		ffmpegCommand.add(input1);

		if (crop1!=null) {
			cropX = Math.abs(crop1[0]);
			cropY = Math.abs(crop1[1]);
			cropZ = Math.abs(crop1[2]);
			cropWidth = Math.abs(crop1[3]);
			cropHeight = Math .abs(crop1[4]);
			scaleFilter1 = ",scale=" + (width/2) + "x" + width;
			cropFilter1 = "crop=" + ((int) cropWidth) + ":" + ((int) cropHeight) + ":"
					+ ((int) (cropX*2f)) + ":" + ((int) (cropY*2f));

		} else {
			cropFilter1 = "";
			scaleFilter1 = "scale=" + (width/2) + "x" + width;
		}

		ffmpegCommand.add("-t");
		ffmpegCommand.add("00:00:15");
		ffmpegCommand.add("-filter_complex");
		// The right tile's box starts at x=-thickness and is (width+2*thickness)/2 wide. This
		// hides its left stroke, so the middle seam gets one line. With width 640 and thickness 4,
		// tiles are 320 wide, the box is 324 wide from x=-4, and the right tile is overlaid at
		// x=320.
		ffmpegCommand.add("nullsrc=size=" + width + "x" + width + "[base];" +
				"[0:v]setpts=PTS-STARTPTS," + transposeValues[0] + cropFilter0 + scaleFilter0 + ",drawbox=x=0:y=0:width="+(width/2)+":height="+(width)+":thickness=" + thickness +":color="+color+"@"+alpha+"[left];" +
						"[1:v]setpts=PTS-STARTPTS," + transposeValues[1] + cropFilter1 + scaleFilter1 + ",drawbox=x="+(-thickness)+":y=0:width="+((width+2*thickness)/2)+":height="+width+":thickness=" + thickness +":color="+color+"@"+alpha+"[right];" +
								"[base][left]overlay[tmp1];[tmp1][right]overlay=x=" + (width/2) + ""
				);

		ffmpegCommand.add("-c:v");
		ffmpegCommand.add("libx264");
		ffmpegCommand.add("-preset");
		ffmpegCommand.add("ultrafast");

		ffmpegCommand.add("-ar");
		ffmpegCommand.add("44100");

		ffmpegCommand.add("-ac");
		ffmpegCommand.add("2");

		ffmpegCommand.add("-ab");
		ffmpegCommand.add("128k");

		ffmpegCommand.add("-strict");
		ffmpegCommand.add("-2");

		ffmpegCommand.add(output);

		return ffmpegCommand;
	}
	
	// Draws a single input on a square canvas
	public final List buildOneInputFFmpegCommand(int width, String input0, float[] crop0, 
			int thickness, String color, float alpha, String[] transposeValues, String output) {
		
		ffmpegCommand = new LinkedList();
		ffmpegCommand.add("-y");

		ffmpegCommand.add("-i");
		ffmpegCommand.add(input0);

		if (crop0!=null) {
			cropX = Math.abs(crop0[0]);
			cropY = Math.abs(crop0[1]);
			cropZ = Math.abs(crop0[2]);
			cropWidth = Math.abs(crop0[3]);
			cropHeight = Math .abs(crop0[4]);
			scaleFilter0 = ",scale=" + (width) + "x" + width;
			cropFilter0 = "crop=" + ((int) cropWidth) + ":" + ((int) cropHeight) + ":"
					+ ((int) (cropX*2f)) + ":" + ((int) (cropY*2f));

		} else {
			cropFilter0 = "";
			scaleFilter0 = "scale=" + (width) + "x" + width;
		}

		ffmpegCommand.add("-t");
		ffmpegCommand.add("00:00:15");
		ffmpegCommand.add("-filter_complex");
		// The tile is scaled to the full canvas size, so the overlay needs no offset.
		ffmpegCommand.add("nullsrc=size=" + width + "x" + width + "[base];" +
				"[0:v]setpts=PTS-STARTPTS," + transposeValues[0] + cropFilter0 + scaleFilter0 + ",drawbox=x=0:y=0:width="+(width)+":height="+(width)+":thickness=" + thickness +":color="+color+"@"+alpha+"[left];" +
						"[base][left]overlay"
				);

		ffmpegCommand.add("-c:v");
		ffmpegCommand.add("libx264");
		ffmpegCommand.add("-preset");
		ffmpegCommand.add("ultrafast");

		ffmpegCommand.add("-ar");
		ffmpegCommand.add("44100");

		ffmpegCommand.add("-ac");
		ffmpegCommand.add("2");

		ffmpegCommand.add("-ab");
		ffmpegCommand.add("128k");

		ffmpegCommand.add("-strict");
		ffmpegCommand.add("-2");

		ffmpegCommand.add(output);

		return ffmpegCommand;
	}
	
    // Extracts a single MJPEG frame; the first slot is left null
    public final void buildThumbnailFFmpegCommand(String input, String output){
        
        ffmpegCommand = new LinkedList();
        // The null first slot shifts every argument one index relative to the other builders. The
        // list is only left in ffmpegCommand; it is not returned.
        ffmpegCommand.add(null);
        ffmpegCommand.add("-y");
        ffmpegCommand.add("-i");
        ffmpegCommand.add(input);
        ffmpegCommand.add("-vcodec");
        ffmpegCommand.add("mjpeg");
        ffmpegCommand.add("-vframes");
        ffmpegCommand.add("1");
        ffmpegCommand.add("-an");
        ffmpegCommand.add("-f");
        ffmpegCommand.add("rawvideo");
        ffmpegCommand.add(output);
       
    }
    
    // Four inputs: a full-width top row, two half-width tiles in the middle and a full-width bottom row
    public final List buildFourInputFFmpegCommand(int width, String input0, String input1, String input2, String input3, 
            float[] crop0, float[] crop1, float[] crop2, float[] crop3, int thickness, 
            String color, float alpha, String[] transposeValues, String output) {

		ffmpegCommand = new LinkedList();
		ffmpegCommand.add("-y");
		

		ffmpegCommand.add("-i");
		ffmpegCommand.add(input0);

		if (crop0!=null) {
			cropX = Math.abs(crop0[0]);
			cropY = Math.abs(crop0[1]);
			cropZ = Math.abs(crop0[2]);
			cropWidth = Math.abs(crop0[3]);
			cropHeight = Math .abs(crop0[4]);
			scaleFilter0 = ",scale=" + width + "x" + (width/3);
			cropFilter0 = "crop=" + ((int) cropWidth) + ":" + ((int) cropHeight) + ":"
					+ ((int) (cropX*2f)) + ":" + ((int) (cropY*2f));

		} else {
			cropFilter0 = "";
			scaleFilter0 = "scale=" + width + "x" + (width/3);
		}

		ffmpegCommand.add("-i");
		ffmpegCommand.add(input1);

		if (crop1!=null) {
			cropX = Math.abs(crop1[0]);
			cropY = Math.abs(crop1[1]);
			cropZ = Math.abs(crop1[2]);
			cropWidth = Math.abs(crop1[3]);
			cropHeight = Math .abs(crop1[4]);
			scaleFilter1 = ",scale=" + (width/2) + "x" + (width/3);
			cropFilter1 = "crop=" + ((int) cropWidth) + ":" + ((int) cropHeight) + ":"
					+ ((int) (cropX*2f)) + ":" + ((int) (cropY*2f));

		} else {
			cropFilter1 = "";
			scaleFilter1 = "scale=" + (width/2) + "x" + (width/3);
		}

		ffmpegCommand.add("-i");
		ffmpegCommand.add(input2);

		if (crop2!=null) {
			cropX = Math.abs(crop2[0]);
			cropY = Math.abs(crop2[1]);
			cropZ = Math.abs(crop2[2]);
			cropWidth = Math.abs(crop2[3]);
			cropHeight = Math .abs(crop2[4]);
			scaleFilter2 = ",scale=" + (width/2) + "x" + (width/3);
			cropFilter2 = "crop=" + ((int) cropWidth) + ":" + ((int) cropHeight) + ":"
					+ ((int) (cropX*2f)) + ":" + ((int) (cropY*2f));

		} else {
			cropFilter2 = "";
			scaleFilter2 = "scale=" + (width/2) + "x" + (width/3);
		}

		ffmpegCommand.add("-i");
		ffmpegCommand.add(input3);

		if (crop3!=null) {
			cropX = Math.abs(crop3[0]);
			cropY = Math.abs(crop3[1]);
			cropZ = Math.abs(crop3[2]);
			cropWidth = Math.abs(crop3[3]);
			cropHeight = Math .abs(crop3[4]);
			scaleFilter3 = ",scale=" + width + "x" + (width/3);
			cropFilter3 = "crop=" + ((int) cropWidth) + ":" + ((int) cropHeight) + ":"
					+ ((int) (cropX*2f)) + ":" + ((int) (cropY*2f));

		} else {
			cropFilter3 = "";
			scaleFilter3 = "scale=" + width + "x" + (width/3);
		}
		
		
		ffmpegCommand.add("-t");
		ffmpegCommand.add("00:00:15");
		ffmpegCommand.add("-filter_complex");
		// Overlay positions are input 0 at (0,0), input 1 at (0,width/3), input 2 at
		// (width/2,width/3) and input 3 at (0,2*(width/3)). With width 640 these are 0/0, 0/213,
		// 320/213 and 0/426. Input 2's box starts at (-thickness,-thickness), so both its left and
		// top strokes fall outside its tile.
		ffmpegCommand.add("nullsrc=size=" + width + "x" + width + "[base];" +
									"[0:v]setpts=PTS-STARTPTS," + transposeValues[0] + cropFilter0 + scaleFilter0 + ",drawbox=x=0:y=0:width="+width+":height="+(width/3)+":thickness=" + thickness +":color="+color+"@"+alpha+"[upperleft];" +
									"[1:v]setpts=PTS-STARTPTS," + transposeValues[1] + cropFilter1 + scaleFilter1 + ",drawbox=x=0:y="+(-thickness)+":width="+(width/2)+":height="+((width+3*thickness)/3)+":thickness=" + thickness +":color="+color+"@"+alpha+"[upperright];" +
									"[2:v]setpts=PTS-STARTPTS," + transposeValues[2] + cropFilter2 + scaleFilter2 + ",drawbox=x="+(-thickness)+":y="+(-thickness)+":width="+((width+2*thickness)/2)+":height="+((width+3*thickness)/3)+":thickness="+thickness+":color="+color+"@"+alpha+"[lowerleft];" +
									"[3:v]setpts=PTS-STARTPTS," + transposeValues[3] + cropFilter3 + scaleFilter3 + ",drawbox=x=0:y="+(-thickness)+":width="+width+":height="+((width+3*thickness)/3)+":thickness="+thickness+":color="+color+"@"+alpha+"[lowerright];" +
									"[base][upperleft]overlay[tmp1];[tmp1][upperright]overlay=y=" + (width/3) + "[tmp2];[tmp2][lowerleft]overlay=x=" + (width/2) + ":y=" + (width/3) + "[tmp3];[tmp3][lowerright]overlay=y=" + (2*(width/3)) + ""
				);

		ffmpegCommand.add("-c:v");
		ffmpegCommand.add("libx264");
		ffmpegCommand.add("-preset");
		ffmpegCommand.add("ultrafast");

		ffmpegCommand.add("-ar");
		ffmpegCommand.add("44100");

		ffmpegCommand.add("-ac");
		ffmpegCommand.add("2");

		ffmpegCommand.add("-ab");
		ffmpegCommand.add("128k");

		ffmpegCommand.add("-strict");
		ffmpegCommand.add("-2");

		ffmpegCommand.add(output);

		return ffmpegCommand;
	}
    
    // Five inputs: three stacked on the left half, two stacked on the right half
    public final List buildFiveInputFFmpegCommand(int width, String input0, String input1, String input2, String input3, String input4,
            float[] crop0, float[] crop1, float[] crop2, float[] crop3, float[] crop4, int thickness, 
            String color, float alpha, String[] transposeValues, String output) {

        ffmpegCommand = new LinkedList();
        ffmpegCommand.add("-y");
        

        ffmpegCommand.add("-i");
        ffmpegCommand.add(input0);

        if (crop0!=null) {
            cropX = Math.abs(crop0[0]);
            cropY = Math.abs(crop0[1]);
            cropZ = Math.abs(crop0[2]);
            cropWidth = Math.abs(crop0[3]);
            cropHeight = Math .abs(crop0[4]);
            scaleFilter0 = ",scale=" + (width/2) + "x" + (width/3);
            cropFilter0 = "crop=" + ((int) cropWidth) + ":" + ((int) cropHeight) + ":"
                    + ((int) (cropX*2f)) + ":" + ((int) (cropY*2f));

        } else {
            cropFilter0 = "";
            scaleFilter0 = "scale=" + (width/2) + "x" + (width/3);
        }

        ffmpegCommand.add("-i");
        ffmpegCommand.add(input1);

        if (crop1!=null) {
            cropX = Math.abs(crop1[0]);
            cropY = Math.abs(crop1[1]);
            cropZ = Math.abs(crop1[2]);
            cropWidth = Math.abs(crop1[3]);
            cropHeight = Math .abs(crop1[4]);
            scaleFilter1 = ",scale=" + (width/2) + "x" + (width/3);
            cropFilter1 = "crop=" + ((int) cropWidth) + ":" + ((int) cropHeight) + ":"
                    + ((int) (cropX*2f)) + ":" + ((int) (cropY*2f));

        } else {
            cropFilter1 = "";
            scaleFilter1 = "scale=" + (width/2) + "x" + (width/3);
        }

        ffmpegCommand.add("-i");
        ffmpegCommand.add(input2);

        if (crop2!=null) {
            cropX = Math.abs(crop2[0]);
            cropY = Math.abs(crop2[1]);
            cropZ = Math.abs(crop2[2]);
            cropWidth = Math.abs(crop2[3]);
            cropHeight = Math .abs(crop2[4]);
            scaleFilter2 = ",scale=" + (width/2) + "x" + (width/3);
            cropFilter2 = "crop=" + ((int) cropWidth) + ":" + ((int) cropHeight) + ":"
                    + ((int) (cropX*2f)) + ":" + ((int) (cropY*2f));

        } else {
            cropFilter2 = "";
            scaleFilter2 = "scale=" + (width/2) + "x" + (width/3);
        }
        
        ffmpegCommand.add("-i");
        ffmpegCommand.add(input3);

        if (crop3!=null) {
            cropX = Math.abs(crop3[0]);
            cropY = Math.abs(crop3[1]);
            cropZ = Math.abs(crop3[2]);
            cropWidth = Math.abs(crop3[3]);
            cropHeight = Math .abs(crop3[4]);
            scaleFilter3 = ",scale=" + (width/2) + "x";
            cropFilter3 = "crop=" + ((int) cropWidth) + ":" + ((int) cropHeight) + ":"
                    + ((int) (cropX*2f)) + ":" + ((int) (cropY*2f));

        } else {
            cropFilter3 = "";
            scaleFilter3 = "scale=" + (width/2) + "x";
        }
        
        ffmpegCommand.add("-i");
        ffmpegCommand.add(input4);

        if (crop4!=null) {
            cropX = Math.abs(crop4[0]);
            cropY = Math.abs(crop4[1]);
            cropZ = Math.abs(crop4[2]);
            cropWidth = Math.abs(crop4[3]);
            cropHeight = Math .abs(crop4[4]);
            scaleFilter4 = ",scale=" + (width/2) + "x";
            cropFilter4 = "crop=" + ((int) cropWidth) + ":" + ((int) cropHeight) + ":"
                    + ((int) (cropX*2f)) + ":" + ((int) (cropY*2f));

        } else {
            cropFilter4 = "";
            scaleFilter4 = "scale=" + (width/2) + "x";
        }
        

        ffmpegCommand.add("-t");
        ffmpegCommand.add("00:00:15");
        ffmpegCommand.add("-filter_complex");
        // In the left column, inputs 0 to 2 sit at y=0, width/3 and 2*(width/3). In the right
        // column, input 3 sits at (width/2,0) and input 4 at (width/2,width/2). Input 4's box
        // begins at (-thickness,-thickness) and is (width+2*thickness)/2 on each side, so its left
        // and top strokes fall outside. Width 640 and thickness 4 give a 324×324 box from (-4,-4)
        // on a tile placed at (320,320).
        ffmpegCommand.add("nullsrc=size=" + width + "x" + width + "[base];" +
                                    "[0:v]setpts=PTS-STARTPTS," + transposeValues[0] + cropFilter0 + scaleFilter0 + ",drawbox=x=0:y=0:width="+(width/2)+":height="+(width/3)+":thickness=" + thickness +":color="+color+"@"+alpha+"[upperleft];" +
                                    "[1:v]setpts=PTS-STARTPTS," + transposeValues[1] + cropFilter1 + scaleFilter1 + ",drawbox=x=0:y="+(-thickness)+":width="+(width/2)+":height="+((width+3*thickness)/3)+":thickness=" + thickness +":color="+color+"@"+alpha+"[middleleft];" +
                                    "[2:v]setpts=PTS-STARTPTS," + transposeValues[2] + cropFilter2 + scaleFilter2 + ",drawbox=x=0:y="+(-thickness)+":width="+(width/2)+":height="+((width+3*thickness)/3)+":thickness="+thickness+":color="+color+"@"+alpha+"[lowerleft];" +
                                    "[3:v]setpts=PTS-STARTPTS," + transposeValues[3] + cropFilter3 + scaleFilter3 + ",drawbox=x="+(-thickness)+":y=0:width="+((width+2*thickness)/2)+":height="+(width/2)+":thickness="+thickness+":color="+color+"@"+alpha+"[upperright];" +
                                    "[4:v]setpts=PTS-STARTPTS," + transposeValues[4] + cropFilter4 + scaleFilter4 + ",drawbox=x="+(-thickness)+":y="+(-thickness)+":width="+((width+2*thickness)/2)+":height="+((width+2*thickness)/2)+":thickness="+thickness+":color="+color+"@"+alpha+"[lowerright];" +
                                    "[base][upperleft]overlay[tmp1];[tmp1][middleleft]overlay=y=" + (width/3) + "[tmp2];[tmp2][lowerleft]overlay=y=" + (2*(width/3)) + "[tmp3];[tmp3][upperright]overlay=x=" + (width/2) + "[tmp4];[tmp4][lowerright]overlay=x=" + (width/2) + ":y=" + (width/2) + ""
                );

        ffmpegCommand.add("-c:v");
        ffmpegCommand.add("libx264");
        ffmpegCommand.add("-preset");
        ffmpegCommand.add("ultrafast");

        ffmpegCommand.add("-ar");
        ffmpegCommand.add("44100");

        ffmpegCommand.add("-ac");
        ffmpegCommand.add("2");

        ffmpegCommand.add("-ab");
        ffmpegCommand.add("128k");

        ffmpegCommand.add("-strict");
        ffmpegCommand.add("-2");

        ffmpegCommand.add(output);

        return ffmpegCommand;
    }

}
