// Stand-in for com.google.android.datatransport.cct.internal.ExternalPRequestContext (transport-backend-cct is served, but declares getters the app's copies lack): only its type is used.
package com.google.android.datatransport.cct.internal;

public abstract class ExternalPRequestContext {
}
