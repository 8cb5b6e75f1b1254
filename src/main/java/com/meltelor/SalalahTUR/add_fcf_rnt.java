/*
 * Runs a full-screen form where the user picks a point on a satellite map, enters a name, up to
 * four phone numbers and extra info, crops up to two photos, and submits them. Android lifecycle
 * calls are forwarded as named events to the handler methods further down. Setup waits until the
 * layout has been measured, and only then raises activity_create and activity_resume. Submission
 * is a chain of callbacks: the send button validates, the first photo goes over one FTP client,
 * its completion starts the second photo on another, and that completion posts the form as an HTTP
 * job whose result arrives in _jobdone. Handlers share state through static fields and reach the
 * views through mostCurrent.
 */
package com.meltelor.SalalahTUR;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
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

@SuppressWarnings("all")
public class add_fcf_rnt extends Activity implements B4AActivity{
	/**
	 * The instance that handlers reach the views through. It is set in onCreate and onResume and
	 * cleared in onPause, so it is null while no instance is in the foreground.
	 */
	public static add_fcf_rnt mostCurrent;
	/**
	 * Set once WaitForLayout sees a measured layout. It is reset to false in every onCreate so
	 * that the poll runs again for the new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised. It is passed to that
	 * handler as its first-time flag, and it makes onCreate build processBA only once.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime that raises the named events. All instances share it, and it is built
	 * only on the first onCreate.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak link to a paused instance that was not finishing, so that the next onCreate can finish
     * it and keep one live copy. Being weak, it does not stop that instance from being collected.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Caches whether an activity_keypress handler exists; null means it has not been looked up
     * yet. The next field does the same for activity_keyup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    /**
     * Two separate FTP clients, so the first photo's completion raises ftp1 events and the
     * second's raises ftp2 events, which lets the uploads be chained.
     */
    public static FTPWrapper _ftp1 = null;
    public static FTPWrapper _ftp2 = null;
    /**
     * Raw latitude and longitude pieces split from the map label. _latt and _lonn hold the trimmed
     * numeric text that is sent; both empty means no point has been marked yet.
     */
    public static String _lat = "";
    public static String _latt = "";
    public static String _lonn = "";
    public static String _lon = "";
    /**
     * Base name of the latest saved photo, without extension. _numstringp1 and _numstringp2 hold
     * the .jpg names for the first and second slot, and are empty when that slot has no photo.
     */
    public static String _numstring = "";
    public static String _numstringp1 = "";
    public static String _numstringp2 = "";
    /**
     * Holds img1 or img2, naming the slot that the next cropped photo fills.
     */
    public static String _photot_cut = "";
    /**
     * Message texts filled in activity_create according to the language setting, and shown by the
     * validation and upload handlers.
     */
    public static String _phonenum = "";
    public static String _phonenum2 = "";
    public static String _save = "";
    public static String _attention = "";
    public static String _uploading = "";
    public static String _namemstxt = "";
    public static String _infomstxt = "";
    public static String _loctxt = "";
    public static String _phoneidtxt = "";
    /**
     * FTP host, login and password, set in activity_create before both clients are initialized.
     */
    public static String _www = "";
    public static String _pass = "";
    public static String _user = "";
    public anywheresoftware.b4a.keywords.Common __c = null;
    /**
     * _gmap stays uninitialized until map_ready fetches it from the fragment; btn_add_mark_click
     * checks this before using it.
     */
    public MapFragmentWrapper _mfragment = null;
    public MapFragmentWrapper.GoogleMapWrapper _gmap = null;
    public PanelWrapper _mappanel = null;
    public ImageViewWrapper _imgv = null;
    public RSCrop _cropimage = null;
    public ScrollViewWrapper _scrv = null;
    public LabelWrapper _lab_txt = null;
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
    public EditTextWrapper _etxt_tel1 = null;
    public EditTextWrapper _etxt_tel2 = null;
    public EditTextWrapper _etxt_otel1 = null;
    public EditTextWrapper _etxt_otel2 = null;
    /**
     * References to the app's other modules. Of these, this class reads only _main (language, user
     * id, finish flag) and _show_list_fcf (endpoint name part).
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
    public add_fcf_rnt() {
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Only the first creation in the process builds processBA, loads its handler table from
        // this class and records the screen density for layout scaling.
        if (isFirst) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.meltelor.SalalahTUR", "com.meltelor.SalalahTUR.add_fcf_rnt");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			// On later creations, a remembered earlier instance is finished so two copies do not
			// run side by side.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (add_fcf_rnt).");
				p.finish();
			}
		}
        // The window feature has to be requested before setContentView below, or Android throws.
        // Together with the full-screen flags, this gives the no-title full-screen look the
        // constants declare.
        this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mostCurrent = this;
        // Drops the old activity runtime link until afterFirstLayout builds one for this instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// The new layout has no size yet, so setup is handed to WaitForLayout, first polled after
		// 5 ms.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
		BA.handler.postDelayed(wl, 5);

	}
    /**
     * Re-posts itself every 5 ms until the layout has a width. It then copies the measured size
     * into the layout parameters and starts the real setup. It stops early if setup already ran or
     * no instance is current.
     */
    static class WaitForLayout implements Runnable {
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
     * Builds the activity runtime, runs globals setup, then raises activity_create followed by
     * activity_resume. It returns at once if another instance became current while the layout was
     * being measured.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.meltelor.SalalahTUR", "com.meltelor.SalalahTUR.add_fcf_rnt");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart from zero for each new activity runtime.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, SHELL (first time only) and CREATE are raised before the normal events,
        // and the activity wrapper is rebuilt for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.meltelor.SalalahTUR.add_fcf_rnt", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Globals must run before activity_create, because that handler loads layouts into the
        // view wrappers that _globals creates.
        initializeProcessGlobals();		
        initializeGlobals();
		
