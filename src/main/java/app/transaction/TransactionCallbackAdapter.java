/*
 * Adapts an Operation to TransactionCallbacks.Callback by keeping it in the final host field.
 */
package app.transaction;

import app.transaction.support.TransactionCallbacks;

public class TransactionCallbackAdapter implements TransactionCallbacks.Callback {
    public final Operation host;

    public TransactionCallbackAdapter(Operation operation) {
        this.host = operation;
    }
}
