/*
 * Runs the app's main menu screen on the B4A runtime. The Android lifecycle methods create a
 * process-wide BA and a per-activity BA, wait until the root layout has a size, and then raise
 * named events such as activity_create, activity_resume and click events, which reach the matching
 * underscore-prefixed static methods. Setup loads the layouts, reads a phone id from a local
 * SQLite file, localises every label to Arabic or English, and starts an HTTP download of counts.
 * A SAX parser reads the counts into static totals and labels and compares the version. Each
 * button stores values in shared static fields for the next activity to read, then starts that
 * activity.
 */
package com.meltelor.SalalahTUR;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.gps.GPS;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SaxParser;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.samples.httputils2.httputils2service;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;

public class start extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume, and cleared in onPause. Posted runnables and all the event
	 * handlers go through it, so it is null while the activity is paused.
	 */
	public static start mostCurrent;
	/**
	 * Becomes true only once WaitForLayout sees a non-zero width. onCreate resets it for each new
	 * instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create event has been raised in this process. It decides
	 * whether a new process BA is built and is passed to activity_create as its firsttime flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event dispatcher built on the first onCreate. Later instances reuse it, so it
	 * outlives any one activity.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that was paused without finishing. A later onCreate finishes that
     * instance, and onDestroy clears the link.
     */
    public static WeakReference<Activity> previousOne;
    public static SaxParser _parser = null;
/**
 * Process-wide flag: once the GPS-off icon and text have been shown, _activity_resume does not
 * show them again for the rest of the process.
 */
public static boolean _opengps = false;
/**
 * Web address for the info_html activity to show; the button handlers pair it with _url = 2.
 */
public static String _urlall = "";
public static float _latnum = 0f;
public static float _longnum = 0f;
public static GPS _g = null;
/**
 * Local page name paired with _url = 1 (btn8 in Arabic, btn9).
 */
public static String _html = "";
/**
 * Mode flag for info_html. The handlers here set 2 after filling _urlall and 1 after filling
 * _html.
 */
public static int _url = 0;
public static SQL _sqldbf = null;
/**
 * Item count handed to Show_List_FCF, taken from the matching downloaded total. An empty total
 * becomes 0.
 */
public static int _total_fcf = 0;
/**
 * Set to true just before Photo_m is started from the map button; nothing in this class sets it
 * back to false.
 */
public static boolean _salalah_map = false;
public static String _searchtxt = "";
public static String _satellitetxt = "";
public static String _attention = "";
public static String _yes = "";
public static String _no = "";
public static String _urlallbooking = "";
public static String _salalah_wiki = "";
public static String _htmlinfo = "";
public static String _weather = "";
public static String _airporttxt = "";
public static String _salalahairtxt = "";
public static String _musactairport = "";
public static String _salalahairport = "";
public static String _youtoub = "";
public static String _liketxt = "";
public static String _comtxt = "";
/**
 * Downloaded totals, kept as the raw text of the XML elements. _globals resets them to "" on each
 * activity creation, and they stay empty until the download is parsed.
 */
public static String _total_food = "";
public static String _total_car = "";
public static String _total_book = "";
public static String _total_tourguide = "";
public static String _total_requests = "";
public static String _total_gallery = "";
public static String _total_suggestion = "";
public static String _total_lik = "";
public static String _total_comment = "";
/**
 * Version string from the server, compared with main's _lastv once each item element ends.
 */
public static String _lastv = "";
public static String _lastvtxt = "";
public Common __c = null;
/**
 * Cursor over the local "save" table. It is opened and closed within _activity_create.
 */
public SQL.CursorWrapper _dbcrusef = null;
public ButtonWrapper _btn1 = null;
public ButtonWrapper _btn2 = null;
public ButtonWrapper _btn5 = null;
public ButtonWrapper _btn6 = null;
public ButtonWrapper _btn7 = null;
public ButtonWrapper _btn8 = null;
public ScrollViewWrapper _scrlvmenu = null;
public ButtonWrapper _btnlistf = null;
public ButtonWrapper _btn_add_f = null;
public LabelWrapper _lblgpstxt = null;
public ImageViewWrapper _img_gps_icon = null;
public EditTextWrapper _lat = null;
public EditTextWrapper _lon = null;
public ButtonWrapper _btn_info = null;
public ButtonWrapper _btn9 = null;
public ButtonWrapper _btn_food = null;
public ButtonWrapper _btn_car = null;
public LabelWrapper _label1 = null;
public LabelWrapper _label10 = null;
public LabelWrapper _label11 = null;
public LabelWrapper _label12 = null;
public LabelWrapper _label2 = null;
public LabelWrapper _label3 = null;
public LabelWrapper _label4 = null;
public LabelWrapper _label5 = null;
public LabelWrapper _label6 = null;
public LabelWrapper _label7 = null;
public LabelWrapper _label8 = null;
public LabelWrapper _label9 = null;
public PanelWrapper _p1 = null;
public PanelWrapper _p10 = null;
public PanelWrapper _p11 = null;
public PanelWrapper _p12 = null;
public PanelWrapper _p2 = null;
public PanelWrapper _p3 = null;
public PanelWrapper _p4 = null;
public PanelWrapper _p5 = null;
public PanelWrapper _p6 = null;
public PanelWrapper _p7 = null;
public PanelWrapper _p8 = null;
public PanelWrapper _p9 = null;
public PanelWrapper _pnl = null;
public ButtonWrapper _btn_airport = null;
public ButtonWrapper _btn_weather = null;
public LabelWrapper _lab_airport = null;
public LabelWrapper _lab_weather = null;
public PanelWrapper _p15 = null;
public PanelWrapper _p14 = null;
public PanelWrapper _p13 = null;
public ButtonWrapper _btn_currency = null;
public LabelWrapper _lab_currency = null;
public ImageViewWrapper _imglogotxt = null;
public WebViewWrapper _web_time = null;
public LabelWrapper _label16 = null;
public LabelWrapper _label17 = null;
public LabelWrapper _label18 = null;
public LabelWrapper _label19 = null;
public LabelWrapper _label20 = null;
public LabelWrapper _label21 = null;
public ButtonWrapper _btn_gallery = null;
public ButtonWrapper _btn_video = null;
public PanelWrapper _p16 = null;
public PanelWrapper _p17 = null;
public PanelWrapper _p18 = null;
public PanelWrapper _p19 = null;
public PanelWrapper _p20 = null;
public PanelWrapper _p21 = null;
public ButtonWrapper _btn_salalah_map = null;
public LabelWrapper _lab_conut_flat = null;
public LabelWrapper _lab_conut_car = null;
public LabelWrapper _lab_conut_food = null;
public LabelWrapper _lab_count_all_site = null;
public LabelWrapper _lab_conut_gallery = null;
public LabelWrapper _lab_totalall = null;
public LabelWrapper _lab_conut_tour_gide = null;
public LabelWrapper _lab_conut_requests = null;
public LabelWrapper _lab_conut_suggestion = null;
public ButtonWrapper _btn_tour_gide = null;
public ButtonWrapper _btn_requests = null;
public ButtonWrapper _btn_suggestion = null;
public httputils2service _httputils2service = null;
public main _main = null;
public tour_index _tour_index = null;
public all_t_list _all_t_list = null;
public all_tur _all_tur = null;
public add_location _add_location = null;
public show_location _show_location = null;
public all_show_location _all_show_location = null;
public edit_location _edit_location = null;
public telphonnum _telphonnum = null;
public add_to_fav _add_to_fav = null;
public camera _camera = null;
public all_tur_fav _all_tur_fav = null;
public all_t_list_fav _all_t_list_fav = null;
public add_fcf_rnt _add_fcf_rnt = null;
public show_list_fcf _show_list_fcf = null;
public flat_car_food _flat_car_food = null;
public edit_fcf_rnt _edit_fcf_rnt = null;
public currency _currency = null;
public user_photo _user_photo = null;
public up_photo _up_photo = null;
public camera2 _camera2 = null;
public photo_m _photo_m = null;
public info_html _info_html = null;
public info _info = null;

