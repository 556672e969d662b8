package app.share;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements android.view.View.OnClickListener{

	public final Dialog d;
	public final int kind;

	public DialogDismissListener(Dialog mLicenseDialog,int kind){
		this.kind=kind;
		d=mLicenseDialog;
	}

	@Override
	public void onClick(View v){
		// Both kinds dismiss the dialog, so kind changes nothing here.
		switch(kind){
			case 0:
				d.dismiss();
				break;
			default:
				d.dismiss();
				break;
		}
	}
}
