/*
 * Tests that launching reaches the start menu and that each of its buttons starts its screen. They
 * also check the Arabic label on an Arabic device and the GPS line under a location and with the
 * provider off.
 */
package com.meltelor.SalalahTUR;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppRun {
	@Test
	public void launchReachesTheMenuAndEachButtonItsScreen() throws Exception {
		start menu = launch();
		assertEquals("Tourist sites", menu._label2.getText());
		assertTrue(main._phone_user_id.length() > 0);
		// Each pair holds a start field name without its leading underscore and the activity class
		// a tap on it should start.
		String[][] buttons = { { "btn1", "info_html" }, { "btn2", "tour_index" }, { "btn5", "info_html" }, { "btn6", "show_list_fcf" },
				{ "btn_car", "show_list_fcf" }, { "btn_food", "show_list_fcf" }, { "btnlistf", "all_t_list_fav" }, { "btn_add_f", "add_to_fav" },
				{ "btn7", "telphonnum" }, { "btn8", "info_html" }, { "btn9", "info_html" }, { "btn_info", "info" }, { "btn_currency", "currency" },
				{ "btn_weather", "info_html" }, { "btn_gallery", "user_photo" }, { "btn_salalah_map", "photo_m" },
				{ "btn_tour_gide", "show_list_fcf" }, { "btn_requests", "show_list_fcf" }, { "btn_suggestion", "show_list_fcf" } };
		for (String[] b : buttons) {
			((anywheresoftware.b4a.objects.ButtonWrapper) start.class.getField("_" + b[0]).get(menu)).getObject().performClick();
			// b[0] is the failure message, naming the button whose screen was wrong.
			assertEquals(b[0], "com.meltelor.SalalahTUR." + b[1], nextStarted().getComponent().getClassName());
		}
		// The negative answer is arranged before the airport tap that raises the dialog. The tap
		// then starts info_html with _urlall set to that page.
		answer(DialogInterface.BUTTON_NEGATIVE);
		menu._btn_airport.getObject().performClick();
		assertEquals("com.meltelor.SalalahTUR.info_html", nextStarted().getComponent().getClassName());
		assertEquals("http://www.omanairports.co.om/FilghtsInfo_Ar.aspx", start._urlall);
		menu._btn_video.getObject().performClick();
		assertEquals("vnd.youtube:8bXSdZv-kMk", nextStarted().getDataString());
	}

	@Test
	@Config(qualifiers = "ar")
	public void arabicDeviceGetsArabicMenu() {
		assertEquals("مواقع سياحية", launch()._label2.getText());
	}

	/**
	 * The location delivered by gpsFix() after a launch with GPS on shows as "N:17.019…
	 * E:54.089…". A launch with the provider disabled shows the no-satellite text, and the icon
	 * opens the location settings.
	 */
	@Test
	public void gpsFixShowsPositionAndGpsOffOffersSettings() {
		gpsOn();
		start menu = launch();
		gpsFix();
		assertTrue(menu._lblgpstxt.getText(), menu._lblgpstxt.getText().matches("N:17\\.019.*   E:54\\.089.*"));

		shadowOf(gps()).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		menu = launch();
		assertEquals("No connection to satellite", menu._lblgpstxt.getText());
		menu._img_gps_icon.getObject().performClick();
		Intent settings = nextStarted();
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
	}
}
