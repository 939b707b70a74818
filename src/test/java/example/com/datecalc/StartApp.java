/*
 * Opens MainActivity under Robolectric with Japanese qualifiers and native graphics, then prints
 * each tab's label from the tab layout. It then draws the whole decor view into an ARGB_8888
 * bitmap and writes that bitmap to a PNG file. It runs as a JUnit test only so the Robolectric
 * runner can host the activity, and it asserts nothing.
 */
package example.com.datecalc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

// アプリの起動: Robolectric で MainActivity を開き、タブ名を出力し、画面を target/screen.png に保存する（テストではない）
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ja-rJP")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            System.out.println("Tab " + (i + 1) + ": " + tabs.getTabAt(i).getText());
        }
        View root = activity.getWindow().getDecorView();
        // createBitmap rejects a zero width or height, so this step relies on setup() having given
        // the decor view its size.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream does not create the target directory, so that directory must already
        // exist; PNG is lossless, so the quality value 100 has no effect.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screen.png");
    }
}
