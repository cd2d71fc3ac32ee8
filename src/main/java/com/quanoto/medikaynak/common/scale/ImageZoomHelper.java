/*
 * Lets the user pinch a tagged view to zoom it above the activity's content, then animates it back
 * when the pinch ends. init() must run first: it builds a FrameLayout overlay whose black
 * background starts at alpha 0, plus a placeholder view. The host forwards touches to
 * dispatchTouchEvent(). On a two-finger touch over a view tagged by viewForZoomable(), the view
 * moves from its parent into the overlay while the placeholder holds its slot. Later events scale
 * it and shift it through its overlay margins. On any other event, a ValueAnimator drives
 * onAnimationUpdate() back to the start; clearViews() and clearLayout() then restore the view.
 */
package com.quanoto.medikaynak.common.scale;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.quanoto.medikaynak.R;

import javax.inject.Inject;

import org.fs.architecture.mvi.common.ForActivity;

@ForActivity
public final class ImageZoomHelper implements ValueAnimator.AnimatorUpdateListener {
  /**
   * Bounds for the pinch scale: a computed scale below 1 or above 5 is clamped into this range.
   */
  private static final float MAX_SCALE = 5f;
  private static final float MIN_SCALE = 1f;
  /**
   * Pixel tolerance on each axis for deciding that a lone remaining finger is still where one of
   * the pinch fingers was.
   */
  private static final float MIN_DISTANCE = 5f;
  private static final int POINTER_INDEX_A = 0;
  private static final int POINTER_INDEX_B = 1;
  private static final int POINTER_SCALE_SIZE = 2;
  private static final int POINTER_MOVE_SIZE = 1;

  /**
   * Marker values stored under the zoom tag ids; the search only checks these tags for non-null.
   */
  private static final Object sZoomTag = new Object();
  private static final Object sUnzoomTag = new Object();

  /**
   * Scratch buffers reused by the view search for each child's screen position and bounds.
   */
  private final int[] locationOfChild = new int[2];
  private final Rect visibleRectOfChild = new Rect();
  /**
   * Midpoint of the two fingers at zoom start; later midpoints and one-finger positions are
   * measured against it to get the translation.
   */
  private final int[] center = new int[] { 0, 0 };
  /**
   * Original position of the zoomed view in the window, with the status-bar height subtracted from
   * y. It is the base for the overlay margins and the target the release animation returns to.
   */
  private final int[] startXY = new int[] { 0, 0 };

  /**
   * Scale pivot in the view's own coordinates, taken from the first pointer's raw position at zoom
   * start.
   */
  private int pivotX = 0;
  private int pivotY = 0;

  private Drawable layoutBackground;

  private int animDuration;

  private int endMarginTop;
  private int endMarginLeft;
  private float endAlpha = 0;
  private float endScaleX = 1;
  private float endScaleY = 1;

  private View viewForZoom;
  private float statusBarHeight;
  private int viewIndex;

  /**
   * Finger spacing at zoom start; the current spacing divided by it gives the scale.
   */
  private double distance;
  private float scale;

  /**
   * Set after a one-finger move, so the next two-finger event only re-reads both finger positions
   * instead of scaling with stale ones.
   */
  private boolean fromMoveImage;

  /**
   * True while the release animation runs; every touch is consumed until clearLayout() resets it.
   */
  private boolean waitAnimation = false;

  private float startAlpha;
  private int startTopMargin;
  private int startLeftMargin;
  private float startScaleY;
  private float startScaleX;

  /**
   * Last known finger positions: refreshed on two-finger events, and fingerA also on one-finger
   * moves beyond MIN_DISTANCE.
   */
  private final MotionEvent.PointerCoords fingerA = new MotionEvent.PointerCoords();
  private final MotionEvent.PointerCoords fingerB = new MotionEvent.PointerCoords();

  /**
   * lpForFrameLayout places the view inside the overlay through its margins; lpForViewGroup keeps
   * the original params for putting the view back.
   */
  private FrameLayout.LayoutParams lpForFrameLayout;
  private ViewGroup.LayoutParams lpForViewGroup;

  private ViewGroup parent;
  private View viewPlaceholder;
  private FrameLayout layout;
  private ViewGroup content;
  private Window window;

  @Inject
  public ImageZoomHelper() {
  }

