// Stand-in for SafelyAndroid by Piasy (com.github.piasy:SafelyAndroid, not served by Maven Central): a component that commits fragment transactions and says whether it is resumed.
package com.github.piasy.safelyandroid.fragment;

public interface TransactionCommitter {

    boolean isCommitterResumed();
}
