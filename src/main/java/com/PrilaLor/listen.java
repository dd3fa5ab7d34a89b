/*
 * Runs a ten-round listening quiz screen: each round shows four card images from a theme asset
 * file, plays the voice clip of one of them, and scores a tap on the matching image. The Android
 * lifecycle methods build a process-wide BA dispatcher and a per-activity BA once the layout has a
 * measured size, then raise named events ("globals", "activity_create", "activity_resume", view
 * clicks, timer ticks) that reach the static underscore subs further down. Those subs share static
 * game fields plus instance fields reached through mostCurrent, so they work only while an
 * instance is current; onPause sets mostCurrent to null. A tap disables input and starts a
 * 1.2-second timer whose tick calls _juego for the next round; after the tenth round _fin turns
 * points into shields, writes them to the user's score file on external storage, and a 3-second
 * timer shows an interstitial ad and finishes the activity.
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
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.phone.Phone;

import java.lang.ref.WeakReference;

/**
 * Implements B4AActivity so the BA runtime can drive it; most callbacks below forward to event
 * subs whose names are lowercase strings and fall back to the Activity default when no such sub is
 * registered.
 */
public class listen extends Activity implements B4AActivity{
	/**
	 * Instance between onCreate/onResume and onPause, null while paused; every static sub reaches
	 * views and wrappers through it, so they assume it is set when they run.
	 */
	public static listen mostCurrent;
	/**
	 * Reset to false on each onCreate and set true once WaitForLayout sees a non-zero width, which
	 * stops further polling and makes afterFirstLayout run once per instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process has been raised; it selects
	 * process-wide setup in onCreate and is passed to _activity_create as the firstTime flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide dispatcher, created only on the first onCreate and reused by later instances;
	 * timers initialized with it keep raising their tick events into the static subs across
	 * activity recreation.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing; the next onCreate finishes
     * it so at most one old instance lingers.
     */
    public static WeakReference<Activity> previousOne;

/**
 * Collects menu items before the options menu is built; the list is created lazily on the first
 * add.
 */
public void addMenuItem(B4AMenuItem item) {
	if (menuItems == null)
		menuItems = new java.util.ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
        // First create in the process: build the shared dispatcher, register the event subs of
        // this class and set the device scale; later creates instead finish any older instance
        // still alive.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.PrilaLor", "com.PrilaLor.listen");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (listen).");
				p.finish();
			}
		}
        // Feature 1 is Window.FEATURE_NO_TITLE, matching includeTitle = false; it must be
        // requested before setContentView.
        getWindow().requestFeature(1);
        mostCurrent = this;
        // Drops the link to the previous instance's BA so nothing dispatches to it until
        // afterFirstLayout publishes a new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The BA objects need real view sizes, so setup waits until the layout has been measured,
        // polling every 5 ms.
        WaitForLayout wl = new WaitForLayout();
	    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself every 5 ms while the layout width is still 0, then pins the measured width
	 * and height into the layout params and calls afterFirstLayout exactly once.
	 */
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// Stops polling if the activity was paused before the layout was measured.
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
	 * Setup order matters: the activity BA and its weak reference come first, then the process and
	 * per-activity globals (which create the view wrappers) before activity_create so that
	 * LoadLayout can bind to them, and finally a resume. onResume skips its resume message while
	 * activityBA is still null, so the first activity_resume is raised from here.
	 */
	private void afterFirstLayout() {
        // A newer instance may have become current while this one waited for layout; only the
        // current one builds its BA.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.PrilaLor", "com.PrilaLor.listen");
        
		processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart at 0 before each layout load.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (anywheresoftware.b4a.BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            // In shell mode the CREATE event hands the dispatcher, BA, wrapper and density to the
            // shell, and the wrapper is rebuilt for it.
            processBA.raiseEvent2(null, true, "CREATE", true, "com.PrilaLor.listen", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals run before the per-activity globals, so the static timer exists before
        // _activity_create initializes it.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (listen) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after activity_create, so _activity_create sees firstTime true once per
		// process.
		isFirst = false;
		// If activity_create led to a pause, mostCurrent no longer points here and the resume step
		// is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (listen) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists only from API 11, so it is called through reflection to
        // rebuild the menu from menuItems.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Builds the menu from the collected items; with none collected it returns false so no menu is
	 * shown.
	 */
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
				        // Value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, applied through reflection
				        // because the method exists only from API 11.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul so it matches the registered sub names; a
			// click raises "<name>_click" with the item title as sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Raised only when a handler sub exists.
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
		return listen.class;
	}
    /**
     * Cached results of the handler lookups; null means not checked yet, so each lookup happens
     * once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	/**
	 * With an activity_keypress handler, Back on API 18+ is consumed at once and handled on a
	 * later handler turn; other keys are handled synchronously and reach super only when the
	 * handler does not consume them.
	 */
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK && 
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hkd = new HandleKeyDelayed();
				hkd.kc = keyCode;
				BA.handler.post(hkd);
				return true;
			}
			else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Runs the activity_keypress handler either directly or from a handler post, using kc as the
	 * key code in the posted case.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
        public void run() {
			runDirectly(kc);
		}
        public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result or true consumes the key; a false result for Back still consumes it
			// but finishes the activity, and false for any other key returns false so the caller
			// passes it on.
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
	
	/**
	 * Same lookup-and-consume rule as onKeyDown for activity_keyup, with no special Back handling.
	 */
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
		// Replaces the stored intent so getIntent returns the latest one.
		this.setIntent(intent);
	}
	/**
	 * Returns early when the layout never completed, since _activity and activityBA are still null
	 * then. Otherwise the pause event gets isFinishing as userClosed, the dispatcher is marked
	 * paused, and mostCurrent is cleared.
	 */
	@Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (listen) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only a paused, unfinished instance is remembered, so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance no longer needs finishing.
		previousOne = null;
	}
	@Override 
	public void onResume() {
		super.onResume(); 
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Skipped until afterFirstLayout has run, because that method raises the first resume
        // itself.
        if (activityBA != null) { //will skip on first activity create
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
	}

	/**
	 * Holds the activity weakly and raises activity_resume on a later handler turn only if that
	 * same activity is still current, so a quick pause in between suppresses it.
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
            BA.LogInfo("** Activity (listen) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// Forwards results to the dispatcher, which routes them to whichever wrapper started the
		// request.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * Raises the "globals" event, which runs _globals to create this activity's view wrappers and
	 * reset per-activity state.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	/**
	 * Calls initializeProcessGlobals of the package's main class through reflection; any failure
	 * is rethrown unchecked, which aborts setup.
	 */
	public static void initializeProcessGlobals() {
		try {
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Static round timer created in _process_globals and initialized with 1200 ms only on the first
 * create; _proxima enables it and _juego disables it.
 */
public static Timer _temporizador = null;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _mp = null;
/**
 * Number of cards in the theme file, read from its first line; upper bound for random card
 * numbers.
 */
public static int _max_num_card = 0;
public static int _vuelta = 0;
public anywheresoftware.b4a.objects.ImageViewWrapper _imagen1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imagen2 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imagen3 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imagen4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _marcador = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _marco = null;
public anywheresoftware.b4a.objects.ButtonWrapper _rep_voz = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _right_wrong = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _r_g1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _r_g2 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _r_g3 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _r_g4 = null;
public anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _nombres = null;
/**
 * Card numbers for this round's four slots; index 0-3 corresponds to imagen1-imagen4.
 */
public static int[] _numbers = null;
/**
 * Candidate card number shared by _seleccion, _orden_rnd and _mira, with _repetido as its
 * duplicate flag.
 */
public static int _propuesto = 0;
public static boolean _repetido = false;
public static String _texto = "";
public static String _voz = "";
public static String _imagen = "";
/**
 * 1-based card number that _leeficha reads.
 */
public static int _num_card = 0;
/**
 * Round index: -1 before the first _juego call, 0-9 during play, and above 9 when the game ends.
 */
public static int _turno = 0;
/**
 * 1-based slot (1-4) of the correct card, compared in the imagenN_click handlers.
 */
public static int _buena = 0;
/**
 * Correct answers in this game, reset to 0 in _activity_create.
 */
public static int _puntos = 0;
public static int _ancho_pantalla = 0;
public static int _alto_pantalla = 0;
/**
 * Ratios of the screen size to the 1318.4 x 760 design size, used by _ajusta_textos.
 */
public static double _factor_alto = 0;
public static double _factor_ancho = 0;
public static int _pscale = 0;
/**
 * Text size multiplier from main, kept as a string and parsed back with Double.parseDouble on each
 * use.
 */
public static String _factor_texto = "";
/**
 * The ten card numbers chosen for this game, indexed by _turno.
 */
public static int[] _selec = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _portashield = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _shields = null;
public anywheresoftware.b4a.objects.ButtonWrapper _volver = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _volumen = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
/**
 * Lines of the user's score file, read and rewritten by _grabarecor.
 */
public anywheresoftware.b4a.objects.collections.List _clasificacion = null;
/**
 * Shields earned in this game, derived from _puntos in _fin.
 */
public static int _escudos = 0;
public anywheresoftware.b4a.objects.LabelWrapper _player = null;
public mobi.mindware.admob.interstitial.AdmobInterstitialsAds _mwadinsterstitial = null;
public anywheresoftware.b4a.objects.Timer _timerpubli = null;
public com.PrilaLor.main _main = null;
public com.PrilaLor.puzzle _puzzle = null;
public com.PrilaLor.speak _speak = null;
public com.PrilaLor.cards _cards = null;
public com.PrilaLor.write _write = null;
public com.PrilaLor.score _score = null;
/**
 * Order matters: the layout load binds the views created in _globals, the scale factors must exist
 * before _ajusta_textos, the card count must be read before _seleccion, and _seleccion must fill
 * _selec before _juego reads it.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("listen",mostCurrent.activityBA);
mostCurrent._mwadinsterstitial.Initialize(mostCurrent.activityBA,"mwadi","ca-app-pub-0000000000000000/0000000000");
mostCurrent._mwadinsterstitial.LoadAd(mostCurrent.activityBA);
// delay before showing the interstitial at the end of the game
mostCurrent._timerpubli.Initialize(processBA,"timerpubli",(long) (3000));
_ancho_pantalla = mostCurrent._activity.getWidth();
// Example: a 1920-pixel-wide activity gives 1920/1318.4 ≈ 1.456, so imagen4's left of 679 becomes
// (int)988.8 = 988; a height of 1080 gives 1080/760 ≈ 1.421.
_factor_ancho = _ancho_pantalla/1318.4;
_alto_pantalla = mostCurrent._activity.getHeight();
_factor_alto = _alto_pantalla/(double)760;
_factor_texto = BA.NumberToString(mostCurrent._main._factor_texto);
_pscale = (int) (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale);
// Only a 1280-wide screen at scale 1 keeps the designer positions unchanged; every other screen is
// repositioned.
if (_ancho_pantalla==1280 && _pscale==1) { 
_factor_ancho = 1;
_factor_alto = 1;
 }else {
_ajusta_textos();
 };
// The timer is static and survives recreation, so it is initialized once per process and left
// disabled until a tap enables it.
if (_firsttime) { 
_temporizador.Initialize(processBA,"temporizador",(long) (1200));
_temporizador.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
_muestra_usuario();
mostCurrent._portashield.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._shields.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The media player is prepared before any clip is loaded in _muestrafichas.
mostCurrent._mp.Initialize();
_ajustavoz();
_largoarchivo();
_puntos = (int) (0);
// Starts at -1 because _juego increments before use, making the first round 0.
_turno = (int) (-1);
_seleccion();
_juego();
return "";
}
/**
 * Nothing is saved on pause; a recreated activity starts a new game through _activity_create.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Refreshes the player label, since the selected user may have changed while paused.
 */
public static String  _activity_resume() throws Exception{
_muestra_usuario();
return "";
}
/**
 * Places each view at its design coordinates multiplied by the width or height factor, and scales
 * label text by _factor_texto; for example the score label text is 25 × factor.
 */
public static String  _ajusta_textos() throws Exception{
mostCurrent._imagen4.setLeft((int) (679*_factor_ancho));
mostCurrent._imagen4.setTop((int) (422*_factor_alto));
mostCurrent._imagen4.setWidth((int) (363*_factor_ancho));
mostCurrent._imagen4.setHeight((int) (281*_factor_alto));
mostCurrent._imagen3.setLeft((int) (309*_factor_ancho));
mostCurrent._imagen3.setTop((int) (422*_factor_alto));
mostCurrent._imagen3.setWidth((int) (360*_factor_ancho));
mostCurrent._imagen3.setHeight((int) (281*_factor_alto));
mostCurrent._imagen2.setLeft((int) (679*_factor_ancho));
mostCurrent._imagen2.setTop((int) (130*_factor_alto));
mostCurrent._imagen2.setWidth((int) (363*_factor_ancho));
mostCurrent._imagen2.setHeight((int) (280*_factor_alto));
mostCurrent._imagen1.setLeft((int) (310*_factor_ancho));
mostCurrent._imagen1.setTop((int) (130*_factor_alto));
mostCurrent._imagen1.setWidth((int) (360*_factor_ancho));
mostCurrent._imagen1.setHeight((int) (280*_factor_alto));
mostCurrent._marcador.setLeft((int) (188*_factor_ancho));
mostCurrent._marcador.setTop((int) (296*_factor_alto));
mostCurrent._marcador.setWidth((int) (112*_factor_ancho));
mostCurrent._marcador.setHeight((int) (232*_factor_alto));
mostCurrent._marcador.setTextSize((float) (25*Double.parseDouble(_factor_texto)));
mostCurrent._marco.setLeft((int) (176*_factor_ancho));
mostCurrent._marco.setTop((int) (116*_factor_alto));
mostCurrent._marco.setWidth((int) (960*_factor_ancho));
mostCurrent._marco.setHeight((int) (604*_factor_alto));
mostCurrent._rep_voz.setLeft((int) (1061*_factor_ancho));
mostCurrent._rep_voz.setTop((int) (488*_factor_alto));
mostCurrent._rep_voz.setWidth((int) (50*_factor_ancho));
mostCurrent._rep_voz.setHeight((int) (50*_factor_alto));
mostCurrent._r_g1.setLeft((int) (325*_factor_ancho));
mostCurrent._r_g1.setTop((int) (139*_factor_alto));
mostCurrent._r_g1.setWidth((int) (100*_factor_ancho));
mostCurrent._r_g1.setHeight((int) (100*_factor_alto));
mostCurrent._r_g2.setLeft((int) (693*_factor_ancho));
mostCurrent._r_g2.setTop((int) (140*_factor_alto));
mostCurrent._r_g2.setWidth((int) (100*_factor_ancho));
mostCurrent._r_g2.setHeight((int) (100*_factor_alto));
mostCurrent._r_g3.setLeft((int) (320*_factor_ancho));
mostCurrent._r_g3.setTop((int) (437*_factor_alto));
mostCurrent._r_g3.setWidth((int) (100*_factor_ancho));
mostCurrent._r_g3.setHeight((int) (100*_factor_alto));
mostCurrent._r_g4.setLeft((int) (691*_factor_ancho));
mostCurrent._r_g4.setTop((int) (434*_factor_alto));
mostCurrent._r_g4.setWidth((int) (100*_factor_ancho));
mostCurrent._r_g4.setHeight((int) (100*_factor_alto));
mostCurrent._portashield.setLeft((int) (440*_factor_ancho));
mostCurrent._portashield.setTop((int) (260*_factor_alto));
mostCurrent._portashield.setWidth((int) (480*_factor_ancho));
mostCurrent._portashield.setHeight((int) (326*_factor_alto));
mostCurrent._shields.setLeft((int) (440*_factor_ancho));
mostCurrent._shields.setTop((int) (260*_factor_alto));
mostCurrent._shields.setWidth((int) (480*_factor_ancho));
mostCurrent._shields.setHeight((int) (326*_factor_alto));
mostCurrent._volver.setLeft((int) (20*_factor_ancho));
mostCurrent._volver.setTop((int) (20*_factor_alto));
mostCurrent._volver.setWidth((int) (80*_factor_ancho));
mostCurrent._volver.setHeight((int) (80*_factor_alto));
mostCurrent._volumen.setLeft((int) (1069*_factor_ancho));
mostCurrent._volumen.setTop((int) (583*_factor_alto));
mostCurrent._volumen.setWidth((int) (200*_factor_ancho));
mostCurrent._volumen.setHeight((int) (45*_factor_alto));
mostCurrent._label1.setLeft((int) (1120*_factor_ancho));
mostCurrent._label1.setTop((int) (645*_factor_alto));
mostCurrent._label1.setWidth((int) (100*_factor_ancho));
mostCurrent._label1.setHeight((int) (35*_factor_alto));
mostCurrent._label1.setTextSize((float) (20*Double.parseDouble(_factor_texto)));
mostCurrent._player.setLeft((int) (1070*_factor_ancho));
mostCurrent._player.setTop((int) (290*_factor_alto));
mostCurrent._player.setWidth((int) (190*_factor_ancho));
mostCurrent._player.setHeight((int) (60*_factor_alto));
mostCurrent._player.setTextSize((float) (15*Double.parseDouble(_factor_texto)));
return "";
}
public static String  _ajustavoz() throws Exception{
int _volumen_sistema = 0;
int _vol_maximo = 0;
// music stream volume as a 0-100 percentage
_volumen_sistema = Phone.GetVolume(Phone.STREAM_MUSIC);
_vol_maximo = Phone.GetMaxVolume(Phone.STREAM_MUSIC);
// Example: system volume 9 of a maximum of 15 gives 100.0/15*9 = 60 on the seek bar.
mostCurrent._volumen.setValue((int) (100.0/_vol_maximo*_volumen_sistema));
return "";
}
/**
 * Writes the user's score file in the default external folder as 64 lines of "0", giving list
 * indexes 0-63; _grabarecor calls it when the file does not exist.
 */
public static String  _creafichero() throws Exception{
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _nombres = null;
int _i = 0;
_nombres = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
// Append is False, so any existing file is overwritten.
_nombres.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),mostCurrent._main._usuario_txt,anywheresoftware.b4a.keywords.Common.False).getObject()));
{
final int step4 = 1;
final int limit4 = (int) (64);
for (_i = (int) (1); (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4))  ) {
_nombres.WriteLine("0");
 }
};
_nombres.Close();
return "";
}
/**
 * Ends the game: plays the end sound, disables every tap target, shows the shield image for the
 * score, saves the shield count, and starts the 3-second timer that shows the ad and closes the
 * screen.
 */
