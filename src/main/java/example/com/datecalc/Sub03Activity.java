/*
 * Shows a scrolling list of other apps grouped under category headings, and opens the Google Play
 * details page of whichever app row is tapped. onCreate inflates the layout, registers a receiver
 * that closes the screen when system dialogs are dismissed, then runs createActivity and sets up
 * the banner ad. createActivity must fill the shared fields common and message before
 * setControlText and createListView read them. A tap flows from onItemClick to clickListView,
 * which maps the row's app ID to a package query and starts a view intent for the store URL.
 * onDestroy undoes the receiver registration and destroys the banner.
 */
package example.com.datecalc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

// アプリリスト画面
public class Sub03Activity extends AppCompatActivity implements AdapterView.OnItemClickListener {
    /**
     * Prefix for every lifecycle log line of this screen, so Log output can be filtered by it.
     */
    private final String TAG = "【Sub03Activity】";

    // 画面パーツ
    private TextView title_textview = null;
    /**
     * Bound in initDisplayControl; createListView gives it its adapter, and clickListView reads
     * rows back through that adapter.
     */
    private ListView application_listview = null;

    // ホームボタン受信
    private HomeButtonReceiver homereceiver = null;

    // 共通
    private Common common = null;
    /**
     * Strings for this screen from Common: index 0 is the title, and from index 2 on the app names
     * are looked up through getMessage.
     */
    private String[] message = null;

    // AD
    private AdView adview = null;

