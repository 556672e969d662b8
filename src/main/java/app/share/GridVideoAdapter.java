/*
 * Supplies the cells of the video grid in GridVideoActivity: one cell per entry of the activity's
 * videosId array, each an ImageView showing that video's mini thumbnail with the activity's play
 * icon drawn over it. The constructor stores the application context on the activity, and getView
 * builds its views with that context, so the adapter must be constructed before any view is
 * requested. The item and the id of a cell are both just its position.
 */
package app.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.video.creation.share.GridVideoActivity;

public final class GridVideoAdapter extends BaseAdapter {
	

	public final GridVideoActivity activity;

	public GridVideoAdapter(GridVideoActivity gridVideoActivity,
			Context applicationContext) {
		activity = gridVideoActivity;
		gridVideoActivity.appContext = applicationContext;
	}

	public int getCount() {
		return activity.videosId.length;
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	@SuppressWarnings("deprecation")
	public View getView(int position, View convertView, ViewGroup parent) {

		ImageView imgView = new ImageView(activity.appContext);

		// Any failure, including a null thumbnail, is logged and the view is still returned
		// without a picture, so a recycled view does not keep another video's image.
		try {
			if (convertView != null) {
				// The cast relies on recycled views having come from this method, so they are
				// always ImageViews.
				imgView = (ImageView) convertView;
			}
			int videoId = activity.videosId[position];
			Bitmap thumbnail = MediaStore.Video.Thumbnails
					.getThumbnail(activity.getContentResolver(), videoId,
							MediaStore.Video.Thumbnails.MINI_KIND, null);
			Bitmap icon = activity.playIcon;

			int w = thumbnail.getWidth();
			int h = thumbnail.getHeight();
			int iw = icon.getWidth();
			int ih = icon.getHeight();

			// draw the play icon centred over the video thumbnail
			Bitmap b = Bitmap.createBitmap(w, h, thumbnail.getConfig());
			Canvas c = new Canvas(b);
			Matrix m = new Matrix();
			// An identity Matrix draws the thumbnail at its own size at the origin, filling the
			// new bitmap, which has the same width and height.
			c.drawBitmap(thumbnail, m, null);
			// For a 512x384 thumbnail and a 64x64 icon the icon's top-left corner lands at (224,
			// 160): 0.5*512-0.5*64 and 0.5*384-0.5*64.
			c.drawBitmap(icon,
					(float) (0.5 * w - 0.5 * iw),
					(float) (0.5 * h - 0.5 * ih),
					null);

			imgView.setImageBitmap(b);
			// Each cell is square with sides of half the screen width, e.g. 540x540 on a
			// 1080-pixel-wide screen; the padding below is a fixed pixel count and is not scaled.
			imgView.setLayoutParams(new AbsListView.LayoutParams(
					activity.screenWidth / 2, activity.screenWidth / 2));
			imgView.setPadding(50, 25, 50, 25);

		} catch (Exception e) {
			imgView.setImageDrawable(null);
			System.out.println("GridVideoActivity:getView()-135: ex "
					+ e.getClass() + ", " + e.getMessage());
		}
		return imgView;
	}
}
