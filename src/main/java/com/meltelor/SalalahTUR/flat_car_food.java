/*
 * Shows the detail screen for one listing chosen in show_list_fcf: its title, text with smiley
 * placeholders turned back into characters and links made clickable, phone numbers with dial
 * buttons, up to two downloaded photos, an optional map with a marker, and a like counter with a
 * page of comment bubbles. Android lifecycle callbacks create a process-wide BA once, wait for the
 * first layout pass, then raise the B4A subs by name: globals, activity_create, activity_resume.
 * All server traffic goes through httpjob objects whose job names route results into _jobdone. A
 * finished count_lik_com response is SAX-parsed, and the end of its item calls _showcomment; the
 * show_comment response is parsed again, and each item becomes a bubble in the scroll panel. State
 * is shared through static fields and through fields read on mostCurrent, so the static subs
 * expect an instance to be current.
 */
package com.meltelor.SalalahTUR;

import android.app.Activity;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * Implements B4AActivity so the runtime can register menu items and reach this screen; every
 * underscore-prefixed static sub below works on the instance held in mostCurrent rather than on
 * this.
 */
public class flat_car_food extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause; the static subs read their views
	 * through it without checking for null, so they depend on being raised only while an instance
	 * is current.
	 */
	public static flat_car_food mostCurrent;
	/**
	 * Reset to false by each onCreate and set true by WaitForLayout after the layout has been
	 * measured; it keeps an already-queued WaitForLayout from running afterFirstLayout a second
	 * time.
	 */
	static boolean afterFirstLayout;
	/**
	 * Static, so it survives activity recreation within one process: while true, onCreate builds
	 * processBA, and activity_create receives it as FirstTime; afterFirstLayout clears it once
	 * create has been raised.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event dispatcher, created only on the first onCreate; every raiseEvent call,
	 * the sub lookup and every httpjob initialization in this class go through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA, null until afterFirstLayout runs; onResume uses that null to tell a resume
	 * that belongs to a pending creation from a real resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created on the first addMenuItem call and read in onCreateOptionsMenu; it stays null when
     * nothing registers a menu item, and then no options menu is shown.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing; the next onCreate finishes
     * it so that only one instance of this screen stays alive, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Copied from show_list_fcf in activity_resume; _tablenm + _tableid forms the table_num
     * parameter of the like, count and comment requests, and _tablenm alone picks the delete
     * script name.
     */
    public static String _tablenm = "";
public static String _tableid = "";
/**
 * The _e_ fields are a snapshot of the visible listing taken by btn_edit_click just before it
 * starts Edit_FCF_RNT; nothing in this class reads them back.
 */
public static String _e_name = "";
public static String _e_tel1 = "";
public static String _e_tel2 = "";
public static String _e_otel1 = "";
public static String _e_otel2 = "";
public static String _e_text = "";
public static String _e_photo1 = "";
public static String _e_photo2 = "";
public static String _e_latt = "";
public static String _e_lonn = "";
/**
 * Comment offset sent as "page" to the comment request; it starts at 0, grows by 50 on each More
 * click, and is compared with _total_com to decide whether More stays visible.
 */
public static int _page = 0;
/**
 * Number of bubble slots used since the last _showcomment; it indexes the ten 1000-slot view
 * arrays, so at most 1000 bubbles fit between resets, and _showcomment sets it back to 0.
 */
public static int _num = 0;
/**
 * Running number printed in each bubble's name label; it keeps growing across More pages, and
 * activity_resume rewinds it by _numberback so the reload after a resume numbers from the same
 * start again.
 */
public static int _number = 0;
/**
 * Counts bubbles built from the latest comment response; _jobdone zeroes it when a show_comment
 * response arrives, and each bubble adds one, so activity_resume can subtract exactly the last
 * page from _number.
 */
public static int _numberback = 0;
/**
 * Both SAX parsers are created in _process_globals; the first reads count_lik_com responses and
 * raises parser_count_lik_com events, the second reads show_comment responses and raises
 * parser_show_comment1 events.
 */
public static anywheresoftware.b4a.objects.SaxParser _parser_add_lik = null;
public static anywheresoftware.b4a.objects.SaxParser _parser_show_comment = null;
/**
 * Becomes true once the map panel has been added; it stops later resumes from adding a second map
 * panel, and _globals resets it for each new instance.
 */
public static boolean _opnemap = false;
/**
 * Filled by the count parser; _lkk equal to "OK" marks the listing as already liked, and
 * _total_com is parsed with Double.parseDouble when a comment page ends, so the response is
 * expected to carry a number there.
 */
public static String _lkk = "";
public static String _total_lik = "";
public static String _total_com = "";
/**
 * Scratch values for the comment being parsed; each matching child element overwrites one, and
 * they are consumed when the enclosing item element ends.
 */
public static String _namee = "";
public static String _textt = "";
public static String _datee = "";
public static String _timee = "";
public static String _sqphone_user_id = "";
public static String _sqlid = "";
public static String _sqlidsend = "";
/**
 * Vertical position in pixels of the scroll view's top: the title label height from
 * activity_create, then the bottom edge of the map panel when a map is added.
 */
public static int _n = 0;
/**
 * Running y coordinate inside the scroll panel where the next view goes; activity_resume moves it
 * down past text, phones and photos, and each comment bubble moves it further.
 */
public static int _hi = 0;
/**
 * Value of _hi just below the listing's own content, saved at the end of activity_resume;
 * _showcomment restores _hi to it so each reload draws bubbles from the same place.
 */
public static int _hi_edit = 0;
/**
 * Activity width, read in _globals after the first layout pass has given the activity its size;
 * all bubble widths and the More button position are derived from it.
 */
public static int _wd = 0;
/**
 * Localized message and button texts, filled in activity_create according to the language chosen
 * in main.
 */
public static String _addtxt = "";
public static String _mstxt = "";
public static String _more = "";
public static String _attention = "";
public static String _nocomtxt = "";
public static String _nocomtxt2 = "";
public static String _shownametxt = "";
public static String _yes = "";
public static String _no = "";
public static String _deletetxt = "";
public static String _phoneidtxt = "";
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.MapFragmentWrapper _mfragment = null;
public anywheresoftware.b4a.objects.MapFragmentWrapper.GoogleMapWrapper _gmap = null;
public anywheresoftware.b4a.objects.PanelWrapper _mappanel = null;
/**
 * Ten parallel arrays with one bubble per index: three labels and eight image pieces forming the
 * frame; _globals fills all 1000 slots with empty wrappers, and a slot's views are initialized
 * only when a bubble is built there, so IsInitialized shows which slots were ever used.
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
 * Created in _globals and initialized in activity_create, but added to the scroll panel only when
 * a comment page ends, and removed again on every reload.
 */
public anywheresoftware.b4a.objects.ButtonWrapper _btn_more = null;
/**
 * Filled only for the user's own comments and in list view order, so a list view position indexes
 * them directly; _ls_sqphone_user_id gets an entry for every comment and so does not line up with
 * those positions.
 */
public anywheresoftware.b4a.objects.collections.List _ls_name = null;
public anywheresoftware.b4a.objects.collections.List _ls_date = null;
public anywheresoftware.b4a.objects.collections.List _ls_time = null;
public anywheresoftware.b4a.objects.collections.List _ls_sqphone_user_id = null;
public anywheresoftware.b4a.objects.collections.List _ls_sqlid = null;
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
public anywheresoftware.b4a.objects.LabelWrapper _lab_datim = null;
/**
 * Holds the latitude and longitude strings split from the listing's location in map_ready; it
 * stays empty until the map is ready, which is why btn_edit_click and btn_go_click check its size
 * first.
 */
public anywheresoftware.b4a.objects.collections.List _lsloc = null;
public anywheresoftware.b4a.objects.LabelWrapper _label_imgv_to_larg = null;
public anywheresoftware.b4a.objects.LabelWrapper _lab_dttxt = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_tels = null;
public anywheresoftware.b4a.objects.LabelWrapper _lab_tel1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lab_tel2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lab_otel1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lab_otel2 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _etxt_tel1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _etxt_tel2 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _etxt_otel1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _etxt_otel2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_tel1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_tel2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_otel2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_otel1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_delete = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_edit = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_send_emaildata = null;
public anywheresoftware.b4a.objects.LabelWrapper _label6 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _etxt_email = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_emaildata = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_pnl_emaildata_close = null;
/**
 * Rounded green background drawable for the More button, built in activity_create.
 */
