/*
 * Makes a view draggable by laying a transparent panel with the same bounds over it in the
 * activity and sending the panel's touches to _panel1_touch. _initialize must run first: it builds
 * the BA context, stores the down and up callback codes, and attaches the touch listener. While
 * main's drag flag is on, each touch moves the view and the panel together. The codes "1" to "3"
 * pick which puzzle subs run on touch down and touch up.
 */
package com.PrilaLor;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;

public class draggableview extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances and filled once from the first instance's class, so later instances
     * reuse the same sub table.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // Only the first call builds the BA; a repeated call skips to class_globals, which resets
        // every field, including a fresh _panel1.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.PrilaLor.draggableview");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            // In shell mode, CREATE is raised and the method returns before class_globals runs.
            if (BA.isShellModeRuntimeCheck(ba)) {
                ba.raiseEvent2(null, true, "CREATE", true, "com.PrilaLor.draggableview", ba);
                return;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

		public Object callSub(String sub, Object sender, Object[] args) throws Exception {
			BA.senderHolder.set(sender);
			// Records the sender, then reports SubNotFound for every sub name.
			return BA.SubDelegator.SubNotFound;
		}
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ConcreteViewWrapper _innerview = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
/**
 * Touch-down position in panel coordinates, kept between events so that move events can compute
 * the finger's offset.
 */
public int _downx = 0;
public int _downy = 0;
public int _action_down = 0;
public int _action_move = 0;
public int _action_up = 0;
public String _cbdown = "";
public String _cbup = "";
public com.PrilaLor.main _main = null;
public com.PrilaLor.puzzle _puzzle = null;
public com.PrilaLor.listen _listen = null;
public com.PrilaLor.speak _speak = null;
public com.PrilaLor.cards _cards = null;
public com.PrilaLor.write _write = null;
public com.PrilaLor.score _score = null;
public String  _class_globals() throws Exception{
_innerview = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
_downx = 0;
_downy = 0;
_action_down = (int) (0);
_action_move = (int) (0);
_action_up = (int) (0);
_cbdown = "";
_cbup = "";
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity,anywheresoftware.b4a.objects.ConcreteViewWrapper _iv,String _downsub,String _ename,String _upsub) throws Exception{
innerInitialize(_ba);
Reflection _r = null;
_cbdown = _downsub;
_cbup = _upsub;
_innerview = _iv;
// transparent overlay placed over the wrapped view to receive its touches
_panel1.Initialize(ba,"");
_panel1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// The overlay takes the wrapped view's current bounds, so it covers exactly the area that will be
// dragged.
_activity.AddView((android.view.View)(_panel1.getObject()),_iv.getLeft(),_iv.getTop(),_iv.getWidth(),_iv.getHeight());
// The platform's MotionEvent codes are stored so the handler compares actions against real values
// rather than the zeros from class_globals.
_action_down = android.view.MotionEvent.ACTION_DOWN;
_action_move = android.view.MotionEvent.ACTION_MOVE;
_action_up = android.view.MotionEvent.ACTION_UP;
_r = new Reflection();
_r.Target = (Object)(_panel1.getObject());
_r.SetOnTouchListener(ba,"Panel1_Touch");
return "";
}
// Moves the wrapped view with the finger and notifies puzzle on touch down and up
public boolean  _panel1_touch(Object _viewtag,int _action,float _x,float _y,Object _motionevent) throws Exception{
// While dragging is off, returning False leaves the touch unconsumed.
if (_main._drag==anywheresoftware.b4a.keywords.Common.False) { 
return anywheresoftware.b4a.keywords.Common.False;};
if (_action==_action_down) { 
_downx = (int) (_x);
_downy = (int) (_y);
// Codes are matched as the strings "1", "2" and "3"; any other value runs no down callback.
if ((_cbdown).equals(BA.NumberToString(1))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,(Object)(_puzzle.getObject()),"sub_ficha1d");};
if ((_cbdown).equals(BA.NumberToString(2))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,(Object)(_puzzle.getObject()),"sub_ficha2d");};
if ((_cbdown).equals(BA.NumberToString(3))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,(Object)(_puzzle.getObject()),"sub_ficha3d");};
 }else {
// This branch also runs on ACTION_UP. Example: down at x=40 and a move at x=55 shift the view
// right by 15.
_innerview.setLeft((int) (_innerview.getLeft()+_x-_downx));
_innerview.setTop((int) (_innerview.getTop()+_y-_downy));
// The panel follows the view, so the finger stays at the same panel-relative spot and the offset
// stays correct on the next event.
_panel1.setLeft(_innerview.getLeft());
_panel1.setTop(_innerview.getTop());
 };
if (_action==_action_up) { 
// Each up code runs its own sub_fichaN first and then sub_todos.
if ((_cbup).equals(BA.NumberToString(1))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,(Object)(_puzzle.getObject()),"sub_ficha1");
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,(Object)(_puzzle.getObject()),"sub_todos");};
if ((_cbup).equals(BA.NumberToString(2))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,(Object)(_puzzle.getObject()),"sub_ficha2");
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,(Object)(_puzzle.getObject()),"sub_todos");};
if ((_cbup).equals(BA.NumberToString(3))) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,(Object)(_puzzle.getObject()),"sub_ficha3");
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,(Object)(_puzzle.getObject()),"sub_todos");};
// The callback may have snapped the view onto a slot or sent it back, so the panel follows it.
_panel1.setLeft(_innerview.getLeft());
_panel1.setTop(_innerview.getTop());
 };
// Consuming the touch keeps the later move and up events coming to this listener.
return anywheresoftware.b4a.keywords.Common.True;
}
}
