/*
 * Delivers objects to an EventBus from the main thread. postInMainThread wraps the object in a
 * Message for a Handler bound to the main looper. handleMessage later passes it to EventBus.post
 * on that thread, so a caller on any thread gets asynchronous main-thread delivery.
 */
package de.greenrobot.event;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class EventBusPostOnBackGround {

    private EventBus mEventBus;
    private EventPostHandler mainPoster ;
    public EventBusPostOnBackGround(EventBus eventBus) {
        mEventBus = eventBus;
        mainPoster = new EventPostHandler(Looper.getMainLooper());

    }

    public void postInMainThread(Object obj){
        mainPoster.post(obj);
    }

    @SuppressLint("HandlerLeak")
    class EventPostHandler extends Handler{


        public EventPostHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            mEventBus.post(msg.obj);

        }

            void post(Object obj){
                Message msg =  obtainMessage(0,obj);
                sendMessage(msg);
            }

    }

}
