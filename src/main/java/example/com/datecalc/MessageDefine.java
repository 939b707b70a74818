/*
 * Holds the fixed text and lookup tables of a date and age calculator. This covers per-screen
 * labels, prompts and format patterns in a Japanese and an English variant, plus weekday, month,
 * gender, theme and language lists and age-linked event tables. Every table is a public static
 * final array, so a caller picks the array for the current language and reads a position from it.
 * Each Japanese array and its English partner are built from constants with the same numeric
 * suffixes in the same order, which keeps index n meaning the same item in both. Event data is
 * kept as parallel arrays in which a number array and one or more label arrays share positions.
 */
package example.com.datecalc;

/**
 * Every member is static and the constructor is private, so no instance is created and all data is
 * read as MessageDefine.member. The arrays are filled once at class initialisation from
 * compile-time String constants. Several lookup tables further down start with a particular item
 * at index 0: Sunday in WeekJpn and WeekEng, January in CalenderEasyEng, the unset entry in
 * GenderJpn and GenderEng, and OFF in HistoryJpn. java.util.Calendar numbers Sunday as 1 and
 * January as 0, so a value taken from it needs 1 subtracted before indexing WeekJpn but not
 * CalenderEasyEng.
 */
public class MessageDefine {
    // start ====================================================
    // ダイアログのメッセージ(日本語)をまとめて定義
    private static final String dialogMessageJpn00 = "確認メッセージ" ;
    /**
     * The dialog constants 00 to 27 are private, so outside code reaches them only through
     * dialogMessageJpn and dialogMessageEng near the end of the class, where constant NN sits at
     * index NN. Adding a message therefore needs a new constant in both languages and a new entry
     * at the same position in both arrays. Otherwise every later index in one array points at a
     * different message than in the other.
     */
    private static final String dialogMessageJpn01 = "はい" ;
    private static final String dialogMessageJpn02 = "いいえ" ;
    private static final String dialogMessageJpn03 = "OK" ;
    private static final String dialogMessageJpn04 = "キャンセル" ;
    private static final String dialogMessageJpn05 = "反映" ;
    private static final String dialogMessageJpn06 = "削除" ;
    /**
     * The embedded \n splits this prompt into two lines wherever the string is drawn as multi-line
     * text. The same two-line layout is used by the other confirmation prompts at indexes 08, 09,
     * 15, 17 and 19.
     */
    private static final String dialogMessageJpn07 = "履歴を削除または反映します。\nよろしいですか?" ;
    private static final String dialogMessageJpn08 = "履歴データを削除します。\nよろしいですか?" ;
    private static final String dialogMessageJpn09 = "イベントデータを削除します。\nよろしいですか?" ;
    private static final String dialogMessageJpn10 = "イベントを登録しました" ;
    private static final String dialogMessageJpn11 = "性別の設定" ;
    private static final String dialogMessageJpn12 = "背景色の設定" ;
    private static final String dialogMessageJpn13 = "表示言語の設定" ;
    private static final String dialogMessageJpn14 = "日付の設定" ;
    private static final String dialogMessageJpn15 = "日付データを削除します。\nよろしいですか?" ;
    private static final String dialogMessageJpn16 = "名前が設定されていません" ;
    /**
     * Index 17 pairs with index 19 below. Both are two-line prompts about a name and a date,
     * differing only in the verb.
     */
    private static final String dialogMessageJpn17 = "名前と日付を登録します。\nよろしいですか?" ;
    private static final String dialogMessageJpn18 = "名前の入力" ;
    private static final String dialogMessageJpn19 = "名前と日付を削除します。\nよろしいですか?" ;
    private static final String dialogMessageJpn20 = "イベントの入力" ;
    private static final String dialogMessageJpn21 = "数値の入力" ;
    private static final String dialogMessageJpn22 = "名前の選択" ;
    private static final String dialogMessageJpn23 = "登録データがありません" ;
    private static final String dialogMessageJpn24 = "既に登録されています" ;
    private static final String dialogMessageJpn25 = "未選択" ;
    private static final String dialogMessageJpn26 = "項目選択" ;
    private static final String dialogMessageJpn27 = "簡易年表の表示有無" ;

    // ダイアログのメッセージ(英語)をまとめて定義
    private static final String dialogMessageEng00 = "Confirmation message";
    /**
     * The English set mirrors the Japanese one constant by constant. Both hold 28 entries numbered
     * 00 to 27, so any index valid in dialogMessageJpn is also valid in dialogMessageEng.
     */
    private static final String dialogMessageEng01 = "Yes";
    private static final String dialogMessageEng02 = "No";
    private static final String dialogMessageEng03 = "OK";
    private static final String dialogMessageEng04 = "Cancel";
    private static final String dialogMessageEng05 = "Reflect";
    private static final String dialogMessageEng06 = "Delete";
    private static final String dialogMessageEng07 = "Are you sure you want to reflection or delete?";
    private static final String dialogMessageEng08 = "Are you sure you want to delete history data?";
    private static final String dialogMessageEng09 = "Are you sure you want to delete event data?";
    private static final String dialogMessageEng10 = "Event registered";
    private static final String dialogMessageEng11 = "Gender Setting";
    private static final String dialogMessageEng12 = "Background color Setting";
    private static final String dialogMessageEng13 = "Language Setting";
    private static final String dialogMessageEng14 = "Set date";
    private static final String dialogMessageEng15 = "Are you sure you want to delete date data?";
    private static final String dialogMessageEng16 = "Name is not set";
    private static final String dialogMessageEng17 = "Are you sure you want to set name and date?";
    private static final String dialogMessageEng18 = "name input";
    private static final String dialogMessageEng19 = "Are you sure you want to delete name and date?";
    private static final String dialogMessageEng20 = "event input";
    private static final String dialogMessageEng21 = "number input";
    private static final String dialogMessageEng22 = "name select";
    private static final String dialogMessageEng23 = "no data";
    /**
     * The trailing space here and on the next two constants is part of the text. It shows up at
     * the end of the displayed string and is kept when the string is concatenated with anything
     * after it.
     */
    private static final String dialogMessageEng24 = "already registered ";
    private static final String dialogMessageEng25 = "No select ";
    private static final String dialogMessageEng26 = "Item select ";
    private static final String dialogMessageEng27 = "";
    // end   ====================================================


    // メインのメッセージ(日本語)をまとめて定義
    public static final String mainMessageJpn00 = "日付／年齢・計算" ;
    /**
     * These are public compile-time constants, so the Java compiler copies their values into every
     * class that uses them by name. Editing one requires recompiling those classes, not just this
     * file. Constants 00 to 02 are also placed in TabIDJap further down.
     */
    public static final String mainMessageJpn01 = "日付計算" ;
    public static final String mainMessageJpn02 = "年齢計算" ;
    public static final String mainMessageJpn03 = "履歴" ;
    public static final String mainMessageJpn04 = "設定" ;

