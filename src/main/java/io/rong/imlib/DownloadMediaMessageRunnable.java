/*
 * Runnable that asks the client's lib handler to download a message's media and relays the outcome
 * to a caller callback. Binder-side events are posted to the UI thread through
 * client.runOnUiThread. The callback lives in the shared ipcCallbackProxy slot: complete, canceled
 * and failure each deliver once and then set the slot to null, which silences every later event,
 * while progress leaves it in place. If there is no handler, IPC_DISCONNECT is reported from the
 * thread running this task. If the download call throws, the error goes to the separate callback
 * field.
 */
package io.rong.imlib;

import android.os.RemoteException;

import io.rong.common.rlog.RLog;
import io.rong.imlib.ipc.IpcCallbackProxy;
import io.rong.imlib.model.Message;

public class DownloadMediaMessageRunnable implements Runnable {
    public final RongCoreClient client;
    /**
     * Slot that all event handlers read and clear. A null value means the outcome was already
     * delivered or nobody is listening.
     */
    public final IpcCallbackProxy<IRongCoreCallback.IDownloadMediaMessageCallback> ipcCallbackProxy;
    public final Message message;
    /**
     * Used only on the exception path; every binder event goes through the proxy slot instead.
     */
    public final IRongCoreCallback.IDownloadMediaMessageCallback callback;

    public DownloadMediaMessageRunnable(RongCoreClient client, IpcCallbackProxy<IRongCoreCallback.IDownloadMediaMessageCallback> ipcCallbackProxy, Message message, IRongCoreCallback.IDownloadMediaMessageCallback callback) {
        this.client = client;
        this.ipcCallbackProxy = ipcCallbackProxy;
        this.message = message;
        this.callback = callback;
    }

    @Override
    public void run() {
        // With no handler the error is delivered right here on the current thread, not posted to
        // the UI thread.
        if (this.client.mLibHandler == null) {
            IRongCoreCallback.IDownloadMediaMessageCallback pendingCallback = (IRongCoreCallback.IDownloadMediaMessageCallback)this.ipcCallbackProxy.callback;
            if (pendingCallback != null) {
                pendingCallback.onError(this.message, IRongCoreEnum.CoreErrorCode.IPC_DISCONNECT);
                // Clearing the slot stops any later event from reaching the caller.
                this.ipcCallbackProxy.callback = null;
            }
        } else {
            try {
                // Methods of this Stub are called from the remote side, which may not be the UI
                // thread, so each one posts its delivery through runOnUiThread.
                this.client.mLibHandler.downloadMediaMessage(this.message, new IDownloadMediaMessageCallback.Stub() {
                    @Override
                    public void onComplete(final Message innerMessage) throws RemoteException {
                        // Copies the downloaded content into the original message even when nobody
                        // is listening, while onSuccess receives innerMessage itself.
                        DownloadMediaMessageRunnable.this.message.setContent(innerMessage.getContent());
                        // The outer check avoids posting when the slot is already empty. The check
                        // inside the posted task is still needed, because another terminal event
                        // may clear the slot before this task runs.
                        if (DownloadMediaMessageRunnable.this.ipcCallbackProxy.callback != null) {
                            DownloadMediaMessageRunnable.this.client.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (DownloadMediaMessageRunnable.this.ipcCallbackProxy.callback != null) {
                                        ((IRongCoreCallback.IDownloadMediaMessageCallback)DownloadMediaMessageRunnable.this.ipcCallbackProxy.callback).onSuccess(innerMessage);
                                        // After success the slot is empty, so any late cancel,
                                        // failure or progress event is dropped.
                                        DownloadMediaMessageRunnable.this.ipcCallbackProxy.callback = null;
                                    }

                                }
                            });
                        }

                    }

                    @Override
                    public void onCanceled() throws RemoteException {
                        // Cancellation reports this.message, not a message from the remote side.
                        if (DownloadMediaMessageRunnable.this.ipcCallbackProxy.callback != null) {
                            DownloadMediaMessageRunnable.this.client.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (DownloadMediaMessageRunnable.this.ipcCallbackProxy.callback != null) {
                                        ((IRongCoreCallback.IDownloadMediaMessageCallback)DownloadMediaMessageRunnable.this.ipcCallbackProxy.callback).onCanceled(DownloadMediaMessageRunnable.this.message);
                                        // Clears the slot so that cancellation is the last event
                                        // delivered.
                                        DownloadMediaMessageRunnable.this.ipcCallbackProxy.callback = null;
                                    }

                                }
                            });
                        }

                    }

                    @Override
                    public void onFailure(final int errorCode) throws RemoteException {
                        // errorCode is captured as a final parameter so the posted task can map it
                        // later.
                        if (DownloadMediaMessageRunnable.this.ipcCallbackProxy.callback != null) {
                            DownloadMediaMessageRunnable.this.client.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (DownloadMediaMessageRunnable.this.ipcCallbackProxy.callback != null) {
                                        // Maps the raw int from the remote side onto the core
                                        // error enum before reporting it.
                                        IRongCoreEnum.CoreErrorCode e = IRongCoreEnum.CoreErrorCode.valueOf(errorCode);
                                        ((IRongCoreCallback.IDownloadMediaMessageCallback)DownloadMediaMessageRunnable.this.ipcCallbackProxy.callback).onError(DownloadMediaMessageRunnable.this.message, e);
                                        // Clears the slot so that this failure is the last event
                                        // delivered.
                                        DownloadMediaMessageRunnable.this.ipcCallbackProxy.callback = null;
                                    }

                                }
                            });
                        }

                    }

                    @Override
                    public void onProgress(final int progress) throws RemoteException {
                        // Progress never clears the slot, so several progress events can come
                        // before one terminal event.
                        if (DownloadMediaMessageRunnable.this.ipcCallbackProxy.callback != null) {
                            DownloadMediaMessageRunnable.this.client.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // A terminal event that ran first has cleared the callback.
                                    if (DownloadMediaMessageRunnable.this.ipcCallbackProxy.callback != null) {
                                        ((IRongCoreCallback.IDownloadMediaMessageCallback)DownloadMediaMessageRunnable.this.ipcCallbackProxy.callback).onProgress(DownloadMediaMessageRunnable.this.message, progress);
                                    }
                                }
                            });
                        }

                    }
                });
            } catch (Exception e) {
                // Any exception from the handler call, including remote failures, is logged and
                // reported as IPC_DISCONNECT.
                RLog.e("RongCoreClient", "downloadMediaMessage", e);
                // Checks and calls the constructor's callback field, not the proxy slot, and
                // leaves the slot unchanged.
                if (this.callback != null) {
                    this.client.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            DownloadMediaMessageRunnable.this.callback.onError(DownloadMediaMessageRunnable.this.message, IRongCoreEnum.CoreErrorCode.IPC_DISCONNECT);
                        }
                    });
                }
            }
        }

    }
}
