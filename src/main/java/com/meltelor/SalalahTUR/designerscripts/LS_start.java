/*
 * Stacks a logo, pnl and lab_v vertically around the screen middle, each horizontally centered,
 * with a full-width bar at the bottom.
 */
package com.meltelor.SalalahTUR.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_start {
	public static void LS_general(
			LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,
			int width, int height, float scale) {
		 LayoutBuilder.setScaleRate(0.300);
		 LayoutBuilder.scaleAll(views);
		// pnl's bottom edge lands at 0.5*height + 40*scale, just below the middle: height 1280 and
		// scale 2 put it at 720.
		views.get("pnl").vw.setTop((int)((0.5)*height+(40)*scale - views.get("pnl").vw.getHeight()));
		views.get("pnl").vw.setLeft((int)((0.5)*width - views.get("pnl").vw.getWidth()/2));
		views.get("imglogo").vw.setTop((int)(views.get("pnl").vw.getTop()-(20)*scale- views.get("imglogo").vw.getHeight()));
		views.get("imglogo").vw.setLeft((int)((0.5)*width - views.get("imglogo").vw.getWidth()/2));
		views.get("imagbar").vw.setWidth((int)((1.0)*width));
		views.get("imagbar").vw.setTop((int)((1.0)*height - views.get("imagbar").vw.getHeight()));
		// lab_v starts right at pnl's bottom edge.
		views.get("lab_v").vw.setTop(views.get("pnl").vw.getTop()+ views.get("pnl").vw.getHeight());
		views.get("lab_v").vw.setLeft((int)((0.5)*width - views.get("lab_v").vw.getWidth()/2));
	}
}
