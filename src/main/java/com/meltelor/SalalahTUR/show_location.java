/*
 * Shows a list of posts downloaded over HTTP as XML and opens the all_show_location screen for a
 * tapped post. onCreate builds the process-wide BA once, then a posted runnable polls until the
 * layout has a non-zero width, and afterFirstLayout creates the activity BA and raises the
 * globals, activity_create and activity_resume events, which the BA dispatches to the static
 * underscore subs of this class. _activity_create styles the list rows, picks Arabic or English
 * labels from main._language and starts a download. _jobdone feeds the reply to a SAX parser, and
 * at each closing item element _parser111_endelement adds one list row and one entry to each of
 * ten parallel lists. The subs reach views and lists through mostCurrent, so they work only while
 * an instance is current.
 */
package com.meltelor.SalalahTUR;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class show_location extends Activity implements B4AActivity{
	/**
	 * The live instance, set in onCreate and onResume and cleared in onPause; every static sub
	 * reads views and lists through it.
	 */
	public static show_location mostCurrent;
	/**
	 * Set by WaitForLayout once the layout has a real size and reset in each onCreate; later
	 * posted runs check it and stop without repeating the first-layout work.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised; decides whether onCreate builds
	 * processBA and is passed to activity_create as its first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; a later non-first onCreate
     * finishes it so one instance stays alive, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Process-wide BA created in the first onCreate and shared by later instances; it raises every
     * event handled in this class.
     */
    public static BA processBA;
    /**
     * Per-instance BA bound to this layout, created in afterFirstLayout; it stays null until then,
     * which onResume checks.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Items gathered through addMenuItem; onCreateOptionsMenu turns them into Android menu
     * entries, and null means none were added.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	/**
	 * Created in _process_globals and initialized again for each downloaded reply before parsing.
	 */
	public static anywheresoftware.b4a.objects.SaxParser _parser = null;
	/**
	 * The _show_ fields hold the tapped row's values and are filled in _listv_itemclick just
	 * before all_show_location starts.
	 */
	public static String _show_titlee = "";
	public static String _show_namee = "";
	public static String _show_textt = "";
	public static String _show_datee = "";
	public static String _show_timee = "";
	public static String _show_loc = "";
	public static String _show_photo1 = "";
	public static String _show_photo2 = "";
	public static String _show_sqphone_user_id = "";
	public static String _show_sqlid = "";
	/**
	 * These holders take the text of the latest matching tag and are not cleared between items, so
	 * an item that lacks a tag keeps the previous item's value for it.
	 */
	public static String _total_lik = "";
	public static String _total_com = "";
	public static String _titlee = "";
	public static String _namee = "";
	public static String _textt = "";
	public static String _datee = "";
	public static String _timee = "";
	public static String _loc = "";
	public static String _photo1 = "";
	public static String _photo2 = "";
	public static String _sqphone_user_id = "";
	public static String _sqlid = "";
	/**
	 * Label fragments set by language in _activity_create and joined into each row's second line
	 * and into the total label.
	 */
	public static String _totaletxt = "";
	public static String _bytxt = "";
	public static String _liketxt = "";
	public static String _comtxt = "";
	public anywheresoftware.b4a.keywords.Common __c = null;
	public anywheresoftware.b4a.objects.ListViewWrapper _listv = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _imglogotxt = null;
	/**
	 * Parallel lists: index i of each holds one field of list row i, so they must be appended
	 * together and in row order, because _listv_itemclick reads them by the clicked position.
	 */
	public anywheresoftware.b4a.objects.collections.List _ls_titlee = null;
	public anywheresoftware.b4a.objects.collections.List _ls_namee = null;
	public anywheresoftware.b4a.objects.collections.List _ls_textt = null;
	public anywheresoftware.b4a.objects.collections.List _ls_datee = null;
	public anywheresoftware.b4a.objects.collections.List _ls_timee = null;
	public anywheresoftware.b4a.objects.collections.List _ls_loc = null;
	public anywheresoftware.b4a.objects.collections.List _ls_photo1 = null;
	public anywheresoftware.b4a.objects.collections.List _ls_photo2 = null;
	public anywheresoftware.b4a.objects.collections.List _ls_sqphone_user_id = null;
	public anywheresoftware.b4a.objects.collections.List _ls_sqlid = null;
	public anywheresoftware.b4a.objects.LabelWrapper _label_total = null;
	public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
	public com.meltelor.SalalahTUR.main _main = null;
	public com.meltelor.SalalahTUR.start _start = null;
	public com.meltelor.SalalahTUR.tour_index _tour_index = null;
	public com.meltelor.SalalahTUR.all_t_list _all_t_list = null;
	public com.meltelor.SalalahTUR.all_tur _all_tur = null;
	public com.meltelor.SalalahTUR.add_location _add_location = null;
	public com.meltelor.SalalahTUR.all_show_location _all_show_location = null;
	public com.meltelor.SalalahTUR.edit_location _edit_location = null;
	public com.meltelor.SalalahTUR.telphonnum _telphonnum = null;
	public com.meltelor.SalalahTUR.add_to_fav _add_to_fav = null;
	public com.meltelor.SalalahTUR.camera _camera = null;
	public com.meltelor.SalalahTUR.all_tur_fav _all_tur_fav = null;
	public com.meltelor.SalalahTUR.all_t_list_fav _all_t_list_fav = null;
	public com.meltelor.SalalahTUR.add_fcf_rnt _add_fcf_rnt = null;
	public com.meltelor.SalalahTUR.show_list_fcf _show_list_fcf = null;
	public com.meltelor.SalalahTUR.flat_car_food _flat_car_food = null;
	public com.meltelor.SalalahTUR.edit_fcf_rnt _edit_fcf_rnt = null;
	public com.meltelor.SalalahTUR.currency _currency = null;
	public com.meltelor.SalalahTUR.user_photo _user_photo = null;
	public com.meltelor.SalalahTUR.up_photo _up_photo = null;
	public com.meltelor.SalalahTUR.camera2 _camera2 = null;
	public com.meltelor.SalalahTUR.photo_m _photo_m = null;
	public com.meltelor.SalalahTUR.info_html _info_html = null;
	public com.meltelor.SalalahTUR.info _info = null;
	 /**
	  * On the first creation it builds processBA and sets the device scale; on later ones it
	  * finishes the paused earlier instance if it is a different object. The window feature
	  * request must come before setContentView. Create events are not raised here but from
	  * WaitForLayout, because the new layout has no size yet.
	  */
	 @Override
	  public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.meltelor.SalalahTUR", "com.meltelor.SalalahTUR.show_location");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		    
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (show_location).");
				p.finish();
			}
		}
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		mostCurrent = this;
		// Drops the earlier activity BA reference until afterFirstLayout installs this instance's.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        BA.handler.postDelayed(new WaitForLayout(), 5);
        
	}
	/**
	 * Polls on the main handler: a width of 0 means the layout is not measured, so it reposts
	 * itself 5 ms later. It stops quietly if the first-layout work already ran or no instance is
	 * current.
	 */
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured pixel size into the layout params so the container keeps that
			// fixed size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Order matters: activity BA and wrapper first, then process globals, then per-instance
	 * globals, then activity_create with isFirst, then resume. The second mostCurrent check skips
	 * the resume step when the activity was paused or replaced while activity_create ran.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.meltelor.SalalahTUR", "com.meltelor.SalalahTUR.show_location");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this instance creates.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.meltelor.SalalahTUR.show_location", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Runs main's initializeProcessGlobals by reflection; any failure there is rethrown as a
        // RuntimeException.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (show_location) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the create event, so later creations reuse processBA and report false.
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (show_location) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists from API 11, so it is called by reflection, and errors are
        // only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		try {
			if (processBA.subExists("activity_actionbarhomeclick")) {
				Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
						getClass().getMethod("getActionBar").invoke(this), true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (this.menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button raises activity_actionbarhomeclick and consumes the selection; every other
    // item goes to the default handling.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when its sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			// The item title is passed as the event sender.
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return show_location.class;
	}
	/**
	 * Cached on the first key event; null means the lookup has not run yet.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	/**
	 * Without an activity_keypress sub every key goes to the default handling. With one, Back on
	 * API 18 and later is handled on a later handler pass and always consumed here; other keys are
	 * handled at once and reach the default only when runDirectly returns false.
	 */
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {  
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result from activity_keypress consumes the key. A false result for Back
		 * finishes the activity and still returns true; a false result for any other key returns
		 * false so the system handles it.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        // Same rule as key presses: a null or true result consumes the key, while false or a
        // missing sub falls through to the default.
        if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls return it.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (show_location) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the paused-instance reference.
		previousOne = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised, so it runs after onResume returns.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    /**
     * Runs the deferred resume only if the instance that posted it is still current; a pause or a
     * newer instance in between turns it into a no-op.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (show_location) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Every activity result is forwarded to processBA without calling super.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
/**
 * Raises the globals sub, which gives this instance new view wrappers, empty lists and empty
 * strings.
 */
private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		
       }
/**
 * Loads the show_location layout first, because the list's width is read below. It then
 * initializes the ten parallel lists and styles the row template: 80 dip high, first label at the
 * top and second label 40 dip below, both 40 dip high and list width minus 70 dip wide, and a 60
 * by 60 dip image 5 dip from the top and right of the label. Last it sets the logo and labels by
 * language and starts the download.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("show_location",mostCurrent.activityBA);
mostCurrent._ls_titlee.Initialize();
mostCurrent._ls_namee.Initialize();
mostCurrent._ls_textt.Initialize();
mostCurrent._ls_datee.Initialize();
mostCurrent._ls_timee.Initialize();
mostCurrent._ls_loc.Initialize();
mostCurrent._ls_photo1.Initialize();
mostCurrent._ls_photo2.Initialize();
mostCurrent._ls_sqphone_user_id.Initialize();
mostCurrent._ls_sqlid.Initialize();
mostCurrent._listv.getTwoLinesAndBitmap().setItemHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)));
mostCurrent._listv.getTwoLinesAndBitmap().Label.setLeft((int) (0));
mostCurrent._listv.getTwoLinesAndBitmap().Label.setTop((int) (0));
mostCurrent._listv.getTwoLinesAndBitmap().Label.setWidth((int) (mostCurrent._listv.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70))));
mostCurrent._listv.getTwoLinesAndBitmap().Label.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._listv.getTwoLinesAndBitmap().Label.setGravity(((int) (anywheresoftware.b4a.keywords.Common.Gravity.TOP))+((int) (anywheresoftware.b4a.keywords.Common.Gravity.CENTER)));
mostCurrent._listv.getTwoLinesAndBitmap().Label.setTextSize((float) (16));
mostCurrent._listv.getTwoLinesAndBitmap().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._listv.getTwoLinesAndBitmap().Label.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("Font_2.otf"));
mostCurrent._listv.getTwoLinesAndBitmap().SecondLabel.setLeft((int) (0));
mostCurrent._listv.getTwoLinesAndBitmap().SecondLabel.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._listv.getTwoLinesAndBitmap().SecondLabel.setWidth((int) (mostCurrent._listv.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70))));
mostCurrent._listv.getTwoLinesAndBitmap().SecondLabel.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._listv.getTwoLinesAndBitmap().SecondLabel.setGravity(((int) (anywheresoftware.b4a.keywords.Common.Gravity.BOTTOM))+((int) (anywheresoftware.b4a.keywords.Common.Gravity.CENTER)));
mostCurrent._listv.getTwoLinesAndBitmap().SecondLabel.setTextSize((float) (12));
mostCurrent._listv.getTwoLinesAndBitmap().SecondLabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
mostCurrent._listv.getTwoLinesAndBitmap().SecondLabel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("Font_2.otf"));
// Example at density 2 with a 720 px list: labels are 720 minus 140 = 580 px wide, the image
// starts at 580 + 10 = 590 px and is 120 px wide, leaving 10 px on the right.
mostCurrent._listv.getTwoLinesAndBitmap().ImageView.setLeft((int) (mostCurrent._listv.getTwoLinesAndBitmap().Label.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
mostCurrent._listv.getTwoLinesAndBitmap().ImageView.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._listv.getTwoLinesAndBitmap().ImageView.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._listv.getTwoLinesAndBitmap().ImageView.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._listv.getTwoLinesAndBitmap().ImageView.setGravity(((int) (anywheresoftware.b4a.keywords.Common.Gravity.FILL))+((int) (anywheresoftware.b4a.keywords.Common.Gravity.CENTER)));
// The value ar picks the Arabic logo and labels; any other value picks the English ones.
if (main._language.equals("ar")) { 
mostCurrent._imglogotxt.SetBackgroundImage(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"logotxt.png").getObject());
mostCurrent._totaletxt = "مجموع الاضافات";
mostCurrent._bytxt = " بواسطة : ";
mostCurrent._comtxt = " التعليقات : ";
mostCurrent._liketxt = " الاعجاب : ";
 }else {
mostCurrent._imglogotxt.SetBackgroundImage(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"logotxt_e.png").getObject());
mostCurrent._totaletxt = "Total";
mostCurrent._bytxt = " By : ";
mostCurrent._comtxt = " Comments : ";
mostCurrent._liketxt = " Likes : ";
 };
// Rows appear later, as _jobdone parses the reply.
_data_import_rload();
return "";
}
/**
 * Finishes this activity on any resume while main._finishall is set.
 */
public static String _activity_resume() throws Exception{
if (main._finishall) { 
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * These ad handlers only write a log line.
 */
public static String  _ad_adscreendismissed() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("screen dismissed");
return "";
}
public static String  _ad_failedtoreceivead(String _error) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("failed: "+_error);
return "";
}
public static String  _adview1_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("received");
return "";
}
/**
 * Clears the visible rows, then downloads. The job name Data_import is what _jobdone matches, and
 * show_location.getObject() names this class as the receiver of the jobdone callback.
 */
