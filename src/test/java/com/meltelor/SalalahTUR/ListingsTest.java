/*
 * Robolectric tests that drive the listing screens: the start menu, the list in show_list_fcf, the
 * details in flat_car_food, and the forms add_fcf_rnt and edit_fcf_rnt. Each test starts a server
 * with server(), seeds it with post() calls to its PHP endpoints, and then opens screens by
 * clicking the wrapped views. Before asserting, tests use waitUntil for anything that appears only
 * after a server answer. Tapping a list row fills static _show_* fields of show_list_fcf, and the
 * details screen and the assertions read those fields. An entry posted with main._phone_user_id is
 * this phone's and shows Edit, while one posted as "other" shows neither Edit nor Delete.
 */
package com.meltelor.SalalahTUR;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View.MeasureSpec;
import android.widget.ListView;
import android.widget.TextView;

import anywheresoftware.b4a.objects.MapFragmentWrapper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;


import java.io.File;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/** The six categories' listings (flats, cars, food, ...): list, details, add, edit, delete, send data by e-mail. */
@RunWith(RobolectricTestRunner.class)
public class ListingsTest extends AppRun {
	/**
	 * Fifty-one flats overflow one page, so the list shows entries 1 to 50 plus a Load More row.
	 * That gives a size of 51 and a total of "51 / 50".
	 */
	@Test
	public void listShowsEachCategoryFiftyAPageAndOpensAnEntry() throws Exception {
		server();
		for (int i = 1; i <= 51; i++)
			post("send_flat.php", "name=Flat+" + i + "&info=Two+rooms&phone_user_id=other");
		start menu = launch();
		// The menu's flat count reading 51 shows that the menu has the server's counts before the
		// list is opened.
		waitUntil(() -> menu._lab_conut_flat.getText().equals("51"));

		menu._btn6.getObject().performClick();
		show_list_fcf flats = open(show_list_fcf.class);
		assertEquals("Rent apartments", flats._label_title.getText());
		waitUntil(() -> flats._list1.getSize() == 51);
		// A row reads "n - name" before the bar, with n counting from 1, and the Load More row has
		// nothing after the bar.
		assertTrue(row(flats._list1, 0).startsWith("1 - Flat 1|"));
		assertEquals("Load More|", row(flats._list1, 50));
		assertEquals("   Total : 51 / 50", flats._label_total.getText());
		ListView lv = flats._list1.getObject();
		// Position 50 is the Load More row, so this tap asks for the next page instead of opening
		// details. Entry 51 then takes that row and the size stays 51.
		lv.performItemClick(null, 50, 50);
		waitUntil(() -> flats._list1.getSize() == 51 && row(flats._list1, 50).startsWith("51 - Flat 51|"));
		// The same position now holds entry 51, so this second tap opens its details.
		lv.performItemClick(null, 50, 50);
		assertEquals("com.meltelor.SalalahTUR.flat_car_food", nextStarted().getComponent().getClassName());
		// The tapped row's name lands in the static _show_titlee for flat_car_food to display.
		assertEquals("Flat 51", show_list_fcf._show_titlee);
	}

	/** Opens the menu, the cars' list and its first entry. */
	static flat_car_food openFirstCar() throws Exception {
		launch()._btn_car.getObject().performClick();
		show_list_fcf cars = open(show_list_fcf.class);
		// The list fills only after the server answers, so the row is tapped once the list has
		// one.
		waitUntil(() -> cars._list1.getSize() > 0);
		cars._list1.getObject().performItemClick(null, 0, 0);
		flat_car_food car = open(flat_car_food.class);
		// The comment count button gets text once the details' counts arrive, so callers receive a
		// loaded screen.
		waitUntil(() -> car._btn_comment.getText().length() > 0);
		return car;
	}

