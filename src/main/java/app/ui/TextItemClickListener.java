/*
 * Opens WebViewActivity for a tapped text row, passing the row's string as an extra whose key is
 * the text of the R.string.unit resource.
 */
package app.ui;

import soltelin.eczcommerce.R;
import soltelin.eczcommerce.activities.WebViewActivity;

import android.content.Intent;
import android.view.View;

public final class TextItemClickListener implements View.OnClickListener {
    public final TextListAdapter adapter;
    public final int position;

    public TextItemClickListener(TextListAdapter adapter, int i) {
        this.adapter = adapter;
        position = i;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.context, WebViewActivity.class);
        // The position was fixed when the listener was made at bind time; the string is fetched
        // from adapter.items only when clicked.
        intent.putExtra(adapter.context.getString(R.string.unit), adapter.items.get(position));
        adapter.context.startActivity(intent);
    }
}
