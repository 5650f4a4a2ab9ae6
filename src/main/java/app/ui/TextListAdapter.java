/*
 * Shows a list of strings as simple text rows; binding sets each row's title and gives its layout
 * a TextItemClickListener, which reads this adapter's context and items to open the matching page.
 * The items list is used directly, so its order is the row order and its size the row count.
 */
package app.ui;

import soltelin.eczcommerce.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class TextListAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Row labels, which are also the values sent to WebViewActivity by the click listener.
     */
    public List<String> items;

    public TextListAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        TextItemViewHolder holder = (TextItemViewHolder) viewHolder;
        holder.title.setText(items.get(i));
        // The click target is the row's LinearLayout rather than the TextView, so the whole row
        // responds; each rebind replaces the previous listener.
        holder.layout.setOnClickListener(new TextItemClickListener(this, i));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.text_item, viewGroup, false);
        return new TextItemViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class TextItemViewHolder extends RecyclerView.ViewHolder {

        public final LinearLayout layout;
        public final TextView title;

        /**
         * Finds the layout and title by id in R.layout.text_item.
         */
        public TextItemViewHolder(View itemView) {
            super(itemView);

            View findViewById = itemView.findViewById(R.id.textitem_linlayout);
            this.layout = (LinearLayout) findViewById;
            View findViewById2 = itemView.findViewById(R.id.textitem_tv);
            this.title = (TextView) findViewById2;
        }
    }
}
