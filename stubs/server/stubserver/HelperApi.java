// Stands in for the help-request part of https://apidata.charity.example (fees, requests and trips, volunteers' joins, negotiation, start, reviews) and for member/viewuser, attest_cjr and attest_pks of https://api.example.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import stubserver.StubServer.Failure;
import stubserver.StubServer.Request;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class HelperApi {
    static final String HOST = "apidata.charity.example", USER_HOST = "api.example";

    public static class Order {
        public String id, order_number, employer_uid, title, remark, fee_ids, insure_pay_type = "1", order_status = "1", volunteer_id = "0";
        public long start_time, end_time;
        /** Seed only: the chosen option id of each fee category. */
        List<String> fees;
    }

    public static class Stroke {
        public String id, order_id, stroke_name;
        public long st_time, over_time;
    }

    /** One volunteer's join on one order, with the terms negotiated for it. */
    public static class Accept {
        public String id, order_id, volunteer_uid, order_status = "1", is_agree = "0", fee_ids, insure_pay_type;
        public long accept_time, start_time, end_time;
    }

    public static class History {
        public String order_number, gzid, ygid, actor_uid, opter_status, wherefore;
        public long update_time;
    }

    public static class Review {
        public String order_number, type, ls_uid, content;
        public float score;
    }

    final Store st;
    final JsonArray fees;
    public final List<Order> orders = new ArrayList<>();
    public final List<Stroke> strokes = new ArrayList<>();
    public final List<Accept> accepts = new ArrayList<>();
    public final List<History> history = new ArrayList<>();
    public final List<Review> reviews = new ArrayList<>();

    /** Seed times are hours from the server's start. */
    HelperApi(Store st) {
        this.st = st;
        JsonObject seed = st.seed.getAsJsonObject("helper");
        fees = seed.getAsJsonArray("fees");
        long now = now(), hour = 3600;
        for (Order o : list(seed, "orders", Order.class, orders)) {
            o.order_number = "QZ" + o.id;
            o.start_time = now + o.start_time * hour;
            o.end_time = now + o.end_time * hour;
            JsonArray chosen = new JsonArray();
            for (String id : o.fees) chosen.add(option(id));
            o.fee_ids = chosen.toString();
        }
        for (Stroke s : list(seed, "strokes", Stroke.class, strokes)) {
            s.st_time = now + s.st_time * hour;
            s.over_time = now + s.over_time * hour;
        }
        for (Accept a : list(seed, "accepts", Accept.class, accepts)) {
            Order o = orderOf(a);
            a.accept_time = now + a.accept_time * hour;
            a.start_time = o.start_time;
            a.end_time = o.end_time;
            a.fee_ids = o.fee_ids;
            a.insure_pay_type = o.insure_pay_type;
        }
        for (History h : list(seed, "history", History.class, history)) h.update_time = now + h.update_time * hour;
    }

    private static <T> List<T> list(JsonObject seed, String key, Class<T> type, List<T> into) {
        into.addAll(StubServer.GSON.fromJson(seed.get(key), TypeToken.getParameterized(List.class, type).getType()));
        return into;
    }

    public static void register(StubServer s) {
        HelperApi h = new HelperApi(s.store);
        s.route(HOST, "qz/odfee", r -> h.fees);
        s.route(HOST, "qz/appadd", r -> r.param("id").isEmpty() ? h.add(r) : h.edit(r));
        s.route(HOST, "qz/olist", h::olist);
        s.route(HOST, "qz/ismyorder", h::details);
        s.route(HOST, "qz/cancel", h::cancel);
        s.route(HOST, "qz/orderlist", h::joins);
        s.route(HOST, "qz/fbVorder", h::join);
        s.route(HOST, "qz/agree", h::agree);
        s.route(HOST, "qz/helptopay", h::start);
        s.route(HOST, "qz/uptalk", h::upTalk);
        s.route(HOST, "qz/upitem", h::historyList);
        s.route(HOST, "qz/reviews", h::review);
        s.route(USER_HOST, "member/viewuser", h::viewUser);
        s.route(USER_HOST, "member/attest_cjr", r -> h.attest(r, "2", "MemberInfo"));
        s.route(USER_HOST, "member/attest_pks", r -> h.attest(r, "4", "MemberPoor"));
    }

    /** Publishing: every refusal of the form comes back as status 404 with the reason, which the form shows. */
    Object add(Request r) {
        Store.User u = r.user();
        try {
            Order o = new Order();
            o.id = String.valueOf(st.nextId());
            o.order_number = "QZ" + o.id;
            o.employer_uid = u.id;
            fill(r, o);
            List<Stroke> made = strokes(r, o, new JsonArray());
            orders.add(o);
            strokes.addAll(made);
            return StubServer.ok("发布成功", Map.of("id", o.id));
        } catch (Failure f) {
            return StubServer.refusal(f.getMessage());
        }
    }

    Object edit(Request r) {
        Order o = mine(r.user(), r.need("id"));
        if (acceptNum(o) > 0) throw new Failure(403, "已有义工接单，不能修改");
        List<Stroke> made = strokes(r, o, array(r, "stroke_id"));
        fill(r, o);
        strokes.removeIf(s -> s.order_id.equals(o.id));
        strokes.addAll(made);
        return StubServer.ok("修改成功", Map.of("id", o.id));
    }

    private void fill(Request r, Order o) {
        String title = r.need("title"), remark = r.need("remark"), fee = fees(r.need("fee_ids")), insure = insure(r);
        long[] span = span(r);
        o.title = title;
        o.remark = remark;
        o.start_time = span[0];
        o.end_time = span[1];
        o.fee_ids = fee;
        o.insure_pay_type = insure;
    }

    /** Trip i of the parallel arrays; an id of one of the order's trips keeps it, a null or empty one makes a new trip. */
    private List<Stroke> strokes(Request r, Order o, JsonArray ids) {
        JsonArray names = array(r, "stroke_name"), starts = array(r, "st_time"), ends = array(r, "over_time");
        if (names.isEmpty()) throw new Failure(400, "行程内容不能为空");
        if (starts.size() != names.size() || ends.size() != names.size()) throw new Failure(400, "行程信息不完整");
        List<Stroke> made = new ArrayList<>();
        for (int i = 0; i < names.size(); i++) {
            Stroke s = new Stroke();
            String id = i < ids.size() && !ids.get(i).isJsonNull() ? ids.get(i).getAsString() : "";
            s.id = find(strokes, x -> x.id.equals(id) && x.order_id.equals(o.id)) != null ? id : String.valueOf(st.nextId());
            s.order_id = o.id;
            s.stroke_name = names.get(i).getAsString();
            s.st_time = time(starts.get(i).getAsString());
            s.over_time = time(ends.get(i).getAsString());
            if (s.stroke_name.isEmpty()) throw new Failure(400, "行程描述不能为空");
            if (s.over_time < s.st_time) throw new Failure(400, "行程结束时间不能早于出发时间");
            made.add(s);
        }
        return made;
    }

    Object olist(Request r) {
        Store.User u = r.user();
        String types = r.param("types");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            String status = status(o);
            boolean over = status.equals("5") || status.equals("-1") || status.equals("-2");
            if (!o.employer_uid.equals(u.id) || types.equals("1") && over || types.equals("2") && !over) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", o.id);
            m.put("order_number", o.order_number);
            m.put("title", o.title);
            m.put("remark", o.remark);
            m.put("end_time", String.valueOf(o.end_time));
            m.put("order_status", status);
            m.put("accept_num", String.valueOf(acceptNum(o)));
            m.put("volunteer_id", o.volunteer_id);
            rows.add(m);
        }
        return StubServer.page(rows, r, false);
    }

    Object details(Request r) {
        Store.User u = r.user();
        Order o = mine(u, r.need("id"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", o.id);
        m.put("title", o.title);
        m.put("remark", o.remark);
        m.put("employer", u.nickname);
        m.put("start_time", String.valueOf(o.start_time));
        m.put("end_time", String.valueOf(o.end_time));
        m.put("insure_pay_type", o.insure_pay_type);
        m.put("fee_ids", o.fee_ids);
        m.put("accept_num", String.valueOf(acceptNum(o)));
        m.put("HelpStroke", strokesOf(o, true));
        return m;
    }

    Object cancel(Request r) {
        Order o = mine(r.user(), r.need("id"));
        if (o.order_status.equals("5")) throw new Failure(400, "订单已完成，不能取消");
        o.order_status = "-1";
        for (Accept a : accepts) if (a.order_id.equals(o.id)) a.order_status = "-1";
        return StubServer.ok("订单已取消", null);
    }

    /** The volunteers who joined the caller's order with that number, oldest first. */
    Object joins(Request r) {
        Store.User u = r.user();
        String number = r.need("on");
        Order o = find(orders, x -> x.order_number.equals(number) && x.employer_uid.equals(u.id));
        if (o == null) throw new Failure(404, "订单不存在");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Accept a : accepts) {
            if (!a.order_id.equals(o.id)) continue;
            Store.User v = st.users.get(a.volunteer_uid);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", a.id);
            m.put("uid", v.id);
            m.put("volunteer", v.nickname);
            m.put("avatar", v.headimg);
            m.put("score", score(v.id, 1));
            m.put("accept_time", String.valueOf(a.accept_time));
            m.put("order_status", a.order_status);
            rows.add(m);
        }
        return StubServer.page(rows, r, false);
    }

    Object join(Request r) {
        Accept a = acceptOf(r);
        Order o = orderOf(a);
        Store.User v = st.users.get(a.volunteer_uid);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", a.id);
        m.put("uid", v.id);
        m.put("employer_id", o.employer_uid);
        m.put("order_number", o.order_number);
        m.put("title", o.title);
        m.put("remark", o.remark);
        m.put("volunteer", v.nickname);
        m.put("yg_avatar", v.headimg);
        m.put("start_time", String.valueOf(a.start_time));
        m.put("end_time", String.valueOf(a.end_time));
        m.put("fee_ids", a.fee_ids);
        m.put("fee_item", JsonParser.parseString(a.fee_ids));
        m.put("insure_pay_type", a.insure_pay_type);
        m.put("is_agree", a.is_agree);
        m.put("order_status", a.order_status);
        m.put("HelpStroke", strokesOf(o, false));
        return m;
    }

    /** The employer accepts the terms the volunteer proposed. */
    Object agree(Request r) {
        Accept a = acceptOf(r);
        if (a.order_status.equals("-1")) return StubServer.refusal("该接单已失效");
        if (!a.is_agree.equals("0")) return StubServer.refusal("您已同意过，请等待义工确认订单");
        a.is_agree = "1";
        log(a, "同意了协商内容", "");
        return StubServer.ok("同意成功", null);
    }

    /** The employer chooses the volunteer who confirmed: the order starts and the other joins lapse. */
    Object start(Request r) {
        Accept a = acceptOf(r);
        Order o = orderOf(a);
        if (!o.order_status.equals("1")) return StubServer.refusal("订单已开始或已结束");
        if (!a.order_status.equals("2")) return StubServer.refusal("义工尚未确认订单");
        o.order_status = "3";
        o.volunteer_id = a.volunteer_uid;
        for (Accept x : accepts) if (x.order_id.equals(o.id) && !x.order_status.equals("-1")) x.order_status = x == a ? "3" : "-1";
        log(a, "选择了TA，订单开始", "");
        return StubServer.ok("订单已开始", null);
    }

    /** The employer proposes new terms; the join then waits for the volunteer. */
    Object upTalk(Request r) {
        Accept a = acceptOf(r);
        if (!a.order_status.equals("1") && !a.order_status.equals("2")) throw new Failure(400, "订单已开始或已失效，不能再协商");
        String wherefore = r.need("wherefore"), fee = fees(r.need("fee_ids")), insure = insure(r);
        long[] span = span(r);
        a.start_time = span[0];
        a.end_time = span[1];
        a.fee_ids = fee;
        a.insure_pay_type = insure;
        a.is_agree = "1";
        a.order_status = "1";
        log(a, "修改了服务时间与费用", wherefore);
        return StubServer.ok("协商已提交，等待义工确认", Map.of("id", a.id));
    }

    Object historyList(Request r) {
        Store.User u = r.user();
        String number = r.need("order_number"), gzid = r.param("gzid"), ygid = r.param("ygid");
        Order o = find(orders, x -> x.order_number.equals(number));
        if (o == null || !u.id.equals(o.employer_uid) && !u.id.equals(ygid)) throw new Failure(404, "订单不存在");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (History h : history) {
            if (!h.order_number.equals(number) || !gzid.isEmpty() && !gzid.equals(h.gzid) || !ygid.isEmpty() && !ygid.equals(h.ygid)) continue;
            Store.User actor = st.users.get(h.actor_uid);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("avatar", actor.headimg);
            m.put("wherefore", h.wherefore);
            m.put("opter", actor.nickname);
            m.put("opter_status", h.opter_status);
            m.put("update_time", String.valueOf(h.update_time));
            rows.add(m);
        }
        return StubServer.ok(rows.isEmpty() ? "暂无协商记录" : "成功", rows.isEmpty() ? null : rows);
    }

    /** The employer rates the volunteer of a finished order, once. */
    Object review(Request r) {
        Store.User u = r.user();
        String number = r.need("order_number"), uid = r.need("ls_uid"), type = r.need("type");
        Order o = find(orders, x -> x.order_number.equals(number) && x.employer_uid.equals(u.id));
        if (o == null) throw new Failure(404, "订单不存在");
        if (!status(o).equals("5") || !o.volunteer_id.equals(uid)) throw new Failure(400, "只能评价已完成订单的义工");
        if (find(reviews, x -> x.order_number.equals(number) && x.type.equals(type)) != null) throw new Failure(400, "该订单已评价");
        Review v = new Review();
        try {
            v.score = Float.parseFloat(r.need("score"));
        } catch (NumberFormatException e) {
            throw new Failure(400, "评分错误");
        }
        if (v.score <= 0 || v.score > 5) throw new Failure(400, "评分错误");
        v.order_number = number;
        v.type = type;
        v.ls_uid = uid;
        v.content = r.need("content");
        reviews.add(v);
        return StubServer.ok("评价成功", null);
    }

    /** A profile with MemberInfo for group 2 and MemberVolunteer for group 3 only, carrying the average score out of 10. */
    Object viewUser(Request r) {
        r.user();
        Store.User v = st.users.get(r.need("uid"));
        if (v == null) throw new Failure(404, "用户不存在");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", v.id);
        m.put("nickname", v.nickname);
        m.put("headimg", v.headimg);
        m.put("groupid", v.groupid);
        m.put("sex", v.sex);
        m.put("mobile", v.mobile);
        for (String k : new String[]{"birthyear", "birthmonth", "birthday"}) m.put(k, v.more.has(k) ? v.more.get(k).getAsString() : "");
        String key = v.groupid.equals("2") ? "MemberInfo" : v.groupid.equals("3") ? "MemberVolunteer" : "";
        if (v.more.has(key)) {
            JsonObject member = v.more.getAsJsonObject(key).deepCopy();
            member.addProperty("score_avgs", score(v.id, 2));
            m.put(key, member);
        }
        return m;
    }

    /** An ordinary member applies for certification: the group changes at once, with the application under review. */
    Object attest(Request r, String group, String key) {
        Store.User u = r.user();
        if (!u.groupid.equals("1")) return StubServer.refusal("您已提交过认证，请勿重复提交");
        String name = r.need("realname"), sex = r.need("sex");
        if (!sex.equals("1") && !sex.equals("2")) throw new Failure(400, "性别错误");
        JsonObject member = new JsonObject();
        member.addProperty("realname", name);
        member.addProperty("is_attest", "0");
        u.sex = sex;
        u.groupid = group;
        u.more.add(key, member);
        return StubServer.ok("认证申请已提交，请耐心等待审核", null);
    }

    private void log(Accept a, String what, String wherefore) {
        Order o = orderOf(a);
        History h = new History();
        h.order_number = o.order_number;
        h.gzid = o.employer_uid;
        h.ygid = a.volunteer_uid;
        h.actor_uid = o.employer_uid;
        h.opter_status = what;
        h.wherefore = wherefore;
        h.update_time = now();
        history.add(h);
    }

    private Order mine(Store.User u, String id) {
        Order o = find(orders, x -> x.id.equals(id) && x.employer_uid.equals(u.id));
        if (o == null) throw new Failure(404, "订单不存在");
        return o;
    }

    /** A join on one of the caller's orders. */
    private Accept acceptOf(Request r) {
        Store.User u = r.user();
        String id = r.need("id");
        Accept a = find(accepts, x -> x.id.equals(id) && orderOf(x).employer_uid.equals(u.id));
        if (a == null) throw new Failure(404, "接单记录不存在");
        return a;
    }

    private Order orderOf(Accept a) {
        return find(orders, x -> x.id.equals(a.order_id));
    }

    private List<Map<String, Object>> strokesOf(Order o, boolean withId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Stroke s : strokes) {
            if (!s.order_id.equals(o.id)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            if (withId) m.put("id", s.id);
            m.put("st_time", String.valueOf(s.st_time));
            m.put("over_time", String.valueOf(s.over_time));
            m.put("stroke_name", s.stroke_name);
            list.add(m);
        }
        return list;
    }

    /** An open order nobody was chosen for reads as expired ("-2") once its end has passed. */
    private String status(Order o) {
        return o.order_status.equals("1") && o.end_time < now() ? "-2" : o.order_status;
    }

    private int acceptNum(Order o) {
        int n = 0;
        for (Accept a : accepts) if (a.order_id.equals(o.id) && !a.order_status.equals("-1")) n++;
        return n;
    }

    /** Average stars given to the user, times scale (1: out of 5, 2: out of 10). */
    private String score(String uid, int scale) {
        float sum = 0;
        int n = 0;
        for (Review v : reviews) {
            if (!v.ls_uid.equals(uid)) continue;
            sum += v.score;
            n++;
        }
        return String.format(java.util.Locale.ROOT, "%.1f", n == 0 ? 0 : sum / n * scale);
    }

    /** The chosen fee options as {pid,ptitle,id,title}, one per category, in the catalogue's order. */
    private String fees(String text) {
        JsonArray chosen;
        try {
            chosen = JsonParser.parseString(text).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new Failure(400, "费用信息错误");
        }
        JsonArray sorted = new JsonArray();
        for (JsonElement c : fees) {
            String pid = c.getAsJsonObject().get("id").getAsString();
            JsonObject pick = null;
            for (JsonElement e : chosen) {
                if (e.isJsonObject() && e.getAsJsonObject().has("pid") && pid.equals(e.getAsJsonObject().get("pid").getAsString()))
                    pick = option(e.getAsJsonObject().get("id").getAsString());
            }
            if (pick == null || !pid.equals(pick.get("pid").getAsString()))
                throw new Failure(400, "请选择" + c.getAsJsonObject().get("title").getAsString() + "费用");
            sorted.add(pick);
        }
        return sorted.toString();
    }

    private JsonObject option(String id) {
        for (JsonElement c : fees) {
            for (JsonElement i : c.getAsJsonObject().getAsJsonArray("item")) {
                if (!i.getAsJsonObject().get("id").getAsString().equals(id)) continue;
                JsonObject o = new JsonObject();
                o.add("pid", c.getAsJsonObject().get("id"));
                o.add("ptitle", c.getAsJsonObject().get("title"));
                o.add("id", i.getAsJsonObject().get("id"));
                o.add("title", i.getAsJsonObject().get("title"));
                return o;
            }
        }
        throw new Failure(400, "费用选项不存在：" + id);
    }

    private static String insure(Request r) {
        String type = r.need("insure_pay_type");
        if (!type.equals("1") && !type.equals("2")) throw new Failure(400, "保险费用类型错误");
        return type;
    }

    private static JsonArray array(Request r, String name) {
        try {
            return JsonParser.parseString(r.need(name)).getAsJsonArray();
        } catch (IllegalStateException | com.google.gson.JsonParseException e) {
            throw new Failure(400, "参数格式错误：" + name);
        }
    }

    /** Unix seconds, or "yyyy-MM-dd HH:mm[:ss]" text. */
    static long time(String text) {
        if (text.matches("\\d+")) return Long.parseLong(text);
        for (String format : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"}) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(format);
                f.setLenient(false);
                return f.parse(text).getTime() / 1000;
            } catch (ParseException ignored) {
            }
        }
        throw new Failure(400, "时间格式错误：" + text);
    }

    /** The start_time and end_time sent, the end not before the start. */
    private static long[] span(Request r) {
        long start = time(r.need("start_time")), end = time(r.need("end_time"));
        if (end < start) throw new Failure(400, "结束时间不能早于开始时间");
        return new long[]{start, end};
    }

    private static <T> T find(List<T> list, Predicate<T> test) {
        for (T x : list) if (test.test(x)) return x;
        return null;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
