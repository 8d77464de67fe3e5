// Stand-in for the quotes app's own server (…/api.php and …/images/), which can't be had: real in-memory state seeded from seed.txt.
package quotesserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Answers the multipart POSTs that app.quotes.data.ApiClient builds (field names in FIELDS) with
 * {"QUOTES_DIARY": …}, and serves the images. Start: java -cp target/classes
 * quotesserver.QuotesServer [port] [data folder]; the app finds it through -Dquotes.server=http://127.0.0.1:PORT/.
 */
public final class QuotesServer {
    /** The form's field names, in the order of ApiClient.buildRequest's arguments. */
    public static final String[] FIELDS = {"method", "page", "quote_id", "search_text", "like", "cat_id", "type",
            "tags", "quote_bg", "quote_font", "quote_font_color", "email", "password", "name", "phone", "user_id",
            "report", "image"};
    /** Quotes per page: 5, so that a first page can reach the 10 rows (ad slots included) that native ads need. */
    static final int PAGE_SIZE = 5;

    static final class User {
        String id, name, email, password, phone, image = "", authId = "";
    }

    static final class Quote {
        String id, catId, userId = "", image = "", tags = "", text, bg, font, color;
        boolean featured;
        int views, downloads, order;
        final Set<String> likes = new HashSet<>(), favourites = new HashSet<>();

        boolean isImage() {
            return text == null;
        }
    }

    final Map<String, String> app = new LinkedHashMap<>();
    final Map<String, String[]> categories = new LinkedHashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Quote> quotes = new LinkedHashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final List<String[]> reports = new ArrayList<>();
    final List<String> resetRequests = new ArrayList<>();
    final File dataDir;
    int nextId = 1;
    HttpServer http;

