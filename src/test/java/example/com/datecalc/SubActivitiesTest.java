/*
 * Drives the age-event, date-registration, app-introduction and banner screens through the Ui
 * helpers, the same way a user would. The tests check what each screen stores in the shared Common
 * application object and what the age-calculation tab then shows. Sub01Activity and Sub02Activity
 * are reached by tapping a settings row's register button and rebuilding the captured Intent, so
 * that wiring is checked too. Each test starts its own MainActivity, and data added within a test
 * is seen by every screen the test opens later.
 */
package example.com.datecalc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// ジョブ9～12: イベント登録、日付登録、アプリの紹介、広告
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ja-rJP")
public class SubActivitiesTest {

    // 設定タブの「登録」ボタンから開く
    private static <T extends Activity> T openFromSettings(MainActivity main, int settingId, Class<T> type) {
        // The settings rows are on the fourth tab (index 3), so that tab is selected before the
        // row is looked up.
        Ui.selectTab(main, 3);
        Ui.tap(Ui.settingRow(main, settingId), R.id.button_registor);
        // Robolectric records started activities instead of running them, so the Intent is read
        // from the shadow, its target class is checked, and a new activity is built from that same
        // Intent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Sets the age picker, enters the event name through the input dialog, registers it and
     * dismisses the confirmation. The tests expect the event to belong to whoever is selected in
     * textview_selectname at that moment, or to no one while 未選択 is shown.
     */
    private static void registerEvent(Sub01Activity sub, int age, String event) {
        ((NumberPicker) sub.findViewById(R.id.numberpicker_age)).setValue(age);
        Ui.tap(sub, R.id.textview_event_value);
        Ui.type(event);
        assertEquals(event, Ui.text(sub, R.id.textview_event_value));
        Ui.tap(sub, R.id.button_register);
        assertEquals("イベントを登録しました", Ui.dialogText(R.id.textview_message));
        Ui.press(R.id.button_ok);
    }

    /**
     * Runs the age calculation on tab index 1 and returns its result list. With a person, the list
     * checkbox is ticked and that person is chosen by the index of their label among the dialog's
     * choices. Without a person, 1990-04-15 is picked in Japanese year/month/day order.
     */
    private static ListView birthdayList(MainActivity main, String person) {
        Ui.selectTab(main, 1);
        View page = Ui.page(main, 1);
        if (person != null) {
            Ui.tap(page, R.id.checkbox_list);
            Ui.tap(page, R.id.textview_name);
            Ui.choose(java.util.Arrays.asList(Ui.choices()).indexOf(person));
        } else {
            Ui.tap(page, R.id.textview_date);
            Ui.pickDate(true, 1990, 4, 15);
        }
        Ui.tap(page, R.id.button_exec);
        return page.findViewById(R.id.listview_birthday);
    }

    /**
     * The row position equals the age: row 0 holds the birth year (1985年 in the date test), so row
     * 33 is age 33.
     */
    private static String event(ListView list, int age) {
        return Ui.text(Ui.row(list, age), R.id.textview_event);
    }

    @Test
    public void aRegisteredEventShowsAtItsAgeAndOnlyForItsPerson() {
        MainActivity main = Ui.start();
        Common common = (Common) main.getApplication();
        // The entry uses the same caret-separated form that registering on the date screen
        // produces, so the event screen has a person to offer.
        common.addDateList("1^太郎^1985/07/20^0,");

        Sub01Activity sub = openFromSettings(main, SettingListAdapter.POS_AGE_EVENT, Sub01Activity.class);
        assertEquals("未選択", Ui.text(sub, R.id.textview_selectname));
        // This event is registered while 未選択 is shown, so it is not tied to 太郎.
        registerEvent(sub, 33, "記念旅行");
        Ui.tap(sub, R.id.textview_selectname);
        assertArrayEquals(new String[]{"未選択", "太郎"}, Ui.choices());
        Ui.choose(1);
        registerEvent(sub, 10, "ピアノ発表会");
        registerEvent(sub, 33, "太郎の旅行");

        // Without a person, age 33 shows the unassigned event and age 10 keeps its built-in label
        // 小学4年, because ピアノ発表会 belongs only to 太郎. With 太郎 chosen, his own age-33 event replaces
        // the unassigned one.
        ListView list = birthdayList(main, null);
        assertEquals("記念旅行", event(list, 33));
        assertEquals("小学4年", event(list, 10));
        list = birthdayList(main, "太郎");
        assertEquals("ピアノ発表会", event(list, 10));
        assertEquals("太郎の旅行", event(list, 33));

        // 再び開くと登録済みのイベントが出る
        sub = openFromSettings(main, SettingListAdapter.POS_AGE_EVENT, Sub01Activity.class);
        // This is a fresh instance of the event screen; the age-33 event must still appear
        // afterwards, so registrations outlive the first instance.
        registerEvent(sub, 20, "成人式");
        list = birthdayList(main, null);
        assertEquals("記念旅行", event(list, 33));
        assertEquals("成人式", event(list, 20));
    }

    @Test
    public void aDateIsRegisteredCheckedAndDeleted() {
        MainActivity main = Ui.start();
        Common common = (Common) main.getApplication();
        Sub02Activity sub = openFromSettings(main, SettingListAdapter.POS_AGE_DATE, Sub02Activity.class);

        // Registering before a name is set only raises an error dialog, which must be dismissed
        // before the next step.
        Ui.tap(sub, R.id.button_register);
        assertEquals("名前が設定されていません", Ui.dialogText(R.id.textview_message));
        Ui.press(R.id.button_ok);

        Ui.tap(sub, R.id.textview_namevalue);
        // Masking with TYPE_MASK_CLASS keeps only the class bits, so any text variation flags do
        // not affect the check.
        assertEquals(InputType.TYPE_CLASS_TEXT, ((EditText) Ui.dialog().findViewById(R.id.edittext_name)).getInputType() & InputType.TYPE_MASK_CLASS);
        Ui.type("太郎");
        Ui.tap(sub, R.id.textview_datevalue);
        Ui.pickDate(true, 1985, 7, 20);
        // trim() ignores whitespace around the displayed date, but the inner spacing must match
        // exactly.
        assertEquals("1985年 7月 20日", Ui.text(sub, R.id.textview_datevalue).trim());
        Ui.tap(sub, R.id.togglebutton_male);
        Ui.tap(sub, R.id.textview_type);
        // Choice 3 is expected to be 結婚記念日, and that same 3 becomes the last caret field of the
        // stored entry.
        Ui.choose(3);
        assertEquals("結婚記念日", Ui.text(sub, R.id.textview_type));
        Ui.tap(sub, R.id.button_register);
        assertEquals("名前と日付を登録します。\nよろしいですか?", Ui.dialogText(R.id.textview_message));
        Ui.press(R.id.button_yes);
        assertEquals("[1^太郎^1985/07/20^3]", common.getDateList().toString());

        // Registering the same name and date a second time is refused and leaves exactly one
        // entry.
        Ui.tap(sub, R.id.button_register);
        assertEquals("既に登録されています", Ui.dialogText(R.id.textview_message));
        Ui.press(R.id.button_ok);
        assertEquals(1, common.getDateList().size());

        // 年齢計算タブで選べる
        ListView list = birthdayList(main, "太郎");
        assertEquals("1985年", Ui.text(Ui.row(list, 0), R.id.textview_year));
        // The chosen person's type label is carried onto the age-calculation tab.
        assertEquals("結婚記念日", Ui.text(Ui.page(main, 1), R.id.textview_type));

        // 削除
        Ui.tap(sub, R.id.radiobutton_delete);
        Ui.tap(sub, R.id.textview_namevalue);
        assertArrayEquals(new String[]{"太郎"}, Ui.choices());
        Ui.choose(0);
        assertEquals("1985年 7月 20日", Ui.text(sub, R.id.textview_datevalue).trim());
        Ui.tap(sub, R.id.button_register);
        assertEquals("名前と日付を削除します。\nよろしいですか?", Ui.dialogText(R.id.textview_message));
        Ui.press(R.id.button_yes);
        assertEquals(0, common.getDateList().size());
        // With the list empty, the name chooser shows a message instead of choices.
        Ui.tap(sub, R.id.textview_namevalue);
        assertEquals("登録データがありません", Ui.dialogText(R.id.textview_message));
    }

    @Test
    public void appIntroductionListsAppsAndOpensTheirStorePage() {
        Sub03Activity sub = Robolectric.buildActivity(Sub03Activity.class, new Intent()).setup().get();
        ListView list = sub.findViewById(R.id.listview_application);
        assertEquals("アプリの紹介", Ui.text(sub, R.id.textview_title));
        assertEquals("クロスワード", Ui.text(Ui.row(list, 0), R.id.textview_itemA1));
        View app = Ui.row(list, 2);
        assertEquals("ﾌﾟﾛ野球　選手名ｸﾛｽﾜｰﾄﾞ 2019", Ui.text(app, R.id.textview_itemB1_1));
        assertEquals("Baseball player name crossword 2019\n", Ui.text(app, R.id.textview_itemB1_2));
        assertTrue(((ImageView) app.findViewById(R.id.imageview_app)).getDrawable() != null);
        // The count must match exactly, so adding or removing a listed app changes this figure.
        assertEquals(8 + 24, list.getAdapter().getCount());

        // performItemClick runs the list's click listener directly; the resulting view Intent is
        // captured instead of opened.
        list.performItemClick(app, 2, 0);
        Intent intent = shadowOf(sub).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=example.com.crossword_2019", intent.getDataString());
    }

    private static void assertBanner(Activity activity) {
        // The banner container's first child must be an AdView; the AdView shown here has an empty
        // loadAd, so the view is present but no ad appears in it.
        assertTrue(((ViewGroup) activity.findViewById(R.id.adView)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void adsGoThroughTheStandInAndServeNone() {
        MainActivity main = Ui.start();
        assertBanner(main);
        assertBanner(openFromSettings(main, SettingListAdapter.POS_AGE_EVENT, Sub01Activity.class));
        assertBanner(openFromSettings(main, SettingListAdapter.POS_AGE_DATE, Sub02Activity.class));
        assertBanner(Robolectric.buildActivity(Sub03Activity.class, new Intent()).setup().get());
        // 設定タブを開くとインタースティシャルを出そうとするが、代替品は何も出さない
        Ui.selectTab(main, 0);
        Ui.selectTab(main, 3);
        // The shown InterstitialAd.load always calls onAdFailedToLoad, so no activity starts and
        // the pager stays on settings.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(3, Ui.currentTab(main));
    }
}
