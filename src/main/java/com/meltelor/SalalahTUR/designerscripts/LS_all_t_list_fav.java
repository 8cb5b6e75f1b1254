/*
 * Lays out a centered 0.9*width list under a logo, with a star image attached to the logo's right
 * edge and imgbar pinned full-width to the bottom of the screen. listv's height depends only on
 * the screen height, but its top has to wait until imglogotxt has been placed.
 */
package com.meltelor.SalalahTUR.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_all_t_list_fav 
{
// Positions and sizes the layout's views for the given screen width, height and scale.
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale)
{

 anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
 anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
 
		views.get("listv").vw.setWidth((int)(0.9*width));
// For example, at height 1280 and scale 3 this gives 1280 - 330 = 950.
views.get("listv").vw.setHeight((int)(1.0*height-110.0*scale));
views.get("listv").vw.setLeft((int)((0.5*width)-(views.get("listv").vw.getWidth()/2)));

// The logo is centered on a point 10*scale left of the screen's center, not on the center itself.
views.get("imglogotxt").vw.setLeft((int)((0.5*width-10.0*scale)-(views.get("imglogotxt").vw.getWidth()/2)));
views.get("imglogotxt").vw.setTop((int)((10.0*scale)));
views.get("listv").vw.setTop((int)((views.get("imglogotxt").vw.getTop() + views.get("imglogotxt").vw.getHeight()+20.0*scale)));

views.get("imgbar").vw.setTop((int)(1*height-views.get("imgbar").vw.getHeight()));
views.get("imgbar").vw.setWidth((int)(1*width));

// This must follow the logo's placement, because imgstar's left copies the logo's right edge and
// its top copies the logo's top.
views.get("imgstar").vw.setLeft((int)((views.get("imglogotxt").vw.getLeft() + views.get("imglogotxt").vw.getWidth())));
views.get("imgstar").vw.setTop((views.get("imglogotxt").vw.getTop()));



  }
}
