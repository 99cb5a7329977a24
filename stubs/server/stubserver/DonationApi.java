// Stands in for the donation part of https://apidata.charity.example: the donation wall and donation orders paid through Alipay.
package stubserver;

import com.google.gson.JsonElement;
import stubserver.StubServer.Failure;

import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DonationApi {
    static final String HOST = "apidata.charity.example";

    public static class Donation {
        public String donation_no, amount, offer_type, type, style, isshow, nickname, add_time;
        /** "paid" once the payment provider has confirmed it, else "pending". */
        public String pay_status = "paid";
    }

    public static void register(StubServer s) {
        Store st = s.store;
        List<Donation> donations = new ArrayList<>();
        for (JsonElement e : st.seed.getAsJsonArray("donations")) donations.add(StubServer.GSON.fromJson(e, Donation.class));
        st.domains.put("donations", donations);
        String privateKey;
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            privateKey = Base64.getEncoder().encodeToString(generator.generateKeyPair().getPrivate().getEncoded());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }

        s.route(HOST, "donation/lists", r -> {
            r.app();
            String type = r.need("type");
            List<Donation> paid = new ArrayList<>();
            for (Donation d : donations) if (d.pay_status.equals("paid") && type.equals(d.type)) paid.add(d);
            paid.sort((a, b) -> Long.compare(Long.parseLong(b.add_time), Long.parseLong(a.add_time)));
            List<Map<String, String>> rows = new ArrayList<>();
            for (Donation d : StubServer.page(paid, r, true)) {
                Map<String, String> row = new LinkedHashMap<>();
                // The wall labels a row's type as the donor kind (个人/匿名/企业), which orders carry as offer_type.
                row.put("type", d.offer_type);
                row.put("isshow", d.isshow);
                row.put("nickname", d.nickname);
                row.put("donation_no", d.donation_no);
                row.put("amount", d.amount);
                row.put("add_time", d.add_time);
                rows.add(row);
            }
            return rows;
        });
        s.route(HOST, "donation/order", r -> {
            r.app();
            int amount = r.num("amount", 0);
            if (amount < 1) throw new Failure(400, "捐赠金额不能少于一元");
            Donation d = new Donation();
            String id = String.valueOf(st.nextId());
            Date now = new Date();
            d.donation_no = new SimpleDateFormat("yyyyMMdd").format(now) + id;
            d.amount = String.valueOf(amount);
            d.offer_type = r.need("offer_type");
            d.type = r.need("type");
            d.style = r.need("style");
            d.isshow = r.need("isshow");
            d.nickname = r.param("nickname");
            d.add_time = String.valueOf(now.getTime() / 1000);
            // Only the payment provider's notice marks it paid; that provider is not here.
            d.pay_status = "pending";
            donations.add(d);
            Map<String, Object> pay = new LinkedHashMap<>();
            pay.put("subject", "行善了爱心捐赠");
            pay.put("partner", "2088000000000001");
            pay.put("seller_id", "donation@charity.example");
            pay.put("out_trade_no", "XSL" + now.getTime() + id);
            pay.put("notify_url", "https://apidata.charity.example/donation/notify");
            // Sent unquoted by the app, so the value carries its own quotes.
            pay.put("service", "\"mobile.securitypay.pay\"");
            pay.put("body", "爱心捐赠NO." + d.donation_no);
            pay.put("total_fee", amount);
            pay.put("private_key_path", privateKey);
            return StubServer.ok("下单成功", pay);
        });
    }
}