    public QuotesServer(File dataDir) throws IOException {
        this.dataDir = dataDir;
        for (String line : Files.readAllLines(new File(dataDir, "seed.txt").toPath(), StandardCharsets.UTF_8)) {
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] f = line.split("\t", -1);
            switch (f[0]) {
                case "app":
                    app.put(f[1], f[2]);
                    break;
                case "category":
                    categories.put(f[1], new String[]{f[2], f[3]});
                    break;
                case "user":
                    User u = new User();
                    u.id = f[1];
                    u.name = f[2];
                    u.email = f[3];
                    u.password = f[4];
                    u.phone = f[5];
                    users.put(u.id, u);
                    break;
                default: // image id cat file tags featured views downloads | text id cat text bg font colour views downloads
                    Quote q = new Quote();
                    q.id = f[1];
                    q.catId = f[2];
                    if (f[0].equals("image")) {
                        q.image = f[3];
                        q.tags = f[4];
                        q.featured = f[5].equals("featured");
                    } else {
                        q.text = f[3];
                        q.bg = f[4];
                        q.font = f[5];
                        q.color = f[6];
                    }
                    q.views = Integer.parseInt(f[f.length - 2]);
                    q.downloads = Integer.parseInt(f[f.length - 1]);
                    q.order = quotes.size();
                    quotes.put(q.id, q);
            }
        }
        for (String id : users.keySet()) nextId = Math.max(nextId, Integer.parseInt(id) + 1);
        for (String id : quotes.keySet()) nextId = Math.max(nextId, Integer.parseInt(id) + 1);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        QuotesServer server = new QuotesServer(new File(args.length > 1 ? args[1] : "stubs/quotesserver"));
        server.start(port);
        System.out.println("Quotes server stand-in at http://127.0.0.1:" + server.port() + "/");
    }

    /** Listens on 127.0.0.1 at port (0 = a free one). */
    public QuotesServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/api.php", this::api);
        http.createContext("/images/", this::image);
        http.start();
        return this;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    void image(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/images/".length());
        byte[] bytes;
        synchronized (this) {
            bytes = uploads.get(name);
        }
        File file = new File(dataDir, "images/" + name);
        if (bytes == null && !name.contains("..") && file.isFile()) bytes = Files.readAllBytes(file.toPath());
        if (bytes == null) {
            ex.sendResponseHeaders(404, -1);
        } else {
            ex.getResponseHeaders().add("Content-Type", "image/png");
            ex.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
        ex.close();
    }

    void api(HttpExchange ex) throws IOException {
        Map<String, Object> form = Multipart.parse(ex.getRequestHeaders().getFirst("Content-Type"),
                ex.getRequestBody().readAllBytes());
        String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/images/";
        Object reply;
        synchronized (this) {
            reply = answer(form, base);
        }
        byte[] bytes = Json.write(Map.of("QUOTES_DIARY", reply)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
        ex.close();
    }

    static String text(Map<String, Object> form, String field) {
        Object value = form.get(field);
        return value instanceof String ? (String) value : "";
    }

    static List<Object> status(String success, String msg) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("success", success);
        row.put("msg", msg);
        List<Object> rows = new ArrayList<>();
        rows.add(row);
        return rows;
    }

    /** The reply to one request: -1 for an unsigned request, -2 for a user id that names no user. */
    Object answer(Map<String, Object> form, String base) {
        if (!md5("examplevendor" + text(form, "salt")).equals(text(form, "sign"))) {
            return status("-1", "Unauthorized access");
        }
        String method = text(form, "method");
        String uid = text(form, "user_id");
        // On login and registration a type other than "normal" is a social sign-in, whose id is in user_id.
        boolean social = method.startsWith("user_") && !text(form, "type").isEmpty()
                && !text(form, "type").equals("normal");
        User user = users.get(uid);
        if (!uid.isEmpty() && !uid.equals("0") && user == null && !social) {
            return status("-2", "This account no longer exists");
        }
        int page = Math.max(1, parseInt(text(form, "page")));
        String type = text(form, "type");
        Quote quote = quotes.get(text(form, "quote_id"));
        switch (method) {
            case "get_app_details": {
                Map<String, Object> row = new LinkedHashMap<>(app);
                row.put("success", "1");
                row.put("msg", "");
                return List.of(row);
            }
            case "user_login":
                return login(form, social, base);
            case "user_register":
                return register(form, social, base);
            case "forgot_pass": {
                for (User u : users.values()) {
                    if (u.email.equalsIgnoreCase(text(form, "email"))) {
                        resetRequests.add(u.id);
                        return status("1", "A password reset link was sent to " + u.email);
                    }
                }
                return status("0", "No account uses this email address");
            }
            case "get_profile": {
                if (user == null) return status("0", "Login required");
                List<Object> rows = status("1", "");
                @SuppressWarnings("unchecked") Map<String, Object> row = (Map<String, Object>) rows.get(0);
                putUser(row, user, base);
                return rows;
            }
            case "edit_profile":
                return editProfile(form, user, base);
            case "get_home":
                return home(uid, base);
            case "get_category_users": {
                List<Object> rows = new ArrayList<>();
                for (Map.Entry<String, String[]> c : categories.entrySet()) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("cid", c.getKey());
                    row.put("category_name", c.getValue()[0]);
                    row.put("category_image", base + c.getValue()[1]);
                    row.put("category_image_thumb", base + c.getValue()[1]);
                    rows.add(row);
                }
                return rows;
            }
            case "get_image_like":
            case "get_text_like":
            case "favourite": {
                if (user == null) return status("0", "Login required");
                if (quote == null) return status("0", "Quote not found");
                Set<String> set = method.equals("favourite") ? quote.favourites : quote.likes;
                boolean on = method.equals("favourite") ? !set.contains(uid) : !text(form, "like").equals("0");
                if (on) set.add(uid);
                else set.remove(uid);
                String what = method.equals("favourite") ? "favourites" : "likes";
                return status(on ? "1" : "0", on ? "Added to " + what : "Removed from " + what);
            }
            case "quotes_report":
                if (user == null) return status("0", "Login required");
                if (quote == null) return status("0", "Quote not found");
                reports.add(new String[]{quote.id, uid, text(form, "report")});
                return status("1", "Thanks, your report was sent");
            case "delete_quote":
                if (quote == null || user == null || !quote.userId.equals(uid)) {
                    return status("0", "Only your own quotes can be deleted");
                }
                quotes.remove(quote.id);
                return status("1", "Quote deleted");
            case "upload_image_quote":
            case "upload_text_quote":
                return upload(form, method.equals("upload_image_quote"), user);
            default:
                return list(method, form, uid, page, base);
        }
    }

    List<Object> login(Map<String, Object> form, boolean social, String base) {
        for (User u : users.values()) {
            boolean match = social ? u.authId.equals(text(form, "user_id")) && !u.authId.isEmpty()
                    : u.email.equalsIgnoreCase(text(form, "email")) && u.password.equals(text(form, "password"));
            if (match) {
                List<Object> rows = status("1", "Login successful");
                @SuppressWarnings("unchecked") Map<String, Object> row = (Map<String, Object>) rows.get(0);
                putUser(row, u, base);
                return rows;
            }
        }
        return status("0", social ? "No account uses this sign-in" : "Email or password is wrong");
    }

    void putUser(Map<String, Object> row, User u, String base) {
        row.put("user_id", u.id);
        row.put("name", u.name);
        row.put("email", u.email);
        row.put("phone", u.phone);
        row.put("user_profile", u.image.isEmpty() ? "" : base + u.image);
    }

    List<Object> register(Map<String, Object> form, boolean social, String base) {
        String email = text(form, "email");
        for (User u : users.values()) {
            if (social && !u.authId.isEmpty() && u.authId.equals(text(form, "user_id"))) {
                return List.of(Map.of("success", "1", "msg", "Login successful", "user_id", u.id));
            }
            if (!email.isEmpty() && u.email.equalsIgnoreCase(email)) {
                return status("0", "Email address already used");
            }
        }
        if (email.isEmpty() || (!social && text(form, "password").isEmpty())) {
            return status("0", "Email and password are required");
        }
        User u = new User();
        u.id = String.valueOf(nextId++);
        u.name = text(form, "name");
        u.email = email;
        u.password = text(form, "password");
        u.phone = text(form, "phone");
        u.authId = social ? text(form, "user_id") : "";
        u.image = store(form, "user_" + u.id);
        users.put(u.id, u);
        return List.of(Map.of("success", "1", "msg", "Registration successful", "user_id", u.id));
    }

    List<Object> editProfile(Map<String, Object> form, User user, String base) {
        if (user == null) return status("0", "Login required");
        String email = text(form, "email");
        for (User u : users.values()) {
            if (u != user && u.email.equalsIgnoreCase(email)) return status("0", "Email address already used");
        }
        if (!text(form, "name").isEmpty()) user.name = text(form, "name");
        if (!email.isEmpty()) user.email = email;
        if (!text(form, "password").isEmpty()) user.password = text(form, "password");
        user.phone = text(form, "phone");
        String image = store(form, "user_" + user.id);
        if (!image.isEmpty()) user.image = image;
        List<Object> rows = status("1", "Profile updated");
        @SuppressWarnings("unchecked") Map<String, Object> row = (Map<String, Object>) rows.get(0);
        // The picture only when the user has one on the server.
        if (!user.image.isEmpty()) row.put("user_profile", base + user.image);
        return rows;
    }

    /** Keeps the form's image part, if any, as name.png under /images/; returns that name or "". */
    String store(Map<String, Object> form, String name) {
        Object file = form.get("image");
        if (!(file instanceof byte[]) || ((byte[]) file).length == 0) return "";
        uploads.put(name + ".png", (byte[]) file);
        return name + ".png";
    }

    List<Object> upload(Map<String, Object> form, boolean image, User user) {
        if (user == null) return status("0", "Login required");
        if (!categories.containsKey(text(form, "cat_id"))) return status("0", "Choose a category");
        Quote q = new Quote();
        q.id = String.valueOf(nextId++);
        q.catId = text(form, "cat_id");
        q.userId = user.id;
        q.order = nextId;
        if (image) {
            q.image = store(form, "quote_" + q.id);
            if (q.image.isEmpty()) return status("0", "Choose an image");
            q.tags = text(form, "tags");
        } else {
            if (text(form, "tags").trim().isEmpty()) return status("0", "Write a quote");
            q.text = text(form, "tags");
            q.tags = text(form, "report");
            q.bg = text(form, "quote_bg").isEmpty() ? "#3F51B5" : text(form, "quote_bg");
            q.font = text(form, "quote_font");
            q.color = text(form, "quote_font_color").isEmpty() ? "#FFFFFF" : text(form, "quote_font_color");
        }
        quotes.put(q.id, q);
        return status("1", "Quote uploaded");
    }

    Map<String, Object> row(Quote q, String uid, String base, int total) {
        Map<String, Object> row = new LinkedHashMap<>();
        if (total >= 0) row.put("num", total);
        row.put("id", q.id);
        row.put("cat_id", q.catId);
        if (total >= 0) row.put("category_name", categories.containsKey(q.catId) ? categories.get(q.catId)[0] : "");
        if (q.isImage()) {
            row.put("quote_image_b", base + q.image);
            row.put("quote_image_s", base + q.image);
        } else {
            row.put("quote", q.text);
            row.put("quote_bg", q.bg);
            row.put("quote_font", q.font);
            row.put("quote_font_color", q.color);
        }
        row.put("already_like", String.valueOf(q.likes.contains(uid)));
        row.put("already_favourite", String.valueOf(q.favourites.contains(uid)));
        row.put("total_views", String.valueOf(q.views));
        row.put("quotes_likes", String.valueOf(q.likes.size()));
        row.put("total_download", String.valueOf(q.downloads));
        if (total >= 0) row.put("quote_status", !q.userId.isEmpty() && q.userId.equals(uid));
        return row;
    }

    List<Quote> select(boolean image, Predicate<Quote> filter, Comparator<Quote> order) {
        List<Quote> out = new ArrayList<>();
        for (Quote q : quotes.values()) if (q.isImage() == image && filter.test(q)) out.add(q);
        out.sort(order);
        return out;
    }

    static final Comparator<Quote> LATEST = Comparator.comparingInt((Quote q) -> q.order).reversed();
    static final Comparator<Quote> POPULAR = Comparator.comparingInt((Quote q) -> q.views).reversed();
    static final Comparator<Quote> TOP_LIKED = Comparator.comparingInt((Quote q) -> q.likes.size()).reversed();

    List<Object> rows(Collection<Quote> list, String uid, String base, int total, int limit) {
        List<Object> rows = new ArrayList<>();
        for (Quote q : list) if (rows.size() < limit) rows.add(row(q, uid, base, total));
        return rows;
    }

    Map<String, Object> home(String uid, String base) {
        Map<String, Object> home = new LinkedHashMap<>();
        List<Quote> images = select(true, q -> true, LATEST);
        home.put("featured_image_quotes", rows(select(true, q -> q.featured, LATEST), uid, base, -1, 10));
        home.put("latest_image_quotes", rows(images, uid, base, -1, 10));
        home.put("popular_image_quotes", rows(select(true, q -> true, POPULAR), uid, base, -1, 10));
        home.put("top_liked_image_quotes", rows(select(true, q -> true, TOP_LIKED), uid, base, -1, 10));
        List<Quote> today = images.isEmpty() ? images
                : List.of(images.get(LocalDate.now().getDayOfYear() % images.size()));
        home.put("today_quote", rows(today, uid, base, -1, 1));
        home.put("latest_text_quotes", rows(select(false, q -> true, LATEST), uid, base, -1, 10));
        return home;
    }

    /** The paged lists: image_/text_quotes_latest|_popular|_top_likes, get_image|text_quotes(_cat_id), search_*, get_favourite_list. */
    List<Object> list(String method, Map<String, Object> form, String uid, int page, String base) {
        boolean image = method.contains("image") || (method.equals("get_favourite_list") && !text(form, "type").equals("text"));
        String search = text(form, "search_text").toLowerCase();
        String catId = text(form, "cat_id");
        Predicate<Quote> filter = q -> true;
        Comparator<Quote> order = LATEST;
        if (method.endsWith("_popular")) order = POPULAR;
        else if (method.endsWith("_top_likes")) order = TOP_LIKED;
        else if (method.endsWith("_cat_id")) filter = q -> q.catId.equals(catId);
        else if (method.startsWith("search_")) filter = q -> (q.isImage() ? q.tags : q.text).toLowerCase().contains(search);
        else if (method.equals("get_favourite_list")) filter = q -> q.favourites.contains(uid);
        else if (!method.endsWith("_latest") && !method.equals("get_image_quotes") && !method.equals("get_text_quotes")) {
            return status("0", "Unknown method " + method);
        }
        List<Quote> all = select(image, filter, order);
        int from = Math.min(all.size(), (page - 1) * PAGE_SIZE);
        return rows(all.subList(from, all.size()), uid, base, all.size(), PAGE_SIZE);
    }

    static int parseInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