        BA.LogInfo("** Activity (add_fcf_rnt) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared right after the first create, so later instances pass false.
		isFirst = false;
		// The create handler may have made another instance current; if so, the resume step is
		// left to that instance.
		if (this != mostCurrent)
			return;
        // Marks the runtime as running before activity_resume is raised.
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (add_fcf_rnt) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later, invalidateOptionsMenu is called through reflection so that menu
        // items added during activity_create get built. Failures are only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
    /**
     * Collects items added before the menu exists; onCreateOptionsMenu turns them into real
     * entries.
     */
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }
    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled through reflection only when an
            // activity_actionbarhomeclick handler exists. Any reflection failure is printed and
            // the menu still builds.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
        }
        // With no items collected, returning false shows no menu.
        if (menuItems == null)
			return false;
        for (final B4AMenuItem item : menuItems) {
            android.view.MenuItem mi = menu.add(item.title);
            if (item.drawable != null)
				mi.setIcon(item.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (item.addToBar) {
				        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, which puts the item on
				        // the action bar when it fits.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
            // The event name is lower-cased with the runtime culture, so an item whose event name
            // is Save raises save_click.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
        }
        return true;   
    }
    @Override 
		public boolean onOptionsItemSelected(android.view.MenuItem item) { 
        // A home button press becomes activity_actionbarhomeclick; other items get the default
        // handling.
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
       // Focus changes are forwarded only when a handler exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
	}
	/**
	 * Raises the item's _click event with the item title as sender, and reports the click as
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
     * Returns the class object that _txtdata gives the HTTP job as the target for its jobdone
     * event.
     */
    public static Class<?> getObject() {
		return add_fcf_rnt.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // Whether a handler exists is looked up once and cached.
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // On API 18 and later, Back goes to HandleKeyDelayed through the handler queue and is
            // reported as consumed at once. The keypress event then runs after onKeyDown has
            // returned.
            if (keyCode == KeyCodes.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
				Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
				// A handler result of true, or no result, consumes the key. False lets Back finish
				// the activity, and lets other keys fall through to the default handling.
				if (res == null || res == true) {
                    return true;
				}
				else if (keyCode == KeyCodes.KEYCODE_BACK) {
					finish();
                    return true;
				}
            }
            
        }
        return super.onKeyDown(keyCode, event);
	}
    @Override
    public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        // Same pattern for key release: true or no result consumes the key.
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
		// Keeps getIntent current with the latest intent delivered to this running instance.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause that arrives before afterFirstLayout has built _activity has nothing to report.
        if (_activity == null)
            return;
        // Any open message box is dismissed before the pause event runs.
        Msgbox.dismiss(true);
        BA.LogInfo("** Activity (add_fcf_rnt) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // The handler receives whether the activity is finishing as its userclosed flag.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes pending WaitForLayout and ResumeMessage runs do nothing. A
        // paused instance that is not finishing is remembered so that a later onCreate can finish
        // it.
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Forgets the remembered instance once an instance is destroyed.
		previousOne = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is raised through the handler queue, after onResume returns.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    /**
     * Raises activity_resume only if the instance it was posted for is still current, so a pause
     * between post and run skips it.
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
            BA.LogInfo("** Activity (add_fcf_rnt) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
        // Results from activities started by this one are passed to the runtime for dispatch.
        processBA.onActivityResult(requestCode, resultCode, data);
	}
    /**
     * Runs the keypress event for a deferred key with the same result rules as onKeyDown: false on
     * Back finishes the activity.
     */
    private class HandleKeyDelayed implements Runnable {
    	int kc;
		public void run() {
			runDirectly(kc);
		}
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true)
                return true;
            else if (keyCode == KeyCodes.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    	
    }
    /**
     * Raises the globals event, whose handler _globals resets the per-instance fields.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    /**
     * Process globals are run through the main class, found by package name. Any reflection error
     * is rethrown unchecked and stops the creation.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
/**
 * Loads the main layout and the form inside the scroll view, sets up both FTP clients, applies
 * Arabic or English texts according to main._language, and places the map panel with the image
 * view over it and the scroll view below.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("add_loaction",mostCurrent.activityBA);
mostCurrent._scrv.getPanel().LoadLayout("add_Flat_RNT_info",mostCurrent.activityBA);
// The scroll panel is made 70 dip taller than the top of the send button, so the button can be
// scrolled fully into view. For example, a button top of 600 px on a 1.5 density screen gives a
// panel 600 + 105 = 705 px high.
mostCurrent._scrv.getPanel().setHeight((int) (mostCurrent._btn_send.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70))));
_www = "ftp.upload.example";
_user = "salalah_photo@upload.example";
_pass = "YOUR_FTP_PASSWORD";
// Both clients use the same host, port 21 and login; being separate objects, they raise separate
// ftp1_ and ftp2_ events.
_ftp1.Initialize(processBA,"ftp1",_www,(int) (21),_user,_pass);
_ftp2.Initialize(processBA,"ftp2",_www,(int) (21),_user,_pass);
mostCurrent._etxt_info.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._etxt_name.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._etxt_tel1.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._etxt_tel2.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._etxt_otel1.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._etxt_otel2.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Any language value other than ar gets the English texts.
if ((mostCurrent._main._language).equals("ar")) { 
mostCurrent._etxt_name.setHint("* الاسم الشخصي أو الاسم التجاري");
mostCurrent._etxt_tel1.setHint("*  رقم 1 النقال 8 ارقام فقط");
mostCurrent._etxt_tel2.setHint(" رقم 2 النقال 8 ارقام فقط");
mostCurrent._etxt_otel1.setHint("رقم1 المكتب 8 ارقام فقط");
mostCurrent._etxt_otel2.setHint("رقم2 المكتب 8 ارقام فقط");
mostCurrent._etxt_info.setHint("معلومات اضافية");
// The first message is shown for the mobile fields, which must start with 9; the second for the
// office fields, which must start with 2.
mostCurrent._phonenum = "يجب ان يبدا الرقم ب 9 ولا يزيد رقم الهاتف عن 8 ارقام";
mostCurrent._phonenum2 = "يجب ان يبدا الرقم ب 2 ولا يزيد رقم الهاتف عن 8 ارقام";
mostCurrent._lab_txt.setText((Object)("حدد الموقع ثم أضغط زر علامة ثم أكمل البيانات والصور ثم أضغط زر إرسال"));
mostCurrent._loctxt = "يجب تحديد الموقع أولا بالضغط على زر ضع علامة";
mostCurrent._namemstxt = "يجب كتابة الاسم";
mostCurrent._infomstxt = "يجب كتابة معلومات إضافية";
mostCurrent._btn_add_mark.setText((Object)("ضع علامة"));
mostCurrent._btn_send.setText((Object)("إرسال"));
mostCurrent._save = "تم إرسال البيانات سيتم مراجعتها وتفعيلها .. شكرا لك ..";
mostCurrent._attention = "تنبيه";
mostCurrent._uploading = "انتظر قليلا .. تحميل البيانات";
mostCurrent._phoneidtxt = "يوجد خطأ غير متوقع لا يمكن قراءة بيانات الهاتف .. لحل المشكلة أعد تشغيل الهاتف..!!!";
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
mostCurrent._lab_txt.setText((Object)("Select the Location and press Button Add mark , complete data and images and Then click the submit Button"));
mostCurrent._loctxt = "First you must specify the Location";
mostCurrent._btn_add_mark.setText((Object)("Add Mark"));
mostCurrent._save = "Data has been saved successfully";
mostCurrent._attention = "ATTENTION";
mostCurrent._namemstxt = "You must write your name";
mostCurrent._infomstxt = "You must type Information";
mostCurrent._uploading = "UPloading...";
mostCurrent._btn_send.setText((Object)("Submit"));
};
// Background tint with alpha 50 of 255 over a random colour: red 180–219, green 200–239, blue
// 130–199, since Rnd excludes its upper bound.
mostCurrent._lab_txt.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (50),anywheresoftware.b4a.keywords.Common.Rnd((int) (180),(int) (220)),anywheresoftware.b4a.keywords.Common.Rnd((int) (200),(int) (240)),anywheresoftware.b4a.keywords.Common.Rnd((int) (130),(int) (200))));
mostCurrent._mappanel.Initialize(mostCurrent.activityBA,"");
// The map panel sits 20 dip below label1's top, spans the full width and is 250 dip high.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._mappanel.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))+mostCurrent._label1.getTop()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250)));
// The image view gets exactly the map panel's rectangle so that it lies over the map once
// map_ready brings it to the front.
mostCurrent._imgv.setLeft((int) (0));
mostCurrent._imgv.setTop((int) (mostCurrent._label1.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
mostCurrent._imgv.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._imgv.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250)));
// The scroll view starts 270 dip below label1's top, right under the 250 dip map that starts at 20
// dip, and takes half the activity height.
mostCurrent._scrv.setTop((int) (mostCurrent._label1.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (270))));
mostCurrent._scrv.setHeight((int) (mostCurrent._activity.getHeight()/(double)2));
mostCurrent._scrv.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (50),anywheresoftware.b4a.keywords.Common.Rnd((int) (180),(int) (220)),anywheresoftware.b4a.keywords.Common.Rnd((int) (200),(int) (240)),anywheresoftware.b4a.keywords.Common.Rnd((int) (130),(int) (200))));
// Without Play services no map is created, _gmap stays uninitialized and the mark button does
// nothing. Otherwise the fragment is placed in the map panel and raises Map_Ready when the map can
// be used.
if (mostCurrent._mfragment.IsGooglePlayServicesAvailable(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Google Play services not available.",anywheresoftware.b4a.keywords.Common.True);
if (true) return "";
}else {
mostCurrent._mfragment.Initialize(mostCurrent.activityBA,"Map",(android.view.ViewGroup)(mostCurrent._mappanel.getObject()));
};
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// Closes this screen when main has set its finish-all flag.
if (mostCurrent._main._finishall==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._activity.Finish();};
return "";
}
/**
 * Disables the send button and shows a progress dialog that cannot be cancelled for the whole
 * upload chain. Every failure path and the successful add_FCF result re-enable the button.
 */
public static String  _addsite() throws Exception{
mostCurrent._btn_send.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(mostCurrent._uploading),anywheresoftware.b4a.keywords.Common.False);
_uploadp1();
return "";
}
/**
 * Takes the map camera's centre, not a tapped point, stores it as text in label1, parses latitude
 * and longitude from that text, clears the map and drops one marker there.
 */
public static String  _btn_add_mark_click() throws Exception{
anywheresoftware.b4a.objects.collections.List _lostlatlon = null;
if (mostCurrent._gmap.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
mostCurrent._label1.setText((Object)(mostCurrent._gmap.getCameraPosition().getTarget().getObject()));
_lostlatlon = new anywheresoftware.b4a.objects.collections.List();
// For label text such as lat/lng: (10.5,20.25), the split gives lat/lng: (10.5 and 20.25). Cutting
// the first ten characters and the last character then leaves 10.5 and 20.25.
_lostlatlon = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split(",",mostCurrent._label1.getText()));
_lat = BA.ObjectToString(_lostlatlon.Get((int) (0)));
_lon = BA.ObjectToString(_lostlatlon.Get((int) (1)));
// drop the text before the latitude and the character after the longitude
_latt = _lat.substring((int) (10));
_lonn = _lon.substring((int) (0),_lon.length()-1);
mostCurrent._gmap.Clear();
// parseDouble throws if the label text does not have that shape, which ends the click with an
// exception before any marker is added.
mostCurrent._gmap.AddMarker2((double)(Double.parseDouble(_latt)),(double)(Double.parseDouble(_lonn)),"",(float) (0));
return "";
}
/**
 * Checks in order: a known phone user id, a marked location, a name, then the info text. The first
 * failing check shows its message and nothing is sent. The location check blocks only when both
 * coordinates are empty, and the phone fields are not checked here.
 */
public static String  _btn_send_click() throws Exception{
if ((mostCurrent._main._phone_user_id).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(mostCurrent._phoneidtxt,mostCurrent._attention,mostCurrent.activityBA);
if (true) return "";
}else if((mostCurrent._lonn).equals("") && (mostCurrent._latt).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(mostCurrent._loctxt,mostCurrent._attention,mostCurrent.activityBA);
if (true) return "";
};
if ((mostCurrent._etxt_name.getText()).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(mostCurrent._namemstxt,mostCurrent._attention,mostCurrent.activityBA);
}else if((mostCurrent._etxt_info.getText()).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(mostCurrent._infomstxt,mostCurrent._attention,mostCurrent.activityBA);
}else {
_addsite();
};
return "";
}
/**
 * The crop library reports back here. On success the cropped file is saved into the chosen slot;
 * otherwise the second argument is shown as a toast.
 */
public static String  _cropimage_cropped(boolean _success,String _image) throws Exception{
if (_success==anywheresoftware.b4a.keywords.Common.True) { 
_successphoto();
}else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(_image,anywheresoftware.b4a.keywords.Common.False);
};
return "";
}
/**
 * Starts cropping into salalahimage.jpg; the result arrives as CropImage_Cropped.
 */
