/*
 * Supplies birthday list rows, one per year entry, sorted at construction and styled by a display
 * type. The constructor sorts the given list, descending when type is 1. It also captures the
 * current time once and loads history events keyed by year when the stored "history" setting is
 * nonzero. getView inflates a fresh row, initDisplayControl caches its text views in fields, and
 * setBirthdayListLayout then fills those fields, so the two must run in that order on the same
 * view. For years that have a history event, calcDate counts the days between now and that event's
 * month and day in the entry's year.
 */
package example.com.datecalc;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.TreeMap;

@SuppressWarnings("deprecation")
public class BirthdayListAdapter extends BaseAdapter{
	private final String TAG = "【BirthdayListAdapter】";
	private LayoutInflater layoutInflater;
	private TextView age_textview = null;
	private TextView year_textview = null;
	private TextView gengo_textview = null;
	private TextView zodiac_textview = null;
	private TextView week_textview = null;
	private TextView count_textview = null;
	private TextView event_textview = null;
	private TextView count1_textview = null;
	private TextView event1_textview = null;
	private TextView count2_textview = null;
	private TextView event2_textview = null;
	private Context context = null;
	private ArrayList<BirthdayList> birthdaylist = null;
	/**
	 * Display type. Type 1 sorts descending, wraps the year in message[14] and blanks the count.
	 * Types 2 and 3 show the raw age and blank the zodiac, and type 2 also uses the alternate
	 * count/event section. Types 1, 2 and 3 all blank the weekday.
	 */
	private int type = 0;
	/**
	 * History section visibility for the whole adapter; it is VISIBLE only when the stored history
	 * setting is nonzero.
	 */
	private int view = View.GONE;

	/**
	 * Both maps are keyed by the years in Event_HISTORY1. The first holds the "MM/dd" date passed
	 * to calcDate and the second holds extra event text.
	 */
	private TreeMap<Integer, String> history_jap1 = new TreeMap<Integer, String>();
	private TreeMap<Integer, String> history_jap2= new TreeMap<Integer, String>();
	private Common common = null;
	private String[] message = null;
	/**
	 * Captured once in the constructor, so "now" stays fixed for the adapter's lifetime, both for
	 * current-year colouring and for day counts.
	 */
	private Calendar calendar = null;


	//コンストラクタ
	public BirthdayListAdapter(Context context, ArrayList<BirthdayList> birthdayList, int type)
	{
		this.context = context;
		layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.type = type;
		//取得されたデータをセットする
		birthdaylist = sortBirthdayList(birthdayList, this.type == 1);

		//共通データの取得
		common = (Common)context.getApplicationContext();
		message = common.getMessage(Common.MAINACTIVETYTAB02);
		calendar = Calendar.getInstance();

		// 歴史の表示可否
		if(Integer.valueOf(common.loadStoreData("history")) != 0){
			view = View.VISIBLE;
			for(int i = 0; i < MessageDefine.Event_HISTORY1.length; i++){
				// A year repeated in Event_HISTORY1 keeps only its last entry. Event_HISTORY2 and
				// Event_HISTORY3 must be at least as long as Event_HISTORY1.
				history_jap1.put(MessageDefine.Event_HISTORY1[i], MessageDefine.Event_HISTORY3[i]);
				history_jap2.put(MessageDefine.Event_HISTORY1[i], MessageDefine.Event_HISTORY2[i]);
			}
		}
	}

	@Override
	public int getCount() {
		// リストビューの行数
		return birthdaylist.size();
	}

	@Override
	public Object getItem(int position) {
		//リストビュー行番号positionのデータを返す
		return birthdaylist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		//xmlレイアウトファイルからビューオブジェクトのインスタンスを生成
		convertView = layoutInflater.inflate(R.layout.listview_birthday, parent , false);
		//実機レイアウト初期化
		initDisplayControl(convertView);
		// Must follow initDisplayControl, which points the text view fields at this freshly
		// inflated row.
		setBirthdayListLayout(convertView, position);

		return convertView;
	}

