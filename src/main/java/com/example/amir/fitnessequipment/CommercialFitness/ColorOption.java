/*
 * Shows frame and upholstery color choices for three equipment brands, each in a collapsible panel
 * (baseLine1, baseLine2, baseLine3), with two large images previewing the chosen frame and
 * upholstery. onCreate reads the saved language, labels the title views and shows the baseLine3
 * brand's defaults. The three panel handlers open one panel at a time and repoint four shared
 * fields (selectedFrameFa, selectedFrameEng, selectedUpholsteryFa, selectedUpholsteryEng) at that
 * brand's text views. Each per-color handler swaps one preview image and writes the color's name
 * through those fields, so the name lands in the brand opened last. A context menu dialog built
 * once in onCreate opens the app's other screens.
 */
package com.example.amir.fitnessequipment.CommercialFitness;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.amir.fitnessequipment.CATALOG.Catalog;
import com.example.amir.fitnessequipment.Favorites;
import com.example.amir.fitnessequipment.MainActivity;
import com.example.amir.fitnessequipment.MainSearch;
import com.example.amir.fitnessequipment.R;
import com.yalantis.contextmenu.lib.ContextMenuDialogFragment;
import com.yalantis.contextmenu.lib.MenuObject;
import com.yalantis.contextmenu.lib.MenuParams;
import com.yalantis.contextmenu.lib.interfaces.OnMenuItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the listener for its own context menu, so menu taps come back to onMenuItemClick.
 */
public class ColorOption extends AppCompatActivity implements OnMenuItemClickListener {

    //selected language
    private String language;
    //fragment
    private ContextMenuDialogFragment mMenuDialogFragment;
    /**
     * Used both to show the menu dialog and to check whether one is already attached.
     */
    private FragmentManager fragmentManager;
    /**
     * The right-hand icon of each button flips between the ascending and descending drawables to
     * mark whether its panel is open.
     */
    private Button hoistButton,precorButton,pulseButton;
    private LinearLayout baseLine1,baseLine2,baseLine3;
    /**
     * Each brand has two frame views and two upholstery views. In "usa" mode the *Eng views get
     * the English titles and the *2 views get the selected names; in the other mode the *2 views
     * get the Farsi titles and the *Eng views get the names.
     */
    private TextView /*color titles*/ colorHoistFrameEng,colorHoistUEng,colorPulseFrameEng,colorPulseUEng,colorPrecorFrameEng,colorPrecorUEng,
                     /*color bodys*/ colorHoistFrame2,colorHoistU2,colorPulseFrame2,colorPulseU2,colorPrecorFrame2,colorPrecorU2,
                     /*views of the opened brand that show the selected color names*/ selectedFrameFa,selectedFrameEng,selectedUpholsteryFa,selectedUpholsteryEng;
    TextView titleText;
    /**
     * MainColorImage previews the frame color (set by the *F handlers); MainColorImagePoshty
     * previews the upholstery color (set by the *U handlers).
     */
    private ImageView MainColorImage,MainColorImagePoshty;


    //build the context menu
    private void initContextMenu() {
        MenuParams menuParams = new MenuParams();
        // The menu is laid out under a bar of the same height as the custom toolbar.
        menuParams.setActionBarSize((int) getResources().getDimension(R.dimen.tool_bar_height));
        menuParams.setMenuObjects(buildMenuItems());
        // Tapping outside the menu does not close it.
        menuParams.setClosableOutside(false);
        // Created once here and reused each time onOptionsItemSelected shows it.
        mMenuDialogFragment = ContextMenuDialogFragment.newInstance(menuParams);
        mMenuDialogFragment.setItemClickListener(this);
    }

    private void setPoshtyBackground(int sourceImage){
        // The src drawable is cleared first because an ImageView draws it on top of its
        // background, which would hide the new resource.
        MainColorImagePoshty.setImageDrawable(null);
        MainColorImagePoshty.setBackgroundResource(sourceImage);
    }

