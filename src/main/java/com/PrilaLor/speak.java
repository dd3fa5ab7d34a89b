/*
 * Runs one game screen in which the player names pictured cards aloud. The lifecycle methods turn
 * Android callbacks into named events on processBA, and the underscore methods handle those
 * events. onCreate builds the layout and WaitForLayout polls until the layout has a size. Then
 * afterFirstLayout creates activityBA and raises globals, activity_create and activity_resume, in
 * that order. A game draws ten distinct card numbers into _selec, and _speak_game shows card
 * _selec[_nc] by reading the theme file; _vr_result scores the spoken word against the card text.
 * After the tenth card _fin turns the points into a shield count and saves it, and a timer then
 * shows an ad and closes the screen.
 */
package com.PrilaLor;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.phone.Phone;

import java.lang.ref.WeakReference;

import mobi.mindware.admob.interstitial.AdmobInterstitialsAds;

public class speak extends Activity implements B4AActivity{
	/**
	 * Instance currently in the foreground; it is set in onCreate and onResume and cleared in
	 * onPause, and the delayed runnables check it before touching the screen.
	 */
	public static speak mostCurrent;
	/**
	 * Set once WaitForLayout has seen a nonzero width, so repeated or late polls stop; each
	 * onCreate resets it.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process; it decides whether
	 * onCreate builds processBA or finishes an older instance.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Paused instance, held weakly so a later onCreate can finish it; set only when a pause is not
     * a finish, and cleared in onDestroy.
     */
    public static WeakReference<Activity> previousOne;
    

/**
 * On the first creation this builds processBA and stores the display density. On later ones the
 * old paused instance, if it is still alive and is not this one, is finished.
 */
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.PrilaLor", "com.PrilaLor.speak");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (speak).");
				p.finish();
			}
		}
        // This has to come before setContentView, because a window feature can't be requested
        // after the content is set.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        mostCurrent = this;
        // Clears the weak activity link until afterFirstLayout installs the new one, so nothing
        // reaches the old activity's BA in between.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
		// The layout has no size yet at this point, so the 5 ms poll holds back the create events
		// until it has one.
		BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Reposts itself every 5 ms while the layout width is 0. Then it pins the measured width and
	 * height into the layout params and calls afterFirstLayout, once per creation.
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
	 * Returns early if another instance took over while waiting. Order matters: the activity BA
	 * and wrapper must exist before globals and activity_create run, since those handlers read
	 * mostCurrent._activity and activityBA. isFirst is cleared only after activity_create has seen
	 * it.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.PrilaLor", "com.PrilaLor.speak");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.PrilaLor.speak", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (speak) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
	// activity_create may have finished this activity or started another, so resume is raised only
	// if this is still the current instance.
	if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (speak) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists from API 11. It is called by reflection so that menu items
        // added during activity_create show up.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
        }
    }
	/**
	 * Items are kept here until onCreateOptionsMenu copies them into the real menu; the list is
	 * created on first use.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Returns false when no item was added, so no menu is shown. Each item's listener raises
	 * "<eventname>_click" with the name in lower case. On API 11 and up, items flagged addToBar
	 * are set as actions by reflection.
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
     * The event is raised only when a handler exists, so no event goes unhandled.
     */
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
		return speak.class;
	}
    /**
     * Cached answers to whether the key handlers exist; null means not checked yet, so subExists
     * runs once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	/**
	 * When an activity_keypress handler exists, back on API 18 and up is posted to the handler and
	 * reported as consumed at once. Other keys are handled in line and go on to the system only if
	 * the handler returns false and the key is not back.
	 */
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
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
         * A null or true result from activity_keypress consumes the key. A false result for back
         * finishes the activity here, and any other false result lets the system handle the key.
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
    /**
     * Same rule as for keypress: a null or true result from activity_keyup consumes the key.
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
		// Stores the new intent so later getIntent calls see it and not the intent that started
		// the activity.
		this.setIntent(intent);
	}
    /**
     * Returns early if the pause comes before afterFirstLayout has built _activity. Otherwise open
     * dialogs are dismissed and activity_pause is told whether the activity is finishing.
     * mostCurrent is cleared so delayed work skips this instance.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (speak) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        // Set before posting, because ResumeMessage runs only while its activity is still
        // mostCurrent.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
     /**
      * Holds the activity weakly and raises activity_resume only if that activity is still
      * mostCurrent when the message runs, so a pause that comes first cancels the resume.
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
		    BA.LogInfo("** Activity (speak) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Results of started activities are handed to processBA, which routes them to whatever
		// made the request.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	/**
	 * Finds the initializeProcessGlobals method of the ".main" class in the app's package by
	 * reflection and calls it. Any failure is rethrown unchecked, which stops the creation.
	 */
	public static void initializeProcessGlobals() {
		try {
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

public static boolean _drag = false;
/**
 * Process-wide timer, created in _process_globals and initialized only on the first
 * activity_create. A correct answer enables it, and its tick after 1200 ms moves to the next card.
 */
public static Timer _temporizador = null;
public Common __c = null;
public Phone.VoiceRecognition _vr = null;
public anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _nombres = null;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _mp = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_micro = null;
public anywheresoftware.b4a.objects.LabelWrapper _text_speak = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _visor_speak = null;
/**
 * Card number, within the theme file, of the card on screen, taken from _selec; _max_num_card is
 * the count read from that file's first line.
 */
public static int _num_card = 0;
public static int _max_num_card = 0;
public static String _rv = "";
public static String _imagen = "";
public static String _voz = "";
/**
 * Expected answer for the current card, compared exactly with the lowercased recognition result in
 * _vr_result; _imagen and _voz are the asset names of the card's picture and sound.
 */
public static String _texto = "";
public anywheresoftware.b4a.objects.ButtonWrapper _btn_next_speak = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_prev_speak = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_view_name = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_voice_speak = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_return = null;
public static int _pscale = 0;
public static double _factor_ancho = 0;
public static double _factor_alto = 0;
public static int _ancho_pantalla = 0;
public static int _alto_pantalla = 0;
public static double _factor_texto = 0;
/**
 * The ten card numbers drawn for this game, indexed by _nc from 0 to 9; every entry starts at 0,
 * which is never a card number.
 */
public static int[] _selec = null;
/**
 * Position in _selec, and reaching 10 ends the game; _lap is shown in the score line and starts
 * one above _nc.
 */
public static int _nc = 0;
public anywheresoftware.b4a.objects.LabelWrapper _marcador = null;
public static int _lap = 0;
/**
 * Score: a right answer adds 5 and a wrong try takes 1; _fin later divides it by 5 to get
 * _escudos.
 */
public static int _points = 0;
public static int _escudos = 0;
public anywheresoftware.b4a.objects.ImageViewWrapper _shields = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _portashield = null;
public anywheresoftware.b4a.objects.collections.List _clasificacion = null;
public anywheresoftware.b4a.objects.LabelWrapper _player = null;
public AdmobInterstitialsAds _mwadinsterstitial = null;
public Timer _timerpubli = null;
public main _main = null;
public puzzle _puzzle = null;
public listen _listen = null;
public cards _cards = null;
public write _write = null;
public score _score = null;
/**
 * Moves to the next card without changing the points; _speak_game shows that card, or ends the
 * game if this was the tenth.
 */
public static String  _btn_next_speak_click() throws Exception{
_nc = (int) (_nc+1);
_lap = (int) (_lap+1);
_puntos();
_speak_game();
return "";
}
public static String  _btn_prev_speak_click() throws Exception{
// Goes back one card the way _btn_next_speak_click goes forward, but not before the first card.
if (_nc>0) { 
_nc = (int) (_nc-1);
_lap = (int) (_lap-1);
_puntos();
_speak_game();
 };
return "";
}
/**
 * A correct answer adds 5 points and hides the next arrow so the card can't be skipped a second
 * time. It also starts _temporizador, whose tick moves on to the next card.
 */
public static String  _bien() throws Exception{
mostCurrent._text_speak.setText("A L L   R I G H T");
_points = (int) (_points+5);
_puntos();
mostCurrent._btn_next_speak.setVisible(anywheresoftware.b4a.keywords.Common.False);
_temporizador.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Order matters: the layout must be loaded before its views are sized, and _leemax must set
 * _max_num_card before _seleccion draws card numbers from 1 up to it. The scale factors map the
 * reference design to the screen: a 659.2 px wide screen gives _factor_ancho 659.2/1318.4 = 0.5,
 * so a view placed at 750 lands at 375.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._vr.Initialize("VR");
mostCurrent._vr.setLanguage("en-GB");
mostCurrent._vr.setPrompt("Speak Now");
mostCurrent._activity.LoadLayout("speak",mostCurrent.activityBA);
mostCurrent._mwadinsterstitial.Initialize(mostCurrent.activityBA,"mwadi","ca-app-pub-0000000000000000/0000000000");
mostCurrent._mwadinsterstitial.LoadAd(mostCurrent.activityBA);
mostCurrent._timerpubli.Initialize(processBA,"timerpubli",(long) (3000));
// Layout was designed for a 1318.4 x 760 reference screen
_ancho_pantalla = mostCurrent._activity.getWidth();
_factor_ancho = _ancho_pantalla/1318.4;
_alto_pantalla = mostCurrent._activity.getHeight();
_factor_alto = _alto_pantalla/(double)760;
_factor_texto = mostCurrent._main._factor_texto /*double*/ ;
_pscale = (int) (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale);
// On a 1280-pixel-wide screen at scale 1 both factors are forced to 1 and _ajusta_textos is
// skipped, so views keep the positions loaded from the layout.
if (_ancho_pantalla==1280 && _pscale==1) { 
_factor_ancho = 1;
_factor_alto = 1;
 }else {
_ajusta_textos();
 };
// The timer is process global, so it is initialized only once; later creations keep the earlier
// setup.
if (_firsttime) { 
_temporizador.Initialize(processBA,"temporizador",(long) (1200));
_temporizador.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
_muestra_usuario();
// Each creation starts a fresh game: first card, lap 1 and no points.
_nc = (int) (0);
_lap = (int) (1);
_points = (int) (0);
_puntos();
_leemax();
_seleccion();
_speak1();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Only the user name is refreshed; the game state stays as it was.
 */
public static String  _activity_resume() throws Exception{
_muestra_usuario();
return "";
}
/**
 * Places each view at its reference position and size scaled by _factor_ancho and _factor_alto,
 * and scales text sizes by _factor_texto taken from main. For example, _btn_micro at 910 with a
 * factor of 0.5 gets left 455.
 */
public static String  _ajusta_textos() throws Exception{
mostCurrent._btn_return.setLeft((int) (10*_factor_ancho));
mostCurrent._btn_return.setTop((int) (10*_factor_alto));
mostCurrent._btn_return.setWidth((int) (80*_factor_ancho));
mostCurrent._btn_return.setHeight((int) (80*_factor_alto));
mostCurrent._visor_speak.setLeft((int) (750*_factor_ancho));
mostCurrent._visor_speak.setTop((int) (130*_factor_alto));
mostCurrent._visor_speak.setWidth((int) (500*_factor_ancho));
mostCurrent._visor_speak.setHeight((int) (380*_factor_alto));
mostCurrent._btn_micro.setLeft((int) (910*_factor_ancho));
mostCurrent._btn_micro.setTop((int) (550*_factor_alto));
mostCurrent._btn_micro.setWidth((int) (190*_factor_ancho));
mostCurrent._btn_micro.setHeight((int) (130*_factor_alto));
mostCurrent._text_speak.setLeft((int) (110*_factor_ancho));
mostCurrent._text_speak.setTop((int) (130*_factor_alto));
mostCurrent._text_speak.setWidth((int) (600*_factor_ancho));
mostCurrent._text_speak.setHeight((int) (260*_factor_alto));
mostCurrent._text_speak.setTextSize((float) (30*_factor_texto));
mostCurrent._btn_voice_speak.setLeft((int) (120*_factor_ancho));
mostCurrent._btn_voice_speak.setTop((int) (510*_factor_alto));
mostCurrent._btn_voice_speak.setWidth((int) (80*_factor_ancho));
mostCurrent._btn_voice_speak.setHeight((int) (80*_factor_alto));
mostCurrent._btn_view_name.setLeft((int) (210*_factor_ancho));
mostCurrent._btn_view_name.setTop((int) (510*_factor_alto));
mostCurrent._btn_view_name.setWidth((int) (500*_factor_ancho));
mostCurrent._btn_view_name.setHeight((int) (100*_factor_alto));
mostCurrent._btn_view_name.setTextSize((float) (25*_factor_texto));
mostCurrent._btn_next_speak.setLeft((int) (1150*_factor_ancho));
mostCurrent._btn_next_speak.setTop((int) (520*_factor_alto));
mostCurrent._btn_next_speak.setWidth((int) (100*_factor_ancho));
mostCurrent._btn_next_speak.setHeight((int) (100*_factor_alto));
mostCurrent._btn_prev_speak.setLeft((int) (750*_factor_ancho));
mostCurrent._btn_prev_speak.setTop((int) (520*_factor_alto));
mostCurrent._btn_prev_speak.setWidth((int) (100*_factor_ancho));
mostCurrent._btn_prev_speak.setHeight((int) (100*_factor_alto));
mostCurrent._marcador.setLeft((int) (263*_factor_ancho));
mostCurrent._marcador.setTop((int) (415*_factor_alto));
mostCurrent._marcador.setWidth((int) (320*_factor_ancho));
mostCurrent._marcador.setHeight((int) (60*_factor_alto));
mostCurrent._marcador.setTextSize((float) (25*_factor_texto));
mostCurrent._portashield.setLeft((int) (440*_factor_ancho));
mostCurrent._portashield.setTop((int) (260*_factor_alto));
mostCurrent._portashield.setWidth((int) (480*_factor_ancho));
mostCurrent._portashield.setHeight((int) (326*_factor_alto));
mostCurrent._shields.setLeft((int) (440*_factor_ancho));
mostCurrent._shields.setTop((int) (260*_factor_alto));
mostCurrent._shields.setWidth((int) (480*_factor_ancho));
mostCurrent._shields.setHeight((int) (326*_factor_alto));
mostCurrent._player.setLeft((int) (30*_factor_ancho));
mostCurrent._player.setTop((int) (660*_factor_alto));
mostCurrent._player.setWidth((int) (190*_factor_ancho));
mostCurrent._player.setHeight((int) (60*_factor_alto));
mostCurrent._player.setTextSize((float) (15*_factor_texto));
return "";
}
public static String  _btn_micro_click() throws Exception{
// The answer arrives later through the VR_Result event, which _vr_result handles.
mostCurrent._vr.Listen(processBA);
return "";
}
public static String  _btn_return_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _btn_view_name_click() throws Exception{
// Shows the expected text on the button as a clue; _muestra_imagen_speak resets the caption for
// the next card.
mostCurrent._btn_view_name.setText(_texto);
return "";
}
/**
 * Reinitializes the player on every tap, then plays the current card's sound file from the assets.
 */
public static String  _btn_voice_speak_click() throws Exception{
mostCurrent._mp.Initialize();
mostCurrent._mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_voz);
mostCurrent._mp.Play();
return "";
}
public static String  _convierte_numeros() throws Exception{
// Recognised digits are turned into words to match the card text
if ((mostCurrent._rv).equals("1")) { 
// Each test reads the updated value, but a word never matches a later digit test, so nothing is
// converted twice. For example "7" becomes "seven", while "21" stays as it is.
_rv = "one";};
if ((mostCurrent._rv).equals("2")) { 
_rv = "two";};
if ((mostCurrent._rv).equals("3")) { 
_rv = "three";};
if ((mostCurrent._rv).equals("4")) { 
_rv = "four";};
if ((mostCurrent._rv).equals("5")) { 
_rv = "five";};
if ((mostCurrent._rv).equals("6")) { 
_rv = "six";};
if ((mostCurrent._rv).equals("7")) { 
_rv = "seven";};
if ((mostCurrent._rv).equals("8")) { 
_rv = "eight";};
if ((mostCurrent._rv).equals("9")) { 
_rv = "nine";};
if ((mostCurrent._rv).equals("10")) { 
_rv = "ten";};
if ((mostCurrent._rv).equals("11")) { 
_rv = "eleven";};
if ((mostCurrent._rv).equals("12")) { 
_rv = "twelve";};
if ((mostCurrent._rv).equals("13")) { 
_rv = "thirteen";};
if ((mostCurrent._rv).equals("14")) { 
_rv = "fourteen";};
if ((mostCurrent._rv).equals("15")) { 
_rv = "fifteen";};
if ((mostCurrent._rv).equals("16")) { 
_rv = "sixteen";};
if ((mostCurrent._rv).equals("17")) { 
_rv = "seventeen";};
if ((mostCurrent._rv).equals("18")) { 
_rv = "eighteen";};
if ((mostCurrent._rv).equals("19")) { 
_rv = "nineteen";};
if ((mostCurrent._rv).equals("20")) { 
_rv = "twenty";};
return "";
}
/**
 * Creates or overwrites the current user's file in the external default folder with one 0 per
 * line, so _grabarecor can read the file and set any of those lines.
 */
public static String  _creafichero() throws Exception{
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _salida = null;
int _i = 0;
_salida = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
_salida.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),mostCurrent._main._usuario_txt,anywheresoftware.b4a.keywords.Common.False).getObject()));
// New user file: 64 lines filled with 0
{
final int step4 = 1;
final int limit4 = (int) (64);
_i = (int) (1) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_salida.WriteLine("0");
 }
};
_salida.Close();
return "";
}
/**
 * Disables the game controls, turns the points into a shield count and shows the matching image
 * from the assets. It then saves the count and starts the ad timer that later closes the screen.
 */
