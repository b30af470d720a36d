/*
 * Runs as the TransitionManager callback once a change finishes, holding every value it needs from
 * construction onward. It notifies the outgoing operation, then the incoming one after removing
 * its key from the shared pending map, then every change listener. Afterwards it may remove the
 * view from its parent, and clears the outgoing operation's pendingAttach flag when the manager
 * detaches from the view.
 */
package app.transaction;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.List;

public final class TransitionRunner implements TransitionManager.Callback {
    public final Operation fromOperation;
    public final TransitionManager manager;
    public final FragmentState fromState;
    public final Operation toOperation;
    public final FragmentState toState;
    /**
     * Raw list whose elements runTransitions treats as ChangeListener; any other element type
     * throws ClassCastException during that loop.
     */
    public final List transitions;
    public final boolean isPop;

    public final View view;
    public final ViewGroup container;

    @Override public void runTransitions() {
        // Either operation may be null; only the ones present are told the transition ended, each
        // with its own state.
        if (this.fromOperation != null) {
            this.fromOperation.onTransitionEnded(this.manager, this.fromState);
        }
        if (this.toOperation != null) {
            // Removing the key before the callback means the incoming operation is no longer in
            // TransitionManager.pending while onTransitionEnded runs.
            TransitionManager.pending.remove(this.toOperation.key);
            this.toOperation.onTransitionEnded(this.manager, this.toState);
        }
        List<TransitionManager.ChangeListener> callbacks = transitions;
        // Listeners run only after both operations have been notified, each receiving to before
        // from, the pop flag, the container and the manager.
        for (TransitionManager.ChangeListener transitionCallback : callbacks) {
            transitionCallback.onChangeCompleted(this.toOperation, this.fromOperation, this.isPop, this.container, this.manager);
        }

        if (this.manager.removeViewOnCompletion && this.view != null) {
            ViewParent parent = this.view.getParent();
            // A view with no parent, or whose parent is not a ViewGroup, is left in place.
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(this.view);
            }
        }

        // The flag is cleared only when the manager detaches from the view and an outgoing
        // operation exists.
        if (this.manager.detachesFromView() && this.fromOperation != null) {
            this.fromOperation.pendingAttach = false;
        }
    }

    public TransitionRunner(Operation fragmentStateManagerToFrom, TransitionManager fragmentTransitionImpl,
                     FragmentState fragmentTransaction, Operation fragmentStateManagerToTo,
                     FragmentState fragmentTransaction2, List transitionSet, boolean isPop,
                     ViewGroup container, View view) {
        this.fromOperation = fragmentStateManagerToFrom;
        this.manager = fragmentTransitionImpl;
        this.fromState = fragmentTransaction;
        this.toOperation = fragmentStateManagerToTo;
        this.toState = fragmentTransaction2;
        this.transitions = transitionSet;
        this.isPop = isPop;
        this.container = container;
        this.view = view;
    }

}
