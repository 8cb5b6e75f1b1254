/*
 * Makes scrv fill the full width from the top to 5*scale above the bottom, and places imgbar full
 * width near the bottom.
 */
package com.meltelor.SalalahTUR.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_tour_index_menu_load {
	public static void LS_general(
			LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,
			int width, int height, float scale) {
		 LayoutBuilder.setScaleRate(0.300);
		 LayoutBuilder.scaleAll(views);
		// The bar's bottom edge ends 20*scale below the screen bottom, so that part falls past
		// height.
		views.get("imgbar").vw.setTop((int)((1.0)*height+(20)*scale - views.get("imgbar").vw.getHeight()));
		views.get("imgbar").vw.setWidth((int)((1.0)*width));
		views.get("scrv").vw.setTop((int)((0)*scale));
		views.get("scrv").vw.setLeft((int)((0)*scale));
		views.get("scrv").vw.setWidth((int)((1.0)*width));
		views.get("scrv").vw.setHeight((int)((1.0)*height-(5)*scale));
	}
}