public start() {
}
    /**
     * Builds the process BA on the first run, or finishes a stale paused instance, then sets up
     * the window and defers the rest of startup to WaitForLayout.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFirst) {
        	// Bound to the application context rather than this activity, so it stays valid after
        	// this instance is destroyed.
        	processBA = new BA(this.getApplicationContext(), null, null, "com.meltelor.SalalahTUR", "com.meltelor.SalalahTUR.start");
        	// Registers this class's methods so that event names raised through processBA reach
        	// the matching static subs.
        	processBA.loadHtSubs(this.getClass());
            // Screen density is stored once so that BALayout can convert dip values for every
            // later layout.
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (start).");
				p.finish();
			}
		}
        // requestFeature must be called before setContentView, which is why the window setup comes
        // before the layout is attached.
        if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Made current before the layout exists; WaitForLayout and afterFirstLayout both check
        // this field.
        mostCurrent = this;
        // Cleared so that no stale activity BA from an earlier instance stays reachable until
        // afterFirstLayout installs the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
        // Starts polling 5 ms later. The layout has no width until Android has measured it, and
        // the later steps need the real size.
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
	    BA.handler.postDelayed(wl, 5);

    }
	/**
	 * Polls the root layout every 5 ms. When it has a width, it freezes the width and height into
	 * the layout params and runs afterFirstLayout once.
	 */
	private static class WaitForLayout implements Runnable {
		public void run() {
			// Stops a runnable that is still queued after the layout has already been handled, or
			// after the activity has paused.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A zero width means measuring has not happened yet, so the same runnable is posted
			// again.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copying the measured size into the params fixes the layout's dimensions to what was
			// measured on the first pass.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Second stage of creation. It builds the activity BA and wrapper, resets the globals, raises
	 * activity_create and then activity_resume, and finally refreshes the options menu.
	 */
	private void afterFirstLayout() {
        // An instance that is no longer current, for example one paused while polling, must not
        // build views or raise events.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.meltelor.SalalahTUR", "com.meltelor.SalalahTUR.start");
        // Held weakly in the shared process BA so that the destroyed activity's BA can be
        // collected.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Under the shell runtime check, SHELL is raised only on the first run, CREATE is raised
        // with the activity context, and the wrapper is then rebuilt for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.meltelor.SalalahTUR.start", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Any exception from process-global setup is rethrown by initializeProcessGlobals and
        // stops the creation here.
        initializeProcessGlobals();		
        // Raises "globals" (handled by _globals) to give this instance fresh view wrappers and
        // empty strings before activity_create loads the layouts into them.
        initializeGlobals();
        
        BA.LogInfo("** Activity (start) Create, isFirst = " + isFirst + " **");
        // isFirst is still true here on the first run, so _activity_create receives true only once
        // per process.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may start another activity and pause this one, which sets mostCurrent to
		// null. In that case resume is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (start) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists only from API level 11. Reflection avoids a direct
        // reference, and a failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	/**
	 * Collects menu items added by the code before onCreateOptionsMenu turns them into Android
	 * menu entries. The list is created on first use.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Turns the collected items into menu entries and returns false when none were added, so that
	 * no menu is shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists. It is done through reflection, and any error is printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
        }
		// When nothing was added, the super call has run and the method returns false without
		// adding any entries.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				            // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM. The item goes into the action
				            // bar when there is space; otherwise it stays in the overflow menu.
				            android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with BA.cul to match the lower-case names that the
			// event lookup uses.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}	
	 /**
	  * The home button raises activity_actionbarhomeclick and is consumed; every other item is
	  * left to the default handling.
	  */
	 @Override
	 public boolean onOptionsItemSelected(android.view.MenuItem item) {
         if (item.getItemId() == android.R.id.home) {
            
        	processBA.raiseEvent(null, "activity_actionbarhomeclick");
        	return true;
        }
        else
            return super.onOptionsItemSelected(item); 
        }
        /**
         * Passes focus changes on only when a matching sub exists, so that no dispatch is tried
         * when there is none.
         */
        @Override
        public void onWindowFocusChanged(boolean hasFocus) {
       	 super.onWindowFocusChanged(hasFocus);
       	if (processBA.subExists("activity_windowfocuschanged"))
       		processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
	/**
	 * Raises "<eventname>_click" with the item title as the sender and always reports the click as
	 * handled.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns this class as the target for events raised by helpers such as the HTTP job in
     * _data_import_rload.
     */
    public static Class<?> getObject() {
		return start.class;
	}
    /**
     * Whether the key subs exist is looked up once and cached. Null means not checked yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	/**
	 * With an activity_keypress sub, the back key on API 18 and up is handled on a later handler
	 * turn and consumed at once. Other keys are handled directly and consumed only when
	 * runDirectly returns true.
	 */
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyCodes.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
				return true;
			}
			else {
				// A false result passes the key on to the default handling in super.onKeyDown.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Runs the activity_keypress sub and turns its result into a key-consumed decision. It serves
	 * both the posted and the direct path.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A sub that returns nothing (null) or true consumes the key. _activity_keypress here
			// always returns False.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    /**
     * Same pattern as onKeyDown but without a delayed path. Null or true from activity_keyup
     * consumes the key.
     */
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	/**
	 * Stores the new intent so that later getIntent calls see the newest one.
	 */
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
	}
    /**
     * Raises activity_pause with the finishing flag, marks the process paused, and clears
     * mostCurrent. An instance that is not finishing is recorded so that the next onCreate can
     * close it.
     */
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null when the pause comes before afterFirstLayout has run. No pause event
        // is raised then, because create was never raised.
        if (_activity == null)
            return;
		// Open message boxes are dismissed first, so that no dialog is left tied to a paused
		// activity.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (start) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only a pause without finishing leaves the instance alive, so only then is it kept for
        // onCreate to finish later.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}

	/**
	 * Clears the link to the paused instance.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
	}
    /**
     * Makes this instance current again and posts the resume event. The post lets onResume return
     * before the event runs.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // During first creation, activityBA is still null and afterFirstLayout raises the resume
        // itself, so nothing is posted here.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    /**
     * Holds the activity weakly and raises activity_resume only if that same activity is still
     * current when the message runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// A pause or a newer instance between posting and running makes mostCurrent differ,
			// and the stale resume is dropped.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (start) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * All results from started activities go to the process BA, which routes them to whatever
	 * asked for them.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * Raises "globals" without a sender, so _globals runs and resets the per-instance fields.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Calls initializeProcessGlobals on the package's "main" class by reflection. Any failure,
     * including a missing class or method, becomes a RuntimeException.
     */
    public static void initializeProcessGlobals() {
		
         try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
	}

/**
 * Builds the menu screen: it loads the layouts, reads the stored phone id, sets fonts and the
 * texts for the language, then starts the count download and colours the panels.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// "index" fills the activity, and "Menu" goes into the scroll view's inner panel. That panel is
// set to 900 dip so that all the menu rows can be scrolled.
mostCurrent._activity.LoadLayout("index",mostCurrent.activityBA);
mostCurrent._scrlvmenu.getPanel().LoadLayout("Menu",mostCurrent.activityBA);
mostCurrent._scrlvmenu.getPanel().setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (900)));
// The GPS object is process-wide, so it is initialised only on the first creation in the process.
// Its events use the "g" prefix, as in _g_locationchanged.
if (_firsttime) { 
_g.Initialize("g");};
mostCurrent._lat.Initialize(mostCurrent.activityBA,"lat");
mostCurrent._lon.Initialize(mostCurrent.activityBA,"lon");
// Opens salalahf3.db in the default external folder, creating it if it is missing. The database is
// opened and closed within this method.
_sqldbf.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"salalahf3.db",true);
mostCurrent._dbcrusef.setObject(_sqldbf.ExecQuery("SELECT * FROM save "));
// The cursor is moved to row 0 without a row count check, so the "save" table must hold at least
// one row, and the first row's phoneid is used.
mostCurrent._dbcrusef.setPosition((int) (0));
mostCurrent._main._phone_user_id = mostCurrent._dbcrusef.GetString("phoneid");
mostCurrent._dbcrusef.Close();
_sqldbf.Close();
// Every label uses the same font file from the assets, loaded once per label.
mostCurrent._label1.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("font_2.otf"));
mostCurrent._label2.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("font_2.otf"));
mostCurrent._label3.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("font_2.otf"));
mostCurrent._label4.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("font_2.otf"));
mostCurrent._label5.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("font_2.otf"));
mostCurrent._label6.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("font_2.otf"));
mostCurrent._label7.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("font_2.otf"));
mostCurrent._label8.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("font_2.otf"));
mostCurrent._label9.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("font_2.otf"));
mostCurrent._label10.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("font_2.otf"));
mostCurrent._label11.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("font_2.otf"));
mostCurrent._label12.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("font_2.otf"));
mostCurrent._lab_currency.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("font_2.otf"));
mostCurrent._lab_airport.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("font_2.otf"));
mostCurrent._lab_weather.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("font_2.otf"));
mostCurrent._label16.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("font_2.otf"));
mostCurrent._label17.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("font_2.otf"));
mostCurrent._label18.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("font_2.otf"));
mostCurrent._label19.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("font_2.otf"));
mostCurrent._label20.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("font_2.otf"));
mostCurrent._label21.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("font_2.otf"));
// Only "ar" selects Arabic. Any other value of main._language, including an empty one, gets the
// English texts and addresses.
if ((mostCurrent._main._language).equals("ar")) { 
mostCurrent._imglogotxt.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"logotxt.png").getObject()));
mostCurrent._web_time.LoadUrl("http://tourapp.example/salalah/time.htm");
mostCurrent._label1.setText((Object)("صلالة ويكيبيديا"));
mostCurrent._label2.setText((Object)("مواقع سياحية"));
mostCurrent._label3.setText((Object)("فنادق"));
mostCurrent._label4.setText((Object)("شقق للإيجار"));
mostCurrent._label5.setText((Object)("سيارات للإيجار"));
mostCurrent._label6.setText((Object)("مطاعم ومقاهي"));
mostCurrent._label7.setText((Object)("قائمة المفضلة"));
mostCurrent._label8.setText((Object)("حفظ المكان"));
mostCurrent._label9.setText((Object)("هواتف مهمة"));
mostCurrent._lab_currency.setText((Object)("تحويل نقود"));
mostCurrent._lab_airport.setText((Object)("الطيران"));
mostCurrent._lab_weather.setText((Object)("الطقس"));
mostCurrent._label10.setText((Object)("نصائح وإرشادات"));
mostCurrent._label11.setText((Object)("تعليمات"));
mostCurrent._label12.setText((Object)("عن البرنامج"));
mostCurrent._label16.setText((Object)("معرض الصور"));
mostCurrent._label17.setText((Object)("فيديو"));
mostCurrent._label18.setText((Object)("خارطة صلالة"));
mostCurrent._label19.setText((Object)("مرشد سياحي"));
mostCurrent._label20.setText((Object)("طلبات"));
mostCurrent._label21.setText((Object)("إقتراحات"));
// These strings serve later steps: _searchtxt and _satellitetxt set the GPS label in
// _activity_resume, and _attention, _yes, _no and _lastvtxt build the update dialog in
// _parser111_endelement.
mostCurrent._searchtxt = "بحث";
mostCurrent._satellitetxt = "لا يوجد اتصال بالقمر الصناعي";
mostCurrent._attention = "تنبيه";
mostCurrent._yes = "نعم";
mostCurrent._no = "لا";
mostCurrent._comtxt = " التعليقات : ";
mostCurrent._liketxt = " الاعجاب : ";
// Hotel search address that btn5 hands to info_html. Only the language part differs from the
// English address.
mostCurrent._urlallbooking = "http://www.booking.com/searchresults.ar.html?aid=YOUR_AFFILIATE_ID;label=New_Arabic_City-lxqbH9%2AiuddKrPO9q7HBpgS18350636185%3Apl%3Ata%3Ap1%3Ap2%3Aac%3Aap1t1%3Aneg%3Akw_inurl%3Abooking.com%2Fcity%3Aws%3D;sid=YOUR_SESSION_ID;dcid=1;city=-788664;hyb_red=1;redirected_from_city=1;src=city";
mostCurrent._salalah_wiki = "http://ar.wikipedia.org/wiki/%D8%B5%D9%84%D8%A7%D9%84%D8%A9";
mostCurrent._htmlinfo = "info";
// Video id joined to the vnd.youtube: scheme in _btn_video_click. Each language has its own id.
mostCurrent._youtoub = "bXqT3cxWddU";
mostCurrent._weather = "http://tourapp.example/salalah/weather.htm";
mostCurrent._airporttxt = "أختر المطار";
mostCurrent._salalahairtxt = "مطار صلالة";
mostCurrent._musactairport = "مطار مسقط الدولي";
mostCurrent._salalahairport = "http://www.omanairports.co.om/ar/FlightArrivals.aspx?MID=8&SMID=55&Salalah=Salalah";
mostCurrent._lastvtxt = "يوجد إصدار حديث . هل تريد التحديث الآن ؟";
 }else {
mostCurrent._lastvtxt = "There is a newer version. Would you like to update now?";
mostCurrent._imglogotxt.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"logotxt_e.png").getObject()));
mostCurrent._web_time.LoadUrl("http://tourapp.example/salalah/time_e.htm");
mostCurrent._label1.setText((Object)("Salalah Wikipedia"));
mostCurrent._label2.setText((Object)("Tourist sites"));
mostCurrent._label3.setText((Object)("Hotels"));
mostCurrent._label4.setText((Object)("Rent apartments"));
mostCurrent._label5.setText((Object)("Rent cars"));
mostCurrent._label6.setText((Object)("Restaurants"));
mostCurrent._label7.setText((Object)("Favorite"));
mostCurrent._label8.setText((Object)("Save place"));
mostCurrent._label9.setText((Object)("Important numbers"));
mostCurrent._label19.setText((Object)("Tour guide"));
mostCurrent._label20.setText((Object)("Requests"));
mostCurrent._label21.setText((Object)("Suggestion"));
mostCurrent._comtxt = " Comments : ";
mostCurrent._liketxt = " Likes : ";
mostCurrent._lab_currency.setText((Object)("Currency"));
mostCurrent._lab_airport.setText((Object)("Airport"));
mostCurrent._lab_weather.setText((Object)("Weather"));
mostCurrent._label10.setText((Object)("Tips & Advice"));
mostCurrent._label11.setText((Object)("Instruction"));
mostCurrent._label12.setText((Object)("About us"));
mostCurrent._label16.setText((Object)("Gallery"));
mostCurrent._label17.setText((Object)("Video"));
mostCurrent._label18.setText((Object)("Salalah map"));
mostCurrent._youtoub = "8bXSdZv-kMk";
mostCurrent._searchtxt = "Search";
mostCurrent._satellitetxt = "No connection to satellite";
mostCurrent._attention = "ATTENTION";
mostCurrent._yes = "Yes";
mostCurrent._no = "No";
mostCurrent._urlallbooking = "http://www.booking.com/searchresults.en-us.html?aid=YOUR_AFFILIATE_ID;label=New_Arabic_City-lxqbH9%2AiuddKrPO9q7HBpgS18350636185%3Apl%3Ata%3Ap1%3Ap2%3Aac%3Aap1t1%3Aneg%3Akw_inurl%3Abooking.com%2Fcity%3Aws%3D;sid=YOUR_SESSION_ID;dcid=1;city=-788664;class_interval=1;csflt=%7B%7D;dtdisc=0;hyb_red=1;inac=0;interval_of_time=undef;nha_red=0;offset=0;property_room_info=1;redirected_from_city=1;redirected_from_landmark=0;redirected_from_region=0;review_score_group=empty;score_min=0;src=city;ss_all=0;ssb=empty;or_radius=0";
mostCurrent._salalah_wiki = "http://en.wikipedia.org/wiki/Salalah";
mostCurrent._htmlinfo = "E_info";
mostCurrent._weather = "http://tourapp.example/salalah/weather.htm";
mostCurrent._airporttxt = "Select airport";
mostCurrent._salalahairtxt = "Salalah AirPort";
mostCurrent._musactairport = "Muscat Airport";
mostCurrent._salalahairport = "http://www.omanairports.co.om/FlightArrivals.aspx?MID=8&SMID=55&Salalah=Salalah";
 };
// The download runs on its own, and JobDone arrives later. By then every localised string used by
// the parser handlers has been set above.
_data_import_rload();
// Panel colouring has to come after the layouts are loaded, because the layouts supply the panels.
_pnlcolor();
return "";
}
/**
 * The back key finishes the activity. Returning False tells runDirectly the key was not consumed,
 * so for back it calls finish again.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
switch (BA.switchObjectToInt((Object)(_keycode),anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK)) {
case 0:
mostCurrent._activity.Finish();
 break;
}
;
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * GPS updates stop on every pause and are started again in _activity_resume.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
_g.Stop();
return "";
}
/**
 * Closes the screen when main has asked every activity to finish. Otherwise it reflects the GPS
 * state on the icon and label and starts location updates when GPS is on.
 */
public static String  _activity_resume() throws Exception{
// Finish does not return early, so the GPS steps below still run for this call.
if (mostCurrent._main._finishall) { 
mostCurrent._activity.Finish();};
// The GPS-off picture and the no-satellite text are shown once per process. After that, _opengps
// blocks the branch even if GPS is still off.
if (_opengps==anywheresoftware.b4a.keywords.Common.False && _g.getGPSEnabled()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._img_gps_icon.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"gps_d.png").getObject()));
mostCurrent._lblgpstxt.setText((Object)(_satellitetxt));
_opengps = anywheresoftware.b4a.keywords.Common.True;
 };