    // メインのメッセージ(英語)をまとめて定義
    public static final String mainMessageEng00 = "Date/Age･calculation" ;
    /**
     * Constants 00 to 02 also fill TabIDEng further down. Both arrays hold the same String values,
     * so changing a label here changes the matching TabIDEng entry as well.
     */
    public static final String mainMessageEng01 = "Date" ;
    public static final String mainMessageEng02 = "Age" ;
    public static final String mainMessageEng03 = "History" ;
    public static final String mainMessageEng04 = "Settings" ;

    /**
     * Five entries, constant 00 at index 0 through 04 at index 4, in the same order as
     * mainMessageEng. The final keyword fixes only the array reference. Any caller can still
     * overwrite an element, and every later reader of the array then sees the replaced value.
     */
    public static final String [] mainMessageJpn = {
            mainMessageJpn00,
            mainMessageJpn01,
            mainMessageJpn02,
            mainMessageJpn03,
            mainMessageJpn04,
    } ;

    /**
     * English partner of mainMessageJpn, with the same five positions.
     */
    public static final String [] mainMessageEng = {
            mainMessageEng00,
            mainMessageEng01,
            mainMessageEng02,
            mainMessageEng03,
            mainMessageEng04,
    } ;

    // fragment_tab01のメッセージ(日本語)をまとめて定義
    private static final String mainTab01MessageJpn00 = "実行" ;
    /**
     * Tab01 text: index 0 is the action label, 1 and 2 the range words, 3 a date pattern, and 4
     * and 5 day-count suffixes.
     */
    private static final String mainTab01MessageJpn01 = "から" ;
    private static final String mainTab01MessageJpn02 = "まで" ;
    /**
     * A pattern with three %s slots filled in argument order. For example, String.format(pattern,
     * "a", "b", "c") gives "a年 b月 c日". Passing fewer than three arguments throws
     * MissingFormatArgumentException, while extra arguments are ignored.
     */
    private static final String mainTab01MessageJpn03 = "%s年 %s月 %s日" ;
    /**
     * In this tab, index 4 is the "before" suffix and index 5 the "after" suffix, matching
     * mainTab01MessageEng04 and 05. The tab02 set below stores the same two words in the opposite
     * order, so the index for one tab cannot be reused for the other.
     */
    private static final String mainTab01MessageJpn04 = "日前" ;
    private static final String mainTab01MessageJpn05 = "日後" ;

    // fragment_tab01のメッセージ(英語)をまとめて定義
    private static final String mainTab01MessageEng00 = "EXEC" ;
    private static final String mainTab01MessageEng01 = "From" ;
    /**
     * The value has a leading ASCII space and a trailing full-width space. Both take up room when
     * the label is displayed.
     */
    private static final String mainTab01MessageEng02 = " To　" ;
    private static final String mainTab01MessageEng03 = "" ;
    private static final String mainTab01MessageEng04 = "days ago" ;
    private static final String mainTab01MessageEng05 = "days after" ;


    /**
     * Six entries in constant order, index n holding constant 0n. The order matches
     * mainTab01MessageEng.
     */
    public static final String [] mainTab01MessageJpn = {
            mainTab01MessageJpn00,
            mainTab01MessageJpn01,
            mainTab01MessageJpn02,
            mainTab01MessageJpn03,
            mainTab01MessageJpn04,
            mainTab01MessageJpn05,
    } ;

    /**
     * English partner of mainTab01MessageJpn, with the same six positions.
     */
    public static final String [] mainTab01MessageEng = {
            mainTab01MessageEng00,
            mainTab01MessageEng01,
            mainTab01MessageEng02,
            mainTab01MessageEng03,
            mainTab01MessageEng04,
            mainTab01MessageEng05,
    } ;

    // fragment_tab02のメッセージ(日本語)をまとめて定義
    private static final String mainTab02MessageJpn00 = "実行" ;
    /**
     * Tab02 text runs from 00 to 18. The format patterns here are at 03 (three slots), 08, 13 and
     * 14 (one slot each).
     */
    private static final String mainTab02MessageJpn01 = "誕生日一覧" ;
    private static final String mainTab02MessageJpn02 = "年齢早見" ;
    private static final String mainTab02MessageJpn03 = "%s年 %s月 %s日" ;
    /**
     * Here index 4 is "after" and index 5 is "before", the reverse of the tab01 set above.
     * mainTab02MessageEng04 and 05 follow this same reversed order.
     */
    private static final String mainTab02MessageJpn04 = "日後" ;
    private static final String mainTab02MessageJpn05 = "日前" ;
    private static final String mainTab02MessageJpn06 = "歳" ;
    private static final String mainTab02MessageJpn07 = "年" ;
    /**
     * A single %s slot wrapped in parentheses. For example, String.format(pattern, "x") gives
     * "(x)".
     */
    private static final String mainTab02MessageJpn08 = "(%s)" ;
    private static final String mainTab02MessageJpn09 = "法要一覧" ;
    private static final String mainTab02MessageJpn10 = "生年月日を入力してください。誕生日を一覧表示します。" ;
    private static final String mainTab02MessageJpn11 = "一覧表示したい年を入力してください。指定した年の年齢を一覧表示します。" ;
    private static final String mainTab02MessageJpn12 = "故人の命日を入力してください。法要年を一覧表示します。" ;
    /**
     * The \n puts the formatted value on one line and the suffix on the next. For example,
     * String.format(pattern, "3") yields "3", a line break, then "年目".
     */
    private static final String mainTab02MessageJpn13 = "%s\n年目" ;
    /**
     * One %s slot placed before the suffix. Its English partner at index 14 puts the slot after
     * the words ("Born in %s"), so either way the caller passes one argument: "1990" becomes "Born
     * in 1990".
     */
    private static final String mainTab02MessageJpn14 = "%s生まれ" ;
    private static final String mainTab02MessageJpn15 = "ﾘｽﾄ" ;
    private static final String mainTab02MessageJpn16 = "未選択" ;
    private static final String mainTab02MessageJpn17 = "結婚記念日" ;
    private static final String mainTab02MessageJpn18 = "挙式または入籍日を入力してください。結婚記念日を一覧表示します。" ;

