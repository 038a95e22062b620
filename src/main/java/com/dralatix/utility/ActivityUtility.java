package com.dralatix.utility;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.dralatix.core.conference.navigation.QMComponentNavigator;

import java.io.File;

/**
 * Helpers for starting other apps, toasts, connectivity and the main thread.
 */
public class ActivityUtility {

    private static final int SMART_TOAST_LONG_LENGTH = 60;

    private ActivityUtility() {
    }

    /**
     * An intent that opens the local file with an app for its type, or null when no app can.
     */
    public static Intent getOpenDocumentIntent(Context context, String path) {
        File file = new File(path);
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        // The authority must match the FileProvider declared for this package. getUriForFile
        // throws IllegalArgumentException for a file outside that provider's configured paths.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type == null ? "*/*" : type);
        // Without this grant, the receiving app cannot read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent.resolveActivity(context.getPackageManager()) == null ? null : intent;
    }

    /**
     * The URI of a deep link target (qmlink://&lt;app id&gt;/&lt;component key&gt;/&lt;object id&gt;). An empty
     * target gives the app's own scheme when appLinkWhenEmpty is set, else null.
     */
    public static Uri getDeeplinkUri(String deepLinkTarget, boolean appLinkWhenEmpty) {
        if (TextUtility.isEmpty(deepLinkTarget)) {
            return appLinkWhenEmpty ? Uri.parse(QMComponentNavigator.SCHEME + "://") : null;
        }
        // A non-empty target is parsed as given, without checking that it uses the app's scheme.
        return Uri.parse(deepLinkTarget);
    }

    public static void openInDeviceBrowser(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starting an activity from a context that is not an Activity requires NEW_TASK, or
        // startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static boolean isOnlineForAction(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service counts as offline.
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public static void showShortToastMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToastMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * A toast that stays longer when the message is long.
     */
    public static void showSmartToastMessage(Context context, String message) {
        // A message of 61 or more characters gets the long toast. A null message gets the short
        // one.
        if (message != null && message.length() > SMART_TOAST_LONG_LENGTH) {
            showLongToastMessage(context, message);
        } else {
            showShortToastMessage(context, message);
        }
    }

    public static void runOnUiThread(Context context, Runnable runnable) {
        // On the main thread the runnable runs at once, before this returns. Otherwise it is
        // posted and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
