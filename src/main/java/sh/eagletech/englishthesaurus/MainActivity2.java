/*
 * Sets up the main screen. It reads stored settings from MyDatabase before and after
 * super.onCreate, adds a banner only when the stored premium value is 0, wires the navigation
 * drawer and the shared floating button, and swaps screen fragments into fragment_container. The
 * database, binding, premium flag, loaded interstitial and the activity itself sit in public
 * static fields that onCreate fills, so other screens can reach them. A purchase runs through
 * loadAllProducts in this order: connect, query the premium product, then launch the billing flow.
 * The store's answer then arrives in onPurchasesUpdated, which stores premium and acknowledges the
 * purchase.
 */
package sh.eagletech.englishthesaurus;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Collections;
import java.util.List;

import sh.eagletech.englishthesaurus.databinding.ActivityMain2Binding;
import sh.eagletech.englishthesaurus.databinding.ActivityMainBinding;
import sh.eagletech.englishthesaurus.ui.favourite.FavouriteFragment;
import sh.eagletech.englishthesaurus.ui.history.HistoryFragment;
import sh.eagletech.englishthesaurus.ui.home.HomeFragment;
import sh.eagletech.englishthesaurus.ui.setting.SettingFragment;

/**
 * The launcher: opens the word database, applies the stored UI mode and premium flag, and shows
 * the drawer's screens in the app bar's fragment container. The screens reach it through its
 * static fields.
 */
public class MainActivity2 extends AppCompatActivity {
    private static final String TAG = "MainActivity2";
    /**
     * Queried as an INAPP product, and the purchase screen opens only if the store returns details
     * for this id.
     */
    private static final String PREMIUM_PRODUCT_ID = "premium_user";
    /**
     * Null until the first onCreate, and each onCreate replaces it with a new MyDatabase.
     */
    public static MyDatabase objDatabase;
    /**
     * Holds the nested activity_main2 binding inside app_bar_main, not the root
     * ActivityMainBinding. Its toolbar2 and fab2 are the views other screens use.
     */
    public static ActivityMain2Binding binding;
    /**
     * Read from the database once in onCreate, where 0 means the banner is added.
     * onPurchasesUpdated sets it to 1 along with the stored value.
     */
    public static int paidORnot;
    /**
     * Set by loadAd's callback on success and reset to null when a load fails. It is null until
     * some load succeeds.
     */
    public static InterstitialAd mInterstitialAd;
    public static boolean isInternet;
    /**
     * The instance from the latest onCreate, returned by getinstance.
     */
    public static MainActivity2 mainActivity2;
    /**
     * Built anew by each loadAllProducts call. onPurchasesUpdated uses it to acknowledge
     * purchases.
     */
    private BillingClient billingClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before setUIMode and getPre, which both read from it.
        objDatabase = new MyDatabase(this);
        // Applied before the activity is created, so it starts in the stored mode.
        setUIMode(this, objDatabase.getUI());
        super.onCreate(savedInstanceState);
        mainActivity2 = this;
        // Read once per creation. A purchase later in this session updates the field directly
        // rather than through a re-read.
        paidORnot = objDatabase.getPre();