    // fragment_tab02のメッセージ(英語)をまとめて定義
    private static final String mainTab02MessageEng00 = "EXEC" ;
    /**
     * English tab02 text, with the same 19 positions (00 to 18) as the Japanese set.
     */
    private static final String mainTab02MessageEng01 = "Birthday List" ;
    private static final String mainTab02MessageEng02 = "Age List" ;
    private static final String mainTab02MessageEng03 = "" ;
    private static final String mainTab02MessageEng04 = "days after" ;
    private static final String mainTab02MessageEng05 = "days ago" ;
    /**
     * The value ends with a newline, so anything appended after it starts on a new line.
     */
    private static final String mainTab02MessageEng06 = "Age\n" ;
    private static final String mainTab02MessageEng07 = "" ;
    private static final String mainTab02MessageEng08 = "" ;
    private static final String mainTab02MessageEng09 = "" ;
    private static final String mainTab02MessageEng10 = "Please input birthday.Display birthday list" ;
    private static final String mainTab02MessageEng11 = "Please input year want display. Display age list." ;
    private static final String mainTab02MessageEng12 = "" ;
    private static final String mainTab02MessageEng13 = "" ;
    private static final String mainTab02MessageEng14 = "Born in %s" ;
    private static final String mainTab02MessageEng15 = "list" ;
    private static final String mainTab02MessageEng16 = "No select" ;
    private static final String mainTab02MessageEng17 = "" ;
    private static final String mainTab02MessageEng18 = "" ;

    /**
     * Nineteen entries in constant order, aligned position by position with mainTab02MessageEng.
     */
    public static final String [] mainTab02MessageJpn = {
            mainTab02MessageJpn00,
            mainTab02MessageJpn01,
            mainTab02MessageJpn02,
            mainTab02MessageJpn03,
            mainTab02MessageJpn04,
            mainTab02MessageJpn05,
            mainTab02MessageJpn06,
            mainTab02MessageJpn07,
            mainTab02MessageJpn08,
            mainTab02MessageJpn09,
            mainTab02MessageJpn10,
            mainTab02MessageJpn11,
            mainTab02MessageJpn12,
            mainTab02MessageJpn13,
            mainTab02MessageJpn14,
            mainTab02MessageJpn15,
            mainTab02MessageJpn16,
            mainTab02MessageJpn17,
            mainTab02MessageJpn18,
    } ;

    /**
     * English partner of mainTab02MessageJpn, with the same 19 positions.
     */
    public static final String [] mainTab02MessageEng = {
            mainTab02MessageEng00,
            mainTab02MessageEng01,
            mainTab02MessageEng02,
            mainTab02MessageEng03,
            mainTab02MessageEng04,
            mainTab02MessageEng05,
            mainTab02MessageEng06,
            mainTab02MessageEng07,
            mainTab02MessageEng08,
            mainTab02MessageEng09,
            mainTab02MessageEng10,
            mainTab02MessageEng11,
            mainTab02MessageEng12,
            mainTab02MessageEng13,
            mainTab02MessageEng14,
            mainTab02MessageEng15,
            mainTab02MessageEng16,
            mainTab02MessageEng17,
            mainTab02MessageEng18,
    } ;

    // fragment_tab03のメッセージ(日本語)をまとめて定義
    private static final String mainTab03MessageJpn00 = "履歴がありません" ;
    /**
     * Tab03 text: index 0 is the empty-list notice, and 1 and 2 are the after and before suffixes.
     * This is the same order as the English " after" and " ago" at indexes 1 and 2.
     */
    private static final String mainTab03MessageJpn01 = "日後" ;
    private static final String mainTab03MessageJpn02 = "日前" ;
    private static final String mainTab03MessageJpn03 = "誕生日一覧" ;
    private static final String mainTab03MessageJpn04 = "年齢早見" ;
    /**
     * This is the third copy of the three-slot date pattern, after those in the tab01 and tab02
     * sets. Each copy is a separate constant, so changing one leaves the others as they are.
     */
    private static final String mainTab03MessageJpn05 = "%s年 %s月 %s日" ;
    private static final String mainTab03MessageJpn06 = "法要一覧" ;
    private static final String mainTab03MessageJpn07 = "年" ;
    private static final String mainTab03MessageJpn08 = "結婚記念日" ;


    // fragment_tab03のメッセージ(英語)をまとめて定義
    private static final String mainTab03MessageEng00 = "There is no history." ;
    /**
     * The leading space lets the suffix be appended straight to a number. For example, "5" + "
     * after" gives "5 after".
     */
    private static final String mainTab03MessageEng01 = " after" ;
    private static final String mainTab03MessageEng02 = " ago" ;
    private static final String mainTab03MessageEng03 = "Birthday List" ;
    private static final String mainTab03MessageEng04 = "Age List" ;
    private static final String mainTab03MessageEng05 = "" ;
    private static final String mainTab03MessageEng06 = "" ;
    private static final String mainTab03MessageEng07 = "" ;
    private static final String mainTab03MessageEng08 = "" ;

    /**
     * Nine entries in constant order, aligned with mainTab03MessageEng.
     */
    public static final String [] mainTab03MessageJpn = {
            mainTab03MessageJpn00,
            mainTab03MessageJpn01,
            mainTab03MessageJpn02,
            mainTab03MessageJpn03,
            mainTab03MessageJpn04,
            mainTab03MessageJpn05,
            mainTab03MessageJpn06,
            mainTab03MessageJpn07,
            mainTab03MessageJpn08,
    } ;

    /**
     * English partner of mainTab03MessageJpn, with the same nine positions.
     */
    public static final String [] mainTab03MessageEng = {
            mainTab03MessageEng00,
            mainTab03MessageEng01,
            mainTab03MessageEng02,
            mainTab03MessageEng03,
            mainTab03MessageEng04,
            mainTab03MessageEng05,
            mainTab03MessageEng06,
            mainTab03MessageEng07,
            mainTab03MessageEng08,
    } ;

    // fragment_tab04のメッセージ(日本語)をまとめて定義
    private static final String mainTab04MessageJpn00 = "日付計算の設定" ;
    /**
     * Settings-tab text with 17 entries, 00 to 16. Even entries alternate loosely between section
     * titles and their descriptions, but a caller must go by the index, not by that pattern.
     */
    private static final String mainTab04MessageJpn01 = "指定曜日を除いた日数を算出します" ;
    private static final String mainTab04MessageJpn02 = "年齢計算の設定" ;
    /**
     * Two full-width spaces pad the label. The label ends in " : ", as does index 15, so a value
     * can be appended to either one directly.
     */
    private static final String mainTab04MessageJpn03 = "性　　別 : " ;
    private static final String mainTab04MessageJpn04 = "イベントの登録" ;
    private static final String mainTab04MessageJpn05 = "背景色" ;
    private static final String mainTab04MessageJpn06 = "履歴の削除" ;
    private static final String mainTab04MessageJpn07 = "イベントの削除" ;
    private static final String mainTab04MessageJpn08 = "表示言語" ;
    private static final String mainTab04MessageJpn09 = "登録" ;
    private static final String mainTab04MessageJpn10 = "履歴リストを削除します" ;
    private static final String mainTab04MessageJpn11 = "イベントリストを削除します" ;
    private static final String mainTab04MessageJpn12 = "日付登録" ;
    private static final String mainTab04MessageJpn13 = "日付の削除" ;
    private static final String mainTab04MessageJpn14 = "日付データを削除します" ;
    private static final String mainTab04MessageJpn15 = "簡易年表 : " ;
    private static final String mainTab04MessageJpn16 = "アプリの紹介画面を表示します" ;


