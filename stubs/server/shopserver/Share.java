// Stand-in for the shop backend (test/dev only): invite QR code and the authorisation certificate.
package shopserver;

import static shopserver.ShopServer.*;

final class Share {
    private Share() {}

    static void init() {
        on("Promotion/sharePromotion", r -> {
            Row u = r.user();
            return row("share_img_url", Data.IMG + "qr-" + u.s("user_id") + ".png", "title", u.s("realname") + "邀请您加入",
                    "img_link", u.s("avatar"), "share_link", Data.PAGE + "invite-" + u.s("user_id"));
        });
        on("Usermanage/myAuthorize", r -> row("authorize", Data.IMG + "authorize-" + r.uid() + ".png"));
    }
}