public static String  _fin() throws Exception{
String _imagen = "";
mostCurrent._mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"finjuego.mp3");
mostCurrent._mp.Play();
mostCurrent._imagen4.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imagen3.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imagen2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imagen1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rep_voz.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._player.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_imagen = "";
// one shield per two points
if (_puntos==0) { 
_imagen = "0shield.png";
_escudos = (int) (0);};
if (_puntos==1 || _puntos==2) { 
_imagen = "1shield.png";
_escudos = (int) (1);};
if (_puntos==3 || _puntos==4) { 
_imagen = "2shield.png";
_escudos = (int) (2);};
if (_puntos==5 || _puntos==6) { 
_imagen = "3shield.png";
_escudos = (int) (3);};
if (_puntos==7 || _puntos==8) { 
_imagen = "4shield.png";
_escudos = (int) (4);};
if (_puntos==9 || _puntos==10) { 
_imagen = "5shield.png";
_escudos = (int) (5);};
mostCurrent._portashield.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._shields.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagen).getObject()));
mostCurrent._shields.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Saved before the ad timer starts, so the result is written even if the screen closes right
// after.
_grabarecor();
mostCurrent._timerpubli.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Runs on every create before activity_create: new wrappers for each view and the player, a fresh
 * four-slot and ten-slot array, and zeroed game state.
 */
