package app.ads;

import app.common.TypedHolder;

/**
 * Stand-in for the Mobile Ads AdRequest, built from its builder.
 */
public final class LoadRequest {
    public final TypedHolder builder;

    public LoadRequest(TypedHolder builder) {
        this.builder = builder;
    }
}
