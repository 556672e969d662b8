package i1;

/**
 * The shared instances that ImageStorage.buildImageFilePath makes once before it reads the clock.
 */
public final class TimestampSource {
    public static TimestampSource pathInstance;
    public static TimestampSource clockInstance;
}
