/*
 * Hosts a screen for editing an already submitted location: a map to pick a point, text fields for
 * name, title and info, and two photo slots, whose changes are sent with FTP uploads and an HTTP
 * form post. The Android lifecycle methods at the top forward everything to a process-wide BA
 * object that raises named events. The static underscore methods are the handlers those events
 * reach, and they use views through mostCurrent, so they assume a live instance. Sending runs as a
 * chain: btn_send_click validates, addsite locks the form, uploadp1 and uploadp2 upload each new
 * photo through their completion events, txtdata posts the form, and jobdone reports the outcome.
 * Photos come from a crop step whose output is saved under a fresh name made of the clock value
 * plus random letters, and that name is sent with the form.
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
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.net.FTPWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.MapFragmentWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import com.rootsoft.crop.RSCrop;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Implements B4AActivity so the BA runtime can register menu items and drive the screen; the
 * static fields below outlive single instances and carry state into the next instance after a
 * recreate.
 */
public class edit_location extends Activity implements B4AActivity{
	/**
	 * The instance whose views the static handlers use; set in onCreate and onResume and cleared
	 * in onPause, so handlers that read views through it expect to run while the screen is active.
	 */
	public static edit_location mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a measured layout; reset in every onCreate so each
	 * new instance waits for its own first layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first afterFirstLayout finishes; decides whether processBA is built and
	 * what activity_create is told about FirstTime.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event dispatcher built once in the first onCreate and kept across instances;
	 * every raiseEvent call in this class goes through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA bound to this activity's layout; stays null until afterFirstLayout, and
	 * onResume checks it to tell a create still in progress from a later resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak link to a paused instance that was not finishing, so that the next onCreate can finish
     * it; cleared in onDestroy.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached answer to whether an activity_keypress handler exists; null means it has not been
     * looked up yet, which happens on the first key press.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    
/**
 * Collects items lazily; nothing reaches the real menu until onCreateOptionsMenu walks this list.
 */
public void addMenuItem(B4AMenuItem item) {
	if (menuItems == null)
		menuItems = new ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first instance in the process builds processBA, loads its handler table and records
        // the screen density; later instances reuse processBA and instead finish any stale
        // instance left in previousOne.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.meltelor.SalalahTUR", "com.meltelor.SalalahTUR.edit_location");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// Skips finishing when the weak reference was cleared or points at this same object.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (edit_location).");
				p.finish();
			}
		}
        // The no-title feature is requested before setContentView below, which the platform
        // requires for window features.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        
mostCurrent = this;
		// Drops the previous activity link so events raised before the new layout is ready are not
		// routed to an old activity.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The root layout has no size yet here, so the B4A side of creation is deferred to
        // WaitForLayout, polled on the main handler every 5 ms.
        WaitForLayout wl = new WaitForLayout();
        BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls until the root layout has a non-zero width, then fixes the layout params to the
	 * measured width and height and continues creation in afterFirstLayout.
	 */
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// Stops polling if the instance was paused before it was measured.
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
	 * Second half of creation: builds activityBA, runs shell-mode hooks, initializes process and
	 * activity globals, then raises activity_create and activity_resume. An instance that is no
	 * longer mostCurrent returns early, both on entry and after activity_create, because that
	 * handler may have finished or replaced the screen.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.meltelor.SalalahTUR", "com.meltelor.SalalahTUR.edit_location");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter so the views loaded for this instance are numbered from zero
        // again.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the CREATE event hands the runtime objects to the shell, and the activity
        // wrapper is rebuilt against them.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.meltelor.SalalahTUR.edit_location", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals are initialized through the main class found by reflection; any failure
        // is rethrown unchecked and aborts creation.
        initializeProcessGlobals();		
        // Runs before activity_create because the globals event creates the view wrappers that
        // LoadLayout then fills.
        initializeGlobals();
        
        BA.LogInfo("** Activity (edit_location) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the first create, so every later instance reports FirstTime as false.
		isFirst = false;
		if (this != mostCurrent)
			return;
        // Marks the process as active before the first activity_resume is raised.
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (edit_location) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists only from API 11, so it is called through reflection and a
        // failure is only logged.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
             try {
                 android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
             } catch (Exception e) {
                 e.printStackTrace();
             }
        }
    }
    @Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
	        try {
	            // The home button is enabled only when an activity_actionbarhomeclick handler
	            // exists; reflection lets this run on platform levels without ActionBar, where the
	            // exception is just logged.
	            if (processBA.subExists("activity_actionbarhomeclick")) {
	                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
	                    getClass().getMethod("getActionBar").invoke(this), true);
	            }
	        } catch (Exception e) {

                e.printStackTrace();
	        }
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
				            // Value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so items flagged
				            // addToBar go onto the action bar when there is space.
				            android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                        }
					} catch (Exception e) {
                        e.printStackTrace();
					}
                }
                // The event name is lower-cased with the runtime's culture before the suffix is
                // added, e.g. an event name Save raises save_click.
                mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
            }
            
        return true;
	 }   
	 @Override
	 public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // Only the action bar home button is handled here; other items raise their own click
        // events through B4AMenuItemsClickListener.
        if (item.getItemId() == android.R.id.home) {
        	processBA.raiseEvent(null, "activity_actionbarhomeclick");
        	return true;
        }
        else
            return super.onOptionsItemSelected(item); 
        }
         public void onWindowFocusChanged(boolean hasFocus) {
       	super.onWindowFocusChanged(hasFocus);
       	// The focus flag is forwarded only when an activity_windowfocuschanged handler exists.
       	if (processBA.subExists("activity_windowfocuschanged"))
       	    processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
       }
	/**
	 * Raises eventName_click with the clicked item's title as the sender and always reports the
	 * click as consumed.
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
     * Passed to HttpJob in txtdata as the owner whose Jobdone handler receives the result.
     */
    public static Class<?> getObject() {
		return edit_location.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        // Back on API 18 and above is consumed at once and handled in a later message, so the
        // handler runs outside the key dispatch; other keys are handled inline and passed on only
        // when the handler returns false.
        if (onKeySubExist) {
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hde = new HandleKeyDelayed();
                hde.kc = keyCode;
                BA.handler.post(hde);
                return true;
            }
            else {
                boolean res;
                HandleKeyDelayed hde = new HandleKeyDelayed();
                res = hde.runDirectly(keyCode);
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
         * A null or true result from activity_keypress counts as handled; a false result finishes
         * the activity for Back and lets the platform handle any other key.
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
         // Same lazy lookup and result rule as onKeyDown, without a Back special case.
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
		 // Stores the new intent so later getIntent calls see it instead of the launching one.
		 this.setIntent(intent);   
		 }
    @
    Override
	public void onPause() {
        super.onPause();
        // A pause that comes before afterFirstLayout has nothing to notify, since no B4A objects
        // exist yet.
        if (_activity == null)
            return;
		// Open message boxes are dismissed before the pause event so none stays attached to a
		// paused window.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (edit_location) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Cleared so that code running while paused finds no current instance.
        mostCurrent = null;
        
		// Only an instance that is not finishing is remembered, so a new instance created later
		// can finish it.
		if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        
    }

    @Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance no longer needs finishing by the next onCreate.
		previousOne = null;
    }
    @Override
	public void onResume() {
        super.onResume();
        
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // afterFirstLayout raises the first activity_resume itself; later resumes are posted so
        // the event runs after the platform resume has returned.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        
        
    
    }
    /**
     * Holds the instance weakly and raises activity_resume only if that instance is still
     * mostCurrent when the message runs, so a resume queued before a pause or recreate is dropped.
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
            BA.LogInfo("** Activity (edit_location) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
    @Override
	protected void onActivityResult(int requestCode, int resultCode, 
	      android.content.Intent data) {
		// Results from activities started through the runtime are handed to processBA, which
		// routes them to the object that started them.
		processBA.onActivityResult(requestCode, resultCode, data);
        
	}
	
/**
 * Raises the globals event, which runs _globals and gives this instance fresh view wrappers and
 * empty fields.
 */