	/** The user leaves the screen (another app) and comes back. */
	static void leaveAndReturn(Activity a) {
		// Pausing and then resuming through the instrumentation runs the activity's own onPause
		// and onResume, the path a real return takes. idle() follows before the caller checks the
		// screen.
		Instrumentation user = ((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation();
		user.callActivityOnPause(a);
		user.callActivityOnResume(a);
		idle();
	}

	/**
	 * A car posted with one photo, a location and two pairs of numbers. The details show its
	 * fields, dial a number, load the photo, place the marker, and take one like and one comment.
	 */
	@Test
	public void detailsShowTheEntryWithPhonesPhotoMapLikesAndComments() throws Exception {
		server();
		uploadPhoto("jeep.jpg", 32, 32);
		post("send_car.php", "name=Jeep&info=4x4+for+rent&tel=91234567&tel2=0&otel=23456789&otel2=0&loc=17.02,54.09&photo1=jeep.jpg&photo2=&phone_user_id=other");
		flat_car_food car = openFirstCar();
		assertEquals("Jeep", car._labtitle.getText());
		assertEquals("4x4 for rent", car._etxt_info.getText());
		// The date label shows today, as the entry was just posted, in d/M/yyyy without leading
		// zeros.
		assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("d/M/yyyy")), car._lab_datim.getText());
		assertEquals("91234567", car._etxt_tel1.getText());
		// tel2 was posted as "0" and its call button is hidden, while otel had a number and its
		// button shows.
		assertFalse(car._btn_tel2.getVisible());
		assertTrue(car._btn_otel1.getVisible());
		car._btn_tel1.getObject().performClick();
		// The dial URI puts a prefix before the stored 91234567.
		assertEquals("tel:0096891234567", nextStarted().getDataString());
		waitUntil(() -> car._img1.getBitmap() != null);
		assertTrue(car._img1.getVisible());
		// photo2 was posted empty, so the second image view stays hidden.
		assertFalse(car._img2.getVisible());
		// The first marker sits at the posted loc "17.02,54.09", split into lat and lng.
		MapFragmentWrapper.Marker mark = car._mfragment.GetMap().markers.get(0);
		assertEquals(17.02, mark.lat, 1e-9);
		assertEquals(54.09, mark.lng, 1e-9);

		car._btn_like.getObject().performClick();
		// The like count goes from 0 to 1, and the button is then disabled so this phone cannot
		// like twice.
		waitUntil(() -> car._btn_like.getText().equals("1"));
		assertFalse(car._btn_like.getObject().isEnabled());
		car._btn_add_comment.getObject().performClick();
		car._etxt_add_com_name.setText("Ali");
		car._etxt_add_com_text.setText("Good car :)");
		car._btn_add_com_send.getObject().performClick();
		// The wait needs both the count "1" and an initialized first bubble before the bubble's
		// text is read.
		waitUntil(() -> car._btn_comment.getText().equals("1") && car._labtxt[0].IsInitialized());
		assertEquals("Saved..", ShadowToast.getTextOfLatestToast());
		assertEquals("Good car :)", car._labtxt[0].getText());
		assertEquals(1, car._listv_com.getSize());

		leaveAndReturn(car); // the map stays, and so do Go and the map buttons
		assertTrue(car._btn_go.getObject().isEnabled());
		assertTrue(car._pnl_googlebtn.getVisible());
	}

