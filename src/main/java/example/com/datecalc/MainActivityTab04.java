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

    private final int LIST_POSITION_JAP[] = {0, 2, 6, 7, 8, 9};				// Categories shown in Japanese
    private final int LIST_POSITION_ENG[] = {0, 2, 6, 7, 8, 9, 11};				// Categories shown in other languages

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
        LinearLayout linearLayout;
        linearLayout = (LinearLayout) tabView.findViewById(R.id.LinearLayoutMain);
        linearLayout.setBackgroundResource(common.getBackgroundColor(0, themacolor));

        settingListView = (ListView) tabView.findViewById(R.id.listview_item);
    }

    //**************************************
    // Item tables per category
    //**************************************
	private List<Integer> getDateTable() {
        Integer [] dateTable= {1};
        return Arrays.asList(dateTable);
    }

    private List<Integer> getAgeTable() {
        Integer [] numberTable= {3, 4, 5};
        if (common.getLanguage() == Common.LANGUAGE_JAPANEASE) {
            numberTable= new Integer[]{3, 12, 4, 5};
        }
        return Arrays.asList(numberTable);
    }

    private List<Integer> getThemaTable() {
        Integer [] dateTable= {6};
        return Arrays.asList(dateTable);
    }

    private List<Integer> getDeleteHistoryTable() {
        Integer [] dateTable= {7};
        return Arrays.asList(dateTable);
    }

    private List<Integer> getDeleteEventTable() {
        Integer [] dateTable= {8};
        return Arrays.asList(dateTable);
    }

    private List<Integer> getDeleteDateTable() {
        Integer [] dateTable= {9};
        return Arrays.asList(dateTable);
    }

    private List<Integer> getApplicationTable() {
        Integer [] dateTable= {10};
        return Arrays.asList(dateTable);
    }

    private List<Integer> getLanguageTable() {
        Integer [] dateTable= {11};
        return Arrays.asList(dateTable);
    }

    private String getMessage(int getID) {
        return getID == 0 ? message[0] :
                getID == 1 ? message[1] :
                        getID == 2 ? message[2] :
                                getID == 3 ?  message[3] :
                                        getID == 4 ?  message[4] :
                                                getID == 5 ? message[12] :
                                                        getID == 12 ? message[15] :
                                                                getID == 6 ?  message[5] :
                                                                    getID == 7 ?  message[6] :
                                                                        getID == 8 ?  message[7] :
                                                                                getID == 9 ? message[13] :
                                                                                        getID == 10 ? message[15] :
                                                                                            getID == 11 ? message[8] : "";
    }

    //**************************************
    // List setting
    //**************************************
    private void createListView() {
        ArrayList<SettingList> objlist = new ArrayList<SettingList>();
        String value[] = null;
        List<Integer> getListView = null;

        int listPosition[] = LIST_POSITION_JAP;
        if (common.getLanguage() != Common.LANGUAGE_JAPANEASE) {
            listPosition = LIST_POSITION_ENG;
        }
        for (int i = 0; i < listPosition.length; i++) {
            int category = i;
            // Category header row
            objlist.add(new SettingList(category, -1, this.getMessage(listPosition[i]), value));

            if (listPosition[i] == 0) {
                getListView = this.getDateTable();
            }else if(listPosition[i] == 2) {
                getListView = this.getAgeTable();
            }else if(listPosition[i] == 6) {
                getListView = this.getThemaTable();
            }else if(listPosition[i] == 7) {
                getListView = this.getDeleteHistoryTable();
            }else if(listPosition[i] == 8) {
                getListView = this.getDeleteEventTable();
            }else if(listPosition[i] == 9) {
                getListView = this.getDeleteDateTable();
            }else if(listPosition[i] == 10) {
                getListView = this.getApplicationTable();
            }else if(listPosition[i] == 11) {
                getListView = this.getLanguageTable();
            }

            // Item rows of the category
            for (Integer getInt : getListView) {
                objlist.add(new SettingList(-1, getInt, this.getMessage(getInt), value));
            }
        }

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
            SettingList item = (SettingList) this.settingListView.getAdapter().getItem(position);
            if (item.getID() == 10) {
                Intent intent = new Intent(getContext(), Sub03Activity.class);
                ((Activity) getContext()).startActivityForResult(intent, Common.SUB03ACTIVITY);
            } else if (item.getID() == 3 || item.getID() == 6 || item.getID() == 7 || item.getID() == 8 || item.getID() == 9 || item.getID() == 11 || item.getID() == 12) {
                DialogFragment fragment = new CustomDialogFragment();

                Bundle args = new Bundle();
                args.putInt("position", item.getID());
                fragment.setArguments(args);

                String dialogKind = "dialogKindMessage02";
                if (item.getID() == 8) {
                    dialogKind = "dialogKindMessage03";
                }else if (item.getID() == 9) {
                    dialogKind = "dialogKindMessage05";
                }

                // Selection dialogs
                if (item.getID() == 3) {
                    dialogKind = "dialogKindGender";
                }else if (item.getID() == 12){
                    dialogKind = "dialogKindHistory";
                }else if (item.getID() == 6) {
                    dialogKind = "dialogKindThema";
                }else if (item.getID() == 11) {
                    dialogKind = "dialogKindLanguage";
                }

                fragment.show(getActivity().getSupportFragmentManager(), dialogKind);

            }

        } catch (Exception e) {
            Log.e("onItemClick", e.getMessage());
        }
    }

    //**************************************
	// Date picker result
	//**************************************
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        Log.i(TAG, "onDateSet");

        try {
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
            super.onActivityResult(requestCode, resultCode, data);

        } catch (Exception e) {
            Log.e("onActivityResult", e.getMessage());
        }
	}
}