public static String  _cut() throws Exception{
mostCurrent._cropimage.Initialize(processBA,"CropImage","salalahimage.jpg");
mostCurrent._cropimage.cropImage2(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Office number rule: more than 8 characters clears the field, and text starting with any digit
 * but 2 shows the office message and is cleared. Empty text and text starting with a non-digit
 * pass. For example, 29 stays, 39 is cleared, and 212345678 is cleared by the length check.
 */
public static String  _etxt_otel1_textchanged(String _old,String _new) throws Exception{
if (mostCurrent._etxt_otel1.getText().length()>8) { 
mostCurrent._etxt_otel1.setText((Object)(""));
};
if (mostCurrent._etxt_otel1.getText().startsWith(BA.NumberToString(0)) || mostCurrent._etxt_otel1.getText().startsWith(BA.NumberToString(1)) || mostCurrent._etxt_otel1.getText().startsWith(BA.NumberToString(9)) || mostCurrent._etxt_otel1.getText().startsWith(BA.NumberToString(3)) || mostCurrent._etxt_otel1.getText().startsWith(BA.NumberToString(4)) || mostCurrent._etxt_otel1.getText().startsWith(BA.NumberToString(5)) || mostCurrent._etxt_otel1.getText().startsWith(BA.NumberToString(6)) || mostCurrent._etxt_otel1.getText().startsWith(BA.NumberToString(7)) || mostCurrent._etxt_otel1.getText().startsWith(BA.NumberToString(8))) { 
anywheresoftware.b4a.keywords.Common.Msgbox(mostCurrent._phonenum2,mostCurrent._attention,mostCurrent.activityBA);
mostCurrent._etxt_otel1.setText((Object)(""));
};
return "";
}
/**
 * The second office field follows the same rules as the first.
 */
public static String  _etxt_otel2_textchanged(String _old,String _new) throws Exception{
if (mostCurrent._etxt_otel2.getText().length()>8) { 
mostCurrent._etxt_otel2.setText((Object)(""));
};
if (mostCurrent._etxt_otel2.getText().startsWith(BA.NumberToString(0)) || mostCurrent._etxt_otel2.getText().startsWith(BA.NumberToString(1)) || mostCurrent._etxt_otel2.getText().startsWith(BA.NumberToString(9)) || mostCurrent._etxt_otel2.getText().startsWith(BA.NumberToString(3)) || mostCurrent._etxt_otel2.getText().startsWith(BA.NumberToString(4)) || mostCurrent._etxt_otel2.getText().startsWith(BA.NumberToString(5)) || mostCurrent._etxt_otel2.getText().startsWith(BA.NumberToString(6)) || mostCurrent._etxt_otel2.getText().startsWith(BA.NumberToString(7)) || mostCurrent._etxt_otel2.getText().startsWith(BA.NumberToString(8))) { 
anywheresoftware.b4a.keywords.Common.Msgbox(mostCurrent._phonenum2,mostCurrent._attention,mostCurrent.activityBA);
mostCurrent._etxt_otel2.setText((Object)(""));
};
return "";
}
/**
 * Mobile number rule: at most 8 characters, and a leading digit must be 9. For example, 91234567
 * stays, while 81234567 shows the mobile message and is cleared.
 */
public static String  _etxt_tel1_textchanged(String _old,String _new) throws Exception{
if (mostCurrent._etxt_tel1.getText().length()>8) { 
mostCurrent._etxt_tel1.setText((Object)(""));
};
if (mostCurrent._etxt_tel1.getText().startsWith(BA.NumberToString(0)) || mostCurrent._etxt_tel1.getText().startsWith(BA.NumberToString(1)) || mostCurrent._etxt_tel1.getText().startsWith(BA.NumberToString(2)) || mostCurrent._etxt_tel1.getText().startsWith(BA.NumberToString(3)) || mostCurrent._etxt_tel1.getText().startsWith(BA.NumberToString(4)) || mostCurrent._etxt_tel1.getText().startsWith(BA.NumberToString(5)) || mostCurrent._etxt_tel1.getText().startsWith(BA.NumberToString(6)) || mostCurrent._etxt_tel1.getText().startsWith(BA.NumberToString(7)) || mostCurrent._etxt_tel1.getText().startsWith(BA.NumberToString(8))) { 
anywheresoftware.b4a.keywords.Common.Msgbox(mostCurrent._phonenum,mostCurrent._attention,mostCurrent.activityBA);
mostCurrent._etxt_tel1.setText((Object)(""));
};
return "";
}
/**
 * The second mobile field follows the same rules as the first.
 */
public static String  _etxt_tel2_textchanged(String _old,String _new) throws Exception{
if (mostCurrent._etxt_tel2.getText().length()>8) { 
mostCurrent._etxt_tel2.setText((Object)(""));
};
if (mostCurrent._etxt_tel2.getText().startsWith(BA.NumberToString(0)) || mostCurrent._etxt_tel2.getText().startsWith(BA.NumberToString(1)) || mostCurrent._etxt_tel2.getText().startsWith(BA.NumberToString(2)) || mostCurrent._etxt_tel2.getText().startsWith(BA.NumberToString(3)) || mostCurrent._etxt_tel2.getText().startsWith(BA.NumberToString(4)) || mostCurrent._etxt_tel2.getText().startsWith(BA.NumberToString(5)) || mostCurrent._etxt_tel2.getText().startsWith(BA.NumberToString(6)) || mostCurrent._etxt_tel2.getText().startsWith(BA.NumberToString(7)) || mostCurrent._etxt_tel2.getText().startsWith(BA.NumberToString(8))) { 
anywheresoftware.b4a.keywords.Common.Msgbox(mostCurrent._phonenum,mostCurrent._attention,mostCurrent.activityBA);
mostCurrent._etxt_tel2.setText((Object)(""));
};
return "";
}
/**
 * First photo done. On success the chain moves on to the second photo. On failure the dialog
 * closes, the send button comes back and nothing further is sent.
 */
public static String  _ftp1_uploadcompleted(String _filename,boolean _success) throws Exception{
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
/**
 * Sets the progress bar to the uploaded share: 512000 of 2048000 bytes gives Round(51200000 /
 * 2048000) = 25. A total of 0 or less leaves the bar unchanged.
 */
public static String  _ftp1_uploadprogress(String _filename,long _uploaded,long _total) throws Exception{
String _txt = "";
_txt = "Uploaded "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round(_uploaded/(double)1000))+"KB";
if (_total>0) { 
_txt = _txt+" out of "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round(_total/(double)1000))+"KB";};
if (_total>0) { 
mostCurrent._prbar.setProgress((int) (anywheresoftware.b4a.keywords.Common.Round(_uploaded*100/(double)_total)));};
return "";
}
/**
 * Second photo done. Success posts the form data; failure resets the dialog and button as for the
 * first photo.
 */
public static String  _ftp2_uploadcompleted(String _filename,boolean _success) throws Exception{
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
/**
 * Same progress calculation for the second upload.
 */
public static String  _ftp2_uploadprogress(String _filename,long _uploaded,long _total) throws Exception{
String _txt = "";
_txt = "Uploaded "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round(_uploaded/(double)1000))+"KB";
if (_total>0) { 
_txt = _txt+" out of "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round(_total/(double)1000))+"KB";};
if (_total>0) { 
mostCurrent._prbar.setProgress((int) (anywheresoftware.b4a.keywords.Common.Round(_uploaded*100/(double)_total)));};
return "";
}
/**
 * Runs at each instance creation through the globals event. It gives the new instance fresh view
 * wrappers and clears the location, photo-name and message fields, so nothing carries over from an
 * earlier instance.
 */