public static String  _globals() throws Exception{
mostCurrent._mp = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
mostCurrent._imagen1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imagen2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imagen3 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imagen4 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._marcador = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._marco = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._rep_voz = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._right_wrong = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._r_g1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._r_g2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._r_g3 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._r_g4 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_max_num_card = 0;
_vuelta = 0;
mostCurrent._nombres = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_numbers = new int[(int) (4)];
_propuesto = 0;
_repetido = false;
mostCurrent._texto = "";
mostCurrent._voz = "";
mostCurrent._imagen = "";
_num_card = 0;
_turno = 0;
_buena = 0;
_puntos = 0;
_ancho_pantalla = 0;
_alto_pantalla = 0;
_factor_alto = 0;
_factor_ancho = 0;
_pscale = 0;
_factor_texto = "";
// Zero-filled, which _seleccion relies on: candidates start at 1, so unfilled entries never count
// as duplicates.
_selec = new int[(int) (10)];
mostCurrent._portashield = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._shields = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._volver = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._volumen = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._clasificacion = new anywheresoftware.b4a.objects.collections.List();
_escudos = 0;
mostCurrent._player = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._mwadinsterstitial = new mobi.mindware.admob.interstitial.AdmobInterstitialsAds();
mostCurrent._timerpubli = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Reads the whole score file as a list with one element per line, replaces one entry with
 * _escudos, and writes the list back over the file.
 */
public static String  _grabarecor() throws Exception{
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _nombres = null;
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _puntos_rec = null;
_nombres = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
// The file is created first when missing so that both the read and the indexed Set below have data
// to work on.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),mostCurrent._main._usuario_txt)==anywheresoftware.b4a.keywords.Common.False) { 
_creafichero();
 };
_nombres.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),mostCurrent._main._usuario_txt).getObject()));
mostCurrent._clasificacion = _nombres.ReadList();
_nombres.Close();
// store the shields earned in this theme's slot of the user's score file
mostCurrent._clasificacion.Set((int) (mostCurrent._main._theme_num+31),(Object)(_escudos));
_puntos_rec = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
_puntos_rec.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),mostCurrent._main._usuario_txt,anywheresoftware.b4a.keywords.Common.False).getObject()));
_puntos_rec.WriteList(mostCurrent._clasificacion);
_puntos_rec.Close();
return "";
}
/**
 * Taps on slot 1 score only when _buena is 1; either way a right or wrong mark is shown and
 * _proxima locks input. The other three handlers differ only in slot number.
 */