    // fragment_tab04のメッセージ(英語)をまとめて定義
    private static final String mainTab04MessageEng00 = "Date calc.Setting" ;
    /**
     * English settings text, with the same 17 positions as the Japanese set.
     */
    private static final String mainTab04MessageEng01 = "Calculate the number of days excluding the specified day of the week." ;
    private static final String mainTab04MessageEng02 = "Age calc.Setting" ;
    private static final String mainTab04MessageEng03 = "Gender :" ;
    private static final String mainTab04MessageEng04 = "Event add" ;
    private static final String mainTab04MessageEng05 = "Background color" ;
    private static final String mainTab04MessageEng06 = "Delete history" ;
    private static final String mainTab04MessageEng07 = "Delete event" ;
    private static final String mainTab04MessageEng08 = "Language" ;
    private static final String mainTab04MessageEng09 = "register" ;
    private static final String mainTab04MessageEng10 = "Delete history list." ;
    private static final String mainTab04MessageEng11 = "Delete event list." ;
    private static final String mainTab04MessageEng12 = "Date Registration" ;
    private static final String mainTab04MessageEng13 = "Delete date" ;
    private static final String mainTab04MessageEng14 = "Delete date data." ;
    private static final String mainTab04MessageEng15 = "My Application" ;
    private static final String mainTab04MessageEng16 = "Display application introduction screen" ;

    /**
     * Seventeen entries in constant order, aligned with mainTab04MessageEng.
     */
    public static final String [] mainTab04MessageJpn = {
            mainTab04MessageJpn00,
            mainTab04MessageJpn01,
            mainTab04MessageJpn02,
            mainTab04MessageJpn03,
            mainTab04MessageJpn04,
            mainTab04MessageJpn05,
            mainTab04MessageJpn06,
            mainTab04MessageJpn07,
            mainTab04MessageJpn08,
            mainTab04MessageJpn09,
            mainTab04MessageJpn10,
            mainTab04MessageJpn11,
            mainTab04MessageJpn12,
            mainTab04MessageJpn13,
            mainTab04MessageJpn14,
            mainTab04MessageJpn15,
            mainTab04MessageJpn16,
    } ;

    /**
     * English partner of mainTab04MessageJpn, with the same 17 positions.
     */
    public static final String [] mainTab04MessageEng = {
            mainTab04MessageEng00,
            mainTab04MessageEng01,
            mainTab04MessageEng02,
            mainTab04MessageEng03,
            mainTab04MessageEng04,
            mainTab04MessageEng05,
            mainTab04MessageEng06,
            mainTab04MessageEng07,
            mainTab04MessageEng08,
            mainTab04MessageEng09,
            mainTab04MessageEng10,
            mainTab04MessageEng11,
            mainTab04MessageEng12,
            mainTab04MessageEng13,
            mainTab04MessageEng14,
            mainTab04MessageEng15,
            mainTab04MessageEng16,
    } ;

    // fragment_sub01のメッセージ(日本語)をまとめて定義
    private static final String sub01MessageJpn00 = "イベント登録" ;
    /**
     * Sub01 text with seven entries, 00 to 06. Index 5 is a two-line explanation.
     */
    private static final String sub01MessageJpn01 = "登録" ;
    private static final String sub01MessageJpn02 = "年齢" ;
    private static final String sub01MessageJpn03 = "イベント" ;
    private static final String sub01MessageJpn04 = "未選択" ;
    /**
     * The \n moves the parenthesised half-width katakana note onto a second line.
     */
    private static final String sub01MessageJpn05 = "年齢計算において、年齢に紐づくイベントを登録します。\n(ｲﾍﾞﾝﾄ設定毎に登録してください)" ;
    private static final String sub01MessageJpn06 = "名前選択" ;

    // fragment_sub01のメッセージ(英語)をまとめて定義
    private static final String sub01MessageEng00 = "Event Registration" ;
    /**
     * English sub01 text, with the same seven positions as the Japanese set.
     */
    private static final String sub01MessageEng01 = "Save" ;
    private static final String sub01MessageEng02 = "Age" ;
    private static final String sub01MessageEng03 = "Event" ;
    private static final String sub01MessageEng04 = "No select" ;
    /**
     * Contains a line break and a full-width space, both of which are kept as part of the
     * displayed text.
     */
    private static final String sub01MessageEng05 = "In age calculation, \nit is tied to age　Register the event" ;
    private static final String sub01MessageEng06 = "Name select" ;



    /**
     * Seven entries in constant order, aligned with sub01MessageEng.
     */
    public static final String [] sub01MessageJpn = {
            sub01MessageJpn00,
            sub01MessageJpn01,
            sub01MessageJpn02,
            sub01MessageJpn03,
            sub01MessageJpn04,
            sub01MessageJpn05,
            sub01MessageJpn06,
    } ;

    /**
     * English partner of sub01MessageJpn, with the same seven positions.
     */
    public static final String [] sub01MessageEng = {
            sub01MessageEng00,
            sub01MessageEng01,
            sub01MessageEng02,
            sub01MessageEng03,
            sub01MessageEng04,
            sub01MessageEng05,
            sub01MessageEng06,
    } ;

