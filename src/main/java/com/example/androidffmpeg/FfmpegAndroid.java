package com.example.androidffmpeg;

import android.app.Activity;

import androidx.activity.result.c;

import java.util.LinkedList;
import java.util.List;

import util.PathUtils;

/** Activity that builds FFmpeg command lines which combine several input videos into one tiled output. */
public class FfmpegAndroid extends Activity {
    /**
     * Scratch values shared by every build method. Each tile with coordinates overwrites them in
     * turn, so after a call they hold the last such tile's numbers, or older ones if no tile had
     * coordinates.
     */
    public float CropX;
    public float CropY;
    public float CropZ;
    public float CropWidth;
    public float CropHeight;
    public LinkedList ffmpeg_args;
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
     * Formats seconds as HH:MM:SS. 3725 gives 3725/3600 = 1 hour, 125/60 = 2 minutes and 5
     * seconds, so "01:02:05". Hours past 99 print with three or more digits.
     */
    public static String formatDuration(int seconds) {
        return padTwoDigits(seconds / 3600) + ":" +
                padTwoDigits(seconds % 3600 / 60) + ":" +
                padTwoDigits(seconds % 60);
    }

    /**
     * Adds a "0" when part/10 is 0, so 7 gives "07", 42 gives "42" and 100 gives "100". Java
     * division truncates toward zero, so -5 also gets the prefix and gives "0-5".
     */
    public static String padTwoDigits(int part) {
        String result = "00";

        if(part == 0) {            result = "00";        }
        else if(part / 10 == 0){ result = "0" + part;        }
        else {            result = String.valueOf(part);        }

        return result;
    }

