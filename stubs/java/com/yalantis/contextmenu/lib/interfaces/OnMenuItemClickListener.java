// Stand-in for the Yalantis context-menu library, written for this project from how the app calls it.
package com.yalantis.contextmenu.lib.interfaces;

import android.view.View;

public interface OnMenuItemClickListener {
    void onMenuItemClick(View clickedView, int position);
}