    // fragment_sub02のメッセージ(日本語)をまとめて定義
    private static final String sub02MessageJpn00 = "日付登録" ;
    /**
     * Sub02 text with 13 entries: action labels at 01 to 04, field labels at 05, 06 and 10, a date
     * pattern at 07, and gender words at 11 and 12.
     */
    private static final String sub02MessageJpn01 = "追加" ;
    private static final String sub02MessageJpn02 = "更新" ;
    private static final String sub02MessageJpn03 = "削除" ;
    private static final String sub02MessageJpn04 = "登録" ;
    private static final String sub02MessageJpn05 = "名前" ;
    private static final String sub02MessageJpn06 = "日付" ;
    /**
     * This is the fourth copy of the three-slot date pattern. It expects the same three arguments
     * in the same order as the others.
     */
    private static final String sub02MessageJpn07 = "%s年 %s月 %s日" ;
    private static final String sub02MessageJpn08 = "未選択" ;
    private static final String sub02MessageJpn09 = "年齢計算において、名前と日付(誕生日、命日)を紐づけます。\n(「ﾘｽﾄ」ﾁｪｯｸﾎﾞｯｸｽをﾁｪｯｸします)" ;
    private static final String sub02MessageJpn10 = "性別" ;
    /**
     * The two gender words at 11 and 12 are the same text that GenderJpn holds at indexes 1 and 2.
     * For example, GenderJpn[1] and sub02MessageJpn[11] both read 男性, so the offset between the
     * two arrays is 10.
     */
    private static final String sub02MessageJpn11 = "男性" ;
    private static final String sub02MessageJpn12 = "女性" ;


    // fragment_sub02のメッセージ(英語)をまとめて定義
    private static final String sub02MessageEng00 = "Date Registration" ;
    /**
     * English sub02 text, with the same 13 positions as the Japanese set.
     */
    private static final String sub02MessageEng01 = "Add" ;
    private static final String sub02MessageEng02 = "Update" ;
    private static final String sub02MessageEng03 = "Delete" ;
    private static final String sub02MessageEng04 = "Save" ;
    private static final String sub02MessageEng05 = "Name" ;
    private static final String sub02MessageEng06 = "Date" ;
    private static final String sub02MessageEng07 = "" ;
    private static final String sub02MessageEng08 = "No select" ;
    private static final String sub02MessageEng09 = "In age calculation, associate name and date \n(birthday, death anniversary) " ;
    private static final String sub02MessageEng10 = "Gender" ;
    /**
     * GenderEng[1] and sub02MessageEng[11] both read "Male", giving the same offset of 10 as on
     * the Japanese side.
     */
    private static final String sub02MessageEng11 = "Male" ;
    private static final String sub02MessageEng12 = "Female" ;


    /**
     * Thirteen entries in constant order, aligned with sub02MessageEng.
     */
    public static final String [] sub02MessageJpn = {
            sub02MessageJpn00,
            sub02MessageJpn01,
            sub02MessageJpn02,
            sub02MessageJpn03,
            sub02MessageJpn04,
            sub02MessageJpn05,
            sub02MessageJpn06,
            sub02MessageJpn07,
            sub02MessageJpn08,
            sub02MessageJpn09,
            sub02MessageJpn10,
            sub02MessageJpn11,
            sub02MessageJpn12,
    } ;

    /**
     * English partner of sub02MessageJpn, with the same 13 positions.
     */
    public static final String [] sub02MessageEng = {
            sub02MessageEng00,
            sub02MessageEng01,
            sub02MessageEng02,
            sub02MessageEng03,
            sub02MessageEng04,
            sub02MessageEng05,
            sub02MessageEng06,
            sub02MessageEng07,
            sub02MessageEng08,
            sub02MessageEng09,
            sub02MessageEng10,
            sub02MessageEng11,
            sub02MessageEng12,
    } ;

    // カテゴリリスト
    public static final String [] CategoryListJpn = {
            "クロスワード",
            "クイズ",
            "時計",
            "YouTube",
            "計算ツール",
            "カレンダー",
            "歩数計",
            "その他のツール",

    } ;

    // カテゴリリスト
    public static final String [] CategoryListEng = {
            "Crossword",
            "Quiz",
            "Clock",
            "YouTube",
            "Calculation Tool",
            "Calendar",
            "Pedometer",
            "Other Tool",

    } ;

    // fragment_sub03のメッセージ(日本語)をまとめて定義
    private static final String sub03MessageJpn00 = "アプリの紹介" ;
    /**
     * Index 00 is the heading and 01 a three-line notice split by two \n. Indexes 02 to 28 are 27
     * list titles in a fixed order.
     */
    private static final String sub03MessageJpn01 = "他にもこんなアプリがあります。\nよければお試しください。\n※クリックするとGOOGLE PLAYで表示します" ;
    private static final String sub03MessageJpn02 = "日本の果てまでウォーキング" ;
    private static final String sub03MessageJpn03 = "忘レンタルさん" ;
    private static final String sub03MessageJpn04 = "私の休日" ;
    private static final String sub03MessageJpn05 = "みんなのカレンダー" ;
    private static final String sub03MessageJpn06 = "日付／年齢・計算" ;
    private static final String sub03MessageJpn07 = "マネー・マネージャ" ;
    private static final String sub03MessageJpn08 = "日本の住所検索" ;
    private static final String sub03MessageJpn09 = "世界時計(時差計算付き)" ;
    private static final String sub03MessageJpn10 = "英単GO(中学生)" ;
    private static final String sub03MessageJpn11 = "英単GO(高校生)" ;
    private static final String sub03MessageJpn12 = "ｽﾄｯﾌﾟｳｫｯﾁ&ﾏﾙﾁﾀｲﾏｰ" ;
    private static final String sub03MessageJpn13 = "世界の買物計算機" ;
    private static final String sub03MessageJpn14 = "ﾌﾟﾛ野球　選手名ｸﾛｽﾜｰﾄﾞ 2018" ;
    private static final String sub03MessageJpn15 = "ﾌﾟﾛ野球　選手名ｸﾛｽﾜｰﾄﾞ 2017" ;
    private static final String sub03MessageJpn16 = "ﾌﾟﾛ野球　選手名ｸﾛｽﾜｰﾄﾞ 2016" ;
    private static final String sub03MessageJpn17 = "ﾃﾚﾋﾞﾄﾞﾗﾏ　ﾘﾝｸｸｲｽﾞ" ;
    private static final String sub03MessageJpn18 = "年齢比較早見表" ;
    private static final String sub03MessageJpn19 = "平成のﾀｲｱｯﾌﾟ曲集" ;
    private static final String sub03MessageJpn20 = "ﾌﾟﾛ野球　選手名ｸﾛｽﾜｰﾄﾞ 2019" ;
    private static final String sub03MessageJpn21 = "ﾌﾟﾛ野球　選手名 ｸｲｽﾞ-WHO ARE YOU-" ;
    private static final String sub03MessageJpn22 = "曲名ｸｲｽﾞ　誰の曲でしょう?" ;
    private static final String sub03MessageJpn23 = "名もなき歌-100選-" ;
    private static final String sub03MessageJpn24 = "謎解きｱﾄﾞﾚｽ帳" ;
    private static final String sub03MessageJpn25 = "ﾌﾟﾛ野球　選手名ｸﾛｽﾜｰﾄﾞ 2020" ;
    private static final String sub03MessageJpn26 = "謎解きｱﾄﾞﾚｽ帳2" ;
    private static final String sub03MessageJpn27 = "ﾌﾟﾛ野球　選手名 ｸｲｽﾞ2-WHO ARE YOU-" ;
    private static final String sub03MessageJpn28 = "ﾌﾟﾛ野球　選手名 ｸｲｽﾞ 二択一答" ;