// Minimum time 0 and distance 0 ask for every location update. The icon shows the searching state
// until _g_locationchanged replaces it.
if (_g.getGPSEnabled()) { 
_g.Start(processBA,(long) (0),0);
mostCurrent._img_gps_icon.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"gps_srch.png").getObject()));
mostCurrent._lblgpstxt.setText((Object)(_searchtxt));
 };
return "";
}
/**
 * Ad event handlers that only write to the log.
 */
public static String  _ad_adscreendismissed() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("screen dismissed");
return "";
}
public static String  _ad_failedtoreceivead(String _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("failed: "+_errorcode);
return "";
}
public static String  _adview1_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("received");
return "";
}
/**
 * Resets both photo counters in add_to_fav before its activity opens, so that it starts without
 * earlier counts.
 */
public static String  _btn_add_f_click() throws Exception{
mostCurrent._add_to_fav._tphoto1 = (int) (0);
mostCurrent._add_to_fav._tphoto2 = (int) (0);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,"Add_to_Fav");
return "";
}
/**
 * Lets the user choose between two airport pages, then opens the chosen page in info_html in web
 * mode.
 */
public static String  _btn_airport_click() throws Exception{
 int _answer = 0;
_answer = 0;
// The positive button holds the Salalah name and the negative button the Muscat name. The empty
// cancel text means no cancel button is shown.
_answer = anywheresoftware.b4a.keywords.Common.Msgbox2(mostCurrent._airporttxt,mostCurrent._attention,mostCurrent._salalahairtxt,"",mostCurrent._musactairport,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"logo50.png").getObject()),mostCurrent.activityBA);
// Only the positive button opens the Salalah page. A negative answer, or the dialog being closed
// any other way, opens the second address.
if (_answer==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
mostCurrent._urlall = _salalahairport;
 }else {
mostCurrent._urlall = "http://www.omanairports.co.om/FilghtsInfo_Ar.aspx";
 };
