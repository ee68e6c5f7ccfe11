/*
 * Stores bookmarked articles in the private "bookmarks" preferences file, one string entry for
 * each article: the key is the title and the value is the article's JSON from Guide.toJson.
 * DetailsActivity checks, adds and removes entries, and BookmarkListActivity reads them all back
 * through getFavorites on each resume. The object caches nothing, so every call reads the stored
 * file and any new instance sees the same data.
 */
package com.GalroNix.ScriptWritingFilmOffline.cofigs;

import android.content.Context;
import android.content.SharedPreferences;

import com.GalroNix.ScriptWritingFilmOffline.model.Guide;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * The bookmarked articles, kept in SharedPreferences so they last across restarts: one entry an
 * article, its JSON under its title. They are listed by title.
 */
public class SharedPreference {
    private static final String PREFS_NAME = "bookmarks";

    public SharedPreference() {
    }

    public ArrayList<Guide> getFavorites(Context context) {
        ArrayList<Guide> favorites = new ArrayList<>();
        try {
            // The TreeMap orders entries by key in case-sensitive String order, so "Zebra" comes
            // before "apple". Every value must be a String, or the cast throws ClassCastException.
            for (Object json : new TreeMap<>(prefs(context).getAll()).values()) {
                // fromJson always sets viewType 0, so each bookmark comes back as an article row;
                // malformed JSON ends in the IllegalStateException below.
                favorites.add(Guide.fromJson(new JSONObject((String) json)));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return favorites;
    }

    public boolean isFavorite(Context context, Guide guide) {
        // Titles are the keys, so two articles with the same title share one bookmark, and adding
        // the second overwrites the first.
        return prefs(context).contains(guide.getTitle_post());
    }

    public void addFavorite(Context context, Guide guide) {
        try {
            // apply writes to disk in the background but updates the in-memory values at once, so
            // the isFavorite call that refreshes the button right after sees the change.
            prefs(context).edit().putString(guide.getTitle_post(), guide.toJson().toString()).apply();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public void removeFavorite(Context context, Guide guide) {
        prefs(context).edit().remove(guide.getTitle_post()).apply();
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
