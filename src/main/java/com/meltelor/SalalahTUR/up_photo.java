/*
 * Lets a user take or pick a photo, crop and shrink it, and upload it with a title, name and note,
 * inside an Android activity run by the B4A runtime. The Java lifecycle methods pass creation,
 * resume, pause, keys and menu clicks to the lowercase event subs below through processBA, which
 * dispatches them by name. An upload runs as a chain. btn_upload_click asks the server whether the
 * phone is blocked, and JobDone feeds the XML reply to a SAX parser. Parser111_EndElement then
 * starts the FTP upload, and ftp1_UploadCompleted calls go to post the photo details. The steps
 * pass state through static fields and through mostCurrent, above all numstring, which names the
 * saved JPEG.
 */
package com.meltelor.SalalahTUR;

import android.app.Activity;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * Bridges Android's Activity callbacks to the event model, holding one process-wide BA (processBA)
 * and one BA per shown instance (activityBA).
 */
public class up_photo extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause, so it is null while no instance is in
	 * the foreground; the static subs below reach views through it.
	 */
	public static up_photo mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a measured layout; it stays false until then so
	 * that afterFirstLayout runs once per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process, so the process BA is
	 * built only on the first onCreate.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Static and created only on the first onCreate, so it outlives individual activity instances
	 * and carries event dispatch for all of them.
	 */
	public static BA processBA;
	/**
	 * Built in afterFirstLayout, so it is null between onCreate and the first measured layout;
	 * onResume relies on that to tell creation from a true resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled by addMenuItem during activity_create and turned into real menu entries in
     * onCreateOptionsMenu; null means no items were added.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak, so a paused instance that was not finishing can be found and finished by the next
     * onCreate without this field keeping it alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Forwards key releases to activity_keyup when that sub exists. A null or true result consumes
     * the key; only an explicit false lets Android handle it.
     */
    public boolean onKeyUp(int keyCode, KeyEvent event)  {
        // The lookup is cached in a Boolean whose null means not yet checked, so subExists runs
        // once per instance.
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            // raiseEvent2 can return null, for example when no result comes back, and null is
            // treated as handled here.
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }
	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first creation in the process builds processBA and loads the sub table. Later
        // creations instead finish a stale paused instance, so two copies never live at once.
        if (isFirst) {
			// Created with the application context, not this activity, because it outlives any
			// single instance.
			processBA = new BA(this.getApplicationContext(), null, null, "com.meltelor.SalalahTUR", "com.meltelor.SalalahTUR.up_photo");
            processBA.loadHtSubs(this.getClass());
	        // The screen density is handed to BALayout so that dip values in layouts scale; for
	        // example, density 2.0 makes 300 dip into 600 pixels.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// The p != this guard keeps a recreated instance from finishing itself when
			// previousOne still points to it.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (up_photo).");
				p.finish();
			}
		}
        // Android requires requestFeature before setContentView, so these window flags must stay
        // ahead of the layout being set.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mostCurrent = this;
        // Clears the stale activity BA of an earlier instance until afterFirstLayout publishes the
        // new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so the new WaitForLayout poll is not skipped by a true value left from an earlier
		// creation.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
		// Layout sizes are not known inside onCreate, so the rest of creation is deferred to a
		// handler poll that starts 5 ms later.
		BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls the main handler every 5 ms until the layout has a nonzero width, then fixes its size
	 * and runs afterFirstLayout. It stops early if the activity was paused in the meantime, since
	 * mostCurrent is then null.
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
			// Copies the measured size into the layout params so later children are placed against
			// a fixed size rather than wrap or match rules.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
    /**
     * Finishes creation once the layout is measured: it builds activityBA and the activity
     * wrapper, runs the globals, raises activity_create and then the first activity_resume. It is
     * skipped if another instance became current while the poll waited.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.meltelor.SalalahTUR", "com.meltelor.SalalahTUR.up_photo");
        
        // Stored weakly in the shared process BA so code elsewhere can reach the current
        // activity's BA without holding it after destroy.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart at 0 for each new activity so ids from a former layout don't carry
        // over.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the runtime receives SHELL once per process and CREATE every time, and the
        // activity wrapper is rebuilt for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.meltelor.SalalahTUR.up_photo", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals are run before Globals and activity_create, because those subs read
        // fields of the main module.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (up_photo) Create, isFirst = " + isFirst + " **");
        // activity_create gets isFirst so it can tell the first creation in this process from a
        // later one.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create runs user code that can let another instance become current; in that
		// case the resume below is not raised for this one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (up_photo) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Action-bar menus exist from API 11, so invalidateOptionsMenu is called by reflection to
        // rebuild the menu with items added during activity_create; a failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
        }
    }
	/**
	 * Called by the runtime while the layout and menu are built; the list is created on first use.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	       @Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
    super.onCreateOptionsMenu(menu);
        // The action-bar home button is enabled only when an activity_actionbarhomeclick sub
        // exists; reflection errors are printed and creation goes on.
        if (processBA.subExists("activity_actionbarhomeclick")) {
            try {
                android.app.ActionBar bar = (android.app.ActionBar)getClass().getMethod("getActionBar").invoke(this);
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(bar, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Returning false with no items tells Android to show no options menu.
        if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so an item marked addToBar appears on
                    // the action bar when there is room.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// Each entry gets a listener whose event name is lowercased with BA.cul, because subs
			// are looked up in lowercase.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home icon of the action bar arrives with android.R.id.home; any other id falls through
    // to the default handling.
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
       // Focus changes are raised only when the sub exists, so no event is sent for an activity
       // that does not use it.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
    	private final String eventName;
    	public B4AMenuItemsClickListener(String eventName) {
    		this.eventName = eventName;
    	}
    	/**
    	 * Raises eventName_click with the item's title as the sender, so one sub can serve several
    	 * items.
    	 */
    	public boolean onMenuItemClick(android.view.MenuItem item) {
            processBA.raiseEvent(item.getTitle(), eventName + "_click");
    		return true;
    	}
    }
	/**
	 * Returns the class for use as an event target, as the HttpJob setups below do, so that
	 * JobDone is raised in this module.
	 */
	public static Class<?> getObject() {

		return up_photo.class;
	}
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	/**
	 * When activity_keypress exists, Back on API 18 and later is handled on a posted runnable and
	 * reported as consumed right away; other keys are handled inline.
	 */
	@Override
	public boolean onKeyDown(final int keyCode, android.view.KeyEvent event) {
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
                // A false result lets the key go on to Android's default handling.
                if (new HandleKeyDelayed().runDirectly(keyCode))
                    return true;
            }
        }
		return super.onKeyDown(keyCode, event);
	}
    /**
     * Raises activity_keypress. A null or true result consumes the key, while a false result on
     * Back finishes the activity itself, so Back still closes it when handled from the posted
     * runnable.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        /**
         * Returns whether the key was consumed, which onKeyDown uses to skip the default handling.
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
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// The new intent replaces the stored one so that getIntent returns the latest.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause before afterFirstLayout has built _activity raises nothing, since activity_pause
        // would have no activity to use.
        if (_activity == null)
            return;
		// Open message boxes are dismissed before activity_pause so they do not outlive the paused
		// window.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (up_photo) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Cleared so the polls and resume runnables know this instance is no longer in the
        // foreground.
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so the next onCreate can finish
        // it; a finishing one would go away anyway.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}
    @Override
    public void onDestroy() {
	    super.onDestroy();
		// Cleared so a destroyed instance is never finished again by a later onCreate.
		previousOne = null;
    }
	@Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // While activityBA is null, resume is raised from afterFirstLayout instead of here.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);        
        }
	}
     /**
      * Posted from onResume so activity_resume runs after the current message. It holds the
      * activity weakly and does nothing if a different instance, or none, is current when it runs.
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
            BA.LogInfo("** Activity (up_photo) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Results of activities started for a result are passed to processBA, which routes them to
		// the waiting caller.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * Raises the Globals sub, which rebuilds this activity's view wrappers and strings before
	 * activity_create loads the layout.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	/**
	 * Runs the process globals of the package's main class by reflection; any failure is rethrown
	 * unchecked and stops creation.
	 */
	public static void initializeProcessGlobals() {
		try {
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

/**
 * The statics below are shared across activity instances of this process; the instance fields are
 * reached through mostCurrent by the static subs.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Parses the XML reply of the phone check; Parser111_EndElement receives its element events.
 */
public static anywheresoftware.b4a.objects.SaxParser _parser_chack = null;
/**
 * When it is true, a later activity_resume reads the photo through successphoto; successphoto sets
 * it back to false after a photo was saved.
 */
public static boolean _camopne = false;
public static anywheresoftware.b4a.net.FTPWrapper _ftp1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgv = null;
public static String _datee = "";
public static String _timee = "";
/**
 * File name of the uploaded JPEG, numstring plus ".jpg", sent by go as photo_link.
 */
public static String _photo_link = "";
/**
 * Holds the text of the last count element read from the check reply; this String field is
 * separate from the int loop variable of the same name in go.
 */
public static String _count = "";
/**
 * Base name for the shrunk JPEG, made by successphoto from the current time plus three random
 * letters; upload, go and JobDone all reuse it.
 */
public static String _numstring = "";
public anywheresoftware.b4a.objects.EditTextWrapper _etxt_phototitle = null;
public static String _save = "";
public anywheresoftware.b4a.objects.ProgressBarWrapper _prbar = null;
public com.rootsoft.crop.RSCrop _cropimage = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public static String _attention = "";
/**
 * Message shown when the server reports the phone as blocked.
 */
public static String _chacktxt = "";
public anywheresoftware.b4a.objects.EditTextWrapper _etxt_name = null;
public anywheresoftware.b4a.objects.EditTextWrapper _etxt_text = null;
public static String _yes = "";
public static String _no = "";
public anywheresoftware.b4a.objects.PanelWrapper _pnl_gallery = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_upload = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_photo = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_studio = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_upload = null;
public static String _uploading = "";
public anywheresoftware.b4a.objects.ButtonWrapper _btn_camer = null;
public static String _phoneidtxt = "";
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
public com.meltelor.SalalahTUR.edit_fcf_rnt _edit_fcf_rnt = null;
public com.meltelor.SalalahTUR.currency _currency = null;
public com.meltelor.SalalahTUR.user_photo _user_photo = null;
public com.meltelor.SalalahTUR.camera2 _camera2 = null;
public com.meltelor.SalalahTUR.photo_m _photo_m = null;
public com.meltelor.SalalahTUR.info_html _info_html = null;
public com.meltelor.SalalahTUR.info _info = null;
/**
 * Loads the layout, tints the three panels and sets labels, hints and message strings in Arabic or
 * English, according to main.language.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// The layout must load first, because it binds the views that the lines below color and label.
// Each panel gets alpha 50 and red, green and blue drawn by Rnd in the ranges 180 to 220, 200 to
// 240 and 130 to 200, so its tint changes on each creation.
mostCurrent._activity.LoadLayout("up_photo",mostCurrent.activityBA);
 //BA.debugLine="etxt_phototitle.Color=Colors.White";
mostCurrent._etxt_phototitle.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 //BA.debugLine="etxt_name.Color=Colors.White";
mostCurrent._etxt_name.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 //BA.debugLine="etxt_text.Color=Colors.White";
mostCurrent._etxt_text.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 //BA.debugLine="pnl_gallery.Color=Colors.ARGB(50,Rnd(180,220),Rnd(200,240),Rnd(130,200))";
mostCurrent._pnl_gallery.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (50),anywheresoftware.b4a.keywords.Common.Rnd((int) (180),(int) (220)),anywheresoftware.b4a.keywords.Common.Rnd((int) (200),(int) (240)),anywheresoftware.b4a.keywords.Common.Rnd((int) (130),(int) (200))));
 //BA.debugLine="pnl_upload.Color=Colors.ARGB(50,Rnd(180,220),Rnd(200,240),Rnd(130,200))";
mostCurrent._pnl_upload.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (50),anywheresoftware.b4a.keywords.Common.Rnd((int) (180),(int) (220)),anywheresoftware.b4a.keywords.Common.Rnd((int) (200),(int) (240)),anywheresoftware.b4a.keywords.Common.Rnd((int) (130),(int) (200))));
 //BA.debugLine="pnl_photo.Color=Colors.ARGB(50,Rnd(180,220),Rnd(200,240),Rnd(130,200))";
mostCurrent._pnl_photo.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (50),anywheresoftware.b4a.keywords.Common.Rnd((int) (180),(int) (220)),anywheresoftware.b4a.keywords.Common.Rnd((int) (200),(int) (240)),anywheresoftware.b4a.keywords.Common.Rnd((int) (130),(int) (200))));
 //BA.debugLine="If main.language=\"ar\"Then";
if ((mostCurrent._main._language /*String*/ ).equals("ar")) { 
 //BA.debugLine="Label1.Text=\"رفع\"";
mostCurrent._label1.setText(BA.ObjectToCharSequence("رفع"));
 //BA.debugLine="Label2.Text=\"الكاميرا\"";
mostCurrent._label2.setText(BA.ObjectToCharSequence("الكاميرا"));
 //BA.debugLine="Label3.Text=\"المعرض\"";
mostCurrent._label3.setText(BA.ObjectToCharSequence("المعرض"));
 //BA.debugLine="etxt_phototitle.Hint=\"* عنوان الصورة\"";
mostCurrent._etxt_phototitle.setHint("* عنوان الصورة");
 //BA.debugLine="etxt_name.Hint=\"* اسمك\"";
mostCurrent._etxt_name.setHint("* اسمك");
 //BA.debugLine="etxt_text.Hint=\"*معلومات سريعة عن الصورة\"";
mostCurrent._etxt_text.setHint("*معلومات سريعة عن الصورة");
 //BA.debugLine="save=\"تم رفع الصورة بنجاح\"";
mostCurrent._save = "تم رفع الصورة بنجاح";
 //BA.debugLine="attention=\"تنبيه\"";
mostCurrent._attention = "تنبيه";
 //BA.debugLine="chacktxt=\"عذرا تم حظر هاتفك من المشاركة لأنك لم ت";
mostCurrent._chacktxt = "عذرا تم حظر هاتفك من المشاركة لأنك لم تتقيد بالشروط والآداب العامة .. لمزيد من التوضيح الرجاء مراسلة المشرف ....شكرا";
 //BA.debugLine="uploading=\"انتظر قليلا .. رفع الصورة\"";
mostCurrent._uploading = "انتظر قليلا .. رفع الصورة";
 //BA.debugLine="yes=\"إرسال\"";
mostCurrent._yes = "إرسال";
 //BA.debugLine="no=\"لا\"";
mostCurrent._no = "لا";
 //BA.debugLine="phoneidtxt=\"يوجد خطأ غير متوقع لا يمكن قراءة بيا";
mostCurrent._phoneidtxt = "يوجد خطأ غير متوقع لا يمكن قراءة بيانات الهاتف .. لحل المشكلة أعد تشغيل الهاتف..!!!";
 }else {
 //BA.debugLine="phoneidtxt=\"There is an unexpected error can not";
mostCurrent._phoneidtxt = "There is an unexpected error can not read the phone data .. to solve the problem restart the phone ..! ";
 //BA.debugLine="Label1.Text=\"Up load\"";
mostCurrent._label1.setText(BA.ObjectToCharSequence("Up load"));
 //BA.debugLine="Label2.Text=\"Camera\"";
mostCurrent._label2.setText(BA.ObjectToCharSequence("Camera"));
 //BA.debugLine="Label3.Text=\"Gallery\"";
mostCurrent._label3.setText(BA.ObjectToCharSequence("Gallery"));
 //BA.debugLine="etxt_phototitle.Hint=\"* Title Photo\"";
mostCurrent._etxt_phototitle.setHint("* Title Photo");
 //BA.debugLine="etxt_name.Hint=\"* Your Name\"";
mostCurrent._etxt_name.setHint("* Your Name");
 //BA.debugLine="etxt_text.Hint=\"* photo information\"";
mostCurrent._etxt_text.setHint("* photo information");
 //BA.debugLine="save=\"Uploaded successfully\"";
mostCurrent._save = "Uploaded successfully";
 //BA.debugLine="attention=\"ATTENTION\"";
mostCurrent._attention = "ATTENTION";
 //BA.debugLine="chacktxt=\"Sorry your Mobail Is blocked ..For more";
mostCurrent._chacktxt = "Sorry your Mobail Is blocked ..For more information Contact Supervisor";
 //BA.debugLine="yes=\"Send\"";
mostCurrent._yes = "Send";
 //BA.debugLine="no=\"No\"";
mostCurrent._no = "No";
 //BA.debugLine="uploading=\"UPloading...\"";
mostCurrent._uploading = "UPloading...";
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * No work is done on pause; temp files and the upload state stay as they are.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
 //BA.debugLine="Sub Activity_Pause (UserClosed As Boolean)";
 //BA.debugLine="End Sub";
return "";
}
/**
 * Coming back from the camera or cropper with camopne set reads the new photo. It also closes this
 * activity when main.finishall is true, so closing the whole app reaches this screen too.
 */