_url = (int) (2);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,"info_html");
return "";
}
/**
 * Tells Show_List_FCF to list "car" items and passes the car count. For example, a total of "12"
 * parses to 12.0 and is stored as 12.
 */
public static String  _btn_car_click() throws Exception{
mostCurrent._show_list_fcf._filephp = "car";
// An empty total, meaning the download has not finished or failed, gives 0 instead of a parse
// error.
if ((mostCurrent._total_car).equals("")) { 
_total_fcf = (int) (0);
 }else {
_total_fcf = (int) (Double.parseDouble(mostCurrent._total_car));
 };
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,"Show_List_FCF");
return "";
}
public static String  _btn_currency_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,"Currency");
return "";
}
/**
 * Same as the car button with the "food" list and the food total. A fractional text such as "7.9"
 * is cut down to 7.
 */
public static String  _btn_food_click() throws Exception{
mostCurrent._show_list_fcf._filephp = "food";
if ((mostCurrent._total_food).equals("")) { 
_total_fcf = (int) (0);
 }else {
_total_fcf = (int) (Double.parseDouble(mostCurrent._total_food));
 };
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,"Show_List_FCF");
return "";
}
public static String  _btn_gallery_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,"user_photo");
return "";
}
public static String  _btn_info_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,"Info");
return "";
}
/**
 * Opens the list in "Requests" mode with the requests total. An empty total gives 0.
 */
