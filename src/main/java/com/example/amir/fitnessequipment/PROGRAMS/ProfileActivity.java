/*
 * Runs a two-step phone sign-up screen and links to the training program lists. sapt checks the
 * typed name and number, builds the full international number and starts a BackgroundTask
 * "register" request. When the server answers "inserted", the code panel is shown, and ersal sends
 * the typed code with the same number. A "correctCode" reply is saved to SharedPreferences, and
 * onCreate reads that saved flag on later launches to choose which panel to show. The busy flag,
 * progressDialog and fullPhoneNumber are shared between the click handlers and the task, and a
 * context menu offers navigation to the other screens.
 */
package com.example.amir.fitnessequipment.PROGRAMS;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.example.amir.fitnessequipment.CATALOG.Catalog;
import com.example.amir.fitnessequipment.Favorites;
import com.example.amir.fitnessequipment.G;
import com.example.amir.fitnessequipment.MainActivity;
import com.example.amir.fitnessequipment.MainSearch;
import com.example.amir.fitnessequipment.R;
import com.hbb20.CountryCodePicker;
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

public class ProfileActivity extends AppCompatActivity implements OnMenuItemClickListener{

    private CountryCodePicker countryPicker;
    private EditText realNameET , phoneET , codeET;
    private ImageView profileImage;
    private BackgroundTask backgroundTask;
    /**
     * True from a task's onPreExecute until its handleResponse; while set, sapt and ersal ignore
     * taps, so only one request runs at a time.
     */
    private boolean busy;
    private RelativeLayout profile_profile_rl;
    private RelativeLayout profile_signup_rl , profile_code_rl;
    /**
     * Static, so the value built by sapt is shared by every instance of this activity in the
     * process; ersal refuses to send a code while it is still null, and handleResponse stores it
     * after a correct code.
     */
    private static String fullPhoneNumber;
    TextView titleText;
    private ContextMenuDialogFragment mMenuDialogFragment;
    private FragmentManager fragmentManager;
    private int screenWidth , screenHeight;
    private String language;
    G app;
    private TextView nameTextView,phoneTextView;
    /**
     * Created lazily by the first task's onPreExecute and reused by later tasks, so one spinner
     * dialog serves every request.
     */
    private ProgressDialog progressDialog;
    private LinearLayout profile_mainLinear;


