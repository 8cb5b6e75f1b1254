/*
 * Lets the user save the current position as a favourite, with a typed name and up to two photos,
 * on top of the B4A runtime that drives the Android activity lifecycle. onCreate builds the
 * process-wide BA once and defers the rest to WaitForLayout. Once the layout has a size,
 * afterFirstLayout creates the activity BA, runs the global initializers and raises
 * activity_create and activity_resume, which reach the static _activity_create and
 * _activity_resume below. Every static handler reaches the live screen through mostCurrent, so
 * they work only while an instance is current. Saving copies the captured photo files to
 * timestamped names, inserts one row into the location table of salalahf3.db and then finishes the
 * screen.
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

public class add_to_fav extends Activity implements B4AActivity{
	/**
	 * Points at the instance on screen. It is set in onCreate and onResume and cleared in onPause,
	 * and every static handler dereferences it, so those handlers need it to be non-null.
	 */
	public static add_to_fav mostCurrent;
	/**
	 * Shared by all instances. onCreate resets it to false and WaitForLayout sets it, so the
	 * post-layout setup runs once per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create completes. It decides whether onCreate builds
	 * processBA, and it is passed to activity_create as the first-time flag.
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
     * Weak link to an instance that was paused without finishing, so a later onCreate can finish
     * it instead of leaving two copies alive.
     */
    public static WeakReference<Activity> previousOne;
public Common __c = null;
/**
 * When this is 1, resume shows favphoto1.jpg on the first button and save copies that file.
 * _process_globals starts it at 0.
 */
public static int _tphoto1 = 0;
public static int _tphoto2 = 0;
/**
 * Holds 1 or 2, depending on which photo button last started the camera activity.
 */
public static int _nphoto = 0;
/**
 * Opened and closed only inside _btn_save_click.
 */
public static anywheresoftware.b4a.sql.SQL _sqldbf = null;
public anywheresoftware.b4a.objects.EditTextWrapper _etxt_title = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_photo1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_photo2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_save = null;
public String _savems = "";
public String _mstxt = "";
public String _attention = "";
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


public add_to_fav() {
}
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The process-level BA and the device scale are set up once per process. On later
        // creations, an instance left in previousOne is finished first, unless it is this one.
        if (isFirst) {
        	processBA = new BA(this.getApplicationContext(), null, null, "com.meltelor.SalalahTUR", "com.meltelor.SalalahTUR.add_to_fav");
        	processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (add_to_fav).");
				p.finish();
			}
		}
        // Window features must be requested before setContentView, which is why these steps come
        // before the layout is attached.
        if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        mostCurrent = this;
        // Drops the link to the old activity BA until afterFirstLayout installs one for this
        // instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
	    // Code run by activity_create needs real view sizes, so the setup is deferred to
	    // WaitForLayout instead of running here.
	    BA.handler.postDelayed(wl, 5);

    }
	/**
	 * Reposts itself every 5 ms while the layout width is still 0. Once the layout is measured, it
	 * fixes the layout params to the measured size, marks afterFirstLayout and runs the setup a
	 * single time.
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
	 * Skips the work if another instance became current while waiting. The order is needed:
	 * process globals through main, then this activity's globals, which create the view wrappers,
	 * then activity_create, which loads the layout into them, then resume.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.meltelor.SalalahTUR", "com.meltelor.SalalahTUR.add_to_fav");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.meltelor.SalalahTUR.add_to_fav", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (add_to_fav) Create, isFirst = " + isFirst + " **");
        // isFirst is passed as the first-time argument before it is cleared below, so only the
        // first creation in the process sees true.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may start another activity or finish this one, so resume runs only if
		// this instance is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (add_to_fav) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection so it only resolves on API 11 and later.
        // It makes Android rebuild the menu from the items added during create.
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
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // Enables the action bar home button only when a home-click handler exists. Reflection
            // lets this degrade on platforms without ActionBar, where the exception is only
            // printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
        }
		// Returning false when no items were added tells Android to show no menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				            // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, which places the
				            // item in the action bar when it fits.
				            android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul, so a click raises the lowercase name
			// followed by _click.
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
		return add_to_fav.class;
	}
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	/**
	 * The lookup for a keypress handler is cached on the first key press. On API 18 and later,
	 * Back is posted to the handler and reported as consumed at once, and the handler's result
	 * decides later whether to finish. Other keys are handled right away and fall through to the
	 * default only when they are not consumed.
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
		 * A null or true result from activity_keypress means the key was consumed. A false result
		 * on Back finishes the activity, so Back closes the screen unless the handler returns
		 * true.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// The same rule applies here: a null or true result from activity_keyup consumes the
			// key.
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls see it, rather than the intent that
		// first created the activity.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is still null if the pause comes before the first layout has finished. In that
        // case no pause event is raised.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (add_to_fav) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance paused without finishing is remembered, so it can be finished if a new
        // instance is created.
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
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Posting delays the resume event until the current lifecycle callback has returned.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    /**
     * Raises activity_resume only if the instance it was made for is still current when it runs.
     * If a pause or a newer instance came in between, the message is dropped.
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
            BA.LogInfo("** Activity (add_to_fav) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Runs main's initializeProcessGlobals by reflection, using the package name. Any failure,
     * including a missing class or method, becomes a RuntimeException and aborts creation.
     */
    public static void initializeProcessGlobals() {
		
         try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
	}
