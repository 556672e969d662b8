package com.google.android.gms.internal.ads;

/**
 * Stand-in for the consent SDK's ConsentDebugSettings: h marks a test device, i is the debug
 * geography (0 = disabled).
 */
public final class e1_2 {
    public final int kind;
    public boolean h;
    public int i;

    public e1_2(int kind) {
        this.kind = kind;
    }
}
