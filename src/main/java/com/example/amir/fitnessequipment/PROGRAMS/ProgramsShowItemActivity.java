/*
 * Shows the sets of one exercise from a workout program as up to 20 numbered rows, each with a
 * weight field and a repeat field, and lets the user edit and upload them when the intent's type
 * is "create". onCreate reads the PROGRAM and type from the intent and the language from
 * preferences. It copies the twenty weight/repeat pairs into weightRepeats, moves the filled pairs
 * to the front and builds one row for each through addSetRow. setViews mirrors the rows in
 * setsContainer in display order, and readSetField, allSetsFilled and the close buttons all index
 * into it. Save checks the rows, builds a new PROGRAM from them and posts it through
 * BackgroundTask, whose reply decides whether the activity finishes with RESULT_OK.
 */
package com.example.amir.fitnessequipment.PROGRAMS;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.amir.fitnessequipment.DATABASE.PROGRAM;
import com.example.amir.fitnessequipment.G;
import com.example.amir.fitnessequipment.R;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;

/**
 * addSetRow reads type, language, setsContainer and weightRepeats, so onCreate assigns all of them
 * before it builds the first row.
 */
public class ProgramsShowItemActivity extends AppCompatActivity {

    /**
     * Shown only when type is "create"; onCreate hides it in every other mode.
     */
    private Button addButton;
    /**
     * Application object cast from getApplicationContext; it provides showToast and hideKeyboard.
     */
    private G app;
    /**
     * Exercise received as the "singleProgram" extra; its non-set fields are copied unchanged into
     * the PROGRAM that save uploads.
     */
    private PROGRAM program;
    /**
     * Holds the row views in the same order as setViews; rows are added to and removed from both
     * together.
     */
    private LinearLayout setsContainer;
    /**
     * Overlay made visible in onPreExecute and hidden again in handleResult.
     */
    private RelativeLayout progressView;
    private TextView titleText;
    /**
     * Save label in the custom toolbar; tapping it runs the check and the upload.
     */
    private TextView saveText;
    /**
     * Stored preference value: "usa" selects English labels and toasts, and any other value
     * selects Persian.
     */
    private String language;
    /**
     * True from onPreExecute until handleResult, so a second tap on save during an upload starts
     * no second task.
     */
    private boolean loading;

    /**
     * Rows currently shown, with index 0 being SET 1; its size is always one less than the next
     * row number.
     */
    private ArrayList<View> setViews = new ArrayList<>();

    /**
     * Twenty weight/repeat pairs taken from the program and reordered in onCreate so that the
     * filled pairs come first; addSetRow reads slot rowNumber - 1 to prefill a row.
     */
    private ArrayList<WR> weightRepeats = new ArrayList<>();

    /**
     * Intent extra: "create" makes the rows editable and shows the add and save controls; any
     * other value gives a read-only view.
     */
    private String type;

    /**
     * Returns the weight text of row index when type is "w", the repeat text for any other type,
     * and an empty string when no such row exists. Save calls it for indexes 0 to 19, so with 3
     * rows, indexes 3 to 19 give "" and those sets are sent empty. The parameter type hides the
     * field of the same name.
     */
    private String readSetField(String type, int index) {
        String value = "";
        if (setViews.size() > index) {
            View view = setViews.get(index);
            EditText weightEdit = view.findViewById(R.id.item_linear_weight);
            EditText repeatEdit = view.findViewById(R.id.item_linear_repeat);

            value = type.equals("w") ? weightEdit.getText().toString() : repeatEdit.getText().toString();
        }
        return value;
    }

