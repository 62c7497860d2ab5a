/*
 * Draws the view's picture as a circle, optionally framed by one or two concentric coloured rings
 * whose colours and thickness come from the roundedimageview XML attributes. On each draw, onDraw
 * takes a mutable copy or rendering of the drawable and picks a radius that leaves room for the
 * rings. It strokes those rings straight onto the view canvas through drawRing, then hands the
 * copy to toCircleBitmap, which crops, scales and masks it and recycles the copy. The view size is
 * cached in viewWidth and viewHeight on the first draw and reused afterwards.
 */
package com.quaritro.android.newlocketphotoframe.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.quaritro.android.newlocketphotoframe.R;

public class RoundImageView extends ImageView {
	/**
	 * Ring thickness in pixels, shared by both rings; set in setCustomAttributes and zero when the
	 * attribute is absent.
	 */
	private int strokeWidth = 0;
    /**
     * Marker for a missing colour attribute: in onDraw a ring colour equal to white means that
     * ring is not drawn.
     */
    private int unsetColor = Color.WHITE;
    private int secondColor = 0;
    private int firstColor = 0;
    // 控件的宽度
    private int viewWidth = 0;
    // 控件的高度
    private int viewHeight = 0;
    
	public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomAttributes(attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setCustomAttributes(attrs);
    }

    /**
     * Strokes a circle centred on the cached view size; the stroke straddles the radius, half
     * inside and half outside, which is why callers add strokeWidth / 2 to place a ring just
     * outside the image.
     */
    private void drawRing(Canvas canvas, int radius, int color) {
        Paint paint = new Paint();
        paint.setAntiAlias(true); // 消除锯齿
        paint.setFilterBitmap(true);
        paint.setDither(true);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        canvas.drawCircle(viewWidth / 2, viewHeight / 2, radius, paint);
    }
    
    // 设置自定义属性
    private void setCustomAttributes(AttributeSet attrs) {
        // The TypedArray is recycled right after the three reads, so nothing may read from it
        // after that call.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.roundedimageview);
        firstColor = a.getColor(R.styleable.roundedimageview_border_inside_color, unsetColor);
        secondColor = a.getColor(R.styleable.roundedimageview_border_outside_color, unsetColor);
        strokeWidth = a.getDimensionPixelSize(R.styleable.roundedimageview_border_thickness, 0);
        a.recycle();
    }

