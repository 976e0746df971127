package unnamed;

import branerex.apkextractor.MainActivity;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.zip.ZipEntry;

public final class SwitchedFunction implements AppConfig {
    public final byte kind;

    public SwitchedFunction(int i, Marker marker) {
        this.kind = (byte) 20;
    }

    @Override
    public final Object invoke(Object p) {
        boolean result = true;
        Object nullResult = null;
        int index = 0;
        byte kind = this.kind;
        switch (kind) {
            case 0: {
                ContentScope scope = (ContentScope) p;
                return Unit.INSTANCE;
            }
            case 1:
                return ((ValueNode) p).resolve();
            case 2:
                synchronized (SnapshotRegistry.LOCK) {
                    List listeners = SnapshotRegistry.LISTENERS;
                    int size = listeners.size();
                    while (index < size) {
                        ((AppConfig) listeners.get(index)).invoke(p);
                        index++;
                    }
                }
                return Unit.INSTANCE;
            case 3: {
                MutablePrefs prefs = (MutablePrefs) p;
                long count = 0;
                for (Map.Entry entry : (Set<Map.Entry>) prefs.asMap().entrySet()) {
                    if (!(entry.getValue() instanceof Set)) {
                        continue;
                    }
                    ContentItem itemc = (ContentItem) entry.getKey();
                    Set set = (Set) entry.getValue();
                    String value = DateKeys.format(System.currentTimeMillis());
                    if (!set.contains(value)) {
                        prefs.remove(itemc);
                        continue;
                    }
                    Object[] element = new Object[] {value};
                    HashSet hashSet = new HashSet(1);
                    Object obj = element[0];
                    Objects.requireNonNull(obj);
                    boolean added = hashSet.add(obj);
                    if (!added) {
                        Errors.illegalArgument("duplicate element: ", obj);
                        return null;
                    }
                    prefs.set(itemc, Collections.unmodifiableSet(hashSet));
                    count++;
                }
                ContentItem c = DateKeys.COUNT_KEY;
                if (count == 0) {
                    prefs.remove(c);
                } else {
                    prefs.set(c, count);
                }
                return null;
            }
            case 4:
                ((EventInfo) p).getClass();
                return Boolean.TRUE;
            case 5:
                ((TextInfo) p).getClass();
                return Unit.INSTANCE;
            case 6:
                SemanticsHelpers.apply((SemanticsReceiver) p, 0);
                return Unit.INSTANCE;
            case 7: {
                RenderScope e = (RenderScope) p;
                return Unit.INSTANCE;
            }
            case 8:
                if (p == null) {
                    nullResult = Unit.INSTANCE;
                } else {
                    Errors.fail();
                }
                return nullResult;
            case 9: {
                ZipEntry entry5 = (ZipEntry) p;
                entry5.getClass();
                String name = entry5.getName();
                name.getClass();
                boolean isApk = name.endsWith(".apk");
                return Boolean.valueOf(isApk);
            }
            case 10:
                char charValue = (Character) p;
                if (charValue != '-') {
                    result = false;
                }
                break;
            case 11:
                char charValue2 = (Character) p;
                if (charValue2 != '-') {
                    result = false;
                }
                break;
            case 12:
                char charValue3 = (Character) p;
                if (!(charValue3 == 'T' || charValue3 == 't')) {
                    result = false;
                }
                break;
            case 13:
                char charValue4 = (Character) p;
                if (charValue4 != ':') {
                    result = false;
                }
                break;
            case 14:
                char charValue6 = (Character) p;
                if (charValue6 != ':') {
                    result = false;
                }
                break;
            case 15:
                char charValue5 = (Character) p;
                char digit = charValue5;
                if (!('0' <= digit && digit < ':')) {
                    result = false;
                }
                break;
            case 16: {
                DescriptorBuilder builder = (DescriptorBuilder) p;
                builder.getClass();
                DescriptorSupplier enter = new DescriptorSupplier((byte) 2);
                DescriptorBuilder.element(builder, "JsonPrimitive", new DeferredDescriptor(enter));
                DescriptorSupplier enter2 = new DescriptorSupplier((byte) 3);
                DescriptorBuilder.element(builder, "JsonNull", new DeferredDescriptor(enter2));
                DescriptorSupplier enter3 = new DescriptorSupplier((byte) 4);
                DescriptorBuilder.element(builder, "JsonLiteral", new DeferredDescriptor(enter3));
                DescriptorSupplier enter4 = new DescriptorSupplier((byte) 5);
                DescriptorBuilder.element(builder, "JsonObject", new DeferredDescriptor(enter4));
                DescriptorSupplier enter5 = new DescriptorSupplier((byte) 6);
                DescriptorBuilder.element(builder, "JsonArray", new DeferredDescriptor(enter5));
                return Unit.INSTANCE;
            }
            case 17: {
                Map.Entry entry1 = (Map.Entry) p;
                entry1.getClass();
                String key = (String) entry1.getKey();
                JsonItem value = (JsonItem) entry1.getValue();
                StringBuilder sb = new StringBuilder();
                JsonStrings.printQuoted(key, sb);
                char chB = 58;
                sb.append(chB);
                sb.append(value);
                String string = sb.toString();
                return string;
            }
            case 18: {
                RenderScope e = (RenderScope) p;
                return Unit.INSTANCE;
            }
            case 19: {
                List list = (List) p;
                return new IntPair(((Number) list.get(0)).intValue(), ((Number) list.get(1)).intValue());
            }
            case 20: {
                DrawInfo j = (DrawInfo) p;
                return Unit.INSTANCE;
            }
            case 21: {
                TextValue rj = (TextValue) p;
                return Unit.INSTANCE;
            }
            case 22: {
                List list = (List) p;
                return Unit.INSTANCE;
            }
            case 23: {
                LayoutInfo e = (LayoutInfo) p;
                return Unit.INSTANCE;
            }
            case 24: {
                PaneState pane = (PaneState) p;
                Object stored = pane.extras.get("androidx.compose.material3.adaptive.layout.ListDetailPaneScaffoldRole");
                PaneRole role = stored instanceof PaneRole ? (PaneRole) stored : null;
                if (role != null) {
                    nullResult = role.value();
                }
                return nullResult;
            }
            case 25: {
                NodeEntry entry = (NodeEntry) p;
                if (entry.isAttached()) {
                    NodeOwner owner = entry.owner;
                    if (!owner.disposed) {
                        AppConfig handler = entry.source.handler();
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
                NodeEntry entry = (NodeEntry) p;
                if (entry.isAttached()) {
                    EntryKey key = entry.key;
                    if (key != null) {
                        NodeOwner owner = entry.owner;
                        EntryMap entries = owner.entries;
                        EntryHandle handle = null;
                        if (entries != null) {
                            handle = (EntryHandle) entries.remove(key);
                        }
                        if (handle != null) {
                            KeySet keys = owner.keySet;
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
                ((ModifierState) p).invalidated = true;
                return Unit.INSTANCE;
            case 28:
                ((Long) p).getClass();
                return Unit.INSTANCE;
            default: {
                SemanticsReceiver receiver = (SemanticsReceiver) p;
                int stable = MainActivity.stable;
                SemanticsKey key = SemanticsKeys.BOOLEAN_KEY;
                PropertyRef ref = SemanticsDelegates.PROPERTIES[0];
                receiver.set(key, Boolean.TRUE);
                return Unit.INSTANCE;
            }
        }
        Boolean result2 = Boolean.valueOf(result);
        return result2;
    }

    public SwitchedFunction(int i) {
        this.kind = 1;
    }

    public SwitchedFunction(byte kind) {
        this.kind = kind;
    }

    public SwitchedFunction(Object o, byte kind) {
        this.kind = kind;
    }
}
