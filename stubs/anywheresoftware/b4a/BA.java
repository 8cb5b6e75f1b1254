// Replacement for B4A's BA (the runtime of each module), written from this app's callers:
// subs are found by name, events are raised into the module, pause state and activity results.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
	public static Context applicationContext;
	public static final Locale cul = Locale.US;
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public final Context context;
	public final Activity activity;
	public final BALayout vg;
	public final BA processBA;
	public final String className;
	public SharedProcessBA sharedProcessBA;
	private final HashMap<String, Method> htSubs = new HashMap<String, Method>();
	private final ArrayList<Runnable> whilePaused = new ArrayList<Runnable>();
	private final HashMap<Integer, ActivityResult> results = new HashMap<Integer, ActivityResult>();
	private boolean paused = true;
	private static int lastRequestCode = 1;

	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
	}

	public interface ActivityResult {
		void onResult(int resultCode, Intent data);
	}

	public BA(Context context, BALayout vg, BA processBA, String notUsed, String className) {
		this.context = context;
		this.activity = context instanceof Activity ? (Activity) context : null;
		this.vg = vg;
		this.processBA = processBA;
		this.className = className;
		if (processBA == null)
			sharedProcessBA = new SharedProcessBA();
		if (context != null) {
			applicationContext = context.getApplicationContext();
			anywheresoftware.b4a.keywords.Common.Density = context.getResources().getDisplayMetrics().density;
		}
	}

	private BA process() {
		return processBA == null ? this : processBA;
	}

	public void loadHtSubs(Class<?> cls) {
		for (Method m : cls.getDeclaredMethods()) {
			if (m.getName().startsWith("_"))
				htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
		}
	}

	public boolean subExists(String sub) {
		return process().htSubs.containsKey(sub);
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
		BA p = process();
		if (p.paused && !allowDuringPause)
			return null;
		Method m = p.htSubs.get(event);
		if (m == null) {
			if (throwErrorIfMissingSub)
				throw new RuntimeException("Sub " + event + " was not found.");
			return null;
		}
		try {
			return m.invoke(null, params == null ? new Object[0] : params);
		} catch (InvocationTargetException e) {
			Throwable c = e.getCause();
			throw c instanceof RuntimeException ? (RuntimeException) c : new RuntimeException(c);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	/** Raises the event on the main thread; while the module's activity is paused it waits for its resume. */
	public void raiseEventLater(final Object sender, final String event, final Object... params) {
		handler.post(new Runnable() {
			public void run() {
				BA p = process();
				if (p.paused)
					p.whilePaused.add(this);
				else
					p.raiseEvent(sender, event, params);
			}
		});
	}

	public void setActivityPaused(boolean value) {
		BA p = process();
		p.paused = value;
		if (!value) {
			ArrayList<Runnable> waiting = new ArrayList<Runnable>(p.whilePaused);
			p.whilePaused.clear();
			for (Runnable r : waiting)
				r.run();
		}
	}

	/** Starts an activity for a result from the module's current activity; the result comes back through onActivityResult. */
	public void startActivityForResult(Intent intent, ActivityResult result) {
		BA p = process();
		BA current = p.sharedProcessBA.activityBA == null ? null : p.sharedProcessBA.activityBA.get();
		int code = lastRequestCode++;
		p.results.put(code, result);
		(current == null ? activity : current.activity).startActivityForResult(intent, code);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		ActivityResult r = process().results.remove(requestCode);
		if (r != null)
			r.onResult(resultCode, data);
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public static void LogInfo(String text) {
		Log.i("B4A", text);
	}

	public static String NumberToString(int value) {
		return String.valueOf(value);
	}

	public static String NumberToString(long value) {
		return String.valueOf(value);
	}

	public static String NumberToString(float value) {
		return NumberToString((double) value);
	}

	public static String NumberToString(double value) {
		if (value == Math.rint(value) && Math.abs(value) < 1e15)
			return String.valueOf((long) value);
		return String.valueOf(value);
	}

	public static String ObjectToString(Object o) {
		if (o instanceof Double || o instanceof Float)
			return NumberToString(((Number) o).doubleValue());
		return String.valueOf(o);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : ObjectToString(o);
	}

	public static double ObjectToNumber(Object o) {
		if (o instanceof Number)
			return ((Number) o).doubleValue();
		return Double.parseDouble(String.valueOf(o));
	}

	public static int switchObjectToInt(Object test, Object... values) {
		for (int i = 0; i < values.length; i++) {
			if (test instanceof Number && values[i] instanceof Number) {
				if (((Number) test).doubleValue() == ((Number) values[i]).doubleValue())
					return i;
			} else if (test != null && test.equals(values[i]))
				return i;
		}
		return -1;
	}

	public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String name) {
		return Enum.valueOf(cls, name);
	}
}