  /**
   * Must be called before dispatchTouchEvent(), which depends on content, layout, the background
   * drawable and window being set. animDuration is the platform's short animation time.
   */
  public void init(Activity activity) {
    content = activity.findViewById(android.R.id.content);
    layout = new FrameLayout(activity);
    layoutBackground = new ColorDrawable(Color.BLACK);
    layoutBackground.setAlpha(0);
    ViewCompat.setBackground(layout, layoutBackground);
    viewPlaceholder = new View(activity);
    window = activity.getWindow();
    animDuration = activity.getResources().getInteger(android.R.integer.config_shortAnimTime);
  }

  public boolean dispatchTouchEvent(MotionEvent ev) {

    // While the view animates back, every touch is swallowed so a new zoom cannot start
    // mid-animation.
    if(waitAnimation) return true;

    final int pointerCount = ev.getPointerCount();

    // Masking strips the pointer-index bits so multi-pointer actions compare equal to their base
    // action.
    final int action = ev.getAction() & MotionEvent.ACTION_MASK;

    if(pointerCount == POINTER_SCALE_SIZE) {

      if (viewForZoom != null) {

        // After a one-finger drag the stored positions are stale, so this event only re-syncs
        // them; scaling resumes on the next event.
        if(fromMoveImage) {

          ev.getPointerCoords(POINTER_INDEX_A, fingerA);
          ev.getPointerCoords(POINTER_INDEX_B, fingerB);

          fromMoveImage = false;

        } else {

          ev.getPointerCoords(POINTER_INDEX_A, fingerA);
          ev.getPointerCoords(POINTER_INDEX_B, fingerB);

          int cX = Math.round((fingerA.x + fingerB.x) / 2);
          int cY = Math.round((fingerA.y + fingerB.y) / 2);

          double dst = distance(fingerA.x, fingerA.y, fingerB.x, fingerB.y);

          // Equivalent to dst / distance: e.g. a starting spacing of 200 px widened to 300 px
          // gives (300-200)/200+1 = 1.5.
          scale = (float)((dst - distance) / distance) + 1;

          // Clamping to [1, 5] means pinching closer than the starting spacing never shrinks the
          // view below its normal size.
          scale = Math.min(scale, MAX_SCALE);
          scale = Math.max(MIN_SCALE, scale);

          viewForZoom.setPivotX(pivotX);
          viewForZoom.setPivotY(pivotY);

          viewForZoom.setScaleY(scale);
          viewForZoom.setScaleX(scale);

          // Moving the finger midpoint drags the view: its offset from the starting midpoint is
          // added to the original position to give the new margins.
          int translationX = cX - center[0];
          int translationY = cY - center[1];

          updateForViewMargins(translationX + startXY[0], translationY + startXY[1]);

          // The backdrop darkens with zoom: scale 1 gives alpha 0, scale 1.5 gives 255-170 = 85,
          // and the maximum 5 gives 255-51 = 204.
          int alpha = 255 - Math.round(255f / scale);

          layoutBackground.setAlpha(alpha);
        }

        return true;

      } else {

          // No view is zoomed yet, so search the activity's content view for a zoomable view under
          // both fingers.
          viewForZoom = viewForZoom(ev, content);
          if (viewForZoom != null) {

            checkIfStatusBarHeightNeeded();

            viewForZoom.getLocationInWindow(startXY);
            // The initial topMargin and the end point of the release animation both use this
            // adjusted y.
            startXY[1] = (int) (startXY[1] - statusBarHeight);

            content.addView(layout);

            // The parent and index are saved so clearViews() can reinsert the view in the same
            // slot.
            parent = (ViewGroup) viewForZoom.getParent();
            viewIndex = parent.indexOfChild(viewForZoom);

            lpForViewGroup = viewForZoom.getLayoutParams();
            // The overlay params copy the view's current pixel size so it keeps its dimensions
            // after leaving its original parent.
            lpForFrameLayout = new FrameLayout.LayoutParams(viewForZoom.getWidth(), viewForZoom.getHeight());
            lpForFrameLayout.topMargin = startXY[1];

            parent.removeView(viewForZoom);
            // Under ConstraintLayout the placeholder takes the view's id, so sibling constraints
            // that reference that id still resolve while the view is away.
            if(lpForViewGroup instanceof ConstraintLayout.LayoutParams) {
              viewPlaceholder.setId(viewForZoom.getId());
            }
            // The placeholder takes the original params, so it fills the same space the view had
            // in the parent's layout.
            parent.addView(viewPlaceholder, lpForViewGroup);

            layout.addView(viewForZoom, lpForFrameLayout);

            ev.getPointerCoords(POINTER_INDEX_A, fingerA);
            ev.getPointerCoords(POINTER_INDEX_B, fingerB);

            // Baseline spacing and midpoint for all later scale and translation values in this
            // gesture.
            distance = distance(fingerA.x, fingerA.y, fingerB.x, fingerB.y);
            center[0] = Math.round((fingerA.x + fingerB.x) / 2);
            center[1] = Math.round((fingerA.y + fingerB.y) / 2);

            // getRawX/getRawY give the first pointer's screen position. Subtracting the view's
            // origin, and the status bar on y, puts the pivot in view-local coordinates.
            pivotX = Math.round(ev.getRawX() - startXY[0]);
            pivotY = Math.round(ev.getRawY() - startXY[1] - statusBarHeight);

            return true;
          }
      }

    } else if(pointerCount == POINTER_MOVE_SIZE && action == MotionEvent.ACTION_MOVE) {

      if(viewForZoom != null) {

        MotionEvent.PointerCoords pointerCoords = new MotionEvent.PointerCoords();

        ev.getPointerCoords(POINTER_INDEX_A, pointerCoords);

        // Per-axis distances from the lone finger to each stored pinch finger, checked against
        // MIN_DISTANCE below.
        float minDistanceX = Math.abs(fingerA.x - pointerCoords.x);
        float maxDistanceX = Math.abs(fingerB.x - pointerCoords.x);
        float minDistanceY = Math.abs(fingerA.y - pointerCoords.y);
        float maxDistanceY = Math.abs(fingerB.y - pointerCoords.y);

        // the remaining finger is still where a pinch finger was, so don't move the image
        if(minDistanceX <= MIN_DISTANCE && minDistanceY <= MIN_DISTANCE) {
          // fromMoveImage is still set here, so the next two-finger event re-reads positions.
          fromMoveImage = true;
          return true;
        }
        if(maxDistanceX <= MIN_DISTANCE && maxDistanceY <= MIN_DISTANCE) {
          fromMoveImage = true;
          return true;
        }

        ev.getPointerCoords(POINTER_INDEX_A, fingerA);

        int[] pointer = new int[] {
            Math.round(pointerCoords.x),
            Math.round(pointerCoords.y)
        };

        // A drag is measured from the starting pinch midpoint, the same reference the pinch uses:
        // e.g. a finger at (500, 800) with center (400, 700) places the view 100 px right of and
        // 100 px below startXY.
        int translationX = pointer[0] - center[0];
        int translationY = pointer[1] - center[1];

        updateForViewMargins(translationX + startXY[0], translationY + startXY[1]);

        fromMoveImage = true;

        return true;
      }

    } else {

      // Any other event ends the zoom while a view is held, for example the last finger lifting or
      // a third pointer. Start values are captured, and a 0-to-1 animator with this object as
      // listener carries the view back.
      if(viewForZoom != null && !waitAnimation) {

        waitAnimation = true;

        // Snapshot the current scale, margins and alpha first, because onAnimationUpdate()
        // interpolates from them.
        checkIfPropertiesUpdateNeeded();

        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0F, 1F);
        valueAnimator.setDuration(animDuration);
        valueAnimator.addUpdateListener(this);
        valueAnimator.start();

        return true;
      }
    }

