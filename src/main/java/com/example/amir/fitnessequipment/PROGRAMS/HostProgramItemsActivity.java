/*
 * Shows one workout program as a set of swipeable day tabs. For programs opened in "create" mode,
 * it also lets the user manage the phone numbers the program is sent to and delete the whole
 * program. onCreate reads the program name, day count and mode from the launching Intent and
 * builds one title per day. It hands those titles to a FragmentPagerAdapter whose pages are
 * ProgramsShowListFragment instances. Every server call runs in a new BackgroundTask, which posts
 * form data on a worker thread and then acts on the exact response text on the UI thread. The
 * shared loading flag is set when a task starts and cleared when its response is handled, and each
 * click handler checks it before starting a new request.
 */
package com.example.amir.fitnessequipment.PROGRAMS;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.example.amir.fitnessequipment.DATABASE.PROGRAM;
import com.example.amir.fitnessequipment.G;
import com.example.amir.fitnessequipment.R;
import com.hbb20.CountryCodePicker;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnBackPressListener;
import com.orhanobut.dialogplus.ViewHolder;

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

/**
 * Expects the Intent extras "nameProg", "dayProg" (a whole number of days) and "type". Only a type
 * of "create" shows the Send and Delete toolbar actions.
 */
public class HostProgramItemsActivity extends AppCompatActivity {
    private TextView titleText,numbersText,deleteText;
    private String programName,programDay,programType;
    private ArrayList<PROGRAM> programs;
    private RelativeLayout progressView;
    private G app;
    /**
     * True from a task's onPreExecute until its handleResponse runs. Click handlers skip starting
     * a request while it is set, so those paths never overlap two tasks.
     */
    private boolean loading;
    /**
     * Always refers to the most recently shown dialog. The number dialog's handlers look up their
     * views through it.
     */
    private DialogPlus dialogPlus;
    private MyAdapter pagerAdapter;
    /**
     * One localized "DAY n" label per tab. Its size is the pager's page count, and each label's
     * trailing number is what a page fragment receives as its day.
     */
    private List<String> dayTitles;
    /**
     * Created again each time the number dialog opens. handleResponse fills it with rows parsed
     * from a "server_response_numbers" reply.
     */
    private dialogCustomAdapter numbersAdapter;
    private BackgroundTask backgroundTask;
    /**
     * Bound each time the number dialog opens and read by its okay handler to build the
     * international prefix.
     */
    private CountryCodePicker countryCodePicker;
    /**
     * "usa" selects the English strings; any other stored value selects the alternate set used
     * throughout.
     */
    private String language;


    /**
     * Both lists are created here, so dayTitles already exists when the pager adapter first asks
     * for its count.
     */
    public HostProgramItemsActivity() {
        programs=new ArrayList<>();
        dayTitles=new ArrayList<>();

    }

    /**
     * Multiplies dp by the screen density and truncates toward zero. For example, 300 dp at
     * density 2.75 gives 825 px.
     */
    public static int dpToPx(Context context, int dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return (int) (dp * (displayMetrics.density));
    }
    /**
     * Shows the layout resId as a centered, expanded DialogPlus with the given pixel height and
     * stores it in dialogPlus. A back press only dismisses the dialog. ADJUST_PAN makes the
     * keyboard pan the window instead of resizing it.
     */
    private void showDialog(int resId,int height){
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        dialogPlus=DialogPlus.newDialog(HostProgramItemsActivity.this)
                .setContentHolder(new ViewHolder(resId)).setOnBackPressListener(new OnBackPressListener() {
                    @Override
                    public void onBackPressed(DialogPlus dialogPlus) {
                        dialogPlus.dismiss();
                    }
                }).setExpanded(true,height).setGravity(Gravity.CENTER)
                .setOverlayBackgroundResource(R.color.color_transperent).setContentBackgroundResource(R.color.color_secondColor)
                .create();
        dialogPlus.show();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_host_program_items);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Uses "usa" when no language has been saved yet.
        language = getSharedPreferences("languageType", MODE_PRIVATE).getString("language", "usa").toString();

