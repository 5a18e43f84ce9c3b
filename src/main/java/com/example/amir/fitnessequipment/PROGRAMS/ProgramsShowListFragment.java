/*
 * Shows the exercise rows of one program day in a list the user can reorder by dragging, with the
 * text in one of two languages. onCreateView reads the language preference and the local items
 * table, wires a RecyclerView to RecyclerListAdapter and an ItemTouchHelper, then starts
 * BackgroundTask with "getMain", which POSTs the phone number, program name and day to a server
 * and fills the adapter from the JSON reply. Dragging a row's handle goes through onStartDrag to
 * the touch helper and then to onItemMove, which swaps the two rows locally and POSTs a "drag"
 * request; a "draged" reply makes applyDragResult exchange the rows' tempId values. The shared
 * isLoading flag is set in onPreExecute and cleared in handleResult, and blocks reloads and drags
 * while a request is running. The public fields mode, programName and programDay must be set
 * before onCreateView runs, because mode.equals is called there and during binding.
 */
package com.example.amir.fitnessequipment.PROGRAMS;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.amir.fitnessequipment.DATABASE.ITEMS;
import com.example.amir.fitnessequipment.DATABASE.ItemsDataBase;
import com.example.amir.fitnessequipment.DATABASE.PROGRAM;
import com.example.amir.fitnessequipment.G;
import com.example.amir.fitnessequipment.R;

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
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnStartDragListener so that the adapter can ask this fragment's ItemTouchHelper to
 * start a drag when a row's handle is pressed.
 */
public class ProgramsShowListFragment extends Fragment implements OnStartDragListener{


    /**
     * Fragments need a public no-argument constructor so that the framework can recreate them;
     * state is supplied through the public fields instead.
     */
    public ProgramsShowListFragment() {
    }


    private RecyclerView recyclerView;
    private RecyclerListAdapter adapter;
    private ItemTouchHelper touchHelper;
    /**
     * Holds the most recently started task; every load or drag replaces it, and onDetach cancels
     * whichever one is stored.
     */
    private BackgroundTask backgroundTask;
    /**
     * "create" shows the add button and the drag handles; any other value hides both. Read in
     * onCreateView, onBindViewHolder and the row click, so it must not be null.
     */
    public String mode;
    /**
     * Sent to the server as progName and passed to ItemsActivity as "nameProg".
     */
    public String programName;
    /**
     * Sent to the server as progDay and passed to ItemsActivity as "dayProg".
     */
    public String programDay;
    private G app;
    /**
     * True from onPreExecute until handleResult; while it is set, reloads, drag starts and row
     * moves are refused.
     */
    private Boolean isLoading;
    private RelativeLayout progressView;
    /**
     * Fragment-level copy of the loaded rows, filled in handleResult next to the adapter; the
     * adapter draws only from its own list.
     */
    private ArrayList<PROGRAM> programs = new ArrayList<>();
    /**
     * Rows read from the local items table when the view is created.
     */
    private List<ITEMS> items = new ArrayList<>();
    private Button addButton;
    /**
     * "usa" selects English text; any other stored value selects the alternate-language text and
     * itemFa names.
     */
    private String language;


