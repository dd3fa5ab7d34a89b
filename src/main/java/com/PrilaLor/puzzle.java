/*
 * Runs a card-matching round screen. Each lap deals three different cards from a theme asset file,
 * shows their pictures in three shuffled image slots, and lets the player drag each text card onto
 * a slot. The lifecycle methods create one process-wide BA, wait for the first layout pass, then
 * raise the globals and activity_create handlers, which load the layout, rescale the views and
 * deal the first lap. Placement handlers record which slot each card holds and whether it matches,
 * and _sub_todos scores a lap once all slots are filled. After the tenth lap _fin awards 0 to 5
 * shields, writes them to the user's score file and starts a timer that shows an interstitial and
 * closes the screen.
 */
package com.PrilaLor;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Android callbacks are turned into named events raised through processBA, so the game logic below
 * lives in static handler methods that reach the current views through mostCurrent.
 */
public class puzzle extends Activity implements B4AActivity{
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Holds a paused instance that was not finishing, so the next onCreate can finish it and keep
     * only one live copy of this screen.
     */
    public static WeakReference<Activity> previousOne;
	/**
	 * True until the first activity_create has been raised. onCreate builds processBA only while
	 * it is true, and activity_create receives it as its firsttime argument.
	 */
	static boolean isFirst = true;
    /**
     * Set in onCreate and onResume and cleared in onPause. Every static handler dereferences it,
     * so those handlers must not run between a pause and the next resume.
     */
    public static puzzle mostCurrent;
	private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;

