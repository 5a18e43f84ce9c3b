/*
 * Runs the app's home screen. onCreate makes the window fullscreen, installs a custom action bar
 * with search, language and favorites buttons, moves temporarily stored favorite codes into the
 * main favorites store, sizes the buttons from the screen width, and starts BackgroundTaskBanner.
 * That task downloads a JSON banner list off the main thread. Back on the main thread it builds
 * auto-cycling slides whose taps open each banner's link, or shows a static image when nothing
 * arrives. The chosen language is kept in the "languageType" preferences, and applyLanguage
 * rewrites the labels and about text from it; the View-parameter methods each open another screen
 * or an outside app.
 */
package com.example.amir.fitnessequipment;

import android.content.ActivityNotFoundException;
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
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.example.amir.fitnessequipment.CATALOG.Catalog;
import com.example.amir.fitnessequipment.CommercialFitness.herfeiActivity;
import com.example.amir.fitnessequipment.ConsumerFitness.ConsumerMain;
import com.example.amir.fitnessequipment.DATABASE.AkaDataBase;
import com.example.amir.fitnessequipment.DATABASE.BANNERS;
import com.example.amir.fitnessequipment.DATABASE.ItemsDataBase;
import com.example.amir.fitnessequipment.PROGRAMS.ProfileActivity;
import com.example.amir.fitnessequipment.PhotoGallery.PhotoActivity;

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

public class MainActivity extends AppCompatActivity {

    /**
     * Entries of type "banner1" parsed from the server response. showBanners appends to this list,
     * and each slide's click listener reads it again to map an image URL back to its link.
     */
    private List<BANNERS> banners = new ArrayList<>();
    /**
     * True from onPreExecute until showBanners runs. onCreate checks it so that a second download
     * is not started while one is pending.
     */
    private boolean bannersLoading = false;
    /**
     * Auto-cycling slider that is hidden in favour of bannerImage when the download returns
     * nothing.
     */
    private SliderLayout mainSlider;
    private ImageView bannerImage;
    private BackgroundTaskBanner bannerTask;
    private ScrollView mainScroll;
    /**
     * Either "usa" or "iran" as stored in preferences; applyLanguage treats any value other than
     * "usa" as the non-English language.
     */
    private String language;
    private SharedPreferences preferences;
    /**
     * Set by the first back press and cleared 2000 ms later by a posted Runnable; a second press
     * while it is set finishes the activity.
     */
    private boolean backPressed;
    /**
     * Runs the banner pipeline: onPreExecute marks loading, doInBackground fetches the raw
     * response on a worker thread through fetchBanners, and onPostExecute passes it to showBanners
     * on the main thread, where views may be touched.
     */
    public class BackgroundTaskBanner extends AsyncTask<String, Void, String> {
        Context context;
        JSONArray bannerArray;
        JSONObject bannerJson;

        BackgroundTaskBanner(Context ctx) {
            context = ctx;
        }

        protected String doInBackground(String[] params) {
            return fetchBanners(params);
        }

        protected void onPostExecute(String result) {
            showBanners(result);
        }

        protected void onPreExecute() {
            bannersLoading = true;
        }

        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }


