/*
 * Centers panel2 on the screen, nudged 20*scale lower, and stacks imgv directly above it,
 * horizontally centered.
 */
package com.meltelor.SalalahTUR.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_info {
	public static void LS_general(
			LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,
			int width, int height, float scale) {
		 LayoutBuilder.setScaleRate(0.300);
		 LayoutBuilder.scaleAll(views);
		 				 
		 		views.get("panel2").vw.setTop((int)((0.5)*height+(20)*scale - views.get("panel2").vw.getHeight()/2));
		 		views.get("panel2").vw.setLeft((int)((0.5)*width - views.get("panel2").vw.getWidth()/2));
		 		// imgv's bottom touches panel2's top, so panel2 must be placed first; a panel2 top
		 		// of 500 and an imgv height of 120 give 380.
		 		views.get("imgv").vw.setTop(views.get("panel2").vw.getTop()- views.get("imgv").vw.getHeight());
		 		views.get("imgv").vw.setLeft((int)((0.5)*width - views.get("imgv").vw.getWidth()/2));
	}
}