public static String  _imagen1_click() throws Exception{
if (_buena==1) { 
mostCurrent._r_g1.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"right.png").getObject()));
mostCurrent._r_g1.setVisible(anywheresoftware.b4a.keywords.Common.True);
_puntos = (int) (_puntos+1);
 }else {
mostCurrent._r_g1.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"wrong.png").getObject()));
mostCurrent._r_g1.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
_proxima();
return "";
}
public static String  _imagen2_click() throws Exception{
if (_buena==2) { 
mostCurrent._r_g2.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"right.png").getObject()));
mostCurrent._r_g2.setVisible(anywheresoftware.b4a.keywords.Common.True);
_puntos = (int) (_puntos+1);
 }else {
mostCurrent._r_g2.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"wrong.png").getObject()));
mostCurrent._r_g2.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
_proxima();
return "";
}
public static String  _imagen3_click() throws Exception{
if (_buena==3) { 
mostCurrent._r_g3.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"right.png").getObject()));
mostCurrent._r_g3.setVisible(anywheresoftware.b4a.keywords.Common.True);
_puntos = (int) (_puntos+1);
 }else {
mostCurrent._r_g3.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"wrong.png").getObject()));
mostCurrent._r_g3.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
_proxima();
return "";
}
public static String  _imagen4_click() throws Exception{
if (_buena==4) { 
mostCurrent._r_g4.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"right.png").getObject()));
mostCurrent._r_g4.setVisible(anywheresoftware.b4a.keywords.Common.True);
_puntos = (int) (_puntos+1);
 }else {
mostCurrent._r_g4.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"wrong.png").getObject()));
mostCurrent._r_g4.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
_proxima();
return "";
}
/**
 * Starts a round: stops the timer, re-enables input, hides the marks and advances _turno. Example:
 * the call from _activity_create moves -1 to 0 and shows lap 1; the tick after the tenth answer
 * moves 9 to 10 and ends the game.
 */