    /**
     * The eight constants 50 to 57 hold the same text, in the same order, as CategoryListJpn. They
     * are not entries of sub03MessageJpn, which ends at index 28, so reading index 50 there throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final String sub03MessageJpn50 = "クロスワード" ;
    private static final String sub03MessageJpn51 = "クイズ" ;
    private static final String sub03MessageJpn52 = "時計" ;
    private static final String sub03MessageJpn53 = "YouTube" ;
    private static final String sub03MessageJpn54 = "計算ツール" ;
    private static final String sub03MessageJpn55 = "カレンダー" ;
    private static final String sub03MessageJpn56 = "歩数計" ;
    private static final String sub03MessageJpn57 = "その他のツール" ;

    /**
     * Twenty-nine entries, 00 to 28, aligned with sub03MessageEng.
     */
    public static final String [] sub03MessageJpn = {
            sub03MessageJpn00,
            sub03MessageJpn01,
            sub03MessageJpn02,
            sub03MessageJpn03,
            sub03MessageJpn04,
            sub03MessageJpn05,
            sub03MessageJpn06,
            sub03MessageJpn07,
            sub03MessageJpn08,
            sub03MessageJpn09,
            sub03MessageJpn10,
            sub03MessageJpn11,
            sub03MessageJpn12,
            sub03MessageJpn13,
            sub03MessageJpn14,
            sub03MessageJpn15,
            sub03MessageJpn16,
            sub03MessageJpn17,
            sub03MessageJpn18,
            sub03MessageJpn19,
            sub03MessageJpn20,
            sub03MessageJpn21,
            sub03MessageJpn22,
            sub03MessageJpn23,
            sub03MessageJpn24,
            sub03MessageJpn25,
            sub03MessageJpn26,
            sub03MessageJpn27,
            sub03MessageJpn28,
    } ;

    // fragment_sub03のメッセージ(英語)をまとめて定義
    private static final String sub03MessageEng00 = "My Application" ;
    /**
     * English sub03 text, with the same 29 positions as the Japanese set. At indexes 21 to 28 the
     * English constants hold exactly the same strings as their Japanese partners, so both arrays
     * show identical titles there.
     */
    private static final String sub03MessageEng01 = "This is my other application.\nPlease try it if you do not mind.\n※When clicked, it will be displayed with GOOGLE PLAY." ;
    private static final String sub03MessageEng02 = "walk place of Japan(Pedometer)" ;
    private static final String sub03MessageEng03 = "Mr.Rental" ;
    private static final String sub03MessageEng04 = "My Holiday (Calendar)" ;
    private static final String sub03MessageEng05 = "Calendar of all people" ;
    private static final String sub03MessageEng06 = "Date/Age･Calculate" ;
    private static final String sub03MessageEng07 = "Money･Manager" ;
    private static final String sub03MessageEng08 = "Japanease Address Search" ;
    private static final String sub03MessageEng09 = "World clock" ;
    private static final String sub03MessageEng10 = "EITANGO(Middle School)" ;
    private static final String sub03MessageEng11 = "EITANGO(High School)" ;
    private static final String sub03MessageEng12 = "Stopwatch & Multi Timer" ;
    private static final String sub03MessageEng13 = "Shopping Calculator of World" ;
    private static final String sub03MessageEng14 = "プロ野球　選手名ｸﾛｽﾜｰﾄﾞ 2018" ;
    private static final String sub03MessageEng15 = "プロ野球　選手名ｸﾛｽﾜｰﾄﾞ 2017" ;
    private static final String sub03MessageEng16 = "プロ野球　選手名ｸﾛｽﾜｰﾄﾞ 2016" ;
    private static final String sub03MessageEng17 = "TV Drama Link Quiz" ;
    private static final String sub03MessageEng18 = "Age Compare List" ;
    private static final String sub03MessageEng19 = "T・Tube(Japanease Tieup Music List)" ;
    private static final String sub03MessageEng20 = "プロ野球　選手名ｸﾛｽﾜｰﾄﾞ 2019" ;
    private static final String sub03MessageEng21 = "ﾌﾟﾛ野球　選手名 ｸｲｽﾞ-WHO ARE YOU-" ;
    private static final String sub03MessageEng22 = "曲名ｸｲｽﾞ　誰の曲でしょう?" ;
    private static final String sub03MessageEng23 = "名もなき歌-100選-" ;
    private static final String sub03MessageEng24 = "謎解きｱﾄﾞﾚｽ帳" ;
    private static final String sub03MessageEng25 = "ﾌﾟﾛ野球　選手名ｸﾛｽﾜｰﾄﾞ 2020" ;
    private static final String sub03MessageEng26 = "謎解きｱﾄﾞﾚｽ帳2" ;
    private static final String sub03MessageEng27 = "ﾌﾟﾛ野球　選手名 ｸｲｽﾞ2-WHO ARE YOU-" ;
    private static final String sub03MessageEng28 = "ﾌﾟﾛ野球　選手名 ｸｲｽﾞ 二択一答" ;


    /**
     * Constants 50 to 57 match CategoryListEng text in order, just as the Japanese 50 to 57 match
     * CategoryListJpn.
     */
    private static final String sub03MessageEng50 = "Crossword" ;
    private static final String sub03MessageEng51 = "Quiz" ;
    private static final String sub03MessageEng52 = "Clock" ;
    private static final String sub03MessageEng53 = "YouTube" ;
    private static final String sub03MessageEng54 = "Calculation Tool" ;
    private static final String sub03MessageEng55 = "Calendar" ;
    private static final String sub03MessageEng56 = "Pedometer" ;
    private static final String sub03MessageEng57 = "Other Tool" ;

    /**
     * Twenty-nine entries, 00 to 28, aligned with sub03MessageJpn.
     */
    public static final String [] sub03MessageEng = {
            sub03MessageEng00,
            sub03MessageEng01,
            sub03MessageEng02,
            sub03MessageEng03,
            sub03MessageEng04,
            sub03MessageEng05,
            sub03MessageEng06,
            sub03MessageEng07,
            sub03MessageEng08,
            sub03MessageEng09,
            sub03MessageEng10,
            sub03MessageEng11,
            sub03MessageEng12,
            sub03MessageEng13,
            sub03MessageEng14,
            sub03MessageEng15,
            sub03MessageEng16,
            sub03MessageEng17,
            sub03MessageEng18,
            sub03MessageEng19,
            sub03MessageEng20,
            sub03MessageEng21,
            sub03MessageEng22,
            sub03MessageEng23,
            sub03MessageEng24,
            sub03MessageEng25,
            sub03MessageEng26,
            sub03MessageEng27,
            sub03MessageEng28,
    } ;


