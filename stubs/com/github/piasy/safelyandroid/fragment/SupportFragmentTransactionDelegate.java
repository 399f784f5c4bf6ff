// Stand-in for SafelyAndroid by Piasy (com.github.piasy:SafelyAndroid, not served by Maven Central): commits a fragment transaction at once while the committer is resumed and otherwise holds it until
// onResumed(), so no state is lost.
package com.github.piasy.safelyandroid.fragment;

import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class SupportFragmentTransactionDelegate {

    private final List<FragmentTransaction> mPendingTransactions = new ArrayList<FragmentTransaction>();

    /** @return true if the transaction was held back until the committer resumes */
    public synchronized boolean safeCommit(TransactionCommitter committer, FragmentTransaction transaction) {
        if (committer.isCommitterResumed()) {
            transaction.commit();
            return false;
        }
        mPendingTransactions.add(transaction);
        return true;
    }

    /** Commits the held transactions; call from onResume. @return true if any were committed */
    public synchronized boolean onResumed() {
        if (mPendingTransactions.isEmpty()) {
            return false;
        }
        for (FragmentTransaction transaction : mPendingTransactions) {
            transaction.commit();
        }
        mPendingTransactions.clear();
        return true;
    }
}
