/*
 * An Android screen that edits an existing listing: it fills a form with name, phones, info text,
 * two photos and a map location taken from the flat_car_food module, then submits the changes. The
 * outer methods run the screen's lifecycle (create, wait for layout, pause, resume, keys, menu)
 * and turn each one into a named event that processBA routes to the static underscore handlers
 * below. Submitting chains steps through events: _addsite, _uploadp1, ftp1 completion, _uploadp2,
 * ftp2 completion, _txtdata, then _jobdone. Any failure stops the chain and re-enables the send
 * button. Screen state lives in static fields and in fields reached through mostCurrent, the
 * instance now in front.
 */
package com.meltelor.SalalahTUR;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Each underscore field below is set by _globals or _process_globals and then filled by
 * activity_create, so these values are meaningful only after the first layout pass has run.
 */
public class edit_fcf_rnt extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause; the static handlers all act on this
	 * instance, so they assume it is not null while they run.
	 */
	public static edit_fcf_rnt mostCurrent;
	/**
	 * Guards WaitForLayout so afterFirstLayout runs at most once per onCreate, even if a late
	 * retry is still queued.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create has been raised; the handlers receive it as their
	 * firsttime argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Holds a paused, unfinished instance weakly so the next onCreate can finish it and leave only
     * one copy of this screen alive.
     */
    public static WeakReference<Activity> previousOne;
/**
 * Two separate FTP clients, one per photo, so each upload's completion event starts the next step
 * of the submit chain.
 */
public static anywheresoftware.b4a.net.FTPWrapper _ftp1 = null;
public static anywheresoftware.b4a.net.FTPWrapper _ftp2 = null;
public static String  _lat = "";
public static String  _latt = "";
public static String  _lonn = "";
public static String  _lon = "";
public static String  _numstring = "";
public static String  _numstringp1 = "";
public static String  _numstringp2 = "";
public static String  _photot_cut = "";
public static String  _sqlid = "";
public static String  _tablename = "";
public static String  _photo1 = "";
public static String  _photo2 = "";
/**
 * Set only when a new crop is saved in _successphoto; the upload steps skip any photo whose flag
 * is still false.
 */
