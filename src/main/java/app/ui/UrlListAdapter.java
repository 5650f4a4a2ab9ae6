/*
 * Shows each string of urls as one text row and gives the row a click listener that carries this
 * adapter and the row's position. onCreateViewHolder builds TextListAdapter's text_item holder,
 * and onBindViewHolder casts back to that class, so both methods must name the same holder type.
 */
package app.ui;

import soltelin.eczcommerce.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * List of links in text_item rows; a tap on a row opens its link.
 */
public final class UrlListAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<String> urls;

    public UrlListAdapter(Context context, List<String> urls) {
        this.context = context;
        this.urls = urls;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        TextListAdapter.TextItemViewHolder holder = (TextListAdapter.TextItemViewHolder) viewHolder;
        holder.title.setText(urls.get(i));
        // A fresh listener on each bind keeps the position the row is bound to now, because a
        // recycled row view gets a new listener when it is bound again.
        holder.layout.setOnClickListener(new UrlClickListener(this, i));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.text_item, viewGroup, false);
        return new TextListAdapter.TextItemViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return urls.size();
    }
}
