/*
 * Robolectric tests for the date tab at index 0. Panel one counts the days between two dates, and
 * panel two finds the date a given number of days before or after a start date. daysBetween()
 * fills both panel-one dates, runs the count and returns the result text. excludeWeekdays() flips
 * weekday checkboxes on the settings page at index 3, then returns to index 0. Tests also read
 * back the history string saved for each run, and check that switching panels by button or by
 * fling keeps the entered values.
 */
package example.com.datecalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

// ジョブ2・3: 日付計算タブ
@RunWith(RobolectricTestRunner.class)
public class DateTabTest {

    // 期間指定1: 開始日と終了日を選んで実行
    private static String daysBetween(MainActivity activity, boolean japanese, int[] from, int[] to) {
        View page = Ui.page(activity, 0);
        Ui.tap(page, R.id.textview_from1_2);
        Ui.pickDate(japanese, from[0], from[1], from[2]);
        Ui.tap(page, R.id.textview_to1_2);
        Ui.pickDate(japanese, to[0], to[1], to[2]);
        Ui.tap(page, R.id.button_exec);
        // Returns the raw result text, e.g. "51 日後" for 10 January to 1 March 2024: 21 days left
        // in January, 29 in leap-year February and 1 in March.
        return Ui.text(page, R.id.textview_result1);
    }

    // 設定タブで除外する曜日にチェックを付ける（0: 日曜 ... 6: 土曜）
    private static void excludeWeekdays(MainActivity activity, int... weekdays) {
        int[] ids = {R.id.checkbox_sunday, R.id.checkbox_monday, R.id.checkbox_tuesday, R.id.checkbox_wednesday,
                R.id.checkbox_thursday, R.id.checkbox_friday, R.id.checkbox_saturday};
        Ui.selectTab(activity, 3);
        View row = Ui.settingRow(activity, SettingListAdapter.POS_DATE_WEEK);
        // performClick toggles the box, so a weekday passed again is unticked; the second call in
        // the exclusion test relies on this.
        for (int weekday : weekdays) {
            ((CheckBox) row.findViewById(ids[weekday])).performClick();
        }
        Ui.selectTab(activity, 0);
    }

    /**
     * Both dates fall in 2024, a leap year, so the span crosses 29 February.
     */
    private static final int[] JAN10 = {2024, 1, 10};
    private static final int[] MAR01 = {2024, 3, 1};

    @Test
    @Config(qualifiers = "ja-rJP")
    public void daysBetweenTwoDatesIsShownAndSavedToHistory() {
        MainActivity activity = Ui.start();
        Common common = (Common) activity.getApplication();

        assertEquals("51 日後", daysBetween(activity, true, JAN10, MAR01));
        ArrayList<String> history = common.readHistoryList();
        assertEquals(1, history.size());
        // Tab id 1 and panel flag false, then both picked dates and a trailing false; the two
        // wildcard fields vary with the clock.
        assertTrue(history.get(0), history.get(0).matches("1,false,[0-9/]+,[0-9/]+,2024/01/10,2024/03/01,false"));

        // Swapping the dates gives the same count with the past suffix, and each run adds one
        // history entry.
        assertEquals("51 日前", daysBetween(activity, true, MAR01, JAN10));
        assertEquals(2, common.readHistoryList().size());
    }

    @Test
    public void daysBetweenInEnglishAndTheDatesReadBackFromTheirText() {
        MainActivity activity = Ui.start();
        assertEquals("51 days after", daysBetween(activity, false, JAN10, MAR01));
        // Without a locale qualifier the app runs in English, and the dates are still saved to
        // history in yyyy/MM/dd form.
        assertEquals("Jan, 10, 2024", Ui.text(Ui.page(activity, 0), R.id.textview_from1_2).trim());
        String saved = ((Common) activity.getApplication()).readHistoryList().get(0);
        assertTrue(saved, saved.endsWith(",2024/01/10,2024/03/01,false"));

        // 9月は "Sept," と表記される
        assertEquals("28 days ago", daysBetween(activity, false, new int[]{2024, 9, 28}, new int[]{2024, 8, 31}));
        // readHistoryList keeps runs oldest first, so index 1 is the second run.
        assertTrue(((Common) activity.getApplication()).readHistoryList().get(1).endsWith(",2024/09/28,2024/08/31,false"));
    }

