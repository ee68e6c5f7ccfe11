/*
 * Carries one article row and converts articles to and from JSON, the form used by both the
 * bundled data file and the bookmark store. toJson writes only the four text fields and leaves out
 * viewType. fromJson always sets 0, so a round trip turns any row into an article row.
 */
package com.GalroNix.ScriptWritingFilmOffline.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One row of an article list: viewType 0 is an article, 1 a native ad row, and any other value a
 * progress row. Ad and progress rows carry empty strings, as the list filters read them.
 */
public class Guide {
    private String title_post;
    private String name_category;
    private String description;
    private String image_url;
    private int viewType;

    public Guide(String title_post, String name_category, String description, String image_url, int viewType) {
        this.title_post = title_post;
        this.name_category = name_category;
        this.description = description;
        this.image_url = image_url;
        this.viewType = viewType;
    }

    /** An article from the data file or the bookmark store, keyed by the field names. */
    public static Guide fromJson(JSONObject json) {
        // optString gives "" for a missing key instead of throwing, so an entry without a
        // description shows blank text rather than failing to load.
        return new Guide(json.optString("title_post"), json.optString("name_category"),
                json.optString("description"), json.optString("image_url"), 0);
    }

    public JSONObject toJson() throws JSONException {
        // In org.json, put with a null value removes the key, so a null field is left out and
        // reads back as "".
        return new JSONObject().put("title_post", title_post).put("name_category", name_category)
                .put("description", description).put("image_url", image_url);
    }

    public String getTitle_post() {
        return title_post;
    }

    public String getName_category() {
        return name_category;
    }

    public String getDescription() {
        return description;
    }

    public String getImage_url() {
        return image_url;
    }

    public int getViewType() {
        return viewType;
    }
}
