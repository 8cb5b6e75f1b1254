/*
 * Shows one tour place. A row from an Arabic or English SQLite content table fills the title, the
 * text, two asset photos and a map marker, and a remote comment service supplies like and comment
 * counts and a paged list of comments drawn as speech bubbles. The Android lifecycle methods
 * forward into event subs such as activity_create, activity_resume and the click handlers through
 * the process and activity BA objects, with mostCurrent pointing at the live instance. On resume
 * the row is read and _like requests the counts; the parsed count reply calls _showcomment, and
 * the parsed comment reply builds the bubbles and the More button. Liking and adding, editing or
 * deleting a comment each start an HTTP job whose result comes back through _jobdone, which
 * re-enables buttons and refreshes the counts. Static fields such as _page, _num, _number and _hi
 * carry the paging and layout position between these callbacks.
 */
package com.meltelor.SalalahTUR;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Holds the Android callbacks of this screen and the static event subs they raise. The view fields
 * belong to an instance, but the subs are static and always reach the views through mostCurrent.
 */
public class all_tur extends Activity implements B4AActivity{
	/**
	 * Instance whose views the static subs use: set in onCreate and onResume, cleared in onPause,
	 * so it is null from a pause until the next resume.
	 */
	public static all_tur mostCurrent;
	/**
	 * Set once WaitForLayout sees a measured layout; onCreate sets it back to false so every new
	 * instance waits again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; it chooses whether
	 * onCreate builds processBA and is passed to activity_create as FirstTime.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA built on the first onCreate; it outlives single instances and raises every
	 * event sub of this class.
	 */
	public static BA processBA;
    /**
     * Per-instance BA bound to the layout; it stays null until afterFirstLayout, which lets
     * onResume tell a fresh create from a real resume.
     */
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	/**
	 * Read in onCreate together with includeTitle: the window gets no title bar and the fullscreen
	 * flag.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that paused without finishing; the next non-first onCreate finishes
     * it so one instance stays alive, and being weak it does not keep that instance from being
     * collected.
     */
    public static WeakReference<Activity> previousOne;
    
/**
 * Content table name; with _tableid it forms the table_num key sent to the comment service, so
 * table "t" and id "7" give "t7".
 */
public static String _tablenm = "";
/**
 * Id column of the shown row, copied from the cursor on each resume.
 */
public static String _tableid = "";
public static String _sqphone_user_id = "";
public static String _sqlid = "";
/**
 * Server id of the own comment last picked in _listv_com; edit and delete send it.
 */
public static String _sqlidsend = "";
public static String _photo1 = "";
public static String _photo2 = "";
public static String _total_lik = "";
public static String _total_com = "";
public static String _lkk = "";
public static String _namee = "";
public static String _textt = "";
public static String _datee = "";
public static String _timee = "";
public static String _savems = "";
public static String _addtxt = "";
public static String _mstxt = "";
public static String _attention = "";
public static String _nocomtxt = "";
public static String _nocomtxt2 = "";
public static String _shownametxt = "";
public static String _yes = "";
public static String _no = "";
public static String _deletetxt = "";
public static String _more = "";
/**
 * Vertical offset used while activity_create places views: first the title height, then the bottom
 * edge of the map panel.
 */
public static int _n = 0;
/**
 * Offset of the first comment asked from the server; each More click adds 50, and it is also where
 * the displayed numbering starts.
 */
public static int _page = 0;
/**
 * Count of bubbles built for the current page and the next free slot in the bubble view arrays;
 * _showcomment removes their views and resets it to 0.
 */
public static int _num = 0;
/**
 * Running display number: set to _page before a page is fetched and raised by one per bubble, so
 * with _page 50 the first comment is labelled 51.
 */
public static int _number = 0;
/**
 * Number of bubbles added by the latest show_comment reply; _jobdone zeroes it before parsing a
 * new reply.
 */
public static int _numberback = 0;
/**
 * Running y position inside the scroll panel where the next view is placed.
 */
public static int _hi = 0;
/**
 * Parsed fav column of the row; 0 means the row is not yet a favorite.
 */
public static int _fav = 0;
/**
 * Activity width captured in _globals; the bubble widths and the centring of the More button are
 * computed from it.
 */
public static int _wd = 0;
/**
 * Content database of the current language; _sqldbf below is the favorites database copied out of
 * the assets.
 */
public static anywheresoftware.b4a.sql.SQL _sqldb = null;
public static anywheresoftware.b4a.sql.SQL _sqldbf = null;
/**
 * Separate parsers for the count reply and the comment reply, each bound to its own endelement sub
 * by the prefix given to Parse.
 */
public static anywheresoftware.b4a.objects.SaxParser _parser_add_lik = null;
public static anywheresoftware.b4a.objects.SaxParser _parser_show_comment = null;
public Common __c = null;
public anywheresoftware.b4a.objects.MapFragmentWrapper _mfragment = null;
public anywheresoftware.b4a.objects.MapFragmentWrapper.GoogleMapWrapper _gmap = null;
public anywheresoftware.b4a.objects.PanelWrapper _mappanel = null;
/**
 * Per-bubble views, one slot per comment of the current page; _globals fills every slot with an
 * uninitialized wrapper so IsInitialized can be asked of any index.
 */
public anywheresoftware.b4a.objects.LabelWrapper[] _labtxt = null;
public anywheresoftware.b4a.objects.LabelWrapper[] _labname = null;
public anywheresoftware.b4a.objects.LabelWrapper[] _labdatim = null;
public anywheresoftware.b4a.objects.ImageViewWrapper[] _pop_tl = null;
public anywheresoftware.b4a.objects.ImageViewWrapper[] _pop_tline = null;
public anywheresoftware.b4a.objects.ImageViewWrapper[] _pop_bl = null;
public anywheresoftware.b4a.objects.ImageViewWrapper[] _pop_bline = null;
public anywheresoftware.b4a.objects.ImageViewWrapper[] _pop_tr = null;
public anywheresoftware.b4a.objects.ImageViewWrapper[] _pop_lline = null;
public anywheresoftware.b4a.objects.ImageViewWrapper[] _pop_rline = null;
public anywheresoftware.b4a.objects.ImageViewWrapper[] _pop_br_arrow = null;
/**
 * _ls_name and _ls_sqphone_user_id get an entry for every comment, while _ls_date, _ls_time and
 * _ls_sqlid get one only for the user's own comments, in step with the rows of _listv_com.
 */
public anywheresoftware.b4a.objects.collections.List _ls_name = null;
public anywheresoftware.b4a.objects.collections.List _ls_date = null;
public anywheresoftware.b4a.objects.collections.List _ls_time = null;
public anywheresoftware.b4a.objects.collections.List _ls_sqphone_user_id = null;
public anywheresoftware.b4a.objects.collections.List _ls_sqlid = null;
/**
 * Cursor over the whole content table, left on the shown row; the click handlers, Read More and
 * the map read its columns later, so it stays open until the next resume replaces it.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _dbcruse = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _dbcrusef = null;
public anywheresoftware.b4a.objects.LabelWrapper _etxt_info = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img2 = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrlv = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_addtofav = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_go = null;
public anywheresoftware.b4a.objects.LabelWrapper _labtitle = null;
public anywheresoftware.b4a.objects.StringUtils _strutil = null;
public com.madelephantstudios.MESShareLibrary.MESShareLibrary _share = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_comment = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_like = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label_readmore = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_close_pnltxt = null;
public anywheresoftware.b4a.objects.EditTextWrapper _etxt = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_share_pnltxt = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_txt = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_add_comment = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgv = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_share_photo = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_googlebtn = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_close_pnl_photo = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_photo = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_black = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label5 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label_txt_title = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_googlemap_s1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_googlemap_s2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_googlemap_s3 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_googlemap_s4 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _etxt_add_com_text = null;
public anywheresoftware.b4a.objects.EditTextWrapper _etxt_add_com_name = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_add_com = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_add_com_send = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_clos_add_com = null;
public anywheresoftware.b4a.objects.ListViewWrapper _listv_com = null;
public anywheresoftware.b4a.objects.EditTextWrapper _etxt_show_com = null;
public anywheresoftware.b4a.objects.LabelWrapper _lab_show_com_date_time = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_close_show_com = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_show_com = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_com_edit = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_com_delet = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_delete = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_edit = null;
/**
 * Rounded colored background for the More button, which is built in code rather than loaded from a
 * layout.
 */
public anywheresoftware.b4a.objects.drawable.ColorDrawable _btnc = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_more = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public com.meltelor.SalalahTUR.main _main = null;
public com.meltelor.SalalahTUR.start _start = null;
public com.meltelor.SalalahTUR.tour_index _tour_index = null;
public com.meltelor.SalalahTUR.all_t_list _all_t_list = null;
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
public com.meltelor.SalalahTUR.up_photo _up_photo = null;
public com.meltelor.SalalahTUR.camera2 _camera2 = null;
public com.meltelor.SalalahTUR.photo_m _photo_m = null;
public com.meltelor.SalalahTUR.info_html _info_html = null;
public com.meltelor.SalalahTUR.info _info = null;
@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Every activity result is handed unchanged to processBA.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the first creation in the process builds processBA and registers the event subs;
        // later creations reuse both.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.meltelor.SalalahTUR", "com.meltelor.SalalahTUR.all_tur");
			
