/*
 * Handles a tap on one popup item. The tapped position picks a ThemeItem from the host activity's
 * menu popup, and its id decides between launching a video picker and starting an image chooser;
 * either way the menu popup is then dismissed. Afterwards the owning ActionPopup is closed when
 * its own item at that position is not marked selected.
 */
package app.allevex.ui;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import app.imaging.ImageChooser;
import teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app.SecondActivity;

public final class ActionItemClickListener implements View.OnClickListener {
    public final ActionPopup owner;
    public final int position;

    public ActionItemClickListener(ActionPopup owner, int position, int extra) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        ActionPopup actionPopup = this.owner;
        ColorChangeListener colorChangeListener = actionPopup.host;
        int outerPos = this.position;
        if (colorChangeListener != null) {
            SecondActivity secondActivity = colorChangeListener.activity;
            // The position indexes the activity's menuPopup list, not the owner's items, so both
            // lists must hold matching entries at this index.
            int itemId = ((ThemeItem) secondActivity.menuPopup.items.get(outerPos)).id;
            if (itemId == secondActivity.videoItemId) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                intent.setType("video/*");
                // Local-only results are requested only when the activity's stored sdkVersion is
                // 11 or more.
                if (secondActivity.sdkVersion >= 11) {
                    intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
                }
                secondActivity.startActivityForResult(intent, secondActivity.videoRequestCode);
                secondActivity.menuPopup.popupWindow.dismiss();
            } else if (itemId == secondActivity.photoItemId) {
                try {
                    ImageChooser imageHelper = new ImageChooser(secondActivity);
                    secondActivity.imageChooser = imageHelper;
                    imageHelper.callback = secondActivity;
                    imageHelper.enabled = true;
                    try {
                        // A failing choose leaves chooserPath unchanged, but the popup is still
                        // dismissed below.
                        secondActivity.chooserPath = imageHelper.choose();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    secondActivity.menuPopup.popupWindow.dismiss();
                } catch (Exception ef) { }
            }
        }
        if (!((ThemeItem) actionPopup.items.get(outerPos)).selected) {
            // The flag must be set before dismissing, so that onDismiss, when it runs, leaves the
            // activity's menu popup open.
            actionPopup.skipDismiss = true;
            actionPopup.popupWindow.dismiss();
        }
    }
}
