/*
 * In-memory state of the backend stand-in (a small working replacement of the app's backend, not
 * the real service), seeded at start from the JSON files of a data folder: reference.json,
 * users.json, books.json, equipment.json, plus books/<id>/ (content zipped at start; a folder
 * named *.epub becomes an EPUB inside the book zip), audio/ and files/ (static files).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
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
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * Holds all mutable server state in maps and sets keyed by user, book, task or file ids, and load
 * must run before any other call: it reads the seed JSON with "{base}" replaced, moves each user's
 * equipment, dressed and friend lists into owned, dressed and friends, indexes book tasks, zips
 * each book folder with an MD5-quoted ETag, and fills audio with file bytes or generated silence.
 * Friendships are order-free "low|high" keys from pair, while invitations are directed "from|to"
 * keys read by baseUser. A bearer token maps to a user id, and userOfToken answers 401 when the
 * token is unknown. Notifications and activity are inserted at the front, newest first, and nextId
 * numbers both new users and notifications.
 */
class Store {

    /** Notification types (ids of the seeded notificationTypes, as BasePresenter routes them) and the app's action ids. */
    static final int NOTE_INVITE = 1, NOTE_ACCEPTED = 6, NOTE_RECOMMEND = 3, NOTE_ACHIEVEMENT = 2, NOTE_NARRATION = 5;
    static final int ACTION_ACHIEVEMENTS = 2, ACTION_FRIENDS = 7, ACTION_BOOK = 9;
    /** Task statuses as the app's Constants.Category reads them. */
    static final int TASK_SUBMITTED = 2, TASK_COMPLETED = 3;

    final File folder;
    String base;
    JsonObject ref;
    final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    final List<JsonObject> unilogin = new ArrayList<>();
    final Map<String, Integer> tokens = new HashMap<>();
    /** UNI-Login tickets "username|UTCtime" that passed the sign-in stand-in. */
    final Set<String> tickets = new HashSet<>();
    /** Users created through signup while this server runs. */
    final Set<Integer> signedUp = new HashSet<>();
    final Map<Integer, JsonObject> books = new LinkedHashMap<>();
    final Map<Integer, JsonObject> tasks = new HashMap<>();
    final Map<Integer, byte[]> bookZips = new HashMap<>();
    final Map<Integer, String> etags = new HashMap<>();
    final Map<Integer, byte[]> audio = new HashMap<>();
    /** Static files by path under files/, with profile images and generated art added later. */
    final Map<String, byte[]> files = new HashMap<>();
    final Set<String> likes = new HashSet<>();
    final Map<Integer, Map<Integer, Integer>> ratings = new HashMap<>();
    final List<JsonObject> sessions = new ArrayList<>();
    final Map<Integer, Map<Integer, JsonObject>> bookState = new HashMap<>();
    final Set<String> friends = new HashSet<>();
    final Set<String> invitations = new HashSet<>();
    final List<JsonObject> notifications = new ArrayList<>();
    final Map<Integer, Map<Integer, Boolean>> noteSettings = new HashMap<>();
    final Map<Integer, String> pushTokens = new HashMap<>();
    JsonObject equipment;
    final Map<Integer, Set<Integer>> owned = new HashMap<>();
    final Map<Integer, Set<Integer>> dressed = new HashMap<>();
    final List<JsonObject> narrations = new ArrayList<>();
    final Map<String, byte[][]> narrationFiles = new HashMap<>();
    final Map<Integer, Set<Integer>> achieved = new HashMap<>();
    final List<JsonObject> activity = new ArrayList<>();
    final Map<Integer, List<Integer>> recommended = new HashMap<>();
    final Map<Integer, Map<Integer, Integer>> taskStatus = new HashMap<>();
    final List<String> outbox = new ArrayList<>();
    final Set<Integer> paidUsers = new HashSet<>();
    final Set<Integer> subscribedSchools = new HashSet<>();
    final Set<String> notaMembers = new HashSet<>();
    final Set<String> promoCodes = new HashSet<>();
    int nextId = 1000;

    Store(File folder) {
        this.folder = folder;
    }

    <T> void set(Set<T> set, T value, boolean on) {
        synchronized (this) {
            if (on) {
                set.add(value);
            } else {
                set.remove(value);
            }
        }
    }