    // 1900年はうるう年ではない
    @Test
    @Config(qualifiers = "ja-rJP")
    public void leapYearsFollowTheGregorianRule() {
        MainActivity activity = Ui.start();
        assertEquals("365 日後", daysBetween(activity, true, new int[]{1900, 3, 1}, new int[]{1901, 3, 1}));
        // One hundred years of 365 days is 36500, plus 24 leap days from 1904 to 1996, with 1900
        // itself skipped.
        assertEquals("36524 日後", daysBetween(activity, true, new int[]{1900, 1, 1}, new int[]{2000, 1, 1}));
        // 1901 to 1904 is 1461 days including 29 February 1904, and one more day from 31 December
        // 1900 gives 1462.
        assertEquals("1462 日前", daysBetween(activity, true, new int[]{1905, 1, 1}, new int[]{1900, 12, 31}));
    }

    @Test
    @Config(qualifiers = "ja-rJP")
    public void anImpossibleDateIsRefusedAndTheFieldKeepsItsDate() {
        MainActivity activity = Ui.start();
        View page = Ui.page(activity, 0);
        Ui.tap(page, R.id.textview_from1_2);
        Ui.pickDate(true, 2024, 2, 29);
        Ui.tap(page, R.id.button_right);
        Ui.tap(page, R.id.textview_to2_2);
        // 45 is typed into panel two's day count before the refused dates, so the final check
        // shows that a rejected pick leaves it alone.
        Ui.type("45");
        Ui.tap(page, R.id.button_left);
        Ui.tap(page, R.id.textview_from1_2);
        // 2023 is not a leap year, so 29 February is refused; 30 February is refused in any year.
        Ui.pickDate(true, 2023, 2, 29);
        assertEquals("2024年 2月 29日", Ui.text(page, R.id.textview_from1_2).trim());
        Ui.tap(page, R.id.textview_from1_2);
        Ui.pickDate(true, 2024, 2, 30);
        assertEquals("2024年 2月 29日", Ui.text(page, R.id.textview_from1_2).trim());
        // 拒否された日付は他の入力も変えない
        Ui.tap(page, R.id.button_right);
        assertEquals("45", Ui.text(page, R.id.textview_to2_2));
    }

    @Test
    @Config(qualifiers = "ja-rJP")
    public void excludedWeekdaysAreLeftOutGoingForwardAndBackward() {
        MainActivity activity = Ui.start();
        excludeWeekdays(activity, 0, 6);
        // 1/11(木)～3/1(金) と 1/10(水)～2/29(木): 土日を除くとどちらも37日
        assertEquals("37 日後", daysBetween(activity, true, JAN10, MAR01));
        assertEquals("37 日前", daysBetween(activity, true, MAR01, JAN10));

        excludeWeekdays(activity, 0, 6, 3);
        // 土日のチェックを外し、水曜日だけ除く: 開始日の1/10(水)は前向きには数えず、後ろ向きには数える
        assertEquals("44 日後", daysBetween(activity, true, JAN10, MAR01));
        // Going back, the span of 10 January to 29 February also counts 10 January, so eight
        // Wednesdays leave 43.
        assertEquals("43 日前", daysBetween(activity, true, MAR01, JAN10));
    }

    // 期間指定2: 開始日と日数から日付を求める
    @Test
    @Config(qualifiers = "ja-rJP")
    public void dateNDaysAwayOnTheSecondPanel() {
        MainActivity activity = Ui.start();
        View page = Ui.page(activity, 0);
        Ui.tap(page, R.id.button_right);
        assertEquals(View.VISIBLE, page.findViewById(R.id.LinearLayoutSub2).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.LinearLayoutSub1).getVisibility());

