/*
 * Drives the favourites flow through the running app under Robolectric: saving a tour site from
 * its detail screen, saving a place located by GPS with a title and a camera photo, and taking
 * both photos on the add screen. The favourite helper is the shared check: it goes from the main
 * menu to the favourites list, expects exactly one row, opens it and returns the detail screen for
 * further assertions. Saved places are also read straight from the app's SQLite file salalahf3.db
 * in the default external folder, opened read-only, so the tests see what the screens wrote.
 */
package com.meltelor.SalalahTUR;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.keywords.Common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest extends AppRun {
	/** Menu → Favorite: the saved places; a tap on a row opens it. */
	private static all_tur_fav favourite(start menu, String title) {
		menu._btnlistf.getObject().performClick();
		all_t_list_fav list = open(all_t_list_fav.class);
		// Exactly one saved place is expected, so row 0, the row tapped below, is the place this
		// test saved.
		assertEquals(1, list._listv.getSize());
		assertEquals(title, row(list._listv, 0));
		// Position 0 selects the only row; the view and id arguments are passed as null and 0.
		list._listv.getObject().performItemClick(null, 0, 0);
		all_tur_fav fav = open(all_tur_fav.class);
		assertEquals(title, fav._labtitle.getText());
		return fav;
	}

	@Test
	public void siteAddedFromAllTurOpensInFavourites() {
		start menu = launch();
		menu._btn2.getObject().performClick();
		open(tour_index.class)._btn_historical.getObject().performClick();
		// Row 1 of the historical list is opened, and its button saves it; the favourites list
		// must then show that site's title.
		all_tur site = TourSitesTest.site(open(all_t_list.class), 1);
		site._btn_addtofav.getObject().performClick();

		all_tur_fav fav = favourite(menu, "Al Baleed Archaeological Park");
		// The favourite must carry the same text as the site it came from and both of its
		// pictures.
		assertEquals(site._etxt_info.getText(), fav._etxt_info.getText());
		assertNotNull(fav._img1.getBitmap());
		assertNotNull(fav._img2.getBitmap());
	}

	@Test
	public void savePlaceWithATitleAndAPhoto() throws Exception {
		// Permission and provider are set before launch, and the fix is reported only after
		// launch, when the app is running to receive it; the gps column checked below depends on
		// that fix.
		gpsOn();
		start menu = launch();
		gpsFix();
		menu._btn_add_f.getObject().performClick();
		add_to_fav add = open(add_to_fav.class);

		// Saving with an empty title must show the alert and write nothing, so the location table
		// still counts 0 rows.
		add._btn_save.getObject().performClick();
		assertEquals("You must write the place name", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		ShadowAlertDialog.getLatestAlertDialog().dismiss();
		assertEquals(0, savedPlaces());

		// Only the first photo is taken, which is why img2 is expected to stay empty below.
		takePicture(add, add._btn_photo1, camera.class);
		add._etxt_title.setText("Wadi Darbat");
		add._btn_save.getObject().performClick();
		assertTrue(TourSitesTest.toast("Saved in Favorites.."));
		assertTrue(add.isFinishing());

		all_tur_fav fav = favourite(menu, "Wadi Darbat");
		assertNotNull(fav._img1.getBitmap());
		assertNull(fav._img2.getBitmap());
		try (SQLiteDatabase db = SQLiteDatabase.openDatabase(Common.File.getDirDefaultExternal() + "/salalahf3.db", null, SQLiteDatabase.OPEN_READONLY);
				Cursor c = db.rawQuery("SELECT gps FROM location", null)) {
			c.moveToFirst();
			// The stored value is "latitude,longitude"; the pattern accepts the simulated 17.0194
			// and 54.0897 followed by any further digits, e.g. "17.0194,54.0897" or
			// "17.01940001,54.0897", and the failure message shows the value actually stored.
			assertTrue(c.getString(0), c.getString(0).matches("17\\.019\\d*,54\\.089\\d*"));
		}
	}

	/**
	 * Counts the rows of the location table.
	 */
	private static long savedPlaces() {
		try (SQLiteDatabase db = SQLiteDatabase.openDatabase(Common.File.getDirDefaultExternal() + "/salalahf3.db", null, SQLiteDatabase.OPEN_READONLY)) {
			return android.database.DatabaseUtils.queryNumEntries(db, "location");
		}
	}

	@Test
	public void bothPhotosCanBeTaken() throws Exception {
		start menu = launch();
		menu._btn_add_f.getObject().performClick();
		add_to_fav add = open(add_to_fav.class);
		takePicture(add, add._btn_photo1, camera.class);
		takePicture(add, add._btn_photo2, camera.class);
		// Both static fields are expected to be 1 after the two takes, showing that the second
		// picture did not undo the first.
		assertEquals(1, add_to_fav._tphoto1);
		assertEquals(1, add_to_fav._tphoto2);
	}
}