public static String  _fin() throws Exception{
String _imagen_shields = "";
mostCurrent._btn_micro.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btn_next_speak.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btn_view_name.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btn_voice_speak.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._player.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// 5 points per correct card
_points = (int) (_points/(double)5);
// The quotient is truncated to an int: 50 points give 10 (5 shields), 48 points give 9.6, stored
// as 9 (also 5 shields), and 3 points give 0 (the 0-shield image). Results from 1 to 10 map in
// pairs to 1 to 5 shields.
_imagen_shields = "";
if (_points<=0) { 
_imagen_shields = "0shield.png";
_escudos = (int) (0);
 };
if (_points==1 || _points==2) { 
_imagen_shields = "1shield.png";
_escudos = (int) (1);
 };
if (_points==3 || _points==4) { 
_imagen_shields = "2shield.png";
_escudos = (int) (2);
 };
if (_points==5 || _points==6) { 
_imagen_shields = "3shield.png";
_escudos = (int) (3);
 };
if (_points==7 || _points==8) { 
_imagen_shields = "4shield.png";
_escudos = (int) (4);
 };
if (_points==9 || _points==10) { 
_imagen_shields = "5shield.png";
_escudos = (int) (5);
 };
mostCurrent._portashield.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._shields.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagen_shields).getObject()));
mostCurrent._shields.setVisible(anywheresoftware.b4a.keywords.Common.True);
_grabarecor();
mostCurrent._timerpubli.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Runs on every creation through the "globals" event and gives this instance new view wrappers and
 * collections. LoadLayout in _activity_create binds the views to the layout later.
 */
