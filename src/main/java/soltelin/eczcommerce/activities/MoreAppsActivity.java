package soltelin.eczcommerce.activities;

import soltelin.eczcommerce.R;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.UrlListAdapter;

import java.util.Arrays;

/**
 * Lists the more-apps links; a tap opens the link.
 */
public final class MoreAppsActivity extends ListScreenActivity {
    @Override
    public RecyclerView.Adapter createAdapter() {
        // Rows follow the more_apps array order, and a row's position is its index there.
        return new UrlListAdapter(this, Arrays.asList(this.getResources().getStringArray(R.array.more_apps)));
    }
}
