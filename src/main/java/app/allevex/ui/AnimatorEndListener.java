package app.allevex.ui;

import android.animation.AnimatorListenerAdapter;

/**
 * The loading animations' listener. They loop until their dialog is dismissed, so no animator
 * event needs an action.
 */
public final class AnimatorEndListener extends AnimatorListenerAdapter {
}