    // 性別
    public static final String [] GenderJpn = {
            "未設定",
            "男性",
            "女性",
    } ;

    // 性別
    public static final String [] GenderEng = {
            "Not select",
            "Male",
            "Female",
    } ;

    // 簡易年表
    public static final String [] HistoryJpn = {
            "OFF",
            "ON",
    } ;

    // 背景色
    public static final String [] ThemaJpn = {
            "Red",
            "Green",
            "Blue",
    } ;

    // 背景色
    public static final String [] ThemaEng = {
            "Red",
            "Green",
            "Blue",
    } ;

    // 言語
    public static final String [] LanguageEng = {
            "English",
    } ;

    // 言語
    public static final String [] LanguageChn = {
            "英语",
            "華語",
            "德語",
            "俄語",
            "葡萄牙語",
    } ;

    // 言語
    public static final String [] LanguageGer = {
            "Englisch",
            "Chinesisch",
            "Deutsche",
            "Russisch",
            "Portugiesisch",
    } ;

    // 言語
    public static final String [] LanguageRus = {
            "английский",
            "Китайский",
            "Немецкий",
            "русский",
            "португальский",
    } ;

    // 言語
    public static final String [] LanguagePrt = {
            "Inglês",
            "chinês",
            "alemão",
            "russo",
            "Português",
    } ;


    // start ===================================================
    // 日付の表示（簡易年表）
    public static final String [] CalenderEasyEng = {
            "Jan,",
            "Feb,",
            "Mar,",
            "Apr,",
            "May,",
            "Jun,",
            "Jul,",
            "Aug,",
            "Sept,",
            "Oct,",
            "Nov,",
            "Dec,",
    } ;

    // end   ===================================================

    // fragment名に対応するID(日本語)
    public static final String [] TabIDJap = {
            mainMessageJpn00,
            mainMessageJpn01,
            mainMessageJpn02,
    } ;

    // fragment名に対応するID(英語)
    public static final String [] TabIDEng = {
            mainMessageEng00,
            mainMessageEng01,
            mainMessageEng02,
    } ;

    // ダイアログのメッセージ
    // (日本語)
    public static final String [] dialogMessageJpn = {
            dialogMessageJpn00,
            dialogMessageJpn01,
            dialogMessageJpn02,
            dialogMessageJpn03,
            dialogMessageJpn04,
            dialogMessageJpn05,
            dialogMessageJpn06,
            dialogMessageJpn07,
            dialogMessageJpn08,
            dialogMessageJpn09,
            dialogMessageJpn10,
            dialogMessageJpn11,
            dialogMessageJpn12,
            dialogMessageJpn13,
            dialogMessageJpn14,
            dialogMessageJpn15,
            dialogMessageJpn16,
            dialogMessageJpn17,
            dialogMessageJpn18,
            dialogMessageJpn19,
            dialogMessageJpn20,
            dialogMessageJpn21,
            dialogMessageJpn22,
            dialogMessageJpn23,
            dialogMessageJpn24,
            dialogMessageJpn25,
            dialogMessageJpn26,
            dialogMessageJpn27,
    } ;

    // ダイアログのメッセージ
    // (英語)
    public static final String [] dialogMessageEng = {
            dialogMessageEng00,
            dialogMessageEng01,
            dialogMessageEng02,
            dialogMessageEng03,
            dialogMessageEng04,
            dialogMessageEng05,
            dialogMessageEng06,
            dialogMessageEng07,
            dialogMessageEng08,
            dialogMessageEng09,
            dialogMessageEng10,
            dialogMessageEng11,
            dialogMessageEng12,
            dialogMessageEng13,
            dialogMessageEng14,
            dialogMessageEng15,
            dialogMessageEng16,
            dialogMessageEng17,
            dialogMessageEng18,
            dialogMessageEng19,
            dialogMessageEng20,
            dialogMessageEng21,
            dialogMessageEng22,
            dialogMessageEng23,
            dialogMessageEng24,
            dialogMessageEng25,
            dialogMessageEng26,
            dialogMessageEng27,
    } ;

    // 曜日の名称(日本語)
    public static final String [] WeekJpn = {
            "日曜日",
            "月曜日",
            "火曜日",
            "水曜日",
            "木曜日",
            "金曜日",
            "土曜日",
    } ;

    // 曜日の名称(英語)
    public static final String [] WeekEng = {
            "SUN",
            "MON",
            "TUE",
            "WED",
            "THU",
            "FRI",
            "SAT",
    } ;


    // 年齢に対応するイベント
    public static final Integer [] Event_Jap1 = {
            4,
            5,
            6,
            7,
            8,
            9,
            10,
            11,
            12,
            13,
            14,
            15,
            16,
            17,
            18,
            20,
            60,
            70,
            77,
            80,
            81,
            88,
            90,
            99,
            100,   // イベント
    };

    /**
     * Labels for the ages in Event_Jap1 above. Both arrays have 25 entries, and position i in one
     * goes with position i in the other. For example, age 4 at index 0 pairs with 幼稚園 年少, and age
     * 100 at index 24 pairs with 百寿. The ages rise strictly from 4 to 18, then jump to 20 and 60
     * before continuing upward, so adding a row means inserting into both arrays at the same
     * position.
     */
    public static final String [] Event_Jap2 = {
            "幼稚園 年少",
            "幼稚園 年中",
            "幼稚園 年長",
            "小学1年",
            "小学2年",
            "小学3年",
            "小学4年",
            "小学5年",
            "小学6年",
            "中学1年",
            "中学2年",
            "中学3年",
            "高校1年",
            "高校2年",
            "高校3年",
            "成人",
            "還暦",
            "古希",
            "喜寿",
            "傘寿",
            "半寿",
            "米寿",
            "卒寿",
            "白寿",
            "百寿",  // イベント
    };

    // 厄年(男性)
    public static final Integer [] Event_YakuM_Jap1 = {
            24,
            25,
            26,
            41,
            42,
            43,
            60,
            61,
            62,    // イベント
    };

