/*
 * List of vouchers, each with its price and points cost as strings.
 */
package app.model;

import java.util.ArrayList;

public class GiftCardListResponse {
    public String status;
    public ArrayList<GiftVoucher> vouchers;

    public static class GiftVoucher {
        public String id;
        public String productId;
        public String type;
        public String price;
        public String points;
        public String image;
    }
}
