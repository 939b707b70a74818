/*
 * Edits the event text recorded for each age from 0 to 100, either for a default entry or for a
 * person chosen from Common's date list. On creation it loads messages, the theme and the date
 * list from Common, binds the views, and then builds an age-to-text map from the stored event
 * lines for the selected name, showing age 0. Turning the picker shows that age's text; tapping
 * the name or the event text opens a CustomDialogFragment whose tag tells onDialogPositiveClick
 * how to apply the result. Register saves the picker's current text into the map, then rewrites
 * the whole store with one fresh line for the selected name. The screen also shows a banner ad and
 * finishes itself when the system-dialogs broadcast arrives.
 */
package example.com.datecalc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The activity itself receives view clicks, picker changes and dialog button callbacks, so each
 * handler must tell its source apart by view id or dialog tag.
 */
public class Sub01Activity extends AppCompatActivity implements Button.OnClickListener, NumberPicker.OnValueChangeListener,CustomDialogFragment.NoticeDialogListener {

    /**
     * Log tag shared by the lifecycle and event handlers.
     */
    private final String TAG = "【Sub01Activity】";

    //定数定義
    private static final int AGE_VALUE_MIN = 0; //年齢最小値
    /**
     * Both bounds are inclusive: getEventList creates keys 0 through 100 (101 entries), and the
     * picker uses the same range.
     */
    private static final int AGE_VALUE_MAX = 100; //年齢最大値

    //インスタンス変数定義
    private TextView comment_textview = null;

    private TextView select_title_textview;
    private TextView select_name_textview;

    private TextView age_title_textview;
    private NumberPicker age_numberpicker = null;

    private TextView event_title_textview;
    private TextView event_value_textview;

    private Button register_button = null;

    /**
     * The theme index read from the stored "themavalue"; it is passed to getBackgroundColor for
     * the action bar and the main layout.
     */
    private int themacolor = 0;

    /**
     * Text shown for the picker's current age. Picker changes overwrite it from the map, so dialog
     * input becomes part of the map only when Register is pressed while the same age is still
     * selected.
     */
    private String defaultevent = "";
    /**
     * Equal to message[4] when the default entry is selected; otherwise it holds a person's name
     * taken from datelist.
     */
    private String selectname = "";

    /**
     * Entries are split on "^", and index 1 is taken as the name; the name dialog's position 0
     * stands for the default entry, so position n maps to datelist.get(n - 1).
     */
    private ArrayList<String> datelist = new ArrayList<>();

    private HomeButtonReceiver homereceiver = null;

    /**
     * Maps each age to its event text for selectname; it is replaced as a whole by
     * setSelectNameData and updated for one age by clickRegistor.
     */
    private HashMap<Integer, String> list = new HashMap<>();

    private Common common = null;

    private String[] message = null;

    //広告のビュー情報を格納
    private AdView adview = null;


    // 初期化メソッド
    private void initDisplayControl() {

        //アクティビティインスタンス取得メソッド（アクションバーの設定のため）
        ActionBar actionbar = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar; the resulting
        // exception would propagate to onCreate's catch block and stop the rest of setup.
        actionbar.setDisplayHomeAsUpEnabled(true);

        //アクティビティタイトルの設定
        setTitle(message[0]);

        //アクションバーの背景色を設定
        actionbar.setBackgroundDrawable(getApplicationContext().getResources().getDrawable(
                common.getBackgroundColor(2, themacolor)));

        //リニアレイアウトの背景色を設定
        ((LinearLayout)findViewById(R.id.LinearLayoutMain)).setBackgroundResource(common.getBackgroundColor(0, themacolor));

        //コメントテキスト
        comment_textview = (TextView)findViewById(R.id.textview_comment);

        //選択名テキスト
        select_title_textview = (TextView)findViewById(R.id.textview_selecttitle);
        select_name_textview = (TextView)findViewById(R.id.textview_selectname);

        //年齢に関する処理
        age_title_textview = (TextView) findViewById(R.id.textview_age_title);
        age_numberpicker = (NumberPicker) findViewById(R.id.numberpicker_age);

        //イベントに関する処理
        event_title_textview = (TextView) findViewById(R.id.textview_event_title);
        event_value_textview = (TextView) findViewById(R.id.textview_event_value);

        //登録ボタン
        register_button = (Button) findViewById(R.id.button_register);
    }

