package p2;

/**
 * Stand-in for the Mobile Ads VideoOptions (a_2 is its Builder; a = start muted).
 */
public final class p_2 {
    public final boolean startMuted;

    public p_2(a_2 builder) {
        this.startMuted = builder.a;
    }

    public static final class a_2 {
        public boolean a;
    }
}
