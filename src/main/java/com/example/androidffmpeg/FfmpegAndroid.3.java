package com.example.androidffmpeg;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

/**
 * Builds ffmpeg argument lists that tile three or four inputs onto one videoDim x videoDim canvas.
 * Every build call overwrites the shared crop, filter and ffmpegArgs fields, and the list it
 * returns is the one now held in ffmpegArgs.
 */
public class FfmpegAndroid extends Activity {

	public float cropX;
	public float cropY;
	public float cropZ;
	public float cropWidth;
	public float cropHeight;

	public LinkedList<String> ffmpegArgs;

	public String cropFilter0;
	public String cropFilter1;
	public String cropFilter2;
	public String cropFilter3;
	public String scaleFilter0;
	public String scaleFilter1;
	public String scaleFilter2;
	public String scaleFilter3;

	/**
	 * Left input fills the full-height left half, and the right half is split into an upper
	 * two-thirds and a lower third. Each non-null cropParams needs at least five elements.
	 * mirroringCommands needs at least three entries, and each non-empty entry must end in a comma
	 * because it sits between "setpts=PTS-STARTPTS," and the crop or scale filter.
	 */
	public final List<String> buildThreeCornerCommand(int videoDim, String video1, String video2, String video3,
			float[] cropParams1, float[] cropParams2, float[] cropParams3, int thickness, String color, float alpha,
			String[] mirroringCommands, String outFilePath) {

		// Inits the ffmpeg argument list.
		ffmpegArgs = new LinkedList<String>();
		// Overwrites outFilePath without prompting.
		ffmpegArgs.add("-y");

		// Input file.
		ffmpegArgs.add("-i");
		ffmpegArgs.add(video1);

		// Sets crop and scaling parameters for the first input video.
		if (cropParams1 != null) {
			// Negative crop values are made positive.
			cropX = Math.abs(cropParams1[0]);
			cropY = Math.abs(cropParams1[1]);
			cropZ = Math.abs(cropParams1[2]);
			cropWidth = Math.abs(cropParams1[3]);
			cropHeight = Math.abs(cropParams1[4]);
			// The leading comma chains scale after the crop filter. The branch without crop drops
			// it so the chain stays valid.
			scaleFilter0 = ",scale=" + videoDim / 2 + "x" + videoDim;
			// Width and height are truncated, but x and y are doubled before truncation. For
			// example, {10.6, 5, 0, 300.9, 200} gives "crop=300:200:21:10".
			cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":"
					+ (int) (cropY * 2) + "";
		} else {
			// With no crop parameters the input is only scaled, which may change its aspect ratio.
			cropFilter0 = "";
			scaleFilter0 = "scale=" + videoDim / 2 + "x" + videoDim;
		}

		// Input file.
		ffmpegArgs.add("-i");
		ffmpegArgs.add(video2);

		// Sets crop and scaling parameters for the second input video.
		if (cropParams2 != null) {
			cropX = Math.abs(cropParams2[0]);
			cropY = Math.abs(cropParams2[1]);
			cropZ = Math.abs(cropParams2[2]);
			cropWidth = Math.abs(cropParams2[3]);
			cropHeight = Math.abs(cropParams2[4]);
			// Integer division truncates tile sizes. With videoDim 640 this tile is 320x426 and
			// the lower one 320x213, placed at y=426.
			scaleFilter1 = ",scale=" + videoDim / 2 + "x" + (2 * videoDim) / 3;
			cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":"
					+ (int) (cropY * 2) + "";
		} else {
			cropFilter1 = "";
			scaleFilter1 = "scale=" + videoDim / 2 + "x" + (2 * videoDim) / 3;
		}

		// Input file.
		ffmpegArgs.add("-i");
		ffmpegArgs.add(video3);

		// Sets crop and scaling parameters for the third input video.
		if (cropParams3 != null) {
			cropX = Math.abs(cropParams3[0]);
			cropY = Math.abs(cropParams3[1]);
			cropZ = Math.abs(cropParams3[2]);
			cropWidth = Math.abs(cropParams3[3]);
			cropHeight = Math.abs(cropParams3[4]);
			scaleFilter2 = ",scale=" + videoDim / 2 + "x" + videoDim / 3;
			cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":"
					+ (int) (cropY * 2) + "";
		} else {
			cropFilter2 = "";
			scaleFilter2 = "scale=" + videoDim / 2 + "x" + videoDim / 3;
		}

		// Output file duration.
		ffmpegArgs.add("-t");
		// Caps the output at 15 seconds regardless of input length.
		ffmpegArgs.add("00:00:15");

		// Adds the complex filter graph.
		ffmpegArgs.add("-filter_complex");
		// setpts resets each input to start at zero so the overlays stay in step. Overlays are
		// applied in order onto the nullsrc base, so later tiles draw over earlier ones. Boxes on
		// the right-hand tiles start at -thickness and are widened by thickness, which pushes
		// their left (and for the lower tile, top) edge off the frame. For example, with videoDim
		// 640 and thickness 4, x=-4 and width=324 leave only the right, top and bottom edges
		// visible. The shared edge therefore shows only the neighbouring tile's border.
		ffmpegArgs
				.add("nullsrc=size=" + videoDim + "x" + videoDim + "[base];" + "[0:v]setpts=PTS-STARTPTS,"
						+ mirroringCommands[0] + cropFilter0.toString() + scaleFilter0.toString()
						+ ",drawbox=x=0:y=0:width=" + videoDim / 2 + ":height=" + videoDim + ":thickness="
						+ thickness + ":" + "color=" + color + "@" + alpha + "[upperleft];" + "[1:v]setpts=PTS-STARTPTS,"
						+ mirroringCommands[1] + cropFilter1.toString() + scaleFilter1.toString()
						+ ",drawbox=x=" + -thickness + ":y=0:width=" + (thickness * 2 + videoDim) / 2 + ":height="
						+ (2 * videoDim) / 3 + ":thickness=" + thickness + ":" + "color=" + color + "@" + alpha
						+ "[upperright];" + "[2:v]setpts=PTS-STARTPTS," + mirroringCommands[2] + cropFilter2.toString()
						+ scaleFilter2.toString() + ",drawbox=x=" + -thickness + ":y=" + -thickness + ":width="
						+ (thickness * 2 + videoDim) / 2 + ":height=" + (thickness * 3 + videoDim) / 3 + ":thickness="
						+ thickness + ":" + "color=" + color + "@" + alpha + "[lowerright];"
						+ "[base][upperleft]overlay[tmp1];" + "[tmp1][upperright]overlay=x=" + videoDim / 2
						+ "[tmp2];" + "[tmp2][lowerright]overlay=x=" + videoDim / 2 + ":y=" + (2 * videoDim) / 3 + "");

		// Output file parameters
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
		// Allows encoders ffmpeg marks as experimental.
		ffmpegArgs.add("-2");
		ffmpegArgs.add(outFilePath);

		return ffmpegArgs;
	}

