// Stands in for https://api.mall.example: categories, filters, goods lists and detail, billing, order submit, order lists and details, express traces, the cart.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.StubServer.Failure;
import stubserver.StubServer.Request;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class MallApi {
    static final String HOST = "api.mall.example";
    static final String[] STATUS_TEXT = {"", "待付款", "已付款", "已发货", "已收货", "已完成", "退款中", "已结束"};

    /** One variant of a goods family; the family's seed entry holds title, prices, spec and doing. */
    static class Goods {
        String id, gd_coding, key, formats_json;
        JsonObject family;
        int lave_nums, sell_nums;

        String s(String name) {
            return family.get(name).getAsString();
        }

        boolean free() {
            return family.has("doing");
        }

        /** What one unit costs: the doing price of free goods, else the discount price. */
        String payPrice() {
            return free() ? family.getAsJsonObject("doing").get("doing_price").getAsString() : s("discount_price");
        }

        String cover() {
            return "/goods/" + s("id") + ".jpg";
        }
    }

    static class CartLine {
        String id, uid, goods_id;
        int total;
    }

    static class Item {
        String title, image_path, price, discount_price, total, formats_json;
    }

    static class Order {
        String id, uid, type, order_number, store_id, real_name, mobile, address, total_price, paid_price, express_id = "", express_no = "";
        int status;
        long add_time;
        List<Item> items = new ArrayList<>();
    }

    final JsonObject seed;
    final Map<String, Goods> goods = new LinkedHashMap<>();
    final List<CartLine> cart = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();

    MallApi(Store st) {
        seed = st.seed.getAsJsonObject("mall");
        for (JsonElement e : seed.getAsJsonArray("goods")) {
            JsonObject f = e.getAsJsonObject();
            // One variant per combination of the spec labels, in goods_format order.
            List<String> keys = new ArrayList<>(f.getAsJsonObject("spec_name").keySet());
            List<List<String>> combos = new ArrayList<>(List.of(List.of()));
            for (String k : keys) {
                List<List<String>> next = new ArrayList<>();
                for (List<String> c : combos)
                    for (JsonElement label : f.getAsJsonObject("spec").getAsJsonArray(k)) {
                        List<String> n = new ArrayList<>(c);
                        n.add(label.getAsString());
                        next.add(n);
                    }
                combos = next;
            }
            for (int i = 0; i < combos.size(); i++) {
                Goods g = new Goods();
                g.family = f;
                g.id = f.get("id").getAsString() + (i + 1);
                g.gd_coding = "GD" + g.id;
                g.key = String.join("|", combos.get(i));
                g.formats_json = String.join(" ", combos.get(i));
                g.lave_nums = f.getAsJsonArray("stock").get(i).getAsInt();
                goods.put(g.id, g);
            }
        }
        for (JsonElement e : seed.getAsJsonArray("cart")) cart.add(StubServer.GSON.fromJson(e, CartLine.class));
        for (JsonElement e : seed.getAsJsonArray("orders")) {
            JsonObject j = e.getAsJsonObject();
            Store.User u = st.users.get(j.get("uid").getAsString());
            List<CartLine> lines = new ArrayList<>();
            for (JsonElement it : j.getAsJsonArray("items")) lines.add(line(it.getAsJsonArray().get(0).getAsString(), it.getAsJsonArray().get(1).getAsInt()));
            Order o = place(u, AddressApi.byDefault(st, u), lines, j.get("add_time").getAsLong(), j.get("id").getAsString());
            o.status = j.get("status").getAsInt();
            if (o.status >= 2) o.paid_price = o.total_price;
            if (j.has("express_no")) {
                o.express_id = j.get("express_id").getAsString();
                o.express_no = j.get("express_no").getAsString();
            }
        }
    }

    static CartLine line(String goodsId, int total) {
        CartLine l = new CartLine();
        l.goods_id = goodsId;
        l.total = total;
        return l;
    }

    Goods goodsBy(Predicate<Goods> test) {
        for (Goods g : goods.values()) if (test.test(g)) return g;
        throw new Failure(404, "商品不存在");
    }

    /** The goods a billing or an order is for: one unit of one goods, or the user's cart lines given as a JSON array of ids. */
    List<CartLine> selection(Store.User u, String ids, boolean byCoding) {
        List<CartLine> lines = new ArrayList<>();
        if (!ids.startsWith("[")) {
            lines.add(line(goodsBy(g -> ids.equals(byCoding ? g.gd_coding : g.id)).id, 1));
            return lines;
        }
        for (String id : StubServer.GSON.fromJson(ids, String[].class)) {
            CartLine found = null;
            for (CartLine l : cart) if (l.id.equals(id) && l.uid.equals(u.id)) found = l;
            if (found == null) throw new Failure(404, "购物车中没有该商品");
            lines.add(found);
        }
        if (lines.isEmpty()) throw new Failure(400, "请选择商品");
        return lines;
    }

    /** A new order of these lines to that address; the first goods decides store, kind and status. */
    Order place(Store.User u, AddressApi.Address a, List<CartLine> lines, long time, String id) {
        Order o = new Order();
        Goods first = goods.get(lines.get(0).goods_id);
        o.id = id;
        o.uid = u.id;
        o.type = first.free() ? "5" : "1";
        o.status = first.free() ? 2 : 1;
        o.store_id = first.s("store_id");
        o.real_name = a.realname;
        o.mobile = a.tel;
        o.address = a.detail_addr;
        o.add_time = time;
        o.order_number = "XS" + time + id;
        BigDecimal sum = BigDecimal.ZERO;
        for (CartLine l : lines) {
            Goods g = goods.get(l.goods_id);
            Item it = new Item();
            it.title = g.s("title");
            it.image_path = g.cover();
            it.price = g.payPrice();
            it.discount_price = g.s("discount_price");
            it.total = String.valueOf(l.total);
            it.formats_json = g.formats_json;
            o.items.add(it);
            sum = sum.add(new BigDecimal(it.price).multiply(BigDecimal.valueOf(l.total)));
        }
        o.total_price = sum.setScale(2, RoundingMode.HALF_UP).toPlainString();
        o.paid_price = "0.00";
        orders.add(o);
        return o;
    }

    Map<String, Object> json(Order o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", o.id);
        m.put("order_number", o.order_number);
        m.put("status", String.valueOf(o.status));
        m.put("status_text", STATUS_TEXT[o.status]);
        m.put("stores_title", seed.getAsJsonObject("stores").get(o.store_id).getAsString());
        m.put("total_price", o.total_price);
        m.put("paid_price", o.paid_price);
        m.put("real_name", o.real_name);
        m.put("mobile", o.mobile);
        m.put("address", o.address);
        m.put("express_id", o.express_id);
        m.put("express_no", o.express_no);
        m.put("add_time", String.valueOf(o.add_time));
        m.put("ShopOrderItems", o.items);
        return m;
    }

    Map<String, Object> item(Goods g) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", g.id);
        m.put("gd_coding", g.gd_coding);
        m.put("title", g.s("title"));
        m.put("price", g.s("price"));
        m.put("discount_price", g.s("discount_price"));
        m.put("lave_nums", String.valueOf(g.lave_nums));
        m.put("sell_nums", String.valueOf(g.sell_nums));
        m.put("cover_path", g.cover());
        if (g.free()) m.put("doing_price", g.payPrice());
        return m;
    }

    Map<String, Object> detail(Goods g) {
        Map<String, Object> m = item(g);
        JsonObject f = g.family;
        String id = f.get("id").getAsString();
        // Two pictures unless the seed says how many.
        List<String> images = new ArrayList<>();
        for (int i = 1; i <= (f.has("images") ? f.get("images").getAsInt() : 2); i++) images.add("/goods/" + id + "-" + i + ".jpg");
        m.put("img_ids_path", images);
        m.put("share_picid_path", g.cover());
        m.put("share_title", g.s("title"));
        m.put("share_description", g.free() ? f.getAsJsonObject("doing").get("intro").getAsString() : g.s("title"));
        m.put("goods_format", String.join(",", f.getAsJsonObject("spec_name").keySet()));
        m.put("spec_name", f.get("spec_name"));
        m.put("spec", f.get("spec"));
        List<Map<String, String>> formats = new ArrayList<>();
        for (Goods v : goods.values()) if (v.family == f) formats.add(Map.of("key", v.key, "val", v.gd_coding));
        m.put("formats", formats);
        if (g.free()) m.put("doing", f.get("doing"));
        return m;
    }

    /** On-sale goods of the free zone or not, one entry per family, filtered by category (or a price range "lo-hi" from the filter menus) and title. */
    List<Object> goodsList(Request r, boolean free) {
        String cate = r.param("cate_id"), keys = r.param("keys");
        List<Object> list = new ArrayList<>();
        JsonObject seen = null;
        for (Goods g : goods.values()) {
            if (g.family == seen || g.free() != free || !g.s("title").contains(keys)) continue;
            seen = g.family;
            if (cate.matches("\\d*-\\d*")) {
                String[] range = cate.split("-", -1);
                BigDecimal price = new BigDecimal(g.s("discount_price"));
                if (!range[0].isEmpty() && price.compareTo(new BigDecimal(range[0])) < 0) continue;
                if (!range[1].isEmpty() && price.compareTo(new BigDecimal(range[1])) >= 0) continue;
            } else if (!cate.isEmpty() && !under(g.s("cate_id"), cate)) continue;
            list.add(item(g));
        }
        return list;
    }

    boolean under(String cate, String ancestor) {
        for (String c = cate; !c.isEmpty(); c = parent(c)) if (c.equals(ancestor)) return true;
        return false;
    }

    String parent(String id) {
        for (JsonElement e : seed.getAsJsonArray("categories"))
            if (e.getAsJsonArray().get(0).getAsString().equals(id)) return e.getAsJsonArray().get(1).getAsString();
        return "";
    }

    List<Object> categories(String parent, int depth) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("categories")) {
            JsonArray c = e.getAsJsonArray();
            if (!c.get(1).getAsString().equals(parent)) continue;
            String id = c.get(0).getAsString();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", id);
            m.put("title", c.get(2).getAsString());
            m.put("icon_path", "/cate/" + id + ".png");
            if (depth < 2) m.put("list" + (depth + 1), categories(id, depth + 1));
            list.add(m);
        }
        return list;
    }

    CartLine cartLine(Store.User u, String goodsId) {
        for (CartLine l : cart) if (l.uid.equals(u.id) && l.goods_id.equals(goodsId)) return l;
        throw new Failure(404, "购物车中没有该商品");
    }

    public static void register(StubServer s) {
        MallApi m = new MallApi(s.store);
        Store st = s.store;
        s.route(HOST, "shopgoods/order", r -> m.seed.get("filters"));
        s.route(HOST, "shopcategory/lists", r -> m.categories(r.param("cate_id"), 0));
        s.route(HOST, "shopgoods/free", r -> StubServer.page(m.goodsList(r, true), r, true));
        s.route(HOST, "shopgoods/lists", r -> StubServer.page(m.goodsList(r, false), r, false));
        s.route(HOST, "shopgoods/detail", r -> m.detail(m.goodsBy(g -> g.gd_coding.equals(r.param("coding")))));
        s.route(HOST, "member/billing", r -> {
            Store.User u = r.user();
            String ids = r.need("gdid");
            List<CartLine> lines = m.selection(u, ids, true);
            for (CartLine l : lines) {
                Goods g = m.goods.get(l.goods_id);
                if (g.lave_nums < l.total) return StubServer.refusal(g.s("title") + "（" + g.formats_json + "）库存不足");
            }
            Goods g = m.goods.get(lines.get(0).goods_id);
            Map<String, Object> billed = new LinkedHashMap<>();
            // A cart selection is echoed whole, so the order submit can rebuild it.
            billed.put("id", ids.startsWith("[") ? ids : g.id);
            billed.put("title", g.s("title"));
            billed.put("formats_json", g.formats_json);
            billed.put("price", g.payPrice());
            billed.put("discount_price", g.free() ? g.s("discount_price") : g.s("price"));
            billed.put("cover_path", g.cover());
            return Map.of("goodsaddr", AddressApi.of(st, u), "goods", billed);
        });
        s.route(HOST, "shoporder/receive", r -> {
            Store.User u = r.user();
            AddressApi.Address a = AddressApi.own(st, u, r.need("address_id"));
            List<CartLine> lines = m.selection(u, r.need("ids"), false);
            for (CartLine l : lines)
                if (m.goods.get(l.goods_id).lave_nums < l.total) throw new Failure(400, m.goods.get(l.goods_id).s("title") + "库存不足");
            Order o = m.place(u, a, lines, System.currentTimeMillis() / 1000, String.valueOf(st.nextId()));
            for (CartLine l : lines) {
                m.goods.get(l.goods_id).lave_nums -= l.total;
                m.goods.get(l.goods_id).sell_nums += l.total;
                m.cart.remove(l);
            }
            return StubServer.ok("订单提交成功", o.id);
        });
        s.route(HOST, "shoporder/lists", r -> {
            Store.User u = r.user();
            String status = r.param("status"), type = r.param("type");
            List<Order> mine = new ArrayList<>();
            for (Order o : m.orders)
                if (o.uid.equals(u.id) && o.type.equals(type) && (status.equals("0") || status.equals(String.valueOf(o.status)))) mine.add(o);
            mine.sort(Comparator.comparingLong((Order o) -> o.add_time).thenComparing(o -> Integer.parseInt(o.id)).reversed());
            List<Object> all = new ArrayList<>();
            for (Order o : mine) all.add(m.json(o));
            return StubServer.page(all, r, false);
        });
        s.route(HOST, "shoporder/details", r -> {
            Store.User u = r.user();
            for (Order o : m.orders) if (o.uid.equals(u.id) && o.id.equals(r.param("id"))) return m.json(o);
            throw new Failure(404, "订单不存在");
        });
        s.route(HOST, "express/query", r -> {
            List<Map<String, String>> events = new ArrayList<>();
            for (JsonElement e : m.seed.getAsJsonArray("traces")) {
                JsonObject t = e.getAsJsonObject();
                if (!t.get("express_id").getAsString().equals(r.param("express_id")) || !t.get("express_no").getAsString().equals(r.param("express_no"))) continue;
                for (JsonElement ev : t.getAsJsonArray("events"))
                    events.add(Map.of("add_time", ev.getAsJsonArray().get(0).getAsString(), "station", ev.getAsJsonArray().get(1).getAsString()));
            }
            events.sort(Comparator.comparing((Map<String, String> ev) -> Long.parseLong(ev.get("add_time"))).reversed());
            return events;
        });
        s.route(HOST, "shopcart/lists", r -> {
            Store.User u = r.user();
            Map<String, Map<String, Object>> stores = new LinkedHashMap<>();
            for (CartLine l : m.cart) {
                if (!l.uid.equals(u.id)) continue;
                Goods g = m.goods.get(l.goods_id);
                Map<String, Object> store = stores.computeIfAbsent(g.s("store_id"), id -> new LinkedHashMap<>(Map.of(
                        "store_id", id, "title", m.seed.getAsJsonObject("stores").get(id).getAsString(), "goodslist", new ArrayList<>())));
                Map<String, String> row = new LinkedHashMap<>();
                row.put("id", l.id);
                row.put("goods_id", g.id);
                row.put("title", g.s("title"));
                row.put("title_short", g.s("title"));
                row.put("img_path", g.cover());
                row.put("discount_price", g.payPrice());
                row.put("total", String.valueOf(l.total));
                row.put("formats_json", g.formats_json);
                ((List<Object>) store.get("goodslist")).add(row);
            }
            return Map.of("storelist", new ArrayList<>(stores.values()));
        });
        s.route(HOST, "shopcart/innum", r -> {
            CartLine l = m.cartLine(r.user(), r.need("goods_id"));
            int q = Integer.parseInt(r.need("quantity"));
            if (l.total + q > m.goods.get(l.goods_id).lave_nums) throw new Failure(400, "库存不足");
            l.total += q;
            return l.total;
        });
        s.route(HOST, "shopcart/renum", r -> {
            CartLine l = m.cartLine(r.user(), r.need("goods_id"));
            int q = Integer.parseInt(r.need("quantity"));
            if (l.total - q < 1) throw new Failure(400, "数量不能少于1件");
            l.total -= q;
            return l.total;
        });
        s.route(HOST, "shopcart/remove", r -> {
            Store.User u = r.user();
            List<CartLine> lines = m.selection(u, r.need("ids"), false);
            m.cart.removeAll(lines);
            return StubServer.ok("移除成功", lines.size());
        });
    }
}