public static String  _btn_requests_click() throws Exception{
mostCurrent._show_list_fcf._filephp = "Requests";
if ((mostCurrent._total_requests).equals("")) { 
_total_fcf = (int) (0);
 }else {
_total_fcf = (int) (Double.parseDouble(mostCurrent._total_requests));
 };
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,"Show_List_FCF");
return "";
}
/**
 * Sets the shared map flag before Photo_m starts, so that Photo_m can read it.
 */
public static String  _btn_salalah_map_click() throws Exception{
_salalah_map = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,"Photo_m");
return "";
}
/**
 * Opens the list in "Suggestion" mode with the suggestion total. An empty total gives 0.
 */
public static String  _btn_suggestion_click() throws Exception{
mostCurrent._show_list_fcf._filephp = "Suggestion";
if ((mostCurrent._total_suggestion).equals("")) { 
_total_fcf = (int) (0);
 }else {
_total_fcf = (int) (Double.parseDouble(mostCurrent._total_suggestion));
 };
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,"Show_List_FCF");
return "";
}
/**
 * Opens the list in "tour_guide" mode with the tour guide total. An empty total gives 0.
 */
public static String  _btn_tour_gide_click() throws Exception{
mostCurrent._show_list_fcf._filephp = "tour_guide";
if ((mostCurrent._total_tourguide).equals("")) { 
_total_fcf = (int) (0);
 }else {
_total_fcf = (int) (Double.parseDouble(mostCurrent._total_tourguide));
 };
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,"Show_List_FCF");
return "";
}
/**
 * Opens the language's video through a VIEW intent with the vnd.youtube: scheme, with a
 * cancellable progress dialog shown during the hand-off.
 */