    /**
     * Builds arguments for three inputs on a tile_size square canvas. [upperleft] sits at the
     * origin, [lowerleft] at y=tile_size*2/3 and [upperright] at x=tile_width. A null coordinate
     * array means that tile is scaled without cropping. The returned list is the same object left
     * in ffmpeg_args.
     */
    public final List<String> buildThreeInputCommand(int tile_size, String inputPath1, String inputPath2, String inputPath3, float[] coordFirstTile, float[] coordSecondTile, float[] coordThirdTile, int border_thickness, String border_color, float border_opacity, String[] tile_filters, String outputPath) {
        ffmpeg_args = new LinkedList();
        // -y lets ffmpeg overwrite an existing output without asking, since nothing here can
        // answer a prompt. The order of the -i arguments fixes the [0:v], [1:v] and later labels
        // used in the filter graph.
        ffmpeg_args.add("-y");
        ffmpeg_args.add("-i");
        ffmpeg_args.add(inputPath1);
        if(coordFirstTile != null) {
            // Math.abs discards any sign. Indices 0 to 4 need an array of at least five elements,
            // or an ArrayIndexOutOfBoundsException is thrown. CropZ is stored for every tile, but
            // only the second tile of buildThreeInputCommand reads it.
            CropX = Math.abs(coordFirstTile[0]);
            CropY = Math.abs(coordFirstTile[1]);
            CropZ = Math.abs(coordFirstTile[2]);
            CropWidth = Math.abs(coordFirstTile[3]);
            CropHeight = Math.abs(coordFirstTile[4]);
            //tile 0
            //tile scale
            StringBuilder scale_builder = new StringBuilder(",scale=");
            // With a crop, the scale follows it in the same chain, hence the leading comma.
            // Without one the chain starts at scale, so the else branch drops the comma and no
            // ",," reaches the graph.
            scaleFilter0 = scale_builder.append(PathUtils.appendScaledDimensions(tile_size, 2, scale_builder, "x", tile_size, 2, 3)).toString();

            //tile crop
            int output_cropped_width1 = (int)this.CropWidth;
            int output_cropped_height1 = (int)this.CropHeight;
            // Offsets are doubled while width and height are not, and the int cast truncates.
            // x=50.7 gives 101 and width 199.9 gives 199, producing for example
            // "crop=199:150:101:60".
            int output_cropped_x1 = (int)(CropX *2 );
            int output_cropped_y1 = (int)(CropY *2) ;
            cropFilter0 = "crop="+output_cropped_width1+":"+output_cropped_height1+":"+output_cropped_x1+":"+output_cropped_y1+"";


        }
        else
        {
            cropFilter0= ""; //when no crop, default is blank string

            //tile scale
            StringBuilder scale_builder = new StringBuilder("scale=");
            scaleFilter0 = scale_builder.append(PathUtils.appendScaledDimensions(tile_size, 2, scale_builder, "x", tile_size, 2, 3)).toString();
        }
        //
        ffmpeg_args.add("-i");
        ffmpeg_args.add(inputPath2);
        if(coordSecondTile != null) {
            CropX = Math.abs(coordSecondTile[0]);
            CropY = Math.abs(coordSecondTile[1]);
            CropZ = Math.abs(coordSecondTile[2]);
            CropWidth = Math.abs(coordSecondTile[3]);
            CropHeight = Math.abs(coordSecondTile[4]);
            //tile 1
            //tile scale
            StringBuilder scale_builder = new StringBuilder(",scale=");
            scaleFilter1 = scale_builder.append(PathUtils.appendDimensions(tile_size, 2, scale_builder, "x", tile_size, 3)).toString();
            //tile crop, offset scaled down by the zoom factor
            int output_cropped_width1 = (int) (this.CropWidth/2);
            int output_cropped_height1 = (int)(this.CropHeight/3);
            // A zero CropZ divides by zero in float arithmetic. A nonzero offset then gives
            // Infinity, which the int cast turns into Integer.MAX_VALUE, and 0/0 gives NaN, which
            // casts to 0. Otherwise x=60 and z=2 give an offset of 30.
            int output_cropped_x1 = (int) (CropX /CropZ );
            int output_cropped_y1 = (int)(CropY/CropZ) ;
            cropFilter1 = "crop="+output_cropped_width1+":"+output_cropped_height1+":"+output_cropped_x1+":"+output_cropped_y1+"";

        }
        else
        {   cropFilter1= ""; //when no crop, default is blank string

            //tile 1
            //tile scale
            StringBuilder scale_builder = new StringBuilder("scale=");
            scaleFilter1 = scale_builder.append(PathUtils.appendDimensions(tile_size, 2, scale_builder, "x", tile_size, 3)).toString();
        }

        //
        ffmpeg_args.add("-i");
        ffmpeg_args.add(inputPath3);
        if(coordThirdTile!=null) {
            CropX = Math.abs(coordThirdTile[0]);
            CropY = Math.abs(coordThirdTile[1]);
            CropZ = Math.abs(coordThirdTile[2]);
            CropWidth = Math.abs(coordThirdTile[3]);
            CropHeight = Math.abs(coordThirdTile[4]);
            //tile 2
            //tile scale
            scaleFilter2 = c.p(tile_size, 2, new StringBuilder(",scale="), "x", tile_size);
            //tile crop
            int output_cropped_width1 = (int)this.CropWidth;
            int output_cropped_height1 = (int)this.CropHeight;
            int output_cropped_x1 = (int)(2*CropX);
            int output_cropped_y1 = (int)(2*CropY) ;
            cropFilter2 = "crop="+output_cropped_width1+":"+output_cropped_height1+":"+output_cropped_x1+":"+output_cropped_y1+"";

        }
        else{
            cropFilter2= ""; //when no crop, default is blank string
            //tile 2
            scaleFilter2 = c.p(tile_size, 2, new StringBuilder("scale="), "x", tile_size);}


        // Placed after the last -i, -t acts as an output option and caps the result at 15 seconds.
        // Placed before an -i, it would limit only that input. The value has the HH:MM:SS form
        // formatDuration gives.
        ffmpeg_args.add("-t");
        ffmpeg_args.add("00:00:15");
        ffmpeg_args.add("-filter_complex");

        // filter graph: every input is cropped, scaled, framed with a border and overlaid on a blank base
        StringBuilder filter = c.s("nullsrc=size=", tile_size, "x", tile_size, "[base];[0:v]setpts=PTS-STARTPTS,");
        // Each entry is pasted between "setpts=PTS-STARTPTS," and the crop or scale text, so it
        // must be empty or end in a comma. "hflip" alone would run straight into "crop=" or
        // "scale=". The array needs at least three entries here.
        filter.append(tile_filters[0]);
        filter.append(cropFilter0);
        // tile_width is reused below as an overlay x offset, so the first tile's box and the tiles
        // placed beside it share one value.
        int tile_width = PathUtils.appendTileWidth(filter, scaleFilter0, ",drawbox=x=0:y=0:width=", tile_size, 2);
        filter.append(":height=");
        // Integer division, so 720 gives 480 and 100 gives 66. The same value is the first tile's
        // box height and the overlay y of [lowerleft], so the left column splits at one point.
        int lower_y = tile_size * 2 / 3;
        filter.append(lower_y);
        filter.append(":thickness=");
        filter.append(border_thickness);
        filter.append(":color=");
        filter.append(border_color);
        filter.append("@");
        filter.append(border_opacity);
        filter.append("[upperleft];[1:v]setpts=PTS-STARTPTS,");
        filter.append(tile_filters[1]);
        filter.append(cropFilter1);
        filter.append(scaleFilter1);
        filter.append(",drawbox=x=0:y=");
        // drawbox at x=-thickness moves the box's left edge off the frame, so only its other edges
        // show. A thickness of 4 gives x=-4.
        int border_offset = -border_thickness;
        c.y(filter, PathUtils.appendBoxSize(filter, border_offset, ":width=", tile_width, ":height=", border_thickness, 3, tile_size, 3), ":thickness=", border_thickness, ":color=");
        PathUtils.appendColor(filter, border_color, "@", border_opacity, "[lowerleft];[2:v]setpts=PTS-STARTPTS,");
        filter.append(tile_filters[2]);
        filter.append(cropFilter2);
        filter.append(scaleFilter2);
        filter.append(",drawbox=x=");
        filter.append(border_offset);
        filter.append(":y=0:width=");
        // Widening the box by the thickness makes up for the negative x. Thickness 4 and size 720
        // give (8+720)/2 = 364, which is 360 plus 4.
        c.y(filter, (border_thickness * 2 + tile_size) / 2, ":height=", tile_size, ":thickness=");
        c.z(filter, border_thickness, ":color=", border_color, "@");
        c.A(filter.append(border_opacity).append("[upperright];[base][upperleft]overlay[tmp1];[tmp1][lowerleft]overlay=y=")
                .append(lower_y).append("[tmp2];[tmp2][upperright]overlay=x="), tile_width, "", ffmpeg_args);

        // Video goes to H.264 with the fastest preset, and audio is set to 44.1 kHz stereo at 128
        // kbit/s. "-strict -2" lets ffmpeg use encoders it marks as experimental. The output path
        // must stay the last argument.
        ffmpeg_args.add("-c:v");
        ffmpeg_args.add("libx264");
        ffmpeg_args.add("-preset");
        ffmpeg_args.add("ultrafast");
        ffmpeg_args.add("-ar");
        ffmpeg_args.add("44100");
        ffmpeg_args.add("-ac");
        ffmpeg_args.add("2");
        ffmpeg_args.add("-ab");
        ffmpeg_args.add("128k");
        ffmpeg_args.add("-strict");
        ffmpeg_args.add("-2");
        ffmpeg_args.add(outputPath);
        return ffmpeg_args;
    }

