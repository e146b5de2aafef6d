/*
 * Coordinates camera preview frames with a background DecodeThread, on the thread that owns this
 * handler. The constructor starts the worker at minimum priority in the waiting state.
 * dispatchPending requests a preview frame for the worker only from the waiting state. Message 3
 * requests another frame, and message 2 returns to waiting and passes the message to the listener.
 * shutdown sends message 6 to the worker, waits up to 500 ms for it to end, and drops queued 2 and
 * 3 messages.
 */
package com.cyrabex.qtsdk.ui.capture;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;

import com.cyrabex.qtsdk.ui.scanner.core.camera.CameraManager2;
import com.cyrabex.qtsdk.ui.scanner.core.decode.DecodeThread;

public class CardWorkerHandler extends Handler
{

    public interface MessageListener {
        void onMessage(Message message);
    }


    private final DecodeThread worker;
    private MessageListener listener;
    private final CameraManager2 cameraManager;

    // 1 = preview frame requested, 2 = waiting, 3 = shut down
    private int state;

    public void markWaiting()
    {
        this.state = 2;
    }

    public void shutdown()
    {
        this.state = 3;
        Message.obtain(this.worker.getHandler(), 6).sendToTarget();
        try
        {
            this.worker.join(500L);
        }
        catch (InterruptedException e)
        {
        }
        // Removing queued 2 and 3 messages keeps a result already posted from reaching the
        // listener, or requesting a frame, after shutdown.
        removeMessages(2);
        removeMessages(3);
    }


    public CardWorkerHandler(MessageListener listener, CameraManager2 cameraManager,
                             int decodeMode, Rect rect, Context context)
    {
        this.listener = listener;
        // The state is set to waiting before the worker starts, so the first dispatchPending call
        // requests a frame.
        markWaiting();
        this.worker = new DecodeThread(context, decodeMode, this, rect);
        this.worker.setPriority(Thread.MIN_PRIORITY);
        this.worker.start();
        this.cameraManager = cameraManager;
    }

    public void dispatchPending()
    {
        if (this.state == 2)
        {
            this.state = 1;
            this.cameraManager.requestPreviewFrame(this.worker.getHandler(), 5);
        }
    }

    @Override
    public void handleMessage(Message message)
    {
        switch (message.what)
        {

            default:
                return;

            case 3:
                this.state = 1;
                this.cameraManager.requestPreviewFrame(this.worker.getHandler(), 5);
                return;

            case 2:
                this.state = 2;
                this.listener.onMessage(message);
                return;

        }
    }
}
