/*
 * Single no-argument hook for reporting that an operation has completed.
 */
package tv.evrovel.android.ylposter;

public interface Callback {
  void onComplete();
}
