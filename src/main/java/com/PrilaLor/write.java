/*
 * Runs a spelling game: the player rebuilds a spoken, pictured word by tapping ten letter keys,
 * and the score becomes a shield rating that is saved to the file named by main._usuario_txt.
 * Android lifecycle callbacks feed the B4A runtime, which raises events such as activity_create,
 * activity_resume and the key click subs back into the static methods of this class. On create the
 * screen is scaled, ten different cards are drawn from the theme file, and _juego starts the first
 * round. Each key press goes through _pulsa_tecla, and a completed word enables _temporizador,
 * whose tick calls _juego for the next card. After the tenth card, _fin shows the rating and
 * _grabarecor rewrites the user file, then _timerpubli shows an interstitial ad and closes the
 * screen. All game state lives in static fields that _globals resets on each create, and every
 * method reaches the views through mostCurrent.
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
import anywheresoftware.b4a.objects.Timer;

import java.lang.ref.WeakReference;

/**
 * The lifecycle code above the game methods forwards to the B4A runtime. The game methods are
 * static, so they can reach views only through mostCurrent.
 */
public class write extends Activity implements B4AActivity{
	/**
	 * The instance whose views the static game methods use. It is set in onCreate and onResume and
	 * cleared in onPause, so static code that runs while the screen is paused finds it null.
	 */
	public static write mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a measured layout. onCreate resets it, so each new
	 * instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first afterFirstLayout completes. It decides whether processBA is built,
	 * and it is passed to activity_create as _firsttime.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime context, built on the first create and reused by later instances. Event
	 * raising and timers go through it.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that paused without finishing, so the next onCreate can finish it.
     * onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Process-level round timer. It is initialized with 1200 ms only on the first create, enabled
     * when a word is completed, and disabled again at the start of _juego, so each completed word
     * produces one tick.
     */
    public static Timer _temporizador = null;
public static String _texto = "";
public static String _imagen = "";
public static String _voz = "";
/**
 * Index of the current round into _selec. _activity_create sets it to -1 so that the first _juego
 * raises it to 0, and rounds 0 to 9 are played before _fin.
 */
public static int _vuelta = 0;
public static int _max_num_card = 0;
public static int _num_card = 0;
/**
 * The ten card numbers chosen by _seleccion. A slot value of 0 means "not chosen yet", which never
 * clashes with a real card because chosen numbers start at 1.
 */
public static int[] _selec = null;
/**
 * The letter on each key, index 0 for _tecla1 through 9 for _tecla10. While _carga_letras fills
 * the keys, "_" marks a key that is still free.
 */
public static String[] _teclas = null;
/**
 * After _carga_letras this is the index of the word's last character, one less than its length.
 * _leeficha briefly stores the full length here.
 */
public static long _largo = 0L;
public static String _let = "";
public static boolean _repe = false;
/**
 * Position in _texto of the next expected letter during play. _carga_letras also uses it for
 * random key indexes before _juego resets it to 0.
 */
public static int _tcl = 0;
public static String _vocabu = "";
/**
 * Running score: each correct press adds one and each wrong press subtracts one, so it can go
 * negative. _max_puntos adds the length of every word and is the best total possible.
 */
public static int _puntos = 0;
public static int _max_puntos = 0;
public static int _ancho_pantalla = 0;
public static int _alto_pantalla = 0;
/**
 * Ratios of the real screen size to the reference layout size. _ajusta_textos multiplies every
 * position and size by them.
 */
public static double _factor_alto = 0;
public static double _factor_ancho = 0;
public static int _pscale = 0;
/**
 * Text scale taken from main as a string and parsed back into a number for each setTextSize call.
 */
public static String _factor_texto = "";
/**
 * Shield count from 0 to 5, computed by _fin and written into the user file by _grabarecor.
 */
public static int _escudos = 0;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_volver = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_voz = null;
public anywheresoftware.b4a.objects.LabelWrapper _marcador = null;
public anywheresoftware.b4a.objects.LabelWrapper _palabra = null;
public anywheresoftware.b4a.objects.ButtonWrapper _tecla1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _tecla10 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _tecla2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _tecla3 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _tecla4 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _tecla5 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _tecla6 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _tecla7 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _tecla8 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _tecla9 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _visor = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _yelowframe = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _volumen = null;
public anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _nombres = null;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _mp = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _portashield = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _shields = null;
public anywheresoftware.b4a.objects.collections.List _clasificacion = null;
public anywheresoftware.b4a.objects.LabelWrapper _player = null;
public mobi.mindware.admob.interstitial.AdmobInterstitialsAds _mwadinsterstitial = null;
public anywheresoftware.b4a.objects.Timer _timerpubli = null;
/**
 * Of these module references only _main is read in this class, for the theme file, the user number
 * and names, the user file name and the text scale.
 */
public com.PrilaLor.main _main = null;
public com.PrilaLor.puzzle _puzzle = null;
public com.PrilaLor.listen _listen = null;
public com.PrilaLor.speak _speak = null;
public com.PrilaLor.cards _cards = null;
public com.PrilaLor.score _score = null;

/**
 * Polls every 5 ms until the layout has a width, then pins its layout params to the measured size
 * and continues creation in afterFirstLayout. If the activity went away meanwhile, it stops
 * polling without doing anything.
 */
private static class WaitForLayout implements Runnable {
	public void run() {
		if (afterFirstLayout)
			return;
		if (mostCurrent == null)
			return;
        
		if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
		}
		else {
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			// The flag is set before creation continues, so any later run of this poller returns
			// at once.
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
}
 /**
  * Cached results of looking up the keypress and keyup subs. They are filled on the first key
  * event, so each lookup runs once per instance.
  */
 private Boolean onKeySubExist = null; 
 private Boolean onKeyUpSubExist = null; 

/**
 * On the first launch this builds the process runtime; on later launches it finishes any leftover
 * instance. It then installs an empty BALayout and puts off the rest of creation until the layout
 * has a size.
 */
@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        if (isFirst) {
		    processBA = new BA(this.getApplicationContext(), null, null, "com.PrilaLor", "com.PrilaLor.write");
			processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		} 
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (write).");
				p.finish();
			}
		}   
        // The no-title feature has to be requested before setContentView, which comes below.
        if (!includeTitle) {
            this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        mostCurrent = this;
        // Drops the old activity context reference so nothing uses a stale one until
        // afterFirstLayout sets the new one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        BA.handler.postDelayed(new WaitForLayout(), 5);

	}
	/**
	 * Completes creation once sizes are known. It creates the activity context and wrapper, resets
	 * process and activity globals and raises activity_create. Then, if this is still the current
	 * instance, it raises activity_resume and refreshes the options menu.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.PrilaLor", "com.PrilaLor.write");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering before the layout file creates new views.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the runtime receives SHELL on the first launch and CREATE every time, and
        // the activity wrapper is rebuilt for that runtime.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.PrilaLor.write", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals are set up through main. Then _globals, raised as the "globals" event,
        // gives this instance fresh view wrappers and game state before activity_create uses them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (write) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after activity_create has run, so that handler still sees the first-launch
		// value.
		isFirst = false;
		// activity_create may have finished or replaced this activity; in that case no resume
		// event is raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (write) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called through reflection and only from API 11 on. Any failure
        // is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	/**
	 * Collects menu entries; they become real menu items only when onCreateOptionsMenu runs.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Returns false when no entries were added, which leaves the activity without an options menu.
	 * Otherwise each entry gets its title, an optional icon, optional action-bar placement from
	 * API 11 on, and a listener that raises its click event.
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
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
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
	 * Raises the entry's event name plus "_click", lowercased with the runtime's locale, with the
	 * item title as sender. The click is always reported as handled.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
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
     * Gives the runtime the class of this activity.
     */
    public static Class<?> getObject() {
		return write.class;
	}
    /**
     * Passes key presses to an activity_keypress sub if one exists. Without that sub, the key
     * falls through to the default handling in onKeyDown.
     */
    private boolean onKeyDownHandler(int keyCode, KeyEvent event) {
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
                // the back key is raised from a posted message
                HandleKeyDelayed hkd = new HandleKeyDelayed();
                hkd.kc = keyCode;
                BA.handler.post(hkd);
                // The back key counts as handled at once; if the sub returns false, the posted run
                // finishes the activity later.
                return true;
            }
            else {
                return new HandleKeyDelayed().runDirectly(keyCode);
			}
		}
        return false;
		
	}