public static boolean  _openp1 = false;
public static boolean  _openp2 = false;
public static String  _phonenum = "";
public static String  _phonenum2 = "";
public static String  _save = "";
public static String  _attention = "";
public static String  _uploading = "";
public static String  _namemstxt = "";
public static String  _infomstxt = "";
public static String  _loctxt = "";
public static String  _phoneidtxt = "";
public static String  _www = "";
public static String  _pass = "";
public static String  _user = "";
public anywheresoftware.b4a.objects.MapFragmentWrapper _mfragment = null;
public anywheresoftware.b4a.objects.MapFragmentWrapper.GoogleMapWrapper _gmap = null;
public anywheresoftware.b4a.objects.PanelWrapper _mappanel = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgv = null;
public com.rootsoft.crop.RSCrop _cropimage = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrv = null;
public anywheresoftware.b4a.objects.LabelWrapper _lab_txt = null;
public anywheresoftware.b4a.objects.EditTextWrapper _etxt_info = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgv2 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgv1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_send = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_add_mark = null;
public anywheresoftware.b4a.objects.EditTextWrapper _etxt_name = null;
public anywheresoftware.b4a.objects.ProgressBarWrapper _prbar = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label_longnum = null;
public anywheresoftware.b4a.objects.EditTextWrapper _etxt_tel1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _etxt_tel2 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _etxt_otel1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _etxt_otel2 = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public com.meltelor.SalalahTUR.main _main = null;
public com.meltelor.SalalahTUR.start _start = null;
public com.meltelor.SalalahTUR.tour_index _tour_index = null;
public com.meltelor.SalalahTUR.all_t_list _all_t_list = null;
public com.meltelor.SalalahTUR.all_tur _all_tur = null;
public com.meltelor.SalalahTUR.add_location _add_location = null;
public com.meltelor.SalalahTUR.show_location _show_location = null;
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
public com.meltelor.SalalahTUR.currency _currency = null;
public com.meltelor.SalalahTUR.user_photo _user_photo = null;
public com.meltelor.SalalahTUR.up_photo _up_photo = null;
public com.meltelor.SalalahTUR.camera2 _camera2 = null;
public com.meltelor.SalalahTUR.photo_m _photo_m = null;
public com.meltelor.SalalahTUR.info_html _info_html = null;
public com.meltelor.SalalahTUR.info _info = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The process-wide BA and the device scale are created once, on the first creation; a
		// later creation reuses them and finishes any earlier paused instance.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.meltelor.SalalahTUR", "com.meltelor.SalalahTUR.edit_fcf_rnt");
			processBA.loadHtSubs(this.getClass());
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
				BA.LogInfo("Killing previous instance (edit_fcf_rnt).");
				p.finish();
			}
		}
		// The title feature must be requested before setContentView is called, otherwise Android
		// throws.
		getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
		mostCurrent = this;
		// Clears the activity BA link until afterFirstLayout builds a new one for this instance.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// The layout has no size yet, so the create events are held back until WaitForLayout sees
		// a non-zero width.
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}

	/**
	 * Polls every 5 ms until the root layout has been measured, then fixes its measured width and
	 * height into the layout params and starts afterFirstLayout.
	 */
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// A pause between the post and the run leaves mostCurrent null, and the wait is then
			// dropped.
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
	 * Builds the activity BA, runs the globals and create events, and then raises resume, because
	 * onResume posts no resume message while activityBA is still null.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		
        activityBA = new BA(this, layout, processBA, "com.meltelor.SalalahTUR", "com.meltelor.SalalahTUR.edit_fcf_rnt");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter so the views loaded by this create get ids starting again
        // from zero.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.meltelor.SalalahTUR.edit_fcf_rnt", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals come before the instance globals, and both run before activity_create,
        // because that handler uses the FTP clients and the view wrappers they create.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (edit_fcf_rnt) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have started another screen or a pause that replaced mostCurrent; in
		// that case the resume step is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (edit_fcf_rnt) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection and only on API 11 or later, so menu items
        // added during create are shown.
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
		// Items are kept in order and turned into real menu entries only when onCreateOptionsMenu
		// runs.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is turned on only when a handler named activity_actionbarhomeclick
            // exists.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
            } catch (Exception e) { 
			e.printStackTrace(); }
		// Returning false when no items were added means no options menu is shown.
		if (menuItems == null)
			return false;
        
        
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The value 1 is the show-if-room flag, so items marked addToBar go to the
				        // action bar when it has space.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // The event name is lowercased and given a _click suffix, so an item with event name
            // Save raises save_click.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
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
       // The focus event is raised only when a handler for it exists, so screens without one pay
       // no cost.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
	/**
	 * Keeps one event name for each menu item and passes the item's title as the sender when it
	 * raises the click event.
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
    public static Class<?> getObject() {
		return edit_fcf_rnt.class;
	}
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// Whether a keypress handler exists is checked once and then cached for this instance.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later a Back press is posted and handled on a later pass of the main
			// loop, and it is reported as handled right away.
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
		 * A null or true result from activity_keypress consumes the key; a false result for Back
		 * finishes the screen here; any other false result lets Android handle the key.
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
		// Same caching and consume rule as onKeyDown, but for key release and without any Back
		// handling.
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
		// Stores the new intent so later getIntent calls see it and not the one the screen was
		// started with.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause that comes before afterFirstLayout has created _activity raises no events.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (edit_fcf_rnt) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
		// Clearing mostCurrent makes any pending WaitForLayout or ResumeMessage drop out when it
		// runs.
		mostCurrent = null;
        // A screen that is only being hidden is remembered so that a later onCreate can finish it;
        // a screen the user closed is not remembered.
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
        // While activityBA is still null, afterFirstLayout raises resume itself, so no message is
        // posted here.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    /**
     * Raises activity_resume later on the handler, but only if the same instance is still in front
     * when it runs.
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
            BA.LogInfo("** Activity (edit_fcf_rnt) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Results from started activities, such as the crop screen, go to processBA, which routes
		// them to the waiting library object.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    public static void initializeProcessGlobals() {
		try {
			// Process globals are owned by the main module; it is found by package name and called
			// by reflection, and any failure there is thrown again as a RuntimeException.
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Loads both layouts, picks the text for the chosen language, places the map, the overlay image
 * and the form, and then copies the stored listing values from flat_car_food into the fields.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.collections.List _l = null;
int _i = 0;
String _str = "";
mostCurrent._activity.LoadLayout("add_loaction",mostCurrent.activityBA);
mostCurrent._scrv.getPanel().LoadLayout("add_Flat_RNT_info",mostCurrent.activityBA);
// The scroll panel's inner height ends 70 dip below the send button, so the button can be scrolled
// fully into view.
mostCurrent._scrv.getPanel().setHeight((int) (mostCurrent._btn_send.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70))));
// One host and one login are used for both FTP clients on port 21; the ftp1 and ftp2 event
// prefixes send their upload events to separate handlers.
mostCurrent._www = "ftp.site.example";
mostCurrent._user = "photo_user@site.example";
mostCurrent._pass = "FTP_PASSWORD";
_ftp1.Initialize(processBA,"ftp1",mostCurrent._www,(int) (21),mostCurrent._user,mostCurrent._pass);
_ftp2.Initialize(processBA,"ftp2",mostCurrent._www,(int) (21),mostCurrent._user,mostCurrent._pass);
mostCurrent._etxt_info.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._etxt_name.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._etxt_tel1.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._etxt_tel2.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._etxt_otel1.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._etxt_otel2.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Only the language code "ar" selects the first set of hints and messages; any other value, empty
// included, selects the English set.
if ((mostCurrent._main._language).equals("ar")) { 
mostCurrent._etxt_name.setHint("* \u0627\u0644\u0627\u0633\u0645 \u0627\u0644\u0634\u062e\u0635\u064a \u0623\u0648 \u0627\u0644\u0627\u0633\u0645 \u0627\u0644\u062a\u062c\u0627\u0631\u064a");
mostCurrent._etxt_tel1.setHint("*  \u0631\u0642\u0645 1 \u0627\u0644\u0646\u0642\u0627\u0644 8 \u0627\u0631\u0642\u0627\u0645 \u0641\u0642\u0637");
mostCurrent._etxt_tel2.setHint(" \u0631\u0642\u0645 2 \u0627\u0644\u0646\u0642\u0627\u0644 8 \u0627\u0631\u0642\u0627\u0645 \u0641\u0642\u0637");
mostCurrent._etxt_otel1.setHint("\u0631\u0642\u06451 \u0627\u0644\u0645\u0643\u062a\u0628 8 \u0627\u0631\u0642\u0627\u0645 \u0641\u0642\u0637");
mostCurrent._etxt_otel2.setHint("\u0631\u0642\u06452 \u0627\u0644\u0645\u0643\u062a\u0628 8 \u0627\u0631\u0642\u0627\u0645 \u0641\u0642\u0637");
mostCurrent._etxt_info.setHint("\u0645\u0639\u0644\u0648\u0645\u0627\u062a \u0627\u0636\u0627\u0641\u064a\u0629");
mostCurrent._phonenum = "\u064a\u062c\u0628 \u0627\u0646 \u064a\u0628\u062f\u0627 \u0627\u0644\u0631\u0642\u0645 \u0628 9 \u0648\u0644\u0627 \u064a\u0632\u064a\u062f \u0631\u0642\u0645 \u0627\u0644\u0647\u0627\u062a\u0641 \u0639\u0646 8 \u0627\u0631\u0642\u0627\u0645";
mostCurrent._phonenum2 = "\u064a\u062c\u0628 \u0627\u0646 \u064a\u0628\u062f\u0627 \u0627\u0644\u0631\u0642\u0645 \u0628 2 \u0648\u0644\u0627 \u064a\u0632\u064a\u062f \u0631\u0642\u0645 \u0627\u0644\u0647\u0627\u062a\u0641 \u0639\u0646 8 \u0627\u0631\u0642\u0627\u0645";
mostCurrent._namemstxt = "\u064a\u062c\u0628 \u0643\u062a\u0627\u0628\u0629 \u0627\u0644\u0627\u0633\u0645";
mostCurrent._infomstxt = "\u064a\u062c\u0628 \u0643\u062a\u0627\u0628\u0629 \u0645\u0639\u0644\u0648\u0645\u0627\u062a \u0625\u0636\u0627\u0641\u064a\u0629";
mostCurrent._lab_txt.setText("\u062d\u062f\u062f \u0627\u0644\u0645\u0648\u0642\u0639 \u062b\u0645 \u0623\u0636\u063a\u0637 \u0632\u0631 \u0639\u0644\u0627\u0645\u0629 \u062b\u0645 \u0623\u0643\u0645\u0644 \u0627\u0644\u0628\u064a\u0627\u0646\u0627\u062a \u0648\u0627\u0644\u0635\u0648\u0631 \u062b\u0645 \u0623\u0636\u063a\u0637 \u0632\u0631 \u0625\u0631\u0633\u0627\u0644");
mostCurrent._loctxt = "\u064a\u062c\u0628 \u062a\u062d\u062f\u064a\u062f \u0627\u0644\u0645\u0648\u0642\u0639 \u0623\u0648\u0644\u0627 \u0628\u0627\u0644\u0636\u063a\u0637 \u0639\u0644\u0649 \u0632\u0631 \u0636\u0639 \u0639\u0644\u0627\u0645\u0629";
mostCurrent._btn_add_mark.setText("\u0636\u0639 \u0639\u0644\u0627\u0645\u0629");
mostCurrent._btn_send.setText("\u0625\u0631\u0633\u0627\u0644");
mostCurrent._save = "\u062a\u0645 \u0625\u0631\u0633\u0627\u0644 \u0627\u0644\u0628\u064a\u0627\u0646\u0627\u062a \u0633\u064a\u062a\u0645 \u0645\u0631\u0627\u062c\u0639\u062a\u0647\u0627 \u0648\u062a\u0641\u0639\u064a\u0644\u0647\u0627 .. \u0634\u0643\u0631\u0627 \u0644\u0643 ..";
mostCurrent._attention = "\u062a\u0646\u0628\u064a\u0647";
mostCurrent._uploading = "\u0627\u0646\u062a\u0638\u0631 \u0642\u0644\u064a\u0644\u0627 .. \u062a\u062d\u0645\u064a\u0644 \u0627\u0644\u0628\u064a\u0627\u0646\u0627\u062a";
mostCurrent._phoneidtxt = "\u064a\u0648\u062c\u062f \u062e\u0637\u0623 \u063a\u064a\u0631 \u0645\u062a\u0648\u0642\u0639 \u0644\u0627 \u064a\u0645\u0643\u0646 \u0642\u0631\u0627\u0621\u0629 \u0628\u064a\u0627\u0646\u0627\u062a \u0627\u0644\u0647\u0627\u062a\u0641 .. \u0644\u062d\u0644 \u0627\u0644\u0645\u0634\u0643\u0644\u0629 \u0623\u0639\u062f \u062a\u0634\u063a\u064a\u0644 \u0627\u0644\u0647\u0627\u062a\u0641..!!!";
 }else {
mostCurrent._phoneidtxt = "There is an unexpected error can not read the phone data .. to solve the problem restart the phone ..! ";
mostCurrent._etxt_name.setHint("* Personal name or trade name");
mostCurrent._etxt_tel1.setHint("*  No. 1 mobile 8 numbers only ");
mostCurrent._etxt_tel2.setHint("*  No. 2 mobile 8 numbers only ");
mostCurrent._etxt_otel1.setHint("Office 1 phone 8 numbers only");
mostCurrent._etxt_otel2.setHint("Office 2 phone 8 numbers only");
mostCurrent._etxt_info.setHint("Additional Info");
mostCurrent._phonenum = "Must start with number 9 and not more than  8 figures";
mostCurrent._phonenum2 = "Must start with number 2 and not more than  8 figures";
mostCurrent._lab_txt.setText("Select the Location and press Button Add mark , complete data and images and Then click the submit Button");
mostCurrent._loctxt = "First you must specify the Location";
mostCurrent._btn_add_mark.setText("Add Mark");
mostCurrent._save = "Data has been saved successfully";
mostCurrent._attention = "ATTENTION";
mostCurrent._namemstxt = "You must write your name";
mostCurrent._infomstxt = "You must type Information";
mostCurrent._uploading = "UPloading...";
mostCurrent._btn_send.setText("Submit");
 };
// Alpha 50 over random channels gives a faint tint: red 180 to 219, green 200 to 239 and blue 130
// to 199, since Rnd leaves out its upper bound.
mostCurrent._lab_txt.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (50),anywheresoftware.b4a.keywords.Common.Rnd((int) (180),(int) (220)),anywheresoftware.b4a.keywords.Common.Rnd((int) (200),(int) (240)),anywheresoftware.b4a.keywords.Common.Rnd((int) (130),(int) (200))));
mostCurrent._mappanel.Initialize(mostCurrent.activityBA,"");
// The map panel sits 20 dip below label1, spans the full width and is 250 dip tall; imgv is then
// given exactly the same rectangle.
mostCurrent._activity.AddView(mostCurrent._mappanel.getObject(),(int) (0),(int) (mostCurrent._label1.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250)));
mostCurrent._imgv.setLeft((int) (0));
mostCurrent._imgv.setTop((int) (mostCurrent._label1.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
mostCurrent._imgv.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._imgv.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250)));
// 270 dip is the 20 dip gap plus the 250 dip map, so the form starts right below the map.
mostCurrent._scrv.setTop((int) (mostCurrent._label1.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (270))));
// On an activity 1600 px tall at density 2, the form height is 800 minus 80, which is 720 px.
mostCurrent._scrv.setHeight((int) (mostCurrent._activity.getHeight()/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))));
mostCurrent._scrv.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (50),anywheresoftware.b4a.keywords.Common.Rnd((int) (180),(int) (220)),anywheresoftware.b4a.keywords.Common.Rnd((int) (200),(int) (240)),anywheresoftware.b4a.keywords.Common.Rnd((int) (130),(int) (200))));
// Without Play services the map fragment is never set up, so Map_Ready never fires and _gmap stays
// uninitialized, which makes the add-mark button do nothing.
if (mostCurrent._mfragment.IsGooglePlayServicesAvailable(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Google Play services not available.",anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._mfragment.Initialize(mostCurrent.activityBA,"Map",mostCurrent._mappanel.getObject());
 };
mostCurrent._etxt_name.setText(mostCurrent._flat_car_food._e_name);
mostCurrent._etxt_tel1.setText(mostCurrent._flat_car_food._e_tel1);
mostCurrent._etxt_tel2.setText(mostCurrent._flat_car_food._e_tel2);
mostCurrent._etxt_otel1.setText(mostCurrent._flat_car_food._e_otel1);
mostCurrent._etxt_otel2.setText(mostCurrent._flat_car_food._e_otel2);
mostCurrent._etxt_info.setText(mostCurrent._flat_car_food._e_text);
_l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
_l.Clear();
_str = mostCurrent._etxt_info.getText();
// Each line of smiles.txt is one smiley, and its zero-based line number is the number used in the
// stored code.
_l = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"smiles.txt");
// turn the stored (*|index^/ codes back into the smileys from smiles.txt
{
final int step1 = 1;
final int limit1 = (int) (_l.getSize()-1);
_i = (int) (0) ;
// A code "(*|5^/" in the stored text becomes the sixth line of smiles.txt; the "^/" ending stops
// "(*|1^/" from matching inside "(*|12^/".
for (;(step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1) ;_i = ((int)(0 + _i + step1))  ) {
_str = _str.replace("(*|"+BA.NumberToString(_i)+"^/",BA.ObjectToString(_l.Get(_i)));
 }
};
mostCurrent._etxt_info.setText(_str);
// A stored latitude means both stored coordinates are used; otherwise fixed default coordinates
// are used, and Map_Ready centres the camera on them.
if ((mostCurrent._flat_car_food._e_latt).equals("") == false) { 
mostCurrent._latt = mostCurrent._flat_car_food._e_latt;
mostCurrent._lonn = mostCurrent._flat_car_food._e_lonn;
 }else {
mostCurrent._latt = BA.NumberToString(17.024366);
mostCurrent._lonn = BA.NumberToString(54.091006);
 };
// The row id and table name chosen earlier are kept for the edit request in _txtdata.
mostCurrent._sqlid = mostCurrent._flat_car_food._tableid;
mostCurrent._tablename = mostCurrent._flat_car_food._tablenm;
mostCurrent._photo1 = mostCurrent._flat_car_food._e_photo1;
mostCurrent._photo2 = mostCurrent._flat_car_food._e_photo2;
// A stored photo name is kept as the name to post only if a local photo1.jpg exists to show;
// openp1 stays false, so the old photo is not uploaded again.
if ((mostCurrent._photo1).equals("") == false) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"photo1.jpg")) { 
mostCurrent._imgv1.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"photo1.jpg").getObject()));
mostCurrent._numstringp1 = mostCurrent._photo1;
 };
 }else {
// With no stored photo, the image shows the placeholder 00.jpg from the assets, and numstringp1
// stays empty.
mostCurrent._imgv1.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"00.jpg").getObject()));
 };
if ((mostCurrent._photo2).equals("") == false) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"photo2.jpg")) { 
mostCurrent._imgv2.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"photo2.jpg").getObject()));
mostCurrent._numstringp2 = mostCurrent._photo2;
 };
 }else {
mostCurrent._imgv2.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"00.jpg").getObject()));
 };
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Only Back matches case 0; returning false then lets HandleKeyDelayed finish the screen as well.
switch (BA.switchObjectToInt(_keycode,anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK)) {
case 0:
mostCurrent._activity.Finish();
break;
}
;
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// When main has set the finish-all flag, this screen closes each time it returns to the front.
if (mostCurrent._main._finishall) { 
mostCurrent._activity.Finish();};
return "";
}
/**
 * Disables the send button and shows a progress dialog that cannot be cancelled, so the chain
 * started by _uploadp1 cannot be run twice at once.
 */