public static String  _globals() throws Exception{
mostCurrent._mp = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_num_card = 0;
_max_num_card = 0;
mostCurrent._vr = new anywheresoftware.b4a.phone.Phone.VoiceRecognition();
_rv = "";
mostCurrent._nombres = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_imagen = "";
_voz = "";
_texto = "";
mostCurrent._btn_micro = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._text_speak = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._visor_speak = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._btn_next_speak = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_prev_speak = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_view_name = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_voice_speak = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_return = new anywheresoftware.b4a.objects.ButtonWrapper();
_pscale = 0;
_factor_ancho = 0;
_factor_alto = 0;
_ancho_pantalla = 0;
_alto_pantalla = 0;
_factor_texto = 0;
// A new zeroed array on each creation, so _seleccion never sees numbers from an earlier game.
_selec = new int[(int) (10)];
_nc = 0;
mostCurrent._marcador = new anywheresoftware.b4a.objects.LabelWrapper();
_lap = 0;
_points = 0;
mostCurrent._shields = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._portashield = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._clasificacion = new anywheresoftware.b4a.objects.collections.List();
_escudos = 0;
mostCurrent._player = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._mwadinsterstitial = new AdmobInterstitialsAds();
mostCurrent._timerpubli = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Reads the whole user file as a list of lines, replaces one entry with _escudos and writes the
 * list back over the file. If the file is missing, the 64-line file is created first.
 */
public static String  _grabarecor() throws Exception{
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _entrada = null;
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _salida = null;
_entrada = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),mostCurrent._main._usuario_txt)==anywheresoftware.b4a.keywords.Common.False) { 
_creafichero();
 };