public anywheresoftware.b4a.objects.drawable.ColorDrawable _btnc = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
/**
 * References to the app's other modules; this class reads listing data from show_list_fcf,
 * language, user id and the finish flag from main, and coordinates and a map flag from start.
 */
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
public com.meltelor.SalalahTUR.edit_fcf_rnt _edit_fcf_rnt = null;
public com.meltelor.SalalahTUR.currency _currency = null;
public com.meltelor.SalalahTUR.user_photo _user_photo = null;
public com.meltelor.SalalahTUR.up_photo _up_photo = null;
public com.meltelor.SalalahTUR.camera2 _camera2 = null;
public com.meltelor.SalalahTUR.photo_m _photo_m = null;
public com.meltelor.SalalahTUR.info_html _info_html = null;
public com.meltelor.SalalahTUR.info _info = null;

	 @Override
		public void onCreate(android.os.Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
         // Only the first creation in a process builds processBA, loads the table of subs that
         // raiseEvent looks up by name, and sets the device scale that the dip conversions use.
         if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.meltelor.SalalahTUR", "com.meltelor.SalalahTUR.flat_car_food");
			processBA.loadHtSubs(this.getClass());
             BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (flat_car_food).");
				p.finish();
			}
		}
        // requestFeature has to come before setContentView, or Android throws; both window flags
        // match the fullScreen and includeTitle constants.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mostCurrent = this;
        // Drops the shared weak reference to the old activity BA so nothing reaches it while the
        // new one does not exist yet.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Width and height are 0 until Android measures the layout, so the rest of creation waits
		// for WaitForLayout.
		afterFirstLayout = false;
        BA.handler.postDelayed(new WaitForLayout(), 5);
    }

	/**
	 * Polls every 5 ms until the layout has a width, pins the layout parameters to the measured
	 * size so layouts loaded later see fixed dimensions, then runs afterFirstLayout once.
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
	 * Builds the activity BA and wrapper, runs the process globals and globals, raises
	 * activity_create, and then raises activity_resume itself, because the onResume that came
	 * earlier found activityBA null and posted nothing.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.meltelor.SalalahTUR", "com.meltelor.SalalahTUR.flat_car_food");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter so the views created for this instance are numbered from the
        // start again.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Shell mode events are raised only when the runtime reports shell mode; in a normal run
        // this block is skipped.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.meltelor.SalalahTUR.flat_car_food", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Globals has to run before activity_create, because create calls methods on wrappers such
        // as _btnc, _lsloc and the lists, which _globals creates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (flat_car_food) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can start another activity or finish this one; if another instance
		// became current meanwhile, the resume event is not raised for this one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (flat_car_food) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called through reflection so that menu items added during
        // create show up; the call needs API 11, hence the version check.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
         }
	}
	/**
	 * Menu items can be added before Android asks for the menu; they are collected here and turned
	 * into real items in onCreateOptionsMenu.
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
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
       if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				// setShowAsAction is called through reflection with 1, the SHOW_AS_ACTION_IF_ROOM
				// value, so items flagged for the bar appear there when space allows.
				android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with the runtime's culture because subs are looked up
			// in lower case; a click raises "<name>_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
	@Override
	 public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // The home button raises activity_actionbarhomeclick; every other item goes to the default
        // handling, since item clicks already go through their own listeners.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item); 
        }
         /**
          * Forwards focus changes only when an activity_windowfocuschanged sub exists, avoiding an
          * event lookup on every change.
          */
         public void onWindowFocusChanged(boolean hasFocus) {
       	  super.onWindowFocusChanged(hasFocus);
       	  if (processBA.subExists("activity_windowfocuschanged"))
       	      processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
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
         * Passed to every httpjob initialization as the module that receives the result, so
         * finished jobs are raised into _jobdone of this class.
         */
        public static Class<?> getObject() {
		return flat_car_food.class;
	}
    /**
     * Results of subExists for the key subs, looked up once on the first key event and then
     * reused.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyCodes.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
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
	 * Runs the keypress sub: a null or true result counts as consumed, and a false result for Back
	 * finishes the activity. Here _activity_keypress always returns false, so Back leads to
	 * finish() and other keys go on to the default handling.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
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
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls see the latest one and not the one
		// that created the activity.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (flat_car_food) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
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
		// This instance is going away, so nothing remains for the next onCreate to finish.
		previousOne = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    /**
     * Holds the activity weakly and skips the resume event if that activity was paused or replaced
     * before the posted message ran.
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
            BA.LogInfo("** Activity (flat_car_food) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	private static void initializeGlobals() {
		// Raises the globals event, which runs _globals and gives this instance a fresh set of
		// wrappers.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
public static void initializeProcessGlobals() {
             // Calls initializeProcessGlobals on the package's main class through reflection; any
             // failure, including a missing class or method, is rethrown as a RuntimeException and
             // stops creation.
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
	}
/**
 * Loads the activity layout and the data layout into the scroll panel, which binds the named view
 * fields, then styles the views and creates the comment lists. It sets every text in Arabic when
 * main's language is "ar" and in English otherwise, and stores the title height in _n for
 * activity_resume.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("All_Tur_load",mostCurrent.activityBA);
mostCurrent._scrlv.getPanel().LoadLayout("All_DATA_FCF",mostCurrent.activityBA);
mostCurrent._scrlv.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (10),(int) (250),(int) (255),(int) (200)));
mostCurrent._btnc.Initialize(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (95),(int) (150),(int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._lsloc.Initialize();
// The More button is made in code with event prefix btn_More, so its clicks reach _btn_more_click;
// it is not given a parent here.
mostCurrent._btn_more.Initialize(mostCurrent.activityBA,"btn_More");
mostCurrent._btn_more.setBackground((android.graphics.drawable.Drawable)(mostCurrent._btnc.getObject()));
mostCurrent._etxt.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._etxt_add_com_text.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._etxt_add_com_name.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._etxt_show_com.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._etxt_tel1.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._etxt_tel2.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._etxt_otel1.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._etxt_otel2.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._etxt_email.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._ls_name.Initialize();
mostCurrent._ls_date.Initialize();
mostCurrent._ls_time.Initialize();
mostCurrent._ls_sqphone_user_id.Initialize();
mostCurrent._ls_sqlid.Initialize();
// Each comment row in the list view is 70 dip high: the first label takes the top 25 dip and the
// second label starts at 25 dip and is 45 dip high, 25 + 45 = 70.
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
mostCurrent._listv_com.getTwoLinesLayout().SecondLabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT|anywheresoftware.b4a.keywords.Common.Gravity.BOTTOM);
mostCurrent._listv_com.getTwoLinesLayout().SecondLabel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("font_2.otf"));
mostCurrent._btn_addtofav.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"main_btn_bad_like.png").getObject()));
mostCurrent._btn_like.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._btn_comment.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._btn_like.setTextSize((float) (12));
mostCurrent._btn_comment.setTextSize((float) (12));
// Any language value other than "ar" takes the English branch, which also uses left gravity
// instead of right.
if ((mostCurrent._main._language /*String*/ ).equals("ar")) { 
mostCurrent._etxt_info.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._etxt.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._etxt_add_com_text.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._etxt_add_com_name.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._lab_tel1.setText((Object)("نقال"));
mostCurrent._lab_tel2.setText((Object)("نقال"));
mostCurrent._lab_otel1.setText((Object)("مكتب"));
mostCurrent._lab_otel2.setText((Object)("مكتب"));
mostCurrent._addtxt = "تم الاضافة ..";
mostCurrent._mstxt = "يجب كتابة الاسم والتعليق";
mostCurrent._label_imgv_to_larg.setText((Object)("اضغط على الصورة لتكبيرها"));
mostCurrent._btn_delete.setText((Object)("حذف"));
mostCurrent._btn_edit.setText((Object)("تعديل"));
mostCurrent._label1.setText((Object)("إعجاب"));
mostCurrent._label2.setText((Object)("تبليغ عن الموقع"));
mostCurrent._label3.setText((Object)("التعليقات"));
mostCurrent._label4.setText((Object)("إضافة تعليق"));
mostCurrent._label5.setText((Object)("إذهب"));
mostCurrent._attention = "تنبيه";
mostCurrent._nocomtxt = "لا توجد تعليقات";
mostCurrent._nocomtxt2 = "لا توجد تعليقات لديك";
mostCurrent._shownametxt = " بواسطة : ";
mostCurrent._btn_add_com_send.setText((Object)("إرسال"));
mostCurrent._etxt_add_com_name.setHint("* اسمك");
mostCurrent._etxt_add_com_text.setHint("* التعليق");
mostCurrent._btn_com_edit.setText((Object)("تعديل"));
mostCurrent._btn_com_delet.setText((Object)("حذف"));
mostCurrent._deletetxt = "سيتم الحذف نهائيا..!!";
mostCurrent._yes = "نعم";
mostCurrent._no = "لا";
mostCurrent._more = "تنزيل المزيد";
mostCurrent._phoneidtxt = "يوجد خطأ غير متوقع لا يمكن قراءة بيانات الهاتف .. لحل المشكلة أعد تشغيل الهاتف..!!!";
 }else {
mostCurrent._phoneidtxt = "There is an unexpected error can not read the phone data .. to solve the problem restart the phone ..! ";
mostCurrent._etxt_info.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._etxt.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._etxt_add_com_text.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._etxt_add_com_name.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._btn_com_edit.setText((Object)("Edit"));
mostCurrent._btn_com_delet.setText((Object)("Delete"));
mostCurrent._btn_delete.setText((Object)("Delete"));
mostCurrent._btn_edit.setText((Object)("Edit"));
mostCurrent._lab_tel1.setText((Object)("Mobile"));
mostCurrent._lab_tel2.setText((Object)("Mobile"));
mostCurrent._lab_otel1.setText((Object)("Office"));
mostCurrent._lab_otel2.setText((Object)("Office"));
mostCurrent._addtxt = "Saved..";
mostCurrent._mstxt = "You must write your name AND comment";
mostCurrent._label_imgv_to_larg.setText((Object)("Click on the image to enlarge"));
mostCurrent._label1.setText((Object)("Like"));
mostCurrent._label2.setText((Object)("Reporting"));
mostCurrent._label3.setText((Object)("Comments"));
mostCurrent._label4.setText((Object)("Add Com"));
mostCurrent._label5.setText((Object)("Go"));
mostCurrent._attention = "ATTENTION";
mostCurrent._shownametxt = " By : ";
mostCurrent._nocomtxt = "No comments";
mostCurrent._nocomtxt2 = "No comments for you";
mostCurrent._btn_add_com_send.setText((Object)("Send"));
mostCurrent._etxt_add_com_name.setHint("* Your name");
mostCurrent._etxt_add_com_text.setHint("* Comment");
mostCurrent._deletetxt = "Do you want to delete?";
mostCurrent._yes = "Yes";
mostCurrent._no = "No";
mostCurrent._more = "More";
 };