    // false means nothing was handled here, e.g. two fingers over no view tagged zoomable.
    return false;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {

    if(viewForZoom == null) return;

    float fraction = animation.getAnimatedFraction();

    // Linear interpolation from start to end values, e.g. scale 2 to 1 at fraction 0.25 gives
    // 1.75. The end scales 1 and end alpha 0 are never reassigned in this class, so the view
    // returns to normal size and the backdrop fades out.
    if(fraction < 1) {

      viewForZoom.setScaleX((endScaleX - startScaleX) * fraction + startScaleX);
      viewForZoom.setScaleY((endScaleY - startScaleY) * fraction + startScaleY);

      updateForViewMargins((endMarginLeft - startLeftMargin) * fraction + startLeftMargin,
          (endMarginTop - startTopMargin) * fraction + startTopMargin);

      int alpha = Math.round((endAlpha - startAlpha) * fraction + startAlpha);
      layoutBackground.setAlpha(alpha);

    } else {

      // At fraction 1 the view is handed back to its original parent instead of drawing a final
      // frame.
      clearViews();
    }
  }

  /**
   * Removing the placeholder before re-adding the view restores the child list that the saved
   * viewIndex refers to.
   */
  private void clearViews() {
    if(viewForZoom != null) {
      viewForZoom.setVisibility(View.VISIBLE);
      viewForZoom.setDrawingCacheEnabled(true);
      ((ViewGroup) viewForZoom.getParent()).removeView(viewForZoom);
      parent.removeView(viewPlaceholder);
      parent.addView(viewForZoom, viewIndex, lpForViewGroup);
      viewForZoom.setDrawingCacheEnabled(false);
      // clearLayout() is posted, so removing the overlay and resetting waitAnimation wait until
      // after the current message.
      viewForZoom.post(this::clearLayout);
    } else {
      clearLayout();
    }
  }

