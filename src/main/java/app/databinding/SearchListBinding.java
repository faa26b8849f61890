package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Base binding for the search list screen, exposing the app bar, the list, the search field and
 * the toolbar. It declares no variables for subclasses to bind.
 */
public abstract class SearchListBinding extends ViewDataBinding {
    
    public final AppBarLayout appBar;
    public final RecyclerView recyclerView;
    public final EditText searchInput;
    public final Toolbar toolbar;
    
    public SearchListBinding(final Object bindingComponent, final View view, final int localFieldCount, final AppBarLayout appBar, final RecyclerView recyclerView, final EditText searchInput, final Toolbar toolbar) {
        super(bindingComponent, view, localFieldCount);
        this.appBar = appBar;
        this.recyclerView = recyclerView;
        this.searchInput = searchInput;
        this.toolbar = toolbar;
    }
}
