/*
 * Shows a strength-equipment browser with two tabs: a numbered muscle map and an upper/lower body
 * split, each made of a pair of scroll views. MuscleMap and upperLower switch between the tabs.
 * onCreate builds a custom action-bar title, prepares the slide-in context menu, reads the saved
 * language and relabels the buttons for English or Farsi, then sizes the two tab buttons from the
 * screen width. Each muscle or body-half handler builds a fixed SQL query and starts TableMuscle,
 * passing that query plus an English and a Farsi label as extras. The context menu links to the
 * main screen, catalog, favorites and search.
 */
package com.example.amir.fitnessequipment.MuscleMap;

import android.content.Context;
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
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
 * Implements OnMenuItemClickListener so that contextMenuFragment reports taps on its items back to
 * onMenuItemClick.
 */
public class Muscles extends AppCompatActivity implements OnMenuItemClickListener {
    /**
     * Title view inside the custom toolbar, assigned in onCreate; applyLanguage writes to it, so
     * it must be set before that call.
     */
    TextView titleText;
    /**
     * Kept so onOptionsItemSelected can check whether the menu fragment is already showing before
     * adding it again.
     */
    private FragmentManager fragmentManager;
    private ContextMenuDialogFragment contextMenuFragment;
    /**
     * The map pair (mapScrollView, mapButtonsScroll) and the upper-lower pair (udScrollView,
     * udButtonsScroll) are always toggled together, with opposite visibility, by MuscleMap and
     * upperLower.
     */
    private HorizontalScrollView mapScrollView, udScrollView;
    private ScrollView mapButtonsScroll, udButtonsScroll;
    /**
     * Tab buttons; applyLanguage relabels them, onCreate resizes them, and the tab handlers
     * recolour them to mark the active tab.
     */
    private Button muscleMapButton,muscleUdButton;

    /**
     * Builds the menu fragment once, in onCreate; it stays hidden until the options item is
     * tapped. Its labels are fixed when it is built, so a language change reaches the menu only
     * when the activity is created again.
     */
    private void setupContextMenu() {
        MenuParams menuParams = new MenuParams();
        // Gives the menu the toolbar's height so its items line up with the action bar.
        menuParams.setActionBarSize((int) getResources().getDimension(R.dimen.tool_bar_height));
        menuParams.setMenuObjects(buildMenuItems());
        // Taps outside the menu do not dismiss it, so the user leaves through the close item at
        // position 0 or by choosing an entry.
        menuParams.setClosableOutside(false);
        contextMenuFragment = ContextMenuDialogFragment.newInstance(menuParams);
        contextMenuFragment.setItemClickListener(this);
    }