	   /**
	    * Guards against running the first-layout setup twice. onCreate resets it to false for each
	    * new instance.
	    */
	   static boolean afterFirstLayout;
	   /**
	    * Polls the root layout until it has been measured, then hands off to afterFirstLayout. It
	    * is posted from onCreate and reposts itself until then.
	    */
	   private static class WaitForLayout implements Runnable {
	       public void run() {
	    	   if (afterFirstLayout)
	    		   return;
	           if (mostCurrent == null)
	               return;
	           
			// A width of 0 means the layout has not been measured yet, so the check is retried 5
			// ms later instead of building views against a zero-sized screen.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout params to the measured pixel size, so later changes made by the
			// loaded layout do not resize the root.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
	       }
	   }
	   private void afterFirstLayout() {
		   // A newer instance may have replaced this one while the layout poll was pending. In
		   // that case this stale instance skips all setup.
		   if (this != mostCurrent)
			   return;
		   // The activity-level BA ties this instance and its layout to the process BA. It must
		   // exist before _activity is wrapped and before any handler runs.
		   activityBA = new BA(this, layout, processBA, "com.PrilaLor", "com.PrilaLor.puzzle");
		   

		   processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
		   // Restarts view id numbering for the layout about to be loaded into this fresh
		   // instance.
		   anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
		   _activity = new ActivityWrapper(activityBA, "activity");
		   anywheresoftware.b4a.Msgbox.isDismissing = false;
			// The shell branch is taken only when the runtime reports shell mode. It raises SHELL
			// on the first creation, raises CREATE with the objects the shell needs, then rewraps
			// the activity for it.
			if (BA.isShellModeRuntimeCheck(processBA)) {
				if (isFirst)
					processBA.raiseEvent2(null, true, "SHELL", false);
				processBA.raiseEvent2(null, true, "CREATE", true, "com.PrilaLor.puzzle", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
				_activity.reinitializeForShell(activityBA, "activity");
			}
		// Order matters here: process globals first, then this screen's _globals, which builds the
		// view wrappers, and only then activity_create, which loads the layout into them.
		initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (puzzle) Create, isFirst = " + isFirst + " **");
            processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared right after the first create, so later instances skip building processBA in
		// onCreate.
		isFirst = false;
		// activity_create can start another screen, which pauses this one and nulls mostCurrent.
		// In that case no resume event is raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (puzzle) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called through reflection so the class still runs below API 11.
        // A failure is only logged.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Collects menu items before the options menu is built. The list is created lazily on the
	 * first add.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		// With no collected items it returns false, so no options menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // Bar placement is applied through reflection, and only on API 11 or later for
                    // items flagged addToBar.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The click event is named after the lowercased item event name plus _click, and it is
			// raised with the item title as sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
	 @Override
	public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only if a matching handler sub exists, so screens without one
       // pay nothing.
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
		return puzzle.class;
	}
    /**
     * These hold the cached result of subExists. Null means not checked yet, and each is looked up
     * once per instance on its first key event.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later, Back is consumed at once and the keypress handler runs from a
			// posted message. Other keys run the handler immediately, and their result decides
			// whether the default handling proceeds.
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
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
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result consumes the key. A false result on Back finishes the screen
			// itself, and any other key with false falls through to the default handling.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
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
			// The key-up event is consumed unless the handler returns false.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
		super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls see it and not the one that first created
		// the screen.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is still null if the screen pauses before its first layout completed. Then no
        // pause event is raised.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // isFinishing is passed as UserClosed, so handlers can tell a closing screen from one only
        // going to the background.
        BA.LogInfo("** Activity (puzzle) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance that is not finishing is kept as previousOne. A finishing one needs no
        // cleanup by the next onCreate.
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
        	// ResumeMessage checks mostCurrent again when it runs. If a pause lands before the
        	// posted message, the resume event is dropped.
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
			// The event is skipped if the screen has paused since posting, or if another instance
			// has become current.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (puzzle) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override 
	public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFirst) {
			// On the first creation only, the process BA is built from the application context,
			// the handler subs of this class are registered, and the display density is stored for
			// layout scaling.
			processBA = new BA(this.getApplicationContext(), null, null, "com.PrilaLor", "com.PrilaLor.puzzle");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (puzzle).");
				p.finish();
			}
		}
        // requestFeature must run before setContentView, which is why it precedes the layout
        // creation.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        mostCurrent = this;
        // Clears the stale activity BA of the previous instance until afterFirstLayout installs
        // the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        BA.handler.postDelayed(new WaitForLayout(), 5);

	}
	public static void initializeProcessGlobals() {
		
        try {
                // Calls initializeProcessGlobals on the package's main class by reflection. Any
                // failure, including a missing class, is rethrown unchecked and ends the creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
	}

/**
 * Count of correct placements over all laps, at most 3 per lap and so 30 over ten laps. _fin
 * divides it by 3 to get a 0 to 10 average.
 */
public static double _puntos = 0;
/**
 * Lap number. _largoarchivo sets it to 1, _seguir_click increments it, and _sub_todos ends the
 * game once a lap numbered above 9 is scored.
 */
public static int _vuelta = 0;
public static String _imagen = "";
public static String _voz = "";
public static String _texto = "";
/**
 * The card _leeficha reads, counted from 1 in the order of the theme file.
 */
public static int _num_card = 0;
/**
 * Number of cards in the theme, read from the first line of the theme file. Random card draws
 * range from 1 to this value.
 */
public static int _max_num_card = 0;
public static String _fic1_nombre = "";
public static String _fic2_nombre = "";
public static String _fic3_nombre = "";
public static String _fic1_imagen = "";
public static String _fic2_imagen = "";
public static String _fic3_imagen = "";
public static String _fic1_voz = "";
public static String _fic2_voz = "";
public static String _fic3_voz = "";
/**
 * The image slot, 1 to 3, that shows card 1's picture. Dropping card 1 on the slot with this
 * number marks it correct.
 */
public static int _fic1_orden = 0;
public static int _fic2_orden = 0;
public static int _fic3_orden = 0;
/**
 * The card number dealt as card 1. It is used only to keep the three cards of a lap distinct.
 */
public static int _fic1_reg = 0;
public static int _fic2_reg = 0;
public static int _fic3_reg = 0;
/**
 * Whether card 1 currently sits on its matching slot. _sub_todos reads it to colour and score the
 * card.
 */
public static boolean _fic1_bien = false;
public static boolean _fic2_bien = false;
public static boolean _fic3_bien = false;
/**
 * Whether image slot 1 is taken by a card. It blocks a second card from snapping there until
 * _sub_ficha1d or its siblings free it.
 */
public static boolean _im1_oc = false;
public static boolean _im2_oc = false;
public static boolean _im3_oc = false;
/**
 * Shared scratch value for every random draw. It holds card numbers first and then slot orders, so
 * it is overwritten many times within one deal.
 */
public static int _reg_rnd = 0;
public static int _ancho_pantalla = 0;
public static double _factor_ancho = 0;
public static int _alto_pantalla = 0;
public static double _factor_alto = 0;
/**
 * Slot, 1 to 3, where card 1 last snapped, or 0 when it is in no slot. The release handlers use it
 * to free the right slot.
 */
public static int _fic1_pos = 0;
public static int _fic2_pos = 0;
public static int _fic3_pos = 0;
public static int _pscale = 0;
public static double _factor_texto = 0;
/**
 * Shields earned in the finished game, 0 to 5. _grabarecor stores it for the current theme.
 */
public static int _escudos = 0;
public static boolean _publiok = false;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _mp = null;
public anywheresoftware.b4a.objects.ButtonWrapper _ficha1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _ficha2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _ficha3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _edittext1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_return = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imagen1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imagen2 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imagen3 = null;
public anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _nombres = null;
public anywheresoftware.b4a.objects.ButtonWrapper _seguir = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _portashield = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _shields = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _volumen = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _ficha_dibujo1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _ficha_dibujo2 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _ficha_dibujo3 = null;
public anywheresoftware.b4a.objects.collections.List _clasificacion = null;
public anywheresoftware.b4a.objects.LabelWrapper _player = null;
public mobi.mindware.admob.interstitial.AdmobInterstitialsAds _mwadinsterstitial = null;
public anywheresoftware.b4a.objects.Timer _timerpubli = null;
public com.PrilaLor.main _main = null;
public com.PrilaLor.listen _listen = null;
public com.PrilaLor.speak _speak = null;
public com.PrilaLor.cards _cards = null;
public com.PrilaLor.write _write = null;
public com.PrilaLor.score _score = null;

/**
 * The steps depend on each other in order. The layout fills the wrappers made in _globals, the
 * scale factors must exist before repositioning and dealing, and _largoarchivo must set
 * _max_num_card before _muestra_imagenes draws cards.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
_factor_texto = puzzle.mostCurrent._main._factor_texto;
mostCurrent._activity.LoadLayout("puzzle",mostCurrent.activityBA);
mostCurrent._mwadinsterstitial.Initialize(mostCurrent.activityBA,"mwadi","ca-app-pub-0000000000000000/0000000000");
mostCurrent._mwadinsterstitial.LoadAd(mostCurrent.activityBA);
_publiok = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._timerpubli.Initialize(processBA,"timerpubli",(long)(3000));
// Scale factors relative to the 1318.4 x 760 reference layout
_ancho_pantalla = mostCurrent._activity.getWidth();
// For example, a 1920-pixel-wide screen gives 1920 / 1318.4 ≈ 1.456, and a height of 1080 gives
// 1080 / 760 ≈ 1.421.
_factor_ancho = _ancho_pantalla/1318.4;
_alto_pantalla = mostCurrent._activity.getHeight();
_factor_alto = _alto_pantalla/(double)760;
_factor_texto = mostCurrent._main._factor_texto;
// The scale is truncated to an int, so a scale of 1.5 becomes 1. A 1280-wide screen at that scale
// therefore also takes the unscaled branch.
_pscale = (int)(anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale);
// On that exact case both factors become 1 and the designer positions are kept unchanged. Every
// other screen is repositioned by _ajusta_textos.
if (_ancho_pantalla==1280 && _pscale==1) { 
_factor_ancho = 1;
_factor_alto = 1;
 }else {
_ajusta_textos();
 };
// The shield images stay hidden until _fin reveals them at the end of the game.
mostCurrent._portashield.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._shields.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._mp.Initialize();
_ajustavoz();
_inicializa();
_largoarchivo();
_muestra_imagenes();
// The score starts at zero on each creation, after the first deal.
_puntos = 0;
_muestra_usuario();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// Refreshes the player label from main's user fields each time the screen comes back to the
// foreground.
_muestra_usuario();
return "";
}
/**
 * Places every view on a 1318.4 × 760 reference grid multiplied by the axis factors, and scales
 * text sizes by _factor_texto. For example, with _factor_ancho 1.456, card 2's left of 550 becomes
 * 800 pixels. The return button uses the width factor for both sides, so it stays square.
 */
public static String  _ajusta_textos() throws Exception{
mostCurrent._ficha1.setLeft((int) (210*_factor_ancho));
mostCurrent._ficha1.setTop((int) (490*_factor_alto));
mostCurrent._ficha1.setWidth((int) (250*_factor_ancho));
mostCurrent._ficha1.setHeight((int) (250*_factor_alto));
mostCurrent._ficha1.setTextSize((float) (35*_factor_texto));
mostCurrent._ficha2.setLeft((int) (550*_factor_ancho));
mostCurrent._ficha2.setTop((int) (490*_factor_alto));
mostCurrent._ficha2.setWidth((int) (250*_factor_ancho));
mostCurrent._ficha2.setHeight((int) (250*_factor_alto));
mostCurrent._ficha2.setTextSize((float) (35*_factor_texto));
mostCurrent._ficha3.setLeft((int) (890*_factor_ancho));
mostCurrent._ficha3.setTop((int) (490*_factor_alto));
mostCurrent._ficha3.setWidth((int) (250*_factor_ancho));
mostCurrent._ficha3.setHeight((int) (250*_factor_alto));
mostCurrent._ficha3.setTextSize((float) (35*_factor_texto));
mostCurrent._btn_return.setLeft((int) (10*_factor_ancho));
mostCurrent._btn_return.setTop((int) (10*_factor_alto));
mostCurrent._btn_return.setWidth((int) (80*_factor_ancho));
mostCurrent._btn_return.setHeight((int) (80*_factor_ancho));
mostCurrent._ficha_dibujo1.setLeft((int) (210*_factor_ancho));
mostCurrent._ficha_dibujo1.setTop((int) (50*_factor_alto));
mostCurrent._ficha_dibujo1.setWidth((int) (250*_factor_ancho));
mostCurrent._ficha_dibujo1.setHeight((int) (339*_factor_alto));
mostCurrent._ficha_dibujo2.setLeft((int) (550*_factor_ancho));
mostCurrent._ficha_dibujo2.setTop((int) (50*_factor_alto));
mostCurrent._ficha_dibujo2.setWidth((int) (250*_factor_ancho));
mostCurrent._ficha_dibujo2.setHeight((int) (339*_factor_alto));
mostCurrent._ficha_dibujo3.setLeft((int) (890*_factor_ancho));
mostCurrent._ficha_dibujo3.setTop((int) (50*_factor_alto));
mostCurrent._ficha_dibujo3.setWidth((int) (250*_factor_ancho));
mostCurrent._ficha_dibujo3.setHeight((int) (339*_factor_alto));
mostCurrent._imagen1.setLeft((int) (220*_factor_ancho));
mostCurrent._imagen1.setTop((int) (80*_factor_alto));
mostCurrent._imagen1.setWidth((int) (230*_factor_ancho));
mostCurrent._imagen1.setHeight((int) (176*_factor_alto));
mostCurrent._imagen2.setLeft((int) (560*_factor_ancho));
mostCurrent._imagen2.setTop((int) (80*_factor_alto));
mostCurrent._imagen2.setWidth((int) (230*_factor_ancho));
mostCurrent._imagen2.setHeight((int) (176*_factor_alto));
mostCurrent._imagen3.setLeft((int) (900*_factor_ancho));
mostCurrent._imagen3.setTop((int) (80*_factor_alto));
mostCurrent._imagen3.setWidth((int) (230*_factor_ancho));
mostCurrent._imagen3.setHeight((int) (176*_factor_alto));
mostCurrent._seguir.setLeft((int) (580*_factor_ancho));
mostCurrent._seguir.setTop((int) (590*_factor_alto));
mostCurrent._seguir.setWidth((int) (200*_factor_ancho));
mostCurrent._seguir.setHeight((int) (100*_factor_alto));
mostCurrent._seguir.setTextSize((float) (40*_factor_texto));
mostCurrent._edittext1.setLeft((int) (10*_factor_ancho));
mostCurrent._edittext1.setTop((int) (100*_factor_alto));
mostCurrent._edittext1.setWidth((int) (190*_factor_ancho));
mostCurrent._edittext1.setHeight((int) (120*_factor_alto));
mostCurrent._edittext1.setTextSize((float) (25*_factor_texto));
mostCurrent._portashield.setLeft((int) (440*_factor_ancho));
mostCurrent._portashield.setTop((int) (260*_factor_alto));
mostCurrent._portashield.setWidth((int) (480*_factor_ancho));
mostCurrent._portashield.setHeight((int) (326*_factor_alto));
mostCurrent._shields.setLeft((int) (440*_factor_ancho));
mostCurrent._shields.setTop((int) (260*_factor_alto));
mostCurrent._shields.setWidth((int) (480*_factor_ancho));
mostCurrent._shields.setHeight((int) (326*_factor_alto));
mostCurrent._volumen.setLeft((int) (10*_factor_ancho));
mostCurrent._volumen.setTop((int) (270*_factor_alto));
mostCurrent._volumen.setWidth((int) (190*_factor_ancho));
mostCurrent._label1.setLeft((int) (45*_factor_ancho));
mostCurrent._label1.setTop((int) (248*_factor_alto));
mostCurrent._label1.setWidth((int) (120*_factor_ancho));
mostCurrent._label1.setHeight((int) (40*_factor_alto));
mostCurrent._label1.setTextSize((float) (20*_factor_texto));
mostCurrent._player.setLeft((int) (10*_factor_ancho));
mostCurrent._player.setTop((int) (340*_factor_alto));
mostCurrent._player.setWidth((int) (190*_factor_ancho));
mostCurrent._player.setHeight((int) (60*_factor_alto));
mostCurrent._player.setTextSize((float) (15*_factor_texto));
return "";
}
/**
 * Sets the volume bar to the current music volume as a percent of the maximum. For example, volume
 * 9 of a maximum of 15 gives 100 / 15 × 9 = 60.
 */
public static String  _ajustavoz() throws Exception{
anywheresoftware.b4a.phone.Phone _vmanager = null;
int _currentvol = 0;
int _maxvol = 0;
_vmanager = new anywheresoftware.b4a.phone.Phone();
_currentvol = 0;
_maxvol = 0;
_currentvol = _vmanager.GetVolume(_vmanager.STREAM_MUSIC);
_maxvol = _vmanager.GetMaxVolume(_vmanager.STREAM_MUSIC);
// Music volume as a percentage of the maximum
mostCurrent._volumen.setValue((int) (100/(double)_maxvol*_currentvol));
return "";
}
public static String  _btn_return_click() throws Exception{
// Closing the screen raises the pause event with UserClosed true.
mostCurrent._activity.Finish();
return "";
}
/**
 * Creates the user's score file in the default external directory with 64 lines of 0, one per
 * theme. Append is false, so an existing file of that name is truncated first.
 */
public static String  _creafichero() throws Exception{
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _micanal = null;
int _h = 0;
_micanal = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
_h = 0;
_micanal.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),mostCurrent._main._usuario_txt,anywheresoftware.b4a.keywords.Common.False).getObject()));
// One zero score line per theme
{
final int step4 = 1;
final int limit4 = (int) (64);
_h = (int) (1) ;
for (;(step4 > 0 && _h <= limit4) || (step4 < 0 && _h >= limit4);_h = ((int)(0 + _h + step4)) ) {
_micanal.WriteLine("0");
 }
};
_micanal.Close();
return "";
}
/**
 * Plays the end sound and shows the lap, points and percent. It disables further play, picks a
 * shield image from the average points per lap, shows it, saves the shield count and starts the
 * closing timer.
 */
