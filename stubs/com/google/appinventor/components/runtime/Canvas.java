/*
 * Only Touched and Dragged fire here; the runtime's Canvas also fires TouchDown, TouchUp and
 * Flung.
 */
package com.google.appinventor.components.runtime;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the component runtime's Canvas: a white view that keeps its drawing in a bitmap of
 * its size, over a background image when it has one. A tap fires Touched, each move of a drag
 * Dragged; there are no sprites, so their sprite argument is false.
 */
public class Canvas implements Component {
  private final Form form;
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final View view;
  private Bitmap drawing;
  /** Draws on the drawing. */
  private android.graphics.Canvas pen;
  private Bitmap backgroundImage;

  public Canvas(Component container) {
    form = container.$form();
    paint.setStrokeWidth(2);
    view = new View(form) {
      private float startX;
      private float startY;
      private float prevX;
      private float prevY;
      private boolean dragged;

      @Override
      protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        Bitmap old = drawing;
        drawing = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        pen = new android.graphics.Canvas(drawing);
        if (old != null) {
          pen.drawBitmap(old, 0, 0, null);
        }
      }

      @Override
      protected void onDraw(android.graphics.Canvas canvas) {
        canvas.drawColor(Color.WHITE);
        if (backgroundImage != null) {
          canvas.drawBitmap(backgroundImage, null, new Rect(0, 0, getWidth(), getHeight()), null);
        }
        if (drawing != null) {
          canvas.drawBitmap(drawing, 0, 0, null);
        }
      }

      @Override
      public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
          case MotionEvent.ACTION_DOWN:
            startX = prevX = x;
            startY = prevY = y;
            dragged = false;
            break;
          // Any MOVE, however small, turns the gesture into a drag here, whereas the runtime's
          // Canvas treats moves within a small threshold as a tap.
          case MotionEvent.ACTION_MOVE:
            dragged = true;
            EventDispatcher.dispatchEvent(Canvas.this, "Dragged", startX, startY, prevX, prevY, x, y, false);
            prevX = x;
            prevY = y;
            break;
          case MotionEvent.ACTION_UP:
            if (!dragged) {
              EventDispatcher.dispatchEvent(Canvas.this, "Touched", x, y, false);
            }
            break;
        }
        return true;
      }
    };
    Form.addTo(container, view);
  }

  public void Width(int width) {
    view.getLayoutParams().width = Form.layoutSize(width);
    view.requestLayout();
  }

  public void Height(int height) {
    view.getLayoutParams().height = Form.layoutSize(height);
    view.requestLayout();
  }

  public void PaintColor(int argb) {
    paint.setColor(argb);
  }

  public void DrawCircle(float x, float y, float radius) {
    pen.drawCircle(x, y, radius, paint);
    view.invalidate();
  }

  public void DrawLine(float x1, float y1, float x2, float y2) {
    pen.drawLine(x1, y1, x2, y2, paint);
    view.invalidate();
  }

  /** Erases the drawing; the background image stays. */
  public void Clear() {
    drawing.eraseColor(Color.TRANSPARENT);
    view.invalidate();
  }

  /** The image at this path or Uri fills the canvas beneath the drawing; "" removes it. */
  public void BackgroundImage(String path) throws IOException {
    if (path.isEmpty()) {
      backgroundImage = null;
    } else {
      // A path without ':' is opened as a file here, whereas the runtime's Canvas also takes an
      // asset name.
      try (InputStream in = path.contains(":") ? form.getContentResolver().openInputStream(Uri.parse(path)) : new FileInputStream(path)) {
        backgroundImage = BitmapFactory.decodeStream(in);
      }
    }
    view.invalidate();
  }

  @Override
  public Form $form() {
    return form;
  }

  @Override
  public View getView() {
    return view;
  }
}
