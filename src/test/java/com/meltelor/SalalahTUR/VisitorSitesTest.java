/*
 * Drives the visitor-sites screens through Robolectric: from the start menu to the tourist-site
 * index, then into the list, a site's detail screen, the edit form and the add form. Each test
 * runs against a server begun by the inherited server() helper. The helpers list and site chain
 * the taps the tests repeat, and wait until asynchronous replies have filled the screen, so
 * callers must pass the number of sites they posted. Most tests seed the server with post(...)
 * form bodies, then assert on widget fields and on the show_location statics that a row tap fills.
 * Failure cases stop the server, or point photo uploads at a closed port, and check the toast or
 * dialog text that ends a send.
 */
package com.meltelor.SalalahTUR;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.MapFragmentWrapper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The sites visitors add: Tour_Index → show_location → all_show_location → edit_location, and add_location. */
@RunWith(RobolectricTestRunner.class)
public class VisitorSitesTest extends AppRun {
	/** Menu, Tourist sites, Sites added by visitors: the list, once the server's reply is in. */
	static show_location list(start menu, int rows) throws Exception {
		// The menu's second button leads to tour_index, whose show-location button opens the list;
		// the wait below ends only when the list holds exactly rows entries.
		menu._btn2.getObject().performClick();
		open(tour_index.class)._btn_show_location.getObject().performClick();
		show_location list = open(show_location.class);
		waitUntil(() -> list._listv.getSize() == rows);
		return list;
	}

	/** Taps a row of the list and opens the site, once its counts are in. */
	static all_show_location site(show_location list, int row) throws Exception {
		// The row index is passed both as position and as id; the comment button receives its
		// count text only after the server replies, so an empty text means the site is not loaded
		// yet.
		list._listv.getObject().performItemClick(null, row, row);
		all_show_location site = open(all_show_location.class);
		waitUntil(() -> site._btn_comment.getText().length() > 0);
		return site;
	}

	/**
	 * Reads the latest AlertDialog's message as a String, so tests can compare it with
	 * assertEquals or contains.
	 */
	static String dialog() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void addSendsTheSiteWithItsPhotoAndPlace() throws Exception {
		server();
		start menu = launch();
		menu._btn2.getObject().performClick();
		open(tour_index.class)._btn_add_location.getObject().performClick();
		add_location add = open(add_location.class);
		add._etxt_name.setText("Ali");
		add._etxt_title.setText("Wadi Darbat");
		// With name and title filled but no mark yet, the first check to fail is the location one.
		add._btn_send.getObject().performClick();
		assertEquals("First you must specify the Location", dialog());
		ShadowAlertDialog.getLatestAlertDialog().dismiss();
		add._mfragment.GetMap().AnimateCamera(new CameraPosition(new LatLng(17.1, 54.45))); // the user pans the map
		// The mark is placed at the camera's target, so panning to 17.1,54.45 first fixes the
		// coordinates that the list later reports in _show_loc.
		add._btn_add_mark.getObject().performClick();
		assertEquals(17.1, add._gmap.markers.get(0).lat, 1e-9);
		// With a mark but empty information, the second check fails.
		add._btn_send.getObject().performClick();
		assertEquals("You must write the information", dialog());
		ShadowAlertDialog.getLatestAlertDialog().dismiss();

		add._etxt_info.setText("Waterfalls in the khareef");
		// Tapping the first photo view and picking an image fills _numstringp1, the photo's name;
		// the test waits for it before sending.
		add._imgv1.getObject().performClick();
		pick(add);
		waitUntil(() -> add._numstringp1.length() > 0);
		add._btn_send.getObject().performClick();
		// An emptied title marks the end of a saved send, so the toast and the uploaded photo are
		// checked only after it.
		waitUntil(() -> add._etxt_title.getText().isEmpty());
		assertEquals("Data has been saved successfully", ShadowToast.getTextOfLatestToast());
		assertEquals(200, photoStatus(add._numstringp1));

		show_location list = list(menu, 1);
		// startsWith stops before the date and time, which this test does not fix.
		assertTrue(row(list._listv, 0), row(list._listv, 0).startsWith("Wadi Darbat| Comments : 0 -  Likes : 0\n By : Ali  "));
		list._listv.getObject().performItemClick(null, 0, 0);
		assertEquals("17.1,54.45", show_location._show_loc);
		assertEquals(add._numstringp1, show_location._show_photo1);
		// Only the first view got a photo, so photo2 is empty.
		assertEquals("", show_location._show_photo2);
	}

