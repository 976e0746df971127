/*
 * Turns a ShareState into an Android share flow. A NothingToShare state shows a toast. A
 * ShareRequest becomes a send intent for APK files, wrapped in a chooser and started through the
 * stored ActivityResultLauncher. Both kind branches run the same steps. The instance is a
 * Function2 that takes the state plus a continuation and returns Unit without suspending.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import branerex.apkextractor.R;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ShareApkAction implements Function2<Object, Continuation<? super Unit>, Object> {
    public final byte kind;
    public final Context context;
    public final Resources resources;
    public final ActivityResultLauncher<Intent> launcher;

    public ShareApkAction(Context context, Resources resources, ActivityResultLauncher<Intent> launcher, byte kind) {
        this.kind = kind;
        this.context = context;
        this.resources = resources;
        this.launcher = launcher;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Continuation<? super Unit> continuation) {
        ActivityResultLauncher<Intent> launcher = this.launcher;
        Resources resources = this.resources;
        String action = Intent.ACTION_SEND_MULTIPLE;
        Context context = this.context;
        NothingToShare nothingToShare = NothingToShare.INSTANCE;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                final ShareState state = (ShareState) value;
                // NothingToShare is matched by equality; a state that is neither it nor a
                // ShareRequest is ignored.
                if (Intrinsics.areEqual(state, nothingToShare)) {
                    Toast.makeText(context, R.string.toast_share_app, Toast.LENGTH_SHORT).show();
                    return unit;
                } else if (!(state instanceof ShareRequest)) {
                    return unit;
                } else {
                    // A single APK uses ACTION_SEND with one stream extra; any other request keeps
                    // ACTION_SEND_MULTIPLE.
                    if (state instanceof SingleApkShare) {
                        action = Intent.ACTION_SEND;
                    }
                    Intent intent = new Intent(action);
                    intent.setType("application/vnd.android.package-archive");
                    // The URIs go both into ClipData and into EXTRA_STREAM. Android applies the
                    // read-permission flag to URIs in the intent's ClipData, so listing every URI
                    // there lets the receiving app open all of them. EXTRA_STREAM is where
                    // receivers of a multiple send read the list.
                    if (state instanceof MultipleApkShare) {
                        ArrayList uris = ((MultipleApkShare) state).uris;
                        // The list must hold at least one URI, because the first one seeds the
                        // ClipData and an empty list throws IndexOutOfBoundsException here. For
                        // example, with three URIs the first goes in here and the loop adds the
                        // other two.
                        ClipData clipData = ClipData.newRawUri(null, (Uri) uris.get(0));
                        for (Uri uri : (List<Uri>) CollectionsKt.drop(uris, 1)) {
                            clipData.addItem(new ClipData.Item(uri));
                        }
                        intent.setClipData(clipData);
                        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                    } else if (state instanceof SingleApkShare) {
                        intent.putExtra(Intent.EXTRA_STREAM, ((SingleApkShare) state).uri);
                    } else {
                        // A ShareRequest that is neither single nor multiple throws instead of
                        // sending an intent with no stream.
                        throw new NoWhenBranchMatchedException();
                    }
                    // Without this flag the receiving app could not read the content URIs passed
                    // to it.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // The chooser asks the user for a target app and takes its title from
                    // resources; the launcher starts it and returns the outcome to the launcher's
                    // registered callback.
                    Intent chooser = Intent.createChooser(intent, resources.getString(R.string.share_intent_title));
                    if (chooser != null) {
                        launcher.launch(chooser);
                        return unit;
                    }
                    return unit;
                }
            default:
                ShareState state2 = (ShareState) value;
                // Same steps as the kind 0 branch: a toast for NothingToShare, otherwise the APK
                // share chooser is built and launched.
                if (Intrinsics.areEqual(state2, nothingToShare)) {
                    Toast.makeText(context, R.string.toast_share_app, Toast.LENGTH_SHORT).show();
                } else if (state2 instanceof ShareRequest) {
                    if (state2 instanceof SingleApkShare) {
                        action = Intent.ACTION_SEND;
                    }
                    Intent intent2 = new Intent(action);
                    intent2.setType("application/vnd.android.package-archive");
                    if (state2 instanceof MultipleApkShare) {
                        ArrayList uris2 = ((MultipleApkShare) state2).uris;
                        // As in the kind 0 branch, an empty URI list throws
                        // IndexOutOfBoundsException here.
                        ClipData clipData2 = ClipData.newRawUri(null, (Uri) uris2.get(0));
                        for (Uri uri : (List<Uri>) CollectionsKt.drop(uris2, 1)) {
                            clipData2.addItem(new ClipData.Item(uri));
                        }
                        intent2.setClipData(clipData2);
                        intent2.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris2);
                    } else if (state2 instanceof SingleApkShare) {
                        intent2.putExtra(Intent.EXTRA_STREAM, ((SingleApkShare) state2).uri);
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                    intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Intent chooser2 = Intent.createChooser(intent2, resources.getString(R.string.share_intent_title));
                    if (chooser2 != null) {
                        launcher.launch(chooser2);
                    }
                }
                return unit;
        }
    }
}