	/*
	 * 諸設定初期化
	 * @param view
	 */
	private void initDisplayControl(View view) {
		age_textview = (TextView)view.findViewById( R.id.textview_age );
		year_textview = (TextView)view.findViewById( R.id.textview_year );
		gengo_textview =  (TextView)view.findViewById( R.id.textview_gengo );
		zodiac_textview = (TextView)view.findViewById( R.id.textview_zodiac );
		week_textview = (TextView)view.findViewById( R.id.textview_week );
		count_textview = (TextView)view.findViewById( R.id.textview_count );
		count1_textview = (TextView)view.findViewById( R.id.textview_count1 );
		count2_textview = (TextView)view.findViewById( R.id.textview_count2 );
		event_textview = (TextView)view.findViewById( R.id.textview_event );
		event1_textview = (TextView)view.findViewById( R.id.textview_event1 );
		event2_textview = (TextView)view.findViewById( R.id.textview_event2 );
	}

	/**
	 * 誕生日リストの項目に対し、データを設定する
	 * @param view　対象画面のビュー
	 * @param position　リストビュー行番号
	 */
	private void setBirthdayListLayout(View view, int position) {
		// Works on a local copy, so a row without a history event hides only its own history
		// section.
		int localview = this.view;
		// 背景色の設定
		((LinearLayout) view.findViewById(R.id.LinearLayoutItem1)).setBackgroundResource(R.drawable.design_listview);
		int year_now = calendar.get(Calendar.YEAR);
		String value_age = birthdaylist.get(position).getAge();
		// The year must be numeric. It drives current-year colouring, the era, the zodiac and the
		// history lookup.
		int value_year = Integer.valueOf(birthdaylist.get(position).getYear());
		String value_week = birthdaylist.get(position).getWeek();
		String value_count = birthdaylist.get(position).getCount();
		String value_event = birthdaylist.get(position).getEvent();
		int type1 = 0;
		int type2 = 0;
		int value_age_type = 0;
		// Entries in the current calendar year use the NOW type codes, which getTextColor maps to
		// red.
		if(year_now == value_year){// 本年
			value_age_type = ID.TAB02_LIST_NOWAGE;
			type1 = ID.TAB02_LIST_NOWTITLE;
			type2 = ID.TAB02_LIST_NOWVALUE;
		}else{
			value_age_type = ID.TAB02_LIST_AGE;
			type1 = ID.TAB02_LIST_TITLE;
			type2 = ID.TAB02_LIST_VALUE;
		}
		String value_age1 = common.convertAgeFormat(value_age, message[6]);
		String value_year1 = String.format("%s%s", value_year, message[7]);
		String value_gengo = String.format(message[8], common.getGengo(value_year));
		String value_zodiac = common.getZodiac(value_year);
		// Per-type overrides are applied after the default texts are built, so they replace those
		// texts rather than add to them.
		switch (this.type){
		case 1:
			value_year1 = String.format(message[14], value_year1);
			value_count = "";
			break;
		case 2:
		case 3:
			// 整形前の年齢を使う
			value_age1 = String.format(message[13], value_age);
			value_zodiac = "";
			break;
		default:
			break;
		}

		String value_week1 = "";
		if(this.type != 1 && this.type != 2 && this.type != 3){
			value_week1 = value_week;
		}

		// 明細部設定
		setTextView(age_textview,
					 value_age_type,
					 value_age1);
		setTextView(year_textview,
					 type1,
					 value_year1);
		setTextView(gengo_textview,
					 type1,
					 value_gengo);
		setTextView(zodiac_textview,
					 type2,
					 value_zodiac);
		setTextView(week_textview,
					 type2,
					 value_week1);
		// Type 2 writes the count and event into the alternate section and hides the default one;
		// every other type does the opposite.
		if(this.type == 2){
			setTextView(count1_textview,
						 type2,
						 value_count);
			setTextView(event1_textview,
						 ID.TAB02_LIST_EVENT,
						 value_event);
			((LinearLayout) view.findViewById(R.id.LinearLayoutItem1Value2)).setVisibility(View.GONE);
			((LinearLayout) view.findViewById(R.id.LinearLayoutItem1Value3)).setVisibility(View.VISIBLE);
		}else{
			setTextView(count_textview,
						 type2,
						 value_count);
			setTextView(event_textview,
						 ID.TAB02_LIST_EVENT,
						 value_event);
			((LinearLayout) view.findViewById(R.id.LinearLayoutItem1Value2)).setVisibility(View.VISIBLE);
			((LinearLayout) view.findViewById(R.id.LinearLayoutItem1Value3)).setVisibility(View.GONE);
		}
		// 歴史
		if(localview == View.VISIBLE){
			// Only a year with a history event fills the history section; for any other year the
			// section is hidden for this row.
			if(history_jap1.containsKey(value_year)){
				setTextView(count2_textview,
						 type2,
						 calcDate(value_year, history_jap1.get(value_year)));
				setTextView(event2_textview,
						 ID.TAB02_LIST_EVENT,
						 String.format("%s %s", history_jap1.get(value_year), history_jap2.get(value_year)));
			}else{
				localview = View.GONE;
			}
		}
		((LinearLayout) view.findViewById(R.id.LinearLayoutItem1Value4)).setVisibility(localview);
	}

