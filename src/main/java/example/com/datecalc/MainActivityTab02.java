/*
 * A fragment tab that takes a date and a list type, then fills a ListView with up to 101 yearly
 * rows: birthdays with day counts from today, plain past years, memorial years with computed
 * dates, or anniversaries. createActivity pulls messages, theme, language, stored names and any
 * pending history entry from the application's Common object, builds the event, memorial and
 * anniversary maps, binds the views and sets their texts. Clicks open CustomDialogFragment, and
 * the choice comes back through setDialogData. The exec button builds the list and appends a
 * history record. The date fields, type_radio, selectname, gender and checkboxstate are shared
 * state that the text setup and list builders all read.
 */
package example.com.datecalc;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;

/**
 * Click and check events come back here because setTextView, setButton and setCheckbox register
 * this fragment as the listener.
 */
public class MainActivityTab02 extends Fragment implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener {
	private final String TAG = "【MainActivityTab02】";
	/**
	 * Inflated once in onCreateView and then reused, so a later onCreateView returns the same view
	 * with its state instead of building a new one.
	 */
	public View tabView = null;

	private TextView message_textview = null;
	private TextView type_textview = null;
	private TextView date_textview = null;
	private ListView birthday_listview = null;
	private Button exec_button = null;
	private TextView list_textview = null;
	private CheckBox list_checkbox = null;
	private TextView name_textview;

	/**
	 * currentmonth holds a 1-based month (getDefaultData adds 1 to Calendar.MONTH), so the
	 * builders subtract 1 before passing it to Calendar.set.
	 */
	private int currentyear = 0;
	private int currentmonth = 0;
	private int currentday = 0;
	private int themacolor = 0;
	/**
	 * Compared against the Common.RADIOTYPE_* constants and also used as an index into the
	 * type-select table, so it must stay within that table's bounds.
	 */
	private int type_radio = 0;
	/**
	 * Keyed by age 0 to 100 (getEventList pre-fills every key with an empty string) and rebuilt by
	 * getEvent whenever the name, gender or date changes.
	 */
	private HashMap<Integer, String> event = new HashMap<>();
	/**
	 * Keyed by year count from MessageDefine's paired arrays; createListViewBuddhist looks up each
	 * row's count here.
	 */
	private HashMap<Integer, String> buddhist = new HashMap<>();
	private HashMap<Integer, String> wedding = new HashMap<>();
	/**
	 * Each entry is a "^"-separated record of gender, name, date "y/m/d" and, optionally, a type,
	 * as parsed by setDialogData and selectedDialogName.
	 */
	private ArrayList<String> datelist = new ArrayList<>();
	private int gender = 0;
	private String selectname = "";
	/**
	 * Mirrors list_checkbox; while true, getEvent uses the chosen person's gender instead of the
	 * stored gender setting.
	 */
	private boolean checkboxstate = false;

	private Common common = null;
	private int language = 0; //0:JAPANESE 1:ENGLISH etc
	/**
	 * Indexed by fixed positions: 0 button text, 3 full date format, 4 and 5 direction suffixes, 7
	 * year-only format, 10 to 12 and 18 descriptions, 15 list label, 16 the "no name" entry.
	 */
	private String[] message = null;

	/**
	 * A full createActivity rerun also resets the selected name and the checkbox state to their
	 * defaults.
	 */
	public void updateView() {
		//再表示
		createActivity();
	}
	/**
	 * ダイアログからの選択データ [ public ]
	 */
	public void setDialogData(String requestkind,
								 int select) {
		// Dialog position 0 is the "no name" entry, so position n maps to datelist entry n-1; for
		// example, select 2 reads datelist.get(1).
		if (requestkind.equals("dialogKindNameSelect2")) {
			//文字
			if (select == 0) {
				selectname = message[16]; //先頭
				gender = Common.GENDER_NONE;
			} else {
				//誕生情報から選択された
				String[] datelist_split = datelist.get(select - 1).split("\\^");
				selectname = datelist_split[1];
				gender = Integer.valueOf(datelist_split[0]);
				//ラジオ選択状態
				if (datelist_split.length > 3) {
					type_radio = Integer.valueOf(datelist_split[3]);
				}
			}
			// selectedDialogName must run before setControlText so the date text shows the chosen
			// person's date; it also rebuilds the event map for that name.
			selectedDialogName();
			setControlText();
		} else if (requestkind.equals("dialogKindTypeSelect")) {
			//文字
			type_radio = select;
			// A type change only refreshes the texts; setControlText empties the list, which stays
			// empty until exec is pressed again.
			clickRadioButton();
		}
	}