	@Test
	public void phoneWithoutIdGetsTheBox() throws Exception {
		// android_id is cleared before launch; no server is started, so the message has to come
		// from the send's own check.
		android.provider.Settings.Secure.putString(org.robolectric.RuntimeEnvironment.getApplication().getContentResolver(), "android_id", "");
		launch()._btn2.getObject().performClick();
		open(tour_index.class)._btn_add_location.getObject().performClick();
		add_location add = open(add_location.class);
		add._btn_send.getObject().performClick();
		assertTrue(dialog().contains("can not read the phone data"));
	}

	@Test
	public void listShowsTheServersSitesWithTheirCountsAndTotal() throws Exception {
		server();
		// The sites are posted in order and the list keeps that order; the like and both comments
		// go to add_sites2, the table of the second site, whose id the tap later reports as 2, so
		// only row 1 counts Comments : 2 - Likes : 1.
		post("add_location.php", "name=Ali&title=Wadi+Darbat&text=Falls&datee=1/7/2024&timee=10:00:00+AM&loc=17.1,54.45&phone_user_id=p1");
		post("add_location.php", "name=Sara&title=Ayn+Razat&text=Spring&datee=2/7/2024&timee=9:30:00+AM&loc=17.13,54.24&phone_user_id=p2");
		post("add_like.php", "table_num=add_sites2&phone_user_id=p1");
		post("add_comment.php", "table_num=add_sites2&name=Ali&text=Cool&phone_user_id=p1");
		post("add_comment.php", "table_num=add_sites2&name=Omar&text=Nice&phone_user_id=p3");
		show_location list = list(launch(), 2);
		// Row format: title, the comment and like counts, then a line with the name, two spaces,
		// and date - time.
		assertEquals("Wadi Darbat| Comments : 0 -  Likes : 0\n By : Ali  1/7/2024 - 10:00:00 AM", row(list._listv, 0));
		assertEquals("Ayn Razat| Comments : 2 -  Likes : 1\n By : Sara  2/7/2024 - 9:30:00 AM", row(list._listv, 1));
		assertEquals("   Total : 2", list._label_total.getText());
		list._listv.getObject().performItemClick(null, 1, 1);
		// The tap sets the static title and id, and starts all_show_location, whose intent
		// nextStarted returns.
		assertEquals(all_show_location.class.getName(), nextStarted().getComponent().getClassName());
		assertEquals("Ayn Razat", show_location._show_titlee);
		assertEquals("2", show_location._show_sqlid);
	}

	@Test
	public void detailsShowTheSiteItsPhotosMapLikesAndComments() throws Exception {
		server();
		// The two photos differ in width, so the second image view can be told apart by its width
		// of 48.
		uploadPhoto("darbat1.jpg", 32, 32);
		uploadPhoto("darbat2.jpg", 48, 24);
		// The text Falls (*|0^/ is shown as Falls :) on the site and edit screens, while
		// show_location keeps it raw, as the edit test checks; phone_user_id=other makes this
		// another phone's site.
		post("add_location.php", "name=Ali&title=Wadi+Darbat&text=Falls+(*|0^/&datee=1/7/2024&timee=10:00:00+AM&loc=17.1,54.45"
				+ "&photo1=darbat1.jpg&photo2=darbat2.jpg&phone_user_id=other");
		all_show_location site = site(list(launch(), 1), 0);
		assertEquals("Wadi Darbat", site._labtitle.getText());
		assertEquals("Falls :)", site._etxt_info.getText());
		assertEquals(" By : Ali", site._lab_name.getText());
		assertEquals("1/7/2024 - 10:00:00 AM", site._lab_datim.getText());
		// Photos arrive after the text, so both bitmaps must be present before a width is
		// compared.
		waitUntil(() -> site._img1.getBitmap() != null && site._img2.getBitmap() != null);
		assertEquals(48, site._img2.getBitmap().getWidth());
		// The single marker sits at the site's loc value 17.1,54.45, split into latitude and
		// longitude.
		MapFragmentWrapper.Marker mark = site._gmap.markers.get(0);
		assertEquals(17.1, mark.lat, 1e-9);
		assertEquals(54.45, mark.lng, 1e-9);

		site._btn_like.getObject().performClick();
		waitUntil(() -> site._btn_like.getText().equals("1"));
		// Once the count reads 1, the like button is disabled.
		assertFalse(site._btn_like.getObject().isEnabled());
		site._btn_add_comment.getObject().performClick();
		site._etxt_add_com_name.setText("Sara");
		site._etxt_add_com_text.setText("Lovely");
		site._btn_add_com_send.getObject().performClick();
		// _labtxt entries exist only once the comments are loaded, so the wait covers both the
		// count and the first label.
		waitUntil(() -> site._btn_comment.getText().equals("1") && site._labtxt[0].IsInitialized());
		assertEquals("Lovely", site._labtxt[0].getText());

		site._img2.getObject().performClick(); // the photo enlarged, then tapped: photo_m shows it
		assertTrue(site._pnl_photo.getVisible());
		site._imgv.getObject().performClick();
		Bitmap shown = open(photo_m.class)._img.getBitmap();
		assertEquals(48, shown.getWidth());
		// sameAs compares pixels with photogallery.jpg in the default external folder, so photo_m
		// must show the image stored there.
		assertTrue(shown.sameAs(BitmapFactory.decodeFile(new File(Common.File.getDirDefaultExternal(), "photogallery.jpg").getPath())));
	}