    /** Reads the seed; "{base}" in any JSON file stands for this server's /api/ address. */
    void load(String base) {
        this.base = base;
        try {
            ref = read("reference.json").getAsJsonObject();
            JsonObject u = read("users.json").getAsJsonObject();
            for (JsonElement e : u.getAsJsonArray("users")) {
                JsonObject user = e.getAsJsonObject();
                int id = user.get("id").getAsInt();
                owned.put(id, ids(user.remove("equipments")));
                dressed.put(id, ids(user.remove("dressed")));
                for (Integer f : ids(user.remove("friends"))) {
                    friends.add(pair(id, f));
                }
                users.put(id, user);
                nextId = Math.max(nextId, id + 1);
            }
            for (JsonElement e : u.getAsJsonArray("unilogin")) {
                unilogin.add(e.getAsJsonObject());
            }
            for (JsonElement e : read("books.json").getAsJsonArray()) {
                JsonObject book = e.getAsJsonObject();
                int id = book.get("id").getAsInt();
                books.put(id, book);
                if (book.has("tasks")) {
                    for (JsonElement t : book.getAsJsonArray("tasks")) {
                        tasks.put(t.getAsJsonObject().get("taskId").getAsInt(), t.getAsJsonObject());
                    }
                }
                File content = new File(folder, "books/" + id);
                if (content.isDirectory()) {
                    byte[] zip = zipFolder(content, false);
                    bookZips.put(id, zip);
                    etags.put(id, "\"" + md5(zip) + "\"");
                }
                if (book.has("audio")) {
                    for (JsonElement a : book.getAsJsonArray("audio")) {
                        JsonObject track = a.getAsJsonObject();
                        File f = new File(folder, "audio/" + track.get("fileName").getAsString());
                        audio.put(track.get("fileId").getAsInt(), f.isFile() ? Files.readAllBytes(f.toPath())
                                : silentWav(track.get("durationInSec").getAsInt()));
                    }
                }
            }
            equipment = read("equipment.json").getAsJsonObject();
            File staticFiles = new File(folder, "files");
            if (staticFiles.isDirectory()) {
                addFiles(staticFiles, "");
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private JsonElement read(String name) throws IOException {
        String text = new String(Files.readAllBytes(new File(folder, name).toPath()), StandardCharsets.UTF_8);
        return new JsonParser().parse(text.replace("{base}", base));
    }

    private void addFiles(File dir, String prefix) throws IOException {
        for (File f : dir.listFiles()) {
            if (f.isDirectory()) {
                addFiles(f, prefix + f.getName() + "/");
            } else {
                files.put(prefix + f.getName(), Files.readAllBytes(f.toPath()));
            }
        }
    }

    static Set<Integer> ids(JsonElement array) {
        Set<Integer> s = new HashSet<>();
        if (array != null && array.isJsonArray()) {
            for (JsonElement e : array.getAsJsonArray()) {
                s.add(e.getAsInt());
            }
        }
        return s;
    }

    static String pair(int a, int b) {
        return Math.min(a, b) + "|" + Math.max(a, b);
    }

    // ----- users and tokens

    JsonObject userOfToken(String authorization) {
        if (authorization != null) {
            String[] parts = authorization.trim().split(" ");
            Integer id = tokens.get(parts[parts.length - 1]);
            if (id != null && users.containsKey(id)) {
                return users.get(id);
            }
        }
        throw new StubServer.HttpError(401, "invalid or expired token");
    }

    JsonObject findUser(String nameOrEmail) {
        if (nameOrEmail == null || nameOrEmail.isEmpty()) {
            return null;
        }
        for (JsonObject u : users.values()) {
            if (nameOrEmail.equalsIgnoreCase(str(u, "userName")) || nameOrEmail.equalsIgnoreCase(str(u, "email"))) {
                return u;
            }
        }
        return null;
    }

    JsonObject user(int id) {
        JsonObject u = users.get(id);
        if (u == null) {
            throw new StubServer.HttpError(404, "no user " + id);
        }
        return u;
    }

    /** Issues a token: the OAuth answer {access_token, token_type, expires_in, user}. */
    JsonObject issueToken(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, id(user));
        user.addProperty("numberOfLogins", num(user, "numberOfLogins") + 1);
        user.addProperty("lastLoginDate", date(new Date()));
        JsonObject r = new JsonObject();
        r.addProperty("access_token", token);
        r.addProperty("token_type", "bearer");
        r.addProperty("expires_in", 1209599);
        r.add("user", userJson(user));
        return r;
    }

    /** A new user from a signup body; 400 when the name is missing or taken. */
    JsonObject createUser(JsonObject body) {
        String name = str(body, "userName");
        if (name == null || name.isEmpty() || findUser(name) != null
                || (str(body, "email") != null && findUser(str(body, "email")) != null)) {
            throw new StubServer.HttpError(400, "user name or e-mail is taken");
        }
        if (!body.has("isUniloginUser") || !body.get("isUniloginUser").getAsBoolean()) {
            if (str(body, "password") == null || str(body, "password").isEmpty()) {
                throw new StubServer.HttpError(400, "a password is needed");
            }
        }
        JsonObject user = body.deepCopy();
        int id = nextId++;
        user.addProperty("id", id);
        user.addProperty("numberOfLogins", 0);
        user.addProperty("signupDate", date(new Date()));
        user.add("level", ref.get("newLevel").deepCopy());
        if (!user.has("tagList")) {
            user.add("tagList", new JsonArray());
        }
        users.put(id, user);
        owned.put(id, new HashSet<>());
        dressed.put(id, new HashSet<>());
        signedUp.add(id);
        return user;
    }

    JsonObject userJson(JsonObject user) {
        JsonObject o = user.deepCopy();
        o.remove("password");
        return o;
    }

    /** The BaseUser view of a user as seen by viewer. */
    JsonObject baseUser(JsonObject u, int viewer) {
        JsonObject o = new JsonObject();
        int id = id(u);
        o.addProperty("id", id);
        for (String k : new String[]{"class", "name", "userName", "schoolId", "profileImageUrl", "profileImageTimeStamp", "birthDate"}) {
            if (u.has(k)) {
                o.add(k, u.get(k));
            }
        }
        o.addProperty("isFriend", friends.contains(pair(id, viewer)));
        o.addProperty("hasPendingInvite", invitations.contains(viewer + "|" + id));
        o.addProperty("hasInvitation", invitations.contains(id + "|" + viewer));
        return o;
    }

    List<JsonObject> friendsOf(int id) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject u : users.values()) {
            if (id(u) != id && friends.contains(pair(id, id(u)))) {
                list.add(u);
            }
        }
        return list;
    }

