/*
 * Shows the redeem history as display-only rows: a logo, the number, the points, the reward with
 * its currency, a coloured status and an optional reason. Rows are inflated with a LayoutInflater
 * taken once from the context. onBindViewHolder sets every view from the item at that position, so
 * a recycled row keeps nothing from the item it showed before. No click listener is attached to
 * any row.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.RedeemHistoryResponse;
import app.util.ImageLoader;

import com.evravio.sackar.R;

import java.util.ArrayList;

public class WalletHistoryAdapter extends RecyclerView.Adapter<WalletHistoryAdapter.WalletHistoryHolder> {

    public LayoutInflater inflater;
    public Context context;
    public ArrayList<RedeemHistoryResponse.WalletItem> items;

    public WalletHistoryAdapter(Context context, ArrayList<RedeemHistoryResponse.WalletItem> items) {
        this.context = context;
        this.items = items;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(WalletHistoryHolder holder, int position) {
        holder.detailsView.setText("Number : " + items.get(position).number);
        holder.pointsView.setText("Points : " + items.get(position).points);
        holder.statusView.setText(items.get(position).status);
        // The colour follows status, compared ignoring case: "Reject" gives red, "Success" gives
        // green, and any other value, such as "Pending", gives purple. status must be non-null.
        holder.statusView.setTextColor(items.get(position).status.equalsIgnoreCase("Reject") ?
                context.getResources().getColor(R.color.colorRed) :
                items.get(position).status.equalsIgnoreCase("Success") ?
                        context.getResources().getColor(R.color.colorGreen) : context.getResources().getColor(R.color.colorPurple));
        // TextUtils.isEmpty is true for both null and "", so a missing reason hides the line with
        // GONE, which also frees its space. Setting VISIBLE in this branch matters for a recycled
        // row that had hidden it.
        if (!TextUtils.isEmpty(items.get(position).reason)) {
            holder.reasonView.setVisibility(View.VISIBLE);
            holder.reasonView.setText("Reason : " + items.get(position).reason);
        } else {
            holder.reasonView.setVisibility(View.GONE);
        }
        // "paypal" in any letter case labels the reward USD, and any other type labels it INR. For
        // example, reward 5 with type "PayPal" reads "Reward : 5 USD".
        if (items.get(position).type.equalsIgnoreCase("paypal")) {
            holder.rewardView.setText("Reward : " + items.get(position).reward + " USD");
        } else {
            holder.rewardView.setText("Reward : " + items.get(position).reward + " INR");
        }
        ImageLoader.loadImage(context, holder.logoView, items.get(position).logo);
    }

    @Override
    public WalletHistoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_wallet_history, parent, false);
        return new WalletHistoryHolder(view);
    }

    public class WalletHistoryHolder extends RecyclerView.ViewHolder {

        public ImageView logoView;
        public TextView detailsView, pointsView, rewardView, statusView, reasonView;

        public WalletHistoryHolder(View itemView) {
            super(itemView);

            logoView = itemView.findViewById(R.id.ivLogo);
            detailsView = itemView.findViewById(R.id.tvDetails);
            pointsView = itemView.findViewById(R.id.tvPoint);
            rewardView = itemView.findViewById(R.id.tvReward);
            statusView = itemView.findViewById(R.id.tvStatus);
            reasonView = itemView.findViewById(R.id.tvReason);
        }
    }
}
