/*
 * Lists home menu items as rows with one title each and passes a tapped row's position to an
 * ItemClickListener. The LayoutInflater is fetched once in the constructor and reused for every
 * row that onCreateViewHolder creates. refreshItem lets the owner redraw one row after its item
 * changed, which runs onBindViewHolder again for that position.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listener.ItemClickListener;
import app.model.CheckPointsResponse;

import com.evravio.sackar.R;

import java.util.ArrayList;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.HomeHolder> {

    public ArrayList<CheckPointsResponse.HomeItem> items;
    public LayoutInflater inflater;
    public ItemClickListener listener;

    public HomeAdapter(Context context, ArrayList<CheckPointsResponse.HomeItem> items, ItemClickListener listener) {
        this.items = items;
        this.listener = listener;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(HomeHolder holder, final int position) {
        holder.titleView.setText(items.get(position).title);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The final position is captured when the row is bound, and the listener is
                // rebuilt on each bind. After items move, the row must be bound again, for
                // instance through refreshItem, before the reported position matches.
                listener.onItemClick(position);
            }
        });
    }

    /**
     * Rebinds one row after its task changed, for example once it is completed.
     */
    public void refreshItem(int position) {
        notifyItemChanged(position);
    }

    @Override
    public HomeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home, parent, false);
        return new HomeHolder(view);
    }

    public class HomeHolder extends RecyclerView.ViewHolder {

        public TextView titleView;

        public HomeHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.tvItem);
        }
    }
}