/**
 * Runs the keypress sub. A true or missing result consumes the key. A false result makes the back
 * key finish the activity and passes any other key on.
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
        else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
            finish();
            return true;
        }
        return false;
    }
    
}
	 
	/**
	 * Keys that the keypress sub does not consume get the default Activity behaviour.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event)  {
		if (onKeyDownHandler(keyCode, event))
			return true;
		return super.onKeyDown(keyCode, event);
	}
	 /**
	  * Same pattern for key release: a true or null result from activity_keyup consumes the key.
	  */
	 @Override
	 public boolean onKeyUp(int keyCode, KeyEvent event)  {
		 if (onKeyUpSubExist == null)
			 onKeyUpSubExist = processBA.subExists("activity_keyup");
		 if (onKeyUpSubExist) {
			 Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			 if (res == null || res.booleanValue())
				 return true;
		 }
		return super.onKeyUp(keyCode, event);
	 }
	 /**
	  * Stores the new intent so later getIntent calls return it instead of the launch intent.
	  */
	 @Override
	 public void onNewIntent(Intent intent) {
		 super.onNewIntent(intent);
		 this.setIntent(intent);
	 }
    /**
     * If creation never reached afterFirstLayout, _activity is null and nothing is raised.
     * Otherwise open dialogs are dismissed, activity_pause is told whether the activity is
     * finishing, and mostCurrent is cleared so static code stops using these views.
     */
    @Override 
	 public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (write) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only a pause without finishing leaves an instance behind for the next onCreate to
        // finish.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}

	/**
	 * Clearing previousOne here means a destroyed instance is never finished a second time.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
	}
    /**
     * Marks this instance as current again and posts the resume event. During the first creation
     * activityBA is still null, and afterFirstLayout raises the resume itself.
     */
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
      * A posted resume event that fires only if the same instance is still current when it runs,
      * so a quick pause in between cancels it.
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
            BA.LogInfo("** Activity (write) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
	}
	 /**
	  * Results from activities started here are handed to the process runtime to dispatch.
	  */
	 @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * Raises the "globals" event, which reaches _globals.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

