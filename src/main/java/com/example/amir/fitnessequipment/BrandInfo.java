/*
 * A full-screen screen that sets a custom toolbar title, builds a sliding context menu for
 * navigation and opens a detail screen for one brand. onCreate reads the "language" preference,
 * with "usa" as the default, styles the title from it, and then builds the menu once.
 * buildMenuItems reads the same preference again, and the order in which it adds items fixes the
 * positions that onMenuItemClick switches on. Each brand handler starts ShowBrandsInfo with the
 * same three extras: "text", "title" and "pathInt".
 */
package com.example.amir.fitnessequipment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.amir.fitnessequipment.CATALOG.Catalog;
import com.yalantis.contextmenu.lib.ContextMenuDialogFragment;
import com.yalantis.contextmenu.lib.MenuObject;
import com.yalantis.contextmenu.lib.MenuParams;
import com.yalantis.contextmenu.lib.interfaces.OnMenuItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens for menu clicks itself, so the context menu fragment reports the tapped position back to
 * onMenuItemClick.
 */
public class BrandInfo extends AppCompatActivity implements OnMenuItemClickListener {

    /**
     * Title view inside the inflated custom toolbar; it must be assigned in onCreate before
     * applyTitleStyle writes to it.
     */
    TextView titleView;
    /**
     * Built once by setupContextMenu and reused each time the toolbar menu item is tapped.
     */
    private ContextMenuDialogFragment contextMenuFragment;
    private FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen flag is set before setContentView, so the layout is laid out without the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_brand_info);
        //Show toolbar
        ActionBar actionBar = getSupportActionBar();
        // Hiding the default home icon and title leaves only the custom toolbar view visible.
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        //Inflate toolbar
        View customView = LayoutInflater.from(this).inflate(R.layout.custome_toolbar, null);
        //Initialize toolbar title
        titleView = customView.findViewById(R.id.title_text);
        //Show Custom toolbar
        actionBar.setCustomView(customView);
        actionBar.setDisplayShowCustomEnabled(true);

        //Language type
        SharedPreferences sp = getSharedPreferences("languageType",MODE_PRIVATE);
        // Any stored value other than "usa" selects the Persian strings, both here and in
        // buildMenuItems.
        String languageType = sp.getString("language","usa").toString();
        //Apply selected language to screen
        applyTitleStyle(languageType);

        //Menu
        fragmentManager = getSupportFragmentManager();
        // Must run after fragmentManager is assigned, because onOptionsItemSelected uses both
        // fragmentManager and the fragment created here.
        setupContextMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true makes the inflated menu show in the action bar.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The tag lookup stops a second copy of the dialog from being shown while one is already
        // attached to the fragment manager.
        if (item.getItemId() == R.id.context_menu && fragmentManager.findFragmentByTag(ContextMenuDialogFragment.TAG) == null) {
            contextMenuFragment.show(fragmentManager, ContextMenuDialogFragment.TAG);
        }

        // Every item, including the context menu item, is still passed to the superclass.
        return super.onOptionsItemSelected(item);
    }

    private void setupContextMenu() {
        MenuParams menuParams = new MenuParams();
        // The toolbar height dimension is in pixels as a float; the int cast drops the fraction
        // before it is passed as the menu's bar size.
        menuParams.setActionBarSize((int) getResources().getDimension(R.dimen.tool_bar_height));
        menuParams.setMenuObjects(buildMenuItems());
        // Tapping outside does not close the menu, so the icon-only item at position 0 is the way
        // to dismiss it.
        menuParams.setClosableOutside(false);
        contextMenuFragment = ContextMenuDialogFragment.newInstance(menuParams);
        // Clicks on the menu come back to onMenuItemClick with the index into the list from
        // buildMenuItems.
        contextMenuFragment.setItemClickListener(this);
    }

    /**
     * Builds the title one character at a time with a colour span per character. For "usa",
     * "BrandsInfo" has 10 characters: indices 0 to 5 ("Brands") become black and 6 to 9 ("Info")
     * become grey 180,180,180. The Persian title is black throughout.
     */
    private void applyTitleStyle(String languageType) {
        Spannable titleStyle;
        if(languageType.equals("usa")) {
            titleStyle = new SpannableString("BrandsInfo");
            String titleString = "BrandsInfo";
            for (int num = 0; num < titleString.length(); num++) {
                // The split point 6 is tied to the length of the word "Brands"; changing the
                // English title text would move the colour boundary.
                if (num < 6) {
                    titleStyle.setSpan(new ForegroundColorSpan(Color.BLACK), num, num + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    continue;
                }
                titleStyle.setSpan(new ForegroundColorSpan(Color.rgb(180, 180, 180)), num, num + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }else{
            titleStyle = new SpannableString("برندها");
            String titleString = "برندها";
            for(int num = 0 ; num < titleString.length() ; num++){
                titleStyle.setSpan(new ForegroundColorSpan(Color.BLACK),num,num+1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // The spanned text goes into the toolbar view inflated in onCreate.
        titleView.setText(titleStyle);
    }

    /**
     * Returns five items whose list order is the contract with onMenuItemClick: 0 close, 1 main
     * menu, 2 catalogues, 3 favorites, 4 search.
     */
    private List<MenuObject> buildMenuItems(){

        //Language type
        SharedPreferences languageSP = getSharedPreferences("languageType",MODE_PRIVATE);
        String languageType = languageSP.getString("language","usa").toString();

        List<MenuObject> menuObjects = new ArrayList<>();

        // The close entry gets only an icon and no label.
        MenuObject close = new MenuObject();
        close.setResource(R.drawable.icnclose);
        MenuObject mainMenu = null;
        MenuObject catalogMenu = null;
        MenuObject favMenu = null;
        MenuObject searchMenu = null;

        // Only the labels depend on the language; the icons set below are the same for both.
        if(languageType.equals("usa")){
            mainMenu = new MenuObject("Main Menu");
            catalogMenu = new MenuObject("Catalogues");
            favMenu = new MenuObject("Favorites");
            searchMenu = new MenuObject("Search");

        }else{
            mainMenu = new MenuObject("صفحه اول");
            catalogMenu = new MenuObject("کاتالوگ");
            favMenu = new MenuObject("لیست علاقه مندیها");
            searchMenu = new MenuObject("جست و جو");
        }


        mainMenu.setResource(R.drawable.homemenu);
        catalogMenu.setResource(R.drawable.catalogemenu);
        favMenu.setResource(R.drawable.favemenu);
        searchMenu.setResource(R.drawable.searchmenu);

        // Adding items in a different order would send taps to the wrong screens, because
        // onMenuItemClick matches on position.
        menuObjects.add(close);
        menuObjects.add(mainMenu);
        menuObjects.add(catalogMenu);
        menuObjects.add(favMenu);
        menuObjects.add(searchMenu);

        return menuObjects;
    }

    @Override
    public void onMenuItemClick(View view, int position) {
        // Position 0 is the close item and starts no screen; positions outside 0 to 4 also do
        // nothing.
        switch(position){
            case 0:
                break;
            case 1:
                Intent main = new Intent(getApplicationContext(),MainActivity.class);
                // With CLEAR_TOP, if MainActivity is already in the back stack, the activities
                // above it are finished and that instance is brought forward instead of stacking a
                // new copy.
                main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(main);
                break;
            case 2:
                Intent catalog = new Intent(getApplicationContext(),Catalog.class);
                startActivity(catalog);
                break;
            case 3:
                Intent favorites = new Intent(getApplicationContext(),Favorites.class);
                startActivity(favorites);
                break;
            case 4:
                Intent search = new Intent(getApplicationContext(),MainSearch.class);
                startActivity(search);
                break;
        }
    }

    //Show the brand info activity
    public void absBrand(View view) {
        // Has the public void method(View) shape that a layout onClick attribute needs. The
        // description is one string made of paragraphs joined with "\n\n" or "\n", and
        // ShowBrandsInfo reads it under the key "text".
        Intent brandInfo = new Intent(this,ShowBrandsInfo.class);
        brandInfo.putExtra("text","THE ABS COMPANY" + "\n\n" + "How It All Got Started…" + "\n\n" + "The Abs Company was founded in 2006 by Paul Carter and Eric Walsh. Prior to The Abs Company, Mr. Carter started and owned a small chain of Health Clubs in New Jersey and Mr. Walsh was one of his lead trainers and a partner in the chain. Sensing a need for a single source Ab equipment provider, Carter and Walsh decided almost 10 years ago to focus on providing innovative core training products for the commercial fitness market.");
        brandInfo.putExtra("title","The Abs Company");
        // "pathInt" carries a drawable resource id as an int, not a file path.
        brandInfo.putExtra("pathInt", R.drawable.absinfo);
        startActivity(brandInfo);
    }

    /**
     * Same intent shape as absBrand, with this brand's text, title and drawable id.
     */
    public void firstDegree(View view) {
        Intent brandInfo = new Intent(this,ShowBrandsInfo.class);
        brandInfo.putExtra("text","FDF" + "\n\n" + "For more than 15 years, First Degree Fitness has been designing and developing fitness products that are inspired by real life. Our passion is to revolutionise the way people think and feel about exercise. After all, it is your motivation that drives our innovation." + "\n" + "By recreating every day movements using variable fluid resistance technology, our products deliver leading edge fitness simulations that are aligned with real life passions." + "\n" + "Since the launch of our first fluid rower in 2001, we have rapidly developed a reputation as the creators of the world’s finest rowing ergometers. From indoor rowing, to fluid resistance cross-fit training and medical rehabilitation.");
        brandInfo.putExtra("title","FDF");
        brandInfo.putExtra("pathInt", R.drawable.fdfinfo);
        startActivity(brandInfo);
    }

    /**
     * Same three extras as the other brand handlers; only the values differ.
     */
    public void fleXX(View view) {
        Intent brandInfo = new Intent(this,ShowBrandsInfo.class);
        brandInfo.putExtra("text","FLE-XX" + "\n\n" + "fle-xx - the back training" + "\n" + "The fle-xx back exersices recommended by doctors reaches a wide target group. Developed in the Rückgrat-Centern, with 25 years of experience, the concept revolutionize previous ways of thinking when talking about backaches. Nowadays the humans are doing too little exercise - therefore sitting too much. The one-sided strain induced to shortening of muscles. The body reacts with pain in back and joints.At the fle-xx training circle will be systematically and effectively the muscles trained in the length. The fle-xx training circle moves all important muscle groups and provides holistic approach against backaches. Back training without long breaks delivers fast the desired success.");
        brandInfo.putExtra("title","fle-xx");
        brandInfo.putExtra("pathInt", R.drawable.flexinfo);
        startActivity(brandInfo);
    }

    /**
     * Same three extras as the other brand handlers; only the values differ.
     */
    public void hoistBrand(View view) {
        Intent brandInfo = new Intent(this,ShowBrandsInfo.class);
        brandInfo.putExtra("text","HOIST" + "\n\n" + "HOIST Fitness Systems, Inc. manufactures strength training products for the commercial and home markets. It offers functional pulley systems, multi stations, multi-stack gym, and commercial multi-jungle gym. The company offers its products to health clubs, YMCAs, community centers, hotels, personal training facilities, colleges and universities, corporate fitness centers, government facilities, and military bases. It provides its products through specialty fitness retailers in the United States and internationally. HOIST Fitness Systems, Inc. was founded in 1977 and is based in Poway, California.");
        brandInfo.putExtra("title","Hoist");
        brandInfo.putExtra("pathInt", R.drawable.hoistinfo);
        startActivity(brandInfo);
    }

    /**
     * Same three extras as the other brand handlers; only the values differ.
     */
    public void precorBrand(View view) {
        Intent brandInfo = new Intent(this,ShowBrandsInfo.class);
        brandInfo.putExtra("text","PRECOR" + "\n\n" + "Company Overview" + "\n" + "Precor Incorporated manufactures and markets fitness/gym equipment for workouts worldwide. It offers cardio equipment, such as adaptive motion trainers, cross-trainers, treadmills, bikes and strength equipment, climbers, stretching equipment, consoles, and entertainment options. The company also provides pre-sales and after-sales support services, including facility designs, member attraction initiatives, financing options, and planning services. It serves gyms, education institutions, hotels, and local authorities, as well as individual exercisers and operators. The company was founded in 1980 and is headquartered in Woodinville, Washington.");
        brandInfo.putExtra("title","Precor");
        brandInfo.putExtra("pathInt", R.drawable.precorinfo);
        startActivity(brandInfo);
    }

    /**
     * Same three extras as the other brand handlers; the drawable id here is pulsinfo.
     */
    public void pulseBrand(View view) {
        Intent brandInfo = new Intent(this,ShowBrandsInfo.class);
        brandInfo.putExtra("text","PULSE" + "\n\n" + "HISTORY" + "\n\n" + "More than 30 years at the heart of fitness" + "\n" + "A wealth of experience delivering core services such as the supply and service of innovative, environmentally friendly fitness equipment, design, build, fund and project management of sustainable, leisure developments and complete operational business support solutions, ideally positions Pulse as the leading Total Leisure Solutions provider.");
        brandInfo.putExtra("title","Pulse");
        brandInfo.putExtra("pathInt", R.drawable.pulsinfo);
        startActivity(brandInfo);
    }

}