private static void initializeGlobals() {
		
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public static void initializeProcessGlobals() {
    try {
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Two FTP clients created once per process in _process_globals; ftp1 carries the first photo and
 * ftp2 the second, and each raises its own UploadCompleted and UploadProgress events.
 */
public static FTPWrapper _ftp1 = null;
public static FTPWrapper _ftp2 = null;
public static String _lat = "";
/**
 * Coordinates as text: lat and lon hold the raw pieces of the map target, latt and lonn the
 * cleaned numbers used for the map and the post; activity_create copies them from the record or,
 * if it has none, uses fixed fallback values.
 */
public static String _latt = "";
public static String _lonn = "";
public static String _lon = "";
/**
 * Base name of the latest cropped photo: the clock value in milliseconds followed by three random
 * letters.
 */
public static String _numstring = "";
/**
 * Names sent as photo1 and photo2; either the file name of a new crop or the stored name from the
 * record being edited.
 */
public static String _numstringp1 = "";
public static String _numstringp2 = "";
/**
 * Which slot, img1 or img2, the next crop result goes to; set by the image click handlers before
 * the crop starts.
 */
public static String _photot_cut = "";
/**
 * Stored photo names of the record; when non-empty and photo1.jpg or photo2.jpg exists in the
 * default external folder, activity_create shows that file and copies the name into numstringp1 or
 * numstringp2, while empty slots show the 00.jpg asset.
 */
public static String _photo1 = "";
public static String _photo2 = "";
/**
 * Id of the record being edited, sent as id in the form post.
 */
public static String _sqlid = "";
public static String _tablename = "";
/**
 * Set true only when a new crop is placed in that slot; uploadp1 and uploadp2 upload only when it
 * is set, so a photo kept from the record is not sent by FTP again.
 */
public static boolean _openp1 = false;
public static boolean _openp2 = false;
/**
 * Message texts filled in activity_create in Arabic when main.language is ar and in English for
 * any other value.
 */
public static String _save = "";
public static String _attention = "";
public static String _uploading = "";
public static String _loctxt = "";
public static String _mstxt = "";
public static String _phoneidtxt = "";
/**
 * FTP host and account, set in activity_create and passed to both clients.
 */
public static String _www = "";
public static String _pass = "";
public static String _user = "";
/**
 * mfragment hosts the map inside mappanel; gmap stays uninitialized until Map_Ready takes it from
 * the fragment.
 */
public MapFragmentWrapper _mfragment = null;
public MapFragmentWrapper.GoogleMapWrapper _gmap = null;
/**
 * Created in activity_create with no event name, full width, 250 dip high and 20 dip below label1;
 * imgv gets the same rectangle and is brought in front of the map in Map_Ready.
 */
public PanelWrapper _mappanel = null;
public ImageViewWrapper _imgv = null;
public RSCrop _cropimage = null;
/**
 * Placed 270 dip below label1, just under the map strip, with a height of half the activity less
 * 40 dip, e.g. 360 for an 800 pixel activity at density 1; it and lab_txt get an alpha 50 tint
 * with random channels, red from 180 to 219 since Rnd excludes its upper bound.
 */
public ScrollViewWrapper _scrv = null;
public LabelWrapper _lab_txt = null;
public EditTextWrapper _etxt_title = null;
public EditTextWrapper _etxt_info = null;
public ImageViewWrapper _imgv2 = null;
public ImageViewWrapper _imgv1 = null;
public LabelWrapper _label1 = null;
public ButtonWrapper _btn_send = null;
public ButtonWrapper _btn_add_mark = null;
public EditTextWrapper _etxt_name = null;
public ProgressBarWrapper _prbar = null;
public LabelWrapper _label2 = null;
public LabelWrapper _label_longnum = null;
public httputils2service _httputils2service = null;
/**
 * Module handles through which fields of other screens are read, such as main for the language and
 * user id and all_show_location for the record being edited.
 */
public main _main = null;
public start _start = null;
public tour_index _tour_index = null;
public all_t_list _all_t_list = null;
public all_tur _all_tur = null;
public add_location _add_location = null;
public show_location _show_location = null;
public all_show_location _all_show_location = null;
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
 * On success hides the bar and moves on to the second photo; the progress dialog stays up until
 * jobdone.
 */
public static String  _ftp1_uploadcompleted(String _remotefile,boolean _success) throws Exception{
 //BA.debugLine="Private Sub ftp1_UploadCompleted (RemoteFile As Str";
 //BA.debugLine="If Success Then";
if (_success) { 
 //BA.debugLine="Prbar.Visible=False";
mostCurrent._prbar.setVisible(Common.False);
 //BA.debugLine="uploadp2";
_uploadp2();
 }else {
// On failure the chain stops: the dialog closes, Submit is enabled again and the second photo and
// the form post do not run.
mostCurrent._prbar.setVisible(Common.False);
Common.ProgressDialogHide();
mostCurrent._btn_send.setEnabled(Common.True);
Common.ToastMessageShow("Error uploading photo.",Common.True);
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Builds a status text and sets the bar to a percentage. Example: 512000 of 2048000 bytes gives
 * Uploaded 512KB out of 2048KB and progress 25.
 */
public static String  _ftp1_uploadprogress(String _remotefile,long _current,long _total) throws Exception{
String _status = "";
 //BA.debugLine="Private Sub ftp1_UploadProgress (RemoteFile As Stri";
 //BA.debugLine="Dim status As String";
_status = "";
 //BA.debugLine="status = \"Uploaded \" & Round(Current/1000) & \"KB\"";
_status = "Uploaded "+BA.NumberToString(Common.Round(_current/(double)1000))+"KB";
 //BA.debugLine="If Total > 0 Then status = status & \" out of \" & R";
if (_total>0) { 
// With a total of 0 or less only the first part of the text is built and the bar is left
// unchanged, which also avoids dividing by zero.
_status = _status+" out of "+BA.NumberToString(Common.Round(_total/(double)1000))+"KB";};
 //BA.debugLine="If Total > 0 Then Prbar.Progress=Round(Current*100/Total)";
if (_total>0) { 
mostCurrent._prbar.setProgress((int) (Common.Round(_current*100/(double)_total)));};
 //BA.debugLine="End Sub";
return "";
}
/**
 * RSCrop event: a successful crop is saved into the chosen slot, otherwise the library's message
 * is shown briefly.
 */
public static String  _cropimage_cropped(boolean _success,String _m) throws Exception{
 //BA.debugLine="Private Sub CropImage_Cropped (Success As Boolean,";
 //BA.debugLine="If Success Then";
if (_success) { 
 //BA.debugLine="successPhoto";
_successphoto();
 }else {
 //BA.debugLine="ToastMessageShow(m, False)";
Common.ToastMessageShow(_m,Common.False);
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Same as ftp1_UploadCompleted, except that success leads to txtdata, the form post.
 */
public static String  _ftp2_uploadcompleted(String _remotefile,boolean _success) throws Exception{
 //BA.debugLine="Private Sub ftp2_UploadCompleted (RemoteFile As Str";
 //BA.debugLine="If Success Then";
if (_success) { 
 //BA.debugLine="Prbar.Visible=False";
mostCurrent._prbar.setVisible(Common.False);
 //BA.debugLine="txtdata";
_txtdata();
 }else {
mostCurrent._prbar.setVisible(Common.False);
Common.ProgressDialogHide();
mostCurrent._btn_send.setEnabled(Common.True);
Common.ToastMessageShow("Error uploading photo.",Common.True);
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Same calculation as ftp1_UploadProgress, applied to the second photo.
 */
public static String  _ftp2_uploadprogress(String _remotefile,long _current,long _total) throws Exception{
String _status = "";
 //BA.debugLine="Private Sub ftp2_UploadProgress (RemoteFile As Stri";
 //BA.debugLine="Dim status As String";
_status = "";
 //BA.debugLine="status = \"Uploaded \" & Round(Current/1000) & \"KB\"";
_status = "Uploaded "+BA.NumberToString(Common.Round(_current/(double)1000))+"KB";
 //BA.debugLine="If Total > 0 Then status = status & \" out of \" & R";
if (_total>0) { 
_status = _status+" out of "+BA.NumberToString(Common.Round(_total/(double)1000))+"KB";};
 //BA.debugLine="If Total > 0 Then Prbar.Progress=Round(Current*100/Total)";
if (_total>0) { 
mostCurrent._prbar.setProgress((int) (Common.Round(_current*100/(double)_total)));};
 //BA.debugLine="End Sub";
return "";
}
/**
 * Runs once per process, so the two FTP objects outlive single instances and activity_create only
 * reinitializes them.
 */
public static String  _process_globals() throws Exception{
 //BA.debugLine="Sub Process_Globals";
 //BA.debugLine="Dim ftp1,ftp2 As FTP";
_ftp1 = new anywheresoftware.b4a.net.FTPWrapper();
_ftp2 = new anywheresoftware.b4a.net.FTPWrapper();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Turns the crop output salalahimage.jpg in the external storage root into a JPEG with a fresh
 * name and places it in the slot named by photot_cut; if the crop output is missing, the crop
 * screen opens again instead.
 */
public static String  _successphoto() throws Exception{
// Rnd excludes its upper bound, so each number lies from 1 to one less than the letter string's
// length, and substring(n-1, n) then takes exactly one character; e.g. 1, 2 and 3 give a, A and b.
int _mynumber = 0;
int _mynumber1 = 0;
int _mynumber2 = 0;
String _myindex = "";
String _myindex1 = "";
// The name joins the clock value and the three letters, e.g. clock value 1000 with letters aAb
// gives 1000aAb, saved as 1000aAb.jpg.
String _myindex2 = "";
// Loaded with InitializeSample against 300 by 240 dip so a downsampled copy is recompressed at
// JPEG quality 70.
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b = null;
// The output file is opened in append mode, so a name already taken would get the new JPEG added
// after its old bytes.
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
 //BA.debugLine="Private Sub successPhoto";
 //BA.debugLine="Dim MyNumber,MyNumber1,MyNumber2 As Int";
_mynumber = 0;
_mynumber1 = 0;
_mynumber2 = 0;
 //BA.debugLine="Dim myindex,myindex1,myindex2 As String";
_myindex = "";
// For img1 or img2 the view is reloaded from the new file, its name goes to numstringp1 or
// numstringp2 and the matching open flag is set, which makes the upload step send it.
_myindex1 = "";
_myindex2 = "";
 //BA.debugLine="MyNumber=Rnd(1,\"aAbBCcDdEeFfGgHhIiJjkKlLmMnNOoPp";
_mynumber = Common.Rnd(1,"aAbBCcDdEeFfGgHhIiJjkKlLmMnNOoPpQqrRsSTtuUVvWwXxYyZz".length());
 //BA.debugLine="MyNumber1=Rnd(1,\"aAbBCcDdEeFfGgHhIiJjkKlLmMnNOoPp";
_mynumber1 = Common.Rnd(1,"aAbBCcDdEeFfGgHhIiJjkKlLmMnNOoPpQqrRsSTtuUVvWwXxYyZz".length());
 //BA.debugLine="MyNumber2=Rnd(1,\"aAbBCcDdEeFfGgHhIiJjkKlLmMnNOoPp";
_mynumber2 = Common.Rnd(1,"aAbBCcDdEeFfGgHhIiJjkKlLmMnNOoPpQqrRsSTtuUVvWwXxYyZz".length());
 //BA.debugLine="myindex=\"aAbBCcDdEeFfGgHhIiJjkKlLmMnNOoPpQqrRsSTt";
_myindex = "aAbBCcDdEeFfGgHhIiJjkKlLmMnNOoPpQqrRsSTtuUVvWwXxYyZz".substring((int) (_mynumber-1),_mynumber);
 //BA.debugLine="myindex1=\"aAbBCcDdEeFfGgHhIiJjkKlLmMnNOoPpQqrRsSTt";
_myindex1 = "aAbBCcDdEeFfGgHhIiJjkKlLmMnNOoPpQqrRsSTtuUVvWwXxYyZz".substring((int) (_mynumber1-1),_mynumber1);
 //BA.debugLine="myindex2=\"aAbBCcDdEeFfGgHhIiJjkKlLmMnNOoPpQqrRsSTt";
_myindex2 = "aAbBCcDdEeFfGgHhIiJjkKlLmMnNOoPpQqrRsSTtuUVvWwXxYyZz".substring((int) (_mynumber2-1),_mynumber2);
 //BA.debugLine="numstring=DateTime.Now&myindex&myindex1&myindex2";
_numstring = BA.NumberToString(Common.DateTime.getNow())+_myindex+_myindex1+_myindex2;
 //BA.debugLine="If File.Exists(File.DirRootExternal,\"salalahimage.";
if (Common.File.Exists(Common.File.getDirRootExternal(),"salalahimage.jpg")) { 
 //BA.debugLine="Dim b As Bitmap";
_b = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
 //BA.debugLine="b.InitializeSample(File.DirRootExternal,\"salalah";
_b.InitializeSample(Common.File.getDirRootExternal(),"salalahimage.jpg",Common.DipToCurrent((int) (300)),Common.DipToCurrent((int) (240)));
 //BA.debugLine="Dim out As OutputStream";
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
 //BA.debugLine="out=File.OpenOutput(File.DirRootExternal,numstri";
_out = Common.File.OpenOutput(Common.File.getDirRootExternal(),_numstring+".jpg",Common.True);
 //BA.debugLine="b.WriteToStream(out,70,\"JPEG\")";
_b.WriteToStream((java.io.OutputStream)(_out.getObject()),(int) (70),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"JPEG"));
 //BA.debugLine="out.Close";
_out.Close();
 //BA.debugLine="If photot_cut=\"img1\" Then";
if ((_photot_cut).equals("img1")) { 
 //BA.debugLine="imgv1.SetBitmap(LoadBitmap(File.DirRootExternal,";
mostCurrent._imgv1.setBitmap((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirRootExternal(),_numstring+".jpg").getObject()));
 //BA.debugLine="numstringp1=numstring&\".jpg\"";
_numstringp1 = _numstring+".jpg";
 //BA.debugLine="imgv1.Gravity=Gravity.FILL";
mostCurrent._imgv1.setGravity(Common.Gravity.FILL);
 //BA.debugLine="openp1=True";
_openp1 = Common.True;
 };
 //BA.debugLine="If photot_cut=\"img2\" Then";
if ((_photot_cut).equals("img2")) { 
 //BA.debugLine="imgv2.SetBitmap(LoadBitmap(File.DirRootExternal,";
mostCurrent._imgv2.setBitmap((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirRootExternal(),_numstring+".jpg").getObject()));
 //BA.debugLine="imgv2.Gravity=Gravity.FILL";
mostCurrent._imgv2.setGravity(Common.Gravity.FILL);
 //BA.debugLine="numstringp2=numstring&\".jpg\"";
_numstringp2 = _numstring+".jpg";
 //BA.debugLine="openp2=True";
_openp2 = Common.True;
 };
 }else {
 //BA.debugLine="cut";
_cut();
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Loads the add_loaction layout and fills the scroll panel with the form layout, making the panel
 * 70 dip taller than Submit's top so the button scrolls fully into view. Both FTP clients use port
 * 21 and one account, with prefixes ftp1 and ftp2 routing their events. Without Google Play
 * services no map is created, Map_Ready never fires and Add Mark does nothing. The form is then
 * filled from the record chosen in all_show_location.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
 //BA.debugLine="Sub Activity_Create(FirstTime As Boolean)";
 //BA.debugLine="Activity.LoadLayout(\"add_loaction\")";
mostCurrent._activity.LoadLayout("add_loaction",mostCurrent.activityBA);
 //BA.debugLine="scrv.Panel.LoadLayout(\"add_location_info\")";
mostCurrent._scrv.getPanel().LoadLayout("add_location_info",mostCurrent.activityBA);
 //BA.debugLine="scrv.Panel.Height = btn_send.top + 70dip";
mostCurrent._scrv.getPanel().setHeight((int) (mostCurrent._btn_send.getTop()+Common.DipToCurrent((int) (70))));
 //BA.debugLine="www=\"ftp.tourapp-upload.example\"";
mostCurrent._www = "ftp.tourapp-upload.example";
 //BA.debugLine="user=\"photo_upload@tourapp-upload.example\"";
mostCurrent._user = "photo_upload@tourapp-upload.example";
 //BA.debugLine="pass=\"FTP_PASSWORD_PLACEHOLDER\"";
mostCurrent._pass = "FTP_PASSWORD_PLACEHOLDER";
 //BA.debugLine="ftp1.Initialize(\"Ftp1\",www,21,user,pass)";
_ftp1.Initialize(processBA,"ftp1",mostCurrent._www,(int) (21),mostCurrent._user,mostCurrent._pass);
 //BA.debugLine="ftp2.Initialize(\"Ftp2\",www,21,user,pass)";
_ftp2.Initialize(processBA,"ftp2",mostCurrent._www,(int) (21),mostCurrent._user,mostCurrent._pass);
 //BA.debugLine="etxt_info.Color=Colors.White";
mostCurrent._etxt_info.setColor(Common.Colors.White);
 //BA.debugLine="etxt_name.Color=Colors.White";
mostCurrent._etxt_name.setColor(Common.Colors.White);
 //BA.debugLine="etxt_title.Color=Colors.White";
mostCurrent._etxt_title.setColor(Common.Colors.White);
 //BA.debugLine="If main.language = \"ar\" Then";
if ((mostCurrent._main._language).equals("ar")) { 
 //BA.debugLine="lab_txt.Text =\"حدد الموقع ثم أضغط زر علامة ثم أكم";
mostCurrent._lab_txt.setText(BA.ObjectToCharSequence("حدد الموقع ثم أضغط زر علامة ثم أكمل البيانات والصور ثم أضغط زر إرسال"));
 //BA.debugLine="loctxt=\"يجب تحديد الموقع أولا بالضغط على زر ضع عل";
mostCurrent._loctxt = "يجب تحديد الموقع أولا بالضغط على زر ضع علامة";
 //BA.debugLine="mstxt=\"يجب كتابة جميع البيانات\"";
mostCurrent._mstxt = "يجب كتابة جميع البيانات";
 //BA.debugLine="btn_add_mark.Text=\"ضع علامة\"";
mostCurrent._btn_add_mark.setText(BA.ObjectToCharSequence("ضع علامة"));
 //BA.debugLine="btn_send.Text=\"إرسال\"";
mostCurrent._btn_send.setText(BA.ObjectToCharSequence("إرسال"));
 //BA.debugLine="etxt_title.Hint=\"* عنوان الموقع\"";
mostCurrent._etxt_title.setHint("* عنوان الموقع");
 //BA.debugLine="etxt_name.Hint=\"* اسمك\"";
mostCurrent._etxt_name.setHint("* اسمك");
 //BA.debugLine="etxt_info.Hint=\"*معلومات سريعة عن الموقع \"";
mostCurrent._etxt_info.setHint("*معلومات سريعة عن الموقع ");
 //BA.debugLine="save=\"تم إرسال البيانات سيتم مراجعتها وتفعيلها ..";
mostCurrent._save = "تم إرسال البيانات سيتم مراجعتها وتفعيلها .. شكرا لك ..";
 //BA.debugLine="attention=\"تنبيه\"";
mostCurrent._attention = "تنبيه";
 //BA.debugLine="uploading=\"انتظر قليلا .. تحميل البيانات\"";
mostCurrent._uploading = "انتظر قليلا .. تحميل البيانات";
 //BA.debugLine="phoneidtxt=\"يوجد خطأ غير متوقع لا يمكن قراءة بيان";
mostCurrent._phoneidtxt = "يوجد خطأ غير متوقع لا يمكن قراءة بيانات الهاتف .. لحل المشكلة أعد تشغيل الهاتف..!!!";
 }else {
 //BA.debugLine="phoneidtxt=\"There is an unexpected error can not";
mostCurrent._phoneidtxt = "There is an unexpected error can not read the phone data .. to solve the problem restart the phone ..! ";
 //BA.debugLine="lab_txt.Text =\"Select the Location and press Butt";
mostCurrent._lab_txt.setText(BA.ObjectToCharSequence("Select the Location and press Button Add mark , complete data and images and Then click the submit Button"));
 //BA.debugLine="loctxt=\"First you must specify the Location\"";
mostCurrent._loctxt = "First you must specify the Location";
 //BA.debugLine="btn_add_mark.Text=\"Add Mark\"";
mostCurrent._btn_add_mark.setText(BA.ObjectToCharSequence("Add Mark"));
 //BA.debugLine="etxt_title.Hint=\"* Location title\"";
mostCurrent._etxt_title.setHint("* Location title");
 //BA.debugLine="etxt_name.Hint=\"* Your Name\"";
mostCurrent._etxt_name.setHint("* Your Name");
 //BA.debugLine="etxt_info.Hint=\"* Information\"";
mostCurrent._etxt_info.setHint("* Information");
 //BA.debugLine="save=\"Data has been saved successfully\"";
mostCurrent._save = "Data has been saved successfully";
 //BA.debugLine="attention=\"ATTENTION\"";
mostCurrent._attention = "ATTENTION";
 //BA.debugLine="mstxt=\"You must write the information\"";
mostCurrent._mstxt = "You must write the information";
 //BA.debugLine="uploading=\"UPloading...\"";
mostCurrent._uploading = "UPloading...";
 //BA.debugLine="btn_send.Text=\"Submit\"";
mostCurrent._btn_send.setText(BA.ObjectToCharSequence("Submit"));
 };
 //BA.debugLine="lab_txt.Color=Colors.ARGB(50,Rnd(180,220),Rnd(200";
mostCurrent._lab_txt.setColor(Common.Colors.ARGB((int) (50),Common.Rnd((int) (180),(int) (220)),Common.Rnd((int) (200),(int) (240)),Common.Rnd((int) (130),(int) (200))));
 //BA.debugLine="mappanel.Initialize(\"\")";
mostCurrent._mappanel.Initialize(mostCurrent.activityBA,"");
 //BA.debugLine="Activity.AddView(mappanel,0,label1.Top+20dip,100";
mostCurrent._activity.AddView((android.view.View)(mostCurrent._mappanel.getObject()),(int) (0),(int) (mostCurrent._label1.getTop()+Common.DipToCurrent((int) (20))),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (250)));
 //BA.debugLine="imgv.Left= 0";
mostCurrent._imgv.setLeft((int) (0));
 //BA.debugLine="imgv.Top=label1.Top+20dip";
mostCurrent._imgv.setTop((int) (mostCurrent._label1.getTop()+Common.DipToCurrent((int) (20))));
 //BA.debugLine="imgv.Width=100%x";
mostCurrent._imgv.setWidth(Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
 //BA.debugLine="imgv.Height=250dip";
mostCurrent._imgv.setHeight(Common.DipToCurrent((int) (250)));
 //BA.debugLine="scrv.Top=label1.Top+270dip";
mostCurrent._scrv.setTop((int) (mostCurrent._label1.getTop()+Common.DipToCurrent((int) (270))));
 //BA.debugLine="scrv.Height=(Activity.Height/2)-40dip";
mostCurrent._scrv.setHeight((int) ((mostCurrent._activity.getHeight()/(double)2)-Common.DipToCurrent((int) (40))));
 //BA.debugLine="scrv.Color=Colors.ARGB(50,Rnd(180,220),Rnd(200,24";
mostCurrent._scrv.setColor(Common.Colors.ARGB((int) (50),Common.Rnd((int) (180),(int) (220)),Common.Rnd((int) (200),(int) (240)),Common.Rnd((int) (130),(int) (200))));
 //BA.debugLine="mfragment.IsGooglePlayServicesAvailable";
if (mostCurrent._mfragment.IsGooglePlayServicesAvailable(mostCurrent.activityBA)==Common.False) { 
 //BA.debugLine="ToastMessageShow(\"Google Play services not availa";
Common.ToastMessageShow("Google Play services not available.",Common.True);
 }else {
 //BA.debugLine="mfragment.Initialize(\"Map\",mappanel)";
mostCurrent._mfragment.Initialize(mostCurrent.activityBA,"Map",(android.view.ViewGroup)(mostCurrent._mappanel.getObject()));
 };
 //BA.debugLine="etxt_title.Text=all_show_location.titleed";
mostCurrent._etxt_title.setText(BA.ObjectToCharSequence(mostCurrent._all_show_location._titleed));
 //BA.debugLine="etxt_info.Text=all_show_location.infoed";
mostCurrent._etxt_info.setText(BA.ObjectToCharSequence(mostCurrent._all_show_location._infoed));
 //BA.debugLine="etxt_name.Text=all_show_location.nameed";
mostCurrent._etxt_name.setText(BA.ObjectToCharSequence(mostCurrent._all_show_location._nameed));
 //BA.debugLine="sqlid=all_show_location.tableid";
mostCurrent._sqlid = mostCurrent._all_show_location._tableid;
 //BA.debugLine="tablename=\"add_sites\"";
mostCurrent._tablename = "add_sites";
 //BA.debugLine="photo1=all_show_location.photo1ed";
mostCurrent._photo1 = mostCurrent._all_show_location._photo1ed;
 //BA.debugLine="photo2=all_show_location.photo2ed";
mostCurrent._photo2 = mostCurrent._all_show_location._photo2ed;
 //BA.debugLine="If all_show_location.latted<>\"\" Then";
if ((mostCurrent._all_show_location._latted).equals("") == false) { 
 //BA.debugLine="latt=all_show_location.latted";
mostCurrent._latt = mostCurrent._all_show_location._latted;
 //BA.debugLine="lonn=all_show_location.lonned";
mostCurrent._lonn = mostCurrent._all_show_location._lonned;
 }else {
 //BA.debugLine="latt=17.024366";
mostCurrent._latt = BA.NumberToString(17.024366);
 //BA.debugLine="lonn=54.091006";
mostCurrent._lonn = BA.NumberToString(54.091006);
 };
 //BA.debugLine="If photo1<>\"\" Then";
if ((mostCurrent._photo1).equals("") == false) { 
 //BA.debugLine="If File.Exists(File.DirDefaultExternal,\"photo1.jp";
if (Common.File.Exists(Common.File.getDirDefaultExternal(),"photo1.jpg")) { 
 //BA.debugLine="imgv1.SetBackgroundImage(LoadBitmap(File.DirDefa";
mostCurrent._imgv1.SetBackgroundImage((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirDefaultExternal(),"photo1.jpg").getObject()));
 //BA.debugLine="numstringp1=photo1";
mostCurrent._numstringp1 = mostCurrent._photo1;
 };
 }else {
 //BA.debugLine="imgv1.SetBackgroundImage(LoadBitmap(File.DirAsset";
mostCurrent._imgv1.SetBackgroundImage((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"00.jpg").getObject()));
 };
 //BA.debugLine="If photo2<>\"\" Then";
if ((mostCurrent._photo2).equals("") == false) { 
 //BA.debugLine="If File.Exists(File.DirDefaultExternal,\"photo2.jp";
if (Common.File.Exists(Common.File.getDirDefaultExternal(),"photo2.jpg")) { 
 //BA.debugLine="imgv2.SetBackgroundImage(LoadBitmap(File.DirDefa";
mostCurrent._imgv2.SetBackgroundImage((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirDefaultExternal(),"photo2.jpg").getObject()));
 //BA.debugLine="numstringp2=photo2";
mostCurrent._numstringp2 = mostCurrent._photo2;
 };
 }else {
 //BA.debugLine="imgv2.SetBackgroundImage(LoadBitmap(File.DirAsset";
mostCurrent._imgv2.SetBackgroundImage((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"00.jpg").getObject()));
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Back finishes the activity; returning False makes runDirectly finish it for Back as well and
 * leaves every other key to the platform.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
 //BA.debugLine="Sub Activity_KeyPress (KeyCode As Int) As Boolean '";
 //BA.debugLine="Select KeyCode";
switch (BA.switchObjectToInt(_keycode,Common.KeyCodes.KEYCODE_BACK)) {
case 0: {
 //BA.debugLine="Activity.Finish";
mostCurrent._activity.Finish();
 break; }
}
;
 //BA.debugLine="Return False";
if (true) return Common.False;
 //BA.debugLine="End Sub";
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
 //BA.debugLine="Sub Activity_Pause (UserClosed As Boolean)";
 //BA.debugLine="End Sub";
return "";
}
/**
 * Closes this screen on resume whenever main.finishall is set.
 */
public static String  _activity_resume() throws Exception{
 //BA.debugLine="Sub Activity_Resume";
 //BA.debugLine="If main.finishall Then";
if (mostCurrent._main._finishall) { 
 //BA.debugLine="Activity.Finish";
mostCurrent._activity.Finish();
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Locks Submit and shows a non-cancelable progress dialog before the uploads start; both are
 * undone only in jobdone or in an upload failure handler.
 */
public static String  _addsite() throws Exception{
 //BA.debugLine="Sub addsite";
 //BA.debugLine="btn_send.Enabled=False";
mostCurrent._btn_send.setEnabled(Common.False);
 //BA.debugLine="ProgressDialogShow2(uploading,False)";
Common.ProgressDialogShow2(mostCurrent.activityBA,mostCurrent._uploading,Common.False);
 //BA.debugLine="uploadp1";
_uploadp1();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Puts a single marker at the map centre and stores its coordinates in latt and lonn for the post.
 */
public static String  _btn_add_mark_click() throws Exception{
// The slicing expects the target's text form lat/lng: (a,b): e.g. lat/lng: (12.5,45.25) splits at
// the comma into lat/lng: (12.5 and 45.25), substring(10) leaves 12.5 and dropping the last
// character leaves 45.25.
anywheresoftware.b4a.objects.collections.List _mylist = null;
 //BA.debugLine="Sub btn_add_mark_Click";
if (mostCurrent._gmap.IsInitialized()==Common.False) { 
// Does nothing until Map_Ready has produced an initialized map.
if (true) return "";};
 //BA.debugLine="label1.Text=gmap.CameraPosition.Target";
mostCurrent._label1.setText(BA.ObjectToCharSequence(mostCurrent._gmap.getCameraPosition().getTarget().getObject()));
 //BA.debugLine="Dim myList As List: myList.Initialize";
_mylist = new anywheresoftware.b4a.objects.collections.List();
// gmap.Clear later removes the earlier marker, so only the latest mark is shown; parseDouble
// throws if a piece is not a number.
_mylist.Initialize();
 //BA.debugLine="myList=Regex.Split(\",\",label1.Text)";
_mylist = Common.ArrayToList(Common.Regex.Split(",",mostCurrent._label1.getText()));
 //BA.debugLine="lat=myList.Get(0)";
mostCurrent._lat = BA.ObjectToString(_mylist.Get((int) (0)));
 //BA.debugLine="lon=myList.Get(1)";
mostCurrent._lon = BA.ObjectToString(_mylist.Get((int) (1)));
 //BA.debugLine="latt=lat.SubString(10)";
mostCurrent._latt = mostCurrent._lat.substring((int) (10));
 //BA.debugLine="lonn=lon.SubString2(0,lon.Length-1)";
mostCurrent._lonn = mostCurrent._lon.substring((int) (0),(int) (mostCurrent._lon.length()-1));
 //BA.debugLine="gmap.Clear";
mostCurrent._gmap.Clear();
 //BA.debugLine="gmap.AddMarker2(latt,lonn,\"\",0)";
mostCurrent._gmap.AddMarker2(Double.parseDouble(mostCurrent._latt),Double.parseDouble(mostCurrent._lonn),"",(float) (0));
 //BA.debugLine="End Sub";
return "";
}
/**
 * Checks in order: a phone user id from main, then a location, then name, title and info; the
 * first missing item shows its message and only a complete form reaches addsite. The location
 * check blocks only when both coordinates are empty.
 */
public static String  _btn_send_click() throws Exception{
 //BA.debugLine="Sub btn_send_Click";
 //BA.debugLine="If main.phone_user_id<>\"\"  Then";
if ((mostCurrent._main._phone_user_id).equals("") == false) { 
 //BA.debugLine="If lonn=\"\" And latt=\"\" Then";
if ((mostCurrent._lonn).equals("") && (mostCurrent._latt).equals("")) { 
 //BA.debugLine="Msgbox(loctxt,attention)";
Common.Msgbox(mostCurrent._loctxt,mostCurrent._attention,mostCurrent.activityBA);
 //BA.debugLine="Return";
if (true) return "";
 };
 //BA.debugLine="If etxt_name.Text=\"\" Then";
if ((mostCurrent._etxt_name.getText()).equals("")) { 
 //BA.debugLine="Msgbox(mstxt,attention)";
Common.Msgbox(mostCurrent._mstxt,mostCurrent._attention,mostCurrent.activityBA);
 }else if((mostCurrent._etxt_title.getText()).equals("")) { 
 //BA.debugLine="Msgbox(mstxt,attention)";
Common.Msgbox(mostCurrent._mstxt,mostCurrent._attention,mostCurrent.activityBA);
 }else if((mostCurrent._etxt_info.getText()).equals("")) { 
 //BA.debugLine="Msgbox(mstxt,attention)";
Common.Msgbox(mostCurrent._mstxt,mostCurrent._attention,mostCurrent.activityBA);
 }else {
 //BA.debugLine="addsite";
_addsite();
 };
 }else {
 //BA.debugLine="Msgbox(phoneidtxt,attention)";
Common.Msgbox(mostCurrent._phoneidtxt,mostCurrent._attention,mostCurrent.activityBA);
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Starts RSCrop on salalahimage.jpg; the result arrives later as the CropImage_Cropped event, so
 * photot_cut has to be set before this call.
 */
public static String  _cut() throws Exception{
 //BA.debugLine="Sub cut";
 //BA.debugLine="CropImage.Initialize(processBA,\"CropImage\",\"salal";
mostCurrent._cropimage.Initialize(processBA,"CropImage","salalahimage.jpg");
 //BA.debugLine="CropImage.cropImage2(True,False,False,False)";
mostCurrent._cropimage.cropImage2(Common.True,Common.False,Common.False,Common.False);
 //BA.debugLine="End Sub";
return "";
}
/**
 * Runs for each new instance before activity_create, creating fresh view wrappers and emptying the
 * per-screen strings; the static numstring, numstringp1, numstringp2, openp1 and openp2 are reset
 * here as well.
 */
public static String  _globals() throws Exception{
 //BA.debugLine="Sub Globals";
 //BA.debugLine="Dim www,user,pass As String";
mostCurrent._www = "";
mostCurrent._user = "";
mostCurrent._pass = "";
 //BA.debugLine="Private Label1,label_longnum,label2 As Label 'ign";
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label_longnum = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLine="Private mfragment As MapFragment 'ignore";
mostCurrent._mfragment = new anywheresoftware.b4a.objects.MapFragmentWrapper();
 //BA.debugLine="Private gmap As GoogleMap 'ignore";
mostCurrent._gmap = new anywheresoftware.b4a.objects.MapFragmentWrapper.GoogleMapWrapper();
 //BA.debugLine="Private mappanel As Panel ' ignore";
mostCurrent._mappanel = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLine="Private imgv As ImageView 'ignore";
mostCurrent._imgv = new anywheresoftware.b4a.objects.ImageViewWrapper();
 //BA.debugLine="Private lat, latt, lonn,lon As String";
mostCurrent._lat = "";
mostCurrent._latt = "";
mostCurrent._lonn = "";
mostCurrent._lon = "";
 //BA.debugLine="Private photot_cut,photo1,photo2 As String";
mostCurrent._photot_cut = "";
mostCurrent._photo1 = "";
mostCurrent._photo2 = "";
 //BA.debugLine="Dim CropImage As RSCrop";
mostCurrent._cropimage = new com.rootsoft.crop.RSCrop();
 //BA.debugLine="Dim sqlid,tablename As String";
mostCurrent._sqlid = "";
mostCurrent._tablename = "";
 //BA.debugLine="Dim  openp1,openp2 As Boolean";
_openp1 = false;
_openp2 = false;
 //BA.debugLine="Private scrv As ScrollView";
mostCurrent._scrv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
 //BA.debugLine="Private lab_txt,etxt_info,etxt_name,etxt_title As";
mostCurrent._lab_txt = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._etxt_info = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._etxt_name = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._etxt_title = new anywheresoftware.b4a.objects.EditTextWrapper();
 //BA.debugLine="imgv1,imgv2 As ImageView";
mostCurrent._imgv1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgv2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
 //BA.debugLine="numstring,numstringp1,numstringp2 As String";
_numstring = "";
_numstringp1 = "";
_numstringp2 = "";
 //BA.debugLine="btn_send,btn_add_mark As Button";
mostCurrent._btn_send = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_add_mark = new anywheresoftware.b4a.objects.ButtonWrapper();
 //BA.debugLine="Dim save,attention,uploading,loctxt,mstxt,phoneidt";
mostCurrent._save = "";
mostCurrent._attention = "";
mostCurrent._uploading = "";
mostCurrent._loctxt = "";
mostCurrent._mstxt = "";
mostCurrent._phoneidtxt = "";
 //BA.debugLine="Dim prbar As ProgressBar";
mostCurrent._prbar = new anywheresoftware.b4a.objects.ProgressBarWrapper();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Selects slot 1 for the crop result and opens the crop screen.
 */
public static String  _imgv1_click() throws Exception{
 //BA.debugLine="Sub imgv1_Click";
 //BA.debugLine="photot_cut=\"img1\"";
mostCurrent._photot_cut = "img1";
 //BA.debugLine="cut";
_cut();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Selects slot 2 for the crop result and opens the crop screen.
 */
public static String  _imgv2_click() throws Exception{
 //BA.debugLine="Sub imgv2_Click";
 //BA.debugLine="photot_cut=\"img2\"";
mostCurrent._photot_cut = "img2";
 //BA.debugLine="cut";
_cut();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Handles the reply to the HttpJob from txtdata; the job name decides the action, and only
 * add_location is handled.
 */
public static String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _job) throws Exception{
String _jobname = "";
 //BA.debugLine="Sub Jobdone(job As HttpJob)";
 //BA.debugLine="Dim JobName As String";
_jobname = "";
 //BA.debugLine="JobName=job.JobName";
_jobname = _job._jobname;
 //BA.debugLine="If job.Success = False Then";
if (_job._success==Common.False) { 
// Any failed job unlocks the form and shows an error, leaving the texts in place for another try.
Common.ProgressDialogHide();
mostCurrent._btn_send.setEnabled(Common.True);
Common.ToastMessageShow("Error sending data.",Common.True);
 //BA.debugLine="Return";
if (true) return "";
 };
 //BA.debugLine="Select JobName";
switch (BA.switchObjectToInt(_jobname,"add_location")) {
// On success the saved message is shown, the three text fields are emptied and Submit is enabled
// again.
case 0: {
 //BA.debugLine="ProgressDialogHide";
Common.ProgressDialogHide();
 //BA.debugLine="ToastMessageShow(save,False)";
Common.ToastMessageShow(mostCurrent._save,Common.False);
 //BA.debugLine="etxt_name.Text=\"\"";
mostCurrent._etxt_name.setText(BA.ObjectToCharSequence(""));
 //BA.debugLine="etxt_title.Text=\"\"";
mostCurrent._etxt_title.setText(BA.ObjectToCharSequence(""));
 //BA.debugLine="etxt_info.Text=\"\"";
mostCurrent._etxt_info.setText(BA.ObjectToCharSequence(""));
 //BA.debugLine="btn_send.Enabled=True";
mostCurrent._btn_send.setEnabled(Common.True);
 //BA.debugLine="File.Delete(File.DirRootExternal,numstringp1)";
Common.File.Delete(Common.File.getDirRootExternal(),_numstringp1);
 //BA.debugLine="File.Delete(File.DirRootExternal,numstringp2)";
Common.File.Delete(Common.File.getDirRootExternal(),_numstringp2);
 // Deletes the files named by numstringp1 and numstringp2 from the external storage root after the
 // post.
 break; }
}
;
 //BA.debugLine="End Sub";
return "";
}
/**
 * Fires after mfragment.Initialize in activity_create; only from here on is gmap usable.
 */
public static String  _map_ready() throws Exception{
anywheresoftware.b4a.objects.MapFragmentWrapper.CameraPositionWrapper _cp = null;
 //BA.debugLine="Sub Map_Ready";
 //BA.debugLine="Log(\"map ready\")";
Common.Log("map ready");
 //BA.debugLine="gmap=mfragment.GetMap";
mostCurrent._gmap = mostCurrent._mfragment.GetMap();
 //BA.debugLine="If gmap.IsInitialized = False Then";
if (mostCurrent._gmap.IsInitialized()==Common.False) { 
 //BA.debugLine="ToastMessageShow(\"Error initializing map.\", True";
Common.ToastMessageShow("Error initializing map.",Common.True);
 }else {
// Shows satellite imagery and moves the camera to latt and lonn at zoom 14; parseDouble throws if
// either is not a number.
mostCurrent._gmap.setMapType(mostCurrent._gmap.MAP_TYPE_SATELLITE);
 //BA.debugLine="Dim cp As CameraPosition: cp.Initialize(latt,l";
_cp = new anywheresoftware.b4a.objects.MapFragmentWrapper.CameraPositionWrapper();
 //BA.debugLine="Dim cp As CameraPosition: cp.Initialize(latt,l";
_cp.Initialize(Double.parseDouble(mostCurrent._latt),Double.parseDouble(mostCurrent._lonn),(float) (14));
 //BA.debugLine="gmap.AnimateCamera(cp)";
mostCurrent._gmap.AnimateCamera(_cp.getObject());
 //BA.debugLine="imgv.BringToFront";
mostCurrent._imgv.BringToFront();
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Builds and posts the edited record after any photo uploads; the server reply comes back as
 * Jobdone.
 */
public static String  _txtdata() throws Exception{
// The date and time are formatted with d/M/yyyy and h:mm:ss a, set on the shared DateTime
// formatter, and appended to the form without URL encoding.
String _mydatee = "";
String _mytimee = "";
// The location is sent as latt,lonn in one field.
String _myloc = "";
// Lines read from the smiles.txt asset, each replaced in the info text by a numbered token.
anywheresoftware.b4a.objects.collections.List _smiles = null;
String _myinfo = "";
int _xx = 0;
// The job is named add_location, the name jobdone checks; name, title and info are URL encoded as
// UTF-8, while id, date, time, location, photo names and user id are appended as they are.
anywheresoftware.b4a.samples.httputils2.httpjob _job = null;
 //BA.debugLine="Sub txtdata";
 //BA.debugLine="DateTime.DateFormat=\"d/M/yyyy\"";
Common.DateTime.setDateFormat("d/M/yyyy");
 //BA.debugLine="DateTime.TimeFormat=\"h:mm:ss a\"";
Common.DateTime.setTimeFormat("h:mm:ss a");
 //BA.debugLine="Dim mydatee As String";
_mydatee = "";
 //BA.debugLine="mydatee=DateTime.Date(DateTime.Now)";
_mydatee = Common.DateTime.Date(Common.DateTime.getNow());
 //BA.debugLine="Dim mytimee As String";
_mytimee = "";
 //BA.debugLine="mytimee=DateTime.Time(DateTime.Now)";
_mytimee = Common.DateTime.Time(Common.DateTime.getNow());
 //BA.debugLine="Dim myloc As String";
_myloc = "";
 //BA.debugLine="myloc=latt&\",\"&lonn";
_myloc = mostCurrent._latt+","+mostCurrent._lonn;
 //BA.debugLine="Dim smiles As List: smiles.Initialize";
_smiles = new anywheresoftware.b4a.objects.collections.List();
_smiles.Initialize();
 //BA.debugLine="Dim myinfo As String";
_myinfo = "";
 //BA.debugLine="myinfo=etxt_info.Text";
_myinfo = mostCurrent._etxt_info.getText();
 //BA.debugLine="smiles=File.ReadList(File.DirAssets,\"smiles.txt\")";
_smiles = Common.File.ReadList(Common.File.getDirAssets(),"smiles.txt");
 //BA.debugLine="For xx=0 To smiles.Size-1";
{
final int step14 = 1;
// An empty smiles.txt gives a limit of -1, so the loop is skipped.
final int limit14 = (int) (_smiles.getSize()-1);
// Every occurrence of the line at index 2 becomes (*|2^/; after the loop any ampersand in the info
// text becomes a space.
for (_xx = (int) (0) ; (step14 > 0 && _xx <= limit14) || (step14 < 0 && _xx >= limit14); _xx = ((int)(0 + _xx + step14))) {
 //BA.debugLine="myinfo=myinfo.Replace(smiles.Get(xx),\"(*|\"&xx&\"^/\"";
_myinfo = _myinfo.replace(BA.ObjectToString(_smiles.Get(_xx)),"(*|"+BA.NumberToString(_xx)+"^/");
 }
};
 //BA.debugLine="myinfo=myinfo.Replace(\"&\",\" \")";
_myinfo = _myinfo.replace("&"," ");
 //BA.debugLine="Dim job As HttpJob";
_job = new anywheresoftware.b4a.samples.httputils2.httpjob();
 //BA.debugLine="job.Initialize(\"add_location\",Me)";
_job._initialize(processBA,"add_location",edit_location.getObject());
 //BA.debugLine="job.PostString(\"http://tourapp-upload.example/salalah/n";
_job._poststring("http://tourapp-upload.example/salalah/new_post/Edit_location.php","id="+mostCurrent._sqlid+"&"+"name="+java.net.URLEncoder.encode(mostCurrent._etxt_name.getText(),"UTF-8")+"&"+"title="+java.net.URLEncoder.encode(mostCurrent._etxt_title.getText(),"UTF-8")+"&"+"text="+java.net.URLEncoder.encode(_myinfo,"UTF-8")+"&"+"datee="+_mydatee+"&"+"timee="+_mytimee+"&"+"loc="+_myloc+"&"+"photo1="+mostCurrent._numstringp1+"&"+"photo2="+mostCurrent._numstringp2+"&"+"phone_user_id="+mostCurrent._main._phone_user_id);
 //BA.debugLine="End Sub";
return "";
}
/**
 * Uploads photo 1 only when a new crop was made for it, its name is set and the file exists, as a
 * binary transfer under the same remote name; the next step then waits for ftp1_UploadCompleted.
 */
public static String  _uploadp1() throws Exception{
 //BA.debugLine="Sub uploadp1";
 //BA.debugLine="If openp1=True Then";
if (_openp1==Common.True) { 
 //BA.debugLine="If numstringp1<>\"\" Then";
if ((mostCurrent._numstringp1).equals("") == false) { 
 //BA.debugLine="If File.Exists(File.DirRootExternal,numstringp1)";
if (Common.File.Exists(Common.File.getDirRootExternal(),mostCurrent._numstringp1)) { 
 //BA.debugLine="ftp1.UploadFile(processBA ,File.DirRootExternal,";
_ftp1.UploadFile(processBA,Common.File.getDirRootExternal(),mostCurrent._numstringp1,Common.False,mostCurrent._numstringp1);
 //BA.debugLine="Prbar.Visible=True";
mostCurrent._prbar.setVisible(Common.True);
 }else {
// Any other case goes straight on to uploadp2, so the chain always moves forward.
_uploadp2();
 };
 }else {
 //BA.debugLine="uploadp2";
_uploadp2();
 };
 }else {
 //BA.debugLine="uploadp2";
_uploadp2();
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Same rule for photo 2 with ftp2; the chain ends in txtdata.
 */
public static String  _uploadp2() throws Exception{
 //BA.debugLine="Sub uploadp2";
 //BA.debugLine="If openp2=True Then";
if (_openp2==Common.True) { 
 //BA.debugLine="If numstringp2<>\"\" Then";
if ((mostCurrent._numstringp2).equals("") == false) { 
 //BA.debugLine="If File.Exists(File.DirRootExternal,numstringp2)";
if (Common.File.Exists(Common.File.getDirRootExternal(),mostCurrent._numstringp2)) { 
 //BA.debugLine="ftp2.UploadFile(processBA ,File.DirRootExternal,";
_ftp2.UploadFile(processBA,Common.File.getDirRootExternal(),mostCurrent._numstringp2,Common.False,mostCurrent._numstringp2);
 //BA.debugLine="Prbar.Visible=True";
mostCurrent._prbar.setVisible(Common.True);
 }else {
// A missing file does not stop sending; the form still goes out with the photo name.
_txtdata();
 };
 }else {
 //BA.debugLine="txtdata";
_txtdata();
 };
 }else {
 //BA.debugLine="txtdata";
_txtdata();
 };
 //BA.debugLine="End Sub";
return "";
}
}