/**
 * Calls main's initializeProcessGlobals through reflection, using the app's package name. Any
 * failure, such as a missing main class, is rethrown unchecked and stops creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
}
/**
 * Builds the game screen: it loads the "write" layout, starts loading an interstitial ad, sets up
 * the 3000 ms end timer, computes scale factors and hides the shield images. It then prepares
 * sound, volume, card count and card choice before starting round one.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("write",mostCurrent.activityBA);
// The ad object gets the event name mwadi and starts loading now, so it can be ready when
// _timerpubli shows it.
mostCurrent._mwadinsterstitial.Initialize(mostCurrent.activityBA,"mwadi","ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
mostCurrent._mwadinsterstitial.LoadAd(mostCurrent.activityBA);
mostCurrent._timerpubli.Initialize(processBA,"timerpubli",(long) (3000));
_ancho_pantalla = mostCurrent._activity.getWidth();
// Example: a 1920 by 1080 screen gives a width factor of 1920 / 1318.4 ≈ 1.456 and a height factor
// of 1080 / 760 ≈ 1.421.
_factor_ancho = _ancho_pantalla/1318.4;
_alto_pantalla = mostCurrent._activity.getHeight();
_factor_alto = _alto_pantalla/(double)760;
_factor_texto = BA.NumberToString(mostCurrent._main._factor_texto);
_pscale = (int) (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale);
// At width 1280 with scale 1, the loaded layout is used as it is and both factors are fixed at 1.
// Any other screen is repositioned by _ajusta_textos.
if (_ancho_pantalla==1280 && _pscale==1) { 
_factor_ancho = 1;
_factor_alto = 1;
 }else {
_ajusta_textos();
 };
mostCurrent._shields.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._portashield.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The process timer is initialized only on the first launch because it outlives the activity;
// later launches reuse it.
if (_firsttime) { 
_temporizador.Initialize(processBA,"temporizador",(long) (1200));
_temporizador.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
_muestra_usuario();
mostCurrent._mp.Initialize();
_ajustavoz();
// Order matters here: _largoarchivo must set _max_num_card before _seleccion draws card numbers up
// to that value.
_largoarchivo();
_seleccion();
// Set to -1 so that the increment in _juego starts on round 0; this replaces the 1 left by
// _largoarchivo. The scores also start again from zero.
_vuelta = (int) (-1);
_puntos = (int) (0);
_max_puntos = (int) (0);
_juego();
return "";
}
/**
 * Nothing is done on pause; the game state stays in the static fields as it is.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Refreshes the player label on every resume, for example after coming back from the score screen.
 */
public static String  _activity_resume() throws Exception{
_muestra_usuario();
return "";
}
/**
 * Places every view by multiplying reference coordinates by the scale factors. It also gives the
 * ten keys a red top-to-bottom gradient with rounded corners and a scaled text size.
 */