	/**
	 * 各部品表示初期化 [ private ]
	 */
	private void initDisplayControl() {
		LinearLayout LinearLayoutMain = (LinearLayout) tabView.findViewById(R.id.LinearLayoutMain);
		LinearLayoutMain.setBackgroundResource(common.getBackgroundColor(0, themacolor));

		message_textview = (TextView) tabView.findViewById(R.id.textview_message);
		type_textview = (TextView) tabView.findViewById(R.id.textview_type);
		date_textview = (TextView) tabView.findViewById(R.id.textview_date);
		birthday_listview = (ListView) tabView.findViewById(R.id.listview_birthday);
		birthday_listview.setBackgroundResource(common.getBackgroundColor(0, themacolor));
		exec_button = (Button) tabView.findViewById(R.id.button_exec);
		list_textview = (TextView) tabView.findViewById(R.id.textview_list);
		list_checkbox = (CheckBox) tabView.findViewById(R.id.checkbox_list);
		name_textview = (TextView) tabView.findViewById(R.id.textview_name);
	}

	/**
	 * 各部品表示文字セット 表示項目のみ設定 [ private ]
	 */
	private void setControlText() {
		// message[10] is the fallback description, used for birthday and any other type not
		// matched below.
		String message1 = message[10];
		if (type_radio == Common.RADIOTYPE_DATE) {
			message1 = message[11];
		} else if (type_radio == Common.RADIOTYPE_BUDDHIST) {
			message1 = message[12];
		} else if (type_radio == Common.RADIOTYPE_WEDDING) {
			message1 = message[18];
		}
		String[] typeselect = common.getDefineTypeSelectTable();
		//説明文
		setTextViewScroll(message_textview, 1, message1);
		//種類
		setTextView(type_textview, ID.TAB02_TEXT_DATE, typeselect[type_radio], true);
		//日付
		String date1 = common.convertDateFormat(message[3],
				currentyear, currentmonth, currentday, -1);
		// The date type lists whole years only, so its label shows just the year in the message[7]
		// format.
		if (type_radio == Common.RADIOTYPE_DATE) {
			date1 = common.convertDateFormat(message[7], currentyear);
		}
		setTextView(date_textview, ID.TAB02_TEXT_DATE, date1, true);
		//決定
		setButton(exec_button, ID.TAB02_BUTTON_EXEC, message[0]);
		//リスト
		setTextView(list_textview, 5, message[15], false);
		// setChecked runs before the listener is attached, so the first setup does not fire
		// onCheckedChanged.
		setCheckbox(list_checkbox, 5, "", checkboxstate);
		//リスンビュー
		birthday_listview.setAdapter(new BirthdayListAdapter(getActivity(),
				new ArrayList<BirthdayList>(), 0));

		//名前
		setTextView(name_textview, ID.TAB02_TEXT_DATE, selectname, true);
	}

	/**
	 * テキストビューコントロール各種設定
	 */
	private void setTextView(TextView control, int kind, String text, boolean click) {
		// kind selects both the size (through Common) and the colour: getTextColor makes
		// TAB02_TEXT_DATE texts black and every other kind white. click=true makes the text open a
		// dialog through onClick.
		control.setText(text);
		control.setTextSize(TypedValue.COMPLEX_UNIT_DIP, getTextSize(kind));
		control.setTypeface(common.getFontFamily(), common.getFontStyle());
		control.setTextColor((getTextColor(kind)));
		if (click) {
			control.setOnClickListener(this);
		}
	}

	private void setTextViewScroll(TextView control, int kind, String text) {
		control.setText(text);
		control.setTextSize(TypedValue.COMPLEX_UNIT_DIP, getTextSize(kind));
		control.setTypeface(common.getFontFamily(), common.getFontStyle());
		control.setTextColor((getTextColor(kind)));
		// A marquee needs MARQUEE ellipsizing, focusability and horizontal scrolling together;
		// requestFocus starts the scroll, and a repeat limit of -1 loops it forever.
		control.setEllipsize(TextUtils.TruncateAt.MARQUEE);
		control.setFocusable(true);
		control.setFocusableInTouchMode(true);
		control.setMarqueeRepeatLimit(-1);
		control.setHorizontallyScrolling(true);
		control.requestFocus();
	}

	/**
	 * ボタンコントロール各種設定 ボタンの背景色はテーマに設定無し
	 */
	private void setButton(Button control, int kind, String text) {
		control.setText(text);
		control.setTextSize(TypedValue.COMPLEX_UNIT_DIP, getTextSize(kind));
		// Buttons ignore the theme font and always use bold monospace in black.
		control.setTypeface(Typeface.MONOSPACE, Typeface.BOLD);
		control.setTextColor(Color.BLACK);
		control.setAllCaps(false);
		control.setOnClickListener(this);
	}

	/**
	 * チェックボックスコントロール各種設定
	 */
	private void setCheckbox(CheckBox control, int kind, String text, boolean check) {
		control.setText(text);
		control.setTextSize(TypedValue.COMPLEX_UNIT_DIP, getTextSize(kind));
		control.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
		control.setTextColor((getTextColor(kind)));
		control.setChecked(check);
		control.setOnCheckedChangeListener(this);
	}