mostCurrent._etxt_info.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("font_2.otf"));
mostCurrent._labtitle.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("font_2.otf"));
mostCurrent._etxt.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("font_2.otf"));
// The title height becomes the scroll view's top in activity_resume when there is no map, and the
// start of the map panel when there is one.
_n = mostCurrent._labtitle.getHeight();
return "";
}
/**
 * Back finishes the activity; every key, Back included, returns false to the runtime.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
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
/**
 * Runs on every resume. It rebuilds the listing's content from show_list_fcf, lays out text,
 * phones and photos with a running y coordinate, adds the map panel once when the listing has a
 * location, and finally calls _like, which sets off the count request and then the comment reload.
 */
public static String  _activity_resume() throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
String _s = "";
int _i = 0;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
// Finish is requested when main's finishall flag is set, but the rest of the sub still runs.
if ((mostCurrent._main._finishall /*boolean*/ )==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._activity.Finish();
 };
// Rewinds the comment number by the last page's bubble count. After a first load of 3 comments,
// _number and _numberback are both 3, so this gives 0 and the coming reload numbers them 1 to 3
// again.
_number = (int) (_number-_numberback);
_hi = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5));
mostCurrent._tablenm = mostCurrent._show_list_fcf._filephp /*String*/ ;
mostCurrent._tableid = mostCurrent._show_list_fcf._show_sqlid /*String*/ ;
mostCurrent._lab_datim.setText((Object)(mostCurrent._show_list_fcf._show_datee /*String*/ ));
// Edit and Delete are shown and enabled only when this device's user id equals the id stored with
// the listing.
if ((mostCurrent._main._phone_user_id /*String*/ ).equals(mostCurrent._show_list_fcf._show_sqphone_user_id /*String*/ )) { 
mostCurrent._btn_edit.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btn_edit.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btn_delete.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btn_delete.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._btn_edit.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btn_edit.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btn_delete.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btn_delete.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
// Without a location the Go button is greyed and disabled, and the scroll view starts under the
// title. Its height is the activity height minus _n minus 80 dip: 1280 minus 120 minus 160 gives
// 1000 px at density 2.
if ((mostCurrent._show_list_fcf._show_loc /*String*/ ).equals("")) { 
mostCurrent._btn_go.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"gps_device_gray.png").getObject()));
mostCurrent._btn_go.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._scrlv.setTop(_n);
mostCurrent._scrlv.setHeight((int) (mostCurrent._activity.getHeight()-_n-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80))));
mostCurrent._pnl_googlebtn.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_googlebtn.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
// The map panel is added once, at y = _n, full width and width/2.3 high (720 px wide gives 313
// px). The map fragment is created with event prefix "Map" so map_ready fires, and only when Play
// services are available; otherwise a toast is shown and the panel stays empty.
if (_opnemap==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._btn_go.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"gps_device.png").getObject()));
mostCurrent._btn_go.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._mappanel.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._mappanel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),_n,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (mostCurrent._activity.getWidth()/(double)2.3));
_n = (int) (_n+mostCurrent._mappanel.getHeight());
if (mostCurrent._mfragment.IsGooglePlayServicesAvailable(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Google Play services not available.",anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._mfragment.Initialize(mostCurrent.activityBA,"Map",(android.view.ViewGroup)(mostCurrent._mappanel.getObject()));
 };
// _n becomes the map panel's bottom edge, so the scroll view starts right below the map; later
// resumes skip this block and keep that position.
_n = (int) (mostCurrent._mappanel.getTop()+mostCurrent._mappanel.getHeight());
mostCurrent._scrlv.setTop(_n);
mostCurrent._scrlv.setHeight((int) (mostCurrent._activity.getHeight()-_n-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80))));
mostCurrent._pnl_googlebtn.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnl_googlebtn.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_opnemap = anywheresoftware.b4a.keywords.Common.True;
 };
 };
