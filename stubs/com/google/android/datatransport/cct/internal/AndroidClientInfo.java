// Stand-in for com.google.android.datatransport.cct.internal.AndroidClientInfo (transport-backend-cct is served, but declares getters the app's copies lack): the abstract client-info value class.
package com.google.android.datatransport.cct.internal;

public abstract class AndroidClientInfo {
}
