/* Stand-in for the SignalR Java client's microsoft.aspnet.signalr.client.SignalRFuture: the outcome
   of a connection's request, done when the request is over; get() blocks until then. */
package microsoft.aspnet.signalr.client;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * This stub completes once through a CountDownLatch and reports its outcome only through get(); it
 * offers none of the done or error callbacks that the real SignalRFuture accepts.
 */
public class SignalRFuture<V> implements Future<V> {

    private final CountDownLatch mDone = new CountDownLatch(1);
    private volatile boolean mCancelled;
    private V mResult;
    private Throwable mError;

    public void setResult(V result) {
        mResult = result;
        mDone.countDown();
    }

    public void triggerError(Throwable error) {
        mError = error;
        mDone.countDown();
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        if (isDone()) {
            return false;
        }
        mCancelled = true;
        mDone.countDown();
        return true;
    }

    @Override
    public boolean isCancelled() {
        return mCancelled;
    }

    @Override
    public boolean isDone() {
        return mDone.getCount() == 0;
    }

    @Override
    public V get() throws InterruptedException, ExecutionException {
        mDone.await();
        return outcome();
    }

    @Override
    public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        if (!mDone.await(timeout, unit)) {
            throw new TimeoutException();
        }
        return outcome();
    }

    private V outcome() throws ExecutionException {
        if (mCancelled) {
            throw new CancellationException();
        }
        if (mError != null) {
            throw new ExecutionException(mError);
        }
        return mResult;
    }
}