public static String  _juego() throws Exception{
_temporizador.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imagen4.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imagen3.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imagen2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imagen1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._rep_voz.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._r_g1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._r_g2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._r_g3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._r_g4.setVisible(anywheresoftware.b4a.keywords.Common.False);
_turno = (int) (_turno+1);
// ten rounds per game
if (_turno>9) { 
_fin();
 }else {
_muestra_puntos();
_orden_rnd();
_muestrafichas();
 };
return "";
}
/**
 * Opens the theme asset named by main and reads only the count line.
 */
public static String  _largoarchivo() throws Exception{
mostCurrent._nombres.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._main._theme).getObject()));
// first line of the theme file holds the number of cards
_max_num_card = (int)(Double.parseDouble(mostCurrent._nombres.ReadLine()));
mostCurrent._nombres.Close();
_vuelta = (int) (1);
return "";
}
public static String  _leeficha() throws Exception{
int _cuantos = 0;
int _i = 0;
mostCurrent._nombres.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._main._theme).getObject()));
mostCurrent._nombres.ReadLine();
_cuantos = _num_card;
// each card takes three lines: text, image, voice
{
final int step3 = 1;
final int limit3 = _cuantos;
for (_i = (int) (1); (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3))  ) {
mostCurrent._texto = mostCurrent._nombres.ReadLine();
mostCurrent._imagen = mostCurrent._nombres.ReadLine();
mostCurrent._voz = mostCurrent._nombres.ReadLine();
 }
};
mostCurrent._nombres.Close();
return "";
}
/**
 * Marks _propuesto as repeated when it equals any of the four slots; slots not yet refilled this
 * round still hold last round's numbers, so those are rejected too.
 */
