package com.example.androidffmpeg;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

/**
 * Builds ffmpeg argument lists that tile several input videos onto one square canvas and draw a
 * border round each tile. Every build method overwrites the shared fields below, and each call
 * assigns a new list to ffmpegArgs, so calls must not overlap.
 */
public class FfmpegAndroid extends Activity {
	/**
	 * Lays out three rows on a videoSize square, each row a third high. The top row holds two
	 * half-width tiles, the middle row one full-width tile and the bottom row two half-width
	 * tiles. With videoSize 720 the small tiles are 360x240 and the middle one is 720x240. Integer
	 * division drops remainders, so a size not divisible by 6 leaves bare base pixels at the right
	 * or bottom edge. Each non-null ratio array needs at least five entries, and transpose needs
	 * five entries. Each transpose entry must be empty or end with a comma, since it is spliced
	 * between "setpts=PTS-STARTPTS," and the crop or scale filter.
	 */
	public final List buildFiveVideoCommand(int videoSize, String videoPath1, String videoPath2, String videoPath3, String videoPath4, String videoPath5, float[] videoRatio1, float[] videoRatio2, float[] videoRatio3, float[] videoRatio4, float[] videoRatio5, int thickness, String color, float alpha, String[] transpose, String outputVideoPath) {
		ffmpegArgs = new LinkedList<String>();
		
		// -y lets ffmpeg overwrite outputVideoPath without prompting.
		ffmpegArgs.add("-y");
		ffmpegArgs.add("-i");
		ffmpegArgs.add(videoPath1);
		// Ratio entries are made non-negative and truncated toward zero, and the x and y offsets
		// are doubled. For example, [50.7, 30, _, 320, 240] gives crop=320:240:101:60.
		if (videoRatio1 != null) {
			cropX = Math.abs(videoRatio1[0]);
			cropY = Math.abs(videoRatio1[1]);
			cropZ = Math.abs(videoRatio1[2]);
			cropWidth = Math.abs(videoRatio1[3]);
			cropHeight = Math.abs(videoRatio1[4]);
			// The leading comma chains scaling after the crop. With a null ratio there is no crop,
			// so the scale filter starts the chain and has no comma.
			scaleFilter0 = ",scale=" + (videoSize / 2) + "x" + (videoSize / 3);
			cropFilter0 = "crop="
					+ (int) cropWidth + ":"
					+ (int) cropHeight + ":"
					+ (int) (cropX * 2) + ":"
					+ (int) (cropY * 2) + "";
		} else {
			// With no crop, scaling alone fits the input to its tile.
			cropFilter0 = "";
			scaleFilter0 = "scale=" + (videoSize / 2) + "x" + (videoSize / 3);
		}
		
		ffmpegArgs.add("-i");
		ffmpegArgs.add(videoPath2);
		if (videoRatio2 != null) {
			cropX = Math.abs(videoRatio2[0]);
			cropY = Math.abs(videoRatio2[1]);
			cropZ = Math.abs(videoRatio2[2]);
			cropWidth = Math.abs(videoRatio2[3]);
			cropHeight = Math.abs(videoRatio2[4]);
			scaleFilter1 = ",scale=" + (videoSize / 2) + "x" + (videoSize / 3);
			cropFilter1 = "crop="
					+ (int) cropWidth + ":"
					+ (int) cropHeight + ":" 
					+ (int) (cropX * 2) + ":"
					+ (int) (cropY * 2) + "";
		} else {
			cropFilter1 = "";
			scaleFilter1 = "scale=" + (videoSize / 2) + "x" + (videoSize / 3);
		}
		
		ffmpegArgs.add("-i");
		ffmpegArgs.add(videoPath3);
		if (videoRatio3 != null) {
			cropX = Math.abs(videoRatio3[0]);
			cropY = Math.abs(videoRatio3[1]);
			cropZ = Math.abs(videoRatio3[2]);
			cropWidth = Math.abs(videoRatio3[3]);
			cropHeight = Math.abs(videoRatio3[4]);
			// The middle tile spans the full canvas width.
			scaleFilter2 = ",scale=" + videoSize + "x" + (videoSize / 3);
			cropFilter2 = "crop="
					+ (int) cropWidth + ":"
					+ (int) cropHeight + ":" 
					+ (int) (cropX * 2) + ":"
					+ (int) (cropY * 2) + "";
		} else {
			cropFilter2 = "";
			scaleFilter2 = "scale=" + videoSize + "x" + (videoSize / 3);
		}
		
		ffmpegArgs.add("-i");
		ffmpegArgs.add(videoPath4);
		if (videoRatio4 != null) {
			cropX = Math.abs(videoRatio4[0]);
			cropY = Math.abs(videoRatio4[1]);
			cropZ = Math.abs(videoRatio4[2]);
			cropWidth = Math.abs(videoRatio4[3]);
			cropHeight = Math.abs(videoRatio4[4]);
			scaleFilter3 = ",scale=" + (videoSize / 2) + "x" + (videoSize / 3);
			cropFilter3 = "crop="
					+ (int) cropWidth + ":"
					+ (int) cropHeight + ":" 
					+ (int) (cropX * 2) + ":"
					+ (int) (cropY * 2) + "";
		} else {
			cropFilter3 = "";
			scaleFilter3 = "scale=" + (videoSize / 2) + "x" + (videoSize / 3);
		}
		
		ffmpegArgs.add("-i");
		ffmpegArgs.add(videoPath5);
		if (videoRatio5 != null) {
			cropX = Math.abs(videoRatio5[0]);
			cropY = Math.abs(videoRatio5[1]);
			cropZ = Math.abs(videoRatio5[2]);
			cropWidth = Math.abs(videoRatio5[3]);
			cropHeight = Math.abs(videoRatio5[4]);
			scaleFilter4 = ",scale=" + (videoSize / 2) + "x" + (videoSize / 3);
			cropFilter4 = "crop="
					+ (int) cropWidth + ":"
					+ (int) cropHeight + ":" 
					+ (int) (cropX * 2) + ":"
					+ (int) (cropY * 2) + "";
		} else {
			cropFilter4 = "";
			scaleFilter4 = "scale=" + (videoSize / 2) + "x" + (videoSize / 3);
		}
		
		// nullsrc never ends by itself and the overlays follow the base, so this output-side limit
		// is what stops encoding at 15 seconds.
		ffmpegArgs.add("-t");
		ffmpegArgs.add("00:00:15");
		// The graph starts with a blank videoSize square as [base]. Each input has its timestamps
		// reset to zero so all tiles start together, then it is transposed, cropped, scaled to its
		// tile size and boxed. The tiles are then overlaid onto the base one by one at their tile
		// origins. With thickness 4 and videoSize 720, the upper-right box starts at x=-4 with
		// width (8+720)/2=364, so it reaches 360 and its left edge falls off the tile. The lower
		// boxes likewise start at y=-4 with height (12+720)/3=244.
		ffmpegArgs.add("-filter_complex");
		// Negative box offsets with enlarged sizes hide the borders shared with neighbouring tiles
		ffmpegArgs.add(new StringBuilder()
		.append("nullsrc=size=")
		.append(videoSize)
		.append("x")
		.append(videoSize)
		.append("[base];[0:v]setpts=PTS-STARTPTS,").append(transpose[0]).append(cropFilter0).append(scaleFilter0)
		.append(",drawbox=x=0:y=0:width=")
		.append(videoSize / 2)
		.append(":height=")
		.append(videoSize / 3)
		.append(":thickness=")
		.append(thickness)
		.append(":color=")
		.append(color)
		.append("@")
		.append(alpha)
		.append("[upperleft];[1:v]setpts=PTS-STARTPTS,").append(transpose[1]).append(cropFilter1).append(scaleFilter1)
		.append(",drawbox=x=")
		.append(-thickness)
		.append(":y=0")
		.append(":width=")
		.append((thickness * 2 + videoSize) / 2)
		.append(":height=")
		.append(videoSize / 3)
		.append(":thickness=")
		.append(thickness)
		.append(":color=")
		.append(color)
		.append("@")
		.append(alpha)
		.append("[upperright];[2:v]setpts=PTS-STARTPTS,").append(transpose[2]).append(cropFilter2).append(scaleFilter2)
		.append(",drawbox=x=0:y=")
		.append(-thickness)
		.append(":width=")
		.append(videoSize)
		.append(":height=")
		.append((thickness * 3 + videoSize) / 3)
		.append(":thickness=")
		.append(thickness)
		.append(":color=")
		.append(color)
		.append("@")
		.append(alpha)
		.append("[middleleft];[3:v]setpts=PTS-STARTPTS,").append(transpose[3]).append(cropFilter3).append(scaleFilter3)
		.append(",drawbox=x=0:y=")
		.append(-thickness)
		.append(":width=")
		.append(videoSize / 2)
		.append(":height=")
		.append((thickness * 3 + videoSize) / 3)
		.append(":thickness=")
		.append(thickness)
		.append(":color=")
		.append(color)
		.append("@")
		.append(alpha)
		.append("[lowerleft];[4:v]setpts=PTS-STARTPTS,").append(transpose[4]).append(cropFilter4).append(scaleFilter4)
		.append(",drawbox=x=")
		.append(-thickness)
		.append(":y=")
		.append(-thickness)
		.append(":width=")
		.append((thickness * 2 + videoSize) / 2)
		.append(":height=")
		.append((thickness * 3 + videoSize) / 3)
		.append(":thickness=")
		.append(thickness)
		.append(":color=")
		.append(color)
		.append("@")
		.append(alpha)
		.append("[lowerright];[base][upperleft]overlay[tmp1];[tmp1][upperright]overlay=x=")
		.append(videoSize / 2)
		.append("[tmp2];[tmp2][middleleft]overlay=y=")
		.append(videoSize / 3)
		.append("[tmp3];[tmp3][lowerleft]overlay=y=")
		.append(videoSize * 2 / 3)
		.append("[tmp4];[tmp4][lowerright]overlay=x=")
		.append(videoSize / 2)
		.append(":y=")
		.append(videoSize * 2 / 3)
		.append("").toString()
		);
		// Video is encoded as H.264 with the fastest preset. Audio is set to 44.1 kHz stereo at
		// 128k.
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
		// -strict -2 lets ffmpeg use encoders marked experimental.
		ffmpegArgs.add("-strict");
		ffmpegArgs.add("-2");
		// The output path must follow all output options.
		ffmpegArgs.add(outputVideoPath);
		
		return ffmpegArgs;
	}
	
