/*
 * Runs at launch and makes sure two SQLite files, items.db and aka.db, exist in the app's database
 * folder, copying each from the bundled assets if it is missing. After a three-second pause it
 * either downloads a fresh equipment list from a server or, when offline, goes on with the local
 * copy, and then opens MainActivity. Favorite codes are saved from aka.db into items.db in
 * onCreate, and after a download they are marked again in the rebuilt table, so a refresh keeps
 * them. Every failure hides the progress bar and shows Retry, whose handler retryBtn starts again
 * at checkDatabases.
 */
package com.example.amir.fitnessequipment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.example.amir.fitnessequipment.DATABASE.AKA;
import com.example.amir.fitnessequipment.DATABASE.AkaDataBase;
import com.example.amir.fitnessequipment.DATABASE.ItemsDataBase;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Splash extends AppCompatActivity {

    /**
     * Set true in onPreExecute and false in onPostExecute; retryBtn reads it so that it does not
     * start a second check while a download is still running.
     */
    private boolean loading = false;
    AkaDataBase akaDataBase;
    ItemsDataBase itemsDataBase;
    G app;
    /**
     * Static, so it lasts after this activity finishes for as long as the process lives; after the
     * first hand-off, later hand-offs add FLAG_ACTIVITY_REORDER_TO_FRONT, which brings a running
     * MainActivity forward instead of starting a new one.
     */
    private static boolean splashShown = false;
    private Button retryButton;
    private String language;
    private LinearLayout progressLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();//hide the title bar
        //set fullscreen activity
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        // Assumes the application class is G; showToast is called on this object for every message
        // below.
        app = (G) getApplicationContext();

        akaDataBase=new AkaDataBase(this);
        itemsDataBase=new ItemsDataBase(this);
        SharedPreferences languagePref=getSharedPreferences("languageType", MODE_PRIVATE);
        // A missing key reads as "usa"; any other stored value selects the second language for
        // button and toast text.
        language=languagePref.getString("language","usa").toString();
        retryButton= findViewById(R.id.splashButton);
        progressLayout=findViewById(R.id.splash_progressLinear);
        if (!languagePref.contains("language")){
            languagePref.edit().putString("language","usa").apply();
        }

        if (language.equals("usa")){
            retryButton.setText("Retry");
        }else {
            retryButton.setText("تلاش مجدد");
        }

        // if is aka.db exist > insert favorites into items.db
        if (akaDatabaseExists()) {
            // Favorites are captured before anything else because a later download empties
            // akatable; the codes kept in items.db are the only record used to mark them again. On
            // a first run aka.db does not exist yet, so this step is skipped.
            List<AKA> akaObjsList = akaDataBase.queryAka("SELECT * FROM akatable WHERE fav = 'y'");
            itemsDataBase.clearTempFav();
            for (AKA akaItem : akaObjsList) {
                itemsDataBase.insertTempCode(akaItem.getCode());
            }
        }

        // When this is false, the flow stops here; Retry, made visible by checkStoragePermission,
        // is the shown way back into checkDatabases.
        if (checkStoragePermission()) {
                checkDatabases();
        }

    }


    /**
     * Checks only that the file is present, not what it contains.
     */
    private boolean akaDatabaseExists() {
        Context context = getApplicationContext();
        File dbFile = context.getDatabasePath("aka.db");
        if (dbFile.exists()) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * Below API 23 the permission is granted at install, so this always returns true. On 23 and
     * later, when the permission is not held, it swaps the progress bar for Retry, sends a request
     * with request code 1, and returns false.
     */
    private boolean checkStoragePermission() {
        if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            progressLayout.setVisibility(View.INVISIBLE);
            retryButton.setVisibility(View.VISIBLE);
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            return false;
        }
        return true;
    }

    /**
     * Copies the bundled items.db asset into the database folder in 1024-byte chunks; the target
     * folder is taken from aka.db's path, which lies in the same folder. Returns false on any
     * IOException so that checkDatabases shows Retry.
     */
    private boolean copyItemsDatabase() {
        final String outputPath = getDatabasePath("aka.db").getParent();
        File dbPath = new File(outputPath);
        if (!dbPath.exists()) {
            dbPath.mkdirs();
        }

        Log.i("Database", "New database is being copied to device!");
        byte[] buffer = new byte[1024];
        OutputStream myOutput;
        int length;
        try {
            InputStream myInput = getAssets().open("items.db");
            myOutput = new FileOutputStream(getDatabasePath("items.db").getPath());
            // read returns -1 at end of stream, which ends the loop; a 2500-byte asset is written
            // as 1024, 1024, then 452 bytes.
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }
            myOutput.close();
            myOutput.flush();
            myInput.close();

            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Same copy for aka.db. checkDatabases calls it only when the file is absent, so an existing
     * aka.db that holds favorites is never replaced by the asset.
     */
    private boolean copyAkaDatabase() {
        final String outputPath = getDatabasePath("aka.db").getParent();
        File dbPath = new File(outputPath);
        if (!dbPath.exists()) {
            dbPath.mkdirs();
        }

        byte[] buffer = new byte[1024];
        OutputStream myOutput;
        int length;
        try {
            InputStream myInput = getAssets().open("aka.db");
            myOutput = new FileOutputStream(getDatabasePath("aka.db").getPath());
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }
            myOutput.close();
            myOutput.flush();
            myInput.close();

            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * Each file counts as ready if it already exists or if its copy succeeds; both must be ready
     * to go on. For example, if items.db exists but copying aka.db throws, Retry is shown and no
     * network check runs.
     */
    private void checkDatabases() {
        boolean itemsDbExists = false;
        boolean akaDbExists = false;
        File itemsDb = new File(getDatabasePath("items.db").getPath());
        if (itemsDb.exists()) {
            itemsDbExists = true;
        } else {
            if (copyItemsDatabase()) {
                itemsDbExists = true;
            }
        }

        File akaDb = new File(getDatabasePath("aka.db").getPath());
        if (akaDb.exists()) {
            akaDbExists = true;
        } else {
            if (copyAkaDatabase()) {
                akaDbExists = true;
            }
        }


        if (itemsDbExists && akaDbExists) {
                checkNetworkAndProceed();
        } else {
            progressLayout.setVisibility(View.INVISIBLE);
            retryButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The 3000 ms delay keeps the splash on screen; the Handler is created here on the main
     * thread, so run() executes there and may touch views.
     */
    private void checkNetworkAndProceed() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                ConnectivityManager connMgr = (ConnectivityManager)
                        getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetworkInfo = connMgr.getActiveNetworkInfo();


                // Treated as online only when an active network exists and reports itself
                // connected, connecting and available.
                if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting() &&
                        connMgr.getActiveNetworkInfo().isAvailable() &&
                        connMgr.getActiveNetworkInfo().isConnected()) {
                    // Permission is checked again because it can change during the delay.
                    if (checkStoragePermission()) {
                        // "getMainArray" is the only argument that doInBackground acts on.
                        new BackgroundTask(getApplicationContext()).execute("getMainArray");

                    }
                } else {
                    // Offline but local data exists, so the app opens with the stored list and no
                    // refresh.
                    if(akaDatabaseExists()) {
                        if (!splashShown) {
                            setContentView(R.layout.activity_splash);
                            startActivity(new Intent(Splash.this, MainActivity.class));
                            finish();
                            splashShown = true;
                        } else {
                            Intent i = new Intent(Splash.this, MainActivity.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            startActivity(i);
                            finish();
                        }
                    }else {


                        // Offline with no local list: nothing can be shown, so the user gets a
                        // message and Retry.
                        if (language.equals("usa")){
                            app.showToast("No Internet Connection");
                        }else {
                            app.showToast("دسترسی به اینترنت امکان پذیر نمی باشد");
                        }
                        retryButton.setVisibility(View.VISIBLE);
                    }
                }
            }
        }, 3000);
    }

    /**
     * Matches the public void (View) signature a click handler needs. It shows progress, hides
     * Retry and restarts from checkDatabases; while a download is running it restarts nothing, and
     * that task's onPostExecute decides what to show.
     */
    public void retryBtn(View v) {
        progressLayout.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.GONE);
        if (!loading) {

            if (checkStoragePermission()) {
                    checkDatabases();
            }
        }
    }


    /**
     * Inner class, so it reads and changes the activity's fields and views. onPreExecute marks
     * loading, doInBackground fetches the reply body as one string on a worker thread, and
     * onPostExecute parses it, rewrites aka.db and moves on to MainActivity, all on the main
     * thread.
     */
    public class BackgroundTask extends AsyncTask<String, Void, String> {
        Context context;
        JSONArray serverArray;
        JSONObject jsonResponse;

        BackgroundTask(Context context) {
            this.context = context;

        }

        @Override
        protected String doInBackground(String... args) {
            ConnectivityManager connMgr = (ConnectivityManager)
                    getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connMgr.getActiveNetworkInfo();


            if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting() &&
                    connMgr.getActiveNetworkInfo().isAvailable() &&
                    connMgr.getActiveNetworkInfo().isConnected()) {

                if (args[0].equals("getMainArray")) {
                    String server_url = "http://equipment-catalog.example/.fitness/.database/getMainArray.php";
                    try {
                        URL url = new URL(server_url);
                        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
                        // The POST sends no body; only the response is read.
                        httpURLConnection.setRequestMethod("POST");
                        httpURLConnection.setDoInput(true);
                        InputStream inputStream = httpURLConnection.getInputStream();
                        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));

                        // Lines are joined with no separator, which leaves JSON valid because line
                        // breaks between tokens are only whitespace.
                        String result = "";
                        String line = "";
                        while ((line = bufferedReader.readLine()) != null) {
                            result += line;
                        }
                        bufferedReader.close();
                        inputStream.close();
                        httpURLConnection.disconnect();
                        return result;

                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }


                    return null;
                } else return null;
            }else {
                return null;
            }
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(String result) {
            // Three outcomes: null gives the connection message; a reply holding
            // server_response_aka is parsed and stored; the literal "cant Get aka", or a parse
            // failure, gives the problem message.
            ArrayList<AKA> akaItems = new ArrayList<>();

            loading = false;
            progressLayout.setVisibility(View.GONE);
            // checking server down
            if (result == null) {
                if (getApplicationContext() != null) {

                    if (language.equals("usa")){
                        app.showToast("No Internet Connection");
                    }else {
                        app.showToast("دسترسی به اینترنت امکان پذیر نمی باشد");
                    }
                }
                retryButton.setVisibility(View.VISIBLE);

            }else {
                // Only replies that contain this key are parsed.
                if (result.contains("server_response_aka")) {
                    String name, namefa, brand, line, commercial, strenght, acses, kind, muscle, kindfa, muscleupper, range, code,
                            img1, img2, img3, video, img360, feature, spec, fav;
                    try {
                        jsonResponse = new JSONObject(result);
                        serverArray = jsonResponse.getJSONArray("server_response_aka");
                        // All rows are parsed into akaItems before akatable is touched. Every
                        // element must have all 21 keys, since getString throws on a missing one,
                        // and a bad element aborts the loop while the old table is still intact.
                        int count = 0;
                        while (count < serverArray.length()) {
                            JSONObject JO = serverArray.getJSONObject(count);
                            name = JO.getString("name");
                            namefa = JO.getString("namefa");
                            brand = JO.getString("brand");
                            line = JO.getString("line");
                            commercial = JO.getString("commercial");
                            strenght = JO.getString("strenght");
                            acses = JO.getString("acses");
                            kind = JO.getString("kind");
                            kindfa = JO.getString("kindfa");
                            muscleupper = JO.getString("muscleupper");
                            muscle = JO.getString("muscle");
                            range = JO.getString("range");
                            code = JO.getString("code");
                            img1 = JO.getString("img1");
                            img2 = JO.getString("img2");
                            img3 = JO.getString("img3");
                            video = JO.getString("video");
                            img360 = JO.getString("img360");
                            feature = JO.getString("feature");
                            spec = JO.getString("spec");
                            fav = JO.getString("fav");
                            // Removes every ".png" in the name, so "bench.png" becomes "bench".
                            if (img1.contains(".png")) {
                                img1 = img1.replace(".png", "");
                            }
                            if (img2.contains(".png")) {
                                img2 = img2.replace(".png", "");
                            }
                            if (img3.contains(".png")) {
                                img3 = img3.replace(".png", "");
                            }
                            akaItems.add(new AKA(name, namefa, brand, line, commercial, strenght, acses, kind, kindfa
                                    , muscleupper, muscle, range, code, img1, img2, img3, video, img360, feature, spec, fav));
                            count++;
                        }
                        //start truncate tabl befor insert
                        akaDataBase.clearAka();

                        // The table is emptied just above and refilled with every parsed row; each
                        // row's fav value comes from the server until the saved codes override it
                        // below.
                        for (AKA aka : akaItems) {
                            akaDataBase.insertAka(aka);
                        }

                        if (akaDatabaseExists()) {

                            // Codes saved in onCreate are marked again; if code X was a favorite
                            // and the server sends X with fav 'n', this sets it back to 'y'. Codes
                            // that are no longer in the new list find no row to update.
                            List<String> codesList = itemsDataBase.getTempCodes();
                            for (String item:codesList) {
                                Log.d("ghermej","code: "+item);
                                akaDataBase.updateFavorite(item,"y");
                            }
                        }

                        // Same hand-off to MainActivity as on the offline path, decided by
                        // splashShown.
                        if (!splashShown) {
                            setContentView(R.layout.activity_splash);
                            startActivity(new Intent(Splash.this, MainActivity.class));
                            finish();
                            splashShown = true;
                        } else {
                            Intent i = new Intent(Splash.this, MainActivity.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            startActivity(i);
                            finish();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A reply that can't be read is answered as the server's failure reply,
                        // with the message and Retry below.
                        result = "cant Get aka";
                    }

                }

                // Reached on a JSON failure, which changes result above, or when the server's
                // reply is exactly this text.
                if (result.equals("cant Get aka")) {
                    if (language.equals("usa")){
                        app.showToast("Problem Occured Try Again...");
                    }else {
                        app.showToast("مشکلی پیش آمده دوباره تلاش کنید....");
                    }
                    progressLayout.setVisibility(View.INVISIBLE);
                    retryButton.setVisibility(View.VISIBLE);
                }
            }

        }

        @Override
        protected void onPreExecute() {
            // Runs on the main thread before doInBackground, so retryBtn sees loading as true from
            // the moment the task starts.
            loading = true;
            progressLayout.setVisibility(View.VISIBLE);
        }


    }

}