mostCurrent._labtitle.setText((Object)(mostCurrent._show_list_fcf._show_titlee /*String*/ ));
mostCurrent._etxt_info.setText((Object)(mostCurrent._show_list_fcf._show_textt /*String*/ ));
mostCurrent._etxt_tel1.setText((Object)(mostCurrent._show_list_fcf._show_tel /*String*/ ));
mostCurrent._etxt_tel2.setText((Object)(mostCurrent._show_list_fcf._show_tel2 /*String*/ ));
mostCurrent._etxt_otel1.setText((Object)(mostCurrent._show_list_fcf._show_otel /*String*/ ));
mostCurrent._etxt_otel2.setText((Object)(mostCurrent._show_list_fcf._show_otel2 /*String*/ ));
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_lst.Clear();
// Placeholders of the form "(*|i^/" are replaced with line i of smiles.txt. The closing "^/" keeps
// "(*|1^/" from matching inside "(*|10^/", and an empty file makes the limit -1, so the loop does
// not run.
_s = mostCurrent._etxt_info.getText();
// turn the smiley placeholders back into the characters listed in smiles.txt
_lst = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"smiles.txt");
{
final int step129 = 1;
final int limit129 = (int) (_lst.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit129 ;_i = _i + step129 ) {
_s = _s.replace("(*|"+BA.NumberToString(_i)+"^/",BA.ObjectToString(_lst.Get(_i)));
 }
};
mostCurrent._etxt_info.setText((Object)(_s));
// make links in the text clickable (Linkify.ALL)
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_r.CreateObject("android.text.util.Linkify"));
_r.RunMethod4("addLinks", new Object[]{(Object)(mostCurrent._etxt_info.getObject()),(Object)(android.text.util.Linkify.ALL)}, new String[]{"android.widget.TextView","java.lang.int"});
// The label gets the measured height of its wrapped text, so the phones panel and photos can be
// placed under its real bottom edge.
mostCurrent._etxt_info.setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._etxt_info.getObject()),mostCurrent._etxt_info.getText()));
_hi = (int) (mostCurrent._etxt_info.getTop()+mostCurrent._etxt_info.getHeight());
// The phones panel goes 10 dip under the text, and _hi becomes 5 dip under the panel's bottom
// edge.
mostCurrent._pnl_tels.setTop((int) (_hi+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_hi = (int) (mostCurrent._pnl_tels.getTop()+mostCurrent._pnl_tels.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
// With a photo name, img1 goes 5 dip below _hi and its download starts; the bitmap is set later,
// in _jobdone. Without one, it gets a placeholder image and is hidden.
if ((mostCurrent._show_list_fcf._show_photo1 /*String*/ ).equals("") == false) { 
mostCurrent._img1.setTop((int) (_hi+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
_hi = (int) (mostCurrent._img1.getTop()+mostCurrent._img1.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_getphoto1();
 }else {
mostCurrent._img1.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"00.jpg").getObject()));
mostCurrent._img1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._img1.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
// This check has to follow the img1 block, because img2 sits beside img1 (same top) when img1 is
// visible and goes below _hi when it is not; in both cases _hi ends 5 dip under img2.
if ((mostCurrent._show_list_fcf._show_photo2 /*String*/ ).equals("") == false) { 
if (mostCurrent._img1.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._img2.setTop(mostCurrent._img1.getTop());
 }else {
mostCurrent._img2.setTop((int) (_hi+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
 };
_hi = (int) (mostCurrent._img2.getTop()+mostCurrent._img2.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_getphoto2();
 }else {
mostCurrent._img2.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"00.jpg").getObject()));
mostCurrent._img2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._img2.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
// Dial buttons are hidden for empty numbers; nothing here makes them visible again, so a non-empty
// number keeps the visibility the layout gave the button.
if ((mostCurrent._etxt_tel1.getText()).equals("")) { 
mostCurrent._btn_tel1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btn_tel1.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
if ((mostCurrent._etxt_tel2.getText()).equals("")) { 
mostCurrent._btn_tel2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btn_tel2.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
if ((mostCurrent._etxt_otel1.getText()).equals("")) { 
mostCurrent._btn_otel1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btn_otel1.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
if ((mostCurrent._etxt_otel2.getText()).equals("")) { 
mostCurrent._btn_otel2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btn_otel2.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
// Saves the y coordinate under the listing's content as the place where comment bubbles start;
// _showcomment returns _hi to it on each reload.
_hi_edit = _hi;
// The label that opens the e-mail data panel is shown only for listings that have no stored owner
// user id.
if ((mostCurrent._show_list_fcf._show_sqphone_user_id /*String*/ ).equals("") == false) { 
mostCurrent._lab_dttxt.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lab_dttxt.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._lab_dttxt.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lab_dttxt.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
_like();
return "";
}
/**
 * The three ad handlers only log the event.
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
 * Sends a new comment when both the name and the text are filled in, and shows a message box
 * otherwise. It stamps the comment with the device's date and time, turns smiley characters into
 * numbered placeholders, replaces '&' with a space, and posts it; the send button stays disabled
 * until _jobdone handles add_com.
 */
public static String  _btn_add_com_send_click() throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
String _s = "";
anywheresoftware.b4a.objects.collections.List _lst2 = null;
int _i = 0;
anywheresoftware.b4a.samples.httputils2.httpjob _j = null;
if ((mostCurrent._etxt_add_com_name.getText()).equals("") || (mostCurrent._etxt_add_com_text.getText()).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(mostCurrent._mstxt,mostCurrent._attention,mostCurrent.activityBA);
 }else {
mostCurrent._datee = "";
mostCurrent._timee = "";
// The formats are set on the shared DateTime object, so they stay in effect for any later date or
// time formatting in the process.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("d/M/yyyy");
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("h:mm:ss a");
mostCurrent._datee = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
mostCurrent._timee = anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_lst.Clear();
_s = "";
_s = mostCurrent._etxt_add_com_text.getText();
_lst2 = new anywheresoftware.b4a.objects.collections.List();
// store smileys as numbered placeholders
_lst2 = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"smiles.txt");
{
final int step42 = 1;
final int limit42 = (int) (_lst2.getSize()-1);
_i = (int) (0) ;
// The reverse of the decoding in activity_resume: each smiley text from smiles.txt becomes
// "(*|i^/" with its line index, so the line order of smiles.txt has to stay the same for both
// directions.
for (;_i <= limit42 ;_i = _i + step42 ) {
_s = _s.replace(BA.ObjectToString(_lst2.Get(_i)),"(*|"+BA.NumberToString(_i)+"^/");
 }
};
// comments are stored without '&' (as on the visitors' sites)
_s = _s.replace("&"," ");
_j = new anywheresoftware.b4a.samples.httputils2.httpjob();
_j._initialize(processBA,"add_com",flat_car_food.getObject());
// table_num is the table name and the id joined together, so name T with id 7 gives T7. Only the
// name and the text are URL-encoded; the date, time and user id are sent as they are.
_j._poststring("http://backend.example/salalah/new_post/add_comment.php","table_num="+_tablenm+_tableid+"&name="+java.net.URLEncoder.encode(mostCurrent._etxt_add_com_name.getText(),"UTF-8")+"&text="+java.net.URLEncoder.encode(_s,"UTF-8")+"&datee="+mostCurrent._datee+"&timee="+mostCurrent._timee+"&phone_user_id="+mostCurrent._main._phone_user_id /*String*/ );
mostCurrent._btn_add_com_send.setEnabled(anywheresoftware.b4a.keywords.Common.False);
};
return "";
}
/**
 * Shows the black overlay and the add-comment panel on top and hides the scroll view so it cannot
 * be touched behind them.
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
 * Opens a mail compose screen for a fixed mailto address by naming one specific compose component
 * in the intent.
 */
public static String  _btn_addtofav_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize("","mailto:contact@mail.example");
_in.SetComponent("com.google.android.gm/.ComposeActivityGmail");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_in.getObject()));
return "";
}
/**
 * The close handlers reverse what their panel's opener did: hide the overlay and the panel and
 * show the scroll view again; the text panel also clears its edit field.
 */
public static String  _btn_clos_add_com_click() throws Exception{
mostCurrent._pnl_black.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_add_com.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_add_com.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._scrlv.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._scrlv.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _btn_close_pnl_photo_click() throws Exception{
mostCurrent._pnl_black.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_photo.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_photo.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_black.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._scrlv.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._scrlv.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _btn_close_pnltxt_click() throws Exception{
mostCurrent._pnl_txt.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_txt.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._scrlv.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._scrlv.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._etxt.setText((Object)(""));
mostCurrent._pnl_black.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _btn_close_show_com_click() throws Exception{
mostCurrent._pnl_black.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_show_com.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_show_com.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._scrlv.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._scrlv.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Asks for confirmation with Yes and No buttons, no neutral button, and the app logo; only a
 * positive answer deletes the selected comment.
 */
public static String  _btn_com_delet_click() throws Exception{
if (anywheresoftware.b4a.keywords.Common.Msgbox2(mostCurrent._deletetxt,mostCurrent._attention,mostCurrent._yes,"",mostCurrent._no,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"logo50.png").getObject()),mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_delettxt();
 };
return "";
}
public static String  _btn_com_edit_click() throws Exception{
_edittxt();
return "";
}
/**
 * The comment button's text holds the total count from the server. "0" gives the no-comments
 * toast. Otherwise the panel opens only if the user has own comments in the list view, with Edit
 * and Delete disabled and grey until a row is chosen.
 */
public static String  _btn_comment_click() throws Exception{
if ((mostCurrent._btn_comment.getText()).equals(BA.NumberToString(0))) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(mostCurrent._nocomtxt,anywheresoftware.b4a.keywords.Common.True);
 }else {
if (mostCurrent._listv_com.getSize()>0) { 
mostCurrent._pnl_black.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnl_black.BringToFront();
mostCurrent._pnl_show_com.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnl_show_com.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnl_show_com.BringToFront();
mostCurrent._btn_com_edit.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btn_com_delet.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._scrlv.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._scrlv.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btn_com_edit.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (100),(int) (100),(int) (100)));
mostCurrent._btn_com_delet.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (100),(int) (100),(int) (100)));
mostCurrent._etxt_show_com.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lab_show_com_date_time.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(mostCurrent._nocomtxt2,anywheresoftware.b4a.keywords.Common.True);
 };
 };
return "";
}
/**
 * After confirmation, requests delete_<table name>.php with the listing id, both photo names and
 * the user id. The button stays disabled and a non-cancelable progress dialog stays up until
 * _jobdone handles Delete_FCF.
 */
public static String  _btn_delete_click() throws Exception{
anywheresoftware.b4a.samples.httputils2.httpjob _j = null;
if (anywheresoftware.b4a.keywords.Common.Msgbox2(mostCurrent._deletetxt,mostCurrent._attention,mostCurrent._yes,"",mostCurrent._no,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"logo50.png").getObject()),mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_j = new anywheresoftware.b4a.samples.httputils2.httpjob();
_j._initialize(processBA,"Delete_FCF",flat_car_food.getObject());
_j._download2("http://backend.example/salalah/new_post/delete_"+_tablenm+".php",new String[]{"id",_tableid,"photo_link1",mostCurrent._show_list_fcf._show_photo1 /*String*/ ,"photo_link2",mostCurrent._show_list_fcf._show_photo2 /*String*/ ,"phone_user_id",mostCurrent._main._phone_user_id /*String*/ });
mostCurrent._btn_delete.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,"Delete...",anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Copies the visible listing into the _e_ fields and opens Edit_FCF_RNT. The coordinates are
 * copied only when the map has loaded and filled _lsloc; otherwise _e_latt and _e_lonn keep
 * whatever they held before.
 */
public static String  _btn_edit_click() throws Exception{
mostCurrent._e_name = mostCurrent._labtitle.getText();
mostCurrent._e_tel1 = mostCurrent._etxt_tel1.getText();
mostCurrent._e_tel2 = mostCurrent._etxt_tel2.getText();
mostCurrent._e_otel1 = mostCurrent._etxt_otel1.getText();
mostCurrent._e_otel2 = mostCurrent._etxt_otel2.getText();
mostCurrent._e_text = mostCurrent._etxt_info.getText();
mostCurrent._e_photo1 = mostCurrent._show_list_fcf._show_photo1 /*String*/ ;
mostCurrent._e_photo2 = mostCurrent._show_list_fcf._show_photo2 /*String*/ ;
if (mostCurrent._lsloc.getSize()>0) { 
mostCurrent._e_latt = BA.ObjectToString(mostCurrent._lsloc.Get((int) (0)));
mostCurrent._e_lonn = BA.ObjectToString(mostCurrent._lsloc.Get((int) (1)));
 };
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)("Edit_FCF_RNT"));
return "";
}
public static String  _btn_go_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _l_intent = null;
// Opens a geo: view intent with start's stored coordinates as the base point and the listing's
// latitude and longitude as the query; nothing happens while _lsloc is still empty.
if (mostCurrent._lsloc.getSize()>0) { 
_l_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_l_intent.Initialize("android.intent.action.VIEW","geo:"+BA.NumberToString(mostCurrent._start._latnum /*double*/ )+","+BA.NumberToString(mostCurrent._start._longnum /*double*/ )+"?q="+BA.ObjectToString(mostCurrent._lsloc.Get((int) (0)))+","+BA.ObjectToString(mostCurrent._lsloc.Get((int) (1))));
_l_intent.SetComponent("googlemaps");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_l_intent.getObject()));
 };
