package dispatch;

/**
 * Stand-in for the consent SDK's form-dismissed / update-failure listener. onResult gets null when
 * consent gathering ended well, else the error message; kind 2 forwards a failure to next.
 */
public class DispatchCallback {
    public final int kind;
    public final DispatchCallback next;

    public DispatchCallback(int kind, DispatchCallback next) {
        this.kind = kind;
        this.next = next;
    }

    public void onResult(String error) {
        if (next != null) {
            next.onResult(error);
        }
    }
}