	/**
	 * Lays out a top row of three tiles, each a third wide and half high, at x=0, videoSize/3 and
	 * 2*videoSize/3. Below it sits one full-width tile at y=videoSize/2. With 720 the top tiles
	 * are 240x360 and the bottom one is 720x360. The ratio and transpose rules of the five-tile
	 * version apply, with four entries each.
	 */
	public final List buildFourVideoCommand(int videoSize, String videoPath1, String videoPath2, String videoPath3, String videoPath4, float[] videoRatio1, float[] videoRatio2, float[] videoRatio3, float[] videoRatio4, int thickness, String color, float alpha, String[] transpose, String outputVideoPath) {
		ffmpegArgs = new LinkedList<String>();
		
		ffmpegArgs.add("-y");
		ffmpegArgs.add("-i");
		ffmpegArgs.add(videoPath1);
		if (videoRatio1 != null) {
			cropX = Math.abs(videoRatio1[0]);
			cropY = Math.abs(videoRatio1[1]);
			cropZ = Math.abs(videoRatio1[2]);
			cropWidth = Math.abs(videoRatio1[3]);
			cropHeight = Math.abs(videoRatio1[4]);
			scaleFilter0 = ",scale=" + (videoSize / 3) + "x" + (videoSize / 2);
			cropFilter0 = "crop="
					+ (int) cropWidth + ":"
					+ (int) cropHeight + ":"
					+ (int) (cropX * 2) + ":"
					+ (int) (cropY * 2) + "";
		} else {
			cropFilter0 = "";
			scaleFilter0 = "scale=" + (videoSize / 3) + "x" + (videoSize / 2); 
		}
		
		ffmpegArgs.add("-i");
		ffmpegArgs.add(videoPath2);
		if (videoRatio2 != null) {
			cropX = Math.abs(videoRatio2[0]);
			cropY = Math.abs(videoRatio2[1]);
			cropZ = Math.abs(videoRatio2[2]);
			cropWidth = Math.abs(videoRatio2[3]);
			cropHeight = Math.abs(videoRatio2[4]);
			scaleFilter1 = ",scale=" + (videoSize / 3) + "x" + (videoSize / 2);
			cropFilter1 = "crop="
					+ (int) cropWidth + ":"
					+ (int) cropHeight + ":" 
					+ (int) (cropX * 2) + ":"
					+ (int) (cropY * 2) + "";
		} else {
			cropFilter1 = "";
			scaleFilter1 = "scale=" + (videoSize / 3) + "x" + (videoSize / 2);
		}
		
		ffmpegArgs.add("-i");
		ffmpegArgs.add(videoPath3);
		if (videoRatio3 != null) {
			cropX = Math.abs(videoRatio3[0]);
			cropY = Math.abs(videoRatio3[1]);
			cropZ = Math.abs(videoRatio3[2]);
			cropWidth = Math.abs(videoRatio3[3]);
			cropHeight = Math.abs(videoRatio3[4]);
			scaleFilter2 = ",scale=" + (videoSize / 3) + "x" + (videoSize / 2);
			cropFilter2 = "crop="
					+ (int) cropWidth + ":"
					+ (int) cropHeight + ":" 
					+ (int) (cropX * 2) + ":"
					+ (int) (cropY * 2) + "";
		} else {
			cropFilter2 = "";
			scaleFilter2 = "scale=" + (videoSize / 3) + "x" + (videoSize / 2);
		}
		
		ffmpegArgs.add("-i");
		ffmpegArgs.add(videoPath4);
		if (videoRatio4 != null) {
			cropX = Math.abs(videoRatio4[0]);
			cropY = Math.abs(videoRatio4[1]);
			cropZ = Math.abs(videoRatio4[2]);
			cropWidth = Math.abs(videoRatio4[3]);
			cropHeight = Math.abs(videoRatio4[4]);
			// The fourth input spans the full width to match the bottom tile.
			scaleFilter3 = ",scale=" + videoSize + "x" + (videoSize / 2);
			cropFilter3 = "crop="
					+ (int) cropWidth + ":"
					+ (int) cropHeight + ":" 
					+ (int) (cropX * 2) + ":"
					+ (int) (cropY * 2) + "";
		} else {
			cropFilter3 = "";
			scaleFilter3 = "scale=" + videoSize + "x" + (videoSize / 2);
		}
		
		ffmpegArgs.add("-t");
		ffmpegArgs.add("00:00:15");
		ffmpegArgs.add("-filter_complex");
		// Negative box offsets with enlarged sizes hide the borders shared with neighbouring tiles
		ffmpegArgs.add(new StringBuilder()
		.append("nullsrc=size=")
		.append(videoSize)
		.append("x")
		.append(videoSize)
		.append("[base];[0:v]setpts=PTS-STARTPTS,").append(transpose[0]).append(cropFilter0).append(scaleFilter0)
		.append(",drawbox=x=0:y=0:width=")
		.append(videoSize / 3)
		.append(":height=")
		.append(videoSize / 2)
		.append(":thickness=")
		.append(thickness)
		.append(":color=")
		.append(color)
		.append("@")
		.append(alpha)
		.append("[upperleft];[1:v]setpts=PTS-STARTPTS,").append(transpose[1]).append(cropFilter1).append(scaleFilter1)
		.append(",drawbox=x=")
		.append(-thickness)
		.append(":y=0")
		.append(":width=")
		.append((thickness * 3 + videoSize) / 3)
		.append(":height=")
		.append(videoSize / 2)
		.append(":thickness=")
		.append(thickness)
		.append(":color=")
		.append(color)
		.append("@")
		.append(alpha)
		.append("[upperright];[2:v]setpts=PTS-STARTPTS,").append(transpose[2]).append(cropFilter2).append(scaleFilter2)
		.append(",drawbox=x=")
		.append(-thickness)
		.append(":y=0:width=")
		.append((thickness * 3 + videoSize) / 3)
		.append(":height=")
		.append(videoSize / 2)
		.append(":thickness=")
		.append(thickness)
		.append(":color=")
		.append(color)
		.append("@")
		.append(alpha)
		.append("[lowerleft];[3:v]setpts=PTS-STARTPTS,").append(transpose[3]).append(cropFilter3).append(scaleFilter3)
		.append(",drawbox=x=0:y=")
		.append(-thickness)
		.append(":width=")
		.append(videoSize)
		.append(":height=")
		.append((thickness * 2 + videoSize) / 2)
		.append(":thickness=")
		.append(thickness)
		.append(":color=")
		.append(color)
		.append("@")
		.append(alpha)
		.append("[lowerright];[base][upperleft]overlay[tmp1];[tmp1][upperright]overlay=x=")
		.append(videoSize / 3)
		.append("[tmp2];[tmp2][lowerleft]overlay=x=")
		.append(videoSize * 2 / 3)
		.append("[tmp3];[tmp3][lowerright]overlay=y=")
		.append(videoSize / 2).toString()
		);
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
	
	/**
	 * Lays out two half-size squares stacked in the left column, at 0,0 and at y=videoSize/2. A
	 * half-wide, full-height tile sits on the right at x=videoSize/2. The graph scales every input
	 * itself and splices each transpose entry directly before "scale=", so each entry must be
	 * empty or end with a comma. transpose needs three entries.
	 */
	public final List buildThreeVideoCommand(int videoSize, String videoPath1, String videoPath2, String videoPath3, float[] videoRatio1, float[] videoRatio2, float[] videoRatio3, int thickness, String color, float alpha, String[] transpose, String outputVideoPath) {
		ffmpegArgs = new LinkedList<String>();
		
		ffmpegArgs.add("-y");
		ffmpegArgs.add("-i");
		ffmpegArgs.add(videoPath1);
		if (videoRatio1 != null) {
			cropX = Math.abs(videoRatio1[0]);
			cropY = Math.abs(videoRatio1[1]);
			cropZ = Math.abs(videoRatio1[2]);
			cropWidth = Math.abs(videoRatio1[3]);
			cropHeight = Math.abs(videoRatio1[4]);
			scaleFilter0 = ",scale=" + videoSize + "x" + (videoSize / 2);
			cropFilter0 = "crop="
					+ (int) cropWidth + ":"
					+ (int) cropHeight + ":"
					+ (int) (cropX * 2) + ":"
					+ (int) (cropY * 2) + "";
		} else {
			cropFilter0 = "";
			scaleFilter0 = "scale=" + videoSize + "x" + (videoSize / 2);
		}
		
		ffmpegArgs.add("-i");
		ffmpegArgs.add(videoPath2);
		if (videoRatio2 != null) {
			cropX = Math.abs(videoRatio2[0]);
			cropY = Math.abs(videoRatio2[1]);
			cropZ = Math.abs(videoRatio2[2]);
			cropWidth = Math.abs(videoRatio2[3]);
			cropHeight = Math.abs(videoRatio2[4]);
			scaleFilter1 = ",scale=" + (videoSize / 2) + "x" + (videoSize / 2);
			cropFilter1 = "crop="
					+ (int) cropWidth + ":"
					+ (int) cropHeight + ":" 
					+ (int) (cropX * 2) + ":"
					+ (int) (cropY * 2) + "";
		} else {
			cropFilter1 = "";
			scaleFilter1 = "scale=" + (videoSize / 2) + "x" + (videoSize / 2);
		}
		
		ffmpegArgs.add("-i");
		ffmpegArgs.add(videoPath3);
		if (videoRatio3 != null) {
			cropX = Math.abs(videoRatio3[0]);
			cropY = Math.abs(videoRatio3[1]);
			cropZ = Math.abs(videoRatio3[2]);
			cropWidth = Math.abs(videoRatio3[3]);
			cropHeight = Math.abs(videoRatio3[4]);
			scaleFilter2 = ",scale=" + (videoSize / 2) + "x" + (videoSize / 2);
			cropFilter2 = "crop="
					+ (int) cropWidth + ":"
					+ (int) cropHeight + ":" 
					+ (int) (cropX * 2) + ":"
					+ (int) (cropY * 2) + "";
		} else {
			cropFilter2 = "";
			scaleFilter2 = "scale=" + (videoSize / 2) + "x" + (videoSize / 2);
		}
		
		ffmpegArgs.add("-t");
		ffmpegArgs.add("00:00:15");
		ffmpegArgs.add("-filter_complex");
		// Negative box offsets with enlarged sizes hide the borders shared with neighbouring tiles
		ffmpegArgs.add(new StringBuilder()
		.append("nullsrc=size=")
		.append(videoSize)
		.append("x")
		.append(videoSize)
		.append("[base];[0:v]setpts=PTS-STARTPTS,").append(transpose[0]).append("scale=").append(videoSize / 2).append("x").append(videoSize / 2)
		.append(",drawbox=x=0:y=0:width=").append(videoSize / 2).append(":height=").append(videoSize / 2).append(":thickness=").append(thickness).append(":color=").append(color).append("@").append(alpha).append("[upperleft];")
		.append("[1:v]setpts=PTS-STARTPTS,").append(transpose[1]).append("scale=").append(videoSize / 2).append("x").append(videoSize / 2).append(",drawbox=x=0:y=").append(-thickness).append(":width=").append(videoSize / 2).append(":height=").append((thickness * 2 + videoSize) / 2).append(":thickness=").append(thickness).append(":color=").append(color).append("@").append(alpha).append("[lowerleft];")
		.append("[2:v]setpts=PTS-STARTPTS,").append(transpose[2]).append("scale=").append(videoSize / 2).append("x").append(videoSize).append(",drawbox=x=").append(-thickness).append(":y=0:width=").append((thickness * 2 + videoSize) / 2).append(":height=").append(videoSize).append(":thickness=").append(thickness).append(":color=").append(color).append("@").append(alpha).append("[upperright];")
		.append("[base][upperleft]overlay[tmp1];[tmp1][lowerleft]overlay=y=").append(videoSize / 2).append("[tmp2];[tmp2][upperright]overlay=x=").append(videoSize / 2)
		.append("").toString()
		);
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
	
	/**
	 * These hold the values of the most recently read ratio array and are overwritten for each
	 * input.
	 */
	public float cropX;
	
	public float cropY;

	public float cropZ;

	public float cropWidth;
	
	public float cropHeight;

	/** The arguments of the ffmpeg command.*/
	public LinkedList ffmpegArgs;
	
	/** The crop and scale filters of each input video */
	public String cropFilter0, cropFilter1, cropFilter2, cropFilter3, cropFilter4, scaleFilter0, scaleFilter1, scaleFilter2, scaleFilter3, scaleFilter4;

}
