// Stands in for the address and area part of https://api.example: member/newAddr, listAddr, getAddr, setAddr, addr and ajax/getAreaJson.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import stubserver.StubServer.Failure;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AddressApi {
    static final String HOST = "api.example";
    /** The levels below the root "99", as the app names them in its keys. */
    static final String[] LEVELS = {"provice", "city", "county", "town"};

    public static class Address {
        public String id, uid, realname, tel, province_id, city_id, area_id, zip_code, address, detail_addr;
        /** "1" default, "0" other, "-1" deleted. */
        public String status;
    }

    /** Every stored address, deleted ones included; the mall's billing and orders read them too. */
    @SuppressWarnings("unchecked")
    static List<Address> all(Store st) {
        return (List<Address>) st.domains.computeIfAbsent("addresses", k -> new ArrayList<Address>());
    }

    static List<Address> of(Store st, Store.User u) {
        List<Address> list = new ArrayList<>();
        for (Address a : all(st)) if (a.uid.equals(u.id) && !a.status.equals("-1")) list.add(a);
        return list;
    }

    static Address own(Store st, Store.User u, String id) {
        for (Address a : of(st, u)) if (a.id.equals(id)) return a;
        throw new Failure(404, "收货地址不存在");
    }

    static Address byDefault(Store st, Store.User u) {
        for (Address a : of(st, u)) if (a.status.equals("1")) return a;
        return null;
    }

    public static void register(StubServer s) {
        Store st = s.store;
        Map<String, String[]> areas = new LinkedHashMap<>();
        for (JsonElement e : st.seed.getAsJsonArray("areas")) {
            JsonArray a = e.getAsJsonArray();
            areas.put(a.get(0).getAsString(), new String[]{a.get(1).getAsString(), a.get(2).getAsString()});
        }
        for (JsonElement e : st.seed.getAsJsonArray("addresses")) {
            Address a = StubServer.GSON.fromJson(e, Address.class);
            a.detail_addr = areas.get(a.province_id)[1] + areas.get(a.city_id)[1] + areas.get(a.area_id)[1] + a.address;
            all(st).add(a);
        }
        s.route(HOST, "ajax/getAreaJson", r -> {
            // type names the level of id; anything else asks for the provinces under the root "99".
            int level = 0;
            for (int i = 0; i < 3; i++) if (LEVELS[i].equals(r.param("type"))) level = i + 1;
            String parent = level == 0 ? "99" : r.param("id");
            List<Map<String, String>> list = new ArrayList<>();
            for (Map.Entry<String, String[]> a : areas.entrySet()) {
                if (!a.getValue()[0].equals(parent)) continue;
                Map<String, String> m = new LinkedHashMap<>();
                m.put(LEVELS[level] + "_id", a.getKey());
                m.put(LEVELS[level] + "_name", a.getValue()[1]);
                list.add(m);
            }
            return list;
        });
        s.route(HOST, "member/newAddr", r -> {
            Store.User u = r.user();
            boolean isNew = r.param("id").isEmpty();
            Address a = isNew ? new Address() : own(st, u, r.param("id"));
            String[] region = {r.param("province_id"), r.param("city_id"), r.param("area_id")};
            // A region is sent whole, on an edit too.
            for (String id : region) if (!areas.containsKey(id)) throw new Failure(400, "请选择所在区域");
            a.province_id = region[0];
            a.city_id = region[1];
            a.area_id = region[2];
            a.realname = r.need("realname");
            a.tel = r.need("tel");
            a.address = r.need("address");
            a.zip_code = r.need("zip_code");
            a.detail_addr = areas.get(a.province_id)[1] + areas.get(a.city_id)[1] + areas.get(a.area_id)[1] + a.address;
            if (isNew) {
                a.id = String.valueOf(st.nextId());
                a.uid = u.id;
                a.status = of(st, u).isEmpty() ? "1" : "0";
                all(st).add(a);
            }
            return StubServer.ok("保存成功", a.id);
        });
        s.route(HOST, "member/listAddr", r -> of(st, r.user()));
        s.route(HOST, "member/getAddr", r -> byDefault(st, r.user()));
        s.route(HOST, "member/addr", r -> own(st, r.user(), r.need("id")));
        s.route(HOST, "member/setAddr", r -> {
            Store.User u = r.user();
            Address a = own(st, u, r.need("id"));
            if (r.param("status").equals("1")) {
                for (Address x : of(st, u)) x.status = "0";
                a.status = "1";
                return StubServer.ok("已设为默认地址", null);
            }
            if (!r.param("status").equals("-1")) throw new Failure(400, "状态错误");
            boolean wasDefault = a.status.equals("1");
            a.status = "-1";
            if (wasDefault && !of(st, u).isEmpty()) of(st, u).get(0).status = "1";
            return StubServer.ok("已删除", null);
        });
    }
}
