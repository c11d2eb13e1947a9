package unnamed;

import android.content.Context;
import android.os.Process;

import java.util.concurrent.ThreadFactory;

/**
 * Threads for the asset downloads, run at background priority so that they leave the app's own
 * work alone.
 */
public class PriorityThreadFactory implements ThreadFactory {
    private final String name;
    private int count;

    public PriorityThreadFactory(Context context) {
        this.name = context.getPackageName() + "-assets-";
    }

    @Override
    public synchronized Thread newThread(final Runnable runnable) {
        return new Thread(new Runnable() {
            @Override
            public void run() {
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                runnable.run();
            }
        }, name + (++count));
    }
}
