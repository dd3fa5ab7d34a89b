/*
 * Builds the main menu of a vocabulary app and scales it to the screen. On create it measures the
 * screen and a test label to get width, height and text factors, then places every view by
 * multiplying its design coordinates by those factors. Sound, theme and user-name settings are
 * loaded from text files in the external default directory. A 500 ms timer watches the theme
 * scroll list: when the list stops moving, it snaps to the nearest theme, saves the choice and
 * shows the theme name briefly. The lifecycle code waits for the first layout before raising
 * activity_create and activity_resume, and keeps mostCurrent pointing at the live instance so the
 * static handlers reach its views.
 */
package com.PrilaLor;

import android.app.Activity;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends Activity implements B4AActivity{
	/**
	 * Set true by WaitForLayout once the layout has a real width, which stops further polling;
	 * onCreate resets it for each new instance.
	 */
	static boolean afterFirstLayout;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; a later onCreate finishes it,
     * and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * The instance in front: set in onCreate and onResume, set to null in onPause. Every static
     * handler reaches its views through this field, so they must only run while it is set.
     */
    public static main mostCurrent;
	/**
	 * Created once per process on the first onCreate; raises the named events such as
	 * activity_create, the timer ticks and the click handlers.
	 */
	public static BA processBA;
	/**
	 * True until the first activity_create has been raised; it is passed to that event as the
	 * first-time flag.
	 */
	static boolean isFirst = true;
    /**
     * Makes initializeProcessGlobals reset the process-wide values only once per process.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	BA activityBA;
	ActivityWrapper _activity;
	ArrayList<B4AMenuItem> menuItems;
	public static boolean _drag = false;
public static String _theme = "";
public static String _theme_txt = "";
public static int _theme_num = 0;
public static int _usuario = 0;
public static String _usuario_txt = "";
public static anywheresoftware.b4a.objects.Timer _temporizador = null;
public static String _username1 = "";
public static String _username2 = "";
public static String _username3 = "";
public static String _username4 = "";
public static String _setting = "";
/**
 * Multiplier for all text sizes: 1 on a 1280-pixel-wide device at scale 1, otherwise the measured
 * step divided by 200.
 */
public static double _factor_texto = 0;
/**
 * Theme-list scroll position seen at the previous timer tick; when it equals the current position,
 * the list is taken to be at rest.
 */
public static int _posicion_anterior = 0;
public static boolean _sonido = false;
public static int _ancho_pantalla = 0;
/**
 * Ratio of the activity width to the design width; every horizontal design coordinate is
 * multiplied by it.
 */
public static double _factor_ancho = 0;
public static int _alto_pantalla = 0;
/**
 * Ratio of the activity height to the design height; used for vertical coordinates and for the
 * theme spacing of 210 units.
 */
public static double _factor_alto = 0;
public static int _pscale = 0;
/**
 * Timer ticks left before the theme name is cleared; 5 ticks of 500 ms keep the name visible for
 * about 2.5 s.
 */
public static int _tiempotexto = 0;
/**
 * Becomes true when the interstitial reports it has loaded; the ad timer shows the ad only after
 * that.
 */
public static boolean _publiok = false;
/**
 * Height of the test label at the text size most recently tried during create.
 */
public static double _altoetiqueta = 0;
	public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _mp = null;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _mp_beep = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_speak = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_dragndrog = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_flashcards = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_listen = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_write = null;
public anywheresoftware.b4a.objects.LabelWrapper _texto = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_theme = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_temas = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _letra_comic = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_nomusica = null;
public anywheresoftware.b4a.objects.ButtonWrapper _scores = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _temas = null;
public anywheresoftware.b4a.objects.ButtonWrapper _info = null;
public anywheresoftware.b4a.objects.LabelWrapper _texto_ayuda = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _ayuda = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _marcotheme = null;
public anywheresoftware.b4a.objects.LabelWrapper _nombretema = null;
public anywheresoftware.b4a.objects.ButtonWrapper _idi_es = null;
public anywheresoftware.b4a.objects.ButtonWrapper _idi_en = null;
public anywheresoftware.b4a.objects.ButtonWrapper _idi_fr = null;
public anywheresoftware.b4a.objects.ButtonWrapper _idi_de = null;
public anywheresoftware.b4a.objects.ButtonWrapper _idi_ch = null;
public anywheresoftware.b4a.objects.ButtonWrapper _idi_ru = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _publicidad = null;
public anywheresoftware.b4a.objects.Timer _tiempopubli = null;
public mobi.mindware.admob.interstitial.AdmobInterstitialsAds _mwadinsterstitial = null;
public anywheresoftware.b4a.objects.LabelWrapper _lb_contador = null;
public anywheresoftware.b4a.objects.StringUtils _su = null;
public puzzle _puzzle = null;
public listen _listen = null;
public speak _speak = null;
public cards _cards = null;
public write _write = null;
public score _score = null;
/**
 * Runs on every creation of the screen. It first calibrates the text factor, then loads the layout
 * and positions the views, then sets up sounds, timers and the ad. Last, it reads the settings,
 * the user names and the help text, in an order where each step relies on the one before.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _outfile = null;
// This first 1280 × 800 reference is used only to size the test label; both factors are recomputed
// after the test view is removed.
_ancho_pantalla = mostCurrent._activity.getWidth();
_factor_ancho = _ancho_pantalla/(double)1280;
_alto_pantalla = mostCurrent._activity.getHeight();
_factor_alto = _alto_pantalla/(double)800;
// Two lines of text at size 1 in a 500 × 500 area, so the measured height covers two lines as the
// size grows.
mostCurrent._lb_contador.Initialize(mostCurrent.activityBA,"lb_contador");
mostCurrent._lb_contador.setText(BA.ObjectToCharSequence("0 Ok"+anywheresoftware.b4a.keywords.Common.CRLF+"prueba"));
mostCurrent._lb_contador.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (255),(int) (0)));
mostCurrent._lb_contador.setTextSize((float) (1));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lb_contador.getObject()),(int) (0),(int) (0),(int) (500),(int) (500));
// Grow the test label's text size until it reaches the reference height; that size sets the text factor
{
final int step29 = 1;
final int limit29 = (int) (1000);
// Tries sizes 0.1 to 100 in steps of 0.1. At the first size whose two-line height reaches 58 ×
// _factor_alto, the loop breaks and sets _factor_texto = _ii/200. For example, reaching it at _ii
// = 200 (size 20) gives a factor of 1.0. If no size reaches it, _factor_texto keeps its earlier
// value.
for (int _ii = (int) (1) ; _ii <= limit29 ; _ii = _ii + step29 ) {
mostCurrent._lb_contador.setTextSize((float) (_ii/(double)10));
_altoetiqueta = mostCurrent._su.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lb_contador.getObject()),BA.ObjectToCharSequence(mostCurrent._lb_contador.getText()));
if (_altoetiqueta>=58*_factor_alto) { 
_factor_texto = _ii/(double)200;
if (true) break;
 };
 }
};
// Clears the calibration label so that only the loaded layout remains on screen.
mostCurrent._activity.RemoveAllViews();
_ancho_pantalla = mostCurrent._activity.getWidth();
// Working reference of 1318.4 × 760; a 1280-pixel-wide screen gives 1280/1318.4 ≈ 0.971.
_factor_ancho = _ancho_pantalla/1318.4;
_alto_pantalla = mostCurrent._activity.getHeight();
_factor_alto = _alto_pantalla/(double)760;
mostCurrent._activity.LoadLayout("principal",mostCurrent.activityBA);
_pscale = (int) (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale);
// A screen exactly 1280 pixels wide at scale 1 keeps the designer sizes, so all three factors are
// forced to 1 and the measured text factor is discarded.
if (_ancho_pantalla==1280 && _pscale==1) { 
_factor_ancho = 1;
_factor_alto = 1;
_factor_texto = 1;
 }else {
_ajusta_textos();
 };
mostCurrent._mp_beep.Initialize();
mostCurrent._mp_beep.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"click.mp3");
// The position-watch timer is process-wide, so it is initialized only on the first creation; later
// creations reuse it and only enable it.
if (_firsttime) { 
_temporizador.Initialize(processBA,"temporizador",(long) (500));
 };
// The ad timer belongs to this instance and fires every 30 s, calling _tiempopubli_tick.
mostCurrent._tiempopubli.Initialize(processBA,"tiempopubli",(long) (30000));
mostCurrent._tiempopubli.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._mp.Initialize();
mostCurrent._mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bosa.mp3");
mostCurrent._mp.setLooping(anywheresoftware.b4a.keywords.Common.True);
// The looping background track plays at 5 % volume on both channels so it stays behind the click
// sound.
mostCurrent._mp.SetVolume((float) (0.05),(float) (0.05));
// The "mwadi" event prefix routes the ad's loaded event to _mwadi_adloaded.
mostCurrent._mwadinsterstitial.Initialize(mostCurrent.activityBA,"mwadi","ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
mostCurrent._mwadinsterstitial.LoadAd(mostCurrent.activityBA);
// Places the views again with the factors now in effect; on the 1280 × scale 1 path, this is where
// they get their unscaled design positions.
_ajusta_textos();
_temporizador.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._letra_comic.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("segoepr.ttf")));
// _usuario is process-wide and survives recreation; it is given user 1 and its ranking file only
// while still 0.
if (_usuario==0) { 
_usuario = (int) (1);
_usuario_txt = "ranking1.txt";
 };
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
// Diagonal green gradient with 10 dip rounded corners for the help panel background.
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"BL_TR"),new int[]{anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (26),(int) (255),(int) (26)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (205),(int) (255),(int) (205))});
_gd.setCornerRadius((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._ayuda.setBackground((android.graphics.drawable.Drawable)(_gd.getObject()));
// Creates setting.txt with sound on and theme 1 when it is missing, because _cargasetting reads
// two lines from it without checking first.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"setting.txt")==anywheresoftware.b4a.keywords.Common.False) { 
_outfile = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
_outfile.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"setting.txt",anywheresoftware.b4a.keywords.Common.False).getObject()));
_outfile.WriteLine("sound:on");
_outfile.WriteLine("1");
_outfile.Close();
 };
// _carga_temas must build the theme panel before _cargasetting scrolls it to the saved theme.
// _completa_tema then uses the loaded theme number and writes it back to setting.txt.
_carga_temas();
_cargasetting();
_cargausernames();
_completa_tema();
_carga_ayuda();
return "";
}
/**
 * A user close finishes the activity. In both cases the music stops and the ad timer is disabled
 * until resume turns it back on.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (_userclosed) { 
mostCurrent._activity.Finish();
 };
mostCurrent._mp.Stop();
mostCurrent._tiempopubli.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Reapplies the saved sound state, restarts the music if it is on, turns the ad timer back on and
 * asks for a fresh interstitial.
 */
public static String  _activity_resume() throws Exception{
_cargasetting();
_ponemusica();
mostCurrent._tiempopubli.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._mwadinsterstitial.LoadAd(mostCurrent.activityBA);
return "";
}
/**
 * Moves and resizes each fixed view from design coordinates. For example, with _factor_ancho ≈
 * 0.971, the scores button's left edge of 972 becomes (int) 943.7 = 943. Only the info button and
 * the theme name get scaled text sizes here.
 */
public static String  _ajusta_textos() throws Exception{
mostCurrent._btn_nomusica.setLeft((int) (1094*_factor_ancho));
mostCurrent._btn_nomusica.setTop((int) (576*_factor_alto));
mostCurrent._btn_nomusica.setWidth((int) (60*_factor_ancho));
mostCurrent._btn_nomusica.setHeight((int) (60*_factor_alto));
mostCurrent._scores.setLeft((int) (972*_factor_ancho));
mostCurrent._scores.setTop((int) (644*_factor_alto));
mostCurrent._scores.setWidth((int) (300*_factor_ancho));
mostCurrent._scores.setHeight((int) (84*_factor_alto));
mostCurrent._marcotheme.setLeft((int) (1010*_factor_ancho));
mostCurrent._marcotheme.setTop((int) (219*_factor_alto));
mostCurrent._marcotheme.setWidth((int) (220*_factor_ancho));
mostCurrent._marcotheme.setHeight((int) (350*_factor_alto));
mostCurrent._temas.setLeft((int) (1020*_factor_ancho));
mostCurrent._temas.setTop((int) (269*_factor_alto));
mostCurrent._temas.setWidth((int) (202*_factor_ancho));
mostCurrent._temas.setHeight((int) (292*_factor_alto));
mostCurrent._info.setLeft((int) (79*_factor_ancho));
mostCurrent._info.setTop((int) (671*_factor_alto));
mostCurrent._info.setWidth((int) (300*_factor_ancho));
mostCurrent._info.setHeight((int) (60*_factor_alto));
mostCurrent._info.setTextSize((float) (14*_factor_texto));
mostCurrent._ayuda.setLeft((int) (440*_factor_ancho));
mostCurrent._ayuda.setTop((int) (220*_factor_alto));
mostCurrent._ayuda.setWidth((int) (520*_factor_ancho));
mostCurrent._ayuda.setHeight((int) (520*_factor_alto));
// Makes the inner help panel tall enough to scroll through the long help label that _carga_ayuda
// places on it.
mostCurrent._ayuda.getPanel().setHeight((int) (18400*_factor_alto));
mostCurrent._btn_flashcards.setLeft((int) (24*_factor_ancho));
mostCurrent._btn_flashcards.setTop((int) (220*_factor_alto));
mostCurrent._btn_flashcards.setWidth((int) (400*_factor_ancho));
mostCurrent._btn_flashcards.setHeight((int) (128*_factor_alto));
mostCurrent._btn_listen.setLeft((int) (25*_factor_ancho));
mostCurrent._btn_listen.setTop((int) (354*_factor_alto));
mostCurrent._btn_listen.setWidth((int) (196*_factor_ancho));
mostCurrent._btn_listen.setHeight((int) (146*_factor_alto));
mostCurrent._btn_dragndrog.setLeft((int) (228*_factor_ancho));
mostCurrent._btn_dragndrog.setTop((int) (354*_factor_alto));
mostCurrent._btn_dragndrog.setWidth((int) (196*_factor_ancho));
mostCurrent._btn_dragndrog.setHeight((int) (146*_factor_alto));
mostCurrent._btn_write.setLeft((int) (228*_factor_ancho));
mostCurrent._btn_write.setTop((int) (506*_factor_alto));
mostCurrent._btn_write.setWidth((int) (196*_factor_ancho));
mostCurrent._btn_write.setHeight((int) (146*_factor_alto));
mostCurrent._btn_speak.setLeft((int) (25*_factor_ancho));
mostCurrent._btn_speak.setTop((int) (506*_factor_alto));
mostCurrent._btn_speak.setWidth((int) (196*_factor_ancho));
mostCurrent._btn_speak.setHeight((int) (146*_factor_alto));
mostCurrent._nombretema.setLeft((int) (1000*_factor_ancho));
mostCurrent._nombretema.setTop((int) (160*_factor_alto));
mostCurrent._nombretema.setWidth((int) (240*_factor_ancho));
mostCurrent._nombretema.setHeight((int) (50*_factor_alto));
mostCurrent._nombretema.setTextSize((float) (20*_factor_texto));
mostCurrent._publicidad.setLeft((int) (451*_factor_ancho));
mostCurrent._publicidad.setTop((int) (220*_factor_alto));
mostCurrent._publicidad.setWidth((int) (500*_factor_ancho));
mostCurrent._publicidad.setHeight((int) (500*_factor_alto));
return "";
}
/**
 * Each exercise button plays the click, stops the background music and starts the activity of the
 * given name.
 */
public static String  _btn_dragndrog_click() throws Exception{
mostCurrent._mp_beep.Play();
mostCurrent._mp.Stop();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)("puzzle"));
return "";
}
public static String  _btn_flashcards_click() throws Exception{
mostCurrent._mp_beep.Play();
mostCurrent._mp.Stop();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)("cards"));
return "";
}
public static String  _btn_listen_click() throws Exception{
mostCurrent._mp_beep.Play();
mostCurrent._mp.Stop();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)("listen"));
return "";
}
/**
 * Toggles sound, swaps the speaker icon, starts or stops the music through _ponemusica and saves
 * the new state to setting.txt.
 */
