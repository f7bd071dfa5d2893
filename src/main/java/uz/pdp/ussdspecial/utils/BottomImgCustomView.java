/*
 * Fills the view with one large solid circle, black until changeColor swaps the paint colour and
 * requests a redraw.
 */
package uz.pdp.ussdspecial.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class BottomImgCustomView extends View {

    private Paint paint;


    public BottomImgCustomView(Context context, AttributeSet attrs) {
        super(context,attrs);
        paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(3);
    }


    public void changeColor(int color){
        paint.setColor(color);
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Centre y is width + 280 and radius width + 270, so the circle's top always sits 10 px
        // below the view's top; with width 400, centre y 680 and radius 670 put the top at y 10.
        float circleradius = getWidth() + 270;


        canvas.drawCircle(getWidth()/2, getWidth() + 280, circleradius, paint);
    }
}