public static String  _data_import_rload() throws Exception{
anywheresoftware.b4a.samples.httputils2.httpjob _job = null;
mostCurrent._listv.Clear();
_job = new anywheresoftware.b4a.samples.httputils2.httpjob();
_job._initialize(processBA,"Data_import",show_location.getObject());
_job._download("http://tourdata.example/salalah/new_post/show_loaction.php");
return "";
}
/**
 * Runs on each creation before activity_create, so a recreated activity starts with new wrappers,
 * empty lists and no rows.
 */
public static String _globals() throws Exception{
mostCurrent._listv = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._imglogotxt = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._total_lik = "";
mostCurrent._total_com = "";
mostCurrent._titlee = "";
mostCurrent._namee = "";
mostCurrent._textt = "";
mostCurrent._datee = "";
mostCurrent._timee = "";
mostCurrent._loc = "";
mostCurrent._photo1 = "";
mostCurrent._photo2 = "";
mostCurrent._sqphone_user_id = "";
mostCurrent._sqlid = "";
mostCurrent._ls_titlee = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._ls_namee = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._ls_textt = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._ls_datee = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._ls_timee = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._ls_loc = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._ls_photo1 = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._ls_photo2 = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._ls_sqphone_user_id = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._ls_sqlid = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._totaletxt = "";
mostCurrent._bytxt = "";
mostCurrent._liketxt = "";
mostCurrent._comtxt = "";
mostCurrent._label_total = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * On success with the Data_import name, parses the reply stream with the Parser111 prefix, which
 * routes closing tags to _parser111_endelement; the finally block closes the stream even if
 * parsing throws. On failure it shows a long toast. Any other job name is only released.
 */
public static String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _job) throws Exception{
File.InputStreamWrapper _in = null;
if (_job._success) { 
// Returns the index of the matching value, so case 0 is the Data_import job.
switch (BA.switchObjectToInt(_job._jobname,"Data_import")) {
case 0: {
_in = new File.InputStreamWrapper();
_in = _job._getinputstream();
_parser.Initialize(processBA);
try {
_parser.Parse(_in.getObject(),"Parser111");
} finally {
_in.Close();
_job._release();
};
 break; }
}
;
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Error loading data.",anywheresoftware.b4a.keywords.Common.True);
 };
_job._release();
return "";
}
/**
 * Reads index position from each parallel list into the static _show_ fields, so it relies on the
 * lists matching row order; tapping the third row, position 2, reads index 2 of every list. Photo
 * fields are reset first and copied only when the stored value is not empty. It then zeroes four
 * all_show_location counters and starts that activity.
 */
