/*
 * Runs the scores screen of a four-user game app. It shows one shield image for each of 4 games
 * and 16 themes, chosen from a per-user ranking text file. The Android lifecycle methods in the
 * upper half drive the BA runtime: onCreate waits for the first layout pass, then afterFirstLayout
 * raises "globals", "activity_create" and "activity_resume". BA then dispatches these by name to
 * the static underscore-prefixed subs in the lower half. Those subs share state through the static
 * fields and through mostCurrent, which is set only while this activity is the live, unpaused
 * instance. User selection, user names and the ranking file name live in the main class, so
 * changes made here carry over to other screens.
 */
package com.PrilaLor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Implements B4AActivity so the BA runtime can host it. Every event sub below is static and
 * reaches its views through mostCurrent.
 */
public class score extends Activity implements B4AActivity{
	/**
	 * Points at the live instance from onCreate or onResume until onPause clears it. The static
	 * subs dereference it without checks, so they must run only while the activity is active.
	 */
	public static score mostCurrent;
	/**
	 * Set once the layout has a real size. It keeps WaitForLayout from running afterFirstLayout
	 * twice for the same creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process has run. It decides whether
	 * processBA is built and is passed to activity_create as its first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA, created on the first onCreate and reused by later instances. Every event is
	 * raised through it.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak handle to an instance paused without finishing. The next onCreate finishes it, so only
     * one instance stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Running counter used as the tag of each shield view. activity_create resets it to 1, so the
     * first shield built gets tag 2.
     */
    public static int _numeroview = 0;
/**
 * Last line read from the ranking file. Each line selects the shield image for one game/theme
 * cell.
 */
public static String _linea = "";
/**
 * Asset file name built from _linea, for example "s" + "0" + "shield.png".
 */
public static String _numescudos = "";
public static int _ancho_pantalla = 0;
public static int _alto_pantalla = 0;
/**
 * Ratio of the real screen height and width to the reference layout of 760 by 1318.4. Every
 * coordinate in _ajusta_textos is multiplied by these.
 */
public static double _factor_alto = 0;
public static double _factor_ancho = 0;
public static int _pscale = 0;
/**
 * Text scale copied from main as a string. It is parsed back to a double each time a text size is
 * set.
 */
public static String _factor_texto = "";
/**
 * Becomes true only when the interstitial reports a loaded ad. Leaving the screen shows the ad
 * only in that case.
 */
public static boolean _publiok = false;
public Common __c = null;
/**
 * Shield views indexed [game][theme]. _creaescudos fills indices 1..4 and 1..16; index 0 in each
 * dimension keeps the empty wrapper made in _globals.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper[][] _escudos = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _game1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _game2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _game3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _game4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _theme1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _theme10 = null;
public anywheresoftware.b4a.objects.LabelWrapper _theme11 = null;
public anywheresoftware.b4a.objects.LabelWrapper _theme12 = null;
public anywheresoftware.b4a.objects.LabelWrapper _theme13 = null;
public anywheresoftware.b4a.objects.LabelWrapper _theme14 = null;
public anywheresoftware.b4a.objects.LabelWrapper _theme15 = null;
public anywheresoftware.b4a.objects.LabelWrapper _theme16 = null;
public anywheresoftware.b4a.objects.LabelWrapper _theme2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _theme3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _theme4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _theme5 = null;
public anywheresoftware.b4a.objects.LabelWrapper _theme6 = null;
public anywheresoftware.b4a.objects.LabelWrapper _theme7 = null;
public anywheresoftware.b4a.objects.LabelWrapper _theme8 = null;
public anywheresoftware.b4a.objects.LabelWrapper _theme9 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _user1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _user2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _user3 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _user4 = null;
/**
 * Reader over the current user's ranking file. It is opened and closed within each _creaescudos
 * call.
 */
public anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _ranking = null;
/**
 * Panel for editing a user name. It holds _nombre, _borraranking, _closepanel and _titulopanel,
 * and is shown by the long-click subs.
 */
public anywheresoftware.b4a.objects.PanelWrapper _username = null;
public anywheresoftware.b4a.objects.EditTextWrapper _nombre = null;
public anywheresoftware.b4a.objects.ButtonWrapper _borraranking = null;
public anywheresoftware.b4a.objects.ButtonWrapper _closepanel = null;
public anywheresoftware.b4a.objects.LabelWrapper _titulopanel = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
/**
 * Interstitial ad object. _activity_create initializes it with the event prefix "mwadi", which is
 * what routes its load event to _mwadi_adloaded.
 */
public mobi.mindware.admob.interstitial.AdmobInterstitialsAds _mwadinsterstitial = null;
public com.PrilaLor.main _main = null;
public com.PrilaLor.puzzle _puzzle = null;
public com.PrilaLor.listen _listen = null;
public com.PrilaLor.speak _speak = null;
public com.PrilaLor.cards _cards = null;
public com.PrilaLor.write _write = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The first creation in the process builds processBA, loads the event subs of this class
		// into it and records the screen density for layout scaling.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.PrilaLor", "com.PrilaLor.score");
            processBA.loadHtSubs(this.getClass());
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (score).");
				p.finish();
			}
		}
		// Android accepts requestFeature only before content is set, so this step must stay ahead
		// of setContentView.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		mostCurrent = this;
        // Clears the shared activity BA until the new one exists in afterFirstLayout. Code that
        // looks it up in the meantime finds no stale instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
        afterFirstLayout = false;
        // The view has no size right after setContentView, so the rest of creation is deferred
        // until layout has measured it.
        WaitForLayout wl = new WaitForLayout();
	    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms on the main handler until the root layout has a width. It then pins the
	 * measured size and continues creation on the current instance.
	 */
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// The activity may have been paused, which clears mostCurrent, before the layout was
			// measured. In that case polling stops and creation does not continue.
			if (mostCurrent == null)
				return;
            
            // A width of 0 means no layout pass has run yet, so the check is re-posted instead of
            // building views against a zero size.
            if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the layout params to the measured pixel size so later AddView calls position
			// against a stable root.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Second half of creation, run once the layout is sized. It builds the activity BA, runs
	 * globals and activity_create, and then raises the first resume itself.
	 */
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the layout was pending; only the
        // current one continues.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.PrilaLor", "com.PrilaLor.score");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart from 0 for each new activity BA.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.PrilaLor.score", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals of main must be set before _globals, and both must be set before
        // _activity_create, which reads main's fields and the wrappers made in _globals.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (score) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after activity_create, so every later creation receives firstTime = false.
		isFirst = false;
		// activity_create can pause or replace this instance. In that case the resume event and
		// menu refresh are skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (score) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection on API 11 and later, so menu items added
        // during activity_create appear in the menu.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Collects items in the order they are added; the list is created lazily on the first item.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each item raises "<event name>_click" with the name lower-cased, matching the
			// lower-case sub names dispatched by BA.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
    /**
     * Forwards focus changes only when an activity_windowfocuschanged sub exists.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Bridges one Android menu item to its BA click event, passing the item title as the sender.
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
    public static Class<?> getObject() {
		return score.class;
	}
    /**
     * Whether the key subs exist is looked up once, on the first key event, and cached for later
     * events.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later the back key is handled in a posted message and reported as
			// consumed at once; the handler decides afterwards whether to finish.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys, and back on older APIs, are handled synchronously. They fall through
				// to the default handling when activity_keypress returns false.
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
		 * Raises activity_keypress. A null or true result consumes the key. A false result on the
		 * back key finishes the activity; any other key returns false.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// activity_keyup works the same way: a null or true result consumes the key, false
			// lets Android handle it.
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
		// started the activity.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause before afterFirstLayout has no BA state to report, so nothing is raised.
        if (_activity == null)
            return;
		// Open message boxes are dismissed before the pause event runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (score) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent here makes WaitForLayout and ResumeMessage drop any pending work
        // for this instance.
        mostCurrent = null;

        // Only an instance paused without finishing is remembered, so the next onCreate can finish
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
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised inline, so it runs after Android has
        	// finished resuming.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    /**
     * Posted resume message. It holds the activity weakly and fires only if that activity is still
     * mostCurrent when the message runs.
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
            BA.LogInfo("** Activity (score) Resume **");
            if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	 @Override
		protected void onActivityResult(int requestCode, int resultCode,
		    Intent data) {
             // Results from started activities are handed to processBA, which routes them to
             // whatever started them.
             processBA.onActivityResult(requestCode, resultCode, data);
		 }
/**
 * Raises "globals", dispatched to _globals, which creates fresh view wrappers for this instance.
 */
