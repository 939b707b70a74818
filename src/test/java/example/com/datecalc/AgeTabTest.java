/*
 * Robolectric tests for the age tab under a Japanese locale. Each test starts the activity with
 * open(), drives the type and date fields through list(), and then checks the resulting ListView
 * row by row with cells() and event(), where the row position equals the age or year count. Data
 * that must exist before start, such as registered events or people, is first written to the
 * application object through stored(). Settings changed midway go through setSetting(), after
 * which list() must be called again to rebuild the rows. Expected day counts come from
 * daysFromToday(), so they track the real clock.
 */
package example.com.datecalc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.NumberPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

// ジョブ4・5・6: 年齢計算タブ
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ja-rJP")
public class AgeTabTest {

    /**
     * Set by open(); every helper below that reads activity or page needs open() to have run
     * first.
     */
    private MainActivity activity;
    private View page;

    private void open() {
        activity = Ui.start();
        Ui.selectTab(activity, 1);
        page = Ui.page(activity, 1);
    }

    /**
     * Reads through the activity's application, cast to Common, so saved history and settings can
     * be checked after a run.
     */
    private Common common() {
        return (Common) activity.getApplication();
    }

    // 起動前に保存データを用意する
    private static Common stored() {
        return (Common) RuntimeEnvironment.getApplication();
    }

    // 種類を選び、日付を選んで実行する
    private ListView list(int type, int year, int month, int day) {
        Ui.tap(page, R.id.textview_type);
        Ui.choose(type);
        Ui.tap(page, R.id.textview_date);
        // The language flag is computed from the stored language rather than fixed, so the same
        // helper serves both the ja-rJP and the en-rUS tests.
        Ui.pickDate(common().getLanguage() == Common.LANGUAGE_JAPANEASE, year, month, day);
        Ui.tap(page, R.id.button_exec);
        // The list view is fetched after the exec tap so that it holds the rows of this run.
        return page.findViewById(R.id.listview_birthday);
    }

