package app.share;

import android.app.Dialog;
import android.view.View;
import android.view.Window;

import com.video.creation.share.GridVideoActivity;

import k.m3_2;

/**
 * kind chooses the click action; kinds 0 and 1 cast d to Dialog, so they need the Dialog
 * constructor.
 */
public final class DismissClickListener implements View.OnClickListener{

	public final Object d;
	public final Object owner;
	public final int kind;

	public DismissClickListener(GridVideoActivity a,Dialog mLicenseDialog,int kind){
		this.kind=kind;
		owner=a;
		d=mLicenseDialog;
	}

	/**
	 * This constructor always sets kind 2, so d is never cast to Dialog.
	 */
	public DismissClickListener(m3_2 a){
		kind=2;
		owner=a;
		d=new j.a_2(a.a.getContext(), a.h);
	}

	@Override
	public void onClick(View v){
		switch(kind){
			case 0:
				((Dialog) d).dismiss();
				break;
			case 1:
				((Dialog) d).dismiss();
				break;
			default:
				Window.Callback cb=((m3_2) owner).k;
				break;
		}
	}
}
