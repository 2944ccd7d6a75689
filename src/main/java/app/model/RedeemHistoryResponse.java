/*
 * Redeem history; the wallet lists it only when status is "ok" and entries exist.
 */
package app.model;

import java.util.ArrayList;

public class RedeemHistoryResponse {
    public String status;
    public ArrayList<WalletItem> history;

    public static class WalletItem {
        public String number;
        public String points;
        public String status;
        public String reason;
        public String type;
        public String reward;
        public String logo;
    }
}
