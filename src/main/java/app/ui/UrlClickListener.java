/*
 * Opens the URL at one fixed position of a UrlListAdapter's urls list with an ACTION_VIEW intent
 * when a row is tapped.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class UrlClickListener implements View.OnClickListener {
    public UrlClickListener(UrlListAdapter urlListAdapter, int i) {
        adapter = urlListAdapter;
        position = i;
    }

    @Override
    public final void onClick(View view) {
        // Uri.parse does not validate the string; if no app can handle the URI, startActivity
        // throws ActivityNotFoundException.
        adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adapter.urls.get(position))));
    }

    public final int position;
    public final UrlListAdapter adapter;
}
