/*
 * Pins imgbar full-width to the bottom of the screen and centers pnlall and imglarg both
 * horizontally and vertically. This runs after a global scale pass, so the sizes it reads are the
 * scaled ones.
 */
package com.meltelor.SalalahTUR.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_add_to_fav 
{
// Positions and sizes the layout's views for the given screen width, height and scale.
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale)
{

 anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
 anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
 
		// The top is the screen height minus the bar's height, for example 1280 - 100 = 1180, so
		// the bar's bottom meets the screen's bottom. The width is set afterwards and does not
		// affect this.
		views.get("imgbar").vw.setTop((int)((1*height)-views.get("imgbar").vw.getHeight()));
views.get("imgbar").vw.setWidth((int)(1*width));

views.get("pnlall").vw.setLeft((int)((0.5*width)-(views.get("pnlall").vw.getWidth()/2)));
views.get("pnlall").vw.setTop((int)((0.5*height)-(views.get("pnlall").vw.getHeight()/2)));

views.get("imglarg").vw.setLeft((int)((0.5*width)-(views.get("imglarg").vw.getWidth()/2)));
views.get("imglarg").vw.setTop((int)((0.5*height)-(views.get("imglarg").vw.getHeight()/2)));



  }
}