	/**
	 * Stacks four full-width rows, each videoDim x videoDim/4. The same cropParams and
	 * mirroringCommands rules apply, with four of each.
	 */
	public final List<String> buildFourRowCommand(int videoDim, String video1, String video2, String video3,
			String video4, float[] cropParams1, float[] cropParams2, float[] cropParams3, float[] cropParams4,
			int thickness, String color, float alpha, String[] mirroringCommands, String outFilePath) {

		// Inits the ffmpeg argument list.
		ffmpegArgs = new LinkedList<String>();
		ffmpegArgs.add("-y");

		// Input file.
		ffmpegArgs.add("-i");
		ffmpegArgs.add(video1);

		// Sets crop and scaling parameters for the first input video.
		if (cropParams1 != null) {
			cropX = Math.abs(cropParams1[0]);
			cropY = Math.abs(cropParams1[1]);
			cropZ = Math.abs(cropParams1[2]);
			cropWidth = Math.abs(cropParams1[3]);
			cropHeight = Math.abs(cropParams1[4]);
			scaleFilter0 = ",scale=" + videoDim + "x" + videoDim / 4;
			cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":"
					+ (int) (cropY * 2) + "";
		} else {
			cropFilter0 = "";
			scaleFilter0 = "scale=" + videoDim + "x" + videoDim / 4;
		}

		// Input file.
		ffmpegArgs.add("-i");
		ffmpegArgs.add(video2);

		// Sets crop and scaling parameters for the second input video.
		if (cropParams2 != null) {
			cropX = Math.abs(cropParams2[0]);
			cropY = Math.abs(cropParams2[1]);
			cropZ = Math.abs(cropParams2[2]);
			cropWidth = Math.abs(cropParams2[3]);
			cropHeight = Math.abs(cropParams2[4]);
			scaleFilter1 = ",scale=" + videoDim + "x" + videoDim / 4;
			cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":"
					+ (int) (cropY * 2) + "";
		} else {
			cropFilter1 = "";
			scaleFilter1 = "scale=" + videoDim + "x" + videoDim / 4;
		}

		// Input file.
		ffmpegArgs.add("-i");
		ffmpegArgs.add(video3);

		// Sets crop and scaling parameters for the third input video.
		if (cropParams3 != null) {
			cropX = Math.abs(cropParams3[0]);
			cropY = Math.abs(cropParams3[1]);
			cropZ = Math.abs(cropParams3[2]);
			cropWidth = Math.abs(cropParams3[3]);
			cropHeight = Math.abs(cropParams3[4]);
			scaleFilter2 = ",scale=" + videoDim + "x" + videoDim / 4;
			cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":"
					+ (int) (cropY * 2) + "";
		} else {
			cropFilter2 = "";
			scaleFilter2 = "scale=" + videoDim + "x" + videoDim / 4;
		}

		// Input file.
		ffmpegArgs.add("-i");
		ffmpegArgs.add(video4);

		// Sets crop and scaling parameters for the fourth input video.
		if (cropParams4 != null) {
			cropX = Math.abs(cropParams4[0]);
			cropY = Math.abs(cropParams4[1]);
			cropZ = Math.abs(cropParams4[2]);
			cropWidth = Math.abs(cropParams4[3]);
			cropHeight = Math.abs(cropParams4[4]);
			scaleFilter3 = ",scale=" + videoDim + "x" + videoDim / 4;
			cropFilter3 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":"
					+ (int) (cropY * 2) + "";
		} else {
			cropFilter3 = "";
			scaleFilter3 = "scale=" + videoDim + "x" + videoDim / 4;
		}

		// Output file duration.
		ffmpegArgs.add("-t");
		ffmpegArgs.add("00:00:15");

		// Adds the complex filter graph.
		ffmpegArgs.add("-filter_complex");
		// Rows after the first shift their box up by thickness and make it taller by thickness, so
		// their top edge falls outside the tile. For example, with videoDim 640 and thickness 4,
		// y=-4 and height=164. Rows are overlaid at y = 0, 160, 320 and 480 for videoDim 640.
		ffmpegArgs
				.add("nullsrc=size=" + videoDim + "x" + videoDim + "[base];" + "[0:v]setpts=PTS-STARTPTS,"
						+ mirroringCommands[0] + cropFilter0.toString() + scaleFilter0.toString()
						+ ",drawbox=x=0:y=0:width=" + videoDim + ":height=" + videoDim / 4 + ":thickness=" + thickness
						+ ":color=" + color + "@" + alpha + "[upperleft];"
						+ "[1:v]setpts=PTS-STARTPTS," + mirroringCommands[1] + cropFilter1.toString()
						+ scaleFilter1.toString() + ",drawbox=x=0:y=" + -thickness
						+ ":width=" + videoDim + ":height=" + (thickness * 4 + videoDim) / 4 + ":thickness=" + thickness
						+ ":color=" + color + "@" + alpha + "[upperright];"
						+ "[2:v]setpts=PTS-STARTPTS," + mirroringCommands[2] + cropFilter2.toString()
						+ scaleFilter2.toString() + ",drawbox=x=0:y=" + -thickness + ":width=" + videoDim
						+ ":height=" + (thickness * 4 + videoDim) / 4 + ":thickness=" + thickness + ":color=" + color
						+ "@" + alpha + "[lowerleft];" + "[3:v]setpts=PTS-STARTPTS," + mirroringCommands[3]
						+ cropFilter3.toString() + scaleFilter3.toString() + ",drawbox=x=0:y=" + -thickness + ":width="
						+ videoDim + ":height=" + (thickness * 4 + videoDim) / 4 + ":thickness=" + thickness + ":color="
						+ color + "@" + alpha + "[lowerright];" + "[base][upperleft]overlay[tmp1];"
						+ "[tmp1][upperright]overlay=y=" + videoDim / 4 + "[tmp2];" + "[tmp2][lowerleft]overlay=y="
						+ (2 * videoDim) / 4 + "[tmp3];" + "[tmp3][lowerright]overlay=y=" + (3 * videoDim) / 4 + "");

		// Output file parameters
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
		ffmpegArgs.add(outFilePath);

		return ffmpegArgs;
	}

