package com.meltelor.SalalahTUR;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;


import anywheresoftware.b4a.objects.ListViewWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest extends AppRun {
	/**
	 * Kept so a test can resume the gallery after up_photo finishes and read its list.
	 */
	private user_photo gallery;

	/** Menu → Gallery → its button to up_photo. */
	private up_photo upPhoto() {
		launch()._btn_gallery.getObject().performClick();
		gallery = open(user_photo.class);
		gallery._btn_up_photo.getObject().performClick();
		// As Android pauses a screen that another covers; the matching resume later is what makes
		// the gallery show new rows.
		ShadowInstrumentation.getInstrumentation().callActivityOnPause(gallery);
		return open(up_photo.class);
	}

	private static void fill(up_photo up) {
		up._etxt_phototitle.setText("Khor Rori");
		up._etxt_name.setText("Ali");
		up._etxt_text.setText("Sumhuram ruins");
	}

	/** Upload, back to the gallery: the photo is listed under its title and served by the server. */
	private void uploadAndSeeInGallery(up_photo up) throws Exception {
		assertTrue(up._btn_upload.getObject().isEnabled());
		fill(up);
		up._btn_upload.getObject().performClick();
		// The upload runs in the background, so the toast is polled for rather than checked at
		// once.
		waitUntil(() -> "Uploaded successfully".equals(ShadowToast.getTextOfLatestToast()));
		up.finish();
		// up_photo is finished first, then the gallery resumed, and its list is polled until the
		// one new row appears.
		ShadowInstrumentation.getInstrumentation().callActivityOnResume(gallery);
		waitUntil(() -> gallery._listv.getSize() == 1);
		ListViewWrapper.Item row = (ListViewWrapper.Item) gallery._listv.getObject().getAdapter().getItem(0);
		assertEquals("Khor Rori", row.text1);
		assertNotNull(row.bitmap);
		// The file name is up_photo's static _numstring plus ".jpg"; status 200 means the picture
		// reached the server's photo folder.
		assertEquals(200, photoStatus(up_photo._numstring + ".jpg"));
	}

	@Test
	public void uploadWithTheCamera() throws Exception {
		server();
		up_photo up = upPhoto();
		takePicture(up, up._btn_camer, camera2.class);
		uploadAndSeeInGallery(up);
	}

	@Test
	public void uploadFromTheGallery() throws Exception {
		server();
		up_photo up = upPhoto();
		File picked = File.createTempFile("picked", ".jpg");
		try (FileOutputStream out = new FileOutputStream(picked)) {
			// A 400 by 300 JPEG in a temporary file, whose file URI the picker's answer returns
			// below.
			Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		up._btn_studio.getObject().performClick();
		// The button must have asked for a result with GET_CONTENT; that same intent is answered
		// with RESULT_OK and the picked file's URI.
		ShadowActivity.IntentForResult pick = shadowOf(up).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
		shadowOf(up).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
		idle();
		uploadAndSeeInGallery(up);
	}

	@Test
	public void blockedPhoneUploadsNothing() throws Exception {
		server();
		up_photo up = upPhoto();
		// The phone is blocked after launch, once main holds its id, which comes from the
		// android_id set for each run.
		server.setBlocked(main._phone_user_id);
		takePicture(up, up._btn_camer, camera2.class);
		fill(up);
		up._btn_upload.getObject().performClick();
		// The dialog only appears after the server's reply, so the helper keeps looking for it
		// from the main looper before pressing No.
		answerWhenShown("Sorry your Mobail Is blocked", DialogInterface.BUTTON_NEGATIVE);
		assertNull(nextStarted());
		// The sleep and idle give any late background step time to run; the 404 and a list without
		// "<item>" then show nothing was stored.
		Thread.sleep(300);
		idle();
		assertEquals(404, photoStatus(up_photo._numstring + ".jpg"));
		InputStream list = new URL("http://127.0.0.1:" + server.httpPort() + "/salalah/new_post/show_photo.php").openStream();
		// The "\\A" delimiter makes Scanner read the whole reply as one token.
		assertFalse(new Scanner(list, "UTF-8").useDelimiter("\\A").next().contains("<item>"));
	}

	@Test
	public void phoneWithoutIdGetsTheBox() throws Exception {
		// An empty device id is set before launch, so main reads no id.
		android.provider.Settings.Secure.putString(org.robolectric.RuntimeEnvironment.getApplication().getContentResolver(), "android_id", "");
		server();
		up_photo up = upPhoto();
		takePicture(up, up._btn_camer, camera2.class);
		fill(up);
		up._btn_upload.getObject().performClick();
		// Checked right after the click with no wait, so the box appears at once.
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("can not read the phone data"));
	}

	@Test
	public void titleAndNameAreStoredAsTyped() throws Exception {
		server();
		up_photo up = upPhoto();
		takePicture(up, up._btn_camer, camera2.class);
		fill(up);
		// "+" and "&" are the characters a form body could alter; the list must return them as
		// typed, with "&" escaped as "&amp;" in the XML.
		up._etxt_phototitle.setText("Khor Rori + Sumhuram");
		up._etxt_name.setText("Tom & Jerry");
		up._btn_upload.getObject().performClick();
		waitUntil(() -> "Uploaded successfully".equals(ShadowToast.getTextOfLatestToast()));
		InputStream list = new URL("http://127.0.0.1:" + server.httpPort() + "/salalah/new_post/show_photo.php").openStream();
		String items = new Scanner(list, "UTF-8").useDelimiter("\\A").next();
		assertTrue(items, items.contains("<photo_title>Khor Rori + Sumhuram</photo_title>") && items.contains("<name>Tom &amp; Jerry</name>"));
	}

	/** The FTP upload fails, then, on a retry, the phone check: each is told, and Upload is pressed again. */
	@Test
	public void failedUploadIsToldAndCanBeRetried() throws Exception {
		server();
		up_photo up = upPhoto();
		takePicture(up, up._btn_camer, camera2.class);
		fill(up);
		// Nothing listens on this FTP port, so the upload fails; afterwards the progress dialog is
		// closed, the bar hidden and Upload enabled again.
		System.setProperty("ftp.server", "127.0.0.1:" + closedPort());
		up._btn_upload.getObject().performClick();
		waitUntil(() -> "Error uploading photo.".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertFalse(up._prbar.getVisible());
		assertTrue(up._btn_upload.getObject().isEnabled());

		// With the server stopped, the retry reports "Error sending data." and leaves the screen
		// ready for another try.
		server.stop();
		up._btn_upload.getObject().performClick();
		waitUntil(() -> "Error sending data.".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertTrue(up._btn_upload.getObject().isEnabled());
	}

	/** The gallery is left for up_photo and returned to while its photos load: each row keeps its own photo. */
	@Test
	public void galleryReturnedToWhilePhotosLoad() throws Exception {
		server();
		// Four photos p1 to p4, 10, 20, 30 and 40 pixels wide and 10 high, each listed with its
		// own title; the width later tells which photo a row got.
		for (int i = 1; i <= 4; i++) {
			uploadPhoto("p" + i + ".jpg", 10 * i, 10);
			post("photo_add.php", "photo_title=P" + i + "&photo_link=p" + i + ".jpg&name=Ali&text=x&datee=1/1/2024&timee=9&phone_user_id=7");
		}
		launch()._btn_gallery.getObject().performClick();
		gallery = open(user_photo.class);
		// All four links are read, yet fewer than three rows are shown, so the gallery is left
		// while its photos are still loading.
		waitUntil(() -> gallery._ls_link.getSize() == 4);
		assertTrue(gallery._listv.getSize() < 3);
		gallery._btn_up_photo.getObject().performClick();
		ShadowInstrumentation.getInstrumentation().callActivityOnPause(gallery);
		open(up_photo.class).finish();
		ShadowInstrumentation.getInstrumentation().callActivityOnResume(gallery);
		// After the resume, rows are waited for, then the sleep and idle let any extra rows appear
		// before exactly four are required.
		waitUntil(() -> gallery._listv.getSize() >= 4);
		Thread.sleep(300);
		idle();
		assertEquals(4, gallery._listv.getSize());
		for (int i = 0; i < 4; i++) {
			ListViewWrapper.Item row = (ListViewWrapper.Item) gallery._listv.getObject().getAdapter().getItem(i);
			// Title "P3" gives substring(1) "3", so that row's bitmap must be 30 pixels wide; the
			// message names the title and the row index.
			assertEquals(row.text1 + " " + i, 10 * Integer.parseInt(row.text1.toString().substring(1)), row.bitmap.getWidth());
		}
	}

	@Test
	public void pictureCanBeRetaken() throws Exception {
		server();
		up_photo up = upPhoto();
		takePicture(up, up._btn_camer, camera2.class);
		// Taking a second picture must leave Upload enabled.
		takePicture(up, up._btn_camer, camera2.class);
		assertTrue(up._btn_upload.getObject().isEnabled());
	}

	@Test
	public void failedGalleryLoadIsTold() throws Exception {
		// No server is started: the proxy points at a closed port, so the gallery's list request
		// fails and the toast says so.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(closedPort()));
		launch()._btn_gallery.getObject().performClick();
		gallery = open(user_photo.class);
		waitUntil(() -> "Error loading data.".equals(ShadowToast.getTextOfLatestToast()));
	}
}
