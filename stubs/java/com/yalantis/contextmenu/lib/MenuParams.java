// Stand-in for the Yalantis context-menu library, written for this project from how the app calls it.
package com.yalantis.contextmenu.lib;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** What the menu shows: its rows, the height of each row (the toolbar's), and whether a tap outside closes it. */
public class MenuParams implements Serializable {

    /**
     * There are no animation settings here; the library's MenuParams also sets an animation
     * duration.
     */
    private int actionBarSize;
    private ArrayList<MenuObject> menuObjects = new ArrayList<>();
    private boolean closableOutside;

    public void setActionBarSize(int actionBarSize) {
        this.actionBarSize = actionBarSize;
    }

    public int getActionBarSize() {
        return actionBarSize;
    }

    public void setMenuObjects(List<MenuObject> menuObjects) {
        this.menuObjects = new ArrayList<>(menuObjects);
    }

    public List<MenuObject> getMenuObjects() {
        return menuObjects;
    }

    public void setClosableOutside(boolean closableOutside) {
        this.closableOutside = closableOutside;
    }

    public boolean isClosableOutside() {
        return closableOutside;
    }
}
