/*
 * Builds a popup's list of action items and reacts to its dismissal. addItem inflates one row per
 * ThemeItem into itemContainer and wires each row to an ActionItemClickListener that remembers the
 * row's index. That listener sets skipDismiss before closing the popup; any other dismissal makes
 * onDismiss also close SecondActivity's menu popup.
 */
package app.allevex.ui;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

import app.common.TypedHolder;
import teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app.R;
import teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app.SecondActivity;

public final class ActionPopup implements PopupWindow.OnDismissListener {
    public View rootView;
    public ImageView arrowUp;
    public int animStyle;
    public ViewGroup contentLayout;
    public ViewGroup itemContainer;
    /**
     * Holds ThemeItem entries in the order added; click listeners cast and look them up by
     * position.
     */
    public ArrayList items;
    public int itemIndex;
    public int rootWidth;
    public LayoutInflater inflater;
    /**
     * Child index in itemContainer where the next view goes; it runs ahead of itemIndex once
     * separators are added.
     */
    public int insertIndex;
    public ImageView arrowDown;
    public ScrollView scrollView;
    public int orientation;
    public boolean skipDismiss;
    public ColorChangeListener host;
    public TypedHolder activityHolder;
    public WindowManager windowManager;
    public PopupWindow popupWindow;

    public final void addItem(ThemeItem themeItem) {
        this.items.add(themeItem);
        String str = themeItem.name;
        int i = this.orientation;
        // Orientation 0 selects the horizontal row layout; any other value selects the vertical
        // one.
        View inflate = this.inflater.inflate(i == 0 ? R.layout.action_item_horizontal : R.layout.action_item_vertical, null);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_icon);
        TextView textView = (TextView) inflate.findViewById(R.id.tv_title);
        Drawable drawable = themeItem.icon;
        // A missing icon or title hides that view instead of leaving it blank.
        if (drawable != null) {
            imageView.setImageDrawable(drawable);
        } else {
            imageView.setVisibility(View.GONE);
        }
        if (str != null) {
            textView.setText(str);
        } else {
            textView.setVisibility(View.GONE);
        }
        // The listener captures itemIndex before the increment below and later uses it to find
        // this item by position.
        inflate.setOnClickListener(new ActionItemClickListener(this, this.itemIndex, themeItem.id));
        inflate.setFocusable(true);
        inflate.setClickable(true);
        // Horizontal rows get a separator before every item except when itemIndex is 0; starting
        // from insertIndex k, items land at k, k+2, k+4 with separators at k+1 and k+3.
        if (i == 0 && this.itemIndex != 0) {
            View separatorView = this.inflater.inflate(R.layout.horiz_separator, null);
            separatorView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            separatorView.setPadding(5, 0, 5, 0);
            this.itemContainer.addView(separatorView, this.insertIndex);
            ++this.insertIndex;
        }
        this.itemContainer.addView(inflate, this.insertIndex);
        ++this.itemIndex;
        ++this.insertIndex;
    }

    @Override
    public final void onDismiss() {
        // A dismissal caused by an item click sets skipDismiss, so only other dismissals also
        // close the menu popup.
        if (!this.skipDismiss) {
            TypedHolder activityHolder = this.activityHolder;
            if (activityHolder != null) {
                ((SecondActivity) activityHolder.owner).menuPopup.popupWindow.dismiss();
            }
        }
    }
}
