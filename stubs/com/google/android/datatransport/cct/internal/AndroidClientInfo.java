// Stand-in for com.google.android.datatransport.cct.internal.AndroidClientInfo (Google datatransport, not served): the abstract client-info value class.
package com.google.android.datatransport.cct.internal;

public abstract class AndroidClientInfo {
}
