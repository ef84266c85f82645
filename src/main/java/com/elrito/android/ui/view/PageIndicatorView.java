/*
 * Draws a row of circular page indicators and keeps their highlighting in step with a ViewPager. A
 * pager is attached either directly through setViewPager or, when the view is attached to a
 * window, by looking up the XML-supplied id in the hosting Activity. The view then listens to page
 * scrolls and to adapter data changes; data changes rebuild the indicator list through setCount.
 * Scroll offsets become a selected position, a selecting position and a 0..1 progress that drive a
 * ColorAnimation, whose listener stores two frame colors and redraws. Measuring shrinks the radius
 * until the row fits, drawing records each circle's center, and tapping a circle asks the pager to
 * scroll to that page.
 */
package com.elrito.android.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.elrito.android.ui.R;
import com.elrito.android.ui.animation.ColorAnimation;
import com.elrito.android.ui.extensions.NumberKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PageIndicatorView extends View implements ViewPager.OnPageChangeListener {

  /**
   * Fallbacks used when the XML attributes are absent, converted to pixels by NumberKt.toPixels.
   */
  public final int DEFAULT_RADIUS = (int) NumberKt.toPixels(8);
  public final int DEFAULT_PADDING = (int) NumberKt.toPixels(12);
  /**
   * ARGB values: the unselected default is white at half alpha, and the selected default is opaque
   * white.
   */
  public final int DEFAULT_UNSELECTED_COLOR = 0x80ffffff;
  public final int DEFAULT_SELECTED_COLOR = 0xffffffff;

  /**
   * selectedPosition is the page treated as settled, and selectingPosition is the page being
   * scrolled toward; both index into indicatorList.
   */
  public int selectedPosition = 0;
  public int selectingPosition = 0;
  public int unselectedColor;
  public int selectedColor;
  /**
   * originalRadiusPx is set only in the constructor; adjustedRadiusPx is reset to it on every
   * measure and may be shrunk to fit the width.
   */
  public int originalRadiusPx;
  public int adjustedRadiusPx;

  public int indicatorGapPx;
  public final Paint fillPaint = new Paint();
  public final Paint strokePaint = new Paint();
  public final Paint gradientPaint = new Paint();
  public final ArrayList<Indicator> indicatorList = new ArrayList<>();
  /**
   * Per-position color overrides keyed by indicator index; a gradient entry takes precedence over
   * a solid color when drawing.
   */
  public final HashMap<Integer, Integer> indicatorColorList = new HashMap<>();
  public final HashMap<Integer, int[]> indicatorGradientList = new HashMap<>();
  /**
   * Null means no looping; otherwise page positions are reduced modulo this value and the
   * indicator count is fixed to it.
   */
  public Integer loopCount;
  public Shader gradientShader;

  /**
   * Scratch value rewritten by drawCircle for each indicator before drawWithNoEffect or
   * drawWithColorAnimation reads it.
   */
  public int tempUnSelectedColor;
  public int viewPagerId;
  /**
   * The callback delivers the colors for the page being entered and the page being left; they are
   * stored for drawWithColorAnimation and a redraw is requested.
   */
  public ColorAnimation colorAnimation = new ColorAnimation(new ColorAnimation.Listener() {
    @Override
    public void onAnimationUpdated(int color, int colorReverse) {
      unVisitedFrameColor = color;
      unVisitedFrameColorReverse = colorReverse;
      invalidate();
    }
  });

  /**
   * Frame colors are seeded only once, at the first layout, so that later layouts do not overwrite
   * colors produced by the animation.
   */
  public boolean isFrameValuesSet;
  public int unVisitedFrameColor;
  public int unVisitedFrameColorReverse;

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // The pager lookup waits until attachment, because findViewPager searches the Activity's view
    // hierarchy by id.
    this.findViewPager();
  }

  @Override
  public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    this.setFrameValues();
  }

  public static final String TAG = "PageIndicatorView";
  public ViewPager viewPager;
  private ViewPager.OnAdapterChangeListener adapterChangeListener;
  private PagerAdapter registeredAdapter;
  private DataSetObserver dataSetObserver;

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Resetting the radius here means a shrink from an earlier, narrower pass does not persist
    // when more width becomes available.
    this.adjustedRadiusPx = this.originalRadiusPx;
    int measureWidth = this.getDesiredWidth();
    int measureMode = MeasureSpec.getMode(widthMeasureSpec);
    switch(measureMode) {
    case MeasureSpec.AT_MOST:
      measureWidth = Math.min(measureWidth, MeasureSpec.getSize(widthMeasureSpec));
      break;
    case MeasureSpec.EXACTLY:
      measureWidth = MeasureSpec.getSize(widthMeasureSpec);
      break;
    case MeasureSpec.UNSPECIFIED:
      break;
    }

    // The radius must be fitted before the height is computed, because getDesiredHeight depends on
    // adjustedRadiusPx.
    this.adjustRadiusIfNeeded(measureWidth);
    int measureHeight = this.getDesiredHeight();
    int measureModeHeight = MeasureSpec.getMode(heightMeasureSpec);
    switch (measureModeHeight) {
      case MeasureSpec.AT_MOST:
        measureHeight = Math.min(measureHeight, MeasureSpec.getSize(heightMeasureSpec));
        break;
      case MeasureSpec.EXACTLY:
        measureHeight = MeasureSpec.getSize(heightMeasureSpec);
        break;
      case MeasureSpec.UNSPECIFIED:
        break;
    }

    this.setMeasuredDimension(measureWidth, measureHeight);
  }

  public final void setViewPager(ViewPager pager) {
    // Detaching from any previous pager and adapter first stops an old pager from continuing to
    // drive this view.
    this.releaseViewPager();
    pager.addOnPageChangeListener(this);
    PagerAdapter adapter = pager.getAdapter();
    if(adapter != null) {
      this.registerPagerAdapter(adapter);
    }

    // Tracks adapter swaps: a new adapter re-registers the observer and resets the count, while
    // removing the adapter only drops the observer and leaves the indicator count as it was.
    this.adapterChangeListener = new ViewPager.OnAdapterChangeListener() {
      @Override
      public final void onAdapterChanged(ViewPager changedPager, PagerAdapter oldAdapter, PagerAdapter newAdapter) {
        if(newAdapter != null) {
          registerPagerAdapter(newAdapter);
        } else {
          unregisterPagerAdapter();
        }

      }
    };
    pager.addOnAdapterChangeListener(this.adapterChangeListener);
    this.viewPager = pager;
  }

  @Override
  public void onDraw(Canvas canvas) {
    this.drawIndicatorView(canvas);
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    // Highlighting is driven entirely from continuous scroll offsets; selection and scroll-state
    // callbacks do nothing.
    this.onPageScroll(position, positionOffset);
  }

  @Override
  public void onPageSelected(int position) {

  }

  public PageIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    Paint paint = this.fillPaint;
    paint.setStyle(Paint.Style.FILL);
    paint.setAntiAlias(true);
    paint = this.strokePaint;
    paint.setStyle(Paint.Style.STROKE);
    paint.setAntiAlias(true);

    paint = this.gradientPaint;
    paint.setStyle(Paint.Style.FILL);
    paint.setAntiAlias(true);

    // A viewPagerId of 0 means no pager id was given, in which case findViewPager returns
    // immediately.
    int[] attrResources = R.styleable.PageIndicatorView;
    TypedArray styles = context.obtainStyledAttributes(attrs, attrResources);
    this.viewPagerId = styles.getResourceId(R.styleable.PageIndicatorView_pageIndicatorView_viewPager, 0);
    this.unselectedColor = styles.getColor(R.styleable.PageIndicatorView_pageIndicatorView_unselectedColor, this.DEFAULT_UNSELECTED_COLOR);
    this.tempUnSelectedColor = this.unselectedColor;
    this.selectedColor = styles.getColor(R.styleable.PageIndicatorView_pageIndicatorView_selectedColor, this.DEFAULT_SELECTED_COLOR);
    this.originalRadiusPx = styles.getDimensionPixelSize(R.styleable.PageIndicatorView_pageIndicatorView_radius, this.DEFAULT_RADIUS);
    this.indicatorGapPx = styles.getDimensionPixelSize(R.styleable.PageIndicatorView_pageIndicatorView_indicatorGap, this.DEFAULT_PADDING);
    this.adjustedRadiusPx = this.originalRadiusPx;
    // A loop count of 0 means "no looping"
    Number loopCountValue = styles.getInteger(R.styleable.PageIndicatorView_pageIndicatorView_loopCount, 0);
    // A value of 0 becomes null, so loopCount is left null.
    Number loopCount = loopCountValue.intValue() == 0 ? null : loopCountValue;
    if(loopCount != null) {
      this.loopCount = loopCount.intValue();
    }

    styles.recycle();

  }

  /**
   * When bit 4 of mask is set, defStyleAttr is replaced by 0; the two-argument constructor always
   * sets that bit.
   */
  public PageIndicatorView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
    this(context, attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
  }

  public PageIndicatorView(Context context, AttributeSet attrs) {
    this(context, attrs, 0, 4, null);
  }

  /**
   * Recurses, multiplying the radius by 0.95 with truncation, until the desired width fits, the
   * width is below 1, or the radius reaches 0. Example: radius 8, 3 indicators, gap 12, no
   * padding, width 60: desired 72, so the radius becomes 7; desired 66, so it becomes 6; desired
   * 60 is not at most 59, so recursion stops.
   */
  private final void adjustRadiusIfNeeded(int measureWidth) {
    int maxWidth = this.getDesiredWidth() - 1;
    // Shrink the radius by 5% until the indicators fit into the measured width
    if(this.adjustedRadiusPx > 0 && 1 <= measureWidth && maxWidth >= measureWidth) {
      new StringBuilder("Radius:").append(this.adjustedRadiusPx).append(" too big, reducing by 5%").toString();
      this.adjustedRadiusPx = (int)((float)this.adjustedRadiusPx * 0.95F);
      this.adjustRadiusIfNeeded(measureWidth);
    }

  }

  /**
   * The pager is resolved only when the context is an Activity; otherwise it is attached only
   * through setViewPager.
   */
  private final void findViewPager() {
    if(this.viewPagerId == 0) {
      return;
    }

    if(this.getContext() instanceof Activity) {
      Context context = this.getContext();
      Activity activity;
      if(context instanceof Activity) {
        activity = (Activity)context;
      } else {
        activity = null;
      }

      View found;
      if(activity != null) {
        found = activity.findViewById(this.viewPagerId);
      } else {
        found = null;
      }

      ViewPager pager;
      if(found instanceof ViewPager) {
        pager = (ViewPager)found;
      } else {
        pager = null;
      }

      if(pager != null) {
        this.setViewPager(pager);
      }
    }
  }

  /**
   * Height is two diameters plus vertical padding; for example, radius 8 gives 32 plus padding.
   */
  private final int getDesiredHeight() {
    int diameter = this.adjustedRadiusPx * 2;
    int height = diameter * 2;
    int withTop = this.getPaddingTop() + height;
    int paddingBottom = this.getPaddingBottom();
    return withTop + paddingBottom;
  }

  /**
   * Width is the indicator row from getRequiredWidth plus horizontal padding.
   */
  private final int getDesiredWidth() {
    int withLeft = this.getPaddingLeft() + this.getRequiredWidth();
    int paddingRight = this.getPaddingRight();
    return withLeft + paddingRight;
  }

  /**
   * Turns a pager scroll callback into a target page and a 0..1 progress. Example with selected 1
   * and callback (1, 0.4): the target is 2 with progress 0.4. Example with selected 2 and callback
   * (1, 0.3): the target is 1 with progress 0.7.
   */
  private final Pair<Integer, Float> getProgress(int position, float positionOffset) {
    boolean scrollToRight = position > this.selectedPosition;
    boolean scrollFromCenterToAside = position + 1 < this.selectedPosition;
    // Moving right past the selection, or landing more than one page to its left, resets the
    // selection to the callback's position.
    boolean needsUpdate = scrollToRight || scrollFromCenterToAside;
    if(needsUpdate) {
      this.selectedPosition = position;
    }

    int selectingPosition;
    float selectingProgress;
    if(this.selectedPosition == position && positionOffset != 0.0F) {
      selectingPosition = position + 1;
      selectingProgress = positionOffset;
    } else {
      selectingPosition = position;
      selectingProgress = 1 - positionOffset;
    }

    Number loop = this.loopCount;
    if(loop != null) {
      // This second modulo is needed because position + 1 can equal loopCount; for example, with
      // loop 3, position 2 wraps to 0.
      selectingPosition %= loop.intValue();
    }

    // Clamped to 0..1 before returning.
    if(selectingProgress > 1) {
      selectingProgress = 1.0F;
    } else if(selectingProgress < 0) {
      selectingProgress = 0.0F;
    }

    return new Pair<>(selectingPosition, selectingProgress);
  }

  /**
   * The width is n diameters plus n−1 gaps; with an empty list it evaluates to the negative of one
   * gap.
   */
  private final int getRequiredWidth() {
    int indicatorWidths = this.adjustedRadiusPx * 2 * this.indicatorList.size();
    int gapsWidth = (this.indicatorList.size() - 1) * this.indicatorGapPx;
    return indicatorWidths + gapsWidth;
  }

  private final void onPageScroll(int position, float positionOffset) {
    Number loop = this.loopCount;
    // Positions are folded into the loop range first, so that indicators repeat for pages beyond
    // loopCount.
    position = loop != null?position % loop.intValue():position;
    Pair<Integer, Float> scrollPosition = this.getProgress(position, positionOffset);
    Integer selectingPosition = scrollPosition.first;
    Float selectingProgress = scrollPosition.second;
    // A progress of exactly 1 means the pager has reached the target, so the target becomes the
    // selected page.
    if(selectingProgress != null && selectingProgress.floatValue() == 1.0F) {
      this.selectedPosition = selectingPosition;
    }

    this.setProgress(selectingPosition, selectingProgress);
  }

  /**
   * Measures the Euclidean distance from the touch to a circle centered at the view's mid-height;
   * points exactly on the edge count as hits.
   */
  private final boolean isTouchingIndicator(float touchedPositionX, float x, float y) {
    double dxSquared = Math.pow((double)(touchedPositionX - x), 2.0D);
    double dySquared = Math.pow((double)((float)(this.getHeight() / 2) - y), 2.0D);
    double distance = Math.sqrt(dxSquared + dySquared);
    return distance <= (double)((float)this.adjustedRadiusPx);
  }

  /**
   * Recomputes every center on each draw and stores it in its Indicator, so touch hit-testing uses
   * the most recently drawn layout.
   */
  private final void drawIndicatorView(Canvas canvas) {
    int centerY = this.getHeight() / 2;
    int position = 0;
    Iterator<Indicator> iterator = this.indicatorList.iterator();

    while(iterator.hasNext()) {
      Indicator indicator = iterator.next();
      int xCoordinate = this.getXCoordinate(position);
      indicator.setCenterX$com_elrito_android_ui_core_release(xCoordinate);
      this.drawCircle(canvas, position, xCoordinate, centerY);
      position++;
    }

  }

  public final void setCount(int count) {
    // With looping enabled, the indicator count is always loopCount, whatever the adapter reports.
    int runningCount = this.loopCount != null?this.loopCount.intValue():count;
    // The list is rebuilt only when its size differs, followed by a layout request, because the
    // measured width depends on the count.
    if(this.indicatorList.size() != runningCount) {
      this.indicatorList.clear();

      for(int i = 0; i < runningCount; ++i) {
        this.indicatorList.add(i, new Indicator());
      }

      this.requestLayout();
    }
  }

  /**
   * Starts at the offset that centers the row, clamped to 0 when the row is wider than the view,
   * then steps one radius to each center and one radius plus a gap past it. Example: width 100,
   * radius 8, gap 12, 3 indicators: the row is 72 wide, so the start is 14, and position 1
   * resolves to 50.
   */
  private final int getXCoordinate(int position) {
    int actualIndicatorWidth = this.calculateActualViewWidth();
    int xCoordinate = (this.getWidth() - actualIndicatorWidth) / 2;
    if(xCoordinate < 0) {
      xCoordinate = 0;
    }

    for(int i = 0, size = this.indicatorList.size(); i < size; ++i) {
      int radius = this.adjustedRadiusPx;
      xCoordinate += radius;
      if(position == i) {
        return xCoordinate;
      }

      xCoordinate += radius;
      xCoordinate += this.indicatorGapPx;
    }

    return xCoordinate;
  }

  private final void setProgress(int position, float progress) {
    // The position is clamped into the indicator range and the progress into 0..1 before both are
    // handed to the color animation.
    if(position < 0) {
      position = 0;
    } else if(position > this.indicatorList.size() - 1) {
      position = this.indicatorList.size() - 1;
    }

    if(progress < 0) {
      progress = 0.0F;
    } else if(progress > 1) {
      progress = 1.0F;
    }

    this.selectingPosition = position;
    ColorAnimation animation = this.colorAnimation;
    // Animates between unselectedColor and selectedColor; the resulting frame colors arrive
    // through the listener set up with colorAnimation.
    animation.with(this.unselectedColor, this.selectedColor);
    animation.progress$com_elrito_android_ui_core_release(progress);
  }

  private final void drawGradientCircle(Canvas canvas, int position, int x, int y) {
    Paint paint = this.gradientPaint;
    float radius = (float)this.adjustedRadiusPx;
    int[] colors = this.indicatorGradientList.get(position);
    if(colors != null) {
      float centerX = (float)x;
      float centerY = (float)y;
      // The gradient runs diagonally from the top-left to the bottom-right corner of the circle's
      // bounding box, and CLAMP extends the end colors beyond it.
      Shader shader = new LinearGradient(centerX - radius, centerY - radius, centerX + radius, centerY + radius, colors, (float[])null, Shader.TileMode.CLAMP);
      paint.setShader(shader);
    }

    canvas.drawCircle((float)x, (float)y, radius, paint);
  }

  /**
   * Gives the same row width as getRequiredWidth for a non-empty list, but returns 0 for an empty
   * one.
   */
  private final int calculateActualViewWidth() {
    int indicatorWidth = this.adjustedRadiusPx * 2;
    int actualIndicatorsWidth = 0;

    for(int i = 0, size = this.indicatorList.size(); i < size; ++i) {
      actualIndicatorsWidth += indicatorWidth;
      if(i < this.indicatorList.size() - 1) {
        actualIndicatorsWidth += this.indicatorGapPx;
      }
    }

    return actualIndicatorsWidth;
  }

  private final void drawCircle(Canvas canvas, int position, int xCoordinate, int yCoordinate) {
    // Gradient overrides are drawn first. Otherwise the fill color is the position's override or
    // the default, and only the selected or selecting indicator whose color equals unselectedColor
    // is animated.
    if(this.indicatorGradientList.get(position) != null) {
      this.drawGradientCircle(canvas, position, xCoordinate, yCoordinate);
    } else {
      Integer iColor = this.indicatorColorList.get(position);
      this.tempUnSelectedColor = iColor != null?iColor.intValue():this.unselectedColor;
      boolean isSelectedOrSelecting = position == this.selectingPosition || position == this.selectedPosition;
      if(isSelectedOrSelecting && this.selectingPosition != -1 && this.tempUnSelectedColor == this.unselectedColor) {
        this.drawWithColorAnimation(canvas, position, xCoordinate, yCoordinate);
      } else {
        this.drawWithNoEffect(canvas, position, xCoordinate, yCoordinate);
      }
    }

  }

  private final void setFrameValues() {
    // The flag makes this a one-time seed, applied at the first onLayout.
    if(this.isFrameValuesSet) {
      return;
    }

    this.unVisitedFrameColor = this.selectedColor;
    this.unVisitedFrameColorReverse = this.unselectedColor;
    this.isFrameValuesSet = true;
  }

  public final void setIndicatorColor(int position, int color) {
    // The new color takes effect the next time the view draws.
    this.indicatorColorList.put(position, color);
  }

  /**
   * colorRes must name an integer-array resource; null is ignored, and any existing gradient at
   * that position is replaced.
   */
  public final void setIndicatorColorGradient(int position, Integer colorRes) {
    if(colorRes != null) {
      HashMap<Integer, int[]> gradients = this.indicatorGradientList;
      Context context = this.getContext();
      int[] colors = context.getResources().getIntArray(colorRes.intValue());
      gradients.put(position, colors);
    }
  }

  private final void drawWithNoEffect(Canvas canvas, int position, int x, int y) {
    float radiusPx = (float)this.adjustedRadiusPx;
    Paint paint = this.fillPaint;
    int color = this.tempUnSelectedColor;
    int fillColor;
    // Only a default-colored indicator at the selected position switches to selectedColor;
    // overridden colors are drawn as they are.
    if(position == this.selectedPosition && color == this.unselectedColor) {
      fillColor = this.selectedColor;
    } else {
      fillColor = color;
    }

    paint.setColor(fillColor);
    canvas.drawCircle((float)x, (float)y, radiusPx, paint);
  }

  private final void drawWithColorAnimation(Canvas canvas, int position, int x, int y) {
     int color = this.tempUnSelectedColor;
     int radiusPx = this.adjustedRadiusPx;
     // The selecting page is checked first, so when one index is both selecting and selected it
     // gets the forward color.
     if (position == this.selectingPosition) {
       color = this.unVisitedFrameColor;
     } else if (position == this.selectedPosition) {
       color = this.unVisitedFrameColorReverse;
     }

     this.fillPaint.setColor(color);
     canvas.drawCircle((float) x, (float) y, (float)radiusPx, this.fillPaint);
   }

  /**
   * Removes both listeners from the current pager, drops the adapter observer, and clears the
   * references.
   */
  private final void releaseViewPager() {
    ViewPager pager = this.viewPager;
    if(pager != null) {
      pager.removeOnPageChangeListener(this);
      if(this.adapterChangeListener != null) {
        pager.removeOnAdapterChangeListener(this.adapterChangeListener);
      }
    }

    this.unregisterPagerAdapter();
    this.adapterChangeListener = null;
    this.viewPager = null;
  }

  private void unregisterPagerAdapter() {
    // Safe to call repeatedly, since it only unregisters when both the adapter and the observer
    // are present.
    if(this.registeredAdapter != null && this.dataSetObserver != null) {
      this.registeredAdapter.unregisterDataSetObserver(this.dataSetObserver);
    }

    this.registeredAdapter = null;
    this.dataSetObserver = null;
  }

   private final void registerPagerAdapter(final PagerAdapter adapter) {
    // Only one adapter is observed at a time; setCount runs immediately so the indicators match
    // the adapter without waiting for a change.
    this.unregisterPagerAdapter();
    this.dataSetObserver = new DataSetObserver() {
      @Override
      public void onChanged() {
        setCount(adapter.getCount());
      }
    };
    adapter.registerDataSetObserver(this.dataSetObserver);
    this.registeredAdapter = adapter;
    this.setCount(adapter.getCount());
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Only ACTION_DOWN triggers a jump to a page; returning true claims every event so that the
    // rest of the gesture is delivered here.
    switch(event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        float x = event.getX();
        float y = event.getY();
        this.scrollToPageIfTouched(x, y);
        this.invalidate();
        break;
    }

    return true;
  }

  private final void scrollToPageIfTouched(float x, float y) {
    Iterator<Indicator> iterator = this.indicatorList.iterator();

    Indicator touched = null;
    // The first indicator whose circle contains the touch wins, and its list index is used as the
    // page to scroll to.
    while(iterator.hasNext()) {
      Indicator indicator = iterator.next();
      if(this.isTouchingIndicator(indicator.getCenterX$com_elrito_android_ui_core_release(), x, y)) {
        touched = indicator;
        break;
      }
    }

    if(touched != null) {
      ViewPager viewPager = this.viewPager;
      if(viewPager != null) {
        viewPager.setCurrentItem(this.indicatorList.indexOf(touched), true);
      }
    }
  }

  public static final class Companion {

    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }

  /**
   * Holds the center x from the last draw; it stays 0 until the view has drawn.
   */
  public final class Indicator {
    public int centerX;

    public final int getCenterX$com_elrito_android_ui_core_release() {
      return this.centerX;
    }

    public final void setCenterX$com_elrito_android_ui_core_release(int centerX) {
      this.centerX = centerX;
    }
  }
  public static final PageIndicatorView.Companion Companion = new PageIndicatorView.Companion((DefaultConstructorMarker) null);

}
