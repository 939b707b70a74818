/*
 * Lets the user add or delete person records in a list kept by the application object. Each record
 * is a caret-separated string of gender code, name, year/month/day and an optional type index.
 * createActivity loads messages, theme and records, sets default field values and renders them
 * through setControlText, which redraws every control from the current fields. Taps open
 * CustomDialogFragment instances identified by string tags, and onDialogPositiveClick dispatches
 * on that tag to update fields and redraw, or to rewrite the stored list. The date dialog passes
 * its result back through a HistoryList stored on the application object, which getDefaultDate
 * reads and then clears.
 */
package example.com.datecalc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

    /**
     * The activity is its own listener for clicks, radio changes and dialog buttons, so each
     * handler dispatches on view id, group or dialog tag.
     */
    public class Sub02Activity extends AppCompatActivity implements
            View.OnClickListener,RadioGroup.OnCheckedChangeListener,CustomDialogFragment.NoticeDialogListener {

    /**
     * Log tag used by every lifecycle and listener method in this class.
     */
    private final String TAG = "【Sub02Activity】";

    //トグルボタン性別ＩＤ
    private List<Integer> toggle_id_gender =
            Arrays.asList(R.id.togglebutton_male,
                    R.id.togglebutton_female);

    //コントロール
    private TextView comment_textview = null;//コメント
    private RadioGroup type_radiogroup = null;//登録種別
    private RadioButton add_radiobutton = null;
    private RadioButton update_radiobutton = null;
    private RadioButton delete_radiobutton = null;
    private TextView type_textview = null;//種別
    private TextView nametitle_textview = null;//氏名表題
    private TextView namevalue_textview = null;//氏名値
    private TextView datetitle_textview = null;//日付表題
    private TextView datevalue_textview = null;//日付値
    private TextView gendertitle_textview = null;//性別表題
    /**
     * Filled in initDisplayControl in the same order as toggle_id_gender, so an index into one
     * list addresses the same button in the other.
     */
    private ArrayList<ToggleButton> toggle_gender = new ArrayList<>();//トグルボタン性別
    private Button register_button = null;//登録ボタン

    //フィールド変数
    private String[] message;//メッセージ
    /**
     * Year, month and day are kept separately; month is 1-based (1 to 12), matching the y/m/d
     * strings stored in records.
     */
    private int currentyear = 0;//対象年
    private int currentmonth = 0;//対象月
    private int currentday = 0;//対象日
    private String currentname = "";//対象者氏名
    /**
     * Two flags parallel to toggle_id_gender; clickToggleButton leaves at most one true, and both
     * false means no gender chosen.
     */
    private Boolean[] genderstate = null;//性別状態
    /**
     * Index into common.getDefineTypeSelectTable(); also written as the fourth field of a saved
     * record.
     */
    private int type_select = 0;//種別選択
    /**
     * Theme index parsed from the stored "themavalue" setting and passed to common to pick
     * background resources.
     */
    private int themacolor = 0;//テーマカラー
    /**
     * Holds one of the Common.RADIOTYPE_* constants and decides which dialogs the type and name
     * fields open.
     */
    private int type_radio = 0;//登録種別
    /**
     * Each entry has the form gender^name^y/m/d, optionally followed by ^type; index 1 is the name
     * that clickRegistor compares.
     */
    private ArrayList<String> datelist = new ArrayList<>();//ファイル読込
    private HomeButtonReceiver homereceiver = null;//ホームボタン制御
    private Common common = null;//共通
    private AdView adview = null;//バナー


    //画面コントロールの初期化
    private void initDisplayControl(){
        ActionBar actionbar = getSupportActionBar();//アクティブバーのインスタンスを取得する
        actionbar.setDisplayHomeAsUpEnabled(true);//戻るボタンを表示する
        setTitle(message[0]);
        // The action bar and the main layout both take their background from common, chosen by the
        // theme index; the first argument picks which background is meant.
        Drawable background = getApplicationContext().getResources().getDrawable(common.getBackgroundColor(2, themacolor));//背景色
        actionbar.setBackgroundDrawable(background);
        LinearLayout backcolor = findViewById(R.id.LinearLayoutMain);
        backcolor.setBackgroundResource(common.getBackgroundColor(0, themacolor));

        comment_textview = findViewById(R.id.textview_comment);
        type_radiogroup = findViewById(R.id.radiogroup_type);
        add_radiobutton = findViewById(R.id.radiobutton_add);
        update_radiobutton = findViewById(R.id.radiobutton_update);
        delete_radiobutton = findViewById(R.id.radiobutton_delete);
        type_textview = findViewById(R.id.textview_type);
        nametitle_textview = findViewById(R.id.textview_nametitle);
        namevalue_textview = findViewById(R.id.textview_namevalue);
        datetitle_textview = findViewById(R.id.textview_datetitle);
        datevalue_textview = findViewById(R.id.textview_datevalue);
        gendertitle_textview = findViewById(R.id.textview_gendertitle);
        // Appends one ToggleButton per id in list order. This runs once per creation, so the list
        // ends up with exactly two entries.
        for (int i = 0;i < toggle_id_gender.size();i++){
            toggle_gender.add((ToggleButton)findViewById(toggle_id_gender.get(i)));
        }
        register_button = findViewById(R.id.button_register);
    }

    /**
     * 各文言を設定する
     */
    private void setControlText(){

        // Redraws every control from the current fields. Callers must first run initDisplayControl
        // and load message, because the views and the text indices come from those steps.
        setTextView(comment_textview, ID.SUB02_TEXT_TITLE, message[9],false);
        setRadioButton(type_radiogroup,add_radiobutton, update_radiobutton,delete_radiobutton,
                ID.SUBB02_RADIO_DATE,
                message[1], message[2], message[3], type_radio);
        // type_select indexes the type table directly; a value outside its range throws, and the
        // caller's try block catches the exception.
        setTextView(type_textview,ID.SUB02_TEXT_VALUE,common.getDefineTypeSelectTable()[type_select],true);
        setTextView(nametitle_textview, ID.SUB02_TEXT_TITLE, message[5],false);
        setTextView(namevalue_textview, ID.SUB02_TEXT_VALUE, currentname,true);
        setTextView(datetitle_textview, ID.SUB02_TEXT_TITLE, message[6],false);
        // Builds the displayed date from the current year, month and day, using message[7] as the
        // format argument.
        String date = common.convertDateFormat(message[7], currentyear, currentmonth, currentday,-1);
        setTextView(datevalue_textview, ID.SUB02_TEXT_VALUE, date,true);
        setTextView(gendertitle_textview, ID.SUB02_TEXT_TITLE, message[10],false);
        // Reapplies genderstate to both toggles, so a tapped toggle shows the state
        // clickToggleButton chose rather than its own automatic flip.
        setToggleButton(genderstate);
        setButton(register_button, ID.SUB02_BUTTON_EXEC, message[4]);

    }

    /**
     * テキストビューを表示する
     */
    private void setTextView(TextView textview, int textkind, String text, boolean function){
        textview.setText(text);
        textview.setTextSize(TypedValue.COMPLEX_UNIT_DIP,getTextSize(textkind));//文字サイズ設定
        textview.setTypeface(common.getFontFamily(),common.getFontStyle());//フォント設定
        textview.setTextColor(getTextColor(textkind));//文字色
        // Only value views get the click listener, so title views ignore taps and value views open
        // dialogs through onClick.
        if(function){
            textview.setOnClickListener(this);
        }
    }

    /**
     * ボタンを表示する
     */
    private void setButton(Button button, int textkind, String text){
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_DIP,getTextSize(textkind));//文字サイズ設定
        // Buttons use a fixed monospace bold black style instead of the font settings from common.
        button.setTypeface(Typeface.MONOSPACE, Typeface.BOLD);
        button.setTextColor(Color.BLACK);//文字色
        button.setAllCaps(false);
        button.setOnClickListener(this);
    }

    /**
     * ラジオボタンを表示する
     */
    private void setRadioButton(RadioGroup radiogroup,
                                RadioButton radiobutton1,RadioButton radiobutton2,RadioButton radiobutton3,int textkind,String text1,String text2,String text3,int int_select){
        // At most one flag becomes true. A value that matches no RADIOTYPE constant leaves all
        // three buttons unchecked.
        Boolean radiostate1 = false;
        Boolean radiostate2 = false;
        Boolean radiostate3 = false;
        if(int_select == Common.RADIOTYPE_ADD){
            radiostate1 = true;
        }else if(int_select == Common.RADIOTYPE_UPDATE){
            radiostate2 = true;
        }else if(int_select == Common.RADIOTYPE_DELETE){
            radiostate3 = true;
        }
        //radiobutton1
        radiobutton1.setText(text1);
        radiobutton1.setTextSize(TypedValue.COMPLEX_UNIT_DIP,getTextSize(textkind));//文字サイズ設定
        radiobutton1.setTypeface(common.getFontFamily(), common.getFontStyle());//フォント設定
        radiobutton1.setTextColor(getTextColor(textkind));//文字色
        // The states come from type_radio, which onCheckedChanged has already updated, so on a
        // redraw these calls repeat the current check and raise no new change event.
        radiobutton1.setChecked(radiostate1);

        //radiobutton2
        radiobutton2.setText(text2);
        radiobutton2.setTextSize(TypedValue.COMPLEX_UNIT_DIP,getTextSize(textkind));//文字サイズ設定
        radiobutton2.setTypeface(common.getFontFamily(), common.getFontStyle());//フォント設定
        radiobutton2.setTextColor(getTextColor(textkind));//文字色
        radiobutton2.setChecked(radiostate2);

        //radiobutton3
        radiobutton3.setText(text3);
        radiobutton3.setTextSize(TypedValue.COMPLEX_UNIT_DIP,getTextSize(textkind));//文字サイズ設定
        radiobutton3.setTypeface(common.getFontFamily(), common.getFontStyle());//フォント設定
        radiobutton3.setTextColor(getTextColor(textkind));//文字色
        radiobutton3.setChecked(radiostate3);

        // The listener is attached after the checks, so the first render from createActivity fires
        // no onCheckedChanged.
        radiogroup.setOnCheckedChangeListener(this);

        //更新・Extra用見えなくする
        radiobutton2.setVisibility(View.GONE);
    }

    /**
     * トグルボタンを表示する
     */
    private void setToggleButton(Boolean[] gender){
        // Labels are ordered like toggle_id_gender; the gender array must hold at least two
        // entries or the loop throws.
        String[] text = new String[]{message[11], message[12]};
        for(int i = 0;i < toggle_id_gender.size();i++){
            setToggleButton( toggle_gender.get(i), ID.SUB02_TEXT_VALUE, text[i],gender[i]);
        }
    }

    /**
     * トグルボタンを表示する
     */
    private void setToggleButton(ToggleButton togglebutton,int textkind,String text,boolean onoff){
        // On and off texts are the same, so only the checked state shows which gender is selected.
        togglebutton.setTextOn(text);
        togglebutton.setTextOff(text);
        togglebutton.setTextSize(TypedValue.COMPLEX_UNIT_DIP,getTextSize(textkind));//文字サイズ設定
        togglebutton.setTypeface(common.getFontFamily(), Typeface.BOLD);//フォント設定
        togglebutton.setTextColor(getTextColor(textkind));//文字色
        togglebutton.setChecked(onoff);
        togglebutton.setOnClickListener(this);
    }

    /**
     * デフォルト日付の取得
     */
    private void getDefaultDate(){
        // Starts from today's date, so the screen shows today whenever no date is pending.
        final Calendar calendar = Calendar.getInstance();//今日の日付を取得する
        currentyear = calendar.get(Calendar.YEAR);//システム年を取得する
        // Calendar.MONTH is 0-based, so a raw value of 2 is shown and stored as month 3.
        currentmonth = calendar.get(Calendar.MONTH) + 1;//システム月を取得する
        currentday = calendar.get(Calendar.DATE);//システム日を取得する
        HistoryList historylist = common.getHistoryList();//履歴の取得
        // A pending HistoryList overrides today with its item1, split on "/" into year, month and
        // day. It is cleared afterwards so the next call falls back to today.
        if(historylist != null){
            String[] item = historylist.getItem1().split("/");
            currentyear = Integer.valueOf(item[0]);//対象年
            currentmonth = Integer.valueOf(item[1]);//対象月
            currentday = Integer.valueOf(item[2]);//対象日
            common.setHistoryList(null);//履歴のクリア
        }
    }

    /**
     * フォント表示サイズ
     */
    private int getTextSize(int index){
        // Text size in dip comes from common, looked up by text kind.
        return common.getTextSizeSub02(index);
    }

    /**
     * アクティビティ生成処理
     */
    private void createActivity(){

        // The application object must be a Common; it holds messages, settings, the record list
        // and data shared with dialogs.
        common = (Common)this.getApplication();
        message = common.getMessage(Common.SUB02ACTIVITY);

        //設定データ読込
        String value = common.loadStoreData("themavalue");//テーマカラー
        // Integer.valueOf throws on a non-numeric value; onCreate's try block would catch it and
        // the rest of the setup would not run.
        themacolor = Integer.valueOf(value);

        //日付ファイル読込
        datelist = common.getDateList();

        //画面コントロールの初期化
        initDisplayControl();

        // getDefaultDate uses up any pending history date before the other fields are reset to
        // their empty defaults.
        getDefaultDate();//デフォルト日付の取得
        currentname = "";//対象者氏名
        genderstate = new Boolean[]{false,false};//性別
        type_select = 0;//種別
        type_radio = Common.RADIOTYPE_ADD;//登録種別

        //各種文言を設定する
        setControlText();

        //１行にまとめる
        LinearLayout linear = findViewById(R.id.LinearLayoutName2TextView);
        // Makes visible the layout row that holds the name, per the comment above.
        linear.setVisibility(View.VISIBLE);
    }

    /**
     * 登録処理
     */
    private void clickRegistor(){

        // Picks the confirmation dialog tag. This starting value is used when delete mode has an
        // empty name.
        String dialogkind = "dialogKindMessage06";
        // In delete mode any non-empty name leads to the delete confirmation, and a blank name
        // keeps the starting tag.
        if(delete_radiobutton.isChecked()){
            //Extra機能用の登録種別
            //氏名を削除したとき為に対応したが必要にならない場合はわけること

            //１．氏名
            if(!namevalue_textview.getText().toString().trim().equals("")){
                // A name of only spaces counts as empty because the text is trimmed before the
                // check.
                dialogkind = "dialogKindMessage08";//削除依頼
            }

        }else{
            //１．氏名
            if(namevalue_textview.getText().toString().trim().equals("")){
                dialogkind = "dialogKindMessage06";//入力せよ
            }else {
                // In add mode a new name leads to the register confirmation. If any record's
                // second field equals currentname, the tag switches instead; for example, records
                // "1^x^..." and name x select dialogKindMessage10.
                dialogkind = "dialogKindMessage07";
                for(String date:datelist){
                    // split takes a regex and ^ is an anchor in regex, so it is escaped to split
                    // on the literal caret.
                    String[] item = date.split("\\^");
                    if(currentname.equals(item[1])){
                        dialogkind = "dialogKindMessage10";//変更せよ
                        break;
                    }
                }

            }

        }
        if(!dialogkind.equals("")){
            DialogFragment dialogFragment = new CustomDialogFragment();
            // The tag sets what the dialog shows and comes back through dialog.getTag() in
            // onDialogPositiveClick.
            dialogFragment.show(getSupportFragmentManager(), dialogkind);//ダイアログ表示
        }
    }

    /**
     * ラジオボタン選択
     */
    private void clickRadioButton(){
        // Resets the name, gender and date to empty values and today's date but keeps type_select.
        // Unlike getDefaultDate, it ignores any pending history date.
        currentname = "";//対象者氏名
        genderstate = new Boolean[]{false,false};//性別
        final Calendar calendar = Calendar.getInstance();//今日の日付を取得する
        currentyear = calendar.get(Calendar.YEAR);//システム年を取得する
        currentmonth = calendar.get(Calendar.MONTH) + 1;//システム月を取得する
        currentday = calendar.get(Calendar.DATE);//システム日を取得する

        //画面の表示を更新
        setControlText();
    }

    /**
     * トグルボタン選択
     */
    private void clickToggleButton(ToggleButton toggle){

        //トグル性別状態を全てＯＦＦとする
        genderstate = new Boolean[]{false,false};

        // A fresh all-false array replaces the old one, so setting one index leaves exactly one
        // gender selected, and tapping the selected toggle keeps it on.
        int index = toggle_id_gender.indexOf(toggle.getId());

        //選択した性別トグルボタン
        this.genderstate[index] = true;//ＯＮにする

        //画面の表示を更新
        setControlText();
    }

    /**
     * バナー表示
     */
    private void setBanner(final int bannerid){

        //アドビューを取得し配置する
        adview = common.LoadBunner(getWindowManager().getDefaultDisplay());//アドビューを取得
        // The AdView found in the layout serves as a container, and the AdView built by common is
        // added into it.
        AdView bannerlayout = findViewById(R.id.adView);
        bannerlayout.addView( adview );

        //広告プロセス
        AdRequest adrequest = new AdRequest.Builder().build();
        // The request is sent before the listener below is attached.
        adview.loadAd(adrequest);

        //各種リスナー
        adview.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Closing the ad hides the banner for the rest of this activity's life.
                adview.setVisibility(View.GONE);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }


        });
        //表示とする
        adview.setVisibility(View.VISIBLE);
    }

    /**
     * アクティビティ開始時に呼ばれる処理
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.i(TAG, "onCreate");
        try{
            super.onCreate(savedInstanceState);
            // Keeps the soft keyboard hidden, because names are entered through dialogs rather
            // than fields on this screen.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            setContentView(R.layout.activity_sub02);

            //フラグを加えて常にスリープにしない
            getWindow().addFlags (WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            // Intent Filterの設定
            homereceiver = new HomeButtonReceiver();
            IntentFilter HomeFilter = new IntentFilter();
            HomeFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            // Registered here and unregistered in onDestroy. Any ACTION_CLOSE_SYSTEM_DIALOGS
            // broadcast, such as the one raised by pressing Home, finishes this screen.
            registerReceiver(homereceiver, HomeFilter);

            //アクティビティ生成処理
            createActivity();
            // The banner is loaded after createActivity because setBanner needs common, which
            // createActivity assigns.
            setBanner(Common.BANNER_ADMOB);

        } catch (Exception e) {
            Log.e("onCreate", e.getMessage());
        }
    }

    /**
     * 戻るボタン押下
     */
    @Override
    public void onBackPressed() {
        Log.i(TAG, "onBackPressed");
        try {
            // Back simply finishes this screen; the superclass handler is not called.
            finish();//【再起動不可】
        } catch (Exception e) {
            Log.e("onBackPressed", e.getMessage());
        }
    }

    /**
     *  アクティビティ終了時に呼ばれる処理
     */
    @Override
    protected void onDestroy() {
        Log.i(TAG, "onDestroy");
        try {
            super.onDestroy();
            // The null check skips unregistering when onCreate failed before the receiver was
            // created.
            if(homereceiver != null){
                unregisterReceiver(homereceiver);
            }
            if(adview != null){
                // Destroying the ad view releases its resources together with the activity.
                adview.destroy();//バナーの破棄
            }
        } catch (Exception e) {
            Log.e("onDestroy", e.getMessage());
        }
    }

    /**
     * アクティビティバーのインスタンスを取得する
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        // The action bar's up arrow, enabled in initDisplayControl, closes this screen the same
        // way Back does.
        if (id == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    //クリック処理
    @Override
    public void onClick(View v) {
        Log.i(TAG, "onClick");
        int id =  v.getId();
        try {

            // A new dialog instance is made on every click; only the branches that call show use
            // it.
            DialogFragment dialogFragment = new CustomDialogFragment();
            switch (id) {
                case R.id.button_register:
                    clickRegistor();
                    break;

                case R.id.textview_type://登録種別
                    // The type picker opens only in add mode, so in delete mode the type comes
                    // from the record chosen by name.
                    if(type_radio == Common.RADIOTYPE_ADD){
                        dialogFragment.show(getSupportFragmentManager(), "dialogKindTypeSelect");//ダイアログ表示
                    }
                    break;

                case R.id.textview_namevalue://名称値
                    String dialogkind = "";
                    // In delete mode an existing record is picked from the list, or a message
                    // dialog appears if the list is empty; other modes open free text input.
                    if(type_radio == Common.RADIOTYPE_DELETE){//削除選択された場合
                        if(datelist.size() == 0){
                            dialogkind = "dialogKindMessage09";
                        }else{
                            dialogkind = "dialogKindNameSelect";
                        }
                    }else{
                        dialogkind = "dialogKindNameInput";
                    }
                    dialogFragment.show(getSupportFragmentManager(), dialogkind);//ダイアログ表示
                    break;

                case R.id.textview_datevalue://日付値
                    // Three strings are built for the HistoryList: today's date, the current time
                    // joined with "/", and the date on screen.
                    Calendar calendar = Calendar.getInstance();//現在日時のCalendarを取得
                    //Format整形 システム年
                    String systemdate = String.format("%s/%s/%s",
                            Common.convertZeroSuppress(calendar.get(Calendar.YEAR)),
                            Common.convertZeroSuppress(calendar.get(Calendar.MONTH)+1),
                            Common.convertZeroSuppress(calendar.get(Calendar.DATE)));

                    //Format整形 システム時間
                    String systemtime = String.format("%s/%s/%s",
                            Common.convertZeroSuppress(calendar.get(Calendar.HOUR_OF_DAY)),
                            Common.convertZeroSuppress(calendar.get(Calendar.MINUTE)),
                            Common.convertZeroSuppress(calendar.get(Calendar.SECOND)));

                    //Format整形 対象年
                    String currentdate = String.format("%s/%s/%s",
                            Common.convertZeroSuppress(currentyear),
                            Common.convertZeroSuppress(currentmonth),
                            Common.convertZeroSuppress(currentday));

                    // The mode is read from the radio buttons. When neither add nor update is
                    // checked, delete is assumed.
                    int int_select = Common.RADIOTYPE_ADD;
                    if(add_radiobutton.isChecked()){
                        int_select = Common.RADIOTYPE_ADD;
                    }else if(update_radiobutton.isChecked()){
                        int_select = Common.RADIOTYPE_UPDATE;
                    }else{
                        int_select = Common.RADIOTYPE_DELETE;
                    }
                    String value = String.valueOf(int_select);

                    //履歴情報の設定
                    HistoryList history = new HistoryList(String.valueOf(Common.SUB02ACTIVITY),
                            String.valueOf(false),
                            systemdate,
                            systemtime,
                            currentdate,
                            value,
                            String.valueOf(false));
                    // Shares the date and mode with the date dialog through common.
                    // onDialogPositiveClick later reads this entry back via getDefaultDate.
                    common.setHistoryList(history);

                    //ダイアログ表示
                    Bundle bundle = new Bundle();
                    // The position argument tells the dialog which date field it is serving.
                    bundle.putInt("position",CustomDialogFragment.DATEDIALOG_SUB02_DATE);//必要
                    dialogFragment.setArguments(bundle);
                    dialogFragment.show(getSupportFragmentManager(), "dialogKindDateSelect");//ダイアログ表示
                    break;
                default:
                    // Gender toggle ids are not fixed switch cases, so they are matched here
                    // through the id list.
                    if(toggle_id_gender.contains(id)){
                        int index = toggle_id_gender.indexOf(id);//トグルボタン
                        this.clickToggleButton(toggle_gender.get(index));
                    }
                    break;
            }
        } catch (Exception e) {
            Log.e("onClick", e.getMessage());
        }
    }

    //ラジオ選択指定時の処理
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        Log.i(TAG, "onCheckedChanged");
        try{
            // Only the type group is handled. Each change stores the new mode and then resets the
            // name, gender and date for it.
            if(group == type_radiogroup){//登録種別の場合
                switch(checkedId){
                    case R.id.radiobutton_add:
                        type_radio = Common.RADIOTYPE_ADD;
                        clickRadioButton();//ラジオボタン選択
                        break;
                    case R.id.radiobutton_update:
                        type_radio = Common.RADIOTYPE_UPDATE;
                        clickRadioButton();//ラジオボタン選択
                        break;
                    case R.id.radiobutton_delete:
                        type_radio = Common.RADIOTYPE_DELETE;
                        clickRadioButton();//ラジオボタン選択
                        break;
                }
            }
        } catch (Exception e) {
            Log.e("onCheckedChanged", e.getMessage());
        }
    }



    //ＯＫ処理
    @Override
    public void onDialogPositiveClick(DialogFragment dialog, int position) {
        Log.i(TAG, "onDialogPositiveClick");
        try{
            String tag = dialog.getTag();
            // The history entry is applied only if its tab id is this screen's; getDefaultDate
            // then reads its date and clears it.
            if(tag.equals("dialogKindDateSelect")){
                HistoryList history = common.getHistoryList();//履歴の取得
                if(history != null){
                    int id = Integer.valueOf(history.getTabID());//タブＩＤ
                    if(id == Common.SUB02ACTIVITY){
                        getDefaultDate();
                        //各種文言を設定する
                        setControlText();
                    }
                }

            }else if(tag.equals("dialogKindNameInput")){
                // The typed name is read from common, shown, and then cleared in common after it
                // has been read.
                currentname = common.getDialogEditTextValue();//名称値
                setTextView(namevalue_textview, ID.SUB02_TEXT_VALUE, currentname,true);
                common.setDialogEditTextValue("");//クリア

            }else if(tag.equals("dialogKindTypeSelect")){
                // For the type picker, position is the chosen index into the type table.
                type_select = position;//選択種別
                //各種文言を設定する
                setControlText();

            }else if(tag.equals("dialogKindNameSelect")){
                // position indexes datelist directly. The record is split into gender code, name,
                // y/m/d date and optional type.
                String value = datelist.get(position);//選択した値
                String[] item = value.split("\\^");
                currentname = item[1];//氏名
                setTextView(namevalue_textview, ID.SUB02_TEXT_VALUE, currentname,true);
                String[] date = item[2].split("/");
                currentyear = Integer.valueOf(date[0]);
                currentmonth = Integer.valueOf(date[1]);
                currentday = Integer.valueOf(date[2]);
                // A gender code that is neither male nor female leaves both toggles off.
                int gender = Integer.valueOf(item[0]);
                genderstate[0] = false;
                genderstate[1] = false;
                if(gender == Common.GENDER_MALE){
                    genderstate[0] = true;
                }else if(gender == Common.GENDER_FEMALE){
                    genderstate[1] = true;
                }
                // Records with only three fields get type 0; a fourth field overrides it.
                type_select = 0;
                if(item.length > 3){
                    type_select = Integer.valueOf(item[3]);
                }
                //各種文言を設定する
                setControlText();

            }else if(tag.equals("dialogKindMessage07")){//登録

                // The name is taken from the text view, which the name dialogs keep equal to
                // currentname.
                String item1 = namevalue_textview.getText().toString();//氏名
                String item2 = String.format("%s/%s/%s",
                        Common.convertZeroSuppress(currentyear),
                        Common.convertZeroSuppress(currentmonth),
                        Common.convertZeroSuppress(currentday));//年月日
                int item3 = Common.GENDER_NONE;
                if(genderstate[0]){item3 = Common.GENDER_MALE;}
                else if(genderstate[1]){item3 = Common.GENDER_FEMALE;}
                // Builds the record as gender^name^y/m/d^type; with no gender selected the first
                // field is Common.GENDER_NONE.
                String item = String.format("%s^%s^%s^%s", item3, item1, item2, type_select);

                //日付の登録
                datelist.add(item);//追加

                // Every record is followed by a comma, so two records a and b are written as
                // "a,b,".
                String filewrite = "";
                for(int row=0;row < datelist.size();++row){
                    filewrite = filewrite + String.format("%s,", datelist.get(row));//ＣＳＶ連携
                }

                //一覧ファイル・Rawデータに接続してファイルをクリアする
                common.deleteDateList();

                //ファイル書き込み
                common.addDateList(filewrite);

            }else if(tag.equals("dialogKindMessage08")) {//削除
                // Rewrites the list without each row that matches the screen on gender, name,
                // year, month, day and type. All matching duplicates are dropped, and the other
                // rows keep their order.
                String filewrite = "";
                for(int row=0;row < datelist.size();++row){
                    String value = datelist.get(row);//選択した値
                    String[] item = value.split("\\^");
                    String[] date = item[2].split("/");
                    int year = Integer.valueOf(date[0]);
                    int month = Integer.valueOf(date[1]);
                    int day = Integer.valueOf(date[2]);

                    // The gender code comes from the screen flags and is the same on every row; it
                    // is compared with the row's first field.
                    int gender = Common.GENDER_NONE;
                    if(genderstate[0]){gender = Common.GENDER_MALE;}
                    else if(genderstate[1]){gender = Common.GENDER_FEMALE;}

                    // A row without a fourth field counts as type 0. For example, with type_select
                    // 2 such a row does not match and is kept.
                    int rowtype = 0;
                    if(item.length > 3){
                        rowtype = Integer.valueOf(item[3]);
                    }

                    //条件一致とする
                    if(!(Integer.valueOf(item[0]) == gender &&
                            item[1].equals(currentname) &&
                            currentyear == year &&
                            currentmonth == month &&
                            currentday == day &&
                            this.type_select == rowtype)){
                        // Rows that do not match keep the same comma-terminated format that
                        // registration writes.
                        filewrite = filewrite + String.format("%s,", datelist.get(row));//ＣＳＶ連携
                    }
                }

                //一覧ファイル・Rawデータに接続してファイルをクリアする
                common.deleteDateList();

                //ファイル書き込み
                common.addDateList(filewrite);

                //日付ファイル読込
                datelist = common.getDateList();

                //画面コントロールの初期化
                clickRadioButton();
            }
        } catch (Exception e) {
            Log.e("onDialogPositiveClick", e.getMessage());
        }
    }

    //Ｎｅｔｕｒａｌ処理
    @Override
    public void onDialogNaturalClick(DialogFragment dialog, int position) {
        // Neutral button results cause no change on this screen.
        Log.i(TAG, "onDialogNaturalClick");
        //処理なし
    }

    //ＮＧ処理
    @Override
    public void onDialogNegativeClick(DialogFragment dialog, int position) {
        Log.i(TAG, "onDialogNegativeClick");
        try{
            // Negative results only read the tag; no field or stored data changes.
            dialog.getTag();
        } catch (Exception e) {
            Log.e("onDialogNegativeClick", e.getMessage());
        }
    }

    /**
     * テキストの文字色の取得
     *   【設定文字色有効範囲】
     *   ０：デフォルト文字色
     *   １：白文字色
     *   ２：黒文字色
     */
    private int getTextColor(int index){
        // Value text is black and every other kind is white; only ID.SUB02_TEXT_VALUE is checked,
        // whatever the comment above lists.
        int textcolor = Color.WHITE;
        if(index == ID.SUB02_TEXT_VALUE){
            textcolor = Color.BLACK;
        }
        return textcolor;
    }

    /**
     * ホームボタン制御
     */
    private class HomeButtonReceiver extends BroadcastReceiver {
        /**
         * Finishes the outer activity for every broadcast this receiver gets while registered.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            //HOMEボタンによる終了
            finish();//【再起動不可】
        }
    }

}
