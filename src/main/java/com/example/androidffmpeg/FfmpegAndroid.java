package com.example.androidffmpeg;

import android.app.Activity;
import android.os.Bundle;

import androidx.activity.result.FilterText;

import java.util.LinkedList;
import java.util.List;

import scanner.FileScanner;
import util.PathUtils;

import teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app.R;

/** Activity that builds FFmpeg command lines which combine several input videos into one tiled output. */
public class FfmpegAndroid extends Activity {
    /**
     * cropX, cropY, cropZ, cropWidth and cropHeight are scratch values. Every builder reloads them
     * from each non-null crop array in turn, taking Math.abs of entries 0 to 4. After a call they
     * hold the last non-null array of that call, or keep older values if every array was null.
     * cropZ is read only by the second tile of buildThreeInputCommand and of
     * buildThreeClipOverlayArgs, where it divides the offsets.
     */
    public float cropX;
    public float cropY;
    public float cropZ;
    public float cropWidth;
    public float cropHeight;
    /**
     * ffmpegArgs is pointed at a new LinkedList at the top of every builder, and that same object
     * is what the collage builders return. A list returned earlier keeps its contents after the
     * next call, because the field is moved to a new object rather than cleared. It is declared as
     * a raw LinkedList, so returning it as List<String> is an unchecked conversion.
     */
    public LinkedList ffmpegArgs;
    /**
     * cropFilter0 to cropFilter4 hold each input's crop text, "crop=width:height:x:y" with every
     * number truncated to int, or the empty string when that input's array is null. Builders with
     * fewer inputs leave the higher slots untouched, so cropFilter3 and cropFilter4 can still hold
     * text from an earlier, larger layout; each builder sets every slot it reads before reading
     * it.
     */
    public String cropFilter0;
    public String cropFilter1;
    public String cropFilter2;
    public String cropFilter3;
    public String cropFilter4;
    /**
     * scaleFilter0 to scaleFilter4 hold "scale=WxH" for each tile, with W and H integer fractions
     * of the canvas side. The text starts with a comma only when the matching crop text is
     * non-empty, so "crop=...,scale=..." chains properly and a scale on its own has nothing in
     * front of it. For a 600 canvas and a tile a third wide and half high this is ",scale=200x300"
     * after a crop and "scale=200x300" without one.
     */
    public String scaleFilter0;
    public String scaleFilter1;
    public String scaleFilter2;
    public String scaleFilter3;
    public String scaleFilter4;

    /**
     * Splits a count of seconds into hours, minutes and seconds with integer division and
     * remainder. 3725 gives 3725/3600 = 1 hour, 3725%3600/60 = 125/60 = 2 minutes and 3725%60 = 5
     * seconds, which padTwoDigits turns into 01:02:05. The hour part is neither wrapped nor
     * capped, so 360000 seconds reads 100:00:00.
     */
    public static String formatDuration(int seconds) {
        return padTwoDigits(seconds / 3600) + ":" +
                padTwoDigits(seconds % 3600 / 60) + ":" +
                padTwoDigits(seconds % 60);
    }

    /**
     * Returns part with at least two digits. For 1 to 9, part/10 is 0 under integer division, so a
     * zero is prefixed and 7 becomes 07. Values of 10 and above go through String.valueOf
     * unchanged, so 42 stays 42 and 123 keeps three digits. Zero is caught by the first branch and
     * gives 00, and the initial "00" is replaced on every path.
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
     * in ffmpegArgs.
     */
    public final List<String> buildThreeInputCommand(int tile_size, String inputPath1, String inputPath2, String inputPath3, float[] coordFirstTile, float[] coordSecondTile, float[] coordThirdTile, int border_thickness, String border_color, float border_opacity, String[] tile_filters, String outputPath) {
        ffmpegArgs = new LinkedList();
        // -y lets ffmpeg replace an existing file at outputPath without asking for confirmation.
        // Every builder in this class adds it as the first argument.
        ffmpegArgs.add("-y");
        // Inputs are added in parameter order, so inputPath1, inputPath2 and inputPath3 become
        // streams 0, 1 and 2, which the graph calls [0:v], [1:v] and [2:v]. Reordering these
        // additions without changing the graph labels would put each clip into another tile.
        ffmpegArgs.add("-i");
        ffmpegArgs.add(inputPath1);
        // With coordFirstTile present, tile 0 gets a crop string and a comma-led scale string.
        // Otherwise cropFilter0 is empty and the scale string has no leading comma. Both branches
        // ask the helper for the same size, so cropping never changes the tile's final dimensions.
        if(coordFirstTile != null) {
            // Math.abs discards any sign. Indices 0 to 4 need an array of at least five elements,
            // or an ArrayIndexOutOfBoundsException is thrown. cropZ is stored for every tile, but
            // only the second tile of buildThreeInputCommand reads it.
            cropX = Math.abs(coordFirstTile[0]);
            cropY = Math.abs(coordFirstTile[1]);
            cropZ = Math.abs(coordFirstTile[2]);
            cropWidth = Math.abs(coordFirstTile[3]);
            cropHeight = Math.abs(coordFirstTile[4]);
            //tile 0
            //tile scale
            StringBuilder scale_builder = new StringBuilder(",scale=");
            // scale_builder is passed into PathUtils.appendScaledDimensions and also receives that
            // call's return value. Java evaluates the argument before append runs, so anything the
            // helper writes into scale_builder lands after ",scale=" and before the returned
            // value. toString then copies the finished text into scaleFilter0.
            scaleFilter0 = scale_builder.append(PathUtils.appendScaledDimensions(tile_size, 2, scale_builder, "x", tile_size, 2, 3)).toString();

            //tile crop
            int output_cropped_width1 = (int)this.cropWidth;
            int output_cropped_height1 = (int)this.cropHeight;
            // The x and y offsets are the stored values doubled, while width and height pass
            // through unchanged, and each is truncated by the int cast. coordFirstTile {12.5, 40,
            // 1, 300, 200} gives crop=300:200:25:80. Index 2 is loaded into cropZ but plays no
            // part in this tile.
            int output_cropped_x1 = (int)(cropX *2 );
            int output_cropped_y1 = (int)(cropY *2) ;
            cropFilter0 = "crop="+output_cropped_width1+":"+output_cropped_height1+":"+output_cropped_x1+":"+output_cropped_y1+"";


        }
        else
        {
            cropFilter0= ""; //when no crop, default is blank string

            //tile scale
            StringBuilder scale_builder = new StringBuilder("scale=");
            // Without coordinates the scale text opens this tile's filtering, so it starts with
            // "scale=" and no comma. The helper gets the same size arguments as in the cropped
            // branch.
            scaleFilter0 = scale_builder.append(PathUtils.appendScaledDimensions(tile_size, 2, scale_builder, "x", tile_size, 2, 3)).toString();
        }
        //
        ffmpegArgs.add("-i");
        ffmpegArgs.add(inputPath2);
        // In this tile the third entry matters: it divides both crop offsets, so larger values
        // move the crop window toward the origin, where tiles 0 and 2 double their offsets
        // instead.
        if(coordSecondTile != null) {
            cropX = Math.abs(coordSecondTile[0]);
            cropY = Math.abs(coordSecondTile[1]);
            cropZ = Math.abs(coordSecondTile[2]);
            cropWidth = Math.abs(coordSecondTile[3]);
            cropHeight = Math.abs(coordSecondTile[4]);
            //tile 1
            //tile scale
            StringBuilder scale_builder = new StringBuilder(",scale=");
            // Tile 1 takes its size from PathUtils.appendDimensions instead of the
            // appendScaledDimensions call used for tile 0, with one trailing argument fewer. The
            // builder pattern is the same: it is both an argument and the target of the returned
            // value, and the helper's writes come first.
            scaleFilter1 = scale_builder.append(PathUtils.appendDimensions(tile_size, 2, scale_builder, "x", tile_size, 3)).toString();
            //tile crop, offset scaled down by the zoom factor
            int output_cropped_width1 = (int) (this.cropWidth/2);
            int output_cropped_height1 = (int)(this.cropHeight/3);
            // A zero cropZ divides by zero in float arithmetic. A nonzero offset then gives
            // Infinity, which the int cast turns into Integer.MAX_VALUE, and 0/0 gives NaN, which
            // casts to 0. Otherwise x=60 and z=2 give an offset of 30.
            int output_cropped_x1 = (int) (cropX /cropZ );
            int output_cropped_y1 = (int)(cropY/cropZ) ;
            // For {60, 90, 2, 800, 600} the result is crop=400:200:30:45, from 800/2, 600/3, 60/2
            // and 90/2.
            cropFilter1 = "crop="+output_cropped_width1+":"+output_cropped_height1+":"+output_cropped_x1+":"+output_cropped_y1+"";

        }
        else
        {   cropFilter1= ""; //when no crop, default is blank string

            //tile 1
            //tile scale
            StringBuilder scale_builder = new StringBuilder("scale=");
            // The uncropped branch uses the same helper and size arguments, only without the
            // leading comma.
            scaleFilter1 = scale_builder.append(PathUtils.appendDimensions(tile_size, 2, scale_builder, "x", tile_size, 3)).toString();
        }

        //
        ffmpegArgs.add("-i");
        ffmpegArgs.add(inputPath3);
        // Tile 2 returns to the doubled-offset rule of tile 0. Its index 2 is stored in cropZ and
        // then left unread.
        if(coordThirdTile!=null) {
            cropX = Math.abs(coordThirdTile[0]);
            cropY = Math.abs(coordThirdTile[1]);
            cropZ = Math.abs(coordThirdTile[2]);
            cropWidth = Math.abs(coordThirdTile[3]);
            cropHeight = Math.abs(coordThirdTile[4]);
            //tile 2
            //tile scale
            scaleFilter2 = FilterText.appendSize(tile_size, 2, new StringBuilder(",scale="), "x", tile_size);
            //tile crop
            int output_cropped_width1 = (int)this.cropWidth;
            int output_cropped_height1 = (int)this.cropHeight;
            // 2*cropX and 2*cropY are the same doubling as tile 0, written the other way round.
            // {5, 7.5, 0, 320, 180} gives crop=320:180:10:15.
            int output_cropped_x1 = (int)(2*cropX);
            int output_cropped_y1 = (int)(2*cropY) ;
            cropFilter2 = "crop="+output_cropped_width1+":"+output_cropped_height1+":"+output_cropped_x1+":"+output_cropped_y1+"";

        }
        else{
            cropFilter2= ""; //when no crop, default is blank string
            //tile 2
            scaleFilter2 = FilterText.appendSize(tile_size, 2, new StringBuilder("scale="), "x", tile_size);}


        // -t 00:00:15 follows the last -i and comes before the output path, so ffmpeg applies it
        // to the output and stops writing at 15 seconds whatever the input lengths. Placed before
        // an -i it would limit only that input.
        ffmpegArgs.add("-t");
        ffmpegArgs.add("00:00:15");
        // -filter_complex takes exactly one argument, so the whole graph has to be the next
        // element added to the list.
        ffmpegArgs.add("-filter_complex");

        // filter graph: every input is cropped, scaled, framed with a border and overlaid on a blank base
        StringBuilder filter = FilterText.startFilter("nullsrc=size=", tile_size, "x", tile_size, "[base];[0:v]setpts=PTS-STARTPTS,");
        // tile_filters[0] and cropFilter0 are appended back to back, so a non-empty entry needs
        // its own trailing comma to keep it apart from the crop or scale text. tile_filters needs
        // at least three entries or indexing throws.
        filter.append(tile_filters[0]);
        filter.append(cropFilter0);
        // tile_width is the int that PathUtils.appendTileWidth returns after being given the
        // builder, scaleFilter0 and the start of tile 0's drawbox. It comes back in the final
        // overlay as the x of [upperright], so this helper's result decides where the right-hand
        // tile lands.
        int tile_width = PathUtils.appendTileWidth(filter, scaleFilter0, ",drawbox=x=0:y=0:width=", tile_size, 2);
        filter.append(":height=");
        // lower_y = tile_size*2/3 is written twice: as the height of tile 0's border box and as
        // the y of the [lowerleft] overlay. Multiplying before dividing matters: 1001 gives 2002/3
        // = 667, where 1001/3*2 would give 666.
        int lower_y = tile_size * 2 / 3;
        filter.append(lower_y);
        filter.append(":thickness=");
        filter.append(border_thickness);
        filter.append(":color=");
        filter.append(border_color);
        filter.append("@");
        filter.append(border_opacity);
        // [upperleft] closes stream 0's chain, and the text after the semicolon starts stream 1's
        // chain with its own timestamp reset.
        filter.append("[upperleft];[1:v]setpts=PTS-STARTPTS,");
        filter.append(tile_filters[1]);
        // cropFilter1 and scaleFilter1 are appended back to back here, so the comma carried by the
        // scale text in the cropped branch is the only thing separating the two filters.
        filter.append(cropFilter1);
        filter.append(scaleFilter1);
        filter.append(",drawbox=x=0:y=");
        // border_offset is minus the thickness. A box that starts there is drawn partly off its
        // tile, so its left or top border line falls outside the picture and only the neighbouring
        // tile's border shows along the shared seam.
        int border_offset = -border_thickness;
        // PathUtils.appendBoxSize is called with the builder, the offset, tile_width,
        // border_thickness and tile_size, and the int it returns becomes the value
        // FilterText.appendValues writes before :thickness=. As an argument it runs first, so its
        // own writes to filter come before anything appendValues adds.
        FilterText.appendValues(filter, PathUtils.appendBoxSize(filter, border_offset, ":width=", tile_width, ":height=", border_thickness, 3, tile_size, 3), ":thickness=", border_thickness, ":color=");
        // PathUtils.appendColor receives the colour, "@", the opacity and the text that closes
        // [lowerleft] and opens stream 2's chain.
        PathUtils.appendColor(filter, border_color, "@", border_opacity, "[lowerleft];[2:v]setpts=PTS-STARTPTS,");
        filter.append(tile_filters[2]);
        filter.append(cropFilter2);
        // scaleFilter2 is the String FilterText.appendSize returned earlier, and it follows
        // cropFilter2 directly.
        filter.append(scaleFilter2);
        filter.append(",drawbox=x=");
        filter.append(border_offset);
        filter.append(":y=0:width=");
        // (border_thickness*2 + tile_size)/2 is the width of the right-hand box: half the canvas
        // plus one border, so a box starting at -border_thickness still ends at half the canvas.
        // With 600 and 6 it is 306, spanning x from -6 to 300.
        FilterText.appendValues(filter, (border_thickness * 2 + tile_size) / 2, ":height=", tile_size, ":thickness=");
        FilterText.appendValueAndText(filter, border_thickness, ":color=", border_color, "@");
        // Overlays run in order: [upperleft] on [base], [lowerleft] at y=lower_y, then
        // [upperright] at x=tile_width, each result feeding the next through [tmp1] and [tmp2];
        // later tiles cover earlier ones where they overlap. ffmpegArgs is handed to
        // FilterText.appendAndAdd together with the finished builder, and no other line of this
        // method adds the graph text to the list.
        FilterText.appendAndAdd(filter.append(border_opacity).append("[upperright];[base][upperleft]overlay[tmp1];[tmp1][lowerleft]overlay=y=")
                .append(lower_y).append("[tmp2];[tmp2][upperright]overlay=x="), tile_width, "", ffmpegArgs);

        // -c:v libx264 encodes the composed picture as H.264, and -preset ultrafast trades
        // compression for speed, so files encode quickly but come out larger.
        ffmpegArgs.add("-c:v");
        ffmpegArgs.add("libx264");
        ffmpegArgs.add("-preset");
        ffmpegArgs.add("ultrafast");
        // -ar, -ac and -ab set 44100 Hz, two channels and 128 kbit/s for any audio ffmpeg writes
        // to the output.
        ffmpegArgs.add("-ar");
        ffmpegArgs.add("44100");
        ffmpegArgs.add("-ac");
        ffmpegArgs.add("2");
        ffmpegArgs.add("-ab");
        ffmpegArgs.add("128k");
        // -strict -2 lets ffmpeg use encoders that it marks as experimental.
        ffmpegArgs.add("-strict");
        ffmpegArgs.add("-2");
        // outputPath goes last because ffmpeg applies the preceding output options to the file
        // named after them; anything added after it would belong to a further output.
        ffmpegArgs.add(outputPath);
        return ffmpegArgs;
    }

    /**
     * Builds arguments for four inputs. [upperleft] sits at the origin and [upperright] at
     * x=tile_width. [lowerleft] sits at x=tile_width, y=tile_size/3. A null coordinate array skips
     * the crop for that tile, and the returned list is the one left in ffmpegArgs.
     */
    public final List<String> buildFourInputCommand(int tile_size, String inputPath1, String inputPath2, String inputPath3, String inputPath4, float[] coordFirstTile, float[] coordSecondTile, float[] coordThirdTile, float[] coordFourthTile, int border_thickness, String border_color, float border_opacity, String[] tile_filters, String outputPath) {
        ffmpegArgs = new LinkedList();
        // The same opening as the three-input builder: -y, then the inputs in parameter order, so
        // inputPath1 to inputPath4 become [0:v] to [3:v].
        ffmpegArgs.add("-y");
        ffmpegArgs.add("-i");
        ffmpegArgs.add(inputPath1);
        // Each of the four arrays, when present, must hold five entries, since indices 0 to 4 are
        // read unconditionally inside the branch.
        if(coordFirstTile != null) {
            cropX = Math.abs(coordFirstTile[0]);
            cropY = Math.abs(coordFirstTile[1]);
            cropZ = Math.abs(coordFirstTile[2]);
            cropWidth = Math.abs(coordFirstTile[3]);
            cropHeight = Math.abs(coordFirstTile[4]);
            //tile 0
            //tile scale
            scaleFilter0 = FilterText.appendSize(tile_size, 2, new StringBuilder(",scale="), "x", tile_size);
            //tile crop
            int output_cropped_width1 = (int)this.cropWidth;
            int output_cropped_height1 = (int)this.cropHeight;
            // Every cropped tile in this method doubles x and y and keeps width and height, so
            // {20, 15, 1, 640, 360} gives crop=640:360:40:30. cropZ is loaded but not read here.
            int output_cropped_x1 = (int)(cropX *2 );
            int output_cropped_y1 = (int)(cropY *2) ;
            cropFilter0 = "crop="+output_cropped_width1+":"+output_cropped_height1+":"+output_cropped_x1+":"+output_cropped_y1+"";

        }
        else
        {
            cropFilter0= ""; //when no crop, default is blank string

            //tile scale
            scaleFilter0 = FilterText.appendSize(tile_size, 2, new StringBuilder("scale="), "x", tile_size);}
        //
        ffmpegArgs.add("-i");
        ffmpegArgs.add(inputPath2);
        if(coordSecondTile != null) {
            cropX = Math.abs(coordSecondTile[0]);
            cropY = Math.abs(coordSecondTile[1]);
            cropZ = Math.abs(coordSecondTile[2]);
            cropWidth = Math.abs(coordSecondTile[3]);
            cropHeight = Math.abs(coordSecondTile[4]);
            //tile 1
            //tile scale
            StringBuilder scale_builder = new StringBuilder(",scale=");
            scaleFilter1 = scale_builder.append(PathUtils.appendDimensions(tile_size, 2, scale_builder, "x", tile_size, 3)).toString();
            //tile crop
            int output_cropped_width1 = (int) this.cropWidth;
            int output_cropped_height1 = (int)(this.cropHeight);
            int output_cropped_x1 = (int) (2*cropX );
            int output_cropped_y1 = (int)(2*cropY) ;
            cropFilter1 = "crop="+output_cropped_width1+":"+output_cropped_height1+":"+output_cropped_x1+":"+output_cropped_y1+"";

        }
        else
        {   cropFilter1= ""; //when no crop, default is blank string

            //tile 1
            //tile scale
            StringBuilder scale_builder = new StringBuilder("scale=");
            // The fallback repeats the cropped branch's size call with "scale=" and no comma.
            scaleFilter1 = scale_builder.append(PathUtils.appendDimensions(tile_size, 2, scale_builder, "x", tile_size, 3)).toString();}
        //
        ffmpegArgs.add("-i");
        ffmpegArgs.add(inputPath3);
        if(coordThirdTile!=null) {
            cropX = Math.abs(coordThirdTile[0]);
            cropY = Math.abs(coordThirdTile[1]);
            cropZ = Math.abs(coordThirdTile[2]);
            cropWidth = Math.abs(coordThirdTile[3]);
            cropHeight = Math.abs(coordThirdTile[4]);
            //tile 2
            //tile scale
            StringBuilder scale_builder = new StringBuilder(",scale=");
            scaleFilter2 = scale_builder.append(PathUtils.appendDimensions(tile_size, 2, scale_builder, "x", tile_size, 3)).toString();
            //tile crop
            int output_cropped_width1 = (int)this.cropWidth;
            int output_cropped_height1 = (int)this.cropHeight;
            int output_cropped_x1 = (int) (2*cropX);
            int output_cropped_y1 = (int)(2*cropY) ;
            cropFilter2 = "crop="+output_cropped_width1+":"+output_cropped_height1+":"+output_cropped_x1+":"+output_cropped_y1+"";
        }
        else
        {   cropFilter2= ""; //when no crop, default is blank string

            //tile 2
            StringBuilder scale_builder = new StringBuilder("scale=");
            scaleFilter2 = scale_builder.append(PathUtils.appendDimensions(tile_size, 2, scale_builder, "x", tile_size, 3)).toString();}
        //
        ffmpegArgs.add("-i");
        ffmpegArgs.add(inputPath4);
        // The fourth input follows the same rule as tiles 1 and 2, with its text in cropFilter3
        // and scaleFilter3, slots that only the four- and five-input builders set.
        if(coordFourthTile!=null) {
            cropX = Math.abs(coordFourthTile[0]);
            cropY = Math.abs(coordFourthTile[1]);
            cropZ = Math.abs(coordFourthTile[2]);
            cropWidth = Math.abs(coordFourthTile[3]);
            cropHeight = Math.abs(coordFourthTile[4]);
            //tile 3
            //tile scale
            StringBuilder scale_builder = new StringBuilder(",scale=");
            scaleFilter3 = scale_builder.append(PathUtils.appendDimensions(tile_size, 2, scale_builder, "x", tile_size, 3)).toString();
            //tile crop
            int output_cropped_width1 = (int)this.cropWidth;
            int output_cropped_height1 = (int)this.cropHeight;
            int output_cropped_x1 = (int)(2*cropX);
            int output_cropped_y1 = (int)(2*cropY) ;
            cropFilter3 = "crop="+output_cropped_width1+":"+output_cropped_height1+":"+output_cropped_x1+":"+output_cropped_y1+"";

        }
        else
        {   cropFilter3= ""; //when no crop, default is blank string

            //tile 3
            StringBuilder scale_builder = new StringBuilder("scale=");
            scaleFilter3 = scale_builder.append(PathUtils.appendDimensions(tile_size, 2, scale_builder, "x", tile_size, 3)).toString();}

        // The 15-second limit follows all four inputs, so like the other builders it applies to
        // the output.
        ffmpegArgs.add("-t");
        ffmpegArgs.add("00:00:15");
        ffmpegArgs.add("-filter_complex");

        // filter graph: every input is cropped, scaled, framed with a border and overlaid on a blank base
        StringBuilder filter = FilterText.startFilter("nullsrc=size=", tile_size, "x", tile_size, "[base];[0:v]setpts=PTS-STARTPTS,");
        // tile_filters needs four entries here, since [3] is read for the last tile. Each entry is
        // followed directly by crop text, so a non-empty one needs a trailing comma.
        filter.append(tile_filters[0]);
        filter.append(cropFilter0);
        // tile_width from PathUtils.appendTileWidth is reused as the x of [upperright],
        // [lowerleft] and [lowerright] in the overlay chain, so every tile after the first lines
        // up on that column.
        int tile_width = PathUtils.appendTileWidth(filter, scaleFilter0, ",drawbox=x=0:y=0:width=", tile_size, 2);
        PathUtils.appendFields(filter, ":height=", tile_size, ":thickness=", border_thickness);
        filter.append(":color=");
        filter.append(border_color);
        filter.append("@");
        filter.append(border_opacity);
        filter.append("[upperleft];[1:v]setpts=PTS-STARTPTS,");
        filter.append(tile_filters[1]);
        filter.append(cropFilter1);
        // scaleFilter1 follows cropFilter1 directly, so the leading comma of the cropped branch is
        // what separates them.
        filter.append(scaleFilter1);
        filter.append(",drawbox=x=");
        // border_offset, minus the thickness, is handed to the box helpers for the right-hand
        // tiles; a box that starts at a negative x or y has that edge drawn outside its tile.
        int border_offset = -border_thickness;
        // box_width, returned by PathUtils.appendBoxWidth, is appended by the next line and passed
        // again to the calls for both lower boxes, so the three right-hand boxes share one width.
        int box_width = PathUtils.appendBoxWidth(filter, border_offset, ":y=0:width=", border_thickness, 2, tile_size, 2);
        filter.append(box_width);
        filter.append(":height=");
        // third = tile_size/3 is the height of the [upperright] box and the y of the [lowerleft]
        // overlay; 600 gives 200 and 1000 gives 333.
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
        // PathUtils.appendFilterOffset takes scaleFilter2, the drawbox opening and border_offset,
        // so this tile's scale text is not appended on a separate line.
        PathUtils.appendFilterOffset(filter, scaleFilter2, ",drawbox=x=", border_offset, ":y=");
        // box_height, returned by PathUtils.appendBoxSize, is the lower-left box's height value
        // and is written again for the lower-right box two lines below.
        int box_height = PathUtils.appendBoxSize(filter, border_offset, ":width=", box_width, ":height=", border_thickness, 3, tile_size, 3);
        FilterText.appendValues(filter, box_height, ":thickness=", border_thickness, ":color=");
        PathUtils.appendColor(filter, border_color, "@", border_opacity, "[lowerleft];[3:v]setpts=PTS-STARTPTS,");
        filter.append(tile_filters[3]);
        filter.append(cropFilter3);
        PathUtils.appendFilterOffset(filter, scaleFilter3, ",drawbox=x=", border_offset, ":y=");
        // The lower-right box gets border_offset, box_width and box_height, the same values as the
        // lower-left one, so both bottom tiles are framed alike.
        FilterText.appendValues(filter, border_offset, ":width=", box_width, ":height=");
        FilterText.appendValues(filter, box_height, ":thickness=", border_thickness, ":color=");
        // PathUtils.appendColor closes [lowerright] and starts the overlay chain: [upperleft] goes
        // on [base] at the origin, then [upperright] at the x given next.
        PathUtils.appendColor(filter, border_color, "@", border_opacity, "[lowerright];[base][upperleft]overlay[tmp1];[tmp1][upperright]overlay=x=");
        // [upperright] gets x=tile_width, and [lowerleft] is placed at x=tile_width with its y
        // written on the next line.
        FilterText.appendValues(filter, tile_width, "[tmp2];[tmp2][lowerleft]overlay=x=", tile_width, ":y=");
        // [lowerleft] takes y=third, and the last overlay puts [lowerright] at x=tile_width,
        // y=tile_size*2/3, which is 400 for 600. The builder and ffmpegArgs go to
        // FilterText.appendAndAdd, and no other line here adds the graph text to the list.
        FilterText.appendAndAdd(filter.append(third).append("[tmp3];[tmp3][lowerright]overlay=x=").append(tile_width).append(":y="), tile_size * 2 / 3, "", ffmpegArgs);

        ffmpegArgs.add("-c:v");
        ffmpegArgs.add("libx264");
        ffmpegArgs.add("-preset");
        ffmpegArgs.add("ultrafast");
        // These encoder and audio arguments are the same in every collage builder of this class,
        // so changing output quality means changing each builder.
        ffmpegArgs.add("-ar");
        ffmpegArgs.add("44100");
        ffmpegArgs.add("-ac");
        ffmpegArgs.add("2");
        ffmpegArgs.add("-ab");
        ffmpegArgs.add("128k");
        ffmpegArgs.add("-strict");
        ffmpegArgs.add("-2");
        // outputPath closes the list, after all output options.
        ffmpegArgs.add(outputPath);
        return ffmpegArgs;
    }