public static String  _addsite() throws Exception{
mostCurrent._btn_send.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,mostCurrent._uploading,anywheresoftware.b4a.keywords.Common.False);
_uploadp1();
return "";
}
public static String  _btn_add_mark_click() throws Exception{
anywheresoftware.b4a.objects.collections.List _l = null;
// Before Map_Ready has fired there is no map and no camera position to read.
if (mostCurrent._gmap.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
// The camera target is written to label1 as text, and the coordinates are then cut back out of
// that text.
mostCurrent._label1.setText(BA.ObjectToCharSequence(mostCurrent._gmap.getCameraPosition().getTarget().getObject()));
_l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
// the label holds the target as text; split it and strip the surrounding text to get the coordinates
_l = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split(",",mostCurrent._label1.getText()));
mostCurrent._lat = BA.ObjectToString(_l.Get((int) (0)));
mostCurrent._lon = BA.ObjectToString(_l.Get((int) (1)));
// For text of the form "lat/lng: (17.02,54.09)", the split gives "lat/lng: (17.02" and "54.09)";
// dropping the first 10 characters gives 17.02, and dropping the last character gives 54.09.
mostCurrent._latt = mostCurrent._lat.substring((int) (10));
mostCurrent._lonn = mostCurrent._lon.substring((int) (0),(int) (mostCurrent._lon.length()-1));
// Any earlier marker is removed first, so the map shows only one mark, at the current location.
mostCurrent._gmap.Clear();
mostCurrent._gmap.AddMarker2((double)(Double.parseDouble(mostCurrent._latt)),(double)(Double.parseDouble(mostCurrent._lonn)),"",(float) (0));
return "";
}
public static String  _btn_send_click() throws Exception{
// An empty phone user id stops the submit at once with the phone-data error message.
if ((mostCurrent._main._phone_user_id).equals("") == false) { 
// Map_Ready clears both coordinates after it centres the camera, so a submit is refused until Add
// Mark sets them again.
if ((mostCurrent._lonn).equals("") && (mostCurrent._latt).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(""+mostCurrent._loctxt,""+mostCurrent._attention,mostCurrent.activityBA);
if (true) return "";
 };
// Name and info are checked in turn and only the first empty one is reported; the phone fields are
// checked only as they are typed.
if ((mostCurrent._etxt_name.getText()).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(""+mostCurrent._namemstxt,""+mostCurrent._attention,mostCurrent.activityBA);
 }else 
{ 
if ((mostCurrent._etxt_info.getText()).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(""+mostCurrent._infomstxt,""+mostCurrent._attention,mostCurrent.activityBA);
 }else {
_addsite();
 }}
;
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(""+mostCurrent._phoneidtxt,""+mostCurrent._attention,mostCurrent.activityBA);
 };
return "";
}
/**
 * A failed crop shows the result path as a short toast and keeps the current photo.
 */
