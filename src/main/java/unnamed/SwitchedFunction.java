/*
 * Packs many small one-argument lambdas into one Function1 class, with the kind byte set at
 * construction picking the behaviour. Cases 10 to 15 each test a single character and fall out of
 * the switch to return a Boolean. Every other case returns directly, mostly Unit. Instances carry
 * no state besides kind, so each case works only on its input and on the objects it reaches from
 * there or from globals such as the snapshot listener list.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.navigation3.runtime.NavEntry;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.internal.StringOpsKt;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.zip.ZipEntry;

public final class SwitchedFunction implements Function1 {
    /**
     * Picks the branch; any value matched by no case marks a semantics receiver as a traversal
     * group.
     */
    public final byte kind;

    /**
     * Always builds kind 20, which returns Unit; both arguments are ignored.
     */
    public SwitchedFunction(int i, DefaultConstructorMarker marker) {
        this.kind = (byte) 20;
    }

    @Override
    public final Object invoke(Object input) {
        boolean result = true;
        Object nullResult = null;
        int index = 0;
        byte kind = this.kind;
        switch (kind) {
            // Kinds 0, 20 and 23 ignore their input and return Unit.
            case 0: {
                return Unit.INSTANCE;
            }
            case 1:
                return ((ValueNode) input).resolve();
            case 2:
                // Each listener in the registry is called in order with the input while the global
                // snapshot lock is held; the list size is read once before the loop.
                synchronized (SnapshotKt.getLock()) {
                    List listeners = SnapshotRegistry.LISTENERS;
                    int size = listeners.size();
                    while (index < size) {
                        ((Function1) listeners.get(index)).invoke(input);
                        index++;
                    }
                }
                return Unit.INSTANCE;
            case 3: {
                // Keeps only today's value in each set-valued preference. A set that contains the
                // current DateKeys value shrinks to just that value, and a set without it is
                // removed. For example, {today, older} and {older} become {today} and nothing,
                // leaving count at 1.
                MutablePreferences prefs = (MutablePreferences) input;
                long count = 0;
                for (Map.Entry entry : (Set<Map.Entry>) (Set) prefs.asMap().entrySet()) {
                    if (!(entry.getValue() instanceof Set)) {
                        continue;
                    }
                    Preferences.Key setKey = (Preferences.Key) entry.getKey();
                    Set set = (Set) entry.getValue();
                    String value = DateKeys.format(System.currentTimeMillis());
                    if (!set.contains(value)) {
                        prefs.remove(setKey);
                        continue;
                    }
                    Object[] element = new Object[] {value};
                    HashSet hashSet = new HashSet(1);
                    Object obj = element[0];
                    Objects.requireNonNull(obj);
                    boolean added = hashSet.add(obj);
                    if (!added) {
                        Errors.illegalArgument("duplicate element: ", obj);
                    }
                    prefs.set(setKey, Collections.unmodifiableSet(hashSet));
                    count++;
                }
                // The count key ends up holding the number of surviving sets, or it is removed
                // when none survive, so it never stores zero.
                Preferences.Key countKey = DateKeys.COUNT_KEY;
                if (count == 0) {
                    prefs.remove(countKey);
                } else {
                    prefs.set(countKey, count);
                }
                return null;
            }
            case 4:
                // Throws NullPointerException on null input; any other value yields true.
                input.getClass();
                return Boolean.TRUE;
            case 5:
                ((TextLayoutResult) input).getClass();
                return Unit.INSTANCE;
            case 6:
                SemanticsHelpers.apply((SemanticsPropertyReceiver) input, 0);
                return Unit.INSTANCE;
            case 7: {
                DrawScope e = (DrawScope) input;
                return Unit.INSTANCE;
            }
            case 8:
                if (input == null) {
                    nullResult = Unit.INSTANCE;
                } else {
                    // A non-null value fails the cast to Nothing?.
                    throw new ClassCastException();
                }
                return nullResult;
            case 9: {
                // Accepts zip entries whose name ends with the lower-case ".apk" suffix. The match
                // is case-sensitive, so "base.APK" is rejected.
                ZipEntry entry = (ZipEntry) input;
                entry.getClass();
                String name = entry.getName();
                name.getClass();
                return Boolean.valueOf(name.endsWith(".apk"));
            }
            // Cases 10 to 15 are character predicates that keep result true only on a match. Cases
            // 10 and 11 accept '-', 12 accepts 'T' or 't', and 13 and 14 accept ':'.
            case 10:
                char charValue = (Character) input;
                if (charValue != '-') {
                    result = false;
                }
                break;
            case 11:
                char charValue2 = (Character) input;
                if (charValue2 != '-') {
                    result = false;
                }
                break;
            case 12:
                char charValue3 = (Character) input;
                if (!(charValue3 == 'T' || charValue3 == 't')) {
                    result = false;
                }
                break;
            case 13:
                char charValue4 = (Character) input;
                if (charValue4 != ':') {
                    result = false;
                }
                break;
            case 14:
                char charValue6 = (Character) input;
                if (charValue6 != ':') {
                    result = false;
                }
                break;
            case 15:
                char digit = (Character) input;
                // In ASCII ':' comes right after '9', so this accepts exactly the digits 0 to 9:
                // '9' passes and ':' fails.
                if (!('0' <= digit && digit < ':')) {
                    result = false;
                }
                break;
            case 16: {
                // Declares the five JSON element kinds in a fixed order. Each is a non-optional
                // element with no annotations, and its descriptor comes from a DescriptorSupplier
                // of kind 2 through 6.
                ClassSerialDescriptorBuilder builder = (ClassSerialDescriptorBuilder) input;
                builder.getClass();
                DescriptorSupplier primitiveSupplier = new DescriptorSupplier((byte) 2);
                builder.element("JsonPrimitive", new DeferredDescriptor(primitiveSupplier), Collections.emptyList(), false);
                DescriptorSupplier nullSupplier = new DescriptorSupplier((byte) 3);
                builder.element("JsonNull", new DeferredDescriptor(nullSupplier), Collections.emptyList(), false);
                DescriptorSupplier literalSupplier = new DescriptorSupplier((byte) 4);
                builder.element("JsonLiteral", new DeferredDescriptor(literalSupplier), Collections.emptyList(), false);
                DescriptorSupplier objectSupplier = new DescriptorSupplier((byte) 5);
                builder.element("JsonObject", new DeferredDescriptor(objectSupplier), Collections.emptyList(), false);
                DescriptorSupplier arraySupplier = new DescriptorSupplier((byte) 6);
                builder.element("JsonArray", new DeferredDescriptor(arraySupplier), Collections.emptyList(), false);
                return Unit.INSTANCE;
            }
            case 17: {
                Map.Entry entry = (Map.Entry) input;
                entry.getClass();
                String key = (String) entry.getKey();
                JsonElement value = (JsonElement) entry.getValue();
                // Renders one object member as the quoted key, a colon and the value's toString;
                // for example, key a with value 1 gives "a":1.
                StringBuilder sb = new StringBuilder();
                StringOpsKt.printQuoted(sb, key);
                sb.append(':');
                sb.append(value);
                return sb.toString();
            }
            case 18: {
                DrawScope e = (DrawScope) input;
                return Unit.INSTANCE;
            }
            case 19: {
                List list = (List) input;
                // Restores a LazyListState from a list whose first number is the first visible
                // item index and whose second is its scroll offset. For example, [3, 40] gives
                // item 3 scrolled by 40 pixels. A list with fewer than two elements throws.
                return new LazyListState(((Number) list.get(0)).intValue(), ((Number) list.get(1)).intValue());
            }
            case 20: {
                return Unit.INSTANCE;
            }
            case 21: {
                TextFieldValue fieldValue = (TextFieldValue) input;
                return Unit.INSTANCE;
            }
            case 22: {
                List list = (List) input;
                return Unit.INSTANCE;
            }
            case 23: {
                return Unit.INSTANCE;
            }
            case 24: {
                NavEntry pane = (NavEntry) input;
                // Returns the role's value when the entry's metadata stores a PaneRole under this
                // key, and null when the key is absent or holds another type.
                Object stored = pane.getMetadata().get("androidx.compose.material3.adaptive.layout.ListDetailPaneScaffoldRole");
                PaneRole role = stored instanceof PaneRole ? (PaneRole) stored : null;
                if (role != null) {
                    nullResult = role.value();
                }
                return nullResult;
            }
            case 25: {
                NodeEntry entry = (NodeEntry) input;
                // Acts only on attached entries whose owner is not disposed. A non-null current
                // value just invalidates the node. With no value and no handler, the cached data
                // and callback are cleared before invalidating. With a handler, the cache is
                // cleared, the entry is observed and the handler becomes the callback.
                if (entry.isAttached()) {
                    NodeOwner owner = entry.owner;
                    if (!owner.disposed) {
                        Function1 handler = entry.source.handler();
                        if (entry.source.current() != null) {
                            owner.invalidateNode();
                        } else if (handler == null) {
                            owner.cachedValue = null;
                            owner.cachedResult = null;
                            owner.callback = null;
                            owner.invalidateNode();
                        } else {
                            owner.cachedValue = null;
                            owner.cachedResult = null;
                            owner.observe(entry, 9223372034707292159L, 0L);
                            owner.callback = handler;
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 26: {
                NodeEntry entry = (NodeEntry) input;
                if (entry.isAttached()) {
                    // Removes the disposable handle stored under this entry's key and tears it
                    // down; with no key, no map or no stored handle, nothing changes.
                    Object key = entry.key;
                    if (key != null) {
                        NodeOwner owner = entry.owner;
                        Map entries = owner.entries;
                        DisposableHandle handle = null;
                        if (entries != null) {
                            handle = (DisposableHandle) entries.remove(key);
                        }
                        // The key leaves the key set and the owner releases the handle before
                        // dispose runs.
                        if (handle != null) {
                            Set keys = owner.keySet;
                            if (keys != null) {
                                keys.remove(key);
                            }
                            owner.release(handle);
                            handle.dispose();
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 27:
                ((ModifierState) input).invalidated = true;
                return Unit.INSTANCE;
            // Only checks that the value is non-null, then returns Unit.
            case 28:
                ((Long) input).getClass();
                return Unit.INSTANCE;
            default: {
                // Reached by every kind without its own case; it marks the receiver as a traversal
                // group.
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) input;
                SemanticsPropertyKey key = SemanticsProperties.INSTANCE.getIsTraversalGroup();
                receiver.set(key, Boolean.TRUE);
                return Unit.INSTANCE;
            }
        }
        // Only the character predicates reach this line; result starts true and is cleared on a
        // mismatch.
        return Boolean.valueOf(result);
    }

    /**
     * Always builds kind 1, which resolves a ValueNode; the int is ignored.
     */
    public SwitchedFunction(int i) {
        this.kind = 1;
    }

    public SwitchedFunction(byte kind) {
        this.kind = kind;
    }

    /**
     * The object argument is not stored; only kind matters.
     */
    public SwitchedFunction(Object o, byte kind) {
        this.kind = kind;
    }
}