return "";
}
/**
 * The four map type buttons act on _gmap, which refers to a real map only after map_ready has
 * replaced the empty wrapper made in _globals.
 */
public static String  _btn_googlemap_s1_click() throws Exception{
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
/**
 * Sends a like for this device and listing and disables the button. On success _jobdone raises the
 * count by one; on failure it re-enables the button.
 */
public static String  _btn_like_click() throws Exception{
anywheresoftware.b4a.samples.httputils2.httpjob _j = null;
_j = new anywheresoftware.b4a.samples.httputils2.httpjob();
_j._initialize(processBA,"add_lik",flat_car_food.getObject());
_j._download2("http://backend.example/salalah/new_post/add_like.php",new String[]{"phone_user_id",mostCurrent._main._phone_user_id /*String*/ ,"table_num",_tablenm+_tableid});
mostCurrent._btn_like.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Moves the offset forward by 50, scrolls to 50 dip, and reloads. _showcomment removes the current
 * bubbles first, so only the new page is shown.
 */
public static String  _btn_more_click() throws Exception{
_page = (int) (_page+50);
mostCurrent._scrlv.setScrollPosition(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_showcomment();
return "";
}
/**
 * Each dial button puts a fixed prefix before the stored number and opens it with ACTION_VIEW on a
 * tel: URI, which shows the dialer rather than placing the call.
 */
public static String  _btn_otel1_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _t = null;
if ((mostCurrent._etxt_otel1.getText()).equals("") == false) { 
_t = new anywheresoftware.b4a.objects.IntentWrapper();
_t.Initialize(_t.ACTION_VIEW,"tel:00968"+mostCurrent._etxt_otel1.getText());
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_t.getObject()));
 };
return "";
}
public static String  _btn_otel2_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _t = null;
if ((mostCurrent._etxt_otel2.getText()).equals("") == false) { 
_t = new anywheresoftware.b4a.objects.IntentWrapper();
_t.Initialize(_t.ACTION_VIEW,"tel:00968"+mostCurrent._etxt_otel2.getText());
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_t.getObject()));
 };
return "";
}
public static String  _btn_pnl_emaildata_close_click() throws Exception{
mostCurrent._pnl_emaildata.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_emaildata.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Needs a device user id, or the phone-id error is shown, and a non-empty e-mail address. It posts
 * the listing fields URL-encoded, except the id, table name and user id, and keeps the button
 * disabled with a progress dialog until _jobdone handles send_data_email.
 */
public static String  _btn_send_emaildata_click() throws Exception{
anywheresoftware.b4a.samples.httputils2.httpjob _j = null;
if ((mostCurrent._main._phone_user_id /*String*/ ).equals("") == false) { 
if ((mostCurrent._etxt_email.getText()).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("يجب أن تكتب البريد الالكتروني بشكل صحيح","تنبيه",mostCurrent.activityBA);
 }else {
_j = new anywheresoftware.b4a.samples.httputils2.httpjob();
_j._initialize(processBA,"send_data_email",flat_car_food.getObject());
_j._poststring("http://backend.example/salalah/new_post/send_data_email.php","idnum="+_tableid+"&tablenm="+_tablenm+"&name="+java.net.URLEncoder.encode(mostCurrent._labtitle.getText(),"UTF-8")+"&tel="+java.net.URLEncoder.encode(mostCurrent._etxt_tel1.getText(),"UTF-8")+"&tel2="+java.net.URLEncoder.encode(mostCurrent._etxt_tel2.getText(),"UTF-8")+"&otel="+java.net.URLEncoder.encode(mostCurrent._etxt_otel1.getText(),"UTF-8")+"&info="+java.net.URLEncoder.encode(mostCurrent._etxt_info.getText(),"UTF-8")+"&femail="+java.net.URLEncoder.encode(mostCurrent._etxt_email.getText(),"UTF-8")+"&phone_user_id="+mostCurrent._main._phone_user_id /*String*/ );
mostCurrent._btn_send_emaildata.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,"إرسال البيانات...",anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(mostCurrent._phoneidtxt,mostCurrent._attention,mostCurrent.activityBA);
 };
return "";
}
/**
 * Shares photogallery.jpg from the external default folder as a file URI, but only if an image
 * click has already written that file.
 */
public static String  _btn_share_photo_click() throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"photogallery.jpg")) { 
mostCurrent._share.sharebinary(mostCurrent.activityBA,"file://"+anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal()+"/photogallery.jpg","image/*","Share","","");
 };
return "";
}
/**
 * Shares the listing text as plain text through a chooser titled "Share ".
 */
public static String  _btn_share_pnltxt_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize(_i.ACTION_SEND,"");
_i.SetType("text/plain");
_i.PutExtra("android.intent.extra.TEXT",(Object)(mostCurrent._etxt_info.getText()));
_i.WrapAsIntentChooser("Share ");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_i.getObject()));
return "";
}
public static String  _btn_tel1_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _t = null;
if ((mostCurrent._etxt_tel1.getText()).equals("") == false) { 
_t = new anywheresoftware.b4a.objects.IntentWrapper();
_t.Initialize(_t.ACTION_VIEW,"tel:00968"+mostCurrent._etxt_tel1.getText());
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_t.getObject()));
 };
return "";
}
public static String  _btn_tel2_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _t = null;
if ((mostCurrent._etxt_tel2.getText()).equals("") == false) { 
_t = new anywheresoftware.b4a.objects.IntentWrapper();
_t.Initialize(_t.ACTION_VIEW,"tel:00968"+mostCurrent._etxt_tel2.getText());
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_t.getObject()));
 };
return "";
}
/**
 * Deletes the comment whose id listv_com_itemclick stored in _sqlidsend, sending the user id
 * along; the delete button stays disabled until _jobdone handles delet_comment.
 */
public static String  _delettxt() throws Exception{
anywheresoftware.b4a.samples.httputils2.httpjob _j = null;
_j = new anywheresoftware.b4a.samples.httputils2.httpjob();
_j._initialize(processBA,"delet_comment",flat_car_food.getObject());
_j._download2("http://backend.example/salalah/new_post/delet_comment.php",new String[]{"id",_sqlidsend,"phone_user_id",mostCurrent._main._phone_user_id /*String*/ });
mostCurrent._btn_com_delet.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Takes the edited text from the show-comment field, encodes smileys and '&' the same way as a new
 * comment, and posts it for the id in _sqlidsend; only the text is URL-encoded.
 */
public static String  _edittxt() throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
String _s = "";
anywheresoftware.b4a.objects.collections.List _lst2 = null;
int _i = 0;
anywheresoftware.b4a.samples.httputils2.httpjob _j = null;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_lst.Clear();
_s = "";
_s = mostCurrent._etxt_show_com.getText();
_lst2 = new anywheresoftware.b4a.objects.collections.List();
_lst2 = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"smiles.txt");
{
final int step133 = 1;
final int limit133 = (int) (_lst2.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit133 ;_i = _i + step133 ) {
_s = _s.replace(BA.ObjectToString(_lst2.Get(_i)),"(*|"+BA.NumberToString(_i)+"^/");
 }
};
_s = _s.replace("&"," ");
_j = new anywheresoftware.b4a.samples.httputils2.httpjob();
_j._initialize(processBA,"Edit_Comment",flat_car_food.getObject());
_j._poststring("http://backend.example/salalah/new_post/Edit_comment.php","id="+_sqlidsend+"&textt="+java.net.URLEncoder.encode(_s,"UTF-8"));
mostCurrent._btn_com_edit.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Downloads the first photo by its stored file name; _jobdone saves it as photo1.jpg and shows it
 * in img1. The second photo works the same way with photo2.
 */
public static String  _getphoto1() throws Exception{
anywheresoftware.b4a.samples.httputils2.httpjob _j = null;
_j = new anywheresoftware.b4a.samples.httputils2.httpjob();
_j._initialize(processBA,"job_photo1",flat_car_food.getObject());
_j._download("http://backend.example/salalah/salalah_photo/"+mostCurrent._show_list_fcf._show_photo1 /*String*/ );
return "";
}
public static String  _getphoto2() throws Exception{
anywheresoftware.b4a.samples.httputils2.httpjob _j = null;
_j = new anywheresoftware.b4a.samples.httputils2.httpjob();
_j._initialize(processBA,"job_photo2",flat_car_food.getObject());
_j._download("http://backend.example/salalah/salalah_photo/"+mostCurrent._show_list_fcf._show_photo2 /*String*/ );
return "";
}
/**
 * Runs for each new instance before activity_create. It replaces every view wrapper and list with
 * a new, uninitialized one, resets the map flag and the layout coordinates, and reads the activity
 * width, which is valid now because the first layout pass has finished.
 */