        // Replaces the default action bar title with a custom view. Its title, Send and Delete
        // text views are kept in fields for later labelling and click handling.
        ActionBar actionBar=getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        View actionBarView=LayoutInflater.from(this).inflate(R.layout.custome_toolbar_program_host,null);
        titleText=actionBarView.findViewById(R.id.host_toolbar_title_text);
        numbersText=actionBarView.findViewById(R.id.host_toolbar_numbers);
        deleteText=actionBarView.findViewById(R.id.host_toolbar_delete);
        actionBar.setCustomView(actionBarView);
        actionBar.setDisplayShowCustomEnabled(true);
        if(language.equals("usa")){
            numbersText.setText("Send");
            deleteText.setText("Delete");
        }else{
            numbersText.setText("ارسال");
            deleteText.setText("حذف");

        }


        progressView=findViewById(R.id.ProgressView);
        app=(G)getApplicationContext();
        loading=false;
        // getStringExtra gives null for a missing extra. Because programDay is later parsed and
        // programType is compared with equals, both extras must be present.
        Intent incomingIntent=getIntent();
        programName=incomingIntent.getStringExtra("nameProg");
        programDay=incomingIntent.getStringExtra("dayProg");
        programType=incomingIntent.getStringExtra("type");

        titleText.setText(programName);
        // Send opens the number dialog, binds its controls, and starts loading the numbers already
        // stored for this program and day.
        numbersText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The dialog is 300 dp tall, converted to pixels for DialogPlus.
                showDialog(R.layout.dialog_number,dpToPx(HostProgramItemsActivity.this,300));
                EditText numberEdit=dialogPlus.getHolderView().findViewById(R.id.dialog_number_edittext);
                Button okayButton=dialogPlus.getHolderView().findViewById(R.id.dialog_number_okayBtn);
                Button cancelButton=dialogPlus.getHolderView().findViewById(R.id.dialog_number_cancelBtn);
                countryCodePicker=dialogPlus.getHolderView().findViewById(R.id.dialog_number_cp);
                if(language.equals("usa")){
                    okayButton.setText("Okay");
                    cancelButton.setText("Cancel");

                }else{
                    okayButton.setText("اضافه");
                    cancelButton.setText("بستن");
                }


