/*
 * The endpoints of the backend stand-in (a small working replacement of the app's backend, not the
 * real service): one route per endpoint of the Retrofit interfaces in com.dranolia.maneno.backend,
 * each doing its work on the in-memory Store. Boolean, Integer and String answers are JSON
 * literals; bad credentials answer 400, a missing or unknown token 401.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import server.StubServer.HttpError;
import server.StubServer.Raw;
import server.StubServer.Req;

import static server.StubServer.array;
import static server.StubServer.literal;
import static server.Store.id;
import static server.Store.num;
import static server.Store.pair;
import static server.Store.str;

class Api {

    private final StubServer server;
    private final Store s;

    Api(StubServer server) {
        this.server = server;
        this.s = server.store;
    }

    void register() {
        StubServer x = server;
        // --- AppSettingsEndpoint
        x.on("GET", "ApplicationSettings", r -> s.ref.get("appSettings"));

        // --- AuthenticationEndpoint
        x.on("POST", "token", r -> {
            Map<String, String> f = r.form();
            JsonObject u = s.findUser(f.get("username"));
            if (!"password".equals(f.get("grant_type")) || u == null || str(u, "password") == null
                    || !str(u, "password").equals(f.get("password"))) {
                throw new HttpError(400, "The user name or password is incorrect.");
            }
            return s.issueToken(u);
        });
        x.on("GET", "checkForUnilogin", r -> {
            r.staticToken();
            JsonObject u = s.findUser(r.q("username"));
            return literal(uniloginEntry(r.q("username")) != null
                    || (u != null && u.has("isUniloginUser") && u.get("isUniloginUser").getAsBoolean()));
        });
        x.on("GET", "obtaintoken", r -> {
            r.staticToken();
            JsonObject u = s.findUser(r.q("username"));
            boolean ticket = s.tickets.contains(r.q("username") + "|" + r.q("token"));
            boolean ok = "true".equals(r.q("unilogin")) ? ticket : ticket || (u != null && s.signedUp.contains(id(u)))
                    || (u != null && s.tokens.containsKey(r.q("token")) && s.mayManage(s.userOfToken(r.q("token")), id(u)));
            if (u == null || !ok) {
                throw new HttpError(400, "no sign-in for " + r.q("username"));
            }
            return s.issueToken(u);
        });
        x.on("GET", "getuserfromunilogin", r -> {
            r.staticToken();
            JsonObject entry = uniloginEntry(r.q("username"));
            if (entry == null || !s.tickets.contains(r.q("username") + "|" + r.q("token"))) {
                throw new HttpError(400, "not signed in at UNI-Login");
            }
            JsonObject user = entry.deepCopy();
            user.remove("password");
            user.addProperty("isUniloginUser", true);
            JsonObject result = new JsonObject();
            result.add("user", user);
            return result;
        });
        x.on("POST", "users/(\\d+)/assignassubuser", r -> {
            JsonObject me = r.user();
            int parent = r.p(1);
            Integer child = r.qi("userid");
            if (child == null || (id(me) != parent && id(me) != child)) {
                throw new HttpError(403, "not your account");
            }
            s.user(parent);
            s.user(child).addProperty("parentId", parent);
            return literal(true);
        });
        x.on("POST", "users", r -> {
            r.staticToken();
            return s.issueToken(s.createUser(r.json().getAsJsonObject()));
        });
        x.on("POST", "users/createWithParent", r -> {
            r.staticToken();
            JsonObject body = r.json().getAsJsonObject();
            JsonObject p = body.getAsJsonObject("ParentUser");
            JsonObject parent = s.findUser(str(p, "userName"));
            if (parent == null || !str(p, "password").equals(str(parent, "password"))) {
                parent = s.createUser(p);
            }
            JsonObject c = body.getAsJsonObject("SubUser").deepCopy();
            c.addProperty("isUniloginUser", body.has("IsSubUserUnilogin") && body.get("IsSubUserUnilogin").getAsBoolean());
            JsonObject child = s.createUser(c);
            child.addProperty("parentId", id(parent));
            return s.issueToken(child);
        });
        x.on("POST", "users/sendSignupEmail", r -> {
            r.staticToken();
            JsonObject b = r.json().getAsJsonObject();
            String email = str(b, "email");
            if (email == null || !email.contains("@")) {
                throw new HttpError(400, "an e-mail address is needed");
            }
            s.outbox.add("to " + email + ": signup link for " + str(b, "name") + " (type " + str(b, "signupUserType") + ")");
            JsonObject result = new JsonObject();
            result.addProperty("title", "E-mail sent");
            result.addProperty("body", "A signup link was sent to " + email + ".");
            return result;
        });
        x.on("GET", "validateemail", r -> {
            r.staticToken();
            return literal(r.q("email") != null && r.q("email").contains("@") && s.findUser(r.q("email")) == null);
        });
        x.on("GET", "validateusername", r -> {
            r.staticToken();
            return literal(r.q("username") != null && !r.q("username").isEmpty() && s.findUser(r.q("username")) == null);
        });
        x.on("GET", "userexists", r -> {
            r.staticToken();
            return literal(s.findUser(r.q("username")) != null);
        });
        x.on("GET", "schools/(\\d+)/authorize", r -> {
            r.staticToken();
            return literal(s.subscribedSchools.contains(r.p(1)));
        });

        // --- UniloginAuthenticationEndpoint: a plain sign-in stand-in
        x.on("POST", "unilogin/mauth/?", r -> {
            Map<String, String> f = r.form();
            JsonObject entry = uniloginEntry(f.get("BrugerId"));
            JsonObject result = new JsonObject();
            if (entry != null && str(entry, "password").equals(f.get("Auth"))) {
                s.tickets.add(f.get("BrugerId") + "|" + f.get("UTCtime"));
                result.addProperty("status", 1);
            } else {
                result.addProperty("status", -2);
            }
            return result;
        });

        registerDictionaries(x);
        registerBooks(x);
        registerUsers(x);
        registerEquipment(x);
        registerNotifications(x);
        registerNarrations(x);
    }

    private JsonObject uniloginEntry(String name) {
        for (JsonObject e : s.unilogin) {
            if (name != null && name.equalsIgnoreCase(str(e, "userName"))) {
                return e;
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ DictionariesEndpoint

    private void registerDictionaries(StubServer x) {
        x.on("GET", "documents/(terms-of-use|privacy-policy)", r -> {
            r.staticToken();
            JsonObject docs = s.ref.getAsJsonObject("documents").getAsJsonObject(r.path.group(1).startsWith("terms") ? "terms" : "privacy");
            String lang = r.qi("LanguageId") != null && docs.has(r.q("LanguageId")) ? r.q("LanguageId") : docs.keySet().iterator().next();
            return new Raw(docs.get(lang).getAsString().getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
        });
        for (String[] list : new String[][]{{"schools", "schools"}, {"languages", "languages"}, {"countries", "countries"},
                {"colorcodes", "colorcodes"}, {"videotypes", "videotypes"}, {"tags", "tags"}}) {
            x.on("GET", list[0], r -> {
                r.staticToken();
                return s.ref.get(list[1]);
            });
        }
        x.on("GET", "schoolsFromFile", r -> {
            r.staticToken();
            return url(r.base() + "files/schools.json");
        });
        x.on("GET", "tags/fromFile", r -> {
            r.staticToken();
            return url(r.base() + "files/tags_" + (r.qi("LanguageId") != null ? r.qi("LanguageId") : 1) + ".json");
        });
        x.on("GET", "NotificationVideos", r -> {
            r.staticToken();
            JsonArray out = new JsonArray();
            for (JsonElement e : s.ref.getAsJsonArray("notificationVideos")) {
                JsonObject v = e.getAsJsonObject();
                if (r.qi("LanguageId") == null || !v.has("languageId") || v.get("languageId").getAsInt() == r.qi("LanguageId")) {
                    out.add(v);
                }
            }
            return out;
        });
        x.on("GET", "videos", r -> {
            r.user();
            return s.ref.get("helpVideos");
        });
        // Static files: reference lists, book zips (ETag and Range), art, profile images.
        x.on("GET", "files/(.+)", r -> {
            String path = r.path.group(1);
            if (path.equals("schools.json")) {
                return s.ref.get("schools");
            }
            if (path.matches("tags_\\d+\\.json")) {
                return s.ref.get("tags");
            }
            if (path.matches("books/\\d+\\.zip")) {
                int bookId = Integer.parseInt(path.replaceAll("\\D", ""));
                byte[] zip = s.bookZips.get(bookId);
                if (zip == null) {
                    throw new HttpError(404, "no content for book " + bookId);
                }
                return StubServer.ranged(r, zip, "application/zip", s.etags.get(bookId));
            }
            byte[] data = s.files.get(path);
            if (data == null && path.endsWith(".png")) {
                data = Store.png(path);
            } else if (data == null && path.endsWith(".zip")) {
                Map<String, byte[]> frames = new LinkedHashMap<>();
                for (int i = 1; i <= 3; i++) {
                    frames.put("frame" + i + ".png", Store.png(path + i));
                }
                data = Store.zipEntries(frames);
            }
            if (data == null) {
                throw new HttpError(404, "no file " + path);
            }
            String type = path.endsWith(".json") ? "application/json" : path.endsWith(".png") ? "image/png"
                    : path.endsWith(".zip") ? "application/zip" : path.endsWith(".jpg") ? "image/jpeg" : "application/octet-stream";
            return StubServer.ranged(r, data, type, "\"" + Store.md5(data) + "\"");
        });
        x.on("GET", "payment/register", r -> new Raw(("<html><body>Payment is not available in the backend stand-in;"
                + " the subscription stays unpaid.</body></html>").getBytes(StandardCharsets.UTF_8), "text/html"));
    }

    private static JsonObject url(String url) {
        JsonObject o = new JsonObject();
        o.addProperty("url", url);
        return o;
    }

    // ------------------------------------------------------------------ BooksEndpoint

    private boolean previewOnly(JsonObject book, int userId) {
        return book.has("premium") && book.get("premium").getAsBoolean() && !s.paidUsers.contains(userId);
    }

    private JsonObject bookInfo(JsonObject book, int userId) {
        JsonObject o = book.deepCopy();
        o.remove("audio");
        o.remove("premium");
        o.remove("_about");
        o.addProperty("previewOnly", previewOnly(book, userId));
        JsonObject state = s.bookState.getOrDefault(userId, new HashMap<>()).get(id(book));
        if (state != null) {
            o.add("progressInPercent", state.get("progressInPercent"));
            o.add("lastReadDate", state.get("lastReadDate"));
        }
        return o;
    }

    private JsonObject book(int id) {
        JsonObject b = s.books.get(id);
        if (b == null) {
            throw new HttpError(404, "no book " + id);
        }
        return b;
    }

    private static JsonObject page(List<JsonObject> all, Integer offset, Integer limit) {
        int from = Math.min(offset != null ? Math.max(offset, 0) : 0, all.size());
        int to = limit != null && limit > 0 ? Math.min(from + limit, all.size()) : all.size();
        JsonObject o = new JsonObject();
        o.add("rows", array(all.subList(from, to)));
        o.addProperty("totalRows", all.size());
        return o;
    }

    private static Set<String> csv(String v) {
        return v == null || v.isEmpty() ? null : new HashSet<>(Arrays.asList(v.split(",")));
    }

    private void registerBooks(StubServer x) {
        x.on("GET", "books", r -> {
            int me = id(r.user());
            Set<String> colors = csv(r.q("colorCodes")), tags = csv(r.q("tags")), langs = csv(r.q("languages"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject b : s.books.values()) {
                boolean tagHit = tags == null;
                for (JsonElement t : b.has("tagList") ? b.getAsJsonArray("tagList") : new JsonArray()) {
                    tagHit |= tags.contains(t.getAsString());
                }
                if ((r.qi("authorId") == null || r.qi("authorId") == num(b, "authorId")) && tagHit
                        && (colors == null || colors.contains(String.valueOf(num(b, "colorCodeId"))))
                        && (langs == null || langs.contains(String.valueOf(num(b, "languageId"))))
                        && (!Boolean.TRUE.equals(r.qb("liked")) || s.likes.contains(me + "|" + id(b)))) {
                    rows.add(bookInfo(b, me));
                }
            }
            return page(rows, r.qi("offset"), r.qi("limit"));
        });
        x.on("GET", "books/(\\d+)/info", r -> bookInfo(book(r.p(1)), id(r.user())));
        x.on("GET", "books/GetBookAccessibleForUser", r -> {
            JsonObject me = r.user();
            int userId = r.qi("userId") != null ? r.qi("userId") : id(me);
            if (!s.mayManage(me, userId)) {
                throw new HttpError(403, "not your account");
            }
            JsonArray out = new JsonArray();
            List<Integer> recommended = s.recommended.getOrDefault(userId, new ArrayList<>());
            for (JsonObject b : s.books.values()) {
                JsonObject o = new JsonObject();
                o.addProperty("id", id(b));
                o.add("bookLastUpdate", b.get("bookLastUpdate"));
                o.addProperty("previewOnly", previewOnly(b, userId));
                o.addProperty("recommendationScore", recommended.contains(id(b)) ? 1f : 0f);
                JsonObject state = s.bookState.getOrDefault(userId, new HashMap<>()).get(id(b));
                if (state != null) {
                    o.add("lastReadDate", state.get("lastReadDate"));
                    o.add("progressInPercent", state.get("progressInPercent"));
                }
                out.add(o);
            }
            return out;
        });
        x.on("POST", "books/metadata", r -> {
            int me = id(r.user());
            JsonArray out = new JsonArray();
            for (JsonElement e : r.json().getAsJsonArray()) {
                if (s.books.containsKey(e.getAsInt())) {
                    out.add(bookInfo(s.books.get(e.getAsInt()), me));
                }
            }
            return out;
        });
        x.on("GET", "books/(\\d+)/audiobooks", r -> {
            r.user();
            JsonArray out = new JsonArray();
            JsonObject b = book(r.p(1));
            for (JsonElement e : b.has("audio") ? b.getAsJsonArray("audio") : new JsonArray()) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                c.addProperty("directUrl", r.base() + "books/audiofile/" + c.get("fileId").getAsInt());
                out.add(c);
            }
            return out;
        });
        x.on("GET", "books/audiofile/(\\d+)", r -> {
            r.user();
            byte[] data = s.audio.get(r.p(1));
            if (data == null) {
                throw new HttpError(404, "no audio file " + r.p(1));
            }
            return StubServer.ranged(r, data, "audio/wav", "\"" + Store.md5(data) + "\"");
        });
        x.on("GET", "book", r -> {
            int me = id(r.user());
            String[] idUser = StubServer.decodeBase64(r.q("encr")).split("\\|");
            int bookId = Integer.parseInt(idUser[0]);
            if (!idUser[1].equals(String.valueOf(me)) || !s.bookZips.containsKey(bookId)) {
                throw new HttpError(404, "no such book file");
            }
            return StubServer.ranged(r, s.bookZips.get(bookId), "application/zip", s.etags.get(bookId));
        });
        x.on("GET", "books/DirectZipped", r -> {
            r.user();
            int bookId = r.qi("bookId");
            if (!s.bookZips.containsKey(bookId)) {
                throw new HttpError(404, "no content for book " + bookId);
            }
            return literal(r.base() + "files/books/" + bookId + ".zip");
        });
        x.on("POST", "books/readbookhistory", r -> {
            JsonObject me = r.user();
            JsonObject p = r.json().getAsJsonObject();
            int userId = p.has("userId") ? p.get("userId").getAsInt() : id(me);
            String from = str(p, "startDate").replace(' ', 'T'), to = str(p, "endDate").replace(' ', 'T');
            Set<Integer> seen = new HashSet<>();
            JsonArray out = new JsonArray();
            for (JsonObject session : s.sessions) {
                String d = str(session, "date");
                int bookId = session.get("bookId").getAsInt();
                if (session.get("userId").getAsInt() == userId && d.compareTo(from) >= 0 && d.compareTo(to) <= 0 && seen.add(bookId)) {
                    out.add(bookInfo(s.books.get(bookId), userId));
                }
            }
            return out;
        });
        x.on("GET", "users/(\\d+)/booksliked", r -> {
            r.user();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject b : s.books.values()) {
                if (s.likes.contains(r.p(1) + "|" + id(b))) {
                    rows.add(bookInfo(b, r.p(1)));
                }
            }
            return page(rows, null, null);
        });
        x.on("GET", "books/recommendations", r -> {
            JsonObject me = r.user();
            int userId = r.qi("userid") != null ? r.qi("userid") : id(me);
            JsonArray out = new JsonArray();
            for (Integer id : s.recommended.getOrDefault(userId, new ArrayList<>())) {
                out.add(id);
            }
            return out;
        });
        x.on("POST", "books/(\\d+)/recommend", r -> {
            JsonObject me = r.user();
            int bookId = id(book(r.p(1)));
            for (JsonElement e : r.json().getAsJsonArray()) {
                int to = e.getAsInt();
                if (s.users.containsKey(to) && s.friends.contains(pair(id(me), to))) {
                    List<Integer> list = s.recommended.computeIfAbsent(to, k -> new ArrayList<>());
                    list.remove((Integer) bookId);
                    list.add(0, bookId);
                    s.notify(to, Store.NOTE_RECOMMEND, Store.ACTION_BOOK, me, bookId, "Book tip",
                            str(me, "name") + " recommends " + str(s.books.get(bookId), "name"));
                }
            }
            return literal(true);
        });
        x.on("POST", "books/(\\d+)/like", r -> literal(s.likes.add(id(r.user()) + "|" + id(book(r.p(1)))) || true));
        x.on("DELETE", "books/(\\d+)/like", r -> literal(s.likes.remove(id(r.user()) + "|" + id(book(r.p(1)))) || true));
        x.on("GET", "books/(\\d+)/rating", r -> {
            int me = id(r.user());
            int bookId = id(book(r.p(1)));
            Map<Integer, Integer> byUser = s.ratings.getOrDefault(bookId, new HashMap<>());
            int[] counts = new int[6];
            for (Map.Entry<Integer, Integer> v : byUser.entrySet()) {
                // The caller's own rating is left out: the app adds usersRating to the counts itself.
                counts[v.getValue()] += v.getKey() == me ? 0 : 1;
            }
            JsonObject ratings = new JsonObject();
            String[] keys = {null, "ratingOne", "ratingTwo", "ratingThree", "ratingFour", "ratingFive"};
            for (int i = 1; i <= 5; i++) {
                ratings.addProperty(keys[i], counts[i]);
            }
            JsonArray friendsRead = new JsonArray();
            for (JsonObject f : s.friendsOf(me)) {
                if (s.bookState.getOrDefault(id(f), new HashMap<>()).containsKey(bookId)) {
                    JsonObject c = new JsonObject();
                    c.addProperty("id", id(f));
                    c.add("name", f.get("name"));
                    c.add("profilePictureUri", f.get("profileImageUrl"));
                    friendsRead.add(c);
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("isLikedByUser", s.likes.contains(me + "|" + bookId));
            o.addProperty("usersRating", byUser.get(me));
            o.add("ratings", ratings);
            o.add("friendsRead", friendsRead);
            return o;
        });
        x.on("POST", "books/(\\d+)/rate", r -> {
            int me = id(r.user());
            Integer rating = r.qi("rating");
            if (rating == null || rating < 1 || rating > 5) {
                throw new HttpError(400, "a rating is 1 to 5");
            }
            s.ratings.computeIfAbsent(id(book(r.p(1))), k -> new HashMap<>()).put(me, rating);
            return null;
        });
        x.on("POST", "books/(\\d+)/readingorlisteningstatistics", r -> readingStatistics(r.user(), id(book(r.p(1))),
                r.json().getAsJsonObject()));
        x.on("GET", "books/(\\d+)/tasks", r -> {
            int me = id(r.user());
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : book(r.p(1)).has("tasks") ? book(r.p(1)).getAsJsonArray("tasks") : new JsonArray()) {
                int taskId = e.getAsJsonObject().get("taskId").getAsInt();
                JsonObject t = new JsonObject();
                t.addProperty("taskId", taskId);
                t.addProperty("currentStatus", s.taskStatus.getOrDefault(me, new HashMap<>()).getOrDefault(taskId, 1));
                rows.add(t);
            }
            return page(rows, null, null);
        });
        x.on("GET", "tasks/(\\d+)", r -> {
            r.user();
            return task(r.p(1));
        });
        x.on("POST", "tasks/(\\d+)/answers", r -> submitAnswers(r.user(), task(r.p(1)), r.json().getAsJsonObject()));
    }

    private JsonObject task(int id) {
        JsonObject t = s.tasks.get(id);
        if (t == null) {
            throw new HttpError(404, "no task " + id);
        }
        return t;
    }

    /** Records a reading/listening report once per ReadingStatisticsId; updates progress, level, points. */
    private JsonObject readingStatistics(JsonObject user, int bookId, JsonObject st) {
        int me = id(user);
        String statId = str(st, "ReadingStatisticsId");
        for (JsonObject session : s.sessions) {
            if (statId != null && statId.equals(str(session, "statisticsId")) && session.get("userId").getAsInt() == me) {
                return session.getAsJsonObject("result");
            }
        }
        Integer sessionId = st.has("ReadingSessionId") && !st.get("ReadingSessionId").isJsonNull()
                ? st.get("ReadingSessionId").getAsInt() : s.nextId++;
        int seconds = Math.max(num(st, "TimeInterval"), 0);
        int before = s.totalSeconds(me);
        JsonObject state = s.bookState(me, bookId);
        int oldProgress = state.get("progressInPercent").getAsInt();
        // An audio book's part heard: each file's seconds listened (up to its length) over the book's length.
        int heard = 0, length = 0;
        for (JsonElement e : st.has("AudioFileStatisticsParams") ? st.getAsJsonArray("AudioFileStatisticsParams") : new JsonArray()) {
            String file = "heard" + num(e.getAsJsonObject(), "AudioFileId");
            state.addProperty(file, num(state, file) + Math.max(num(e.getAsJsonObject(), "TotalListenedInSec"), 0));
        }
        for (JsonElement e : s.books.get(bookId).has("audio") ? s.books.get(bookId).getAsJsonArray("audio") : new JsonArray()) {
            heard += Math.min(num(state, "heard" + num(e.getAsJsonObject(), "fileId")), num(e.getAsJsonObject(), "durationInSec"));
            length += num(e.getAsJsonObject(), "durationInSec");
        }
        int progress = Math.max(oldProgress, Math.min(100, Math.max(num(st, "completionPercentage"), length > 0 ? 100 * heard / length : 0)));
        Date now = new Date();
        state.addProperty("progressInPercent", progress);
        state.addProperty("lastReadDate", Store.date(now));
        state.addProperty("seconds", state.get("seconds").getAsInt() + seconds);
        state.addProperty("words", state.get("words").getAsInt() + num(st, "NumberOfWords"));
        int gained = (before + seconds) / 60 - before / 60;
        JsonObject level = user.getAsJsonObject("level");
        level.addProperty("freeEquipPoints", num(level, "freeEquipPoints") + gained);
        level.addProperty("freeStatPoints", num(level, "freeStatPoints") + gained);
        int remaining = num(level, "minutesRemaining") - gained;
        boolean levelCompleted = remaining <= 0;
        if (levelCompleted) {
            level.addProperty("dragonLevel", num(level, "dragonLevel") + 1);
            level.addProperty("lastUpgradeDate", Store.date(now));
            remaining += s.ref.get("minutesPerLevel").getAsInt();
        }
        level.addProperty("minutesRemaining", remaining);
        if (progress >= 100 && oldProgress < 100) {
            s.log(me, 1, "Finished " + str(s.books.get(bookId), "name"), null, bookId, null, null);
        }
        JsonObject session = new JsonObject();
        session.addProperty("id", sessionId);
        session.addProperty("statisticsId", statId);
        session.addProperty("userId", me);
        session.addProperty("bookId", bookId);
        session.addProperty("date", Store.date(now));
        session.addProperty("day", Store.day(now));
        session.addProperty("seconds", seconds);
        JsonObject result = new JsonObject();
        result.addProperty("readingSessionId", sessionId);
        result.addProperty("progressInPercent", progress);
        result.addProperty("statPoints", gained);
        result.addProperty("equipPoints", gained);
        result.add("achievements", s.checkAchievements(user));
        result.addProperty("levelCompleted", levelCompleted);
        session.add("result", result);
        s.sessions.add(session);
        return result;
    }

    /** Grades an answer set: every choice question must have exactly its right answers. */
    private JsonObject submitAnswers(JsonObject user, JsonObject task, JsonObject answer) {
        int me = id(user);
        int taskId = task.get("taskId").getAsInt();
        Map<Integer, Set<Integer>> chosen = new HashMap<>();
        Map<Integer, String> texts = new HashMap<>();
        for (JsonElement e : answer.has("answers") ? answer.getAsJsonArray("answers") : new JsonArray()) {
            JsonObject a = e.getAsJsonObject();
            int q = a.get("questionId").getAsInt();
            if (a.has("answerId") && !a.get("answerId").isJsonNull()) {
                chosen.computeIfAbsent(q, k -> new HashSet<>()).add(a.get("answerId").getAsInt());
            }
            if (str(a, "answerText") != null) {
                texts.put(q, str(a, "answerText"));
            }
        }
        boolean correct = true;
        for (JsonElement e : task.getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject();
            int qid = q.get("questionId").getAsInt();
            if (num(q, "type") == 3) {
                correct &= texts.get(qid) != null && !texts.get(qid).trim().isEmpty();
                continue;
            }
            Set<Integer> right = new HashSet<>();
            for (JsonElement a : q.getAsJsonArray("answers")) {
                if (a.getAsJsonObject().has("answer") && a.getAsJsonObject().get("answer").getAsBoolean()) {
                    right.add(a.getAsJsonObject().get("answerId").getAsInt());
                }
            }
            correct &= right.equals(chosen.getOrDefault(qid, new HashSet<>()));
        }
        Map<Integer, Integer> statuses = s.taskStatus.computeIfAbsent(me, k -> new HashMap<>());
        boolean first = correct && statuses.getOrDefault(taskId, 1) != Store.TASK_COMPLETED;
        statuses.put(taskId, correct ? Store.TASK_COMPLETED : Store.TASK_SUBMITTED);
        int stat = first ? num(task, "statPoints") : 0, equip = first ? num(task, "equipPoints") : 0;
        JsonObject level = user.getAsJsonObject("level");
        level.addProperty("freeStatPoints", num(level, "freeStatPoints") + stat);
        level.addProperty("freeEquipPoints", num(level, "freeEquipPoints") + equip);
        JsonObject result = new JsonObject();
        result.addProperty("result", correct);
        result.addProperty("statPoints", stat);
        result.addProperty("equipPoints", equip);
        return result;
    }

    // ------------------------------------------------------------------ UsersEndpoint

    /** The level with dailyReadings of the last 7 days and today's minutes left. */
    private JsonObject level(JsonObject user) {
        JsonObject level = user.getAsJsonObject("level");
        int id = id(user);
        Map<String, Integer> perDay = new HashMap<>();
        for (JsonObject session : s.sessions) {
            if (session.get("userId").getAsInt() == id) {
                perDay.merge(str(session, "day"), session.get("seconds").getAsInt(), Integer::sum);
            }
        }
        JsonArray daily = new JsonArray();
        long dayMs = 24L * 3600 * 1000;
        for (int i = 6; i >= 0; i--) {
            String day = Store.day(new Date(System.currentTimeMillis() - i * dayMs));
            JsonObject d = new JsonObject();
            d.addProperty("date", day + "T00:00:00");
            d.addProperty("minutes", perDay.getOrDefault(day, 0) / 60);
            daily.add(d);
        }
        level.add("dailyReadings", daily);
        int today = perDay.getOrDefault(Store.day(new Date()), 0) / 60;
        level.addProperty("minutesRemainingToday", Math.max(0, num(level, "minReadingPerDay") - today));
        return level;
    }

    private int self(Req r, JsonObject me) {
        int id = r.p(1);
        if (!s.mayManage(me, id)) {
            throw new HttpError(403, "not your account");
        }
        return id;
    }

    private List<JsonObject> baseUsers(Iterable<JsonObject> users, int viewer) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : users) {
            out.add(s.baseUser(u, viewer));
        }
        return out;
    }

    /** Whether two users share a leaderboard group: the same value (birth year for birthDate; class within the school). */
    private static boolean sameGroup(JsonObject a, JsonObject b, String field) {
        String x = str(a, field), y = str(b, field);
        if ("birthDate".equals(field) && x != null && y != null) {
            x = x.substring(0, 4);
            y = y.substring(0, 4);
        }
        return x != null && x.equals(y) && (!"class".equals(field) || num(a, "schoolId") == num(b, "schoolId"));
    }

    private void registerUsers(StubServer x) {
        x.on("POST", "users/(\\d+)/(acceptfriend|declinefriend|invitefriend|removefriend)", r -> {
            JsonObject me = r.user();
            int a = self(r, me);
            JsonObject otherUser = s.user(r.qi("userId"));
            int b = id(otherUser);
            JsonObject meUser = s.user(a);
            switch (r.path.group(2).toLowerCase()) {
                case "invitefriend":
                    if (a == b || s.friends.contains(pair(a, b))) {
                        return literal(false);
                    }
                    if (s.invitations.add(a + "|" + b)) {
                        s.notify(b, Store.NOTE_INVITE, Store.ACTION_FRIENDS, meUser, null, "Friend request",
                                str(meUser, "name") + " wants to be your friend");
                    }
                    return literal(true);
                case "acceptfriend":
                    if (!s.invitations.remove(b + "|" + a)) {
                        return literal(false);
                    }
                    s.invitations.remove(a + "|" + b);
                    s.friends.add(pair(a, b));
                    s.notify(b, Store.NOTE_ACCEPTED, Store.ACTION_FRIENDS, meUser, null, "New friend",
                            str(meUser, "name") + " accepted your friend request");
                    s.log(a, 2, "New friend " + str(otherUser, "name"), b, null, null, null);
                    s.log(b, 2, "New friend " + str(meUser, "name"), a, null, null, null);
                    return literal(true);
                case "declinefriend":
                    return literal(s.invitations.remove(b + "|" + a));
                default:
                    return literal(s.friends.remove(pair(a, b)) | s.invitations.remove(a + "|" + b));
            }
        });
        x.on("GET", "users/(\\d+)", r -> {
            r.user();
            JsonObject u = s.user(r.p(1));
            level(u);
            return s.userJson(u);
        });
        x.on("GET", "users/(\\d+)/profile", r -> {
            r.user();
            JsonObject u = s.user(r.p(1));
            int id = id(u);
            int words = 0;
            String lastDate = null;
            int lastSeconds = 0;
            for (JsonObject st : s.bookState.getOrDefault(id, new HashMap<>()).values()) {
                words += st.get("words").getAsInt();
            }
            for (JsonObject session : s.sessions) {
                if (session.get("userId").getAsInt() == id) {
                    lastDate = str(session, "date");
                    lastSeconds = session.get("seconds").getAsInt();
                }
            }
            int minutes = s.totalSeconds(id) / 60;
            JsonObject p = new JsonObject();
            p.add("readingLevel", u.get("readingLevelId"));
            p.add("calculatedReadingLevel", u.get("readingLevelId"));
            p.addProperty("wordsPerMin", minutes > 0 ? words / minutes : 0);
            p.addProperty("lastReadingTime", lastSeconds / 60);
            p.addProperty("lastReadingDate", lastDate);
            p.addProperty("allReadingTime", minutes);
            p.addProperty("booksRead", s.booksCompleted(id));
            p.addProperty("narrationsMade", s.narrationCount(id));
            return p;
        });
        x.on("GET", "Users/Children", r -> {
            int me = id(r.user());
            JsonArray out = new JsonArray();
            for (JsonObject u : s.users.values()) {
                if (u.has("parentId") && u.get("parentId").getAsInt() == me) {
                    level(u);
                    out.add(s.userJson(u));
                }
            }
            return out;
        });
        x.on("GET", "GetProfileImage/(\\d+)", r -> {
            r.user();
            String url = str(s.user(r.p(1)), "profileImageUrl");
            return literal(url != null ? url : "");
        });
        x.on("GET", "users/(\\d+)/friends", r -> {
            r.user();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : s.friendsOf(id(s.user(r.p(1))))) {
                rows.add(s.userJson(f));
            }
            return page(rows, r.qi("offset"), r.qi("limit"));
        });
        x.on("GET", "users", r -> {
            int me = id(r.user());
            String search = r.q("search") != null ? r.q("search").toLowerCase() : null;
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject u : s.users.values()) {
                String schoolName = null;
                for (JsonElement sc : s.ref.getAsJsonArray("schools")) {
                    if (u.has("schoolId") && num(sc.getAsJsonObject(), "id") == num(u, "schoolId")) {
                        schoolName = str(sc.getAsJsonObject(), "name");
                    }
                }
                boolean friend = s.friends.contains(pair(me, id(u)));
                if (id(u) != me
                        && (search == null || String.valueOf(str(u, "name")).toLowerCase().contains(search)
                            || String.valueOf(str(u, "userName")).toLowerCase().contains(search))
                        && (r.qb("isFriend") == null || r.qb("isFriend") == friend)
                        && (r.qi("schoolId") == null || r.qi("schoolId") == num(u, "schoolId"))
                        && (r.q("schoolName") == null || (schoolName != null && schoolName.toLowerCase().contains(r.q("schoolName").toLowerCase())))) {
                    hits.add(u);
                }
            }
            return array(baseUsers(hits, me));
        });
        x.on("POST", "users/(\\d+)/profileimage", r -> {
            int id = self(r, r.user());
            Map<String, Object[]> parts = StubServer.multipart(r);
            if (parts.isEmpty()) {
                return literal(false);
            }
            String stamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
            String path = "profile/" + id + "_" + stamp + ".jpg";
            s.files.put(path, (byte[]) parts.values().iterator().next()[1]);
            JsonObject u = s.user(id);
            u.addProperty("profileImageUrl", r.base() + "files/" + path);
            u.addProperty("profileImageTimeStamp", stamp);
            return literal(true);
        });
        x.on("PUT", "users/(\\d+)", r -> {
            int id = self(r, r.user());
            JsonObject u = s.user(id);
            JsonObject body = r.json().getAsJsonObject();
            String newName = str(body, "userName");
            if (newName != null && s.findUser(newName) != null && id(s.findUser(newName)) != id) {
                throw new HttpError(400, "user name is taken");
            }
            for (String k : body.keySet()) {
                if (!Arrays.asList("id", "password", "level", "numberOfLogins", "signupDate", "lastLoginDate",
                        "profileImageUrl", "profileImageTimeStamp", "notaMembershipId").contains(k)) {
                    u.add(k, body.get(k));
                }
            }
            if (Boolean.FALSE.equals(r.qb("ignorePasswordUpdate")) && str(body, "password") != null
                    && !str(body, "password").isEmpty()) {
                u.addProperty("password", str(body, "password"));
            }
            return literal(id);
        });
        x.on("GET", "users/(\\d+)/(pendinginvites|invitations|suggestedfriends)", r -> {
            int me = self(r, r.user());
            List<JsonObject> list = new ArrayList<>();
            String kind = r.path.group(2).toLowerCase();
            JsonObject meUser = s.user(me);
            for (JsonObject u : s.users.values()) {
                int o = id(u);
                boolean sent = s.invitations.contains(me + "|" + o), received = s.invitations.contains(o + "|" + me);
                if (kind.equals("pendinginvites") ? sent : kind.equals("invitations") ? received
                        : o != me && !sent && !received && !s.friends.contains(pair(me, o))
                        && (!meUser.has("schoolId") || num(u, "schoolId") == num(meUser, "schoolId")) && list.size() < 10) {
                    list.add(u);
                }
            }
            return array(baseUsers(list, me));
        });
        x.on("GET", "leaderboard", r -> {
            JsonObject me = r.user();
            int type = r.qi("type") != null ? r.qi("type") : 0;
            List<JsonObject> ranked = new ArrayList<>();
            for (JsonObject u : s.users.values()) {
                // The app's types: 1 all, 2 school, 3 class, 4 age group (birth year), 5 city, 6 friends.
                String field = type >= 2 && type <= 5 ? new String[]{"schoolId", "class", "birthDate", "city"}[type - 2] : null;
                if (type == 6 ? id(u) == id(me) || s.friends.contains(pair(id(me), id(u)))
                        : field == null || sameGroup(u, me, field)) {
                    ranked.add(u);
                }
            }
            ranked.sort((a, b) -> s.totalSeconds(id(b)) - s.totalSeconds(id(a)));
            JsonObject o = page(baseUsers(ranked, id(me)), r.qi("offset"), r.qi("limit"));
            o.add("users", o.remove("rows"));
            o.addProperty("currentUserRank", ranked.indexOf(me) + 1);
            return o;
        });
        x.on("POST", "Users/ActivatePromocode", r -> {
            int me = id(r.user());
            if (r.q("promocode") == null || !s.promoCodes.remove(r.q("promocode"))) {
                return literal(false);
            }
            s.paidUsers.add(me);
            return literal(true);
        });
        x.on("GET", "activitylog", r -> {
            int me = id(r.user());
            int userId = r.qi("userId") != null ? r.qi("userId") : me;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : s.activity) {
                if (a.get("userId").getAsInt() == userId && (r.qi("type") == null || r.qi("type") == num(a, "type"))) {
                    rows.add(a);
                }
            }
            return page(rows, r.qi("offset"), r.qi("limit"));
        });
        x.on("GET", "users/(\\d+)/level", r -> {
            r.user();
            return level(s.user(r.p(1)));
        });
        x.on("GET", "achievements", r -> {
            int me = id(r.user());
            JsonArray out = new JsonArray();
            Set<Integer> got = s.achieved.getOrDefault(me, new HashSet<>());
            for (JsonElement e : s.ref.getAsJsonArray("achievements")) {
                if (!"true".equals(r.q("onlyAchieved")) || got.contains(id(e.getAsJsonObject()))) {
                    out.add(Store.achievementJson(e.getAsJsonObject()));
                }
            }
            return out;
        });
        x.on("GET", "Parents/GetPaymentRegisterUrl", r -> url(r.base() + "payment/register?userId=" + id(r.user())));
        x.on("POST", "Users/SendSignupEmailToParent", r -> {
            JsonObject me = r.user();
            JsonObject parent = me.has("parentId") ? s.users.get(me.get("parentId").getAsInt()) : null;
            if (parent == null || str(parent, "email") == null) {
                throw new HttpError(400, "no parent e-mail");
            }
            s.outbox.add("to " + str(parent, "email") + ": signup link for " + str(me, "name"));
            return null;
        });
        x.on("GET", "NotaMembership", r -> {
            JsonObject me = r.user();
            if (r.q("ssn") == null || !s.notaMembers.contains(r.q("ssn"))) {
                return literal(false);
            }
            me.addProperty("notaMembershipId", r.q("ssn"));
            return literal(true);
        });
        x.on("GET", "users/forgotpassword", r -> {
            r.staticToken();
            JsonObject u = s.findUser(r.q("email") != null ? r.q("email") : r.q("username"));
            if (u == null) {
                return literal(false);
            }
            s.outbox.add("to " + str(u, "email") + ": password reset link for " + str(u, "userName"));
            return literal(true);
        });
        x.on("GET", "verifyNotaMembership", r -> {
            r.staticToken();
            return literal(r.q("ssn") != null && s.notaMembers.contains(r.q("ssn")));
        });
    }

    // ------------------------------------------------------------------ EquipmentsEndpoint

    private JsonObject item(int id) {
        for (JsonElement e : s.equipment.getAsJsonArray("items")) {
            if (id(e.getAsJsonObject()) == id) {
                return e.getAsJsonObject();
            }
        }
        throw new HttpError(404, "no equipment " + id);
    }

    private int price(JsonObject item) {
        for (JsonElement e : s.equipment.getAsJsonArray("tiers")) {
            if (id(e.getAsJsonObject()) == num(item, "tierId")) {
                return num(e.getAsJsonObject(), "itemPrice");
            }
        }
        return 0;
    }

    private JsonArray items(Req r, Set<Integer> only, Set<Integer> dressed) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.equipment.getAsJsonArray("items")) {
            JsonObject it = e.getAsJsonObject().deepCopy();
            boolean isDressed = dressed != null && dressed.contains(id(it));
            it.addProperty("isDressed", isDressed);
            if ((only == null || only.contains(id(it)))
                    && (r.qi("type") == null || r.qi("type") == num(it, "typeId"))
                    && (r.qi("tier") == null || r.qi("tier") == num(it, "tierId"))
                    && (r.qb("dressed") == null || r.qb("dressed") == isDressed)) {
                out.add(it);
            }
        }
        return out;
    }

    private void registerEquipment(StubServer x) {
        x.on("GET", "equipments", r -> items(r, null, s.dressed.get(id(r.user()))));
        for (String[] list : new String[][]{{"equipmenttiers", "tiers"}, {"equipmenttypes", "types"}, {"dragoncolors", "dragonColors"}}) {
            x.on("GET", list[0], r -> {
                r.user();
                return s.equipment.get(list[1]);
            });
        }
        x.on("GET", "users/(\\d+)/equipments", r -> {
            r.user();
            int id = id(s.user(r.p(1)));
            return items(r, s.owned.get(id), s.dressed.get(id));
        });
        x.on("POST", "buyequipments", r -> {
            JsonObject me = r.user();
            Set<Integer> owned = s.owned.get(id(me));
            Set<Integer> buy = new HashSet<>();
            int cost = 0;
            for (JsonElement e : r.json().getAsJsonArray()) {
                JsonObject it = item(e.getAsInt());
                if (!owned.contains(id(it)) && buy.add(id(it))) {
                    cost += price(it);
                }
            }
            JsonObject level = me.getAsJsonObject("level");
            if (num(level, "freeEquipPoints") < cost) {
                return literal(false);
            }
            level.addProperty("freeEquipPoints", num(level, "freeEquipPoints") - cost);
            owned.addAll(buy);
            return literal(true);
        });
        x.on("POST", "equipments/(\\d+)/wear", r -> {
            int me = id(r.user());
            JsonObject it = item(r.p(1));
            if (!s.owned.get(me).contains(id(it))) {
                return literal(false);
            }
            Set<Integer> dressed = s.dressed.get(me);
            dressed.add(id(it));
            return literal(true);
        });
        x.on("DELETE", "equipments/(\\d+)/wear", r -> literal(s.dressed.get(id(r.user())).remove(id(item(r.p(1))))));
        x.on("POST", "dragon", r -> {
            JsonObject level = r.user().getAsJsonObject("level");
            JsonObject p = r.json().getAsJsonObject();
            if (p.has("dragonColor") && !p.get("dragonColor").isJsonNull()) {
                boolean known = false;
                for (JsonElement c : s.equipment.getAsJsonArray("dragonColors")) {
                    known |= id(c.getAsJsonObject()) == p.get("dragonColor").getAsInt();
                }
                if (!known) {
                    throw new HttpError(400, "no such dragon colour");
                }
                level.add("dragonColor", p.get("dragonColor"));
            }
            if (str(p, "dragonName") != null) {
                level.add("dragonName", p.get("dragonName"));
            }
            return literal(true);
        });
    }

    // ------------------------------------------------------------------ NotificationsEndpoint

    private void registerNotifications(StubServer x) {
        x.on("GET", "notifications", r -> {
            int me = id(r.user());
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject n : s.notifications) {
                if (n.get("recipientId").getAsInt() == me
                        && (!Boolean.FALSE.equals(r.qb("returnReaded")) || !n.get("isReaded").getAsBoolean())) {
                    rows.add(n);
                }
            }
            return page(rows, r.qi("offset"), r.qi("limit"));
        });
        x.on("POST", "notifications/markreadedall", r -> {
            int me = id(r.user());
            for (JsonObject n : s.notifications) {
                if (n.get("recipientId").getAsInt() == me) {
                    n.addProperty("isReaded", true);
                }
            }
            return literal(true);
        });
        x.on("POST", "notifications/(\\d+)/markreaded", r -> {
            int me = id(r.user());
            for (JsonObject n : s.notifications) {
                if (n.get("notificationId").getAsInt() == r.p(1) && n.get("recipientId").getAsInt() == me) {
                    n.addProperty("isReaded", true);
                    return literal(true);
                }
            }
            return literal(false);
        });
        x.on("GET", "notificationTypes", r -> {
            int me = id(r.user());
            JsonArray out = new JsonArray();
            for (JsonElement e : s.ref.getAsJsonArray("notificationTypes")) {
                JsonObject t = e.getAsJsonObject().deepCopy();
                t.addProperty("isActive", s.noteSettings.getOrDefault(me, new HashMap<>()).getOrDefault(id(t), true));
                out.add(t);
            }
            return out;
        });
        x.on("POST", "users/(\\d+)/notificationSettings", r -> {
            int id = self(r, r.user());
            Map<Integer, Boolean> settings = s.noteSettings.computeIfAbsent(id, k -> new HashMap<>());
            for (JsonElement e : r.json().getAsJsonArray()) {
                JsonObject p = e.getAsJsonObject();
                settings.put(p.get("notificationTypeId").getAsInt(), p.get("active").getAsBoolean());
            }
            return literal(true);
        });
        x.on("POST", "notifications/register", r -> {
            int me = id(r.user());
            String token = str(r.json().getAsJsonObject(), "token");
            if (token == null || token.isEmpty()) {
                return literal(false);
            }
            s.pushTokens.put(me, token);
            return literal(true);
        });
    }

    // ------------------------------------------------------------------ NarrationsEndpoint

    private boolean mayHear(JsonObject narration, int me) {
        if (narration.get("userId").getAsInt() == me) {
            return true;
        }
        for (JsonElement e : narration.getAsJsonArray("users")) {
            if (e.getAsInt() == me) {
                return true;
            }
        }
        return false;
    }

    private void registerNarrations(StubServer x) {
        x.on("GET", "narrations", r -> {
            int me = id(r.user());
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject n : s.narrations) {
                if (mayHear(n, me) && (r.qi("bookId") == null || r.qi("bookId") == n.get("bookId").getAsInt())
                        && (r.qi("userId") == null || r.qi("userId") == n.get("userId").getAsInt())) {
                    JsonObject o = n.deepCopy();
                    o.remove("users");
                    rows.add(o);
                }
            }
            return page(rows, r.qi("offset"), r.qi("limit"));
        });
        x.on("GET", "narration", r -> {
            int me = id(r.user());
            String id = StubServer.decodeBase64(r.q("encr")).split("\\|")[0];
            for (JsonObject n : s.narrations) {
                if (str(n, "id").equals(id) && mayHear(n, me)) {
                    byte[][] f = s.narrationFiles.get(id);
                    Map<String, byte[]> entries = new LinkedHashMap<>();
                    entries.put(str(n, "narrationFileName"), f[0]);
                    entries.put(str(n, "narrationMetadataFileName"), f[1]);
                    return new Raw(Store.zipEntries(entries), "application/zip");
                }
            }
            throw new HttpError(404, "no narration " + id);
        });
        x.on("POST", "narrations", r -> {
            JsonObject me = r.user();
            Map<String, Object[]> parts = StubServer.multipart(r);
            if (!parts.containsKey("audio") || !parts.containsKey("articles") || !parts.containsKey("details")) {
                throw new HttpError(400, "audio, articles and details are needed");
            }
            byte[] audio = (byte[]) parts.get("audio")[1], meta = (byte[]) parts.get("articles")[1];
            JsonObject d = new com.google.gson.JsonParser().parse(new String((byte[]) parts.get("details")[1],
                    StandardCharsets.UTF_8)).getAsJsonObject();
            boolean valid = Store.md5(audio).equalsIgnoreCase(String.valueOf(str(d, "narrationMd5")))
                    && Store.md5(meta).equalsIgnoreCase(String.valueOf(str(d, "narrationMetadataMd5")));
            JsonObject result = new JsonObject();
            result.addProperty("checksumValid", valid);
            if (!valid) {
                return result;
            }
            String id = String.valueOf(s.nextId++);
            JsonObject n = new JsonObject();
            n.addProperty("id", id);
            n.addProperty("bookId", num(d, "bookId"));
            n.addProperty("userId", id(me));
            n.add("userName", me.get("name"));
            n.addProperty("date", Store.date(new Date()));
            n.addProperty("narrationFileName", str(d, "narrationFileName"));
            n.addProperty("narrationMetadataFileName", str(d, "narrationMetaFileName"));
            n.add("users", d.has("users") && d.get("users").isJsonArray() ? d.get("users") : new JsonArray());
            s.narrations.add(0, n);
            s.narrationFiles.put(id, new byte[][]{audio, meta});
            s.log(id(me), 4, "New narration of " + str(s.books.get(num(d, "bookId")) != null ? s.books.get(num(d, "bookId")) : me, "name"),
                    null, num(d, "bookId"), null, id);
            for (JsonElement u : n.getAsJsonArray("users")) {
                s.notify(u.getAsInt(), Store.NOTE_NARRATION, Store.ACTION_BOOK, me, num(d, "bookId"), "New narration",
                        str(me, "name") + " recorded a narration for you");
            }
            s.checkAchievements(me);
            result.addProperty("narrationId", id);
            return result;
        });
    }
}
