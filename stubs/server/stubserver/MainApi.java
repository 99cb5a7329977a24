// Stands in for the home page and member parts of https://api.example (and member/info of apidata.charity.example) and for the update download of downloads.example.
package stubserver;

import com.google.gson.JsonObject;
import stubserver.StubServer.Failure;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class MainApi {
    static final String HOST = "api.example";
    private static final SecureRandom RANDOM = new SecureRandom();

    public static void register(StubServer s) {
        Store st = s.store;
        JsonObject home = st.seed.getAsJsonObject("home");
        s.route(HOST, "public/cachegloballist", r -> {
            r.app();
            return Map.of("index", Map.of("cate", Map.of("banner", Map.of("cates", home.get("banners")))));
        });
        s.route(HOST, "news/topandcom", r -> {
            r.app();
            return home.get("topandcom");
        });
        StubServer.Handler info = r -> r.user().profile();
        s.route(HOST, "member/info", info);
        s.route("apidata.charity.example", "member/info", info);
        s.route(HOST, "member/complete", r -> {
            Store.User u = r.user();
            if (!r.param("id").isEmpty() && !r.param("id").equals(u.id)) throw new Failure(403, "只能修改自己的资料");
            u.nickname = r.need("nickname");
            u.sex = r.param("sex").isEmpty() ? u.sex : r.param("sex");
            u.headimg = r.param("headimg");
            for (String key : new String[]{"marriage", "education", "family_name"}) u.more.addProperty(key, r.param(key));
            return StubServer.ok("资料已保存", null);
        });
        s.route(HOST, "member/editpass", r -> {
            Store.User u = r.user();
            if (!Store.hash(r.need("oldpassword")).equals(u.password)) throw new Failure(400, "原密码错误");
            u.password = Store.hash(r.need("password"));
            return StubServer.ok("密码修改成功", null);
        });
        s.route(HOST, "member/sendEmail", r -> {
            Store.User u = r.user();
            String email = r.need("email");
            if (!u.email.isEmpty() && !u.email.equalsIgnoreCase(email)) throw new Failure(400, "原始邮箱不正确");
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            emailCodes(st).put(u.id + "/" + email, code);
            System.out.println("Email to " + email + ": " + code);
            return StubServer.ok("验证码已发送至邮箱", null);
        });
        s.route(HOST, "member/editEmail", r -> {
            Store.User u = r.user();
            String email = r.need("email"), newEmail = r.need("new_email");
            if (!emailCodes(st).remove(u.id + "/" + email, r.need("email_code"))) throw new Failure(400, "验证码错误");
            u.email = newEmail;
            return StubServer.ok("邮箱修改成功", null);
        });
        s.route("downloads.example", "data/version/Charity_thing.apk", r -> {
            try {
                return Files.readAllBytes(Paths.get("stubs/server/Charity_thing.apk"));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    /** Email codes sent, by user id + "/" + address. */
    @SuppressWarnings("unchecked")
    public static Map<String, String> emailCodes(Store st) {
        return (Map<String, String>) st.domains.computeIfAbsent("emailCodes", k -> new HashMap<String, String>());
    }
}