	@Test
	public void editOwnSiteOpensFilledAndTheListShowsTheChange() throws Exception {
		server();
		uploadPhoto("own1.jpg", 32, 32);
		start menu = launch();
		// Posted after launch with main._phone_user_id, so the site belongs to this phone and
		// shows Edit.
		post("add_location.php", "name=Ali&title=Wadi+Darbat&text=Falls+(*|0^/&loc=17.1,54.45&photo1=own1.jpg&phone_user_id=" + main._phone_user_id);
		all_show_location site = site(list(menu, 1), 0);
		// The first photo is loaded before Edit is tapped, since the edit form is then expected to
		// show it in _imgv1.
		waitUntil(() -> site._img1.getBitmap() != null);
		site._btn_edit.getObject().performClick();
		edit_location edit = open(edit_location.class);
		assertEquals("Ali", edit._etxt_name.getText());
		assertEquals("Wadi Darbat", edit._etxt_title.getText());
		assertEquals("Falls :)", edit._etxt_info.getText());
		assertNotNull(edit._imgv1.getBitmap());
		assertEquals(17.1, edit._gmap.getCameraPosition().getObject().target.latitude, 1e-9); // the map opened on the site
		edit._etxt_title.setText("Wadi Darbat falls");
		edit._imgv2.getObject().performClick();
		pick(edit);
		waitUntil(() -> edit._numstringp2.length() > 0);
		edit._btn_send.getObject().performClick();
		waitUntil(() -> edit._etxt_title.getText().isEmpty());
		assertEquals("Data has been saved successfully", ShadowToast.getTextOfLatestToast());
		assertEquals(200, photoStatus(edit._numstringp2));

		// Still one row, under the new title; the stored text stays raw, photo1 keeps own1.jpg and
		// photo2 takes the name the edit form generated.
		show_location again = list(menu, 1);
		assertTrue(row(again._listv, 0), row(again._listv, 0).startsWith("Wadi Darbat falls|"));
		again._listv.getObject().performItemClick(null, 0, 0);
		assertEquals("Falls (*|0^/", show_location._show_textt);
		assertEquals("17.1,54.45", show_location._show_loc);
		assertEquals("own1.jpg", show_location._show_photo1);
		assertEquals(edit._numstringp2, show_location._show_photo2);
	}

