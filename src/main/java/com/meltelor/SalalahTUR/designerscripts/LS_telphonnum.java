/*
 * Centers the logo 20*scale from the top, pins imgbar to the bottom, and places listphone at 90%
 * of the width directly under the logo.
 */
package com.meltelor.SalalahTUR.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_telphonnum {
	public static void LS_general(
			LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,
			int width, int height, float scale) {
		 LayoutBuilder.setScaleRate(0.300);
		 LayoutBuilder.scaleAll(views);
		views.get("imglogotxt").vw.setLeft((int)((0.5)*width - views.get("imglogotxt").vw.getWidth()/2));
		views.get("imglogotxt").vw.setTop((int)((20)*scale));
		views.get("imgbar").vw.setTop((int)((1.0)*height - views.get("imgbar").vw.getHeight()));
		views.get("imgbar").vw.setWidth((int)((1.0)*width));
		views.get("listphone").vw.setTop(views.get("imglogotxt").vw.getTop()+ views.get("imglogotxt").vw.getHeight());
		views.get("listphone").vw.setWidth((int)((0.9)*width));
		// Height is derived from the screen height alone, not from the logo or imgbar: height 1280
		// and scale 2 give 1040.
		views.get("listphone").vw.setHeight((int)((1.0)*height-(120)*scale));
		views.get("listphone").vw.setLeft((int)((0.5)*width - views.get("listphone").vw.getWidth()/2));
	}
}
