// Replacement for B4A's List.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;

public class List {
	/**
	 * Null until Initialize: earlier calls throw NullPointerException, not B4A's not-initialized
	 * error.
	 */
	private ArrayList<Object> list;

	public void Initialize() {
		list = new ArrayList<Object>();
	}

	public void Add(Object item) {
		list.add(item);
	}

	public Object Get(int index) {
		return list.get(index);
	}

	public int getSize() {
		return list.size();
	}

	public int IndexOf(Object item) {
		return list.indexOf(item);
	}

	public void Clear() {
		list.clear();
	}

	public void RemoveAt(int index) {
		list.remove(index);
	}
}
