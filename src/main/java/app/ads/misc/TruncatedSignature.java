/*
 * Signature whose parent receives only a 25-byte prefix, while getBytes returns the full array.
 */
package app.ads.misc;

import java.util.Arrays;

public final class TruncatedSignature extends SignatureData {
    public final byte[] bytes;

    public TruncatedSignature(byte[] bytes) {
        // copyOfRange zero-pads input shorter than 25 bytes, so the parent always gets exactly 25.
        super(Arrays.copyOfRange(bytes, 0, 25));
        this.bytes = bytes;
    }

    @Override
    public final byte[] getBytes() {
        return this.bytes;
    }
}