	/**
	 * Left column holds an upper third and a lower two-thirds tile, and the right half is one
	 * full-height tile. Each input is still scaled before boxing.
	 */
	public final List<String> buildThreeStackedCommand(int videoDim, String video1, String video2, String video3,
			float[] cropParams1, float[] cropParams2, float[] cropParams3, int thickness, String color, float alpha,
			String[] mirroringCommands, String outFilePath) {

		// Inits the ffmpeg argument list.
		ffmpegArgs = new LinkedList<String>();
		ffmpegArgs.add("-y");

		// Input file.
		ffmpegArgs.add("-i");
		ffmpegArgs.add(video1);

		// Sets crop and scaling parameters for the first input video.
		if (cropParams1 != null) {
			cropX = Math.abs(cropParams1[0]);
			cropY = Math.abs(cropParams1[1]);
			cropZ = Math.abs(cropParams1[2]);
			cropWidth = Math.abs(cropParams1[3]);
			cropHeight = Math.abs(cropParams1[4]);
			scaleFilter0 = ",scale=" + videoDim / 2 + "x" + videoDim / 3;
			cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":"
					+ (int) (cropY * 2) + "";
		} else {
			cropFilter0 = "";
			scaleFilter0 = "scale=" + videoDim / 2 + "x" + videoDim / 3;
		}

		// Input file.
		ffmpegArgs.add("-i");
		ffmpegArgs.add(video2);

		// Sets crop and scaling parameters for the second input video.
		if (cropParams2 != null) {
			cropX = Math.abs(cropParams2[0]);
			cropY = Math.abs(cropParams2[1]);
			cropZ = Math.abs(cropParams2[2]);
			cropWidth = Math.abs(cropParams2[3]);
			cropHeight = Math.abs(cropParams2[4]);
			scaleFilter1 = ",scale=" + videoDim / 2 + "x" + (2 * videoDim) / 3;
			cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":"
					+ (int) (cropY * 2) + "";
		} else {
			cropFilter1 = "";
			scaleFilter1 = "scale=" + videoDim / 2 + "x" + (2 * videoDim) / 3;
		}

		// Input file.
		ffmpegArgs.add("-i");
		ffmpegArgs.add(video3);

		// Sets crop and scaling parameters for the third input video.
		if (cropParams3 != null) {
			cropX = Math.abs(cropParams3[0]);
			cropY = Math.abs(cropParams3[1]);
			cropZ = Math.abs(cropParams3[2]);
			cropWidth = Math.abs(cropParams3[3]);
			cropHeight = Math.abs(cropParams3[4]);
			scaleFilter2 = ",scale=" + videoDim / 2 + "x" + videoDim;
			cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":"
					+ (int) (cropY * 2) + "";
		} else {
			cropFilter2 = "";
			scaleFilter2 = "scale=" + videoDim / 2 + "x" + videoDim;
		}

		// Output file duration.
		ffmpegArgs.add("-t");
		ffmpegArgs.add("00:00:15");

		// Adds the complex filter graph.
		ffmpegArgs.add("-filter_complex");
		// The lower-left box hides its top edge and the right box hides its left edge, the same
		// way the other layouts do. For example, with videoDim 640 and thickness 4, the lower-left
		// height is (1280+12)/3 = 430. The right tile is overlaid last at x=videoDim/2.
		ffmpegArgs
				.add("nullsrc=size=" + videoDim + "x" + videoDim + "[base];" + "[0:v]setpts=PTS-STARTPTS,"
						+ mirroringCommands[0] + cropFilter0.toString() + scaleFilter0.toString()
						+ ",drawbox=x=0:y=0:width=" + videoDim / 2 + ":height=" + videoDim / 3 + ":thickness="
						+ thickness + ":" + "color=" + color + "@" + alpha + "[upperleft];"
						+ "[1:v]setpts=PTS-STARTPTS," + mirroringCommands[1] + cropFilter1.toString()
						+ scaleFilter1.toString() + ",drawbox=x=0:y=" + -thickness + ":width=" + videoDim / 2
						+ ":height=" + (2 * videoDim + 3 * thickness) / 3 + ":thickness=" + thickness + ":color="
						+ color + "@" + alpha + "[lowerleft];" + "[2:v]setpts=PTS-STARTPTS,"
						+ mirroringCommands[2] + cropFilter2.toString() + scaleFilter2.toString()
						+ ",drawbox=x=" + -thickness + ":y=0:width=" + (videoDim + 2 * thickness) / 2 + ":height="
						+ videoDim + ":thickness=" + thickness + ":color=" + color + "@" + alpha + "[upperright];"
						+ "[base][upperleft]overlay[tmp1];" + "[tmp1][lowerleft]overlay=y=" + videoDim / 3
						+ "[tmp2];" + "[tmp2][upperright]overlay=x=" + videoDim / 2 + "");

		// Output file parameters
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
		ffmpegArgs.add(outFilePath);

		return ffmpegArgs;
	}

