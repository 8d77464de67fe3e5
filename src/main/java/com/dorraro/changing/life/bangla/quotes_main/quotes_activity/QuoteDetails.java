package com.dorraro.changing.life.bangla.quotes_main.quotes_activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dorraro.changing.life.bangla.R;

import java.util.ArrayList;

import app.quotes.data.ApiClient;
import app.quotes.data.QuoteRegistry;
import app.quotes.data.SessionPrefs;
import app.quotes.listeners.IgnoreClickListener;
import models.Quote;

/**
 * What QuoteDetailsImage and QuoteDetailsText share: a pager over the quotes of the list they
 * were opened from ("arr", at "pos"), and a bar to like, favourite, share, download, report and
 * (for one's own quote) delete the quote on screen. Liking, favourites and reports need a login.
 */
public abstract class QuoteDetails extends AppCompatActivity {
    public ViewPager viewPager;
    public PagerAdapter pagerAdapter;
    public ArrayList<Quote> quotes;
    public int currentPosition;
    public ApiClient apiClient;
    public SessionPrefs session;
    public ProgressDialog progressDialog, loadingDialog;
    public Dialog reportDialog;
    public ImageView likeIcon, favouriteIcon;
    public View deleteIcon;
    public TextView likeCount;

    /** The page of one quote. */
    public abstract View createPage(ViewGroup container, Quote quote);

    /** Sends a like or unlike of the quote at position. */
    public abstract void like(int position);

    /** Sends a favourite toggle of the quote at position. */
    public abstract void favourite(int position);

    public abstract View.OnClickListener reportListener(EditText input);

    public abstract DialogInterface.OnClickListener deleteListener();

    /** Saves the quote on screen to the gallery. */
    public abstract void download(Quote quote);

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quote_details);
        Toolbar toolbar = findViewById(R.id.toolbar_details);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        apiClient = new ApiClient(this);
        session = new SessionPrefs(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
        loadingDialog = progressDialog;
        // A copy, so that deleting here leaves the opening list as it was.
        quotes = new ArrayList<>((ArrayList<Quote>) getIntent().getSerializableExtra("arr"));
        currentPosition = getIntent().getIntExtra("pos", 0);

        likeIcon = findViewById(R.id.iv_details_like);
        likeCount = findViewById(R.id.tv_details_like);
        favouriteIcon = findViewById(R.id.iv_details_fav);
        deleteIcon = findViewById(R.id.iv_details_delete);
        viewPager = findViewById(R.id.vp_details);
        pagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return quotes.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = createPage(container, quotes.get(position));
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }

            /**
             * Called for the page on screen after every change, deletions included; the bar is
             * redrawn after the pager's layout pass, which this call is part of.
             */
            @Override
            public void setPrimaryItem(ViewGroup container, int position, Object object) {
                currentPosition = position;
                container.post(QuoteDetails.this::showQuoteState);
            }
        };
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(currentPosition);

        likeIcon.setOnClickListener(v -> {
            if (checkLogin()) like(viewPager.getCurrentItem());
        });
        favouriteIcon.setOnClickListener(v -> {
            if (checkLogin()) favourite(viewPager.getCurrentItem());
        });
        findViewById(R.id.iv_details_share).setOnClickListener(v -> {
            Quote quote = quotes.get(viewPager.getCurrentItem());
            apiClient.shareQuote("share", quote.imageUrl, quote.text);
        });
        findViewById(R.id.iv_details_download).setOnClickListener(v -> download(quotes.get(viewPager.getCurrentItem())));
        findViewById(R.id.iv_details_report).setOnClickListener(v -> {
            reportDialog = new Dialog(this);
            reportDialog.setContentView(R.layout.layout_report);
            EditText input = reportDialog.findViewById(R.id.et_report);
            reportDialog.findViewById(R.id.button_report_send).setOnClickListener(reportListener(input));
            reportDialog.show();
        });
        deleteIcon.setOnClickListener(v -> new AlertDialog.Builder(this).setTitle(R.string.delete)
                .setMessage(R.string.sure_delete).setPositiveButton(R.string.delete, deleteListener())
                .setNegativeButton(R.string.cancel, new IgnoreClickListener()).show());
    }

    /** True when signed in; otherwise the login screen opens. */
    public boolean checkLogin() {
        if (!session.isLogged()) {
            apiClient.promptLogin();
        }
        return session.isLogged();
    }

    /** The bar for the quote on screen: likes, favourite, and delete for one's own quote. */
    public void showQuoteState() {
        if (quotes.isEmpty()) {
            finish();
            return;
        }
        Quote quote = quotes.get(currentPosition);
        setLikeCount(quote.likeCount);
        setFavoriteState(quote.favorite);
        deleteIcon.setVisibility(quote.quoteStatus ? View.VISIBLE : View.GONE);
    }

    public void setLikeCount(String count) {
        likeCount.setText(apiClient.formatCount(Double.parseDouble(count)));
        likeIcon.setImageResource(quotes.get(currentPosition).liked ? R.drawable.ic_like_hover : R.drawable.ic_like);
    }

    public void setFavoriteState(boolean favourite) {
        favouriteIcon.setImageResource(favourite ? R.drawable.ic_fav_hover : R.drawable.ic_fav);
    }

    /** Where the quote stands in the registry's copy of the opening list (whose nulls are ad slots), by id. */
    public static int registryIndex(QuoteDetails owner, Quote quote) {
        ArrayList<Quote> items = QuoteRegistry.instance.loadedItems;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) != null && items.get(i).id.equals(quote.id)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