    // 表示文字設定メソッド
    private void setControlText() {

        //コメントテキスト
        setTextView(comment_textview, ID.SUB01_TEXT_TITLE, message[5], false);

        //選択名テキスト
        setTextView(select_title_textview, ID.SUB01_TEXT_TITLE, message[6], false);
        // Only the name and event value texts get a click listener (the last argument true), which
        // is how they open the name-selection and event-input dialogs.
        setTextView(select_name_textview, ID.SUB01_TEXT_VALUE,  selectname, true);

        //年齢に関する処理
        setTextView(age_title_textview, ID.SUB01_TEXT_TITLE, message[2], false);
        // The picker's range is set here, before setSelectNameData calls setValue(0) on it.
        setNumberPicker(age_numberpicker);

        //イベントに関する処理
        setTextView(event_title_textview, ID.SUB01_TEXT_TITLE, message[3], false);
        setTextView(event_value_textview, ID.SUB01_TEXT_VALUE, defaultevent, true);

        //登録ボタン
        setButton(register_button, ID.SUB01_BUTTON_EXEC, message[1]);
    }

    //テキストビューの表示設定メソッド
    private void setTextView(TextView view, int textsize, String text, boolean click) {

        //テキストビューに表示するテキストを設定
        view.setText(text);

        //文字サイズの設定
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, getTextSize(textsize));

        //文字フォントの設定
        view.setTypeface(common.getFontFamily(), common.getFontStyle());

        //文字色の設定
        view.setTextColor(getTextColor(textsize));