public static String  _fin() throws Exception{
double _porcentaje = 0;
String _escudo = "";
mostCurrent._mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"finjuego.mp3");
mostCurrent._mp.Play();
_porcentaje = 0;
// Percent of the maximum 30 points, computed before _puntos is divided below. For example, 24
// points gives 24 / 3 × 10 = 80 %.
_porcentaje = (_puntos/(double)3)*10;
mostCurrent._seguir.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edittext1.setText((Object)(" Lap:   "+BA.NumberToString(_vuelta)+"\n"+" Points: "+BA.NumberToString(_puntos)+"\n"+anywheresoftware.b4a.keywords.Common.NumberFormat(_porcentaje,(int) (0),(int) (0))+" %"));
mostCurrent._seguir.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._player.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_escudo = "";
// Shield awarded by the average points per lap
_puntos = _puntos/(double)3;
// These ranges do not overlap and together cover the averages 0 to 10. For example, 20 points
// averages 6.67, which gives 3shield.png and 3 shields, while a perfect 30 averages 10 and gives
// 5.
if ((_puntos==0)) { 
_escudo = "0shield.png";
_escudos = (int) (0);
 };
if ((_puntos>0 && _puntos<3)) { 
_escudo = "1shield.png";
_escudos = (int) (1);
 };