public static String  _listv_itemclick(int _position,Object _value) throws Exception{
_show_titlee = "";
_show_namee = "";
_show_textt = "";
_show_datee = "";
_show_timee = "";
_show_loc = "";
_show_photo1 = "";
_show_photo2 = "";
_show_titlee = BA.ObjectToString(mostCurrent._ls_titlee.Get(_position));
_show_namee = BA.ObjectToString(mostCurrent._ls_namee.Get(_position));
_show_textt = BA.ObjectToString(mostCurrent._ls_textt.Get(_position));
_show_datee = BA.ObjectToString(mostCurrent._ls_datee.Get(_position));
_show_timee = BA.ObjectToString(mostCurrent._ls_timee.Get(_position));
_show_loc = BA.ObjectToString(mostCurrent._ls_loc.Get(_position));
_show_sqphone_user_id = BA.ObjectToString(mostCurrent._ls_sqphone_user_id.Get(_position));
_show_sqlid = BA.ObjectToString(mostCurrent._ls_sqlid.Get(_position));
if ((mostCurrent._ls_photo1.Get(_position)).equals((Object)("")) == false) { 
_show_photo1 = BA.ObjectToString(mostCurrent._ls_photo1.Get(_position));
 };
if ((mostCurrent._ls_photo2.Get(_position)).equals((Object)("")) == false) { 
_show_photo2 = BA.ObjectToString(mostCurrent._ls_photo2.Get(_position));
 };
// Zeroed before StartActivity, so the started activity sees all four at 0.
all_show_location._page = 0;
all_show_location._num = 0;
all_show_location._number = 0;
all_show_location._numberback = 0;
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,"All_show_location");
return "";
}
/**
 * Called at each closing tag. A known tag inside an open item element stores its text in the
 * matching holder; unknown tags are ignored. Parents.IndexOf("item") above -1 means item is among
 * the open ancestor elements. At the closing item tag the held values become one row, one entry
 * per parallel list and a new total.
 */