    /**
     * Builds arguments for four inputs. [upperleft] sits at the origin and [upperright] at
     * x=tile_width. [lowerleft] sits at x=tile_width, y=tile_size/3. A null coordinate array skips
     * the crop for that tile, and the returned list is the one left in ffmpeg_args.
     */
    public final List<String> buildFourInputCommand(int tile_size, String inputPath1, String inputPath2, String inputPath3, String inputPath4, float[] coordFirstTile, float[] coordSecondTile, float[] coordThirdTile, float[] coordFourthTile, int border_thickness, String border_color, float border_opacity, String[] tile_filters, String outputPath) {
        ffmpeg_args = new LinkedList();
        ffmpeg_args.add("-y");
        ffmpeg_args.add("-i");
        ffmpeg_args.add(inputPath1);
        if(coordFirstTile != null) {
            CropX = Math.abs(coordFirstTile[0]);
            CropY = Math.abs(coordFirstTile[1]);
            CropZ = Math.abs(coordFirstTile[2]);
            CropWidth = Math.abs(coordFirstTile[3]);
            CropHeight = Math.abs(coordFirstTile[4]);
            //tile 0
            //tile scale
            scaleFilter0 = c.p(tile_size, 2, new StringBuilder(",scale="), "x", tile_size);
            //tile crop
            int output_cropped_width1 = (int)this.CropWidth;
            int output_cropped_height1 = (int)this.CropHeight;
            int output_cropped_x1 = (int)(CropX *2 );
            int output_cropped_y1 = (int)(CropY *2) ;
            cropFilter0 = "crop="+output_cropped_width1+":"+output_cropped_height1+":"+output_cropped_x1+":"+output_cropped_y1+"";

        }
        else
        {
            cropFilter0= ""; //when no crop, default is blank string

            //tile scale
            scaleFilter0 = c.p(tile_size, 2, new StringBuilder("scale="), "x", tile_size);}
        //
        ffmpeg_args.add("-i");
        ffmpeg_args.add(inputPath2);
        if(coordSecondTile != null) {
            CropX = Math.abs(coordSecondTile[0]);
            CropY = Math.abs(coordSecondTile[1]);
            CropZ = Math.abs(coordSecondTile[2]);
            CropWidth = Math.abs(coordSecondTile[3]);
            CropHeight = Math.abs(coordSecondTile[4]);
            //tile 1
            //tile scale
            StringBuilder scale_builder = new StringBuilder(",scale=");
            scaleFilter1 = scale_builder.append(PathUtils.appendDimensions(tile_size, 2, scale_builder, "x", tile_size, 3)).toString();
            //tile crop
            int output_cropped_width1 = (int) this.CropWidth;
            int output_cropped_height1 = (int)(this.CropHeight);
            int output_cropped_x1 = (int) (2*CropX );
            int output_cropped_y1 = (int)(2*CropY) ;
            cropFilter1 = "crop="+output_cropped_width1+":"+output_cropped_height1+":"+output_cropped_x1+":"+output_cropped_y1+"";

        }
        else
        {   cropFilter1= ""; //when no crop, default is blank string

            //tile 1
            //tile scale
            StringBuilder scale_builder = new StringBuilder("scale=");
            scaleFilter1 = scale_builder.append(PathUtils.appendDimensions(tile_size, 2, scale_builder, "x", tile_size, 3)).toString();}
        //
        ffmpeg_args.add("-i");
        ffmpeg_args.add(inputPath3);
        if(coordThirdTile!=null) {
            CropX = Math.abs(coordThirdTile[0]);
            CropY = Math.abs(coordThirdTile[1]);
            CropZ = Math.abs(coordThirdTile[2]);
            CropWidth = Math.abs(coordThirdTile[3]);
            CropHeight = Math.abs(coordThirdTile[4]);
            //tile 2
            //tile scale
            StringBuilder scale_builder = new StringBuilder(",scale=");
            scaleFilter2 = scale_builder.append(PathUtils.appendDimensions(tile_size, 2, scale_builder, "x", tile_size, 3)).toString();
            //tile crop
            int output_cropped_width1 = (int)this.CropWidth;
            int output_cropped_height1 = (int)this.CropHeight;
            int output_cropped_x1 = (int) (2*CropX);
            int output_cropped_y1 = (int)(2*CropY) ;
            cropFilter2 = "crop="+output_cropped_width1+":"+output_cropped_height1+":"+output_cropped_x1+":"+output_cropped_y1+"";
        }
        else
        {   cropFilter2= ""; //when no crop, default is blank string

            //tile 2
            StringBuilder scale_builder = new StringBuilder("scale=");
            scaleFilter2 = scale_builder.append(PathUtils.appendDimensions(tile_size, 2, scale_builder, "x", tile_size, 3)).toString();}
        //
        ffmpeg_args.add("-i");
        ffmpeg_args.add(inputPath4);
        if(coordFourthTile!=null) {
            CropX = Math.abs(coordFourthTile[0]);
            CropY = Math.abs(coordFourthTile[1]);
            CropZ = Math.abs(coordFourthTile[2]);
            CropWidth = Math.abs(coordFourthTile[3]);
            CropHeight = Math.abs(coordFourthTile[4]);
            //tile 3
            //tile scale
            StringBuilder scale_builder = new StringBuilder(",scale=");
            scaleFilter3 = scale_builder.append(PathUtils.appendDimensions(tile_size, 2, scale_builder, "x", tile_size, 3)).toString();
            //tile crop
            int output_cropped_width1 = (int)this.CropWidth;
            int output_cropped_height1 = (int)this.CropHeight;
            int output_cropped_x1 = (int)(2*CropX);
            int output_cropped_y1 = (int)(2*CropY) ;
            cropFilter3 = "crop="+output_cropped_width1+":"+output_cropped_height1+":"+output_cropped_x1+":"+output_cropped_y1+"";

        }
        else
        {   cropFilter3= ""; //when no crop, default is blank string

            //tile 3
            StringBuilder scale_builder = new StringBuilder("scale=");
            scaleFilter3 = scale_builder.append(PathUtils.appendDimensions(tile_size, 2, scale_builder, "x", tile_size, 3)).toString();}

        ffmpeg_args.add("-t");
        ffmpeg_args.add("00:00:15");
        ffmpeg_args.add("-filter_complex");

        // filter graph: every input is cropped, scaled, framed with a border and overlaid on a blank base
        StringBuilder filter = c.s("nullsrc=size=", tile_size, "x", tile_size, "[base];[0:v]setpts=PTS-STARTPTS,");
        // Each entry must be empty or end in a comma, as it runs straight into the crop or scale
        // text. This method reads four entries.
        filter.append(tile_filters[0]);
        filter.append(cropFilter0);
        int tile_width = PathUtils.appendTileWidth(filter, scaleFilter0, ",drawbox=x=0:y=0:width=", tile_size, 2);
        PathUtils.appendFields(filter, ":height=", tile_size, ":thickness=", border_thickness);
        filter.append(":color=");
        filter.append(border_color);
        filter.append("@");
        filter.append(border_opacity);
        filter.append("[upperleft];[1:v]setpts=PTS-STARTPTS,");
        filter.append(tile_filters[1]);
        filter.append(cropFilter1);
        filter.append(scaleFilter1);
        filter.append(",drawbox=x=");
        int border_offset = -border_thickness;
        int box_width = PathUtils.appendBoxWidth(filter, border_offset, ":y=0:width=", border_thickness, 2, tile_size, 2);
        filter.append(box_width);
        filter.append(":height=");
        // third is both the upper-right box height and the overlay y of [lowerleft], so 720 gives
        // 240 and that tile starts where the box ends.
        int third = tile_size / 3;
        filter.append(third);
        filter.append(":thickness=");
        filter.append(border_thickness);
        filter.append(":color=");
        filter.append(border_color);
        filter.append("@");
        filter.append(border_opacity);
        filter.append("[upperright];[2:v]setpts=PTS-STARTPTS,");
        filter.append(tile_filters[2]);
        filter.append(cropFilter2);
        PathUtils.appendFilterOffset(filter, scaleFilter2, ",drawbox=x=", border_offset, ":y=");
        int box_height = PathUtils.appendBoxSize(filter, border_offset, ":width=", box_width, ":height=", border_thickness, 3, tile_size, 3);
        c.y(filter, box_height, ":thickness=", border_thickness, ":color=");
        PathUtils.appendColor(filter, border_color, "@", border_opacity, "[lowerleft];[3:v]setpts=PTS-STARTPTS,");
        filter.append(tile_filters[3]);
        filter.append(cropFilter3);
        PathUtils.appendFilterOffset(filter, scaleFilter3, ",drawbox=x=", border_offset, ":y=");
        c.y(filter, border_offset, ":width=", box_width, ":height=");
        c.y(filter, box_height, ":thickness=", border_thickness, ":color=");
        PathUtils.appendColor(filter, border_color, "@", border_opacity, "[lowerright];[base][upperleft]overlay[tmp1];[tmp1][upperright]overlay=x=");
        c.y(filter, tile_width, "[tmp2];[tmp2][lowerleft]overlay=x=", tile_width, ":y=");
        c.A(filter.append(third).append("[tmp3];[tmp3][lowerright]overlay=x=").append(tile_width).append(":y="), tile_size * 2 / 3, "", ffmpeg_args);

        ffmpeg_args.add("-c:v");
        ffmpeg_args.add("libx264");
        ffmpeg_args.add("-preset");
        ffmpeg_args.add("ultrafast");
        ffmpeg_args.add("-ar");
        ffmpeg_args.add("44100");
        ffmpeg_args.add("-ac");
        ffmpeg_args.add("2");
        ffmpeg_args.add("-ab");
        ffmpeg_args.add("128k");
        ffmpeg_args.add("-strict");
        ffmpeg_args.add("-2");
        ffmpeg_args.add(outputPath);
        return ffmpeg_args;
    }

