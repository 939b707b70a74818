/*
 * Builds one themed dialog from a single layout and turns it into one of four kinds, picked by the
 * fragment's tag: text or number input, a year/month/day picker, a single-choice list, or a
 * confirmation message. onCreateDialog inflates the view and calls createDialog. createDialog
 * reads the message table, theme and fonts from the Common application object, shows one of four
 * detail sections, and calls the matching set method to fill the title, buttons and button rows.
 * Every button reports clicks to onClick, which passes the result to the host's
 * NoticeDialogListener, found in onAttach. The date dialog reads its first date from Common's
 * shared HistoryList and writes the chosen date back to it.
 */
package example.com.datecalc;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Implements View.OnClickListener so that setButton can register this fragment as the click
 * handler of every dialog button.
 */
public class CustomDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Log tag used by the Log.i calls in onCreateDialog, onAttach and onClick.
     */
    private final String TAG = "【CustomDialogFragment】";
    /**
     * The host context must implement this, or onAttach throws. Each callback gets this fragment
     * and a position. Positive gets the checked list row for list dialogs and 0 otherwise. Natural
     * and Negative always get 0 from the calls shown here.
     */
    public interface NoticeDialogListener {
        // 確認ダイアログでOKボタンを選択【OKボタン】
        void onDialogPositiveClick(DialogFragment dialog, int position);
        // 確認ダイアログでNOボタンを選択【NOボタン】
        void onDialogNaturalClick(DialogFragment  dialog, int position);
        // 確認ダイアログでCancelボタンを選択【Cancelボタン】
        void onDialogNegativeClick(DialogFragment dialog, int position);
    }

    //日付選択ダイアログの項目位置
    public static final int DATEDIALOG_TAB01_TO1 = 1;
    /**
     * The "position" argument is compared with these values. FROM1 and FROM2 both read and write
     * the history's item1, and TO1 uses item2.
     */
    public static final int DATEDIALOG_TAB01_FROM1 = 2;
    public static final int DATEDIALOG_TAB01_FROM2 = 3;
    public static final int DATEDIALOG_TAB02_BIRTHDAY = 4;
    public static final int DATEDIALOG_TAB02_DATE = 5;
    public static final int DATEDIALOG_TAB02_BUDDHIST = 6;
    /**
     * Checked in setDialogDateSelect to decide whether the sub screen shows only the year picker.
     */
    public static final int DATEDIALOG_SUB02_DATE = 7;

    /**
     * The tag given when the dialog is shown picks its kind. Message01 to Message10 are
     * confirmation dialogs. Any tag not named in createDialog also falls into the confirmation
     * branch, but with empty message text and no button rows shown.
     */
    public static final String dialogKindMessage01 = "dialogKindMessage01";
    public static final String dialogKindMessage02 = "dialogKindMessage02";
    public static final String dialogKindMessage03 = "dialogKindMessage03";
    public static final String dialogKindMessage04 = "dialogKindMessage04";
    public static final String dialogKindMessage05 = "dialogKindMessage05";
    public static final String dialogKindMessage06 = "dialogKindMessage06";
    public static final String dialogKindMessage07 = "dialogKindMessage07";
    public static final String dialogKindMessage08 = "dialogKindMessage08";
    public static final String dialogKindMessage09 = "dialogKindMessage09";
    public static final String dialogKindMessage10 = "dialogKindMessage10";
    public static final String dialogKindGender = "dialogKindGender";
    public static final String dialogKindThema = "dialogKindThema";
    public static final String dialogKindLanguage = "dialogKindLanguage";
    public static final String dialogKindNameInput = "dialogKindNameInput";
    public static final String dialogKindNameSelect = "dialogKindNameSelect";
    public static final String dialogKindNameSelect2 = "dialogKindNameSelect2";
    public static final String dialogKindEventInput = "dialogKindEventInput";
    public static final String dialogKindDateSelect = "dialogKindDateSelect";
    public static final String dialogKindTypeSelect = "dialogKindTypeSelect";
    public static final String dialogKindNumberInput = "dialogKindNumberInput";
    public static final String dialogKindHistory = "dialogKindHistory";

    /**
     * Set in onAttach and used by onClick for every result callback.
     */
    private NoticeDialogListener litener = null;
    /**
     * Inflated in onCreateDialog. Every findViewById in the set methods goes through it, so it
     * must exist before createDialog runs.
     */
    private View dialog_view = null;
    private TextView title_textview = null;
    private TextView message_textview = null;
    private Button yes_button = null;
    private Button no_button = null;
    private Button ok_button = null;
    private Button no1_button = null;
    private Button no2_button = null;
    private Button no3_button = null;
    private EditText name_edittext = null;
    private ListView selectlist_listview = null;
    private NumberPicker numberpicker1 = null;
    private NumberPicker numberpicker2 = null;
    private NumberPicker numberpicker3 = null;
    /**
     * Parsed with Integer.valueOf from the stored "themavalue". A non-numeric value throws
     * NumberFormatException, which createDialog catches, and the dialog is left unfilled.
     */
    private int themacolor = 0;
    /**
     * Assigned at the start of createDialog. setTextView, setButton, onClick and onCancel all
     * depend on it, so it stays null if createDialog is never reached.
     */
    private Common common = null;
    /**
     * Message table for dialogs. Fixed indexes pick the titles, texts and button labels, for
     * example 3 for OK and 4 for Cancel.
     */
    private String[] message = null;
    /**
     * ListViewに表示する項目用クラス
     */
    public static class ListItem
    {
        /**
         * Label shown in place of the row's default text in ListAdapter.getView.
         */
        private final String text;

        private final int icon;

        /**
         * icon is an Integer unboxed into an int field, so passing null throws
         * NullPointerException here.
         */
        public ListItem(String text, Integer icon)
        {
            this.text = text;

            this.icon = icon;
        }
    }

    /**
     * ListViewアイテム用Adapterクラス
     */
    public static class ListAdapter extends ArrayAdapter<ListItem>
    {
        private Context context = null;

        /**
         * Uses the platform select_dialog_item row layout, with text1 as the text view the base
         * adapter fills.
         */
        public ListAdapter(Context context, ListItem[] items)
        {
            super(context, android.R.layout.select_dialog_item, android.R.id.text1, items);
            this.context = context;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            // The base adapter inflates or reuses the row and sets text1 from the item's toString.
            // The next lines overwrite that text with item.text.
            View view = super.getView(position, convertView, parent);

            TextView textView = (TextView)view.findViewById(android.R.id.text1);

            ListItem item = getItem(position);

            // item.icon must be a valid drawable resource id. setBounds is needed because
            // setCompoundDrawables draws with the drawable's own bounds, unlike the
            // intrinsic-bounds variant. 70 is in raw pixels, not dp.
            Drawable drawable = ResourcesCompat.getDrawable(getContext().getResources(), item.icon, null);
            drawable.setBounds(0, 0, 70, 70);//アイコンのサイズを設定

            textView.setText(item.text);
            textView.setCompoundDrawables(drawable, null, null, null);
            // The single-argument setTextSize takes scaled pixels (sp).
            textView.setTextSize(16.0f);
            textView.setCompoundDrawablePadding(50);//アイコンとテキストの間隔を広げる

            return view;

        }
    }


    //----------------------------------------------------------
    // ダイアログ画面を生成する
    //----------------------------------------------------------
    private void createDialog(){


        // Any exception here is only logged. onCreateDialog still returns the dialog, partly
        // configured.
        try {
            // All four detail sections start hidden, so only the section for the chosen kind is
            // made visible below.
            int dialogVisibilityD1 = View.GONE;//確認ダイアログ（The LinearLayoutDetail1）
            int dialogVisibilityD2 = View.GONE;//数値入力、名前入力ダイアログ（The LinearLayoutDetail2）
            int dialogVisibilityD3 = View.GONE;//日付選択ダイアログ（The LinearLayoutDetail3）
            int dialogVisibilityD4 = View.GONE;//名前選択、テーマセットダイアログ（The LinearLayoutDetail4）

            // A null tag throws at the first equals call, and the outer catch handles it.
            String tag = getTag();
            common = (Common)getActivity().getApplication();
            // Every later message[...] index refers to this array.
            message = common.getMessage(Common.MESSAGEDIALOG);
            themacolor = Integer.valueOf(common.loadStoreData("themavalue"));

            //ダイアログ内の各Viewを取得
            title_textview = (TextView) dialog_view.findViewById(R.id.textview_title);
            yes_button = (Button) dialog_view.findViewById(R.id.button_yes);
            no_button = (Button) dialog_view.findViewById(R.id.button_no);
            ok_button = (Button) dialog_view.findViewById(R.id.button_ok);
            no1_button = (Button) dialog_view.findViewById(R.id.button_no1);
            no2_button = (Button) dialog_view.findViewById(R.id.button_no2);
            no3_button = (Button) dialog_view.findViewById(R.id.button_no3);
            name_edittext = (EditText) dialog_view.findViewById(R.id.edittext_name);
            numberpicker1 = (NumberPicker) dialog_view.findViewById(R.id.numberpicker1);
            numberpicker2 = (NumberPicker) dialog_view.findViewById(R.id.numberpicker2);
            numberpicker3 = (NumberPicker) dialog_view.findViewById(R.id.numberpicker3);
            selectlist_listview = (ListView) dialog_view.findViewById(R.id.listview_selectlist);
            message_textview = (TextView) dialog_view.findViewById(R.id.textview_message);

            //ダイアログの背景色設定
            title_textview.setBackgroundResource(common.getBackgroundColor(1,themacolor));
            // Role 1 colours the title, 3 every button and 4 the sub layout. Each is resolved
            // against the same theme value.
            yes_button.setBackgroundResource(common.getBackgroundColor(3,themacolor));
            no_button.setBackgroundResource(common.getBackgroundColor(3,themacolor));
            ok_button.setBackgroundResource(common.getBackgroundColor(3,themacolor));
            no1_button.setBackgroundResource(common.getBackgroundColor(3,themacolor));
            no2_button.setBackgroundResource(common.getBackgroundColor(3,themacolor));
            no3_button.setBackgroundResource(common.getBackgroundColor(3,themacolor));
            LinearLayout layout = (LinearLayout)dialog_view.findViewById(R.id.LinearLayoutSub2);
            layout.setBackgroundResource(common.getBackgroundColor(4,themacolor));

            //ダイアログ種類に応じたダイアログを生成する
            if (tag.equals(dialogKindNameInput) || tag.equals(dialogKindEventInput) || tag.equals(dialogKindNumberInput)){
                // Name, event and number input share the Detail2 section and differ only in title,
                // input type and length limit.
                dialogVisibilityD2 = View.VISIBLE;
                setDialogInput(tag);
            }else if (tag.equals(dialogKindDateSelect)){
                dialogVisibilityD3 = View.VISIBLE;
                setDialogDateSelect();
            }else if (tag.equals(dialogKindGender) || tag.equals(dialogKindThema) || tag.equals(dialogKindLanguage) || tag.equals(dialogKindNameSelect) || tag.equals(dialogKindNameSelect2) || tag.equals(dialogKindTypeSelect) || tag.equals(dialogKindHistory)){
                // All seven list kinds share the Detail4 ListView. setDialogSettingSelect picks
                // the title and rows.
                dialogVisibilityD4 = View.VISIBLE;
                setDialogSettingSelect(tag);
            }else {
                // Any tag not matched above, including unknown ones, gets the confirmation layout.
                dialogVisibilityD1 = View.VISIBLE;
                setDialogConfirmation(tag);
            }

            // Visibilities are applied only after the set method has run, so a set method that
            // fails partway still leaves its section shown.
            layout = (LinearLayout)dialog_view.findViewById(R.id.LinearLayoutDetail1);
            layout.setVisibility(dialogVisibilityD1);
            layout = (LinearLayout)dialog_view.findViewById(R.id.LinearLayoutDetail2);
            layout.setVisibility(dialogVisibilityD2);
            layout = (LinearLayout)dialog_view.findViewById(R.id.LinearLayoutDetail3);
            layout.setVisibility(dialogVisibilityD3);
            layout = (LinearLayout)dialog_view.findViewById(R.id.LinearLayoutDetail4);
            layout.setVisibility(dialogVisibilityD4);

            // Runs last because, for name selection, it measures rows from the adapter that
            // setDialogSettingSelect installed.
            setDialogSize(tag);//ダイアログ（リスト選択）のサイズの調整

        }catch (Exception e){
            // Logs only. The caller in onCreateDialog has its own catch, but this one stops
            // exceptions before they reach it.
            Log.e("onCreate", e.getMessage());
        }

    }


    //----------------------------------------------------------
    // 数値入力ダイアログ、名前入力ダイアログ項目を設定する
    //----------------------------------------------------------
    private void setDialogInput(String tag){

        // Stays empty if the tag matches none of the three input kinds.
        String message_str = "";

        try {
            if (tag.equals(dialogKindNameInput)){
                // Title indexes are 18 for name, 20 for event and 21 for number input.
                message_str = message[18];
            } else if (tag.equals(dialogKindEventInput)){
                message_str = message[20];
            } else if (tag.equals(dialogKindNumberInput)){
                message_str = message[21];
            }

            // ID.DIALOG_TEXT_TITLE is used both as the size key and as the colour key, so
            // getTextColor returns white here.
            setTextView(title_textview,ID.DIALOG_TEXT_TITLE,message_str);

            // EditText 初期化
            name_edittext.setText("");
            // Number input gets the numeric keyboard. Name and event input use person-name text.
            if (tag.equals(dialogKindNumberInput)){
                name_edittext.setInputType(InputType.TYPE_CLASS_NUMBER);
            }else{
                name_edittext.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
            }
            //入力文字数制限設定  名前/記念日 ・・・10文字  数値 ・・・7文字
            int maxLength= 10;
            // Example: a number entry is limited to 7 characters, so typing an 8th does nothing.
            // Names and events allow 10.
            if (tag.equals(dialogKindNumberInput)){
                maxLength = 7;
            }
            // setFilters replaces any filters already on the field. LengthFilter rejects
            // characters beyond maxLength.
            InputFilter[] filters = {new InputFilter.LengthFilter(maxLength)};
            name_edittext.setFilters(filters);

            // Input dialogs use yes_button for OK and no_button for Cancel. onClick saves the
            // typed text only on yes_button.
            setButton(yes_button,ID.DIALOG_BUTTON_VAL,message[3]);//OKボタン
            setButton(no_button,ID.DIALOG_BUTTON_VAL,message[4]);//Cancelボタン

            //ボタンレイアウトの表示調整
            LinearLayout layout = (LinearLayout)dialog_view.findViewById(R.id.LinearLayoutButton1);
            // Only the first button row is shown for input dialogs. The OK row and the third row
            // stay hidden.
            layout.setVisibility(View.VISIBLE);
            layout = (LinearLayout)dialog_view.findViewById(R.id.LinearLayoutButton2);
            layout.setVisibility(View.GONE);
            layout = (LinearLayout)dialog_view.findViewById(R.id.LinearLayoutButton3);
            layout.setVisibility(View.GONE);

        } catch (NullPointerException e) {
            // Logs with the method's name as its tag. Steps after the failing call are skipped.
            Log.e("setDialogInput", e.getMessage());
        }
    }


    //----------------------------------------------------------
    // 日付選択ダイアログを生成する
    //----------------------------------------------------------
    private void setDialogDateSelect(){
        // If the title cannot be set, the method returns at once, and the pickers and OK button
        // are left unset.
        try {
            setTextView(title_textview,ID.DIALOG_TEXT_TITLE,message[14]);
        } catch (NullPointerException e) {
            Log.e("setDialogInput", e.getMessage());
            return;
        }

        try {
            String[] strGet;
            //NumberPickerの表示設定（1列目、2列目、3列目）
            int picker1Visibility = View.VISIBLE;
            int picker2Visibility = View.VISIBLE;
            int picker3Visibility = View.VISIBLE;

            //比較基準日設定
            HistoryList historyList = common.getHistoryList();//結果履歴情報を取得する
            // With no history, the pickers keep their layout defaults and setNumberPicker is never
            // called.
            if (historyList != null) {
                // The date string is split on "/" and its parts are read as year, month and day.
                // For example "2024/5/17" gives 2024, 5 and 17.
                strGet = historyList.getItem1().split("/");

                // Tab IDs are stored as strings, so the integer constant is converted before
                // comparing.
                if (historyList.getTabID().equals(String.valueOf(Common.MAINACTIVETYTAB01))) {
                    int position = getArguments().getInt("position");//タブ1項目設定
                    // The TO1 position edits the second date, so its picker starts from item2
                    // instead of item1.
                    if (position == DATEDIALOG_TAB01_TO1) {
                        strGet = historyList.getItem2().split("/");
                    } else if (position == DATEDIALOG_TAB01_FROM2 || position == DATEDIALOG_TAB01_FROM1){
                        strGet = historyList.getItem1().split("/");
                    }
                }else if (historyList.getTabID().equals(String.valueOf(Common.MAINACTIVETYTAB02))) {//birthday
                    strGet = historyList.getItem1().split("/");
                    // Year-only mode hides the two non-year pickers. Which two depends on the
                    // column that holds the year in the current language.
                    if (getArguments().getInt("position") == DATEDIALOG_TAB02_DATE) {//年のみ表示する
                        if (common.getLanguage() == Common.LANGUAGE_ENGLIASH ){//The U.S.（年は3列目）
                            // In English order the year is the third picker, so the first two are
                            // hidden.
                            picker1Visibility = View.GONE;
                            picker2Visibility = View.GONE;
                        } else {
                            // In Japanese order the year is the first picker, so the second and
                            // third are hidden.
                            picker2Visibility = View.GONE;
                            picker3Visibility = View.GONE;
                        }
                    } else if (historyList.getTabID().equals(String.valueOf(Common.SUB02ACTIVITY))) {
                        strGet = historyList.getItem1().split("/");
                        if (getArguments().getInt("position") == DATEDIALOG_SUB02_DATE) {//年のみ表示する
                            if (common.getLanguage() == Common.LANGUAGE_ENGLIASH ){//The U.S.（年は3列目）
                                picker1Visibility = View.GONE;
                                picker2Visibility = View.GONE;
                            } else {
                                picker2Visibility = View.GONE;
                                picker3Visibility = View.GONE;
                            }
                        }
                    }
                }

                // A non-numeric part or fewer than three parts throws an exception that is not a
                // NullPointerException. It escapes to createDialog's catch and skips the OK button
                // setup and setDialogSize.
                setNumberPicker(Integer.valueOf(strGet[0]), Integer.valueOf(strGet[1]), Integer.valueOf(strGet[2]),
                        picker1Visibility, picker2Visibility, picker3Visibility);
            }
        } catch (NullPointerException e) {
            //履歴情報が取得できない場合はNumberPickerを設定しない
        }

        // The date dialog shows only the OK row. Back or an outside tap still cancels it through
        // onCancel.
        try {
            setButton(ok_button,ID.DIALOG_BUTTON_VAL,message[3]);//OKボタン
            LinearLayout layout = (LinearLayout)dialog_view.findViewById(R.id.LinearLayoutButton1);
            layout.setVisibility(View.GONE);
            layout = (LinearLayout)dialog_view.findViewById(R.id.LinearLayoutButton2);
            layout.setVisibility(View.VISIBLE);
            layout = (LinearLayout)dialog_view.findViewById(R.id.LinearLayoutButton3);
            layout.setVisibility(View.GONE);
        } catch (NullPointerException e) {
            Log.e("setDialogInput", e.getMessage());
        }

    }

    //----------------------------------------------------------
    // 日付選択用のNumberPickerを設定する
    //----------------------------------------------------------
    private void setNumberPicker(int iYear, int iMonth, int iDay, int picker1Visibility, int picker2Visibility, int picker3Visibility){

        // Fixed ranges: years 1900 to 2100, months 1 to 12, days 1 to 31. Day 31 is allowed for
        // every month, and onClick rejects impossible dates with a strict Calendar.
        int mYear = 1900;
        int MYear = 2100;
        int mMonth = 1;
        int MMonth = 12;
        int mDay = 1;
        int MDay = 31;

        int max1;
        int min1;
        int value1;
        int max2;
        int min2;
        int value2;
        int max3;
        int min3;
        int value3;

        // The language decides column order. onClick reads the pickers in the same mapping, so the
        // two must change together.
        int language = common.getLanguage();
        // English order is month, day, year. For example, 2024/5/17 sets the pickers to 5, 17 and
        // 2024.
        if (language == Common.LANGUAGE_ENGLIASH ){//The U.S.（月/日/年）
            max1 = MMonth;
            min1 = mMonth;
            value1 = iMonth;
            max2 = MDay;
            min2 = mDay;
            value2 = iDay;
            max3 = MYear;
            min3 = mYear;
            value3 = iYear;
        }else{//Japan（年/月/日）
            max1 = MYear;
            min1 = mYear;
            value1 = iYear;
            max2 = MMonth;
            min2 = mMonth;
            value2 = iMonth;
            max3 = MDay;
            min3 = mDay;
            value3 = iDay;
        }

        // Each picker's range is set before its value, so the value is placed within the new
        // range.
        numberpicker1.setMaxValue(max1);
        numberpicker1.setMinValue(min1);
        numberpicker1.setValue(value1);
        numberpicker1.setVisibility(picker1Visibility);

        numberpicker2.setMaxValue(max2);
        numberpicker2.setMinValue(min2);
        numberpicker2.setValue(value2);
        numberpicker2.setVisibility(picker2Visibility);

        numberpicker3.setMaxValue(max3);
        numberpicker3.setMinValue(min3);
        numberpicker3.setValue(value3);
        numberpicker3.setVisibility(picker3Visibility);
    }
    //----------------------------------------------------------
    // 名前選択、テーマセットダイアログを生成する
    //----------------------------------------------------------
    private void setDialogSettingSelect(String tag){
        // Any NullPointerException, for example a null table from Common, is logged and leaves the
        // list empty.
        try {
            String[] selectData = null;
            String message_str = "";

            // Each row is a one-key map that SimpleAdapter binds by the key "title".
            List<Map<String, String>> list = new ArrayList<Map<String, String>>();
            if (tag.equals(dialogKindGender)) {
                message_str = message[11];
                selectData = common.getDefineGenderTable();              //リスト項目情報
            } else if (tag.equals(dialogKindThema)) {
                message_str = message[12];
                selectData = common.getDefineThemaTable();              //リスト項目情報
            } else if (tag.equals(dialogKindLanguage)) {
                message_str = message[13];
                selectData = common.getDefineLanguageTable();              //リスト項目情報
            } else if (tag.equals(dialogKindNameSelect) || tag.equals(dialogKindNameSelect2) ) {
                // Name selection builds its rows from the stored date list instead of a fixed
                // table.
                message_str = message[22];                              //タイトル名取得
                ArrayList<String> allList = new ArrayList<String>();
                // NameSelect2 adds message[25] as the first row, so the index reported on OK is
                // one higher than the name's place in the date list.
                if (tag.equals(dialogKindNameSelect2)) {
                    allList.add(message[25]);
                }
                ArrayList<String> nameList = common.getDateList();
                for (int i = 0; i < nameList.size(); i++) {
                    // "^" is escaped because split takes a regex, where a bare "^" is an anchor.
                    // The second field is the name, so "a^Taro^b" adds "Taro".
                    String[] strGet = nameList.get(i).split("\\^");//名前を取得
                    if (strGet.length>0) {
                        allList.add(strGet[1]);
                    }
                }
                // Converts to an array so that the loop below handles fixed tables and built lists
                // alike.
                selectData = allList.toArray(new String[allList.size()]);
            } else if (tag.equals(dialogKindTypeSelect)) {
                message_str = message[26];
                selectData = common.getDefineTypeSelectTable();              //リスト項目情報
            } else if (tag.equals(dialogKindHistory)) {
                message_str = message[27];
                selectData = common.getDefineHistoryTable();              //リスト項目情報
            }

            for (String item : selectData) {
                // A single-key map, so using a TreeMap does not change the row contents.
                Map<String, String> map = new TreeMap<String, String>();
                map.put("title", item);
                list.add(map);
            }

            setTextView(title_textview,ID.DIALOG_TEXT_TITLE,message_str);

            // Binds the "title" value of each map to textview_item1 in the listview_dialogitem row
            // layout.
            String[] from = {"title"};
            int[] to = {R.id.textview_item1};
            SimpleAdapter adapter = new SimpleAdapter(getContext(), list, R.layout.listview_dialogitem, from, to);
            selectlist_listview.setAdapter(adapter);
            //選択を有効にする
            selectlist_listview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);//CHOICE_MODE_SINGLE・・・選択を有効にする
            // Row 0 is checked at the start, so pressing OK without touching the list reports
            // index 0.
            selectlist_listview.setItemChecked(0, true);//先頭項目を選択状態にする



            // List dialogs confirm only through OK. The selection is read from the ListView in
            // onClick.
            setButton(ok_button,ID.DIALOG_BUTTON_VAL,message[3]);//OKボタン
            //OKボタンレイアウトを表示する
            LinearLayout layout = (LinearLayout)dialog_view.findViewById(R.id.LinearLayoutButton1);
            layout.setVisibility(View.GONE);
            layout = (LinearLayout)dialog_view.findViewById(R.id.LinearLayoutButton2);
            layout.setVisibility(View.VISIBLE);
            layout = (LinearLayout)dialog_view.findViewById(R.id.LinearLayoutButton3);
            layout.setVisibility(View.GONE);
        } catch (NullPointerException e) {
            Log.e("setDialogInput", e.getMessage());
        }

    }

    //----------------------------------------------------------
    // 確認ダイアログを生成する
    //----------------------------------------------------------
    private void setDialogConfirmation(String tag){
        // Picks the text and which button rows to show for each confirmation tag. Labels are set
        // for all six buttons either way.
        try {
            String message_str = "";
            // All rows start hidden, so a tag matching no branch shows no buttons.
            int button1Visibility = View.GONE;//YES/NOボタン
            int button2Visibility = View.GONE;//OKボタン
            int button3Visibility = View.GONE;//NO/CANCELボタン

            // Message indexes are not sequential: tags 01 to 10 map to 7, 8, 9, 10, 15, 16, 17,
            // 19, 23 and 24.
            if (tag.equals(dialogKindMessage01)) {
                message_str = message[7];
                button1Visibility = View.GONE;//YES/NOボタン
                button2Visibility = View.GONE;//OKボタン
                // Message01 shows only the third row. It is also the only confirmation tag whose
                // cancel clears the history in onCancel.
                button3Visibility = View.VISIBLE;//NO/CANCELボタン
            } else if (tag.equals(dialogKindMessage02)) {
                message_str = message[8];
                button1Visibility = View.VISIBLE;//YES/NOボタン
                button2Visibility = View.GONE;//OKボタン
                button3Visibility = View.GONE;//NO/CANCELボタン
            } else if (tag.equals(dialogKindMessage03)) {
                message_str = message[9];
                button1Visibility = View.VISIBLE;//YES/NOボタン
                button2Visibility = View.GONE;//OKボタン
                button3Visibility = View.GONE;//NO/CANCELボタン
            } else if (tag.equals(dialogKindMessage04)) {
                message_str = message[10];
                button1Visibility = View.GONE;//YES/NOボタン
                button2Visibility = View.VISIBLE;//OKボタン
                button3Visibility = View.GONE;//NO/CANCELボタン
            } else if (tag.equals(dialogKindMessage05)) {
                message_str = message[15];
                button1Visibility = View.VISIBLE;//YES/NOボタン
                button2Visibility = View.GONE;//OKボタン
                button3Visibility = View.GONE;//NO/CANCELボタン
            } else if (tag.equals(dialogKindMessage06)) {
                message_str = message[16];
                button1Visibility = View.GONE;//YES/NOボタン
                button2Visibility = View.VISIBLE;//OKボタン
                button3Visibility = View.GONE;//NO/CANCELボタン
            } else if (tag.equals(dialogKindMessage07)) {
                message_str = message[17];
                button1Visibility = View.VISIBLE;//YES/NOボタン
                button2Visibility = View.GONE;//OKボタン
                button3Visibility = View.GONE;//NO/CANCELボタン
            } else if (tag.equals(dialogKindMessage08)) {
                message_str = message[19];
                button1Visibility = View.VISIBLE;//YES/NOボタン
                button2Visibility = View.GONE;//OKボタン
                button3Visibility = View.GONE;//NO/CANCELボタン
            } else if (tag.equals(dialogKindMessage09)) {
                message_str = message[23];
                button1Visibility = View.GONE;//YES/NOボタン
                button2Visibility = View.VISIBLE;//OKボタン
                button3Visibility = View.GONE;//NO/CANCELボタン
            } else if (tag.equals(dialogKindMessage10)) {
                message_str = message[24];
                button1Visibility = View.GONE;//YES/NOボタン
                button2Visibility = View.VISIBLE;//OKボタン
                button3Visibility = View.GONE;//NO/CANCELボタン
            }

            // Every confirmation dialog uses message[0] as its title. The tag-specific text goes
            // in the message view.
            setTextView(title_textview,ID.DIALOG_TEXT_TITLE,message[0]);
            setTextView(message_textview,ID.DIALOG_TEXT_MESSAGE,message_str);

            // All six buttons get labels and the click listener, including ones whose row is
            // hidden, so any visible button works.
            setButton(yes_button,ID.DIALOG_BUTTON_VAL,message[1]);//YESボタン
            setButton(no_button,ID.DIALOG_BUTTON_VAL,message[2]);//NOボタン
            setButton(ok_button,ID.DIALOG_BUTTON_VAL,message[3]);//OKボタン
            setButton(no1_button,ID.DIALOG_BUTTON_VAL,message[5]);//Noボタン
            setButton(no2_button,ID.DIALOG_BUTTON_VAL,message[6]);//Noボタン
            setButton(no3_button,ID.DIALOG_BUTTON_VAL,message[4]);//CANCELボタン

            // Shows the rows chosen above. Which buttons belong to which row is set in the layout
            // file.
            LinearLayout layout = (LinearLayout)dialog_view.findViewById(R.id.LinearLayoutButton1);
            layout.setVisibility(button1Visibility);
            layout = (LinearLayout)dialog_view.findViewById(R.id.LinearLayoutButton2);
            layout.setVisibility(button2Visibility);
            layout = (LinearLayout)dialog_view.findViewById(R.id.LinearLayoutButton3);
            layout.setVisibility(button3Visibility);
        } catch (NullPointerException e) {
            Log.e("setDialogResult", e.getMessage());
        }

    }

    //----------------------------------------------------------
    // TextViewの設定を行う。
    //----------------------------------------------------------
    private void setTextView(TextView textView,int textSize,String str){
        // textSize is a role ID, not a size. It serves as the key for both the size lookup and the
        // text colour.
        textView.setText(str);
        // The size from Common is read as density-independent pixels.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, getTextSize(textSize));
        textView.setTypeface(common.getFontFamily(),common.getFontStyle());
        textView.setTextColor(getTextColor(textSize));
    }
    //----------------------------------------------------------
    // Buttonの設定を行う。
    //----------------------------------------------------------
    private void setButton(Button button,int textSize,String str){
        // Same role-keyed styling as setTextView, plus click wiring.
        button.setText(str);
        button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, getTextSize(textSize));
        button.setTypeface(common.getFontFamily(),common.getFontStyle());
        button.setTextColor(getTextColor(textSize));
        // Keeps label text as written instead of the button's default all-caps.
        button.setAllCaps(false);
        // Every button shares this fragment as its handler. onClick tells them apart by view ID.
        button.setOnClickListener(this);//ボタン押下処理
    }

    //----------------------------------------------------------
    // 該当TextViewの項目の文字サイズを取得する。
    //----------------------------------------------------------
    private int getTextSize(int i){
        // The size table comes from Common, keyed by the role ID.
        return common.getTextSizeDialog(i);
    }

    //----------------------------------------------------------
    // 該当TextViewの項目の文字色を取得する。
    //----------------------------------------------------------
    private int getTextColor(int i){
        // Title and button text are white. Any other role, such as the message text, is black.
        int textcolor = Color.BLACK;//黒色
        if (i==ID.DIALOG_TEXT_TITLE||i==ID.DIALOG_BUTTON_VAL) {
            textcolor = Color.WHITE;//白色
        }
        return textcolor;
    }

    //----------------------------------------------------------
    // ダイアログのサイズを設定する。
    //----------------------------------------------------------
    private void setDialogSize(String tag){
        // ダイアログのサイズを変更
        LinearLayout detailLayout = (LinearLayout) dialog_view.findViewById(R.id.LinearLayoutDetail);
        // The LinearLayoutDetail container's params are edited, then applied with setLayoutParams
        // at the end.
        ViewGroup.LayoutParams lp = detailLayout.getLayoutParams();
        // p[1] is the basis for every height below. For example, with p[1] = 1920, a quarter is
        // 480 and a third is 640.
        int[] p = common.getDeviceSize();

        // Confirmation, input and language dialogs get a quarter of p[1].
        if (tag.equals(dialogKindMessage01) || tag.equals(dialogKindMessage02) || tag.equals(dialogKindMessage03) || tag.equals(dialogKindMessage04)
            || tag.equals(dialogKindMessage05) || tag.equals(dialogKindMessage06) || tag.equals(dialogKindMessage07) || tag.equals(dialogKindMessage08)|| tag.equals(dialogKindMessage09)|| tag.equals(dialogKindMessage10)
            || tag.equals(dialogKindNameInput) || tag.equals(dialogKindEventInput) || tag.equals(dialogKindNumberInput)) {
            lp.height = p[1]/4;
        } else if (tag.equals(dialogKindLanguage)) {
            lp.height = p[1] / 4;
        } else if (tag.equals(dialogKindDateSelect)) {
            // The date dialog gets a third of p[1], room for the three pickers.
            lp.height = p[1] / 3;
        }else if (tag.equals(dialogKindNameSelect) || tag.equals(dialogKindNameSelect2) ) {
            // View (一番上の項目)を作成
            View view = selectlist_listview.getAdapter().getView(0, null, selectlist_listview);

            // ViewのサイズをMeasureSpecから
            int ms = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(ms, ms);
            int ItemHeight = view.getMeasuredHeight(); // ここで正確な高さが得られる

            // リストの項目数と項目高さの乗算し、リストArea（推定値）とする
            int listAreaEstimate = selectlist_listview.getAdapter().getCount() * ItemHeight;

            // Example with p[1] = 1920: the threshold is 640 * 2 = 1280. Twenty rows of 70 px give
            // 1400, so the height becomes 1420. Shorter lists keep the layout's height.
            if (listAreaEstimate > (p[1] / 3) * 2) {
                lp.height = p[1] - 500;
            }
        }

        // Gender, theme, type and history dialogs reach here unchanged and keep the height from
        // the layout.
        detailLayout.setLayoutParams(lp);

    }



    // ダイアログを生成する.
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The view is inflated and filled before the builder creates the dialog.
        Log.i(TAG, "onCreateDialog");
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        //ダイアログレイアウトファイルを指定する
        dialog_view = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_confirmation, null);
        //Viewをセットする
        builder.setView(dialog_view);

        // createDialog catches its own exceptions. This catch covers anything that still escapes.
        try {
            createDialog();
        } catch (Exception e) {
            Log.e("onCreate", e.getMessage());
        }

        // The dialog is returned even if setup failed, so it may show partly filled.
        return builder.create();

    }


    // ダイアログを戻るキー・外側タップで閉じる
    @Override
    public void onCancel(DialogInterface dialog) {
        // Runs on Back or an outside tap. Only the date dialog and Message01 clear the shared
        // HistoryList, so that no pending value is carried forward.
        super.onCancel(dialog);
        if (getTag().equals(dialogKindDateSelect) || getTag().equals(dialogKindMessage01)) {
            common.setHistoryList(null);//復帰データのクリア
        }
    }

    @Override
    public void onAttach(Context context) {
        Log.i(TAG, "onAttach");

        super.onAttach(context);
        // Above API 22 the context itself must implement the listener. Otherwise
        // ClassCastException is thrown at once.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (context instanceof NoticeDialogListener) {
                litener = (NoticeDialogListener) context;
            } else {
                throw new ClassCastException(context.toString() + " must implement NoticeDialogListener");
            }
        } else {
            // On older versions any Activity is accepted. The cast then throws ClassCastException
            // if it lacks the interface.
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                litener = (NoticeDialogListener) activity;
            }else {
                throw new ClassCastException(getActivity().toString() + " must implement NoticeDialogListener");
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the OK path reads data from the dialog. The other paths report a fixed result, and
        // every path ends in dismiss.
        Log.i(TAG, "onClick");

        try {
            int id = v.getId();
            // Stays 0 for everything except list dialogs confirmed with OK.
            int index = 0;
            // Buttons are matched by view ID, and the null checks guard against createDialog
            // having failed before the lookups.
            if (ok_button != null && ok_button.getId() == id) {

                String tag = getTag();
                if (tag.equals(dialogKindDateSelect)) { //日付選択ダイアログ

                    try {
                        int iYear = 0;
                        int iMonth = 0;
                        int iDay = 0;

                        //保存基準日設定
                        int language = common.getLanguage();
                        // Mirrors the column order in setNumberPicker, so the year comes from
                        // picker 3 in English order and picker 1 in Japanese order.
                        if (language == Common.LANGUAGE_ENGLIASH) {//The U.S.
                            iYear = numberpicker3.getValue();
                            iMonth = numberpicker1.getValue();
                            iDay = numberpicker2.getValue();
                        } else {//Japan
                            iYear = numberpicker1.getValue();
                            iMonth = numberpicker2.getValue();
                            iDay = numberpicker3.getValue();
                        }

                        //日付妥当性チェック
                        Calendar calendar = Calendar.getInstance();
                        // A strict Calendar makes out-of-range fields throw instead of rolling
                        // over into the next month.
                        calendar.setLenient(false);
                        // Calendar months start at 0, so picker month 3 becomes Calendar.MARCH,
                        // which is 2.
                        calendar.set(iYear, iMonth -1, iDay);
                        // getTime makes the strict Calendar check its fields. For example,
                        // 2023/2/30 throws IllegalArgumentException and goes to the catch below.
                        calendar.getTime();

                        // The fields are copied so that a new HistoryList can be built with only
                        // the chosen date changed.
                        HistoryList historyList = common.getHistoryList();//基準年履歴情報を取得する
                        if (historyList != null) {
                            String strTabID = historyList.getTabID();
                            String strTabIDSub = historyList.getTabIDSub();
                            String strDate = historyList.getDate();
                            String strTime = historyList.getTime();
                            String strItem1 = historyList.getItem1();
                            String strItem2 = historyList.getItem2();
                            String strItem3 = historyList.getItem3();

                            if (historyList.getTabID().equals(String.valueOf(Common.MAINACTIVETYTAB01))) {
                                int position1 = getArguments().getInt("position");//タブ1項目設定
                                if (position1 == DATEDIALOG_TAB01_TO1) {
                                    // %s adds no zero padding, so 2024, 5 and 7 give "2024/5/7".
                                    // setDialogDateSelect splits this same form back into its
                                    // parts.
                                    strItem2 =  String.format("%s/%s/%s"
                                            , iYear, iMonth, iDay);
                                } else if (position1 == DATEDIALOG_TAB01_FROM2 || position1 == DATEDIALOG_TAB01_FROM1){
                                    strItem1 = String.format("%s/%s/%s"
                                            , iYear, iMonth, iDay);
                                }
                            }else if (historyList.getTabID().equals(String.valueOf(Common.MAINACTIVETYTAB02))) {//birthday
                                strItem1 = String.format("%s/%s/%s"
                                        , iYear, iMonth, iDay);
                            }else if (historyList.getTabID().equals(String.valueOf(Common.SUB02ACTIVITY))) {
                                strItem1 = String.format("%s/%s/%s"
                                        , iYear, iMonth, iDay);
                            }
                            //基準日の設定
                            historyList = new HistoryList(strTabID, strTabIDSub, strDate, strTime, strItem1, strItem2, strItem3);
                        }
                        // With no history this stores null, so nothing is carried forward.
                        common.setHistoryList(historyList);
                    } catch (Exception e) {
                        // An invalid date clears the history, reports Negative with 0, closes the
                        // dialog, and returns before any Positive callback.
                        common.setHistoryList(null);//復帰データのクリア
                        litener.onDialogNegativeClick(this, 0);
                        dismiss();
                        return;
                    }

                } else if (getTag().equals(dialogKindGender) || getTag().equals(dialogKindThema) || getTag().equals(dialogKindLanguage) || getTag().equals(dialogKindNameSelect) || getTag().equals(dialogKindNameSelect2) || getTag().equals(dialogKindTypeSelect)  || getTag().equals(dialogKindHistory)) {
                    // Returns the checked row. Because row 0 is checked when the list is built,
                    // this is a real row unless the list is empty.
                    index = selectlist_listview.getCheckedItemPosition();//選択された項目position取得
                }
                // Date, list and confirmation OK all report Positive here. For dates the result is
                // in Common's HistoryList, not in index.
                litener.onDialogPositiveClick(this, index);
            } else if ((yes_button != null && yes_button.getId() == id) || (no1_button != null && no1_button.getId() == id)) {
                if (getTag().equals(dialogKindNameInput)||getTag().equals(dialogKindEventInput)||getTag().equals(dialogKindNumberInput)) { //名前入力ダイアログ
                    // The text is stored in Common before the callback, so the listener can read
                    // it in onDialogPositiveClick.
                    common.setDialogEditTextValue(name_edittext.getText().toString());
                }
                litener.onDialogPositiveClick(this, index);
            } else if ((no_button != null && no_button.getId() == id) || (no2_button != null && no2_button.getId() == id)) {
                // no_button and no2_button both report Natural, which is Cancel on input dialogs
                // and No on confirmations.
                litener.onDialogNaturalClick(this, 0);
            } else if ((no3_button != null && no3_button.getId() == id)) {
                // Only no3_button reports Negative from a click.
                litener.onDialogNegativeClick(this, 0);
            }
            // Every click, even one matching no button, closes the dialog after the callback.
            dismiss();

        } catch (Exception e) {
            // An exception from a callback or a missing view is logged, and dismiss is skipped.
            Log.e("onClick", e.getMessage());
        }
    }
}
