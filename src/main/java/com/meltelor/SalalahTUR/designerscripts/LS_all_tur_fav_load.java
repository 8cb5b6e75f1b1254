/*
 * Positions a screen's views for the given width, height and scale: a full-width title at the top,
 * panel1 centered near the bottom, a full-width bar flush with the bottom edge, and scrlv
 * stretched to fill the space between the title and panel1.
 */
package com.meltelor.SalalahTUR.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_all_tur_fav_load {
	public static void LS_general(
			LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,
			int width, int height, float scale) {
		 LayoutBuilder.setScaleRate(0.300);
		 // Scaling runs before any positioning, so every getWidth or getHeight read below returns
		 // the scaled size.
		 LayoutBuilder.scaleAll(views);

		 
		 				 
		 		views.get("labtitle").vw.setTop((int)((0)*scale));
		 		views.get("labtitle").vw.setWidth((int)((1.0)*width));
		 		views.get("labtitle").vw.setLeft((int)((0.5)*width - views.get("labtitle").vw.getWidth()/2));
		 
		 				 
		 		views.get("scrlv").vw.setLeft((int)((0.5)*width - views.get("scrlv").vw.getWidth()/2));
		 		views.get("scrlv").vw.setTop(views.get("labtitle").vw.getTop()+ views.get("labtitle").vw.getHeight());
		 		views.get("scrlv").vw.setLeft((int)((0)*scale));
		 		views.get("scrlv").vw.setWidth((int)((1.0)*width));
		 
		 				 
		 		views.get("panel1").vw.setTop((int)((1.0)*height-(5)*scale - views.get("panel1").vw.getHeight()));
		 		views.get("panel1").vw.setLeft((int)((0.5)*width - views.get("panel1").vw.getWidth()/2));
		 		views.get("scrlv").vw.setTop(views.get("labtitle").vw.getTop()+ views.get("labtitle").vw.getHeight());
		 		// Depends on panel1 having been placed just above; e.g. a title bottom of 60 and a
		 		// panel1 top of 1100 give a height of 1040.
		 		views.get("scrlv").vw.setHeight(views.get("panel1").vw.getTop()- (views.get("labtitle").vw.getTop()+ views.get("labtitle").vw.getHeight()));
		 
		 				 
		 		views.get("imgbar").vw.setTop((int)((1.0)*height - views.get("imgbar").vw.getHeight()));
		 		views.get("imgbar").vw.setWidth((int)((1.0)*width));
	}
	
}