    /**
     * Builds arguments for three inputs. [upperleft] sits at the origin, [upperright] at
     * x=tile_width, and [lowerright] at x=tile_width, y=tile_size/3. A null coordinate array skips
     * the crop for that tile.
     */
    public final List<String> buildThreeInputGridCommand(int tile_size, String inputPath1, String inputPath2, String inputPath3, float[] coordFirstTile, float[] coordSecondTile, float[] coordThirdTile, int border_thickness, String border_color, float border_opacity, String[] tile_filters, String outputPath) {
        ffmpeg_args = new LinkedList();
        ffmpeg_args.add("-y");
        ffmpeg_args.add("-i");
        ffmpeg_args.add(inputPath1);

        if(coordFirstTile != null) {
            CropX = Math.abs(coordFirstTile[0]);
            CropY = Math.abs(coordFirstTile[1]);
            CropZ = Math.abs(coordFirstTile[2]);
            CropWidth = Math.abs(coordFirstTile[3]);
            CropHeight = Math.abs(coordFirstTile[4]);
            //tile 0
            //tile scale
            scaleFilter0 = c.p(tile_size, 2, new StringBuilder(",scale="), "x", tile_size);

            //tile crop
            int output_cropped_width1 = (int)this.CropWidth;
            int output_cropped_height1 = (int)this.CropHeight;
            int output_cropped_x1 = (int)(CropX *2 );
            int output_cropped_y1 = (int)(CropY *2) ;
            cropFilter0 = "crop="+output_cropped_width1+":"+output_cropped_height1+":"+output_cropped_x1+":"+output_cropped_y1+"";

        }
        else {
            cropFilter0= ""; //when no crop, default is blank string
            //tile scale
            scaleFilter0 = c.p(tile_size, 2, new StringBuilder("scale="), "x", tile_size);}

        //
        ffmpeg_args.add("-i");
        ffmpeg_args.add(inputPath2);
        if(coordSecondTile != null) {
            CropX = Math.abs(coordSecondTile[0]);
            CropY = Math.abs(coordSecondTile[1]);
            CropZ = Math.abs(coordSecondTile[2]);
            CropWidth = Math.abs(coordSecondTile[3]);
            CropHeight = Math.abs(coordSecondTile[4]);
            //tile 1
            //tile scale
            StringBuilder scale_builder = new StringBuilder(",scale=");
            scaleFilter1 = scale_builder.append(PathUtils.appendDimensions(tile_size, 2, scale_builder, "x", tile_size, 3)).toString();
            //tile crop
            int output_cropped_width1 = (int) this.CropWidth;
            int output_cropped_height1 = (int) this.CropHeight;
            int output_cropped_x1 = (int) (2*CropX );
            int output_cropped_y1 = (int) (2*CropY) ;
            cropFilter1 = "crop="+output_cropped_width1+":"+output_cropped_height1+":"+output_cropped_x1+":"+output_cropped_y1+"";

        }
        else {
            cropFilter1= "";//no cropping
            //tile 1
            //tile scale
            StringBuilder scale_builder = new StringBuilder("scale=");
            scaleFilter1 = scale_builder.append(PathUtils.appendDimensions(tile_size, 2, scale_builder, "x", tile_size, 3)).toString();}

        //
        ffmpeg_args.add("-i");
        ffmpeg_args.add(inputPath3);
        if(coordThirdTile != null) {
            CropX = Math.abs(coordThirdTile[0]);
            CropY = Math.abs(coordThirdTile[1]);
            CropZ = Math.abs(coordThirdTile[2]);
            CropWidth = Math.abs(coordThirdTile[3]);
            CropHeight = Math.abs(coordThirdTile[4]);
            //tile 2
            //tile scale
            StringBuilder scale_builder = new StringBuilder(",scale=");
            scaleFilter2 = scale_builder.append(PathUtils.appendScaledDimensions(tile_size, 2, scale_builder, "x", tile_size, 2, 3)).toString();
            //tile crop
            int output_cropped_width1 = (int)this.CropWidth;
            int output_cropped_height1 = (int)this.CropHeight;
            int output_cropped_x1 = (int) (2*CropX);
            int output_cropped_y1 = (int) (2*CropY) ;
            cropFilter2 = "crop="+output_cropped_width1+":"+output_cropped_height1+":"+output_cropped_x1+":"+output_cropped_y1+"";

        }
        else {
            cropFilter2 = "";//no cropping
            //tile 2
            StringBuilder scale_builder = new StringBuilder("scale=");
            scaleFilter2 = scale_builder.append(PathUtils.appendScaledDimensions(tile_size, 2, scale_builder, "x", tile_size, 2, 3)).toString();}

        ffmpeg_args.add("-t");
        ffmpeg_args.add("00:00:15");
        ffmpeg_args.add("-filter_complex");

        // filter graph: every input is cropped, scaled, framed with a border and overlaid on a blank base
        StringBuilder filter = c.s("nullsrc=size=", tile_size, "x", tile_size, "[base];[0:v]setpts=PTS-STARTPTS,");
        filter.append(tile_filters[0]);
        filter.append(cropFilter0);
        int tile_width = PathUtils.appendTileWidth(filter, scaleFilter0, ",drawbox=x=0:y=0:width=", tile_size, 2);
        PathUtils.appendFields(filter, ":height=", tile_size, ":thickness=", border_thickness);
        filter.append(":color=");
        filter.append(border_color);
        filter.append("@");
        filter.append(border_opacity);
        filter.append("[upperleft];[1:v]setpts=PTS-STARTPTS,");
        filter.append(tile_filters[1]);
        filter.append(cropFilter1);
        filter.append(scaleFilter1);
        filter.append(",drawbox=x=");
        int border_offset = -border_thickness;
        int box_width = PathUtils.appendBoxWidth(filter, border_offset, ":y=0:width=", border_thickness, 2, tile_size, 2);
        filter.append(box_width);
        filter.append(":height=");
        // third is both the box height of [upperright] and the overlay y of [lowerright]; 720
        // gives 240.
        int third = tile_size / 3;
        filter.append(third);
        filter.append(":thickness=");
        filter.append(border_thickness);
        filter.append(":color=");
        filter.append(border_color);
        filter.append("@");
        filter.append(border_opacity);
        filter.append("[upperright];[2:v]setpts=PTS-STARTPTS,");
        filter.append(tile_filters[2]);
        filter.append(cropFilter2);
        PathUtils.appendFilterOffset(filter, scaleFilter2, ",drawbox=x=", border_offset, ":y=");
        filter.append(border_offset);
        filter.append(":width=");
        filter.append(box_width);
        filter.append(":height=");
        // Same compensation on a two-thirds height. Thickness 4 and size 720 give (12+1440)/3 =
        // 484, which is 480 plus 4.
        filter.append((border_thickness * 3 + tile_size * 2) / 3);
        filter.append(":thickness=");
        filter.append(border_thickness);
        filter.append(":color=");
        filter.append(border_color);
        filter.append("@");
        filter.append(border_opacity);
        filter.append("[lowerright];[base][upperleft]overlay[tmp1];[tmp1][upperright]overlay=x=");
        filter.append(tile_width);
        PathUtils.appendFields(filter, "[tmp2];[tmp2][lowerright]overlay=x=", tile_width, ":y=", third);
        // The whole graph is one argument and must directly follow "-filter_complex".
        ffmpeg_args.add(filter.append("").toString());

        ffmpeg_args.add("-c:v");
        ffmpeg_args.add("libx264");
        ffmpeg_args.add("-preset");
        ffmpeg_args.add("ultrafast");
        ffmpeg_args.add("-ar");
        ffmpeg_args.add("44100");
        ffmpeg_args.add("-ac");
        ffmpeg_args.add("2");
        ffmpeg_args.add("-ab");
        ffmpeg_args.add("128k");
        ffmpeg_args.add("-strict");
        ffmpeg_args.add("-2");
        ffmpeg_args.add(outputPath);
        return ffmpeg_args;
    }

