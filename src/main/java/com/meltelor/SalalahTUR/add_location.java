/*
 * Runs an Android screen on the B4A runtime where a user picks a point on a satellite map, fills
 * in name, title and description, attaches up to two cropped photos and submits them. The Activity
 * part handles the lifecycle. onCreate builds the layout, WaitForLayout polls until the layout has
 * a size, and afterFirstLayout then raises the script-side Globals, activity_create and
 * activity_resume events through processBA. The static underscore methods are those event
 * handlers, and they share state through mostCurrent and static fields such as the coordinates and
 * photo file names. Sending runs as a chain: validation, FTP upload of photo one, then photo two,
 * then an HTTP form post, with each step started from the previous step's completion event.
 */
package com.meltelor.SalalahTUR;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class add_location extends Activity implements B4AActivity{
	/**
	 * The instance that currently owns the screen. It is set in onCreate and onResume and cleared
	 * in onPause, and the static handlers reach views through it, so a handler running while the
	 * screen is paused finds it null.
	 */
	public static add_location mostCurrent;
	/**
	 * Set once WaitForLayout has seen a non-zero width, and reset in each onCreate so a new layout
	 * is measured again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of this process has run. It decides whether onCreate
	 * builds processBA, and it is passed to activity_create as FirstTime.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime bridge, created on the first onCreate and kept across instances; every
	 * event below is raised through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance bridge bound to this activity's layout. It stays null until afterFirstLayout,
	 * which is how onResume tells a first creation from a later resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak link to a paused instance that is not finishing, so that a later onCreate can finish it
     * and leave one live copy; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    
	public add_location() {
	}
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// Only the first creation in a process builds processBA and sets the device scale; later
		// creations instead finish any older instance still held in previousOne.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.meltelor.SalalahTUR", "com.meltelor.SalalahTUR.add_location");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (add_location).");
				p.finish();
			}
		}
		// Window features are requested before setContentView because Android rejects
		// requestFeature once content has been added.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		
        mostCurrent = this;
        // Drops the shared activity reference so nothing reaches the old instance's BA until
        // afterFirstLayout installs the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // Inside onCreate the layout has no size yet, so its measurement is polled on the main
        // handler every 5 ms.
        WaitForLayout wl = new WaitForLayout();
		BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself while the layout width is still 0. Once the layout is measured, it pins the
	 * layout params to the measured height and width and runs afterFirstLayout once, guarded by
	 * the flag. It stops early if a pause cleared mostCurrent in the meantime.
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
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Returns early if a newer instance took over while waiting. Otherwise it builds activityBA,
	 * resets view ids and the message box flag, and in shell mode raises SHELL and CREATE first.
	 * Process globals are initialized before this activity's globals. activity_create then
	 * receives the old isFirst value before it is cleared, and activity_resume is raised here
	 * directly because onResume skipped it on first creation.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.meltelor.SalalahTUR", "com.meltelor.SalalahTUR.add_location");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.meltelor.SalalahTUR.add_location", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (add_location) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have started another instance that became current; in that case
		// resume is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (add_location) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists only from API 11, so it is called by reflection and any
        // failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Collects items added by script code. The list is created on first use and read in
	 * onCreateOptionsMenu.
	 */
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
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The argument 1 is Android's show-if-room action flag, set only for items
				        // marked addToBar.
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
        // A home button press becomes activity_actionbarhomeclick. Other items go to default
        // handling, since script items fire through their own click listeners.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item); 
	}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Focus changes are forwarded only when the script defines a handler for them.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises the lower-cased event name plus _click, with the item title as sender; an event name
	 * "Save" raises save_click.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return add_location.class;
	}
	/**
	 * Cache of whether the script defines activity_keypress. Null means not yet checked, and it is
	 * filled on the first key press.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK &&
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
	/**
	 * Carries the key code for the posted Back case; runDirectly serves both the posted and the
	 * inline path.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or True result consumes the key. False lets Back finish the activity, while
			// for other keys it returns false so onKeyDown passes them on.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
			
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Same contract as key down but without the Back special case: null or True consumes the
		// key, while False or no handler falls to default handling.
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
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls see it rather than the one that first
		// launched this instance.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Null when pausing before the first layout finished; no pause event is raised then,
        // because activity_create never ran.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // isFinishing tells the script whether the user is closing the activity (UserClosed) or it
        // is only going to the background.
        BA.LogInfo("** Activity (add_location) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Cleared so that static handlers and queued runnables see no current activity while the
        // screen is paused.
        mostCurrent = null;
        // A paused instance that is not finishing is remembered so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}
    
    @Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will skip on first activity create
            // Posted rather than raised at once, so activity_resume runs after onResume returns;
            // ResumeMessage drops it if another instance has become current first.
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
	}
    private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (add_location) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		// Results of activities started from script code are handed to the runtime's
		// onActivityResult.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	private static void initializeGlobals() {
		// Raises the script's Globals sub, _globals below, which recreates this instance's view
		// wrappers and resets shared texts.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public static void initializeProcessGlobals() {
        try {
            // Calls main.initializeProcessGlobals in the app package by reflection. Any failure,
            // such as a missing class or method, is rethrown unchecked and stops creation.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.MapFragmentWrapper _mfragment = null;
public anywheresoftware.b4a.objects.MapFragmentWrapper.GoogleMapWrapper _gmap = null;
public anywheresoftware.b4a.objects.PanelWrapper _mappanel = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgv = null;
public com.rootsoft.crop.RSCrop _cropimage = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrv = null;
public anywheresoftware.b4a.objects.LabelWrapper _lab_txt = null;
public anywheresoftware.b4a.objects.EditTextWrapper _etxt_title = null;
public anywheresoftware.b4a.objects.EditTextWrapper _etxt_info = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgv2 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgv1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_send = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_add_mark = null;
public anywheresoftware.b4a.objects.EditTextWrapper _etxt_name = null;
/**
 * Two FTP clients, one per photo, so their completion events ftp1_uploadcompleted and
 * ftp2_uploadcompleted show which step of the send chain finished.
 */
