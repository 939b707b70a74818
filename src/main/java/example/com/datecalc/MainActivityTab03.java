/*
 * Shows the saved history as a list and lets the user delete one entry. Every build goes through
 * createActivity, which reads the messages, the stored theme value and the history lines from the
 * Common application object, then styles the layout, sets the empty-history message and fills the
 * list. A row click stores the selected HistoryList in Common and opens a dialog tagged
 * "dialogKindMessage01". A later updateListViewItem call with that tag removes the entry, rewrites
 * the stored history and redraws. createActivity has to run before the other methods, since they
 * use common and the view fields it sets.
 */
package example.com.datecalc;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Calendar;

//**************************************
// History tab (Tab3)
//**************************************
public class MainActivityTab03 extends Fragment implements AdapterView.OnItemClickListener {

    private final String TAG = "\u3010MainActivityTab03\u3011";

    /**
     * Kept after the first inflation, so onCreateView returns the same view and skips setup on
     * later calls.
     */
    private View tabView = null;					// Inflated tab layout

    /**
     * Parsed from the stored "themavalue" string in createActivity and passed to
     * getBackgroundColor.
     */
    private int themacolor = 0;						// Theme color value
    private ListView historyListView = null;		// History list
    private TextView message_textview = null;		// Message shown when the history is empty

    private Calendar calendar = null;				// Calendar instance
    private Common common = null;					// Application class instance
    private String[] message = null;				// Messages

    //**************************************
    // Refresh the tab
    //**************************************
	public void updateView() {
        // Unlike onCreateView, which builds only once, this re-reads everything from Common and
        // rebuilds the controls and the list each time.
        this.createActivity();
    }

    //**************************************
	// Called with the result of a dialog
	//**************************************
	public void updateListViewItem(String dialogKind, int clickPosition) {
		// The tag must match the one onItemClick passes to show; any other kind does nothing.
		if (dialogKind.equals("dialogKindMessage01")) {
            // Remove the selected entry from the stored history
            HistoryList selectItem = (HistoryList)this.historyListView.getAdapter().getItem(clickPosition);
            // Collects the entries that survive, in their stored order.
            ArrayList<HistoryList> historyLists = new ArrayList<HistoryList>();

            ArrayList<String> historyList = common.readHistoryList();
            String saveData = "";
            // Makes the match remove at most one entry: if two stored lines equal the selection,
            // only the first is dropped and the second is kept.
            boolean deleted = false;
            if (historyList.size() != 0) {
                // Keep every entry but the first one that matches the selected one
                for (int i = 0; i < historyList.size(); i++) {
                    // Each stored line must hold at least seven comma-separated fields, in the
                    // order TabID, TabIDSub, date, time, item1, item2, item3; a shorter line
                    // throws ArrayIndexOutOfBoundsException.
                    String[] addWord = historyList.get(i).split(",");
                    if(!deleted && selectItem.getTabID().equals(addWord[0]) && selectItem.getTabIDSub().equals(addWord[1]) &&
                        selectItem.getDate().equals(addWord[2]) && selectItem.getTime().equals(addWord[3]) &&
                        selectItem.getItem1().equals(addWord[4]) && selectItem.getItem2().equals(addWord[5]) && selectItem.getItem3().equals(addWord[6])) {
                        // Deletion target
                        deleted = true;
                    }else {
                        historyLists.add(new HistoryList(addWord[0], addWord[1], addWord[2], addWord[3], addWord[4], addWord[5], addWord[6]));
                    }

                }

                // Rebuild the stored data from the remaining entries
                for (int i = 0; i < historyLists.size(); i++) {
                    // Each kept entry is written with a leading newline, so two survivors A and B
                    // give "\nA\nB"; with none left, saveData stays empty.
                    saveData += String.format("\n%s,%s,%s,%s,%s,%s,%s", historyLists.get(i).getTabID(), historyLists.get(i).getTabIDSub(), historyLists.get(i).getDate(), historyLists.get(i).getTime(),
                            historyLists.get(i).getItem1(), historyLists.get(i).getItem2(), historyLists.get(i).getItem3());
                }
            }

            // Replace the stored history
            common.deleteHistoryList();
            // An empty saveData is still passed when every entry was removed.
            common.addHistoryList(saveData);

            // Clear the selection
            common.setHistoryList(null);

            // Redraw
            this.setControlText();
            // Reads the history back from Common, so the list shows what was just stored.
            this.createListView();
		}
	}

