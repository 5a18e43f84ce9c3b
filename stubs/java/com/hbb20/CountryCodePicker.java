// Stand-in for the hbb20 CountryCodePicker library, written for this project from how the app calls it.
package com.hbb20;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

/**
 * A spinner of a few countries and their calling codes. The layout attribute ccp_defaultPhoneCode picks the
 * first selection.
 */
public class CountryCodePicker extends Spinner {

    private static final String[] NAMES = {
            "Iran", "United States", "United Kingdom", "Germany", "Turkey", "United Arab Emirates"};
    private static final int[] CODES = {98, 1, 44, 49, 90, 971};

    public CountryCodePicker(Context context) {
        this(context, null);
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        String[] labels = new String[NAMES.length];
        for (int i = 0; i < NAMES.length; i++) {
            labels[i] = NAMES[i] + " (+" + CODES[i] + ")";
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, labels);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        setAdapter(adapter);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CountryCodePicker);
        int defaultCode = a.getInt(R.styleable.CountryCodePicker_ccp_defaultPhoneCode, CODES[0]);
        a.recycle();
        for (int i = 0; i < CODES.length; i++) {
            if (CODES[i] == defaultCode) {
                setSelection(i);
            }
        }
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