public static anywheresoftware.b4a.net.FTPWrapper _ftp1 = null;
public static anywheresoftware.b4a.net.FTPWrapper _ftp2 = null;
public anywheresoftware.b4a.objects.ProgressBarWrapper _prbar = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label_longnum = null;
/**
 * _lat and _lon hold the raw halves of the map target text, while _latt and _lonn hold the parsed
 * numbers as text; all stay empty until a mark is placed.
 */
public static String  _lat = "";
public static String  _latt = "";
public static String  _lonn = "";
public static String  _lon = "";
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public main _main = null;
public start _start = null;
public tour_index _tour_index = null;
public all_t_list _all_t_list = null;
public all_tur _all_tur = null;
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
/**
 * Records which image view, img1 or img2, the current crop is for.
 */
public static String  _photot_cut = "";
public static String  _save = "";
public static String  _attention = "";
public static String  _uploading = "";
public static String  _loctxt = "";
public static String  _mstxt = "";
public static String  _phoneidtxt = "";
public static String  _www = "";
public static String  _pass = "";
public static String  _user = "";
/**
 * _numstring is the latest generated photo base name. _numstringp1 and _numstringp2 are the saved
 * JPEG names for each image view and are empty when that photo is absent.
 */
public static String  _numstring = "";
public static String  _numstringp1 = "";
public static String  _numstringp2 = "";

