/*
 * Lays out a screen of overlapping views: scrlv spans the full width from the top down to pnl2,
 * and pnl2 sits centered 5*scale above the bottom. Several panels are centered on the screen, and
 * pnl_black covers it entirely. Views are changed in place and later placements read earlier ones,
 * so the order of statements matters.
 */
package com.meltelor.SalalahTUR.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_all_tur_load {
	public static void LS_general(
			LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,
			int width, int height, float scale) {
		 LayoutBuilder.setScaleRate(0.300);
		 LayoutBuilder.scaleAll(views);
		// A name missing from views makes get return null, so the .vw access on it throws
		// NullPointerException.
		views.get("scrlv").vw.setLeft((int)((0.5)*width - views.get("scrlv").vw.getWidth()/2));
		views.get("scrlv").vw.setWidth((int)((1.0)*width));
		views.get("scrlv").vw.setLeft((int)((0)*scale));
		// The bar's bottom edge lands 80*scale below the screen bottom, so that much of the bar
		// extends past height.
		views.get("imgbar").vw.setTop((int)((1.0)*height+(80.0)*scale - views.get("imgbar").vw.getHeight()));
		views.get("imgbar").vw.setWidth((int)((1.0)*width));
		views.get("pnl2").vw.setTop((int)((1.0)*height-(5)*scale - views.get("pnl2").vw.getHeight()));
		views.get("pnl2").vw.setLeft((int)((0.5)*width - views.get("pnl2").vw.getWidth()/2));
		views.get("scrlv").vw.setTop((int)((0)*scale));
		// Uses pnl2's top, so pnl2 must be placed first; with height 1280, scale 2 and a pnl2
		// height of 100, pnl2's top is 1170 and scrlv is 1170 tall.
		views.get("scrlv").vw.setHeight((int)((views.get("pnl2").vw.getTop())- (0)*scale));
		views.get("pnl_txt").vw.setTop((int)((0.5)*height - views.get("pnl_txt").vw.getHeight()/2));
		views.get("pnl_txt").vw.setLeft((int)((0.5)*width - views.get("pnl_txt").vw.getWidth()/2));
		views.get("pnl_photo").vw.setTop((int)((0.5)*height - views.get("pnl_photo").vw.getHeight()/2));
		views.get("pnl_photo").vw.setLeft((int)((0.5)*width - views.get("pnl_photo").vw.getWidth()/2));
		views.get("pnl_black").vw.setWidth((int)((1.0)*width));
		views.get("pnl_black").vw.setHeight((int)((1.0)*height));
		views.get("pnl_black").vw.setTop((int)((0)*scale));
		views.get("pnl_black").vw.setLeft((int)((0)*scale));
		views.get("pnl_add_com").vw.setTop((int)((0.5)*height -(20)*scale- views.get("pnl_add_com").vw.getHeight()/2));
		views.get("pnl_add_com").vw.setLeft((int)((0.5)*width - views.get("pnl_add_com").vw.getWidth()/2));
		views.get("pnl_show_com").vw.setTop((int)((0.5)*height -(20)*scale- views.get("pnl_show_com").vw.getHeight()/2));
		views.get("pnl_show_com").vw.setLeft((int)((0.5)*width - views.get("pnl_show_com").vw.getWidth()/2));
		views.get("btn_delete").vw.setTop((int)((0)*scale));
		views.get("btn_delete").vw.setLeft((int)((0)*scale));
		views.get("btn_edit").vw.setLeft((int)((1.0)*width - views.get("btn_edit").vw.getWidth()));
		views.get("btn_edit").vw.setTop((int)((0)*scale));
		views.get("pnl_emaildata").vw.setTop((int)((0.5)*height - (40)*scale- views.get("pnl_emaildata").vw.getHeight()/2));
		views.get("pnl_emaildata").vw.setLeft((int)((0.5)*width - views.get("pnl_emaildata").vw.getWidth()/2));
	}
}