private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
/**
 * Calls main's initializeProcessGlobals by reflection, using the package name; any failure is
 * rethrown unchecked and stops creation.
 */
public static void initializeProcessGlobals() {
    	try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }

/**
 * Loads the "score" layout, starts loading an interstitial ad and computes scale factors. It then
 * resizes the views unless the screen matches the reference layout, highlights the selected user,
 * builds the shield grid and labels the user buttons.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("score",mostCurrent.activityBA);
mostCurrent._mwadinsterstitial.Initialize(mostCurrent.activityBA,"mwadi","ca-app-pub-0000000000000000/0000000000");
mostCurrent._mwadinsterstitial.LoadAd(mostCurrent.activityBA);
_ancho_pantalla = mostCurrent._activity.getWidth();
// Example: a 659.2 px wide screen gives _factor_ancho = 0.5, and a 380 px high screen gives
// _factor_alto = 380 / 760 = 0.5.
_factor_ancho = _ancho_pantalla/1318.4;
_alto_pantalla = mostCurrent._activity.getHeight();
_factor_alto = _alto_pantalla/(double)760;
_factor_texto = BA.NumberToString(mostCurrent._main._factor_texto);
_pscale = (int) (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale);
// A 1280 px wide screen at scale 1 uses the layout exactly as designed. Both factors are forced to
// 1 and no view is resized.
if (_ancho_pantalla==1280 && _pscale==1) { 
_factor_ancho = 1;
_factor_alto = 1;
}else {
_ajusta_textos();
		};
// The tag counter restarts at 1 for each creation; _creaescudos increments it before tagging each
// shield.
_numeroview = (int) (1);
mostCurrent._user4.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
mostCurrent._user3.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
mostCurrent._user2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
mostCurrent._user1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
// All four buttons are first set to gray, then the one matching main's selected user (1 to 4)
// turns blue. Any other value leaves all four gray.
if (mostCurrent._main._usuario==1) { 
mostCurrent._user1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
		};
if (mostCurrent._main._usuario==2) { 
mostCurrent._user2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
		};
if (mostCurrent._main._usuario==3) { 
mostCurrent._user3.setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
		};
if (mostCurrent._main._usuario==4) { 
mostCurrent._user4.setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
		};
// The shields need the scale factors and the selected user's file name, so they are built only
// after both are set.
_creaescudos();
_nombrebotones();
return "";
	}
/**
 * Any pause shows a loaded interstitial and then finishes the screen, so it is rebuilt from
 * scratch on the next visit.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (_publiok) { 
mostCurrent._mwadinsterstitial.Show(mostCurrent.activityBA);
		 };
mostCurrent._activity.Finish();
return "";
	}
public static String  _activity_resume() throws Exception{
return "";
	}
/**
 * Rescales every view from reference-layout coordinates. Example with both factors at 0.5: user1
 * moves to left 56, top 345, width 125, height 37. Text sizes are multiplied by _factor_texto, so
 * 20 becomes 30 when the factor is 1.5.
 */