/**
 * Loads the add_to_fav layout, which fills the view wrappers, then picks the Arabic texts when
 * main._language is "ar" and the English ones otherwise. The message strings chosen here are used
 * later by save.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("add_to_fav",mostCurrent.activityBA);
if ((mostCurrent._main._language).equals("ar")) { 
mostCurrent._etxt_title.setHint("* اسم المكان");
mostCurrent._btn_photo1.setText("صورة 1");
mostCurrent._btn_photo2.setText("صورة 2");
mostCurrent._btn_save.setText("حفظ");
mostCurrent._savems = "تم الحفظ في المفضلة..";
mostCurrent._mstxt = "يجب كتابة اسم المكان";
mostCurrent._attention = "تنبيه";
 }else {
mostCurrent._etxt_title.setHint("* Place name");
mostCurrent._btn_photo1.setText("Photo 1");
mostCurrent._btn_photo2.setText("Photo 2");
mostCurrent._btn_save.setText("Save");
mostCurrent._savems = "Saved in Favorites..";
mostCurrent._mstxt = "You must write the place name";
mostCurrent._attention = "ATTENTION";
 };
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Finishes at once when main._finishall is set. For each photo flag equal to 1, it reloads the
 * matching favphoto file from the default external directory as the button background, so a photo
 * taken in the camera activity shows on return.
 */
public static String  _activity_resume() throws Exception{
if (mostCurrent._main._finishall) { 
mostCurrent._activity.Finish();
 };
if (_tphoto1==1) { 
mostCurrent._btn_photo1.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"favphoto1.jpg").getObject()));
 };
if (_tphoto2==1) { 
mostCurrent._btn_photo2.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"favphoto2.jpg").getObject()));
 };
return "";
}
/**
 * Records slot 1 in _nphoto, then starts the camera activity.
 */
public static String  _btn_photo1_click() throws Exception{
_nphoto = (int) (1);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,"camera");
return "";
}
public static String  _btn_photo2_click() throws Exception{
_nphoto = (int) (2);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,"camera");
return "";
}
/**
 * An empty title shows the warning box and returns without writing anything.
 */
public static String  _btn_save_click() throws Exception{
String _name1 = "";
String _name2 = "";
if (mostCurrent._etxt_title.getText().equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(mostCurrent._mstxt,mostCurrent._attention,mostCurrent.activityBA);
if (true) return "";
 };
_name1 = "";
_name2 = "";
// Each photo that was taken is copied to a name built from the current time in milliseconds. For
// example, a time of 1500 gives fav1500_1.jpg, so the saved row keeps its own file when
// favphoto1.jpg is overwritten later. An empty name is stored for a photo that was not taken.
if (_tphoto1==1) { 
_name1 = "fav"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+"_1";
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"favphoto1.jpg",anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),_name1+".jpg");
 };
if (_tphoto2==1) { 
_name2 = "fav"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+"_2";
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"favphoto2.jpg",anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),_name2+".jpg");
 };
// Opens salalahf3.db in the default external directory, with True letting it be created if absent,
// just for this one insert.
_sqldbf.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"salalahf3.db",anywheresoftware.b4a.keywords.Common.True);
// The first column gets NULL. Seven parameters follow: two empty strings, the typed title, another
// empty string, start's latitude and longitude joined by a comma, and the two photo names.
_sqldbf.ExecNonQuery2("INSERT INTO location VALUES (NULL,?,?,?,?,?,?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"","",mostCurrent._etxt_title.getText(),"",BA.NumberToString(mostCurrent._start._latnum)+","+BA.NumberToString(mostCurrent._start._longnum),_name1,_name2}));
_sqldbf.Close();
// True shows the toast for the longer duration, so it stays visible after the screen finishes.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(mostCurrent._savems,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._activity.Finish();
return "";
}
/**
 * Creates fresh view wrappers for each new instance before activity_create loads the layout into
 * them, and empties the message strings.
 */
public static String  _globals() throws Exception{
mostCurrent._etxt_title = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._btn_photo1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_photo2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_save = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._savems = "";
mostCurrent._mstxt = "";
mostCurrent._attention = "";
return "";
}
/**
 * Resets both photo flags and the slot to 0, and creates the SQL object that save opens later.
 */
public static String  _process_globals() throws Exception{
_tphoto1 = 0;
_tphoto2 = 0;
_nphoto = 0;
_sqldbf = new anywheresoftware.b4a.sql.SQL();
return "";
}
}
