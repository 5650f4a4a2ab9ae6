/*
 * Builds the shared toolbar-over-list screen in onCreate and asks the subclass for the list's
 * adapter as the last step.
 */
package soltelin.eczcommerce.activities;

import soltelin.eczcommerce.R;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A screen that is a toolbar over a list; each subclass hands in the list's adapter.
 */
public abstract class ListScreenActivity extends AppCompatActivity {
    public RecyclerView list;

    /**
     * Called once per onCreate, after list is assigned, so an implementation can read the intent
     * or resources to build its adapter.
     */
    public abstract RecyclerView.Adapter createAdapter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_list);
        Toolbar toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(this.getResources().getColor(R.color.white));
        this.list = (RecyclerView) this.findViewById(R.id.list);
        // A linear layout is the default; a subclass that wants another sets it after calling
        // super.onCreate, as the menu grid does.
        this.list.setLayoutManager(new LinearLayoutManager(this));
        this.list.setAdapter(this.createAdapter());
    }
}
