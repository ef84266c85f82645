/*
 * Thread subclass that also keeps the Runnable it was built with in a public field; setRunnable
 * only replaces that field, while the thread still runs the target handed to the Thread
 * constructor.
 */
package com.galsavio.android.uvp.player.core.util;

public final class CustomThread extends Thread {
    public static final int THRESHOLD = 10;
    public Runnable runnable = null;
    public CustomThread(Runnable runnable) {
        super(runnable);
        this.runnable = runnable;
    }
    public CustomThread(ThreadGroup group, Runnable runnable) {
        super(group, runnable);
        this.runnable = runnable;
    }
    public Runnable getRunnable() {
        return runnable;
    }
    @Override
    public void interrupt() {
        super.interrupt();

    }
    public void setRunnable(Runnable runnable) {
        this.runnable = runnable;
    }
}