            // Registers the event sub methods of this class so raiseEvent can find them by name.
            processBA.loadHtSubs(this.getClass());
	        // The screen density lets dip values in layouts and code turn into pixels.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (all_tur).");
				p.finish();
			}
		}
		// Window features have to be requested before setContentView, which comes a few lines
		// below.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		
        // mostCurrent is claimed before the layout exists so WaitForLayout and afterFirstLayout
        // can check they still belong to the live instance.
        mostCurrent = this;
		// Drops the activity BA of any earlier instance until afterFirstLayout installs the one
		// for this instance.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
		// The layout has no size yet during onCreate, so WaitForLayout polls it every 5 ms on the
		// main handler.
		BA.handler.postDelayed(wl, 5);

    }
	/**
	 * Polls until the root layout has a width, then pins its layout params to the measured height
	 * and width and runs afterFirstLayout exactly once for the current instance.
	 */
	private static class WaitForLayout implements Runnable {
		public void run() {
			// Stops when the layout was already handled or the instance has paused in the
			// meantime, leaving mostCurrent null.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
            // A width of 0 means the layout is not measured yet, so the check is posted again 5 ms
            // later.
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
	private void afterFirstLayout() {
        // A newer instance may have replaced this one during the wait; then nothing is set up
        // here.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.meltelor.SalalahTUR", "com.meltelor.SalalahTUR.all_tur");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts the view id numbering for the views this instance will create.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // When the runtime reports shell mode, SHELL and CREATE events are raised first and the
        // activity wrapper is set up again for that mode.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
		    processBA.raiseEvent2(null, true, "CREATE", true, "com.meltelor.SalalahTUR.all_tur", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come first, then the globals event that runs _globals, so every wrapper
        // exists before activity_create loads layouts into them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (all_tur) Create, isFirst = " + isFirst + " **");
        // FirstTime is true only for the first creation in the process.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have started or finished another screen; in that case the resume
		// steps below are skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (all_tur) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is looked up by reflection on API 11 and later so the menu is
        // rebuilt from menuItems; any failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	/**
	 * Collects items before the menu exists; onCreateOptionsMenu turns them into real entries
	 * later.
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
            // The action bar home button is enabled only when a handler sub exists; reflection
            // failures are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		// With no collected items, returning false shows no menu at all.
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so the item goes to the
				        // bar only when it fits.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with the library culture, so an item named Mnu1 raises
			// mnu1_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Home only raises an event when the bar button was enabled above; every other item falls to
    // the default handling.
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
       // The focus event is raised only when a matching sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}

	/**
	 * Raises <eventName>_click with the item title as sender and always consumes the click.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Class object handed to each HTTP job as its target, so the job's completion reaches _jobdone
     * in this class.
     */
    public static Class<?> getObject() {
		return all_tur.class;
	}
	/**
	 * Cached sub lookups: null means not checked yet, and each is checked once per instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later, back is consumed at once and the keypress sub runs on the next
			// handler pass instead of inside the key callback.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
				return true;
			}
			else {
				// Other keys, and back on older versions, are handled at once; a false result
				// falls through to the platform default.
				if (new HandleKeyDelayed().runDirectly(keyCode))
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
			// A null or true result from the sub consumes the key; false on back finishes the
			// activity, and false on other keys leaves the key to the platform. _activity_keypress
			// returns false, so back reaches finish() after the sub's own Finish.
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
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// Same rule as keypress: null or true from the sub consumes the key release.
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Makes getIntent return the newest intent rather than the one that created the activity.
		this.setIntent(intent);
	}
	@Override 
	public void onPause() {
		super.onPause();
        // Paused before the first layout finished: no events were raised yet, so none are raised
        // here.
        if (_activity == null)
            return;
		// Dialogs still open are dismissed before the pause event.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (all_tur) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // UserClosed is isFinishing: true when the activity is closing, false when it only goes to
        // the background.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance kept in the background is remembered, so the next creation can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}
    @Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance is never finished again by a later onCreate.
		previousOne = null;
	}
	@Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // The resume event is posted rather than raised inline, and only after the first layout,
        // since afterFirstLayout raises the first resume itself.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
     /**
      * Holds the instance weakly so a pending message does not keep a destroyed instance, and
      * raises activity_resume only if that instance is still mostCurrent when the message runs.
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
            BA.LogInfo("** Activity (all_tur) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	
    private static void initializeGlobals() {
		// The globals event runs _globals, which creates every view wrapper and resets the
		// per-instance values.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

    public static void initializeProcessGlobals() {
		try {
			// Calls main.initializeProcessGlobals by reflection on the package name; any failure
			// becomes an unchecked RuntimeException and stops the creation.
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

/**
 * Loads both layouts, styles the views, opens the content database of the current language and
 * sets the label texts, then stacks the map panel under the title and the scroll view under the
 * map.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// All_Tur_load fills the activity while All_Tur goes into the scroll view's inner panel, so the
// views of the second layout scroll.
mostCurrent._activity.LoadLayout("All_Tur_load",mostCurrent.activityBA);
mostCurrent._scrlv.getPanel().LoadLayout("All_Tur",mostCurrent.activityBA);
// Green drawable with a 20 dip corner radius, used as the More button background.
mostCurrent._btnc.Initialize(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (95),(int) (150),(int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
// The event prefix btn_More routes the button's clicks to _btn_more_click.
mostCurrent._btn_more.Initialize(mostCurrent.activityBA,"btn_More");
mostCurrent._btn_more.setBackground((android.graphics.drawable.Drawable)(mostCurrent._btnc.getObject()));
mostCurrent._etxt.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._etxt_add_com_text.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._etxt_add_com_name.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._etxt_show_com.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The delete and edit buttons of the main layout stay hidden and disabled; comments are edited and
// deleted from the comment panel instead.
mostCurrent._btn_delete.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btn_delete.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btn_edit.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btn_edit.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._ls_name.Initialize();
mostCurrent._ls_date.Initialize();
mostCurrent._ls_time.Initialize();
mostCurrent._ls_sqphone_user_id.Initialize();
mostCurrent._ls_sqlid.Initialize();
// Two-line rows: a 25 dip first label at top 0 and a 45 dip second label at top 25 fill the 70 dip
// row height exactly.
mostCurrent._listv_com.getTwoLinesLayout().setItemHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)));
mostCurrent._listv_com.getTwoLinesLayout().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._listv_com.getTwoLinesLayout().Label.setTextSize((float) (16));
mostCurrent._listv_com.getTwoLinesLayout().Label.setWidth((int) (mostCurrent._listv_com.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._listv_com.getTwoLinesLayout().Label.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._listv_com.getTwoLinesLayout().Label.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
mostCurrent._listv_com.getTwoLinesLayout().Label.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
mostCurrent._listv_com.getTwoLinesLayout().Label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.TOP|anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._listv_com.getTwoLinesLayout().Label.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("font_2.otf"));
mostCurrent._listv_com.getTwoLinesLayout().SecondLabel.setWidth((int) (mostCurrent._listv_com.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._listv_com.getTwoLinesLayout().SecondLabel.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._listv_com.getTwoLinesLayout().SecondLabel.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._listv_com.getTwoLinesLayout().SecondLabel.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
mostCurrent._listv_com.getTwoLinesLayout().SecondLabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (83),(int) (87),(int) (53)));
mostCurrent._listv_com.getTwoLinesLayout().SecondLabel.setTextSize((float) (14));
mostCurrent._listv_com.getTwoLinesLayout().SecondLabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.BOTTOM|anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._listv_com.getTwoLinesLayout().SecondLabel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("font_2.otf"));
mostCurrent._btn_like.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._btn_comment.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._btn_like.setTextSize((float) (12));
mostCurrent._btn_comment.setTextSize((float) (12));
// The language code ar picks the Arabic database in the external default folder and right-aligned
// text; any other value picks the English database in its dbe subfolder and left alignment. The
// last Initialize argument lets the file be created when absent.
if ((mostCurrent._main._language).equals("ar")) { 
_sqldb.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"salalahdb_a.db",anywheresoftware.b4a.keywords.Common.True);
mostCurrent._etxt_info.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._etxt.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._etxt_add_com_text.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._etxt_add_com_name.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
// Arabic texts for the toasts, labels, hints, dialog answers and the More button.
_savems = "تم الحفظ في المفضلة..";
_addtxt = "تم الاضافة ..";
_mstxt = "يجب كتابة الاسم والتعليق";
mostCurrent._label_readmore.setText("أقرأ المزيد..");
mostCurrent._label1.setText("إعجاب");
mostCurrent._label2.setText("إلى المفضلة");
mostCurrent._label3.setText("التعليقات");
mostCurrent._label4.setText("إضافة تعليق");
mostCurrent._label5.setText("إذهب");
_attention = "تنبيه";
_nocomtxt = "لا توجد تعليقات";
_nocomtxt2 = "لا توجد تعليقات لديك";
_shownametxt = " بواسطة : ";
mostCurrent._btn_add_com_send.setText("إرسال");
mostCurrent._etxt_add_com_name.setHint("* اسمك");
mostCurrent._etxt_add_com_text.setHint("* التعليق");
mostCurrent._btn_com_edit.setText("تعديل");
mostCurrent._btn_com_delet.setText("حذف");
_deletetxt = "سيتم حذف التعليق نهائيا..!!";
_yes = "نعم";
_no = "لا";
_more = "تنزيل المزيد";
 }else {
// English texts for the same toasts, labels, hints, dialog answers and the More button.
_sqldb.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal()+"/dbe","salalahdb_e.db",anywheresoftware.b4a.keywords.Common.True);
mostCurrent._etxt_info.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._etxt.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._etxt_add_com_text.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._etxt_add_com_name.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._btn_com_edit.setText("Edit");
mostCurrent._btn_com_delet.setText("Delete");
_savems = "Saved in Favorites..";
_addtxt = "Saved..";
_mstxt = "You must write your name AND comment";
mostCurrent._label_readmore.setText("Read More ..");
mostCurrent._label1.setText("Like");
mostCurrent._label2.setText("To favorits");
mostCurrent._label3.setText("Comments");
mostCurrent._label4.setText("Add Com");
mostCurrent._label5.setText("Go");
_attention = "ATTENTION";
_shownametxt = " By : ";
_nocomtxt = "No comments";
_nocomtxt2 = "No comments for you";
mostCurrent._btn_add_com_send.setText("Send");
mostCurrent._etxt_add_com_name.setHint("* Your name");
mostCurrent._etxt_add_com_text.setHint("* Comment");
_deletetxt = "Do you want to delete?";
_yes = "Yes";
_no = "No";
_more = "More";
 };
mostCurrent._etxt_info.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("font_2.otf"));
mostCurrent._labtitle.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("font_2.otf"));
mostCurrent._etxt.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("font_2.otf"));
mostCurrent._btn_addtofav.setVisible(anywheresoftware.b4a.keywords.Common.True);
// _n starts at the title height, so the map panel sits right under the title.
_n = mostCurrent._labtitle.getHeight();
mostCurrent._mappanel.Initialize(mostCurrent.activityBA,"");
// The map panel spans the full width at a height of width / 2.3, so a 1080 px wide screen gives
// 469 px (1080 / 2.3 ≈ 469.6, truncated).
mostCurrent._activity.AddView((android.view.View)(mostCurrent._mappanel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),_n,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int)(mostCurrent._activity.getWidth()/(double)2.3));
// _n now marks the bottom edge of the map panel.
_n = (int) (_n+mostCurrent._mappanel.getHeight());
// Without Play services only a toast is shown and the map fragment is never initialized, so the
// marker and camera setup in _map_ready does not happen.
if (mostCurrent._mfragment.IsGooglePlayServicesAvailable(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Google Play services not available.",anywheresoftware.b4a.keywords.Common.True);
 }else {
// The event prefix Map routes the fragment's ready event to _map_ready.
mostCurrent._mfragment.Initialize(mostCurrent.activityBA,"Map",(android.view.ViewGroup)(mostCurrent._mappanel.getObject()));
 };
mostCurrent._scrlv.setTop(_n);
// The scroll view fills from the map down and leaves 80 dip at the bottom; a 1920 px screen with
// _n 600 at density 3 gives 1920 - 600 - 240 = 1080 px.
mostCurrent._scrlv.setHeight((int) (mostCurrent._activity.getHeight()-_n-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80))));
// Alpha 100 of 255 keeps the scroll view translucent over the background.
mostCurrent._scrlv.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (100),(int) (250),(int) (255),(int) (250)));
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// switchObjectToInt gives 0 for back and -1 for any other key, which matches no case.
switch (BA.switchObjectToInt(_keycode,anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK)) {
case 0:
mostCurrent._activity.Finish();
 break;
}
;
// Returns false for every key; runDirectly decides what false means.
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// Finish does not end this sub, so the row is still loaded below.
if (mostCurrent._main._finishall) { 
mostCurrent._activity.Finish();
 };
// drop the numbering added by the comments shown last time
_number = (int) (_number-_numberback);
// _hi restarts 5 dip below the top of the scroll panel.
_hi = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5));
if (mostCurrent._dbcruse.IsInitialized()) { 
// The previous cursor is closed before a new one replaces it.
mostCurrent._dbcruse.Close();};
mostCurrent._dbcruse.setObject((android.database.Cursor)(_sqldb.ExecQuery("SELECT * FROM "+_tablenm)));
// Reads every row and moves to all_t_list._idinfo, which is used as a zero-based row position, not
// as an id.
mostCurrent._dbcruse.setPosition(mostCurrent._all_t_list._idinfo);
mostCurrent._labtitle.setText(mostCurrent._dbcruse.GetString("title"));
mostCurrent._etxt_info.setText(mostCurrent._dbcruse.GetString("info"));
// The info text sits 45 dip below _hi and takes its measured multiline height, capped at 125 dip;
// when capped, Read More appears under it. At density 2 a measured 300 px text is cut to 250 px
// with top 10 + 90 = 100 px, and Read More is placed at 350 px.
mostCurrent._etxt_info.setTop((int) (_hi+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45))));
mostCurrent._etxt_info.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._etxt_info.getObject()),mostCurrent._etxt_info.getText()));
if (mostCurrent._etxt_info.getHeight()>anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (125))) { 
mostCurrent._etxt_info.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (125)));
mostCurrent._label_readmore.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label_readmore.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label_readmore.setTop((int) (mostCurrent._etxt_info.getTop()+mostCurrent._etxt_info.getHeight()));
mostCurrent._label_readmore.setLeft(mostCurrent._etxt_info.getLeft());
_hi = (int) (mostCurrent._label_readmore.getTop()+mostCurrent._label_readmore.getHeight());
 }else {
mostCurrent._label_readmore.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label_readmore.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_hi = (int) (mostCurrent._etxt_info.getTop()+mostCurrent._etxt_info.getHeight());
 };
// Both photos share a row 5 dip below the text; _hi then moves 20 dip past the first photo's
// bottom, where the first comment bubble begins.
mostCurrent._img1.setTop((int) (_hi+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
mostCurrent._img2.setTop((int) (_hi+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
_hi = (int) (mostCurrent._img1.getTop()+mostCurrent._img1.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_tableid = mostCurrent._dbcruse.GetString("id");
// The photo columns hold asset names without extension, so .jpg is appended here.
_photo1 = mostCurrent._dbcruse.GetString("photo1")+".jpg";
_photo2 = mostCurrent._dbcruse.GetString("photo2")+".jpg";
mostCurrent._img1.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_photo1).getObject()));
mostCurrent._img2.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_photo2).getObject()));
// fav is parsed as a number, so 1 and 1.0 both count as set; 0 leaves the star usable and any
// other value shows the disabled star.
_fav = (int) (Double.parseDouble(mostCurrent._dbcruse.GetString("fav")));
if (_fav==0) { 
mostCurrent._btn_addtofav.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btn_addtofav.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"star.png").getObject()));
 }else {
mostCurrent._btn_addtofav.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btn_addtofav.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"starD.png").getObject()));
 };
// Starts the network chain: counts first, then the comment page.
_like();
return "";
}
/**
 * Ad events only write to the log.
 */
public static String  _ad_adscreendismissed() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("screen dismissed");
return "";
}
public static String  _ad_failedtoreceivead(String _ierror) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("failed: "+_ierror);
return "";
}
public static String  _adview1_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("received");
return "";
}
/**
 * Sends a new comment for the shown row, encoding smileys and stamping the local date and time.
 */
public static String  _btn_add_com_send_click() throws Exception{
String _s = "";
anywheresoftware.b4a.objects.collections.List _s9 = null;
int _p9 = 0;
anywheresoftware.b4a.samples.httputils2.httpjob _j = null;
_j = new anywheresoftware.b4a.samples.httputils2.httpjob();
// Both the name and the comment must be non-empty; otherwise a dialog shows _mstxt under the
// _attention title.
if ((mostCurrent._etxt_add_com_name.getText()).equals("") == false && (mostCurrent._etxt_add_com_text.getText()).equals("") == false) { 
_datee = "";
_timee = "";
// Day and month without padding, and 12-hour time with seconds and an AM/PM marker.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("d/M/yyyy");
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("h:mm:ss a");
_datee = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_timee = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_s9 = new anywheresoftware.b4a.objects.collections.List();
_s9.Initialize();
_s9.Clear();
_s = mostCurrent._etxt_add_com_text.getText();
// smiles.txt holds one smiley per line, and the line index becomes the code number.
_s9 = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"smiles.txt");
// replace each smiley with its (*|index^/ code before sending
{
final int step11 = 1;
final int limit11 = (int) (_s9.getSize()-1);
_p9 = (int) (0) ;
for (;_p9 <= limit11 ;_p9 = _p9 + step11 ) {
// Replacement follows file order, the same order the decoding loop in
// _parser_show_comment1_endelement walks, so each code maps back to the same line.
_s = _s.replace(BA.ObjectToString(_s9.Get(_p9)),"(*|"+BA.NumberToString(_p9)+"^/");
 }
};
// Every & in the comment text becomes a space; the name is sent as typed.
_s = _s.replace("&"," ");
_j._initialize(processBA,"add_com",getObject());
// Form fields: table_num joins table name and row id, the name and text are URL-encoded as UTF-8,
// and the date, time and phone id are appended as they are.
_j._poststring("http://comments.example/salalah/new_post/add_comment.php","table_num="+_tablenm+_tableid+"&name="+mostCurrent._strutil.EncodeUrl(mostCurrent._etxt_add_com_name.getText(),"UTF8")+"&text="+mostCurrent._strutil.EncodeUrl(_s,"UTF8")+"&datee="+_datee+"&timee="+_timee+"&phone_user_id="+mostCurrent._main._phone_user_id);
// The send button stays disabled until _jobdone handles add_com, on success or failure, so one
// press sends one request.
mostCurrent._btn_add_com_send.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(_mstxt,_attention,mostCurrent.activityBA);
 };
return "";
}
/**
 * Shows the black overlay and the add-comment panel in front and hides the scroll view behind
 * them.
 */
