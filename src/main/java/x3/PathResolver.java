package x3;

import java.io.File;

import teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app.MyApplication;

/**
 * Resolves a chooser folder name to its folder under the app's pictures folder, where MainActivity
 * creates "bichooser" and SecondActivity deletes it again.
 */
public final class PathResolver {
    public static String resolve(String folderName) {
        return new File(MyApplication.picturesFolder, folderName).getAbsolutePath();
    }
}
