package dalletix.com.ECG;

/**
 * Told by CallBack each time a frame from the ECG recorder has been handed on as an AnyEventType.
 * Runs on the connection's reading thread.
 */
public interface ICallBack {
    void call();
}
