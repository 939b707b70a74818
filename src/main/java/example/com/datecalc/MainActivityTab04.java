/*
 * Builds the settings screen as a flat list: each category header row is followed by its item
 * rows. Clicks on item rows open dialogs or a sub-activity. createActivity loads the messages and
 * the theme value from the Common application object, styles the layout and calls createListView.
 * createListView picks the category set by language and fills SettingList rows, with text from
 * getMessage. An item click opens a CustomDialogFragment whose tag names the dialog kind;
 * updateListViewItem with the theme, gender or history kind saves the chosen value and rebuilds
 * the whole tab.
 */
package example.com.datecalc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

//**************************************
// Settings tab (Tab4)
//**************************************
public class MainActivityTab04 extends Fragment implements AdapterView.OnItemClickListener {

    private final String TAG = "\u3010MainActivityTab04\u3011";

    /**
     * The order here is the order of categories on screen; each category's index in this array
     * becomes its header's category value.
     */
    private final int LIST_POSITION_JAP[] = {SettingListAdapter.POS_DATE_TITLE, SettingListAdapter.POS_AGE_TITLE, SettingListAdapter.POS_THEMA, SettingListAdapter.POS_HISTORYDEL, SettingListAdapter.POS_EVENTDEL, SettingListAdapter.POS_DATEDEL};				// Categories shown in Japanese
    /**
     * Same as the Japanese set plus a trailing language category, so the language row appears only
     * when the app language is not Japanese.
     */
    private final int LIST_POSITION_ENG[] = {SettingListAdapter.POS_DATE_TITLE, SettingListAdapter.POS_AGE_TITLE, SettingListAdapter.POS_THEMA, SettingListAdapter.POS_HISTORYDEL, SettingListAdapter.POS_EVENTDEL, SettingListAdapter.POS_DATEDEL, SettingListAdapter.POS_LANGUAGE};				// Categories shown in other languages

    private View tabView = null;					// Inflated tab layout

    private int themacolor = 0;						// Theme color value
    private ListView settingListView = null;		// Settings list

    private Calendar calendar = null;				// Calendar instance
    private Common common = null;					// Application class instance
    private String[] message = null;				// Messages

    //**************************************
	// Called with the result of a dialog
	//**************************************
	public void updateListViewItem(String dialogKind, int clickPosition) {
		// Only these three kinds are handled; each maps to one stored key below.
		if (dialogKind.equals("dialogKindThema") ||
				dialogKind.equals("dialogKindGender") ||
                dialogKind.equals("dialogKindHistory")) {

		    String targetValue = "";
		    if (dialogKind.equals("dialogKindGender"))  {
		        targetValue = "gendervalue";
            }else if(dialogKind.equals("dialogKindHistory")) {
                targetValue = "history";
            }else {
                targetValue = "themavalue";
            }

            // The value is saved as a decimal string, so 2 becomes "2"; for the theme, this is the
            // string createActivity parses back with Integer.valueOf.
            common.saveStoreData(targetValue, String.valueOf(clickPosition));

            if (dialogKind.equals("dialogKindLanguage")) {
                common.initLanguage();
            }

            // Rebuild the screen with the new setting
            this.createActivity();
		}
	}

	//**************************************
    // Control initialization
    //**************************************
	private void initDisplayControl() {
        LinearLayout linearLayout = (LinearLayout) tabView.findViewById(R.id.LinearLayoutMain);
        // The background follows the theme value read in createActivity, so a saved theme change
        // shows its color on the next rebuild.
        linearLayout.setBackgroundResource(common.getBackgroundColor(0, themacolor));

        settingListView = (ListView) tabView.findViewById(R.id.listview_item);
    }

    //**************************************
    // Item tables per category
    //**************************************
	private List<Integer> getDateTable() {
        Integer [] dateTable= {SettingListAdapter.POS_DATE_WEEK};
        // Arrays.asList returns a fixed-size list backed by the array; callers only iterate it.
        return Arrays.asList(dateTable);
    }

    private List<Integer> getAgeTable() {
        // Outside Japanese, the age category has three items.
        Integer [] numberTable= {SettingListAdapter.POS_AGE_GENDER, SettingListAdapter.POS_AGE_EVENT, SettingListAdapter.POS_AGE_DATE};
        if (common.getLanguage() == Common.LANGUAGE_JAPANEASE) {
            // In Japanese, POS_AGE_HISTORY is added as the second item, giving four.
            numberTable= new Integer[]{SettingListAdapter.POS_AGE_GENDER, SettingListAdapter.POS_AGE_HISTORY, SettingListAdapter.POS_AGE_EVENT, SettingListAdapter.POS_AGE_DATE};
        }
        return Arrays.asList(numberTable);
    }

