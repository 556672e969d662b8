package g2;

import app.common.TypedHolder;
import teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app.SecondActivity;

/**
 * Code 22: the slot popup's holder of its activity, which ActionPopup.onDismiss reads as owner.
 */
public final class PopupActivityHolder extends TypedHolder {
    public PopupActivityHolder(int code, SecondActivity owner) {
        super(code, owner);
    }
}