public static String  _globals() throws Exception{
mostCurrent._mfragment = new anywheresoftware.b4a.objects.MapFragmentWrapper();
mostCurrent._gmap = new anywheresoftware.b4a.objects.MapFragmentWrapper.GoogleMapWrapper();
mostCurrent._mappanel = new anywheresoftware.b4a.objects.PanelWrapper();
_opnemap = false;
// 1000 empty wrappers per bubble array: building a bubble only has to initialize the wrapper at
// slot _num, and _showcomment can test IsInitialized on any slot below _num.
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
mostCurrent._btn_more = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._ls_name = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._ls_date = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._ls_time = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._ls_sqphone_user_id = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._ls_sqlid = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lkk = "";
mostCurrent._total_lik = "";
mostCurrent._total_com = "";
mostCurrent._namee = "";
mostCurrent._textt = "";
mostCurrent._datee = "";
mostCurrent._timee = "";
mostCurrent._sqphone_user_id = "";
mostCurrent._sqlid = "";
mostCurrent._sqlidsend = "";
mostCurrent._etxt_info = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._img1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._img2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._scrlv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._lsloc = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._btn_addtofav = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_go = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._labtitle = new anywheresoftware.b4a.objects.LabelWrapper();
_n = 0;
_hi = 0;
_hi_edit = 0;
mostCurrent._strutil = new anywheresoftware.b4a.objects.StringUtils();
_wd = mostCurrent._activity.getWidth();
mostCurrent._addtxt = "";
mostCurrent._mstxt = "";
mostCurrent._more = "";
mostCurrent._attention = "";
mostCurrent._nocomtxt = "";
mostCurrent._nocomtxt2 = "";
mostCurrent._shownametxt = "";
mostCurrent._yes = "";
mostCurrent._no = "";
mostCurrent._deletetxt = "";
mostCurrent._phoneidtxt = "";
mostCurrent._share = new com.madelephantstudios.MESShareLibrary.MESShareLibrary();
mostCurrent._btn_comment = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_like = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._pnl2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnl_txt = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnl_photo = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btn_close_pnltxt = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_add_comment = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._etxt = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._btn_share_pnltxt = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_share_photo = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._imgv = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._pnl_googlebtn = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btn_close_pnl_photo = new anywheresoftware.b4a.objects.ButtonWrapper();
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
mostCurrent._lab_datim = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label_imgv_to_larg = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lab_dttxt = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnl_tels = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lab_tel1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lab_tel2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lab_otel1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lab_otel2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._etxt_tel1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._etxt_tel2 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._etxt_otel1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._etxt_otel2 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._btn_tel1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_tel2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_otel2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_otel1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_delete = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_edit = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_send_emaildata = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._label6 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._etxt_email = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._pnl_emaildata = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btn_pnl_emaildata_close = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnc = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
return "";
}
/**
 * Shows the photo panel over the black overlay and centers it: left is half the activity width
 * minus half the panel width, so 720 and 600 give 60.
 */
public static String  _img() throws Exception{
mostCurrent._pnl_black.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnl_black.BringToFront();
mostCurrent._pnl_photo.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnl_photo.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnl_photo.BringToFront();
mostCurrent._pnl_photo.setLeft((int) (((mostCurrent._activity.getWidth()/(double)2)-(mostCurrent._pnl_photo.getWidth()/(double)2))+0));
mostCurrent._pnl_photo.setTop((int) (((mostCurrent._activity.getHeight()/(double)2)-(mostCurrent._pnl_photo.getHeight()/(double)2))+0));
mostCurrent._btn_share_photo.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btn_share_photo.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Copies the cached photo1.jpg into photogallery.jpg, the file the share button sends, and shows
 * img1's bitmap in the enlarged view; it relies on _jobdone having written photo1.jpg already.
 */
public static String  _img1_click() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
// The old file is deleted first because OpenOutput is called with append set to True; without the
// delete, the new JPEG bytes would be written after the old file's bytes.
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"photogallery.jpg");
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"photo1.jpg");
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"photogallery.jpg",anywheresoftware.b4a.keywords.Common.True);
_bmp.WriteToStream((java.io.OutputStream)(_out.getObject()),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"JPEG"));
_out.Close();
mostCurrent._imgv.SetBackgroundImage(mostCurrent._img1.getBitmap());
_img();
return "";
}
/**
 * Same as img1_click, but for the second photo and its photo2.jpg cache file.
 */
public static String  _img2_click() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"photogallery.jpg");
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"photo2.jpg");
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"photogallery.jpg",anywheresoftware.b4a.keywords.Common.True);
_bmp.WriteToStream((java.io.OutputStream)(_out.getObject()),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"JPEG"));
_out.Close();
mostCurrent._imgv.SetBackgroundImage(mostCurrent._img2.getBitmap());
_img();
return "";
}
/**
 * Clears start's map flag, closes this screen and opens Photo_m.
 */
public static String  _imgv_click() throws Exception{
mostCurrent._start._salalah_map /*boolean*/  = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)("Photo_m"));
return "";
}
/**
 * Receives every finished httpjob and dispatches on its job name. Successful jobs parse or apply
 * their result. Failed jobs re-enable the button their request disabled and hide a progress dialog
 * where one was shown. Failed count, comment and photo jobs fall to the default "Error loading
 * data." toast. switchObjectToInt returns -1 for names not listed, so an unknown successful job
 * does nothing.
 */
