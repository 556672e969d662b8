/*
 * Dialog fragment whose cancel callback has an empty body, so cancelling adds no action.
 */
package app.ads.misc;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

public class CancelDialogFragment extends DialogFragment {

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
    }
}