    boolean mayManage(JsonObject me, int userId) {
        JsonObject other = users.get(userId);
        return id(me) == userId || (other != null && other.has("parentId") && other.get("parentId").getAsInt() == id(me));
    }

    // ----- notifications and activity

    void notify(int recipient, int type, int actionId, JsonObject from, Integer bookId, String title, String message) {
        Boolean active = noteSettings.getOrDefault(recipient, new HashMap<>()).get(type);
        if (active != null && !active) {
            return;
        }
        JsonObject n = new JsonObject();
        n.addProperty("notificationId", nextId++);
        n.addProperty("recipientId", recipient);
        n.addProperty("type", type);
        n.addProperty("actionId", actionId);
        n.addProperty("title", title);
        n.addProperty("message", message);
        n.addProperty("timeStamp", stamp(new Date()));
        n.addProperty("isReaded", false);
        n.addProperty("isCustom", false);
        if (from != null) {
            n.addProperty("initiatorUserId", id(from));
            n.addProperty("initiatorUserName", str(from, "name"));
        }
        if (bookId != null && books.containsKey(bookId)) {
            n.addProperty("bookId", bookId);
            n.addProperty("bookName", str(books.get(bookId), "name"));
        }
        notifications.add(0, n);
    }

    void log(int userId, int type, String message, Integer friendId, Integer bookId, Integer achievementId, String narrationId) {
        JsonObject a = new JsonObject();
        a.addProperty("userId", userId);
        a.addProperty("type", type);
        a.addProperty("message", message);
        a.addProperty("activityDate", stamp(new Date()));
        a.addProperty("friendUserId", friendId);
        a.addProperty("bookId", bookId);
        a.addProperty("achievementId", achievementId);
        a.addProperty("narrationId", narrationId);
        activity.add(0, a);
    }

    // ----- reading state

    /** The user's state of one book: progressInPercent, lastReadDate, seconds, words. */
    JsonObject bookState(int userId, int bookId) {
        return bookState.computeIfAbsent(userId, k -> new HashMap<>()).computeIfAbsent(bookId, k -> {
            JsonObject s = new JsonObject();
            s.addProperty("progressInPercent", 0);
            s.addProperty("seconds", 0);
            s.addProperty("words", 0);
            return s;
        });
    }

    int totalSeconds(int userId) {
        int total = 0;
        for (JsonObject s : bookState.getOrDefault(userId, new HashMap<>()).values()) {
            total += s.get("seconds").getAsInt();
        }
        return total;
    }

    int booksCompleted(int userId) {
        int n = 0;
        for (JsonObject s : bookState.getOrDefault(userId, new HashMap<>()).values()) {
            n += s.get("progressInPercent").getAsInt() >= 100 ? 1 : 0;
        }
        return n;
    }

    /** Newly earned achievements after a change of the user's reading state. */
    JsonArray checkAchievements(JsonObject user) {
        int id = id(user);
        Set<Integer> got = achieved.computeIfAbsent(id, k -> new HashSet<>());
        JsonArray earned = new JsonArray();
        for (JsonElement e : ref.getAsJsonArray("achievements")) {
            JsonObject a = e.getAsJsonObject();
            int aid = a.get("id").getAsInt();
            boolean reached = (!a.has("minutesRead") || totalSeconds(id) / 60 >= a.get("minutesRead").getAsInt())
                    && (!a.has("booksCompleted") || booksCompleted(id) >= a.get("booksCompleted").getAsInt())
                    && (!a.has("narrationsMade") || narrationCount(id) >= a.get("narrationsMade").getAsInt());
            if (reached && got.add(aid)) {
                earned.add(achievementJson(a));
                log(id, 3, "Achievement: " + str(a, "name"), null, null, aid, null);
                notify(id, NOTE_ACHIEVEMENT, ACTION_ACHIEVEMENTS, null, null, str(a, "name"), "New achievement");
            }
        }
        return earned;
    }

