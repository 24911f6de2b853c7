/*
 * Draws a score gauge: the score number in the middle, a dashboard bitmap scaled into the view,
 * and an indicator bitmap placed on a circle around the centre. Geometry depends on the view size,
 * so onSizeChanged computes the centre, radius, bitmap rectangles and the indicator's resting
 * point, then starts the animation if a score was already set. setProgress stores the score and,
 * once the size is known, runs a one-second animation that moves the indicator along a 270-degree
 * arc starting at 135 degrees. Each frame recomputes the shared point mPointF through getPointF
 * and redraws.
 */
package com.caldanor.liaoyang.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.utils.PhoneUtil;

public class CreditScoreView extends View {
    private Paint mTextPaint,mBgBitmapPaint,mBarBitmapPaint;
    private int mTextSize = 0;
    /**
     * -1 means no score: the text shows "--" and the indicator is not drawn.
     */
    private int mProgress = -1;
    /**
     * The score that maps to the full 270-degree sweep.
     */
    private float maxScore = 1000;
    private Context mContext;
    private int progressBarSize = 0;
    private Bitmap mBgBitmap,mBarBitmap;
    /**
     * Animator fraction running from 0 to 1; the indicator's swept angle scales with it.
     */
    private float animValue = 0;
    /**
     * Shared result of getPointF, changed in place on each call; barOval is built from it right
     * after each call.
     */
    private PointF mPointF = new PointF();
    private Point center;//圆心
    private int radius = 0; //半径
    private RectF oval;//表盘外接矩形
    private Rect src;//图源大小
    private RectF barOval;//进度条外接矩形
    private Rect barSrc;//进度条图源大小
    private int padding = 0;

    public CreditScoreView(Context context) {
        this(context,null);
    }

