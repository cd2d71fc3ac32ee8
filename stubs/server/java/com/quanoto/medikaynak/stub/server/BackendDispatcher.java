// Stand-in for the app's backend, which can't be had: the route table of the test server, one handler per path of net/Endpoint.kt.
package com.quanoto.medikaynak.stub.server;

import static com.quanoto.medikaynak.stub.server.Store.asLong;
import static com.quanoto.medikaynak.stub.server.Store.bool;
import static com.quanoto.medikaynak.stub.server.Store.containsId;
import static com.quanoto.medikaynak.stub.server.Store.ids;
import static com.quanoto.medikaynak.stub.server.Store.list;
import static com.quanoto.medikaynak.stub.server.Store.lng;
import static com.quanoto.medikaynak.stub.server.Store.map;
import static com.quanoto.medikaynak.stub.server.Store.mutableList;
import static com.quanoto.medikaynak.stub.server.Store.obj;
import static com.quanoto.medikaynak.stub.server.Store.rows;
import static com.quanoto.medikaynak.stub.server.Store.str;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;

/**
 * Every reply is the app's Response envelope {code, message, messageFriendly, data, cursor} with
 * HTTP 200: the app turns a reply without data into a failure that shows messageFriendly, while a
 * non-2xx status would only make it retry. "{base}" in stored strings becomes this server's
 * address and "{img}" a tiny inline picture, so no reply points outside. The seed's documents (/media/docs) are
 * served as files.
 */
final class BackendDispatcher extends Dispatcher {

    private static final String API = "/api/v2";
    private static final Pattern DOCUMENT = Pattern.compile("/media/docs/(\\d+)\\.pdf");
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");
    private static final long DAY = 86_400_000L;
    private static final String IMAGE = "data:image/png;base64,"
            + "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";

    private final Store store;
    /** Each seed document's PDF, made on its first request. */
    private final Map<Long, byte[]> documents = new HashMap<>();
    private final List<Route> routes = new ArrayList<>();
    private volatile String base = "http://127.0.0.1";

    BackendDispatcher(Store store) {
        this.store = store;
        routeTable();
    }

