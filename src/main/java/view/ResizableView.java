package view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/**
 * A view that takes part in measuring and layout but draws nothing.
 */
@Deprecated
public class ResizableView extends View {

    /**
     * Only the two-argument constructor used by layout inflation is provided.
     */
    public ResizableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Determine for a given spec of measuring, which value is more appropriate
     * for final measure.
     *
     * @param size the size this view wants to get
     * @param measureSpec specification of measuring
     * @return refined measuring
     */
    public static int resolveSize(int size, final int measureSpec) {
        final int specMode = MeasureSpec.getMode(measureSpec);
        final int specSize = MeasureSpec.getSize(measureSpec);
        // EXACTLY forces the spec size; AT_MOST caps the wanted size, e.g. wanted 120 with at-most
        // 100 gives 100; UNSPECIFIED keeps the wanted size.
        switch (specMode) {
            case MeasureSpec.EXACTLY: {
                size = specSize;
                break;
            }
            case MeasureSpec.AT_MOST: {
                size = Math.min(size, specSize);
                break;
            }
            case MeasureSpec.UNSPECIFIED: {
                // Keep the size
                break;
            }
        }
        return size;
    }

    /**
     * This view draws nothing.
     * @param canvas Canvas
     */
    @Override
    @Deprecated
    public void draw(final Canvas canvas) {
    }

    /**
     * Measures this view from its suggested minimum size and the given specs.
     * @param widthMeasureSpec width measure spec
     * @param heightMeasureSpec height measure spec
     */
    @Override
    @Deprecated
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // The wanted size is the suggested minimum, the larger of the view's minimum and its
        // background's minimum, so the view occupies space without drawing.
        final int measuredWidth = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        final int measuredHeight = resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(measuredWidth, measuredHeight);
    }
}
