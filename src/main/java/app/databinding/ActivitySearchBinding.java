package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import app.keeper.core.ui.search.SearchViewModel;

/**
 * Base binding for the search list screen, exposing the app bar, the list, the search field and
 * the toolbar. Its one variable is the view model, whose loading state shows the progress bar.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
    
    public final AppBarLayout appBar;
    public final RecyclerView recyclerView;
    public final EditText searchBar;
    public final Toolbar toolbar;
    /**
     * Not final and null until setViewModel is called. The implementation checks for null before
     * reading it.
     */
    public SearchViewModel mViewModel;
    
    /**
     * localFieldCount sizes the observer slots. The views must be passed in the order appBar,
     * recyclerView, searchBar, toolbar.
     */
    public ActivitySearchBinding(final Object bindingComponent, final View view, final int localFieldCount, final AppBarLayout appBar, final RecyclerView recyclerView, final EditText searchBar, final Toolbar toolbar) {
        super(bindingComponent, view, localFieldCount);
        this.appBar = appBar;
        this.recyclerView = recyclerView;
        this.searchBar = searchBar;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(SearchViewModel viewModel);
}