public static String  _activity_resume() throws Exception{
 //BA.debugLine="Sub Activity_Resume";
 //BA.debugLine="If camopne Then";
if (_camopne) { 
 //BA.debugLine="successphoto";
_successphoto();
 };
 //BA.debugLine="If main.finishall=True Then";
if (mostCurrent._main._finishall /*boolean*/ ==anywheresoftware.b4a.keywords.Common.True) { 
 //BA.debugLine="Activity.Finish";
mostCurrent._activity.Finish();
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * The camera2 activity takes the photo; on return, activity_resume decides through camopne whether
 * to read it.
 */
public static String  _btn_camer_click() throws Exception{
 //BA.debugLine="Sub btn_camer_Click";
 //BA.debugLine="StartActivity(\"camera2\")";
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)("camera2"));
 //BA.debugLine="End Sub";
return "";
}
/**
 * The studio button goes straight to cropping the saved photo.
 */
public static String  _btn_studio_click() throws Exception{
 //BA.debugLine="Sub btn_studio_Click";
 //BA.debugLine="cut";
_cut();
 //BA.debugLine="End Sub";
return "";
}
/**
 * An empty main.phone_user_id stops the upload with a message. Otherwise the phone check starts
 * and a dialog is shown, and the upload button stays disabled until a failure re-enables it, so a
 * second upload cannot start meanwhile.
 */
