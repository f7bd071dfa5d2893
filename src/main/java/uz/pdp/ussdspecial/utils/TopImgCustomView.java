package uz.pdp.ussdspecial.utils;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import uz.pdp.ussdspecial.R;

public class TopImgCustomView extends View {

    private Paint paint;
    /**
     * Field initialisers run after super(), so getResources() is usable here. These two colours
     * are the gradient ends that the animation changes.
     */
    private int color = getResources().getColor(R.color.red);
    private int color2 = getResources().getColor(R.color.red2);

    private Path shape;


    public TopImgCustomView(Context context, AttributeSet attrs) {
        super(context, attrs );
        shape = new Path();
        paint = new Paint();
        paint.setColor(Color.BLACK);
    }

    /**
     * Stores both colours, since onDraw rebuilds the shader from color and color2 on every draw.
     * Before layout getHeight() is 0.
     */
    public void changeColor(int color, int color2) {
        this.color = color;
        this.color2 = color2;
        paint.setShader(new LinearGradient(0, 0, 0, getHeight(), color2, color, Shader.TileMode.MIRROR));
        invalidate();
    }

    /**
     * Runs two 200 ms animations in parallel, color from→to and color2 from2→to2.
     * ArgbEvaluator blends each channel, where plain int interpolation would produce unrelated
     * colours.
     */
    public void startAnimation(int from, int to, int from2, int to2) {
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setDuration(200);
        valueAnimator.setIntValues(from, to);
        valueAnimator.setEvaluator(new ArgbEvaluator());
        valueAnimator.addUpdateListener(valueAnimator1 -> {
            color = (int) valueAnimator1.getAnimatedValue();
            invalidate();
        });
        valueAnimator.start();
        ValueAnimator valueAnimator2 = new ValueAnimator();
        valueAnimator2.setDuration(200);
        valueAnimator2.setIntValues(from2, to2);
        valueAnimator2.setEvaluator(new ArgbEvaluator());
        valueAnimator2.addUpdateListener(valueAnimator1 -> {
            color2 = (int) valueAnimator1.getAnimatedValue();
            invalidate();
        });
        valueAnimator2.start();
        invalidate();
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Rebuilt on every draw because the height and both colours can change. The gradient runs
        // from color2 at the top to color at the bottom.
        paint.setShader(new LinearGradient(0, 0, 0, getHeight(), color2, color, Shader.TileMode.MIRROR));
        // Start from an empty path so repeated draws don't stack copies that cancel out under EVEN_ODD
        shape.reset();
        shape.setFillType(Path.FillType.EVEN_ODD);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(3);
        // Outline: a full-width band 50 px deep at each side, narrowing to a point at mid-width 70
        // px above the bottom.
        shape.moveTo(0, 0);
        shape.lineTo(getWidth(), 0);
        shape.lineTo(getWidth(), 50);
        shape.lineTo(getWidth() / 2, getHeight() - 70);
        shape.lineTo(getWidth() / 2, getHeight() - 70);
        shape.lineTo(0, 50);
        shape.lineTo(0, 0);
        canvas.drawPath(shape, paint);
        float centreX = getWidth() / 2;

        float circleradius = getWidth() / 2;
        // Centre y is height - width/2, so the circle's lowest point touches the bottom edge. For
        // example, width 400 and height 300 give centre y 100 and radius 200.
        canvas.drawCircle(centreX, -(getWidth() / 2 - getHeight()), circleradius, paint);
    }
}