public static String  _globals() throws Exception{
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
 * Marks slot img1 as the target for the next crop, then starts cropping.
 */
public static String  _imgv1_click() throws Exception{
mostCurrent._photot_cut = "img1";
_cut();
return "";
}
/**
 * Marks slot img2 as the target for the next crop, then starts cropping.
 */
public static String  _imgv2_click() throws Exception{
mostCurrent._photot_cut = "img2";
_cut();
return "";
}
/**
 * Handles the job started in _txtdata. A successful add_FCF job hides the dialog, shows the saved
 * message, clears name and info, re-enables sending and deletes both local photo files. Other job
 * names are ignored. A failed job hides the dialog and re-enables sending with an error toast.
 */
public static String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _job) throws Exception{
if (_job._success==anywheresoftware.b4a.keywords.Common.True) { 
switch (BA.switchObjectToInt(_job._jobname,"add_FCF")) {
case 0: {
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(mostCurrent._save,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._etxt_info.setText((Object)(""));
mostCurrent._etxt_name.setText((Object)(""));
mostCurrent._btn_send.setEnabled(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_numstringp1);
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_numstringp2);
 break;
}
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
 * Runs once the map fragment is ready: switches to satellite view, animates to a fixed start point
 * at zoom 14, and brings the image view in front of the map.
 */
public static String  _map_ready() throws Exception{
anywheresoftware.b4a.objects.MapFragmentWrapper.CameraPositionWrapper _camup = null;
anywheresoftware.b4a.keywords.Common.Log("map ready");
mostCurrent._gmap = mostCurrent._mfragment.GetMap();
if (mostCurrent._gmap.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Error initializing map.",anywheresoftware.b4a.keywords.Common.True);
if (true) return "";
}else {
mostCurrent._gmap.setMapType(mostCurrent._gmap.MAP_TYPE_SATELLITE);
_camup = new anywheresoftware.b4a.objects.MapFragmentWrapper.CameraPositionWrapper();
_camup.Initialize(17.0243660,54.0910060,(float) (14));
mostCurrent._gmap.AnimateCamera(_camup.getObject());
mostCurrent._imgv.BringToFront();
};
return "";
}
/**
 * Creates the two FTP clients, which must exist before activity_create initializes them.
 */
public static String  _process_globals() throws Exception{
_ftp1 = new anywheresoftware.b4a.net.FTPWrapper();
_ftp2 = new anywheresoftware.b4a.net.FTPWrapper();
return "";
}
/**
 * Sample-loads salalahimage.jpg at about 300 by 240 dip and writes it under a new name as a JPEG
 * of quality 70. It then shows the image in the slot named by _photot_cut and records the file
 * name for upload. If the crop file is missing, cropping starts again.
 */
public static String  _successphoto() throws Exception{
String _c1 = "";
String _c2 = "";
String _c3 = "";
int _randomnum1 = 0;
int _randomnum2 = 0;
int _randomnum3 = 0;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpfile = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
// Each draw picks a position from 1 to one less than the string length; substring(n-1, n) then
// takes the single letter at that position.
_randomnum1 = anywheresoftware.b4a.keywords.Common.Rnd((int) (1),"aAbBCcDdEeFfGgHhIiJjkKlLmMnNOoPpQqrRsSTtuUVvWwXxYyZz".length());
_randomnum2 = anywheresoftware.b4a.keywords.Common.Rnd((int) (1),"aAbBCcDdEeFfGgHhIiJjkKlLmMnNOoPpQqrRsSTtuUVvWwXxYyZz".length());
_randomnum3 = anywheresoftware.b4a.keywords.Common.Rnd((int) (1),"aAbBCcDdEeFfGgHhIiJjkKlLmMnNOoPpQqrRsSTtuUVvWwXxYyZz".length());
// For example, a time value of 123456 with the letters x, Q and b gives 123456xQb, saved as
// 123456xQb.jpg.
_c1 = "aAbBCcDdEeFfGgHhIiJjkKlLmMnNOoPpQqrRsSTtuUVvWwXxYyZz".substring((int) (_randomnum1-1),_randomnum1);
_c2 = "aAbBCcDdEeFfGgHhIiJjkKlLmMnNOoPpQqrRsSTtuUVvWwXxYyZz".substring((int) (_randomnum2-1),_randomnum2);
_c3 = "aAbBCcDdEeFfGgHhIiJjkKlLmMnNOoPpQqrRsSTtuUVvWwXxYyZz".substring((int) (_randomnum3-1),_randomnum3);
// file name: current time followed by three random letters
_numstring = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+_c1+_c2+_c3;
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"salalahimage.jpg")) { 
_bmpfile = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmpfile.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"salalahimage.jpg",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (240)));
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_numstring+".jpg",anywheresoftware.b4a.keywords.Common.True);
_bmpfile.WriteToStream((java.io.OutputStream)(_out.getObject()),(int) (70),(android.graphics.Bitmap.CompressFormat)(BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"JPEG")));
_out.Close();
// Only img1 and img2 are handled. The name stored for the slot replaces any earlier one, so the
// slot uploads its latest crop.
if ((mostCurrent._photot_cut).equals("img1")) { 
mostCurrent._imgv1.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_numstring+".jpg").getObject());
_numstringp1 = _numstring+".jpg";
mostCurrent._imgv1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
};
if ((mostCurrent._photot_cut).equals("img2")) { 
mostCurrent._imgv2.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_numstring+".jpg").getObject());
mostCurrent._imgv2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_numstringp2 = _numstring+".jpg";
};
 }else {
_cut();
};
return "";
}
/**
 * Posts the form as URL-encoded fields to a PHP endpoint whose name part comes from
 * show_list_fcf._filephp; the job name add_FCF selects the success branch in _jobdone. Location,
 * photo names and user id are appended unencoded, as in loc=10.5,20.25, while a name such as A & B
 * is sent as A+%26+B.
 */