        /**
         * Returns the whole response body as one string, or null when no connected network exists,
         * when the first parameter is not "banners", or when the request throws. showBanners
         * treats every null the same way, as no connectivity. params needs at least one element,
         * or params[0] throws.
         */
        protected String fetchBanners(String... params) {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // The active network must exist and report connected-or-connecting, available and
            // connected; otherwise no request is attempted.
            if (networkInfo != null && networkInfo.isConnectedOrConnecting() &&
                    connectivityManager.getActiveNetworkInfo().isAvailable() && connectivityManager.getActiveNetworkInfo().isConnected()) {
                String method = params[0];
                String dataBanner_url = "http://www.zentrosportsapp.example/.sports/.banners/gs_getbanners.php";
                if (method.equals("banners")) {
                    try {
                        URL url = new URL(dataBanner_url);
                        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
                        // POST is set but no body is written; reading the input stream on the next
                        // lines sends the request and waits for the reply.
                        httpURLConnection.setRequestMethod("POST");
                        httpURLConnection.setDoOutput(true);
                        httpURLConnection.setDoInput(true);
                        InputStream inputStream = httpURLConnection.getInputStream();
                        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                        String banner = "";
                        String line = "";
                        // readLine drops line terminators, so a multi-line reply is joined without
                        // them; the JSON still parses because line breaks between tokens carry no
                        // meaning.
                        while ((line = bufferedReader.readLine()) != null) {
                            banner += line;
                        }
                        // Streams and connection are closed only on the success path; when an
                        // exception is thrown, the method falls through to return null.
                        bufferedReader.close();
                        inputStream.close();
                        httpURLConnection.disconnect();
                        return banner;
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
         * Runs on the main thread after the fetch. It always clears bannersLoading first, so a
         * later onCreate check can start a new download.
         */
        protected void showBanners(String result) {
            bannersLoading = false;
            // A null result shows a long toast, hides the slider and reveals the fixed fallback
            // image in its place.
            if (result == null) {
                if (getApplicationContext() != null) {
                    Toast.makeText(getApplicationContext(), "دسترسی به اینترنت امکان پذیر نمی باشد", Toast.LENGTH_LONG).show();
                }
                mainSlider.setVisibility(View.GONE);
                bannerImage.setVisibility(View.VISIBLE);

            } else {
                // A body without this key changes nothing: there is no toast, no fallback image
                // and no slides.
                if (result.contains("server_response_banners")) {
                    try {
                        bannerJson = new JSONObject(result);
                        bannerArray = bannerJson.getJSONArray("server_response_banners");
                        // Every entry is parsed, but only those whose type is "banner1" are kept.
                        // A missing field throws JSONException, which ends the loop while keeping
                        // the entries already added; for example, if the third entry lacks "link",
                        // only the first two can become slides.
                        for (int i = 0; i < bannerArray.length(); i++) {
                            JSONObject JO = bannerArray.getJSONObject(i);
                            final String type = JO.getString("type");
                            String name = JO.getString("name");
                            String detail = JO.getString("detail");
                            String link = JO.getString("link");
                            BANNERS bannerItem = new BANNERS(type, name, detail, link);
                            if (type.equals("banner1")) {
                                banners.add(bannerItem);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The LinkedHashMap keeps insertion order, so slides appear in server order.
                    // Three banners give keys of zero, one and two spaces.
                    final HashMap<String, String> banner = new LinkedHashMap<>();
                    for (final BANNERS item : banners) {
                        final String image = ("http://zentrosportsapp.example/.sports/.media/" + item.getName() + ".png");
                        // each banner gets a distinct blank description as its map key
                        switch (banners.indexOf(item)) {
                            case 0:
                                banner.put("", image);
                                break;
                            case 1:
                                banner.put(" ", image);
                                break;
                            case 2:
                                banner.put("  ", image);
                                break;
                            case 3:
                                banner.put("   ", image);
                                break;
                            case 4:
                                banner.put("    ", image);
                                break;
                            case 5:
                                banner.put("     ", image);
                                break;
                            case 6:
                                banner.put("      ", image);
                                break;
                            case 7:
                                banner.put("       ", image);
                                break;
                            case 8:
                                banner.put("        ", image);
                                break;
                            case 9:
                                banner.put("         ", image);
                                break;
                            case 10:
                                banner.put("          ", image);
                                break;
                            case 11:
                                banner.put("           ", image);
                                break;
                            case 12:
                                banner.put("            ", image);
                                break;
                            case 13:
                                banner.put("             ", image);
                                break;
                            case 14:
                                banner.put("              ", image);
                                break;
                            case 15:
                                banner.put("               ", image);
                                break;
                        }
                    }
                    // setDuration(4000) makes the slider wait 4000 ms between slides.
                    if (mainSlider != null) {
                        mainSlider.setPresetTransformer(SliderLayout.Transformer.Default);
                        mainSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
                        mainSlider.setActivated(true);
                        mainSlider.setDuration(4000);


                    }
                    // Each map entry becomes one TextSliderView that shows the blank description
                    // over the banner image, scaled with Fit.
                    for (final String description : banner.keySet()) {
                        TextSliderView textSliderView = new TextSliderView(getApplicationContext());
                        textSliderView
                                .description(description)
                                .image(banner.get(description))
                                .setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                                    @Override
                                    public void onSliderClick(BaseSliderView slider) {
                                        // The tapped slide is matched to a banner by rebuilding
                                        // the same image URL from each banner's name. Every banner
                                        // whose URL matches starts an ACTION_VIEW for its link, so
                                        // two banners sharing a name would both open.
                                        for (final BANNERS banner : banners) {
                                            if (("http://zentrosportsapp.example/.sports/.media/" + banner.getName() + ".png").equals(slider.getUrl())) {
                                                final String link = banner.getLink();
                                                Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
                                                intent.setData(Uri.parse(link));
                                                startActivity(intent);
                                            }
                                        }

                                    }
                                })
                                .setScaleType(BaseSliderView.ScaleType.Fit);
                        if (mainSlider != null) {
                            mainSlider.addSlider(textSliderView);
                        }
                    }
                    // Auto-cycling starts only after all slides have been added.
                    if (mainSlider != null) {
                        mainSlider.startAutoCycle();
                    }

                }
            }
        }
    }

    /**
     * Offers a chooser of apps that handle message/rfc822 sends, filled with a fixed recipient,
     * subject and empty body. If no app can handle it, a short toast is shown instead.
     */
    public void mail(View view){
        Intent Email = new Intent(Intent.ACTION_SEND);
        Email.setType("message/rfc822");
        Email.putExtra(Intent.EXTRA_EMAIL, new String[]{"info@zentrosports.example"});
        Email.putExtra(Intent.EXTRA_SUBJECT, "App Contact");
        Email.putExtra(Intent.EXTRA_TEXT, "");

        try {
            startActivity(Intent.createChooser(Email, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(MainActivity.this,
                    "There are no email clients installed.",
                    Toast.LENGTH_SHORT).show();
        }
    }

    public void map(View view){
        // Opens a map view URL through ACTION_VIEW with whatever app claims it.
        Intent map = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.google.com/maps/@35.0000000,51.0000000,18z"));
        startActivity(map);
    }
    public void phone(View view){
            // ACTION_DIAL only fills in the dialer and does not place the call, so no call
            // permission is needed.
            Intent Phone = new Intent(Intent.ACTION_DIAL,Uri.fromParts("tel","+15550100199",null));
        startActivity(Phone);
    }
    public void telegram(View view){
        Intent telegram = new Intent(Intent.ACTION_VIEW);
        telegram.setData(Uri.parse("https://telegram.me/zentrosports"));
        startActivity(telegram);
    }
    public void instagram(View view) {
        Intent Instagram;
        try {
            // getPackageInfo throws NameNotFoundException when the package is not installed, and
            // the catch turns that into the second branch.
            getPackageManager().getPackageInfo("com.instagram.android", 0);
            //Check whether Instagram app is installed
            Instagram = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.instagram.com/p/EXAMPLEPOST/?taken-by=zentrosports"));
        } catch (Exception e) {
            //Open URL in browser
            Instagram = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.instagram.com/p/EXAMPLEPOST/?taken-by=zentrosports"));
        }
        startActivity(Instagram);
    }
    public void website(View view){
        Intent website = new Intent(Intent.ACTION_VIEW, Uri.parse("http://zentrosports.example"));
        startActivity(website);
    }
    /**
     * This and the following handlers each start one in-app screen through an explicit intent with
     * no extras.
     */
    public void cocummerFitness(View view){
        Intent consumer = new Intent(this,ConsumerMain.class);
        startActivity(consumer);
    }

    public void commercial(View view){
        Intent commercial = new Intent(this,herfeiActivity.class);
        startActivity(commercial);
    }
    public void Design(View view){
        Intent design = new Intent(this,PhotoActivity.class);
        startActivity(design);
    }
    public void BrandsInfo(View view){
        Intent brandsInfo = new Intent(this,BrandInfo.class);
        startActivity(brandsInfo);
    }
    public void catalog(View view){
        Intent catalog = new Intent(this,Catalog.class);
        startActivity(catalog);
    }
    public void Favorites(View view){
        Intent favorites = new Intent(this,ProfileActivity.class);
        startActivity(favorites);
    }

    /**
     * Starts true, so the first tap on the get-in-touch button scrolls to the bottom. As a field,
     * it keeps its state when applyLanguage installs a new listener.
     */
    Boolean scrolledDown = true;
    TextView ourPartnersText;
    TextView mainSearchText;
    TextView commercialText;
    TextView cocumerText;
    TextView catalogText;
    TextView favoritesText;
    TextView aboutText;
    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms exit the screen; the first press only shows a long toast and
        // arms the flag.
        if (backPressed)

        {
            finish();
        } else

        {
            Toast.makeText(getApplicationContext(), "برای خروج دوباره فشار دهید", Toast.LENGTH_LONG).show();
            backPressed = true;
            // A Handler created on the main thread posts the reset to the main looper, so
            // backPressed is only ever touched on that thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    backPressed = false;
                }
            }, 2000);
        }
    }
    /**
     * Looks up the label views again on every call and fills them with English texts for "usa" or
     * the alternative texts for any other value. It also installs the get-in-touch listener,
     * replacing any earlier one, which is why it must run before that button can toggle scrolling.
     */
    private void applyLanguage(String appliedLanguage) {
        commercialText = findViewById(R.id.commercial_text);
        cocumerText = findViewById(R.id.cocumer_text);
        catalogText = findViewById(R.id.catalog_text);
        favoritesText = findViewById(R.id.favorites_text);
        ourPartnersText = findViewById(R.id.ourPartners_text);
        mainSearchText = findViewById(R.id.mainSearch_text);

        if (appliedLanguage.equals("usa")) {
            commercialText.setText("Commercial\nFitness");
            cocumerText.setText("Consumer\nFitness");
            catalogText.setText("Catalogues\n");
            favoritesText.setText("Training");
            ourPartnersText.setText("Brands Info");
            mainSearchText.setText("Design");

        } else {
            commercialText.setText("تجهیزات\nباشگاهی");
            cocumerText.setText("تجهیزات\nخانگی");
            catalogText.setText("کاتالوگ\n");
            favoritesText.setText("برنامه تمرینی");
            ourPartnersText.setText("اطلاعات برندها");
            mainSearchText.setText("طراحی");
        }
        // The about text is chosen by the same "usa" test as the labels above.
        TextView aboutTextView = findViewById(R.id.aboutText);
        final String about;
        about = "About Us\n\nWith more than 15 years of experience in the industry ZENTRO SPORTS has proven to provide excellent service and products align with its long term goals to help improve the society's general health and fitness." +
                "\nZENTRO SPORTS strives to work with all associates, partners and related organizations to increase the velocity towards our mission." +
                "\nWe appreciate all suggestions, cooperations and recommendations with party's who share similar goals." +
                "\n\nZENTRO SPORTS TEAM" +
                "\n\nNo 7, Sample Street, Example City" +
                "\n+1 (555) 010-0199";
        final String dariAbout;
        dariAbout = "درباره ما\n\n"
                + "با بیش از 15 سال سابقه طراحی، ساخت و تجهیز اماکن ورزشی، زنترو اسپورت همواره "
                + "کوشیده است تا با ارائه بهترین خدمات محصولات، موجبات ارتقاء و بهبود سطح "
                + "تندرستی و سلامت جامعه را فراهم آورید.\nزنترو اسپورت تلاش دارد تا با همکاری با هم صنفان، "
                + "شرکا و سازمان های وابسته سرعت پیشرفت خود را افزایش دهد.\nما پذیرای تمامی نظرات، "
                + "پیشنهادات و مشارکات از طرف کسانی که هدف مشترکی با ما دارند، هستیم."
                + "\n\nگروه ورزشی زنترو"
                + "\n\n  شهر نمونه، خیابان نمونه، پلاک 7"
                + "\nتلفن: +1 (555) 010-0199";
        if (appliedLanguage.equals("usa")) {
            aboutTextView.setText(about);
        } else {
            aboutTextView.setText(dariAbout);
        }
        // mainScroll is assigned only here, so the scroll listener below depends on applyLanguage
        // having run.
        mainScroll = findViewById(R.id.mainScroll);
        Button getInTouchBtn = findViewById(R.id.getInTouch);
        // toggles between scrolling to the bottom and back to the top
        getInTouchBtn.setOnClickListener(new ScrollView.OnClickListener() {
            public void onClick(View view) {
                if (scrolledDown) {
                    mainScroll.fullScroll(ScrollView.FOCUS_DOWN);
                    scrolledDown = false;
                } else {
                    mainScroll.fullScroll(ScrollView.FOCUS_UP);
                    scrolledDown = true;
                }
            }
        });

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before any findViewById. getSupportActionBar must return a
        // non-null bar, which the theme has to provide, or the next calls throw.
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        LayoutInflater mInflater = LayoutInflater.from(this);
        // The custom toolbar is inflated without a parent, and its buttons are looked up inside
        // this view rather than in the activity layout.
        View mCustomView = mInflater.inflate(R.layout.custome_toolbar_main, null);
        TextView mToolbarTitle = mCustomView.findViewById(R.id.main_toolbar_title_text);
        actionBar.setCustomView(mCustomView);
        actionBar.setDisplayShowCustomEnabled(true);

        setToolbarTitle(mToolbarTitle);

        Button searchButton = mCustomView.findViewById(R.id.main_toolbar_searchbtn);
        searchButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, MainSearch.class);
                startActivity(intent);
            }

        });


        final Button changeLanguage = mCustomView.findViewById(R.id.main_toolbar_languageBtn);
        // When no language is stored, the default "usa" is read and also written back, so later
        // reads always find a value.
        preferences = getSharedPreferences("languageType", Context.MODE_PRIVATE);
        language = preferences.getString("language", "usa").toString();
        if (!preferences.contains("language")) {
            preferences.edit().putString("language", "usa").apply();
        }

        // The button shows the flag of the language that a tap would switch to, not the current
        // one.
        if (language.equals("usa")) {
            changeLanguage.setBackgroundResource(R.drawable.iranflag);
        } else {
            changeLanguage.setBackgroundResource(R.drawable.usaflag);
        }
        applyLanguage(language);
        changeLanguage.setOnClickListener(new Button.OnClickListener() {

            @Override
            public void onClick(View v) {


                // A tap flips the stored value, reads it back into language, and re-renders. From
                // "usa", the store becomes "iran", the button shows usaflag, and the labels and
                // about text switch.
                if (language.equals("usa")) {

                    changeLanguage.setBackgroundResource(R.drawable.usaflag);
                    preferences.edit().putString("language", "iran").apply();
                } else {
                    changeLanguage.setBackgroundResource(R.drawable.iranflag);
                    preferences.edit().putString("language", "usa").apply();
                }
                language = preferences.getString("language", "usa").toString();
                applyLanguage(language);
            }
        });
        Button favoritesButton = mCustomView.findViewById(R.id.main_toolbar_favorites);
        favoritesButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, Favorites.class);
                startActivity(intent);
            }

        });
        // Every code in ItemsDataBase's temporary list is marked "y" in AkaDataBase, and only then
        // is the temporary list cleared. Clearing first would lose those codes. This runs on the
        // main thread on every create.
        ItemsDataBase itemsDataBase = new ItemsDataBase(this);
        AkaDataBase akaDataBase =  new AkaDataBase(this);

        List<String> codesList = itemsDataBase.getTempCodes();
        for (String code : codesList) {

            Log.d("ghermej","code: "+code);
            akaDataBase.updateFavorite(code,"y");
        }
        itemsDataBase.clearTempFav();



        final Button commercialButton = findViewById(R.id.commercial);
        final Button cocumerButton = findViewById(R.id.cocumer);
        final Button catalogButton = findViewById(R.id.catalog);
        final Button trainingButton = findViewById(R.id.favorites);
        final Button ourPartnersButton = findViewById(R.id.ourPartners);
        final Button mainSearchButton = findViewById(R.id.mainSearch);
        final Button Instagram = findViewById(R.id.main_instagram);
        final Button Telegram = findViewById(R.id.main_telegram);
        final Button Map = findViewById(R.id.main_map);
        final Button Web = findViewById(R.id.main_web);
        final Button Mail = findViewById(R.id.main_mail);
        final Button Phone = findViewById(R.id.main_call);
        final Button getInTouchButton = findViewById(R.id.getInTouch);
        // WINDOW MANAGER AND SCREEN MEASURES
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();

        display.getSize(size);
        final int screenWidth = size.x;
        final int screenHeight = size.y;
        mainSlider = findViewById(R.id.mySlider);
        bannerImage = findViewById(R.id.root_imageViewSlider);
        bannerImage.getLayoutParams().height = (int) (screenHeight / 2.5);
        mainSlider.getLayoutParams().height = (int) (screenHeight / 2.5);
        commercialButton.getLayoutParams().width = screenWidth / 7;
        commercialButton.getLayoutParams().height = (screenWidth / 8);
        cocumerButton.getLayoutParams().width = screenWidth / 7;
        cocumerButton.getLayoutParams().height = (screenWidth / 8);
        catalogButton.getLayoutParams().width = screenWidth / 7;
        catalogButton.getLayoutParams().height = (screenWidth / 8);
        trainingButton.getLayoutParams().height = screenWidth / 7;
        trainingButton.getLayoutParams().width = screenWidth / 7;
        ourPartnersButton.getLayoutParams().height = screenWidth / 7;
        ourPartnersButton.getLayoutParams().width = screenWidth / 7;
        mainSearchButton.getLayoutParams().height = screenWidth / 7;
        mainSearchButton.getLayoutParams().width = screenWidth / 7;
        Instagram.getLayoutParams().width = screenWidth / 10;
        Instagram.getLayoutParams().height = screenWidth / 10;
        Telegram.getLayoutParams().height = screenWidth / 10;
        Telegram.getLayoutParams().width = screenWidth / 10;
        Map.getLayoutParams().height = screenWidth / 10;
        Map.getLayoutParams().width = screenWidth / 10;
        Web.getLayoutParams().height = screenWidth / 10;
        Web.getLayoutParams().width = screenWidth / 10;
        Mail.getLayoutParams().height = screenWidth / 10;
        Mail.getLayoutParams().width = screenWidth / 10;
        Phone.getLayoutParams().height = screenWidth / 10;
        Phone.getLayoutParams().width = screenWidth / 10;
        getInTouchButton.getLayoutParams().width = (int) (screenWidth / 2.5);



        // The task starts only after mainSlider and bannerImage are assigned, because showBanners
        // uses both.
        if (!bannersLoading) {
            bannerTask = new BackgroundTaskBanner(this);
            bannerTask.execute("banners");
        }


    }

    /**
     * Colours the title one character at a time: the first three characters are black and the
     * remaining nine are gray (180,180,180). EXCLUSIVE_EXCLUSIVE spans do not grow over text
     * inserted at their edges.
     */
    private void setToolbarTitle(TextView textView){
        Spannable spannable = new SpannableString("ZentroSports");
        for(int i = 0; i < "ZentroSports".length(); i++){
            if(i<3) {
                spannable.setSpan(new ForegroundColorSpan(Color.BLACK) ,
                        i, i+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                spannable.setSpan(new ForegroundColorSpan(Color.rgb(180,180,180)),
                        i, i+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(spannable);
    }

}
