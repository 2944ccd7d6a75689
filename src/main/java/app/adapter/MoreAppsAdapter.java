/*
 * Shows other apps as rows with a name, an icon and an install-points label, and sends a tapped
 * row's position to an ItemClickListener. Rows are inflated in onCreateViewHolder, and the holder
 * finds its three views once. onBindViewHolder fills them from the app at that position and
 * decides whether the label shows from the app's progress and completed state.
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
import app.model.MoreAppsModels;
import app.util.ImageLoader;

import com.evravio.sackar.R;

import java.util.ArrayList;

public class MoreAppsAdapter extends RecyclerView.Adapter<MoreAppsAdapter.MoreAppsHolder> {

    public Context context;
    public ArrayList<MoreAppsModels.MoreApp> apps;
    public ItemClickListener listener;

    public MoreAppsAdapter(Context context, ArrayList<MoreAppsModels.MoreApp> apps, ItemClickListener listener) {
        this.context = context;
        this.apps = apps;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public void onBindViewHolder(MoreAppsHolder holder, final int position) {
        holder.nameView.setText(apps.get(position).appName);
        // progress is a string parsed with Integer.parseInt below, so it must hold a decimal
        // integer or the bind throws NumberFormatException. For example, "0" with completed false
        // shows the label, while "5" hides it. INVISIBLE rather than GONE keeps the label's space
        // in the row.
        holder.pointView.setText("Install Points : " + apps.get(position).installPoints);
        // The points label is only shown while nothing has been earned and the app is not completed
        holder.pointView.setVisibility(Integer.parseInt(apps.get(position).progress) <= 0 && !apps.get(position).completed ?
                View.VISIBLE : View.INVISIBLE);
        ImageLoader.loadImage(context, holder.iconView, apps.get(position).icon);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the position captured at bind time, not one read again when the tap
                // happens.
                listener.onItemClick(position);
            }
        });
    }

    @Override
    public MoreAppsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_more_apps, parent, false);
        return new MoreAppsHolder(view);
    }

    public class MoreAppsHolder extends RecyclerView.ViewHolder {

        public TextView nameView, pointView;
        public ImageView iconView;

        public MoreAppsHolder(View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.tvAppName);
            pointView = itemView.findViewById(R.id.tvPoint);
            iconView = itemView.findViewById(R.id.ivApp);
        }
    }
}
