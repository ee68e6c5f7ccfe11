/*
 * Forwards each edit of a search box to a Filter that the owning screen sets once its adapter
 * exists, and ignores edits while none is set. The screens re-run the filter themselves after
 * swapping adapters, because setting the field alone does not filter.
 */
package com.GalroNix.ScriptWritingFilmOffline.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Filter;

/**
 * Filters the shown list on each change of a search box. A screen sets the filter of each list it
 * shows; one filter serves all queries, so the last query's result wins.
 */
class SearchWatcher implements TextWatcher {
    /**
     * Package-private so the screens in this package assign it directly; null until the first list
     * is shown.
     */
    Filter filter;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (filter != null) {
            // Filter.filter works in the background and publishes its result on the main thread,
            // so the list updates a moment after the edit.
            filter.filter(s);
        }
    }
}