public static String  _ajusta_textos() throws Exception{
mostCurrent._user1.setLeft((int) (112*_factor_ancho));
mostCurrent._user1.setTop((int) (690*_factor_alto));
mostCurrent._user1.setWidth((int) (250*_factor_ancho));
mostCurrent._user1.setHeight((int) (75*_factor_alto));
mostCurrent._user1.setTextSize((float) (20*Double.parseDouble(_factor_texto)));
mostCurrent._user2.setLeft((int) (384*_factor_ancho));
mostCurrent._user2.setTop((int) (690*_factor_alto));
mostCurrent._user2.setWidth((int) (250*_factor_ancho));
mostCurrent._user2.setHeight((int) (75*_factor_alto));
mostCurrent._user2.setTextSize((float) (20*Double.parseDouble(_factor_texto)));
mostCurrent._user3.setLeft((int) (652*_factor_ancho));
mostCurrent._user3.setTop((int) (690*_factor_alto));
mostCurrent._user3.setWidth((int) (250*_factor_ancho));
mostCurrent._user3.setHeight((int) (75*_factor_alto));
mostCurrent._user3.setTextSize((float) (20*Double.parseDouble(_factor_texto)));
mostCurrent._user4.setLeft((int) (922*_factor_ancho));
mostCurrent._user4.setTop((int) (690*_factor_alto));
mostCurrent._user4.setWidth((int) (250*_factor_ancho));
mostCurrent._user4.setHeight((int) (75*_factor_alto));
mostCurrent._user4.setTextSize((float) (20*Double.parseDouble(_factor_texto)));
// Theme rows are 40 units apart, from top 47 for theme1 to 647 for theme16. This matches the
// shield rows placed by _creaescudos.
mostCurrent._theme1.setLeft((int) (20*_factor_ancho));
mostCurrent._theme1.setTop((int) (47*_factor_alto));
mostCurrent._theme1.setWidth((int) (1240*_factor_ancho));
mostCurrent._theme1.setHeight((int) (36*_factor_alto));
mostCurrent._theme1.setTextSize((float) (27*Double.parseDouble(_factor_texto)));
mostCurrent._theme2.setLeft((int) (20*_factor_ancho));
mostCurrent._theme2.setTop((int) (87*_factor_alto));
mostCurrent._theme2.setWidth((int) (1240*_factor_ancho));
mostCurrent._theme2.setHeight((int) (36*_factor_alto));
mostCurrent._theme2.setTextSize((float) (27*Double.parseDouble(_factor_texto)));
mostCurrent._theme3.setLeft((int) (20*_factor_ancho));
mostCurrent._theme3.setTop((int) (127*_factor_alto));
mostCurrent._theme3.setWidth((int) (1240*_factor_ancho));
mostCurrent._theme3.setHeight((int) (36*_factor_alto));
mostCurrent._theme3.setTextSize((float) (27*Double.parseDouble(_factor_texto)));
mostCurrent._theme4.setLeft((int) (20*_factor_ancho));
mostCurrent._theme4.setTop((int) (167*_factor_alto));
mostCurrent._theme4.setWidth((int) (1240*_factor_ancho));
mostCurrent._theme4.setHeight((int) (36*_factor_alto));
mostCurrent._theme4.setTextSize((float) (27*Double.parseDouble(_factor_texto)));
mostCurrent._theme5.setLeft((int) (20*_factor_ancho));
mostCurrent._theme5.setTop((int) (207*_factor_alto));
mostCurrent._theme5.setWidth((int) (1240*_factor_ancho));
mostCurrent._theme5.setHeight((int) (36*_factor_alto));
mostCurrent._theme5.setTextSize((float) (27*Double.parseDouble(_factor_texto)));
mostCurrent._theme6.setLeft((int) (20*_factor_ancho));
mostCurrent._theme6.setTop((int) (247*_factor_alto));
mostCurrent._theme6.setWidth((int) (1240*_factor_ancho));
mostCurrent._theme6.setHeight((int) (36*_factor_alto));
mostCurrent._theme6.setTextSize((float) (27*Double.parseDouble(_factor_texto)));
mostCurrent._theme7.setLeft((int) (20*_factor_ancho));
mostCurrent._theme7.setTop((int) (287*_factor_alto));
mostCurrent._theme7.setWidth((int) (1240*_factor_ancho));
mostCurrent._theme7.setHeight((int) (36*_factor_alto));
mostCurrent._theme7.setTextSize((float) (27*Double.parseDouble(_factor_texto)));
mostCurrent._theme8.setLeft((int) (20*_factor_ancho));
mostCurrent._theme8.setTop((int) (327*_factor_alto));
mostCurrent._theme8.setWidth((int) (1240*_factor_ancho));
mostCurrent._theme8.setHeight((int) (36*_factor_alto));
mostCurrent._theme8.setTextSize((float) (27*Double.parseDouble(_factor_texto)));
mostCurrent._theme9.setLeft((int) (20*_factor_ancho));
mostCurrent._theme9.setTop((int) (367*_factor_alto));
mostCurrent._theme9.setWidth((int) (1240*_factor_ancho));
mostCurrent._theme9.setHeight((int) (36*_factor_alto));
mostCurrent._theme9.setTextSize((float) (27*Double.parseDouble(_factor_texto)));
mostCurrent._theme10.setLeft((int) (20*_factor_ancho));
mostCurrent._theme10.setTop((int) (407*_factor_alto));
mostCurrent._theme10.setWidth((int) (1240*_factor_ancho));
mostCurrent._theme10.setHeight((int) (36*_factor_alto));
mostCurrent._theme10.setTextSize((float) (27*Double.parseDouble(_factor_texto)));
mostCurrent._theme11.setLeft((int) (20*_factor_ancho));
mostCurrent._theme11.setTop((int) (447*_factor_alto));
mostCurrent._theme11.setWidth((int) (1240*_factor_ancho));
mostCurrent._theme11.setHeight((int) (36*_factor_alto));
mostCurrent._theme11.setTextSize((float) (27*Double.parseDouble(_factor_texto)));
mostCurrent._theme12.setLeft((int) (20*_factor_ancho));
mostCurrent._theme12.setTop((int) (487*_factor_alto));
mostCurrent._theme12.setWidth((int) (1240*_factor_ancho));
mostCurrent._theme12.setHeight((int) (36*_factor_alto));
mostCurrent._theme12.setTextSize((float) (27*Double.parseDouble(_factor_texto)));
mostCurrent._theme13.setLeft((int) (20*_factor_ancho));
mostCurrent._theme13.setTop((int) (527*_factor_alto));
mostCurrent._theme13.setWidth((int) (1240*_factor_ancho));
mostCurrent._theme13.setHeight((int) (36*_factor_alto));
mostCurrent._theme13.setTextSize((float) (27*Double.parseDouble(_factor_texto)));
mostCurrent._theme14.setLeft((int) (20*_factor_ancho));
mostCurrent._theme14.setTop((int) (567*_factor_alto));
mostCurrent._theme14.setWidth((int) (1240*_factor_ancho));
mostCurrent._theme14.setHeight((int) (36*_factor_alto));
mostCurrent._theme14.setTextSize((float) (27*Double.parseDouble(_factor_texto)));
mostCurrent._theme15.setLeft((int) (20*_factor_ancho));
mostCurrent._theme15.setTop((int) (607*_factor_alto));
mostCurrent._theme15.setWidth((int) (1240*_factor_ancho));
mostCurrent._theme15.setHeight((int) (36*_factor_alto));
mostCurrent._theme15.setTextSize((float) (27*Double.parseDouble(_factor_texto)));
mostCurrent._theme16.setLeft((int) (20*_factor_ancho));
mostCurrent._theme16.setTop((int) (647*_factor_alto));
mostCurrent._theme16.setWidth((int) (1240*_factor_ancho));
mostCurrent._theme16.setHeight((int) (36*_factor_alto));
mostCurrent._theme16.setTextSize((float) (27*Double.parseDouble(_factor_texto)));
// Game columns start at 312 and are 240 units apart, each 220 wide. Shields of column c1 start 10
// units inside them, at 82 + 240 × c1.
mostCurrent._game1.setLeft((int) (312*_factor_ancho));
mostCurrent._game1.setTop((int) (6*_factor_alto));
mostCurrent._game1.setWidth((int) (220*_factor_ancho));
mostCurrent._game1.setHeight((int) (680*_factor_alto));
mostCurrent._game1.setTextSize((float) (20*Double.parseDouble(_factor_texto)));
mostCurrent._game2.setLeft((int) (552*_factor_ancho));
mostCurrent._game2.setTop((int) (6*_factor_alto));
mostCurrent._game2.setWidth((int) (220*_factor_ancho));
mostCurrent._game2.setHeight((int) (680*_factor_alto));
mostCurrent._game2.setTextSize((float) (20*Double.parseDouble(_factor_texto)));
mostCurrent._game3.setLeft((int) (792*_factor_ancho));
mostCurrent._game3.setTop((int) (6*_factor_alto));
mostCurrent._game3.setWidth((int) (220*_factor_ancho));
mostCurrent._game3.setHeight((int) (680*_factor_alto));
mostCurrent._game3.setTextSize((float) (20*Double.parseDouble(_factor_texto)));
mostCurrent._game4.setLeft((int) (1032*_factor_ancho));
mostCurrent._game4.setTop((int) (6*_factor_alto));
mostCurrent._game4.setWidth((int) (220*_factor_ancho));
mostCurrent._game4.setHeight((int) (680*_factor_alto));
mostCurrent._game4.setTextSize((float) (20*Double.parseDouble(_factor_texto)));
mostCurrent._button1.setLeft((int) (4*_factor_ancho));
mostCurrent._button1.setTop((int) (684*_factor_alto));
mostCurrent._button1.setWidth((int) (70*_factor_ancho));
mostCurrent._button1.setHeight((int) (70*_factor_alto));
// The name-editing panel and the controls placed in it are sized here with the same factors.
mostCurrent._username.setLeft((int) (436*_factor_ancho));
mostCurrent._username.setTop((int) (212*_factor_alto));
mostCurrent._username.setWidth((int) (480*_factor_ancho));
mostCurrent._username.setHeight((int) (300*_factor_alto));
mostCurrent._nombre.setLeft((int) (60*_factor_ancho));
mostCurrent._nombre.setTop((int) (126*_factor_alto));
mostCurrent._nombre.setWidth((int) (380*_factor_ancho));
mostCurrent._nombre.setHeight((int) (80*_factor_alto));
mostCurrent._nombre.setTextSize((float) (20*Double.parseDouble(_factor_texto)));
mostCurrent._borraranking.setLeft((int) (160*_factor_ancho));
mostCurrent._borraranking.setTop((int) (210*_factor_alto));
mostCurrent._borraranking.setWidth((int) (180*_factor_ancho));
mostCurrent._borraranking.setHeight((int) (80*_factor_alto));
mostCurrent._borraranking.setTextSize((float) (20*Double.parseDouble(_factor_texto)));
mostCurrent._titulopanel.setLeft((int) (76*_factor_ancho));
mostCurrent._titulopanel.setTop((int) (52*_factor_alto));
mostCurrent._titulopanel.setWidth((int) (340*_factor_ancho));
mostCurrent._titulopanel.setHeight((int) (50*_factor_alto));
mostCurrent._titulopanel.setTextSize((float) (30*Double.parseDouble(_factor_texto)));
mostCurrent._closepanel.setLeft((int) (0*_factor_ancho));
mostCurrent._closepanel.setTop((int) (0*_factor_alto));
mostCurrent._closepanel.setWidth((int) (480*_factor_ancho));
mostCurrent._closepanel.setHeight((int) (40*_factor_alto));
mostCurrent._closepanel.setTextSize((float) (15*Double.parseDouble(_factor_texto)));
mostCurrent._label1.setLeft((int) (347*_factor_ancho));
mostCurrent._label1.setTop((int) (0*_factor_alto));
mostCurrent._label1.setWidth((int) (130*_factor_ancho));
mostCurrent._label1.setHeight((int) (36*_factor_alto));
mostCurrent._label1.setTextSize((float) (20*Double.parseDouble(_factor_texto)));
return "";
	}