    static JsonObject achievementJson(JsonObject a) {
        JsonObject o = new JsonObject();
        o.add("id", a.get("id"));
        o.add("name", a.get("name"));
        o.add("iconUrl", a.get("iconUrl"));
        return o;
    }

    int narrationCount(int userId) {
        int n = 0;
        for (JsonObject nar : narrations) {
            n += nar.get("userId").getAsInt() == userId ? 1 : 0;
        }
        return n;
    }

    // ----- files

    /** Zips a folder; a sub-folder named *.epub becomes an EPUB file (mimetype first, stored). */
    static byte[] zipFolder(File dir, boolean epub) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            if (epub && new File(dir, "mimetype").isFile()) {
                byte[] data = Files.readAllBytes(new File(dir, "mimetype").toPath());
                ZipEntry entry = new ZipEntry("mimetype");
                entry.setTime(dir.lastModified());
                entry.setMethod(ZipEntry.STORED);
                entry.setSize(data.length);
                CRC32 crc = new CRC32();
                crc.update(data);
                entry.setCrc(crc.getValue());
                zip.putNextEntry(entry);
                zip.write(data);
                zip.closeEntry();
            }
            addToZip(zip, dir, "", epub);
        }
        return bytes.toByteArray();
    }

    private static void addToZip(ZipOutputStream zip, File dir, String prefix, boolean epub) throws IOException {
        File[] list = dir.listFiles();
        Arrays.sort(list);
        for (File f : list) {
            if (epub && prefix.isEmpty() && f.getName().equals("mimetype")) {
                continue;
            }
            ZipEntry entry = new ZipEntry(prefix + f.getName());
            entry.setTime(f.lastModified());
            if (f.isDirectory() && f.getName().endsWith(".epub") && !epub) {
                zip.putNextEntry(entry);
                zip.write(zipFolder(f, true));
                zip.closeEntry();
            } else if (f.isDirectory()) {
                addToZip(zip, f, prefix + f.getName() + "/", epub);
            } else {
                zip.putNextEntry(entry);
                zip.write(Files.readAllBytes(f.toPath()));
                zip.closeEntry();
            }
        }
    }

    static byte[] zipEntries(Map<String, byte[]> entries) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                for (Map.Entry<String, byte[]> e : entries.entrySet()) {
                    zip.putNextEntry(new ZipEntry(e.getKey()));
                    zip.write(e.getValue());
                    zip.closeEntry();
                }
            }
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A plain solid square PNG as placeholder art for an image the seed has no file of. */
    static byte[] png(String name) {
        try {
            BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
            Color c = new Color(0xFF000000 | (name.hashCode() & 0xFFFFFF), true);
            for (int x = 0; x < 16; x++) {
                for (int y = 0; y < 16; y++) {
                    img.setRGB(x, y, c.getRGB());
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Silence as an 8 kHz 8-bit mono WAV of the given length. */
    static byte[] silentWav(int seconds) {
        int n = 8000 * Math.max(seconds, 1);
        byte[] b = new byte[44 + n];
        Arrays.fill(b, 44, b.length, (byte) 0x80);
        String riff = "RIFF";
        System.arraycopy(riff.getBytes(StandardCharsets.US_ASCII), 0, b, 0, 4);
        le(b, 4, 36 + n, 4);
        System.arraycopy("WAVEfmt ".getBytes(StandardCharsets.US_ASCII), 0, b, 8, 8);
        le(b, 16, 16, 4);
        le(b, 20, 1, 2);
        le(b, 22, 1, 2);
        le(b, 24, 8000, 4);
        le(b, 28, 8000, 4);
        le(b, 32, 1, 2);
        le(b, 34, 8, 2);
        System.arraycopy("data".getBytes(StandardCharsets.US_ASCII), 0, b, 36, 4);
        le(b, 40, n, 4);
        return b;
    }

    private static void le(byte[] b, int at, int value, int len) {
        for (int i = 0; i < len; i++) {
            b[at + i] = (byte) (value >> (8 * i));
        }
    }

    static String md5(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(data)) {
                sb.append(String.format("%02x", x));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ----- JSON helpers

    static int id(JsonObject o) {
        return o.get("id").getAsInt();
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    static int num(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
    }

    static String date(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(d);
    }

    /** A moment with its zone offset, as the app reads notification and activity times. */
    static String stamp(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").format(d);
    }

    static String day(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd").format(d);
    }
}
