/*
 * Shows a paged list of entries for one category, chosen by the static _filephp, downloaded as XML
 * and shown as two-line rows with an icon. onCreate sets up a full-screen layout and polls until
 * it has a size. afterFirstLayout then builds the activity context, runs the globals and raises
 * activity_create and activity_resume. _activity_create styles the rows, sets localized texts and
 * the header, and requests the first page; _jobdone feeds the reply to a SAX parser, whose
 * _parser111_endelement appends one row and one entry in each parallel _ls_ list per item. A row
 * click either loads the next page of 50 or copies that entry into the static _show_ fields and
 * opens the detail activity.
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
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class show_list_fcf extends Activity implements B4AActivity{
	/**
	 * The instance currently in front, set in onCreate and onResume and cleared in onPause; the
	 * static event handlers below all reach views and lists through it, so they assume it is not
	 * null while they run.
	 */
	public static show_list_fcf mostCurrent;
	/**
	 * Set once WaitForLayout has seen a measured layout, so later polls stop; onCreate resets it
	 * for each new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process; it decides whether
	 * onCreate builds a new processBA or finishes a leftover instance instead.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide context, created only on the first onCreate and reused by every later instance
	 * and by the static handlers.
	 */
	public static BA processBA;
	/**
	 * Stays null until afterFirstLayout runs, which lets onResume tell a fresh creation from a
	 * real resume.
	 */
	BA activityBA;
	ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Set in onPause when the activity is not finishing, so the next onCreate can finish that
     * instance; cleared in onDestroy.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Lazily cached result of the handler lookup; null means not checked yet, and the lookup is
     * then done once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only the first creation in the process builds processBA and stores the display density;
		// later creations reuse both.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.meltelor.SalalahTUR", "com.meltelor.SalalahTUR.show_list_fcf");
			processBA.loadHtSubs(this.getClass());
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// A previous instance that was paused but not finished is finished here, so only one
			// stays alive; the weak reference may already be cleared, hence the null check.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (show_list_fcf).");
				p.finish();
			}
		}
		// The window feature has to be requested before setContentView below, otherwise Android
		// throws.
		getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
		mostCurrent = this;
        // Clears the link to the old activity context, so nothing reaches it until
        // afterFirstLayout stores the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Width is 0 until the first layout pass, so the handler polls every 5 ms instead of
		// reading sizes right away.
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls the layout until it has a width, then pins the layout params to the measured size and
	 * continues creation; it reads the static mostCurrent, so a newer instance is handled by the
	 * same runnable.
	 */
	private static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			// Stops when the work was already done or the activity was paused in the meantime
			// (mostCurrent is cleared in onPause).
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Fixes the params to the measured pixels, so views loaded later see a stable parent
			// size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Finishes creation once sizes are known: builds the activity context, resets the globals,
	 * raises activity_create and then resume; the order matters because activity_create loads the
	 * layout into the wrappers that _globals has just created.
	 */
	private void afterFirstLayout() {
        // A later instance may have replaced this one while the poll was waiting; the stale one
        // then does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.meltelor.SalalahTUR", "com.meltelor.SalalahTUR.show_list_fcf");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart at 0 for each new activity context.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Only in shell mode are the SHELL and CREATE events raised and the wrapper reinitialized.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.meltelor.SalalahTUR.show_list_fcf", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals come first, then activity globals, so _globals can rely on process-level
        // values.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (show_list_fcf) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after activity_create has run, so that handler sees true exactly once per
		// process.
		isFirst = false;
		// Checked again because activity_create can lead to a pause or a new instance, which
		// changes mostCurrent; resume is then skipped here.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (show_list_fcf) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Called by reflection because invalidateOptionsMenu only exists from API 11; any failure
        // is only printed, and the menu may then stay stale.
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
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when a handler for
            // activity_actionbarhomeclick exists; any reflection failure is printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		// Returning false means no options menu is shown when no items were added.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // Only items marked addToBar are asked to show in the action bar, and only on
                    // API 11 and up.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased, so the click raises <name>_click in lower case with
			// the item title as sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button in the action bar arrives as android.R.id.home and is turned into
    // activity_actionbarhomeclick.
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
       // The focus event is raised only when the handler exists, so there is no lookup cost per
       // call beyond subExists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
	/**
	 * Forwards a menu click to the event named at creation and always reports the click as
	 * handled.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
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
    /**
     * Gives the class as the event target, so the HTTP job in _data_import_rload reports back to
     * _jobdone here.
     */
    public static Class<?> getObject() {
		return show_list_fcf.class;
	}
    /**
     * Raises activity_keypress for a key and decides whether the key is consumed; run() is the
     * posted form used for the back key.
     */
    private class HandleKeyDelayed implements Runnable {
    	int keyCode;
    	@Override
    	public void run() {
    		runDirectly(keyCode);
    	}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
    		// A null or true result means the handler consumed the key; false on back finishes the
    		// activity, and false on any other key lets Android handle it.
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
	public boolean onKeyDown(final int keyCode, final android.view.KeyEvent event) {
		// The handler lookup is done once and cached, since it does not change during the
		// instance.
		if (onKeySubExist == null) 
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and up the back key is posted and reported as consumed at once; finish()
			// then follows only if the handler returns false.
			if (keyCode == KeyCodes.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.keyCode = keyCode;
				BA.handler.post(hke);
				return true;
			}
			else {
				// Other keys, and back on older APIs, run at once so their result decides whether
				// super gets the key.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public boolean onKeyUp(final int keyCode, final android.view.KeyEvent event) {
		// Same lazy caching as onKeyDown, for activity_keyup.
		if (onKeyUpSubExist == null) 
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// A null or true result consumes the key-up; false passes it to super.
			if (res == null || res == true)
				return true;
			}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent() calls return it instead of the one that
		// started the activity.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
		// _activity is null if the pause came before afterFirstLayout; no pause event is raised
		// then.
		if (_activity == null)
			return;
        // Open message boxes are dismissed before the handler runs, so none outlives the paused
        // activity.
        Msgbox.dismiss(true);
        BA.LogInfo("** Activity (show_list_fcf) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes pending WaitForLayout and ResumeMessage runs return without
        // work.
        mostCurrent = null;
        // Only an instance that is not finishing is kept for the next onCreate to finish.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared so the next onCreate has no old instance to finish.
		previousOne = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted, not raised here, so it runs after onResume returns;
        	// ResumeMessage checks again that this is still the front instance.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    /**
     * Holds the activity weakly, so a queued message does not keep a finished activity alive.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
			// Drops the event when the activity was paused again or replaced before the message
			// ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
	        processBA.setActivityPaused(false);
	        BA.LogInfo("** Activity (show_list_fcf) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
		}
    	
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// Results of started activities go to processBA, which routes them to the waiting handler.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	private static void initializeGlobals() {
		// Raises the globals event, which runs _globals below and creates fresh view wrappers and
		// lists.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public static void initializeProcessGlobals() {
             try {
                // Looks up the main class of the package by name and invokes its
                // initializeProcessGlobals; any failure is rethrown unchecked and stops creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ListViewWrapper _list1 = null;
/**
 * Offset of the first row of the page being requested; it starts at 0 and grows by 50 for each
 * load-more click.
 */
public static int _page = 0;
/**
 * Running row number shown before each title; it keeps counting across pages and is reset in
 * _globals.
 */
public static int _num = 0;
public static String _total_lik = "";
public static String _total_com = "";
public static anywheresoftware.b4a.objects.SaxParser _parser = null;
/**
 * Category key that picks the header text, the header image and the script name in
 * _data_import_rload; _process_globals resets it to empty.
 */
public static String _filephp = "";
public static String _tel = "";
public static String _tel2 = "";
public static String _otel = "";
public static String _otel2 = "";
/**
 * Scratch values for the item being parsed; _parser111_endelement fills them tag by tag and copies
 * them into the _ls_ lists when the item ends.
 */
public static String _titlee = "";
public static String _textt = "";
public static String _datee = "";
public static String _loc = "";
public static String _photo1 = "";
public static String _photo2 = "";
public static String _sqphone_user_id = "";
public static String _sqlid = "";
/**
 * Parallel lists: index i in every one of them belongs to list row i, so they must always grow
 * together.
 */
public anywheresoftware.b4a.objects.collections.List _ls_titlee = null;
public anywheresoftware.b4a.objects.collections.List _ls_textt = null;
public anywheresoftware.b4a.objects.collections.List _ls_datee = null;
public anywheresoftware.b4a.objects.collections.List _ls_loc = null;
public anywheresoftware.b4a.objects.collections.List _ls_photo1 = null;
public anywheresoftware.b4a.objects.collections.List _ls_tel = null;
public anywheresoftware.b4a.objects.collections.List _ls_tel2 = null;
public anywheresoftware.b4a.objects.collections.List _ls_otel = null;
public anywheresoftware.b4a.objects.collections.List _ls_otel2 = null;
public anywheresoftware.b4a.objects.collections.List _ls_photo2 = null;
public anywheresoftware.b4a.objects.collections.List _ls_sqphone_user_id = null;
public anywheresoftware.b4a.objects.collections.List _ls_sqlid = null;
public anywheresoftware.b4a.objects.LabelWrapper _label_total = null;
/**
 * Values of the clicked entry, static so other activities can read them after this one is paused.
 */
public static String _show_titlee = "";
public static String _show_textt = "";
public static String _show_datee = "";
public static String _show_tel = "";
public static String _show_tel2 = "";
public static String _show_otel = "";
public static String _show_otel2 = "";
public static String _show_loc = "";
public static String _show_photo1 = "";
public static String _show_photo2 = "";
public static String _show_sqphone_user_id = "";
public static String _show_sqlid = "";
/**
 * Localized texts set in _activity_create and used when rows and the total label are built.
 */
public static String _totaletxt = "";
public static String _liketxt = "";
public static String _comtxt = "";
public static String _moretxt = "";
public anywheresoftware.b4a.objects.ButtonWrapper _btn_add = null;
public anywheresoftware.b4a.objects.LabelWrapper _label4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label_title = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_top = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_top = null;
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
public com.meltelor.SalalahTUR.flat_car_food _flat_car_food = null;
public com.meltelor.SalalahTUR.edit_fcf_rnt _edit_fcf_rnt = null;
public com.meltelor.SalalahTUR.currency _currency = null;
public com.meltelor.SalalahTUR.user_photo _user_photo = null;
public com.meltelor.SalalahTUR.up_photo _up_photo = null;
public com.meltelor.SalalahTUR.camera2 _camera2 = null;
public com.meltelor.SalalahTUR.photo_m _photo_m = null;
public com.meltelor.SalalahTUR.info_html _info_html = null;
public com.meltelor.SalalahTUR.info _info = null;
/**
 * Loads the layout, prepares the lists and row style, sets texts by language and category, then
 * starts the first download. Sizes: rows are 85dip high, both labels are the list width minus
 * 70dip, and the 60dip image starts 5dip right of the label. Example: a 360dip list gives 290dip
 * labels and an image from 295dip to 355dip.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("FCF",mostCurrent.activityBA);
// The lists were created in _globals but must be initialized before _parser111_endelement adds to
// them.
mostCurrent._ls_titlee.Initialize();
mostCurrent._ls_textt.Initialize();
mostCurrent._ls_datee.Initialize();
mostCurrent._ls_tel.Initialize();
mostCurrent._ls_tel2.Initialize();
mostCurrent._ls_otel.Initialize();
mostCurrent._ls_otel2.Initialize();
mostCurrent._ls_loc.Initialize();
mostCurrent._ls_photo1.Initialize();
mostCurrent._ls_photo2.Initialize();
mostCurrent._ls_sqphone_user_id.Initialize();
mostCurrent._ls_sqlid.Initialize();
mostCurrent._list1.getTwoLinesAndBitmap().setItemHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (85)));
mostCurrent._list1.getTwoLinesAndBitmap().Label.setLeft((int) (0));
mostCurrent._list1.getTwoLinesAndBitmap().Label.setTop((int) (0));
mostCurrent._list1.getTwoLinesAndBitmap().Label.setWidth((int) (mostCurrent._list1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70))));
mostCurrent._list1.getTwoLinesAndBitmap().Label.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._list1.getTwoLinesAndBitmap().Label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.TOP+anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._list1.getTwoLinesAndBitmap().Label.setTextSize((float) (15));
mostCurrent._list1.getTwoLinesAndBitmap().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._list1.getTwoLinesAndBitmap().Label.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("Font_2.otf"));
mostCurrent._list1.getTwoLinesAndBitmap().SecondLabel.setLeft((int) (0));
mostCurrent._list1.getTwoLinesAndBitmap().SecondLabel.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._list1.getTwoLinesAndBitmap().SecondLabel.setWidth((int) (mostCurrent._list1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70))));
mostCurrent._list1.getTwoLinesAndBitmap().SecondLabel.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._list1.getTwoLinesAndBitmap().SecondLabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.BOTTOM+anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._list1.getTwoLinesAndBitmap().SecondLabel.setTextSize((float) (12));
mostCurrent._list1.getTwoLinesAndBitmap().SecondLabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
mostCurrent._list1.getTwoLinesAndBitmap().SecondLabel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("Font_2.otf"));
// The image position depends on the label width set above, so those lines must run first.
mostCurrent._list1.getTwoLinesAndBitmap().ImageView.setLeft((int) (mostCurrent._list1.getTwoLinesAndBitmap().Label.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
mostCurrent._list1.getTwoLinesAndBitmap().ImageView.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._list1.getTwoLinesAndBitmap().ImageView.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._list1.getTwoLinesAndBitmap().ImageView.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._list1.getTwoLinesAndBitmap().ImageView.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// Arabic is chosen only when main._language equals "ar"; any other value gets the English texts.
if ((mostCurrent._main._language).equals("ar")) { 
mostCurrent._totaletxt = "مجموع الاضافات";
mostCurrent._comtxt = " التعليقات : ";
mostCurrent._liketxt = " الاعجاب : ";
mostCurrent._label4.setText((Object)("إضافة جديدة"));
mostCurrent._moretxt = "تنزيل المزيد";
// switchObjectToInt gives the index of the matching key; a key not in the list matches no case,
// and the header title and image stay as loaded from the layout.
switch (BA.switchObjectToInt(mostCurrent._filephp,"flat","car","food","tour_guide","Requests","Suggestion")) {
case 0: {
mostCurrent._label_title.setText((Object)("شقق للإيجار"));
mostCurrent._img_top.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"main_btn_4.png").getObject()));
 break;}
case 1: {
mostCurrent._label_title.setText((Object)("تأجير سيارات"));
mostCurrent._img_top.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"main_btn_5.png").getObject()));
 break;}
case 2: {
mostCurrent._label_title.setText((Object)("مطاعم ومقاهي"));
mostCurrent._img_top.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"main_btn_6.png").getObject()));
 break;}
case 3: {
mostCurrent._label_title.setText((Object)("مرشد سياحي"));
mostCurrent._img_top.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"main_btn_tour_guide.png").getObject()));
 break;}
case 4: {
mostCurrent._label_title.setText((Object)("طلبات"));
mostCurrent._img_top.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"main_btn_tour_requests.png").getObject()));
 break;}
case 5: {
mostCurrent._label_title.setText((Object)("إقتراحات"));
mostCurrent._img_top.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"main_btn_suggestion.png").getObject()));
 break;}
}
;
 }else {
switch (BA.switchObjectToInt(mostCurrent._filephp,"flat","car","food","tour_guide","Requests","Suggestion")) {
case 0: {
mostCurrent._label_title.setText((Object)("Rent apartments"));
mostCurrent._img_top.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"main_btn_4.png").getObject()));
 break;}
case 1: {
mostCurrent._label_title.setText((Object)("Rent cars"));
mostCurrent._img_top.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"main_btn_5.png").getObject()));
 break;}
case 2: {
mostCurrent._label_title.setText((Object)("Restaurants and cafes"));
mostCurrent._img_top.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"main_btn_6.png").getObject()));
 break;}
case 3: {
mostCurrent._label_title.setText((Object)("Tour guide"));
mostCurrent._img_top.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"main_btn_tour_guide.png").getObject()));
 break;}
case 4: {
mostCurrent._label_title.setText((Object)("Requests"));
mostCurrent._img_top.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"main_btn_tour_requests.png").getObject()));
 break;}
case 5: {
mostCurrent._label_title.setText((Object)("Suggestion"));
mostCurrent._img_top.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"main_btn_suggestion.png").getObject()));
 break;}
}
;
mostCurrent._moretxt = "Load More";
mostCurrent._label4.setText((Object)("Add new"));
mostCurrent._totaletxt = "Total";
mostCurrent._comtxt = " Comments : ";
mostCurrent._liketxt = " Likes : ";
 };
// The first request uses _page, which _globals has just set to 0.
_data_import_rload();
return "";
}
/**
 * Finishes at once when main._finishall is set; otherwise it gives the top panel a new random tint
 * on each resume.
 */
public static String  _activity_resume() throws Exception{
if (mostCurrent._main._finishall==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._activity.Finish();
 };
// Alpha 5 out of 255 keeps the random tint faint over the panel background.
mostCurrent._pnl_top.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (5),anywheresoftware.b4a.keywords.Common.Rnd((int) (180),(int) (220)),anywheresoftware.b4a.keywords.Common.Rnd((int) (200),(int) (240)),anywheresoftware.b4a.keywords.Common.Rnd((int) (130),(int) (200))));
return "";
}
/**
 * Ad events are only logged.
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
public static String  _btn_add_click() throws Exception{
// Opens the add-entry activity by its name.
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)("add_FCF_RNT"));
return "";
}
/**
 * Starts an HTTP job named Data_import for the current category and page; the reply arrives in
 * _jobdone, since getObject() names this class as the target.
 */
public static String  _data_import_rload() throws Exception{
anywheresoftware.b4a.samples.httputils2.httpjob _data_import = null;
_data_import = new anywheresoftware.b4a.samples.httputils2.httpjob();
_data_import._initialize(processBA,"Data_import",show_list_fcf.getObject());
// The page offset is sent as the page parameter, e.g. _page 50 sends page=50, and the script name
// is built from _filephp.
_data_import._download2("http://backend.example/salalah/new_post/"+_filephp+"_limit.php",new String[]{"page",BA.NumberToString(_page)});
return "";
}
/**
 * Runs on each creation through the globals event: resets paging to 0 and creates new, empty
 * wrappers that LoadLayout and the Initialize calls fill later.
 */
public static String  _globals() throws Exception{
mostCurrent._list1 = new anywheresoftware.b4a.objects.ListViewWrapper();
_page = 0;
_num = 0;
mostCurrent._total_lik = "";
mostCurrent._total_com = "";
mostCurrent._tel = "";
mostCurrent._tel2 = "";
mostCurrent._otel = "";
mostCurrent._otel2 = "";
mostCurrent._titlee = "";
mostCurrent._textt = "";
mostCurrent._datee = "";
mostCurrent._loc = "";
mostCurrent._photo1 = "";
mostCurrent._photo2 = "";
mostCurrent._sqphone_user_id = "";
mostCurrent._sqlid = "";
mostCurrent._ls_titlee = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._ls_textt = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._ls_datee = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._ls_loc = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._ls_photo1 = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._ls_tel = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._ls_tel2 = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._ls_otel = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._ls_otel2 = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._ls_photo2 = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._ls_sqphone_user_id = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._ls_sqlid = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._totaletxt = "";
mostCurrent._liketxt = "";
mostCurrent._comtxt = "";
mostCurrent._moretxt = "";
mostCurrent._label_total = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btn_add = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._label4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label_title = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._img_top = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._pnl_top = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
/**
 * On success, parses the Data_import reply with event prefix Parser111, which routes each closing
 * tag to _parser111_endelement; on failure it shows a toast and adds no rows.
 */
public static String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _job) throws Exception{
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = null;
if (_job._success) { 
switch (BA.switchObjectToInt(_job._jobname,"Data_import")) {
case 0: {
_in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_in = _job._getinputstream();
// The parser is initialized again for each reply before parsing.
_parser.Initialize(processBA);
try {
// Parsing is synchronous, so all rows of the page are added before this call returns.
_parser.Parse((java.io.InputStream)(_in.getObject()),"Parser111");
} finally {
// The stream is closed even when parsing throws; the exception still propagates after the finally
// block.
_in.Close();
_job._release();
};
 break;}
}
;
 }else {
// The long toast is the only feedback on a failed request; _page is not rolled back.
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Error loading data.",anywheresoftware.b4a.keywords.Common.True);
 };
_job._release();
return "";
}
/**
 * Handles a row click: the load-more row fetches the next page; any other row opens the detail
 * view for that entry.
 */
public static String  _list1_itemclick(int _position,Object _value) throws Exception{
 // the last row of a full page is the "load more" entry
if (_position==_page+50) { 
mostCurrent._list1.RemoveAt(_position);
_page = (int) (_page+50);
_data_import_rload();
 }else {
// The fields are cleared first so that empty photos, which are skipped below, do not keep the
// previous entry's values.
mostCurrent._show_titlee = "";
mostCurrent._show_textt = "";
mostCurrent._show_tel = "";
mostCurrent._show_tel2 = "";
mostCurrent._show_otel = "";
mostCurrent._show_otel2 = "";
mostCurrent._show_datee = "";
mostCurrent._show_loc = "";
mostCurrent._show_photo1 = "";
mostCurrent._show_photo2 = "";
mostCurrent._show_titlee = BA.ObjectToString(mostCurrent._ls_titlee.Get(_position));
mostCurrent._show_textt = BA.ObjectToString(mostCurrent._ls_textt.Get(_position));
mostCurrent._show_datee = BA.ObjectToString(mostCurrent._ls_datee.Get(_position));
mostCurrent._show_loc = BA.ObjectToString(mostCurrent._ls_loc.Get(_position));
// A phone value of "0" means no number, and an empty string is passed on instead.
if ((mostCurrent._ls_tel.Get(_position)).equals((Object)("0"))) { 
mostCurrent._show_tel = "";
 }else {
mostCurrent._show_tel = BA.ObjectToString(mostCurrent._ls_tel.Get(_position));
 };
if ((mostCurrent._ls_tel2.Get(_position)).equals((Object)("0"))) { 
mostCurrent._show_tel2 = "";
 }else {
mostCurrent._show_tel2 = BA.ObjectToString(mostCurrent._ls_tel2.Get(_position));
 };
if ((mostCurrent._ls_otel.Get(_position)).equals((Object)("0"))) { 
mostCurrent._show_otel = "";
 }else {
mostCurrent._show_otel = BA.ObjectToString(mostCurrent._ls_otel.Get(_position));
 };
if ((mostCurrent._ls_otel2.Get(_position)).equals((Object)("0"))) { 
mostCurrent._show_otel2 = "";
 }else {
mostCurrent._show_otel2 = BA.ObjectToString(mostCurrent._ls_otel2.Get(_position));
 };
// Photos are copied only when not empty; otherwise the cleared value stays.
if ((mostCurrent._ls_photo1.Get(_position)).equals((Object)("")) == false) { 
mostCurrent._show_photo1 = BA.ObjectToString(mostCurrent._ls_photo1.Get(_position));
 };
if ((mostCurrent._ls_photo2.Get(_position)).equals((Object)("")) == false) { 
mostCurrent._show_photo2 = BA.ObjectToString(mostCurrent._ls_photo2.Get(_position));
 };
mostCurrent._show_sqphone_user_id = BA.ObjectToString(mostCurrent._ls_sqphone_user_id.Get(_position));
mostCurrent._show_sqlid = BA.ObjectToString(mostCurrent._ls_sqlid.Get(_position));
// The detail activity's paging counters are reset before it starts, so it begins from its first
// page.
mostCurrent._flat_car_food._page = (int) (0);
mostCurrent._flat_car_food._num = (int) (0);
mostCurrent._flat_car_food._number = (int) (0);
mostCurrent._flat_car_food._numberback = (int) (0);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)("FLAT_CAR_FOOD"));
 };
return "";
}
/**
 * Called for each closing XML tag; tags inside an item set the matching scratch field, and the
 * closing item tag turns those fields into one list row.
 */
public static String  _parser111_endelement(String _uri,String _name,anywheresoftware.b4a.keywords.StringBuilderWrapper _text) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b = null;
// Parents holds the open ancestor tags, so fields are taken only from inside an item element.
if (_parser.Parents.IndexOf((Object)("item"))>-1) { 
if (_name.equals("titlee")) { 
mostCurrent._titlee = _text.ToString();}
else if(_name.equals("textt")) { 
mostCurrent._textt = _text.ToString();}
else if(_name.equals("tel")) { 
mostCurrent._tel = _text.ToString();}
else if(_name.equals("tel2")) { 
mostCurrent._tel2 = _text.ToString();}
else if(_name.equals("otel")) { 
mostCurrent._otel = _text.ToString();}
else if(_name.equals("otel2")) { 
mostCurrent._otel2 = _text.ToString();}
else if(_name.equals("datee")) { 
mostCurrent._datee = _text.ToString();}
else if(_name.equals("loc")) { 
mostCurrent._loc = _text.ToString();}
else if(_name.equals("photo1")) { 
mostCurrent._photo1 = _text.ToString();}
else if(_name.equals("photo2")) { 
mostCurrent._photo2 = _text.ToString();}
else if(_name.equals("SQphone_user_id")) { 
mostCurrent._sqphone_user_id = _text.ToString();}
else if(_name.equals("SQLid")) { 
mostCurrent._sqlid = _text.ToString();}
else if(_name.equals("total_lik")) { 
mostCurrent._total_lik = _text.ToString();}
else if(_name.equals("total_com")) { 
mostCurrent._total_com = _text.ToString();}}
;
// The end of an item adds one row and one value to each of the twelve _ls_ lists, keeping row
// index and list index equal.
if (_name.equals("item")) { 
_num = (int) (_num+1);
_b = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// An empty loc gives the gray logo, otherwise the normal one.
if ((mostCurrent._loc).equals("")) { 
_b.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"logo128_gray.png");
 }else {
_b.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"logo128.png");
 };