/**
 * After a Yes in the confirmation dialog, resets the current user's ranking file to zeros and
 * rebuilds the shields. The panel is then raised again so the new shield views don't cover it.
 */
public static String  _borraranking_click() throws Exception{
if (anywheresoftware.b4a.keywords.Common.Msgbox2("Are you sure?","Shields will be deleted","Yes","No","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_creafichero();
_creaescudos();
mostCurrent._username.BringToFront();
		 };
return "";
	}
/**
 * Disables the four user buttons while the name panel is open, so the selected user can't change
 * during editing.
 */
public static String  _botones_off() throws Exception{
mostCurrent._user1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._user2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._user3.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._user4.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
	}
/**
 * Re-enables the user buttons; called when the name panel closes.
 */
public static String  _botones_on() throws Exception{
mostCurrent._user1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._user2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._user3.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._user4.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
	}
/**
 * The back button on screen shows a loaded interstitial and finishes the screen, the same way
 * _activity_pause does.
 */
public static String  _button1_click() throws Exception{
if (_publiok) { 
mostCurrent._mwadinsterstitial.Show(mostCurrent.activityBA);
		 };
mostCurrent._activity.Finish();
return "";
	}
/**
 * Closes the name panel and gives back control of the user buttons.
 */
public static String  _closepanel_click() throws Exception{
_botones_on();
mostCurrent._username.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
	}
/**
 * Builds the 4 × 16 shield grid from the selected user's ranking file, one line per cell in
 * game-major order. It creates the file with zeros first if it is missing. Each call adds new
 * views and stores them in _escudos.
 */
public static String  _creaescudos() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _escudo = null;
int _c1 = 0;
int _c2 = 0;
// A missing file would make OpenInput fail, so a new user's file is created before reading.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),mostCurrent._main._usuario_txt)==anywheresoftware.b4a.keywords.Common.False) { 
_creafichero();
		 };
