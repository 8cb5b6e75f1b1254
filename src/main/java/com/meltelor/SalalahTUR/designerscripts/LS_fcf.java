/*
 * Builds a header row across the top, a label_total bar at the bottom and list1 filling the space
 * between them, with the header parts placed relative to one another.
 */
package com.meltelor.SalalahTUR.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_fcf {
	public static void LS_general(
			LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,
			int width, int height, float scale) {
		 LayoutBuilder.setScaleRate(0.300);
		 LayoutBuilder.scaleAll(views);
		views.get("pnl_top").vw.setTop((int)((0)*scale));
		views.get("pnl_top").vw.setWidth((int)((1.0)*width));
		views.get("btn_add").vw.setLeft((int)((5)*scale));
		views.get("btn_add").vw.setTop((int)((0)*scale));
		views.get("label4").vw.setLeft(views.get("btn_add").vw.getLeft()+ views.get("btn_add").vw.getWidth());
		views.get("img_top").vw.setLeft((int)((1.0)*width - views.get("img_top").vw.getWidth()));
		views.get("img_top").vw.setTop((int)((0)*scale));
		views.get("label_title").vw.setTop((int)((0)*scale));
		// Needs img_top already right-aligned, so label_title ends exactly where img_top begins.
		views.get("label_title").vw.setLeft(views.get("img_top").vw.getLeft()- views.get("label_title").vw.getWidth());
		views.get("label4").vw.setTop((int)((0)*scale));
		views.get("label_total").vw.setWidth((int)((0.98)*width));
		views.get("label_total").vw.setTop((int)((1.0)*height - views.get("label_total").vw.getHeight()));
		// With width 720, 0.98*width is 705.6 and truncates to 705; the left is then 360 - 352 =
		// 8.
		views.get("label_total").vw.setLeft((int)((0.5)*width - views.get("label_total").vw.getWidth()/2));
		views.get("list1").vw.setTop(views.get("pnl_top").vw.getTop()+ views.get("pnl_top").vw.getHeight());
		// Fills from pnl_top's bottom to label_total's top, so both must be placed before this
		// statement.
		views.get("list1").vw.setHeight(views.get("label_total").vw.getTop()- (views.get("pnl_top").vw.getTop()+ views.get("pnl_top").vw.getHeight()));
		views.get("list1").vw.setWidth((int)((0.98)*width));
		views.get("list1").vw.setLeft((int)((0.5)*width - views.get("list1").vw.getWidth()/2));
	}
}
