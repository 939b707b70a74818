/*
 * Holds one history entry as seven Strings (tabid, tabidsub, date, time, item1, item2 and item3),
 * all set only in the constructor and exposed through getters.
 */
package example.com.datecalc;

public class HistoryList{
	private String tabid;
	private String tabidsub;
	private String date;
	private String time;
	private String item1;
	private String item2;
	private String item3;

	/**
	 * Each value is kept exactly as passed, including null, with no validation or formatting.
	 */
	public HistoryList(String tabid, String tabidsub, String date, String time, String item1, String item2, String item3){
		this.tabid = tabid;
		this.tabidsub = tabidsub;
		this.date = date;
		this.time = time;
		this.item1 = item1;
		this.item2 = item2;
		this.item3 = item3;
	}
	public String getTabID(){
		return tabid;
	}
	public String getTabIDSub(){
		return tabidsub;
	}
	public String getDate(){
		return date;
	}
	public String getTime(){
		return time;
	}
	public String getItem1(){
		return item1;
	}
	public String getItem2(){
		return item2;
	}
	public String getItem3(){
		return item3;
	}
}