public static String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _job) throws Exception{
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = null;
int _likes = 0;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
if (_job._success /*boolean*/ ) { 
switch (BA.switchObjectToInt(_job._jobname /*String*/ ,"count_lik_com","show_comment","add_lik","job_photo1","job_photo2","add_com","Edit_Comment","delet_comment","Delete_FCF","send_data_email")) {
case 0:
// The count response is parsed into _total_lik, _total_com and _lkk; the end of its item element
// then calls _showcomment.
_in = _job._getinputstream();
_parser_add_lik.Initialize(processBA);
_parser_add_lik.Parse(_in.getObject(),"parser_count_lik_com");
_in.Close();
break;
case 1:
// A new comment page is arriving, so the page bubble count starts again at 0 before the parser
// builds the bubbles.
_numberback = (int) (0);
_in = _job._getinputstream();
_parser_show_comment.Initialize(processBA);
_parser_show_comment.Parse(_in.getObject(),"parser_show_comment1");
_in.Close();
break;
case 2:
mostCurrent._btn_like.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"main_btn_liked.png").getObject()));
// The new count is one more than the button text: "4" parses to 4.0, plus 1 gives 5, and the text
// becomes "5".
_likes = (int) (Double.parseDouble(mostCurrent._btn_like.getText())+1);
mostCurrent._btn_like.setText(BA.NumberToString(_likes));
break;
case 3:
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// The old cached file is deleted because OpenOutput appends. Writing the JPEG at quality 100 gives
// the image click a file to copy for sharing.
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"photo1.jpg");
_bmp.Initialize3(_job._getbitmap().getObject());
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"photo1.jpg",anywheresoftware.b4a.keywords.Common.True);
_bmp.WriteToStream((java.io.OutputStream)(_out.getObject()),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"JPEG"));
_out.Close();
mostCurrent._img1.setBitmap((android.graphics.Bitmap)(_job._getbitmap().getObject()));
break;
case 4:
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"photo2.jpg");
_bmp.Initialize3(_job._getbitmap().getObject());
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"photo2.jpg",anywheresoftware.b4a.keywords.Common.True);
_bmp.WriteToStream((java.io.OutputStream)(_out.getObject()),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"JPEG"));
_out.Close();
mostCurrent._img2.setBitmap((android.graphics.Bitmap)(_job._getbitmap().getObject()));
break;
case 5:
// After a new comment is saved, the panel is cleared and closed and _like runs again, so the
// counts and comment bubbles reload with the new comment.
mostCurrent._etxt_add_com_name.setText((Object)(""));
mostCurrent._etxt_add_com_text.setText((Object)(""));
mostCurrent._pnl_add_com.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_add_com.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_black.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btn_add_com_send.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._scrlv.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._scrlv.setVisible(anywheresoftware.b4a.keywords.Common.True);
_like();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(mostCurrent._addtxt,anywheresoftware.b4a.keywords.Common.True);
break;
case 6:
mostCurrent._pnl_show_com.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_show_com.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_black.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btn_com_edit.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._scrlv.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._scrlv.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lab_show_com_date_time.setText((Object)(""));
mostCurrent._etxt_show_com.setText((Object)(""));
_like();
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Update Done..",anywheresoftware.b4a.keywords.Common.True);
break;
case 7:
mostCurrent._pnl_show_com.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_show_com.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_black.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btn_com_delet.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._scrlv.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._scrlv.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lab_show_com_date_time.setText((Object)(""));
mostCurrent._etxt_show_com.setText((Object)(""));
_like();
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Delete Done..",anywheresoftware.b4a.keywords.Common.True);
break;
// After the listing is deleted, the screen closes and the start activity opens.
case 8:
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Delete Done..",anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)("start"));
break;
case 9:
anywheresoftware.b4a.keywords.Common.ToastMessageShow("تم إرسال البيانات سيتم مراجعتها وتفعيلها .. شكرا لك ..",anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnl_emaildata.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_emaildata.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btn_send_emaildata.setEnabled(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
break;
}
;
 }else {
switch (BA.switchObjectToInt(_job._jobname /*String*/ ,"add_lik","add_com","Edit_Comment","delet_comment","Delete_FCF","send_data_email")) {
case 0:
mostCurrent._btn_like.setEnabled(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Error sending data.",anywheresoftware.b4a.keywords.Common.True);
break;
case 1:
mostCurrent._btn_add_com_send.setEnabled(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Error sending data.",anywheresoftware.b4a.keywords.Common.True);
break;
case 2:
mostCurrent._btn_com_edit.setEnabled(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Error sending data.",anywheresoftware.b4a.keywords.Common.True);
break;
case 3:
mostCurrent._btn_com_delet.setEnabled(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Error sending data.",anywheresoftware.b4a.keywords.Common.True);
break;
case 4:
mostCurrent._btn_delete.setEnabled(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Error sending data.",anywheresoftware.b4a.keywords.Common.True);
break;
case 5:
mostCurrent._btn_send_emaildata.setEnabled(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Error sending data.",anywheresoftware.b4a.keywords.Common.True);
break;
default:
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Error loading data.",anywheresoftware.b4a.keywords.Common.True);
break;
}
;
 };
// Released in both branches, after the input streams have been closed.
_job._release();
return "";
}
public static String  _lab_dttxt_click() throws Exception{
mostCurrent._pnl_emaildata.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnl_emaildata.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Asks for the like and comment counts and whether this user already liked the listing; the answer
 * drives the button states and then the comment reload.
 */
public static String  _like() throws Exception{
anywheresoftware.b4a.samples.httputils2.httpjob _j = null;
_j = new anywheresoftware.b4a.samples.httputils2.httpjob();
_j._initialize(processBA,"count_lik_com",flat_car_food.getObject());
_j._download2("http://backend.example/salalah/new_post/count_lik_com.php",new String[]{"phone_user_id",mostCurrent._main._phone_user_id /*String*/ ,"table_num",_tablenm+_tableid});
return "";
}
/**
 * The position indexes _ls_date, _ls_time and _ls_sqlid directly, because the parser adds to them
 * in the same order and under the same own-comment condition as the list view rows. The chosen
 * comment's id goes into _sqlidsend for edit and delete.
 */
public static String  _listv_com_itemclick(int _position,Object _value) throws Exception{
mostCurrent._etxt_show_com.setText(_value);
mostCurrent._lab_show_com_date_time.setText((Object)(BA.ObjectToString(mostCurrent._ls_date.Get(_position))+" - "+BA.ObjectToString(mostCurrent._ls_time.Get(_position))));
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
 * Gets the map, splits the listing location on commas into _lsloc, so "lat,lon" becomes [lat,
 * lon], puts a blue marker there, switches to satellite view and animates the camera to zoom 15.
 */
public static String  _map_ready() throws Exception{
anywheresoftware.b4a.objects.MapFragmentWrapper.CameraPositionWrapper _camera = null;
anywheresoftware.b4a.keywords.Common.Log("map ready");
mostCurrent._gmap = mostCurrent._mfragment.GetMap();
if (mostCurrent._gmap.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Error initializing map.",anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._lsloc = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split(",",mostCurrent._show_list_fcf._show_loc /*String*/ ));
mostCurrent._gmap.AddMarker2(BA.ObjectToNumber(mostCurrent._lsloc.Get((int) (0))),BA.ObjectToNumber(mostCurrent._lsloc.Get((int) (1))),"",(float) (mostCurrent._gmap.HUE_BLUE));
mostCurrent._gmap.setMapType(mostCurrent._gmap.MAP_TYPE_SATELLITE);
_camera = new anywheresoftware.b4a.objects.MapFragmentWrapper.CameraPositionWrapper();
_camera.Initialize(BA.ObjectToNumber(mostCurrent._lsloc.Get((int) (0))),BA.ObjectToNumber(mostCurrent._lsloc.Get((int) (1))),(float) (15));
mostCurrent._gmap.AnimateCamera(_camera.getObject());
 };
return "";
}
/**
 * Values count only when they appear inside an item element. When the item ends, the buttons show
 * the totals, the like button is disabled with the liked image if _lkk is "OK" and enabled
 * otherwise, and the comment reload starts.
 */
public static String  _parser_count_lik_com_endelement(String _uri,String _tag,anywheresoftware.b4a.keywords.StringBuilderWrapper _content) throws Exception{
if (_parser_add_lik.Parents.IndexOf((Object)("item"))>-1) { 
if (_tag.equals("total_lik")) { 
mostCurrent._total_lik = _content.ToString();
 }else if(_tag.equals("total_com")) { 
mostCurrent._total_com = _content.ToString();
 }else if(_tag.equals("lkk")) { 
mostCurrent._lkk = _content.ToString();
 };
 };
if (_tag.equals("item")) { 
mostCurrent._btn_like.setText((Object)(mostCurrent._total_lik));
mostCurrent._btn_comment.setText((Object)(mostCurrent._total_com));
if ((mostCurrent._lkk).equals("OK")) { 
mostCurrent._btn_like.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btn_like.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"main_btn_liked.png").getObject()));
 }else {
mostCurrent._btn_like.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btn_like.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"main_btn_like.png").getObject()));
 };
_showcomment();
 };
return "";
}
/**
 * Fills the scratch fields from elements inside item. When an item ends it decodes smileys,
 * records the comment for the list view when it is the user's own, and builds a bubble at slot
 * _num under _hi. When the end element inside item2 arrives, it places the More button.
 */
public static String  _parser_show_comment1_endelement(String _uri,String _tag,anywheresoftware.b4a.keywords.StringBuilderWrapper _content) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
String _s = "";
anywheresoftware.b4a.objects.collections.List _lst2 = null;
int _i = 0;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
int _lblh = 0;
if (_parser_show_comment.Parents.IndexOf((Object)("item"))>-1) { 
if (_tag.equals("namee")) { 
mostCurrent._namee = _content.ToString();
 }else if(_tag.equals("textt")) { 
mostCurrent._textt = _content.ToString();
 }else if(_tag.equals("datee")) { 
mostCurrent._datee = _content.ToString();
 }else if(_tag.equals("timee")) { 
mostCurrent._timee = _content.ToString();
 }else if(_tag.equals("SQphone_user_id")) { 
mostCurrent._sqphone_user_id = _content.ToString();
 }else if(_tag.equals("SQLid")) { 
mostCurrent._sqlid = _content.ToString();
 };
 };
if (_tag.equals("item")) { 
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_lst.Clear();
_s = "";
_s = mostCurrent._textt;
_lst2 = new anywheresoftware.b4a.objects.collections.List();
_lst2 = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"smiles.txt");
{
final int step118 = 1;
final int limit118 = (int) (_lst2.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit118 ;_i = _i + step118 ) {
_s = _s.replace("(*|"+BA.NumberToString(_i)+"^/",BA.ObjectToString(_lst2.Get(_i)));
 }
};
// only the user's own comments go to the editable list
if ((mostCurrent._sqphone_user_id).equals(mostCurrent._main._phone_user_id /*String*/ )) { 
mostCurrent._listv_com.AddTwoLines(_s,mostCurrent._namee+" : "+mostCurrent._datee+" - "+mostCurrent._timee);
mostCurrent._ls_sqlid.Add((Object)(mostCurrent._sqlid));
mostCurrent._ls_name.Add((Object)(mostCurrent._namee));
mostCurrent._ls_date.Add((Object)(mostCurrent._datee));
mostCurrent._ls_time.Add((Object)(mostCurrent._timee));
 };
mostCurrent._ls_sqphone_user_id.Add((Object)(mostCurrent._sqphone_user_id));
// Each piece gets its own event prefix; the pieces of every bubble share the same prefixes, so an
// event sub would not know by its name which bubble raised it.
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
mostCurrent._pop_tl[_num].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._pop_tline[_num].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._pop_bl[_num].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._pop_bline[_num].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._pop_tr[_num].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._pop_br_arrow[_num].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._pop_rline[_num].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._pop_lline[_num].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// Bubble geometry with H as the starting _hi and L as the text height: the top edge at H, date
// label at H+10, name at H+25, text at H+50, the side lines from H+10 with height 40+L, the bottom
// edge and arrow at H+50+L, and _hi ending at H+75+L.
mostCurrent._scrlv.getPanel().AddView((android.view.View)(mostCurrent._pop_tl[_num].getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_hi,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._scrlv.getPanel().AddView((android.view.View)(mostCurrent._pop_tline[_num].getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),_hi,(int) (_wd-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._scrlv.getPanel().AddView((android.view.View)(mostCurrent._pop_tr[_num].getObject()),(int) (_wd-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))),_hi,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._scrlv.getPanel().AddView((android.view.View)(mostCurrent._labdatim[_num].getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),(int) (_hi+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (_wd-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)));
mostCurrent._labdatim[_num].setText((Object)(mostCurrent._datee+" - "+mostCurrent._timee));
mostCurrent._labdatim[_num].setTextSize((float) (10));
mostCurrent._labdatim[_num].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
mostCurrent._labdatim[_num].setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (240),(int) (255),(int) (224)));
mostCurrent._labdatim[_num].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_hi = (int) (_hi+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._scrlv.getPanel().AddView((android.view.View)(mostCurrent._labname[_num].getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),(int) (_hi+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))),(int) (_wd-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
// The name label shows the running number _number+1 before the "by" text and the name, so
// numbering carries on across More pages.
mostCurrent._labname[_num].setText((Object)("   "+BA.NumberToString((_number+1))+" - "+mostCurrent._shownametxt+mostCurrent._namee));
mostCurrent._labname[_num].setTextSize((float) (18));
mostCurrent._labname[_num].setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (240),(int) (255),(int) (224)));
// The name color gets random red and blue parts with green fixed at 0, so each bubble's name color
// changes on every reload.
mostCurrent._labname[_num].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (255)),(int) (0),anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (255))));
mostCurrent._labtxt[_num].setTextSize((float) (18));
mostCurrent._labtxt[_num].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._labtxt[_num].setText((Object)(_s));
mostCurrent._labtxt[_num].setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (240),(int) (255),(int) (224)));
mostCurrent._scrlv.getPanel().AddView((android.view.View)(mostCurrent._labtxt[_num].getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),(int) (_hi+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),(int) (_wd-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._labtxt[_num].setHeight(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._labtxt[_num].getObject()),mostCurrent._labtxt[_num].getText()));
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_r.CreateObject("android.text.util.Linkify"));
_r.RunMethod4("addLinks", new Object[]{(Object)(mostCurrent._labtxt[_num].getObject()),(Object)(android.text.util.Linkify.ALL)}, new String[]{"android.widget.TextView","java.lang.int"});
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_r.CreateObject("android.text.util.Linkify"));
_r.RunMethod4("addLinks", new Object[]{(Object)(mostCurrent._labname[_num].getObject()),(Object)(android.text.util.Linkify.ALL)}, new String[]{"android.widget.TextView","java.lang.int"});
_hi = (int) (_hi+mostCurrent._labtxt[_num].getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_lblh = (int) (mostCurrent._labtxt[_num].getHeight());
mostCurrent._scrlv.getPanel().AddView((android.view.View)(mostCurrent._pop_lline[_num].getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (mostCurrent._pop_tl[_num].getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))+_lblh));
mostCurrent._scrlv.getPanel().AddView((android.view.View)(mostCurrent._pop_rline[_num].getObject()),(int) (_wd-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))),(int) (mostCurrent._pop_tr[_num].getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))+_lblh));
mostCurrent._scrlv.getPanel().AddView((android.view.View)(mostCurrent._pop_br_arrow[_num].getObject()),(int) (_wd-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (67))),_hi,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (47)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
mostCurrent._scrlv.getPanel().AddView((android.view.View)(mostCurrent._pop_bline[_num].getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),_hi,(int) (_wd-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (87))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._scrlv.getPanel().AddView((android.view.View)(mostCurrent._pop_bl[_num].getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_hi,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_hi = (int) (_hi+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
// The scroll panel grows to _hi only when the bubble's text is not empty.
if ((mostCurrent._labtxt[_num].getText()).equals("") == false) { 
mostCurrent._scrlv.getPanel().setHeight(_hi);
 };
// All three counters rise once per bubble: the slot index, the running label number, and the count
// of bubbles in this page.
_num = (int) (_num+1);
_number = (int) (_number+1);
_numberback = (int) (_numberback+1);
 };
if (_parser_show_comment.Parents.IndexOf((Object)("item2"))>-1) { 
if (_tag.equals("end")) { 
// The button is removed from its current parent first, because Android refuses to add a view that
// already has a parent.
if (mostCurrent._btn_more.IsInitialized()) { 
mostCurrent._btn_more.RemoveView();
 };
// More goes centered under the last bubble: x is half the width minus 75 dip, and the button is
// 150 dip wide.
mostCurrent._scrlv.getPanel().AddView((android.view.View)(mostCurrent._btn_more.getObject()),(int) ((_wd/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (75)))),_hi,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._btn_more.setText((Object)(mostCurrent._more));
mostCurrent._btn_more.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btn_more.setVisible(anywheresoftware.b4a.keywords.Common.True);
// More is hidden when page+51 exceeds the total: with offset 0 it hides at 50 comments and shows
// at 51, so it appears only when another page exists.
if ((_page+51)>Double.parseDouble(mostCurrent._total_com)) { 
mostCurrent._btn_more.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btn_more.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._btn_more.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btn_more.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
_hi = (int) (_hi+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
mostCurrent._scrlv.getPanel().setHeight((int) (_hi+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
 };
 };
return "";
}
/**
 * Resets the shared static state and creates both SAX parsers, which _jobdone initializes again
 * before each parse.
 */
public static String  _process_globals() throws Exception{
_tablenm = "";
_tableid = "";
_e_name = "";
_e_tel1 = "";
_e_tel2 = "";
_e_otel1 = "";
_e_otel2 = "";
_e_text = "";
_e_photo1 = "";
_e_photo2 = "";
_e_latt = "";
_e_lonn = "";
_page = 0;
_num = 0;
_number = 0;
_numberback = 0;
_parser_add_lik = new anywheresoftware.b4a.objects.SaxParser();
_parser_show_comment = new anywheresoftware.b4a.objects.SaxParser();
return "";
}
/**
 * Clears the list view and the own-comment lists, removes the on-screen bubbles and the More
 * button, returns _hi to the position saved at the end of activity_resume, and requests the
 * comment page at _page.
 */
public static String  _showcomment() throws Exception{
int _i = 0;
anywheresoftware.b4a.samples.httputils2.httpjob _j = null;
mostCurrent._listv_com.Clear();
mostCurrent._ls_name.Clear();
mostCurrent._ls_date.Clear();
mostCurrent._ls_time.Clear();
mostCurrent._ls_sqphone_user_id.Clear();
mostCurrent._ls_sqlid.Clear();
// remove the comment bubbles that are already on screen
if (_num>0) { 
{
final int step167 = 1;
// Only slots below _num held bubbles since the last reload, and of those only the initialized
// wrappers have views to remove.
final int limit167 = (int) (_num-1);
_i = (int) (0) ;
for (;_i <= limit167 ;_i = _i + step167 ) {
if (mostCurrent._labtxt[_i].IsInitialized()) { 
mostCurrent._labtxt[_i].RemoveView();
 };
if (mostCurrent._labname[_i].IsInitialized()) { 
mostCurrent._labname[_i].RemoveView();
 };
if (mostCurrent._labdatim[_i].IsInitialized()) { 
mostCurrent._labdatim[_i].RemoveView();
 };
if (mostCurrent._pop_tl[_i].IsInitialized()) { 
mostCurrent._pop_tl[_i].RemoveView();
 };
if (mostCurrent._pop_tline[_i].IsInitialized()) { 
mostCurrent._pop_tline[_i].RemoveView();
 };
if (mostCurrent._pop_bl[_i].IsInitialized()) { 
mostCurrent._pop_bl[_i].RemoveView();
 };
if (mostCurrent._pop_bline[_i].IsInitialized()) { 
mostCurrent._pop_bline[_i].RemoveView();
 };
if (mostCurrent._pop_tr[_i].IsInitialized()) { 
mostCurrent._pop_tr[_i].RemoveView();
 };
if (mostCurrent._pop_br_arrow[_i].IsInitialized()) { 
mostCurrent._pop_br_arrow[_i].RemoveView();
 };
if (mostCurrent._pop_rline[_i].IsInitialized()) { 
mostCurrent._pop_rline[_i].RemoveView();
 };
if (mostCurrent._pop_lline[_i].IsInitialized()) { 
mostCurrent._pop_lline[_i].RemoveView();
 };
 }
};
if (mostCurrent._btn_more.IsInitialized()) { 
mostCurrent._btn_more.RemoveView();
 };
// _hi is moved back only when there were bubbles; with _num at 0 it is still at the saved
// position.
_hi = _hi_edit;
 };
_num = (int) (0);
_j = new anywheresoftware.b4a.samples.httputils2.httpjob();
_j._initialize(processBA,"show_comment",flat_car_food.getObject());
_j._download2("http://backend.example/salalah/new_post/show_comment2.php",new String[]{"table_num",_tablenm+_tableid,"page",BA.NumberToString(_page)});
return "";
}
}
