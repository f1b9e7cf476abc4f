// Stand-in for the Offer Lagbe server. Java's built-in HTTP server on
// 127.0.0.1 answers each script by its file name, whatever host and folder precede it, with its
// data kept in memory. Values the app passes through security.ApiKeys.encrypt (URL-safe Base64 of
// their UTF-8 bytes) are decoded with the same scheme; Key must be ApiKeys' key. E-mailed codes are
// printed to stdout; firebase.php hands pushes to the Firebase Messaging stand-in.
// Start: java server.OfferLagbeServer <port> (0 = any free port); tests: OfferLagbeServer.start(0).
package server;

import com.google.firebase.messaging.FirebaseMessaging;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public final class OfferLagbeServer {

    /** ApiKeys.key: encrypt("YOUR_APP_PASSWORD"). */
    private static final String KEY = Base64.getUrlEncoder().encodeToString("YOUR_APP_PASSWORD".getBytes(StandardCharsets.UTF_8));
    private static final Set<String> PRIVACY = Set.of("Public", "Notifiers", "OnlyMe");
    private static final Set<String> REPORTS = Set.of("not_interested", "block_catagory", "hide", "block_shop");
    private static final long DAY = 86_400_000L;
    private static final int COIN_RATE = 1;
    private static final int SUGGEST_COST = 50;
    private static final int TOP_COST = 100;
    // Google's published test ad units, one per ad the app asks for by name.
    private static final Map<String, String> AD_IDS = Map.of(
            "banner", "ca-app-pub-3940256099942544/6300978111",
            "Intersial", "ca-app-pub-3940256099942544/1033173712",
            "CreateIntersial", "ca-app-pub-3940256099942544/1033173712",
            "Intersial_ads", "ca-app-pub-3940256099942544/5224354917",
            "Native", "ca-app-pub-3940256099942544/2247696110");

    private final HttpServer http;
    private final ExecutorService pool;
    private final String base;
    private final Random random = new Random();
    private final Map<String, CompletableFuture<Void>> held = new ConcurrentHashMap<>();

    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Post> posts = new LinkedHashMap<>();
    private final Map<String, Set<String>> likes = new HashMap<>();
    private final Map<String, Set<String>> saved = new HashMap<>();
    private final List<Notify> notifies = new ArrayList<>();
    private final List<String[]> reviews = new ArrayList<>();
    private final List<Visit> visits = new ArrayList<>();
    private final List<String[]> reports = new ArrayList<>();
    private final List<String[]> feedback = new ArrayList<>();
    private final Map<String, String[]> verifications = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Long> verifiedEmails = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private final Map<String, String> adStatus = new HashMap<>();
    private final List<String[]> pushes = new ArrayList<>();
    private int nextId = 1;
    private int nextPost = 1;
    private int nextNotify = 1;
    private int nextImage = 1;

    static final class Account {
        String id, email, password, username, name, image, cover;
        String mobile = "null", location = "null", description = "null", facebook = "null", youtube = "null", instagram = "null";
        String type, verified = "unverified", privacy = "Public", state = "Active", token = "";
        Integer coins;
    }

    static final class Post {
        String id, email, shopName, shopType, category, location, whatsApp, description;
        String one, two, three, expiry, discount, date;
        String privacy = "Public", approve = "Approved", suggest = "", top = "";
        int views;
    }

    static final class Notify {
        final int id;
        final String shop, user;

        Notify(int id, String shop, String user) {
            this.id = id;
            this.shop = shop;
            this.user = user;
        }
    }

    static final class Visit {
        String shop, user, name, image;
        long time;
    }

    /** An answer given with an HTTP error status, which Volley hands to the error listener. */
    private static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private OfferLagbeServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "offerlagbe-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        images.put("avatar.png", Png.make(200, 200, 0x2e7d32, 0xa5d6a7));
        images.put("cover.png", Png.make(800, 300, 0x1565c0, 0x90caf9));
        int[] colours = {0xe53935, 0x8e24aa, 0x3949ab, 0x039be5, 0x00897b, 0x7cb342, 0xfdd835, 0xfb8c00, 0x6d4c41, 0x546e7a};
        for (int n = 1; n <= 10; n++) {
            images.put("slider" + n + ".png", Png.make(640, 280, colours[n - 1], 0xffffff));
        }
        for (String name : List.of("banner", "Native", "Intersial", "CreateIntersial")) {
            adStatus.put(name, "on");
        }
        http.start();
    }

    // ---------------------------------------------------------------- start, stop, test helpers

    public static OfferLagbeServer start(int port) {
        try {
            return new OfferLagbeServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot listen on 127.0.0.1:" + port, e);
        }
    }

    public static void main(String[] args) {
        OfferLagbeServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Offer Lagbe server stand-in listening on " + server.url());
    }

    /** This server's address, e.g. http://127.0.0.1:8080 (the value for -Dofferlagbe.server). */
    public String url() {
        return base;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last code sent to this e-mail and not yet used, or null. */
    public synchronized String lastCode(String email) {
        return codes.get(mail(email));
    }

    public synchronized void ban(String email) {
        Account a = accounts.get(mail(email));
        if (a != null) {
            a.state = "BANNED";
        }
    }

    /** Marks the account deleted, as ac_deleted.php does, and removes its posts and notifies. */
    public synchronized void delete(String email) {
        Account a = accounts.get(mail(email));
        if (a != null) {
            deleteAccount(a);
        }
    }

    /** Creates an active account directly (seller when shop, else plain user); returns its id. */
    public synchronized String addAccount(String email, String password, String name, boolean shop) {
        Account a = newAccount(mail(email), password, shop);
        a.name = name;
        if (shop) {
            a.username = name.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]", "");
        }
        return a.id;
    }

    /** Creates a public post of that account, valid for the given days; returns its id. */
    public synchronized String addPost(String email, String category, String description, int discount, int days) {
        Account a = accounts.get(mail(email));
        Post p = new Post();
        p.id = newPostId();
        p.email = a.email;
        p.shopName = a.name;
        p.shopType = "Online";
        p.category = category;
        p.location = "NULL";
        p.whatsApp = a.mobile;
        p.description = description;
        p.one = base + "/images/slider1.png";
        p.two = "NULL_IMAGE";
        p.three = "NULL_IMAGE";
        p.discount = String.valueOf(discount);
        p.date = String.valueOf(now());
        p.expiry = String.valueOf(now() + days * DAY);
        posts.put(p.id, p);
        return p.id;
    }

    /** What datasender.php answers for this account, or null. */
    public synchronized Map<String, Object> profile(String email) {
        Account a = accounts.get(mail(email));
        return a == null ? null : profile(a);
    }

    public synchronized void setCoins(String email, int coins) {
        accounts.get(mail(email)).coins = coins;
    }

    public synchronized Integer coins(String email) {
        Account a = accounts.get(mail(email));
        return a == null ? null : a.coins;
    }

    /** Approves (verified badge) or rejects the account's NID request, and tells its device. */
    public synchronized void reviewVerification(String email, boolean approve) {
        Account a = accounts.get(mail(email));
        if (a == null) {
            return;
        }
        String[] v = verifications.get(a.email);
        if (v != null) {
            v[0] = approve ? "Verified" : "Rejected";
        }
        a.verified = approve ? "verified" : "unverified";
        push(a.token, "Verified Status", approve ? "Your account is now verified." : "Your verification request was not accepted.");
    }

    public synchronized void setAdStatus(String name, boolean on) {
        adStatus.put(name, on ? "on" : "off");
    }

    /** Holds the answers of a script until release(script), 10 s at most, so that another reply comes first. */
    public void hold(String script) {
        held.put(script, new CompletableFuture<Void>().completeOnTimeout(null, 10, TimeUnit.SECONDS));
    }

    public void release(String script) {
        CompletableFuture<Void> hold = held.remove(script);
        if (hold != null) {
            hold.complete(null);
        }
    }

    /** Pushes handed to Firebase Messaging so far: token, title, body, "true" if delivered. */
    public synchronized List<String[]> pushes() {
        return new ArrayList<>(pushes);
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange x) throws IOException {
        try {
            String path = x.getRequestURI().getPath();
            String name = path.substring(path.lastIndexOf('/') + 1);
            int status = 200;
            String type;
            byte[] body;
            if (name.endsWith(".php")) {
                Object answer;
                try {
                    Map<String, String> p = params(x);
                    CompletableFuture<Void> hold = held.get(name);
                    if (hold != null) {
                        hold.join();
                    }
                    synchronized (this) {
                        if (!KEY.equals(p.getOrDefault("Key", p.get("KEY")))) {
                            throw new Fail(403, "Invalid Key");
                        }
                        answer = call(name, p);
                    }
                } catch (Fail f) {
                    status = f.status;
                    answer = f.getMessage();
                } catch (RuntimeException e) {
                    status = 500;
                    answer = "Server Failed";
                }
                type = answer instanceof String ? "text/plain; charset=UTF-8" : "application/json; charset=UTF-8";
                body = (answer instanceof String ? (String) answer : Json.write(answer)).getBytes(StandardCharsets.UTF_8);
            } else {
                byte[] image = image(path, name);
                if (image != null) {
                    type = image[0] == (byte) 0x89 ? "image/png" : "image/jpeg";
                    body = image;
                } else {
                    String title = path.replaceAll("^/+|/+$", "").replaceAll(".*/", "").replace(".html", "").replace('_', ' ');
                    type = "text/html; charset=UTF-8";
                    body = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Offer Lagbe</title></head><body>"
                            + "<h1>Offer Lagbe</h1><h2>" + (title.isEmpty() ? "Home" : title) + "</h2>"
                            + "<p>This page is served by the Offer Lagbe server stand-in.</p></body></html>")
                            .getBytes(StandardCharsets.UTF_8);
                }
            }
            x.getResponseHeaders().set("Content-Type", type);
            x.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            if (body.length > 0) {
                try (OutputStream out = x.getResponseBody()) {
                    out.write(body);
                }
            }
        } finally {
            x.close();
        }
    }

    /** Form parameters (StringRequest) or a JSON object body (JsonObjectRequest), plus the query. */
    private static Map<String, String> params(HttpExchange x) throws IOException {
        Map<String, String> p = new HashMap<>();
        form(x.getRequestURI().getRawQuery(), p);
        String body = new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        if (body.startsWith("{")) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) Json.parse(body)).entrySet()) {
                if (e.getValue() != null) {
                    p.put((String) e.getKey(), e.getValue().toString());
                }
            }
        } else {
            form(body, p);
        }
        return p;
    }

    private static void form(String text, Map<String, String> p) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private synchronized byte[] image(String path, String name) {
        if (path.startsWith("/images/")) {
            return images.get(name);
        }
        if (path.contains("/Functional_Images/") && (name.endsWith(".png") || name.endsWith(".jpg"))) {
            return images.computeIfAbsent("icon-" + name, k -> Png.make(96, 96, name.hashCode() & 0xffffff, 0xffffff));
        }
        return null;
    }

    // ---------------------------------------------------------------- the scripts

    private Object call(String script, Map<String, String> p) {
        switch (script) {
            case "sendcode.php": return sendCode(mail(dec(p, "email")), p.getOrDefault("Name", ""));
            case "verify_code.php": return verifyCode(mail(dec(p, "email")), dec(p, "code").trim());
            case "sava_data.php": return saveData(p);
            case "login.php": return login(dec(p, "Email"), dec(p, "Password"));
            case "token_update.php": return tokenUpdate(dec(p, "email"), dec(p, "token"));
            case "firebase.php": {
                boolean sent = push(dec(p, "token"), p.getOrDefault("Title", ""), p.getOrDefault("Description", ""));
                return sent ? "Notification sent" : "Notification not delivered";
            }
            case "email_founding.php": return live(dec(p, "Email")) != null ? "Email found" : "Email not found";
            case "forgot_password.php": return forgotPassword(dec(p, "email"), dec(p, "password"), dec(p, "OldPassword"));
            case "datasender.php": return profile(found(dec(p, "email")));
            case "ClickedProfileDetailsSender.php": return clickedProfile(found(dec(p, "email")));
            case "profile_email.php": return profileEmail(p.getOrDefault("id", "").trim());
            case "update_data_profile.php": return updateProfile(p);
            case "update_profile_cover.php": return updateImage(p);
            case "update_account_privacy.php": {
                Account a = live(dec(p, "Email"));
                String v = p.getOrDefault("Privacy", "").trim();
                if (a == null || !PRIVACY.contains(v)) {
                    return "Updated Failed";
                }
                a.privacy = v;
                return "Sucessfully Updated";
            }
            case "ac_deleted.php": {
                Account a = live(dec(p, "Email"));
                if (a == null || !"Delete_AC".equals(p.get("Delete"))) {
                    return "AC delete failed";
                }
                if (!a.password.equals(dec(p, "Password"))) {
                    return "Password not match";
                }
                deleteAccount(a);
                return "Sucessfully Updated";
            }
            case "create_post.php": return createPost(p);
            case "desbord_data_send.php": return Map.of("posts", feed(p.getOrDefault("Search_text", "")));
            case "post_data_sender.php": {
                String email = mail(dec(p, "email"));
                return Map.of("status", "success", "posts", postsJson(q -> q.email.equals(email)));
            }
            case "favorite_post_details_send.php": {
                Set<String> ids = saved.getOrDefault(mail(dec(p, "Email")), Set.of());
                return Map.of("posts", postsJson(q -> ids.contains(q.id)));
            }
            case "delete_post.php": {
                Post post = posts.get(p.getOrDefault("PostId", ""));
                if (post == null) {
                    return "Post not found";
                }
                if (!post.email.equals(mail(dec(p, "Email")))) {
                    return "Delete Failed";
                }
                removePost(post.id);
                return "Delete Sucess";
            }
            case "approval_update.php": return approvalUpdate(posts.get(p.getOrDefault("PostId", "")), p.getOrDefault("Status", ""));
            case "update_post_privacy.php": {
                Post post = posts.get(p.getOrDefault("PostId", ""));
                String v = postPrivacy(p.getOrDefault("Privacy", ""));
                if (post == null || v == null) {
                    return "Post Privacy Update Failed";
                }
                post.privacy = v;
                return "Post Privacy Updated";
            }
            case "views_update.php": {
                Post post = posts.get(p.getOrDefault("PostId", ""));
                if (post == null) {
                    return "Post not found";
                }
                post.views++;
                return "Views Updated";
            }
            case "like_history.php": {
                String user = p.getOrDefault("user_id", "").trim();
                if (!posts.containsKey(p.getOrDefault("post_id", "")) || user.isEmpty()) {
                    return "Liked Failed";
                }
                Set<String> set = likes.computeIfAbsent(p.get("post_id"), k -> new LinkedHashSet<>());
                if (set.remove(liker(user))) {
                    return "Liked Delete";
                }
                set.add(liker(user));
                return "Liked Added";
            }
            case "chack_liked.php": {
                String user = p.getOrDefault("user_id", "").trim();
                return likes.getOrDefault(p.getOrDefault("post_id", ""), Set.of()).contains(liker(user)) ? "Liked" : "NotLiked";
            }
            case "post_saved_profile.php": {
                Account a = live(dec(p, "Email"));
                String id = p.getOrDefault("post_id", "");
                if (a == null) {
                    return "Save failed";
                }
                if (!posts.containsKey(id)) {
                    return "Post not found";
                }
                return saved.computeIfAbsent(a.email, k -> new LinkedHashSet<>()).add(id) ? "Post Saved" : "Already Saved";
            }
            case "unsaved_.php":
                return saved.getOrDefault(mail(dec(p, "email")), new LinkedHashSet<>()).remove(p.getOrDefault("postid", ""))
                        ? "Unsaved" : "Unsaved Failed";
            case "notified_operation.php": return notifyToggle(mail(dec(p, "shop_email")), mail(dec(p, "user_email")));
            case "confrim_verified.php":
                return notifyOf(mail(dec(p, "ClickedEmail")), mail(dec(p, "UserEmail"))) != null ? "Notified Shop" : "Un-Notified";
            case "total_notifies.php": return String.valueOf(notifiersOf(mail(dec(p, "ClickedEmail"))));
            case "total_notifiers.php": {
                String shop = mail(dec(p, "ClickedEmail"));
                return Map.of("status", "success", "watcher", visitorsOf(shop),
                        "notify", notifiersOf(shop), "post_count", postsOf(shop));
            }
            case "get_notified_users.php": {
                String user = mail(dec(p, "current_email"));
                return notifies.stream().filter(n -> n.user.equals(user)).map(n -> n.shop).collect(Collectors.toList());
            }
            case "notifying_list.php": return Map.of("posts", notifyRows(mail(dec(p, "email")), false));
            case "notified_userlist.php": return Map.of("posts", notifyRows(mail(dec(p, "email")), true));
            case "remove_notified.php": {
                String id = p.getOrDefault("Id", "").trim();
                return notifies.removeIf(n -> String.valueOf(n.id).equals(id)) ? "Remove Sucess" : "Remove Failed";
            }
            case "remove_notifies.php": {
                String shop = mail(dec(p, "OwnerEmail"));
                String user = mail(dec(p, "OuterEmail"));
                if (live(shop) == null) {
                    return "Shop not found";
                }
                return notifies.removeIf(n -> n.shop.equals(shop) && n.user.equals(user)) ? "Remove Sucess" : "Remove Failed";
            }
            case "review_server.php": {
                Account owner = live(dec(p, "Owener_email"));
                String body = p.getOrDefault("body", "").trim();
                if (owner == null || body.isEmpty()) {
                    return "Review failed";
                }
                String image = p.getOrDefault("profileImg", "");
                reviews.add(new String[] {owner.email, p.getOrDefault("name", "Offer Lagbe user"),
                        image.isEmpty() ? base + "/images/avatar.png" : image, p.getOrDefault("totalRating", "0"), body,
                        String.valueOf(now())});
                return "Review sucess";
            }
            case "review_data_send.php": return reviewsOf(mail(dec(p, "email")));
            case "watchers_details.php": return visit(p);
            case "visits_details_send.php": return visitsOf(mail(dec(p, "email")));
            case "total_daily_send.php": return Map.of("permanent", todayRows(mail(dec(p, "email"))));
            case "post_report.php": {
                Account user = live(dec(p, "UserEmail"));
                String type = p.getOrDefault("ClickReport", "");
                if (user == null || !REPORTS.contains(type)) {
                    return "sucess failed";
                }
                String[] r = {user.email, mail(dec(p, "PostOwnerEmail")), p.getOrDefault("PostId", ""), type,
                        p.getOrDefault("PostCatagory", "")};
                if (reports.stream().noneMatch(o -> Arrays.equals(o, r))) {
                    reports.add(r);
                }
                return "Sucess";
            }
            case "user_report_sent.php": return Map.of("report", reportRows(mail(dec(p, "UserEmail"))));
            case "feadback.php": {
                String review = p.getOrDefault("Review", "").trim();
                if (review.isEmpty()) {
                    return "Failed";
                }
                feedback.add(new String[] {mail(dec(p, "Email")), p.getOrDefault("Users_Name", ""), review});
                return "Sucessfully Added";
            }
            case "coins_view.php":
                return Map.of("coin", List.of(Map.of("coin_rate", String.valueOf(COIN_RATE),
                        "suggest_cost", String.valueOf(SUGGEST_COST), "top_cost", String.valueOf(TOP_COST), "id", "1")));
            case "CoinsUpdate.php": return coinsUpdate(live(dec(p, "email")), p.getOrDefault("Coin", "").trim());
            case "expense_coin.php": return spend(live(dec(p, "Email")), findPost(p.get("PostId"), p.get("Link")), p.getOrDefault("Type", ""));
            case "ads_id.php": return AD_IDS.getOrDefault(p.getOrDefault("ads_name", ""), "falied");
            case "ads_status.php": return adStatus.getOrDefault(p.getOrDefault("name", ""), "off");
            case "slider_send.php": {
                Map<String, Object> row = new LinkedHashMap<>();
                for (int n = 1; n <= 10; n++) {
                    row.put("Link" + n, base + "/images/slider" + n + ".png");
                }
                return Map.of("sliderList", List.of(row));
            }
            case "check_verify.php": {
                String[] v = verifications.get(mail(dec(p, "current_email")));
                return v == null ? "failed" : v[0];
            }
            case "verify_request.php": return verifyRequest(p);
            case "youtubelink.php": return base + "/OfferLagbe/how-to/";
            default: throw new Fail(404, "Server Failed");
        }
    }

    private String sendCode(String email, String name) {
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return "Invalid email address";
        }
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        codes.put(email, code);
        System.out.println("[Offer Lagbe server] e-mail to " + email + (name.isBlank() ? "" : " (" + name.trim() + ")")
                + ": your verification code is " + code);
        return "Code sent to Email";
    }

    private String verifyCode(String email, String code) {
        if (code.isEmpty() || !code.equals(codes.get(email))) {
            return "Wrong verification code";
        }
        codes.remove(email);
        verifiedEmails.put(email, now());
        return "Verification successful";
    }

    /** A code verified in the last 30 minutes, used up by the call that needed it. */
    private boolean useVerification(String email) {
        Long at = verifiedEmails.remove(email);
        return at != null && now() - at < 30 * 60_000L;
    }

    private String saveData(Map<String, String> p) {
        boolean user = p.containsKey("User_Email");
        String email = mail(dec(p, user ? "User_Email" : "email"));
        String password = dec(p, user ? "User_Password" : "password");
        Account old = accounts.get(email);
        if (old != null && !old.state.equals("Delete_AC")) {
            return "Email Alredy Exists";
        }
        if (password.isEmpty() || !useVerification(email)) {
            return user ? "User ac failed" : "E-mail not verified";
        }
        Account a = newAccount(email, password, !user);
        if (user) {
            a.name = p.getOrDefault("User_Name", "").trim();
        } else {
            a.username = dec(p, "username").trim();
            a.name = p.getOrDefault("name", "").trim();
            a.mobile = p.getOrDefault("mobile", a.mobile).trim();
            a.location = p.getOrDefault("location", a.location).trim();
            String image = saveImage(dec(p, "image"));
            if (!image.equals("NULL_IMAGE")) {
                a.image = image;
            }
        }
        return user ? "User ac create sucess" : "Account Create Success!!";
    }

    private Account newAccount(String email, String password, boolean shop) {
        Account a = new Account();
        a.id = String.valueOf(nextId++);
        a.email = email;
        a.password = password;
        a.type = shop ? "SHOP" : "USER";
        a.username = "user" + a.id;
        a.image = base + "/images/avatar.png";
        a.cover = base + "/images/cover.png";
        accounts.put(email, a);
        return a;
    }

    private String login(String email, String password) {
        Account a = accounts.get(mail(email));
        if (a == null || !a.password.equals(password)) {
            return "Wrong Email or Password";
        }
        return a.state;
    }

    private String tokenUpdate(String email, String token) {
        Account a = live(email);
        if (a == null || token.isBlank()) {
            return "Token update failed";
        }
        a.token = token.trim();
        return "Sucess notification update";
    }

    private boolean push(String token, String title, String body) {
        boolean delivered = false;
        if (!token.isBlank()) {
            Map<String, String> data = new HashMap<>();
            data.put("title", title);
            data.put("body", body);
            try {
                delivered = FirebaseMessaging.deliver(token.trim(), data, title, body);
            } catch (RuntimeException | LinkageError e) {
                // Run on its own, outside the app: there is no device to hand the push to.
            }
        }
        pushes.add(new String[] {token, title, body, String.valueOf(delivered)});
        return delivered;
    }

    private String forgotPassword(String email, String password, String oldPassword) {
        Account a = live(email);
        if (a == null) {
            return "Email not found";
        }
        if (password.isEmpty()) {
            return "Password is empty";
        }
        if (useVerification(a.email)) {
            a.password = password;
            return "Password Changed Sucessfully.";
        }
        if (!a.password.equals(oldPassword)) {
            return "Old password not match";
        }
        a.password = password;
        return "Password Changed Sucess!!";
    }

    private Map<String, Object> profile(Account a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("name", a.name);
        m.put("mobile", a.mobile);
        m.put("email", a.email);
        m.put("image", a.image);
        m.put("username", a.username);
        m.put("location", a.location);
        m.put("cover_image", a.cover);
        m.put("description", a.description);
        m.put("Facebook", a.facebook);
        m.put("Youtube", a.youtube);
        m.put("Instragram", a.instagram);
        m.put("verified", a.verified);
        m.put("privacy_type", a.privacy);
        m.put("banned", a.state);
        m.put("ac_type", a.type);
        m.put("id", a.id);
        m.put("notification_token", a.token);
        return m;
    }

    /** The profile under both sets of names its readers use (GuestProfile, ProfileFragment). */
    private Map<String, Object> clickedProfile(Account a) {
        Map<String, Object> m = profile(a);
        m.put("IsVerified", a.verified);
        m.put("ShopType", a.type);
        m.put("pro_name", a.name);
        m.put("pro_username", a.username);
        m.put("pro_number", a.mobile);
        m.put("pro_image", a.image);
        m.put("pro_location", a.location);
        m.put("pro_description", a.description);
        m.put("Authentication_status", a.state);
        m.put("verify_status", a.verified);
        m.put("notify_date", "");
        m.put("facebook", a.facebook);
        m.put("youtube", a.youtube);
        m.put("instagram", a.instagram);
        m.put("post_count", String.valueOf(postsOf(a.email)));
        return m;
    }

    private String profileEmail(String id) {
        for (String k : new String[] {id, linkDecode(id)}) {
            Account a = live(x -> x.id.equals(k) || x.username.equals(k) || x.email.equals(k));
            if (a != null) {
                return a.email;
            }
        }
        return "failed";
    }

    private String updateProfile(Map<String, String> p) {
        Account a = live(dec(p, "Email"));
        if (a == null) {
            return "Account not found";
        }
        if (!a.password.equals(dec(p, "Password"))) {
            return "Wrong Password";
        }
        a.username = p.containsKey("Username") ? dec(p, "Username").trim() : a.username;
        a.mobile = p.containsKey("WhatsApp") ? dec(p, "WhatsApp").trim() : a.mobile;
        a.name = p.getOrDefault("ShopName", a.name).trim();
        a.location = p.getOrDefault("Location", a.location).trim();
        a.description = p.getOrDefault("Description", a.description).trim();
        a.facebook = p.getOrDefault("Facebook", a.facebook).trim();
        a.instagram = p.getOrDefault("Instragram", a.instagram).trim();
        a.youtube = p.getOrDefault("Youtube", a.youtube).trim();
        return "Update Sucess!!";
    }

    private String updateImage(Map<String, String> p) {
        Account a = live(dec(p, "Email"));
        boolean profile = p.containsKey("ProfileImg");
        if (a == null || !profile && !p.containsKey("CoverImg")) {
            return "Image Save Failed";
        }
        String url = saveImage(dec(p, profile ? "ProfileImg" : "CoverImg"));
        if (url.equals("NULL_IMAGE")) {
            return "Image Save Failed";
        }
        if (profile) {
            a.image = url;
            return "Profile Image Save Sucess!!";
        }
        a.cover = url;
        return "Cover Image Save Sucess!!";
    }

    private void deleteAccount(Account a) {
        a.state = "Delete_AC";
        new ArrayList<>(posts.values()).stream().filter(q -> q.email.equals(a.email)).forEach(q -> removePost(q.id));
        notifies.removeIf(n -> n.shop.equals(a.email) || n.user.equals(a.email));
        saved.remove(a.email);
        likes.values().forEach(set -> set.remove("#" + a.id));
    }

    // ---------------------------------------------------------------- posts

    private String createPost(Map<String, String> p) {
        Account a = live(dec(p, "Email"));
        if (a == null) {
            return "Post Failed";
        }
        String id = p.getOrDefault("PostID", "").trim();
        Post post = posts.get(id);
        boolean update = post != null && post.email.equals(a.email);
        if (!update) {
            if (id.isEmpty() || id.equals("null") || post != null) {
                id = newPostId();
            }
            post = new Post();
            post.id = id;
            post.email = a.email;
            post.date = number(p.get("Time"), now());
            posts.put(id, post);
        }
        post.shopName = p.getOrDefault("ShopName", "").isBlank() ? a.name : p.get("ShopName");
        post.shopType = p.getOrDefault("ShopType", "Online");
        post.category = p.getOrDefault("Catagory", "");
        post.location = p.getOrDefault("Location", "NULL");
        post.whatsApp = dec(p, "WhatsApp");
        post.description = dec(p, "Discription");
        post.discount = p.getOrDefault("DiscountPersent", "");
        post.expiry = number(p.get("ValidationDays"), now() + 7 * DAY);
        post.one = saveImage(dec(p, "ImageOne"));
        post.two = saveImage(dec(p, "ImageTwo"));
        post.three = saveImage(dec(p, "ImageThree"));
        return update ? "Post Update Sucess" : "Post Upload Sucess";
    }

    private String newPostId() {
        String id;
        do {
            id = String.valueOf(nextPost++);
        } while (posts.containsKey(id));
        return id;
    }

    private void removePost(String id) {
        posts.remove(id);
        likes.remove(id);
        saved.values().forEach(s -> s.remove(id));
    }

    private String approvalUpdate(Post post, String status) {
        if (post == null || status.isBlank()) {
            return "Update Failed";
        }
        if (status.equals("Delete")) {
            if (Long.parseLong(post.expiry) > now()) {
                return "Update Failed";
            }
            removePost(post.id);
            return "Post Delete Success";
        }
        post.approve = status;
        return "Update Success";
    }

    /** The post privacy the app compares ("Public", "Notifies", "Only me"), from an English or Bangla label. */
    private static String postPrivacy(String label) {
        String v = label.trim();
        if (v.contains("Public") || v.equals("সবার জন্য")) {
            return "Public";
        }
        if (v.contains("Notifies") || v.equals("নোটিফাই")) {
            return "Notifies";
        }
        if (v.contains("Only me") || v.equals("শুধু আমি")) {
            return "Only me";
        }
        return null;
    }

    /** All posts of active and banned accounts (the app hides banned ones), newest first, matching the search (or the post id a ?post= link carries). */
    private List<Map<String, Object>> feed(String search) {
        String s = search.trim().toLowerCase(Locale.ROOT);
        return postsJson(q -> s.isEmpty() || q.id.equals(s) /* a ?post= link */ || (q.shopName + "\n" + q.description + "\n" + q.category + "\n" + q.location)
                .toLowerCase(Locale.ROOT).contains(s));
    }

    private List<Map<String, Object>> postsJson(Predicate<Post> which) {
        return posts.values().stream()
                .filter(which)
                .sorted(Comparator.comparingLong((Post q) -> Long.parseLong(q.date)).reversed())
                .map(this::postJson).collect(Collectors.toList());
    }

    /** One post under every name its readers use (feed, home, profiles, saved posts). */
    private Map<String, Object> postJson(Post q) {
        Account a = accounts.get(q.email);
        String likeCount = String.valueOf(likes.getOrDefault(q.id, Set.of()).size());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ShopType", q.shopType);
        m.put("Catagory", q.category);
        m.put("Category", q.category);
        m.put("location", q.location);
        m.put("Location", q.location);
        m.put("WhatsApp", q.whatsApp);
        m.put("Discription", q.description);
        m.put("Description", q.description);
        m.put("ImageOne", q.one);
        m.put("ImageTwo", q.two);
        m.put("ImageThree", q.three);
        m.put("ValidationDays", q.expiry);
        m.put("DiscountPersent", q.discount);
        m.put("DiscountRate", q.discount);
        m.put("Date", q.date);
        m.put("ShopName", a.name.isBlank() ? q.shopName : a.name);
        m.put("image", a.image);
        m.put("Post_Id", q.id);
        m.put("PostID", q.id);
        m.put("Total_Likes", likeCount);
        m.put("likes", likeCount);
        m.put("Likes", likeCount);
        m.put("views", String.valueOf(q.views));
        m.put("Email", q.email);
        m.put("privacy", q.privacy);
        m.put("IfVerified", a.verified);
        m.put("suggest", q.suggest);
        m.put("top_offers", q.top);
        m.put("privacy_type", a.privacy);
        m.put("ifbanned", a.state);
        m.put("approve_status", q.approve);
        m.put("item_type", "Post");
        m.put("profile_description", a.description);
        return m;
    }

    /** The post a boost names: its id LinkEncoder-encoded once or twice, or the go.php?post= link. */
    private Post findPost(String postId, String link) {
        List<String> tries = new ArrayList<>();
        if (postId != null) {
            tries.add(postId);
            tries.add(linkDecode(postId));
            tries.add(linkDecode(linkDecode(postId)));
        }
        String url = link == null ? "" : linkDecode(link);
        int at = url.indexOf("post=");
        if (at >= 0) {
            String v = URLDecoder.decode(url.substring(at + 5).replaceAll("[&#].*", ""), StandardCharsets.UTF_8);
            tries.add(v);
            tries.add(linkDecode(v));
        }
        return tries.stream().filter(posts::containsKey).findFirst().map(posts::get).orElse(null);
    }

    /** Likes are kept per account (so a renamed username keeps them); user_id is the username. */
    private String liker(String username) {
        Account a = live(x -> x.username.equals(username));
        return a == null ? username : "#" + a.id;
    }

    // ---------------------------------------------------------------- notifies, reviews, visits, reports

    private Notify notifyOf(String shop, String user) {
        return notifies.stream().filter(n -> n.shop.equals(shop) && n.user.equals(user)).findFirst().orElse(null);
    }

    private String notifyToggle(String shop, String user) {
        if (live(shop) == null || live(user) == null || shop.equals(user)) {
            return "Notifis Failed";
        }
        Notify n = notifyOf(shop, user);
        if (n != null) {
            notifies.remove(n);
            return "Unnotified";
        }
        notifies.add(new Notify(nextNotify++, shop, user));
        return "Notifis Sucess";
    }

    /** The shops a user notifies (ofShop false) or the users notifying a shop (ofShop true). */
    private List<Map<String, Object>> notifyRows(String email, boolean ofShop) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Notify n : notifies) {
            if (!(ofShop ? n.shop : n.user).equals(email)) {
                continue;
            }
            Account shop = accounts.get(n.shop);
            Account user = accounts.get(n.user);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("Notifiesimage", shop.image);
            m.put("NotifiesEmail", ofShop ? user.email : shop.email);
            m.put("id", String.valueOf(n.id));
            if (ofShop) {
                m.put("users_name", user.name);
                m.put("users_img", user.image);
            } else {
                m.put("notified_shop_name", shop.name);
            }
            rows.add(m);
        }
        return rows;
    }

    /** Reviews under both names their readers use: "reviews" (GuestProfile) and "reviewList" with status (ProfileFragment). */
    private Map<String, Object> reviewsOf(String owner) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] r : reviews) {
            if (r[0].equals(owner)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("users_name", r[1]);
                m.put("users_img", r[2]);
                m.put("users_rating", r[3]);
                m.put("users_body", r[4]);
                m.put("users_email", "");
                m.put("lunch_date", r[5]);
                list.add(m);
            }
        }
        return Map.of("status", "success", "reviews", list, "reviewList", list);
    }

    /** A profile visit: one record per visitor, shop and day. */
    private String visit(Map<String, String> p) {
        String shop = mail(dec(p, "clicked_email"));
        String user = mail(dec(p, "user_email"));
        if (live(shop) == null) {
            return "Shop not found";
        }
        if (user.isEmpty() || user.equals(shop)) {
            return "Sucess in daily";
        }
        long time = Long.parseLong(number(p.get("time"), now()));
        for (Visit v : visits) {
            if (v.shop.equals(shop) && v.user.equals(user) && day(v.time).equals(day(time))) {
                v.time = time;
                return "Sucess in daily";
            }
        }
        Visit v = new Visit();
        v.shop = shop;
        v.user = user;
        v.name = p.getOrDefault("user_name", "");
        v.image = p.getOrDefault("user_image", "");
        v.time = time;
        visits.add(v);
        return "Sucessfully insert";
    }

    /** This month's visitors ("permanent"), with today's and all-time visitor counts. */
    private Map<String, Object> visitsOf(String shop) {
        YearMonth month = YearMonth.from(day(now()));
        return Map.of("permanent", visitRows(v -> v.shop.equals(shop) && YearMonth.from(day(v.time)).equals(month)),
                "todayvisits", todayRows(shop).size(),
                "total_users", visitorsOf(shop));
    }

    /** The shop's visitors of all time, one per user. */
    private int visitorsOf(String shop) {
        return visitRows(v -> v.shop.equals(shop)).size();
    }

    private long notifiersOf(String shop) {
        return notifies.stream().filter(n -> n.shop.equals(shop)).count();
    }

    private long postsOf(String email) {
        return posts.values().stream().filter(q -> q.email.equals(email)).count();
    }

    /** The shop's visitors of today. */
    private List<Map<String, Object>> todayRows(String shop) {
        LocalDate today = day(now());
        return visitRows(v -> v.shop.equals(shop) && day(v.time).equals(today));
    }

    /** One row per visitor (the latest visit), newest first. */
    private List<Map<String, Object>> visitRows(Predicate<Visit> which) {
        Map<String, Visit> latest = new LinkedHashMap<>();
        for (Visit v : visits) {
            if (which.test(v) && (!latest.containsKey(v.user) || latest.get(v.user).time <= v.time)) {
                latest.put(v.user, v);
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        latest.values().stream().sorted(Comparator.comparingLong((Visit v) -> v.time).reversed()).forEach(v -> {
            Account a = accounts.get(v.user);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("user_name", a != null ? a.name : v.name);
            m.put("user_email", v.user);
            m.put("user_image", a != null ? a.image : v.image);
            m.put("clicked_email", v.shop);
            m.put("time", String.valueOf(v.time));
            rows.add(m);
        });
        return rows;
    }

    /** The user's reports, as the feed applies them: each row carries only the field its kind sets. */
    private List<Map<String, Object>> reportRows(String user) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String[] r : reports) {
            if (r[0].equals(user)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("post_id", r[2]);
                m.put("post_shop_owner_emil", r[1]);
                m.put("block_catagory", r[3].equals("block_catagory") ? "block" : "");
                m.put("catagory_name", r[3].equals("block_catagory") ? r[4] : "");
                m.put("hide_post", r[3].equals("hide") ? "hide" : "");
                m.put("if_interested", r[3].equals("not_interested") ? "not_interested" : "");
                m.put("block_shop", r[3].equals("block_shop") ? "block" : "");
                rows.add(m);
            }
        }
        return rows;
    }

    // ---------------------------------------------------------------- coins, verification

    private String coinsUpdate(Account a, String coin) {
        if (a == null) {
            return coin.isEmpty() ? "Server Failed" : "Update Failed";
        }
        if (coin.isEmpty()) {
            if (a.coins == null) {
                a.coins = 0;
                return "insert sucess";
            }
            return String.valueOf(a.coins);
        }
        try {
            int n = Integer.parseInt(coin);
            if (n < 0) {
                return "Update Failed";
            }
            a.coins = n;
            return String.valueOf(n);
        } catch (NumberFormatException e) {
            return "Update Failed";
        }
    }

    /** Boosts the post to top or suggested for coin_rate x its cost, taken from the spender's coins. */
    private String spend(Account a, Post post, String type) {
        if (a == null || post == null || !type.equals("top") && !type.equals("suggest")) {
            return "Insert Failed";
        }
        int cost = COIN_RATE * (type.equals("top") ? TOP_COST : SUGGEST_COST);
        int have = a.coins == null ? 0 : a.coins;
        if (have < cost) {
            return "Not enough coins";
        }
        a.coins = have - cost;
        if (type.equals("top")) {
            post.top = "top";
        } else {
            post.suggest = "suggest";
        }
        return "Insert Sucess";
    }

    private String verifyRequest(Map<String, String> p) {
        Account a = live(x -> x.id.equals(p.getOrDefault("id", "")));
        String front = saveImage(dec(p, "font_img"));
        String back = saveImage(dec(p, "back_img"));
        String selfie = saveImage(dec(p, "selfie_img"));
        if (a == null || front.equals("NULL_IMAGE") || back.equals("NULL_IMAGE") || selfie.equals("NULL_IMAGE")) {
            return "verifing request failed";
        }
        String token = p.getOrDefault("token", "").trim();
        if (!token.isEmpty()) {
            a.token = token;
        }
        verifications.put(a.email, new String[] {"Pending", front, back, selfie});
        return "verifing request sucess";
    }

    // ---------------------------------------------------------------- values

    /** A parameter the app passes through ApiKeys.encrypt, decoded ("" when absent; as sent when it is not Base64). */
    private static String dec(Map<String, String> p, String name) {
        String v = p.getOrDefault(name, "");
        String d = linkDecode(v);
        return d.isEmpty() ? v : d;
    }

    /** URL-safe Base64 decoded (ApiKeys.encrypt pads it, LinkEncoder.encode does not), or "" when it is not one. */
    private static String linkDecode(String v) {
        try {
            return new String(Base64.getUrlDecoder().decode(v.trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    private static String mail(String email) {
        return email.trim().toLowerCase(Locale.ROOT);
    }

    private static String number(String v, long otherwise) {
        try {
            return String.valueOf(Long.parseLong(v == null ? "" : v.trim()));
        } catch (NumberFormatException e) {
            return String.valueOf(otherwise);
        }
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    private static LocalDate day(long time) {
        return Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    private Account live(String email) {
        Account a = accounts.get(mail(email));
        return a == null || a.state.equals("Delete_AC") ? null : a;
    }

    private Account live(Predicate<Account> which) {
        return accounts.values().stream().filter(a -> !a.state.equals("Delete_AC") && which.test(a)).findFirst().orElse(null);
    }

    private Account found(String email) {
        Account a = accounts.get(mail(email));
        if (a == null) {
            throw new Fail(404, "Account not found");
        }
        return a;
    }

    /**
     * An uploaded picture (Base64 JPEG text, as the app sends it inside the encryption), stored and
     * given back as this server's URL; a URL or local Uri is kept as it is; none gives "NULL_IMAGE".
     */
    private String saveImage(String data) {
        String v = data.trim();
        if (v.isEmpty() || v.equals("NULL_IMAGE") || v.equals("null")) {
            return "NULL_IMAGE";
        }
        if (v.matches("(?s)[a-zA-Z][a-zA-Z0-9+.-]*:.*")) {
            return v;
        }
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(v.replace('-', '+').replace('_', '/'));
        } catch (IllegalArgumentException e) {
            return "NULL_IMAGE";
        }
        if (bytes.length == 0) {
            return "NULL_IMAGE";
        }
        String name = (nextImage++) + (bytes[0] == (byte) 0x89 ? ".png" : ".jpg");
        images.put(name, bytes);
        return base + "/images/" + name;
    }
}
