/*
 * Shows a list of uploaded photos. On each resume it requests an XML listing, then parses each
 * item into a title, a "by" line and an image link. It then downloads the images one at a time,
 * adding one ListView row per image. The lifecycle code shared with tour_index creates processBA,
 * waits for the root layout to be measured, raises globals, activity_create and activity_resume,
 * and forwards key, menu, focus, pause and result callbacks as events. Static state ties the steps
 * together: three parallel lists, the photonum cursor, and curjob, the only job whose completion
 * is acted on.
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
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import java.lang.ref.WeakReference;

public class user_photo extends Activity implements B4AActivity{
	/**
	 * Current foreground instance. The event subs reach all view and list fields through it, and
	 * it is null between onPause and the next onResume.
	 */
	public static user_photo mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * Drives both whether processBA is built and the first-time flag given to activity_create.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide dispatcher. HTTP jobs are initialized with it, so JobDone events come back
	 * through it.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing. The next create finishes
     * it.
     */
    public static WeakReference<Activity> previousOne;
public Common __c = null;
/**
 * Module references. Only _main is read here, for its language value.
 */
public httputils2service _httputils2service = null;
public main _main = null;
public start _start = null;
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
public up_photo _up_photo = null;
public camera2 _camera2 = null;
public photo_m _photo_m = null;
public info_html _info_html = null;
public info _info = null;


