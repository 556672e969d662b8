/*
 * Signature that adds an int flags value and resets its cache to the shared empty cache.
 */
package app.ads.misc;

public final class TaggedSignature extends StoredSignature {
    public final int flags;

    public TaggedSignature(int flags, byte[] bytes) {
        super(bytes);
        this.flags = flags;
        this.cache = StoredSignature.EMPTY_CACHE;
    }
}
