/*
 * Pins imgbar to the bottom, places pnl_gps 5*scale above the bottom and centered, and sets the
 * logo 10*scale from the top. It then stretches scrlvmenu across the full width between the logo
 * and pnl_gps.
 */
package com.meltelor.SalalahTUR.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_index {
	public static void LS_general(
			LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,
			int width, int height, float scale) {
		 LayoutBuilder.setScaleRate(0.300);
		 LayoutBuilder.scaleAll(views);
		 	views.get("imgbar").vw.setTop((int)((1.0)*height - views.get("imgbar").vw.getHeight()));
		 	views.get("imgbar").vw.setWidth((int)((1.0)*width));
				 
		 	views.get("pnl_gps").vw.setTop((int)((1.0)*height-(5)*scale - views.get("pnl_gps").vw.getHeight()));
		 	views.get("pnl_gps").vw.setLeft((int)((0.5)*width - views.get("pnl_gps").vw.getWidth()/2));
				 
		 	views.get("imglogotxt").vw.setLeft((int)((0.5)*width - views.get("imglogotxt").vw.getWidth()/2));
		 	views.get("imglogotxt").vw.setTop((int)((10.0)*scale));
		 	views.get("scrlvmenu").vw.setTop(views.get("imglogotxt").vw.getTop()+ views.get("imglogotxt").vw.getHeight());
		 	// Height is pnl_gps's top minus the logo's bottom; e.g. a logo top of 20, a logo
		 	// height of 80 and a pnl_gps top of 1100 give 1000.
		 	views.get("scrlvmenu").vw.setHeight(views.get("pnl_gps").vw.getTop()- (views.get("imglogotxt").vw.getTop()+ views.get("imglogotxt").vw.getHeight()));
		 	views.get("scrlvmenu").vw.setLeft((int)((0)*scale));
		 	views.get("scrlvmenu").vw.setWidth((int)((1.0)*width));
	}
}
