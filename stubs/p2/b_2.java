package p2;

/**
 * Stand-in for the Mobile Ads AdListener; c is onAdFailedToLoad.
 */
public abstract class b_2 {
    public abstract void c(j_2 error);
}
