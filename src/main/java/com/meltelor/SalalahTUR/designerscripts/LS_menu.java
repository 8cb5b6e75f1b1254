/*
 * Scales all views by the 0.3 rate, then only centers pnl horizontally; its top and size stay as
 * scaling left them.
 */
package com.meltelor.SalalahTUR.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_menu {
	public static void LS_general(
			LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,
			int width, int height, float scale) {
		 LayoutBuilder.setScaleRate(0.300);
		 LayoutBuilder.scaleAll(views);
		views.get("pnl").vw.setLeft((int)((0.5)*width - views.get("pnl").vw.getWidth()/2));
	}
}
