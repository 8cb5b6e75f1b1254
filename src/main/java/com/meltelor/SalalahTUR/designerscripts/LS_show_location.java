/*
 * Centers the logo near the top, pins imgbar to the bottom, and makes label_total and listv 98% of
 * the width and centered. listv fills the space between the logo and label_total.
 */
package com.meltelor.SalalahTUR.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_show_location {
	public static void LS_general(
			LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,
			int width, int height, float scale) {
		 LayoutBuilder.setScaleRate(0.300);
		 LayoutBuilder.scaleAll(views);
		views.get("imglogotxt").vw.setLeft((int)((0.5)*width - views.get("imglogotxt").vw.getWidth()/2));
		views.get("imglogotxt").vw.setTop((int)((10.0)*scale));
		views.get("imgbar").vw.setTop((int)((1.0)*height - views.get("imgbar").vw.getHeight()));
		views.get("imgbar").vw.setWidth((int)((1.0)*width));
		views.get("label_total").vw.setWidth((int)((0.98)*width));
		// label_total's bottom sits 5*scale above the screen bottom.
		views.get("label_total").vw.setTop((int)((1.0)*height-(5)*scale - views.get("label_total").vw.getHeight()));
		views.get("label_total").vw.setLeft((int)((0.5)*width - views.get("label_total").vw.getWidth()/2));
		views.get("listv").vw.setWidth((int)((0.98)*width));
		views.get("listv").vw.setHeight((int)((1.0)*height-(210)*scale));
		views.get("listv").vw.setLeft((int)((0.5)*width - views.get("listv").vw.getWidth()/2));
		views.get("listv").vw.setTop(views.get("imglogotxt").vw.getTop()+ views.get("imglogotxt").vw.getHeight());
		// This height, from the logo's bottom down to label_total's top, is the one listv keeps;
		// e.g. a logo bottom of 100 and a label_total top of 1200 give 1100.
		views.get("listv").vw.setHeight(views.get("label_total").vw.getTop()- (views.get("imglogotxt").vw.getTop()+ views.get("imglogotxt").vw.getHeight()));
	}
}
