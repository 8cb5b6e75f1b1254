/*
 * Lays out a data-entry screen as one top-to-bottom column. After a global scale pass, each view's
 * top is taken from the bottom edge of a view placed earlier, so the statements must run in this
 * order. Widths are fractions of the screen width, and gaps are multiples of scale. The two phone
 * rows and the two image views split etxt_name's 0.9*width column into a right half and a left
 * half. Every named view must be in the map, since a missing key makes views.get return null and
 * the .vw access then throws.
 */
package com.meltelor.SalalahTUR.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_add_flat_rnt_info 
{
// Positions and sizes the layout's views for the given screen width, height and scale.
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale)
{

 // The rate is set first so that the scaleAll pass below uses it. Every getWidth and getHeight
 // read afterwards sees the scaled sizes.
 anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
 anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
 
		views.get("btn_add_mark").vw.setTop((int)((5.0)*scale));
// Centers horizontally, with getWidth()/2 as integer division. For width 720 and a 200-pixel
// button, left = 360 - 100 = 260.
views.get("btn_add_mark").vw.setLeft((int)((0.5*width)-(views.get("btn_add_mark").vw.getWidth()/2)));

// Both the bar and etxt_name are measured from the button's bottom edge: the bar 1*scale below it
// and etxt_name 5*scale below it.
views.get("prbar").vw.setTop((int)((views.get("btn_add_mark").vw.getTop() + views.get("btn_add_mark").vw.getHeight()+1.0*scale)));
views.get("prbar").vw.setLeft((int)((0.5*width)-(views.get("prbar").vw.getWidth()/2)));

views.get("etxt_name").vw.setTop((int)((views.get("btn_add_mark").vw.getTop() + views.get("btn_add_mark").vw.getHeight()+5.0*scale)));
views.get("etxt_name").vw.setWidth((int)(0.9*width));
views.get("etxt_name").vw.setLeft((int)((0.5*width)-(views.get("etxt_name").vw.getWidth()/2)));

views.get("etxt_tel1").vw.setTop((int)((views.get("etxt_name").vw.getTop() + views.get("etxt_name").vw.getHeight()+5.0*scale)));
// Each half is half of etxt_name's width less 2*scale, which leaves about 4*scale between the
// pair. etxt_tel1 is flush with etxt_name's right edge and etxt_tel2 with its left edge.
views.get("etxt_tel1").vw.setWidth((int)((views.get("etxt_name").vw.getWidth()/2.0) - 2.0*scale));
views.get("etxt_tel1").vw.setLeft((int)((views.get("etxt_name").vw.getLeft() + views.get("etxt_name").vw.getWidth())-views.get("etxt_tel1").vw.getWidth()));

views.get("etxt_tel2").vw.setTop((int)((views.get("etxt_name").vw.getTop() + views.get("etxt_name").vw.getHeight()+5.0*scale)));
views.get("etxt_tel2").vw.setWidth((int)((views.get("etxt_name").vw.getWidth()/2.0) - 2.0*scale));
views.get("etxt_tel2").vw.setLeft((int)((views.get("etxt_name").vw.getLeft())));

// This second row is placed under etxt_tel2, which has the same top as etxt_tel1.
views.get("etxt_otel1").vw.setTop((int)((views.get("etxt_tel2").vw.getTop() + views.get("etxt_tel2").vw.getHeight()+5.0*scale)));
views.get("etxt_otel1").vw.setWidth((int)((views.get("etxt_name").vw.getWidth()/2.0) - 2.0*scale));
views.get("etxt_otel1").vw.setLeft((int)((views.get("etxt_name").vw.getLeft() + views.get("etxt_name").vw.getWidth())-views.get("etxt_otel1").vw.getWidth()));

views.get("etxt_otel2").vw.setTop((int)((views.get("etxt_tel2").vw.getTop() + views.get("etxt_tel2").vw.getHeight()+5.0*scale)));
views.get("etxt_otel2").vw.setWidth((int)((views.get("etxt_name").vw.getWidth()/2.0) - 2.0*scale));
views.get("etxt_otel2").vw.setLeft((int)((views.get("etxt_name").vw.getLeft())));

views.get("etxt_info").vw.setTop((int)((views.get("etxt_otel2").vw.getTop() + views.get("etxt_otel2").vw.getHeight()+5.0*scale)));
views.get("etxt_info").vw.setWidth((int)(0.9*width));
views.get("etxt_info").vw.setLeft((int)((0.5*width)-(views.get("etxt_info").vw.getWidth()/2)));

// There is no gap here: label_longnum starts at etxt_info's bottom edge and copies its width.
views.get("label_longnum").vw.setTop((int)((views.get("etxt_info").vw.getTop() + views.get("etxt_info").vw.getHeight())));
views.get("label_longnum").vw.setWidth((int)(views.get("etxt_info").vw.getWidth()));
views.get("label_longnum").vw.setLeft((int)((0.5*width)-(views.get("label_longnum").vw.getWidth()/2)));

views.get("imgv1").vw.setWidth((int)(0.4*width));
// The height is derived from the view's own width, so the width must be set first. At 720x1280,
// width = 288 and height = 288 - 64 = 224.
views.get("imgv1").vw.setHeight((int)(views.get("imgv1").vw.getWidth()-0.05*height));
views.get("imgv1").vw.setTop((int)((views.get("label_longnum").vw.getTop() + views.get("label_longnum").vw.getHeight())));
views.get("imgv1").vw.setLeft((int)((views.get("etxt_info").vw.getLeft() + views.get("etxt_info").vw.getWidth())-views.get("imgv1").vw.getWidth()));

views.get("imgv2").vw.setWidth((int)(0.4*width));
views.get("imgv2").vw.setHeight((int)(views.get("imgv2").vw.getWidth()-0.05*height));
views.get("imgv2").vw.setTop((int)((views.get("label_longnum").vw.getTop() + views.get("label_longnum").vw.getHeight())));
views.get("imgv2").vw.setLeft((int)((views.get("etxt_info").vw.getLeft())));

// btn_send is measured from imgv1 alone. imgv2 shares its top and height, so either view gives the
// same position.
views.get("btn_send").vw.setTop((int)((views.get("imgv1").vw.getTop() + views.get("imgv1").vw.getHeight()+10.0*scale)));
views.get("btn_send").vw.setLeft((int)((0.5*width)-(views.get("btn_send").vw.getWidth()/2)));



  }
}
