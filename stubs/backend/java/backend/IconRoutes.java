/*
 * Stand-in of the image host of the channel icons (the PNGs the trade page config and the fee page
 * name), for the collection and trade record features: /icons/<channel>.png answers a small square in the
 * channel's colour, <channel>_frozen.png and <channel>_refund.png the icons of its frozen and refund trades;
 * service.png the icon of the service tiles (Home and Services tabs); notify_coupon.png and
 * notify_notice.png the icons of the member notify types; head.png the merchant's shop head image.
 */
package backend;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

public class IconRoutes implements Backend.Routes {

    /** The colour of each channel's icon, by its ptype. */
    public static final Map<String, Integer> COLORS = new LinkedHashMap<>();

    static {
        COLORS.put("wechat", 0x1AAD19);
        COLORS.put("alipay", 0x1677FF);
        COLORS.put("payme", 0xDB0011);
        COLORS.put("octopus", 0xF08300);
        COLORS.put("alchemy", 0xF7931A);
        COLORS.put("alipay_preauth", 0x1677FF);
        COLORS.put("card", 0x1A1F71);
        COLORS.put("card_fd", 0xF26522);
        COLORS.put("card_bea", 0xC8102E);
        COLORS.put("unionpay_card", 0x00508E);
        COLORS.put("amex_card", 0x2E77BC);
        COLORS.put("allinpay", 0x0A8F5A);
    }

    /** Suffixes of a channel's icons for a frozen and a refund trade (the trade page config's picon). */
    static final String FROZEN = "_frozen", REFUND = "_refund";

    /** The backend started last: the one the app talks to in this run. */
    private static volatile Backend current;

    /** The URL of a channel's icon on the running backend. */
    static String url(String ptype) {
        return current == null ? "" : current.url() + "/icons/" + ptype + ".png";
    }

    @Override
    public void register(Backend b) {
        current = b;
        for (Map.Entry<String, Integer> c : COLORS.entrySet()) {
            b.route("/icons/" + c.getKey() + ".png", r -> png(c.getValue()));
            // Frozen: the channel's colour paled; refund: its grey.
            b.route("/icons/" + c.getKey() + FROZEN + ".png", r -> png(c.getValue() >> 1 & 0x7F7F7F | 0x808080));
            int v = ((c.getValue() >> 16 & 0xFF) * 30 + (c.getValue() >> 8 & 0xFF) * 59 + (c.getValue() & 0xFF) * 11) / 100;
            b.route("/icons/" + c.getKey() + REFUND + ".png", r -> png(v * 0x010101));
        }
        b.route("/icons/service.png", r -> png(0x4A90E2));
        b.route("/icons/notify_coupon.png", r -> png(0xE8692D));
        b.route("/icons/notify_notice.png", r -> png(0x2BA471));
        b.route("/icons/head.png", r -> png(0x8E5A2B));
    }

    static byte[] png(int rgb) throws Exception {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 48; y++) {
            for (int x = 0; x < 48; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