mostCurrent._ranking.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),mostCurrent._main._usuario_txt).getObject()));
// one shield per game (c1) and theme (c2), read line by line from the ranking file
{
final int step5 = 1;
final int limit5 = (int) (4);
_c1 = (int) (1) ;
for (;(step5 > 0 && _c1 <= limit5) || (step5 < 0 && _c1 >= limit5) ;_c1 = ((int)(0 + _c1 + step5))  ) {
{
final int step6 = 1;
final int limit6 = (int) (16);
_c2 = (int) (1) ;
for (;(step6 > 0 && _c2 <= limit6) || (step6 < 0 && _c2 >= limit6) ;_c2 = ((int)(0 + _c2 + step6))  ) {
// Each shield gets the next tag; example: on the first build after activity_create, the tags run
// from 2 to 65.
_numeroview = (int) (_numeroview+1);
_escudo = new anywheresoftware.b4a.objects.ImageViewWrapper();
_escudo.Initialize(mostCurrent.activityBA,"ImageView");
mostCurrent._linea = mostCurrent._ranking.ReadLine();
// The line read picks the image asset, so a line "0" loads "s0shield.png" from the assets.
mostCurrent._numescudos = "s"+mostCurrent._linea+"shield.png";
_escudo.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._numescudos).getObject()));
_escudo.setTag((Object)(_numeroview));
_escudo.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// The sixteenth shield of each game is created and stored but kept hidden.
if (_c2==16) { 
_escudo.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
// Example for game 1, theme 1 with factors of 1: left = 82 + 240 = 322, top = 7 + 40 = 47, size
// 200 by 36. This lines it up with theme1's row and game1's column.
mostCurrent._activity.AddView((android.view.View)(_escudo.getObject()),(int) ((82+(_c1*240))*_factor_ancho),(int) ((7+(_c2*40))*_factor_alto),(int) (200*_factor_ancho),(int) (36*_factor_alto));
mostCurrent._escudos[_c1][_c2] = _escudo;
 }
};
 }
};
// The reader is closed after exactly 64 lines; lines after the 64th are never read.
mostCurrent._ranking.Close();
return "";
	}
