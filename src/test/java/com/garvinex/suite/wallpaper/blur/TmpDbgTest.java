package com.garvinex.suite.wallpaper.blur;
import android.graphics.*;
import android.os.*;
import java.io.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import com.garvinex.suite.wallpaper.download.*;
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TmpDbgTest {
  @Test public void t() throws Exception {
    android.content.Context c = RuntimeEnvironment.getApplication();
    Bitmap b = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
    b.eraseColor(Color.BLACK);
    File f = new File(StoragePaths.getImagesDir(c), "x");
    try (FileOutputStream out = new FileOutputStream(f)) { System.out.println("compress " + b.compress(Bitmap.CompressFormat.PNG, 100, out)); }
    System.out.println("exists " + f.exists() + " " + f.length());
    BitmapFactory.Options o = new BitmapFactory.Options(); o.inSampleSize = 4;
    Bitmap d = BitmapFactory.decodeFile(f.getPath(), o);
    System.out.println("decoded " + d + (d == null ? "" : " " + d.getWidth()));
    new BitmapSaveTask(c, "x", StoragePaths.getBlurImagesDir(c), f.getPath(), 4, bm -> System.out.println("cb " + bm), new Handler(Looper.getMainLooper())).run();
    org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
    System.out.println("blur exists " + new File(StoragePaths.getBlurImagesDir(c), "x").exists());
  }
}