if ((_puntos>=3 && _puntos<5)) { 
_escudo = "2shield.png";
_escudos = (int) (2);
 };
if ((_puntos>=5 && _puntos<7)) { 
_escudo = "3shield.png";
_escudos = (int) (3);
 };
if ((_puntos>=7 && _puntos<9)) { 
_escudo = "4shield.png";
_escudos = (int) (4);
 };
if ((_puntos>=9 && _puntos<=10)) { 
_escudo = "5shield.png";
_escudos = (int) (5);
 };
mostCurrent._portashield.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._shields.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_escudo).getObject()));
mostCurrent._shields.setVisible(anywheresoftware.b4a.keywords.Common.True);
// The shield count is saved before the timer starts, so the score file is updated even if the
// screen then closes.
_grabarecor();
// Starts the 3-second timer set up in activity_create. Its tick shows the interstitial and closes
// the screen.
mostCurrent._timerpubli.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Runs before each activity_create. It gives this instance fresh view wrappers, which LoadLayout
 * then binds, and resets all per-game static state, including score and lap.
 */
public static String  _globals() throws Exception{
mostCurrent._mp = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
mostCurrent._ficha1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._ficha2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._ficha3 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._edittext1 = new anywheresoftware.b4a.objects.LabelWrapper();
_puntos = 0;
_vuelta = (int) (0);
mostCurrent._btn_return = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._imagen1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imagen2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imagen3 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._nombres = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
mostCurrent._imagen = "";
mostCurrent._voz = "";
mostCurrent._texto = "";
_num_card = (int) (0);
_max_num_card = (int) (0);
mostCurrent._fic1_nombre = "";
mostCurrent._fic2_nombre = "";
mostCurrent._fic3_nombre = "";
mostCurrent._fic1_imagen = "";
mostCurrent._fic2_imagen = "";
mostCurrent._fic3_imagen = "";
mostCurrent._fic1_voz = "";
mostCurrent._fic2_voz = "";
mostCurrent._fic3_voz = "";
_fic1_orden = 0;
_fic2_orden = 0;
_fic3_orden = 0;
_fic1_reg = 0;
_fic2_reg = 0;
_fic3_reg = 0;
_fic1_bien = false;
_fic2_bien = false;
_fic3_bien = false;
_im1_oc = false;
_im2_oc = false;
_im3_oc = false;
_reg_rnd = 0;
mostCurrent._seguir = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._portashield = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._shields = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._volumen = new anywheresoftware.b4a.objects.SeekBarWrapper();
_ancho_pantalla = 0;
_factor_ancho = 0;
_alto_pantalla = 0;
_factor_alto = 0;
mostCurrent._ficha_dibujo1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._ficha_dibujo2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._ficha_dibujo3 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_fic1_pos = 0;
_fic2_pos = 0;
_fic3_pos = 0;
_pscale = 0;
_factor_texto = 0;
mostCurrent._clasificacion = new anywheresoftware.b4a.objects.collections.List();
_escudos = 0;
mostCurrent._player = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._mwadinsterstitial = new mobi.mindware.admob.interstitial.AdmobInterstitialsAds();
_publiok = false;
mostCurrent._timerpubli = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Reads the score file as a list with one line per entry, replaces the entry of the current theme
 * with _escudos, and writes the whole list back. The file is created with 64 zeros first if it is
 * missing.
 */
public static String  _grabarecor() throws Exception{
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _miinstreamtxt = null;
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _micanal = null;
_miinstreamtxt = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_micanal = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),mostCurrent._main._usuario_txt))) { 
_creafichero();
 };
