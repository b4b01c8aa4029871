/*
 * Lets the user draw freehand with a finger and returns the result as a bitmap. Touch-down starts
 * a new subpath and touch-move extends it, all in one ParcelablePath that onDraw strokes with a
 * single Paint built from XML attributes or defaults. getBitmap renders the whole view, background
 * included, into a new bitmap, while clear empties the path. An optional listener hears when the
 * first stroke of a session starts and when the drawing is cleared, and the path and drawn flag go
 * into a Bundle through the saveInstanceState and restoreInstanceState overrides.
 */
package th.co.veltetor.nmlprodelivery.ui.customviews.drawing;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;

import th.co.veltetor.nmlprodelivery.R;
import th.co.veltetor.nmlprodelivery.ui.common.customviews.BaseCustomView;

/**
 * A custom view for drawing by touch. When drawing event is ended,
 * Users can get the result Bitmap by {@link #getBitmap()}.
 *
 * @see #clear()
 */
public class DrawingView extends BaseCustomView {

    /**
     * onStartDrawingFirstTime fires on the first touch-down that happens while a listener is set,
     * and again after each clear; onClearDrawing fires from clear.
     */
    public interface OnDrawListener {
        void onClearDrawing();

        void onStartDrawingFirstTime();
    }

    private static final String TAG = DrawingView.class.getSimpleName();
    /**
     * Bundle keys for the saved drawing state.
     */
    private static final String PATH_STATE = "state:path";
    private static final String INVALIDATE_RECT_STATE = "state:invalidateRect";
    private static final String LAST_TOUCHED_POINT_STATE = "state:lastTouchedPoint";
    private static final String IS_DRAWN = "state:isDrawn";
    private static final String BITMAP_STATE = "state:bitmap";

    private static final Paint.Style DEFAULT_PAINT_STYLE = Paint.Style.STROKE;
    private static final Paint.Cap DEFAULT_CAP_STYLE = Paint.Cap.ROUND;
    private static final Paint.Join DEFAULT_JOIN_STYLE = Paint.Join.ROUND;

    private OnDrawListener mOnDrawListener;

    /**
     * Paint style, join and cap are held as enum ordinals because the XML enum attributes are read
     * as ints; initPaints turns them back into enum values.
     */
    private int mOrdinalStrokeCap;
    private int mOrdinalStrokeJoin;
    private int mOrdinalPaintStyle;
    private int mPaintColor;
    private float mStrokeWidth;
    private boolean mIsAntialias;

    private Paint mPaint;
    private ParcelablePath mPath;
    private PointF mLastTouchedPoint;
    private RectF mInvalidateRect;
    private Bitmap mBitmapCanvas;
    /**
     * True only after a move event; a single tap draws a dot but leaves this false.
     */
    private boolean mIsDrawn;
    /**
     * Set once the first-stroke callback has fired, so it is not repeated until clear resets it.
     */
    private boolean mIsStartDrawing;

    /**
     * Without attributes initWithAttrs never runs, so initPaints is called here to build the Paint
     * from the defaults.
     */
    public DrawingView(Context context) {
        super(context);
        init();
        initPaints();
    }

