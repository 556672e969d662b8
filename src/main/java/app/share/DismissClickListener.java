package app.share;

import android.app.Dialog;
import android.view.View;

import com.video.creation.share.GridVideoActivity;

/**
 * kind chooses the click action; kinds 0 and 1 cast dialog to Dialog, so they need the Dialog
 * constructor.
 */
public final class DismissClickListener implements View.OnClickListener{

	public final Object dialog;
	public final Object owner;
	public final int kind;

	public DismissClickListener(GridVideoActivity a,Dialog dialog,int kind){
		this.kind=kind;
		owner=a;
		this.dialog=dialog;
	}

	@Override
	public void onClick(View v){
		switch(kind){
			case 0:
				((Dialog) dialog).dismiss();
				break;
			case 1:
				((Dialog) dialog).dismiss();
				break;
		}
	}
}
