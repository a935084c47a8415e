/*
 * Three no-argument callbacks for a task that starts, stops or fails; no data is passed.
 */
package app.core;

public interface TaskListener {
    public void onStart();
    public void onStop();
    public void onError();
}