    void setBaseUrl(String url) {
        base = url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    /* ================================================================ plumbing */

    /** A failed call: becomes an envelope with this code and message and no data. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    interface Handler {
        Object handle(Call call) throws IOException;
    }

    static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names;
        final boolean signedIn;
        final Handler handler;

        Route(String method, String template, boolean signedIn, Handler handler) {
            this.method = method;
            this.signedIn = signedIn;
            this.handler = handler;
            this.names = new ArrayList<>();
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(template);
            StringBuffer regex = new StringBuffer();
            while (m.find()) {
                names.add(m.group(1));
                m.appendReplacement(regex, "([^/]+)");
            }
            m.appendTail(regex);
            this.pattern = Pattern.compile(API + regex);
        }
    }

    final class Call {
        final RecordedRequest request;
        final HttpUrl url;
        final Map<String, String> path = new LinkedHashMap<>();
        final Map<String, Object> user;
        final String token;
        String cursor;
        private Map<String, Object> body;

        Call(RecordedRequest request, HttpUrl url) {
            this.request = request;
            this.url = url;
            this.token = request.getHeader("Authorization");
            this.user = store.userForToken(token);
        }

        long id(String name) {
            Long value = asLong(path.get(name));
            if (value == null) throw new Fail(400, "Invalid " + name + ".");
            return value;
        }

        String query(String name) {
            return url.queryParameter(name);
        }

        @SuppressWarnings("unchecked")
        Map<String, Object> body() throws IOException {
            if (body == null) {
                String text = request.getBody().readUtf8();
                Object parsed = text.trim().isEmpty() ? null : Store.parse(text);
                if (!(parsed instanceof Map)) throw new Fail(400, "A JSON object was expected.");
                body = (Map<String, Object>) parsed;
            }
            return body;
        }

        String required(String key) throws IOException {
            String value = str(body(), key);
            if (value == null || value.trim().isEmpty()) throw new Fail(400, "Please fill in " + key + ".");
            return value.trim();
        }

        Map<String, Object> signedIn() {
            if (user == null) throw new Fail(401, "Please sign in to continue.");
            return user;
        }
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = HttpUrl.parse("http://localhost" + request.getPath());
        String path = url == null ? "" : url.encodedPath();
        // Zoom's REST stand-in: GET /users/{email}/token?type=zak|token&access_token=<jwt> answers {"token": ..} bare.
        if (url != null && "GET".equals(request.getMethod()) && path.matches("/users/[^/]+/token")
                && url.queryParameter("access_token") != null && url.queryParameter("type") != null) {
            // Unlike Zoom's REST API, which checks the access token and issues a real ZAK or
            // token, this only requires the access_token and type parameters to be present. It
            // answers with the type and the path's user segment joined by a hyphen, such as "zak-"
            // followed by that segment. The reply is the bare {"token": ..} object, not the app's
            // envelope.
            return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                    .setBody(Store.write(obj("token", url.queryParameter("type") + "-" + url.pathSegments().get(1))));
        }
        Matcher document = DOCUMENT.matcher(path);
        if (document.matches()) return document(request, Long.parseLong(document.group(1)));
        Map<String, Object> envelope;
        int status = 200;
        synchronized (store) {
            boolean pathKnown = false;
            Route route = null;
            Matcher matcher = null;
            for (Route candidate : routes) {
                Matcher m = candidate.pattern.matcher(path);
                if (!m.matches()) continue;
                pathKnown = true;
                if (candidate.method.equals(request.getMethod())) {
                    route = candidate;
                    matcher = m;
                    break;
                }
            }
            if (route == null) {
                status = pathKnown ? 405 : 404;
                envelope = failure(status, pathKnown ? "Method not allowed." : "Not found.");
            } else {
                Call call = new Call(request, url);
                for (int i = 0; i < route.names.size(); i++) call.path.put(route.names.get(i), matcher.group(i + 1));
                try {
                    if (route.signedIn) call.signedIn();
                    Object data = route.handler.handle(call);
                    envelope = obj("code", 200L, "data", data, "cursor", call.cursor);
                } catch (Fail fail) {
                    envelope = failure(fail.code, fail.getMessage());
                } catch (IOException | RuntimeException e) {
                    envelope = failure(400, "The request could not be read: " + e.getMessage());
                }
            }
        }
        String json = Store.write(envelope).replace("{base}", base).replace("{img}", IMAGE);
        return new MockResponse().setResponseCode(status)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(json);
    }

    /**
     * A seed document's file, as the app's download job fetches it: HEAD gives its size alone, GET with a Range
     * header the asked bytes (206), GET without one the whole file.
     */
    private MockResponse document(RecordedRequest request, long id) {
        Map<String, Object> row;
        synchronized (store) {
            row = store.find("documents", id);
        }
        if (row == null) return new MockResponse().setResponseCode(404);
        byte[] bytes;
        // A file's bytes stay the same between requests, so a download can resume with a Range.
        synchronized (documents) {
            bytes = documents.get(id);
            if (bytes == null) {
                try {
                    bytes = documentPdf(str(row, "title"));
                } catch (IOException e) {
                    return new MockResponse().setResponseCode(500);
                }
                documents.put(id, bytes);
            }
        }
        MockResponse response = new MockResponse().setHeader("Content-Type", "application/pdf").setHeader("Accept-Ranges", "bytes");
        if ("HEAD".equals(request.getMethod())) return response.setHeader("Content-Length", bytes.length);
        Matcher range = RANGE.matcher(String.valueOf(request.getHeader("Range")));
        // A Range header that this pattern does not match is ignored, and the whole file goes out
        // with 200, which HTTP allows a server to do. That covers a suffix range such as
        // bytes=-500 and a list of several ranges. A missing header becomes the string "null"
        // through String.valueOf and takes the same path.
        if (!range.matches()) return response.setBody(new Buffer().write(bytes));
        int from = Integer.parseInt(range.group(1));
        int to = range.group(2).isEmpty() ? bytes.length - 1 : Math.min(Integer.parseInt(range.group(2)), bytes.length - 1);
        return response.setResponseCode(206).setHeader("Content-Range", "bytes " + from + "-" + to + "/" + bytes.length)
                .setBody(new Buffer().write(bytes, from, to - from + 1));
    }

    /** A small PDF of three pages, the document's title on each. */
    private static byte[] documentPdf(String title) throws IOException {
        try (PDDocument pdf = new PDDocument(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            PDType1Font font = new PDType1Font(Standard14Fonts.FontName.HELVETICA);
            for (int page = 1; page <= 3; page++) {
                PDPage sheet = new PDPage(PDRectangle.A4);
                pdf.addPage(sheet);
                try (PDPageContentStream text = new PDPageContentStream(pdf, sheet)) {
                    text.beginText();
                    text.setFont(font, 18);
                    text.newLineAtOffset(72, 760);
                    text.showText(title + " - " + page);
                    text.endText();
                }
            }
            pdf.save(out);
            return out.toByteArray();
        }
    }

    private static Map<String, Object> failure(int code, String message) {
        return obj("code", (long) code, "message", message, "messageFriendly", message);
    }

    private void get(String path, boolean signedIn, Handler handler) {
        routes.add(new Route("GET", path, signedIn, handler));
    }

    private void post(String path, boolean signedIn, Handler handler) {
        routes.add(new Route("POST", path, signedIn, handler));
    }

    private void put(String path, boolean signedIn, Handler handler) {
        routes.add(new Route("PUT", path, signedIn, handler));
    }

    private void delete(String path, boolean signedIn, Handler handler) {
        routes.add(new Route("DELETE", path, signedIn, handler));
    }

    /* ================================================================ route table */

    private void routeTable() {
        final boolean open = false;
        final boolean user = true;

        // ---- start, account, one-time codes
        get("/config", open, this::config);
        post("/signIn", open, this::signIn);
        post("/otp", open, this::otp);
        post("/otpValidate", open, this::otpValidate);
        post("/resetPassword", open, this::resetPassword);
        post("/changePassword", user, this::changePassword);
        post("/createPersonalInfo", open, this::createPersonalInfo);
        get("/personalInfo", open, this::personalInfo);
        post("/updatePersonalInfo", user, this::updatePersonalInfo);
        post("/uploadProfile", user, this::uploadProfile);
        get("/workplaces/{cityId}", open, c -> mapRows(filter(store.table("workplaces"),
                w -> Long.valueOf(c.id("cityId")).equals(lng(w, "cityId"))), w -> obj("id", lng(w, "id"), "title", str(w, "title"))));
        get("/tags", open, c -> tagEntities(c.user));
        get("/contentPreference", user, c -> followedTags(c.user));
        post("/changeContentPreference", user, this::changeContentPreference);
        get("/contactInfo", user, c -> contactInfo(c.user));
        post("/contactInfo", user, this::changeContactInfo);
        get("/leaveMembership", user, c -> {
            store.removeUser(c.user);
            return true;
        });
        post("/registerToken", open, c -> {
            store.registerPushToken(c.required("token"));
            return true;
        });
        get("/profile", user, this::profile);

        // ---- explore, search, apps
        get("/explore", open, c -> paged(c, exploreFeed(c.user)));
        post("/search", open, this::search);
        get("/apps", open, c -> mapRows(store.table("apps"), a -> copy(a)));

        // ---- articles, videos, events and the saved lists
        post("/articles", open, c -> paged(c, mapRows(byTags(sortedByDate(store.table("articles"), false), c.body()), this::articleEntity)));
        get("/articles/{articleId}", open, c -> articleDetail(c, require("articles", c.id("articleId"))));
        post("/resolveArticle", open, c -> articleEntity(resolve(c, "articles", "n")));
        post("/videos", open, c -> paged(c, mapRows(byTags(sortedByDate(store.table("videos"), false), c.body()), this::videoEntity)));
        get("/videos/{videoId}", open, c -> videoDetail(require("videos", c.id("videoId"))));
        post("/resolveVideo", open, c -> videoEntity(resolve(c, "videos", "v")));
        post("/events", open, this::events);
        get("/events/{eventId}", open, c -> eventDetail(require("events", c.id("eventId"))));
        post("/resolveEvent", open, c -> eventEntity(resolve(c, "events", "e")));
        savedList("userArticles", "articles", "savedArticles", this::userArticleEntity);
        savedList("userVideos", "videos", "savedVideos", this::userVideoEntity);
        savedList("userEvents", "events", "savedEvents", this::userEventEntity);
        savedList("userDocuments", "documents", "savedDocuments", this::userDocumentEntity);

        // ---- literature, medical information, live support
        get("/literature", user, c -> obj("products", productPickables(), "sideEffects", sideEffects()));
        post("/literature", user, c -> submitForm(c, "literature", true));
        post("/literature/{articleId}", user, c -> {
            // Articles and videos both carry literature papers.
            if (store.find("videos", c.id("articleId")) == null) require("articles", c.id("articleId"));
            store.submit("articleLiterature", c.user, obj("articleId", c.id("articleId"),
                    "hasSideEffect", Boolean.parseBoolean(c.query("hasSideEffect"))));
            return true;
        });
        get("/literature/{articleId}", user, c -> {
            for (Map<String, Object> row : store.submissions("articleLiterature")) {
                if (lng(c.user, "id").equals(lng(row, "userId")) && Long.valueOf(c.id("articleId")).equals(lng(row, "articleId"))) return true;
            }
            return false;
        });
        get("/medical", user, c -> obj("products", productPickables(), "sideEffects", sideEffects()));
        post("/medical", user, c -> submitForm(c, "medical", true));
        get("/liveSupport", user, c -> obj("products", productPickables(), "cities", copyRows(store.table("cities"))));
        post("/liveSupport", user, this::liveSupport);

        // ---- products
        post("/products", user, c -> paged(c, mapRows(byTags(store.table("products"), c.body()), this::productEntity)));
        get("/products/{productId}/articles", user, c -> paged(c, mapRows(
                sortedByDate(byIds("articles", ids(require("products", c.id("productId")), "articleIds")), false), this::articleEntity)));
        get("/products/{productId}/videos", user, c -> paged(c, mapRows(
                sortedByDate(byIds("videos", ids(require("products", c.id("productId")), "videoIds")), false), this::videoEntity)));
        get("/products/{productId}/documents", user, c -> mapRows(productDocuments(c.id("productId"), "document"),
                d -> obj("id", lng(d, "id"), "productId", lng(d, "productId"), "title", str(d, "title"), "downloadUrl", str(d, "downloadUrl"))));
        get("/products/{productId}/kubkts", user, c -> mapRows(productDocuments(c.id("productId"), "kubkt"),
                d -> obj("id", lng(d, "id"), "productId", lng(d, "productId"), "title", str(d, "title"),
                        "caption", str(d, "caption"), "downloadUrl", str(d, "downloadUrl"))));
        get("/products/{productId}/about", user, c -> {
            Map<String, Object> product = require("products", c.id("productId"));
            List<Map<String, Object>> out = new ArrayList<>();
            out.add(obj("productTitle", str(product, "title"), "imageUrl", str(product, "largeImageUrl")));
            // The app shows one element per row: the heading and its paragraph go out as separate rows.
            for (Map<String, Object> row : rows(product, "about")) {
                for (Map.Entry<String, Object> element : row.entrySet()) out.add(obj(element.getKey(), element.getValue()));
            }
            return out;
        });

        // ---- pharma, treatments, illnesses
        post("/pharma", user, this::pharma);
        get("/treatments", open, c -> mapRows(store.table("treatments"), t -> obj("id", lng(t, "id"), "title", str(t, "title"))));
        get("/treatments/{treatmentId}/descriptions", open, c -> treatmentDescriptions(require("treatments", c.id("treatmentId"))));
        get("/treatments/{treatmentId}/illnesses", open, c -> mapRows(
                byIds("illnesses", ids(require("treatments", c.id("treatmentId")), "illnessIds")), this::illnessEntity));
        get("/treatments/{treatmentId}/articles", open, c -> treatmentArticles(require("treatments", c.id("treatmentId"))));
        post("/resolveTreatment", open, c -> {
            Map<String, Object> t = resolve(c, "treatments", "t");
            return obj("id", lng(t, "id"), "title", str(t, "title"));
        });
        get("/illnessDetail/{illnessId}", open, c -> mapRows(rows(require("illnesses", c.id("illnessId")), "details"),
                d -> obj("id", lng(d, "id"), "title", str(d, "title"))));
        get("/illnessDetailInfo/{illnessDetailId}", open, c -> copyRows(rows(illnessDetail(c.id("illnessDetailId")), "info")));

        // ---- learning
        get("/learnings", user, c -> learnings());
        post("/resolveLearning", user, c -> learningEntity(resolve(c, "learnings", "mediegitim")));
        get("/learningGroups/{learningId}", user, c -> learningGroups(require("learnings", c.id("learningId"))));
        get("/learnings/{learningId}/{learningGroupId}", user, c -> learningGroupDetail(
                require("learnings", c.id("learningId")), c.id("learningGroupId")));

        // ---- meetings and webinars
        get("/meetings", user, c -> mapRows(sortedByKey(store.table("meetings"), "startAt"), m -> meetingEntity(m, c.user, false)));
        post("/resolveMediziyaret", user, c -> meetingEntity(resolve(c, "meetings", "mediziyaret"), c.user, false));
        get("/webinars", user, c -> mapRows(sortedByKey(store.table("webinars"), "startAt"), m -> meetingEntity(m, c.user, true)));
        post("/resolveMeditoplanti", user, c -> meetingEntity(resolve(c, "webinars", "meditoplanti"), c.user, true));

        // ---- web categories, tools, digipath and notes
        get("/clinicWorks", open, c -> mapRows(store.table("clinicWorks"), w -> copy(w)));
        post("/calculationTools", user, c -> paged(c, mapRows(byTag(store.table("calculationTools"), c.body()), this::calculationTool)));
        post("/digiPaths", user, c -> paged(c, mapRows(byTags(sortedByDate(store.table("digiPaths"), false), c.body()),
                d -> digiPathEntity(d, c.user))));
        get("/userNotes/{digiPathId}", user, c -> paged(c, mapRows(notesOf(c.user, c.id("digiPathId")), this::noteEntity)));
        post("/userNotes/{digiPathId}", user, c -> addNote(c));
        put("/userNotes/{digiPathId}", user, c -> updateNote(c));
        delete("/userNotes/{digiPathId}/{userNoteId}", user, c -> {
            Map<String, Object> note = ownNote(c.user, c.id("digiPathId"), c.id("userNoteId"));
            store.table("notes").remove(note);
            return noteEntity(note);
        });

        // ---- podcasts
        get("/medipod", open, this::medipod);
        get("/podcast-group", open, c -> paged(c, mapRows(filter(store.table("podcastGroups"),
                g -> Boolean.TRUE.equals(bool(g, "featured"))), this::podcastGroupEntity)));
        get("/podcast-category/{categoryId}", open, c -> {
            long categoryId = lng(require("podcastCategories", c.id("categoryId")), "id");
            return paged(c, mapRows(filter(store.table("podcastGroups"),
                    g -> Long.valueOf(categoryId).equals(lng(g, "categoryId"))), this::podcastGroupEntity));
        });
        get("/podcast-group/{groupId}", open, c -> {
            long groupId = lng(require("podcastGroups", c.id("groupId")), "id");
            return paged(c, mapRows(sortedByDate(filter(store.table("podcasts"),
                    p -> Long.valueOf(groupId).equals(lng(p, "groupId"))), false), p -> podcastEntity(p, c.user)));
        });
        get("/userPodcasts", user, c -> paged(c, mapRows(favoritePodcasts(c.user), p -> podcastEntity(p, c.user))));
        put("/podcast/{podcastId}", user, c -> favorite(c, true));
        delete("/podcast/{podcastId}", user, c -> favorite(c, false));
    }

    /* ================================================================ account */

    private Object config(Call c) {
        store.registerPushToken(c.request.getHeader("X-App-Token"));
        Map<String, Object> v = toMap(store.setting("version"));
        String client = c.request.getHeader("X-APP-Version");
        boolean force = client != null && compareVersions(client, str(v, "minimum")) < 0;
        Map<String, Object> versionEntity = obj("title", str(v, "title"), "message", str(v, "message"),
                "pButtonText", str(v, "pButtonText"), "nButtonText", str(v, "nButtonText"),
                "android", obj("versionName", str(v, "latest"), "shouldForceUpdate", force));
        return obj("tags", tagEntities(c.user), "categories", copyRows(store.table("categories")),
                "user", c.user == null ? null : userEntity(c.user, c.token),
                "requestCallUrl", store.setting("requestCallUrl"), "version", versionEntity,
                "contact", store.setting("contact"));
    }

    private Object signIn(Call c) throws IOException {
        Map<String, Object> user = store.userByEmail(c.required("email"));
        String password = c.required("password");
        if (user == null || str(user, "passwordHash") == null || !str(user, "passwordHash").equalsIgnoreCase(password)) {
            throw new Fail(401, "The e-mail address or the password is wrong.");
        }
        return userEntity(user, store.issueToken(user));
    }

    private Map<String, Object> accountOf(Call c) throws IOException {
        String email = str(c.body(), "email");
        String phone = str(c.body(), "phone");
        Map<String, Object> user = email != null && !email.trim().isEmpty() ? store.userByEmail(email) : store.userByPhone(phone);
        if (Store.otpKey(email, phone) == null) throw new Fail(400, "Please give an e-mail address or a phone number.");
        if (user == null) throw new Fail(404, "No account was found for this e-mail address or phone number.");
        return user;
    }

    private Object otp(Call c) throws IOException {
        accountOf(c);
        store.issueOtp(Store.otpKey(str(c.body(), "email"), str(c.body(), "phone")));
        return obj("duration", asLong(store.setting("otpDurationMillis")));
    }

    private Object otpValidate(Call c) throws IOException {
        Map<String, Object> user = accountOf(c);
        if (!store.consumeOtp(Store.otpKey(str(c.body(), "email"), str(c.body(), "phone")), c.required("code"))) {
            throw new Fail(400, "The code is not valid. Please check it or ask for a new one.");
        }
        user.put("state", 0L);
        return userEntity(user, store.issueToken(user));
    }

    private Object resetPassword(Call c) throws IOException {
        accountOf(c);
        store.issueOtp(Store.otpKey(str(c.body(), "email"), str(c.body(), "phone")));
        return true;
    }

    private Object changePassword(Call c) throws IOException {
        String password = c.required("password");
        if (!password.equals(c.required("passwordAgain"))) throw new Fail(400, "The passwords do not match.");
        c.user.put("passwordHash", password.toUpperCase(Locale.US));
        return true;
    }

    private Object createPersonalInfo(Call c) throws IOException {
        Map<String, Object> body = c.body();
        String email = c.required("email");
        if (store.userByEmail(email) != null) throw new Fail(409, "An account with this e-mail address already exists.");
        Map<String, Object> agreement = map(body, "agreement");
        if (agreement != null && Boolean.FALSE.equals(bool(agreement, "state"))) {
            throw new Fail(400, "Please accept the membership agreement.");
        }
        Map<String, Object> user = obj("id", store.nextId(), "email", email, "firstName", c.required("name"),
                "lastName", c.required("surname"), "state", 1L, "userAuthorizationFlag", 0L,
                "tags", new ArrayList<>(), "contact", obj("agreement", agreement, "promotion", map(body, "promotion")));
        applyPersonalInfo(user, body);
        store.table("users").add(user);
        return userEntity(user, store.issueToken(user));
    }

    private void applyPersonalInfo(Map<String, Object> user, Map<String, Object> body) {
        if (str(body, "name") != null) user.put("firstName", str(body, "name"));
        if (str(body, "surname") != null) user.put("lastName", str(body, "surname"));
        if (str(body, "phone") != null) user.put("phone", Store.lastDigits(str(body, "phone")));
        if (lng(body, "gender") != null) user.put("gender", lng(body, "gender"));
        if (lng(map(body, "job"), "id") != null) user.put("jobId", lng(map(body, "job"), "id"));
        if (lng(map(body, "education"), "id") != null) user.put("educationId", lng(map(body, "education"), "id"));
        if (lng(map(body, "city"), "id") != null) user.put("cityId", lng(map(body, "city"), "id"));
        if (lng(map(body, "workplace"), "id") != null) user.put("workplaceId", lng(map(body, "workplace"), "id"));
    }

    private Object personalInfo(Call c) {
        return obj("job", pickables("jobs", lng(c.user, "jobId")), "education", pickables("educations", lng(c.user, "educationId")),
                "city", copyRows(store.table("cities")));
    }

    private Object updatePersonalInfo(Call c) throws IOException {
        applyPersonalInfo(c.user, c.body());
        return userEntity(c.user, c.token);
    }

    private Object uploadProfile(Call c) {
        Map<String, byte[]> parts = multipart(c.request);
        byte[] thumbnail = parts.get("thumbnail");
        byte[] image = parts.get("image");
        if (thumbnail == null && image == null) throw new Fail(400, "Please choose a picture.");
        if (thumbnail == null) thumbnail = image;
        c.user.put("imageUrl", dataUri(thumbnail));
        c.user.put("imageLargeUrl", image != null && image.length <= 512 * 1024 ? dataUri(image) : dataUri(thumbnail));
        return userEntity(c.user, c.token);
    }

    private Object changeContentPreference(Call c) throws IOException {
        List<Object> chosen = new ArrayList<>();
        for (Map<String, Object> tag : rows(c.body(), "tags")) {
            Long id = lng(tag, "id");
            if (id != null && store.find("tags", id) != null && !chosen.contains(id)) chosen.add(id);
        }
        c.user.put("tags", chosen);
        return true;
    }

    private Map<String, Object> contactInfo(Map<String, Object> user) {
        Map<String, Object> contact = map(user, "contact");
        return obj("agreement", copy(map(contact, "agreement")), "promotion", copy(map(contact, "promotion")));
    }

    private Object changeContactInfo(Call c) throws IOException {
        Map<String, Object> contact = map(c.user, "contact");
        if (contact == null) {
            contact = new LinkedHashMap<>();
            c.user.put("contact", contact);
        }
        merge(contact, "agreement", map(c.body(), "agreement"));
        merge(contact, "promotion", map(c.body(), "promotion"));
        // The meeting consent screen sends "contact"; it is a consent to be reached for promotion.
        merge(contact, "promotion", map(c.body(), "contact"));
        return contactInfo(c.user);
    }

    private static void merge(Map<String, Object> target, String key, Map<String, Object> change) {
        if (change == null) return;
        Map<String, Object> current = map(target, key);
        Map<String, Object> merged = current == null ? new LinkedHashMap<>() : new LinkedHashMap<>(current);
        for (Map.Entry<String, Object> e : change.entrySet()) if (e.getValue() != null) merged.put(e.getKey(), e.getValue());
        target.put(key, merged);
    }

    private Object profile(Call c) {
        Map<String, Object> u = c.user;
        List<Map<String, Object>> out = new ArrayList<>();
        String image = str(u, "imageUrl") == null ? "{img}" : str(u, "imageUrl");
        // The picture row (with the settings and add-photo buttons) is known by imageSmallUrl alone.
        out.add(obj("imageSmallUrl", image));
        out.add(obj("id", lng(u, "id"), "title", fullName(u), "imageUrl", image,
                "imageLargeUrl", str(u, "imageLargeUrl"),
                "articleCount", (long) list(u, "savedArticles").size(), "videoCount", (long) list(u, "savedVideos").size(),
                "eventCount", (long) list(u, "savedEvents").size(), "documentCount", (long) list(u, "savedDocuments").size()));
        Map<String, Object> workplace = lng(u, "workplaceId") == null ? null : store.find("workplaces", lng(u, "workplaceId"));
        Map<String, Object> city = lng(u, "cityId") == null ? null : store.find("cities", lng(u, "cityId"));
        out.add(obj("firstName", str(u, "firstName"), "lastName", str(u, "lastName"), "phone", str(u, "phone"),
                "email", str(u, "email"), "worksAt", str(workplace, "title"), "job", pickable("jobs", lng(u, "jobId")),
                "education", pickable("educations", lng(u, "educationId")),
                "city", city == null ? null : obj("id", lng(city, "id"), "title", str(city, "title"))));
        out.add(obj("tags", followedTags(u)));
        List<Map<String, Object>> articles = mapRows(savedRows(u, "articles", "savedArticles"),
                a -> obj("id", lng(a, "id"), "title", str(a, "title"), "imageUrl", str(a, "imageUrl"), "date", lng(a, "date")));
        out.add(obj("title", "Saved articles", "articles", articles));
        List<Map<String, Object>> videos = mapRows(savedRows(u, "videos", "savedVideos"),
                v -> obj("id", lng(v, "id"), "title", str(v, "title"), "imageUrl", str(v, "imageUrl"),
                        "videoUrl", str(v, "videoUrl"), "date", lng(v, "date")));
        out.add(obj("title", "Saved videos", "videos", videos));
        return out;
    }

    /* ================================================================ content */

    private Object events(Call c) throws IOException {
        List<Map<String, Object>> rows = byTags(sortedByDate(store.table("events"), true), c.body());
        Long date = lng(c.body(), "date");
        if (date != null && date > 0) {
            // The app sends day 0 of the chosen month, i.e. the last day of the month before it.
            Calendar from = Calendar.getInstance(TimeZone.getDefault());
            from.setTimeInMillis(date + DAY + DAY / 2);
            from.set(Calendar.DAY_OF_MONTH, 1);
            from.set(Calendar.HOUR_OF_DAY, 0);
            from.set(Calendar.MINUTE, 0);
            from.set(Calendar.SECOND, 0);
            from.set(Calendar.MILLISECOND, 0);
            Calendar to = (Calendar) from.clone();
            to.add(Calendar.MONTH, 1);
            long start = from.getTimeInMillis() - DAY / 2;
            long end = to.getTimeInMillis() + DAY / 2;
            rows = filter(rows, e -> lng(e, "date") != null && lng(e, "date") >= start && lng(e, "date") < end);
        }
        return paged(c, mapRows(rows, this::eventEntity));
    }

    private Object search(Call c) throws IOException {
        String query = c.required("query").toLowerCase(Locale.ROOT);
        if (query.length() < 3) throw new Fail(400, "Please type at least 3 characters.");
        List<Map<String, Object>> hits = filter(byTags(sortedByDate(store.table("articles"), false), c.body()),
                a -> contains(str(a, "title"), query) || contains(str(a, "caption"), query) || bodyContains(a, query));
        return paged(c, mapRows(hits, a -> obj("id", lng(a, "id"), "title", str(a, "title"), "caption", str(a, "caption"),
                "imageUrl", str(a, "imageUrl"), "shareLink", shareLink("n", a), "date", lng(a, "date"))));
    }

    private Object pharma(Call c) throws IOException {
        String query = c.required("query").toLowerCase(Locale.ROOT);
        if (query.length() < 3) throw new Fail(400, "Please type at least 3 characters.");
        Long type = lng(c.body(), "type");
        return mapRows(filter(store.table("pharma"), p -> (type == null || type < 0 || type.equals(lng(p, "type")))
                        && (contains(str(p, "title"), query) || contains(str(p, "caption"), query))),
                p -> obj("id", lng(p, "id"), "title", str(p, "title"), "caption", str(p, "caption"), "url", str(p, "url")));
    }

    private Object submitForm(Call c, String kind, boolean sideEffect) throws IOException {
        Map<String, Object> body = c.body();
        Long productId = lng(map(body, "product"), "id");
        if (productId == null || store.find("products", productId) == null) throw new Fail(400, "Please choose a product.");
        if (sideEffect && lng(map(body, "sideEffect"), "id") == null) throw new Fail(400, "Please choose whether there was a side effect.");
        c.required("text");
        store.submit(kind, c.user, body);
        return true;
    }

    private Object liveSupport(Call c) throws IOException {
        Map<String, Object> body = c.body();
        if (lng(map(body, "city"), "id") == null || store.find("cities", lng(map(body, "city"), "id")) == null) {
            throw new Fail(400, "Please choose a city.");
        }
        String phone = Store.lastDigits(str(body, "phone"));
        if (phone.length() < 10 && list(body, "dates").isEmpty()) throw new Fail(400, "Please give a phone number or up to 3 dates.");
        if (list(body, "dates").size() > 3) throw new Fail(400, "Please give at most 3 dates.");
        return submitForm(c, "liveSupport", false);
    }

    private List<Map<String, Object>> exploreFeed(Map<String, Object> user) {
        List<Map<String, Object>> articles = sortedByDate(store.table("articles"), false);
        List<Map<String, Object>> videos = sortedByDate(store.table("videos"), false);
        List<Map<String, Object>> feed = new ArrayList<>();
        List<Map<String, Object>> slides = new ArrayList<>();
        for (Map<String, Object> a : articles.subList(0, Math.min(3, articles.size()))) slides.add(exploreArticle(a, null));
        feed.add(obj("id", 0L, "type", "slider-item", "title", "Featured", "items", slides));
        if (user != null && !list(user, "savedEvents").isEmpty()) {
            feed.add(obj("id", 0L, "type", "event-self-item", "title", "My events", "eventCount", (long) list(user, "savedEvents").size()));
        }
        for (Map<String, Object> live : store.table("lives")) feed.add(withType(copy(live), "video-stream-item"));
        List<Map<String, Object>> dated = new ArrayList<>();
        for (Map<String, Object> a : articles) dated.add(exploreArticle(a, "small-item"));
        for (int i = 0; i < videos.size(); i++) dated.add(exploreVideo(videos.get(i), i == 0 ? "video-large-item" : "video-small-item"));
        if (!videos.isEmpty()) {
            dated.add(obj("id", lng(videos.get(0), "id"), "type", "video-group-item", "title", "Video library",
                    "imageUrl", str(videos.get(0), "imageUrl"), "date", lng(videos.get(0), "date") - 1,
                    "videoCount", (long) videos.size(), "items", mapRows(videos, v -> exploreVideo(v, null))));
        }
        for (Map<String, Object> e : store.table("events")) {
            dated.add(obj("id", lng(e, "id"), "type", "event-item", "title", str(e, "title"), "imageUrl", str(e, "imageUrl"),
                    "date", lng(e, "date"), "location", str(e, "location"), "shareLink", shareLink("e", e)));
        }
        for (Map<String, Object> link : store.table("links")) dated.add(withType(copy(link), "deep-link-item"));
        feed.addAll(sortedByDate(dated, false));
        return feed;
    }

    private Map<String, Object> exploreArticle(Map<String, Object> a, String type) {
        return obj("id", lng(a, "id"), "type", type, "title", str(a, "title"), "caption", str(a, "caption"),
                "imageUrl", str(a, "imageUrl"), "date", lng(a, "date"), "shareLink", shareLink("n", a), "url", str(a, "url"));
    }

    private Map<String, Object> exploreVideo(Map<String, Object> v, String type) {
        return obj("id", lng(v, "id"), "type", type, "title", str(v, "title"), "caption", str(v, "caption"),
                "imageUrl", str(v, "imageUrl"), "videoUrl", str(v, "videoUrl"), "date", lng(v, "date"),
                "duration", lng(v, "duration"), "shareLink", shareLink("v", v));
    }

    private Object articleDetail(Call c, Map<String, Object> a) {
        List<Map<String, Object>> out = new ArrayList<>();
        out.add(obj("id", lng(a, "id"), "title", str(a, "title"), "caption", str(a, "caption"), "date", lng(a, "date"),
                "categoryType", str(a, "categoryType"), "imageUrl", str(a, "imageUrl")));
        out.addAll(copyRows(rows(a, "body")));
        List<Map<String, Object>> podcasts = mapRows(byIds("podcasts", ids(a, "podcastIds")), p -> podcastEntity(p, c.user));
        for (Map<String, Object> p : podcasts) {
            Map<String, Object> block = new LinkedHashMap<>(p);
            block.put("podcasts", podcasts);
            out.add(block);
        }
        List<Map<String, Object>> related = mapRows(related(store.table("articles"), a),
                r -> obj("id", lng(r, "id"), "title", str(r, "title"), "imageUrl", str(r, "imageUrl"), "date", lng(r, "date")));
        if (!related.isEmpty()) out.add(obj("title", "Related articles", "relative", related));
        return out;
    }

    private Object videoDetail(Map<String, Object> v) {
        List<Map<String, Object>> playlist = new ArrayList<>();
        playlist.add(videoDetailEntity(v));
        List<Map<String, Object>> related = related(store.table("videos"), v);
        for (Map<String, Object> r : related) playlist.add(videoDetailEntity(r));
        List<Map<String, Object>> info = new ArrayList<>();
        info.add(obj("id", lng(v, "id"), "title", str(v, "title"), "date", lng(v, "date"), "type", "video",
                "categoryType", "video", "caption", str(v, "caption"), "duration", lng(v, "duration")));
        if (str(v, "p") != null) info.add(obj("p", str(v, "p")));
        if (str(v, "r") != null) info.add(obj("r", str(v, "r")));
        List<Map<String, Object>> others = mapRows(filter(sortedByDate(store.table("videos"), false), o -> !o.equals(v)), o -> obj(
                "id", lng(o, "id"), "title", str(o, "title"), "imageUrl", str(o, "imageUrl"), "videoUrl", str(o, "videoUrl"),
                "date", lng(o, "date"), "duration", lng(o, "duration")));
        if (!others.isEmpty()) info.add(obj("title", "More videos", "relative", others.subList(0, Math.min(3, others.size()))));
        return obj("playlist", playlist, "info", info);
    }

    private Map<String, Object> videoDetailEntity(Map<String, Object> v) {
        return obj("id", lng(v, "id"), "title", str(v, "title"), "caption", str(v, "caption"), "imageUrl", str(v, "imageUrl"),
                "videoUrl", str(v, "videoUrl"), "date", lng(v, "date"), "duration", lng(v, "duration"));
    }

    private Object eventDetail(Map<String, Object> e) {
        List<Map<String, Object>> out = new ArrayList<>();
        out.add(obj("id", lng(e, "id"), "title", str(e, "title"), "date", lng(e, "date"), "location", str(e, "location")));
        if (map(e, "coordinate") != null) out.add(obj("title", str(e, "location"), "coordinate", copy(map(e, "coordinate"))));
        if (str(e, "p") != null) out.add(obj("p", str(e, "p")));
        List<Map<String, Object>> others = mapRows(filter(sortedByDate(store.table("events"), true), o -> !o.equals(e)), o -> obj(
                "id", lng(o, "id"), "title", str(o, "title"), "date", lng(o, "date"), "location", str(o, "location"),
                "imageUrl", str(o, "imageUrl")));
        if (!others.isEmpty()) out.add(obj("title", "Other events", "relative", others.subList(0, Math.min(3, others.size()))));
        return out;
    }

    private List<Map<String, Object>> treatmentDescriptions(Map<String, Object> t) {
        List<Map<String, Object>> out = new ArrayList<>();
        out.add(obj("title", str(t, "title"), "imageUrl", str(t, "imageUrl"), "date", lng(t, "date"), "shareLink", shareLink("t", t)));
        if (str(t, "h") != null) out.add(obj("h", str(t, "h")));
        if (str(t, "p") != null) out.add(obj("p", str(t, "p")));
        List<Map<String, Object>> illnesses = mapRows(byIds("illnesses", ids(t, "illnessIds")), this::illnessEntity);
        if (!illnesses.isEmpty()) out.add(obj("title", "Diseases", "illness", illnesses));
        List<Map<String, Object>> articles = mapRows(byIds("articles", ids(t, "articleIds")), a -> obj("id", lng(a, "id"),
                "title", str(a, "title"), "imageUrl", str(a, "imageUrl"), "date", lng(a, "date"), "shareLink", shareLink("n", a)));
        if (!articles.isEmpty()) out.add(obj("title", "Related articles", "relative", articles));
        return out;
    }

    private List<Map<String, Object>> treatmentArticles(Map<String, Object> t) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : byIds("articles", ids(t, "articleIds"))) {
            out.add(obj("id", lng(a, "id"), "title", str(a, "title"), "caption", str(a, "caption"), "imageUrl", str(a, "imageUrl"),
                    "date", lng(a, "date"), "shareLink", shareLink("n", a)));
        }
        for (Map<String, Object> v : byIds("videos", ids(t, "videoIds"))) {
            out.add(obj("id", lng(v, "id"), "title", str(v, "title"), "imageUrl", str(v, "imageUrl"), "videoUrl", str(v, "videoUrl"),
                    "date", lng(v, "date"), "duration", lng(v, "duration"), "shareLink", shareLink("v", v)));
        }
        return out;
    }

