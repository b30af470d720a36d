/*
 * Acts as a root transaction host that owns its own indexer and gets its transaction state and
 * container through attachTransaction. saveState and restoreState carry the indexer's current
 * index across a Bundle under one shared key. Activity and child hosts are read from the attached
 * state, which detachActivity clears, so those lookups depend on being attached.
 */
package app.transaction;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import java.util.List;

import app.transaction.support.TransactionIndexer;
import app.transaction.support.TransactionState;

public class TransactionFragment extends TransactionHost {
    public final TransactionIndexer indexer = new TransactionIndexer();
    public TransactionState transactionState;

    @Override
    public void restoreState(Bundle bundle) {
        super.restoreState( bundle);
        TransactionIndexer indexer = this.indexer;
        if (indexer == null) {
            // throw null raises a NullPointerException.
            throw null;
        }
        // Uses the same key saveState writes; if the key is absent, Bundle.getInt returns 0.
        indexer.currentIndex = bundle.getInt("TransactionIndexer.currentIndex");
    }

    @Override
    public void saveState(Bundle bundle) {
        super.saveState( bundle);
        bundle.putInt("TransactionIndexer.currentIndex", indexer.currentIndex);
    }

    @Override
    public void removeTransactionsByTag(String tag) {
        TransactionState fragmentTransactionState = this.transactionState;
        // Walking from the last index down keeps removeAt(i) from shifting entries not yet
        // visited; a null tag throws NullPointerException on the first entry.
        for (int i = fragmentTransactionState.tags.size() - 1; i >= 0; i--) {
            if (tag.equals(fragmentTransactionState.tags.get(fragmentTransactionState.tags.keyAt(i)))) {
                fragmentTransactionState.tags.removeAt(i);
            }
        }
    }

    public final void attachTransaction(TransactionState fragmentTransactionState, ViewGroup viewGroup) {
        // Returns early when nothing changes, so the same pair never posts a second
        // TransitionStarter.
        if (transactionState == fragmentTransactionState && container == viewGroup) {
            return;
        }
        // The old container stops listening before the new one is added, and the contains check
        // keeps a container from being registered twice.
        if (container != null && container instanceof TransitionManager.ChangeListener) {
            changeListeners.remove((TransitionManager.ChangeListener) container);
        }
        if (viewGroup instanceof TransitionManager.ChangeListener && !changeListeners.contains((TransitionManager.ChangeListener) viewGroup)) {
            changeListeners.add((TransitionManager.ChangeListener) viewGroup);
        }
        this.transactionState = fragmentTransactionState;
        this.container = viewGroup;
        // The starter runs later on the view's message queue, after state and container are
        // already set.
        viewGroup.post(new TransitionStarter(this));
    }

    @Override
    public Activity getActivity() {
        // Returns null before attachment or after detachActivity has cleared the state.
        if (transactionState != null) {
            TransactionState fragmentTransactionState = this.transactionState;
            return fragmentTransactionState.activity;
        }
        return null;
    }

    @Override
    public TransactionHost getRootFragment() {
        return this;
    }

    @Override
    public List<TransactionHost> getChildFragments() {
        // Requires an attached state; with none, this throws NullPointerException.
        return transactionState.getHosts();
    }

    @Override
    public TransactionIndexer getIndexer() {
        return indexer;
    }

    @Override
    public void detachActivity(Activity activity) {
        super.detachActivity(activity);
        this.transactionState = null;
    }

    @Override
    public void release() {
        super.release();
    }
}
