/*
 * Holds a Context. The Service constructor stores the service's application context and fails in
 * Preconditions.checkNotNull if that is null, while the other constructor stores the given context
 * unchanged.
 */
package unnamed;

import android.app.Service;
import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(Service service) {
        Context applicationContext = service.getApplicationContext();
        Preconditions.checkNotNull(applicationContext);
        this.context = applicationContext;
    }

    public ContextHolder(Context context) {
        this.context = context;
    }
}
