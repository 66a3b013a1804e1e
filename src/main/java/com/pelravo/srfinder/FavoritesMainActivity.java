/*
 * Shows the favorites screen, made of a toolbar whose up arrow calls onBackPressed, a ViewPager
 * whose two pages come from MyFragmentPagerAdapter (skins at 0, vehicles at 1), and an adaptive
 * banner gated by GoogleMobileAdsConsentManager. The banner is created by loadBanner from a layout
 * listener on the ad container and sized by getAdSize from the container or screen width. The
 * activity's resume, pause and destroy callbacks then drive it. mAdView stays null until that
 * first load, which is why each lifecycle method checks it.
 */
package com.pelravo.srfinder;

import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowMetrics;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.concurrent.atomic.AtomicBoolean;

public class FavoritesMainActivity extends AppCompatActivity {

    /**
     * Must agree with the positions handled in getItem and getPageTitle, which cover only 0 and 1.
     */
    static final int PAGE_COUNT = 2;
    ViewPager pager;
    PagerAdapter pagerAdapter;
    private AdView mAdView;
    private FrameLayout adContainerView;
    /**
     * getAndSet(true) runs before canRequestAds because of short-circuit evaluation, so the flag
     * is set on the first layout pass either way. If consent does not allow ads at that moment,
     * this listener never loads a banner afterwards.
     */
    private AtomicBoolean initialLayoutComplete = new AtomicBoolean(false);
    private GoogleMobileAdsConsentManager googleMobileAdsConsentManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.favorites_main_activity);
        setTitle(R.string.favorites);

        final Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // getSupportActionBar() is non-null here because the toolbar was installed as the action
        // bar on the line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The up arrow goes through the same path as the system back action.
                onBackPressed();
            }
        });

        // Get an instance of the GoogleMobileAdsConsentManager used in this app.
        googleMobileAdsConsentManager =
                GoogleMobileAdsConsentManager.getInstance(getApplicationContext());

        adContainerView = findViewById(R.id.ad_view_container);

        ViewTreeObserver viewTreeObserver = adContainerView.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(
                () -> {
                    // Load the banner once, after the first layout pass, if ads may be requested.
                    if (!initialLayoutComplete.getAndSet(true)
                            && googleMobileAdsConsentManager.canRequestAds()) {
                        loadBanner();
                    }
                });

        pager = findViewById(R.id.pager);
        pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(pagerAdapter);

        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                Log.d("TAG", "onPageSelected, position = " + position);
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The returned true lets the inflated menu be shown.
        getMenuInflater().inflate(R.menu.without, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home:
                // Consumes the home item without acting on it. The toolbar listener set in
                // onCreate already handles the up arrow.
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void loadBanner() {

        // A new AdView is built on each call. removeAllViews keeps the container holding only this
        // one banner.
        this.mAdView = new AdView(this);
        mAdView.setAdUnitId(getResources().getString(R.string.banner_favorites));

        adContainerView.removeAllViews();
        adContainerView.addView(mAdView);

        AdSize adSize = getAdSize();

// Set the adSize onto the AdMobView.
        mAdView.setAdSize(adSize);

        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Show the banner container once the ad has loaded.
                adContainerView.setVisibility(View.VISIBLE);
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);

    }

    /**
     * Converts a pixel width to density-independent units, truncated to int. For example, 1080 px
     * at density 2.75 gives 392. On API 30 and later it uses the container's width, or the window
     * width while the container still measures 0. Older versions always use the display width.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        int adWidth;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            WindowMetrics windowMetrics = getWindowManager().getCurrentWindowMetrics();
            Rect bounds = windowMetrics.getBounds();

            float density = getResources().getDisplayMetrics().density;
            float adWidthPixels = adContainerView.getWidth();

            // If the ad hasn't been laid out, default to the full screen width.
            if (adWidthPixels == 0) {
                adWidthPixels = bounds.width();
                adWidth = (int) (adWidthPixels / density);
                return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
            } else {
                adWidth = (int) (adWidthPixels / density);
                return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
            }

        } else {
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float density = outMetrics.density;

            float adWidthPixels = outMetrics.widthPixels;
            adWidth = (int) (adWidthPixels / density);
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check covers the case where loadBanner has never run.
        if (mAdView != null) {
            mAdView.resume();

        }
    }

    /** Called when leaving the activity. */
    @Override
    public void onPause() {
        if (mAdView != null) {
            // The banner is paused before the superclass call, and destroyed in onDestroy the same
            // way.
            mAdView.pause();
        }
        super.onPause();
    }

    /** Called before the activity is destroyed. */
    @Override
    protected void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    /**
     * FragmentPagerAdapter keeps each created fragment in the FragmentManager, so getItem is
     * called only when a page's fragment does not exist yet.
     */
    private class MyFragmentPagerAdapter extends FragmentPagerAdapter {

        public MyFragmentPagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions other than 0 and 1 return a null title.
            String tabLabel = null;
            if (position == 0) {
                tabLabel = getString(R.string.skins_act);
            }
            if (position == 1) {
                tabLabel = getString(R.string.vehicle_act);
            }
            return tabLabel;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new FavoritesSkinsActivity();
                case 1:
                    return new FavoritesVehiclesActivity();
                default:
                    // Positions outside 0 and 1 fall back to the skins page, but with PAGE_COUNT 2
                    // only 0 and 1 are requested.
                    return new FavoritesSkinsActivity();
            }
        }

        @Override
        public int getCount() {
            return PAGE_COUNT;
        }

    }
}
