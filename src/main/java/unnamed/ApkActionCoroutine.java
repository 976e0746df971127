/*
 * Runs one of seven small tasks chosen by selector: showing a save-name toast, reacting to a
 * lifecycle event, querying document columns, starting the package installer and reporting through
 * a channel, launching two paired jobs, writing a preference, or deleting a document and
 * cancelling its notification. A caller builds an instance holding captured values in first,
 * second and sometimes input. invoke then calls create, which copies those values into a fresh
 * instance bound to the continuation, and runs invokeSuspend on it directly. Every branch calls
 * throwOnFailure on the incoming result before acting on it.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.widget.Toast;

import branerex.apkextractor.R;

import androidx.core.app.NotificationManagerCompat;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences.Key;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelKt;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.ProducerScope;

/**
 * One coroutine class whose work depends on selector (0 to 6). invoke, create and invokeSuspend must agree on what
 * input, first and second hold for each selector value.
 */
public final class ApkActionCoroutine extends SuspendLambdaBase implements Function2<Object, Object, Object> {
    /**
     * Picks the branch in invoke, create and invokeSuspend. Any value outside 0 to 5 falls to the
     * default branches, which behave as selector 6.
     */
    public final byte selector;
    /**
     * The type stored here depends on selector: Resources, LifecycleViewModel, Uri,
     * InstallerContext, PairedJobsOwner or a preference Key.
     */
    public final Object first;
    /**
     * Also typed by selector: a State, MutableState, String array, Uri, PairedJobsTarget, the
     * preference value, or the Intent that carries the notification ID.
     */
    public final Object second;
    /**
     * Not final, because create assigns it after construction for selectors 1, 3, 4 and 5, using
     * the receiver passed to invoke.
     */
    public Object input;

    /**
     * This constructor sets input directly and is used only for selectors 0, 2 and 6. The other
     * selectors get input from create.
     */
    public ApkActionCoroutine(Object input, Object first, Object second, Continuation continuation, byte selector) {
        // Arity 2 matches Function2: the receiver plus the continuation.
        super(2, continuation);
        this.selector = selector;
        this.input = input;
        this.first = first;
        this.second = second;
    }

    /**
     * invoke builds a fresh instance through create and runs it with unit. Only selectors 2 and 4
     * return what invokeSuspend produced; the others return unit whatever it returned.
     */
    @Override
    public final Object invoke(Object receiver, Object continuation) {
        Unit unit = Unit.INSTANCE;
        switch (selector) {
            case 0:
                ((ApkActionCoroutine) create((Continuation) continuation, (CoroutineScope) receiver)).invokeSuspend(unit);
                return unit;
            case 1:
                ((ApkActionCoroutine) create((Continuation) continuation, (Lifecycle.Event) receiver)).invokeSuspend(unit);
                return unit;
            case 2:
                // Selector 2 hands back the result of queryColumns.
                return ((ApkActionCoroutine) create((Continuation) continuation, (CoroutineScope) receiver)).invokeSuspend(unit);
            case 3:
                ((ApkActionCoroutine) create((Continuation) continuation, (ProducerScope) receiver)).invokeSuspend(unit);
                return unit;
            case 4:
                // Selector 4 hands back whatever the second launch returned.
                return ((ApkActionCoroutine) create((Continuation) continuation, (CoroutineScope) receiver)).invokeSuspend(unit);
            case 5:
                ((ApkActionCoroutine) create((Continuation) continuation, (MutablePreferences) receiver)).invokeSuspend(unit);
                return unit;
            default:
                ((ApkActionCoroutine) create((Continuation) continuation, (CoroutineScope) receiver)).invokeSuspend(unit);
                return unit;
        }
    }