public static String  _btn_add_comment_click() throws Exception{
mostCurrent._pnl_black.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnl_black.BringToFront();
mostCurrent._pnl_add_com.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnl_add_com.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnl_add_com.BringToFront();
mostCurrent._scrlv.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._scrlv.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Saves the shown row into the favorites database and copies its photos out of the assets.
 */
public static String  _btn_addtofav_click() throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _namesave = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _namesave2 = null;
_namesave = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_namesave2 = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
// The content database of the current language is reopened before the later update writes to it.
if ((mostCurrent._main._language).equals("ar")) { 
_sqldb.Close();
_sqldb.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"salalahdb_a.db",anywheresoftware.b4a.keywords.Common.True);
_namesave.Initialize();
_namesave.Append(mostCurrent._dbcruse.GetString("photo1"));
_namesave2.Initialize();
_namesave2.Append(mostCurrent._dbcruse.GetString("photo2"));
 }else {
_sqldb.Close();
_sqldb.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal()+"/dbe","salalahdb_e.db",anywheresoftware.b4a.keywords.Common.True);
_namesave.Initialize();
// English favorites add _e to the photo names, so p12 becomes p12_e, keeping those copies apart
// from the Arabic ones in the same external folder.
_namesave.Append(mostCurrent._dbcruse.GetString("photo1")).Append("_e");
_namesave2.Initialize();
_namesave2.Append(mostCurrent._dbcruse.GetString("photo2")).Append("_e");
 };