    /**
     * Texts come back in the same order as ids; passing no ids gives an empty array.
     */
    private static String[] cells(ListView list, int position, int... ids) {
        View row = Ui.row(list, position);
        String[] texts = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            texts[i] = Ui.text(row, ids[i]);
        }
        return texts;
    }

    /**
     * Relies on the row position matching the age, which holds for the lists these tests open.
     */
    private static String event(ListView list, int age) {
        return Ui.text(Ui.row(list, age), R.id.textview_event);
    }

    /**
     * Signed day count from today to date, in the app's wording: ten days ahead gives "10 日後",
     * three days back gives "3 日前", and today itself gives "0 日後" because zero takes the future
     * suffix.
     */
    private static String daysFromToday(LocalDate date) {
        long days = ChronoUnit.DAYS.between(LocalDate.now(), date);
        return Math.abs(days) + (days >= 0 ? " 日後" : " 日前");
    }

    /**
     * Returns to index 1 after the choice so the next list() call works on the age page again.
     */
    private void setSetting(int settingId, int choice) {
        Ui.setting(activity, settingId);
        Ui.choose(choice);
        Ui.selectTab(activity, 1);
    }

    @Test
    public void birthdayListShowsEachAgeWithYearEraZodiacWeekdayDaysAndEvents() {
        open();
        ListView list = list(0, 1990, 4, 15);
        int[] ids = {R.id.textview_age, R.id.textview_year, R.id.textview_gengo, R.id.textview_zodiac,
                R.id.textview_week, R.id.textview_count};
        // Ages 0 through 100 inclusive give 101 rows.
        assertEquals(101, list.getAdapter().getCount());
        assertArrayEquals(new String[]{"0歳", "1990年", "(平成2年)", "午 年 ", "日曜日",
                daysFromToday(LocalDate.of(1990, 4, 15))}, cells(list, 0, ids));
        // Row 60 is 1990 + 60 = 2050, which is Reiwa 2050 - 2018 = 32; the zodiac repeats every 12
        // years, so 60 years later it matches row 0.
        assertArrayEquals(new String[]{"60歳", "2050年", "(令和32年)", "午 年 ", "金曜日",
                daysFromToday(LocalDate.of(2050, 4, 15))}, cells(list, 60, ids));
        // Age 3 has no built-in event, and this shows as an empty string, not a missing view.
        assertEquals("", event(list, 3));
        assertEquals("小学1年", event(list, 7));
        assertEquals("成人", event(list, 20));
        assertEquals("還暦", event(list, 60));
        assertEquals("百寿", event(list, 100));
        String saved = common().readHistoryList().get(0);
        // The saved entry keeps the tab id, the picked date and type 0; the two wildcard fields
        // vary with the clock at run time.
        assertTrue(saved, saved.matches("2,false,[0-9/]+,[0-9/]+,1990/04/15,0,false"));
    }

    @Test
    @Config(qualifiers = "en-rUS")
    public void birthdayListInEnglishHasNoEraZodiacOrBuiltInEvents() {
        open();
        ListView list = list(0, 1990, 4, 15);
        // In English the age cell joins the label and the number with a line break, and the
        // weekday is a three-letter upper-case name; the era, zodiac and event cells are empty.
        assertArrayEquals(new String[]{"Age\n20", "2010", "", "", "THU", "", },
                cells(list, 20, R.id.textview_age, R.id.textview_year, R.id.textview_gengo, R.id.textview_zodiac,
                        R.id.textview_week, R.id.textview_event));
    }

    @Test
    public void eraNamesChangeInTheirFirstYears() {
        open();
        // Row n is the year 1911 + n, so row 1 is 1912 and row 15 is 1926, the first years of
        // Taisho and Showa.
        ListView list = list(0, 1911, 6, 1);
        assertEquals("(明治44年)", cells(list, 0, R.id.textview_gengo)[0]);
        assertEquals("(大正元年)", cells(list, 1, R.id.textview_gengo)[0]);
        assertEquals("(大正14年)", cells(list, 14, R.id.textview_gengo)[0]);
        assertEquals("(昭和元年)", cells(list, 15, R.id.textview_gengo)[0]);
        // Likewise from 1988, row 1 is 1989 and row 31 is 2019, the first years of Heisei and
        // Reiwa.
        list = list(0, 1988, 6, 1);
        assertEquals("(昭和63年)", cells(list, 0, R.id.textview_gengo)[0]);
        assertEquals("(平成元年)", cells(list, 1, R.id.textview_gengo)[0]);
        assertEquals("(平成30年)", cells(list, 30, R.id.textview_gengo)[0]);
        assertEquals("(令和元年)", cells(list, 31, R.id.textview_gengo)[0]);
    }

    @Test
    public void schoolYearsMoveUpForBirthdaysFromJanuaryToMarch() {
        open();
        // A 31 March birth enters primary school at 6 and finishes high school at 17, one year
        // ahead of a 1 April birth, which enters at 7; age 18 has no event and age 20 still shows
        // 成人.
        ListView list = list(0, 2000, 3, 31);
        assertEquals("小学1年", event(list, 6));
        assertEquals("高校3年", event(list, 17));
        assertEquals("", event(list, 18));
        assertEquals("成人", event(list, 20));
        list = list(0, 2000, 4, 1);
        assertEquals("小学1年", event(list, 7));
    }

    @Test
    public void ownEventsWinWhereTheMovedSchoolYearsLand() {
        // Each entry pairs an age with a label after an underscore; here ages 6, 7 and 9 get
        // labels.
        stored().addEventList("\n0_,6_入学準備,7_お祝い,9_発表会,");
        open();
        ListView list = list(0, 1961, 2, 15);
        // For a 15 February birth the school years move up one year, so ages 6, 7 and 9 land on
        // school events yet show the stored labels, while ages 5, 8 and 10 keep 幼稚園 年長, 小学3年 and
        // 小学5年.
        assertArrayEquals(new String[]{"幼稚園 年長", "入学準備", "お祝い", "小学3年", "発表会", "小学5年"},
                new String[]{event(list, 5), event(list, 6), event(list, 7), event(list, 8), event(list, 9), event(list, 10)});
    }

    // 2月29日生まれの各行はその年数後の日付、1900年はうるう年ではない
    @Test
    public void leapYearsInTheBirthdayAndWeddingLists() {
        open();
        ListView list = list(0, 2000, 2, 29);
        // Row 4 is 2004-02-29, a Sunday; row 96 checks 2096-02-29, another leap day.
        assertArrayEquals(new String[]{"2004年", "日曜日", daysFromToday(LocalDate.of(2004, 2, 29))},
                cells(list, 4, R.id.textview_year, R.id.textview_week, R.id.textview_count));
        assertEquals(daysFromToday(LocalDate.of(2096, 2, 29)), cells(list, 96, R.id.textview_count)[0]);
        // Type 3 is the wedding list, which must also land on 29 February in leap years.
        list = list(3, 2000, 2, 29);
        assertEquals(daysFromToday(LocalDate.of(2004, 2, 29)), cells(list, 4, R.id.textview_count)[0]);
        list = list(0, 1900, 1, 1);
        assertEquals(daysFromToday(LocalDate.of(1900, 1, 1)), cells(list, 0, R.id.textview_count)[0]);
    }

    @Test
    public void yakudoshiFollowsTheGenderSetting() {
        open();
        ListView list = list(0, 1990, 4, 15);
        // With no gender set, age 41 has no yakudoshi entry.
        assertEquals("", event(list, 41));

        setSetting(SettingListAdapter.POS_AGE_GENDER, Common.GENDER_MALE);
        list = list(0, 1990, 4, 15);
        assertEquals("大厄", event(list, 41));
        assertEquals("", event(list, 32));
        // A built-in event and a yakudoshi entry on the same age are joined with " , ".
        assertEquals("還暦 , 本厄", event(list, 60));

        setSetting(SettingListAdapter.POS_AGE_GENDER, Common.GENDER_FEMALE);
        list = list(0, 1990, 4, 15);
        assertEquals("大厄", event(list, 32));
        assertEquals("後厄", event(list, 19));
        assertEquals("", event(list, 41));
    }

    @Test
    public void registeredEventsTakeTheBuiltInEventsPlace() {
        stored().addEventList("\n0_,7_入学式,20_成人式,33_記念旅行,");
        // This entry is tied to a name by a caret prefix; no person is chosen in this test, so age
        // 20 shows the generic 成人式 rather than the named one.
        stored().addEventList("\n太郎^20_太郎の成人式,");
        open();
        ListView list = list(0, 1990, 4, 15);
        assertEquals("入学式", event(list, 7));
        assertEquals("成人式", event(list, 20));
        assertEquals("記念旅行", event(list, 33));
        // Ages without a registered event keep their built-in one.
        assertEquals("還暦", event(list, 60));
    }

    @Test
    public void ageListForAYearPicksTheYearOnlyAndGoesBack() {
        open();
        Ui.tap(page, R.id.textview_type);
        Ui.choose(1);
        assertTrue(Ui.text(page, R.id.textview_date).matches("\\d{4}年"));
        Ui.tap(page, R.id.textview_date);
        // For this type only the year picker stays visible.
        assertEquals(View.GONE, Ui.dialog().findViewById(R.id.numberpicker2).getVisibility());
        assertEquals(View.GONE, Ui.dialog().findViewById(R.id.numberpicker3).getVisibility());
        ((NumberPicker) Ui.dialog().findViewById(R.id.numberpicker1)).setValue(2020);
        Ui.press(R.id.button_ok);
        assertEquals("2020年", Ui.text(page, R.id.textview_date));
        Ui.tap(page, R.id.button_exec);
        ListView list = page.findViewById(R.id.listview_birthday);
        assertArrayEquals(new String[]{"0歳", "2020年生まれ", "(令和2年)"},
                cells(list, 0, R.id.textview_age, R.id.textview_year, R.id.textview_gengo));
        // Rows count back from the chosen year: row 50 is 2020 - 50 = 1970, which is Showa 1970 -
        // 1925 = 45.
        assertArrayEquals(new String[]{"50歳", "1970年生まれ", "(昭和45年)"},
                cells(list, 50, R.id.textview_age, R.id.textview_year, R.id.textview_gengo));
    }

    @Test
    public void memorialYearsList() {
        open();
        ListView list = list(2, 2020, 5, 10);
        // Row 0 holds two dates joined by a slash, with the death day counted as day one.
        // 2020-05-10 plus 48 days is 27 June for 四十九日, and plus 99 days is 17 August for 百ケ日.
        assertArrayEquals(new String[]{"0\n年目", "2020年 6月 27日／\n2020年 8月 17日", "四十九日／\n百ケ日"},
                cells(list, 0, R.id.textview_age, R.id.textview_count1, R.id.textview_event1));
        assertArrayEquals(new String[]{"2021年 5月 10日", "一周忌"}, cells(list, 1, R.id.textview_count1, R.id.textview_event1));
        // Row n is the date n years later, but the labels count differently: row 1 is 一周忌, row 2
        // is 三回忌, and row 49 in 2069 is 五十回忌.
        assertArrayEquals(new String[]{"2022年 5月 10日", "三回忌"}, cells(list, 2, R.id.textview_count1, R.id.textview_event1));
        assertArrayEquals(new String[]{"2069年 5月 10日", "五十回忌"}, cells(list, 49, R.id.textview_count1, R.id.textview_event1));
    }

    @Test
    public void weddingAnniversariesList() {
        open();
        ListView list = list(3, 2000, 6, 1);
        // Row 25 is 2000 + 25 = 2025, the silver anniversary, with its day count from today.
        assertArrayEquals(new String[]{"25\n年目", "2025年", "銀婚式", daysFromToday(LocalDate.of(2025, 6, 1))},
                cells(list, 25, R.id.textview_age, R.id.textview_year, R.id.textview_event, R.id.textview_count));
        assertEquals("紙婚式", event(list, 1));
    }

    @Test
    public void simpleChronologyRowsWhenItIsOn() {
        open();
        // Choice 1 turns the chronology setting on; the settings test shows that this choice reads
        // ON.
        setSetting(SettingListAdapter.POS_AGE_HISTORY, 1);
        ListView list = list(0, 1990, 4, 15);
        View row = Ui.row(list, 21);
        // Row 21 is 2011, the year of the listed event; the extra layout is shown only on rows
        // that have such an event, so row 23 keeps it hidden.
        assertEquals(View.VISIBLE, row.findViewById(R.id.LinearLayoutItem1Value4).getVisibility());
        assertEquals("03/11 東日本大震災", Ui.text(row, R.id.textview_event2));
        assertEquals(daysFromToday(LocalDate.of(2011, 3, 11)), Ui.text(row, R.id.textview_count2));
        assertEquals(View.GONE, Ui.row(list, 23).findViewById(R.id.LinearLayoutItem1Value4).getVisibility());
    }

    @Test
    public void aRegisteredPersonBringsTheirDateTypeGenderAndEvents() {
        // Two registered people with fields split by carets; the last field picks the list type,
        // where 0 opens the birthday list and 3 the wedding list, as the assertions below show.
        stored().addDateList("1^太郎^1985/07/20^0,2^花子^2010/03/05^3,");
        stored().addEventList("\n太郎^1_初誕生,");
        open();
        // With registered people the checkbox row appears, but the name spinner stays hidden until
        // the box is ticked; ticking it also hides the date field.
        assertEquals(View.VISIBLE, page.findViewById(R.id.LinearLayoutCheckBox).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.LinearLayoutSpinner).getVisibility());

        Ui.tap(page, R.id.checkbox_list);
        assertEquals(View.VISIBLE, page.findViewById(R.id.LinearLayoutSpinner).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.LinearLayoutDate).getVisibility());
        Ui.tap(page, R.id.textview_name);
        // The first choice is the "not selected" entry, so people start at index 1.
        assertArrayEquals(new String[]{"未選択", "太郎", "花子"}, Ui.choices());
        Ui.choose(1);
        assertEquals("太郎", Ui.text(page, R.id.textview_name));
        Ui.tap(page, R.id.button_exec);
        ListView list = page.findViewById(R.id.listview_birthday);
        assertEquals("1985年", cells(list, 0, R.id.textview_year)[0]);
        assertEquals("初誕生", event(list, 1));
        // The gender setting is never changed in this test, yet age 41 shows the male 大厄, so the
        // gender comes with the registered entry.
        assertEquals("大厄", event(list, 41));

        Ui.tap(page, R.id.textview_name);
        Ui.choose(2);
        // Picking 花子 switches the type to the wedding list without the type field being touched.
        assertEquals("結婚記念日", Ui.text(page, R.id.textview_type));
        Ui.tap(page, R.id.button_exec);
        // Row 25 is 2010 + 25 = 2035.
        assertArrayEquals(new String[]{"2035年", "銀婚式"},
                cells(page.findViewById(R.id.listview_birthday), 25, R.id.textview_year, R.id.textview_event));
    }
}
