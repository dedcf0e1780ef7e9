/*
 * Shows one tip in detail. onCreate reads the caption, tips and pic extras from the launching
 * intent, resolves pic as the name of a drawable resource, and fills the image view and the two
 * text views with them. It keeps no state beyond the view references.
 */
package com.talveza.diybeautysecrets;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class BeautyActivity extends AppCompatActivity {
    TextView captionTextView , tipsTextView;
    ImageView beautyImageView;
    ScrollView scrollView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beauty);
        captionTextView = findViewById(R.id.captionTextView);
        tipsTextView = findViewById(R.id.tipsTextView);
        scrollView = findViewById(R.id.scroolView);
        beautyImageView = findViewById(R.id.beautyImageView);
        Intent intent = getIntent();
        String caption = intent.getStringExtra("caption");
        String tips = intent.getStringExtra("tips");
        String pic = intent.getStringExtra("pic");
        // pic must be the name of a drawable in this package. getIdentifier returns 0 when no
        // resource matches, and the lookup by id on the next line then fails.
        int resourceID = getResources().getIdentifier(pic,"drawable",getPackageName());
        Drawable drawable = getResources().getDrawable(resourceID);
        beautyImageView.setImageDrawable(drawable);
        tipsTextView.setText(tips);
        captionTextView.setText(caption);
        captionTextView.setMovementMethod(new ScrollingMovementMethod());


    }
}