// The favorites database is copied from the assets only when it is not yet in the external folder.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"salalahf3.db")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"salalahf3.db",anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"salalahf3.db");
 };
// Closed when already open, then opened again on the external copy.
if (_sqldbf.IsInitialized()) { 
_sqldbf.Close();};
_sqldbf.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"salalahf3.db",anywheresoftware.b4a.keywords.Common.True);
mostCurrent._dbcrusef.setObject((android.database.Cursor)(_sqldbf.ExecQuery("SELECT * FROM location ")));
mostCurrent._dbcrusef.Close();
// NULL in the first column, then seven values: table name, row id, title, info, gps and the two
// photo base names.
_sqldbf.ExecNonQuery2("INSERT INTO location VALUES (NULL,?,?,?,?,?,?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{_tablenm,mostCurrent._dbcruse.GetString("id"),mostCurrent._dbcruse.GetString("title"),mostCurrent._dbcruse.GetString("info"),mostCurrent._dbcruse.GetString("gps"),_namesave.ToString(),_namesave2.ToString()}));
// Each asset photo is copied out under its favorite name plus .jpg, matching the names stored in
// the row.
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._dbcruse.GetString("photo1")+".jpg",anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),BA.ObjectToString(_namesave.ToString())+".jpg");
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._dbcruse.GetString("photo2")+".jpg",anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),BA.ObjectToString(_namesave2.ToString())+".jpg");
anywheresoftware.b4a.keywords.Common.ToastMessageShow(_savems,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btn_addtofav.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btn_addtofav.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"starD.png").getObject()));
// Marks the content row as a favorite so the next resume loads the disabled star.
_sqldb.ExecNonQuery2("UPDATE "+_tablenm+" Set fav = ? WHERE id = "+_tableid,anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"1"}));
return "";
}
/**
 * Closes the add-comment panel and overlay and brings the scroll view back.
 */