public user_photo() {
}
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the first create in the process builds processBA and sets the layout scale. Later
        // creates finish any leftover earlier instance.
        if (isFirst) {
        	processBA = new BA(this.getApplicationContext(), null, null, "com.meltelor.SalalahTUR", "com.meltelor.SalalahTUR.user_photo");
        	processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (user_photo).");
				p.finish();
			}
		}
        // Window features must be set before setContentView. Both flags are constants, so this
        // screen is always full screen and has no title.
        if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        mostCurrent = this;
        // Cleared until the new activity BA exists, so nothing reaches a previous instance's BA.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
        afterFirstLayout = false;
        // Polls every 5 ms until the root layout has a width, then runs afterFirstLayout once.
        WaitForLayout wl = new WaitForLayout();
	    BA.handler.postDelayed(wl, 5);

    }
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// Zero width means the layout has not been measured yet, so the check is posted again.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Replaces the layout params with the measured pixel size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // Ignored when another instance has become current before the layout arrived.
        if (this != mostCurrent)
			return;
		// Builds this instance's BA, publishes it weakly through sharedProcessBA and resets the
		// view id counter before any view is created.
		activityBA = new BA(this, layout, processBA, "com.meltelor.SalalahTUR", "com.meltelor.SalalahTUR.user_photo");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.meltelor.SalalahTUR.user_photo", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Main's process globals come first, then this screen's globals, so the wrapper fields
        // exist when activity_create loads the layout.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (user_photo) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared right after the create event, so later creates are not first.
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (user_photo) Resume **");
        // This resume event starts the first data load, because _activity_resume calls
        // data_import_rload.
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists only from API 11. Reflection calls it where it exists, and
        // a failure is only logged.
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
		// Menu items are collected lazily for onCreateOptionsMenu.
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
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
		// No collected items means no menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				            // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM.
				            android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Click events use the lowercased event name plus "_click".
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
       	if (processBA.subExists("activity_windowfocuschanged"))
       		processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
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
		return user_photo.class;
	}
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// From API 18 Back is handled on a posted runnable and reported consumed straight
			// away. Other keys are handled inline.
			if (keyCode == KeyCodes.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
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
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// Null or true from activity_keypress consumes the key. False on Back finishes the
			// activity, and false on other keys falls back to the system.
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
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// activity_keyup follows the same rule: null or true consumes the key.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Returns early if paused before afterFirstLayout created the wrapper.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (user_photo) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Cleared so the static subs and posted runnables stop acting on this instance while it is
        // paused.
        mostCurrent = null;
        // Only a paused instance that is not finishing is remembered, for the next create to
        // finish.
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
        // A posted ResumeMessage raises activity_resume only if this instance is still current
        // when it runs.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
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
            BA.LogInfo("** Activity (user_photo) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Activity results go to processBA, which passes them on to the component that made the
		// request.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public static void initializeProcessGlobals() {
		
         try {
                // Runs main's static process-globals initializer through reflection and rethrows
                // any failure unchecked.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
	}
/**
 * One SAX parser for the process, created in _process_globals and reinitialized before every
 * parse. The "Parser" prefix given to Parse routes its end tags to _parser_endelement.
 */
public static anywheresoftware.b4a.objects.SaxParser _parser = null;
public anywheresoftware.b4a.objects.ListViewWrapper _listv = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_up_photo = null;
/**
 * Three parallel lists in document order: entry i of each describes the same item, and photonum
 * indexes all three.
 */
public anywheresoftware.b4a.objects.collections.List _ls_title = null;
public anywheresoftware.b4a.objects.collections.List _ls_info = null;
public anywheresoftware.b4a.objects.collections.List _ls_link = null;
/**
 * The most recently started job. JobDone releases and ignores any other job, so a download from a
 * superseded load is discarded.
 */
public anywheresoftware.b4a.samples.httputils2.httpjob _curjob = null;
/**
 * Scratch values for the item being parsed. Matching end tags overwrite them, and the item's end
 * tag copies them into the lists.
 */
public static String _photo_title = "";
public static String _photo_link = "";
public static String _namee = "";
public static String _datee = "";
/**
 * Language-dependent prefix placed before the uploader name in each row's second line.
 */
public static String _bytxt = "";
/**
 * Index of the next image to fetch and of the row it belongs to. Each reload resets it to 0.
 */
public static int _photonum = 0;
/**
 * Initializes the lists once per create and sets the button text and the bytxt prefix from main's
 * language. Loading is left to activity_resume, which follows create.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
 //BA.debugLine="Activity.LoadLayout(\"user_photo\")";
mostCurrent._activity.LoadLayout("user_photo",mostCurrent.activityBA);
 //BA.debugLine="ls_title.Initialize";
mostCurrent._ls_title.Initialize();
 //BA.debugLine="ls_info.Initialize";
mostCurrent._ls_info.Initialize();
 //BA.debugLine="ls_link.Initialize";
mostCurrent._ls_link.Initialize();
 //BA.debugLine="If main.language=\"ar\" Then";
if ((mostCurrent._main._language /*String*/ ).equals("ar")) { 
 //BA.debugLine="btn_up_photo.Text=\"رفع صورة\"";
mostCurrent._btn_up_photo.setText(BA.ObjectToCharSequence("رفع صورة"));
 //BA.debugLine="bytxt=\" بواسطة : \"";
mostCurrent._bytxt = " بواسطة : ";
 }else {
 //BA.debugLine="btn_up_photo.Text=\"Upload a photo\"";
mostCurrent._btn_up_photo.setText(BA.ObjectToCharSequence("Upload a photo"));
 //BA.debugLine="bytxt=\" By : \"";
mostCurrent._bytxt = " By : ";
 };
 //BA.debugLine="End Sub";
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Every resume, including the one right after create, rebuilds the list from the server.
 */
public static String  _activity_resume() throws Exception{
 //BA.debugLine="Sub Activity_Resume";
 //BA.debugLine="data_import_rload";
_data_import_rload();
 //BA.debugLine="End Sub";
return "";
}
public static String  _btn_up_photo_click() throws Exception{
 //BA.debugLine="Sub btn_up_photo_Click";
 //BA.debugLine="StartActivity(\"up_photo\")";
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)("up_photo"));
 //BA.debugLine="End Sub";
return "";
}
/**
 * Clears the view and the three lists and resets photonum. It then starts a "list" job with the
 * parameter page=0, and making that job curjob means an unfinished photo job from an earlier load
 * is dropped when it completes.
 */
