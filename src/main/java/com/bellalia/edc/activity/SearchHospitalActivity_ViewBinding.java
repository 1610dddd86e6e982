/*
 * Binds the hospital search screen. The search box, results container and list are optional
 * lookups assigned to the activity. tag_name_tv and the cancel view are required and get
 * debouncing click listeners. unbind nulls those fields, detaches both listeners, and throws
 * IllegalStateException if called a second time.
 */
package com.bellalia.edc.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellalia.mdt.R;

public class SearchHospitalActivity_ViewBinding<T extends SearchHospitalActivity> implements Unbinder {
    protected T target;

    private View tagNameTvView;
    private View cancelView;

    public SearchHospitalActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;
        target.mSearchEditText = finder.findOptionalViewAsType(source, R.id.search_edit, "field 'mSearchEditText'", EditText.class);
        // The container is looked up as a plain View, so no type cast or type check is applied to
        // it.
        target.mSearchContainer = finder.findOptionalView(source, R.id.search_content_container);
        target.mSearchListView = finder.findOptionalViewAsType(source, R.id.search_list, "field 'mSearchListView'", ListView.class);
        View view;
        // tag_name_tv is stored on the activity and also wired to tag_name_tvClicked, while the
        // cancel view is kept only privately, for its listener.
        view = finder.findRequiredView(source, R.id.tag_name_tv, "method 'tag_name_tvClicked'");
        target.tag_name_tv = finder.castView(view, R.id.tag_name_tv, "field 'tag_name_tv'", TextView.class);
        tagNameTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tag_name_tvClicked();
            }
        });

        view = finder.findRequiredView(source, R.id.cancel, "method 'onClickedBack'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickedBack();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mSearchEditText = null;
        target.mSearchContainer = null;
        target.mSearchListView = null;
        target.tag_name_tv = null;

        // Listeners are detached through the private references, since the activity's fields were
        // cleared above.
        tagNameTvView.setOnClickListener(null);
        tagNameTvView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;

        // Clearing target last makes a repeat unbind fail at the guard.
        this.target = null;
    }
}