    /**
     * Inflates one set row labelled rowNumber, locks it outside create mode, prefills it from
     * weightRepeats and appends it to setViews and setsContainer. Callers pass setViews.size() +
     * 1, so the label, the tag and the list position stay in step. ADD's 20-row cap keeps
     * rowNumber within the twenty slots of weightRepeats.
     */
    private void addSetRow(int rowNumber) {
        // Inflating with attachToRoot false gives the row the container's layout params without
        // attaching it; addView further down attaches it.
        final View row = LayoutInflater.from(ProgramsShowItemActivity.this).inflate(R.layout.item_linear, setsContainer, false);
        row.setTag(rowNumber);
        TextView rowText = row.findViewById(R.id.item_linear_textView);
        final EditText weightEdit = row.findViewById(R.id.item_linear_weight);
        final EditText repeatEdit = row.findViewById(R.id.item_linear_repeat);
        Button closeBtn = row.findViewById(R.id.item_linear_closeBtn);

        // Outside create mode the fields lose focus, input, cursor and background, so they read as
        // plain labels, and the close button is removed so no row can be deleted.
        if (!type.equals("create")) {
            weightEdit.setFocusable(false);
            weightEdit.setEnabled(false);
            weightEdit.setCursorVisible(false);
            weightEdit.setKeyListener(null);
            weightEdit.setBackgroundColor(Color.TRANSPARENT);

            repeatEdit.setFocusable(false);
            repeatEdit.setEnabled(false);
            repeatEdit.setCursorVisible(false);
            repeatEdit.setKeyListener(null);
            repeatEdit.setBackgroundColor(Color.TRANSPARENT);

            closeBtn.setVisibility(View.GONE);
        }

        // Only "usa" gets English text; the row label carries the same 1-based number in both
        // languages.
        if (language.equals("usa")) {
            rowText.setText("SET " + rowNumber + " : ");
            weightEdit.setHint("Weight");
            repeatEdit.setHint("Repeat");
        } else {
            rowText.setText(" دست " + rowNumber);
            weightEdit.setHint("وزن");
            repeatEdit.setHint("تکرار");
        }
        // Removing only the last row keeps the rows numbered 1..n with no gap; removing a middle
        // row would leave later labels and tags disagreeing with their setViews index, which
        // readSetField and save use.
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // only the last set may be removed
                if (setViews.get(setViews.size() - 1) == row) {
                    setViews.remove(row);
                    setsContainer.removeView(row);
                } else {
                    // This toast is in English whatever the language setting.
                    app.showToast("remove from last");
                }

            }
        });

        // rowNumber is 1-based and indexes the 20 entries built in onCreate. Row 3 is prefilled
        // from weightRepeats.get(2), so onCreate first moves each set it shows to its row's slot.
        WR weightRepeat = weightRepeats.get(rowNumber - 1);
        // A value of "", "0" or null counts as unset and leaves the hint showing, so a zero weight
        // is never displayed.
        if (weightRepeat.getWeight() != null) {
            if (!weightRepeat.getWeight().equals("") && !weightRepeat.getWeight().equals("0")) {
                weightEdit.setText(weightRepeat.getWeight());
            }
        }
        if (weightRepeat.getRepeat() != null) {
            if (!weightRepeat.getRepeat().equals("") && !weightRepeat.getRepeat().equals("0")) {
                repeatEdit.setText(weightRepeat.getRepeat());
            }
        }

        // Appended at the end of both lists, so row rowNumber sits at setViews index rowNumber -
        // 1, which readSetField relies on.
        setViews.add(row);
        setsContainer.addView(row);

        // Tapping the row outside its fields hides the keyboard and switches the window to pan
        // mode.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                app.hideKeyboard(row);
                getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            }
        });
    }

    /**
     * Sets the save label and the toolbar title from the language and the mode: "create" gets the
     * edit title and any other type gets the show title.
     */
    private void setupLabels(String lang) {
        Spannable title;
        if (lang.equals("usa")) {
            saveText.setText("Save");
            String t;

            if (type.equals("create")) {
                t = "Edit set & weight";
            } else {
                t = "Show Item";
            }

            title = new SpannableString(t);
            // Each character gets its own black ForegroundColorSpan, so the whole title is drawn
            // black whatever text color the toolbar layout uses.
            for (int i = 0, l = t.length(); i < l; i++) {
                title.setSpan(new ForegroundColorSpan(Color.BLACK), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } else {
            saveText.setText("ذخیره");
            String t;

            if (type.equals("create")) {
                t = "تغیرات وزن و دست";
            } else {
                t = "نمایش تمرین";
            }

            title = new SpannableString(t);
            for (int i = 0, l = t.length(); i < l; i++) {
                title.setSpan(new ForegroundColorSpan(Color.BLACK), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        titleText.setText(title);
    }

    /**
     * Appends the next numbered row, up to the 20 slots of weightRepeats; at 20 rows a tap does
     * nothing. After row 4 of 4 is removed, the next row is numbered 4 again and reads slot 3, so
     * it shows that slot's loaded program values, not what was typed before the removal.
     */
    public void ADD(View v) {
        if (setViews.size() < 20)
            addSetRow(setViews.size() + 1);
    }

    /**
     * Checks every row without stopping at the first gap, so each empty row gets its own toast
     * naming its 1-based number. An empty setViews returns true, so save can upload a program with
     * all twenty sets empty.
     */
    private boolean allSetsFilled() {
        boolean allFilled = true;
        for (View view : setViews) {
            EditText weight = view.findViewById(R.id.item_linear_weight);
            EditText repeat = view.findViewById(R.id.item_linear_repeat);

            if (weight.getText().toString().equals("") || repeat.getText().toString().equals("")) {
                app.showToast("set " + (setViews.indexOf(view) + 1) + ": is empty");
                allFilled = false;
            }
        }

        return allFilled;
    }

    //--------------->,ProgramsShowItemActivity,---------->,SEND-PROGRAM,---------->,BACKGROUND,---------->
    public class BackgroundTask extends AsyncTask {

        Context context;
        /**
         * Built fresh by the save handler from the rows; it is the only data sent.
         */
        PROGRAM program;

        BackgroundTask(Context context, PROGRAM program) {
            this.context = context;
            this.program = program;
        }

        /**
         * Returns the server's reply body, or null when no network is connected, when params[0] is
         * not "updateProgram", or when opening, writing or reading the connection throws.
         */
        protected String sendProgram(String... params) {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            // The active network is checked for being connected-or-connecting, available and
            // connected, and a request goes out only when all of these hold.
            if (networkInfo != null && networkInfo.isConnectedOrConnecting()
                    && cm.getActiveNetworkInfo().isAvailable()
                    && cm.getActiveNetworkInfo().isConnected()) {

                if (params[0].equals("updateProgram")) {
                    Log.d("ghermes", "method");

                    try {
                        // Defined URL  where to send data
                        URL url = new URL("https://www.gym-tracker.example/.fitness/.programs/gs_sendProgram.php");

                        // Send POST data request
                        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                        // POST with output enabled; the body is a form-encoded string in which
                        // each name and value passes through URLEncoder with UTF-8, so spaces and
                        // Persian text survive.
                        conn.setRequestMethod("POST");
                        conn.setDoOutput(true);
                        conn.setDoInput(true);
                        OutputStream os = conn.getOutputStream();
                        BufferedWriter writer = new BufferedWriter(
                                new OutputStreamWriter(os, "UTF-8"));
                        // Sends the program's identity and exercise fields followed by twenty w/r
                        // pairs; pairs past the last row carry the empty strings from
                        // readSetField.
                        writer.write(
                                URLEncoder.encode("type", "UTF-8") + "=" + URLEncoder.encode("update", "UTF-8") + "&" +
                                        URLEncoder.encode("ID", "UTF-8") + "=" + URLEncoder.encode(program.getId(), "UTF-8") + "&" +
                                        URLEncoder.encode("phoneNumber", "UTF-8") + "=" + URLEncoder.encode(program.getPhoneNumber(), "UTF-8") + "&" +
                                        URLEncoder.encode("userName", "UTF-8") + "=" + URLEncoder.encode(program.getUserName(), "UTF-8") + "&" +
                                        URLEncoder.encode("progName", "UTF-8") + "=" + URLEncoder.encode(program.getProgName(), "UTF-8") + "&" +
                                        URLEncoder.encode("progDay", "UTF-8") + "=" + URLEncoder.encode(program.getProgDay(), "UTF-8") + "&" +
                                        URLEncoder.encode("muscle", "UTF-8") + "=" + URLEncoder.encode(program.getMuscle(), "UTF-8") + "&" +
                                        URLEncoder.encode("item", "UTF-8") + "=" + URLEncoder.encode(program.getItem(), "UTF-8") + "&" +
                                        URLEncoder.encode("itemFa", "UTF-8") + "=" + URLEncoder.encode(program.getItemFa(), "UTF-8") + "&" +
                                        URLEncoder.encode("img", "UTF-8") + "=" + URLEncoder.encode(program.getImg(), "UTF-8") + "&" +

                                        URLEncoder.encode("w1", "UTF-8") + "=" + URLEncoder.encode(program.getW1(), "UTF-8") + "&" +
                                        URLEncoder.encode("r1", "UTF-8") + "=" + URLEncoder.encode(program.getR1(), "UTF-8") + "&" +
                                        URLEncoder.encode("w2", "UTF-8") + "=" + URLEncoder.encode(program.getW2(), "UTF-8") + "&" +
                                        URLEncoder.encode("r2", "UTF-8") + "=" + URLEncoder.encode(program.getR2(), "UTF-8") + "&" +
                                        URLEncoder.encode("w3", "UTF-8") + "=" + URLEncoder.encode(program.getW3(), "UTF-8") + "&" +
                                        URLEncoder.encode("r3", "UTF-8") + "=" + URLEncoder.encode(program.getR3(), "UTF-8") + "&" +
                                        URLEncoder.encode("w4", "UTF-8") + "=" + URLEncoder.encode(program.getW4(), "UTF-8") + "&" +
                                        URLEncoder.encode("r4", "UTF-8") + "=" + URLEncoder.encode(program.getR4(), "UTF-8") + "&" +
                                        URLEncoder.encode("w5", "UTF-8") + "=" + URLEncoder.encode(program.getW5(), "UTF-8") + "&" +
                                        URLEncoder.encode("r5", "UTF-8") + "=" + URLEncoder.encode(program.getR5(), "UTF-8") + "&" +
                                        URLEncoder.encode("w6", "UTF-8") + "=" + URLEncoder.encode(program.getW6(), "UTF-8") + "&" +
                                        URLEncoder.encode("r6", "UTF-8") + "=" + URLEncoder.encode(program.getR6(), "UTF-8") + "&" +
                                        URLEncoder.encode("w7", "UTF-8") + "=" + URLEncoder.encode(program.getW7(), "UTF-8") + "&" +
                                        URLEncoder.encode("r7", "UTF-8") + "=" + URLEncoder.encode(program.getR7(), "UTF-8") + "&" +
                                        URLEncoder.encode("w8", "UTF-8") + "=" + URLEncoder.encode(program.getW8(), "UTF-8") + "&" +
                                        URLEncoder.encode("r8", "UTF-8") + "=" + URLEncoder.encode(program.getR8(), "UTF-8") + "&" +
                                        URLEncoder.encode("w9", "UTF-8") + "=" + URLEncoder.encode(program.getW9(), "UTF-8") + "&" +
                                        URLEncoder.encode("r9", "UTF-8") + "=" + URLEncoder.encode(program.getR9(), "UTF-8") + "&" +
                                        URLEncoder.encode("w10", "UTF-8") + "=" + URLEncoder.encode(program.getW10(), "UTF-8") + "&" +
                                        URLEncoder.encode("r10", "UTF-8") + "=" + URLEncoder.encode(program.getR10(), "UTF-8") + "&" +
                                        URLEncoder.encode("w11", "UTF-8") + "=" + URLEncoder.encode(program.getW11(), "UTF-8") + "&" +
                                        URLEncoder.encode("r11", "UTF-8") + "=" + URLEncoder.encode(program.getR11(), "UTF-8") + "&" +
                                        URLEncoder.encode("w12", "UTF-8") + "=" + URLEncoder.encode(program.getW12(), "UTF-8") + "&" +
                                        URLEncoder.encode("r12", "UTF-8") + "=" + URLEncoder.encode(program.getR12(), "UTF-8") + "&" +
                                        URLEncoder.encode("w13", "UTF-8") + "=" + URLEncoder.encode(program.getW13(), "UTF-8") + "&" +
                                        URLEncoder.encode("r13", "UTF-8") + "=" + URLEncoder.encode(program.getR13(), "UTF-8") + "&" +
                                        URLEncoder.encode("w14", "UTF-8") + "=" + URLEncoder.encode(program.getW14(), "UTF-8") + "&" +
                                        URLEncoder.encode("r14", "UTF-8") + "=" + URLEncoder.encode(program.getR14(), "UTF-8") + "&" +
                                        URLEncoder.encode("w15", "UTF-8") + "=" + URLEncoder.encode(program.getW15(), "UTF-8") + "&" +
                                        URLEncoder.encode("r15", "UTF-8") + "=" + URLEncoder.encode(program.getR15(), "UTF-8") + "&" +
                                        URLEncoder.encode("w16", "UTF-8") + "=" + URLEncoder.encode(program.getW16(), "UTF-8") + "&" +
                                        URLEncoder.encode("r16", "UTF-8") + "=" + URLEncoder.encode(program.getR16(), "UTF-8") + "&" +
                                        URLEncoder.encode("w17", "UTF-8") + "=" + URLEncoder.encode(program.getW17(), "UTF-8") + "&" +
                                        URLEncoder.encode("r17", "UTF-8") + "=" + URLEncoder.encode(program.getR17(), "UTF-8") + "&" +
                                        URLEncoder.encode("w18", "UTF-8") + "=" + URLEncoder.encode(program.getW18(), "UTF-8") + "&" +
                                        URLEncoder.encode("r18", "UTF-8") + "=" + URLEncoder.encode(program.getR18(), "UTF-8") + "&" +
                                        URLEncoder.encode("w19", "UTF-8") + "=" + URLEncoder.encode(program.getW19(), "UTF-8") + "&" +
                                        URLEncoder.encode("r19", "UTF-8") + "=" + URLEncoder.encode(program.getR19(), "UTF-8") + "&" +
                                        URLEncoder.encode("w20", "UTF-8") + "=" + URLEncoder.encode(program.getW20(), "UTF-8") + "&" +
                                        URLEncoder.encode("r20", "UTF-8") + "=" + URLEncoder.encode(program.getR20(), "UTF-8")
                        );
                        // The body is flushed and the stream closed before getInputStream, which
                        // completes the request and starts reading the reply.
                        writer.flush();
                        writer.close();
                        os.close();

                        // Receive response message
                        InputStream is = conn.getInputStream();
                        BufferedReader reader = new BufferedReader(
                                new InputStreamReader(is, "UTF-8"));
                        // Response will be including in a String
                        String line = null, result = "";
                        // Reading the response message
                        while ((line = reader.readLine()) != null) {
                            result += line;
                        }
                        // close all connections
                        reader.close();
                        is.close();
                        conn.disconnect();

                        // return response from server
                        return result;
                    } catch (MalformedURLException e) {
                        // the URL is malformed
                        e.printStackTrace();
                    } catch (IOException e) {
                        // the connection failed
                        e.printStackTrace();
                    }
                }
            }
            return null;
        }

        /**
         * Runs on the UI thread through onPostExecute. It clears loading and hides the progress
         * view first, so whatever the outcome, tapping save again can start a new upload.
         */
        protected void handleResult(String result) {
            loading = false;
            progressView.setVisibility(View.GONE);
            Log.d("ghermes", "resault");
            // Null means no network, a failed connection or an unknown action; all of these get
            // the same no-connection toast.
            if (result == null) {
                if (getApplicationContext() == null) {
                    return;
                } else {
                    if (language.equals("usa")) {
                        app.showToast("No Internet Connection");
                    } else {
                        app.showToast("دسترسی به اینترنت امکان پذیر نمی باشد");
                    }
                }
            } else {
                // Every non-null reply is shown as it is. Only "updated" sets RESULT_OK and closes
                // the screen, "updateFailed" adds a failure toast in the chosen language and keeps
                // the screen open, and any other reply only gets the raw toast.
                app.showToast(result);
                if (result.equals("updated")) {
                    setResult(RESULT_OK);
                    ProgramsShowItemActivity.this.finish();
                }
                if (result.equals("updateFailed")) {
                    if (language.equals("usa")) {
                        app.showToast("faild");
                    } else {
                        app.showToast("مشکلی پیش آمد");
                    }
                }

            }
        }

        /**
         * Runs on the UI thread inside execute, so loading is already true before the save handler
         * can run again.
         */
        @Override
        protected void onPreExecute() {
            loading = true;

            progressView.setVisibility(View.VISIBLE);
        }

        /**
         * The cast holds because execute received the String[] itself as its varargs array;
         * element 0 selects the action.
         */
        @Override
        protected Object doInBackground(Object[] objects) {
            return sendProgram((String[]) objects);
        }


        /**
         * Forwards to the base implementation; sendProgram never publishes progress.
         */
        @Override
        protected void onProgressUpdate(Object[] values) {
            reportProgress((Void[]) values);
        }

        protected void reportProgress(Void[] nothing) {
            super.onProgressUpdate(nothing);
        }

        /**
         * The reply arrives as Object and is cast back to String; a null reply stays null for
         * handleResult.
         */
        @Override
        protected void onPostExecute(Object result) {
            handleResult((String) result);
        }

    }
    //---------------->,ProgramsShowItemActivity,---------->,WEIGHTREPEAT,---------->,
    public class WR implements Serializable {
        private final String weight;
        private final String repeat;

        public WR(String weight, String repeat) {
            this.weight = weight;
            this.repeat = repeat;
        }

        public String getWeight() {
            return weight;
        }

        public String getRepeat() {
            return repeat;
        }
    }

    //---------------->,ProgramsShowItemActivity,---------->,ON-CREATE,---------->,
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: the layout, toolbar views, language, type and setsContainer are all
        // assigned before weightRepeats is filled and the rows are built, because addSetRow and
        // setupLabels read them.
        super.onCreate(savedInstanceState);
        // Hides the status bar so the screen runs full screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_programs_show_item);
        addButton = findViewById(R.id.program_showitem_addBtn);
        app = (G) getApplicationContext();
        loading = false;

        Intent intent = getIntent();
        // program and type come only from the launching intent; the loop further down reads
        // program's sets.
        program = (PROGRAM) intent.getSerializableExtra("singleProgram");
        type = intent.getStringExtra("type");
        SharedPreferences languagePrefs = getSharedPreferences("languageType", MODE_PRIVATE);
        // Falls back to "usa" when no language has been stored yet.
        language = languagePrefs.getString("language", "usa");

        // The default title and home icon are turned off and replaced by the custom toolbar, whose
        // title and save views are kept for setupLabels.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        LayoutInflater mInflater = LayoutInflater.from(this);
        View mCustomView = mInflater.inflate(R.layout.custome_toolbar, null);
        titleText = mCustomView.findViewById(R.id.title_text);
        saveText = mCustomView.findViewById(R.id.toolbar_btnText);
        actionBar.setCustomView(mCustomView);
        actionBar.setDisplayShowCustomEnabled(true);

        progressView = findViewById(R.id.ProgressView);

        saveText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // allSetsFilled has already shown a toast for each empty row, so nothing is sent.
                if (!allSetsFilled()) {
                    Log.d("ghermes", "notCorrect");
                    // if any set is empty nothing to do
                } else {
                    // Copies the identity and exercise fields from the loaded program and takes
                    // the twenty set values from the rows in display order, so the top row always
                    // becomes w1/r1, whichever slot it was loaded from. tempId is carried over
                    // last.
                    PROGRAM updatedProgram = new PROGRAM(
                            program.getId(),
                            program.getPhoneNumber(),
                            program.getUserName(),
                            program.getProgName(),
                            program.getProgDay(),
                            program.getMuscle(),
                            program.getItem(),
                            program.getItemFa(),
                            program.getImg(),
                            readSetField("w", 0),
                            readSetField("r", 0),
                            readSetField("w", 1),
                            readSetField("r", 1),
                            readSetField("w", 2),
                            readSetField("r", 2),
                            readSetField("w", 3),
                            readSetField("r", 3),
                            readSetField("w", 4),
                            readSetField("r", 4),
                            readSetField("w", 5),
                            readSetField("r", 5),
                            readSetField("w", 6),
                            readSetField("r", 6),
                            readSetField("w", 7),
                            readSetField("r", 7),
                            readSetField("w", 8),
                            readSetField("r", 8),
                            readSetField("w", 9),
                            readSetField("r", 9),
                            readSetField("w", 10),
                            readSetField("r", 10),
                            readSetField("w", 11),
                            readSetField("r", 11),
                            readSetField("w", 12),
                            readSetField("r", 12),
                            readSetField("w", 13),
                            readSetField("r", 13),
                            readSetField("w", 14),
                            readSetField("r", 14),
                            readSetField("w", 15),
                            readSetField("r", 15),
                            readSetField("w", 16),
                            readSetField("r", 16),
                            readSetField("w", 17),
                            readSetField("r", 17),
                            readSetField("w", 18),
                            readSetField("r", 18),
                            readSetField("w", 19),
                            readSetField("r", 19),

                            program.getTempId());
                    // While an upload is in progress, further taps build the PROGRAM but send
                    // nothing.
                    if (!loading) {
                        Log.d("ghermes", "loading");
                        new BackgroundTask(ProgramsShowItemActivity.this, updatedProgram).execute(new String[]{"updateProgram"});
                    }
                }
            }
        });

        // Create mode shows the add and save controls; every other type hides them, matching the
        // read-only rows.
        if (type.equals("create")) {
            addButton.setVisibility(View.VISIBLE);
            saveText.setVisibility(View.VISIBLE);
        } else {
            addButton.setVisibility(View.GONE);
            saveText.setVisibility(View.GONE);
        }

        //************* hide keboard
        setsContainer = findViewById(R.id.ProgramMainLin);
        // Tapping empty space in the container, the main layout or the scroll view hides the
        // keyboard and sets pan mode, the same as tapping a row.
        setsContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                app.hideKeyboard(v);
                getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            }
        });

        RelativeLayout mainRel = findViewById(R.id.program_showitem_mainRel);
        mainRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                app.hideKeyboard(v);
                getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            }
        });

        ScrollView scroll = findViewById(R.id.program_showitem_mainScroll);
        scroll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                app.hideKeyboard(v);
                getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            }
        });

        //************* create views

        weightRepeats.add(new WR(program.getW1(), program.getR1()));
        weightRepeats.add(new WR(program.getW2(), program.getR2()));
        weightRepeats.add(new WR(program.getW3(), program.getR3()));
        weightRepeats.add(new WR(program.getW4(), program.getR4()));
        weightRepeats.add(new WR(program.getW5(), program.getR5()));
        weightRepeats.add(new WR(program.getW6(), program.getR6()));
        weightRepeats.add(new WR(program.getW7(), program.getR7()));
        weightRepeats.add(new WR(program.getW8(), program.getR8()));
        weightRepeats.add(new WR(program.getW9(), program.getR9()));
        weightRepeats.add(new WR(program.getW10(), program.getR10()));
        weightRepeats.add(new WR(program.getW11(), program.getR11()));
        weightRepeats.add(new WR(program.getW12(), program.getR12()));
        weightRepeats.add(new WR(program.getW13(), program.getR13()));
        weightRepeats.add(new WR(program.getW14(), program.getR14()));
        weightRepeats.add(new WR(program.getW15(), program.getR15()));
        weightRepeats.add(new WR(program.getW16(), program.getR16()));
        weightRepeats.add(new WR(program.getW17(), program.getR17()));
        weightRepeats.add(new WR(program.getW18(), program.getR18()));
        weightRepeats.add(new WR(program.getW19(), program.getR19()));
        weightRepeats.add(new WR(program.getW20(), program.getR20()));

        // Walks the twenty pairs in order. Each pair whose weight and repeat are both other than
        // "" and "0" is moved to the first unused slot and gets a row. Example: with only sets 2
        // and 5 filled, set 2 is swapped into slot 0 and shown as SET 1, then set 5 into slot 1 as
        // SET 2, and slots 2 and up hold the skipped pairs.
        for (WR weightRepeat : weightRepeats) {
            // A pair with only one of its values set gets no row, although its slot may later
            // prefill a row added with ADD.
            if(weightRepeat.getWeight().equals("0") || weightRepeat.getWeight().equals("")) continue;
            if(weightRepeat.getRepeat().equals("0") || weightRepeat.getRepeat().equals("")) continue;

            // The set moves to its row's slot. The new row's number is one past the current
            // count, so it always lands at the end.
            Collections.swap(weightRepeats, setViews.size(), weightRepeats.indexOf(weightRepeat));
            addSetRow(setViews.size() + 1);
            Log.d("ghermes", "called"+""+setViews.size()+1);
        }

        // Runs last because it needs titleText and saveText from the toolbar and type from the
        // intent.
        setupLabels(language);
    }
}