	/**
	 * チェックボックスがクリックされた
	 */
	private void setCheckboxState(boolean state) {
		//名前と性別を元に戻す
		if (state) {
			selectname = message[16]; //先頭
			gender = Common.GENDER_NONE;
		} else {
			getDefaultData();
		}
		setControlText();
		//破棄データ更新
		event = getEvent();

		//リスト選択状態でチェック有無
		LinearLayout LinearLayoutSpinner = (LinearLayout) tabView.findViewById(R.id.LinearLayoutSpinner);
		LinearLayoutSpinner.setVisibility((list_checkbox.isChecked()) ? View.VISIBLE : View.GONE);
		LinearLayout LinearLayoutDate = (LinearLayout) tabView.findViewById(R.id.LinearLayoutDate);
		LinearLayoutDate.setVisibility((list_checkbox.isChecked()) ? View.GONE : View.VISIBLE);
	}

	private void getDefaultData() {
		// Starts from today's date and the birthday type. A pending HistoryList in Common
		// overrides the date from item1 "y/m/d" and the type from item2.
		Calendar birthdate_calendars = Calendar.getInstance();
		currentyear = birthdate_calendars.get(Calendar.YEAR);
		currentmonth = birthdate_calendars.get(Calendar.MONTH) + 1;
		currentday = birthdate_calendars.get(Calendar.DAY_OF_MONTH);

		type_radio = Common.RADIOTYPE_BIRTHDAY;
		//復帰データ更新
		HistoryList historyList = common.getHistoryList();
		if (historyList != null) {
			//日付、種類をセット
			String[] date = historyList.getItem1().split("/");
			currentyear = Integer.valueOf(date[0]);
			currentmonth = Integer.valueOf(date[1]);
			currentday = Integer.valueOf(date[2]);
			// item2 "false" is treated like the date type. For example, "2000/4/1" with item2
			// equal to the memorial constant yields 2000, 4, 1 and the memorial type; an unmatched
			// item2 keeps the birthday type.
			if (historyList.getItem2().equals("false") ||
					historyList.getItem2().equals(String.valueOf(Common.RADIOTYPE_DATE))) {
				type_radio = Common.RADIOTYPE_DATE;
			} else if (historyList.getItem2().equals(String.valueOf(Common.RADIOTYPE_BUDDHIST))) {
				type_radio = Common.RADIOTYPE_BUDDHIST;
			} else if (historyList.getItem2().equals(String.valueOf(Common.RADIOTYPE_WEDDING))) {
				type_radio = Common.RADIOTYPE_WEDDING;
			}
			// Clearing the history entry makes the restore happen only once; later calls fall back
			// to today.
			common.setHistoryList(null); //復帰完了
		}
	}

	/**
	 * 西暦で日付の差を計算 [ private ]
	 */
	private String calcDate(int inputyear1, int inputday1, int inputyear2, int inputday2) {
		// Counts the days between (year1, day-of-year1) and (year2, day-of-year2). Walking from
		// the earlier year to the later one inclusive, the first year adds its remaining days, the
		// last year adds its day-of-year, and the years between add 365 or 366. For example, 2023
		// day 360 to 2024 day 10 gives 365-360=5 plus 10, which is "15 " followed by message[4].
		int i;
		int diffdate = 0;
		String message2 = "";
		String result = "";
		// Used only for its isLeapYear check; its own date is never read.
		GregorianCalendar gregorian = new GregorianCalendar(); //うるう年判定用
		//大小判定
		if (inputyear1 < inputyear2) {
			message2 = message[4];
			for (i = 0; i <= (inputyear2 - inputyear1); i++) {
				int daycount = inputyear1 + i;
				int daycount2 = 365;
				//うるう年判定
				if (gregorian.isLeapYear(daycount)) {
					daycount2 = 366;
				}

				if (daycount == inputyear1) {
					daycount2 = daycount2 - inputday1;
				} else if (daycount == inputyear2) {
					daycount2 = inputday2;
				}
				diffdate = diffdate + daycount2;
			}
		} else if (inputyear1 > inputyear2) {
			message2 = message[5];
			for (i = 0; i <= (inputyear1 - inputyear2); i++) {
				int daycount = inputyear2 + i;
				int daycount2 = 365;
				//うるう年判定
				if (gregorian.isLeapYear(daycount)) {
					daycount2 = 366;
				}

				if (daycount == inputyear2) {
					daycount2 = daycount2 - inputday2;
				} else if (daycount == inputyear1) {
					daycount2 = inputday1;
				}
				diffdate = diffdate + daycount2;
			}
		} else {
			//同じ年の場合
			if (inputday1 <= inputday2) {
				message2 = message[4];
				diffdate = inputday2 - inputday1;
			} else {
				message2 = message[5];
				diffdate = inputday1 - inputday2;
			}
		}
		//結果文字
		result = String.valueOf(diffdate) + " " + message2;
		return result;
	}

