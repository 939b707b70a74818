/*
 * Robolectric tests for the history tab at index 2 and the settings tab at index 3, under a
 * Japanese locale. dateRun() and ageRun() each make one run with fixed inputs, which adds one
 * history entry. history() opens the list, historyRow() reads the four text cells of a row, and
 * tapHistory() opens the dialog for a row, whose buttons reflect, delete or cancel that entry. The
 * settings tests pick choices in the setting dialogs, then check the stored value, the text on the
 * settings row, and the colours or contents of the other tabs.
 */
package example.com.datecalc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;

import androidx.core.content.ContextCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;

// ジョブ7・8: 履歴タブと設定タブ
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ja-rJP")
public class HistorySettingsTest {

    /**
     * Panel-one run from 10 January to 1 March 2024, saved to history as a date-tab entry.
     */
    private static void dateRun(MainActivity activity) {
        View page = Ui.page(activity, 0);
        Ui.tap(page, R.id.textview_from1_2);
        Ui.pickDate(true, 2024, 1, 10);
        Ui.tap(page, R.id.textview_to1_2);
        Ui.pickDate(true, 2024, 3, 1);
        Ui.tap(page, R.id.button_exec);
    }

    /**
     * Age-tab run with type 2, the memorial list, for 10 May 2020.
     */
    private static void ageRun(MainActivity activity) {
        Ui.selectTab(activity, 1);
        View page = Ui.page(activity, 1);
        Ui.tap(page, R.id.textview_type);
        Ui.choose(2);
        Ui.tap(page, R.id.textview_date);
        Ui.pickDate(true, 2020, 5, 10);
        Ui.tap(page, R.id.button_exec);
    }

    /**
     * Opens index 2 first so the returned list holds the current entries.
     */
    private static ListView history(MainActivity activity) {
        Ui.selectTab(activity, 2);
        return Ui.page(activity, 2).findViewById(R.id.listview_item);
    }

    private static String[] historyRow(ListView list, int position) {
        View row = Ui.row(list, position);
        // Tab label, run date, then two items; all but the label are trimmed so stray spaces
        // around the text do not matter.
        return new String[]{Ui.text(row, R.id.textview_tabid), Ui.text(row, R.id.textview_date).trim(),
                Ui.text(row, R.id.textview_item1).trim(), Ui.text(row, R.id.textview_item2).trim()};
    }

    private static void tapHistory(ListView list, int position) {
        // Clicks through the list rather than the row view, so the list's item-click handling
        // runs.
        list.performItemClick(Ui.row(list, position), position, 0);
        Ui.idle();
    }

    @Test
    public void historyListsTheRunsNewestFirstAndReflectsOrDeletesOne() {
        MainActivity activity = Ui.start();
        Ui.selectTab(activity, 2);
        // With no runs yet, the history page shows the empty-history message.
        assertEquals("履歴がありません", Ui.text(Ui.page(activity, 2), R.id.textview_message));

        dateRun(activity);
        ageRun(activity);
        ListView list = history(activity);
        assertEquals(View.GONE, Ui.page(activity, 2).findViewById(R.id.textview_message).getVisibility());
        String todayText = todayText();
        assertEquals(2, list.getAdapter().getCount());
        // Newest entry first: the age run with its date and list type, then the date run with its
        // two dates; both carry today's date.
        assertArrayEquals(new String[]{"年齢計算", todayText, "2020年 5月 10日", "法要一覧"}, historyRow(list, 0));
        assertArrayEquals(new String[]{"日付計算", todayText, "2024年 1月 10日", "2024年 3月 1日"}, historyRow(list, 1));
        // Each row also shows the run time as HH:mm:ss.
        assertTrue(Ui.text(Ui.row(list, 0), R.id.textview_time).matches("\\d\\d:\\d\\d:\\d\\d"));

        // 反映: そのタブへ移り、値が入る
        tapHistory(list, 1);
        assertEquals(View.VISIBLE, Ui.dialog().findViewById(R.id.LinearLayoutButton3).getVisibility());
        assertEquals("反映", Ui.text(Ui.dialog().findViewById(R.id.LinearLayoutButton3), R.id.button_no1));
        Ui.press(R.id.button_no1);
        // Reflecting a date-tab entry switches to index 0 and fills both panel-one dates.
        assertEquals(0, Ui.currentTab(activity));
        assertEquals("2024年 1月 10日", Ui.text(Ui.page(activity, 0), R.id.textview_from1_2).trim());
        assertEquals("2024年 3月 1日", Ui.text(Ui.page(activity, 0), R.id.textview_to1_2).trim());

        list = history(activity);
        tapHistory(list, 0);
        Ui.press(R.id.button_no1);
        View age = Ui.page(activity, 1);
        assertEquals(1, Ui.currentTab(activity));
        assertEquals("法要一覧", Ui.text(age, R.id.textview_type));
        assertEquals("2020年 5月 10日", Ui.text(age, R.id.textview_date).trim());

        // キャンセル: 何も変わらない／削除: その1件だけ消える
        list = history(activity);
        tapHistory(list, 0);
        Ui.press(R.id.button_no3);
        // Cancel keeps both entries; delete then removes only the tapped row, and the stored list
        // shrinks with it.
        assertEquals(2, list.getAdapter().getCount());
        tapHistory(list, 1);
        Ui.press(R.id.button_no2);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("年齢計算", historyRow(list, 0)[0]);
        assertEquals(1, ((Common) activity.getApplication()).readHistoryList().size());
    }