/**
 * Overwrites the selected user's ranking file with 64 lines of "0", one for each of the 4 × 16
 * cells that _creaescudos reads.
 */
public static String  _creafichero() throws Exception{
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _salida = null;
int _c1 = 0;
_salida = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
_salida.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),mostCurrent._main._usuario_txt,anywheresoftware.b4a.keywords.Common.False).getObject()));
{
final int step8 = 1;
final int limit8 = (int) (64);
_c1 = (int) (1) ;
for (;(step8 > 0 && _c1 <= limit8) || (step8 < 0 && _c1 >= limit8) ;_c1 = ((int)(0 + _c1 + step8))) {
_salida.WriteLine("0");
 }
};
_salida.Close();
return "";
	}
public static String  _globals() throws Exception{
// Sized 5 by 17 so that the 1-based indices used in _creaescudos (up to 4 and 16) fit.
mostCurrent._escudos = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (5)][];
{
int d0 = mostCurrent._escudos.length;
int d1 = (int) (17);
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._escudos[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper[d1];
for (int i1 = 0;i1 < d1;i1++) {
mostCurrent._escudos[i0][i1] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
};
_numeroview = (int) (0);
mostCurrent._button1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._game1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._game2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._game3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._game4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._theme1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._theme10 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._theme11 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._theme12 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._theme13 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._theme14 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._theme15 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._theme16 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._theme2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._theme3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._theme4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._theme5 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._theme6 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._theme7 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._theme8 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._theme9 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._user1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._user2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._user3 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._user4 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._ranking = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
mostCurrent._linea = "";
mostCurrent._numescudos = "";
mostCurrent._username = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._nombre = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._borraranking = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._closepanel = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._titulopanel = new anywheresoftware.b4a.objects.LabelWrapper();
_ancho_pantalla = 0;
_alto_pantalla = 0;
_factor_alto = 0;
_factor_ancho = 0;
_pscale = 0;
mostCurrent._factor_texto = "";
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._mwadinsterstitial = new mobi.mindware.admob.interstitial.AdmobInterstitialsAds();
// Reset for each instance, so no ad is shown until this instance's interstitial has loaded.
_publiok = anywheresoftware.b4a.keywords.Common.False;
return "";
	}
/**
 * Writes all four user names, one per line, to usernames.txt in the default external folder,
 * replacing the old contents.
 */
public static String  _guardausernames() throws Exception{
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _salida = null;
_salida = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
_salida.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"usernames.txt",anywheresoftware.b4a.keywords.Common.False).getObject()));
_salida.WriteLine(mostCurrent._main._username1);
_salida.WriteLine(mostCurrent._main._username2);
_salida.WriteLine(mostCurrent._main._username3);
_salida.WriteLine(mostCurrent._main._username4);
_salida.Close();
return "";
	}