                ((LinearLayout)dialogPlus.getHolderView().findViewById(R.id.dialogNumber_mainLin)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        app.hideKeyboard(view);
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                    }
                });
                // A new, empty adapter is made each time the dialog opens, so the list only shows
                // what the load request below returns.
                numbersAdapter=new dialogCustomAdapter(HostProgramItemsActivity.this,R.layout.dialog_number_item);
                ((ListView)dialogPlus.getHolderView().findViewById(R.id.dialog_number_listView)).setAdapter(numbersAdapter);
                // Validation runs only when no request is in flight. A number shorter than 3
                // characters fails, and so does a "09" start under country code 98. Either failure
                // shows a toast and bounces the field instead of sending.
                okayButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!loading) {
                            // An empty string means the number passed. Both checks write the same
                            // message, so when both fail the result is unchanged.
                            String checkNumber="";
                            if(numberEdit.getText().toString().length()<3){
                                if(language.equals("usa")){
                                    checkNumber="PhoneNumber Is Not Correct";
                                }else{
                                    checkNumber="شماره وارد شده صحیح نمی باشد";

                                }
                            }
                            // with country code 98 the number must be entered without its leading zero
                            if(countryCodePicker.getFullNumber().equals("98")&&numberEdit.getText().toString().startsWith("09")){
                                if(language.equals("usa")){
                                    checkNumber="PhoneNumber Is Not Correct";

                                }else{
                                    checkNumber="شماره وارد شده صحیح نمی باشد";

                                }
                            }
                            // On success the number is sent with its prefix. For example, with the
                            // picker on 98 and an entry of "912xxxxxxx", the prefix "+98" becomes
                            // "0098" and the student number sent is "0098912xxxxxxx".
                            if(checkNumber.equals("")){


                                // international prefix is sent as "00" instead of "+"
                                String countryCode=countryCodePicker.getFullNumberWithPlus().replace("+","00");
                                backgroundTask=new BackgroundTask(getApplicationContext());
                                Log.d("ghermejj","number ins: "+countryCode+numberEdit.getText().toString());
                                // A "stored" reply clears and reloads the list, "numberExist" and
                                // "storedFailed" show a toast, and a null reply shows the
                                // no-connection message.
                                backgroundTask.execute(new String[]{"numbers","insert",countryCode+numberEdit.getText().toString()});

                            }else{
                                // The bounce is played on the edit field looked up through the
                                // activity's own view tree.
                                Toast.makeText(HostProgramItemsActivity.this,checkNumber,Toast.LENGTH_LONG).show();
                                YoYo.with(Techniques.Bounce)
                                        .duration(500)
                                        .repeat(0)
                                        .playOn(findViewById(R.id.dialog_number_edittext));

                            }
                        }
                    }
                });
                // Focus is cleared before dismissing so the edit field doesn't keep the keyboard
                // open behind the closed dialog.
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                        numberEdit.clearFocus();
                        dialogPlus.dismiss();
                    }
                });
                // request reads params[2] on every "numbers" call, so the load request passes "0"
                // as the third element to keep the array at three entries.
                if(!loading){
                    backgroundTask=new BackgroundTask(HostProgramItemsActivity.this);
                    backgroundTask.execute(new String[]{"numbers","load","0"});
                }
            }
        });
        // Asks for confirmation before sending the program delete request, naming the program in
        // the message.
        deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String message;
                String title;
                if(language.equals("usa")){
                    message="Are You Sure To Delete Program '"+programName+"' ?";
                    title="Alert";
                }else{
                    message="آیا از پاک کردن برنامه '"+programName+"' مطمئن هستید؟";
                    title="اخطار";
                }
                AlertDialog.Builder alert=new AlertDialog.Builder(HostProgramItemsActivity.this);
                alert.setTitle(title);
                alert.setMessage(message);
                // YES dismisses the alert and sends "getMain"/"delete". A "programDeleted" reply
                // sets RESULT_OK and closes this activity.
                alert.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        dialogInterface.dismiss();
                        if(!loading){
                            backgroundTask=new BackgroundTask(getApplicationContext());
                            backgroundTask.execute(new String[]{"getMain","delete"});
                        }
                    }
                });
                alert.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                alert.create().show();
            }
        });
        // Only "create" mode shows the two actions. INVISIBLE keeps their space in the toolbar
        // layout, unlike GONE.
        if(programType.equals("create")){
            numbersText.setVisibility(View.VISIBLE);
            deleteText.setVisibility(View.VISIBLE);

        } else{
            numbersText.setVisibility(View.INVISIBLE);
            deleteText.setVisibility(View.INVISIBLE);

        }


        // parseInt throws NumberFormatException for a non-numeric extra. The switch adds the
        // titles 1 through day, so day 3 gives "DAY 1", "DAY 2", "DAY 3". A value outside 1 to 7
        // adds no titles, and the pager then has no pages.
        int day=Integer.parseInt(programDay);
        String dayStr;
        if(language.equals("usa")){
            dayStr="DAY ";

        }else{
            dayStr="روز ";

        }
        switch (day){
            case 1:
                dayTitles.add(dayStr+"1");
                break;
            case 2:
                dayTitles.add(dayStr+"1");
                dayTitles.add(dayStr+"2");
                break;
            case 3:
                dayTitles.add(dayStr+"1");
                dayTitles.add(dayStr+"2");
                dayTitles.add(dayStr+"3");
                break;
            case 4:
                dayTitles.add(dayStr+"1");
                dayTitles.add(dayStr+"2");
                dayTitles.add(dayStr+"3");
                dayTitles.add(dayStr+"4");
                break;
            case 5:
                dayTitles.add(dayStr+"1");
                dayTitles.add(dayStr+"2");
                dayTitles.add(dayStr+"3");
                dayTitles.add(dayStr+"4");
                dayTitles.add(dayStr+"5");
                break;
            case 6:
                dayTitles.add(dayStr+"1");
                dayTitles.add(dayStr+"2");
                dayTitles.add(dayStr+"3");
                dayTitles.add(dayStr+"4");
                dayTitles.add(dayStr+"5");
                dayTitles.add(dayStr+"6");
                break;
            case 7:
                dayTitles.add(dayStr+"1");
                dayTitles.add(dayStr+"2");
                dayTitles.add(dayStr+"3");
                dayTitles.add(dayStr+"4");
                dayTitles.add(dayStr+"5");
                dayTitles.add(dayStr+"6");
                dayTitles.add(dayStr+"7");
                break;
        }
        // The tab strip takes its labels from the adapter's getPageTitle once it is attached to
        // the pager.
        pagerAdapter=new MyAdapter(getSupportFragmentManager());
        ViewPager viewPager=findViewById(R.id.itemhost_viewpager);
        viewPager.setAdapter(pagerAdapter);
        SmartTabLayout smartTabLayout=findViewById(R.id.itemhost_viewpagertab);
        smartTabLayout.setViewPager(viewPager);
    }

    /**
     * Caches a number row's views in the row's tag so recycled rows skip findViewById.
     */
    static class dialog_Holder{
        TextView numberText;
        Button deleteButton;

    }
    /**
     * Builds one page per entry in dayTitles. Page position n uses the (n+1)th title.
     */
    class MyAdapter extends FragmentPagerAdapter {
        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return dayTitles.size();
        }

        @Override
        public Fragment getItem(int position) {

            ProgramsShowListFragment programDayShowListFragment=new ProgramsShowListFragment();
            String title="";
            switch (position){
                case 0:
                    title=dayTitles.get(0);
                    break;
                case 1:
                    title=dayTitles.get(1);
                    break;
                case 2:
                    title=dayTitles.get(2);
                    break;
                case 3:
                    title=dayTitles.get(3);
                    break;
                case 4:
                    title=dayTitles.get(4);
                    break;
                case 5:
                    title=dayTitles.get(5);
                    break;
                case 6:
                    title=dayTitles.get(6);
                    break;
                case 7:
                    title=dayTitles.get(7);
                    break;
                default:
                    break;
            }

            String dayText;
            if(language.equals("usa")){
                dayText="DAY ";

            }else{
                dayText="روز ";

            }

            // Removing the localized prefix leaves the day number, so "DAY 2" becomes "2". The
            // prefix must match the one used when the titles were built in onCreate, or the whole
            // title would pass through. The fields are set directly on the new fragment before the
            // pager adds it.
            programDayShowListFragment.programDay=title.replace(dayText,"");
            programDayShowListFragment.programName=programName;
            programDayShowListFragment.mode=programType;
            return programDayShowListFragment;


        }

        @Override
        public CharSequence getPageTitle(int position) {
            String title="";
            switch (position){
                case 0:
                    title=dayTitles.get(0);
                    break;
                case 1:
                    title=dayTitles.get(1);
                    break;
                case 2:
                    title=dayTitles.get(2);
                    break;
                case 3:
                    title=dayTitles.get(3);
                    break;
                case 4:
                    title=dayTitles.get(4);
                    break;
                case 5:
                    title=dayTitles.get(5);
                    break;
                case 6:
                    title=dayTitles.get(6);
                    break;
                case 7:
                    title=dayTitles.get(7);
                    break;
                default:
                    break;
            }
            return title;
        }
    }
    /**
     * Keeps its rows in its own coaches list instead of ArrayAdapter's storage, so getCount and
     * getItem are overridden to read that list.
     */
    public class dialogCustomAdapter extends ArrayAdapter {
        List coaches=new ArrayList();

        /**
         * Empties the rows and refreshes through the activity's numbersAdapter field. It is called
         * before each reload so reloaded rows replace the old ones instead of adding to them.
         */
        public void clearItems(){
            coaches.clear();
            numbersAdapter.notifyDataSetChanged();
        }
        /**
         * Appends without refreshing. Callers call notifyDataSetChanged once after adding a batch.
         */
        public void add(COACH coach){
            coaches.add(coach);
        }

        @Override
        public int getCount() {
            return coaches.size();
        }

        @Override
        public Object getItem(int i) {
            return coaches.get(i);
        }

        public dialogCustomAdapter(Context context, int resource) {
            super(context, resource);
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
             dialog_Holder holder;
            if(view==null){
                LayoutInflater layoutInflater=(LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view=layoutInflater.inflate(R.layout.dialog_number_item,viewGroup,false);
                 holder=new dialog_Holder();
                holder.numberText=view.findViewById(R.id.item_number_number);
                 holder.deleteButton=view.findViewById(R.id.dialog_number_deletBtn);

                view.setTag(holder);
            }else{
                holder=(dialog_Holder) view.getTag();
            }
            final COACH coach=(COACH)this.getItem(i);
            app.hideKeyboard(view);

            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            holder.numberText.setText(coach.getStudentNumber());
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(!loading) {
                        backgroundTask=new BackgroundTask(getApplicationContext());
                        backgroundTask.execute(new String[]{"numbers","delete",coach.getStudentNumber()});

                    }

                }
            });

            return view;
        }


    }

    /**
     * Takes a single String array as its parameters: the method name, the request type, and for
     * "numbers" calls the student number as a third element. Each instance runs once, so callers
     * always create a new one.
     */
    public class BackgroundTask extends AsyncTask {

        JSONArray jsonNumbers;
        JSONObject jsonResponse;
        BackgroundTask(Context context){
            this.context=context;
        }
        Context context;

        /**
         * Returns the server body as one string, with lines joined without separators. It returns
         * null when there is no active connection, when the method name is neither "getMain" nor
         * "numbers", or when any IOException occurs. handleResponse treats null as a connection
         * problem.
         */
        protected String request(String... params) {

            ConnectivityManager cm =
                    (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            boolean isConnected = activeNetwork != null &&
                    activeNetwork.isConnectedOrConnecting();
            String response = null;
            // Requires an active network that reports itself available and connected. Otherwise no
            // request is made and null is returned.
            if (isConnected && cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnected()) {
                String method = params[0];
                // "getMain" posts the request type along with the user's phone number, the program
                // name and the day count, identifying the program to act on.
                if (method.equals("getMain")) {
                    String type = params[1];

                    String address = "https://workout-host.example/.fitness/.programs/gs_getProgramItems.php";

                    try {
                        HttpURLConnection httpURLConnection = (HttpURLConnection)
                                new URL(address).openConnection();

                        httpURLConnection.setRequestMethod("POST");
                        httpURLConnection.setDoOutput(true);
                        httpURLConnection.setDoInput(true);

                        OutputStream outputStream = httpURLConnection.getOutputStream();
                        BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream, "UTF-8"));
                        // Each name and value is URL-encoded as UTF-8, so spaces and non-Latin
                        // program names survive the form body.
                        String data = URLEncoder.encode("type", "UTF-8") + "=" + URLEncoder.encode(type, "UTF-8") + "&&" +
                                URLEncoder.encode("phoneNumber", "UTF-8") + "=" + URLEncoder.encode(app.getPhoneNumber(),"UTF-8") + "&&" +
                                URLEncoder.encode("progName", "UTF-8") + "=" + URLEncoder.encode(programName, "UTF-8") + "&&" +
                                URLEncoder.encode("progDay", "UTF-8") + "=" + URLEncoder.encode(programDay, "UTF-8");

                        bufferedWriter.write(data);
                        bufferedWriter.flush();
                        bufferedWriter.close();
                        outputStream.close();
                        // HttpURLConnection throws IOException here for error statuses. That is
                        // caught below, and the method returns null.
                        InputStream inputStream = httpURLConnection.getInputStream();
                        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));

                        response = "";
                        String line;

                        while ((line = bufferedReader.readLine()) != null) {
                            response += line;

                        }
                        bufferedReader.close();
                        inputStream.close();
                        httpURLConnection.disconnect();

                        return response;
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }else if (method.equals("numbers")) {
                    String type = params[1];
                    String studentNumber = params[2];

                    String address = "https://workout-host.example/.fitness/.programs/gs_numbers.php";

                    try {
                        HttpURLConnection httpURLConnection = (HttpURLConnection)
                                new URL(address).openConnection();

                        httpURLConnection.setRequestMethod("POST");
                        httpURLConnection.setDoOutput(true);
                        httpURLConnection.setDoInput(true);

                        OutputStream outputStream = httpURLConnection.getOutputStream();
                        BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream, "UTF-8"));
                        // Sends the user's phone number as coachNumber together with the student
                        // number, program name and day count, so rows belong to this program and
                        // day.
                        String data = URLEncoder.encode("type", "UTF-8") + "=" + URLEncoder.encode(type, "UTF-8") + "&&" +
                                URLEncoder.encode("coachNumber", "UTF-8") + "=" + URLEncoder.encode(app.getPhoneNumber(),"UTF-8") + "&&" +
                                URLEncoder.encode("studentNumber", "UTF-8") + "=" + URLEncoder.encode(studentNumber, "UTF-8") + "&&" +
                                URLEncoder.encode("progName", "UTF-8") + "=" + URLEncoder.encode(programName, "UTF-8") + "&&" +
                                URLEncoder.encode("progDay", "UTF-8") + "=" + URLEncoder.encode(programDay, "UTF-8");

                        bufferedWriter.write(data);
                        bufferedWriter.flush();
                        bufferedWriter.close();
                        outputStream.close();
                        InputStream inputStream = httpURLConnection.getInputStream();
                        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));

                        response = "";
                        String line;

                        while ((line = bufferedReader.readLine()) != null) {
                            response += line;

                        }
                        bufferedReader.close();
                        inputStream.close();
                        httpURLConnection.disconnect();

                        return response;
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return null;
        }

        /**
         * Clears loading and hides the progress view first, so the follow-up reload requests
         * started further down pass their loading checks. The response is then compared against
         * each known reply in turn. Exact-match replies trigger at most one branch, while the JSON
         * list is recognized by a substring.
         */
        protected void handleResponse(String response) {
            loading=false;
            progressView.setVisibility(View.GONE);

            // A null response covers no connection, an unknown method and any I/O failure alike.
            // All three show the same no-connection message.
            if (response == null) {
                if (getApplicationContext() != null) {
                    if(language.equals("usa")){
                        app.showToast("No Internet Connection");

                    }else{
                        app.showToast("دسترسی به اینترنت امکان پذیر نمی باشد");

                    }
                }
            } else {

                Log.d("ghermex", response);
 // Each element of "server_response_numbers" must carry coachNumber, progName, progDay and
 // studentNumber, or getString throws and the remaining rows are skipped. Rows are appended to
 // whatever the adapter already holds, which is why the delete and insert paths clear it before
 // reloading.
 if(response.contains("server_response_numbers")){
                    try {
                        jsonResponse=new JSONObject(response);
                        jsonNumbers=jsonResponse.getJSONArray("server_response_numbers");

                        for(int i=0;i<jsonNumbers.length();i++){
                            JSONObject jsonObject=jsonNumbers.getJSONObject(i);
                            String coachNumber=jsonObject.getString("coachNumber");
                            String progName=jsonObject.getString("progName");
                            String progDay=jsonObject.getString("progDay");
                            String studentNumber=jsonObject.getString("studentNumber");
                            COACH coach=new COACH(coachNumber,progName,progDay,studentNumber);
                            numbersAdapter.add(coach);

                        }
                        numbersAdapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                
                }
                if (response.equals("cant Get numbers")) {

                }
                // After a number is deleted, the list is cleared and reloaded from the server
                // instead of removing the single row locally.
                if(response.equals("rowDeleted")){
                    if(language.equals("usa")){
                        app.showToast("Deleted");

                    }else{
                        app.showToast("پاک شد");

                    }
                    if(!loading) {
                        numbersAdapter.clearItems();
                        backgroundTask=new BackgroundTask(getApplicationContext());
                        backgroundTask.execute(new String[]{"numbers","load","0"});
                        
                    }
                }
                // The response must equal "faild to delete" exactly, spelled as written, to show
                // this toast.
                if(response.equals("faild to delete")){
                    if(language.equals("usa")){
                        app.showToast("Not Deleted!!!!!!!");

                    }else{
                        app.showToast("پاک نشد!!!!!!!!");


                    }
                }
                // A successful insert shows no toast. The refreshed list is the only feedback.
                if (response.equals("stored")) {
                    if (!loading) {
                        numbersAdapter.clearItems();
                        backgroundTask=new BackgroundTask(getApplicationContext());
                        backgroundTask.execute(new String[]{"numbers","load","0"});

                    }

                }
                if (response.equals("storedFailed")) {
                    if(language.equals("usa")){
                        app.showToast("stored faild");

                    }else{
                        app.showToast("ذخیره نشد");
                    }

                }
                // Finishing with RESULT_OK lets the caller know the program no longer exists.
                if (response.equals("programDeleted")) {
                    if(language.equals("usa")){
                        app.showToast("program deleted");

                    }else{
                        app.showToast("برنامه پاک شد");

                    }
                    setResult(RESULT_OK);
                    finish();
                }
                if (response.equals("programFaildDeleted")) {
                    if(language.equals("usa")){
                        app.showToast("programFaildDeleted");

                    }else{
                        app.showToast("برنامه پاک نشد");

                    }

                }
                // Reported when the number sent by the okay button is already stored for this
                // program.
                if (response.equals("numberExist")) {
                    if(language.equals("usa")){
                        app.showToast("This Number Is Exist");

                    }else{
                        app.showToast("این شماره قبلا ذخیره شده است");

                    }

                }
            }
        }

        protected void reportProgress(Void... aVoid) {
            super.onProgressUpdate(aVoid);
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return request((String[]) params);
        }

        @Override
        protected void onPostExecute(Object o) {
            // Runs on the UI thread, so handleResponse can update views and start further tasks.
            handleResponse((String) o);
        }

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before the network work starts. It marks a request as in
            // flight and shows the progress overlay.
            loading=true;
            progressView.setVisibility(View.VISIBLE);
            

        }

        @Override
        protected void onProgressUpdate(Object[] values) {
            reportProgress((Void[]) values);
        }

    }

}
