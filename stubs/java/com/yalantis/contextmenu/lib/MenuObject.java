// Stand-in for the Yalantis context-menu library, written for this project from how the app calls it.
package com.yalantis.contextmenu.lib;

import java.io.Serializable;

/** One row of the menu: an icon and a title (empty for an icon-only row). */
public class MenuObject implements Serializable {

    private final String title;
    private int resource;

    public MenuObject() {
        this("");
    }

    public MenuObject(String title) {
        this.title = title;
    }

    /**
     * The icon comes from a resource id only; the library also accepts bitmaps.
     */
    public void setResource(int resource) {
        this.resource = resource;
    }

    public int getResource() {
        return resource;
    }

    public String getTitle() {
        return title;
    }
}