public static String  _btn_nomusica_click() throws Exception{
if (_sonido==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._btn_nomusica.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"altavoz_off.png").getObject()));
_sonido = anywheresoftware.b4a.keywords.Common.False;
_ponemusica();
_grabasetting();
 }else {
mostCurrent._btn_nomusica.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"altavoz_on.png").getObject()));
_sonido = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.Log("sonido true");
_ponemusica();
_grabasetting();
 };
return "";
}
public static String  _btn_speak_click() throws Exception{
mostCurrent._mp_beep.Play();
mostCurrent._mp.Stop();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)("speak"));
return "";
}
/**
 * Unlike the exercise buttons, the theme button leaves the background music playing.
 */
public static String  _btn_theme_click() throws Exception{
mostCurrent._mp_beep.Play();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)("themes"));
return "";
}
public static String  _btn_write_click() throws Exception{
mostCurrent._mp_beep.Play();
mostCurrent._mp.Stop();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)("write"));
return "";
}
/**
 * Adds the flag buttons first, then the help text below them at 60 design units. The English help
 * text is the default.
 */
public static String  _carga_ayuda() throws Exception{
_carga_banderas();
mostCurrent._texto_ayuda.Initialize(mostCurrent.activityBA,"texto_ayuda");
mostCurrent._texto_ayuda.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"help.txt")));
mostCurrent._texto_ayuda.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (181),(int) (0),(int) (0)));
mostCurrent._texto_ayuda.setTextSize((float) (25*_factor_texto));
mostCurrent._texto_ayuda.setTypeface((android.graphics.Typeface)(mostCurrent._letra_comic.getObject()));
mostCurrent._ayuda.getPanel().AddView((android.view.View)(mostCurrent._texto_ayuda.getObject()),(int) (5),(int) (60*_factor_alto),(int) (510*_factor_ancho),(int) (18390*_factor_alto));
return "";
}
/**
 * Adds four flag buttons in a row at x = 5, 70, 135 and 200 design units. Each button's event name
 * routes its tap to the matching _idi_*_click handler.
 */
