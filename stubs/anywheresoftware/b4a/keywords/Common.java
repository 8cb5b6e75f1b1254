// Replacement for B4A's Common keywords, written from this app's callers, over the Android API.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static float Density = 1;
	public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();
	public static final anywheresoftware.b4a.keywords.constants.KeyCodes KeyCodes = null;
	private static final Random random = new Random();
	private static ProgressDialog progress;

	public static class Colors {
		public static final int Black = android.graphics.Color.BLACK, White = android.graphics.Color.WHITE, Blue = android.graphics.Color.BLUE,
				DarkGray = android.graphics.Color.DKGRAY;

		public static int ARGB(int a, int r, int g, int b) {
			return android.graphics.Color.argb(a, r, g, b);
		}

		public static int RGB(int r, int g, int b) {
			return android.graphics.Color.rgb(r, g, b);
		}
	}

	public static class Gravity {
		public static final int LEFT = android.view.Gravity.LEFT, RIGHT = android.view.Gravity.RIGHT, TOP = android.view.Gravity.TOP,
				BOTTOM = android.view.Gravity.BOTTOM, CENTER = android.view.Gravity.CENTER, FILL = android.view.Gravity.FILL;
	}

	public static class DialogResponse {
		public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE, CANCEL = DialogInterface.BUTTON_NEUTRAL;
	}

	public static class Regex {
		public static String[] Split(String pattern, String text) {
			return java.util.regex.Pattern.compile(pattern).split(text);
		}
	}

	public static class Typeface {
		public static android.graphics.Typeface LoadFromAssets(String file) {
			return android.graphics.Typeface.createFromAsset(BA.applicationContext.getAssets(), file.toLowerCase(BA.cul));
		}
	}

	public static class Application {
		public static String getVersionName() throws Exception {
			return BA.applicationContext.getPackageManager().getPackageInfo(BA.applicationContext.getPackageName(), 0).versionName;
		}
	}

	public static class DateTime {
		private static String dateFormat = "MM/dd/yyyy", timeFormat = "HH:mm:ss";

		public static long getNow() {
			return System.currentTimeMillis();
		}

		public static void setDateFormat(String format) {
			dateFormat = format;
		}

		public static void setTimeFormat(String format) {
			timeFormat = format;
		}

		public static String Date(long ticks) {
			return new SimpleDateFormat(dateFormat, java.util.Locale.US).format(new Date(ticks));
		}

		public static String Time(long ticks) {
			return new SimpleDateFormat(timeFormat, java.util.Locale.US).format(new Date(ticks));
		}
	}

	public static int DipToCurrent(int dip) {
		return (int) (Density * dip);
	}

	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getLayoutParams().width * percent / 100);
	}

	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	public static long Round(double value) {
		return Math.round(value);
	}

	public static void Log(String text) {
		BA.LogInfo(text);
	}

	public static List ArrayToList(Object[] items) {
		List l = new List();
		l.Initialize();
		for (Object o : items)
			l.Add(o);
		return l;
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String file) throws java.io.IOException {
		CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
		b.Initialize(dir, file);
		return b;
	}

	public static void StartActivity(BA ba, Object activity) throws ClassNotFoundException {
		Intent i;
		if (activity instanceof Intent)
			i = (Intent) activity;
		else {
			String pkg = ba.className.substring(0, ba.className.lastIndexOf('.'));
			i = new Intent(ba.context, activity instanceof Class ? (Class<?>) activity
					: Class.forName(pkg + "." + String.valueOf(activity).toLowerCase(BA.cul)));
		}
		if (ba.activity == null)
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ba.context.startActivity(i);
	}

	public static void ToastMessageShow(CharSequence text, boolean longDuration) {
		Toast.makeText(BA.applicationContext, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
		ProgressDialogHide();
		progress = ProgressDialog.show(ba.context, "", text, true, cancelable);
		Msgbox.track(progress);
	}

	public static void ProgressDialogHide() {
		if (progress != null)
			progress.dismiss();
		progress = null;
	}

	public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
		Msgbox2(message, title, "OK", "", "", null, ba);
	}

	public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
		final int[] answer = { DialogResponse.CANCEL };
		final boolean[] done = { false };
		DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface d, int which) {
				answer[0] = which;
				done[0] = true;
			}
		};
		AlertDialog.Builder b = new AlertDialog.Builder(ba.context).setMessage(message).setTitle(title).setCancelable(false);
		if (positive.length() > 0)
			b.setPositiveButton(positive, click);
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, click);
		if (negative.length() > 0)
			b.setNegativeButton(negative, click);
		if (icon != null)
			b.setIcon(new BitmapDrawable(ba.context.getResources(), icon));
		AlertDialog d = b.show();
		Msgbox.track(d);
		Msgbox.waitFor(done);
		return answer[0];
	}
}