// Example: item 3 with 4 comments and 7 likes shows "3 - title" and, in English, " Comments : 4 -
// Likes : 7" with the date on a second line.
mostCurrent._list1.AddTwoLinesAndBitmap(BA.NumberToString(_num)+" - "+mostCurrent._titlee,mostCurrent._comtxt+mostCurrent._total_com+" - "+mostCurrent._liketxt+mostCurrent._total_lik+"\n"+mostCurrent._datee,(android.graphics.Bitmap)(_b.getObject()));
mostCurrent._ls_titlee.Add((Object)(mostCurrent._titlee));
mostCurrent._ls_textt.Add((Object)(mostCurrent._textt));
mostCurrent._ls_tel.Add((Object)(mostCurrent._tel));
mostCurrent._ls_tel2.Add((Object)(mostCurrent._tel2));
mostCurrent._ls_otel.Add((Object)(mostCurrent._otel));
mostCurrent._ls_otel2.Add((Object)(mostCurrent._otel2));
mostCurrent._ls_datee.Add((Object)(mostCurrent._datee));
mostCurrent._ls_loc.Add((Object)(mostCurrent._loc));
mostCurrent._ls_photo1.Add((Object)(mostCurrent._photo1));
mostCurrent._ls_photo2.Add((Object)(mostCurrent._photo2));
mostCurrent._ls_sqphone_user_id.Add((Object)(mostCurrent._sqphone_user_id));
mostCurrent._ls_sqlid.Add((Object)(mostCurrent._sqlid));
// The label shows start._total_fcf against the current row count, and is updated after each item.
mostCurrent._label_total.setText((Object)("   "+mostCurrent._totaletxt+" : "+BA.NumberToString(mostCurrent._start._total_fcf)+" / "+BA.NumberToString(mostCurrent._list1.getSize())));
 // a full page was loaded: append the "load more" entry
if (mostCurrent._list1.getSize()==_page+50) { 
mostCurrent._list1.AddTwoLinesAndBitmap(mostCurrent._moretxt,"",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btn_down.png").getObject()));
 };
 };
return "";
}
/**
 * Resets the static process-level fields, creating a new SAX parser and clearing the category and
 * every _show_ field.
 */
public static String  _process_globals() throws Exception{
_parser = new anywheresoftware.b4a.objects.SaxParser();
_filephp = "";
_show_titlee = "";
_show_textt = "";
_show_datee = "";
_show_tel = "";
_show_tel2 = "";
_show_otel = "";
_show_otel2 = "";
_show_loc = "";
_show_photo1 = "";
_show_photo2 = "";
_show_sqphone_user_id = "";
_show_sqlid = "";
return "";
}
}
