/*
 * Shows the home-equipment landing screen: a full-screen activity with a custom toolbar title,
 * four category buttons sized from the display width, and an image slider filled from a remote
 * banner list. onCreate reads the saved language preference and uses it for the labels through
 * ApplyTitle. buildMenuItems reads it again for the pop-up menu, and onMenuItemClick maps that
 * menu's item positions to other screens. The banner download runs in BackgroundTaskBanner off the
 * main thread; its onPostExecute fills listBanner2, builds the slides and starts auto-cycling, or
 * hides the slider and shows a static image when nothing could be fetched. onDestroy stops the
 * cycle and cancels a task still running so it no longer reaches the views.
 */
package com.example.amir.fitnessequipment.ConsumerFitness;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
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
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.example.amir.fitnessequipment.CATALOG.Catalog;
import com.example.amir.fitnessequipment.DATABASE.BANNERS;
import com.example.amir.fitnessequipment.Favorites;
import com.example.amir.fitnessequipment.MainActivity;
import com.example.amir.fitnessequipment.MainSearch;
import com.example.amir.fitnessequipment.MuscleMap.TableMuscle;
import com.example.amir.fitnessequipment.R;
import com.yalantis.contextmenu.lib.ContextMenuDialogFragment;
import com.yalantis.contextmenu.lib.MenuObject;
import com.yalantis.contextmenu.lib.MenuParams;
import com.yalantis.contextmenu.lib.interfaces.OnMenuItemClickListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own listener for the context-menu dialog, so taps inside mMenuDialogFragment arrive
 * in onMenuItemClick.
 */
public class ConsumerMain extends AppCompatActivity implements OnMenuItemClickListener {
    /**
     * View inside the custom toolbar layout; onCreate must assign it before ApplyTitle writes the
     * spanned title into it.
     */
    TextView titleText;
    private FragmentManager fragmentManager;
    /**
     * Built once by initMenuFragment and shown on demand from onOptionsItemSelected.
     */
    private ContextMenuDialogFragment mMenuDialogFragment;