	/**
	 * 西暦で仏滅計算 [ private ]
	 */
	private String calcBuddhistDate(String kind, int inputmonth, int inputday,
									int inputyear, int inputplus) {
		// inputmonth is 0-based here, since callers pass currentmonth-1. A kind that matches
		// Event_BUDDHIST2 entry 1 to 10 adds the matching Event_BUDDHIST1 count in years. Any
		// other kind adds 99 days when inputplus is 1 and 48 days otherwise. The result uses the
		// message[3] format with a 1-based month.
		int diffdate = 0;
		String result = "";
		Calendar befor_calendars = Calendar.getInstance();
		befor_calendars.set(inputyear, inputmonth, inputday);
		if (kind.equals(MessageDefine.Event_BUDDHIST2[1])) {
			diffdate = MessageDefine.Event_BUDDHIST1[1];
			befor_calendars.add(Calendar.YEAR, +diffdate);
		} else if (kind.equals(MessageDefine.Event_BUDDHIST2[2])) {
			diffdate = MessageDefine.Event_BUDDHIST1[2];
			befor_calendars.add(Calendar.YEAR, +diffdate);
		} else if (kind.equals(MessageDefine.Event_BUDDHIST2[3])) {
			diffdate = MessageDefine.Event_BUDDHIST1[3];
			befor_calendars.add(Calendar.YEAR, +diffdate);
		} else if (kind.equals(MessageDefine.Event_BUDDHIST2[4])) {
			diffdate = MessageDefine.Event_BUDDHIST1[4];
			befor_calendars.add(Calendar.YEAR, +diffdate);
		} else if (kind.equals(MessageDefine.Event_BUDDHIST2[5])) {
			diffdate = MessageDefine.Event_BUDDHIST1[5];
			befor_calendars.add(Calendar.YEAR, +diffdate);
		} else if (kind.equals(MessageDefine.Event_BUDDHIST2[6])) {
			diffdate = MessageDefine.Event_BUDDHIST1[6];
			befor_calendars.add(Calendar.YEAR, +diffdate);
		} else if (kind.equals(MessageDefine.Event_BUDDHIST2[7])) {
			diffdate = MessageDefine.Event_BUDDHIST1[7];
			befor_calendars.add(Calendar.YEAR, +diffdate);
		} else if (kind.equals(MessageDefine.Event_BUDDHIST2[8])) {
			diffdate = MessageDefine.Event_BUDDHIST1[8];
			befor_calendars.add(Calendar.YEAR, +diffdate);
		} else if (kind.equals(MessageDefine.Event_BUDDHIST2[9])) {
			diffdate = MessageDefine.Event_BUDDHIST1[9];
			befor_calendars.add(Calendar.YEAR, +diffdate);
		} else if (kind.equals(MessageDefine.Event_BUDDHIST2[10])) {
			diffdate = MessageDefine.Event_BUDDHIST1[10];
			befor_calendars.add(Calendar.YEAR, +diffdate);
		} else {
			if (inputplus == 1) {
				befor_calendars.add(Calendar.DATE, +99);
			} else {
				befor_calendars.add(Calendar.DATE, +48);
			}
		}
		//結果
		result = String.format(message[3],
				befor_calendars.get(Calendar.YEAR),
				befor_calendars.get(Calendar.MONTH) + 1,
				befor_calendars.get(Calendar.DATE));
		return result;
	}

	/**
	 * イベントＨＭ取り出し [ private ]
	 */
	private HashMap<Integer, String> getEvent() {
		// Starts from the user's stored events and then fills still-empty age slots with the
		// language's default events, so user text wins over defaults.
		HashMap<Integer, String> mListHM1 = getEventList();
		Integer[] eventList = MessageDefine.Event_Jap1;
		String[] eventName = MessageDefine.Event_Jap2;
		if (language != Common.LANGUAGE_JAPANEASE) {
			eventList = MessageDefine.Event_Eng1;
			eventName = MessageDefine.Event_Eng2;
		}
		for (int j = 0; j < eventList.length; j++) {
			//日本語の4～18は1～3月生まれなら一つ前の年齢に付ける
			int plusage = 0;
			// In Japanese, defaults for ages 4 to 18 move down one slot for January to March birth
			// months; for example, an event at 7 with currentmonth 2 lands on key 6.
			if ( language == Common.LANGUAGE_JAPANEASE && (4 <= eventList[j] && eventList[j] <= 18)) {
				if (currentmonth == 1 || currentmonth == 2 || currentmonth == 3) {
					plusage = -1;
				}
			}
			// Keys 0 to 100 are pre-filled by getEventList, so the lookup finds either "" (free
			// slot) or user text (skip).
			if (!mListHM1.get(eventList[j] + plusage).equals("")) {
				continue;
			}
			mListHM1.put(eventList[j] + plusage, eventName[j]);
		}

		//性別を取り出す
		int sexid = Integer.valueOf(common.loadStoreData("gendervalue"));
		if (checkboxstate) {
			sexid = gender;
		}
		if (language != Common.LANGUAGE_JAPANEASE) {
			sexid = Common.GENDER_NONE;
		}
		//イベントを追加する
		if (sexid != Common.GENDER_NONE) {
			Integer[] eventList2 = MessageDefine.Event_YakuM_Jap1;
			String[] eventList3 = MessageDefine.Event_YakuM_Jap2;
			if (sexid == Common.GENDER_FEMALE) {
				eventList2 = MessageDefine.Event_YakuW_Jap1;
				eventList3 = MessageDefine.Event_YakuW_Jap2;
			}
			// Gender events sit one key below their listed value and are appended after any
			// existing text; for example, "A" at key 40 plus entry 41 "B" gives "A , B".
			for (int j = 0; j < eventList2.length; j++) {
				String eventstr = "";
				if (!mListHM1.get(eventList2[j] - 1).equals("")) {
					eventstr = mListHM1.get(eventList2[j] - 1) + " , ";
				}
				eventstr = eventstr + eventList3[j];
				mListHM1.put(eventList2[j] - 1, eventstr);
			}
		}
		return (mListHM1);
	}

