package com.meltelor.SalalahTUR;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowInstrumentation;

import standin.StandInServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/** Runs the app as a user does: main first, then each screen that the previous one started. */
public abstract class AppRun {
	/**
	 * Every module's static state is reset before each test, so a module left out of this list
	 * carries state over from the previous test. Each name must be a class in this package, or
	 * Class.forName fails every test.
	 */
	static final String[] MODULES = { "main", "start", "tour_index", "all_t_list", "all_tur", "add_location", "show_location",
			"all_show_location", "edit_location", "telphonnum", "add_to_fav", "camera", "all_tur_fav", "all_t_list_fav", "add_fcf_rnt",
			"show_list_fcf", "flat_car_food", "edit_fcf_rnt", "currency", "user_photo", "up_photo", "camera2", "photo_m", "info_html", "info" };

	/** A new process: B4A modules keep their state in static fields. */
	@Before
	public void newProcess() throws Exception {
		for (String m : MODULES) {
			Class<?> c = Class.forName("com.meltelor.SalalahTUR." + m);
			set(c, "isFirst", true);
			set(c, "afterFirstLayout", false);
			set(c, "processGlobalsRun", false);
			set(c, "processBA", null);
			set(c, "mostCurrent", null);
			set(c, "previousOne", null);
		}
		// the runtime's dialogs of an earlier run (their windows are gone)
		Field open = anywheresoftware.b4a.Msgbox.class.getDeclaredField("open");
		open.setAccessible(true);
		((java.util.List<?>) open.get(null)).clear();
		set(anywheresoftware.b4a.keywords.Common.class, "progress", null);
		// the device's id, which main keeps as the phone id
		android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), "android_id", "5b3e9a1c7d2f4e60");
	}

	static StandInServer server;

	/** Starts the stand-in server in-process on free ports and points the app's hosts at it. */
	static StandInServer server() throws Exception {
		// Port 0 lets the system pick free ports. The real ones are read back through httpPort()
		// and ftpPort().
		server = new StandInServer(Files.createTempDirectory("photos").toFile());
		server.start(0, 0);
		// These are JVM-wide properties and stay set after the test. A test that needs another
		// target sets them itself, as failedGalleryLoadIsTold does.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.httpPort()));
		// Given as "host:port".
		System.setProperty("ftp.server", "127.0.0.1:" + server.ftpPort());
		return server;
	}

	@After
	public void stopServer() {
		if (server != null)
			server.stop();
		// Cleared even when already null, so a test that never calls server() can't stop a server
		// left from another test.
		server = null;
	}

	/** Sends a request straight to the stand-in server, as another phone would; returns the status. */
	static int post(String path, String body) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.httpPort() + "/salalah/new_post/" + path).openConnection();
		c.setDoOutput(true);
		try (OutputStream out = c.getOutputStream()) {
			// The body is sent as given, so the caller passes it already form-encoded, as
			// "a=1&b=2".
			out.write(body.getBytes("UTF-8"));
		}
		return c.getResponseCode();
	}

	/** Puts a photo of the given size in the server's photo folder over FTP, as another phone's upload would. */
	static void uploadPhoto(String name, int width, int height) throws Exception {
		ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
		// An all-black JPEG. Only its size tells photos apart, as galleryReturnedToWhilePhotosLoad
		// reads the width back.
		ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
		FTPClient ftp = new FTPClient();
		ftp.connect("127.0.0.1", server.ftpPort());
		ftp.login("other", "x");
		// Commons Net defaults to ASCII transfers, which could change the JPEG's bytes.
		ftp.setFileType(FTP.BINARY_FILE_TYPE);
		ftp.storeFile(name, new ByteArrayInputStream(jpeg.toByteArray()));
		ftp.disconnect();
	}

	/** The HTTP status with which the server serves a photo of its folder. */
	static int photoStatus(String name) throws Exception {
		// Only the status is read: 200 when the file is in the folder, 404 when it isn't.
		return ((HttpURLConnection) new URL("http://127.0.0.1:" + server.httpPort() + "/salalah/salalah_photo/" + name).openConnection()).getResponseCode();
	}

	static LocationManager gps() {
		return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
	}

	/** The location permission granted and the GPS on, before the app starts. */
	static void gpsOn() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		shadowOf(gps()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
	}

	/** The GPS reports a fix in Salalah. */
	static void gpsFix() {
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		// FavouritesTest matches the saved gps text against 17.019… and 54.089…, so these numbers
		// and that pattern change together.
		fix.setLatitude(17.0194);
		fix.setLongitude(54.0897);
		shadowOf(gps()).simulateLocation(fix);
		// The location listener runs on the main looper.
		idle();
	}

	/** Row i of a list: its first line, and its second after "|" when it has two. */
	static String row(ListViewWrapper list, int i) {
		ListViewWrapper.Item item = (ListViewWrapper.Item) list.getObject().getAdapter().getItem(i);
		// A one-line row has a null text2. A two-line row gives, for example, "Royal Oman Police:
		// emergency, ambulance, fire|9999".
		return item.text2 == null ? item.text1.toString() : item.text1 + "|" + item.text2;
	}

	/** The button opens the camera screen; a picture is taken there and the user is back. */
	static void takePicture(Activity from, ButtonWrapper button, Class<? extends Activity> camera) throws Exception {
		button.getObject().performClick();
		// Robolectric doesn't pause the screen that starts another, so it is paused by hand, as
		// Android would.
		ShadowInstrumentation.getInstrumentation().callActivityOnPause(from);
		// Both camera screens must have a public _btntakepicture field, or getField throws.
		Activity cam = open(camera);
		((ButtonWrapper) camera.getField("_btntakepicture").get(cam)).getObject().performClick();
		idle();
		if (!cam.isFinishing())
			throw new AssertionError("the camera screen stayed");
		ShadowInstrumentation.getInstrumentation().callActivityOnPause(cam); // as Android does to a finishing screen
		// The returning screen is resumed by hand, as Android would.
		ShadowInstrumentation.getInstrumentation().callActivityOnResume(from);
		idle();
	}

	/**
	 * Static fields only, since the target is null. Private fields are reached through
	 * setAccessible.
	 */
	private static void set(Class<?> c, String name, Object value) throws Exception {
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		f.set(null, value);
	}

	static void idle() {
		// Moves the paused main looper's clock 20 ms on and runs what is due then. Later delayed
		// posts need more calls.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
	}

	/** Lets the main looper and the background requests run until the condition holds. */
	static void waitUntil(BooleanSupplier condition) throws InterruptedException {
		// At most 500 rounds, each 20 ms of looper time and 10 ms of real time for background
		// threads. That is about 10 s of looper time before it gives up.
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			idle();
			Thread.sleep(10);
		}
		// A last look, so a condition met in the final round still passes.
		idle();
		if (!condition.getAsBoolean())
			throw new AssertionError("timed out");
	}

	/** The intent of the next screen that the app started, or null. */
	static Intent nextStarted() {
		// Each call removes the intent it returns, so a started screen can be taken only once.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Opens the screen that the app's last started intent names. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T open(Class<T> screen) {
		Intent i = nextStarted();
		if (i == null || !i.getComponent().getClassName().equals(screen.getName()))
			throw new AssertionError("the app did not start " + screen.getSimpleName() + " but " + i);
		T a = Robolectric.buildActivity(screen, i).setup().get();
		// Five rounds, 100 ms of looper time, for work that the screen posts after its first
		// layout.
		for (int n = 0; n < 5; n++)
			idle();
		return a;
	}

	/** Launches the app from its launcher and returns the main menu. */
	static start launch() {
		// main starts the menu screen rather than being returned itself.
		Robolectric.buildActivity(main.class).setup();
		for (int n = 0; n < 5; n++)
			idle();
		return open(start.class);
	}

	/** Presses a button of the dialog with this message once the app shows it (after a server's reply, say). */
	static void answerWhenShown(final String message, final int button) throws InterruptedException {
		// An array, so both the runnable and the lambda can reach the flag.
		final boolean[] pressed = { false };
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			int tries;

			public void run() {
				Dialog d = ShadowAlertDialog.getLatestDialog();
				// String.valueOf turns a null message into "null", which a message prefix never
				// matches.
				if (d instanceof AlertDialog && d.isShowing() && String.valueOf(shadowOf((AlertDialog) d).getMessage()).startsWith(message)) {
					((AlertDialog) d).getButton(button).performClick();
					pressed[0] = true;
				} else if (tries++ < 500) { // not up yet: look again, from the main looper, as the dialog's own loop runs it
					try {
						// This sleep blocks the main looper for 10 ms, giving background replies
						// time. After 500 tries the check stops reposting and waitUntil times out.
						Thread.sleep(10);
					} catch (InterruptedException e) {
						throw new RuntimeException(e);
					}
					new Handler(Looper.getMainLooper()).post(this);
				}
			}
		});
		waitUntil(() -> pressed[0]);
	}

	/** Presses a button of the dialog that the next action shows, as the user would. */
	static void answer(final int button) {
		// The press is posted rather than run now. It runs at the next idle, after the action that
		// shows the dialog.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
			}
		});
	}

	/** The user picks a picture for the slot just tapped. */
	static void pick(Activity a) {
		// The path is relative to the working directory, so the tests must run from the module's
		// folder.
		shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK,
				new Intent().setData(android.net.Uri.fromFile(new java.io.File("src/main/assets/00.jpg"))));
	}

	/** The user taps a photo slot and picks a picture. */
	static void photo(Activity a, anywheresoftware.b4a.objects.ImageViewWrapper slot) {
		slot.getObject().performClick();
		pick(a);
		idle();
	}

	/** Send; once the app is done the progress dialog is gone, Send is enabled and the toast says how it went. */
	static void send(ButtonWrapper send, String toast) throws Exception {
		send.getObject().performClick();
		// Send must be disabled at once, so it can't be pressed twice while a request runs.
		org.junit.Assert.assertFalse(send.getObject().isEnabled());
		waitUntil(() -> send.getObject().isEnabled());
		org.junit.Assert.assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
		org.junit.Assert.assertEquals(toast, org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
	}

	/** A port with nothing listening. */
	static int closedPort() throws Exception {
		// The port is free once the socket closes, so connecting to it is refused unless something
		// else takes it meanwhile.
		try (java.net.ServerSocket s = new java.net.ServerSocket(0)) {
			return s.getLocalPort();
		}
	}
}