public static String  _cropimage_cropped(boolean _success,String _resultpath) throws Exception{
if (_success) { 
_successphoto();
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(_resultpath,anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Opens the crop screen with the fixed working name salalahimage.jpg; its Cropped event comes back
 * to _cropimage_cropped.
 */
public static String  _cut() throws Exception{
mostCurrent._cropimage.Initialize(processBA,"CropImage","salalahimage.jpg");
mostCurrent._cropimage.cropImage2(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _etxt_otel1_textchanged(String _old,String _new) throws Exception{
// Any text longer than 8 characters is cleared whole: typing a ninth digit after "23456789" leaves
// the field empty.
if (mostCurrent._etxt_otel1.getText().length()>8) { 
mostCurrent._etxt_otel1.setText(BA.ObjectToCharSequence(""));
 };
// office numbers must start with 2
if (mostCurrent._etxt_otel1.getText().startsWith(BA.NumberToString(0)) || mostCurrent._etxt_otel1.getText().startsWith(BA.NumberToString(1)) || mostCurrent._etxt_otel1.getText().startsWith(BA.NumberToString(9)) || mostCurrent._etxt_otel1.getText().startsWith(BA.NumberToString(3)) || mostCurrent._etxt_otel1.getText().startsWith(BA.NumberToString(4)) || mostCurrent._etxt_otel1.getText().startsWith(BA.NumberToString(5)) || mostCurrent._etxt_otel1.getText().startsWith(BA.NumberToString(6)) || mostCurrent._etxt_otel1.getText().startsWith(BA.NumberToString(7)) || mostCurrent._etxt_otel1.getText().startsWith(BA.NumberToString(8))) { 
anywheresoftware.b4a.keywords.Common.Msgbox(""+mostCurrent._phonenum2,""+mostCurrent._attention,mostCurrent.activityBA);
mostCurrent._etxt_otel1.setText(BA.ObjectToCharSequence(""));
 };
return "";
}
public static String  _etxt_otel2_textchanged(String _old,String _new) throws Exception{
// Same rules as the first office field: at most 8 characters, and the first digit must be 2.
if (mostCurrent._etxt_otel2.getText().length()>8) { 
mostCurrent._etxt_otel2.setText(BA.ObjectToCharSequence(""));
 };
if (mostCurrent._etxt_otel2.getText().startsWith(BA.NumberToString(0)) || mostCurrent._etxt_otel2.getText().startsWith(BA.NumberToString(1)) || mostCurrent._etxt_otel2.getText().startsWith(BA.NumberToString(9)) || mostCurrent._etxt_otel2.getText().startsWith(BA.NumberToString(3)) || mostCurrent._etxt_otel2.getText().startsWith(BA.NumberToString(4)) || mostCurrent._etxt_otel2.getText().startsWith(BA.NumberToString(5)) || mostCurrent._etxt_otel2.getText().startsWith(BA.NumberToString(6)) || mostCurrent._etxt_otel2.getText().startsWith(BA.NumberToString(7)) || mostCurrent._etxt_otel2.getText().startsWith(BA.NumberToString(8))) { 
anywheresoftware.b4a.keywords.Common.Msgbox(""+mostCurrent._phonenum2,""+mostCurrent._attention,mostCurrent.activityBA);
mostCurrent._etxt_otel2.setText(BA.ObjectToCharSequence(""));
 };
return "";
}
public static String  _etxt_tel1_textchanged(String _old,String _new) throws Exception{
// A mobile number longer than 8 characters is cleared whole, the same as the office fields.
if (mostCurrent._etxt_tel1.getText().length()>8) { 
mostCurrent._etxt_tel1.setText(BA.ObjectToCharSequence(""));
 };
// mobile numbers must start with 9
if (mostCurrent._etxt_tel1.getText().startsWith(BA.NumberToString(0)) || mostCurrent._etxt_tel1.getText().startsWith(BA.NumberToString(1)) || mostCurrent._etxt_tel1.getText().startsWith(BA.NumberToString(2)) || mostCurrent._etxt_tel1.getText().startsWith(BA.NumberToString(3)) || mostCurrent._etxt_tel1.getText().startsWith(BA.NumberToString(4)) || mostCurrent._etxt_tel1.getText().startsWith(BA.NumberToString(5)) || mostCurrent._etxt_tel1.getText().startsWith(BA.NumberToString(6)) || mostCurrent._etxt_tel1.getText().startsWith(BA.NumberToString(7)) || mostCurrent._etxt_tel1.getText().startsWith(BA.NumberToString(8))) { 
anywheresoftware.b4a.keywords.Common.Msgbox(""+mostCurrent._phonenum,""+mostCurrent._attention,mostCurrent.activityBA);
mostCurrent._etxt_tel1.setText(BA.ObjectToCharSequence(""));
 };
return "";
}
public static String  _etxt_tel2_textchanged(String _old,String _new) throws Exception{
// Same rules as the first mobile field: at most 8 characters, and the first digit must be 9.
if (mostCurrent._etxt_tel2.getText().length()>8) { 
mostCurrent._etxt_tel2.setText(BA.ObjectToCharSequence(""));
 };
if (mostCurrent._etxt_tel2.getText().startsWith(BA.NumberToString(0)) || mostCurrent._etxt_tel2.getText().startsWith(BA.NumberToString(1)) || mostCurrent._etxt_tel2.getText().startsWith(BA.NumberToString(2)) || mostCurrent._etxt_tel2.getText().startsWith(BA.NumberToString(3)) || mostCurrent._etxt_tel2.getText().startsWith(BA.NumberToString(4)) || mostCurrent._etxt_tel2.getText().startsWith(BA.NumberToString(5)) || mostCurrent._etxt_tel2.getText().startsWith(BA.NumberToString(6)) || mostCurrent._etxt_tel2.getText().startsWith(BA.NumberToString(7)) || mostCurrent._etxt_tel2.getText().startsWith(BA.NumberToString(8))) { 
anywheresoftware.b4a.keywords.Common.Msgbox(""+mostCurrent._phonenum,""+mostCurrent._attention,mostCurrent.activityBA);
mostCurrent._etxt_tel2.setText(BA.ObjectToCharSequence(""));
 };
return "";
}
public static String  _ftp1_uploadcompleted(String _serverpath,boolean _success) throws Exception{
// A finished first photo moves on to the second; a failure hides the progress dialog, turns the
// send button back on and ends the chain.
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
public static String  _ftp1_uploadprogress(String _serverpath,long _uploaded,long _total) throws Exception{
String _s = "";
// KB here means thousands of bytes, rounded: 12600 bytes shows as 13KB.
_s = "Uploaded "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round(_uploaded/(double)1000))+"KB";
if (_total>0) { 
_s = _s+" out of "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round(_total/(double)1000))+"KB";};
// An unknown total of zero or less leaves the bar unchanged; 250000 of 1000000 bytes sets it to
// 25.
if (_total>0) { 
mostCurrent._prbar.setProgress((int) (anywheresoftware.b4a.keywords.Common.Round(_uploaded*100/(double)_total)));};
return "";
}
public static String  _ftp2_uploadcompleted(String _serverpath,boolean _success) throws Exception{
// A finished second photo moves on to posting the text data; a failure ends the chain the same way
// as for the first photo.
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
public static String  _ftp2_uploadprogress(String _serverpath,long _uploaded,long _total) throws Exception{
String _s = "";
// Same formatting and progress rule as the first client, so one bar shows whichever upload is
// running.
_s = "Uploaded "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round(_uploaded/(double)1000))+"KB";
if (_total>0) { 
_s = _s+" out of "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round(_total/(double)1000))+"KB";};
if (_total>0) { 
mostCurrent._prbar.setProgress((int) (anywheresoftware.b4a.keywords.Common.Round(_uploaded*100/(double)_total)));};
return "";
}
/**
 * Runs before every activity_create and gives this instance new view wrappers and empty strings;
 * the layout loads then bind the wrappers to real views.
 */
public static String  _globals() throws Exception{
mostCurrent._mfragment = new anywheresoftware.b4a.objects.MapFragmentWrapper();
mostCurrent._gmap = new anywheresoftware.b4a.objects.MapFragmentWrapper.GoogleMapWrapper();
mostCurrent._mappanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._imgv = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lat = "";
mostCurrent._latt = "";
mostCurrent._lon = "";
mostCurrent._lonn = "";
mostCurrent._numstring = "";
mostCurrent._numstringp1 = "";
mostCurrent._numstringp2 = "";
mostCurrent._photot_cut = "";
mostCurrent._sqlid = "";
mostCurrent._tablename = "";
mostCurrent._photo1 = "";
mostCurrent._photo2 = "";
mostCurrent._openp1 = false;
mostCurrent._openp2 = false;
mostCurrent._cropimage = new com.rootsoft.crop.RSCrop();
mostCurrent._scrv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._lab_txt = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._etxt_info = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._imgv2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgv1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btn_send = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_add_mark = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._etxt_name = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._prbar = new anywheresoftware.b4a.objects.ProgressBarWrapper();
mostCurrent._phonenum = "";
mostCurrent._phonenum2 = "";
mostCurrent._save = "";
mostCurrent._attention = "";
mostCurrent._uploading = "";
mostCurrent._namemstxt = "";
mostCurrent._infomstxt = "";
mostCurrent._loctxt = "";
mostCurrent._phoneidtxt = "";
mostCurrent._www = "";
mostCurrent._pass = "";
mostCurrent._user = "";
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label_longnum = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._etxt_tel1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._etxt_tel2 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._etxt_otel1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._etxt_otel2 = new anywheresoftware.b4a.objects.EditTextWrapper();
return "";
}
/**
 * Records which image is being replaced, so _successphoto knows where to put the cropped result.
 */
public static String  _imgv1_click() throws Exception{
mostCurrent._photot_cut = "img1";
_cut();
return "";
}
public static String  _imgv2_click() throws Exception{
mostCurrent._photot_cut = "img2";
_cut();
return "";
}
/**
 * Only the job named add_FCF is handled; any other successful job name is ignored, while any
 * failed job restores the form.
 */
public static String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _j) throws Exception{
if (_j._success) { 
switch (BA.switchObjectToInt(_j._jobname,"add_FCF")) {
case 0: {
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(mostCurrent._save,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._etxt_name.setText(BA.ObjectToCharSequence(""));
mostCurrent._etxt_info.setText(BA.ObjectToCharSequence(""));
mostCurrent._etxt_name.setText(BA.ObjectToCharSequence(""));
mostCurrent._btn_send.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// Both names are deleted from the root external folder, where _successphoto saved the new crops;
// an empty name means no new photo was taken.
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),mostCurrent._numstringp1);
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),mostCurrent._numstringp2);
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
/**
 * Map_Ready is raised by the map fragment created in activity_create, and only then can gmap be
 * used.
 */
public static String  _map_ready() throws Exception{
anywheresoftware.b4a.objects.MapFragmentWrapper.CameraPositionWrapper _ca = null;
anywheresoftware.b4a.keywords.Common.Log("map ready");
mostCurrent._gmap = mostCurrent._mfragment.GetMap();
if (mostCurrent._gmap.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Error initializing map.",anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._gmap.setMapType(mostCurrent._gmap.MAP_TYPE_SATELLITE);
_ca = new anywheresoftware.b4a.objects.MapFragmentWrapper.CameraPositionWrapper();
// The camera goes to the loaded or default coordinates at zoom 14, after they are parsed from
// strings.
_ca.Initialize(Double.parseDouble(mostCurrent._latt),Double.parseDouble(mostCurrent._lonn),(float) (14));
mostCurrent._gmap.AnimateCamera(_ca.getObject());
// imgv sits over the same area as the map panel, so it is brought to the front after the map is
// drawn.
mostCurrent._imgv.BringToFront();
// Clearing the coordinates here means they must be set again through Add Mark before a submit is
// accepted.
mostCurrent._latt = "";
mostCurrent._lonn = "";
 };
return "";
}
public static String  _process_globals() throws Exception{
// The FTP clients are created here, and activity_create must run after this because it initializes
// them.
_ftp1 = new anywheresoftware.b4a.net.FTPWrapper();
_ftp2 = new anywheresoftware.b4a.net.FTPWrapper();
return "";
}
/**
 * Saves the cropped image under a new unique name, shows it in the chosen image view and marks
 * that photo for upload.
 */
public static String  _successphoto() throws Exception{
int _n1 = 0;
int _n2 = 0;
int _n3 = 0;
String _letr1 = "";
String _letr2 = "";
String _letr3 = "";
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
// three random letters are appended to the timestamp to build the file name
_n1 = anywheresoftware.b4a.keywords.Common.Rnd((int) (1),("aAbBCcDdEeFfGgHhIiJjkKlLmMnNOoPpQqrRsSTtuUVvWwXxYyZz").length());
_n2 = anywheresoftware.b4a.keywords.Common.Rnd((int) (1),("aAbBCcDdEeFfGgHhIiJjkKlLmMnNOoPpQqrRsSTtuUVvWwXxYyZz").length());
_n3 = anywheresoftware.b4a.keywords.Common.Rnd((int) (1),("aAbBCcDdEeFfGgHhIiJjkKlLmMnNOoPpQqrRsSTtuUVvWwXxYyZz").length());
_letr1 = ("aAbBCcDdEeFfGgHhIiJjkKlLmMnNOoPpQqrRsSTtuUVvWwXxYyZz").substring((int) (_n1-1),_n1);
_letr2 = ("aAbBCcDdEeFfGgHhIiJjkKlLmMnNOoPpQqrRsSTtuUVvWwXxYyZz").substring((int) (_n2-1),_n2);
_letr3 = ("aAbBCcDdEeFfGgHhIiJjkKlLmMnNOoPpQqrRsSTtuUVvWwXxYyZz").substring((int) (_n3-1),_n3);
// A name such as the current milliseconds followed by "kQx" keeps each saved crop apart, so the
// two photos do not overwrite each other.
mostCurrent._numstring = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+_letr1+_letr2+_letr3;
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"salalahimage.jpg")) { 
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// The crop is loaded scaled down to about 300 by 240 dip before it is written out again as JPEG at
// quality 70.
_bmp.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"salalahimage.jpg",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (240)));
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),mostCurrent._numstring+".jpg",anywheresoftware.b4a.keywords.Common.True);
_bmp.WriteToStream((java.io.OutputStream)(_out.getObject()),(int) (70),(android.graphics.Bitmap.CompressFormat)(BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"JPEG")));
_out.Close();
// Only the view named by photot_cut gets the new bitmap, the file name and the upload flag; any
// other value of photot_cut changes neither view.
if ((mostCurrent._photot_cut).equals("img1")) { 
mostCurrent._imgv1.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),mostCurrent._numstring+".jpg").getObject()));
mostCurrent._numstringp1 = mostCurrent._numstring+".jpg";
mostCurrent._imgv1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_openp1 = anywheresoftware.b4a.keywords.Common.True;
 };