    /**
     * Both the add button and a row click start an activity with request code 1, so whichever one
     * returns with RESULT_OK lands here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 1:
                // Only a successful return triggers a reload; a cancelled child activity leaves
                // the list as it was.
                if (resultCode == getActivity().RESULT_OK) {

                    // Skipped while a request is running, so that two loads never append into the
                    // adapter at the same time.
                    if (!isLoading) {
                        // Empties the adapter's list first; handleResult only appends, so without
                        // this the fresh reply would be added after the old rows.
                        adapter.clearAll();
                        backgroundTask = new BackgroundTask(getActivity());
                        backgroundTask.execute(new String[]{"getMain", "load"});

                    }

                }
                break;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_programs_show_list, container, false);

        // Sets fullscreen on the host activity's window, not just on this fragment's view.
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        // The application object is cast to G and used for the phone number, toasts, hiding the
        // keyboard and clearItems.
        app = (G) getActivity().getApplicationContext();

        // Set before the first isLoading check below so that the initial load always starts.
        isLoading = false;
        SharedPreferences langPrefs = getActivity().getSharedPreferences("languageType", Context.MODE_PRIVATE);
        // Defaults to "usa" when no preference has been saved yet.
        language = langPrefs.getString("language", "usa").toString();
        RelativeLayout mainLayout=view.findViewById(R.id.ProgramsShowListActivityMainRel);

        // Tapping the empty background hides the soft keyboard and switches the window to pan
        // mode.
        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                app.hideKeyboard(v);
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

            }
        });

        ///////////read items from local database
        ItemsDataBase itemsDataBase = new ItemsDataBase(getActivity());
        // Reads every row of the local items table, using the SQL text passed to queryItems.
        items = itemsDataBase.queryItems("select * from items ");

        //////////////////buttons//////////////////////////
        addButton = view.findViewById(R.id.showListView_toolbar_addBtn);

        progressView = view.findViewById(R.id.ProgressView);
        // Only the "create" mode can add exercises, so the button is removed from the layout in
        // every other mode.
        if (mode.equals("create")) {
            addButton.setVisibility(View.VISIBLE);
        } else {
            addButton.setVisibility(View.GONE);
        }
        recyclerView = view.findViewById(R.id.showListView_lisetView);

        //////////////////recyclerview setting/////////////

        adapter = new RecyclerListAdapter(getActivity(), this);

        // Tells the RecyclerView that its own size does not change when adapter content changes,
        // so updates skip a full relayout.
        recyclerView.setHasFixedSize(true);

        recyclerView.setAdapter(adapter);

        // A vertical LinearLayoutManager shows one program row per line; the divider below matches
        // that orientation.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));


        ////////////////divider for recyclerview////////////
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));


        //////////////////drag and move////////////////////////////////////
        ItemTouchHelper.Callback callback =
                new SimpleItemTouchHelperCallback(adapter);
        // The callback wraps the adapter, so the touch helper reports moves to
        // RecyclerListAdapter.onItemMove. The helper is kept in a field so that onStartDrag can
        // start drags from the handle.
        touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(recyclerView);


        ///////////background task////////////
        if (!isLoading) {
            backgroundTask = new BackgroundTask(getActivity());
            // params[0] selects the request ("getMain") and params[1] is posted as the type value
            // ("load").
            backgroundTask.execute(new String[]{"getMain", "load"});
        }

        ///////////////////add buton/////////
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resets the item state kept in G before the picker activity opens.
                app.clearItems();


                // The picker gets the current program name and day so that it can attach new items
                // to this program.
                Intent addIntent = new Intent(getActivity(), ItemsActivity.class);
                addIntent.putExtra("nameProg", programName);
                addIntent.putExtra("dayProg", programDay);
                // Sets the same intent as the host activity's result before starting the picker
                // with request code 1; on return, onActivityResult reloads the list.
                getActivity().setResult(getActivity().RESULT_OK, addIntent);
                startActivityForResult(addIntent, 1);
            }


        });
        return view;
    }

    @Override
    public void onDetach() {
        // Cancelling an AsyncTask means onPostExecute is not called, so handleResult never touches
        // views or the activity after the fragment has left.
        super.onDetach();
        if (backgroundTask != null)
            backgroundTask.cancel(true);
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        touchHelper.startDrag(viewHolder);
    }


    /**
     * Caches one row's views: exercise image, name, twenty set lines, the row layout used for
     * clicks, and the drag handle.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {
        ImageView imageView;
        TextView itemName;
        TextView set1View;
        TextView set2View;
        TextView set3View;
        TextView set4View;
        TextView set5View;
        TextView set6View;
        TextView set7View;
        TextView set8View;
        TextView set9View;
        TextView set10View;
        TextView set11View;
        TextView set12View;
        TextView set13View;
        TextView set14View;
        TextView set15View;
        TextView set16View;
        TextView set17View;
        TextView set18View;
        TextView set19View;
        TextView set20View;
        LinearLayout mainLayout;
        ImageView handle;


        /**
         * Looks up every child view once per inflated row so that binding only sets text and
         * visibility.
         */
        public ItemViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.item_prog_imageView);
            itemName = itemView.findViewById(R.id.item_prog_item);
            set1View = itemView.findViewById(R.id.item_prog_set1);
            set2View = itemView.findViewById(R.id.item_prog_set2);
            set3View = itemView.findViewById(R.id.item_prog_set3);
            set4View = itemView.findViewById(R.id.item_prog_set4);
            set5View = itemView.findViewById(R.id.item_prog_set5);
            set6View = itemView.findViewById(R.id.item_prog_set6);
            set7View = itemView.findViewById(R.id.item_prog_set7);
            set8View = itemView.findViewById(R.id.item_prog_set8);
            set9View = itemView.findViewById(R.id.item_prog_set9);
             set10View = itemView.findViewById(R.id.item_prog_set10);
             set11View = itemView.findViewById(R.id.item_prog_set11);
            set12View = itemView.findViewById(R.id.item_prog_set12);
            set13View = itemView.findViewById(R.id.item_prog_set13);
            set14View = itemView.findViewById(R.id.item_prog_set14);
            set15View = itemView.findViewById(R.id.item_prog_set15);
            set16View = itemView.findViewById(R.id.item_prog_set16);
            set17View = itemView.findViewById(R.id.item_prog_set17);
            set18View = itemView.findViewById(R.id.item_prog_set18);
            set19View = itemView.findViewById(R.id.item_prog_set19);
            set20View = itemView.findViewById(R.id.item_prog_set20);
            mainLayout=itemView.findViewById(R.id.item_prog_mainLin);
            handle= itemView.findViewById(R.id.handle);
        }

        /**
         * Left empty, so a row looks the same while it is being dragged.
         */
        @Override
        public void onItemSelected() {

        }

        /**
         * Left empty, so nothing is reset when a drag ends.
         */
        @Override
        public void onItemClear() {

        }
    }


    /**
     * Inner, non-static class because it reads the fragment's isLoading, mode, language and app
     * fields and calls getActivity.
     */
    public class RecyclerListAdapter extends RecyclerView.Adapter<ItemViewHolder>
            implements ItemTouchHelperAdapter {
        /**
         * The adapter's own row list; inside the adapter the name programs refers to this list,
         * not to the fragment field with the same name.
         */
        private final List<PROGRAM> programs = new ArrayList<PROGRAM>();
        private final OnStartDragListener dragListener;
        /**
         * Positions of the last accepted move, stored so that applyDragResult can act on them when
         * the server's reply arrives later.
         */
        private int fromPosition;
        private int toPosition;
        public RecyclerListAdapter(final Context context, OnStartDragListener dragListener) {
            this.dragListener = dragListener;



        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final View view = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.item_program_show_listview, parent, false);
            // Inflates item_program_show_listview without attaching it; RecyclerView attaches the
            // row itself.
            return new ItemViewHolder(view);
        }

        public void clearAll() {

            // Only the adapter's list is cleared here; the fragment's programs field is left as it
            // is.
            programs.clear();

            notifyDataSetChanged();
        }
        /**
         * Left empty, so a swipe reported by the touch helper changes no data.
         */
        @Override
        public void onItemDismiss(int position) {

        }

        @Override
        public void onBindViewHolder(final ItemViewHolder holder, int position) {

            //item dragging/////////////////////
            holder.handle.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Only the initial press starts a drag; later move and up events pass through.
                    if (MotionEventCompat.getActionMasked(event) ==
                            MotionEvent.ACTION_DOWN) {
                        if (!isLoading) {
                            dragListener.onStartDrag(holder);
                        } else app.showToast("plzWait");
                    }
                    // Returns false so that the touch is not consumed and the handle's other touch
                    // handling still runs.
                    return false;
                }
            });
            final PROGRAM program = programs.get(position);

            //////////////item language//////////////////////////////
            if (language.equals("usa") || program.getItemFa().length() <= 1) {
                holder.itemName.setText(program.getItem());
            } else {
                holder.itemName.setText(program.getItemFa());
            }


            ///////////drag handle view///////////////
            if (mode.equals("create")) {

                holder.handle.setVisibility(View.VISIBLE);
            } else {
                holder.handle.setVisibility(View.INVISIBLE);
            }
           ///loading image ///////
            int id=getResources().getIdentifier(program.getImg(), "drawable", getActivity().getPackageName());
            Log.d("ghermexx","aks: "+program.getImg());
            // Glide shows splashimage until the bitmap is decoded and keeps decoded results in its
            // disk cache.
            Glide.with(ProgramsShowListFragment.this.getActivity())
                    .load(id)
                    .asBitmap()
                    .placeholder(R.drawable.splashimage)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.imageView);


            ///////////items set ///////////////////////////
            if (program.getW1().length()!= 0 && !program.getW1().equals("0")) {
                holder.set1View.setVisibility(View.VISIBLE);
                if (language.equals("usa")) {
                    holder.set1View.setText("Set" + 1 + "= W " + program.getW1() + " X " + program.getR1() + " R");
                }
                else {
                    // Same weight and reps in the alternate-language wording; only the text
                    // differs, not the visibility rule.
                    holder.set1View.setText(" مرحله " + 1 + " =  وزن " + program.getW1() + " تکرار " + program.getR1());
                }
            } else {
                holder.set1View.setVisibility(View.GONE);
            }


            // Sets 2 to 20 repeat the set 1 rule field by field: weight Wn decides visibility, and
            // Rn is printed as the repetitions.
            if (program.getW2().length() != 0 && !program.getW2().equals("0")) {
                holder.set2View.setVisibility(View.VISIBLE);
                if (language.equals("usa")) {
                    holder.set2View.setText("Set" + 2 + "= W " + program.getW2() + " X " + program.getR2() + " R");
                }
                else {
                    holder.set2View.setText( " مرحله " + 2 + " =  وزن " + program.getW2() + " تکرار " + program.getR2());

                }
            } else {
                holder.set2View.setVisibility(View.GONE);
            }

            if (program.getW3().length() != 0 && !program.getW3().equals("0")) {
                holder.set3View.setVisibility(View.VISIBLE);
                if (language.equals("usa")) {
                    holder.set3View.setText("Set" + 3 + "= W " + program.getW3() + " X " + program.getR3() + " R");
                }
                else {
                    holder.set3View.setText( " مرحله " + 3 + " =  وزن " + program.getW3() + " تکرار " + program.getR3());

                }
            } else {
                holder.set3View.setVisibility(View.GONE);
            }


            if (program.getW4().length() != 0 && !program.getW4().equals("0")) {
                holder.set4View.setVisibility(View.VISIBLE);
                if (language.equals("usa")) {
                    holder.set4View.setText("Set" + 4 + "= W " + program.getW4() + " X " + program.getR4() + " R");
                }
                else {
                    holder.set4View.setText( " مرحله " + 4 + " =  وزن " + program.getW4() + " تکرار " + program.getR4());
                }
            } else {
                holder.set4View.setVisibility(View.GONE);
            }

            if (program.getW5().length() != 0 && !program.getW5().equals("0")) {
                holder.set5View.setVisibility(View.VISIBLE);
                if (language.equals("usa")) {
                    holder.set5View.setText("Set" + 5 + "= W " + program.getW5() + " X " + program.getR5() + " R");
                }
                else {
                    holder.set5View.setText(" مرحله " + 5 + " =  وزن " + program.getW5() + " تکرار " + program.getR5());
                }
            } else {
                holder.set5View.setVisibility(View.GONE);
            }

            if (program.getW6().length() != 0 && !program.getW6().equals("0")) {
                holder.set6View.setVisibility(View.VISIBLE);
                if (language.equals("usa")) {
                    holder.set6View.setText("Set" + 6 + "= W " + program.getW6() + " X " + program.getR6() + " R");
                }
                else {
                    holder.set6View.setText( " مرحله " + 6 + " =  وزن " + program.getW6() + " تکرار " + program.getR6());

                }
            } else {
                holder.set6View.setVisibility(View.GONE);
            }

            if (program.getW7().length() != 0 && !program.getW7().equals("0")) {
                holder.set7View.setVisibility(View.VISIBLE);
                if (language.equals("usa")) {
                    holder.set7View.setText("Set" + 7 + "= W " + program.getW7() + " X " + program.getR7() + " R");
                }
                else {
                    holder.set7View.setText(" مرحله " + 7 + " =  وزن " + program.getW7() + " تکرار " + program.getR7());
                }
            } else {
                holder.set7View.setVisibility(View.GONE);
            }

            if (program.getW8().length() != 0 && !program.getW8().equals("0")) {
                holder.set8View.setVisibility(View.VISIBLE);
                if (language.equals("usa")) {
                    holder.set8View.setText("Set" + 8 + "= W " + program.getW8() + " X " + program.getR8() + " R");
                }
                else {
                    holder.set8View.setText(" مرحله " + 8 + " =  وزن " + program.getW8() + " تکرار " + program.getR8());
                }
            } else {
                holder.set8View.setVisibility(View.GONE);
            }

            if (program.getW9().length() != 0 && !program.getW9().equals("0")) {
                holder.set9View.setVisibility(View.VISIBLE);
                if (language.equals("usa")) {
                    holder.set9View.setText("Set" + 9 + "= W " + program.getW9() + " X " + program.getR9() + " R");
                }
                else {
                    holder.set9View.setText(" مرحله " + 9 + " =  وزن " + program.getW9() + " تکرار " + program.getR9());
                }
            } else {
                holder.set9View.setVisibility(View.GONE);
            }

            if (program.getW10().length() != 0 && !program.getW10().equals("0")) {
                holder.set10View.setVisibility(View.VISIBLE);
                if (language.equals("usa")) {
                    holder.set10View.setText("Set" + 10 + "= W " + program.getW10() + " X " + program.getR10() + " R");
                }
                else {
                    holder.set10View.setText( " مرحله " + 10 + " =  وزن " + program.getW10() + " تکرار " + program.getR10());
                }
            } else {
                holder.set10View.setVisibility(View.GONE);
            }

            if (program.getW11().length() != 0 && !program.getW11().equals("0")) {
                holder.set11View.setVisibility(View.VISIBLE);
                if (language.equals("usa")) {
                    holder.set11View.setText("Set" + 11 + "= W " + program.getW11() + " X " + program.getR11() + " R");
                }
                else {
                    holder.set11View.setText(" مرحله " + 11 + " =  وزن " + program.getW11() + " تکرار " + program.getR11());

                }
            } else {
                holder.set11View.setVisibility(View.GONE);
            }
            if (program.getW12().length() != 0 && !program.getW12().equals("0")) {
                holder.set12View.setVisibility(View.VISIBLE);
                if (language.equals("usa")) {
                    holder.set12View.setText("Set" + 12 + "= W " + program.getW12() + " X " + program.getR12() + " R");
                }
                else {
                    holder.set12View.setText(" مرحله " + 12 + " =  وزن " + program.getW12() + " تکرار " + program.getR12());
                }
            } else {
                holder.set12View.setVisibility(View.GONE);
            }
            if (program.getW13().length() != 0 && !program.getW13().equals("0")) {
                holder.set13View.setVisibility(View.VISIBLE);
                if (language.equals("usa")) {
                    holder.set13View.setText("Set" + 13 + "= W " + program.getW13() + " X " + program.getR13() + " R");
                }
                else {
                    holder.set13View.setText(" مرحله " + 13 + " =  وزن " + program.getW13() + " تکرار " + program.getR13());

                }
            } else {
                holder.set13View.setVisibility(View.GONE);
            }
            if (program.getW14().length() != 0 && !program.getW14().equals("0")) {
                holder.set14View.setVisibility(View.VISIBLE);
                if (language.equals("usa")) {
                    holder.set14View.setText("Set" + 14 + "= W " + program.getW14() + " X " + program.getR14() + " R");
                }
                else {
                    holder.set14View.setText(" مرحله " + 14 + " =  وزن " + program.getW14() + " تکرار " + program.getR14());
                }
            } else {
                holder.set14View.setVisibility(View.GONE);
            }
            if (program.getW15().length() != 0 && !program.getW15().equals("0")) {
                holder.set15View.setVisibility(View.VISIBLE);
                if (language.equals("usa")) {
                    holder.set15View.setText("Set" + 15 + "= W " + program.getW15() + " X " + program.getR15() + " R");
                }
                else {
                    holder.set15View.setText(" مرحله " + 15 + " =  وزن " + program.getW15() + " تکرار " + program.getR15());
                }
            } else {
                holder.set15View.setVisibility(View.GONE);
            }
            if (program.getW16().length() != 0 && !program.getW16().equals("0")) {
                holder.set16View.setVisibility(View.VISIBLE);
                if (language.equals("usa")) {
                    holder.set16View.setText("Set" + 16 + "= W " + program.getW16() + " X " + program.getR16() + " R");
                }
                else {
                    holder.set16View.setText(" مرحله " + 16 + " =  وزن " + program.getW16() + " تکرار " + program.getR16());
                }
            } else {
                holder.set16View.setVisibility(View.GONE);
            }
            if (program.getW17().length() != 0 && !program.getW17().equals("0")) {
                holder.set17View.setVisibility(View.VISIBLE);
                if (language.equals("usa")) {
                    holder.set17View.setText("Set" + 17 + "= W " + program.getW17() + " X " + program.getR17() + " R");
                }
                else {
                    holder.set17View.setText(" مرحله " + 17 + " =  وزن " + program.getW17() + " تکرار " + program.getR17());
                }
            } else {
                holder.set17View.setVisibility(View.GONE);
            }
            if (program.getW18().length() != 0 && !program.getW18().equals("0")) {
                holder.set18View.setVisibility(View.VISIBLE);
                if (language.equals("usa")) {
                    holder.set18View.setText("Set" + 18 + "= W " + program.getW18() + " X " + program.getR18() + " R");
                }
                else {
                    holder.set18View.setText(" مرحله " + 18 + " =  وزن " + program.getW18() + " تکرار " + program.getR18());
                }
            } else {
                holder.set18View.setVisibility(View.GONE);
            }
            if (program.getW19().length() != 0 && !program.getW19().equals("0")) {
                holder.set19View.setVisibility(View.VISIBLE);
                if (language.equals("usa")) {
                    holder.set19View.setText("Set" + 19 + "= W " + program.getW19() + " X " + program.getR19() + " R");
                }
                else {
                    holder.set19View.setText(" مرحله " + 19 + " =  وزن " + program.getW19() + " تکرار " + program.getR19());
                }
            } else {
                holder.set19View.setVisibility(View.GONE);
            }
            // Set 20 is the last one; PROGRAM carries exactly twenty weight and reps pairs,
            // matching the twenty TextViews in the holder.
            if (program.getW20().length() != 0 && !program.getW20().equals("0")) {
                holder.set20View.setVisibility(View.VISIBLE);
                if (language.equals("usa")) {
                    holder.set20View.setText("Set" + 20 + "= W " + program.getW20() + " X " + program.getR20() + " R");
                }
                else {
                    holder.set20View.setText(" مرحله " + 20 + " =  وزن " + program.getW20() + " تکرار " + program.getR20());
                }
            } else {
                holder.set20View.setVisibility(View.GONE);
            }
