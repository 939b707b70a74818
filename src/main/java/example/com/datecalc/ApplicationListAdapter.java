/*
 * Supplies rows for an app list view, where each row is either a category header or an app entry.
 * getView inflates a fresh row every time, stores it in the shared convertview field, and then
 * setApplicationListLayout reads the item's category and ID to fill and show one of two sections.
 * App icons come from Base64 strings and details come from a second map. Both maps are loaded once
 * in the constructor from the same CSV and keyed by the app ID as a decimal string. Text styling
 * goes through setTextView, which takes size and color from a type code and treats its color
 * argument as a shadow color.
 */
package example.com.datecalc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.TreeMap;

@SuppressWarnings("deprecation")
public class ApplicationListAdapter extends BaseAdapter{
	private final String TAG = "【ApplicationListAdapter】";
	private LayoutInflater layoutInflater;
	/**
	 * Row being filled. getView must assign it before setApplicationListLayout runs, because that
	 * method reads this field rather than taking the view as a parameter.
	 */
	private View convertview = null;
	private Context context = null;
	private ArrayList<ApplicationList> applicationlist = null;

	/**
	 * Keyed by String.valueOf of an item's ID, e.g. ID 5 looks up "5"; the detail map uses the
	 * same keys.
	 */
	private TreeMap<String, String> applicationicon = new TreeMap<String, String>();
	private TreeMap<String, String> applicationdetail = new TreeMap<String, String>();
	private Common common = null;
	private String[] message = null;

	/**
	 * Fixed codes, one per listed app, numbered from 0 to 26 with no gaps.
	 */
	public static final int APP_SAMPLE =			0;
	public static final int APP_RENTAL =			1;
	public static final int APP_CALENDER =			2;
	public static final int APP_CALENDER2 =			3;
	public static final int APP_DATECALC =			4;
	public static final int APP_WALLET =			5;
	public static final int APP_ADDLESS =			6;
	public static final int APP_WORLDCLOCK =		7;
	public static final int APP_ENGLISH =			8;
	public static final int APP_ENGLISH_H =			9;
	public static final int APP_STOPWATCH =			10;
	public static final int APP_SHOPPINGCALC =		11;
	public static final int APP_CROSSWORD_BB =		12;
	public static final int APP_CROSSWORD_BB_2017 = 13;
	public static final int APP_CROSSWORD_BB_2016 =	14;
	public static final int APP_CROSSWORD_DRAMAQ =	15;
	public static final int APP_AGECOMPARELIST =	16;
	public static final int APP_TIETUBE =			17;
	public static final int APP_CROSSWORD_BB_2019 = 18;
	public static final int APP_BB_QUIZ =			19;
	public static final int APP_MUSIC_QUIZ =		20;
	public static final int APP_NAMONAKIUTA =		21;
	public static final int APP_ADDRESSQUIZ =		22;
	public static final int APP_CROSSWORD_BB_2020 = 23;
	public static final int APP_ADDRESSQUIZ2 =		24;
	public static final int APP_BB_QUIZ2 =			25;
	public static final int APP_BB_QUIZ2_1 =		26;


	//コンストラクタ
	public ApplicationListAdapter(Context context, ArrayList<ApplicationList> applicationList)
	{
		this.context = context;
		layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		//保持しているデータをセットする
		this.applicationlist = applicationList;

		//共通データの取得
		common = (Common)context.getApplicationContext();
		message = common.getMessage(Common.SUB03ACTIVITY);
		applicationicon = common.getCsvFileData("app_icon.csv", 0);		// アプリアイコンデータ取得
		applicationdetail =common.getCsvFileData("app_icon.csv", 1);		// アプリ詳細データ取得
	}

	@Override
	public int getCount() {
		// リストビューの行数
		return applicationlist.size();
	}

	@Override
	public Object getItem(int position) {
		//リストビュー行番号positionのデータを返す
		return applicationlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		//リストビューをインフレーとする
		convertView = layoutInflater.inflate(R.layout.listview_application, parent , false);

		// Any exception while filling the row is logged, and the row is still returned, possibly
		// only partly filled.
		try {
			convertview = convertView;
			setApplicationListLayout(position);
		} catch (Exception e) {
			Log.e("getView", e.getMessage());
		}
		return convertView;
	}