    /**
     * Any language value other than exactly "usa", including an unexpected one, takes the Farsi
     * branch. Needs muscleMapButton, muscleUdButton and titleText already assigned, otherwise the
     * setText calls fail.
     */
    private void applyLanguage(String language){
        Button btnShoulder = findViewById(R.id.MapB1);
        Button btnChest = findViewById(R.id.MapB2);
        Button btnBicep = findViewById(R.id.MapB3);
        Button btnCore = findViewById(R.id.MapB4);
        Button btnAbductor = findViewById(R.id.MapB5);
        Button btnAdductor = findViewById(R.id.MapB6);
        Button btnQuadricep = findViewById(R.id.MapB7);
        Button btnTricep = findViewById(R.id.MapB8);
        Button btnBack = findViewById(R.id.MapB9);
        Button btnGlute = findViewById(R.id.MapB10);
        Button btnHamstring = findViewById(R.id.MapB11);
        Button btnCalve = findViewById(R.id.MapB12);
        Button btnUpper = findViewById(R.id.udB1);
        Button btnLower = findViewById(R.id.udB2);
        Spannable wordToSpan;
        if(language.equals("usa")){
            muscleMapButton.setText("Muscle Map");
            muscleUdButton.setText("Upper-Lower");
            btnShoulder.setText("1. Shoulder");
            btnChest.setText("2. Chest");
            btnBicep.setText("3. Arm");
            btnCore.setText("4. Core");
            btnAbductor.setText("5. Abductor");
            btnAdductor.setText("6. Adductor");
            btnQuadricep.setText("7. Quadricep");
            btnTricep.setText("8. Tricep");
            btnBack.setText("9. Back");
            btnGlute.setText("10. Glute");
            btnHamstring.setText("11. Hamstring");
            btnCalve.setText("12. Calve");
            btnUpper.setText("Upper Body");
            btnLower.setText("Lower Body");

            // English reads left to right, so labels are left-aligned here; the Farsi branch
            // right-aligns the same buttons.
            btnShoulder.setGravity(Gravity.LEFT);
            btnChest.setGravity(Gravity.LEFT);
            btnBicep.setGravity(Gravity.LEFT);
            btnCore.setGravity(Gravity.LEFT);
            btnAbductor.setGravity(Gravity.LEFT);
            btnAdductor.setGravity(Gravity.LEFT);
            btnQuadricep.setGravity(Gravity.LEFT);
            btnTricep.setGravity(Gravity.LEFT);
            btnBack.setGravity(Gravity.LEFT);
            btnGlute.setGravity(Gravity.LEFT);
            btnHamstring.setGravity(Gravity.LEFT);
            btnCalve.setGravity(Gravity.LEFT);
            btnUpper.setGravity(Gravity.LEFT);
            btnLower.setGravity(Gravity.LEFT);
            // "Strength" in black, the rest in grey
            wordToSpan = new SpannableString("StrengthByMuscles");
            // Each span covers one character, [i, i+1). The string is 17 characters long: indices
            // 0 to 7 are the 8 letters of "Strength" and get black, and indices 8 to 16 get grey.
            for(int i = 0;i < "StrengthByMuscles".length(); i++){
                if(i < 8) {
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.BLACK);
                    wordToSpan.setSpan(colorSpan, i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                else{
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.rgb(180,180,180));
                    wordToSpan.setSpan(colorSpan, i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

            }
        }
        else{
            muscleMapButton.setText("نقشه بدن");
            muscleUdButton.setText("بالا تنه-پایین تنه");
            btnShoulder.setText(".1 سرشانه");
            btnChest.setText("2. سینه");
            btnBicep.setText("3. بازو");
            btnCore.setText("4. شکم");
            btnAbductor.setText("5. خارج پا");
            btnAdductor.setText("6. داخل پا");
            btnQuadricep.setText("7. ران");
            btnTricep.setText("8. پشت بازو");
            btnBack.setText("9. پشت");
            btnGlute.setText("10. باسن");
            btnHamstring.setText("11. پشت پا");
            btnCalve.setText("12. ساق");
            btnUpper.setText("بالا تنه");
            btnLower.setText("پایین تنه");

            btnShoulder.setGravity(Gravity.RIGHT);
            btnChest.setGravity(Gravity.RIGHT);
            btnBicep.setGravity(Gravity.RIGHT);
            btnCore.setGravity(Gravity.RIGHT);
            btnAbductor.setGravity(Gravity.RIGHT);
            btnAdductor.setGravity(Gravity.RIGHT);
            btnQuadricep.setGravity(Gravity.RIGHT);
            btnTricep.setGravity(Gravity.RIGHT);
            btnBack.setGravity(Gravity.RIGHT);
            btnGlute.setGravity(Gravity.RIGHT);
            btnHamstring.setGravity(Gravity.RIGHT);
            btnCalve.setGravity(Gravity.RIGHT);
            btnUpper.setGravity(Gravity.RIGHT);
            btnLower.setGravity(Gravity.RIGHT);
            // The Farsi title has no two-tone split: the loop below paints every character black.
            wordToSpan = new SpannableString("قدرتی بر اساس عضله");
            for(int i = 0;i < "قدرتی بر اساس عضله".length(); i++){
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.BLACK);
                wordToSpan.setSpan(colorSpan, i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // Both branches assign wordToSpan, so the title always receives a styled string.
        titleText.setText(wordToSpan);
    }

    /**
     * Reads the same preference file and key, with the same "usa" default, as onCreate, so the
     * menu language matches the screen. The order of the add calls fixes the positions that
     * onMenuItemClick switches on: 0 close, 1 home, 2 catalog, 3 favorites, 4 search.
     */
    private List<MenuObject> buildMenuItems(){
        SharedPreferences languagePrefs = this.getSharedPreferences("languageType", Context.MODE_PRIVATE);
        String language = languagePrefs.getString("language","usa").toString();
        List<MenuObject> menuObjects = new ArrayList<>();
        // The close entry has only an icon and no title.
        MenuObject close = new MenuObject();
        MenuObject home, catalog, favorites, search;
        close.setResource(R.drawable.icnclose);
        if(language.equals("usa")){
            home = new MenuObject("Main Menu");
            catalog = new MenuObject("Catalogues");
            favorites = new MenuObject("Favorites");
            search = new MenuObject("Search");
        }
        else{
            home = new MenuObject("صفحه اول");
            catalog = new MenuObject("کاتالوگ");
            favorites = new MenuObject("لیست علاقه مندیها");
            search = new MenuObject("جست و جو");
        }
        home.setResource(R.drawable.homemenu);
        catalog.setResource(R.drawable.catalogemenu);
        favorites.setResource(R.drawable.favemenu);
        search.setResource(R.drawable.searchmenu);
        // Close must stay first; moving any entry shifts the indexes that onMenuItemClick relies
        // on.
        menuObjects.add(close);
        menuObjects.add(home);
        menuObjects.add(catalog);
        menuObjects.add(favorites);
        menuObjects.add(search);

        return menuObjects;
    }

    /**
     * Filters on the muscleupper column instead of muscle: a row matches if it is lower or full
     * body, is strength equipment, and is commercial or commercial-consumer.
     */
    public void DownerBody(View view) {
        Intent it = new Intent(Muscles.this, TableMuscle.class);
        String sqlLower = "SELECT * FROM akatable WHERE (muscleupper='LOWER BODY' OR muscleupper='FULL BODY') AND strenght='STRENGHT' AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER')";
        it.putExtra("sqlString", sqlLower);
        it.putExtra("filterNumber", "Lower Body");
        it.putExtra("filterNumberFarsi", "پایین تنه");
        startActivity(it);
    }

    /**
     * Shows the muscle-map pair and hides the upper-lower pair. The active tab gets the green at
     * full alpha (255) and the other tab the same green at alpha 100, so only the selected tab
     * looks solid.
     */
    public void MuscleMap(View view) {
        mapScrollView.setVisibility(View.VISIBLE);
        mapButtonsScroll.setVisibility(View.VISIBLE);
        udScrollView.setVisibility(View.GONE);
        udButtonsScroll.setVisibility(View.GONE);
        muscleMapButton.setBackgroundColor(Color.argb(255,91,159,88));
        muscleUdButton.setBackgroundColor(Color.argb(100,91,159,88));
    }

    @Override
    public void onMenuItemClick(View clickedView, int position) {
        // position is an index into the list from buildMenuItems. Position 0 (close) and any
        // unknown index go to default and return without starting an activity.
        Intent it;
        switch(position) {
            case 1:
                it = new Intent(this.getApplicationContext(), MainActivity.class);
                // If MainActivity is already in the back stack, the activities above it are
                // finished instead of a new copy being stacked.
                it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                break;
            case 2:
                it = new Intent(this.getApplicationContext(), Catalog.class);
                break;
            case 3:
                it = new Intent(this.getApplicationContext(), Favorites.class);
                break;
            case 4:
                it = new Intent(this.getApplicationContext(), MainSearch.class);
                break;
            default:
                return;
        }
        startActivity(it);
    }

    /**
     * Every per-muscle handler has this shape: a LIKE match on the muscle column for any value
     * containing the muscle name, ORed with the whole-body values, then the strength and
     * commercial filters.
     */
    public void btn1(View view) {
        Intent it = new Intent(Muscles.this, TableMuscle.class);
        // Two % wildcards in a row match the same as one, so this means "contains SHOULDER".
        String sqlShoulder = "SELECT * FROM akatable WHERE (muscle LIKE '%%SHOULDER%%' OR muscle='UPPER BODY' OR muscle='FULL BODY') AND strenght='STRENGHT' AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER')";
        // The full query travels as a string extra; the two label extras give the English and
        // Farsi name of the chosen filter.
        it.putExtra("sqlString", sqlShoulder);
        it.putExtra("filterNumber", "Shoulder");
        it.putExtra("filterNumberFarsi", "سر شانه");
        startActivity(it);
    }

    /**
     * Hamstring query. The handler's number is not tied to the label number shown in
     * applyLanguage; the link between each button and its handler comes from the layout.
     */
    public void btn10(View view) {
        Intent it = new Intent(Muscles.this, TableMuscle.class);
        String sqlHamstring = "SELECT * FROM akatable WHERE (muscle LIKE '%%HAMSTRING%%' OR muscle='UPPER BODY' OR muscle='FULL BODY') AND strenght='STRENGHT' AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER')";
        it.putExtra("sqlString", sqlHamstring);
        it.putExtra("filterNumber", "Hamstring");
        it.putExtra("filterNumberFarsi", "پشت پا");
        startActivity(it);
    }

    /**
     * Abductor query, same shape as btn1.
     */
    public void btn11(View view) {
        Intent it = new Intent(Muscles.this, TableMuscle.class);
        String sqlAbductor = "SELECT * FROM akatable WHERE (muscle LIKE '%%ABDUCTOR%%' OR muscle='UPPER BODY' OR muscle='FULL BODY') AND strenght='STRENGHT' AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER')";
        it.putExtra("sqlString", sqlAbductor);
        it.putExtra("filterNumber", "Abductor");
        it.putExtra("filterNumberFarsi", "خارج پا");
        startActivity(it);
    }

    /**
     * Calve query, same shape as btn1.
     */
    public void btn12(View view) {
        Intent it = new Intent(Muscles.this, TableMuscle.class);
        String sqlCalve = "SELECT * FROM akatable WHERE (muscle LIKE '%%CALVE%%' OR muscle='UPPER BODY' OR muscle='FULL BODY') AND strenght='STRENGHT' AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER')";
        it.putExtra("sqlString", sqlCalve);
        it.putExtra("filterNumber", "Calve");
        it.putExtra("filterNumberFarsi", "ساق");
        startActivity(it);
    }

    /**
     * Chest query, same shape as btn1.
     */
    public void btn2(View view) {
        Intent it = new Intent(Muscles.this, TableMuscle.class);
        String sqlChest = "SELECT * FROM akatable WHERE (muscle LIKE '%%CHEST%%' OR muscle='UPPER BODY' OR muscle='FULL BODY') AND strenght='STRENGHT' AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER')";
        it.putExtra("sqlString", sqlChest);
        it.putExtra("filterNumber", "Chest");
        it.putExtra("filterNumberFarsi", "سینه");
        startActivity(it);
    }

    /**
     * Bicep query, same shape as btn1.
     */
    public void btn3(View view) {
        Intent it = new Intent(Muscles.this, TableMuscle.class);
        String sqlBicep = "SELECT * FROM akatable WHERE (muscle LIKE '%%BICEP%%' OR muscle='UPPER BODY' OR muscle='FULL BODY') AND strenght='STRENGHT' AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER')";
        it.putExtra("sqlString", sqlBicep);
        it.putExtra("filterNumber", "Bicep");
        it.putExtra("filterNumberFarsi", "بازو");
        startActivity(it);
    }

    /**
     * Core query, same shape as btn1.
     */
    public void btn4(View view) {
        Intent it = new Intent(Muscles.this, TableMuscle.class);
        String sqlCore = "SELECT * FROM akatable WHERE (muscle LIKE '%%CORE%%' OR muscle='UPPER BODY' OR muscle='FULL BODY') AND strenght='STRENGHT' AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER')";
        it.putExtra("sqlString", sqlCore);
        it.putExtra("filterNumber", "Core");
        it.putExtra("filterNumberFarsi", "شکم");
        startActivity(it);
    }

    /**
     * Adductor query, same shape as btn1.
     */
    public void btn5(View view) {
        Intent it = new Intent(Muscles.this, TableMuscle.class);
        String sqlAdductor = "SELECT * FROM akatable WHERE (muscle LIKE '%%ADDUCTOR%%' OR muscle='UPPER BODY' OR muscle='FULL BODY') AND strenght='STRENGHT' AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER')";
        it.putExtra("sqlString", sqlAdductor);
        it.putExtra("filterNumber", "Adductor");
        it.putExtra("filterNumberFarsi", "داخل پا");
        startActivity(it);
    }

    /**
     * Quadricep query, same shape as btn1.
     */
    public void btn6(View view) {
        Intent it = new Intent(Muscles.this, TableMuscle.class);
        String sqlQuadricep = "SELECT * FROM akatable WHERE (muscle LIKE '%%QUADRICEP%%' OR muscle='UPPER BODY' OR muscle='FULL BODY') AND strenght='STRENGHT' AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER')";
        it.putExtra("sqlString", sqlQuadricep);
        it.putExtra("filterNumber", "Quadricep");
        it.putExtra("filterNumberFarsi", "ران");
        startActivity(it);
    }

    /**
     * Tricep query, same shape as btn1.
     */
    public void btn7(View view) {
        Intent it = new Intent(Muscles.this, TableMuscle.class);
        String sqlTricep = "SELECT * FROM akatable WHERE (muscle LIKE '%%TRICEP%%' OR muscle='UPPER BODY' OR muscle='FULL BODY') AND strenght='STRENGHT' AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER')";
        it.putExtra("sqlString", sqlTricep);
        it.putExtra("filterNumber", "Tricep");
        it.putExtra("filterNumberFarsi", "پشت بازو");
        startActivity(it);
    }

    /**
     * Back query. Because LIKE matches any value containing BACK, rows whose muscle text includes
     * that word anywhere also match.
     */
    public void btn8(View view) {
        Intent it = new Intent(Muscles.this, TableMuscle.class);
        String sqlBack = "SELECT * FROM akatable WHERE (muscle LIKE '%%BACK%%' OR muscle='UPPER BODY' OR muscle='FULL BODY') AND strenght='STRENGHT' AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER')";
        it.putExtra("sqlString", sqlBack);
        it.putExtra("filterNumber", "Back");
        it.putExtra("filterNumberFarsi", "پشت");
        startActivity(it);
    }

    /**
     * Glute query, same shape as btn1.
     */
    public void btn9(View view) {
        Intent it = new Intent(Muscles.this, TableMuscle.class);
        String sqlGlute = "SELECT * FROM akatable WHERE (muscle LIKE '%%GLUTE%%' OR muscle='UPPER BODY' OR muscle='FULL BODY') AND strenght='STRENGHT' AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER')";
        it.putExtra("sqlString", sqlGlute);
        it.putExtra("filterNumber", "Glute");
        it.putExtra("filterNumberFarsi", "باسن");
        startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the window fullscreen before the content is set, so the layout is sized without
        // the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_muscles);
        ActionBar actionBar = getSupportActionBar();
        // Hides the default icon and title so that only the custom toolbar view appears in the
        // action bar.
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);

        LayoutInflater mInflater = LayoutInflater.from(this);
        View mCustomView = mInflater.inflate(R.layout.custome_toolbar, null);
        // The title view is looked up in the inflated toolbar view, not through the activity,
        // because that view is only attached to the window once it becomes the action bar's custom
        // view.
        titleText = mCustomView.findViewById(R.id.title_text);

        actionBar.setCustomView(mCustomView);
        actionBar.setDisplayShowCustomEnabled(true);

        fragmentManager = getSupportFragmentManager();
        // Runs in onCreate so the menu fragment exists before the user can tap the options item.
        setupContextMenu();

        mapScrollView = findViewById(R.id.muscleHSMap);
        udScrollView = findViewById(R.id.muscleHSUd);
        mapButtonsScroll = findViewById(R.id.muscleSBtnsMap);
        udButtonsScroll = findViewById(R.id.muscleSBtnsUd);
        muscleMapButton = findViewById(R.id.MuscleMapBtn);
        muscleUdButton = findViewById(R.id.MuscleUDBtn);



        SharedPreferences languagePrefs = this.getSharedPreferences("languageType", Context.MODE_PRIVATE);

        final String language = languagePrefs.getString("language","usa").toString();
        // Must come after the findViewById calls above, because applyLanguage writes to
        // muscleMapButton, muscleUdButton and titleText.
        applyLanguage(language);

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;

        // Both tab dimensions come from the screen width. On a 1080-pixel-wide screen each tab is
        // 360 wide and 108 tall. Editing the layout params here, before the first layout pass,
        // lets them take effect without requestLayout.
        muscleMapButton.getLayoutParams().width = width/3;
        muscleMapButton.getLayoutParams().height = width/10;
        muscleUdButton.getLayoutParams().width = width/3;
        muscleUdButton.getLayoutParams().height = width/10;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates menu_main, which holds the context_menu item handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.context_menu) {
            // The tag check keeps a second copy of the fragment from being shown over the first on
            // repeated taps.
            if (fragmentManager.findFragmentByTag(ContextMenuDialogFragment.TAG) == null) {
                contextMenuFragment.show(fragmentManager, ContextMenuDialogFragment.TAG);
            }
        }
        // Always passes the item on to the superclass and returns its result, even after showing
        // the menu.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Mirrors DownerBody but keeps rows whose muscleupper is upper or full body, with the same
     * strength and commercial filters.
     */
    public void uperBtn(View view) {
        Intent it = new Intent(Muscles.this, TableMuscle.class);
        String sqlUpper = "SELECT * FROM akatable WHERE (muscleupper='UPPER BODY' OR muscleupper='FULL BODY') AND strenght='STRENGHT' AND (Commercial='COMMERCIAL' OR Commercial='COMMERCIAL CONSUMER')";
        it.putExtra("sqlString", sqlUpper);
        it.putExtra("filterNumber", "Upper Body");
        it.putExtra("filterNumberFarsi", "بالا تنه");
        startActivity(it);
    }

    /**
     * Reverse of MuscleMap: hides the map pair, shows the upper-lower pair, and swaps the two
     * alpha values so the Upper-Lower tab looks solid.
     */
    public void upperLower(View view) {
        mapScrollView.setVisibility(View.GONE);
        mapButtonsScroll.setVisibility(View.GONE);
        udScrollView.setVisibility(View.VISIBLE);
        udButtonsScroll.setVisibility(View.VISIBLE);
        muscleMapButton.setBackgroundColor(Color.argb(100,91,159,88));
        muscleUdButton.setBackgroundColor(Color.argb(255,91,159,88));
    }

}