public static String  _mira() throws Exception{
int _comprueba = 0;
_repetido = anywheresoftware.b4a.keywords.Common.False;
{
final int step2 = 1;
final int limit2 = (int) (3);
for (_comprueba = (int) (0); (step2 > 0 && _comprueba <= limit2) || (step2 < 0 && _comprueba >= limit2); _comprueba = ((int)(0 + _comprueba + step2))  ) {
if (_propuesto==_numbers[_comprueba]) { 
_repetido = anywheresoftware.b4a.keywords.Common.True;};
 }
};
return "";
}
/**
 * Shows the 1-based lap and the points. Example: _turno 0 and 0 points display lap 1 and 0 points
 * on separate lines.
 */
public static String  _muestra_puntos() throws Exception{
int _mas_uno = 0;
_mas_uno = (int) (_turno+1);
mostCurrent._marcador.setText("Lap"+anywheresoftware.b4a.keywords.Common.CRLF+BA.NumberToString(_mas_uno)+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"Points"+anywheresoftware.b4a.keywords.Common.CRLF+BA.NumberToString(_puntos));
return "";
}
/**
 * Picks the name for main's user number 1-4; any other number leaves the label unchanged.
 */
public static String  _muestra_usuario() throws Exception{
if (mostCurrent._main._usuario==1) { 
mostCurrent._player.setText("User: "+mostCurrent._main._username1);
 };
if (mostCurrent._main._usuario==2) { 
mostCurrent._player.setText("User: "+mostCurrent._main._username2);
 };
if (mostCurrent._main._usuario==3) { 
mostCurrent._player.setText("User: "+mostCurrent._main._username3);
 };
if (mostCurrent._main._usuario==4) { 
mostCurrent._player.setText("User: "+mostCurrent._main._username4);
 };
return "";
}
/**
 * Loads each of the four records into its slot's image in order; _buena is already 1-based here
 * because _orden_rnd has run.
 */
