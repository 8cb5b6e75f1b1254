// Stand-in for SalalahTUR's missing backend: the PHP scripts under /salalah/ that answer XML, the photo folder
// /salalah/salalah_photo/ and the FTP accounts the app uploads photos to. NOT the real server: written from the
// requests as the app's code makes them (paths, form fields, the XML items its parsers read), for tests and local
// runs only. HTTP (com.sun.net.httpserver) and FTP (Apache FtpServer) listen on 127.0.0.1. The app reaches the
// HTTP side through the JVM proxy settings (http.proxyHost/http.proxyPort), so only the path of a request is
// looked at: every host the app names is this one server. Entries, likes and comments are kept in memory, photos
// in the folder given; answers come from what was stored.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.apache.ftpserver.DataConnectionConfigurationFactory;
import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authentication;
import org.apache.ftpserver.ftplet.AuthenticationFailedException;
import org.apache.ftpserver.ftplet.User;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.listener.Listener;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.AnonymousAuthentication;
import org.apache.ftpserver.usermanager.UsernamePasswordAuthentication;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.ConcurrentLoginPermission;
import org.apache.ftpserver.usermanager.impl.TransferRatePermission;
import org.apache.ftpserver.usermanager.impl.WritePermission;

public class StandInServer {
    /** The six category tables ({cat} in the request paths), exactly as the app spells them. */
    public static final List<String> CATS = List.of("flat", "car", "food", "tour_guide", "Requests", "Suggestion");
    static final String NEW_POST = "/salalah/new_post/", PHOTOS = "/salalah/salalah_photo/";
    static final int PAGE = 50;
    static final Pattern CAT_OP = Pattern.compile("(?:(send|edit|delete)_(\\w+)|(\\w+)_(limit))\\.php");
    // elements of one <item>, in the order the app reads them
    static final String[] CAT_ITEM = {"SQLid", "titlee", "textt", "tel", "tel2", "otel", "otel2", "datee", "loc",
            "photo1", "photo2", "SQphone_user_id", "total_lik", "total_com"};
    static final String[] SITE_ITEM = {"SQLid", "titlee", "textt", "user_name", "datee", "timee", "loc", "photo1",
            "photo2", "SQphone_user_id", "total_lik", "total_com"};
    static final String[] COMMENT_ITEM = {"namee", "textt", "datee", "timee", "SQphone_user_id", "SQLid"};
    static final String[] PHOTO_ITEM = {"SQLid", "photo_title", "photo_link", "name", "text", "datee", "timee"};
    static final String[] COUNT_ITEM = {"total_book", "total_car", "total_food", "total_tourguide", "total_Requests",
            "total_Suggestion", "total_gallery", "total_comment", "total_lik", "lastv", "total_loc"};
    // posted field -> stored column ("x" alone: same name)
    static final String[] CAT_FIELDS = {"titlee=name", "textt=info", "tel", "tel2", "otel", "otel2", "loc", "photo1",
            "photo2", "SQphone_user_id=phone_user_id"};
    static final String[] SITE_FIELDS = {"user_name=name", "titlee=title", "textt=text", "datee", "timee", "loc",
            "photo1", "photo2", "SQphone_user_id=phone_user_id"};
    // the web-view pages of the start screen; their real content is unknown
    static final Map<String, String> PAGES = Map.of(
            "/salalah/time.htm", htmlPage("Salalah time", "Clock placeholder: the local time of Salalah would be shown here."),
            "/salalah/time_e.htm", htmlPage("Salalah time", "Clock placeholder: the local time of Salalah would be shown here."),
            "/salalah/weather.htm", htmlPage("Salalah weather", "Weather widget placeholder: the weather of Salalah would be shown here."));

    private final File photoDir;
    private final Map<String, Table> tables = new HashMap<>();
    private volatile String lastv;
    private volatile Set<String> blocked = Set.of();
    private HttpServer http;
    private ExecutorService pool;
    private FtpServer ftp;
    private Listener ftpListener;

    public StandInServer(File photoDir) {
        this.photoDir = photoDir.getAbsoluteFile();
        for (String t : List.of("add_sites", "comment", "like", "gallery", "data_request")) tables.put(t, new Table());
        for (String c : CATS) tables.put(c, new Table());
        setLastv(System.getProperty("standin.lastv", "1.0"));
        setBlocked(System.getProperty("standin.blocked", "").split(","));
    }