    private SliderLayout slider;
    private BackgroundTaskBanner bannerTaskBanner;
    private ImageView imageViewSlider;
    /**
     * Holds only banners of type "banner2", appended in onPostExecute; the slide keys use each
     * entry's position here and the click handler searches it by name.
     */
    private List<BANNERS> listBanner2 = new ArrayList<BANNERS>();
    /**
     * Set true in onPreExecute and back to false in onPostExecute; onCreate starts a download only
     * while it is false.
     */
    private boolean sliderLoadCompleted=false;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_consumer_main);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        LayoutInflater mInflater = LayoutInflater.from(this);

        // Inflated with a null parent because the action bar, not a layout container, receives the
        // view through setCustomView.
        View mCustomView = mInflater.inflate(R.layout.custome_toolbar, null);
        titleText = mCustomView.findViewById(R.id.title_text);

        actionBar.setCustomView(mCustomView);
        actionBar.setDisplayShowCustomEnabled(true);
        fragmentManager = getSupportFragmentManager();

        // Builds the pop-up menu right away; it reads the language preference on its own, so menu
        // and labels agree as long as the stored value does not change in between.
        initMenuFragment();
        SharedPreferences sharedPreferences = getSharedPreferences("languageType", Context.MODE_PRIVATE);
        // The default "usa" selects the English texts; any other stored value selects the Persian
        // branch in ApplyTitle.
        String language = sharedPreferences.getString("language", "usa");
        ApplyTitle(language);



        // Display size in pixels: width drives the button sizes and height drives the slider
        // height. Example on a 1080x1920 screen: buttons get 1080/7 = 154 px (integer division)
        // and the slider gets 1920/2.5 = 768 px.
        Display display = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        int width = point.x;
        int height = point.y;

        Button btnStrength=findViewById(R.id.consumer_Strength);
        Button btnCardio=findViewById(R.id.consumer_cardio);
        Button btnAccesoories=findViewById(R.id.consumerAccesoories);
        Button btnWearable=findViewById(R.id.consumer_wearable);


        // The strength button is slightly shorter than wide, width/8 = 135 px against 154 px on a
        // 1080-px display, while the other three are square. The params objects are changed in
        // place during onCreate, before the first layout pass.
        ViewGroup.LayoutParams layoutParams= btnStrength.getLayoutParams();
        layoutParams.width=width / 7;
        layoutParams.height=width / 8;

        ViewGroup.LayoutParams layoutParamsCardio=btnCardio.getLayoutParams();
        layoutParamsCardio.height=width/7;
        layoutParamsCardio.width=width/7;

        ViewGroup.LayoutParams layoutParamsAcc=btnAccesoories.getLayoutParams();
        layoutParamsAcc.height=width/7;
        layoutParamsAcc.width=width/7;

        ViewGroup.LayoutParams layoutParamsWear=btnWearable.getLayoutParams();
        layoutParamsWear.height=width/7;
        layoutParamsWear.width=width/7;






        slider = findViewById(R.id.mySlider2);
        imageViewSlider=findViewById(R.id.consumer_imageViewSlider);
        // The static image and the slider share one height, so swapping their visibility after a
        // failed download keeps the layout unchanged.
        imageViewSlider.getLayoutParams().height=(int)(height / 2.5);
        slider.getLayoutParams().height=(int)(height / 2.5);



        // On a new instance the flag is still false, so a download starts on each onCreate; the
        // task is kept in a field so onDestroy can cancel it.
        if ( !sliderLoadCompleted)
        {
            bannerTaskBanner=new BackgroundTaskBanner(this);
            // "banners" is the only request type doInBackground handles; any other argument makes
            // it return null.
            bannerTaskBanner.execute("banners");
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
        // Stops the slider's timed paging when the activity goes away.
        slider.stopAutoCycle();
        // A cancelled task gets onCancelled instead of onPostExecute, so a late response never
        // updates views of a destroyed activity.
        if (bannerTaskBanner != null)
            bannerTaskBanner.cancel(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        if ((item.getItemId() == R.id.context_menu)) {
            // Checking the tag first keeps repeated taps from adding a second copy of the dialog
            // while one is shown.
            if (fragmentManager.findFragmentByTag(ContextMenuDialogFragment.TAG) == null) {
                mMenuDialogFragment.show(fragmentManager, ContextMenuDialogFragment.TAG);
            }

        }
        return super.onOptionsItemSelected(item);
    }


    private void initMenuFragment() {
        MenuParams menuParams = new MenuParams();
        menuParams.setActionBarSize((int) getResources().getDimension(R.dimen.tool_bar_height));
        menuParams.setMenuObjects(buildMenuItems());

        // Taps outside the menu do not close it, so it is left through its own entries.
        menuParams.setClosableOutside(false);
        mMenuDialogFragment = ContextMenuDialogFragment.newInstance(menuParams);
        mMenuDialogFragment.setItemClickListener(this);
    }


    /**
     * The order of the returned list fixes the positions onMenuItemClick switches on: 0 close, 1
     * home, 2 catalogues, 3 favorites, 4 search; reordering here requires changing that switch
     * too.
     */
    private List<MenuObject> buildMenuItems() {

        SharedPreferences sharedPreferences = getSharedPreferences("languageType", Context.MODE_PRIVATE);

        String language = sharedPreferences.getString("language", "usa").toString();

        List<MenuObject> menuObjects = new ArrayList<>();

        // Icon-only entry with no title; it has no case in onMenuItemClick.
        MenuObject close = new MenuObject();
        close.setResource(R.drawable.icnclose);

        MenuObject home;
        MenuObject catalogues;
        MenuObject favorites;
        MenuObject search;

        if (language.equals("usa")) {
            home = new MenuObject("Main Menu");
            catalogues = new MenuObject("Catalogues");
            favorites = new MenuObject("Favorites");
            search = new MenuObject("Search");

        } else {

            home = new MenuObject("صفحه اول");
            catalogues = new MenuObject("کاتالوگ");
            favorites = new MenuObject("لیست علاقه مندیها");
            search = new MenuObject("جست و جو");
        }

        home.setResource(R.drawable.homemenu);

        catalogues.setResource(R.drawable.catalogemenu);

        favorites.setResource(R.drawable.favemenu);

        search.setResource(R.drawable.searchmenu);

        menuObjects.add(close);
        menuObjects.add(home);
        menuObjects.add(catalogues);

        menuObjects.add(favorites);

        menuObjects.add(search);
        return menuObjects;
    }


    @Override
    public void onMenuItemClick(View view, int position) {

        Intent intent = null;





        // Position 0 (close) has no case, so intent stays null and nothing is started.
        switch (position) {
            case 1:
                intent = new Intent(getApplicationContext(), MainActivity.class);
                // CLEAR_TOP returns to an existing MainActivity in the back stack and finishes the
                // activities above it instead of stacking a new copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                break;

            case 2:
                intent = new Intent(getApplicationContext(), Catalog.class);
                break;

            case 3:
                intent = new Intent(getApplicationContext(), Favorites.class);
                break;

            case 4:
                intent = new Intent(getApplicationContext(), MainSearch.class);
                break;


        }
        if (intent != null)
            startActivity(intent);



    }

    /**
     * Looks views up immediately, so it must run after setContentView and after titleText is
     * assigned in onCreate.
     */
    private void ApplyTitle(String language) {
        TextView txtStrength = findViewById(R.id.consumer_StrengthTXT);
        TextView txtCardio = findViewById(R.id.consumer_cardioTXT);
        TextView txtAccessories = findViewById(R.id.consumerAccesooriesTXT);
        TextView txtWearables = findViewById(R.id.consumer_wearableTXT);

        if (language.equals("usa")) {
            txtStrength.setText("Strength\n");
            txtCardio.setText("Cardio");
            txtAccessories.setText("Accessories");
            txtWearables.setText("Wearables\nAnd\nWatches");
            Spannable textToBeSpanned = new SpannableString("ConsumerFitness");
            int stringLength = "ConsumerFitness".length();


            // Colours each character with its own span: indices 0 to 7 ("Consumer") black and 8 to
            // 14 ("Fitness") light grey, giving a two-tone title for the 15-character string.
            for (int i = 0; i < stringLength; i++) {
                if (i < 8) {
                    textToBeSpanned.setSpan(new ForegroundColorSpan(Color.BLACK), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    textToBeSpanned.setSpan(new ForegroundColorSpan(Color.rgb(180, 180, 180)), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                }
            }
            titleText.setText(textToBeSpanned);

        } else {

            txtStrength.setText("قدرتی\n");
            txtCardio.setText("هوازی");
            txtAccessories.setText("تجهیزات جانبی");
            txtWearables.setText("پوشیدنی ها\nو\nساعت ها");
            Spannable textToBeSpanned = new SpannableString("تجهیزات خانگی");
            int stringLength = "تجهیزات خانگی".length();


            // Every character gets the same black span, so the title shows in one colour.
            for (int i = 0; i < stringLength; i++) {

                textToBeSpanned.setSpan(new ForegroundColorSpan(Color.BLACK), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            }
            titleText.setText(textToBeSpanned);


        }

    }


    //--------------------------------------------------------------------------------------------------------------
    public void strengh(View v) {
        // Opens TableMuscle with a query for strength rows whose Commercial column is CONSUMER or
        // COMMERCIAL CONSUMER, plus English and Persian labels under filterNumber and
        // filterNumberFarsi for the receiving screen.
        Intent intent = new Intent(this, TableMuscle.class);
        intent.putExtra("sqlString", "SELECT * FROM akatable WHERE strenght='STRENGHT' AND (Commercial='CONSUMER' OR Commercial='COMMERCIAL CONSUMER')");
        intent.putExtra("filterNumber", "Strength");
        intent.putExtra("filterNumberFarsi", "قدرتی");
        startActivity(intent);
    }


    public void Cardio(View v) {
        // Same pattern as the strength handler, but filters on strenght='CARDIO'.
        Intent intent = new Intent(this, TableMuscle.class);
        intent.putExtra("sqlString", "SELECT * FROM akatable WHERE strenght='CARDIO' AND (Commercial='CONSUMER' OR Commercial='COMMERCIAL CONSUMER')");
        intent.putExtra("filterNumber", "Cardio");
        intent.putExtra("filterNumberFarsi", "هوازی");
        startActivity(intent);
    }

    public void Accessories(View v) {
        // Filters on the kind column instead of strenght, so accessories are chosen by item type
        // rather than training category.
        Intent intent = new Intent(this, TableMuscle.class);
        intent.putExtra("sqlString", "SELECT * FROM akatable WHERE kind='Accessories' AND  (Commercial='CONSUMER' OR Commercial='COMMERCIAL CONSUMER')");
        intent.putExtra("filterNumber", "Accessories");
        intent.putExtra("filterNumberFarsi", "تجهیزات جانبی");
        startActivity(intent);
    }

    public void wearables(View v) {
        // Wearables open their own brand screen instead of a query-driven list.
        Intent intent = new Intent(this, ConsumerWearable.class);
        startActivity(intent);
    }



    /////////////////////////////////////AsyncTask Section Start////////////////////////////////////////////////////////////
    public class BackgroundTaskBanner extends AsyncTask {
        Context ctx;

        /**
         * Parsed response and its banner array, kept on the task and replaced on each
         * onPostExecute.
         */
        JSONObject jsonObjectBanner;

        JSONArray jsonArrayBanner;


        BackgroundTaskBanner(Context ctx) {
            this.ctx = ctx;
        }


        /**
         * Runs on a worker thread and returns the whole response body as one string, or null when
         * there is no connected network, the argument is not "banners", or the request throws.
         */
        @Override
        protected String doInBackground(Object[] params) {

            String typeActivity = (String) params[0];
            ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
            // All checks must pass; with no active network getActiveNetworkInfo returns null and
            // the request is skipped.
            if (activeNetwork != null && activeNetwork.isConnectedOrConnecting() &&
                    conMgr.getActiveNetworkInfo().isAvailable() && conMgr.getActiveNetworkInfo().isConnected()) {

                if (typeActivity.equals("banners")) {
                    try {


                        URL url = new URL("http://www.gymcatalog.example/.fitness/.banners/gs_getbanners.php");
                        HttpURLConnection httpURLConnection = (HttpURLConnection)
                                url.openConnection();
                        // A POST is made without writing a body; setDoOutput(true) only permits
                        // writing, and the response is read straight away.
                        httpURLConnection.setRequestMethod("POST");
                        httpURLConnection.setDoOutput(true);
                        httpURLConnection.setDoInput(true);

                        InputStream inputStream = httpURLConnection.getInputStream();
                        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                        String result = "";
                        String line = "";
                        // readLine strips the line breaks, so lines are joined with nothing
                        // between them; the JSON parser does not need them.
                        while ((line = bufferedReader.readLine()) != null) {
                            result += line;
                        }
                        bufferedReader.close();
                        inputStream.close();
                        httpURLConnection.disconnect();
                        // On success the streams and connection are closed before returning; on an
                        // exception control falls through to the null return below.
                        return result;

                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }

            }


            return null;
        }



        @Override
        protected void onPostExecute(Object result) {

            // Runs on the main thread with doInBackground's result, so the views can be changed
            // here.
            String resultBanner = (String) result;
            sliderLoadCompleted=false;

            // null stands for every failure from doInBackground; the static image then takes the
            // slider's place.
            if (resultBanner == null) {


                if (getApplicationContext() != null) {


                    // The toast text is Persian whatever language is selected.
                    Toast.makeText(getApplicationContext(), "دسترسی به اینترنت امکان پذیر نمی باشد", Toast.LENGTH_LONG).show();
                }
                slider.setVisibility(View.GONE);
                imageViewSlider.setVisibility(View.VISIBLE);


            } else if (resultBanner.contains("server_response_banners")) {


                // Only a body containing the array name is parsed; any other non-null body leaves
                // the slider as it is.
                try {
                    jsonObjectBanner = new JSONObject(resultBanner);
                    jsonArrayBanner = jsonObjectBanner.getJSONArray("server_response_banners");
                    JSONObject jsonObject = null;
                    String type;
                    String name;
                    String detail;
                    String link;

                    // If a JSONException stops the loop partway, banners already added stay in
                    // listBanner2 and still become slides below.
                    for (int i = 0; i < jsonArrayBanner.length(); i++)

                    {

                        jsonObject = jsonArrayBanner.getJSONObject(i);
                        type = jsonObject.getString("type");
                        name = jsonObject.getString("name");
                        detail = jsonObject.getString("detail");
                        link = jsonObject.getString("link");


                        Log.d("ghermez",type);

                        BANNERS bannerItem = new BANNERS(type,name,detail,link);

                        // Entries of any other type are read and logged but not kept.
                        if (type.equals("banner2"))
                        {
                            listBanner2.add(bannerItem);
                        }


                    }





                } catch (JSONException e) {
                    e.printStackTrace();
                }


                // LinkedHashMap keeps insertion order, so slides appear in the same order as
                // listBanner2.
                HashMap<String, String> url_maps = new LinkedHashMap<String, String>();

                String banner_url="";


                // Each banner gets a distinct key of blank characters so no caption is shown
                for (BANNERS b:listBanner2)
                {


                    // The image URL is built from the banner name; the click handler rebuilds the
                    // same string to find the banner again.
                    banner_url = "http://gymcatalog.example/.fitness/.media/" + b.getName() + ".png";
                    // indexOf picks the key, and only positions 0 to 15 have a case, so a 17th or
                    // later banner gets no slide.
                    switch (listBanner2.indexOf(b)) {
                        case 0:
                            url_maps.put("", banner_url);
                            break;
                        case 1:
                            url_maps.put(" ", banner_url);
                            break;
                        case 2:
                            url_maps.put("  ", banner_url);
                            break;
                        case 3:
                            url_maps.put("   ", banner_url);
                            break;

                        case 4:
                            url_maps.put("    ", banner_url);
                            break;
                        case 5:
                            url_maps.put("     ", banner_url);
                            break;
                        case 6:
                            url_maps.put("      ", banner_url);
                            break;
                        case 7:
                            url_maps.put("       ", banner_url);
                            break;
                        case 8:
                            url_maps.put("        ", banner_url);
                            break;
                        case 9:
                            url_maps.put("         ", banner_url);
                            break;
                        case 10:
                            url_maps.put("          ", banner_url);
                            break;
                        case 11:
                            url_maps.put("           ", banner_url);
                            break;
                        case 12:
                            url_maps.put("            ", banner_url);
                            break;
                        case 13:
                            url_maps.put("             ", banner_url);
                            break;
                        case 14:
                            url_maps.put("              ", banner_url);
                            break;
                        case 15:
                            url_maps.put("               ", banner_url);
                            break;
                    }


                }




                if (slider!=null) {

                    // Default page transition, indicator centred at the bottom, and 4000 ms per
                    // slide.
                    slider.setPresetTransformer(SliderLayout.Transformer.Default);
                    slider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
                    slider.setActivated(true);

                    slider.setDuration(4000);

                }





                // One TextSliderView per map entry: the key becomes the caption and the value the
                // image URL.
                for (String name : url_maps.keySet()) {
                    TextSliderView textSliderView = new TextSliderView(getApplicationContext());


                    textSliderView
                            .description(name)
                            .image(url_maps.get(name))
                            .setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                                @Override
                                public void onSliderClick(BaseSliderView slider) {
                                    Uri uri;
                                    ///dynamic link

                                    for (BANNERS b : listBanner2)
                                    {
                                        // A banner is matched by comparing its rebuilt URL with
                                        // the tapped slide's URL; each match opens its link with
                                        // ACTION_VIEW.
                                        String textList= "http://gymcatalog.example/.fitness/.media/" + b.getName() + ".png";

                                        if (textList.equals(slider.getUrl()))
                                        {
                                            String uriText = b.getLink();

                                        uri = Uri.parse(uriText);
                                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                        startActivity(intent);
                                        }
                                    }





                                }
                            })
                            .setScaleType(BaseSliderView.ScaleType.Fit);

                    if (slider!=null) {

                        slider.addSlider(textSliderView);

                    }

                }


                if (slider!=null) {

                    // Auto-cycling starts only after every slide has been added.
                    slider.startAutoCycle();
                }
            }


        }

        @Override
        protected void onPreExecute() {
            // Runs on the main thread before doInBackground begins.
            sliderLoadCompleted=true;


        }

        //run in main UI
        @Override
        protected void onProgressUpdate(Object[] values) {
            reportProgress((Void[]) values);
        }

        protected void reportProgress(Void... values) {
            super.onProgressUpdate(values);
        }

    }

}
