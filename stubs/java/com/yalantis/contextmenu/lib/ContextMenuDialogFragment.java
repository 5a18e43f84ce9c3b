// Stand-in for the Yalantis context-menu library, written for this project from how the app calls it.
package com.yalantis.contextmenu.lib;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yalantis.contextmenu.lib.interfaces.OnMenuItemClickListener;

import java.util.List;

/**
 * Shows the menu objects as a vertical list (title and icon) at the top right of the screen. A tap on a row
 * calls the listener with the row's position and closes the menu.
 */
public class ContextMenuDialogFragment extends DialogFragment {

    public static final String TAG = ContextMenuDialogFragment.class.getSimpleName();
    private static final String ARG_PARAMS = "menu_params";

    private OnMenuItemClickListener itemClickListener;

    public static ContextMenuDialogFragment newInstance(MenuParams menuParams) {
        ContextMenuDialogFragment fragment = new ContextMenuDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAMS, menuParams);
        fragment.setArguments(args);
        return fragment;
    }

    public void setItemClickListener(OnMenuItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private MenuParams getMenuParams() {
        return (MenuParams) getArguments().getSerializable(ARG_PARAMS);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(getMenuParams().isClosableOutside());
        dialog.getWindow().setGravity(Gravity.TOP | Gravity.END);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MenuParams params = getMenuParams();
        int rowHeight = params.getActionBarSize();
        // The rows appear and go at once, without the animations the Yalantis menu plays when it
        // opens and closes.
        LinearLayout list = new LinearLayout(getActivity());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);

        List<MenuObject> menuObjects = params.getMenuObjects();
        for (int i = 0; i < menuObjects.size(); i++) {
            MenuObject menuObject = menuObjects.get(i);
            LinearLayout row = new LinearLayout(getActivity());
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);

            TextView title = new TextView(getActivity());
            title.setText(menuObject.getTitle());
            title.setTextColor(Color.DKGRAY);
            title.setPadding(rowHeight / 4, 0, rowHeight / 4, 0);
            row.addView(title, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            ImageView icon = new ImageView(getActivity());
            icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            icon.setPadding(rowHeight / 4, rowHeight / 4, rowHeight / 4, rowHeight / 4);
            if (menuObject.getResource() != 0) {
                icon.setImageResource(menuObject.getResource());
            }
            row.addView(icon, new LinearLayout.LayoutParams(rowHeight, rowHeight));

            final int position = i;
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.onMenuItemClick(view, position);
                    }
                    dismiss();
                }
            });
            list.addView(row, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
        }
        return list;
    }
}
