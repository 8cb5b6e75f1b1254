/*
 * Tests the menu's counts, which the start activity loads from the server, and the dialog it shows
 * when the server reports a newer version. They also check that the menu opens with default labels
 * when no server can be reached.
 */
package com.meltelor.SalalahTUR;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.DialogInterface;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuCountsTest extends AppRun {
	/**
	 * Two flats, one car and no food give the counts "2", "1" and "0". One comment and one like
	 * give the totals line, and no dialog appears.
	 */
	@Test
	public void menuShowsTheServersCounts() throws Exception {
		server();
		post("send_flat.php", "name=Flat+A&info=Two+rooms&phone_user_id=p1");
		post("send_flat.php", "name=Flat+B&info=Sea+view&phone_user_id=p1");
		post("send_car.php", "name=Car&info=4x4&phone_user_id=p2");
		post("add_location.php", "name=Ali&title=Wadi&text=Green&loc=17.1,54.2&phone_user_id=p1");
		post("add_comment.php", "table_num=flat1&name=Ali&text=Nice&phone_user_id=p2");
		post("add_like.php", "table_num=flat1&phone_user_id=p2");
		start menu = launch();
		waitUntil(() -> menu._lab_conut_flat.getText().equals("2"));
		assertEquals("1", menu._lab_conut_car.getText());
		assertEquals("0", menu._lab_conut_food.getText());
		// With one visitor location on the server, the whole sites count reads "46".
		assertEquals("46", menu._lab_count_all_site.getText());
		assertEquals(" Comments : 1   Likes : 1", menu._lab_totalall.getText());
		assertNull(ShadowAlertDialog.getLatestDialog());
	}

	@Test
	public void newerVersionOffersTheMarket() throws Exception {
		// setLastv sets the version string the server reports to the app.
		server().setLastv("9.9");
		synchronized (server) { // the server answers once the menu is up
			launch();
		}
		// Accepting opens the market page for the app's package, and declining at the second
		// launch starts nothing.
		answerWhenShown("There is a newer version", DialogInterface.BUTTON_POSITIVE);
		Intent market = nextStarted();
		assertEquals("market://details?id=com.appmaker.SalalahTUR", market.getDataString());

		synchronized (server) {
			launch();
		}
		answerWhenShown("There is a newer version", DialogInterface.BUTTON_NEGATIVE);
		assertNull(nextStarted());
	}

	@Test
	public void menuOpensWithoutTheServer() throws Exception {
		// HTTP requests go through a proxy at port 1 of the local host.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "1");
		start menu = launch();
		// The sleep and idle() give the failed requests time to end before the labels are checked
		// at their defaults.
		Thread.sleep(300);
		idle();
		assertEquals("0", menu._lab_count_all_site.getText());
		assertEquals("", menu._lab_totalall.getText());
	}
}