public static String  _ajusta_textos() throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _gradb = null;
int[] _colors = null;
_gradb = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_colors = new int[(int) (2)];
;
_colors[(int) (0)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (220),(int) (66),(int) (66));
_colors[(int) (1)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (178),(int) (34),(int) (34));
_gradb.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_colors);
_gradb.setCornerRadius(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)));
// Example with factors 1.5 and 1.2: the picture view gets left 45, top 228, width 904 (603 × 1.5 =
// 904.5, truncated) and height 552.
mostCurrent._visor.setLeft((int) (30*_factor_ancho));
mostCurrent._visor.setTop((int) (190*_factor_alto));
mostCurrent._visor.setWidth((int) (603*_factor_ancho));
mostCurrent._visor.setHeight((int) (460*_factor_alto));
mostCurrent._btn_volver.setLeft((int) (10*_factor_ancho));
mostCurrent._btn_volver.setTop((int) (10*_factor_alto));
mostCurrent._btn_volver.setWidth((int) (80*_factor_ancho));
mostCurrent._btn_volver.setHeight((int) (80*_factor_alto));
// The keys sit in two rows of five, 120 reference units apart, with row tops at 426 and 546.
mostCurrent._tecla1.setLeft((int) (666*_factor_ancho));
mostCurrent._tecla1.setTop((int) (426*_factor_alto));
mostCurrent._tecla1.setWidth((int) (100*_factor_ancho));
mostCurrent._tecla1.setHeight((int) (100*_factor_alto));
// The text size is 35 times the text factor; with a factor of 1.2 the key text size is 42.
mostCurrent._tecla1.setTextSize((float) (35*Double.parseDouble(_factor_texto)));
mostCurrent._tecla1.setBackground((android.graphics.drawable.Drawable)(_gradb.getObject()));
mostCurrent._tecla2.setLeft((int) (786*_factor_ancho));
mostCurrent._tecla2.setTop((int) (426*_factor_alto));
mostCurrent._tecla2.setWidth((int) (100*_factor_ancho));
mostCurrent._tecla2.setHeight((int) (100*_factor_alto));
mostCurrent._tecla2.setTextSize((float) (35*Double.parseDouble(_factor_texto)));
mostCurrent._tecla2.setBackground((android.graphics.drawable.Drawable)(_gradb.getObject()));
mostCurrent._tecla3.setLeft((int) (906*_factor_ancho));
mostCurrent._tecla3.setTop((int) (426*_factor_alto));
mostCurrent._tecla3.setWidth((int) (100*_factor_ancho));
mostCurrent._tecla3.setHeight((int) (100*_factor_alto));
mostCurrent._tecla3.setTextSize((float) (35*Double.parseDouble(_factor_texto)));
mostCurrent._tecla3.setBackground((android.graphics.drawable.Drawable)(_gradb.getObject()));
mostCurrent._tecla4.setLeft((int) (1026*_factor_ancho));
mostCurrent._tecla4.setTop((int) (426*_factor_alto));
mostCurrent._tecla4.setWidth((int) (100*_factor_ancho));
mostCurrent._tecla4.setHeight((int) (100*_factor_alto));
mostCurrent._tecla4.setTextSize((float) (35*Double.parseDouble(_factor_texto)));
mostCurrent._tecla4.setBackground((android.graphics.drawable.Drawable)(_gradb.getObject()));
mostCurrent._tecla5.setLeft((int) (1146*_factor_ancho));
mostCurrent._tecla5.setTop((int) (426*_factor_alto));
mostCurrent._tecla5.setWidth((int) (100*_factor_ancho));
mostCurrent._tecla5.setHeight((int) (100*_factor_alto));
mostCurrent._tecla5.setTextSize((float) (35*Double.parseDouble(_factor_texto)));
mostCurrent._tecla5.setBackground((android.graphics.drawable.Drawable)(_gradb.getObject()));
mostCurrent._tecla6.setLeft((int) (666*_factor_ancho));
mostCurrent._tecla6.setTop((int) (546*_factor_alto));
mostCurrent._tecla6.setWidth((int) (100*_factor_ancho));
mostCurrent._tecla6.setHeight((int) (100*_factor_alto));
mostCurrent._tecla6.setTextSize((float) (35*Double.parseDouble(_factor_texto)));
mostCurrent._tecla6.setBackground((android.graphics.drawable.Drawable)(_gradb.getObject()));
mostCurrent._tecla7.setLeft((int) (786*_factor_ancho));
mostCurrent._tecla7.setTop((int) (546*_factor_alto));
mostCurrent._tecla7.setWidth((int) (100*_factor_ancho));
mostCurrent._tecla7.setHeight((int) (100*_factor_alto));
mostCurrent._tecla7.setTextSize((float) (35*Double.parseDouble(_factor_texto)));
mostCurrent._tecla7.setBackground((android.graphics.drawable.Drawable)(_gradb.getObject()));
mostCurrent._tecla8.setLeft((int) (906*_factor_ancho));
mostCurrent._tecla8.setTop((int) (546*_factor_alto));
mostCurrent._tecla8.setWidth((int) (100*_factor_ancho));
mostCurrent._tecla8.setHeight((int) (100*_factor_alto));
mostCurrent._tecla8.setTextSize((float) (35*Double.parseDouble(_factor_texto)));
mostCurrent._tecla8.setBackground((android.graphics.drawable.Drawable)(_gradb.getObject()));
mostCurrent._tecla9.setLeft((int) (1026*_factor_ancho));
mostCurrent._tecla9.setTop((int) (546*_factor_alto));
mostCurrent._tecla9.setWidth((int) (100*_factor_ancho));
mostCurrent._tecla9.setHeight((int) (100*_factor_alto));
mostCurrent._tecla9.setTextSize((float) (35*Double.parseDouble(_factor_texto)));
mostCurrent._tecla9.setBackground((android.graphics.drawable.Drawable)(_gradb.getObject()));
mostCurrent._tecla10.setLeft((int) (1146*_factor_ancho));
mostCurrent._tecla10.setTop((int) (546*_factor_alto));
mostCurrent._tecla10.setWidth((int) (100*_factor_ancho));
mostCurrent._tecla10.setHeight((int) (100*_factor_alto));
mostCurrent._tecla10.setTextSize((float) (35*Double.parseDouble(_factor_texto)));
mostCurrent._tecla10.setBackground((android.graphics.drawable.Drawable)(_gradb.getObject()));
mostCurrent._btn_voz.setLeft((int) (574*_factor_ancho));
mostCurrent._btn_voz.setTop((int) (662*_factor_alto));
mostCurrent._btn_voz.setWidth((int) (60*_factor_ancho));
mostCurrent._btn_voz.setHeight((int) (60*_factor_alto));
mostCurrent._yelowframe.setLeft((int) (20*_factor_ancho));
mostCurrent._yelowframe.setTop((int) (180*_factor_alto));
mostCurrent._yelowframe.setWidth((int) (626*_factor_ancho));
mostCurrent._yelowframe.setHeight((int) (480*_factor_alto));
mostCurrent._palabra.setLeft((int) (724*_factor_ancho));
mostCurrent._palabra.setTop((int) (295*_factor_alto));
mostCurrent._palabra.setWidth((int) (460*_factor_ancho));
mostCurrent._palabra.setHeight((int) (80*_factor_alto));
mostCurrent._palabra.setTextSize((float) (45*Double.parseDouble(_factor_texto)));
mostCurrent._marcador.setLeft((int) (145*_factor_ancho));
mostCurrent._marcador.setTop((int) (100*_factor_alto));
mostCurrent._marcador.setWidth((int) (400*_factor_ancho));
mostCurrent._marcador.setHeight((int) (60*_factor_alto));
mostCurrent._marcador.setTextSize((float) (30*Double.parseDouble(_factor_texto)));
mostCurrent._volumen.setLeft((int) (260*_factor_ancho));
mostCurrent._volumen.setTop((int) (675*_factor_alto));
mostCurrent._volumen.setWidth((int) (300*_factor_ancho));
// The volume bar's height is 30 and is not multiplied by a factor.
mostCurrent._volumen.setHeight((int) (30));
// The frame image and the shield image share the same rectangle.
mostCurrent._portashield.setLeft((int) (440*_factor_ancho));
mostCurrent._portashield.setTop((int) (260*_factor_alto));
mostCurrent._portashield.setWidth((int) (480*_factor_ancho));
mostCurrent._portashield.setHeight((int) (326*_factor_alto));
mostCurrent._shields.setLeft((int) (440*_factor_ancho));
mostCurrent._shields.setTop((int) (260*_factor_alto));
mostCurrent._shields.setWidth((int) (480*_factor_ancho));
mostCurrent._shields.setHeight((int) (326*_factor_alto));
mostCurrent._player.setLeft((int) (30*_factor_ancho));
mostCurrent._player.setTop((int) (672*_factor_alto));
mostCurrent._player.setWidth((int) (190*_factor_ancho));
mostCurrent._player.setHeight((int) (60*_factor_alto));
mostCurrent._player.setTextSize((float) (15*Double.parseDouble(_factor_texto)));
return "";
}
/**
 * Reads the current and maximum music-stream volume and sets the seek bar from them. Example:
 * volume 7 of 15 gives 100 / 15 × 7 = 46.67, which is set as 46.
 */
