/*
 * Makes panel1 fill the whole screen and places btntakepicture near the bottom, centered on the
 * vertical line at 90% of the width.
 */
package com.meltelor.SalalahTUR.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_camera {
	public static void LS_general(
			LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,
			int width, int height, float scale) {
		 LayoutBuilder.setScaleRate(0.300);
		 LayoutBuilder.scaleAll(views);

		 				 
		 		views.get("btntakepicture").vw.setTop((int)((1.0)*height-(10)*scale - views.get("btntakepicture").vw.getHeight()));
		 
		 				 
		 		views.get("panel1").vw.setHeight((int)((1.0)*height));
		 		views.get("panel1").vw.setWidth((int)((1.0)*width));
		 		views.get("panel1").vw.setTop((int)((0)*scale));
		 		views.get("panel1").vw.setLeft((int)((0)*scale));
		 		views.get("btntakepicture").vw.setTop((int)((1.0)*height-(20)*scale - views.get("btntakepicture").vw.getHeight()));
		 		// Width 720 and a 100-wide button give 648 - 50 = 598, so the button is centered
		 		// at x 648.
		 		views.get("btntakepicture").vw.setLeft((int)((0.9)*width - views.get("btntakepicture").vw.getWidth()/2));
	}
}