    /**
     * Builds arguments for four inputs. [upperleft] sits at the origin, [upperright] at
     * y=tile_size/2 and [lowerleft] at x=tile_width. A null coordinate array skips the crop for
     * that tile, and the returned list is the one left in ffmpeg_args.
     */
    public final List<String> buildFourInputGridCommand(int tile_size, String inputPath1, String inputPath2, String inputPath3, String inputPath4, float[] coordFirstTile, float[] coordSecondTile, float[] coordThirdTile, float[] coordFourthTile, int border_thickness, String border_color, float border_opacity, String[] tile_filters, String outputPath) {
        ffmpeg_args = new LinkedList();
        ffmpeg_args.add("-y");
        ffmpeg_args.add("-i");
        ffmpeg_args.add(inputPath1);
        if(coordFirstTile != null) {
            CropX = Math.abs(coordFirstTile[0]);
            CropY = Math.abs(coordFirstTile[1]);
            CropZ = Math.abs(coordFirstTile[2]);
            CropWidth = Math.abs(coordFirstTile[3]);
            CropHeight = Math.abs(coordFirstTile[4]);
            //tile 0
            //tile scale
            StringBuilder scale_builder = new StringBuilder(",scale=");
            // Unlike the other methods, this one passes 3 before tile_size and 2 after it when
            // building the scale text.
            scaleFilter0 = scale_builder.append(PathUtils.appendDimensions(tile_size, 3, scale_builder, "x", tile_size, 2)).toString();
            //tile crop
            int output_cropped_width1 = (int)this.CropWidth;
            int output_cropped_height1 = (int)this.CropHeight;
            int output_cropped_x1 = (int)(CropX *2 );
            int output_cropped_y1 = (int)(CropY *2) ;
            cropFilter0 = "crop="+output_cropped_width1+":"+output_cropped_height1+":"+output_cropped_x1+":"+output_cropped_y1+"";
        }
        else {
            cropFilter0= ""; //when no crop, default is blank string
            //tile scale
            StringBuilder scale_builder = new StringBuilder("scale=");
            scaleFilter0 = scale_builder.append(PathUtils.appendDimensions(tile_size, 3, scale_builder, "x", tile_size, 2)).toString();}
        //
        ffmpeg_args.add("-i");
        ffmpeg_args.add(inputPath2);
        if(coordSecondTile != null) {
            CropX = Math.abs(coordSecondTile[0]);
            CropY = Math.abs(coordSecondTile[1]);
            CropZ = Math.abs(coordSecondTile[2]);
            CropWidth = Math.abs(coordSecondTile[3]);
            CropHeight = Math.abs(coordSecondTile[4]);
            //tile 1
            //tile scale
            StringBuilder scale_builder = new StringBuilder(",scale=");
            scaleFilter1 = scale_builder.append(PathUtils.appendDimensions(tile_size, 3, scale_builder, "x", tile_size, 2)).toString();
            //tile crop
            int output_cropped_width1 = (int) this.CropWidth;
            int output_cropped_height1 = (int) this.CropHeight;
            int output_cropped_x1 = (int) (CropX *2);
            int output_cropped_y1 = (int) (CropY *2) ;
            cropFilter1 = "crop="+output_cropped_width1+":"+output_cropped_height1+":"+output_cropped_x1+":"+output_cropped_y1+"";
        }
        else {
            cropFilter1= "";//no cropping
            //tile 1
            //tile scale
            StringBuilder scale_builder = new StringBuilder("scale=");
            scaleFilter1 = scale_builder.append(PathUtils.appendDimensions(tile_size, 3, scale_builder, "x", tile_size, 2)).toString();}
        //
        ffmpeg_args.add("-i");
        ffmpeg_args.add(inputPath3);
        if(coordThirdTile != null) {
            CropX = Math.abs(coordThirdTile[0]);
            CropY = Math.abs(coordThirdTile[1]);
            CropZ = Math.abs(coordThirdTile[2]);
            CropWidth = Math.abs(coordThirdTile[3]);
            CropHeight = Math.abs(coordThirdTile[4]);
            //tile 2
            //tile scale
            scaleFilter2 = c.p(tile_size, 3, new StringBuilder(",scale="), "x", tile_size);
            //tile crop
            int output_cropped_width1 = (int)this.CropWidth;
            int output_cropped_height1 = (int)this.CropHeight;
            int output_cropped_x1 = (int) (2*CropX);
            int output_cropped_y1 = (int) (2*CropY) ;
            cropFilter2 = "crop="+output_cropped_width1+":"+output_cropped_height1+":"+output_cropped_x1+":"+output_cropped_y1+"";
        }
        else {
            cropFilter2 = "";//no cropping
            //tile 2
            scaleFilter2 = c.p(tile_size, 3, new StringBuilder("scale="), "x", tile_size);}
        //
        ffmpeg_args.add("-i");
        ffmpeg_args.add(inputPath4);
        if(coordFourthTile != null) {
            CropX = Math.abs(coordFourthTile[0]);
            CropY = Math.abs(coordFourthTile[1]);
            CropZ = Math.abs(coordFourthTile[2]);
            CropWidth = Math.abs(coordFourthTile[3]);
            CropHeight = Math.abs(coordFourthTile[4]);
            //tile 3
            //tile scale
            scaleFilter3 = c.p(tile_size, 3, new StringBuilder(",scale="), "x", tile_size);
            //tile crop
            int output_cropped_width1 = (int)this.CropWidth;
            int output_cropped_height1 = (int)this.CropHeight;
            int output_cropped_x1 = (int) (2*CropX);
            int output_cropped_y1 = (int) (2*CropY) ;
            cropFilter3 = "crop="+output_cropped_width1+":"+output_cropped_height1+":"+output_cropped_x1+":"+output_cropped_y1+"";
        }
        else {
            cropFilter3 = "";//no cropping
            //tile 3
            scaleFilter3 = c.p(tile_size, 3, new StringBuilder("scale="), "x", tile_size);}
        ffmpeg_args.add("-t");
        ffmpeg_args.add("00:00:15");
        ffmpeg_args.add("-filter_complex");

        // filter graph: every input is cropped, scaled, framed with a border and overlaid on a blank base
        StringBuilder filter = c.s("nullsrc=size=", tile_size, "x", tile_size, "[base];[0:v]setpts=PTS-STARTPTS,");
        filter.append(tile_filters[0]);
        filter.append(cropFilter0);
        int tile_width = PathUtils.appendTileWidth(filter, scaleFilter0, ",drawbox=x=0:y=0:width=", tile_size, 3);
        filter.append(":height=");
        // half is both the first tile's box height and the overlay y of [upperright]; 720 gives
        // 360.
        int half = tile_size / 2;
        filter.append(half);
        filter.append(":thickness=");
        c.z(filter, border_thickness, ":color=", border_color, "@");
        filter.append(border_opacity);
        filter.append("[upperleft];[1:v]setpts=PTS-STARTPTS,");
        filter.append(tile_filters[1]);
        filter.append(cropFilter1);
        filter.append(scaleFilter1);
        filter.append(",drawbox=x=0:y=");
        int border_offset = -border_thickness;
        c.y(filter, PathUtils.appendBoxSize(filter, border_offset, ":width=", tile_width, ":height=", border_thickness, 2, tile_size, 2), ":thickness=", border_thickness, ":color=");
        PathUtils.appendColor(filter, border_color, "@", border_opacity, "[upperright];[2:v]setpts=PTS-STARTPTS,");
        filter.append(tile_filters[2]);
        filter.append(cropFilter2);
        filter.append(scaleFilter2);
        filter.append(",drawbox=x=");
        filter.append(border_offset);
        filter.append(":y=0:width=");
        // Widened by the thickness to offset the negative x. Thickness 4 and size 720 give
        // (12+720)/3 = 244.
        int box_width = (border_thickness * 3 + tile_size) / 3;
        c.y(filter, box_width, ":height=", tile_size, ":thickness=");
        c.z(filter, border_thickness, ":color=", border_color, "@");
        filter.append(border_opacity);
        filter.append("[lowerleft];[3:v]setpts=PTS-STARTPTS,");
        filter.append(tile_filters[3]);
        filter.append(cropFilter3);
        PathUtils.appendFilterOffset(filter, scaleFilter3, ",drawbox=x=", border_offset, ":y=0:width=");
        c.y(filter, box_width, ":height=", tile_size, ":thickness=");
        c.z(filter, border_thickness, ":color=", border_color, "@");
        c.A(filter.append(border_opacity).append("[lowerright];[base][upperleft]overlay[tmp1];[tmp1][upperright]overlay=y=")
                .append(half).append("[tmp2];[tmp2][lowerleft]overlay=x=").append(tile_width)
                .append("[tmp3];[tmp3][lowerright]overlay=x="), tile_size * 2 / 3, "", ffmpeg_args);

        ffmpeg_args.add("-c:v");
        ffmpeg_args.add("libx264");
        ffmpeg_args.add("-preset");
        ffmpeg_args.add("ultrafast");
        ffmpeg_args.add("-ar");
        ffmpeg_args.add("44100");
        ffmpeg_args.add("-ac");
        ffmpeg_args.add("2");
        ffmpeg_args.add("-ab");
        ffmpeg_args.add("128k");
        ffmpeg_args.add("-strict");
        ffmpeg_args.add("-2");
        ffmpeg_args.add(outputPath);
        return ffmpeg_args;
    }
}