public static String  _btn_upload_click() throws Exception{
 //BA.debugLine="Sub btn_upload_Click";
 //BA.debugLine="If main.phone_user_id<>\"\" Then";
if ((mostCurrent._main._phone_user_id /*String*/ ).equals("") == false) { 
 //BA.debugLine="chack_phone_id_rload";
_chack_phone_id_rload();
 //BA.debugLine="ProgressDialogShow2(uploading,False)";
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,mostCurrent._uploading,anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="btn_upload.Enabled=False";
mostCurrent._btn_upload.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
 //BA.debugLine="Msgbox(phoneidtxt,attention)";
anywheresoftware.b4a.keywords.Common.Msgbox(mostCurrent._phoneidtxt,mostCurrent._attention,mostCurrent.activityBA);
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Sends the phone id as a GET parameter under the job name "chack"; JobDone picks the reply by
 * that name.
 */
public static String  _chack_phone_id_rload() throws Exception{
anywheresoftware.b4a.samples.httputils2.httpjob _httpjuo = null;
 //BA.debugLine="Sub chack_phone_id_rload";
 //BA.debugLine="Dim httpjuo As HttpJob";
_httpjuo = new anywheresoftware.b4a.samples.httputils2.httpjob();
 //BA.debugLine="httpjuo.Initialize(\"chack\",Me)";
_httpjuo._initialize /*String*/ (processBA,"chack",up_photo.getObject());
 // asks the server whether this phone is blocked
_httpjuo._download2 /*String*/ ("http://app-host.example/salalah/new_post/Bam_chack_Phone_id.php",new String[]{"phone_user_id",mostCurrent._main._phone_user_id /*String*/ });
 //BA.debugLine="End Sub";
return "";
}
/**
 * The cropper's result. On success the cropped file is shrunk and shown by successphoto; on
 * failure the returned text is shown and upload is disabled, since no new photo was saved.
 */
public static String  _cropimage_cropped(boolean _iscropped,String _filelocation) throws Exception{
 //BA.debugLine="Sub CropImage_Cropped(iscropped As Boolean, filelo";
 //BA.debugLine="If iscropped = True Then";
if (_iscropped==anywheresoftware.b4a.keywords.Common.True) { 
 //BA.debugLine="successphoto";
_successphoto();
 }else {
 //BA.debugLine="ToastMessageShow(filelocation,False)";
anywheresoftware.b4a.keywords.Common.ToastMessageShow(_filelocation,anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="btn_upload.Enabled=False";
mostCurrent._btn_upload.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * The prefix "CropImage" makes the cropper raise CropImage_Cropped, handled above, and it works on
 * salalahimage.jpg.
 */
public static String  _cut() throws Exception{
 //BA.debugLine="Sub cut";
 //BA.debugLine="cropimage.Initialize(\"CropImage\",\"salalahimage.jpg";
mostCurrent._cropimage.Initialize(processBA,"CropImage","salalahimage.jpg");
 //BA.debugLine="cropimage.cropImage2(True,False,False,False)";
mostCurrent._cropimage.cropImage2(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="End Sub";
return "";
}
/**
 * Raised once the FTP transfer ends. Success posts the photo details through go and keeps the
 * dialog open until JobDone; failure hides the dialog and bar and enables upload again so the user
 * can retry.
 */
public static String  _ftp1_uploadcompleted(String _serverpath,boolean _success) throws Exception{
 //BA.debugLine="Sub ftp1_UploadCompleted (ServerName As String, Su";
 //BA.debugLine="If Success Then";
if (_success) { 
 //BA.debugLine="prbar.Visible=False";
mostCurrent._prbar.setVisible(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="go";
_go();
 }else {
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
mostCurrent._prbar.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btn_upload.setEnabled(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Error uploading photo.",anywheresoftware.b4a.keywords.Common.True);
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Updates the progress bar in kilobytes while the FTP upload runs.
 */
public static String  _ftp1_uploadprogress(String _serverpath,long _uploaded,long _total) throws Exception{
String _status = "";
 //BA.debugLine="Sub ftp1_UploadProgress (ServerName As String, Uplo";
 //BA.debugLine="Dim Status As String";
_status = "";
// Bytes are divided by 1000 and rounded; for example 153600 uploaded bytes give 153.6, which
// rounds to 154.
_status = "Uploaded "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round(_uploaded/(double)1000))+"KB";
 //BA.debugLine="If Total > 0 Then";
if (_total>0) { 
// The total is added only when the server reports one above zero.
_status = _status+" out of "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round(_total/(double)1000))+"KB";
 };
 //BA.debugLine="prbar.Progress=Round(Uploaded/1000)";
mostCurrent._prbar.setProgress((int) (anywheresoftware.b4a.keywords.Common.Round(_uploaded/(double)1000)));
 //BA.debugLine="End Sub";
return "";
}
/**
 * Rebuilds this activity's view wrappers and resets its strings on each creation, before
 * activity_create loads the layout into them.
 */
public static String  _globals() throws Exception{
 //BA.debugLine="Sub Globals";
 //BA.debugLine="Private datee, timee, photo_link, count As String";
_datee = "";
_timee = "";
_photo_link = "";
_count = "";
 //BA.debugLine="Private imgv As ImageView";
mostCurrent._imgv = new anywheresoftware.b4a.objects.ImageViewWrapper();
 //BA.debugLine="Private numstring As String";
_numstring = "";
 //BA.debugLine="Private etxt_phototitle As EditText";
mostCurrent._etxt_phototitle = new anywheresoftware.b4a.objects.EditTextWrapper();
 //BA.debugLine="Private numstring As String";
_numstring = "";
 //BA.debugLine="Private save As String";
mostCurrent._save = "";
 //BA.debugLine="Private prbar As ProgressBar";
mostCurrent._prbar = new anywheresoftware.b4a.objects.ProgressBarWrapper();
 //BA.debugLine="Private imgv As ImageView";
mostCurrent._imgv = new anywheresoftware.b4a.objects.ImageViewWrapper();
 //BA.debugLine="Private cropimage As RSCrop";
mostCurrent._cropimage = new com.rootsoft.crop.RSCrop();
 //BA.debugLine="Private Label1,Label3,Label2 As Label";
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
// One Dim line creates three separate label wrappers, one for each label.
mostCurrent._label3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLine="Private attention As String";
mostCurrent._attention = "";
 //BA.debugLine="Private chacktxt As String";
mostCurrent._chacktxt = "";
 //BA.debugLine="Private etxt_name As EditText";
mostCurrent._etxt_name = new anywheresoftware.b4a.objects.EditTextWrapper();
 //BA.debugLine="Private etxt_text As EditText";
mostCurrent._etxt_text = new anywheresoftware.b4a.objects.EditTextWrapper();
 //BA.debugLine="Private yes As String";
mostCurrent._yes = "";
 //BA.debugLine="Private no As String";
mostCurrent._no = "";
 //BA.debugLine="Private pnl_gallery As Panel";
mostCurrent._pnl_gallery = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLine="Private pnl_upload As Panel";
mostCurrent._pnl_upload = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLine="Private pnl_photo As Panel";
mostCurrent._pnl_photo = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLine="Private btn_studio As Button";
mostCurrent._btn_studio = new anywheresoftware.b4a.objects.ButtonWrapper();
 //BA.debugLine="Private btn_upload As Button";
mostCurrent._btn_upload = new anywheresoftware.b4a.objects.ButtonWrapper();
 //BA.debugLine="Private uploading As String";
mostCurrent._uploading = "";
 //BA.debugLine="Private btn_camer As Button";
mostCurrent._btn_camer = new anywheresoftware.b4a.objects.ButtonWrapper();
 //BA.debugLine="Private phoneidtxt As String";
mostCurrent._phoneidtxt = "";
 //BA.debugLine="End Sub";
return "";
}
/**
 * Posts the photo's details after its file has reached the FTP server. It stamps the local date
 * and time, replaces each smiley in the note with a numbered code and sends all fields URL-encoded
 * under the job name "photo_add".
 */
public static String  _go() throws Exception{
// Replaced by the lines of smiles.txt below, so the first Initialize only leaves an empty list.
anywheresoftware.b4a.objects.collections.List _listt = null;
// Loop index, used both to read each line and to build its code.
int _count = 0;
String _old = "";
String _new = "";
anywheresoftware.b4a.samples.httputils2.httpjob _httpjuo = null;
String _phototitle = "";
String _photolink = "";
String _name = "";
String _text = "";
 //BA.debugLine="Sub go";
 //BA.debugLine="DateTime.DateFormat=\"d/M/yyyy\"";
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("d/M/yyyy");
 //BA.debugLine="DateTime.TimeFormat=\"h:mm:ss a\"";
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("h:mm:ss a");
 //BA.debugLine="datee=DateTime.Date(DateTime.Now)";
mostCurrent._datee = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
 //BA.debugLine="timee=DateTime.Time(DateTime.Now)";
mostCurrent._timee = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
 //BA.debugLine="photo_link=numstring & \".jpg\"";
mostCurrent._photo_link = mostCurrent._numstring+".jpg";
 //BA.debugLine="Dim listt As List";
_listt = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLine="listt.Initialize";
_listt.Initialize();
 //BA.debugLine="listt.Clear";
_listt.Clear();
// The note text is read before the replacement loop so the loop works on a copy and the field
// itself is left unchanged.
_text = mostCurrent._etxt_text.getText();
 //BA.debugLine="listt=File.ReadList(File.DirAssets,\"smiles.txt\")";
_listt = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"smiles.txt");
 //BA.debugLine="For count = 0 To listt.Size -1";
{
final int step5 = 1;
// An empty smiles.txt gives a limit of -1, so the loop body never runs and the text is sent
// unchanged.
final int limit5 = (int) (_listt.getSize()-1);
// Lines are processed in file order. A smiley on line index 2 becomes "(*|2^/" everywhere in the
// text, and an earlier line that is part of a later one changes the text before the later line is
// tried.
for (_count = (int) (0); (step5 > 0 && _count <= limit5) || (step5 < 0 && _count >= limit5); _count = ((int)(0 + _count + step5))) {
 //BA.debugLine="Dim old As String";
_old = "";
 //BA.debugLine="Dim new As String";
_new = "";
 //BA.debugLine="old=listt.Get(count)";
_old = BA.ObjectToString(_listt.Get(_count));
 //BA.debugLine="new= \"(*|\"&count&\"^/\"";
_new = "(*|"+BA.NumberToString(_count)+"^/";
 // each smiley is replaced by its index code
_text = _text.replace(_old,_new);
 }
};
 // "&" in the text is sent as a space
_text = _text.replace("&"," ");
 //BA.debugLine="Dim httpjuo As HttpJob";
_httpjuo = new anywheresoftware.b4a.samples.httputils2.httpjob();
 //BA.debugLine="httpjuo.Initialize(\"photo_add\",Me)";
_httpjuo._initialize /*String*/ (processBA,"photo_add",up_photo.getObject());
 //BA.debugLine="Dim phototitle,photolink,name,text As String";
_phototitle = "";
// The photo link comes from photo_link, which go has just built from numstring.
_photolink = "";
_name = "";
 //BA.debugLine="phototitle=etxt_phototitle.Text";
_phototitle = mostCurrent._etxt_phototitle.getText();
 //BA.debugLine="photolink=photo_link";
_photolink = mostCurrent._photo_link;
 //BA.debugLine="name=etxt_name.Text";
_name = mostCurrent._etxt_name.getText();
// Fields are joined as a form body with & between them, and each value is URL-encoded as UTF-8, so
// spaces go out as + and characters of other scripts as percent escapes.
_httpjuo._poststring /*String*/ ("http://app-host.example/salalah/new_post/photo_add.php","photo_title="+java.net.URLEncoder.encode(_phototitle,"UTF-8")+"&photo_link="+java.net.URLEncoder.encode(_photolink,"UTF-8")+"&name="+java.net.URLEncoder.encode(_name,"UTF-8")+"&text="+java.net.URLEncoder.encode(_text,"UTF-8")+"&datee="+java.net.URLEncoder.encode(mostCurrent._datee,"UTF-8")+"&timee="+java.net.URLEncoder.encode(mostCurrent._timee,"UTF-8")+"&phone_user_id="+java.net.URLEncoder.encode(mostCurrent._main._phone_user_id /*String*/ ,"UTF-8"));
 //BA.debugLine="End Sub";
return "";
}
/**
 * Handles both HTTP jobs of this screen by name: "chack" feeds its XML to the parser, while
 * "photo_add" ends the upload and cleans up. A failed job hides the dialog and enables upload
 * again, and every job is released at the end.
 */
public static String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _job) throws Exception{
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = null;
 //BA.debugLine="Sub JobDone(job As HttpJob)";
 //BA.debugLine="If job.Success Then";
if (_job._success /*boolean*/ ) { 
 //BA.debugLine="Select job.JobName";
switch (BA.switchObjectToInt(_job._jobname /*String*/ ,"chack","photo_add")) {
// The stream is parsed inline, so Parser111_EndElement runs, and may start the FTP upload, before
// the stream is closed.
case 0: {
 //BA.debugLine="Dim in As InputStream";
_in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
 //BA.debugLine="in=job.GetInputStream";
_in = _job._getinputstream();
 //BA.debugLine="parser_chack.Initialize";
_parser_chack.Initialize(processBA);
 //BA.debugLine="parser_chack.Parse(in,\"Parser111\")";
_parser_chack.Parse((java.io.InputStream)(_in.getObject()),"Parser111");
 //BA.debugLine="in.Close";
_in.Close();
 break; }
// The photo is stored on the server, so the form is cleared, although the name field is kept. Both
// local JPEGs are deleted, which means a new photo must be taken or cropped before the next
// upload.
case 1: {
 //BA.debugLine="ToastMessageShow(save,False)";
anywheresoftware.b4a.keywords.Common.ToastMessageShow(mostCurrent._save,anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="etxt_phototitle.Text=\"\"";
mostCurrent._etxt_phototitle.setText(BA.ObjectToCharSequence(""));
 //BA.debugLine="etxt_text.Text=\"\"";
mostCurrent._etxt_text.setText(BA.ObjectToCharSequence(""));
 //BA.debugLine="ProgressDialogHide";
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 //BA.debugLine="If File.Exists(File.DirRootExternal,\"salalahimag";
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"salalahimage.jpg")) { 
 //BA.debugLine="File.Delete(File.DirRootExternal,\"salalahimage";
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"salalahimage.jpg");
 };
 //BA.debugLine="If File.Exists(File.DirRootExternal,numstring &";
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),mostCurrent._numstring+".jpg")) { 
 //BA.debugLine="File.Delete(File.DirRootExternal,numstring &";
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),mostCurrent._numstring+".jpg");
 };
 break; }
}
// A job name other than the two handled ones matches no case and only reaches the release below.
;
 }else {
// Upload is enabled again so the user can retry after a network or server error.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
mostCurrent._btn_upload.setEnabled(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Error sending data.",anywheresoftware.b4a.keywords.Common.True);
 };
 //BA.debugLine="job.Release";
_job._release();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Reads the check reply as elements end. A count element inside an item stores its text, and the
 * end of the item decides the result. For example, an item whose count is "Bam" stops the upload
 * with the blocked message; any other count starts the FTP upload.
 */
public static String  _parser111_endelement(String _uri,String _name,anywheresoftware.b4a.keywords.StringBuilderWrapper _text) throws Exception{
int _choice = 0;
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
 //BA.debugLine="Sub Parser111_EndElement (Uri As String, Name As S";
 //BA.debugLine="If parser_chack.Parents.IndexOf(\"item\")>-1 Then";
if (_parser_chack.Parents.IndexOf((Object)("item"))>-1) { 
 //BA.debugLine="If Name=\"count\" Then";
if ((_name).equals("count")) { 
 //BA.debugLine="count=Text.ToString";
mostCurrent._count = _text.ToString();
 };
 };
 //BA.debugLine="If Name=\"item\" Then";
if ((_name).equals("item")) { 
 //BA.debugLine="If count=\"Bam\" Then";
if ((mostCurrent._count).equals("Bam")) { 
 //BA.debugLine="ProgressDialogHide";
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 //BA.debugLine="Dim choice As Int";
_choice = 0;
 //BA.debugLine="choice=Msgbox2(chacktxt,attention,yes,\"\",no,LoadB";
_choice = anywheresoftware.b4a.keywords.Common.Msgbox2(mostCurrent._chacktxt,mostCurrent._attention,mostCurrent._yes,"",mostCurrent._no,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"logo50.png").getObject()),mostCurrent.activityBA);
 //BA.debugLine="If choice = DialogResponse.POSITIVE Then";
if (_choice==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
 // opens Gmail to write to the supervisor
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_intent.Initialize("","mailto:admin@app-host.example");
_intent.SetComponent("com.google.android.gm/.ComposeActivityGmail");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_intent.getObject()));
 };
 }else {
 //BA.debugLine="upload";
_upload();
 };
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Creates the process-wide parser and FTP client once per process and clears camopne.
 */