	/**
	 * テキスト用
	 * @param textview
	 * @param type
	 * @param text
	 */
	private void setTextView(TextView textview, int type, String text) {
		//テキストの設定
		textview.setText(text);
		//テキストの大きさ
		textview.setTextSize(TypedValue.COMPLEX_UNIT_DIP, getTextSize(type));
		//テキストの装飾
		textview.setTypeface(common.getFontFamily(), common.getFontStyle());
		//テキストの色
		textview.setTextColor(getTextColor(type));
	}

	/**
	 * テキストの大きさ取得
	 * @param value text info
	 * @return 設定値
	 */
	private int getTextSize(int value) {

		// The size for each type code is resolved by Common.
		return common.getTextSizeMainTab02(value);
	}

	/**
	 * テキスト色取得
	 * @param value text info
	 * @return 設定値
	 */
	private int getTextColor(int value) {
		int color = 0;
		// Current-year codes are red, history event text is dark orange, and any other code is
		// black.
		switch (value){
        case ID.TAB02_LIST_NOWAGE:			// 本年
        case ID.TAB02_LIST_NOWTITLE:			// 本年
        case ID.TAB02_LIST_NOWVALUE:			// 本年
        	color = Color.rgb(255,0,0);	// 赤
            break;
        case ID.TAB02_LIST_EVENT:			// 歴史
        	color = Color.rgb(204,102,0);	// 濃いオレンジ色
            break;
		default:
			color = Color.rgb(0, 0, 0);
			break;
		}
		return color;
	}

	/**
	 * 誕生日リストのソート
	 * @param birthdayList ソートするリスト
	 * @param type (false --- 昇順, true --- 降順)
	 */
	private ArrayList<BirthdayList> sortBirthdayList(ArrayList<BirthdayList> birthdayList, boolean type)
	{
		// Sorting works on whole rows joined with "/" and compared as strings. The order therefore
		// follows year, then month, day and the rest numerically only while each field has the
		// same digit count; e.g. month "10" sorts before "2" if months are not zero-padded.
		ArrayList<BirthdayList> ret = null;
		ArrayList<String> list = new ArrayList<String>();
		// データを1つの変数にまとめる

		for(int i = 0; i < birthdayList.size(); i++){
			BirthdayList item = birthdayList.get(i);

			list.add(String.format("%s/%s/%s/%s/%s/%s/%s",
								    item.getYear(),
								    item.getMonth(),
								    item.getDay(),
								    item.getWeek(),
								    item.getCount(),
								    item.getEvent(),
								    item.getAge()));
		}
		// list...ソートするリスト
		// ソート
		Collections.sort(list);
		// 降順に並び変える
		if(type == true){
			// Descending order is simply the ascending string order reversed.
			Collections.reverse(list);
		}
		// data....各データをバラバラにする
		ret = new ArrayList<BirthdayList>();
		for(int i = 0; i < list.size(); i++){
			// No field may contain "/", and the age field must be non-empty, because split drops
			// trailing empty strings and data[6] must exist.
			String[] data = list.get(i).split("/");
			// Arguments follow BirthdayList's constructor order, which puts age before count,
			// unlike the order in the joined string.
			BirthdayList birthday = new BirthdayList(data[0],	// 年
					 	 data[1],	// 月
					 	 data[2],	// 日
					 	 data[3],	// 週
					 	 data[6],	// 年齢・その日まで
					 	 data[4],	// X年前・あとX日
					 	 data[5]);	// 事象
			ret.add(birthday);
		}
		return ret;
	}