// Every read line becomes a list entry, so the list has as many items as the file has lines.
_miinstreamtxt.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),mostCurrent._main._usuario_txt).getObject()));
mostCurrent._clasificacion = _miinstreamtxt.ReadList();
_miinstreamtxt.Close();
// Store the shields earned for the current theme
mostCurrent._clasificacion.Set((int) (mostCurrent._main._theme_num-1),(Object)(_escudos));
// main's _theme_num must lie between 1 and the number of lines, or Set fails. The rewrite then
// replaces every line, including those of other themes, with the values just read.
_micanal.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),mostCurrent._main._usuario_txt,anywheresoftware.b4a.keywords.Common.False).getObject()));
_micanal.WriteList(mostCurrent._clasificacion);
_micanal.Close();
return "";
}
/**
 * Wraps each of the three card buttons in a new draggableview, passing 1, 2 or 3 for all three
 * string arguments. It runs after each deal and after any card is sent back to its start.
 */
public static String  _inicializa() throws Exception{
com.PrilaLor.draggableview _fic1 = null;
com.PrilaLor.draggableview _fic2 = null;
com.PrilaLor.draggableview _fic3 = null;
_fic1 = new com.PrilaLor.draggableview();
_fic2 = new com.PrilaLor.draggableview();
_fic3 = new com.PrilaLor.draggableview();
_fic1._initialize(mostCurrent.activityBA,mostCurrent._activity,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._ficha1.getObject()))),BA.NumberToString(1),BA.NumberToString(1),BA.NumberToString(1));
_fic2._initialize(mostCurrent.activityBA,mostCurrent._activity,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._ficha2.getObject()))),BA.NumberToString(2),BA.NumberToString(2),BA.NumberToString(2));
_fic3._initialize(mostCurrent.activityBA,mostCurrent._activity,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._ficha3.getObject()))),BA.NumberToString(3),BA.NumberToString(3),BA.NumberToString(3));
return "";
}
public static String  _largoarchivo() throws Exception{
// The first line of the theme file holds the number of cards
mostCurrent._nombres.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._main._theme).getObject()));
// The count line is parsed as a double and then truncated, so "12" and "12.0" both give 12. A line
// that is not a number throws and stops the screen creation.
_max_num_card = (int)(Double.parseDouble(mostCurrent._nombres.ReadLine()));
mostCurrent._nombres.Close();
// The lap counter starts at 1 here, once per creation. It is not set in _muestra_imagenes.
_vuelta = (int) (1);
return "";
}
public static String  _leeficha() throws Exception{
int _v = 0;
// Each card takes three lines: text, image and voice
mostCurrent._nombres.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._main._theme).getObject()));
// Skips the card-count line so the loop starts at the first card.
mostCurrent._nombres.ReadLine();
{
final int step3 = 1;
final int limit3 = _num_card;
_v = (int) (1) ;
for (;(step3 > 0 && _v <= limit3) || (step3 < 0 && _v >= limit3);_v = ((int)(0 + _v + step3)) ) {
mostCurrent._texto = mostCurrent._nombres.ReadLine();
mostCurrent._imagen = mostCurrent._nombres.ReadLine();
mostCurrent._voz = mostCurrent._nombres.ReadLine();
 }
};
mostCurrent._nombres.Close();
return "";
}
public static String  _marcador() throws Exception{
// Shows the lap and the running points in the side label.
mostCurrent._edittext1.setText((Object)("   Lap:   "+BA.NumberToString(_vuelta)+"\n Points: "+BA.NumberToString(_puntos)));
return "";
}
/**
 * Deals a new lap. It returns the cards to their start row, draws three different cards, reads
 * their text, image and voice, draws a random order of the image slots, shows the pictures and
 * re-enables dragging.
 */
public static String  _muestra_imagenes() throws Exception{
// Cards left on slots by the previous lap are moved back to their start row before the new deal.
mostCurrent._ficha1.setTop((int) (490*_factor_alto));
mostCurrent._ficha1.setLeft((int) (210*_factor_ancho));
mostCurrent._ficha2.setTop((int) (490*_factor_alto));
mostCurrent._ficha2.setLeft((int) (550*_factor_ancho));
mostCurrent._ficha3.setTop((int) (490*_factor_alto));
mostCurrent._ficha3.setLeft((int) (890*_factor_ancho));
mostCurrent._seguir.setVisible(anywheresoftware.b4a.keywords.Common.False);
_registro_rnd();
_num_card = _reg_rnd;
_leeficha();
mostCurrent._fic1_nombre = mostCurrent._texto;
mostCurrent._fic1_imagen = mostCurrent._imagen;
mostCurrent._fic1_voz = mostCurrent._voz;
_fic1_reg = _reg_rnd;
// Pick three distinct cards
while ((_fic1_reg==_reg_rnd)) {
_registro_rnd();
 }
;
// Every card read after the first waits for a draw that differs from all earlier cards. The theme
// therefore needs at least three cards, or the second loop never ends.
_num_card = _reg_rnd;
_leeficha();
mostCurrent._fic2_nombre = mostCurrent._texto;
mostCurrent._fic2_imagen = mostCurrent._imagen;
mostCurrent._fic2_voz = mostCurrent._voz;
_fic2_reg = _reg_rnd;
while ((_fic1_reg==_reg_rnd || _fic2_reg==_reg_rnd)) {
_registro_rnd();
 }
;
_num_card = _reg_rnd;
_leeficha();
mostCurrent._fic3_nombre = mostCurrent._texto;
mostCurrent._fic3_imagen = mostCurrent._imagen;
mostCurrent._fic3_voz = mostCurrent._voz;
_fic3_reg = _reg_rnd;
// Shuffle the image slots for the three cards
_reg_rnd = (int) (anywheresoftware.b4a.keywords.Common.Rnd(1,4));
_fic1_orden = _reg_rnd;
// Redrawing until the value differs from the ones already taken turns the three draws into an
// order of 1, 2 and 3, with each slot used once.
while ((_fic1_orden==_reg_rnd)) {
_reg_rnd = (int) (anywheresoftware.b4a.keywords.Common.Rnd(1,4));
 }
;
_fic2_orden = _reg_rnd;
while ((_fic1_orden==_reg_rnd || _fic2_orden==_reg_rnd)) {
_reg_rnd = (int) (anywheresoftware.b4a.keywords.Common.Rnd(1,4));
 }
;
_fic3_orden = _reg_rnd;
// Each card shows its text followed by two line breaks. _sub_todos later replaces this text with
// the name plus a RIGHT or WRONG line.
mostCurrent._ficha1.setText((Object)(mostCurrent._fic1_nombre+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF));
mostCurrent._ficha2.setText((Object)(mostCurrent._fic2_nombre+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF));
mostCurrent._ficha3.setText((Object)(mostCurrent._fic3_nombre+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF));
// Because the orders form a permutation, each slot gets exactly one picture, the one of the card
// whose order equals the slot number.
if (_fic1_orden==1) { 
mostCurrent._imagen1.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._fic1_imagen).getObject()));
 };
