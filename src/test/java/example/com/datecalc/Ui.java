/*
 * Moves the app the way a user would. Every tap and tab selection is followed by draining the main
 * looper, so click handlers, dialogs and page changes finish before the next step. Dialogs are
 * found through Robolectric's latest-dialog record, and list rows are built from the adapter, so
 * rows that are off screen can be reached. Each tab page reuses the same view ids, so lookups
 * inside a tab go through that page's view.
 */
package example.com.datecalc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

// テスト用: 利用者と同じ操作で画面を動かす
final class Ui {
    private Ui() {
    }

    static MainActivity start() {
        // windowFocusChanged(true) is added after setup so the activity also receives window
        // focus.
        return Robolectric.buildActivity(MainActivity.class).setup().windowFocusChanged(true).get();
    }

    // タブのページ（各タブは同じIDの部品を持つため、ページ内で探す）
    static View page(MainActivity activity, int index) {
        // Returns the page item's own view, so later findViewById calls search only that tab and
        // not same-id views on other pages.
        return activity.pageadapter.getItem(index).getView();
    }

    static void idle() {
        // Runs the tasks queued on the main looper, including those posted by clicks, so later
        // assertions see their effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(View view) {
        view.performClick();
        idle();
    }

    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    static void tap(View root, int id) {
        tap(root.findViewById(id));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void selectTab(Activity activity, int index) {
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(index).select();
        idle();
    }

    static Dialog dialog() {
        idle();
        // Idles first so that a dialog opened by the previous action has been shown before the
        // latest dialog is fetched.
        return ShadowDialog.getLatestDialog();
    }

    static String dialogText(int id) {
        return ((TextView) dialog().findViewById(id)).getText().toString();
    }

    static int currentTab(MainActivity activity) {
        return ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem();
    }

    static void press(int buttonId) {
        tap(dialog().findViewById(buttonId));
    }

    // 日付ダイアログ: 日本語は 年/月/日、英語は 月/日/年 の順
    static void pickDate(boolean japanese, int year, int month, int day) {
        Dialog d = dialog();
        // For 1990, 4, 15 the Japanese order fills the pickers with 1990, 4, 15 and the English
        // order with 4, 15, 1990; the month is passed as displayed (7 gives 7月).
        int[] values = japanese ? new int[]{year, month, day} : new int[]{month, day, year};
        ((NumberPicker) d.findViewById(R.id.numberpicker1)).setValue(values[0]);
        ((NumberPicker) d.findViewById(R.id.numberpicker2)).setValue(values[1]);
        ((NumberPicker) d.findViewById(R.id.numberpicker3)).setValue(values[2]);
        press(R.id.button_ok);
    }

    // 入力ダイアログ
    static void type(String value) {
        ((EditText) dialog().findViewById(R.id.edittext_name)).setText(value);
        // The text is set directly and confirmed with the yes button, so no key events are
        // involved.
        press(R.id.button_yes);
    }

    // 選択ダイアログの項目
    static String[] choices() {
        ListAdapter adapter = ((ListView) dialog().findViewById(R.id.listview_selectlist)).getAdapter();
        String[] items = new String[adapter.getCount()];
        for (int i = 0; i < items.length; i++) {
            // Each row is built afresh with a null convertView and parent, and its label is read
            // from textview_item1.
            items[i] = text(adapter.getView(i, null, null), R.id.textview_item1);
        }
        return items;
    }

    static void choose(int position) {
        ListView list = dialog().findViewById(R.id.listview_selectlist);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
        // Clicking the row only marks the choice, and OK then confirms it.
        press(R.id.button_ok);
    }

    // 設定タブの項目の位置と行
    static int settingPosition(MainActivity activity, int settingId) {
        ListView list = page(activity, 3).findViewById(R.id.listview_item);
        int position = 0;
        // Settings are found by id rather than by fixed position, so reordering the settings list
        // does not shift the tests.
        while (((SettingList) list.getAdapter().getItem(position)).getID() != settingId) {
            position++;
        }
        return position;
    }

    static View settingRow(MainActivity activity, int settingId) {
        return row(page(activity, 3).findViewById(R.id.listview_item), settingPosition(activity, settingId));
    }

    // 設定タブの項目をタップする
    static void setting(MainActivity activity, int settingId) {
        selectTab(activity, 3);
        ListView list = page(activity, 3).findViewById(R.id.listview_item);
        int position = settingPosition(activity, settingId);
        // performItemClick fires the settings list's item listener with a freshly built row view.
        list.performItemClick(row(list, position), position, 0);
        idle();
    }

    // リストビューの行（画面に描かれるビュー）
    static View row(ListView list, int position) {
        // getView without a convertView builds a new row on each call, so changes made to the
        // returned view are not seen by the ListView.
        return list.getAdapter().getView(position, null, list);
    }
}