public static String  _txtdata() throws Exception{
anywheresoftware.b4a.samples.httputils2.httpjob _jobn = null;
String _loc = "";
_loc = _latt+","+_lonn;
_jobn = new anywheresoftware.b4a.samples.httputils2.httpjob();
_jobn._initialize(processBA,"add_FCF",add_fcf_rnt.getObject());
_jobn._poststring("http://upload.example/salalah/new_post/send_"+mostCurrent._show_list_fcf._filephp+".php",("name="+java.net.URLEncoder.encode(mostCurrent._etxt_name.getText(),"UTF-8")+"&tel="+java.net.URLEncoder.encode(mostCurrent._etxt_tel1.getText(),"UTF-8")+"&tel2="+java.net.URLEncoder.encode(mostCurrent._etxt_tel2.getText(),"UTF-8")+"&otel="+java.net.URLEncoder.encode(mostCurrent._etxt_otel1.getText(),"UTF-8")+"&otel2="+java.net.URLEncoder.encode(mostCurrent._etxt_otel2.getText(),"UTF-8")+"&info="+java.net.URLEncoder.encode(mostCurrent._etxt_info.getText(),"UTF-8")+"&loc="+_loc+"&photo1="+mostCurrent._numstringp1+"&photo2="+mostCurrent._numstringp2+"&phone_user_id="+mostCurrent._main._phone_user_id));
return "";
}
/**
 * Uploads the first photo if its slot has a name and the file still exists, leaving the next step
 * to ftp1_UploadCompleted. A missing file clears the name so that no photo is listed for it, and
 * an empty or missing slot goes straight to the second photo.
 */
public static String  _uploadp1() throws Exception{
if ((mostCurrent._numstringp1).equals("") == false) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_numstringp1)) { 
_ftp1.UploadFile(processBA,anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_numstringp1,anywheresoftware.b4a.keywords.Common.False,_numstringp1);
// The bar stays visible during the upload and is hidden again by the completion handler.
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
/**
 * Does the same for the second photo. The chain ends in _txtdata, either directly or after
 * ftp2_UploadCompleted.
 */
public static String  _uploadp2() throws Exception{
if ((mostCurrent._numstringp2).equals("") == false) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_numstringp2)) { 
_ftp2.UploadFile(processBA,anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_numstringp2,anywheresoftware.b4a.keywords.Common.False,_numstringp2);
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
