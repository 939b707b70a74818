/*
 * Turns saved calculation history records into rows of a list view. The constructor rebuilds the
 * caller's records into a new sorted list. It flattens each record into a comma-joined key that
 * starts with date and time, sorts the keys, optionally reverses them, and parses them back into
 * records. getView inflates a fresh row and binds its child views into the shared view fields
 * through initDisplayControl, then fills them in setHistoryListLayout. Those two calls must stay
 * paired and in that order. Message strings and text styling come from the application-wide Common
 * object.
 */
package example.com.datecalc;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;

public class HistoryListAdapter extends BaseAdapter {

    private final String TAG = "【HistoryListAdapter】";

    Context context;
    ArrayList<HistoryList> historylist;
    LayoutInflater layoutInflater;

    // メンバ変数
    private TextView date_textview = null;                  // 日付
    /**
     * These view fields are reassigned for every row in initDisplayControl, so they only refer to
     * the row currently being built inside getView.
     */
    private TextView time_textview = null;                  // 時間
    private ImageView tab_imageview = null;                 // タブタイトルイメージ
    private TextView tabid_textview = null;                 // タブID・サブタブID
    private TextView item1_textview  = null;                // 項目1の日付
    private TextView item2_textview  = null;                // 展望/イベント日付/年齢
    private int themacolor = 0;

    // Common定数の取得
    private Common common = null;

    // 言語ファイル
    private String[] message = null;

    // コンストラクタ
    public HistoryListAdapter(Context context,
                              ArrayList<HistoryList> historylist,
                              boolean historyflg) {

        this.context = context;
        layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // 日付でソート（historyflgがtrueの場合は降順）
        this.historylist = sortHistoryList(historylist, historyflg);

        // Common定数の取得
        common = (Common)context.getApplicationContext();

        // 言語リソースの取得
        message = common.getMessage(Common.MAINACTIVETYTAB03);

        // テーマカラーの取得
        String themavalue = common.loadStoreData("themavalue");
        // The stored theme value must be numeric: Integer.valueOf throws NumberFormatException
        // otherwise, and the adapter is not constructed.
        themacolor = Integer.valueOf(themavalue);
    }

    @Override
    public int getCount() {
        return historylist.size();
    }

    @Override
    public Object getItem(int position) {
        return historylist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so rows carry no distinct ids.
        return 0;
    }

    // リスト項目作成
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // convertView is ignored and a new row is inflated on each call, so no row view is reused;
        // passing false leaves attaching the row to the list view.
        convertView = layoutInflater.inflate(R.layout.listview_history, parent, false);

        // 表示項目の初期化
        initDisplayControl(convertView);

        // リスト項目の設定
        setHistoryListLayout(convertView, position);

