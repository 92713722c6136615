/*
 * Listens to its own scroll events to drive the panel. onScrollStateChanged shows the panel when
 * scrolling starts and schedules hidePanel one second after it stops. onScroll asks the listener
 * to fill the panel for each new first row and lays the panel out beside the scroll bar thumb.
 * dispatchDraw draws the panel over the rows, because it is inflated without being added as a
 * child. With no scrollBarPanel attribute the panel is null and the list acts as a plain ListView.
 */
package com.dorlelix.android.library.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.ListView;

import com.dorlelix.android.library.R;

/**
 * A ListView that, while it scrolls, shows a panel beside its scroll bar. The panel is inflated
 * from the scrollBarPanel layout, comes in and goes out with the scrollBarPanelInAnimation and
 * scrollBarPanelOutAnimation animations, and shows what its OnPositionChangedListener sets for
 * the first visible row.
 */
public class ExtendedListView extends ListView implements AbsListView.OnScrollListener {

	public interface OnPositionChangedListener {
		void onPositionChanged(ExtendedListView listView, int firstVisiblePosition, View scrollBarPanel);
	}

	/** How long the panel stays after scrolling stops. */
	private static final int HIDE_DELAY = 1000;

	private View panel;
	private Animation inAnimation;
	private Animation outAnimation;
	private OnPositionChangedListener positionChangedListener;
	/**
	 * -1 matches no row, so the listener is called on the first scroll even at row 0.
	 */
	private int position = -1;

	private final Runnable hidePanel = new Runnable() {
		@Override
		public void run() {
			// Visibility becomes GONE before the out animation starts; dispatchDraw keeps drawing
			// the panel while that animation is attached.
			if (panel.getVisibility() == View.VISIBLE) {
				panel.setVisibility(View.GONE);
				panel.startAnimation(outAnimation);
				invalidate();
			}
		}
	};

	public ExtendedListView(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.listViewStyle);
	}

	public ExtendedListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExtendedListView, defStyle, 0);
		int layout = a.getResourceId(R.styleable.ExtendedListView_scrollBarPanel, 0);
		// Missing attributes fall back to the library's in_animation and out_animation.
		int in = a.getResourceId(R.styleable.ExtendedListView_scrollBarPanelInAnimation, R.anim.in_animation);
		int out = a.getResourceId(R.styleable.ExtendedListView_scrollBarPanelOutAnimation, R.anim.out_animation);
		a.recycle();
		if (layout != 0) {
			panel = LayoutInflater.from(context).inflate(layout, this, false);
			panel.setVisibility(View.GONE);
		}
		inAnimation = AnimationUtils.loadAnimation(context, in);
		outAnimation = AnimationUtils.loadAnimation(context, out);
		super.setOnScrollListener(this);
	}

	public void setOnPositionChangedListener(OnPositionChangedListener listener) {
		positionChangedListener = listener;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (panel == null) {
			return;
		}
		// Any pending hide is cancelled first, so a new scroll keeps the panel up and only the
		// last stop schedules one.
		removeCallbacks(hidePanel);
		if (scrollState == SCROLL_STATE_IDLE) {
			postDelayed(hidePanel, HIDE_DELAY);
		} else if (panel.getVisibility() != View.VISIBLE) {
			panel.setVisibility(View.VISIBLE);
			panel.startAnimation(inAnimation);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Nothing happens without a panel or listener, or while the list shows no rows.
		if (panel == null || positionChangedListener == null || visibleItemCount == 0) {
			return;
		}
		if (firstVisibleItem != position) {
			position = firstVisibleItem;
			positionChangedListener.onPositionChanged(this, firstVisibleItem, panel);
		}
		// The panel is measured again on every scroll, so a height change made by the listener is
		// used for this layout.
		measureChild(panel, getWidthMeasureSpec(), getHeightMeasureSpec());
		int range = computeVerticalScrollRange();
		int extent = computeVerticalScrollExtent();
		int height = panel.getMeasuredHeight();
		// The panel's top follows the thumb. With range 2000, extent 500, offset 750, list height
		// 800 and panel height 100: (800 − 100) × 750 / 1500 = 350. At offset 1500 the top is 700,
		// flush with the bottom. When all content fits (range ≤ extent) the top stays at 0, which
		// also avoids dividing by zero.
		int top = range > extent
				? (getHeight() - height) * computeVerticalScrollOffset() / (range - extent) : 0;
		// The panel's right edge meets the scroll bar's left edge.
		int right = getWidth() - getVerticalScrollbarWidth();
		panel.layout(right - panel.getMeasuredWidth(), top, right, top + height);
		invalidate();
	}

	private int getWidthMeasureSpec() {
		// AT_MOST lets the panel wrap its content, up to the list's width (and height below).
		return MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST);
	}

	private int getHeightMeasureSpec() {
		return MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		// Drawn after the rows so it lies on top; a GONE panel is still drawn while its out
		// animation runs.
		if (panel != null && (panel.getVisibility() == View.VISIBLE || panel.getAnimation() != null)) {
			drawChild(canvas, panel, getDrawingTime());
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// The pending hide is dropped so hidePanel can't run after the view has left its window.
		removeCallbacks(hidePanel);
		super.onDetachedFromWindow();
	}
}
