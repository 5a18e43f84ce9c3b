package com.example.amir.fitnessequipment.PROGRAMS;

/**
 * Callbacks for an item view's selection state.
 */
public interface ItemTouchHelperViewHolder {

    /**
     * Called when the item becomes selected.
     */
    void onItemSelected();


    /**
     * Called when the item's selected state should be cleared.
     */
    void onItemClear();
}