public static String  _carga_banderas() throws Exception{
mostCurrent._idi_en.Initialize(mostCurrent.activityBA,"idi_en");
mostCurrent._idi_en.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._idi_en.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"flag_en.png").getObject()));
mostCurrent._ayuda.getPanel().AddView((android.view.View)(mostCurrent._idi_en.getObject()),(int) (5),(int) (5),(int) (60*_factor_ancho),(int) (60*_factor_alto));
mostCurrent._idi_es.Initialize(mostCurrent.activityBA,"idi_es");
mostCurrent._idi_es.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._idi_es.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"flag_es.png").getObject()));
mostCurrent._ayuda.getPanel().AddView((android.view.View)(mostCurrent._idi_es.getObject()),(int) (70*_factor_ancho),(int) (5),(int) (60*_factor_ancho),(int) (60*_factor_alto));
mostCurrent._idi_fr.Initialize(mostCurrent.activityBA,"idi_fr");
mostCurrent._idi_fr.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._idi_fr.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"flag_fr.png").getObject()));
mostCurrent._ayuda.getPanel().AddView((android.view.View)(mostCurrent._idi_fr.getObject()),(int) (135*_factor_ancho),(int) (5),(int) (60*_factor_ancho),(int) (60*_factor_alto));
mostCurrent._idi_ru.Initialize(mostCurrent.activityBA,"idi_ru");
mostCurrent._idi_ru.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._idi_ru.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"flag_ru.png").getObject()));
mostCurrent._ayuda.getPanel().AddView((android.view.View)(mostCurrent._idi_ru.getObject()),(int) (200*_factor_ancho),(int) (5),(int) (60*_factor_ancho),(int) (60*_factor_alto));
return "";
}
public static String  _carga_temas() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
String[] _img_temas = null;
int _ii = 0;
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
// Sixteen slots with slot 0 left empty, so theme number n uses slot n.
_img_temas = new String[(int) (16)];
java.util.Arrays.fill(_img_temas,"");
_img_temas[(int) (1)] = "boton animals.png";
_img_temas[(int) (2)] = "boton body.png";
_img_temas[(int) (3)] = "boton clothes.png";
_img_temas[(int) (4)] = "boton colours.png";
_img_temas[(int) (5)] = "boton family.png";
_img_temas[(int) (6)] = "boton food.png";
_img_temas[(int) (7)] = "boton home.png";
_img_temas[(int) (8)] = "boton numbers.png";
_img_temas[(int) (9)] = "boton places.png";
_img_temas[(int) (10)] = "boton school.png";
_img_temas[(int) (11)] = "boton sport.png";
_img_temas[(int) (12)] = "boton time.png";
_img_temas[(int) (13)] = "boton toys.png";
_img_temas[(int) (14)] = "boton transport.png";
_img_temas[(int) (15)] = "boton around.png";
// The panel height is scaled by _factor_alto like the images placed on it.
mostCurrent._temas.getPanel().setHeight((int) (3295*_factor_alto));
{
final int step13 = 1;
// Runs _ii from 0 to 14 and loads slot _ii+1. The single wrapper is reinitialized on each pass, so
// each pass adds a new image view.
final int limit13 = (int) (_img_temas.length-2);
_ii = (int) (0) ;
for (;_ii <= limit13 ;_ii = _ii + step13 ) {
_img.Initialize(mostCurrent.activityBA,"");
_img.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_img_temas[(int) (_ii+1)]).getObject()));
_img.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// Images are 200 units tall and spaced 210 apart starting at 45. The 210 pitch is the step that
// _centra_tema snaps to. Theme 15 (_ii = 14) sits at 2985 and ends at 3185, inside the 3295-unit
// panel.
mostCurrent._temas.getPanel().AddView((android.view.View)(_img.getObject()),(int) (0),(int) ((45+_ii*210)*_factor_alto),(int) (200*_factor_ancho),(int) (200*_factor_alto));
 }
};
return "";
}
/**
 * Reads setting.txt, which create guarantees exists, and applies both values. It sets the sound
 * flag and icon, then scrolls the theme list to the saved theme.
 */
