package app.allevex.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.Scroller;

import teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app.R;

/**
 * The side menu of every screen. attachMenu() moves the activity's content into scrollView and puts
 * the menu layout (side_menu, in a ScrollHostLayout) behind it, so the activity finds the menu's
 * views with findViewById. toggleMenu() slides the content right to show the menu, or back to hide it.
 * While it is open, a TapDetectView over the content closes it on a tap and lets a drag move it.
 */
public final class AdManager extends FrameLayout implements Runnable, View.OnClickListener {
    public final Activity activity;
    public final Scroller scroller;
    public final ScrollTouchTracker leftTracker;
    public final ScrollTouchTracker rightTracker;
    public int leftMaxScroll;
    public int rightMaxScroll;
    public int leftDuration = 250;
    public int rightDuration = 250;
    public FrameLayout scrollView;
    public ScrollHostLayout menuHost;
    public TapDetectView overlay;

    public AdManager(Activity activity) {
        super(activity);
        this.activity = activity;
        this.scroller = new Scroller(activity, new DecelerateInterpolator());
        this.leftTracker = new ScrollTouchTracker(this, 0);
        this.rightTracker = new ScrollTouchTracker(this, 1);
    }

    public final void attachMenu() {
        ViewGroup decor = (ViewGroup) this.activity.getWindow().getDecorView();
        View content = decor.getChildAt(0);
        decor.removeView(content);
        this.menuHost = new ScrollHostLayout(this, this.activity);
        LayoutInflater.from(this.activity).inflate(R.layout.side_menu, this.menuHost, true);
        this.menuHost.setVisibility(INVISIBLE);
        this.scrollView = new FrameLayout(this.activity);
        this.scrollView.addView(content);
        this.overlay = new TapDetectView(this, this.activity);
        this.overlay.setBackgroundColor(0x66000000);
        this.overlay.setVisibility(GONE);
        this.overlay.setOnClickListener(this);
        this.scrollView.addView(this.overlay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(this.menuHost, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(this.scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Opens the menu when it is closed, else closes it. */
    public final void toggleMenu() {
        int from = this.scrollView.getScrollX();
        int to = from == 0 ? -this.leftMaxScroll : 0;
        this.scroller.startScroll(from, 0, to - from, 0, this.leftDuration);
        invalidate();
    }

    @Override
    public final void onClick(View view) {
        toggleMenu();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        this.leftTracker.handleTouch(event);
        return true;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The menu takes four fifths of the width, which is how far the content slides.
        this.leftMaxScroll = MeasureSpec.getSize(widthMeasureSpec) * 4 / 5;
        this.menuHost.getLayoutParams().width = this.leftMaxScroll;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** Every invalidate after a startScroll steps the slide on the next animation frame. */
    @Override
    public final void invalidate() {
        super.invalidate();
        if (this.scrollView != null) {
            removeCallbacks(this);
            postOnAnimation(this);
        }
    }

    @Override
    public final void run() {
        if (this.scroller.computeScrollOffset()) {
            this.scrollView.scrollTo(this.scroller.getCurrX(), 0);
            postOnAnimation(this);
        }
        boolean open = this.scrollView.getScrollX() != 0;
        this.menuHost.setVisibility(open ? VISIBLE : INVISIBLE);
        this.overlay.setVisibility(open ? VISIBLE : GONE);
    }
}
