/*
 * Renders the launched Screen1 once and asserts nothing, so a failure here means only that
 * launching, drawing or writing the file threw.
 */
package valvadex.ai_j_jsantiago1997.PaintPot;

import android.graphics.Bitmap;
import android.view.View;
import java.io.FileOutputStream;
import java.io.OutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start command's program, not a test: Robolectric, this app's host here, launches Screen1 and
 * what a phone's screen shows is written to target/screen1.png. The default test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class Screen1Start {
  @Test
  public void start() throws Exception {
    // setup() creates, starts and resumes the activity and makes it visible, so $define has built
    // the components and the decor view is laid out; an unmeasured view has size 0, which
    // createBitmap rejects.
    View screen = Robolectric.buildActivity(Screen1.class).setup().get().getWindow().getDecorView();
    Bitmap shown = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
    screen.draw(new android.graphics.Canvas(shown));
    // The target directory must already exist, or FileOutputStream throws.
    try (OutputStream out = new FileOutputStream("target/screen1.png")) {
      // PNG is lossless, so the quality of 100 has no effect.
      shown.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
  }
}
