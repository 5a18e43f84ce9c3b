// Stand-in for the hbb20 CountryCodePicker library, written for this project from how the app calls it.
package com.hbb20;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

/**
 * A spinner of a few countries and their calling codes, Iran's first.
 */
public class CountryCodePicker extends Spinner {

    private static final String[] NAMES = {
            "Iran", "United States", "United Kingdom", "Germany", "Turkey", "United Arab Emirates"};
    private static final int[] CODES = {98, 1, 44, 49, 90, 971};

    /**
     * The library's picker is a RelativeLayout with a full country list that reads its XML
     * attributes; this stub is a Spinner of six fixed countries that ignores them.
     */
    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        String[] labels = new String[NAMES.length];
        for (int i = 0; i < NAMES.length; i++) {
            labels[i] = NAMES[i] + " (+" + CODES[i] + ")";
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, labels);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        setAdapter(adapter);
    }

    /** The selected calling code alone, e.g. "98". */
    public String getFullNumber() {
        return String.valueOf(CODES[getSelectedItemPosition()]);
    }

    /** The selected calling code with a plus, e.g. "+98". */
    public String getFullNumberWithPlus() {
        return "+" + getFullNumber();
    }
}