    public CreditScoreView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initialPaint();
    }

    private void initialPaint() {
        // 创建画笔
        mTextPaint = new Paint();
        // 创建笔刷大小
        mTextSize = PhoneUtil.dip2px(mContext,18);
        // 笔刷大小
        mTextPaint.setTextSize(mTextSize);
        // 笔刷对齐方式
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setAntiAlias(true); // 抗锯齿
        // 笔刷颜色
        mTextPaint.setColor(mContext.getResources().getColor(R.color.text_app_light_color));

        // 创建bitmap的笔刷大小
        progressBarSize = PhoneUtil.dip2px(mContext,18);

        // 创建bitmap的画笔
        mBgBitmapPaint = new Paint();
        mBgBitmapPaint.setAntiAlias(true);
        mBarBitmapPaint = new Paint();
        mBarBitmapPaint.setAntiAlias(true);

        //初始化图片资源
        mBgBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.me_score_dashboard);//表盘背景
        mBarBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.me_score_indicator);//进度条图标
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
        center = new Point(mWidth / 2, mHeight / 2);
        padding = PhoneUtil.dip2px(mContext,6);
        // The radius stays 6dp inside half the width so the indicator is not clipped at the edge.
        radius = mWidth / 2 - padding;
        // Because the y axis points down, 135 degrees lies at the lower left, where the arc
        // starts.
        float startAngle = 135.0F;
        // Places mPointF at the start of the arc, so the barOval computed next rests there before
        // any animation runs.
        getPointF(startAngle, center.x, center.y, radius);
        //初始化位图相关数据
        initChangedData();
        // A score set before layout could not animate, because setValueAnimation returns while
        // center is null, so the animation is started here.
        if (mProgress != -1) {
            setValueAnimation();
        }
    }

    /**
     * 初始化表盘和进度条图片信息
     */
    private void initChangedData() {
        int bitmapWidth = mBgBitmap.getWidth();
        int bitmapHeight = mBgBitmap.getHeight();
        float rate = Math.min((mWidth * 1.0f) / bitmapWidth, (mHeight * 1.0f) / bitmapWidth);
        // When the dashboard bitmap is wider than tall, the difference scaled by rate is cut from
        // the drawing height. Example: a 400x300 bitmap in an 800x800 view gives rate 2,
        // viewCutHeight 200, and oval 800x600.
        viewCutHeight = (int)((bitmapWidth >= bitmapHeight ? bitmapWidth - bitmapHeight : 0) * rate);
        src = new Rect(0, 0, bitmapWidth, bitmapHeight);
        oval = new RectF(0, 0, mWidth, mHeight - viewCutHeight);

        int barBitmapWidth = mBarBitmap.getWidth();
        int barBitmapHeight = mBarBitmap.getHeight();
        barSrc = new Rect(0, 0, barBitmapWidth, barBitmapHeight);
        // A square of side progressBarSize centred on the current indicator point.
        barOval = new RectF(mPointF.x - progressBarSize / 2, mPointF.y - progressBarSize / 2, mPointF.x + progressBarSize / 2, mPointF.y + progressBarSize / 2);
    }

    private int mWidth;
    private int mHeight;
    private int viewCutHeight;
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int mWidth = getWidth();
        int mHeight = getHeight();
        int textX = mWidth / 2;
        // Adding half the text size moves the baseline down so the digits sit roughly centred.
        // Subtracting half the cut height keeps them centred in the shortened dashboard area.
        int textY = mHeight/2 + mTextSize / 2 - viewCutHeight / 2;
        if(mProgress!=-1){
            canvas.drawText(mProgress+"",textX, textY, mTextPaint);
        }else{
            canvas.drawText("--",textX, textY, mTextPaint);
        }
        // Drawn after the text and before the indicator, so the indicator is painted on top of the
        // dashboard.
        canvas.drawBitmap(mBgBitmap,src,oval,null);
        if(mProgress!=-1){
            canvas.drawBitmap(mBarBitmap,barSrc,barOval,null);
        }
    }

    /**
     * Computes the point at activeAngle degrees on the circle with the given centre and radius,
     * writes it into mPointF and returns that same object. Angles run clockwise on screen because
     * y grows downward. Example: centre (100,100), radius 80 and angle 270 give (100,20), the top
     * of the circle.
     */
    public PointF getPointF(float activeAngle, float x0, float y0, float radius) {
        // 实际旋转角
        if (activeAngle >= 360) {
            // Only one 360 is subtracted, so 405 becomes 45. At 720 or more no branch below
            // matches and the previous point is returned.
            activeAngle -= 360;
        }
        float angle = (float) (activeAngle / 180.0f * Math.PI);
        // x，y值等于圆心坐标加半径乘旋转角的余弦/正弦
        if (Float.compare(angle,0) < 0) {
            mPointF.y = 0;
            mPointF.x = 0;
        } else if (Float.compare(activeAngle,0) == 0) {
            mPointF.x = x0 + radius;
            mPointF.y = y0;
        } else if (Float.compare(activeAngle,90) == 0) {
            mPointF.x = x0;
            mPointF.y = y0 + radius;
        } else if (Float.compare(activeAngle,180) == 0) {
            mPointF.x = x0 - radius;
            mPointF.y = y0;
        } else if (Float.compare(activeAngle,270) == 0) {
            mPointF.x = x0;
            mPointF.y = y0 - radius;
        } else if (Float.compare(activeAngle,0) > 0 && Float.compare(activeAngle,90) < 0) {
            mPointF.x = (float) (x0 + radius * Math.cos(angle));
            mPointF.y = (float) (y0 + radius * Math.sin(angle));
        } else if (Float.compare(activeAngle,90) > 0 && Float.compare(activeAngle,180) < 0) {
            // Each middle-quadrant branch mirrors the angle into the range 0 to 90 degrees and
            // fixes the signs. The result is the same as x0 + r·cos and y0 + r·sin of the full
            // angle.
            angle = (float) ((180 - activeAngle) / 180.0f * Math.PI);
            mPointF.x = (float) (x0 - radius * Math.cos(angle));
            mPointF.y = (float) (y0 + radius * Math.sin(angle));
        } else if (Float.compare(activeAngle,180) > 0 && Float.compare(activeAngle,270) < 0) {
            angle = (float) ((activeAngle - 180) / 180.0f * Math.PI);
            mPointF.x = (float) (x0 - radius * Math.cos(angle));
            mPointF.y = (float) (y0 - radius * Math.sin(angle));
        } else if (Float.compare(activeAngle,270) > 0 && Float.compare(activeAngle,360) < 0) {
            angle = (float) ((360 - activeAngle) / 180.0f * Math.PI);
            mPointF.x = (float) (x0 + radius * Math.cos(angle));
            mPointF.y = (float) (y0 - radius * Math.sin(angle));
        }
        return mPointF;
    }

    public void setProgress(int progress){
        mProgress = progress;
        // -1 clears the score without animating; the redraw then shows "--" and no indicator.
        if(mProgress!=-1){
            setValueAnimation();
        }
        invalidate();
    }

    public void setMaxScore(float maxValue){
        // Neither redraws nor restarts the animation; the new maximum is used from the next
        // animation frame.
        maxScore = maxValue;
    }

    private ValueAnimator animator;
    private void setValueAnimation() {
        // Before the first onSizeChanged there is no centre, so no animation runs here; it is
        // started from onSizeChanged once the size is known.
        if (center == null) {
            return;
        }
        if (animator == null) {
            // Created once and reused. start restarts it from 0, so each new score animates from
            // the start of the arc again, and each frame reads the current mProgress.
            animator = ValueAnimator.ofFloat(0.0f, 1.0f);
            animator.setDuration(1000);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    animValue = (Float) valueAnimator.getAnimatedValue();
                    // The sweep is progress*270/maxScore degrees. Example: progress 500 with
                    // maxScore 1000 ends at 270, the top; progress 1000 ends at 405, which
                    // getPointF reduces to 45, the lower right.
                    float activeAngle = (float) 135.0 + (animValue * ( mProgress*270 / (maxScore) ));
                    getPointF(activeAngle, center.x, center.y, radius);
                    //重新计算进度条的边框
                    barOval = new RectF(mPointF.x - progressBarSize / 2, mPointF.y - progressBarSize / 2, mPointF.x + progressBarSize / 2, mPointF.y + progressBarSize / 2);
                    invalidate();
                }
            });
        }
        animator.start();
    }
}
