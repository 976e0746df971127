/*
 * Opens a store app's details page through an ACTION_VIEW intent, and when no activity can handle
 * it, logs the failure and shows a short snackbar instead. The store id selects both the URI
 * prefix from MarketIds.PACKAGES and the package the intent is sent to.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import branerex.apkextractor.R;

import androidx.compose.material3.SnackbarDuration;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class AppShopLauncher {
    public final Context context;

    public AppShopLauncher(Context context) {
        this.context = context;
    }

    /**
     * A null store id makes this do nothing, while a null request makes info.getClass() throw
     * NullPointerException.
     */
    public final void openShopDetails(ShopRequest info, SnackbarHost host) {
        info.getClass();
        String storeId = info.getStoreId();
        if (storeId != null) {
            String detailsPath = info.getDetailsPath();
            Context context = this.context;
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Map packages = MarketIds.PACKAGES;
                // The URI is the prefix mapped to storeId followed by detailsPath. MapsKt.getValue
                // throws NoSuchElementException for a storeId missing from the map, and the catch
                // below does not handle it.
                Uri uri = Uri.parse(MapsKt.getValue(packages, storeId) + detailsPath);
                uri.getClass();
                intent.setData(uri);
                if (packages.containsKey(storeId)) {
                    // Restricts the intent to the app whose package name equals storeId, so other
                    // handlers of the same URI are not offered.
                    intent.setPackage(storeId);
                }
                // Required when starting an activity from a non-activity context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // Only ActivityNotFoundException lands here; the user sees the localized message
                // in a short snackbar.
                Logger logger = Logs.APP;
                logger.setTag("OpenAppShopDetailsUseCase");
                logger.log("openShop: " + storeId + "; with error: " + e);
                String string = context.getString(R.string.snackbar_no_activity_for_market_intent);
                string.getClass();
                host.show(new SnackbarMessage(null, SnackbarDuration.Short, string));
            }
        }
    }
}
