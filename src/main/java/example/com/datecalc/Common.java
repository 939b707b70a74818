/*
 * Gathers app-wide state and helpers in one Application instance shared by all screens. It keeps
 * settings in SharedPreferences with a default for each key, and keeps history, events and dates
 * in three append-only private text files that are read back as non-blank lines. It also holds
 * localized text tables, Japanese era and date formatting, per-screen text sizes, AdMob banner and
 * interstitial handling, and vibration and bitmap helpers. The language field is set by
 * initLanguage from the locale and the stored "language" value, and it steers most table and
 * format choices; until initLanguage runs, Japanese is used. An interstitial shows only after
 * LoadInterstitial has finished loading it, and each shown ad has to be loaded again.
 */
package example.com.datecalc;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;

import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Locale;
import java.util.TreeMap;

/**
 * Because this extends Application, one instance lives for the whole process and activities reach
 * it through their application context. Every field here is therefore shared across screens and is
 * reset only when the process restarts, or by init for the history list.
 */
public class Common extends Application {
	private final String TAG = "【Common】";

	// ---- Data Storing	----
	private SharedPreferences dataStore = null;

	// ---- Language	----
	public static final int LANGUAGE_JAPANEASE = 0;
	public static final int LANGUAGE_ENGLIASH  = 1;
	/**
	 * Starts as Japanese and is replaced only by initLanguage. Some methods test for Japanese and
	 * others for English, so a stored value other than 0 or 1 would get English messages but
	 * Japanese week and tab tables.
	 */
	private int language = LANGUAGE_JAPANEASE;
	
	// ---- Page Define	----
  // ---- Main	----
	public static final int MAINACTIVETY = 0;
	/**
	 * The page constants 0 through 8 double as indexes into the list built by getMessage, so their
	 * order must match the order of the add calls there.
	 */
	public static final int MAINACTIVETYTAB01 = 1;
	public static final int MAINACTIVETYTAB02 = 2;
	public static final int MAINACTIVETYTAB03 = 3;
	public static final int MAINACTIVETYTAB04 = 4;
	// ---- Sub	----
	public static final int SUB01ACTIVITY = 5;
	public static final int SUB02ACTIVITY = 6;
	public static final int SUB03ACTIVITY = 7;
	// ---- Dialog	----
	public static final int MESSAGEDIALOG = 8;

	// ---- Font Family	----
	private Typeface fontfamily = Typeface.DEFAULT;

	// ---- Font Style	----
	private int fontstyle = Typeface.NORMAL;

	// ---- Device Size----
	private int[] devicesize = null;

  private HistoryList historylist = null;
  /**
   * Text last entered in a dialog, passed between screens through this shared instance; empty
   * until set.
   */
  private String edittextvalue = "";

	// ---- Ads Type ----
	public final static int BANNER_ADMOB = 1;
	
  /**
   * Counts calls to ShowInterstitial since the last attempt to show; starts at 1 and goes back to
   * 1 whenever it reaches the requested interval.
   */
  private int interstitialcount = 1;

	// ---- Swipe Action	----
	public static final int SWIPE_MIN_DISTANCE = 50;
	public static final int SWIPE_MAX_OFF_PATH = 250;
	public static final int SWIPE_THRESHOLD_VELOCITY = 200;

	// ---- Cursor	----
	public static final int SWIPE_MOVE_NONE = 0;
	public static final int SWIPE_MOVE_UP = 1;
	public static final int SWIPE_MOVE_DOWN = 2;
	public static final int SWIPE_MOVE_LEFT = 3;
	public static final int SWIPE_MOVE_RIGHT = 4;
	
	// ---- Radio Type	----
	public static final int RADIOTYPE_BIRTHDAY = 0;
	public static final int RADIOTYPE_DATE = 1;
	public static final int RADIOTYPE_BUDDHIST = 2;
	public static final int RADIOTYPE_WEDDING = 3;

	/**
	 * These reuse the values 0 to 2 of the first radio group, so a value alone doesn't tell which
	 * group it came from.
	 */
	public static final int RADIOTYPE_ADD = 0;
	public static final int RADIOTYPE_UPDATE = 1;
	public static final int RADIOTYPE_DELETE = 2;

	// ---- Gender	----
	public static final int GENDER_NONE = 0;
	/**
	 * GENDER_NONE matches the "0" that loadStoreData returns for a missing gendervalue.
	 */
	public static final int GENDER_MALE = 1;
	public static final int GENDER_FEMALE = 2;
	
	// ---- Back Ground Color	----
	public static final int BACKGROUNDCOLOR_RED = 0;
	public static final int BACKGROUNDCOLOR_GREEN = 1;
	public static final int BACKGROUNDCOLOR_BLUE = 2;
	
	// ---- Common Method ----
  public void init()
  {
    Log.i(TAG, "init");
    // Only the cached history list is dropped; settings, language and the ad counter are kept.
    historylist = null;
  }

