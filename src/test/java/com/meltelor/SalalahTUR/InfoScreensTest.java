/*
 * Checks the start menu's information buttons by pressing each one, opening the screen it starts
 * and reading what that screen loaded or shows. loaded takes the web view's last loaded URL from
 * Robolectric's shadow; for an asset URL it also opens and closes the named asset, so a page
 * missing from the assets fails with an exception. page combines a button press with opening
 * info_html and reading its web view. The expected URLs and texts are literals, so a changed link
 * or text in the app needs the same change here.
 */
package com.meltelor.SalalahTUR;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;

import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The menu's information screens: info_html's pages, the map, the numbers, currency and about. */
@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest extends AppRun {
	static final String ASSET = "file:///android_asset/";

	/** What the web view loaded; a local page must be an asset. */
	private static String loaded(WebViewWrapper web) throws Exception {
		String url = shadowOf(web.getObject()).getLastLoadedUrl();
		if (url.startsWith(ASSET))
			RuntimeEnvironment.getApplication().getAssets().open(url.substring(ASSET.length())).close();
		return url;
	}

	/** Presses a menu button and returns what the info_html screen it opens loaded. */
	private static String page(ButtonWrapper button) throws Exception {
		button.getObject().performClick();
		return loaded(open(info_html.class)._web1);
	}

	@Test
	public void eachInfoButtonLoadsItsPage() throws Exception {
		start menu = launch();
		assertEquals("http://en.wikipedia.org/wiki/Salalah", page(menu._btn1));
		// Only the start of this URL is compared.
		assertTrue(page(menu._btn5).startsWith("http://www.booking.com/searchresults.en-us.html"));
		assertEquals("http://tourapp.example/salalah/weather.htm", page(menu._btn_weather));
		assertEquals("http://wikitravel.org/en/Salalah", page(menu._btn8));
		assertEquals(ASSET + "e_info.html", page(menu._btn9));
		// The positive press is posted to the main looper and runs on the latest dialog during the
		// next screen's idle steps, before the airport page is checked.
		answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals("http://www.omanairports.co.om/FlightArrivals.aspx?MID=8&SMID=55&Salalah=Salalah", page(menu._btn_airport));
	}

	@Test
	@Config(qualifiers = "ar")
	public void arabicTipsAndInstructions() throws Exception {
		start menu = launch();
		assertEquals(ASSET + "tibs.html", page(menu._btn8));
		assertEquals(ASSET + "info.html", page(menu._btn9));
	}

	@Test
	public void salalahMapShowsTheMap() {
		launch()._btn_salalah_map.getObject().performClick();
		assertNotNull(open(photo_m.class)._img.getBitmap());
	}

	@Test
	public void importantNumbersListsTheNumbers() {
		launch()._btn7.getObject().performClick();
		ListViewWrapper numbers = open(telphonnum.class)._listphone;
		// row joins a row's two lines with "|": the first row's name and number, and four rows in
		// all.
		assertEquals("Royal Oman Police: emergency, ambulance, fire|9999", row(numbers, 0));
		assertEquals(4, numbers.getSize());
	}

	@Test
	public void currencyShowsTheConverterPage() throws Exception {
		launch()._btn_currency.getObject().performClick();
		// The currency screen has its own web view, loaded from an asset rather than through
		// info_html.
		assertEquals(ASSET + "currency.html", loaded(open(currency.class)._web1));
	}

	@Test
	public void aboutShowsTheAppAndItsVersion() {
		launch()._btn_info.getObject().performClick();
		assertEquals("SalalahTUR: a tourist guide to Salalah, Sultanate of Oman. Version 1.0", open(info.class)._lab_info.getText());
	}
}
