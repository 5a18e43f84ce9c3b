/*
 * An application-wide object that holds a list of unique strings and some helpers: hiding the soft
 * keyboard, reading the stored phone number and user name (an empty string when not set), and
 * showing a short toast.
 */
package com.example.amir.fitnessequipment;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.util.ArrayList;

public class G extends Application {
    /**
     * Public, so callers can change it directly; only addItem keeps out duplicates.
     */
    public ArrayList<String> items = new ArrayList<>();

    public void addItem(String item) {
        // The contains check scans the list, so each add takes time linear in the list's size.
        if (!items.contains(item))
            items.add(item);
    }

    public void removeItem(String item) {
        if (items.contains(item)){
            items.remove(item);
        }
    }

    public boolean containsItem(String item) {
        return items.contains(item);
    }

    public void clearItems() {
        items.clear();
    }

    public void hideKeyboard(View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides the keyboard using the given view's window token; a null view does nothing.
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
    }

    public String getPhoneNumber(){
        SharedPreferences sp = getApplicationContext().getSharedPreferences("phoneNumberPrefs", Context.MODE_PRIVATE);
        // Returns "" when no phone number has been stored.
        return sp.getString("phoneNumber","");
    }

    public String getUserName(){
        SharedPreferences sp = getApplicationContext().getSharedPreferences("userNamePrefs", Context.MODE_PRIVATE);
        return sp.getString("userName","");
    }

    public void showToast(String msg) {
        Toast.makeText(getApplicationContext(),msg,Toast.LENGTH_SHORT).show();
    }
}
