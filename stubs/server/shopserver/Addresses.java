// Stand-in for the shop backend (test/dev only): shipping addresses.
package shopserver;

import java.util.*;

import static shopserver.ShopServer.*;

final class Addresses {
    private Addresses() {}

    static final String[] KEYS = {"address_id", "user_name", "phone", "province", "city", "areas", "address", "isdefault"};

    /** The user's addresses as AddressList items, the default first. */
    static List<Row> of(String uid) {
        List<Row> l = where(Data.addresses, a -> a.is("user_id", uid));
        l.sort((a, b) -> b.s("isdefault").compareTo(a.s("isdefault")));
        return map(l, a -> a.pick(KEYS));
    }

    /** The user's own address row, or a failure. */
    static Row mine(String uid, String id) { return ShopServer.mine(Data.addresses, "address_id", id, uid, "请选择收货地址"); }

    /** Validates and copies the address keys of a request into a row; isdefault 1|0 (int or string) -> "1"/"0". */
    static Row fill(Req r, Row a) {
        a.put("user_name", r.need("user_name", "请输入收货人姓名"));
        a.put("phone", r.need("phone", "请输入收货人手机号码"));
        a.put("province", r.need("province", "请选择收货人所属区域"));
        a.put("city", r.s("city").trim());
        a.put("areas", r.s("areas").trim());
        a.put("address", r.need("address", "请输入收货人街道地址"));
        String d = r.s("isdefault").trim();
        boolean def = "1".equals(d) || "true".equals(d) || where(Data.addresses, x -> x.is("user_id", a.s("user_id")) && x != a).isEmpty();
        if (def) for (Row x : Data.addresses) if (x.is("user_id", a.s("user_id"))) x.put("isdefault", "0");
        a.put("isdefault", def ? "1" : "0");
        return a;
    }

    static void init() {
        on("Address/getAddressList", r -> row("list", of(r.uid())));
        // declared in the app as " Shipping/shippingAddress"; OkHttp trims the space
        on("Shipping/shippingAddress", r -> row("address_list", of(r.uid())));
        on("Address/addAddress", r -> {
            Row a = row("address_id", Data.id(""), "user_id", r.uid());
            fill(r, a);
            Data.addresses.add(a);
            r.msg = "添加成功";
            return null;
        });
        on("Address/editAddress", r -> {
            fill(r, mine(r.uid(), r.s("address_id")));
            r.msg = "修改成功";
            return null;
        });
        on("Address/delAddress", r -> {
            String uid = r.uid();
            Row a = mine(uid, r.s("address_id"));
            Data.addresses.remove(a);
            List<Row> rest = where(Data.addresses, x -> x.is("user_id", uid));
            if (a.is("isdefault", "1") && !rest.isEmpty()) rest.get(0).put("isdefault", "1");
            r.msg = "删除成功";
            return null;
        });
    }
}
