/*
 * Robolectric tests for activity start-up: the tab titles in Japanese and in English, the saved
 * theme colour on every page and on the tab bar, the ad banner, and tab updates after the activity
 * is recreated. titles() reads the text of each tab in order.
 */
package example.com.datecalc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// ジョブ1: 起動
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static String[] titles(MainActivity activity) {
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        String[] titles = new String[tabs.getTabCount()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = tabs.getTabAt(i).getText().toString();
        }
        return titles;
    }

    @Test
    @Config(qualifiers = "ja-rJP")
    public void startShowsFourJapaneseTabsInTheColourSetWithTheBanner() {
        ((Common) RuntimeEnvironment.getApplication()).saveStoreData("themavalue", String.valueOf(Common.BACKGROUNDCOLOR_GREEN));
        // The theme value is saved on the application before start, so the first layout already
        // uses green.
        MainActivity activity = Ui.start();

        assertArrayEquals(new String[]{"日付計算", "年齢計算", "履歴", "設定"}, titles(activity));
        int green = ContextCompat.getColor(activity, R.color.color_green_0);
        for (int i = 0; i < 4; i++) {
            assertEquals(green, ((ColorDrawable) Ui.page(activity, i).findViewById(R.id.LinearLayoutMain).getBackground()).getColor());
        }
        assertEquals(green, ((ColorDrawable) activity.findViewById(R.id.tabLayout).getBackground()).getColor());
        ViewGroup banner = activity.findViewById(R.id.adView);
        // The banner container holds an AdView as its first child.
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }

    // 回転などで作り直されても、表示中のタブが更新される
    @Test
    @Config(qualifiers = "ja-rJP")
    public void theShownTabsStillUpdateAfterTheActivityIsRecreated() {
        // After recreation the fragment manager holds new fragments; the test finds the
        // MainActivityTab01 instance and checks that a picked date shows in that fragment's view.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().windowFocusChanged(true).recreate().get();
        View page = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MainActivityTab01) {
                page = fragment.getView();
            }
        }
        Ui.tap(page, R.id.textview_from1_2);
        Ui.pickDate(true, 2024, 1, 10);
        assertEquals("2024年 1月 10日", Ui.text(page, R.id.textview_from1_2).trim());
    }

    @Test
    public void startOutsideJapanShowsEnglishTabs() {
        // With no locale qualifier the tabs appear in English.
        assertArrayEquals(new String[]{"Date", "Age", "History", "Settings"}, titles(Ui.start()));
    }
}
