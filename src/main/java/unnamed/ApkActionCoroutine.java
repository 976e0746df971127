package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.widget.Toast;

import branerex.apkextractor.R;

import java.util.Arrays;

/**
 * One coroutine class whose work depends on selector (0 to 6). B, v and x must agree on what
 * input, first and second hold for each selector value.
 */
public final class ApkActionCoroutine extends yd5 implements ox1 {
    public final byte selector;
    public final Object first;
    public final Object second;
    public Object input;

    /**
     * This constructor sets input directly and is used only for selectors 0, 2 and 6. The other
     * selectors get input from v.
     */
    public ApkActionCoroutine(Object input, Object first, Object second, fs0 continuation, byte selector) {
        super(2, continuation);
        this.selector = selector;
        this.input = input;
        this.first = first;
        this.second = second;
    }

    /**
     * B builds a fresh instance through v and runs it with unit. Only selectors 2 and 4 return
     * what x produced; the others return unit whatever x returned.
     */
    @Override
    public final Object B(Object o, Object o1) {
        fv5 unit = fv5.a;
        switch (selector) {
            case 0:
                ((ApkActionCoroutine) v((fs0) o1, (rt0) o)).x(unit);
                return unit;
            case 1:
                ((ApkActionCoroutine) v((fs0) o1, (iq4) o)).x(unit);
                return unit;
            case 2:
                return ((ApkActionCoroutine) v((fs0) o1, (rt0) o)).x(unit);
            case 3:
                ((ApkActionCoroutine) v((fs0) o1, (u74) o)).x(unit);
                return unit;
            case 4:
                return ((ApkActionCoroutine) v((fs0) o1, (rt0) o)).x(unit);
            case 5:
                ((ApkActionCoroutine) v((fs0) o1, (gh3) o)).x(unit);
                return unit;
            default:
                ((ApkActionCoroutine) v((fs0) o1, (rt0) o)).x(unit);
                return unit;
        }
    }

    /**
     * Copies the captured fields into a new instance tied to the given continuation. For selectors
     * 1, 3, 4 and 5, the passed value becomes input, which x later reads.
     */
    @Override
    public final fs0 v(fs0 continuation, Object value) {
        switch (selector) {
            case 0:
                return new ApkActionCoroutine((Context) input, (Resources) first, (ja5) second, continuation, (byte) 0);
            case 1: {
                ApkActionCoroutine coroutine = new ApkActionCoroutine((LifecycleViewModel) first, (ph3) second, continuation, (byte) 1);
                coroutine.input = value;
                return coroutine;
            }
            case 2:
                return new ApkActionCoroutine((DocumentResolver) input, (Uri) first, (String[]) second, continuation, (byte) 2);
            case 3: {
                ApkActionCoroutine coroutine = new ApkActionCoroutine((ApkInstaller) first, (Uri) second, continuation, (byte) 3);
                coroutine.input = (fs0) value;
                return coroutine;
            }
            case 4: {
                ApkActionCoroutine coroutine = new ApkActionCoroutine((b44) first, (fi5) second, continuation, (byte) 4);
                coroutine.input = value;
                return coroutine;
            }
            case 5: {
                ApkActionCoroutine coroutine = new ApkActionCoroutine((s54) first, second, continuation, (byte) 5);
                coroutine.input = value;
                return coroutine;
            }
            default:
                return new ApkActionCoroutine((Context) input, (Uri) first, (Intent) second, continuation, (byte) 6);
        }
    }

    @Override
    public final Object x(Object o) {
        fv5 unit = fv5.a;
        switch (selector) {
            case 0:
                qe3.o(o);
                // The toast appears only when second's value is false. Duration 1 is
                // Toast.LENGTH_LONG.
                if (!(Boolean) ((ja5) second).getValue()) {
                    Toast.makeText((Context) input, ((Resources) first).getString(R.string.app_save_name_toast), 1).show();
                }
                return unit;
            case 1: {
                LifecycleViewModel viewModel = (LifecycleViewModel) first;
                iq4 event = (iq4) input;
                qe3.o(o);
                // React to the event by its ordinal
                int ordinal = event.ordinal();
                // Only ordinals 1, 2, 5 and 6 do anything, and other events are ignored.
                // Reordering the enum constants changes which branch runs.
                if (ordinal == 1) {
                    viewModel.onStarted();
                } else if (ordinal == 2) {
                    ((ph3) second).setValue(Boolean.TRUE);
                } else if (ordinal == 5) {
                    viewModel.getClass();
                    ri6.H(ks0.x(viewModel), null, null, new ViewModelCoroutine(viewModel, null, (byte) 0), 3);
                } else if (ordinal == 6) {
                    viewModel.getClass();
                    ri6.H(ks0.x(viewModel), null, null, new ViewModelCoroutine(viewModel, null, (byte) 1), 3);
                }
                return unit;
            }
            case 2: {
                qe3.o(o);
                Context context = ((DocumentResolver) input).context;
                Uri uri = (Uri) first;
                String[] columns = (String[]) second;
                // A copy of the column array is passed, so the callee cannot change second's
                // contents.
                return ApkFileUtils.queryColumns(context, uri, Arrays.copyOf(columns, columns.length));
            }
            case 3: {
                u74 scope = (u74) (fs0) input;
                qe3.o(o);
                // NEW_TASK is needed when starting an activity from a context that is not an
                // Activity. The read grant lets the receiving app open the content URI.
                Intent intent = new Intent("android.intent.action.VIEW");
                Uri uri = (Uri) second;
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                // FLAG_ACTIVITY_NEW_TASK and FLAG_GRANT_READ_URI_PERMISSION
                intent.addFlags(268435456);
                intent.addFlags(1);
                // Both outcomes report a result to scope and then call o0(null). Only
                // ActivityNotFoundException is caught; any other exception leaves without
                // reporting.
                try {
                    ((ApkInstaller) first).context.startActivity(intent);
                    scope.v(new InstallLaunched());
                    scope.o0(null);
                } catch (ActivityNotFoundException e) {
                    scope.v(new InstallFailed(null, uri, new InstallError(e)));
                    scope.o0(null);
                }
                return unit;
            }
            case 4: {
                qe3.o(o);
                rt0 scope = (rt0) input;
                b44 b = (b44) first;
                fi5 fi = (fi5) second;
                xs0 xs = new xs0(b, fi, null, (byte) 1);
                ut0 start = ut0.UNDISPATCHED;
                // Both launches use UNDISPATCHED start, in this order. Only the second launch's
                // result is returned.
                ri6.H(scope, null, start, xs, 1);
                return ri6.H(scope, null, start, new xs0(b, fi, null, (byte) 2), 1);
            }
            case 5: {
                gh3 target = (gh3) input;
                qe3.o(o);
                target.e((s54) first, second);
                return unit;
            }
            default: {
                qe3.o(o);
                Context context = (Context) input;
                // The notification is cancelled only after a successful delete and when the ID
                // extra is above 1. A missing extra reads as -1 and skips the cancel.
                if (ApkFileUtils.deleteDocument(context, (Uri) first)) {
                    NotificationHelper qr = new NotificationHelper(context);
                    int intExtra = ((Intent) second).getIntExtra("ID", -1);
                    if (intExtra > 1) {
                        qr.manager.cancel(null, intExtra);
                    }
                }
                return unit;
            }
        }
    }

    public ApkActionCoroutine(Object first, Object second, fs0 continuation, byte selector) {
        super(2, continuation);
        this.selector = selector;
        this.first = first;
        this.second = second;
    }
}
