/*
 * Shows the commercial-equipment category screen: six square category buttons, a banner video on
 * top, and a slide-in navigation menu, with labels in English or Persian. onCreate sizes the views
 * and builds the menu. onResume reads the saved language, relabels the screen and starts
 * BackgroundTaskBanner unless one is already running. That task fetches the banner list off the
 * main thread, then on the UI thread picks a video and loops it through playVideo. When there is
 * no connection or the fetch or parse fails, the video view is hidden and a static image takes its
 * place; onStart does the same when it finds no connection.
 */
package com.example.amir.fitnessequipment.CommercialFitness;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.media.MediaPlayer;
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
import android.widget.VideoView;

import com.example.amir.fitnessequipment.BrandsFilter.Brands;
import com.example.amir.fitnessequipment.CATALOG.Catalog;
import com.example.amir.fitnessequipment.DATABASE.BANNERS;
import com.example.amir.fitnessequipment.Favorites;
import com.example.amir.fitnessequipment.MainActivity;
import com.example.amir.fitnessequipment.MainSearch;
import com.example.amir.fitnessequipment.MuscleMap.Muscles;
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
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each button's onClick handler opens one category screen, and onMenuItemClick handles picks from
 * the slide-in menu. The fields below are shared between the activity and its inner banner task.
 */
public class herfeiActivity extends AppCompatActivity implements OnMenuItemClickListener {
    TextView titleText;
    private FragmentManager fragmentManager;
    private ContextMenuDialogFragment contextMenuDialog;
    private VideoView videoPlayer;
    private ImageView videoImageView;
    /**
     * Kept so the task started in updateLabels stays reachable from the activity.
     */
    private herfeiActivity.BackgroundTaskBanner bannerTask;
    /**
     * Set in the task's onPreExecute and cleared in onPostExecute, so updateLabels starts no
     * second fetch while one is still running.
     */
    private boolean bannersLoading = false;
    /**
     * Holds only the banners whose type is "video".
     */
    private List<BANNERS> banners = new ArrayList<>();
    /**
     * Stays empty until a video banner is parsed, and then holds the last one's media URL;
     * playback only starts once it is non-empty.
     */
    private String videoUrl="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The title is drawn by the inflated custom toolbar layout rather than the ActionBar's own
        // title, which is hidden; titleText is filled later by updateLabels.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_herfei);
        ActionBar actionBar=getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        LayoutInflater inflater=LayoutInflater.from(this);
        View custom_View=inflater.inflate(R.layout.custome_toolbar, null);
        titleText=custom_View.findViewById(R.id.title_text);
        actionBar.setCustomView(custom_View);
        actionBar.setDisplayShowCustomEnabled(true);

        Button nonStrenghBtn=findViewById(R.id.herfei_strengthBtn);
        Button nonBrandsBtn=findViewById(R.id.herfei_byBrandsBtn);
        Button cardioBtn=findViewById(R.id.herfei_cardioBtn);
        Button stretchBtn=findViewById(R.id.herfei_stretchBtn);
        Button colorBtn=findViewById(R.id.herfei_ColorBtn);
        Button AccessBtn=findViewById(R.id.herfei_AccessoryBtn);

        // Sizes come from the display's pixel size, so the buttons scale with the screen and not
        // with density.
        Display display=getWindowManager().getDefaultDisplay();
        Point size=new Point();
        display.getSize(size);
        int width=size.x;
        int height=size.y;

        ViewGroup.LayoutParams nonStrenghParams=nonStrenghBtn.getLayoutParams();
        ViewGroup.LayoutParams nonBrandsParams=nonBrandsBtn.getLayoutParams();
        ViewGroup.LayoutParams cardioParams=cardioBtn.getLayoutParams();
        ViewGroup.LayoutParams stretchParams=stretchBtn.getLayoutParams();
        ViewGroup.LayoutParams colorParams=colorBtn.getLayoutParams();
        ViewGroup.LayoutParams AccessParams=AccessBtn.getLayoutParams();
        // Sizes use integer division; on a 1080 px wide screen width/7 is 154 px and width/8 is
        // 135 px.
        nonStrenghParams.width=width/7;nonStrenghBtn.getLayoutParams().height=width/8;
        nonBrandsParams.width=width/7;nonBrandsBtn.getLayoutParams().height=width/7;
        cardioParams.width=width/7;cardioBtn.getLayoutParams().height=width/7;
        stretchParams.width=width/7;stretchBtn.getLayoutParams().height=width/7;
        colorParams.width=width/7;colorBtn.getLayoutParams().height=width/7;
        AccessParams.width=width/7;AccessBtn.getLayoutParams().height=width/7;