public static String  _parser111_endelement(String _uri,String _name,anywheresoftware.b4a.keywords.StringBuilderWrapper _text) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b = null;
if (_parser.Parents.IndexOf((Object)("item"))>-1) { 
if (_name.equals("titlee")) { 
mostCurrent._titlee = _text.ToString();
 }else if(_name.equals("textt")) { 
mostCurrent._textt = _text.ToString();
 }else if(_name.equals("user_name")) { 
mostCurrent._namee = _text.ToString();
 }else if(_name.equals("datee")) { 
mostCurrent._datee = _text.ToString();
 }else if(_name.equals("timee")) { 
mostCurrent._timee = _text.ToString();
 }else if(_name.equals("loc")) { 
mostCurrent._loc = _text.ToString();
 }else if(_name.equals("photo1")) { 
mostCurrent._photo1 = _text.ToString();
 }else if(_name.equals("photo2")) { 
mostCurrent._photo2 = _text.ToString();
 }else if(_name.equals("SQphone_user_id")) { 
mostCurrent._sqphone_user_id = _text.ToString();
 }else if(_name.equals("SQLid")) { 
mostCurrent._sqlid = _text.ToString();
 }else if(_name.equals("total_lik")) { 
mostCurrent._total_lik = _text.ToString();
 }else if(_name.equals("total_com")) { 
mostCurrent._total_com = _text.ToString();
 };
 };
