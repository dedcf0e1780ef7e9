/*
 * Main screen that lists every tip by caption and opens the chosen tip in BeautyActivity. When no
 * database file exists yet, onCreate copies the prebuilt one from the app's assets into the
 * database folder. It then loads all rows once through DBHelper into bList, which the list adapter
 * shares. A tap either shows a loaded interstitial ad and opens the detail screen once the ad is
 * closed, or opens it at once when no ad is ready.
 */
package com.talveza.diybeautysecrets;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.talveza.diybeautysecrets.Helper.DBHelper;
import com.talveza.diybeautysecrets.Model.beauty;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    private final String TAG = MainActivity.class.getSimpleName();
    DBHelper helper;
    List<beauty> bList;
    ListView secretListView;
    SecretAdapter secretAdapter;
    Toolbar toolbar;
    ImageView headImageView;
    /**
     * Loaded in onCreate and reloaded each time a shown ad is closed, so a later tap can show
     * another ad.
     */
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        helper = new DBHelper(this);
        bList = new ArrayList<>();

        secretListView = findViewById(R.id.secretListView);
        headImageView = findViewById(R.id.headImageView);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

        File file = getApplicationContext().getDatabasePath("beauty_tips2.db");
        // The copy runs only when the database file is absent, so this block never replaces a file
        // already on the device.
        if (!file.exists()) {
            // Opening and closing through the helper makes sure the databases folder exists before
            // copyDB writes its file into it.
            helper.getReadableDatabase();
            helper.close();
            copyDB(this);
            if (copyDB(this)){
                Log.d("DATABASE" , "Copied Success");
            }
            else {
                Log.d("DATABASE" , "Copied Failure");
            }
        }

        // Loaded once here. bList and the adapter hold the same list object, so a clicked position
        // indexes the row the user saw.
        bList=helper.getBeautyList();
        secretAdapter = new SecretAdapter(bList,MainActivity.this);
        secretListView.setAdapter(secretAdapter);
        secretListView.setOnItemClickListener(this);


    }

    /**
     * Copies the asset file of the same name byte for byte over the path DBHelper opens. Returns
     * true when the whole stream was written, and false when opening, reading or writing throws an
     * IOException.
     */
    public boolean copyDB(Context context) {
        // The folder DBHelper opens through getDatabasePath.
        String DB_LOCATION = context.getDatabasePath(DBHelper.DB_NAME).getParent() + "/";
        String DB_NAME = "beauty_tips2.db";
        try (InputStream inputStream = getResources().getAssets().open(DB_NAME)) {

            String outputFileName = DB_LOCATION + DB_NAME;
            OutputStream outputStream = new FileOutputStream(outputFileName);
            byte mBuffer[] = new byte[1024];
            int size = 0;
            // read returns -1 at the end of the asset, which ends the loop. For example, a
            // 2500-byte asset is written as 1024, 1024 and 452 bytes.
            while ((size = inputStream.read(mBuffer)) > 0) {
                outputStream.write(mBuffer, 0, size);
            }
            outputStream.flush();
            outputStream.close();
            return true;

        } catch (IOException e) {
            e.printStackTrace();
        }

        return false;

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

        // With an ad ready, the detail screen is started from onAdClosed, so it opens only after
        // the user dismisses the ad. The next ad is requested before the screen opens.
        if (interstitialAd.isLoaded()){
            interstitialAd.show();
            interstitialAd.setAdListener(new AdListener(){
                @Override
                public void onAdClosed() {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    interstitialAd.loadAd(adRequest);
                    Intent intent = new Intent(MainActivity.this, BeautyActivity.class);
                    // These keys must match the ones BeautyActivity reads with getStringExtra.
                    intent.putExtra("position", position);
                    intent.putExtra("caption", bList.get(position).getCaption());
                    intent.putExtra("secret", bList.get(position).getSecret());
                    intent.putExtra("tips", bList.get(position).getTips());
                    intent.putExtra("pic", bList.get(position).getPic());
                    startActivity(intent);
                    super.onAdClosed();
                }
            });
        }
        else {
            // No ad is ready, so the same extras are sent and the detail screen opens straight
            // away.
            Intent intent = new Intent(this, BeautyActivity.class);
            intent.putExtra("position", position);
            intent.putExtra("caption", bList.get(position).getCaption());
            intent.putExtra("secret", bList.get(position).getSecret());
            intent.putExtra("tips", bList.get(position).getTips());
            intent.putExtra("pic", bList.get(position).getPic());
            startActivity(intent);
        }

    }

    /**
     * Adapter over the tips list that shows only each tip's caption in a list_item row. Each row
     * id is simply its position.
     */
    class SecretAdapter extends BaseAdapter {
        List<beauty> bList;
        Context context;

        public SecretAdapter(List<beauty> bList, Context context) {
            this.bList = bList;
            this.context = context;
        }

        @Override
        public int getCount() {
            return bList.size();
        }

        @Override
        public Object getItem(int position) {
            return bList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call inflates a list_item row and sets its caption from the entry at position.
            View view = LayoutInflater.from(context).inflate(R.layout.list_item, parent, false);
            TextView capTextView = view.findViewById(R.id.capTextView);
            capTextView.setText(bList.get(position).getCaption());
            return view;
        }
    }


}