    /**
     * Same format as the app's date fields, without zero padding; for example, 5 March 2024 gives
     * "2024年 3月 5日".
     */
    private static String todayText() {
        LocalDate today = LocalDate.now();
        return today.getYear() + "年 " + today.getMonthValue() + "月 " + today.getDayOfMonth() + "日";
    }

    // キャンセルした行は日付計算・年齢計算タブに入らない
    @Test
    public void cancelledRowsLeaveTheTabsAsIfNoRowWasTapped() {
        MainActivity activity = Ui.start();
        dateRun(activity);
        ageRun(activity);
        View date = Ui.page(activity, 0);
        // Row 1 is the date run; after cancel both date fields still show today.
        tapHistory(history(activity), 1);
        Ui.press(R.id.button_no3);
        Ui.selectTab(activity, 0);
        assertEquals(todayText(), Ui.text(date, R.id.textview_from1_2).trim());
        assertEquals(todayText(), Ui.text(date, R.id.textview_to1_2).trim());

        tapHistory(history(activity), 0);
        Ui.press(R.id.button_no3);
        Ui.selectTab(activity, 0);
        Ui.tap(date, R.id.button_exec);
        // Both dates are still today, so the count is "0 日後".
        assertEquals("0 日後", Ui.text(date, R.id.textview_result1));
        Ui.selectTab(activity, 1);
        // The age tab also keeps its default type 誕生日一覧 rather than the cancelled entry's type.
        assertEquals("誕生日一覧", Ui.text(Ui.page(activity, 1), R.id.textview_type));
    }

    @Test
    public void dialogsClosedWithTheBackKeyLeaveTheTabsAsIfNothingWasPicked() {
        MainActivity activity = Ui.start();
        View date = Ui.page(activity, 0);
        ageRun(activity);
        tapHistory(history(activity), 0);
        // Closing the history dialog with back must not reflect its entry into either tab.
        Ui.dialog().onBackPressed();
        Ui.idle();
        Ui.selectTab(activity, 0);
        Ui.tap(date, R.id.button_exec);
        assertEquals("0 日後", Ui.text(date, R.id.textview_result1));

        Ui.selectTab(activity, 1);
        Ui.tap(Ui.page(activity, 1), R.id.textview_date);
        // Closing the date picker with back likewise leaves the date tab unchanged.
        Ui.dialog().onBackPressed();
        Ui.idle();
        Ui.selectTab(activity, 0);
        Ui.tap(date, R.id.button_exec);
        assertEquals("0 日後", Ui.text(date, R.id.textview_result1));
    }

    @Test
    public void historyOfTheSecondDatePanelReflectsItsValues() {
        MainActivity activity = Ui.start();
        View page = Ui.page(activity, 0);
        Ui.tap(page, R.id.button_right);
        Ui.tap(page, R.id.textview_from2_2);
        Ui.pickDate(true, 2024, 2, 28);
        Ui.tap(page, R.id.textview_to2_2);
        Ui.type("2");
        Ui.tap(page, R.id.radiobutton_to2_after);
        Ui.tap(page, R.id.button_exec);
        Ui.tap(page, R.id.button_left);

        ListView list = history(activity);
        // Panel-two entries show the start date and the day count with its direction.
        assertArrayEquals(new String[]{"2024年 2月 28日", "2日後"},
                new String[]{historyRow(list, 0)[2], historyRow(list, 0)[3]});
        tapHistory(list, 0);
        Ui.press(R.id.button_no1);
        // Reflecting a panel-two entry reopens panel two with its date, count and direction.
        assertEquals(View.VISIBLE, page.findViewById(R.id.LinearLayoutSub2).getVisibility());
        assertEquals("2024年 2月 28日", Ui.text(page, R.id.textview_from2_2).trim());
        assertEquals("2", Ui.text(page, R.id.textview_to2_2));
        assertTrue(((android.widget.RadioButton) page.findViewById(R.id.radiobutton_to2_after)).isChecked());
    }

