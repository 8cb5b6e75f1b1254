package com.meltelor.SalalahTUR;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Instrumentation;
import android.widget.ListView;

import anywheresoftware.b4a.objects.MapFragmentWrapper;

import anywheresoftware.b4a.objects.ListViewWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/** The six categories' listings (flats, cars, food, ...): list, details, add, edit, delete, send data by e-mail. */
@RunWith(RobolectricTestRunner.class)
public class ListingsTest extends AppRun {
	static String row(show_list_fcf list, int i) {
		return ((ListViewWrapper.Item) list._list1.getObject().getAdapter().getItem(i)).text1.toString();
	}

	@Test
	public void listShowsEachCategoryFiftyAPageAndOpensAnEntry() throws Exception {
		server();
		for (int i = 1; i <= 51; i++)
			post("send_flat.php", "name=Flat+" + i + "&info=Two+rooms&phone_user_id=other");
		post("send_car.php", "name=Jeep&info=4x4&phone_user_id=other");
		start menu = launch();
		waitUntil(() -> menu._lab_conut_flat.getText().equals("51"));

		menu._btn6.getObject().performClick();
		show_list_fcf flats = open(show_list_fcf.class);
		assertEquals("Rent apartments", flats._label_title.getText());
		waitUntil(() -> flats._list1.getSize() == 51);
		assertEquals("1 - Flat 1", row(flats, 0));
		assertEquals("Load More", row(flats, 50));
		assertEquals("   Total : 51 / 50", flats._label_total.getText());
		ListView lv = flats._list1.getObject();
		lv.performItemClick(null, 50, 50);
		waitUntil(() -> flats._list1.getSize() == 51 && row(flats, 50).equals("51 - Flat 51"));
		lv.performItemClick(null, 50, 50);
		assertEquals("com.meltelor.SalalahTUR.flat_car_food", nextStarted().getComponent().getClassName());
		assertEquals("Flat 51", show_list_fcf._show_titlee);

		menu._btn_car.getObject().performClick();
		show_list_fcf cars = open(show_list_fcf.class);
		assertEquals("Rent cars", cars._label_title.getText());
		waitUntil(() -> cars._list1.getSize() == 1);
		assertEquals("1 - Jeep", row(cars, 0));
	}

	/** Puts a photo in the server's photo folder over FTP, as another phone's upload would. */
	static void uploadPhoto(String name) throws Exception {
		FTPClient ftp = new FTPClient();
		ftp.connect("127.0.0.1", server.ftpPort());
		ftp.login("other", "x");
		ftp.setFileType(FTP.BINARY_FILE_TYPE);
		try (InputStream in = new FileInputStream("src/main/assets/00.jpg")) {
			ftp.storeFile(name, in);
		}
		ftp.disconnect();
	}

	/** Opens the menu, the cars' list and its first entry. */
	static flat_car_food openFirstCar() throws Exception {
		launch()._btn_car.getObject().performClick();
		show_list_fcf cars = open(show_list_fcf.class);
		waitUntil(() -> cars._list1.getSize() > 0);
		cars._list1.getObject().performItemClick(null, 0, 0);
		flat_car_food car = open(flat_car_food.class);
		waitUntil(() -> car._btn_comment.getText().length() > 0);
		return car;
	}

	/** The user leaves the screen (another app) and comes back. */
	static void leaveAndReturn(Activity a) {
		Instrumentation user = ((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation();
		user.callActivityOnPause(a);
		user.callActivityOnResume(a);
		idle();
	}

	@Test
	public void detailsShowTheEntryWithPhonesPhotoMapLikesAndComments() throws Exception {
		server();
		uploadPhoto("jeep.jpg");
		post("send_car.php", "name=Jeep&info=4x4+for+rent&tel=91234567&tel2=0&otel=23456789&otel2=0&loc=17.02,54.09&photo1=jeep.jpg&photo2=&phone_user_id=other");
		flat_car_food car = openFirstCar();
		assertEquals("Jeep", car._labtitle.getText());
		assertEquals("4x4 for rent", car._etxt_info.getText());
		assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("d/M/yyyy")), car._lab_datim.getText());
		assertEquals("91234567", car._etxt_tel1.getText());
		assertFalse(car._btn_tel2.getVisible());
		assertTrue(car._btn_otel1.getVisible());
		car._btn_tel1.getObject().performClick();
		assertEquals("tel:0096891234567", nextStarted().getDataString());
		waitUntil(() -> new File(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(), "photo1.jpg").exists());
		assertTrue(car._img1.getVisible());
		assertFalse(car._img2.getVisible());
		MapFragmentWrapper.Marker mark = car._mfragment.GetMap().markers.get(0);
		assertEquals(17.02, mark.lat, 1e-9);
		assertEquals(54.09, mark.lng, 1e-9);

		car._btn_like.getObject().performClick();
		waitUntil(() -> car._btn_like.getText().equals("1"));
		assertFalse(car._btn_like.getObject().isEnabled());
		car._btn_add_comment.getObject().performClick();
		car._etxt_add_com_name.setText("Ali");
		car._etxt_add_com_text.setText("Good car :)");
		car._btn_add_com_send.getObject().performClick();
		waitUntil(() -> car._btn_comment.getText().equals("1") && car._labtxt[0].IsInitialized());
		assertEquals("Saved..", ShadowToast.getTextOfLatestToast());
		assertEquals("Good car :)", car._labtxt[0].getText());
		assertEquals(1, car._listv_com.getSize());

		leaveAndReturn(car); // the map stays, and so do Go and the map buttons
		assertTrue(car._btn_go.getObject().isEnabled());
		assertTrue(car._pnl_googlebtn.getVisible());
	}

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
			String total = "" + (50 + i);
			waitUntil(() -> car._btn_comment.getText().equals(total) && car._btn_more.getObject().getParent() != null);
		}
		assertEquals("Nice 0", car._labtxt[0].getText());
		assertTrue(car._labtxt[0].getObject().getParent() != null);
	}
}