    /**
     * Builds arguments for three inputs: [upperleft] at the origin, [upperright] at x=tile_width
     * and [lowerright] at x=tile_width, y=tile_size/3. A null coordinate array skips that tile's
     * crop, a non-null one needs five entries, and tile_filters needs three, each empty or ending
     * in a comma. The returned list is the one left in ffmpegArgs.
     */
    public final List<String> buildThreeInputGridCommand(int tile_size, String inputPath1, String inputPath2, String inputPath3, float[] coordFirstTile, float[] coordSecondTile, float[] coordThirdTile, int border_thickness, String border_color, float border_opacity, String[] tile_filters, String outputPath) {
        ffmpegArgs = new LinkedList();
        ffmpegArgs.add("-y");
        ffmpegArgs.add("-i");
        // inputPath1 to inputPath3 become streams 0 to 2 in that order.
        ffmpegArgs.add(inputPath1);

        if(coordFirstTile != null) {
            cropX = Math.abs(coordFirstTile[0]);
            cropY = Math.abs(coordFirstTile[1]);
            cropZ = Math.abs(coordFirstTile[2]);
            cropWidth = Math.abs(coordFirstTile[3]);
            cropHeight = Math.abs(coordFirstTile[4]);
            //tile 0
            //tile scale
            scaleFilter0 = FilterText.appendSize(tile_size, 2, new StringBuilder(",scale="), "x", tile_size);

            //tile crop
            int output_cropped_width1 = (int)this.cropWidth;
            int output_cropped_height1 = (int)this.cropHeight;
            // Offsets are doubled before truncation, so {7, 9.9, 0, 500, 500} gives
            // crop=500:500:14:19.
            int output_cropped_x1 = (int)(cropX *2 );
            int output_cropped_y1 = (int)(cropY *2) ;
            cropFilter0 = "crop="+output_cropped_width1+":"+output_cropped_height1+":"+output_cropped_x1+":"+output_cropped_y1+"";

        }
        else {
            cropFilter0= ""; //when no crop, default is blank string
            //tile scale
            scaleFilter0 = FilterText.appendSize(tile_size, 2, new StringBuilder("scale="), "x", tile_size);}

        //
        ffmpegArgs.add("-i");
        ffmpegArgs.add(inputPath2);
        if(coordSecondTile != null) {
            cropX = Math.abs(coordSecondTile[0]);
            cropY = Math.abs(coordSecondTile[1]);
            cropZ = Math.abs(coordSecondTile[2]);
            cropWidth = Math.abs(coordSecondTile[3]);
            cropHeight = Math.abs(coordSecondTile[4]);
            //tile 1
            //tile scale
            StringBuilder scale_builder = new StringBuilder(",scale=");
            // Tile 1 uses PathUtils.appendDimensions with the builder passed in and its return
            // appended, so the helper's own writes come before the returned text.
            scaleFilter1 = scale_builder.append(PathUtils.appendDimensions(tile_size, 2, scale_builder, "x", tile_size, 3)).toString();
            //tile crop
            int output_cropped_width1 = (int) this.cropWidth;
            int output_cropped_height1 = (int) this.cropHeight;
            int output_cropped_x1 = (int) (2*cropX );
            int output_cropped_y1 = (int) (2*cropY) ;
            cropFilter1 = "crop="+output_cropped_width1+":"+output_cropped_height1+":"+output_cropped_x1+":"+output_cropped_y1+"";

        }
        else {
            cropFilter1= "";//no cropping
            //tile 1
            //tile scale
            StringBuilder scale_builder = new StringBuilder("scale=");
            scaleFilter1 = scale_builder.append(PathUtils.appendDimensions(tile_size, 2, scale_builder, "x", tile_size, 3)).toString();}

        //
        ffmpegArgs.add("-i");
        ffmpegArgs.add(inputPath3);
        if(coordThirdTile != null) {
            cropX = Math.abs(coordThirdTile[0]);
            cropY = Math.abs(coordThirdTile[1]);
            cropZ = Math.abs(coordThirdTile[2]);
            cropWidth = Math.abs(coordThirdTile[3]);
            cropHeight = Math.abs(coordThirdTile[4]);
            //tile 2
            //tile scale
            StringBuilder scale_builder = new StringBuilder(",scale=");
            // Tile 2 switches to PathUtils.appendScaledDimensions, which takes one more trailing
            // argument than appendDimensions, with the same builder pattern.
            scaleFilter2 = scale_builder.append(PathUtils.appendScaledDimensions(tile_size, 2, scale_builder, "x", tile_size, 2, 3)).toString();
            //tile crop
            int output_cropped_width1 = (int)this.cropWidth;
            int output_cropped_height1 = (int)this.cropHeight;
            int output_cropped_x1 = (int) (2*cropX);
            int output_cropped_y1 = (int) (2*cropY) ;
            cropFilter2 = "crop="+output_cropped_width1+":"+output_cropped_height1+":"+output_cropped_x1+":"+output_cropped_y1+"";

        }
        else {
            cropFilter2 = "";//no cropping
            //tile 2
            StringBuilder scale_builder = new StringBuilder("scale=");
            scaleFilter2 = scale_builder.append(PathUtils.appendScaledDimensions(tile_size, 2, scale_builder, "x", tile_size, 2, 3)).toString();}

        // -t after the inputs limits the output to 15 seconds.
        ffmpegArgs.add("-t");
        ffmpegArgs.add("00:00:15");
        ffmpegArgs.add("-filter_complex");

        // filter graph: every input is cropped, scaled, framed with a border and overlaid on a blank base
        StringBuilder filter = FilterText.startFilter("nullsrc=size=", tile_size, "x", tile_size, "[base];[0:v]setpts=PTS-STARTPTS,");
        // tile_filters[0] sits directly in front of cropFilter0, so a non-empty entry must end
        // with a comma.
        filter.append(tile_filters[0]);
        filter.append(cropFilter0);
        // tile_width comes back from PathUtils.appendTileWidth and becomes the x of both
        // [upperright] and [lowerright].
        int tile_width = PathUtils.appendTileWidth(filter, scaleFilter0, ",drawbox=x=0:y=0:width=", tile_size, 2);
        PathUtils.appendFields(filter, ":height=", tile_size, ":thickness=", border_thickness);
        filter.append(":color=");
        filter.append(border_color);
        filter.append("@");
        filter.append(border_opacity);
        filter.append("[upperleft];[1:v]setpts=PTS-STARTPTS,");
        filter.append(tile_filters[1]);
        filter.append(cropFilter1);
        // cropFilter1 and scaleFilter1 are adjacent, joined only by the scale text's leading comma
        // in the cropped case.
        filter.append(scaleFilter1);
        filter.append(",drawbox=x=");
        int border_offset = -border_thickness;
        // box_width, returned by PathUtils.appendBoxWidth, is written by the next line and reused
        // as the width of the lower-right box.
        int box_width = PathUtils.appendBoxWidth(filter, border_offset, ":y=0:width=", border_thickness, 2, tile_size, 2);
        filter.append(box_width);
        filter.append(":height=");
        // third = tile_size/3 is the height of the [upperright] box and the y of the [lowerright]
        // overlay, 200 for 600.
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
        // PathUtils.appendFilterOffset takes scaleFilter2, the drawbox opening, border_offset and
        // ":y=".
        PathUtils.appendFilterOffset(filter, scaleFilter2, ",drawbox=x=", border_offset, ":y=");
        // border_offset is written here as the box's y, so the lower-right tile's top border line
        // is pushed off its tile and the seam with [upperright] shows one line.
        filter.append(border_offset);
        filter.append(":width=");
        filter.append(box_width);
        filter.append(":height=");
        // (border_thickness*3 + tile_size*2)/3 is two thirds of the canvas plus one border, so a
        // box starting at y=-border_thickness still reaches the bottom. 600 and 6 give (18+1200)/3
        // = 406, spanning -6 to 400.
        filter.append((border_thickness * 3 + tile_size * 2) / 3);
        filter.append(":thickness=");
        filter.append(border_thickness);
        filter.append(":color=");
        filter.append(border_color);
        filter.append("@");
        filter.append(border_opacity);
        // Overlays: [upperleft] on [base] at the origin, then [upperright] at x=tile_width.
        filter.append("[lowerright];[base][upperleft]overlay[tmp1];[tmp1][upperright]overlay=x=");
        filter.append(tile_width);
        // PathUtils.appendFields gets the last overlay text with tile_width as its x and third as
        // its y.
        PathUtils.appendFields(filter, "[tmp2];[tmp2][lowerright]overlay=x=", tile_width, ":y=", third);
        // Here the graph goes straight into ffmpegArgs, unlike the sibling builders that hand the
        // list to FilterText.appendAndAdd; append("") adds nothing and toString copies the
        // builder's text.
        ffmpegArgs.add(filter.append("").toString());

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
        ffmpegArgs.add(outputPath);
        return ffmpegArgs;
    }

    /**
     * Builds arguments for four inputs. [upperleft] sits at the origin, [upperright] at
     * y=tile_size/2 and [lowerleft] at x=tile_width. A null coordinate array skips the crop for
     * that tile, and the returned list is the one left in ffmpegArgs.
     */
    public final List<String> buildFourInputGridCommand(int tile_size, String inputPath1, String inputPath2, String inputPath3, String inputPath4, float[] coordFirstTile, float[] coordSecondTile, float[] coordThirdTile, float[] coordFourthTile, int border_thickness, String border_color, float border_opacity, String[] tile_filters, String outputPath) {
        ffmpegArgs = new LinkedList();
        ffmpegArgs.add("-y");
        ffmpegArgs.add("-i");
        // inputPath1 to inputPath4 become streams 0 to 3.
        ffmpegArgs.add(inputPath1);
        if(coordFirstTile != null) {
            cropX = Math.abs(coordFirstTile[0]);
            cropY = Math.abs(coordFirstTile[1]);
            cropZ = Math.abs(coordFirstTile[2]);
            cropWidth = Math.abs(coordFirstTile[3]);
            cropHeight = Math.abs(coordFirstTile[4]);
            //tile 0
            //tile scale
            StringBuilder scale_builder = new StringBuilder(",scale=");
            // Every tile here passes 3 ahead of tile_size and 2 after it to the size helpers, the
            // reverse of the 2 and 3 that the earlier builders pass.
            scaleFilter0 = scale_builder.append(PathUtils.appendDimensions(tile_size, 3, scale_builder, "x", tile_size, 2)).toString();
            //tile crop
            int output_cropped_width1 = (int)this.cropWidth;
            int output_cropped_height1 = (int)this.cropHeight;
            // x and y are doubled, width and height kept; {1.5, 2.5, 0, 400, 300} gives
            // crop=400:300:3:5.
            int output_cropped_x1 = (int)(cropX *2 );
            int output_cropped_y1 = (int)(cropY *2) ;
            cropFilter0 = "crop="+output_cropped_width1+":"+output_cropped_height1+":"+output_cropped_x1+":"+output_cropped_y1+"";
        }
        else {
            cropFilter0= ""; //when no crop, default is blank string
            //tile scale
            StringBuilder scale_builder = new StringBuilder("scale=");
            scaleFilter0 = scale_builder.append(PathUtils.appendDimensions(tile_size, 3, scale_builder, "x", tile_size, 2)).toString();}
        //
        ffmpegArgs.add("-i");
        ffmpegArgs.add(inputPath2);
        if(coordSecondTile != null) {
            cropX = Math.abs(coordSecondTile[0]);
            cropY = Math.abs(coordSecondTile[1]);
            cropZ = Math.abs(coordSecondTile[2]);
            cropWidth = Math.abs(coordSecondTile[3]);
            cropHeight = Math.abs(coordSecondTile[4]);
            //tile 1
            //tile scale
            StringBuilder scale_builder = new StringBuilder(",scale=");
            scaleFilter1 = scale_builder.append(PathUtils.appendDimensions(tile_size, 3, scale_builder, "x", tile_size, 2)).toString();
            //tile crop
            int output_cropped_width1 = (int) this.cropWidth;
            int output_cropped_height1 = (int) this.cropHeight;
            int output_cropped_x1 = (int) (cropX *2);
            int output_cropped_y1 = (int) (cropY *2) ;
            cropFilter1 = "crop="+output_cropped_width1+":"+output_cropped_height1+":"+output_cropped_x1+":"+output_cropped_y1+"";
        }
        else {
            cropFilter1= "";//no cropping
            //tile 1
            //tile scale
            StringBuilder scale_builder = new StringBuilder("scale=");
            scaleFilter1 = scale_builder.append(PathUtils.appendDimensions(tile_size, 3, scale_builder, "x", tile_size, 2)).toString();}
        //
        ffmpegArgs.add("-i");
        ffmpegArgs.add(inputPath3);
        if(coordThirdTile != null) {
            cropX = Math.abs(coordThirdTile[0]);
            cropY = Math.abs(coordThirdTile[1]);
            cropZ = Math.abs(coordThirdTile[2]);
            cropWidth = Math.abs(coordThirdTile[3]);
            cropHeight = Math.abs(coordThirdTile[4]);
            //tile 2
            //tile scale
            scaleFilter2 = FilterText.appendSize(tile_size, 3, new StringBuilder(",scale="), "x", tile_size);
            //tile crop
            int output_cropped_width1 = (int)this.cropWidth;
            int output_cropped_height1 = (int)this.cropHeight;
            int output_cropped_x1 = (int) (2*cropX);
            int output_cropped_y1 = (int) (2*cropY) ;
            cropFilter2 = "crop="+output_cropped_width1+":"+output_cropped_height1+":"+output_cropped_x1+":"+output_cropped_y1+"";
        }
        else {
            cropFilter2 = "";//no cropping
            //tile 2
            scaleFilter2 = FilterText.appendSize(tile_size, 3, new StringBuilder("scale="), "x", tile_size);}
        //
        ffmpegArgs.add("-i");
        ffmpegArgs.add(inputPath4);
        if(coordFourthTile != null) {
            cropX = Math.abs(coordFourthTile[0]);
            cropY = Math.abs(coordFourthTile[1]);
            cropZ = Math.abs(coordFourthTile[2]);
            cropWidth = Math.abs(coordFourthTile[3]);
            cropHeight = Math.abs(coordFourthTile[4]);
            //tile 3
            //tile scale
            scaleFilter3 = FilterText.appendSize(tile_size, 3, new StringBuilder(",scale="), "x", tile_size);
            //tile crop
            int output_cropped_width1 = (int)this.cropWidth;
            int output_cropped_height1 = (int)this.cropHeight;
            int output_cropped_x1 = (int) (2*cropX);
            int output_cropped_y1 = (int) (2*cropY) ;
            cropFilter3 = "crop="+output_cropped_width1+":"+output_cropped_height1+":"+output_cropped_x1+":"+output_cropped_y1+"";
        }
        else {
            cropFilter3 = "";//no cropping
            //tile 3
            scaleFilter3 = FilterText.appendSize(tile_size, 3, new StringBuilder("scale="), "x", tile_size);}
        // -t after the last input limits the output to 15 seconds.
        ffmpegArgs.add("-t");
        ffmpegArgs.add("00:00:15");
        ffmpegArgs.add("-filter_complex");

        // filter graph: every input is cropped, scaled, framed with a border and overlaid on a blank base
        StringBuilder filter = FilterText.startFilter("nullsrc=size=", tile_size, "x", tile_size, "[base];[0:v]setpts=PTS-STARTPTS,");
        filter.append(tile_filters[0]);
        filter.append(cropFilter0);
        // tile_width comes from PathUtils.appendTileWidth with 3 as its last argument, where the
        // other helper-based builders pass 2, and becomes the x of the [lowerleft] overlay.
        int tile_width = PathUtils.appendTileWidth(filter, scaleFilter0, ",drawbox=x=0:y=0:width=", tile_size, 3);
        filter.append(":height=");
        // half = tile_size/2 is the height of the [upperleft] box and the y of the [upperright]
        // overlay, 300 for 600.
        int half = tile_size / 2;
        filter.append(half);
        filter.append(":thickness=");
        // FilterText.appendValueAndText is given the thickness, ":color=", the colour and "@"; the
        // opacity follows on the next line.
        FilterText.appendValueAndText(filter, border_thickness, ":color=", border_color, "@");
        filter.append(border_opacity);
        filter.append("[upperleft];[1:v]setpts=PTS-STARTPTS,");
        filter.append(tile_filters[1]);
        filter.append(cropFilter1);
        filter.append(scaleFilter1);
        filter.append(",drawbox=x=0:y=");
        int border_offset = -border_thickness;
        // The int returned by PathUtils.appendBoxSize, which gets the builder, the offset and
        // tile_width, is the value FilterText.appendValues writes before :thickness=.
        FilterText.appendValues(filter, PathUtils.appendBoxSize(filter, border_offset, ":width=", tile_width, ":height=", border_thickness, 2, tile_size, 2), ":thickness=", border_thickness, ":color=");
        PathUtils.appendColor(filter, border_color, "@", border_opacity, "[upperright];[2:v]setpts=PTS-STARTPTS,");
        filter.append(tile_filters[2]);
        filter.append(cropFilter2);
        filter.append(scaleFilter2);
        filter.append(",drawbox=x=");
        filter.append(border_offset);
        filter.append(":y=0:width=");
        // box_width = (border_thickness*3 + tile_size)/3 is a third of the canvas plus one border
        // and is used for both lower boxes. 600 and 6 give 206, so a box from x=-6 reaches x=200.
        int box_width = (border_thickness * 3 + tile_size) / 3;
        FilterText.appendValues(filter, box_width, ":height=", tile_size, ":thickness=");
        FilterText.appendValueAndText(filter, border_thickness, ":color=", border_color, "@");
        filter.append(border_opacity);
        filter.append("[lowerleft];[3:v]setpts=PTS-STARTPTS,");
        filter.append(tile_filters[3]);
        filter.append(cropFilter3);
        // The lower-right box is opened with y=0, so only its left border is pushed off the tile.
        PathUtils.appendFilterOffset(filter, scaleFilter3, ",drawbox=x=", border_offset, ":y=0:width=");
        FilterText.appendValues(filter, box_width, ":height=", tile_size, ":thickness=");
        FilterText.appendValueAndText(filter, border_thickness, ":color=", border_color, "@");
        // The overlay chain places [upperright] at y=half and [lowerleft] at x=tile_width, and
        // tile_size*2/3 goes to FilterText.appendAndAdd as the x of [lowerright], 400 for 600.
        FilterText.appendAndAdd(filter.append(border_opacity).append("[lowerright];[base][upperleft]overlay[tmp1];[tmp1][upperright]overlay=y=")
                .append(half).append("[tmp2];[tmp2][lowerleft]overlay=x=").append(tile_width)
                .append("[tmp3];[tmp3][lowerright]overlay=x="), tile_size * 2 / 3, "", ffmpegArgs);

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
        ffmpegArgs.add(outputPath);
        return ffmpegArgs;
    }


    /**
     * Tiles three clips: stream 0 at the top left, stream 1 at the top right, stream 2 across the
     * bottom. Each non-null crop array needs at least five entries and tileFilters at least
     * three, or an ArrayIndexOutOfBoundsException is thrown.
     */
    public final List buildThreeClipOverlayArgs(int squareSize, String video0Path, String video1Path, String video2Path,
                                           float[] video0Crop, float[] video1Crop, float[] video2Crop,
                                           int border, String colour, float opacity, String[] tileFilters,
                                           String outPath) {
        // A new list replaces the previous one, so no arguments carry over from an earlier build.
        ffmpegArgs = new LinkedList();

        ffmpegArgs.add("-y");

        ffmpegArgs.add("-i");
        // video0Path, video1Path and video2Path become streams 0, 1 and 2.
        ffmpegArgs.add(video0Path);
        if(video0Crop!=null) {
            // Math.abs drops any sign, so negative crop values act as positive ones.
            cropX = Math.abs(video0Crop[0]);
            cropY = Math.abs(video0Crop[1]);
            cropZ = Math.abs(video0Crop[2]);
            cropWidth = Math.abs(video0Crop[3]);
            cropHeight = Math.abs(video0Crop[4]);
            // A cropped tile 0 scales after the crop; squareSize 600 makes it 200x300, a third
            // wide and half high.
            scaleFilter0 = ",scale="+squareSize/3+"x"+squareSize/2;
            // crop takes width:height:x:y. Offsets are twice the given values and every value is
            // truncated toward zero. Example crop {10.7, 20, _, 300, 400} gives
            // crop=300:400:21:40.
            cropFilter0 = "crop="+(int) cropWidth+":"+(int) cropHeight+":"+(int) (cropX * 2)+":"+(int) (cropY * 2 )+"";
        }
        else {
            cropFilter0 = "";
            // Same 200x300 size with no comma, since the scale opens the chain.
            scaleFilter0 = "scale="+squareSize/3+"x"+squareSize/2;
        }


        ffmpegArgs.add("-i");
        ffmpegArgs.add(video1Path);
        if(video1Crop!=null) {
            cropX = Math.abs(video1Crop[0]);
            cropY = Math.abs(video1Crop[1]);
            cropZ = Math.abs(video1Crop[2]);
            cropWidth = Math.abs(video1Crop[3]);
            cropHeight = Math.abs(video1Crop[4]);
            // Tile 1 is two thirds wide and half high, 400x300 for 600, and lands at
            // x=squareSize/3.
            scaleFilter1 = ",scale="+squareSize*2/3+"x"+squareSize/2;
            // This tile derives its crop from video1Crop differently: two thirds of the width, half the
            // height, and offsets divided by the third entry. Example {30, 60, 1.5, 600, 400}
            // gives crop=400:200:20:40.
            cropFilter1 = "crop="+(int) (cropWidth*2/3)+":"+(int) (cropHeight/2)+":"+(int) (cropX / cropZ)+":"+(int) (cropY / cropZ)+"";
        }
        else {
            cropFilter1 = "";
            // The uncropped tile 1 keeps the same size.
            scaleFilter1 = "scale="+squareSize*2/3+"x"+squareSize/2;
        }


        ffmpegArgs.add("-i");
        ffmpegArgs.add(video2Path);
        if(video2Crop!=null) {
            cropX = Math.abs(video2Crop[0]);
            cropY = Math.abs(video2Crop[1]);
            cropZ = Math.abs(video2Crop[2]);
            cropWidth = Math.abs(video2Crop[3]);
            cropHeight = Math.abs(video2Crop[4]);
            // Tile 2 spans the full width at half height, 600x300, and is overlaid at
            // y=squareSize/2.
            scaleFilter2 = ",scale="+squareSize+"x"+squareSize/2;
            // Tile 2 uses the doubled-offset rule; cropZ is loaded but not read here.
            cropFilter2 = "crop="+(int) cropWidth+":"+(int) cropHeight+":"+(int) (cropX * 2)+":"+(int) (cropY * 2)+"";
        }
        else{
            cropFilter2 = "";
            scaleFilter2 = "scale="+squareSize+"x"+squareSize/2;
        }

        // -t after the inputs ends the output at 15 seconds.
        ffmpegArgs.add("-t");
        ffmpegArgs.add("00:00:15");
        // Each stream restarts its timestamps at zero so the clips line up. It then runs its tile
        // filter, crop and scale before the drawbox frame. tileFilters[i] is pasted straight in
        // front of the crop or scale text, so a non-empty entry must end with a comma. A box
        // starting at x=-border (or y=-border) and one border wider pushes that edge off the tile,
        // so shared seams get one frame line, not two. Example squareSize 600, border 6: the right
        // tile's box is 406 wide from x=-6, and the bottom box is 306 high from y=-6. Integer
        // division can leave a gap: squareSize 1000 gives tiles 333 and 666 wide, leaving column
        // 999 uncovered.
        ffmpegArgs.add("-filter_complex");
        // Construct filter argument with crop/scaling per stream.
        ffmpegArgs.add("nullsrc=size="+squareSize+"x"+squareSize+"[base];[0:v]setpts=PTS-STARTPTS,"+
                                tileFilters[0]+cropFilter0+scaleFilter0+",drawbox=x=0:y=0:width="+squareSize/3+":height="+
                                squareSize/2+":thickness="+border+":color="+colour+"@"+opacity+"[upperleft];[1:v]setpts=PTS-STARTPTS,"+
                                tileFilters[1]+cropFilter1+scaleFilter1+",drawbox=x="+(-border)+":y=0:width="+((squareSize*2+border*3)/3)+":height="+
                                squareSize/2+":thickness="+border+":color="+colour+"@"+opacity+"[upperright];[2:v]setpts=PTS-STARTPTS,"+tileFilters[2]+cropFilter2+
                                scaleFilter2+",drawbox=x=0:y="+(-border)+":width="+
                                squareSize+":height="+(squareSize+border*2)/2+":thickness="+border+":color="+colour+"@"+opacity+
                                "[lowerleft];[base][upperleft]overlay[tmp1];[tmp1][upperright]overlay=x="+squareSize/3+"[tmp2];"+
                                "[tmp2][lowerleft]overlay=y="+(squareSize/2)+"");
        // The H.264 encoder writes the composed video.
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
        // The output path comes last so every output option applies to it.
        ffmpegArgs.add(outPath);

        return ffmpegArgs;
    }

    /**
     * Tiles four clips: streams 0 and 1 as full-height columns, streams 2 and 3 stacked in the
     * right-hand third. Non-null crop arrays need five entries and tileFilters four.
     */
    public final List buildFourClipOverlayArgs(int squareSize, String video0Path, String video1Path, String video2Path, String video3Path,
                                          float[] video0Crop, float[] video1Crop, float[] video2Crop,float[] video3Crop,
                                          int border, String colour, float opacity, String[] tileFilters,
                                          String outPath) {
        ffmpegArgs = new LinkedList();

        ffmpegArgs.add("-y");

        ffmpegArgs.add("-i");
        // video0Path to video3Path become streams 0 to 3. Streams 0 and 1 are side-by-side
        // columns, and streams 2 and 3 share the last third.
        ffmpegArgs.add(video0Path);
        if(video0Crop!=null) {
            cropX = Math.abs(video0Crop[0]);
            cropY = Math.abs(video0Crop[1]);
            cropZ = Math.abs(video0Crop[2]);
            cropWidth = Math.abs(video0Crop[3]);
            cropHeight = Math.abs(video0Crop[4]);
            // Tile 0 is a third wide and full height, 200x600 for squareSize 600.
            scaleFilter0 =",scale="+squareSize/3 + "x" + squareSize;
            // {3.2, 0, 1, 720, 1280} gives crop=720:1280:6:0.
            cropFilter0 = "crop="+(int) cropWidth+":"+(int) cropHeight+":"+(int) (cropX * 2)+":"+(int) (cropY * 2 )+"";
        }
        else {
            cropFilter0 = "";
            scaleFilter0 = "scale="+squareSize/3 + "x" + squareSize;
        }


        ffmpegArgs.add("-i");
        ffmpegArgs.add(video1Path);
        if(video1Crop!=null) {
            cropX = Math.abs(video1Crop[0]);
            cropY = Math.abs(video1Crop[1]);
            cropZ = Math.abs(video1Crop[2]);
            cropWidth = Math.abs(video1Crop[3]);
            cropHeight = Math.abs(video1Crop[4]);
            // Tile 1 has the same column size as tile 0.
            scaleFilter1 =",scale="+squareSize/3 + "x" + squareSize;
            cropFilter1 = "crop="+(int) cropWidth+":"+(int) cropHeight+":"+(int) (cropX * 2)+":"+(int) (cropY * 2 )+"";
        }
        else {
            cropFilter1 = "";
            scaleFilter1 = "scale="+squareSize/3 + "x" + squareSize;
        }


        ffmpegArgs.add("-i");
        ffmpegArgs.add(video2Path);
        if(video2Crop!=null) {
            cropX = Math.abs(video2Crop[0]);
            cropY = Math.abs(video2Crop[1]);
            cropZ = Math.abs(video2Crop[2]);
            cropWidth = Math.abs(video2Crop[3]);
            cropHeight = Math.abs(video2Crop[4]);
            // Tile 2 is a third wide and half high, 200x300 for 600.
            scaleFilter2 = ",scale="+squareSize/3+"x"+squareSize/2;
            cropFilter2 = "crop="+(int) cropWidth+":"+(int) cropHeight+":"+(int) (cropX * 2)+":"+(int) (cropY * 2 )+"";
        }
        else{
            cropFilter2 = "";
            scaleFilter2 = "scale="+squareSize/3 + "x" + squareSize/2;
        }
        ffmpegArgs.add("-i");
        ffmpegArgs.add(video3Path);
        if(video3Crop!=null) {
            cropX = Math.abs(video3Crop[0]);
            cropY = Math.abs(video3Crop[1]);
            cropZ = Math.abs(video3Crop[2]);
            cropWidth = Math.abs(video3Crop[3]);
            cropHeight = Math.abs(video3Crop[4]);
            // Tile 3 matches tile 2's size and sits below it.
            scaleFilter3 =",scale="+squareSize/3 + "x" + squareSize/2;
            cropFilter3 = "crop="+(int) cropWidth+":"+(int) cropHeight+":"+(int) (cropX * 2)+":"+(int) (cropY * 2 )+"";
        }
        else {
            cropFilter3 = "";
            scaleFilter3 = "scale="+squareSize/3 + "x" + squareSize/2;
        }

        ffmpegArgs.add("-t");
        // The 15-second limit applies to the output.
        ffmpegArgs.add("00:00:15");
        ffmpegArgs.add("-filter_complex");
        // Construct filter argument with crop/scaling per stream.
        ffmpegArgs.add("nullsrc=size="+squareSize+"x"+squareSize+"[base];[0:v]setpts=PTS-STARTPTS,"+
                                    tileFilters[0]+cropFilter0+scaleFilter0+",drawbox=x=0:y=0:width="+squareSize/3+":height="+
                                    squareSize+":thickness="+border+":color="+colour+"@"+opacity+
                                    "[upperleft];[1:v]setpts=PTS-STARTPTS,"+tileFilters[1]+cropFilter1+scaleFilter1+",drawbox=x="+(-border)+":y=0:width="+
                                    (squareSize+border*3)/3+":height="+squareSize+":thickness="+border+":color="+colour+"@"+opacity+
                                    "[upperright];[2:v]setpts=PTS-STARTPTS,"+tileFilters[2]+cropFilter2+scaleFilter2+",drawbox=x="+(-border)+":y=0:width="+
                                    (squareSize+border*3)/3+":height="+squareSize/2+":thickness="+border+":color="+colour+"@"+opacity+
                                    "[lowerleft];[3:v]setpts=PTS-STARTPTS,"+tileFilters[3]+cropFilter3+scaleFilter3+",drawbox=x="+(-border)+":y="+(-border)+":width="+
                                    (squareSize+border*3)/3+":height="+(squareSize+border*2)/2+":thickness="+border+":color="+colour+"@"+opacity+
                                    "[lowerright];[base][upperleft]overlay[tmp1];[tmp1][upperright]overlay=x="+squareSize/3+"[tmp2];"+
                                    "[tmp2][lowerleft]overlay=x="+squareSize*2/3+"[tmp3];[tmp3][lowerright]overlay=x="+
                                    (squareSize*2/3)+":y="+squareSize/2+"");
        // The video and audio encoder options are the same as in the other builders.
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
        // The output file is the last argument.
        ffmpegArgs.add(outPath);

        return ffmpegArgs;
    }