        return convertView;
    }

    // 表示項目の初期化
    private void initDisplayControl(View view) {

        // 日付
        date_textview = (TextView)view.findViewById(R.id.textview_date);

        // 時間
        time_textview = (TextView)view.findViewById(R.id.textview_time);

        // タブタイトルイメージ
        tab_imageview = (ImageView)view.findViewById(R.id.imageview_tab);

        // タブID・サブタブID
        tabid_textview = (TextView)view.findViewById(R.id.textview_tabid);

        // 項目1の日付
        item1_textview = (TextView)view.findViewById(R.id.textview_item1);

        // 展望/イベント日付/年齢
        item2_textview = (TextView)view.findViewById(R.id.textview_item2);
    }

    // リスト項目の設定
    private void setHistoryListLayout(View view, int position) {

        // 履歴リスト
        LinearLayout linearlayout = (LinearLayout)view.findViewById(R.id.LinearLayoutItem1);

        // 項目表示有無の設定
        linearlayout.setVisibility(View.VISIBLE);

        // Records keep every field as a string. Integer.valueOf throws on non-numeric text, while
        // Boolean.valueOf yields true only for "true" in any letter case and false for anything
        // else.
        int tabid = Integer.valueOf(historylist.get(position).getTabID());
        boolean tabid_sub = Boolean.valueOf(historylist.get(position).getTabIDSub());
        String date = historylist.get(position).getDate();
        String time = historylist.get(position).getTime();
        String item1 = historylist.get(position).getItem1();
        String item2 = historylist.get(position).getItem2();
        boolean item3 = Boolean.valueOf(historylist.get(position).getItem3());

        // タブボタンイメージ（タブ1は日数、それ以外は年齢）
        int imgres = (tabid == Common.MAINACTIVETYTAB01) ? R.drawable.ic_menu_date1 : R.drawable.ic_menu_age1;

        // タブタイトルイメージ
        setImageView(tab_imageview, imgres);

        // タブID:日数・年齢
        setTextView(tabid_textview, ID.TAB03_IMAGE_TITLE, common.getDefineTabIDTable()[tabid]);

        // 日付
        String[] date_sp = date.split("/");
        // The date is stored as three slash-separated integers passed in stored order to
        // convertDateFormat with the pattern in message[5]; fewer than three parts throws
        // ArrayIndexOutOfBoundsException. The time below is stored with slashes and shown with
        // colons, so "10/30" becomes "10:30".
        setTextView(date_textview, ID.TAB03_TEXT_TITLE, common.convertDateFormat(message[5], Integer.valueOf(date_sp[0]),
                Integer.valueOf(date_sp[1]), Integer.valueOf(date_sp[2]), -1));

        // 時間
        setTextView(time_textview, ID.TAB03_TEXT_TITLE, time.replace("/", ":"));

        // 項目1の日付
        String[] item1_sp = item1.split("/");
        setTextView(item1_textview, ID.TAB03_TEXT_VALUE, common.convertDateFormat(message[5], Integer.valueOf(item1_sp[0]),
                Integer.valueOf(item1_sp[1]), Integer.valueOf(item1_sp[2]), -1));

        // For tab 1 records with the sub flag set, item2 is kept and a suffix is appended:
        // message[2] when item3 is true, message[1] otherwise. Without the flag, item2 is a
        // slash-separated date reformatted like the header date. For tab 2, item2 is a type code
        // matched against the Common radio constants, "false" counts as the date type, and any
        // unmatched code falls to message[3]. Other tab ids show item2 as stored.
        if(tabid == Common.MAINACTIVETYTAB01){
            // 日数の場合
            if(tabid_sub){
                // 展望日数
                item2 += item3 ? message[2] : message[1];
            }else{
                // イベント日付
                String[] item2_sp = item2.split("/");
                item2 = common.convertDateFormat(message[5], Integer.valueOf(item2_sp[0]),
                        Integer.valueOf(item2_sp[1]), Integer.valueOf(item2_sp[2]), -1);
            }
        }else if(tabid == Common.MAINACTIVETYTAB02){
            // 年齢の場合
            if(item2.equals("false") || item2.equals(String.valueOf(Common.RADIOTYPE_DATE))){
                item2 = message[4];
            }else if(item2.equals(String.valueOf(Common.RADIOTYPE_BUDDHIST))){
                item2 = message[6];
            }else if(item2.equals(String.valueOf(Common.RADIOTYPE_WEDDING))){
                item2 = message[8];
            }else{
                item2 = message[3];
            }
        }

        // 展望/イベント/年齢
        setTextView(item2_textview, ID.TAB03_TEXT_VALUE, item2);
    }

    // テキスト項目の設定
    private void setTextView(TextView textview, int category, String text){

        // テキストの設定
        textview.setText(text);

        // テキストサイズの設定
        textview.setTextSize(TypedValue.COMPLEX_UNIT_DIP, getTextSize(category));

        // フォントファミリー・フォントスタイルの設定
        textview.setTypeface(common.getFontFamily(), common.getFontStyle());

        // テキストカラーの設定
        textview.setTextColor(getTextColor(category));
    }

    // イメージビュー項目の設定
    private void setImageView(ImageView imageview, int imageres){

        // 画像の設定
        imageview.setBackgroundResource(imageres);
    }

    // テキストサイズの取得
    private int getTextSize(int category){

        // Sizes come from Common's table for the third main tab, keyed by category.
        return common.getTextSizeMainTab03(category);
    }

    // テキストカラーの取得
    private int getTextColor(int category){

        // Value text is yellow; every other category is white.
        return category == ID.TAB03_TEXT_VALUE ? Color.YELLOW : Color.WHITE;
    }

    // リストソート
    private ArrayList<HistoryList>sortHistoryList(ArrayList<HistoryList> historylist, boolean historyflg){

        int idx = 0;

        ArrayList<String> arraylist = new ArrayList<String>();
        for(idx = 0; idx < historylist.size(); idx++){

            HistoryList his = historylist.get(idx);
            // Fields are joined in the order date, time, tab id, sub flag, item1, item2, item3, so
            // the sort orders by date first and then by time. The comparison uses String character
            // order, not numeric value.
            arraylist.add(String.format("%s,%s,%s,%s,%s,%s,%s",
                    his.getDate(),
                    his.getTime(),
                    his.getTabID(),
                    his.getTabIDSub(),
                    his.getItem1(),
                    his.getItem2(),
                    his.getItem3()
            ));
        }

        // 昇順の並び替え
        Collections.sort(arraylist);

        // True reverses the ascending result, so the latest keys come first.
        if(historyflg){
            // 降順の並び替え
            Collections.reverse(arraylist);
        }

        // 並び替え後の値の設定
        ArrayList<HistoryList> _historylist = new ArrayList<HistoryList>();
        for(idx = 0; idx < arraylist.size(); idx++){

            // Splitting assumes no field contains a comma, because one would shift every later
            // part. String.split also drops trailing empty strings, so an empty item3 leaves only
            // six parts and temp[6] throws.
            String[] temp = arraylist.get(idx).split(",");
            // The HistoryList constructor takes tab id, sub flag, date and time before the items,
            // so the parts are passed reordered from the key layout.
            _historylist.add(new HistoryList(temp[2], temp[3], temp[0], temp[1], temp[4], temp[5], temp[6]));
        }

        // The caller's list is only read; the adapter keeps this new list of new records.
        return _historylist;
    }
}
