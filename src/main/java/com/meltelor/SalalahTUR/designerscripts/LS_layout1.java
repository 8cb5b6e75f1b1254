/*
 * Sets pnl 60*scale above the bottom and gives web1 a fixed scaled width plus the height from the
 * top down to pnl. It also spreads img across the full width.
 */
package com.meltelor.SalalahTUR.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_layout1 {
	public static void LS_general(
			LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,
			int width, int height, float scale) {
		 LayoutBuilder.setScaleRate(0.300);
		 LayoutBuilder.scaleAll(views);
		 				 
		 		views.get("pnl").vw.setTop((int)((1.0)*height-(60)*scale - views.get("pnl").vw.getHeight()));
		 		views.get("pnl").vw.setLeft((int)((0.5)*width - views.get("pnl").vw.getWidth()/2));
		 		// This width depends only on scale, not on the screen width: scale 2 gives 430.
		 		views.get("web1").vw.setWidth((int)((215)*scale));
		 		views.get("web1").vw.setTop((int)((0)*scale));
		 		views.get("web1").vw.setHeight((int)((views.get("pnl").vw.getTop())- (0)*scale));
		 		views.get("web1").vw.setLeft((int)((0.5)*width - views.get("web1").vw.getWidth()/2));
		 
		 				 
		 		views.get("img").vw.setWidth((int)((1.0)*width));
		 		// img's bottom edge ends 50*scale below the screen bottom.
		 		views.get("img").vw.setTop((int)((1.0)*height+(50)*scale - views.get("img").vw.getHeight()));
		 		views.get("img").vw.setLeft((int)((0)*scale));
	}
}
