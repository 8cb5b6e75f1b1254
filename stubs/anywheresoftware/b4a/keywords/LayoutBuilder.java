// Replacement for B4A's LayoutBuilder. B4A's binary .bal files are missing: each layout is a plain text
// asset "<layout name lowercased>.layout", one view a line:
//   name Type parent left top width height [visible=false] [enabled=false] [text=rest of the line]
// (Type: Label Button EditText ImageView Panel ScrollView ListView WebView ProgressBar; parent "-" is the
// panel the layout is loaded into; sizes in dip). Each view is bound to the loader's field _name, its events
// go to subs name_event, then designerscripts.LS_<layout>.LS_general runs when it exists.
package anywheresoftware.b4a.keywords;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;

public class LayoutBuilder {
	public static class ViewWrapperAndAnchor {
		public ViewWrapper<?> vw;

		public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	/**
	 * Empty in this stub, so the rate is dropped; B4A keeps it as the factor that scaleAll
	 * applies.
	 */
	public static void setScaleRate(double rate) {
	}

	/**
	 * Empty in this stub, so no view moves or changes size, unlike B4A, which scales each view's
	 * position and size by the set rate.
	 */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
	}

	public static void loadLayout(String name, BA ba, ViewGroup parent, int width, int height) {
		String file = name.toLowerCase(BA.cul);
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		try {
			Class<?> module = Class.forName(ba.className);
			BufferedReader r = new BufferedReader(new InputStreamReader(BA.applicationContext.getAssets().open(file + ".layout"), "UTF-8"));
			for (String line; (line = r.readLine()) != null;) {
				line = line.trim();
				if (line.length() == 0 || line.startsWith("#"))
					continue;
				String[] p = line.split("\\s+", 8);
				String view = p[0].toLowerCase(BA.cul);
				Field field = null;
				try {
					field = module.getField("_" + view);
				} catch (NoSuchFieldException e) {
				}
				Object target = field == null || Modifier.isStatic(field.getModifiers()) ? null : ba.activity;
				ViewWrapper<?> w = field == null ? null : (ViewWrapper<?>) field.get(target);
				if (w == null)
					w = (ViewWrapper<?>) Class.forName("anywheresoftware.b4a.objects." + p[1] + "Wrapper").newInstance();
				w.Initialize(ba, view);
				if (field != null)
					field.set(target, w);
				ViewGroup into = p[2].equals("-") ? parent : container(views.get(p[2].toLowerCase(BA.cul)).vw);
				into.addView((View) w.getObject(), new BALayout.LayoutParams(dip(p[3]), dip(p[4]), dip(p[5]), dip(p[6])));
				if (w instanceof ScrollViewWrapper)
					((ScrollViewWrapper) w).getPanel().setHeight(dip(p[6]));
				if (p.length > 7)
					extras(w, p[7]);
				views.put(view, new ViewWrapperAndAnchor(w));
			}
			r.close();
		} catch (Exception e) {
			throw new RuntimeException("Layout " + name + ": " + e, e);
		}
		Class<?> script;
		try {
			String pkg = ba.className.substring(0, ba.className.lastIndexOf('.'));
			script = Class.forName(pkg + ".designerscripts.LS_" + file.replaceAll("[^a-z0-9_]", "_"));
		} catch (ClassNotFoundException e) {
			return;
		}
		try {
			script.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class).invoke(null, views, width, height, Common.Density);
		} catch (Exception e) {
			throw new RuntimeException("Designer script of " + name + ": " + e.getCause(), e);
		}
	}

	private static ViewGroup container(ViewWrapper<?> w) {
		if (w instanceof ScrollViewWrapper)
			return (ViewGroup) ((ScrollViewWrapper) w).getPanel().getObject();
		return (ViewGroup) w.getObject();
	}

	private static void extras(ViewWrapper<?> w, String rest) {
		while (rest.length() > 0) {
			if (rest.startsWith("text=")) {
				((android.widget.TextView) w.getObject()).setText(rest.substring(5));
				return;
			}
			String[] kv = rest.split("\\s+", 2);
			if (kv[0].equals("visible=false"))
				w.setVisible(false);
			else if (kv[0].equals("enabled=false"))
				w.setEnabled(false);
			rest = kv.length > 1 ? kv[1] : "";
		}
	}

	private static int dip(String value) {
		return Math.round(Float.parseFloat(value) * Common.Density);
	}
}