    /**
     * Labels for Event_YakuM_Jap1, with nine entries in each array. The ages form three runs of
     * consecutive years (24 to 26, 41 to 43, 60 to 62), each labelled 前厄, then 本厄 or 大厄, then 後厄;
     * for example, index 4 is age 42 with 大厄. Age 60 also appears in Event_Jap1, so one age can
     * match rows in more than one table.
     */
    public static final String [] Event_YakuM_Jap2 = {
            "前厄",
            "本厄",
            "後厄",
            "前厄",
            "大厄",
            "後厄",
            "前厄",
            "本厄",
            "後厄",    // イベント
    };

    // 厄年(女性)
    public static final Integer [] Event_YakuW_Jap1 = {
            18,
            19,
            20,
            32,
            33,
            34,
            36,
            37,
            38,
            60,
            61,
            62,    // イベント
    };

    /**
     * Labels for Event_YakuW_Jap1, with twelve entries in each array. The ages form four runs (18
     * to 20, 32 to 34, 36 to 38, 60 to 62), labelled with the same three-step pattern; for
     * example, index 4 is age 33 with 大厄. The tables after this one follow the same parallel
     * layout: Event_BUDDHIST1/2 with 11 rows, Event_WEDDING1/2 with 24, and Event_HISTORY1/2/3
     * with 23, where HISTORY3 stores "MM/dd" text. For example, index 4 there is 1945 with
     * "08/15".
     */
    public static final String [] Event_YakuW_Jap2 = {
            "前厄",
            "本厄",
            "後厄",
            "前厄",
            "大厄",
            "後厄",
            "前厄",
            "本厄",
            "後厄",
            "前厄",
            "本厄",
            "後厄",    // イベント
    };

    // 仏式法要
    public static final Integer [] Event_BUDDHIST1 = {
            0,
            1,
            2,
            6,
            12,
            16,
            22,
            26,
            32,
            36,
            49,
    } ;

    // 仏式法要2
    public static final String [] Event_BUDDHIST2 = {
            "四十九日／\n百ケ日",
            "一周忌",
            "三回忌",
            "七回忌",
            "十三回忌",
            "十七回忌",
            "二十三回忌",
            "二十七回忌",
            "三十三回忌",
            "三十七回忌",
            "五十回忌",
    } ;

    // 結婚記念日関係
    public static final Integer [] Event_WEDDING1 = {
            1,  //紙婚式
            2,  //藁婚式(綿婚式)
            3,  //革婚式
            4,  //花婚式
            5,  //木婚式
            6,  //鉄婚式
            7,  //銅婚式
            8,  //ｺﾞﾑ婚式
            9,  //陶器婚式
            10,  //錫婚式（ｱﾙﾐ婚式）
            11, //鋼鉄婚式
            12, //絹婚式
            13, //ﾚｰｽ婚式
            14, //象牙婚式
            15, //水晶婚式
            20, //磁器婚式(陶器婚式)
            25, //銀婚式
            30, //真珠婚式
            35, //珊瑚婚式
            40, //ﾙﾋﾞｰ婚式
            45, //ｻﾌｧｲﾔ婚式
            50, //金婚式
            55, //ｴﾒﾗﾙﾄﾞ婚式
            60, //ﾀﾞｲﾔﾓﾝﾄﾞ婚式
    } ;

    // 結婚記念日関係2
    public static final String [] Event_WEDDING2 = {
            "紙婚式",
            "藁婚式(綿婚式)",
            "革婚式",
            "花婚式",
            "木婚式",
            "鉄婚式",
            "銅婚式",
            "ｺﾞﾑ婚式",
            "陶器婚式",
            "錫婚式(ｱﾙﾐ婚式)",
            "鋼鉄婚式",
            "絹婚式",
            "ﾚｰｽ婚式",
            "象牙婚式",
            "水晶婚式",
            "磁器婚式(陶器婚式)",
            "銀婚式",
            "真珠婚式",
            "珊瑚婚式",
            "ﾙﾋﾞｰ婚式",
            "ｻﾌｧｲﾔ婚式",
            "金婚式",
            "ｴﾒﾗﾙﾄﾞ婚式",
            "ﾀﾞｲﾔﾓﾝﾄﾞ婚式",
    } ;

    // 簡易年表
    public static final Integer [] Event_HISTORY1 = {
            1912,
            1923,
            1926,
            1941,
            1945,
            1948,
            1958,
            1964,
            1970,
            1972,
            1989,
            1991,
            1995,
            1998,
            2002,
            2004,
            2007,
            2011,
            2012,
            2014,
            2016,
            2018,
            2019,    // イベント
    };
    // 簡易年表
    public static final String [] Event_HISTORY2 = {
            "大正に改元",
            "関東大震災",
            "昭和に改元",
            "太平洋戦争開戦",
            "終戦記念日",
            "福井地震",
            "東京ﾀﾜｰ完成",
            "東京ｵﾘﾝﾋﾟｯｸ開催",
            "日本万国博覧会",
            "札幌ｵﾘﾝﾋﾟｯｸ開催",
            "平成に改元",
            "雲仙普賢岳火砕流",
            "阪神・淡路大震災",
            "長野ｵﾘﾝﾋﾟｯｸ開催",
            "FIFAﾜｰﾙﾄﾞｶｯﾌﾟ日韓大会",
            "新潟中越地震",
            "新潟県中越沖地震",
            "東日本大震災",
            "東京ｽｶｲﾂﾘｰ完成",
            "御嶽山噴火",
            "熊本地震",
            "西日本豪雨",
            "令和に改元",   // イベント
    };
    // 簡易年表
    public static final String [] Event_HISTORY3 = {
            "07/30",
            "09/01",
            "12/25",
            "12/08",
            "08/15",
            "06/28",
            "12/23",
            "10/10",
            "03/15",
            "02/03",
            "01/08",
            "06/03",
            "01/17",
            "02/07",
            "05/31",
            "10/23",
            "07/16",
            "03/11",
            "02/29",
            "09/27",
            "04/14",
            "06/28",
            "05/01",   // イベント
    };

    // start ==================================================
    // イベントの英語版
    // データなし
    public static final Integer [] Event_Eng1 = {
    };

    /**
     * Event_Eng1 and Event_Eng2 both have length 0. A loop over either one runs no iterations, and
     * reading index 0 from either throws ArrayIndexOutOfBoundsException.
     */
    public static final String [] Event_Eng2 = {
    };
    // end ====================================================

    // 種別の名称
    // (日本語)
    public static final String [] TypeSelectJap = {
            "誕生日一覧",
            "年齢早見",
            "法要一覧",
            "結婚記念日",
    } ;

    // 種別の名称
    // (英語)
    public static final String [] TypeSelectEng = {
            "Birthday List",
            "Age List",
    } ;


    // インスタンス化させない
    private MessageDefine() {
    }

}