public static String  _data_import_rload() throws Exception{
anywheresoftware.b4a.samples.httputils2.httpjob _job = null;
 //BA.debugLine="Sub data_import_rload";
 //BA.debugLine="listv.Clear";
mostCurrent._listv.Clear();
 //BA.debugLine="ls_title.Clear";
mostCurrent._ls_title.Clear();
 //BA.debugLine="ls_info.Clear";
mostCurrent._ls_info.Clear();
 //BA.debugLine="ls_link.Clear";
mostCurrent._ls_link.Clear();
 //BA.debugLine="photonum=0";
_photonum = (int) (0);
 //BA.debugLine="Dim job As HttpJob";
_job = new anywheresoftware.b4a.samples.httputils2.httpjob();
 //BA.debugLine="job.Initialize(\"list\",Me)";
_job._initialize /*String*/ (processBA,"list",user_photo.getObject());
 //BA.debugLine="curjob=job";
mostCurrent._curjob = _job;
 //BA.debugLine="job.Download2(\"http://app-host.example/salalah/new_post/show_photo.php\",Array As String(\"page\",\"0\"))";
_job._download2 /*String*/ ("http://app-host.example/salalah/new_post/show_photo.php",new String[]{"page","0"});
 //BA.debugLine="End Sub";
return "";
}
/**
 * Fresh view wrappers, lists and a placeholder job for each create. Strings start empty and
 * photonum starts at 0.
 */
public static String  _globals() throws Exception{
 //BA.debugLine="Sub Globals";
 //BA.debugLine="Private listv As ListView";
mostCurrent._listv = new anywheresoftware.b4a.objects.ListViewWrapper();
 //BA.debugLine="Private btn_up_photo As Button";
mostCurrent._btn_up_photo = new anywheresoftware.b4a.objects.ButtonWrapper();
 //BA.debugLine="Private ls_title, ls_info, ls_link As List";
mostCurrent._ls_title = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._ls_info = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._ls_link = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLine="Private curjob As HttpJob";
mostCurrent._curjob = new anywheresoftware.b4a.samples.httputils2.httpjob();
 //BA.debugLine="Private photo_title, photo_link, namee, datee, bytxt As String";
mostCurrent._photo_title = "";
mostCurrent._photo_link = "";
mostCurrent._namee = "";
mostCurrent._datee = "";
mostCurrent._bytxt = "";
 //BA.debugLine="Private photonum As Int";
_photonum = 0;
 //BA.debugLine="End Sub";
return "";
}
/**
 * Single completion handler for both job kinds. Each call ends by releasing the job.
 */
public static String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _job) throws Exception{
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b = null;
 //BA.debugLine="Sub JobDone(job As HttpJob)";
 //BA.debugLine="If job<>curjob Then";
if (_job!=mostCurrent._curjob) { 
 //BA.debugLine="job.Release";
_job._release();
 //BA.debugLine="Return";
if (true) return "";
 };
 //BA.debugLine="Select job.JobName";
switch (BA.switchObjectToInt(_job._jobname /*String*/ ,"list","photo")) {
// Parses the whole response in place, which fills the lists through _parser_endelement. It then
// closes the stream and requests the first image. A failed request shows a toast and leaves the
// list empty.
case 0: {
 //BA.debugLine="If job.Success Then";
if (_job._success /*boolean*/ ) { 
 //BA.debugLine="Dim in As InputStream";
_in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
 //BA.debugLine="in=job.GetInputStream";
_in = _job._getinputstream();
 //BA.debugLine="parser.Initialize";
_parser.Initialize(processBA);
 //BA.debugLine="parser.Parse(in,\"Parser\")";
_parser.Parse((java.io.InputStream)(_in.getObject()),"Parser");
 //BA.debugLine="in.Close";
_in.Close();
 //BA.debugLine="nextphoto";
_nextphoto();
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Error loading data.",anywheresoftware.b4a.keywords.Common.True);
 };
 break; }
// A failed image download still adds a row with the bundled logo128.png. This keeps photonum in
// step with the lists so the chain goes on.
case 1: {
 //BA.debugLine="Dim b As Bitmap";
_b = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
 //BA.debugLine="If job.Success Then";
if (_job._success /*boolean*/ ) { 
 //BA.debugLine="b=job.GetBitmap";
_b = _job._getbitmap();
 }else {
 //BA.debugLine="b=LoadBitmap(File.DirAssets,\"logo128.png\")";
_b = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"logo128.png");
 };
 //BA.debugLine="listv.AddTwoLinesAndBitmap(ls_title.Get(photonum),ls_info.Get(photonum),b)";
mostCurrent._listv.AddTwoLinesAndBitmap(BA.ObjectToCharSequence(mostCurrent._ls_title.Get(_photonum)),BA.ObjectToCharSequence(mostCurrent._ls_info.Get(_photonum)),(android.graphics.Bitmap)(_b.getObject()));
 //BA.debugLine="photonum=photonum+1";
_photonum = (int) (_photonum+1);
 //BA.debugLine="nextphoto";
_nextphoto();
 break; }
}
;
 //BA.debugLine="job.Release";
