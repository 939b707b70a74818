/*
 * Holds one row of seven String fields (year, month, day, week, age, count and event), all set
 * only by the constructor and read back through getters.
 */
package example.com.datecalc;

public class BirthdayList{
	private String year;
	private String month;
	private String day;
	private String week;
	private String age;
	private String count;
	private String event;

	/**
	 * Arguments are stored exactly as passed, nulls included, with no parsing or range checks on
	 * the date parts.
	 */
	public BirthdayList(String year, String month, String day, String week, String age, String count, String event){
		this.year = year;
		this.month = month;
		this.day = day;
		this.week = week;
		this.age = age;
		this.count = count;
		this.event = event;
	}
	public String getYear(){
		return year;
	}
	public String getMonth(){
		return month;
	}
	public String getDay(){
		return day;
	}
	public String getWeek(){
		return week;
	}
	public String getAge(){
		return age;
	}
	public String getCount(){
		return count;
	}
	public String getEvent(){
		return event;
	}
}