public static String  _activity_create(boolean _firsttime) throws Exception{
// Loads the main layout, then the info form inside the scroll view's panel. The panel's height is
// set so it ends 70 dip below the top of the send button, leaving room for the button.
mostCurrent._activity.LoadLayout("add_loaction",mostCurrent.activityBA);
mostCurrent._scrv.getPanel().LoadLayout("add_location_info",mostCurrent.activityBA);
mostCurrent._scrv.getPanel().setHeight((int) (mostCurrent._btn_send.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70))));
mostCurrent._www = "ftp.files.example";
mostCurrent._user = "uploader@files.example";
mostCurrent._pass = "YOUR_FTP_PASSWORD";
// Both FTP clients connect on port 21 with the same host and account; their events go to the ftp1_
// and ftp2_ handlers.
_ftp1.Initialize(processBA,"ftp1",mostCurrent._www,(int) (21),mostCurrent._user,mostCurrent._pass);
_ftp2.Initialize(processBA,"ftp2",mostCurrent._www,(int) (21),mostCurrent._user,mostCurrent._pass);
mostCurrent._etxt_info.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._etxt_name.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._etxt_title.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Both branches fill the same twelve texts and hints; Arabic is used only when main._language is
// exactly "ar", and English otherwise.
if ((mostCurrent._main._language).equals("ar")) { 
mostCurrent._lab_txt.setText("حدد الموقع ثم أضغط زر علامة ثم أكمل البيانات والصور ثم أضغط زر إرسال");
mostCurrent._loctxt = "يجب تحديد الموقع أولا بالضغط على زر ضع علامة";
mostCurrent._mstxt = "يجب كتابة جميع البيانات";
mostCurrent._btn_add_mark.setText("ضع علامة");
mostCurrent._btn_send.setText("إرسال");
mostCurrent._etxt_title.setHint("* عنوان الموقع");
mostCurrent._etxt_name.setHint("* اسمك");
mostCurrent._etxt_info.setHint("*معلومات سريعة عن الموقع ");
mostCurrent._save = "تم إرسال البيانات سيتم مراجعتها وتفعيلها .. شكرا لك ..";
mostCurrent._attention = "تنبيه";
mostCurrent._uploading = "انتظر قليلا .. تحميل البيانات";
mostCurrent._phoneidtxt = "يوجد خطأ غير متوقع لا يمكن قراءة بيانات الهاتف .. لحل المشكلة أعد تشغيل الهاتف..!!!";
 }else {
mostCurrent._phoneidtxt = "There is an unexpected error can not read the phone data .. to solve the problem restart the phone ..! ";
mostCurrent._lab_txt.setText("Select the Location and press Button Add mark , complete data and images and Then click the send Button");
mostCurrent._loctxt = "First you must specify the Location";
mostCurrent._btn_add_mark.setText("Add Mark");
mostCurrent._etxt_title.setHint("* Location title");
mostCurrent._etxt_name.setHint("* Your Name");
mostCurrent._etxt_info.setHint("* Information");
mostCurrent._save = "Data has been saved successfully";
mostCurrent._attention = "ATTENTION";
mostCurrent._mstxt = "You must write the information";
mostCurrent._uploading = "UPloading...";
mostCurrent._btn_send.setText("Send");
 };
// Semi-transparent tint (alpha 150 of 255) with each colour channel drawn from its own random
// range, so the colour changes with each creation.
mostCurrent._lab_txt.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (150),anywheresoftware.b4a.keywords.Common.Rnd((int) (180),(int) (220)),anywheresoftware.b4a.keywords.Common.Rnd((int) (200),(int) (240)),anywheresoftware.b4a.keywords.Common.Rnd((int) (130),(int) (200))));
mostCurrent._mappanel.Initialize(mostCurrent.activityBA,"");
// The map panel sits 20 dip below label1, spans the full width and is 250 dip tall. imgv is then
// given the same rectangle so it overlays the map. The scroll view starts at label1's top plus 270
// dip, right under the 20 + 250 dip map area, and takes half the activity height.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._mappanel.getObject()),(int) (0),(int) (mostCurrent._label1.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250)));
mostCurrent._imgv.setLeft((int) (0));
mostCurrent._imgv.setTop((int) (mostCurrent._label1.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
mostCurrent._imgv.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._imgv.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250)));
mostCurrent._scrv.setTop((int) (mostCurrent._label1.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (270))));
mostCurrent._scrv.setHeight((int) (mostCurrent._activity.getHeight()/(double)2));
mostCurrent._scrv.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (200),anywheresoftware.b4a.keywords.Common.Rnd((int) (180),(int) (220)),anywheresoftware.b4a.keywords.Common.Rnd((int) (200),(int) (240)),anywheresoftware.b4a.keywords.Common.Rnd((int) (130),(int) (200))));
// Without Play services the map fragment is left uninitialized. Since gmap is assigned only in
// _map_ready, Add Mark then returns early.
if (mostCurrent._mfragment.IsGooglePlayServicesAvailable(mostCurrent.activityBA) == false) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Google Play services not available.",anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._mfragment.Initialize(mostCurrent.activityBA,"Map",mostCurrent._mappanel.getObject());
 };
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// Closes this screen whenever it comes back to the front while main's finish-all flag is set.
if (mostCurrent._main._finishall) { 
mostCurrent._activity.Finish();
 };