// Tapping anywhere on the row opens the detail screen for this PROGRAM. The object goes into the
// intent as an extra, so PROGRAM must be Serializable or Parcelable.
holder.mainLayout.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        Intent addIntent = new Intent(getActivity(), ProgramsShowItemActivity.class);
        addIntent.putExtra("singleProgram",program);
        // The current mode travels as "type" so that the detail screen can behave to match this
        // list.
        addIntent.putExtra("type", mode);
        getActivity().setResult(getActivity().RESULT_OK, addIntent);
        // Request code 1 again, so a RESULT_OK return reloads the whole list in onActivityResult.
        startActivityForResult(addIntent, 1);
    }
});

        }

        @Override
        public boolean onItemMove(int fromPosition, int toPosition) {
            // execute() runs onPreExecute at once on this thread, so after the first accepted step
            // isLoading is already true. Further steps of the same drag are ignored until the
            // server replies, and a continuous drag moves at most one slot per round trip.
            if (!isLoading) {
                this.fromPosition=fromPosition;
                this.toPosition=toPosition;
                // Both rows are read before the swap so that the request carries their ids and
                // tempIds as they were.
                PROGRAM fromProgram = programs.get(fromPosition);
                PROGRAM toProgram = programs.get(toPosition);
                if (!isLoading) {
                    backgroundTask = new BackgroundTask(getActivity());
                    // The target row is sent as the new id and tempId and the dragged row as the
                    // old ones. For example, dragging row 3 onto row 2 sends {"drag", id2, temp2,
                    // id3, temp3}.
                    backgroundTask.execute(new String[]{"drag",toProgram.getId(),toProgram.getTempId(),fromProgram.getId(),fromProgram.getTempId()});
                }
                // The swap and notifyItemMoved happen right away, before the server answers, so
                // the list shows the new order at once.
                Collections.swap(programs, this.fromPosition, this.toPosition);

               notifyItemMoved(this.fromPosition, this.toPosition);
            }
            // Returns true even while a request is running, although the row was not moved in that
            // case.
            return true;
        }

        /**
         * Does not notify observers; handleResult adds the whole batch and then calls
         * notifyDataSetChanged once.
         */
        public void add(PROGRAM program) {

            programs.add(program);
        }

        /**
         * Runs after onItemMove has already swapped the rows, and gives each of the two positions
         * back its tempId from before the move. Trace: A(temp 5) at 0 and B(temp 6) at 1, dragged
         * from 1 to 0. After the swap, 0 holds B and 1 holds A. oldItem becomes a copy of A with 6
         * and is set at 1; newItem becomes a copy of B with 5 and is set at 0. Both copies are
         * built before either set call, so each one reads the tempId that was at the other
         * position.
         */
        public void applyDragResult() {

            PROGRAM oldItemNow=programs.get(fromPosition);
            PROGRAM oldItem=createWithNewID(oldItemNow,programs.get(toPosition).getTempId());

            PROGRAM newItemNow=programs.get(toPosition);
            PROGRAM newItem=createWithNewID(newItemNow,programs.get(fromPosition).getTempId());

            programs.remove(oldItem);
            programs.set(fromPosition, oldItem);

            programs.remove(newItem);
            programs.set(toPosition, newItem);

        }
        /**
         * Builds a new PROGRAM with every field copied from oldData except the last constructor
         * argument, which becomes newID; the tempId of the old object is not changed.
         */
        private PROGRAM createWithNewID(PROGRAM oldData,String newID)
        {
            return new PROGRAM(oldData.getId(),oldData.getPhoneNumber(),oldData.getUserName(),oldData.getProgName(),
                    oldData.getProgDay(),oldData.getMuscle(),oldData.getItem(),oldData.getItemFa(),oldData.getImg(),
                    oldData.getW1(),oldData.getR1(),oldData.getW2(),oldData.getR2(),oldData.getW3(),
                    oldData.getR3(),oldData.getW4(),oldData.getR4(),oldData.getW5(),oldData.getR5(),
                    oldData.getW6(),oldData.getR6(),oldData.getW7(),oldData.getR7(),oldData.getW8(),
                    oldData.getR8(),oldData.getW9(),oldData.getR9(),oldData.getW10(),oldData.getR10(),
                    oldData.getW11(),oldData.getR11(),oldData.getW12(),oldData.getR12(),oldData.getW13(),
                    oldData.getR13(),oldData.getW14(),oldData.getR14(),oldData.getW15(),oldData.getR15(),
                    oldData.getW16(),oldData.getR16(),oldData.getW17(),oldData.getR17(),oldData.getW18(),
                    oldData.getR18(),oldData.getW19(),oldData.getR19(),oldData.getW20(),oldData.getR20() ,newID);
        }
        @Override
        public int getItemCount() {
            // Counts the adapter's own list, so it is 0 right after clearAll and before a reply
            // has arrived.
            return programs.size();
        }
    }


    /**
     * Raw, untyped AsyncTask: parameters, progress and result are all Object, and the typed
     * helpers below do the casts. Each instance runs only once, which is why every load or drag
     * creates a new one.
     */
    public class BackgroundTask extends AsyncTask {
        Context context;
        /**
         * Hold the last parsed reply; they are written only while a "server_response_programs"
         * reply is handled.
         */
        JSONArray programsArray;
        JSONObject response;
        BackgroundTask(Context context)
        {
            this.context=context;
        }

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread inside execute(), before the worker starts, so the flag is
            // already set when execute returns.
            isLoading=true;
            progressView.setVisibility(View.VISIBLE);
        }


        /**
         * Runs on the worker thread and returns the server's reply joined into one string, or null
         * when there is no network, the request fails, or params[0] names no known method.
         */
        protected String fetchInBackground(String... params) {
            ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            // When the device is offline, the whole method is skipped and null is returned, which
            // handleResult shows as the no-connection toast.
            if (netInfo != null && netInfo.isConnectedOrConnecting() && cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnected()) {
                String method=params[0];
                if (method.equals("getMain")) {
                    // params[1] from the execute call, e.g. "load", posted as the type field.
                    String type = params[1];
                    String json_url = "https://server.example/.fitness/.programs/gs_getProgramItems.php";
                    try {
                        URL url = new URL(json_url);
                        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
                        httpURLConnection.setRequestMethod("POST");
                        httpURLConnection.setDoOutput(true);
                        httpURLConnection.setDoInput(true);
                        OutputStream outputStream = httpURLConnection.getOutputStream();
                        BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream, "UTF-8"));
                        // Builds a form-style body with every key and value URL-encoded, so spaces
                        // or non-ASCII characters in the program name or day are sent escaped.
                        // Pairs are joined with "&&".
                        String post_data = URLEncoder.encode("type", "UTF-8") + "=" + URLEncoder.encode(type, "UTF-8")
                                + "&&" + URLEncoder.encode("phoneNumber", "UTF-8") + "=" + URLEncoder.encode(app.getPhoneNumber(), "UTF-8") +
                                "&&" + URLEncoder.encode("progName", "UTF-8") + "=" + URLEncoder.encode(programName, "UTF-8") +
                                "&&" + URLEncoder.encode("progDay", "UTF-8") + "=" + URLEncoder.encode(programDay, "UTF-8");
                        bufferedWriter.write(post_data);
                        bufferedWriter.flush();
                        // The request body is fully written and closed before getInputStream,
                        // which sends the POST and waits for the response.
                        bufferedWriter.close();
                        outputStream.close();
                        InputStream inputStream = httpURLConnection.getInputStream();
                        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                        String result = "";
                        String line = "";
                        // readLine drops line breaks, so a reply spread over several lines is
                        // joined with no separator; the JSON parsing and equality checks in
                        // handleResult work on that joined string.
                        while ((line = bufferedReader.readLine()) != null) {
                            result += line;
                        }
                        bufferedReader.close();
                        inputStream.close();
                        httpURLConnection.disconnect();
                        return result;
                    } catch (MalformedURLException e) {
                        // After either exception the branch ends without returning, and control
                        // reaches the final return null.
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } if (method.equals("drag")) {
                    // Positions follow the execute call in onItemMove: 1 and 2 are the target
                    // row's id and tempId, 3 and 4 are the dragged row's id and tempId.
                    String newID=params[1];
                    String newTempID=params[2];
                    String oldID=params[3];
                    String oldTempID=params[4];
                    Log.d("ghermes","newID:"+newID+"  tempnewid:"+newTempID+"        oldID:"+oldID+"   tempoldID:"+oldTempID);
                    String json_url = "https://server.example/.fitness/.programs/gs_drag.php";
                    try {
                        URL url = new URL(json_url);
                        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
                        httpURLConnection.setRequestMethod("POST");
                        httpURLConnection.setDoOutput(true);
                        httpURLConnection.setDoInput(true);
                        OutputStream outputStream = httpURLConnection.getOutputStream();
                        BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream, "UTF-8"));
                        // Same encoding as the load request, with the four ids as fields.
                        String post_data = URLEncoder.encode("newID", "UTF-8") + "=" + URLEncoder.encode(newID, "UTF-8")
                                + "&&" + URLEncoder.encode("tempNewID", "UTF-8") + "=" + URLEncoder.encode(newTempID, "UTF-8") +
                                "&&" + URLEncoder.encode("oldID", "UTF-8") + "=" + URLEncoder.encode(oldID, "UTF-8") +
                                "&&" + URLEncoder.encode("tempOldID", "UTF-8") + "=" + URLEncoder.encode(oldTempID, "UTF-8");
                        bufferedWriter.write(post_data);
                        bufferedWriter.flush();
                        bufferedWriter.close();
                        outputStream.close();
                        InputStream inputStream = httpURLConnection.getInputStream();
                        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                        String result = "";
                        String line = "";
                        while ((line = bufferedReader.readLine()) != null) {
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
                }
            // Shared exit for offline, failed and unrecognised requests; handleResult treats every
            // null the same way.
            return null;
        }

        /**
         * Runs on the UI thread; it clears isLoading and hides the progress view first, so the UI
         * is unlocked whatever the reply contains.
         */
        protected void handleResult(String result) {
            isLoading=false;
            progressView.setVisibility(View.GONE);
            if (result == null) {
                // The toast is shown only while the fragment is still attached to an activity.
                if (getActivity() != null) {
                    if (language.equals("usa")) {
                        app.showToast("No Internet Connection");
                    }
                    else app.showToast("دسترسی به اینترنت امکان پذیر نمی باشد");
                }
                return;

            } else {
                Log.d("ghermex", result);
                // Only a reply containing this key is parsed as rows; drag replies such as
                // "draged" skip parsing and reach the string checks below.
                if (result.contains("server_response_programs")) {
                    try {
                        response=new JSONObject(result);
                        programsArray=response.getJSONArray("server_response_programs");
                        // Each element becomes one PROGRAM. getString throws JSONException when a
                        // key is missing, which ends the loop at that element and jumps to the
                        // catch.
                        for(int i=0;i<programsArray.length();i++)
                        {
                            JSONObject singleItem=programsArray.getJSONObject(i);
                            String ID=singleItem.getString("ID");
                            String phoneNumber=singleItem.getString("phoneNumber");
                            String userName=singleItem.getString("userName");
                            String progName=singleItem.getString("progName");
                            String progDay=singleItem.getString("progDay");
                            String muscle=singleItem.getString("muscle");
                            String item=singleItem.getString("item");
                            String itemFa=singleItem.getString("itemFa");
                            String img=singleItem.getString("img");
                            String w1=singleItem.getString("w1");
                            String r1=singleItem.getString("r1");
                            String w2=singleItem.getString("w2");
                            String r2=singleItem.getString("r2");
                            String w3=singleItem.getString("w3");
                            String r3=singleItem.getString("r3");
                            String w4=singleItem.getString("w4");
                            String r4=singleItem.getString("r4");
                            String w5=singleItem.getString("w5");
                            String r5=singleItem.getString("r5");
                            String w6=singleItem.getString("w6");
                            String r6=singleItem.getString("r6");
                            String w7=singleItem.getString("w7");
                            String r7=singleItem.getString("r7");
                            String w8=singleItem.getString("w8");
                            String r8=singleItem.getString("r8");
                            String w9=singleItem.getString("w9");
                            String r9=singleItem.getString("r9");
                            String w10=singleItem.getString("w10");
                            String r10=singleItem.getString("r10");
                            String w11=singleItem.getString("w11");
                            String r11=singleItem.getString("r11");
                            String w12=singleItem.getString("w12");
                            String r12=singleItem.getString("r12");
                            String w13=singleItem.getString("w13");
                            String r13=singleItem.getString("r13");
                            String w14=singleItem.getString("w14");
                            String r14=singleItem.getString("r14");
                            String w15=singleItem.getString("w15");
                            String r15=singleItem.getString("r15");
                            String w16=singleItem.getString("w16");
                            String r16=singleItem.getString("r16");
                            String w17=singleItem.getString("w17");
                            String r17=singleItem.getString("r17");
                            String w18=singleItem.getString("w18");
                            String r18=singleItem.getString("r18");
                            String w19=singleItem.getString("w19");
                            String r19=singleItem.getString("r19");
                            String w20=singleItem.getString("w20");
                            String r20=singleItem.getString("r20");

                            // tempID is the value the drag request sends and applyDragResult
                            // exchanges between positions.
                            String tempID=singleItem.getString("tempID");


                            PROGRAM program=new PROGRAM(ID, phoneNumber, userName, progName, progDay, muscle,
                                    item, itemFa, img, w1, r1, w2, r2, w3, r3, w4, r4, w5, r5, w6, r6, w7, r7, w8, r8, w9, r9, w10, r10,
                                    w11, r11, w12, r12, w13, r13, w14, r14, w15, r15, w16, r16, w17, r17, w18, r18, w19, r19, w20, r20, tempID);
                            // Each row goes into both the fragment's list and the adapter's list;
                            // only the adapter's list is displayed.
                            programs.add(program);
                            adapter.add(program);
                        }

                        // One notify after the whole batch redraws all rows.
                        adapter.notifyDataSetChanged();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // The reply is compared exactly, so only this exact text shows the not-deleted toast
            // in the current language.
            if (result.equals("faild to delete")) {
                if (language.equals("usa")) {
                    app.showToast("Not Deleted");
                }
                else app.showToast("پاک نشد!!!!!!!!");
            }

            // Server confirmed the move, so the two moved positions exchange their tempId values
            // using the positions stored by onItemMove.
            if (result.equals("draged")) {
                adapter.applyDragResult();

            }
            // No branch body: the local swap done in onItemMove stays on screen, and the tempIds
            // are left as they were.
            if (result.equals("notDraged")) {
            }


        }


        /**
         * Typed helper for onProgressUpdate; it hands the values straight to the base class.
         */
        protected void updateProgress(Void... values) {
            super.onProgressUpdate(values);
        }

        /**
         * execute receives a String[], which as an Object[] becomes the varargs array itself, so
         * this cast back to String[] holds for every call in this class.
         */
        @Override
        protected Object doInBackground(Object[] params) {
            return fetchInBackground((String[]) params);
        }

        /**
         * Runs on the UI thread with the value from doInBackground, and is not called if the task
         * was cancelled in onDetach.
         */
        @Override
        protected void onPostExecute(Object result) {
            handleResult((String) result);
        }

        /**
         * Runs only if publishProgress is called; fetchInBackground does not call it.
         */
        @Override
        protected void onProgressUpdate(Object[] values) {
            updateProgress((Void[]) values);
        }
    }
}
