/*
 * Tests the Redeem screen, and the Wallet screen with its two fragments, against the local
 * backend. openRedeem logs in with a given total, loads Home first and starts Redeem with the
 * task-completion extra Home would pass. A card tap then either runs the refusal checks in order
 * or opens an input dialog; its OK sends the redeem and, on success, updates the shown total and
 * the redeem-today pref. Wallet shows the total stored in prefs and the backend's redeem history.
 * Each fragment is placed in android.R.id.content and removed by its back button.
 */
package com.evravio.sackar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.PrefsHelper;
import backend.BackendStub;

import com.evravio.sackar.activities.RedeemRewardActivity;
import com.evravio.sackar.activities.WalletActivity;
import com.evravio.sackar.fragments.WalletFragment;
import com.evravio.sackar.fragments.WalletHistoryFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class RedeemWalletTest extends AppTestBase {

    /** Logs in, loads Home as the app does first, then opens Redeem from its menu. */
    RedeemRewardActivity openRedeem(int points, boolean tasksDone) throws Exception {
        loggedIn("9876543210", points);
        homeWithTasks();
        Intent intent = new Intent(app, RedeemRewardActivity.class).putExtra("IS_TASK_COMPLETED", tasksDone);
        RedeemRewardActivity redeem = Robolectric.buildActivity(RedeemRewardActivity.class, intent).setup().get();
        // A visible main layout marks the load as done; the grid is then laid out so its cards can
        // be read and clicked.
        waitFor(() -> redeem.binding.mainLayout.getVisibility() == View.VISIBLE);
        redeem.binding.giftVoucherList.measure(0, 0);
        redeem.binding.giftVoucherList.layout(0, 0, 1000, 2000);
        return redeem;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Types into the top dialog's input and presses OK, then returns the dialog so a caller can
     * check that it stays open on bad input.
     */
    Dialog enter(String input) {
        Dialog dialog = shownDialog();
        ((EditText) dialog.findViewById(R.id.edtPhoneNumber)).setText(input);
        click(dialog.findViewById(R.id.btnOk));
        return dialog;
    }

    @Test
    public void redeemingACardSendsTheNumberAndClosesWithTheSuccessDialog() throws Exception {
        RedeemRewardActivity redeem = openRedeem(100, true);
        RecyclerView list = redeem.binding.giftVoucherList;
        // Cards sit two to a row; the first costs 30 points, and the second shows its price with a
        // dollar prefix.
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals("30 Points", text(list.getChildAt(0), R.id.tvPoints));
        assertEquals("Rs. 10", text(list.getChildAt(0), R.id.tvPrice));
        assertEquals("$. 1", text(list.getChildAt(1), R.id.tvPrice));
        assertEquals("Current Points : 100", redeem.binding.totalPointsText.getText().toString());

        click(list.getChildAt(0));
        assertEquals(app.getString(R.string.phonemsg), text(shownDialog().getWindow().getDecorView(), R.id.tvMessage));
        enter("9000000001");
        // After a redeem the label's prefix changes from Current to Total, so the wait keys on
        // that: 100 points less the first card's 30 leaves 70.
        waitFor(() -> redeem.binding.totalPointsText.getText().toString().startsWith("Total"));
        assertEquals("Total Points : 70", redeem.binding.totalPointsText.getText().toString());
        assertEquals(1, PrefsHelper.getIntPref("is_redeem_today"));
        BackendStub.Account account = backend.accounts.get("9876543210");
        // The backend records the entered number in the first history entry.
        assertEquals("9000000001", account.history.get(0).getAsJsonObject().get("number").getAsString());
        Dialog success = shownDialog();
        assertEquals("Congratulations", text(success.getWindow().getDecorView(), R.id.tvTitle));
        // The success dialog's button finishes Redeem.
        click(success.findViewById(R.id.btnOk));
        assertTrue(redeem.isFinishing());
    }

    @Test
    public void tapChecksEachRefusalInOrder() throws Exception {
        // Refusals come in order: tasks not done, then too few points for the second card with 100
        // points, then a redeem already made today. None of them opens a dialog.
        RedeemRewardActivity redeem = openRedeem(100, false);
        View paytm = redeem.binding.giftVoucherList.getChildAt(0);
        click(paytm);
        assertEquals("Please complete the todays all task.", toast());
        // Setting taskCompleted on the activity skips the first check without rebuilding the
        // screen.
        redeem.taskCompleted = true;
        click(redeem.binding.giftVoucherList.getChildAt(1));
        assertEquals("You not have enough points for redeem.", toast());
        PrefsHelper.setIntPref("is_redeem_today", 1);
        click(paytm);
        assertEquals("You already Redeem Today. Please try next day.", toast());
        assertEquals(null, shownDialog());

        // the backend refuses a second redeem on the same day even when the app lets it through
        backend.accounts.get("9876543210").lastRedeem = java.time.LocalDate.now();
        // Clearing the pref gets past the app's own check, so the dialog opens and the request is
        // sent; after the refusal the label still reads Current Points : 100.
        PrefsHelper.setIntPref("is_redeem_today", 0);
        click(paytm);
        enter("9000000001");
        waitFor(() -> app.getString(R.string.label_please_try_again_later).equals(toast()));
        assertEquals("Current Points : 100", redeem.binding.totalPointsText.getText().toString());
    }

    @Test
    public void payPalCardAsksForThePubgIdAndKeepsTheDialogOnBadInput() throws Exception {
        // 600 points pass the points check for the second card, so its dialog opens and asks for
        // the PUBG ID.
        RedeemRewardActivity redeem = openRedeem(600, true);
        click(redeem.binding.giftVoucherList.getChildAt(1));
        Dialog dialog = shownDialog();
        assertEquals(app.getString(R.string.hint_pubg), text(dialog.getWindow().getDecorView(), R.id.tvTitle));
        assertEquals(app.getString(R.string.pubgmsg), text(dialog.getWindow().getDecorView(), R.id.tvMessage));
        // An invalid ID gets a toast while the dialog stays open, and nothing reaches the
        // backend's history.
        enter("12345");
        assertEquals(app.getString(R.string.validPubgId), toast());
        assertTrue(dialog.isShowing());
        assertEquals(0, backend.accounts.get("9876543210").history.size());
    }

    WalletActivity openWallet() {
        return Robolectric.buildActivity(WalletActivity.class).setup().get();
    }

    @Test
    public void walletShowsPointsAndHistoryAndBackReturns() throws Exception {
        BackendStub.Account account = loggedIn("9876543210", 0);
        // The backend account has 0 points but prefs hold 70, so the Wallet fragment's total is
        // read from prefs.
        PrefsHelper.setTotalPoints(70);
        account.history.add(history("Reject", "Wrong number", "paypal"));
        WalletActivity wallet = openWallet();

        click(wallet.binding.walletLayout);
        WalletFragment points = (WalletFragment) wallet.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertEquals("Total Points : 70", points.binding.totalPointsText.getText().toString());
        click(points.binding.backButton);
        // Its back button removes the fragment from android.R.id.content.
        assertEquals(null, wallet.getSupportFragmentManager().findFragmentById(android.R.id.content));

        click(wallet.binding.historyLayout);
        WalletHistoryFragment history = (WalletHistoryFragment) wallet.getSupportFragmentManager().findFragmentById(android.R.id.content);
        waitFor(() -> history.binding.recyclerView.getAdapter() != null);
        history.binding.recyclerView.measure(0, 0);
        history.binding.recyclerView.layout(0, 0, 1000, 2000);
        // A rejected PayPal entry shows its number, its reason, a reward of 1 in USD and a red
        // status.
        View row = history.binding.recyclerView.getChildAt(0);
        assertEquals("Number : 9000000001", text(row, R.id.tvDetails));
        assertEquals("Reason : Wrong number", text(row, R.id.tvReason));
        assertEquals("Reward : 1 USD", text(row, R.id.tvReward));
        assertEquals(ContextCompat.getColor(app, R.color.colorRed), ((TextView) row.findViewById(R.id.tvStatus)).getCurrentTextColor());
        click(history.binding.backButton);
        assertEquals(null, wallet.getSupportFragmentManager().findFragmentById(android.R.id.content));
        click(wallet.binding.backButton);
        assertTrue(wallet.isFinishing());
    }

    @Test
    public void historyShowsNoDataWhenEmptyAndPlainRowsOtherwise() throws Exception {
        BackendStub.Account account = loggedIn("9876543210", 0);
        WalletActivity wallet = openWallet();
        click(wallet.binding.historyLayout);
        WalletHistoryFragment empty = (WalletHistoryFragment) wallet.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // An empty history shows the no-data text and hides the list.
        waitFor(() -> empty.binding.noDataText.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.binding.recyclerView.getVisibility());
        click(empty.binding.backButton);

        // Entries are added to the backend account before the fragment reopens, so this load
        // returns them in order.
        account.history.add(history("Success", "", "paytm"));
        account.history.add(history("Pending", "", "paytm"));
        click(wallet.binding.historyLayout);
        WalletHistoryFragment history = (WalletHistoryFragment) wallet.getSupportFragmentManager().findFragmentById(android.R.id.content);
        waitFor(() -> history.binding.recyclerView.getAdapter() != null);
        history.binding.recyclerView.measure(0, 0);
        history.binding.recyclerView.layout(0, 0, 1000, 2000);
        View success = history.binding.recyclerView.getChildAt(0);
        // An empty reason hides its line, a paytm reward reads in INR, and the status is green for
        // Success and purple for Pending.
        assertEquals(View.GONE, success.findViewById(R.id.tvReason).getVisibility());
        assertEquals("Reward : 10 INR", text(success, R.id.tvReward));
        assertEquals(ContextCompat.getColor(app, R.color.colorGreen), ((TextView) success.findViewById(R.id.tvStatus)).getCurrentTextColor());
        assertEquals(ContextCompat.getColor(app, R.color.colorPurple),
                ((TextView) history.binding.recyclerView.getChildAt(1).findViewById(R.id.tvStatus)).getCurrentTextColor());
    }

    /**
     * Builds one history entry with a fixed number and 30 points. The reward is "1" for type
     * paypal and "10" for any other type, so history("Success", "", "paytm") gives reward "10".
     */
    static com.google.gson.JsonObject history(String status, String reason, String type) {
        com.google.gson.JsonObject entry = new com.google.gson.JsonObject();
        for (String[] field : new String[][]{{"number", "9000000001"}, {"points", "30"}, {"status", status},
                {"reason", reason}, {"type", type}, {"reward", type.equals("paypal") ? "1" : "10"}, {"logo", ""}}) {
            entry.addProperty(field[0], field[1]);
        }
        return entry;
    }
}
