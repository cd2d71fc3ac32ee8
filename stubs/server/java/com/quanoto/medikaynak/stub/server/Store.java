// Stand-in for the app's backend, which can't be had: the in-memory store of the test server, seeded from backend-seed.json.
package com.quanoto.medikaynak.stub.server;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.io.InputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Rows are plain JSON maps (String to Long, Double, String, Boolean, List or Map) so that the
 * seed file and the replies share one shape. Every table of the seed is a list of rows with a
 * numeric "id"; top-level scalars and objects are settings. Not thread safe by itself: the
 * dispatcher serialises access.
 */
final class Store {

    static final String SEED_RESOURCE = "/backend-seed.json";

    private static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class);

    private final Map<String, Object> settings = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, String> otpCodes = new HashMap<>();
    private final List<Map<String, Object>> submissions = new ArrayList<>();
    private final List<String> pushTokens = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private long lastId = 10_000L;

    @SuppressWarnings("unchecked")
    Store(InputStream seed) throws IOException {
        if (seed == null) throw new IOException("seed resource " + SEED_RESOURCE + " not found");
        Map<String, Object> root = (Map<String, Object>) parse(readAll(seed));
        for (Map.Entry<String, Object> entry : root.entrySet()) {
            if (entry.getValue() instanceof List) {
                tables.put(entry.getKey(), (List<Map<String, Object>>) entry.getValue());
            } else {
                settings.put(entry.getKey(), entry.getValue());
            }
        }
        // Passwords are kept the way the app sends them: hashed on the client side.
        for (Map<String, Object> user : table("users")) {
            Object plain = user.remove("password");
            if (plain != null) user.put("passwordHash", appHash(plain.toString()));
        }
    }

    /* ---------------------------------------------------------------- tables and settings */

    List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    Map<String, Object> find(String table, long id) {
        for (Map<String, Object> row : table(table)) {
            if (Long.valueOf(id).equals(lng(row, "id"))) return row;
        }
        return null;
    }

    Object setting(String key) {
        return settings.get(key);
    }

    int pageSize() {
        Long size = asLong(settings.get("pageSize"));
        return size == null || size <= 0 ? 10 : size.intValue();
    }

    synchronized long nextId() {
        return ++lastId;
    }

    /* ---------------------------------------------------------------- users and tokens */

    Map<String, Object> userByEmail(String email) {
        if (email == null || email.trim().isEmpty()) return null;
        for (Map<String, Object> user : table("users")) {
            if (email.trim().equalsIgnoreCase(str(user, "email"))) return user;
        }
        return null;
    }

    Map<String, Object> userByPhone(String phone) {
        String wanted = lastDigits(phone);
        if (wanted.isEmpty()) return null;
        for (Map<String, Object> user : table("users")) {
            if (wanted.equals(lastDigits(str(user, "phone")))) return user;
        }
        return null;
    }

    String issueToken(Map<String, Object> user) {
        String token = new BigInteger(130, random).toString(32);
        tokens.put(token, lng(user, "id"));
        return token;
    }

    /** The token a reply hands back: the one the caller used, or a fresh one. */
    String tokenFor(Map<String, Object> user, String current) {
        if (current != null && lng(user, "id").equals(tokens.get(current))) return current;
        return issueToken(user);
    }

    Map<String, Object> userForToken(String token) {
        if (token == null) return null;
        Long id = tokens.get(token.trim());
        return id == null ? null : find("users", id);
    }

    void removeUser(Map<String, Object> user) {
        Long id = lng(user, "id");
        table("users").remove(user);
        tokens.values().removeIf(id::equals);
    }

    /* ---------------------------------------------------------------- one-time codes */

    /** Key of a code: "email:<lower case>" or "phone:<last ten digits>". */
    static String otpKey(String email, String phone) {
        if (email != null && !email.trim().isEmpty()) return "email:" + email.trim().toLowerCase(Locale.ROOT);
        String digits = lastDigits(phone);
        return digits.isEmpty() ? null : "phone:" + digits;
    }

    String issueOtp(String key) {
        String code = String.format(Locale.ROOT, "%04d", random.nextInt(10_000));
        otpCodes.put(key, code);
        return code;
    }

    /** A matching code is used up; a wrong one stays valid for another try. */
    boolean consumeOtp(String key, String code) {
        String expected = otpCodes.get(key);
        if (expected == null || code == null || !expected.equals(code.trim())) return false;
        otpCodes.remove(key);
        return true;
    }

    String lastOtp(String emailOrPhone) {
        if (emailOrPhone == null) return null;
        String code = otpCodes.get(otpKey(emailOrPhone.contains("@") ? emailOrPhone : null,
                emailOrPhone.contains("@") ? null : emailOrPhone));
        return code;
    }

    /* ---------------------------------------------------------------- submissions, push tokens */

    void submit(String kind, Map<String, Object> user, Map<String, Object> payload) {
        Map<String, Object> row = new LinkedHashMap<>(payload);
        row.put("kind", kind);
        row.put("id", nextId());
        row.put("userId", user == null ? null : lng(user, "id"));
        row.put("date", System.currentTimeMillis());
        submissions.add(row);
    }

    List<Map<String, Object>> submissions(String kind) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : submissions) {
            if (kind == null || kind.equals(row.get("kind"))) out.add(row);
        }
        return out;
    }

    void registerPushToken(String token) {
        if (token != null && !token.isEmpty() && !pushTokens.contains(token)) pushTokens.add(token);
    }

    List<String> pushTokens() {
        return Collections.unmodifiableList(new ArrayList<>(pushTokens));
    }

    /* ---------------------------------------------------------------- paging */

    static final class Page {
        final List<Map<String, Object>> rows;
        final String next;

        Page(List<Map<String, Object>> rows, String next) {
            this.rows = rows;
            this.next = next;
        }
    }

    /** The cursor is the offset of the next row; it is null once no row remains. */
    Page page(List<Map<String, Object>> rows, String cursor) {
        int from = 0;
        if (cursor != null && !cursor.isEmpty()) {
            try {
                from = Math.max(0, Integer.parseInt(cursor.trim()));
            } catch (NumberFormatException ignored) {
                from = 0;
            }
        }
        int to = Math.min(rows.size(), from + pageSize());
        List<Map<String, Object>> slice = from >= rows.size() ? new ArrayList<>() : new ArrayList<>(rows.subList(from, to));
        return new Page(slice, to < rows.size() ? String.valueOf(to) : null);
    }

    /* ---------------------------------------------------------------- JSON and row helpers */

    static Object parse(String json) throws IOException {
        return normalize(JSON.lenient().fromJson(json));
    }

    static String write(Object value) {
        return JSON.toJson(value);
    }

    /** Moshi reads every number as Double; whole ones become Long so ids and dates stay exact. */
    @SuppressWarnings("unchecked")
    private static Object normalize(Object value) {
        if (value instanceof Double) {
            double d = (Double) value;
            if (d == Math.rint(d) && Math.abs(d) < 9.0e15) return (long) d;
            return value;
        }
        if (value instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
                out.put(e.getKey(), normalize(e.getValue()));
            }
            return out;
        }
        if (value instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object o : (List<Object>) value) out.add(normalize(o));
            return out;
        }
        return value;
    }

    /** Builds a JSON object from key, value pairs and leaves out the null values. */
    static Map<String, Object> obj(Object... keyValues) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            if (keyValues[i + 1] != null) out.put((String) keyValues[i], keyValues[i + 1]);
        }
        return out;
    }

    static Long asLong(Object value) {
        if (value instanceof Number) return ((Number) value).longValue();
        if (value instanceof String) {
            try {
                return Long.parseLong(((String) value).trim());
            } catch (NumberFormatException ignored) {
                return null;
            }
        }
        return null;
    }

    static Long lng(Map<String, Object> row, String key) {
        return row == null ? null : asLong(row.get(key));
    }

    static String str(Map<String, Object> row, String key) {
        Object value = row == null ? null : row.get(key);
        return value == null ? null : value.toString();
    }

    static Boolean bool(Map<String, Object> row, String key) {
        Object value = row == null ? null : row.get(key);
        return value instanceof Boolean ? (Boolean) value : null;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Map<String, Object> row, String key) {
        Object value = row == null ? null : row.get(key);
        return value instanceof Map ? (Map<String, Object>) value : null;
    }

    @SuppressWarnings("unchecked")
    static List<Object> list(Map<String, Object> row, String key) {
        Object value = row == null ? null : row.get(key);
        return value instanceof List ? (List<Object>) value : Collections.emptyList();
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> rows(Map<String, Object> row, String key) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object o : list(row, key)) if (o instanceof Map) out.add((Map<String, Object>) o);
        return out;
    }

    /** A list held by a row that the caller may change; created on first use. */
    @SuppressWarnings("unchecked")
    static List<Object> mutableList(Map<String, Object> row, String key) {
        Object value = row.get(key);
        if (!(value instanceof List)) {
            value = new ArrayList<>();
            row.put(key, value);
        }
        return (List<Object>) value;
    }

    static List<Long> ids(Map<String, Object> row, String key) {
        List<Long> out = new ArrayList<>();
        for (Object o : list(row, key)) {
            Long id = asLong(o);
            if (id != null) out.add(id);
        }
        return out;
    }

    static boolean containsId(Collection<Object> values, long id) {
        for (Object o : values) if (Long.valueOf(id).equals(asLong(o))) return true;
        return false;
    }

    static String lastDigits(String phone) {
        if (phone == null) return "";
        String digits = phone.replaceAll("[^0-9]", "");
        return digits.length() > 10 ? digits.substring(digits.length() - 10) : digits;
    }

    /** The app's own password hash: SHA-256 as an upper-case hex number, padded to 32 digits. */
    static String appHash(String plain) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(plain.getBytes(StandardCharsets.UTF_8));
            String hex = new BigInteger(1, digest).toString(16);
            StringBuilder padded = new StringBuilder();
            for (int i = hex.length(); i < 32; i++) padded.append('0');
            return padded.append(hex).toString().toUpperCase(Locale.US);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String readAll(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = stream.read(buffer)) != -1) out.write(buffer, 0, read);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
