/*
 * Callback receiving the RecyclerView row holder whose drag should begin.
 */
package com.example.amir.fitnessequipment.PROGRAMS;

import android.support.v7.widget.RecyclerView;

public interface OnStartDragListener {

    void onStartDrag(RecyclerView.ViewHolder viewHolder);

}