    //set titles and toolbar text for the selected language
    private void applyLanguage(String selectedLanguage) {
        Spannable spannable;
        // Any value other than "usa" takes the Farsi branch, including an unknown stored value.
        if (selectedLanguage.equals("usa")){

            //set eng titles
            colorHoistFrameEng.setText("Frame");
            colorPulseFrameEng.setText("Frame");
            colorPrecorFrameEng.setText("Frame");

            colorHoistUEng.setText("Upholstery");
            colorPulseUEng.setText("Upholstery");
            colorPrecorUEng.setText("Upholstery");

            //set empty farsi text

            colorHoistFrame2.setText("");
            colorPulseFrame2.setText("");
            colorPrecorFrame2.setText("");

            colorHoistU2.setText("");
            colorPulseU2.setText("");
            colorPrecorU2.setText("");


            // "ColorOption" has 11 characters. Indices 0 to 4 ("Color") get black and indices 5 to
            // 10 ("Option") get light gray.
            spannable = new SpannableString("ColorOption");
            for (int i = 0; i < spannable.length(); i++) {
                ForegroundColorSpan colorSpan ;
                if (i <5){
                    colorSpan = new ForegroundColorSpan(Color.BLACK);
                }else {
                    colorSpan = new ForegroundColorSpan(Color.rgb(180, 180, 180));
                }
                // One span covers each character. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at
                // a span's edge from taking its color.
                spannable.setSpan(colorSpan,i,i+1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }else {

            //set farsi frame titles
            colorHoistFrame2.setText("رنگ بدنه");
            colorPulseFrame2.setText("رنگ بدنه");
            colorPrecorFrame2.setText("رنگ بدنه");

            //set farsi upholstery titles
            colorHoistU2.setText("رنگ روکش");
            colorPulseU2.setText("رنگ روکش");
            colorPrecorU2.setText("رنگ روکش");

            //set empty eng text
            colorHoistFrameEng.setText("");
            colorPulseFrameEng.setText("");
            colorPrecorFrameEng.setText("");

            colorHoistUEng.setText("");
            colorPulseUEng.setText("");
            colorPrecorUEng.setText("");

            //set color farsi text
            colorHoistFrame2.setTextColor(Color.argb(255,91, 159, 88 ));
            colorPulseFrame2.setTextColor(Color.argb(255,91, 159, 88 ));
            colorPrecorFrame2.setTextColor(Color.argb(255,91, 159, 88 ));

            colorHoistU2.setTextColor(Color.argb(255,91, 159, 88 ));
            colorPulseU2.setTextColor(Color.argb(255,91, 159, 88 ));
            colorPrecorU2.setTextColor(Color.argb(255,91, 159, 88 ));

            //set color of the views showing the farsi color names
            colorHoistFrameEng.setTextColor(Color.argb(255,0, 0, 0 ));
            colorPulseFrameEng.setTextColor(Color.argb(255,0, 0, 0 ));
            colorPrecorFrameEng.setTextColor(Color.argb(255,0, 0, 0 ));

            colorHoistUEng.setTextColor(Color.argb(255,0, 0, 0 ));
            colorPulseUEng.setTextColor(Color.argb(255,0, 0, 0 ));
            colorPrecorUEng.setTextColor(Color.argb(255,0, 0, 0 ));

            spannable = new SpannableString("رنگ بندی برندها");
            // Every character gets black, so the result matches a single span over the whole
            // title.
            for (int i = 0; i < spannable.length(); i++) {
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.BLACK);
                spannable.setSpan(colorSpan,i,i+1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        // titleText lives in the custom toolbar, so onCreate must inflate that toolbar before
        // calling this.
        titleText.setText(spannable);
    }

    private void setUpholsteryName(String englishText,String farsiText) {
        // Only the view for the current language is written. The other language's view keeps the
        // empty text applyLanguage gave it.
        if (language.equals("usa"))
            selectedUpholsteryEng.setText(englishText);
        else
            selectedUpholsteryFa.setText(farsiText);
    }

    @Override
    public void onMenuItemClick(View view, int position) {
        // Positions follow the list order in buildMenuItems: 0 close, 1 home, 2 catalogues, 3
        // favorites, 4 search. Position 0 matches no case, so the close item starts no activity.
        switch (position){
            case 1 :
                Intent intentHome = new Intent(getApplicationContext(),MainActivity.class);
                // With CLEAR_TOP, an existing MainActivity in the task is brought forward and the
                // activities above it are finished, so no second copy is stacked.
                intentHome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentHome);
                break;
            case 2:
                Intent intentCatalog = new Intent(getApplicationContext(),Catalog.class);
                startActivity(intentCatalog);
                break;
            case 3:
                Intent intentFavorites = new Intent(getApplicationContext(),Favorites.class);
                startActivity(intentFavorites);
                break;
            case 4:
                Intent intentSearch = new Intent(getApplicationContext(),MainSearch.class);
                startActivity(intentSearch);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        //set layout
        super.onCreate(savedInstanceState);

        //make full screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The fullscreen flag is set before the layout is attached.
        setContentView(R.layout.activity_color_option);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        // The toolbar layout is inflated with no parent, and the title view is looked up inside it
        // rather than in the activity layout.
        View view = LayoutInflater.from(this).inflate(R.layout.custome_toolbar, null);
        titleText = view.findViewById(R.id.title_text);

        actionBar.setCustomView(view);
        actionBar.setDisplayShowCustomEnabled(true);

        //set landScape color title (hoist)
        colorHoistFrameEng = findViewById(R.id.colorHoistFrame);
        colorHoistUEng = findViewById(R.id.colorHoistU);

        //set landScape color title (pluse)
        colorPulseFrameEng  = findViewById(R.id.colorPulseFrame);
        colorPulseUEng = findViewById(R.id.colorPulseU);

        //set landScape color title (pricer)
        colorPrecorFrameEng = findViewById(R.id.colorPrecorFrame);
        colorPrecorUEng = findViewById(R.id.colorPrecorU);

        //set color body text Engllish (hoist)
        colorHoistFrame2 = findViewById(R.id.colorHoistFrame2);
        colorHoistU2 = findViewById(R.id.colorHoistU2);

        //set color body text English (pluse)
        colorPulseFrame2  = findViewById(R.id.colorPulseFrame2);
        colorPulseU2 = findViewById(R.id.colorPulseU2);

        //set color body title English (pricer)
        colorPrecorFrame2 = findViewById(R.id.colorPrecorFrame2);
        colorPrecorU2 = findViewById(R.id.colorPrecorU2);

        //read selected language
        SharedPreferences settings = getSharedPreferences("languageType", MODE_PRIVATE);
        // Must be set before applyLanguage, setUpholsteryName and setColorSourceOnly, which all read this
        // field. Mode 0 is private storage. A missing key defaults to "usa".
        language = settings.getString("language", "usa").toString();
        applyLanguage(language);

        //show pulse fitness color names by default
        selectedFrameFa = colorPulseFrameEng;
        selectedFrameEng = colorPulseFrame2;
        selectedUpholsteryFa = colorPulseUEng;
        selectedUpholsteryEng = colorPulseU2;
        // These default names are the ones PulU1 and PulF1 write.
        setUpholsteryName("Midnight","مشکی");
        setColorSourceOnly("Midnight Grey","مشکی");

        // The display size in pixels is used only to scale the two previews; width is read but not
        // applied.
        Display display = getWindowManager().getDefaultDisplay();//get screen size
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;

        //set image height relative to screen height
        MainColorImage = findViewById(R.id.MainColorImage);
        MainColorImagePoshty = findViewById(R.id.MainColorImagePoshty);
        // Each preview gets 40% of the screen height, truncated by the int cast. For example, a
        // height of 1920 gives 768 px.
        MainColorImage.getLayoutParams().height = (int) (height / 2.5);
        MainColorImagePoshty.getLayoutParams().height = (int) (height / 2.5);

        //Set Default Background for Pulse Fitness
        setMainColorBackground(R.drawable.imagegen6frame);
        setPoshtyBackground(R.drawable.imagegen7);

        //context menu
        fragmentManager = getSupportFragmentManager();
        initContextMenu();

        //get base line
        baseLine1 = findViewById(R.id.baseLine1);
        baseLine2 = findViewById(R.id.baseLine2);
        baseLine3 = findViewById(R.id.baseLine3);

        //get three button for show and hide base line
        hoistButton = findViewById(R.id.hoist);
        precorButton = findViewById(R.id.precor);
        pulseButton = findViewById(R.id.pulsefitnes);
    }

    //creat buttunUp bar menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);

        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        if (id == R.id.context_menu) {
            // The dialog is shown only when no fragment with this tag is attached, so repeated
            // taps cannot stack a second menu.
            if (fragmentManager.findFragmentByTag(ContextMenuDialogFragment.TAG) == null) {
                mMenuDialogFragment.show(fragmentManager, ContextMenuDialogFragment.TAG);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    //get menu button
    private List<MenuObject> buildMenuItems() {

        SharedPreferences settings = getSharedPreferences("languageType", MODE_PRIVATE);
        // The preference is read again here instead of using the field, with the same key and
        // default, so both agree.
        String language = settings.getString("language", "usa").toString();

        List<MenuObject> list = new ArrayList<>();

        MenuObject close = new MenuObject();

        close.setResource(R.drawable.icnclose);

        // Each variable is assigned in both branches below, so none is still null when setResource
        // is called.
        MenuObject home = null,catalogues = null,favorites = null,search = null;


        if (language.equals("usa")) {
            home = new MenuObject("Main Menu");
            catalogues = new MenuObject("Catalogues");
            favorites = new MenuObject("Favorites");
            search = new MenuObject("Search");
        }
        else{
            home = new MenuObject("صفحه اول");
            catalogues = new MenuObject("کاتالوگ");
            favorites = new MenuObject("لیست علاقه مندیها");
            search = new MenuObject("جست و جو");
        }

        home.setResource(R.drawable.homemenu);

        catalogues.setResource(R.drawable.catalogemenu);

        favorites.setResource(R.drawable.favemenu);

        search.setResource(R.drawable.searchmenu);

        // This order fixes the positions that onMenuItemClick switches on; reordering these lines
        // changes which screen each item opens.
        list.add(close);
        list.add(home);
        list.add(catalogues);
        list.add(favorites);
        list.add(search);

        return list;
    }

    private void setMainColorBackground(int sourceImage){
        // This is the frame counterpart of setPoshtyBackground and clears the src drawable for the
        // same reason.
        MainColorImage.setImageDrawable(null);
        MainColorImage.setBackgroundResource(sourceImage);
    }

    private void setColorSourceOnly(String english,String farsi){
        // Writes the frame name into whichever frame view the last opened panel selected, for the
        // current language only.
        if (language.equals("usa"))
            selectedFrameEng.setText(english);
        else
            selectedFrameFa.setText(farsi);
    }


    //hoist base line method
    public void hoist(View v){

        //Change buttonLogo
        //set pre to disable
        baseLine2.setVisibility(View.GONE);
        //and show its button closed
        precorButton.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.descending,0);
        //close other base line(pulse)
        pulseButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.descending, 0);
        // Both other panels are closed and their icons reset before the toggle, so at most one
        // panel is open after this handler.
        baseLine3.setVisibility(View.GONE);

        //set base line panel
        if (baseLine1.getVisibility() == View.GONE){
            // Opening resets both previews to this brand's first choices, the same images and
            // names that HF1 and HU1 set.
            baseLine1.setVisibility(View.VISIBLE);
            setMainColorBackground(R.drawable.americanbeautyframe);
            setPoshtyBackground(R.drawable.dovegray);

            //show the selected names in the hoist frame views
            selectedFrameFa = colorHoistFrameEng;
            selectedFrameEng = colorHoistFrame2;

            //show the selected names in the hoist upholstery views
            selectedUpholsteryFa = colorHoistUEng;
            selectedUpholsteryEng = colorHoistU2;

            setColorSourceOnly("Platinum","پلاتینی");
            setUpholsteryName("Dove gray","خاکستری" );
            hoistButton.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ascending,0);
        }else {
            // Closing only hides the panel. The previews and selected fields keep what the last
            // opening set.
            baseLine1.setVisibility(View.GONE);
            hoistButton.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.descending,0);
        }
    }

    public void precor(View v){

        //Change buttonLogo
        //close other base line(hoist)
        hoistButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.descending, 0);
        // As in hoist, the other two panels are closed first, so only baseLine2 can end up open.
        baseLine1.setVisibility(View.GONE);
        //close other base line(pulse)
        pulseButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.descending, 0);
        baseLine3.setVisibility(View.GONE);
        if (baseLine2.getVisibility() == View.GONE){
            // Opening shows the defaults that PreF1 and PreU1 set, after pointing the shared
            // fields at this brand's views.
            baseLine2.setVisibility(View.VISIBLE);
            setMainColorBackground(R.drawable.glossmetalic);
            setPoshtyBackground(R.drawable.blackpre);
            selectedFrameFa = colorPrecorFrameEng;
            selectedFrameEng = colorPrecorFrame2;
            selectedUpholsteryFa = colorPrecorUEng;
            selectedUpholsteryEng = colorPrecorU2;
            setColorSourceOnly("Gloss metallic silver","نقره ای متالیک");
            setUpholsteryName("Black","مشکی");
            precorButton.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ascending,0);
        }else {
            // A second tap closes the panel and leaves the previews unchanged.
            baseLine2.setVisibility(View.GONE);
            precorButton.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.descending,0);
        }
    }

    public void pulsefitnes(View v){

        //Change buttonLogo
        //close other base line(hoist)
        hoistButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.descending, 0);
        // The other two panels are closed first, so only baseLine3 can end up open.
        baseLine1.setVisibility(View.GONE);
        //close other base line(pre)
        precorButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.descending, 0);
        baseLine2.setVisibility(View.GONE);
        //open it if is closed
        if (baseLine3.getVisibility() == View.GONE){
            // Opening restores the same state onCreate sets up: the same images, the same view
            // targets and the same names as PulF1 and PulU1.
            baseLine3.setVisibility(View.VISIBLE);
            setMainColorBackground(R.drawable.imagegen6frame);
            setPoshtyBackground(R.drawable.imagegen7);
            selectedFrameFa = colorPulseFrameEng;
            selectedFrameEng = colorPulseFrame2;
            selectedUpholsteryFa = colorPulseUEng;
            selectedUpholsteryEng = colorPulseU2;
            setUpholsteryName("Midnight","مشکی" );
            setColorSourceOnly("Midnight Grey","مشکی");
            pulseButton.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ascending,0);
        }else {
            // Closing hides the panel only; the current names and images stay.
            baseLine3.setVisibility(View.GONE);
            pulseButton.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.descending,0);
        }
    }


    //پلاتینی
    public void HF1(View v){
        // The frame handlers change only MainColorImage and the frame name. The name goes to the
        // views chosen by the panel opened last.
        setMainColorBackground(R.drawable.americanbeautyframe);
        setColorSourceOnly("Platinum","پلاتینی");
    }
