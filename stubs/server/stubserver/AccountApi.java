// Stands in for the account part of https://api.example: app token, version, config, SMS codes, register, login, binding, password reset.
package stubserver;

import com.google.gson.JsonObject;
import stubserver.StubServer.Failure;

import java.util.Locale;
import java.util.Map;

public class AccountApi {
    static final String HOST = "api.example";

    public static void register(StubServer s) {
        Store st = s.store;
        JsonObject app = st.seed.getAsJsonObject("app");
        s.route(HOST, "Public/apptoken", r -> {
            if (!r.param("appid").equals(app.get("appid").getAsString())
                    || !r.param("appsecret").equals(app.get("appsecret").getAsString()))
                throw new Failure(401, "appid或appsecret错误");
            return Map.of("token", st.issueAppToken());
        });
        s.route(HOST, "public/appversion", r -> app.get("version"));
        s.route(HOST, "public/config", r -> app.get("config"));
        s.route(HOST, "Sms/push", r -> {
            String mobile = r.need("mobile"), purpose = r.need("from_type");
            boolean known = st.findUser(u -> mobile.equals(u.mobile)) != null;
            if (purpose.equals("backpswd") && !known) throw new Failure(404, "该手机号未注册");
            if (purpose.equals("register") && known) throw new Failure(400, "该手机号已注册");
            st.sendSms(mobile, purpose);
            return StubServer.ok("验证码已发送", null);
        });
        s.route(HOST, "public/register", r -> {
            String name = r.need("username"), password = r.need("password"), mobile = r.need("mobile");
            if (!password.equals(r.param("repassword"))) throw new Failure(400, "两次密码输入不一致");
            if (st.findUser(u -> name.equals(u.username)) != null) throw new Failure(400, "用户名已存在");
            if (st.findUser(u -> mobile.equals(u.mobile)) != null) throw new Failure(400, "该手机号已注册");
            if (!st.useSms(mobile, "register", r.param("mobilecode"))) throw new Failure(400, "验证码错误");
            Store.User u = new Store.User();
            u.username = name;
            u.nickname = name;
            u.password = Store.hash(password);
            u.mobile = mobile;
            u.email = r.param("email");
            return StubServer.ok("注册成功", st.addUser(u).profile());
        });
        s.route(HOST, "public/login", r -> {
            String name = r.need("username"), password = r.need("password");
            Store.User u = st.findUser(x -> name.equals(x.username));
            if (u == null || !Store.hash(password).equals(u.password)) throw new Failure(401, "0", "用户名或密码错误");
            return signedIn(st, u, "登录成功");
        });
        s.route(HOST, "public/bindlogin", r -> {
            String openid = r.need("openid"), type = r.need("type").toLowerCase(Locale.ROOT);
            Store.User u = st.findUser(x -> openid.equals(x.openids.get(type)));
            if (u == null) throw new Failure(404, "110", "请先绑定手机号");
            return signedIn(st, u, "登录成功");
        });
        s.route(HOST, "public/bindMobile", r -> {
            String openid = r.need("openid"), type = r.need("type").toLowerCase(Locale.ROOT), mobile = r.need("mobile");
            if (!st.useSms(mobile, "bind", r.param("code"))) throw new Failure(400, "验证码错误");
            Store.User u = st.findUser(x -> mobile.equals(x.mobile));
            if (u == null) {
                u = new Store.User();
                u.username = mobile;
                u.mobile = mobile;
                u.nickname = r.param("nickname");
                u.headimg = r.param("headimgurl");
                st.addUser(u);
            }
            u.openids.put(type, openid);
            return signedIn(st, u, "绑定成功");
        });
        s.route(HOST, "help/retrievePwsd", r -> {
            String mobile = r.need("mode"), code = r.need("code");
            if (st.findUser(u -> mobile.equals(u.mobile)) == null) throw new Failure(404, "该手机号未注册");
            if (!st.useSms(mobile, "backpswd", code)) throw new Failure(400, "验证码错误");
            int id = st.nextId();
            st.resetTickets.put(String.valueOf(id), mobile);
            return id;
        });
        s.route(HOST, "help/retrieveTwo", r -> {
            String mobile = r.need("mode"), password = r.need("password"), ticket = st.resetTickets.get(r.param("smsid"));
            if (ticket == null) throw new Failure(404, "请重新获取验证码");
            if (!ticket.equals(mobile)) throw new Failure(400, "手机号与验证时不一致");
            st.resetTickets.remove(r.param("smsid"));
            st.findUser(u -> mobile.equals(u.mobile)).password = Store.hash(password);
            return StubServer.ok("密码修改成功", null);
        });
    }

    /** The user's profile plus a new usertoken:{usertoken}, as the login beans read it. */
    static StubServer.Reply signedIn(Store st, Store.User u, String info) {
        Map<String, Object> data = u.profile();
        data.put("usertoken", Map.of("usertoken", st.issueUserToken(u)));
        return StubServer.ok(info, data);
    }
}