        ActivityMainBinding mainBinding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(mainBinding.getRoot());
        // Reached through appBarMain because activity_main2 is nested inside app_bar_main.
        binding = mainBinding.appBarMain.activityMain2;
        setSupportActionBar(binding.toolbar2);
        // A purchase made while this activity is shown changes paidORnot but does not remove a
        // banner already added here.
        if (paidORnot == 0) {
            // The container spans the screen, so the banner is as wide as the screen.
            AdView adView = new AdView(this);
            mainBinding.mainadContainer.addView(adView);
            // The ad unit and size are set before loadAd, because an AdView built in code needs
            // both before its first request.
            adView.setAdUnitId(getString(R.string.main_banner));
            adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,
                    getResources().getConfiguration().screenWidthDp));
            adView.loadAd(new AdRequest.Builder().build());
        }

        DrawerLayout drawer = mainBinding.drawerLayout;
        // The toggle turns the toolbar's navigation icon into the drawer button. syncState makes
        // the icon match whether the drawer is currently open or closed.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, binding.toolbar2,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        // Returning true makes the tapped item show as selected in the drawer menu.
        mainBinding.navView.setNavigationItemSelectedListener(item -> {
            showScreen(item);
            drawer.closeDrawer(GravityCompat.START);
            return true;
        });

        // fab2 acts on whichever screen is shown.
        binding.fab2.setOnClickListener(view -> {
            // Finds whichever fragment currently fills the container. A SettingFragment or an
            // empty container matches no branch, so the click then does nothing.
            Fragment screen = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            if (screen instanceof HomeFragment) {
                ((HomeFragment) screen).ocrDialog(view);
            } else if (screen instanceof FavouriteFragment) {
                ((FavouriteFragment) screen).ClearFavourite(view);
            } else if (screen instanceof HistoryFragment) {
                ((HistoryFragment) screen).ClearHistory(view);
            }
        });

        // A recreated activity gets its screen back from the fragment manager.
        if (savedInstanceState == null) {
            // Home is checked by hand because showScreen only swaps fragments and never marks a
            // menu item as checked.
            MenuItem home = mainBinding.navView.getMenu().findItem(R.id.nav_home);
            home.setChecked(true);
            showScreen(home);
        }
    }

    /**
     * Maps a drawer item to a new fragment, with Home for any id not listed, and the title follows
     * the item. It sets fab2's icon only in the Home branch.
     */
    private void showScreen(MenuItem item) {
        int id = item.getItemId();
        Fragment screen;
        if (id == R.id.nav_favourite) {
            screen = new FavouriteFragment();
        } else if (id == R.id.nav_history) {
            screen = new HistoryFragment();
        } else if (id == R.id.nav_setting) {
            screen = new SettingFragment();
        } else {
            screen = new HomeFragment();
            binding.fab2.setImageResource(R.drawable.ic_camera_white);
        }
        // commit schedules the transaction on the main thread, so fab2's findFragmentById sees the
        // new screen only after the transaction has run.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, screen).commit();
        setTitle(item.getTitle());
    }

    /**
     * Returns the instance last stored in onCreate, or null before any onCreate has run.
     */
    public static MainActivity2 getinstance() {
        return mainActivity2;
    }

    /**
     * 0 follows the system, 1 is dark and 2 is light.
     */
    public static void setUIMode(Context context, int mode) {
        // Any other value, such as 5 or -1, follows the system just as 0 does.
        if (mode == 1) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else if (mode == 2) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
    }

    /**
     * The load is asynchronous. mInterstitialAd keeps its earlier value until a callback runs, so
     * a caller that reads it right away may still see the old ad or null.
     */
    public void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.interstitial_ad), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.i(TAG, "Interstitial not loaded: " + loadAdError.getMessage());
                        mInterstitialAd = null;
                    }
                });
    }

    /**
     * With no active network getActiveNetworkInfo gives null, and the method returns false.
     */
    public boolean checkInternetConenction() {
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /**
     * Starts the purchase of the premium product. Only a completed purchase stores the user as
     * premium; every other answer is told in a toast.
     */
    public void loadAllProducts() {
        // The listener is attached here, so the outcome of the flow launched below arrives in
        // onPurchasesUpdated. Pending one-time purchases are enabled, so a payment still in
        // progress can come back in PENDING state.
        billingClient = BillingClient.newBuilder(this)
                .setListener(this::onPurchasesUpdated)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                // A setup failure ends here with a toast and is not retried.
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    tellPurchaseFailed(billingResult);
                    return;
                }
                QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(PREMIUM_PRODUCT_ID)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build();
                billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder()
                        .setProductList(Collections.singletonList(product)).build(), (result, details) -> {
                    // An OK answer with an empty list means the store knows no product with
                    // PREMIUM_PRODUCT_ID. That case also shows a toast, carrying that result's
                    // debug message.
                    if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || details.isEmpty()) {
                        tellPurchaseFailed(result);
                        return;
                    }
                    BillingFlowParams.ProductDetailsParams productParams = BillingFlowParams.ProductDetailsParams
                            .newBuilder().setProductDetails(details.get(0)).build();
                    // This result only covers opening the purchase screen. The purchase itself is
                    // reported later to onPurchasesUpdated.
                    BillingResult launched = billingClient.launchBillingFlow(MainActivity2.this, BillingFlowParams
                            .newBuilder().setProductDetailsParamsList(Collections.singletonList(productParams)).build());
                    if (launched.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                        tellPurchaseFailed(launched);
                    }
                });
            }

            // Left empty, so a dropped connection is not reconnected here. A later loadAllProducts
            // call builds and connects a new client.
            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /**
     * A user cancel also has a non-OK code and so also shows the failure toast. Each PURCHASED
     * entry stores premium, and PENDING ones are skipped, so they give neither premium nor a
     * toast.
     */
    private void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            tellPurchaseFailed(result);
            return;
        }
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                objDatabase.updatePre(1);
                paidORnot = 1;
                // Only unacknowledged purchases are acknowledged, so running again for an
                // acknowledged purchase sends nothing. The empty callback means the
                // acknowledgement's outcome is not checked.
                if (!purchase.isAcknowledged()) {
                    billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken()).build(), ack -> { });
                }
            }
        }
    }

    /**
     * Billing callbacks may arrive off the main thread, so the toast is posted with runOnUiThread.
     */
    private void tellPurchaseFailed(BillingResult result) {
        runOnUiThread(() -> Toast.makeText(this, "Purchase not made: " + result.getDebugMessage(),
                Toast.LENGTH_LONG).show());
    }
}
