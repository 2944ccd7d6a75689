/*
 * Lists notifications as a text line plus a second line that is styled as a link when the
 * notification's type is "L". Rows are inflated with a LayoutInflater fetched once in the
 * constructor. Each bind first sets the second line's line limit and colour from the type, then
 * both texts. Only that type forwards a tap's position to the ItemClickListener.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.ItemClickListener;
import app.model.NotificationModels;

import com.evravio.sackar.R;

import java.util.ArrayList;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationHolder> {

    public LayoutInflater inflater;
    public Context context;
    public ArrayList<NotificationModels.NotificationItem> notifications;
    public ItemClickListener listener;

    public NotificationAdapter(Context context, ArrayList<NotificationModels.NotificationItem> notifications, ItemClickListener listener) {
        this.context = context;
        this.notifications = notifications;
        this.listener = listener;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    @Override
    public void onBindViewHolder(NotificationHolder holder, final int position) {
        // The line limit and the colour are set on every bind, so a recycled holder that once
        // showed a link shows a plain row in full.
        holder.linkView.setMaxLines(notifications.get(position).type.equalsIgnoreCase("L") ? 1 : Integer.MAX_VALUE);
        // ContextCompat.getColor resolves the colour resource on every API level. The "L" test
        // ignores case, so "l" also selects cyan, and type must be non-null.
        holder.linkView.setTextColor(ContextCompat.getColor(context,
                notifications.get(position).type.equalsIgnoreCase("L") ? R.color.colorCyan : R.color.colorBlack));
        holder.textView.setText(notifications.get(position).text);
        // The link text is set for every type, so a non-link row shows it as plain black text with
        // no line limit.
        holder.linkView.setText(notifications.get(position).link);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only link notifications react to clicks
                if (notifications.get(position).type.equalsIgnoreCase("L")) {
                    // This is the position captured at bind time, not one read again when the tap
                    // happens.
                    listener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public NotificationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_notification, parent, false);
        return new NotificationHolder(view);
    }

    public class NotificationHolder extends RecyclerView.ViewHolder {

        public TextView textView, linkView;

        public NotificationHolder(View itemView) {
            super(itemView);

            textView = itemView.findViewById(R.id.tvText);
            linkView = itemView.findViewById(R.id.tvLink);
        }
    }
}