public static String  _cargasetting() throws Exception{
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _infile = null;
String _sound = "";
String _theme_line = "";
_infile = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_sound = "";
_theme_line = "";
_infile.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"setting.txt").getObject()));
// First line holds the sound state, second line the theme number
_sound = _infile.ReadLine();
_theme_line = _infile.ReadLine();
_infile.Close();
// Only the exact text "sound:on" turns sound on; any other first line, including an empty one,
// means off.
if ((_sound).equals("sound:on")) { 
_sonido = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._btn_nomusica.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"altavoz_on.png").getObject()));
_ponemusica();
 }else {
_sonido = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._btn_nomusica.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"altavoz_off.png").getObject()));
_ponemusica();
 };
// The theme line is parsed as a double and truncated, so "3" gives 3. A non-numeric line throws
// here.
_theme_num = (int) (Double.parseDouble(_theme_line));
mostCurrent._temas.setScrollPosition((int) (210*_factor_alto*(_theme_num-1)));
// Scrolls so that theme n is at the top: theme 3 with _factor_alto = 1 gives 420. Recording this
// position makes the next timer tick see the list as at rest and run _centra_tema.
_posicion_anterior = mostCurrent._temas.getScrollPosition();
// Lets pending UI messages run so the scroll is applied before the method returns.
anywheresoftware.b4a.keywords.Common.DoEvents();
return "";
}
/**
 * Creates usernames.txt with four default names when it is missing, then reads its first four
 * lines into the four process-wide name fields.
 */
