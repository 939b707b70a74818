package example.com.datecalc;

//**************************************
// Row of the settings list
//**************************************
public class SettingList {
	//**************************************
	// category: header row index, -1 for item rows
	// id: item id, -1 for header rows
	//**************************************
    private int category = -1;
    private int id = -1;
	private String item;
	private String[] value;

    public SettingList(int category, int id, String item, String[] value) {
    	this.category = category;
        this.id = id;

		this.item = item;
		this.value = value;
	}

    public int getCategory() {
        return this.category;
    }

    public int getID() {
        return this.id;
    }

    public String getItem() {
        return this.item;
    }

    public String[] getValue() {
        return this.value;
    }
}
