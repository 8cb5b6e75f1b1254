/*
 * Pins a panel to the top-left corner and places a 0.95*width text field 5*scale below lab_datim,
 * which this code does not move. img1 and img2 go directly under the field, flush with its right
 * and left edges respectively.
 */
package com.meltelor.SalalahTUR.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_all_tur 
{
// Positions and sizes the layout's views for the given screen width, height and scale.
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale)
{

 anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
 anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
 
		views.get("pnl_googlebtn").vw.setTop((int)(scale*(0)));
views.get("pnl_googlebtn").vw.setLeft((int)(scale*(0)));

views.get("etxt_info").vw.setWidth((int)(0.95*width));
// The scale*(5.0) gap is added to the int sum of top and height, and the result is then truncated.
// At scale 2.625, 400 + 13.125 gives 413.
views.get("etxt_info").vw.setTop((int)((views.get("lab_datim").vw.getTop() + views.get("lab_datim").vw.getHeight())+scale*(5.0)));
views.get("etxt_info").vw.setLeft((int)(scale*(5.0)));

views.get("img1").vw.setTop((int)((views.get("etxt_info").vw.getTop() + views.get("etxt_info").vw.getHeight())));
views.get("img1").vw.setLeft((int)((views.get("etxt_info").vw.getLeft() + views.get("etxt_info").vw.getWidth())-views.get("img1").vw.getWidth()));

views.get("img2").vw.setTop((int)((views.get("etxt_info").vw.getTop() + views.get("etxt_info").vw.getHeight())));
views.get("img2").vw.setLeft((int)((views.get("etxt_info").vw.getLeft())));



  }
}