public static String  _btn_clos_add_com_click() throws Exception{
mostCurrent._pnl_black.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_add_com.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_add_com.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._scrlv.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._scrlv.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Undoes _img: hides the overlay and photo panel and re-enables the scroll view, both photos and
 * Read More.
 */
public static String  _btn_close_pnl_photo_click() throws Exception{
mostCurrent._pnl_black.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_photo.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_photo.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_black.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._scrlv.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._scrlv.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._img1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._img2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label_readmore.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Closes the full-text panel and clears its text; Read More fills it again from the cursor next
 * time.
 */
public static String  _btn_close_pnltxt_click() throws Exception{
mostCurrent._pnl_txt.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_txt.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._scrlv.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._scrlv.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._etxt.setText("");
mostCurrent._pnl_black.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._img1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._img2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label_readmore.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Closes the comment panel and overlay and brings the scroll view back.
 */
public static String  _btn_close_show_com_click() throws Exception{
mostCurrent._pnl_black.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_show_com.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_show_com.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._scrlv.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._scrlv.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _btn_com_delet_click() throws Exception{
// An empty middle text means no neutral button; only the positive answer sends the delete.
if (anywheresoftware.b4a.keywords.Common.Msgbox2(_deletetxt,_attention,_yes,"",_no,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"logo50.png").getObject()),mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_delettxt();
 };
return "";
}
public static String  _btn_com_edit_click() throws Exception{
_edittxt();
return "";
}
/**
 * The comment button's text holds the total comment count from the server, so "0" means no
 * comments at all.
 */
public static String  _btn_comment_click() throws Exception{
if ((mostCurrent._btn_comment.getText()).equals(BA.NumberToString(0))) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(_nocomtxt,anywheresoftware.b4a.keywords.Common.True);
 }else if(mostCurrent._listv_com.getSize()>0) { 
mostCurrent._pnl_black.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnl_black.BringToFront();
mostCurrent._pnl_show_com.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnl_show_com.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnl_show_com.BringToFront();
// Edit and delete stay gray and disabled until a row is picked in _listv_com_itemclick.
mostCurrent._btn_com_edit.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btn_com_delet.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._scrlv.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._scrlv.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btn_com_edit.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (100),(int) (100),(int) (100)));
mostCurrent._btn_com_delet.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (100),(int) (100),(int) (100)));
// The comment editor and its date line stay hidden until a row is picked.
mostCurrent._etxt_show_com.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lab_show_com_date_time.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(_nocomtxt2,anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _btn_go_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
// Builds a geo URI from the start coordinates with the row's gps as query; 10.5, 20.25 and gps
// 11,21 give geo:10.5,20.25?q=11,21.
_i.Initialize(_i.ACTION_VIEW,"geo:"+BA.NumberToString(mostCurrent._start._latnum)+","+BA.NumberToString(mostCurrent._start._longnum)+"?q="+mostCurrent._dbcruse.GetString("gps"));
_i.SetComponent("googlemaps");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_i.getObject()));
return "";
}
public static String  _btn_googlemap_s1_click() throws Exception{
// Each of the four map buttons sets one map type on the map obtained in _map_ready.
mostCurrent._gmap.setMapType(mostCurrent._gmap.MAP_TYPE_NORMAL);
return "";
}
public static String  _btn_googlemap_s2_click() throws Exception{
mostCurrent._gmap.setMapType(mostCurrent._gmap.MAP_TYPE_SATELLITE);
return "";
}
public static String  _btn_googlemap_s3_click() throws Exception{
mostCurrent._gmap.setMapType(mostCurrent._gmap.MAP_TYPE_TERRAIN);
return "";
}
public static String  _btn_googlemap_s4_click() throws Exception{
mostCurrent._gmap.setMapType(mostCurrent._gmap.MAP_TYPE_HYBRID);
return "";
}
public static String  _btn_like_click() throws Exception{
anywheresoftware.b4a.samples.httputils2.httpjob _j = null;
_j = new anywheresoftware.b4a.samples.httputils2.httpjob();
_j._initialize(processBA,"add_lik",getObject());
// GET with the phone id and table_num; only the job's success is used, and the count on the button
// is raised locally in _jobdone.
_j._download2("http://comments.example/salalah/new_post/add_like.php",new String[]{"phone_user_id",mostCurrent._main._phone_user_id,"table_num",_tablenm+_tableid});
// Disabled now; _jobdone re-enables it only on failure, while success keeps it disabled with the
// liked image.
mostCurrent._btn_like.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _btn_more_click() throws Exception{
// Moves the offset by 50 and reloads; _showcomment removes the current bubbles, so one page is
// shown at a time.
_page = (int) (_page+50);
// Scrolls the panel to 50 dip, near the top of the content, before the next page arrives.
mostCurrent._scrlv.setScrollPosition(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_showcomment();
return "";
}
public static String  _btn_share_photo_click() throws Exception{
// Shares only once a photo has been opened, since _img1_click and _img2_click write
// Photoshare.jpg.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"Photoshare.jpg")==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._share.sharebinary(mostCurrent.activityBA,"file://"+anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal()+"/Photoshare.jpg","image/*","Share","","");
 };
return "";
}
public static String  _btn_share_pnltxt_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
// Shares the info text as plain text through a chooser titled Share.
_i.Initialize(_i.ACTION_SEND,"");
_i.SetType("text/plain");
_i.PutExtra("android.intent.extra.TEXT",(Object)(mostCurrent._etxt_info.getText()));
_i.WrapAsIntentChooser("Share ");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_i.getObject()));
return "";
}
/**
 * Sends the picked comment's id together with this phone's id; the delete button stays disabled
 * until _jobdone handles delet_comment.
 */