public static String  _muestrafichas() throws Exception{
_num_card = _numbers[(int) (0)];
_leeficha();
mostCurrent._imagen1.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagen).getObject()));
// only the correct card's voice is played
if (_buena==1) { 
mostCurrent._mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._voz);
mostCurrent._mp.Play();
 };
_num_card = _numbers[(int) (1)];
_leeficha();
mostCurrent._imagen2.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagen).getObject()));
if (_buena==2) { 
mostCurrent._mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._voz);
mostCurrent._mp.Play();
 };
_num_card = _numbers[(int) (2)];
_leeficha();
mostCurrent._imagen3.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagen).getObject()));
if (_buena==3) { 
mostCurrent._mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._voz);
mostCurrent._mp.Play();
 };
_num_card = _numbers[(int) (3)];
_leeficha();
mostCurrent._imagen4.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagen).getObject()));
if (_buena==4) { 
mostCurrent._mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._voz);
mostCurrent._mp.Play();
 };
return "";
}
public static String  _orden_rnd() throws Exception{
int _t = 0;
// slot (0-3) for the correct card; stored 1-based at the end
_buena = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (4));
// Example: a draw of 2 puts the round's chosen card in _numbers[2]; after the increment below
// _buena is 3, so imagen3 is correct.
_numbers[_buena] = _selec[_turno];
{
final int step5 = 1;
final int limit5 = (int) (3);
for (_t = (int) (0); (step5 > 0 && _t <= limit5) || (step5 < 0 && _t >= limit5); _t = ((int)(0 + _t + step5))  ) {
if (_buena!=_t) { 
// fill the other slots with cards not already shown
_repetido = anywheresoftware.b4a.keywords.Common.True;
while (_repetido!=anywheresoftware.b4a.keywords.Common.False) {
// Draws 1.._max_num_card, the 1-based numbering _leeficha uses; the theme needs enough cards for
// non-repeated picks to exist, or this loop keeps drawing.
_propuesto = anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (_max_num_card+1));
_mira();
 }
;
_numbers[_t] = _propuesto;
 };
 }
};
// Converts to the 1-based slot the click handlers and _muestrafichas compare against.
_buena = (int) (_buena+1);
return "";
}
public static String  _player_click() throws Exception{
// Opens the score screen; this one pauses and its timers keep their state.
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)("score"));
return "";
}
/**
 * Creates the round timer once per process; it is initialized later in _activity_create.
 */