	/**
	 * The Arabic text is measured with native graphics at the TextView's own layout width and an
	 * unspecified height. It must wrap to more than one line, and the height the app set on the
	 * layout must equal the height the view measures for itself.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void arabicInfoGetsTheHeightItsTextViewDrawsItAt() throws Exception {
		server();
		// The Arabic text is URL-encoded as UTF-8 so it survives the form post.
		post("send_car.php", "name=Jeep&info=" + java.net.URLEncoder.encode("سيارة دفع رباعي للإيجار اليومي والأسبوعي مع سائق يعرف كل المواقع السياحية في صلالة", "UTF-8") + "&phone_user_id=other");
		TextView info = openFirstCar()._etxt_info.getObject();
		info.measure(MeasureSpec.makeMeasureSpec(info.getLayoutParams().width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		assertTrue(info.getLineCount() > 1);
		assertEquals(info.getMeasuredHeight(), info.getLayoutParams().height);
	}

	/**
	 * Fifty comments already exist, and in each of 21 rounds another phone adds one before the
	 * screen is left and resumed. After every reload the first bubble must still be the oldest
	 * comment and still be in the layout.
	 */
	@Test
	public void commentBubblesSurviveManyRefreshes() throws Exception {
		server();
		post("send_car.php", "name=Jeep&info=4x4&phone_user_id=other");
		for (int i = 0; i < 50; i++)
			post("add_comment.php", "table_num=car1&name=Ali&text=Nice+" + i + "&phone_user_id=other");
		flat_car_food car = openFirstCar();
		for (int i = 1; i <= 21; i++) { // each return reloads the comments; another phone adds one meanwhile
			post("add_comment.php", "table_num=car1&name=Sami&text=More&phone_user_id=other");
			leaveAndReturn(car);
			// Round i expects 50 + i comments: round 1 reads "51" and round 21 reads "71".
			String total = "" + (50 + i);
			// With more than 50 comments the More button must be back in the layout, which marks
			// the reload as finished.
			waitUntil(() -> car._btn_comment.getText().equals(total) && car._btn_more.getObject().getParent() != null);
		}
		assertEquals("Nice 0", car._labtxt[0].getText());
		// The bubble must still have a parent, so it is not only kept in the array but still
		// shown.
		assertTrue(car._labtxt[0].getObject().getParent() != null);
	}

	/**
	 * Adding a car rejects a nameless send, then sends the name, number, info, the mark at the
	 * panned position and one picked photo. The list then shows the entry with those values, and
	 * the photo can be fetched from the server.
	 */
	@Test
	public void addSendsTheEntryWithItsPhotoAndTheListShowsIt() throws Exception {
		server();
		start menu = launch();
		menu._btn_car.getObject().performClick();
		open(show_list_fcf.class)._btn_add.getObject().performClick();
		add_fcf_rnt add = open(add_fcf_rnt.class);
		add._mfragment.GetMap().AnimateCamera(new CameraPosition(new LatLng(17.05, 54.1))); // the user pans the map
		// The mark takes the panned camera position, which the list reports later as loc
		// "17.05,54.1".
		add._btn_add_mark.getObject().performClick();
		add._btn_send.getObject().performClick();
		// Nothing is sent without a name; an alert says so.
		assertEquals("You must write your name", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

		add._etxt_name.setText("Dhofar Cars");
		add._etxt_tel1.setText("91234567");
		add._etxt_info.setText("Sedans and 4x4");
		add._imgv1.getObject().performClick();
		// The image tap starts a picker activity. It is answered with RESULT_OK and the file URI
		// of an asset image.
		shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), Activity.RESULT_OK,
				new Intent().setData(Uri.fromFile(new File("src/main/assets/00.jpg"))));
		// _numstringp1 stays empty until the picked photo has been handled and given its name.
		waitUntil(() -> add._numstringp1.length() > 0);
		add._btn_send.getObject().performClick();
		// A saved send clears the form, so an empty name field marks its end.
		waitUntil(() -> add._etxt_name.getText().isEmpty());
		assertEquals("Data has been saved successfully", ShadowToast.getTextOfLatestToast());