_job._release();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Starts one "photo" job for the link at photonum and makes it curjob. Images therefore arrive
 * strictly in order, each request starting only after the previous one finishes.
 */
public static String  _nextphoto() throws Exception{
anywheresoftware.b4a.samples.httputils2.httpjob _job = null;
 //BA.debugLine="Sub nextphoto";
 //BA.debugLine="If photonum<ls_link.Size Then";
if (_photonum<mostCurrent._ls_link.getSize()) { 
 //BA.debugLine="Dim job As HttpJob";
_job = new anywheresoftware.b4a.samples.httputils2.httpjob();
 //BA.debugLine="job.Initialize(\"photo\",Me)";
_job._initialize /*String*/ (processBA,"photo",user_photo.getObject());
 //BA.debugLine="curjob=job";
mostCurrent._curjob = _job;
 //BA.debugLine="job.Download(\"http://app-host.example/salalah/salalah_photo/\" & ls_link.Get(photonum))";
_job._download /*String*/ ("http://app-host.example/salalah/salalah_photo/"+BA.ObjectToString(mostCurrent._ls_link.Get(_photonum)));
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Runs for every closing tag during a parse.
 */
public static String  _parser_endelement(String _uri,String _name,anywheresoftware.b4a.keywords.StringBuilderWrapper _text) throws Exception{
 //BA.debugLine="Sub Parser_EndElement (Uri As String, Name As String, Text As StringBuilder)";
 //BA.debugLine="If parser.Parents.IndexOf(\"item\")>-1 Then";
if (_parser.Parents.IndexOf((Object)("item"))>-1) { 
 //BA.debugLine="If Name=\"photo_title\" Then";
if ((_name).equals("photo_title")) { 
mostCurrent._photo_title = _text.ToString();
 }else if((_name).equals("photo_link")) { 
mostCurrent._photo_link = _text.ToString();
 }else if((_name).equals("name")) { 
mostCurrent._namee = _text.ToString();
 }else if((_name).equals("datee")) { 
mostCurrent._datee = _text.ToString();
 };
 };
 //BA.debugLine="If Name=\"item\" Then";
if ((_name).equals("item")) { 
mostCurrent._ls_title.Add((Object)(mostCurrent._photo_title));
// For example, a bytxt of " By : ", a name of "n1" and a datee of "d1" give " By : n1  d1". The
// name and date are separated by two spaces.
mostCurrent._ls_info.Add((Object)(mostCurrent._bytxt+mostCurrent._namee+"  "+mostCurrent._datee));
mostCurrent._ls_link.Add((Object)(mostCurrent._photo_link));
 };
 //BA.debugLine="End Sub";
return "";
}
public static String  _process_globals() throws Exception{
 //BA.debugLine="Sub Process_Globals";
 //BA.debugLine="Private parser As SaxParser";
_parser = new anywheresoftware.b4a.objects.SaxParser();
 //BA.debugLine="End Sub";
return "";
}
}