public static String  _btn_video_click() throws Exception{
 anywheresoftware.b4a.objects.IntentWrapper _i = null;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,"",anywheresoftware.b4a.keywords.Common.True);
// The id comes from _youtoub, which _activity_create sets for each language, so this works only
// after creation has run.
_i.Initialize("android.intent.action.VIEW","vnd.youtube:"+_youtoub);
_i.PutExtra("force_fullscreen",(Object)(anywheresoftware.b4a.keywords.Common.True));
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_i.getObject()));
// The intent was initialised above, so the dialog is hidden as soon as StartActivity has returned.
if (_i.IsInitialized()) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 };
return "";
}
/**
 * Weather opens in info_html web mode. The address is the same in both languages.
 */
public static String  _btn_weather_click() throws Exception{
mostCurrent._urlall = _weather;
_url = (int) (2);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,"info_html");
return "";
}
/**
 * Opens the city's encyclopedia article for the current language in info_html web mode.
 */
public static String  _btn1_click() throws Exception{
mostCurrent._urlall = _salalah_wiki;
_url = (int) (2);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,"info_html");
return "";
}
public static String  _btn2_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,"Tour_Index");
return "";
}
/**
 * Opens the hotel search address in info_html web mode.
 */
public static String  _btn5_click() throws Exception{
mostCurrent._urlall = _urlallbooking;
_url = (int) (2);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,"info_html");
return "";
}
/**
 * The flat list uses the "flat" mode but takes its count from _total_book, which is parsed from
 * the total_book element.
 */
public static String  _btn6_click() throws Exception{
mostCurrent._show_list_fcf._filephp = "flat";
if ((mostCurrent._total_book).equals("")) { 
_total_fcf = (int) (0);
 }else {
_total_fcf = (int) (Double.parseDouble(mostCurrent._total_book));
 };
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,"Show_List_FCF");
return "";
}
public static String  _btn7_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,"TelphonNUM");
return "";
}
/**
 * Arabic shows the local page "tibs" (mode 1), and any other language shows a travel wiki page
 * (mode 2). Both use info_html.
 */
public static String  _btn8_click() throws Exception{
if ((mostCurrent._main._language).equals("ar")) { 
_html = "tibs";
_url = (int) (1);
 }else {
mostCurrent._urlall = "http://wikitravel.org/en/Salalah";
_url = (int) (2);
 };
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,"info_html");
return "";
}
/**
 * Shows the local info page for the language, "info" or "E_info", in mode 1.
 */
public static String  _btn9_click() throws Exception{
_html = mostCurrent._htmlinfo;
_url = (int) (1);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,"info_html");
return "";
}
public static String  _btnlistf_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,"All_T_List_Fav");
return "";
}
/**
 * Starts an HTTP download of the counts. The job is named "Data_import" and targets this class, so
 * its completion reaches _jobdone.
 */
public static String  _data_import_rload() throws Exception{
 anywheresoftware.b4a.samples.httputils2.httpjob _job = null;
_job = new anywheresoftware.b4a.samples.httputils2.httpjob();
// The job name must match the case in _jobdone, or the result is ignored.
_job._initialize(processBA,"Data_import",start.getObject());
_job._download("http://tourapp.example/salalah/new_post/count_FCF.php");
return "";
}
/**
 * Stores the new position, shows each coordinate cut to 6 characters, and switches the icon to the
 * fixed state. For example, 17.01945 is shown as "17.019".
 */
public static String  _g_locationchanged(anywheresoftware.b4a.gps.LocationWrapper _location1) throws Exception{
_latnum = (float) (_location1.getLatitude());
_longnum = (float) (_location1.getLongitude());
mostCurrent._lat.setText((Object)(_latnum));
// Math.min keeps substring in range for short texts. For example, "0.0" has 3 characters and is
// kept as it is.
mostCurrent._lat.setText((Object)(mostCurrent._lat.getText().substring((int) (0),(int) (Math.min(6,mostCurrent._lat.getText().length())))));
mostCurrent._lon.setText((Object)(_longnum));
mostCurrent._lon.setText((Object)(mostCurrent._lon.getText().substring((int) (0),(int) (Math.min(6,mostCurrent._lon.getText().length())))));
// The label shows the latitude after "N:" and the longitude after "E:" without checking the sign,
// so a southern latitude shows as "N:-…".
if (_g.IsInitialized()) { 
mostCurrent._img_gps_icon.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"gps_r.png").getObject()));
mostCurrent._lblgpstxt.setText((Object)("N:"+mostCurrent._lat.getText()+"   E:"+mostCurrent._lon.getText()));
 };