  public void initLanguage()
  {
    Log.i(TAG, "initLanguage");
    // On a Japan locale the stored setting is ignored and Japanese is forced. Elsewhere the stored
    // "language" string is parsed; loadStoreData defaults it to English when nothing was saved.
    // Integer.valueOf throws NumberFormatException if the stored text isn't a number.
    language = (Locale.getDefault().equals(Locale.JAPAN)) ?
                                  Common.LANGUAGE_JAPANEASE :
                                  Integer.valueOf(loadStoreData("language"));
  }

	// ---- SharedPreferences Handling	----
	public void initSharedPreferences()
	{
	  Log.i(TAG, "initSharedPreferences");
	  // Every call returns the same "DataStore" preferences file, private to this app.
	  dataStore = getSharedPreferences("DataStore", MODE_PRIVATE);
	}

	public void saveStoreData(String key, String value)
	{
	  Log.i(TAG, "saveStoreData");
	  // Opening lazily lets saves and loads work even if initSharedPreferences was never called.
	  if (dataStore == null)
	  {
	    initSharedPreferences();
	  }
	  SharedPreferences.Editor editor = dataStore.edit();
	  // commit writes synchronously, so the calling thread waits until the value is on disk,
	  // unlike apply.
	  editor.putString(key, value).commit();
	}

	public String loadStoreData(String key)
	{
	  Log.i(TAG, "loadStoreData");
	  if (dataStore == null)
    {
      initSharedPreferences();
    }
	  // "Nothing" marks a missing key. A stored literal "Nothing" or an empty string is treated
	  // the same way and replaced by the key's default below.
	  String value = dataStore.getString(key, "Nothing");
	  if (value.equals("Nothing") || value.equals(""))
	  {
	    if (key.equals("gendervalue") || key.equals("themavalue"))
	    {
	      value = "0";
	    }
	    else if (key.equals("removeweek"))
	    {
	      // Seven flags, one per weekday, as one string; splitting it on commas gives entries
	      // after the first with a leading space.
	      value = "false, false, false, false, false, false, false";
	    }
	    else if (key.equals("history"))
	    {
	      value = "0";
	    }
	    else if (key.equals("language"))
	    {
	      // Same locale test as initLanguage, so a missing setting resolves to Japanese in Japan
	      // and to English elsewhere.
	      int defaultlanguage = (Locale.getDefault().equals(Locale.JAPAN)) ?
	                            Common.LANGUAGE_JAPANEASE : Common.LANGUAGE_ENGLIASH;
	      value = String.valueOf(defaultlanguage);
	    }
	    else
	    {
	      // Any other missing key yields an empty string, never null.
	      value = "";
	    }
	  }
	  return value;
	}
	
	// ---- Csv File Handling	----
	public TreeMap<String, String> getCsvFileData(String fileName, int mode)
	{
	  // Reads a Shift_JIS asset as three-column CSV into a map sorted by key. Column 0 is the key;
	  // the value is column 2 when mode is LANGUAGE_ENGLIASH and column 1 for any other mode. For
	  // example, the line "k,a,b" yields k→b in English mode and k→a otherwise.
	  Log.i(TAG, String.format("getCsvFileData(%s)", fileName));
	  TreeMap<String, String> csvdata = new TreeMap<String, String>();
	  try
	  {
	    InputStream inputStream = getAssets().open(fileName);
	    InputStreamReader inputStreamReader = new InputStreamReader(inputStream, "SJIS");
	    BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
	    String line;
	    while ((line = bufferedReader.readLine()) != null)
	    {
	      String[] data = line.split(",");
	      // Lines with fewer or more than three fields are skipped silently, including any line
	      // whose text holds an extra comma. A repeated key keeps the value from its last line.
	      if (data.length == 3)
	      {
	        csvdata.put(data[0], (mode == LANGUAGE_ENGLIASH) ? data[2] : data[1]);
	      }
	    }
	    bufferedReader.close();
	  }
	  catch (IOException e)
    {
      // A missing asset or a read error is only printed, and the rows read before it are still
      // returned.
      e.printStackTrace();
    }
	  return csvdata;
	}

	// ---- History List File Handling	----
	public void addHistoryList(String data)
	{
	  // Appends data to the private historylist.txt, creating the file if absent. No separator is
	  // added, so each record must end with a line break for readHistoryList to see it as its own
	  // line. getBytes uses the platform charset, which on Android is UTF-8, matching the reader.
	  Log.i(TAG, "addHistoryList");
	  try
	  {
	    FileOutputStream fo = getApplicationContext().openFileOutput(
	      "historylist.txt", Context.MODE_PRIVATE | Context.MODE_APPEND);
      fo.write(data.getBytes());
      fo.close();
	  }
	  catch (IOException e)
    {
      e.printStackTrace();
    }
	}

	public void deleteHistoryList()
	{
	  Log.i(TAG, "deleteHistoryList");
	  // deleteFile returns false when the file doesn't exist, so deleting a history that was never
	  // written also logs this error.
	  boolean ret = getApplicationContext().deleteFile("historylist.txt");
    if (!ret)
    {
      Log.e(TAG, "履歴ファイルが削除できませんでした");
    }
	}