return "";
}
public static String  _addsite() throws Exception{
// Starts the send chain: the button is disabled and a non-cancelable progress dialog is shown
// until _jobdone or an upload failure undoes both.
mostCurrent._btn_send.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,_uploading,anywheresoftware.b4a.keywords.Common.False);
_uploadp1();
return "";
}
public static String  _btn_add_mark_click() throws Exception{
// Uses the map camera's centre, not a tapped point, as the location. It shows that point's text in
// label1, parses it into _latt and _lonn, and replaces any earlier marker with one at that point.
if (mostCurrent._gmap.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
mostCurrent._label1.setText(mostCurrent._gmap.getCameraPosition().getTarget().getObject());
// For a label text "lat/lng: (17.5,54.25)", the split gives "lat/lng: (17.5" and "54.25)", so
// _latt becomes "17.5" and _lonn becomes "54.25".
anywheresoftware.b4a.objects.collections.List _mylist = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split(",",mostCurrent._label1.getText()));
mostCurrent._lat = BA.ObjectToString(_mylist.Get((int) (0)));
mostCurrent._lon = BA.ObjectToString(_mylist.Get((int) (1)));
// strip the "lat/lng: (" prefix and the closing parenthesis
mostCurrent._latt = mostCurrent._lat.substring((int) (10));
mostCurrent._lonn = mostCurrent._lon.substring((int) (0),mostCurrent._lon.length()-1);
// Clear removes every earlier marker, so only one mark is shown.
mostCurrent._gmap.Clear();
mostCurrent._gmap.AddMarker2(Double.parseDouble(mostCurrent._latt),Double.parseDouble(mostCurrent._lonn),"",(float) (0));
return "";
}
public static String  _btn_send_click() throws Exception{
// Checks, in order, a phone user id from main, a placed mark, then name, title and information.
// The first failing check shows its message and nothing is sent.
if ((mostCurrent._main._phone_user_id).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(mostCurrent._phoneidtxt,mostCurrent._attention,mostCurrent.activityBA);}
else {
if ((mostCurrent._lonn).equals("") && (mostCurrent._latt).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(mostCurrent._loctxt,mostCurrent._attention,mostCurrent.activityBA);
if (true) return "";
 };
if (mostCurrent._etxt_name.getText().equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(mostCurrent._mstxt,mostCurrent._attention,mostCurrent.activityBA);
 }else 
{ if (mostCurrent._etxt_title.getText().equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(mostCurrent._mstxt,mostCurrent._attention,mostCurrent.activityBA);
 }else 
{ if (mostCurrent._etxt_info.getText().equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(mostCurrent._mstxt,mostCurrent._attention,mostCurrent.activityBA);
 }else {
_addsite();
 }}}
;};
return "";
}
public static String  _cropimage_cropped(boolean _issuccess,String _path) throws Exception{
// Event from the cropper initialized with the name CropImage; on failure, the path argument is
// shown as a toast.
if (_issuccess) { 
_successphoto();
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(_path,anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _cut() throws Exception{
// Opens the cropper on salalahimage.jpg. The result reaches _cropimage_cropped, and _photot_cut,
// set by the caller, says which image view receives it.
mostCurrent._cropimage.Initialize(processBA,"CropImage","salalahimage.jpg");
mostCurrent._cropimage.cropImage2(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _ftp1_uploadcompleted(String _serverpath,boolean _success) throws Exception{
// A successful first upload moves on to photo two. A failure ends the chain, hiding the dialog and
// re-enabling Send so the user can retry.
if (_success) { 
mostCurrent._prbar.setVisible(anywheresoftware.b4a.keywords.Common.False);
_uploadp2();
 }else {
mostCurrent._prbar.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
mostCurrent._btn_send.setEnabled(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Error uploading photo.",anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _ftp1_uploadprogress(String _serverpath,long _current,long _total) throws Exception{
String _progress = "Uploaded "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round(_current/(double)1000))+"KB";
if (_total>0) { 
_progress = _progress+" out of "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round(_total/(double)1000))+"KB";
 };
if (_total>0) { 
// Progress is the uploaded share as a percent, so 512000 of 2048000 bytes gives Round(25.0) = 25.
// A total of 0 or less leaves the bar unchanged and never divides by zero.
mostCurrent._prbar.setProgress((int) (anywheresoftware.b4a.keywords.Common.Round(_current*100/(double)_total)));};
return "";
}
public static String  _ftp2_uploadcompleted(String _serverpath,boolean _success) throws Exception{
// Second upload done: success goes on to the form post in _txtdata, and failure ends the chain as
// in ftp1.
if (_success) { 
mostCurrent._prbar.setVisible(anywheresoftware.b4a.keywords.Common.False);
_txtdata();
 }else {
mostCurrent._prbar.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
mostCurrent._btn_send.setEnabled(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Error uploading photo.",anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _ftp2_uploadprogress(String _serverpath,long _current,long _total) throws Exception{
String _progress = "Uploaded "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round(_current/(double)1000))+"KB";
if (_total>0) { 
_progress = _progress+" out of "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round(_total/(double)1000))+"KB";
 };
if (_total>0) { 
// Same percent calculation as the ftp1 progress handler.
mostCurrent._prbar.setProgress((int) (anywheresoftware.b4a.keywords.Common.Round(_current*100/(double)_total)));};
return "";
}
public static String  _globals() throws Exception{
// Runs as the Globals event on each creation. It recreates the view wrappers and resets
// coordinates, photo names and texts, so a new instance starts with no mark and no photos.
mostCurrent._mfragment = new anywheresoftware.b4a.objects.MapFragmentWrapper();
mostCurrent._gmap = new anywheresoftware.b4a.objects.MapFragmentWrapper.GoogleMapWrapper();
mostCurrent._mappanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._imgv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_lat = "";
_latt = "";
_lonn = "";
_lon = "";
_numstring = "";
_numstringp1 = "";
_numstringp2 = "";
_photot_cut = "";
mostCurrent._cropimage = new com.rootsoft.crop.RSCrop();
mostCurrent._scrv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._lab_txt = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._etxt_title = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._etxt_info = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._imgv2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgv1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btn_send = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_add_mark = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._etxt_name = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._prbar = new anywheresoftware.b4a.objects.ProgressBarWrapper();
_save = "";
_attention = "";
_uploading = "";
_loctxt = "";
_mstxt = "";
_phoneidtxt = "";
_www = "";
_pass = "";
_user = "";
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label_longnum = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public static String  _imgv1_click() throws Exception{
// Each image view marks itself as the crop target before launching the cropper.
_photot_cut = "img1";
_cut();
return "";
}
public static String  _imgv2_click() throws Exception{
_photot_cut = "img2";
_cut();
return "";
}
public static String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _job) throws Exception{
// Only a successful job named add_location (switch case 0) completes the send. The dialog is
// hidden, the saved toast is shown, title and info are cleared while the name is kept, Send is
// re-enabled and the local photo files are deleted. A successful job with another name does
// nothing, and any failed job ends the chain with an error toast.
if (_job._success==anywheresoftware.b4a.keywords.Common.True) { 
switch (BA.switchObjectToInt(_job._jobname,"add_location")) {
case 0: {
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(_save,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._etxt_title.setText("");
mostCurrent._etxt_info.setText("");
mostCurrent._btn_send.setEnabled(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_numstringp1);
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_numstringp2);
 break; }
default: {
 break; }
}
;
 }else {
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
mostCurrent._btn_send.setEnabled(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Error sending data.",anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _map_ready() throws Exception{
// Runs when the fragment named Map has its map. If no usable map comes back, Add Mark stays inert.
anywheresoftware.b4a.keywords.Common.Log("map ready");
mostCurrent._gmap = mostCurrent._mfragment.GetMap();
if (mostCurrent._gmap.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Error initializing map.",anywheresoftware.b4a.keywords.Common.True);
 }else {
// Shows satellite imagery and animates the camera to a fixed point at zoom 14, then raises imgv
// above the map panel it overlays.
mostCurrent._gmap.setMapType(mostCurrent._gmap.MAP_TYPE_SATELLITE);
anywheresoftware.b4a.objects.MapFragmentWrapper.CameraPositionWrapper _cp = new anywheresoftware.b4a.objects.MapFragmentWrapper.CameraPositionWrapper();
_cp.Initialize(17.024366,54.091006,(float) (14));
mostCurrent._gmap.AnimateCamera(_cp.getObject());
mostCurrent._imgv.BringToFront();
 };
return "";
}
public static String  _process_globals() throws Exception{
_ftp1 = new anywheresoftware.b4a.net.FTPWrapper();
_ftp2 = new anywheresoftware.b4a.net.FTPWrapper();
return "";
}
public static String  _successphoto() throws Exception{
// file name: current time followed by three random letters
String _letters = "aAbBCcDdEeFfGgHhIiJjkKlLmMnNOoPpQqrRsSTtuUVvWwXxYyZz";
// Each value r picks the single letter at index r-1, so r = 3 picks "b".
int _rnd1 = anywheresoftware.b4a.keywords.Common.Rnd((int) (1),_letters.length());
int _rnd2 = anywheresoftware.b4a.keywords.Common.Rnd((int) (1),_letters.length());
int _rnd3 = anywheresoftware.b4a.keywords.Common.Rnd((int) (1),_letters.length());
String _letter1 = _letters.substring((int) (_rnd1-1),_rnd1);
String _letter2 = _letters.substring((int) (_rnd2-1),_rnd2);
String _letter3 = _letters.substring((int) (_rnd3-1),_rnd3);
_numstring = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+_letter1+_letter2+_letter3;
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"salalahimage.jpg")) { 
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// InitializeSample loads a downsampled bitmap sized toward 300 x 240 dip rather than the full
// image, which is then re-encoded as JPEG at quality 70 under the new name.
_bmp.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"salalahimage.jpg",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (240)));
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_numstring+".jpg",anywheresoftware.b4a.keywords.Common.True);
_bmp.WriteToStream((java.io.OutputStream)(_out.getObject()),(int) (70),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"JPEG"));
_out.Close();
// The name is stored only for the view that was tapped; picking the same view again replaces its
// name with the newer file.
if (_photot_cut.equals("img1")) { 
mostCurrent._imgv1.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_numstring+".jpg").getObject()));
_numstringp1 = _numstring+".jpg";
mostCurrent._imgv1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
 };