if ((mostCurrent._photot_cut).equals("img2")) { 
mostCurrent._imgv2.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),mostCurrent._numstring+".jpg").getObject()));
mostCurrent._imgv2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._numstringp2 = mostCurrent._numstring+".jpg";
_openp2 = anywheresoftware.b4a.keywords.Common.True;
 };
 }else {
// If the working file is missing, the crop screen is opened again.
_cut();
 };
return "";
}
/**
 * Builds the form-encoded edit request from the fields, the location and the photo names, and
 * posts it as job add_FCF, whose reply goes to _jobdone.
 */
public static String  _txtdata() throws Exception{
anywheresoftware.b4a.objects.collections.List _l = null;
int _i = 0;
String _str = "";
String _info = "";
String _loc = "";
anywheresoftware.b4a.samples.httputils2.httpjob _j = null;
_l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
_i = 0;
_l.Clear();
_str = mostCurrent._etxt_info.getText();
_l = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"smiles.txt");
// store each smiley from smiles.txt as a (*|index^/ code
{
final int step7 = 1;
final int limit7 = (int) (_l.getSize()-1);
_i = (int) (0) ;
// Each smiley is turned into "(*|i^/" using its line number, the reverse of the decoding in
// activity_create.
for (;(step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7) ;_i = ((int)(0 + _i + step7))  ) {
_str = _str.replace(BA.ObjectToString(_l.Get(_i)),"(*|"+BA.NumberToString(_i)+"^/");
 }
};
// Every "&" in the info text becomes a space before the text is URL-encoded.
_info = _str.replace("&"," ");
// Location is sent as latitude and longitude joined by a comma, for example "17.02,54.09".
_loc = mostCurrent._latt+","+mostCurrent._lonn;
_j = new anywheresoftware.b4a.samples.httputils2.httpjob();
_j._initialize(processBA,"add_FCF",edit_fcf_rnt.getObject());
// The target script is chosen by table name: a table name of flats posts to edit_flats.php; each
// value is encoded as UTF-8 URL text.
_j._poststring("http://site.example/salalah/new_post/edit_"+mostCurrent._tablename+".php","id="+java.net.URLEncoder.encode(mostCurrent._sqlid,"UTF-8")+"&name="+java.net.URLEncoder.encode(mostCurrent._etxt_name.getText(),"UTF-8")+"&tel="+java.net.URLEncoder.encode(mostCurrent._etxt_tel1.getText(),"UTF-8")+"&tel2="+java.net.URLEncoder.encode(mostCurrent._etxt_tel2.getText(),"UTF-8")+"&otel="+java.net.URLEncoder.encode(mostCurrent._etxt_otel1.getText(),"UTF-8")+"&otel2="+java.net.URLEncoder.encode(mostCurrent._etxt_otel2.getText(),"UTF-8")+"&info="+java.net.URLEncoder.encode(_info,"UTF-8")+"&loc="+java.net.URLEncoder.encode(_loc,"UTF-8")+"&photo1="+java.net.URLEncoder.encode(mostCurrent._numstringp1,"UTF-8")+"&photo2="+java.net.URLEncoder.encode(mostCurrent._numstringp2,"UTF-8")+"&phone_user_id="+java.net.URLEncoder.encode(mostCurrent._main._phone_user_id,"UTF-8"));
return "";
}
public static String  _uploadp1() throws Exception{
// The first photo is uploaded only if a new crop was made, its name is set and the file exists;
// otherwise the chain goes straight to the second photo.
if (_openp1==anywheresoftware.b4a.keywords.Common.True) { 
if ((mostCurrent._numstringp1).equals("") == false) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),mostCurrent._numstringp1)) { 
// The upload keeps the local file name on the server; its completion arrives as
// ftp1_UploadCompleted, which moves the chain on.
_ftp1.UploadFile(processBA,anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),mostCurrent._numstringp1,anywheresoftware.b4a.keywords.Common.False,mostCurrent._numstringp1);
mostCurrent._prbar.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
_uploadp2();
 };
 }else {
_uploadp2();
 };
 }else {
_uploadp2();
 };
return "";
}
public static String  _uploadp2() throws Exception{
// Same checks for the second photo; any skip goes straight to posting the text data.
if (_openp2==anywheresoftware.b4a.keywords.Common.True) { 
if ((mostCurrent._numstringp2).equals("") == false) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),mostCurrent._numstringp2)) { 
// Its completion arrives as ftp2_UploadCompleted, which then calls _txtdata.
_ftp2.UploadFile(processBA,anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),mostCurrent._numstringp2,anywheresoftware.b4a.keywords.Common.False,mostCurrent._numstringp2);
mostCurrent._prbar.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
_txtdata();
 };
 }else {
_txtdata();
 };
 }else {
_txtdata();
 };
return "";
}
}