/**
 * Load event of the interstitial, routed here by the "mwadi" prefix; from now on leaving the
 * screen shows the ad.
 */
public static String  _mwadi_adloaded() throws Exception{
_publiok = anywheresoftware.b4a.keywords.Common.True;
return "";
	}
/**
 * Fires as the name field is edited. It stores the text as the selected user's name, refreshes the
 * button labels and saves all names at once.
 */
public static String  _nombre_textchanged(String _old,String _new) throws Exception{
// user names are limited to 20 characters
if (_new.length()>20) { 
// Keeps characters 0 to 19, so a 23-character entry is stored as its first 20. The text field
// itself is not changed here.
_new = BA.ObjectToString(_new.charAt((int)(0)))+BA.ObjectToString(_new.charAt((int)(1)))+BA.ObjectToString(_new.charAt((int)(2)))+BA.ObjectToString(_new.charAt((int)(3)))+BA.ObjectToString(_new.charAt((int)(4)))+BA.ObjectToString(_new.charAt((int)(5)))+BA.ObjectToString(_new.charAt((int)(6)))+BA.ObjectToString(_new.charAt((int)(7)))+BA.ObjectToString(_new.charAt((int)(8)))+BA.ObjectToString(_new.charAt((int)(9)))+BA.ObjectToString(_new.charAt((int)(10)))+BA.ObjectToString(_new.charAt((int)(11)))+BA.ObjectToString(_new.charAt((int)(12)))+BA.ObjectToString(_new.charAt((int)(13)))+BA.ObjectToString(_new.charAt((int)(14)))+BA.ObjectToString(_new.charAt((int)(15)))+BA.ObjectToString(_new.charAt((int)(16)))+BA.ObjectToString(_new.charAt((int)(17)))+BA.ObjectToString(_new.charAt((int)(18)))+BA.ObjectToString(_new.charAt((int)(19)));
 };
// Only the name slot of the selected user (1 to 4) is updated.
if (mostCurrent._main._usuario==1) { 
mostCurrent._main._username1 = _new;
 };
if (mostCurrent._main._usuario==2) { 
mostCurrent._main._username2 = _new;
 };
if (mostCurrent._main._usuario==3) { 
mostCurrent._main._username3 = _new;
 };
if (mostCurrent._main._usuario==4) { 
mostCurrent._main._username4 = _new;
 };
_nombrebotones();
_guardausernames();
return "";
	}