if (_photot_cut.equals("img2")) { 
mostCurrent._imgv2.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_numstring+".jpg").getObject()));
mostCurrent._imgv2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_numstringp2 = _numstring+".jpg";
 };
 }else {
_cut();
 };
return "";
}
public static String  _txtdata() throws Exception{
// Last step of the send chain. The setters change the shared DateTime formats to day/month/year
// without leading zeros and to 12-hour time with AM/PM.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("d/M/yyyy");
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("h:mm:ss a");
String _date = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
String _time = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
// Joins the mark as "lat,lon", for example "17.5,54.25".
String _loc = _latt+","+_lonn;
anywheresoftware.b4a.samples.httputils2.httpjob _job = new anywheresoftware.b4a.samples.httputils2.httpjob();
// The job name add_location is what _jobdone's switch matches, and this module is given as the
// target for its completion.
_job._initialize(processBA,"add_location",add_location.getObject());
// Only name, title and text are URL-encoded as UTF-8. Date, time, location, photo names (empty
// when a photo was skipped) and phone id are appended as they are.
_job._poststring("http://files.example/salalah/new_post/add_location.php","name="+java.net.URLEncoder.encode(mostCurrent._etxt_name.getText(),"UTF-8")+"&title="+java.net.URLEncoder.encode(mostCurrent._etxt_title.getText(),"UTF-8")+"&text="+java.net.URLEncoder.encode(mostCurrent._etxt_info.getText(),"UTF-8")+"&datee="+_date+"&timee="+_time+"&loc="+_loc+"&photo1="+mostCurrent._numstringp1+"&photo2="+mostCurrent._numstringp2+"&phone_user_id="+mostCurrent._main._phone_user_id);
return "";
}
public static String  _uploadp1() throws Exception{
// Uploads photo one in binary mode under the same name on the server when its name is set and the
// file still exists; the chain then continues in ftp1_uploadcompleted. A vanished file clears the
// name so the form sends none, and either skip goes straight to photo two.
if ((mostCurrent._numstringp1).equals("") == false) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),mostCurrent._numstringp1)) { 
_ftp1.UploadFile(processBA,anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),mostCurrent._numstringp1,anywheresoftware.b4a.keywords.Common.False,mostCurrent._numstringp1);
mostCurrent._prbar.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
_numstringp1 = "";
_uploadp2();
 };
 }else {
_uploadp2();
 };
return "";
}
public static String  _uploadp2() throws Exception{
// Same pattern for photo two with ftp2, continuing in ftp2_uploadcompleted or going straight to
// _txtdata.
if ((mostCurrent._numstringp2).equals("") == false) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),mostCurrent._numstringp2)) { 
_ftp2.UploadFile(processBA,anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),mostCurrent._numstringp2,anywheresoftware.b4a.keywords.Common.False,mostCurrent._numstringp2);
mostCurrent._prbar.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
_numstringp2 = "";
_txtdata();
 };
 }else {
_txtdata();
 };
return "";
}
}
