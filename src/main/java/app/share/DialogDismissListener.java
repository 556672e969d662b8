/*
 * Closes the given dialog when a view is clicked; both branches of the kind switch call dismiss,
 * so kind does not change the result.
 */
package app.share;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements android.view.View.OnClickListener{

	public final Dialog dialog;
	public final int kind;

	public DialogDismissListener(Dialog dialog,int kind){
		this.kind=kind;
		this.dialog=dialog;
	}

	@Override
	public void onClick(View v){
		switch(kind){
			case 0:
				dialog.dismiss();
				break;
			default:
				dialog.dismiss();
				break;
		}
	}
}