    /**
     * Copies the captured fields into a new instance tied to the given continuation. For selectors
     * 1, 3, 4 and 5, the passed value becomes input, which invokeSuspend later reads.
     */
    @Override
    public final Continuation create(Continuation continuation, Object value) {
        // For selectors 0, 2 and 6, value is ignored and input is carried over from this instance,
        // so these tasks reuse what was captured at construction.
        switch (selector) {
            case 0:
                return new ApkActionCoroutine((Context) input, (Resources) first, (State) second, continuation, (byte) 0);
            case 1: {
                // The four-argument constructor leaves input null, so it must be set on the next
                // line before invokeSuspend reads it.
                ApkActionCoroutine coroutine = new ApkActionCoroutine((LifecycleViewModel) first, (MutableState) second, continuation, (byte) 1);
                coroutine.input = value;
                return coroutine;
            }
            case 2:
                return new ApkActionCoroutine((ApkStorage) input, (Uri) first, (String[]) second, continuation, (byte) 2);
            case 3: {
                ApkActionCoroutine coroutine = new ApkActionCoroutine((InstallerContext) first, (Uri) second, continuation, (byte) 3);
                coroutine.input = (ProducerScope) value;
                return coroutine;
            }
            case 4: {
                ApkActionCoroutine coroutine = new ApkActionCoroutine((PairedJobsOwner) first, (PairedJobsTarget) second, continuation, (byte) 4);
                coroutine.input = value;
                return coroutine;
            }
            case 5: {
                ApkActionCoroutine coroutine = new ApkActionCoroutine((Key) first, second, continuation, (byte) 5);
                coroutine.input = value;
                return coroutine;
            }
            default:
                return new ApkActionCoroutine((Context) input, (Uri) first, (Intent) second, continuation, (byte) 6);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        switch (selector) {
            case 0:
                AppListHelpers.throwOnFailure(result);
                // The toast appears only when second's value is false.
                if (!(Boolean) ((State) second).getValue()) {
                    // The toast text comes from the string resource app_save_name_toast, looked up
                    // through the captured Resources.
                    Toast.makeText((Context) input, ((Resources) first).getString(R.string.app_save_name_toast), Toast.LENGTH_LONG).show();
                }
                return unit;
            case 1: {
                LifecycleViewModel viewModel = (LifecycleViewModel) first;
                Lifecycle.Event event = (Lifecycle.Event) input;
                AppListHelpers.throwOnFailure(result);
                // React to the event by its ordinal
                int ordinal = event.ordinal();
                // Under the androidx Lifecycle.Event order, 1 is ON_START, 2 is ON_RESUME, 5 is
                // ON_DESTROY and 6 is ON_ANY. The remaining ordinals 0, 3 and 4 fall through and
                // do nothing.
                if (ordinal == 1) {
                    viewModel.onStarted();
                } else if (ordinal == 2) {
                    ((MutableState) second).setValue(Boolean.TRUE);
                } else if (ordinal == 5) {
                    // getClass serves only as a null check, throwing NullPointerException if
                    // viewModel is null before its scope is used.
                    viewModel.getClass();
                    // Starts ViewModelCoroutine with sub-selector 0 in the view model's own scope.
                    // Ordinal 6 below does the same with sub-selector 1.
                    ComposeUtils.launchSharedDefault(ViewModelKt.getViewModelScope(viewModel), null, null, new ViewModelCoroutine(viewModel, null, (byte) 0), 3);
                } else if (ordinal == 6) {
                    viewModel.getClass();
                    ComposeUtils.launchSharedDefault(ViewModelKt.getViewModelScope(viewModel), null, null, new ViewModelCoroutine(viewModel, null, (byte) 1), 3);
                }
                return unit;
            }
            case 2: {
                AppListHelpers.throwOnFailure(result);
                Context context = ((ApkStorage) input).context;
                Uri uri = (Uri) first;
                String[] columns = (String[]) second;
                // Arrays.copyOf passes a fresh copy of the captured column array, so the query
                // never works on the same array object stored in second.
                return DocumentUtils.queryColumns(context, uri, Arrays.copyOf(columns, columns.length));
            }
            case 3: {
                ProducerScope scope = (ProducerScope) input;
                AppListHelpers.throwOnFailure(result);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri uri = (Uri) second;
                // The package-archive MIME type routes ACTION_VIEW to an app that installs APKs.
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a context that is not an
                // Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Grants the receiving installer read access to the document behind uri.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // Both outcomes report a result to scope and then close it. Only
                // ActivityNotFoundException is caught; any other exception leaves without
                // reporting.
                try {
                    ((InstallerContext) first).context.startActivity(intent);
                    DocumentUtils.trySend(scope, new InstallLaunched());
                    scope.close(null);
                } catch (ActivityNotFoundException e) {
                    DocumentUtils.trySend(scope, new InstallFailed(null, uri, new OtherError(e)));
                    scope.close(null);
                }
                return unit;
            }
            case 4: {
                AppListHelpers.throwOnFailure(result);
                CoroutineScope scope = (CoroutineScope) input;
                PairedJobsOwner owner = (PairedJobsOwner) first;
                PairedJobsTarget target = (PairedJobsTarget) second;
                // Two PairedJob coroutines share the same owner and target and differ only in
                // sub-selector, 1 and then 2. Both launches pass CoroutineStart.UNDISPATCHED.
                PairedJob firstJob = new PairedJob(owner, target, null, (byte) 1);
                CoroutineStart start = CoroutineStart.UNDISPATCHED;
                ComposeUtils.launchSharedDefault(scope, null, start, firstJob, 1);
                // Only the second launch's result is returned; the first one's is dropped.
                return ComposeUtils.launchSharedDefault(scope, null, start, new PairedJob(owner, target, null, (byte) 2), 1);
            }
            case 5: {
                MutablePreferences target = (MutablePreferences) input;
                AppListHelpers.throwOnFailure(result);
                // Stores second under the key in first, inside the preferences passed in as
                // receiver. second's type is not checked here.
                target.set((Key) first, second);
                return unit;
            }
            default: {
                AppListHelpers.throwOnFailure(result);
                Context context = (Context) input;
                // The notification is touched only when deleteDocument reports success. A failed
                // delete leaves it in place.
                if (DocumentUtils.deleteDocument(context, (Uri) first)) {
                    NotificationManagerCompat notifications = NotificationManagerCompat.from(context);
                    // A missing ID extra yields -1.
                    int notificationId = ((Intent) second).getIntExtra("ID", -1);
                    // Only IDs above 1 are cancelled. For example, an absent extra (-1), 0 or 1
                    // leaves every notification alone, while 7 cancels notification 7 with a null
                    // tag.
                    if (notificationId > 1) {
                        notifications.cancel(null, notificationId);
                    }
                }
                return unit;
            }
        }
    }

    /**
     * Leaves input null. create uses this constructor for selectors 1, 3, 4 and 5 and fills input
     * right after.
     */
    public ApkActionCoroutine(Object first, Object second, Continuation continuation, byte selector) {
        super(2, continuation);
        this.selector = selector;
        this.first = first;
        this.second = second;
    }
}
