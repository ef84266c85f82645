/*
 * Draws a row of circular dots for a ViewPager, and a tap on a dot moves the pager to that item.
 * setViewPager binds the view, either when called directly or through findViewPager on attach
 * using the pager id from XML. Binding listens for page scrolls and observes the adapter, so
 * setCount rebuilds the dot list and requests layout whenever the count changes. Measuring sizes
 * the row from dot count, radius and gap, shrinking the radius until it fits. Each scroll yields a
 * target dot and a 0–1 progress that drive ColorAnimation and ScaleAnimation, whose listeners
 * write the frame colors and radii that drawing reads. Drawing also records each dot's centre x
 * for touch hit testing.
 */
package com.elrito.android.ui.view.viewpager;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Px;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.elrito.android.ui.R;
import com.elrito.android.ui.animation.ColorAnimation;
import com.elrito.android.ui.animation.ScaleAnimation;
import com.elrito.android.ui.extensions.NumberKt;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * The [View] to use to navigate a [ViewPager].
 *
 * To configure this [ViewPager], set the [pageIndicatorView_viewPager] attribute.
 *
 * If you provide a loopCount, the [selectedPosition] will always be [0, loopCount[.
 * With loopCount = 4 and a pager which has 8 items, the [selectedPosition] for items 1 to 8
 * will be 0, 1, 2, 3, 0, 1, 2 then 3
 */
@SuppressWarnings("WeakerAccess")
public final class PageIndicatorView extends View implements ViewPager.OnPageChangeListener {

    private static final String TAG = "PageIndicatorView";

    public static final Companion Companion = new Companion(null);

    /**
     * Fallback radius and gap in pixels, used when the XML attributes are absent.
     */
    private static final int DEFAULT_RADIUS = (int) NumberKt.toPixels(8);
    private static final int DEFAULT_PADDING = (int) NumberKt.toPixels(12);

    private static final int DEFAULT_SELECTED_COLOR = Color.WHITE;
    /**
     * ARGB white with alpha 0x80, so unselected dots are semi-transparent by default.
     */
    private static final int DEFAULT_UNSELECTED_COLOR = 0x80ffffff;

    private final Paint fillPaint = new Paint();
    private final Paint strokePaint = new Paint();
    private final Paint gradientPaint = new Paint();
    /**
     * Scratch color that drawCircle sets for each dot before calling a draw helper; the helpers
     * read it instead of taking a color argument.
     */
    private int tempUnSelectedColor;
    /**
     * Radius multiplier applied to every dot in drawWithNoEffect and passed to ScaleAnimation. It
     * is read from XML only when scale mode is on, and is then clamped to [0.1, 1].
     */
    private float scaleFactor = 1f;
    /**
     * One entry per dot; its size is the dot count used for measuring, drawing and hit testing.
     */
    private final ArrayList<Indicator> indicatorList = new ArrayList<>();
    /**
     * Per-position color overrides. A dot whose override differs from unselectedColor is never
     * drawn with the color animation.
     */
    private final HashMap<Integer, Integer> indicatorColorList = new HashMap<>();
    /**
     * Per-position gradient color arrays; a gradient here takes precedence over any color
     * override.
     */
    private final HashMap<Integer, int[]> indicatorGradientList = new HashMap<>();

    /**
     * Null means no looping; otherwise it fixes the dot count, and pager positions are reduced
     * modulo it.
     */
    @Nullable
    private Integer loopCount;
    /**
     * Pager view id from XML; 0 means none, and findViewPager then does nothing.
     */
    private int viewPagerId;

    /**
     * Settled selection. It is set when scroll progress reaches exactly 1, or by getProgress when
     * the pager has moved past it.
     */
    private int selectedPosition;
    /**
     * Dot the current scroll is moving toward, clamped by setProgress to the list range; it is -1
     * only when the list is empty.
     */
    private int selectingPosition;

    @ColorInt
    private int unselectedColor;
    @ColorInt
    private int selectedColor;
    private boolean scaleModeEnabled;

    @Px
    private int originalRadiusPx;

    @Px
    private int adjustedRadiusPx;


    @Px
    private int indicatorGapPx;

    /**
     * Makes setFrameValues seed the frame values only on the first layout, so later layouts do not
     * overwrite animated values.
     */
    private boolean isFrameValuesSet;
    private ColorAnimation colorAnimation;
    private ScaleAnimation scaleAnimation;

    /**
     * Written by the animation listeners: the plain pair is used for the selecting dot and the
     * Reverse pair for the selected dot in drawWithColorAnimation.
     */
    private int frameRadiusPx;
    private int unVisitedFrameColor;
    private int frameRadiusReversePx;
    private int unVisitedFrameColorReverse;

    @Nullable
    private ViewPager viewPager;

    @Nullable
    private PagerAdapter registeredAdapter;

    /**
     * Reads registeredAdapter at call time and re-syncs the dot count whenever that adapter
     * reports a data change.
     */
    private final DataSetObserver adapterObserver = new DataSetObserver() {
        public void onChanged() {
            PagerAdapter adapter = registeredAdapter;
            if (adapter != null) {
                PageIndicatorView.this.setCount(adapter.getCount());
            }
        }
    };

    /**
     * Moves the observer to the pager's new adapter; a null new adapter is ignored, which leaves
     * any previous registration in place.
     */
    private final ViewPager.OnAdapterChangeListener adapterChangeListener = (pager, oldAdapter, newAdapter) -> {
        if (newAdapter != null) {
            registerPagerAdapter(newAdapter);
        }
    };

    public PageIndicatorView(@NotNull Context context, @Nullable AttributeSet attrs) {
        // Goes through the mask constructor with bit 4 set, which makes defStyleAttr 0.
        this(context, attrs, 0, 4, null);
    }

    public PageIndicatorView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Only this listener invalidates; the scale listener below just stores radii, which show
        // up on the next draw.
        this.colorAnimation = new ColorAnimation(new ColorAnimation.Listener() {
            @Override
            public void onAnimationUpdated(int color, int reverseColor) {
                unVisitedFrameColor = color;
                unVisitedFrameColorReverse = reverseColor;
                PageIndicatorView.this.invalidate();
            }
        });

        this.scaleAnimation = new ScaleAnimation(new ScaleAnimation.ScaleUpdateListener() {
            @Override
            public void onScaleAnimationUpdated(int radius, int reverseRadius) {
                frameRadiusPx = radius;
                frameRadiusReversePx = reverseRadius;
            }
        });


        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setAntiAlias(true);

        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setAntiAlias(true);

        this.gradientPaint.setStyle(Paint.Style.FILL);
        this.gradientPaint.setAntiAlias(true);

        // Attributes missing from XML fall back to the defaults; the array is recycled once every
        // value has been read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PageIndicatorView);
        viewPagerId = typedArray.getResourceId(R.styleable.PageIndicatorView_pageIndicatorView_viewPager, 0);


        unselectedColor = typedArray.getColor(R.styleable.PageIndicatorView_pageIndicatorView_unselectedColor, DEFAULT_UNSELECTED_COLOR);
        this.tempUnSelectedColor = unselectedColor;
        selectedColor = typedArray.getColor(R.styleable.PageIndicatorView_pageIndicatorView_selectedColor, DEFAULT_SELECTED_COLOR);
        this.originalRadiusPx = typedArray.getDimensionPixelSize(R.styleable.PageIndicatorView_pageIndicatorView_radius, DEFAULT_RADIUS);
        this.indicatorGapPx = typedArray.getDimensionPixelSize(R.styleable.PageIndicatorView_pageIndicatorView_indicatorGap, DEFAULT_PADDING);
        this.adjustedRadiusPx = originalRadiusPx;
        // Any nonzero loop count becomes the fixed dot count used by setCount.
        Integer loopCount = (Integer) typedArray.getInteger(R.styleable.PageIndicatorView_pageIndicatorView_loopCount, 0);
        // A loop count of 0 means no looping
        if (loopCount.intValue() == 0) {
            loopCount = null;
        }
        if (loopCount != null) {
            this.loopCount = loopCount.intValue();
        }
        // Scale mode defaults to the field's initial value, false.
        this.scaleModeEnabled = typedArray.getBoolean(R.styleable.PageIndicatorView_pageIndicatorView_scaleAnimationEnabled, scaleModeEnabled);
        if (scaleModeEnabled) {
            this.scaleFactor = typedArray.getFloat(R.styleable.PageIndicatorView_pageIndicatorView_scaleFactor, scaleFactor);
            // For example, 1.5 becomes 1.0 and 0.05 becomes 0.1.
            this.scaleFactor = scaleFactor < 0.1F ? 0.1F : scaleFactor > 1.0F ? 1.0F : scaleFactor;
        }
        typedArray.recycle();
    }

    public PageIndicatorView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker){

        // Bit 4 of the mask selects defStyleAttr 0; otherwise the given value is used.
        this(context, attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Binds this [PageIndicatorView] with its [ViewPager].
     * If you provide [PageIndicatorView] by layout, it will try to find the [ViewPager]
     * in its [Activity] and try to bind. (This performs only if it implements with [Activity]
     * and you set [pageIndicatorView_viewPager] property.)
     */
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Binding waits until the view is attached, so the Activity's view hierarchy can be
        // searched for the pager.
        this.findViewPager();
    }

    public void onDraw(@NotNull Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        this.drawIndicatorView(canvas);
    }

    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs after measuring, so the frame radii are seeded from the possibly shrunk
        // adjustedRadiusPx.
        this.setFrameValues();
    }

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each measure pass starts again from the XML radius before any shrinking.
        this.adjustedRadiusPx = this.originalRadiusPx;
        int desiredWidth = this.getDesiredWidth();
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        switch(widthMode) {
            // This value is MeasureSpec.AT_MOST, so the width is the smaller of the desired and
            // the offered size; UNSPECIFIED keeps the desired width.
            case -2147483648:
                desiredWidth = Math.min(desiredWidth, MeasureSpec.getSize(widthMeasureSpec));
                break;
            // This value is MeasureSpec.EXACTLY, so the offered size is used as is.
            case 1073741824:
                desiredWidth = MeasureSpec.getSize(widthMeasureSpec);
        }

        // The radius is shrunk against the chosen width before the height is computed, because the
        // height depends on the radius.
        this.adjustRadiusIfNeeded(desiredWidth);
        int desiredHeight = this.getDesiredHeight();
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        switch(heightMode) {
            case -2147483648:
                desiredHeight = Math.min(desiredHeight, MeasureSpec.getSize(heightMeasureSpec));
                break;
            case 1073741824:
                desiredHeight = MeasureSpec.getSize(heightMeasureSpec);
        }

        this.setMeasuredDimension(desiredWidth, desiredHeight);
    }

    public void onPageScrollStateChanged(int state) {
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Only scroll callbacks drive the indicator; page selection and scroll state callbacks are
        // ignored.
        this.onPageScroll(position, positionOffset);
    }

    public void onPageSelected(int position) {
    }

    public boolean onTouchEvent(@NotNull MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        switch(event.getAction()) {
            // Case 0 is ACTION_DOWN, which jumps to a touched dot. Returning true for every event
            // keeps the rest of the gesture coming to this view.
            case 0:
                this.scrollToPageIfTouched(event.getX(), event.getY());
                this.invalidate();
                return true;
            default:
                return true;
        }
    }

    private final void onPageScroll(int position, float positionOffset) {
        Number loopCount = this.loopCount;
        if (loopCount != null) {
            // Maps the pager position onto the looped dots, so with loopCount 4, position 6
            // becomes dot 2.
            position = position % loopCount.intValue();
        }

        Pair<Integer, Float> progressPair = this.getProgress(position, positionOffset);
        int selectingPosition = progressPair.first;
        float selectingProgress = progressPair.second;
        // Exact comparison, so only a progress of exactly 1.0 settles the selection.
        if (Intrinsics.areEqual((Object)selectingProgress, (Object)1.0F)) {
            this.selectedPosition = selectingPosition;
        }

        // Runs even mid-scroll, so the animations track every offset.
        this.setProgress(selectingPosition, selectingProgress);
    }

    private final void setFrameValues() {
        if (!this.isFrameValuesSet) {
            this.unVisitedFrameColor = this.selectedColor;
            this.unVisitedFrameColorReverse = this.unselectedColor;
            this.frameRadiusReversePx = this.frameRadiusPx = this.adjustedRadiusPx;
            this.isFrameValuesSet = true;
        }
    }

    /**
     * Works out which dot the scroll is heading to and how far along it is. It also updates
     * selectedPosition when the pager position is past it or more than one dot behind it. With
     * selectedPosition 2, position 2 at offset 0.3 gives dot 3 at progress 0.3. Scrolling back,
     * position 1 at offset 0.7 gives dot 1 at progress 1 − 0.7 = 0.3. An offset of 0 gives the
     * position itself at progress 1.
     */
    private final Pair<Integer, Float> getProgress(int position, float positionOffset) {
        int selectingPosition = this.selectedPosition;
        boolean scrollingRight = position > selectingPosition;
        boolean scrollingLeft = position + 1 < selectingPosition;
        if (scrollingRight || scrollingLeft) {
            this.selectedPosition = position;
        }

        int newSelectingPosition;
        float newSelectingProgress;
        if (this.selectedPosition == position && positionOffset != 0.0F) {
            newSelectingPosition = position + 1;
            newSelectingProgress = positionOffset;
        } else {
            newSelectingPosition = position;
            newSelectingProgress = 1.0F - positionOffset;
        }

        Number loopCount = this.loopCount;
        if (loopCount != null) {
            // Wraps the next dot, so with loopCount 4, dot 3 + 1 becomes dot 0.
            newSelectingPosition = newSelectingPosition % loopCount.intValue();
        }

        // Keeps progress in [0, 1].
        float progress = newSelectingProgress > 1.0F ? 1.0F : (newSelectingProgress < 0.0F ? 0.0F : newSelectingProgress);
        return new Pair<>(newSelectingPosition, progress);
    }

    private final void setProgress(int position, float progress) {
        // With an empty list the upper bound is -1, so any position becomes -1, and drawCircle
        // then skips the color animation.
        position = position < 0 ? 0 : (position > this.indicatorList.size() - 1 ? this.indicatorList.size() - 1 : position);
        progress = progress < 0.0F ? 0.0F : (progress > 1.0F ? 1.0F : progress);
        this.selectingPosition = position;
        // Both animations are re-seeded on every call with the current colors, radius and scale
        // factor, then set to the progress; their listeners write the frame values.
        this.colorAnimation.with(this.unselectedColor, this.selectedColor);
        this.colorAnimation.progress$core_release(progress);
        this.scaleAnimation.with(this.adjustedRadiusPx, (float)this.scaleFactor);
        this.scaleAnimation.progress(progress);
    }

    /**
     * Only an Activity context is searched, and the found view must be a ViewPager; otherwise
     * nothing is bound.
     */
    private final void findViewPager() {
        if (this.viewPagerId != 0) {
            if (this.getContext() instanceof Activity) {
                Context context = this.getContext();
                Activity activity;
                if (context instanceof Activity) {
                    activity = (Activity) context;
                } else {
                    activity = null;
                }
                View foundView;
                if (activity != null) {
                    foundView = activity.findViewById(this.viewPagerId);
                } else {
                    foundView = null;
                }
                ViewPager viewPager;
                if (foundView instanceof ViewPager) {
                    viewPager = (ViewPager) foundView;
                } else {
                    viewPager = null;
                }
                if (viewPager != null) {
                    this.setViewPager(viewPager);
                }

            }
        }
    }

    private final int getDesiredWidth() {
        return this.getPaddingLeft() + this.getRequiredWidth() + this.getPaddingRight();
    }

    private final int getRequiredWidth() {
        // Dot diameters plus the gaps between them; for example, 3 dots with radius 8 and gap 12
        // give 3 × 16 + 2 × 12 = 72.
        return this.indicatorList.size() * (this.adjustedRadiusPx * 2) + (this.indicatorList.size() - 1) * this.indicatorGapPx;
    }

    private final int getDesiredHeight() {
        // Height is padding plus twice the diameter; radius 8 gives 32 px plus padding.
        return this.getPaddingTop() + this.adjustedRadiusPx * 2 * 2 + this.getPaddingBottom();
    }
    /**
     * Shrinks the radius by 5% per recursion until the padded width fits or the radius reaches 0;
     * truncation gives 8 → 7 → 6. Does nothing when the available width is 0.
     */
    private final void adjustRadiusIfNeeded(int desiredWidth) {
        int measuredWidth = this.getDesiredWidth();
        // The measured width is recomputed from the current radius on every recursion, while
        // desiredWidth stays the width chosen by onMeasure. A radius of 1 truncates to 0, which
        // ends the recursion.
        boolean over100Percent = 1 <= desiredWidth && desiredWidth < measuredWidth && adjustedRadiusPx > 0;
        if (over100Percent) {
            Log.v(TAG, "Radius:"+adjustedRadiusPx+ " too big, reducing by 5%");
            adjustedRadiusPx = (int) (adjustedRadiusPx * 0.95f);
            adjustRadiusIfNeeded(desiredWidth);
        }
    }

    /**
     * Hit-tests against the centre x values stored by the last draw. The first dot hit wins, and
     * its list index is used directly as the pager item.
     */
    private final void scrollToPageIfTouched(float x, float y) {
        Object selectedIndicator = null;

        for (Object element : indicatorList) {
            if (isTouchingIndicator(((Indicator) element).getCenterX$core_release(), x, y)) {
                selectedIndicator = element;
                break;
            }
        }

        Indicator indicator = (Indicator)selectedIndicator;
        if (indicator != null) {
            ViewPager pager = this.viewPager;
            if (pager != null) {
                pager.setCurrentItem(this.indicatorList.indexOf(indicator), true);
            }
        }

    }

    private final boolean isTouchingIndicator(float previousX, float currentX, float currentY) {
        // The dot's centre y is taken as half the view height, as in drawing; the touch hits when
        // its distance from the centre is within adjustedRadiusPx.
        double distance = Math.sqrt(Math.pow((double)(previousX - currentX), (double)2.0F) + Math.pow((double)(getHeight() / 2 - currentY), (double)2.0F));
        return distance <= (double)this.adjustedRadiusPx;
    }

    private final void drawIndicatorView(Canvas canvas) {
        // Each dot's centre x is recomputed on every draw and stored on its Indicator for touch
        // handling.
        int yCoordinate = getHeight() / 2;
        int index = 0;

        for (Iterator<Indicator> iterator = this.indicatorList.iterator(); iterator.hasNext(); ++index) {
            Object item = iterator.next();
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            Indicator indicator = (Indicator)item;
            int xCoordinate = this.getXCoordinate(index);
            indicator.setCenterX$core_release(xCoordinate);
            this.drawCircle(canvas, index, xCoordinate, yCoordinate);
        }
    }


    private final void drawCircle(Canvas canvas, int position, int x, int y) {

        // A gradient overrides both the color override and the animation for this dot.
        if (indicatorGradientList.get(position) != null) {
            drawGradientCircle(canvas, position, x, y);
            return;
        }

        int currentColor = indicatorColorList.get(position) != null ? (int) indicatorColorList.get(position) : unselectedColor;
        tempUnSelectedColor = currentColor;
        // The color animation is used only for the selecting or selected dot, only while a
        // selecting dot exists, and only if its color is the default unselected color.
        boolean isSelectedPosition = position == selectingPosition || position == selectedPosition;
        boolean isAnimating = selectingPosition != -1 && currentColor == unselectedColor;

        if (isSelectedPosition && isAnimating) {
            drawWithColorAnimation(canvas, position, x, y);
        } else {
            drawWithNoEffect(canvas, position, x, y);
        }
    }

    private final void drawGradientCircle(Canvas canvas, int position, int x, int y) {
        Paint gradientFillPaint = gradientPaint;
        float radius = adjustedRadiusPx;
        int[] gradientColors = (int[]) indicatorGradientList.get(position);

        if (gradientColors != null) {
            // The gradient runs diagonally across the dot's bounding square, from top-left to
            // bottom-right.
            gradientFillPaint.setShader(new LinearGradient(
                    x - radius,
                    y - radius,
                    x + radius,
                    y + radius,
                    gradientColors,
                    null,
                    Shader.TileMode.CLAMP
            ));
        }
        canvas.drawCircle((float) x, (float) y, radius, gradientFillPaint);
    }

    private final void drawWithNoEffect(Canvas canvas, int position, int x, int y) {
        float radius = adjustedRadiusPx;
        Paint paint = fillPaint;
        int color = tempUnSelectedColor;
        radius = radius * scaleFactor;
        // The selected dot without an override takes selectedColor. Every dot drawn here has its
        // radius scaled by scaleFactor, so in scale mode resting dots are smaller.
        int finalColor = (position == selectedPosition && color == unselectedColor) ?
                selectedColor : color;
        paint.setColor(finalColor);
        canvas.drawCircle(x, y, radius, paint);
    }


    private final void drawWithColorAnimation(Canvas canvas, int position, int x, int y) {
        int color = tempUnSelectedColor;
        int radius = adjustedRadiusPx;
        // When one dot is both selecting and selected, this first branch wins and uses the forward
        // frame values.
        if (position == selectingPosition) {
            color = unVisitedFrameColor;
            radius = frameRadiusPx;
        } else if (position == selectedPosition) {
            color = unVisitedFrameColorReverse;
            radius = frameRadiusReversePx;
        }

        fillPaint.setColor(color);
            Log.i("TESTES", String.valueOf(radius));

        canvas.drawCircle((float) x, (float) y, radius, fillPaint);
    }
    /**
     * Same sum as getRequiredWidth, except that an empty list gives 0.
     */
    private final int calculateActualViewWidth() {
        int width = 0;
        int diameter = adjustedRadiusPx * 2;
        int nextIndex = 0;

        for (Indicator indicator : indicatorList) {
            int index = nextIndex++;

            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            width = width + diameter;
            if (index < indicatorList.size() - 1) {
                width += indicatorGapPx;
            }
        }

        return width;
    }
    /**
     * Centres the row in the view and walks dot by dot to the requested one; the start offset is
     * floored at 0 when the row is wider than the view. With width 100 and a 72 px row of radius-8
     * dots and 12 px gaps, the start is 14 and the centres are 22, 50 and 78.
     */
    private final int getXCoordinate(int position) {
        int calculatedWidth = calculateActualViewWidth();
        int startPadding = (getWidth() - calculatedWidth) / 2;
        if (startPadding < 0) {
            startPadding = 0;
        }

        int currentOffset = startPadding;
        int radius = adjustedRadiusPx;

        for (int i = 0, size = indicatorList.size(); i < size; i++) {
            currentOffset += radius;
            if (position == i) {
                return currentOffset;
            }
            currentOffset += radius + indicatorGapPx;
        }

        return currentOffset;
    }

    public final void setViewPager(@NotNull ViewPager pager) {
        Intrinsics.checkNotNullParameter(pager, "pager");
        // Detaching from any previous pager first keeps the listeners and adapter observer from
        // being registered twice.
        this.releaseViewPager();
        pager.addOnPageChangeListener((ViewPager.OnPageChangeListener)this);

        PagerAdapter adapter = pager.getAdapter();
        if (adapter != null) {
            registerPagerAdapter(adapter);
        }

        // Keeps following the pager if its adapter is replaced later.
        pager.addOnAdapterChangeListener(adapterChangeListener);

        // Stored so it can be released later and used for tap navigation.
        this.viewPager = pager;
    }

    private final void registerPagerAdapter(PagerAdapter adapter) {
        // Only one adapter is observed at a time; the count is synced right after registering.
        unregisterPagerAdapter();
        adapter.registerDataSetObserver(adapterObserver);
        this.registeredAdapter = adapter;

        this.setCount(adapter.getCount());
    }

    private void unregisterPagerAdapter() {
        PagerAdapter adapter = this.registeredAdapter;
        if (adapter != null) {
            adapter.unregisterDataSetObserver(adapterObserver);
        }
        this.registeredAdapter = null;
    }

    /**
     * Removes both pager listeners and the adapter observer, leaving the view unbound.
     */
    private final void releaseViewPager() {
        ViewPager viewPager = this.viewPager;
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener((ViewPager.OnPageChangeListener)this);
            viewPager.removeOnAdapterChangeListener(adapterChangeListener);
        }
        unregisterPagerAdapter();

        this.viewPager = null;
    }

    /**
     * No redraw is requested here; the color shows on the next draw.
     */
    public final void setIndicatorColor(int position, @ColorInt int color) {
        Integer key = position;
        Integer target = color;
        indicatorColorList.put(key, target);
    }

    /**
     * The gradient is a resource id of an integer array; null is ignored, and no redraw is
     * requested.
     */
    public final void setIndicatorColorGradient(int position, @Nullable Integer gradient) {
        if (gradient != null) {
            indicatorGradientList.put(position, getContext().getResources().getIntArray(gradient));
        }
    }

    public final void setCount(int count) {
        Integer loopCount = this.loopCount;
        if (loopCount != null) {
            // In loop mode the adapter count is replaced, so the view always shows loopCount dots.
            count = loopCount;
        }
        // The list is rebuilt only when the size changes, and requestLayout then triggers
        // re-measuring; a count of 0 or less leaves it empty.
        if (this.indicatorList.size() != count) {
            this.indicatorList.clear();
            int index = 0;

            for (int total = count; index < total; ++index) {
                this.indicatorList.add(index, new Indicator());
            }

            this.requestLayout();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }

    /**
     * Inner class holding one dot's centre x, written during draw and read for hit testing.
     */
    public final class Indicator {
        private int centerX;

        public final int getCenterX$core_release() {
            return this.centerX;
        }

        public final void setCenterX$core_release(int centerX) {
            this.centerX = centerX;
        }

    }
}