if (_fic2_orden==1) { 
mostCurrent._imagen1.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._fic2_imagen).getObject()));
 };
if (_fic3_orden==1) { 
mostCurrent._imagen1.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._fic3_imagen).getObject()));
 };
if (_fic1_orden==2) { 
mostCurrent._imagen2.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._fic1_imagen).getObject()));
 };
if (_fic2_orden==2) { 
mostCurrent._imagen2.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._fic2_imagen).getObject()));
 };
if (_fic3_orden==2) { 
mostCurrent._imagen2.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._fic3_imagen).getObject()));
 };
if (_fic1_orden==3) { 
mostCurrent._imagen3.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._fic1_imagen).getObject()));
 };
if (_fic2_orden==3) { 
mostCurrent._imagen3.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._fic2_imagen).getObject()));
 };
if (_fic3_orden==3) { 
mostCurrent._imagen3.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._fic3_imagen).getObject()));
 };
// Sets main's _drag flag to true for the new lap. _sub_todos sets it back to false once a lap is
// scored.
mostCurrent._main._drag = anywheresoftware.b4a.keywords.Common.True;
_marcador();
_inicializa();
return "";
}
/**
 * Shows the name of the user numbered 1 to 4 in main. Any other value leaves the label unchanged.
 */
public static String  _muestra_usuario() throws Exception{
if (mostCurrent._main._usuario==1) { 
mostCurrent._player.setText((Object)("User: "+mostCurrent._main._username1));
 };
if (mostCurrent._main._usuario==2) { 
mostCurrent._player.setText((Object)("User: "+mostCurrent._main._username2));
 };
if (mostCurrent._main._usuario==3) { 
mostCurrent._player.setText((Object)("User: "+mostCurrent._main._username3));
 };
if (mostCurrent._main._usuario==4) { 
mostCurrent._player.setText((Object)("User: "+mostCurrent._main._username4));
 };
return "";
}
public static String  _mwadi_adloaded() throws Exception{
// Records that the interstitial finished loading.
_publiok = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public static String  _player_click() throws Exception{
// Opens the score screen on top of this one, which pauses this screen and later raises
// activity_resume again.
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)("score"));
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Rnd excludes its upper bound, so adding 1 gives card numbers 1 through _max_num_card. For
 * example, with 12 cards it draws Rnd(1, 13), giving 1 to 12.
 */
public static String  _registro_rnd() throws Exception{
_reg_rnd = (int) (anywheresoftware.b4a.keywords.Common.Rnd(1,_max_num_card+1));
return "";
}
/**
 * Resets slot occupancy, positions and correctness for all three cards before the next lap. It
 * advances the lap, restores white text and deals again.
 */
public static String  _seguir_click() throws Exception{
_im1_oc = anywheresoftware.b4a.keywords.Common.False;
_im2_oc = anywheresoftware.b4a.keywords.Common.False;
_im3_oc = anywheresoftware.b4a.keywords.Common.False;
_fic1_pos = (int) (0);
_fic2_pos = (int) (0);
_fic3_pos = (int) (0);
_fic1_bien = anywheresoftware.b4a.keywords.Common.False;
_fic2_bien = anywheresoftware.b4a.keywords.Common.False;
_fic3_bien = anywheresoftware.b4a.keywords.Common.False;
_vuelta = (int) (_vuelta+1);
mostCurrent._ficha1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._ficha2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._ficha3.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_marcador();
_muestra_imagenes();
return "";
}
/**
 * Snaps card 1 to the first free slot whose window holds its top-left corner. The window is top
 * above 130 and below 330, and left in 166–251, 510–585 or 840–939, all scaled. For example, at
 * factor 1, a card dropped with top 200 and left 230 lands in slot 1 at top 300 and left 210.
 */