public static String  _cargausernames() throws Exception{
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _outfile = null;
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _infile = null;
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"usernames.txt")==anywheresoftware.b4a.keywords.Common.False) { 
_outfile = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
_outfile.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"usernames.txt",anywheresoftware.b4a.keywords.Common.False).getObject()));
_outfile.WriteLine("USER 1");
_outfile.WriteLine("USER 2");
_outfile.WriteLine("USER 3");
_outfile.WriteLine("USER 4");
_outfile.Close();
 };
_infile = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_infile.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"usernames.txt").getObject()));
_username1 = _infile.ReadLine();
_username2 = _infile.ReadLine();
_username3 = _infile.ReadLine();
_username4 = _infile.ReadLine();
_infile.Close();
return "";
}
/**
 * Snapping uses a whole-pixel step of floor(210 × _factor_alto), which passes through a string and
 * is parsed back each time it is used.
 */
public static String  _centra_tema() throws Exception{
String _paso = "";
double _posicion = 0;
double _pasos = 0;
// Snaps the theme list to the nearest theme and selects it
_paso = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Floor(210*_factor_alto));
_posicion = mostCurrent._temas.getScrollPosition();
_pasos = _posicion/Double.parseDouble(_paso);
// Off-grid case. For example, with a step of 198 and a position of 500: 500/198 ≈ 2.525 rounds to
// 3, so the list moves to 594 and theme 4 is selected, saved and announced with a beep.
if (_pasos!=anywheresoftware.b4a.keywords.Common.Floor(_pasos)) { 
_posicion = anywheresoftware.b4a.keywords.Common.Round(_pasos)*Double.parseDouble(_paso);
_theme_num = (int) (_posicion/Double.parseDouble(_paso)+1);
_completa_tema();
mostCurrent._temas.setScrollPosition((int) (_posicion));
mostCurrent._mp_beep.Play();
 };
// On-grid case: the list already rests on a theme but the selection differs, such as after a
// scroll ending exactly at 396 while theme 1 was selected. Theme 3 is selected without moving the
// list.
if (_theme_num!=_posicion/Double.parseDouble(_paso)+1) { 
_theme_num = (int) (_posicion/Double.parseDouble(_paso)+1);
_completa_tema();
mostCurrent._mp_beep.Play();
 };
return "";
}
/**
 * Saves the current theme number before mapping it. Numbers 1 to 15 set the display name and
 * word-list file; any other number leaves both unchanged. The name is then shown through
 * _muestratema.
 */
public static String  _completa_tema() throws Exception{
_grabasetting();
if (_theme_num==1) { 
_theme_txt = "Animals";
_theme = "animals.txt";};
if (_theme_num==2) { 
_theme_txt = "The body & face";
_theme = "body.txt";};
if (_theme_num==3) { 
_theme_txt = "Clothes";
_theme = "clothes.txt";};
if (_theme_num==4) { 
_theme_txt = "Colours";
_theme = "colours.txt";};
if (_theme_num==5) { 
_theme_txt = "Family & friends";
_theme = "family.txt";};
if (_theme_num==6) { 
_theme_txt = "Food & drinks";
_theme = "food.txt";};
if (_theme_num==7) { 
_theme_txt = "The home";
_theme = "home.txt";};
if (_theme_num==8) { 
_theme_txt = "Numbers";
_theme = "numbers.txt";};
if (_theme_num==9) { 
_theme_txt = "Places & directions";
_theme = "places.txt";};
if (_theme_num==10) { 
_theme_txt = "School";
_theme = "school.txt";};
if (_theme_num==11) { 
_theme_txt = "Sports & leisure";
_theme = "sport.txt";};
if (_theme_num==12) { 
_theme_txt = "Time";
_theme = "time.txt";};
if (_theme_num==13) { 
_theme_txt = "Toys";
_theme = "toys.txt";};
if (_theme_num==14) { 
_theme_txt = "Transport";
_theme = "transport.txt";};
if (_theme_num==15) { 
_theme_txt = "The world around us";
_theme = "around.txt";};
_muestratema();
return "";
}
/**
 * Runs the process-global reset of all seven modules once per process. A failure in any of them is
 * rethrown unchecked and stops the creation.
 */
