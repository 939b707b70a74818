/*
 * Implements a date-calculation tab with two panels: one counts the days between a start and an
 * end date, and the other adds or subtracts a number of days from a start date. createActivity
 * gets the application's Common object and loads messages, theme and language from it. It then
 * binds the views, seeds the fields from today's date or from a pending history entry, writes the
 * panel text and shows one panel. Tapping a date field stores a HistoryList in Common and opens
 * CustomDialogFragment. The exec button computes the result and appends a history line, while the
 * arrow buttons or horizontal flings toggle the shared sublayout flag and redraw.
 */
package example.com.datecalc;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * The fragment is its own click, touch and gesture listener, so every view it wires up routes its
 * events back into this class.
 */
public class MainActivityTab01 extends Fragment implements
		View.OnClickListener,
		View.OnTouchListener,
		GestureDetector.OnGestureListener
{
	private final String TAG = "【MainActivityTab01】";
	// タブのViewオブジェクト
	public View tabView = null;

	// 表示部品
	private TextView from1_1_textview = null;	//テキストビュー
	/**
	 * The "1" views are written when sublayout is false and the "2" views when it is true; each
	 * setter and getter below picks its group from that flag.
	 */
	private TextView from1_2_textview = null;	//テキストビュー
	private TextView from1_3_textview = null;	//テキストビュー
	private TextView to1_1_textview = null;		//テキストビュー
	private TextView to1_2_textview = null;		//テキストビュー
	private TextView to1_3_textview = null;		//テキストビュー
	private TextView from2_1_textview = null;	//テキストビュー
	private TextView from2_2_textview = null;	//テキストビュー
	private TextView from2_3_textview = null;	//テキストビュー
	private TextView to2_1_textview = null;		//テキストビュー
	private TextView to2_2_textview = null;		//テキストビュー
	/**
	 * calcDate2 reads the checked id of this group to decide whether the entered day count is
	 * subtracted.
	 */
	private RadioGroup to2_3radiogroup = null;	//ラジオグループ
	private RadioButton to2_ago_radiobutton = null;		//ラジオボタン
	private RadioButton to2_after_radiobutton = null;	//ラジオボタン
	private TextView result1_textview = null;	//テキストビュー
	private TextView result2_textview = null;	//テキストビュー
	private Button left_button = null;			//ボタン
	private Button right_button = null;			//ボタン
	private Button exec_button = null;			//ボタン

	// 取得変数
	private int from1year = 0;		// 期間指定1の期間の年保持
	/**
	 * Months here are 1-based because getDefaultData adds 1 to Calendar.MONTH; calcDate1 and
	 * calcDate2 subtract 1 again before calling Calendar.set.
	 */
	private int from1month = 0;		// 期間指定1の期間の月保持
	private int from1day = 0;		// 期間指定1の期間の日保持
	private int to1year = 0;		// 期間指定1の終了年保持
	private int to1month = 0;		// 期間指定1の終了月保持
	private int to1day = 0;			// 期間指定1の終了日保持
	private int from2year = 0;		// 期間指定2の期間の年保持
	private int from2month = 0;		// 期間指定2の期間の月保持
	private int from2day = 0;		// 期間指定2の期間の日保持
	/**
	 * Holds the sub-panel day count as raw text so it survives a panel switch; setToValue writes
	 * it back into to2_2_textview.
	 */
	private String to2edit = "";	// 期間指定2の増減日数保持
	/**
	 * true means the "ago" radio button is checked, because setRadioButton checks its first
	 * button, to2_ago_radiobutton, when given true.
	 */
	private boolean to2radio = true;// 期間指定2の増減方法保持
	/**
	 * Parsed from the stored "themavalue" string in createActivity and passed to
	 * getBackgroundColor.
	 */
	private int themacolor = 0;     // テーマカラー

	// アニメーション用変数
	private ViewFlipper viewFlipper = null;
	/**
	 * Loaded once in setAnimations; execAnimations pairs one "in" and one "out" animation
	 * according to the swipe direction.
	 */
	private Animation inFromRightAnimation = null;
	private Animation outToRightAnimation = null;
	private Animation inFromLeftAnimation = null;
	private Animation outToLeftAnimation = null;

	// 汎用変数
	private boolean sublayout = false;				// 表示レイアウトの状態<false=Main、true=Sub>
	/**
	 * Passed to execAnimations; when false, that method does nothing, including not toggling
	 * sublayout.
	 */
	private boolean animation = true;				// アニメーション有効・無効<false=無効、true=有効>
	private GestureDetector gesturedetector = null;	// ジェスチャー検知器
	private Common common = null;						// 共通クラス
	/**
	 * Compared with Common.LANGUAGE_JAPANEASE to decide whether a label goes before or after the
	 * date.
	 */
	private int language = 0;						// 言語変数
	/**
	 * Indexes used here: 0 is the exec button label, 1 and 2 are the start and end labels, 3 is
	 * the date format passed to convertDateFormat, and 4 and 5 are the two direction words used
	 * for the radio buttons and the calcDate1 suffix.
	 */
	private String[] message = null;				// メッセージ配列

	// 日付計算情報をリフレッシュするとき
	public void updateView(){
		// Reruns the full setup, which rebinds the views, reloads the defaults (consuming any
		// pending HistoryList) and redraws the visible panel.
		createActivity();
	}

	// テンキーからの数値入力するとき
	public void setNumberInput() {
		// Copies the value held in Common into the day-count field and makes that field clickable.
		setTextView(to2_2_textview, ID.TAB01_TEXT_TO2, common.getDialogEditTextValue(), true);
		// Clears the stored value after use so a later call does not reapply it.
		common.setDialogEditTextValue("");
	}

		// テキストビューのコントロールの設定
	private void initDisplayControl(){
		// 背景色
		LinearLayout mainlayout = (LinearLayout)tabView.findViewById(R.id.LinearLayoutMain);
		// Only the outer layout takes the theme background; the panels and fields keep their own
		// colors.
		mainlayout.setBackgroundResource(common.getBackgroundColor(0, themacolor));
		// レイアウトのスワイプ検知
		LinearLayout linearlayout1 = (LinearLayout)tabView.findViewById(R.id.LinearLayoutSub1);
		// Both panels forward touches to onTouch, which feeds the gesture detector so that onFling
		// can switch panels.
		linearlayout1.setOnTouchListener(this);
		LinearLayout linearlayout2 = (LinearLayout)tabView.findViewById(R.id.LinearLayoutSub2);
		linearlayout2.setOnTouchListener(this);
		// テキストビュー
		from1_1_textview = (TextView)tabView.findViewById(R.id.textview_from1_1);
		from2_1_textview = (TextView)tabView.findViewById(R.id.textview_from2_1);
		from1_2_textview = (TextView)tabView.findViewById(R.id.textview_from1_2);
		from2_2_textview = (TextView)tabView.findViewById(R.id.textview_from2_2);
		from1_3_textview = (TextView)tabView.findViewById(R.id.textview_from1_3);
		from2_3_textview = (TextView)tabView.findViewById(R.id.textview_from2_3);
		to1_1_textview = (TextView)tabView.findViewById(R.id.textview_to1_1);
		to2_1_textview = (TextView)tabView.findViewById(R.id.textview_to2_1);
		to1_2_textview = (TextView)tabView.findViewById(R.id.textview_to1_2);
		to2_2_textview = (TextView)tabView.findViewById(R.id.textview_to2_2);
		to1_3_textview = (TextView)tabView.findViewById(R.id.textview_to1_3);
		to2_3radiogroup = (RadioGroup)tabView.findViewById(R.id.radiogroup_to2_3);
		to2_ago_radiobutton = (RadioButton)tabView.findViewById(R.id.radiobutton_to2_ago);
		to2_after_radiobutton = (RadioButton)tabView.findViewById(R.id.radiobutton_to2_after);
		result1_textview = (TextView)tabView.findViewById(R.id.textview_result1);
		result2_textview = (TextView)tabView.findViewById(R.id.textview_result2);
		// ボタン
		left_button = (Button)tabView.findViewById(R.id.button_left);
		right_button = (Button)tabView.findViewById(R.id.button_right);
		exec_button = (Button)tabView.findViewById(R.id.button_exec);
	}

	// コントロールの文字列設定
	private void setControlText(){
		// 期間指定 開始
		setFromValue(sublayout,
				getFromValue(ID.TAB01_TEXT_FROM1),
				getFromValue(sublayout, ID.TAB01_TEXT_FROM2),
				getFromValue(ID.TAB01_TEXT_FROM3));
		// 期間指定 終了
		setToValue(sublayout,
				getToValue(sublayout, ID.TAB01_TEXT_TO1),
				getToValue(sublayout, ID.TAB01_TEXT_TO2),
				getToValue(sublayout, ID.TAB01_TEXT_TO3));
		// 結果
		setResultValue(sublayout, "");
		// ボタン
		setButton(left_button, ID.TAB01_BUTTON_EXEC, "");
		// The arrow buttons get empty text and borrow the exec button's size id; only the exec
		// button is labeled, with message[0].
		setButton(right_button, ID.TAB01_BUTTON_EXEC, "");
		setButton(exec_button, ID.TAB01_BUTTON_EXEC, message[0]);
	}

	// テキストビューを生成する
	private void setTextView(TextView target, int load, String value, boolean bclick) {
		target.setText(value);
		target.setTextSize(TypedValue.COMPLEX_UNIT_DIP, getTextSize(load));
		target.setTypeface(common.getFontFamily(), common.getFontStyle());
		target.setTextColor(getTextColor(load));
		// Only the date and day-count fields get a click listener, so tapping them opens a dialog
		// while labels and results stay inert; a listener, once set, is not removed by later
		// calls.
		if (bclick) {
			target.setOnClickListener(this);
		}
	}

	// ボタンを生成する
	private void setButton(Button target, int load, String value) {
		target.setText(value);
		target.setTextSize(TypedValue.COMPLEX_UNIT_DIP, getTextSize(load));
		// Buttons use a fixed monospace bold black style instead of the Common font that the text
		// views use.
		target.setTypeface(Typeface.MONOSPACE, Typeface.BOLD);
		target.setTextColor(Color.BLACK);
		target.setAllCaps(false);
		target.setOnClickListener(this);
	}

	// ラジオボタンを生成する
	private void setRadioButton(RadioGroup targetgroup, RadioButton target01, RadioButton target02, int load, String value01, String value02, boolean select) {
		target01.setText(value01);
		target01.setTextSize(TypedValue.COMPLEX_UNIT_DIP, getTextSize(load));
		target01.setTypeface(common.getFontFamily(), common.getFontStyle());
		target01.setTextColor(getTextColor(load));
		// The two setChecked calls are complementary, so exactly one button ends up checked; for
		// example, select=true checks the first button and unchecks the second.
		target01.setChecked(select);
		target02.setText(value02);
		target02.setTextSize(TypedValue.COMPLEX_UNIT_DIP, getTextSize(load));
		target02.setTypeface(common.getFontFamily(), common.getFontStyle());
		target02.setTextColor(getTextColor(load));
		target02.setChecked(!select);
	}

	// 期間指定 開始文字列設定
	private void setFromValue(Boolean layout, String value1, String value2, String value3){
		// layout picks the panel; in both panels only the middle view, which holds the date, is
		// clickable.
		if(layout) {
			setTextView(from2_1_textview, ID.TAB01_TEXT_FROM1,  value1, false);
			setTextView(from2_2_textview, ID.TAB01_TEXT_FROM2,  value2, true);
			setTextView(from2_3_textview, ID.TAB01_TEXT_FROM3,  value3, false);
		}
		else {
			setTextView(from1_1_textview, ID.TAB01_TEXT_FROM1,  value1, false);
			setTextView(from1_2_textview, ID.TAB01_TEXT_FROM2,  value2, true);
			setTextView(from1_3_textview, ID.TAB01_TEXT_FROM3,  value3, false);
		}
	}
	// 期間指定 開始文字列取得(設定用)
	private String getFromValue(int load){
		// Forcing layout=false has no effect for FROM1 and FROM3, because those branches ignore
		// layout; setControlText uses this overload only for those two ids.
		return getFromValue(false, load);
	}
	// 期間指定 開始文字列取得
	private String getFromValue(Boolean layout, int load){
		String Value = "";
		// The start label message[1] goes into slot 1 (before the date) for non-Japanese languages
		// and into slot 3 (after it) for Japanese, so only one of the two slots is ever filled.
		if(load == ID.TAB01_TEXT_FROM1){
			if(language != Common.LANGUAGE_JAPANEASE){Value = message[1];}
		}
		else if(load == ID.TAB01_TEXT_FROM2){
			if(layout) {
				// The last argument is -1 here, while calcDate2 passes a weekday index from 0 to 6
				// in the same position.
				Value = common.convertDateFormat(message[3], from2year, from2month, from2day, -1);
			}
			else {
				Value = common.convertDateFormat(message[3], from1year, from1month, from1day, -1);
			}
		}
		else if(load == ID.TAB01_TEXT_FROM3){
			if(language == Common.LANGUAGE_JAPANEASE){Value = message[1];}
		}
		return Value;
	}

	// 期間指定 終了文字列設定
	private void setToValue(boolean layout, String value1, String value2, String value3){
		if(layout) {
			setTextView(to2_1_textview, ID.TAB01_TEXT_TO1,  value1, false);
			setTextView(to2_2_textview, ID.TAB01_TEXT_TO2,  value2, true);
			// value3 comes from getToValue as String.valueOf(to2radio), so "true" checks the ago
			// button; Boolean.valueOf turns any other text into false, which checks the after
			// button.
			setRadioButton(to2_3radiogroup, to2_ago_radiobutton, to2_after_radiobutton, ID.TAB01_RADIO_DATE,  message[4], message[5], Boolean.valueOf(value3));
		}
		else {
			setTextView(to1_1_textview, ID.TAB01_TEXT_TO1,  value1, false);
			setTextView(to1_2_textview, ID.TAB01_TEXT_TO2,  value2, true);
			setTextView(to1_3_textview, ID.TAB01_TEXT_TO3,  value3, false);
		}
	}
	// 期間指定 終了文字列取得
	private String getToValue(int load){
		return getToValue(false, load);
	}
	// 期間指定 終了文字列取得
	private String getToValue(boolean layout, int load){
		String value = "";
		if(load == ID.TAB01_TEXT_TO1){
			// The sub panel never has a leading end label; the main panel gets one only for
			// non-Japanese languages, and for Japanese the label goes into TO3 instead.
			if(language != Common.LANGUAGE_JAPANEASE && !layout){value = message[2];}
		}
		else if(load == ID.TAB01_TEXT_TO2){
			if(layout) {
				// The sub panel shows the saved day-count text rather than a formatted date.
				value = to2edit;
			}
			else {
				value = common.convertDateFormat(message[3], to1year, to1month, to1day, -1);
			}
		}
		else if(load == ID.TAB01_TEXT_TO3){
			if(layout) {
				value = String.valueOf(to2radio);
			}
			else {
				if(language == Common.LANGUAGE_JAPANEASE){value = message[2];}
			}

		}
		return value;
	}
	// 結果文字列設定
	private void setResultValue(boolean layout, String value){
		if(layout) {
			setTextView(result2_textview, ID.TAB01_TEXT_RESULT2,  value, false);
		}
		else {
			setTextView(result1_textview, ID.TAB01_TEXT_RESULT1,  value, false);
		}
	}

	// 初期データを設定
	private void getDefaultData(){
		// Resets the state to the main panel before a possible history entry overrides it.
		sublayout = false;						// Sub表示をMainに設定

		Calendar calendar = Calendar.getInstance();	// 現在日付を取得
		// Every start and end date defaults to today; the chained assignment gives all three
		// fields the same value.
		to1year  = from2year = from1year = calendar.get(Calendar.YEAR);			// 現在の年
		to1month = from2month = from1month = calendar.get(Calendar.MONTH) + 1;	// 現在の月
		to1day   = from2day = from1day = calendar.get(Calendar.DATE);			// 現在の日

		to2edit = "";
		// With to2radio true, the ago button starts out checked.
		to2radio = true;

		// A pending HistoryList is the one stored by onClick just before a date dialog opens; its
		// fields replace the defaults for whichever panel it names.
		HistoryList historyList = common.getHistoryList();
		if(historyList != null) {
			// Item1 must split into at least three integer parts by "/"; otherwise Integer.valueOf
			// or the indexing throws.
			String[] firstValues = historyList.getItem1().split("/");
			// Boolean.valueOf reads only "true", ignoring case, as true, so any other value
			// selects the main panel.
			sublayout = Boolean.valueOf(historyList.getTabIDSub());
			// 開始日
			if (sublayout) {
				from2year = Integer.valueOf(firstValues[0]);
				from2month = Integer.valueOf(firstValues[1]);
				from2day = Integer.valueOf(firstValues[2]);
				// For the sub panel, item2 is the raw day-count text and item3 is the ago flag,
				// matching what onClick stores.
				to2edit =  historyList.getItem2();
				to2radio = Boolean.valueOf(historyList.getItem3());
			}
			else {
				from1year = Integer.valueOf(firstValues[0]);
				from1month = Integer.valueOf(firstValues[1]);
				from1day = Integer.valueOf(firstValues[2]);
				// 終了日
				String[] lastValues = historyList.getItem2().split("/");
				to1year = Integer.valueOf(lastValues[0]);
				to1month = Integer.valueOf(lastValues[1]);
				to1day = Integer.valueOf(lastValues[2]);
			}
			// Clearing the entry makes it apply only once, so the next createActivity starts again
			// from today.
			common.setHistoryList(null);
		}
	}

	// 表示パネル設定
	private void setLinearLayoutControl(){
		boolean lvisible = sublayout;
		LinearLayout layout1 = (LinearLayout)tabView.findViewById(R.id.LinearLayoutSub1);
		// Exactly one panel is visible at a time.
		layout1.setVisibility(lvisible ? View.GONE : View.VISIBLE);
		LinearLayout layout2 = (LinearLayout)tabView.findViewById(R.id.LinearLayoutSub2);
		layout2.setVisibility(!lvisible ? View.GONE : View.VISIBLE);

		// The right button shows only on the main panel and the left button only on the sub panel,
		// matching the fling directions that onFling accepts.
		left_button.setVisibility(lvisible ? View.VISIBLE : View.GONE);
		right_button.setVisibility(!lvisible ? View.VISIBLE : View.GONE);
	}

	// 期間から日数を計算
	private String calcDate1(){
		int fromCount = 0;
		Calendar fromcalendar = Calendar.getInstance();	// 期間指定1開始

		int fromYear = 0;
		int fromDay = 0;
		int fromweek = 0;
		// Calendar.set changes only the date fields, so both calendars keep the current time of
		// day.
		fromcalendar.set(from1year, from1month - 1, from1day);
		fromYear = fromcalendar.get(Calendar.YEAR);
		fromDay = fromcalendar.get(Calendar.DAY_OF_YEAR);
		// Subtracting 1 turns DAY_OF_WEEK into an index from 0 (Sunday) to 6 (Saturday), which
		// sortRemoveWeek uses to rotate the exclusion flags.
		fromweek = fromcalendar.get(Calendar.DAY_OF_WEEK) - 1;

		Calendar tocalendar = Calendar.getInstance();	// 期間指定1終了
		int toYear = 0;
		int toDay = 0;
		int toweek = 0;
		tocalendar.set(to1year, to1month - 1,   to1day);
		toYear = tocalendar.get(Calendar.YEAR);
		toDay = tocalendar.get(Calendar.DAY_OF_YEAR);
		toweek = tocalendar.get(Calendar.DAY_OF_WEEK);

		// isplus is true when the start lies after the end; it decides which way sortRemoveWeek
		// walks the weekdays.
		boolean isplus = fromcalendar.compareTo(tocalendar) > 0;
		String addministArr = "";
		GregorianCalendar gregorian = new GregorianCalendar();	// うるう年判定用
		// The loop adds the days left in the start year, every full year in between, and the days
		// into the end year. For example, from 2023-12-30 (day 364 of 365) to 2024-01-02 (day 2):
		// 365-364=1 plus 2 gives 3.
		if(fromYear < toYear){
			addministArr = message[5];
			for(int count = 0; count <= toYear - fromYear; count++){
				int leap = gregorian.isLeapYear(fromYear + count) ? 366 : 365;
				// The start-year check comes first; since the years differ, the start and end
				// cases never overlap.
				int dayCount = (fromYear + count) == fromYear ? leap - fromDay
						: (fromYear + count) == toYear ? toDay
						: leap;
				fromCount = fromCount + dayCount;
			}
		}
		else if(fromYear > toYear){
			// This mirrors the branch above with the years swapped when the end year comes first,
			// and it uses the other suffix.
			addministArr = message[4];
			for(int count = 0; count <= fromYear - toYear; count++){
				int leap = gregorian.isLeapYear(toYear + count) ? 366 : 365;
				int dayCount = (toYear + count) == toYear ? leap - toDay
						: (toYear + count) == fromYear ? fromDay
						: leap;
				fromCount = fromCount + dayCount;
			}
		}
		else {
			// In the same year the count is the absolute difference of the day-of-year values; for
			// example, day 40 and day 10 give 30.
			fromCount = fromDay <= toDay ? toDay -fromDay : fromDay - toDay;
			addministArr = fromDay <= toDay ? message[5] : message[4];
		}

		// The raw day count is reduced by the weekdays marked as excluded in stored settings.
		int totalCount = recalculateDateCount(fromCount, fromweek, isplus);

		// The result reads as the number, a space, and the direction word, for example "30 "
		// followed by message[5].
		return String.valueOf(totalCount) + " " + addministArr;
	}

	// 日数から期間を計算
	private String calcDate2(){
		Calendar calendar = Calendar.getInstance();
		calendar.set(from2year, from2month - 1, from2day);
		String result = "";

		// clickExec has already rejected an empty field, but non-numeric text still throws
		// NumberFormatException, which onClick's catch logs, leaving the result unchanged.
		int calcNumber = Integer.valueOf(to2_2_textview.getText().toString());
		// "Ago" negates the count, so a single add call handles both directions.
		if(to2_3radiogroup.getCheckedRadioButtonId() == R.id.radiobutton_to2_ago){
			calcNumber = calcNumber * -1;
		}

		// Calendar.add carries over into months and years; for example, 2024-01-30 plus 3 days
		// becomes 2024-02-02.
		calendar.add(Calendar.DAY_OF_MONTH, calcNumber);

		// Results outside the years 1900 to 2100 leave the text empty.
		if(calendar.get(Calendar.YEAR) > 1899 && calendar.get(Calendar.YEAR) < 2101){
			result = common.convertDateFormat(message[3], calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
					calendar.get(Calendar.DATE), calendar.get(Calendar.DAY_OF_WEEK) - 1);
		}

		return result;
	}

	// アニメーション
	private void execAnimations(int touchEvent, boolean caninimation){
		// A false flag skips both the flip and the sublayout toggle.
		if(caninimation){
			Animation inAnimation = null;
			Animation outAnimation = null;
			// Toggling the flag here, before clickLeftRight redraws, makes setControlText and
			// setLinearLayoutControl target the panel being shown.
			sublayout = !sublayout;
			if(touchEvent == Common.SWIPE_MOVE_RIGHT){
				inAnimation = inFromRightAnimation;
				outAnimation = outToLeftAnimation;
			}
			else if(touchEvent == Common.SWIPE_MOVE_LEFT){
				inAnimation = inFromLeftAnimation;
				outAnimation = outToRightAnimation;
			}

			if(inAnimation != null && outAnimation != null){
				viewFlipper.setInAnimation(inAnimation);
				viewFlipper.setOutAnimation(outAnimation);

				// LEFT moves the flipper forward and RIGHT moves it back; UP and DOWN have no
				// animations assigned above, so they never get this far.
				if(touchEvent == Common.SWIPE_MOVE_LEFT || touchEvent == Common.SWIPE_MOVE_UP){
					viewFlipper.showNext();
				}
				else if(touchEvent == Common.SWIPE_MOVE_RIGHT || touchEvent == Common.SWIPE_MOVE_DOWN){
					viewFlipper.showPrevious();
				}
			}
		}
	}

	// 除外される曜日を検証する
	private int recalculateDateCount(int times, int startweek, boolean plusDate) {
		// The method walks the day offsets from the start and subtracts each one whose weekday
		// slot in excludedWeek is true.
		int countDate = 0;
		boolean[] excludedWeek;

		//除外される曜日の設定を読み込む
		excludedWeek = sortRemoveWeek(startweek, plusDate);

		// 除外される曜日の対象を計算
		int count = 0;
		for (int weekcount = 0; weekcount < excludedWeek.length; weekcount++) {
			if (excludedWeek[weekcount]) {count++;}
		}

		// With nothing excluded, the raw count is returned unchanged.
		if (count == 0) {
			countDate = times;
			return countDate;
		} else {
			int counttimes = times;
			// For long spans, each full week removes count days at once and only the remainder is
			// walked. For example, times=10 with one excluded slot at index 2: countDate=10-1=9,
			// the loop covers offsets 0 to 2, and slot 2 brings the total to 8.
			if (times > 7 * count) {
				counttimes = times % 7;
				countDate = times - (times / 7 * count);
			} else {
				counttimes = times;
				countDate = times;
			}

			// datecount % 7 cycles through the seven slots, so short spans of up to 7*count days
			// are walked in full; for example, times=5 with slot 2 excluded gives 4.
			for (int datecount = 0; datecount < counttimes; datecount++) {
				if (excludedWeek[datecount % 7]) {countDate--;}
			}
		}

		return countDate;
	}

	// 除外される曜日のソートと取得
	private boolean[] sortRemoveWeek(int startweek, boolean plusDate){
		boolean[] removeweek;
		String sortString;

		// The stored "removeweek" value must hold at least seven comma-separated entries, or the
		// indexing below throws.
		String[] removearray = common.loadStoreData("removeweek").split(",");
		// When the start is after the end, the slots walk backwards: slot k takes
		// removearray[(startweek-1-k) mod 7]. For example, startweek 2 gives indexes
		// 1,0,6,5,4,3,2, and the default case covers startweek 0.
		if(plusDate){
			switch(startweek){
			case 1:
				sortString = String.format("%s,%s,%s,%s,%s,%s,%s",
					removearray[0], removearray[6], removearray[5], removearray[4], removearray[3], removearray[2], removearray[1]);
				break;
			case 2:
				sortString = String.format("%s,%s,%s,%s,%s,%s,%s",
					removearray[1], removearray[0], removearray[6], removearray[5], removearray[4], removearray[3], removearray[2]);
				break;
			case 3:
				sortString = String.format("%s,%s,%s,%s,%s,%s,%s",
					removearray[2], removearray[1], removearray[0], removearray[6], removearray[5], removearray[4], removearray[3]);
				break;
			case 4:
				sortString = String.format("%s,%s,%s,%s,%s,%s,%s",
					removearray[3], removearray[2], removearray[1], removearray[0], removearray[6], removearray[5], removearray[4]);
				break;
			case 5:
				sortString = String.format("%s,%s,%s,%s,%s,%s,%s",
					removearray[4], removearray[3], removearray[2], removearray[1], removearray[0], removearray[6], removearray[5]);
				break;
			case 6:
				sortString = String.format("%s,%s,%s,%s,%s,%s,%s",
					removearray[5], removearray[4], removearray[3], removearray[2], removearray[1], removearray[0], removearray[6]);
				break;
			default:
				sortString = String.format("%s,%s,%s,%s,%s,%s,%s",
					removearray[6], removearray[5], removearray[4], removearray[3], removearray[2], removearray[1], removearray[0]);
				break;
			}
		}
		else {
			// Otherwise the slots walk forwards: slot k takes removearray[(startweek+1+k) mod 7].
			// For example, startweek 1 gives 2,3,4,5,6,0,1, and the default case covers startweek
			// 0.
			switch(startweek){
			case 1:
				sortString = String.format("%s,%s,%s,%s,%s,%s,%s",
					removearray[2], removearray[3], removearray[4], removearray[5], removearray[6], removearray[0], removearray[1]);
				break;
			case 2:
				sortString = String.format("%s,%s,%s,%s,%s,%s,%s",
					removearray[3], removearray[4], removearray[5], removearray[6], removearray[0], removearray[1], removearray[2]);
				break;
			case 3:
				sortString = String.format("%s,%s,%s,%s,%s,%s,%s",
					removearray[4], removearray[5], removearray[6], removearray[0], removearray[1], removearray[2], removearray[3]);
				break;
			case 4:
				sortString = String.format("%s,%s,%s,%s,%s,%s,%s",
					removearray[5], removearray[6], removearray[0], removearray[1], removearray[2], removearray[3], removearray[4]);
				break;
			case 5:
				sortString = String.format("%s,%s,%s,%s,%s,%s,%s",
					removearray[6], removearray[0], removearray[1], removearray[2], removearray[3], removearray[4], removearray[5]);
				break;
			case 6:
				sortString = String.format("%s,%s,%s,%s,%s,%s,%s",
					removearray[0], removearray[1], removearray[2], removearray[3], removearray[4], removearray[5], removearray[6]);
				break;
			default:
				sortString = String.format("%s,%s,%s,%s,%s,%s,%s",
					removearray[1], removearray[2], removearray[3], removearray[4], removearray[5], removearray[6], removearray[0]);
				break;
			}
		}

		String[] sortArray = sortString.split(",");

		// Boolean.valueOf yields true only for "true", ignoring case, so any other stored text
		// counts as not excluded.
		removeweek = new boolean[]{
			Boolean.valueOf(sortArray[0]),
			Boolean.valueOf(sortArray[1]),
			Boolean.valueOf(sortArray[2]),
			Boolean.valueOf(sortArray[3]),
			Boolean.valueOf(sortArray[4]),
			Boolean.valueOf(sortArray[5]),
			Boolean.valueOf(sortArray[6])
		};

		return removeweek;
	}

	// サイズを取得して返す
	private int getTextSize(int tagID) {
		return common.getTextSizeMainTab01(tagID);
	}

	// 文字色を設定する
	private int getTextColor(int tagID){
		int textColor = Color.WHITE;

		// The date, day-count and result fields are black; every other id, such as the labels, is
		// white.
		switch (tagID) {
		case ID.TAB01_TEXT_FROM2:
		case ID.TAB01_TEXT_TO2:
		case ID.TAB01_TEXT_RESULT1:
		case ID.TAB01_TEXT_RESULT2:
			textColor = Color.BLACK;
			break;
		default:
			textColor = Color.WHITE;
			break;
		}
		return textColor;
	}

	// 画面遷移用のアニメーション設定
	protected void setAnimations()
	{
		// This must run before any panel switch, because execAnimations uses these fields;
		// onCreateView calls it before createActivity.
		viewFlipper = (ViewFlipper) tabView.findViewById(R.id.viewFlipper);
		inFromRightAnimation = AnimationUtils.loadAnimation(tabView.getContext(), R.anim.right_in);
		inFromLeftAnimation = AnimationUtils.loadAnimation(tabView.getContext(), R.anim.left_in);
		outToRightAnimation = AnimationUtils.loadAnimation(tabView.getContext(), R.anim.right_out);
		outToLeftAnimation = AnimationUtils.loadAnimation(tabView.getContext(), R.anim.left_out);
	}

	private void createActivity(){
		// The cast requires the application class to be Common, and getActivity must be non-null,
		// so this runs only while the fragment is attached.
		common = (Common)getActivity().getApplication();
		message = common.getMessage(Common.MAINACTIVETYTAB01);

		// The stored theme value must be numeric text, or Integer.valueOf throws.
		themacolor = Integer.valueOf(common.loadStoreData("themavalue"));

		language = common.getLanguage();

		// The order matters: the views must be bound before the setters use them, and
		// getDefaultData must set sublayout before setControlText and setLinearLayoutControl read
		// it.
		initDisplayControl();		// コントロールの設定
		getDefaultData();			// 初期データの取得
		setControlText();			// 文字列の設定
		setLinearLayoutControl();	// 表示パネル設定
	}

	private void clickExec(){

		// The calculation runs only when both inputs of the visible panel have non-blank text;
		// otherwise the click does nothing.
		if(sublayout) {
			if(from2_2_textview.getText().toString().trim().equals("")){
				return;
			}
			if(to2_2_textview.getText().toString().trim().equals("")){
				return;
			}
		}
		else {
			if(from1_2_textview.getText().toString().trim().equals("")){
				return;
			}
			if(to1_2_textview.getText().toString().trim().equals("")){
				return;
			}
		}
		setResultValue(sublayout, sublayout ? calcDate2() : calcDate1());

		// 履歴登録
		Calendar savecalendar = Calendar.getInstance();
		// The save date and time are built from the current clock; convertZeroSuppress formats
		// each part, and the time parts are also joined by "/".
		String saveDate = String.format("%s/%s/%s", Common.convertZeroSuppress(savecalendar.get(Calendar.YEAR)), Common.convertZeroSuppress(savecalendar.get(Calendar.MONTH) + 1), Common.convertZeroSuppress(savecalendar.get(Calendar.DATE)));
		String saveTime = String.format("%s/%s/%s", Common.convertZeroSuppress(savecalendar.get(Calendar.HOUR_OF_DAY)), Common.convertZeroSuppress(savecalendar.get(Calendar.MINUTE)), Common.convertZeroSuppress(savecalendar.get(Calendar.SECOND)));
		String saveFrom1 = common.convertDateFormat(!sublayout ? from1_2_textview.getText().toString() : from2_2_textview.getText().toString());
		String saveTo1 = !sublayout ? common.convertDateFormat(to1_2_textview.getText().toString()) : to2_2_textview.getText().toString();
		// The main panel always records false; the sub panel records whether ago is checked.
		String saveTo2 = !sublayout ? String.valueOf(false) : String.valueOf(to2_ago_radiobutton.isChecked());
		// Each entry begins with a newline and has seven comma-separated fields: tab id, panel
		// flag, save date, save time, start value, end value and direction flag.
		String historyString = String.format("\n%s,%s,%s,%s,%s,%s,%s", Common.MAINACTIVETYTAB01, sublayout, saveDate, saveTime, saveFrom1, saveTo1, saveTo2);
		common.addHistoryList(historyString);

	}

	private void clickLeftRight(int touch){
		if(sublayout){
			// The sub panel's inputs are saved first, because setControlText rewrites them from
			// to2edit and to2radio; without this step, switching back would lose the typed count
			// and the radio choice.
			to2edit = to2_2_textview.getText().toString();	// 増減日数保持
			to2radio = to2_ago_radiobutton.isChecked();		// 増減方法保持
		}
		// execAnimations toggles sublayout, so the redraw that follows targets the new panel and
		// also clears its result text.
		execAnimations(touch, animation);	// 画面切替
		setControlText();					// 文字列の設定
		setLinearLayoutControl();			// 表示パネル設定
	}

	// ビュー生成時のイベント
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Log.i(TAG, "onCreateView");
		// inflate メソッドで R.layout.activity_main_tab01 を tabView として
		// MainActivity に組み込む
		if(tabView == null)
		{
			tabView = inflater.inflate(R.layout.activity_main_tab01, container, false);
			this.setHasOptionsMenu(true);

			// Any setup exception is only logged, and the view is still returned.
			try{
				gesturedetector = new GestureDetector(this.tabView.getContext(), this);

				setAnimations();			// 画面遷移用のアニメーション設定
				createActivity();
			}catch(Exception e){
				Log.e("onCreateView", e.getMessage());
			}
		}
		return tabView;
	}

	/* --- ボタンイベント --- */
	@Override
	public void onClick(View v) {
		Log.i(TAG, "onClick");
		try
		{
			// クリックされたボタンのidを取得
			int id = v.getId();	// idを取得
			DialogFragment dialog = new CustomDialogFragment();
			// This value is overwritten in the date-field branch; the number-input branch passes
			// no arguments.
			int dialogCall = CustomDialogFragment.DATEDIALOG_TAB01_FROM2;

			switch (id)
			{
			case R.id.textview_from1_2:		//-- 期間指定開始
			case R.id.textview_from2_2:		//-- 期間指定開始
			case R.id.textview_to1_2:		//-- 期間指定終了
				// Each date field maps to its own dialog id: from1_2 to FROM1, to1_2 to TO1 and
				// from2_2 to FROM2.
				dialogCall = CustomDialogFragment.DATEDIALOG_TAB01_FROM1;
				if(id == R.id.textview_to1_2) {dialogCall = CustomDialogFragment.DATEDIALOG_TAB01_TO1;}
				if(id == R.id.textview_from2_2) {dialogCall = CustomDialogFragment.DATEDIALOG_TAB01_FROM2;}

				// 履歴登録
				Calendar historycalendar = Calendar.getInstance();
				String histDate = String.format("%s/%s/%s", Common.convertZeroSuppress(historycalendar.get(Calendar.YEAR)), Common.convertZeroSuppress(historycalendar.get(Calendar.MONTH) + 1), Common.convertZeroSuppress(historycalendar.get(Calendar.DATE)));
				String histTime = String.format("%s/%s/%s", Common.convertZeroSuppress(historycalendar.get(Calendar.HOUR_OF_DAY)), Common.convertZeroSuppress(historycalendar.get(Calendar.MINUTE)), Common.convertZeroSuppress(historycalendar.get(Calendar.SECOND)));
				String histFrom1 = common.convertDateFormat(!sublayout ? from1_2_textview.getText().toString() : from2_2_textview.getText().toString());
				String histTo1 = !sublayout ? common.convertDateFormat(to1_2_textview.getText().toString()) : to2_2_textview.getText().toString();
				String histTo2 = !sublayout ? String.valueOf(false) : String.valueOf(to2_ago_radiobutton.isChecked());
				HistoryList historyList = new HistoryList(String.valueOf(Common.MAINACTIVETYTAB01), String.valueOf(sublayout), histDate, histTime, histFrom1, histTo1, histTo2);
				common.setHistoryList(historyList);

				Bundle bundle = new Bundle();
				// The dialog receives the field it serves under the "position" key.
				bundle.putInt("position", dialogCall);
				dialog.setArguments(bundle);

				dialog.show(getActivity().getSupportFragmentManager(), "dialogKindDateSelect");
				break;
			case R.id.textview_to2_2:	//-- テンキー入力
				// The number-input dialog gets no arguments; only its tag tells it apart from the
				// date dialog.
				dialog.show(getActivity().getSupportFragmentManager(), "dialogKindNumberInput");
				break;
			case R.id.button_left:		//-- 計算結果←
       			// The left and right buttons reuse the swipe path with the matching direction.
       			clickLeftRight(Common.SWIPE_MOVE_LEFT);
				break;
			case R.id.button_right:		//-- 計算結果→
       			clickLeftRight(Common.SWIPE_MOVE_RIGHT);
				break;
			case R.id.button_exec:		//-- 計算
				clickExec();
				break;
			default:
				break;
			}

		}catch(Exception e){
			Log.e("onClick", e.getMessage());
		}
	}

	/* --- タッチイベント --- */
	@Override
	public boolean onTouch(View v, MotionEvent event){
		Log.i(TAG, "onTouch");
		boolean result = true;

		try
		{
			// Every touch on the panels goes to the detector, which calls onFling when it
			// recognizes a fling.
			gesturedetector.onTouchEvent(event);
		}catch(Exception e){
			result = false;
			Log.e("onTouch", e.getMessage());
		}
		// Returning true consumes the touch, so later events of the same gesture keep reaching
		// this listener; after an exception, false is returned.
		return result;
	}

	/* --- GestureDetectorイベント --- */
	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}
	@Override
	public boolean onFling(MotionEvent event01, MotionEvent event02,
			float velocityX, float velocityY) {
		Log.i("TAG", "onFling");

		try
		{
			//横の移動距離と速度からフリックを検出
			int touchEvent = Common.SWIPE_MOVE_NONE;		// 1:上、2:下、3:左、4:右
			// event01 is where the gesture started; a left swipe needs more than
			// SWIPE_MIN_DISTANCE of leftward travel plus enough horizontal speed.
			if ((event01.getX() - event02.getX() > Common.SWIPE_MIN_DISTANCE) && (Math.abs(velocityX) > Common.SWIPE_THRESHOLD_VELOCITY) ){
				touchEvent = Common.SWIPE_MOVE_LEFT;
			}
			else if ((event02.getX() - event01.getX() > Common.SWIPE_MIN_DISTANCE) && (Math.abs(velocityX) > Common.SWIPE_THRESHOLD_VELOCITY)){
				touchEvent = Common.SWIPE_MOVE_RIGHT;
			}

			if (touchEvent == Common.SWIPE_MOVE_LEFT || touchEvent == Common.SWIPE_MOVE_RIGHT){
				float distanceY = Math.abs(event01.getY() - event02.getY());
				// Flings that drift too far vertically are ignored.
				if (distanceY > Common.SWIPE_MAX_OFF_PATH) {
					Log.i("TAG", "縦の移動距離が大きすぎ");
				} else {
					// && binds tighter than ||, so the switch happens only on a right swipe from
					// the main panel or a left swipe from the sub panel, matching the button that
					// is visible.
					if(!sublayout && touchEvent == Common.SWIPE_MOVE_RIGHT || sublayout && touchEvent == Common.SWIPE_MOVE_LEFT){
						clickLeftRight(touchEvent);
					}
				}
			}
		}catch(Exception e){
			Log.e("onFling", e.getMessage());
		}

		return false;
	}
	@Override
	public void onLongPress(MotionEvent e) {
	}
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}
	@Override
	public void onShowPress(MotionEvent e) {
	}
	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

}
