/*
 * Hosts four tab pages in a ViewPager linked to a TabLayout, shows a banner ad, and handles every
 * dialog button click. Each click is routed by the dialog's tag either to the matching tab
 * fragment or to list-clearing calls on the shared Common application object. In onCreate,
 * createActivity must run before setBanner and before any page or dialog event, because it loads
 * the Common instance and message strings the rest of the code uses. Each page change refreshes
 * the shown tab, redraws the tab icons and makes the banner visible again. A broadcast receiver
 * finishes the activity and is unregistered in onDestroy along with destroying the banner.
 */
package example.com.datecalc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.tabs.TabLayout;

public class MainActivity extends FragmentActivity
        implements ViewPager.OnPageChangeListener,
        CustomDialogFragment.NoticeDialogListener
{

    private final String TAG = "【MainActivity】";

    // カスタムページアダプター
    CustomPageAdapter pageadapter = null;

    // カスタムタブレイアウト
    TabLayout tablayout = null;

    // ホームボタンイベント受信用領域
    private HomeButtonReceiver homereceiver = null;

    // Common定数の取得
    private Common common = null;

    // 言語ファイル
    private String[] message = null;

    // アドビュー
    private AdView adview = null;

    // コントロールの作成
    private void createActivity() {

        // Common定数の取得
        common = (Common)getApplication();

        // ライブラリ用言語の取得
        common.initLanguage();

        // インタースティシャル広告の作成
        common.LoadInterstitial();

        // 言語リソースの取得
        message = common.getMessage(Common.MAINACTIVETY);

        // ページアダプターの作成
        FragmentManager fm = getSupportFragmentManager();
        // The titles are message[1] to message[4]. Their count is the pager's page count through
        // getCount, so it must match the four fragments that getItem returns.
        pageadapter = new CustomPageAdapter(fm, new CharSequence[]{
                message[1],
                message[2],
                message[3],
                message[4]
        });

        // ページビューアーの設定
        ViewPager pager = (ViewPager)findViewById(R.id.viewPager);
        // A limit of 3 keeps all four pages attached, the current one plus three others, so every
        // tab fragment keeps its view while the user swipes.
        pager.setOffscreenPageLimit(3);
        pager.setAdapter(pageadapter);
        // Registering the activity makes onPageSelected run on each page change.
        pager.addOnPageChangeListener(this);

        // タブレイアウトの設定
        tablayout = (TabLayout)findViewById(R.id.tabLayout);
        // setupWithViewPager rebuilds the tabs from the adapter. getPageTitle returns null, so
        // text and icons are applied afterwards in setTabStyle.
        tablayout.setupWithViewPager(pager);

        // タブスタイルの設定
        setTabStyle(0);
    }

    // タブスタイルの設定
    private void setTabStyle(int selectidx){

        int accent_color = 0;

        // tabicon1 holds the icon for the selected tab and tabicon2 the icons for unselected tabs,
        // both indexed by tab position. The loop below assumes exactly four tabs, since getTabAt
        // returns null past the tab count.
        int[] tabicon1 = new int[]{
                R.drawable.ic_menu_date1,
                R.drawable.ic_menu_age1,
                R.drawable.ic_menu_history1,
                R.drawable.ic_menu_manage1
        };
        int[] tabicon2 = new int[]{
                R.drawable.ic_menu_date2,
                R.drawable.ic_menu_age2,
                R.drawable.ic_menu_history2,
                R.drawable.ic_menu_manage2
        };

        // タブのスタイル設定
        for(int idx = 0; idx < 4; idx++){

            // タブのタイトルテキストの設定
            tablayout.getTabAt(idx).setText(message[idx + 1]);

            // タブのアイコンの設定
            tablayout.getTabAt(idx).setIcon((selectidx == idx) ? tabicon1[idx] : tabicon2[idx]);
        }

        // テーマカラーの取得
        String themavalue = common.loadStoreData("themavalue");
        // A non-numeric stored theme value makes Integer.valueOf throw, and the try block of
        // onCreate or onPageSelected catches and logs it.
        int themacolor = Integer.valueOf(themavalue);

        // 選択ボタン色の取得
        accent_color = common.getBackgroundColor(0, themacolor);

        // テーマカラーに応じてタブのバックグラウンドカラーを変更する
        tablayout.setBackgroundResource(accent_color);

        // タブの選択状態に応じてタブのテキストカラーを変更する
        tablayout.setTabTextColors(Color.DKGRAY, getTextColor());
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        super.onWindowFocusChanged(hasFocus);

        // デバイスの解像度を取得
        if(common.getDeviceSize() == null){

            // The screen size is measured on the first focus change and cached in Common; after
            // that getDeviceSize is no longer null and this block is skipped.
            Display disp = getWindowManager().getDefaultDisplay();
            Point size = new Point();
            disp.getSize(size);

            // 解像度の保持
            common.setDeviceSize(new int[]{size.x, size.y});
        }
    }

    // バナー広告表示
    private void setBanner(int bannerid){

        // バナー広告の作成
        Display display = getWindowManager().getDefaultDisplay();
        // Common builds the banner for the current display, and it is added as a child of the
        // layout's adView element.
        adview = common.LoadBunner(display);

        // アドビューをレイアウトに追加する
        AdView layout = (AdView)findViewById(R.id.adView);
        layout.addView(adview);

        // 広告の読み込み
        AdRequest adRequest = new AdRequest.Builder().build();
        adview.loadAd(adRequest);

        // 広告リスナーをセットする
        adview.setAdListener(new AdListener() {

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // A closed ad hides the banner until onPageSelected shows it again on the next
                // page change.
                adview.setVisibility(View.GONE);
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });

        // アドビュー表示
        adview.setVisibility(View.VISIBLE);
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        Log.i(TAG, "onCreate");

        try {
            // The layout must be set before createActivity and setBanner look up views by id. Any
            // exception in this block is only logged, which leaves the activity partly built.
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_main);

            // スクリーンロックの禁止
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            // ホームボタンイベント受信クラス
            homereceiver = new HomeButtonReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            // ACTION_CLOSE_SYSTEM_DIALOGS is broadcast by the system when, for example, the home
            // key is pressed, and the receiver then finishes the activity.
            registerReceiver(homereceiver, filter);

            // 広告初期化
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });

            // コントロールの作成
            createActivity();

            // バナー広告表示
            setBanner(Common.BANNER_ADMOB);

        } catch (Exception e) {
            Log.e("onCreate", e.getMessage());
        }
    }

    @Override
    protected void onStart() {
        Log.i(TAG, "onStart");
        super.onStart();
    }

    @Override
    protected void onResume (){
        Log.i(TAG, "onResume");
        super.onResume();
    }

    @Override
    protected void onRestart(){
        Log.i(TAG, "onRestart");
        super.onRestart();
    }

    @Override
    protected void onPause() {
        Log.i(TAG, "onPause");
        super.onPause();
    }

    @Override
    protected void onStop() {
        Log.i(TAG, "onStop");
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        Log.i(TAG, "onDestroy");
        try {
            // Cleanup runs after super.onDestroy. Each step is null-checked because onCreate may
            // have failed before creating the receiver or the banner.
            super.onDestroy();

            // ホームボタンの解除
            if(homereceiver != null){
                unregisterReceiver(homereceiver);
            }

            // バナー広告の破棄
            if(adview != null){
                adview.destroy();
            }

        } catch (Exception ex) {
            Log.e("onDestroy", ex.getMessage());
        }
    }

    // AndroidのBackKeyイベント
    @Override
    public void onBackPressed() {
        Log.i(TAG, "onBackPressed");

        // The back key finishes the activity directly instead of running the default back
        // handling.
        try {
            // アプリ終了
            this.finish();

        } catch (Exception ex) {
            Log.e("onBackPressed", ex.getMessage());
        }
    }

    // ページ状態のスクロール変更
    @Override
    public void onPageScrollStateChanged(int state) {
        Log.i(TAG, "onPageScrollStateChanged");
    }

    // ページのスクロール
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        Log.i(TAG, "onPageScrolled");
    }

    // ページの選択
    @Override
    public void onPageSelected(int position) {
        Log.i(TAG, "onPageSelected");

        try {
            // Tabs 0 to 2 are refreshed by their updateView when shown, and tab 3 instead has
            // Common show an interstitial with argument 1. Each cast depends on getItem returning
            // the fragment types in position order.
            if(position == 0){

                // 日数・間隔計算
                MainActivityTab01 tab = (MainActivityTab01)pageadapter.getItem(position);
                tab.updateView();

            }else if(position == 1){

                // 年齢計算
                MainActivityTab02 tab = (MainActivityTab02)pageadapter.getItem(position);
                tab.updateView();

            }else if(position == 2){

                // 履歴
                MainActivityTab03 tab = (MainActivityTab03)pageadapter.getItem(position);
                tab.updateView();

            }else if(position == 3){

                // インタースティシャル広告の表示
                common.ShowInterstitial(1, this);
            }

            // タブスタイルの設定
            setTabStyle(position);

            // アドビュー表示
            adview.setVisibility(View.VISIBLE);

        } catch (Exception ex) {
            Log.e("onPageSelected", ex.getMessage());
        }
    }

    // ダイアログOKボタンクリック
    @Override
    public void onDialogPositiveClick(DialogFragment dialog, int which) {
        Log.i(TAG, "onDialogPositiveClick");

        try {
            // タグの取得
            String tag = dialog.getTag();

            // Gender, theme and history-setting dialogs belong to tab 4. It stores the choice,
            // then tabs 1 to 3 are refreshed and the tab bar colors reapplied, because these
            // settings can change what every tab shows.
            if(tag.equals("dialogKindGender") || tag.equals("dialogKindThema") || tag.equals("dialogKindHistory")) {

                MainActivityTab04	tab = (MainActivityTab04)pageadapter.getItem(3);

                // タブ04の項目更新処理
                tab.updateListViewItem(tag, which);

                if(tag.equals("dialogKindThema")){
                }else if(tag.equals("dialogKindLanguage")){
                }

                // 各タブの表示更新
                MainActivityTab01 tab_view1 = (MainActivityTab01)pageadapter.getItem(0);
                tab_view1.updateView();

                MainActivityTab02 tab_view2 = (MainActivityTab02)pageadapter.getItem(1);
                tab_view2.updateView();

                MainActivityTab03 tab_view3 = (MainActivityTab03)pageadapter.getItem(2);
                tab_view3.updateView();

                // テーマカラーの取得
                String themavalue = common.loadStoreData("themavalue");
                int themacolor = Integer.valueOf(themavalue);
                int accent_color = common.getBackgroundColor(0, themacolor);

                // テーマカラーに応じてタブのバックグラウンドカラーを変更する
                tablayout.setBackgroundResource(accent_color);

                // タブの選択状態に応じてタブのテキストカラーを変更する
                tablayout.setTabTextColors(Color.DKGRAY, getTextColor());

            }else if(tag.equals("dialogKindDateSelect")){
                // Date dialogs carry a "position" argument naming the field that was set. Tab 1
                // ids refresh tab 1, tab 2 ids refresh tab 2, and any other id does nothing.
                int id = dialog.getArguments().getInt("position");

                if(id == CustomDialogFragment.DATEDIALOG_TAB01_TO1 || id == CustomDialogFragment.DATEDIALOG_TAB01_FROM1 || id == CustomDialogFragment.DATEDIALOG_TAB01_FROM2){

                    // 日数計算
                    MainActivityTab01 tab = (MainActivityTab01)pageadapter.getItem(0);
                    tab.updateView();

                }else if(id == CustomDialogFragment.DATEDIALOG_TAB02_BIRTHDAY || id == CustomDialogFragment.DATEDIALOG_TAB02_DATE || id == CustomDialogFragment.DATEDIALOG_TAB02_BUDDHIST){

                    // 年齢計算
                    MainActivityTab02 tab = (MainActivityTab02)pageadapter.getItem(1);
                    tab.updateView();

                }

            }else if(tag.equals("dialogKindNumberInput")){

                // 日数計算
                MainActivityTab01 tab = (MainActivityTab01)pageadapter.getItem(0);
                // Confirmed number input is applied by tab 1.
                tab.setNumberInput();

            }else if(tag.equals("dialogKindNameSelect2") || tag.equals("dialogKindTypeSelect")){

                // イベント設定
                MainActivityTab02 tab = (MainActivityTab02)pageadapter.getItem(1);
                // The tag and the chosen index are passed to tab 2, which tells the two dialogs
                // apart by tag.
                tab.setDialogData(tag, which);

            }else if(tag.equals("dialogKindMessage01")){
                // 履歴保存後の履歴タブ移動

                // 履歴情報の取得
                HistoryList his =  common.getHistoryList();
                if(his != null){
                    int tabid = Integer.valueOf(his.getTabID());
                    // The saved record's tab id is 1-based while getTabAt is 0-based, so tab id 2
                    // selects position 1. Ids of 0 or less fail the check and no tab is selected.
                    if(-1 <  tabid- 1){
                        tablayout.getTabAt(tabid - 1).select();
                    }
                }
            }else if(tag.equals("dialogKindMessage02")){

                // 履歴リスト全削除
                common.deleteHistoryList();

            }else if(tag.equals("dialogKindMessage03")){

                // イベント全削除
                common.deleteEventList();

            }else if(tag.equals("dialogKindMessage05")){

                // 日付リスト全削除
                common.deleteDateList();
            }

        } catch (Exception ex) {
            Log.e("onDialogPositiveClick", ex.getMessage());
        }
    }

    // ダイアログニュートラルボタンクリック
    @Override
    public void onDialogNaturalClick(DialogFragment dialog, int which) {
        Log.i(TAG, "onDialogNaturalClick");

        try {

            // タグの取得
            String tag = dialog.getTag();

            if(tag.equals("dialogKindMessage01")){
                // 履歴保存後の履歴表示

                // ポジションの取得
                int position = Integer.valueOf(dialog.getArguments().get("position").toString());

                // 選択状態の更新
                MainActivityTab03 tab = (MainActivityTab03)pageadapter.getItem(2);
                tab.updateListViewItem(tag, position);
            }

        } catch (Exception ex) {
            Log.e("onDialogNaturalClick", ex.getMessage());
        }
    }

    // ダイアログキャンセルボタンクリック
    @Override
    public void onDialogNegativeClick(DialogFragment dialog, int which) {
        Log.i(TAG, "onDialogNegativeClick");

        // Cancelling the post-save dialog clears the record held in Common, so a later positive
        // click on dialogKindMessage01 finds null and selects no tab.
        try {
            // タグの取得
            if(dialog.getTag().equals("dialogKindMessage01")){
                // 履歴の選択を解除
                common.setHistoryList(null);
            }

        } catch (Exception ex) {
            Log.e("onDialogNegativeClick", ex.getMessage());
        }
    }

    // テキストカラーの取得
    private int getTextColor(){

        // Selected tab text is white; unselected text is set to dark gray in setTextColors.
        return Color.WHITE;
    }

    // タブ用ページアダプター
    public class CustomPageAdapter extends FragmentPagerAdapter {

        // メンバー変数
        private CharSequence[] tabname = null;
        /**
         * All four fragments are created up front so getItem can hand them to the activity before
         * the pager has attached them.
         */
        private Fragment fragment1 = null;
        private Fragment fragment2 = null;
        private Fragment fragment3 = null;
        private Fragment fragment4 = null;

        // コンストラクタ
        public CustomPageAdapter(FragmentManager fm, CharSequence[] tabname2){
            super(fm);

            // 文字列の取得
            tabname = tabname2;

            // フラグメントの作成
            fragment1 = new MainActivityTab01();
            fragment2 = new MainActivityTab02();
            fragment3 = new MainActivityTab03();
            fragment4 = new MainActivityTab04();
        }

        @Override
        public int getCount() {
            return tabname.length;
        }

        @Override
        public Fragment getItem(int position) {

            // Positions outside 0 to 3 return null. The activity calls getItem directly to reach
            // live tabs, so it must return the same instance the pager shows.
            Fragment fragment = null;
            switch(position){
                case 0:
                    fragment = fragment1; break;
                case 1:
                    fragment = fragment2; break;
                case 2:
                    fragment = fragment3; break;
                case 3:
                    fragment = fragment4; break;
            }
            return fragment;
        }

        /**
         * FragmentPagerAdapter looks up an existing fragment by tag and calls getItem only when
         * none is found. Storing the returned instance keeps the fields, and therefore getItem,
         * pointing at the fragments actually displayed.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // 再生成時は復元されたフラグメントを保持する
            Fragment fragment = (Fragment)super.instantiateItem(container, position);
            switch(position){
                case 0:
                    fragment1 = fragment; break;
                case 1:
                    fragment2 = fragment; break;
                case 2:
                    fragment3 = fragment; break;
                case 3:
                    fragment4 = fragment; break;
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // A null title leaves the tab text empty until setTabStyle sets it.
            return null;
        }
    }

    // ホームボタン検知用クラス
    private class HomeButtonReceiver extends BroadcastReceiver {

        /**
         * Any broadcast matching the filter registered in onCreate finishes the activity.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            // アプリ終了
            finish();
        }
    }
}