    private static String settingValue(MainActivity activity, int settingId, int viewId) {
        return Ui.text(Ui.settingRow(activity, settingId), viewId);
    }

    @Test
    public void settingDialogsSaveTheChoiceShowItAndTheTabsFollow() {
        MainActivity activity = Ui.start();
        Common common = (Common) activity.getApplication();

        Ui.setting(activity, SettingListAdapter.POS_AGE_GENDER);
        assertArrayEquals(new String[]{"未設定", "男性", "女性"}, Ui.choices());
        Ui.choose(2);
        // Gender is stored under gendervalue as the choice index, 2 for 女性.
        assertEquals("2", common.loadStoreData("gendervalue"));
        assertEquals("女性", settingValue(activity, SettingListAdapter.POS_AGE_GENDER, R.id.textview_itemD2));

        Ui.setting(activity, SettingListAdapter.POS_AGE_HISTORY);
        Ui.choose(1);
        assertEquals("ON", settingValue(activity, SettingListAdapter.POS_AGE_HISTORY, R.id.textview_itemD2));

        Ui.setting(activity, SettingListAdapter.POS_THEMA);
        Ui.choose(Common.BACKGROUNDCOLOR_BLUE);
        assertEquals("2", common.loadStoreData("themavalue"));
        // Shade 0 of the theme colours the tab bar and all four pages at once.
        assertEquals("Blue", settingValue(activity, SettingListAdapter.POS_THEMA, R.id.textview_itemB1));
        int blue = ContextCompat.getColor(activity, R.color.color_blue_0);
        assertEquals(blue, ((ColorDrawable) activity.findViewById(R.id.tabLayout).getBackground()).getColor());
        for (int i = 0; i < 4; i++) {
            assertEquals(blue, ((ColorDrawable) Ui.page(activity, i).findViewById(R.id.LinearLayoutMain).getBackground()).getColor());
        }
        Ui.setting(activity, SettingListAdapter.POS_THEMA);
        // Dialogs opened after the change use shade 1 for the title bar.
        assertEquals(ContextCompat.getColor(activity, R.color.color_blue_1),
                ((ColorDrawable) Ui.dialog().findViewById(R.id.textview_title).getBackground()).getColor());
    }

    @Test
    public void deletingStoredDataAsksFirst() {
        MainActivity activity = Ui.start();
        Common common = (Common) activity.getApplication();
        // One entry is added to each store directly, without going through the tabs.
        common.addHistoryList("\n1,false,2024/01/01,10/00/00,2024/01/10,2024/03/01,false");
        common.addEventList("\n0_,7_入学式,");
        common.addDateList("1^太郎^1985/07/20^0,");
        for (int row : new int[]{SettingListAdapter.POS_HISTORYDEL, SettingListAdapter.POS_EVENTDEL, SettingListAdapter.POS_DATEDEL}) {
            Ui.setting(activity, row);
            // Answering no to each confirmation leaves all three stores at one entry.
            Ui.press(R.id.button_no);
        }
        assertEquals(1, common.readHistoryList().size());
        assertEquals(1, common.readEventList().size());
        assertEquals(1, common.getDateList().size());

        Ui.setting(activity, SettingListAdapter.POS_HISTORYDEL);
        assertEquals("履歴データを削除します。\nよろしいですか?", Ui.dialogText(R.id.textview_message));
        // Each yes clears only its own store; the others keep their entry until their own dialog
        // is confirmed.
        Ui.press(R.id.button_yes);
        assertEquals(0, common.readHistoryList().size());
        assertEquals(1, common.readEventList().size());
        Ui.setting(activity, SettingListAdapter.POS_EVENTDEL);
        Ui.press(R.id.button_yes);
        assertEquals(0, common.readEventList().size());
        assertEquals(1, common.getDateList().size());
        Ui.setting(activity, SettingListAdapter.POS_DATEDEL);
        Ui.press(R.id.button_yes);
        assertEquals(0, common.getDateList().size());
    }

    @Test
    @Config(qualifiers = "en-rUS")
    public void outsideJapanTheLanguageRowAndDialogShowEnglish() {
        MainActivity activity = Ui.start();
        Ui.selectTab(activity, 3);
        // Outside Japan the language row reads English, and the dialog offers it as the only
        // choice.
        assertEquals("English", settingValue(activity, SettingListAdapter.POS_LANGUAGE, R.id.textview_itemB1));
        Ui.setting(activity, SettingListAdapter.POS_LANGUAGE);
        assertEquals("Language Setting", Ui.dialogText(R.id.textview_title));
        assertArrayEquals(new String[]{"English"}, Ui.choices());
    }
}
