// Stands in for the home part of https://api.example: headline news, news articles, and the companion and media links.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.StubServer.Failure;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HomeApi {
    public static void register(StubServer s) {
        Iterable<JsonElement> news = s.store.seed.getAsJsonArray("news"), links = s.store.seed.getAsJsonArray("links");
        s.route(AccountApi.HOST, "news/headlines", r -> {
            r.app();
            List<Map<String, String>> list = new ArrayList<>();
            for (JsonElement e : news) {
                JsonObject n = e.getAsJsonObject();
                if (n.get("is_headline").getAsString().equals("1"))
                    list.add(Map.of("id", n.get("id").getAsString(), "title", n.get("title").getAsString()));
            }
            return list;
        });
        s.route(AccountApi.HOST, "news/info", r -> {
            r.app();
            String id = r.need("id");
            for (JsonElement e : news) if (id.equals(e.getAsJsonObject().get("id").getAsString())) return e;
            throw new Failure(404, "新闻不存在");
        });
        // Links of one category, page p of size limit; data_total is the number of pages.
        s.route(AccountApi.HOST, "link/index", r -> {
            r.app();
            String cate = r.need("cate_id");
            List<JsonElement> list = new ArrayList<>();
            for (JsonElement e : links) if (cate.equals(e.getAsJsonObject().get("cate_id").getAsString())) list.add(e);
            int limit = r.num("limit", 10);
            return StubServer.ok("成功", StubServer.page(list, r, false)).with("data_total", (list.size() + limit - 1) / limit);
        });
    }
}