public static String  _process_globals() throws Exception{
 //BA.debugLine="Sub Process_Globals";
 //BA.debugLine="Private parser_chack As SaxParser";
_parser_chack = new anywheresoftware.b4a.objects.SaxParser();
 //BA.debugLine="Private camopne As Boolean";
_camopne = false;
 //BA.debugLine="Dim ftp1 As FTP";
_ftp1 = new anywheresoftware.b4a.net.FTPWrapper();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Gives the photo a unique base name and saves a smaller JPEG copy of it under that name. It then
 * shows the copy and enables upload. When the source file is missing, it opens the cropper again
 * instead.
 */
public static String  _successphoto() throws Exception{
int _numm1 = 0;
int _numm2 = 0;
int _numm3 = 0;
String _num12 = "";
String _num13 = "";
String _num14 = "";
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
 //BA.debugLine="Sub successphoto";
 //BA.debugLine="Dim numm1,numm2,numm3 As Int";
_numm1 = 0;
_numm2 = 0;
_numm3 = 0;
 //BA.debugLine="numm1=Rnd(1,\"aAbBCcDdEeFfGgHhIiJjkKlLmMnNOoPpQqrRs";
_numm1 = (int) (anywheresoftware.b4a.keywords.Common.Rnd((int) (1),"aAbBCcDdEeFfGgHhIiJjkKlLmMnNOoPpQqrRsSTtuUVvWwXxYyZz".length()));
 //BA.debugLine="numm2=Rnd(1,\"aAbBCcDdEeFfGgHhIiJjkKlLmMnNOoPpQqrR";
_numm2 = (int) (anywheresoftware.b4a.keywords.Common.Rnd((int) (1),"aAbBCcDdEeFfGgHhIiJjkKlLmMnNOoPpQqrRsSTtuUVvWwXxYyZz".length()));
 //BA.debugLine="numm3=Rnd(1,\"aAbBCcDdEeFfGgHhIiJjkKlLmMnNOoPpQqrR";
_numm3 = (int) (anywheresoftware.b4a.keywords.Common.Rnd((int) (1),"aAbBCcDdEeFfGgHhIiJjkKlLmMnNOoPpQqrRsSTtuUVvWwXxYyZz".length()));
 //BA.debugLine="Dim num12,num13,num14 As String";
_num12 = "";
_num13 = "";
_num14 = "";
 //BA.debugLine="num12=\"aAbBCcDdEeFfGgHhIiJjkKlLmMnNOoPpQqrRsSTtuUV";
_num12 = "aAbBCcDdEeFfGgHhIiJjkKlLmMnNOoPpQqrRsSTtuUVvWwXxYyZz".substring((int) (_numm1-1),_numm1);
 //BA.debugLine="num13=\"aAbBCcDdEeFfGgHhIiJjkKlLmMnNOoPpQqrRsSTtuUV";
_num13 = "aAbBCcDdEeFfGgHhIiJjkKlLmMnNOoPpQqrRsSTtuUVvWwXxYyZz".substring((int) (_numm2-1),_numm2);
 //BA.debugLine="num14=\"aAbBCcDdEeFfGgHhIiJjkKlLmMnNOoPpQqrRsSTtuUV";
_num14 = "aAbBCcDdEeFfGgHhIiJjkKlLmMnNOoPpQqrRsSTtuUVvWwXxYyZz".substring((int) (_numm3-1),_numm3);
 //BA.debugLine="numstring=DateTime.Now&num12&num13&num14";
mostCurrent._numstring = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+_num12+_num13+_num14;
 //BA.debugLine="If File.Exists(File.DirRootExternal,\"salalahimage";
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"salalahimage.jpg")) { 
 //BA.debugLine="Dim bmp As Bitmap";
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
 //BA.debugLine="bmp.InitializeSample(File.DirRootExternal,\"salala";
_bmp.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"salalahimage.jpg",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (240)));
 //BA.debugLine="Dim out As OutputStream";
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
 //BA.debugLine="out=File.OpenOutput(File.DirRootExternal,numstrin";
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),mostCurrent._numstring+".jpg",anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="bmp.WriteToStream(out, 70 ,bmp.CompressFormat.JPE";
_bmp.WriteToStream((java.io.OutputStream)(_out.getObject()),(int) (70),(android.graphics.Bitmap.CompressFormat)(BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"JPEG")));
 //BA.debugLine="out.Close";
