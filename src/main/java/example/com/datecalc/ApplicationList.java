/*
 * Holds a category number, an id, an item label and an array of values, all set only by the single
 * constructor.
 */
package example.com.datecalc;

public class ApplicationList{
	private int category = -1;
	private int id = -1;
	private String item;
	private String[] value;

	public ApplicationList(int category, int id, String item, String[] value){
		this.category = category;
		this.id = id;
		this.item = item;
		this.value = value;
	}
	public int getCategory(){
		return category;
	}
	public int getID(){
		return id;
	}
	public String getItem(){
		return item;
	}
	/**
	 * Returns the stored array itself, so callers share it.
	 */
	public String[] getValue(){
		return value;
	}
}
