/*
 * Holds the name and image URL of one category, exactly as MainActivity2.loadData reads them from
 * the data file; both are set once, in the constructor.
 */
package com.GalroNix.ScriptWritingFilmOffline.model;

public class Category {
    private String name_category;
    private String image_url;

    public Category(String name_category, String image_url) {
        this.name_category = name_category;
        this.image_url = image_url;
    }

    public String getName_category() {
        return name_category;
    }

    public String getImage_url() {
        return image_url;
    }
}