		menu._btn_car.getObject().performClick();
		show_list_fcf cars = open(show_list_fcf.class);
		waitUntil(() -> cars._list1.getSize() == 1);
		assertTrue(row(cars._list1, 0).startsWith("1 - Dhofar Cars|"));
		cars._list1.getObject().performItemClick(null, 0, 0);
		// Tapping the row fills show_list_fcf's static _show_* fields from that entry.
		assertEquals("91234567", show_list_fcf._show_tel);
		assertEquals("17.05,54.1", show_list_fcf._show_loc);
		assertEquals(add._numstringp1, show_list_fcf._show_photo1);
		// The photo stored under the name the form chose is expected to answer 200 from
		// photoStatus.
		assertEquals(200, photoStatus(add._numstringp1));
	}

	/**
	 * Editing this phone's car opens the form filled with the entry. Only the name is changed, and
	 * the list then shows the new name with the location and photo unchanged.
	 */
	@Test
	public void editOwnEntryOpensFilledAndTheListShowsTheChange() throws Exception {
		server();
		uploadPhoto("jeep.jpg", 32, 32);
		start menu = launch();
		// The entry is posted after launch(), once main._phone_user_id holds this phone's id, so
		// the details offer Edit.
		post("send_car.php", "name=Jeep&info=4x4&tel=91234567&loc=17.02,54.09&photo1=jeep.jpg&phone_user_id=" + main._phone_user_id);
		menu._btn_car.getObject().performClick();
		show_list_fcf cars = open(show_list_fcf.class);
		waitUntil(() -> cars._list1.getSize() == 1);
		cars._list1.getObject().performItemClick(null, 0, 0);
		flat_car_food car = open(flat_car_food.class);
		// Waiting for the photo lets the details finish loading before Edit is tapped.
		waitUntil(() -> car._img1.getBitmap() != null);
		car._btn_edit.getObject().performClick();
		edit_fcf_rnt edit = open(edit_fcf_rnt.class);
		assertEquals("Jeep", edit._etxt_name.getText());
		assertEquals("91234567", edit._etxt_tel1.getText());
		assertEquals("4x4", edit._etxt_info.getText());
		edit._etxt_name.setText("Jeep 2020");
		edit._btn_add_mark.getObject().performClick(); // the map opened on the entry's place
		edit._btn_send.getObject().performClick();
		waitUntil(() -> edit._etxt_name.getText().isEmpty());
		assertEquals("Data has been saved successfully", ShadowToast.getTextOfLatestToast());

		menu._btn_car.getObject().performClick();
		show_list_fcf again = open(show_list_fcf.class);
		waitUntil(() -> again._list1.getSize() == 1);
		assertTrue(row(again._list1, 0).startsWith("1 - Jeep 2020|"));
		again._list1.getObject().performItemClick(null, 0, 0);
		assertEquals("17.02,54.09", show_list_fcf._show_loc);
		// loc and photo1 were not touched in the form and keep the entry's first values.
		assertEquals("jeep.jpg", show_list_fcf._show_photo1);
	}

	/**
	 * Two cars, one with this phone's id and one from another phone. The own one is deleted after
	 * a confirming answer, and the remaining one offers neither Delete nor Edit.
	 */
	@Test
	public void deleteOwnEntryAfterConfirmingAndNoneForAnotherPhones() throws Exception {
		server();
		start menu = launch();
		post("send_car.php", "name=Mine&info=4x4&phone_user_id=" + main._phone_user_id);
		post("send_car.php", "name=Theirs&info=Sedan&phone_user_id=other");
		menu._btn_car.getObject().performClick();
		show_list_fcf cars = open(show_list_fcf.class);
		waitUntil(() -> cars._list1.getSize() == 2);
		// Row 0 is "Mine", the first one posted.
		cars._list1.getObject().performItemClick(null, 0, 0);
		flat_car_food mine = open(flat_car_food.class);
		assertTrue(mine._btn_edit.getVisible());
		// The positive answer is arranged before the tap whose confirmation dialog it answers.
		answer(DialogInterface.BUTTON_POSITIVE);
		mine._btn_delete.getObject().performClick();
		waitUntil(() -> "Delete Done..".equals(ShadowToast.getTextOfLatestToast()));
		// After the delete the app goes back to the start activity.
		assertEquals("com.meltelor.SalalahTUR.start", nextStarted().getComponent().getClassName());

		menu._btn_car.getObject().performClick();
		show_list_fcf left = open(show_list_fcf.class);
		waitUntil(() -> left._list1.getSize() == 1);
		assertTrue(row(left._list1, 0).startsWith("1 - Theirs|"));
		left._list1.getObject().performItemClick(null, 0, 0);
		flat_car_food theirs = open(flat_car_food.class);
		assertFalse(theirs._btn_delete.getVisible());
		assertFalse(theirs._btn_edit.getVisible());
	}

	/**
	 * A food entry's details open an e-mail panel. Sending it stores a data request on the server
	 * with the typed values.
	 */
	@Test
	public void sendDataByEmailPostsTheRequest() throws Exception {
		server();
		// %2B is an encoded plus, so the stored info is "Tea + cake".
		post("send_food.php", "name=Cafe&info=Tea+%2B+cake&tel=91234567");
		launch()._btn_food.getObject().performClick();
		show_list_fcf food = open(show_list_fcf.class);
		waitUntil(() -> food._list1.getSize() == 1);
		food._list1.getObject().performItemClick(null, 0, 0);
		flat_car_food cafe = open(flat_car_food.class);
		cafe._lab_dttxt.getObject().performClick();
		assertTrue(cafe._pnl_emaildata.getVisible());
		cafe._etxt_email.setText("owner+cafe@example.com");
		cafe._btn_send_emaildata.getObject().performClick();
		// The panel hides once the send has finished, which the wait relies on.
		waitUntil(() -> !cafe._pnl_emaildata.getVisible());
		assertEquals("تم إرسال البيانات سيتم مراجعتها وتفعيلها .. شكرا لك ..", ShadowToast.getTextOfLatestToast());
		java.util.Map<String, String> sent = storedRows("data_request").get(0); // as typed, plus signs kept
		assertEquals("Tea + cake", sent.get("info"));
		assertEquals("owner+cafe@example.com", sent.get("femail"));
	}

	/** Menu, Cars, Add: the form with the map's mark, a name and the information. */
	private static add_fcf_rnt addCar(start menu) {
		menu._btn_car.getObject().performClick();
		open(show_list_fcf.class)._btn_add.getObject().performClick();
		add_fcf_rnt add = open(add_fcf_rnt.class);
		// The mark is set without moving the map.
		add._btn_add_mark.getObject().performClick();
		add._etxt_name.setText("Dhofar Cars");
		add._etxt_info.setText("Sedans");
		return add;
	}

	/** Menu, Cars, the first entry (this phone's), Edit; the map's mark set. */
	private static edit_fcf_rnt editOwnCar(start menu) throws Exception {
		menu._btn_car.getObject().performClick();
		show_list_fcf cars = open(show_list_fcf.class);
		waitUntil(() -> cars._list1.getSize() > 0);
		cars._list1.getObject().performItemClick(null, 0, 0);
		// Edit is tapped on the first entry, so callers must have posted one with this phone's id
		// first.
		open(flat_car_food.class)._btn_edit.getObject().performClick();
		edit_fcf_rnt edit = open(edit_fcf_rnt.class);
		edit._btn_add_mark.getObject().performClick();
		return edit;
	}

	/**
	 * With the photo server's port closed, a send that includes photo 2 alone, or photos 1 and 2,
	 * ends with the upload error. This holds on the add form and on the edit form, and the
	 * progress bar is hidden again afterwards.
	 */
	@Test
	public void failedPhotoUploadEndsTheSendWithAnError() throws Exception {
		server();
		start menu = launch();
		// An own entry exists so that editOwnCar has one to edit later in the test.
		post("send_car.php", "name=Jeep&info=4x4&loc=17.02,54.09&phone_user_id=" + main._phone_user_id);
		System.setProperty("ftp.server", "127.0.0.1:" + closedPort()); // the photo server refuses connections
		add_fcf_rnt add = addCar(menu);
		photo(add, add._imgv2); // only photo 2: its upload fails
		send(add._btn_send, "Error uploading photo.");
		photo(add, add._imgv1); // photo 1's upload fails first
		send(add._btn_send, "Error uploading photo.");
		assertFalse(add._prbar.getVisible());
		edit_fcf_rnt edit = editOwnCar(menu);
		photo(edit, edit._imgv2);
		send(edit._btn_send, "Error uploading photo.");
		photo(edit, edit._imgv1);
		send(edit._btn_send, "Error uploading photo.");
		assertFalse(edit._prbar.getVisible());
	}

	/**
	 * Losing the server between filling a form and sending it ends the send with the data error,
	 * first on the edit form and then on the add form.
	 */
	@Test
	public void failedPostEndsTheSendWithAnError() throws Exception {
		server();
		start menu = launch();
		post("send_car.php", "name=Jeep&info=4x4&loc=17.02,54.09&phone_user_id=" + main._phone_user_id);
		edit_fcf_rnt edit = editOwnCar(menu);
		// Stopping after the form is open means only the send itself meets the lost connection.
		server.stop(); // the connection is lost
		send(edit._btn_send, "Error sending data.");
		server(); // back, and lost again on the add screen
		add_fcf_rnt add = addCar(menu);
		server.stop();
		send(add._btn_send, "Error sending data.");
	}

	/**
	 * Sending the edit form twice, and sending the add form with a photo and then again without
	 * one, each ends saved. The last entry carries no photo name from the earlier send.
	 */
	@Test
	public void sendingAgainAfterASavedSendCompletes() throws Exception {
		server();
		start menu = launch();
		post("send_car.php", "name=Jeep&info=4x4&loc=17.02,54.09&phone_user_id=" + main._phone_user_id);
		edit_fcf_rnt edit = editOwnCar(menu);
		photo(edit, edit._imgv1);
		photo(edit, edit._imgv2);
		for (int i = 0; i < 2; i++) { // a saved send empties the form and deletes the photos' files; the user fills it again
			edit._etxt_name.setText("Jeep 2020");
			edit._etxt_info.setText("4x4");
			send(edit._btn_send, "Data has been saved successfully");
		}
		add_fcf_rnt add = addCar(menu);
		photo(add, add._imgv1);
		// The add form is sent with photo 1 and then refilled without any photo for a second send.
		send(add._btn_send, "Data has been saved successfully");
		add._etxt_name.setText("Salalah Cars");
		add._etxt_info.setText("Vans");
		send(add._btn_send, "Data has been saved successfully");
		menu._btn_car.getObject().performClick();
		show_list_fcf cars = open(show_list_fcf.class);
		// Three entries: the edited one and the two added ones.
		waitUntil(() -> cars._list1.getSize() == 3);
		// Position 2 is the third row.
		cars._list1.getObject().performItemClick(null, 2, 2);
		assertEquals("", show_list_fcf._show_photo1); // the second entry has no photo of the first
	}

	@Test
	public void listThatFailsToLoadSaysSo() throws Exception {
		// server() starts the server and stop() shuts it at once, so the list's request fails.
		server().stop();
		launch()._btn_car.getObject().performClick();
		open(show_list_fcf.class);
		waitUntil(() -> "Error loading data.".equals(ShadowToast.getTextOfLatestToast()));
	}

	/**
	 * The phone adds a comment whose name and text contain plus signs after a dated comment from
	 * another phone. The comments list keeps the signs and shows the comment's own date and time
	 * label.
	 */
	@Test
	public void ownCommentKeepsItsPlusSignsAndShowsItsOwnDateAndTime() throws Exception {
		server();
		post("send_car.php", "name=Jeep&info=4x4&phone_user_id=other");
		// The other phone's comment comes first, so the new one is bubble 1.
		post("add_comment.php", "table_num=car1&name=Sami&text=First&datee=1/7/2024&timee=10:00:00+AM&phone_user_id=other");
		flat_car_food car = openFirstCar();
		car._btn_add_comment.getObject().performClick();
		car._etxt_add_com_name.setText("Ali + Sara");
		car._etxt_add_com_text.setText("4x4 + driver");
		car._btn_add_com_send.getObject().performClick();
		waitUntil(() -> car._btn_comment.getText().equals("2") && car._labtxt[1].IsInitialized());
		assertEquals("4x4 + driver", car._labtxt[1].getText());
		// The comments list shows the phone's own comments, so row 0 is the new one.
		car._btn_comment.getObject().performClick();
		car._listv_com.getObject().performItemClick(null, 0, 0);
		// A row reads "text|name : " followed by the label filled when the row is tapped.
		assertEquals("4x4 + driver|Ali + Sara : " + car._lab_show_com_date_time.getText(), row(car._listv_com, 0));
	}

	/** The rows the stand-in server keeps in one of its tables. */
	@SuppressWarnings("unchecked")
	private static java.util.List<java.util.Map<String, String>> storedRows(String table) throws Exception {
		// Reflection reads the server's private "tables" map, then the named table's private
		// "rows" list of column-to-value maps.
		java.lang.reflect.Field tables = standin.StandInServer.class.getDeclaredField("tables");
		tables.setAccessible(true);
		Object t = ((java.util.Map<String, ?>) tables.get(server)).get(table);
		java.lang.reflect.Field rows = t.getClass().getDeclaredField("rows");
		rows.setAccessible(true);
		return (java.util.List<java.util.Map<String, String>>) rows.get(t);
	}

	/**
	 * With the server stopped, a confirmed delete and an e-mail data send both fail. Each hides
	 * its progress dialog and enables its button again.
	 */
	@Test
	public void failedDeleteAndSendDataHideTheDialogAndEnableTheirButtons() throws Exception {
		server();
		start menu = launch();
		post("send_car.php", "name=Mine&info=4x4&phone_user_id=" + main._phone_user_id);
		menu._btn_car.getObject().performClick();
		show_list_fcf cars = open(show_list_fcf.class);
		waitUntil(() -> cars._list1.getSize() == 1);
		cars._list1.getObject().performItemClick(null, 0, 0);
		flat_car_food mine = open(flat_car_food.class);
		// The details are fully loaded before the connection is lost, so only the delete and the
		// send meet it.
		waitUntil(() -> mine._btn_comment.getText().length() > 0);
		server.stop(); // the connection is lost
		answer(DialogInterface.BUTTON_POSITIVE);
		mine._btn_delete.getObject().performClick();
		// The Delete button turning enabled again marks the end of the failed request.
		waitUntil(() -> mine._btn_delete.getObject().isEnabled());
		assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
		assertEquals("Error sending data.", ShadowToast.getTextOfLatestToast());

		// The server is still stopped, so the e-mail send fails the same way.
		mine._lab_dttxt.getObject().performClick();
		mine._etxt_email.setText("owner@example.com");
		mine._btn_send_emaildata.getObject().performClick();
		waitUntil(() -> mine._btn_send_emaildata.getObject().isEnabled());
		assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
	}

	/**
	 * With the maps.noplayservices property set, opening the details shows the toast and Go starts
	 * nothing.
	 */
	@Test
	public void goOnAPhoneWithoutPlayServicesDoesNothing() throws Exception {
		server();
		post("send_car.php", "name=Jeep&info=4x4&loc=17.02,54.09&phone_user_id=other");
		System.setProperty("maps.noplayservices", "true");
		try {
			flat_car_food car = openFirstCar();
			assertEquals("Google Play services not available.", ShadowToast.getTextOfLatestToast());
			car._btn_go.getObject().performClick();
			assertEquals(null, nextStarted());
		} finally {
			// Clearing the property in finally keeps it from reaching later tests that run in the
			// same JVM.
			System.clearProperty("maps.noplayservices");
		}
	}
}