    /**
     * Crops the centre square, scales it to a diameter of 2 * radius and masks it to a circle. For
     * a 400x300 input and radius 100, the crop starts at x 50, is 300x300 and is scaled to
     * 200x200. The passed bitmap is recycled, so callers must pass one they own.
     */
    public Bitmap toCircleBitmap(Bitmap bitmap, int radius) {
        Bitmap roundCornerBitmap = null;
        Bitmap cutBitmap = null;
        Bitmap centerCornerBitmap = null;

        int diameter = radius * 2;

        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        // 裁剪
        if (h > w) {
            // 高大于宽
            cutBitmap = Bitmap.createBitmap(bitmap, 0, (h - w) / 2, w, w);
        } else if (h < w) {
            // 宽大于高
            cutBitmap = Bitmap.createBitmap(bitmap, (w - h) / 2, 0, h, h);
        } else {
            // A square input is used as is, so cutBitmap and centerCornerBitmap can be the same
            // object as bitmap; the isRecycled checks below stop that object being recycled twice.
            cutBitmap = bitmap;
        }

        // 调整
        if (cutBitmap.getWidth() != diameter || cutBitmap.getHeight() != diameter) {
            centerCornerBitmap = Bitmap.createScaledBitmap(cutBitmap, diameter, diameter, true);
        } else {
            centerCornerBitmap = cutBitmap;
        }

        // 圆角
        roundCornerBitmap = Bitmap.createBitmap(centerCornerBitmap.getWidth(), centerCornerBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(roundCornerBitmap);
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, centerCornerBitmap.getWidth(), centerCornerBitmap.getHeight());

        paint.setAntiAlias(true);// 设置画笔无锯齿
        paint.setFilterBitmap(true);
        paint.setDither(true);
        // Starts fully transparent so pixels outside the circle stay transparent after masking.
        canvas.drawARGB(0, 0, 0, 0); // 填充整个Canvas
        canvas.drawCircle(centerCornerBitmap.getWidth() / 2, centerCornerBitmap.getHeight() / 2, centerCornerBitmap.getWidth() / 2, paint);// 以位图中心为圆心画圆作为遮罩

        // SRC_IN keeps the photo only where the opaque circle was drawn, giving it the circle's
        // shape and antialiased edge.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        canvas.drawBitmap(centerCornerBitmap, rect, rect, paint);// 把原位图从画布的左上角开始绘制，左上角的坐标为（0，0）

        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        if (!cutBitmap.isRecycled()) {
            cutBitmap.recycle();
        }
        if (!centerCornerBitmap.isRecycled()) {
            centerCornerBitmap.recycle();
        }

        return roundCornerBitmap;
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        // If a bitmap cannot be allocated anywhere below, this draw ends silently, keeping any
        // rings already stroked but no image.
        try {
            Drawable drawable = getDrawable();
            if (drawable == null) { return; }
            if (getWidth() == 0 || getHeight() == 0) { return; }
            this.measure(0, 0);
            // Nine-patch drawables are skipped entirely, so nothing is drawn for them.
            if (drawable.getClass() == NinePatchDrawable.class) { return; }
            // The copy is what gets recycled in toCircleBitmap, leaving the drawable's own bitmap
            // usable. Other drawables (vector, shape, colour) are rendered at the view's size.
            Bitmap bitmap;
            if (drawable instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable) drawable).getBitmap().copy(Bitmap.Config.ARGB_8888, true);
            } else {
                bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
                drawable.setBounds(0, 0, getWidth(), getHeight());
                drawable.draw(new Canvas(bitmap));
            }
            // The size is captured once, at the first draw with a non-zero size; later size
            // changes do not update it.
            if (viewWidth == 0) {
                viewWidth = getWidth();
            }
            if (viewHeight == 0) {
                viewHeight = getHeight();
            }

            // 获取半径
            int radius = 0;
            // Two rings: for a 200x200 view with strokeWidth 10, maxRadius is 100 and the image
            // radius 80, the inner ring is centred at 85 covering 80 to 90, and the outer at 95
            // covering 90 to 100, ending at the view edge.
            if (firstColor != unsetColor && secondColor != unsetColor) {
                int maxRadius = (viewWidth < viewHeight ? viewWidth : viewHeight) / 2;
                radius = maxRadius - strokeWidth * 2;
                drawRing(canvas, radius + strokeWidth / 2, firstColor);
                drawRing(canvas, radius + strokeWidth + strokeWidth / 2, secondColor);
            } else if (firstColor != unsetColor && secondColor == unsetColor) {
                int maxRadius = (viewWidth < viewHeight ? viewWidth : viewHeight) / 2;
                radius = maxRadius - strokeWidth;
                drawRing(canvas, radius + strokeWidth / 2, firstColor);
            } else if (firstColor == unsetColor && secondColor != unsetColor) {
                int maxRadius = (viewWidth < viewHeight ? viewWidth : viewHeight) / 2;
                radius = maxRadius - strokeWidth;
                drawRing(canvas, radius + strokeWidth / 2, secondColor);
            } else {
                // 控件的尺寸不一样默认是取较小的一边
                radius = (viewWidth < viewHeight ? viewWidth : viewHeight) / 2;
            }

            // The circle is diameter wide and placed centred; for a 200x200 view and radius 80 its
            // top-left corner is at (20, 20).
            Bitmap roundBitmap = toCircleBitmap(bitmap, radius);
            // 定位
            canvas.drawBitmap(roundBitmap, viewWidth / 2 - radius, viewHeight / 2 - radius, null);
        } catch (OutOfMemoryError e) {
        }
    }
}