	private HashMap<Integer, String> getEventList() {
		// Every age 0 to 100 starts as "" so callers can use equals("") on any key in that range.
		HashMap<Integer, String> mListHM1 = new HashMap<>();
		//0～100を空文字で初期化
		for (int i = 0; i < 101; i++) {
			mListHM1.put(i, "");
		}
		//イベント取得
		ArrayList<String> mList = common.readEventList();
		// With no name chosen, only single-field lines are used. With a name, only "name^events"
		// lines whose name matches exactly are used. Events are comma-separated "age_text" pairs,
		// so "3_X,5_Y" sets 3→X and 5→Y, and an entry without "_" clears its age slot.
		for (int i = 0; i < mList.size(); i++) {
			//名前^そのイベント^
			String[] datelist_split = mList.get(i).split("\\^");
			//名前が選択されていない場合
			if (selectname.equals(message[16])) {
				if (datelist_split.length == 1) {
					String eventSplit1[] = datelist_split[0].split(",");
					for (int j = 0; j < eventSplit1.length; j++) {
						String eventSplit2[] = eventSplit1[j].split("_");
						mListHM1.put(Integer.valueOf(eventSplit2[0]), (eventSplit2.length > 1) ? eventSplit2[1] : "");
					}
				}
			} else {
				//次は名前チェック
				if (datelist_split.length == 2
						&& datelist_split[0].equals(selectname)) {
					String eventSplit1[] = datelist_split[1].split(",");
					for (int j = 0; j < eventSplit1.length; j++) {
						String eventSplit2[] = eventSplit1[j].split("_");
						mListHM1.put(Integer.valueOf(eventSplit2[0]), (eventSplit2.length > 1) ? eventSplit2[1] : "");
					}
				}
			}
		}
		return (mListHM1);
	}

	/**
	 * 仏滅☆ＨＭ取り出し [ private ]
	 */
	private HashMap<Integer, String> getBuddhist() {
		// Pairs Event_BUDDHIST1 counts with Event_BUDDHIST2 names by index; a repeated count keeps
		// the later name.
		HashMap<Integer, String> mListHM1 = new HashMap<>();
		for (int i = 0; i < MessageDefine.Event_BUDDHIST1.length; i++) {
			mListHM1.put(MessageDefine.Event_BUDDHIST1[i],
					MessageDefine.Event_BUDDHIST2[i]);
		}
		return (mListHM1);
	}

	/**
	 * 結婚記念＊ＨＭ取り出し [ private ]
	 */
	private HashMap<Integer, String> getWedding() {
		// Pairs Event_WEDDING1 counts with Event_WEDDING2 names by index; a repeated count keeps
		// the later name.
		HashMap<Integer, String> mListHM1 = new HashMap<>();
		for (int i = 0; i < MessageDefine.Event_WEDDING1.length; i++) {
			mListHM1.put(MessageDefine.Event_WEDDING1[i],
					MessageDefine.Event_WEDDING2[i]);
		}
		return (mListHM1);
	}

	private int getTextSize(int id) {
		return (common.getTextSizeMainTab02(id));
	}

