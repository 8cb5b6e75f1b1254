/*
 * Stacks the logo, pnl and lab_bottom from the top down, each horizontally centered, with each top
 * computed from the view above it.
 */
package com.meltelor.SalalahTUR.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_tour_index_menu {
	public static void LS_general(
			LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,
			int width, int height, float scale) {
		 LayoutBuilder.setScaleRate(0.300);
		 LayoutBuilder.scaleAll(views);
		views.get("imglogotxt").vw.setTop((int)((5)*scale));
		views.get("imglogotxt").vw.setLeft((int)((0.5)*width - views.get("imglogotxt").vw.getWidth()/2));
		// pnl starts 5*scale below the logo's bottom: a logo top of 10, a logo height of 80 and
		// scale 2 give 100.
		views.get("pnl").vw.setTop((int)(views.get("imglogotxt").vw.getTop()+ views.get("imglogotxt").vw.getHeight()+(5)*scale));
		views.get("pnl").vw.setLeft((int)((0.5)*width - views.get("pnl").vw.getWidth()/2));
		// The gap above lab_bottom is 20*scale.
		views.get("lab_bottom").vw.setTop((int)(views.get("pnl").vw.getTop()+ views.get("pnl").vw.getHeight()+(20)*scale));
		views.get("lab_bottom").vw.setLeft((int)((0.5)*width - views.get("lab_bottom").vw.getWidth()/2));
	}
}