        Ui.tap(page, R.id.textview_from2_2);
        Ui.pickDate(true, 2024, 2, 28);
        Ui.tap(page, R.id.button_exec);
        // Running with no day count entered leaves the result empty.
        assertEquals("", Ui.text(page, R.id.textview_result2));

        Ui.tap(page, R.id.textview_to2_2);
        Ui.type("2");
        Ui.tap(page, R.id.radiobutton_to2_after);
        Ui.tap(page, R.id.button_exec);
        // 28 February 2024 plus 2 passes through the leap day to 1 March, a Friday; minus 2 gives
        // 26 February, a Monday.
        assertEquals("2024年 3月 1日 金曜日", Ui.text(page, R.id.textview_result2));
        Ui.tap(page, R.id.radiobutton_to2_ago);
        Ui.tap(page, R.id.button_exec);
        assertEquals("2024年 2月 26日 月曜日", Ui.text(page, R.id.textview_result2));
        String saved = ((Common) activity.getApplication()).readHistoryList().get(1);
        // Panel-two runs are saved with the panel flag true and the day count in place of an end
        // date.
        assertTrue(saved, saved.matches("1,true,[0-9/]+,[0-9/]+,2024/02/28,2,true"));

        Ui.tap(page, R.id.button_left);
        assertEquals(View.VISIBLE, page.findViewById(R.id.LinearLayoutSub1).getVisibility());
    }

    /**
     * Sends a down event, one move at the midpoint and an up event along y = 100 within 20 ms; the
     * panel switch asserted after each call shows this counts as a fling.
     */
    private static void fling(View view, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 100, 0));
        Ui.idle();
    }

    @Test
    @Config(qualifiers = "ja-rJP")
    public void aFlingSwitchesThePanels() {
        View page = Ui.page(Ui.start(), 0);
        // A rightward swipe on panel one shows panel two, and the leftward swipe on the next call
        // returns to panel one.
        fling(page.findViewById(R.id.LinearLayoutSub1), 20, 300);
        assertEquals(View.VISIBLE, page.findViewById(R.id.LinearLayoutSub2).getVisibility());
        fling(page.findViewById(R.id.LinearLayoutSub2), 300, 20);
        assertEquals(View.VISIBLE, page.findViewById(R.id.LinearLayoutSub1).getVisibility());
    }

    // 入力した日数と増減方法はパネルを切り替えても残る
    @Test
    @Config(qualifiers = "ja-rJP")
    public void theSecondPanelKeepsItsNumberAndDirectionAcrossASwitch() {
        View page = Ui.page(Ui.start(), 0);
        Ui.tap(page, R.id.button_right);
        Ui.tap(page, R.id.textview_to2_2);
        Ui.type("45");
        Ui.tap(page, R.id.radiobutton_to2_after);
        Ui.tap(page, R.id.button_left);
        Ui.tap(page, R.id.button_right);
        assertEquals("45", Ui.text(page, R.id.textview_to2_2));
        assertTrue(((RadioButton) page.findViewById(R.id.radiobutton_to2_after)).isChecked());

        Ui.tap(page, R.id.textview_to2_2);
        Ui.type("7");
        Ui.tap(page, R.id.radiobutton_to2_ago);
        // The same switch made by flings instead of buttons, with a different number and
        // direction, to show the new values are the ones kept.
        fling(page.findViewById(R.id.LinearLayoutSub2), 300, 20);
        fling(page.findViewById(R.id.LinearLayoutSub1), 20, 300);
        assertEquals("7", Ui.text(page, R.id.textview_to2_2));
        assertTrue(((RadioButton) page.findViewById(R.id.radiobutton_to2_ago)).isChecked());
    }
}
