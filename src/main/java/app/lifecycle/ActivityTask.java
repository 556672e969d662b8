/*
 * Carries one activity lifecycle event, chosen by kind, to a remote service as a binder
 * transaction. ActivityCallbacks builds each task and hands it to the dispatcher. Later, execute
 * reads the dispatcher's handle, wraps the activity in an ActivityToken, and writes it into a
 * parcel followed by the timestamp inherited from LifecycleTask. It then sends the parcel with a
 * code picked by kind. Execute expects the handle to be set already and checks it with
 * Checks.checkNotNull, reaching it through callbacks.dispatcher, the same dispatcher the
 * superclass receives.
 */
package app.lifecycle;

import android.app.Activity;
import android.os.Parcel;
import android.os.RemoteException;

import r3.ActivityToken;
import x3.Checks;

public final class ActivityTask extends LifecycleTask {

    /**
     * Selects the transaction code in execute: 0 sends 25, 1 sends 30, 2 sends 29, 3 sends 26, 4
     * sends 28, and any other value also sends 28.
     */
    public final int kind;
    public final ActivityCallbacks callbacks;
    public final Activity activity;

    public ActivityTask(final ActivityCallbacks callbacks, final Activity activity, final int kind) {
        // The superclass receives the same dispatcher whose handle execute later reads, and the
        // true flag is passed for every kind.
        super(callbacks.dispatcher, true);
        this.kind = kind;
        // Every branch stores the same two fields, so kind changes nothing at construction and
        // matters only in execute.
        switch (kind) {
            case 0:
                this.callbacks = callbacks;
                this.activity = activity;
                break;
            case 1:
                this.callbacks = callbacks;
                this.activity = activity;
                break;
            case 2:
                this.callbacks = callbacks;
                this.activity = activity;
                break;
            case 3:
                this.callbacks = callbacks;
                this.activity = activity;
                break;
            case 4:
                this.callbacks = callbacks;
                this.activity = activity;
                break;
            default:
                this.callbacks = callbacks;
                this.activity = activity;
                break;
        }
    }

    // Each kind sends the wrapped activity and the timestamp to the remote service under its own transaction code.
    @Override
    public final void execute() throws RemoteException {
        switch (kind) {
            case 0: {
                final RemoteService service = this.callbacks.dispatcher.handle;
                Checks.checkNotNull(service);
                final ActivityToken token = new ActivityToken(this.activity);
                final long timestamp = this.timestamp;
                // The cast assumes the handle is a RemoteServiceProxy; any other RemoteService
                // implementation throws ClassCastException here.
                final RemoteServiceProxy proxy = (RemoteServiceProxy) service;
                final Parcel parcel = proxy.obtainParcel();
                // Token first, then timestamp: a parcel is read back sequentially, so swapping
                // these writes would misread both values on the receiving side.
                ParcelUtils.writeInterface(parcel, token);
                parcel.writeLong(timestamp);
                proxy.transact(parcel, 25);
                return;
            }
            case 1: {
                final RemoteService service = this.callbacks.dispatcher.handle;
                Checks.checkNotNull(service);
                final ActivityToken token = new ActivityToken(this.activity);
                final long timestamp = this.timestamp;
                final RemoteServiceProxy proxy = (RemoteServiceProxy) service;
                final Parcel parcel = proxy.obtainParcel();
                ParcelUtils.writeInterface(parcel, token);
                parcel.writeLong(timestamp);
                // For example, onActivityResumed builds kind 1, which arrives here and sends code
                // 30.
                proxy.transact(parcel, 30);
                return;
            }
            case 2: {
                final RemoteService service = this.callbacks.dispatcher.handle;
                Checks.checkNotNull(service);
                final ActivityToken token = new ActivityToken(this.activity);
                final long timestamp = this.timestamp;
                final RemoteServiceProxy proxy = (RemoteServiceProxy) service;
                final Parcel parcel = proxy.obtainParcel();
                ParcelUtils.writeInterface(parcel, token);
                parcel.writeLong(timestamp);
                proxy.transact(parcel, 29);
                return;
            }
            case 3: {
                final RemoteService service = this.callbacks.dispatcher.handle;
                Checks.checkNotNull(service);
                final ActivityToken token = new ActivityToken(this.activity);
                final long timestamp = this.timestamp;
                final RemoteServiceProxy proxy = (RemoteServiceProxy) service;
                final Parcel parcel = proxy.obtainParcel();
                ParcelUtils.writeInterface(parcel, token);
                parcel.writeLong(timestamp);
                // Stopped, kind 3, uses 26 while destroyed, kind 4, uses 28, so the codes do not
                // follow kind order.
                proxy.transact(parcel, 26);
                return;
            }
            case 4: {
                final RemoteService service = this.callbacks.dispatcher.handle;
                Checks.checkNotNull(service);
                final ActivityToken token = new ActivityToken(this.activity);
                final long timestamp = this.timestamp;
                final RemoteServiceProxy proxy = (RemoteServiceProxy) service;
                final Parcel parcel = proxy.obtainParcel();
                ParcelUtils.writeInterface(parcel, token);
                parcel.writeLong(timestamp);
                proxy.transact(parcel, 28);
                return;
            }
            // Unknown kinds send the same code 28 as kind 4, so the receiver cannot tell them
            // apart.
            default: {
                final RemoteService service = this.callbacks.dispatcher.handle;
                Checks.checkNotNull(service);
                final ActivityToken token = new ActivityToken(this.activity);
                final long timestamp = this.timestamp;
                final RemoteServiceProxy proxy = (RemoteServiceProxy) service;
                final Parcel parcel = proxy.obtainParcel();
                ParcelUtils.writeInterface(parcel, token);
                parcel.writeLong(timestamp);
                proxy.transact(parcel, 28);
            }
        }
    }
}
