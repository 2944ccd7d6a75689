/*
 * Shows gift vouchers in a RecyclerView and reports taps to an ItemClickListener by position.
 * onCreateViewHolder inflates one row, and the holder looks up its price, points and image views
 * once. onBindViewHolder then fills those views from the voucher at the bound position. The
 * adapter keeps the caller's list itself, so getItemCount and each bind read its current contents,
 * and the adapter must be notified after that list changes.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listener.ItemClickListener;
import app.model.GiftCardListResponse;
import app.util.ImageLoader;

import com.evravio.sackar.R;

import java.util.ArrayList;

public class GiftVoucherAdapter extends RecyclerView.Adapter<GiftVoucherAdapter.GiftVoucherHolder> {

    public Context context;
    public ArrayList<GiftCardListResponse.GiftVoucher> vouchers;
    public ItemClickListener listener;

    public GiftVoucherAdapter(Context context, ArrayList<GiftCardListResponse.GiftVoucher> vouchers, ItemClickListener listener) {
        this.context = context;
        this.vouchers = vouchers;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return vouchers.size();
    }

    @Override
    public void onBindViewHolder(GiftVoucherHolder holder, int position) {
        holder.pointsView.setText(vouchers.get(position).points + " Points");
        // The type must be non-null, because equalsIgnoreCase is called on it. "paypal" in any
        // letter case, such as "PayPal", gets the dollar prefix, and every other type gets "Rs. ".
        if (vouchers.get(position).type.equalsIgnoreCase("paypal")) {
            holder.priceView.setText("$. " + vouchers.get(position).price);
        } else {
            holder.priceView.setText("Rs. " + vouchers.get(position).price);
        }
        ImageLoader.loadImage(context, holder.typeView, vouchers.get(position).image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens rather than at bind time, so it stays
                // right after rows move. It is RecyclerView.NO_POSITION (-1) while the row is
                // being removed or awaits layout.
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public GiftVoucherHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while parent still
        // supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_gift_voucher, parent, false);
        return new GiftVoucherHolder(view);
    }

    public class GiftVoucherHolder extends RecyclerView.ViewHolder {

        public TextView priceView, pointsView;
        public ImageView typeView;

        public GiftVoucherHolder(View itemView) {
            super(itemView);
            priceView = itemView.findViewById(R.id.tvPrice);
            pointsView = itemView.findViewById(R.id.tvPoints);
            typeView = itemView.findViewById(R.id.ivType);
        }
    }
}
