/*
 * Runs a flashcard screen: once the root view has a measured size, it builds the activity's BA
 * context, runs the process and module globals, then raises activity_create, which loads the
 * "flashcards" layout, reads the card count from the theme file named by main._theme and shows
 * card 1. Showing a card reopens that file, skips its count line and reads three lines per card up
 * to _num_card, so the last three lines read fill the image view, the label and the media player.
 * Next and previous move _num_card within 1.._max_num_card and show the card again. The lifecycle
 * callbacks share static state (mostCurrent, processBA, isFirst, previousOne) to finish an older
 * instance and to route menu, key, focus and result events through processBA.
 */
package com.PrilaLor;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

public class cards extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause; WaitForLayout, ResumeMessage and the
	 * static event subs below all reach the views through it, so those subs expect a live,
	 * unpaused instance.
	 */
	public static cards mostCurrent;
	/**
	 * Reset by each onCreate and set once the root layout has a size, which stops further
	 * WaitForLayout polls for that creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first afterFirstLayout of the process finishes; decides whether onCreate
	 * builds processBA, whether SHELL is raised, and the firsttime value passed to
	 * activity_create.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built once by the first onCreate of the process; every event in this class is raised through
	 * it, so it must exist before any other callback runs.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Held only for an instance paused without finishing and cleared in onDestroy, so the next
     * onCreate can finish that older instance.
     */
    public static WeakReference<Activity> previousOne;

/**
 * The list is created on first use; while it is null, onCreateOptionsMenu returns false and no
 * menu is shown.
 */
