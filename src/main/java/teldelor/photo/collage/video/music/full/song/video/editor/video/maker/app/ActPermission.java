/*
 * Screen shown when the media or storage permissions the app needs are missing; once they are all
 * granted it opens StartScreen and finishes itself. The start text view hands its clicks to a
 * MenuClickListener. onRequestPermissionsResult re-checks the grants with checkSelfPermission
 * rather than reading the callback arrays, so the outcome depends only on the current grant state.
 * While anything is still denied, showPermissionDialog puts up a full-screen dialog whose two
 * buttons are wired to PermissionSettingsListener, and the user stays on this screen. Back opens a
 * Yes/No confirmation dialog.
 */
package teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import menu.MenuClickListener;

import app.allevex.ui.ExitDialogListener;
import app.allevex.ui.PermissionSettingsListener;

public class ActPermission extends Activity {

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title feature has to be requested before setContentView, since Android rejects
		// window feature requests once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.permission_activity);
		((TextView) findViewById(R.id.txtStart)).setOnClickListener(new MenuClickListener(4, this));

	}

	@Override
	public final void onBackPressed() {
		// Any exception while building, showing or styling the dialog is swallowed, in which case
		// Back does nothing at all.
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_DeviceDefault_Light_Dialog);
			builder.setMessage("Are you sure want to exit this application?");
			builder.setCancelable(true);
			builder.setPositiveButton("Yes", new ExitDialogListener(this, 0));
			builder.setNegativeButton("No", new ExitDialogListener(this, 1));
			AlertDialog alertDialog = builder.create();
			alertDialog.show();
			// The buttons are fetched only after show(), because an AlertDialog sets up its
			// buttons when it is first shown and getButton can return null before that.
			Button pbutton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
			pbutton.setTextColor(getResources().getColor(R.color.color1));
			Button nbutton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
			nbutton.setTextColor(getResources().getColor(R.color.color1));
		} catch (Exception unused) {

		}
	}

	@Override
	public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// The requestCode and grantResults are not consulted. The branch depends on the API level:
		// 33 and up needs all three READ_MEDIA permissions, 23 to 32 needs both storage
		// permissions, and below 23 nothing is checked because runtime permissions begin at API
		// 23.
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		Intent intent;

		if (Build.VERSION.SDK_INT >= 33) {
			int checkSelfPermission1 = ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_IMAGES");
			int checkSelfPermission2 = ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_VIDEO");
			int checkSelfPermission3 = ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_AUDIO");

			if (checkSelfPermission1 == PackageManager.PERMISSION_GRANTED && checkSelfPermission2 == PackageManager.PERMISSION_GRANTED && checkSelfPermission3 == PackageManager.PERMISSION_GRANTED) {
				intent = new Intent(this, StartScreen.class);

			} else {
				// Returning here skips startActivity and finish, so the activity stays open behind
				// the dialog.
				showPermissionDialog();
				return;
			}
		} else if (Build.VERSION.SDK_INT >= 23) {
			if (ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
				intent = new Intent(this, StartScreen.class);

			} else {
				showPermissionDialog();
				return;
			}
		} else {
			intent = new Intent(this, StartScreen.class);

		}
		startActivity(intent);
		// finish() removes this screen from the back stack, so Back from StartScreen does not come
		// back here.
		finish();
	}

	public final void showPermissionDialog() {
		Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.c9524);
		Window window = dialog.getWindow();
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// Touches outside do not dismiss the dialog, but the Back key still can, since cancelable
		// is left at its default.
		dialog.setCanceledOnTouchOutside(false);

		Button btnLater = dialog.findViewById(R.id.permitionbtnLater);
		Button layoutStart = dialog.findViewById(R.id.permitionbtnletsdo);
		btnLater.setOnClickListener(new PermissionSettingsListener(this, dialog, 0));
		layoutStart.setOnClickListener(new PermissionSettingsListener(this, dialog, 1));
		dialog.show();

	}

}
