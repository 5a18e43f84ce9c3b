package com.example.amir.fitnessequipment.PROGRAMS;

/**
 * Callbacks for moving and dismissing items.
 */
public interface ItemTouchHelperAdapter {

    /**
     * Called when an item is moved.
     *
     * @param fromPosition The start position of the moved item.
     * @param toPosition   The new position of the moved item.
     * @return True if the item was moved.
     */
    boolean onItemMove(int fromPosition, int toPosition);

    /**
     * Called when an item is dismissed.
     *
     * @param position The position of the dismissed item.
     */
    void onItemDismiss(int position);
}
