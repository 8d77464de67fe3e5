/*
 * Shows the images of My collection in a pager, starting at the index given in the "pos" extra.
 * currentPosition follows the page on screen and is the index that share and delete act on. The
 * delete dialog hands off to DeleteImageClickListener. When the system asks the user for
 * permission to delete, onActivityResult finishes the job: it drops the page or retries the
 * delete.
 */
package com.dorraro.changing.life.bangla.quotes_main.quotes_activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dorraro.changing.life.bangla.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import app.quotes.data.ApiClient;

/**
 * One image of My collection at a time, opened from its list (extras "array", the list's Uris, and
 * "pos"): swipe between them, share or delete the one shown.
 */
public class MyCollectionDetail extends AppCompatActivity {
    /**
     * The images come from the opening list's extras. removeItem shrinks this list, and the page
     * count follows it.
     */
    public ArrayList<Uri> imageUris;
    /**
     * Updated by the page listener. It is read when share, delete or a permission result needs the
     * image on screen.
     */
    public int currentPosition;
    public ViewPager viewPager;
    public ImagePagerAdapter pagerAdapter;
    public ApiClient apiClient;
    /** The system's answers to a delete that needed the user's permission: API 30+, API 29. */
    public final int requestCodeDelete = 21, requestCodeDeleteUri = 22;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collection_detail);
        Toolbar toolbar = findViewById(R.id.toolbar_my_detail);
        toolbar.setTitle(getString(R.string.my_collection));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        apiClient = new ApiClient(this);
        imageUris = getIntent().getParcelableArrayListExtra("array");
        // Without the extra, the pager opens at the first image.
        currentPosition = getIntent().getIntExtra("pos", 0);

        viewPager = findViewById(R.id.viewpager_my_detail);
        pagerAdapter = new ImagePagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        // Set before the page listener is added, so the starting index comes only from the extra.
        viewPager.setCurrentItem(currentPosition);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
            }
        });
        findViewById(R.id.iv_my_detail_share).setOnClickListener(v -> apiClient.shareImage(imageUris.get(currentPosition)));
        findViewById(R.id.iv_my_detail_delete).setOnClickListener(v -> new AlertDialog.Builder(this, R.style.AlertDialogTheme)
                .setTitle(getString(R.string.delete)).setMessage(getString(R.string.sure_delete))
                .setPositiveButton(getString(R.string.delete), new DeleteImageClickListener(this))
                .setNegativeButton(getString(R.string.cancel), null)
                .show());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or denied permission request leaves everything as it was.
        if (resultCode != RESULT_OK) return;
        if (requestCode == requestCodeDelete) {
            // The system has already deleted the file here, so only the page is removed.
            pagerAdapter.removeItem(currentPosition);
            Toast.makeText(this, getString(R.string.image_deleted), Toast.LENGTH_SHORT).show();
        } else if (requestCode == requestCodeDeleteUri) {
            // The listener is called directly, with no dialog and a button value of 0, to retry
            // the delete now that it is allowed.
            new DeleteImageClickListener(this).onClick(null, 0);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /** A page per image; a deleted image's page goes, and the screen closes with the last one. */
    public final class ImagePagerAdapter extends PagerAdapter {
        public void removeItem(int position) {
            imageUris.remove(position);
            // When the last image is removed the screen closes, and the empty adapter is never
            // redrawn.
            if (imageUris.isEmpty()) {
                finish();
                return;
            }
            // Because getItemPosition returns POSITION_NONE, every page is rebuilt, and the pager
            // clamps its index to the new count.
            notifyDataSetChanged();
            // Read again because indices have shifted. For example, deleting the third of three
            // images leaves the pager on index 1.
            currentPosition = viewPager.getCurrentItem();
        }

        @Override
        public int getCount() {
            return imageUris.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView image = new ImageView(container.getContext());
            // Picasso shows the placeholder until the image has loaded into the page.
            Picasso.get().load(imageUris.get(position)).placeholder(R.drawable.placeholder).into(image);
            container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /** Every page is built again after a delete, so none shows a removed image. */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