  public ArrayList<String> readHistoryList()
  {
    // Returns the non-blank lines of historylist.txt in file order. A missing file raises
    // FileNotFoundException, which is an IOException, so the result is then an empty list.
    Log.i(TAG, "readHistoryList");
    ArrayList<String> history = new ArrayList<String>();
    try
    {
      FileInputStream fis = getApplicationContext().openFileInput("historylist.txt");
      BufferedReader br = new BufferedReader(new InputStreamReader(fis, "UTF-8"));
      String line;
      while ((line = br.readLine()) != null)
      {
        if (!line.equals(""))
        {
          history.add(line);
        }
      }
      br.close();
    } catch (IOException e) {
      e.printStackTrace();
    }
    return history;
  }

  // ---- Event List File Handling	----
  public void addEventList(String data)
  {
    // Same append scheme as addHistoryList, on eventlist.txt.
    Log.i(TAG, "addEventList");
    try
    {
      FileOutputStream fo = getApplicationContext().openFileOutput(
        "eventlist.txt", Context.MODE_PRIVATE | Context.MODE_APPEND);
      fo.write(data.getBytes());
      fo.close();
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
  }

  public void deleteEventList()
  {
    Log.i(TAG, "deleteEventList");
    boolean ret = getApplicationContext().deleteFile("eventlist.txt");
    if (!ret)
    {
      Log.e(TAG, "イベントファイルが削除できませんでした");
    }
  }

  public ArrayList<String> readEventList()
	{
	  // Same reading rules as readHistoryList, on eventlist.txt: blank lines are dropped, and the
	  // list is empty when the file is missing.
	  Log.i(TAG, "readEventList");
	  ArrayList<String> event = new ArrayList<String>();
	  try
    {
      FileInputStream fis = getApplicationContext().openFileInput("eventlist.txt");
      BufferedReader br = new BufferedReader(new InputStreamReader(fis, "UTF-8"));
      String line;
      while ((line = br.readLine()) != null)
      {
        if (!line.equals(""))
        {
          event.add(line);
        }
      }
      br.close();
    } catch (IOException e) {
      e.printStackTrace();
    }
	  return event;
	}
  // ---- Date List File Handling	----
  public void addDateList(String data)
  {
    // Same append scheme, on datelist.txt; getDateList later splits each stored line on commas.
    Log.i(TAG, "addDateList");
    try
    {
      FileOutputStream fo = getApplicationContext().openFileOutput(
        "datelist.txt", Context.MODE_PRIVATE | Context.MODE_APPEND);
      fo.write(data.getBytes());
      fo.close();
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
  }

  public void deleteDateList()
  {
    Log.i(TAG, "deleteDateList");
    boolean ret = getApplicationContext().deleteFile("datelist.txt");
    if (!ret)
    {
      Log.e(TAG, "日付ファイルが削除できませんでした");
    }
  }

  public ArrayList<String> readDateList()
  {
    // Same reading rules as readHistoryList, on datelist.txt.
    Log.i(TAG, "readDateList");
    ArrayList<String> date = new ArrayList<String>();
    try
    {
      FileInputStream fis = getApplicationContext().openFileInput("datelist.txt");
      BufferedReader br = new BufferedReader(new InputStreamReader(fis, "UTF-8"));
      String line;
      while ((line = br.readLine()) != null)
      {
        if (!line.equals(""))
        {
          date.add(line);
        }
      }
      br.close();
    } catch (IOException e) {
      e.printStackTrace();
    }
    return date;
  }

	// ---- Gengo Handling	----
	public String getGengo(int nYear)
	{
	  // Converts a Gregorian year to a Japanese era label, but only when the language is Japanese;
	  // otherwise it returns an empty string. The era is chosen by year alone, so a transition
	  // year counts wholly as the later era. The first year of an era gets a special character
	  // instead of the number 1. For example, 1989 falls in the fourth branch, and 1989-1988=1
	  // gives the first-year form; 2020 gives 2020-2018=2 in the last era. Years before 1868 give
	  // zero or negative numbers.
	  Log.i(TAG, "getGengo");
	  String GengoStr = "";
	  if (language == LANGUAGE_JAPANEASE)
    {
  		if (nYear < 1912) {
  			GengoStr = String.format("%s%s%s", "明治",
  				((nYear - 1867) == 1) ? "元" : Integer.valueOf(nYear - 1867), "年");
  		} else if (nYear < 1926) {
  			GengoStr = String.format("%s%s%s", "大正",
  				((nYear - 1911) == 1) ? "元" : Integer.valueOf(nYear - 1911), "年");
  		} else if (nYear < 1989) {
  			GengoStr = String.format("%s%s%s", "昭和",
  				((nYear - 1925) == 1) ? "元" : Integer.valueOf(nYear - 1925), "年");
  		} else if (nYear < 2019) {
  			GengoStr = String.format("%s%s%s", "平成",
  				((nYear - 1988) == 1) ? "元" : Integer.valueOf(nYear - 1988), "年");
  		} else {
  			GengoStr = String.format("%s%s%s", "令和",
  				((nYear - 2018) == 1) ? "元" : Integer.valueOf(nYear - 2018), "年");
  		}
    }
		return GengoStr;
	}
	
	// ---- Date List Handling	----
	public ArrayList<String> getDateList()
	{
	  // Flattens every comma-separated field of every line in datelist.txt into one list: lines
	  // "a,b" and "c" give [a, b, c]. An empty field between commas is kept, but split drops
	  // trailing empty fields.
	  ArrayList<String> resultDateList = new ArrayList<String>();
	  ArrayList<String> dateList = readDateList();
	  try
    {
  		for (int i = 0; i < dateList.size(); ++i)
  		{
        String[] dateStr = dateList.get(i).split(",");
      		for (int j = 0; j < dateStr.length; ++j)
        		{
        			resultDateList.add(dateStr[j]);
        		}
  		}
    }
  	catch (Exception ex)
  	{
  	  // Errors are logged under the tag "getDateList", and the fields collected so far are
  	  // returned.
  	  Log.e("getDateList", ex.getMessage());
  	}
	  return resultDateList;
	}
	// ---- Back Ground Color Handling----
	public int getBackgroundColor(int nType, int nBackGroundColor)
	{
	  // Returns a resource ID, not a color value. nType 1 and 2 pick the theme's numbered color
	  // resources, 3 a button selector drawable, 4 a text view drawable, and any other nType the
	  // theme's base color. Red uses the dialog1 drawables, green dialog2 and blue dialog3. An
	  // unknown theme returns 0, which names no resource.
	  Log.i(TAG, "getBackgroundColor");
	  int backgroundcolor = 0x00000000;
	  switch (nBackGroundColor)
	  {
  		case Common.BACKGROUNDCOLOR_GREEN:
  			backgroundcolor = nType == 1 ? R.color.color_green_1 :
  				nType == 2 ? R.color.color_green_2 :
  					nType == 3 ? R.drawable.design_button_selector_dialog2 :
  					nType == 4 ? R.drawable.design_textview_dialog2 : R.color.color_green_0;
  			break;
  		case Common.BACKGROUNDCOLOR_BLUE:
  			backgroundcolor = nType == 1 ? R.color.color_blue_1 :
  				nType == 2 ? R.color.color_blue_2 :
  					nType == 3 ? R.drawable.design_button_selector_dialog3 :
  					nType == 4 ? R.drawable.design_textview_dialog3 : R.color.color_blue_0;
  			break;
  		case Common.BACKGROUNDCOLOR_RED:
  			backgroundcolor = nType == 1 ? R.color.color_red_1 :
  				nType == 2 ? R.color.color_red_2 :
  					nType == 3 ? R.drawable.design_button_selector_dialog1 :
  					nType == 4 ? R.drawable.design_textview_dialog1 : R.color.color_red_0;
  			break;
	  }
	  return backgroundcolor;
	}

	// ---- Device Size Hnadling	----
	public void setDeviceSize(int[] size)
	{
	  Log.i(TAG, "setDeviceSize");
	  // Keeps the caller's array itself, so later changes to it are seen through getDeviceSize;
	  // null until set.
	  devicesize = size;
	}

	public int[] getDeviceSize()
	{
	  Log.i(TAG, "getDeviceSize");
	  return devicesize;
	}

	/**
	 * Returns the message table for a page constant from MAINACTIVETY to MESSAGEDIALOG. Any
	 * language other than Japanese gets English. Values outside 0 to 8 throw
	 * IndexOutOfBoundsException.
	 */
	public String[] getMessage(int nType)
	{
	  Log.i(TAG, "getMessage");
	  ArrayList<String[]> messageList = new ArrayList<String[]>();
	  if(language != Common.LANGUAGE_JAPANEASE)
	  {
  		messageList.add(MessageDefine.mainMessageEng);
  		messageList.add(MessageDefine.mainTab01MessageEng);
  		messageList.add(MessageDefine.mainTab02MessageEng);
  		messageList.add(MessageDefine.mainTab03MessageEng);
  		messageList.add(MessageDefine.mainTab04MessageEng);
  		messageList.add(MessageDefine.sub01MessageEng);
  		messageList.add(MessageDefine.sub02MessageEng);
  		messageList.add(MessageDefine.sub03MessageEng);
  		messageList.add(MessageDefine.dialogMessageEng);
	  }
	  else
	  {
	    messageList.add(MessageDefine.mainMessageJpn);
      messageList.add(MessageDefine.mainTab01MessageJpn);
      messageList.add(MessageDefine.mainTab02MessageJpn);
      messageList.add(MessageDefine.mainTab03MessageJpn);
      messageList.add(MessageDefine.mainTab04MessageJpn);
      messageList.add(MessageDefine.sub01MessageJpn);
      messageList.add(MessageDefine.sub02MessageJpn);
      messageList.add(MessageDefine.sub03MessageJpn);
      messageList.add(MessageDefine.dialogMessageJpn);
	  }
		return messageList.get(nType);
	}


	// ---- Category List Handling----
	public String[] getCategoryList()
	{
	  Log.i(TAG, "getCategoryList");
	  // Chooses by the device's country code, not by the language field. A device whose country is
	  // JP but whose locale isn't exactly Locale.JAPAN can have English selected and still get the
	  // Japanese list.
	  return Locale.getDefault().getCountry().equals("JP") ?
	      MessageDefine.CategoryListJpn : MessageDefine.CategoryListEng;
	}

	// ---- Type Table Define Handling ----
	public String[] getDefineThemaTable()
	{
	  Log.i(TAG, "getDefineThemaTable");
	  String[] themalist = null;
  	// English is the default; only the Japanese setting switches it.
  	themalist = MessageDefine.ThemaEng;
    if (language == Common.LANGUAGE_JAPANEASE)
    {
      themalist = MessageDefine.ThemaJpn;
    }
		return themalist;
	}

	public String[] getDefineGenderTable()
	{
	  Log.i(TAG, "getDefineGenderTable");
	  String[] genderlist = null;
	  genderlist = MessageDefine.GenderEng;
    if (language == Common.LANGUAGE_JAPANEASE)
    {
      genderlist= MessageDefine.GenderJpn;
    }
		return genderlist;
	}

	public String[] getDefineLanguageTable()
	{
	  Log.i(TAG, "getDefineLanguageTable");
    // Always the English list, whatever the current language.
    return MessageDefine.LanguageEng;
	}

	public String[] getDefineTypeSelectTable()
	{
	  Log.i(TAG, "getDefineTypeSelectTable");
	  String[] typeselectlist = null;
	  typeselectlist = MessageDefine.TypeSelectEng;
    if (language == Common.LANGUAGE_JAPANEASE)
    {
      typeselectlist = MessageDefine.TypeSelectJap;
    }
		return typeselectlist;
	}

	public String[] getDefineHistoryTable()
	{
	  Log.i(TAG, "getDefineHistoryTable");
    // Always the Japanese list, whatever the current language.
    return MessageDefine.HistoryJpn;
	}

	public String[] getDefineWeekTable()
	{
	  Log.i(TAG, "getDefineWeekTable");
	  String[] weeklist = null;
	  // Here Japanese is the default and only LANGUAGE_ENGLIASH switches to English, the reverse
	  // of the theme and gender tables. convertDateFormat indexes this table with its week
	  // argument.
	  weeklist = MessageDefine.WeekJpn;
    if (language == Common.LANGUAGE_ENGLIASH)
    {
      weeklist = MessageDefine.WeekEng;
    }
    return weeklist;
	}
	
	public String[] getDefineTabIDTable()
	{
	  Log.i(TAG, "getDefineTabIDTable");
    String[] tabidlist = null;
    // Japanese is the default here too; only LANGUAGE_ENGLIASH selects the English list.
    tabidlist = MessageDefine.TabIDJap;
    if (language == Common.LANGUAGE_ENGLIASH)
    {
      tabidlist = MessageDefine.TabIDEng;
    }
    return tabidlist;
	}
	
	// ---- Get Language Type Handling	----
	public int getLanguage() {
	  Log.i(TAG, "getLanguage");
		return this.language;
	}

	// ---- Get FontFamily Handling	----
	public Typeface getFontFamily() {
	  Log.i(TAG, "getFontFamily");
		/* Fontを変更する場合は変更する  */
		return fontfamily;
	}

	// ---- Get FontStyle Handling	----
	public int getFontStyle()
	{
	  Log.i(TAG, "getFontStyle");
	  /* Fontを変更する場合は変更する  */
		return fontstyle;
	}

	// ---- Change String Value Handling	----
	public String getZodiac(int nYear)
	{
		// Japanese only: picks one of twelve entries by nYear % 12. For example, 2020 % 12 = 4
		// selects the fifth entry, so the array starts at the year whose remainder is 0. A
		// negative year gives a negative index and throws. Other languages get an empty string.
		String zodiac = "";
		if (getLanguage() == Common.LANGUAGE_JAPANEASE)
		{
			String[] zodiac_type =
			{ "\u7533", "\u9149", "\u620C", "\u4EA5", "\u5B50",
					"\u4E11", "\u5BC5", "\u536F", "\u8FB0", "\u5DF3", "\u5348", "\u672A" };
	    zodiac = String.format("%s \u5E74 ", zodiac_type[nYear % 12]);
		}
		return zodiac;
	}

	/**
	 * Stored by reference, and cleared again by init.
	 */
	public void setHistoryList(HistoryList historylist) {
	  Log.i(TAG, "setHistoryList");
		this.historylist = historylist;
	}

	public HistoryList getHistoryList() {
	  Log.i(TAG, "getHistoryList");
		return historylist;
	}

	public String getDialogEditTextValue() {
	  Log.i(TAG, "getDialogEditTextValue");
		return edittextvalue;
	}

	public void setDialogEditTextValue(String edittextvalue) {
	  Log.i(TAG, "setDialogEditTextValue");
		this.edittextvalue = edittextvalue;
	}

	/**
	 * The cast is unchecked: a wrong target type throws ClassCastException at the caller's
	 * assignment, not inside this method.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T autoCast(Object o) {
		return (T) o;
	}

	/**
	 * Parses a displayed date into "year/month/day", with each part padded to at least two digits.
	 * Japanese input such as "2021年3月5日" becomes "2021/3/5/"; split drops the trailing empty part,
	 * giving "2021/03/05". For other languages commas become slashes, and the text must split into
	 * a month token, a day and a year: "X, 5, 2021" gives ["X", " 5", " 2021"], which are trimmed
	 * before parsing.
	 */
	public String convertDateFormat(String strDate)
	{
	  int year = 0;
	  int month = 0;
	  int day = 0;
	  if(language != Common.LANGUAGE_JAPANEASE)
	  {
      String[] strDateList = strDate.replace(",", "/").split("/");
      day = Integer.valueOf(strDateList[1].trim());
      year = Integer.valueOf(strDateList[2].trim());
      for(int i = 0; i < MessageDefine.CalenderEasyEng.length; ++i)
      {
        // The month number is the 1-based position of the first CalenderEasyEng entry that equals
        // the token once the entry's own commas are removed. No match leaves month at 0, which
        // prints as "00".
        if(strDateList[0].equals(MessageDefine.CalenderEasyEng[i].replace(",", "")))
        {
          month = i + 1;
          break;
        }
      }
	  }
	  else
	  {
      String[] strDateList = strDate.replace("年", "/").replace("月", "/").replace("日", "/").split("/");
      year = Integer.valueOf(strDateList[0].trim());
      month = Integer.valueOf(strDateList[1].trim());
      day = Integer.valueOf(strDateList[2].trim());
	  }
	  return String.format("%s/%s/%s",
	      convertZeroSuppress(year),
        convertZeroSuppress(month),
        convertZeroSuppress(day));
	}

  /**
   * Formats a date for display; week is an index into getDefineWeekTable, or -1 for no weekday. In
   * Japanese, strDate is a format pattern filled with year, month and day in that order, then a
   * space and the weekday, so the result ends with a space when week is -1. Otherwise the result
   * is "weekday, month day, year", with the weekday and its comma left out when week is -1. month
   * is 1-based, so 0 or a value above the table length throws.
   */
  public String convertDateFormat(String strDate, int year, int month, int day, int week)
  {
    Log.i(TAG, "convertDateFormat");
    String weekValue = "";
    if(week != -1)
    {
        weekValue = getDefineWeekTable()[week];
    }
    return (language == Common.LANGUAGE_JAPANEASE) ?
              String.format("%s %s",
                  String.format(strDate, year, month, day),
                  weekValue) :
              String.format("%s%s%s %s, %s",
                  (!weekValue.equals("")) ? weekValue : "",
                  (!weekValue.equals("")) ? ", " : "",
                  MessageDefine.CalenderEasyEng[month - 1], day, year);
  }

  /**
   * Japanese appends the unit label to the number; other languages get the bare number.
   */
  public String convertDateFormat(String type, int value)
  {
    Log.i(TAG, "convertDateFormat");
    return (language == Common.LANGUAGE_JAPANEASE) ?
              String.format("%s%s", value, type) :
              String.format("%s", value);
  }

  /**
   * Label and value swap places by language: Japanese puts the value first, others put the label
   * first.
   */
  public String convertAgeFormat(String value, String label)
  {
    Log.i(TAG, "convertAgeFormat");
    return (language == Common.LANGUAGE_JAPANEASE) ?
              String.format("%s%s", value, label) :
              String.format("%s%s", label, value);
  }

  /**
   * Pads to at least two digits: 5 gives "05", 12 stays "12", 2021 stays "2021". It is static, so
   * callers need no instance.
   */
  public static String convertZeroSuppress(int value)
  {
    return String.format("%1$02d", value);
  }

	// ---- Main Activity	----
	public int getTextSizeMain(int nType) {
	  // Returns a text size for a main-screen element ID. Any unlisted ID yields 0, as in the
	  // other size methods.
	  Log.i(TAG, "getTextSizeMain");
		int ret = 0;
		switch (nType) {
			case ID.MAIN_TEXT_TITLE:
				ret = 14;
				break;
		}
		return ret;
	}

	public int getTextSizeMainTab01(int nType) {
	  Log.i(TAG, "getTextSizeMainTab01");
		int ret = 0;
		switch (nType) {
			case ID.TAB01_BUTTON_EXEC:
				ret = 20;
				break;
			case ID.TAB01_RADIO_DATE:
				// Radio labels get 12 for English and 16 otherwise.
				ret = (language == Common.LANGUAGE_ENGLIASH) ? 12 : 16;
				break;
			case ID.TAB01_TEXT_FROM1:
			case ID.TAB01_TEXT_FROM3:
			case ID.TAB01_TEXT_TO1:
			case ID.TAB01_TEXT_TO3:
				ret = 20;
				break;
			case ID.TAB01_TEXT_FROM2:
			case ID.TAB01_TEXT_TO2:
				ret = 22;
				break;
			case ID.TAB01_TEXT_RESULT1:
				ret = 24;
				break;
			case ID.TAB01_TEXT_RESULT2:
				ret = 18;
				break;
		}
		return ret;
	}

	public int getTextSizeMainTab02(int nType) {
	  Log.i(TAG, "getTextSizeMainTab02");
		int ret = 0;
		switch (nType) {
			case ID.TAB02_BUTTON_EXEC:
			case ID.TAB02_TEXT_DATE:
			case ID.TAB02_LIST_AGE:
			case ID.TAB02_LIST_NOWAGE:
				ret = 20;
				break;
			case ID.TAB02_LIST_TITLE:
			case ID.TAB02_LIST_NOWTITLE:
				ret = 18;
				break;
			case ID.TAB02_RADIO_DATE:
				ret = (language == Common.LANGUAGE_ENGLIASH) ? 12 : 16;
				break;
			case ID.TAB02_LIST_VALUE:
			case ID.TAB02_LIST_NOWVALUE:
			case ID.TAB02_LIST_EVENT:
				ret = 16;
				break;
		}
		return ret;
	}

	public int getTextSizeMainTab03(int nType) {
	  Log.i(TAG, "getTextSizeMainTab03");
		int ret = 0;
		switch (nType) {
			case ID.TAB03_TEXT_MESSAGE:
				ret = 24;
				break;
			case ID.TAB03_TEXT_TITLE:
				ret = 16;
				break;
			case ID.TAB03_IMAGE_TITLE:
				ret = 12;
				break;
			case ID.TAB03_TEXT_VALUE:
				ret = 14;
				break;
		}
		return ret;
	}

	public int getTextSizeMainTab04(int nType) {
	  Log.i(TAG, "getTextSizeMainTab04");
		int ret = 0;
		switch (nType) {
			case ID.TAB04_CHKBOX_VALUE:
			case ID.TAB04_TEXT_CATEGORY:
				ret = 12;
				break;
			case ID.TAB04_TEXT_TITLE:
			case ID.TAB04_TEXT_VALUE:
				ret = 14;
				break;
		}
		return ret;
	}

	// ---- Sub01 Activity	----
	public int getTextSizeSub01(int nType) {
	  // The size starts at 20, and unlisted IDs are set to 0 by default. The title sets 22 and
	  // falls through to the shared break, so it keeps 22, while the button and value keep 20.
	  Log.i(TAG, "getTextSizeSub01");
		int ret = 20;
		switch (nType) {
			case ID.SUB01_TEXT_TITLE:
				ret = 22;
			case ID.SUB01_BUTTON_EXEC:
			case ID.SUB01_TEXT_VALUE:
				break;
			default:
				ret = 0;
				break;
		}
		return ret;
	}

	// ---- Sub02 Activity	----
	public int getTextSizeSub02(int nType) {
	  // Same fall-through pattern: the title gets 22; button, value and radio keep 20; anything
	  // else gets 0.
	  Log.i(TAG, "getTextSizeSub02");
		int ret = 20;
		switch (nType) {
			case ID.SUB02_TEXT_TITLE:
				ret = 22;
			case ID.SUB02_BUTTON_EXEC:
			case ID.SUB02_TEXT_VALUE:
			case ID.SUBB02_RADIO_DATE:
				break;
			default:
				ret = 0;
				break;
		}
		return ret;
	}

	// ---- Sub03 Activity	----
	public int getTextSizeSub03(int nType) {
	  // Same fall-through pattern: the category gets 20; title and value keep 16; anything else
	  // gets 0.
	  Log.i(TAG, "getTextSizeSub03");
		int ret = 16;
		switch (nType) {
			case ID.SUB03_TEXT_CATEGORY:
				ret = 20;
			case ID.SUB03_TEXT_TITLE:
			case ID.SUB03_TEXT_VALUE:
				break;
			default:
				ret = 0;
				break;
		}
		return ret;
	}

	public int getTextSizeDialog(int nType) {
	  Log.i(TAG, "getTextSizeDialog");
		// Title and dialog text get 18; message and button keep the initial 16; any other ID gets
		// 0.
		int ret = 16;
		switch (nType) {
			case ID.DIALOG_TEXT_TITLE:
			case ID.DIALOG_TEXT_DIALOG:
				ret = 18;
				break;
			case ID.DIALOG_TEXT_MESSAGE:
				break;
			case ID.DIALOG_BUTTON_VAL:
				break;
			default:
				ret = 0;
				break;
		}
		return ret;
	}

  /**
   * Builds a banner sized to the display width but issues no ad request here. The view still needs
   * loadAd and a place in a layout before anything shows.
   */
  public AdView LoadBunner(Display disp)
  {
    Log.i(TAG, "LoadBunner");
    AdView adview = new AdView(this);
    adview.setAdUnitId(getString(R.string.banner_ad_unit_id));
    DisplayMetrics outMetrics = new DisplayMetrics();
    disp.getMetrics(outMetrics);
    float widthPixels = outMetrics.widthPixels;
    float density = outMetrics.density;
    // The adaptive size call takes a width in dp, so pixels are divided by density and truncated:
    // 1080 px at density 2.75 gives 392.7, which becomes 392.
    int adWidth = (int) (widthPixels / density);
    adview.setAdSize(
        AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth));
    return adview;
  }

  /**
   * Holds the last loaded interstitial. The load callback sets it, a load failure clears it, and
   * it is cleared again once the ad has shown, so each loaded ad is shown at most once.
   */
  private InterstitialAd interstitial = null;
  private AdRequest request = null;
  /**
   * Starts an asynchronous load. interstitial keeps its old value until a callback fires, so
   * ShowInterstitial called right after this may find nothing to show. It has to run again after
   * each show for a new ad to be ready.
   */
  public void LoadInterstitial()
  {
    Log.i(TAG, "LoadInterstitial");
    AdRequest adRequest = new AdRequest.Builder().build();
    InterstitialAd.load(this,
      getString(R.string.interstitial_ad_unit_id),
      adRequest,
      new InterstitialAdLoadCallback()
      {
        @Override
        public void onAdLoaded(InterstitialAd interstitialAd)
        {
          Log.i(TAG, "onAdLoaded");
          interstitial = interstitialAd;
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError)
        {
          Log.i(TAG, loadAdError.getMessage());
          interstitial = null;
        }
      });
  }

  /**
   * set is the number of calls between ads, and 0 turns ads off. With set=3, the first call moves
   * the count from 1 to 2 and the second from 2 to 3. The third call matches, shows the ad if one
   * is loaded, and resets the count to 1, so an ad appears on every third call. With set=1, every
   * call tries to show.
   */
  public void ShowInterstitial(int set, Activity activity)
  {
    Log.i(TAG, "ShowInterstitial");
    if(set != 0)
    {
      try
      {
        if(interstitialcount == set)
        {
          if (interstitial != null)
          {
            interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
              @Override
              public void onAdDismissedFullScreenContent() {
                // Called when fullscreen content is dismissed.
                Log.d("TAG", "The ad was dismissed.");
              }

              @Override
              public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when fullscreen content failed to show.
                Log.d("TAG", "The ad failed to show.");
              }

              @Override
              public void onAdShowedFullScreenContent() {
                // Called when fullscreen content is shown.
                // Make sure to set your reference to null so you don't
                // show it a second time.
                Log.d("TAG", "The ad was shown.");
                interstitial = null;
              }
            });
            interstitial.show(activity);
          }
          // The reset happens even when no ad was loaded, so that turn is used up without showing
          // anything.
          interstitialcount = 1;
        }
        else
        {
          ++interstitialcount;
        }
      }
      catch (Exception e)
      {
        // When showing throws, the exception is only logged and the counter is not reset.
        Log.d("debug", "Interstitial ad was not ready to be shown...... ");
      }
    }
  }

	/**
	 * vibratetime is in milliseconds, and the platform requires the VIBRATE permission for this
	 * call.
	 */
	public void setVibrate(int vibratetime)
	{
	  Log.i(TAG, "getVibrateInterval");
	  Vibrator vibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE);
	  // API 26 and later use a one-shot VibrationEffect at the device's default strength; older
	  // versions fall back to the duration-only call.
	  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
	  {
	    vibrator.vibrate(VibrationEffect.createOneShot(vibratetime, VibrationEffect.DEFAULT_AMPLITUDE));
	  }
	  else
	  {
	    vibrator.vibrate(vibratetime);
	  }
	}

	public Drawable getDrawableData(int drawableid)
	{
	  Log.i(TAG, "getDrawableData");
	  Drawable drawable = null;
	  // ContextCompat is used above API 21; otherwise the older Resources.getDrawable without a
	  // theme.
	  if(Build.VERSION.SDK_INT > 21)
	  {
  		drawable =
  			ContextCompat.getDrawable(this, drawableid);
	  }
	  else
	  {
	    drawable = getResources().getDrawable(drawableid);
	  }
		return drawable;
	}

	/**
	 * Decodes a drawable and scales it to the display width, keeping its aspect ratio. For
	 * example, a 600x300 image on a 1080 px wide screen becomes 1080x540, from 300*1080/600.
	 * Multiplying before dividing keeps integer precision, and filtering is off.
	 */
	public Bitmap createBitmap(Display disp, int drawableid)
	{
	  Log.i(TAG, "createBitmap");
	  int deviceWidth = 0;
	  // Display.getSize is used above API 13, getWidth on older versions.
	  if (Build.VERSION.SDK_INT > 13)
    {
      Point size = new Point();
      disp.getSize(size);
      deviceWidth = size.x;
    }
    else
    {
      deviceWidth = disp.getWidth();
    }
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), drawableid);
		return Bitmap.createScaledBitmap(bitmap, deviceWidth, bitmap.getHeight() * deviceWidth / bitmap.getWidth(), false);
	}

	public Drawable convertBitmapDrawable(Context context, Bitmap bitmap)
	{
	  Log.i(TAG, "convertBitmapDrawable");
	  Drawable drawable = null;
	  // Above API 15 the drawable is given the context's resources, so its size follows their
	  // screen density.
	  if (Build.VERSION.SDK_INT > 15)
    {
      drawable = new BitmapDrawable(context.getResources(), bitmap);
    }
    else
    {
      drawable = new BitmapDrawable(bitmap);
    }
		return drawable;
	}
}