	/**
	 * アプリケーション詳細リストの項目に対し、データを設定する
	 * @param position　リストビュー行番号
	 */
	private void setApplicationListLayout(int position) {
		Drawable icondrawable = null;
		int type = 0;
		ApplicationList item = applicationlist.get(position);
		// Category takes priority: a row with category 0 or more is a header even if it also has
		// an ID.
		if(item.getCategory() > -1){
			// カテゴリ
			// アプリ一覧のカテゴリ設定
			setTextView((TextView)convertview.findViewById(R.id.textview_itemA1),
						 ID.SUB03_TEXT_CATEGORY,
						 item.getItem(),
						 Color.rgb(184,134,11));	// 濃い黄色
			// Category 0 hides the separator under the header; any positive category shows it.
			if(item.getCategory() == 0){
				((LinearLayout)convertview.findViewById(R.id.LinearLayoutItemASep)).setVisibility(View.GONE);	// 最後のカテゴリ

			}else{
				((LinearLayout)convertview.findViewById(R.id.LinearLayoutItemASep)).setVisibility(View.VISIBLE);
			}
			// type selects the visible section further down: 0 is the header, 1 is the app entry,
			// and 2 is neither, which hides both.
			type = 0;
		}else if(item.getID() > -1){
			// アプリ情報
			String key = String.valueOf(applicationlist.get(position).getID());
			// Without an icon entry the drawable stays null, so the image view is given a null
			// drawable.
			if(applicationicon.containsKey(key) == true){
				// Icon strings hold Base64-encoded image bytes; BitmapFactory returns null if the
				// bytes are not a decodable image.
				byte[] b = Base64.decode(applicationicon.get(key), Base64.DEFAULT);
				Bitmap bmp = BitmapFactory.decodeByteArray(b, 0, b.length);
				icondrawable = common.convertBitmapDrawable(context, bmp);
		   }
			// アプリアイコン設定
			setImageViewApplication((ImageView)convertview.findViewById(R.id.imageview_app),
									 icondrawable);
			// アプリ名
			setTextView((TextView)convertview.findViewById(R.id.textview_itemB1_1),
						 ID.SUB03_TEXT_TITLE,
						 String.format("%s", item.getItem()),
						 Color.rgb(0, 0, 0));
			// 詳細
			setTextView((TextView)convertview.findViewById(R.id.textview_itemB1_2),
						 ID.SUB03_TEXT_VALUE,
						 String.format("%s\n", applicationdetail.get(key)),
						 Color.WHITE);
			type = 1;
		}else{
			// Rows with neither a non-negative category nor a non-negative ID render with both
			// sections gone.
			type = 2;
		}
		// 表示制御
		((LinearLayout)convertview.findViewById(R.id.LinearLayoutItemA)).setVisibility((type == 0)?View.VISIBLE:View.GONE);
		((LinearLayout)convertview.findViewById(R.id.LinearLayoutItemB)).setVisibility((type == 1)?View.VISIBLE:View.GONE);
	}

	/**
	 * イメージ表示把握用
	 * @param imageview
	 * @param drawable
	 */
	private void setImageViewApplication(ImageView imageview, Drawable drawable) {
		// アイコン指定
		imageview.setImageDrawable(drawable);
	}

	/**
	 * テキスト用
	 * @param textview
	 * @param type
	 * @param text
	 * @param color 影の色（白色なら影なし）
	 */
	private void setTextView(TextView textview, int type, String text, int color) {
		//テキストの設定
		textview.setText(text);
		//テキストの大きさ
		textview.setTextSize(TypedValue.COMPLEX_UNIT_DIP, getTextSize(type));
		//テキストの装飾
		textview.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
		//テキストの色
		textview.setTextColor(getTextColor(type));

		//  テキストの影
		if(color != Color.WHITE){	// 白色
			// Draws a shadow of radius 24, offset one pixel right and down. Passing white as the
			// color argument means no shadow, which is how the detail line is drawn plain.
			textview.setShadowLayer(24, 1, 1, color);
		}
	}

	/**
	 * テキストの大きさ取得
	 * @param type text info
	 * @return 設定値
	 */
	private int getTextSize(int type) {
		// The size for each type code is resolved by Common, so this adapter holds no size table.
		return common.getTextSizeSub03(type);
	}

	/**
	 * テキスト色取得
	 * @param value text info
	 * @return 設定値
	 */
	private int getTextColor(int value) {
		int color = 0;
		// Category text is red, the app name white and the detail light blue; any other code falls
		// back to black.
		switch (value){
        case ID.SUB03_TEXT_CATEGORY:	// カテゴリ
        	color = Color.rgb(255,0,0);	// 赤色
            break;
        case ID.SUB03_TEXT_TITLE:		// アプリ名
        	color = Color.WHITE;	// 白色
            break;
        case ID.SUB03_TEXT_VALUE:		// アプリ詳細
        	color = Color.rgb(164,198,255);		// 薄い青色
            break;
		default:
			color = Color.rgb(0, 0, 0);
			break;
		}
		return color;
	}
}
