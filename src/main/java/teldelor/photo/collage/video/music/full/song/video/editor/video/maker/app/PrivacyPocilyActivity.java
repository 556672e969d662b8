/*
 * Shows the privacy policy page bundled in the app's assets in a WebView, but only when
 * NetworkAwareApplication reports a network; offline, the WebView is collapsed to zero height.
 * Back always goes to StartScreen.
 */
package teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import app.allevex.ui.NetworkAwareApplication;

public class PrivacyPocilyActivity extends Activity {
	public WebView webView;


	@Override

	public final void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.k7531_40);
		try {
			webView = findViewById(R.id.webView);
			if (NetworkAwareApplication.isNetworkAvailable(getApplicationContext())) {
				webView.getSettings().setJavaScriptEnabled(true);
				webView.getSettings().setLoadWithOverviewMode(true);
				webView.getSettings().setUseWideViewPort(true);
				webView.loadUrl("file:///android_asset/privacymaker.html");
				webView.setBackgroundColor(Color.TRANSPARENT);
				webView.setVisibility(View.VISIBLE);
			} else {
				// Setting the height before the first layout pass hides the view without touching
				// its visibility. Any exception during setup is swallowed and leaves the layout as
				// inflated.
				webView.getLayoutParams().height = 0;
			}
		} catch (Exception e) {
		}
	}

	@Override
	public final void onBackPressed() {
		// Back starts a fresh StartScreen and finishes this screen instead of returning to
		// whatever screen opened it.
		Intent intent = new Intent(this, StartScreen.class);
		startActivity(intent);
		finish();

	}

}