    /**
     * Shows the dialog before setContentView because ProgressDialog installs its default layout
     * when first shown; setting the layout afterwards keeps the custom spinner layout in place. If
     * the window can no longer host dialogs, the BadTokenException is swallowed and the dialog is
     * still configured and returned unshown. The transparent window background leaves only the
     * spinner layout visible.
     */
    public static ProgressDialog createProgressDialog(Context context){
        ProgressDialog dialog=new ProgressDialog(context);
        try{
            dialog.show();
        }catch (WindowManager.BadTokenException e){
            // ignored when the window can no longer show the dialog
        }
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.spinner_layout);
        return  dialog;
    }

    /**
     * Any value other than "usa" selects the second set of strings. titleText and the edit text
     * and label fields must already be assigned, which is why onCreate calls this only after its
     * findViewById calls.
     */
    private void applyLanguage(String lan){
        TextView signUpText = findViewById(R.id.profile_signUpText);
        TextView sendText = findViewById(R.id.profile_sendText);
        TextView newRoutineText = findViewById(R.id.profile_newRoutineText);
        TextView myProgramsText = findViewById(R.id.profile_myProgramsText);
        TextView profileText = findViewById(R.id.profileText);

        if (lan.equals("usa")){
            String title = "Training";
            Spannable titleSpanable = new SpannableString(title);
            int startIndex = 0;
            // Puts a separate one-character black span on each character, so the whole title ends
            // up black; for "Training" (8 characters) the spans cover [0,1), [1,2) up to [7,8).
            for (int i=0;i< title.length();i++){
                ForegroundColorSpan blackColor = new ForegroundColorSpan(Color.BLACK);
                titleSpanable.setSpan(blackColor,startIndex,++startIndex,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            titleText.setText(titleSpanable);
            realNameET.setHint("Name");
            phoneET.setHint("PhoneNumber");
            signUpText.setText("Sign Up");
            profileText.setText("Acount Information");
            nameTextView.setText("Name");
            sendText.setText("Send");
            phoneTextView.setText("PhoneNumber");
            newRoutineText.setText("New Routine");
            myProgramsText.setText("Coach Routine");
            codeET.setHint("CODE");
        } else {
            String title = "برنامه تمرینی";
            Spannable titleSpanable = new SpannableString(title);
            int startIndex = 0;
            for (int i=0;i< title.length();i++){
                ForegroundColorSpan blackColor = new ForegroundColorSpan(Color.BLACK);
                titleSpanable.setSpan(blackColor,startIndex,++startIndex,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            titleText.setText(titleSpanable);
            realNameET.setHint("نام");
            phoneET.setHint("شماره تلفن همراه");
            signUpText.setText("ثبت نام");
            profileText.setText("حساب کاربری");
            nameTextView.setText("نام");
            sendText.setText("ارسال");
            phoneTextView.setText("شماره تلفن همراه");
            codeET.setHint("کد فعال سازی");
            newRoutineText.setText("برنامه جدید");
            myProgramsText.setText("برنامه مربی");
        }
    }

    /**
     * Built once in onCreate and shown on demand from onOptionsItemSelected.
     * setClosableOutside(false) means a tap outside the menu does not dismiss it.
     */
    private void setupContextMenu () {
        MenuParams menuParams = new MenuParams();
        menuParams.setActionBarSize((int) getResources().getDimension(R.dimen.tool_bar_height));
        menuParams.setMenuObjects(buildMenuItems());
        menuParams.setClosableOutside(false);
        mMenuDialogFragment = ContextMenuDialogFragment.newInstance(menuParams);
        mMenuDialogFragment.setItemClickListener(this);
    }

    /**
     * Reads the same "languageType" preference as onCreate, defaulting to "usa". The list order
     * defines the positions onMenuItemClick switches on: 0 is the close header, which has an icon
     * but no title, then home, catalog, favorites and search at 1 to 4.
     */
    private List<MenuObject> buildMenuItems(){
        SharedPreferences languagePrefs = getSharedPreferences("languageType",MODE_PRIVATE);
        String lanType = languagePrefs.getString("language","usa").toString();

        MenuObject menuHeader = new MenuObject();
        MenuObject home;
        MenuObject catalog;
        MenuObject favorites;
        MenuObject search;

        if(lanType.equals("usa")){
            home = new MenuObject("Main Menu");
            catalog = new MenuObject("Catalogues");
            favorites = new MenuObject("Favorites");
            search = new MenuObject("Search");
        } else {
            home = new MenuObject("صفحه اول");
            catalog = new MenuObject("کاتالوگ");
            favorites = new MenuObject("لیست علاقه مندیها");
            search = new MenuObject("جست و جو");
        }
        menuHeader.setResource(R.drawable.icnclose);
        home.setResource(R.drawable.homemenu);
        catalog.setResource(R.drawable.catalogemenu);
        favorites.setResource(R.drawable.favemenu);
        search.setResource(R.drawable.searchmenu);
        List<MenuObject> menuObjects = new ArrayList<>();
        menuObjects.add(menuHeader);
        menuObjects.add(home);
        menuObjects.add(catalog);
        menuObjects.add(favorites);
        menuObjects.add(search);
        return menuObjects;
    }

    @Override
    public void onMenuItemClick(View clickedView, int position) {
        Intent intent;
        // Position 0 is the header and matches no case, so tapping it starts no activity here.
        switch (position){
            case 1:
                intent = new Intent(getApplicationContext(), MainActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP returns to an existing MainActivity in the task and
                // removes the activities above it, this one included, rather than stacking a new
                // copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case 2:
                startActivity(new Intent(getApplicationContext(), Catalog.class));
                break;
            case 3:
                startActivity(new Intent(getApplicationContext(), Favorites.class));
                break;
            case 4:
                startActivity(new Intent(getApplicationContext(), MainSearch.class));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for this screen.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_profile);
        app =(G) getApplicationContext();
        android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        LayoutInflater mInflater = LayoutInflater.from(this);
        // The action bar shows this inflated toolbar instead of a title. titleText must be taken
        // from it before applyLanguage runs, and the toolbar button is hidden on this screen.
        View mCustomView = mInflater.inflate(R.layout.custome_toolbar, null);
        titleText = mCustomView.findViewById(R.id.title_text);
        TextView toolbar_btnText = mCustomView.findViewById(R.id.toolbar_btnText);
        toolbar_btnText.setVisibility(View.INVISIBLE);
        actionBar.setCustomView(mCustomView);
        actionBar.setDisplayShowCustomEnabled(true);
        fragmentManager = getSupportFragmentManager();
        setupContextMenu () ;
        SharedPreferences languagePrefs = getSharedPreferences("languageType",MODE_PRIVATE);
        language = languagePrefs.getString("language","usa").toString();
        // Sizes the image from the display width with integer division. For a 1080-pixel width,
        // 1080/2/4 = 135, so the width is 1080 - 135 = 945 and the height is 135*2 = 270.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screenWidth = size.x;
        screenHeight = size.y;
        profileImage = findViewById(R.id.profile_imageView);
        profileImage.getLayoutParams().width = screenWidth - screenWidth/2/4;
        profileImage.getLayoutParams().height = screenWidth/2/4*2;






        final RelativeLayout profile_relativeLayout = findViewById(R.id.profile_relativeLayout);
        // Tapping the background dismisses the soft keyboard and keeps pan mode, so the keyboard
        // pans the window instead of resizing the layout.
        profile_relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(profile_relativeLayout.getApplicationWindowToken(), 0);
                ProfileActivity.this.getWindow().setSoftInputMode(WindowManager.LayoutParams.
                        SOFT_INPUT_ADJUST_PAN);
            }
        });
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.
                SOFT_INPUT_ADJUST_PAN);
        busy = false;

        LinearLayout nameLin = findViewById(R.id.nameLin);
        LinearLayout phoneLin = findViewById(R.id.phoneLin);



        profile_signup_rl = findViewById(R.id.profile_signup_rl);
        profile_profile_rl = findViewById(R.id.profile_profile_rl);
        profile_code_rl = findViewById(R.id.profile_code_rl);
        profile_mainLinear = findViewById(R.id.profile_mainLinear);
        realNameET = findViewById(R.id.profile_realNameET);
        phoneET = findViewById(R.id.profile_phoneET);
        codeET = findViewById(R.id.profile_codeET);
        nameTextView = findViewById(R.id.profile_nameTextView);
        phoneTextView = findViewById(R.id.profile_phoneTextView);

        countryPicker = findViewById(R.id.profile_countryPicker);






        // Must run before the sign-in branch below. applyLanguage writes label text into
        // nameTextView and phoneTextView, and for a signed-in user that text is replaced with the
        // stored name and number.
        applyLanguage(language);
        // The form is two-thirds of the screen width, and both input rows share that width with a
        // height of an eighth of the screen width; at 1080 pixels that gives 720 by 135.
        profile_mainLinear.getLayoutParams().width = (int)(screenWidth/1.5);
        phoneLin.getLayoutParams().width =  nameLin.getLayoutParams().width = profile_mainLinear.getLayoutParams().width ;
        nameLin.getLayoutParams().height = phoneLin.getLayoutParams().height= screenWidth/8;
        // The code panel starts hidden whatever the sign-in state, and only an "inserted" reply in
        // handleResponse reveals it.
        profile_code_rl.setVisibility(View.GONE);
        SharedPreferences signInPrefs = getApplicationContext().getSharedPreferences("signInPrefs",MODE_PRIVATE);
        // A missing preference counts as "signOut". Only handleResponse writes "signIn", after a
        // correct code, together with the name and number read below.
        String signInVal = signInPrefs.getString("signIn","signOut");
        if (signInVal.equals("signOut")){
            profile_signup_rl.setVisibility(View.VISIBLE);
            profile_profile_rl.setVisibility(View.GONE);
        } else {
            profile_profile_rl.setVisibility(View.VISIBLE);
            profile_signup_rl.setVisibility(View.GONE);
            SharedPreferences userNamePrefs =  getApplicationContext().getSharedPreferences("userNamePrefs",MODE_PRIVATE);
            String userName = userNamePrefs.getString("userName","");
            nameTextView.setText(userName);

            SharedPreferences phoneNumberPrefs =  getApplicationContext().getSharedPreferences("phoneNumberPrefs",MODE_PRIVATE);
            String phoneNumber = phoneNumberPrefs.getString("phoneNumber","");
            phoneTextView.setText(phoneNumber);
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
        // Cancelling with true interrupts the worker thread, which can cut short the one-second
        // sleep or the network read inside sendRequest.
        if( backgroundTask != null)
            backgroundTask.cancel(true);
        // A cancelled task never reaches onPostExecute, which dismisses the dialog.
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.context_menu) {
            // Shows the menu only if a fragment with that tag isn't already attached, so repeated
            // taps don't stack a second copy.
            if (fragmentManager.findFragmentByTag(ContextMenuDialogFragment.TAG) == null) {
                mMenuDialogFragment.show(fragmentManager, ContextMenuDialogFragment.TAG);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Every check below overwrites msg, so when several fail, the last one's message is shown. For
     * example, an empty name with a two-digit number ends with the phone message, though the name
     * field still bounces. Whichever check failed, the phone field also bounces.
     */
    public void sapt(View v){
        String msg = "";
        if (!busy){
            if (realNameET.getText().toString().contains("'")){
                if (language.equals("usa")){
                    msg = "Name You Insert Is Not Correct";
                } else {
                    msg = "نام وارد شده صحیح نمی باشد";
                }
                YoYo.with(Techniques.Bounce).duration(500).repeat(0).playOn(findViewById(R.id.profile_realNameET));
            }
            if (realNameET.getText().toString().equals("")){
                if (language.equals("usa")){
                    msg = "Put Your Name";
                } else {
                    msg = "نام خود را وارد کنید";
                }
                YoYo.with(Techniques.Bounce).duration(500).repeat(0).playOn(findViewById(R.id.profile_realNameET));
            }
            // A number shorter than three characters is rejected before any request is made.
            if (phoneET.getText().toString().length() < 3){
                if (language.equals("usa")){
                    msg = "PhoneNumber Is Not Correct";
                } else {
                    msg = "شماره وارد شده صحیح نمی باشد"    ;
                }
            }
            // When the picker reports "98", a number typed with a leading "09" is rejected, so the
            // number must be entered without that leading zero.
            if (countryPicker.getFullNumber().equals("98") && phoneET.getText().toString().startsWith("09")){
                if (language.equals("usa")){
                    msg = "PhoneNumber Is Not Correct";
                } else {
                    msg = "شماره وارد شده صحیح نمی باشد"    ;
                }
            }
            if (msg.equals("")){
                String name = realNameET.getText().toString();
                // A leading plus is turned into "00"; for example, "+44" with a typed "123456"
                // gives "0044123456", which is stored in the static field for ersal.
                String phoneNumber = countryPicker.getFullNumberWithPlus();
                if (phoneNumber.startsWith("+")){
                    phoneNumber = phoneNumber.replace("+","00");
                }
                fullPhoneNumber = phoneNumber + phoneET.getText().toString();
                backgroundTask = new BackgroundTask(getApplicationContext());
                // The task is created fresh for every request; the first array element picks the
                // branch that sendRequest takes.
                backgroundTask.execute(new String[]{"register", name, fullPhoneNumber});
            } else {
                Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
                YoYo.with(Techniques.Bounce).duration(500).repeat(0).playOn(findViewById(R.id.profile_phoneET));
            }
        }
    }

    public void ersal(View v){
        if (!busy){
            String msg ;
            // Sends only after a number was built by sapt and a code was typed; otherwise the code
            // field bounces and a toast explains. The code text itself isn't checked further here.
            if (fullPhoneNumber != null && !codeET.getText().toString().equals("")){
                String code = codeET.getText().toString();
                backgroundTask = new BackgroundTask(getApplicationContext());
                backgroundTask.execute(new String[]{"sendCode",code,fullPhoneNumber});
            } else {
                if (language.equals("usa")){
                    msg = "Code Is Not Correct";
                } else {
                    msg = "کد وارد شده صحیح نمی باشد";
                }
                YoYo.with(Techniques.Bounce).duration(500).repeat(0).playOn(findViewById(R.id.profile_codeET));
                Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Opens ProgramsListActivity with the "type" extra set to "program"; createProgram opens the
     * same activity with "create", so that extra is the only difference between the two.
     */
    public void myPrograms(View v){
        Intent intent = new Intent(this , ProgramsListActivity.class);
        intent.putExtra("type" , "program");
        startActivity(intent);
    }

    public void createProgram(View v){
        Intent intent = new Intent(this , ProgramsListActivity.class);
        intent.putExtra("type" , "create");
        startActivity(intent);
    }




    /**
     * A raw, non-static inner AsyncTask, so it reads and writes the activity's fields (busy,
     * progressDialog, panels, language) directly. onPreExecute and onPostExecute run on the UI
     * thread, and doInBackground runs the blocking network call on a worker thread.
     */
    public class BackgroundTask extends AsyncTask {
        Context ctx;

        BackgroundTask(Context ctx) {
            this.ctx = ctx;
        }

        /**
         * Waits one second, then posts URL-encoded form data for the request type in params[0] and
         * returns the whole response body with its lines joined and no separators. A network or
         * URL failure is only printed and falls through to return null, as does an unknown type;
         * handleResponse treats null as no connection.
         */
        protected String sendRequest(String... params){
            String result = "";
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            String requestType = params [0];
            if (requestType.equals("register")){
                String name = params[1];
                String phoneNumber = params[2];
                Log.d("ghermez","name: " + name + "phone: "+ phoneNumber) ;
                String registerURL = "https://backend.example/.fitness/.LS/gs_register.php";
                try {
                    URL url = new URL(registerURL);
                    HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setDoOutput(true);
                    httpURLConnection.setDoInput(true);
                    OutputStream outputStream = httpURLConnection.getOutputStream();
                    BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream,"UTF-8"));
                    String data = URLEncoder.encode("userName", "UTF-8") + "=" +URLEncoder.encode(name, "UTF-8") + "&" +
                            URLEncoder.encode("phoneNumber", "UTF-8") + "=" +URLEncoder.encode(phoneNumber, "UTF-8");
                    bufferedWriter.write(data);
                    bufferedWriter.flush();
                    bufferedWriter.close();
                    outputStream.close();
                    InputStream inputStream = httpURLConnection.getInputStream();
                    // The register reply is decoded as ISO-8859-1, while the sendCode branch below
                    // decodes its reply as UTF-8.
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream,"iso-8859-1"));
                    String line = "";
                    while ((line = bufferedReader.readLine())!= null){
                        result += line;
                    }
                    bufferedReader.close();
                    inputStream.close();
                    httpURLConnection.disconnect();
                    // Returning here keeps the register branch from also reaching the sendCode
                    // check below.
                    return result;
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (requestType.equals("sendCode")){
                String code = params[1];
                String phoneNumber = params[2];
                String registerURL = "https://backend.example/.fitness/.LS/gs_chCode.php";
                try {
                    URL url = new URL(registerURL);
                    HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setDoOutput(true);
                    httpURLConnection.setDoInput(true);
                    OutputStream outputStream = httpURLConnection.getOutputStream();
                    BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream,"UTF-8"));
                    // Posts the code and the same full number that register sent, e.g.
                    // "code=...&phoneNumber=0044123456".
                    String data = URLEncoder.encode("code", "UTF-8") + "=" +URLEncoder.encode(code, "UTF-8") + "&" +
                            URLEncoder.encode("phoneNumber", "UTF-8") + "=" +URLEncoder.encode(phoneNumber, "UTF-8");
                    bufferedWriter.write(data);
                    bufferedWriter.flush();
                    bufferedWriter.close();
                    outputStream.close();
                    InputStream inputStream = httpURLConnection.getInputStream();
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream,"UTF-8"));
                    String line = "";
                    while ((line = bufferedReader.readLine())!= null){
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
            }

            return null;
        }

        /**
         * Runs on the UI thread after every request, success or not. It clears busy first, so a
         * new tap is accepted even after a failure. The reply is then matched against the server
         * markers: "inserted" and "faild" must match exactly, while "correctCode" and "wrongCode"
         * are found anywhere in the text.
         */
        protected void handleResponse(String result){
            busy = false;
            if (progressDialog!=null){
                progressDialog.dismiss();
            }
            Log.d("ghermez","resault : " + result) ;
            if (result == null){
                if (getApplicationContext() != null){
                    if (language.equals("usa")){
                        // Both language branches hand their message to app.showToast.
                        app.showToast("No Internet Connection");
                    } else {
                        app.showToast("دسترسی به اینترنت امکان پذیر نمی باشد");
                    }
                }
            } else {
                if (result.equals("inserted")){
                    Log.d("ghermez","inserted");
                    // The registration was accepted, so the sign-up panel gives way to the code
                    // panel, where ersal can be used.
                    profile_signup_rl.setVisibility(View.GONE);
                    profile_code_rl.setVisibility(View.VISIBLE);
                    YoYo.with(Techniques.FadeIn).duration(500).repeat(0).playOn(findViewById(R.id.profile_code_rl));
                    if (language.equals("usa")){
                        Toast.makeText(getApplicationContext(), "Activation Code Has Been Send", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getApplicationContext(), "کد فعال سازی برای شما ارسال شد", Toast.LENGTH_LONG).show();
                    }
                }
                if (result.contains("correctCode")){
                    Log.d("ghermez","correctCode");
                    profile_code_rl.setVisibility(View.GONE);
                    profile_profile_rl.setVisibility(View.VISIBLE);
                    YoYo.with(Techniques.FadeIn).duration(500).repeat(0).playOn(findViewById(R.id.profile_profile_rl));
                    phoneTextView.setText(fullPhoneNumber);
                    // The rest of the reply after removing the marker is taken as the user's name;
                    // "correctCodeSam" gives "Sam".
                    String name = result.replace("correctCode","");
                    nameTextView.setText(name);

                    // These three values are what onCreate reads later to show the profile panel
                    // straight away. apply writes them in the background.
                    getSharedPreferences("signInPrefs",MODE_PRIVATE).edit().putString("signIn","signIn").apply();
                    getSharedPreferences("userNamePrefs",MODE_PRIVATE).edit().putString("userName",name).apply();
                    getSharedPreferences("phoneNumberPrefs",MODE_PRIVATE).edit().putString("phoneNumber",fullPhoneNumber).apply();


                }
                if (result.contains("wrongCode")){
                    Log.d("ghermez","wrongCode");
                    if (language.equals("usa")){
                        Toast.makeText(getApplicationContext(), "Wrong Password", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getApplicationContext(), "رمز وارد شده اشتباه است", Toast.LENGTH_LONG).show();
                    }
                }
                // A "faild" reply is only logged. Any reply matching none of these markers changes
                // nothing beyond the dismissed dialog.
                if (result.equals("faild")){
                    Log.d("ghermez","faild");

                }
            }
        }

        protected void updateProgress(Void... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // The cast works because sapt and ersal pass a String[] to execute; with Object...
            // varargs, that array is handed over as it is instead of being wrapped.
            return sendRequest((String[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            // A cancelled task skips this callback, so after onDestroy the panels and busy stay as
            // they were.
            handleResponse((String) result);
        }

        @Override
        protected void onPreExecute() {
            // Set on the UI thread before the worker starts, so a second tap during the request is
            // ignored.
            busy = true;
            if (progressDialog==null){
                progressDialog=createProgressDialog(ProfileActivity.this);
            }

            // Needed on reuse: handleResponse dismisses the shared dialog, so later requests must
            // show it again. On the first call, createProgressDialog has already shown it.
            progressDialog.show();
        }

        @Override
        protected void onProgressUpdate(Object[] values) {
            updateProgress((Void[]) values);
        }

    }

}