return "";
}
/**
 * Creates fresh, uninitialised wrappers for this instance's views and resets the strings, so that
 * nothing carries over from an earlier instance. LoadLayout in _activity_create then binds the
 * wrappers to views.
 */
public static String  _globals() throws Exception{
mostCurrent._dbcrusef = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._btn1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn5 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn6 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn7 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn8 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._scrlvmenu = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._btnlistf = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_add_f = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lblgpstxt = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._img_gps_icon = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lat = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._lon = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._btn_info = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn9 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_food = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_car = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label10 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label11 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label12 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label5 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label6 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label7 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label8 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label9 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._p1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._p10 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._p11 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._p12 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._p2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._p3 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._p4 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._p5 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._p6 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._p7 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._p8 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._p9 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnl = new anywheresoftware.b4a.objects.PanelWrapper();
// Resets the shared localised strings to "". They stay empty until _activity_create fills them.
mostCurrent._searchtxt = "";
mostCurrent._satellitetxt = "";
mostCurrent._attention = "";
mostCurrent._yes = "";
mostCurrent._no = "";
mostCurrent._urlallbooking = "";
mostCurrent._salalah_wiki = "";
mostCurrent._htmlinfo = "";
mostCurrent._weather = "";
mostCurrent._airporttxt = "";
mostCurrent._salalahairtxt = "";
mostCurrent._musactairport = "";
mostCurrent._salalahairport = "";
mostCurrent._youtoub = "";
mostCurrent._liketxt = "";
mostCurrent._comtxt = "";
// Clears the totals. The list buttons treat "" as a count of 0 until the new download is parsed.
mostCurrent._total_food = "";
mostCurrent._total_car = "";
mostCurrent._total_book = "";
mostCurrent._total_tourguide = "";
mostCurrent._total_requests = "";
mostCurrent._total_gallery = "";
mostCurrent._total_suggestion = "";
mostCurrent._total_lik = "";
mostCurrent._total_comment = "";
mostCurrent._lastv = "";
mostCurrent._lastvtxt = "";
mostCurrent._btn_airport = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_weather = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lab_airport = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lab_weather = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._p15 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._p14 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._p13 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btn_currency = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lab_currency = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._imglogotxt = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._web_time = new anywheresoftware.b4a.objects.WebViewWrapper();
mostCurrent._label16 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label17 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label18 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label19 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label20 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label21 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btn_gallery = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_video = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._p16 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._p17 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._p18 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._p19 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._p20 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._p21 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btn_salalah_map = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lab_conut_flat = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lab_conut_car = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lab_conut_food = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lab_count_all_site = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lab_conut_gallery = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lab_totalall = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lab_conut_tour_gide = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lab_conut_requests = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lab_conut_suggestion = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btn_tour_gide = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_requests = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_suggestion = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
/**
 * Opens the location settings only when GPS is off. When it is on, a tap does nothing.
 */
public static String  _img_gps_icon_click() throws Exception{
if (_g.getGPSEnabled()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_g.getLocationSettingsIntent()));
 };
return "";
}
/**
 * Handles the finished count download: a successful "Data_import" job is parsed as XML with the
 * Parser111 event prefix, and the job is released in every case.
 */
public static String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _job) throws Exception{
 anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _res = null;
// A failed job skips parsing, so the totals and labels keep their reset values.
if (_job._success) { 
switch (BA.switchObjectToInt(_job._jobname,"Data_import")) {
case 0:
_res = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_res = _job._getinputstream();
// Re-initialised for each parse. Parsing runs synchronously and raises _parser111_endelement as
// each element closes.
_parser.Initialize(processBA);
try {
_parser.Parse((java.io.InputStream)(_res.getObject()),"Parser111");
} finally {
_res.Close();
_job._release();
};
 break;
}
;
 };
_job._release();
return "";
}
/**
 * Called for each closing XML tag. Values inside an item element go to the matching total, and the
 * closing item tag updates the labels and checks the version.
 */
