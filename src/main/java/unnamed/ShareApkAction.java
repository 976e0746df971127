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
    public final ActivityResultLauncher<Intent> host;

    public ShareApkAction(Context context, Resources resources, ActivityResultLauncher<Intent> activityHost, byte kind) {
        this.kind = kind;
        this.context = context;
        this.resources = resources;
        this.host = activityHost;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Continuation<? super Unit> continuation) {
        byte b = this.kind;
        ActivityResultLauncher<Intent> activityHost = this.host;
        Resources resources = this.resources;
        String str = "android.intent.action.SEND_MULTIPLE";
        Context context = this.context;
        NothingToShare nothingToShare = NothingToShare.INSTANCE;
        Unit unit = Unit.INSTANCE;
        switch (b) {
            case 0:
                final ShareState state = (ShareState) obj;
                if (Intrinsics.areEqual(state, nothingToShare)) {
                    Toast.makeText(context, (int) R.string.toast_share_app, 0).show();
                    return unit;
                } else if (!(state instanceof ShareRequest)) {
                    return unit;
                } else {
                    if (state instanceof SingleApkShare) {
                        str = "android.intent.action.SEND";
                    }
                    Intent intent = new Intent(str);
                    intent.setType("application/vnd.android.package-archive");
                    if (state instanceof MultipleApkShare) {
                        ArrayList arrayList = ((MultipleApkShare) state).uris;
                        ClipData newRawUri = ClipData.newRawUri(null, (Uri) arrayList.get(0));
                        for (Uri uri : (List<Uri>) CollectionsKt.drop(arrayList, 1)) {
                            newRawUri.addItem(new ClipData.Item(uri));
                        }
                        intent.setClipData(newRawUri);
                        intent.putParcelableArrayListExtra("android.intent.extra.STREAM", arrayList);
                    } else if (state instanceof SingleApkShare) {
                        intent.putExtra("android.intent.extra.STREAM", ((SingleApkShare) state).uri);
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                    intent.addFlags(1);
                    Intent createChooser = Intent.createChooser(intent, resources.getString(R.string.share_intent_title));
                    if (createChooser != null) {
                        activityHost.launch(createChooser);
                        return unit;
                    }
                    return unit;
                }
            default:
                ShareState state2 = (ShareState) obj;
                if (Intrinsics.areEqual(state2, nothingToShare)) {
                    Toast.makeText(context, (int) R.string.toast_share_app, 0).show();
                } else if (state2 instanceof ShareRequest) {
                    if (state2 instanceof SingleApkShare) {
                        str = "android.intent.action.SEND";
                    }
                    Intent intent2 = new Intent(str);
                    intent2.setType("application/vnd.android.package-archive");
                    if (state2 instanceof MultipleApkShare) {
                        ArrayList arrayList2 = ((MultipleApkShare) state2).uris;
                        ClipData newRawUri2 = ClipData.newRawUri(null, (Uri) arrayList2.get(0));
                        for (Uri uri2 : (List<Uri>) CollectionsKt.drop(arrayList2, 1)) {
                            newRawUri2.addItem(new ClipData.Item(uri2));
                        }
                        intent2.setClipData(newRawUri2);
                        intent2.putParcelableArrayListExtra("android.intent.extra.STREAM", arrayList2);
                    } else if (state2 instanceof SingleApkShare) {
                        intent2.putExtra("android.intent.extra.STREAM", ((SingleApkShare) state2).uri);
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                    intent2.addFlags(1);
                    Intent createChooser2 = Intent.createChooser(intent2, resources.getString(R.string.share_intent_title));
                    if (createChooser2 != null) {
                        activityHost.launch(createChooser2);
                    }
                }
                return unit;
        }
    }
}