_entrada.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),mostCurrent._main._usuario_txt).getObject()));
mostCurrent._clasificacion = _entrada.ReadList();
_entrada.Close();
// Shields of this game are stored per theme starting at line 47
mostCurrent._clasificacion.Set((int) ((mostCurrent._main._theme_num /*int*/ )+47),(Object)(_escudos));
_salida = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
_salida.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),mostCurrent._main._usuario_txt,anywheresoftware.b4a.keywords.Common.False).getObject()));
_salida.WriteList(mostCurrent._clasificacion);
_salida.Close();
return "";
}
public static String  _leemax() throws Exception{
// First line of the theme file holds the number of cards
mostCurrent._nombres.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._main._theme).getObject()));
// The line is parsed as a double and then truncated, so "12" and "12.0" both give 12.
_max_num_card = (int)(Double.parseDouble(mostCurrent._nombres.ReadLine()));
mostCurrent._nombres.Close();
return "";
}
public static String  _muestra_imagen_speak() throws Exception{
int _i = 0;
_i = 0;
mostCurrent._nombres.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._main._theme).getObject()));
mostCurrent._nombres.ReadLine();
// Each card takes three lines: text, image and voice file
{
final int step3 = 1;
final int limit3 = _num_card;
_i = (int) (1) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_texto = mostCurrent._nombres.ReadLine();
// Drop a trailing four-character suffix ending in ")"
if ((_texto.substring((int) (_texto.length()-1))).equals(")")) { 
// For example, "apple (n)" has length 9 and becomes its first 5 characters, "apple". An empty line
// would give substring index -1 and throw.
_texto = _texto.substring((int) (0),(int) (_texto.length()-4));
 };
_imagen = mostCurrent._nombres.ReadLine();
_voz = mostCurrent._nombres.ReadLine();
 }
};
mostCurrent._nombres.Close();
// Refreshes the score line, then resets the clue button, the instructions and the microphone for
// the new card; the next arrow stays hidden until a wrong answer shows it.
_puntos();
mostCurrent._visor_speak.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagen).getObject());
mostCurrent._btn_view_name.setText("Tap to view text");
mostCurrent._text_speak.setText("See the picture"+anywheresoftware.b4a.keywords.Common.CRLF+"and tap the mic button to say it."+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"You can get clues on the buttons below.");
mostCurrent._btn_micro.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btn_next_speak.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Shows the name of user 1 to 4 as chosen in main; any other value leaves the label unchanged.
 */
