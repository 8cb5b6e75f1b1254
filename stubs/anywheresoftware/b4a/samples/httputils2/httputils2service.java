// Replacement for B4A's HttpUtils2 service module: the requests run inside httpjob, so it only has its globals.
package anywheresoftware.b4a.samples.httputils2;

public class httputils2service {
	public static String _process_globals() {
		return "";
	}
}