public static void initializeProcessGlobals() {
    if (processGlobalsRun == false) {
        processGlobalsRun = true;
        try {
            main._process_globals();
            puzzle._process_globals();
            listen._process_globals();
            speak._process_globals();
            cards._process_globals();
            write._process_globals();
            score._process_globals();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
/**
 * Raises "globals" through processBA, which runs _globals and gives this instance new, empty view
 * and player wrappers.
 */
private static void initializeGlobals() {
    processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
}
/**
 * True when any of the seven modules has a current instance, that is, one resumed and not yet
 * paused.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (puzzle.mostCurrent != null);
vis = vis | (listen.mostCurrent != null);
vis = vis | (speak.mostCurrent != null);
vis = vis | (cards.mostCurrent != null);
vis = vis | (write.mostCurrent != null);
vis = vis | (score.mostCurrent != null);
return vis;
}
/**
 * Gives each new instance fresh wrapper objects. activity_create calls Initialize on these, so
 * this must run before it, as afterFirstLayout ensures.
 */
public static String  _globals() throws Exception{
mostCurrent._mp = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
mostCurrent._mp_beep = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
mostCurrent._btn_speak = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_dragndrog = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_flashcards = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_listen = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_write = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._texto = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btn_theme = new anywheresoftware.b4a.objects.ButtonWrapper();
_posicion_anterior = 0;
_sonido = false;
mostCurrent._img_temas = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._letra_comic = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._btn_nomusica = new anywheresoftware.b4a.objects.ButtonWrapper();
_ancho_pantalla = 0;
_factor_ancho = 0;
_alto_pantalla = 0;
_factor_alto = 0;
_pscale = 0;
mostCurrent._scores = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._temas = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._info = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._texto_ayuda = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._ayuda = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._marcotheme = new anywheresoftware.b4a.objects.ImageViewWrapper();
_tiempotexto = 0;
mostCurrent._nombretema = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._idi_es = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._idi_en = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._idi_fr = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._idi_de = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._idi_ch = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._idi_ru = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._publicidad = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._tiempopubli = new anywheresoftware.b4a.objects.Timer();
mostCurrent._mwadinsterstitial = new mobi.mindware.admob.interstitial.AdmobInterstitialsAds();
mostCurrent._lb_contador = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._su = new anywheresoftware.b4a.objects.StringUtils();
_publiok = false;
_altoetiqueta = 0;
return "";
}
/**
 * Overwrites setting.txt (append false) with the sound line and then the theme number, the same
 * order _cargasetting reads them.
 */
public static String  _grabasetting() throws Exception{
String _sound = "";
String _theme_line = "";
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _outfile = null;
_sound = "";
_theme_line = "";
_outfile = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
_sound = BA.ObjectToString((_sonido==anywheresoftware.b4a.keywords.Common.True)?("sound:on"):("sound:off"));
_theme_line = BA.NumberToString(_theme_num);
_outfile.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"setting.txt",anywheresoftware.b4a.keywords.Common.False).getObject()));
_outfile.WriteLine(_sound);
_outfile.WriteLine(_theme_line);
_outfile.Close();
return "";
}
/**
 * Each language handler first removes every view from the help panel and then rebuilds it with the
 * flags and that language's help file. The English and Spanish handlers also change the
 * _publicidad image.
 */