    //**************************************
    // Control initialization
    //**************************************
	private void initDisplayControl() {
        LinearLayout linearLayout = (LinearLayout) tabView.findViewById(R.id.LinearLayoutMain);
        // The background resource depends on the theme value parsed in createActivity, so this
        // must run after that parse.
        linearLayout.setBackgroundResource(common.getBackgroundColor(0, themacolor));

        historyListView = (ListView) tabView.findViewById(R.id.listview_item);

        message_textview = (TextView) tabView.findViewById(R.id.textview_message);

    }

    //**************************************
    // Message setting
    //**************************************
	private void setControlText() {
        // message[0] is the empty-history text; ID.TAB03_TEXT_MESSAGE picks its size from Common.
        this.setTextView(message_textview, ID.TAB03_TEXT_MESSAGE, message[0]);
    }

    private void setTextView(TextView textView, int kind, String text) {
        textView.setText(text);
        // The size is in dp, so it does not follow the system font-scale setting.
        textView.setTextSize (TypedValue.COMPLEX_UNIT_DIP, this.getTextSize(kind));
        textView.setTypeface(common.getFontFamily(), common.getFontStyle());
        textView.setTextColor(this.getTextColor(kind));
    }

    //**************************************
	// Text size
	//**************************************
	private int getTextSize(int kind) {
		return common.getTextSizeMainTab03(kind);
	}

    //**************************************
	// Text color
	//**************************************
	private int getTextColor(int kind) {
        // kind is ignored; every text set through setTextView is white.
        return Color.WHITE;
	}

    //**************************************
    // List setting
    //**************************************
    private void createListView() {
        ArrayList<HistoryList> objlist = new ArrayList<HistoryList>();

        ArrayList<String> historyList = common.readHistoryList();
        // With no history, no new adapter is set; an adapter from an earlier build stays attached,
        // but the list is hidden below.
        if (historyList.size() != 0) {
            message_textview.setVisibility(View.GONE);

            for (int i = 0; i < historyList.size(); i++) {
                String[] addWord = historyList.get(i).split(",");
                // Uses the same seven-field layout as updateListViewItem; rows keep their stored
                // order, and a row's index is the position later given to the dialog.
                objlist.add(new HistoryList(addWord[0], addWord[1], addWord[2], addWord[3], addWord[4], addWord[5], addWord[6]));
            }

            HistoryListAdapter adapter = new HistoryListAdapter(this.getActivity(), objlist, true);
            this.historyListView.setAdapter(adapter);
            this.historyListView.setOnItemClickListener(this);
        }

        // Show the message only when there is no history
        int visibility = View.VISIBLE;
        if (historyList.size() != 0){
            visibility = View.GONE;
        }
        message_textview.setVisibility(visibility);

        // Show the list only when there is history
        visibility = View.GONE;
        if (historyList.size() != 0){
            visibility = View.VISIBLE;
        }
        historyListView.setVisibility(visibility);
    }

    //**************************************
    // Activity setup
    //**************************************
	private void createActivity() {
        // Everything below depends on this cast; the host activity's application must be a Common.
        this.common = (Common) this.getActivity().getApplication();
        this.calendar = Calendar.getInstance();
        this.message = common.getMessage(Common.MAINACTIVETYTAB03);
        // Throws NumberFormatException if the stored value is not an integer; when called from
        // onCreateView, this is caught and logged, and the later setup steps are skipped.
        this.themacolor = Integer.valueOf(common.loadStoreData("themavalue"));

        // Order matters: initDisplayControl finds the views that setControlText and createListView
        // then use.
        this.initDisplayControl();
        this.setControlText();
        this.createListView();
    }

    //**************************************
	// View creation
    //**************************************
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView");
        if (this.tabView == null) {
            this.tabView = inflater.inflate(R.layout.activity_main_tab03, container, false);

            setHasOptionsMenu(false);

            try {
                this.createActivity();

            } catch (Exception e) {
                // A failure during setup is only logged, so the tab can show a partly built
                // layout.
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

        DialogFragment fragment = new CustomDialogFragment();
        HistoryList selectItem = (HistoryList)this.historyListView.getAdapter().getItem(position);
        // Kept in Common while the dialog is open; updateListViewItem sets it back to null after a
        // deletion.
        common.setHistoryList(selectItem);

        Bundle args = new Bundle();
        // The row index reaches the dialog under the key "position".
        args.putInt("position", position);
        fragment.setArguments(args);

        fragment.show(getActivity().getSupportFragmentManager(), "dialogKindMessage01");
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