public static String  _ajustavoz() throws Exception{
anywheresoftware.b4a.phone.Phone _eltelefo = null;
int _volum = 0;
int _maxvolum = 0;
_eltelefo = new anywheresoftware.b4a.phone.Phone();
_volum = 0;
_maxvolum = 0;
_volum = _eltelefo.GetVolume(_eltelefo.STREAM_MUSIC);
_maxvolum = _eltelefo.GetMaxVolume(_eltelefo.STREAM_MUSIC);
// current music volume as a percentage of the maximum
mostCurrent._volumen.setValue((int) (100/(double)_maxvolum*_volum));
return "";
}
/**
 * Closes this screen.
 */
public static String  _btn_volver_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Replays the sound for the current word.
 */
public static String  _btn_voz_click() throws Exception{
_dice_palabra();
return "";
}
/**
 * Shows the card's picture from the assets file that _leeficha stored in _imagen.
 */
public static String  _carga_imagen() throws Exception{
mostCurrent._visor.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagen).getObject());
return "";
}
/**
 * Fills the ten keys for the current word. Every key is reset to "_", each distinct letter of
 * _texto goes on a random free key, and the remaining free keys get random letters not already on
 * a key. _escribe_teclas then shows them.
 */
public static String  _carga_letras() throws Exception{
int _i = 0;
int _k = 0;
mostCurrent._palabra.setText(BA.ObjectToCharSequence(""));
_largo = mostCurrent._texto.length();
// The full length is added to _max_puntos before _largo becomes the last index. For example, "sol"
// adds 3 and leaves _largo at 2.
_max_puntos = (int) (_max_puntos+_largo);
_largo = (long) (_largo-1);
{
final int step3 = 1;
final int limit3 = (int) (9);
_k = (int) (0) ;
for (;_k <= limit3 ;_k = _k + step3 ) {
mostCurrent._teclas[_k] = "_";
 }
};
// each distinct letter of the word goes on a free random key
{
final int step7 = 1;
final int limit7 = (int) (_largo);
_i = (int) (0) ;
for (;_i <= limit7 ;_i = _i + step7 ) {
_let = mostCurrent._texto.substring(_i,(int) (_i+1));
_repe = anywheresoftware.b4a.keywords.Common.False;
{
final int step10 = 1;
final int limit10 = (int) (9);
_k = (int) (0) ;
for (;_k <= limit10 ;_k = _k + step10 ) {
// Letters are compared as exact strings, so a letter that appears twice in the word stays on its
// one key.
if ((mostCurrent._teclas[_k]).equals(_let)) { 
_repe = anywheresoftware.b4a.keywords.Common.True;};
 }
};
if (_repe==anywheresoftware.b4a.keywords.Common.False) { 
// Rnd(0, 10) yields 0 to 9, and the draw repeats until a free key turns up, so a word may have at
// most ten distinct letters.
_tcl = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (10));
while ((mostCurrent._teclas[_tcl]).equals("_") == false) {
_tcl = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (10));
 }
;
mostCurrent._teclas[_tcl] = _let;
 };
 }
};
// the remaining keys get random letters not yet on a key
_vocabu = "abcdefghijklmnopqrstuvwxyz";
{
final int step27 = 1;
final int limit27 = (int) (9);
_i = (int) (0) ;
for (;_i <= limit27 ;_i = _i + step27 ) {
if ((mostCurrent._teclas[_i]).equals("_")) { 
_repe = anywheresoftware.b4a.keywords.Common.True;
while (_repe==anywheresoftware.b4a.keywords.Common.True) {
// Rnd(1, 26) picks positions 1 to 25 of the alphabet string, so filler letters run from b to z. A
// letter that is already on any key is drawn again.
_tcl = anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (26));
_let = mostCurrent._vocabu.substring(_tcl,(int) (_tcl+1));
_repe = anywheresoftware.b4a.keywords.Common.False;
{
final int step36 = 1;
final int limit36 = (int) (9);
_k = (int) (0) ;
for (;_k <= limit36 ;_k = _k + step36 ) {
if ((mostCurrent._teclas[_k]).equals(_let)) { 
_repe = anywheresoftware.b4a.keywords.Common.True;};
 }
};
 }
;
mostCurrent._teclas[_i] = _let;
 };
 }
};
_escribe_teclas();
return "";
}
/**
 * Creates or overwrites the user file in the default external folder with 64 lines of "0", which
 * gives _grabarecor a list to update.
 */
public static String  _creafichero() throws Exception{
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _salida = null;
int _j = 0;
_salida = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
_j = 0;
_salida.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),mostCurrent._main._usuario_txt,anywheresoftware.b4a.keywords.Common.False).getObject());
{
final int step3 = 1;
final int limit3 = (int) (64);
_j = (int) (1) ;
for (;_j <= limit3 ;_j = _j + step3 ) {
_salida.WriteLine("0");
 }
};
_salida.Close();
return "";
}
/**
 * Loads the current card's sound file, named in _voz, from assets and plays it.
 */