    public DrawingView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
        initWithAttrs(attrs, 0, 0);
    }

    public DrawingView(final Context context,
                       final AttributeSet attrs,
                       final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        initWithAttrs(attrs, defStyleAttr, 0);
    }

    public DrawingView(final Context context,
                       final AttributeSet attrs,
                       final int defStyleAttr,
                       final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
        initWithAttrs(attrs, defStyleAttr, defStyleRes);
    }

    private void init() {
        // A background from XML is kept; otherwise white is used, so the bitmap from getBitmap is
        // opaque rather than transparent.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }

        mPath = new ParcelablePath();
        mInvalidateRect = new RectF();
        mLastTouchedPoint = new PointF();

        setFocusable(true);
        setFocusableInTouchMode(true);

        initDefaultAttr();
    }

    /**
     * Defaults used when no attributes are given; initWithAttrs falls back to the same values for
     * any attribute left out.
     */
    private void initDefaultAttr() {
        mIsAntialias = true;
        mPaintColor = Color.BLACK;
        mStrokeWidth = getDefaultStrokeWidth();
        mOrdinalStrokeJoin = DEFAULT_JOIN_STYLE.ordinal();
        mOrdinalStrokeCap = DEFAULT_CAP_STYLE.ordinal();
        mOrdinalPaintStyle = DEFAULT_PAINT_STYLE.ordinal();
    }

    private void initWithAttrs(final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        TypedArray typedArray = getContext().getTheme()
                .obtainStyledAttributes(attrs, R.styleable.DrawingView, defStyleAttr, defStyleRes);

        try {
            mStrokeWidth = typedArray.getDimensionPixelSize(R.styleable.DrawingView_strokeSize, getDefaultStrokeWidth());
            mPaintColor = typedArray.getColor(R.styleable.DrawingView_paintColor, Color.BLACK);
            mIsAntialias = typedArray.getBoolean(R.styleable.DrawingView_antialias, true);
            mOrdinalPaintStyle = typedArray.getInt(R.styleable.DrawingView_paintStyle, DEFAULT_PAINT_STYLE.ordinal());
            mOrdinalStrokeJoin = typedArray.getInt(R.styleable.DrawingView_strokeJoin, DEFAULT_JOIN_STYLE.ordinal());
            mOrdinalStrokeCap = typedArray.getInt(R.styleable.DrawingView_strokeCap, DEFAULT_CAP_STYLE.ordinal());
        } finally {
            typedArray.recycle();
        }

        initPaints();
    }

    private void initPaints() {
        mPaint = new Paint();
        mPaint.setAntiAlias(mIsAntialias);
        mPaint.setColor(mPaintColor);
        mPaint.setStrokeWidth(mStrokeWidth);
        // Each stored int is used as an index into the enum's values, so XML enum values must
        // follow the enum's order; an out-of-range value throws ArrayIndexOutOfBoundsException.
        mPaint.setStyle(Paint.Style.values()[mOrdinalPaintStyle]);
        mPaint.setStrokeJoin(Paint.Join.values()[mOrdinalStrokeJoin]);
        mPaint.setStrokeCap(Paint.Cap.values()[mOrdinalStrokeCap]);
    }

    private int getDefaultStrokeWidth() {
        // Eight density-independent pixels, truncated to whole pixels; on a density of 2.75 this
        // is 22 px.
        return (int) (getResources().getDisplayMetrics().density * 8);
    }

    public void clear() {
        mIsDrawn = false;

        // rewind empties the path but keeps its internal storage for the next strokes; invalidate
        // then redraws the blank view.
        mPath.rewind();
        invalidate();

        if (mOnDrawListener != null) {
            // The first-stroke flag is only reset when a listener is set, matching where it is
            // raised.
            mIsStartDrawing = false;
            mOnDrawListener.onClearDrawing();
        }
    }

    @Override
    protected void saveInstanceState(final Bundle outState) {
        // Paint settings and the first-stroke flag are not written, so after recreation they come
        // back from XML and defaults.
        outState.putParcelable(PATH_STATE, mPath);
        outState.putParcelable(INVALIDATE_RECT_STATE, mInvalidateRect);
        outState.putParcelable(LAST_TOUCHED_POINT_STATE, mLastTouchedPoint);
        outState.putBoolean(IS_DRAWN, mIsDrawn);
    }

    @Override
    protected void restoreInstanceState(final Bundle savedInstanceState) {
        // Replaces the path, rect and point objects with the restored ones.
        mPath = savedInstanceState.getParcelable(PATH_STATE);
        mInvalidateRect = savedInstanceState.getParcelable(INVALIDATE_RECT_STATE);
        mLastTouchedPoint = savedInstanceState.getParcelable(LAST_TOUCHED_POINT_STATE);
        mBitmapCanvas = savedInstanceState.getParcelable(BITMAP_STATE);
        mIsDrawn = savedInstanceState.getBoolean(IS_DRAWN);
    }

    @Override
    protected void onSizeChanged(final int width,
                                 final int height,
                                 final int oldWidth,
                                 final int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);

        // A fresh ARGB_8888 bitmap of the new size is allocated on every size change, at four
        // bytes per pixel, e.g. 1080 by 600 takes about 2.6 MB.
        mBitmapCanvas = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        boolean isHandled = handleTouchByEvent(event, x, y);

        // Redraws the whole view after every event, handled or not.
        invalidate();

        return isHandled;
    }

    private boolean handleTouchByEvent(final MotionEvent event, final float x, final float y) {
        switch (event.getAction()) {
            // Returning true for the down event keeps the view receiving the following move
            // events; up, cancel and other actions return false and leave the path unchanged.
            case MotionEvent.ACTION_DOWN:
                onTouchActionDown(x, y);

                return true;
            case MotionEvent.ACTION_MOVE:
                onTouchActionMove(x, y);

                return true;
        }

        return false;
    }

    private void onTouchActionDown(final float x, final float y) {
        mLastTouchedPoint.set(x, y);
        // moveTo starts a new subpath so a new stroke is not joined to the end of the previous
        // one.
        mPath.moveTo(x, y);
        // A tiny segment so that a single tap still draws a dot
        mPath.lineTo(x + 0.01f, y + 0.01f);

        if (mOnDrawListener != null && !mIsStartDrawing) {
            mIsStartDrawing = true;
            mOnDrawListener.onStartDrawingFirstTime();
        }
    }

    private void onTouchActionMove(final float x, final float y) {
        setInvalidatePosition(x, y);
        mPath.lineTo(x, y);
        mIsDrawn = true;
    }

    /**
     * Bounding box of the touch-down point and the current point, widened by the stroke width on
     * each side; e.g. down at (10, 10), current (30, 5) and width 16 give left -6, top -11, right
     * 46, bottom 26.
     */
    private void setInvalidatePosition(final float x, final float y) {
        final float lastTouchedX = mLastTouchedPoint.x;
        final float lastTouchedY = mLastTouchedPoint.y;
        mInvalidateRect.left = Math.min(lastTouchedX, x) - mStrokeWidth;
        mInvalidateRect.right = Math.max(lastTouchedX, x) + mStrokeWidth;
        mInvalidateRect.top = Math.min(lastTouchedY, y) - mStrokeWidth;
        mInvalidateRect.bottom = Math.max(lastTouchedY, y) + mStrokeWidth;
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // The whole path is stroked with the current Paint on each draw, so changing colour or
        // width later recolours or resizes every stroke already drawn.
        canvas.drawPath(mPath, mPaint);
    }

    public Bitmap getBitmap() {
        final int measuredWidth = getMeasuredWidth();
        final int measuredHeight = getMeasuredHeight();
        // Uses the measured size, so the view must have been measured; a zero width or height
        // makes createBitmap throw IllegalArgumentException. A new bitmap is allocated on each
        // call.
        final Bitmap targetBitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(targetBitmap);

        // draw paints the background and then the path from onDraw, giving what the user sees.
        draw(canvas);

        return targetBitmap;
    }

    public boolean isAntialias() {
        return mIsAntialias;
    }

    public void setIsAntialias(boolean isAntialias) {
        mIsAntialias = isAntialias;
        mPaint.setAntiAlias(isAntialias);
    }

    public boolean isDrawn() {
        return mIsDrawn;
    }

    public float getStrokeWidth() {
        return mStrokeWidth;
    }

    public void setStrokeWidth(float strokeWidth) {
        // Neither this setter nor setPaintColor calls invalidate, so the change shows at the next
        // redraw.
        mPaint.setStrokeWidth(strokeWidth);
        mStrokeWidth = strokeWidth;
    }

    public int getPaintColor() {
        return mPaintColor;
    }

    public void setPaintColor(int paintColor) {
        mPaint.setColor(paintColor);
        mPaintColor = paintColor;
    }

    public void setOnDrawListener(final OnDrawListener onDrawListener) {
        mOnDrawListener = onDrawListener;
    }

    public OnDrawListener getOnDrawListener() {
        return mOnDrawListener;
    }
}