    private List<Integer> getThemaTable() {
        Integer [] table= {SettingListAdapter.POS_THEMA};
        return Arrays.asList(table);
    }

    private List<Integer> getDeleteHistoryTable() {
        Integer [] table= {SettingListAdapter.POS_HISTORYDEL};
        return Arrays.asList(table);
    }

    private List<Integer> getDeleteEventTable() {
        Integer [] table= {SettingListAdapter.POS_EVENTDEL};
        return Arrays.asList(table);
    }

    private List<Integer> getDeleteDateTable() {
        Integer [] table= {SettingListAdapter.POS_DATEDEL};
        return Arrays.asList(table);
    }

    private List<Integer> getApplicationTable() {
        Integer [] table= {SettingListAdapter.POS_APPLICATION};
        return Arrays.asList(table);
    }

    private List<Integer> getLanguageTable() {
        Integer [] table= {SettingListAdapter.POS_LANGUAGE};
        return Arrays.asList(table);
    }

    private String getMessage(int getID) {
        // Maps an item or category id to its text. The comparisons run top down, so the first
        // equal constant wins, and an unknown id gives "". The message array must reach index 15
        // when POS_AGE_HISTORY or POS_APPLICATION is looked up.
        return getID == SettingListAdapter.POS_DATE_TITLE ? message[0] :
                getID == SettingListAdapter.POS_DATE_WEEK ? message[1] :
                        getID == SettingListAdapter.POS_AGE_TITLE ? message[2] :
                                getID == SettingListAdapter.POS_AGE_GENDER ?  message[3] :
                                        getID == SettingListAdapter.POS_AGE_EVENT ?  message[4] :
                                                getID == SettingListAdapter.POS_AGE_DATE ? message[12] :
                                                        getID == SettingListAdapter.POS_AGE_HISTORY ? message[15] :
                                                                getID == SettingListAdapter.POS_THEMA ?  message[5] :
                                                                    getID == SettingListAdapter.POS_HISTORYDEL ?  message[6] :
                                                                        getID == SettingListAdapter.POS_EVENTDEL ?  message[7] :
                                                                                getID == SettingListAdapter.POS_DATEDEL ? message[13] :
                                                                                        getID == SettingListAdapter.POS_APPLICATION ? message[15] :
                                                                                            getID == SettingListAdapter.POS_LANGUAGE ? message[8] : "";
    }

    //**************************************
    // List setting
    //**************************************
    private void createListView() {
        ArrayList<SettingList> objlist = new ArrayList<SettingList>();
        // Stays null, so every row is built without values.
        String value[] = null;
        List<Integer> itemTable = null;

        // Worked example: in Japanese, the list has 6 headers plus 1+4+1+1+1+1 items, 15 rows in
        // all; otherwise it has 7 headers plus 1+3+1+1+1+1+1 items, 16 rows.
        int listPosition[] = LIST_POSITION_JAP;
        if (common.getLanguage() != Common.LANGUAGE_JAPANEASE) {
            listPosition = LIST_POSITION_ENG;
        }
        for (int i = 0; i < listPosition.length; i++) {
            // The header's category is its index in listPosition, not its POS constant.
            int category = i;
            // Category header row
            objlist.add(new SettingList(category, -1, this.getMessage(listPosition[i]), value));

            // Every id in both position arrays has a branch here, so itemTable is set before the
            // item loop on each pass.
            if (listPosition[i] == SettingListAdapter.POS_DATE_TITLE) {
                itemTable = this.getDateTable();
            }else if(listPosition[i] == SettingListAdapter.POS_AGE_TITLE) {
                itemTable = this.getAgeTable();
            }else if(listPosition[i] == SettingListAdapter.POS_THEMA) {
                // For the theme and delete categories, the single item uses the same id as its
                // header, so both rows get the same text from getMessage.
                itemTable = this.getThemaTable();
            }else if(listPosition[i] == SettingListAdapter.POS_HISTORYDEL) {
                itemTable = this.getDeleteHistoryTable();
            }else if(listPosition[i] == SettingListAdapter.POS_EVENTDEL) {
                itemTable = this.getDeleteEventTable();
            }else if(listPosition[i] == SettingListAdapter.POS_DATEDEL) {
                itemTable = this.getDeleteDateTable();
            }else if(listPosition[i] == SettingListAdapter.POS_APPLICATION) {
                itemTable = this.getApplicationTable();
            }else if(listPosition[i] == SettingListAdapter.POS_LANGUAGE) {
                itemTable = this.getLanguageTable();
            }

            // Item rows of the category
            for (Integer itemId : itemTable) {
                // Item rows carry category -1 and their own id, the reverse of header rows.
                objlist.add(new SettingList(-1, itemId, this.getMessage(itemId), value));
            }
        }

        // A new adapter replaces the old one on each rebuild.
        SettingListAdapter adapter = new SettingListAdapter(this.getActivity(), objlist);
        this.settingListView.setAdapter(adapter);
        this.settingListView.setOnItemClickListener(this);
    }