  /**
   * Resets the overlay and the gesture state; clearing waitAnimation is what lets
   * dispatchTouchEvent() handle touches again.
   */
  private void clearLayout() {
    layout.removeAllViews();
    if(viewForZoom != null) {
      viewForZoom.setScaleX(1f);
      viewForZoom.setScaleY(1f);
      viewForZoom = null;
      parent = null;
      content.removeView(layout);
    }
    waitAnimation = false;
  }

  private void checkIfPropertiesUpdateNeeded() {
    if(viewForZoom != null) {

      startScaleX = viewForZoom.getScaleX();
      startScaleY = viewForZoom.getScaleY();
      startLeftMargin = lpForFrameLayout.leftMargin;
      startTopMargin = lpForFrameLayout.topMargin;
      startAlpha = DrawableCompat.getAlpha(layoutBackground);

      // The end margins are the original position, so the animation carries the view back to where
      // it was taken from.
      endMarginLeft = startXY[0];
      endMarginTop = startXY[1];
    }
  }

  /**
   * Positions the view inside the overlay by its margins; requestLayout() makes the new margins
   * take effect. Does nothing while no view is zoomed.
   */
  private void updateForViewMargins(float x, float y) {
    if(lpForFrameLayout != null && viewForZoom != null) {
      lpForFrameLayout.leftMargin = Math.round(x);
      lpForFrameLayout.topMargin = Math.round(y);
      viewForZoom.requestLayout();
    }
  }

  private double distance(double x1, double y1, double x2, double y2) {
    return Math.sqrt(Math.pow(y2 - y1, 2) + Math.pow(x2 - x1, 2));
  }

  /**
   * Depth-first search for a child whose screen bounds contain both pointers. Children tagged
   * un-zoomable are skipped along with their whole subtree. The first child containing both
   * fingers ends the search: if it is not tagged zoomable, the result of searching inside it is
   * returned, even null, and later siblings are not tried.
   */
  private View viewForZoom(MotionEvent ev, View view) {

    if(view instanceof ViewGroup) {

      ViewGroup vg = (ViewGroup) view;

      int childCount = vg.getChildCount();

      MotionEvent.PointerCoords pointerCoords = new MotionEvent.PointerCoords();
      MotionEvent.PointerCoords pointerCoords2 = new MotionEvent.PointerCoords();

      ev.getPointerCoords(POINTER_INDEX_A, pointerCoords);
      ev.getPointerCoords(POINTER_INDEX_B, pointerCoords2);

      for (int i = 0; i < childCount; i++) {

        View child = vg.getChildAt(i);

        if(child.getTag(R.id.tag_un_zoomable) != null) continue;

        child.getLocationOnScreen(locationOfChild);

        int l = locationOfChild[0];
        int t = locationOfChild[1];
        int r = l + child.getWidth();
        int b = t + child.getHeight();

        visibleRectOfChild.set(l, t, r, b);

        if(visibleRectOfChild.contains(Math.round(pointerCoords.x), Math.round(pointerCoords.y))
        && visibleRectOfChild.contains(Math.round(pointerCoords2.x), Math.round(pointerCoords2.y))) {

          if(child.getTag(R.id.tag_zoomable) != null) {
            return child;
          } else {
            return viewForZoom(ev, child);
          }

        }

      }
    }

    return null;
  }

  /**
   * The status-bar height is taken as the top of the window's visible display frame and cached. A
   * result of 0 counts as unmeasured, so it is read again next time.
   */
  private void checkIfStatusBarHeightNeeded() {
    if(statusBarHeight == 0) {
      View decorView = window.getDecorView();
      Rect rect = new Rect();
      decorView.getWindowVisibleDisplayFrame(rect);
      statusBarHeight = rect.top;
    }
  }

  /**
   * Marks a view as a zoom target for viewForZoom().
   */
  public static void viewForZoomable(View view) {
    view.setTag(R.id.tag_zoomable, sZoomTag);
  }

  /**
   * Excludes a view and everything inside it from the zoom search.
   */
  public static void viewForUnzoomable(View view) {
    view.setTag(R.id.tag_un_zoomable, sUnzoomTag);
  }

}
