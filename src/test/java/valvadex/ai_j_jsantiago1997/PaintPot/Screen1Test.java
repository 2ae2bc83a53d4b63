/*
 * Checks Screen1 end to end under Robolectric. Each test gets a freshly set-up Screen1 and drives
 * its Android views with clicks and synthetic touch events. It reads the outcome back by rendering
 * a view into a bitmap and sampling single pixels. Camera and gallery results are fed back through
 * Robolectric's shadows, and the helpers at the end build the touch events, test pictures and
 * pixel reads.
 */
package valvadex.ai_j_jsantiago1997.PaintPot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toolbar;

import com.google.appinventor.components.runtime.EventDispatcher;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import kawa.lib.misc;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class Screen1Test {
  private Screen1 screen;

  @Before
  public void launch() {
    // setup() takes the activity through create, start and resume and makes it visible, so $define
    // has run and every view has its final size, which the size and pixel checks need.
    screen = Robolectric.buildActivity(Screen1.class).setup().get();
  }

  @Test
  public void launchShowsTheComponentsCentred() {
    // The launch intent comes from the manifest, so this proves Screen1 is the app's entry
    // activity.
    Intent launcher = screen.getPackageManager().getLaunchIntentForPackage(screen.getPackageName());
    assertEquals(Screen1.class.getName(), launcher.getComponent().getClassName());
    LinearLayout form = (LinearLayout) screen.getView();
    View canvas = screen.Canvas1.getView();
    // Children follow creation order, because Form.addTo appends each view to the form's vertical
    // LinearLayout.
    assertEquals(canvas, form.getChildAt(0));
    assertEquals(300, canvas.getHeight());
    assertEquals(form.getWidth(), canvas.getWidth());
    // An untouched canvas reads white because onDraw fills white beneath a still-empty drawing.
    assertEquals(Color.WHITE, pixel(canvas, 10, 10));
    String[] texts = {"Red", "Green", "Blue"};
    ViewGroup colours = (ViewGroup) form.getChildAt(1);
    for (int i = 0; i < 3; i++) {
      Button button = (Button) colours.getChildAt(i);
      assertEquals(texts[i], button.getText().toString());
      assertEquals(0xFF888888, ((ColorDrawable) button.getBackground()).getColor());
      assertEquals(Typeface.BOLD, button.getTypeface().getStyle());
      // setTextSize takes sp while getTextSize returns pixels, so 15 equals 15 only at
      // Robolectric's default density and font scale of 1.
      assertEquals(15, button.getTextSize(), 0.01);
      assertEquals(97, button.getWidth());
    }
    // The row is centred: for example, with a 320-pixel form and three 97-pixel buttons, its left
    // edge is (320 - 291) / 2 = 14 under integer division.
    assertEquals((form.getWidth() - colours.getWidth()) / 2, colours.getLeft());
    ViewGroup photos = (ViewGroup) form.getChildAt(2);
    assertEquals("Take a Photo!", ((Button) photos.getChildAt(0)).getText().toString());
    assertEquals("Choose Photo from Gallery", ((Button) photos.getChildAt(1)).getText().toString());
    assertEquals("RESET", ((Button) form.getChildAt(3)).getText().toString());
    // Four children only, because Clock and Camera add no view, as the two null checks below
    // confirm.
    assertEquals(4, form.getChildCount());
    // Icon sets the action bar icon, and the toolbar shows that icon as its logo once show-home is
    // enabled, so the logo's bitmap is the decoded asset.
    Toolbar actionBar = screen.findViewById(screen.getResources().getIdentifier("action_bar", "id", "android"));
    assertEquals(48, ((BitmapDrawable) actionBar.getLogo()).getBitmap().getWidth());
    // Global names are kept as Kawa symbols, so the key must be made with string$To$Symbol; a
    // plain String would not match it.
    assertEquals(2, ((Number) screen.global$Mnvar$Mnenvironment.get(misc.string$To$Symbol("dotsize"))).intValue());
    assertNull(screen.Clock1.getView());
    assertNull(screen.Camera1.getView());
  }

  @Test
  public void tapDrawsADotOfRadiusFive() {
    View canvas = screen.Canvas1.getView();
    // DOWN then UP with no MOVE in between makes the Canvas fire Touched rather than Dragged.
    tap(canvas, 100, 100);
    assertEquals(Color.BLACK, pixel(canvas, 100, 100));
    // (97, 102) is about 3.6 pixels from the centre (the square root of 9 + 4), so it lies inside
    // the radius-5 dot; (107, 100) is 7 away, so it lies outside.
    assertEquals(Color.BLACK, pixel(canvas, 97, 102));
    assertEquals(Color.WHITE, pixel(canvas, 107, 100));
  }

  @Test
  public void dragDrawsALineFromEachPointToTheNext() {
    View canvas = screen.Canvas1.getView();
    touch(canvas, MotionEvent.ACTION_DOWN, 20, 50);
    // Each MOVE fires Dragged from the previous point to the new one, giving (20,50) to (60,50)
    // and then (60,50) to (60,90); the UP after moving fires no Touched.
    touch(canvas, MotionEvent.ACTION_MOVE, 60, 50);
    touch(canvas, MotionEvent.ACTION_MOVE, 60, 90);
    touch(canvas, MotionEvent.ACTION_UP, 60, 90);
    // (40,50) and (60,70) are the midpoints of the two segments, (40,70) is off both, and (66,90)
    // lies 6 pixels right of the second segment's end.
    assertEquals(Color.BLACK, pixel(canvas, 40, 50));
    assertEquals(Color.BLACK, pixel(canvas, 60, 70));
    assertEquals(Color.WHITE, pixel(canvas, 40, 70));
    assertEquals(Color.WHITE, pixel(canvas, 66, 90));
  }

  @Test
  public void colourButtonsSetThePaintAndHighlightThePressedOne() {
    com.google.appinventor.components.runtime.Button[] buttons = {screen.Red, screen.Green, screen.Blue};
    int[] colours = {Color.RED, Color.GREEN, Color.BLUE};
    View canvas = screen.Canvas1.getView();
    for (int i = 0; i < 3; i++) {
      buttons[i].getView().performClick();
      // Tapping at x = 50, 100 and 150 puts each dot on fresh white canvas, so every check sees
      // only its own colour.
      tap(canvas, 50 + 50 * i, 100);
      assertEquals(colours[i], pixel(canvas, 50 + 50 * i, 100));
      for (int j = 0; j < 3; j++) {
        Drawable background = buttons[j].getView().getBackground();
        if (i == j) {
          assertEquals(colours[i], ((ColorDrawable) background).getColor());
        } else {
          // Buttons that were not pressed go back to their original drawable, which
          // BackgroundColor restores for the none value and which is not a ColorDrawable.
          assertFalse(background instanceof ColorDrawable);
        }
      }
    }
  }

  @Test
  public void resetClearsTheDrawing() {
    View canvas = screen.Canvas1.getView();
    tap(canvas, 100, 100);
    // Clear erases only the drawing, and with no background image the spot reads white again.
    screen.Reset.getView().performClick();
    assertEquals(Color.WHITE, pixel(canvas, 100, 100));
  }

  @Test
  public void aPhotoFromTheCameraBecomesTheBackground() {
    screen.Camera.getView().performClick();
    // The recorded intent carries the request code that Form gave the Camera, so receiveResult
    // below reaches the Camera's resultReturned.
    Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
    assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.getAction());
    // Camera returns at once for anything other than RESULT_OK, so a cancel must leave the canvas
    // white.
    shadowOf(screen).receiveResult(request, Activity.RESULT_CANCELED, null);
    View canvas = screen.Canvas1.getView();
    assertEquals(Color.WHITE, pixel(canvas, 10, 10));
    // The bitmap goes in the "data" extra, where Camera reads it, and the 8x8 picture is stretched
    // over the whole canvas, so even (10, 10) turns green.
    shadowOf(screen).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("data", picture(Color.GREEN)));
    // The dot uses the default black paint, drawn over the photo.
    tap(canvas, 100, 100);
    assertEquals(Color.GREEN, pixel(canvas, 10, 10));
    assertEquals(Color.BLACK, pixel(canvas, 100, 100));
  }

  @Test
  public void aPickedImageBecomesTheBackgroundAndOutlivesReset() {
    screen.ImagePicker1.getView().performClick();
    Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
    assertEquals(Intent.ACTION_PICK, request.getAction());
    // The Uri contains ':', so Canvas.BackgroundImage opens it through the content resolver, which
    // returns the stream registered below.
    Uri image = Uri.parse("content://media/external/images/media/7");
    ByteArrayOutputStream png = new ByteArrayOutputStream();
    picture(Color.BLUE).compress(Bitmap.CompressFormat.PNG, 100, png);
    shadowOf(screen.getContentResolver()).registerInputStream(image, new ByteArrayInputStream(png.toByteArray()));
    shadowOf(screen).receiveResult(request, Activity.RESULT_OK, new Intent().setData(image));
    View canvas = screen.Canvas1.getView();
    tap(canvas, 100, 100);
    assertEquals(Color.BLUE, pixel(canvas, 10, 10));
    assertEquals(Color.BLACK, pixel(canvas, 100, 100));
    screen.Reset.getView().performClick();
    // Reset clears only the drawing, so the dot's spot shows the blue background again.
    assertEquals(Color.BLUE, pixel(canvas, 100, 100));
  }

  @Test
  public void eventsUnderUnboundOrForeignNamesAreRefused() {
    // Screen1 refuses Blue's handler when the component given is Green, and Blue keeps its initial
    // colour.
    assertFalse(screen.dispatchEvent(screen.Green, "Blue", "Click", new Object[0]));
    assertEquals(0xFF888888, ((ColorDrawable) screen.Blue.getView().getBackground()).getColor());
    // Ghost is added last to the Click names, so if its handler ran it would run after Red's and
    // leave Green highlighted.
    EventDispatcher.registerEventForDelegation(screen, "Ghost", "Click");
    screen.Red.getView().performClick();
    screen.addToFormEnvironment(misc.string$To$Symbol("Ghost"), screen.Red);
    screen.addToFormEnvironment(misc.string$To$Symbol("Ghost$Click"), screen.Green$Click);
    // Once Ghost is bound to Red and Ghost$Click is bound to Green$Click, the second click still
    // must not run Green$Click under that name.
    screen.Red.getView().performClick();
    assertFalse(screen.Green.getView().getBackground() instanceof ColorDrawable);
  }

  @Test
  public void aFailingHandlerShowsTheErrorAlert() {
    // Clock1's Timer is expected to be reported as not handled and to raise an alert titled
    // Runtime Error.
    EventDispatcher.registerEventForDelegation(screen, "Clock1", "Timer");
    assertFalse(EventDispatcher.dispatchEvent(screen.Clock1, "Timer"));
    assertEquals("Runtime Error", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    // "left" where Touched's x should be a number is expected to give a Bad Value alert whose
    // message quotes the value, as runtime's coerce words it.
    assertFalse(EventDispatcher.dispatchEvent(screen.Canvas1, "Touched", "left", 5f, false));
    AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Bad Value", shadowOf(alert).getTitle().toString());
    assertTrue(shadowOf(alert).getMessage().toString().contains("left"));
    alert.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
    // The dialog's button click runs as a message on the main looper, so the looper must be idled
    // before isFinishing can be true.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(screen.isFinishing());
  }

  @Test
  public void symbolAppendJoinsNamesIntoOneSymbol() throws Throwable {
    Object[] names = {misc.string$To$Symbol("Canvas1"), misc.string$To$Symbol("$Dragged")};
    // Kawa interns symbols, so the joined name must be the very same object, which assertSame
    // checks.
    assertSame(misc.string$To$Symbol("Canvas1$Dragged"), Screen1.symbolAppend(names));
  }

  private static void tap(View view, float x, float y) {
    touch(view, MotionEvent.ACTION_DOWN, x, y);
    touch(view, MotionEvent.ACTION_UP, x, y);
  }

  private static void touch(View view, int action, float x, float y) {
    // Down time, event time and meta state are 0, and the event goes straight to the view, so x
    // and y are view-local coordinates.
    view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
  }

  private static Bitmap picture(int colour) {
    // The Canvas stretches background images over the whole view, so the 8x8 size never shows.
    Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
    picture.eraseColor(colour);
    return picture;
  }

  /** The colour the view shows at (x, y). */
  private static int pixel(View view, int x, int y) {
    // Redraws the view into a bitmap of its own size, so the white fill, the background image and
    // the drawing are layered as onDraw orders them; test points are kept away from edges, where
    // anti-aliasing blends colours.
    Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
    view.draw(new android.graphics.Canvas(bitmap));
    return bitmap.getPixel(x, y);
  }
}
