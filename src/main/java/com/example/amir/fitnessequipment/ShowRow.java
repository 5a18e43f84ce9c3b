/*
 * Shows one product from the intent's "single" extra: its name, code, collapsible feature and spec
 * texts, one image or an image slider, an optional looping video, and a favorite heart in the
 * menu. onCreate reads the language, sizes the media to the screen width and fills the views.
 * items holds either the match list MainSearch passed or the whole table, and position indexes it.
 * The heart writes the favorite to the database and to items at position. onBackPressed returns
 * items or a marker together with position, and MainSearch's onActivityResult rebuilds its list
 * from them.
 */
package com.example.amir.fitnessequipment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.example.amir.fitnessequipment.DATABASE.AKA;
import com.example.amir.fitnessequipment.DATABASE.AkaDataBase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShowRow extends AppCompatActivity {

    private TextView nameView;
    private TextView codeView;
    private TextView featureText;
    private TextView specText;
    private ImageView imageView;
    private Button featureButton;
    private Button videoButton;
    private Button specButton;
    private SliderLayout slider;
    private VideoView videoView;
    private Menu menu;
    /**
     * Heart state, set from the item's fav in onCreateOptionsMenu. onOptionsItemSelected reads it,
     * so the menu must exist before the heart is tapped.
     */
    private Boolean favorite;
    private TextView titleView;
    /**
     * Index of the item in items, from the "position" extra, or 10 if that extra is absent.
     */
    private int position;
    /**
     * True when items was read from the database rather than passed in. It decides what
     * onBackPressed returns.
     */
    private Boolean isDefaultList;
    private AKA item;
    private String language;
    final AkaDataBase database = new AkaDataBase(this);
    private List<AKA> items = new ArrayList<>();

    /**
     * For "usa": English labels, left-aligned at 17sp, with the arrow on the right. Otherwise:
     * Persian labels, right-aligned at 20sp, with the arrow on the left. The video button gets the
     * ascending arrow, which the toggles use for an open section.
     */
    private void applyLanguage(String language)
    {
        if (language.equals("usa")) {
            featureButton.setText("Features");
            featureButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            featureButton.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
            specButton.setText("Spec");
            specButton.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
            specButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            videoButton.setText("Video");
            videoButton.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
            videoButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);


            featureButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.descending, 0);
            specButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.descending, 0);
            videoButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ascending, 0);
        }
        else
        {
            featureButton.setText("توضیحات");
            featureButton.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
            featureButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            specButton.setText("مشخصات");
            specButton.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
            specButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            videoButton.setText("ویدیو");
            videoButton.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
            videoButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);


            featureButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.descending, 0, 0, 0);
            specButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.descending, 0, 0, 0);
            videoButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ascending, 0, 0, 0);

        }

    }
    /**
     * Toggles the feature text between gone and visible and flips its arrow, ascending while open
     * and descending while closed. The arrow stays on the side applyLanguage chose.
     */
    public void FeatureBtn(View view)
    {
        if (language.equals("usa")) {
            if (featureText.getVisibility() == View.GONE) {
                featureText.setVisibility(View.VISIBLE);
                featureButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ascending, 0);
            } else

            {
                featureText.setVisibility(View.GONE);
                featureButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.descending, 0);
            }
        }
        else
        {
            if (featureText.getVisibility() == View.GONE) {
                featureText.setVisibility(View.VISIBLE);
                featureButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ascending,0,  0,0);
            } else

            {
                featureText.setVisibility(View.GONE);
                featureButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.descending, 0, 0,0);
            }
        }

    }
    /**
     * Same toggle as FeatureBtn, applied to the spec text.
     */
    public void SpecBtn(View view)
    {
        if (language.equals("usa")) {
            if (specText.getVisibility() == View.GONE) {
                specText.setVisibility(View.VISIBLE);
                specButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ascending, 0);
            } else

            {
                specText.setVisibility(View.GONE);
                specButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.descending, 0);
            }
        }
        else
        {
            if (specText.getVisibility() == View.GONE) {
                specText.setVisibility(View.VISIBLE);
                specButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ascending, 0, 0,0);
            } else

            {
                specText.setVisibility(View.GONE);
                specButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.descending, 0, 0,0);
            }
        }

    }


    /**
     * The result is set before super.onBackPressed finishes the activity, so MainSearch receives
     * it. A passed match list goes back as "backFromShow", carrying its favorite edits. Otherwise
     * only a "code" extra is sent, which makes MainSearch reload the table and scroll to position.
     */
    @Override
    public void onBackPressed()
    {

        Intent intent = new Intent();
        if (isDefaultList == false)
            intent.putExtra("backFromShow",(Serializable)items);
        else
            intent.putExtra("code","defaul");

        intent.putExtra("position",position);
        setResult(RESULT_OK,intent);
        super.onBackPressed();
    }

    /**
     * Sets the URI, takes focus and starts playback. The completion listener it sets calls
     * playVideo again, so the video loops; it replaces the listener set in onCreate, which does
     * the same thing.
     */
    private void playVideo(final String url)
    {

        getResources();
        Uri uri = Uri.parse(url);
        videoView.setVideoURI(uri);
        videoView.requestFocus();
        videoView.start();
        // Restart the video whenever it finishes
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                playVideo(url);
            }
        });


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_show_row);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);

        LayoutInflater mInflater = LayoutInflater.from(this);

        View mCustomView = mInflater.inflate(R.layout.custome_toolbar, null);
        titleView = mCustomView.findViewById(R.id.title_text);
        actionBar.setCustomView(mCustomView);
        actionBar.setDisplayShowCustomEnabled(true);

        // The screen width in pixels sets the video width and makes both the slider and the single
        // image squares of width by width.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;

        nameView = findViewById(R.id.showRow_Name);
        codeView = findViewById(R.id.showRow_Code);
        featureText = findViewById(R.id.showRow_FeatureText);
        specText = findViewById(R.id.showRow_SpecText);
        featureButton = findViewById(R.id.showRow_Feature);
        specButton = findViewById(R.id.showRow_Spec);
        videoView = findViewById(R.id.showRowVideoPlayer);
        slider = findViewById(R.id.showRow_mySlider);
        videoButton = findViewById(R.id.showRow_videoBtn);
        imageView= findViewById(R.id.showRow_imageView);

        SharedPreferences prefs = getSharedPreferences("languageType", MODE_PRIVATE);
        language = prefs.getString("language", "usa").toString();
        applyLanguage(language);

        videoView.getLayoutParams().width=width;
        slider.getLayoutParams().height=width;
        slider.getLayoutParams().width=width;
        imageView.getLayoutParams().height=width;
        imageView.getLayoutParams().width=width;

        Intent intent= getIntent();

        // The "single" extra is required, because its fields fill the views right away.
        item = (AKA) intent.getSerializableExtra("single");
        position = intent.getIntExtra("position",10);

        nameView.setText(item.getName());
        codeView.setText(item.getCode());
        featureText.setText(item.getFeature());
        specText.setText(item.getSpec());
        // The brand becomes the toolbar title, with each character colored black.
        String title = item.getBrand();
        Spannable word = new SpannableString(title);
        for(int i=0;i<title.length();i++) {
            word.setSpan(new ForegroundColorSpan(Color.BLACK), i, i+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        titleView.setText(word);

        // A match list from MainSearch is used as it is. Without one, the whole table is read, so
        // position indexes the table read again.
        if (intent.getSerializableExtra("allArray")!= null)
        {
            items= (List<AKA>)intent.getSerializableExtra("allArray");
            isDefaultList = false;
        }

        else
        {
            isDefaultList = true;
            items = database.queryAka("SELECT * FROM akatable");

        }

        // Three image URLs, each the fixed media path followed by img1, img2 or img3 and ".png".
        final String path1 = "http://media.example/.app/.media/.images/"+ item.getImg1() + ".png";
        final String path2 = "http://media.example/.app/.media/.images/"+ item.getImg2() + ".png";
        final String path3 = "http://media.example/.app/.media/.images/"+ item.getImg3() + ".png";
        HashMap<String,String> url_maps = new HashMap<String, String>();

        // With no second image, the slider is hidden and the first image loads into the plain
        // image view, and img3 is ignored even if set. A second image without a third gives two
        // slides, and a third gives three. The keys are one, two and three spaces and serve as
        // blank slide captions. The HashMap's iteration order decides the slide order.
        if (item.getImg2().isEmpty()) {
            url_maps.put(" ", path1);
            slider.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            Glide.with(ShowRow.this)
                    .load(path1)
                    .asBitmap()
                    .placeholder(R.drawable.splashimage)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        }

        else if (item.getImg2().isEmpty() == false && item.getImg3().isEmpty()==true)
        {
            slider.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);

            url_maps.put(" ", path1);
            url_maps.put("  ", path2);
        }

        else if (item.getImg3().isEmpty()== false){

            slider.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);

            url_maps.put(" ", path1);
            url_maps.put("  ", path2);
            url_maps.put("   ", path3);
        }

        for (String name : url_maps.keySet()){

            TextSliderView textSliderView = new TextSliderView(this);
            textSliderView
                    .description(name)
                    .image(url_maps.get(name))
                    .setScaleType(BaseSliderView.ScaleType.Fit);

            slider.addSlider(textSliderView);

        }

        slider.setPresetTransformer(SliderLayout.Transformer.Default);
        slider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);

        // Sets the slider duration to 90000 ms and disables the slider view.
        slider.setDuration(90000);
        slider.setEnabled(false);

        // The video is used only when the video field is non-empty. Its URL is the videos media
        // path followed by the name and ".mp4". The player and its button are shown, and playback
        // starts at once.
        if (item.getVideo().isEmpty()== false)
        {

            final String videoUrl = "http://media.example/.app/.media/.videos/"+ item.getVideo() + ".mp4";
            videoView.setVisibility(View.VISIBLE);
            videoButton.setVisibility(View.VISIBLE);

            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {

                    playVideo(videoUrl);
                }
            });

            playVideo(videoUrl);
        }

    }

    @Override
    public boolean onCreateOptionsMenu (Menu menu)
    {
        getMenuInflater().inflate(R.menu.heartmenu, menu);
        this.menu = menu;
        // The heart is the first menu item. A fav of "n" gives a black heart and favorite false;
        // any other value gives a green heart and favorite true.
        if ((item.getFav().equals("n")))
        {
            menu.getItem(0).setIcon(R.drawable.heartfillblack);
            favorite = false;
        }
        else
        {
            menu.getItem(0).setIcon(R.drawable.heartfillgreen);
            favorite = true;
        }
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem)
    {
        switch (menuItem.getItemId())
        {
            // Toggles the favorite: it changes the icon, writes "y" or "n" for the item's code,
            // and sets the same value on items at position. When a match list was passed, that
            // value goes back to MainSearch through onBackPressed.
            case R.id.heartIcon:
                if (favorite.equals(false))
                {
                    menu.getItem(0).setIcon(R.drawable.heartfillgreen);
                    database.updateFavorite(item.getCode(),"y");
                    items.get(position).setFav("y");
                    favorite = true;
                }
                else{
                    menu.getItem(0).setIcon(R.drawable.heartfillblack);
                    database.updateFavorite(item.getCode(),"n");
                    items.get(position).setFav("n");
                    favorite = false;
                   }
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Same toggle as FeatureBtn, applied to the video player, which starts open.
     */
    public void videoBtn(View view)
    {
        if (language.equals("usa")) {
            if (videoView.getVisibility() == View.GONE) {
                videoView.setVisibility(View.VISIBLE);
                videoButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ascending, 0);
            } else

            {
                videoView.setVisibility(View.GONE);
                videoButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.descending, 0);
            }
        }
        else
        {
            if (videoView.getVisibility() == View.GONE) {
                videoView.setVisibility(View.VISIBLE);
                videoButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ascending, 0, 0,0);
            } else

            {
                videoView.setVisibility(View.GONE);
                videoButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.descending, 0, 0,0);
            }
        }

    }

    /**
     * After super.onDestroy, this stops the slider's automatic cycling, asks for garbage
     * collection, drops the slider reference and removes every child of the showRow_lin1 layout.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        slider.stopAutoCycle();
        Runtime.getRuntime().gc();
        if (slider != null) {

            slider = null;
        }
        LinearLayout layout = findViewById(R.id.showRow_lin1);
        layout.removeAllViews();
    }
}