public static String  _muestra_usuario() throws Exception{
if (mostCurrent._main._usuario /*int*/ ==1) { 
mostCurrent._player.setText("User: "+mostCurrent._main._username1 /*String*/ );
 };
if (mostCurrent._main._usuario /*int*/ ==2) { 
mostCurrent._player.setText("User: "+mostCurrent._main._username2 /*String*/ );
 };
if (mostCurrent._main._usuario /*int*/ ==3) { 
mostCurrent._player.setText("User: "+mostCurrent._main._username3 /*String*/ );
 };
if (mostCurrent._main._usuario /*int*/ ==4) { 
mostCurrent._player.setText("User: "+mostCurrent._main._username4 /*String*/ );
 };
return "";
}
public static String  _player_click() throws Exception{
// Opens the score screen without finishing this one.
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,"score");
return "";
}
/**
 * Creates the shared _temporizador, which _activity_create later initializes.
 */
public static String  _process_globals() throws Exception{
_drag = false;
_temporizador = new anywheresoftware.b4a.objects.Timer();
return "";
}
public static String  _puntos() throws Exception{
// Writes the score line, for example "Lap: 3 Points: 9".
mostCurrent._marcador.setText("Lap: "+BA.NumberToString(_lap)+" Points: "+BA.NumberToString(_points));
return "";
}
/**
 * Needs at least 10 cards in the theme, because each draw repeats until it gives a number not yet
 * in _selec. Rnd returns values from 1 up to _max_num_card, so 0, the starting value of unfilled
 * entries, never counts as a repeat.
 */