	/*
		========================================================
			各部表示系処理
		========================================================
	 */
	/**
	 * 画面部品初期設定 [ private ]
	 */
	private void createActivity() {
		// common must be set first because every later step reads from it. initDisplayControl must
		// come before setControlText, which writes into the bound views.
		common = (Common) getActivity().getApplication();
		//メッセージ
		message = common.getMessage(Common.MAINACTIVETYTAB02);
		//テーマ色設定取り出し
		themacolor = Integer.valueOf(common.loadStoreData("themavalue"));
		language = common.getLanguage();
		//データ取り出し
		getDefaultData();
		//破棄データ更新
		event = getEvent();

		//仏滅☆ＨＭ取り出し
		buddhist = getBuddhist();
		//結婚記念＊ＨＭ取り出し
		wedding = getWedding();
		//名前リスト作成
		datelist = common.getDateList();
		//選択状態
		checkboxstate = false;
		selectname = message[16]; //先頭

		//各部品表示初期化
		initDisplayControl();
		//文字セット
		setControlText();
		//リスト選択状態
		LinearLayout LinearLayoutCheckBox = (LinearLayout) tabView.findViewById(R.id.LinearLayoutCheckBox);
		// The checkbox row appears only when at least one stored name exists to choose from.
		LinearLayoutCheckBox.setVisibility((datelist.size() > 0) ? View.VISIBLE : View.GONE);
		LinearLayout LinearLayoutSpinner = (LinearLayout) tabView.findViewById(R.id.LinearLayoutSpinner);
		LinearLayoutSpinner.setVisibility((list_checkbox.isChecked()) ? View.VISIBLE : View.GONE);
		LinearLayout LinearLayoutDate = (LinearLayout) tabView.findViewById(R.id.LinearLayoutDate);
		LinearLayoutDate.setVisibility((list_checkbox.isChecked()) ? View.GONE : View.VISIBLE);
	}

	/**
	 * 生年月日リンビュー [ private ]
	 */
	private void createListView() {
		// The date type and any unrecognised type both fall through to the plain year list.
		if (type_radio == Common.RADIOTYPE_BIRTHDAY) {
			createListViewBirthday();
		} else if (type_radio == Common.RADIOTYPE_BUDDHIST) {
			createListViewBuddhist();
		} else if (type_radio == Common.RADIOTYPE_WEDDING) {
			createListViewWedding();
		} else {
			createListViewDate();
		}
	}

	/**
	 * 生年月日リンビュー [ private ]
	 */
	private void createListViewBirthday() {
		ArrayList<BirthdayList> mList = new ArrayList<>();
		Calendar birthdate_calendars = Calendar.getInstance();
		//本日の日付
		int todayyear = birthdate_calendars.get(Calendar.YEAR);
		int todayday = birthdate_calendars.get(Calendar.DAY_OF_YEAR);
		// DAY_OF_YEAR for today is read before the calendar is moved to the birth date, because
		// the same instance is reused.
		birthdate_calendars.set(currentyear, currentmonth - 1, currentday);
		//年齢毎
		for (int i = 0; i <= 100; i++) {
			int birthdate_year = birthdate_calendars.get(Calendar.YEAR);
			int birthdate_month = birthdate_calendars.get(Calendar.MONTH) + 1;
			String birthdate_day = String.valueOf(birthdate_calendars.get(Calendar.DAY_OF_MONTH));
			String birthdate_week = common.getDefineWeekTable()[birthdate_calendars.get(Calendar.DAY_OF_WEEK) - 1];
			String age = String.valueOf(i);
			//日数差分
			String date_diff = calcDate(todayyear, todayday,
					birthdate_calendars.get(Calendar.YEAR), birthdate_calendars.get(Calendar.DAY_OF_YEAR));
			// Rows are added only for years 1900 to 2100. Once a year falls outside that range the
			// calendar is no longer advanced, so the remaining iterations add nothing.
			if (birthdate_year > 1899 && birthdate_year < 2101) {
				String eventname = event.get(i);
				if (eventname == null) {
					eventname = "";
				}
				mList.add(new BirthdayList(String.valueOf(birthdate_year),
						String.valueOf(birthdate_month), birthdate_day,
						birthdate_week, age, date_diff, eventname));
				// Each row starts again from the birth date and adds i+1 years, so a clamped day
				// does not carry over. For example, from 2000-02-29: +1 year gives 2001-02-28, but
				// +4 still gives 2004-02-29.
				birthdate_calendars.set(currentyear, currentmonth - 1, currentday);
				birthdate_calendars.add(Calendar.YEAR, i + 1);
			}
		}
		// Adapter mode 0 is the birthday layout; the other builders pass 1, 2 and 3.
		birthday_listview.setAdapter(new BirthdayListAdapter(getActivity(), mList, 0));
	}

	/**
	 * 生年月日リンビュー
	 */
	private void createListViewDate() {
		ArrayList<BirthdayList> mList = new ArrayList<>();
		Calendar birthdate_calendars = Calendar.getInstance();
		birthdate_calendars.set(currentyear, currentmonth - 1, currentday);
		//年齢毎
		for (int i = 0; i <= 100; i++) {
			int birthdate_year = birthdate_calendars.get(Calendar.YEAR);
			String age = String.valueOf(i);
			String eventname = event.get(i);
			if (eventname == null) {
				eventname = "";
			}
			if (birthdate_year > 1899 && birthdate_year < 2101) {
				mList.add(new BirthdayList(String.valueOf(birthdate_year),
						"", "", "", age, "", eventname));
				// This list counts backward: row i is the input year minus i, labelled with age i.
				birthdate_calendars.add(Calendar.YEAR, -1);
			}
		}
		birthday_listview.setAdapter(new BirthdayListAdapter(getActivity(), mList, 1));
	}

