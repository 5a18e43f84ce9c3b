/*
 * Lets the user pick an equipment kind and then one or more brands under it, and returns the picks
 * and the matching database records to the caller. Each pick is stored as the SQL query text for
 * one kind and brand. It goes into one of eleven string lists, chosen by the tapped kind's index,
 * and onResume reloads those lists from the launching intent. Tapping a kind fills the brand list,
 * and tapping a brand toggles its query in the current kind's list. Both adapters work out their
 * checkbox states from the lists each time a row is drawn. The filter action runs every stored
 * query, merges the records without duplicates and sends everything back in the result intent.
 */
package com.example.amir.fitnessequipment.CommercialFitness;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.example.amir.fitnessequipment.DATABASE.AKA;
import com.example.amir.fitnessequipment.DATABASE.AkaDataBase;
import com.example.amir.fitnessequipment.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StretchFilter extends AppCompatActivity {

  /**
   * Read from shared preferences in onCreate; "usa" picks English labels and the kind column in
   * queries, and any other value picks the kindfa column and the other labels.
   */
  private String language;
  private Context context;
  /**
   * One label per kind row; onCreate sets a single entry, so taps on the kind list can only reach
   * index 0 of the selection lists.
   */
  private String[] kinds;
  /**
   * Null until a kind is tapped; then set to the two brand names when the tapped kind matches
   * either language's label.
   */
  private String[] brands;
  private ListView kindList;
  private ListView brandList;
  TextView titleText;

  /**
   * Created with the activity as its context while the activity object is being constructed;
   * collectAkas runs the stored queries through it.
   */
  final AkaDataBase akaDatabase = new AkaDataBase(this);
  final  Table1 table =new Table1();
  private String selectedBrand;
  private String selectedKind;
  private int brandPosition;
  /**
   * Index of the last tapped kind row with the header removed (list position minus one); it
   * chooses which brandSelections list brand taps and brand checkboxes use, and it is 0 before any
   * kind tap.
   */
  private int kindPosition;
  /**
   * Rebuilt by fm1btn from every stored query and sent back under the filterAka key; the contains
   * check in collectAkas keeps equal records out.
   */
  private List<AKA>filteredAkas=new ArrayList<>();
  private TextView kindHeader;
  private TextView brandHeader;
  /**
   * brandSelectionsN holds the query strings picked under the kind at index N, and an empty list
   * means no brand is picked for that kind. onResume replaces these field values with the
   * launching intent's lists, so the empty lists made here only last until then.
   */
  public List<String>brandSelections0=new ArrayList<>();
  public List<String>brandSelections1=new ArrayList<>();
  public List<String>brandSelections2=new ArrayList<>();
  public List<String>brandSelections3=new ArrayList<>();
  public List<String>brandSelections4=new ArrayList<>();
  public List<String>brandSelections5=new ArrayList<>();
  public List<String>brandSelections6=new ArrayList<>();
  public List<String>brandSelections7=new ArrayList<>();
  public List<String>brandSelections8=new ArrayList<>();
  public List<String>brandSelections9=new ArrayList<>();
  public List<String>brandSelections10=new ArrayList<>();


  //_________________________________________________________
  private class CustomeAdapter1 extends ArrayAdapter<String>{
    Context context;

    private  final String []items;
    /**
     * Backs the kind list; each row uses the filterlayout title and checkbox.
     */
    public CustomeAdapter1(Context context, String[] objects) {

      // Passing the title view id lets ArrayAdapter's own binding know where the text goes;
      // getView below also sets it explicitly.
      super(context, R.layout.filterlayout, R.id.filter1_title, objects);

      this.context=context;
      this.items=objects;

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

      // Reuses the recycled row ListView offers, and inflates a fresh one only when there is none.
      View listItem=convertView;

      if(listItem==null){
        LayoutInflater inflater= LayoutInflater.from(getContext());
        listItem = inflater.inflate(R.layout.filterlayout,parent,false);

      }

      String kind= getItem(position);
      TextView txtTitle=listItem.findViewById(R.id.filter1_title);
      CheckBox checkiBox=listItem.findViewById(R.id.filter1_checkBox);

      if(txtTitle != null){
        txtTitle.setText(kind);

      }
      // Reset first because a recycled row still carries the checkbox state of the item it showed
      // before.
      checkiBox.setChecked(false);

      // A kind row is checked when its own selection list holds at least one query; for example
      // position 0 with one query in brandSelections0 shows checked. A position above 10 matches
      // no case and stays unchecked.
      switch (position)
      {
        case 0:
          if (brandSelections0.size()>0)
          {
            checkiBox.setChecked(true);
          }
          else {
            checkiBox.setChecked(false);
          }
          break;
        case 1:
          if (brandSelections1.size()>0)
          {
            checkiBox.setChecked(true);
          }
          else {
            checkiBox.setChecked(false);
          }
          break;
        case 2:

          if (brandSelections2.size()>0)
          {
            checkiBox.setChecked(true);
          }
          else {
            checkiBox.setChecked(false);
          }
          break;
        case 3 :
          if (brandSelections3.size()>0)
          {
            checkiBox.setChecked(true);
          }
          else {
            checkiBox.setChecked(false);
          }
          break;
        case 4:
          if (brandSelections4.size()>0)
          {
            checkiBox.setChecked(true);
          }
          else {
            checkiBox.setChecked(false);
          }
          break;
        case 5:
          if (brandSelections5.size()>0)
          {
            checkiBox.setChecked(true);
          }
          else {
            checkiBox.setChecked(false);
          }
          break;
        case 6:
          if (brandSelections6.size()>0)
          {
            checkiBox.setChecked(true);
          }
          else {
            checkiBox.setChecked(false);
          }
          break;
        case 7:
          if (brandSelections7.size()>0)
          {
            checkiBox.setChecked(true);
          }
          else {
            checkiBox.setChecked(false);
          }
          break;
        case 8:
          if (brandSelections8.size()>0)
          {
            checkiBox.setChecked(true);
          }
          else {
            checkiBox.setChecked(false);
          }
          break;
        case 9:
          if (brandSelections9.size()>0)
          {
            checkiBox.setChecked(true);
          }
          else {
            checkiBox.setChecked(false);
          }
          break;
        case 10 :
          if (brandSelections10.size()>0)
          {
            checkiBox.setChecked(true);
          }
          else {
            checkiBox.setChecked(false);
          }
          break;
      }

      // Rows are recycled as the list scrolls, so each row takes the tapped kind's colours here too.
      if (selectedKind != null) listItem.setBackgroundColor(position == kindPosition ? Color.argb(255, 255, 255, 255) : Color.argb(255,214,214,214));
      return listItem;
    }
  }

  //_________________________________________________________
  private class CustomeAdapter2 extends ArrayAdapter<String>{
    Context context;

    private  final String []items;
    /**
     * Backs the brand list; bindKindList makes a new one on each kind tap, using the brands array
     * for that kind.
     */
    public CustomeAdapter2(Context context, String[] objects) {

      super(context, R.layout.filterlayout, R.id.filter1_title, objects);

      this.context=context;
      this.items=objects;

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

      View listItem=convertView;

      if(listItem==null){
        LayoutInflater inflater= LayoutInflater.from(getContext());
        listItem = inflater.inflate(R.layout.filterlayout,parent,false);
        // Only freshly inflated rows get the white background here; a recycled row keeps the
        // colour it already had.
        listItem.setBackgroundColor(Color.argb(255,255,255,255));
      }

      String brand= getItem(position);
      TextView txtTitle=listItem.findViewById(R.id.filter1_title);
      CheckBox checkiBox=listItem.findViewById(R.id.filter1_checkBox);

      if(txtTitle != null){
        txtTitle.setTextColor(Color.rgb(0,0,0));
        txtTitle.setText(brand);

      }
      checkiBox.setChecked(false);
      List<String>bselection;
      String selection;

      String query;

      StringBuilder stringBuilder = new StringBuilder();


      // Rebuilds the exact query text that bindBrandList stores for this brand under the current
      // kind, so plain string equality below can find it. Both builders must stay identical,
      // spaces and quotes included. For example kind Stretch and brand Precor give SELECT * FROM
      // akatable WHERE kind = 'Stretch' COLLATE NOCASE AND brand = 'Precor' COLLATE NOCASE
      // followed by one trailing space.
      if (language.equals("usa"))
      {
        stringBuilder = new StringBuilder();

        stringBuilder.append("SELECT * FROM akatable WHERE kind = '")
            .append(selectedKind)
            .append("' COLLATE NOCASE AND brand = '")
            .append(brand)
            .append("' COLLATE NOCASE ");

        query = stringBuilder.toString();
      }
      else
      {
        stringBuilder = new StringBuilder();

        stringBuilder.append("SELECT * FROM akatable WHERE kindfa = '")
            .append(selectedKind)
            .append("' COLLATE NOCASE AND brand = '")
            .append(brand)
            .append("' COLLATE NOCASE ");

        query = stringBuilder.toString();
      }

      // Only the list of the last tapped kind is searched; the box is checked when any entry
      // equals the query, so a repeated entry changes nothing.
      switch (kindPosition)
      {
        case 0:

          bselection=brandSelections0;


          int i;
          for (i=0; i<bselection.size(); i++) {
            selection = bselection.get(i);

            if (selection.equals(query)) {
              checkiBox.setChecked(true);
            }
          }
          break;
        case 1:
          bselection=brandSelections1;

          for (i=0; i<bselection.size(); i++) {
            selection = bselection.get(i);

            if (selection.equals(query)) {
              checkiBox.setChecked(true);
            }
          }

          break;
        case 2:
          bselection=brandSelections2;

          for (i=0; i<bselection.size(); i++) {
            selection = bselection.get(i);

            if (selection.equals(query)) {
              checkiBox.setChecked(true);
            }
          }
          break;

        case 3:
          bselection=brandSelections3;

          for (i=0; i<bselection.size(); i++) {
            selection = bselection.get(i);

            if (selection.equals(query)) {
              checkiBox.setChecked(true);
            }
          }
          break;
        case 4:
          bselection=brandSelections4;

          for (i=0; i<bselection.size(); i++) {
            selection = bselection.get(i);

            if (selection.equals(query)) {
              checkiBox.setChecked(true);
            }
          }
          break;
        case 5:
          bselection=brandSelections5;

          for (i=0; i<bselection.size(); i++) {
            selection = bselection.get(i);

            if (selection.equals(query)) {
              checkiBox.setChecked(true);
            }
          }
          break;
        case 6:
          bselection=brandSelections6;

          for (i=0; i<bselection.size(); i++) {
            selection = bselection.get(i);

            if (selection.equals(query)) {
              checkiBox.setChecked(true);
            }
          }
          break;
        case 7:
          bselection=brandSelections7;

          for (i=0; i<bselection.size(); i++) {
            selection = bselection.get(i);

            if (selection.equals(query)) {
              checkiBox.setChecked(true);
            }
          }
          break;
        case 8:
          bselection=brandSelections8;

          for (i=0; i<bselection.size(); i++) {
            selection = bselection.get(i);

            if (selection.equals(query)) {
              checkiBox.setChecked(true);
            }
          }
          break;
        case 9:
          bselection=brandSelections9;

          for (i=0; i<bselection.size(); i++) {
            selection = bselection.get(i);

            if (selection.equals(query)) {
              checkiBox.setChecked(true);
            }
          }
          break;
        case 10:
          bselection=brandSelections10;

          for (i=0; i<bselection.size(); i++) {
            selection = bselection.get(i);

            if (selection.equals(query)) {
              checkiBox.setChecked(true);
            }
          }
          break;

      }
      return listItem;
    }
  }

  //_________________________________________________________
  private void bindKindList(ListView kList)
  {
    kList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        CustomeAdapter2 brandAdapter;

        kindHeader.setBackgroundColor(Color.rgb(255, 255, 255));
        // Position 0 is the header view added in onCreate, so a header tap only repaints the
        // header and changes no selection.
        if (position != 0) {
          // Removing the header offset gives the index into kinds and into the brandSelections
          // lists.
          kindPosition = position - 1;
          String selectedItem = (String) parent.getItemAtPosition(position);
          selectedKind = selectedItem;

          int unselectedColor = Color.argb(255,214,214,214);
          int selectedColor = Color.argb(255, 255, 255, 255);
          int i;
          // The bound is the laid-out child count, the header included.
          for (i = 0; i < kindList.getChildCount(); i++) {
            // Only rows that are laid out now are reset; rows scrolled off screen get their colour
            // from CustomeAdapter1 when they are bound again.
            kindList.getChildAt(i).setBackgroundColor(unselectedColor);
          }
          kindHeader.setBackgroundColor(Color.rgb(255, 255, 255));
          view.setBackgroundColor(selectedColor);

          // Both language labels map to the same two brands; for any other kind, brands keeps its
          // previous value.
          if (selectedKind.equals("Stretch")||selectedKind.equals("دستگاه کششی"))
          {
            brands= new String[]{"Fle-xx", "Precor"};
          }

          // A new adapter replaces the old one so the brand rows are bound again against the new
          // selectedKind and kindPosition; the click listener is then set again on the same list.
          brandAdapter = new CustomeAdapter2(context, brands);
          brandList.setAdapter(brandAdapter);
          bindBrandList(brandList);
            }
          }

    });
  }
  /**
   * Runs queryAka for each stored query string and appends each returned record that the list does
   * not already contain by equals. A record matched by two queries therefore appears once, in the
   * order it was first found, and an empty input list adds nothing.
   */
  private void collectAkas(List<String> items) {
    for (String item : items) {
      List<AKA> result = akaDatabase.queryAka(item);
      for (AKA aka: result) {
        if ( ! filteredAkas.contains(aka) ) {
          filteredAkas.add(aka);
        }
      }
    }
  }

  //_________________________________________________________
  private void bindBrandList(ListView brList)
  {
    brList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {

        brandHeader.setBackgroundColor(Color.rgb(255, 255, 255));
        // As in the kind list, position 0 is the header and only has its background set.
        if (position != 0) {

          // Header offset removed, matching the index of the brand in the brands array.
          brandPosition = position - 1;

          String selectedItem = (String) parent.getItemAtPosition(position);

          view.setBackgroundColor(Color.argb(255,255,255,255));
          brandHeader.setBackgroundColor(Color.rgb(255, 255, 255));
          selectedBrand = selectedItem;

          String query;

          StringBuilder stringBuilder = new StringBuilder();


          // Same text that CustomeAdapter2 builds for this brand; the stored string is the
          // identity of the pick, so changing only one of the two builders would leave saved picks
          // unmatched.
          if (language.equals("usa"))
          {
            stringBuilder = new StringBuilder();

            stringBuilder.append("SELECT * FROM akatable WHERE kind = '")
                .append(selectedKind)
                .append("' COLLATE NOCASE AND brand = '")
                .append(selectedItem)
                .append("' COLLATE NOCASE ");

            query = stringBuilder.toString();
          }
          else
          {
            stringBuilder = new StringBuilder();

            stringBuilder.append("SELECT * FROM akatable WHERE kindfa = '")
                .append(selectedKind)
                .append("' COLLATE NOCASE AND brand = '")
                .append(selectedItem)
                .append("' COLLATE NOCASE ");

            query = stringBuilder.toString();
          }


          // The pick goes into the list of the last tapped kind; kindPosition 0 selects
          // brandSelections0, and a value above 10 stores nothing.
          switch (kindPosition)
          {
            case 0:
              toggleSelection (position, query, brandSelections0, view);

              break;
            case 1:
              toggleSelection (position, query, brandSelections1, view);
              break;
            case 2:
              toggleSelection (position, query, brandSelections2, view);
              break;
            case 3:
              toggleSelection (position, query, brandSelections3, view);
              break;
            case 4:
              toggleSelection (position, query, brandSelections4, view);
              break;
            case 5:
              toggleSelection (position, query, brandSelections5, view);
              break;
            case 6:
              toggleSelection (position, query, brandSelections6, view);
              break;
            case 7:
              toggleSelection (position, query, brandSelections7, view);
              break;
            case 8:
              toggleSelection (position, query, brandSelections8, view);
              break;
            case 9:
              toggleSelection (position, query, brandSelections9, view);
              break;
            case 10:
              toggleSelection (position, query, brandSelections10, view);
              break;
          }
          // Both lists redraw so the kind row's checkbox follows whether its list is now empty,
          // and the brand rows check their boxes again.
          kindList.invalidateViews();
          brandList.invalidateViews();
        }
      }

    });
  }

  /**
   * Adds the query when it is absent and removes one equal entry when it is present, then sets the
   * tapped row's checkbox to match at once. Tapping the same brand twice leaves the list as it was
   * before.
   */
  private void toggleSelection(final int position, String query, List<String> bselections, View view) {
    boolean isChecked;
    CheckBox selectionView = view.findViewById(R.id.filter1_checkBox);

    if (bselections.contains(query)) {
      bselections.remove(query);
      isChecked = false;
      selectionView.setChecked(isChecked);
    } else {
      bselections.add(query);
      isChecked = true;
      selectionView.setChecked(isChecked);
    }
  }



  //_________________________________________________________
  public void fm1btn(View view)
  {

    // Total picks over all eleven lists; when it is zero the method returns without setting a
    // result and the screen stays open.
    int selectionCount=brandSelections0.size()+brandSelections1.size()+brandSelections2.size()+
        brandSelections3.size()+brandSelections4.size()+brandSelections5.size()+
        brandSelections6.size()+brandSelections7.size()+brandSelections8.size()+
        brandSelections9.size()+brandSelections10.size();
    if (selectionCount != 0)
    {

      // Cleared so records from an earlier filter run are not carried into this one.
      filteredAkas.clear();
      collectAkas(brandSelections0);
      collectAkas(brandSelections1);
      collectAkas(brandSelections2);
      collectAkas(brandSelections3);
      collectAkas(brandSelections4);
      collectAkas(brandSelections5);
      collectAkas(brandSelections6);
      collectAkas(brandSelections7);
      collectAkas(brandSelections8);
      collectAkas(brandSelections9);
      collectAkas(brandSelections10);

      // The lists go back under the same keys onResume reads them from, and filterAka carries the
      // merged records.
      Intent intent = new Intent();
      intent.putExtra("R1R1", (Serializable) brandSelections0);
      intent.putExtra("R2R1", (Serializable) brandSelections1);
      intent.putExtra("R3R1", (Serializable) brandSelections2);
      intent.putExtra("R4R1", (Serializable) brandSelections3);
      intent.putExtra("R5R1", (Serializable) brandSelections4);
      intent.putExtra("R6R1", (Serializable) brandSelections5);
      intent.putExtra("R7R1", (Serializable) brandSelections6);
      intent.putExtra("R8R1", (Serializable) brandSelections7);
      intent.putExtra("R9R1", (Serializable) brandSelections8);
      intent.putExtra("R10R1", (Serializable) brandSelections9);
      intent.putExtra("R11R1", (Serializable) brandSelections10);
      intent.putExtra("filterAka", (Serializable) filteredAkas);


      // RESULT_OK with this intent is what the calling activity receives once finish closes the
      // screen.
      setResult(RESULT_OK, intent);
      finish();
    }
  }

  //_________________________________________________________
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Full screen is set before setContentView, and the action bar then shows only the custom
    // toolbar view.
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.activity_stretch);
    ActionBar actionBar = getSupportActionBar();
    actionBar.setDisplayShowHomeEnabled(false);
    actionBar.setDisplayShowTitleEnabled(false);
    LayoutInflater mInflater = LayoutInflater.from(this);
    View mCustomView = mInflater.inflate(R.layout.custome_toolbar, null);

    titleText = mCustomView.findViewById(R.id.title_text);

    actionBar.setCustomView(mCustomView);
    actionBar.setDisplayShowCustomEnabled(true);

    // The language falls back to "usa" when no value is stored.
    SharedPreferences sharedPreferences = getSharedPreferences("languageType", Context.MODE_PRIVATE);
    language = sharedPreferences.getString("language", "usa").toString();
    Button filterButton = findViewById(R.id.sbtn);
    context=this;
    kindHeader=new TextView(context);
    brandHeader=new TextView(context);

    Spannable spanTxt;

    // The kinds, header labels, button text and title all follow the language; the title is a
    // SpannableString with a black colour span on each single character.
    if (language.equals("usa"))
    {
      kinds =  new String[]{"Stretch"};
      kindHeader.setText("Search By Kind");
      brandHeader.setText("Search By Brand");

      filterButton.setText("Filter");
      spanTxt = new SpannableString("Filter");
      for (int i=0; i< "Filter".length(); i++) {
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.BLACK);
        spanTxt.setSpan(colorSpan, i , i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
      titleText.setText(spanTxt);
    }
    else
    {
      kinds =  new String[]{"دستگاه کششی"};
      kindHeader.setText("جست و جو بر اساس نوع");
      brandHeader.setText("جست و جو بر اساس برند");
      filterButton.setText("فیلتر");
      spanTxt = new SpannableString("فیلتر");
      for (int i=0; i< "فیلتر".length(); i++) {
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.BLACK);
        spanTxt.setSpan(colorSpan, i , i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
      titleText.setText(spanTxt);
    }


    kindList=findViewById(R.id.sList1);
    brandList=findViewById(R.id.sList2);

    CustomeAdapter1 kindAdapter=new CustomeAdapter1(context, kinds);
    kindHeader.setTextColor(Color.rgb(91,159,88));
    kindHeader.setBackgroundColor(Color.rgb(255, 255, 255));
    kindHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
    kindHeader.setGravity(Gravity.CENTER);
    // Headers are added before setAdapter, and each takes list position 0, which both click
    // listeners skip.
    kindList.addHeaderView(kindHeader);

    brandHeader.setTextColor(Color.rgb(91,159,88));
    brandHeader.setBackgroundColor(Color.rgb(255, 255, 255));
    brandHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
    brandHeader.setGravity(Gravity.CENTER);
    brandList.addHeaderView(brandHeader);


    // Only the kind list gets an adapter here; the brand list stays empty until a kind is tapped.
    kindList.setAdapter(kindAdapter);
    bindKindList(kindList);

  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu){
    MenuInflater menuInf=getMenuInflater();
    menuInf.inflate(R.menu.trachmenu , menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem mi){

    int id=mi.getItemId();

    // The trash item empties every selection list and redraws both lists so all checkboxes clear;
    // selectedKind, kindPosition and filteredAkas are left as they are.
    if (id == R.id.trashIcon) {

      brandSelections0.clear();
      brandSelections1.clear();
      brandSelections2.clear();
      brandSelections3.clear();
      brandSelections4.clear();
      brandSelections5.clear();
      brandSelections6.clear();
      brandSelections7.clear();
      brandSelections8.clear();
      brandSelections9.clear();
      brandSelections10.clear();

      kindList.invalidateViews();
      brandList.invalidateViews();
    }

    return super.onOptionsItemSelected(mi);
  }



  @Override
  protected void onResume() {
    // On every resume, not only the first, each selection list is replaced by the list stored
    // under its key in the launching intent. The adapters read these fields when rows are drawn,
    // so the restored picks show as checks.
    super.onResume();
    Intent intent=getIntent();
    brandSelections0=(List<String>) intent.getSerializableExtra("R1R1");
    brandSelections1=(List <String>)intent.getSerializableExtra("R2R1");
    brandSelections2=(List<String>)intent.getSerializableExtra("R3R1");
    brandSelections3=(List <String>)intent.getSerializableExtra("R4R1");
    brandSelections4=(List <String>)intent.getSerializableExtra("R5R1");
    brandSelections5=(List <String>)intent.getSerializableExtra("R6R1");
    brandSelections6=(List <String>)intent.getSerializableExtra("R7R1");
    brandSelections7=(List <String>)intent.getSerializableExtra("R8R1");
    brandSelections8=(List <String>)intent.getSerializableExtra("R9R1");
    brandSelections9=(List <String>)intent.getSerializableExtra("R10R1");
    brandSelections10=(List <String>)intent.getSerializableExtra("R11R1");
  }


}