public static String  _delettxt() throws Exception{
anywheresoftware.b4a.samples.httputils2.httpjob _j = null;
_j = new anywheresoftware.b4a.samples.httputils2.httpjob();
_j._initialize(processBA,"delet_comment",getObject());
_j._download2("http://comments.example/salalah/new_post/delet_comment.php",new String[]{"id",_sqlidsend,"phone_user_id",mostCurrent._main._phone_user_id});
mostCurrent._btn_com_delet.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Encodes the edited text the same way as a new comment and posts it with the picked id; no name,
 * date or time is sent.
 */
public static String  _edittxt() throws Exception{
String _s = "";
anywheresoftware.b4a.objects.collections.List _s9 = null;
int _p9 = 0;
anywheresoftware.b4a.samples.httputils2.httpjob _j = null;
_s9 = new anywheresoftware.b4a.objects.collections.List();
_s9.Initialize();
_s9.Clear();
_s = mostCurrent._etxt_show_com.getText();
_s9 = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"smiles.txt");
// replace each smiley with its (*|index^/ code before sending
{
final int step8 = 1;
final int limit8 = (int) (_s9.getSize()-1);
_p9 = (int) (0) ;
for (;_p9 <= limit8 ;_p9 = _p9 + step8 ) {
_s = _s.replace(BA.ObjectToString(_s9.Get(_p9)),"(*|"+BA.NumberToString(_p9)+"^/");
 }
};
_s = _s.replace("&"," ");
_j = new anywheresoftware.b4a.samples.httputils2.httpjob();
_j._initialize(processBA,"Edit_Comment",getObject());
_j._poststring("http://comments.example/salalah/new_post/Edit_comment.php","id="+_sqlidsend+"&textt="+mostCurrent._strutil.EncodeUrl(_s,"UTF8"));
// The edit button waits for _jobdone to handle Edit_Comment.
mostCurrent._btn_com_edit.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Creates every per-instance wrapper and resets the per-instance values; it runs before
 * activity_create, so layouts load into these wrappers.
 */
public static String  _globals() throws Exception{
mostCurrent._mfragment = new anywheresoftware.b4a.objects.MapFragmentWrapper();
mostCurrent._gmap = new anywheresoftware.b4a.objects.MapFragmentWrapper.GoogleMapWrapper();
mostCurrent._mappanel = new anywheresoftware.b4a.objects.PanelWrapper();
// Each bubble part gets 1000 slots; a page uses slots 0 to _num - 1.
mostCurrent._labtxt = new anywheresoftware.b4a.objects.LabelWrapper[(int) (1000)];
{
int d0 = mostCurrent._labtxt.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._labtxt[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
mostCurrent._labname = new anywheresoftware.b4a.objects.LabelWrapper[(int) (1000)];
{
int d0 = mostCurrent._labname.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._labname[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
mostCurrent._labdatim = new anywheresoftware.b4a.objects.LabelWrapper[(int) (1000)];
{
int d0 = mostCurrent._labdatim.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._labdatim[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
mostCurrent._pop_tl = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (1000)];
{
int d0 = mostCurrent._pop_tl.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._pop_tl[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
mostCurrent._pop_tline = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (1000)];
{
int d0 = mostCurrent._pop_tline.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._pop_tline[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
mostCurrent._pop_bl = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (1000)];
{
int d0 = mostCurrent._pop_bl.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._pop_bl[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
mostCurrent._pop_bline = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (1000)];
{
int d0 = mostCurrent._pop_bline.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._pop_bline[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
mostCurrent._pop_tr = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (1000)];
{
int d0 = mostCurrent._pop_tr.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._pop_tr[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
mostCurrent._pop_lline = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (1000)];
{
int d0 = mostCurrent._pop_lline.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._pop_lline[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
mostCurrent._pop_rline = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (1000)];
{
int d0 = mostCurrent._pop_rline.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._pop_rline[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
mostCurrent._pop_br_arrow = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (1000)];
{
int d0 = mostCurrent._pop_br_arrow.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._pop_br_arrow[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
mostCurrent._ls_name = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._ls_date = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._ls_time = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._ls_sqphone_user_id = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._ls_sqlid = new anywheresoftware.b4a.objects.collections.List();
_total_lik = "";
_lkk = "";
_total_com = "";
_namee = "";
_textt = "";
_datee = "";
_timee = "";
_sqphone_user_id = "";
_sqlid = "";
_sqlidsend = "";
_n = 0;
_fav = 0;
_hi = 0;
mostCurrent._dbcruse = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._dbcrusef = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._etxt_info = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._img1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._img2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._scrlv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._btn_addtofav = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_go = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._labtitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._strutil = new anywheresoftware.b4a.objects.StringUtils();
// _globals runs after the first layout has been measured, so this width is real.
_wd = mostCurrent._activity.getWidth();
_photo1 = "";
_photo2 = "";
_more = "";
_savems = "";
_addtxt = "";
_mstxt = "";
_attention = "";
_nocomtxt = "";
_nocomtxt2 = "";
_shownametxt = "";
_yes = "";
_no = "";
_deletetxt = "";
mostCurrent._share = new com.madelephantstudios.MESShareLibrary.MESShareLibrary();
mostCurrent._btn_comment = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_like = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._pnl2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._label_readmore = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btn_close_pnltxt = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._etxt = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._btn_share_pnltxt = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._pnl_txt = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btn_add_comment = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._imgv = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._btn_share_photo = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._pnl_googlebtn = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btn_close_pnl_photo = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._pnl_photo = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnl_black = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label5 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label_txt_title = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btn_googlemap_s1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_googlemap_s2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_googlemap_s3 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_googlemap_s4 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._etxt_add_com_text = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._etxt_add_com_name = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._pnl_add_com = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btn_add_com_send = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_clos_add_com = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._listv_com = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._etxt_show_com = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._lab_show_com_date_time = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btn_close_show_com = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._pnl_show_com = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btn_com_edit = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_com_delet = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_delete = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_edit = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnc = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
mostCurrent._btn_more = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
/**
 * Shows the photo panel centred: left = W / 2 - w / 2, so 1080 and 900 give 90. The photos and
 * Read More behind it are disabled.
 */
public static String  _img() throws Exception{
mostCurrent._pnl_black.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnl_black.BringToFront();
mostCurrent._pnl_photo.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnl_photo.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnl_photo.BringToFront();
mostCurrent._pnl_photo.setLeft((int) (mostCurrent._activity.getWidth()/(double)2-mostCurrent._pnl_photo.getWidth()/(double)2));
mostCurrent._pnl_photo.setTop((int) (mostCurrent._activity.getHeight()/(double)2-mostCurrent._pnl_photo.getHeight()/(double)2));
mostCurrent._btn_share_photo.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btn_share_photo.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._img1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._img2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label_readmore.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _img1_click() throws Exception{
// Copies the asset photo to Photoshare.jpg for the share button, then shows the same bitmap in the
// large view.
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_photo1,anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"Photoshare.jpg");
mostCurrent._imgv.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._img1.getBitmap()));
_img();
return "";
}
public static String  _img2_click() throws Exception{
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_photo2,anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"Photoshare.jpg");
mostCurrent._imgv.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._img2.getBitmap()));
_img();
return "";
}
/**
 * Handles the completion of every HTTP job started here: replies for counts and comments are
 * parsed, and sends update buttons and panels and refresh the counts.
 */
public static String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _j) throws Exception{
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _input = null;
if (_j._success) { 
// switchObjectToInt maps the job names to 0 through 5 in listed order; matching is case-sensitive,
// as in Edit_Comment.
switch (BA.switchObjectToInt(_j._jobname,"count_lik_com","show_comment","add_lik","add_com","Edit_Comment","delet_comment")) {
case 0: {
_input = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_input = _j._getinputstream();
_parser_add_lik.Initialize(processBA);
try {
_parser_add_lik.Parse((java.io.InputStream)(_input.getObject()),"parser_count_lik_com");
} finally {
_input.Close();
_j._release();
};
 break; }
case 1: {
// Zeroed so _numberback counts only the comments of this reply.
_numberback = (int) (0);
_input = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_input = _j._getinputstream();
_parser_show_comment.Initialize(processBA);
try {
_parser_show_comment.Parse((java.io.InputStream)(_input.getObject()),"parser_show_comment1");
} finally {
_input.Close();
_j._release();
};
 break; }
case 2: {
mostCurrent._btn_like.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"main_btn_liked.png").getObject()));
// The like count shown on the button rises by one locally, so 12 becomes 13, without asking the
// server again.
mostCurrent._btn_like.setText((Object)((int) (Double.parseDouble(mostCurrent._btn_like.getText()))+1));
 break; }
case 3: {
mostCurrent._etxt_add_com_name.setText("");
mostCurrent._etxt_add_com_text.setText("");
anywheresoftware.b4a.keywords.Common.ToastMessageShow(_addtxt,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnl_add_com.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_add_com.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_black.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btn_add_com_send.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._scrlv.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._scrlv.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Requests the counts again, which also reloads the comment page so the new comment appears.
_like();
 break; }
case 4: {
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Update Done..",anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnl_show_com.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_show_com.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_black.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._scrlv.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._scrlv.setVisible(anywheresoftware.b4a.keywords.Common.True);
// After an edit or delete, the counts and the page are requested again in the same way.
_like();
 break; }
case 5: {
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Delete Done..",anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnl_show_com.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_show_com.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_black.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._scrlv.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._scrlv.setVisible(anywheresoftware.b4a.keywords.Common.True);
_like();
 break; }
}
;
 }else {
// On failure the button that started the job is enabled again so the user can retry.
if ((_j._jobname).equals("add_lik")) { 
mostCurrent._btn_like.setEnabled(anywheresoftware.b4a.keywords.Common.True);};
if ((_j._jobname).equals("add_com")) { 
mostCurrent._btn_add_com_send.setEnabled(anywheresoftware.b4a.keywords.Common.True);};
if ((_j._jobname).equals("Edit_Comment")) { 
mostCurrent._btn_com_edit.setEnabled(anywheresoftware.b4a.keywords.Common.True);};
if ((_j._jobname).equals("delet_comment")) { 
mostCurrent._btn_com_delet.setEnabled(anywheresoftware.b4a.keywords.Common.True);};
// The count and comment jobs only read data, so their failure shows the loading message; the other
// jobs show the sending message.
if ((_j._jobname).equals("count_lik_com") || (_j._jobname).equals("show_comment")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Error loading data.",anywheresoftware.b4a.keywords.Common.True);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Error sending data.",anywheresoftware.b4a.keywords.Common.True);
 };
 };
_j._release();
return "";
}
/**
 * Fills the full-text panel from the cursor's info column, centres it, and disables the views
 * behind it.
 */
public static String  _label_readmore_click() throws Exception{
mostCurrent._pnl_black.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnl_black.BringToFront();
mostCurrent._etxt.setText(mostCurrent._dbcruse.GetString("info"));
mostCurrent._pnl_txt.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnl_txt.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnl_txt.setTop((int) (mostCurrent._activity.getHeight()/(double)2-mostCurrent._pnl_txt.getHeight()/(double)2));
mostCurrent._pnl_txt.setLeft((int) (mostCurrent._activity.getWidth()/(double)2-mostCurrent._pnl_txt.getWidth()/(double)2));
mostCurrent._pnl_txt.BringToFront();
mostCurrent._label_txt_title.setText(mostCurrent._labtitle.getText());
mostCurrent._scrlv.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._scrlv.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._img1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._img2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label_readmore.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Requests the total likes, the total comments and whether this phone already liked; _jobdone
 * sends the reply to parser_count_lik_com.
 */
public static String  _like() throws Exception{
anywheresoftware.b4a.samples.httputils2.httpjob _j = null;
_j = new anywheresoftware.b4a.samples.httputils2.httpjob();
_j._initialize(processBA,"count_lik_com",getObject());
_j._download2("http://comments.example/salalah/new_post/count_lik_com.php",new String[]{"phone_user_id",mostCurrent._main._phone_user_id,"table_num",_tablenm+_tableid});
return "";
}
public static String  _listv_com_itemclick(int _position,Object _value) throws Exception{
// The item value is the comment text that was added as the row's first line.
mostCurrent._etxt_show_com.setText(_value);
// position indexes _ls_date, _ls_time and _ls_sqlid because those lists are filled only when a row
// is added to _listv_com, in the same order.
mostCurrent._lab_show_com_date_time.setText(BA.ObjectToString(mostCurrent._ls_date.Get(_position))+" - "+BA.ObjectToString(mostCurrent._ls_time.Get(_position)));
_sqlidsend = BA.ObjectToString(mostCurrent._ls_sqlid.Get(_position));
mostCurrent._btn_com_edit.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btn_com_delet.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btn_com_edit.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (128),(int) (0)));
mostCurrent._btn_com_delet.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (165),(int) (42),(int) (42)));
mostCurrent._etxt_show_com.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lab_show_com_date_time.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Runs when the map fragment is ready: places a blue marker at the row's gps and animates the
 * camera there in satellite view.
 */
public static String  _map_ready() throws Exception{
anywheresoftware.b4a.objects.collections.List _coords = null;
anywheresoftware.b4a.objects.MapFragmentWrapper.CameraPositionWrapper _cp = null;
anywheresoftware.b4a.keywords.Common.Log("map ready");
mostCurrent._gmap = mostCurrent._mfragment.GetMap();
// GetMap can return an uninitialized map; then only a toast is shown.
if (mostCurrent._gmap.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Error initializing map.",anywheresoftware.b4a.keywords.Common.True);
 }else {
_coords = new anywheresoftware.b4a.objects.collections.List();
// "gps" holds "latitude,longitude"
_coords = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split(",",mostCurrent._dbcruse.GetString("gps")));
// A gps value needs at least one comma, since the longitude is read from index 1.
mostCurrent._gmap.AddMarker2(BA.ObjectToNumber(_coords.Get((int) (0))),BA.ObjectToNumber(_coords.Get((int) (1))),"",(float) (mostCurrent._gmap.HUE_BLUE));
mostCurrent._gmap.setMapType(mostCurrent._gmap.MAP_TYPE_SATELLITE);
_cp = new anywheresoftware.b4a.objects.MapFragmentWrapper.CameraPositionWrapper();
// Zoom level 15 centred on the same point as the marker.
_cp.Initialize(BA.ObjectToNumber(_coords.Get((int) (0))),BA.ObjectToNumber(_coords.Get((int) (1))),(float) (15));
mostCurrent._gmap.AnimateCamera(_cp.getObject());
 };
return "";
}
/**
 * Runs per closing tag of the count reply: values nested in <item> are kept, and the closing
 * </item> applies them to the buttons.
 */
public static String  _parser_count_lik_com_endelement(String _uri,String _name,anywheresoftware.b4a.keywords.StringBuilderWrapper _text) throws Exception{
if (_parser_add_lik.Parents.IndexOf((Object)("item"))>-1) { 
if ((_name).equals("total_lik")) { 
_total_lik = _text.ToString();
 }else if((_name).equals("total_com")) { 
_total_com = _text.ToString();
 }else if((_name).equals("lkk")) { 
_lkk = _text.ToString();
 };
 };
if ((_name).equals("item")) { 
mostCurrent._btn_like.setText((Object)(_total_lik));
mostCurrent._btn_comment.setText((Object)(_total_com));
// lkk OK means this phone already liked, so the button is disabled with the liked image; any other
// value enables liking.
if ((_lkk).equals("OK")) { 
mostCurrent._btn_like.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btn_like.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"main_btn_liked.png").getObject()));
 }else {
mostCurrent._btn_like.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btn_like.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"main_btn_like.png").getObject()));
 };
