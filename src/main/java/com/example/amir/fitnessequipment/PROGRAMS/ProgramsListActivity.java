/*
 * Lists the user's workout programs fetched from a remote PHP endpoint and lets the user start a
 * new one, with English or Persian text chosen by the "language" value in the "languageType"
 * preferences. onCreate builds the custom toolbar and list, then runs a BackgroundTask with
 * "Programs", whose JSON reply handleResult turns into PROGRAM rows for the adapter. The add
 * handler opens a DialogPlus for a name and day count, checks them locally and runs a
 * "checkProgName" task; an "okay" reply opens HostProgramItemsActivity for a result. When that
 * activity returns, onActivityResult clears the adapter and fetches again. The isLoading flag is
 * set in onPreExecute and cleared in handleResult, so no second task starts while one is running.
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
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.amir.fitnessequipment.CATALOG.Catalog;
import com.example.amir.fitnessequipment.DATABASE.PROGRAM;
import com.example.amir.fitnessequipment.Favorites;
import com.example.amir.fitnessequipment.G;
import com.example.amir.fitnessequipment.MainActivity;
import com.example.amir.fitnessequipment.MainSearch;
import com.example.amir.fitnessequipment.R;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnBackPressListener;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.yalantis.contextmenu.lib.ContextMenuDialogFragment;
import com.yalantis.contextmenu.lib.MenuObject;
import com.yalantis.contextmenu.lib.MenuParams;
import com.yalantis.contextmenu.lib.interfaces.OnMenuItemClickListener;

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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProgramsListActivity extends AppCompatActivity implements OnMenuItemClickListener {

    /**
     * Holds the most recently started task so onDestroy can cancel it; each new request replaces
     * the reference.
     */
    BackgroundTask backgroundTask;

    private Button addButton;
    private ListView listView;
    private CustomAdapter adapter;
    private TextView titleText;
    private ContextMenuDialogFragment contextMenuDialog;
    private FragmentManager fragmentManager;

    /**
     * Comes from the launching intent's "type" extra and is sent to the server with every
     * "Programs" request. The value "create" shows the add button and the author line on each row;
     * any other value hides both.
     */
    private String type;
    /**
     * True from onPreExecute until handleResult runs. Every place that starts a task checks it
     * first, so a tap or return during a request starts nothing.
     */
    private boolean isLoading;
    private String language;
    private G app;
    /**
     * Every PROGRAM parsed from a "Programs" reply is appended here as well as to the adapter; the
     * list view reads only the adapter's own copy.
     */
    private ArrayList<PROGRAM> programs = new ArrayList<>();
    private RelativeLayout progressView;

    /**
     * Assigned by showDialogPlus; handleResult dismisses it on an "okay" reply, so the dialog must
     * have been opened by add before a "checkProgName" task runs.
     */
    private DialogPlus dialogPlus;
    /**
     * Captured from the dialog just before "checkProgName" starts. The background thread reads it
     * for the POST body, and handleResult reads it again for the intent extras.
     */
    private String programName;
    private String programDay;

    /**
     * Multiplies by the screen density and truncates toward zero, e.g. 125 dp at density 2.0 gives
     * 250 px, and at density 1.5 gives 187.5, which becomes 187.
     */
    public static int dpToPx(Context context, int dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return  (int) (dp * displayMetrics.density);
    }
    /**
     * Builds the Yalantis context menu once, from onCreate. Its height matches tool_bar_height so
     * the menu lines up with the toolbar, and setClosableOutside(false) keeps a tap outside from
     * closing it. Item taps come back to onMenuItemClick with positions in the order that
     * buildMenuItems lists them.
     */
    private void setupContextMenu() {
        MenuParams menuParams = new MenuParams();
        menuParams.setActionBarSize((int) getResources().getDimension(R.dimen.tool_bar_height));
        menuParams.setMenuObjects(buildMenuItems());
        menuParams.setClosableOutside(false);
        contextMenuDialog = ContextMenuDialogFragment.newInstance(menuParams);
        contextMenuDialog.setItemClickListener(this);
    }
    /**
     * Switches the window to SOFT_INPUT_ADJUST_PAN so the keyboard pans the window over the
     * dialog's text fields instead of resizing the layout. The content click listener is empty, so
     * callers wire their own view listeners through getHolderView after this returns. The back key
     * only dismisses the dialog.
     */
    private void showDialogPlus(int layoutResID , int height){
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        dialogPlus = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(layoutResID))
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {

                    }
                })
                .setOnBackPressListener(new OnBackPressListener() {
                    @Override
                    public void onBackPressed(DialogPlus dialog) {
                        dialog.dismiss();
                    }
                })
                .setExpanded(true,height)
                .setGravity(Gravity.CENTER)
                .setOverlayBackgroundResource(R.color.color_transperent)
                .setContentBackgroundResource(R.color.color_secondColor)
                .create();
        // Shown straight away, so the caller can look up the dialog's views as soon as this method
        // returns.
        dialogPlus.show();
    }
    /**
     * Picks the title from type and the language code: "usa" shows the gravity view and English
     * text, and any other code hides it and uses Persian text. type must already be set, because a
     * null "type" extra would make type.equals throw a NullPointerException.
     */
    private void updateTitle(String lan){
        View gravityView = findViewById(R.id.programList_GravityView);
        Spannable spannable;
        int i ;
        if (lan.equals("usa")) {
            gravityView.setVisibility(View.VISIBLE);
            String t = "";
            if (type.equals("create")) {
                t = "New Program";
            } else {
                t = "My Programs";
            }
            spannable = new SpannableString(t);
            // Adds one black span per character, e.g. "New Program" gets 11 spans covering [0,1)
            // through [10,11), so the whole title is drawn black.
            for(i= 0 ;i<t.length(); i++){
                spannable.setSpan(new ForegroundColorSpan(Color.BLACK), i, i+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } else {
            gravityView.setVisibility(View.GONE);
            String t ="";
            if (type.equals("create")) {
                t = "برنامه جدید";
            } else {
                t = "برنامه های من";
            }
            spannable = new SpannableString(t);
            for(i= 0 ;i<t.length(); i++){
                spannable.setSpan(new ForegroundColorSpan(Color.BLACK), i, i+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        titleText.setText(spannable);
    }
    /**
     * Reads the language preference itself, defaulting to "usa". The list order is fixed: close at
     * 0, main menu 1, catalogues 2, favorites 3, search 4. onMenuItemClick switches on exactly
     * these indices, so reordering here changes which screen each item opens.
     */
    private List<MenuObject> buildMenuItems() {
        SharedPreferences languagePrefs = getSharedPreferences("languageType",Context.MODE_PRIVATE);
        String lanType = languagePrefs.getString("language","usa").toString();
        List<MenuObject> menuObjects = new ArrayList<>();
        MenuObject close = new MenuObject();
        close.setResource(R.drawable.icnclose);

        MenuObject mainMenu = null;
        MenuObject catalogue = null;
        MenuObject favorites = null;
        MenuObject search = null;
        if (lanType.equals("usa")) {
            mainMenu = new MenuObject("Main Menu");
            catalogue = new MenuObject("Catalogues");
            favorites = new MenuObject("Favorites");
            search = new MenuObject("Search");
        }else {
            mainMenu = new MenuObject("صفحه اول");
            catalogue = new MenuObject("کاتالوگ");
            favorites = new MenuObject("لیست علاقه مندیها");
            search = new MenuObject("جست و جو");
        }
        mainMenu.setResource(R.drawable.homemenu);
        catalogue.setResource(R.drawable.catalogemenu);
        favorites.setResource(R.drawable.favemenu);
        search.setResource(R.drawable.searchmenu);

        menuObjects.add(close);
        menuObjects.add(mainMenu);
        menuObjects.add(catalogue);
        menuObjects.add(favorites);
        menuObjects.add(search);
        return menuObjects;
    }
    @Override
    public void onMenuItemClick(View view, int position) {
        Intent intent= null;
        // Position 0, the close item, matches no case. intent stays null and nothing starts; the
        // library closes the menu itself.
        switch (position) {
            case 4:
                intent = new Intent(getApplicationContext(),MainSearch.class);
                break;
            case 3:
                intent = new Intent(getApplicationContext(),Favorites.class);
                break;
            case 2:
                intent = new Intent(getApplicationContext(),Catalog.class);
                break;
            case 1:
                intent = new Intent(getApplicationContext(),MainActivity.class);
                // CLEAR_TOP brings back an existing MainActivity and finishes the activities above
                // it in the task, instead of stacking a second main screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                break;
        }
        if (!(intent == null)) {
            startActivity(intent);
        }
    }
    /**
     * Opens the 125 dp name/day dialog, sets the hints and button text for the current language,
     * and wires the confirm button. The button does the local checks and then starts the
     * server-side name check.
     */
    public void add(View view) {
        showDialogPlus(R.layout.dialog_name_day ,dpToPx(this,125));
        final EditText nameEdit = dialogPlus.getHolderView().findViewById(R.id.nameDay_programName);
        final EditText dayEdit = dialogPlus.getHolderView().findViewById(R.id.nameDay_programDay);
        Button btn = dialogPlus.getHolderView().findViewById(R.id.nameDay_okayBtn);
        if (language.equals("usa")) {
            nameEdit.setHint("Name Of The Program");
            dayEdit.setHint("#Day");
            btn.setText("Put Name And Number Of Days");
        } else {
            nameEdit.setHint("نام برنامه");
            dayEdit.setHint("#روز");
            btn.setText("نام برنامه و تعداد روز را وارد کنید");
        }
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runs on every tap, before any validation and whether or not a request follows.
                app.clearItems();
                // If either field is empty the tap does nothing and shows no message.
                if (!(nameEdit.getText().toString().length() == 0 || dayEdit.getText().toString().length() == 0)) {
                    // The day count must be between 1 and 7: "8" or "0" shows the toast, while "5"
                    // is accepted. Text that is not a number makes Integer.parseInt throw
                    // NumberFormatException, and nothing here catches it.
                    if (Integer.parseInt(dayEdit.getText().toString())>7 || Integer.parseInt(dayEdit.getText().toString()) == 0) {

                            Toast.makeText(getApplicationContext(),
                                    (language.equals("usa")) ? "Number Should Be Less Than 8" : "عدد انتخابی باید کمتر از ۸ باشد",Toast.LENGTH_LONG).show();

                    } else {
                        // These are stored in activity fields because the background task reads
                        // them on its own thread, and handleResult reads them again later.
                        programName = nameEdit.getText().toString();
                        programDay = dayEdit.getText().toString();

                            // A tap while another request is running is ignored without feedback;
                            // the dialog stays open.
                            if (!isLoading){
                                backgroundTask = new BackgroundTask(getApplicationContext());
                                backgroundTask.execute(new String[]{"checkProgName"});
                            }
                    }


                }
            }
        });


    }
    /**
     * A raw AsyncTask whose first string parameter picks the request. As an inner class it reads
     * and writes the activity's fields directly. handleResult decides what to do from the reply
     * text, not from which request was sent, so each server reply string must be distinct.
     */
    public class BackgroundTask extends AsyncTask {
        Context context;
        JSONObject jsonResponse;
        JSONArray programsArray;
        BackgroundTask(Context context) {
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before doInBackground, so the flag is already set before any
            // network work begins.
            isLoading = true;
            progressView.setVisibility(View.VISIBLE);
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            // The cast works because every execute call passes a String[] as the whole varargs
            // array, so the Object[] received is really a String[].
            return fetchData((String[]) objects);
        }

        /**
         * Returns the full reply body, or null when there is no usable network, an I/O error
         * occurs or the method name is unknown. handleResult treats every null as "No Internet
         * Connection", so a server failure and being offline look the same to the user.
         */
        protected String fetchData(String... args) {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            // A request is attempted only when an active network exists and reports itself
            // connected and available; otherwise the method goes straight to returning null.
            if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()
                    && cm.getActiveNetworkInfo().isAvailable()
                    && cm.getActiveNetworkInfo().isConnected()
                    ) {
                String method = args[0];
                HttpURLConnection connection = null;
                InputStream inputStream;
                BufferedWriter bufferedWriter;
                OutputStream outputStream;
                BufferedReader bufferedReader;


                // An unrecognised method name matches no case and ends at the final return null.
                switch (method) {
                    case "checkProgName":
                        String link = "https://fitness-service.example/.fitness/.programs/gs_checkProgName.php";
                        try {
                            URL url = new URL(link);
                            connection = (HttpURLConnection) url.openConnection();
                            connection.setRequestMethod("POST");
                            connection.setDoOutput(true);
                            connection.setDoInput(true);
                            outputStream = connection.getOutputStream();
                            bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream, "UTF-8"));
                            // Each key and value is URL-encoded as UTF-8 and the pairs are joined
                            // with "&&", e.g. phoneNumber=...&&progName=Legs&&progDay=3, where
                            // programName and programDay are the values that add captured.
                            String data = URLEncoder.encode("phoneNumber","UTF-8")+"="+URLEncoder.encode(app.getPhoneNumber() , "UTF-8")+"&&"
                                    +URLEncoder.encode("progName","UTF-8")+"="+URLEncoder.encode(programName , "UTF-8")+"&&"
                                    +URLEncoder.encode("progDay","UTF-8")+"="+URLEncoder.encode(programDay, "UTF-8");

                            Log.d("ghermez",programName+programDay);
                            // The body is written, flushed and closed before getInputStream, which
                            // sends the POST and waits for the reply.
                            bufferedWriter.write(data);
                            bufferedWriter.flush();
                            bufferedWriter.close();
                            outputStream.close();
                            inputStream = connection.getInputStream();
                            bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                            String result = "";
                            String line;
                            // readLine drops the line breaks, so a multi-line reply is joined into
                            // one string. handleResult's exact matches such as "okay" rely on
                            // comparing this joined text.
                            while ((line = bufferedReader.readLine()) != null) {
                                result += line;
                            }

                            bufferedReader.close();
                            inputStream.close();
                            connection.disconnect();
                            return result;


                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        break;

                    case "Programs":
                        // A "Programs" request needs three strings: the method, the program type
                        // and the phone number.
                        String programType = args[1];
                        String phoneNumber = args[2];

                        String programsLink = "https://fitness-service.example/.fitness/.programs/gs_getPrograms.php";
                        try {
                            URL url = new URL(programsLink);
                            connection = (HttpURLConnection) url.openConnection();
                            connection.setRequestMethod("POST");
                            connection.setDoOutput(true);
                            connection.setDoInput(true);


                            outputStream = connection.getOutputStream();
                            bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream, "UTF-8"));
                            // Uses the same "&&" joining as checkProgName, e.g.
                            // type=create&&phoneNumber=....
                            String data = URLEncoder.encode("type", "UTF-8") + "=" + URLEncoder.encode(programType, "UTF-8") + "&&" +
                                    URLEncoder.encode("phoneNumber", "UTF-8")+"="+URLEncoder.encode(phoneNumber , "UTF-8");
                            bufferedWriter.write(data);
                            bufferedWriter.flush();
                            bufferedWriter.close();
                            outputStream.close();
                            inputStream = connection.getInputStream();
                            bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                            String result = "";
                            String line;
                            while ((line = bufferedReader.readLine()) != null) {
                                result += line;
                            }

                            bufferedReader.close();
                            inputStream.close();
                            connection.disconnect();
                            return result;


                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        break;

                }
            }
            return null;
        }

        /**
         * publishProgress is not called anywhere in this file, so this path never runs. It would
         * only forward to the base implementation.
         */
        @Override
        protected void onProgressUpdate(Object[] values) {
            reportProgress((Void[]) values);
        }

        protected void reportProgress(Void... progress) {
            super.onProgressUpdate(progress);
        }

        @Override
        protected void onPostExecute(Object o) {
            // Runs on the UI thread; a null result passes through the cast unchanged.
            handleResult((String) o);
        }

        /**
         * The flag and progress view are reset before the reply is inspected, so a failed or
         * unrecognised reply still allows the next request. The checks below are separate ifs,
         * each matching one kind of reply.
         */
        protected void handleResult(String result) {
            isLoading = false;
            progressView.setVisibility(View.GONE);
            if (result == null) {
                // The no-network toast is shown through app, using the language captured in
                // onCreate.
                if (getApplicationContext() != null){
                    app.showToast(language.equals("usa") ?"No Internet Connection" : "دسترسی به اینترنت امکان پذیر نمی باشد");
                }
            } else {
                Log.d("ghermex", result);
                // The reply must be a JSON object holding a "server_response_programs" array. Each
                // element must have every key read below; a missing key makes getString throw
                // JSONException. The loop then stops: rows added before the bad element stay in
                // the adapter, but notifyDataSetChanged is skipped.
                if (result.contains("server_response_programs")) {
                    try {
                        jsonResponse = new JSONObject(result);
                        programsArray = jsonResponse.getJSONArray("server_response_programs");
                        JSONObject jsonObject;

                        PROGRAM program;
                        int count = 0;
                        while (count < programsArray.length()) {
                            jsonObject = programsArray.getJSONObject(count);


                            String id = jsonObject.getString("ID");
                            String phoneNumber = jsonObject.getString("phoneNumber");
                            String userName = jsonObject.getString("userName");
                            String progName = jsonObject.getString("progName");
                            String progDay = jsonObject.getString("progDay");
                            String muscle = jsonObject.getString("muscle");
                            String item = jsonObject.getString("item");
                            String itemFa = jsonObject.getString("itemFa");
                            String img = jsonObject.getString("img");
                            String w1 = jsonObject.getString("w1");
                            String r1 = jsonObject.getString("r1");
                            String w2 = jsonObject.getString("w2");
                            String r2 = jsonObject.getString("r2");
                            String w3 = jsonObject.getString("w3");
                            String r3 = jsonObject.getString("r3");
                            String w4 = jsonObject.getString("w4");
                            String r4 = jsonObject.getString("r4");
                            String w5 = jsonObject.getString("w5");
                            String r5 = jsonObject.getString("r5");
                            String w6 = jsonObject.getString("w6");
                            String r6 = jsonObject.getString("r6");
                            String w7 = jsonObject.getString("w7");
                            String r7 = jsonObject.getString("r7");
                            String w8 = jsonObject.getString("w8");
                            String r8 = jsonObject.getString("r8");
                            String w9 = jsonObject.getString("w9");
                            String r9 = jsonObject.getString("r9");
                            String w10 = jsonObject.getString("w10");
                            String r10 = jsonObject.getString("r10");
                            String w11 = jsonObject.getString("w11");
                            String r11 = jsonObject.getString("r11");
                            String w12 = jsonObject.getString("w12");
                            String r12 = jsonObject.getString("r12");
                            String w13 = jsonObject.getString("w13");
                            String r13 = jsonObject.getString("r13");
                            String w14 = jsonObject.getString("w14");
                            String r14 = jsonObject.getString("r14");
                            String w15 = jsonObject.getString("w15");
                            String r15 = jsonObject.getString("r15");
                            String w16 = jsonObject.getString("w16");
                            String r16 = jsonObject.getString("r16");
                            String w17 = jsonObject.getString("w17");
                            String r17 = jsonObject.getString("r17");
                            String w18 = jsonObject.getString("w18");
                            String r18 = jsonObject.getString("r18");
                            String w19 = jsonObject.getString("w19");
                            String r19 = jsonObject.getString("r19");
                            String w20 = jsonObject.getString("w20");
                            String r20 = jsonObject.getString("r20");
                            String tempId = jsonObject.getString("tempID");

                            // Argument order is id, phone number, user name, program name, day,
                            // muscle, item, itemFa, img, then the twenty w/r pairs in order, then
                            // tempID.
                            program = new PROGRAM(id,phoneNumber,userName,progName,progDay,muscle,item,itemFa,img,w1,r1,w2,r2,
                                    w3,r3,w4,r4,w5,r5,w6,r6,w7,r7,w8,r8,w9,r9,w10,r10,w11,r11,w12,r12,w13,r13,w14,r14,w15,r15
                            ,w16,r16 ,w17,r17,w18,r18,w19,r19,w20,r20, tempId);
                            programs.add(program);
                            adapter.add(program);
                            count++;
                        }
                        // Called once after all rows are added, because the adapter's add overload
                        // does not notify by itself.
                        adapter.notifyDataSetChanged();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (result.equals("cant Get programs")) {

                }
                // "okay" means the server accepted the new name. The dialog closes and
                // HostProgramItemsActivity opens with request code 1, so its return reaches
                // onActivityResult and refreshes the list. setResult sets this activity's own
                // result for whoever launched it.
                if (result.equals("okay")){
                    Intent intent = new Intent(ProgramsListActivity.this,HostProgramItemsActivity.class);
                    intent.putExtra("nameProg",programName);
                    intent.putExtra("dayProg",programDay);
                    intent.putExtra("type",type);
                    setResult(RESULT_OK,intent);
                    dialogPlus.dismiss();
                    startActivityForResult(intent ,1);

                }
                // "notOkay" means this program name was already saved for the user; the dialog
                // stays open so the name can be changed.
                if (result.equals("notOkay")) {

                        Toast.makeText(getApplicationContext(),
                                (language.equals("usa")) ? "You Saved This Program Name Befor" : "شما قبلا این برنامه را ثبت کرده اید",Toast.LENGTH_LONG).show();

                }
            }
        }
    }
    /**
     * Runs for every request code and result. It clears the adapter and fetches again with the
     * same type and phone number, unless a request is already running, in which case the list is
     * left as is.
     */
    @Override
    public void onActivityResult(int requestCode , int resultCode ,Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        if (!isLoading) {
            adapter.clearItems();
            backgroundTask = new BackgroundTask(this);
            backgroundTask.execute(new String[]{"Programs",type,app.getPhoneNumber()});
        }

    }
    /**
     * Keeps its own items list and overrides getCount and getItem, so ArrayAdapter's internal
     * storage is never used. The add(PROGRAM) overload appends without notifying, and clearItems
     * notifies through the outer adapter field, which is this same instance.
     */
    public class CustomAdapter extends ArrayAdapter {
        List items = new ArrayList();
        public void clearItems(){
            items.clear();
            adapter.notifyDataSetChanged();
        }
        public CustomAdapter(Context context, int resource) {
            super(context, resource);
        }
        public void add(PROGRAM p) {
            items.add(p);
        }
        @Override
        public int getCount() {
            return this.items.size();
        }
        @Override
        public Object getItem(int position) {
            return this.items.get(position);
        }
        /**
         * Uses the holder pattern: a freshly inflated row stores its Holder in the view tag, and a
         * recycled row reads it back. Gravity, text and visibility are set on every bind, so no
         * recycled row keeps values from an earlier one.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder;
            if (convertView == null) {
                LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = layoutInflater.inflate(R.layout.item_program_listview, parent, false);
                holder = new Holder();
                holder.userNameView = convertView.findViewById(R.id.item_prog_userName);
                holder.programNameView = convertView.findViewById(R.id.item_prog_progName);
                holder.programDayView = convertView.findViewById(R.id.item_prog_progDay);

                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            PROGRAM program = (PROGRAM)this.getItem(position);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);

            // "usa" left-aligns English labels; any other code right-aligns Persian ones. For
            // example, progDay "3" reads "3 Day In A Week".
            if (language.equals("usa")){
                holder.userNameView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                holder.programDayView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                holder.programNameView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                holder.userNameView.setText("Author: " + program.getUserName());
                holder.programNameView.setText("Name: " + program.getProgName());
                holder.programDayView.setText(program.getProgDay() + " Day In A Week");
            }else {
                holder.userNameView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                holder.programDayView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                holder.programNameView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                holder.userNameView.setText("نویسنده: " + program.getUserName());
                holder.programNameView.setText("نام: " + program.getProgName());
                holder.programDayView.setText(program.getProgDay() + " روز در هفته");
            }

            // The author line appears only in "create" mode and is hidden, not just blanked,
            // otherwise.
            if (type.equals("create")) {
                holder.userNameView.setVisibility(View.VISIBLE);
            }else {
                holder.userNameView.setVisibility(View.GONE);
            }

            return convertView;
        }
    }
    /**
     * Caches the three row text views so getView does not call findViewById each time a row is
     * recycled.
     */
    static  class Holder {
        TextView userNameView;
        TextView programNameView;
        TextView programDayView;
    }
    /**
     * Order matters here. titleText and type must be set before updateTitle, and app, progressView
     * and adapter must exist before a task starts, because handleResult uses all three.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_FULLSCREEN hides the status bar for this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_programs_list);

        // toolbar with title
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        LayoutInflater mInflater = LayoutInflater.from(this);
        View mCustomView = mInflater.inflate(R.layout.custome_toolbar, null);
        titleText = mCustomView.findViewById(R.id.title_text);
        TextView btn_text = mCustomView.findViewById(R.id.toolbar_btnText);
        // The toolbar's text button is hidden but still takes up space, since it is INVISIBLE
        // rather than GONE.
        btn_text.setVisibility(View.INVISIBLE);
        actionBar.setCustomView(mCustomView);
        actionBar.setDisplayShowCustomEnabled(true);
        progressView = findViewById(R.id.ProgressView);

        type = getIntent().getStringExtra("type");
        SharedPreferences languagePrefs = getSharedPreferences("languageType",Context.MODE_PRIVATE);
        this.language =  languagePrefs.getString("language","usa").toString();
        updateTitle(language);

        app = (G)getApplicationContext();
        isLoading = false;
        fragmentManager = getSupportFragmentManager();
        setupContextMenu();
        listView = findViewById(R.id.programListView_theListView);
        adapter = new CustomAdapter(this,R.layout.item_program_listview);
        listView.setAdapter(adapter);
        // Tapping a row opens HostProgramItemsActivity with that program's name and day and this
        // screen's type. Request code 1 makes its return refresh the list through
        // onActivityResult.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                PROGRAM program = (PROGRAM)adapter.getItem(i);
                Intent intent = new Intent(ProgramsListActivity.this, HostProgramItemsActivity.class);
                intent.putExtra("type",type);
                intent.putExtra("nameProg",program.getProgName());
                intent.putExtra("dayProg",program.getProgDay());
                setResult(RESULT_OK,intent);
                startActivityForResult(intent ,1);
            }
        });

        addButton = findViewById(R.id.ProgramListView_addBtn);
        // Both branches start the same "Programs" fetch; only the add button's visibility differs.
        // isLoading was just set to false, so the guard always passes at this point.
        if (type.equals("create")) {
            addButton.setVisibility(View.VISIBLE);
            if (!isLoading) {
                backgroundTask = new BackgroundTask(this);
                backgroundTask.execute(new String[]{"Programs",type,app.getPhoneNumber()});
            }
        } else {
            addButton.setVisibility(View.GONE);
            if (!isLoading){
                backgroundTask = new BackgroundTask(this);
                backgroundTask.execute(new String[]{"Programs",type,app.getPhoneNumber()});
            }
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (backgroundTask != null) {
            // cancel(true) also interrupts the worker thread, and AsyncTask does not call
            // onPostExecute for a cancelled task, so handleResult never touches this destroyed
            // activity's views.
            backgroundTask.cancel(true);
        }
    }

    /**
     * The tag lookup keeps a second copy of the context menu fragment from being shown while one
     * is already open.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.context_menu && fragmentManager.findFragmentByTag(ContextMenuDialogFragment.TAG)  == null) {
            contextMenuDialog.show(fragmentManager, ContextMenuDialogFragment.TAG);
        }
        return super.onOptionsItemSelected(item);
    }

}
