/*
 * Integer identifiers for controls, grouped by screen area. Each group numbers from 0 on its own,
 * so the same number recurs across groups and an identifier means something only together with its
 * group.
 */
package example.com.datecalc;

// ID定数クラス
public class ID {

    // タブ01のID
    public static final int TAB01_BUTTON_EXEC = 0;

    public static final int TAB01_RADIO_DATE = 1;

    /**
     * The FROM and TO text fields take consecutive values, 3 to 5 and 6 to 8, so each set of three
     * forms a contiguous range.
     */
    public static final int TAB01_TEXT_FROM1 = 3;
    public static final int TAB01_TEXT_FROM2 = 4;
    public static final int TAB01_TEXT_FROM3 = 5;
    public static final int TAB01_TEXT_TO1 = 6;
    public static final int TAB01_TEXT_TO2 = 7;
    public static final int TAB01_TEXT_TO3 = 8;
    public static final int TAB01_TEXT_RESULT1 = 9;
    public static final int TAB01_TEXT_RESULT2 = 10;

    // タブ02のID
    public static final int TAB02_BUTTON_EXEC = 0;

    public static final int TAB02_RADIO_DATE = 1;

    public static final int TAB02_TEXT_DATE = 2;

    /**
     * The seven list identifiers take 3 to 9, directly after the date field's 2.
     */
    public static final int TAB02_LIST_AGE = 3;
    public static final int TAB02_LIST_TITLE = 4;
    public static final int TAB02_LIST_VALUE = 5;
    public static final int TAB02_LIST_NOWAGE = 6;
    public static final int TAB02_LIST_NOWTITLE = 7;
    public static final int TAB02_LIST_NOWVALUE = 8;
    public static final int TAB02_LIST_EVENT = 9;

    // タブ03のID
    public static final int TAB03_TEXT_MESSAGE = 0;
    public static final int TAB03_TEXT_TITLE = 1;
    public static final int TAB03_TEXT_VALUE = 2;
    public static final int TAB03_IMAGE_TITLE = 3;

    // タブ04のID
    public static final int TAB04_TEXT_CATEGORY = 0;
    public static final int TAB04_TEXT_TITLE = 1;
    public static final int TAB04_TEXT_VALUE = 2;
    public static final int TAB04_CHKBOX_VALUE = 3;

    // サブ01のID
    public static final int SUB01_TEXT_TITLE = 0;
    public static final int SUB01_BUTTON_EXEC = 1;
    public static final int SUB01_TEXT_VALUE = 2;

    // サブ02のID
    public static final int SUB02_TEXT_TITLE = 0;
    public static final int SUB02_BUTTON_EXEC = 1;
    public static final int SUB02_TEXT_VALUE = 2;
    /**
     * SUBB02_RADIO_DATE takes 3, after the other three Sub02 identifiers.
     */
    public static final int SUBB02_RADIO_DATE = 3;

    // ダイアログのコントロールID
    public static final int DIALOG_TEXT_TITLE = 0;
    public static final int DIALOG_TEXT_MESSAGE = 1;
    public static final int DIALOG_TEXT_DIALOG = 2;
    public static final int DIALOG_BUTTON_VAL = 3;

    // メイン領域のID
    public static final int MAIN_TEXT_TITLE = 0;

    // サブ03のID
    public static final int SUB03_TEXT_CATEGORY = 0;
    public static final int SUB03_TEXT_TITLE = 1;
    public static final int SUB03_TEXT_VALUE = 2;
}
