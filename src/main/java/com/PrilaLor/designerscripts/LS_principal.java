/*
 * Sets the layout scale rate to 0.3, then scales every view in the passed map by it.
 */
package com.PrilaLor.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_principal{

public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale){
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
}
}