        //クリックイベントを付加する
        if (click) view.setOnClickListener(this);
    }

    //ナンバーピッカーの表示設定メソッド
    private void setNumberPicker(NumberPicker numberPicker) {

        //年齢の範囲を設定する
        numberPicker.setMinValue(AGE_VALUE_MIN);
        numberPicker.setMaxValue(AGE_VALUE_MAX);

        //イベントを追加する
        numberPicker.setOnValueChangedListener(this);
    }

    //ボタンの表示設定メソッド
    private void setButton(Button button, int textsize, String text) {

        //ボタンのテキスト設定
        button.setText(text);

        //ボタンの文字サイズ
        button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, getTextSize(textsize));

        //文字フォントの設定
        button.setTypeface(Typeface.MONOSPACE, Typeface.BOLD);

        //文字色の設定
        button.setTextColor(Color.BLACK);

        //大文字変換の無効化
        button.setAllCaps(false);

        //クリックイベントを付加する
        button.setOnClickListener(this);
    }

    // 名前セットデータメソッド
    private void setSelectNameData() {

        //イベントリストを元に年齢のイベントを割り当てる
        list = getEventList();

        //NumberPickerのイベント設定用を処理する
        defaultevent = list.get(0);

        //NumberPickerの初期化
        age_numberpicker.setValue(0);

        //NumberPickerの値変化イベントを呼び込む
        changeNumberPickerValue(0);

    }

    //イベントリストを取得するメソッド
    private HashMap<Integer, String> getEventList(){

        //変数定義
        HashMap<Integer, String> map = new HashMap<>();


        // Every age first maps to an empty string, so lookups for ages with no stored event return
        // "" rather than null.
        for(int i =AGE_VALUE_MIN; i <= AGE_VALUE_MAX; i++){

            map.put(i, "");

        }

        //保存済みのイベントリストを取得する
        ArrayList<String> list = common.readEventList();

        //要素の分ループする
        for(int i =0; i < list.size(); i++){

            //名前とイベント情報があるか否かでデータを分ける
            String[] data = list.get(i).split("\\^");

            // For the default entry, only stored lines without "^" are read; for example,
            // "3_Birthday,7_" gives 3 -> "Birthday" and 7 -> "". Later lines overwrite earlier
            // ones for the same age.
            if(selectname.equals(message[4])) {

                if (data.length == 1){

                    //イベント情報の取得ループ
                    String[] event = data[0].split(",");

                    //ハッシュマップへ情報を追加していく
                    for(int j = 0; j < event.length; j++){

                        // Each token is "age_text"; only str[1] is kept, so for "5_a_b" the text
                        // becomes "a". A non-numeric age makes Integer.valueOf throw, and the
                        // exception reaches the caller.
                        String[] str = event[j].split("_");
                        map.put(Integer.valueOf(str[0]),  (str.length > 1 ? str[1] : ""));
                    }
                }

            }else {

                // For a named entry, only lines with exactly one "^" whose first part equals the
                // selected name are read, such as "Alice^0_x,12_y".
                if (data.length == 2 && (data[0].equals(selectname))){

                    //イベント情報の取得ループ
                    String[] event = data[1].split(",");

                    //ハッシュマップへ情報を追加していく
                    for(int j = 0; j < event.length; j++){

                        String[] str = event[j].split("_");
                        map.put(Integer.valueOf(str[0]),  (str.length > 1 ? str[1] : ""));
                    }
                }
            }
        }

        //ハッシュマップの情報を返却
        return map;
    }

    //文字サイズ取得メソッド
    private int getTextSize(int kind){
        return common.getTextSizeSub01(kind);
    }

    //文字色取得インスタンスメソッド
    private int getTextColor(int kind){return (kind == ID.SUB01_TEXT_VALUE ? Color.BLACK : Color.WHITE);}

    //onCreateから呼ばれる
    private void createActivity(){

        //共通変数の取得
        common = (Common)getApplication();

        //メッセージ文字配列の取得
        message = common.getMessage(Common.SUB01ACTIVITY);

        //テーマ変数の取得
        themacolor = Integer.valueOf(common.loadStoreData("themavalue"));

        //共通変数より変数を取得
        datelist = common.getDateList();

        //変数の初期化処理
        selectname = message[4];

        //ビューの初期化
        initDisplayControl();

        //テキストの設定
        setControlText();

        //名前の表示処理
        setSelectNameData();
    }

    //メインボタンのクリックイベントメソッド
    private void clickRegistor(){

        //データ用変数を定義
        String data = "";
        // Holds the stored lines that survive the rewrite below, followed by the new line for the
        // selected name.
        ArrayList<String> savelist = new ArrayList<>();

        //一旦リストに情報を追加する
        list.put(age_numberpicker.getValue(), event_value_textview.getText().toString());

        //ループ処理でリストから情報を取得する
        for(int i = 0; i < list.size(); i++){

            data = data + String.format("%s_%s,", i, list.get(i));
        }

        //データ変数の取得
        data = (selectname.equals(message[4]) ? String.format("\n%s", data) : String.format("\n%s^%s", selectname, data));

        //既存のリストを取得する
        ArrayList<String> eventlist = common.readEventList();

        // Keeps lines that belong to other entries: named lines for a different name, and unnamed
        // lines only while a named entry is being saved. The old line or lines for the current
        // selection are therefore dropped, and the new one is appended last.
        for(int i = 0; i < eventlist.size(); i++){

            //データの種類ごとの処理
            String[] obj = eventlist.get(i).split("\\^");

            //データを適正な位置に設定してく
            if (obj.length > 1) {
                if (!obj[0].equals(selectname)) savelist.add(eventlist.get(i));
            } else {
                if (!selectname.equals(message[4])) savelist.add(eventlist.get(i));
            }

        }

        //データの要素を追加し、格納する
        savelist.add(data);

        //リストの削除を行う
        common.deleteEventList();

        //要素の追加を行う
        for(int i = 0; i < savelist.size(); i++){

            // The store is cleared and then refilled line by line; every kept line is given a
            // newline prefix before it is added.
            common.addEventList(String.format("\n%s", savelist.get(i)));
        }

        //ダイアログの表示を行う
        DialogFragment dialogfragment = new CustomDialogFragment();
        // Shows the confirmation dialog; its tag matches neither branch of onDialogPositiveClick,
        // so pressing OK on it changes nothing here.
        dialogfragment.show(getSupportFragmentManager(), "dialogKindMessage04");

    }

    //NumberPickerの変更に関するメソッド
    private void changeNumberPickerValue(int newVal){

        // newVal stays within the picker's range 0–100, which the map always covers, so the lookup
        // finds a value; setTextView re-applies the style and click listener with the new text.
        try{

            //イベント設定変数にイベントデータを格納
            defaultevent = list.get(newVal);

            //イベントテキストのレイアウトを行う
            setTextView(event_value_textview, ID.SUB01_TEXT_VALUE, defaultevent, true);

        }catch (Exception e){

            Log.e("changeNumberPickerValue", e.getMessage());
        }
    }

    //バナーの設定メソッド
    private void setBanner(int kind){

        //AdViewの取得
        adview = common.LoadBunner(getWindowManager().getDefaultDisplay());

        //紐づけを行う
        ((AdView)findViewById(R.id.adView)).addView(adview);
        // The banner returned by Common is added inside the layout's AdView, and loading starts
        // before the listener is attached.
        AdRequest adRequest = new AdRequest.Builder().build();
        adview.loadAd(adRequest);

        //イベントを付加する
        adview.setAdListener(new AdListener(){
            @Override
            public void onAdClosed(){
                super.onAdClosed();
                // Hides the banner after the ad's full-screen content is closed; the other
                // overrides only call through to AdListener.
                adview.setVisibility(View.GONE);
            }

            @Override
            public void onAdOpened(){
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded(){
                super.onAdLoaded();
            }

            @Override
            public void onAdClicked(){
                super.onAdClicked();
            }

            @Override
            public void onAdImpression(){
                super.onAdImpression();
            }

        });

        //広告表示を行う
        adview.setVisibility(View.VISIBLE);
    }

    //アクティビティ生成時に呼び出す処理
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        Log.i(TAG, "onCreate");

        // Every setup step shares one catch block, so a failure after super.onCreate is logged and
        // leaves the screen only partly initialised.
        try{
            //親クラスのイベント呼び出す
            super.onCreate(savedInstanceState);

            //ソフトキーボードを常に非表示にする
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

            // レイアウト部品表示位置の設定
            setContentView(R.layout.activity_sub01);

            // 画面が消えないようにする
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            //HomeButtonReceiver
            homereceiver = new HomeButtonReceiver();
            // ACTION_CLOSE_SYSTEM_DIALOGS is broadcast when system dialogs are dismissed, such as
            // when Home is pressed; HomeButtonReceiver reacts by finishing this activity.
            // onDestroy unregisters the receiver.
            final IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            this.registerReceiver(homereceiver, intentFilter);

            //アクティビティの生成
            createActivity();

            //バナーの設定
            setBanner(Common.BANNER_ADMOB);

        }catch (Exception e){

            Log.e("onCreate", e.getMessage());
        }
    }

    //BackKeyを押した時の処理
    @Override
    public void onBackPressed() {
        Log.i(TAG, "onBackPressed");

        try{

            // Finishes directly instead of calling super.onBackPressed; no result is set here.
            finish();

        }catch (Exception e){

            Log.e("onBackPressed", e.getMessage());
        }
    }

    //アクティビティ破棄時に呼び出される処理
    @Override
    protected void onDestroy(){
        Log.i(TAG, "onDestroy");

        // The null checks cover an onCreate that failed before the receiver or banner was created;
        // any exception from unregistering is logged.
        try {


            //親クラスのイベントを呼び込む
            super.onDestroy();

            //レシーバの解除
            if (homereceiver != null) unregisterReceiver(homereceiver);

            //バナーの破棄
            if (adview != null) adview.destroy();

        }catch (Exception e){

            Log.e("onDestroy", e.getMessage());
        }

    }

    //アクションバーに表示されるアイテムが選択されたときに呼び出される処理
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow enabled in initDisplayControl arrives here as android.R.id.home and closes
        // the screen in the same way as Back.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    //ボタン毎の処理
    @Override
    public void onClick(View v) {

        Log.i(TAG, "onClick");

        //リソースIDを取得する
        int id = v.getId();

        // A new dialog is created on every click but shown only for the two clickable texts; its
        // tag is what onDialogPositiveClick later checks.
        try{

            //ダイアログの設定
            DialogFragment dialogfragment = new CustomDialogFragment();

            //リソースID毎の処理
            switch (id){
                case R.id.button_register:

                    clickRegistor();
                    break;

                case R.id.textview_event_value:

                    dialogfragment.show(getSupportFragmentManager(), "dialogKindEventInput");
                    break;

                case R.id.textview_selectname:

                    dialogfragment.show(getSupportFragmentManager(), "dialogKindNameSelect2");
                    break;
            }

        }catch (Exception e){

            Log.e("onClick", e.getMessage());
        }

    }

    //ナンバーピッカー変更時の処理
    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal){
        Log.i(TAG, "onValueChange");

        try{
            changeNumberPickerValue(newVal);
        }catch (Exception e){

            Log.e("onValueChange", e.getMessage());
        }


    }

    //ダイアログのボタン（OK）押下時の処理
    @Override
    public void onDialogPositiveClick(DialogFragment dialog, int position) {

        // The tag identifies which dialog's OK was pressed; the event-input dialog's result is
        // read from Common and then cleared to "" so the next input starts empty.
        Log.i(TAG, "onDialogPositiveClick");

        try{
            //インスタンスのタグ名を取得する
            String fragmentTag = dialog.getTag();

            //EventInputダイアログのOKボタンが押下された場合の処理
            if (fragmentTag.equals("dialogKindEventInput")) {

                //入力値を取得する
                defaultevent = common.getDialogEditTextValue();

                //イベント値のラベルに値を設定する
                setTextView(event_value_textview, ID.SUB01_TEXT_VALUE, defaultevent, true);

                //編集値の初期化
                common.setDialogEditTextValue("");

                //NameSelectのOKボタンが押下された場合の処理
            }else if(fragmentTag.equals("dialogKindNameSelect2")){

                //選択されたIndexによって場合分け
                if(position == 0) {

                    //変数に既定の名前を格納
                    selectname = message[4];

                }else {

                    //名前のみを切り取って、変数に格納
                    String[] namedate = datelist.get(position - 1).split("\\^");

                    // Position 0 is the default entry, so position n reads datelist entry n - 1
                    // and keeps the part after the first "^"; for example, position 2 uses
                    // datelist.get(1). setSelectNameData then reloads the map and resets the
                    // picker to age 0.
                    selectname = namedate[1];
                }

                //選択名ラベルに値を設定する
                setTextView(select_name_textview, ID.SUB01_TEXT_VALUE, selectname, true);

                //名前の表示処理
                setSelectNameData();

            }


        }catch (Exception e){

            Log.e("onDialogPositiveClick", e.getMessage());
        }

    }

    //ダイアログの一覧選択時の処理
    @Override
    public void onDialogNaturalClick(DialogFragment dialog, int position){

        // List selections in the dialog cause no change on this screen.
        Log.i(TAG, "onDialogNaturalClick");
    }

    //ダイアログのボタン（Cancel）押下時の処理
    @Override
    public void onDialogNegativeClick(DialogFragment dialog, int position){

        // Cancel leaves every value as it was; only the tag is read.
        Log.i(TAG, "onDialogNegativeClick");

        try {

            //インスタンスのタグ名を取得する（以降の処理なし）
            dialog.getTag();

        }catch (Exception e){

            Log.e("onDialogNegativeClick", e.getMessage());
        }

    }


    // HOMEボタン処理
    private class HomeButtonReceiver extends BroadcastReceiver {

        //システムがインテントを配信（ブロードキャスト）したときの処理
        @Override
        public void onReceive(Context context, Intent intent) {

            // Runs for each received broadcast matching the filter registered in onCreate.
            finish();
        }
    }
}