public static String  _idi_en_click() throws Exception{
int _ii = 0;
{
final int step2 = -1;
final int limit2 = (int) (0);
// Removes from the last index down to 0, so each removal leaves the indices still to be visited
// unchanged.
_ii = (int) (mostCurrent._ayuda.getPanel().getNumberOfViews()-1) ;
for (;_ii >= limit2 ;_ii = _ii + step2 ) {
mostCurrent._ayuda.getPanel().GetView(_ii).RemoveView();
 }
};
_carga_banderas();
mostCurrent._texto_ayuda.Initialize(mostCurrent.activityBA,"texto_ayuda");
mostCurrent._texto_ayuda.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"help.txt")));
mostCurrent._texto_ayuda.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (181),(int) (0),(int) (0)));
mostCurrent._texto_ayuda.setTextSize((float) (25*_factor_texto));
mostCurrent._texto_ayuda.setTypeface((android.graphics.Typeface)(mostCurrent._letra_comic.getObject()));
mostCurrent._ayuda.getPanel().AddView((android.view.View)(mostCurrent._texto_ayuda.getObject()),(int) (5),(int) (60*_factor_alto),(int) (510*_factor_ancho),(int) (18390*_factor_alto));
mostCurrent._publicidad.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"no_advertising.png").getObject()));
return "";
}
public static String  _idi_es_click() throws Exception{
int _ii = 0;
{
final int step2 = -1;
final int limit2 = (int) (0);
_ii = (int) (mostCurrent._ayuda.getPanel().getNumberOfViews()-1) ;
for (;_ii >= limit2 ;_ii = _ii + step2 ) {
mostCurrent._ayuda.getPanel().GetView(_ii).RemoveView();
 }
};
_carga_banderas();
mostCurrent._texto_ayuda.Initialize(mostCurrent.activityBA,"texto_ayuda");
mostCurrent._texto_ayuda.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ayuda.txt")));
mostCurrent._texto_ayuda.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (181),(int) (0),(int) (0)));
mostCurrent._texto_ayuda.setTextSize((float) (25*_factor_texto));
mostCurrent._texto_ayuda.setTypeface((android.graphics.Typeface)(mostCurrent._letra_comic.getObject()));
mostCurrent._ayuda.getPanel().AddView((android.view.View)(mostCurrent._texto_ayuda.getObject()),(int) (5),(int) (60*_factor_alto),(int) (510*_factor_ancho),(int) (18390*_factor_alto));
mostCurrent._publicidad.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sin_publicidad.png").getObject()));
return "";
}
public static String  _idi_fr_click() throws Exception{
int _ii = 0;
{
final int step2 = -1;
final int limit2 = (int) (0);
_ii = (int) (mostCurrent._ayuda.getPanel().getNumberOfViews()-1) ;
for (;_ii >= limit2 ;_ii = _ii + step2 ) {
mostCurrent._ayuda.getPanel().GetView(_ii).RemoveView();
 }
};
_carga_banderas();
mostCurrent._texto_ayuda.Initialize(mostCurrent.activityBA,"texto_ayuda");
mostCurrent._texto_ayuda.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"aidez.txt")));
mostCurrent._texto_ayuda.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (181),(int) (0),(int) (0)));
mostCurrent._texto_ayuda.setTextSize((float) (25*_factor_texto));
mostCurrent._ayuda.getPanel().AddView((android.view.View)(mostCurrent._texto_ayuda.getObject()),(int) (5),(int) (60*_factor_alto),(int) (510*_factor_ancho),(int) (18390*_factor_alto));
return "";
}
public static String  _idi_ru_click() throws Exception{
int _ii = 0;
{
final int step2 = -1;
final int limit2 = (int) (0);
_ii = (int) (mostCurrent._ayuda.getPanel().getNumberOfViews()-1) ;
for (;_ii >= limit2 ;_ii = _ii + step2 ) {
mostCurrent._ayuda.getPanel().GetView(_ii).RemoveView();
 }
};
_carga_banderas();
mostCurrent._texto_ayuda.Initialize(mostCurrent.activityBA,"texto_ayuda");
mostCurrent._texto_ayuda.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ruso.txt")));
mostCurrent._texto_ayuda.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (181),(int) (0),(int) (0)));
mostCurrent._texto_ayuda.setTextSize((float) (25*_factor_texto));
mostCurrent._ayuda.getPanel().AddView((android.view.View)(mostCurrent._texto_ayuda.getObject()),(int) (5),(int) (60*_factor_alto),(int) (510*_factor_ancho),(int) (18390*_factor_alto));
return "";
}
/**
 * Shows or hides the help panel on each tap.
 */
public static String  _info_click() throws Exception{
mostCurrent._mp_beep.Play();
if (mostCurrent._ayuda.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._ayuda.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._ayuda.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Starts the 5-tick countdown that _temporizador_tick uses to clear the name, and shows the name
 * in the loaded font.
 */
public static String  _muestratema() throws Exception{
_tiempotexto = (int) (5);
mostCurrent._nombretema.setTypeface((android.graphics.Typeface)(mostCurrent._letra_comic.getObject()));
mostCurrent._nombretema.setText(BA.ObjectToCharSequence(_theme_txt));
return "";
}
/**
 * Marks the interstitial as ready, which lets _tiempopubli_tick show it.
 */
public static String  _mwadi_adloaded() throws Exception{
_publiok = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Loads the track again and sets it to loop before each play; with sound off, it only stops the
 * player.
 */
public static String  _ponemusica() throws Exception{
if (_sonido==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bosa.mp3");
mostCurrent._mp.setLooping(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._mp.Play();
 }else {
mostCurrent._mp.Stop();
 };
return "";
}
/**
 * Reset once per process through initializeProcessGlobals, so these values survive when the
 * activity is recreated.
 */
public static String  _process_globals() throws Exception{
_drag = false;
_theme = "";
_theme_txt = "";
_theme_num = 0;
_usuario = 0;
_usuario_txt = "";
_temporizador = new anywheresoftware.b4a.objects.Timer();
_username1 = "";
_username2 = "";
_username3 = "";
_username4 = "";
_setting = "";
_factor_texto = 0;
return "";
}
/**
 * Opens a store details page through a VIEW intent when the ad image is tapped.
 */
public static String  _publicidad_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize("android.intent.action.VIEW","market://details?id=com.CambWordST");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_in.getObject()));
return "";
}
public static String  _quitatema() throws Exception{
mostCurrent._nombretema.setText(BA.ObjectToCharSequence(""));
return "";
}
public static String  _scores_click() throws Exception{
mostCurrent._mp_beep.Play();
mostCurrent._mp.Stop();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)("score"));
return "";
}
/**
 * Runs every 500 ms. It snaps the theme list when it has not moved since the last tick, and counts
 * down the theme-name display.
 */