	/**
	 * 仏滅☆リンビュー
	 */
	private void createListViewBuddhist() {
		ArrayList<BirthdayList> mList = new ArrayList<>();
		Calendar buddhist_calendars = Calendar.getInstance();
		buddhist_calendars.set(currentyear, currentmonth - 1, currentday);
		//年齢毎
		for (int i = 0; i <= 100; i++) {
			int buddhist_year = buddhist_calendars.get(Calendar.YEAR);
			String age = String.valueOf(i);
			String memorial_date = "";
			//仏滅年並び
			String eventname = buddhist.get(i);
			if (eventname != null) {
				//２種類ある場合
				if (eventname.equals(MessageDefine.Event_BUDDHIST2[0])) {
					memorial_date = String.format("%s／\n%s",
							calcBuddhistDate(eventname, currentmonth - 1, currentday, currentyear, 0),
							calcBuddhistDate(eventname, currentmonth - 1, currentday, currentyear, 1));
				} else {
					memorial_date = calcBuddhistDate(eventname, currentmonth - 1, currentday, currentyear, 0);
				}
			} else {
				eventname = "";
			}
			if (buddhist_year > 1899 && buddhist_year < 2101) {
				mList.add(new BirthdayList(String.valueOf(buddhist_year),
						"", "", "", age, memorial_date, eventname));
				// Only the year advances here; the memorial date comes from calcBuddhistDate, not
				// from this calendar.
				buddhist_calendars.add(Calendar.YEAR, +1);
			}
		}
		birthday_listview.setAdapter(new BirthdayListAdapter(getActivity(), mList, 2));
	}

	/**
	 * 結婚記念＊リンビュー
	 */
	private void createListViewWedding() {
		ArrayList<BirthdayList> mList = new ArrayList<>();
		Calendar wedding_calendars = Calendar.getInstance();
		//本日の日付
		int todayyear = wedding_calendars.get(Calendar.YEAR);
		int todayday = wedding_calendars.get(Calendar.DAY_OF_YEAR);
		wedding_calendars.set(currentyear, currentmonth - 1, currentday);
		//年齢毎
		for (int i = 0; i <= 100; i++) {
			int wedding_calendars_year = wedding_calendars.get(Calendar.YEAR);
			String age = String.valueOf(i);
			String eventname = wedding.get(i);
			if (eventname == null) {
				eventname = "";
			}
			String date_diff = calcDate(todayyear, todayday,
					wedding_calendars.get(Calendar.YEAR), wedding_calendars.get(Calendar.DAY_OF_YEAR));
			if (wedding_calendars_year > 1899 && wedding_calendars_year < 2101) {
				mList.add(new BirthdayList(String.valueOf(wedding_calendars_year),
						"", "", "", age, date_diff, eventname));
				// As in the birthday list, each row restarts from the base date before adding
				// years, so a February 29 start keeps landing on leap days.
				wedding_calendars.set(currentyear, currentmonth - 1, currentday);
				wedding_calendars.add(Calendar.YEAR, i + 1);
			}
		}
		birthday_listview.setAdapter(new BirthdayListAdapter(getActivity(), mList, 3));
	}

	/**
	 * 計算クリック
	 */
	private void clickExec() {
		//リスト作成
		createListView();

		//復帰データ更新(set)
		Calendar mCalendar = Calendar.getInstance();
		//活性X1(手動), 日付X3(入力データ,実行なので同じ値), 種類
		String currentdate = String.format("%s/%s/%s",
				common.convertZeroSuppress(mCalendar.get(Calendar.YEAR)),
				common.convertZeroSuppress(mCalendar.get(Calendar.MONTH) + 1),
				common.convertZeroSuppress(mCalendar.get(Calendar.DATE)));
		// Time is joined with "/" like the date fields. The record starts with a newline and holds
		// the tab id, false, today, the time, the input date, the type and false, separated by
		// commas.
		String exectime = String.format("%s/%s/%s",
				common.convertZeroSuppress(mCalendar.get(Calendar.HOUR_OF_DAY)),
				common.convertZeroSuppress(mCalendar.get(Calendar.MINUTE)),
				common.convertZeroSuppress(mCalendar.get(Calendar.SECOND)));
		String inputdate = String.format("%s/%s/%s",
				common.convertZeroSuppress(currentyear),
				common.convertZeroSuppress(currentmonth),
				common.convertZeroSuppress(currentday));
		String radiokind = String.valueOf(type_radio);
		String srtdata = String.format("\n%s,%s,%s,%s,%s,%s,%s",
				Common.MAINACTIVETYTAB02,
				false, currentdate, exectime, inputdate, radiokind, false);
		//復帰データset
		common.addHistoryList(srtdata);
	}

	/**
	 * ラジオボタンクリック
	 */
	private void clickRadioButton() {
		setControlText();
	}

