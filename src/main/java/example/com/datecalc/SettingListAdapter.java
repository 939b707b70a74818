/*
 * Drives the settings list: each SettingList row is inflated from one layout that has five
 * sections (header, title-only, weekday checkboxes, title with value, title with button), and
 * exactly one section is made visible according to the row's category or id. Displayed values are
 * read from the shared Common application object, which holds stored strings such as "removeweek",
 * "gendervalue", "history" and "themavalue", plus lookup tables, fonts and sizes. Toggling a
 * weekday checkbox writes all seven weekday flags back to Common at once. Pressing a row's button
 * starts Sub01Activity or Sub02Activity for a result, so the context passed in must be an
 * Activity.
 */
package example.com.datecalc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements both listener interfaces so the weekday checkboxes and the row buttons created in
 * getView report back to this adapter rather than to separate listener objects.
 */
public class SettingListAdapter extends BaseAdapter implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    //定数定義
    private final String TAG = "【SettingAdapter】";

    /**
     * These values are compared with SettingList.getID(), not with the adapter position; a
     * non-category row whose id matches none of the specific branches falls into the
     * theme/language/delete branch and gets an empty title.
     */
    public static final int POS_DATE_TITLE = 0;
    public static final int POS_DATE_WEEK = 1;
    public static final int POS_AGE_TITLE = 2;
    public static final int POS_AGE_GENDER = 3;
    public static final int POS_AGE_EVENT = 4;
    public static final int POS_AGE_DATE = 5;
    public static final int POS_THEMA = 6;
    public static final int POS_HISTORYDEL = 7;
    public static final int POS_EVENTDEL = 8;
    public static final int POS_DATEDEL = 9;
    public static final int POS_APPLICATION = 10;
    public static final int POS_LANGUAGE = 11;
    public static final int POS_AGE_HISTORY = 12;

    //メンバ変数定義
    private LayoutInflater layoutInflater;
    /**
     * Sunday-first order: index i matches the i-th comma-separated entry of the stored
     * "removeweek" string, getDefineWeekTable()[i], and the index that onCheckedChanged passes to
     * setCheckboxState.
     */
    private List<Integer> checkboxid_week = Arrays.asList(R.id.checkbox_sunday,R.id.checkbox_monday,R.id.checkbox_tuesday,
                                            R.id.checkbox_wednesday,R.id.checkbox_thursday, R.id.checkbox_friday,R.id.checkbox_saturday);

    /**
     * Holds the row currently being bound; getView sets it before calling setSettingListLayout,
     * which looks up every child view through this field instead of a parameter.
     */
    private View convertview = null;
    private ArrayList<SettingList> settingList;
    private Context context = null;
    /**
     * Seven flags for the weekday row, rebuilt each time that row is bound; setCheckboxState
     * changes one entry and then persists all seven, so it relies on this list already holding
     * seven entries.
     */
    private ArrayList<Boolean> removeweek = new ArrayList<>();
    private Common common = null;
    /**
     * Messages for the settings tab, read once in the constructor; entries 9, 10, 11, 14 and 16
     * provide the button caption and several row titles.
     */
    private String[] message = null;

    //コンストラクタ
    public SettingListAdapter(Context context, ArrayList<SettingList> objects) {
        this.context = context;
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.settingList = objects;

        // The application object must be a Common; otherwise the cast throws when the adapter is
        // constructed.
        common = (Common)context.getApplicationContext();
        message = common.getMessage(Common.MAINACTIVETYTAB04);
    }

    @Override
    public int getCount() {
        return settingList.size();
    }

    @Override
    public Object getItem(int position) {
        return settingList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * A fresh row is inflated on every call and stored in the field before binding. If binding
     * throws, the exception is logged and the row is still returned, even though it may be only
     * partly set up.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        //レイアウトの設定とビューの生成
        convertView = layoutInflater.inflate(R.layout.listview_setting, parent, false);

        //表示設定をする
        try{
            //フィールド変数に設定
            convertview = convertView;

            //レイアウトの設定
            setSettingListLayout(position);

        }catch (Exception e){

            Log.e("getView", e.getMessage());
        }

        //ビューを返す
        return convertView;
    }

    //レイアウトの設定
    private void setSettingListLayout(int position){

        // Every section starts hidden, each branch turns on at most one, and the five
        // setVisibility calls at the end apply the result. A category value of -1 or below means a
        // setting row; 0 or above means a header, whose separator is hidden only for category 0.
        // If a branch throws first, those calls are skipped and the sections keep their layout
        // defaults.
        int itemavisibility = View.GONE;
        int itembvisibility = View.GONE;
        int itemcvisibility = View.GONE;
        int itemdvisibility = View.GONE;
        int itemevisibility = View.GONE;

        //SettingListクラスの取得
        SettingList setting = settingList.get(position);

        //カテゴリ行か否かで表示を分ける
        if (setting.getCategory() > -1) {

            //ACTビューを表示する
            itemavisibility = View.VISIBLE;

            //レイアウトの設定
            setTextView((TextView) convertview.findViewById(R.id.textview_itemA1), ID.TAB04_TEXT_CATEGORY, setting.getItem());

            //セパレータを設定する
            ((LinearLayout)convertview.findViewById(R.id.LinearLayoutItemASep)).setVisibility(
                    setting.getCategory() == 0 ?  View.GONE : View.VISIBLE);

        } else {

            //ビューの表示設定
            if (setting.getID() > -1){

                // The stored "removeweek" string must have at least seven comma-separated entries,
                // or week[i] throws and getView logs it. Boolean.valueOf returns true only for
                // "true", ignoring case; for example, "false,true,false,false,false,false,false"
                // checks Monday only. setChecked runs before the listener is attached, so showing
                // the stored state does not save it again.
                if (setting.getID() == POS_DATE_WEEK) {

                    //曜日リムーブ表示
                    setTextView((TextView) convertview.findViewById(R.id.textview_itemC1), ID.TAB04_TEXT_TITLE, settingList.get(position).getItem());

                    //共通変数より文字列を取得し、リムーブ曜日の配列を取得する
                    String[] week = common.loadStoreData("removeweek").split(",");

                    //前回表示時のリムーブ情報をクリアする
                    removeweek.clear();

                    //チェックボックスのリソースIDのIndexループ
                    for(int i = 0; i < checkboxid_week.size(); i++) {

                        //変数にIndex曜日のリムーブ情報を設定
                        removeweek.add(Boolean.valueOf(week[i]));

                        //レイアウトの設定
                        setCheckbox((CheckBox) convertview.findViewById(checkboxid_week.get(i)), ID.TAB04_CHKBOX_VALUE,
                                common.getDefineWeekTable()[i], removeweek.get(i));
                    }

                    //CheckBoxビューを表示する
                    itemcvisibility = View.VISIBLE;

                } else if (setting.getID() == POS_AGE_GENDER) {

                    //性別表示
                    setTextView((TextView) convertview.findViewById(R.id.textview_itemD1), ID.TAB04_TEXT_TITLE, settingList.get(position).getItem());
                    // "gendervalue" is stored as an index string; if it is not numeric,
                    // Integer.valueOf throws, and if it is outside the gender table the array
                    // access throws. Either way the exception aborts binding and is logged in
                    // getView.
                    setTextView((TextView) convertview.findViewById(R.id.textview_itemD2), ID.TAB04_TEXT_VALUE, common.getDefineGenderTable()[Integer.valueOf(common.loadStoreData("gendervalue"))]);

                    //Name＆値ビューを表示する
                    itemdvisibility = View.VISIBLE;

                } else if (setting.getID() == POS_AGE_HISTORY) {

                    //履歴表示
                    setTextView((TextView) convertview.findViewById(R.id.textview_itemD1), ID.TAB04_TEXT_TITLE, settingList.get(position).getItem());
                    // The same index lookup as the gender row, using the stored "history" value
                    // and the history table.
                    setTextView((TextView) convertview.findViewById(R.id.textview_itemD2), ID.TAB04_TEXT_VALUE, common.getDefineHistoryTable()[Integer.valueOf(common.loadStoreData("history"))]);

                    //Name＆値ビューを表示する
                    itemdvisibility = View.VISIBLE;

                } else if (setting.getID() == POS_AGE_EVENT || setting.getID() == POS_AGE_DATE) {

                    //イベント登録表示
                    setTextView((TextView) convertview.findViewById(R.id.textview_itemE1), ID.TAB04_TEXT_TITLE, settingList.get(position).getItem());
                    // The row id is autoboxed into the button's tag, which lets the shared onClick
                    // decide between the event screen and the date screen.
                    setButton((Button) convertview.findViewById(R.id.button_registor), ID.TAB04_TEXT_VALUE, message[9], setting.getID());

                    //Name＆ボタンビューを表示する
                    itemevisibility = View.VISIBLE;

                } else {

                    //テーマ・言語・削除
                    String str = "";

                    // The theme row shows the table entry at the stored "themavalue" index, and
                    // the language row always shows entry 0 of the language table. The delete and
                    // application rows show fixed messages, and any other id keeps the empty
                    // string.
                    if(setting.getID() == POS_THEMA) str = common.getDefineThemaTable()[Integer.valueOf(common.loadStoreData("themavalue"))] ;
                    else if(setting.getID() == POS_HISTORYDEL) str = message[10];
                    else if(setting.getID() == POS_EVENTDEL) str = message[11];
                    else if(setting.getID() == POS_DATEDEL) str = message[14];
                    else if(setting.getID() == POS_APPLICATION) str = message[16];
                    else if(setting.getID() == POS_LANGUAGE) str = common.getDefineLanguageTable()[0];

                    // This section shows only one text, so the chosen value is styled as a title.
                    setTextView((TextView)convertview.findViewById(R.id.textview_itemB1), ID.TAB04_TEXT_TITLE, str);

                    //Name＆値ビューを表示する
                    itembvisibility = View.VISIBLE;
                }
            }
        }

        //レイアウトの表示設定
        ((LinearLayout)convertview.findViewById(R.id.LinearLayoutItemA)).setVisibility(itemavisibility); //ACT
        ((LinearLayout)convertview.findViewById(R.id.LinearLayoutItemB)).setVisibility(itembvisibility); //Name＆値
        ((LinearLayout)convertview.findViewById(R.id.LinearLayoutItemC)).setVisibility(itemcvisibility); //CheckBox
        ((LinearLayout)convertview.findViewById(R.id.LinearLayoutItemD)).setVisibility(itemdvisibility); //Name＆値
        ((LinearLayout)convertview.findViewById(R.id.LinearLayoutItemE)).setVisibility(itemevisibility); //Name＆ボタン
    }

    //テキストビューのレイアウト設定メソッド
    private void setTextView(TextView view, int kind, String text) {

        //テキストビューに表示するテキストを設定
        view.setText(text);

        //文字サイズの設定
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, getTextSize(kind));

        //文字フォントの設定
        view.setTypeface(common.getFontFamily(), common.getFontStyle());

        //文字色の設定
        view.setTextColor(getTextColor(kind));
    }

    //チェックボックスのレイアウト設定メソッド
    private void setCheckbox(CheckBox view, int kind, String text, boolean checked) {

        //チェックボックスに表示するテキストを設定
        view.setText(text);

        //文字サイズの設定
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, getTextSize(kind));

        //文字フォントの設定
        view.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);

        //文字色の設定
        view.setTextColor(getTextColor(kind));

        //チェック状態の設定
        view.setChecked(checked);

        //イベントリスナの設定
        view.setOnCheckedChangeListener(this);
    }

    //ボタンのレイアウト設定メソッド
    private void setButton(Button view, int kind, String text, Object obj) {

        //ボタンに表示するテキストを設定
        view.setText(text);

        //文字サイズの設定
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, getTextSize(kind));

        //文字フォントの設定
        view.setTypeface(Typeface.MONOSPACE, Typeface.BOLD);

        //大文字変換の無効化
        view.setAllCaps(false);

        //タグ情報の設定
        view.setTag(obj);

        //イベントリスナの設定
        view.setOnClickListener(this);
    }

    //チェックボックスのチェックリストインスタンスメソッド
    private void setCheckboxState(int no, boolean flg){

        //リムーブ情報を設定
        removeweek.set(no, flg);

        //共通変数へ値を設定
        common.saveStoreData("removeweek", String.format("%s,%s,%s,%s,%s,%s,%s", removeweek.get(0), removeweek.get(1), removeweek.get(2)
                , removeweek.get(3), removeweek.get(4), removeweek.get(5), removeweek.get(6)) );
    }

    //レイアウトの表示設定インスタンスメソッド
    private void setLinearLayoutVisible(View view, int actvisible, int vwvisible, int cvisible, int dvisible, int evisible, int fvisible){

        //行ごとにレイアウトの表示設定をする
        ((LinearLayout)view.findViewById(R.id.LinearLayoutItemA)).setVisibility(actvisible); //ACT
        ((LinearLayout)view.findViewById(R.id.LinearLayoutItemB)).setVisibility(vwvisible); //Name＆値
        ((LinearLayout)view.findViewById(R.id.LinearLayoutItemC)).setVisibility(cvisible); //CheckBox
        ((LinearLayout)view.findViewById(R.id.LinearLayoutItemD)).setVisibility(dvisible); //Name＆値
        ((LinearLayout)view.findViewById(R.id.LinearLayoutItemE)).setVisibility(evisible); //Name＆ボタン
    }

    //文字サイズ取得インスタンスメソッド
    private int getTextSize(int kind){
        // Common supplies the dip size for each kind; getTextSize is applied alike to text views,
        // checkboxes and buttons.
        return common.getTextSizeMainTab04(kind);
    }

    //文字色取得インスタンスメソッド
    private int getTextColor(int kind){return (kind == ID.TAB04_TEXT_CATEGORY ? Color.YELLOW : Color.WHITE);}

    //クリックイベントメソッド
    @Override
    public void onClick(View v){
        Log.i(TAG, "onClick");

        // The (int) cast unboxes the Integer tag that setButton stored, so a view without a tag
        // throws here and the exception is logged. Starting the screens with
        // startActivityForResult and Common's request codes returns their results to the hosting
        // Activity's onActivityResult.
        try{

            //選択されたビューのタグ情報を取得する
            int kind = (int)v.getTag();

            //タグ情報がイベント登録の場合
            if(kind == POS_AGE_EVENT){

                //サブ１画面に推移させる
                Intent intent = new Intent(context, Sub01Activity.class);
                ((Activity)context).startActivityForResult(intent, Common.SUB01ACTIVITY);

            }else if(kind == POS_AGE_DATE){

                //サブ２画面に推移させる
                Intent intent = new Intent(context, Sub02Activity.class);
                ((Activity)context).startActivityForResult(intent, Common.SUB02ACTIVITY);
            }

        }catch (Exception e){

            Log.e("onClick", e.getMessage());
        }

    }

    //チェックボックス選択時のイベントメソッド
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked){

        Log.i(TAG, "onCheckedChanged");

        // Maps each checkbox's resource id to its weekday index (0 = Sunday through 6 = Saturday);
        // each change is persisted immediately, rather than when the screen closes.
        try{
            //選択されたリソースIDを判定する
            switch(buttonView.getId()) {
                case R.id.checkbox_sunday:
                    setCheckboxState(0, isChecked);
                    break;

                case R.id.checkbox_monday:
                    setCheckboxState(1, isChecked);
                    break;

                case R.id.checkbox_tuesday:
                    setCheckboxState(2, isChecked);
                    break;

                case R.id.checkbox_wednesday:
                    setCheckboxState(3, isChecked);
                    break;

                case R.id.checkbox_thursday:
                    setCheckboxState(4, isChecked);
                    break;

                case R.id.checkbox_friday:
                    setCheckboxState(5, isChecked);
                    break;

                case R.id.checkbox_saturday:
                    setCheckboxState(6, isChecked);
                    break;
            }

        }catch (Exception e){

            Log.e("onCheckedChanged", e.getMessage());
        }



    }
}