/**
 * Copies main's four stored names onto the four user buttons.
 */
public static String  _nombrebotones() throws Exception{
mostCurrent._user1.setText(mostCurrent._main._username1);
mostCurrent._user2.setText(mostCurrent._main._username2);
mostCurrent._user3.setText(mostCurrent._main._username3);
mostCurrent._user4.setText(mostCurrent._main._username4);
return "";
	}
public static String  _process_globals() throws Exception{
return "";
	}
/**
 * Switches to user 1 only if another user was selected: it sets main's user and file name to
 * ranking1.txt, highlights button 1 and rebuilds the shields from that file.
 */
public static String  _user1_click() throws Exception{
if (mostCurrent._main._usuario!=1) { 
mostCurrent._main._usuario = (int) (1);
mostCurrent._main._usuario_txt = "ranking1.txt";
mostCurrent._user4.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
mostCurrent._user3.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
mostCurrent._user2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
mostCurrent._user1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
_creaescudos();
 };
return "";
	}
/**
 * Selects user 1, opens the name panel filled with that user's current name and locks the user
 * buttons until _closepanel_click.
 */
public static String  _user1_longclick() throws Exception{
_user1_click();
mostCurrent._username.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._username.BringToFront();
mostCurrent._titulopanel.setText("EDITING USER 1");
mostCurrent._nombre.setText(mostCurrent._main._username1);
_botones_off();
return "";
	}
/**
 * Same as _user1_click for user 2, with file ranking2.txt.
 */
public static String  _user2_click() throws Exception{
if (mostCurrent._main._usuario!=2) { 
mostCurrent._main._usuario = (int) (2);
mostCurrent._main._usuario_txt = "ranking2.txt";
mostCurrent._user4.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
mostCurrent._user3.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
mostCurrent._user2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._user1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_creaescudos();
 };
return "";
	}
/**
 * Same as _user1_longclick for user 2.
 */
public static String  _user2_longclick() throws Exception{
_user2_click();
mostCurrent._username.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._username.BringToFront();
mostCurrent._titulopanel.setText("EDITING USER 2");
mostCurrent._nombre.setText(mostCurrent._main._username2);
_botones_off();
return "";
	}
/**
 * Same as _user1_click for user 3, with file ranking3.txt.
 */
public static String  _user3_click() throws Exception{
if (mostCurrent._main._usuario!=3) { 
mostCurrent._main._usuario = (int) (3);
mostCurrent._main._usuario_txt = "ranking3.txt";
mostCurrent._user4.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
mostCurrent._user3.setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._user2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
mostCurrent._user1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_creaescudos();
 };
return "";
	}
/**
 * Same as _user1_longclick for user 3.
 */
public static String  _user3_longclick() throws Exception{
_user3_click();
mostCurrent._username.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._username.BringToFront();
mostCurrent._titulopanel.setText("EDITING USER 3");
mostCurrent._nombre.setText(mostCurrent._main._username3);
_botones_off();
return "";
	}
/**
 * Same as _user1_click for user 4, with file ranking4.txt.
 */
public static String  _user4_click() throws Exception{
if (mostCurrent._main._usuario!=4) { 
mostCurrent._main._usuario = (int) (4);
mostCurrent._main._usuario_txt = "ranking4.txt";
mostCurrent._user4.setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._user3.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
mostCurrent._user2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
mostCurrent._user1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_creaescudos();
 };
return "";
	}
/**
 * Same as _user1_longclick for user 4.
 */
public static String  _user4_longclick() throws Exception{
_user4_click();
mostCurrent._username.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._username.BringToFront();
mostCurrent._titulopanel.setText("EDITING USER 4");
mostCurrent._nombre.setText(mostCurrent._main._username4);
_botones_off();
return "";
	}

}
