/*
 * Shows one brand's description, image and title, taken from the starting intent's "text",
 * "pathInt" and "title" extras, in a full-screen window with the custom toolbar.
 */
package com.example.amir.fitnessequipment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

public class ShowBrandsInfo extends AppCompatActivity {

    private TextView descriptionView;
    private ImageView imageView;
    private TextView titleView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_show_brands_info);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        LayoutInflater mInflater = LayoutInflater.from(this);

        View mCustomView = mInflater.inflate(R.layout.custome_toolbar, null);
        titleView = mCustomView.findViewById(R.id.title_text);
        actionBar.setCustomView(mCustomView);
        actionBar.setDisplayShowCustomEnabled(true);

        descriptionView = findViewById(R.id.showBrandsInfo_TextView);
        imageView = findViewById(R.id.showBrandsInfo_image);

        Intent intent = getIntent();
        // Only the image has a fallback. The "title" extra must be present, because its length is
        // read when the title is colored.
        String description = intent.getStringExtra("text");
        String title = intent.getStringExtra("title");
        // Uses the hoistinfo drawable when no "pathInt" extra is given. The image is set as the
        // view's background, not as its source.
        int imageResource = intent.getIntExtra("pathInt",R.drawable.hoistinfo);
        descriptionView.setText(description);
        imageView.setBackgroundResource(imageResource);

        // Each character of the title gets a black color span before the title goes into the
        // toolbar.
        Spannable word = new SpannableString(title);
        for(int i=0;i<title.length();i++) {
            word.setSpan(new ForegroundColorSpan(Color.BLACK), i, i+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        titleView.setText(word);

    }
}