	/**
	 * Top half is one full-width tile, and the bottom half is split into three columns of
	 * videoDim/3. Needs four mirroringCommands entries, each following the comma rule above.
	 */
	public final List<String> buildFourColumnCommand(int videoDim, String video1, String video2, String video3,
			String video4, float[] cropParams1, float[] cropParams2, float[] cropParams3, float[] cropParams4,
			int thickness, String color, float alpha, String[] mirroringCommands, String outFilePath) {

		// Inits the ffmpeg argument list.
		ffmpegArgs = new LinkedList<String>();
		ffmpegArgs.add("-y");

		// Input file.
		ffmpegArgs.add("-i");
		ffmpegArgs.add(video1);

		// Sets crop and scaling parameters for the first input video.
		if (cropParams1 != null) {
			cropX = Math.abs(cropParams1[0]);
			cropY = Math.abs(cropParams1[1]);
			cropZ = Math.abs(cropParams1[2]);
			cropWidth = Math.abs(cropParams1[3]);
			cropHeight = Math.abs(cropParams1[4]);
			scaleFilter0 = ",scale=" + videoDim + "x" + videoDim / 2;
			cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":"
					+ (int) (cropY * 2) + "";
		} else {
			cropFilter0 = "";
			scaleFilter0 = "scale=" + videoDim + "x" + videoDim / 2;
		}

		// Input file.
		ffmpegArgs.add("-i");
		ffmpegArgs.add(video2);

		// Sets crop and scaling parameters for the second input video.
		if (cropParams2 != null) {
			cropX = Math.abs(cropParams2[0]);
			cropY = Math.abs(cropParams2[1]);
			cropZ = Math.abs(cropParams2[2]);
			cropWidth = Math.abs(cropParams2[3]);
			cropHeight = Math.abs(cropParams2[4]);
			// Column width is truncated. With videoDim 640 each bottom tile is 213 wide and the
			// columns start at x = 0, 213 and 426.
			scaleFilter1 = ",scale=" + videoDim / 3 + "x" + videoDim / 2;
			cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":"
					+ (int) (cropY * 2) + "";
		} else {
			cropFilter1 = "";
			scaleFilter1 = "scale=" + videoDim / 3 + "x" + videoDim / 2;
		}

		// Input file.
		ffmpegArgs.add("-i");
		ffmpegArgs.add(video3);

		// Sets crop and scaling parameters for the third input video.
		if (cropParams3 != null) {
			cropX = Math.abs(cropParams3[0]);
			cropY = Math.abs(cropParams3[1]);
			cropZ = Math.abs(cropParams3[2]);
			cropWidth = Math.abs(cropParams3[3]);
			cropHeight = Math.abs(cropParams3[4]);
			scaleFilter2 = ",scale=" + videoDim / 3 + "x" + videoDim / 2;
			cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":"
					+ (int) (cropY * 2) + "";
		} else {
			cropFilter2 = "";
			scaleFilter2 = "scale=" + videoDim / 3 + "x" + videoDim / 2;
		}

		// Input file.
		ffmpegArgs.add("-i");
		ffmpegArgs.add(video4);

		// Sets crop and scaling parameters for the fourth input video.
		if (cropParams4 != null) {
			cropX = Math.abs(cropParams4[0]);
			cropY = Math.abs(cropParams4[1]);
			cropZ = Math.abs(cropParams4[2]);
			cropWidth = Math.abs(cropParams4[3]);
			cropHeight = Math.abs(cropParams4[4]);
			scaleFilter3 = ",scale=" + videoDim / 3 + "x" + videoDim / 2;
			cropFilter3 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":"
					+ (int) (cropY * 2) + "";
		} else {
			cropFilter3 = "";
			scaleFilter3 = "scale=" + videoDim / 3 + "x" + videoDim / 2;
		}

		// Output file duration.
		ffmpegArgs.add("-t");
		ffmpegArgs.add("00:00:15");

		// Adds the complex filter graph.
		ffmpegArgs.add("-filter_complex");
		// The bottom-left box hides only its top edge, while the two right-hand columns also hide
		// their left edge, so each shared edge shows a single border. For example, with videoDim
		// 640 and thickness 4, the right-hand boxes are (12+640)/3 = 217 wide and (8+640)/2 = 324
		// high.
		ffmpegArgs
				.add("nullsrc=size=" + videoDim + "x" + videoDim + "[base];" + "[0:v]setpts=PTS-STARTPTS,"
						+ mirroringCommands[0] + cropFilter0.toString() + scaleFilter0.toString()
						+ ",drawbox=x=0:y=0:width=" + videoDim + ":height=" + videoDim / 2 + ":thickness=" + thickness
						+ ":color=" + color + "@" + alpha + "[upperleft];"
						+ "[1:v]setpts=PTS-STARTPTS," + mirroringCommands[1] + cropFilter1.toString()
						+ scaleFilter1.toString() + ",drawbox=x=0:y=" + -thickness + ":width=" + videoDim / 3
						+ ":height=" + (thickness * 2 + videoDim) / 2 + ":thickness=" + thickness + ":" + "color="
						+ color + "@" + alpha + "[upperright];" + "[2:v]setpts=PTS-STARTPTS,"
						+ mirroringCommands[2] + cropFilter2.toString() + scaleFilter2.toString()
						+ ",drawbox=x=" + -thickness + ":y=" + -thickness + ":width=" + (thickness * 3 + videoDim) / 3
						+ ":height=" + (thickness * 2 + videoDim) / 2 + ":thickness=" + thickness + ":color=" + color
						+ "@" + alpha + "[lowerleft];" + "[3:v]setpts=PTS-STARTPTS," + mirroringCommands[3]
						+ cropFilter3.toString() + scaleFilter3.toString() + ",drawbox=x=" + -thickness
						+ ":y=" + -thickness + ":width=" + (thickness * 3 + videoDim) / 3 + ":height="
						+ (thickness * 2 + videoDim) / 2 + ":thickness=" + thickness + ":color=" + color + "@" + alpha
						+ "[lowerright];"
						+ "[base][upperleft]overlay[tmp1];" + "[tmp1][upperright]overlay=y=" + videoDim / 2
						+ "[tmp2];" + "[tmp2][lowerleft]overlay=x=" + videoDim / 3 + ":y=" + videoDim / 2 + "[tmp3];"
						+ "[tmp3][lowerright]overlay=x=" + (2 * videoDim) / 3 + ":y=" + videoDim / 2 + "");

		// Output file parameters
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
		ffmpegArgs.add(outFilePath);

		return ffmpegArgs;
	}

}
