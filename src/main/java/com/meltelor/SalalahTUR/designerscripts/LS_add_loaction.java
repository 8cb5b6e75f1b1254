/*
 * Places two full-width labels at the top of the screen and a full-width scroll view stacked
 * directly above label2, which sits near the bottom. label2 must be positioned before scrv's top
 * is computed.
 */
package com.meltelor.SalalahTUR.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_add_loaction 
{
// Positions and sizes the layout's views for the given screen width, height and scale.
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale)
{

 anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
 anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
 
		views.get("lab_txt").vw.setTop((int)((3.0)*scale));
views.get("lab_txt").vw.setWidth((int)(0.99*width));
views.get("lab_txt").vw.setLeft((int)((0.5*width)-(views.get("lab_txt").vw.getWidth()/2)));

views.get("label1").vw.setTop((int)((views.get("lab_txt").vw.getTop() + views.get("lab_txt").vw.getHeight())));
views.get("label1").vw.setWidth((int)(0.99*width));
views.get("label1").vw.setLeft((int)((0.5*width)-(views.get("label1").vw.getWidth()/2)));

views.get("label2").vw.setTop((int)((1.0*height)-5.0*scale));
views.get("label2").vw.setLeft((int)(((0.5*width)-(views.get("label2").vw.getWidth()/2))));

views.get("scrv").vw.setWidth((int)(1*width));
views.get("scrv").vw.setLeft((int)(((0)*scale)));
// scrv is anchored at its bottom: its top is label2's top minus scrv's own height. At height 1280,
// scale 3 and a 900-pixel scroll view, that gives 1265 - 900 = 365.
views.get("scrv").vw.setTop((int)((views.get("label2").vw.getTop() - views.get("scrv").vw.getHeight())));



  }
}