public static String  _seleccion() throws Exception{
int _j = 0;
int _i = 0;
int _k = 0;
boolean _repetido = false;
// Picks 10 distinct random cards
_j = 0;
_i = 0;
_repetido = false;
{
final int step3 = 1;
final int limit3 = 9;
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_repetido = anywheresoftware.b4a.keywords.Common.True;
while (_repetido) {
_repetido = anywheresoftware.b4a.keywords.Common.False;
_j = anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (_max_num_card+1));
{
final int step5 = 1;
final int limit5 = 9;
_k = (int) (0) ;
for (;_k <= limit5 ;_k = _k + step5 ) {
if (_j==_selec[_k]) { 
_repetido = anywheresoftware.b4a.keywords.Common.True;};
 }
};
 }
;
_selec[_i] = _j;
 }
};
return "";
}
/**
 * Entry point of the game: if the device can't do speech recognition, the microphone is hidden and
 * no card is shown.
 */
public static String  _speak1() throws Exception{
if (mostCurrent._vr.IsSupported()) { 
_speak_game();
 }else {
mostCurrent._text_speak.setText("The voice recognition function is not supported by your device. Tap the return button.");
mostCurrent._btn_micro.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Stops the advance timer first, so one correct answer moves on by only one card. Then it shows
 * card _selec[_nc], or ends the game once _nc reaches 10.
 */
public static String  _speak_game() throws Exception{
_temporizador.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (_nc<10) { 
_puntos();
_num_card = _selec[_nc];
_muestra_imagen_speak();
 }else {
_fin();
 };
return "";
}
/**
 * Fires 1200 ms after a correct answer and moves to the next card as the next arrow does;
 * _speak_game turns the timer off again.
 */
public static String  _temporizador_tick() throws Exception{
_nc = (int) (_nc+1);
_lap = (int) (_lap+1);
_speak_game();
return "";
}
/**
 * Fires 3000 ms after _fin, shows the interstitial loaded in _activity_create, then stops itself
 * and closes the screen.
 */
public static String  _timerpubli_tick() throws Exception{
mostCurrent._mwadinsterstitial.Show(mostCurrent.activityBA);
mostCurrent._timerpubli.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.Finish();
return "";
}
/**
 * Uses only the first result, lowercased, and theme 8 turns digits into words before the
 * comparison. A failed recognition changes nothing. A mismatch costs a point and shows the next
 * arrow so the player can skip: saying "dog" for "cat" shows "You say:  - dog -".
 */
public static String  _vr_result(boolean _success,anywheresoftware.b4a.objects.collections.List _results) throws Exception{
if (_success) { 
_rv = BA.ObjectToString(_results.Get((int) (0)));
_rv = _rv.toLowerCase();
if (mostCurrent._main._theme_num /*int*/ ==8) { 
_convierte_numeros();
 };
if ((_rv).equals(_texto)) { 
_bien();
 }else {
mostCurrent._text_speak.setText("You say:  - "+_rv+" -"+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+" Try again or tap the arrow to another image.");
_points = (int) (_points-1);
_puntos();
mostCurrent._btn_next_speak.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
 };
return "";
}
}