public static String  _temporizador_tick() throws Exception{
// Centers the theme list once scrolling has stopped
if (_posicion_anterior==mostCurrent._temas.getScrollPosition()) { 
_centra_tema();};
_posicion_anterior = mostCurrent._temas.getScrollPosition();
// Counts down only from a positive value, so the name is cleared exactly once per _muestratema
// call.
if (_tiempotexto>0) { 
_tiempotexto = (int) (_tiempotexto-1);
if (_tiempotexto==0) { 
_quitatema();};
};
return "";
}
/**
 * Runs every 30 s and shows the interstitial whenever one has loaded; the ready flag is not
 * cleared here.
 */
public static String  _tiempopubli_tick() throws Exception{
if (_publiok==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._mwadinsterstitial.Show(mostCurrent.activityBA);
 };
return "";
}

/**
 * The first creation in a process builds processBA and records the display density. Later
 * creations finish the instance saved in previousOne if it is a different activity.
 */
public void onCreate(android.os.Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
	if (isFirst) {
		processBA = new BA(this.getApplicationContext(), null, null, "com.PrilaLor", "com.PrilaLor.main");
		processBA.loadHtSubs(this.getClass());
        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
        BALayout.setDeviceScale(deviceScale);
        
	}
	else if (previousOne != null) {
		Activity p = previousOne.get();
		if (p != null && p != this) {
            BA.LogInfo("Killing previous instance (main).");
            p.finish();
		}
	}

        // The title bar has to be removed before setContentView, which comes later in this method.
        if (!includeTitle) { 
 			this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        
		mostCurrent = this;
        // Clears the shared activity context until afterFirstLayout creates the context for this
        // instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // Creation continues only after the layout has a size, which WaitForLayout checks every 5
        // ms.
        BA.handler.postDelayed(new WaitForLayout(), 5);

}
	/**
	 * Polls until the root layout has a nonzero width, then fixes its size and hands over to
	 * afterFirstLayout. It stops when a layout was already handled or no instance is current.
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
            // Fixes the layout parameters to the measured size, so that getWidth and getHeight in
            // activity_create report the real screen area.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Finishes creation on the UI thread. It returns early if another instance became current
	 * while this one was waiting for its layout.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.PrilaLor", "com.PrilaLor.main");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view ids from 0 for the views this instance will create.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, the create data is first passed to the shell through SHELL and CREATE
        // events.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
		    processBA.raiseEvent2(null, true, "CREATE", true, "com.PrilaLor.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Order matters: process globals, then instance wrappers, then activity_create with the
        // first-time flag, then activity_resume. The resume step is skipped when another instance
        // has taken over during create.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and above, the options menu is rebuilt through reflection so that items added
        // during create appear.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	
    /**
     * Collects menu items added at run time; onCreateOptionsMenu turns them into real menu
     * entries.
     */
    public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Returns false when no items exist, so no menu is shown. Otherwise each item gets its title,
	 * its optional icon and a click listener.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        if (menuItems == null)
			return false;
        for (final B4AMenuItem item : menuItems) {
			android.view.MenuItem mi = menu.add(item.title);
			if (item.drawable != null)
				mi.setIcon(item.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (item.addToBar) {
				        // Value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM; it is applied only to items
				        // marked for the action bar.
				        java.lang.reflect.Method m = android.view.MenuItem.class.getMethod("setShowAsAction", int.class);
				        m.invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// A menu tap raises "<event name>_click", lowercased, with the item title as the
			// sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
@Override
public void onWindowFocusChanged(boolean hasFocus) {
	super.onWindowFocusChanged(hasFocus);
	// Forwards focus changes only when a handler for them exists.
	if (processBA.subExists("activity_windowfocuschanged"))
		processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
/**
 * Routes a menu tap to its named event and always reports it as consumed.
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
     * Gives the class itself, not an instance.
     */
    public static Class<?> getObject() {
		return main.class;
	}
	/**
	 * Forwards activity results to processBA so they reach the waiting caller.
	 */
	@Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * Cached results of the handler lookups, checked on the first key event of each type only.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(final int keyCode, android.view.KeyEvent event) {
	    if (onKeySubExist == null)
	        onKeySubExist = processBA.subExists("activity_keypress");
	    if (onKeySubExist) {
			// On API 18 and above, the back key is consumed at once and handled on a later
			// message. All other keys, and back on older versions, are handled immediately and
			// passed to the system unless consumed.
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK &&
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
	     * A null or true result from the key handler consumes the key. False on back finishes the
	     * activity. False on any other key returns false, so onKeyDown passes it to the system.
	     */
	    public boolean runDirectly(int keyCode) {
	    	Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
				return true;
			else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
	    }

	}
		/**
		 * Key-up events go to activity_keyup when that handler exists. As with key down, a null or
		 * true result consumes the event.
		 */
		@Override
	public boolean onKeyUp(final int keyCode, android.view.KeyEvent event) {
	    if (onKeyUpSubExist == null)
	        onKeyUpSubExist = processBA.subExists("activity_keyup");
	    if (onKeyUpSubExist) {
	    	Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true) {
				return true;
			}
		}
		return super.onKeyUp(keyCode, event);
	}
	/**
	 * Stores the new intent, so later getIntent calls return it instead of the one that started
	 * the activity.
	 */
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Returns early if creation has not reached afterFirstLayout, because no activity_pause is
        // due then.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance paused without finishing is kept, so a later creation can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        
    }

	/**
	 * Drops the reference to the paused instance when any instance is destroyed.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
	}
    /**
     * Marks this instance current again, and posts the resume event only once create has
     * completed.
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
     * Holds the activity weakly and raises activity_resume only if that same activity is still
     * current when the message runs.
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
            BA.LogInfo("** Activity (main) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
}