        videoPlayer = findViewById(R.id.herfeiVideoPlayer);

        ViewGroup.LayoutParams videoParams = videoPlayer.getLayoutParams();
        // On a 1920 px tall screen the video gets 1920/2.5 = 768 px of height.
        videoParams.height = (int)((double)height/2.5);

        // The fallback image starts hidden and is shown only when onStart finds no connection or
        // the banner fetch or parse fails.
        videoImageView = findViewById(R.id.herfeiy_videoImageView);videoImageView.setVisibility(View.GONE);

        fragmentManager = getSupportFragmentManager();
        // Must run before any menu tap, because onOptionsItemSelected calls show on
        // contextMenuDialog without a null check.
        setupContextMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The tag lookup keeps a second tap from stacking another copy of the dialog while one is
        // already attached.
        if (item.getItemId() == R.id.context_menu) {
            if (fragmentManager.findFragmentByTag(ContextMenuDialogFragment.TAG) == null) {
                contextMenuDialog.show(fragmentManager, ContextMenuDialogFragment.TAG);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    private void setupContextMenu() {
        MenuParams menuParams = new MenuParams();

        menuParams.setActionBarSize((int) getResources().getDimension(R.dimen.tool_bar_height));
        menuParams.setMenuObjects(buildMenuItems());
        // Outside taps do not close the menu; it closes through one of its items.
        menuParams.setClosableOutside(false);
        contextMenuDialog = ContextMenuDialogFragment.newInstance(menuParams);
        contextMenuDialog.setItemClickListener(this);
    }
    /**
     * Runs on every return to the screen, so a language changed elsewhere shows up here without
     * recreating the activity.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // The preference defaults to "usa", so English is used until a language has been saved.
        String deviceLanguage = getSharedPreferences("languageType", MODE_PRIVATE).getString("language", "usa").toString();
        updateLabels(deviceLanguage);
    }

    /**
     * Any value other than "usa" gets the Persian labels.
     */
    private void updateLabels(String deviceLanguage) {
        TextView strengthText=findViewById(R.id.herfei_strengthTxt);
        TextView brandsText=findViewById(R.id.herfei_byBrandsTxt);
        TextView cardioText=findViewById(R.id.herfei_cardioTxt);
        TextView stretchText=findViewById(R.id.herfei_stretchTxt);
        TextView colorText=findViewById(R.id.herfei_ColorTxt);
        TextView accessoryText=findViewById(R.id.herfei_AccessoryTxt);

        Spannable spannable;
        if (deviceLanguage.equals("usa")) {
            strengthText.setText("Strength by\nMuscles");
            brandsText.setText("Strength by\nBrands");
            cardioText.setText("Cardio\n");
            stretchText.setText("Stretch");
            colorText.setText("Color Option");
            accessoryText.setText("Accessories");
            spannable = new SpannableString("CommercialFitness");

            // "Commercial" in black, "Fitness" in grey
            int count_name = "CommercialFitness".length();
            for (int i = 0; i < count_name; i++) {
                if (i < 10) {

                    spannable.setSpan(new ForegroundColorSpan(Color.BLACK), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    spannable.setSpan(new ForegroundColorSpan(Color.rgb(180, 180, 180)), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

        } else {

            strengthText.setText("قدرتی بر\nاساس عضله");
            brandsText.setText("قدرتی بر\nاساس برند");
            cardioText.setText("هوازی");
            stretchText.setText("کششی");
            colorText.setText("رنگ بندی\nبرندها");
            accessoryText.setText("تجهیزات جانبی");
            // The Persian title is black throughout.
            spannable = new SpannableString("تجهیزات باشگاهی");
            int count_name = "تجهیزات باشگاهی".length();
            for (int i = 0; i < count_name; i++) {
                spannable.setSpan(new ForegroundColorSpan(Color.BLACK), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

        }

        titleText.setText(spannable);

        // This also starts the banner fetch, so every resume where no fetch is running downloads
        // the list again and may restart the video.
        if(!bannersLoading) {
            bannerTask = new herfeiActivity.BackgroundTaskBanner(this);
            bannerTask.execute("banners");
        }
    }

    /**
     * The menu language is read only here, and this runs from onCreate, so a language change later
     * updates the labels but not the menu until the activity is rebuilt.
     */
    private List<MenuObject> buildMenuItems() {
        String deviceLanguage = getSharedPreferences("languageType", MODE_PRIVATE).getString("language", "usa").toString();

        List<MenuObject> menuObjects = new ArrayList<>();

        // The close item carries an icon only and sits at position 0.
        MenuObject close = new MenuObject();
        close.setResource(R.drawable.icnclose);

        MenuObject home = null;
        MenuObject catalogues = null;
        MenuObject favorites = null;
        MenuObject search = null;


        if (deviceLanguage.equals("usa")) {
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


        // The insertion order sets each item's position (close 0, home 1, catalogues 2, favorites
        // 3, search 4), and onMenuItemClick relies on those numbers, so reordering here needs the
        // switch changed to match.
        menuObjects.add(close);
        menuObjects.add(home);
        menuObjects.add(catalogues);
        menuObjects.add(favorites);

        menuObjects.add(search);

        return menuObjects;
    }

    @Override
    public void onMenuItemClick(View clickedView, int position) {
        Intent intent = null;
        // Position 0, the close item, and any unknown position leave intent null, so no screen is
        // started.
        switch (position) {
            case 1:
                intent = new Intent(getApplicationContext(), MainActivity.class);
                // If MainActivity is already in the task, the activities above it are removed
                // instead of a new copy being stacked.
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
            default:
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }


    }

    /**
     * Handlers from here down are attached to the buttons by the layout, so each name must stay in
     * step with the layout's onClick attribute.
     */
    public void nonBrands(View view) {
        Intent intent=new Intent(this, Brands.class);
        startActivity(intent);
    }

    public void nonStrengh(View view) {
        Intent intent=new Intent(this,Muscles.class);
        startActivity(intent);
    }

    public void cardio(View view) {
        Intent intent=new Intent(this,Table1.class);
        startActivity(intent);

    }

    public void stretch(View view) {
        Intent intent=new Intent(this,TableMuscle.class);
        // TableMuscle receives its query as text along with English and Persian captions for the
        // filter, so changing the table or column names means editing these strings.
        intent.putExtra("sqlString","SELECT * FROM akatable WHERE strenght='STRETCH'");
        intent.putExtra("filterNumber","Stretch");intent.putExtra("filterNumberFarsi","کششی");
        startActivity(intent);
    }

    public void colorOption(View view) {
        Intent intent=new Intent(this,ColorOption.class);
        startActivity(intent);
    }

    public void accessory(View view) {
        Intent intent=new Intent(this,TableMuscle.class);
        // Only accessories whose Commercial value is one of the two listed values match.
        intent.putExtra("sqlString","SELECT * FROM akatable WHERE kind='Accessories' AND  (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER')");
        intent.putExtra("filterNumber","Accessories");intent.putExtra("filterNumberFarsi","تجهیزات جانبی");
        startActivity(intent);
    }

    /**
     * Non-static, so it reads and writes the activity's fields and views directly and calls its
     * getSystemService.
     */
    public class BackgroundTaskBanner extends AsyncTask<String, Void, String> {

        Context context;
        JSONObject response;
        JSONArray serverResponse;
        BackgroundTaskBanner(Context context) {
            this.context=context;
        }

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread when execute is called, so the flag is already set before
            // updateLabels can run again.
            bannersLoading = true;
        }

        @Override
        protected String doInBackground(String... params) {

            URL url;
            String result = "";

            String internetAvailable = null;
            // The connection is checked again here because onStart's result is not shared with
            // this task.
            ConnectivityManager mgrConn = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = mgrConn.getActiveNetworkInfo();

                if (networkInfo != null) {
                    if (networkInfo.isConnectedOrConnecting()) {
                        if ((mgrConn.getActiveNetworkInfo().isAvailable()) &&
                                (mgrConn.getActiveNetworkInfo().isConnected()))
                            internetAvailable = "true";
                        else
                            internetAvailable = "false";
                    } else
                        internetAvailable = "false";
                } else
                    internetAvailable = "false";

                // A null result tells onPostExecute to show the offline fallback.
                if (internetAvailable.equals("false")) return null;
                // Only the "banners" request is handled; any other parameter falls through to
                // null.
                if(params[0].equals("banners")) {
                    try {
                        url = new URL("http://www.app-server.example/.fitness/.banners/gs_getbanners.php");

                        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                        // A POST with output enabled but no body written; the response is read
                        // straight away.
                        conn.setRequestMethod("POST");

                        conn.setDoOutput(true);
                        conn.setDoInput(true);

                        InputStream responseStream = conn.getInputStream();

                        BufferedReader responseStreamReader = new BufferedReader(new InputStreamReader(responseStream, "UTF-8"));
                        String line = "";
                        // readLine strips line breaks, so a multi-line body is joined into one
                        // line; JSON parsing is unaffected.
                        while ((line = responseStreamReader.readLine()) != null) {
                            result += line;
                        }
                        responseStreamReader.close();
                        responseStream.close();
                        conn.disconnect();
                        return result;

                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            return null;
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(String result) {
            // The flag is cleared first, so even a failed fetch lets the next onResume try again.
            bannersLoading = false;
            // This covers no connection, an I/O error and a request other than "banners".
            if(result == null) {
                if(getApplicationContext() != null)
                    Toast.makeText(getApplicationContext(), "دسترسی به اینترنت امکان پذیر نمی باشد", Toast.LENGTH_LONG).show();
                videoPlayer.setVisibility(View.GONE);
                videoImageView.setVisibility(View.VISIBLE);
            }
            else if (result.contains("server_response_banners") ) {
                try {
                    response = new JSONObject(result);
                    serverResponse = response.getJSONArray("server_response_banners");

                    for(int i = 0; i < serverResponse.length(); i++) {
                        JSONObject jsonData = serverResponse.getJSONObject(i);

                        // getString throws when a key is missing, which jumps to the catch and
                        // shows the fallback image; banners added before the bad entry stay in the
                        // list.
                        String bannerType = jsonData.getString("type");
                        String bannerName = jsonData.getString("name");
                        String bannerDetail = jsonData.getString("detail");
                        String bannerLink = jsonData.getString("link");

                        BANNERS banner = new BANNERS(bannerType, bannerName, bannerDetail, bannerLink);
                        // Non-video entries are parsed and then dropped.
                        if(bannerType.equals("video")) {
                            banners.add(banner);
                            // Each video entry overwrites the URL, so with entries named "a" then
                            // "b" the URL ends in "b.mp4".
                            videoUrl = "http://app-server.example/.fitness/.media/" + banner.getName() + ".mp4";
                        }
                    }

                    // playVideo sets its own completion listener, so this one only lasts until
                    // playback starts.
                    videoPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                                    if(!videoUrl.equals("") && videoUrl != null)
                                        playVideo(videoUrl);
                        }
                    });
                    // With no video entry the URL stays empty and nothing plays, leaving the
                    // visibility set by onCreate or onStart.
                    if(!videoUrl.equals("") && videoUrl != null)
                        playVideo(videoUrl);

                } catch (JSONException e) {
                    e.printStackTrace();
                    videoPlayer.setVisibility(View.GONE);
                    videoImageView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        String internetAvailable = "false";
        ConnectivityManager mgrConn = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = mgrConn.getActiveNetworkInfo();

        if (networkInfo != null) {
            if (networkInfo.isConnectedOrConnecting()) {
                if ((mgrConn.getActiveNetworkInfo().isAvailable()) &&
                        (mgrConn.getActiveNetworkInfo().isConnected()))
                    internetAvailable = "true";
                else
                    internetAvailable = "false";
            } else
                internetAvailable = "false";
        } else
            internetAvailable = "false";

        // When connected, nothing changes here; the banner task decides what to show.
        if (internetAvailable.equals("false")) {
            videoImageView.setVisibility(View.VISIBLE);
            videoPlayer.setVisibility(View.GONE);
        }
    }

    // Plays the video and restarts it whenever it finishes
    private void playVideo(final String url) {
        // Setting the URI again on completion restarts from the beginning and reloads from the
        // network on every loop.
        // A screen shown offline before has the image in the video's place.
        videoImageView.setVisibility(View.GONE);
        videoPlayer.setVisibility(View.VISIBLE);
        videoPlayer.setVideoURI(Uri.parse(url));
        videoPlayer.requestFocus();
        videoPlayer.start();

        // Each loop sets a new listener for the same URL, replacing the one before.
        videoPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                playVideo(url);
            }
        });
    }

}
