// The stand-in server's own rules that the app's jobs rest on: 50 rows a page, and deletes by the owner only.
package standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class StandInServerTest {
    private StandInServer server;
    private File photos;

    @Before
    public void start() throws Exception {
        photos = Files.createTempDirectory("standin-photos").toFile();
        server = new StandInServer(photos);
        server.start(0, 0);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void categoryListIsPagedBy50() throws IOException {
        for (int i = 1; i <= 51; i++) assertEquals(200, post("send_food.php", "name=Food+" + i + "&info=i&loc=17,54&phone_user_id=p1"));
        assertEquals(50, items(get("food_limit.php?page=0")));
        String last = get("food_limit.php?page=50");
        assertEquals(1, items(last));
        assertTrue(last.contains("<titlee>Food 51</titlee>"));
        assertTrue(get("count_FCF.php").contains("<total_food>51</total_food>"));
    }

    @Test
    public void onlyTheOwnerDeletesARowAndItsPhotos() throws IOException {
        Files.write(new File(photos, "1418aBc.jpg").toPath(), new byte[] {1, 2, 3});
        post("send_car.php", "name=Car&info=i&loc=17,54&photo1=1418aBc.jpg&photo2=&phone_user_id=owner");
        String delete = "delete_car.php?id=1&photo_link1=1418aBc.jpg&photo_link2=&phone_user_id=";

        assertEquals(403, status(delete + "other"));
        assertEquals(1, items(get("car_limit.php?page=0")));
        assertTrue(new File(photos, "1418aBc.jpg").exists());

        assertEquals(200, status(delete + "owner"));
        assertEquals(0, items(get("car_limit.php?page=0")));
        assertFalse(new File(photos, "1418aBc.jpg").exists());
    }

    private HttpURLConnection open(String script) throws IOException {
        return (HttpURLConnection) new URL("http://127.0.0.1:" + server.httpPort() + "/salalah/new_post/" + script).openConnection();
    }

    private int status(String script) throws IOException {
        return open(script).getResponseCode();
    }

    private String get(String script) throws IOException {
        HttpURLConnection c = open(script);
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private int post(String script, String body) throws IOException {
        HttpURLConnection c = open(script);
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        return c.getResponseCode();
    }

    private static int items(String xml) {
        return xml.split("<item>", -1).length - 1;
    }
}
