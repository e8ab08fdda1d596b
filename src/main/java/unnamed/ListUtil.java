package unnamed;

import java.util.ArrayList;

public class ListUtil {

	public static ArrayList toArrayList(String...strings) {
		ArrayList myList = new ArrayList();
		for(String string : strings) {
			myList.add(string);
		}
		return myList;
	}
}