	/**
	 * ある時まで何日かを計算
	 * @param year 年
	 * @param date 日付("MM/dd")
	 **/
	private String calcDate(int year, String date) {
		// Day numbers are day-of-year values, 1 to 365 or 366, taken from the calendar captured at
		// construction.
		int now_Year = calendar.get(Calendar.YEAR);
		int now_Day = calendar.get(Calendar.DAY_OF_YEAR);

		String[] set_date = date.split("/");
		Calendar cal1 = Calendar.getInstance();	// 西暦・入力

		// Calendar months are zero-based, so "MM" is reduced by one. The time of day stays that of
		// the captured current moment.
		cal1.set(year,
				Integer.valueOf(set_date[0]) - 1,
				Integer.valueOf(set_date[1]));

		int set_Year = cal1.get(Calendar.YEAR);
		int set_Day = cal1.get(Calendar.DAY_OF_YEAR);

		int total_day = 0;			// 合計日数
		int operation_period = 0;	// 期間
		int leapyear = 0;			// うるう年か否か
		int days = 0;				// その年の日数
		GregorianCalendar gregorian = new GregorianCalendar();	// うるう年判定用

		String value = "";
		// Future year: the current year adds its remaining days, the target year adds its day
		// number, and each year in between adds a full 365 or 366. E.g. now at day 100 of a
		// 365-day year and a target at day 10 of the next year gives 265 + 10 = 275.
		if(now_Year < set_Year){
			// あと
			value = message[4];
			for(int i = 0; i <= set_Year - now_Year; i++){
				operation_period = now_Year + i;
				// leapyear is 0 for a leap year and 1 otherwise.
				leapyear = gregorian.isLeapYear(operation_period) ? 0 : 1;
				if(leapyear == 0){
					days = 366;
				}
				else{
					days = 365;
				}
				if(operation_period == now_Year){
					days = days - now_Day;
				}
				else if(operation_period == set_Year){
					days = set_Day;
				}
				total_day = total_day + days;
			}
		}
		else if(now_Year > set_Year){
			// Past year mirrors the future case. E.g. a target at day 60 of a 366-day year, then
			// two 365-day years, then now at day 100 gives 306 + 365 + 365 + 100 = 1136.
			value = message[5];	//X年前状態
			for(int i = 0; i <= now_Year - set_Year; i++){
				operation_period = set_Year + i;
				leapyear = gregorian.isLeapYear(operation_period) ? 0 : 1;
				if(leapyear == 0){
					days = 366;
				}
				else{
					days = 365;
				}
				if(operation_period == set_Year){
					days = days - set_Day;
				}
				else if(operation_period == now_Year){
					days = now_Day;
				}
				total_day = total_day + days;
			}
		}
		else if(now_Year == set_Year){		// 今年
			// Same year: the result is the difference of the day numbers. An equal day gives 0
			// with message[4], the label used for future dates.
			if(now_Day <= set_Day){	// あと
				value = message[4];
				total_day = set_Day - now_Day;
			}else{
				value = message[5];
				total_day = now_Day - set_Day;
			}
		}
		// The result is the day count, a space, then the label, e.g. "275 " followed by
		// message[4].
		value = String.valueOf(total_day) + " " + value;
		return value;
	}

}
