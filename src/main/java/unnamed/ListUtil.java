package unnamed;

import java.util.ArrayList;

public class ListUtil {

	public static ArrayList toArrayList(String...strings) {
		ArrayList list = new ArrayList();
		for(String string : strings) {
			list.add(string);
		}
		return list;
	}
}
