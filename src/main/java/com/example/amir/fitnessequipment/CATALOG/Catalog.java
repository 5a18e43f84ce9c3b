/*
 * Shows downloadable PDF catalogues grouped by brand into eight horizontal lists. onCreate builds
 * the toolbar title and the slide-in context menu from the stored language preference, finds the
 * views, then starts BackgroundTask. That task posts to the server, parses a JSON list of entries,
 * sorts them into per-brand lists and binds each list to its RecyclerView through
 * HorizontalPDFAdapter. Tapping a thumbnail calls downloadPdf, which opens a local copy if one
 * exists or downloads it behind a progress overlay and then hands it to openPdf. The shared
 * downloading flag makes taps do nothing while a fetch or download is in progress.
 */
package com.example.amir.fitnessequipment.CATALOG;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.FileProvider;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import at.grabner.circleprogress.CircleProgressView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.coolerfall.download.DownloadCallback;
import com.coolerfall.download.DownloadManager;
import com.coolerfall.download.DownloadRequest;
import com.coolerfall.download.Logger;
import com.coolerfall.download.Priority;
import com.example.amir.fitnessequipment.Favorites;
import com.example.amir.fitnessequipment.G;
import com.example.amir.fitnessequipment.MainActivity;
import com.example.amir.fitnessequipment.MainSearch;
import com.example.amir.fitnessequipment.R;
import com.yalantis.contextmenu.lib.ContextMenuDialogFragment;
import com.yalantis.contextmenu.lib.MenuObject;
import com.yalantis.contextmenu.lib.MenuParams;
import com.yalantis.contextmenu.lib.interfaces.OnMenuItemClickListener;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Catalog extends AppCompatActivity implements OnMenuItemClickListener{

    /**
     * Built once in setupContextMenu and shown from onOptionsItemSelected; item clicks come back
     * to onMenuItemClick.
     */
    private ContextMenuDialogFragment contextMenuFragment;
    private FragmentManager fragmentManager;
    TextView titleText;
    /**
     * Application object cast to G in onCreate; used only to show toasts after the catalogue
     * fetch.
     */
    private G app;
    /**
     * Read from the "languageType" preferences in onCreate; "usa" selects the English strings and
     * any other value selects the alternative strings.
     */
    private String language;
    /**
     * One row per brand; each row is bound in onPostExecute to the matching list below.
     */
    private RecyclerView hoistRecyclerView,precorRecyclerView,pulseRecyclerView,
            fdfRecyclerView,flexRecyclerView,myzoneRecyclerView,microgateRecyclerView,abscompanyRecyclerView;
    /**
     * The per-brand lists are filled in onPostExecute and handed to the adapters by reference, so
     * each adapter reads exactly these lists.
     */
    private ArrayList<PDF> hoistPdfs=new ArrayList<PDF>();
    private ArrayList<PDF> precorPdfs=new ArrayList<PDF>();
    private ArrayList<PDF> pulsePdfs=new ArrayList<PDF>();
    private ArrayList<PDF> fdfPdfs=new ArrayList<PDF>();
    private ArrayList<PDF> flexPdfs=new ArrayList<PDF>();
    private ArrayList<PDF> myzonePdfs=new ArrayList<PDF>();
    private ArrayList<PDF> microgatePdfs=new ArrayList<PDF>();
    private ArrayList<PDF> abscompanyPdfs=new ArrayList<PDF>();
    /**
     * A new instance is built for every download in downloadPdf and released in onFailure,
     * onSuccess or onDestroy.
     */
    private DownloadManager downloadManager;
    /**
     * Set by BackgroundTask and downloadPdf and cleared when they finish; the item click handler
     * checks it before starting a download.
     */
    private boolean downloading;
    private CircleProgressView progressView;
    private RelativeLayout progressBarLayout;
    private ScrollView catalogScroll;
    /**
     * Width of the default display in pixels, captured in onCreate; the adapter sizes each
     * thumbnail as a fraction of it.
     */
    private int screenWidth;
    /**
     * Used with lastBytesWritten in onProgress to estimate throughput between progress callbacks.
     */
    private long downloadStartTime = 0;
    private long lastBytesWritten = 0;

    /**
     * The menu height is set to the toolbar dimension so the menu lines up under the custom
     * toolbar. Setting closable-outside to false means a tap outside the menu does not dismiss it.
     * This activity is registered as the click listener, so onMenuItemClick receives the position
     * of each tapped item.
     */
    private void setupContextMenu()
    {
        MenuParams menuParams = new MenuParams();
        menuParams.setActionBarSize((int) getResources().getDimension(R.dimen.tool_bar_height));
        menuParams.setMenuObjects(buildMenuItems());
        menuParams.setClosableOutside(false);
        contextMenuFragment = ContextMenuDialogFragment.newInstance(menuParams);
        contextMenuFragment.setItemClickListener(this);
    }

    /**
     * Pairs a RecyclerView with a new HorizontalPDFAdapter over the given list and a horizontal,
     * non-reversed LinearLayoutManager. An empty list gives a row with no items.
     */
    private void setupRecycler(RecyclerView recyclerView,ArrayList<PDF> pdfs)
    {
        HorizontalPDFAdapter mAdapter = new HorizontalPDFAdapter(Catalog.this, pdfs);
        recyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        LinearLayoutManager mLayoutManager = new
                LinearLayoutManager(Catalog.this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Colours the title black one character at a time. For "Catalogues" the loop adds ten spans,
     * [0,1) through [9,10), which together cover the whole string. titleText must already be set,
     * so onCreate finds it in the inflated toolbar before calling this method.
     */
    private void applyTitle(String language)
    {
        Spannable spanText;
        if(language.equals("usa")) {
            spanText = new SpannableString("Catalogues");
            String word = "Catalogues";
            for (int i = 0; i < word.length(); i++) {
                spanText.setSpan(new ForegroundColorSpan(Color.BLACK), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        else {
            spanText = new SpannableString("\u06a9\u0627\u062a\u0627\u0644\u0648\u06af");
            String word = "\u06a9\u0627\u062a\u0627\u0644\u0648\u06af";
            for (int i = 0; i < word.length(); i++) {
                spanText.setSpan(new ForegroundColorSpan(Color.BLACK), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        titleText.setText(spanText);
    }

    /**
     * Reads the language preference again on its own rather than using the field, so it works
     * before or after onCreate stores the field. The order of the list matters: onMenuItemClick
     * switches on position, so index 0 is close, 1 is main menu, 2 is favorites and 3 is search.
     */
    private List<MenuObject> buildMenuItems()
    {
        SharedPreferences setting = getSharedPreferences("languageType", MODE_PRIVATE);
        String language = setting.getString("language", "usa").toString();
        List<MenuObject> menuObjects = new ArrayList<>();
        // The close item carries only an icon and no title.
        MenuObject close = new MenuObject();
        close.setResource(R.drawable.icnclose);
        MenuObject mainMenu;
        MenuObject favMenu;
        MenuObject searchMenu;
        if(language.equals("usa"))
        {
            mainMenu = new MenuObject("Main Menu");
            favMenu = new MenuObject("Favorites");
            searchMenu = new MenuObject("Search");
        }
        else
        {
            mainMenu = new MenuObject("\u0635\u0641\u062d\u0647 \u0627\u0648\u0644");
            favMenu = new MenuObject("\u0644\u06cc\u0633\u062a \u0639\u0644\u0627\u0642\u0647 \u0645\u0646\u062f\u06cc\u0647\u0627");
            searchMenu = new MenuObject("\u062c\u0633\u062a \u0648 \u062c\u0648");
        }

        mainMenu.setResource(R.drawable.homemenu);
        favMenu.setResource(R.drawable.favemenu);
        searchMenu.setResource(R.drawable.searchmenu);

        menuObjects.add(close);
        menuObjects.add(mainMenu);
        menuObjects.add(favMenu);
        menuObjects.add(searchMenu);
        return menuObjects;
    }

    /**
     * The path must match the one downloadPdf writes, <external storage>/GymDocs/PDF/<name>.pdf.
     */
    private void openPdf(String pdf)
    {

        String pdfLocation=Environment.getExternalStorageDirectory()+"/GymDocs/PDF/"+pdf+".pdf";
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) //if 'N' and newer version of android
        {
            File newFile = new File(pdfLocation);
            // The authority is the package name plus ".provider". FileProvider throws
            // IllegalArgumentException if no provider with that authority covers this path.
            Uri contentUri = FileProvider.getUriForFile(Catalog.this, getPackageName()+".provider", newFile);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // No MIME type is set here, so the viewer is chosen from the type the content provider
            // reports for the URI.
            intent.setData(contentUri);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        }

        else
        {
            // Before API 24, a plain file URI with an explicit PDF type is sent through a chooser
            // titled "Open File".
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(new File(pdfLocation)), "application/pdf");
            Intent chooser = Intent.createChooser(intent, "Open File");
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(chooser);
        }
    }

    /**
     * Canonical paths resolve ".." segments and symbolic links before comparison. The trailing
     * separator stops a sibling folder that shares the prefix, such as PDF2, from matching. For
     * example, a name of "../x" resolves to .../GymDocs/x.pdf, which does not start with
     * .../GymDocs/PDF/, so the method returns false. If the paths cannot be resolved, it also
     * returns false and the file is rejected.
     */
    private boolean isInsideFolder(File folder, File file)
    {
        try {
            String base = folder.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Sets downloading first and clears it on every exit path: the rejected-path return, the
     * existing-file case and the download callbacks. Because of this, the flag does not stay set
     * after a path that ends immediately.
     */
    private void downloadPdf(String pdf)
    {
        final String pdfDir=Environment.getExternalStorageDirectory() + "/GymDocs/PDF";
        downloading=true;
        File pdfFolder = new File(pdfDir);
        if(!pdfFolder.exists())
        {
            pdfFolder.mkdirs();
        }
        String pdfLocation=pdfDir+"/"+pdf+".pdf";
        File file=new File(pdfLocation);
        // Rejects names that would resolve outside the PDF folder before anything is opened or
        // written.
        if(!isInsideFolder(pdfFolder, file))
        {
            downloading=false;
            return;
        }
        // An existing file is opened directly with no network request.
        if(file.exists())
        {
            downloading=false;
            openPdf(pdf);
        }
        else
        {
            // Runs on a pool of three threads, and the library's log messages go to the debug log.
            downloadManager = new DownloadManager.Builder().context(this)
                    .threadPoolSize(3)
                    .logger(new Logger() {
                        @Override
                        public void log(String message) {
                            Log.d("ghermez", message);
                        }
                    })
                    .build();

            // A final copy of the name so the anonymous callback can pass it to openPdf on
            // success.
            final String pdfName=pdf;

            // The download is retried up to five times, three seconds apart, and reports progress
            // once a second. It writes to the same path that was checked above and that openPdf
            // later reads.
            DownloadRequest downloadRequest = new DownloadRequest.Builder()
                    .url("http://catalog-server.example/.fitness/.media/.pdf/.images/" + pdf + ".pdf")
                    .retryTime(5)
                    .retryInterval(3, TimeUnit.SECONDS)
                    .progressInterval(1, TimeUnit.SECONDS)
                    .priority(Priority.HIGH)
                    .destinationFilePath(pdfDir + "/" + pdf + ".pdf")
                    .downloadCallback(new DownloadCallback() {

                        @Override
                        public void onProgress(int downloadId, long bytesWritten, long totalBytes) {
                            // Progress in percent, for example 512000 of 2048000 bytes gives 25.
                            // If totalBytes is 0, the float division yields NaN or Infinity, which
                            // the int cast turns into 0 or Integer.MAX_VALUE.
                            int progress=(int)(100.0F * (float)bytesWritten / (float)totalBytes);
                            if (progress == 100) {
                                progress = 0;
                            }
                            long now = System.currentTimeMillis();

                            Log.d("ghermexx","progress: "+progress);
                            // Adding 1 keeps the divisor non-zero.
                            int elapsedTime = (int) (now - downloadStartTime+1);
                            int speed = (int) ((bytesWritten - lastBytesWritten) * 1000 / elapsedTime) / 1024;
                            lastBytesWritten = bytesWritten;
                            // The circle is scaled in bytes, while its text shows the percentage
                            // computed above.
                            progressView.setMaxValue(totalBytes);
                            progressView.setValue(bytesWritten);
                            progressView.setText(progress + "");
                        }

                        @Override
                        public void onStart(int downloadId, long totalBytes) {
                            // The overlay becomes visible and clickable so it absorbs taps, and
                            // the scroll view is made non-clickable while the download runs.
                            progressBarLayout.setVisibility(View.VISIBLE);
                            progressBarLayout.setClickable(true);
                            catalogScroll.setClickable(false);
                        }

                        @Override
                        public void onFailure(int downloadId, int errorCode, String message) {
                            // Hides the overlay and clears downloading so a later tap can try
                            // again. Releasing the manager is safe because the next tap builds a
                            // new one.
                            progressBarLayout.setVisibility(View.GONE);
                            progressBarLayout.setClickable(false);
                            catalogScroll.setClickable(true);
                            Log.d("ghermez","failor");
                            downloading=false;
                            downloadManager.release();
                        }

                        @Override
                        public void onRetry(int downloadId) {
                            Log.d("ghermez","retry");
                        }

                        @Override
                        public void onSuccess(int downloadId, String filePath) {
                            progressBarLayout.setVisibility(View.GONE);
                            progressBarLayout.setClickable(false);
                            catalogScroll.setClickable(true);
                            downloading=false;
                            // Stops and releases the manager before opening the file. The file is
                            // reopened by name through openPdf, which rebuilds the same path that
                            // filePath points to.
                            downloadManager.cancelAll();
                            downloadManager.release();
                            openPdf(pdfName);
                        }
                    })
                    .build();
            downloadManager.add(downloadRequest);
        }

    }

    @Override
    public void onMenuItemClick(View clickedView, int position) {
        Intent toActivity;
        switch (position)
        {
            case 0:
                break;
            case 1:
                //home
                toActivity= new Intent(getApplicationContext(), MainActivity.class);
                // If MainActivity is already in the back stack, CLEAR_TOP finishes every activity
                // above it, this one included.
                toActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(toActivity);
                break;
            case 2:
                //favorites
                toActivity= new Intent(getApplicationContext(), Favorites.class);
                startActivity(toActivity);
                break;
            case 3:
                //search
                toActivity= new Intent(getApplicationContext(), MainSearch.class);
                startActivity(toActivity);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar before the layout is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_catalog);

        //toolbar setting
        ActionBar actionBar = this.getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        LayoutInflater mInflater = LayoutInflater.from(this);
        // The custom toolbar layout is inflated here so titleText exists before applyTitle is
        // called a few lines below.
        View view = mInflater.inflate(R.layout.custome_toolbar, null);
        titleText=view.findViewById(R.id.title_text);
        actionBar.setCustomView(view);
        actionBar.setDisplayShowCustomEnabled(true);
        //settings
        SharedPreferences setting = getSharedPreferences("languageType", MODE_PRIVATE);
        language = setting.getString("language", "usa").toString();

        applyTitle(language);
        // The application class must be G; otherwise this cast throws ClassCastException.
        app=(G) getApplicationContext();

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        // Fills size with the display dimensions in pixels; only the width is kept.
        display.getSize(size);
        screenWidth = size.x;
        downloading=false;
        progressBarLayout = findViewById(R.id.progressBar_relative);
        progressView = findViewById(R.id.circleView_catalog);
        catalogScroll=findViewById(R.id.catalog_mainScroll);

        // consume touches on the progress view
        progressView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return true;
            }
        });
        hoistRecyclerView = findViewById(R.id.recycler_view_hoist);
        precorRecyclerView = findViewById(R.id.recycler_view_precor);
        pulseRecyclerView = findViewById(R.id.recycler_view_pulse);
        fdfRecyclerView = findViewById(R.id.recycler_view_fdf);
        flexRecyclerView = findViewById(R.id.recycler_view_flex);
        myzoneRecyclerView = findViewById(R.id.recycler_view_myzone);
        microgateRecyclerView = findViewById(R.id.recycler_view_microgate);
        abscompanyRecyclerView = findViewById(R.id.recycler_view_abscompany);

        // The fragment manager must be stored before onOptionsItemSelected can show the context
        // menu.
        fragmentManager = getSupportFragmentManager();
        setupContextMenu();

        // Started last because onPostExecute binds the recycler views found above. The
        // "getMainPDF" argument must match the check in doInBackground, or no request is made.
        new BackgroundTask(getApplicationContext()).execute("getMainPDF");
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Releases a download that is still running when the activity is destroyed, so its threads do
     * not outlive the screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(downloadManager != null) downloadManager.release();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.context_menu) {
            // The tag lookup prevents a second copy of the menu from being shown while one is
            // already attached.
            if (fragmentManager.findFragmentByTag(ContextMenuDialogFragment.TAG) == null) {
                contextMenuFragment.show(fragmentManager, ContextMenuDialogFragment.TAG);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A non-static inner class, so it can read screenWidth and downloading and call downloadPdf on
     * the enclosing activity. Each instance shows the list it was given.
     */
    public class HorizontalPDFAdapter extends RecyclerView.Adapter<HorizontalPDFAdapter.MyViewHolder> {
        public class MyViewHolder extends RecyclerView.ViewHolder {
            private ImageView pdfImage;
            private LinearLayout pdfContainer;
            public MyViewHolder(View view) {
                super(view);
                pdfImage = view.findViewById(R.id.horizontal_item_view_pdf_image);
                pdfContainer=view.findViewById(R.id.horizontal_item_view_pdf);

            }
        }
        private Context context;
        private ArrayList<PDF> pdfs;

        public HorizontalPDFAdapter(Context context,ArrayList<PDF> pdfs) {
            this.context = context;
            this.pdfs=pdfs;
        }

        @Override
        public HorizontalPDFAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Passes the parent for layout parameters but does not attach the view, because the
            // RecyclerView attaches it itself.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.horizontal_item_pdf, parent, false);
            return new HorizontalPDFAdapter.MyViewHolder(itemView);
        }
        @Override
        public void onBindViewHolder(final HorizontalPDFAdapter.MyViewHolder holder, final int position) {
            final PDF pdf = pdfs.get(position);
            // The thumbnail is a PNG named after the file name, stored on the same server path as
            // the PDFs.
            String pdfImageAddress="http://catalog-server.example/.fitness/.media/.pdf/.images/"+pdf.getFileName()+".png";
            // The thumbnail size depends on the brand. On a 1080-pixel-wide screen, the 0.34/0.46
            // ratio gives 367 by 496 pixels, and the /2.3 and /3.7 ratio gives 469 by 291. Each
            // adapter holds a single brand, so recycled holders in one row always receive the same
            // size. A brand with no branch keeps the size from the layout file.
            if(pdf.getBrand().equals("hoist"))
            {
                holder.pdfImage.getLayoutParams().width = (int) (screenWidth * 0.34);
                holder.pdfImage.getLayoutParams().height = (int) (screenWidth * 0.46);
            }
            if(pdf.getBrand().equals("precor"))
            {
                holder.pdfImage.getLayoutParams().width = (int) (screenWidth / 2.3);
                holder.pdfImage.getLayoutParams().height = (int) (screenWidth / 3.7);
            }
            if(pdf.getBrand().equals("pulse"))
            {
                holder.pdfImage.getLayoutParams().width = (int) (screenWidth * 0.34);
                holder.pdfImage.getLayoutParams().height = (int) (screenWidth * 0.46);
            }
            if(pdf.getBrand().equals("fdf"))
            {
                holder.pdfImage.getLayoutParams().width = (int) (screenWidth / 2.3);
                holder.pdfImage.getLayoutParams().height = (int) (screenWidth / 3.5);
            }
            if(pdf.getBrand().equals("flex"))
            {
                holder.pdfImage.getLayoutParams().width = (int) (screenWidth * 0.34);
                holder.pdfImage.getLayoutParams().height = (int) (screenWidth * 0.46);
            }
            if(pdf.getBrand().equals("myzone"))
            {
                holder.pdfImage.getLayoutParams().width = (int) (screenWidth * 0.413);
                holder.pdfImage.getLayoutParams().height =(int) (screenWidth * 0.32);
            }
            if(pdf.getBrand().equals("microgate"))
            {
                holder.pdfImage.getLayoutParams().width = (int) (screenWidth * 0.34);
                holder.pdfImage.getLayoutParams().height = (int) (screenWidth * 0.46);
            }
            if(pdf.getBrand().equals("abscompany"))
            {
                holder.pdfImage.getLayoutParams().width = (int) (screenWidth * 0.34);
                holder.pdfImage.getLayoutParams().height = (int) (screenWidth * 0.46);
            }
            // Loads the image as a bitmap and shows the splash drawable until it arrives.
            // DiskCacheStrategy.ALL caches both the source and the resized image on disk.
            Glide.with(Catalog.this).load(pdfImageAddress)
                    .asBitmap()
                    .placeholder(R.drawable.splashimage)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.pdfImage);
            // The listener uses the position from bind time and ignores taps while a fetch or
            // download is running.
            holder.pdfContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PDF selectedPdf = pdfs.get(position);
                    if(!downloading)
                    downloadPdf(selectedPdf.getFileName());
                }
            });
        }
        @Override
        public int getItemCount() {
            return pdfs.size();
        }
    }
    /**
     * Fetches the catalogue list off the main thread, then fills the per-brand lists and binds the
     * rows on the main thread.
     */
    public class BackgroundTask extends AsyncTask<String,Void,String> {
        Context context;
        JSONObject jsonResponse;
        JSONArray pdfArray;
        BackgroundTask(Context context) {
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            // Runs on the main thread before the request, so taps are ignored until onPostExecute
            // clears the flag.
            downloading=true;
        }

        @Override
        protected String doInBackground(String... params) {
            String type = params[0];
            String pdf_recent_url;
            ConnectivityManager cm = (ConnectivityManager) Catalog.this.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            // The request is made only when a network is connected and the type is "getMainPDF".
            // Otherwise null is returned, and onPostExecute shows the no-connection toast.
            if (netInfo != null && netInfo.isConnectedOrConnecting() && cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnected() && type.equals("getMainPDF")) {
                pdf_recent_url = "http://catalog-server.example/.fitness/.media/.pdf/getMainPdf.php";
                try {
                    URL url = new URL(pdf_recent_url);
                    HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
                    // A POST with no body; the server response is read as UTF-8.
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setDoInput(true);
                    InputStream inputStream = httpURLConnection.getInputStream();
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                    String result = "";
                    String line;
                    // readLine drops line breaks, so the result is all the lines joined together,
                    // which does not affect JSON parsing.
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
            return null;
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the main thread, so it can touch the views and recycler rows directly.
            ArrayList<PDF> pdfs=new ArrayList<PDF>();
            downloading=false;
            // A null result means no connection, the wrong type or a failed request, and it is
            // reported with a toast in the current language.
            if (result == null) {
                if(getApplicationContext()!=null){
                    if(language.equals("usa"))
                        app.showToast("No Internet Connection");
                    else
                        app.showToast("\u062f\u0633\u062a\u0631\u0633\u06cc \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0627\u0645\u06a9\u0627\u0646 \u067e\u0630\u06cc\u0631 \u0646\u0645\u06cc \u0628\u0627\u0634\u062f");}
            }

            else {
                // Any response without this key is ignored silently, and the rows stay unbound.
                if (result.contains("server_response_pdfs")) {
                    try {
                        // The expected shape is an object whose "server_response_pdfs" array holds
                        // objects with id, brand and name strings. A missing key throws
                        // JSONException, which skips the whole batch, including the row setup
                        // below.
                        jsonResponse = new JSONObject(result);
                            pdfArray = jsonResponse.getJSONArray("server_response_pdfs");
                            for (int j=0;j<pdfArray.length();j++) {
                                JSONObject pdf = pdfArray.getJSONObject(j);
                                String id=pdf.getString("id");
                                String brand=pdf.getString("brand");
                                String name=pdf.getString("name");
                                pdfs.add(new PDF(id,brand,name));
                            }
                        // Sorts each entry into a list by exact, case-sensitive brand match. An
                        // entry whose brand matches none of the eight strings is dropped.
                        for(PDF pdf:pdfs)
                        {
                            if(pdf.getBrand().equals("hoist"))
                            {
                                hoistPdfs.add(pdf);
                            }
                            if(pdf.getBrand().equals("precor"))
                            {
                                precorPdfs.add(pdf);
                            }
                            if(pdf.getBrand().equals("pulse"))
                            {
                                pulsePdfs.add(pdf);
                            }
                            if(pdf.getBrand().equals("fdf"))
                            {
                                fdfPdfs.add(pdf);
                            }
                            if(pdf.getBrand().equals("flex"))
                            {
                                flexPdfs.add(pdf);
                            }
                            if(pdf.getBrand().equals("myzone"))
                            {
                                myzonePdfs.add(pdf);
                            }
                            if(pdf.getBrand().equals("microgate"))
                            {
                                microgatePdfs.add(pdf);
                            }
                            if(pdf.getBrand().equals("abscompany"))
                            {
                                abscompanyPdfs.add(pdf);
                            }
                        }
                        // Rows are bound only after every entry has been sorted. A brand with no
                        // entries still gets an adapter, with an empty row.
                        setupRecycler(hoistRecyclerView,hoistPdfs);
                        setupRecycler(precorRecyclerView,precorPdfs);
                        setupRecycler(pulseRecyclerView,pulsePdfs);
                        setupRecycler(fdfRecyclerView,fdfPdfs);
                        setupRecycler(flexRecyclerView,flexPdfs);
                        setupRecycler(myzoneRecyclerView,myzonePdfs);
                        setupRecycler(microgateRecyclerView,microgatePdfs);
                        setupRecycler(abscompanyRecyclerView,abscompanyPdfs);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

}
