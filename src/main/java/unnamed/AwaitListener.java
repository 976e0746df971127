/*
 * Lets a thread block until a Play Services Task finishes, because one instance can be registered
 * as the success, failure and cancel listener at once. The latch starts at one, so whichever
 * outcome arrives first releases every waiter on latch. Any later countDown leaves it at zero.
 */
package unnamed;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.concurrent.CountDownLatch;

/** Releases latch on any outcome of the task it listens to. */
public final class AwaitListener implements OnSuccessListener<Object>, OnFailureListener, OnCanceledListener {
    public final CountDownLatch latch = new CountDownLatch(1);
    public final byte kind;

    public AwaitListener(byte kind) {
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        latch.countDown();
    }

    @Override
    public void onFailure(Exception exception) {
        latch.countDown();
    }

    @Override
    public void onCanceled() {
        latch.countDown();
    }
}