    /**
     * Tiles three clips: stream 0 across the top half, stream 1 in the lower-left two thirds,
     * stream 2 in the lower-right third. Non-null crop arrays need five entries and tileFilters
     * three.
     */
    public final List buildThreeClipDiagonalArgs(int squareSize, String video0Path, String video1Path, String video2Path,
                                            float[] video0Crop, float[] video1Crop, float[] video2Crop,
                                            int border, String colour, float opacity, String[] tileFilters,
                                            String outPath) {
        ffmpegArgs = new LinkedList();

        ffmpegArgs.add("-y");

        ffmpegArgs.add("-i");
        // Streams 0, 1 and 2 follow the parameter order.
        ffmpegArgs.add(video0Path);

        if(video0Crop!=null) {
            cropX = Math.abs(video0Crop[0]);
            cropY = Math.abs(video0Crop[1]);
            cropZ = Math.abs(video0Crop[2]);
            cropWidth = Math.abs(video0Crop[3]);
            cropHeight = Math.abs(video0Crop[4]);
            // Tile 0 fills the top half, 600x300 for squareSize 600.
            scaleFilter0 = ",scale="+squareSize+"x"+squareSize/2;
            cropFilter0 = "crop="+(int) cropWidth+":"+(int) cropHeight+":"+(int) (cropX * 2)+":"+(int) (cropY * 2 )+"";
        }
        else {
            cropFilter0 = "";
            scaleFilter0 = "scale="+squareSize+"x"+squareSize/2;
        }

        ffmpegArgs.add("-i");
        ffmpegArgs.add(video1Path);

        if(video1Crop!=null) {
            cropX = Math.abs(video1Crop[0]);
            cropY = Math.abs(video1Crop[1]);
            cropZ = Math.abs(video1Crop[2]);
            cropWidth = Math.abs(video1Crop[3]);
            cropHeight = Math.abs(video1Crop[4]);
            // Tile 1 is two thirds wide, 400x300, in the lower left.
            scaleFilter1 = ",scale="+squareSize*2/3+"x"+squareSize/2;
            cropFilter1 = "crop="+(int) cropWidth+":"+(int) cropHeight+":"+(int) (cropX * 2)+":"+(int) (cropY * 2 )+"";
        }
        else {
            cropFilter1 = "";
            scaleFilter1 = "scale="+squareSize*2/3+"x"+squareSize/2;
        }

        ffmpegArgs.add("-i");
        ffmpegArgs.add(video2Path);

        if(video2Crop!=null) {
            cropX = Math.abs(video2Crop[0]);
            cropY = Math.abs(video2Crop[1]);
            cropZ = Math.abs(video2Crop[2]);
            cropWidth = Math.abs(video2Crop[3]);
            cropHeight = Math.abs(video2Crop[4]);
            // Tile 2 is a third wide, 200x300, in the lower right.
            scaleFilter2 = ",scale="+squareSize/3+"x"+squareSize/2;
            cropFilter2 = "crop="+(int) cropWidth+":"+(int) cropHeight+":"+(int) (cropX * 2)+":"+(int) (cropY * 2 )+"";
        }
        else {
            cropFilter2 = "";
            scaleFilter2 = "scale="+squareSize/3+"x"+squareSize/2;
        }

        ffmpegArgs.add("-t");
        // -t bounds the output at 15 seconds.
        ffmpegArgs.add("00:00:15");
        ffmpegArgs.add("-filter_complex");
        // Construct filter argument with crop/scaling/drawbox per stream.
        ffmpegArgs.add("nullsrc=size="+squareSize+"x"+squareSize+"[base];[0:v]setpts=PTS-STARTPTS,"+
                                    tileFilters[0]+cropFilter0+scaleFilter0+",drawbox=x=0:y=0:width="+squareSize+":height="+
                                    squareSize/2+":thickness="+border+":color="+colour+"@"+opacity+
                                    "[upperleft];[1:v]setpts=PTS-STARTPTS,"+tileFilters[1]+cropFilter1+scaleFilter1+",drawbox=x=0:y="+(-border)+":width="+
                                    (squareSize*2/3)+":height="+(squareSize+border*2)/2+":thickness="+border+":color="+colour+"@"+opacity+
                                    "[lowerleft];[2:v]setpts=PTS-STARTPTS,"+tileFilters[2]+cropFilter2+scaleFilter2+",drawbox=x="+(-border)+":y="+(-border)+":width="+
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
        // The output file closes the list.
        ffmpegArgs.add(outPath);

        return ffmpegArgs;
    }

    /**
     * Tiles four clips as equal full-height columns in input order. Non-null crop arrays need five
     * entries and tileFilters four.
     */
    public final List buildFourClipQuadArgs(int squareSize, String video0Path, String video1Path, String video2Path, String video3Path,
                                       float[] video0Crop, float[] video1Crop, float[] video2Crop, float[] video3Crop,
                                       int border, String colour, float opacity, String[] tileFilters,
                                       String outPath) {

        ffmpegArgs = new LinkedList();

        ffmpegArgs.add("-y");

        ffmpegArgs.add("-i");
        // Streams 0 to 3 become the columns from left to right.
        ffmpegArgs.add(video0Path);
        if(video0Crop!=null) {
            cropX = Math.abs(video0Crop[0]);
            cropY = Math.abs(video0Crop[1]);
            cropZ = Math.abs(video0Crop[2]);
            cropWidth = Math.abs(video0Crop[3]);
            cropHeight = Math.abs(video0Crop[4]);
            // Each column is a quarter wide and full height, 150x600 for squareSize 600.
            scaleFilter0 =",scale="+squareSize/4 + "x" + squareSize;
            cropFilter0 = "crop="+(int) cropWidth+":"+(int) cropHeight+":"+(int) (cropX * 2)+":"+(int) (cropY * 2 )+"";
        }
        else {
            cropFilter0 = "";
            scaleFilter0 = "scale="+squareSize/4 + "x" + squareSize;
        }


        ffmpegArgs.add("-i");
        ffmpegArgs.add(video1Path);
        if(video1Crop!=null) {
            cropX = Math.abs(video1Crop[0]);
            cropY = Math.abs(video1Crop[1]);
            cropZ = Math.abs(video1Crop[2]);
            cropWidth = Math.abs(video1Crop[3]);
            cropHeight = Math.abs(video1Crop[4]);
            scaleFilter1 =",scale="+squareSize/4 + "x" + squareSize;
            cropFilter1 = "crop="+(int) cropWidth+":"+(int) cropHeight+":"+(int) (cropX * 2)+":"+(int) (cropY * 2 )+"";
        }
        else {
            cropFilter1 = "";
            scaleFilter1 = "scale="+squareSize/4 + "x" + squareSize;
        }


        ffmpegArgs.add("-i");
        ffmpegArgs.add(video2Path);
        if(video2Crop!=null) {
            cropX = Math.abs(video2Crop[0]);
            cropY = Math.abs(video2Crop[1]);
            cropZ = Math.abs(video2Crop[2]);
            cropWidth = Math.abs(video2Crop[3]);
            cropHeight = Math.abs(video2Crop[4]);
            // Tile 2 uses the same quarter-width column size.
            scaleFilter2 = ",scale="+squareSize/4+"x"+squareSize;
            cropFilter2 = "crop="+(int) cropWidth+":"+(int) cropHeight+":"+(int) (cropX * 2)+":"+(int) (cropY * 2 )+"";
        }
        else{
            cropFilter2 = "";
            scaleFilter2 = "scale="+squareSize/4 + "x" + squareSize;
        }

        ffmpegArgs.add("-i");
        ffmpegArgs.add(video3Path);
        if(video3Crop!=null) {
            cropX = Math.abs(video3Crop[0]);
            cropY = Math.abs(video3Crop[1]);
            cropZ = Math.abs(video3Crop[2]);
            cropWidth = Math.abs(video3Crop[3]);
            cropHeight = Math.abs(video3Crop[4]);
            scaleFilter3 =",scale="+squareSize/4 + "x" + squareSize;
            cropFilter3 = "crop="+(int) cropWidth+":"+(int) cropHeight+":"+(int) (cropX * 2)+":"+(int) (cropY * 2 )+"";
        }
        else {
            cropFilter3 = "";
            scaleFilter3 = "scale="+squareSize/4 + "x" + squareSize;
        }

        ffmpegArgs.add("-t");
        // The output stops at 15 seconds.
        ffmpegArgs.add("00:00:15");
        ffmpegArgs.add("-filter_complex");
        // Construct filter argument with crop/scaling per stream.
        ffmpegArgs.add("nullsrc=size="+squareSize+"x"+squareSize+"[base];[0:v]setpts=PTS-STARTPTS,"+
                                    tileFilters[0]+cropFilter0+scaleFilter0+",drawbox=x=0:y=0:width="+squareSize/4+":height="+
                                    squareSize+":thickness="+border+":color="+colour+"@"+opacity+
                                    "[upperleft];[1:v]setpts=PTS-STARTPTS,"+tileFilters[1]+cropFilter1+scaleFilter1+",drawbox=x="+(-border)+":y=0:width="+
                                    (squareSize+border*4)/4+":height="+squareSize+":thickness="+border+":color="+colour+"@"+opacity+
                                    "[upperright];[2:v]setpts=PTS-STARTPTS,"+tileFilters[2]+cropFilter2+scaleFilter2+",drawbox=x="+(-border)+":y=0:width="+
                                    (squareSize+border*4)/4+":height="+squareSize+":thickness="+border+":color="+colour+"@"+opacity+
                                    "[lowerleft];[3:v]setpts=PTS-STARTPTS,"+tileFilters[3]+cropFilter3+scaleFilter3+",drawbox=x="+(-border)+":y=0:width="+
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


	/**
	 * Left input fills the full-height left half, and the right half is split into an upper
	 * two-thirds and a lower third. Each non-null cropParams needs at least five elements.
	 * tileFilters needs at least three entries, and each non-empty entry must end in a comma
	 * because it sits between "setpts=PTS-STARTPTS," and the crop or scale filter.
	 */
	public final List<String> buildThreeCornerCommand(int videoDim, String video1, String video2, String video3,
			float[] cropParams1, float[] cropParams2, float[] cropParams3, int thickness, String color, float alpha,
			String[] tileFilters, String outFilePath) {

		// Inits the ffmpeg argument list.
		ffmpegArgs = new LinkedList<String>();
		ffmpegArgs.add("-y");

		// Input file.
		ffmpegArgs.add("-i");
		// video1 to video3 become streams 0 to 2.
		ffmpegArgs.add(video1);

		// Sets crop and scaling parameters for the first input video.
		if (cropParams1 != null) {
			cropX = Math.abs(cropParams1[0]);
			cropY = Math.abs(cropParams1[1]);
			cropZ = Math.abs(cropParams1[2]);
			cropWidth = Math.abs(cropParams1[3]);
			cropHeight = Math.abs(cropParams1[4]);
			// The left tile is half wide and full height, 300x600 for videoDim 600.
			scaleFilter0 = ",scale=" + videoDim / 2 + "x" + videoDim;
			// {4, 6, 1, 1080, 1920} gives crop=1080:1920:8:12.
			cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":"
					+ (int) (cropY * 2) + "";
		} else {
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
			// (2*videoDim)/3 multiplies first, so 1000 gives 666 and the upper-right tile is
			// 500x666.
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
			// The lower-right tile is half wide and a third high, 500x333 for 1000.
			scaleFilter2 = ",scale=" + videoDim / 2 + "x" + videoDim / 3;
			cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":"
					+ (int) (cropY * 2) + "";
		} else {
			cropFilter2 = "";
			scaleFilter2 = "scale=" + videoDim / 2 + "x" + videoDim / 3;
		}

		// Output file duration.
		ffmpegArgs.add("-t");
		// -t limits the output to 15 seconds.
		ffmpegArgs.add("00:00:15");

		// Adds the complex filter graph.
		ffmpegArgs.add("-filter_complex");
		// The right-hand boxes start at x=-thickness and are (thickness*2+videoDim)/2 wide, 306
		// for 600 and 6. The lower-right box also starts at y=-thickness and is
		// (thickness*3+videoDim)/3 high, 206. In "x=" + -thickness Java applies the unary minus
		// first, so the graph reads x=-6. Overlays put [upperright] at x=videoDim/2 and
		// [lowerright] at x=videoDim/2, y=(2*videoDim)/3.
		ffmpegArgs
				.add("nullsrc=size=" + videoDim + "x" + videoDim + "[base];" + "[0:v]setpts=PTS-STARTPTS,"
						+ tileFilters[0] + cropFilter0.toString() + scaleFilter0.toString()
						+ ",drawbox=x=0:y=0:width=" + videoDim / 2 + ":height=" + videoDim + ":thickness="
						+ thickness + ":" + "color=" + color + "@" + alpha + "[upperleft];" + "[1:v]setpts=PTS-STARTPTS,"
						+ tileFilters[1] + cropFilter1.toString() + scaleFilter1.toString()
						+ ",drawbox=x=" + -thickness + ":y=0:width=" + (thickness * 2 + videoDim) / 2 + ":height="
						+ (2 * videoDim) / 3 + ":thickness=" + thickness + ":" + "color=" + color + "@" + alpha
						+ "[upperright];" + "[2:v]setpts=PTS-STARTPTS," + tileFilters[2] + cropFilter2.toString()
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
		ffmpegArgs.add("-2");
		// The output path ends the list.
		ffmpegArgs.add(outFilePath);

		return ffmpegArgs;
	}

	/**
	 * Stacks four full-width rows, each videoDim x videoDim/4. The same cropParams and
	 * tileFilters rules apply, with four of each.
	 */
	public final List<String> buildFourRowCommand(int videoDim, String video1, String video2, String video3,
			String video4, float[] cropParams1, float[] cropParams2, float[] cropParams3, float[] cropParams4,
			int thickness, String color, float alpha, String[] tileFilters, String outFilePath) {

		// Inits the ffmpeg argument list.
		ffmpegArgs = new LinkedList<String>();
		ffmpegArgs.add("-y");

		// Input file.
		ffmpegArgs.add("-i");
		// video1 to video4 become the rows from top to bottom.
		ffmpegArgs.add(video1);

		// Sets crop and scaling parameters for the first input video.
		if (cropParams1 != null) {
			cropX = Math.abs(cropParams1[0]);
			cropY = Math.abs(cropParams1[1]);
			cropZ = Math.abs(cropParams1[2]);
			cropWidth = Math.abs(cropParams1[3]);
			cropHeight = Math.abs(cropParams1[4]);
			// Every row is full width and a quarter high, 600x150 for 600.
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
		// The output is cut at 15 seconds.
		ffmpegArgs.add("00:00:15");

		// Adds the complex filter graph.
		ffmpegArgs.add("-filter_complex");
		// Rows 1 to 3 start their boxes at y=-thickness with height (thickness*4+videoDim)/4, 156
		// for 600 and 6, hiding each top border. They are overlaid at y = videoDim/4,
		// (2*videoDim)/4 and (3*videoDim)/4, which is 150, 300 and 450. Labels such as
		// [upperright] and [lowerleft] only name the second and third rows.
		ffmpegArgs
				.add("nullsrc=size=" + videoDim + "x" + videoDim + "[base];" + "[0:v]setpts=PTS-STARTPTS,"
						+ tileFilters[0] + cropFilter0.toString() + scaleFilter0.toString()
						+ ",drawbox=x=0:y=0:width=" + videoDim + ":height=" + videoDim / 4 + ":thickness=" + thickness
						+ ":color=" + color + "@" + alpha + "[upperleft];"
						+ "[1:v]setpts=PTS-STARTPTS," + tileFilters[1] + cropFilter1.toString()
						+ scaleFilter1.toString() + ",drawbox=x=0:y=" + -thickness
						+ ":width=" + videoDim + ":height=" + (thickness * 4 + videoDim) / 4 + ":thickness=" + thickness
						+ ":color=" + color + "@" + alpha + "[upperright];"
						+ "[2:v]setpts=PTS-STARTPTS," + tileFilters[2] + cropFilter2.toString()
						+ scaleFilter2.toString() + ",drawbox=x=0:y=" + -thickness + ":width=" + videoDim
						+ ":height=" + (thickness * 4 + videoDim) / 4 + ":thickness=" + thickness + ":color=" + color
						+ "@" + alpha + "[lowerleft];" + "[3:v]setpts=PTS-STARTPTS," + tileFilters[3]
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
	 * Left column: a videoDim/2 by videoDim/3 tile above a videoDim/2 by 2*videoDim/3 tile; the
	 * right half holds one full-height tile. Non-null crop arrays need five entries, and
	 * tileFilters three, each empty or ending in a comma.
	 */
	public final List<String> buildThreeStackedCommand(int videoDim, String video1, String video2, String video3,
			float[] cropParams1, float[] cropParams2, float[] cropParams3, int thickness, String color, float alpha,
			String[] tileFilters, String outFilePath) {

		// Inits the ffmpeg argument list.
		ffmpegArgs = new LinkedList<String>();
		ffmpegArgs.add("-y");

		// Input file.
		ffmpegArgs.add("-i");
		// video1 to video3 become streams 0 to 2.
		ffmpegArgs.add(video1);

		// Sets crop and scaling parameters for the first input video.
		if (cropParams1 != null) {
			cropX = Math.abs(cropParams1[0]);
			cropY = Math.abs(cropParams1[1]);
			cropZ = Math.abs(cropParams1[2]);
			cropWidth = Math.abs(cropParams1[3]);
			cropHeight = Math.abs(cropParams1[4]);
			// The top-left tile is 300x200 for videoDim 600.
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
			// The tile below it is 300x400, using (2*videoDim)/3.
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
			// The right tile is half wide and full height, 300x600.
			scaleFilter2 = ",scale=" + videoDim / 2 + "x" + videoDim;
			cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":"
					+ (int) (cropY * 2) + "";
		} else {
			cropFilter2 = "";
			scaleFilter2 = "scale=" + videoDim / 2 + "x" + videoDim;
		}

		// Output file duration.
		ffmpegArgs.add("-t");
		// -t bounds the output at 15 seconds.
		ffmpegArgs.add("00:00:15");

		// Adds the complex filter graph.
		ffmpegArgs.add("-filter_complex");
		// The lower-left box starts at y=-thickness with height (2*videoDim+3*thickness)/3, 406
		// for 600 and 6. The right box starts at x=-thickness with width (videoDim+2*thickness)/2,
		// 306. Overlays: [lowerleft] at y=videoDim/3 and [upperright] at x=videoDim/2.
		ffmpegArgs
				.add("nullsrc=size=" + videoDim + "x" + videoDim + "[base];" + "[0:v]setpts=PTS-STARTPTS,"
						+ tileFilters[0] + cropFilter0.toString() + scaleFilter0.toString()
						+ ",drawbox=x=0:y=0:width=" + videoDim / 2 + ":height=" + videoDim / 3 + ":thickness="
						+ thickness + ":" + "color=" + color + "@" + alpha + "[upperleft];"
						+ "[1:v]setpts=PTS-STARTPTS," + tileFilters[1] + cropFilter1.toString()
						+ scaleFilter1.toString() + ",drawbox=x=0:y=" + -thickness + ":width=" + videoDim / 2
						+ ":height=" + (2 * videoDim + 3 * thickness) / 3 + ":thickness=" + thickness + ":color="
						+ color + "@" + alpha + "[lowerleft];" + "[2:v]setpts=PTS-STARTPTS,"
						+ tileFilters[2] + cropFilter2.toString() + scaleFilter2.toString()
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
	 * videoDim/3. Needs four tileFilters entries, each following the comma rule above.
	 */
	public final List<String> buildFourColumnCommand(int videoDim, String video1, String video2, String video3,
			String video4, float[] cropParams1, float[] cropParams2, float[] cropParams3, float[] cropParams4,
			int thickness, String color, float alpha, String[] tileFilters, String outFilePath) {

		// Inits the ffmpeg argument list.
		ffmpegArgs = new LinkedList<String>();
		ffmpegArgs.add("-y");

		// Input file.
		ffmpegArgs.add("-i");
		// video1 to video4 become streams 0 to 3.
		ffmpegArgs.add(video1);

		// Sets crop and scaling parameters for the first input video.
		if (cropParams1 != null) {
			cropX = Math.abs(cropParams1[0]);
			cropY = Math.abs(cropParams1[1]);
			cropZ = Math.abs(cropParams1[2]);
			cropWidth = Math.abs(cropParams1[3]);
			cropHeight = Math.abs(cropParams1[4]);
			// The top tile is full width and half high, 600x300 for 600.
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
			// The three bottom tiles are a third wide and half high, 200x300.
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
		// The output stops at 15 seconds.
		ffmpegArgs.add("00:00:15");

		// Adds the complex filter graph.
		ffmpegArgs.add("-filter_complex");
		// Stream 1, labelled [upperright], is actually placed at x=0, y=videoDim/2, with its box
		// at y=-thickness and (thickness*2+videoDim)/2 = 306 high. Streams 2 and 3 start their
		// boxes at -thickness on both axes, 206 by 306. Overlays put [lowerleft] at x=videoDim/3
		// and [lowerright] at x=(2*videoDim)/3, both at y=videoDim/2.
		ffmpegArgs
				.add("nullsrc=size=" + videoDim + "x" + videoDim + "[base];" + "[0:v]setpts=PTS-STARTPTS,"
						+ tileFilters[0] + cropFilter0.toString() + scaleFilter0.toString()
						+ ",drawbox=x=0:y=0:width=" + videoDim + ":height=" + videoDim / 2 + ":thickness=" + thickness
						+ ":color=" + color + "@" + alpha + "[upperleft];"
						+ "[1:v]setpts=PTS-STARTPTS," + tileFilters[1] + cropFilter1.toString()
						+ scaleFilter1.toString() + ",drawbox=x=0:y=" + -thickness + ":width=" + videoDim / 3
						+ ":height=" + (thickness * 2 + videoDim) / 2 + ":thickness=" + thickness + ":" + "color="
						+ color + "@" + alpha + "[upperright];" + "[2:v]setpts=PTS-STARTPTS,"
						+ tileFilters[2] + cropFilter2.toString() + scaleFilter2.toString()
						+ ",drawbox=x=" + -thickness + ":y=" + -thickness + ":width=" + (thickness * 3 + videoDim) / 3
						+ ":height=" + (thickness * 2 + videoDim) / 2 + ":thickness=" + thickness + ":color=" + color
						+ "@" + alpha + "[lowerleft];" + "[3:v]setpts=PTS-STARTPTS," + tileFilters[3]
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


    /**
     * Lays four inputs in two columns on a dimension square. The left column holds stream 0 a
     * third high above stream 1 two thirds high, and the right column holds stream 2 two thirds
     * high above stream 3 a third high. Non-null crop arrays need five entries, and filters four,
     * each empty or ending with a comma.
     */
    public final List buildCornerGridArgs(int dimension, String tilePath0, String tilePath1, String tilePath2, String tilePath3,
                                     float[] tileRect0, float[] tileRect1, float[] tileRect2, float[] tileRect3,
                                     int borderSize, String borderColor, float borderAlpha,
                                     String[] filters, String outname)
    {
        // Sizes are computed once: for dimension 1000 the half is 500, the third 333 and two
        // thirds 666. border2 and border3 are the extra pixels a box needs when pushed off by one
        // border along a half or a third.
        int quadrant_dimension = dimension / 2;
        int one_third_of_dimension = dimension / 3;
        int two_thirds_of_dimension = dimension * 2 / 3;
        int border2 = 2 * borderSize;
        int border3 = 3 * borderSize;

        ffmpegArgs = new LinkedList();
        ffmpegArgs.add("-y"); // Overwrite output files

        // tilePath0
        ffmpegArgs.add("-i");
        // tilePath0 to tilePath3 become streams 0 to 3.
        ffmpegArgs.add(tilePath0);
        if (tileRect0 != null) {
            cropX = Math.abs(tileRect0[0]);
            cropY = Math.abs(tileRect0[1]);
            cropZ = Math.abs(tileRect0[2]);
            cropWidth = Math.abs(tileRect0[3]);
            cropHeight = Math.abs(tileRect0[4]);

            // Stream 0 is 500x333 for dimension 1000.
            scaleFilter0 = ",scale=" + quadrant_dimension + "x" + one_third_of_dimension;

            // {10, 5, 1, 640, 480} gives crop=640:480:20:10.
            cropFilter0 = "crop=" + (int)cropWidth + ":" + (int)cropHeight + ":" + (int)(cropX *2) + ":" + (int)(cropY *2) +"";
        } else {
            cropFilter0 = "";

            scaleFilter0 = "scale=" + quadrant_dimension + "x" + one_third_of_dimension;
        }

        // tilePath1
        ffmpegArgs.add("-i");
        ffmpegArgs.add(tilePath1);
        if (tileRect1 != null) {
            cropX = Math.abs(tileRect1[0]);
            cropY = Math.abs(tileRect1[1]);
            cropZ = Math.abs(tileRect1[2]);
            cropWidth = Math.abs(tileRect1[3]);
            cropHeight = Math.abs(tileRect1[4]);

            // Stream 1 is half wide and two thirds high, 500x666.
            scaleFilter1 = ",scale=" + quadrant_dimension + "x" + two_thirds_of_dimension;

            cropFilter1 = "crop=" + (int)cropWidth + ":" + (int)cropHeight + ":" + (int)(cropX *2) + ":" + (int)(cropY *2) +"";
        } else {
            cropFilter1 = "";

            scaleFilter1 = "scale=" + quadrant_dimension + "x" + two_thirds_of_dimension;
        }

        // tilePath2
        ffmpegArgs.add("-i");
        ffmpegArgs.add(tilePath2);
        if (tileRect2 != null) {
            cropX = Math.abs(tileRect2[0]);
            cropY = Math.abs(tileRect2[1]);
            cropZ = Math.abs(tileRect2[2]);
            cropWidth = Math.abs(tileRect2[3]);
            cropHeight = Math.abs(tileRect2[4]);

            // Stream 2 has the same size as stream 1 but sits in the right column.
            scaleFilter2 = ",scale=" + quadrant_dimension + "x" + two_thirds_of_dimension;
            cropFilter2 = "crop=" + (int)cropWidth + ":" + (int)cropHeight + ":" + (int)(cropX *2) + ":" + (int)(cropY *2) +"";
        } else {
            cropFilter2 = "";
            scaleFilter2 = "scale=" + quadrant_dimension + "x" + two_thirds_of_dimension;
        }

        // tilePath3
        ffmpegArgs.add("-i");
        ffmpegArgs.add(tilePath3);
        if (tileRect3 != null) {
            cropX = Math.abs(tileRect3[0]);
            cropY = Math.abs(tileRect3[1]);
            cropZ = Math.abs(tileRect3[2]);
            cropWidth = Math.abs(tileRect3[3]);
            cropHeight = Math.abs(tileRect3[4]);


            // Stream 3 matches stream 0's size, in the lower right.
            scaleFilter3 = ",scale=" + quadrant_dimension + "x" + one_third_of_dimension;
            cropFilter3 = "crop=" + (int)cropWidth + ":" + (int)cropHeight + ":" + (int)(cropX *2) + ":" + (int)(cropY *2) +"";
        } else {
            cropFilter3 = "";
            scaleFilter3 = "scale=" + quadrant_dimension + "x" + one_third_of_dimension;
        }

        ffmpegArgs.add("-t");
        // -t limits the output to 15 seconds.
        ffmpegArgs.add("00:00:15");

        ffmpegArgs.add("-filter_complex");
        // Declared here and filled from the builder once the graph is complete.
        String filter_complex_content;

        // Each input is filtered, cropped, scaled and framed with a drawbox, then overlaid on a blank base
        StringBuilder fc = new StringBuilder();

        // append('x') writes a single character, so the size reads like 1000x1000.
        fc.append("nullsrc=size=").append(dimension).append('x').append(dimension).append("[base]");

        // Semicolons separate the chains of the graph.
        fc.append(";");
        // filters[0] sits straight before cropFilter0, so a non-empty entry needs its own trailing
        // comma.
        fc.append("[0:v]setpts=PTS-STARTPTS,").append(filters[0]).append(cropFilter0).append(scaleFilter0)
                .append(",drawbox=x=0:y=0:width=").append(quadrant_dimension).append(":height=").append(one_third_of_dimension)
                .append(":thickness=").append(borderSize).append(":color=").append(borderColor).append("@").append(borderAlpha)
                .append("[upperleft]");

        fc.append(";");
        // Stream 1's box starts at y=-borderSize with height (dimension*2+border3)/3, 406 for 600
        // and 6, so its top border falls off the tile.
        fc.append("[1:v]setpts=PTS-STARTPTS,").append(filters[1]).append(cropFilter1).append(scaleFilter1)
                .append(",drawbox=x=0:y=").append(-borderSize).append(":width=").append(quadrant_dimension)
                .append(":height=").append((dimension * 2 + border3) / 3)
                .append(":thickness=").append(borderSize).append(":color=").append(borderColor).append("@").append(borderAlpha)
                .append("[upperright]");

        fc.append(";");
        // Stream 2's box starts at x=-borderSize with width (dimension+border2)/2, 306 for 600 and
        // 6, hiding its left border.
        fc.append("[2:v]setpts=PTS-STARTPTS,").append(filters[2]).append(cropFilter2).append(scaleFilter2)
                .append(",drawbox=x=").append(-borderSize).append(":y=0:width=").append((dimension+border2)/2)
                .append(":height=").append(two_thirds_of_dimension).append(":thickness=").append(borderSize)
                .append(":color=").append(borderColor).append("@").append(borderAlpha)
                .append("[lowerleft]");

        fc.append(";");
        // Stream 3 shifts both edges, a 306 by (600+18)/3 = 206 box from (-6,-6).
        fc.append("[3:v]setpts=PTS-STARTPTS,").append(filters[3]).append(cropFilter3).append(scaleFilter3)
                .append(",drawbox=x=").append(-borderSize).append(":y=").append(-borderSize).append(":width=")
                .append((dimension+border2)/2).append(":height=").append((dimension + border3) / 3)
                .append(":thickness=").append((borderSize))
                .append(":color=").append(borderColor).append("@").append(borderAlpha)
                .append("[lowerright]");

        // Overlays put [upperright] (stream 1) at y=one_third, [lowerleft] (stream 2) at
        // x=quadrant_dimension, and [lowerright] (stream 3) at x=quadrant_dimension, y=two_thirds.
        fc.append(";[base][upperleft]overlay[tmp1];[tmp1][upperright]overlay=y=").append(one_third_of_dimension)
                .append("[tmp2];[tmp2][lowerleft]overlay=x=").append(quadrant_dimension)
                .append("[tmp3];[tmp3][lowerright]overlay=x=").append(quadrant_dimension).append(":y=").append(two_thirds_of_dimension).append("");

        // toString turns the finished builder into the single -filter_complex argument.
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

        // The output path follows all options.
        ffmpegArgs.add(outname);

        return ffmpegArgs;
    }
    /**
     * The vertical mirror of buildCornerGridArgs: the left column holds stream 0 two thirds high
     * above stream 1, and the right column holds stream 2 a third high above stream 3 two thirds
     * high. Non-null crop arrays need five entries and filters four.
     */
    public final List buildMirroredGridArgs(int dimension, String tilePath0, String tilePath1, String tilePath2, String tilePath3,
                                       float[] tileRect0, float[] tileRect1, float[] tileRect2, float[] tileRect3,
                                       int borderSize, String borderColor,
                                       float borderAlpha, String[] filters, String outname) {
        // For dimension 600 these are 300, 200 and 400; border2 and border3 widen boxes pushed off
        // by one border.
        int quadrant_dimension = dimension / 2;
        int one_third_of_dimension = dimension / 3;
        int two_thirds_of_dimension = dimension * 2 / 3;
        int border2 = 2*borderSize;
        int border3 = 3*borderSize;

        ffmpegArgs = new LinkedList();
        ffmpegArgs.add("-y"); // Overwrite output files

        // tilePath0
        ffmpegArgs.add("-i");
        // tilePath0 to tilePath3 become streams 0 to 3.
        ffmpegArgs.add(tilePath0);
        if (tileRect0 != null) {
            cropX = Math.abs(tileRect0[0]);
            cropY = Math.abs(tileRect0[1]);
            cropZ = Math.abs(tileRect0[2]);
            cropWidth = Math.abs(tileRect0[3]);
            cropHeight = Math.abs(tileRect0[4]);

            // Stream 0 is half wide and two thirds high, 300x400 for 600.
            scaleFilter0 = ",scale=" + quadrant_dimension + "x" + two_thirds_of_dimension;
            cropFilter0 = "crop=" + (int)cropWidth + ":" + (int)cropHeight + ":" + (int)(cropX *2) + ":" + (int)(cropY *2) +"";
        } else {
            cropFilter0 = "";
            scaleFilter0 = "scale=" + quadrant_dimension + "x" + two_thirds_of_dimension;
        }

        // tilePath1
        ffmpegArgs.add("-i");
        ffmpegArgs.add(tilePath1);
        if (tileRect1 != null) {
            cropX = Math.abs(tileRect1[0]);
            cropY = Math.abs(tileRect1[1]);
            cropZ = Math.abs(tileRect1[2]);
            cropWidth = Math.abs(tileRect1[3]);
            cropHeight = Math.abs(tileRect1[4]);

            // Stream 1 is 300x200 below it.
            scaleFilter1 = ",scale=" + quadrant_dimension + "x" + one_third_of_dimension;
            cropFilter1 = "crop=" + (int)cropWidth + ":" + (int)cropHeight + ":" + (int)(cropX *2) + ":" + (int)(cropY *2) +"";
        } else {
            cropFilter1 = "";

            scaleFilter1 = "scale=" + quadrant_dimension + "x" + one_third_of_dimension;
        }

        // tilePath2
        ffmpegArgs.add("-i");
        ffmpegArgs.add(tilePath2);
        if (tileRect2 != null) {
            cropX = Math.abs(tileRect2[0]);
            cropY = Math.abs(tileRect2[1]);
            cropZ = Math.abs(tileRect2[2]);
            cropWidth = Math.abs(tileRect2[3]);
            cropHeight = Math.abs(tileRect2[4]);

            // Stream 2 is 300x200 at the top right.
            scaleFilter2 = ",scale=" + quadrant_dimension + "x" + one_third_of_dimension;
            cropFilter2 = "crop=" + (int)cropWidth + ":" + (int)cropHeight + ":" + (int)(cropX *2) + ":" + (int)(cropY *2) +"";
        } else {
            cropFilter2 = "";

            scaleFilter2 = "scale=" + quadrant_dimension + "x" + one_third_of_dimension;
        }

        // tilePath3
        ffmpegArgs.add("-i");
        ffmpegArgs.add(tilePath3);
        if (tileRect3 != null) {
            cropX = Math.abs(tileRect3[0]);
            cropY = Math.abs(tileRect3[1]);
            cropZ = Math.abs(tileRect3[2]);
            cropWidth = Math.abs(tileRect3[3]);
            cropHeight = Math.abs(tileRect3[4]);


            // Stream 3 is 300x400 at the lower right.
            scaleFilter3 = ",scale=" + quadrant_dimension + "x" + two_thirds_of_dimension;
            cropFilter3 = "crop=" + (int)cropWidth + ":" + (int)cropHeight + ":" + (int)(cropX *2) + ":" + (int)(cropY *2) +"";
        } else {
            cropFilter3 = "";
            scaleFilter3 = "scale=" + quadrant_dimension + "x" + two_thirds_of_dimension;
        }

        ffmpegArgs.add("-t");
        // The 15-second limit applies to the output.
        ffmpegArgs.add("00:00:15");

        ffmpegArgs.add("-filter_complex");
        String filter_complex_content;

        // Each input is filtered, cropped, scaled and framed with a drawbox, then overlaid on a blank base
        StringBuilder fc = new StringBuilder();

        fc.append("nullsrc=size=").append(dimension).append('x').append(dimension).append("[base]");

        fc.append(";");
        // Stream 0's box covers its whole tile.
        fc.append("[0:v]setpts=PTS-STARTPTS,").append(filters[0]).append(cropFilter0).append(scaleFilter0)
                .append(",drawbox=x=0:y=0:width=").append(quadrant_dimension).append(":height=").append(two_thirds_of_dimension)
                .append(":thickness=").append(borderSize).append(":color=").append(borderColor).append("@").append(borderAlpha)
                .append("[upperleft]");

        fc.append(";");
        // Stream 1's box starts at y=-borderSize with height (dimension+border3)/3, 206 for 600
        // and 6.
        fc.append("[1:v]setpts=PTS-STARTPTS,").append(filters[1]).append(cropFilter1).append(scaleFilter1)
                .append(",drawbox=x=0:y=").append(-borderSize).append(":width=").append(quadrant_dimension)
                .append(":height=").append((dimension+border3)/3)
                .append(":thickness=").append(borderSize).append(":color=").append(borderColor).append("@").append(borderAlpha)
                .append("[upperright]");

        fc.append(";");
        // Stream 2's box starts at x=-borderSize with width (dimension+border2)/2, 306, and is a
        // third high.
        fc.append("[2:v]setpts=PTS-STARTPTS,").append(filters[2]).append(cropFilter2).append(scaleFilter2)
                .append(",drawbox=x=").append(-borderSize).append(":y=0:width=").append((dimension+border2)/2)
                .append(":height=").append(one_third_of_dimension).append(":thickness=").append(borderSize)
                .append(":color=").append(borderColor).append("@").append(borderAlpha)
                .append("[lowerleft]");

        fc.append(";");
        // Stream 3's box shifts both edges and is (dimension*2+border3)/3 = 406 high.
        fc.append("[3:v]setpts=PTS-STARTPTS,").append(filters[3]).append(cropFilter3).append(scaleFilter3)
                .append(",drawbox=x=").append(-borderSize).append(":y=").append(-borderSize).append(":width=")
                .append((dimension+border2)/2).append(":height=").append((dimension * 2 + border3) / 3)
                .append(":thickness=").append((borderSize))
                .append(":color=").append(borderColor).append("@").append(borderAlpha)
                .append("[lowerright]");

        // Overlays: [upperright] (stream 1) at y=two_thirds, [lowerleft] (stream 2) at
        // x=quadrant_dimension, [lowerright] (stream 3) at x=quadrant_dimension, y=one_third.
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
     * Two rows of half height: the top row splits two thirds and one third, the bottom row one
     * third and two thirds. Non-null crop arrays need five entries and filters four, each empty or
     * ending with a comma.
     */
    public final List buildScaledGridArgs(int dimension, String tilePath0, String tilePath1, String tilePath2, String tilePath3,
                                     float[] tileRect0, float[] tileRect1, float[] tileRect2, float[] tileRect3,
                                     int borderSize, String borderColor,
                                     float borderAlpha, String[] filters, String outname)
    {
        // No half-size variable is kept; dimension/2 is written out each time.
        int one_third_of_dimension = dimension / 3;
        int two_thirds_of_dimension = dimension * 2 / 3;
        int border2 = 2 * borderSize;
        int border3 = 3 * borderSize;

        ffmpegArgs = new LinkedList();
        ffmpegArgs.add("-y"); // Overwrite output files

        // tilePath0
        ffmpegArgs.add("-i");
        // tilePath0 to tilePath3 become streams 0 to 3.
        ffmpegArgs.add(tilePath0);
        if (tileRect0 != null) {
            cropX = Math.abs(tileRect0[0]);
            cropY = Math.abs(tileRect0[1]);
            cropZ = Math.abs(tileRect0[2]);
            cropWidth = Math.abs(tileRect0[3]);
            cropHeight = Math.abs(tileRect0[4]);

            // Stream 0 is two thirds wide and half high, 400x300 for 600.
            scaleFilter0 = ",scale=" + two_thirds_of_dimension + "x" + dimension/2; //divides scale by 2

            cropFilter0 = "crop=" + (int)cropWidth + ":" + (int)cropHeight + ":" + (int)(cropX *2) + ":" + (int)(cropY *2) +"";
        } else {
            cropFilter0 = "";

            scaleFilter0 = "scale=" + two_thirds_of_dimension + "x" + dimension/2; //divides scale by 2
        }

        // tilePath1
        ffmpegArgs.add("-i");
        ffmpegArgs.add(tilePath1);
        if (tileRect1 != null) {
            cropX = Math.abs(tileRect1[0]);
            cropY = Math.abs(tileRect1[1]);
            cropZ = Math.abs(tileRect1[2]);
            cropWidth = Math.abs(tileRect1[3]);
            cropHeight = Math.abs(tileRect1[4]);

            // Stream 1 is 200x300 at the top right.
            scaleFilter1 = ",scale=" + one_third_of_dimension + "x" + dimension/2;

            cropFilter1 = "crop=" + (int)cropWidth + ":" + (int)cropHeight + ":" + (int)(cropX *2) + ":" + (int)(cropY *2) +"";
        } else {
            cropFilter1 = "";

            scaleFilter1 = "scale=" + one_third_of_dimension + "x" + dimension/2;
        }

        // tilePath2
        ffmpegArgs.add("-i");
        ffmpegArgs.add(tilePath2);
        if (tileRect2 != null) {
            cropX = Math.abs(tileRect2[0]);
            cropY = Math.abs(tileRect2[1]);
            cropZ = Math.abs(tileRect2[2]);
            cropWidth = Math.abs(tileRect2[3]);
            cropHeight = Math.abs(tileRect2[4]);

            // Stream 2 is 200x300 at the lower left.
            scaleFilter2 = ",scale=" + one_third_of_dimension + "x" + dimension/2;
            cropFilter2 = "crop=" + (int)cropWidth + ":" + (int)cropHeight + ":" + (int)(cropX *2) + ":" + (int)(cropY *2) +"";
        } else {
            cropFilter2 = "";
            scaleFilter2 = "scale=" + one_third_of_dimension + "x" + dimension/2;
        }

        // tilePath3
        ffmpegArgs.add("-i");
        ffmpegArgs.add(tilePath3);
        if (tileRect3 != null) {
            cropX = Math.abs(tileRect3[0]);
            cropY = Math.abs(tileRect3[1]);
            cropZ = Math.abs(tileRect3[2]);
            cropWidth = Math.abs(tileRect3[3]);
            cropHeight = Math.abs(tileRect3[4]);


            // Stream 3 is 400x300 at the lower right.
            scaleFilter3 = ",scale=" + two_thirds_of_dimension + "x" + dimension/2;
            cropFilter3 = "crop=" + (int)cropWidth + ":" + (int)cropHeight + ":" + (int)(cropX *2) + ":" + (int)(cropY *2) +"";
        } else {
            cropFilter3 = "";
            scaleFilter3 = "scale=" + two_thirds_of_dimension + "x" + dimension/2;
        }

        ffmpegArgs.add("-t");
        // The output is cut at 15 seconds.
        ffmpegArgs.add("00:00:15");

        ffmpegArgs.add("-filter_complex");
        String filter_complex_content;

        // Each input is filtered, cropped, scaled and framed with a drawbox, then overlaid on a blank base
        StringBuilder fc = new StringBuilder();

        fc.append("nullsrc=size=").append(dimension).append('x').append(dimension).append("[base]");

        fc.append(";");
        // Stream 0's box fills its tile, two thirds by half.
        fc.append("[0:v]setpts=PTS-STARTPTS,").append(filters[0]).append(cropFilter0).append(scaleFilter0)
                .append(",drawbox=x=0:y=0:width=").append(two_thirds_of_dimension).append(":height=").append(dimension/2)
                .append(":thickness=").append(borderSize).append(":color=").append(borderColor).append("@").append(borderAlpha)
                .append("[upperleft]");

        fc.append(";");
        // Stream 1's box starts at x=-borderSize with width (dimension+border3)/3, 206 for 600 and
        // 6.
        fc.append("[1:v]setpts=PTS-STARTPTS,").append(filters[1]).append(cropFilter1).append(scaleFilter1)
                .append(",drawbox=x=").append(-borderSize).append(":y=0:width=").append((dimension+border3)/3)
                .append(":height=").append(dimension/2)
                .append(":thickness=").append(borderSize).append(":color=").append(borderColor).append("@").append(borderAlpha)
                .append("[upperright]");

        fc.append(";");
        // Stream 2's box starts at y=-borderSize with height (dimension+border2)/2, 306.
        fc.append("[2:v]setpts=PTS-STARTPTS,").append(filters[2]).append(cropFilter2).append(scaleFilter2)
                .append(",drawbox=x=0:y=").append(-borderSize).append(":width=").append(dimension/3).append(":height=")
                .append((dimension+border2)/2).append(":thickness=").append(borderSize)
                .append(":color=").append(borderColor).append("@").append(borderAlpha)
                .append("[lowerleft]");

        fc.append(";");
        // Stream 3's box shifts both edges, (dimension*2+border3)/3 = 406 wide and 306 high.
        fc.append("[3:v]setpts=PTS-STARTPTS,").append(filters[3]).append(cropFilter3).append(scaleFilter3)
                .append(",drawbox=x=").append(-borderSize).append(":y=").append(-borderSize).append(":width=")
                .append((dimension * 2 + border3) / 3).append(":height=").append((dimension+border2)/2)
                .append(":thickness=").append((borderSize))
                .append(":color=").append(borderColor).append("@").append(borderAlpha)
                .append("[lowerright]");

        // Overlays: [upperright] at x=two_thirds, [lowerleft] at y=dimension/2, [lowerright] at
        // x=dimension/3, y=dimension/2.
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

/*
 * Fields that store crop and scale settings for up to four inputs, and the builders that assemble
 * ffmpeg argument lists for four-clip collage layouts.
 */

    // Layout: a full-height left column, a tall middle clip above a small one, and a full-height right column.
    public final List<String> buildMiddleCollageCommand(int videoSize,
            String video0, String video1, String video2, String video3,
            float[] crop_rectangle0, float[] crop_rectangle1, float[] crop_rectangle2, float[] crop_rectangle3,
            int border, String color, float opacity, String[] tileFilters, String output) {
        // cropPrefix and cropOffsetY are reused for each input; only the crop fields keep the
        // results.
        String cropPrefix, cropOffsetY, input0Chain, input0Box, input1Chain, input1Box, input3Chain, input3BoxAndOverlays;
        ffmpegArgs = new LinkedList<>();
        ffmpegArgs.add("-y");
        ffmpegArgs.add("-i");
        // video0 to video3 become streams 0 to 3.
        ffmpegArgs.add(video0);
        if(crop_rectangle0 != null){
            cropX = Math.abs(crop_rectangle0[0]);
            cropY = Math.abs(crop_rectangle0[1]);
            cropZ = Math.abs(crop_rectangle0[2]);
            cropWidth = Math.abs(crop_rectangle0[3]);
            cropHeight = Math.abs(crop_rectangle0[4]);
            // The left column is a third wide and full height, 200x600 for videoSize 600.
            scaleFilter0 = ",scale=" + videoSize / 3 + "x" + videoSize;
            // The crop text is built in two parts, the prefix ending with a colon and the y offset
            // appended after it; {10, 20, 1, 300, 400} gives "crop=300:400:20:" plus "40".
            cropPrefix = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (2 * cropX) + ":";
            cropOffsetY = (int) (2 * cropY) + "";
            cropFilter0 = cropPrefix + cropOffsetY;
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
            // The tall middle tile is a third wide and two thirds high, 200x400.
            scaleFilter1 = ",scale=" + videoSize / 3 + "x"
                    + videoSize * 2/ 3;
            cropPrefix = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (2 * cropX) + ":";
            cropOffsetY = (int) (2 * cropY) + "";
            cropFilter1 = cropPrefix + cropOffsetY;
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
            // The small middle tile is a third square, 200x200.
            scaleFilter2 = ",scale=" + videoSize / 3 + "x"
                    + videoSize / 3;
            cropPrefix = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (2 * cropX) + ":";
            cropOffsetY = (int) (2 * cropY) + "";
            cropFilter2 = cropPrefix + cropOffsetY;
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
            // The right column matches the left, 200x600.
            scaleFilter3 = ",scale=" + videoSize / 3 + "x" + videoSize;
            cropPrefix = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (2 * cropX) + ":";
            cropOffsetY = (int) (2 * cropY) + "";
            cropFilter3 = cropPrefix + cropOffsetY;
        }
        else{
            cropFilter3 = "";
            scaleFilter3 = "scale=" + videoSize / 3 + "x" + videoSize;
        }

        // middleW = (border*3 + videoSize)/3 is a third plus one border, 206 for 600 and 6. It is
        // the width of the middle and right boxes and also the small tile's box height.
        int middleW = (border * 3 + videoSize) / 3;
        // middleH = videoSize*2/3 is the tall middle box's height, the y of the small tile and the
        // x of the right column, 400 for 600.
        int middleH = videoSize * 2 / 3;
        ffmpegArgs.add("-t");
        ffmpegArgs.add("00:00:15");
        ffmpegArgs.add("-filter_complex");
        // Each tileFilters entry goes straight before the crop or scale step. So tileFilters must hold four
        // entries, and a non-empty entry must end with its own comma. The nullsrc canvas is
        // videoSize square. Because thirds round down, a size not divisible by 3 leaves a strip
        // uncovered: 1000 gives columns of 333 that end at 999.
        input0Chain = "nullsrc=size="+videoSize+"x"+videoSize+"[base];[0:v]" + "setpts=PTS-STARTPTS," + tileFilters[0]+cropFilter0+scaleFilter0;
        // The left column's box covers its whole tile.
        input0Box = ",drawbox=x=0:y=0:width="+(videoSize/3)+":height="+videoSize+":thickness="+border+":color="+color+"@"+opacity+"[upperleft];";
        input1Chain = "[1:v]setpts=PTS-STARTPTS,"+tileFilters[1]+cropFilter1+scaleFilter1;
        // The middle box starts at x=-border, so its left border is hidden and the seam with the
        // left column shows one line.
        input1Box = ",drawbox=x="+(-border)+":y=0:width="+middleW+":height="+middleH+":thickness="+border+":color="+color +"@"+opacity+"[middleright];";
        String input2Chain = "[2:v]setpts=PTS-STARTPTS," +tileFilters[2]+cropFilter2+scaleFilter2;
        // The small tile's box starts at (-border,-border) and is middleW on both sides, a third
        // plus one border, so its left and top borders fall off the tile.
        String input2Box = ",drawbox=x="+(-border)+":y="+(-border)+":width="+middleW+":height="+middleW+":thickness="+border+":color="+color+"@"+opacity+"[lowerleft];";
        input3Chain = "[3:v]setpts=PTS-STARTPTS," + tileFilters[3]+cropFilter3+scaleFilter3;
        // Overlays: [middleright] at x=videoSize/3, then [lowerleft] at x=videoSize/3, y=middleH.
        // This string ends without an output label, and the next string supplies [tmp3].
        input3BoxAndOverlays = ",drawbox=x="+(-border)+":y=0:width="+middleW+":height="+videoSize+":thickness="+border+":color="+color+"@"+opacity+"[upperright];[base][upperleft]overlay[tmp1];[tmp1][middleright]overlay=x="+(videoSize/3)+"[tmp2];[tmp2][lowerleft]overlay=x="+(videoSize/3)+":y="+middleH;
        // The final overlay puts the right column at x=middleH, which equals videoSize*2/3, 400
        // for 600.
        String lastOverlay = "[tmp3];[tmp3][upperright]overlay=x=" + middleH;

        // The chains come first and the overlays last, since the overlays consume the labels the
        // chains produce.
        ffmpegArgs.add(input0Chain+input0Box+input1Chain+input1Box+input2Chain+input2Box+input3Chain+input3BoxAndOverlays+lastOverlay);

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

    // Layout: a full-height left column, a small middle clip above a tall one, and a full-height right column.
    public final List<String> buildFourTileCommand(int videoSize,
            String video0, String video1, String video2, String video3,
            float[] crop_rectangle0, float[] crop_rectangle1, float[] crop_rectangle2, float[] crop_rectangle3,
            int border, String color, float opacity, String[] tileFilters, String output) {
        // These locals are reused for each input's crop text.
        String cropPrefix, cropOffsetY, input0Chain, input0Box, input1Chain, input1Box, input3Chain, input3BoxAndOverlays;
        ffmpegArgs = new LinkedList<>();
        ffmpegArgs.add("-y");
        ffmpegArgs.add("-i");
        // video0 to video3 become streams 0 to 3.
        ffmpegArgs.add(video0);
        if(crop_rectangle0 != null){
            cropX = Math.abs(crop_rectangle0[0]);
            cropY = Math.abs(crop_rectangle0[1]);
            cropZ = Math.abs(crop_rectangle0[2]);
            cropWidth = Math.abs(crop_rectangle0[3]);
            cropHeight = Math.abs(crop_rectangle0[4]);
            // The left column is 200x600 for videoSize 600.
            scaleFilter0 = ",scale=" + videoSize / 3 + "x" + videoSize;
            cropPrefix = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (2 * cropX) + ":";
            cropOffsetY = (int) (2 * cropY) + "";
            cropFilter0 = cropPrefix + cropOffsetY;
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
            // The top middle tile is a third square, 200x200.
            scaleFilter1 = ",scale=" + videoSize / 3 + "x" + videoSize/3;
            cropPrefix = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (2 * cropX) + ":";
            cropOffsetY = (int) (2 * cropY) + "";
            cropFilter1 = cropPrefix + cropOffsetY;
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
            // The lower middle tile is a third wide and two thirds high, 200x400.
            scaleFilter2 = ",scale=" + videoSize / 3 + "x" + videoSize * 2 / 3;
            cropPrefix = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (2 * cropX) + ":";
            cropOffsetY = (int) (2 * cropY) + "";
            cropFilter2 = cropPrefix + cropOffsetY;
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
            cropPrefix = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (2 * cropX) + ":";
            cropOffsetY = (int) (2 * cropY) + "";
            cropFilter3 = cropPrefix + cropOffsetY;
        }
        else{
            cropFilter3 = "";
            scaleFilter3 = "scale=" + videoSize / 3 + "x" + videoSize;
        }

        // middleW is a third plus one border, 206 for 600 and 6.
        int middleW = (border * 3 + videoSize) / 3;
        // middleH = videoSize/3 is the small top tile's box height.
        int middleH = videoSize/3;
        ffmpegArgs.add("-t");
        ffmpegArgs.add("00:00:15");
        ffmpegArgs.add("-filter_complex");
        input0Chain = "nullsrc=size="+videoSize+"x"+videoSize+"[base];[0:v]" + "setpts=PTS-STARTPTS," + tileFilters[0]+cropFilter0+scaleFilter0;
        input0Box = ",drawbox=x=0:y=0:width="+(videoSize/3)+":height="+videoSize+":thickness="+border+":color="+color+"@"+opacity+"[upperleft];";
        input1Chain = "[1:v]setpts=PTS-STARTPTS,"+tileFilters[1]+cropFilter1+scaleFilter1;
        input1Box = ",drawbox=x="+(-border)+":y=0:width="+middleW+":height="+middleH+":thickness="+border+":color="+color+"@"+opacity+"[middleright];";
        String input2Chain = "[2:v]setpts=PTS-STARTPTS," +tileFilters[2]+cropFilter2+scaleFilter2;
        // The lower middle box starts at (-border,-border) with height (videoSize*2 + border*3)/3,
        // 406.
        String input2Box = ",drawbox=x="+(-border)+":y="+(-border)+":width="+middleW+":height="+((videoSize * 2 + border * 3) / 3)+":thickness="+border+":color="+color+"@"+opacity+"[lowerleft];";
        input3Chain = "[3:v]setpts=PTS-STARTPTS," + tileFilters[3]+cropFilter3+scaleFilter3;
        // Overlays: [middleright] at x=videoSize/3, [lowerleft] at x=videoSize/3, y=videoSize/3,
        // and [upperright] at x=2*videoSize/3.
        input3BoxAndOverlays = ",drawbox=x="+(-border)+":y=0:width="+middleW+":height="+videoSize+":thickness="+border+":color="+color+"@"+opacity+"[upperright];[base][upperleft]overlay[tmp1];[tmp1][middleright]overlay=x="+(videoSize/3)+"[tmp2];[tmp2][lowerleft]overlay=x="+(videoSize/3)+":y="+(videoSize/3)+"[tmp3];[tmp3][upperright]overlay=x="+(2*videoSize/3)+"";

        ffmpegArgs.add(input0Chain+input0Box+input1Chain+input1Box+input2Chain+input2Box+input3Chain+input3BoxAndOverlays);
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
            int border, String color, float opacity, String[] tileFilters, String output) {
        String cropPrefix, cropOffsetY, input0Chain, input0Box, input1Chain, input1Box, input3Chain, input3BoxAndOverlays;
        ffmpegArgs = new LinkedList<String>();
        ffmpegArgs.add("-y");
        ffmpegArgs.add("-i");
        // video0 to video3 become streams 0 to 3.
        ffmpegArgs.add(video0);

        if(crop_rectangle0 != null){
            cropX = Math.abs(crop_rectangle0[0]);
            cropY = Math.abs(crop_rectangle0[1]);
            cropZ = Math.abs(crop_rectangle0[2]);
            cropWidth = Math.abs(crop_rectangle0[3]);
            cropHeight = Math.abs(crop_rectangle0[4]);
            // The top-left tile is a third wide and half high, 200x300 for 600.
            scaleFilter0 = ",scale=" + videoSize / 3 + "x" + videoSize / 2;
            cropPrefix = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (2 * cropX) + ":";
            cropOffsetY = (int) (2 * cropY) + "";
            cropFilter0 = cropPrefix + cropOffsetY;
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
            cropPrefix = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (2 * cropX) + ":";
            cropOffsetY = (int) (2 * cropY) + "";
            cropFilter1 = cropPrefix + cropOffsetY;
            // The scale text is set after the crop text here; both are only stored, so the order
            // of these two assignments has no effect.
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
            cropPrefix = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (2 * cropX) + ":";
            cropOffsetY = (int) (2 * cropY) + "";
            cropFilter2 = cropPrefix + cropOffsetY;
            // The lower-left tile is two thirds wide, 400x300.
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
            // The lower-right tile is 200x300.
            scaleFilter3 = ",scale=" + videoSize / 3 + "x" + videoSize / 2;
            cropPrefix = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (2 * cropX) + ":";
            cropOffsetY = (int) (2 * cropY) + "";
            cropFilter3 = cropPrefix + cropOffsetY;
        }
        else{
            cropFilter3 = "";

            scaleFilter3 = "scale=" + videoSize / 3 + "x" + videoSize / 2;
        }

        // middleW and middleH are the top-left tile's size, 200 and 300 for 600.
        int middleW = videoSize/3;
        int middleH = videoSize/2;
        // lowerH = (border*2 + videoSize)/2 is the height of both lower boxes, 306 for 600 and 6.
        int lowerH = (border * 2 + videoSize) / 2;
        ffmpegArgs.add("-t");
        ffmpegArgs.add("00:00:15");
        ffmpegArgs.add("-filter_complex");
        input0Chain = "nullsrc=size="+videoSize+"x"+videoSize+"[base];[0:v]" + "setpts=PTS-STARTPTS," + tileFilters[0]+cropFilter0+scaleFilter0;
        input0Box = ",drawbox=x=0:y=0:width="+middleW+":height="+middleH+":thickness="+border+":color="+color+"@"+opacity+"[upperleft];";
        input1Chain = "[1:v]setpts=PTS-STARTPTS,"+tileFilters[1]+cropFilter1+scaleFilter1;
        // The top-right box starts at x=-border with width (videoSize*2 + border*3)/3, 406.
        input1Box = ",drawbox=x="+(-border)+":y=0:width="+((videoSize * 2 + border * 3) / 3)+":height="+(middleH)+":thickness="+border+":color="+color +"@"+opacity+"[upperright];";
        String input2Chain = "[2:v]setpts=PTS-STARTPTS," +tileFilters[2]+cropFilter2+scaleFilter2;
        // The lower-left box starts at y=-border and is 2*videoSize/3 = 400 wide.
        String input2Box = ",drawbox=x=0:y="+(-border)+":width="+(2 * videoSize / 3)+":height="+lowerH+":thickness="+border+":color="+color+"@"+opacity+"[lowerleft];";
        input3Chain = "[3:v]setpts=PTS-STARTPTS," + tileFilters[3]+cropFilter3+scaleFilter3;
        // The lower-right box shifts both edges, (border*3 + videoSize)/3 = 206 wide. Overlays:
        // [upperright] at x=videoSize/3, [lowerleft] at y=middleH, [lowerright] at
        // x=2*videoSize/3, y=middleH.
        input3BoxAndOverlays = ",drawbox=x="+(-border)+":y="+(-border)+":width="+((border * 3 + videoSize) / 3)+":height="+lowerH+":thickness="+border+":color="+color+"@"+opacity+"[lowerright];[base][upperleft]overlay[tmp1];[tmp1][upperright]overlay=x=" + (videoSize/3) + "[tmp2];[tmp2][lowerleft]overlay=y=" + (middleH) + "[tmp3];[tmp3][lowerright]overlay=x="+(2 * videoSize / 3)+":y="+(middleH)+"";

        ffmpegArgs.add(input0Chain+input0Box+input1Chain+input1Box+input2Chain+input2Box+input3Chain+input3BoxAndOverlays);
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


    /**
     * Non-null crop arrays need five entries, and effects needs four, each empty or ending with a
     * comma since it is pasted right before the crop or scale text.
     */
    public final List buildLayoutCommandOne(int videoSize, String video0Path, String video1Path,
                                            String video2Path, String video3Path, float[] crop0, float[] crop1,
                                            float[] crop2, float[] crop3, int lineThickness, String lineColorCode,
                                            float lineColorAlpha, String[] effects, String outputPath){
        // layout: upperleft spans the full width on top, lowerleft below it on the left,
        // middleright and lowerright stacked on the right half
        ffmpegArgs = new LinkedList<String>();
        // frameSize is only another name for videoSize.
        int frameSize = videoSize;

        ffmpegArgs.add("-y");//overwrite, so if the output_file already exists, it will be overwritten.
        ffmpegArgs.add("-i");
        // video0Path to video3Path become streams 0 to 3.
        ffmpegArgs.add(video0Path);//input
        if (crop0 != null) {
            cropX = Math.abs(crop0[0]);
            cropY = Math.abs(crop0[1]);
            cropZ = Math.abs(crop0[2]);
            cropWidth = Math.abs(crop0[3]);
            cropHeight = Math.abs(crop0[4]);
            // The top tile is full width and a third high, 600x200 for 600.
            scaleFilter0 = ",scale=" + frameSize + "x" + (frameSize / 3);
            // 2f makes the doubling float arithmetic before the int cast truncates it; 10.75
            // becomes 21.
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
            // The lower-left tile is a two-thirds square, 400x400.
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
            // Each right-hand tile is half wide and a third high, 300x200.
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

        ffmpegArgs.add("-t");
        ffmpegArgs.add("00:00:15");//transcode video to 15 seconds time duration
        ffmpegArgs.add("-filter_complex");
        // The lower-left box starts at y=-lineThickness with height (frameSize*2 +
        // lineThickness*3)/3, 406 for 600 and 6. Each right-hand box is half wide and (frameSize +
        // lineThickness*3)/3 = 206 high. Overlays: [lowerleft] at y=frameSize/3, [middleright] at
        // x=frameSize/2, y=frameSize/3, [lowerright] at x=frameSize/2, y=frameSize*2/3. Later
        // overlays cover earlier ones where tiles overlap.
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
        ffmpegArgs.add("-strict");
        ffmpegArgs.add("-2");
        // The output path goes last.
        ffmpegArgs.add(outputPath);//output

        return ffmpegArgs;
    }

    public final List buildLayoutCommandTwo(int videoSize, String video0Path, String video1Path,
                                            String video2Path, String video3Path, float[] crop0, float[] crop1,
                                            float[] crop2, float[] crop3, int lineThickness, String lineColorCode,
                                            float lineColorAlpha, String[] effects, String outputPath){

        // layout: upperleft on the left two thirds of the height, upperright and middleright
        // stacked on the right half, lowerleft spans the full width at the bottom
        ffmpegArgs = new LinkedList<>();
        // frameSize is only another name for videoSize.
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
            // The upper-left tile is half wide and two thirds high, 300x400 for 600.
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
            // The upper-right tile is 300x200.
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
            // The middle-right tile is also 300x200.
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
            // The bottom tile is full width, 600x200.
            scaleFilter3 = ",scale=" + frameSize + "x" + (frameSize / 3);
            cropFilter3 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2f) + ":" + (int) (cropY * 2f) + "";
        } else {
            cropFilter3 = "";
            scaleFilter3 = "scale=" + frameSize + "x" + (frameSize / 3);
        }

        ffmpegArgs.add("-t");
        ffmpegArgs.add("00:00:15");//transcode video to 15 seconds time duration
        ffmpegArgs.add("-filter_complex");
        // The upper-right box starts at x=-lineThickness with width (lineThickness*2 +
        // frameSize)/2, 306. The middle-right box shifts both edges, 306 by (lineThickness*3 +
        // frameSize)/3 = 206. The bottom box starts at y=-lineThickness and is 206 high. Overlays:
        // [upperright] at x=frameSize/2, [middleright] at x=frameSize/2, y=frameSize/3,
        // [lowerleft] at y=frameSize*2/3.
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

    public final List buildLayoutCommandThree(int videoSize, String video0Path, String video1Path,
                                              String video2Path, String video3Path, float[] crop0, float[] crop1,
                                              float[] crop2, float[] crop3, int lineThickness, String lineColorCode,
                                              float lineColorAlpha, String[] effects, String outputPath){

        // layout: upperleft and middleleft stacked on the left half, upperright on the right
        // two thirds of the height, lowerleft spans the full width at the bottom
        ffmpegArgs = new LinkedList<>();
        // frameSize is only another name for videoSize.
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
            // The top-left tile is 300x200 for 600.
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
            // The middle-left tile is also 300x200.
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
            // The bottom tile is full width, 600x200.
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
            // The right tile is half wide and two thirds high, 300x400.
            scaleFilter3 = ",scale=" + (frameSize / 2) + "x" + (frameSize * 2 / 3);
            cropFilter3 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2f) + ":" + (int) (cropY * 2f) + "";
        } else {
            cropFilter3 = "";
            scaleFilter3 = "scale=" + (frameSize / 2) + "x" + (frameSize * 2 / 3);
        }

        ffmpegArgs.add("-t");
        ffmpegArgs.add("00:00:15");//transcode video to 15 seconds time duration
        ffmpegArgs.add("-filter_complex");
        // The middle-left and bottom boxes start at y=-lineThickness and are (frameSize +
        // lineThickness*3)/3 = 206 high; the (int) cast on that int expression changes nothing.
        // The right box starts at x=-lineThickness and is (frameSize + lineThickness*2)/2 = 306
        // wide. Overlays: [middleleft] at y=frameSize/3, [lowerleft] at y=frameSize*2/3,
        // [upperright] at x=frameSize/2.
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



    // Four inputs: a full-width strip on top, two stacked on the left below it and one on the right half.
    public final List buildFourInputSplitArgs(int panelSize,
                                  String inputPath0, String inputPath1, String inputPath2, String inputPath3,
                                  float[] cropParameter0, float[] cropParameter1, float[] cropParameter2, float[] cropParameter3,
                                  int thickness, String color, float opacity,
                                  String[] effects,
                                  String outputPath) {

        // A new list replaces the previous build's arguments.
        ffmpegArgs = new LinkedList();

        ffmpegArgs.add("-y");
        ffmpegArgs.add("-i");
        // inputPath0 to inputPath3 become streams 0 to 3.
        ffmpegArgs.add(inputPath0);

        if(cropParameter0 != null) {

            cropX = Math.abs(cropParameter0[0]);
            cropY = Math.abs(cropParameter0[1]);
            cropZ = Math.abs(cropParameter0[2]);
            cropWidth = Math.abs(cropParameter0[3]);
            cropHeight = Math.abs(cropParameter0[4]);

            // OFFSET_X and OFFSET_Y are the doubled, truncated offsets; 7.6 becomes 15.
            int OFFSET_X = (int) (cropX * 2);
            int OFFSET_Y = (int) (cropY * 2);

            // The top strip is full width and a third high, 600x200 for 600.
            scaleFilter0 = ",scale=" + panelSize +"x" + panelSize / 3;
            cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + OFFSET_X
                    + ":" + OFFSET_Y;
        }
        else{
            scaleFilter0 = "scale=" + panelSize + "x" + panelSize / 3;
            cropFilter0 = "";
        }

        ffmpegArgs.add("-i");
        ffmpegArgs.add(inputPath1);

        if(cropParameter1 != null) {

            cropX = Math.abs(cropParameter1[0]);
            cropY = Math.abs(cropParameter1[1]);
            cropZ = Math.abs(cropParameter1[2]);
            cropWidth = Math.abs(cropParameter1[3]);
            cropHeight = Math.abs(cropParameter1[4]);

            int OFFSET_X = (int) (cropX * 2);
            int OFFSET_Y = (int) (cropY * 2);

            // The middle-left tile is 300x200.
            scaleFilter1 = ",scale=" + panelSize / 2 + "x" + panelSize / 3;
            cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + OFFSET_X
                    + ":" + OFFSET_Y;
        }
        else{
            scaleFilter1 = "scale=" + panelSize / 2 + "x" + panelSize / 3;
            cropFilter1 = "";
        }

        ffmpegArgs.add("-i");
        ffmpegArgs.add(inputPath2);

        if(cropParameter2 != null) {

            cropX = Math.abs(cropParameter2[0]);
            cropY = Math.abs(cropParameter2[1]);
            cropZ = Math.abs(cropParameter2[2]);
            cropWidth = Math.abs(cropParameter2[3]);
            cropHeight = Math.abs(cropParameter2[4]);

            int OFFSET_X = (int) (cropX * 2);
            int OFFSET_Y = (int) (cropY * 2);

            // The lower-left tile is also 300x200.
            scaleFilter2 = ",scale=" + panelSize / 2 + "x" + panelSize / 3;
            cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + OFFSET_X
                    + ":" + OFFSET_Y;
        }
        else{
            scaleFilter2 = "scale=" + panelSize / 2 + "x" + panelSize / 3;
            cropFilter2 = "";
        }

        ffmpegArgs.add("-i");
        ffmpegArgs.add(inputPath3);

        if(cropParameter3 != null) {

            cropX = Math.abs(cropParameter3[0]);
            cropY = Math.abs(cropParameter3[1]);
            cropZ = Math.abs(cropParameter3[2]);
            cropWidth = Math.abs(cropParameter3[3]);
            cropHeight = Math.abs(cropParameter3[4]);

            int OFFSET_X = (int) (cropX * 2);
            int OFFSET_Y = (int) (cropY * 2);

            // The right tile is half wide and two thirds high, 300x400.
            scaleFilter3 = ",scale=" + panelSize / 2 + "x" + panelSize * 2 / 3;
            cropFilter3 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + OFFSET_X
                    + ":" + OFFSET_Y;
        }
        else{
            scaleFilter3 = "scale=" + panelSize / 2 + "x" + panelSize * 2 / 3;
            cropFilter3 = "";
        }

        ffmpegArgs.add("-t");
        // -t ends the output at 15 seconds.
        ffmpegArgs.add("00:00:15");
        ffmpegArgs.add("-filter_complex");

        // This piece also carries the nullsrc head, so it has to stay first when the pieces are
        // joined.
        String upperleft = (
                "nullsrc=size="
                        + panelSize
                        + "x"
                        + panelSize
                        + "[base];"
                        + "[0:v]setpts=PTS-STARTPTS,"
                        + effects[0] + ""
                        + cropFilter0 + ""
                        + scaleFilter0 + ""
                        + ",drawbox=" + "x=0:y=0" + ":width=" + panelSize + ":height=" + panelSize / 3 + ":thickness=" + thickness + ":color=" + color + "@" + opacity
                        + "[upperleft];"
        );

        // The middle-left box starts at y=-thickness with height (panelSize + thickness*3)/3, 206
        // for 600 and 6.
        String middleleft = (
                "[1:v]setpts=PTS-STARTPTS,"
                        + effects[1] + ""
                        + cropFilter1 + ""
                        + scaleFilter1 + ""
                        + ",drawbox=" + "x=0:y=" + -thickness + ":width=" + panelSize / 2 + ":height=" + (panelSize + thickness * 3) / 3 + ":thickness=" + thickness + ":color=" + color + "@" + opacity
                        + "[middleleft];"
        );

        // The lower-left box uses the same shifted geometry as the middle-left one.
        String lowerleft = (
                "[2:v]setpts=PTS-STARTPTS,"
                        + effects[2] + ""
                        + cropFilter2 + ""
                        + scaleFilter2 + ""
                        + ",drawbox=" + "x=0:y=" + -thickness + ":width=" + panelSize / 2 + ":height=" + (panelSize + thickness * 3) / 3 + ":thickness=" + thickness + ":color=" + color + "@" + opacity
                        + "[lowerleft];"
        );

        // The right box shifts both edges, (panelSize + thickness*2)/2 = 306 wide and (panelSize*2
        // + thickness*3)/3 = 406 high.
        String upperright = (
                "[3:v]setpts=PTS-STARTPTS,"
                        + effects[3] + ""
                        + cropFilter3 + ""
                        + scaleFilter3 + ""
                        + ",drawbox=" + "x=" + -thickness + ":y=" + -thickness + ":width=" + (panelSize + thickness * 2) / 2 + ":height=" + (panelSize * 2 + thickness * 3)  / 3 + ":thickness=" + thickness + ":color=" + color + "@" + opacity
                                + "[upperright];"
        );

        // Overlays: [middleleft] at y=panelSize/3, [lowerleft] at y=panelSize*2/3, [upperright] at
        // x=panelSize/2, y=panelSize/3.
        String filter = (
                upperleft + middleleft + lowerleft + upperright
                + "[base][upperleft]overlay[tmp1];"
                + "[tmp1][middleleft]overlay=y=" + (panelSize / 3) + "[tmp2];"
                + "[tmp2][lowerleft]overlay=y=" + (panelSize * 2 / 3) + "[tmp3];"
                + "[tmp3][upperright]overlay=x=" + (panelSize / 2) + ":y=" + (panelSize / 3)
        );

        // The joined graph is added as one argument.
        ffmpegArgs.add(filter);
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
        ffmpegArgs.add(outputPath);

        return ffmpegArgs;
    }


    // Five inputs in columns a third of the panel wide: three on the top row, two on the bottom half.
    public final List buildFiveInputSplitArgs(int panelSize,
                                  String inputPath0, String inputPath1, String inputPath2, String inputPath3, String inputPath4,
                                  float[] cropParameter0, float[] cropParameter1, float[] cropParameter2, float[] cropParameter3, float[] cropParameter4,
                                  int thickness, String color, float opacity,
                                  String[] effects,
                                  String outputPath) {

        // A new list replaces the previous build's arguments.
        ffmpegArgs = new LinkedList();

        ffmpegArgs.add("-y");
        ffmpegArgs.add("-i");
        ffmpegArgs.add(inputPath0);

        if(cropParameter0 != null) {

            cropX = Math.abs(cropParameter0[0]);
            cropY = Math.abs(cropParameter0[1]);
            cropZ = Math.abs(cropParameter0[2]);
            cropWidth = Math.abs(cropParameter0[3]);
            cropHeight = Math.abs(cropParameter0[4]);

            int OFFSET_X = (int) (cropX * 2);
            int OFFSET_Y = (int) (cropY * 2);

            // The top-left tile is a third wide and half high, 200x300 for 600.
            scaleFilter0 = ",scale=" + panelSize / 3 + "x" + (panelSize / 2);
            cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + OFFSET_X
                    + ":" + OFFSET_Y;
        }
        else{
            scaleFilter0 = "scale=" + panelSize / 3 + "x" + (panelSize / 2);
            cropFilter0 = "";
        }

        ffmpegArgs.add("-i");
        ffmpegArgs.add(inputPath1);

        if(cropParameter1 != null) {

            cropX = Math.abs(cropParameter1[0]);
            cropY = Math.abs(cropParameter1[1]);
            cropZ = Math.abs(cropParameter1[2]);
            cropWidth = Math.abs(cropParameter1[3]);
            cropHeight = Math.abs(cropParameter1[4]);

            int OFFSET_X = (int) (cropX * 2);
            int OFFSET_Y = (int) (cropY * 2);

            // The second top tile has the same 200x300 size.
            scaleFilter1 = ",scale=" + panelSize / 3 + "x" + (panelSize / 2);
            cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + OFFSET_X
                    + ":" + OFFSET_Y;
        }
        else{
            scaleFilter1 = "scale=" + panelSize / 3 + "x" + (panelSize / 2);
            cropFilter1 = "";
        }

        ffmpegArgs.add("-i");
        ffmpegArgs.add(inputPath2);

        if(cropParameter2 != null) {

            cropX = Math.abs(cropParameter2[0]);
            cropY = Math.abs(cropParameter2[1]);
            cropZ = Math.abs(cropParameter2[2]);
            cropWidth = Math.abs(cropParameter2[3]);
            cropHeight = Math.abs(cropParameter2[4]);

            int OFFSET_X = (int) (cropX * 2);
            int OFFSET_Y = (int) (cropY * 2);

            // Stream 2 is a third wide and full height, 200x600, in the right column.
            scaleFilter2 = ",scale=" + panelSize / 3 + "x" + (panelSize);
            cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + OFFSET_X
                    + ":" + OFFSET_Y;
        }
        else{
            scaleFilter2 = "scale=" + panelSize / 3 + "x" + (panelSize);
            cropFilter2 = "";
        }

        ffmpegArgs.add("-i");
        ffmpegArgs.add(inputPath3);

        if(cropParameter3 != null) {

            cropX = Math.abs(cropParameter3[0]);
            cropY = Math.abs(cropParameter3[1]);
            cropZ = Math.abs(cropParameter3[2]);
            cropWidth = Math.abs(cropParameter3[3]);
            cropHeight = Math.abs(cropParameter3[4]);

            int OFFSET_X = (int) (cropX * 2);
            int OFFSET_Y = (int) (cropY * 2);

            scaleFilter3 = ",scale=" + panelSize / 3 + "x" + (panelSize / 2);;
            cropFilter3 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + OFFSET_X
                    + ":" + OFFSET_Y;
        }
        else{
            scaleFilter3 = "scale=" + panelSize / 3 + "x" + (panelSize / 2);
            cropFilter3 = "";
        }

        ffmpegArgs.add("-i");
        ffmpegArgs.add(inputPath4);

        if(cropParameter4 != null) {

            cropX = Math.abs(cropParameter4[0]);
            cropY = Math.abs(cropParameter4[1]);
            cropZ = Math.abs(cropParameter4[2]);
            cropWidth = Math.abs(cropParameter4[3]);
            cropHeight = Math.abs(cropParameter4[4]);

            int OFFSET_X = (int) (cropX * 2);
            int OFFSET_Y = (int) (cropY * 2);

            // Stream 4 is 200x300, the second bottom tile.
            scaleFilter4 = ",scale=" + panelSize / 3 + "x" + (panelSize / 2);
            cropFilter4 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + OFFSET_X
                    + ":" + OFFSET_Y;
        }
        else{
            scaleFilter4 = "scale=" + panelSize / 3 + "x" + (panelSize / 2);
            cropFilter4 = "";
        }

        ffmpegArgs.add("-t");
        ffmpegArgs.add("00:00:15");
        ffmpegArgs.add("-filter_complex");

        // The first piece holds the nullsrc head and stream 0's chain.
        String upperleft = (
                "nullsrc=size="
                        + panelSize
                        + "x"
                        + panelSize
                        + "[base];"
                        + "[0:v]setpts=PTS-STARTPTS,"
                        + effects[0] + ""
                        + cropFilter0 + ""
                        + scaleFilter0 + ""
                        + ",drawbox=" + "x=0:y=0" + ":width=" + panelSize / 3 + ":height=" + panelSize / 2 + ":thickness=" + thickness + ":color=" + color + "@" + opacity
                        + "[upperleft];"
        );

        // Stream 1's box shifts both edges, (panelSize + 3*thickness)/3 = 206 wide and (panelSize
        // + thickness*2)/2 = 306 high.
        String middleright = (
                "[1:v]setpts=PTS-STARTPTS,"
                        + effects[1] + ""
                        + cropFilter1 + ""
                        + scaleFilter1 + ""
                        + ",drawbox=" + "x=" + -thickness + ":y=" + -thickness + ":width=" + (panelSize + 3 * thickness) / 3  + ":height=" + (panelSize + thickness * 2) / 2 + ":thickness=" + thickness + ":color=" + color + "@" + opacity
                        + "[middleright];"
        );

        // Stream 2's box starts at x=-thickness, 206 wide and full height.
        String upperright = (
                "[2:v]setpts=PTS-STARTPTS,"
                        + effects[2] + ""
                        + cropFilter2 + ""
                        + scaleFilter2 + ""
                        + ",drawbox=" + "x=" + -thickness + ":y=" + "0" + ":width=" + (panelSize + 3 * thickness) / 3  + ":height=" + panelSize + ":thickness=" + thickness + ":color=" + color + "@" + opacity
                        + "[upperright];"
        );

        // Stream 3's box starts at y=-thickness and is 306 high.
        String lowerleft = (
                "[3:v]setpts=PTS-STARTPTS,"
                        + effects[3] + ""
                        + cropFilter3 + ""
                        + scaleFilter3 + ""
                        + ",drawbox=" + "x=0" + ":y=" + -thickness + ":width=" + panelSize / 3  + ":height=" + (panelSize + thickness * 2) / 2 + ":thickness=" + thickness + ":color=" + color + "@" + opacity
                        + "[lowerleft];"
        );

        // Stream 4's box starts at x=-thickness with y=0.
        String lowerright = (
                "[4:v]setpts=PTS-STARTPTS,"
                        + effects[4] + ""
                        + cropFilter4 + ""
                        + scaleFilter4 + ""
                        + ",drawbox=" + "x=" + -thickness + ":y=" + "0" + ":width=" + (panelSize + 3 * thickness) / 3  + ":height=" + panelSize / 2 + ":thickness=" + thickness + ":color=" + color + "@" + opacity
                        + "[lowerright];"
        );


        // Overlays: [middleright] at x=panelSize/3, [upperright] at x=panelSize/3*2, [lowerleft]
        // at y=panelSize/2, [lowerright] at x=panelSize/3, y=panelSize/2. panelSize/3*2 divides
        // first, so 1001 gives 666, where 1001*2/3 would give 667.
        String filter = (
                upperleft + middleright + upperright + lowerleft + lowerright
                        + "[base][upperleft]overlay[tmp1];"
                        + "[tmp1][middleright]overlay=x=" + (panelSize / 3) + "[tmp2];"
                        + "[tmp2][upperright]overlay=x=" + (panelSize / 3 * 2) + "[tmp3];"
                        + "[tmp3][lowerleft]overlay=y=" + (panelSize / 2) + "[tmp4];"
                        + "[tmp4][lowerright]overlay=x=" + (panelSize / 3) + ":y=" + (panelSize / 2)
        );

        ffmpegArgs.add(filter);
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
        ffmpegArgs.add(outputPath);

        return ffmpegArgs;
    }


    // Four inputs in a two-by-two grid.
    public final List buildFourInputGridArgs(int panelSize,
                                  String inputPath0, String inputPath1, String inputPath2, String inputPath3,
                                  float[] cropParameter0, float[] cropParameter1, float[] cropParameter2, float[] cropParameter3,
                                  int thickness, String color, float opacity,
                                  String[] effects,
                                  String outputPath) {

        // A new list replaces the previous build's arguments.
        ffmpegArgs = new LinkedList();

        ffmpegArgs.add("-y");
        ffmpegArgs.add("-i");
        ffmpegArgs.add(inputPath0);

        if(cropParameter0 != null) {

            cropX = Math.abs(cropParameter0[0]);
            cropY = Math.abs(cropParameter0[1]);
            cropZ = Math.abs(cropParameter0[2]);
            cropWidth = Math.abs(cropParameter0[3]);
            cropHeight = Math.abs(cropParameter0[4]);

            int OFFSET_X = (int) (cropX * 2);
            int OFFSET_Y = (int) (cropY * 2);

            // Each grid cell is a half square, 300x300 for 600.
            scaleFilter0 = ",scale=" + panelSize / 2 + "x" + panelSize / 2;
            cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + OFFSET_X
                    + ":" + OFFSET_Y;
        }
        else{
            cropFilter0 = "";
            scaleFilter0 = "scale=" + panelSize / 2 + "x" + panelSize / 2;
        }

        ffmpegArgs.add("-i");
        ffmpegArgs.add(inputPath1);

        if(cropParameter1 != null) {

            cropX = Math.abs(cropParameter1[0]);
            cropY = Math.abs(cropParameter1[1]);
            cropZ = Math.abs(cropParameter1[2]);
            cropWidth = Math.abs(cropParameter1[3]);
            cropHeight = Math.abs(cropParameter1[4]);

            int OFFSET_X = (int) (cropX * 2);
            int OFFSET_Y = (int) (cropY * 2);

            // The top-right cell has the same size.
            scaleFilter1 = ",scale=" + panelSize / 2 + "x" + panelSize / 2;
            cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + OFFSET_X
                    + ":" + OFFSET_Y;
        }
        else{
            cropFilter1 = "";
            scaleFilter1 = "scale=" + panelSize / 2 + "x" + panelSize / 2;
        }

        ffmpegArgs.add("-i");
        ffmpegArgs.add(inputPath2);

        if(cropParameter2 != null) {

            cropX = Math.abs(cropParameter2[0]);
            cropY = Math.abs(cropParameter2[1]);
            cropZ = Math.abs(cropParameter2[2]);
            cropWidth = Math.abs(cropParameter2[3]);
            cropHeight = Math.abs(cropParameter2[4]);

            int OFFSET_X = (int) (cropX * 2);
            int OFFSET_Y = (int) (cropY * 2);

            scaleFilter2 = ",scale=" + panelSize / 2 + "x" + panelSize / 2;;
            cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + OFFSET_X
                    + ":" + OFFSET_Y;
        }
        else{
            cropFilter2 = "";
            scaleFilter2 = "scale=" + panelSize / 2 + "x" + panelSize / 2;
        }

        ffmpegArgs.add("-i");
        ffmpegArgs.add(inputPath3);

        if(cropParameter3 != null) {

            cropX = Math.abs(cropParameter3[0]);
            cropY = Math.abs(cropParameter3[1]);
            cropZ = Math.abs(cropParameter3[2]);
            cropWidth = Math.abs(cropParameter3[3]);
            cropHeight = Math.abs(cropParameter3[4]);

            int OFFSET_X = (int) (cropX * 2);
            int OFFSET_Y = (int) (cropY * 2);

            // The bottom-right cell has the same size.
            scaleFilter3 = ",scale=" + panelSize / 2 + "x" + panelSize / 2;
            cropFilter3 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + OFFSET_X
                    + ":" + OFFSET_Y;
        }
        else{
            cropFilter3 = "";
            scaleFilter3 = "scale=" + panelSize / 2 + "x" + panelSize / 2;
        }

        ffmpegArgs.add("-t");
        // The output stops at 15 seconds.
        ffmpegArgs.add("00:00:15");
        ffmpegArgs.add("-filter_complex");

        // The first piece holds the nullsrc head and the top-left chain.
        String upperleft = (
                "nullsrc=size="
                        + panelSize
                        + "x"
                        + panelSize
                        + "[base];"
                        + "[0:v]setpts=PTS-STARTPTS,"
                        + effects[0] + ""
                        + cropFilter0 + ""
                        + scaleFilter0 + ""
                        + ",drawbox=" + "x=0:y=0" + ":width=" + panelSize / 2 + ":height=" + panelSize / 2 + ":thickness=" + thickness + ":color=" + color + "@" + opacity
                        + "[upperleft];"
        );

        // The top-right box starts at x=-thickness with width (panelSize + thickness*2)/2, 306 for
        // 600 and 6.
        String upperright = (
                "[1:v]setpts=PTS-STARTPTS,"
                        + effects[1] + ""
                        + cropFilter1 + ""
                        + scaleFilter1 + ""
                        + ",drawbox=" + "x=" + -thickness + ":y=0" + ":width=" + (panelSize + thickness * 2) / 2 + ":height=" + panelSize / 2 + ":thickness=" + thickness + ":color=" + color + "@" + opacity
                        + "[upperright];"
        );

        // The bottom-left box starts at y=-thickness and is 306 high.
        String lowerleft = (
                "[2:v]setpts=PTS-STARTPTS,"
                        + effects[2] + ""
                        + cropFilter2 + ""
                        + scaleFilter2 + ""
                        + ",drawbox=" + "x=0:y=" + -thickness + ":width=" + panelSize / 2 + ":height=" + (panelSize + thickness * 2) / 2 + ":thickness=" + thickness + ":color=" + color + "@" + opacity
                        + "[lowerleft];"
        );

        // The bottom-right box shifts both edges, 306 on each side.
        String lowerright = (
                "[3:v]setpts=PTS-STARTPTS,"
                        + effects[3] + ""
                        + cropFilter3 + ""
                        + scaleFilter3 + ""
                        + ",drawbox=" + "x=" + -thickness + ":y=" + -thickness + ":width=" + (panelSize + thickness * 2) / 2 + ":height=" + (panelSize + thickness * 2) / 2 + ":thickness=" + thickness + ":color=" + color + "@" + opacity
                                + "[lowerright];"
        );

        // Overlays: [upperright] at x=panelSize/2, [lowerleft] at y=panelSize/2, [lowerright] at
        // both.
        String filter = (
                upperleft + upperright + lowerleft + lowerright
                        + "[base][upperleft]overlay[tmp1];"
                        + "[tmp1][upperright]overlay=x=" + (panelSize / 2) + "[tmp2];"
                        + "[tmp2][lowerleft]overlay=y=" + (panelSize / 2) + "[tmp3];"
                        + "[tmp3][lowerright]overlay=x=" + (panelSize / 2) + ":y=" + (panelSize / 2)
        );

        ffmpegArgs.add(filter);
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
        ffmpegArgs.add(outputPath);

        return ffmpegArgs;
    }


	
	// Stacks three inputs vertically on a square canvas
	public final List buildTripleOverlayArgs(int width, String input0, String input1, String input2, 
                                               float[] crop0, float[] crop1, float[] crop2, int thickness, 
                                               String color, float alpha, String[] transposeValues, String output) {
        // A new list replaces the previous build's arguments.
        ffmpegArgs = new LinkedList();
        ffmpegArgs.add("-y");
        
        ffmpegArgs.add("-i");
        // input0 to input2 become the rows from top to bottom.
        ffmpegArgs.add(input0);

        if (crop0 != null) {
            cropX = Math.abs(crop0[0]);
            cropY = Math.abs(crop0[1]);
            cropZ = Math.abs(crop0[2]);
            cropWidth = Math.abs(crop0[3]);
            cropHeight = Math.abs(crop0[4]);
            // Every row is full width and a third high, 600x200 for 600.
            scaleFilter0 = ",scale=" + width + "x" + (width/3);
            cropFilter0 = "crop=" + ((int) cropWidth) + ":" + ((int) cropHeight) + ":"
                + ((int) (cropX*2f)) + ":" + ((int) (cropY*2f));

        } else {
            cropFilter0 = "";
            scaleFilter0 = "scale=" + width + "x" + (width/3);
        }
        
        ffmpegArgs.add("-i");
        ffmpegArgs.add(input1);

        if (crop1 != null) {
            cropX = Math.abs(crop1[0]);
            cropY = Math.abs(crop1[1]);
            cropZ = Math.abs(crop1[2]);
            cropWidth = Math.abs(crop1[3]);
            cropHeight = Math.abs(crop1[4]);
            // The middle row has the same size.
            scaleFilter1 = ",scale=" + width + "x" + (width/3);
            cropFilter1 = "crop=" + ((int) cropWidth) + ":" + ((int) cropHeight) + ":"
                + ((int) (cropX*2f)) + ":" + ((int) (cropY*2f));

        } else {
            cropFilter1 = "";
            scaleFilter1 = "scale=" + width + "x" + (width/3);
        }
        
        ffmpegArgs.add("-i");
        ffmpegArgs.add(input2);

        if (crop2 != null) {
            cropX = Math.abs(crop2[0]);
            cropY = Math.abs(crop2[1]);
            cropZ = Math.abs(crop2[2]);
            cropWidth = Math.abs(crop2[3]);
            cropHeight = Math.abs(crop2[4]);
            // The bottom row has the same size.
            scaleFilter2 = ",scale=" + width + "x" + (width/3);
            cropFilter2 = "crop=" + ((int) cropWidth) + ":" + ((int) cropHeight) + ":"
                + ((int) (cropX*2f)) + ":" + ((int) (cropY*2f));

        } else {
            cropFilter2 = "";
            scaleFilter2 = "scale=" + width + "x" + (width/3);
        }
        
        ffmpegArgs.add("-t");
        // -t bounds the output at 15 seconds.
        ffmpegArgs.add("00:00:15");
        
        ffmpegArgs.add("-filter_complex");
        // transposeValues entries are pasted before the crop or scale text like the tile filters
        // of other builders, so each must be empty or end with a comma. Rows 1 and 2 start their
        // boxes at y=-thickness with height (width+3*thickness)/3, 206 for 600 and 6. They are
        // overlaid at y=width/3 and y=2*(width/3); dividing first makes 1001 give 666 rather than
        // 667.
        ffmpegArgs.add("nullsrc=size=" + width + "x" + width + "[base];" +
                 "[0:v]setpts=PTS-STARTPTS," + transposeValues[0] + cropFilter0 + scaleFilter0 + ",drawbox=x=0:y=0:width="+width+":height="+(width/3)+":thickness=" + thickness +":color="+color+"@"+alpha+"[upperleft];" +
                 "[1:v]setpts=PTS-STARTPTS," + transposeValues[1] + cropFilter1 + scaleFilter1 + ",drawbox=x=0:y="+(-thickness)+":width="+width+":height="+((width+3*thickness)/3)+":thickness=" + thickness +":color="+color+"@"+alpha+"[middleleft];" +
                 "[2:v]setpts=PTS-STARTPTS," + transposeValues[2] + cropFilter2 + scaleFilter2 + ",drawbox=x=0:y="+(-thickness)+":width="+width+":height="+((width+3*thickness)/3)+":thickness="+thickness+":color="+color+"@"+alpha+"[lowerleft];" +
                 "[base][upperleft]overlay[tmp1];[tmp1][middleleft]overlay=y=" + (width/3) + "[tmp2];[tmp2][lowerleft]overlay=y=" + (2*(width/3)) + ""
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

        ffmpegArgs.add(output);

        return ffmpegArgs;
    }
	
	// Places two inputs side by side on a square canvas
	public final List buildSideBySideArgs(int width, String input0, String input1, float[] crop0, float[] crop1, 
			int thickness, String color, float alpha, String[] transposeValues, String output) {
		
		// A new list replaces the previous build's arguments.
		ffmpegArgs = new LinkedList();
		ffmpegArgs.add("-y");

		ffmpegArgs.add("-i");
		ffmpegArgs.add(input0);

		if (crop0!=null) {
			cropX = Math.abs(crop0[0]);
			cropY = Math.abs(crop0[1]);
			cropZ = Math.abs(crop0[2]);
			cropWidth = Math.abs(crop0[3]);
			cropHeight = Math .abs(crop0[4]);
			// Each half is half wide and full height, 300x600 for 600.
			scaleFilter0 = ",scale=" + (width/2) + "x" + width;
			cropFilter0 = "crop=" + ((int) cropWidth) + ":" + ((int) cropHeight) + ":"
					+ ((int) (cropX*2f)) + ":" + ((int) (cropY*2f));

		} else {
			cropFilter0 = "";
			scaleFilter0 = "scale=" + (width/2) + "x" + width;
		}

		ffmpegArgs.add("-i");
		ffmpegArgs.add(input1);

		if (crop1!=null) {
			cropX = Math.abs(crop1[0]);
			cropY = Math.abs(crop1[1]);
			cropZ = Math.abs(crop1[2]);
			cropWidth = Math.abs(crop1[3]);
			cropHeight = Math .abs(crop1[4]);
			// The right half has the same size.
			scaleFilter1 = ",scale=" + (width/2) + "x" + width;
			cropFilter1 = "crop=" + ((int) cropWidth) + ":" + ((int) cropHeight) + ":"
					+ ((int) (cropX*2f)) + ":" + ((int) (cropY*2f));

		} else {
			cropFilter1 = "";
			scaleFilter1 = "scale=" + (width/2) + "x" + width;
		}

		ffmpegArgs.add("-t");
		// The output is cut at 15 seconds.
		ffmpegArgs.add("00:00:15");
		ffmpegArgs.add("-filter_complex");
		// The right box starts at x=-thickness with width (width+2*thickness)/2, 306 for 600 and
		// 6, and [right] is overlaid at x=width/2.
		ffmpegArgs.add("nullsrc=size=" + width + "x" + width + "[base];" +
				"[0:v]setpts=PTS-STARTPTS," + transposeValues[0] + cropFilter0 + scaleFilter0 + ",drawbox=x=0:y=0:width="+(width/2)+":height="+(width)+":thickness=" + thickness +":color="+color+"@"+alpha+"[left];" +
						"[1:v]setpts=PTS-STARTPTS," + transposeValues[1] + cropFilter1 + scaleFilter1 + ",drawbox=x="+(-thickness)+":y=0:width="+((width+2*thickness)/2)+":height="+width+":thickness=" + thickness +":color="+color+"@"+alpha+"[right];" +
								"[base][left]overlay[tmp1];[tmp1][right]overlay=x=" + (width/2) + ""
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

		ffmpegArgs.add(output);

		return ffmpegArgs;
	}
	
	// Draws a single input on a square canvas
	public final List buildSingleOverlayArgs(int width, String input0, float[] crop0, 
			int thickness, String color, float alpha, String[] transposeValues, String output) {
		
		// A new list replaces the previous build's arguments.
		ffmpegArgs = new LinkedList();
		ffmpegArgs.add("-y");

		ffmpegArgs.add("-i");
		ffmpegArgs.add(input0);

		if (crop0!=null) {
			cropX = Math.abs(crop0[0]);
			cropY = Math.abs(crop0[1]);
			cropZ = Math.abs(crop0[2]);
			cropWidth = Math.abs(crop0[3]);
			cropHeight = Math .abs(crop0[4]);
			// The single tile fills the canvas, width by width.
			scaleFilter0 = ",scale=" + (width) + "x" + width;
			cropFilter0 = "crop=" + ((int) cropWidth) + ":" + ((int) cropHeight) + ":"
					+ ((int) (cropX*2f)) + ":" + ((int) (cropY*2f));

		} else {
			cropFilter0 = "";
			scaleFilter0 = "scale=" + (width) + "x" + width;
		}

		ffmpegArgs.add("-t");
		// The output stops at 15 seconds.
		ffmpegArgs.add("00:00:15");
		ffmpegArgs.add("-filter_complex");
		// The only overlay has no x or y, so [left] lands at the origin and covers the whole
		// canvas.
		ffmpegArgs.add("nullsrc=size=" + width + "x" + width + "[base];" +
				"[0:v]setpts=PTS-STARTPTS," + transposeValues[0] + cropFilter0 + scaleFilter0 + ",drawbox=x=0:y=0:width="+(width)+":height="+(width)+":thickness=" + thickness +":color="+color+"@"+alpha+"[left];" +
						"[base][left]overlay"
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

		ffmpegArgs.add(output);

		return ffmpegArgs;
	}
	
    // Extracts a single MJPEG frame; the first slot is left null
    public final void buildThumbnailFFmpegCommand(String input, String output){
        
        // A new list replaces any collage arguments from an earlier build.
        ffmpegArgs = new LinkedList();
        // The null first slot shifts every argument one index relative to the other builders. The
        // list is only left in ffmpegArgs; it is not returned.
        ffmpegArgs.add(null);
        ffmpegArgs.add("-y");
        ffmpegArgs.add("-i");
        ffmpegArgs.add(input);
        // -vcodec mjpeg with -vframes 1 encodes only the first video frame, as a JPEG image.
        ffmpegArgs.add("-vcodec");
        ffmpegArgs.add("mjpeg");
        ffmpegArgs.add("-vframes");
        ffmpegArgs.add("1");
        // -an leaves audio out.
        ffmpegArgs.add("-an");
        // -f rawvideo writes the encoded frame with no container, so the file holds the JPEG data
        // on its own.
        ffmpegArgs.add("-f");
        ffmpegArgs.add("rawvideo");
        // There is no -t, graph or encoder preset here; input and output are the only values
        // supplied by the caller.
        ffmpegArgs.add(output);
       
    }

    // Writes one frame of the video to the file before it returns: the arguments above, less the
    // null first slot, run and waited for.
    public final void extractFrame(String video, String png) {
        // buildThumbnailFFmpegCommand has to run first, since it is what puts the frame-grab list
        // into ffmpegArgs for the next line.
        buildThumbnailFFmpegCommand(video, png);
        // subList returns a view backed by that list rather than a copy, and it is passed to
        // FileScanner.run as it is.
        FileScanner.run(ffmpegArgs.subList(1, ffmpegArgs.size()));
    }
    
    // Four inputs: a full-width top row, two half-width tiles in the middle and a full-width bottom row
    public final List buildFourInputArgs(int width, String input0, String input1, String input2, String input3, 
            float[] crop0, float[] crop1, float[] crop2, float[] crop3, int thickness, 
            String color, float alpha, String[] transposeValues, String output) {

		// A new list replaces the previous build's arguments.
		ffmpegArgs = new LinkedList();
		ffmpegArgs.add("-y");
		

		ffmpegArgs.add("-i");
		ffmpegArgs.add(input0);

		if (crop0!=null) {
			cropX = Math.abs(crop0[0]);
			cropY = Math.abs(crop0[1]);
			cropZ = Math.abs(crop0[2]);
			cropWidth = Math.abs(crop0[3]);
			cropHeight = Math .abs(crop0[4]);
			// The top tile is full width and a third high, 600x200 for 600.
			scaleFilter0 = ",scale=" + width + "x" + (width/3);
			cropFilter0 = "crop=" + ((int) cropWidth) + ":" + ((int) cropHeight) + ":"
					+ ((int) (cropX*2f)) + ":" + ((int) (cropY*2f));

		} else {
			cropFilter0 = "";
			scaleFilter0 = "scale=" + width + "x" + (width/3);
		}

		ffmpegArgs.add("-i");
		ffmpegArgs.add(input1);

		if (crop1!=null) {
			cropX = Math.abs(crop1[0]);
			cropY = Math.abs(crop1[1]);
			cropZ = Math.abs(crop1[2]);
			cropWidth = Math.abs(crop1[3]);
			cropHeight = Math .abs(crop1[4]);
			// The second row's left tile is 300x200.
			scaleFilter1 = ",scale=" + (width/2) + "x" + (width/3);
			cropFilter1 = "crop=" + ((int) cropWidth) + ":" + ((int) cropHeight) + ":"
					+ ((int) (cropX*2f)) + ":" + ((int) (cropY*2f));

		} else {
			cropFilter1 = "";
			scaleFilter1 = "scale=" + (width/2) + "x" + (width/3);
		}

		ffmpegArgs.add("-i");
		ffmpegArgs.add(input2);

		if (crop2!=null) {
			cropX = Math.abs(crop2[0]);
			cropY = Math.abs(crop2[1]);
			cropZ = Math.abs(crop2[2]);
			cropWidth = Math.abs(crop2[3]);
			cropHeight = Math .abs(crop2[4]);
			// The second row's right tile is also 300x200.
			scaleFilter2 = ",scale=" + (width/2) + "x" + (width/3);
			cropFilter2 = "crop=" + ((int) cropWidth) + ":" + ((int) cropHeight) + ":"
					+ ((int) (cropX*2f)) + ":" + ((int) (cropY*2f));

		} else {
			cropFilter2 = "";
			scaleFilter2 = "scale=" + (width/2) + "x" + (width/3);
		}

		ffmpegArgs.add("-i");
		ffmpegArgs.add(input3);

		if (crop3!=null) {
			cropX = Math.abs(crop3[0]);
			cropY = Math.abs(crop3[1]);
			cropZ = Math.abs(crop3[2]);
			cropWidth = Math.abs(crop3[3]);
			cropHeight = Math .abs(crop3[4]);
			// The bottom tile is full width, 600x200.
			scaleFilter3 = ",scale=" + width + "x" + (width/3);
			cropFilter3 = "crop=" + ((int) cropWidth) + ":" + ((int) cropHeight) + ":"
					+ ((int) (cropX*2f)) + ":" + ((int) (cropY*2f));

		} else {
			cropFilter3 = "";
			scaleFilter3 = "scale=" + width + "x" + (width/3);
		}
		
		
		ffmpegArgs.add("-t");
		// -t after the inputs ends the output at 15 seconds.
		ffmpegArgs.add("00:00:15");
		ffmpegArgs.add("-filter_complex");
		// [upperright] (stream 1) sits at x=0, y=width/3 with a box at y=-thickness, 206 high for
		// 600 and 6. [lowerleft] (stream 2) is at x=width/2, y=width/3 with both edges shifted,
		// 306 by 206. [lowerright] (stream 3) is a full-width row at y=2*(width/3).
		ffmpegArgs.add("nullsrc=size=" + width + "x" + width + "[base];" +
									"[0:v]setpts=PTS-STARTPTS," + transposeValues[0] + cropFilter0 + scaleFilter0 + ",drawbox=x=0:y=0:width="+width+":height="+(width/3)+":thickness=" + thickness +":color="+color+"@"+alpha+"[upperleft];" +
									"[1:v]setpts=PTS-STARTPTS," + transposeValues[1] + cropFilter1 + scaleFilter1 + ",drawbox=x=0:y="+(-thickness)+":width="+(width/2)+":height="+((width+3*thickness)/3)+":thickness=" + thickness +":color="+color+"@"+alpha+"[upperright];" +
									"[2:v]setpts=PTS-STARTPTS," + transposeValues[2] + cropFilter2 + scaleFilter2 + ",drawbox=x="+(-thickness)+":y="+(-thickness)+":width="+((width+2*thickness)/2)+":height="+((width+3*thickness)/3)+":thickness="+thickness+":color="+color+"@"+alpha+"[lowerleft];" +
									"[3:v]setpts=PTS-STARTPTS," + transposeValues[3] + cropFilter3 + scaleFilter3 + ",drawbox=x=0:y="+(-thickness)+":width="+width+":height="+((width+3*thickness)/3)+":thickness="+thickness+":color="+color+"@"+alpha+"[lowerright];" +
									"[base][upperleft]overlay[tmp1];[tmp1][upperright]overlay=y=" + (width/3) + "[tmp2];[tmp2][lowerleft]overlay=x=" + (width/2) + ":y=" + (width/3) + "[tmp3];[tmp3][lowerright]overlay=y=" + (2*(width/3)) + ""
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

		ffmpegArgs.add(output);

		return ffmpegArgs;
	}
    
    // Five inputs: three stacked on the left half, two stacked on the right half
    public final List buildFiveInputArgs(int width, String input0, String input1, String input2, String input3, String input4,
            float[] crop0, float[] crop1, float[] crop2, float[] crop3, float[] crop4, int thickness, 
            String color, float alpha, String[] transposeValues, String output) {

        // A new list replaces the previous build's arguments.
        ffmpegArgs = new LinkedList();
        ffmpegArgs.add("-y");
        

        ffmpegArgs.add("-i");
        ffmpegArgs.add(input0);

        if (crop0!=null) {
            cropX = Math.abs(crop0[0]);
            cropY = Math.abs(crop0[1]);
            cropZ = Math.abs(crop0[2]);
            cropWidth = Math.abs(crop0[3]);
            cropHeight = Math .abs(crop0[4]);
            // The three left tiles are half wide and a third high, 300x200 for 600.
            scaleFilter0 = ",scale=" + (width/2) + "x" + (width/3);
            cropFilter0 = "crop=" + ((int) cropWidth) + ":" + ((int) cropHeight) + ":"
                    + ((int) (cropX*2f)) + ":" + ((int) (cropY*2f));

        } else {
            cropFilter0 = "";
            scaleFilter0 = "scale=" + (width/2) + "x" + (width/3);
        }

        ffmpegArgs.add("-i");
        ffmpegArgs.add(input1);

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

        ffmpegArgs.add("-i");
        ffmpegArgs.add(input2);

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
        
        ffmpegArgs.add("-i");
        ffmpegArgs.add(input3);

        if (crop3!=null) {
            cropX = Math.abs(crop3[0]);
            cropY = Math.abs(crop3[1]);
            cropZ = Math.abs(crop3[2]);
            cropWidth = Math.abs(crop3[3]);
            cropHeight = Math .abs(crop3[4]);
            // The two right tiles are half squares, 300x300.
            scaleFilter3 = ",scale=" + (width/2) + "x" + (width/2);
            cropFilter3 = "crop=" + ((int) cropWidth) + ":" + ((int) cropHeight) + ":"
                    + ((int) (cropX*2f)) + ":" + ((int) (cropY*2f));

        } else {
            cropFilter3 = "";
            scaleFilter3 = "scale=" + (width/2) + "x" + (width/2);
        }
        
        ffmpegArgs.add("-i");
        ffmpegArgs.add(input4);

        if (crop4!=null) {
            cropX = Math.abs(crop4[0]);
            cropY = Math.abs(crop4[1]);
            cropZ = Math.abs(crop4[2]);
            cropWidth = Math.abs(crop4[3]);
            cropHeight = Math .abs(crop4[4]);
            // The lower-right tile has the same 300x300 size.
            scaleFilter4 = ",scale=" + (width/2) + "x" + (width/2);
            cropFilter4 = "crop=" + ((int) cropWidth) + ":" + ((int) cropHeight) + ":"
                    + ((int) (cropX*2f)) + ":" + ((int) (cropY*2f));

        } else {
            cropFilter4 = "";
            scaleFilter4 = "scale=" + (width/2) + "x" + (width/2);
        }
        

        ffmpegArgs.add("-t");
        // The output is cut at 15 seconds.
        ffmpegArgs.add("00:00:15");
        ffmpegArgs.add("-filter_complex");
        // The lower two left boxes start at y=-thickness and are (width+3*thickness)/3 = 206 high.
        // The upper-right box starts at x=-thickness and is (width+2*thickness)/2 = 306 wide, and
        // the lower-right shifts both edges to 306 square. Left tiles are overlaid at y=width/3
        // and 2*(width/3), the right ones at x=width/2 with y=0 and y=width/2.
        ffmpegArgs.add("nullsrc=size=" + width + "x" + width + "[base];" +
                                    "[0:v]setpts=PTS-STARTPTS," + transposeValues[0] + cropFilter0 + scaleFilter0 + ",drawbox=x=0:y=0:width="+(width/2)+":height="+(width/3)+":thickness=" + thickness +":color="+color+"@"+alpha+"[upperleft];" +
                                    "[1:v]setpts=PTS-STARTPTS," + transposeValues[1] + cropFilter1 + scaleFilter1 + ",drawbox=x=0:y="+(-thickness)+":width="+(width/2)+":height="+((width+3*thickness)/3)+":thickness=" + thickness +":color="+color+"@"+alpha+"[middleleft];" +
                                    "[2:v]setpts=PTS-STARTPTS," + transposeValues[2] + cropFilter2 + scaleFilter2 + ",drawbox=x=0:y="+(-thickness)+":width="+(width/2)+":height="+((width+3*thickness)/3)+":thickness="+thickness+":color="+color+"@"+alpha+"[lowerleft];" +
                                    "[3:v]setpts=PTS-STARTPTS," + transposeValues[3] + cropFilter3 + scaleFilter3 + ",drawbox=x="+(-thickness)+":y=0:width="+((width+2*thickness)/2)+":height="+(width/2)+":thickness="+thickness+":color="+color+"@"+alpha+"[upperright];" +
                                    "[4:v]setpts=PTS-STARTPTS," + transposeValues[4] + cropFilter4 + scaleFilter4 + ",drawbox=x="+(-thickness)+":y="+(-thickness)+":width="+((width+2*thickness)/2)+":height="+((width+2*thickness)/2)+":thickness="+thickness+":color="+color+"@"+alpha+"[lowerright];" +
                                    "[base][upperleft]overlay[tmp1];[tmp1][middleleft]overlay=y=" + (width/3) + "[tmp2];[tmp2][lowerleft]overlay=y=" + (2*(width/3)) + "[tmp3];[tmp3][upperright]overlay=x=" + (width/2) + "[tmp4];[tmp4][lowerright]overlay=x=" + (width/2) + ":y=" + (width/2) + ""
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

        ffmpegArgs.add(output);

        return ffmpegArgs;
    }

// Builds the ffmpeg argument lists for multi-input video layouts.


    /**
     * Lays out three inputs as side-by-side columns on a square canvas. A null cropCoord skips
     * cropping for that input, and tileFilters needs at least three entries.
     */
    public final List buildThreeInputArgs(int width, String video0, String video1, String video2, float[] cropCoord0, float[] cropCoord1, float[] cropCoord2, int panelSeparation, String panelColor, float opacity, String[] tileFilters, String destFile) {
        // A new list replaces the previous build's arguments.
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

            // Each column is a third wide and full height, 200x600 for 600.
            scaleFilter0 = ",scale=" + width/3 +"x"+width;

            // The crop parts are width, height, doubled x and doubled y, so {2, 3, 1, 300, 600}
            // gives crop=300:600:4:6.
            cropFilter0 = "crop=" + (int)cropWidth   + ":"
                    + (int)cropHeight  + ":"
                    + (int)(cropX*2)   + ":"
                    + (int)(cropY*2)   + "" ;
        } else {
            cropFilter0 = "";
            scaleFilter0 = "scale=" + width/3 +"x"+width;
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

            // The middle column has the same size.
            scaleFilter1 = ",scale=" + width/3 +"x"+width;

            cropFilter1 = "crop=" + (int)cropWidth    + ":"
                    + (int)cropHeight   + ":"
                    + (int)(cropX*2)    + ":"
                    + (int)(cropY*2)    + "" ;
        } else {
            cropFilter1 = "";
            scaleFilter1 = "scale=" + width/3  +"x"+width;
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

            // The right column has the same size.
            scaleFilter2 = ",scale=" + width/3 +"x"+width;

            cropFilter2 = "crop=" + (int)cropWidth    + ":"
                    + (int)cropHeight   + ":"
                    + (int)(cropX*2)    + ":"
                    + (int)(cropY*2)    + "" ;
        } else {
            cropFilter2 = "";
            scaleFilter2 = "scale=" + width/3  +"x"+width;
        }

        // fixed duration
        ffmpegArgs.add ("-t");
        ffmpegArgs.add ("00:00:15");

        // video filters
        ffmpegArgs.add ("-filter_complex");
        // The graph starts from a blank width x width canvas. Each input has its timestamps reset
        // to start at zero, then is cropped, scaled to its panel size, and framed by drawbox. The
        // panels are then laid onto the canvas by chained overlays, and an overlay with no x or y
        // places its panel at 0,0. The last overlay has no output label, so ffmpeg takes it as the
        // encoded video stream. Each tileFilters entry is pasted between "setpts=PTS-STARTPTS,"
        // and the crop or scale filter with no separator, so a non-empty entry must end with a
        // comma.
        ffmpegArgs.add ("nullsrc=size="+width+"x"+width+"[base];" +
                "[0:v]setpts=PTS-STARTPTS," + tileFilters[0] + cropFilter0 + scaleFilter0 + ",drawbox=x=0:y=0:width=" + width/3 + ":height=" + width + ":thickness=" + panelSeparation + ":color=" + panelColor + "@" + opacity  + "[upperleft];" +
                "[1:v]setpts=PTS-STARTPTS," + tileFilters[1] + cropFilter1 + scaleFilter1 + ",drawbox=x=" +(-panelSeparation) + ":y=0:width=" + (panelSeparation/3 + width/3) + ":height=" + width + ":thickness=" + panelSeparation + ":color=" + panelColor + "@" + opacity  + "[middleright];" +
                "[2:v]setpts=PTS-STARTPTS," + tileFilters[2] + cropFilter2 + scaleFilter2 + ",drawbox=x=" +(-panelSeparation) + ":y=0:width=" + (panelSeparation/3 + width/3) + ":height=" + width + ":thickness=" + panelSeparation + ":color=" + panelColor + "@" + opacity  + "[upperright];" +
                "[base][upperleft]overlay[tmp1];" +
                "[tmp1][middleright]overlay=x="+width/3 + "[tmp2];" +
                "[tmp2][upperright]overlay=x="+(width/3*2) +"");

        // The graph is followed by the same encoder and audio options as the other builders.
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

        // The destination file is the last argument.
        ffmpegArgs.add (destFile);

        return ffmpegArgs;
    }



    /**
     * Stacks two inputs vertically on a square canvas. A null cropCoord skips cropping for that
     * input, and tileFilters needs at least two entries.
     */
    public final List buildTwoInputArgs(int width, String video0, String video1, float[] cropCoord0, float[] cropCoord1, int panelSeparation, String panelColor, float opacity, String[] tileFilters, String destFile) {
        // A new list replaces the previous build's arguments.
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

            // Each row is full width and half high, 600x300 for 600.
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

            // The lower row has the same size.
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
        // -t limits the output to 15 seconds.
        ffmpegArgs.add ("00:00:15");

        // video filters
        ffmpegArgs.add ("-filter_complex");
        // The lower box starts at y=-panelSeparation with height panelSeparation/2 + width/2; each
        // half is truncated on its own, so 5 and 600 give 2 + 300 = 302. [lowerleft] is overlaid
        // at y=width/2.
        ffmpegArgs.add ("nullsrc=size="+width+"x"+width+"[base];" +
                "[0:v]setpts=PTS-STARTPTS," + tileFilters[0] + cropFilter0 + scaleFilter0 + ",drawbox=x=0:y=0:width=" + width + ":height=" + width/2 + ":thickness=" + panelSeparation + ":color=" + panelColor + "@" + opacity  + "[upperleft];" +
                "[1:v]setpts=PTS-STARTPTS," + tileFilters[1] + cropFilter1 + scaleFilter1 + ",drawbox=x=0:y=" +(-panelSeparation) + ":width=" + width + ":height=" + (panelSeparation/2 + width/2) + ":thickness=" + panelSeparation + ":color=" + panelColor + "@" + opacity  + "[lowerleft];" +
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
     * cropCoord skips cropping, and tileFilters needs at least five entries.
     */
    public final List buildFiveInputArgs2(int width, String video0, String video1, String video2, String video3, String video4, float[] cropCoord0, float[] cropCoord1, float[] cropCoord2, float[] cropCoord3, float[] cropCoord4, int panelSeparation, String panelColor, float opacity, String[] tileFilters, String destFile) {
        // A new list replaces the previous build's arguments.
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

            // The two top tiles are half squares, 300x300 for 600.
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

            // The three bottom tiles are a third wide and half high, 200x300.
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

            // The last bottom tile has the same 200x300 size.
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
        // The output stops at 15 seconds.
        ffmpegArgs.add ("00:00:15");

        // video filters
        ffmpegArgs.add ("-filter_complex");

        // The top-right box starts at x=-panelSeparation and is panelSeparation/2 + width/2 wide.
        // The bottom boxes start at y=-panelSeparation, and the two right-hand ones also at
        // x=-panelSeparation with width panelSeparation/3 + width/3, which is 2 + 200 = 202 for 6
        // and 600. Overlays: [upperright] at x=width/2, then the bottom row at y=width/2 with x =
        // 0, width/3 and (2*width)/3.
        ffmpegArgs.add ( "nullsrc=size="+width+"x"+width+"[base];" +
                "[0:v]setpts=PTS-STARTPTS," + tileFilters[0] + cropFilter0 + scaleFilter0 + ",drawbox=x=0:y=0:width=" + width/2   + ":height=" + width/2 + ":thickness=" + panelSeparation + ":color=" + panelColor + "@" + opacity + "[upperleft];"          +
                "[1:v]setpts=PTS-STARTPTS," + tileFilters[1] + cropFilter1 + scaleFilter1 + ",drawbox=x=" +(-panelSeparation) + ":y=0:width=" + (panelSeparation/2 + width/2) + ":height=" + width/2   + ":thickness=" + panelSeparation + ":color=" + panelColor + "@" + opacity + "[upperright];"         +
                "[2:v]setpts=PTS-STARTPTS," + tileFilters[2] + cropFilter2 + scaleFilter2 + ",drawbox=x=0:y="   +(-panelSeparation) + ":width="+width/3 		+ ":height=" + (panelSeparation/2 + width/2) +":thickness=" + panelSeparation + ":color=" + panelColor + "@" + opacity + "[lowerleft];"          +
                "[3:v]setpts=PTS-STARTPTS," + tileFilters[3] + cropFilter3 + scaleFilter3 + ",drawbox=x=" +(-panelSeparation) + ":y="+(-panelSeparation) + ":width=" + (panelSeparation/3 + width/3) + ":height=" + (panelSeparation/2 + width/2) +":thickness=" + panelSeparation + ":color=" + panelColor + "@" +opacity + "[middleright];"          +
                "[4:v]setpts=PTS-STARTPTS," + tileFilters[4] + cropFilter4 + scaleFilter4 + ",drawbox=x=" +(-panelSeparation) + ":y="+(-panelSeparation) + ":width=" + (panelSeparation/3 + width/3) + ":height=" + (panelSeparation/2 + width/2) + ":thickness=" + panelSeparation + ":color=" + panelColor + "@" +opacity + "[lowerright];"        +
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
     * cropCoord skips cropping, and tileFilters needs at least four entries.
     */
    public final List buildFourInputArgs2(int width, String video0, String video1, String video2, String video3, float[] cropCoord0, float[] cropCoord1, float[] cropCoord2, float[] cropCoord3, int panelSeparation, String panelColor, float opacity, String[] tileFilters, String destFile) {
        // A new list replaces the previous build's arguments.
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

            // The two top tiles are half wide and a third high, 300x200 for 600.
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

            // The two lower rows are full width, 600x200.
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
        // -t limits the output to 15 seconds.
        ffmpegArgs.add ("00:00:15");

        // video filters
        ffmpegArgs.add ("-filter_complex");

        // The top-right box starts at x=-panelSeparation. The two full-width rows start their
        // boxes at y=-panelSeparation with height panelSeparation/3 + width/3, 202 for 6 and 600,
        // and are overlaid at y=width/3 and y=width/3*2.
        ffmpegArgs.add ( "nullsrc=size="+width+"x"+width+"[base];" +
                "[0:v]setpts=PTS-STARTPTS," + tileFilters[0] + cropFilter0 + scaleFilter0 + ",drawbox=x=0:y=0:width="+width/2  +":height=" + width/3 + ":thickness=" + panelSeparation + ":color=" + panelColor + "@" + opacity + "[upperleft];"          +
                "[1:v]setpts=PTS-STARTPTS," + tileFilters[1] + cropFilter1 + scaleFilter1 + ",drawbox=x=" +(-panelSeparation) + ":y=0:width=" + (panelSeparation/2 + width/2) +       ":height=" + width/3 + ":thickness=" + panelSeparation + ":color=" + panelColor + "@" + opacity + "[upperright];" +
                "[2:v]setpts=PTS-STARTPTS," + tileFilters[2] + cropFilter2 + scaleFilter2 + ",drawbox=x=0:y="+(-panelSeparation) +":width=" + width               +":height=" + (panelSeparation/3 + width/3) +    ":thickness=" + panelSeparation + ":color=" + panelColor + "@" + opacity + "[lowerleft];"            +
                "[3:v]setpts=PTS-STARTPTS," + tileFilters[3] + cropFilter3 + scaleFilter3 + ",drawbox=x=0:y="+(-panelSeparation) +":width=" + width + ":height=" + (panelSeparation/3 + width/3)  +    ":thickness=" + panelSeparation + ":color=" + panelColor + "@" + opacity + "[lowerright];"          +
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

// Builds ffmpeg argument lists that lay several video clips out in a grid, a stack or a panel,
// with crop, scale and border filters.

    // Three videos: two squares side by side on top, one wide clip below.
    public final List buildThreeVideoLayoutArgs( int canvasSize, String inputVideo0, String inputVideo1, String inputVideo2, float[] inputCrop0, float[] inputCrop1, float[] inputCrop2,  int borderThickness, String borderColor, float borderOpacity, String[] rotationFilters,  String outputVideoPath ){
        // A new list replaces the previous build's arguments.
        ffmpegArgs = new LinkedList();
        ffmpegArgs.add("-y");

        // Input the video.
        ffmpegArgs.add("-i");
        // inputVideo0 to inputVideo2 become streams 0 to 2.
        ffmpegArgs.add(inputVideo0);
        // Input the video Crop.
        if(inputCrop0 != null){
            cropX = Math.abs(inputCrop0[0]);
            cropY = Math.abs(inputCrop0[1]);
            cropZ = Math.abs(inputCrop0[2]);
            cropWidth = Math.abs(inputCrop0[3]);
            cropHeight = Math.abs(inputCrop0[4]);

            // The top tiles are half squares, 360x360 for canvasSize 720.
            scaleFilter0 = "," + "scale=" + (canvasSize/2) +"x"+ (canvasSize/2);
            // {8, 4, 1, 1280, 720} gives crop=1280:720:16:8.
            cropFilter0 = "crop=" + (int)cropWidth + ":" + (int)cropHeight + ":" + (int)(cropX*2) + ":" + (int)(cropY*2) + "" ;

        }else{
            scaleFilter0 = "scale=" + (canvasSize/2) +"x"+ (canvasSize/2);
            cropFilter0 = "";
        }

        // Input the video.
        ffmpegArgs.add("-i");
        ffmpegArgs.add(inputVideo1);
        // Input the video Crop.
        if(inputCrop1 != null){
            cropX = Math.abs(inputCrop1[0]);
            cropY = Math.abs(inputCrop1[1]);
            cropZ = Math.abs(inputCrop1[2]);
            cropWidth = Math.abs(inputCrop1[3]);
            cropHeight = Math.abs(inputCrop1[4]);

            // The top-right tile has the same size.
            scaleFilter1 = "," + "scale=" + (canvasSize/2) +"x"+ (canvasSize/2);
            cropFilter1 = "crop=" + (int)cropWidth + ":" + (int)cropHeight + ":" + (int)(cropX*2) + ":" + (int)(cropY*2) + "" ;

        }else{
            scaleFilter1 = "scale=" + (canvasSize/2) +"x"+ (canvasSize/2);
            cropFilter1 = "";
        }

        // Input the video.
        ffmpegArgs.add("-i");
        ffmpegArgs.add(inputVideo2);
        // Input the video Crop.
        if(inputCrop2 != null){
            cropX = Math.abs(inputCrop2[0]);
            cropY = Math.abs(inputCrop2[1]);
            cropZ = Math.abs(inputCrop2[2]);
            cropWidth = Math.abs(inputCrop2[3]);
            cropHeight = Math.abs(inputCrop2[4]);

            // The lower clip spans the full width, canvasSize by canvasSize/2.
            scaleFilter2 = "," + "scale=" + canvasSize +"x"+ (canvasSize/2);
            cropFilter2 = "crop=" + (int)cropWidth + ":" + (int)cropHeight + ":" + (int)(cropX*2) + ":" + (int)(cropY*2) + "" ;

        }else{
            scaleFilter2 = "scale=" + canvasSize +"x"+ (canvasSize/2);
            cropFilter2 = "";
        }

        // Specify the length of the output
        ffmpegArgs.add("-t");
        // The output stops at 15 seconds.
        ffmpegArgs.add("00:00:15");

        ffmpegArgs.add("-filter_complex");

        // Each chain runs setpts, then the rotation string as given, then crop and scale, then
        // drawbox. The rotation string is pasted in with no separator, so it must be empty or end
        // with a comma. rotationFilters needs one entry per input. setpts=PTS-STARTPTS starts
        // every clip at time zero so the tiles play in step. The right-hand tile's box starts
        // borderThickness left of its own frame, so its left border falls outside and only one
        // border shows on the shared edge. For canvasSize 720 and thickness 4 the box is x=-4 with
        // width (8+720)/2 = 364, spanning -4 to 360. The colour is written as color@alpha, so
        // borderOpacity sets the border opacity.
        String complexFilter =
                "nullsrc=" + "size=" + canvasSize +"x"+ canvasSize + "[base];" +
                        "[0:v]" + "setpts=PTS-STARTPTS," + rotationFilters[0] + cropFilter0 + scaleFilter0 +  ",drawbox=x=0:y=0" + ":width=" + (canvasSize/2) + ":height=" + (canvasSize/2) + ":thickness=" + borderThickness + ":color=" + borderColor+ "@" + borderOpacity + "[upperleft];" +
                        "[1:v]" + "setpts=PTS-STARTPTS," + rotationFilters[1] + cropFilter1 + scaleFilter1 +  ",drawbox=x=" + (-borderThickness) + ":y=0" + ":width=" + ((2*borderThickness + canvasSize)/2) + ":height=" + (canvasSize/2)+ ":thickness=" + borderThickness + ":color=" + borderColor+ "@" + borderOpacity + "[upperright];" +
                        "[2:v]" + "setpts=PTS-STARTPTS," + rotationFilters[2] + cropFilter2 + scaleFilter2 +  ",drawbox=x=0:y=" +(-borderThickness) + ":width=" + canvasSize + ":height=" +((2*borderThickness + canvasSize)/2) +":thickness=" + borderThickness + ":color=" + borderColor+ "@" + borderOpacity + "[lowerleft];" +
                        "[base][upperleft]overlay" +
                        "[tmp1];[tmp1][upperright]overlay=x=" + (canvasSize/2) +
                        "[tmp2];[tmp2][lowerleft]overlay=y=" + (canvasSize/2) +
                        "";

        // The graph is one argument after -filter_complex.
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
    // Five videos: three clips in the upper row, two squares in the lower row.
    public final List buildFiveVideoGridArgs( int canvasSize, String inputVideo0, String inputVideo1, String inputVideo2, String inputVideo3, String inputVideo4, float[] inputCrop0, float[] inputCrop1, float[] inputCrop2, float[] inputCrop3, float[] inputCrop4,  int borderThickness, String borderColor, float borderOpacity, String[] rotationFilters,  String outputVideoPath ){
        // A new list replaces the previous build's arguments.
        ffmpegArgs = new LinkedList();
        ffmpegArgs.add("-y");

        // Input the video.
        ffmpegArgs.add("-i");
        // inputVideo0 to inputVideo4 become streams 0 to 4.
        ffmpegArgs.add(inputVideo0);
        // Input the video Crop.
        if(inputCrop0 != null){
            cropX = Math.abs(inputCrop0[0]);
            cropY = Math.abs(inputCrop0[1]);
            cropZ = Math.abs(inputCrop0[2]);
            cropWidth = Math.abs(inputCrop0[3]);
            cropHeight = Math.abs(inputCrop0[4]);

            // Upper-row tiles are a third of the width by half the height, 240 by 360 for canvasSize
            // 720.
            scaleFilter0 = "," + "scale=" + (canvasSize/3) +"x"+ (canvasSize/2);
            cropFilter0 = "crop=" + (int)cropWidth + ":" + (int)cropHeight + ":" + (int)(cropX*2) + ":" + (int)(cropY*2) + "" ;

        }else{
            scaleFilter0 = "scale=" + (canvasSize/3) +"x"+ (canvasSize/2);
            cropFilter0 = "";
        }

        // Input the video.
        ffmpegArgs.add("-i");
        ffmpegArgs.add(inputVideo1);
        // Input the video Crop.
        if(inputCrop1 != null){
            cropX = Math.abs(inputCrop1[0]);
            cropY = Math.abs(inputCrop1[1]);
            cropZ = Math.abs(inputCrop1[2]);
            cropWidth = Math.abs(inputCrop1[3]);
            cropHeight = Math.abs(inputCrop1[4]);

            // The second top tile is also 240x360 for 720.
            scaleFilter1 = "," + "scale=" + (canvasSize/3) +"x"+ (canvasSize/2);
            cropFilter1 = "crop=" + (int)cropWidth + ":" + (int)cropHeight + ":" + (int)(cropX*2) + ":" + (int)(cropY*2) + "" ;

        }else{
            scaleFilter1 = "scale=" + (canvasSize/3) +"x"+ (canvasSize/2);
            cropFilter1 = "";
        }

        // Input the video.
        ffmpegArgs.add("-i");
        ffmpegArgs.add(inputVideo2);
        // Input the video Crop.
        if(inputCrop2 != null){
            cropX = Math.abs(inputCrop2[0]);
            cropY = Math.abs(inputCrop2[1]);
            cropZ = Math.abs(inputCrop2[2]);
            cropWidth = Math.abs(inputCrop2[3]);
            cropHeight = Math.abs(inputCrop2[4]);

            // The third top tile is also 240x360.
            scaleFilter2 = "," + "scale=" + (canvasSize/3) +"x"+ (canvasSize/2);
            cropFilter2 = "crop=" + (int)cropWidth + ":" + (int)cropHeight + ":" + (int)(cropX*2) + ":" + (int)(cropY*2) + "" ;

        }else{
            scaleFilter2 = "scale=" + (canvasSize/3) +"x"+ (canvasSize/2);
            cropFilter2 = "";
        }


        // Input the video.
        ffmpegArgs.add("-i");
        ffmpegArgs.add(inputVideo3);
        // Input the video Crop.
        if(inputCrop3 != null){
            cropX = Math.abs(inputCrop3[0]);
            cropY = Math.abs(inputCrop3[1]);
            cropZ = Math.abs(inputCrop3[2]);
            cropWidth = Math.abs(inputCrop3[3]);
            cropHeight = Math.abs(inputCrop3[4]);

            // Lower-row tiles are half-size squares, 360 by 360 for canvasSize 720.
            scaleFilter3 = "," + "scale=" + (canvasSize/2) +"x"+ (canvasSize/2);
            cropFilter3 = "crop=" + (int)cropWidth + ":" + (int)cropHeight + ":" + (int)(cropX*2) + ":" + (int)(cropY*2) + "" ;

        }else{
            scaleFilter3 = "scale=" + (canvasSize/2) +"x"+ (canvasSize/2);
            cropFilter3 = "";
        }


        // Input the video.
        ffmpegArgs.add("-i");
        ffmpegArgs.add(inputVideo4);
        // Input the video Crop.
        if(inputCrop4 != null){
            cropX = Math.abs(inputCrop4[0]);
            cropY = Math.abs(inputCrop4[1]);
            cropZ = Math.abs(inputCrop4[2]);
            cropWidth = Math.abs(inputCrop4[3]);
            cropHeight = Math.abs(inputCrop4[4]);

            // The lower-right tile is a half square like the lower-left one.
            scaleFilter4 = "," + "scale=" + (canvasSize/2) +"x"+ (canvasSize/2);
            cropFilter4 = "crop=" + (int)cropWidth + ":" + (int)cropHeight + ":" + (int)(cropX*2) + ":" + (int)(cropY*2) + "" ;

        }else{
            scaleFilter4 = "scale=" + (canvasSize/2) +"x"+ (canvasSize/2);
            cropFilter4 = "";
        }


        // Specify the length of the output
        ffmpegArgs.add("-t");
        // -t limits the output to 15 seconds.
        ffmpegArgs.add("00:00:15");

        ffmpegArgs.add("-filter_complex");

        // The top row is cut in thirds. With canvasSize 720 the tiles are 240 wide and sit at x 0, 240
        // and 480. For thickness 4 the second and third boxes are x=-4 with width (12+720)/3 =
        // 244, which hides their left border. Integer division leaves base uncovered when canvasSize is
        // not a multiple of 6; with canvasSize 1000 the top row ends at x 999.
        String complexFilter =
                "nullsrc=" + "size=" + canvasSize +"x"+ canvasSize + "[base];" +
                        "[0:v]" + "setpts=PTS-STARTPTS," + rotationFilters[0] + cropFilter0 + scaleFilter0 +  ",drawbox=x=0:y=0" + ":width=" + (canvasSize/3) + ":height=" + (canvasSize/2) + ":thickness=" + borderThickness + ":color=" + borderColor+ "@" + borderOpacity + "[upperleft];" +
                        "[1:v]" + "setpts=PTS-STARTPTS," + rotationFilters[1] + cropFilter1 + scaleFilter1 +  ",drawbox=x=" + (-borderThickness) + ":y=0" + ":width=" + ((3*borderThickness + canvasSize)/3) + ":height=" + (canvasSize/2)+ ":thickness=" + borderThickness + ":color=" + borderColor+ "@" + borderOpacity + "[middleright];" +
                        "[2:v]" + "setpts=PTS-STARTPTS," + rotationFilters[2] + cropFilter2 + scaleFilter2 +  ",drawbox=x=" + (-borderThickness) + ":y=0" + ":width=" + ((3*borderThickness + canvasSize)/3) + ":height=" + (canvasSize/2)+ ":thickness=" + borderThickness + ":color=" + borderColor+ "@" + borderOpacity + "[upperright];" +
                        "[3:v]" + "setpts=PTS-STARTPTS," + rotationFilters[3] + cropFilter3 + scaleFilter3 +  ",drawbox=x=0:y=" + (-borderThickness) + ":width=" + (canvasSize/2) + ":height=" + ((2*borderThickness + canvasSize)/2)+ ":thickness=" + borderThickness + ":color=" + borderColor+ "@" + borderOpacity + "[lowerleft];" +
                        "[4:v]" + "setpts=PTS-STARTPTS," + rotationFilters[4] + cropFilter4 + scaleFilter4 +  ",drawbox=x=" + (-borderThickness) + ":y=" + (-borderThickness) + ":width=" + ((2*borderThickness + canvasSize)/2) + ":height=" + ((2*borderThickness + canvasSize)/2)+ ":thickness=" + borderThickness + ":color=" + borderColor+ "@" + borderOpacity + "[lowerright];" +
                        "[base][upperleft]overlay" +
                        "[tmp1];[tmp1][middleright]overlay=x=" + (canvasSize/3) +
                        "[tmp2];[tmp2][upperright]overlay=x=" + (canvasSize * 2 / 3) +
                        "[tmp3];[tmp3][lowerleft]overlay=y=" + (canvasSize/2) +
                        "[tmp4];[tmp4][lowerright]overlay=x=" + (canvasSize/2) + ":y=" + (canvasSize/2) + "" +
                "";

        // The graph goes in as one argument.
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
    public final List buildFourVideoGridArgs( int canvasSize, String inputVideo0, String inputVideo1, String inputVideo2, String inputVideo3, float[] inputCrop0, float[] inputCrop1, float[] inputCrop2, float[] inputCrop3,  int borderThickness, String borderColor, float borderOpacity, String[] rotationFilters,  String outputVideoPath ){
        // A new list replaces the previous build's arguments.
        ffmpegArgs = new LinkedList();
        ffmpegArgs.add("-y");

        // Input the video.
        ffmpegArgs.add("-i");
        ffmpegArgs.add(inputVideo0);
        // Input the video Crop.
        if(inputCrop0 != null){
            cropX = Math.abs(inputCrop0[0]);
            cropY = Math.abs(inputCrop0[1]);
            cropZ = Math.abs(inputCrop0[2]);
            cropWidth = Math.abs(inputCrop0[3]);
            cropHeight = Math.abs(inputCrop0[4]);

            // Left-column tiles are half the width by a third of the height, 360 by 240 for canvasSize
            // 720.
            scaleFilter0 = "," + "scale=" + (canvasSize/2) +"x"+ (canvasSize/3);
            cropFilter0 = "crop=" + (int)cropWidth + ":" + (int)cropHeight + ":" + (int)(cropX*2) + ":" + (int)(cropY*2) + "" ;

        }else{
            scaleFilter0 = "scale=" + (canvasSize/2) +"x"+ (canvasSize/3);
            cropFilter0 = "";
        }

        // Input the video.
        ffmpegArgs.add("-i");
        ffmpegArgs.add(inputVideo1);
        // Input the video Crop.
        if(inputCrop1 != null){
            cropX = Math.abs(inputCrop1[0]);
            cropY = Math.abs(inputCrop1[1]);
            cropZ = Math.abs(inputCrop1[2]);
            cropWidth = Math.abs(inputCrop1[3]);
            cropHeight = Math.abs(inputCrop1[4]);

            // The middle-left tile is also 360x240 for 720.
            scaleFilter1 = "," + "scale=" + (canvasSize/2) +"x"+ (canvasSize/3);
            cropFilter1 = "crop=" + (int)cropWidth + ":" + (int)cropHeight + ":" + (int)(cropX*2) + ":" + (int)(cropY*2) + "" ;

        }else{
            scaleFilter1 = "scale=" + (canvasSize/2) +"x"+ (canvasSize/3);
            cropFilter1 = "";
        }

        // Input the video.
        ffmpegArgs.add("-i");
        ffmpegArgs.add(inputVideo2);
        // Input the video Crop.
        if(inputCrop2 != null){
            cropX = Math.abs(inputCrop2[0]);
            cropY = Math.abs(inputCrop2[1]);
            cropZ = Math.abs(inputCrop2[2]);
            cropWidth = Math.abs(inputCrop2[3]);
            cropHeight = Math.abs(inputCrop2[4]);

            scaleFilter2 = "," + "scale=" + (canvasSize/2) +"x"+ (canvasSize/3);
            cropFilter2 = "crop=" + (int)cropWidth + ":" + (int)cropHeight + ":" + (int)(cropX*2) + ":" + (int)(cropY*2) + "" ;

        }else{
            scaleFilter2 = "scale=" + (canvasSize/2) +"x"+ (canvasSize/3);
            cropFilter2 = "";
        }


        // Input the video.
        ffmpegArgs.add("-i");
        ffmpegArgs.add(inputVideo3);
        // Input the video Crop.
        if(inputCrop3 != null){
            cropX = Math.abs(inputCrop3[0]);
            cropY = Math.abs(inputCrop3[1]);
            cropZ = Math.abs(inputCrop3[2]);
            cropWidth = Math.abs(inputCrop3[3]);
            cropHeight = Math.abs(inputCrop3[4]);

            // The right tile is half wide and full height, 360x720.
            scaleFilter3 = "," + "scale=" + (canvasSize/2) +"x"+ canvasSize;
            cropFilter3 = "crop=" + (int)cropWidth + ":" + (int)cropHeight + ":" + (int)(cropX*2) + ":" + (int)(cropY*2) + "" ;

        }else{
            scaleFilter3 = "scale=" + (canvasSize/2) +"x"+ canvasSize;
            cropFilter3 = "";
        }

        // Specify the length of the output
        ffmpegArgs.add("-t");
        // The output is cut at 15 seconds.
        ffmpegArgs.add("00:00:15");

        ffmpegArgs.add("-filter_complex");

        // Three left tiles of canvasSize/2 by canvasSize/3 sit at y 0, canvasSize/3 and 2*canvasSize/3. The right tile
        // is canvasSize/2 by canvasSize at x=canvasSize/2. The lower two left tiles shift their box up by
        // borderThickness, so each seam shows only the border of the tile above. Pad names such as
        // [upperright] only join a chain to its overlay; position comes from the overlay x and y
        // alone.
        String complexFilter =
                "nullsrc=" + "size=" + canvasSize +"x"+ canvasSize + "[base];" +
                        "[0:v]" + "setpts=PTS-STARTPTS," + rotationFilters[0] + cropFilter0 + scaleFilter0 +  ",drawbox=x=0:y=0" + ":width=" + (canvasSize/2)  + ":height=" + (canvasSize/3) + ":thickness=" + borderThickness + ":color=" + borderColor+ "@" + borderOpacity + "[upperleft];" +
                        "[1:v]" + "setpts=PTS-STARTPTS," + rotationFilters[1] + cropFilter1 + scaleFilter1 +  ",drawbox=x=0:y=" + (-borderThickness) + ":width=" + (canvasSize/2)+ ":height=" + ((3*borderThickness + canvasSize)/3)+ ":thickness=" + borderThickness + ":color=" + borderColor+ "@" + borderOpacity + "[upperright];" +
                        "[2:v]" + "setpts=PTS-STARTPTS," + rotationFilters[2] + cropFilter2 + scaleFilter2 +  ",drawbox=x=0:y=" +(-borderThickness) + ":width=" + (canvasSize/2) + ":height=" +((3*borderThickness + canvasSize)/3)   +":thickness=" + borderThickness + ":color=" + borderColor+ "@" + borderOpacity + "[lowerleft];" +
                        "[3:v]" + "setpts=PTS-STARTPTS," + rotationFilters[3] + cropFilter3 + scaleFilter3 +  ",drawbox=x=" + (-borderThickness) + ":y=0" + ":width=" + ((2*borderThickness + canvasSize)/2) + ":height=" + canvasSize + ":thickness=" + borderThickness + ":color=" + borderColor+ "@" + borderOpacity + "[lowerright];" +
                        "[base][upperleft]overlay" +
                        "[tmp1];[tmp1][upperright]overlay=y=" + (canvasSize/3) +
                         "[tmp2];[tmp2][lowerleft]overlay=y=" + (2 * canvasSize/3) +
                         "[tmp3];[tmp3][lowerright]overlay=x=" + (canvasSize/2) +
                        ""
                ;

        // The graph is one argument after -filter_complex.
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
    public final List buildThreeVideoStackArgs( int canvasSize, String inputVideo0, String inputVideo1, String inputVideo2, float[] inputCrop0, float[] inputCrop1, float[] inputCrop2,  int borderThickness, String borderColor, float borderOpacity, String[] rotationFilters,  String outputVideoPath ){
        // A new list replaces the previous build's arguments.
        ffmpegArgs = new LinkedList();
        ffmpegArgs.add("-y");

        // Input the video.
        ffmpegArgs.add("-i");
        ffmpegArgs.add(inputVideo0);
        // Input the video Crop.
        if(inputCrop0 != null){
            cropX = Math.abs(inputCrop0[0]);
            cropY = Math.abs(inputCrop0[1]);
            cropZ = Math.abs(inputCrop0[2]);
            cropWidth = Math.abs(inputCrop0[3]);
            cropHeight = Math.abs(inputCrop0[4]);

            // The top tile spans the full width, canvasSize by canvasSize/2.
            scaleFilter0 = "," + "scale=" + (int)(canvasSize ) +"x"+ (int)(canvasSize/2);
            cropFilter0 = "crop=" + (int)cropWidth + ":" + (int)cropHeight + ":" + (int)(cropX*2) + ":" + (int)(cropY*2) + "" ;

        }else{
            scaleFilter0 = "scale=" + (int)(canvasSize) +"x"+ (int)(canvasSize/2);
            cropFilter0 = "";
        }

        // Input the video.
        ffmpegArgs.add("-i");
        ffmpegArgs.add(inputVideo1);
        // Input the video Crop.
        if(inputCrop1 != null){
            cropX = Math.abs(inputCrop1[0]);
            cropY = Math.abs(inputCrop1[1]);
            cropZ = Math.abs(inputCrop1[2]);
            cropWidth = Math.abs(inputCrop1[3]);
            cropHeight = Math.abs(inputCrop1[4]);

            // The lower-left tile is a half square, 360x360 for 720.
            scaleFilter1 = "," + "scale=" + (canvasSize/2) +"x"+ (canvasSize/2);
            cropFilter1 = "crop=" + (int)cropWidth + ":" + (int)cropHeight + ":" + (int)(cropX*2) + ":" + (int)(cropY*2) + "" ;

        }else{
            scaleFilter1 = "scale=" + (canvasSize/2) +"x"+ (canvasSize/2);
            cropFilter1 = "";
        }

        // Input the video.
        ffmpegArgs.add("-i");
        ffmpegArgs.add(inputVideo2);
        // Input the video Crop.
        if(inputCrop2 != null){
            cropX = Math.abs(inputCrop2[0]);
            cropY = Math.abs(inputCrop2[1]);
            cropZ = Math.abs(inputCrop2[2]);
            cropWidth = Math.abs(inputCrop2[3]);
            cropHeight = Math.abs(inputCrop2[4]);

            // The lower-right tile has the same size.
            scaleFilter2 = "," + "scale=" + (canvasSize/2) +"x"+ (canvasSize/2);
            cropFilter2 = "crop=" + (int)cropWidth + ":" + (int)cropHeight + ":" + (int)(cropX*2) + ":" + (int)(cropY*2) + "" ;

        }else{
            scaleFilter2 = "scale=" + (canvasSize/2) +"x"+ (canvasSize/2);
            cropFilter2 = "";
        }


        // Specify the length of the output
        ffmpegArgs.add("-t");
        // The output stops at 15 seconds.
        ffmpegArgs.add("00:00:15");

        ffmpegArgs.add("-filter_complex");

        // The top tile fills canvasSize by canvasSize/2, and the lower pair are canvasSize/2 squares at
        // y=canvasSize/2. The lower-right box is shifted up and left by borderThickness, so only its
        // right and bottom borders show. For canvasSize 720 and thickness 4 that is a 364 by 364 box
        // from (-4,-4).
        String complexFilter =
                "nullsrc=" + "size=" + canvasSize +"x"+ canvasSize + "[base];" +
                        "[0:v]" + "setpts=PTS-STARTPTS," + rotationFilters[0] + cropFilter0 + scaleFilter0 +  ",drawbox=x=0:y=0" + ":width=" + (canvasSize )  + ":height=" + (canvasSize/2) + ":thickness=" + borderThickness + ":color=" + borderColor+ "@" + borderOpacity + "[upperleft];" +
                        "[1:v]" + "setpts=PTS-STARTPTS," + rotationFilters[1] + cropFilter1 + scaleFilter1 +  ",drawbox=x=0:y=" + (-borderThickness) + ":width=" + (canvasSize/2)+ ":height=" + ((2*borderThickness + canvasSize)/2)+ ":thickness=" + borderThickness + ":color=" + borderColor+ "@" + borderOpacity + "[lowerleft];" +
                        "[2:v]" + "setpts=PTS-STARTPTS," + rotationFilters[2] + cropFilter2 + scaleFilter2 +  ",drawbox=x=" +(-borderThickness) + ":y=" + (-borderThickness) + ":width=" + ((2*borderThickness + canvasSize)/2) + ":height=" + ((2*borderThickness + canvasSize)/2) + ":thickness=" + borderThickness + ":color=" + borderColor+ "@" + borderOpacity + "[lowerright];" +
                        "[base][upperleft]overlay" +
                        "[tmp1];[tmp1][lowerleft]overlay=y=" + (canvasSize/2) +
                        "[tmp2];[tmp2][lowerright]overlay=x=" + (canvasSize/2) + ":y=" + (canvasSize/2)+
                        ""
                ;

        // The graph goes in as one argument.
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

	/**
	 * Lays out three rows on a videoSize square, each row a third high. The top row holds two
	 * half-width tiles, the middle row one full-width tile and the bottom row two half-width
	 * tiles. With videoSize 720 the small tiles are 360x240 and the middle one is 720x240. Integer
	 * division drops remainders, so a size not divisible by 6 leaves bare base pixels at the right
	 * or bottom edge. Each non-null crop array needs at least five entries, and transpose needs
	 * five entries. Each transpose entry must be empty or end with a comma, since it is spliced
	 * between "setpts=PTS-STARTPTS," and the crop or scale filter.
	 */
	public final List buildFiveVideoCommand(int videoSize, String videoPath1, String videoPath2, String videoPath3, String videoPath4, String videoPath5, float[] videoCrop1, float[] videoCrop2, float[] videoCrop3, float[] videoCrop4, float[] videoCrop5, int thickness, String color, float alpha, String[] transpose, String outputVideoPath) {
		// A new list replaces the previous build's arguments.
		ffmpegArgs = new LinkedList<String>();
		
		ffmpegArgs.add("-y");
		ffmpegArgs.add("-i");
		ffmpegArgs.add(videoPath1);
		// Crop entries are made non-negative and truncated toward zero, and the x and y offsets
		// are doubled. For example, [50.7, 30, _, 320, 240] gives crop=320:240:101:60.
		if (videoCrop1 != null) {
			cropX = Math.abs(videoCrop1[0]);
			cropY = Math.abs(videoCrop1[1]);
			cropZ = Math.abs(videoCrop1[2]);
			cropWidth = Math.abs(videoCrop1[3]);
			cropHeight = Math.abs(videoCrop1[4]);
			// The leading comma chains scaling after the crop. With a null array there is no crop,
			// so the scale filter starts the chain and has no comma.
			scaleFilter0 = ",scale=" + (videoSize / 2) + "x" + (videoSize / 3);
			cropFilter0 = "crop="
					+ (int) cropWidth + ":"
					+ (int) cropHeight + ":"
					+ (int) (cropX * 2) + ":"
					+ (int) (cropY * 2) + "";
		} else {
			cropFilter0 = "";
			scaleFilter0 = "scale=" + (videoSize / 2) + "x" + (videoSize / 3);
		}
		
		ffmpegArgs.add("-i");
		ffmpegArgs.add(videoPath2);
		if (videoCrop2 != null) {
			cropX = Math.abs(videoCrop2[0]);
			cropY = Math.abs(videoCrop2[1]);
			cropZ = Math.abs(videoCrop2[2]);
			cropWidth = Math.abs(videoCrop2[3]);
			cropHeight = Math.abs(videoCrop2[4]);
			// The top-right tile has the same 360x240 size as the top-left one.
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
		if (videoCrop3 != null) {
			cropX = Math.abs(videoCrop3[0]);
			cropY = Math.abs(videoCrop3[1]);
			cropZ = Math.abs(videoCrop3[2]);
			cropWidth = Math.abs(videoCrop3[3]);
			cropHeight = Math.abs(videoCrop3[4]);
			// The middle row is full width, 720x240 for 720.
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
		if (videoCrop4 != null) {
			cropX = Math.abs(videoCrop4[0]);
			cropY = Math.abs(videoCrop4[1]);
			cropZ = Math.abs(videoCrop4[2]);
			cropWidth = Math.abs(videoCrop4[3]);
			cropHeight = Math.abs(videoCrop4[4]);
			// The bottom-left tile is 360x240.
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
		if (videoCrop5 != null) {
			cropX = Math.abs(videoCrop5[0]);
			cropY = Math.abs(videoCrop5[1]);
			cropZ = Math.abs(videoCrop5[2]);
			cropWidth = Math.abs(videoCrop5[3]);
			cropHeight = Math.abs(videoCrop5[4]);
			// The bottom-right tile is 360x240.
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
		
		ffmpegArgs.add("-t");
		// The 15-second limit follows all five inputs, so it applies to the output.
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
		// The encoder and audio options match the other builders.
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
		// The output path closes the list.
		ffmpegArgs.add(outputVideoPath);
		
		return ffmpegArgs;
	}
	
	/**
	 * Lays out a top row of three tiles, each a third wide and half high, at x=0, videoSize/3 and
	 * 2*videoSize/3. Below it sits one full-width tile at y=videoSize/2. With 720 the top tiles
	 * are 240x360 and the bottom one is 720x360. The crop and transpose rules of the five-tile
	 * version apply, with four entries each.
	 */
	public final List buildFourVideoCommand(int videoSize, String videoPath1, String videoPath2, String videoPath3, String videoPath4, float[] videoCrop1, float[] videoCrop2, float[] videoCrop3, float[] videoCrop4, int thickness, String color, float alpha, String[] transpose, String outputVideoPath) {
		// A new list replaces the previous build's arguments.
		ffmpegArgs = new LinkedList<String>();
		
		ffmpegArgs.add("-y");
		ffmpegArgs.add("-i");
		ffmpegArgs.add(videoPath1);
		if (videoCrop1 != null) {
			cropX = Math.abs(videoCrop1[0]);
			cropY = Math.abs(videoCrop1[1]);
			cropZ = Math.abs(videoCrop1[2]);
			cropWidth = Math.abs(videoCrop1[3]);
			cropHeight = Math.abs(videoCrop1[4]);
			// The top tiles are a third wide and half high, 240x360 for 720.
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
		if (videoCrop2 != null) {
			cropX = Math.abs(videoCrop2[0]);
			cropY = Math.abs(videoCrop2[1]);
			cropZ = Math.abs(videoCrop2[2]);
			cropWidth = Math.abs(videoCrop2[3]);
			cropHeight = Math.abs(videoCrop2[4]);
			// The second top tile has the same size.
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
		if (videoCrop3 != null) {
			cropX = Math.abs(videoCrop3[0]);
			cropY = Math.abs(videoCrop3[1]);
			cropZ = Math.abs(videoCrop3[2]);
			cropWidth = Math.abs(videoCrop3[3]);
			cropHeight = Math.abs(videoCrop3[4]);
			// The third top tile has the same size.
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
		if (videoCrop4 != null) {
			cropX = Math.abs(videoCrop4[0]);
			cropY = Math.abs(videoCrop4[1]);
			cropZ = Math.abs(videoCrop4[2]);
			cropWidth = Math.abs(videoCrop4[3]);
			cropHeight = Math.abs(videoCrop4[4]);
			// The bottom tile is full width and half high, 720x360.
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
		// The output stops at 15 seconds.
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
		// The encoder and audio options follow the graph.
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
	 * half-wide, full-height tile sits on the right at x=videoSize/2. Each input is cropped to its
	 * slot's geometry when it has one, then scaled to its tile. Each transpose entry goes directly
	 * before the crop or scale text, so it must be empty or end with a comma. transpose needs three
	 * entries.
	 */
	public final List buildThreeVideoCommand(int videoSize, String videoPath1, String videoPath2, String videoPath3, float[] videoCrop1, float[] videoCrop2, float[] videoCrop3, int thickness, String color, float alpha, String[] transpose, String outputVideoPath) {
		// A new list replaces the previous build's arguments.
		ffmpegArgs = new LinkedList<String>();
		
		ffmpegArgs.add("-y");
		ffmpegArgs.add("-i");
		ffmpegArgs.add(videoPath1);
		if (videoCrop1 != null) {
			cropX = Math.abs(videoCrop1[0]);
			cropY = Math.abs(videoCrop1[1]);
			cropZ = Math.abs(videoCrop1[2]);
			cropWidth = Math.abs(videoCrop1[3]);
			cropHeight = Math.abs(videoCrop1[4]);
			// The top-left tile is a half square, 360x360 for 720.
			scaleFilter0 = ",scale=" + (videoSize / 2) + "x" + (videoSize / 2);
			cropFilter0 = "crop="
					+ (int) cropWidth + ":"
					+ (int) cropHeight + ":"
					+ (int) (cropX * 2) + ":"
					+ (int) (cropY * 2) + "";
		} else {
			cropFilter0 = "";
			scaleFilter0 = "scale=" + (videoSize / 2) + "x" + (videoSize / 2);
		}
		
		ffmpegArgs.add("-i");
		ffmpegArgs.add(videoPath2);
		if (videoCrop2 != null) {
			cropX = Math.abs(videoCrop2[0]);
			cropY = Math.abs(videoCrop2[1]);
			cropZ = Math.abs(videoCrop2[2]);
			cropWidth = Math.abs(videoCrop2[3]);
			cropHeight = Math.abs(videoCrop2[4]);
			// The lower-left tile has the same size.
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
		if (videoCrop3 != null) {
			cropX = Math.abs(videoCrop3[0]);
			cropY = Math.abs(videoCrop3[1]);
			cropZ = Math.abs(videoCrop3[2]);
			cropWidth = Math.abs(videoCrop3[3]);
			cropHeight = Math.abs(videoCrop3[4]);
			// The right tile is half wide and full height, 360x720.
			scaleFilter2 = ",scale=" + (videoSize / 2) + "x" + videoSize;
			cropFilter2 = "crop="
					+ (int) cropWidth + ":"
					+ (int) cropHeight + ":" 
					+ (int) (cropX * 2) + ":"
					+ (int) (cropY * 2) + "";
		} else {
			cropFilter2 = "";
			scaleFilter2 = "scale=" + (videoSize / 2) + "x" + videoSize;
		}
		
		ffmpegArgs.add("-t");
		// -t limits the output to 15 seconds.
		ffmpegArgs.add("00:00:15");
		ffmpegArgs.add("-filter_complex");
		// Negative box offsets with enlarged sizes hide the borders shared with neighbouring tiles
		ffmpegArgs.add(new StringBuilder()
		.append("nullsrc=size=")
		.append(videoSize)
		.append("x")
		.append(videoSize)
		.append("[base];[0:v]setpts=PTS-STARTPTS,").append(transpose[0]).append(cropFilter0).append(scaleFilter0)
		.append(",drawbox=x=0:y=0:width=").append(videoSize / 2).append(":height=").append(videoSize / 2).append(":thickness=").append(thickness).append(":color=").append(color).append("@").append(alpha).append("[upperleft];")
		.append("[1:v]setpts=PTS-STARTPTS,").append(transpose[1]).append(cropFilter1).append(scaleFilter1).append(",drawbox=x=0:y=").append(-thickness).append(":width=").append(videoSize / 2).append(":height=").append((thickness * 2 + videoSize) / 2).append(":thickness=").append(thickness).append(":color=").append(color).append("@").append(alpha).append("[lowerleft];")
		.append("[2:v]setpts=PTS-STARTPTS,").append(transpose[2]).append(cropFilter2).append(scaleFilter2).append(",drawbox=x=").append(-thickness).append(":y=0:width=").append((thickness * 2 + videoSize) / 2).append(":height=").append(videoSize).append(":thickness=").append(thickness).append(":color=").append(color).append("@").append(alpha).append("[upperright];")
		.append("[base][upperleft]overlay[tmp1];[tmp1][lowerleft]overlay=y=").append(videoSize / 2).append("[tmp2];[tmp2][upperright]overlay=x=").append(videoSize / 2)
		.append("").toString()
		);
		// The encoder and audio options follow the graph.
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


    // Three panels: one tall panel on the left, two square panels stacked on the right.
    public final List buildThreePanelCommand(int outputResolution, String video0, String video1, String video2, float[] cropDims0, float[] cropDims1, float[] cropDims2, int borderWidth, String borderColor, float borderAlpha, String[] filters, String output) {
        // A new list replaces the previous build's arguments.
        ffmpegArgs = new LinkedList();

        ffmpegArgs.add("-y");
        ffmpegArgs.add("-i");
        ffmpegArgs.add(video0);
        if (cropDims0 != null) {
            cropX = Math.abs(cropDims0[0]);
            cropY = Math.abs(cropDims0[1]);
            cropZ = Math.abs(cropDims0[2]);
            cropWidth = Math.abs(cropDims0[3]);
            cropHeight = Math.abs(cropDims0[4]);
            // The left panel is half wide and full height, 300x600 for 600.
            scaleFilter0 = ",scale=" + outputResolution / 2 + "x" + outputResolution;
            cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }
        else {
            cropFilter0 = "";
            scaleFilter0 = "scale=" + outputResolution / 2 + "x" + outputResolution;
        }

        ffmpegArgs.add("-i");
        ffmpegArgs.add(video1);
        if (cropDims1 != null) {
            cropX = Math.abs(cropDims1[0]);
            cropY = Math.abs(cropDims1[1]);
            cropZ = Math.abs(cropDims1[2]);
            cropWidth = Math.abs(cropDims1[3]);
            cropHeight = Math.abs(cropDims1[4]);
            // The top-right panel is a half square, 300x300.
            scaleFilter1 = ",scale=" + outputResolution / 2 + "x" + outputResolution / 2;
            cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }
        else {
            cropFilter1 = "";
            scaleFilter1 = "scale=" + outputResolution / 2 + "x" + outputResolution / 2;
        }

        ffmpegArgs.add("-i");
        ffmpegArgs.add(video2);
        if (cropDims2 != null) {
            cropX = Math.abs(cropDims2[0]);
            cropY = Math.abs(cropDims2[1]);
            cropZ = Math.abs(cropDims2[2]);
            cropWidth = Math.abs(cropDims2[3]);
            cropHeight = Math.abs(cropDims2[4]);
            // The lower-right panel has the same size.
            scaleFilter2 = ",scale=" + outputResolution / 2 + "x" + outputResolution / 2;
            cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }
        else {
            cropFilter2 = "";
            scaleFilter2 = "scale=" + outputResolution / 2 + "x" + outputResolution / 2;
        }

        ffmpegArgs.add("-t");
        // The output is cut at 15 seconds.
        ffmpegArgs.add("00:00:15");
        ffmpegArgs.add("-filter_complex");
        // The right-hand boxes start at x=-borderWidth and are borderWidth/2 + outputResolution/2
        // wide; 6 and 600 give x=-6 and width 3 + 300 = 303. The lower-right box also starts at
        // y=-borderWidth with the same 303 height. Overlays put [upperright] at
        // x=outputResolution/2 and [lowerright] at both halves.
        ffmpegArgs.add("nullsrc=size=" + outputResolution + "x" + outputResolution + "[base];[0:v]setpts=PTS-STARTPTS," + filters[0] + cropFilter0 + scaleFilter0 + ",drawbox=x=0:y=0:width=" + outputResolution / 2 + ":height=" + outputResolution + ":thickness=" + borderWidth + ":color=" + borderColor + "@" + borderAlpha + "[upperleft];[1:v]setpts=PTS-STARTPTS," + filters[1] + cropFilter1 + scaleFilter1 + ",drawbox=x=" + (-borderWidth) + ":y=0:width=" + ((borderWidth / 2) + (outputResolution / 2)) + ":height=" + (outputResolution / 2) + ":thickness=" + borderWidth + ":color=" + borderColor + "@" + borderAlpha + "[upperright];[2:v]setpts=PTS-STARTPTS," + filters[2] + cropFilter2 + scaleFilter2 + ",drawbox=x=" + (-borderWidth) + ":y=" + (-borderWidth) + ":width=" + ((borderWidth / 2) + (outputResolution / 2)) + ":height=" + ((borderWidth / 2) + (outputResolution / 2)) + ":thickness=" + borderWidth + ":color=" + borderColor + "@" + borderAlpha + "[lowerright];[base][upperleft]overlay[tmp1];[tmp1][upperright]overlay=x=" + (outputResolution / 2) + "[tmp2];[tmp2][lowerright]overlay=x=" + (outputResolution / 2) + ":y=" +  (outputResolution / 2) );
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

    // Four panels: two full-width rows on top, two half-width panels in the bottom row.
    public final List buildFourPanelCommand(int outputResolution, String video0, String video1, String video2, String video3, float[] cropDims0, float[] cropDims1, float[] cropDims2, float[] cropDims3, int borderWidth, String borderColor, float borderAlpha, String[] filters, String output) {
        // A new list replaces the previous build's arguments.
        ffmpegArgs = new LinkedList();

        ffmpegArgs.add("-y");
        ffmpegArgs.add("-i");
        ffmpegArgs.add(video0);
        if (cropDims0 != null) {
            cropX = Math.abs(cropDims0[0]);
            cropY = Math.abs(cropDims0[1]);
            cropZ = Math.abs(cropDims0[2]);
            cropWidth = Math.abs(cropDims0[3]);
            cropHeight = Math.abs(cropDims0[4]);
            // The two top rows are full width and a third high, 600x200 for 600.
            scaleFilter0 = ",scale=" + outputResolution + "x" + outputResolution / 3;
            cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }
        else {
            cropFilter0 = "";
            scaleFilter0 = "scale=" + outputResolution + "x" + outputResolution / 3;
        }

        ffmpegArgs.add("-i");
        ffmpegArgs.add(video1);
        if (cropDims1 != null) {
            cropX = Math.abs(cropDims1[0]);
            cropY = Math.abs(cropDims1[1]);
            cropZ = Math.abs(cropDims1[2]);
            cropWidth = Math.abs(cropDims1[3]);
            cropHeight = Math.abs(cropDims1[4]);
            // The second row has the same size.
            scaleFilter1 = ",scale=" + outputResolution + "x" + outputResolution / 3;
            cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }
        else {
            cropFilter1 = "";
            scaleFilter1 = "scale=" + outputResolution + "x" + outputResolution / 3;
        }

        ffmpegArgs.add("-i");
        ffmpegArgs.add(video2);
        if (cropDims2 != null) {
            cropX = Math.abs(cropDims2[0]);
            cropY = Math.abs(cropDims2[1]);
            cropZ = Math.abs(cropDims2[2]);
            cropWidth = Math.abs(cropDims2[3]);
            cropHeight = Math.abs(cropDims2[4]);
            // The bottom panels are half wide and a third high, 300x200.
            scaleFilter2 = ",scale=" + outputResolution / 2 + "x" + outputResolution / 3;
            cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }
        else {
            cropFilter2 = "";
            scaleFilter2 = "scale=" + outputResolution / 2 + "x" + outputResolution / 3;
        }

        ffmpegArgs.add("-i");
        ffmpegArgs.add(video3);
        if (cropDims3 != null) {
            cropX = Math.abs(cropDims3[0]);
            cropY = Math.abs(cropDims3[1]);
            cropZ = Math.abs(cropDims3[2]);
            cropWidth = Math.abs(cropDims3[3]);
            cropHeight = Math.abs(cropDims3[4]);
            scaleFilter3 = ",scale=" + outputResolution / 2 + "x" + outputResolution / 3;
            cropFilter3 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }
        else {
            cropFilter3 = "";
            scaleFilter3 = "scale=" + outputResolution / 2 + "x" + outputResolution / 3;
        }

        ffmpegArgs.add("-t");
        // The output stops at 15 seconds.
        ffmpegArgs.add("00:00:15");
        ffmpegArgs.add("-filter_complex");
        // Rows after the first start their boxes at y=-borderWidth with height borderWidth/3 +
        // outputResolution/3, 2 + 200 = 202 for 6 and 600. The lower-right box also starts at
        // x=-borderWidth and is borderWidth/2 + outputResolution/2 = 303 wide. Overlays:
        // [upperright] at y=outputResolution/3, [lowerleft] at y=outputResolution*2/3,
        // [lowerright] at x=outputResolution/2 on that row.
        ffmpegArgs.add("nullsrc=size=" + outputResolution + "x" + outputResolution + "[base];[0:v]setpts=PTS-STARTPTS," + filters[0] + cropFilter0 + scaleFilter0 + ",drawbox=x=0:y=0:width=" + outputResolution + ":height=" + outputResolution / 3 + ":thickness=" + borderWidth + ":color=" + borderColor + "@" + borderAlpha + "[upperleft];[1:v]setpts=PTS-STARTPTS," + filters[1] + cropFilter1 + scaleFilter1 + ",drawbox=x=0:y=" + (-borderWidth) + ":width=" + outputResolution + ":height=" + (borderWidth / 3 + outputResolution / 3) + ":thickness=" + borderWidth + ":color=" + borderColor + "@" + borderAlpha + "[upperright];[2:v]setpts=PTS-STARTPTS," + filters[2] + cropFilter2 + scaleFilter2 + ",drawbox=x=0:y=" + (-borderWidth) + ":width=" + outputResolution / 2 + ":height=" + (borderWidth / 3 + outputResolution / 3) + ":thickness=" + borderWidth + ":color=" + borderColor + "@" + borderAlpha + "[lowerleft];[3:v]setpts=PTS-STARTPTS," + filters[3] + cropFilter3 + scaleFilter3 + ",drawbox=x=" + (-borderWidth) + ":y=" + (-borderWidth) + ":width=" + (borderWidth / 2 + outputResolution / 2) + ":height=" + (borderWidth / 3 + outputResolution / 3) + ":thickness=" + borderWidth + ":color=" + borderColor + "@" + borderAlpha + "[lowerright];[base][upperleft]overlay[tmp1];[tmp1][upperright]overlay=y=" + outputResolution / 3 + "[tmp2];[tmp2][lowerleft]overlay=y=" + outputResolution * 2 / 3 + "[tmp3];[tmp3][lowerright]overlay=x=" + outputResolution / 2 + ":y=" + outputResolution * 2 / 3);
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

    // Five panels: a full-width top row, three panels in the middle row and a full-width bottom row.
    public final List buildFivePanelCommand(int outputResolution, String video0, String video1, String video2, String video3, String video4, float[] cropDims0, float[] cropDims1, float[] cropDims2, float[] cropDims3, float[] cropDims4, int borderWidth, String borderColor, float borderAlpha, String[] filters, String output) {
        // A new list replaces the previous build's arguments.
        ffmpegArgs = new LinkedList();

        ffmpegArgs.add("-y");
        ffmpegArgs.add("-i");
        ffmpegArgs.add(video0);
        if (cropDims0 != null) {
            cropX = Math.abs(cropDims0[0]);
            cropY = Math.abs(cropDims0[1]);
            cropZ = Math.abs(cropDims0[2]);
            cropWidth = Math.abs(cropDims0[3]);
            cropHeight = Math.abs(cropDims0[4]);
            // The top row is full width, 600x200 for 600.
            scaleFilter0 = ",scale=" + outputResolution + "x" + outputResolution / 3;
            cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }
        else {
            cropFilter0 = "";
            scaleFilter0 = "scale=" + outputResolution + "x" + outputResolution / 3;
        }

        ffmpegArgs.add("-i");
        ffmpegArgs.add(video1);
        if (cropDims1 != null) {
            cropX = Math.abs(cropDims1[0]);
            cropY = Math.abs(cropDims1[1]);
            cropZ = Math.abs(cropDims1[2]);
            cropWidth = Math.abs(cropDims1[3]);
            cropHeight = Math.abs(cropDims1[4]);
            // Each middle panel is a third square, 200x200.
            scaleFilter1 = ",scale=" + outputResolution / 3 + "x" + outputResolution / 3;
            cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }
        else {
            cropFilter1 = "";
            scaleFilter1 = "scale=" + outputResolution / 3 + "x" + outputResolution / 3;
        }

        ffmpegArgs.add("-i");
        ffmpegArgs.add(video2);
        if (cropDims2 != null) {
            cropX = Math.abs(cropDims2[0]);
            cropY = Math.abs(cropDims2[1]);
            cropZ = Math.abs(cropDims2[2]);
            cropWidth = Math.abs(cropDims2[3]);
            cropHeight = Math.abs(cropDims2[4]);
            scaleFilter2 = ",scale=" + outputResolution / 3 + "x" + outputResolution / 3;
            cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }
        else {
            cropFilter2 = "";
            scaleFilter2 = "scale=" + outputResolution / 3 + "x" + outputResolution / 3;
        }

        ffmpegArgs.add("-i");
        ffmpegArgs.add(video3);
        if (cropDims3 != null) {
            cropX = Math.abs(cropDims3[0]);
            cropY = Math.abs(cropDims3[1]);
            cropZ = Math.abs(cropDims3[2]);
            cropWidth = Math.abs(cropDims3[3]);
            cropHeight = Math.abs(cropDims3[4]);
            scaleFilter3 = ",scale=" + outputResolution / 3 + "x" + outputResolution / 3;
            cropFilter3 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }
        else {
            cropFilter3 = "";
            scaleFilter3 = "scale=" + outputResolution / 3 + "x" + outputResolution / 3;
        }

        ffmpegArgs.add("-i");
        ffmpegArgs.add(video4);
        if (cropDims4 != null) {
            cropX = Math.abs(cropDims4[0]);
            cropY = Math.abs(cropDims4[1]);
            cropZ = Math.abs(cropDims4[2]);
            cropWidth = Math.abs(cropDims4[3]);
            cropHeight = Math.abs(cropDims4[4]);
            // The bottom row is full width, 600x200.
            scaleFilter4 = ",scale=" + outputResolution + "x" + outputResolution / 3;
            cropFilter4 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (cropX * 2) + ":" + (int) (cropY * 2);
        }
        else {
            cropFilter4 = "";
            scaleFilter4 = "scale=" + outputResolution + "x" + outputResolution / 3;
        }

        ffmpegArgs.add("-t");
        // -t limits the output to 15 seconds.
        ffmpegArgs.add("00:00:15");
        ffmpegArgs.add("-filter_complex");
        // Middle and bottom boxes start at y=-borderWidth and are borderWidth/3 +
        // outputResolution/3 high, 202 for 6 and 600; [center] and [middleright] also start at
        // x=-borderWidth with the same 202 width. The middle row is overlaid at
        // y=outputResolution/3 with x = 0, outputResolution/3 and outputResolution*2/3, and the
        // bottom row at y=outputResolution*2/3.
        ffmpegArgs.add("nullsrc=size=" + outputResolution + "x" + outputResolution + "[base];[0:v]setpts=PTS-STARTPTS," + filters[0] + cropFilter0 + scaleFilter0 + ",drawbox=x=0:y=0:width=" + outputResolution + ":height=" + outputResolution / 3 + ":thickness=" + borderWidth + ":color=" + borderColor + "@" + borderAlpha + "[upperleft];[1:v]setpts=PTS-STARTPTS," + filters[1] + cropFilter1 + scaleFilter1 + ",drawbox=x=0:y=" + (-borderWidth) + ":width=" + outputResolution / 3 + ":height=" + (borderWidth / 3 + outputResolution / 3) + ":thickness=" + borderWidth + ":color=" + borderColor + "@" + borderAlpha + "[middleleft];[2:v]setpts=PTS-STARTPTS," + filters[2] + cropFilter2 + scaleFilter2 + ",drawbox=x=" + (-borderWidth) + ":y=" + (-borderWidth) + ":width=" + (borderWidth / 3 + outputResolution / 3) + ":height=" + (borderWidth / 3 + outputResolution / 3) + ":thickness=" + borderWidth + ":color=" + borderColor + "@" + borderAlpha + "[center];[3:v]setpts=PTS-STARTPTS," + filters[3] + cropFilter3 + scaleFilter3 + ",drawbox=x=" + (-borderWidth) + ":y=" + (-borderWidth) + ":width=" + (borderWidth / 3 + outputResolution / 3) + ":height=" + (borderWidth / 3 + outputResolution / 3) + ":thickness=" + borderWidth + ":color=" + borderColor + "@" + borderAlpha + "[middleright];[4:v]setpts=PTS-STARTPTS," + filters[4] + cropFilter4 + scaleFilter4 + ",drawbox=x=0:y=" + (-borderWidth) + ":width=" + outputResolution + ":height=" + (borderWidth / 3 + outputResolution / 3) + ":thickness=" + borderWidth + ":color=" + borderColor + "@" + borderAlpha + "[lowerleft];[base][upperleft]overlay[tmp1];[tmp1][middleleft]overlay=y=" + outputResolution / 3 + "[tmp2];[tmp2][center]overlay=x=" + outputResolution / 3 + ":y=" + outputResolution / 3 + "[tmp3];[tmp3][middleright]overlay=x=" + outputResolution * 2 / 3 + ":y=" + outputResolution / 3 + "[tmp4];[tmp4][lowerleft]overlay=y=" + outputResolution * 2 / 3);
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


    /**
     * Four tiles in three columns: stream 0 full height on the left, streams 1 and 2 stacked in
     * the middle, stream 3 full height on the right. Non-null coordinate arrays need five entries
     * and effects four, each empty or ending with a comma.
     */
    public final List buildFourClipCommand(int frameSize, String input1, String input2, String input3, String input4,
                                      float[] coords1, float[] coords2, float[] coords3, float[] coords4,
                                      int borderWidth, String borderColor, float transparency,
                                      String[] effects, String outputPath) {

        // A new list replaces the previous build's arguments.
        ffmpegArgs = new LinkedList();
        ffmpegArgs.add("-y");

        // args: add the first input
        ffmpegArgs.add("-i");
        ffmpegArgs.add(input1);

        // add crop and scaling filters for the correct aspect ratio
        if (coords1 != null) {
            cropX = Math.abs(coords1[0]);
            cropY = Math.abs(coords1[1]);
            cropZ = Math.abs(coords1[2]);
            cropWidth = Math.abs(coords1[3]);
            cropHeight = Math.abs(coords1[4]);

            // The left column is a third wide and full height, 200x600 for 600.
            scaleFilter0 = ",scale=" + frameSize / 3 + "x" + frameSize;
            cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (2 * cropX) + ":" + (int) (2 * cropY) + "";
        } else {
            cropFilter0 = "";
            scaleFilter0 = "scale=" + frameSize / 3 + "x" + frameSize;
        }

        // args: add the second input
        ffmpegArgs.add("-i");
        ffmpegArgs.add(input2);

        // add crop and scaling filters for the correct aspect ratio
        if (coords2 != null) {
            cropX = Math.abs(coords2[0]);
            cropY = Math.abs(coords2[1]);
            cropZ = Math.abs(coords2[2]);
            cropWidth = Math.abs(coords2[3]);
            cropHeight = Math.abs(coords2[4]);

            // The top middle tile is a third wide and half high, 200x300.
            scaleFilter1 = ",scale=" + frameSize / 3 + "x" + frameSize / 2;
            cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (2 * cropX) + ":" + (int) (2 * cropY) + "";
        } else {
            cropFilter1 = "";
            scaleFilter1 = "scale=" + frameSize / 3 + "x" + frameSize / 2;
        }

        // args: add the third input
        ffmpegArgs.add("-i");
        ffmpegArgs.add(input3);

        // add crop and scaling filters for the correct aspect ratio
        if (coords3 != null) {
            cropX = Math.abs(coords3[0]);
            cropY = Math.abs(coords3[1]);
            cropZ = Math.abs(coords3[2]);
            cropWidth = Math.abs(coords3[3]);
            cropHeight = Math.abs(coords3[4]);

            // The lower middle tile is also 200x300.
            scaleFilter2 = ",scale=" + frameSize / 3 + "x" + frameSize / 2;
            cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (2 * cropX) + ":" + (int) (2 * cropY) + "";
        } else {
            cropFilter2 = "";
            scaleFilter2 = "scale=" + frameSize / 3 + "x" + frameSize / 2;
        }

        // args: add the fourth input
        ffmpegArgs.add("-i");
        ffmpegArgs.add(input4);

        // add crop and scaling filters for the correct aspect ratio
        if (coords4 != null) {
            cropX = Math.abs(coords4[0]);
            cropY = Math.abs(coords4[1]);
            cropZ = Math.abs(coords4[2]);
            cropWidth = Math.abs(coords4[3]);
            cropHeight = Math.abs(coords4[4]);

            // The right column matches the left, 200x600.
            scaleFilter3 = ",scale=" + frameSize / 3 + "x" + frameSize;
            cropFilter3 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (2 * cropX) + ":" + (int) (2 * cropY) + "";
        } else {
            cropFilter3 = "";
            scaleFilter3 = "scale=" + frameSize / 3 + "x" + frameSize;
        }

        // specify video length
        ffmpegArgs.add("-t");
        // The output is cut at 15 seconds.
        ffmpegArgs.add("00:00:15");

        // args: specify the filter complex (scale to size and add border)
        ffmpegArgs.add("-filter_complex");
        // Boxes after the first start at x=-borderWidth and are frameSize/3 + borderWidth wide,
        // 206 for 600 and 6. The lower middle box also starts at y=-borderWidth and is frameSize/2
        // + borderWidth = 306 high. Overlays: [upperright] at x=frameSize/3, [lowerleft] at
        // x=frameSize/3, y=frameSize/2, [lowerright] at x=frameSize*2/3.
        ffmpegArgs.add("nullsrc=size=" + frameSize + "x" + frameSize + "[base];"
                + "[0:v]setpts=PTS-STARTPTS," + effects[0] + cropFilter0 + scaleFilter0 + ",drawbox=x=0:y=0:width=" + frameSize / 3 + ":height=" + frameSize + ":thickness=" + borderWidth + ":color=" + borderColor + "@" + transparency + "[upperleft];"
                + "[1:v]setpts=PTS-STARTPTS," + effects[1] + cropFilter1 + scaleFilter1 + ",drawbox=x=" + -borderWidth + ":y=0:width=" + (frameSize / 3 + borderWidth) + ":height=" + frameSize / 2 + ":thickness=" + borderWidth + ":color=" + borderColor + "@" + transparency + "[upperright];"
                + "[2:v]setpts=PTS-STARTPTS," + effects[2] + cropFilter2 + scaleFilter2 + ",drawbox=x=" + -borderWidth + ":y=" + -borderWidth + ":width=" + (frameSize / 3 + borderWidth) + ":height=" + (frameSize / 2 + borderWidth) + ":thickness=" + borderWidth + ":color=" + borderColor + "@" + transparency + "[lowerleft];"
                + "[3:v]setpts=PTS-STARTPTS," + effects[3] + cropFilter3 + scaleFilter3 + ",drawbox=x=" + -borderWidth + ":y=0:width=" + (frameSize / 3 + borderWidth) + ":height=" + frameSize + ":thickness=" + borderWidth + ":color=" + borderColor + "@" + transparency + "[lowerright];"
                + "[base][upperleft]overlay[tmp1];"
                + "[tmp1][upperright]overlay=x=" + frameSize / 3 + "[tmp2];"
                + "[tmp2][lowerleft]overlay=x=" + frameSize / 3 + ":y=" + frameSize / 2 + "[tmp3];"
                + "[tmp3][lowerright]overlay=x=" + frameSize * 2 / 3 + "");

        // args: set the video codec and encoder preset
        ffmpegArgs.add("-c:v");
        ffmpegArgs.add("libx264");
        ffmpegArgs.add("-preset");

        // args: use the fastest encoder preset to speed up conversion
        ffmpegArgs.add("ultrafast");

        // args: set the audio rate to CD quality 44.1kHz and stereo
        ffmpegArgs.add("-ar");
        ffmpegArgs.add("44100");
        ffmpegArgs.add("-ac");
        ffmpegArgs.add("2");
        ffmpegArgs.add("-ab");
        ffmpegArgs.add("128k");

        // args: allow experimental codecs
        ffmpegArgs.add("-strict");
        ffmpegArgs.add("-2");

        // output path
        ffmpegArgs.add(outputPath);

        return ffmpegArgs;
    }

    /**
     * Two half squares stacked on the left and three tiles, each half wide and a third high,
     * stacked on the right. Non-null coordinate arrays need five entries and effects five, each
     * empty or ending with a comma.
     */
    public final List buildFiveClipCommand(int frameSize, String input1, String input2, String input3, String input4, String input5,
                                      float[] coords1, float[] coords2, float[] coords3, float[] coords4, float[] coords5,
                                      int borderWidth, String borderColor, float transparency,
                                      String[] effects, String outputPath) {

        // A new list replaces the previous build's arguments.
        ffmpegArgs = new LinkedList();
        ffmpegArgs.add("-y");

        // args: add the first input
        ffmpegArgs.add("-i");
        ffmpegArgs.add(input1);

        // add crop and scaling filters for the correct aspect ratio
        if (coords1 != null) {
            cropX = Math.abs(coords1[0]);
            cropY = Math.abs(coords1[1]);
            cropZ = Math.abs(coords1[2]);
            cropWidth = Math.abs(coords1[3]);
            cropHeight = Math.abs(coords1[4]);

            // The left tiles are half squares, 300x300 for 600.
            scaleFilter0 = ",scale=" + frameSize / 2 + "x" + frameSize / 2;
            cropFilter0 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (2 * cropX) + ":" + (int) (2 * cropY) + "";
        } else {
            cropFilter0 = "";
            scaleFilter0 = "scale=" + frameSize / 2 + "x" + frameSize / 2;
        }

        // args: add the second input
        ffmpegArgs.add("-i");
        ffmpegArgs.add(input2);

        // add crop and scaling filters for the correct aspect ratio
        if (coords2 != null) {
            cropX = Math.abs(coords2[0]);
            cropY = Math.abs(coords2[1]);
            cropZ = Math.abs(coords2[2]);
            cropWidth = Math.abs(coords2[3]);
            cropHeight = Math.abs(coords2[4]);

            // The lower-left tile has the same size.
            scaleFilter1 = ",scale=" + frameSize / 2 + "x" + frameSize / 2;
            cropFilter1 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (2 * cropX) + ":" + (int) (2 * cropY) + "";
        } else {
            cropFilter1 = "";
            scaleFilter1 = "scale=" + frameSize / 2 + "x" + frameSize / 2;
        }

        // args: add the third input
        ffmpegArgs.add("-i");
        ffmpegArgs.add(input3);

        // add crop and scaling filters for the correct aspect ratio
        if (coords3 != null) {
            cropX = Math.abs(coords3[0]);
            cropY = Math.abs(coords3[1]);
            cropZ = Math.abs(coords3[2]);
            cropWidth = Math.abs(coords3[3]);
            cropHeight = Math.abs(coords3[4]);

            // Each right-hand tile is half wide and a third high, 300x200.
            scaleFilter2 = ",scale=" + frameSize / 2 + "x" + frameSize / 3;
            cropFilter2 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (2 * cropX) + ":" + (int) (2 * cropY) + "";
        } else {
            cropFilter2 = "";
            scaleFilter2 = "scale=" + frameSize / 2 + "x" + frameSize / 3;
        }

        // args: add the fourth input
        ffmpegArgs.add("-i");
        ffmpegArgs.add(input4);

        // add crop and scaling filters for the correct aspect ratio
        if (coords4 != null) {
            cropX = Math.abs(coords4[0]);
            cropY = Math.abs(coords4[1]);
            cropZ = Math.abs(coords4[2]);
            cropWidth = Math.abs(coords4[3]);
            cropHeight = Math.abs(coords4[4]);

            scaleFilter3 = ",scale=" + frameSize / 2 + "x" + frameSize / 3;
            cropFilter3 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (2 * cropX) + ":" + (int) (2 * cropY) + "";
        } else {
            cropFilter3 = "";
            scaleFilter3 = "scale=" + frameSize / 2 + "x" + frameSize / 3;
        }

        // args: add the fifth input
        ffmpegArgs.add("-i");
        ffmpegArgs.add(input5);

        // add crop and scaling filters for the correct aspect ratio
        if (coords5 != null) {
            cropX = Math.abs(coords5[0]);
            cropY = Math.abs(coords5[1]);
            cropZ = Math.abs(coords5[2]);
            cropWidth = Math.abs(coords5[3]);
            cropHeight = Math.abs(coords5[4]);

            // The lowest right tile is also 300x200.
            scaleFilter4 = ",scale=" + frameSize / 2 + "x" + frameSize / 3;
            cropFilter4 = "crop=" + (int) cropWidth + ":" + (int) cropHeight + ":" + (int) (2 * cropX) + ":" + (int) (2 * cropY) + "";
        } else {
            cropFilter4 = "";
            scaleFilter4 = "scale=" + frameSize / 2 + "x" + frameSize / 3;
        }

        // specify video length
        ffmpegArgs.add("-t");
        // -t limits the output to 15 seconds.
        ffmpegArgs.add("00:00:15");

        // args: specify the filter complex (scale to size and add border)
        ffmpegArgs.add("-filter_complex");
        // The lower-left box starts at y=-borderWidth and is frameSize/2 + borderWidth = 306 high.
        // The right-hand boxes start at x=-borderWidth and are 306 wide; the lower two also start
        // at y=-borderWidth and are frameSize/3 + borderWidth = 206 high. Overlays: [lowerleft] at
        // y=frameSize/2, then the right column at x=frameSize/2 with y = 0, frameSize/3 and
        // frameSize*2/3.
        ffmpegArgs.add("nullsrc=size=" + frameSize + "x" + frameSize + "[base];"
                + "[0:v]setpts=PTS-STARTPTS," + effects[0] + cropFilter0 + scaleFilter0 + ",drawbox=x=0:y=0:width=" + frameSize / 2 + ":height=" + frameSize / 2 + ":thickness=" + borderWidth + ":color=" + borderColor + "@" + transparency + "[upperleft];"
                + "[1:v]setpts=PTS-STARTPTS," + effects[1] + cropFilter1 + scaleFilter1 + ",drawbox=x=0:y=" + -borderWidth + ":width=" + frameSize / 2 + ":height=" + (frameSize / 2 + borderWidth) + ":thickness=" + borderWidth + ":color=" + borderColor + "@" + transparency + "[lowerleft];"
                + "[2:v]setpts=PTS-STARTPTS," + effects[2] + cropFilter2 + scaleFilter2 + ",drawbox=x=" + -borderWidth + ":y=0:width=" + (frameSize / 2 + borderWidth) + ":height=" + frameSize / 3 + ":thickness=" + borderWidth + ":color=" + borderColor + "@" + transparency + "[upperright];"
                + "[3:v]setpts=PTS-STARTPTS," + effects[3] + cropFilter3 + scaleFilter3 + ",drawbox=x=" + -borderWidth + ":y=" + -borderWidth + ":width=" + (frameSize / 2 + borderWidth) + ":height=" + (frameSize / 3 + borderWidth) + ":thickness=" + borderWidth + ":color=" + borderColor + "@" + transparency + "[middleright];"
                + "[4:v]setpts=PTS-STARTPTS," + effects[4] + cropFilter4 + scaleFilter4 + ",drawbox=x=" + -borderWidth + ":y=" + -borderWidth + ":width=" + (frameSize / 2 + borderWidth) + ":height=" + (frameSize / 3 + borderWidth) + ":thickness=" + borderWidth + ":color=" + borderColor + "@" + transparency + "[lowerright];"
                + "[base][upperleft]overlay[tmp1];"
                + "[tmp1][lowerleft]overlay=y=" + frameSize / 2 + "[tmp2];"
                + "[tmp2][upperright]overlay=x=" + frameSize / 2 + "[tmp3];"
                + "[tmp3][middleright]overlay=x=" + frameSize / 2 + ":y=" + frameSize / 3 + "[tmp4];"
                + "[tmp4][lowerright]overlay=x=" + frameSize / 2 + ":y=" + frameSize * 2 / 3 + "");

        // args: set the video codec and encoder preset
        ffmpegArgs.add("-c:v");
        ffmpegArgs.add("libx264");
        ffmpegArgs.add("-preset");

        // args: use the fastest encoder preset to speed up conversion
        ffmpegArgs.add("ultrafast");

        // args: set the audio rate to CD quality 44.1kHz and stereo
        ffmpegArgs.add("-ar");
        ffmpegArgs.add("44100");
        ffmpegArgs.add("-ac");
        ffmpegArgs.add("2");
        ffmpegArgs.add("-ab");
        ffmpegArgs.add("128k");

        // args: allow experimental codecs
        ffmpegArgs.add("-strict");
        ffmpegArgs.add("-2");

        // output path
        ffmpegArgs.add(outputPath);

        return ffmpegArgs;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The superclass call has to come first, as Activity requires.
        super.onCreate(savedInstanceState);
        // onCreate only sets the content view; no builder is called here, so argument lists are
        // built only when other code calls these methods.
        setContentView(R.layout.activity_main);
    }
}