public static String  _parser111_endelement(String _uri,String _name,anywheresoftware.b4a.keywords.StringBuilderWrapper _text) throws Exception{
 int _answer2 = 0;
 anywheresoftware.b4a.objects.IntentWrapper _i = null;
// Only elements with an "item" ancestor are read. Elements with the same name elsewhere in the
// document are ignored.
if (_parser.Parents.IndexOf((Object)("item"))>-1) { 
if ((_name).equals("total_book")) { 
mostCurrent._total_book = _text.ToString();
 }else if((_name).equals("total_car")) { 
mostCurrent._total_car = _text.ToString();
 }else if((_name).equals("total_food")) { 
mostCurrent._total_food = _text.ToString();
 }else if((_name).equals("total_tourguide")) { 
mostCurrent._total_tourguide = _text.ToString();
 }else if((_name).equals("total_Requests")) { 
mostCurrent._total_requests = _text.ToString();
 }else if((_name).equals("total_Suggestion")) { 
mostCurrent._total_suggestion = _text.ToString();
 }else if((_name).equals("total_gallery")) { 
mostCurrent._total_gallery = _text.ToString();
 }else if((_name).equals("total_comment")) { 
mostCurrent._total_comment = _text.ToString();
 }else if((_name).equals("total_lik")) { 
mostCurrent._total_lik = _text.ToString();
 }else if((_name).equals("lastv")) { 
mostCurrent._lastv = _text.ToString();
 }else if((_name).equals("total_loc")) { 
mostCurrent._lab_count_all_site.setText((Object)(_text.ToString()));
mostCurrent._tour_index._total_loc = _text.ToString();
 };
 };
// The item's children have all been stored by the time its end tag arrives, so the labels see
// complete values.
if ((_name).equals("item")) { 
mostCurrent._lab_conut_flat.setText((Object)(mostCurrent._total_book));
mostCurrent._lab_conut_food.setText((Object)(mostCurrent._total_food));
mostCurrent._lab_conut_gallery.setText((Object)(mostCurrent._total_gallery));
mostCurrent._lab_conut_car.setText((Object)(mostCurrent._total_car));
mostCurrent._lab_conut_tour_gide.setText((Object)(mostCurrent._total_tourguide));
mostCurrent._lab_conut_requests.setText((Object)(mostCurrent._total_requests));
mostCurrent._lab_conut_suggestion.setText((Object)(mostCurrent._total_suggestion));
// The label text must parse as a number here, or parseDouble throws. For example, a total_loc of
// "120" becomes 120 and is shown as 165.
mostCurrent._lab_count_all_site.setText((Object)((int) (Double.parseDouble(mostCurrent._lab_count_all_site.getText()))+45));
// Comments and likes share one line, built from the localised prefixes. For example: " Likes :
// 40".
mostCurrent._lab_totalall.setText((Object)(mostCurrent._comtxt+mostCurrent._total_comment+"  "+mostCurrent._liketxt+mostCurrent._total_lik));
// Any difference from main's version, not only a newer number, brings up the update dialog.
if ((mostCurrent._lastv).equals(mostCurrent._main._lastv) == false) { 
_answer2 = 0;
_answer2 = anywheresoftware.b4a.keywords.Common.Msgbox2(mostCurrent._lastvtxt,mostCurrent._attention,mostCurrent._yes,"",mostCurrent._no,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"logo50.png").getObject()),mostCurrent.activityBA);
if (_answer2==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.VIEW","market://details?id=com.appmaker.SalalahTUR");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_i.getObject()));
 };
 };
 };
return "";
}
/**
 * Gives the menu panels alternating rounded backgrounds. Each uses a 10 dip corner radius and is
 * white at alpha 255 or at alpha 200 (about 78% opaque).
 */
public static String  _pnlcolor() throws Exception{
 anywheresoftware.b4a.objects.drawable.ColorDrawable _opaquewhite = null;
 anywheresoftware.b4a.objects.drawable.ColorDrawable _translucentwhite = null;
_opaquewhite = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_translucentwhite = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_opaquewhite.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (255),(int) (255)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_translucentwhite.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (200),(int) (255),(int) (255),(int) (255)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
// Both drawables are shared by several panels. Changing one drawable's colour would change every
// panel that uses it.
mostCurrent._p1.setBackground((android.graphics.drawable.Drawable)(_opaquewhite.getObject()));
mostCurrent._p2.setBackground((android.graphics.drawable.Drawable)(_translucentwhite.getObject()));
mostCurrent._p3.setBackground((android.graphics.drawable.Drawable)(_opaquewhite.getObject()));
mostCurrent._p4.setBackground((android.graphics.drawable.Drawable)(_translucentwhite.getObject()));
mostCurrent._p5.setBackground((android.graphics.drawable.Drawable)(_opaquewhite.getObject()));
mostCurrent._p6.setBackground((android.graphics.drawable.Drawable)(_translucentwhite.getObject()));
mostCurrent._p19.setBackground((android.graphics.drawable.Drawable)(_opaquewhite.getObject()));
mostCurrent._p20.setBackground((android.graphics.drawable.Drawable)(_translucentwhite.getObject()));
mostCurrent._p21.setBackground((android.graphics.drawable.Drawable)(_opaquewhite.getObject()));
mostCurrent._p16.setBackground((android.graphics.drawable.Drawable)(_translucentwhite.getObject()));
mostCurrent._p8.setBackground((android.graphics.drawable.Drawable)(_opaquewhite.getObject()));
mostCurrent._p17.setBackground((android.graphics.drawable.Drawable)(_translucentwhite.getObject()));
mostCurrent._p13.setBackground((android.graphics.drawable.Drawable)(_opaquewhite.getObject()));
mostCurrent._p14.setBackground((android.graphics.drawable.Drawable)(_translucentwhite.getObject()));
mostCurrent._p15.setBackground((android.graphics.drawable.Drawable)(_opaquewhite.getObject()));
mostCurrent._p7.setBackground((android.graphics.drawable.Drawable)(_translucentwhite.getObject()));
mostCurrent._p9.setBackground((android.graphics.drawable.Drawable)(_opaquewhite.getObject()));
mostCurrent._p18.setBackground((android.graphics.drawable.Drawable)(_translucentwhite.getObject()));
mostCurrent._p10.setBackground((android.graphics.drawable.Drawable)(_opaquewhite.getObject()));
mostCurrent._p11.setBackground((android.graphics.drawable.Drawable)(_translucentwhite.getObject()));
mostCurrent._p12.setBackground((android.graphics.drawable.Drawable)(_opaquewhite.getObject()));
return "";
}
/**
 * Creates the process-wide parser, GPS and SQL objects and resets the shared values. These objects
 * are initialised later (the GPS in _activity_create on the first run, the parser in _jobdone).
 */
public static String  _process_globals() throws Exception{
_parser = new anywheresoftware.b4a.objects.SaxParser();
// Cleared here and set only in _activity_resume, so the GPS-off notice is tied to this reset.
_opengps = anywheresoftware.b4a.keywords.Common.False;
_urlall = "";
_latnum = 0f;
_longnum = 0f;
// Made fresh with the process globals. _activity_create initialises it only on the first creation,
// so it must not be replaced later in the same process.
_g = new anywheresoftware.b4a.gps.GPS();
_html = "";
_url = 0;
_sqldbf = new anywheresoftware.b4a.sql.SQL();
_total_fcf = 0;
_salalah_map = false;
return "";
}
}