    private Map<String, Object> illnessEntity(Map<String, Object> illness) {
        List<Map<String, Object>> details = rows(illness, "details");
        // With a single detail the app opens its page at once; with several it lists them first.
        return obj("id", lng(illness, "id"), "title", str(illness, "title"),
                "illnessDetailId", details.size() == 1 ? lng(details.get(0), "id") : null);
    }

    private Map<String, Object> illnessDetail(long detailId) {
        for (Map<String, Object> illness : store.table("illnesses")) {
            for (Map<String, Object> detail : rows(illness, "details")) {
                if (Long.valueOf(detailId).equals(lng(detail, "id"))) return detail;
            }
        }
        throw new Fail(404, "This page could not be found.");
    }

    private List<Map<String, Object>> learnings() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> section : store.table("learningSections")) {
            List<Map<String, Object>> items = new ArrayList<>(copyRows(rows(section, "banners")));
            for (Map<String, Object> l : byIds("learnings", ids(section, "learningIds"))) {
                items.add(obj("id", lng(l, "id"), "title", str(l, "title"), "imageUrl", str(l, "imageUrl"),
                        "backgroundUrl", str(l, "backgroundUrl")));
            }
            out.add(obj("id", lng(section, "id"), "title", str(section, "title"), "textColor", str(section, "textColor"), "items", items));
        }
        return out;
    }

    private Map<String, Object> learningEntity(Map<String, Object> l) {
        return obj("id", lng(l, "id"), "title", str(l, "title"), "imageUrl", str(l, "imageUrl"), "backgroundUrl", str(l, "backgroundUrl"));
    }

    private List<Map<String, Object>> learningGroups(Map<String, Object> l) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (str(l, "h") != null) out.add(obj("h", str(l, "h")));
        if (str(l, "p") != null) out.add(obj("p", str(l, "p")));
        for (Map<String, Object> module : rows(l, "modules")) {
            out.add(obj("title", str(module, "title"), "groups", mapRows(rows(module, "groups"), g -> obj("id", lng(g, "id"),
                    "title", str(g, "title"), "instructor", str(g, "instructor"),
                    "videoCount", (long) rows(g, "lessons").size(), "videoWatchCount", 0L))));
        }
        return out;
    }

    private Object learningGroupDetail(Map<String, Object> l, long groupId) {
        for (Map<String, Object> module : rows(l, "modules")) {
            for (Map<String, Object> g : rows(module, "groups")) {
                if (!Long.valueOf(groupId).equals(lng(g, "id"))) continue;
                List<Map<String, Object>> playlist = new ArrayList<>();
                playlist.add(obj("title", str(g, "title")));
                for (Map<String, Object> lesson : rows(g, "lessons")) {
                    playlist.add(obj("id", lng(lesson, "id"), "title", str(lesson, "title"), "videoUrl", str(lesson, "videoUrl"),
                            "duration", lng(lesson, "duration"), "instructor", str(g, "instructor"), "watched", 0L));
                }
                List<Map<String, Object>> info = new ArrayList<>();
                info.add(obj("title", str(g, "title"), "instructor", str(g, "instructor"), "caption", str(g, "caption")));
                if (str(g, "p") != null) info.add(obj("p", str(g, "p")));
                return obj("playlist", playlist, "info", info);
            }
        }
        throw new Fail(404, "This lesson group could not be found.");
    }

    private Map<String, Object> meetingEntity(Map<String, Object> m, Map<String, Object> user, boolean webinar) {
        boolean host = user != null && containsId(list(m, "hostUserIds"), lng(user, "id"));
        return obj("id", lng(m, "id"), "startAt", lng(m, "startAt"), "title", str(m, "title"), "speaker", str(m, "speaker"),
                "number", lng(m, "number"), "password", str(m, "password"), "host", host, "hostId", str(m, "hostId"),
                "formAllowed", webinar ? bool(m, "formAllowed") : null);
    }

    private Map<String, Object> digiPathEntity(Map<String, Object> d, Map<String, Object> user) {
        return obj("id", lng(d, "id"), "title", str(d, "title"), "imageUrl", str(d, "imageUrl"), "url", str(d, "url"),
                "noteCount", (long) notesOf(user, lng(d, "id")).size(), "date", lng(d, "date"));
    }

    private List<Map<String, Object>> notesOf(Map<String, Object> user, long digiPathId) {
        return sortedByDate(filter(store.table("notes"), n -> lng(user, "id").equals(lng(n, "userId"))
                && Long.valueOf(digiPathId).equals(lng(n, "digiPathId"))), false);
    }

    private Map<String, Object> ownNote(Map<String, Object> user, long digiPathId, Long noteId) {
        for (Map<String, Object> note : notesOf(user, digiPathId)) if (noteId != null && noteId.equals(lng(note, "id"))) return note;
        throw new Fail(404, "This note could not be found.");
    }

    private Map<String, Object> noteEntity(Map<String, Object> n) {
        return obj("id", lng(n, "id"), "digiPathId", lng(n, "digiPathId"), "title", str(n, "title"),
                "caption", str(n, "caption"), "date", lng(n, "date"));
    }

    private Object addNote(Call c) throws IOException {
        long digiPathId = lng(require("digiPaths", c.id("digiPathId")), "id");
        Map<String, Object> note = map(c.body(), "note");
        if (note == null || str(note, "title") == null || str(note, "title").trim().isEmpty()) throw new Fail(400, "Please give the note a title.");
        Map<String, Object> row = obj("id", store.nextId(), "userId", lng(c.user, "id"), "digiPathId", digiPathId,
                "title", str(note, "title").trim(), "caption", str(note, "caption"), "date", System.currentTimeMillis());
        store.table("notes").add(row);
        return noteEntity(row);
    }

    private Object updateNote(Call c) throws IOException {
        Map<String, Object> note = map(c.body(), "note");
        Map<String, Object> row = ownNote(c.user, c.id("digiPathId"), lng(note, "id"));
        if (str(note, "title") != null && !str(note, "title").trim().isEmpty()) row.put("title", str(note, "title").trim());
        if (str(note, "caption") != null) row.put("caption", str(note, "caption"));
        row.put("date", System.currentTimeMillis());
        return noteEntity(row);
    }

    private Map<String, Object> calculationTool(Map<String, Object> t) {
        Map<String, Object> tag = lng(t, "tag") == null ? null : store.find("tags", lng(t, "tag"));
        return obj("id", lng(t, "id"), "title", str(t, "title"), "caption", str(t, "caption"), "url", str(t, "url"),
                "tag", tag == null ? null : obj("id", lng(tag, "id"), "text", str(tag, "text")));
    }

    /* ================================================================ podcasts */

    private Object medipod(Call c) {
        List<Map<String, Object>> recent = sortedByDate(filter(store.table("podcasts"), p -> "podcast".equals(str(p, "contentType"))), false);
        Store.Page page = store.page(recent, c.query("cursor"));
        c.cursor = page.next;
        List<Map<String, Object>> recentItems = mapRows(page.rows, p -> withType(podcastEntity(p, c.user), "most-recent"));
        String cursor = c.query("cursor");
        if (cursor != null && !cursor.isEmpty()) return recentItems;
        List<Map<String, Object>> out = new ArrayList<>();
        out.add(obj("id", 1L, "type", "slider", "title", "Featured episodes", "items",
                mapRows(filter(recent, p -> Boolean.TRUE.equals(bool(p, "slider"))), p -> withType(podcastEntity(p, c.user), "slider"))));
        out.add(obj("id", 2L, "type", "featured", "title", "Featured series", "items",
                mapRows(filter(store.table("podcastGroups"), g -> Boolean.TRUE.equals(bool(g, "featured"))),
                        g -> withType(podcastGroupEntity(g), "featured"))));
        if (c.user != null) {
            out.add(obj("id", 3L, "type", "favorites", "title", "My favorites", "items",
                    mapRows(favoritePodcasts(c.user), p -> withType(podcastEntity(p, c.user), "favorites"))));
        }
        out.add(obj("id", 4L, "type", "categories", "title", "Categories", "items",
                mapRows(store.table("podcastCategories"), k -> withType(copy(k), "categories"))));
        out.add(obj("id", 5L, "type", "most-recent", "title", "Most recent", "items", recentItems));
        return out;
    }

    private Map<String, Object> podcastEntity(Map<String, Object> p, Map<String, Object> user) {
        return obj("id", lng(p, "id"), "title", str(p, "title"), "imageUrl", str(p, "imageUrl"), "audioUrl", str(p, "audioUrl"),
                "date", lng(p, "date"), "duration", lng(p, "duration"), "contentType", str(p, "contentType"),
                "favorited", user != null && list(user, "favoritePodcasts").contains(favoriteKey(p)));
    }

    private Map<String, Object> podcastGroupEntity(Map<String, Object> g) {
        long count = filter(store.table("podcasts"), p -> lng(g, "id").equals(lng(p, "groupId"))).size();
        return obj("id", lng(g, "id"), "title", str(g, "title"), "imageUrl", str(g, "imageUrl"), "count", count);
    }

    private static String favoriteKey(Map<String, Object> p) {
        return str(p, "contentType") + ":" + lng(p, "id");
    }

    private List<Map<String, Object>> favoritePodcasts(Map<String, Object> user) {
        List<Map<String, Object>> out = new ArrayList<>();
        List<Object> keys = new ArrayList<>(list(user, "favoritePodcasts"));
        Collections.reverse(keys);
        for (Object key : keys) {
            for (Map<String, Object> p : store.table("podcasts")) if (favoriteKey(p).equals(key)) out.add(p);
        }
        return out;
    }

    private Object favorite(Call c, boolean add) {
        long id = c.id("podcastId");
        String contentType = c.query("contentType");
        Map<String, Object> podcast = null;
        for (Map<String, Object> p : store.table("podcasts")) {
            if (Long.valueOf(id).equals(lng(p, "id")) && (contentType == null || contentType.isEmpty() || contentType.equals(str(p, "contentType")))) {
                podcast = p;
            }
        }
        if (podcast == null) throw new Fail(404, "This podcast could not be found.");
        List<Object> favorites = mutableList(c.user, "favoritePodcasts");
        favorites.remove(favoriteKey(podcast));
        if (add) favorites.add(favoriteKey(podcast));
        return true;
    }

    /* ================================================================ saved lists */

    private void savedList(String path, String table, String userKey, Function<Map<String, Object>, Map<String, Object>> entity) {
        get("/" + path, true, c -> paged(c, mapRows(savedRows(c.user, table, userKey), entity)));
        get("/" + path + "/{id}", true, c -> containsId(list(c.user, userKey), c.id("id")));
        put("/" + path + "/{id}", true, c -> {
            Map<String, Object> row = require(table, c.id("id"));
            List<Object> saved = mutableList(c.user, userKey);
            if (!containsId(saved, c.id("id"))) saved.add(lng(row, "id"));
            return entity.apply(row);
        });
        delete("/" + path + "/{id}", true, c -> {
            Map<String, Object> row = require(table, c.id("id"));
            mutableList(c.user, userKey).removeIf(o -> lng(row, "id").equals(asLong(o)));
            return entity.apply(row);
        });
    }

    /** Saved rows, the latest saved first. */
    private List<Map<String, Object>> savedRows(Map<String, Object> user, String table, String userKey) {
        List<Long> saved = ids(user, userKey);
        Collections.reverse(saved);
        return byIds(table, saved);
    }

    private Map<String, Object> userArticleEntity(Map<String, Object> a) {
        return obj("id", lng(a, "id"), "title", str(a, "title"), "imageUrl", str(a, "imageUrl"), "shareLink", shareLink("n", a), "date", lng(a, "date"));
    }

    private Map<String, Object> userVideoEntity(Map<String, Object> v) {
        return obj("id", lng(v, "id"), "title", str(v, "title"), "imageUrl", str(v, "imageUrl"), "videoUrl", str(v, "videoUrl"),
                "shareLink", shareLink("v", v), "date", lng(v, "date"));
    }

    private Map<String, Object> userEventEntity(Map<String, Object> e) {
        return obj("id", lng(e, "id"), "title", str(e, "title"), "imageUrl", str(e, "imageUrl"), "location", str(e, "location"),
                "shareLink", shareLink("e", e), "date", lng(e, "date"));
    }

    private Map<String, Object> userDocumentEntity(Map<String, Object> d) {
        return obj("id", lng(d, "id"), "title", str(d, "title"), "documentUrl", str(d, "downloadUrl"), "date", lng(d, "date"));
    }

    /* ================================================================ entities */

    private Map<String, Object> userEntity(Map<String, Object> u, String token) {
        Map<String, Object> city = lng(u, "cityId") == null ? null : store.find("cities", lng(u, "cityId"));
        Map<String, Object> workplace = lng(u, "workplaceId") == null ? null : store.find("workplaces", lng(u, "workplaceId"));
        return obj("id", lng(u, "id"), "firstName", str(u, "firstName"), "lastName", str(u, "lastName"), "email", str(u, "email"),
                "job", pickable("jobs", lng(u, "jobId")), "education", pickable("educations", lng(u, "educationId")),
                "city", city == null ? null : obj("id", lng(city, "id"), "title", str(city, "title")),
                "workplace", workplace == null ? null : obj("id", lng(workplace, "id"), "title", str(workplace, "title")),
                "imageUrl", str(u, "imageUrl"), "imageLargeUrl", str(u, "imageLargeUrl"), "phone", str(u, "phone"),
                "state", lng(u, "state"), "userAuthorizationFlag", lng(u, "userAuthorizationFlag"), "gender", lng(u, "gender"),
                "tags", followedTags(u), "oneKeyToken", str(u, "oneKeyToken"),
                "token", token == null ? null : store.tokenFor(u, token));
    }

    private Map<String, Object> pickable(String table, Long id) {
        Map<String, Object> row = id == null ? null : store.find(table, id);
        return row == null ? null : obj("id", lng(row, "id"), "code", str(row, "code"), "title", str(row, "title"), "state", true);
    }

    private List<Map<String, Object>> pickables(String table, Long selected) {
        return mapRows(store.table(table), r -> obj("id", lng(r, "id"), "code", str(r, "code"), "title", str(r, "title"),
                "state", lng(r, "id").equals(selected)));
    }

    private List<Map<String, Object>> tagEntities(Map<String, Object> user) {
        return mapRows(store.table("tags"), t -> obj("id", lng(t, "id"), "text", str(t, "text"),
                "state", user != null && containsId(list(user, "tags"), lng(t, "id"))));
    }

    private List<Map<String, Object>> followedTags(Map<String, Object> user) {
        return mapRows(byIds("tags", ids(user, "tags")), t -> obj("id", lng(t, "id"), "text", str(t, "text"), "state", true));
    }

    private List<Map<String, Object>> productPickables() {
        return mapRows(store.table("products"), p -> obj("id", lng(p, "id"), "idString", String.valueOf(lng(p, "id")), "title", str(p, "title")));
    }

    private List<Map<String, Object>> sideEffects() {
        return copyRows(store.table("sideEffects"));
    }

    private Map<String, Object> articleEntity(Map<String, Object> a) {
        return obj("id", lng(a, "id"), "title", str(a, "title"), "caption", str(a, "caption"), "imageUrl", str(a, "imageUrl"),
                "date", lng(a, "date"), "shareLink", shareLink("n", a), "url", str(a, "url"));
    }

    /** A single video as list rows carry it: without a caption, which the app reads as a video group's. */
    private Map<String, Object> videoEntity(Map<String, Object> v) {
        return obj("id", lng(v, "id"), "title", str(v, "title"), "imageUrl", str(v, "imageUrl"),
                "videoUrl", str(v, "videoUrl"), "date", lng(v, "date"), "duration", lng(v, "duration"), "shareLink", shareLink("v", v));
    }

    private Map<String, Object> eventEntity(Map<String, Object> e) {
        return obj("id", lng(e, "id"), "title", str(e, "title"), "imageUrl", str(e, "imageUrl"), "date", lng(e, "date"),
                "shareLink", shareLink("e", e), "location", str(e, "location"));
    }

    private Map<String, Object> productEntity(Map<String, Object> p) {
        return obj("id", lng(p, "id"), "title", str(p, "title"), "caption", str(p, "caption"), "description", str(p, "description"),
                "largeImageUrl", str(p, "largeImageUrl"), "palette", copy(map(p, "palette")), "categories", copyRows(rows(p, "categories")),
                "hasSideEffect", bool(p, "hasSideEffect"), "imageUrl", str(p, "imageUrl"));
    }

    private List<Map<String, Object>> productDocuments(long productId, String kind) {
        require("products", productId);
        return filter(store.table("documents"), d -> Long.valueOf(productId).equals(lng(d, "productId")) && kind.equals(str(d, "kind")));
    }

    /* ================================================================ resolving links */

    /**
     * Maps a shared link to its row: the path's first segment names the kind and the second holds
     * the row's slug, id or (meetings and webinars) its number.
     */
    private Map<String, Object> resolve(Call c, String table, String prefix) throws IOException {
        HttpUrl url = HttpUrl.parse(c.required("url"));
        List<String> segments = new ArrayList<>();
        if (url != null) for (String s : url.pathSegments()) if (!s.isEmpty()) segments.add(s);
        if (segments.size() >= 2 && segments.get(0).equalsIgnoreCase(prefix)) {
            String key = segments.get(1);
            for (Map<String, Object> row : store.table(table)) {
                if (key.equalsIgnoreCase(str(row, "slug")) || key.equals(String.valueOf(lng(row, "id")))
                        || key.equals(String.valueOf(lng(row, "number")))) {
                    return row;
                }
            }
        }
        throw new Fail(404, "This link could not be opened.");
    }

    private String shareLink(String prefix, Map<String, Object> row) {
        String key = str(row, "slug") != null ? str(row, "slug") : String.valueOf(lng(row, "id"));
        return store.setting("siteUrl") + "/" + prefix + "/" + key;
    }

    /* ================================================================ list helpers */

    private Object paged(Call c, List<Map<String, Object>> rows) {
        Store.Page page = store.page(rows, c.query("cursor") != null ? c.query("cursor") : bodyCursor(c));
        c.cursor = page.next;
        return page.rows;
    }

    private static String bodyCursor(Call c) {
        if (!"POST".equals(c.request.getMethod())) return null;
        try {
            return str(c.body(), "cursor");
        } catch (IOException | Fail e) {
            return null;
        }
    }

    private Map<String, Object> require(String table, long id) {
        Map<String, Object> row = store.find(table, id);
        if (row == null) throw new Fail(404, "This content could not be found.");
        return row;
    }

    private List<Map<String, Object>> byIds(String table, List<Long> ids) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Long id : ids) {
            Map<String, Object> row = store.find(table, id);
            if (row != null) out.add(row);
        }
        return out;
    }

    /** Rows that carry at least one of the request's tags; no tags (or only unselected ones) means all rows. */
    private static List<Map<String, Object>> byTags(List<Map<String, Object>> rows, Map<String, Object> body) {
        Set<Long> wanted = requestedTags(body);
        if (wanted.isEmpty()) return rows;
        return filter(rows, r -> {
            for (Long id : ids(r, "tags")) if (wanted.contains(id)) return true;
            return false;
        });
    }

    private static List<Map<String, Object>> byTag(List<Map<String, Object>> rows, Map<String, Object> body) {
        Set<Long> wanted = requestedTags(body);
        return wanted.isEmpty() ? rows : filter(rows, r -> wanted.contains(lng(r, "tag")));
    }

    private static Set<Long> requestedTags(Map<String, Object> body) {
        Set<Long> wanted = new HashSet<>();
        for (Map<String, Object> tag : rows(body, "tags")) {
            if (lng(tag, "id") != null && !Boolean.FALSE.equals(bool(tag, "state"))) wanted.add(lng(tag, "id"));
        }
        return wanted;
    }

    /** Rows sharing a tag with the given one, newest first, at most three. */
    private static List<Map<String, Object>> related(List<Map<String, Object>> rows, Map<String, Object> row) {
        Set<Long> tags = new HashSet<>(ids(row, "tags"));
        List<Map<String, Object>> out = filter(sortedByDate(rows, false), r -> {
            if (r == row) return false;
            for (Long id : ids(r, "tags")) if (tags.contains(id)) return true;
            return false;
        });
        return out.subList(0, Math.min(3, out.size()));
    }

    private static List<Map<String, Object>> filter(List<Map<String, Object>> rows, java.util.function.Predicate<Map<String, Object>> keep) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : rows) if (keep.test(row)) out.add(row);
        return out;
    }

    private static List<Map<String, Object>> mapRows(List<Map<String, Object>> rows, Function<Map<String, Object>, Map<String, Object>> f) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : rows) out.add(f.apply(row));
        return out;
    }

    private static List<Map<String, Object>> sortedByDate(List<Map<String, Object>> rows, boolean ascending) {
        List<Map<String, Object>> out = sortedByKey(rows, "date");
        if (!ascending) Collections.reverse(out);
        return out;
    }

    private static List<Map<String, Object>> sortedByKey(List<Map<String, Object>> rows, String key) {
        List<Map<String, Object>> out = new ArrayList<>(rows);
        out.sort(Comparator.comparing((Map<String, Object> r) -> lng(r, key) == null ? Long.MIN_VALUE : lng(r, key)));
        return out;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> copy(Map<String, Object> row) {
        if (row == null) return null;
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : row.entrySet()) {
            Object v = e.getValue();
            if (v instanceof Map) v = copy((Map<String, Object>) v);
            else if (v instanceof List) v = new ArrayList<>((List<Object>) v);
            out.put(e.getKey(), v);
        }
        return out;
    }

    private static List<Map<String, Object>> copyRows(List<Map<String, Object>> rows) {
        return mapRows(rows, BackendDispatcher::copy);
    }

    private static Map<String, Object> withType(Map<String, Object> row, String type) {
        row.put("type", type);
        return row;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> toMap(Object value) {
        return value instanceof Map ? (Map<String, Object>) value : Collections.emptyMap();
    }

    private static boolean contains(String text, String lowerQuery) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(lowerQuery);
    }

    private static boolean bodyContains(Map<String, Object> article, String lowerQuery) {
        for (Map<String, Object> block : rows(article, "body")) {
            if (contains(str(block, "p"), lowerQuery) || contains(str(block, "h"), lowerQuery)) return true;
        }
        return false;
    }

    private static String fullName(Map<String, Object> user) {
        return (str(user, "firstName") == null ? "" : str(user, "firstName")) + " " + (str(user, "lastName") == null ? "" : str(user, "lastName"));
    }

    /** Compares dotted versions such as "v3.9.1" and "3.0.0" part by part. */
    private static int compareVersions(String a, String b) {
        if (b == null) return 0;
        String[] x = a.replaceAll("[^0-9.]", "").split("\\.");
        String[] y = b.replaceAll("[^0-9.]", "").split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
            long q = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (p != q) return Long.compare(p, q);
        }
        return 0;
    }

    private static String dataUri(byte[] bytes) {
        return "data:image/jpeg;base64," + Base64.getEncoder().encodeToString(bytes);
    }

    /** Splits a multipart/form-data body into its named parts. */
    private static Map<String, byte[]> multipart(RecordedRequest request) {
        Map<String, byte[]> parts = new LinkedHashMap<>();
        String type = request.getHeader("Content-Type");
        Matcher boundaryMatch = type == null ? null : Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (boundaryMatch == null || !boundaryMatch.find()) throw new Fail(400, "A multipart body was expected.");
        String body = new String(request.getBody().readByteArray(), StandardCharsets.ISO_8859_1);
        for (String part : body.split("--" + Pattern.quote(boundaryMatch.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part.substring(0, split));
            if (!name.find()) continue;
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            parts.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }
}