    /**
     * Every step runs inside one try block, so an exception stops the remaining setup and is only
     * logged.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.i(TAG, "onCreate");
        try {
            // 初期化
            super.onCreate(savedInstanceState);
            // The layout must be inflated here, before createActivity and setBanner look up views
            // by ID.
            setContentView(R.layout.activity_sub03);

            // スリープ無効
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            // ホームボタン受信
            homereceiver = new HomeButtonReceiver();
            // ACTION_CLOSE_SYSTEM_DIALOGS is broadcast when system dialogs are dismissed, for
            // example when the home key is pressed, so the receiver can close this screen.
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            // Registered for the activity's whole life; onDestroy unregisters the same instance.
            registerReceiver(homereceiver, intentFilter);

            // 各画面共通の画面生成
            createActivity();
            // バナー
            setBanner(Common.BANNER_ADMOB);
        }
        catch(Exception e) {
            Log.e("onCreate", e.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        // Back simply finishes this activity with no confirmation.
        Log.i(TAG, "onBackPressed");
        try {
            // 終了
            finish();
        }
        catch(Exception e) {
            Log.e("onBackPressed", e.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering the receiver and destroying the AdView release the objects created in
        // onCreate and setBanner; the null check covers a setup that failed before the banner
        // existed.
        Log.i(TAG, "onDestroy");
        try {
            // ホームボタン受信を解除
            unregisterReceiver(homereceiver);

            // バナーの破棄
            if (adview != null) {
                adview.destroy();
            }

            // 終了
            finish();
            super.onDestroy();
        }
        catch(Exception e) {
            Log.e("onDestroy", e.getMessage());
        }
    }

    // リストクリック
    @Override
    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
        // Only the row position is passed on; clickListView resolves it to an app ID through the
        // adapter.
        try {
            // リストクリック
            clickListView(position);
        }
        catch(Exception e) {
            Log.e("onItemClick", e.getMessage());
        }
    }

    // ホームボタンをフックして、ホームボタン押下時はアプリ終了
    private class HomeButtonReceiver extends BroadcastReceiver {
        /**
         * Any broadcast that matches the filter finishes the activity, whatever the intent's
         * extras say.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            // アプリ終了
            finish();
        }
    }

    // <editor-fold defaultstate="collapsed" desc="各画面共通のメソッド">

    // 各画面共通の画面生成
    private void createActivity() {
        // アクションバー非表示
        getSupportActionBar().hide();

        // 共通バリアブル
        common = (Common)getApplication();

        // MessageResource
        message = common.getMessage(Common.SUB03ACTIVITY);

        // 画面表示部品
        initDisplayControl();

        // 画面表示部品にテキストを設定
        setControlText();

        // リストを生成
        createListView();
    }
    
    // 画面表示部品
    private void initDisplayControl() {
        // テキストラベル
        title_textview = (TextView)findViewById(R.id.textview_title);
        // リストビュー
        application_listview = (ListView)findViewById(R.id.listview_application);
    }

    // 画面表示部品にテキストを設定
    private void setControlText() {
        // 各テキストラベルの設定
        setTextView(title_textview, 0, message[0], true);
    }

    // テキストラベルの設定
    private void setTextView(TextView textview, int sizekind, String text, boolean bold) {
        // The text size comes from Common for the given sizekind; the colour is white for every
        // kind and the typeface is always bold sans-serif.
        textview.setText(text);
        textview.setTextSize(TypedValue.COMPLEX_UNIT_DIP, getTextSize(sizekind));
        textview.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        textview.setTextColor(getTextColor(sizekind));
    }

    // テキストサイズ
    private int getTextSize(int kind) {
        // Sizes are kept in Common so they are set in one place for this screen; kind 0 is the
        // title size.
        return common.getTextSizeSub03(kind);
    }

    // 文字色（常に白）
    private int getTextColor(int kind) {
        return Color.WHITE;
    }

    // <editor-fold defaultstate="collapsed" desc="リスト">

    // クロスワードゲーム
    private List<Integer> getCrosswordTable() {
        // The order of IDs in each table is the order in which rows appear under that table's
        // heading.
        List<Integer> list = new ArrayList<Integer>(Arrays.asList(
                ApplicationListAdapter.APP_CROSSWORD_BB_2020    // クロスワード２０２０
                , ApplicationListAdapter.APP_CROSSWORD_BB_2019  // クロスワード２０１９
                , ApplicationListAdapter.APP_CROSSWORD_BB  // クロスワード爆竹
                , ApplicationListAdapter.APP_CROSSWORD_BB_2017  // クロスワード２０１７
                , ApplicationListAdapter.APP_CROSSWORD_BB_2016  // クロスワード２０１６
        ));
        return list;
    }

    // 脳トレクイズ
    private List<Integer> getPazzleQuizTable() {
        List<Integer> list = new ArrayList<Integer>(Arrays.asList(
                ApplicationListAdapter.APP_ADDRESSQUIZ    // 住所クイズ
                , ApplicationListAdapter.APP_ADDRESSQUIZ2  // 住所クイズ２
                , ApplicationListAdapter.APP_CROSSWORD_DRAMAQ  // ドラマ
                , ApplicationListAdapter.APP_BB_QUIZ  // 誰ですか
                , ApplicationListAdapter.APP_BB_QUIZ2  // 誰ですか２
                , ApplicationListAdapter.APP_BB_QUIZ2_1  // 冬ソナ
                , ApplicationListAdapter.APP_MUSIC_QUIZ  // 音楽クイズ
        ));
        return list;
    }

    // 時計
    private List<Integer> getClockTable() {
        List<Integer> list = new ArrayList<Integer>(Arrays.asList(
                ApplicationListAdapter.APP_WORLDCLOCK     // 世界時計
                , ApplicationListAdapter.APP_STOPWATCH  // ストップウォッチ
        ));
        return list;
    }

    // YouTube
    private List<Integer> getYouTubeTable() {
        List<Integer> list = new ArrayList<Integer>(Arrays.asList(
                ApplicationListAdapter.APP_TIETUBE    // TIE TUBE
                , ApplicationListAdapter.APP_NAMONAKIUTA  // 名もなき歌
        ));
        return list;
    }

    // 計算機
    private List<Integer> getCalculatorTable() {
        List<Integer> list = new ArrayList<Integer>(Arrays.asList(
                ApplicationListAdapter.APP_AGECOMPARELIST    // 年齢比較
                , ApplicationListAdapter.APP_SHOPPINGCALC  // 割引計算機
                , ApplicationListAdapter.APP_DATECALC   // 日付計算
        ));
        return list;
    }

    // カレンダー
    private List<Integer> getCalenderTable() {
        List<Integer> list = new ArrayList<Integer>(Arrays.asList(
                ApplicationListAdapter.APP_CALENDER     // カレンダー
                , ApplicationListAdapter.APP_CALENDER2   // カレンダー２
        ));
        return list;
    }

    // 歩数計
    private List<Integer> getPedometerTable() {
        // This group holds a single entry, so its heading is followed by one row.
        List<Integer> list = new ArrayList<Integer>(Arrays.asList(
                ApplicationListAdapter.APP_SAMPLE
        ));
        return list;
    }

    // その他
    private List<Integer> getOtherTable() {
        List<Integer> list = new ArrayList<Integer>(Arrays.asList(
                ApplicationListAdapter.APP_ADDLESS     // アドレス帳
                , ApplicationListAdapter.APP_WALLET   // 財布管理
        ));
        return list;
    }

    // 子リストから表示文字列を取得（ID 0～26 はメッセージの 2 番目以降に順に対応）
    private String getMessage(int id) {
        // An ID maps to the message entry two places further on: ID 0 reads message[2], and ID 26
        // reads message[28]; any other ID gives an empty label.
        String re = "";

        if (id >= 0 && id <= 26) {
            re = message[id + 2];
        }

        return re;
    }

    // リスト生成
    private void createListView()
    {
        // Each category name becomes a heading row built with -1 as its second argument, followed
        // by child rows built with -1 as the first argument and the app ID as the second.
        String[] head = common.getCategoryList();
        ArrayList<ApplicationList> list = new ArrayList<>();
        ListAdapter adapter = null;
        List<Integer> target = null;

        // Example: at i = 2 the heading head[2] is added, then rows for APP_WORLDCLOCK and
        // APP_STOPWATCH with their names from getMessage.
        for (int i = 0;i < head.length;i++)
        {
            // 見出し作成
            list.add(new ApplicationList(i, -1, head[i], null));

            // Heading index i selects the table of apps shown under it, from 0 (crosswords) to 7
            // (others); target keeps the last table it was given when i matches none of them.
            if (i == 0) {
                target = getCrosswordTable();
            }
            else if (i == 1) {
                target = getPazzleQuizTable();
            }
            else if (i == 2) {
                target = getClockTable();
            }
            else if (i == 3) {
                target = getYouTubeTable();
            }
            else if (i == 4) {
                target = getCalculatorTable();
            }
            else if (i == 5) {
                target = getCalenderTable();
            }
            else if (i == 6) {
                target = getPedometerTable();
            }
            else if (i == 7) {
                target = getOtherTable();
            }

            // Each ID in the chosen table becomes one child row, with its display text looked up
            // by getMessage.
            for (int no:target)
            {
                // 子リストを生成
                list.add(new ApplicationList(-1, no, getMessage(no), null));
            }
        }

        // リストビュー生成
        adapter = new ApplicationListAdapter(this, list);
        // Setting the adapter before the listener means a click always finds an adapter to read
        // the item from.
        application_listview.setAdapter(adapter);

        // リストクリックイベントリスナー設定
        application_listview.setOnItemClickListener(this);
    }

    // リストクリック
    private void clickListView(int position) {
        // The item at the clicked position is cast to ApplicationList, and its getID value is
        // matched against the APP_ constants below.
        ListAdapter adapter = application_listview.getAdapter();
        ApplicationList curitem = (ApplicationList)adapter.getItem(position);

        int index = curitem.getID();

        String query = "";
        // Each branch maps one app ID to a Play Store "id=" query; any ID that no branch matches,
        // APP_CALENDER included, falls to the final else.
        if (index == ApplicationListAdapter.APP_SAMPLE){
            // サンプル
            query = "id=example.com.sample";
        }
        else if (index == ApplicationListAdapter.APP_CALENDER2){
            // カレンダー２
            query = "id=example.com.calendar2";
        }
        else if (index == ApplicationListAdapter.APP_DATECALC){
            // 日付計算
            query = "id=example.com.datecalc";
        }
        else if (index == ApplicationListAdapter.APP_WALLET){
            // 財布管理
            query = "id=example.com.wallet";
        }
        else if (index == ApplicationListAdapter.APP_ADDLESS){
            // アドレス帳
            query = "id=example.com.address";
        }
        else if (index == ApplicationListAdapter.APP_WORLDCLOCK){
            // 世界時計
            query = "id=example.com.worldclock";
        }
        else if (index == ApplicationListAdapter.APP_ENGLISH){
            query = "id=example.com.english";
        }
        else if (index == ApplicationListAdapter.APP_ENGLISH_H){
            query = "id=example.com.english_h";
        }
        else if (index == ApplicationListAdapter.APP_STOPWATCH){
            // ストップウォッチ
            query = "id=example.com.stopwatch";
        }
        else if (index == ApplicationListAdapter.APP_SHOPPINGCALC){
            // 割引計算機
            query = "id=example.com.shoppingcalc";
        }
        else if (index == ApplicationListAdapter.APP_CROSSWORD_BB){
            // クロスワード爆竹
            query = "id=example.com.crossword_bb";
        }
        else if (index == ApplicationListAdapter.APP_CROSSWORD_BB_2017){
            // クロスワード２０１７
            query = "id=example.com.crossword_2017";
        }
        else if (index == ApplicationListAdapter.APP_CROSSWORD_BB_2016){
            // クロスワード２０１６
            query = "id=example.com.crossword_2016";
        }
        else if (index == ApplicationListAdapter.APP_CROSSWORD_DRAMAQ){
            // ドラマ
            query = "id=example.com.dramaquiz";
        }
        else if (index == ApplicationListAdapter.APP_AGECOMPARELIST){
            // 年齢比較
            query = "id=example.com.agecomparelist";
        }
        else if (index == ApplicationListAdapter.APP_TIETUBE){
            // TIE TUBE
            query = "id=example.com.tietube";
        }
        else if (index == ApplicationListAdapter.APP_CROSSWORD_BB_2019){
            // クロスワード２０１９
            query = "id=example.com.crossword_2019";
        }
        else if (index == ApplicationListAdapter.APP_BB_QUIZ){
            // 誰ですか
            query = "id=com.example.apps.who_are_you1";
        }
        else if (index == ApplicationListAdapter.APP_MUSIC_QUIZ){
            // 音楽クイズ
            query = "id=com.example.apps.musicquiz";
        }
        else if (index == ApplicationListAdapter.APP_NAMONAKIUTA){
            // 名もなき歌
            query = "id=com.example.apps.namonakiuta";
        }
        else if (index == ApplicationListAdapter.APP_ADDRESSQUIZ){
            // 住所クイズ
            query = "id=com.example.apps.addressquiz";
        }
        else if (index == ApplicationListAdapter.APP_CROSSWORD_BB_2020){
            // クロスワード２０２０
            query = "id=com.example.apps.crossword_2020";
        }
        else if (index == ApplicationListAdapter.APP_ADDRESSQUIZ2){
            // 住所クイズ２
            query = "id=com.example.apps.addressquiz2";
        }
        else if (index == ApplicationListAdapter.APP_BB_QUIZ2){
            // 誰ですか２
            query = "id=com.example.apps.who_are_you2";
        }
        else if (index == ApplicationListAdapter.APP_BB_QUIZ2_1){
            // 冬ソナ
            query = "id=com.example.apps.two_one1";
        }
        else
        {
            // カレンダー
            query = "id=example.com.calendar";
        }

        // 外国人対応
        if (!Locale.getDefault().getCountry().equals("JP")){
            // Outside Japan the store page is asked for in English: with country "US",
            // "id=example.com.stopwatch" becomes "id=example.com.stopwatch&hl=en" before being
            // appended to the details URL.
            query += "&hl=en";
        }

        // URI
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?" + query);
        // インテント
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="バナー広告">

    private void setBanner(int no){
        // 広告
        adview = common.LoadBunner(getWindowManager().getDefaultDisplay());
        // The AdView declared in the layout serves only as a container; the banner built by Common
        // is added to it as a child.
        AdView layout = (AdView)findViewById(R.id.adView);
        layout.addView(adview);
        // A default request with no targeting is used; loading starts before the listener is
        // attached.
        AdRequest adRequest = new AdRequest.Builder().build();
        adview.loadAd(adRequest);
        // Among these callbacks, onAdClosed alone changes anything; the others only call the
        // superclass.
        adview.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Once the ad's overlay is closed the banner is hidden with GONE, so it stops
                // taking up layout space.
                super.onAdClosed();
                // 閉じた
                adview.setVisibility(View.GONE);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                // 開いた
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // ロード終了時
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                // クリック時に呼ばれるリスナ―
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                // 広告を読み込んだときに呼ばれるリスナ―
            }
        });
        // The banner starts visible, and stays so until onAdClosed hides it.
        adview.setVisibility(View.VISIBLE);
    }

    // </editor-fold>

    // </editor-fold>

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the action bar's home (up) item is handled, by finishing the screen; every other
        // item goes to the superclass.
        switch ( item.getItemId() ) {
            case android.R.id.home:
                // 終了
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
