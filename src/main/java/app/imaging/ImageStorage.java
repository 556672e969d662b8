/*
 * Builds timestamped JPEG paths and creates the storage directory, resolving folder names through
 * PathResolver.resolve in both cases.
 */
package app.imaging;

import android.app.Activity;

import com.google.android.gms.internal.ads.ChooserException;

import i1.TimestampSource;

import java.io.File;
import java.util.Calendar;

import x3.PathResolver;

public abstract class ImageStorage
{
    public int type;
    public Activity activity;
    public boolean enabled;
    public String directory;
    public String path;
    public boolean ready;

    /**
     * With a folder resolving to /a/b and a clock reading 1234 ms, the result is /a/b/1234.jpg;
     * two calls within one millisecond produce the same path.
     */
    public static String buildImageFilePath(final String folderName) {
        if (TimestampSource.pathInstance == null) {
            TimestampSource.pathInstance = new TimestampSource();
        }
        final StringBuilder builder = new StringBuilder().append(PathResolver.resolve(folderName)).append(File.separator);
        if (TimestampSource.clockInstance == null) {
            TimestampSource.clockInstance = new TimestampSource();
        }
        return builder.append(Calendar.getInstance().getTimeInMillis()).append(".jpg").toString();
    }

    public final void createDirectory() throws ChooserException {
        final File file = new File(PathResolver.resolve(this.directory));
        // The isDirectory check covers the case where mkdirs fails because the directory appeared
        // after exists was checked.
        if (!file.exists() && !file.mkdirs() && !file.isDirectory()) {
            throw new ChooserException("Error creating directory: " + file);
        }
    }
}
