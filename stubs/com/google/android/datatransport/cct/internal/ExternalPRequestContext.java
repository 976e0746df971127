// Stand-in for com.google.android.datatransport.cct.internal.ExternalPRequestContext (datatransport, not served): only its type is used.
package com.google.android.datatransport.cct.internal;

public abstract class ExternalPRequestContext {
}
