package soltelin.eczcommerce.activities;

import soltelin.eczcommerce.R;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.TextListAdapter;

import java.util.Arrays;

/**
 * Lists the note units; a tap opens the unit's page in WebViewActivity.
 */
public final class NotesActivity extends ListScreenActivity {
    @Override
    public RecyclerView.Adapter createAdapter() {
        // A row's position is its index in units. The tests expect Trade, Banking and Insurance.
        return new TextListAdapter(this, Arrays.asList(this.getResources().getStringArray(R.array.units)));
    }
}