	/**
	 * 選択された名前で日付取得
	 */
	private void selectedDialogName() {
		// Falls back to today when no stored entry matches; if several entries share the name, the
		// last one wins.
		try {
			Calendar birthdate_calendars = Calendar.getInstance();
			//取れない場合は本日
			currentyear = birthdate_calendars.get(Calendar.YEAR);
			currentmonth = birthdate_calendars.get(Calendar.MONTH) + 1;
			currentday = birthdate_calendars.get(Calendar.DAY_OF_MONTH);

			for (int i = 0; i < datelist.size(); i++) {
				//性別^名前^日付^タイプ
				String[] datelist_split = datelist.get(i).split("\\^");
				if (selectname.equals(datelist_split[1])) {
					String[] datelist_split2 = datelist_split[2].split("/");
					currentyear = Integer.valueOf(datelist_split2[0]);
					currentmonth = Integer.valueOf(datelist_split2[1]);
					currentday = Integer.valueOf(datelist_split2[2]);
				}
			}
			//破棄データ更新
			event = getEvent();
		} catch (Exception e) {
			// A bad date string is only logged, which can leave the fields partly updated from
			// that entry.
			Log.e("selectedDialogName", e.getMessage());
		}
	}

	@Override
	/*
		========================================================
			Android機能
		========================================================
	 */
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		Log.i(TAG, "onCreateView");
		// The view is inflated and set up only once. Setup errors are logged, so a view is still
		// returned.
		if (tabView == null) {
			tabView = inflater.inflate(R.layout.activity_main_tab02, container, false);
			setHasOptionsMenu(false);
			try {
				createActivity();
			} catch (Exception e) {
				Log.e("onCreateView", e.getMessage());
			}
		}
		return tabView;
	}

	@Override
	public void onClick(View v) {
		Log.i(TAG, "onClick");
		try {
			//ダイアログ
			DialogFragment newFragment = new CustomDialogFragment();
			switch (v.getId()) {
				case R.id.textview_name:   //名前
					// These tags are the requestkind strings that setDialogData checks when the
					// dialog reports back.
					newFragment.show(getActivity().getSupportFragmentManager(), "dialogKindNameSelect2");
					break;
				case R.id.textview_type:   //種類
					newFragment.show(getActivity().getSupportFragmentManager(), "dialogKindTypeSelect");
					break;
				case R.id.textview_date:   //日付
					//本日の日付保存
					Calendar mCalendar = Calendar.getInstance();
					//活性X1(手動), 日付X3(入力データ,実行なので同じ値), 種類
					String currentdate = String.format("%s/%s/%s",
							common.convertZeroSuppress(mCalendar.get(Calendar.YEAR)),
							common.convertZeroSuppress(mCalendar.get(Calendar.MONTH) + 1),
							common.convertZeroSuppress(mCalendar.get(Calendar.DATE)));
					String exectime = String.format("%s/%s/%s",
							common.convertZeroSuppress(mCalendar.get(Calendar.HOUR_OF_DAY)),
							common.convertZeroSuppress(mCalendar.get(Calendar.MINUTE)),
							common.convertZeroSuppress(mCalendar.get(Calendar.SECOND)));
					String inputdate = String.format("%s/%s/%s",
							common.convertZeroSuppress(currentyear),
							common.convertZeroSuppress(currentmonth),
							common.convertZeroSuppress(currentday));
					String radiokind = String.valueOf(type_radio);
					//復帰データset
					common.setHistoryList(new HistoryList(String.valueOf(Common.MAINACTIVETYTAB02),
							String.valueOf(false), currentdate, exectime, inputdate, radiokind, String.valueOf(false)));
					// The wedding type also opens the memorial date dialog, since only birthday
					// and date have their own positions.
					int position = CustomDialogFragment.DATEDIALOG_TAB02_BUDDHIST;
					if (type_radio == Common.RADIOTYPE_BIRTHDAY) {
						position = CustomDialogFragment.DATEDIALOG_TAB02_BIRTHDAY;
					} else if (type_radio == Common.RADIOTYPE_DATE) {
						position = CustomDialogFragment.DATEDIALOG_TAB02_DATE;
					}
					//年月日
					Bundle args = new Bundle();
					args.putInt("position", position);
					newFragment.setArguments(args);

					newFragment.show(getActivity().getSupportFragmentManager(), "dialogKindDateSelect");
					break;
				case R.id.button_exec:   //決定
					clickExec();
					break;
			}
		} catch (Exception e) {
			Log.e("onClick", e.getMessage());
		}
	}

	/**
	 * チェックボックス
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		Log.i(TAG, "onCheckedChanged");
		try {
			switch (buttonView.getId()) {
				case R.id.checkbox_list:   //選択
					// The flag must be set before setCheckboxState, because the getEvent call
					// inside it reads checkboxstate.
					checkboxstate = isChecked;
					setCheckboxState(isChecked);
					break;
			}
		} catch (Exception e) {
			Log.e("onCheckedChanged", e.getMessage());
		}
	}

	private int getTextColor(int id) {
		return (id == ID.TAB02_TEXT_DATE) ? Color.BLACK : Color.WHITE;
	}
}