public static String  _dice_palabra() throws Exception{
mostCurrent._mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_voz);
mostCurrent._mp.Play();
return "";
}
/**
 * Copies _teclas into the key labels; _lee_tex_teclas does the reverse.
 */
public static String  _escribe_teclas() throws Exception{
mostCurrent._tecla1.setText(BA.ObjectToCharSequence(mostCurrent._teclas[(int) (0)]));
mostCurrent._tecla2.setText(BA.ObjectToCharSequence(mostCurrent._teclas[(int) (1)]));
mostCurrent._tecla3.setText(BA.ObjectToCharSequence(mostCurrent._teclas[(int) (2)]));
mostCurrent._tecla4.setText(BA.ObjectToCharSequence(mostCurrent._teclas[(int) (3)]));
mostCurrent._tecla5.setText(BA.ObjectToCharSequence(mostCurrent._teclas[(int) (4)]));
mostCurrent._tecla6.setText(BA.ObjectToCharSequence(mostCurrent._teclas[(int) (5)]));
mostCurrent._tecla7.setText(BA.ObjectToCharSequence(mostCurrent._teclas[(int) (6)]));
mostCurrent._tecla8.setText(BA.ObjectToCharSequence(mostCurrent._teclas[(int) (7)]));
mostCurrent._tecla9.setText(BA.ObjectToCharSequence(mostCurrent._teclas[(int) (8)]));
mostCurrent._tecla10.setText(BA.ObjectToCharSequence(mostCurrent._teclas[(int) (9)]));
return "";
}
/**
 * Ends the game after the tenth round. It plays the end sound, locks the keys, the player label
 * and the voice button, and turns the score into a picture of 0 to 5 shields. It then saves the
 * result and starts the 3000 ms timer that shows the ad and closes the screen.
 */
public static String  _fin() throws Exception{
String _imagen_shields = "";
mostCurrent._mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"finjuego.mp3");
mostCurrent._mp.Play();
_quita_teclas();
mostCurrent._player.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// score scaled to 0..10, then mapped to 0..5 shields
_puntos = (int) ((_puntos/(double)_max_puntos)*10);
_imagen_shields = "";
if (_puntos<=0) { 
_imagen_shields = "0shield.png";
_escudos = (int) (0);};
if (_puntos==1 || _puntos==2) { 
_imagen_shields = "1shield.png";
_escudos = (int) (1);};
if (_puntos==3 || _puntos==4) { 
_imagen_shields = "2shield.png";
_escudos = (int) (2);};
if (_puntos==5 || _puntos==6) { 
_imagen_shields = "3shield.png";
_escudos = (int) (3);};
if (_puntos==7 || _puntos==8) { 
_imagen_shields = "4shield.png";
_escudos = (int) (4);};
if (_puntos==9 || _puntos==10) { 
_imagen_shields = "5shield.png";
_escudos = (int) (5);};
mostCurrent._portashield.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._shields.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagen_shields).getObject());
mostCurrent._shields.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btn_voz.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// The result is saved before the closing timer is started.
_grabarecor();
mostCurrent._timerpubli.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Resets per-instance state on each create: fresh wrappers for every view and helper, zeroed
 * scores and counters, a new zero-filled _selec and a _teclas of ten empty strings. _temporizador
 * is not touched here.
 */
public static String  _globals() throws Exception{
mostCurrent._btn_volver = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_voz = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._marcador = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._palabra = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._tecla1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._tecla10 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._tecla2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._tecla3 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._tecla4 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._tecla5 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._tecla6 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._tecla7 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._tecla8 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._tecla9 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._visor = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._yelowframe = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._volumen = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._nombres = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
mostCurrent._texto = "";
mostCurrent._imagen = "";
mostCurrent._voz = "";
_vuelta = 0;
_max_num_card = 0;
_num_card = 0;
_vuelta = (int) (0);
// A fresh zero-filled array is what lets _seleccion treat 0 as an empty slot.
_selec = new int[(int) (10)];
;
_teclas = new String[(int) (10)];
java.util.Arrays.fill(_teclas,"");
_largo = 0L;
_let = "";
_repe = false;
_tcl = 0;
_vocabu = "";
mostCurrent._mp = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_puntos = 0;
_puntos = (int) (0);
_max_puntos = 0;
_max_puntos = (int) (0);
mostCurrent._portashield = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._shields = new anywheresoftware.b4a.objects.ImageViewWrapper();
_ancho_pantalla = 0;
_ancho_pantalla = (int) (0);
_alto_pantalla = 0;
_alto_pantalla = (int) (0);
_factor_alto = 0;
_factor_alto = (int) (0);
_factor_ancho = 0;
_factor_ancho = (int) (0);
_pscale = 0;
_pscale = (int) (0);
_factor_texto = "";
mostCurrent._clasificacion = new anywheresoftware.b4a.objects.collections.List();
_escudos = 0;
mostCurrent._player = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._mwadinsterstitial = new mobi.mindware.admob.interstitial.AdmobInterstitialsAds();
mostCurrent._timerpubli = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Updates one entry in the user file. It creates the file first if it is missing, reads all lines
 * into a list, sets entry theme_num + 15 to the shield count, and writes the whole list back over
 * the file.
 */
public static String  _grabarecor() throws Exception{
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _entrada = null;
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _salida = null;
_entrada = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_salida = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),mostCurrent._main._usuario_txt)==anywheresoftware.b4a.keywords.Common.False) { 
_creafichero();
 };
