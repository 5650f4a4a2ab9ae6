/*
 * Binds the main menu list: each string item becomes a card whose title is the item, whose icon is
 * loaded from assets under that same name, and whose click goes to a MenuClickListener that
 * dispatches on the same string. MenuClickListener reads this adapter's context and items fields,
 * so the labels given here must match the strings it compares against. Rows are created from
 * R.layout.main_section_item and hold their views in MainMenuViewHolder.
 */
package app.ui;

import soltelin.eczcommerce.R;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class MainMenuAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Menu labels; each one doubles as the icon file name and as the key MenuClickListener
     * compares.
     */
    public List<String> items;

    public MainMenuAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MainMenuViewHolder holder = (MainMenuViewHolder) viewHolder;
        // Alternates card colours by position: even rows (0, 2, 4...) get colorPrimaryDark, odd
        // rows get colorAccent.
        holder.card.setBackgroundColor(i % 2 == 0 ? context.getResources().getColor(R.color.colorPrimaryDark) : context.getResources().getColor(R.color.colorAccent));
        holder.title.setText(items.get(i));

        Bitmap b = null;
        AssetManager assetManager = context.getAssets();
        // For an item "notes" this opens icons/notes.png in the assets folder; the label is used
        // as-is, spaces included.
        String fileName = "icons" + '/' + items.get(i) + ".png";
        try {
            InputStream ims = assetManager.open(fileName);
            b = BitmapFactory.decodeStream(ims);
            ims.close();
        } catch (IOException e) {
            // A missing or unreadable asset is only logged; b stays null, so setImageBitmap clears
            // any image left on a recycled holder.
            e.printStackTrace();
        }
        holder.image.setImageBitmap(b);
        // A new listener is made on every bind and captures the position being bound.
        holder.card.setOnClickListener(new MenuClickListener(this, i));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.main_section_item, viewGroup, false);
        return new MainMenuViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class MainMenuViewHolder extends RecyclerView.ViewHolder {
        public final CardView card;
        public final ImageView image;
        public final TextView title;

        public MainMenuViewHolder(View v) {
            super(v);
            View findViewById = v.findViewById(R.id.main_card);
            this.card = (CardView) findViewById;
            View findViewById2 = v.findViewById(R.id.main_title);
            this.title = (TextView) findViewById2;
            View findViewById3 = v.findViewById(R.id.main_image);
            this.image = (ImageView) findViewById3;
        }
    }
}