public void addMenuItem(B4AMenuItem item) {
	if (menuItems == null)
		menuItems = new java.util.ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
        // First creation in the process: build the process-wide BA, load its handler subs from
        // this class and set the scale used for all layout sizes.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.PrilaLor", "com.PrilaLor.cards");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (cards).");
				p.finish();
			}
		}
        getWindow().requestFeature(1);
        mostCurrent = this;
        // Drops the link to the previous activity context so nothing is routed to it until
        // afterFirstLayout stores the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Views have no size until measured, so setup waits for WaitForLayout, which polls every 5
		// ms on the shared handler.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
	    BA.handler.postDelayed(wl, 5);

	}
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the layout is not measured yet; poll again in 5 ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Writes the measured size into the layout params, fixing the root view at the size it
			// had after its first layout.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Order matters: the activity BA and wrapper are built before the globals, the globals run
	 * before activity_create, and isFirst is cleared only after that handler, so a first launch
	 * logs and passes isFirst = true and a later creation in the same process passes false.
	 */
	private void afterFirstLayout() {
        // A newer instance created before this one finished its layout has replaced mostCurrent;
        // this one then sets nothing up.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.PrilaLor", "com.PrilaLor.cards");
        
		processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view ids at zero for the views this creation adds.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode SHELL is raised once per process, then CREATE with both contexts, before
        // the wrapper is set up again for that mode.
        if (anywheresoftware.b4a.BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.PrilaLor.cards", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (cards) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have started another instance; resume is then left to that one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (cards) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On SDK 11 and above the menu is rebuilt through reflection so that items added during
        // activity_create appear; any failure is only printed.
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
        // No items were added, so returning false shows no menu.
        if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            // setShowAsAction is reached by reflection on SDK 11 and above, and only for items
            // flagged addToBar.
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul, so a click raises "<name>_click" in
			// lowercase.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when a handler sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
    	   processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The tapped item's title is passed as the event sender.
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return cards.class;
	}
    /**
     * Filled by the first key event and reused after that, so the sub lookups happen once per
     * instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		// On SDK 18 and above, Back is consumed at once and activity_keypress runs after onKeyDown
		// returns; the result of that later run is not seen by onKeyDown.
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK && 
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hkd = new HandleKeyDelayed();
				hkd.kc = keyCode;
				BA.handler.post(hkd);
				return true;
			}
			else {
				// Other keys call the sub inline and fall through to the default handling only
				// when runDirectly returns false.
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
        /**
         * A null or true result from activity_keypress consumes the key; a false result for Back
         * finishes the activity here instead of passing it on, and false for any other key returns
         * false so onKeyDown uses the default.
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
        if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// As with key presses, a null or true result from activity_keyup consumes the key.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls see the most recent one instead of the
		// one that started the activity.
		this.setIntent(intent);
	}
	@Override 
	public void onPause() {
		super.onPause();
        // _activity is still null if the activity pauses before its first layout finished; no
        // pause event is raised then.
        if (_activity == null)
            return;
		Msgbox.dismiss(true);
        // UserClosed is isFinishing(): true after the return button calls Finish, false when
        // another screen covers this one.
        BA.LogInfo("** Activity (cards) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Cleared after activity_pause runs, so the static subs can still use the views during
        // that handler.
        mostCurrent = null;
        // Only an instance that is not finishing is remembered for the next onCreate to finish.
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
        // activityBA is null on the first resume after onCreate, because afterFirstLayout raises
        // activity_resume itself; later resumes post a ResumeMessage instead.
        if (activityBA != null) { //will skip on first activity create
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
			// Runs after onResume returns; it does nothing if the activity paused again or a
			// different instance became current meanwhile.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (cards) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	private static void initializeGlobals() {
		// Runs the _globals sub through processBA.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	public static void initializeProcessGlobals() {
		try {
			// Calls main.initializeProcessGlobals by reflection; any failure is rethrown
			// unchecked, which stops afterFirstLayout.
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _mp = null;
public anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _nombres = null;
/**
 * Number of the card on show, counted from 1; _globals sets it to 0 until activity_create sets 1.
 */
public static int _num_card = 0;
/**
 * Card count read from the first line of the theme file.
 */
public static int _max_num_card = 0;
/**
 * _texto, _imagen and _voz hold the current card's three lines as read by _leeficha.
 */
public static String _texto = "";
public static String _imagen = "";
public static String _voz = "";
public anywheresoftware.b4a.objects.ImageViewWrapper _visor = null;
public anywheresoftware.b4a.objects.LabelWrapper _palabra = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_next = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_prev = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_voz = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_return = null;
public com.PrilaLor.main _main = null;
public com.PrilaLor.puzzle _puzzle = null;
public com.PrilaLor.listen _listen = null;
public com.PrilaLor.speak _speak = null;
public com.PrilaLor.write _write = null;
public com.PrilaLor.score _score = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
// The layout is loaded before _muestra_ficha uses _visor and _palabra, and the player is
// initialized before its first Load and Play.
mostCurrent._activity.LoadLayout("flashcards",mostCurrent.activityBA);
mostCurrent._mp.Initialize();
_largoarchivo();
// The cards are shown in the order of the theme file, from the first.
_num_card = (int) (1);
_muestra_ficha();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _btn_next_click() throws Exception{
// Next does nothing on the last card, so the index stays within 1.._max_num_card.
if (_num_card<_max_num_card) { 
_num_card = (int) (_num_card+1);
_muestra_ficha();
 };
return "";
}
public static String  _btn_prev_click() throws Exception{
// Previous does nothing on card 1.
if (_num_card>1) { 
_num_card = (int) (_num_card-1);
_muestra_ficha();
 };
return "";
}
public static String  _btn_return_click() throws Exception{
// Finishing makes onPause report UserClosed = true.
mostCurrent._activity.Finish();
return "";
}
public static String  _btn_voz_click() throws Exception{
_dice_palabra();
return "";
}
public static String  _dice_palabra() throws Exception{
// Plays the asset named by _voz, which holds the voice of the card on show, so the voice button
// replays it.
mostCurrent._mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_voz);
mostCurrent._mp.Play();
return "";
}
public static String  _globals() throws Exception{
// Runs on each creation before activity_create: the card fields go back to 0 and empty strings,
// and the player and views get new wrappers.
mostCurrent._mp = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
mostCurrent._nombres = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_num_card = 0;
_max_num_card = 0;
_texto = "";
_imagen = "";
_voz = "";
mostCurrent._visor = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._palabra = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btn_next = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_prev = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_voz = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_return = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
public static String  _largoarchivo() throws Exception{
// first line of the theme file holds the number of cards
mostCurrent._nombres.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._main._theme).getObject()));
// The count line is parsed as a double and truncated, so "12" and "12.0" both give 12; a
// non-numeric line throws NumberFormatException and a missing line throws NullPointerException.
_max_num_card = (int)(Double.parseDouble(mostCurrent._nombres.ReadLine()));
mostCurrent._nombres.Close();
return "";
}
public static String  _leeficha() throws Exception{
int _i = 0;
mostCurrent._nombres.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._main._theme).getObject()));
// Skips the count line so the next read is the first card's text.
mostCurrent._nombres.ReadLine();
// each card takes three lines: text, image, voice
{
final int step3 = 1;
final int limit3 = _num_card;
for (_i = (int) (1); (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3))  ) {
_texto = mostCurrent._nombres.ReadLine();
_imagen = mostCurrent._nombres.ReadLine();
_voz = mostCurrent._nombres.ReadLine();
 }
};
mostCurrent._nombres.Close();
return "";
}
public static String  _muestra_ficha() throws Exception{
_leeficha();
// The image comes from the assets under the name read from the card's second line.
mostCurrent._visor.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagen).getObject()));
mostCurrent._palabra.setText(BA.ObjectToCharSequence(_texto));
// Each card shown plays its voice straight away.
_dice_palabra();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
