/*
 * Tests the tourist site screens, from tour_index through a category's all_t_list to a site's
 * all_tur. They cover its text, photos, map, route, share and favourites, and the likes and paged
 * comments it loads from the server. historical() relaunches the app and opens the historical
 * list, and site() opens one of its rows. The server keys a site's likes and comments as category
 * plus id, e.g. "historical2" for row 1. toast() lets a wait check the latest toast's text.
 */
package com.meltelor.SalalahTUR;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.MapFragmentWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

// native graphics: text is measured as on a device, which "Read More" depends on
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TourSitesTest extends AppRun {
	/** Menu, Tourist sites, Historical sites: the list of that category. */
	static all_t_list historical() {
		launch()._btn2.getObject().performClick();
		open(tour_index.class)._btn_historical.getObject().performClick();
		return open(all_t_list.class);
	}

	/** Taps a row of the list and opens the site's screen. */
	static all_tur site(all_t_list list, int row) {
		list._listv.getObject().performItemClick(null, row, row);
		return open(all_tur.class);
	}

	static boolean toast(String text) {
		// With no toast yet the latest text is null, and equals returns false.
		return text.equals(ShadowToast.getTextOfLatestToast());
	}

	/**
	 * One visitor location on the server gives "46" on the menu and a visitor count of 1 on the
	 * index. The index buttons start the show and add screens, and the beaches list holds one
	 * site.
	 */
	@Test
	public void tourIndexOpensEachCategoryAndTheVisitorsSites() throws Exception {
		server();
		post("add_location.php", "name=Ali&title=Wadi+Darbat&text=Green&loc=17.1,54.4&phone_user_id=p1");
		start menu = launch();
		waitUntil(() -> menu._lab_count_all_site.getText().equals("46"));
		menu._btn2.getObject().performClick();
		tour_index index = open(tour_index.class);
		assertEquals("Sites added by visitors : 1", index._lab_bottom.getText());
		index._btn_show_location.getObject().performClick();
		assertEquals(show_location.class.getName(), nextStarted().getComponent().getClassName());
		index._btn_add_location.getObject().performClick();
		assertEquals(add_location.class.getName(), nextStarted().getComponent().getClassName());

		index._btn_beaches.getObject().performClick();
		all_t_list list = open(all_t_list.class);
		assertEquals(1, list._listv.getSize());
		assertEquals("Al Mughsail Beach", row(list._listv, 0));
	}

	@Test
	@Config(qualifiers = "ar")
	public void arabicDeviceListsTheArabicSites() {
		// Row 1 of the historical list holds the Arabic name on an Arabic device.
		assertEquals("متنزه البليد الأثري", row(historical()._listv, 1));
	}

	/**
	 * Row 1's long text shows Read More, which opens a panel with the full text. Row 0's shorter
	 * text shows no Read More.
	 */
	@Test
	public void detailsShowTheChosenSite() {
		all_t_list list = historical();
		all_tur site = site(list, 1);
		assertEquals("Al Baleed Archaeological Park", site._labtitle.getText());
		assertTrue(site._etxt_info.getText().startsWith("Al Baleed is the site of the medieval port city of Zafar"));
		assertNotNull(site._img1.getBitmap());
		assertNotNull(site._img2.getBitmap());
		MapFragmentWrapper.Marker marker = site._gmap.markers.get(0);
		assertEquals(17.0127, marker.lat, 1e-9);
		assertEquals(54.1252, marker.lng, 1e-9);
		// The site map is expected in satellite mode.
		assertEquals(MapFragmentWrapper.GoogleMapWrapper.MAP_TYPE_SATELLITE, site._gmap.mapType);
		assertTrue(site._label_readmore.getVisible());
		site._label_readmore.getObject().performClick();
		assertTrue(site._pnl_txt.getVisible());
		assertEquals(site._etxt_info.getText(), site._etxt.getText());

		site = site(list, 0);
		assertEquals("Sumhuram (Khor Rori)", site._labtitle.getText());
		assertFalse(site._label_readmore.getVisible());
	}

	/**
	 * The route URI runs from the location given by gpsFix() to the site's marker at
	 * 17.0127,54.1252. Share sends the site's text through a chooser.
	 */
	@Test
	public void goOpensTheRouteAndShareSendsTheText() {
		// GPS is turned on before launch so the location given after the list opens reaches the
		// site screen.
		gpsOn();
		all_t_list list = historical();
		gpsFix();
		all_tur site = site(list, 1);
		site._btn_go.getObject().performClick();
		String geo = nextStarted().getDataString();
		assertTrue(geo, geo.matches("geo:17\\.019\\d*,54\\.089\\d*\\?q=17\\.0127,54\\.1252"));

		site._label_readmore.getObject().performClick();
		site._btn_share_pnltxt.getObject().performClick();
		Intent chooser = nextStarted();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(site._etxt_info.getText(), send.getStringExtra(Intent.EXTRA_TEXT));
	}

	/**
	 * Saving row 1 as a favourite writes one row to the location table of salalahf3.db and copies
	 * its first photo to the external folder. It also disables the button, which stays disabled
	 * after the app starts again.
	 */
	@Test
	public void toFavouritesSavesTheSiteOnce() {
		all_tur site = site(historical(), 1);
		assertTrue(site._btn_addtofav.getObject().isEnabled());
		site._btn_addtofav.getObject().performClick();
		assertTrue(toast("Saved in Favorites.."));
		assertFalse(site._btn_addtofav.getObject().isEnabled());
		String dir = Common.File.getDirDefaultExternal();
		try (SQLiteDatabase db = SQLiteDatabase.openDatabase(dir + "/salalahf3.db", null, SQLiteDatabase.OPEN_READONLY);
				Cursor c = db.rawQuery("SELECT tablenm, tableid, title, photo1, photo2 FROM location", null)) {
			assertEquals(1, c.getCount());
			c.moveToFirst();
			// Row 1 is stored as category "historical" with id 2, the same pair as the server key
			// "historical2".
			assertEquals("historical|2|Al Baleed Archaeological Park|albaleed1_e|albaleed2_e",
					c.getString(0) + "|" + c.getString(1) + "|" + c.getString(2) + "|" + c.getString(3) + "|" + c.getString(4));
		}
		assertTrue(Common.File.Exists(dir, "albaleed1_e.jpg"));

		site = site(historical(), 1); // the app started again keeps the saved mark
		assertFalse(site._btn_addtofav.getObject().isEnabled());
	}

	/**
	 * One like from another phone reads "1". This phone's like makes it "2" and disables the
	 * button, and reopening the site keeps it disabled.
	 */
	@Test
	public void likeCountsOnTheServer() throws Exception {
		server();
		post("add_like.php", "table_num=historical2&phone_user_id=p2");
		post("add_comment.php", "table_num=historical2&name=Sara&text=Lovely&phone_user_id=p2");
		all_t_list list = historical();
		all_tur site = site(list, 1);
		waitUntil(() -> site._btn_like.getText().equals("1") && site._labtxt[0].IsInitialized());
		assertEquals("1", site._btn_comment.getText());
		assertTrue(site._btn_like.getObject().isEnabled());
		site._btn_like.getObject().performClick();
		waitUntil(() -> site._btn_like.getText().equals("2"));
		assertFalse(site._btn_like.getObject().isEnabled());

		all_tur again = site(list, 1);
		waitUntil(() -> again._btn_like.getText().equals("2") && again._labtxt[0].IsInitialized());
		assertFalse(again._btn_like.getObject().isEnabled());
	}

	/**
	 * Fifty-one comments fill the first page with 50 bubbles and show More. A nameless send is
	 * refused, and a named one makes 52. More then loads the rest into bubbles 0 and 1, and the
	 * own comment is edited and deleted from the comments list.
	 */
	@Test
	public void commentsAddPageEditAndDeleteOwn() throws Exception {
		server();
		for (int i = 1; i <= 51; i++)
			post("add_comment.php", "table_num=historical2&name=Sara&text=Visit+" + i + "&phone_user_id=p2");
		all_tur site = site(historical(), 1);
		// Bubble 49 is the 50th and last of the first page, "Visit 50".
		waitUntil(() -> site._labtxt[49].IsInitialized());
		assertEquals("Visit 50", site._labtxt[49].getText());
		assertTrue(site._btn_more.getVisible());

		site._btn_add_comment.getObject().performClick();
		assertTrue(site._pnl_add_com.getVisible());
		site._etxt_add_com_text.setText("Great view :)");
		site._btn_add_com_send.getObject().performClick();
		// A comment needs both a name and a text; only the text is filled here.
		assertEquals("You must write your name AND comment", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// Dismissing the alert keeps it from being taken as the latest dialog later.
		ShadowAlertDialog.getLatestAlertDialog().dismiss();
		site._etxt_add_com_name.setText("Ali");
		site._btn_add_com_send.getObject().performClick();
		// 51 existing comments plus this one make 52.
		waitUntil(() -> toast("Saved..") && site._btn_comment.getText().equals("52"));

		site._btn_more.getObject().performClick();
		// The second page reuses the bubbles from index 0: "Visit 51" in bubble 0 and the new
		// comment in bubble 1. With 52 comments nothing is left, so More hides.
		waitUntil(() -> site._labtxt[1].getText().equals("Great view :)"));
		assertEquals("Visit 51", site._labtxt[0].getText());
		assertFalse(site._btn_more.getVisible());
		site._btn_comment.getObject().performClick();
		assertTrue(site._pnl_show_com.getVisible());
		assertEquals(1, site._listv_com.getSize()); // only the phone's own comment can be edited or deleted
		site._listv_com.getObject().performItemClick(null, 0, 0);
		assertEquals("Great view :)", site._etxt_show_com.getText());
		site._etxt_show_com.setText("Great view :D");
		site._btn_com_edit.getObject().performClick();
		waitUntil(() -> toast("Update Done..") && site._labtxt[1].getText().equals("Great view :D"));

		site._btn_comment.getObject().performClick();
		site._listv_com.getObject().performItemClick(null, 0, 0);
		answer(DialogInterface.BUTTON_POSITIVE);
		site._btn_com_delet.getObject().performClick();
		// Deleting takes the count from 52 to 51 and leaves no own comment to list.
		waitUntil(() -> toast("Delete Done..") && site._btn_comment.getText().equals("51"));
		assertEquals(0, site._listv_com.getSize());
	}

	@Test
	public void ownCommentShowsItsOwnDateAndTime() throws Exception {
		server();
		post("add_comment.php", "table_num=historical2&name=Sara&text=Lovely&datee=1/3/2026&timee=9:15:00+AM&phone_user_id=p2");
		// The second comment's phone id is one the comments list shows as this phone's, so row 0
		// is "Windy".
		post("add_comment.php", "table_num=historical2&name=Ali&text=Windy&datee=2/3/2026&timee=5:40:00+PM&phone_user_id=5b3e9a1c7d2f4e60");
		all_tur site = site(historical(), 1);
		waitUntil(() -> site._labtxt[1].IsInitialized());
		site._btn_comment.getObject().performClick();
		site._listv_com.getObject().performItemClick(null, 0, 0);
		assertEquals("Windy", site._etxt_show_com.getText());
		// The label joins the comment's date and time with " - ".
		assertEquals("2/3/2026 - 5:40:00 PM", site._lab_show_com_date_time.getText());
	}

	/**
	 * With the server stopped, a like, a comment send and a comment edit each end with the error
	 * toast and their button enabled again. Resuming then fails to reload the counts.
	 */
	@Test
	public void failedRequestsReenableTheirButtonsAndSaySo() throws Exception {
		server();
		post("add_comment.php", "table_num=historical2&name=Ali&text=Windy&phone_user_id=5b3e9a1c7d2f4e60");
		all_tur site = site(historical(), 1);
		waitUntil(() -> site._labtxt[0].IsInitialized());
		server.stop();
		site._btn_like.getObject().performClick();
		waitUntil(() -> toast("Error sending data.") && site._btn_like.getObject().isEnabled());

		// Clearing the toasts keeps the next wait from passing on the previous step's message.
		ShadowToast.reset();
		site._btn_add_comment.getObject().performClick();
		site._etxt_add_com_name.setText("Ali");
		site._etxt_add_com_text.setText("Nice");
		site._btn_add_com_send.getObject().performClick();
		waitUntil(() -> toast("Error sending data.") && site._btn_add_com_send.getObject().isEnabled());
		// The add panel stays open after the failure.
		assertTrue(site._pnl_add_com.getVisible());

		ShadowToast.reset();
		site._btn_comment.getObject().performClick();
		site._listv_com.getObject().performItemClick(null, 0, 0);
		site._btn_com_edit.getObject().performClick();
		waitUntil(() -> toast("Error sending data.") && site._btn_com_edit.getObject().isEnabled());

		ShadowInstrumentation.getInstrumentation().callActivityOnPause(site); // the user leaves and comes back: the counts reload
		ShadowInstrumentation.getInstrumentation().callActivityOnResume(site);
		waitUntil(() -> toast("Error loading data."));
	}

	/**
	 * More is tapped on a site with 51 comments, and the screen is paused before the next page
	 * arrives. A site opened afterwards, with no comments, shows an empty first bubble and not the
	 * previous site's page.
	 */
	@Test
	public void siteOpenedWhileTheLastOnesNextPageLoadsShowsItself() throws Exception {
		server();
		for (int i = 1; i <= 51; i++)
			post("add_comment.php", "table_num=historical2&name=Sara&text=Visit+" + i + "&phone_user_id=p2");
		all_t_list list = historical();
		all_tur site = site(list, 1);
		waitUntil(() -> site._btn_more.getVisible());
		site._btn_more.getObject().performClick();
		ShadowInstrumentation.getInstrumentation().callActivityOnPause(site); // back to the list before the page is in
		// The sleep and idle() let the late page answer arrive before the other site opens.
		Thread.sleep(500);
		idle();
		all_tur other = site(list, 0);
		waitUntil(() -> other._btn_comment.getText().equals("0"));
		assertEquals("Sumhuram (Khor Rori)", other._labtitle.getText());
		// The other site's first bubble has no parent, so the late page was not drawn on it.
		assertNull(other._labtxt[0].getObject().getParent());
	}
}