public static String  _process_globals() throws Exception{
_temporizador = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Runs after each tap: refreshes the score while rounds remain, disables all targets so only one
 * tap per round can score, and starts the 1200 ms timer that calls _juego.
 */
public static String  _proxima() throws Exception{
if (_turno<10) { 
_muestra_puntos();
 };
mostCurrent._imagen4.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imagen3.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imagen2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imagen1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rep_voz.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_temporizador.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _rep_voz_click() throws Exception{
// _buena is 1-based, so 1 is subtracted to index _numbers before rereading the correct card's
// voice file.
_num_card = _numbers[(int) (_buena-1)];
_leeficha();
mostCurrent._mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._voz);
mostCurrent._mp.Play();
return "";
}
/**
 * Fills _selec with ten card numbers, drawing again until a number not yet in the array comes up;
 * the theme must hold at least ten cards for this to finish.
 */
public static String  _seleccion() throws Exception{
int _i = 0;
int _comprueba = 0;
// pick ten distinct cards for the game
{
final int step2 = 1;
final int limit2 = (int) (9);
for (_i = (int) (0); (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2))  ) {
_repetido = anywheresoftware.b4a.keywords.Common.True;
while (_repetido!=anywheresoftware.b4a.keywords.Common.False) {
_propuesto = anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (_max_num_card+1));
// Cleared before each scan so the draw is accepted unless one of the ten entries matches it.
_repetido = anywheresoftware.b4a.keywords.Common.False;
{
final int step8 = 1;
final int limit8 = (int) (9);
for (_comprueba = (int) (0); (step8 > 0 && _comprueba <= limit8) || (step8 < 0 && _comprueba >= limit8); _comprueba = ((int)(0 + _comprueba + step8))  ) {
if (_propuesto==_selec[_comprueba]) { 
_repetido = anywheresoftware.b4a.keywords.Common.True;};
 }
};
 }
;
_selec[_i] = _propuesto;
}
};
return "";
}
/**
 * Fires 1.2 s after a tap; _juego disables the timer first, so it fires once per round.
 */
public static String  _temporizador_tick() throws Exception{
_juego();
return "";
}
/**
 * Shows the interstitial loaded in _activity_create, stops the timer so it does not fire again,
 * and finishes the activity, which then pauses with userClosed true.
 */
public static String  _timerpubli_tick() throws Exception{
mostCurrent._mwadinsterstitial.Show(mostCurrent.activityBA);
mostCurrent._timerpubli.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.Finish();
return "";
}
public static String  _volumen_valuechanged(int _value,boolean _userchanged) throws Exception{
int _vol_ajusta = 0;
// map the 0-100 seek bar value onto the music stream range
_vol_ajusta = (int) (_value/(100.0/Phone.GetMaxVolume(Phone.STREAM_MUSIC)));
Phone.SetVolume(Phone.STREAM_MUSIC,_vol_ajusta,anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _volver_click() throws Exception{
// Closes the game screen without saving; shields are written only by _fin.
mostCurrent._activity.Finish();
return "";
}
}
