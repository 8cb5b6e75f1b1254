/*
 * Stacks a centered 0.9*width text field at the very top and two image views under it. Each image
 * view is a fixed 300 by 220 units times scale and sits 3*scale from the left edge.
 */
package com.meltelor.SalalahTUR.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_all_tur_fav 
{
// Positions and sizes the layout's views for the given screen width, height and scale.
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale)
{

 anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
 anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
 
		views.get("etxt_info").vw.setWidth((int)(0.9*width));
views.get("etxt_info").vw.setLeft((int)((0.5*width)-(views.get("etxt_info").vw.getWidth()/2)));
views.get("etxt_info").vw.setTop((int)(0*scale));

// img1 sits 5*scale below the field and img2 10*scale below img1, so img1's height must be set
// before img2's top is computed. At scale 2 with a 200-pixel field, img1's top = 210 and img2's
// top = 210 + 440 + 20 = 670.
views.get("img1").vw.setTop((int)((views.get("etxt_info").vw.getTop() + views.get("etxt_info").vw.getHeight()+5.0*scale)));
views.get("img1").vw.setWidth((int)(300.0*scale));
views.get("img1").vw.setHeight((int)(220.0*scale));
views.get("img1").vw.setLeft((int)(3.0*scale));

views.get("img2").vw.setTop((int)((views.get("img1").vw.getTop() + views.get("img1").vw.getHeight()+10.0*scale)));
views.get("img2").vw.setWidth((int)(300.0*scale));
views.get("img2").vw.setHeight((int)(220.0*scale));
views.get("img2").vw.setLeft((int)(3.0*scale));



  }
}