    /** The version count_FCF.php reports as lastv (the app shows an update dialog when it differs from its own). */
    public void setLastv(String v) { lastv = v; }

    /** Phone ids that Bam_chack_Phone_id.php reports as blocked ("Bam"). */
    public void setBlocked(String... phoneIds) {
        Set<String> s = new HashSet<>();
        for (String id : phoneIds) if (!id.trim().isEmpty()) s.add(id.trim());
        blocked = Set.copyOf(s);
    }

    public void start(int httpPort, int ftpPort) throws Exception {
        photoDir.mkdirs();
        pool = Executors.newFixedThreadPool(8, r -> { Thread t = new Thread(r, "standin-http"); t.setDaemon(true); return t; });
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
        try {
            startFtp(ftpPort);
        } catch (Exception e) {
            stop();
            throw e;
        }
    }

    public int httpPort() { return http.getAddress().getPort(); }

    public int ftpPort() { return ftpListener.getPort(); }

    public void stop() {
        if (ftp != null) ftp.stop();
        if (http != null) http.stop(0);
        if (pool != null) pool.shutdownNow();
        ftp = null;
        http = null;
        pool = null;
    }

    public static void main(String[] args) throws Exception {
        int hp = args.length > 0 ? Integer.parseInt(args[0]) : 8080, fp = args.length > 1 ? Integer.parseInt(args[1]) : 2121;
        StandInServer s = new StandInServer(new File(args.length > 2 ? args[2] : "target/standin-photos"));
        s.start(hp, fp);
        System.out.printf("SalalahTUR stand-in server: HTTP 127.0.0.1:%d, FTP 127.0.0.1:%d (any user/password),"
                + " photos in %s, lastv %s%n", s.httpPort(), s.ftpPort(), s.photoDir, s.lastv);
        System.out.printf("Point the app at it: -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=%d for HTTP, and"
                + " -Dftp.server=127.0.0.1:%d for FTP. Ctrl-C stops it.%n", s.httpPort(), s.ftpPort());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- HTTP

    private record Reply(int status, String type, byte[] body) {}

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Reply r;
            if (path.startsWith(PHOTOS)) {
                r = photo(path.substring(PHOTOS.length()));
            } else if (PAGES.containsKey(path)) {
                r = new Reply(200, "text/html; charset=utf-8", PAGES.get(path).getBytes(StandardCharsets.UTF_8));
            } else {
                Map<String, String> p = new HashMap<>();
                String q = ex.getRequestURI().getRawQuery();
                if (q != null) parseForm(q.getBytes(StandardCharsets.UTF_8), p);
                parseForm(ex.getRequestBody().readAllBytes(), p);
                synchronized (this) {
                    r = path.startsWith(NEW_POST) ? answer(path.substring(NEW_POST.length()), p) : null;
                }
            }
            if (r == null) r = text(404, "unknown request " + path);
            ex.getResponseHeaders().set("Content-Type", r.type);
            ex.sendResponseHeaders(r.status, r.body.length == 0 ? -1 : r.body.length);
            ex.getResponseBody().write(r.body);
        } catch (RuntimeException e) {
            byte[] b = ("stand-in error: " + e).getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(500, b.length);
            ex.getResponseBody().write(b);
        } finally {
            ex.close();
        }
    }

    /** One request of the app under /salalah/new_post/; null when there is no such script. */
    private Reply answer(String op, Map<String, String> p) {
        String phone = p.getOrDefault("phone_user_id", "");
        switch (op) {
            case "count_FCF.php": {
                Map<String, String> c = new HashMap<>();
                String[] from = {"flat", "car", "food", "tour_guide", "Requests", "Suggestion", "gallery", "comment", "like"};
                for (int i = 0; i < from.length; i++) c.put(COUNT_ITEM[i], "" + t(from[i]).rows.size());
                c.put("lastv", lastv);
                c.put("total_loc", "" + t("add_sites").rows.size());
                return xml(item(new StringBuilder(), c, COUNT_ITEM));
            }
            case "show_loaction.php": {
                StringBuilder sb = new StringBuilder();
                for (Map<String, String> r : t("add_sites").rows) item(sb, withCounts(r, "add_sites"), SITE_ITEM);
                return xml(sb);
            }
            case "count_lik_com.php": {
                String tn = p.getOrDefault("table_num", "");
                Map<String, String> c = new HashMap<>();
                c.put("total_lik", "" + count("like", tn));
                c.put("total_com", "" + count("comment", tn));
                c.put("lkk", findLike(tn, phone) != null ? "OK" : "NO");
                return xml(item(new StringBuilder(), c, "total_lik", "total_com", "lkk"));
            }
            case "show_comment2.php": {
                StringBuilder sb = new StringBuilder();
                for (Map<String, String> r : page(where("comment", p.getOrDefault("table_num", "")), p)) item(sb, r, COMMENT_ITEM);
                return xml(sb.append("<item2><end>1</end></item2>\n"));
            }
            case "add_comment.php":
                t("comment").insert(take(p, "table_num", "namee=name", "textt=text", "datee", "timee", "SQphone_user_id=phone_user_id"));
                return ok();
            case "Edit_comment.php":
                return edit(t("comment"), p, false, take(p, "textt"));
            case "delet_comment.php":
                return delete(t("comment"), p, false);
            case "add_like.php": {
                String tn = p.getOrDefault("table_num", "");
                if (findLike(tn, phone) == null) t("like").insert(take(p, "table_num", "phone_user_id"));
                return ok();
            }
            case "add_location.php":
                t("add_sites").insert(take(p, SITE_FIELDS));
                return ok();
            case "Edit_location.php":
                return edit(t("add_sites"), p, true, take(p, SITE_FIELDS));
            case "delete_location.php":
                return delete(t("add_sites"), p, true);
            case "send_data_email.php":
                t("data_request").insert(take(p, "idnum", "tablenm", "name", "tel", "tel2", "otel", "info", "femail", "phone_user_id"));
                return ok();
            case "Bam_chack_Phone_id.php":
                return xml(item(new StringBuilder(), Map.of("count", blocked.contains(phone.trim()) ? "Bam" : "0"), "count"));
            case "photo_add.php":
                t("gallery").insert(take(p, "photo_title", "photo_link", "name", "text", "datee", "timee", "phone_user_id"));
                return ok();
            case "show_photo.php": { // the gallery list for the user_photo screen, a request added by this stand-in
                StringBuilder sb = new StringBuilder();
                for (Map<String, String> r : page(t("gallery").rows, p)) item(sb, r, PHOTO_ITEM);
                return xml(sb);
            }
            default:
                return categoryOp(op, p);
        }
    }

    /** {cat}_limit.php, send_{cat}.php, edit_{cat}.php, delete_{cat}.php. */
    private Reply categoryOp(String op, Map<String, String> p) {
        Matcher m = CAT_OP.matcher(op);
        if (!m.matches()) return null;
        String verb = m.group(1) != null ? m.group(1) : m.group(4), cat = m.group(1) != null ? m.group(2) : m.group(3);
        if (!CATS.contains(cat)) return null;
        Table table = t(cat);
        switch (verb) {
            case "limit": {
                StringBuilder sb = new StringBuilder();
                for (Map<String, String> r : page(table.rows, p)) item(sb, withCounts(r, cat), CAT_ITEM);
                return xml(sb);
            }
            case "send": {
                Map<String, String> row = take(p, CAT_FIELDS);
                row.put("datee", today());
                table.insert(row);
                return ok();
            }
            case "edit": {
                Map<String, String> changes = take(p, CAT_FIELDS);
                changes.put("datee", today());
                return edit(table, p, true, changes);
            }
            default:
                return delete(table, p, true);
        }
    }

    private Reply edit(Table table, Map<String, String> p, boolean ownerOnly, Map<String, String> changes) {
        Map<String, String> row = table.find(p.get("id"));
        if (row == null) return text(404, "no row " + p.get("id"));
        if (ownerOnly && !isOwner(row, p)) return text(403, "not the owner of row " + p.get("id"));
        row.putAll(changes);
        return ok();
    }

    private Reply delete(Table table, Map<String, String> p, boolean withPhotos) {
        Map<String, String> row = table.find(p.get("id"));
        if (row == null) return text(404, "no row " + p.get("id"));
        if (!isOwner(row, p)) return text(403, "not the owner of row " + p.get("id"));
        table.rows.remove(row);
        if (withPhotos) {
            for (String link : new String[] {p.get("photo_link1"), p.get("photo_link2")}) {
                File f = photoFile(link);
                if (f != null) f.delete();
            }
        }
        return ok();
    }

    /** The sent phone_user_id is the row's owner (an empty id owns nothing). */
    private static boolean isOwner(Map<String, String> row, Map<String, String> p) {
        String phone = p.getOrDefault("phone_user_id", "");
        return !phone.isEmpty() && phone.equals(row.get("SQphone_user_id"));
    }

    private Reply photo(String name) throws IOException {
        File f = photoFile(name);
        if (f == null || !f.isFile()) return null;
        String type = URLConnection.guessContentTypeFromName(name);
        return new Reply(200, type != null ? type : "application/octet-stream", Files.readAllBytes(f.toPath()));
    }

    /** The file of a bare photo name inside the photo folder, or null for an empty name or one with a path. */
    private File photoFile(String name) {
        if (name == null || name.isEmpty() || name.equals(".") || name.equals("..") || name.contains("/") || name.contains("\\"))
            return null;
        return new File(photoDir, name);
    }

    // ---------------------------------------------------------------- tables

    /** An in-memory table: rows of column -> value, with an auto-increment SQLid. */
    private static final class Table {
        final List<Map<String, String>> rows = new ArrayList<>();
        int next = 1;

        void insert(Map<String, String> row) {
            row.put("SQLid", "" + next++);
            rows.add(row);
        }

        Map<String, String> find(String id) {
            for (Map<String, String> r : rows) if (id != null && r.get("SQLid").equals(id.trim())) return r;
            return null;
        }
    }

    private Table t(String name) { return tables.get(name); }

    private List<Map<String, String>> where(String table, String tableNum) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> r : t(table).rows) if (tableNum.equals(r.get("table_num"))) out.add(r);
        return out;
    }

    private int count(String table, String tableNum) { return where(table, tableNum).size(); }

    private Map<String, String> findLike(String tableNum, String phone) {
        for (Map<String, String> r : where("like", tableNum)) if (phone.equals(r.get("phone_user_id"))) return r;
        return null;
    }

    /** A copy of a listed row with its like and comment counts (table_num = table name + SQLid). */
    private Map<String, String> withCounts(Map<String, String> row, String table) {
        Map<String, String> r = new HashMap<>(row);
        r.put("total_lik", "" + count("like", table + row.get("SQLid")));
        r.put("total_com", "" + count("comment", table + row.get("SQLid")));
        return r;
    }

    /** At most PAGE rows from offset `page` (default 0). */
    private static List<Map<String, String>> page(List<Map<String, String>> rows, Map<String, String> p) {
        int from;
        try {
            from = Math.max(0, (int) Double.parseDouble(p.getOrDefault("page", "0").trim()));
        } catch (NumberFormatException e) {
            from = 0;
        }
        return rows.subList(Math.min(from, rows.size()), Math.min(from + PAGE, rows.size()));
    }

    /** The sent fields as columns; each spec is "column=field" or "field". Absent fields are left out. */
    private static Map<String, String> take(Map<String, String> p, String... specs) {
        Map<String, String> row = new LinkedHashMap<>();
        for (String spec : specs) {
            int eq = spec.indexOf('=');
            String col = eq < 0 ? spec : spec.substring(0, eq), field = spec.substring(eq + 1);
            if (p.containsKey(field)) row.put(col, p.get(field));
        }
        return row;
    }

    private static String today() { return LocalDate.now().format(DateTimeFormatter.ofPattern("d/M/yyyy")); }

    // ---------------------------------------------------------------- forms and answers

    /**
     * Parses a query or body leniently: split on '&', then on the first '='; '+' is a space, %XX a byte, a bad
     * '%' stays as it is; the bytes are UTF-8. A piece that is not "name=..." is a raw '&' inside the previous value.
     */
    static void parseForm(byte[] data, Map<String, String> into) {
        String last = null;
        for (String piece : new String(data, StandardCharsets.ISO_8859_1).split("&")) {
            int eq = piece.indexOf('=');
            if (eq > 0 && piece.substring(0, eq).matches("\\w+")) {
                last = piece.substring(0, eq);
                into.put(last, decode(piece.substring(eq + 1)));
            } else if (last != null && !piece.isEmpty()) {
                into.put(last, into.get(last) + "&" + decode(piece));
            }
        }
    }

    /** Percent-decoding of a string holding one byte per char. */
    static String decode(String s) {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            int hi = i + 2 < s.length() ? Character.digit(s.charAt(i + 1), 16) : -1;
            int lo = i + 2 < s.length() ? Character.digit(s.charAt(i + 2), 16) : -1;
            if (c == '+') b.write(' ');
            else if (c == '%' && hi >= 0 && lo >= 0) { b.write(hi * 16 + lo); i += 2; }
            else b.write(c);
        }
        return b.toString(StandardCharsets.UTF_8);
    }

    private static StringBuilder item(StringBuilder sb, Map<String, String> row, String... elements) {
        sb.append("<item>");
        for (String e : elements) sb.append('<').append(e).append('>').append(esc(row.get(e))).append("</").append(e).append('>');
        return sb.append("</item>\n");
    }

    /** XML text: escapes markup characters and drops characters XML 1.0 does not allow. */
    static String esc(String v) {
        StringBuilder sb = new StringBuilder();
        if (v != null) v.codePoints().forEach(c -> {
            if (c == '&') sb.append("&amp;");
            else if (c == '<') sb.append("&lt;");
            else if (c == '>') sb.append("&gt;");
            else if (c == 9 || c == 10 || c == 13 || (c >= 0x20 && c <= 0xD7FF) || (c >= 0xE000 && c <= 0xFFFD) || c >= 0x10000)
                sb.appendCodePoint(c);
        });
        return sb.toString();
    }

    private static Reply xml(StringBuilder items) {
        String s = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<root>\n" + items + "</root>\n";
        return new Reply(200, "text/xml; charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
    }

    private static Reply text(int status, String s) {
        return new Reply(status, "text/plain; charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
    }

    private static Reply ok() { return text(200, "OK"); }

    private static String htmlPage(String title, String line) {
        return "<!-- Stand-in page of the SalalahTUR stand-in server: the real page is not available. -->\n"
                + "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><p>" + line + "</p></body></html>\n";
    }

    // ---------------------------------------------------------------- FTP

    private void startFtp(int port) throws Exception {
        ListenerFactory lf = new ListenerFactory();
        lf.setServerAddress("127.0.0.1");
        lf.setPort(port);
        DataConnectionConfigurationFactory dc = new DataConnectionConfigurationFactory();
        dc.setPassiveAddress("127.0.0.1");
        dc.setActiveEnabled(true);
        lf.setDataConnectionConfiguration(dc.createDataConnectionConfiguration());
        ftpListener = lf.createListener();
        FtpServerFactory sf = new FtpServerFactory();
        sf.addListener("default", ftpListener);
        sf.setUserManager(new AnyLogin());
        ftp = sf.createServer();
        ftp.start();
    }

    /** Every user name and password logs in; the home directory of all is the photo folder, with write rights. */
    private final class AnyLogin implements UserManager {
        public User getUserByName(String name) {
            BaseUser u = new BaseUser();
            u.setName(name);
            u.setHomeDirectory(photoDir.getPath());
            u.setEnabled(true);
            u.setAuthorities(List.of(new WritePermission(), new ConcurrentLoginPermission(0, 0), new TransferRatePermission(0, 0)));
            return u;
        }

        public User authenticate(Authentication a) throws AuthenticationFailedException {
            if (a instanceof UsernamePasswordAuthentication) return getUserByName(((UsernamePasswordAuthentication) a).getUsername());
            if (a instanceof AnonymousAuthentication) return getUserByName(ANONYMOUS);
            throw new AuthenticationFailedException("unknown authentication");
        }

        public String[] getAllUserNames() { return new String[0]; }
        public void delete(String name) {}
        public void save(User user) {}
        public boolean doesExist(String name) { return true; }
        public String getAdminName() { return "admin"; }
        public boolean isAdmin(String name) { return false; }
    }
}
