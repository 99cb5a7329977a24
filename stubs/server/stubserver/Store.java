// Stands in for the backends' database: one shared in-memory store seeded from seed.json.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

public class Store {
    public static class User {
        public String id, username, password, mobile = "", email = "", nickname = "", headimg = "", sex = "0", groupid = "1";
        /** Third-party bindings: platform in lower case ("qq", "weixin") to openid. */
        public Map<String, String> openids = new HashMap<>();
        /** Further profile keys that other domains keep (MemberInfo, birthyear, ...). */
        public JsonObject more = new JsonObject();

        /** The profile as sent to the app, without password and bindings. */
        public Map<String, Object> profile() {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", id);
            m.put("nickname", nickname);
            m.put("headimg", headimg);
            m.put("sex", sex);
            m.put("groupid", groupid);
            for (Map.Entry<String, JsonElement> e : more.entrySet()) m.put(e.getKey(), e.getValue());
            return m;
        }
    }

    public final JsonObject seed;
    public final Map<String, User> users = new LinkedHashMap<>();
    /** User token to user id; earlier tokens stay valid. */
    public final Map<String, String> userTokens = new HashMap<>();
    public final Set<String> appTokens = new HashSet<>();
    /** mobile + "/" + purpose to the code sent. */
    public final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> lastSms = new HashMap<>();
    /** Password reset ticket id to the mobile it was granted for. */
    public final Map<String, String> resetTickets = new HashMap<>();
    /** Room for the data of other domains, by a name of their choice. */
    public final Map<String, Object> domains = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int lastId = 10000;

    public Store(JsonObject seed) {
        this.seed = seed;
        for (JsonElement e : seed.getAsJsonArray("users")) {
            User u = StubServer.GSON.fromJson(e, User.class);
            u.password = hash(u.password);
            users.put(u.id, u);
        }
    }

    public synchronized int nextId() {
        return ++lastId;
    }

    public synchronized User addUser(User u) {
        u.id = String.valueOf(nextId());
        users.put(u.id, u);
        return u;
    }

    public synchronized User findUser(Predicate<User> test) {
        for (User u : users.values()) if (test.test(u)) return u;
        return null;
    }

    public synchronized User userByToken(String token) {
        String id = userTokens.get(token);
        return id == null ? null : users.get(id);
    }

    public synchronized String issueUserToken(User u) {
        String token = token();
        userTokens.put(token, u.id);
        return token;
    }

    public synchronized String issueAppToken() {
        String token = token();
        appTokens.add(token);
        return token;
    }

    public synchronized String sendSms(String mobile, String purpose) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile + "/" + purpose, code);
        lastSms.put(mobile, code);
        System.out.println("SMS to " + mobile + ": " + code);
        return code;
    }

    /** True if code is the one sent to mobile for purpose; a matched code is used up. */
    public synchronized boolean useSms(String mobile, String purpose, String code) {
        return !code.isEmpty() && smsCodes.remove(mobile + "/" + purpose, code);
    }

    public synchronized String lastSms(String mobile) {
        return lastSms.get(mobile);
    }

    private String token() {
        return String.format("%032x", new BigInteger(128, random));
    }

    public static String hash(String password) {
        if (password == null) return null;
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8)))
                hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
