/*
 * Shows eleven muscle-group tabs and, when Done is tapped, uploads one program row for each
 * exercise name held in the application's items list. The ViewPager gets one FragmentA per entry
 * of muscleNames, and onCreate sets that array's language before the adapter is built. Done turns
 * the names into PROGRAM objects queued in programs, then BackgroundTask posts the head of the
 * queue. Each reply of "stored" drops the head and starts a task for the next one, and an empty
 * queue ends the activity with RESULT_OK. The taskRunning flag is set in onPreExecute and cleared
 * when a reply is handled, which keeps a second tap from starting a parallel upload chain.
 */
package com.example.amir.fitnessequipment.PROGRAMS;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.example.amir.fitnessequipment.DATABASE.ITEMS;
import com.example.amir.fitnessequipment.DATABASE.ItemsDataBase;
import com.example.amir.fitnessequipment.DATABASE.PROGRAM;
import com.example.amir.fitnessequipment.G;
import com.example.amir.fitnessequipment.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class ItemsActivity extends AppCompatActivity {

    private MyAdapter adapter;
    /**
     * Upload queue whose head, index 0, is always the next row to post. It is only read or changed
     * on the main thread, in the Done handler and in onPostExecute. It keeps its leftover rows
     * after a failed reply.
     */
    private ArrayList<PROGRAM> programs = new ArrayList<>();
    /**
     * Exercise rows reloaded from ItemsDataBase on every Done tap; findItemByName searches this
     * list.
     */
    private List<ITEMS> items = new ArrayList<>();
    private String programName;
    private String programDay;
    public Button doneButton;
    private String language;
    private G app;
    /**
     * True from onPreExecute until handleResult runs, so it spans the whole background request of
     * the current task.
     */
    private boolean taskRunning;
    /**
     * The entry at index i is both the page title and the muscleGroup of tab i. onCreate may swap
     * in an array in the other language, which also has 11 entries.
     */
    private String[] muscleNames = {"Chest", "Shoulders", "Forearm", "Biceps", "Back", "Upper Legs", "Lower Legs" , "Abs", "Triceps", "Glutes", "Cardio"};

    /**
     * Linear scan that matches a name against either the English or the Farsi column. It does not
     * break on a hit, so with duplicate names the last match wins, and it returns null when
     * nothing matches.
     */
    private ITEMS findItemByName(final String name){
        ITEMS foundItem = null;
        for(ITEMS item : items){
            if(name.equals(item.getEnglish()) || name.equals(item.getFarsi()))
                foundItem = item;
        }
        return  foundItem;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hides the status bar for this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_items);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);

        LayoutInflater mInflater = LayoutInflater.from(this);
        View mCustomView = mInflater.inflate(R.layout.custome_toolbar, null);
        TextView mTitleText = mCustomView.findViewById(R.id.title_text);
        TextView toolbarButtonText = mCustomView.findViewById(R.id.toolbar_btnText);
        // The shared toolbar layout has a button label that this screen does not use, so it is
        // hidden but still takes up its space.
        toolbarButtonText.setVisibility(View.INVISIBLE);

        actionBar.setCustomView(mCustomView);
        actionBar.setDisplayShowCustomEnabled(true);

        SharedPreferences languageType = getSharedPreferences("languageType",MODE_PRIVATE);
        // With no stored preference the value is "usa"; any other value selects the
        // alternate-language strings below.
        language = languageType.getString("language", "usa").toString();
        app = ((G)getApplicationContext());
        if(language.equals("usa")){
            mTitleText.setText("Items");
        }else  {
            mTitleText.setText("تمرین");
            // This must run before MyAdapter is created further down, because the adapter reads
            // muscleNames lazily when pages and titles are requested.
            muscleNames = new String[]{"سینه", "سرشانه", "ساعد", "جلو بازو", "پشت و زیر بغل", "ران و جلو پا", "ساق پا", "شکم", "پشت بازو", "باسن", "هوازی" };
        }

        taskRunning = false;

        Intent intent = getIntent();
        // Both extras are copied unchanged into every PROGRAM built when Done is tapped.
        programName = intent.getStringExtra("nameProg");
        programDay = intent.getStringExtra("dayProg");
        doneButton = findViewById(R.id.fragmentA_doneButton);
        if(language.equals("usa"))
            doneButton.setText("Done");
        else
            doneButton.setText("اضافه");
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // A tap while an upload is under way does nothing.
                if(taskRunning) return;
                final ItemsDataBase itemsData = new ItemsDataBase(getApplicationContext());
                // Reloading here means items reflects the database at tap time, before the names
                // are looked up.
                items = itemsData.queryItems("select * from items");
                // After a failed upload the rows still queued are sent again, not queued twice.
                if(programs.isEmpty()) {
                    // Each name in the application's items list becomes one queued PROGRAM, in
                    // list order, so three picked names give three uploads.
                    for(final String s : app.items){
                        final ITEMS item = findItemByName(s);
                        // The id is left empty. Of the forty set values that follow img, the first
                        // eight alternate "5","12" and the remaining thirty-two are empty,
                        // matching the forty w/r fields sent in sendProgram.
                        final PROGRAM program = new PROGRAM("", app.getPhoneNumber(), app.getUserName(), programName, programDay,
                                item.getMuscle(), item.getEnglish(), item.getFarsi(), item.getImg(), "5", "12", "5", "12", "5", "12", "5", "12"
                                ,"", "", "", ""
                                ,"", "", "", ""
                                ,"", "", "", ""
                                ,"", "", "", ""
                                ,"", "", "", ""
                                ,"", "", "", ""
                                ,"", "", "", ""
                                ,"", "", "", ""
                        );
                        programs.add(program);
                    }
                }
                Log.d("ghermez", "final Array :" + programs.size());
                // Programs are uploaded one at a time; each stored result sends the next one.
                final PROGRAM firstProgram = programs.get(0);
                // The upload uses the application context, so the task does not hold the Context
                // of this screen.
                BackgroundTask backgroundTask = new BackgroundTask(getApplicationContext(), firstProgram);
                // The command is passed as a real String[] so that doInBackground's cast of its
                // Object[] parameter succeeds.
                backgroundTask.execute(new String[]{"sendProgram"});

            }
        });

        // Built only after muscleNames has its final language.
        adapter = new MyAdapter(getSupportFragmentManager());

        ViewPager pager = findViewById(R.id.viewpager);
        pager.setAdapter(adapter);

        SmartTabLayout viewPagerTab = findViewById(R.id.viewpagertab);
        // The tab strip takes its labels from getPageTitle of the pager's adapter.
        viewPagerTab.setViewPager(pager);

    }

    /**
     * Pager adapter with a fixed eleven pages, one per muscle group.
     */
    class MyAdapter extends FragmentPagerAdapter{

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Must equal muscleNames.length, which is 11 in both languages, or the lookups below
            // would run past the array.
            return 11;
        }

        @Override
        public Fragment getItem(final int position) {
            // FragmentPagerAdapter calls this only for positions whose fragment is not already in
            // the FragmentManager, so muscleGroup is set on each new fragment before it is handed
            // over.
            final FragmentA fragment = new FragmentA();
            String groupName = "";

            // Equivalent to muscleNames[position]; for example, position 3 gives "Biceps" in the
            // "usa" language. A position outside 0 to 10 would leave the name empty.
            switch (position){
                case 0:
                    groupName = muscleNames[0];
                    break;
                case 1:
                    groupName = muscleNames[1];
                    break;
                case 2:
                    groupName = muscleNames[2];
                    break;
                case 3:
                    groupName = muscleNames[3];
                    break;
                case 4:
                    groupName = muscleNames[4];
                    break;
                case 5:
                    groupName = muscleNames[5];
                    break;
                case 6:
                    groupName = muscleNames[6];
                    break;
                case 7:
                    groupName = muscleNames[7];
                    break;
                case 8:
                    groupName = muscleNames[8];
                    break;
                case 9:
                    groupName = muscleNames[9];
                    break;
                case 10:
                    groupName = muscleNames[10];
                    break;
            }

            fragment.muscleGroup = groupName;
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(final int position) {
            String title = "";
            // Same position-to-name mapping as getItem, so each tab label matches the muscleGroup
            // of its page.
            switch (position){
                case 0:
                    title = muscleNames[0];
                    break;
                case 1:
                    title = muscleNames[1];
                    break;
                case 2:
                    title = muscleNames[2];
                    break;
                case 3:
                    title = muscleNames[3];
                    break;
                case 4:
                    title = muscleNames[4];
                    break;
                case 5:
                    title = muscleNames[5];
                    break;
                case 6:
                    title = muscleNames[6];
                    break;
                case 7:
                    title = muscleNames[7];
                    break;
                case 8:
                    title = muscleNames[8];
                    break;
                case 9:
                    title = muscleNames[9];
                    break;
                case 10:
                    title = muscleNames[10];
                    break;
            }
            return title;
        }
    }

    /**
     * Raw AsyncTask that posts one PROGRAM and then, on the main thread, either advances the
     * queue, retries or reports failure.
     */
    public class BackgroundTask extends AsyncTask {

        Context context;
        PROGRAM program;

        BackgroundTask(Context context, final PROGRAM program){
            this.context = context;
            this.program = program;
        }

        /**
         * Runs on the background thread and returns the server's reply body, or null when there is
         * no usable network, the command is unknown or an I/O error occurs.
         */
        protected String sendProgram(String... params){

            // It is an inner class, so getSystemService resolves on the enclosing activity.
            final ConnectivityManager conManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = conManager.getActiveNetworkInfo();
            // Any failed connectivity check returns null, which handleResult reports as no
            // internet connection.
            if(networkInfo == null || !networkInfo.isConnectedOrConnecting() || !conManager.getActiveNetworkInfo().isAvailable() || !conManager.getActiveNetworkInfo().isConnected())
                return null;

            if(params[0].equals("sendProgram")){
                try{
                    URL url = new URL("https://www.gym-service.example/.fitness/.programs/gs_sendProgram.php");

                    HttpURLConnection pushConnection = (HttpURLConnection)url.openConnection();

                    pushConnection.setRequestMethod("POST");
                    pushConnection.setDoOutput(true);
                    pushConnection.setDoInput(true);

                    OutputStream storeOutputStream = pushConnection.getOutputStream();
                    BufferedWriter sendStoreBufferWriter = new BufferedWriter(new OutputStreamWriter(storeOutputStream, "UTF-8"));

                    // Builds an application/x-www-form-urlencoded body with type=insert, the
                    // identity and program fields, and the w1 to w20 and r1 to r20 pairs. Each key
                    // and value is UTF-8 percent-encoded, so spaces and non-Latin names survive.
                    String sendDataStoreString =
                            URLEncoder.encode("type", "UTF-8") + "=" + URLEncoder.encode("insert", "UTF-8")+ "&"
                                    + URLEncoder.encode("ID", "UTF-8") + "=" +  URLEncoder.encode(program.getId(), "UTF-8") + "&"
                                    +URLEncoder.encode("phoneNumber", "UTF-8") + "=" + URLEncoder.encode(program.getPhoneNumber(), "UTF-8")+ "&"
                                    +URLEncoder.encode("userName", "UTF-8") + "=" + URLEncoder.encode(program.getUserName(), "UTF-8")+ "&"
                                    +URLEncoder.encode("progName", "UTF-8") + "=" + URLEncoder.encode(program.getProgName(), "UTF-8")+ "&"
                                    +URLEncoder.encode("progDay", "UTF-8") + "=" + URLEncoder.encode(program.getProgDay(), "UTF-8")+ "&"
                                    +URLEncoder.encode("muscle", "UTF-8") + "=" + URLEncoder.encode(program.getMuscle(), "UTF-8")+ "&"
                                    +URLEncoder.encode("item", "UTF-8") + "=" + URLEncoder.encode(program.getItem(), "UTF-8")+ "&"
                                    +URLEncoder.encode("itemFa", "UTF-8") + "=" + URLEncoder.encode(program.getItemFa(), "UTF-8")+ "&"
                                    +URLEncoder.encode("img", "UTF-8") + "=" + URLEncoder.encode(program.getImg(), "UTF-8")+ "&"
                                    +URLEncoder.encode("w1", "UTF-8") + "=" + URLEncoder.encode(program.getW1(), "UTF-8")+ "&"
                                    +URLEncoder.encode("r1", "UTF-8") + "=" + URLEncoder.encode(program.getR1(), "UTF-8")+ "&"
                                    +URLEncoder.encode("w2", "UTF-8") + "=" + URLEncoder.encode(program.getW2(), "UTF-8")+ "&"
                                    +URLEncoder.encode("r2", "UTF-8") + "=" + URLEncoder.encode(program.getR2(), "UTF-8")+ "&"
                                    +URLEncoder.encode("w3", "UTF-8") + "=" + URLEncoder.encode(program.getW3(), "UTF-8")+ "&"
                                    +URLEncoder.encode("r3", "UTF-8") + "=" + URLEncoder.encode(program.getR3(), "UTF-8")+ "&"
                                    +URLEncoder.encode("w4", "UTF-8") + "=" + URLEncoder.encode(program.getW4(), "UTF-8")+ "&"
                                    +URLEncoder.encode("r4", "UTF-8") + "=" + URLEncoder.encode(program.getR4(), "UTF-8")+ "&"
                                    +URLEncoder.encode("w5", "UTF-8") + "=" + URLEncoder.encode(program.getW5(), "UTF-8")+ "&"
                                    +URLEncoder.encode("r5", "UTF-8") + "=" + URLEncoder.encode(program.getR5(), "UTF-8")+ "&"
                                    +URLEncoder.encode("w6", "UTF-8") + "=" + URLEncoder.encode(program.getW6(), "UTF-8")+ "&"
                                    +URLEncoder.encode("r6", "UTF-8") + "=" + URLEncoder.encode(program.getR6(), "UTF-8")+ "&"
                                    +URLEncoder.encode("w7", "UTF-8") + "=" + URLEncoder.encode(program.getW7(), "UTF-8")+ "&"
                                    +URLEncoder.encode("r7", "UTF-8") + "=" + URLEncoder.encode(program.getR7(), "UTF-8")+ "&"
                                    +URLEncoder.encode("w8", "UTF-8") + "=" + URLEncoder.encode(program.getW8(), "UTF-8")+ "&"
                                    +URLEncoder.encode("r8", "UTF-8") + "=" + URLEncoder.encode(program.getR8(), "UTF-8")+ "&"
                                    +URLEncoder.encode("w9", "UTF-8") + "=" + URLEncoder.encode(program.getW9(), "UTF-8")+ "&"
                                    +URLEncoder.encode("r9", "UTF-8") + "=" + URLEncoder.encode(program.getR9(), "UTF-8")+ "&"
                                    +URLEncoder.encode("w10", "UTF-8") + "=" + URLEncoder.encode(program.getW10(), "UTF-8")+ "&"
                                    +URLEncoder.encode("r10", "UTF-8") + "=" + URLEncoder.encode(program.getR10(), "UTF-8")+ "&"
                                    +URLEncoder.encode("w11", "UTF-8") + "=" + URLEncoder.encode(program.getW11(), "UTF-8")+ "&"
                                    +URLEncoder.encode("r11", "UTF-8") + "=" + URLEncoder.encode(program.getR11(), "UTF-8")+ "&"
                                    +URLEncoder.encode("w12", "UTF-8") + "=" + URLEncoder.encode(program.getW12(), "UTF-8")+ "&"
                                    +URLEncoder.encode("r12", "UTF-8") + "=" + URLEncoder.encode(program.getR12(), "UTF-8")+ "&"
                                    +URLEncoder.encode("w13", "UTF-8") + "=" + URLEncoder.encode(program.getW13(), "UTF-8")+ "&"
                                    +URLEncoder.encode("r13", "UTF-8") + "=" + URLEncoder.encode(program.getR13(), "UTF-8")+ "&"
                                    +URLEncoder.encode("w14", "UTF-8") + "=" + URLEncoder.encode(program.getW14(), "UTF-8")+ "&"
                                    +URLEncoder.encode("r14", "UTF-8") + "=" + URLEncoder.encode(program.getR14(), "UTF-8")+ "&"
                                    +URLEncoder.encode("w15", "UTF-8") + "=" + URLEncoder.encode(program.getW15(), "UTF-8")+ "&"
                                    +URLEncoder.encode("r15", "UTF-8") + "=" + URLEncoder.encode(program.getR15(), "UTF-8")+ "&"
                                    +URLEncoder.encode("w16", "UTF-8") + "=" + URLEncoder.encode(program.getW16(), "UTF-8")+ "&"
                                    +URLEncoder.encode("r16", "UTF-8") + "=" + URLEncoder.encode(program.getR16(), "UTF-8")+ "&"
                                    +URLEncoder.encode("w17", "UTF-8") + "=" + URLEncoder.encode(program.getW17(), "UTF-8")+ "&"
                                    +URLEncoder.encode("r17", "UTF-8") + "=" + URLEncoder.encode(program.getR17(), "UTF-8")+ "&"
                                    +URLEncoder.encode("w18", "UTF-8") + "=" + URLEncoder.encode(program.getW18(), "UTF-8")+ "&"
                                    +URLEncoder.encode("r18", "UTF-8") + "=" + URLEncoder.encode(program.getR18(), "UTF-8")+ "&"
                                    +URLEncoder.encode("w19", "UTF-8") + "=" + URLEncoder.encode(program.getW19(), "UTF-8")+ "&"
                                    +URLEncoder.encode("r19", "UTF-8") + "=" + URLEncoder.encode(program.getR19(), "UTF-8")+ "&"
                                    +URLEncoder.encode("w20", "UTF-8") + "=" + URLEncoder.encode(program.getW20(), "UTF-8")+ "&"
                                    +URLEncoder.encode("r20", "UTF-8") + "=" + URLEncoder.encode(program.getR20(), "UTF-8");



                    sendStoreBufferWriter.write(sendDataStoreString);

                    // The request body has to be flushed and closed before getInputStream, which
                    // sends the request and waits for the reply.
                    sendStoreBufferWriter.flush();
                    sendStoreBufferWriter.close();
                    storeOutputStream.close();


                    InputStream inputStream = pushConnection.getInputStream();
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                    String result = "";
                    String line = "";
                    // readLine strips line terminators and the lines are joined with nothing
                    // between them. For example, a reply of "stored\n" becomes "stored", which the
                    // exact comparisons in handleResult rely on.
                    while ((line = bufferedReader.readLine()) != null) {
                        result += line;
                    }

                    bufferedReader.close();
                    inputStream.close();
                    pushConnection.disconnect();

                    return result;
                } catch (MalformedURLException e1) {
                    e1.printStackTrace();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }

            // Also reached after an exception, so null stands for every failure to get a reply.
            return null;
        }

        /**
         * Runs on the main thread with the reply. Only "stored" and "storedFailed" change the
         * queue; any other reply just ends the run, and the queued rows stay for the next tap.
         */
        protected void handleResult(final String result){

            // Cleared first; if a follow-up task is started below, its onPreExecute sets the flag
            // again before the next request.
            taskRunning = false;

            if(result == null){
                // The message goes through the application object's showToast.
                if(getApplicationContext() != null) {
                    String message = "";
                    if(language.equals("usa"))
                       message = "No Internet Connection";
                    else
                        message = "دسترسی به اینترنت امکان پذیر نمی باشد";
                    app.showToast(message);
                }

            }else {
                if(result.equals("stored")){
                    // The head was confirmed, so it is dropped, and the new head becomes the next
                    // row to send.
                    programs.remove(0);
                    if(programs.size() > 0){
                        final PROGRAM program = programs.get(0);
                        BackgroundTask backgroundTask = new BackgroundTask(getApplicationContext(), program);
                        backgroundTask.execute(new String[]{"sendProgram"});
                    }else {
                        String msg = "";
                        if(language.equals("usa"))
                            msg = "stored";
                        else
                            msg = "ذخیره شد";
                        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
                        // Tells the calling activity that every queued row was stored.
                        setResult(RESULT_OK);
                        finish();
                    }


                }
                // The server could not store the program, so the same one is sent again.
                if(result.equals("storedFailed")){
                    final PROGRAM program = programs.get(0);
                    BackgroundTask backgroundTask = new BackgroundTask(getApplicationContext(), program);
                    backgroundTask.execute(new String[]{"sendProgram"});
                }
            }

        }

        protected void handleProgress(Void... aVoid){
            super.onProgressUpdate(aVoid);
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // The cast holds because execute is always given a String[], and AsyncTask passes that
            // array through unchanged.
            return sendProgram((String[]) params);
        }

        @Override
        protected void onPostExecute(Object o) {
            // Runs on the main thread, so handleResult can safely change programs, show toasts and
            // finish the activity.
            handleResult((String) o);
        }

        @Override
        protected void onPreExecute() {
            // Runs on the main thread before doInBackground, so taskRunning is already true by the
            // time a second tap could be handled.
            taskRunning = true;
        }

        @Override
        protected void onProgressUpdate(Object[] values) {
            handleProgress((Void[]) values);
        }
    }
}