_entrada.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),mostCurrent._main._usuario_txt).getObject());
mostCurrent._clasificacion = _entrada.ReadList();
_entrada.Close();
// Example: theme number 2 writes to index 17, the eighteenth line. A file made by _creafichero has
// 64 lines, so the index must stay below 64.
mostCurrent._clasificacion.Set((int) (mostCurrent._main._theme_num+15),(Object)(_escudos));
_salida.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),mostCurrent._main._usuario_txt,anywheresoftware.b4a.keywords.Common.False).getObject());
_salida.WriteList(mostCurrent._clasificacion);
_salida.Close();
return "";
}
/**
 * Moves to the next round; it is called once on create and then by each _temporizador tick. It
 * stops the timer and unlocks the keys. For rounds 0 to 9 it loads that round's card into the
 * keys, picture and sound; round 10 ends the game.
 */
public static String  _juego() throws Exception{
_temporizador.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_pone_teclas();
_vuelta = (int) (_vuelta+1);
_score1();
// _score1 runs both before and after loading the card, so the label also shows a _max_puntos that
// includes the new word.
if (_vuelta<10) { 
_num_card = _selec[_vuelta];
_leeficha();
_carga_letras();
_carga_imagen();
_dice_palabra();
_score1();
// The next expected letter is the first letter of the word.
_tcl = (int) (0);
 }else {
_fin();
 };
return "";
}
/**
 * Reads only the first line of the theme file as a number. It is parsed with parseDouble, so "25"
 * and "25.0" both give 25, and non-numeric text throws.
 */
public static String  _largoarchivo() throws Exception{
// the first line of the theme file holds the number of cards
mostCurrent._nombres.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._main._theme).getObject());
_max_num_card = (int) (Double.parseDouble(mostCurrent._nombres.ReadLine()));
mostCurrent._nombres.Close();
// _activity_create overwrites this value with -1 before play starts.
_vuelta = (int) (1);
return "";
}
/**
 * Copies each key's displayed text back into _teclas, index 0 from _tecla1 through 9 from
 * _tecla10.
 */
public static String  _lee_tex_teclas() throws Exception{
_teclas[(int) (0)] = mostCurrent._tecla1.getText();
_teclas[(int) (1)] = mostCurrent._tecla2.getText();
_teclas[(int) (2)] = mostCurrent._tecla3.getText();
_teclas[(int) (3)] = mostCurrent._tecla4.getText();
_teclas[(int) (4)] = mostCurrent._tecla5.getText();
_teclas[(int) (5)] = mostCurrent._tecla6.getText();
_teclas[(int) (6)] = mostCurrent._tecla7.getText();
_teclas[(int) (7)] = mostCurrent._tecla8.getText();
_teclas[(int) (8)] = mostCurrent._tecla9.getText();
_teclas[(int) (9)] = mostCurrent._tecla10.getText();
return "";
}
public static String  _leeficha() throws Exception{
int _i = 0;
mostCurrent._nombres.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._main._theme).getObject());
mostCurrent._nombres.ReadLine();
// each card takes three lines: word, image and sound
{
final int step2 = 1;
final int limit2 = _num_card;
_i = (int) (1) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
mostCurrent._texto = mostCurrent._nombres.ReadLine();
_largo = mostCurrent._texto.length();
// a word ending in ")" loses its last four characters
if ((mostCurrent._texto.substring((int) (_largo-1))).equals(")")) { 
// Example: "casa (f)" has length 8 and becomes "casa". An empty word line would make substring(-1)
// throw.
mostCurrent._texto = mostCurrent._texto.substring((int) (0),(int) (_largo-4));
 };
mostCurrent._imagen = mostCurrent._nombres.ReadLine();
mostCurrent._voz = mostCurrent._nombres.ReadLine();
 }
};
mostCurrent._nombres.Close();
return "";
}
/**
 * Shows "User: " followed by the name of the user whose number in main is 1 to 4. Any other number
 * leaves the label unchanged.
 */
public static String  _muestra_usuario() throws Exception{
if (mostCurrent._main._usuario==1) { 
mostCurrent._player.setText(BA.ObjectToCharSequence("User: "+mostCurrent._main._username1));};
if (mostCurrent._main._usuario==2) { 
mostCurrent._player.setText(BA.ObjectToCharSequence("User: "+mostCurrent._main._username2));};
if (mostCurrent._main._usuario==3) { 
mostCurrent._player.setText(BA.ObjectToCharSequence("User: "+mostCurrent._main._username3));};
if (mostCurrent._main._usuario==4) { 
mostCurrent._player.setText(BA.ObjectToCharSequence("User: "+mostCurrent._main._username4));};
return "";
}
/**
 * Opens the score screen by name.
 */
public static String  _player_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)("score"));
return "";
}
/**
 * Enables all ten keys for a new round.
 */