if (_name.equals("item")) { 
_b = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// gray logo only when the entry has no photo at all
if (mostCurrent._photo1.equals("")) { 
if (mostCurrent._photo2.equals("")) { 
_b.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"logo128_gray.png");
 }else {
_b.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"logo128.png");
 };
 }else {
_b.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"logo128.png");
 };
// Second line example with English labels, comments 3, likes 5, user u, date d and time t: "
// Comments : 3 -  Likes : 5", a line break, then " By : u  d - t".
mostCurrent._listv.AddTwoLinesAndBitmap(mostCurrent._titlee,mostCurrent._comtxt+mostCurrent._total_com+" - "+mostCurrent._liketxt+mostCurrent._total_lik+"\n"+mostCurrent._bytxt+mostCurrent._namee+"  "+mostCurrent._datee+" - "+mostCurrent._timee,(android.graphics.Bitmap)(_b.getObject()));
// Appended in the same order as the row, so list index equals row position.
mostCurrent._ls_titlee.Add((Object)(mostCurrent._titlee));
mostCurrent._ls_namee.Add((Object)(mostCurrent._namee));
mostCurrent._ls_textt.Add((Object)(mostCurrent._textt));
mostCurrent._ls_datee.Add((Object)(mostCurrent._datee));
mostCurrent._ls_timee.Add((Object)(mostCurrent._timee));
mostCurrent._ls_loc.Add((Object)(mostCurrent._loc));
mostCurrent._ls_photo1.Add((Object)(mostCurrent._photo1));
mostCurrent._ls_photo2.Add((Object)(mostCurrent._photo2));
mostCurrent._ls_sqphone_user_id.Add((Object)(mostCurrent._sqphone_user_id));
mostCurrent._ls_sqlid.Add((Object)(mostCurrent._sqlid));
// The total is the row count so far, rewritten after each item; after the fourth item with English
// labels it reads "   Total : 4".
mostCurrent._label_total.setText("   "+mostCurrent._totaletxt+" : "+BA.NumberToString(mostCurrent._listv.getSize()));
 };
return "";
}
/**
 * Creates the shared SAX parser and empties the _show_ fields; these statics belong to the
 * process, not to one activity instance.
 */
public static String _process_globals() throws Exception{
_parser = new anywheresoftware.b4a.objects.SaxParser();
_show_titlee = "";
_show_namee = "";
_show_textt = "";
_show_datee = "";
_show_timee = "";
_show_loc = "";
_show_photo1 = "";
_show_photo2 = "";
_show_sqphone_user_id = "";
_show_sqlid = "";
return "";
}
}
