/*
 * Extends GridView so a long press lifts an item out as an enlarged floating snapshot that follows
 * the finger in a WindowManager overlay, while the cells in between slide over with animations.
 * onInterceptTouchEvent records each press point and installs a long-click listener that holds
 * that event. When the DragAdapter is in edit mode, the long press hides the real cell and opens
 * the overlay. While the overlay exists, onTouchEvent moves it and calls OnMove, whose last
 * animation asks the adapter to exchange the start and hover positions. Release or cancel removes
 * the overlay. The adapter must be a DragAdapter.
 */
package com.fenronia.sjt.widget.subscribe;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenronia.sjt.R;
import com.fenronia.sjt.utils.DimenUtil;

public class DragGrid extends GridView {

	private ViewGroup dragItemView = null; 
	private View dragImageView = null; 
	private WindowManager windowManager = null; 
	private WindowManager.LayoutParams windowParams = null; 
	private int win_view_x;
	private int win_view_y;
	private Vibrator mVibrator; 
	private int nRows; 
	/**
	 * Set at each long press, together with nRows, from the item count and nColumns.
	 */
	private int Remainder; 
	private int nColumns = 4; 
	private int itemTotalCount; 
	private boolean isMoving = false; 
	private double dragScale = 1.2; 
	/**
	 * String form of the animation started on the drop-position cell; onAnimationEnd compares
	 * against it to pick that one animation out of all those started in the same pass.
	 */
	private String LastAnimationID; 
	private RefreshViewInterFace refreshViewInterFace;

	/**
	 * Both gaps start in dp and init converts them to pixels; OnMove uses them to work out how far
	 * a shifted cell travels.
	 */
	private int mHorizontalSpacing = 15; 
	private int mVerticalSpacing = 15; 
	/**
	 * Positions below this count (only position 0 by default) can't be picked up, and OnMove
	 * ignores them as targets.
	 */
	private int canNotMoveCount = 1;
	
	public int windowX;
	public int windowY;
	int dragOffsetX;
	int dragOffsetY;
	public int downX;
	public int downY;
	public int dragPosition;
	
	private int itemHeight;
	private int itemWidth;

	
	/**
	 * The cell being shifted in the current iteration of OnMove's loop.
	 */
	private int holdPosition;
	/**
	 * Called with 0 when an item is long-pressed while the adapter is not in edit mode.
	 */
	public interface RefreshViewInterFace {
		public void dowhat(int position);
	}

	
	public void setRefreshViewInterFace(
			RefreshViewInterFace refreshViewInterFace) {
		this.refreshViewInterFace = refreshViewInterFace;
	}

	public DragGrid(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.init(context);
	}

	public DragGrid(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.init(context);
	}

	public DragGrid(Context context) {
		super(context);
		this.init(context);
	}
	