// سفید
    public void HF2(View v){
        // The second frame choice for the baseLine1 brand changes only the frame preview and name.
        setMainColorBackground(R.drawable.texturedwhite);
        setColorSourceOnly("Textured white","سفید");
    }

    //خاکستری
    public void HU1(View v){
        // The upholstery handlers change only MainColorImagePoshty and the upholstery name, again
        // through the fields set by the last opened panel.
        setPoshtyBackground(R.drawable.dovegray);
        setUpholsteryName("Dove gray","خاکستری" );
    }

    //Slate gray
    public void HU2(View v){
        setPoshtyBackground(R.drawable.slategray);
        setUpholsteryName("Slate gray","سربی تیره" );
    }

    // Black	مشکی
    public void HU3(View v){
        setPoshtyBackground(R.drawable.black);
        setUpholsteryName("Black","مشکی" );
    }

    // آبی آسمانی سیر	Sky blue
    public void HU4(View v){
        setPoshtyBackground(R.drawable.skyblue);
        setUpholsteryName("Sky blue","آبی آسمانی سیر" );
    }

    // فیروزه ای فسفری	Royal blue
    public void HU5(View v){
        setPoshtyBackground(R.drawable.royalblue);
        setUpholsteryName("Royal blue","فیروزه ای فسفری" );
    }

    // قرمز	American beauty
    public void HU6(View v){
        // The same pattern repeats for each remaining upholstery choice: one drawable and one pair
        // of English and Farsi names.
        setPoshtyBackground(R.drawable.americanbeauty);
        setUpholsteryName("American beauty","قرمز" );
    }

    //suede	پارچه جیر
    public void HU7(View v){
        setPoshtyBackground(R.drawable.suede);
        setUpholsteryName("Suede","پارچه جیر" );
    }

    // گندمی	Wheat
    public void HU8(View v){
        setPoshtyBackground(R.drawable.wheat);
        setUpholsteryName("Wheat","گندمی" );
    }

    // کبود	Burgundy
    public void HU9(View v){
        setPoshtyBackground(R.drawable.burgundy);
        setUpholsteryName("Burgundy","کبود" );
    }

    // Blue ridge آبی لجنی
    public void HU10(View v){
        setPoshtyBackground(R.drawable.blueridge);
        setUpholsteryName("Blue ridge","آبی لجنی" );
    }

    // Navy blue لاجوردی
    public void HU11(View v){
        setPoshtyBackground(R.drawable.navyblue);
        setUpholsteryName("Navy blue","لاجوردی" );
    }

    //Hunter green سبز شکاری
    public void HU12(View v){
        setPoshtyBackground(R.drawable.huntergreen);
        setUpholsteryName("Hunter green","سبز شکاری" );
    }

    //-----------  Gloss metallic silver --------
    public void PreF1(View v){
        // PreF1 repeats the frame state that precor sets when it opens.
        setMainColorBackground(R.drawable.glossmetalic);
        setColorSourceOnly ("Gloss metallic silver","نقره ای متالیک");
    }

    //-----------  Metallic ash  --------
    public void PreF2(View v){
        // This frame choice uses the blackpreframe drawable.
        setMainColorBackground(R.drawable.blackpreframe);
        setColorSourceOnly ("Metallic ash","خاکستری فلزی");
    }

    //-----------  Desert bronze --------
    public void PreF3(View v){
        setMainColorBackground(R.drawable.desertbronze);
        setColorSourceOnly ("Desert bronze","برنزی");
    }

    //-----------  Black magic gloss  --------
    public void PreF4(View v){
        setMainColorBackground(R.drawable.mileblackpre);
        setColorSourceOnly ("Black magic gloss","مشکی");
    }

    //-----------  Gloss white --------
    public void PreF5(View v){
        setMainColorBackground(R.drawable.glosswhite);
        setColorSourceOnly ("Gloss white","سفید براق");
    }

    //-----------  Black --------
    public void PreU1(View v){
        // PreU1 repeats the upholstery state that precor sets when it opens.
        setPoshtyBackground(R.drawable.blackpre);
        setUpholsteryName("Black","مشکی");
    }

    //-----------  Mahogany --------
    public void PreU2(View v){
        setPoshtyBackground(R.drawable.mahoganypre);
        setUpholsteryName("Mahogany","قهوه ای");
    }

    //-----------  Imperial blue --------
    public void PreU3(View v){
        setPoshtyBackground(R.drawable.imperialbluepre);
        setUpholsteryName("Imperial blue","آبی سلطنتی");
    }

    //-----------  Paprika --------
    public void PreU4(View v){
        setPoshtyBackground(R.drawable.paprikapre);
        setUpholsteryName("Paprika","پاپریکا");
    }

    //-----------  Terra cotta --------
    public void PreU5(View v){
        setPoshtyBackground(R.drawable.tetracottapre);
        setUpholsteryName("Terra cotta","قهوه ای سفالی");
    }

    //-----------  Graphite --------
    public void PreU6(View v){
        setPoshtyBackground(R.drawable.graphitepre);
        setUpholsteryName("Graphite","گرافیتی");
    }

    //-----------  Royal blue --------
    public void PreU7(View v){
        setPoshtyBackground(R.drawable.royalbluepre);
        // This reuses the same Farsi name as HU5 but with a separate drawable.
        setUpholsteryName("Royal blue","فیروزه ای فسفری");
    }

    //-----------  Slate --------
    public void PreU8(View v){
        setPoshtyBackground(R.drawable.slatepre);
        setUpholsteryName("Slate","سربی");
    }

    //-----------  American beauty red --------
    public void PreU9(View v){
        setPoshtyBackground(R.drawable.americanbeautypre);
        setUpholsteryName("American beauty red","قرمز");
    }

    //Midnight Grey
    public void PulF1(View v){
        // PulF1 shows the same frame image and name that onCreate and pulsefitnes set by default.
        setMainColorBackground(R.drawable.imagegen6frame);
        setColorSourceOnly("Midnight Grey","مشکی");
    }
    //Aluminium Silver
    public void PulF2(View v){
        setMainColorBackground(R.drawable.imagegen9);
        setColorSourceOnly("Aluminium Silver","نقره ای آلومینیومی");
    }
    //Crystal White
    public void PulF3(View v){
        setMainColorBackground(R.drawable.imagegen8);
        setColorSourceOnly("Crystal White","سفید");
    }

    //mashki
    public void PulU1(View v){
        // PulU1 shows the same upholstery image and name that onCreate and pulsefitnes set by
        // default.
        setPoshtyBackground(R.drawable.imagegen7);
        setUpholsteryName("Midnight","مشکی");
    }

    //قهوه ای
    public void PulU2(View v){
        setPoshtyBackground(R.drawable.imagegen6);
        setUpholsteryName("Coco","قهوه ای");
    }

    //لیمویی
    public void PulU3(View v){
        setPoshtyBackground(R.drawable.imagegen5);
        setUpholsteryName("Lime","لیمویی");
    }
    //نارنجی
    public void PulU4(View v){
        setPoshtyBackground(R.drawable.imagegen4);
        setUpholsteryName("Jaffa","نارنجی");
    }
    //آبی آسمانی
    public void PulU5(View v){
        setPoshtyBackground(R.drawable.imagegen3);
        setUpholsteryName("Sky","آبی آسمانی");
    }
    //ریف رنگ
    public void PulU6(View v){
        setPoshtyBackground(R.drawable.imagegen2);
        setUpholsteryName("Reef","ریف رنگ");
    }
    //سبز
    public void PulU7(View v){
        setPoshtyBackground(R.drawable.imagegen1);
        setUpholsteryName("Leaf","سبز");
    }
    //قرمز
    public void PulU8(View v){
        setPoshtyBackground(R.drawable.imagegen);
        // The last upholstery choice uses the imagegen drawable; the pulse upholstery handlers
        // step down from imagegen7 to this one.
        setUpholsteryName("Rosso","قرمز");
    }


}//end of Activations