public static String  _sub_ficha1() throws Exception{
// Snap the card onto a free image slot, or send it back to its start position
if ((mostCurrent._ficha1.getTop()>(130*_factor_alto) && mostCurrent._ficha1.getTop()<(330*_factor_alto) && mostCurrent._ficha1.getLeft()>(166*_factor_ancho) && mostCurrent._ficha1.getLeft()<(251*_factor_ancho) && _im1_oc==anywheresoftware.b4a.keywords.Common.False)) { 
mostCurrent._ficha1.setTop((int) (300*_factor_alto));
mostCurrent._ficha1.setLeft((int) (210*_factor_ancho));
// Recording the slot lets _sub_ficha1d free exactly this slot when the card is picked up again.
_fic1_pos = (int) (1);
_im1_oc = anywheresoftware.b4a.keywords.Common.True;
if (_fic1_orden==1) { 
_fic1_bien = anywheresoftware.b4a.keywords.Common.True;
 }else {
_fic1_bien = anywheresoftware.b4a.keywords.Common.False;
 };
 }else if((mostCurrent._ficha1.getTop()>(130*_factor_alto) && mostCurrent._ficha1.getTop()<(330*_factor_alto) && mostCurrent._ficha1.getLeft()>(510*_factor_ancho) && mostCurrent._ficha1.getLeft()<(585*_factor_ancho) && _im2_oc==anywheresoftware.b4a.keywords.Common.False)) { 
mostCurrent._ficha1.setTop((int) (300*_factor_alto));
mostCurrent._ficha1.setLeft((int) (550*_factor_ancho));
_im2_oc = anywheresoftware.b4a.keywords.Common.True;
_fic1_pos = (int) (2);
if (_fic1_orden==2) { 
_fic1_bien = anywheresoftware.b4a.keywords.Common.True;
 }else {
_fic1_bien = anywheresoftware.b4a.keywords.Common.False;
 };
 }else if((mostCurrent._ficha1.getTop()>(130*_factor_alto) && mostCurrent._ficha1.getTop()<(330*_factor_alto) && mostCurrent._ficha1.getLeft()>(840*_factor_ancho) && mostCurrent._ficha1.getLeft()<(939*_factor_ancho) && _im3_oc==anywheresoftware.b4a.keywords.Common.False)) { 
mostCurrent._ficha1.setTop((int) (300*_factor_alto));
mostCurrent._ficha1.setLeft((int) (890*_factor_ancho));
_im3_oc = anywheresoftware.b4a.keywords.Common.True;
_fic1_pos = (int) (3);
if (_fic1_orden==3) { 
_fic1_bien = anywheresoftware.b4a.keywords.Common.True;
 }else {
_fic1_bien = anywheresoftware.b4a.keywords.Common.False;
 };
 }else {
// A drop outside every free window returns the card to its start position. The card is then
// re-wrapped and marked not correct.
mostCurrent._ficha1.setTop((int) (490*_factor_alto));
mostCurrent._ficha1.setLeft((int) (210*_factor_ancho));
_inicializa();
_fic1_bien = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
public static String  _sub_ficha1d() throws Exception{
// Play the card's voice and free the slot it occupied
mostCurrent._mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._fic1_voz);
mostCurrent._mp.Play();
// Plays the card's voice and frees the slot it held. Each branch resets _fic1_pos to 0, so at most
// one of the three branches runs.
if (_fic1_pos==1) { 
_im1_oc = anywheresoftware.b4a.keywords.Common.False;
_fic1_pos = (int) (0);
 };
if (_fic1_pos==2) { 
_im2_oc = anywheresoftware.b4a.keywords.Common.False;
_fic1_pos = (int) (0);
 };
if (_fic1_pos==3) { 
_im3_oc = anywheresoftware.b4a.keywords.Common.False;
_fic1_pos = (int) (0);
 };
return "";
}
/**
 * Card 2 uses the same three drop windows as card 1. Only its start position differs, at left 550.
 */
public static String  _sub_ficha2() throws Exception{
if ((mostCurrent._ficha2.getTop()>(130*_factor_alto) && mostCurrent._ficha2.getTop()<(330*_factor_alto) && mostCurrent._ficha2.getLeft()>(166*_factor_ancho) && mostCurrent._ficha2.getLeft()<(251*_factor_ancho) && _im1_oc==anywheresoftware.b4a.keywords.Common.False)) { 
mostCurrent._ficha2.setTop((int) (300*_factor_alto));
mostCurrent._ficha2.setLeft((int) (210*_factor_ancho));
_im1_oc = anywheresoftware.b4a.keywords.Common.True;
_fic2_pos = (int) (1);
if (_fic2_orden==1) { 
_fic2_bien = anywheresoftware.b4a.keywords.Common.True;
 }else {
_fic2_bien = anywheresoftware.b4a.keywords.Common.False;
 };
 }else if((mostCurrent._ficha2.getTop()>(130*_factor_alto) && mostCurrent._ficha2.getTop()<(330*_factor_alto) && mostCurrent._ficha2.getLeft()>(510*_factor_ancho) && mostCurrent._ficha2.getLeft()<(585*_factor_ancho) && _im2_oc==anywheresoftware.b4a.keywords.Common.False)) { 
mostCurrent._ficha2.setTop((int) (300*_factor_alto));
mostCurrent._ficha2.setLeft((int) (550*_factor_ancho));
_im2_oc = anywheresoftware.b4a.keywords.Common.True;
_fic2_pos = (int) (2);
if (_fic2_orden==2) { 
_fic2_bien = anywheresoftware.b4a.keywords.Common.True;
 }else {
_fic2_bien = anywheresoftware.b4a.keywords.Common.False;
 };
 }else if((mostCurrent._ficha2.getTop()>(130*_factor_alto) && mostCurrent._ficha2.getTop()<(330*_factor_alto) && mostCurrent._ficha2.getLeft()>(840*_factor_ancho) && mostCurrent._ficha2.getLeft()<(939*_factor_ancho) && _im3_oc==anywheresoftware.b4a.keywords.Common.False)) { 
mostCurrent._ficha2.setTop((int) (300*_factor_alto));
mostCurrent._ficha2.setLeft((int) (890*_factor_ancho));
_im3_oc = anywheresoftware.b4a.keywords.Common.True;
_fic2_pos = (int) (3);
if (_fic2_orden==3) { 
_fic2_bien = anywheresoftware.b4a.keywords.Common.True;
 }else {
_fic2_bien = anywheresoftware.b4a.keywords.Common.False;
 };
 }else {
mostCurrent._ficha2.setTop((int) (490*_factor_alto));
mostCurrent._ficha2.setLeft((int) (550*_factor_ancho));
_inicializa();
_fic2_bien = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
/**
 * Frees whichever slot card 2 held, after playing its voice.
 */
public static String  _sub_ficha2d() throws Exception{
mostCurrent._mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._fic2_voz);
mostCurrent._mp.Play();
if (_fic2_pos==1) { 
_im1_oc = anywheresoftware.b4a.keywords.Common.False;
_fic2_pos = (int) (0);
 };
if (_fic2_pos==2) { 
_im2_oc = anywheresoftware.b4a.keywords.Common.False;
_fic2_pos = (int) (0);
 };
if (_fic2_pos==3) { 
_im3_oc = anywheresoftware.b4a.keywords.Common.False;
_fic2_pos = (int) (0);
 };
return "";
}
/**
 * Card 3 follows the same placement rules as cards 1 and 2, with its start position at left 890.
 */
public static String  _sub_ficha3() throws Exception{
if ((mostCurrent._ficha3.getTop()>(130*_factor_alto) && mostCurrent._ficha3.getTop()<(330*_factor_alto) && mostCurrent._ficha3.getLeft()>(166*_factor_ancho) && mostCurrent._ficha3.getLeft()<(251*_factor_ancho) && _im1_oc==anywheresoftware.b4a.keywords.Common.False)) { 
mostCurrent._ficha3.setTop((int) (300*_factor_alto));
mostCurrent._ficha3.setLeft((int) (210*_factor_ancho));
_im1_oc = anywheresoftware.b4a.keywords.Common.True;
_fic3_pos = (int) (1);
if ((_fic3_orden==1)) { 
_fic3_bien = anywheresoftware.b4a.keywords.Common.True;
 }else {
_fic3_bien = anywheresoftware.b4a.keywords.Common.False;
 };
 }else if((mostCurrent._ficha3.getTop()>(130*_factor_alto) && mostCurrent._ficha3.getTop()<(330*_factor_alto) && mostCurrent._ficha3.getLeft()>(510*_factor_ancho) && mostCurrent._ficha3.getLeft()<(585*_factor_ancho) && _im2_oc==anywheresoftware.b4a.keywords.Common.False)) { 
mostCurrent._ficha3.setTop((int) (300*_factor_alto));
mostCurrent._ficha3.setLeft((int) (550*_factor_ancho));
_im2_oc = anywheresoftware.b4a.keywords.Common.True;
_fic3_pos = (int) (2);
if ((_fic3_orden==2)) { 
_fic3_bien = anywheresoftware.b4a.keywords.Common.True;
 }else {
_fic3_bien = anywheresoftware.b4a.keywords.Common.False;
 };
 }else if((mostCurrent._ficha3.getTop()>(130*_factor_alto) && mostCurrent._ficha3.getTop()<(330*_factor_alto) && mostCurrent._ficha3.getLeft()>(840*_factor_ancho) && mostCurrent._ficha3.getLeft()<(939*_factor_ancho) && _im3_oc==anywheresoftware.b4a.keywords.Common.False)) { 
mostCurrent._ficha3.setTop((int) (300*_factor_alto));
mostCurrent._ficha3.setLeft((int) (890*_factor_ancho));
_im3_oc = anywheresoftware.b4a.keywords.Common.True;
_fic3_pos = (int) (3);
if ((_fic3_orden==3)) { 
_fic3_bien = anywheresoftware.b4a.keywords.Common.True;
 }else {
_fic3_bien = anywheresoftware.b4a.keywords.Common.False;
 };
 }else {
// An unmatched drop sends card 3 back to its start below image slot 3.
mostCurrent._ficha3.setTop((int) (490*_factor_alto));
mostCurrent._ficha3.setLeft((int) (890*_factor_ancho));
_inicializa();
_fic3_bien = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
/**
 * Frees whichever slot card 3 held, after playing its voice.
 */
public static String  _sub_ficha3d() throws Exception{
mostCurrent._mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._fic3_voz);
mostCurrent._mp.Play();
if (_fic3_pos==1) { 
_im1_oc = anywheresoftware.b4a.keywords.Common.False;
_fic3_pos = (int) (0);
 };
if (_fic3_pos==2) { 
_im2_oc = anywheresoftware.b4a.keywords.Common.False;
_fic3_pos = (int) (0);
 };
if (_fic3_pos==3) { 
_im3_oc = anywheresoftware.b4a.keywords.Common.False;
_fic3_pos = (int) (0);
 };
return "";
}
public static String  _sub_todos() throws Exception{
// Once all three slots are filled, mark each card and score the lap
if ((_im1_oc && _im2_oc && _im3_oc)) { 
// Each correct card turns green and adds one point. A wrong card turns red and adds nothing, so a
// lap adds 0 to 3 points.
if (_fic1_bien) { 
mostCurrent._ficha1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
mostCurrent._ficha1.setText((Object)(_fic1_nombre+""+anywheresoftware.b4a.keywords.Common.CRLF+"R I G H T"+anywheresoftware.b4a.keywords.Common.CRLF));
_puntos = _puntos+1.0;
 }else {
mostCurrent._ficha1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._ficha1.setText((Object)(_fic1_nombre+""+anywheresoftware.b4a.keywords.Common.CRLF+"W R O N G"+anywheresoftware.b4a.keywords.Common.CRLF));
 };
if (_fic2_bien) { 
mostCurrent._ficha2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
mostCurrent._ficha2.setText((Object)(_fic2_nombre+""+anywheresoftware.b4a.keywords.Common.CRLF+"R I G H T"+anywheresoftware.b4a.keywords.Common.CRLF));
_puntos = _puntos+1.0;
 }else {
mostCurrent._ficha2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._ficha2.setText((Object)(_fic2_nombre+""+anywheresoftware.b4a.keywords.Common.CRLF+"W R O N G"+anywheresoftware.b4a.keywords.Common.CRLF));
 };
if (_fic3_bien) { 
mostCurrent._ficha3.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
mostCurrent._ficha3.setText((Object)(_fic3_nombre+""+anywheresoftware.b4a.keywords.Common.CRLF+"R I G H T"+anywheresoftware.b4a.keywords.Common.CRLF));
_puntos = _puntos+1.0;
 }else {
mostCurrent._ficha3.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._ficha3.setText((Object)(_fic3_nombre+""+anywheresoftware.b4a.keywords.Common.CRLF+"W R O N G"+anywheresoftware.b4a.keywords.Common.CRLF));
 };
// Clears main's drag flag once the lap is scored.
mostCurrent._main._drag = anywheresoftware.b4a.keywords.Common.False;
_marcador();
// The game ends once lap 10 is scored, because _vuelta starts at 1 and grows by one per lap.
if (_vuelta>9) { 
_fin();
 };
// This also runs after _fin. On the last lap the continue button becomes visible again but stays
// disabled, since _fin disabled it.
mostCurrent._seguir.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Fires 3 seconds after _fin. It shows the interstitial, stops the timer so the tick does not
 * repeat, and closes the screen.
 */
public static String  _timerpubli_tick() throws Exception{
mostCurrent._mwadinsterstitial.Show(mostCurrent.activityBA);
mostCurrent._timerpubli.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.Finish();
return "";
}
/**
 * Inverse of _ajustavoz. For example, a bar value of 60 with a maximum volume of 15 gives 60 /
 * (100 / 15) = 9. The result is truncated, and the system volume UI is not shown.
 */
public static String  _volumen_valuechanged(int _value,boolean _userchanged) throws Exception{
anywheresoftware.b4a.phone.Phone _vmanager = null;
_vmanager = new anywheresoftware.b4a.phone.Phone();
// Map the 0-100 seek bar value onto the music stream volume range
_vmanager.SetVolume(_vmanager.STREAM_MUSIC,(int) (_value/(100/(double)_vmanager.GetMaxVolume(_vmanager.STREAM_MUSIC))),anywheresoftware.b4a.keywords.Common.False);
return "";
}
}