	/**
	 * Every constructor calls this once, so the spacing is converted from dp to pixels exactly
	 * once per instance.
	 */
	public void init(Context context) {
		mVibrator = (Vibrator) context
				.getSystemService(Context.VIBRATOR_SERVICE);
		mHorizontalSpacing = DimenUtil.dip2px(mHorizontalSpacing);
		mVerticalSpacing = DimenUtil.dip2px(mVerticalSpacing);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Records the press point and re-registers the long-click listener with this down event,
		// so a later long press uses these coordinates to find the cell and place the overlay.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downX = (int) ev.getX();
			downY = (int) ev.getY();

			windowX = (int) ev.getX();
			windowY = (int) ev.getY();
			this.setOnItemClickListener(ev);
		}
		return super.onInterceptTouchEvent(ev);
	}

	
	public boolean onTouchEvent(MotionEvent ev) {

		// Moves and releases drive dragging only while an overlay exists; otherwise the grid
		// handles touches normally.
		if (dragImageView != null && dragPosition != AdapterView.INVALID_POSITION) {
			int moveX = (int) ev.getX();
			int moveY = (int) ev.getY();
			switch (ev.getAction()) {
			case MotionEvent.ACTION_MOVE:
				this.onDrag(moveX, moveY, (int) ev.getRawX(),
						(int) ev.getRawY());
				// Skips reflowing while a shift animation is still running; isMoving is set when
				// an animation starts and cleared when the drop-cell animation ends.
				if (!isMoving) {
					this.OnMove(moveX, moveY);
				}
				this.pointToPosition(moveX, moveY);
				break;
			case MotionEvent.ACTION_DOWN:
				downX = (int) ev.getX();
				windowX = (int) ev.getX();
				downY = (int) ev.getY();
				windowY = (int) ev.getY();
				break;
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				// The overlay is removed before onDrop redraws the adapter, and parents may
				// intercept touches again after the long press had blocked them.
				this.stopDrag();
				this.onDrop(moveX, moveY);
				this.requestDisallowInterceptTouchEvent(false);
				break;
			}
		}
		return super.onTouchEvent(ev);
	}

	/**
	 * Keeps the finger on the same spot of the snapshot: if the press was 30 px right of the
	 * cell's left edge and raw x is now 500, the overlay sits at x 470.
	 */
	private void onDrag(int x, int y, int rawX, int rawY) {
		if (dragImageView != null) {
			windowParams.alpha = 0.6f;
			windowParams.x = rawX - win_view_x;
			windowParams.y = rawY - win_view_y;
			windowManager.updateViewLayout(dragImageView, windowParams);
		}
	}

	/**
	 * pointToPosition gives AdapterView.INVALID_POSITION when the release is over no cell.
	 */
	private void onDrop(int x, int y) {
		dropPosition = pointToPosition(x, y);
		DragAdapter adapter = ((DragAdapter)getAdapter());
		adapter.setShowDropItem(true);
		adapter.notifyDataSetChanged();
	}
	private int dropPosition;
	
	
	
	/**
	 * Despite the name, this installs the long-click listener, capturing ev so the press location
	 * is known when the long press fires.
	 */
	public void setOnItemClickListener(final MotionEvent ev) {
		this.setOnItemLongClickListener(new OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Outside edit mode a long press only fires the callback, and returning true
				// consumes it without starting a drag.
				if (!getEditState() && refreshViewInterFace != null) {
					refreshViewInterFace.dowhat(0);
					return true; 
				}

				int x = (int) ev.getX();
				int y = (int) ev.getY();
				startPosition = position;
				dragPosition = position;
				// Returns false for a locked position such as 0, so no drag starts and the long
				// press isn't consumed.
				if (startPosition < canNotMoveCount) {
					return false;
				}

				// getChildAt takes an index among visible children, hence the subtraction of the
				// first visible position.
				ViewGroup moveViewGroup = (ViewGroup) getChildAt(dragPosition
						- getFirstVisiblePosition());
				TextView tv = (TextView) moveViewGroup
						.findViewById(R.id.text_item);
				tv.setSelected(true);
				tv.setEnabled(false);
				
				itemHeight = moveViewGroup.getHeight();
				itemWidth = moveViewGroup.getWidth();

				itemTotalCount = getCount();
				nRows = itemTotalCount / nColumns;
				Remainder = itemTotalCount % nColumns;
				if (Remainder != 0) {
					nRows = nRows + 1;
				}

				if (dragPosition != AdapterView.INVALID_POSITION) {
					// Offset of the press inside the cell, in grid coordinates, reused to place
					// the overlay under the finger.
					win_view_x = windowX - moveViewGroup.getLeft();
					win_view_y = windowY - moveViewGroup.getTop();
					
					
					dragOffsetX = (int) (ev.getRawX() - x);
					dragOffsetY = (int) (ev.getRawY() - y);
					dragItemView = moveViewGroup;

					// Rebuilds the drawing cache so the snapshot includes the selected, disabled
					// text style just applied.
					moveViewGroup.destroyDrawingCache();
					moveViewGroup.setDrawingCacheEnabled(true);
					Bitmap dragBitmap = Bitmap.createBitmap(moveViewGroup
							.getDrawingCache());
					mVibrator.vibrate(50);
					startDrag(dragBitmap, (int) ev.getRawX(),
							(int) ev.getRawY());
					// Only the overlay stays visible. isMoving is cleared so the first MOVE can
					// reflow, and parents stop intercepting so the moves reach onTouchEvent.
					hideDropItem();
					moveViewGroup.setVisibility(View.INVISIBLE);
					isMoving = false;
					requestDisallowInterceptTouchEvent(true);
					return true;
				}
				return false;
			}
		});
	}
	private int startPosition;

	
	/**
	 * Removes any previous overlay first so only one floats. FLAG_NOT_TOUCHABLE lets touches pass
	 * through to the grid.
	 */
	public void startDrag(Bitmap dragBitmap, int x, int y) {
		stopDrag();

		windowParams = new WindowManager.LayoutParams();
		windowParams.gravity = Gravity.TOP | Gravity.LEFT;
		windowParams.x = x - win_view_x;
		windowParams.y = y - win_view_y;

	

		// The overlay is dragScale times the snapshot: a 200×150 cell becomes 240×180.
		windowParams.width = (int) (dragScale * dragBitmap.getWidth());
		windowParams.height = (int) (dragScale * dragBitmap.getHeight());

		windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
				| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
				| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
				| WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
		windowParams.format = PixelFormat.TRANSLUCENT;
		windowParams.windowAnimations = 0;

		ImageView iv = new ImageView(getContext());
		iv.setImageBitmap(dragBitmap);
		windowManager = (WindowManager) getContext().getSystemService(
				Context.WINDOW_SERVICE);
		windowManager.addView(iv, windowParams);
		dragImageView = iv;
	}

	/**
	 * Does nothing when no overlay is showing, so it can be called before every new drag.
	 */
	private void stopDrag() {
		if (dragImageView != null) {
			windowManager.removeView(dragImageView);
			dragImageView = null;
		}
	}

	
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// An AT_MOST height this large makes the grid measure every row instead of scrolling. The
		// shift keeps the size within the 30 bits MeasureSpec leaves beside the mode.
		int expandSpec = View.MeasureSpec.makeMeasureSpec(
				Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

	/**
	 * The adapter stops showing the dropped item until onDrop turns it back on.
	 */
	private void hideDropItem() {
		((DragAdapter) getAdapter()).setShowDropItem(false);
	}

	
	private boolean getEditState() {
		return ((DragAdapter) getAdapter()).getEdit();
	}

	
	private void setEditState() {
		((DragAdapter) getAdapter()).setEdit(true);
	}

	
	/**
	 * Values are fractions of the view's own size, so 1.0 shifts one cell width. fillAfter keeps
	 * the cell at its end point after the 300 ms run.
	 */
	public Animation getMoveAnimation(float toXValue, float toYValue) {

		TranslateAnimation mMoveAnimation = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
				TranslateAnimation.RELATIVE_TO_SELF, toXValue,
				TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
				TranslateAnimation.RELATIVE_TO_SELF, toYValue);
		mMoveAnimation.setFillAfter(true);
		mMoveAnimation.setDuration(300);
		return mMoveAnimation;
	}

	
	public void OnMove(int x, int y) {

		int dropPostion = pointToPosition(x, y);
		// The position must be at least canNotMoveCount, which also rules out -1 for no cell.
		if(dropPostion >(canNotMoveCount-1)){
			if (dropPostion == -1) {
				return;
			}
			if (dropPostion == dragPosition) {
				return;
			}
			// Shifts are always measured from where the drag started, not from an earlier hover.
			if ((dragPosition) != startPosition) {
				dragPosition = startPosition;
			}
			dropPosition = dropPostion;

		
				int MoveCount = 0;
				if (dragPosition == startPosition
						|| dragPosition != dropPosition) {
					MoveCount = dropPosition - dragPosition;
				}

				if (MoveCount == 0) {
					return;
				}

				int MoveCountABS = Math.abs(MoveCount);

				if (dropPostion != dragPosition) {

				

					// Uses the position directly as a child index, which matches only while the
					// first visible position is 0.
					ViewGroup moveView = (ViewGroup) getChildAt(dragPosition);
					moveView.setVisibility(View.INVISIBLE);

					// Cell step including the gap: with a 30 px gap and 180 px cells, 30/180 + 1 ≈
					// 1.167 widths.
					float x_vlaue = (float) (mHorizontalSpacing) / itemWidth + 1;
					float y_vlaue = (float) (mVerticalSpacing) / itemHeight + 1;
					
					
					Log.d("x_vlaue", "x_vlaue = "+ x_vlaue);

				

					for (int i = 0; i < MoveCountABS; i++) {

						ViewGroup moveViewGroup;

						float toYValue = 0;
						float toXValue = 0;

						// Dragging forward, each cell after the start moves one slot back. From
						// start 2 to drop 5 with 4 columns, cell 3 moves left, cell 4 (column 0,
						// next row) moves right 3 steps and up one row, and cell 5 moves left. The
						// fixed 4 and 3 assume four columns.
						if (MoveCount > 0) {
							holdPosition = dragPosition + i + 1;

						
							// an item at the start of a row wraps to the end of the previous row
							if (((dragPosition / nColumns) != (holdPosition / nColumns))
									&& (holdPosition % 4 == 0)) {
								toXValue = 3.0f * x_vlaue;
								
								toYValue = -y_vlaue;
							} else {
								toXValue = -x_vlaue;
							}
						} else {
							// Dragging backward mirrors this: from start 5 to drop 2, cell 4 moves
							// right, cell 3 (last column, earlier row) moves left 3 steps and down
							// one row, and cell 2 moves right.
							holdPosition = dragPosition - i - 1;

							// an item at the end of a row wraps to the start of the next row
							if (((dragPosition / nColumns) != (holdPosition / nColumns))
									&& ((holdPosition + 1) % 4 == 0)) {
								toXValue = -3.0f * x_vlaue;
								toYValue = y_vlaue;
							} else {
								toXValue = x_vlaue;
							}
						}
						moveViewGroup = (ViewGroup) getChildAt(holdPosition);
						Animation moveAnimation = getMoveAnimation(toXValue,
								 toYValue);
						moveViewGroup.startAnimation(moveAnimation);
						if (holdPosition == dropPosition)
							{ 
							LastAnimationID = moveAnimation.toString(); }
						
						moveAnimation.setAnimationListener(new Animation.AnimationListener() {
							@Override
							public void onAnimationStart(Animation arg0) {

								isMoving = true;
							}

							@Override
							public void onAnimationRepeat(Animation arg0) {

							}

							@Override
							public void onAnimationEnd(Animation arg0) {

								// Only the drop cell's animation commits the move: the adapter
								// exchanges the two positions, both indices move to the drop slot
								// so the next hover measures from there, and clearing isMoving
								// lets onTouchEvent reflow again.
								if (arg0.toString().equalsIgnoreCase(
										LastAnimationID)) {

									DragAdapter adapter = (DragAdapter) getAdapter();

									adapter.exchange(startPosition, dropPosition);
							
									startPosition = dropPosition;
									dragPosition = dropPosition;
								
									isMoving = false;

									
								}
							}
						});
					}
				}
		

		}
		
			
		
	}
}