	@Test
	public void deleteOwnSiteAfterConfirmingAndNoneForAnotherPhones() throws Exception {
		server();
		uploadPhoto("own1.jpg", 32, 32);
		start menu = launch();
		// Row 0 is this phone's site, row 1 another phone's, following the order posted.
		post("add_location.php", "name=Ali&title=Mine&text=A&loc=17.1,54.45&photo1=own1.jpg&phone_user_id=" + main._phone_user_id);
		post("add_location.php", "name=Sara&title=Theirs&text=B&loc=17.13,54.24&phone_user_id=other");
		all_show_location mine = site(list(menu, 2), 0);
		assertTrue(mine._btn_edit.getVisible());
		// The answer is set before the tap because the delete asks for confirmation in a dialog.
		answer(DialogInterface.BUTTON_POSITIVE);
		mine._btn_delete.getObject().performClick();
		waitUntil(() -> "Delete Done..".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(start.class.getName(), nextStarted().getComponent().getClassName());
		// A finished delete also removes the site's photo, which the photo server now answers with
		// 404.
		assertEquals(404, photoStatus("own1.jpg"));

		show_location left = list(menu, 1);
		assertTrue(row(left._listv, 0), row(left._listv, 0).startsWith("Theirs|"));
		all_show_location theirs = site(left, 0);
		assertFalse(theirs._btn_delete.getVisible());
		assertFalse(theirs._btn_edit.getVisible());
	}

	/** Menu, Tourist sites, Add a site: the form with the map's mark, a name, title and information. */
	private static add_location addSite(start menu) {
		menu._btn2.getObject().performClick();
		open(tour_index.class)._btn_add_location.getObject().performClick();
		add_location add = open(add_location.class);
		// The mark is set wherever the camera starts; these tests do not check its place.
		add._btn_add_mark.getObject().performClick();
		add._etxt_name.setText("Ali");
		add._etxt_title.setText("Wadi Darbat");
		add._etxt_info.setText("Falls");
		return add;
	}

	/** The list's only site (this phone's), Edit. */
	private static edit_location editOwnSite(start menu) throws Exception {
		site(list(menu, 1), 0)._btn_edit.getObject().performClick();
		return open(edit_location.class);
	}

	@Test
	public void failedPhotoUploadEndsTheSendWithAnError() throws Exception {
		server();
		start menu = launch();
		// An own site is posted first so that editOwnSite later finds the one row it opens.
		post("add_location.php", "name=Ali&title=Mine&text=A&loc=17.1,54.45&phone_user_id=" + main._phone_user_id);
		System.setProperty("ftp.server", "127.0.0.1:" + closedPort()); // the photo server refuses connections
		add_location add = addSite(menu);
		photo(add, add._imgv2); // only photo 2: its upload fails
		// The form stays usable after a failed send, so the same form is sent again with a second
		// photo chosen.
		send(add._btn_send, "Error uploading photo.");
		photo(add, add._imgv1); // photo 1's upload fails first
		send(add._btn_send, "Error uploading photo.");
		assertFalse(add._prbar.getVisible());
		// The list still loads because only the ftp.server property points at the closed port.
		edit_location edit = editOwnSite(menu);
		photo(edit, edit._imgv2);
		send(edit._btn_send, "Error uploading photo.");
		photo(edit, edit._imgv1);
		send(edit._btn_send, "Error uploading photo.");
		assertFalse(edit._prbar.getVisible());
	}

	@Test
	public void failedPostEndsTheSendWithAnError() throws Exception {
		server();
		start menu = launch();
		post("add_location.php", "name=Ali&title=Mine&text=A&loc=17.1,54.45&phone_user_id=" + main._phone_user_id);
		// The edit form is opened while the server runs, because reaching it needs the list; only
		// then is the connection dropped.
		edit_location edit = editOwnSite(menu);
		server.stop(); // the connection is lost
		send(edit._btn_send, "Error sending data.");
		server(); // back, and lost again on the add screen
		add_location add = addSite(menu);
		server.stop();
		send(add._btn_send, "Error sending data.");
	}

	@Test
	public void addingAgainAfterASavedSiteCompletes() throws Exception {
		server();
		start menu = launch();
		add_location add = addSite(menu);
		photo(add, add._imgv1);
		send(add._btn_send, "Data has been saved successfully");
		add._etxt_title.setText("Ayn Razat"); // a saved send empties title and information and deletes the photo's file
		add._etxt_info.setText("Spring");
		// No new photo is picked for the second send.
		send(add._btn_send, "Data has been saved successfully");
		list(menu, 2)._listv.getObject().performItemClick(null, 1, 1);
		assertEquals("", show_location._show_photo1); // the second site has no photo of the first
	}

	@Test
	public void listThatFailsToLoadSaysSo() throws Exception {
		// server().stop() ends the server at once, so the list's request fails.
		server().stop();
		start menu = launch();
		menu._btn2.getObject().performClick();
		open(tour_index.class)._btn_show_location.getObject().performClick();
		open(show_location.class);
		// The failure shows only as a toast, and the request completes asynchronously, so the test
		// waits for it.
		waitUntil(() -> "Error loading data.".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void failedDeleteHidesTheDialogAndEnablesDelete() throws Exception {
		server();
		start menu = launch();
		post("add_location.php", "name=Ali&title=Mine&text=A&loc=17.1,54.45&phone_user_id=" + main._phone_user_id);
		all_show_location mine = site(list(menu, 1), 0);
		server.stop(); // the connection is lost
		answer(DialogInterface.BUTTON_POSITIVE);
		mine._btn_delete.getObject().performClick();
		// After the failed delete, the button is enabled again and the latest dialog is closed.
		waitUntil(() -> mine._btn_delete.getObject().isEnabled());
		assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
		assertEquals("Error sending data.", ShadowToast.getTextOfLatestToast());
	}
}