public static String  _pone_teclas() throws Exception{
mostCurrent._tecla1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._tecla2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._tecla3.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._tecla4.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._tecla5.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._tecla6.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._tecla7.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._tecla8.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._tecla9.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._tecla10.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Creates the process-level round timer object; _activity_create initializes it on the first
 * launch.
 */
public static String  _process_globals() throws Exception{
_temporizador = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Handles a press of key _tcle (0 to 9). If its letter matches the letter expected at _tcl in
 * _texto, the letter is added to the shown word, _tcl moves on and a point is gained. Otherwise a
 * point is lost and _tcl stays where it is. Either way a sound plays and the score label is
 * refreshed.
 */
public static String  _pulsa_tecla(int _tcle) throws Exception{
if ((mostCurrent._teclas[_tcle]).equals(mostCurrent._texto.substring(_tcl,(int) (_tcl+1)))) { 
mostCurrent._palabra.setText(BA.ObjectToCharSequence(mostCurrent._palabra.getText()+mostCurrent._teclas[_tcle]));
_tcl = (int) (_tcl+1);
_puntos = (int) (_puntos+1);
mostCurrent._mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"peb.mp3");
mostCurrent._mp.Play();
 }else {
_puntos = (int) (_puntos-1);
mostCurrent._mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bup.mp3");
mostCurrent._mp.Play();
 };
// word complete: the timer moves on to the next card
if (_tcl==_largo+1) { 
_quita_teclas();
mostCurrent._mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"win1.mp3");
mostCurrent._mp.Play();
_temporizador.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
_score1();
return "";
}
/**
 * Disables all ten keys, so no presses count between a completed word and the next round, or after
 * the game ends.
 */
public static String  _quita_teclas() throws Exception{
mostCurrent._tecla1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._tecla2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._tecla3.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._tecla4.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._tecla5.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._tecla6.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._tecla7.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._tecla8.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._tecla9.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._tecla10.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Shows the lap, the current points and the maximum so far.
 */
public static String  _score1() throws Exception{
// the lap is shown counting from one
_vuelta = (int) (_vuelta+1);
mostCurrent._marcador.setText(BA.ObjectToCharSequence("Lap: "+BA.NumberToString(_vuelta)+" points: "+BA.NumberToString(_puntos)+" max: "+BA.NumberToString(_max_puntos)));
_vuelta = (int) (_vuelta-1);
return "";
}
/**
 * Fills _selec with ten different card numbers. The theme needs at least ten cards; with fewer, no
 * unused number remains and the retry loop keeps drawing. The check scans all ten slots, including
 * unfilled ones that are still 0, which never match because draws start at 1.
 */
public static String  _seleccion() throws Exception{
boolean _repetida = false;
int _n_selec = 0;
int _l = 0;
int _elegida = 0;
// picks ten different cards between 1 and max_num_card
{
final int step4 = 1;
final int limit4 = (int) (9);
_n_selec = (int) (0) ;
for (;_n_selec <= limit4 ;_n_selec = _n_selec + step4 ) {
_repetida = anywheresoftware.b4a.keywords.Common.True;
while (_repetida != anywheresoftware.b4a.keywords.Common.False) {
_elegida = anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (_max_num_card+1));
_repetida = anywheresoftware.b4a.keywords.Common.False;
{
final int step9 = 1;
final int limit9 = (int) (9);
_l = (int) (0) ;
for (;_l <= limit9 ;_l = _l + step9 ) {
if (_elegida==_selec[_l]) { 
_repetida = anywheresoftware.b4a.keywords.Common.True;};
 }
};
 }
;
_selec[_n_selec] = _elegida;
 }
};
return "";
}
/**
 * Each key click passes its zero-based index, from 0 for _tecla1 to 9 for _tecla10.
 */
public static String  _tecla1_click() throws Exception{
_pulsa_tecla((int) (0));
return "";
}
public static String  _tecla10_click() throws Exception{
_pulsa_tecla((int) (9));
return "";
}
public static String  _tecla2_click() throws Exception{
_pulsa_tecla((int) (1));
return "";
}
public static String  _tecla3_click() throws Exception{
_pulsa_tecla((int) (2));
return "";
}
public static String  _tecla4_click() throws Exception{
_pulsa_tecla((int) (3));
return "";
}
public static String  _tecla5_click() throws Exception{
_pulsa_tecla((int) (4));
return "";
}
public static String  _tecla6_click() throws Exception{
_pulsa_tecla((int) (5));
return "";
}
public static String  _tecla7_click() throws Exception{
_pulsa_tecla((int) (6));
return "";
}
public static String  _tecla8_click() throws Exception{
_pulsa_tecla((int) (7));
return "";
}
public static String  _tecla9_click() throws Exception{
_pulsa_tecla((int) (8));
return "";
}
/**
 * Fires 1200 ms after a word is completed and moves on to the next round; _juego then disables the
 * timer again.
 */
public static String  _temporizador_tick() throws Exception{
_juego();
return "";
}
/**
 * Fires 3000 ms after the game ends. It shows the loaded interstitial, stops the timer so it runs
 * only once, and closes the screen.
 */
public static String  _timerpubli_tick() throws Exception{
mostCurrent._mwadinsterstitial.Show(mostCurrent.activityBA);
mostCurrent._timerpubli.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.Finish();
return "";
}
/**
 * Sets the music volume from the seek bar on every change. Example: value 50 with a maximum of 15
 * gives 100 / 15 ≈ 6.667 and 50 / 6.667 = 7.5, which is set as 7.
 */
public static String  _volumen_valuechanged(int _value,boolean _userchanged) throws Exception{
anywheresoftware.b4a.phone.Phone _eltelefo = null;
_eltelefo = new anywheresoftware.b4a.phone.Phone();
// percentage from the seek bar back to a music volume step
_eltelefo.SetVolume(_eltelefo.STREAM_MUSIC,(int) (_value/(100/(double)_eltelefo.GetMaxVolume(_eltelefo.STREAM_MUSIC))),anywheresoftware.b4a.keywords.Common.False);
return "";
}
}