    //**************************************
    // Activity setup
    //**************************************
	private void createActivity() {
        this.common = (Common) this.getActivity().getApplication();
        this.calendar = Calendar.getInstance();
        this.message = common.getMessage(Common.MAINACTIVETYTAB04);
        // As in MainActivityTab03, a stored value that is not an integer throws here and stops the
        // rebuild before the list is built.
        this.themacolor = Integer.valueOf(common.loadStoreData("themavalue"));

        this.initDisplayControl();

        this.createListView();
    }

    //**************************************
	// View creation
    //**************************************
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView");
        // Setup runs only on the first inflation; later calls return the same view.
        if (this.tabView == null) {
            this.tabView = inflater.inflate(R.layout.activity_main_tab04, container, false);

            setHasOptionsMenu(false);

            try {
                this.createActivity();

            } catch (Exception e) {
                Log.e("onCreateView", e.getMessage());
            }
        }
        return this.tabView;
	}

    //**************************************
    // List item click
    //**************************************
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Log.i(TAG, "onItemClick");

        try {
            // Header rows have id -1 and match no branch below, so clicking them does nothing.
            SettingList item = (SettingList) this.settingListView.getAdapter().getItem(position);
            if (item.getID() == SettingListAdapter.POS_APPLICATION) {
                // Started from the host activity, so the result arrives in that activity's
                // onActivityResult, not in this fragment's.
                Intent intent = new Intent(getContext(), Sub03Activity.class);
                ((Activity) getContext()).startActivityForResult(intent, Common.SUB03ACTIVITY);
            } else if (item.getID() == SettingListAdapter.POS_AGE_GENDER || item.getID() == SettingListAdapter.POS_THEMA || item.getID() == SettingListAdapter.POS_HISTORYDEL || item.getID() == SettingListAdapter.POS_EVENTDEL || item.getID() == SettingListAdapter.POS_DATEDEL || item.getID() == SettingListAdapter.POS_LANGUAGE || item.getID() == SettingListAdapter.POS_AGE_HISTORY) {
                DialogFragment fragment = new CustomDialogFragment();

                Bundle args = new Bundle();
                // Unlike the history tab, "position" here carries the item id, not the row index.
                args.putInt("position", item.getID());
                fragment.setArguments(args);

                // The default kind covers the history-delete item; the event and date deletes get
                // their own kinds.
                String dialogKind = "dialogKindMessage02";
                if (item.getID() == SettingListAdapter.POS_EVENTDEL) {
                    dialogKind = "dialogKindMessage03";
                }else if (item.getID() == SettingListAdapter.POS_DATEDEL) {
                    dialogKind = "dialogKindMessage05";
                }

                // Selection dialogs
                if (item.getID() == SettingListAdapter.POS_AGE_GENDER) {
                    // Selection items override the delete kinds; updateListViewItem saves a value
                    // only for the gender, history and theme kinds.
                    dialogKind = "dialogKindGender";
                }else if (item.getID() == SettingListAdapter.POS_AGE_HISTORY){
                    dialogKind = "dialogKindHistory";
                }else if (item.getID() == SettingListAdapter.POS_THEMA) {
                    dialogKind = "dialogKindThema";
                }else if (item.getID() == SettingListAdapter.POS_LANGUAGE) {
                    dialogKind = "dialogKindLanguage";
                }

                fragment.show(getActivity().getSupportFragmentManager(), dialogKind);

            }

        } catch (Exception e) {
            // Any failure, such as a bad cast, is logged and the click is ignored.
            Log.e("onItemClick", e.getMessage());
        }
    }

    //**************************************
	// Date picker result
	//**************************************
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        Log.i(TAG, "onDateSet");

        try {
            // monthOfYear is zero-based, as Calendar.set expects, so 0 means January.
            calendar.set(year, monthOfYear, dayOfMonth);

            this.createListView();

        } catch (Exception e) {
            Log.e("onDateSet", e.getMessage());
        }
    }

    //**************************************
	// Activity result
	//**************************************
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult");

        try {
            // Only delegates to Fragment; any exception is logged and swallowed.
            super.onActivityResult(requestCode, resultCode, data);

        } catch (Exception e) {
            Log.e("onActivityResult", e.getMessage());
        }
	}
}