// With the counts shown, the comment page is requested next.
_showcomment();
 };
return "";
}
/**
 * Runs per closing tag of the comment reply: fields nested in <item> are collected, each closing
 * </item> becomes one bubble, and the end tag inside <item2> places the More button.
 */
public static String  _parser_show_comment1_endelement(String _uri,String _name,anywheresoftware.b4a.keywords.StringBuilderWrapper _text) throws Exception{
String _s = "";
anywheresoftware.b4a.objects.collections.List _s9 = null;
int _p9 = 0;
anywheresoftware.b4a.agraham.reflection.Reflection _rf = null;
if (_parser_show_comment.Parents.IndexOf((Object)("item"))>-1) { 
if ((_name).equals("namee")) { 
_namee = _text.ToString();
 }else if((_name).equals("textt")) { 
_textt = _text.ToString();
 }else if((_name).equals("datee")) { 
_datee = _text.ToString();
 }else if((_name).equals("timee")) { 
_timee = _text.ToString();
 }else if((_name).equals("SQphone_user_id")) { 
_sqphone_user_id = _text.ToString();
 }else if((_name).equals("SQLid")) { 
_sqlid = _text.ToString();
 };
 };
// The closing </item> turns the collected fields into list entries and one drawn bubble.
if ((_name).equals("item")) { 
_s9 = new anywheresoftware.b4a.objects.collections.List();
_s9.Initialize();
_s9.Clear();
_s = _textt;
_s9 = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"smiles.txt");
// turn the (*|index^/ codes back into smileys
{
final int step12 = 1;
final int limit12 = (int) (_s9.getSize()-1);
_p9 = (int) (0) ;
for (;_p9 <= limit12 ;_p9 = _p9 + step12 ) {
// The ^/ terminator keeps code 1 from matching inside code 10, so the codes do not mix while
// decoding.
_s = _s.replace("(*|"+BA.NumberToString(_p9)+"^/",BA.ObjectToString(_s9.Get(_p9)));
 }
};
_textt = _s;
// only the user's own comments go to the edit / delete list, with their date and time
if ((_sqphone_user_id).equals(mostCurrent._main._phone_user_id)) { 
mostCurrent._listv_com.AddTwoLines(_textt,_namee+" : "+_datee+" - "+_timee);
mostCurrent._ls_sqlid.Add((Object)(_sqlid));
mostCurrent._ls_date.Add((Object)(_datee));
mostCurrent._ls_time.Add((Object)(_timee));
 };
// Every comment, own or not, goes into these two lists, so their indexes follow bubble order, not
// the rows of _listv_com.
mostCurrent._ls_name.Add((Object)(_namee));
mostCurrent._ls_sqphone_user_id.Add((Object)(_sqphone_user_id));
// Initializes the eleven views of slot _num: three labels and eight frame images.
mostCurrent._labtxt[_num].Initialize(mostCurrent.activityBA,"labTXT");
mostCurrent._labname[_num].Initialize(mostCurrent.activityBA,"labNAME");
mostCurrent._labdatim[_num].Initialize(mostCurrent.activityBA,"labDATIM");
mostCurrent._pop_tl[_num].Initialize(mostCurrent.activityBA,"POP_TL");
mostCurrent._pop_tline[_num].Initialize(mostCurrent.activityBA,"POP_TLine");
mostCurrent._pop_bl[_num].Initialize(mostCurrent.activityBA,"POP_BL");
mostCurrent._pop_bline[_num].Initialize(mostCurrent.activityBA,"POP_BLine");
mostCurrent._pop_tr[_num].Initialize(mostCurrent.activityBA,"POP_TR");
mostCurrent._pop_br_arrow[_num].Initialize(mostCurrent.activityBA,"POP_BR_Arrow");
mostCurrent._pop_rline[_num].Initialize(mostCurrent.activityBA,"POP_RLine");
mostCurrent._pop_lline[_num].Initialize(mostCurrent.activityBA,"POP_LLine");
mostCurrent._pop_tl[_num].SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"POP_TL.png").getObject()));
mostCurrent._pop_tline[_num].SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"POP_TLine.png").getObject()));
mostCurrent._pop_bl[_num].SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"POP_BL.png").getObject()));
mostCurrent._pop_bline[_num].SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"POP_BLine.png").getObject()));
mostCurrent._pop_tr[_num].SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"POP_TR.png").getObject()));
mostCurrent._pop_br_arrow[_num].SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"POP_BR_Arrow.png").getObject()));
mostCurrent._pop_rline[_num].SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"POP_RLine.png").getObject()));
mostCurrent._pop_lline[_num].SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"POP_LLine.png").getObject()));
// FILL gravity stretches each frame image over the size given when it is added.
mostCurrent._pop_tl[_num].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._pop_tline[_num].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._pop_bl[_num].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._pop_bline[_num].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._pop_tr[_num].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._pop_br_arrow[_num].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._pop_rline[_num].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._pop_lline[_num].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// Top frame row at _hi, 10 dip high: the left corner at 10 dip, the line from 20 dip spanning
// width - 50 so it ends at width - 30, where the 12 dip right corner starts.
mostCurrent._scrlv.getPanel().AddView((android.view.View)(mostCurrent._pop_tl[_num].getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_hi,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._scrlv.getPanel().AddView((android.view.View)(mostCurrent._pop_tline[_num].getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),_hi,_wd-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._scrlv.getPanel().AddView((android.view.View)(mostCurrent._pop_tr[_num].getObject()),(int) (_wd-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))),_hi,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
// The date line sits 10 dip below _hi, 15 dip high, on the same light fill as the bubble body.
mostCurrent._scrlv.getPanel().AddView((android.view.View)(mostCurrent._labdatim[_num].getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),(int) (_hi+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),_wd-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)));
mostCurrent._labdatim[_num].setText(_datee+" - "+_timee);
mostCurrent._labdatim[_num].setTextSize((float) (10));
mostCurrent._labdatim[_num].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
mostCurrent._labdatim[_num].setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (240),(int) (255),(int) (224)));
mostCurrent._labdatim[_num].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// _hi moves down 10 dip, so the name label below lands at top + 25.
_hi = (int) (_hi+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._scrlv.getPanel().AddView((android.view.View)(mostCurrent._labname[_num].getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),(int) (_hi+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))),_wd-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
// With _number 50 the name reads "   51 - " followed by the localized By text and the name.
mostCurrent._labname[_num].setText("   "+BA.NumberToString((_number+1))+" - "+_shownametxt+_namee);
mostCurrent._labname[_num].setTextSize((float) (18));
mostCurrent._labname[_num].setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (240),(int) (255),(int) (224)));
// Each name gets random red and blue with zero green.
mostCurrent._labname[_num].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (255)),(int) (0),anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (255))));
mostCurrent._labtxt[_num].setTextSize((float) (18));
mostCurrent._labtxt[_num].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._labtxt[_num].setText(_textt);
mostCurrent._labtxt[_num].setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (240),(int) (255),(int) (224)));
// The text starts 40 dip below _hi, right under the 25 dip name at _hi + 15; it is added 10 dip
// high and then resized to its measured multiline height.
mostCurrent._scrlv.getPanel().AddView((android.view.View)(mostCurrent._labtxt[_num].getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),(int) (_hi+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),_wd-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._labtxt[_num].setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._labtxt[_num].getObject()),mostCurrent._labtxt[_num].getText()));
// _hi moves to the bubble's bottom row. At density 1 with _hi 500 and text 60 px: corners at 500,
// date at 510, _hi 510, name at 525, text 550 to 610, _hi 610, bottom row at 610, then _hi 635, so
// each bubble takes its text height plus 75.
_hi = (int) (_hi+mostCurrent._labtxt[_num].getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
// The text height is kept because both side lines need it after _hi has moved on.
int _lab_hi = mostCurrent._labtxt[_num].getHeight();
// Linkify.addLinks(view, ALL) so links in the comment and name are clickable
_rf = new anywheresoftware.b4a.agraham.reflection.Reflection();
_rf.Target = _rf.CreateObject("android.text.util.Linkify");
_rf.RunMethod4("addLinks",new Object[]{(Object)(mostCurrent._labtxt[_num].getObject()),(Object)(android.text.util.Linkify.ALL)},new String[]{"android.widget.TextView","java.lang.int"});
_rf = new anywheresoftware.b4a.agraham.reflection.Reflection();
_rf.Target = _rf.CreateObject("android.text.util.Linkify");
_rf.RunMethod4("addLinks",new Object[]{(Object)(mostCurrent._labname[_num].getObject()),(Object)(android.text.util.Linkify.ALL)},new String[]{"android.widget.TextView","java.lang.int"});
// Side lines start 10 dip under the top corners and run 40 dip plus the text height, reaching the
// bottom row.
mostCurrent._scrlv.getPanel().AddView((android.view.View)(mostCurrent._pop_lline[_num].getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (mostCurrent._pop_tl[_num].getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))+_lab_hi));
mostCurrent._scrlv.getPanel().AddView((android.view.View)(mostCurrent._pop_rline[_num].getObject()),(int) (_wd-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))),(int) (mostCurrent._pop_tr[_num].getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))+_lab_hi));
// Bottom row: the 47 dip arrow at width - 67, the line from 20 dip up to the arrow, and the left
// corner at 10 dip.
mostCurrent._scrlv.getPanel().AddView((android.view.View)(mostCurrent._pop_br_arrow[_num].getObject()),(int) (_wd-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (67))),_hi,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (47)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._scrlv.getPanel().AddView((android.view.View)(mostCurrent._pop_bline[_num].getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),_hi,(int) ((_wd-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (87)))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._scrlv.getPanel().AddView((android.view.View)(mostCurrent._pop_bl[_num].getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_hi,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_hi = (int) (_hi+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
// The scroll panel grows to _hi only when the comment text is non-empty.
if ((mostCurrent._labtxt[_num].getText()).equals("") == false) { 
mostCurrent._scrlv.getPanel().setHeight(_hi);
 };
// Advances the free slot, the display number and the count of bubbles from this reply.
_num = (int) (_num+1);
_number = (int) (_number+1);
_numberback = (int) (_numberback+1);
 };
// The end tag inside <item2> marks the end of the reply, so the More button goes under the last
// bubble.
if (_parser_show_comment.Parents.IndexOf((Object)("item2"))>-1) { 
if ((_name).equals("end")) { 
// Removed from its previous parent first, since Android refuses to add a view that already has a
// parent.
if (mostCurrent._btn_more.IsInitialized()) { 
mostCurrent._btn_more.RemoveView();};
// Centred 150 dip wide: left = _wd / 2 - 75 dip.
mostCurrent._scrlv.getPanel().AddView((android.view.View)(mostCurrent._btn_more.getObject()),(int) ((_wd/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (75)))),_hi,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._btn_more.setText(_more);
mostCurrent._btn_more.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btn_more.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Shown only while comments exist past this page: total 120 and _page 50 give 101 <= 120, so
// shown; _page 100 gives 151 > 120, so hidden. An empty total also hides it.
if ((_total_com).equals("") || (_page+51)>Double.parseDouble(_total_com)) { 
mostCurrent._btn_more.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btn_more.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._btn_more.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btn_more.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
_hi = (int) (_hi+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
// The panel ends 20 dip under the button area so it can be scrolled fully into view.
mostCurrent._scrlv.getPanel().setHeight((int) (_hi+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
 };
 };
return "";
}
/**
 * Resets the process-level values: table keys, database and parser objects, and the paging
 * counters.
 */
public static String  _process_globals() throws Exception{
_tablenm = "";
_tableid = "";
_sqldb = new anywheresoftware.b4a.sql.SQL();
_sqldbf = new anywheresoftware.b4a.sql.SQL();
_parser_add_lik = new anywheresoftware.b4a.objects.SaxParser();
_parser_show_comment = new anywheresoftware.b4a.objects.SaxParser();
_page = 0;
_num = 0;
_number = 0;
_numberback = 0;
return "";
}
/**
 * Clears the current page and requests the comment page starting at _page; the reply is drawn by
 * _parser_show_comment1_endelement.
 */
public static String  _showcomment() throws Exception{
int _p = 0;
anywheresoftware.b4a.samples.httputils2.httpjob _j = null;
// Empties the own-comment list and the five side lists before the new page fills them again.
mostCurrent._listv_com.Clear();
mostCurrent._ls_name.Clear();
mostCurrent._ls_date.Clear();
mostCurrent._ls_time.Clear();
mostCurrent._ls_sqphone_user_id.Clear();
mostCurrent._ls_sqlid.Clear();
// Removes every view of the last page's bubbles; the IsInitialized checks skip parts never built.
if (_num>0) { 
{
final int step5 = 1;
final int limit5 = (int) (_num-1);
_p = (int) (0) ;
for (;_p <= limit5 ;_p = _p + step5 ) {
if (mostCurrent._labtxt[_p].IsInitialized()) { 
mostCurrent._labtxt[_p].RemoveView();};
if (mostCurrent._labname[_p].IsInitialized()) { 
mostCurrent._labname[_p].RemoveView();};
if (mostCurrent._labdatim[_p].IsInitialized()) { 
mostCurrent._labdatim[_p].RemoveView();};
if (mostCurrent._pop_tl[_p].IsInitialized()) { 
mostCurrent._pop_tl[_p].RemoveView();};
if (mostCurrent._pop_tline[_p].IsInitialized()) { 
mostCurrent._pop_tline[_p].RemoveView();};
if (mostCurrent._pop_bl[_p].IsInitialized()) { 
mostCurrent._pop_bl[_p].RemoveView();};
if (mostCurrent._pop_bline[_p].IsInitialized()) { 
mostCurrent._pop_bline[_p].RemoveView();};
if (mostCurrent._pop_tr[_p].IsInitialized()) { 
mostCurrent._pop_tr[_p].RemoveView();};
if (mostCurrent._pop_br_arrow[_p].IsInitialized()) { 
mostCurrent._pop_br_arrow[_p].RemoveView();};
if (mostCurrent._pop_rline[_p].IsInitialized()) { 
mostCurrent._pop_rline[_p].RemoveView();};
if (mostCurrent._pop_lline[_p].IsInitialized()) { 
mostCurrent._pop_lline[_p].RemoveView();};
 }
};
// _hi goes back under the photos, the same spot _activity_resume leaves it at.
_hi = (int) (mostCurrent._img1.getTop()+mostCurrent._img1.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
 };
_num = (int) (0);
// Numbering of this page continues after the _page earlier comments.
_number = _page;
_j = new anywheresoftware.b4a.samples.httputils2.httpjob();
_j._initialize(processBA,"show_comment",getObject());
// GET with table_num and the page offset; _jobdone handles the reply under the show_comment name.
_j._download2("http://comments.example/salalah/new_post/show_comment2.php",new String[]{"table_num",_tablenm+_tableid,"page",BA.NumberToString(_page)});
return "";
}
}