_out.Close();
 //BA.debugLine="imgv.Bitmap=LoadBitmap(File.DirRootExternal,numst";
mostCurrent._imgv.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),mostCurrent._numstring+".jpg").getObject()));
 //BA.debugLine="btn_upload.Enabled=True";
mostCurrent._btn_upload.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="camopne=False";
_camopne = anywheresoftware.b4a.keywords.Common.False;
 }else {
 //BA.debugLine="cut";
_cut();
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * The prefix "ftp1" routes the client's progress and completion events to ftp1_UploadProgress and
 * ftp1_UploadCompleted. The file goes out under its local name, numstring.jpg, which is the name
 * go later posts as photo_link.
 */
public static String  _upload() throws Exception{
 //BA.debugLine="Sub upload";
 //BA.debugLine="ftp1.Initialize(\"ftp1\",\"ftp.app-host.example\",21,";
_ftp1.Initialize(processBA,"ftp1","ftp.app-host.example",(int) (21),"ftp_user@app-host.example","YOUR_FTP_PASSWORD");
 //BA.debugLine="ftp1.UploadFile( File.DirRootExternal , numstring";
_ftp1.UploadFile(processBA,anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),mostCurrent._numstring+".jpg",anywheresoftware.b4a.keywords.Common.False,mostCurrent._numstring+".jpg");
 //BA.debugLine="prbar.Visible=True";
mostCurrent._prbar.setVisible(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="End Sub";
return "";
}
}
